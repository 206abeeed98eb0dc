/*
 * Shows a full-screen guide popup with a Lottie animation, its layout pushed down by the given
 * height. The popup closes when the animation is tapped or when a countdown ends.
 */
package com.chaos.module_shop.common.view

import android.content.Context
import android.os.CountDownTimer
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.lottie.LottieAnimationView
import com.chaos.module_shop.R
import com.jakewharton.rxbinding3.view.clicks
import com.lxj.xpopup.core.BasePopupView

class NoviceGuidancePopView(context: Context, val height: Int?) : BasePopupView(context) {
    var countTime: Int = 6
    override fun getPopupLayoutId(): Int {
        return R.layout.dialog_novice_guidance
    }

    override fun onCreate() {
        super.onCreate()
        val animView = findViewById<LottieAnimationView>(R.id.animation_view)
        val layout = findViewById<View>(R.id.layout)
        val params = layout.layoutParams as ConstraintLayout.LayoutParams
        // A null height leaves the top margin from the layout XML unchanged.
        height?.let {
            params.topMargin = it.toInt()
            layout.layoutParams = params
        }
        // Each click on the animation closes the popup through RxBinding's click stream.
        animView?.clicks()?.subscribe {
            dismiss()
        }
        // closes the guide automatically after six seconds
        object : CountDownTimer(6000, 1000) {
            override fun onFinish() {
                dismiss()
            }

            /**
             * Ticks do nothing; only onFinish acts.
             */
            override fun onTick(millisUntilFinished: Long) {}
        }.start()
    }
}
