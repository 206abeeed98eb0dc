package com.chaos.superapp.home.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import chaos.glidehelper.GlideAdvancedHelper

import com.chaos.module_common_business.model.KingKongOneLineBean
import com.chaos.module_common_business.util.CommonTraceUtils
import com.chaos.superapp.R
import com.zaaach.transformerslayout.holder.Holder

/**
 * Binds one KingKong entry; the discount views are looked up but not filled here.
 */
class KingKongOneLineHolder(
    private val adapter: WMHomeTopicAdapter,
    itemView: View
) : Holder<KingKongOneLineBean.KingKongDetail>(itemView) {
    private var txt: TextView? = null
    private var icon: ImageView? = null
    var discountTv: TextView? = null
    var doubleDiscountTv: TextView? = null
    override fun initView(itemView: View?) {
        txt = itemView?.findViewById(R.id.txt)
        // In Chinese the label is held to a single line, other languages keep the layout's line
        // limit. Called from the super constructor, before adapter is assigned.
        if (StoreCommonConvert.isZh(this.itemView.context)) {
            txt?.maxLines = 1
        }
        icon = itemView?.findViewById(R.id.img)
        discountTv = itemView?.findViewById(R.id.discount_tv)
        doubleDiscountTv = itemView?.findViewById(R.id.double_discount_tv)
    }

    override fun onBind(
        context: Context?,
        list: MutableList<KingKongOneLineBean.KingKongDetail>?,
        item: KingKongOneLineBean.KingKongDetail?,
        position: Int
    ) {
        txt?.text = item?.name

        // With no icon URL no load starts, so the placeholder is shown instead.
        if (item?.icon == null) {
            icon?.setImageResource(R.drawable.shadow_holder_place_122_122)
        }
        item?.icon?.let {
            GlideAdvancedHelper.getInstance(
                adapter.mContext,
                icon
            )
                .setError(R.drawable.shadow_holder_place_122_122)
                .setPlaceholder(R.drawable.shadow_holder_place_122_122)
                .setUrl(it)
                .loadImage()
        }

        // Fires on every bind, so scrolling an entry back into view reports it again; a null item
        // passes a null name.
        CommonTraceUtils.postWmKingKong2BrowseTraceData(adapter.mFragment, item?.name)
    }
}
