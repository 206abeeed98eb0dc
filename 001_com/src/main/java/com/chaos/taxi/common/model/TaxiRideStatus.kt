/*
 * Maps integer ride-status codes to enum constants. The codes have gaps, so the lookup scans every
 * entry instead of indexing.
 */
package com.chaos.taxi.common.model

enum class TaxiRideStatus(val value: Int) {
    NEW(0),
    WAIT_REPLY(1),
    REPLIED(2),
    CANCELED(3),
    ARRIVED_START(4),
    PICKED_UP(5),
    ARRIVED_END1(6),
    ARRIVED_END(10),
    PAY_WAIT(12),
    PAY_ING(13),
    PAID(15),
    PAY_FAIL(18),
    PAY_QUESTION(20),
    FINISH(23);

    companion object {
        /**
         * Returns null for any code that no constant carries, for example 7 or 11.
         */
        fun getStatusFromValue(value: Int): TaxiRideStatus? {
            for (status in entries) {
                if (status.value == value) {
                    return status
                }
            }
            return null
        }
    }
}
