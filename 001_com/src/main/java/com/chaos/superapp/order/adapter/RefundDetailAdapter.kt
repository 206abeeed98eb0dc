/*
 * Lays out refund details as titled sections, each holding a nested vertical list. The row at
 * adapter position 0 shows the refundPrg entries through RefundProgressAdapter, and the row at
 * position 1 shows the refundInfo entries through RefundInfoAdapter. The section is chosen by
 * position, not by the item, so the data is expected in that order.
 */
package com.chaos.superapp.order.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.superapp.R
import com.chaos.superapp.order.model.RefundDetailBean

@SuppressWarnings("unchecked")
class RefundDetailAdapter @JvmOverloads constructor(layoutId: Int = R.layout.item_refund_detail) :
    BaseQuickAdapter<RefundDetailBean, BaseViewHolder>(layoutId) {

    override fun convert(helper: BaseViewHolder?, item: RefundDetailBean?) {
        val subRecyclerView = helper?.getView<RecyclerView>(R.id.sub_recyclerView)
        subRecyclerView?.let { view ->
            view.layoutManager = LinearLayoutManager(mContext)
            when (helper?.adapterPosition) {
                0 -> {
                    helper?.setText(R.id.tag_name_tv, mContext.getString(R.string.refund_detail_progress_tag))
                    val refundProgressAdapter = RefundProgressAdapter()
                    view.adapter = refundProgressAdapter
                    refundProgressAdapter.setNewData(item?.refundPrg)
                }
                1 -> {
                    helper?.setText(R.id.tag_name_tv, mContext.getString(R.string.refund_detail_info))
                    val refundDetailAdapter = RefundInfoAdapter()
                    view.adapter = refundDetailAdapter
                    refundDetailAdapter.setNewData(item?.refundInfo)
                }
                else -> {
                    // Any other position only gets a blank title.
                    helper?.setText(R.id.tag_name_tv, "")
                }
            }
        }
    }
}
