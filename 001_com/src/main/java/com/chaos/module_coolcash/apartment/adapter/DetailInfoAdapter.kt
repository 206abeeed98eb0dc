/*
 * Renders detail rows of two kinds, picked by itemType: 0 is a title with a text value, and 1 is a
 * title with a thumbnail. Text values marked Html are reduced to plain text and may use a typeface
 * supplied through setTypeFaceToAmount. That call must come before rows are bound for the typeface
 * to apply to them.
 */
package com.chaos.module_coolcash.apartment.adapter

import android.graphics.Typeface
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import chaos.glidehelper.GlideAdvancedHelper
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.apartment.model.DetailInfoBean
import com.chaos.module_coolcash.merchant.common.view.PopViewUtils

class DetailInfoAdapter(detailInfoList: MutableList<DetailInfoBean> = ArrayList()) :
    BaseMultiItemQuickAdapter<DetailInfoBean, BaseViewHolder>(detailInfoList) {

    init {
        addItemType(0, R.layout.item_apartment_pay_detail_info)
        addItemType(1, R.layout.item_apartment_pay_detail_info_img)
    }

    override fun convert(helper: BaseViewHolder?, item: DetailInfoBean?) {
        val type = item?.itemType
        if (type == 0) {
            val tvTitle = helper?.getView<TextView>(R.id.tv_title)
            tvTitle?.text = item?.title
            val tvValue = helper?.getView<TextView>(R.id.tv_value)
            tvValue?.text = item?.value
            // Html.fromHtml followed by toString drops the markup and keeps only the text, so any
            // styling in the value is lost. The custom typeface is applied only to these rows.
            if (item?.valueTextType == "Html") {
                helper?.getView<TextView>(R.id.tv_value)?.let { view ->
                    if (amountTypeFace != null) {
                        view.typeface = amountTypeFace
                    }
                    view.text = Html.fromHtml(item?.value).toString()
                }
            } else {
                // Non-Html rows reset to Typeface.DEFAULT, so a recycled view does not keep the
                // custom typeface.
                helper?.getView<TextView>(R.id.tv_value)?.let { view ->
                    view.typeface = Typeface.DEFAULT
                    view.text = item?.value
                }
            }
        } else if (type == 1) {
            val tvTitle = helper?.getView<TextView>(R.id.tv_title)
            tvTitle?.text = item?.title
            val ivPic = helper?.getView<ImageView>(R.id.iv_right)
            val tvNum = helper?.getView<TextView>(R.id.tv_num)
            // Only item.value is loaded as the thumbnail; imgUrlList is used for the count badge
            // and the viewer.
            GlideAdvancedHelper.getInstance(mContext, ivPic)
                .setPlaceholder(R.drawable.shadow_holder_place_122_122)
                .setError(R.drawable.shadow_holder_place_122_122)
                .setCorner(4)
                .setUrl(item?.value)
                .loadImage()
            // The count badge appears only for more than one image: a list of 3 shows "3", while a
            // list of 1 or a null list hides it.
            if ((item?.imgUrlList?.size ?: 0) > 1) {
                tvNum?.text = item?.imgUrlList?.size.toString()
                tvNum?.visibility = View.VISIBLE
            } else {
                tvNum?.visibility = View.GONE
            }
            // Tapping the thumbnail opens the whole imgUrlList in PopViewUtils.showImages; nothing
            // happens when the list is null.
            ivPic?.setOnClickListener {
                val imgUrlList = item?.imgUrlList
                if (imgUrlList != null) {
                    PopViewUtils.showImages(mContext, null, 0, imgUrlList) { _, _ -> }
                }
            }
        }
    }

    /**
     * Null until setTypeFaceToAmount is called; convert reads it only for Html rows.
     */
    private var amountTypeFace: Typeface? = null

    fun setTypeFaceToAmount(typeFace: Typeface) {
        amountTypeFace = typeFace
    }

}
