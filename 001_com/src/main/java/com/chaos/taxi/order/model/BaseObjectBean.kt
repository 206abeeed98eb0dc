/*
 * Serializable holder for a code and a message, both nullable and defaulting to null.
 */
package com.chaos.taxi.order.model

import java.io.Serializable

class BaseObjectBean(
        val code: String? = null,
        val message: String? = null
) : Serializable
