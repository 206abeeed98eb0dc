/*
 * Holds home banner, recommendation and function-entry data plus the clause flag and chosen
 * logistics company, each delegated to Preference under a fixed key with default.
 */
package com.chaos.module_shop.util

import com.chaos.lib_common.utils.Preference

/**
 * Description:
 * 缓存相关
 */
object BusinessGlobal {

    var shopTopBanners by Preference("ShopTopBanners", "")//首页Banner图
    var shopRecBanners by Preference("ShopRecBanners", "")//推荐位数据
    var shopFunctions by Preference("ShopFunctions", "")//首页功能入口
    var clauseSelected by Preference("Clause_Selected", false)//是否已同意条款
    var logisticsCompanySelected by Preference("Logistics_Company_Selected", "")//物流公司

}
