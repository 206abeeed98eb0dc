/*
 * One text per locale key; each defaults to an empty string when omitted.
 */
package com.chaos.module_common_business.model

import java.io.Serializable

data class BusinessScopesItem(
    val `en-US`: String = "",
    val `km-KH`: String = "",
    val `zh-CN`: String = ""
):Serializable {
}
