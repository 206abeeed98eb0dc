/*
 * Binds each banner item of a transformerslayout page to an image: initView looks up the image
 * view, and onBind loads the item's images URL into it through GlideAdvancedHelper, using one
 * shadow drawable as both placeholder and error image.
 */
package com.chaos.superapp.home.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView

import chaos.glidehelper.GlideAdvancedHelper

import com.chaos.module_common_business.model.HomeBannerBean
import com.chaos.superapp.R

class BannerAdapterHolder(private val homeAdapter: WMHomeTopicAdapter, itemView: View) :
    com.zaaach.transformerslayout.holder.Holder<HomeBannerBean>(itemView) {
    /**
     * Null until initView runs, and stays null if initView is given a null view.
     */
    private var icon: ImageView? = null

    override fun initView(itemView: View?) {
        icon = itemView?.findViewById(R.id.img)
    }

    override fun onBind(context: Context?, list: MutableList<HomeBannerBean>?, item: HomeBannerBean?, position: Int) {
        // the adapter's own context is not reachable from here; the item view shares it
        GlideAdvancedHelper.getInstance(itemView.context, icon)
            .setError(R.drawable.shadow_holder_place_150_150)
            .setPlaceholder(R.drawable.shadow_holder_place_150_150)
            .setUrl(item?.images)
            .loadImage()
    }

}
