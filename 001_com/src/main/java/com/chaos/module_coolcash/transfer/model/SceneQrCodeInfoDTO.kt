/*
 * Groups tenant, merchant, store and operator details with a scene type, all as nullable strings.
 */
package com.chaos.module_coolcash.transfer.model

import java.io.Serializable

/**
 * Every field defaults to null, so callers may leave any of them out; Serializable for Java object
 * serialization.
 */
data class SceneQrCodeInfoDTO(
    val tenantId: String? = null,
    val logoUrl: String? = null,
    val merName: String? = null,
    val storeNo: String? = null,
    val storeName: String? = null,
    val operaName: String? = null,
    val operaLoginName: String? = null,
    val sceneType: String? = null
) : Serializable
