/*
 * Feeds ad banners to a banner view. onCreateHolder builds a bare ImageView in code for each page,
 * and onBindView loads each AdContentBean's bannerUrl into it with corner radius 10.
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

class GroupFocusAdAdapter(
    var context: Context,
    datas : List<AdContentBean> = ArrayList()
) : BannerAdapter<AdContentBean, GroupFocusAdAdapter.ImageViewHolder>(datas) {

    class ImageViewHolder(itemView: ImageView) : RecyclerView.ViewHolder(itemView)

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): ImageViewHolder {
        val imageView = ImageView(context)
        imageView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        /**
         * FIT_XY stretches each image to fill the page without keeping its aspect ratio.
         */
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        return ImageViewHolder(imageView)
    }

    override fun onBindView(holder: ImageViewHolder?, data: AdContentBean?, position: Int, size: Int) {
        // Holder and data are nullable in this override, and the ?. calls pass null on instead of
        // throwing.
        GlideAdvancedHelper.getInstance(context, holder?.itemView as ImageView?)
            .setUrl(data?.bannerUrl)
            .setError(R.drawable.shadow_holder_place_355_120)
            .setPlaceholder(R.drawable.shadow_holder_place_355_120)
            .setCorner(10)
            .loadImage()
    }

}
