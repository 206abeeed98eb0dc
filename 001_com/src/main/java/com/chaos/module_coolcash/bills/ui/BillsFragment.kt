/*
 * Shows a paged list of bill records with pull-to-refresh and load-more, fetched through
 * BillsViewModel for a date range, trade type and currency. initData computes a default range
 * covering the past month and starts a refresh. The refresh listener resets pageNum and the
 * load-more listener raises it, and both then call getBills. The two LiveData observers finish the
 * refresh state, fill or extend the adapter, and roll pageNum back on empty or failed pages. A
 * category popup and a reused advanced-search popup write filter fields that every later request
 * reads, so a value stays in effect until it is reset or replaced.
 */
package com.chaos.module_coolcash.bills.ui

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.chaos.lib_common.utils.ValidateUtils

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chaos.lib_common.mvvm.view.BaseFragment
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.DateFormatUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.lib_common.widget.RecycleEmptyView
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.bills.adapter.BillsAdapter
import com.chaos.module_coolcash.bills.model.BillDetail
import com.chaos.module_coolcash.bills.model.BillsResponse
import com.chaos.module_coolcash.bills.viewmodel.BillsViewModel
import com.chaos.module_coolcash.common.utils.DateUtils
import com.chaos.module_coolcash.common.view.DateSelectPopView
import com.chaos.module_coolcash.databinding.FragmentBillsBinding
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.interfaces.OnSelectListener
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration

import java.util.Calendar
import java.util.Date

/**
 * 账单列表页面
 */
class BillsFragment : BaseMvvmFragment<FragmentBillsBinding,BillsViewModel>() {

    /**
     * Created in initView; it backs both the list and the sticky header decoration, and the
     * observer fills it with setNewData for page 1 and addData for later pages.
     */
    var mAdapter: BillsAdapter? =null

    //金额字体
    private var dinMediumTypeface: Typeface? = null

    /**
     * Built in initView but attached to rvBills only by noDataRemove once the adapter holds data,
     * and detached again when the adapter is empty.
     */
    var headersDecor: StickyRecyclerHeadersDecoration? = null
    var isLoadMore = false

    var mDateSelectPopView: BasePopupView? = null
    /**
     * Created on the first tap of the bar's right text and reused afterwards, so its callbacks and
     * the dates it shows persist between openings; showDateSelectPop casts it to
     * RecordSearchPopView.
     */
    var mRecordSearchPop: BasePopupView? = null


    /**
     * Default query range in d/M/yyyy form without zero padding, filled by getCurrentTime;
     * getBills falls back to it whenever the advanced-search dates are not both set.
     */
    var dayStartDate: String = ""
    var dayEndDate: String = ""

    var monthChooseDate: String = ""

    /**
     * 1-based page for the next request; refresh and filter changes reset it to 1, onLoadMore
     * raises it, and the observers lower it again when a later page is empty or fails.
     */
    var pageNum = 1
    //默认显示10条数据
    var pageSize = "10"
    /**
     * Month offsets back from today used by getCurrentTime: with 0 and 1, the default range runs
     * from the same day last month to today.
     */
    var endMoth = 0
    var startMonth = 1

    //账单类型
    var mTradeType: String = ""


    //高级搜索的日期范围
    var startDateSelected: String = ""
    /**
     * Both fields use dd/MM/yyyy and are written by the date picker as soon as a date passes the
     * 30-day check; getBills uses them only when both are non-empty, even before doSearch runs.
     */
    var endDateSelected: String = ""
    /**
     * Stored only; it becomes mTradeType when doSearch runs.
     */
    var categorySelected: String = ""
    /**
     * Unlike the category, this value is read directly by getBills, so it applies to the next
     * refresh or load-more even if no search is run.
     */
    var cySelected: String = ""
    /**
     * Largest allowed gap in days between the two advanced-search dates, checked in both
     * directions by showDateSelectPop.
     */
    private val dateMaxDay = 30


