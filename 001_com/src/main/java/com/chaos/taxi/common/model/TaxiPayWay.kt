package com.chaos.taxi.common.model

enum class TaxiPayWay(val value: Int) {
    EMPTY(0),
    OFFLINE(10),//现金
    ONLINE(11),//微信
    COMPANY(12),//公司挂账
    /**
     * Shares value 11 with ONLINE, so a match by value cannot tell the two apart.
     */
    ONLINE2(11),//支付宝
}
