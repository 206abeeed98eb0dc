/*
 * Payment methods, each tied to an integer code from 1 to 4.
 */
package com.chaos.taxi.common.model

enum class TaxiPayMethod(val value: Int) {
    ONLINE_ABA(1),
    OFFLINE_CASH(2),//线下现金支付
    ONLINE(3),//微信或者支付宝
    COMPANY(4)//公司挂账
}
