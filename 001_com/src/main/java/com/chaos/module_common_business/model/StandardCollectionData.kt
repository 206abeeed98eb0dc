package com.chaos.module_common_business.model

/**
 * Description:打点数据
 */
data class StandardCollectionData(
    /**事件分组名称**/
    var eventGroup: String,
    /**事件名称**/
    var event: String,
    /**操作人编号**/
    var operatorNo: String?,

    /**应用语言**/
    var language: String,

    /**经度**/
    var longitude: String,

    /**纬度**/
    val latitude: String,

    /** 操作时间戳**/
    val recordTime: String,

    val spm: Spm?,

    /**1级页面名称**/
    val businessName: String? = "",

    /**应用ID**/
    var appId: String,

    /**业务线编码**/
    var appNo: String,

    /**频道名称**/
    var channel: String,

    /**应用版本**/
    var appVersion: String,

    /**设备ID**/
    val deviceId: String,

    /**手机型号**/
    val deviceType: String,

    /**更多信息**/
    var ext: Map<String, Any>? = null,

    /** sessionId内容**/
    val sessionId: String? = "",

    /**登录名**/
    var loginName: String?,

    /**业务线编码**/
    var businessLine: String?=null,

    /**入口**/
    var entrance: Map<String, Any>? = null

)
