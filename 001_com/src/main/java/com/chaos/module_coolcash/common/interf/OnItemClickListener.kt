/*
 * Callback for a tapped list item with its view, position and untyped item.
 */
package com.chaos.module_coolcash.common.interf

import android.view.View

interface OnItemClickListener {
    fun onItemClick(view: View?, position: Int, item: Any?)
}
