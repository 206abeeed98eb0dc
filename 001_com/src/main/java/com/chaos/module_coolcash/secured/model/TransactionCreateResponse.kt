/*
 * Holds a created transaction's order number, user and trader details, amt, cy, feeAmt, paidAmt,
 * completion time, body and attachment, with every field nullable and defaulting to null.
 */
package com.chaos.module_coolcash.secured.model

import java.io.Serializable

/**
 * Java serialization of an instance succeeds only if AttachmentBean is also Serializable.
 */
data class TransactionCreateResponse(

    val orderNo: String? = null,
    val userNo: String? = null,
    val userMobile: String? = null,
    val userName: String? = null,
    val traderNo: String? = null,
    val traderMobile: String? = null,
    val traderName: String? = null,
    val amt: String? = null,
    val cy: String? = null,
    val feeAmt: String? = null,
    val paidAmt: String? = null,
    val completeTime: String? = null,
    val body: String? = null,
    val attachment: AttachmentBean? = null
) : Serializable
