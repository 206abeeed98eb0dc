/*
 * Receives the QR code generation result and shows the bitmap in the given image view, or a toast
 * on failure.
 */
package com.chaos.module_groupon.order.ui

import android.graphics.Bitmap
import android.widget.ImageView
import com.chaos.lib_common.utils.QRCodeUtils
import com.chaos.lib_common.utils.ToastUtil

class UpdateCodeInfoCallback(
    private val codeImageView: ImageView
) : QRCodeUtils.IQRCallBack {

    override fun onSuc(bmp: Bitmap?) {
        codeImageView.setImageBitmap(bmp)
    }

    override fun onFail(error: String?) {
        // A null error becomes the text "null" through toString.
        ToastUtil.showToast(error.toString())
    }
}
