/*
 * Holds one order's number, user and trader details, amt, cy, feeAmt, paidAmt, originator, status
 * and creation time, with every field nullable and defaulting to null.
 */
package com.chaos.module_coolcash.secured.model

import java.io.Serializable

/**
 * Java serialization needs CodeBean to be Serializable, since originator and status hold it.
 */
data class TransactionOrderBean(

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

    val originator: CodeBean? = null,

    val status: CodeBean? = null,

    val createTime: String? = null
) : Serializable
