/*
 * Toggles the fragment's sortPopView after calling initSorByPopularClick: a hidden view is shown,
 * a shown one is dismissed, and a null one is skipped.
 */
package com.chaos.superapp.home.fragment.activity

internal class ActivityFragmentSortPopToggle(val fragment : ActivityFragment) : Function0<Unit> { 
       override fun invoke() {
            fragment.initSorByPopularClick()
            if (fragment.sortPopView != null) {
                if (!fragment.sortPopView!!.isShown) {
                    fragment.sortPopView?.show()
                } else {
                    fragment.sortPopView?.dismiss()
                }
            }
       }
}
