/*
 * Shows a two-pane category picker: the left list holds top-level categories, and the right list
 * shows the children of the selected one. initData shows a loading view and asks the view model
 * for categories. The observer in initViewObservable then fills list and titles with the same
 * items, selects index type1 and fills the right pane. The selected left index lives in po, which
 * both the click handler and the left adapter's convert read. Both the search box and the
 * right-pane items open the /shop/search route, each with a different from_where value.
 */
package com.chaos.module_shop.store.ui

import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.widget.RecycleEmptyView
import com.chaos.module_shop.R
import com.chaos.module_shop.databinding.FragmentSelectionCenterBinding
import com.chaos.module_shop.store.adapter.SelectionCenterRightAdapter
import com.chaos.module_shop.store.model.SelectionBean
import com.chaos.module_shop.store.viewmodel.SelectionCenterViewModel

import java.util.ArrayList
import java.util.HashMap

class SelectionCenterFragment : BaseMvvmFragment<FragmentSelectionCenterBinding, SelectionCenterViewModel>() {

    /**
     * Index of the selected left row; every rebind compares against it, and the click handler uses
     * it to ignore repeat taps.
     */
    var po: Int = 0
    var rightAdapter: SelectionCenterRightAdapter? = null
    /**
     * Index selected once categories load; at the default 0 the first category is shown.
     */
    var type1: Int = 0
    var type2: Int = 0 // 二级分类
    var leftAdapter: LefterAdapter<SelectionBean> = LefterAdapter()


    /**
     * Used for right-pane lookups by left index; titles holds the same items and goes to the left
     * adapter, so indices in both line up.
     */
    var list = ArrayList<SelectionBean>()
    var titles = ArrayList<SelectionBean>()

    var supplierId = GlobalVarUtils.getSupplierId()


    override fun initViewObservable() {
        mViewModel.getLiveDataCategoryList()?.observe(this, Observer { data ->
            clearStatus()
            if (data.data != null) {
                list.clear()
                titles.clear()
                list.addAll(data.data!!)
                titles.addAll(data.data!!)
                leftAdapter.setNewData(titles)
                // Selection follows type1 on every reload, dropping any earlier left-pane tap.
                po = type1
                // With an empty result the right pane keeps its empty view and no row is
                // highlighted.
                if (list.size > 0) {

                    rightAdapter?.setNewData(list[type1].children)
                    updateMenu1(type1, leftAdapter)
                }

            } else {
                showEmptyView()
            }


        })
    }


    override fun onBindLayout(): Int = R.layout.fragment_selection_center

