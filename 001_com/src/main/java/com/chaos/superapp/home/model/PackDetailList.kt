/*
 * Serializable wrapper around a mutable ArrayList of ProductT, which starts empty by default.
 */
package com.chaos.superapp.home.model

import java.io.Serializable
import java.util.ArrayList

data class PackDetailList(
        var list: ArrayList<ProductT> = arrayListOf<ProductT>()
) : Serializable
