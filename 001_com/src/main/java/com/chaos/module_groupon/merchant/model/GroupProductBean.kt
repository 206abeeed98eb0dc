/*
 * Holds the data for one group-buy product and its store, and works as a list row for a multi-type
 * adapter by turning the product type code into an item type. Most text fields are nullable and
 * default to empty strings. Serializable lets the whole bean be written out with Java
 * serialization.
 */
package com.chaos.module_groupon.merchant.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

/**
 * Serializing only works if any StoreName, StatusBean or Location held here is serializable too.
 * whetherRefund is not nullable: 1 means refunds are allowed and 0 means they are not. Fields
 * marked 自定义 hold display values, such as width, the offset from the start of the text to the
 * character where a line wraps.
 */
data class GroupProductBean(
    var code: String? = "",                                  // 商品编号
    var originalPrice: String? = "",                             // 原价
    var price: String? = "",                             // 拼团价
    var name: StoreName? = null,                               // 商品名称
    var imagePath: String? = "",                      // 商品图片名称
    var newImagePath: String? = "",                      // 商品图片名称
    var ordered: String? = "",                  // 购买人数
    var consumptionOrderCodeNum: String? = "",
    var homePurchaseRestrictions: String? = "",                  // 单笔订单上限
    var whetherHomePurchaseRestrictions: String? = "",                     // 是否商品数限制
    var type: StatusBean? = null,                                  // 拼团商品类型
    var termOfValidity: String? = "",          // 有效期
    var termOfValidityFrom: String? = "",          // 有效期
    var termOfValidityTo: String? = "",          // 有效期
    var termOfValidityType: Boolean? = false,          // 有效期
    var isTermOfValidity: Boolean? = false,          // 是否是有效期   true 在有效期内，false 失败
    var isSoldOut: Boolean? = false,          // 售罄
    var content: StoreName? = null,    // 商品详情
    var useTime: StoreName? = null,    // 使用时间说明
    var useRules: StoreName? = null,    // 使用规则
    var applyRange: StoreName? = null,   // 适用店铺
    var productStatus: StatusBean? = null,
    var storeName: StoreName? = null,
    var distance: String? = "",
    var geoPointDTO: Location? = null,
    var address: String? = "",
    var businessPhone: String? = "",
    var storeNo: String? = "",
    var shareUrl: String? = "",     // 分享链接
    var width: Int = 0,                           // 自定义 需要换行的字符距离首位置的距离
    var localTitle: String? = "",                           // 自定义 标题
    var storeIntroduce: StoreName? = null,                           // 自定义 商家介绍
    var storeIntroducePhoto: String? = "",                     // 自定义 商家图片
    var storeEnvironmentPhoto: String? = "",                     // 自定义 商家图片
    var storeQualificationPhoto: String? = "",                     // 自定义 商家图片
    var inventory: String? = "",                     // 库存
    var whetherRefund: Int = 1,               // 0-不支持退款  1-支持退款
    val whetherTotalPurchaseRestrictions: String? = null,               // 是否商品数限制
    val totalPurchaseRestrictions: String? = null,
) : MultiItemEntity, Serializable {
    // 根据商品类型编码返回列表条目类型
    override fun getItemType(): Int {
        // Codes are compared as exact strings, in order. A null type or a null code fails every
        // check and returns 0. "GP001" returns 2 while "GP002" returns 1, so the two letter codes
        // map crosswise.
        if (type?.code == "GP001") {
            return 2
        }
        if (type?.code == "GP002") {
            return 1
        }
        // The numeric codes "3", "4" and "6" return the same number as the item type. Any other
        // code, such as "5" or "GP003", gets the default 0.
        if (type?.code == "3") {
            return 3
        }
        if (type?.code == "4") {
            return 4
        }
        if (type?.code == "6") {
            return 6
        }
        return 0
    }
}
