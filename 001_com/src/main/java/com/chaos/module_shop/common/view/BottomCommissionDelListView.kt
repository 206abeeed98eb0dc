/*
 * A bottom popup that lists generic items in a RecyclerView, with each row bound by the caller's
 * Converter. Tapping a row dismisses the popup and reports its position through OnSelectListener.
 * The option control reports -1 instead, so the caller can tell it apart from any row, and both
 * paths pass an empty string as the text.
 */
package com.chaos.module_shop.common.view

import android.annotation.SuppressLint
import android.content.Context

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_common_business.util.extension.getImageView
import com.chaos.module_common_business.util.extension.getRecycleView
import com.chaos.module_shop.R
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.interfaces.OnSelectListener

/**
 * 设置佣金选择列表
 */
@SuppressLint("ViewConstructor")
class BottomCommissionDelListView<T>(context: Context,var items:List<T>, var mConvert: Converter<T>, var onSelectListener: OnSelectListener) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_bottom_commission_del
    }

    override fun onCreate() {
        super.onCreate()
        val recyclerView = getRecycleView(R.id.recyclerView)
        val optionTv = getImageView(R.id.option_tv)

        // ListAdapter is an inner class so that its convert can reach mConvert of the enclosing
        // popup.
        val pickerAdapter = ListAdapter<T>(R.layout.item_list_bottom_pop_shop)

        recyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
        }

        optionTv.setOnClickListener {
            dismiss()
            onSelectListener.onSelect(-1,"")
        }

        pickerAdapter.bindToRecyclerView(recyclerView)
        // Items are handed over only after the adapter is bound, so rows bind into the list set up
        // above.
        pickerAdapter.setNewData(items)

        pickerAdapter.setOnItemClickListener { _, _, position ->
            dismiss()
            onSelectListener.onSelect(position,"")
        }
    }

    inner class ListAdapter<T>(@LayoutRes layoutResId:Int):BaseQuickAdapter<T, BaseViewHolder>(layoutResId){


        override fun convert(helper: BaseViewHolder, item: T) {
            mConvert.adapterConvert(helper,item)
            // The divider is hidden on the first row, so lines appear only between rows.
            helper.setVisible(R.id.line_view, helper.layoutPosition!=0)
        }
    }

    interface Converter<T> {
        /**
         * The item parameter is typed Any? rather than T, so implementations must cast it
         * themselves.
         */
        fun adapterConvert(helper: BaseViewHolder, item: Any?)
    }
}
