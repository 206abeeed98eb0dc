/*
 * Shows a center popup for one of three ride-reassignment states, chosen by the key string:
 * waiting after a cancel, reassigned, or reassigned with an upgrade. Each branch sets the top
 * image's aspect ratio, its picture, the close icon, the text colors and the title and subtitle.
 * Each picture or text comes from the optional config when that value is non-empty and from a
 * bundled resource otherwise. Only the waiting state starts a looping Lottie animation, which is
 * kept in a field so that onDismiss can stop it.
 */
package com.chaos.taxi.order.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import chaos.glidehelper.GlideAdvancedHelper

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.chaos.taxi.R
import com.chaos.taxi.order.model.TaxiConfigResponse
import com.lxj.xpopup.core.CenterPopupView

@SuppressLint("ViewConstructor")
class TaxiReassignmentPopupView(
    context: Context,
    private val key: String,
    private val taxiConfigData: TaxiConfigResponse?
) : CenterPopupView(context) {

    /**
     * Kept as a field so onDismiss can reach the animation started in onCreate; it stays null
     * until onCreate runs.
     */
    private var ivLottie: LottieAnimationView? = null

    override fun getImplLayoutId() = R.layout.layout_taxi_reassignment_popup

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.btnSure).setOnClickListener { dismiss() }
        val btnClose = findViewById<ImageView>(R.id.btnClose)
        ivLottie = findViewById(R.id.ivLottie)
        btnClose.setOnClickListener { dismiss() }
        val ivTop = findViewById<ImageView>(R.id.ivTop)
        val title = findViewById<TextView>(R.id.title)
        val subtitle = findViewById<TextView>(R.id.subtitle)
        // Any key other than these three matches no branch, so the views keep their layout values
        // while both buttons still dismiss.
        when (key) {
            "reassign_cancel" -> {
                (ivTop.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    // ConstraintLayout reads the ratio as width:height. Assigning the params back
                    // makes the view pick up the change. If the params are not ConstraintLayout
                    // params, the safe cast yields null and the whole block is skipped.
                    this.dimensionRatio = "320:164"
                    ivTop.layoutParams = this
                }
                // True for a null config, a null field or an empty string; in each case the
                // bundled image is shown instead of loading a URL.
                if (taxiConfigData?.waitReassignPic.isNullOrEmpty()) {
                    ivTop.setImageResource(R.mipmap.ic_taxi_reassignment)
                } else {
                    GlideAdvancedHelper.getInstance(context, ivTop)
                        .setUrl(taxiConfigData?.waitReassignPic).loadImage()
                }
                // The waiting state uses this close icon, while the success and upgrade states use
                // the other variant.
                btnClose.setImageResource(R.mipmap.ic_taxi_close)
                // The waiting state shows a dark title and a highlighted subtitle; the two other
                // states swap these colors.
                title.setTextColor(ContextCompat.getColor(context, R.color.color_333333))
                subtitle.setTextColor(ContextCompat.getColor(context, R.color.color_FC2040))
                // Uses the same null-or-empty fallback as the image: a missing or blank config
                // title shows the string resource.
                title.text = if (taxiConfigData?.waitReassignTitle.isNullOrEmpty()) {
                    context.getString(R.string.taxi_reassignment1)
                } else {
                    taxiConfigData?.waitReassignTitle
                }
                subtitle.text = if (taxiConfigData?.waitReassignSubTitle.isNullOrEmpty()) {
                    context.getString(R.string.taxi_reassignment2)
                } else {
                    taxiConfigData?.waitReassignSubTitle
                }
                // Only this branch makes the animation visible and plays it. With an infinite
                // repeat count it keeps running until onDismiss cancels it.
                ivLottie?.visibility = View.VISIBLE
                ivLottie?.setAnimation("taxi_reassign_loading.json")
                ivLottie?.repeatCount = LottieDrawable.INFINITE
                ivLottie?.playAnimation()
            }
            "reassign_succeed" -> {
                (ivTop.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    this.dimensionRatio = "320:200"
                    ivTop.layoutParams = this
                }
                if (taxiConfigData?.reassignSuccessPic.isNullOrEmpty()) {
                    ivTop.setImageResource(R.mipmap.ic_taxi_reassignment_success)
                } else {
                    GlideAdvancedHelper.getInstance(context, ivTop)
                        .setUrl(taxiConfigData?.reassignSuccessPic).loadImage()
                }
                btnClose.setImageResource(R.mipmap.ic_taxi_close_whilt)
                title.setTextColor(ContextCompat.getColor(context, R.color.color_FC2040))
                subtitle.setTextColor(ContextCompat.getColor(context, R.color.color_333333))
                title.text = if (taxiConfigData?.reassignSuccessTitle.isNullOrEmpty()) {
                    context.getString(R.string.taxi_reassignment3)
                } else {
                    taxiConfigData?.reassignSuccessTitle
                }
                subtitle.text = if (taxiConfigData?.reassignSuccessSubTitle.isNullOrEmpty()) {
                    context.getString(R.string.taxi_reassignment4)
                } else {
                    taxiConfigData?.reassignSuccessSubTitle
                }
            }
            "reassign_upgrade" -> {
                (ivTop.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    this.dimensionRatio = "320:200"
                    ivTop.layoutParams = this
                }
                if (taxiConfigData?.reassignSuccessUpPic.isNullOrEmpty()) {
                    ivTop.setImageResource(R.mipmap.ic_taxi_reassignment_upgarde)
                } else {
                    GlideAdvancedHelper.getInstance(context, ivTop)
                        .setUrl(taxiConfigData?.reassignSuccessUpPic).loadImage()
                }
                btnClose.setImageResource(R.mipmap.ic_taxi_close_whilt)
                title.setTextColor(ContextCompat.getColor(context, R.color.color_FC2040))
                subtitle.setTextColor(ContextCompat.getColor(context, R.color.color_333333))
                title.text = if (taxiConfigData?.reassignSuccessUpTitle.isNullOrEmpty()) {
                    // The upgrade state reuses the success title resource but falls back to its
                    // own subtitle resource.
                    context.getString(R.string.taxi_reassignment3)
                } else {
                    taxiConfigData?.reassignSuccessUpTitle
                }
                subtitle.text = if (taxiConfigData?.reassignSuccessUpSubTitle.isNullOrEmpty()) {
                    context.getString(R.string.taxi_reassignment5)
                } else {
                    taxiConfigData?.reassignSuccessUpSubTitle
                }
            }
        }
    }

    /**
     * Cancels the looping animation when the popup closes. The isAnimating check means nothing is
     * done in the success and upgrade states, where the animation was never started.
     */
    override fun onDismiss() {
        super.onDismiss()
        ivLottie?.run {
            if (isAnimating) {
                cancelAnimation()
            }
        }
    }

}
