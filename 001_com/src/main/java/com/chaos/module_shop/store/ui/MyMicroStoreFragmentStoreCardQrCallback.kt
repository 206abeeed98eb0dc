/*
 * Receives the generated QR code bitmap for a store share card. It sets the bitmap on the card's
 * qr_code view and loads the current user's head image into the logo view, with icon_share_default
 * as the placeholder and error image. It then stores a popup in owner.picShowPop that wraps the
 * card, slides in from the bottom and closes on back press or an outside touch. Errors from QR
 * generation are only logged.
 */
package com.chaos.module_shop.store.ui

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView

import chaos.glidehelper.GlideAdvancedHelper

import com.blankj.utilcode.util.LogUtils
import com.chaos.lib_common.utils.QRCodeUtils
import com.chaos.module_shop.R
import com.chaos.module_shop.common.view.ShareStorePicPopView
import com.chaos.rpc.utils.GlobalVarUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation

import kotlin.jvm.internal.Ref

class MyMicroStoreFragmentStoreCardQrCallback(
    private val viewToShare: Ref.ObjectRef<View>,
    private val owner:MyMicroStoreFragment) : QRCodeUtils.IQRCallBack{
    override fun onSuc(bmp: Bitmap?) {
        bmp?.let {
            viewToShare.element.findViewById<ImageView>(R.id.qr_code).setImageBitmap(it)
            // User info must be present when this runs, since it is read with !!. Unlike the
            // product card, there is no fallback image URL here.
            val logo =
                GlobalVarUtils.getUserInfo()!!.headURL
            GlideAdvancedHelper.getInstance(owner.context, viewToShare.element.findViewById<ImageView>(R.id.logo))
                .setUrl(logo)
                .setPlaceholder(R.mipmap.icon_share_default)
                .setError(R.mipmap.icon_share_default)
                .setCircle(false)
                .loadImage()
            owner.picShowPop = XPopup.Builder(owner.activity).popupAnimation(PopupAnimation.TranslateFromBottom)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .enableDrag(false)
                .asCustom(
                    ShareStorePicPopView(
                        owner.activity!!,
                        viewToShare.element
                    ) { _, _ ->

                    })
        }
    }

    override fun onFail(error: String?) {
        LogUtils.e("generate bmp failed: $error")
    }
}
