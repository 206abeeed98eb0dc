/*
 * Pairs a level string with a nullable list of MemberBean entries.
 */
package com.chaos.module_common_business.model

data class MemberListBean(
    var opLevel: String? = "",
    var userLevelNameListRespDTOS: List<MemberBean>?
)
