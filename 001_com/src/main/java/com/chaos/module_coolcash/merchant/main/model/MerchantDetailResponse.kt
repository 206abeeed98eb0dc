/*
 * Holds a merchant's profile as nullable strings: name, status, type and category, address parts,
 * phone numbers, business licence and legal-person identification, and email. Every field defaults
 * to null, so a partial or empty instance can be built. The class implements Serializable, so it
 * can be passed through Java serialization.
 */
package com.chaos.module_coolcash.merchant.main.model

import java.io.Serializable

/**
 * Every property is an immutable String?, and the data class's generated equals, hashCode and copy
 * cover all nineteen.
 */
data class MerchantDetailResponse(

    // 商户名称
    val merchantName : String? = null,

    // 商户状态
    val merStatus : String? = null,

    val merchantNo:String? = null,

    // 商户类型
    val merchantType:String? = null,

    // 商户大类
    val merchantCategory:String? = null,

    // 商户小类
    val categoryItem:String? = null,

    // 省
    val province:String? = null,

    // 市
    val city:String? = null,

    // 区
    val area:String? = null,

    // 详细地址
    val adress:String? = null,

    // 完整详细地址
    val addressGlobal:String? = null,

    // 固定电话
    val merPhone:String? = null,

    // 手机号
    val merMobile:String? = null,

    // 营业执照号
    val businessLicenseNumber:String? = null,

    // 法人证件名
    val personLastName:String? = null,
    val personFristName:String? = null,

    // 法人证件类型
    val identificationType:String? = null,

    // 法人证件号码
    val identificationNumber:String? = null,

    // 商户邮箱
    val email:String? = null

) : Serializable
