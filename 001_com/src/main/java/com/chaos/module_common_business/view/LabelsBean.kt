/*
 * Holds an optional name and value pair, and both default to null.
 */
package com.chaos.module_common_business.view

data class LabelsBean(
    val name: String? = null,
    val value: String? = null,
)
