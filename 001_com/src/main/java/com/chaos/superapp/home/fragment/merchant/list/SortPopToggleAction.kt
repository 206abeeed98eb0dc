/*
 * Has the fragment set up its sort pop view, then shows it if hidden or dismisses it if showing; a
 * null view is skipped.
 */
package com.chaos.superapp.home.fragment.merchant.list

internal class SortPopToggleAction(private val fragment: MerchantListWithCategoryFragment) : () -> Unit {
    override fun invoke() {
        fragment.initSorByPopularClick()
        if (fragment.sortPopView != null) {
            if (!fragment.sortPopView?.isShown!!) {
                fragment.sortPopView?.show()
            } else {
                fragment.sortPopView?.dismiss()
            }
        }
    }
}
