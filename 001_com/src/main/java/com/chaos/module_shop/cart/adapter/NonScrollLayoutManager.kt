/*
 * A vertical, non-reversed LinearLayoutManager that never allows vertical scrolling, so the list
 * stays fixed.
 */
package com.chaos.module_shop.cart.adapter

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class NonScrollLayoutManager(context: Context) :
    LinearLayoutManager(context, VERTICAL, false) {
    /**
     * 禁用recycleview滑动
     */
    override fun canScrollVertically(): Boolean {
        return false
    }
}
