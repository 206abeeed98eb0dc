/*
 * Mutable, serializable name and url pair, both non-null Strings.
 */
package com.chaos.superapp.home.model

import java.io.Serializable

data class EnvBean(
    var name: String,
    var url: String,
) : Serializable
