/*
 * Shows spec values as tabs: a selected one gets color_FF8F1A text and a visible line, and an
 * optional "xN" count can be shown. Each click goes through an RxBinding stream. The selection
 * updates at once through changeStatus, and mListener.onItemClick fires once after clicks have
 * paused for 300 ms. mLastIndex carries the selected position from one click to the next.
 */
package com.chaos.module_shop.main.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_shop.R
import com.chaos.module_shop.main.model.GoodsDetailBean
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class SkuSpecAdapter(layoutResId: Int = R.layout.item_sku_labber, val mListener: OnItemChangeListener, val isShowRedNum: Boolean)
    :BaseQuickAdapter<GoodsDetailBean.SpecValue,BaseViewHolder>(layoutResId){

    /**
     * -1 means no click has happened yet.
     */
    var mLastIndex = -1
    override fun convert(helper: BaseViewHolder, item: GoodsDetailBean.SpecValue) {
        val tvName = helper.getView<TextView>(R.id.tv_name)
        val tvQuantity = helper.getView<TextView>(R.id.tv_quantity)
        val line = helper.getView<View>(R.id.line)
        val view = helper.getView<View>(R.id.item_layout)

        tvName.text = item.value
        //改变状态
        if (item.isSelect) {
            tvName.setTextColor(mContext.resources.getColor(R.color.color_FF8F1A))
            line.visibility = View.VISIBLE
        } else {
            tvName.setTextColor(mContext.resources.getColor(R.color.color_5D667F))
            line.visibility = View.GONE
        }

        // share lets the main chain and the debounce boundary use one click source.
        val clicks = view.clicks().share()
        val subscribe = clicks.subscribeOn(Schedulers.single()).observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // The position is read at click time, so the row's current adapter position is
                    // used.
                    changeStatus(helper.absoluteAdapterPosition)
                }.buffer(clicks.debounce(300, TimeUnit.MILLISECONDS)).switchMap {
                    Observable.just(it)
                }.observeOn(AndroidSchedulers.mainThread())
        subscribe.subscribe{
            mListener.onItemClick(helper.absoluteAdapterPosition, !item.isSelect, item)

        }

        // The count is hidden when the flag is off or redNum is 0.
        if (isShowRedNum && 0 != item.redNum) {
            tvQuantity?.visibility = View.VISIBLE
            tvQuantity?.text = "x${item.redNum}"
        } else {
            tvQuantity?.visibility = View.GONE
        }
    }

    /**
     * Single-selection: selects the item at position and clears the previous one. mLastIndex
     * starts at -1, so the first click clears any preselected item.
     */
    fun changeStatus(position: Int){
        val item = mData[position]

        // Example: with mLastIndex 2 and a click on 5, item 5 is selected, item 2 is cleared, and
        // mLastIndex becomes 5.
        when (mLastIndex) {
            -1 -> {
                //-1说明第一次点击
                mData.forEach { it.isSelect = false }
                item.isSelect = true
                mLastIndex = position
            }
            // A repeated click returns before notifyDataSetChanged, so no redraw happens.
            position -> {
                //表示重复点击
                item.isSelect = true
                return
            }
            else -> {
                item.isSelect = true
                // Only the previous item is cleared, because after the first click at most one
                // item is selected.
                mData[mLastIndex].isSelect = false
                mLastIndex = position
            }
        }
        notifyDataSetChanged()

    }

    interface OnItemChangeListener {
        fun onItemClick(position: Int, iSelect: Boolean, specValue: GoodsDetailBean.SpecValue)
    }
}
