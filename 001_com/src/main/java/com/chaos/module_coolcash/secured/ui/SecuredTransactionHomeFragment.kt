/*
 * Shows a paged list of secured transaction orders and lets the user filter it by date range and
 * trade type from a popup opened by the title bar's right text. Paging runs through the refresh
 * layout: pull-to-refresh resets pageNum to 1 and load-more raises it, and both call getOrderList,
 * which sends millisecond start and end stamps to the view model. The reply arrives on
 * orderListLiveData, and pageNum decides whether it replaces or extends the adapter data.
 * getCurrentTime rebuilds the default range on each data load and each return to view, while
 * picked dates and trade types stay in fields until the popup's reset clears them.
 */
package com.chaos.module_coolcash.secured.ui

import android.graphics.Color
import android.view.View
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.mvvm.view.BaseFragment
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.DateFormatUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.common.utils.DateUtils
import com.chaos.lib_common.utils.ValidateUtils
import com.chaos.module_coolcash.common.view.DateSelectPopView
import com.chaos.module_coolcash.databinding.FragmentSecuredTransactionRecordBinding
import com.chaos.module_coolcash.secured.adapter.RecordAdapter
import com.chaos.module_coolcash.secured.model.TransactionOrderBean
import com.chaos.module_coolcash.secured.viewmodel.SecuredTransactionViewModel
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.interfaces.OnSelectListener
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

import java.util.ArrayList
import java.util.Calendar

