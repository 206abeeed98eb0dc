/*
 * Centered confirmation popup that shows a title and one confirm button. Tapping the button calls
 * OnDialogListener.onConfirm and then dismisses the popup.
 */
package com.chaos.module_shop.common.view

import android.content.Context
import android.widget.TextView

import chaos.glidehelper.DensityUtil

import com.chaos.lib_common.utils.AppUtils
import com.chaos.module_shop.R
import com.jakewharton.rxbinding3.view.clicks
import com.lxj.xpopup.core.CenterPopupView
import com.noober.background.drawable.DrawableCreator

class ConfirmPopView(mContext: Context, val title: String, val onDialogListener: OnDialogListener) : CenterPopupView(mContext) {

    var countTime = 5

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_verfiy_message
    }

    override fun onCreate() {
        super.onCreate()
        val mTvTitle = findViewById<TextView>(R.id.tv_title)
        val mTvConfirm = findViewById<TextView>(R.id.tv_ok)
        // Two of the four corner radii are 10dp converted to px, and the other two are 0. The
        // button is filled with a light solid colour.
        val drawable = DrawableCreator.Builder()
            .setCornersRadius(DensityUtil.dip2px(context, 10f).toFloat(), DensityUtil.dip2px(context, 10f).toFloat(), 0f,0f)
            .setSolidColor(AppUtils.parseColor("#F5F6FA"))
            .build()
        mTvConfirm?.setBackground(drawable)
        // The confirm button is enabled from the start: this dialog has no countdown to wait for.
        mTvConfirm?.isEnabled = true

        mTvTitle.text = title
        // onConfirm runs before dismiss, so the listener acts while the popup is still showing.
        mTvConfirm?.clicks()?.subscribe {
            onDialogListener.onConfirm()
            dismiss()
        }

    }

    interface OnDialogListener {
        fun onConfirm()
    }
}
