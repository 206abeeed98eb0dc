/*
 * Shows a shadowed drop-down list of caller-supplied items. The caller passes the list, a
 * Converter that fills each row, and an OnSelectListener. onCreate gives the RecyclerView a
 * vertical linear layout and binds an adapter over the list. Tapping a row closes the popup first
 * and then reports that row's position.
 */
package com.chaos.module_common_business.view

import android.content.Context
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_common_business.R
import com.lxj.xpopup.impl.PartShadowPopupView
import com.lxj.xpopup.interfaces.OnSelectListener

class HomeSortPopView<T>(
    var mContext: Context,
    var list: List<T>,
    var mConvert: Converter<T>,
    var onSelectListener: OnSelectListener
) :
    PartShadowPopupView(mContext) {
    override fun getImplLayoutId(): Int {
        return R.layout.top_sort_by_popview
    }

    override fun onCreate() {
        super.onCreate()
        val listAdapter: ListAdapter<T> = ListAdapter<T>(R.layout.item_list_bottom_pop)
        findViewById<RecyclerView>(R.id.recyclerView)?.let {
            it.layoutManager = LinearLayoutManager(mContext)
            //增加一些效率
            it.setHasFixedSize(true)
        }
        listAdapter.bindToRecyclerView(findViewById(R.id.recyclerView))
        listAdapter.setNewData(list)
        // The listener gets only the tapped position; no item text is passed with it.
        listAdapter.setOnItemClickListener { _, _, position ->
            dismiss()
            onSelectListener.onSelect(position, "")
        }
    }

    /**
     * The item arrives as Any?, so an implementation has to cast it back to the list's element
     * type itself.
     */
    interface Converter<T> {
        fun adapterConvert(helper: BaseViewHolder, item: Any?)
    }

    inner class ListAdapter<T>(layoutResId: Int) :
        BaseQuickAdapter<T, BaseViewHolder>(layoutResId) {
        override fun convert(helper: BaseViewHolder, item: T) {
            // The caller's converter supplies the whole row content. The 14sp size on list_name is
            // applied afterwards, so it replaces any size the converter sets.
            mConvert.adapterConvert(helper, item)
            val textView = helper.getView<TextView>(R.id.list_name)
            textView.textSize = 14f
        }

    }
}
