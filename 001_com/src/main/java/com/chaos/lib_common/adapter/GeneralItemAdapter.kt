/*
 * Feeds GeneralItemKVBean rows into a BaseQuickAdapter, inflating item_general_key_value_bean
 * unless another layout id is passed. @JvmOverloads also gives Java callers a no-argument
 * constructor.
 */
package com.chaos.lib_common.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.R

class GeneralItemAdapter @JvmOverloads constructor(layoutResId: Int = R.layout.item_general_key_value_bean) :
    BaseQuickAdapter<GeneralItemKVBean, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: GeneralItemKVBean) {

    }

}
