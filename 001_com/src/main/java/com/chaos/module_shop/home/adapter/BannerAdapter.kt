/*
 * Feeds the banner carousel: each page is a bare ImageView built in code and bound to the image
 * URL of one store ad entry.
 */
package com.chaos.module_shop.home.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import chaos.glidehelper.GlideAdvancedHelper
import com.chaos.module_shop.home.model.StoreAdImageRespDTOS

class BannerAdapter(var context: Context, datas: List<StoreAdImageRespDTOS> = ArrayList()) : com.youth.banner.adapter.BannerAdapter<StoreAdImageRespDTOS, BannerAdapter.ImageViewHolder>(datas) {
    inner class ImageViewHolder (itemView: ImageView) : RecyclerView.ViewHolder(itemView)

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): ImageViewHolder {
        val imageView = ImageView(context)
        imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        /**
         * MATCH_PARENT fills the banner page, and FIT_XY stretches the picture to it without
         * keeping its aspect ratio.
         */
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        return ImageViewHolder(imageView)
    }

    override fun onBindView(
        holder: ImageViewHolder?,
        data: StoreAdImageRespDTOS?,
        position: Int,
        size: Int
    ) {
        // A null holder or null data is passed on as a null view or a null URL; the load call is
        // still made.
        GlideAdvancedHelper.getInstance(context, holder?.itemView as ImageView?)
            .setUrl(data?.image)
            .loadImage()
    }

}
