/*
 * Binds RecommendDataBean items to recommendation cards. It shows a store photo with rounded top
 * corners, name, optional coupon and deal lines, distance, category, district, a menu tag, score
 * and per-capita price. It works like the search adapter but without keyword highlighting, and it
 * also shows the menu tag. Every optional view gets its visibility on each bind, because recycled
 * cards keep what the item they showed before left on them.
 */
package com.chaos.module_groupon.home.adapter

import android.view.View
import android.widget.TextView

import chaos.glidehelper.GlideAdvancedHelper

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_groupon.R
import com.chaos.module_groupon.common.utils.FuncUtils
import com.chaos.module_groupon.common.utils.getDinMediumFont
import com.chaos.module_groupon.common.utils.getName
import com.chaos.module_groupon.common.utils.obj2Long
import com.chaos.module_groupon.merchant.model.RecommendDataBean

class GroupRecommandAdapter @JvmOverloads constructor(layoutResId: Int = R.layout.item_recommand_more_group) :
    BaseQuickAdapter<RecommendDataBean, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: RecommendDataBean) {
        GlideAdvancedHelper.getInstance(mContext, helper.getView(R.id.menu_icon))
            .setUrl(item.storeEnvironmentPhoto).setError(R.drawable.shadow_holder_place_280_190)
            .setPlaceholder(R.drawable.shadow_holder_place_280_190)
            .setCircle(false).setLeftTop(true).setRightTop(true).setCorner(10).loadImage()
        helper.setText(R.id.store_name, getName(mContext, item.storeName))
        // The coupon line appears only when the coupon product has a name. Otherwise the label and
        // the description are both GONE.
        if (item.couponsProduct?.name == null) {
            helper.getView<TextView>(R.id.coupon).visibility = View.GONE
            helper.getView<TextView>(R.id.coupon_des).visibility = View.GONE
        } else {
            helper.getView<TextView>(R.id.coupon).visibility = View.VISIBLE
            helper.getView<TextView>(R.id.coupon_des).visibility = View.VISIBLE
            helper.setText(
                R.id.coupon_des,
                getName(mContext, item.couponsProduct?.name)
            )
        }
        // Without a deal name, the description becomes INVISIBLE and still takes up space, while
        // the label becomes GONE.
        if (item.product?.name == null) {
            helper.getView<TextView>(R.id.group).visibility = View.GONE
            helper.getView<TextView>(R.id.group_des).visibility = View.INVISIBLE
        } else {
            helper.getView<TextView>(R.id.group).visibility = View.VISIBLE
            helper.getView<TextView>(R.id.group_des).visibility = View.VISIBLE
            helper.setText(R.id.group_des, getName(mContext, item.product?.name))
        }
        helper.setText(
            R.id.distance,
            FuncUtils.getDistance(obj2Long(item.distance))
        )
        helper.setText(
            R.id.flag_type,
            getName(mContext, item.classificationName)
        )

        helper.setText(
            R.id.flag_address,
            getName(mContext, item.commercialDistrictName)
        )
        // Visibility depends on menuCode, but the text shown comes from menuName. An empty or null
        // code hides the tag whatever menuName holds.
        helper.getView<TextView>(R.id.menu_tv).visibility =
            if (item.menuCode == null || item.menuCode?.isEmpty() == true) View.GONE else View.VISIBLE
        helper.getView<TextView>(R.id.menu_tv).text = item.menuName

        // A null or empty score falls back to the group_on_score_empty string.
        val score: CharSequence? = item.score
        val rate = helper.getView<TextView>(R.id.rate)
        if (score != null && score.isNotEmpty()) {
            rate.text = score
        } else {
            rate.text = mContext.getString(R.string.group_on_score_empty)
        }
        val perCapita: String? = item.perCapita
        val averageValue = helper.getView<TextView>(R.id.av_value)

        // The per-capita title and value are shown only for a non-empty perCapita, formatted as a
        // dollar amount in the DIN medium font.
        if (perCapita != null && perCapita.isNotEmpty()) {
            averageValue.visibility = View.VISIBLE
            helper.getView<TextView>(R.id.av_title).visibility = View.VISIBLE
            averageValue.text = FuncUtils.formatDollarAmount(perCapita)
            averageValue.typeface = getDinMediumFont()
        } else {
            averageValue.visibility = View.GONE
            helper.getView<TextView>(R.id.av_title).visibility = View.GONE
        }
        // The title text is reset on every bind, even when the title is hidden.
        helper.getView<TextView>(R.id.av_title).text =
            helper.getView<TextView>(R.id.av_title).resources.getString(R.string.group_on_percapita_title)

    }
}
