/*
 * Binds CMS nodes into tool-area tiles, styling each from JSON held in the node's nodeContent. A
 * tile has a title, an icon and an optional corner badge. convert parses the JSON, then sets the
 * title, loads the icon and chooses the badge background from cornerMarkStyle. Malformed JSON or
 * any other exception leaves the tile partly bound and calls BusinessGlobal.clearCmsCash().
 */
package com.chaos.module_common_business.cms.adapter

import android.util.TypedValue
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
 * 构建卡片工具区文字模块demo
 */
class CMSCardViewToolsAreaAdapter(layoutResId: Int = R.layout.cms_cardview_toolsarea_item) :
    BaseQuickAdapter<CMSNodeBean, BaseViewHolder>(
    layoutResId
) {
    override fun convert(helper: BaseViewHolder, item: CMSNodeBean) {
        try {
            //后台json内容
            val nodeContent = item.nodeContent
            // Unlike the text-list adapter, a parse failure here throws straight to the outer
            // catch, so nothing on the tile is updated.
            val nodeContentJson = if (nodeContent.isNullOrEmpty()) null else JSONObject(
                nodeContent
            )
            //文字
            val titleString = nodeContentJson?.optString("title", "")
            //主标题颜色
            val titleColorString = nodeContentJson?.optString("titleColor", "")
            //主标题字体大小
            val titleFontInt = nodeContentJson?.optInt("titleFont", 0)
            //角标，1.折扣（显示橙色）2.优惠（显示红色）3.免费（显示蓝色），其他不显示
            val cornerMarkStyle = nodeContentJson?.optInt("cornerMarkStyle", 0)
            //角标文字
            val cornerMarkTitle = nodeContentJson?.optString("cornerMarkText", "")
            //图标地址
            val imageUrl = nodeContentJson?.optString("imageUrl", "")
            //文字
            val titleView = helper.getView<TextView>(R.id.title)
            titleView.text = titleString
            // The title colour is applied only when the string contains "#", and the size only
            // when titleFont is non-zero (in sp).
            if (!titleColorString.isNullOrEmpty() && titleColorString.contains("#")) {
                titleView.setTextColor(AppUtils.parseColor(titleColorString));
            }
            if (null != titleFontInt && 0 != titleFontInt) {
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleFontInt.toFloat());
            }
            //应用图标
            val iconView = helper.getView<ImageView>(R.id.igv_cover)
            // The icon is always requested, even with an empty or null URL; this view is never
            // hidden.
            GlideAdvancedHelper.getInstance(mContext, iconView)
                .setError(R.drawable.shadow_holder_place_45_45)
                .setPlaceholder(R.drawable.shadow_holder_place_45_45)
                .setUrl(imageUrl)
                .loadImage()

            //角标图标
            val discountView = helper.getView<View>(R.id.discount_tv)
            // cornerMarkStyle is null only when the JSON content is absent. In that case the
            // badge is hidden, so a recycled view does not keep its previous state.
            if (null != cornerMarkStyle) {
                // In this setGone the flag means visible: true shows the badge and false hides it.
                helper.setGone(R.id.discount_tv, true)
                (discountView as TextView).text = cornerMarkTitle
                when (cornerMarkStyle) {
                    1 -> {
                        (discountView as TextView).setBackgroundResource(
                            R.drawable.function_area_diascount_orange
                        )
                    }

                    2 -> {
                        (discountView as TextView).setBackgroundResource(
                            R.drawable.function_area_diascount_red
                        )
                    }

                    3 -> {
                        (discountView as TextView).setBackgroundResource(
                            R.drawable.function_area_diascount_blue
                        )
                    }

                    else -> {
                        // Present JSON without a cornerMarkStyle key gives optInt's default 0,
                        // which lands here and hides the badge.
                        helper.setGone(R.id.discount_tv, false)
                    }
                }
            } else {
                helper.setGone(R.id.discount_tv, false)
            }
        } catch (e: Exception) {
            BusinessGlobal.clearCmsCash()
        }

    }

}
