/*
 * Shows a merchant's transaction records as a paged list grouped by day under sticky headers,
 * filtered by a date window and optional search criteria. initData builds a default date window
 * and starts an auto-refresh; the refresh layout's listener sets pageNum and calls getRecordList,
 * which asks RecordViewModel for one page. The merchantBillListLiveData observer flattens each day
 * group into rows that carry their day's CountBean and an mTime value, then replaces the adapter
 * data on page 1 or appends it on later pages. The title-bar button loads the store list, and its
 * observer opens the search popup, whose callbacks fill the *Selected fields; doSearch then
 * requests a fresh first page. pageNum is stepped back when a later page comes back rejected or
 * fails, so the next load-more asks for the same page again.
 */
package com.chaos.module_coolcash.merchant.record.ui

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.chaos.lib_common.utils.ValidateUtils

import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.mvvm.view.BaseFragment
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.DateFormatUtils
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.lib_common.widget.RecycleEmptyView
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.bills.ui.BillCategoryBean
import com.chaos.module_coolcash.common.utils.DateUtils
import com.chaos.module_coolcash.common.view.DateSelectPopView
import com.chaos.module_coolcash.databinding.FragmentMerchantRecordBinding
import com.chaos.module_coolcash.merchant.record.adapter.MerchantBillsAdapter
import com.chaos.module_coolcash.merchant.record.model.AllStoreResponse
import com.chaos.module_coolcash.merchant.record.model.CountBean
import com.chaos.module_coolcash.merchant.record.model.MerchantBillDetail
import com.chaos.module_coolcash.merchant.record.model.MerchantBillsResponse
import com.chaos.module_coolcash.merchant.record.viewmodel.RecordViewModel
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.interfaces.OnSelectListener
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration

import java.util.Calendar
import java.util.Date

class RecordFragment : BaseMvvmFragment<FragmentMerchantRecordBinding, RecordViewModel>() {

    /**
     * Popup handles are kept so callbacks can dismiss them; the date and store callbacks cast
     * mRecordSearchPop to MerRecordSearchPopView to push choices back into it.
     */
    var mDateSelectPopView: BasePopupView? = null
    var mStoreListPopView: BasePopupView? = null
    var mRecordSearchPop: BasePopupView? = null
    var headersDecor: StickyRecyclerHeadersDecoration? = null
    var mAdapter: MerchantBillsAdapter? = null
    var storeListRes: AllStoreResponse? = null
    /**
     * Months subtracted from today for the default end date; 0 makes the end date today.
     */
    var endMoth = 0
    var isLoadMore = false
    /**
     * Default window strings are built by getCurrentTime as day/month/year without zero padding
     * and parsed later with "dd/MM/yyyy".
     */
    var dayStartDate: String? = ""
    var dayEndDate: String? = ""
    var monthChooseDate: String? = ""
    /**
     * One-based page index; 1 replaces the list, anything higher appends to it.
     */
    var pageNum = 1
    var pageSize = "10"
    /**
     * Months subtracted from today for the default start date; with 1 the window starts on the
     * same day one month back.
     */
    var startMonth = 1
    /**
     * Category filter sent with every request; it changes only in doSearch, so pull-to-refresh
     * keeps the last searched category.
     */
    var mTradeType: String? = ""

    /**
     * Filter values picked in the search popup; an empty string means unset, and each value is
     * cleared whenever the popup is opened.
     */
    var startDateSelected = ""
    var endDateSelected = ""
    var categorySelected = ""
    var cySelected = ""

    var statusSelected = ""
    /**
     * Largest allowed span in days between the picked start and end dates, checked in either
     * order.
     */
    private val dateMaxDay = 30

    var storeNoSelected = ""
    var operatorMobileSelected = ""

    private var dinMediumTypeface: Typeface? = null


    override fun onBindLayout(): Int {
        return R.layout.fragment_merchant_record
    }

