/*
 * Shows a two-pane help menu: a left list of SelectionBean categories and a right list with the
 * children of the selected category. po holds the selected left index. A left tap updates po,
 * swaps the right adapter's data to list[po].children and restyles the left rows.
 * LefterAdapter.convert also reads po, so rows that bind later get the same styling. The refresh
 * layout's callbacks only adjust one pageNum counter and copy it into titles[po].
 */
package com.chaos.module_shop.more.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.module_shop.R
import com.chaos.module_shop.databinding.FragmentHelpCenterBinding
import com.chaos.module_shop.more.adapter.HelpCenterRightAdapter
import com.chaos.module_shop.more.model.HelpCenterModel
import com.chaos.module_shop.store.model.SelectionBean
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

/**
 * Description：帮助中心
 *
 */
class HelpCenterFragment : BaseMvvmFragment<FragmentHelpCenterBinding, HelpCenterModel>() {

    /**
     * Right-list position scrolled to once in initView; with the default 0 the list stays at its
     * top.
     */
    var type2: Int = 0
    /**
     * Index of the selected left row, shared by the click handler, updateMenu and
     * LefterAdapter.convert; starting at 0 makes the first row draw as selected.
     */
    var po: Int = 0
    /**
     * Left list adapter; a row is highlighted when its position equals po.
     */
    var leftAdapter: LefterAdapter<SelectionBean> = LefterAdapter()
    var rightAdapter: HelpCenterRightAdapter? = null
    /**
     * Left categories, whose children feed the right list; the click handler indexes this with the
     * tapped position, so it must hold every row the left adapter shows.
     */
    var list: ArrayList<SelectionBean> = ArrayList()

    /**
     * Read only by the refresh callbacks, which index it with po, so whenever it is non-empty it
     * needs at least po + 1 entries.
     */
    var titles: ArrayList<SelectionBean> = ArrayList()

    private var pageSize = 20
    /**
     * One counter shared by all categories: changing the left selection does not reset it.
     */
    private var pageNum = 1

    companion object {
        fun newInstance(): HelpCenterFragment {
            val fragment = HelpCenterFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onBindLayout(): Int {
        return R.layout.fragment_help_center
    }

    override fun initView() {
        clearStatus()
        setTitle(getString(R.string.helper_centet))
        mBinding?.leftRecyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
        }
        mBinding?.rightRecyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
        }
        leftAdapter.bindToRecyclerView(mBinding?.leftRecyclerView)
        // Tapping the already selected row does nothing. Otherwise notifyItemChanged queues a
        // rebind of the old row, which runs after po is reassigned, so convert draws that row
        // unselected. Example: po is 0 and row 2 is tapped: a rebind of row 0 is queued, po
        // becomes 2, the right list shows list[2].children and updateMenu restyles the visible
        // rows at once.
        leftAdapter.setOnItemClickListener { adapter, view, position ->
            if (position == po) {
                return@setOnItemClickListener
            }
            leftAdapter.notifyItemChanged(this.po)
            this.po = position
            rightAdapter?.setNewData(list[position].children)
            updateMenu(position, adapter as LefterAdapter<SelectionBean>)
        }
        rightAdapter = HelpCenterRightAdapter(
            R.layout.item_right_selection_center,
            object : HelpCenterRightAdapter.ItemListener {
                override fun onItemClick(
                    item: SelectionBean,
                    position: Int,
                    data: SelectionBean,
                    secondLevelId: String
                ) {
                }
            })
        rightAdapter?.bindToRecyclerView(mBinding?.rightRecyclerView)
        // type2 is read only here, so setting it after initView does not scroll the list.
        mBinding?.rightRecyclerView?.scrollToPosition(type2)
    }

    override fun initData() {

    }

    override fun initViewObservable() {

    }

    override fun initListener() {
        mBinding?.refreshLayout?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Elvis binds tighter than >, so this reads (size or 0) > 0, and with no titles
                // the load-more spinner stops right away. With titles, pageNum goes from, say, 1
                // to 2 and is stored on titles[po]; this branch does not end the load-more
                // animation.
                if (titles?.size ?: 0 > 0) {
                    pageNum++
                    titles[po].pageNum = pageNum

                } else {
                    refreshLayout?.finishLoadMore()
                }
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                if (titles?.size ?: 0 > 0) {
                    // Resets the shared counter to 1 and stores it on the selected title.
                    pageNum = 1
                    titles[po].pageNum = pageNum
                } else {
                    refreshLayout?.finishRefresh()
                }
            }
        })
    }

    /**
     * Repaints rows directly instead of notifying the adapter. getViewByPosition returns null for
     * rows not currently laid out, so those are skipped and get their colors from convert when
     * they bind. The selected row gets a white background, orange text and a visible marker; the
     * other rows get a grey background, dark text and an invisible marker.
     */
    private fun updateMenu(position: Int, adapter: LefterAdapter<SelectionBean>) {
        for (index in list.indices) {
            if (index == position) {
                adapter.getViewByPosition(index, R.id.item_layout)?.apply {
                    this.setBackgroundResource(R.color.white)
                    (this.findViewById<TextView>(R.id.list_name)).setTextColor(this.resources.getColor(R.color.color_FF8812))
                    this.findViewById<View>(R.id.choose_line_v).visibility = View.VISIBLE
                }
            } else {
                adapter.getViewByPosition(index, R.id.item_layout)?.apply {
                    this.setBackgroundResource(R.color.color_F8F8FA)
                    (this.findViewById<TextView>(R.id.list_name)).setTextColor(this.resources.getColor(R.color.color_323233))
                    this.findViewById<View>(R.id.choose_line_v).visibility = View.INVISIBLE
                }
            }
        }
    }


    /**
     * Inner class so convert can read po from the fragment; T is not used.
     */
    inner class LefterAdapter<T>(layoutResId: Int = R.layout.item_frist_classify) :
        BaseQuickAdapter<SelectionBean, BaseViewHolder>(layoutResId) {


        /**
         * Chooses the style by comparing the holder's absoluteAdapterPosition with po, using the
         * same colors as updateMenu; the line view is hidden on every row.
         */
        override fun convert(helper: BaseViewHolder, item: SelectionBean) {
            helper.setGone(
                R.id.choose_line_v,
                (helper.absoluteAdapterPosition == po)
            )
            if (helper.absoluteAdapterPosition == po) {
                helper.setBackgroundRes(R.id.item_layout, R.color.white)
                helper.setTextColor(
                    R.id.list_name,
                    resources.getColor(R.color.color_FF8812)
                )
            } else {
                helper.setBackgroundRes(R.id.item_layout, R.color.color_F8F8FA)
                helper.setTextColor(
                    R.id.list_name,
                    resources.getColor(R.color.color_323233)
                )
            }
            helper.getView<View>(R.id.line).visibility = View.INVISIBLE
            helper.setText(R.id.list_name, item.name)
        }
    }
}
