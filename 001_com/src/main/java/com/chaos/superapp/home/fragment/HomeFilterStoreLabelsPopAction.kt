/*
 * Toggles the labels filter popup. The fragment sets the view up first, then the popup is shown if
 * hidden or dismissed if visible.
 */
package com.chaos.superapp.home.fragment

internal class HomeFilterStoreLabelsPopAction(
    private val fragment: HomeFilterStoreFragment
) : (() -> Unit) {

    /**
     * 标签
     *
     */
    override fun invoke() {
        fragment.initLabelsPopView()
        // If setup left no popup, the tap does nothing.
        if (fragment.activityPopView != null) {
            if (!fragment.activityPopView?.isShown()!!) {
                fragment.activityPopView?.show()
            } else {
                fragment.activityPopView?.dismiss()
            }
        }
    }
}
