/*
 * Holds a payment-check result with auth key, open state, payer certification and payer token, all
 * nullable strings.
 */
package com.chaos.module_coolcash.home.model

data class PaymentCheckResponse(
    /*** H5授权码   */
    val authKey: String? = null,
    /*** 营业状态    */
    val businessOpen: String? = null,
    /*** 支付用户认证情况    */
    val payCertifiedType: String? = null,
    /*** 付款人用户token       */
    val payerUsrToken: String? = null
)
