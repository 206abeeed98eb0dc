/*
 * Shows a drop-down filter panel under a tab header, in which the sort tab is highlighted with an
 * up arrow and labelled with the current selection. The panel lists `list` through the inner
 * adapter and marks the entry whose type matches `selectedBean`. Tapping a row reports its
 * position and bean to `onSelectListener` and then closes the panel. Tapping the root area closes
 * it without reporting anything.
 */
package com.chaos.module_groupon.common.view

import android.content.Context
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_common_business.util.extension.getConstraintLayout
import com.chaos.module_common_business.util.extension.getRecycleView
import com.chaos.module_common_business.util.extension.getTextView
import com.chaos.module_groupon.R
import com.chaos.module_groupon.home.model.FiltterBean
import com.jakewharton.rxbinding3.view.clicks
import com.lxj.xpopup.impl.PartShadowPopupView

class GroupCommonListTopPopView(
        var mContext: Context,
        var list: List<FiltterBean>,
        var selectedBean: FiltterBean?,
        var onSelectListener: ISelect,
        var visibilityAll: Boolean=true
) : PartShadowPopupView(mContext) {

    override fun getImplLayoutId() = R.layout.layout_group_common_top_popview;

    override fun onCreate() {
        super.onCreate()
        val tvSort = getTextView(this, R.id.tv_sort)
        val tvFilter = getTextView(this, R.id.tv_filter)
        val tvClassify = getTextView(this, R.id.tv_classify)
        val recyclerView = getRecycleView(this, R.id.recyclerView)
        val clRoot = getConstraintLayout(this, R.id.cl_root)

        // The resource IDs are passed positionally as left, top, right and bottom, so only the
        // right-hand slot gets the arrow.
        tvSort.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_group_up, 0)//箭头图标放在文字右侧
        tvSort.setTextColor(tvSort.resources.getColor(R.color.color_FFFC2040))
        tvSort.text = selectedBean?.name
        if (visibilityAll){
            tvFilter.visibility = View.VISIBLE
        }else{
            tvFilter.visibility = View.GONE
            // When `visibilityAll` is false, the classify tab is also relabelled with the
            // business-district string.
            tvClassify.text = resources.getString(R.string.group_business_district)
        }
        tvFilter.visibility = View.GONE
        tvClassify.visibility = View.GONE
        val adapter = ListItemAdapter<FiltterBean>(R.layout.item_group_list_top)
        recyclerView?.apply {
            layoutManager = LinearLayoutManager(mContext)
            setAdapter(adapter)
        }
        adapter.setNewData(list)
        // The index `i` comes from the adapter and is used against `list`, the same list given to
        // `setNewData`, so both stay aligned as long as the adapter data is not replaced. The
        // listener is called before `dismiss()`.
        adapter.setOnItemClickListener { adapter, view, i ->
            onSelectListener.onSelect(i,list[i])
            dismiss()
        }
        // A click on the root layout only dismisses, so leaving the panel this way keeps the
        // previous selection.
        clRoot!!.clicks().subscribe {
            dismiss()
        }

    }

    /**
     * This is an inner class so `convert` can read the popup's `selectedBean` and `mContext`,
     * which are shared for every row.
     */
    inner class ListItemAdapter<T>(layoutResId: Int) : BaseQuickAdapter<FiltterBean, BaseViewHolder>(layoutResId) {
        override fun convert(helper: BaseViewHolder, item: FiltterBean) {
            helper.setText(R.id.list_name, item.name)
            val radioCbox = helper.getView<RadioButton>(R.id.radio)
            radioCbox.run {
                // Rows are matched to the selection by `type`, not by name or identity. The radio
                // state and the text style below use the same test, so they always agree.
                isChecked = item.type == selectedBean?.type
                if (isChecked) {
                    radioCbox.setBackgroundResource(R.mipmap.group_checked_selectted)
                } else {
                    radioCbox.setBackgroundResource(R.mipmap.group_checked_unselectted)
                }
            }
            helper.getView<TextView>(R.id.list_name).run {
                if (item.type == selectedBean?.type) {
                    setTextColor(mContext.resources.getColor(R.color.color_FFFC2040))
                    paint?.isFakeBoldText = true;
                } else {
                    setTextColor(mContext.resources.getColor(R.color.color_333333))
                    paint?.isFakeBoldText = false
                }

            }
        }
    }

    /**
     * Receives the row position together with the bean from `list` at that position.
     */
    interface ISelect {
        fun onSelect(position: Int, bean: FiltterBean)
    }

}
