/*
 * Shows a centered confirmation popup whose confirm button stays disabled and grey while a
 * five-second countdown is appended to its label. When the countdown finishes, the title and
 * button turn bold, the button gets an accent color and becomes clickable. A click then calls the
 * listener's confirm and dismisses the popup. Each tick also notifies the listener, and dismissing
 * cancels the timer.
 */
package com.chaos.module_shop.common.view

import android.content.Context
import android.graphics.Typeface
import android.os.CountDownTimer
import android.widget.TextView
import chaos.glidehelper.DensityUtil
import com.chaos.lib_common.utils.AppUtils
import com.chaos.module_shop.R
import com.jakewharton.rxbinding3.view.clicks
import com.lxj.xpopup.core.CenterPopupView
import com.noober.background.drawable.DrawableCreator
import io.reactivex.Observable

/*
 *验证弹窗
 */
class OrderVerifyPopView(
    mContext: Context,
    val title: String,
    val confirmTxt: String?,
    val onDialogListener : OnDialogListener
) :
    CenterPopupView(mContext) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_verfiy_message
    }

    override fun onCreate() {
        super.onCreate()

        val tvTitle = findViewById<TextView>(R.id.tv_title)
        val tvOk = findViewById<TextView>(R.id.tv_ok)

        // Rounds only two corners and uses a light grey fill, giving the disabled look shown until
        // the countdown ends.
        val confirmState = DrawableCreator.Builder()
            .setCornersRadius(
                DensityUtil.dip2px(context, 10f)
                    .toFloat(), DensityUtil.dip2px(context, 10f).toFloat(),0f,0f)
            .setSolidColor(AppUtils.parseColor("#F5F6FA"))
            .build()
        tvOk?.background = confirmState
        tvOk?.isEnabled = false

        tvTitle.text = title

        if (!confirmTxt.isNullOrEmpty()) {
            tvOk.text = confirmTxt
        }
       tvOk?.apply {
            val observable: Observable<Unit> = clicks()
            observable.subscribe {
                onDialogListener?.onConfirm()
                dismiss() }
        }


        // Captures the layout's default label before any countdown text is written, so the label
        // can be restored without the seconds suffix.
        val okLabel = tvOk?.text
        countDownTimer = object : CountDownTimer(5000, 1000) {
            override fun onFinish() {
                tvTitle?.setTypeface(Typeface.DEFAULT_BOLD)
                tvOk?.setTypeface(Typeface.DEFAULT_BOLD)
                tvOk.setTextColor(context.resources.getColor(R.color.color_F83E00))
                tvOk?.isEnabled = true
                // When confirmTxt is null the layout's default label is kept.
                tvOk?.text = confirmTxt ?: okLabel

            }

            override fun onTick(millisUntilFinished: Long) {
                tvOk?.let {
                    // Shows the current count and then decrements it, so the first tick reads
                    // label(5s) and the next reads label(4s).
                    it.text = "${confirmTxt ?: okLabel}(${countTime--}s)"
                }
                onDialogListener?.onTimeDown()
            }
        }.start()

    }


    /**
     * Holds the seconds shown in the countdown label; it starts at five to match the 5000 ms
     * timer.
     */
    var countTime=5

    private var countDownTimer: CountDownTimer? = null

    override fun onDismiss() {
        super.onDismiss()
        countDownTimer?.cancel()
    }

    interface OnDialogListener {
        fun onConfirm()
        fun onTimeDown()
    }

}
