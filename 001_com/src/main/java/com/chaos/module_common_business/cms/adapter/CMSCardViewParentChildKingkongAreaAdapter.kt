/*
 * Binds one CMS node to a grid cell with a title, a cover image and an optional corner badge,
 * reading every value from the node's nodeContent JSON string. BaseQuickAdapter calls convert once
 * for each bound row, and the JSON is parsed again each time with nothing kept between rows. Any
 * failure while parsing or binding is caught and passed to BusinessGlobal.clearCmsCash instead of
 * being thrown to the list.
 */
package com.chaos.module_common_business.cms.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import chaos.glidehelper.GlideAdvancedHelper

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.utils.AppUtils
import com.chaos.module_common_business.R
import com.chaos.module_common_business.cms.model.CMSNodeBean
import com.chaos.module_common_business.util.BusinessGlobal

import org.json.JSONObject

/**
 * @Description CMS卡片-父子卡片金刚区子项
 */
class CMSCardViewParentChildKingkongAreaAdapter @JvmOverloads constructor(
    layoutResId: Int = R.layout.cms_cardview_parentchildkingkongarea_item
) : BaseQuickAdapter<CMSNodeBean, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: CMSNodeBean) {
        try {
            val nodeContent = item.nodeContent
            // Null or empty content gives a null object, so every value below becomes null and the
            // title text is set to null; malformed JSON throws here and goes straight to the
            // catch.
            val jsonObject = if (nodeContent.isNullOrEmpty()) null else JSONObject(nodeContent)
            val title = jsonObject?.optString("title", "")
            val titleColor = jsonObject?.optString("titleColor", "")
            val titleFont = jsonObject?.optInt("titleFont", 0)
            val titleTv = helper.getView<TextView>(R.id.title)
            titleTv.text = title
            // A color without a '#' is ignored, and the TextView keeps the color it already has.
            if (!titleColor.isNullOrEmpty() && titleColor.contains("#")) {
                titleTv.setTextColor(AppUtils.parseColor(titleColor))
            }
            if (titleFont != null && titleFont != 0) {
                // Unit 2 is TypedValue.COMPLEX_UNIT_SP; a size of 0 or a missing key keeps the
                // size already on the view.
                titleTv.setTextSize(2, titleFont.toFloat())
            }

            val imageUrl = jsonObject?.optString("imageUrl", "")
            val imageView = helper.getView<ImageView>(R.id.igv_cover)
            GlideAdvancedHelper.getInstance(mContext, imageView)
                .setError(R.drawable.shadow_holder_place_45_45)
                .setPlaceholder(R.drawable.shadow_holder_place_45_45)
                .setUrl(imageUrl)
                .loadImage()

            val discountView = helper.getView<View>(R.id.discount_tv)
            val cornerMarkStyle = jsonObject?.optInt("cornerMarkStyle", 0)
            // optInt always returns a number, so this is null only when there is no JSON, and then
            // the badge is not touched at all.
            if (cornerMarkStyle != null) {
                helper.setGone(R.id.discount_tv, true)
                val cornerMarkText = jsonObject?.optString("cornerMarkText", "")
                (discountView as TextView).text = cornerMarkText
                // Styles 1, 2 and 3 pick an orange, red or blue background; any other value,
                // including the default 0, calls setGone again with false instead of the true
                // passed above.
                when (cornerMarkStyle) {
                    1 -> {
                        discountView.setBackgroundResource(R.drawable.function_area_diascount_orange)
                    }
                    2 -> {
                        discountView.setBackgroundResource(R.drawable.function_area_diascount_red)
                    }
                    3 -> {
                        discountView.setBackgroundResource(R.drawable.function_area_diascount_blue)
                    }
                    else -> {
                        helper.setGone(R.id.discount_tv, false)
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception stops binding at the failing step, so views after that step keep
            // whatever they showed before.
            BusinessGlobal.clearCmsCash()
        }
    }
}
