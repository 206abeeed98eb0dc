/*
 * Holds the product detail record for one product spec in the help module: prices, images, SKUs,
 * spec options, promotions and store data. It implements MultiItemEntity, so a multi-type list
 * adapter from that library can choose a row layout from the mutable itemtype field. The nested
 * Spec and SpecValue classes mix server data with mutable local selection fields. Skus also carry
 * a mutable specValueKey.
 */
package com.chaos.module_shop.help.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chaos.module_common_business.model.Price
import com.chaos.module_shop.main.model.CustomerServices
import com.chaos.module_shop.main.model.ServicesGuarantee
import com.chaos.module_shop.main.model.StoreRegion

/**
 * Nearly every field is nullable or has a default, but skus, id and collectFlag have neither.
 * itemtype starts at 0 and is a var, so callers set it before handing the object to an adapter.
 */
data class HelpSpecResponse(
    val id: String, //规格id
    val caption: String?,
    val collectFlag: Boolean,
    val cost: Price?,
    val freight: Price?,
    val freightPrice: String? = "",
    val currency: String? = "", //币种
    val freightMessage: String? = "", //邮费
    val introduction: String? = "", //介绍
    val appIntroduction: String? = "", //app介绍
    val marketPrice: Price?,
    val name: String? = "", //商品名称
    val price: Price?,
    val lowestPrice: Price?,
    val productId: String?, //商品id
    val productImages: List<ProductImage>?,
    val sales: Int?, //销量
    val service: List<String>?,           //服务保障，文字列表
    val servicesGuaranteeList: List<ServicesGuarantee>?, //服务保障，接口数据
    val promotionList: List<Promotion>?, //促销接口数据
    val shareUrl: String?, //分享链接
    val skus: List<Skus>,
    val sn: String? = "", //规格编号
    val specs: List<Spec>?, //规格列表
    val storeName: String? = "", //店铺名称
    val storeNo: String? = "", //店铺编号
    val storeHotLine: String?= "",
    val type: String? = "",
    val unit: String?,
    var itemtype: Int = 0,
    var mMarketPrice: String? = "", //市场价
    var productSource: ProductSource?, //第三方商品信息
    val storeRegion: StoreRegion?,
    var customerServices: List<CustomerServices>?,
    var newClientMsg: String? = "", //新客弹窗提示语
    var newClientNumberMsg: String? = "", // 新客首单弹窗提示语 - 数量不够
    var stockNumber: Int = 0,//商品已售且剩余数量
    var status: String? = "", //商品状态
    val productDetailPublicImgDTO: ProductDetailPublicImgDTO?,
    // 柬埔寨汇率
    var khrExchangeRate: String? = ""
) : MultiItemEntity {

    // originalValid and price are non-null here, unlike the outer price fields, which are all
    // nullable.
    data class ProductSource(
        val originalId: String,
        val originalValid: Boolean,
        val price: Price,
    )

    // Returns the current itemtype. Reassigning that field changes the reported view type for
    // later adapter calls.
    override fun getItemType(): Int = itemtype

    // localSelectedId and localSelectedValue hold the user's current choice for this spec and
    // change independently of specValues.
    data class Spec(
        var id: String,
        val name: String,
        val specValues: List<SpecValue>, //规格值列表
        var localSelectedId: String = "",
        var localSelectedValue: String = ""
    )

    // isSelected is a nullable Boolean, so a check must handle null as well as false.
    data class SpecValue(
        val id: String,
        val name: String,
        val value: String,
        var isSelected: Boolean? = false
    )

    data class ProductImage(
        val large: String,
        val medium: String,
        val order: Long,
        val source: String,
        val thumbnail: String
    )

    // marketingType is a plain String, so matching it against MarketingType means comparing names.
    // discountRatio is a Number and must be converted before arithmetic.
    data class Promotion(
        val name: String,
        val activityNo: String,
        val marketingType: String,
        val description: String,
        val discountRatio: Number,
        val effectiveDate: String,
        val expireDate: String,
        val openingWeekdays: String,
        val openingTimes: String,
        val timeType: String
    )

    enum class MarketingType {
        DISCOUNT,  //商品减价促销
        LADDER_FULL_REDUCTION,  //阶梯满赠促销
        DELIVERY_FEE_REDUCE //邮费折扣促销
    }

    // isDefault and isOutOfStock are nullable, while availableStock is always a non-null Int.
    data class Skus(
        val exchangePoint: Int,
        val groupBuyingPrice: Price?,
        val skuId: String,
        val isDefault: Boolean?,
        val isOutOfStock: Boolean?,
        val marketPrice: Price?,
        val lowestPrice: Price?,
        val price: Price?,
        val rewardPoint: Int?,
        val sn: String?,
        var specValueKey: String?,
        var thumbnail: String,
        var skuLargeImg: String,
        val availableStock: Int
    )

    data class ProductDetailPublicImgDTO(
        val publicDetailAppLink: String,
        val publicDetailH5Link: String,
        val publicDetailImgUrl: String
    )
}
