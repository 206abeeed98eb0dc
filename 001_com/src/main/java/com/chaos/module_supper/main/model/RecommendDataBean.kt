/*
 * Holds one recommended store's display data as nullable, mutable properties. Text fields default
 * to empty strings, while the name, district, category and product fields default to null. Java
 * serialization of a bean also serializes the product and StoreName values it holds.
 */
package com.chaos.module_supper.main.model

import java.io.Serializable

/**
 * 店铺信息
 */
data class RecommendDataBean(
    var classificationName: StoreName? = null,       //类型名字
    var commercialDistrictName: StoreName? = null,   //商业区名称
    var couponsProduct: Product? = null,             //特价产品
    var distance: String? = "",                      //距离
    var ordered: String? = "",                       //已点
    var product: Product? = null,                    //推荐商品
    var starTime: String? = "",                      //营业时间
    var storeEnvironmentPhoto: String? = "",         //店铺环境照
    var storeName: StoreName? = null,                //店名
    var storeNo: String? = "",                       //店号
    var menuCode: String? = "",                      //菜单编码
    var menuName: String? = "",                      //菜单名字
    var score: String? = "",                         //评分
    var perCapita: String? = ""                      //人均消费
) : Serializable {
    /**
     * Product must be Serializable because the outer bean holds two of them. Its fields have no
     * defaults, so each must be passed, though any may be null.
     */
    data class Product(
        var code: String?,         //商品编号
        var name: StoreName?,      //商品名字
        var price: String?         //商品价格
    ) : Serializable
}
