/*
 * Binds Items to product cells in a search result grid. For every item, convert hides the label,
 * sold, bottom and bargain views, then shows the store name, a title prefixed with a global-tag
 * icon, and a thumbnail with rounded top corners. A tap on the store name sends the item's storeNo
 * to OnItemClickListener.goStore, while taps on the whole item are left to the adapter's owner.
 */
package com.chaos.module_shop.search.ui

import android.text.SpannableString
import android.text.Spanned
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView

import chaos.glidehelper.GlideAdvancedHelper

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.utils.AppUtils
import com.chaos.lib_common.widget.LablesView
import com.chaos.module_shop.R
import com.chaos.module_shop.common.utils.ImageUtils
import com.chaos.module_shop.store.model.Items
import com.chaos.lib_common.utils.ScreenUtils
import com.jakewharton.rxbinding3.view.clicks

class SearchPictrueAdapter(
    layoutResId: Int = R.layout.item_shop_product_search_list,
    val mListener: OnItemClickListener
) : BaseQuickAdapter<Items, BaseViewHolder>(layoutResId) {


    override fun convert(helper: BaseViewHolder, item: Items) {
        // setGone with false hides each view, so these four areas stay hidden on every cell,
        // including recycled ones.
        helper.setGone(R.id.labels,false)
        helper.setGone(R.id.sold,false)
        helper.setGone(R.id.layout_bottom,false)
        helper.setGone(R.id.tv_bargain_specials,false)

        val storeName = helper.getView<TextView>(R.id.storeName)
        val constraintLayout = helper.getView<ImageView>(R.id.cover_iv)
        storeName.text = item.storeName
        // The store number is forwarded only when it is non-null, so goStore never receives null.
        storeName.clicks()?.subscribe {
            if (item != null && item.storeNo != null) {
                mListener?.goStore(item.storeNo!!)
            }
        }
        setProductName(item, helper.getView(R.id.info_tv) as TextView)

        var coverUrl = item.thumbnail;

        // Only the two top corners are rounded, with an 8 radius, and the shadow drawable serves
        // as both placeholder and error image.
        GlideAdvancedHelper.getInstance(mContext, constraintLayout)
            .setError(R.color.E4E5EA)
            .setUrl(coverUrl).setError(R.drawable.shadow_holder_place120_120)
            .setPlaceholder(R.drawable.shadow_holder_place120_120)
            .setLeftTop(true)
            .setRightTop(true)
            .setCorner(8)
            .loadImage()

        var labels: MutableList<String> = ArrayList()

        (helper.getView(R.id.labels) as LablesView).setLabels(labels,object : LablesView.LabelTextProvider<String>{
            // Position 0 gets 15sp red text with 5dp right padding; every later position gets 13sp
            // grey text with 2sp top padding, and only position 1 is struck through.
            override fun getLabelText(label: TextView?,position: Int, data: String): CharSequence? {
                label?.paint?.isStrikeThruText = position==1
                if (position == 0) {
                    label?.textSize = 15F
                    label?.setTextColor(AppUtils.parseColor("#FF2323"))
                    label?.setPadding(0, 0, ScreenUtils.dp2px(mContext,5f),0)
                } else {
                    label?.textSize = 13F
                    label?.setTextColor(AppUtils.parseColor("#ADB6C8"))
                    label?.setPadding(0, ScreenUtils.sp2px(mContext,2f), 0, 0)
                }
                return data
            }

        })
    }

    /**
     * 设置商品名称
     */
    private fun setProductName(item: Items, productName: TextView) {

        //global tag的起始标识
        val globalTagStart = mContext.getString(R.string.global_tag)
        //商品名称
        val productNameStr = StringBuffer()
        // The title text starts with the global_tag string, which exists only so that an image
        // span can cover it.
        productNameStr.append(globalTagStart).append(item.title)
        //生成名称
        val spanTxt = SpannableString(productNameStr)
        //global tag 图标
        val globalTagSource = ImageUtils.getGlobalTag(mContext, 12f)
        // The span covers exactly the prefix's length, for example characters 0 to 3 for a
        // three-character prefix, so the prefix shows as the icon and the title follows it.
        spanTxt.setSpan(globalTagSource, 0, globalTagStart.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        //设置商品名称
        productName.text = spanTxt
        productName.gravity = Gravity.CENTER_VERTICAL
    }


    /**
     * 监听器 进入店铺
     */
    interface OnItemClickListener {
        /**
         * Receives the store number of the tapped cell's item.
         */
        fun goStore(storeNo: String)
    }
}
