/*
 * Shows a paged list of packet messages, filtered by a status code and by a calendar year. The
 * status and year filters are chosen from pop-up lists. The filter state (selectedStatus,
 * startTime/endTime derived from yearSelected) and the page counter pageNum are fields shared by
 * the refresh listener, getMsgList and the list observer. A refresh or a filter change resets
 * pageNum to 1 and reloads, while load-more moves pageNum forward. Tapping a message requests that
 * packet's detail and opens a PacketPopView; a successful open dismisses it and navigates to the
 * detail page, and an open error is shown inside the same pop.
 */
package com.chaos.module_coolcash.packet.ui

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.common.model.ListItemBean
import com.chaos.lib_common.utils.ValidateUtils
import com.chaos.module_coolcash.common.view.CommonListSelectPopView
import com.chaos.module_coolcash.databinding.FragmentPacketMessageBinding
import com.chaos.module_coolcash.packet.adapter.RecentPacketMsgAdapter
import com.chaos.module_coolcash.packet.model.PacketDetailResponse
import com.chaos.module_coolcash.packet.model.PacketMsgBean
import com.chaos.module_coolcash.packet.viewmodel.PacketViewModel
import com.elrania.keyboard.library.DensityUtil
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

import java.util.Calendar

class PacketMessageFragment :
    BaseMvvmFragment<FragmentPacketMessageBinding, PacketViewModel>() {

    private var packetPop: BasePopupView? = null
    var msgAdapter: RecentPacketMsgAdapter? = null
    private var statusSelectPop: BasePopupView? = null
    val statusList = mutableListOf<ListItemBean>()
    /**
     * Starts as "10", the code paired with the unclaimed label that initView puts on
     * tvSelectStatus, so the label and the first query agree.
     */
    private var selectedStatus = "10"
    private var yearSelectPop: BasePopupView? = null
    val yearList = mutableListOf<ListItemBean>()
    private val year2022 = "2022"
    private val year2023 = "2023"
    var yearSelected = year2023
    var startTime = ""
    var endTime = ""
    /**
     * Page numbers start at 1; onLoadMore increments it before fetching, and the observer steps it
     * back when a later page comes back without a valid list.
     */
    var pageNum =1
    var pageSize = "10"

    override fun onBindLayout(): Int = R.layout.fragment_packet_message

    override fun initView() {
        msgAdapter = RecentPacketMsgAdapter()
        mBinding?.rvPacketMsg?.apply {
            adapter = msgAdapter
            layoutManager = LinearLayoutManager(context)
        }
        context?.run {
            val filterImg = ContextCompat.getDrawable(
                this,
                R.drawable.ic_arrow_down_grey
            )
            // setCompoundDrawables draws using the drawable's own bounds, so a 16dp square is set
            // here; the same tinted arrow is reused for both filter labels.
            filterImg?.setBounds(
                0,
                0,
                filterImg.run { DensityUtil.dip2px(context, 16f) },
                filterImg.run { DensityUtil.dip2px(context, 16f) })
            filterImg?.setTint(ContextCompat.getColor(this, R.color.color_white))
            mBinding?.tvSelectStatus?.apply {
                text = getString(R.string.packet_unclaimed)
                setCompoundDrawables(null, null, filterImg, null)
            }
            mBinding?.tvSelectYear?.apply {
                text = year2023
                setCompoundDrawables(null, null, filterImg, null)
            }

        }
    }

    override fun initData() {
        // The time range must exist before the first getMsgList call, which sends startTime and
        // endTime.
        updateStartTimeAndEndTime()
        pageNum = 1
        getMsgList()
        // Each entry is marked checked only when its code equals the current selection, so the pop
        // opens with "10" and the year 2023 ticked.
        statusList.add(ListItemBean(getString(R.string.packet_unclaimed),"10",selectedStatus == "10"))
        statusList.add(ListItemBean(getString(R.string.packet_received),"11",selectedStatus == "11"))
        statusList.add(ListItemBean(getString(R.string.packet_expired),"12",selectedStatus == "12"))
        statusList.add(ListItemBean(getString(R.string.packet_done),"13",selectedStatus == "13"))
        yearList.add(ListItemBean(getString(R.string.first_year),year2022,yearSelected == year2022))
        yearList.add(ListItemBean(getString(R.string.second_year),year2023,yearSelected == year2023))
    }

    override fun enableSimplebar(): Boolean {
        return false
    }

    override fun initViewObservable() {
        mViewModel.pendingPacketDetailLiveData?.observe(this) {
            clearStatus()
            if (it.data != null) {
                showPacketPop(it.data!!)
            }
        }
        mViewModel.checkOutPacketSucceedLiveData?.observe(this) {
            clearStatus()
            packetPop?.dismiss()
            RouterUtil.navigateTo(mRouter.build("/cc/coolcash_packet_detail")
                .withString("packet_id", it))
        }
        mViewModel.errorOpenPacketLiveData?.observe(this) {
            clearStatus()
            packetPop?.run {
                // The cast holds because packetPop is only ever assigned the PacketPopView built
                // in showPacketPop.
                val newPop = this as PacketPopView
                newPop.updateView(it)
            }
        }
        mViewModel.packetMsgListLiveData?.observe(this, Observer {
            clearStatus()
            val list = it.data?.list
            // Page 1 replaces the adapter contents; any other page appends to them.
            if (pageNum == 1) {
                if (list != null && list.isNotEmpty()) {
                    //有消息
                    val isNoMore = !ValidateUtils.isValidate(list)
                    mBinding?.packetMsgRefresh?.finishRefresh(0, true, isNoMore)
                    msgAdapter?.setNewData(list)
                } else {
                    //空列表
                    msgAdapter?.setNewData(list)
                    mBinding?.packetMsgRefresh?.finishRefresh(0, true, true)
                    msgAdapter?.setEmptyView(
                        layoutInflater.inflate(
                            R.layout.layout_empty_record_internation,
                            null
                        )
                    )
                }
            } else {
                //加载更多
                val size = it.data?.list?.size
                if (size != null) {
                    mBinding?.packetMsgRefresh?.finishLoadMore()
                    // Items are appended one at a time from the response list.
                    for (i in 0 until size) {
                        msgAdapter?.addData(it.data!!.list!![i])
                    }
                }
                mBinding?.packetMsgRefresh?.finishLoadMore(0,true,!ValidateUtils.isValidate(it.data?.list))
                // With no valid list on a later page, pageNum is rolled back so the next load-more
                // asks for the same page number again.
                if (!ValidateUtils.isValidate(it.data?.list)) {
                    pageNum--
                }
            }

        })
        mViewModel.errorLiveData?.observe(this, Observer {
            clearStatus()
            val confirmDialog = getCommonConfirmDialog(
                mActivity,
                "",
                it,
                "",
                getString(R.string.ok),
                confirmListen = {

                },
                cancelListener = {

                },
                true
            )
            confirmDialog.show()
        })
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // autoRefresh fires onRefresh, so each time the fragment becomes visible the list reloads
        // from page 1 with the current filters.
        mBinding?.packetMsgRefresh?.autoRefresh()
    }

    override fun initListener() {
        super.initListener()
        context?.run {
            msgAdapter?.setOnItemClickListener { adapter, view, position ->
                val selectedItem = adapter.data[position] as PacketMsgBean
                val packetId = selectedItem.packetId
                // A message without a packetId is ignored; otherwise a loading view covers the
                // request until one of the observers calls clearStatus.
                packetId?.run {
                    showLoadingView("")
                    mViewModel.getPendingPacketDetail(this)
                }
            }
        }
        mBinding?.run {
            packetMsgRefresh.setOnRefreshLoadMoreListener(object :
                OnRefreshLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    pageNum++
                    getMsgList()
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    pageNum = 1
                    getMsgList()
                }

            })
            backIv.setOnClickListener {
                pop()
            }
            tvSelectStatus.setOnClickListener{
                showStatusSelectPop()
            }
            tvSelectYear.setOnClickListener{
                showYearSelectPop()
            }
        }
    }

    /**
     * Builds a pop that cannot be closed by touching outside or dragging. Its open callback shows
     * a loading view and sends the packet id and entered password to checkOutPacket; nothing is
     * sent when the id is null. The result comes back through checkOutPacketSucceedLiveData or
     * errorOpenPacketLiveData.
     */
    private fun showPacketPop(packetDetail: PacketDetailResponse) {
        context?.run {
            val builder = XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .enableDrag(false)
            val popView = PacketPopView(
                this,
                packetDetail,
                object : PacketPopView.OnClickListener {
                    override fun openPacket(packetDetail: PacketDetailResponse, packetPassword: String) {
                        showLoadingView("")
                        packetDetail.packetId?.run {
                            mViewModel.checkOutPacket(this, packetPassword)
                        }
                    }
                })
            packetPop = builder.asCustom(popView)
            packetPop?.show()
        }
    }

    /**
     * Sets startTime to midnight on 1 January of yearSelected and endTime to the last second of
     * that year, both as epoch-millisecond strings in the device's time zone.
     */
    private fun updateStartTimeAndEndTime() {
        val calendar: Calendar = Calendar.getInstance()
        // Clearing zeroes every field, so after setting YEAR the calendar sits at 00:00:00.000 on
        // 1 January.
        calendar.clear()
        calendar[Calendar.YEAR] = yearSelected.toInt()
        startTime = calendar.timeInMillis.toString()
        // roll wraps a field within its range without carrying into larger fields. Day 1 rolled
        // back becomes the last day of the same year, and hour 0, minute 0 and second 0 become 23,
        // 59 and 59. For 2023 this gives 1 January 2023 00:00:00.000 to 31 December 2023
        // 23:59:59.000. Using add instead would move back into the previous year.
        calendar.roll(Calendar.DAY_OF_YEAR, -1)
        calendar.roll(Calendar.HOUR_OF_DAY, -1)
        calendar.roll(Calendar.MINUTE, -1)
        calendar.roll(Calendar.SECOND, -1)
        endTime = calendar.timeInMillis.toString()
    }

    private fun getMsgList() {
        // Every query uses the current page, status and time range fields, so callers must update
        // those before calling.
        mViewModel.getPacketMsgList(pageSize, pageNum.toString(), "0", selectedStatus, startTime, endTime)
    }

    /**
     * On a pick, the chosen code becomes selectedStatus, its name becomes the label, and the check
     * marks are moved to it. autoRefresh then reloads from page 1 under the new status.
     */
    private fun showStatusSelectPop() {
        context?.run {
            val builder = XPopup.Builder(this)
                .dismissOnTouchOutside(true)
                .enableDrag(false)
            val popView = CommonListSelectPopView(
                this,
                getString(R.string.select_please_cc),
                statusList,
                object : CommonListSelectPopView.OnClickListener {
                    override fun selected(item: ListItemBean) {
                        selectedStatus = item.type
                        mBinding?.tvSelectStatus?.text = item.name
                        // Only the chosen entry stays checked, so reopening the pop shows the
                        // current choice.
                        statusList.forEach {
                            if (it.type == item.type) {
                                item.isCheck = true
                            } else {
                                it.isCheck = false
                            }
                        }
                        mBinding?.packetMsgRefresh?.autoRefresh()
                    }
                }
            )
            statusSelectPop = builder.asCustom(popView)
            statusSelectPop?.show()
        }
    }

    private fun showYearSelectPop() {
        context?.run {
            val builder = XPopup.Builder(this)
                .dismissOnTouchOutside(true)
                .enableDrag(false)
            val popView = CommonListSelectPopView(
                this,
                getString(R.string.select_please_cc),
                yearList,
                object : CommonListSelectPopView.OnClickListener {
                    override fun selected(item: ListItemBean) {
                        yearSelected = item.type
                        // The range is recomputed before autoRefresh, since the reload reads
                        // startTime and endTime rather than yearSelected.
                        updateStartTimeAndEndTime()
                        mBinding?.tvSelectYear?.text = item.name
                        yearList.forEach {
                            if (it.type == item.type) {
                                item.isCheck = true
                            } else {
                                it.isCheck = false
                            }
                        }
                        mBinding?.packetMsgRefresh?.autoRefresh()
                    }
                }
            )
            // A new pop is built on every tap over the shared yearList, so check marks carry over
            // between openings.
            yearSelectPop = builder.asCustom(popView)
            yearSelectPop?.show()
        }
    }

}
