/*
 * Shows the home menu as a bottom sheet each time this is invoked with Unit, using an XPopup that
 * slides up, closes on an outside tap and cannot be dragged.
 */
package com.chaos.superapp.home.fragment

import com.chaos.superapp.home.dialog.HomeMenuBottomPopView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import android.widget.ImageView

internal class HomeDeliveryMenuPopupAction(
    private val moreButton: ImageView,
    private val fragment: HomeDeliveryFragment
) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        XPopup.Builder(moreButton.context)
            .popupAnimation(PopupAnimation.TranslateFromBottom)
            .dismissOnTouchOutside(true)
            .enableDrag(false)
            .asCustom(HomeMenuBottomPopView(fragment.requireActivity(), fragment))
            .show()
    }
}
