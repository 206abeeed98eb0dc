package com.chaos.module_common_business.util

import com.chaos.module_common_business.model.UrlMappingBean
import com.google.gson.reflect.TypeToken

//业务线统计用的url映射列表解析类型
var StatisticsRouteBusinessLineTypeToken = object :  TypeToken<List<UrlMappingBean>>() { }.type
