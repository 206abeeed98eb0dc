/*
 * Binds search-result stores into list rows and colours every part of the shown text that matches
 * the current search key. convert fills one row: it loads the store photo, resolves each localized
 * name through getName, passes that name through highLight, and shows or hides the coupon, group
 * and price rows depending on which fields are present. highLight reads the key stored by setKey,
 * so rows bound before a key change keep their old highlighting until they are bound again.
 * getDistance and formatDollarAmount turn raw numbers into display strings.
 */
package com.chaos.module_supper.main.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import chaos.glidehelper.GlideAdvancedHelper

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.module_common_business.util.obj2Double
import com.chaos.module_groupon.merchant.model.RecommendDataBean
import com.chaos.module_groupon.merchant.model.StoreName
import com.chaos.module_supper.R
import com.chaos.module_supper.utils.obj2Long

import java.math.BigDecimal
import java.util.Locale
import java.util.regex.Pattern

@SuppressLint("SetTextI18n")
class GroupOnSearchAdapter(layoutResId: Int) : BaseQuickAdapter<RecommendDataBean, BaseViewHolder>(layoutResId) {
    /**
     * Used as a case-insensitive regular expression in highLight, not as literal text, unless it
     * fails to compile.
     */
    private var mKey = ""

    /**
     * Only stores the key; it does not refresh any rows.
     */
    fun setKey(key: String) {
        this.mKey = key
    }

    override fun convert(helper: BaseViewHolder, item: RecommendDataBean) {
        // Only the top two corners are rounded, with radius 10, and the same placeholder image
        // covers both loading and failure.
        GlideAdvancedHelper.getInstance(mContext, helper.getView(R.id.menu_icon))
                .setUrl(item.storeEnvironmentPhoto)
                .setError(R.drawable.shadow_holder_place_355_200)
                .setPlaceholder(R.drawable.shadow_holder_place_355_200)
                .setCircle(false)
                .setLeftTop(true)
                .setRightTop(true)
                .setCorner(10)
                .loadImage()
        helper.setText(R.id.store_name, highLight(getName(mContext, item.storeName)))
        if (item.couponsProduct?.name == null) {
            helper.getView<TextView>(R.id.coupon).visibility = View.GONE
            helper.getView<TextView>(R.id.coupon_des).visibility = View.GONE
        } else {
            helper.getView<TextView>(R.id.coupon).visibility = View.VISIBLE
            helper.getView<TextView>(R.id.coupon_des).visibility = View.VISIBLE
            // The coupon label and its description are shown or hidden together, keyed on whether
            // the coupon product has a name.
            helper.setText(R.id.coupon_des, highLight(getName(mContext, item.couponsProduct?.name)))
        }

        if (item.product?.name == null) {
            helper.getView<TextView>(R.id.group).visibility = View.GONE
            // The description uses INVISIBLE rather than GONE, so it still takes up its space in
            // the layout while the label collapses.
            helper.getView<TextView>(R.id.group_des).visibility = View.INVISIBLE
        } else {
            helper.getView<TextView>(R.id.group).visibility = View.VISIBLE
            helper.getView<TextView>(R.id.group_des).visibility = View.VISIBLE
            helper.setText(R.id.group_des, highLight(getName(mContext, item.product?.name)))
        }
        // Distance is treated as metres and converted to Long first.
        helper.setText(R.id.distance, getDistance(item.distance.obj2Long()))
        helper.setText(R.id.flag_type, highLight(getName(mContext, item.classificationName)))
        helper.setText(R.id.flag_address, highLight(getName(mContext, item.commercialDistrictName)))

        val score = item.score
        val rateTxt = helper.getView<TextView>(R.id.rate)
        // A null or empty score shows a localized placeholder instead of a blank.
        if (score.isNullOrEmpty()) {
            rateTxt.text = mContext.getString(R.string.group_on_score_empty)
        } else {
            rateTxt.text = score
        }

        val perCapita = item.perCapita
        val priceView = helper.getView<TextView>(R.id.av_value)
        // A missing per-capita value hides both the value and its title.
        if (perCapita.isNullOrEmpty()) {
            priceView.visibility = View.GONE
            helper.getView<TextView>(R.id.av_title).visibility = View.GONE
        } else {
            priceView.visibility = View.VISIBLE
            helper.getView<TextView>(R.id.av_title).visibility = View.VISIBLE
            priceView.text = formatDollarAmount(perCapita)
        }
    }

