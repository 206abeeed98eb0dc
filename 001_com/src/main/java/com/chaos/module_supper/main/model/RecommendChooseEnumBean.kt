/*
 * Wraps a nullable string list that every caller must pass explicitly.
 */
package com.chaos.module_supper.main.model

data class RecommendChooseEnumBean(
    val recomendChooseEnums: List<String>?
)
