package com.chaos.module_common_business.model

import com.chad.library.adapter.base.entity.MultiItemEntity

import java.io.Serializable

/**
 * Every field has a default, so the class can be built with no arguments and still holds
 * zero-valued USD amounts rather than null. Serializable lets it travel in a Bundle; any field
 * type added must be Serializable too.
 */
data class CouponBeanV2 (
    var couponType: String? = "",
    var iconUrl: String? = "",//券上面的 店铺图标，如果没有则为空
    var currencyType: String = "",
    var couponAmount: AmountBean? = AmountBean("USD", "0", "USD", "0"), //折扣的金额
    var thresholdAmount : AmountBean? = AmountBean("USD", "0", "USD", "0"), //门槛金额
    var couponTitleZh: String? = "",//中文标题
    var couponTitleEn: String? = "", //英文标题
    var couponTitleCb: String? = "",//柬埔寨标题

    var businessTypeList: List<Int>? = listOf(),//优惠券使用场景可以是多个 参照下面的 业务类型 BUSINESSTYPE_*
    var effectiveDate: String? =  "",//券开始生效的日期
    var expireDate: String? = "",//券过期的日期
    var couponUsageDescribe: String? = "",//券描述
    var couponState: String? = "", //优惠券状态 参照下方的 COUPON_STATE_*
    var couponTimeStatus: String? = "", //优惠券类型 参照下方 COUPONTIMESTATUS_*
    var useLink: String? = "",//说明为空不走单据 不能直接跳转
    var useTime: String? = "",
    var sceneType : String? ="", // 决定这个券是uwallet跳转还是商铺跳转 参照下方 SCENETYPE_*
    var strPreferRatio : String? = "",//返利比例
    var preferLimitUsd: AmountBean? = AmountBean("USD", "0", "USD", "0"),// 返利上限
    var discountType : String? = "",//折扣类型，目前仅满折存在 参照下方的 DISCOUNTTYPE_*

    var cashBackRatio : String? = "", // 券返现比例
    var storeName : String? = "", // 商户名称
    var couponExpireDate : String? = "", // 券过期日期
    var formatCouponExpireDate : String? = "" // 过期日期转化日期后格式
    ,var showCouponEffectiveDate: String? = "" //生效时间
    ,var showCouponExpireDate: String? = "" //过期时间
    ,var availableCity: String? = "" // 可用城市
    ,var availableTimePeriod: String? = "" // 可用时段
    ,var availableStore: String? = "" // 可用门店
    ,var godCoupon: Boolean? = false //是否是上帝券


    //页面属性
    ,var limitMarketTypes: List<Int>? = null//可使用社区集合，枚举请参考usageLimit

): MultiItemEntity, Serializable {

    companion object {

        //券分类

        const val COUPONCATEGORY_QUANERA = "10" //wownow券

        const val COUPONCATEGORY_STORE = "11" //商户券


        const val SCENETYPE_PLATFORM = "10" // 平台券

        const val SCENETYPE_STORE = "11" // 商户券

        const val SCENETYPE_PLATFORM_STORE ="12"

        const val DISCOUNTTYPE_DISCOUNT_PERCENTAGE = "11" // 百分比折扣


        const val COUPONTIMESTATUS_NORMAL = "10" // 正常

        const val COUPONTIMESTATUS_NEW = "11" // 即将过期

        const val COUPONTIMESTATUS_EXPIRE = "12" // 已经过期


        const val COUPON_STATE_VALIDATE = "10"// 未使用

        const val COUPON_STATE_WAIT  = "11"// 待生效

        const val COUPON_STATE_USED = "13" // 已经使用

        const val COUPON_STATE_EXPIRE = "14" // 已经过期




        const val BUSINESSTYPE_BILLPAY = 20//账单支付

        const val BUSINESSTYPE_GROUPBUG = 18 //限时购

        const val BUSINESSTYPE_HOTEL = 17 //酒店

        const val BUSINESSTYPE_GAME = 16 // 游戏兑换

        const val BUSINESSTYPE_PHONE = 15 // 手机充值

        const val BUSINESSTYPE_THOWNOW = 14 // 汀现

        const val BUSINESSTYPE_YOMNOW = 13 // youmnow

        const val BUSINESSTYPE_OTA = 22 // 旅游

        const val BUSINESSTYPE_TRAVEL = 24 // new travel

        const val BUSINESSTYPE_WOWOCAR = 26 // wowcar



        /**
         * Same codes as SCENETYPE_STORE and SCENETYPE_PLATFORM; SCENE_TYPE_ALL ("9") has no
         * SCENETYPE_ counterpart.
         */
        const val SCENE_TYPE_STORE = "11"

        const val SCENE_TYPE_QUANERA = "10"

        const val SCENE_TYPE_ALL = "9"

        /**
         * Int twins of COUPON_STATE_USED and COUPON_STATE_EXPIRE; couponState is a String, so
         * comparing it with these needs a conversion.
         */
        const val COUPONSTATE_USERED = 13 // 已经使用

        const val COUPONSTATE_EXPIRED = 14 // 已经过期

        //查询类型
        const val ORDER_BY_DEFAULT = "10" //综合排序
        const val ORDER_BY_NEW = "11" //最新上架
        const val ORDER_BY_OVER = "12" //即将过期
        const val ORDER_BY_BIG = "13" //金额优先
        /**
         * Shares the comment of ORDER_BY_BIG but is a separate code, "14" against "13".
         */
        const val ORDER_BY_SMALL = "14" //金额优先

        /**
         * Business filters reuse the BUSINESSTYPE_ numbers as strings, e.g. TOP_FILTER_GAME "16"
         * matches BUSINESSTYPE_GAME 16, so the two lists must change together.
         */
        const val TOP_FILTER_GAME = "16" //游戏
        const val TOP_FILTER_OTA = "22" //旅行
        /**
         * "10"–"12" here collide with the business codes' range only by value; they are sort
         * choices, not business types.
         */
        const val TOP_FILTER_DEFAULT = "10" // 默认
        const val TOP_FILTER_NEW = "11" //新
        const val TOP_FILTER_OVER = "12" //快到期
        const val TOP_FILTER_HOTEL = "17" //酒店
        const val TOP_FILTER_YUMNOW = "13"
        const val TOP_FILTER_PHONE = "15" //手机
        const val TOP_FILTER_TINHNOW = "14"
        const val TOP_FILTER_GROUP = "18" //团购
        const val TOP_FILTER_TRAVEL = "24"//机票
        const val TOP_FILTER_WOWCAR = "26" //打车
        /**
         * Empty string means no filter is selected, so no real filter code may be empty.
         */
        const val TOP_FILTER_DISABLE = ""//不选中任何东西

        const val COUPONS_ALL = "9"

        const val COUPONS_CASH = "15" // 现金卷
         const val COUPONS_GOD_CASH = "42" // god 卷
         const val COUPONS_FREIGHT = "34" //运费券
         const val COUPONS_PAY = "37" //消费券
    }

    // Always 0, so a multi-type adapter treats every coupon as the same layout; a second layout
    // needs a distinct value here.
    override fun getItemType(): Int {
       return 0
    }
}
