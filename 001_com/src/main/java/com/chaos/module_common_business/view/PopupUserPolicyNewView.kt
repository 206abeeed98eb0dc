/*
 * Shows a centered consent popup for the user agreement and privacy policy, with both titles in
 * its content text made clickable and coloured. onCreate stores the popup in confirmPop, splits
 * the content string around the two title strings to find their offsets and applies spans there.
 * The nested span classes hold no reference to the popup, so they dismiss it through confirmPop
 * before routing to a web container page. Confirm records agreement and reports (1, "同意") to the
 * listener, while cancel only dismisses and reports (0, "取消").
 */
package com.chaos.module_common_business.view

import android.app.Application
import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.Constans
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.SdkUtil
import com.chaos.module_common_business.R
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.interfaces.OnSelectListener

class PopupUserPolicyNewView(var mContext: Context, var listener: OnSelectListener? =null) : CenterPopupView(mContext) {

    companion object {
        /**
         * Holds the popup being shown so the static link spans can dismiss it before
         * navigating. Each onCreate overwrites it, and onDismiss clears it.
         */
        var confirmPop: BasePopupView? = null
    }

    override fun getImplLayoutId(): Int = R.layout.normal_confirm_new_popview;

    /**
     * The identity check stops a popup dismissed later from clearing a newer popup's reference.
     */
    override fun onDismiss() {
        super.onDismiss()
        if (confirmPop === this) confirmPop = null
    }

    override fun onCreate() {
        super.onCreate()
        confirmPop = this
        val string = context.resources.getString(R.string.user_policy_content)
        val testServer = context.resources.getString(R.string.user_policy_service_title)
        // Both titles must occur in the content, the service title first; otherwise split yields a
        // single part and index 1 throws.
        val str = string.split(testServer)[1]
        val service = string.split(testServer)[0]
        val test = context.resources.getString(R.string.user_policy_zc_title)
        val privateFile = str.split(test)[0]
        val spa = str.split(test)[1]

        val builder = SpannableStringBuilder(string)
        // Offsets come from the split parts. With a 10-char lead, an 8-char service title, a
        // 5-char gap and a 6-char privacy title, the user link is 10–18, the privacy link 23–29
        // and the privacy colour 23–29.
        builder.setSpan(TextViewURLUserSpan(), service.length, service.length + testServer.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // This span covers only the privacy title, not the gap text between the two titles.
        builder.setSpan(TextViewURLSpan(), service.length + testServer.length + privateFile.length, service.length + testServer.length + privateFile.length + test.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(StyleSpan(Typeface.NORMAL), service.length + testServer.length + privateFile.length, service.length + testServer.length + privateFile.length + test.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        // These colour spans give the links their colour, since both clickable spans leave the
        // paint unchanged.
        builder.setSpan(ForegroundColorSpan(resources.getColor(R.color.color_F83E00)), service.length, service.length + testServer.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(ForegroundColorSpan(resources.getColor(R.color.color_F83E00)), service.length + testServer.length + privateFile.length, service.length + testServer.length + privateFile.length + test.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        findViewById<TextView>(R.id.tv_content).text = builder
        // Without LinkMovementMethod the TextView does not pass taps to the clickable spans.
        findViewById<TextView>(R.id.tv_content).movementMethod = LinkMovementMethod.getInstance()

        findViewById<TextView>(R.id.tv_title).setText(R.string.user_policy_title)
        findViewById<TextView>(R.id.tv_cancel).setText(R.string.Cancel)
        findViewById<TextView>(R.id.tv_confirm).setText(R.string.confirm)
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            // POPUP_USER is set on every confirm, but the privacy flag and third-party SDK setup
            // happen only the first time agreement is given, so repeated confirms do not
            // initialize them again.
            GlobalVarUtils.setPOPUP_USER("1")
            // 第三方SDK初始化
            if (!GlobalVarUtils.getAgreePrivacy()) {
                GlobalVarUtils.setAgreePrivacy(true)
                SdkUtil.initOtherSDKWithPrivacy(BaseApplication.getApplication() as Application)
            }

            dismiss()
            listener?.onSelect(1,"同意")
        }
        // Cancel leaves every consent flag as it was.
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
            listener?.onSelect(0,"取消")
        }
    }


    /**
     * The empty updateDrawState drops ClickableSpan's default underline and link colour, leaving
     * the ForegroundColorSpan colour.
     */
    class TextViewURLUserSpan : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {

        }

        override fun onClick(widget: View) {
            confirmPop?.dismiss()
            // Opens the legal-policies page under the H5 base URL, titled with the user agreement
            // string.
            ARouter.getInstance().build("/sp/web_container")
                    .withString("webUrl", Constans.h5BaseUrl() + "super/app/user/v1/legal-policies").withString("title", widget.context?.resources?.getString(R.string.login_new_user_user_agree))
                    .navigation()
        }
    }

    class TextViewURLSpan : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {

        }

        override fun onClick(widget: View) {
            confirmPop?.dismiss()
            var url = Constans.h5BaseUrl() + "super/app/user/v1/privacy-policy"
            // On the "Huawei" channel the privacy link opens the same legal-policies page as the
            // user link.
            if (SdkUtil.channelName(widget.context) == "Huawei") {
                url = Constans.h5BaseUrl() + "super/app/user/v1/legal-policies"
            }
            ARouter.getInstance().build("/sp/web_container")
                    .withString("webUrl", url).withString("title", widget.context?.resources?.getString(R.string.login_new_user_privacy_policy))
                    .navigation()

        }
    }
}
