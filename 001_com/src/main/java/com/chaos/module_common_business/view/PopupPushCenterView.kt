/*
 * Shows a centered promotional popup whose animated cover image and tap target are picked from a
 * PopPushBean by the current app language. onCreate resolves imageUrl and actionUrl first and then
 * sizes the cover and loads the image, so both fields are set before the click listener and the
 * image load use them. While the popup is attached, the show-lottery flag in GlobalVarUtils is
 * "1": initPopupContent sets it and onDetachedFromWindow resets it to "0".
 */
package com.chaos.module_common_business.view

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import chaos.glidehelper.GlideAdvancedHelper

import com.airbnb.lottie.LottieAnimationView
import com.chaos.lib_common.utils.ScreenUtils
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.module_common_business.R
import com.chaos.module_common_business.model.PopPushBean
import com.chaos.module_common_business.util.RouteUtil
import com.lxj.xpopup.core.CenterPopupView

class PopupPushCenterView(var mContext: Context, var mPopupBean: PopPushBean) : CenterPopupView(mContext) {
    var imageUrl: String=""
    var actionUrl: String=""
    override fun getImplLayoutId(): Int = R.layout.app_popup_common

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        GlobalVarUtils.setShowLottery("0")
    }

    override fun initPopupContent() {
        super.initPopupContent()
        GlobalVarUtils.setShowLottery("1")
    }

    override fun onCreate() {
        super.onCreate()
        val view = this
        view.findViewById<ImageView>(R.id.igv_close).setOnClickListener {
            view.dismiss()
        }

        // An empty or missing language falls back to the English string, and any language other
        // than the three matched below leaves both URLs empty.
        var spec = GlobalVarUtils.getLang()
        if (spec.isNullOrEmpty()) {
            spec = mContext.getString(R.string.language_en)
        }

        try {
            if (spec == mContext.getString(R.string.language_en)) {
                // let assigns only non-null entries, so a missing localized entry keeps the empty
                // default.
                mPopupBean.image?.en_US_2?.let { imageUrl = it }

            } else if (spec == mContext.getString(R.string.language_khmer)) {
                mPopupBean.image?.km_KH_2?.let { imageUrl = it }
            } else if (spec == mContext.getString(R.string.language_zh)) {
                mPopupBean.image?.zh_CN_2?.let { imageUrl = it }
            }
        } catch (e: Exception) {
        }

        try {
            if (spec == mContext.getString(R.string.language_en)) {
                mPopupBean.link?.en_US_2?.let { actionUrl = it }
            } else if (spec == mContext.getString(R.string.language_khmer)) {
                mPopupBean.link?.km_KH_2?.let { actionUrl = it }
            } else if (spec == mContext.getString(R.string.language_zh)) {
                mPopupBean.link?.zh_CN_2?.let { actionUrl = it }
            }
        } catch (e: Exception) {
        }

        val imageView = findViewById<LottieAnimationView>(R.id.igv_cover)
        val layoutParams = imageView.layoutParams as FrameLayout.LayoutParams
        // The cover takes 80% of the screen width with a 291:345 aspect; a 1080 px screen gives
        // width 864 and height 864 * 345 / 291 = 1024 after integer division.
        layoutParams.width = (ScreenUtils.getScreenWidth(context) * 0.8).toInt()
        layoutParams.height = layoutParams.width * 345 / 291
        imageView.layoutParams = layoutParams
        imageView.visibility = View.VISIBLE
        imageView.setOnClickListener () {
            view.dismiss()
            // Routing is posted 300 ms after dismiss is requested, and an empty actionUrl skips
            // it, so a bean without a link for this language only closes the popup.
            view.postDelayed({
                if (!actionUrl.isNullOrEmpty()) {
                    RouteUtil.getValidRoute(actionUrl)
                }
            }, 300)
        }
        GlideAdvancedHelper.getInstance(mContext, imageView).setError(R.drawable.shadow_holder_place_300_300_error)
            .setPlaceholder(R.drawable.shadow_holder_place_300_300)
            .setUrl(imageUrl)
            .loadImage()
    }

}
