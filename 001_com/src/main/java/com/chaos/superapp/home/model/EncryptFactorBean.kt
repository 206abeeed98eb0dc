/*
 * Immutable, serializable holder for one non-null encrypFactor string.
 */
package com.chaos.superapp.home.model

import java.io.Serializable

data class EncryptFactorBean(
    val encrypFactor: String
):Serializable
