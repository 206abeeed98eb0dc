/*
 * Shows a seller's commission balances and a paged list of commission records, filtered by income
 * type and time range, and routes taps to detail, cash-out, estimate and explanation screens.
 * Filter state lives in mutable fields (pageNum, showAll, mDailyInterval, mDateRangeStart/End,
 * isFilterTime, mSupplierType). The time-option grid, the two tab rows and the date pickers change
 * these fields and then call doFilter followed by queryCommissionSum. doFilter asks
 * MyCommissionViewModel for one page of records and queryCommissionSum asks for the totals;
 * LiveData observers then fill the list, the totals row and the cash-out button. Paging is tracked
 * by pageNum, which load-more raises before the request and which the list and error observers
 * lower again when a page comes back empty or fails.
 */
package com.chaos.module_shop.store.ui

import android.graphics.Typeface
import com.jakewharton.rxbinding3.view.clicks
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import chaos.glidehelper.DensityUtil
import com.chaos.lib_common.utils.ValidateUtils

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.AppUtils
import com.chaos.lib_common.utils.DateFormatUtils
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.widget.RecycleEmptyView
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_common_business.model.Price
import com.chaos.module_common_business.model.formatPrice
import com.chaos.module_shop.R
import com.chaos.module_shop.common.utils.DateUtils
import com.chaos.module_shop.common.view.AppBarStateChangeListener
import com.chaos.module_shop.common.view.htmlTag.DatePicker
import com.chaos.module_shop.databinding.CommissionRecordSubFragmentBinding
import com.chaos.module_shop.store.adapter.CommissionRecordAdapter
import com.chaos.module_shop.store.adapter.DateTimeAdapter
import com.chaos.module_shop.store.model.CashOutApplyEvent
import com.chaos.module_shop.store.model.DateTimeBean
import com.chaos.module_shop.store.model.WithdrawalIncomeBean
import com.chaos.module_shop.store.viewmodel.MyCommissionViewModel
import com.chaos.lib_common.WebApis
import com.google.android.material.appbar.AppBarLayout
import com.noober.background.drawable.DrawableCreator
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

