/*
 * Binds one topic keyword row: an icon loaded through the Glide helper, the content text, and a
 * rank badge for the first eight positions. A tap on the row does something only when the item has
 * a url. It passes the url to RouteUtil.getValidRoute, then logs a trace event with the content
 * and thematicName. SearchTopicListAdapter sets thematicName, so the value logged is whatever it
 * holds at tap time.
 */
package com.chaos.module_supper.main.adapter

import android.util.ArrayMap
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_common_business.util.LKDataManager
import com.chaos.module_common_business.util.RouteUtil
import com.chaos.module_supper.R
import com.chaos.module_supper.main.model.SearchTopicBean
import androidx.constraintlayout.widget.ConstraintLayout
import chaos.glidehelper.GlideAdvancedHelper

/**
 * 搜索主题关键词适配器
 */
class SearchTopicAdapter : BaseQuickAdapter<SearchTopicBean, BaseViewHolder>(R.layout.search_topic_item) {
    /**
     * Set by SearchTopicListAdapter for the whole inner list and read only inside the click
     * listener.
     */
    var thematicName: String? = null

    override fun convert(helper: BaseViewHolder, item: SearchTopicBean) {

        helper.getView<ConstraintLayout>(R.id.cy_all).setOnClickListener {
            val url = item.url
            // Without a url, a tap neither routes nor logs.
            if (url != null) {
                RouteUtil.getValidRoute(url)
                try {
                    val maps = ArrayMap<String, Any>()
                    maps["content"] = item.content
                    maps["thematicName"] = thematicName
                    LKDataManager.traceEvent(
                            "other",
                            "AggregateSearchKeyWordStat",
                            "首页专题搜索",
                            maps,
                            null
                    )
                } catch (e: Exception) {
                }
            }
        }
        // The same placeholder drawable covers both the loading and the error state, and the
        // corner value 4 is passed to the helper.
        GlideAdvancedHelper.getInstance(mContext, helper.getView<ImageView>(R.id.igv_icon))
                .setUrl(item.icon)
                .setPlaceholder(com.chaos.module_common_business.R.drawable.shadow_holder_place_45_45)
                .setError(com.chaos.module_common_business.R.drawable.shadow_holder_place_45_45)
                .setCorner(4)
                .loadImage()
        helper.setText(R.id.txt_content, item.content)

        // Positions 0 to 7 get badges one to eight; from position 8 on, igv_tag is not touched.
        // SearchTopicListAdapter passes at most eight items, so in that use every row gets a
        // badge.
        when (helper.absoluteAdapterPosition) {
            0 -> helper.setImageResource(R.id.igv_tag, R.drawable.search_topic_first)
            1 -> helper.setImageResource(R.id.igv_tag, R.drawable.search_topic_second)
            2 -> helper.setImageResource(R.id.igv_tag, R.drawable.search_topic_three)
            3 -> helper.setImageResource(R.id.igv_tag, R.drawable.search_topic_four)
            4 -> helper.setImageResource(R.id.igv_tag, R.drawable.search_topic_five)
            5 -> helper.setImageResource(R.id.igv_tag, R.drawable.search_topic_six)
            6 -> helper.setImageResource(R.id.igv_tag, R.drawable.search_topic_sevent)
            7 -> helper.setImageResource(R.id.igv_tag, R.drawable.search_topic_eight)
        }

    }
}
