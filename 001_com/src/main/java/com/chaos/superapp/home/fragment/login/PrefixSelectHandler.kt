/*
 * Shows a bottom sheet for picking a dialing prefix when invoked, then pushes the choice into the
 * fragment. The selected text is shown in the view and stored without its '+' in fragment.prefix.
 * That prefix then sets the phone field's length limit and whether submit is enabled.
 */
package com.chaos.superapp.home.fragment.login

import android.text.InputFilter
import android.widget.TextView
import com.chaos.lib_common.utils.ValidateUtils
import com.chaos.superapp.home.dialog.ZoomSelectBottomPopView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.interfaces.OnSelectListener

/**
 * 区号选择点击
 */
internal class PrefixSelectHandler(
    private val view: TextView,
    private val fragment: TestPhoneCallFragment
) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        XPopup.Builder(view.context)
            .popupAnimation(PopupAnimation.TranslateFromBottom)
            .dismissOnTouchOutside(true)
            .enableDrag(false)
            .asCustom(ZoomSelectBottomPopView(view.context, OnSelectListener { _, text ->
                view.text = text
                    // trim removes '+' from both ends only, so "+855" becomes "855"; the stored
                    // prefix has no sign.
                    fragment.prefix = text.trim('+')
                // The max length depends on the new prefix, and replacing the filter array drops
                // any earlier length limit.
                fragment.mBinding?.phone?.filters =
                        arrayOf<InputFilter>(InputFilter.LengthFilter(ValidateUtils.phoneMaxLenght(fragment.prefix)))
                // Submit is enabled only when the prefix joined with the typed number, e.g. "855"
                // plus the digits, passes phoneValidate.
                fragment.mBinding?.submit?.isEnabled =
                        ValidateUtils.phoneValidate("${fragment.prefix}${fragment.mBinding?.phone?.text}")
                fragment.mBinding?.phone?.filters =
                    arrayOf<InputFilter>(InputFilter.LengthFilter(ValidateUtils.phoneMaxLenght(fragment.prefix)))
                fragment.mBinding?.submit?.isEnabled =
                    ValidateUtils.phoneValidate("${fragment.prefix}${fragment.mBinding?.phone?.text}")
            })).show()
    }

}
