package com.chaos.superapp.home.fragment

import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding3.view.ViewScrollChangeEvent
import kotlin.jvm.internal.Ref

/**
 * startY is shared between events, so a newer scroll overwrites it and cancels older pending
 * reveals.
 */
internal class ScrollEventHandler(
    private val startY: Ref.IntRef,
    private val fragment: HomeDeliveryFragment,
    private val recyclerView: RecyclerView
) : (ViewScrollChangeEvent) -> Unit {
    /**
     * Handles RecyclerView scroll changes. Hides the introduce view at once; if the scroll position is unchanged after 300ms and again after a further 1000ms, shows it again.
     */
    override fun invoke(p1: ViewScrollChangeEvent) {
        // Each event records its own oldScrollY; later checks compare against it to tell whether
        // scrolling went on.
        startY.element = p1.oldScrollY
        fragment.showIntroduceView(false)

        recyclerView.postDelayed(Runnable {
            // Example: events at 100 then 140 leave 140 stored, so the callback from the first
            // event sees a mismatch and does nothing.
            if (startY.element == p1.oldScrollY) {
                // The second check needs about 1.3s of stillness in all before the view shows
                // again.
                recyclerView.postDelayed(Runnable {
                    if (startY.element == p1.oldScrollY) {
                        fragment.showIntroduceView(true)
                    }
                }, 1000L)
            }
        }, 300L)
    }
}
