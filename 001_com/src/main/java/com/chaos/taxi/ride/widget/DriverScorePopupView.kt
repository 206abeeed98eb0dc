/*
 * Shows the driver's avatar, star score and five-star comment count in a bottom sheet that closes
 * itself after a ten-second countdown. onCreate fills the views once. It then launches a coroutine
 * in the view tree's lifecycle scope that ticks currentTime down and relabels the cancel button,
 * and reaching zero dismisses the sheet. onDismiss cancels that job, so closing early through
 * either button stops the ticking.
 */
package com.chaos.taxi.ride.widget

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope

import chaos.glidehelper.GlideAdvancedHelper

import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.taxi.R
import com.chaos.taxi.common.utils.TaxiUtils
import com.chaos.taxi.ride.model.DriverUserInfoBean
import com.lxj.xpopup.core.BottomPopupView

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class DriverScorePopupView(context: Context, private val driverUserInfo: DriverUserInfoBean?) :
    BottomPopupView(context) {

    interface OnClickListener {
        fun onConfirm()
    }

    /**
     * Seconds left before the sheet dismisses itself; only the countdown coroutine changes this
     * value.
     */
    private var currentTime = 10
    private var countdownJob: Job? = null

    override fun getImplLayoutId(): Int {
        return R.layout.layout_driver_score_popup
    }

    override fun onCreate() {
        super.onCreate()
        val ivHead: ImageView = findViewById(R.id.ivHead)
        val tvNumber: TextView = findViewById(R.id.tvNumber)
        val tvScore: TextView = findViewById(R.id.tvScore)
        val btnCancel: TextView = findViewById(R.id.cancel_btn)

        // The title is 18sp when the app language equals the language_zh resource string, and 14sp
        // otherwise.
        findViewById<TextView>(R.id.tvTitle).textSize = if (GlobalVarUtils.lang == context.getString(com.chaos.lib_common.R.string.language_zh)) 18F else 14F

        val score = driverUserInfo?.starCommentScore ?: 0
        val fiveStarCommentCount = driverUserInfo?.fiveStarCommentCount ?: 0
        // 加载司机头像
        GlideAdvancedHelper
            .getInstance(context, ivHead)
            .setCircle(true)
            .setUrl(driverUserInfo?.userIconUrl)
            .loadImage()
        // taxi_rate_20 goes to TaxiUtils.getStyledSpannable with {number} mapped to the five-star
        // count, which is 0 when there is no driver info.
        tvNumber.text = TaxiUtils.getStyledSpannable(
            context,
            context.getString(R.string.taxi_rate_20),
            mapOf("{number}" to fiveStarCommentCount.toString())
        )
        tvScore.text = score.toString()

        findViewById<ImageView>(R.id.btnClose).setOnClickListener {
            dismiss()
        }
        btnCancel.setOnClickListener {
            dismiss()
        }
        // No countdown starts when the view has no lifecycle owner. Each tick waits a second
        // before it decrements, so the label reads "(9)" after the first second and "(0)" at
        // dismissal; until the first tick the button keeps the layout's text.
        ViewTreeLifecycleOwner.get(this)?.let {
            val text = context.getString(R.string.taxi_understand)
            countdownJob = it.lifecycleScope.launch {
                while (isActive && currentTime > 0) {
                    delay(1000)
                    currentTime--
                    btnCancel.text = text + "(${currentTime})"
                    if (currentTime == 0) {
                        dismiss()
                    }
                }
            }
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        countdownJob?.cancel()
    }
}
