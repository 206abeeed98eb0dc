/*
 * Describes one browsing task and whether such a task exists.
 */
package com.chaos.module_common_business.model

/**
 * No field has a default, so every value must be passed, even if it is null.
 */
data class BrowseTaskBean(
    val taskNo:String? ,
    val browseType:String? ,
    val specifyUrl:String? ,
    val browseTime:Long?, // 单位s
    val hasBrowseTask: Boolean?
)
