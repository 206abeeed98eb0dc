/*
 * On click, opens a bottom popup listing the view model's segment numbers, and hands the picked
 * entry's text to the fragment as its country code.
 */
package com.chaos.superapp.home.fragment.address

import android.widget.TextView
import com.chaos.superapp.home.dialog.ZoomSelectBottomPopNewView
import com.chaos.superapp.home.viewmodel.AddressSelectViewModel
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.interfaces.OnSelectListener

class AddNewAddressZoomSelectHandler(
    private val view: TextView,
    private val fragment: AddNewAddressFragment
) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        // The popup uses the clicked view's context, closes on outside touches and cannot be
        // dragged. mViewModel is cast to AddressSelectViewModel, which throws for any other type.
        // The list is a copy of the current event value, so later updates don't reach an open
        // popup.
        XPopup.Builder(view.context)
            .popupAnimation(PopupAnimation.TranslateFromBottom)
            .dismissOnTouchOutside(true)
            .enableDrag(false)
            .asCustom(
                ZoomSelectBottomPopNewView(
                    view.context,
                    OnSelectListener { position, text ->
                        fragment.setCountryCode(text)
                    },
                    (fragment.mViewModel as AddressSelectViewModel).segmentNumberEvent.value?.toMutableList()
                )
            )
            .show()
    }
}
