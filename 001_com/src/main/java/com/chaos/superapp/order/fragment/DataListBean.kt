package com.chaos.superapp.order.fragment

import java.io.Serializable

/**
 * A response body that carries one list under "list" (the home function entries).
 */
data class DataListBean<T>(
    var list: List<T>? = null
) : Serializable
