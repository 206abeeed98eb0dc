/*
 * Bridges HomeFilterStoreFragment's click-event callback to a plain lambda, which runs on every
 * onCallback.
 */
package com.chaos.superapp.home.fragment.activity

import com.chaos.superapp.home.fragment.HomeFilterStoreFragment

class ActivityFragmentScrollToTopCallback(private val method: () -> Unit) : HomeFilterStoreFragment.OnClickEventCallback {

    override fun onCallback() {
        method.invoke()
    }
}
