/*
 * Opens a bottom popup for picking a phone prefix. On a pick, it shows the chosen text in the
 * given view, stores it on the fragment without the plus sign, and limits the phone field's length
 * to the maximum ValidateUtils gives for that prefix.
 */
package com.chaos.module_shop.more.ui

import android.content.Context
import android.text.InputFilter
import android.widget.TextView

import com.chaos.lib_common.utils.ValidateUtils
import com.chaos.module_shop.store.ui.view.ZoomSelectBottomPopView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.interfaces.OnSelectListener

internal class ApplyDistributionPrefixAction(private val view: TextView, private val fragment: ApplyDistributionFragment) : Function1<Unit, Unit> {
    override fun invoke(it: Unit) {
        XPopup.Builder(view.context)
                .popupAnimation(PopupAnimation.TranslateFromBottom) //弹出动画
                .dismissOnTouchOutside(true)
                .enableDrag(false)
                .asCustom(ZoomSelectBottomPopView(view.context, OnSelectListener { position, text ->
                    view.text = text
                    // trim strips '+' only from the ends, so "+855" is stored as "855", and this
                    // stored form is what the length lookup and the phone validation receive.
                    fragment.prefix = text.trim { it == '+' }
                    // Assigning filters replaces every input filter the phone field had, leaving
                    // only this length cap.
                    fragment.mBinding?.phone?.filters =
                            arrayOf<InputFilter>(InputFilter.LengthFilter(ValidateUtils.phoneMaxLenght(fragment.prefix)))
                    fragment.mBinding?.phone?.filters =
                            arrayOf<InputFilter>(InputFilter.LengthFilter(ValidateUtils.phoneMaxLenght(fragment.prefix)))
                }))
                .show()
    }

}
