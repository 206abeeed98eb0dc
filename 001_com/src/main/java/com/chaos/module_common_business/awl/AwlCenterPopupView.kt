/*
 * Builds a centred confirm dialog on the XPopup library. Callers set the title, content and button
 * texts through chainable setters before the popup is built. initPopupContent then reads those
 * fields once to fill the layout. Clicks are routed in onClick by comparing the clicked view with
 * each stored reference. With isHideCancel the cancel button is removed and the go button carries
 * the confirm text; otherwise the cancel/confirm row is shown and the go button hidden.
 */
package com.chaos.module_common_business.awl

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chaos.module_common_business.R
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener

/**
 * 居中弹窗
 */
class AwlCenterPopupView(context: Context) : CenterPopupView(context), View.OnClickListener {
    /**
     * Read at click time in onClick; when it is null, the click only dismisses or does nothing
     * else.
     */
    var cancelListener: OnCancelListener? = null
    var confirmListener: OnConfirmListener? = null
    var title: CharSequence? = null
    var content: CharSequence? = null
    var cancelText: CharSequence? = null
    var confirmText: CharSequence? = null
    /**
     * When true, tv_cancel is set to GONE and tv_go takes confirmText in place of the button pair.
     */
    var isHideCancel = false
    /**
     * These view references are filled in initPopupContent and stay null until then; onClick
     * matches clicks against them by identity.
     */
    var tv_title: TextView? = null
    var tv_content: TextView? = null
    var tv_cancel: TextView? = null
    var tv_confirm: TextView? = null
    var tv_go: TextView? = null
    var iv_close: ImageView? = null
    var cl_cancel_confirm: ConstraintLayout? = null

    override fun getImplLayoutId(): Int {
        return R.layout.awl_normal_confirm_popview
    }

    override fun initPopupContent() {
        super.initPopupContent()
        tv_title = findViewById(R.id.tv_title)
        tv_content = findViewById(R.id.tv_content)
        tv_cancel = findViewById(R.id.tv_cancel)
        tv_confirm = findViewById(R.id.tv_confirm)
        tv_go = findViewById(R.id.tv_go)
        iv_close = findViewById(R.id.iv_close)
        cl_cancel_confirm = findViewById(R.id.cl_cancel_confirm)
        tv_cancel?.setOnClickListener(this)
        tv_confirm?.setOnClickListener(this)
        tv_go?.setOnClickListener(this)
        iv_close?.setOnClickListener(this)
        // An empty title keeps its space (INVISIBLE), whereas empty content collapses (GONE).
        if (!TextUtils.isEmpty(title)) {
            tv_title?.text = title
        } else {
            tv_title?.visibility = INVISIBLE
        }
        if (!TextUtils.isEmpty(content)) {
            tv_content?.text = content
        } else {
            tv_content?.visibility = GONE
        }
        // Button texts are replaced only when given; otherwise the layout's own text stays.
        if (!TextUtils.isEmpty(cancelText)) {
            tv_cancel?.text = cancelText
        }
        if (!TextUtils.isEmpty(confirmText)) {
            tv_confirm?.text = confirmText
        }
        if (isHideCancel) {
            tv_cancel?.visibility = GONE
        }
        if (isHideCancel) {
            // The go button takes confirmText directly, without the emptiness check used for
            // tv_confirm.
            tv_go?.text = confirmText
        } else {
            cl_cancel_confirm?.visibility= View.VISIBLE
            tv_go?.visibility= View.GONE
        }

        // Dark styling is applied only when no custom item layout is bound and the popup info asks
        // for a dark theme.
        if (bindItemLayoutId == 0 && popupInfo.isDarkTheme) {
            applyDarkTheme()
        }
    }


    /**
     * Listeners are read only when a button is clicked, so unlike the texts they can still be set
     * after the popup is built.
     */
    fun setListener(
        confirmListener: OnConfirmListener?,
        cancelListener: OnCancelListener?
    ): AwlCenterPopupView {
        this.cancelListener = cancelListener
        this.confirmListener = confirmListener
        return this
    }

    /**
     * Title and content are read only in initPopupContent, so changes made after the popup is
     * built are not shown.
     */
    fun setTitleContent(title: CharSequence?, content: CharSequence?): AwlCenterPopupView {
        this.title = title
        this.content = content
        return this
    }

    fun setCancelText_2(cancelText: CharSequence?): AwlCenterPopupView {
        this.cancelText = cancelText
        return this
    }

    fun setConfirmText_2(confirmText: CharSequence?): AwlCenterPopupView {
        this.confirmText = confirmText
        return this
    }

    /**
     * Cancel always dismisses. Confirm and go both call the confirm listener, then dismiss only
     * when autoDismiss is set. The close icon calls no listener.
     */
    override fun onClick(v: View) {
        if (v === tv_cancel) {
            if (cancelListener != null) cancelListener!!.onCancel()
            dismiss()
        } else if (v === tv_confirm) {
            if (confirmListener != null) confirmListener!!.onConfirm()
            if (popupInfo.autoDismiss) dismiss()
        } else if (v === tv_go) {
            if (confirmListener != null) confirmListener!!.onConfirm()
            if (popupInfo.autoDismiss) dismiss()
        }else if (v === iv_close){
            if (popupInfo.autoDismiss) dismiss()
        }
    }
}