    /**
     * 用于高亮显示
     * @param sourceStr 资源文本
     * @return 处理过的文本
     */
    private fun highLight(sourceStr: String?): SpannableStringBuilder {
        if (sourceStr.isNullOrEmpty())
            return SpannableStringBuilder("")
        // Each match gets its own colour span over the matched range; for key "ab" and text "xABy"
        // the span covers indexes 1 to 3 because matching ignores case.
        val spannable = SpannableStringBuilder(sourceStr)
        try {
            val p = Pattern.compile(mKey, Pattern.CASE_INSENSITIVE)
            val m = p.matcher(sourceStr)
            while (m.find()) {
                spannable.setSpan(ForegroundColorSpan(mContext.resources.getColor(R.color.colorPrimary)), m.start(), m.end(), Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            // When the key is not a valid pattern, it is wrapped in a character class so each
            // single character of the key is highlighted on its own; for key "a(" both "a" and "("
            // get coloured. The key is quoted inside the brackets, so this second compile cannot
            // throw.
            val p = Pattern.compile("[" + Pattern.quote(mKey) + "]", Pattern.CASE_INSENSITIVE)
            val m = p.matcher(sourceStr)
            while (m.find()) {
                spannable.setSpan(ForegroundColorSpan(mContext.resources.getColor(R.color.colorPrimary)), m.start(), m.end(), Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            }
        }


        return spannable
    }

    /**
     * Picks the name variant by comparing the app language with localized language strings; a null
     * name gives an empty string, and any unmatched language falls back to the English variant.
     */
    fun getName(context: Context, item: StoreName?): String {
        if (item == null) {
            return ""
        }
        return when (GlobalVarUtils.getLang()) {
            context.getString(R.string.language_en) -> {
                item.en_US_2
            }
            context.getString(R.string.language_khmer) -> {
                item.km_KH_2
            }
            context.getString(R.string.language_zh) -> {
                item.zh_CN_2
            }
            else -> {
                item.en_US_2
            }
        }
    }

    @Suppress("SENSELESS_COMPARISON")
    fun getDistance(l: Long): String {
        // The empty result is returned only when both latitude and longitude are empty; if just
        // one is set, the distance is still formatted.
        if (GlobalVarUtils.currentLat.isNullOrEmpty() && GlobalVarUtils.currentLont.isNullOrEmpty()) {
            return ""
        }
        // Examples: 850 gives "850m", 2345 gives 2.345, rounded half-up to "2.3km", exactly 10000
        // gives "10.0km", and 10001 gives the fixed ">10km" without the group_distance template.
        if (l < 1000) {
            return String.format(BaseApplication.application.getString(R.string.group_distance), "$l" + "m")
        } else if (l > 10000) {
            return ">10km"
        } else {
            val bigDecimal = BigDecimal(l.toDouble() / 1000)
            val setScale = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP)
            return String.format(BaseApplication.application.getString(R.string.group_distance), setScale.toPlainString() + "km")
        }
    }

    /**
     * Locale.US keeps a dot as the decimal separator, so "12.5" becomes "$12.50"; empty input and
     * conversion failures both give "$0.00".
     */
    fun formatDollarAmount(amount: String?): String {
        return if (amount.isNullOrEmpty()) {
            "$0.00"
        } else {
            try {
                "$" + String.format(Locale.US, "%.2f", amount.obj2Double())
            } catch (e: Exception) {
                e.printStackTrace()
                "$0.00"
            }
        }
    }

}
