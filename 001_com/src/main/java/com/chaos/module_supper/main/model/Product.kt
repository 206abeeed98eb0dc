package com.chaos.module_supper.main.model

import com.chaos.lib_common.bean.Price
import java.io.Serializable

/**
 * Stock count is kept as a String, and isNew is the only mutable field; it defaults to false and
 * is left out of no equals or hashCode comparison.
 */
data class Product(
    val code: String,// 商品编码
    val id: String,// 商品id
    val imagePath: String,// 商品图片
    val imagePaths: Any,
    val menuId: String,// 菜单id
    val name: Name,// 商品名称(多语言)
    val count: String,//商品库存
    val price: Price,// 价格
    val discountPrice: Price,// 优惠价
    val salePrice: Price,//售价
    val packageFee: Price,// 包装费
    val storeId: String,// 商品所属的店铺id
    val storeNo: String, //商品店铺编码
    var isNew: Boolean = false
) : Serializable
