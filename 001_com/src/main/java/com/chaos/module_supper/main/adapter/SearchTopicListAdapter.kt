/*
 * Binds one topic card that holds a nested list of topic keywords. isFullWidth sets the card's
 * width: either stretched to the parent, or wrapped with a 240dp top bar and list. Each bind gives
 * the inner RecyclerView a new LinearLayoutManager and a new SearchTopicAdapter. It shows at most
 * the first eight entries and sets the inner height to 52dp per shown row plus 12dp. It then
 * passes the topic name down for the inner rows' click tracing.
 */
package com.chaos.module_supper.main.adapter

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import chaos.glidehelper.GlideAdvancedHelper

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_supper.R
import com.chaos.module_supper.main.model.SearchTopicListBean

import top.maxim.im.common.utils.ScreenUtils

/**
 * 搜索主题关键词适配器
 */
class SearchTopicListAdapter : BaseQuickAdapter<SearchTopicListBean, BaseViewHolder>(R.layout.search_topic_list_item) {
    /**
     * Read on each bind, so changing it affects only cards bound afterwards.
     */
    var isFullWidth: Boolean = false

    override fun convert(helper: BaseViewHolder, item: SearchTopicListBean) {

        val llAll = helper.getView<LinearLayout>(R.id.ll_all).layoutParams
        val clTitle = helper.getView<ConstraintLayout>(R.id.cl_title).layoutParams
        val llTop = helper.getView<LinearLayout>(R.id.ll_top).layoutParams
        val ryList = helper.getView<RecyclerView>(R.id.ry_list).layoutParams
        if (isFullWidth) {
            llAll.width = ViewGroup.LayoutParams.MATCH_PARENT
            clTitle.width = ViewGroup.LayoutParams.MATCH_PARENT
            llTop.width = ViewGroup.LayoutParams.MATCH_PARENT
            ryList.width = ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            // -2 is the value of ViewGroup.LayoutParams.WRAP_CONTENT.
            llAll.width =-2
            clTitle.width = -2
            llTop.width = ScreenUtils.dp2px(240f)
            ryList.width = ScreenUtils.dp2px(240f)
        }
        GlideAdvancedHelper.getInstance(mContext, helper.getView<ImageView>(R.id.igv_icon))
            .setUrl(item.thematicIcon)
            .loadImage()
        helper.setText(R.id.txt_content, item.thematicName)
        val recyclerView = helper.getView<RecyclerView>(R.id.ry_list)
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        val adapter = SearchTopicAdapter()
        recyclerView.adapter = adapter
        val list = item.thematicContentList
        if (list != null) {
            // Example: 11 entries show the first 8 at 8 × 52dp + 12dp = 428dp, and 3 entries give
            // 3 × 52dp + 12dp = 168dp. Each dp value is converted to pixels before it is
            // multiplied.
            if (list.size > 8) {
                // subList returns a view backed by the item's list, not a copy.
                adapter.setNewData(list.subList(0, 8))
                recyclerView.layoutParams.height = ScreenUtils.dp2px(52f) * 8 + ScreenUtils.dp2px(12f)
            } else {
                recyclerView.layoutParams.height = ScreenUtils.dp2px(52f) * list.size + ScreenUtils.dp2px(12f)
                adapter.setNewData(item.thematicContentList)
            }
        } else {
            // With a null list the height is the same as for an empty list.
            recyclerView.layoutParams.height = ScreenUtils.dp2px(12f)
            adapter.setNewData(item.thematicContentList)
        }
        // Set after setNewData; the inner rows read it only when tapped, so the order does not
        // affect what is drawn.
        adapter.thematicName = item.thematicName
    }
}
