/*
 * Carries a nullable list of ApartmentBillBean entries; both types are Serializable.
 */
package com.chaos.module_coolcash.apartment.model

import java.io.Serializable

data class ApartmentBillResponse(
    val list: List<ApartmentBillBean>? = null,// 列表数据
):Serializable
