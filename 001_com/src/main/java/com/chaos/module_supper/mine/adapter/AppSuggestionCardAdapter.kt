/*
 * Shows each suggestion card as a row whose title and subtitle come straight from the bean's
 * mainTitle and subtitle.
 */
package com.chaos.module_supper.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_supper.R
import com.chaos.module_supper.mine.model.SuggestionCardBean

class AppSuggestionCardAdapter : BaseQuickAdapter<SuggestionCardBean, BaseViewHolder>(R.layout.item_suggestion) {
    override fun convert(helper: BaseViewHolder, item: SuggestionCardBean) {
        helper.setText(R.id.title, item.mainTitle)
        helper.setText(R.id.subtitle, item.subtitle)
    }
}
