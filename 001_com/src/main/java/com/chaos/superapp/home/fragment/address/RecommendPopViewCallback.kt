/*
 * Focuses the given text field when the popup shows, and does nothing on dismiss.
 */
package com.chaos.superapp.home.fragment.address

import android.widget.EditText
import com.lxj.xpopup.interfaces.SimpleCallback

class RecommendPopViewCallback(private val atView: EditText) : SimpleCallback() {

    override fun onShow() {
        atView.requestFocus()
    }

    override fun onDismiss() {

    }


}
