package com.chaos.module_supper.main.model

import java.io.Serializable

/**
 * Every locale field, including cb, is non-null String, so each must be present when constructed.
 */
data class Name(
    val `en-US`: String,
    val `km-KH`: String,
    val cb: String,
    val `zh-CN`: String
) : Serializable
