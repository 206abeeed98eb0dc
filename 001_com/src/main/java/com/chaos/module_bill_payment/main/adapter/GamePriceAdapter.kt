/*
 * Draws each game price Item as a selectable card. convert looks up the card, its bottom strip,
 * the check mark and the text views, and passes them with item.isSelect to changeSelectStatus,
 * which restyles them. It then fills in the name, the group and both formatted prices. Nothing
 * here changes isSelect, so a card only changes style when it is bound again.
 */
package com.chaos.module_bill_payment.main.adapter

import android.view.View
import android.widget.TextView

import chaos.glidehelper.DensityUtil

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_bill_payment.R
import com.chaos.module_bill_payment.main.model.Item
import com.chaos.module_common_business.model.formatPrice
import com.noober.background.drawable.DrawableCreator

class GamePriceAdapter(layoutId: Int = R.layout.item_game_price) :
    BaseQuickAdapter<Item, BaseViewHolder>(layoutId) {
    override fun convert(holder: BaseViewHolder, item: Item) {
        val itemView = holder.getView<View>(R.id.item_layout)
        val bottomView = holder.getView<View>(R.id.layout_bottom)
        val ivChecked = holder.getView<View>(R.id.iv_checked)
        val tvDiscountPrice = holder.getView<TextView>(R.id.tv_discount_price)
        val tvOrginalPrice = holder.getView<TextView>(R.id.tv_orginal_price)
        val tvName = holder.getView<TextView>(R.id.tv_name)
        val tvGroup = holder.getView<TextView>(R.id.tv_group)

        // A null isSelect is drawn as not selected.
        changeSelectStatus(
            item.isSelect ?: false,
            itemView,
            bottomView,
            tvDiscountPrice,
            tvOrginalPrice,
            ivChecked
        )
        tvName.text = item.name
        tvGroup.text = item.group
        tvDiscountPrice.text = item.amount.formatPrice()
        tvOrginalPrice.text = item.amountBeforeDiscount.formatPrice()

    }

    /**
     * Both branches set the card background, the strip background and the discount text colour, so
     * a recycled card never keeps the previous item's style.
     */
    fun changeSelectStatus(
        isSelect: Boolean,
        itemView: View,
        bottomView: View,
        tvDiscountPrice: TextView,
        tvOrginalPrice: TextView,
        ivChecked: View
    ) {
        // 8 dp converted to pixels, for example 16 px at density 2.0. It is used for the card
        // corners and for the strip's top corners.
        val radius = DensityUtil.dip2px(mContext, 8f).toFloat()
        // Selected: white card with a 1 dp color_FC2040 border, a solid color_FC2040 strip with
        // only its top corners rounded, and white discount text.
        if (isSelect) {
            itemView.background = DrawableCreator.Builder()
                .setSolidColor(mContext.getColor(R.color.white))
                .setCornersRadius(radius)
                .setStrokeWidth(DensityUtil.dip2px(mContext, 1f).toFloat())
                .setStrokeColor(mContext.getColor(R.color.color_FC2040))
                .build()
            bottomView.background =
                DrawableCreator.Builder().setSolidColor(mContext.getColor(R.color.color_FC2040))
                    .setCornersRadius(radius, radius, 0f, 0f).build()
            tvDiscountPrice.setTextColor(mContext.getColor(R.color.white))
        } else {
            // Unselected: the border width is 0 dp, so no border shows, and the strip is filled
            // with color_0FFC2040.
            itemView.background = DrawableCreator.Builder()
                .setSolidColor(mContext.getColor(R.color.white))
                .setCornersRadius(radius)
                .setStrokeWidth(DensityUtil.dip2px(mContext, 0f).toFloat())
                .setStrokeColor(mContext.getColor(R.color.color_FC2040))
                .build()
            bottomView.background = DrawableCreator.Builder()
                .setCornersRadius(radius)
                .setSolidColor(mContext.getColor(R.color.color_0FFC2040))
                .setCornersRadius(radius, radius, 0f, 0f)
                .build()
            tvDiscountPrice.setTextColor(mContext.getColor(R.color.color_FC2040))
        }
        // Applied in both states, so the original price is always shown struck through.
        tvOrginalPrice.paint?.isStrikeThruText = true
        // GONE rather than INVISIBLE, so the check mark takes up no space when the card is not
        // selected.
        ivChecked.visibility = if (isSelect) View.VISIBLE else View.GONE
    }
}
