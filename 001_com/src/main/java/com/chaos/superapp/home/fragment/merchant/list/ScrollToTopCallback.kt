/*
 * Adapts a no-argument lambda to HomeFilterStoreFragment's click callback, calling it each time.
 */
package com.chaos.superapp.home.fragment.merchant.list

import com.chaos.superapp.home.fragment.HomeFilterStoreFragment

class ScrollToTopCallback(private val method: () -> Unit) : HomeFilterStoreFragment.OnClickEventCallback {
    override fun onCallback() {
        method()
    }
}
