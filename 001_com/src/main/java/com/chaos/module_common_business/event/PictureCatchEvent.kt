/*
 * Holds one read-only path string, which may be left out when constructing.
 */
package com.chaos.module_common_business.event

data class PictureCatchEvent(val path: String = "")
