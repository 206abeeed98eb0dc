/*
 * Has the same string money fields as Price but is not Serializable; its companion holds USD, CNY
 * and KHR currency codes.
 */
package com.chaos.module_common_business.model

data class PriceCom(
    var amount: String = "",
    var cent: String = "",
    var centFactor: String = "",
    var currency: String = "",
    var md5: String = "",
    var rsa: String = "",
) {
    companion object {
        const val CURRENCY_USD="USD"        //美元
        const val CURRENCY_CNY="CNY"        //人民币
        const val CURRENCY_KHR="KHR"        //瑞尔币

    }
}
