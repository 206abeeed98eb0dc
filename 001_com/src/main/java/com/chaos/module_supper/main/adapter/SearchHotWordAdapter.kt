/*
 * Binds a hot search word to a single-line keyword TextView, cutting long words with an ellipsis
 * at the end.
 */
package com.chaos.module_supper.main.adapter

import android.text.TextUtils
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_supper.R
import com.chaos.module_supper.main.model.SearchHotWordBean

/**
 * @Description: 搜索 热词adapter
 */
class SearchHotWordAdapter(layoutResId: Int) : BaseQuickAdapter<SearchHotWordBean, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: SearchHotWordBean) {
        helper.setText(R.id.tv_keyword, item.keyword)
        val textView = helper.getView<TextView>(R.id.tv_keyword)
        // Applied on every bind, so any recycled view bound here ends up single-line.
        textView.maxLines = 1
        textView.ellipsize = TextUtils.TruncateAt.END
    }

}
