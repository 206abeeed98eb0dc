/*
 * Shows a bubble popup attached to a point, with chat, phone and SMS entries. Tapping an entry
 * calls the matching OnSelectListener method, if a listener was given, and dismisses. setRawXY
 * turns a touch into the anchor point. The overridden initPopupContent inflates the layout and
 * falls back to that point when none is set. It then applies offsets and shadow, sizes the content
 * and attaches it.
 */
package com.chaos.module_shop.common.view

import android.content.Context
import android.graphics.PointF
import android.view.LayoutInflater
import android.view.ViewGroup

import chaos.glidehelper.DensityUtil

import com.chaos.module_common_business.util.extension.getConstraintLayout
import com.chaos.module_common_business.util.extension.getImageView
import com.chaos.module_shop.R
import com.jakewharton.rxbinding3.view.clicks
import com.lxj.xpopup.core.AttachPopupView
import com.lxj.xpopup.util.XPopupUtils

import me.jessyan.autosize.utils.LogUtils

class GoodsServicePopView(
        val mContext: Context,
        val onSelectListener: OnSelectListener? = null
) : AttachPopupView(mContext) {

    /**
     * Anchor coordinates in pixels, filled by setRawXY. If it is never called they stay 0, and
     * initPopupContent anchors at (0, 0).
     */
    var mRawX: Float = 0F
    var mRawY: Float = 0F

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_goods_service
    }

    override fun onCreate() {
        val bubbleLayout = findViewById<BubbleLayout>(R.id.bubbleContainer)

        val chatLayout = getConstraintLayout(R.id.chat_layout)
        val phoneLayout = getConstraintLayout(R.id.phone_layout)
        val smsLayout = getImageView(R.id.store_icon_sms)


        bubbleLayout.setArrowRadius(4)
        bubbleLayout.arrowOffset = DensityUtil.dip2px(mContext, 23F)
        bubbleLayout.setBubbleBorderColor(context.resources.getColor(R.color.color_343B4D))

        bubbleLayout.invalidate()
        chatLayout!!.clicks().subscribe {
            onSelectListener?.onChat()
            dismiss()
        }
        phoneLayout!!.clicks().subscribe {
            onSelectListener?.onPhone()
            dismiss()
        }
        smsLayout!!.clicks().subscribe {
            onSelectListener?.onSMS()
            dismiss()
        }
    }

    fun setRawXY(rawX: Float, rawY: Float) {

        // rawX is ignored: x is always 15dp from the left, and y is moved 110dp above the touch.
        // For example, where 110dp is 330 px, rawY 900 gives 570.
        mRawX = DensityUtil.dip2px(mContext, 15F).toFloat()
        mRawY = rawY - DensityUtil.dip2px(mContext, 110F)
        popupInfo.touchPoint = PointF(mRawX, mRawY)
    }

    interface OnSelectListener {

        fun onPhone()

        fun onChat()

        fun onSMS()
    }

    override fun initPopupContent() {
        val inflate = LayoutInflater.from(context).inflate(implLayoutId, attachPopupContainer, false)
        LogUtils.d("initPopupContent")
        attachPopupContainer.addView(inflate)

        if (popupInfo.touchPoint == null) {
            popupInfo.touchPoint = PointF(mRawX, mRawY)
        }

        // touchPoint is filled just above, so this check cannot fail here.
        require(!(popupInfo.atView == null && popupInfo.touchPoint == null)) { "atView() or touchPoint must not be null for AttachPopupView ！" }
        // Zero offsets fall back to defaults of 4dp down and 0 across for positioning. The
        // container translation uses the raw popupInfo offsets, so zero offsets leave it
        // untranslated.
        defaultOffsetY = if (popupInfo.offsetY == 0) XPopupUtils.dp2px(context, 4f) else popupInfo.offsetY
        defaultOffsetX = if (popupInfo.offsetX == 0) XPopupUtils.dp2px(context, 0f) else popupInfo.offsetX
        attachPopupContainer.translationX = popupInfo.offsetX.toFloat()
        attachPopupContainer.translationY = popupInfo.offsetY.toFloat()

        if (!popupInfo.hasShadowBg) {
            // 阴影
            if (popupBackground != null) attachPopupContainer.setBackgroundDrawable(popupBackground)
            attachPopupContainer.elevation = XPopupUtils.dp2px(context, 10f).toFloat()
        }
        // doAttach runs as the callback, after the content has been sized to maxWidth and
        // maxHeight.
        XPopupUtils.applyPopupSize(popupContentView as ViewGroup, maxWidth, maxHeight) {
            doAttach()
        }
    }
}
