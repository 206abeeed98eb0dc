/*
 * Passes a WebView's browser-chrome events on to the hosting Activity. Title and progress updates
 * go to the two listeners given to the constructor, and full-screen custom view changes go to the
 * progress listener. When the page asks for a file, the ValueCallback is stored in one of two
 * fields. A GET_CONTENT chooser is then started through the Activity with one of WebViewFragment's
 * two request codes. The stored callback waits for whoever handles that result, which is why both
 * callback fields are public and have setters.
 */
package com.chaos.module_common_business.web.manager

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.chaos.module_common_business.web.ui.WebViewFragment

class ChromeClient(
    mContext: Activity,
    progressChangedListener: ProgressChangedListener,
    listener: ReceivedTitleListener
) : WebChromeClient() {
    /**
     * Both callbacks are lateinit, so reading either one before a chooser request or a setter has
     * assigned it throws UninitializedPropertyAccessException.
     */
    lateinit var mUploadMessageForAndroid5: ValueCallback<Array<Uri>>
    lateinit var mUploadMessage: ValueCallback<Uri>
    var mContext: Activity = mContext
    var progressChangedListener: ProgressChangedListener = progressChangedListener
    var listener: ReceivedTitleListener = listener

    fun setUploadMessageForAndroid5(mUpload: ValueCallback<Array<Uri>>) {
        this.mUploadMessageForAndroid5 = mUpload
    }

    fun setUploadMessage(mUpload: ValueCallback<Uri>) {
        this.mUploadMessage = mUpload
    }

    override fun onReceivedTitle(view: WebView, title: String) {
        super.onReceivedTitle(view, title)
        listener.onReceivedTitle(view, title)
    }

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        progressChangedListener.onProgressChanged(view, newProgress)
    }

    /**
     * acceptType is ignored, and the request is always narrowed to images by openFileChooserImpl.
     */
    fun openFileChooser(uploadMsg: ValueCallback<Uri>, acceptType: String?) {
        openFileChooserImpl(uploadMsg)
    }

    fun openFileChooser(uploadMsg: ValueCallback<Uri>) {
        openFileChooserImpl(uploadMsg)
    }

    override fun openFileChooser(uploadMsg: ValueCallback<Uri>, acceptType: String?, capture: String?) {
        openFileChooserImpl(uploadMsg)
    }

    /**
     * Returning true tells the WebView that this client owns filePathCallback and will invoke it.
     * The accept types and capture mode in fileChooserParams are not consulted.
     */
    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        onenFileChooseImpleForAndroid(filePathCallback)
        return true
    }

    /**
     * Replaces any stored single-Uri callback without invoking it, then opens a chooser over
     * openable image content. The result comes back to the Activity under
     * FILE_CHOOSER_RESULT_CODE.
     */
    private fun openFileChooserImpl(uploadMsg: ValueCallback<Uri>) {
        mUploadMessage = uploadMsg
        val i = Intent(Intent.ACTION_GET_CONTENT)
        i.addCategory(Intent.CATEGORY_OPENABLE)
        i.type = "image/*"
        mContext.startActivityForResult(
            Intent.createChooser(i, "File Chooser"),
            WebViewFragment.FILE_CHOOSER_RESULT_CODE
        )
    }

    /**
     * Same flow for the multi-Uri callback, but it accepts any MIME type and uses an explicit
     * ACTION_CHOOSER wrapper. The result comes back under FILE_CHOOSER_RESULT_CODE_FOR_ANDROID_5.
     */
    private fun onenFileChooseImpleForAndroid(filePathCallback: ValueCallback<Array<Uri>>) {
        mUploadMessageForAndroid5 = filePathCallback
        val contentSelectionIntent = Intent(Intent.ACTION_GET_CONTENT)
        contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE)
        contentSelectionIntent.type = "*/*"
        val chooserIntent = Intent(Intent.ACTION_CHOOSER)
        chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent)
        chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser")
        mContext.startActivityForResult(
            chooserIntent,
            WebViewFragment.FILE_CHOOSER_RESULT_CODE_FOR_ANDROID_5
        )
    }

    /**
     * Here super runs before the listener is told, whereas onHideCustomView notifies the listener
     * first and calls super afterwards.
     */
    override fun onShowCustomView(view: View, callback: CustomViewCallback) {
        super.onShowCustomView(view, callback)
        progressChangedListener.onShowCustomView(view, callback)
    }

    override fun onHideCustomView() {
        progressChangedListener.onHideCustomView()
        super.onHideCustomView()
    }

    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
        // Defers to the default, so console messages are not marked as handled here.
        return super.onConsoleMessage(consoleMessage)
    }

    /**
     * Declares the view and callback parameters nullable, while the overrides above always pass
     * non-null values.
     */
    interface ProgressChangedListener {
        fun onShowCustomView(view: View?, callback: CustomViewCallback?)
        fun onHideCustomView()
        fun onProgressChanged(
            view: WebView?,
            newProgress: Int
        )
    }

    interface ReceivedTitleListener {
        fun onReceivedTitle(
            view: WebView?,
            title: String?
        )
    }
}
