/*
 * Each scroll event stores its old Y in the shared ref and hides the cart; two chained delayed
 * checks show it again only if no later event stored a different value.
 */
package com.chaos.module_shop.search

import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding3.view.ViewScrollChangeEvent
import kotlin.jvm.internal.Ref

/**
 * Hides the cart while the list scrolls and shows it again once scrolling has stopped.
 */
internal class ScrollCartListener(
    private val startY: Ref.IntRef,
    private val fragment: StoreDeatilFragment,
    private val view: RecyclerView
) : Function1<ViewScrollChangeEvent, Unit> {
    override fun invoke(it: ViewScrollChangeEvent) {
        startY.element = it.oldScrollY
        fragment.showCartView(false)
        // Example: an event at old Y 500 waits 300 ms, then 800 ms more; an event with another old
        // Y in that time cancels reshowing.
        view.postDelayed({
            if (startY.element == it.oldScrollY) {
                view.postDelayed({
                    if (startY.element == it.oldScrollY) {
                        fragment.showCartView(true)
                    }
                }, 800)
            }
        }, 300)
    }
}
