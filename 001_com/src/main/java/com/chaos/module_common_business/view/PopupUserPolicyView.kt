/*
 * Shows a centred confirmation dialog whose body is the user-policy string, with both titles
 * coloured and a link span that opens the legal-policies web page. onCreate stores the popup in
 * the companion confirmPop, builds the spans from lengths found by splitting the body on the two
 * titles, and wires the buttons. The span's onClick dismisses the popup through confirmPop before
 * navigating, and onDismiss clears the field.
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
import com.chaos.lib_common.Constans
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_common_business.R
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class PopupUserPolicyView(mContext: Context) : CenterPopupView(mContext) {
    var mContext: Context = mContext

    /**
     * Holds the last popup created, so the nested link span, which has no reference to its popup,
     * can dismiss it before navigating; onDismiss clears it.
     */
    companion object {
        var confirmPop: BasePopupView? = null
    }

    override fun getImplLayoutId(): Int {
        return R.layout.normal_confirm_popview
    }

    override fun onDismiss() {
        super.onDismiss()
        // Clears the shared reference only while it still points at this instance, so dismissing
        // an older popup never drops a newer one.
        if (confirmPop === this) confirmPop = null
    }

    override fun onCreate() {
        super.onCreate()
        // Must be set before the user can tap the link, because TextViewURLSpan reaches the popup
        // only through this field.
        confirmPop = this
        val tv_content = findViewById<TextView>(R.id.tv_content)
        val content = context.resources.getString(R.string.user_policy_content)
        var s_xydh = ""
        var s_jc = ""
        val user_policy_service_title = context.resources.getString(R.string.user_policy_service_title)
        val policy_privacy_title = context.resources.getString(R.string.user_policy_zc_title)
        // The body must contain the service title followed later by the privacy title. If either
        // is missing, str[1] or the [1] below throws IndexOutOfBoundsException. Only the first
        // occurrence of each title is used.
        var str = content.split(user_policy_service_title.run { s_xydh = this; s_xydh })

        var text = str[0]
        var text_1shenhe = str[1].split(policy_privacy_title.run { s_jc = this; s_jc })[0]
        var text_xieyi = str[1].split(policy_privacy_title.run { s_jc = this; s_jc })[1]
        val spannableStringBuilder = SpannableStringBuilder(content)
        val clickableSpan = TextViewURLSpan()
        // With "Read A and B." and titles "A" and "B", text is "Read " and text_1shenhe is " and
        // ". This single click span then covers 5..12, both titles and the words between them.
        spannableStringBuilder.setSpan(
            clickableSpan,
            text.length,
            text.length + s_xydh.length + text_1shenhe.length + s_jc.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableStringBuilder.setSpan(
            StyleSpan(Typeface.NORMAL),
            text.length + s_xydh.length + text_1shenhe.length,
            text.length + s_xydh.length + text_1shenhe.length + s_jc.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // Colours only the titles, 5..6 and 11..12 in that example, because the link span draws no
        // colour of its own.
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.color_F83E00)),
            text.length,text.length + s_xydh.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.color_F83E00)),
            text.length + s_xydh.length + text_1shenhe.length,
            text.length + s_xydh.length + text_1shenhe.length + s_jc.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        findViewById<TextView>(R.id.tv_content).setText(spannableStringBuilder)
        // Taps reach the ClickableSpan only through LinkMovementMethod.
        findViewById<TextView>(R.id.tv_content).movementMethod = LinkMovementMethod.getInstance()

        findViewById<TextView>(R.id.tv_title).setText(R.string.user_policy_title)
        findViewById<TextView>(R.id.tv_cancel).setText(R.string.Cancel)
        findViewById<TextView>(R.id.tv_confirm).setText(R.string.confirm)
        // Only confirm records "1" through GlobalVarUtils.setPOPUP_USER; cancel dismisses without
        // storing anything.
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            GlobalVarUtils.setPOPUP_USER("1")
            dismiss()
        }
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }
    }

    @NBSInstrumented
    class TextViewURLSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            // If no popup is registered, the dismiss is skipped and the navigation still happens.
            confirmPop?.dismiss()
            RouterUtil.navigateTo(
                ARouter.getInstance().build("/common/webView")
                    .withString("webUrl", Constans.h5BaseUrl() + "super/app/user/v1/legal-policies")
                    .withString("title", widget.context?.resources?.getString(R.string.user_policy_title))
            )
        }

        /**
         * The empty body replaces ClickableSpan's default underline and link colour, so the
         * ForegroundColorSpan colour shows instead.
         */
        override fun updateDrawState(ds: TextPaint) {}
    }
}
