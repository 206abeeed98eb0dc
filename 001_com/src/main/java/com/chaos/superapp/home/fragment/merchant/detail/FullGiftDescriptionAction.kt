/*
 * Shows a bottom popup describing the full-gift promotion. It reads fullGiftBean.element only when
 * invoked, so whatever bean the shared Ref holds at that moment is displayed.
 */
package com.chaos.superapp.home.fragment.merchant.detail

import com.chaos.superapp.home.dialog.FullFillDescriptionBottomPopView
import com.chaos.superapp.home.model.FullGiftBean
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import kotlin.jvm.internal.Ref

internal class FullGiftDescriptionAction(private val fragment:CartSubmitFragment,
                                         private val fullGiftBean:Ref.ObjectRef<FullGiftBean>
):Function1<Unit,Unit>{
    override fun invoke(p1: Unit) {
        val fullFillPopView = FullFillDescriptionBottomPopView(fragment.mActivity, fullGiftBean.element)
        // The popup closes on an outside touch and cannot be dragged.
        XPopup.Builder(fragment.context).popupAnimation(PopupAnimation.TranslateFromBottom).dismissOnTouchOutside(true).enableDrag(false)
            .asCustom(fullFillPopView).show()
    }
}
