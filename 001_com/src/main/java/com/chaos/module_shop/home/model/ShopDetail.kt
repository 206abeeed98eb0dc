/*
 * Holds a shop's details as a Serializable data class. Every property has a default, so an
 * instance can be built with no arguments: strings default to empty, flags to false, the two
 * locale maps to null.
 */
package com.chaos.module_shop.home.model

import java.io.Serializable

/**
 * The last four properties are nullable String or Int rather than Boolean flags, so callers must
 * handle null as well as the values they expect.
 */
data class ShopDetail(
    val address: String = "",
    val collectFlag: Boolean = false,
    val createdDate: String = "",
    val hasExpired: Boolean = false,
    val id: String = "",
    val isEnabled: Boolean = false,
    val lastModifiedDate: String = "",
    val logo: String = "",
    val name: String = "",
    val nameLocales: Map<String, String>? = null,
    val path: String = "",
    val phone: String = "",
    val storeAdImageRespDTOS: List<StoreAdImageRespDTOS> = mutableListOf(),
    val type: String = "",
    val images: String = "",
    val businessStartDate: String = "",
    val businessEndDate: String = "",
    val hasStoreLive: Boolean = false,
    val storeTipsLocal: Map<String, String>? = null,
    val showStoreTips: String?=null,//是否显示店铺简介
    val isQuicklyAddToCart: String?=null,//是否支持快捷加入购物车
    val merchantNo: String?=null,//商户号
    val storeAddressSwitch: Int?=null//店铺定位按钮开关
):Serializable
