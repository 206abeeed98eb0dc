/*
 * Shows a product's detail HTML in a centered popup WebView, with a close icon that dismisses it.
 * onCreate sets up the WebView and picks the page. A non-empty introduction is used as given, or
 * rebuilt from its image URLs when it contains background-image. An empty introduction becomes a
 * single-image page built from firstPhoto. When loading finishes, the WebViewClient passes the
 * content height to initWebViewHeight, which resizes the dialog against mMaxHeight; onCreate sets
 * mMaxHeight before it starts the load.
 */
package com.chaos.module_shop.common.view

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.chaos.module_common_business.util.extension.getImageView
import com.chaos.module_common_business.util.extension.getLinearLayout
import com.chaos.module_shop.R
import chaos.glidehelper.DensityUtil
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils

import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * 商品详情
 */
class GoodsDetailPopView(
        context: Context,
        val introduction: String?,
        val firstPhoto: String?
) : CenterPopupView(context) {
    /**
     * Height cap in pixels. It stays -1 until onCreate sets it to 70% of the window height, so a
     * 2000-px window gives 1400.
     */
    var mMaxHeight: Int = -1

    override fun getImplLayoutId(): Int {
        return R.layout.layout_goods_detail
    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface", "AddJavascriptInterface")
    override fun onCreate() {
        val ivClose = getImageView(R.id.iv_close)

        mMaxHeight = (XPopupUtils.getWindowHeight(context) * 0.7F).toInt()

        ivClose?.setOnClickListener {
            dismiss()
        }

        val webView = findViewById<WebView>(R.id.web_view)

        val settings: WebSettings = webView.settings
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.domStorageEnabled = true
        settings.allowFileAccess = false

        val ua = settings.userAgentString

        settings.setSupportZoom(false)
        // 不使用缓存
        settings.cacheMode = WebSettings.LOAD_NO_CACHE

        settings.useWideViewPort = true
        settings.loadsImagesAutomatically = true

        settings.useWideViewPort = true

        settings.loadWithOverviewMode = true
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL

        settings.javaScriptEnabled = true

        webView.webViewClient = object : WebViewClient() {

            // Returning true consumes every navigation request, so tapping a link inside the
            // detail keeps the loaded page instead of opening the link.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                return true
            }

            override fun onPageFinished(view: WebView, url: String?) {
                super.onPageFinished(view, url)

                // Resizing waits for the finished load so the height it uses comes from the loaded
                // content.
                initWebViewHeight(view.contentHeight)
            }
        }

        // An empty or null introduction falls back to the first photo.
        val dataH5 = if (introduction.isNullOrEmpty()) {
            composeImageHtml(firstPhoto)
        } else {
            introduction?.let {
                // 处理不同的详情参数
                if (it.contains("background-image".toRegex())) {
                    composeNewHtml(it)
                } else {
                    introduction
                }
            }
        }

        // Should dataH5 be null here, an empty document is loaded instead.
        val h5Str = dataH5 ?: ""
        // The page is loaded as a string with no base URL, so the image addresses in it need their
        // own scheme. matchHtmlUrl adds https: where it is missing.
        webView.loadDataWithBaseURL(null, h5Str, "text/html", "utf-8", null)
    }

    /**
     * 初始化 WebView 动态高度
     */
    fun initWebViewHeight(height: Int) {
        val linearLayout = getLinearLayout(R.id.layout_dialog)
        val params = linearLayout.layoutParams

        // Content taller than the cap leaves the layout height as it was. Otherwise the height is
        // twice the content height plus 45dp in pixels; for example, contentHeight 300 under a cap
        // of 1400 gives 600 plus 45dp.
        if (height > mMaxHeight) {
            params.height = params.height
        } else {
            params.height = height * 2 + DensityUtil.dip2px(context, 45F)
        }
        linearLayout.layoutParams = params
    }

    /**
     * 处理 background-image 类的详情图，提取其中的图片重新组成 html
     */
    @SuppressLint("SetTextI18n")
    fun composeNewHtml(html: String): String {

        // One img tag is built per non-empty URL from matchHtmlUrl. With no matches the body is
        // empty.
        var images = ""
        matchHtmlUrl(html).forEach { url ->
            if (url?.isNotEmpty() == true) {
                // Each new image is appended, so the images keep their order in the source.
                images = "$images<img src=$url width= 100%;height:auto;/>"
            }
        }
        // The style stretches each image to full width, so the extracted pictures stack as a
        // single column.
        return "<!DOCTYPE HTML><html><head><style>img{ max-width:100%;width:100%;max-height:100%;height:100%;}</style></head>" +
                "<body>$images</body></html>"
    }

    /**
     * 处理详情为空
     */
    @SuppressLint("SetTextI18n")
    fun composeImageHtml(imageView: String?): String {
        // firstPhoto is the only value inserted into this page, inside a single-quoted src
        // attribute, so it passes through escapeAttribute first. A null photo gives the text null
        // as the address.
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge\"><meta name=\"description\" content=\"Free HTML5 Website Template by FreeHTML5.co\" /><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><style type=\\\"text/css\\\">*{margin:0; padding:0;}body {height: 100%;-webkit-text-size-adjust: none !important;color: #5D667F;}img{line-height: 0px;max-width: 100%; height: auto;width: 100%;display: block;}{display: block;margin-block-start: 1em;margin-block-end: 1em;margin-inline-start: 0px;margin-inline-end: 0px;line-height: 22px;}content-container{padding: 0px 0.4rem;overflow: hidden;background: #ffffff;font-size: 15px;letter-spacing: 3px;}\\n" +
                "</style></head><body><div class=\\\"content-container\\\" style=\\\"padding: 0px 0.4rem;overflow: hidden;background: #ffffff;\\\"><div style=\\\"line-height: 22px;width: 100%;font-size: 15px;letter-spacing: 3px;\\\"><img src='" + escapeAttribute(imageView) + "'></div></div></body>" +
                "<script>window.onload = function() {var contentContainer = document.getElementsByClassName(\\\"content-container\\\");if (contentContainer.length != 1){return;}var contentContainerWidth = window.getComputedStyle(contentContainer[0]).width;var widthLimit = contentContainerWidth * 1.7;var imgs = contentContainer[0].getElementsByTagName(\\\"img\\\");var len = imgs.length;for (var i = 0; i < len; i++) {if (imgs[i].naturalWidth >= widthLimit){continue;} else {imgs[i].setAttribute(\\\"style\\\", \\\"max-height:100%;height:auto;\\\");}}}</script></html>"
    }

    /**
     * Replaces the five HTML-special characters with entities so the value cannot close the quoted
     * attribute; for example, a'b becomes a&#39;b.
     */
    private fun escapeAttribute(value: String?): String {
        if (value == null) return "null"
        val sb = StringBuilder(value.length)
        for (c in value) {
            when (c) {
                '&' -> sb.append("&amp;")
                '<' -> sb.append("&lt;")
                '>' -> sb.append("&gt;")
                '"' -> sb.append("&quot;")
                '\'' -> sb.append("&#39;")
                else -> sb.append(c)
            }
        }
        return sb.toString()
    }

    /**
     * 提取 html 中的图片地址，缺少协议时补全 https
     */
    fun matchHtmlUrl(html: String): MutableList<String?> {
        val imageSrcList: MutableList<String?> = java.util.ArrayList()
        // Matches start at // and end with an image extension, so a scheme written before // is
        // never part of the match. For example, url(//img.example.com/a.png) yields
        // //img.example.com/a.png.
        val p: Pattern = Pattern.compile("(//[-A-Za-z0-9+&@#/%?=~_|!:,.;]+[-A-Za-z0-9+&@#/%=~_|](.gif|.png|.jpg|.jpeg|.bmp|.webp))")
        val m: Matcher = p.matcher(html)

        while (m.find()) {
            try {
                var group = m.group()
                if (group != null) {
                    if (!group.contains("http")) {
                        group = "https:$group"
                    }
                    imageSrcList.let { list ->
                        list.add(group)
                    }
                }
            } catch (e: Exception) {
                e.toString()
            }
        }
        // The list keeps the order in which matches appear in the html, and duplicates are kept.
        return imageSrcList
    }
}
