package com.chaos.module_shop.main.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import chaos.glidehelper.DensityUtil

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.utils.AppUtils
import com.chaos.module_shop.R
import com.chaos.module_shop.main.model.StoreInfoDTO
import com.noober.background.drawable.DrawableCreator

/**
 * Items are store areas; the swatch and the outline of a selected item both use the store's
 * polygon fill color.
 */
class DeliverMapColorAdapter(
    layoutResId: Int = R.layout.item_delivery_color,

    val mListener: OnStoreListener

) : BaseQuickAdapter<StoreInfoDTO, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: StoreInfoDTO) {
        val tvStoreName = helper.getView<TextView>(R.id.tv_store_name)
        val iv_color = helper.getView<ImageView>(R.id.iv_color)
        tvStoreName?.text = item.storeName
        iv_color?.setBackgroundColor(AppUtils.parseColor(item.polygonFillColor))
        val item_layout = helper.getView<View>(R.id.item_layout)
        // A null isSelectStore counts as not selected.
        if (item.isSelectStore() == true) {
            // Selected: white fill, 5dp corners and a 1dp stroke in the store color, with the name
            // text in the same color.
            val background = DrawableCreator.Builder()
                .setCornersRadius(DensityUtil.dip2px(mContext, 5f).toFloat())
                .setStrokeColor(AppUtils.parseColor(item.polygonFillColor))
                .setStrokeWidth(1f)
                .setSolidColor(AppUtils.parseColor("#FFFFFF"))
                .build()
            item_layout?.background = background
            tvStoreName?.setTextColor(AppUtils.parseColor(item.polygonFillColor))

        } else {
            // Not selected: grey 1dp stroke and no solid fill, so the background underneath shows
            // through.
            val background = DrawableCreator.Builder()
                .setCornersRadius(DensityUtil.dip2px(mContext, 5f).toFloat())
                .setStrokeColor(AppUtils.parseColor("#D6DBE8"))
                .setStrokeWidth(1f)
                .build()
            item_layout?.background = background
            tvStoreName?.setTextColor(AppUtils.parseColor("#343B4D"))
        }

    }

    interface OnStoreListener {

    }


}
