/*
 * Serializable request envelope with appId and bizContent plus charset, sign_type and sign fields.
 */
package com.chaos.rpc.bean

import java.io.Serializable

data class BasePlatformReqDTO(
    val appId: String,
    val bizContent: String,
    val charset: String,
    val sign_type: String,
    val sign: String
): Serializable
