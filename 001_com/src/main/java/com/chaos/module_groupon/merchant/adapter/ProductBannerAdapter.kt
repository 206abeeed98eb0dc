/*
 * Feeds image URL strings to a banner carousel, one page per URL. Each page is a data-binding
 * layout stretched to fill the banner, and binding loads the URL into its ImageView through
 * GlideAdvancedHelper.
 */
package com.chaos.module_groupon.merchant.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import chaos.glidehelper.GlideAdvancedHelper
import com.chaos.module_groupon.R
import com.chaos.module_groupon.databinding.ItemGroupArticleImgBinding
import com.youth.banner.adapter.BannerAdapter

class ProductBannerAdapter(context: Context, datas: List<String> = ArrayList(), ) :
    BannerAdapter<String, ProductBannerAdapter.ImageViewHolder>(datas) {

    var context: Context = context

    class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): ImageViewHolder {
        /**
         * Inflated without a parent, so the root gets no layout params from the XML. The next line
         * sets fill-parent in both dimensions.
         */
        var binding: ItemGroupArticleImgBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_group_article_img, null, false)
        binding.root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT)
        /**
         * FIT_CENTER keeps the whole image visible inside the page at its aspect ratio.
         */
        binding.img.scaleType = ImageView.ScaleType.FIT_CENTER
        return ImageViewHolder(binding.root)
    }

    override fun onBindView(holder: ImageViewHolder?, data: String?, position: Int, size: Int) {
        // img is null when there is no holder, and later calls pass that null on through safe
        // calls.
        var img = if (null != holder && null != holder.itemView) {
            holder?.itemView?.findViewById<ImageView>(R.id.img)
        } else {
            null
        }

        // A zero-length URL stretches the image view to match-parent before loading, so the error
        // drawable fills the page.
        if (data != null && data.length == 0) {
            var layoutParams = img?.layoutParams
            layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
            img?.layoutParams = layoutParams
        }
        GlideAdvancedHelper.getInstance(context, img)
            .setUrl(data)
            .setError(R.drawable.shadow_holder_place_300_300)
            .loadImage();
    }
}
