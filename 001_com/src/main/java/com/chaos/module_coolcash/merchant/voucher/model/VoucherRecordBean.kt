/*
 * A serializable voucher record whose fields all default to null, so any subset of fields can be
 * supplied.
 */
package com.chaos.module_coolcash.merchant.voucher.model

import java.io.Serializable

data class VoucherRecordBean(
    val id:String?= null,
    val createDate:String?= null,
    val storeName:String?= null,
    val imgUrl:List<String>?= null,
    val name:String?= null,
    val surname:String?= null,
    val remark:String?= null,
):Serializable
