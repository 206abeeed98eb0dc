/*
 * Serializable holder of one non-null bind flag.
 */
package com.chaos.rpc.bean

import java.io.Serializable

data class BindingBean(
    val bind: Boolean,
) : Serializable
