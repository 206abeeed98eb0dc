/*
 * Receives the result of saving an image from the WebView. On success it posts a save-confirmation
 * toast through the WebView's message queue; it does nothing on failure or when there is no
 * WebView.
 */
package com.chaos.module_supper.web

import android.webkit.WebView
import com.chaos.lib_common.utils.ImageUtil
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.module_common_business.R

class ShopWebActivityInitWebViewSave(private val webView: WebView?) : ImageUtil.ISaveFileResult {
    @Override
    override fun onSuccess(strFilePath: String?) {
        if (webView != null) {
            webView.post(Runnable { ToastUtil.showToast(R.string.save_pic_toast) })
        }
    }

    @Override
    override fun onFail(error: String?) {}
}
