/*
 * Holds service hours and formats them as one start-to-end range string.
 */
package com.chaos.taxi.order.model

data class BusinessTimeResponse(
    val serviceTimeEndIsToday: Int,
    val serviceTimeStart: String? = null,
    val serviceTimeEnd: String? = null
) {
    /**
     * 格式化营业时间 00:00 - 04:00
     * 00:00 - 次日04:00
     */
    fun formatServiceTime(): String {
        var time = ""
        // 0 marks the end as next day, e.g. "22:00 - 次日04:00"; 1 gives "00:00 - 04:00"; any other
        // value returns an empty string, and a null time prints as empty.
        when (serviceTimeEndIsToday) {
            0 -> {
                time = "${serviceTimeStart ?: ""} - 次日${serviceTimeEnd ?: ""}"
            }
            1 -> {
                time = "${serviceTimeStart ?: ""} - ${serviceTimeEnd ?: ""}"
            }
        }
        return time
    }
}
