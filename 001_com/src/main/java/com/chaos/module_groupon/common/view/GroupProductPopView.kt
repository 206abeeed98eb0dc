/*
 * Shows a generic drop-down list popup whose row binding is delegated to a caller-supplied
 * `Converter`. On creation it sets up the list, attaches the adapter and loads `list`. Tapping a
 * row dismisses the popup first and then reports the row position to `onSelectListener`, always
 * with an empty text. The close icon only dismisses.
 */
package com.chaos.module_groupon.common.view

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_common_business.util.extension.getImageView
import com.chaos.module_common_business.util.extension.getRecycleView
import com.chaos.module_groupon.R
import com.jakewharton.rxbinding3.view.clicks
import com.lxj.xpopup.impl.PartShadowPopupView
import com.lxj.xpopup.interfaces.OnSelectListener

class GroupProductPopView<T>(var mContext: Context, var list: List<T>, var mConvert: Converter<T>, var onSelectListener: OnSelectListener) : PartShadowPopupView(mContext) {

    override fun getImplLayoutId() = R.layout.top_group_product_popview;

    override fun onCreate() {
        super.onCreate()
        val recyclerView = getRecycleView(this, R.id.recyclerView)
        val closeIv = getImageView(this, R.id.close_iv)
        val adapter = ListAdapter<T>(R.layout.item_list_group_pop)
        recyclerView?.apply {
            layoutManager = LinearLayoutManager(mContext)
            setHasFixedSize(true)
        }
        closeIv!!.clicks().subscribe {
            dismiss()
        }
        adapter.run {
            // `bindToRecyclerView` sets this adapter on the `RecyclerView`, so it must run before
            // `setNewData` for the rows to appear.
            bindToRecyclerView(recyclerView)
            setNewData(list)
            setOnItemClickListener { adapter, view, i ->
                dismiss()
                // Only the position is meaningful here. The text argument is always empty, so
                // callers look the item up in `list` by index.
                onSelectListener.onSelect(i, "");
            }
        }
    }

    interface Converter<T> {
        fun adapterConvert(helper: BaseViewHolder?, item: Any?)
    }

    /**
     * Every row is handed unchanged to `mConvert`, which is responsible for all view binding.
     */
    inner class ListAdapter<T>(layoutResId: Int) : BaseQuickAdapter<T, BaseViewHolder>(layoutResId) {
        override fun convert(helper: BaseViewHolder, item: T) {
            mConvert.adapterConvert(helper, item)
        }
    }
}
