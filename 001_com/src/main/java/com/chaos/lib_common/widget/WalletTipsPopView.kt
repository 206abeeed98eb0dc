package com.chaos.lib_common.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView

/**
 * The centred dialog that tells the user a wallet is needed (to see earnings, to pay, ...) and
 * offers to open one: the tip ([tips], or [DEFAULT_TIPS] when null) with "Cancel" and "Open"
 * buttons. "Open" closes the dialog and calls [click]; "Cancel" only closes it.
 */
class WalletTipsPopView(
    context: Context,
    private val tips: String?,
    private val click: OnClick?
) : CenterPopupView(context) {

    /**
     * What "Open" does. Pages override one of the two: [onClick] hands on to [okClick].
     */
    interface OnClick {
        fun okClick() {}

        fun onClick() {
            okClick()
        }
    }

    companion object {
        const val DEFAULT_TIPS = "Open your wallet first to use this service."
        const val TEXT_CANCEL = "Cancel"
        const val TEXT_OPEN = "Open"
    }

    /** The message shown. */
    val message: String get() = tips ?: DEFAULT_TIPS

    /** Set once the content is built (on the first show). */
    var cancelButton: TextView? = null
        private set
    var okButton: TextView? = null
        private set

    override fun initPopupContent() {
        val container = popupContentView as? ViewGroup ?: return
        val ctx = context
        fun dp(v: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, ctx.resources.displayMetrics).toInt()
        val content = LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(dp(20f), dp(24f), dp(20f), dp(16f))
            background = GradientDrawable().apply {
                setColor(Color.WHITE)
                cornerRadius = dp(10f).toFloat()
            }
        }
        content.addView(TextView(ctx).apply {
            text = message
            gravity = Gravity.CENTER
            setTextColor(Color.parseColor("#343B4D"))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        })
        val buttons = LinearLayout(ctx).apply {
            orientation = LinearLayout.HORIZONTAL
            setPadding(0, dp(20f), 0, 0)
        }
        val cancel = button(ctx, TEXT_CANCEL, Color.parseColor("#5D667F"), Color.parseColor("#F5F7FA"), dp(20f).toFloat())
        val ok = button(ctx, TEXT_OPEN, Color.WHITE, Color.parseColor("#FC2040"), dp(20f).toFloat())
        cancel.setOnClickListener { dismiss() }
        ok.setOnClickListener {
            dismiss()
            click?.onClick()
        }
        buttons.addView(cancel, LinearLayout.LayoutParams(0, dp(40f), 1f).apply { marginEnd = dp(6f) })
        buttons.addView(ok, LinearLayout.LayoutParams(0, dp(40f), 1f).apply { marginStart = dp(6f) })
        content.addView(buttons)
        container.addView(content, ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        ))
        cancelButton = cancel
        okButton = ok
    }

    private fun button(ctx: Context, label: String, textColor: Int, bg: Int, radius: Float) = TextView(ctx).apply {
        text = label
        gravity = Gravity.CENTER
        setTextColor(textColor)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        typeface = Typeface.DEFAULT_BOLD
        background = GradientDrawable().apply {
            setColor(bg)
            cornerRadius = radius
        }
    }
}
