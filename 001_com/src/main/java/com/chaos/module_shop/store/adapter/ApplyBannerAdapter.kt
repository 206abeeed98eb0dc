/*
 * Supplies the pages of a youth Banner: onCreateHolder builds one full-size, center-cropped
 * ImageView per page, and onBindView loads the AdverBean's path into it through
 * GlideAdvancedHelper with a placeholder, an error image and 4-unit rounded corners.
 */
package com.chaos.module_shop.store.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import chaos.glidehelper.GlideAdvancedHelper
import com.chaos.module_shop.R
import com.chaos.module_shop.store.model.AdverBean
import com.youth.banner.adapter.BannerAdapter

class ApplyBannerAdapter(var context: Context, datas: List<AdverBean> = ArrayList()) :
    BannerAdapter<AdverBean, ApplyBannerAdapter.ImageViewHolder>(datas) {

    class ImageViewHolder(itemView: ImageView) : RecyclerView.ViewHolder(itemView) {

    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): ImageViewHolder {
        // The view is built in code rather than inflated, so it has no layout params until they
        // are set below.
        val imageView = ImageView(context)
        //注意，必须设置为匹配父布局，这里是手动new view
        imageView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return ImageViewHolder(imageView)
    }


    override fun onBindView(holder: ImageViewHolder?, data: AdverBean?, pos: Int, size: Int) {

        // Both holder and data are nullable here, so the cast view and the path handed to the
        // helper may be null; setError is chained twice, and setCorner(4) rounds the image.
        GlideAdvancedHelper.getInstance(context,holder?.itemView as ImageView?)
            .setUrl(data?.path)
            .setError(R.color.E4E5EA)
            .setError(R.drawable.shadow_holder_place120_120)
            .setPlaceholder(R.drawable.shadow_holder_place120_120)
            .setCorner(4)
            .loadImage()
    }
}
