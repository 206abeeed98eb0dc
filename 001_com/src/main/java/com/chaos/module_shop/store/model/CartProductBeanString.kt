/*
 * Holds one shopping-cart product as a serializable data object, with prices, stock, quantities
 * and times kept as strings alongside three boolean selection flags, so callers must parse numbers
 * themselves.
 */
package com.chaos.module_shop.store.model

import java.io.Serializable

/**
 * Every field has a default, so an empty instance can be built: strings start empty, checked
 * starts false, and checkable and operateable start true. Only createTime and shareCode accept
 * null. Serializing an instance also serializes the properties list, so each Property element must
 * be serializable as well.
 */
data class CartProductBeanString(

	var availableStock: String = "",

	var inEffectVersionId: String = "",

	var createTime: String? = "",

	var currency: String = "",

	var delState: String = "",

	var discountPrice: String = "",

	var goodsId: String = "",

	var goodsName: String = "",

	var goodsSkuId: String = "",

	var goodsSkuName: String = "",

	var goodsSkuNameKM: String = "",

	var goodsSkuNameZH: String = "",

	var goodsSkuPrice: String = "",

	var goodsState: String = "",

	var id: String = "",

	var nameKm: String = "",

	var nameZh: String = "",

	var picture: String = "",

	var properties: ArrayList<Property> = arrayListOf(),

	var purchaseQuantity: String = "",

	var salePrice: String = "",

	var totalAmount: String = "",

	var itemDisplayNo: String = "",

	var status: String = "",

	var updateTime: String = "",

	var version: String = "",

	var checked: Boolean =  false,

	var checkable: Boolean = true ,

	var operateable: Boolean = true,

    var merchantId: String = "",

    var shareCode: String? = ""
): Serializable
