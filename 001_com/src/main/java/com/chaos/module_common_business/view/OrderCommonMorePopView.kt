/*
 * Shows a popup menu for an order, attached at a touch point, with a delete action and a bill
 * action reported through OnClickListener. setRawXY stores the point and the two visibility flags.
 * It must run before the popup is shown, because initPopupContent reads them when it builds the
 * content. initPopupContent replaces the library's setup: it inflates the layout, positions and
 * decorates the container, starts the attach animation once sizing is applied, and then wires the
 * two rows.
 */
package com.chaos.module_common_business.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PointF
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.chaos.module_common_business.R
import com.lxj.xpopup.core.AttachPopupView
import com.lxj.xpopup.util.XPopupUtils
import me.jessyan.autosize.utils.LogUtils

@SuppressLint("ViewConstructor")
class OrderCommonMorePopView(val mContext: Context,var mOnClickListener: OnClickListener?) :
    AttachPopupView(mContext) {
    interface OnClickListener {
        fun onDel()
        fun onBill(v: View)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.item_general_order_common_list_more_popup
    }

    override fun onCreate() {

    }

    var mRawX: Float = 0f
    var mRawY: Float = 0f
    /**
     * Writes the point into popupInfo as well as into mRawX and mRawY. showBill defaults to true,
     * so callers that pass three arguments get the bill row.
     */
    fun setRawXY(rawX: Float, rawY: Float,delOrder:Boolean,showBill: Boolean = true) {
        mRawX = rawX
        mRawY = rawY
        popupInfo.touchPoint = PointF(mRawX, mRawY)
        mDelOrder = delOrder
        mShowBill = showBill
    }

    var mDelOrder:Boolean = false
    var mShowBill:Boolean = true

    override fun initPopupContent() {
        val contentView =
            LayoutInflater.from(context).inflate(implLayoutId, attachPopupContainer, false)
        LogUtils.d("initPopupContent")
        attachPopupContainer.addView(contentView)
        if (popupInfo.touchPoint == null) {
            popupInfo.touchPoint = PointF(mRawX, mRawY)
        }
        if (popupInfo.getAtView() == null && popupInfo.touchPoint == null) {
            throw IllegalArgumentException("atView() or touchPoint must not be null for AttachPopupView ！")
        }
        // A zero offset counts as unset: Y then falls back to 4dp and X to 0dp, while the
        // translation below uses the raw popupInfo offsets.
        defaultOffsetY =
            if (popupInfo.offsetY == 0) XPopupUtils.dp2px(context, 4f) else popupInfo.offsetY
        defaultOffsetX =
            if (popupInfo.offsetX == 0) XPopupUtils.dp2px(context, 0f) else popupInfo.offsetX
        attachPopupContainer.setTranslationX(popupInfo.offsetX.toFloat())
        attachPopupContainer.setTranslationY(popupInfo.offsetY.toFloat())
        //无阴影背景时设置背景和阴影
        if (!popupInfo.hasShadowBg) {
            if (popupBackground != null) {
                attachPopupContainer.setBackgroundDrawable(popupBackground)
            }
            attachPopupContainer.setElevation(XPopupUtils.dp2px(context, 10f).toFloat())
        }
        // The attach animation runs in the callback, only after the content size has been applied.
        XPopupUtils.applyPopupSize(popupContentView as ViewGroup, maxWidth, maxHeight) {
            //执行动画
            doAttach()
        }

        val txtDel = contentView.findViewById<TextView>(R.id.txt_del)
        // The delete row and the divider keep the layout's visibility unless mDelOrder is true,
        // and the delete listener is attached only in that case.
        if(mDelOrder){
            contentView.findViewById<ImageView>(R.id.igv_line).visibility = View.VISIBLE
            txtDel.visibility = View.VISIBLE
            txtDel.setOnClickListener {
                mOnClickListener?.onDel()
            }
        }

        val txtBill =  contentView.findViewById<TextView>(R.id.txt_bill)
        // This runs after the delete block, so with showBill false the divider is hidden even when
        // delete has just made it visible.
        if(!mShowBill){
            txtBill.visibility = View.GONE
            contentView.findViewById<ImageView>(R.id.igv_line).visibility = View.GONE
        }

        // The listener is set even when the row is hidden, and onBill receives the clicked view.
        txtBill.setOnClickListener {
            mOnClickListener?.onBill(it)
        }
    }
}
