/*
 * Serializable wrapper around a nullable string-to-string map; data class equality compares the
 * map contents.
 */
package com.chaos.lib_common.bean

import java.io.Serializable

data class LocalLanguageString(
    val map: HashMap<String, String>?
) : Serializable
