/*
 * Callback that writes the boolean it receives into the captured item's checked flag.
 */
package com.chaos.superapp.home.adapter

import com.chaos.lib_common.bean.CartProductBean
import kotlin.jvm.internal.Lambda

class CartCheckedSetter(private val item: CartProductBean) : Lambda<Unit>(1), (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        item.checked = p1
    }
}
