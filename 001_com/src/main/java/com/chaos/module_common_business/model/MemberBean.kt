/*
 * Holds one level entry as nullable strings, each defaulting to empty when omitted.
 */
package com.chaos.module_common_business.model

data class MemberBean(
    var opLevel: String? = "",
    var memberNameZh: String? = "",
    var memberNameEn: String? = "",
    var memberNameKm: String? = "",
    var memberLogo: String? = ""
)
