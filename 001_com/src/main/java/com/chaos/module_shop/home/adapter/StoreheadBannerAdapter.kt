/*
 * Supplies a youth Banner with image pages: each page is a full-size ImageView created from the
 * stored context, and each bound item is a URL string loaded into that view through
 * GlideAdvancedHelper.
 */
package com.chaos.module_shop.home.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import chaos.glidehelper.GlideAdvancedHelper

import com.youth.banner.adapter.BannerAdapter

class StoreheadBannerAdapter(var context :Context,datas: MutableList<String> = mutableListOf<String>()) :
    BannerAdapter<String, StoreheadBannerAdapter.ImageViewHolder>(datas) {

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): ImageViewHolder {
        val con = context
        val imageView = ImageView(con)
        imageView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        // FIT_XY stretches each image to fill the whole page without keeping its aspect ratio.
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        return ImageViewHolder(imageView)
    }

    override fun onBindView(
        holder: ImageViewHolder?,
        data: String?,
        position: Int,
        size: Int
    ) {
        GlideAdvancedHelper.getInstance(context, holder?.itemView as ImageView?).setUrl(data).loadImage()
    }

    inner class ImageViewHolder(itemView: ImageView) : RecyclerView.ViewHolder(itemView)
}
