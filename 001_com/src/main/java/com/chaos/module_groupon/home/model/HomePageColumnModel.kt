/*
 * Carries the query for fetching one home page column's list one page at a time, starting at page
 * "1" with 20 records.
 */
package com.chaos.module_groupon.home.model

import com.chaos.module_groupon.merchant.model.Location
import java.io.Serializable

/**
 * Java serialization of this also requires any non-null location to be Serializable.
 */
data class HomePageColumnModel(
    var columnCode: String? = "", // 栏目code
    var columnType: String? = "", // 推荐位类型
    var classificationCode: String? = "", // 品类code
    var commercialDistrictNo: String? = "", // 商盟编号
    var sortType: String? = "", // 排序类型
    var location: Location? = null, // 位置
    var pageNum: String? = "1", // 页码
    val pageSize: Int = 20 // 每页记录数
) : Serializable
