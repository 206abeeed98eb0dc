/*
 * Opens the home menu as a bottom popup when the menu icon is tapped, building it from the icon's
 * context and the fragment's activity.
 */
package com.chaos.superapp.home.fragment

import android.widget.ImageView
import com.chaos.superapp.home.dialog.HomeMenuBottomPopView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation

internal class MenuClickAction(
    private val imageView: ImageView,
    private val fragment: HomeDeliveryFragment
) : (Unit) -> Unit {
    /**
     * Menu click handler. Opens the home menu as a bottom popup.
     */
    override fun invoke(p1: Unit) {
        // Outside taps close the popup and dragging is off; requireActivity throws if the fragment
        // is detached.
        XPopup.Builder(imageView.context)
            .popupAnimation(PopupAnimation.TranslateFromBottom)
            .dismissOnTouchOutside(true)
            .enableDrag(false)
            .asCustom(HomeMenuBottomPopView(fragment.requireActivity(), fragment))
            .show()
    }
}
