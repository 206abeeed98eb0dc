/*
 * Displays a merchant's voucher records in a paged list and lets the user filter them by date
 * range, store and operator. Pull-to-refresh and load-more in the SmartRefreshLayout set pageNum
 * and call getRecordList. The view model posts results back through LiveData observers, which
 * either replace or append the adapter data. Tapping the title-bar button first loads the store
 * list, and its observer then opens VoucherSearchPopView, whose callbacks open the date and store
 * pickers and finally run the search. Filter choices live in fragment fields shared by all these
 * paths, and any request without a complete chosen range uses the default window built by
 * getCurrentTime.
 */
package com.chaos.module_coolcash.merchant.voucher.ui

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.chaos.lib_common.utils.ValidateUtils

import com.chaos.lib_common.mvvm.view.BaseFragment
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.DateFormatUtils
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.lib_common.widget.RecycleEmptyView
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.common.utils.DateUtils
import com.chaos.module_coolcash.common.view.DateSelectPopView
import com.chaos.module_coolcash.databinding.FragmentVoucherRecordBinding
import com.chaos.module_coolcash.merchant.record.model.AllStoreResponse
import com.chaos.module_coolcash.merchant.record.ui.StoreListPopView
import com.chaos.module_coolcash.merchant.voucher.adapter.VoucherRecordAdapter
import com.chaos.module_coolcash.merchant.voucher.model.VoucherRecordBean
import com.chaos.module_coolcash.merchant.voucher.model.VoucherRecordResponse
import com.chaos.module_coolcash.merchant.voucher.viewmodel.VoucherViewModel
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.interfaces.OnSelectListener
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

import java.util.Calendar
import java.util.Date

/**
 * MVVM fragment bound to FragmentVoucherRecordBinding and VoucherViewModel; the base class
 * supplies mBinding, mViewModel, the title bar and the lifecycle hooks overridden below.
 */
class VoucherRecordFragment : BaseMvvmFragment<FragmentVoucherRecordBinding, VoucherViewModel>() {

    /**
     * Handle to the open search popup. The date and store pickers cast it to VoucherSearchPopView
     * to write their choices back, so they can only be shown while it exists.
     */
    var mVoucherSearchPop: BasePopupView? = null
    var mDateSelectPopView: BasePopupView? = null
    var mStoreListPopView: BasePopupView? = null
    /**
     * Store list from the last store lookup; it feeds both the search popup and the store picker.
     */
    var storeListRes: AllStoreResponse? = null
    var voucherRecordAdapter: VoucherRecordAdapter? = null
    /**
     * Custom range picked in the date picker, as dd/MM/yyyy text. An empty string means nothing
     * was picked, and only when both are set do they replace the default range.
     */
    var startDateSelected = ""
    var endDateSelected = ""
    /**
     * Largest allowed gap in days between the chosen start and end dates; a gap in either
     * direction is checked.
     */
    private val dateMaxDay = 30

    /**
     * Page size is sent as text; pageNum starts at 1 and is the page requested next.
     */
    var pageSize = "10"
    var pageNum = 1
    /**
     * Default range as day/month/year text, built by getCurrentTime without zero padding.
     */
    var dayStartDate: String? = ""
    var dayEndDate: String? = ""
    /**
     * Empty strings mean no store or operator filter is picked.
     */
    var storeNoSelected = ""
    var operatorMobileSelected = ""
    var monthChooseDate: String? = ""
    var startMonth = 1//选择的最早月份
    /**
     * Months to step back for the default end date; 0 keeps today.
     */
    var endMoth = 0

    override fun onBindLayout(): Int {
        return R.layout.fragment_voucher_record
    }

