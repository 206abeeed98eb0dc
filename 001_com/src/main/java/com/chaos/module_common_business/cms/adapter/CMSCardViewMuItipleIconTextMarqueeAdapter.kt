/*
 * Binds a CMS node's JSON nodeContent to a row made of an optional icon and a title, applying the
 * title colour and size that the content specifies. Any exception while parsing or binding clears
 * the CMS cache through BusinessGlobal.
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

class CMSCardViewMuItipleIconTextMarqueeAdapter constructor(layoutResId: Int = R.layout.cms_cardview_muitipleicontextmarquee) : BaseQuickAdapter<CMSNodeBean, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder?, item: CMSNodeBean) {
        try {
            // A null or empty nodeContent leaves json null, so every field below is null and the
            // title is cleared.
            val json = if (item.nodeContent.isNullOrEmpty()) null else JSONObject(item.nodeContent)
            val title = json?.optString("title", "")

            val titleColor = json?.optString("titleColor", "")
            val titleFont = json?.optInt("titleFont", 0)

            val contentTV = helper?.getView<TextView>(R.id.content_tv)
            contentTV?.text = title
            // The colour is applied only when it contains '#'; otherwise, as with a zero font
            // size, the view keeps the colour or size it already had, including one from an
            // earlier binding of a recycled holder.
            if (!titleColor.isNullOrEmpty() && titleColor.contains("#")) {
                contentTV?.setTextColor(AppUtils.parseColor(titleColor))
            }
            if (titleFont != null && titleFont != 0) {
                contentTV?.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleFont.toFloat())
            }

            val imageUrl = json?.optString("imageUrl", "")
            // With no image URL the icon is hidden; with one, the icon is shown and loaded with a
            // placeholder and error image and a corner value of 5.
            if (imageUrl.isNullOrEmpty()) {
                helper?.getView<ImageView>(R.id.tag_icon)?.visibility = View.GONE
            } else {
                helper?.getView<ImageView>(R.id.tag_icon)?.visibility = View.VISIBLE
                helper?.getView<ImageView>(R.id.tag_icon)?.let {
                    GlideAdvancedHelper.getInstance(mContext, it)
                        .setError(R.drawable.shadow_holder_place_30_30)
                        .setPlaceholder(R.drawable.shadow_holder_place_30_30)
                        .setUrl(imageUrl)
                        .setCircle(false)
                        .setCorner(5)
                        .loadImage()
                }
            }
        } catch (e: Exception) {
            // 清理CMS缓存
            BusinessGlobal.clearCmsCash()
        }
    }
}
