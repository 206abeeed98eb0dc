/*
 * Handles the two actions of the search fragment's home/work address edit popup. Modify hands the
 * type and address back to the fragment's setting popup. Delete first asks for confirmation in a
 * custom XPopup; once it is confirmed, it shows loading and asks the view model to delete by the
 * current entry's id and type. The private class is reachable only through the factory function
 * below.
 */
package com.chaos.taxi.order.ui

import android.content.Context
import com.chaos.module_common_business.model.PointInfoBean
import com.chaos.taxi.order.widget.HomeBusinessAddressEditPopWindow
import com.chaos.taxi.ride.widget.DelAddressConfirmPopupView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation

private class HomeBusinessAddressEditListener(
    private val context: Context,
    private val fragment: TaxiAddressSearchFragment,
    private val current: PointInfoBean
) :
    HomeBusinessAddressEditPopWindow.OnClickListener {
    override fun onModifyClicked(type: Int, address: PointInfoBean?) {
        fragment.goHomeBusinessAddressSettingPop(type, address)
    }

    override fun onDeleteClicked(type: Int) {
        // With no animation and no drag, a tap outside dismisses the confirmation without
        // deleting.
        XPopup.Builder(context)
            .popupAnimation(PopupAnimation.NoAnimation)
            .dismissOnTouchOutside(true)
            .enableDrag(false)
            .asCustom(DelAddressConfirmPopupView(context, object : DelAddressConfirmPopupView.OnClickListener {
                override fun onConfirm() {
                    fragment.showLoadingView()
                    fragment.mViewModel.deleteTaxiHomeWorkAddress(
                        current.id ?: "",
                        type
                    )
                }
            })).show()
    }
}

/** The listener the home/work edit popup of the address search page reports to. */
internal fun homeBusinessEditListener(
    context: Context,
    fragment: TaxiAddressSearchFragment,
    current: PointInfoBean
): HomeBusinessAddressEditPopWindow.OnClickListener = HomeBusinessAddressEditListener(context, fragment, current)
