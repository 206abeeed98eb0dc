/*
 * Shows a store announcement in a bottom sheet on each Unit event; the text is read from the
 * shared ref at call time, so later writes to it appear.
 */
package com.chaos.superapp.home.fragment.merchant.detail

import com.chaos.superapp.R
import com.chaos.superapp.home.dialog.ShowTextBottomPopView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import kotlin.jvm.internal.Ref

internal class AnnouncementPopupAction(
    private val fragment: MerchantDetailFragment,
    private val announcement: Ref.ObjectRef<String>
) : Function1<Unit, Unit> {
    override fun invoke(unit: Unit) {
        // Needs the fragment attached to a context; dragging is off and a tap outside closes the
        // sheet.
        XPopup.Builder(fragment.context)
            .popupAnimation(PopupAnimation.TranslateFromBottom)
            .dismissOnTouchOutside(true) //点击外部关闭弹窗
            .enableDrag(false)
            .asCustom(
                ShowTextBottomPopView(
                    fragment.context!!,
                    fragment.getString(R.string.store_notice), announcement.element
                )
            )
            .show()
    }
}