    override fun initView() {
        setTitle(getString(R.string.selection_center))

        mBinding?.searchLayoutSearch?.etKeyword?.let {
            // 通过 HTML 设置提示文字的颜色和字号
            it.hint = Html.fromHtml("<font   color=\"#cbccd1\"><small>${getString(R.string.input_key_word)}</small></font>", 0)


            // Not focusable, so a tap reaches the click listener instead of raising the keyboard;
            // the listener opens search with from_where 6 and the current supplier id.
            it.setFocusable(false)
            it.setOnClickListener {
                RouterUtil.navigateTo(
                    ARouter.getInstance().build("/shop/search")
                        .withInt("from_where", 6)
                        .withString("supplier_id", GlobalVarUtils.getSupplierId()),
                    0
                )
            }
        }
        mBinding?.let {
            it.leftRecyclerView?.apply {
                layoutManager = LinearLayoutManager(context)
                setHasFixedSize(true)
            }
            it.rightRecyclerView?.apply {
                layoutManager = LinearLayoutManager(context)
                setHasFixedSize(true)
            }

            leftAdapter.apply {
                // Binding the adapter to its RecyclerView is what lets updateMenu1 find row views
                // through getViewByPosition.
                bindToRecyclerView(it.leftRecyclerView)
                setOnItemClickListener { adapter, view, position ->

                    if (position == po) {
                        return@setOnItemClickListener
                    }
                    // Marks the old row for rebinding; by the time it rebinds, po already holds
                    // the new position, so convert draws it unselected.
                    notifyItemChanged(po)
                    po = position
                    rightAdapter?.setNewData(list[position].children)
                    updateMenu1(position, adapter as LefterAdapter<SelectionBean>)
                    val map = HashMap<String, Any>()
                    map["buyerId"] = supplierId
                    // The category id falls back to an empty string when the id is null.
                    map["categoryId"] = list[position]?.id ?: ""

                    mixpanel("buyer", "buyer_list_product", map)

                }
            }




            // Right-pane taps open search with from_where 8, passing the tapped item's id, the
            // data object as center_classify_item and the second-level id as parent_sc.
            var onItemClickListener =
                object : SelectionCenterRightAdapter.ItemListener {
                    override fun onItemClick(
                        item: SelectionBean, position: Int,
                        data: SelectionBean?, secondLevelId: String?
                    ) {

                        item?.let {
                            RouterUtil.navigateTo(
                                mRouter.build("/shop/search")
                                    .withInt("from_where", 8)
                                    .withString("category_id", item.id)
                                    .withSerializable("center_classify_item", data)
                                    .withString("parent_sc", secondLevelId)




                            )
                        }
                    }
                }

            rightAdapter = SelectionCenterRightAdapter(R.layout.item_right_selection_center, onItemClickListener).apply {
                bindToRecyclerView(it.rightRecyclerView)
                // Runs before any data has loaded; at the default type2 of 0 the list stays at the
                // top.
                it.rightRecyclerView.scrollToPosition(type2)

                // Shown whenever the right pane has no rows, for example when the selected
                // category has no children.
                setEmptyView(context?.let { context ->
                    RecycleEmptyView(context)?.apply {
                        setNoDataImageResource(R.mipmap.icon_micor_empty)
                        setLayoutParams(ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                        setShowType(RecycleEmptyView.NO_DATA)
                    }

                })
            }
        }

        // 隐藏相机图标
        mBinding?.searchLayoutSearch?.ivCamera?.visibility =View.GONE


    }

    /**
     * Repaints left rows directly, so a change shows at once without waiting for a rebind: the row
     * at position gets a white background, color_FF8812 text and a visible indicator, and every
     * other row gets color_F8F8FA, color_323233 text and a hidden indicator. Rows with no current
     * view come back null and are skipped; they take their look from convert when bound.
     */
    private fun updateMenu1(position: Int, adapter: LefterAdapter<SelectionBean>) {
        for (i in 0 until list.size) {

            if (i == position) {
                var view = adapter.getViewByPosition(i, R.id.item_layout)
                view?.let { view ->
                    view.setBackgroundResource(R.color.white)
                    view.findViewById<TextView>(R.id.list_name).setTextColor(view.resources.getColor(R.color.color_FF8812))
                    view.findViewById<View>(R.id.choose_line_v).visibility = View.VISIBLE
                }
            } else {

                var view = adapter.getViewByPosition(i, R.id.item_layout)
                view?.let { view ->
                    view.setBackgroundResource(R.color.color_F8F8FA)
                    view.findViewById<TextView>(R.id.list_name).setTextColor(view.resources.getColor(R.color.color_323233))
                    view.findViewById<View>(R.id.choose_line_v).visibility = View.INVISIBLE
                }
            }
        }
    }

    /**
     * The loading view stays up until the observer calls clearStatus.
     */
    override fun initData() {
        showLoadingView()

        mViewModel.getCategoryList_2()
    }

    companion object {
        /**
         * The bundle carries no arguments.
         */
        fun newInstance(): SelectionCenterFragment {
            val fragment = SelectionCenterFragment()
            val bundle = Bundle()
            fragment.setArguments(bundle)
            return fragment
        }
    }

    override fun enableSwipeBack() = false

    /**
     * Declared inner so convert can read the fragment's po and resources.
     */
    inner class LefterAdapter<T>(layoutResId: Int = R.layout.item_frist_classify) : BaseQuickAdapter<SelectionBean, BaseViewHolder>(layoutResId) {

        override fun convert(
            helper: BaseViewHolder,
            item: SelectionBean
        ) {
            // The highlight applies to the current selection po, so a rebound row keeps it.
            helper.setGone(R.id.choose_line_v, helper.absoluteAdapterPosition == po)

            // These colours match updateMenu1, so a row looks the same whether it is repainted
            // there or rebound here.
            when {
                helper.absoluteAdapterPosition == po ->{
                    helper.setBackgroundRes(R.id.item_layout, R.color.white)
                    helper.setTextColor(R.id.list_name, resources.getColor(R.color.color_FF8812))
                }
                else ->{
                    helper.setBackgroundRes(R.id.item_layout, R.color.color_F8F8FA)
                    helper.setTextColor(R.id.list_name, resources.getColor(R.color.color_323233))
                }
            }




            // The divider is made INVISIBLE rather than GONE, so it still takes up layout space.
            helper.getView<View>(R.id.line).visibility = View.INVISIBLE
            helper.setText(R.id.list_name, item.name)


        }

    }
}
