/*
 * Holds a source's name, code and id with a mutable selection flag, serializable as a whole.
 */
package com.chaos.module_coolcash.international.model

import java.io.Serializable

data class sourceFundInfoBean(
    val sourceName: String,
    val sourceCode: String,
    val id: String,
    var isSelect: Boolean,
):Serializable