import java.text.SimpleDateFormat
import java.util.Locale

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CommissionRecordSubFragment : BaseMvvmFragment<CommissionRecordSubFragmentBinding, MyCommissionViewModel>() {

    var appBarIsExpanded = false
    /**
     * Sent only to getCommissions: it is 1 after the All option is picked, and 0 for every other
     * option and after the lastIndext == -1 reset; queryCommissionSum never receives it.
     */
    var showAll = 0
    /**
     * 1-based page index shared by the list request and both observers; load-more raises it before
     * requesting, and a page that comes back empty or fails lowers it again so the next load-more
     * retries the same number.
     */
    var pageNum = 1
    /**
     * Fixed page length passed to every getCommissions call.
     */
    var pageSize  = 20
    /**
     * Day window for both requests: 7 or 30 from the preset options, and null for All, for custom
     * ranges, after a date-picker confirm and after the reset case.
     */
    var mDailyInterval: Int? = null

    /**
     * Tracks whether layoutAllExpend is shown; only the layoutExpend click handler toggles it.
     */
    var isExpanded = false

    /**
     * True while the custom range is chosen. Only then does setStartEndTime rebuild the range from
     * the two date labels, and leaving this mode puts the custom option back into the time grid.
     */
    var isFilterTime = false
    /**
     * Range bounds in dd/MM/yyyy form once setStartEndTime has run; when both are null, requests
     * go out without a range.
     */
    var mDateRangeStart: String? = null
    var mDateRangeEnd: String? = null

    /**
     * Created in initData against tvStartTime/tvEndTime; the label click handlers use safe calls,
     * so a tap before creation opens nothing.
     */
    private var pStart: DatePicker? = null
    private var pEnd: DatePicker? = null

    /**
     * Income tab selector sent with both requests: 1 for general income, 2 for part-time income.
     */
    var mSupplierType = 1

    var expendHeight = 0
    var dateTimeAdapter: DateTimeAdapter? = null
    var commRecAdapter: CommissionRecordAdapter? = null

    /**
     * Latest balances from the withdrawal-income observer, forwarded as serializable extras to the
     * cash-out and estimate-income screens; both stay null until the first response arrives.
     */
    var commissionBalance: Price? = null
    var frozenCommissionBalanceMoney: Price? = null
    override fun onBindLayout(): Int {
        return R.layout.commission_record_sub_fragment;
    }

    /**
     * Builds both lists: the record list with its empty view and item routing, and the
     * three-column time-option grid whose click callback rewrites the filter fields and then
     * re-queries.
     */
    override fun initView() {
        commRecAdapter = CommissionRecordAdapter()
        mBinding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        commRecAdapter?.run {
            bindToRecyclerView(mBinding?.recyclerView)
            // The empty view is attached only when the fragment has a context; it fills the list
            // area and shows the no-data state.
            emptyView = context?.let { it ->
                RecycleEmptyView(it).apply {
                    setNoDataImageResource(R.mipmap.empty)
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    setShowType(RecycleEmptyView.NO_DATA)
                }
            }
            setOnItemClickListener { _, _, position ->
                val item = data.get(position)
                // Record types 0 and 3 open the profit detail screen; every other type opens the
                // outgoing detail screen, and both are keyed by the record's objId and type.
                if (item.type == 0 || item.type == 3) {
                    RouterUtil.navigateTo(
                        ARouter.getInstance().build("/shop/profit_detail")
                            .withString("settlement_income_id", item.objId)
                            .withInt("commission_log_type", item.type),
                        0
                    )
                } else {
                    RouterUtil.navigateTo(
                        ARouter.getInstance().build("/shop/out_detail")
                            .withString("settlement_income_id", item.objId)
                            .withInt("commission_log_type", item.type),
                        0
                    )
                }
            }
        }
        // Both copies of the general tab start selected, matching the initial mSupplierType of 1,
        // and both date labels start at the current date.
        mBinding?.tvGeneralIncome?.isSelected = true
        mBinding?.tvGeneralIncomeAdsorbent?.isSelected = true
        mBinding?.tvStartTime?.text = DateUtils.currentDateStr()
        mBinding?.tvEndTime?.text = DateUtils.currentDateStr()

        // 选择时间
        val timeList: MutableList<DateTimeBean> = mutableListOf()
        timeList.add(DateTimeBean(getString(R.string.all), false))
        timeList.add(DateTimeBean(getString(R.string.nearly_7_days), false))
        timeList.add(DateTimeBean(getString(R.string.nearly_30_days), false))
        timeList.add(DateTimeBean(getString(R.string.custom), false))
        // Each tap resets paging to page 1 before the when picks a case; the first matching branch
        // wins, so lastIndext == -1 overrides whatever position was tapped.
        dateTimeAdapter = DateTimeAdapter(R.layout.item_profit_date, object : DateTimeAdapter.OnItemListener {
            override fun onItemClick(position: Int, lastIndext: Int) {
                pageNum = 1
                when {
                    // 总收益合
                    lastIndext == -1 -> {
                        mDateRangeStart = null
                        mDateRangeEnd = null
                        isFilterTime = false
                        mDailyInterval = null
                        showAll = 0
                    }
                    // 全部
                    position == 0 -> {
                        // Leaving custom mode hides the date row, clears the range and appends the
                        // custom entry back to the end of the grid, undoing its removal in the
                        // custom branch.
                        if (isFilterTime) {
                            mBinding?.layoutFilterTime?.visibility = View.GONE
                            mDateRangeStart = null
                            mDateRangeEnd = null
                            isFilterTime = false
                            dateTimeAdapter?.run {
                                data?.add(DateTimeBean(getString(R.string.custom), false))
                                notifyDataSetChanged()
                            }
                        }
                        mDailyInterval = null
                        showAll = 1
                    }
                    // 近7天
                    position == 1 -> {
                        // Same exit from custom mode as the All branch, followed by a seven-day
                        // window.
                        if (isFilterTime) {
                            mBinding?.layoutFilterTime?.visibility = View.GONE
                            mDateRangeStart = null
                            mDateRangeEnd = null
                            isFilterTime = false
                            dateTimeAdapter?.run {
                                data?.add(DateTimeBean(getString(R.string.custom), false))
                                notifyDataSetChanged()
                            }
                        }
                        mDailyInterval = 7
                        showAll = 0
                    }
                    // 近30天
                    position == 2 -> {
                        // Same exit from custom mode as the All branch, followed by a thirty-day
                        // window.
                        if (isFilterTime) {
                            mBinding?.layoutFilterTime?.visibility = View.GONE
                            mDateRangeStart = null
                            mDateRangeEnd = null
                            isFilterTime = false
                            dateTimeAdapter?.run {
                                data?.add(DateTimeBean(getString(R.string.custom), false))
                                notifyDataSetChanged()
                            }
                        }
                        mDailyInterval = 30
                        showAll = 0
                    }
                    // 自定义
                    position == timeList.size - 1 -> {
                        dateTimeAdapter?.run {
                            data?.removeAt(position)
                            notifyDataSetChanged()
                        }
                        mBinding?.layoutFilterTime?.visibility = View.VISIBLE
                        isFilterTime = true
                        mDailyInterval = null
                        showAll = 0
                        return
                    }
                }

                // Order matters here: doFilter converts the custom range through setStartEndTime,
                // and queryCommissionSum reuses those converted bounds without converting them
                // itself.
                doFilter()
                queryCommissionSum()
            }

        })

        mBinding?.timeRecycler?.run {
            // Three columns lay the four options out as a row of three plus one on a second row.
            layoutManager = GridLayoutManager(this.context, 3)
        }
        dateTimeAdapter?.run {
            bindToRecyclerView(mBinding?.timeRecycler)
            setNewData(timeList)
        }

        // 兼职卖家显示兼职收益相关布局
        if (GlobalVarUtils.getSellerType() == "parttime_seller" || GlobalVarUtils.getUserdParttime() == 1) {
            mBinding?.partTimeLayout?.visibility = View.VISIBLE
            mBinding?.layoutParttimeIncome?.visibility = View.VISIBLE
            mBinding?.layoutParttimeIncomeAdsorbent?.visibility = View.VISIBLE
        }
    }

    /**
     * Shows the loading view, requests the balance and the first record page with the default
     * filters, then creates the two date pickers. Each picker's confirm drops the day window and
     * re-runs doFilter and then queryCommissionSum.
     */
    override fun initData() {
        showLoadingView()
        mViewModel?.getWithdrawalIncome()
        doFilter()
        context?.let {
            pStart = DatePicker(it, mBinding?.tvStartTime!!, object : DatePicker.OnDateLitener {
                override fun onConfirm() {
                    mDailyInterval = null
                    doFilter()
                    queryCommissionSum()
                }
            })
            pEnd = DatePicker(it, mBinding?.tvEndTime!!, object : DatePicker.OnDateLitener {
                override fun onConfirm() {
                    mDailyInterval = null
                    doFilter()
                    queryCommissionSum()
                }
            })
        }
    }

    override fun initViewObservable() {
        // Fills the balance labels and remembers the withdrawable and frozen amounts for the
        // navigation extras; a null data payload leaves the labels and the button unchanged.
        mViewModel?.withdrawalIncomeBean?.observe(this, Observer {
            clearStatus()
            if (it.data != null) {
                val withdrawal = it.data as WithdrawalIncomeBean
                mBinding?.tvAssets?.text = withdrawal.totalAssetsMoney.formatPrice()
                mBinding?.tvWithdrawableCash?.text = withdrawal.commissionBalanceMoney.formatPrice()
                commissionBalance = withdrawal.commissionBalanceMoney
                mBinding?.tvEstimatedRevenue?.text = withdrawal.frozenCommissionBalanceMoney.formatPrice()
                withdrawal.partTimeCommissionMoney?.run {
                    mBinding?.tvParttimeProfit?.text = this.formatPrice()
                }
                frozenCommissionBalanceMoney = withdrawal.frozenCommissionBalanceMoney
                // A pending withdrawal disables the button with the in-progress label. Otherwise a
                // non-empty amount that parses to 0 or less disables it, e.g. an amount of 0 gives
                // a disabled cash-out button. A positive amount, or a null or empty amount string,
                // enables it.
                if (withdrawal.isExistWithdrawal) {
                    changeButtonStatus(false, getString(R.string.cashouting))
                } else {
                    if (withdrawal.commissionBalanceMoney.amount?.isNotEmpty() == true && withdrawal.commissionBalanceMoney.amount?.toDouble()!! <= 0) {
                        changeButtonStatus(false, getString(R.string.to_cash_out))
                    } else {
                        changeButtonStatus(true, getString(R.string.to_cash_out))
                    }
                }
            }
        })
        // Page 1 replaces the adapter data and hides the header row when the list is null or
        // empty; later pages append each item in order and end the load-more animation.
        mViewModel?.commissionsBeanList?.observe(this, Observer {
            clearStatus()
            val recordList = it.data?.list
            if (pageNum == 1) {
                if (recordList.isNullOrEmpty()) {
                    mBinding?.layoutTitle?.visibility = View.GONE
                    commRecAdapter?.run {
                        setNewData(null)
                    }
                } else {
                    recordList?.run {
                        mBinding?.layoutTitle?.visibility = View.VISIBLE
                        commRecAdapter?.setNewData(this)
                    }
                }

                mBinding?.smartRefresh?.finishRefresh()
            } else {
                it.data?.list?.run {
                    for (index in indices) {
                        commRecAdapter?.addData(this[index])
                    }
                }
                mBinding?.smartRefresh?.finishLoadMore()
                // When ValidateUtils rejects the returned list, pageNum steps back; e.g. page 3
                // arriving empty leaves pageNum at 2, so the next load-more asks for page 3 again.
                if (!ValidateUtils.isValidate(it.data?.list)) {
                    pageNum--
                }
            }
        })
        // The totals row is made visible on every response, but its count and amount labels are
        // rewritten only when data is present.
        mViewModel?.orderCommissionBean?.observe(this, Observer {
            mBinding?.layoutTotal?.visibility = View.VISIBLE
            if (it.data != null) {
                val total = getString(R.string.total_pofit_num, it.data?.total.toString())
                mBinding?.tvTotalNum?.text = total
                val totalProfit = getString(R.string.total_pofit, it.data?.totalMoney.formatPrice().toString())
                mBinding?.tvTotalProfit?.text = totalProfit
            }
        })
        mViewModel?.errorInfo?.observe(this, Observer {
            clearStatus()
            // Any error clears loading and refresh state first, so a failed request never leaves a
            // spinner up; a failed load-more steps pageNum back to the last loaded page.
            if (mBinding?.smartRefresh?.state == RefreshState.Loading) {
                --pageNum
                mBinding?.smartRefresh?.finishLoadMore(false)
            } else {
                mBinding?.smartRefresh?.finishRefresh(false)
            }
            // The error text becomes the dialog message, with an empty title and a single confirm
            // button whose callbacks do nothing.
            getCommonConfirmDialog(
                mActivity,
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

    /**
     * Wires refresh and load-more, the navigation buttons, the explanation dialogs, the income
     * tabs (each bound on both the main and the Adsorbent copy), the expand toggle, the date
     * pickers and the app-bar state.
     */
    override fun initListener() {
        super.initListener()
        mBinding?.run {
            smartRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // The page number is raised before doFilter reads it, so the request is for
                    // the next page.
                    pageNum++
                    doFilter()
                }

                // A refresh restarts at page 1 and also reloads the balance, but it does not
                // re-run queryCommissionSum.
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    pageNum = 1
                    doFilter()
                    mViewModel?.getWithdrawalIncome()
                }
            })
            layoutEstimateIncome.run {
                this.clicks()
                    .subscribe {
                        // Passes frozenCommissionBalanceMoney, which is still null if the balance
                        // response has not arrived yet.
                        RouterUtil.navigateTo(
                            ARouter.getInstance().build("/shop/estimate_income")
                                .withSerializable("commission_balance", frozenCommissionBalanceMoney),
                            0
                        )
                    }
            }

            tvCashOut.run {
                this.clicks()
                    .subscribe {
                        RouterUtil.navigateTo(
                            ARouter.getInstance().build("/shop/cash_out")
                                .withSerializable("commission_balance", commissionBalance),
                            0
                        )
                    }
            }

            ivExplain.run {
                this.clicks()
                    .subscribe {
                        // Opens the explanation page in the in-app web container, using a path
                        // under WebApis.webBase.
                        RouterUtil.navigateTo(
                            ARouter.getInstance().build("/mall/webview_container")
                                .withString(
                                    "webUrl",
                                    WebApis.webBase + "h5/supplier-commission/seller-earnings-explain"
                                ),
                            0
                        )
                    }
            }

            ivPartTimeExplain.run {
                this.clicks()
                    .subscribe {
                        showExplainPopView(
                            getString(R.string.parttime_income),
                            getString(R.string.partime_profit)
                        )
                    }
            }

            ivGeneralExplain.run {
                this.clicks()
                    .subscribe {
                        showExplainPopView(
                            getString(R.string.general_income),
                            getString(R.string.normal_profit)
                        )
                    }
            }

            ivGeneralExplainAdsorbent.run {
                this.clicks()
                    .subscribe {
                        showExplainPopView(
                            getString(R.string.general_income),
                            getString(R.string.normal_profit)
                        )
                    }
            }

            ivParttimeExplainAdsorbent.run {
                this.clicks()
                    .subscribe {
                        showExplainPopView(
                            getString(R.string.parttime_income),
                            getString(R.string.partime_profit)
                        )
                    }
            }

            ivParttimeExplain.run {
                this.clicks()
                    .subscribe {
                        showExplainPopView(
                            getString(R.string.parttime_income),
                            getString(R.string.partime_profit)
                        )
                    }
            }

            // The general and part-time actions are each bound on two views, the tab row and its
            // Adsorbent copy, and both views call the same handler so the two rows stay in step.
            layoutGeneralIncome.run {
                this.clicks()
                    .subscribe {
                        generalIncomeClick()
                    }
            }

            layoutGeneralIncomeAdsorbent.run {
                this.clicks()
                    .subscribe {
                        generalIncomeClick()
                    }
            }

            layoutParttimeIncome.run {
                this.clicks()
                    .subscribe {
                        parttimeIncomeClick()
                    }
            }


            layoutParttimeIncomeAdsorbent.run {
                this.clicks()
                    .subscribe {
                        parttimeIncomeClick()
                    }
            }

            // Toggles layoutAllExpend and swaps the label and arrow icon to match; isExpanded
            // records the current state for the next tap.
            layoutExpend.run {
                this.clicks()
                    .subscribe {
                        if (isExpanded) {
                            tvExpend.text = getString(R.string.expend)
                            layoutAllExpend.visibility = View.GONE
                            ivArrow.setImageDrawable(this@CommissionRecordSubFragment.context?.resources?.getDrawable(R.mipmap.icon_put_away))
                            isExpanded = false
                        } else {
                            layoutAllExpend.visibility = View.VISIBLE
                            tvExpend.text = getString(R.string.put_away)
                            ivArrow.setImageDrawable(this@CommissionRecordSubFragment.context?.resources?.getDrawable(R.mipmap.icon_expend))
                            isExpanded = true
                        }

                    }
            }

            tvStartTime.run {
                this.clicks()
                    .subscribe {
                        pStart?.showDatePicker()
                    }
            }

            tvEndTime.run {
                this.clicks()
                    .subscribe {
                        pEnd?.showDatePicker()
                    }
            }

            // The Adsorbent tab row is shown once the app bar has fully collapsed and hidden in
            // intermediate states; EXPANDED leaves its visibility unchanged and only updates
            // appBarIsExpanded.
            appbarLayout.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
                override fun onStateChanged(appBarLayout: AppBarLayout, state: State) {
                    when (state) {
                        State.EXPANDED -> {
                            appBarIsExpanded = true
                        }
                        State.COLLAPSED -> {
                            appBarIsExpanded = false
                            adsorbentTabLayout.visibility = View.VISIBLE
                        }
                        else -> {
                            appBarIsExpanded = true
                            adsorbentTabLayout.visibility = View.GONE
                        }
                    }
                }
            })
        }
    }

    override fun enableSimplebar(): Boolean {
        return false
    }

    /**
     * Switches to part-time income: updates both tab rows, sets mSupplierType to 2, restarts at
     * page 1 and re-runs the list and sum queries in that order.
     */
    private fun parttimeIncomeClick() {
        tabSelected(false)
        tabSelectedAdsorbent(false)
        mSupplierType = 2
        pageNum = 1
        doFilter()
        queryCommissionSum()
    }

    /**
     * Mirror of parttimeIncomeClick for general income, with mSupplierType set back to 1.
     */
    private fun generalIncomeClick() {
        tabSelected(true)
        tabSelectedAdsorbent(true)
        mSupplierType = 1
        pageNum = 1
        doFilter()
        queryCommissionSum()
    }

    /**
     * The selected tab gets bold text and a visible indicator view, and the other tab gets normal
     * text with its indicator gone; tabSelectedAdsorbent applies the same rule to the Adsorbent
     * row.
     */
    private fun tabSelected(generalSelect: Boolean) {
        if (generalSelect) {
            mBinding?.run {
                tvParttimeIncome.isSelected = false
                tvParttimeIncome.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                viewParttimeIncome.visibility = View.GONE
                tvGeneralIncome.isSelected = true
                tvGeneralIncome.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                viewGeneralIncome.visibility = View.VISIBLE
            }
        } else {
            mBinding?.run {
                tvParttimeIncome.isSelected = true
                tvParttimeIncome.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                viewParttimeIncome.visibility = View.VISIBLE
                tvGeneralIncome.isSelected = false
                tvGeneralIncome.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                viewGeneralIncome.visibility = View.GONE
            }
        }
    }

    private fun tabSelectedAdsorbent(generalSelect: Boolean) {
        if (generalSelect) {
            mBinding?.run {
                tvParttimeIncomeAdsorbent.isSelected = false
                tvParttimeIncomeAdsorbent.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                viewParttimeIncomeAdsorbent.visibility = View.GONE
                tvGeneralIncomeAdsorbent.isSelected = true
                tvGeneralIncomeAdsorbent.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                viewGeneralIncomeAdsorbent.visibility = View.VISIBLE
            }
        } else {
            mBinding?.run {
                tvParttimeIncomeAdsorbent.isSelected = true
                tvParttimeIncomeAdsorbent.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                viewParttimeIncomeAdsorbent.visibility = View.VISIBLE
                tvGeneralIncomeAdsorbent.isSelected = false
                tvGeneralIncomeAdsorbent.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                viewGeneralIncomeAdsorbent.visibility = View.GONE
            }
        }
    }

    /**
     * Both states set the label to statusText along with the background and the enabled flag.
     */
    fun changeButtonStatus(enable: Boolean, statusText: String) {
        // The enabled and disabled states differ only in fill color and isEnabled; both use a 20
        // dp corner radius converted to pixels.
        if (enable) {
            val drawable = DrawableCreator.Builder()
                    .setCornersRadius(DensityUtil.dip2px(context, 20f).toFloat())
                    .setSolidColor(AppUtils.parseColor("#FF8F1A"))
                    .build()
            mBinding?.tvCashOut?.background = drawable
            mBinding?.tvCashOut?.text = statusText
            mBinding?.tvCashOut?.isEnabled = true
        } else {
            val drawable = DrawableCreator.Builder()
                    .setCornersRadius(DensityUtil.dip2px(context, 20f).toFloat())
                    .setSolidColor(AppUtils.parseColor("#D6DBE8"))
                    .build()
            mBinding?.tvCashOut?.background = drawable
            mBinding?.tvCashOut?.text = statusText
            mBinding?.tvCashOut?.isEnabled = false
        }
    }

    /**
     * Sends one list request for the current pageNum, supplier type, showAll and day window. If a
     * range is set but compare_date rejects it (end before start, or a bound that does not parse),
     * it shows a toast and returns before showLoadingView, so no request goes out and no loading
     * view appears.
     */
    fun doFilter() {
        setStartEndTime()
        if (mDateRangeStart == null && mDateRangeEnd == null) {
            mViewModel?.getCommissions(pageNum, pageSize, mSupplierType, showAll, mDailyInterval, null, null)
        } else {
            if (compare_date(mDateRangeStart, mDateRangeEnd)) {
                mViewModel?.getCommissions(pageNum, pageSize, mSupplierType, showAll, mDailyInterval, mDateRangeStart, mDateRangeEnd)
            } else {
                ToastUtils.showLong(getString(R.string.end_bigger_start))
                return
            }
        }
        showLoadingView()
    }

    // 需要将时间进行转换，处理一下才可以正确识别订单筛选时间
    private fun setStartEndTime() {
        // Only in custom mode, it appends start-of-day and end-of-day times to the label text,
        // parses the result with yyyy-MM-dd HH:mm:ss into a timestamp, and reformats it as
        // dd/MM/yyyy, the form that compare_date and the view model receive. Outside custom mode
        // the fields keep their values, which the option branches set to null.
        if (isFilterTime) {
            mDateRangeStart = mBinding?.tvStartTime?.text.toString() + " 00:00:00"
            mDateRangeEnd = mBinding?.tvEndTime?.text.toString() + " 23:59:59"

            mDateRangeStart = DateUtils.getSdfTime(DateFormatUtils.getTimeStamp(mDateRangeStart, "yyyy-MM-dd HH:mm:ss").toString(), SimpleDateFormat("dd/MM/yyyy", Locale.US));
            mDateRangeEnd = DateUtils.getSdfTime(DateFormatUtils.getTimeStamp(mDateRangeEnd, "yyyy-MM-dd HH:mm:ss").toString(), SimpleDateFormat("dd/MM/yyyy", Locale.US));
        }

    }

    /**
     * Requests the totals for the current supplier type and day window. It reads
     * mDateRangeStart/End as doFilter has already converted them, applies the same ordering check,
     * and sends neither pageNum nor showAll.
     */
    fun queryCommissionSum() {
        if (mDateRangeStart == null && mDateRangeEnd == null) {
            mViewModel?.queryCommissionSum(mSupplierType, mDailyInterval, null, null)
        } else {
            if (compare_date(mDateRangeStart, mDateRangeEnd)) {
                mViewModel?.queryCommissionSum(mSupplierType, mDailyInterval, mDateRangeStart, mDateRangeEnd)
            } else {
                ToastUtils.showLong(getString(R.string.end_bigger_start))
                return
            }
        }
    }

    /**
     * Opens the shared confirm dialog with the given title and text and a single acknowledge
     * button; both callbacks are empty.
     */
    fun showExplainPopView(title: String, content: String) {
        getCommonConfirmDialog(
            mActivity,
            title,
            content,
            "",
            getString(R.string.i_know),
            {},
            {},
            true
        ).show()
    }

    companion object {
        /**
         * Returns a new fragment with no arguments on each call.
         */
        fun getInstance():Fragment{
            return CommissionRecordSubFragment()
        }
    }


    /**
     * EventBus handler run on the main thread: after a cash-out application event it shows the
     * loading view and reloads the balance, which re-evaluates the cash-out button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CashOutApplyEvent) {
        showLoadingView()
        mViewModel?.getWithdrawalIncome()
    }

    /**
     * 例如：d1 01/04/2020 d2 01/05/2020
     * @return 如果d1日期不晚于d2日期，就返回true，否则返回false
     */
    fun compare_date(d1: String?, d2: String?): Boolean {
        // Parses both strings as dd/MM/yyyy with the default locale. Equal dates count as in order
        // and return true; a later d1, a null argument or any parse failure ends in false.
        val df = SimpleDateFormat("dd/MM/yyyy")
        try {
            val dt1 = df.parse(d1)
            val dt2 = df.parse(d2)
            if (dt1!!.getTime() <= dt2!!.getTime()) {
                println("dt1 在dt2前")
                return true
            } else if (dt1.getTime() > dt2.getTime()) {
                println("dt1在dt2后")
                return false
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        return false
    }
}
