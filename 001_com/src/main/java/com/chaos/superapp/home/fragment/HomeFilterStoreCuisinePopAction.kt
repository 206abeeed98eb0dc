/*
 * Toggles the cuisine filter popup. The fragment sets the view up first, then the popup is shown
 * if hidden or dismissed if visible.
 */
package com.chaos.superapp.home.fragment

internal class HomeFilterStoreCuisinePopAction(
    private val fragment: HomeFilterStoreFragment
) : (() -> Unit) {

    /**
     * 分类
     */
    override fun invoke() {
        fragment.initBusiScopeView();
        // If setup left no popup, the tap does nothing.
        if (fragment.cuisinePopView != null) {
            if (!fragment.cuisinePopView?.isShown()!!) {
                fragment.cuisinePopView?.show()
            } else {
                fragment.cuisinePopView?.dismiss()
            }
        }
    }
}
