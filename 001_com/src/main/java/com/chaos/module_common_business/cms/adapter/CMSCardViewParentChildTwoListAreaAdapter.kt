/*
 * Binds one CMS node into an image cell whose height follows a fixed aspect ratio. The binding
 * lives in a companion function so other callers can reuse it with their own context and holder.
 * The adapter's own convert passes isFirst as false, so the ratio depends on the row position.
 */
package com.chaos.module_common_business.cms.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import chaos.glidehelper.GlideAdvancedHelper

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_common_business.R
import com.chaos.module_common_business.cms.model.CMSNodeBean
import com.chaos.module_common_business.util.BusinessGlobal

import org.json.JSONObject

/**
 * @Description CMS卡片-父子卡片两列区域子项
 */
class CMSCardViewParentChildTwoListAreaAdapter @JvmOverloads constructor(
    layoutResId: Int = R.layout.cms_cardview_parentchildtwolistarea_item
) : BaseQuickAdapter<CMSNodeBean, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: CMSNodeBean) {
        convertCommon(mContext, helper, item)
    }

    companion object {
        /**
         * Returns the cover ImageView once its load has started, or null if any step throws.
         * isFirst forces the wide 345:130 ratio whatever the position. Example: a cell 169 wide at
         * position 2 gets a height of 75.
         */
        fun convertCommon(context: Context, helper: BaseViewHolder, item: CMSNodeBean, isFirst: Boolean = false):View? {
            try {
                val constraintLayout = helper.getView<ConstraintLayout>(R.id.item_layout)
                val layoutParams = constraintLayout.layoutParams as ConstraintLayout.LayoutParams
                val imageView = helper.getView<ImageView>(R.id.igv_cover)
                if(isFirst){
                    layoutParams.dimensionRatio = "345:130"
                }else {
                    // The first two cells, positions 0 and 1, are taller at 169:110, and every
                    // later cell uses 169:75.
                    when (helper.absoluteAdapterPosition) {
                        0, 1 -> layoutParams.dimensionRatio = "169:110"
                        else -> layoutParams.dimensionRatio = "169:75"
                    }
                }
                // The params are set back on the view so the new ratio is applied; changing the
                // object alone does not request a new layout.
                constraintLayout.layoutParams = layoutParams

                val nodeContent = item.nodeContent
                // With null or empty content, imageUrl stays null and is passed to the loader
                // unchanged.
                val jsonObject = if (nodeContent.isNullOrEmpty()) null else JSONObject(nodeContent)
                val imageUrl = jsonObject?.optString("imageUrl", "")
                GlideAdvancedHelper.getInstance(context, imageView)
                    .setUrl(imageUrl)
                    .loadImage()
                return imageView
            } catch (e: Exception) {
                BusinessGlobal.clearCmsCash()
            }
            return null
        }
    }
}
