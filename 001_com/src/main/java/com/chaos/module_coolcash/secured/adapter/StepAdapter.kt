/*
 * Draws a row of numbered steps in which each item is a list of CodeBean whose first two messages
 * label the step. The number shown is the adapter position plus one. The step at currentStepPos
 * gets an opaque white background and full-strength colours, and every other step gets partly
 * transparent colours. The left and right connector lines are hidden at the first and last
 * positions, so the chain has open ends.
 */
package com.chaos.module_coolcash.secured.adapter

import android.graphics.Color
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.secured.model.CodeBean
import com.elrania.keyboard.library.DensityUtil
import com.noober.background.drawable.DrawableCreator

/**
 * currentStepPos is a val, so highlighting a different step needs a new adapter.
 */
class StepAdapter(layoutId: Int = R.layout.item_transaction_step, val currentStepPos: Int) :
    BaseQuickAdapter<List<CodeBean>, BaseViewHolder>(layoutId) {
    override fun convert(helper: BaseViewHolder?, item: List<CodeBean>?) {
        val tvNum = helper?.getView<TextView>(R.id.tv_num)
        val tvDes = helper?.getView<TextView>(R.id.tv_des)
        val tvDes2 = helper?.getView<TextView>(R.id.tv_des2)
        // layoutPosition counts from 0, so the step at position 2 shows "3".
        val pos = helper?.layoutPosition
        pos?.let {
            tvNum?.text = (it + 1).toString()
            // If currentStepPos is outside the data range, no step matches and all steps are drawn
            // in the dimmed style.
            if (pos == currentStepPos) {

                // The 32dp corner radius is turned into pixels with DensityUtil.dip2px before it
                // is applied.
                tvNum?.background = DrawableCreator.Builder()
                    .setCornersRadius(
                        DensityUtil.dip2px(mContext, 32f).toFloat()
                    )
                    .setSolidColor(Color.parseColor("#FFFFFF")).build()
                tvNum?.setTextColor(ContextCompat.getColor(mContext, R.color.color_FC2040))

                tvDes?.setTextColor(ContextCompat.getColor(mContext, R.color.color_white))
                tvDes2?.setTextColor(ContextCompat.getColor(mContext, R.color.color_white))
            } else {
                tvNum?.background = DrawableCreator.Builder()
                    .setCornersRadius(
                        DensityUtil.dip2px(mContext, 32f).toFloat()
                    )
                    .setSolidColor(Color.parseColor("#B2FFFFFF")).build()

                // In this #AARRGGBB form, the leading B2 is the alpha byte (178 of 255), so these
                // colours are drawn at about 70% opacity.
                tvNum?.setTextColor(Color.parseColor("#B2FC2040"))

                tvDes?.setTextColor(Color.parseColor("#B2FFFFFF"))
                tvDes2?.setTextColor(Color.parseColor("#B2FFFFFF"))
            }


        }
        // Text is cleared when the line does not exist, so a step with fewer than two entries does
        // not keep the previous text in a recycled view.
        if ((item?.size ?: 0) > 0)
            tvDes?.text = item?.get(0)?.message
        else
            tvDes?.text = ""
        if ((item?.size ?: 0) > 1)
            tvDes2?.text = item?.get(1)?.message
        else
            tvDes2?.text = ""
        val lineLeft = helper?.getView<View>(R.id.line_left)
        val lineRight = helper?.getView<View>(R.id.line_right)
        // Position 0 is tested first, so when the list has a single step only the right line
        // shows.
        when (helper?.layoutPosition) {
            0 -> {
                lineLeft?.visibility = View.GONE
                lineRight?.visibility = View.VISIBLE
            }
            // data.size - 1 is read at bind time; with an empty list it is -1 and never matches.
            this.data.size - 1 -> {
                lineLeft?.visibility = View.VISIBLE
                lineRight?.visibility = View.GONE
            }
            else -> {
                lineLeft?.visibility = View.VISIBLE
                lineRight?.visibility = View.VISIBLE
            }
        }
    }
}
