/*
 * Binds RecommendDataBean results to search result rows: a store photo with rounded top corners,
 * name, coupon and deal lines, distance, category, district, score and per-capita price. Text
 * fields are passed through highLight, which colours each match of the current search key. The key
 * is set through setKey and read on every bind, so it has to be set before the rows are bound or
 * rebound. Each optional block is shown or hidden on every bind, because recycled rows keep the
 * visibility left by the item they showed before.
 */
package com.chaos.module_groupon.home.adapter

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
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

import java.util.regex.Pattern

class GroupOnSearchAdapter(layoutResId: Int) :
    BaseQuickAdapter<RecommendDataBean, BaseViewHolder>(layoutResId) {
    /**
     * Search key used as a case-insensitive regular expression by highLight. It starts empty.
     */
    private var mKey: String = ""
    /**
     * Only stores the key. Rows that are already drawn keep their old highlighting until the
     * adapter rebinds them.
     */
    fun setKey(key: String) {
        mKey = key
    }

    override fun convert(helper: BaseViewHolder, item: RecommendDataBean) {
        GlideAdvancedHelper.getInstance(mContext, helper.getView(R.id.menu_icon))
            .setUrl(item.storeEnvironmentPhoto)
            .setError(R.drawable.shadow_holder_place_355_200)
            .setPlaceholder(R.drawable.shadow_holder_place_355_200)
            .setCircle(false).setLeftTop(true).setRightTop(true).setCorner(10)
            .loadImage()
        helper.setText(R.id.store_name, highLight(getName(mContext, item.storeName)))
        // The coupon label and its description are shown only when the coupon product has a name.
        // Both are GONE otherwise.
        if (item.couponsProduct?.name == null) {
            helper.getView<TextView>(R.id.coupon).visibility = View.GONE
            helper.getView<TextView>(R.id.coupon_des).visibility = View.GONE
        } else {
            helper.getView<TextView>(R.id.coupon).visibility = View.VISIBLE
            helper.getView<TextView>(R.id.coupon_des).visibility = View.VISIBLE
            helper.setText(
                R.id.coupon_des,
                highLight(getName(mContext, item.couponsProduct?.name))
            )
        }
        // With no deal name, the description is made INVISIBLE rather than GONE, so it still holds
        // its space in the layout.
        if (item.product?.name == null) {
            helper.getView<TextView>(R.id.group).visibility = View.GONE
            helper.getView<TextView>(R.id.group_des).visibility = View.INVISIBLE
        } else {
            helper.getView<TextView>(R.id.group).visibility = View.VISIBLE
            helper.getView<TextView>(R.id.group_des).visibility = View.VISIBLE
            helper.setText(
                R.id.group_des,
                highLight(getName(mContext, item.product?.name))
            )
        }
        helper.setText(
            R.id.distance,
            FuncUtils.getDistance(obj2Long(item.distance))
        )
        helper.setText(
            R.id.flag_type,
            highLight(getName(mContext, item.classificationName))
        )
        helper.setText(
            R.id.flag_address,
            highLight(getName(mContext, item.commercialDistrictName))
        )
        // A null or empty score shows the group_on_score_empty string instead.
        val score: CharSequence? = item.score
        val rate = helper.getView<TextView>(R.id.rate)
        if (score != null && score.isNotEmpty()) {
            rate.text = score
        } else {
            rate.text = mContext.getString(R.string.group_on_score_empty)
        }
        val perCapita: String? = item.perCapita
        val averageValue = helper.getView<TextView>(R.id.av_value)
        // The per-capita label and value are shown together only when perCapita is non-empty. The
        // value is formatted by formatDollarAmount and drawn in the DIN medium font.
        if (perCapita != null && perCapita.isNotEmpty()) {
            averageValue.visibility = View.VISIBLE
            helper.getView<TextView>(R.id.av_title).visibility = View.VISIBLE
            averageValue.text = FuncUtils.formatDollarAmount(perCapita)
            averageValue.typeface = getDinMediumFont()
        } else {
            averageValue.visibility = View.GONE
            helper.getView<TextView>(R.id.av_title).visibility = View.GONE
        }
    }

    /**
     * Returns an empty builder for null or empty text. Otherwise it returns the text with
     * colorPrimary spans over each match of mKey, so "Cafe" with key "caf" colours the first three
     * characters.
     */
    private fun highLight(sourceStr: String?): SpannableStringBuilder {
        return if (!TextUtils.isEmpty(sourceStr)) {
            val ssb = SpannableStringBuilder(sourceStr!!)
            try {
                val p =
                    Pattern.compile(mKey, Pattern.CASE_INSENSITIVE)
                val m = p.matcher(sourceStr)
                while (m.find()) {
                    ssb.setSpan(
                        ForegroundColorSpan(
                            mContext.resources.getColor(R.color.colorPrimary)
                        ), m.start(), m.end(),
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }
            } catch (e: Exception) {
                // mKey failed to compile as a regex, so the fallback quotes it inside a character
                // class. That colours each single character that appears anywhere in the key.
                e.printStackTrace()
                // Worked example: key "a(b" is not a valid regex, because the group is never
                // closed. This class matches 'a', '(' or 'b' one at a time, so "abc" gets its
                // first two characters coloured.
                val regx = "[" + Pattern.quote(mKey) + "]"
                val p =
                    Pattern.compile(regx, Pattern.CASE_INSENSITIVE)
                val m = p.matcher(sourceStr)
                while (m.find()) {
                    ssb.setSpan(
                        ForegroundColorSpan(
                            mContext.resources.getColor(R.color.colorPrimary)
                        ), m.start(), m.end(),
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }
            }
            ssb
        } else {
            SpannableStringBuilder("")
        }
    }
}