    override fun onBindLayout(): Int = R.layout.fragment_bills

    override fun onBindBarRightText(): Array<String>? {
        return arrayOf(getString(R.string.more_record))
    }

    override fun onBindBarRightStyle(): BaseFragment.SimpleBarStyle {
        return BaseFragment.SimpleBarStyle.RIGHT_TEXT
    }

    override fun onRight1Click(v: View) {
        super.onRight1Click(v)
        showSearchPop()
    }

    override fun initView() {
        clearStatus()
        setTitle(R.string.transactions_record)
        dinMediumTypeface = Typeface.createFromAsset(mActivity?.assets, "fonts/DIN-Medium.otf")
        context?.let { ctx ->
            mAdapter = BillsAdapter(context = ctx)
            dinMediumTypeface?.let {
                mAdapter?.setTypeFaceToAmount(it)
            }
            mBinding?.rvBills?.apply {
                adapter = mAdapter
                layoutManager = LinearLayoutManager(ctx)
                isNestedScrollingEnabled = false
            }

            headersDecor = StickyRecyclerHeadersDecoration(mAdapter)

            // Shown by the adapter in place of rows while its data is empty, filling the whole
            // list area.
            mAdapter?.setEmptyView(RecycleEmptyView(ctx).apply {
                setNoDataImageResource(R.mipmap.empty)
                layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                )
                setImageViewWH(190f, 130f)
                setShowType(RecycleEmptyView.NO_DATA)
            })
            // Opens the transfer detail route with the row's tradeNo and tradeType; tradeType must
            // be non-null for each row, since !! throws otherwise.
            mAdapter?.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, _, position ->
                var itemBean: BillDetail = adapter.getItem(position) as BillDetail
                RouterUtil.navigateTo(
                    ARouter.getInstance()
                        .build("/cc/transfer_detail")
                        .withString("transfer_id", itemBean.tradeNo)
                        .withInt("transfer_trade_type", itemBean.tradeType!!)
                )
            }

        }

    }

    /**
     * 设置默认的日期选择
     * 设置近一个月范围内的日期
     */
    private fun getCurrentTime() {

        // End of the default range is today shifted back endMoth months; for example, day 5 of
        // month 3 gives "5/3/" followed by the year.
        val calendar1: Calendar = Calendar.getInstance()
        calendar1.add(Calendar.MONTH, -endMoth)
        val year1: Int = calendar1.get(Calendar.YEAR)
        val month1: Int = calendar1.get(Calendar.MONTH) + 1
        val day1: Int = calendar1.get(Calendar.DAY_OF_MONTH)
        monthChooseDate = "$month1/$year1"
        dayEndDate = "$day1/$month1/$year1"

        //获取开始日期
        val calendar2: Calendar = Calendar.getInstance()
        // Start of the default range keeps the same day one month earlier. Calendar.add clamps the
        // day when that month is shorter, so starting from the 31st of month 3, the start becomes
        // the last day of month 2.
        calendar2.add(Calendar.MONTH, -startMonth)
        val year2: Int = calendar2.get(Calendar.YEAR)
        val month2: Int = calendar2.get(Calendar.MONTH) + 1
        //格式化日期
        val lastDayOfMonth: Int = calendar2.get(Calendar.DAY_OF_MONTH)
        dayStartDate = "$lastDayOfMonth/$month2/$year2"

    }



    /**
     * getCurrentTime must fill the default range before autoRefresh, because the refresh listener
     * calls getBills, which parses those strings.
     */
    override fun initData() {
        showLoadingView("")
        getCurrentTime()
        mBinding?.billsRefresh?.autoRefresh()
    }

    /**
     * 有数据时添加吸顶头部，无数据时移除
     */
    private fun noDataRemove(){
        if (headersDecor!=null){
            // The decoration is added only while rvBills has no decoration at all, so repeated
            // page loads do not stack copies; invalidateHeaders recomputes the headers for the new
            // rows.
            if (ValidateUtils.isValidate(mAdapter?.data)){
            //当前view没有被添加上
                if (mBinding?.rvBills?.let { it.itemDecorationCount <= 0 } == true){
                    mBinding?.rvBills?.addItemDecoration(headersDecor!!)
                    headersDecor?.invalidateHeaders()
                }
            }else{
                mBinding?.rvBills?.removeItemDecoration(headersDecor!!)
            }
        }
    }

    override fun initViewObservable() {
        // After each page result, whether it is a first page or a later one, noDataRemove syncs
        // the sticky headers with the adapter's data.
        mViewModel.billsLiveData?.observe(this, Observer {
            clearStatus()
            val data: List<BillDetail>? = (it.data as BillsResponse?)?.list
            if (pageNum == 1) {
                if (data != null && !data.isEmpty()) {
                    var noMore = !ValidateUtils.isValidate(data)
                    mBinding?.billsRefresh?.finishRefresh(0, true, noMore)
                    mAdapter?.setNewData(data)
                }  else {
                    mAdapter?.setNewData(data)
                    mBinding?.billsRefresh?.finishRefresh(0,true,true)
                }
            } else {
                // A short page does not end paging: fewer than pageSize rows are appended like any
                // other page. Only a list that ValidateUtils rejects marks load-more as finished
                // and lowers pageNum. For example, after page 3 returns 3 of 10 rows, page 4 is
                // still requested, and if page 4 is rejected, pageNum goes back to 3.
                var size: Int = ((it.data as BillsResponse?)?.list?.size?: 0)
                (it.data as BillsResponse?)?.list?.let { data ->
                    mBinding?.billsRefresh?.finishLoadMore()
                    for (i in 0 until size) {
                        mAdapter?.addData(data[i])
                    }
                }
                mBinding?.billsRefresh?.finishLoadMore(
                    0,
                    true,
                    !ValidateUtils.isValidate((it.data as BillsResponse?)?.list)
                )
                if (!ValidateUtils.isValidate((it.data as BillsResponse?)?.list))
                    pageNum--
            }
            noDataRemove()

        })

        // On failure, pageNum is rolled back only for load-more, which undoes onLoadMore's
        // increment so a retry asks for the same page; a failed first page only ends the refresh
        // as failed. The error text is then shown in a confirm dialog.
        mViewModel.errorLiveData?.observe(this, Observer {
            clearStatus()
            if (pageNum > 1) {
                pageNum--
                mBinding?.billsRefresh?.finishLoadMore(false)
            } else {
                mBinding?.billsRefresh?.finishRefresh(false)
            }
            getCommonConfirmDialog(mActivity,
                    "",
                    it,
                    "",
                    getString(R.string.ok),
                    {},
                    {},
                    true
            ).show()
        })

    }

    override fun initListener() {
        super.initListener()

        //下拉刷新&上滑加载更多
        mBinding?.billsRefresh?.apply {
            // Refresh restarts from page 1 with the current filters, and load-more raises pageNum
            // before getBills reads it.
            setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    pageNum++
                    getBills()
                }
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    pageNum = 1
                    getBills()
                }
            })
        }

        mBinding?.tvCategory?.setOnClickListener {
            showCategoryPop()
        }

    }
    /**
     * Requests page pageNum with the current trade type and currency. The range comes from the
     * advanced-search dates when both are set and from the default range otherwise; each date is
     * parsed as dd/MM/yyyy into a millisecond timestamp and sent as a string.
     */
    private fun getBills(){
        var startDate = DateFormatUtils.getTimeStamp(dayStartDate, "dd/MM/yyyy").toString()
        //结束时间为结束时间的第二天0点
        var endDate = (DateFormatUtils.getTimeStamp(dayEndDate, "dd/MM/yyyy") + 1000 * 60 * 60 * 24).toString()
        if (startDateSelected.isNotEmpty() && endDateSelected.isNotEmpty()) {
            startDate = DateFormatUtils.getTimeStamp(startDateSelected, "dd/MM/yyyy").toString()
            endDate = (DateFormatUtils.getTimeStamp(endDateSelected, "dd/MM/yyyy") + 1000 * 60 * 60 * 24)
                .toString()
        }
        mViewModel?.getBills(pageSize,pageNum.toString(),mTradeType,startDate,endDate,cySelected)
    }

    /**
     * 外部查询展示账单筛选窗,普通
     */
    private fun showCategoryPop(){
        //展示账单筛选窗
        XPopup.Builder(context).atView(mBinding?.tvCategory).asCustom(
                    BillCategoryPopView(
                        context!!,
                        object :BillCategoryPopView.OnItemClick{
                            // Picking a category restarts at page 1 and clears the no-more-data
                            // flag so load-more works again; a null tradeType is stored as an
                            // empty string, the same value mTradeType starts with.
                            override fun click(tradeType: String?) {
                                showLoadingView("")
                                pageNum = 1
                                mTradeType = tradeType ?: ""
                                mBinding?.billsRefresh?.resetNoMoreData()
                                // This request uses the same date range and currency as later
                                // pages, including an advanced-search range chosen before.
                                getBills()
                            }
                        }
                    )
        ).show()
    }

    /**
     * 展示高级搜索窗口
     */
    private fun showSearchPop(){
        //展示搜索账单
        if (mRecordSearchPop==null){
            // Built once; later taps only show the same instance.
            mRecordSearchPop =
                XPopup.Builder(context)
                    .atView(mBinding?.topView)
                    .asCustom(
                        RecordSearchPopView(context!!,object : RecordSearchPopView.OnItemClick{
                            // startOrEnd is 1 for the start date and 2 for the end date, matching
                            // the branches in showDateSelectPop.
                            override fun showDatePop(startOrEnd:Int) {
                                showDateSelectPop(startOrEnd)
                            }

                            override fun selectedCategory(categoryBean: BillCategoryBean) {
                                categorySelected = categoryBean.tradeType.toString()
                            }

                            override fun selectedCurrency(cy: String) {
                                cySelected = cy
                            }

                            // Clears all four advanced filter fields without reloading; mTradeType
                            // keeps its last value until the next search or category pick.
                            override fun reset() {
                                startDateSelected = ""
                                endDateSelected = ""
                                categorySelected = ""
                                cySelected = ""
                            }

                            // With both dates empty, the default range is used, and with both set,
                            // the chosen range is used. With only one set, a toast is shown and
                            // the popup stays open. The range is computed the same way as in
                            // getBills, so the two must change together.
                            override fun doSearch() {
                                var startDate = DateFormatUtils.getTimeStamp(dayStartDate, "dd/MM/yyyy").toString()
                                //结束时间为结束时间的第二天0点
                                var endDate = (DateFormatUtils.getTimeStamp(dayEndDate, "dd/MM/yyyy") + 1000 * 60 * 60 * 24).toString()
                                if (startDateSelected.isNotEmpty() && endDateSelected.isNotEmpty()) {
                                    startDate = DateFormatUtils.getTimeStamp(startDateSelected,
                                            "dd/MM/yyyy").toString()
                                    endDate = (DateFormatUtils.getTimeStamp(endDateSelected,
                                            "dd/MM/yyyy") + 1000 * 60 * 60 * 24).toString()
                                } else if (startDateSelected.isEmpty() && endDateSelected.isNotEmpty()) {
                                    ToastUtil.showToast(getString(R.string.select_start_date))
                                    return
                                }else if (startDateSelected.isNotEmpty() && endDateSelected.isEmpty()) {
                                    ToastUtil.showToast(getString(R.string.select_end_date))
                                    return
                                }
                                // From here, the search restarts at page 1, clears no-more-data,
                                // and makes the chosen category the active trade type.
                                mRecordSearchPop?.dismiss()
                                showLoadingView("")
                                pageNum = 1
                                mTradeType = categorySelected
                                mBinding?.billsRefresh?.resetNoMoreData()

                                mViewModel?.getBills(pageSize, pageNum.toString(), mTradeType,
                                        startDate, endDate, cySelected)
                            }

                        })
                ) as BasePopupView


        }
        mRecordSearchPop?.show()


    }

    /**
     * Opens a date picker for the advanced-search start date (startOrEnd 1) or end date
     * (startOrEnd 2), preset to that field's current value or to today.
     */
    private fun showDateSelectPop(startOrEnd :Int) {
        hideSoftInput()
        mBinding?.let {
            var startDate = DateFormatUtils.getSdfTime(
                    Date().time.toString(),
                    DateFormatUtils.getSimpleFormat("dd/MM/yyyy")
            )

            if (startOrEnd==1&&startDateSelected.isNotEmpty()){
                startDate = startDateSelected
            }
            // For the end picker, startDate is still today, so the preset is today unless an end
            // date was already chosen.
            var endDate = startDate
            if (startOrEnd==2&&endDateSelected.isNotEmpty()){
                endDate = endDateSelected
            }

            // The result of show() is kept so the picker's own selection listener can dismiss it.
            mDateSelectPopView = XPopup.Builder(context)
                    .popupAnimation(PopupAnimation.TranslateFromBottom)
                    .dismissOnTouchOutside(true)
                    .enableDrag(false)
                    .asCustom(
                                DateSelectPopView(context!!, endDate, false, 0,
                                        listener = OnSelectListener { position, selectDate ->
                                            when(startOrEnd){
                                                1->{
                                                    // The picked date is stored before the range check,
                                                    // so the check sees the new pair of dates.
                                                    startDateSelected = selectDate!!
                                                }
                                                2->{
                                                    endDateSelected = selectDate!!
                                                }
                                            }
                                            //判断下日期范围不能超过一个月
                                            var limitErrorFlag = 0
                                            // The check runs only when both dates are set. Counts
                                            // from -30 to 30 pass, so either date order is
                                            // accepted, while a count of 31 or -31 is rejected.
                                            if (startDateSelected.isNotEmpty() && endDateSelected.isNotEmpty()){
                                                val dayCount = DateUtils.getDayCount(startDateSelected, endDateSelected, "dd/MM/yyyy")
                                                if (dayCount>dateMaxDay || dayCount< -1*dateMaxDay){
                                                    ToastUtil.showToast(getString(R.string.date_select_tips))
                                                    //超过30天
                                                    limitErrorFlag = 1
                                                }
                                            }
                                            when(startOrEnd){
                                                1->{
                                                    // An accepted date is shown in the search popup; a
                                                    // rejected one clears only the field just picked and
                                                    // leaves the other date in place.
                                                    if (limitErrorFlag==0){
                                                        (mRecordSearchPop as RecordSearchPopView).updateStartDate(selectDate!!)
                                                    }else {
                                                        //日期范围校验不合规，所以启始日期清空
                                                        startDateSelected = ""
                                                    }
                                                }
                                                2->{
                                                    if (limitErrorFlag==0){
                                                        (mRecordSearchPop as RecordSearchPopView).updateEndDate(selectDate!!)
                                                    }else {
                                                        //日期范围校验不合规，所以结束日期清空
                                                        endDateSelected = ""
                                                    }
                                                }
                                            }
                                            //如果合规，则收起弹窗
                                            if(limitErrorFlag==1)return@OnSelectListener
                                            // Reached only for an accepted date; after a
                                            // rejection, the picker stays open for another choice.
                                            mDateSelectPopView?.dismiss()
                                        }) as BasePopupView
                    ).show()

        }
    }




}
