/*
 * Wraps a non-null, mutable list of ReceiverBean entries as one Serializable value.
 */
package com.chaos.module_coolcash.international.model

import java.io.Serializable

data class ReceiverList(
    val list: MutableList<ReceiverBean>
) : Serializable
