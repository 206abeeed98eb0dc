package com.chaos.module_supper.main.model

import com.chaos.module_common_business.model.Price
import java.io.Serializable

//活动商品
data class ShopProductBean(
    val productName: String,
    val caption: String,
    val cost: Price,
    val introduction: String,
    val marketPrice: Price,
    val maxCommission: Price,
    val memo: String,
    val name: String,
    var nameLocales: Map<String, String>?,
    val price: Price,
    val productId: String,
    val productImages: List<ProductImage>?,
    val thumbnail: String,
    val sales: String,
    val salesLabel:String?,
    val sn: String,
    val storeName: String?,
    val storeNameLocales: Map<String, String>?,
    val storeNo: String,
    val type: String,
    val storeType: Int? = -1,
    val typeName: String?,
    val unit: String,

    val sale: Boolean,
    val activityPrice: Price,
    val activityId: String,
    var goodsId: String,
    val productType: String,
    val stock: Int,
    val sourceProductId: String,
    val needNewUser:Int,
    val activityMsg:String,
    var newClientMsg:String,
    var isVerifyNewMember: Int,
    val index: Int,
    val labelTxt: String?,
    val isOutOfStock:Boolean,

    var stagePrice: String? = "0",
    val skus: List<Sku>,
    val specs: List<Spec>?,
    val purchaseTipsStore: String? = null,
    val showPurchaseTipsStore: String? = null,
    val storePhone: String? = null, // 店铺电话
    val freightSetting: String?="" ,
    var isShowFreightTag:Boolean = false,
    var isShowSaleTag:Boolean = false,

) : Serializable
