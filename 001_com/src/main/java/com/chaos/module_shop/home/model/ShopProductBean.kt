/*
 * Holds one shop product's prices, stock, store, activity and cart-display state in a serializable
 * data class. It also adds a helper that renders the stagePrice text as a whole number with
 * thousands grouping for display.
 */
package com.chaos.module_shop.home.model

import com.chaos.module_common_business.model.Price
import com.chaos.module_shop.common.model.Sku
import com.chaos.module_shop.common.model.Spec
import java.io.Serializable
import java.text.DecimalFormat

/**
 * Java serialization of this class also serializes every nested Price, ProductImage, Sku and Spec,
 * so those types must be Serializable as well. The var fields, such as price and isSelect, can
 * change after construction, and equals/hashCode include them.
 */
data class ShopProductBean(
    val caption: String,
    val cost: Price,
    val introduction: String,
    val marketPrice: Price,
    val bulkPrice: Price,
    var profit: Price,
    val maxCommission: Price,
    val memo: String,
    val name: String,
    val productName: String,
    var price: Price,
    val productId: String,
    val productImages: List<ProductImage>,
    val thumbnail: String,
    val sales: String,
    val salesLabel: String?,
    val sn: String,
    val storeName: String?,
    val storeNo: String,
    val type: String,
    val storeType: Int? = -1,
    val typeName: String?,
    val unit: String,
    var sale: Boolean,
    val activityPrice: Price,
    val activityId: String,//当前属于什么活动
    var goodsId: String,//购物车用唯一id
    val productType: String, //产品类型
    val stock: Int,//库存
    val sourceProductId: String,
    val needNewUser: Int,//是否仅限新用户 1：是 0：否
    val activityMsg: String,//活动聚合信息
    var newClientMsg: String,//新人专享文案
    var isVerifyNewMember: Int,//是否是新人
    val index: Int,//判断分隔符和商品
    val labelTxt: String?,//标签文案

    val isOutOfStock: Boolean,//是否售罄

    val skus: List<Sku>,//商品拥有的sku列表
    val specs: List<Spec>?,//商品参数列表
    val purchaseTipsStore: String? = null, //购买提示英文
    val showPurchaseTipsStore: String? = null, //是否需要展示购买提示英文
    val storePhone: String? = null, //当前用户的销售电话
    val freightSetting: String? = "",//1：限时包邮；2：收取邮费；3：满100包邮
    var isShowFreightTag: Boolean = false,//是否展示运费标签
    var isShowSaleTag: Boolean = false,//是否展示促销标签
    var stagePrice: String? = "0",//多档价文案
    var khrPrice: String? = "",//实际支付柬埔寨价格
    var khrExchangeRate: String? = "",//柬埔寨汇率
    var khrMarketPrice: String? = "",//柬埔寨市场价
    var khrBulkPrice: String? = "",//柬埔寨店铺价
    val productNum: String,//当前商品允许的最大购买数量，
    var isSelect: Boolean = false,//单个商品是否选中
    var isShowSelect: Boolean = false,//在购车中，判断购物车中的单个商品是否应该显示复选框
    var enabledHotSale: String? = "",//是否展示超低热卖 1:开启  0：不开启
    val promotion: Boolean,//Boolean true 则展示oem图标
    val categoryId: String,//分类id
    val logo: String,//品牌logo

    ) : Serializable

fun ShopProductBean.getSpiltKhrString(): String {
    // A null or empty stagePrice skips formatting and returns an empty string, while the default
    // "0" formats as "0".
    if (stagePrice?.isNotEmpty() == true) {
        val df = DecimalFormat("###,###");
        return df.format(stagePrice?.toDouble())
    }
    return ""
}
