/*
 * Holds one node of a CMS card; nodeName and nodePublishNo default to empty strings, not null.
 */
package com.chaos.module_common_business.cms.model

data class CMSNodeBean(
    val nodeNo: String?,
    var nodeContent: String?,
    val nodeLocation: String?,
    var nodeData: String?,
    var nodeName: String? = "",
    var nodePublishNo:String? = ""
)
