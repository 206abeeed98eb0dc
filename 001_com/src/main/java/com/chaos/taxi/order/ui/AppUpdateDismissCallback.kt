/*
 * Handles the update popup's lifecycle for the order fragment, and acts only when the popup is
 * dismissed.
 */
package com.chaos.taxi.order.ui

import com.chaos.lib_common.widget.AppUpdatePopupView
import com.lxj.xpopup.interfaces.XPopupCallback

class AppUpdateDismissCallback(
    private val type: String,
    private val fragment: TaxiOrderFragment
) : XPopupCallback {

    override fun onDismiss() {
        // Dismissing a coerce-type popup pops the fragment; any other type leaves it open.
        if (type == AppUpdatePopupView.TYPE_COERCE) {
            fragment.pop()
        }
    }

    override fun beforeShow() { }

    override fun onBackPressed(): Boolean {
        return false
    }

    override fun onCreated() { }

    override fun onShow() { }
}
