package com.chaos.module_coolcash.common.model

import java.io.Serializable

/***
 *  省市区信息
 */
data class ProvinceBean(val province: String = "", val abbreviate: String = "", val code: String = "", val cities: List<CityBean>? = null) : Serializable
