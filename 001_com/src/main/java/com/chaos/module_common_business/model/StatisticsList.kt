package com.chaos.module_common_business.model

/**
 * Description:操作行为list接口参数
 */
data class StatisticsList(
    var list: List<StandardCollectionData>?
)
