package com.chaos.superapp.home.events

/**
 * 关闭确定单页面事件
 */
data class CloseSubmitPageEvent(var sus:String)
