package com.chaos.module_shop.help.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chaos.module_common_business.model.Price
import com.chaos.module_shop.main.model.ServicesGuarantee

/**
 * 商品详情  model
 *
 */
data class HelpGoodsDetailResponse(
    val caption: String?,                                    //商品标题
    val collectFlag: Boolean,                                 //是否收藏 true: 已收藏、false: 非收藏
    val cost: Price?,                                        //售价 单位：元 币种：INR
    val freight: Price?,                                     //运费 单位：元 币种：INR
    val freightPrice: String? = "",                          //固定运费 单位：元 币种：INR
    val currency: String? = "",                              //币种
    val freightMessage: String? = "",                       //运费说明
    val introduction: String? = "",                         //简介
    val marketPrice: Price?,                                 //原价、划线价  单位：元 币种：INR
    val goodsPriceMoney: Price?,                            //该商品价格设置处展示现金额（原样返回）
    val productId: String?,                                  //商品id
    val sales: Int?,                                         //商品销量
    val service: List<String>?,                              //所提供的服务
    val servicesGuaranteeList: List<ServicesGuarantee>?,     //所提供的服务保证
    val promotionList: List<Promotion>?,                     //所属营销信息
    val shareUrl: String?,                                   //商品分享 h5 地址
    val sn: String? = "",                                    //商品编号
    val specs: List<Spec>?,                                  //所属规格型号
    val storeName: String? = "",                            //所属商店名
    val storeNo: String? = "",                                //所属商店号
    val storePhone: String? = "",                           //所属商店联系方式
    val type: String? = "",                                  //售卖模式 BY_CLUSTER(集采) NORMAL (普通)
    val unit: String?,                                       //商品单位
    var itemtype: Int = 0,                                   // item 分类
    val bargainGoodsImagesList: List<ProductImage>?,         //商品图片列表
    val goodsName: String? = ""
) : MultiItemEntity {

    // Multi-type adapters pick the row layout from itemType, so set itemtype to the matching
    // layout key before handing this object to the adapter; the default 0 is used for every item
    // that never sets it.
    override fun getItemType(): Int = itemtype

    // discountRatio is a Number because it holds either a discount ratio or a reduction amount,
    // depending on marketingType; read it with the matching meaning.
    data class Promotion(
        val name: String,                                   //营销活动名称
        val activityNo: String,                             //营销活动编号
        val marketingType: String,                           //营销类型
        val description: String,                             //描述
        val discountRatio: Number,                           //营销折扣比例或减免金额
        val effectiveDate: String,                           //数据生效时间
        val expireDate: String,                              //营销结束时间
        val openingWeekdays: String,                         //开启周（1,2,3,4...)
        val openingTimes: String,                            //开启日
        val timeType: String                                 //时间类型 SELECT（选择时分）
    )

    data class ProductImage(
        val large: String,                               //商品列表图大图
        val medium: String,                              //商品列表图中图
        val order: Long,                                    //排序
        val source: String,                               //商品列表图原图
        val thumbnail: String                           //商品列表图缩略
    )

    // specValueKey and thumbnail are var, so a sku can be rewritten after parsing; anything that
    // matches skus by key must read the key after such changes.
    data class Skus(
        val exchangePoint: Int,                         //兑换积分
        val groupBuyingPrice: Price?,                   //团购价
        val skuId: String,                              //sku ID
        val isDefault: Boolean?,                        //是否默认
        val isOutOfStock: Boolean?,                     //是否缺货
        val marketPrice: Price?,                        //原价、划线价
        val lowestPrice: Price?,                        //最低价
        val price: Price?,                              //售价
        val rewardPoint: Int?,                          //奖励积分
        val sn: String?,                                //sku 编号
        var specValueKey: String?,                      //规格值组合 key
        var thumbnail: String,                          //缩略图
        val availableStock: Int                         //可用库存
    )

    // localSelectedId and localSelectedValue are filled only on the client and start empty, so an
    // empty string means no value of this spec has been chosen yet. They are var so the selection
    // can be changed in place without copying the spec.
    data class Spec(
        var id: String,                                 //规格 ID(BY_CLUSTER(集采)id)
        val name: String,                               //规格描述 (BY_CLUSTER(集采)商品显示tuanGou)
        val specValues: List<SpecValue>,        //规格值映射集合
        var localSelectedId : String = "" ,    //本地维护的属性key
        var localSelectedValue : String = "" //本地维护的属性Value
    )

    // isSelected has three states, so a null check and a false check mean different things: null
    // marks a value that cannot be chosen, false one that can be chosen but is not. Treating null
    // as false would let the user pick an unavailable value.
    data class SpecValue(
        val id: String,                               //规格值 ID
        val name: String,                             //规格值名称
        val value: String,                            //规格名称
        var isSelected : Boolean? = false             //null ：无法选择、true ： 已选择、false ： 未选择
    )

    // These names are meant to match marketingType strings in Promotion, so a rename breaks
    // matching against those values.
    enum class MarketingType {
        DISCOUNT,//打折
        LADDER_FULL_REDUCTION ,//阶梯满减 (梯度满减)
        DELIVERY_FEE_REDUCE //阶梯满减 (按阶梯减免运费)
    }
}
