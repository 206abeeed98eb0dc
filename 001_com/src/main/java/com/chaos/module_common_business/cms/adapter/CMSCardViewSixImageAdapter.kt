/*
 * Binds one CMS node to a cell of a six-image card: an optional title above a cover image with
 * rounded corners. All values come from the node's nodeContent JSON, which is parsed again on
 * every call. Each view lookup is checked for null before use, and any exception is caught and
 * passed to BusinessGlobal.clearCmsCash.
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
 * @Description CMS卡片-六图子项
 */
class CMSCardViewSixImageAdapter @JvmOverloads constructor(
    layoutResId: Int = R.layout.cms_cardview_siximage_item
) : BaseQuickAdapter<CMSNodeBean, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: CMSNodeBean) {
        try {
            val nodeContent = item.nodeContent
            // Null or empty content gives a null object, so the title text becomes null and the
            // title view is then hidden because there is no color.
            val jsonObject = if (nodeContent.isNullOrEmpty()) null else JSONObject(nodeContent)
            val title = jsonObject?.optString("title", "")
            val titleColor = jsonObject?.optString("titleColor", "")
            val titleFont = jsonObject?.optInt("titleFont", 0)

            val titleTv = helper.getView<TextView>(R.id.txt_title)
            if(titleTv != null){
                titleTv.text = title
            }

            // The title shows only when a color containing '#' is given; with no color, or a color
            // without '#', it is hidden even though its text was already set above.
            if (!titleColor.isNullOrEmpty() && titleColor.contains("#")) {
                if (titleTv != null) {
                    titleTv.visibility = View.VISIBLE
                }
                if (titleTv != null) {
                    titleTv.setTextColor(AppUtils.parseColor(titleColor))
                }
            } else {
                if (titleTv != null) {
                    titleTv.visibility = View.GONE
                }
            }

            // Size is in sp (unit 2); zero or a missing key keeps the size from the layout.
            if (titleFont != null && titleFont != 0) {
                if (titleTv != null) {
                    titleTv.setTextSize(2, titleFont.toFloat())
                }
            }

            val imageUrl = jsonObject?.optString("imageUrl", "")

            val imageView = helper.getView<ImageView>(R.id.img)
            if(imageView != null){
                // setCircle(false) with setCorner(5) rounds the corners instead of cropping to a
                // circle, and the 122 drawable is used both while loading and on error.
                GlideAdvancedHelper.getInstance(mContext,imageView)
                    .setError(R.drawable.shadow_holder_place_122_122)
                    .setPlaceholder(R.drawable.shadow_holder_place_122_122)
                    .setUrl(imageUrl)
                    .setCircle(false)
                    .setCorner(5)
                    .loadImage()
            }
        } catch (e: Exception) {
            BusinessGlobal.clearCmsCash()
        }
    }
}
