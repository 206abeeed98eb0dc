/*
 * Serializable code-and-message pair; both default to empty, allowing no-argument construction.
 */
package com.chaos.superapp.home.model

import java.io.Serializable

data class LangBean(
    val code: String = "",
    val message: String = ""
) :Serializable