    /**
     * Sets the title, colours the right-hand title text, attaches the adapter and installs an
     * empty-state view that shows when the list has no rows.
     */
    override fun initView() {
        clearStatus()
        setTitle(R.string.voucher_record)
        mSimpleTitleBar?.rightCustomView?.findViewById<TextView>(
            com.chaos.lib_common.R.id.tv1_right
        )?.setTextColor(Color.parseColor("#FC2040"))
        voucherRecordAdapter = VoucherRecordAdapter()
        mBinding?.voucherRecordRv?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = voucherRecordAdapter
        }
        context?.let { context ->
            voucherRecordAdapter?.apply {
                val loadEmptyView = RecycleEmptyView(context)
                loadEmptyView.setNoDataImageResource(R.mipmap.no_record_bg)
                // -1 is MATCH_PARENT, so the empty view fills the list area.
                loadEmptyView.layoutParams = ViewGroup.LayoutParams(-1, -1)
                loadEmptyView.setImageViewWH(180f, 103f)
                loadEmptyView.showType = RecycleEmptyView.NO_DATA
                setEmptyView(loadEmptyView)
            }
        }
    }

    /**
     * The default range must be computed before the first refresh, because autoRefresh triggers
     * onRefresh, which reads dayStartDate and dayEndDate.
     */
    override fun initData() {
        getCurrentTime()
        mBinding?.recordRefresh?.autoRefresh()
    }

    /**
     * Refreshes page 1 again each time the fragment becomes visible, such as after returning from
     * the upload or detail screen.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        mBinding?.recordRefresh?.autoRefresh()
    }

    override fun initViewObservable() {
        // Fires after onRight1Click requests the store list; the search popup opens only when the
        // data arrives non-null.
        mViewModel.storeAllOperatorLiveData?.observe(this) {
            clearStatus()
            val data = it.data as AllStoreResponse?
            if (data != null){
                storeListRes = data
                showSearchPop()
            }
        }
        mViewModel.voucherRecordLiveData?.observe(this) {
            clearStatus()
            val list = (it.data as VoucherRecordResponse?)?.list
            // Page 1 replaces the adapter contents, and later pages are appended. The third
            // argument of finishRefresh marks the footer as having no more data, so an empty first
            // page turns load-more off.
            if (pageNum == 1){//刷新
                if (list.isNullOrEmpty()){
                    voucherRecordAdapter?.setNewData(list)
                    mBinding?.recordRefresh?.finishRefresh(0,true,true)
                }else{
                    val b = !ValidateUtils.isValidate(list)
                    mBinding?.recordRefresh?.finishRefresh(0,true,b)
                    voucherRecordAdapter?.setNewData(list)
                }
            }else{
                val list = (it.data as VoucherRecordResponse?)?.list
                list?.let {list->
                    mBinding?.recordRefresh?.finishLoadMore()
                    voucherRecordAdapter?.addData(list)
                }
                mBinding?.recordRefresh?.finishLoadMore(0,true,!ValidateUtils.isValidate((it.data as VoucherRecordResponse?)?.list))
                // When a later page comes back without usable rows, pageNum is stepped back so it
                // again names the last page that held data.
                if (!ValidateUtils.isValidate((it.data as VoucherRecordResponse?)?.list)){
                    pageNum--
                }
            }
        }
        mViewModel.errorLiveData?.observe(this){
            clearStatus()
            // RefreshState.Loading means a load-more was running, so the increment made in
            // onLoadMore is undone; a failed refresh leaves pageNum at 1.
            if (mBinding?.recordRefresh?.state == RefreshState.Loading && pageNum > 1) pageNum--
            mBinding?.recordRefresh?.finishRefresh(false)
            mBinding?.recordRefresh?.finishLoadMore(false)
            getCommonConfirmDialog(
                this as Fragment, mActivity as Context, "",
                it,
                "",
                getString(R.string.ok),
                {},
                {},
                true
            ).show()
        }
    }

    override fun onBindBarRightText(): Array<String> {
        return arrayOf(getString(R.string.voucher_select))
    }

    override fun onBindBarRightStyle(): BaseFragment.SimpleBarStyle? {
        return BaseFragment.SimpleBarStyle.RIGHT_TEXT
    }

    /**
     * Shows a loading view and fetches the store list; the search popup is opened from the store
     * observer, not here.
     */
    override fun onRight1Click(v: View) {
        super.onRight1Click(v)
        showLoadingView("")
        mViewModel.getStoreAllOperator()
    }

    /**
     * Clears every filter each time the popup opens. If the user closes it without searching,
     * later refreshes use the default range with no store or operator filter, apart from the store
     * preselected below.
     */
    private fun showSearchPop() {
        startDateSelected = ""
        endDateSelected = ""
        storeNoSelected = ""
        operatorMobileSelected = ""
        // For merchant roles "12" and "11" the first store in the list is preselected; if the list
        // is empty, no store is preselected.
        if (GlobalVarUtils.getMerchantRole() == "12" || GlobalVarUtils.getMerchantRole() == "11"){
            storeListRes?.storeList?.firstOrNull()?.storeNo?.let {
                storeNoSelected = it
            }
        }
        mVoucherSearchPop = XPopup.Builder(context)
            .atView(mBinding?.topView)
            .asCustom(VoucherSearchPopView(this.context!!,storeListRes,
            object: VoucherSearchPopView.OnItemClick{
                override fun showDatePop(startOrEnd: Int) {
                    showDateSelectPop(startOrEnd)
                }

                override fun showStoreListPop() {
                    showStoreListPopView()
                }

                override fun selectedOperator(operatorMobile: String) {
                    operatorMobileSelected = operatorMobile
                }

                override fun reset() {
                    startDateSelected = ""
                    endDateSelected = ""
                    storeNoSelected = ""
                    operatorMobileSelected = ""
                }

                // Uses the default range unless both custom dates are set. With exactly one set,
                // it shows a toast and returns, and the popup stays open. One day in milliseconds
                // (86,400,000) is added to the end date's timestamp, so records from the whole end
                // day are included.
                override fun doSearch() {
                    var xStartTime = DateFormatUtils.getTimeStamp(dayStartDate, "dd/MM/yyyy").toString()
                    var endTime = (DateFormatUtils.getTimeStamp(dayEndDate, "dd/MM/yyyy") + 24 * 3600 *1000).toString()
                    if (startDateSelected.isNotEmpty() && endDateSelected.isNotEmpty()){
                        xStartTime = DateFormatUtils.getTimeStamp(startDateSelected, "dd/MM/yyyy").toString()
                        endTime = (DateFormatUtils.getTimeStamp(endDateSelected, "dd/MM/yyyy") + 24*3600*1000).toString()
                    }else if (startDateSelected.isEmpty() && endDateSelected.isNotEmpty()){
                        ToastUtil.showToast(getString(R.string.select_start_date))
                        return
                    }else if (startDateSelected.isNotEmpty() && endDateSelected.isEmpty()){
                        ToastUtil.showToast(getString(R.string.select_end_date))
                        return
                    }
                    // Resets paging to page 1 and clears any earlier no-more-data footer state, so
                    // load-more works again for the new filter. The reply is handled by the page-1
                    // branch of the record observer.
                    mVoucherSearchPop?.dismiss()
                    showLoadingView("")
                    pageNum = 1
                    mBinding?.recordRefresh?.resetNoMoreData()
                    mViewModel.getVoucherRecord(pageSize,
                        pageNum.toString(),
                        xStartTime,endTime,
                        storeNoSelected, mutableListOf(operatorMobileSelected))
                }

            })).apply {
                show()
            }
    }

    /**
     * Builds the same request as doSearch for the current pageNum, but without the checks. A
     * half-filled custom range is ignored and the default range is used.
     */
    private fun getRecordList(){
        var xStartTime = DateFormatUtils.getTimeStamp(dayStartDate, "dd/MM/yyyy").toString()
        var endTime = (DateFormatUtils.getTimeStamp(dayEndDate, "dd/MM/yyyy") + 24 * 3600 *1000).toString()
        if (startDateSelected.isNotEmpty() && endDateSelected.isNotEmpty()){
            xStartTime = DateFormatUtils.getTimeStamp(startDateSelected, "dd/MM/yyyy").toString()
            endTime = (DateFormatUtils.getTimeStamp(endDateSelected, "dd/MM/yyyy") + 24*3600*1000).toString()
        }
        mViewModel.getVoucherRecord(pageSize,
            pageNum.toString(),
            xStartTime,endTime,
            storeNoSelected, mutableListOf(operatorMobileSelected))
    }

    /**
     * With endMoth 0 and startMonth 1, the default window runs from the same day one month ago to
     * today. For example, day 5 of month 3 becomes "5/3/" followed by the year. monthChooseDate
     * keeps the month/year of the end date.
     */
    private fun getCurrentTime() {
        val cal = Calendar.getInstance()
        cal.add(Calendar.MONTH, -endMoth)
        var mYear = cal.get(Calendar.YEAR)
        var mMonth = cal.get(Calendar.MONTH) + 1
        var mDay = cal.get(Calendar.DAY_OF_MONTH)
        monthChooseDate = "$mMonth/$mYear"
        dayEndDate = "$mDay/$mMonth/$mYear"

        val calStart = Calendar.getInstance()
        calStart.add(Calendar.MONTH, -startMonth)

        mYear = calStart.get(Calendar.YEAR)
        mMonth = calStart.get(Calendar.MONTH) + 1
        mDay = calStart.get(Calendar.DAY_OF_MONTH)
        dayStartDate = "$mDay/$mMonth/$mYear"
    }

    /**
     * Wires paging: load-more advances pageNum before fetching, and refresh resets it to 1. Both
     * go through getRecordList with the filters currently stored in the fields.
     */
    override fun initListener() {
        super.initListener()
        mBinding?.recordRefresh?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                pageNum += 1
                getRecordList()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNum =1
                getRecordList()
            }
        })
        mBinding?.tvUpload?.setOnClickListener {
            RouterUtil.navigateTo(mRouter.build("/cc/mer/voucher_upload"))
        }
        // Passes the tapped VoucherRecordBean to the detail route as a serializable extra under
        // "voucher_bean".
        voucherRecordAdapter?.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.getItem(position) as VoucherRecordBean
            RouterUtil.navigateTo(mRouter.build("/cc/mer/voucher_detail").withSerializable("voucher_bean",bean))
        }
    }

    /**
     * startOrEnd 1 edits the start date and 2 edits the end date. The picker opens on the existing
     * choice for that side, or on today if there is none.
     */
    private fun showDateSelectPop(startOrEnd: Int) {
        hideSoftInput()
        if (mBinding != null) {
            val currentDate = DateFormatUtils.getSdfTime(
                Date().time.toString(),
                DateFormatUtils.getSimpleFormat("dd/MM/yyyy")
            )
            var currentSel = currentDate //当前日期
            //设置开始时间->文本框有值，显示文本框值
            if (startOrEnd == 1) {
                if (startDateSelected.isNotEmpty()) {
                    currentSel = startDateSelected
                }
            }
            //设置结束时间->文本框有值，显示文本框值
            if (startOrEnd == 2) {
                if (endDateSelected.isNotEmpty()) {
                    currentSel = endDateSelected
                }
            }
            mDateSelectPopView = XPopup.Builder(this.context).popupAnimation(PopupAnimation.TranslateFromBottom)
                .dismissOnTouchOutside(true).enableDrag(false)
                .asCustom(DateSelectPopView(this.context!!,currentSel,false,0,
                    object : OnSelectListener {
                        // The chosen text is stored first so the range check sees both ends. If
                        // the gap is beyond dateMaxDay, the new value is cleared, the search popup
                        // is not updated and the picker stays open for another choice. For
                        // example, if DateUtils.getDayCount returns 45 or -45, both are beyond 30,
                        // so the date just picked is dropped.
                        override fun onSelect(position: Int, text: String?) {
                            when (startOrEnd) {
                                1 -> {
                                    startDateSelected = text!!
                                }
                                2 -> {
                                    endDateSelected = text!!
                                }
                            }

                            var isShowTips = false
                            if (startDateSelected.isNotEmpty() && endDateSelected.isNotEmpty()) {
                                val diff = DateUtils.getDayCount(
                                    startDateSelected, endDateSelected, "dd/MM/yyyy"
                                )
                                if (diff > dateMaxDay || diff < dateMaxDay * -1) {
                                    isShowTips = true
                                    ToastUtil.showToast(getString(R.string.date_select_tips))
                                }
                            }
                            when (startOrEnd) {
                                1 -> {
                                    if (!isShowTips) {
                                        (mVoucherSearchPop as VoucherSearchPopView).updateStartDate(text!!)
                                    } else
                                        startDateSelected = ""
                                }
                                2 -> {
                                    if (!isShowTips) {
                                        (mVoucherSearchPop as VoucherSearchPopView).updateEndDate(text!!)
                                    } else
                                        endDateSelected = ""
                                }
                            }
                            if (isShowTips) return
                            mDateSelectPopView?.dismiss()
                        }
                    }
                )).show()
        }
    }

    /**
     * On confirm, stores the store number, shows the store name in the search popup, passes the
     * store number to its updateOperator, then closes the picker.
     */
    private fun showStoreListPopView() {
        mStoreListPopView = XPopup.Builder(this.context).popupAnimation(PopupAnimation.TranslateFromBottom)
            .dismissOnTouchOutside(true).enableDrag(false)
            .asCustom(
                StoreListPopView(this.context!!, true,
                    storeListRes?.storeList, object : StoreListPopView.OnConfirmListener {
                        override fun onConfirm(storeNo: String, storeName: String) {
                            storeNoSelected = storeNo
                            (mVoucherSearchPop as VoucherSearchPopView).updateStore(storeName)
                            (mVoucherSearchPop as VoucherSearchPopView).updateOperator(storeNo)
                            mStoreListPopView?.dismiss()
                        }
                    })
            ).show()
    }
}
