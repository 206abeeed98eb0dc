/*
 * Shows a paged list of red-packet records for one tab type, filtered by a chosen year. The tab
 * type comes from the fragment arguments. Pull-to-refresh resets pageNum to 1, and load-more
 * increments it. Both then call getRecordList, which passes pageSize, pageNum, type and
 * yearSelected to the view model. The observer on packetRecordListLiveData either replaces the
 * list and header (page 1) or appends rows (later pages). The year popup changes yearSelected and
 * the check flags in yearList, then triggers a refresh, so the list reloads from page 1. Tapping a
 * row routes to the packet detail screen.
 */
package com.chaos.module_coolcash.packet.ui

import android.os.Bundle
import android.text.Html
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import chaos.glidehelper.DensityUtil
import com.chaos.lib_common.utils.ValidateUtils
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.common.model.ListItemBean
import com.chaos.module_coolcash.common.utils.Utils
import com.chaos.module_coolcash.common.view.CommonListSelectPopView
import com.chaos.module_coolcash.databinding.FragmentPacketRecordListBinding
import com.chaos.module_coolcash.packet.adapter.PacketRecordAdapter
import com.chaos.module_coolcash.packet.model.PacketRecordBean
import com.chaos.module_coolcash.packet.model.PacketRecordResponse
import com.chaos.module_coolcash.packet.viewmodel.PacketRecordViewModel
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class PacketRecordListFragment :
    BaseMvvmFragment<FragmentPacketRecordListBinding, PacketRecordViewModel>() {
    companion object {
        /**
         * Argument key written by getInstance and read back in initView.
         */
        private const val TYPE = "type"

        private const val YEAR_2022 = "2022"
        private const val YEAR_2023 = "2023"

        /**
         * The type travels in the arguments bundle, so it is still there when Android recreates
         * the fragment. It is later compared with "reciver" to choose the title text.
         */
        fun getInstance(type: String): Fragment {
            val fragment = PacketRecordListFragment()
            val bundle = Bundle().apply {
                putString(TYPE, type)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    var packetRecordAdapter: PacketRecordAdapter? = null
    private var yearSelectPop: BasePopupView? = null
    /**
     * Page number for the next request, starting at 1. onRefresh resets it, onLoadMore increments
     * it, and the observer steps it back when a later page comes back empty.
     */
    var pageNum = 1
    /**
     * Kept as a string because getPacketRecordList takes every paging value as a string.
     */
    var pageSize = "10"
    var type = ""
    val yearList = mutableListOf<ListItemBean>()
    /**
     * Defaults to YEAR_2023, so the second entry built in initData starts checked.
     */
    var yearSelected = YEAR_2023
    override fun onBindLayout(): Int {
        return R.layout.fragment_packet_record_list
    }

    override fun initView() {
        // The type is reused by the adapter, the list request and the detail route.
        type = arguments?.getString(TYPE).toString()

        packetRecordAdapter = PacketRecordAdapter().apply {
            setType(type)
        }

        mBinding?.let { binding ->
            binding.rvPacketRecord.run {
                adapter = packetRecordAdapter
                layoutManager = LinearLayoutManager(context)
            }
        }

        context?.let { cContext ->
            val arrowDrawable = ContextCompat.getDrawable(cContext, R.drawable.ic_arrow_down_grey)?.apply {
                // setCompoundDrawables draws with the drawable's own bounds, so a 16dp square is
                // set here before tinting.
                setBounds(
                    0, 0,
                    DensityUtil.dip2px(context, 16f),
                    DensityUtil.dip2px(context, 16f)
                )
            }
            arrowDrawable?.setTint(ContextCompat.getColor(cContext, R.color.color_white))
            mBinding?.tvSelectYear?.setCompoundDrawables(
                null, null,
                arrowDrawable,
                null
            )
        }
    }

    override fun initData() {
        // yearList is filled once. Each isCheck flag comes from comparing the entry with
        // yearSelected, so the initial check mark matches the default year.
        yearList.add(
            ListItemBean(
                getString(R.string.first_year),
                YEAR_2022,
                yearSelected == YEAR_2022
            )
        )
        yearList.add(
            ListItemBean(
                getString(R.string.second_year),
                YEAR_2023,
                yearSelected == YEAR_2023
            )
        )

        // autoRefresh goes through the onRefresh listener, which sets pageNum to 1 and requests
        // the first page.
        mBinding?.recordRefresh?.autoRefresh() //自动刷新
    }

    override fun initViewObservable() {
        mViewModel.packetRecordListLiveData?.observe(this) {
            clearStatus()
            val packetRecordResponse = it.data as PacketRecordResponse?
            packetRecordResponse?.apply response@{
                val list = this.records?.records
                // Only a first-page response updates the title and total amount and replaces the
                // adapter data. Any other page is appended.
                if (pageNum == 1) {
                    mBinding?.apply {
                        if (type == "reciver") {
                            this.tvTitle.text =
                                getString(R.string.received_packet_num_title, this@response.totalCount)
                        } else {
                            this.tvTitle.text =
                                getString(R.string.send_packet_num_title, this@response.totalCount)
                        }
                        // A null totalAmt is shown as "0".
                        this.tvMoney.text= Html.fromHtml("<big>\u17DB</big>"+Utils.getIntergeDecimal(this@response.totalAmt?:"0")  )
                    }

                    // On an empty first page, finishRefresh is called with noMoreData true, which
                    // stops load-more. An empty-record view is then shown in place of rows.
                    if (list.isNullOrEmpty()) {

                        packetRecordAdapter?.setNewData(list)
                        mBinding?.apply {
                            this.recordRefresh.finishRefresh(0, true, true)
                        }
                        packetRecordAdapter?.setEmptyView(
                            layoutInflater.inflate(
                                R.layout.layout_empty_record_internation,
                                null,
                            )
                        )
                    } else {
                        mBinding?.apply {
                            val noData = !ValidateUtils.isValidate(list)
                            this.recordRefresh.finishRefresh(
                                0,
                                true,
                                noData
                            )
                        }
                        packetRecordAdapter?.setNewData(list)
                    }
                } else {
                    this@response.records?.records?.apply {
                        mBinding?.recordRefresh?.finishLoadMore()
                        packetRecordAdapter?.addData(this@apply)
                    }
                    mBinding?.apply {
                        this.recordRefresh.finishLoadMore(
                            0,
                            true,
                            !ValidateUtils.isValidate(this@response.records?.records)
                        )
                    }
                    // An empty later page steps pageNum back, so the next load-more asks for the
                    // same page again instead of skipping one. For example, if page 3 is empty,
                    // pageNum returns to 2 and the next onLoadMore requests 3 again.
                    if (!ValidateUtils.isValidate(list)) {
                        pageNum--//最后一页
                    }
                }
            }

        }
    }

    /**
     * Reads the current pageNum and yearSelected, so callers must update pageNum before calling.
     */
    private fun getRecordList() {
        mViewModel.getPacketRecordList(pageSize, pageNum.toString(), type, yearSelected)
    }

    override fun initListener() {
        super.initListener()
        mBinding?.recordRefresh?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                pageNum++
                getRecordList()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Resetting to 1 makes the observer take the first-page branch and replace the
                // list.
                pageNum = 1
                getRecordList()
            }

        })
        packetRecordAdapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as PacketRecordBean
            // The detail screen receives the packet id and the current tab type.
            RouterUtil.navigateTo(
                mRouter.build("/cc/coolcash_packet_detail")
                    .withString("packet_id", item.packetId)
                    .withString("current_tab", type)
            )
        }

        mBinding?.tvSelectYear?.setOnClickListener {
            showYearSelectPop()
        }
    }

    private fun showYearSelectPop() {
        context?.let {
            // A new popup is built on every tap. It shares yearList, so the check flags set by
            // earlier selections are kept.
            yearSelectPop = XPopup.Builder(it)
                .dismissOnTouchOutside(true)
                .enableDrag(false)
                .asCustom(
                    CommonListSelectPopView(it,
                        getString(R.string.select_please_cc), yearList,
                        object : CommonListSelectPopView.OnClickListener {
                            override fun selected(item: ListItemBean) {
                                // Updates the selected year and its label, marks the entries, then
                                // autoRefresh reloads page 1 for the new year.
                                yearSelected = item.type
                                mBinding?.tvSelectYear?.text = item.name
                                yearList.forEach {
                                    if (it.type != item.type) {
                                        it.isCheck = false
                                    } else {
                                        item.isCheck = true
                                    }
                                }
                                mBinding?.recordRefresh?.autoRefresh()
                            }

                        })
                )
            yearSelectPop?.show()
        }
    }

    override fun enableSimplebar(): Boolean {
        return false
    }

}
