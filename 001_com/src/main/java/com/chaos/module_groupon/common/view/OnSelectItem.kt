/*
 * Callback that receives the item a user picked, typed by T.
 */
package com.chaos.module_groupon.common.view

public interface OnSelectItem<T> {
    fun select(item : T)
}
