/*
 * Supplies banner pages from a list of image URL strings: onCreateHolder inflates
 * item_banner_image and wraps it in an ImageHolder, then onBindView passes the adapter's context
 * and the page URL to ImageHolder.bind, which loads the image through GlideAdvancedHelper.
 */
package com.chaos.module_coolcash.merchant.common.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import chaos.glidehelper.GlideAdvancedHelper

import com.chaos.module_coolcash.R
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.util.BannerUtils

/**
 * 图片轮播
 */
class ImageBannerAdapter(
    var context: Context,
    imgList: List<String> = ArrayList()
) : BannerAdapter<String, RecyclerView.ViewHolder>(imgList) {

    override fun onCreateHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // The inflated root is cast straight to ImageView, so item_banner_image must have an
        // ImageView as its root or this cast throws.
        val imageView =
            BannerUtils.getView(parent, R.layout.item_banner_image) as ImageView
        return ImageHolder(imageView)
    }

    override fun onBindView(
        holder: RecyclerView.ViewHolder?,
        data: String?,
        position: Int,
        size: Int
    ) {
        (holder as ImageHolder).bind(
            context,
            data
        )
    }

    class ImageHolder(itemView: ImageView) :
        RecyclerView.ViewHolder(itemView) {
        fun bind(
            context: Context,
            imgUrl: String?
        ) {
            // The same 345x140 shadow drawable is shown while loading and again if the load fails.
            GlideAdvancedHelper.getInstance(
                context, itemView as ImageView
            ).setUrl(imgUrl)
                .setError(R.drawable.shadow_holder_place_345_140)
                .setPlaceholder(R.drawable.shadow_holder_place_345_140)
                .loadImage()
        }
    }
}