@NBSInstrumented
class SecuredTransactionHomeFragment :
    BaseMvvmFragment<FragmentSecuredTransactionRecordBinding, SecuredTransactionViewModel>() {

    /**
     * Months subtracted from today to get dayEndDate; at 0 the default range ends today.
     */
    var endMoth = 0
    /**
     * A new picker is built on every showDateSelectPop call; it is kept here so the select
     * callback can dismiss it.
     */
    var mDateSelectPopView: BasePopupView? = null
    /**
     * Created on the first showSearchPop and then reused, so its state survives between openings;
     * showDateSelectPop casts it to OrderSearchPopView to show the picked dates.
     */
    var orderSearchPop: BasePopupView? = null
    var recordAdapter: RecordAdapter? = null
    /**
     * Sent to the view model as this string, unchanged.
     */
    var pageSize = "10"
    /**
     * Page currently requested; at 1 the reply replaces the list, above 1 it is appended.
     */
    var pageNum = 1

    /**
     * Trade types chosen in the search popup and sent with every request; choosing type -1 empties
     * it.
     */
    val selectedTradeTypeList: MutableList<Int> = mutableListOf()
    var monthChooseDate = ""
    /**
     * Default range endpoints as day/month/year without zero padding, rebuilt by getCurrentTime;
     * used only when the user has not picked both dates.
     */
    var dayStartDate = ""
    var dayEndDate = ""
    /**
     * Months back from today for dayStartDate; at 1 the default range spans about the last month.
     */
    var startMonth = 1

    /**
     * Dates picked in the search popup, parsed as dd/MM/yyyy; empty means not picked. They replace
     * the default range only when both are set.
     */
    var startDateSelected = ""
    var endDateSelected = ""

    /**
     * Longest allowed span, in days, between the picked start and end dates.
     */
    private val dateMaxDay = 30

    override fun onBindLayout(): Int {
        return R.layout.fragment_secured_transaction_record
    }

    override fun onBindBarRightStyle(): BaseFragment.SimpleBarStyle {
        return BaseFragment.SimpleBarStyle.RIGHT_TEXT
    }

    override fun onBindBarRightText(): Array<String?> {
        return arrayOf(
            getString(R.string.voucher_select)
        )
    }

    override fun onRight1Click(v: View) {
        super.onRight1Click(v)
        showSearchPop()
    }

    override fun initView() {
        clearStatus()
        setTitle(R.string.secured_transaction_title)
        // Colours the right title text, which opens the search popup.
        mSimpleTitleBar.rightCustomView.findViewById<TextView>(com.chaos.lib_common.R.id.tv1_right)
            .setTextColor(Color.parseColor("#FC2040"))

        recordAdapter = RecordAdapter()
        mBinding?.recordRv?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = recordAdapter
        }
    }

    /**
     * autoRefresh fires onRefresh, so the first page is loaded through getOrderList with the range
     * just computed.
     */
    override fun initData() {
        getCurrentTime()
        mBinding?.recordRefresh?.autoRefresh()
    }

    /**
     * Each time the fragment becomes visible, the default range moves to the current date, the
     * list is emptied and page 1 is reloaded; picked dates and trade types are kept.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        getCurrentTime()
        recordAdapter?.setNewData(ArrayList())
        mBinding?.recordRefresh?.autoRefresh()
    }

    /**
     * Start is the timestamp of the start day; end gets 86400000 ms, one day, added. So an end day
     * parsed as T becomes T + 86400000 in the request.
     */
    private fun getOrderList() {
        // 结束时间取次日零点，包含结束当天
        var startDateStamp =
            DateFormatUtils.getTimeStamp(dayStartDate, "dd/MM/yyyy").toString()
        var endDateStamp =
            (DateFormatUtils.getTimeStamp(dayEndDate, "dd/MM/yyyy") + 86400000).toString()

        // A single picked date is ignored here and the default range is sent; doSearch refuses to
        // search in that case.
        if (startDateSelected.isNotEmpty() && endDateSelected.isNotEmpty()) {
            startDateStamp = DateFormatUtils.getTimeStamp(startDateSelected, "dd/MM/yyyy").toString()
            endDateStamp =
                (DateFormatUtils.getTimeStamp(endDateSelected, "dd/MM/yyyy") + 86400000).toString()
        }

        mViewModel.getSecuredTransactionOrderList(
            pageNum.toString(),
            pageSize,
            startDateStamp,
            endDateStamp,
            selectedTradeTypeList
        )
    }

    override fun initViewObservable() {
        // Passing true as the last finish argument marks that no more data exists, so load-more is
        // no longer offered.
        mViewModel.orderListLiveData?.observe(this, Observer {
            clearStatus()
            val orderList = it?.data?.list
            if (pageNum == 1) {
                // A null or empty first page shows the empty-record layout and ends paging.
                if (orderList == null || orderList.isEmpty()) {
                    recordAdapter?.setNewData(orderList)
                    mBinding?.recordRefresh?.finishRefresh(
                        0,
                        true,
                        true
                    )
                    recordAdapter?.emptyView =
                        layoutInflater.inflate(R.layout.layout_empty_record_internation, null)
                } else {
                    // The no-more flag follows ValidateUtils.isValidate on the returned list.
                    val noMore = !ValidateUtils.isValidate(orderList)
                    mBinding?.recordRefresh?.finishRefresh(0, true, noMore)
                    recordAdapter?.setNewData(orderList)
                }
            } else {
                // A non-null list is appended; the call after this block then closes load-more
                // again with the no-more flag.
                it?.data?.list?.let { list ->
                    mBinding?.recordRefresh?.finishLoadMore()
                    recordAdapter?.addData(list)
                }
                mBinding?.recordRefresh?.finishLoadMore(
                    0,
                    true,
                    !ValidateUtils.isValidate(it?.data?.list)
                )
                // When ValidateUtils.isValidate rejects the page, pageNum steps back. After page 3
                // brings nothing, pageNum returns to 2, so the next load-more asks for 3 again.
                if (!ValidateUtils.isValidate(it?.data?.list)) pageNum--
            }
        })

        // Errors from both refresh and load-more arrive here; pageNum tells which one failed.
        mViewModel.errorLiveData?.observe(this, Observer<String> {
            clearStatus()
            // A failed load-more leaves its page unloaded, so the next load-more asks for it again.
            if (pageNum > 1) {
                pageNum--
                mBinding?.recordRefresh?.finishLoadMore(false)
            } else {
                mBinding?.recordRefresh?.finishRefresh(false)
            }
            // The message appears in a dialog with an empty title and a single OK button whose
            // actions do nothing.
            this@SecuredTransactionHomeFragment.getCommonConfirmDialog(
                mActivity,
                "",
                it,
                "",
                getString(R.string.ok),
                {
                },
                {

                },
                true
            ).show()
        })
    }

    override fun initListener() {
        super.initListener()

        mBinding?.let { binding ->
            mBinding?.recordRefresh?.setOnRefreshLoadMoreListener(object :
                OnRefreshLoadMoreListener {
                // Pull-down or autoRefresh restarts at page 1 with the current range and filters.
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    pageNum = 1
                    getOrderList()
                }

                // pageNum is raised before the request; the list observer and the error handler
                // lower it again when the page brings nothing or fails.
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    pageNum++
                    getOrderList()
                }
            })

            // Opens the order's detail screen, passing its orderNo.
            recordAdapter?.setOnItemClickListener { adapter, _, position ->
                val status = adapter.getItem(position) as TransactionOrderBean
                RouterUtil.navigateTo(
                    ARouter.getInstance().build("/cc/coolcash_transaction_info")
                        .withString("orderNo", status.orderNo)
                )
            }

            // Opens the screen for creating a new secured transaction.
            binding.tvCreateTransaction.setOnClickListener {
                RouterUtil.navigateTo(ARouter.getInstance().build("/cc/coolcash_transaction_create"))
            }
        }
    }

    /**
     * 获取日期
     */
    private fun getCurrentTime() {
        // dayEndDate is today minus endMoth months and dayStartDate is today minus startMonth
        // months, on the same day of the month. With endMoth 0 and startMonth 1, the 10th of month
        // M gives a range from the 10th of M-1 to the 10th of M.
        val cal = Calendar.getInstance()
        cal.add(Calendar.MONTH, -endMoth)
        val year = cal.get(Calendar.YEAR)
        val month = cal.get(Calendar.MONTH) + 1
        val day = cal.get(Calendar.DATE)

        //修改为下标 从0开始所以需加 1
        monthChooseDate = "$month/$year"
        dayEndDate = "$day/$month/$year"

        // 获取 startMonth 个月前的同一天
        val calFirstDay = Calendar.getInstance()
        // Calendar.add clamps the day to the target month's length, so the 31st of a month whose
        // previous month has 30 days gives the 30th.
        calFirstDay.add(Calendar.MONTH, -startMonth)

        val firstYear = calFirstDay.get(Calendar.YEAR)
        val firstMonth = calFirstDay.get(Calendar.MONTH) + 1

        dayStartDate = "${calFirstDay.get(Calendar.DATE)}/$firstMonth/$firstYear"
    }

    private fun showSearchPop() {
        if (orderSearchPop == null) {
            val context = context
            // The popup is anchored at topView and reports back through the OnItemClick callbacks
            // below.
            orderSearchPop = XPopup.Builder(context)
                .atView(mBinding?.topView)
                .asCustom(OrderSearchPopView(context!!, object : OrderSearchPopView.OnItemClick {
                    override fun showDatePop(startOrEnd: Int) {
                        showDateSelectPop(startOrEnd)
                    }

                    override fun selectedTradeType(type: Int, isSelected: Boolean) {
                        if (isSelected) {
                            // Selecting type -1 empties the list instead of adding -1; deselecting
                            // a type removes one occurrence of it.
                            if (type == -1) {
                                selectedTradeTypeList.clear()
                            } else selectedTradeTypeList.add(type)
                        } else selectedTradeTypeList.remove(type)
                    }

                    // Clears the picked dates and types; the default range still applies to the
                    // next request.
                    override fun reset() {
                        startDateSelected = ""
                        endDateSelected = ""
                        selectedTradeTypeList.clear()
                    }

                    // Repeats getOrderList's range logic, but shows a toast and leaves the popup
                    // open when only one date is picked.
                    override fun doSearch() {

                        var startDateStamp =
                            DateFormatUtils.getTimeStamp(dayStartDate, "dd/MM/yyyy").toString()
                        var endDateStamp =
                            (DateFormatUtils.getTimeStamp(
                                dayEndDate,
                                "dd/MM/yyyy"
                            ) + 86400000).toString()

                        if (startDateSelected.isNotEmpty() && endDateSelected.isNotEmpty()) {
                            startDateStamp = DateFormatUtils.getTimeStamp(
                                startDateSelected,
                                "dd/MM/yyyy"
                            ).toString()
                            endDateStamp = (DateFormatUtils.getTimeStamp(
                                endDateSelected,
                                "dd/MM/yyyy"
                            ) + 86400000).toString()
                        } else {
                            if (startDateSelected.isEmpty() && endDateSelected.isNotEmpty()) {
                                ToastUtil.showToast(getString(R.string.select_start_date))
                                return
                            } else if (startDateSelected.isNotEmpty() && endDateSelected.isEmpty()) {
                                ToastUtil.showToast(getString(R.string.select_end_date))
                                return
                            }
                        }

                        // Starts a fresh result set. resetNoMoreData re-enables a load-more ended
                        // by an earlier no-more flag, and the list is emptied. Page 1 is then
                        // requested directly, not through autoRefresh, with the loading view
                        // shown.
                        orderSearchPop?.dismiss()
                        pageNum = 1
                        mBinding?.recordRefresh?.resetNoMoreData()
                        recordAdapter?.setNewData(ArrayList())
                        showLoadingView("")
                        mViewModel.getSecuredTransactionOrderList(
                            pageNum.toString(),
                            pageSize,
                            startDateStamp,
                            endDateStamp,
                            selectedTradeTypeList
                        )
                    }
                }))
        }
        orderSearchPop?.show()
    }

    private fun showDateSelectPop(startOrEnd: Int) {
        hideSoftInput()
        if (mBinding == null) return
        val nowDate = DateFormatUtils.getSdfTime(
            System.currentTimeMillis().toString(),
            DateFormatUtils.getSimpleFormat("dd/MM/yyyy")
        )

        // The picker opens on the date already picked for that side, or on today's date.
        var setDate = nowDate
        if (startOrEnd == 1 && startDateSelected.isNotEmpty()) setDate = startDateSelected
        if (startOrEnd == 2 && endDateSelected.isNotEmpty()) setDate = endDateSelected

        // startOrEnd 1 sets the start date and 2 the end date.
        mDateSelectPopView = XPopup.Builder(context).popupAnimation(PopupAnimation.TranslateFromBottom)
            .dismissOnTouchOutside(true)
            .enableDrag(false)
            .asCustom(DateSelectPopView(context!!, setDate, false, 0, OnSelectListener { index, date ->
                when (startOrEnd) {
                    1 -> {
                        startDateSelected = date
                    }
                    2 -> {
                        endDateSelected = date
                    }
                }

                // The span is checked only once both sides are set.
                var isOverSelectedMonth = false
                if (startDateSelected.isNotEmpty() && endDateSelected.isNotEmpty()) {
                    val dateCount =
                        DateUtils.getDayCount(startDateSelected, endDateSelected, "dd/MM/yyyy")
                    // A span longer than dateMaxDay (30) days, or an end date before the start,
                    // is rejected.
                    isOverSelectedMonth = if (dateCount > dateMaxDay || dateCount < 0) {
                        ToastUtil.showToast(getString(R.string.date_select_tips))
                        true
                    } else {
                        false
                    }
                }

                // A rejected choice clears only the side just picked and keeps the other; an
                // accepted one is shown in the search popup.
                when (startOrEnd) {
                    1 -> {
                        if (isOverSelectedMonth) startDateSelected =
                            "" else (orderSearchPop as OrderSearchPopView).updateStartDate(
                            date
                        )
                    }
                    2 -> {
                        if (isOverSelectedMonth) endDateSelected =
                            "" else (orderSearchPop as OrderSearchPopView).updateEndDate(date)
                    }
                }

                // On rejection the picker stays open so another date can be chosen.
                if (isOverSelectedMonth) return@OnSelectListener
                mDateSelectPopView?.dismiss()
            })).show()
    }
}
