/*
 * Carries category, business-district, sort and location filters plus paging for a request,
 * starting at page "1" with 20 items per page.
 */
package com.chaos.module_groupon.home.model

import com.chaos.module_groupon.merchant.model.Location

data class SecondaryRecommendRequestModel (
    var parentCode:String? ="",//上级品类编码
    var classificationCode:String?="",//品类编码
    var commercialDistrictNo:String?="",//商圈编码
    var sortType:String? ="",//排序规则
    var location: Location?=null,//当前坐标
    var pageNum:String?="1",
    val pageSize: Int=20,
    )
