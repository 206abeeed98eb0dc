/*
 * Event payload describing a city selection, with its province and district codes.
 */
package com.chaos.module_common_business.event

import com.chaos.module_common_business.model.Message
import com.chaos.module_common_business.model.SearchCityBean

/**
 * Only the last two fields may be left out when constructing it.
 */
data class CityCodeSelectEvent(

    var provinceCode:String,//当前选中省编码
    var districtCode:String,//当前选中的市编码
    var selecttedCity : SearchCityBean,//当前选中城市
    var messageProvince : Message? = null,//原始省是否包含包含当前设备
    var provinceCodeBack : String? = ""//点击搜索时省的数据
)
