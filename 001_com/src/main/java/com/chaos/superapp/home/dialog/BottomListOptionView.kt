/*
 * Bottom sheet that lists items of any type and lets the caller's Converter fill each row. A tap
 * on a row dismisses the sheet and calls onSelect with that row's index. A tap on the option text
 * also dismisses it but calls onSelect with -1, so the caller can tell the two apart.
 */
package com.chaos.superapp.home.dialog

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.superapp.R
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.interfaces.OnSelectListener

class BottomListOptionView<T> constructor(
    context: Context,
    var items: List<T>,
    var mConvert: Converter<T>,
    var onSelectListener: OnSelectListener
) :
    BottomPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_bottom_option
    }


    override fun onCreate() {
        super.onCreate()
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        val optionTv = findViewById<TextView>(R.id.option_tv)
        val adapter = ListAdapter<T>(R.layout.item_list_bottom_pop_delivery)
        recyclerView?.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.setHasFixedSize(true)
        }
        optionTv.setOnClickListener {
            dismiss()
            // -1 can never be a row index, so it marks the option button, and the text argument is
            // always empty.
            onSelectListener.onSelect(-1, "")
        }

        adapter.bindToRecyclerView(recyclerView)
        adapter.setNewData(items)
        adapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            dismiss()
            onSelectListener.onSelect(position, "")
        }
    }

    /**
     * The item arrives typed as Any?, so an implementation has to cast it back to T before reading
     * it.
     */
    interface Converter<T>{
        fun adapterConvert(helper: BaseViewHolder?, item: Any?)
    }

    inner class ListAdapter<T>(layoutResId: Int) :
        BaseQuickAdapter<T, BaseViewHolder>(layoutResId) {
        override fun convert(helper: BaseViewHolder, item: T) {
            mConvert.adapterConvert(helper,item)
            // The divider is hidden on the first row and shown on every other row.
            helper.setVisible(R.id.line_view, helper.layoutPosition != 0)
        }
    }
}
