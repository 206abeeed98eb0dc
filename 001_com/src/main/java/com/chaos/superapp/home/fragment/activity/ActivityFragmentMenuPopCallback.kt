/*
 * Popup callback whose show and dismiss hooks both do nothing.
 */
package com.chaos.superapp.home.fragment.activity

import com.lxj.xpopup.interfaces.SimpleCallback

class ActivityFragmentMenuPopCallback: SimpleCallback() {
    override fun onDismiss() {
    }

    override fun onShow() {
    }
}
