package com.chaos.lib_common.bean

import java.io.Serializable

/**
 * A paged reply body: the rows of one page under "list" and the row count of all pages under
 * "total".
 */
data class DataListBean<T>(
    var list: MutableList<T>? = null,
    var total: String? = null
) : Serializable
