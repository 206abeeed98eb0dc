/*
 * Holds one app function entry: per-language name and guide maps, icon and sub-icon fields,
 * location, start and end times, identifier, guide version and type, all mutable.
 */
package com.chaos.module_common_business.model

/**
 * Every parameter has a default, so the class also has a no-argument constructor.
 */
data class FunctionBean(var appFuncName: MutableMap<String,String>? = null,
                        var appFuncGuide: MutableMap<String,String>? = null,
                        var icon: String?="",
                        var location: String?="",
                        var iconResId: Int? = 0,
                        var subIcon: Int? = 0,
                        var subIconState: Int? = 0,
                        var subIconText: String? = "",
                        var startTime:Long? = 0,
                        var endTime:Long? = 0,
                        var identifier:Int? = 0,
                        var funcGuideVersion:Int?=0,
                        var type:String?="")
