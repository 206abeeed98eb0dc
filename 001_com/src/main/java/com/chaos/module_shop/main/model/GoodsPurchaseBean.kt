package com.chaos.module_shop.main.model

/**
 * 商品起批量对象
 */
class GoodsPurchaseBean(
    val batchPrice: String,//	batchPrice	String	起批价格
    val singlePrice: String//	singlePrice	String	单件价格
)
