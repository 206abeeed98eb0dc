/*
 * Opens an XPopup bottom-sheet code picker. On selection it shows the chosen code on the view and
 * stores the code without '+' as the fragment's prefix. It then caps the phone field's length at
 * ValidateUtils' maximum for that prefix and enables submit only when the prefix plus the typed
 * phone validates.
 */
package com.chaos.superapp.home.fragment.login

import android.text.InputFilter
import android.widget.TextView
import com.chaos.lib_common.utils.ValidateUtils
import com.chaos.superapp.home.dialog.ZoomSelectBottomPopView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.interfaces.OnSelectListener

internal class ZoomSelectHandler(private val view: TextView, private val fragment: LoginFragment) :
    (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        XPopup.Builder(view.context)
            .popupAnimation(PopupAnimation.TranslateFromBottom)
            .dismissOnTouchOutside(true)
            .enableDrag(false)
            .asCustom(ZoomSelectBottomPopView(view.context, OnSelectListener { position, text ->
                view.text = text
                // trim('+') strips plus signs only at the ends, so "+855" becomes "855".
                fragment.prefix = text.trim('+')
                fragment.mBinding?.phone?.filters =
                    arrayOf<InputFilter>(
                        InputFilter.LengthFilter(
                            ValidateUtils.phoneMaxLenght(
                                fragment.prefix
                            )
                        )
                    )
                // This is re-checked because a new prefix can make an already typed number valid
                // or invalid. A null phone text is concatenated as "null".
                fragment.mBinding?.submit?.isEnabled =
                    ValidateUtils.phoneValidate(fragment.prefix + fragment.mBinding?.phone?.text)
                fragment.mBinding?.phone?.filters =
                    arrayOf<InputFilter>(
                        InputFilter.LengthFilter(
                            ValidateUtils.phoneMaxLenght(
                                fragment.prefix
                            )
                        )
                    )
                fragment.mBinding?.submit?.isEnabled =
                    ValidateUtils.phoneValidate(fragment.prefix + fragment.mBinding?.phone?.text)
            })).show()
    }

}
