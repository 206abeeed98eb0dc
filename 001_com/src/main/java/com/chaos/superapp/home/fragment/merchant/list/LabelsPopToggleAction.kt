/*
 * Has the fragment set up its labels pop view, then toggles it: shown if hidden, dismissed if
 * showing, untouched when the reference is null.
 */
package com.chaos.superapp.home.fragment.merchant.list

internal class LabelsPopToggleAction(private val fragment: MerchantListWithCategoryFragment) : () -> Unit {
    override fun invoke() {
        fragment.initLabelsPopView()
        if (fragment.activityPopView != null) {
            if (!fragment.activityPopView?.isShown!!) {
                fragment.activityPopView?.show()
            } else {
                fragment.activityPopView?.dismiss()
            }
        }
    }
}
