/*
 * Binds each GroupProductTopicBean to one row of a BaseQuickAdapter list, which calls convert on
 * every bind and reuses row views. The main photo loads from imagePath only for the "GP001" type
 * code and otherwise shows a local drawable; the store logo always loads from storeLogo. After
 * each remote load starts, the path is stored in the view_tag tag, so the next bind of that
 * recycled view can clear an outdated Glide request. The rest of the row sets the name, purchase
 * limit, current and struck-through original price, sold count, store name and score.
 */
package com.chaos.module_groupon.merchant.adapter

import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.LayoutRes

import chaos.glidehelper.GlideAdvancedHelper

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_groupon.R
import com.chaos.module_groupon.common.utils.FuncUtils
import com.chaos.module_groupon.common.utils.getDinMediumFont
import com.chaos.module_groupon.common.utils.getName
import com.chaos.module_groupon.common.utils.obj2Float
import com.chaos.module_groupon.common.utils.obj2Int
import com.chaos.module_groupon.merchant.model.GroupProductTopicBean

class GroupTopicProductListAdapter(@LayoutRes layoutResId: Int = R.layout.item_topic_product_group) :
    BaseQuickAdapter<GroupProductTopicBean, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: GroupProductTopicBean) {
        val imageView = helper.getView<ImageView>(R.id.igv_photo)
        // A null type makes the safe call yield null, and the nullable equals then returns false,
        // so such items take the local-drawable branch.
        if (item.type?.code.equals("GP001")) {
            imageView.visibility = View.VISIBLE
            // Clear a pending load from a recycled view that showed another image
            val oldPath = imageView.getTag(R.id.view_tag)
            if (oldPath != null && oldPath != item.imagePath) {
                Glide.with(mContext).clear(imageView)
            }
            GlideAdvancedHelper.getInstance(mContext, imageView)
                .setUrl(item.imagePath)
                .setError(R.mipmap.store_defalut)
                .setPlaceholder(R.mipmap.store_defalut)
                .setLeftTop(true)
                .setRightTop(true)
                .setCorner(5)
                .loadImage()
            // The path is recorded after the load starts, so the check on the next bind of this
            // view compares against the path now shown.
            imageView.setTag(R.id.view_tag, item.imagePath)
        } else {
            GlideAdvancedHelper.getInstance(mContext, imageView)
                .setLocalResId(R.mipmap.ic_group_coupon_holder)
                .setError(R.mipmap.store_defalut)
                .setPlaceholder(R.mipmap.store_defalut)
                .setLeftTop(true)
                .setRightTop(true)
                .setCorner(5)
                .loadImage()
        }

        val storeLogoImageView = helper.getView<ImageView>(R.id.igv_store_logo)
        val oldLogoPath = storeLogoImageView.getTag(R.id.view_tag)
        // The request is cleared only when the logo path changed, so a rebind with the same logo
        // keeps its running or finished request.
        if ((oldLogoPath != null && oldLogoPath != item.storeLogo)) {
            Glide.with(mContext).clear(storeLogoImageView)
        }
        GlideAdvancedHelper.getInstance(mContext, storeLogoImageView)
            .setPlaceholder(R.mipmap.store_defalut)
            .setUrl(item.storeLogo)
            .setError(R.mipmap.store_defalut)
            .setCorner(5)
            .loadImage()
        storeLogoImageView.setTag(R.id.view_tag, item.storeLogo)

        helper.setText(R.id.txt_name, getName(mContext, item.name))

        val homePurchaseRestrictions = item.homePurchaseRestrictions
        val restrictTextView = helper.getView<TextView>(R.id.txt_restrict_info)
        // The limit label and its divider show only when the limit converts to an integer above
        // zero and the flag equals "1". For example, limit "2" with flag "0" hides both.
        if (homePurchaseRestrictions.obj2Int() > 0 && item.whetherHomePurchaseRestrictions == "1") {
            restrictTextView.visibility = View.VISIBLE
            helper.getView<View>(R.id.line_v).visibility = View.VISIBLE
            restrictTextView.text = String.format(
                mContext.getString(R.string.group_count_limit),
                item.homePurchaseRestrictions
            )
        } else {
            // Both branches set both views, so a recycled row never keeps the previous item's
            // label state.
            helper.getView<View>(R.id.line_v).visibility = View.GONE
            restrictTextView.visibility = View.GONE
        }
        val priceView = helper.getView<TextView>(R.id.txt_price)
        priceView.text = FuncUtils.formatDollarAmount(item.price)
        priceView.typeface = getDinMediumFont()
        // For example, an original price of 12.5 against a price of 10 shows the old price. Equal
        // prices give INVISIBLE, which keeps the view's space so the row layout does not shift.
        val showOriPrice = (item.originalPrice.obj2Float() > item.price.obj2Float())
        val priceOriginalView = helper.getView<TextView>(R.id.txt_price_orignal)
        priceOriginalView.visibility = if (showOriPrice) View.VISIBLE else View.INVISIBLE
        priceOriginalView.text =
            FuncUtils.formatDollarAmount(item.originalPrice)
        priceOriginalView.typeface = getDinMediumFont()
        // The strike-through is added to the existing paint flags, so the other flags stay set on
        // this view.
        priceOriginalView.paint.flags = priceOriginalView.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        helper.setText(
            R.id.txt_sale_info,
            String.format(mContext.getString(R.string.sold_count_group), item.consumptionOrderCodeNum)
        )
        helper.setText(R.id.txt_store_name, getName(mContext, item.storeName))
        val storeScoreString = item.storeScore
        val storeScoreView = helper.getView<TextView>(R.id.txt_point)
        // Null and empty scores both fall back to the placeholder string.
        if ((storeScoreString.isNullOrEmpty())) {
            storeScoreView.text = mContext.getString(R.string.group_on_score_empty)
        } else {
            storeScoreView.text = storeScoreString
        }
    }
}
