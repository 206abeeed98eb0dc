/*
 * Shows a generated QR code bitmap in the given ImageView, or a toast with the error text on
 * failure.
 */
package com.chaos.module_groupon.order.ui

import android.graphics.Bitmap
import android.widget.ImageView
import com.chaos.lib_common.utils.QRCodeUtils
import com.chaos.lib_common.utils.ToastUtil

internal class QrCodeCallback(
    private val imageView: ImageView
): QRCodeUtils.IQRCallBack {
    override fun onSuc(bmp: Bitmap?) {

        imageView.setImageBitmap(bmp)


    }

    override fun onFail(errmsg: String?) {
        // The string template turns a null message into the text "null".
        ToastUtil.showToast("$errmsg")
    }
}
