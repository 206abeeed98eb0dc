/*
 * Serializable code and message pair, both defaulting to empty strings.
 */
package com.chaos.module_supper.main.model

import java.io.Serializable

data class LangBean(val code: String = "", val message: String = "") : Serializable
