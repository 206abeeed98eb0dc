/*
 * Data holder for one cancel reason: nullable text fields plus a checked flag defaulting to false,
 * made Serializable for Java serialization.
 */
package com.chaos.module_common_business.model

import java.io.Serializable

data class CancelReason(
    var cancellation: String?,
    var id: String?,
    var nameEn: String?,
    var nameKm: String?,
    var nameZh: String?,
    var operationCode: String?,
    var operator: String?,
    var operateplatform: String?,
    var checked: Boolean? = false
) : Serializable
