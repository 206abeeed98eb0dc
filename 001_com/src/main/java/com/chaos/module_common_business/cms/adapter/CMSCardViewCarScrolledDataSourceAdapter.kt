/*
 * Binds horizontally scrolled car items, each with a discount badge, a title and an icon. Items
 * can be forced to a fixed width. A tap anywhere on the item's container is reported to an
 * optional callback with its position. The callback is read when the tap happens, so it can be set
 * after binding. Any exception while binding clears the CMS cache.
 */
package com.chaos.module_common_business.cms.adapter

import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import chaos.glidehelper.GlideAdvancedHelper

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_common_business.R
import com.chaos.module_common_business.cms.model.CMSCarBean
import com.chaos.module_common_business.util.BusinessGlobal
import com.jakewharton.rxbinding3.view.clicks

import io.reactivex.Observable

/**
 * A positive itemWith replaces the container's layout width in pixels, for example 300 gives a 300
 * px wide cell. Zero or a negative value keeps the width from the layout.
 */
class CMSCardViewCarScrolledDataSourceAdapter(layoutResId: Int = R.layout.cms_cardview_text_image_scrolled_datasource_item, val itemWith: Int) :
        BaseQuickAdapter<CMSCarBean.CarListBean, BaseViewHolder>(layoutResId) {

    /**
     * Null means taps are ignored, since it is checked with a safe call on each click.
     */
    var mOnClickCallBack: OnClickCallBack? = null

    fun setOnClick(callback: OnClickCallBack) {
        this.mOnClickCallBack = callback
    }

    enum class ImageScrolledType {
        ThreeImage8x9
    }

    override fun convert(helper: BaseViewHolder?, item: CMSCarBean.CarListBean?) {
        try {
            val img = helper?.getView<ImageView>(R.id.img)
            val allC = helper?.getView<ConstraintLayout>(R.id.all_cl)

            // The flag is true only when the maximum discount rate is non-empty.
            helper?.setGone(R.id.tvDiscount, item?.platformDiscountRateMax.isNullOrEmpty().not())
            // A rate of "15" gives the two-line badge "UP TO" and "15%OFF".
            helper?.setText(R.id.tvDiscount, "UP TO\n" + item?.platformDiscountRateMax + "%OFF")
            if (itemWith > 0) {
                val params = allC?.layoutParams
                params?.width = itemWith
                allC?.layoutParams = params
            }
            allC?.let { it ->
                val observable: Observable<Unit>? = it.clicks()
                observable?.subscribe {
                    item?.let {
                        // The position is taken at click time, not bind time, so it reflects where
                        // the holder sits when tapped.
                        mOnClickCallBack?.onclick(helper!!.absoluteAdapterPosition, it)
                    }
                }
            }
            helper?.setText(R.id.txt_title, item?.name)
            // A null icon becomes an empty URL, so the helper is given an empty string rather than
            // null.
            val url = item?.icon ?: ""
            img?.also {
                GlideAdvancedHelper.getInstance(mContext, it).apply {
                    setError(R.drawable.shadow_holder_place_165_70)
                    setPlaceholder(R.drawable.shadow_holder_place_165_70)
                    setUrl(url)
                }.loadImage()
            }
        } catch (e: java.lang.Exception) {
            // Views set before the failure keep their new values, and the rest keep the last
            // bind's content.
            BusinessGlobal.clearCmsCash()
        }
    }

    interface OnClickCallBack {
        fun onclick(position: Int, nodeBean: CMSCarBean.CarListBean)
    }
}
