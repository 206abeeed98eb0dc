/*
 * Supplies the pages of a banner carousel built on the youth BannerAdapter. onCreateHolder makes a
 * full-size ImageView for each page. onBindView tags that view with its position, records it in
 * imageViews and loads the item's bannerUrl through GlideAdvancedHelper with rounded corners.
 */
package com.chaos.module_shop.home.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import chaos.glidehelper.GlideAdvancedHelper

import com.chaos.module_common_business.model.AdContentBean
import com.chaos.module_shop.R
import com.youth.banner.adapter.BannerAdapter

class ShopRecommendBannerAdapter(
    var context: Context,
    datas: List<AdContentBean> = arrayListOf()
) : BannerAdapter<AdContentBean, ShopRecommendBannerAdapter.ImageViewHolder>(datas) {

    /**
     * Reassigned on every onCreateHolder call, so it refers only to the most recently created page
     * view.
     */
    lateinit var imageView: ImageView
        private set
    /**
     * Collects each distinct view that has been bound; a recycled view passes the contains check
     * and is added only once.
     */
    var imageViews: MutableList<ImageView> = arrayListOf()


    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): ImageViewHolder {
        imageView = ImageView(context)
        imageView.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        return ImageViewHolder(imageView)
    }

    class ImageViewHolder(itemView: ImageView) : RecyclerView.ViewHolder(itemView)

    override fun onBindView(holder: ImageViewHolder?, data: AdContentBean?, position: Int, size: Int) {
        (holder?.itemView as ImageView).tag = position
        if (!imageViews.contains(holder.itemView as ImageView)) {
            imageViews.add(holder.itemView as ImageView)
        }
        GlideAdvancedHelper.getInstance(context, holder?.itemView as ImageView)
            .setUrl(data?.bannerUrl)
            .setCorner(10)
            .setError(R.drawable.shadow_holder_place_345_140)
            .setPlaceholder(R.drawable.shadow_holder_place_345_140)
            .loadImage()
    }


}
