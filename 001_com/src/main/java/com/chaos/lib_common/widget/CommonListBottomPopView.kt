/*
 * Shows a bottom sheet with a title and a list of items, and the caller's Converter fills in each
 * row. Tapping a row dismisses the sheet and hands that item to the OnSelectItem listener. Tapping
 * the title only dismisses it.
 */
package com.chaos.lib_common.widget

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.R
import com.jakewharton.rxbinding3.view.clicks
import com.lxj.xpopup.core.BottomPopupView

class CommonListBottomPopView<T>(var mContext: Context, var list: List<T>, var mConvert: Converter<T>, var onSelectListener: OnSelectItem<T>?, var title: String = "") : BottomPopupView(mContext) {
    override fun getImplLayoutId()= R.layout.common_list_popview_layout
    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.title_tv).text = title
        val adapter = ListAdapter<T>(R.layout.common_item_list_bottom_pop)
        findViewById<RecyclerView>(R.id.recyclerView)?.run {
            layoutManager = LinearLayoutManager(mContext)
            setHasFixedSize(true)
        }
        findViewById<View>(R.id.title_tv).clicks().subscribe { dismiss() }
        adapter.bindToRecyclerView(findViewById(R.id.recyclerView))
        adapter.setNewData(list)
        adapter.setOnItemClickListener { adapter1, view, position ->
            dismiss()
            // position indexes the constructor list, the same list given to setNewData, so it
            // names the tapped row; with a null listener the tap only closes the sheet.
            onSelectListener?.select(list[position])
        }
    }
    inner class ListAdapter<T>(layoutResId: Int)
        : BaseQuickAdapter<T, BaseViewHolder>(layoutResId) {
        override fun convert(helper: BaseViewHolder, item: T) {
           mConvert.adapterConvert(helper, item)
        }
    }
    interface Converter<T> {
        /**
         * The item arrives as Any?, so each implementation must cast it to T itself.
         */
        fun adapterConvert(helper: BaseViewHolder, item: Any?)
    }
}
