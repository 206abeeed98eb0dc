/*
 * Finishes a share card once its QR code bitmap is ready: the bitmap goes into the card's qr_code
 * view, the product's first thumbnail (or a fixed logo URL when there is none) is loaded into the
 * logo view, and the card is wrapped in a bottom-sliding popup handed to the fragment through
 * setPicShowPop. A null bitmap stops the whole step, and a failure is only logged.
 */
package com.chaos.module_shop.main.ui

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView

import chaos.glidehelper.GlideAdvancedHelper

import com.chaos.lib_common.utils.QRCodeUtils
import com.chaos.module_shop.R
import com.chaos.module_shop.common.view.SharePicShellPopView
import com.chaos.module_shop.main.model.GoodsDetailBean
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation

import kotlin.jvm.internal.Ref

import me.jessyan.autosize.utils.LogUtils

/**
 * The view is held in a Ref.ObjectRef, so the card filled here is whatever the reference holds
 * when the callback fires.
 */
class GoodsDetailFragmentShareCardQrCallback(private val viewToShare: Ref.ObjectRef<View>, private val detail: GoodsDetailBean?, private val fragment: GoodsDetailFragment) : QRCodeUtils.IQRCallBack {
    override fun onSuc(bmp: Bitmap?) {
        if (bmp == null) return
        viewToShare.element.findViewById<ImageView>(R.id.qr_code).setImageBitmap(bmp)
        var logoUrl = detail?.productImages?.getOrNull(0)?.thumbnail
        if (logoUrl.isNullOrEmpty()) logoUrl = "https://img.shop.example/assets/app-logo.png"

        GlideAdvancedHelper.getInstance(fragment.context, viewToShare.element.findViewById(R.id.logo))?.run {
            setCorner(10).setUrl(logoUrl)
                ?.setPlaceholder(R.mipmap.store_defalut)?.setError(R.mipmap.store_defalut)?.setCircle(false)?.loadImage()
        }

         fragment.setPicShowPop(XPopup.Builder(fragment.activity)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .enableDrag(false)
                .asCustom(SharePicShellPopView(fragment.activity!!, viewToShare.element) { position: Int, text: String? -> }))
    }

    override fun onFail(error: String) {
        LogUtils.e("generate bmp failed: $error")
    }

}
