/*
 * Serializable holder for one function entry's business type, logo path and display name, each
 * optional.
 */
package com.chaos.module_coolcash.home.model

import java.io.Serializable

data class FunctionItemBean(val bizType: String? = null,
                            val logoPath: String? = null,
                            val businessName: String? = null) : Serializable
