/*
 * Shows a banner of drawable resource ids as full-size, center-cropped images loaded by Glide.
 * Binding is skipped while the hosting Activity is finishing or destroyed, and any load error is
 * swallowed.
 */
package com.chaos.superapp.home.adapter

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.youth.banner.adapter.BannerAdapter

class AppGuideLogoBannerAdapter(context:Context,data: MutableList<Int> = ArrayList()) : BannerAdapter<Int, AppGuideLogoBannerAdapter.ImageViewHolder?>(data) {
    var context: Context

    init {
        this.context = context
    }
    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): ImageViewHolder {
        val imageView = ImageView(context)
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        imageView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP

        return ImageViewHolder(imageView)
    }

    /**
     * Glide rejects loads for a destroyed Activity, so the check runs first and the try block
     * catches anything else.
     */
    override fun onBindView(holder: ImageViewHolder?, data: Int?, position: Int, size: Int) {
        try {
            if (context is Activity){
                if (isDestroy(context as Activity)){
                    return
                }
            }
            // The cast holds because onCreateHolder makes each item view a plain ImageView.
            Glide.with(context)
                .load(data)
                .into(holder?.itemView as ImageView)
        } catch (e: Exception) {
            //忽略异常
        }
    }

    class ImageViewHolder(view:ImageView):RecyclerView.ViewHolder(view)

    /**
     * A null Activity counts as destroyed.
     */
    private fun isDestroy(mActivity: Activity?): Boolean {
        return mActivity == null || mActivity.isFinishing
                || mActivity.isDestroyed
    }
}
