/*
 * Shows a centred dialog that joins the user-policy text with a permissions notice, links the
 * service and privacy titles to web pages, and reports the choice to an optional OnSelectListener.
 * onCreate stores the popup in confirmPop, picks the channel-specific permission text, builds
 * spans from lengths found by splitting on the two titles, and wires the buttons. Confirm records
 * the choice, marks privacy as agreed and starts the other SDKs when it is not yet agreed, then
 * dismisses and calls the listener.
 */
package com.chaos.module_common_business.view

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
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.SdkUtil
import com.chaos.module_common_business.R
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.interfaces.OnSelectListener
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class PopupUserPolicyWhitPopupPermissionsView(mContext: Context, var listener: OnSelectListener? = null) :
    CenterPopupView(mContext) {

    var mContext: Context = mContext

  companion object{
      var confirmPop: BasePopupView?=null
  }

    override fun getImplLayoutId(): Int {
        return R.layout.permissions_popview
    }

    override fun onDismiss() {
        super.onDismiss()
        // Clears confirmPop only if it still holds this instance, so an older popup's dismissal
        // leaves a newer one registered.
        if (confirmPop === this) confirmPop = null
    }

    override fun onCreate() {
        super.onCreate()
        confirmPop=this
        val tv_content = findViewById<TextView>(R.id.tv_content)
        var content = context.resources.getString(R.string.user_policy_content) + context.resources.getString(R.string.permissions_title)+"\n" + context.resources.getString(R.string.permissions_content)
        // The Huawei channel gets permissions_content_huawei in place of permissions_content. The
        // policy text and the permissions title before it stay the same.
        if (SdkUtil.channelName(context) == "Huawei") {
            content = context.resources.getString(R.string.user_policy_content) + context.resources.getString(R.string.permissions_title)+"\n" + context.resources.getString(R.string.permissions_content_huawei)
        }
        var s_xydh = ""
        var s_jc = ""
        val policy_xy_1shenhe = context.resources.getString(R.string.user_policy_service_title)
        val policy_privacy_title = context.resources.getString(R.string.user_policy_zc_title)
        // In the combined text, the service title must appear before the privacy title, or the [1]
        // lookups throw IndexOutOfBoundsException. Only the first occurrences count, so titles
        // repeated in the appended permission text do not shift the spans.
        var str = content.split(policy_xy_1shenhe.run { s_xydh = this; s_xydh })
        var text = str[0]
        var text_1shenhe = str[1].split(policy_privacy_title.run { s_jc = this; s_jc })[0]
        var text_xieyi = str[1].split(policy_privacy_title.run { s_jc = this; s_jc })[1]
        // The spans attached here are PopupUserPolicyNewView's classes, not the nested ones in
        // this file. With "Read A and B." and titles "A" and "B", the user link covers 5..6 and
        // the privacy link covers 11..12, "B" alone. The colour spans cover 5..6 and 11..12.
        val spannableStringBuilder = SpannableStringBuilder(content)
        /**设置部分文字*/
        spannableStringBuilder.setSpan(
            PopupUserPolicyNewView.TextViewURLUserSpan(),
            text.length,
            text.length + s_xydh.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableStringBuilder.setSpan(
            PopupUserPolicyNewView.TextViewURLSpan(),
            text.length + s_xydh.length + text_1shenhe.length,
            text.length + s_xydh.length + s_jc.length + text_1shenhe.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Applies Typeface.NORMAL to the privacy title only. INCLUSIVE_EXCLUSIVE means text
        // inserted at its start would also take the style.
        spannableStringBuilder.setSpan(
            StyleSpan(Typeface.NORMAL),
            text.length + s_xydh.length + text_1shenhe.length,
            text.length + s_xydh.length + text_1shenhe.length + s_jc.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.color_F83E00)),
            text.length,
            text.length + s_xydh.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.color_F83E00)),text.length + s_xydh.length + text_1shenhe.length,
            text.length + s_xydh.length + text_1shenhe.length + s_jc.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        findViewById<TextView>(R.id.tv_content).setText(spannableStringBuilder)
        // Taps on the text reach the ClickableSpans only through LinkMovementMethod.
        findViewById<TextView>(R.id.tv_content).movementMethod = LinkMovementMethod.getInstance()
        findViewById<TextView>(R.id.tv_title).setText(context.getString(R.string.user_policy_title)+"/"+context.getString(R.string.permissions_title_name))
        findViewById<TextView>(R.id.tv_cancel).setText(R.string.cancel)
        findViewById<TextView>(R.id.tv_confirm).setText(R.string.permissions_open)
        // The confirm label starts as permissions_open and switches to permissions_agree when
        // SdkUtil.shouldShowPolicyPopUpBtnAgree returns true. The click handler is the same either
        // way.
        if(SdkUtil.shouldShowPolicyPopUpBtnAgree(context)){
            findViewById<TextView>(R.id.tv_confirm).setText(R.string.permissions_agree)
        }
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            GlobalVarUtils.setPOPUP_USER("1")
           /*无法获取权限隐私协议同意后再初始化SDK*/
            if (!GlobalVarUtils.getAgreePrivacy()) {
                GlobalVarUtils.setAgreePrivacy(true)
                SdkUtil.initOtherSDKWithPrivacy(BaseApplication.application)
            }

            // The popup is dismissed before the listener hears 1 here or 0 on cancel. A null
            // listener simply skips the callback.
            dismiss()
            listener?.onSelect(1, "同意")
        }
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
            listener?.onSelect(0, "取消")
        }
    }

    @NBSInstrumented
    class TextViewURLSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            // Dismisses the popup held in PopupUserPolicyNewView.confirmPop, not this class's
            // field. It then opens the web view on the privacy-policy page under
            // Constans.h5BaseUrl(), titled with login_new_user_privacy_policy.
            PopupUserPolicyNewView.confirmPop?.dismiss()
            RouterUtil.navigateTo(
                ARouter.getInstance().build("/common/webView")
                    .withString("webUrl", Constans.h5BaseUrl() + "super/app/user/v1/privacy-policy")
                    .withString("title", widget.context?.resources?.getString(R.string.login_new_user_privacy_policy))
            )

        }

        /**
         * The empty override drops ClickableSpan's default underline and link colour.
         */
        override fun updateDrawState(ds: TextPaint) {
        }
    }

    @NBSInstrumented
    class TextViewURLUserSpan : ClickableSpan() {
        override fun onClick(widget: View) {
        // Works like TextViewURLSpan but opens the legal-policies page, titled with
        // login_new_user_user_agree.
        PopupUserPolicyNewView.confirmPop?.dismiss()
            RouterUtil.navigateTo(
                ARouter.getInstance().build("/common/webView")
                    .withString("webUrl", Constans.h5BaseUrl() + "super/app/user/v1/legal-policies")
                    .withString("title", widget.context?.resources?.getString(R.string.login_new_user_user_agree))
            )

        }

        override fun updateDrawState(ds: TextPaint) {
        }
    }
}
