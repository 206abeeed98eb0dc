/*
 * Describes one function-guide entry with its name, icon, sub-icon state, location, serial and
 * start and end times, kept Serializable.
 */
package com.chaos.superapp.home.model

import com.alibaba.android.arouter.facade.Postcard
import java.io.Serializable

/**
 * Only postcard is mutable; it defaults to null and can be set after construction.
 */
data class FunBean2(
    val appFuncGuide: AppFuncGuide,
    val appFuncName: AppFuncName,
    val endTime: EndTime,
    val funcGuideVersion: Int,
    val icon: String,
    val identifier: Int,
    val location: String,
    val serial: Int,
    val startTime: StartTime,
    val subIcon: Int,
    val subIconState: String,
    val subIconText: String,
    var postcard: Postcard? = null
) : Serializable
