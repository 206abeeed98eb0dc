/*
 * Shows a bottom popup with two linked lists: the left list holds a name for each entry of `list`,
 * and the right list holds the `subClassifications` of the first-level entry being browsed. `po`
 * is the browsed first-level index. `type1`/`type2` are the committed selection and change only
 * when a second-level row is clicked, which also dismisses the popup and reports through
 * `onSelectListener`. Both adapters' `convert` read this shared state, so `po` must be set before
 * any rows bind. Clicking the title closes the popup without reporting anything.
 */
package com.chaos.module_common_business.view

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_common_business.R
import com.chaos.module_common_business.model.BusiScopeBean
import com.chaos.module_common_business.util.extension.getScopeName
import com.jakewharton.rxbinding3.view.clicks
import com.lxj.xpopup.core.BottomPopupView

import net.lucode.hackware.magicindicator.buildins.UIUtil

/**
 * `type1` indexes `list` and `type2` indexes that entry's `subClassifications`. `list[type1]` is
 * read in `onCreate`, so an empty `list` or an out-of-range `type1` throws there.
 */
class LinkedMenuBottomPopView(
    var mContext: Context,
    var type1: Int,
    var type2: Int,
    var list: ArrayList<BusiScopeBean>,
    var onSelectListener: ISelect
) : BottomPopupView(mContext) {

    // 要选中的一级分类下标
    var po = 0

    override fun getImplLayoutId(): Int {
        return R.layout.linked_menu_popview
    }

    override fun onCreate() {
        super.onCreate()
        // This must run before either adapter binds, because both `convert` methods compare
        // against `po`.
        po = type1
        val recyclerView1 = findViewById<RecyclerView>(R.id.recyclerView1)
        val recyclerView2 = findViewById<RecyclerView>(R.id.recyclerView2)
        val title = findViewById<TextView>(R.id.title)

        val adapter = ListAdapter<String>(R.layout.item_list_bottom_pop)
        val adapter1 = ListItemAdapter<Any>(R.layout.item_list_bottom_pop)
        recyclerView1?.run {
            layoutManager = LinearLayoutManager(mContext)
            setHasFixedSize(true)
        }
        recyclerView2?.run {
            layoutManager = LinearLayoutManager(mContext)
            setHasFixedSize(true)
        }

        // `title` is forced non-null, so the layout must contain `R.id.title`.
        title!!.clicks().subscribe {
            dismiss()
        }

        adapter.bindToRecyclerView(recyclerView1)
        // 构建一级列表数据
        val listNames = arrayListOf<String>()
        // `listNames` keeps the same order as `list`, so one click position indexes both.
        list.forEach {
            listNames.add(context.getScopeName(it))
        }
        adapter.setNewData(listNames)
        recyclerView1.scrollToPosition(type1)

        adapter.setOnItemClickListener { clickedAdapter, view, position ->
            if (po == position) return@setOnItemClickListener

            // Rebinds the old row; convert paints it grey because po moves away from it below.
            adapter.notifyItemChanged(po)

            po = position

            adapter1.setNewData(list[position].subClassifications)

            // Recolours visible first-level rows directly; convert whitens the row equal to po.
            // Rows not currently laid out get no view and are
            // skipped.
            updateMenu1(position, clickedAdapter as ListAdapter<String>)
        }

        adapter1.bindToRecyclerView(recyclerView2)
        adapter1.setNewData(list[type1].subClassifications)
        recyclerView2.scrollToPosition(type2)

        adapter1.setOnItemClickListener { clickedAdapter, view, position ->
            dismiss()

            // `type1` changes only here, on commit. Browsing the left list alone leaves the
            // committed pair and its check mark unchanged.
            type1 = po
            type2 = position

            // 第一项使用一级分类名称
            var name = context.getScopeName(adapter1.getItem(position))
            if (position == 0) {
                // `adapter.getItem(type1)` returns the name built from `list[type1]`. For example,
                // if the user browses entry 2 and taps row 0, the reported name is `listNames[2]`,
                // with `type1=2` and `type2=0`.
                name = adapter.getItem(type1)!!
            }

            // A null `scopeCode` on the clicked bean throws here, after the popup has already been
            // dismissed.
            onSelectListener.OnSelect(position, adapter1.getItem(position)?.scopeCode!!, name, type1, type2)
        }
    }

    /**
     * 更新一级菜单
     */
    private fun updateMenu1(position: Int, adapter: ListAdapter<String>) {
        // This repeats `convert`'s colour rule on rows that are already bound, so the new choice
        // turns white immediately instead of waiting for a rebind.
        for (i in 0 until list.size) {
            if (i == position) {
                adapter.getViewByPosition(i, R.id.item_layout)?.setBackgroundResource(R.color.white)
            } else {
                adapter.getViewByPosition(i, R.id.item_layout)?.setBackgroundResource(R.color.color_E4E5EA)
            }
        }
    }

    /**
     * This receives the clicked row index, its `scopeCode`, the display name, and the committed
     * `type1`/`type2` pair.
     */
    interface ISelect {
        fun OnSelect(position: Int, code: String, name: String, type1: Int, type2: Int)
    }

    inner class ListAdapter<T>(layoutResId: Int) : BaseQuickAdapter<String, BaseViewHolder>(layoutResId) {
        override fun convert(holderHelper: BaseViewHolder, item: String) {
            // Only the first-level row being browsed is whitened.
            if (holderHelper.adapterPosition == po) {
                holderHelper.setBackgroundRes(R.id.item_layout, R.color.white)
            } else {
                holderHelper.setBackgroundRes(R.id.item_layout, R.color.color_E4E5EA)
            }

            val v:View = holderHelper.getView(R.id.line_view)
            v.visibility = View.INVISIBLE

            holderHelper.setText(R.id.list_name, item)
        }
    }

    inner class ListItemAdapter<T>(layoutResId: Int) : BaseQuickAdapter<BusiScopeBean, BaseViewHolder>(layoutResId) {

        override fun convert(holderHelper: BaseViewHolder, item: BusiScopeBean) {
            holderHelper.setText(R.id.list_name, context.getScopeName(item))
            // The check icon appears only on row `type2`, and only while the committed first-level
            // entry is being browsed. For example, with `type1=1` and `type2=3`, browsing entry 0
            // shows no check, and returning to entry 1 shows it on row 3 again.
            if (holderHelper.adapterPosition == type2 && po == type1) {
                holderHelper.getView<TextView>(R.id.list_name).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.selectted, 0)
            } else {
                holderHelper.getView<TextView>(R.id.list_name).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
        }
    }

    class MaxHeightLayoutManager(var context: Context?) : LinearLayoutManager(context) {

        override fun setMeasuredDimension(childrenBounds: Rect?, wSpec: Int, hSpec: Int) {
            // The incoming height spec is ignored and replaced with 500dp `AT_MOST`, so the list
            // grows to fit its content up to that height.
            super.setMeasuredDimension(childrenBounds, wSpec, View.MeasureSpec.makeMeasureSpec(UIUtil.dip2px(context, 500.0), View.MeasureSpec.AT_MOST))
        }
    }
}
