/*
 * Serializable record linking a host name and business name to a regx value.
 */
package com.chaos.module_common_business.model

import java.io.Serializable

data class UrlMappingBean(
    var hostName: String = "",
    var bizName: String = "",
    var regx: String = ""
) : Serializable
