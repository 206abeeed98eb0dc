/*
 * A generic callback that passes a selected item of type T back to the caller.
 */
package com.chaos.lib_common.widget

interface OnSelectItem<T> {
    fun select(item: T)
}
