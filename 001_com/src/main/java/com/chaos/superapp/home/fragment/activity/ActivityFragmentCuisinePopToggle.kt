/*
 * Toggles the fragment's cuisinePopView after calling initBusiScopeView: a hidden view is shown, a
 * shown one is dismissed, and a null one is left alone.
 */
package com.chaos.superapp.home.fragment.activity

internal class ActivityFragmentCuisinePopToggle(val fragment : ActivityFragment) : Function0<Unit> { 
       override fun invoke() {
            fragment.initBusiScopeView()
            if (fragment.cuisinePopView != null) {
                if (!fragment.cuisinePopView!!.isShown) {
                    fragment.cuisinePopView?.show()
                } else {
                    fragment.cuisinePopView?.dismiss()
                }
            }
       }
}
