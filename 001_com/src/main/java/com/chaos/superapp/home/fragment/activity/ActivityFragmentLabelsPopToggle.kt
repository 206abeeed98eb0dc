/*
 * Toggles the fragment's activityPopView after calling initLabelsPopView: a hidden view is shown,
 * a shown one is dismissed, and a null one is left alone.
 */
package com.chaos.superapp.home.fragment.activity

internal class ActivityFragmentLabelsPopToggle(val fragment : ActivityFragment) : Function0<Unit> { 
       override fun invoke() {
            fragment.initLabelsPopView()
            if (fragment.activityPopView != null) {
                if (!fragment.activityPopView!!.isShown) {
                    fragment.activityPopView?.show()
                } else {
                    fragment.activityPopView?.dismiss()
                }
            }
       }
}
