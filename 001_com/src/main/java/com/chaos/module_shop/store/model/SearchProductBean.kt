package com.chaos.module_shop.store.model

import com.chaos.module_common_business.model.Price
import java.io.Serializable

/**
 * 搜索结果页返回参数实体类
 * @param productId  商品id
 * @param productName  商品标题
 * @param productType  商品类型
 * @param price   售价
 * @param bulkPrice  批发价
 * @param marketPrice  市场价
 * @param profit 我的收益
 * @param sale  是否能售卖
 * @param promotion 是否促销
 * @param thumbnail 商品主图
 * @param sales 销量
 * @param salesLabel 标签
 * @param freightSetting  是包邮还是计算运费
 * @param categoryId 分类id
 * @param logo 店铺头像
 * @param storeId 店铺id
 * @param storeName  店铺名
 * @param storeTypeName 店铺类型
 * @param storeType 店铺类型
 * @param storeNo 店铺编号
 * @param productNum 商品Num
 */
data class SearchProductBean(
    val productId: String,
    val sn: String,
    val productName: String,
    val productType: String,
    var price: Price,
    val bulkPrice: Price,
    val marketPrice: Price,
    var profit: Price,
    var sale: Boolean,
    val promotion: Boolean,
    val thumbnail: String,
    val sales: String,
    val salesLabel: String?,
    val freightSetting: String,
    val categoryId: String,
    val logo: String,
    val storeId: String,
    val storeName: String,
    val storeTypeName: String,
    val storeType: Int,
    val storeNo: String,
    val productNum: String,
    var isSelect: Boolean = false,
    var isShowSelect: Boolean = false,
    val stagePrice: String? = "",//专购价标识
    var enabledHotSale: String? = ""//促销
) : Serializable
