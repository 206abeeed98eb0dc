/*
 * Shows one store or product tile in the TransformersLayout carousel filled by
 * convertHomeStoreProduct. initView looks up the image, name and price views once. onBind then
 * fills them from a StoreProduct, choosing by the showStore flag set at construction.
 */
package com.chaos.superapp.home.adapter

import android.content.Context
import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import chaos.glidehelper.GlideAdvancedHelper

import com.chaos.module_common_business.model.HomeBannerBean
import com.chaos.superapp.R
import com.chaos.superapp.zcommon.util.FuncUtils
import com.zaaach.transformerslayout.holder.Holder

class StoreProductBannerHolder(
    private val showStore: Boolean,
    val mContext: Context,
    itemView: View
) : Holder<HomeBannerBean.StoreProduct>(
    itemView
) {
    private var icon: ImageView? = null
    private var name: TextView? = null
    private var clPrice: ConstraintLayout? = null
    private var salePrice: TextView? = null
    private var origPrice: TextView? = null
    /**
     * A view stays null when its id is absent, and the ?. calls in onBind then skip it.
     */
    override fun initView(view: View?) {
        icon = view?.findViewById(R.id.img)
        name = view?.findViewById(R.id.txt_name)
        salePrice = view?.findViewById(R.id.sale_price_tv)
        origPrice = view?.findViewById(R.id.orig_price_tv)
        clPrice = view?.findViewById(R.id.cl_price)
    }

    override fun onBind(
        context: Context?,
        banners: MutableList<HomeBannerBean.StoreProduct>?,
        data: HomeBannerBean.StoreProduct?,
        position: Int
    ) {
        val url: String?
        if (showStore) {
            url = data?.logo
            name?.text = data?.storeName
            // Store tiles show logo and store name, with no price block.
            clPrice?.visibility = View.GONE
        } else {
            url = data?.images
            name?.text = data?.name
            clPrice?.visibility = View.VISIBLE
            val currentPrice = FuncUtils.formatDollarAmount(data?.price)
            salePrice?.text = currentPrice
            origPrice?.apply {
                // Strike-through is added to the existing paint flags, such as antialiasing,
                // which are kept.
                paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                val originPrice = FuncUtils.formatDollarAmount(data?.originalPrice)
                text = originPrice
                // Both prices go through formatDollarAmount, and the struck-out originalPrice
                // hides when the two strings match; equal prices show only the sale price.
                visibility = if (currentPrice == originPrice) View.GONE else View.VISIBLE
            }
        }
        // Both tile kinds load with the same drawable as placeholder and error image.
        GlideAdvancedHelper.getInstance(mContext, icon)
            .setError(R.drawable.shadow_holder_place_150_150)
            .setPlaceholder(R.drawable.shadow_holder_place_150_150)
            .setUrl(url)
            .loadImage()
    }
}
