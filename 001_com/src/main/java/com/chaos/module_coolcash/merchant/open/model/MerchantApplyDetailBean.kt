/*
 * Holds one merchant application: the applicant's identification type, number, names and front and
 * back image ids, the merchant name, category and business scope, licence number and images,
 * storefront photo, province, address and coordinates, and the recruiter's names.
 */
package com.chaos.module_coolcash.merchant.open.model

import java.io.Serializable

/**
 * Every field is nullable and defaults to null, so partial data still builds an instance;
 * coordinates are kept as strings, and Serializable allows Java serialization.
 */
data class MerchantApplyDetailBean(
    val merchantNo: String? = null,
    val merchantType: String? = null,
    //证件类型
    val identificationType: String? = null,
    //证件号码
    val identificationNumber: String? = null,
    //姓氏
    val personLastName: String? = null,
    //名字
    val personFirstName: String? = null,
    //证件正面id
    val identificationFrontImg: String? = null,
    //证件反面id
    val identificationBackImg: String? = null,
    //商户名称
    val merchantName: String? = null,
    //商家类别
    val merchantCategory: String? = null,
    //经营范围
    val categoryItem: String? = null,
    //营业执照编号
    val businessLicenseNumber: String? = null,
    //营业执照图片
    val businessLicenseImages: List<String>? = null,
    //门头照片
    val storeFrontImg: String? = null,
    //省份
    val province: String? = null,
    //详细地址
    val address: String? = null,
    //经度
    val longitude: String? = null,
    //纬度
    val latitude: String? = null,
    val recruitedFirstName: String? = null,
    val recruitedLastName: String? = null
) : Serializable
