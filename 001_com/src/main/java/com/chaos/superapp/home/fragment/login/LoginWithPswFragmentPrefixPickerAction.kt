/*
 * Opens a bottom popup for choosing a phone prefix on the login form. The chosen text fills the
 * prefix view, then updates the fragment's prefix, the phone length limit and the submit button,
 * in that order.
 */
package com.chaos.superapp.home.fragment.login

import android.text.InputFilter
import android.widget.TextView
import com.chaos.lib_common.utils.ValidateUtils
import com.chaos.superapp.home.dialog.ZoomSelectBottomPopView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.interfaces.OnSelectListener

internal class LoginWithPswFragmentPrefixPickerAction(private val view: TextView,
                                                        private val fragment: LoginWithPswFragment) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        XPopup.Builder(view.context)
            .popupAnimation(PopupAnimation.TranslateFromBottom)
            .dismissOnTouchOutside(true)
            .enableDrag(false)
            .asCustom(ZoomSelectBottomPopView(view.context, OnSelectListener { _, text ->
                view.text = text
                // Plus signs are trimmed from both ends, so "+855" is stored as "855".
                fragment.prefix = text.trim('+')
                // The length limit is computed from the new prefix, so the prefix must be set
                // first.
                fragment.mBinding?.phone?.filters = arrayOf(InputFilter.LengthFilter(ValidateUtils.phoneMaxLenght(fragment.prefix)))
                // Submit is enabled only when prefix plus phone validates and the password is not
                // blank.
                fragment.mBinding?.submit?.isEnabled = ValidateUtils.phoneValidate(fragment.prefix + "${fragment.mBinding?.phone?.text}")&& fragment.mBinding?.pswInputEdt?.editText?.text.toString().trim().isNotEmpty()
            }))
            .show()
    }

}
