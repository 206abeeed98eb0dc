/*
 * Shows a paged list of wallet account entries grouped by day under sticky headers, with
 * pull-to-refresh, load-more and a search popup for date range, category and currency. initData
 * builds a default one-month window and starts a refresh. The refresh listener calls
 * getDetailList, which sends that window or a user-picked range to SettingViewModel, and
 * initViewObservable replaces or appends rows depending on pageNum. The search and date popups
 * write into the shared selection fields, and doSearch applies them in a new first-page request.
 * pageNum is shared by the listeners, observers and search, and is stepped back when a later page
 * fails or comes back empty.
 */
package com.chaos.module_coolcash.main.ui

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.chaos.lib_common.utils.ValidateUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.mvvm.view.BaseFragment
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.DateFormatUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.lib_common.widget.RecycleEmptyView
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.common.model.KeyValueBean
import com.chaos.module_coolcash.common.utils.DateUtils
import com.chaos.module_coolcash.common.view.DateSelectPopView
import com.chaos.module_coolcash.databinding.FragmentWalletAccountDetailListBinding
import com.chaos.module_coolcash.main.adapter.WalletDetailListAdapter
import com.chaos.module_coolcash.main.model.WalletDetailBean
import com.chaos.module_coolcash.main.model.WalletDetailItemData
import com.chaos.module_coolcash.main.model.WalletDetailListResponse
import com.chaos.module_coolcash.main.viewmodel.SettingViewModel
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.interfaces.OnSelectListener
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration
import java.util.Calendar
import java.util.Date

class WalletAccountDetailListFragment : BaseMvvmFragment<FragmentWalletAccountDetailListBinding, SettingViewModel>() {
    /**
     * Page requested next: 1 replaces the list and higher values append. It is raised before a
     * load-more request and lowered again on error or an empty page.
     */
    var pageNum = 1
    var pageSize = "10"
    private var mAdapter: WalletDetailListAdapter? = null
    /**
     * Bounds of the default window, written by getCurrentTime as day/month/year without zero
     * padding.
     */
    var dayStartDate = "" //dd/MM/yyyy
    var dayEndDate = "" //dd/MM/yyyy
    /**
     * Category sent with every request. It is copied from categorySelected only when doSearch
     * runs, so picking a category alone does not change later refreshes.
     */
    var mTradeType = ""
    /**
     * User-picked range bounds. They are used only when both are non-empty, and otherwise the
     * default window applies. A side is reset to empty when its pick is rejected.
     */
    var startDateSelected = ""
    var endDateSelected = ""
    var categorySelected = ""
    /**
     * Currency filter sent with every request. selectedCurrency changes it at once, so a
     * pull-to-refresh uses the new value even before doSearch.
     */
    var cySelected = ""
    var mDateSelectPopView: BasePopupView? = null
    /**
     * Months back for the end and the start of the default window. With 0 and 1, the window runs
     * from the same day last month to today.
     */
    var endMoth = 0
    /**
     * Longest allowed picked span in days. Longer spans, or an end before the start, are rejected
     * in showDateSelectPop.
     */
    private val dateMaxDay = 365 //365-天
    var startMonth = 1
    var monthChooseDate = ""
    /**
     * Built on first use and then reused, so the search popup keeps its entered values between
     * openings.
     */
    var mRecordSearchPop: BasePopupView? = null
    /**
     * Created in initView but attached to the list only by noDataRemove, and only when there is
     * data.
     */
    var headersDecor: StickyRecyclerHeadersDecoration? = null
    private var dinMediumTypeface:Typeface? = null
    /**
     * Filled from the "currency" argument by the ARouter injector. initData copies it into
     * cySelected for the first load.
     */
    @JvmField
    var currency:String? = null

    override fun onBindLayout()= R.layout.fragment_wallet_account_detail_list

