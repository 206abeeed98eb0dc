/*
 * Supplies the pages of a banner carousel from HomeBannerBean items. Each page is a plain
 * ImageView built in code that fills its parent and center-crops. When a page is bound, its image
 * URL is picked from the bean and loaded with a shared placeholder and error drawable and rounded
 * corners.
 */
package com.chaos.module_common_business.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import chaos.glidehelper.GlideAdvancedHelper
import com.chaos.module_common_business.R
import com.chaos.module_common_business.model.HomeBannerBean
import com.youth.banner.adapter.BannerAdapter

class HomeBannerAdapter(var context: Context, datas: List<HomeBannerBean> = ArrayList()) : BannerAdapter<HomeBannerBean, HomeBannerAdapter.ImageViewHolder>(datas){

    class ImageViewHolder(itemView: ImageView) : RecyclerView.ViewHolder(itemView)

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): ImageViewHolder {
        return ImageViewHolder(ImageView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            scaleType = ImageView.ScaleType.CENTER_CROP
        })
    }

    override fun onBindView(holder: ImageViewHolder?, data: HomeBannerBean?, position: Int, size: Int) {
        // newImages wins unless it is null or empty: with newImages "" and images "a.png" the URL
        // is "a.png"; a null data gives a null URL.
        val image = if (data?.newImages.isNullOrEmpty()) data?.images else data?.newImages
        // The safe cast passes a null view to the helper when holder is null.
        GlideAdvancedHelper.getInstance(context, holder?.itemView as ImageView?).setUrl(image)
            .setError(R.drawable.shadow_holder_place_355_120).setPlaceholder(R.drawable.shadow_holder_place_355_120).setCorner(8).loadImage()
    }
}
