/*
 * Hooks into an XPopup's lifecycle so that MainActivity runs checkActionPush once the popup is
 * dismissed. The other hooks do nothing.
 */
package com.chaos.module_supper.main.ui

import com.lxj.xpopup.interfaces.XPopupCallback

internal class ActionPushDismissCallback(private val activity: MainActivity) :
    XPopupCallback {
    override fun onDismiss() {
        activity.checkActionPush()
    }

    override fun onShow() {

    }

    override fun beforeShow() {

    }

    override fun onBackPressed(): Boolean {
        // Returning false leaves the back press unclaimed by this callback.
        return false
    }

    override fun onCreated() {

    }
}
