/*
 * Shows a generic bottom list popup. The caller supplies the items, a Converter that fills each
 * row, and a listener for the tapped row. Tapping a row dismisses the popup and calls onSelect
 * with the position and an empty text. Tapping the title view only dismisses the popup.
 */
package com.chaos.superapp.home.dialog

import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.superapp.R
import com.jakewharton.rxbinding3.view.clicks
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.interfaces.OnSelectListener

/**
 * 底部列表选择pop
 */
class ListBottomPopView<T>(var mContext: Context, var list: List<T>, var mConvert: Converter<T>, var onSelectListener: OnSelectListener,var title:String="") : BottomPopupView(mContext) {

    override fun onCreate() {
        super.onCreate()
        val close = findViewById<TextView>(R.id.title_tv)
        val mRecyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        // The title TextView also serves as the close control, so title is its caption and its
        // click only dismisses the popup.
        close.text = title
        val listVb = ListAdapter<T>(R.layout.item_list_bottom_pop_delivery)

        mRecyclerView?.run {
            layoutManager = LinearLayoutManager(mContext)
            setHasFixedSize(true)
        }

        close.clicks().subscribe {
            dismiss()
        }

        listVb.bindToRecyclerView(mRecyclerView)

        listVb.setNewData(list)
        listVb.setOnItemClickListener { adapter, view, position ->
            dismiss()
            onSelectListener.onSelect(position, "")
        }

    }

    inner class ListAdapter<T>(layoutResId: Int) : BaseQuickAdapter<T, BaseViewHolder>(layoutResId) {
        override fun convert(helper: BaseViewHolder, item: T) {
            // Rows have no binding logic of their own; the caller's Converter receives the holder
            // and the item typed as Any?, and has to cast the item to use it as T.
            mConvert.adapterConvert(helper, item)
        }
    }

    interface Converter<T> {
        fun adapterConvert(helper: BaseViewHolder, item: Any?)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.sort_by_popview
    }
}
