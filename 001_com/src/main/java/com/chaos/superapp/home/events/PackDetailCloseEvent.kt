package com.chaos.superapp.home.events

import java.io.Serializable

/**
 * 组合商品详情关闭事件
 */
data class PackDetailCloseEvent(var name:String = "") :Serializable
