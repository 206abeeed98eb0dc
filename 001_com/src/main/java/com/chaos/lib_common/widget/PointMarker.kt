/*
 * Builds a map marker from one inflated layout: a base pin image, an inner image, and a caption
 * with its pointer. Callers set defaultType to one of the companion constants before calling
 * setMarkerIv. That method picks the pin images for that type and can load a remote picture into
 * the inner image. setDes shows or hides the caption. getBitmpFromView then measures and lays out
 * the view at its natural size and copies what it draws into a Bitmap.
 */
package com.chaos.lib_common.widget

import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import chaos.glidehelper.GlideAdvancedHelper

import com.chaos.lib_common.R

class PointMarker(var mContext: Context, var attrs: AttributeSet? = null, var defStyleAttr: Int = 0): RelativeLayout(mContext) {
    var base: ImageView? = null
    var markerIv: ImageView? = null
    var desTv: TextView? = null
    var desAngleIv: ImageView? = null

    /**
     * -1 matches none of the type constants, so setMarkerIv with this value leaves the pin images
     * as inflated and only acts on picUrl.
     */
    var defaultType: Int = -1

    companion object{
        var MerchantType:Int = 0
        var MyLocationType:Int = 1
        var RiderType:Int = 2
    }

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        // Inflated with no parent, so the root's XML layout params are dropped and addView gives
        // it this RelativeLayout's default params.
        val view = LayoutInflater.from(context).inflate(R.layout.widget_map_point, null)
        base = view.findViewById(R.id.base)
        markerIv = view.findViewById(R.id.marker_iv)
        desTv = view.findViewById(R.id.des_tv)
        desAngleIv = view.findViewById(R.id.des_angle_iv)
        addView(view)
    }

    /**
     * Caption and pointer are toggled together; an empty string hides both, and the text is still
     * assigned.
     */
    fun setDes(des: String) {
        if (!TextUtils.isEmpty(des)) {
            desTv?.visibility = VISIBLE
            desAngleIv?.visibility = VISIBLE
        } else {
            desTv?.visibility = GONE
            desAngleIv?.visibility = GONE
        }
        desTv?.text = des
    }

    /**
     * The type branch runs before the URL load. For MerchantType the inner image is made visible
     * first; for the other two types markerIv is set GONE and nothing below makes it visible
     * again.
     */
    fun setMarkerIv(picUrl: String? = "") {
        if(defaultType == MerchantType){
            base?.visibility = VISIBLE
            base?.setImageResource(R.mipmap.wm_order_location_base)
            markerIv?.visibility = VISIBLE
            markerIv?.setImageResource(R.mipmap.order_location_merchant)
        }else if(defaultType == MyLocationType){
            markerIv?.visibility = GONE
            base?.visibility = VISIBLE
            base?.setImageResource(R.mipmap.wm_order_location_me)
        }else if(defaultType == RiderType){
            markerIv?.visibility = GONE
            base?.visibility = VISIBLE
            base?.setImageResource(R.mipmap.wm_order_location_rider)
        }
        // A null or empty picUrl skips loading and keeps whatever image the type branch set.
        if (!picUrl.isNullOrEmpty()) {
            GlideAdvancedHelper.getInstance(mContext, markerIv)
                .setError(R.mipmap.store_default_round).setPlaceholder(R.mipmap.store_default_round)
                .setLeftTop(true).setLeftBottom(true).setRightTop(true)
                .setRightBottom(true)
                .setCorner(4)
                .setUrl(picUrl).loadImage()
        }
    }

    /**
     * UNSPECIFIED specs let the view take its content size, e.g. content 120x80 px gives a 120x80
     * bitmap; measure and layout are needed because the view may never have been attached and laid
     * out.
     */
    fun getBitmpFromView(view:View = this): Bitmap? {
        view.isDrawingCacheEnabled = true
        view.measure(
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        view.buildDrawingCache()
        // destroyDrawingCache below frees the cache bitmap, so a separate bitmap is created from
        // it first.
        val bitmap = Bitmap.createBitmap(view.drawingCache)
        view.destroyDrawingCache()
        view.isDrawingCacheEnabled = false
        return bitmap
    }
}
