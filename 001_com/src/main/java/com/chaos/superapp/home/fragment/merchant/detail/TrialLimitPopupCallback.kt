/*
 * Popup callback that does nothing at any lifecycle stage and answers true to every back press.
 */
package com.chaos.superapp.home.fragment.merchant.detail

import com.lxj.xpopup.interfaces.XPopupCallback

class TrialLimitPopupCallback internal constructor() : XPopupCallback {
    override fun onCreated() {
    }

    override fun beforeShow() {
    }

    override fun onShow() {
    }

    override fun onDismiss() {
    }

    override fun onBackPressed(): Boolean {
        return true
    }

}
