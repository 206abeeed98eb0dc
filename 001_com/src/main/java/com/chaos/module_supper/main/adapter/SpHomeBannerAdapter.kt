/*
 * Supplies pages for the youth banner library. Each page is an ImageView made in code that fills
 * its parent and stretches the image with FIT_XY. Each bind loads the bean's bannerUrl through the
 * Glide helper with a shared placeholder and error drawable and a corner value of 10.
 */
package com.chaos.module_supper.main.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import chaos.glidehelper.GlideAdvancedHelper

import com.chaos.module_common_business.model.AdContentBean
import com.chaos.module_supper.R
import com.youth.banner.adapter.BannerAdapter

/**
 * @Description: main sp页面 banner
 */
class SpHomeBannerAdapter(
    var context: Context,
    datas: List<AdContentBean> = mutableListOf()
) : BannerAdapter<AdContentBean, SpHomeBannerAdapter.ImageViewHolder>(datas) {


    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): ImageViewHolder {
        val imageView = ImageView(context)
        val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        imageView.layoutParams = params
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        return ImageViewHolder(imageView)
    }


    /**
     * When data is null, data?.bannerUrl hands the helper a null url.
     */
    override fun onBindView(holder: ImageViewHolder?, data: AdContentBean?, position: Int, size: Int) {
        GlideAdvancedHelper.getInstance(context, holder?.itemView as ImageView?)
                .setError(R.drawable.shadow_holder_place_345_140)
                .setUrl(data?.bannerUrl)
                .setPlaceholder(R.drawable.shadow_holder_place_345_140)
                .setCorner(10)
                .loadImage()

    }

    /**
     * Holds the ImageView as itemView, which lets onBindView cast itemView back to ImageView.
     */
    class ImageViewHolder(itemView: ImageView) : RecyclerView.ViewHolder(itemView)

}
