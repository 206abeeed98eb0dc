/*
 * A ConstraintLayout that inflates an empty-state layout and switches it between a "no data" hint
 * and a "no network" hint that also shows a refresh control. The hint text is written only when
 * showEmptyView runs, so callers change noDataHint or noNetHint before setting showType or calling
 * showEmptyView. The size helpers take dp values, convert them to pixels through DensityUtil and
 * reassign the child's layout params.
 */
package com.chaos.module_shop.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import chaos.glidehelper.DensityUtil

import com.chaos.module_common_business.util.extension.getImageView
import com.chaos.module_common_business.util.extension.getTextView
import com.chaos.module_common_business.util.extension.getView
import com.chaos.module_shop.R

class AssistRecordingEmptyView(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        ConstraintLayout(context, attrs, defStyleAttr) {
    companion object {
        val NO_DATA = 1
        val NO_NET = 2
    }

    var noDataHint : String
    var noNetHint : String
    // Setting the type only refreshes the view; the stored value stays as initialised
    var showType = NO_DATA
        set(value) {
            showEmptyView(value)
        }

    var noDataImageResource: Int = 0
        set(value) {
            getImageView(R.id.no_data_cover_iv).apply {
                setImageResource(value)
            }
        }



    init {
        // Hints default to string resources, and replacing them later affects only the next
        // showEmptyView call.
        noDataHint = context.getString(R.string.no_help_record_tips)
        noNetHint = context.getString(R.string.empty_view_no_net)
        // The layout is inflated with attachToRoot false and then added, so its root keeps the
        // layout params declared in XML inside this layout.
        addView(LayoutInflater.from(context).inflate(R.layout.layout_assist_recording_empty_recycle,this,false))
    }


    fun setImageViewWH(width: Float, height: Float) {
        getImageView(R.id.no_data_cover_iv).apply {
            val lp = layoutParams
            lp.height = DensityUtil.dip2px(context, height)
            lp.width = DensityUtil.dip2px(context, width)
            // Reassigning layoutParams, rather than only mutating them, makes the view request a
            // new layout with the new size.
            layoutParams = lp
        }
    }

    fun setRefreshWH(width: Float, height: Float) {
        getTextView(R.id.no_data_refresh_tv).apply {
            val lp = layoutParams
            lp.height = DensityUtil.dip2px(context, height)
            lp.width = DensityUtil.dip2px(context, width)
            layoutParams = lp
        }
    }

    fun initBottomGap(gapHeight: Float) {
        // If the gap view is not found, the method returns without changing anything.
        val gapV = getView(R.id.gap_v) ?: return
        // A zero or negative height hides the gap completely instead of giving it a zero height.
        if (gapHeight <= 0) {
            gapV.visibility = View.GONE
        } else {
            val lp = gapV.layoutParams
            lp.height = DensityUtil.dip2px(context, gapHeight)
            gapV.layoutParams = lp
            gapV.visibility = View.VISIBLE
        }
    }

    fun showEmptyView(type:Int){
        val tvNoDataItem = getTextView(R.id.no_data_tv)
        val tvRefresh = getTextView(R.id.no_data_refresh_tv)
        // Any type other than NO_DATA or NO_NET leaves the text and the refresh visibility as they
        // were.
        when(type){
            NO_DATA->{
                tvNoDataItem.text = noDataHint
                tvRefresh.visibility = View.GONE
            }
            NO_NET->{
                tvNoDataItem.text = noNetHint
                tvRefresh.visibility = View.VISIBLE
            }
        }
    }
}
