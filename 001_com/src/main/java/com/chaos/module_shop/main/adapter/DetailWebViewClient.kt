/*
 * Sizes a product detail WebView once its page has loaded and decides whether moreDetail is shown.
 * SELF store types always hide it. For other stores, a page taller than the app screen is clamped
 * to screen height and moreDetail is shown.
 */
package com.chaos.module_shop.main.adapter

import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView

import com.chaos.module_shop.main.model.GoodsDetailBean
import com.lxj.xpopup.util.XPopupUtils
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient

@NBSInstrumented
class DetailWebViewClient(
    private val item: GoodsDetailBean,

    private val adapter: GoodsDetailAdapter,

    private val webView: WebView,

    private val moreDetail: View?

) : NBSWebViewClient() {

    override fun onPageFinished(view: WebView, url: String?) {

        super.onPageFinished(view, url)
        // Deferred with post so the height check runs on the UI thread after this callback
        // returns. Example: a 2000 px screen and a 3500 px WebView give a height of 2000 and a
        // visible moreDetail.
        view.post(Runnable {
            if (item.storeType == "SELF") {
                moreDetail?.visibility = View.GONE

            } else {
                if (XPopupUtils.getAppScreenHeight(adapter.mContext) < webView.height) {
                    // 重新设置Webview的 LayoutParams
                    val layoutParams: ViewGroup.LayoutParams = webView.layoutParams
                    layoutParams.height = XPopupUtils.getAppScreenHeight(adapter.mContext)
                    webView.layoutParams = layoutParams

                    moreDetail?.visibility = View.VISIBLE

                } else {
                    moreDetail?.visibility = View.GONE
                }
            }

        })

    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // Returning true stops the WebView from loading any link tapped in the page.
        return true
    }
}
