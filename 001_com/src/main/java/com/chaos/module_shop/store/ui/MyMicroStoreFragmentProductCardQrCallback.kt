/*
 * Receives the generated QR code bitmap for a product share card and completes the card. It puts
 * the bitmap into the card's qr_code view and loads the product thumbnail into its logo view,
 * using a fixed fallback image URL when the thumbnail is null or empty. It then builds a popup
 * holding the card that slides in from the bottom, and stores it in owner.picShowPop. The popup is
 * built here but not shown. A failed QR generation only logs the error and leaves picShowPop
 * unchanged.
 */
package com.chaos.module_shop.store.ui

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView

import chaos.glidehelper.GlideAdvancedHelper

import com.blankj.utilcode.util.LogUtils
import com.chaos.lib_common.utils.QRCodeUtils
import com.chaos.module_shop.common.view.SharePicShellPopView
import com.chaos.module_shop.R
import com.chaos.module_shop.home.model.ShopProductBean
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation

import kotlin.jvm.internal.Ref

class MyMicroStoreFragmentProductCardQrCallback(
    private val viewToShare: Ref.ObjectRef<View>,
    private val detail: ShopProductBean?,
    private val owner:MyMicroStoreFragment
) : QRCodeUtils.IQRCallBack {

    override fun onSuc(bmp: Bitmap?) {
        // A null bitmap skips all of this, so the card and picShowPop stay as they were.
        bmp?.let {
            viewToShare.element.findViewById<ImageView>(R.id.qr_code).setImageBitmap(it)
            GlideAdvancedHelper.getInstance(owner.context, viewToShare.element.findViewById<ImageView>(R.id.logo))
                .setUrl(detail?.thumbnail.let { if (it.isNullOrEmpty()) "https://img.store.example/assets/app-logo.png" else it })
                .setPlaceholder(R.mipmap.store_defalut)
                .setError(R.mipmap.store_defalut)
                .setCircle(false)
                .loadImage()
            owner.picShowPop = XPopup.Builder(owner.activity).popupAnimation(PopupAnimation.TranslateFromBottom)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .enableDrag(false)
                .asCustom(
                    SharePicShellPopView(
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
