/*
 * Handles each RxBinding scroll-change event and shares the last seen scroll position with its
 * creator through the startY IntRef, so every event overwrites one shared value.
 */
package com.chaos.module_shop.help.ui

import com.jakewharton.rxbinding3.view.ViewScrollChangeEvent
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * Hides the help record entry while scrolling and shows it again once the scroll position has stayed unchanged.
 */
class HelpHomeFragmentScrollListener(
    private val startY: Ref.IntRef,
    private val fragment: HelpHomeFragment
) :
    Lambda<Unit>(1), (ViewScrollChangeEvent) -> Unit {
    override fun invoke(event: ViewScrollChangeEvent) {
        startY.element = event.oldScrollY
        fragment.showHelpRecordView(false)
        // The entry is shown again only if startY still equals this event's oldScrollY after 300
        // ms and again after a further 1000 ms; a newer event changes startY, so only the newest
        // event's chain can succeed.
        fragment.mBinding?.helpRecyclerViewGoodsList?.postDelayed({
            if (startY.element == event.oldScrollY) {
                fragment.mBinding?.helpRecyclerViewGoodsList?.postDelayed({
                    if (startY.element == event.oldScrollY) {
                        fragment.showHelpRecordView(true)
                    }
                }, 1000)
            }
        }, (300).toLong())
    }
}
