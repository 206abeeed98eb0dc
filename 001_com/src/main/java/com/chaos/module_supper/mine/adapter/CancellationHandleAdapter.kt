/*
 * Binds cancellation-handling rows: the reason fills the title, the suggestion fills the content,
 * and tapping the handle text passes the row's androidLink to RouteUtil.getValidRoute.
 */
package com.chaos.module_supper.mine.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_common_business.util.RouteUtil
import com.chaos.module_supper.R
import com.chaos.module_supper.mine.model.CancellationHandleBean
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class CancellationHandleAdapter @JvmOverloads constructor(layoutResId: Int = R.layout.cancellation_handle_list_item) : BaseQuickAdapter<CancellationHandleBean, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: CancellationHandleBean) {
        helper.getView<TextView>(R.id.txt_title).text = item.reason
        helper.getView<TextView>(R.id.txt_content).text = item.suggest
        // The listener is set again on every bind, so a recycled row always routes to the link of
        // its current item.
        helper.getView<TextView>(R.id.txt_handle).setOnClickListener {
            RouteUtil.getValidRoute(item.androidLink)
        }
    }

}
