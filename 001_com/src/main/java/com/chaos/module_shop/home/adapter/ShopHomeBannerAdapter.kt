/*
 * Supplies banner ad entries to a youth banner view. onCreateHolder makes a bare full-size
 * ImageView for each page with FIT_CENTER scaling. onBindView then loads the entry's bannerUrl
 * into that view, using one shared drawable as both placeholder and error image. The adapter keeps
 * three pieces of state: the context it was built with, the last ImageView it created, and a list
 * of distinct ImageViews it has bound.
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

/**
 *   首页Banner数据适配器
 */
class ShopHomeBannerAdapter(context: Context, datas: MutableList<AdContentBean> = ArrayList()) : BannerAdapter<AdContentBean, ShopHomeBannerAdapter.ImageViewHolder>(datas) {
    /**
     * Set in the init block from the constructor argument. It is used both to create page views
     * and to start image loads.
     */
    var context: Context
    lateinit var imageView: ImageView
        private set
    /**
     * Each ImageView is added on its first bind only, and this adapter never removes entries. The
     * list therefore grows to hold every distinct view it has bound.
     */
    var imageViews: MutableList<ImageView> = ArrayList()
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        imageView = ImageView(context)
        imageView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        return ImageViewHolder(imageView)
    }

    override fun onBindView(holder: ImageViewHolder?, data: AdContentBean?, position: Int, size: Int) {
        (holder?.itemView as ImageView).tag = position
        val iv = holder?.itemView as ImageView
        if (!imageViews.contains(iv)) {
            imageViews.add(iv)
        }
        GlideAdvancedHelper.getInstance(context, iv)
                .setUrl(data?.bannerUrl).setError(R.drawable.shadow_holder_place_345_140).setPlaceholder(R.drawable.shadow_holder_place_345_140)
                .loadImage()
    }

    class ImageViewHolder(itemView: ImageView) : RecyclerView.ViewHolder(itemView)

    init {
        this.context = context
    }
}
