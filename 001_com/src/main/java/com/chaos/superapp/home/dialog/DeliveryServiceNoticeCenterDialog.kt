/*
 * Shows a centred notice popup filled with a transfer point's bullet-frame title and content, as a
 * step before choosing a delivery service. Pressing confirm closes this popup and opens
 * ChooseDServiceBottomPopView, passing the address and service list through unchanged. The
 * companion show builds the popup with XPopup on the top activity and turns off outside-touch,
 * back-press and drag dismissal, so confirm is the only way to close it.
 */
package com.chaos.superapp.home.dialog

import android.content.Context

import androidx.appcompat.widget.AppCompatTextView

import com.blankj.utilcode.util.ActivityUtils
import com.chaos.module_common_business.model.TransferPointBean
import com.chaos.superapp.R
import com.chaos.superapp.home.model.AddressBean
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView

/**
 * Holds the address and service list only so it can pass them to the next popup when confirm is
 * pressed.
 */
class DeliveryServiceNoticeCenterDialog(
    val mContext: Context,
    val bean: TransferPointBean,
    val address: AddressBean,
    var mService: ArrayList<Int>
) :
    CenterPopupView(mContext) {

    override fun getImplLayoutId(): Int {
        return R.layout.wm_delivery_service_notice
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<AppCompatTextView>(R.id.tv_service_update).text = bean.bulletFrameTitle
        findViewById<AppCompatTextView>(R.id.tv_content_1).text = bean.bulletFrameContent
        // The popup is dismissed before the next one is shown, so the two are never open together.
        findViewById<AppCompatTextView>(R.id.tv_confirm).setOnClickListener {
            dismiss()
            ChooseDServiceBottomPopView.show(
                mContext,
                address,
                false,
                mService
            )
        }

    }

    companion object {

        /**
         * @param bean                      取件地址
         */
        fun show(
            context: Context, bean: TransferPointBean,
            address: AddressBean,
            deliveryService: ArrayList<Int>
        ) {
            // The builder is attached to the current top activity, while the popup view itself is
            // created with the context that was passed in.
            XPopup.Builder(ActivityUtils.getTopActivity())
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .enableDrag(false)
                .asCustom(
                    DeliveryServiceNoticeCenterDialog(
                        context, bean,
                        address = address,
                        mService = deliveryService
                    )
                )
                .show()
        }

    }
}
