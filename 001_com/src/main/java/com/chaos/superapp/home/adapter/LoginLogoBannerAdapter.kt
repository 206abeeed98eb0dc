/*
 * Feeds a banner with image URLs by building one full-size, center-cropped ImageView per page and
 * loading each URL into it with Glide. Binding does nothing when the context is an Activity that
 * is finishing or destroyed, and any exception thrown while binding is caught and ignored, so that
 * page just shows no image.
 */
package com.chaos.superapp.home.adapter

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.youth.banner.adapter.BannerAdapter

class LoginLogoBannerAdapter(var context: Context, data: List<String> = arrayListOf()) : BannerAdapter<String, LoginLogoBannerAdapter.ImageViewHolder>(data) {
    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): ImageViewHolder {
        val imageView = ImageView(context)
        imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return ImageViewHolder(imageView)
    }

    override fun onBindView(holder: ImageViewHolder?, data: String?, position: Int, size: Int) {
        try {
            // The check only applies when the context is an Activity; an application context
            // always goes on to the Glide load.
            if (context is Activity && isDestroy(context as Activity)) {
                return
            }
            Glide.with(context).load(data).into(holder?.itemView as ImageView)
        } catch (e: Exception) {

        }
    }

    /**
     * A null activity counts as destroyed, the same as one that is finishing or already destroyed.
     */
    private fun isDestroy(mActivity: Activity?): Boolean {
        return mActivity == null || mActivity.isFinishing || mActivity.isDestroyed
    }

    class ImageViewHolder(view: ImageView) : RecyclerView.ViewHolder(view)

}
