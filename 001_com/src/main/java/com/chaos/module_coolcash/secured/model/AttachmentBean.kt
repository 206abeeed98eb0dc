/*
 * Serializable holder for a nullable list of image strings, null by default.
 */
package com.chaos.module_coolcash.secured.model

import java.io.Serializable

data class AttachmentBean(
    val images: List<String>? = null
): Serializable
