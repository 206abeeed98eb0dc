/*
 * Shows each search history keyword as a tag, with its text set on tv_keyword.
 */
package com.chaos.module_groupon.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_groupon.R

class GroupSearchHistoryAdapter :
    BaseQuickAdapter<String, BaseViewHolder> {

    constructor(layoutResId: Int) : super(layoutResId)
    /**
     * With no argument it uses the common_item_group_tag layout.
     */
    constructor() : super(R.layout.common_item_group_tag)

    override fun convert(helper: BaseViewHolder, item: String) {
        helper.setText(R.id.tv_keyword, item)
    }
}