    override fun initView() {
        clearStatus()
        setTitle(R.string.transactions_record)
        mSimpleTitleBar.rightCustomView.findViewById<TextView>(com.chaos.lib_common.R.id.tv1_right).setTextColor(Color.parseColor("#FC2040"))
        // The font is loaded from the app assets and handed to the adapter for amount text.
        dinMediumTypeface = Typeface.createFromAsset(mActivity?.assets, "fonts/DIN-Medium.otf")

        context?.let {
            mAdapter = MerchantBillsAdapter(context = it)
            if (dinMediumTypeface != null) mAdapter?.setTypeFaceToAmount(dinMediumTypeface!!)
            mBinding?.recordRv?.adapter = mAdapter
            mBinding?.recordRv?.layoutManager = LinearLayoutManager(it)
            mBinding?.recordRv?.isNestedScrollingEnabled = false
            // The decoration is created here but not attached; noDataRemove attaches it only once
            // the adapter holds rows.
            headersDecor = StickyRecyclerHeadersDecoration(mAdapter as StickyRecyclerHeadersAdapter<*>)

            mAdapter?.let { adapter ->
                adapter.emptyView = RecycleEmptyView(it).apply {
                    setNoDataImageResource(R.mipmap.empty)
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    setImageViewWH(190f, 130f)
                    showType = RecycleEmptyView.NO_DATA
                }

                //设置item点击监听
                adapter.setOnItemClickListener { adapter, _, position ->
                    ((adapter.getItem(position) as MerchantBillDetail).let { bean ->
                        RouterUtil.navigateTo(
                            ARouter.getInstance().build("/cc/mer/record_detail")
                                .withString("trade_no", bean.tradeNo)
                                .withString("trade_type", "${bean.tradeType}")
                        )
                    })
                }

            }
        }
    }

    override fun initData() {
        showLoadingView("")
        // The default window must exist before autoRefresh, because the refresh callback runs
        // getRecordList, which parses dayStartDate and dayEndDate.
        getCurrentTime()
        mBinding?.recordRefresh?.autoRefresh()
    }

    override fun initViewObservable() {
        // clearStatus hides the loading view started in onRight1Click; the popup opens only when
        // the response carries store data.
        mViewModel.storeAllOperatorLiveData?.observe(this, Observer { it ->
            clearStatus()
            ((it.data as AllStoreResponse?)?.let { res ->
                storeListRes = res
                showSearchPop()
            })
        })

        mViewModel.merchantBillListLiveData?.observe(this, Observer { res ->
            clearStatus()
            val recordResponse = res.data as MerchantBillsResponse?
            val items = recordResponse?.list
            // A first page rebuilds the whole list, dropping rows from earlier loads.
            if (pageNum == 1) {
                val mData = mutableListOf<MerchantBillDetail>()
                if (items != null && items.isNotEmpty()) {
                    val isNext = ValidateUtils.isValidate(items)
                    // The third argument marks no more data, so it is set when
                    // ValidateUtils.isValidate rejects the items.
                    mBinding?.recordRefresh?.finishRefresh(0, true, !isNext)

                    items.forEachIndexed() { innerIndex, bean ->
                        val countBean = CountBean(
                            bean.dayTime,
                            bean.inUsdAmt,
                            bean.inKhrAmt,
                            bean.outUsdAmt,
                            bean.outKhrAmt,
                            bean.usdNum,
                            bean.khrNum
                        )
                        // The last row added so far; if it has the same dayTime as this group, its
                        // mTime is reused so the rows stay under one value.
                        val lastItem =
                            if (mData.size > 0) mData.get(mData.size - 1) else null

                        // Current time in milliseconds plus the group index, so groups in one
                        // response get distinct values; at 5000 ms groups 0, 1 and 2 get 5000,
                        // 5001 and 5002.
                        val timeTemp = Date().time + innerIndex
                        bean.list?.forEachIndexed { index: Int, billDetail: MerchantBillDetail ->
                            billDetail.mTime =
                                if (lastItem?.countBean?.dayTime == bean.dayTime) lastItem?.mTime else timeTemp
                            billDetail.countBean = countBean
                            mData.add(billDetail)
                        }

                    }
                    mAdapter?.setNewData(mData)
                } else {
                    mAdapter?.setNewData(mData)
                    // An empty first page clears the list and disables load-more.
                    mBinding?.recordRefresh?.finishRefresh(0, true, true)
                }
            } else {
                if (items != null) {
                    mBinding?.recordRefresh?.finishLoadMore()
                    val mItems = mAdapter?.data ?: listOf<MerchantBillDetail>()
                    val mItemsSize = mAdapter?.data?.size ?: 0
                    // Last row already shown; a new group with the same dayTime reuses its mTime,
                    // so a day split across two pages keeps one value. New groups are compared
                    // only with this row, not with each other.
                    val mLastItem =
                        if (mAdapter != null && mItems != null && mItemsSize > 0 && mAdapter != null && mAdapter?.data != null)
                            mAdapter?.data?.get(mItemsSize - 1) else null

                    val mDataOld = mutableListOf<MerchantBillDetail>()
                    items.forEachIndexed { innerIndex, bean ->
                        val countBean = CountBean(
                            bean.dayTime,
                            bean.inUsdAmt,
                            bean.inKhrAmt,
                            bean.outUsdAmt,
                            bean.outKhrAmt,
                            bean.usdNum,
                            bean.khrNum
                        )
                        val timeTemp = Date().time + innerIndex
                        bean.list?.forEachIndexed { index: Int, billDetail: MerchantBillDetail ->
                            billDetail.mTime =
                                if (mLastItem?.countBean?.dayTime == bean.dayTime) mLastItem?.mTime else timeTemp
                            billDetail.countBean = countBean

                            mDataOld.add(billDetail)
                        }
                    }
                    mAdapter?.addData(mDataOld)
                }
                // When the page is rejected, load-more is closed and pageNum steps back; if page 3
                // is empty, pageNum returns to 2 and a later load-more asks for 3 again.
                mBinding?.recordRefresh?.finishLoadMore(0, true, !ValidateUtils.isValidate(items))
                if (!ValidateUtils.isValidate(items)) {
                    pageNum--
                }
            }
            // Keeps the sticky header decoration in step with whether the list now holds rows.
            noDataRemove()
        })

        mViewModel.errorLiveData?.observe(this, Observer {
            clearStatus()
            // The page is rolled back only when a load-more beyond page 1 failed, so a retry
            // fetches the same page; a failed refresh keeps pageNum at 1.
            if (mBinding?.recordRefresh?.state == RefreshState.Loading && pageNum > 1) pageNum--
            mBinding?.recordRefresh?.finishRefresh(false)
            mBinding?.recordRefresh?.finishLoadMore(false)
            // The error value is shown as the dialog message with a single confirm button.
            getCommonConfirmDialog(mActivity, "", it, "", getString(R.string.ok), {}, {}, true).show()
        })
    }

