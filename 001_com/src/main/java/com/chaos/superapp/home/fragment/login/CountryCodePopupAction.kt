/*
 * Shows a bottom-sheet picker for a dialling code and, once a code is chosen, updates the prefix
 * label and its flag icon, the fragment's stored prefix, the phone field's maximum length and the
 * submit button. Callers pass Unit to invoke it, and every update happens inside the selection
 * listener, which writes straight into the fragment's fields and binding.
 */
package com.chaos.superapp.home.fragment.login

import android.text.InputFilter
import android.widget.TextView
import com.chaos.lib_common.utils.ValidateUtils
import com.chaos.superapp.R
import com.chaos.superapp.home.dialog.ZoomSelectBottomPopNewView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.interfaces.OnSelectListener

class CountryCodePopupAction(
    private val prefixView: TextView,
    private val fragment: LoginWithPswNewFragment
) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        XPopup.Builder(prefixView.context).popupAnimation(PopupAnimation.TranslateFromBottom)
            .dismissOnTouchOutside(true)
            .enableDrag(false)
            .asCustom(ZoomSelectBottomPopNewView(prefixView.context, OnSelectListener { position, text ->
                prefixView.text = text
                // Flag icon follows the chosen dialling code
                prefixView.setCompoundDrawablesWithIntrinsicBounds(
                    if (text == "") R.drawable.switch_lang_cambodia_icon
                    else {
                        (if (text.contains("855")) R.drawable.switch_lang_cambodia_icon
                        else R.drawable.switch_lang_china_icon)
                    }, 0, 0, 0
                )
                // Trims '+' from both ends, so a choice of "+855" is stored as "855". The length
                // filter and the validation below read this stored value, so it has to be set
                // first.
                fragment.prefix = text.trim('+')
                fragment.mBinding?.phone?.filters = arrayOf(
                    InputFilter.LengthFilter(
                        ValidateUtils.phoneMaxLenght(
                            fragment.prefix
                        )
                    )
                )
                // Checked again because a new prefix can make the same typed number valid or
                // invalid. The button is enabled only when prefix plus number passes and the
                // trimmed password is not empty.
                fragment.mBinding?.submit?.isEnabled =
                    ValidateUtils.phoneValidate(fragment.prefix + fragment.mBinding?.phone?.text) && fragment.mBinding?.pswInputEdt?.editText?.text.toString().trim().isNotEmpty()
            }))
            .show()
    }
}
