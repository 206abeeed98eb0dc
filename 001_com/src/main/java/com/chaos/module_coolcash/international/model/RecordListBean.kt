/*
 * Wraps a mutable list of RecordBean entries as one Serializable value; the list may be null.
 */
package com.chaos.module_coolcash.international.model

import java.io.Serializable

data class RecordListBean(
    val list: MutableList<RecordBean>? = null
) : Serializable
