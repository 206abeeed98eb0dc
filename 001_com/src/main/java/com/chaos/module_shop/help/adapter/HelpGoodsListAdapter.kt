/*
 * Binds each HelpGoodsBean to a product card showing its cover, name, market price, a bottom
 * purchase area and a deal count. Stock decides whether the bottom area is enabled and what it
 * says. isVerifyNewMember picks the area's background, and fixtureNum decides whether the deal
 * count shows.
 */
package com.chaos.module_shop.help.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import chaos.glidehelper.GlideAdvancedHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_shop.R
import com.chaos.module_shop.common.utils.formatPrice
import com.chaos.module_shop.help.model.HelpGoodsBean

class HelpGoodsListAdapter(
    var layoutId: Int, var btnOnClickListener:
    BtnOnClickListener) : BaseQuickAdapter<HelpGoodsBean, BaseViewHolder>(layoutId) {

    /**
     * takeAway has an empty default body, so implementers need not override it.
     */
    interface BtnOnClickListener {
        fun takeAway(helpGoodsBean: HelpGoodsBean) {}
    }

    override fun convert(helper: BaseViewHolder, item: HelpGoodsBean?) {
        val cover = item?.images
        // Only the two top corners are rounded, with radius 8, and shop_defualt shows if loading
        // fails.
        GlideAdvancedHelper.getInstance(mContext, helper.getView<ImageView>(R.id.cover_iv))
            .setLeftTop(true)
            .setRightTop(true)
            .setCorner(8)
            .setError(R.mipmap.shop_defualt)
            .setUrl(cover)
            .loadImage()
        helper.getView<TextView>(R.id.tv_goods_name).text = item?.goodsName
        helper.getView<TextView>(R.id.tv_goods_price).text = mContext.resources.getString(R.string.market_price) + " " +  formatPrice(item?.goodsPriceMoney)
        val layoutBottom = helper.getView<LinearLayout>(R.id.layout_bottom)
        val tvTakeAway = helper.getView<TextView>(R.id.tv_take_away)
        val tvNewClientMsg = helper.getView<TextView>(R.id.tv_newClientMsg)
        // The !! throws if item or stockNumber is null; afterwards item is known to be non-null,
        // so later lines use it directly. Positive stock shows the lowest price with the take-away
        // label. Zero or less disables the area and shows the sold-out text.
        if (item?.stockNumber!!>0){
            layoutBottom.isEnabled = true
            tvTakeAway.text = formatPrice(item.lowestPriceMoney) + " " + mContext.resources.getString(R.string.take_away)
            tvNewClientMsg.visibility = View.VISIBLE
        }else{
            layoutBottom.isEnabled = false
            tvTakeAway.text = mContext.resources.getString(R.string.all_sold_out)
            tvNewClientMsg.visibility = View.GONE
        }
        // Any value other than 1 gets the default background.
        if (item.isVerifyNewMember == 1){
            layoutBottom.background = ContextCompat.getDrawable(mContext,R.drawable.help_btn_buy_yellow)
        }else{
            layoutBottom.background = ContextCompat.getDrawable(mContext,R.drawable.help_btn_buy)
        }
        helper.getView<TextView>(R.id.tv_newClientMsg).text = item.newClientMsg
        val tvFixtureNum = helper.getView<TextView>(R.id.tv_deals_num)
        // A zero or negative count hides the view.
        if (item.fixtureNum > 0){
            tvFixtureNum.visibility = View.VISIBLE
            tvFixtureNum.text = mContext.getString(R.string.deals, item.fixtureNum.toString())
        }else{
            tvFixtureNum.visibility = View.GONE
        }
    }

}
