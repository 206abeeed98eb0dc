/*
 * Data model for a product detail page, one structure carrying pricing, stock limits, store,
 * shipping, activity and recommendation data. The outer bean implements MultiItemEntity, and its
 * mutable itemtype is what a multi-type list adapter reads to pick a row layout. Nested classes
 * hold the sub-structures, and several of them implement Serializable so they can be passed as a
 * unit. The one piece of logic is PriceRanges.rolePrice, which picks between two prices from the
 * current user's role each time it is read.
 */
package com.chaos.module_shop.main.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chaos.lib_common.bean.BatchCartProductBean
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.module_common_business.model.Price
import com.chaos.module_shop.common.model.Sku
import com.chaos.module_shop.common.model.Spec
import com.chaos.module_shop.home.model.ShopProductBean
import java.io.Serializable

/**
 * Most fields are nullable and many default to an empty string, so callers must handle both null
 * and "" for the same missing value. The var fields, such as collectFlag, price, canBuy and the
 * recommendation lists, can be changed after the object is built.
 */
data class GoodsDetailBean(
    val caption: String?,
    var collectFlag: Boolean,
    val cost: Price?,
    val freight: String? = "",
    val freightPrice: String? = "",
    val overseaFreightPrice: String? = "", //国际物流费用
    val freightSetting: String? = "", //是否开启国内包邮
    val currency: String? = "", //币种 KHR=柬币 USD=美金 CNY=人民币
    val freightMessage: String? = "",//运费信息提示
    val introduction: String? = "",
    val marketPrice: Price?, //市场价
    val name: String? = "",  //规格名称
    var price: Price?,       //销售价格
    val productId: String?,
    val productCategoryId: String?,
    val productImages: List<ProductImage>?,
    val sales: String?,
    val salesLabel: String?,
    val service: List<String>?,//服务承诺
    val servicesGuaranteeList: List<ServicesGuarantee>?,
    val promotionList: List<Promotion>?,
    var shareUrl: String,
    val skus: List<Sku>,
    val sn: String? = "",
    val specs: List<Spec>?,
    var storeName: String? = "",
    val storeNo: String? = "",
    val storePhone: String? = "",
    val type: String? = "",
    val unit: String?,
    var itemtype: Int = 0,
    var goodsLimitBuy: Boolean, //商品限购
    var canBuy: Boolean,        //商品是否可购买
    var minLimit: Int?, //商品起售量 小于该值不可购买
    var maxLimit: Int?, //商品限购量大于该值不可购买
    var mMarketPrice: Price?,
    var storeProductInfo: StoreProductInfo?,
    var customerServices: List<CustomerServices>?,
    val announcement: String?, //公告
    val purchaseTips: String?, //购买提示
    val storeRegion: StoreRegion?,
    val productActivityList: List<ProductActivityList>,
    val labelTxt: String?, //商品详情标签,供应商包邮、单商户等
    val departTxt: String?, //商品出发地
    val interShippingTxt: String?, //物流信息
    val arriveTxt: String?, //物流信息
    val showStoreTips: String?, // 0-不展示  1-展示 店铺的头部提示
    val videoList: List<String>?, // 视频列表
    val canOpenMap: String?, // 地图按钮
    val productDetailPublicImgDTO: ProductDetailPublicImgDTO?, // 扫码弹框
    var isJoinSales: Boolean?, //是否是满返
    val isSupplier: Boolean?, // 是否属于工厂供应商
    var revenue: Price?, //工厂商收益信息
    val tradePrice: Price?, //工厂商渠道商价格
    val supplierId: String?, //商品供应商id tp代表平台
    var role: String?, //身份标识  CHANNEL_SUPPLIER：渠道商   SUPPLIER：供应商    NORMAL_USER：普通用户
    val isHonor: Boolean?, // 是否属于厂家推荐商品
    var buyType: BuyType?, //限购标签
    var batchPriceInfo: BatchPriceInfo? = null, //user 批发价数据
    var recommendProducts: MutableList<ShopProductBean>? = null, //商品详情为你推荐列表数据
    var storeRecommendProducts: MutableList<ShopProductBean>? = null, //供应商其他商品的数据
    var storeArrowStaus: Boolean? = false, //供应商其他商品展开、收起状态
    var storeType: String? = "", //店铺专区类型 00：普通专区 10：优质专区
    var khrExchangeRate: String? = "", //汇率
) : MultiItemEntity {

    // Returns the mutable itemtype, which defaults to 0, so setting itemtype before the adapter
    // binds changes which view type the row gets.
    override fun getItemType(): Int = itemtype

    /**
     * 批发价数据模型
     */
    data class BatchPriceInfo(
        val enabledStagePrice: Int? = 0,  //user 是否启用批发价 0否 1是
        val priceRanges: MutableList<PriceRanges>? = null, //user 价格段
        var skuCatDTOList: MutableList<BatchCartProductBean>? = null, //user 混批数据
        val unit: String? = null,  //单位
        val quoteType: String? = "",  //  报价类型-0-面议 1-混批 2-按量报价
        val mixWholeSale: Boolean? = false,  //是否开启混批
        val batchNumber: Int? = 0, // 混批 需要满足的数量
    ) : Serializable

    enum class GoodsType {
        GENERAL, // 普通商品
        EXCHANGE, // 换货商品
        GIFT, // 赠品商品
        ACTIVITY, // 活动商品
        OVERSEAS // 零税订单
    }

    // Promotion.marketingType is a plain String, so matching it to a constant here needs the
    // constant's name or valueOf, not a direct comparison.
    enum class MarketingType {
        DISCOUNT, //折扣
        LADDER_FULL_REDUCTION, //阶梯优惠
        DELIVERY_FEE_REDUCE // 满减优惠
    }


    // One quantity tier of wholesale pricing. startQuantity and startSell are Strings, so any
    // numeric comparison of quantities requires parsing first.
    data class PriceRanges(
        val startQuantity: String? = "0",  //user 购物车获取单品数据时，不用取该值
        val price: Price? = null,  //user 市场价-建议零售价
        val tradePrice: Price? = null,  //user 供应商最低售价
        val additionPrice: Price? = null,  //user 加价金额
        var isSelect: Boolean? = false,
        var startSell: String? = "",//起售量
    ) : Serializable {
        /**
         * Computed on every read from GlobalVarUtils.isSupplier(), so the result follows the
         * current role rather than the role when the object was built. Being outside the
         * constructor, it takes no part in equals or copy. For a supplier with tradePrice set,
         * tradePrice is returned; for a supplier with tradePrice null, price is returned; for any
         * other user, price is returned even when tradePrice is set.
         */
        val rolePrice: Price? get() {
            return if (GlobalVarUtils.isSupplier()) {
                tradePrice ?: price
            } else {
                price
            }
        }

    }


    // The type code decides the role of the entry: 1 is the main product of an add-on purchase, 2
    // is the add-on product, and 3 is a spend-and-get-back product. productId is an Int here while
    // the outer bean's productId is a String.
    data class ProductActivityList(
        var productId: Int?,
        var activityId: String?, //活动类型
        var goodsId: String?,    //活动id
        val price: Price?,
        val type: Int?, //1:加价购商品中的主商品;2:加价购商品中的加价购商品;3:满返商品
    )

    //产品详情扫码弹框元数据
    data class ProductDetailPublicImgDTO(
        val publicDetailAppLink: String,
        val publicDetailH5Link: String,
        val publicDetailImgUrl: String,
    ) : Serializable

    // Store summary. longitude, latitude, distance and the counts are kept as nullable Strings,
    // and walkLinkApp is non-null while walkLink may be null.
    data class StoreProductInfo(
        var storeId: String,
        var name: String,
        var logo: String,
        var isEnabled: Boolean?,
        var hasExpired: Boolean?,
        var path: String,
        var phone: String,
        var address: String,
        var longitude: String?,
        var latitude: String?,
        var productCount: String?,
        var storeScore: String?, //店铺评分
        var storeEvaluate: String?, //好评率
        var distance: String?,
        var storeTips: String?,
        val walkLink: String?, //在线跳转h5
        val walkLinkApp: String, //在线跳转app
    )

    // Wraps a single name value.
    data class Type(val name: String) : Serializable

    // One image given at large, medium and thumbnail sizes plus its source, with a numeric order
    // value.
    data class ProductImage(
        val large: String,
        val medium: String,
        val order: Long,
        val source: String,
        val thumbnail: String
    ) : Serializable

    //促销标签活动
    data class Promotion(
        val name: String,
        val activityNo: String, //活动单号
        val marketingType: String, // 优惠类型
        val description: String,
        val discountRatio: Number,  //优惠金额
        val effectiveDate: String,
        val expireDate: String,
        val openingWeekdays: String, //开启星期
        val openingTimes: String, //开启时间
        val timeType: String, // 时间类型  00:通用时间  01:自定义时间
    ) : Serializable

    // localEnable defaults to false, meaning not selectable, until local code marks it; isSelect
    // and redNum are mutable so selection state can be set after parsing.
    data class SpecValue(
        val id: String,
        val name: String,
        val value: String,
        var localEnable: Boolean? = false,  //本地additional标记 true：可选  false：不可选
        var isSelect: Boolean = false,
        var redNum: Int = 0
    ) : Serializable

}
