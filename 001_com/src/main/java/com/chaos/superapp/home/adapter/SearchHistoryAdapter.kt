package com.chaos.superapp.home.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.superapp.R
import com.chaos.superapp.home.model.SearchHistoryBean
import com.chaos.superapp.home.model.SearchHistoryEnum

/**
 * Name: SearchHistoryAdapter
 * Description: Search history adapter
 */

class SearchHistoryAdapter(layoutResId: Int) : BaseQuickAdapter<SearchHistoryBean, BaseViewHolder>(layoutResId){
    override fun convert(helper: BaseViewHolder, item: SearchHistoryBean) {
        // search history icon type
        val iconType = item.iconType
        // Only positive icon types can show the icon view. A zero or negative type hides it, in
        // the layouts that have one (the tag layouts have none).
        if (iconType > 0) {
            when {
                iconType == SearchHistoryEnum.HISTORY.type -> {
                    helper.setVisible(R.id.iv_search_icon, true)
                    helper.setImageResource(R.id.iv_search_icon, R.mipmap.ic_search_history)
                }
                iconType == SearchHistoryEnum.PRODUCT.type -> {
                    helper.setVisible(R.id.iv_search_icon, true)
                    helper.setImageResource(R.id.iv_search_icon, R.mipmap.clock_black_n)
                }
                // Each known type shows the icon with its own image.
                iconType == SearchHistoryEnum.STORE.type -> {
                    helper.setVisible(R.id.iv_search_icon, true)
                    helper.setImageResource(R.id.iv_search_icon, R.mipmap.store_icon)
                }
                else -> {
                    helper.setGone(R.id.iv_search_icon, false)
                }
            }
        } else {
            helper.getView<View>(R.id.iv_search_icon)?.visibility = View.GONE
        }
        // The keyword is set on every row, whatever its icon type.
        helper.setText(R.id.tv_keyword, item.keyword)
    }
}
