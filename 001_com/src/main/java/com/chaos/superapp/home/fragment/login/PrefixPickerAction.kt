/*
 * Opens a bottom-sheet picker for the phone country prefix and applies the chosen value to the
 * login fragment. The selected text is shown in the TextView with a flag icon. It is stored as the
 * fragment's prefix without plus signs. That prefix then sets the phone field's maximum length and
 * is used to re-validate the full number, which enables or disables the submit button.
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

internal class PrefixPickerAction(private val view: TextView, private val fragment: LoginWithSmsFragment) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        XPopup.Builder(view.context)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .dismissOnTouchOutside(true)
                .enableDrag(false)
                .asCustom(ZoomSelectBottomPopNewView(view.context, OnSelectListener { _, s ->
                    view.text = s
                    // Empty text, or any text containing 855 such as "+855", gets the Cambodia
                    // icon; anything else, such as "+86", gets the China icon.
                    view.setCompoundDrawablesWithIntrinsicBounds(if (s == "") {
                        R.drawable.switch_lang_cambodia_icon
                    } else {
                        if (s.contains("855")) {
                            R.drawable.switch_lang_cambodia_icon
                        } else {
                            R.drawable.switch_lang_china_icon
                        }
                    }, 0, 0, 0)
                    // trim drops plus signs at both ends, so "+855" becomes "855"; the length and
                    // validation calls below use this bare prefix.
                    fragment.prefix = s.trim('+'.toString().toCharArray()[0])
                    fragment.mBinding?.phone?.filters = arrayOf(InputFilter.LengthFilter(ValidateUtils.phoneMaxLenght(fragment.prefix)))
                    // Validation runs on the prefix plus the current digits, so a number typed
                    // before switching prefix is rechecked at once.
                    fragment.mBinding?.submit?.isEnabled = ValidateUtils.phoneValidate(fragment.prefix + fragment.mBinding?.phone?.text)
                    fragment.mBinding?.phone?.filters = arrayOf(InputFilter.LengthFilter(ValidateUtils.phoneMaxLenght(fragment.prefix)))
                    fragment.mBinding?.submit?.isEnabled = ValidateUtils.phoneValidate(fragment.prefix + fragment.mBinding?.phone?.text)
                })).show()
    }
}
