/*
 * Empty-state panel for list screens that shows either a no-data or a no-network message.
 * Assigning showType, or calling setShowType, runs showEmptyView, which swaps the message text.
 * The refresh button is shown only in the no-network case. The hint strings are read at that
 * moment, so change noDataHint or noNetHint before setting showType. Size helpers rewrite the
 * layout params of the image, the refresh button and the bottom gap.
 */
package com.chaos.lib_common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import chaos.glidehelper.DensityUtil

import com.chaos.lib_common.R

class RecycleEmptyView(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The initializer writes the backing field without the setter, so construction never calls
     * showEmptyView. The setter itself never stores the value, so the getter keeps returning
     * NO_DATA.
     */
    var showType:Int = NO_DATA
        @JvmName("showTypeValue") set(value) {
            showEmptyView(value)
        }

    var noDataHint:String = context.getString(R.string.empty_view_no_data)
    var noNetHint:String = context.getString(R.string.empty_view_no_net)

    var noDataImageResource = 0
        /**
         * Like showType, the value is never stored. The initial 0 does not run this setter, which
         * matters because it runs before init inflates the image view.
         */
        @JvmName("noDataImageResourceValue") set(value) {
            findViewById<ImageView>(R.id.no_data_cover_iv).setImageResource(value)
        }

    /** Call form of the showType setter. */
    fun setShowType(type: Int) {
        showType = type
    }

    /** Call form of the noDataImageResource setter. */
    fun setNoDataImageResource(imageRecourceNoData: Int) {
        noDataImageResource = imageRecourceNoData
    }


    companion object{
        val NO_DATA = 0X01
        val NO_NET = 0X02
    }

    init {
        // Passing this as parent gives the root proper layout params; attachToRoot is false
        // because addView attaches it.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_empty_recycle, this, false)
        addView(view)
    }

    fun setImageViewWH(width:Float, height:Float){
        // Both dimensions go through DensityUtil.dip2px. Reassigning layoutParams makes the view
        // request a new layout.
        val imgLp = findViewById<ImageView>(R.id.no_data_cover_iv)!!.layoutParams
        imgLp.height = DensityUtil.dip2px(context, height)
        imgLp.width = DensityUtil.dip2px(context, width)
        findViewById<ImageView>(R.id.no_data_cover_iv)!!.layoutParams = imgLp
    }

    fun setRefreshWH(width:Float, height:Float){
        val lpC = findViewById<TextView>(R.id.no_data_refresh_tv)!!.layoutParams
        lpC.height = DensityUtil.dip2px(context, height)
        lpC.width = DensityUtil.dip2px(context, width)
        findViewById<TextView>(R.id.no_data_refresh_tv)!!.layoutParams = lpC
    }

    /**
     * A value of zero or less hides the gap; a positive value sets its height and shows it.
     */
    fun initBottomGap(gapHeight:Float){
        val gapView = findViewById<View>(R.id.gap_v)
        if(gapHeight <= 0){
            gapView!!.visibility = View.GONE
        }else{
            val gapLp = gapView!!.layoutParams
            gapLp.height = DensityUtil.dip2px(context, gapHeight)
            gapView.layoutParams = gapLp
            gapView.visibility = View.VISIBLE
        }
    }

    /**
     * Only NO_DATA and NO_NET are handled; any other value leaves the text and refresh button
     * unchanged.
     */
    fun showEmptyView(type: Int) {
        val tv = findViewById<TextView>(R.id.no_data_tv)
        val refreshTv = findViewById<TextView>(R.id.no_data_refresh_tv)
        if (type == NO_DATA) {
            tv.text = noDataHint
            refreshTv.visibility = View.GONE
        } else if(type == NO_NET){
            tv.text = noNetHint
            refreshTv.visibility = View.VISIBLE
        }
    }
}
