/*
 * Serializable pair of a mutable name and a mutable checked flag.
 */
package com.chaos.module_common_business.model

import java.io.Serializable

data class SortBean(var name: String, var checked: Boolean) : Serializable
