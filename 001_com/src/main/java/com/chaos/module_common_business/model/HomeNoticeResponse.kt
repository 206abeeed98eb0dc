package com.chaos.module_common_business.model

/**
 * 首页公告请求返回model
 */
data class HomeNoticeResponse(
    var id:String?,
    var content:String?,
    var priority:Int?,
    var launchFrom:String?,
    var launchTo:String?,
    var startTime:String?,// 开始时间
    var endTime:String?,// 结束时间
    var showHour: Boolean?,// 是否显示累计隐藏小时，true 显示，false 不显示
    var frequency:String?,// 弹框类型，1：每次进入首页弹；2：每天只弹一次
    var homeNoticeType:String?,
    var homeNoticeNo:String?

)
