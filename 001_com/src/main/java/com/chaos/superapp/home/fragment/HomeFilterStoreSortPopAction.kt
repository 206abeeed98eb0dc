/*
 * Toggles the sort popup. The fragment sets it up first, then the popup is shown if hidden or
 * dismissed if visible.
 */
package com.chaos.superapp.home.fragment

internal class HomeFilterStoreSortPopAction(
    private val fragment: HomeFilterStoreFragment
) : (() -> Unit) {

    /**
     * 排序
     */
    override fun invoke() {
        fragment.initSorByPopularClick()
        // If setup left no popup, the tap does nothing.
        if (fragment.sortPopView != null) {
            if (!fragment.sortPopView?.isShown()!!) {
                fragment.sortPopView?.show()
            } else {
                fragment.sortPopView?.dismiss()
            }
        }
    }
}
