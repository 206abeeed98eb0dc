/*
 * Serializable wrapper around a mutable list of DeleteItemBean, empty by default.
 */
package com.chaos.superapp.home.model

import java.io.Serializable

data class DeleteItemBeanList(
    var deleteItems: ArrayList<DeleteItemBean> = arrayListOf()
) : Serializable
