package com.chaos.module_shop.home.model

import com.chaos.module_common_business.model.Price
import java.io.Serializable

/**
 * 首页商品列表/搜索商品bean
 */
data class HomeListBean(
    var productId: String = "",     //产品id
    var productName: String? = "",      //产品名字
    var thumbnail: String? = "",    //产品图片
    val name: String? = "",
    var nameLocales: MutableMap<String, String>?,
    val price: Price?,         //产品价格
    val marketPrice: Price?,   //产品市场价
    val productImages: MutableList<ProductImage>?,  //商品介绍图
    val sales: String,      // 销量
    val activityPrice: Price,   //秒杀价格
    val activityId: String,     //秒杀活动 id
    var goodsId: String,    //商品id
    val productType: Int,   //商品类型 1：实物商品 2：卡券商品
    val stock: Int,     //库存
    val sourceProductId: String,    //变体商品id
    val needNewUser: Int,   //限制， 0不是 1是 秒杀活动
    val activityMsg: String,    //参与秒杀活动，展示，但不可购买，弹窗提示
    val labelTxt: String?,  //商品标签
    val typeName: String?,  //商品标签
    val type: String?,  //标签颜色  order（橙色）、normal（蓝色）
    val storeType: Int ?= -1,
    val isOutOfStock: Boolean,
    val sale:Boolean,
    val stagePrice:String?="",
    val salesLabel:String?,//销量标签
    val freightSetting:String?,//邮费设置:0-->全场包邮;1-->订单满意包邮
) : Serializable