    /**
     * Calendar months are zero-based, hence the +1. For example, on day 15 of month 3 the end
     * becomes "15/3/<year>" and the start "15/2/<year>". Calendar.add clamps the day, so from day
     * 31 of month 3 the start is the last day of month 2. From month 1, the start rolls back into
     * the previous year.
     */
    private fun getCurrentTime(){
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.MONTH, -endMoth)
        var year: Int = calendar.get(Calendar.YEAR)
        var month: Int = calendar.get(Calendar.MONTH) + 1
        val day: Int = calendar.get(Calendar.DAY_OF_MONTH)
        //current month
        monthChooseDate = "$month/$year"
        //current day
        dayEndDate = "$day/$month/$year"
        //start day
        val calendar2 = Calendar.getInstance()
        calendar2.add(Calendar.MONTH, -startMonth)
        year = calendar2.get(Calendar.YEAR)
        month = calendar2.get(Calendar.MONTH) + 1
        val day2: Int = calendar2.get(Calendar.DAY_OF_MONTH)
        dayStartDate = "$day2/$month/$year"
    }

    override fun initView() {
        clearStatus()
        setTitle(R.string.wallet_account_detail)
        //DIN-Medium.otf
        dinMediumTypeface = Typeface.createFromAsset(mActivity?.assets, "fonts/DIN-Medium.otf")

        //init adapter
        context?.let {
            // Adapter setup runs only while the fragment has a context.
            mAdapter = WalletDetailListAdapter(context = it)
            dinMediumTypeface?.let {
                mAdapter?.setTypeFaceToAmount(it)
            }
            mBinding?.let { bd ->
                bd.detailListRv.apply {
                    adapter = mAdapter
                    layoutManager = LinearLayoutManager(this@WalletAccountDetailListFragment.context)
                    setNestedScrollingEnabled(false)
                }
            }
            // The decoration reads its headers from the adapter, so it is built after the adapter
            // exists.
            headersDecor = StickyRecyclerHeadersDecoration(mAdapter)
            mAdapter?.apply {
                // The adapter shows this no-data view whenever it has no rows.
                emptyView = RecycleEmptyView(it).apply {
                    setNoDataImageResource(R.mipmap.empty)
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    setImageViewWH(190f,130f)
                    showType = RecycleEmptyView.NO_DATA
                }
            }
            mAdapter?.setOnItemClickListener { adapter, _, position ->
                val bean = adapter.getItem(position) as WalletDetailBean
                // Opens the trade detail route with the tapped row's serial number as trade_no.
                // The cast holds because only WalletDetailBean rows are ever added.
                val postCard = ARouter.getInstance().build("/cc/wallet_trade_detail").withString("trade_no",bean.accountSerialNo)
                RouterUtil.navigateTo(postCard)
            }

        }
    }


    /**
     * getCurrentTime must run first because getDetailList reads the default window. autoRefresh
     * fires onRefresh, which resets pageNum and loads page 1.
     */
    override fun initData() {
        currency?.let { cySelected = it }
        getCurrentTime()
        mBinding?.detailListRefresh?.autoRefresh()
    }

    /**
     * Both bounds are sent as timestamp strings. One day (24*60*60*1000 = 86,400,000 ms) is added
     * to the end so that its whole day is included. The picked range replaces the default window
     * only when both ends are set.
     */
    private fun getDetailList(){
        var startDay = ("" + DateFormatUtils.getTimeStamp(dayStartDate, "dd/MM/yyyy")).toString()
        var endDay = ("" + (DateFormatUtils.getTimeStamp(dayEndDate, "dd/MM/yyyy") + 24 * 60 * 60 * 1000)).toString()
        if(startDateSelected.isNotEmpty() && endDateSelected.isNotEmpty()){
            startDay = ("" + DateFormatUtils.getTimeStamp(startDateSelected, "dd/MM/yyyy")).toString()
            endDay = ("" + (DateFormatUtils.getTimeStamp(endDateSelected, "dd/MM/yyyy") + 24 * 60 * 60 * 1000)).toString()
        }
        mViewModel?.getWalletDetailList(pageSize, pageNum.toString(),mTradeType,startDay,endDay,cySelected)
    }

    override fun initViewObservable() {
        mViewModel?.let { vm ->
            vm.walletDetailListLiveData?.observe(this,
                {
                    // Every response first clears the loading state. Each group's dayTime is in
                    // milliseconds and is divided by 1000 before formatting. The resulting label
                    // is stamped on every entry of the group, so the flattened list can still show
                    // day headers.
                    it?.apply {
                        clearStatus()
                        val walletDetailData = it.data as WalletDetailListResponse?
                        val listItem: List<WalletDetailItemData>? = walletDetailData?.list
                        if (pageNum == 1) {
                            val walletDetailList: MutableList<WalletDetailBean> = mutableListOf()
                            if (!listItem.isNullOrEmpty()) {
                                // The third argument marks no more data when the list fails
                                // ValidateUtils' check.
                                mBinding?.detailListRefresh?.finishRefresh(0, true, !ValidateUtils.isValidate(listItem))
                                listItem.forEachIndexed { index, walletDetailData ->
                                    val timeStr = DateUtils.getStrTime9("" + walletDetailData.dayTime?.toLong()?.div(1000)?.toString())
                                    walletDetailData.list?.forEach() {
                                        it.dayTimeStr = timeStr
                                        walletDetailList.add(it)
                                    }
                                }
                                mAdapter?.setNewData(walletDetailList)
                            }else{
                                // An empty or missing first page clears the list, which shows the
                                // empty view, and turns off load-more.
                                mAdapter?.setNewData(walletDetailList)
                                mBinding?.detailListRefresh?.finishRefresh(0, true, true)
                            }
                        }else{
                            val resData: WalletDetailListResponse? = it.data as WalletDetailListResponse?
                            if(resData?.list != null) {
                                mBinding?.detailListRefresh?.finishLoadMore()
                                val walletDetailList: MutableList<WalletDetailBean> = mutableListOf()
                                listItem?.forEachIndexed { index, walletDetailData ->
                                    val timeStr = DateUtils.getStrTime9("" + walletDetailData.dayTime?.toLong()?.div(1000)?.toString())
                                    walletDetailData.list?.forEach() {
                                        it.dayTimeStr = timeStr
                                        walletDetailList.add(it)
                                    }
                                }
                                mAdapter?.addData(walletDetailList)
                            }
                            mBinding?.detailListRefresh?.finishLoadMore(0, true, !ValidateUtils.isValidate((it.data as WalletDetailListResponse?)?.list))
                            if (!ValidateUtils.isValidate((it.data as WalletDetailListResponse?)?.list)) pageNum--
                        }
                        // Keeps the sticky headers in step with whether the adapter now holds
                        // rows.
                        noDataRemove()
                    }
                })
            // A failed load-more steps pageNum back so the next attempt asks for the same page. A
            // failed first page only ends the refresh. Either way, the error text is shown in a
            // confirm dialog.
            vm.errorLiveData?.observe(this) {
                clearStatus()
                if (pageNum > 1) {
                    pageNum--
                    mBinding?.detailListRefresh?.finishLoadMore(false)
                } else {
                    mBinding?.detailListRefresh?.finishRefresh(false)
                }
                getCommonConfirmDialog(mActivity, "", it, "", getString(R.string.ok), {}, {}, true).show()
            }
        }
    }

    /**
     * Attaches the header decoration only when the adapter holds valid data and the list has no
     * decorations yet, so it is never added twice. A missing binding counts as 1, which skips the
     * add. With no data, the decoration is removed so no stale header floats over the empty view.
     */
    private fun noDataRemove(){
        headersDecor?.let { decor->
            if(ValidateUtils.isValidate(mAdapter?.data)){
                if((mBinding?.detailListRv?.itemDecorationCount ?: 1) <= 0){
                    mBinding?.detailListRv?.addItemDecoration(decor)
                    headersDecor?.invalidateHeaders()
                }
            }else{
                mBinding?.detailListRv?.removeItemDecoration(decor)
            }
        }
    }

    override fun initListener() {
        super.initListener()
        // Load-more raises pageNum before requesting. Refresh resets it to 1 so the observer
        // replaces the list.
        mBinding?.detailListRefresh?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                pageNum++
                getDetailList()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNum = 1
                getDetailList()
            }
        })
    }

    override fun onBindBarRightText(): Array<String?> = arrayOf(getString(R.string.more_record))

    override fun onBindBarRightStyle(): BaseFragment.SimpleBarStyle = BaseFragment.SimpleBarStyle.RIGHT_TEXT

    override fun onRight1Click(v: View) {
        super.onRight1Click(v)
        // The bar's right text opens the record search popup.
        showSearchPop()
    }

    private fun showSearchPop(){
        // Created only once and anchored at topView, so its callbacks keep writing into this
        // fragment's selection fields.
        if(null == mRecordSearchPop){
            mRecordSearchPop = XPopup.Builder(context).atView(mBinding?.topView)
                .asCustom(WalletDetailSearchPopView(context!!, cySelected,
                    object : WalletDetailSearchPopView.OnItemClick {
                        // Clears the picks and the currency but leaves mTradeType, so the active
                        // category still applies until the next search.
                        override fun reset() {
                            startDateSelected = ""
                            endDateSelected = ""
                            categorySelected = ""
                            cySelected = ""
                        }

                        // Uses the same range rule as getDetailList, but a half-set range is
                        // refused with a toast and the popup stays open.
                        override fun doSearch() {
                            var startDay = ("" + DateFormatUtils.getTimeStamp(dayStartDate, "dd/MM/yyyy")).toString()
                            var endDay = ("" + (DateFormatUtils.getTimeStamp(dayEndDate, "dd/MM/yyyy") + 24 * 60 * 60 * 1000)).toString()
                            if(startDateSelected.isNotEmpty() && endDateSelected.isNotEmpty()){
                                startDay = ("" + DateFormatUtils.getTimeStamp(startDateSelected, "dd/MM/yyyy")).toString()
                                endDay = ("" + (DateFormatUtils.getTimeStamp(endDateSelected, "dd/MM/yyyy") + 24 * 60 * 60 * 1000)).toString()
                            }else{
                                if(startDateSelected.isEmpty() && endDateSelected.isNotEmpty()){
                                    ToastUtil.showToast(getString(R.string.select_start_date))
                                    return
                                }
                                if(startDateSelected.isNotEmpty() && endDateSelected.isEmpty()){
                                    ToastUtil.showToast(getString(R.string.select_end_date))
                                    return
                                }
                            }
                            // Only a valid search gets here. It closes the popup, starts again at
                            // page 1, commits the category and clears the no-more-data flag so
                            // load-more works on the new results.
                            mRecordSearchPop?.dismiss()
                            showLoadingView("")
                            pageNum = 1
                            mTradeType = categorySelected
                            mBinding?.detailListRefresh?.resetNoMoreData()
                            mViewModel?.getWalletDetailList(pageSize, pageNum.toString(),mTradeType,startDay,endDay,cySelected)
                        }

                        override fun selectedCategory(categoryBean: KeyValueBean) {
                            categorySelected = categoryBean.key.toString()
                        }

                        override fun selectedCurrency(cy: String) {
                            cySelected = cy
                        }

                        override fun showDatePop(startOrEnd: Int) {
                            showDateSelectPop(startOrEnd)
                        }
                    }))
        }
        mRecordSearchPop?.show()
    }

    /**
     * startOrEnd is 1 for the start date and 2 for the end date. A new picker is built on each
     * call.
     */
    private fun showDateSelectPop(startOrEnd: Int){
        hideSoftInput()
        mBinding?.let {
            val dateStr = DateFormatUtils.getSdfTime("" + Date().time, DateFormatUtils.getSimpleFormat("dd/MM/yyyy"))
            // The picker opens on that side's earlier pick, or on today if there is none.
            val dateSelected = if(startOrEnd == 1 && startDateSelected.isNotEmpty()) startDateSelected else dateStr
            val endDateS = if(startOrEnd == 2 && endDateSelected.isNotEmpty()) endDateSelected else dateSelected
            mDateSelectPopView = XPopup.Builder(context)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .dismissOnTouchOutside(true)
                .enableDrag(false)
                .asCustom(DateSelectPopView(context!!,endDateS, false, 0,
                    object : OnSelectListener {
                        override fun onSelect(position: Int, date: String?) {
                            when (startOrEnd) {
                                1 -> {
                                    // The pick is stored first so that the span can be checked
                                    // against the other side.
                                    startDateSelected = date!!
                                }
                                2 -> {
                                    endDateSelected = date!!
                                }
                                else -> {}
                            }
                            //check date day count
                            var isMax = 0
                            if(startDateSelected.isNotEmpty() && endDateSelected.isNotEmpty()){
                                // A span over the limit, or an end date before the start, is
                                // rejected.
                                val returnDay = DateUtils.getDayCount(startDateSelected, endDateSelected, "dd/MM/yyyy")
                                // For example, a 400-day span or an end before the start gives
                                // isMax 1.
                                if(returnDay > dateMaxDay || returnDay < 0) {
                                    isMax = 1
                                    ToastUtil.showToast(getString(R.string.date_select_tips_2))
                                }
                            }
                            // A rejected pick is cleared so it never reaches a request, and an
                            // accepted one is shown in the search popup. The cast holds because
                            // this picker is opened only from that popup's callback.
                            when (startOrEnd) {
                                1 -> {
                                    if(isMax == 0) {
                                        (mRecordSearchPop as WalletDetailSearchPopView).updateStartDate(date!!)
                                    }else{
                                        startDateSelected = ""
                                    }
                                }
                                2 -> {
                                    if(isMax == 0) {
                                        (mRecordSearchPop as WalletDetailSearchPopView).updateEndDate(date!!)
                                    }else{
                                        endDateSelected = ""
                                    }
                                }
                                else -> {}
                            }
                            // After a rejection, the picker stays open for another choice.
                            if(isMax == 0){
                                mDateSelectPopView?.dismiss()
                            }
                        }
                    }
                ))
            mDateSelectPopView?.let {
                it.show()
            }
        }
    }
}
