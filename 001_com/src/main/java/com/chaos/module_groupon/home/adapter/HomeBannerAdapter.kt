/*
 * Feeds AdContentBean items into a banner carousel. Each page is a full-size ImageView built in
 * code, so no layout file is inflated. On each bind, the page loads its bannerUrl with rounded
 * corners and placeholder images.
 */
package com.chaos.module_groupon.home.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import chaos.glidehelper.GlideAdvancedHelper

import com.chaos.module_common_business.model.AdContentBean
import com.chaos.module_groupon.R
import com.youth.banner.adapter.BannerAdapter

class HomeBannerAdapter(
    var context: Context,
    datas: List<AdContentBean> = arrayListOf()
) : BannerAdapter<AdContentBean, HomeBannerAdapter.ImageViewHolder>(datas) {

    /**
     * Builds the page view in code, filling the banner. FIT_CENTER keeps the whole image in view
     * without cropping.
     */
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): HomeBannerAdapter.ImageViewHolder {
        val view = ImageView(context)
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        view.scaleType = ImageView.ScaleType.FIT_CENTER
        return ImageViewHolder(view)
    }

    override fun onBindView(holder: HomeBannerAdapter.ImageViewHolder?, data: AdContentBean?, position: Int, size: Int) {
        // The cast works because onCreateHolder only ever makes ImageView items. A null holder or
        // null data passes null through to the loader.
        GlideAdvancedHelper.getInstance(context, holder?.itemView as ImageView?)
            .setUrl(data?.bannerUrl).setError(R.drawable.shadow_holder_place_355_120)
            .setPlaceholder(R.drawable.shadow_holder_place_355_120).setCorner(10).loadImage()

    }

    /**
     * Holds the ImageView page and nothing else.
     */
    class ImageViewHolder(itemView: ImageView) : RecyclerView.ViewHolder(itemView) {

    }
}
