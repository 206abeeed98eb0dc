package com.chaos.module_supper.main.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_supper.R
import com.chaos.module_supper.main.model.SearchHistoryBean

/**
 * The search history words as tags: each row shows its keyword in tv_keyword.
 */
class SearchHistoryAdapter(layoutResId: Int) : BaseQuickAdapter<SearchHistoryBean, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: SearchHistoryBean) {
        helper.setText(R.id.tv_keyword, item.keyword)
    }
}
