/*
 * Binds a search history entry to a row whose layout the caller supplies. It sets the keyword text
 * and picks the icon by iconType: the history icon for HISTORY, the keyword icon for KEYWORD, and
 * no icon for any other value.
 */
package com.chaos.module_supper.main.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_supper.R
import com.chaos.module_supper.main.model.SearchHistoryBean
import com.chaos.module_supper.main.model.SearchHistoryEnum

/**
 * @Description: 搜索历史adapter
 */
class SearchHistoryAdapterV2(layoutResId: Int) : BaseQuickAdapter<SearchHistoryBean, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: SearchHistoryBean) {
        // An iconType of zero or less hides the icon, in the layouts that have one.
        if (item.iconType > 0) {
            when (item.iconType) {
                SearchHistoryEnum.HISTORY.type -> {
                    // Visibility is set again each time because a recycled row may have had its
                    // icon hidden by an earlier bind.
                    helper.setVisible(R.id.iv_search_icon,true)
                    helper.setImageResource(R.id.iv_search_icon, R.mipmap.ic_search_history)
                }
                SearchHistoryEnum.KEYWORD.type -> {
                    helper.setVisible(R.id.iv_search_icon,true)
                    helper.setImageResource(R.id.iv_search_icon, R.mipmap.ic_search_keyword)
                }
                else -> {
                    // The boolean here means visible, so false sets the icon to GONE for positive
                    // types that match neither enum value.
                    helper.setGone(R.id.iv_search_icon,false)
                }
            }
        } else {
            helper.getView<View>(R.id.iv_search_icon)?.visibility = View.GONE
        }
        helper.setText(R.id.tv_keyword, item.keyword)
    }

}
