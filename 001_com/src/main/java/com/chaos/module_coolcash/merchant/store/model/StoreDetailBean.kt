package com.chaos.module_coolcash.merchant.store.model

import java.io.Serializable

/**
 * All fields are optional Strings or lists defaulting to null, so a partial payload still builds.
 * Business hours, longitude and latitude stay as text; callers must parse them themselves.
 */
data class StoreDetailBean(
    val storeName:String?=null, //门店名称
    val storeId:String?=null, //门店id
    val merchantNo:String?=null, //商户号
    val storeNo:String?=null, //门店编号
    val status:String?=null,  // 门店状态
    val merchantName:String?=null, //商户名称
    val storePhone:String?=null, //门店电话
    val businessHoursStart:String?=null, //营业时间开始
    val businessHoursEnd:String?=null, //营业时间结束
    val address:String?=null, //详细地址
    val longitude:String?=null,
    val latitude:String?=null,
    val province:String?=null, //省
    val storeImages:List<String>?=null, //门店照片
    val applySource:String?=null, //申请来源

):Serializable
