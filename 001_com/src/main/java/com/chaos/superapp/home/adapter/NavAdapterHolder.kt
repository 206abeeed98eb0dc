/*
 * Binds one kong navigation entry of a transformerslayout page: initView looks up the label, icon
 * and discount views and limits the label to one line when StoreCommonConvert.isZh is true, and
 * onBind sets the name, loads the icon through GlideAdvancedHelper and posts a browse trace for
 * the home adapter's fragment.
 */
package com.chaos.superapp.home.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import chaos.glidehelper.GlideAdvancedHelper

import com.chaos.module_common_business.model.KingKongBean
import com.chaos.module_common_business.util.CommonTraceUtils
import com.chaos.superapp.R

class NavAdapterHolder(private val homeAdapter: WMHomeTopicAdapter, itemView: View) :
    com.zaaach.transformerslayout.holder.Holder<KingKongBean.KingKongDetail>(itemView) {
    private var txt: TextView? = null
    private var icon: ImageView? = null
    /**
     * Public, so code outside this holder can read or set these views.
     */
    var discountTv: TextView? = null
    var doubleDiscountTv: TextView? = null
    var doubleCoverIv: ImageView? = null
    var doubleNameTv: TextView? = null

    override fun initView(itemView: View?) {
        txt = itemView?.findViewById(R.id.txt)
        // called from the super constructor, before homeAdapter is assigned
        if (StoreCommonConvert.isZh(this.itemView.context)) txt?.maxLines = 1
        icon = itemView?.findViewById(R.id.img)
        discountTv = itemView?.findViewById(R.id.discount_tv)
        doubleDiscountTv = itemView?.findViewById(R.id.double_discount_tv)
    }

    override fun onBind(
        context: Context?,
        list: MutableList<KingKongBean.KingKongDetail>?,
        item: KingKongBean.KingKongDetail?,
        position: Int
    ) {
        // A null item leaves the label empty.
        txt?.text = item?.name
        // With no icon URL no load starts, so the placeholder is shown instead.
        if (item?.icon == null) {
            icon?.setImageResource(R.drawable.shadow_holder_place_122_122)
        }
        // The same placeholder doubles as the error image, so a failed load looks the same as a
        // missing icon.
        item?.icon?.let {
            GlideAdvancedHelper.getInstance(itemView.context, icon)
                .setError(R.drawable.shadow_holder_place_122_122)
                .setPlaceholder(R.drawable.shadow_holder_place_122_122)
                .setUrl(it)
                .loadImage()
        }
        // Fires on every bind, including rebinds of the same entry and null items, which pass a
        // null name.
        CommonTraceUtils.postWmKingKongBrowseTraceData(homeAdapter.mFragment, item?.name)
    }

}
