/*
 * Renders one row per Spec, each holding a nested horizontal list of its spec values driven by a
 * fresh SkuSpecAdapter. A value click inside a row is passed to OnItemStatusListener.onItemChange
 * with that row's position, so the listener learns both which spec and which value changed. The
 * row at position 0 also hands its inner adapter to the listener.
 */
package com.chaos.module_shop.main.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_shop.R
import com.chaos.module_shop.common.model.Spec
import com.chaos.module_shop.main.model.GoodsDetailBean

class BatchSkuAdapter(
    layoutResId: Int = R.layout.item_batch_sku,

    val skuListener: OnItemStatusListener) :
    BaseQuickAdapter<Spec, BaseViewHolder>(layoutResId) {

    interface OnItemStatusListener{
        /**
         * parentPosition is the outer Spec row; position is the value index inside that row.
         */
        fun onItemChange(parentPosition:Int,position:Int,iSelect:Boolean,specValue: GoodsDetailBean.SpecValue?)

        fun getFirstSpecAdpater(skuSpecAdapter: SkuSpecAdapter)
    }

    override fun convert(helper: BaseViewHolder, item: Spec) {
        val rvSpec: RecyclerView? = helper.getView(R.id.rv_specs)
        //嵌套一个RecyclerView
        val skuSpecAdapter = SkuSpecAdapter(isShowRedNum = item.isShowRedNum, mListener =  object : SkuSpecAdapter.OnItemChangeListener{
            override fun onItemClick(
                position: Int,
                iSelect: Boolean,
                specValue: GoodsDetailBean.SpecValue
            ) {

                // The row position is read when the click happens, not at bind time, so it follows
                // any later move of the row.
                skuListener?.onItemChange(helper.absoluteAdapterPosition,position,iSelect,specValue)
            }
        })
        rvSpec?.apply {

            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }
        skuSpecAdapter.bindToRecyclerView(rvSpec)
        //设置数据
        skuSpecAdapter.setNewData(item.specValues)
        if (helper.absoluteAdapterPosition== 0){
            skuListener?.getFirstSpecAdpater(skuSpecAdapter)

        }
    }

}
