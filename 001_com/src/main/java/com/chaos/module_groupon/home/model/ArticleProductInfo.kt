package com.chaos.module_groupon.home.model

import com.chaos.module_groupon.merchant.model.StoreName
import java.io.Serializable

/**
 * article关联的商品信息
 */
data class ArticleProductInfo (
    val code: String? = null,//商品编码
    val productName: StoreName? = null,//商品名称
    val storeNo: String? = null,//店铺编码
    val storeName: StoreName? = null,//店铺名
    val imagePath: String? = null,//商品图片
    val originalPrice: String? = null,//原价
    val price: String? = null,//现价
    val distance: String? = null,
):Serializable
