/*
 * Carries a captured picture path, which defaults to an empty string.
 */
package com.chaos.module_coolcash.authentication.model

data class PictureCatchEvent(val path: String = "")