    override fun initListener() {
        super.initListener()
        mBinding?.recordRefresh?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Refresh always restarts at page 1; load-more increments first and relies on the
                // observers to undo the step on empty or failed pages.
                pageNum = 1
                getRecordList()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                pageNum++
                getRecordList()
            }
        })

    }

    /**
     * Sends millisecond bounds: start is the parsed start day, end is the parsed end day plus
     * 86,400,000 ms (24 × 3600 × 1000) so the whole last day is included. Custom dates replace the
     * defaults only when both are set.
     */
    private fun getRecordList() {
        var startDate: String =
            DateFormatUtils.getTimeStamp(dayStartDate, "dd/MM/yyyy").toString()
        var endDate: String =
            (DateFormatUtils.getTimeStamp(dayEndDate, "dd/MM/yyyy") + 24 * 3600 * 1000).toString()


        if (startDateSelected.isNotEmpty() && endDateSelected.isNotEmpty()) {
            startDate = DateFormatUtils.getTimeStamp(
                startDateSelected,
                "dd/MM/yyyy"
            ).toString()
            endDate =
                (DateFormatUtils.getTimeStamp(
                    endDateSelected,
                    "dd/MM/yyyy"
                ) + 24 * 3600 * 1000).toString()
        }
        mViewModel.getMerchantBillList(
            pageSize,
            pageNum.toString(),
            mTradeType ?: "",
            startDate,
            endDate,
            cySelected,
            storeNoSelected,
            operatorMobileSelected,
            statusSelected
        )

    }

    /**
     * Calendar.MONTH is zero-based, hence the +1; Calendar.add keeps the day of month but lowers
     * it when the target month is shorter, so going back one month from a 31st into a 30-day month
     * gives the 30th. The local startMonth shadows the field of the same name.
     */
    private fun getCurrentTime() {
        var calendar1 = Calendar.getInstance()
        calendar1.add(Calendar.MONTH, -endMoth)
        val endYear = calendar1.get(Calendar.YEAR)
        val endMonth = calendar1.get(Calendar.MONTH) + 1
        val endDate = calendar1.get(Calendar.DAY_OF_MONTH)

        monthChooseDate = "$endMonth/$endYear"
        dayEndDate = "$endDate/$endMonth/$endYear"

        var calendar2 = Calendar.getInstance()
        calendar2.add(Calendar.MONTH, -startMonth)
        val startYear = calendar2.get(Calendar.YEAR)
        val startMonth = calendar2.get(Calendar.MONTH) + 1
        val startDate = calendar2.get(Calendar.DAY_OF_MONTH)
        dayStartDate = "$startDate/$startMonth/$startYear"
    }

    /**
     * The decoration is added only when the recycler has none, so repeated pages do not stack
     * copies; with no binding the count defaults to 1 and nothing is added. invalidateHeaders
     * drops cached header views so they match the new rows.
     */
    private fun noDataRemove() {
        headersDecor?.let {
            if (ValidateUtils.isValidate(mAdapter?.data)) {
                if ((mBinding?.recordRv?.itemDecorationCount ?: 1) <= 0) {
                    mBinding?.recordRv?.addItemDecoration(it)
                    headersDecor?.invalidateHeaders()
                }
            } else {
                mBinding?.recordRv?.removeItemDecoration(it)
            }
        }
    }

    override fun onBindBarRightStyle(): BaseFragment.SimpleBarStyle {
        return BaseFragment.SimpleBarStyle.RIGHT_TEXT
    }

    override fun onBindBarRightText(): Array<String>? {
        return arrayOf(getString(R.string.more_record))
    }

    /**
     * Only starts the store-list request; the popup opens from the storeAllOperatorLiveData
     * observer when it returns, and errors close the loading view through errorLiveData.
     */
    override fun onRight1Click(v: View) {
        super.onRight1Click(v)
        showLoadingView("")
        mViewModel.getStoreAllOperator()
    }

    /**
     * Every opening starts from empty filters, so earlier picks are not carried into the new
     * popup, while mTradeType keeps the last searched category until the next search.
     */
    private fun showSearchPop() {
        startDateSelected = ""
        endDateSelected = ""
        categorySelected = ""
        cySelected = ""
        storeNoSelected = ""
        operatorMobileSelected = ""
        statusSelected = ""
        // For merchant roles "12" and "13" the first store in the list, if any, is preselected.
        if (GlobalVarUtils.getMerchantRole() == "12" || GlobalVarUtils.getMerchantRole() == "13") {
            storeListRes?.storeList?.firstOrNull()?.storeNo?.let { storeNoSelected = it }
        }

        // The popup is anchored below topView; context!! requires the fragment to be attached.
        mRecordSearchPop = XPopup.Builder(context)
            .atView(mBinding?.topView)
            .asCustom(
                MerRecordSearchPopView(
                    context!!,
                    storeListRes,
                    object : MerRecordSearchPopView.OnItemClick {
                        override fun showDatePop(startOrEnd: Int) {
                            showDateSelectPop(startOrEnd)
                        }

                        override fun selectedCategory(categoryBean: BillCategoryBean) {
                            // The category is stored as the text form of its trade type and
                            // applied to mTradeType only when a search runs.
                            categorySelected = "${categoryBean.tradeType}"
                        }

                        override fun selectedCurrency(cy: String) {
                            cySelected = cy
                        }

                        override fun showStoreListPop() {
                            showStoreListPopView()
                        }

                        override fun selectedOperator(operatorMobile: String) {
                            operatorMobileSelected = operatorMobile
                        }

                        override fun selectedStatus(status: String) {
                            statusSelected = status
                        }

                        // Clears only the pending picks; the request filters already sent stay in
                        // effect until the next search.
                        override fun reset() {
                            startDateSelected = ""
                            endDateSelected = ""
                            categorySelected = ""
                            cySelected = ""
                            storeNoSelected = ""
                            operatorMobileSelected = ""
                            statusSelected = ""
                        }

                        // Both custom dates or neither are accepted; a single missing date shows a
                        // toast and returns, leaving the popup open for correction.
                        override fun doSearch() {
                            var startDate: String =
                                DateFormatUtils.getTimeStamp(
                                    dayStartDate,
                                    "dd/MM/yyyy"
                                ).toString()
                            var endDate: String =
                                (DateFormatUtils.getTimeStamp(
                                    dayEndDate,
                                    "dd/MM/yyyy"
                                ) + 24 * 3600 * 1000).toString()

                            if (startDateSelected.isNotEmpty() && endDateSelected.isNotEmpty()) {
                                startDate = DateFormatUtils.getTimeStamp(
                                    startDateSelected,
                                    "dd/MM/yyyy"
                                ).toString()
                                endDate = (DateFormatUtils.getTimeStamp(
                                    endDateSelected,
                                    "dd/MM/yyyy"
                                ) + 24 * 3600 * 1000).toString()


                            } else if (startDateSelected.isEmpty() && endDateSelected.isNotEmpty()) {
                                ToastUtil.showToast(getString(R.string.select_start_date))
                                return
                            } else if (startDateSelected.isNotEmpty() && endDateSelected.isEmpty()) {
                                ToastUtil.showToast(getString(R.string.select_end_date))
                                return
                            }
                            // Starts over at page 1 and resets no-more-data so load-more works
                            // again after an earlier end of list. The request goes straight to the
                            // view model, so the refresh header is not shown, and the list
                            // observer handles it as a first page.
                            mRecordSearchPop?.dismiss()
                            showLoadingView("")
                            pageNum = 1
                            mTradeType = categorySelected
                            mBinding?.recordRefresh?.resetNoMoreData()
                            mViewModel.getMerchantBillList(
                                pageSize,
                                pageNum.toString(),
                                mTradeType ?: "",
                                startDate,
                                endDate,
                                cySelected,
                                storeNoSelected,
                                operatorMobileSelected,
                                statusSelected
                            )
                        }
                    })
            )
        mRecordSearchPop?.show()
    }

    /**
     * startOrEnd 1 edits the start date and 2 the end date; the picker opens on the existing pick
     * for that side, or today.
     */
    private fun showDateSelectPop(startOrEnd: Int) {
        hideSoftInput()
        if (mBinding != null) {
            val currentDate = DateFormatUtils.getSdfTime(
                "${Date().time}",
                DateFormatUtils.getSimpleFormat("dd/MM/yyyy")
            )
            var dateSelected = if (startOrEnd == 1 && startDateSelected.isNotEmpty()) startDateSelected else currentDate
            dateSelected = if (startOrEnd == 2 && endDateSelected.isNotEmpty()) endDateSelected else dateSelected

            mDateSelectPopView = XPopup.Builder(context).popupAnimation(PopupAnimation.TranslateFromBottom)
                .dismissOnTouchOutside(true).enableDrag(false)
                .asCustom(DateSelectPopView(context!!, dateSelected, false, 0, OnSelectListener { datePicker, date ->
                    when (startOrEnd) {
                        1 -> startDateSelected = date
                        2 -> endDateSelected = date
                    }
                    var isLarge = false
                    if (startDateSelected.isNotEmpty() && endDateSelected.isNotEmpty()) {
                        val interval = DateUtils.getDayCount(startDateSelected, endDateSelected, "dd/MM/yyyy")
                        // A span over 30 days in either direction is rejected: 31 fails, 30
                        // passes.
                        if (interval > dateMaxDay || interval < dateMaxDay * -1) {
                            ToastUtil.showToast(getString(R.string.date_select_tips))
                            isLarge = true
                        }
                    }
                    when (startOrEnd) {
                        1 -> {
                            // A rejected date is cleared again and not shown in the search popup,
                            // and the picker stays open for another pick.
                            if (!isLarge) (mRecordSearchPop as MerRecordSearchPopView).updateStartDate(date) else startDateSelected =
                                ""
                        }
                        2 -> {
                            if (!isLarge) (mRecordSearchPop as MerRecordSearchPopView).updateEndDate(date) else endDateSelected =
                                ""
                        }
                    }
                    if (!isLarge) {
                        mDateSelectPopView?.dismiss()
                    }
                })).show()
        }
    }

    /**
     * Lists the stores from the last store response; confirming stores the store number and passes
     * its name and number back into the search popup.
     */
    private fun showStoreListPopView() {
        mStoreListPopView = XPopup.Builder(context).popupAnimation(PopupAnimation.TranslateFromBottom)
            .dismissOnTouchOutside(true).enableDrag(false)
            .asCustom(StoreListPopView(context!!, true, storeListRes?.storeList, object : StoreListPopView.OnConfirmListener {
                override fun onConfirm(storeNo: String, storeName: String) {
                    storeNoSelected = storeNo
                    (mRecordSearchPop as MerRecordSearchPopView).updateStore(storeName)
                    (mRecordSearchPop as MerRecordSearchPopView).updateOperator(storeNo)
                    mStoreListPopView?.dismiss()
                }
            })).show()
    }

    override fun onBackPressedSupport(): Boolean {
        // Back first closes an open search popup and consumes the event; otherwise the default
        // handling runs.
        if (mRecordSearchPop != null && mRecordSearchPop?.isShow!!) {
            mRecordSearchPop?.dismiss()
            return true
        }
        return super.onBackPressedSupport()
    }
}
