/*
 * Shows a seller's settlement records as a paged list, with date filter chips (all, 7 days, 30
 * days, custom range) and a general or part-time income tab. Filter state is kept in mutable
 * fields. Each change resets pageNum to 1, then calls doFilter for the list and queryCommissionSum
 * for the totals, both on MyCommissionViewModel. Results come back through LiveData observers,
 * which replace or append list data and report to the parent SellerProfitWNFragment through
 * refreshFinish or loadMorFinish. The parent drives refresh and load-more through EventBus
 * CommissionEvents, which each instance filters by its own profit type. Custom dates are read from
 * two text views, reformatted to dd/MM/yyyy and order-checked before any request.
 */
package com.chaos.module_shop.store.ui

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.chaos.lib_common.utils.ValidateUtils

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.DateFormatUtils
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.lib_common.widget.RecycleEmptyView
import com.chaos.module_common_business.model.formatPrice
import com.chaos.module_common_business.model.Price
import com.chaos.module_shop.R
import com.chaos.module_shop.common.utils.DateUtils
import com.chaos.module_shop.common.view.htmlTag.DatePicker
import com.chaos.module_shop.databinding.ProfitRecordSubFragmentBinding
import com.chaos.module_shop.store.adapter.CommissionRecordWNAdapter
import com.chaos.module_shop.store.adapter.DateTimeAdapter
import com.chaos.module_shop.store.model.CashOutApplyEvent
import com.chaos.module_shop.store.model.CommissionEvent
import com.chaos.module_shop.store.model.DateTimeBean
import com.chaos.module_shop.store.viewmodel.MyCommissionViewModel
import com.jakewharton.rxbinding3.view.clicks

import java.text.SimpleDateFormat
import java.util.Locale

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 普通销售者 - 分账记录列表
 */
class ProfitRecordSubFragment : BaseMvvmFragment<ProfitRecordSubFragmentBinding, MyCommissionViewModel>() {

    /**
     * Tracks whether the layoutAllExpend section is open. The layoutExpend click listener flips it
     * along with the label and arrow icon.
     */
    var isExpanded: Boolean = false
    var expendHeight: Int = 0
    var appBarIsExpanded: Boolean = false
    var showAll: Int = 0//0表示是时间段，1表示全部
    /**
     * One-based page index. Every filter or tab change resets it to 1, a load-more CommissionEvent
     * increments it, and the list observer steps it back when a later page comes back empty.
     */
    var pageNum: Int = 1
    var pageSize: Int = 20
    var mDailyInterval: Int? = null//查询时间区间，7或者30
    /**
     * Both range fields being null means no custom range, and doFilter and queryCommissionSum
     * branch on exactly that. They are filled only by setStartEndTime while isFilterTime is true,
     * in dd/MM/yyyy form, and are cleared when another chip replaces custom mode.
     */
    var mDateRangeStart: String? = null//具体开始时间
    var mDateRangeEnd: String? = null//具体结束时间
    var commRecAdapter: CommissionRecordWNAdapter? = null
    var dateTimeAdapter: DateTimeAdapter? = null
    var mProfitType: SellerProfitWNFragment.ProfitType? = null

    var mCommissionType = 1// 1通用型佣金 2 兼职型佣金
    var mQueryModeInt: Int? = 0//查询模式
    var commissionBalance: Price? = null//普通销售者可分账余额
    var frozenCommissionBalanceMoney: Price? = null//普通销售者冻结分账余额
    var isFilterTime: Boolean = false//是否是自定义时间
    /**
     * Pickers bound to the start and end time text views. They are created in initData only when a
     * context exists. Their confirm callback clears mDailyInterval and reruns both queries, which
     * is the only way a custom range gets requested.
     */
    private var pStart: DatePicker? = null
    private var pEnd: DatePicker? = null

    companion object {
        const val profitTypeStr = "profitType"
        const val queryModeInt = "queryMode"//查询模式
        /**
         * Stores the profit type as a Serializable and the query mode as an Int under the
         * companion keys. initData reads them back with the same keys, so the keys must stay in
         * step.
         */
        fun getInstance(profitType: SellerProfitWNFragment.ProfitType, queryMode: Int): Fragment {
            val subFragment = ProfitRecordSubFragment()
            val bundle = Bundle()
            bundle.putSerializable(profitTypeStr, profitType)
            bundle.putInt(queryModeInt, queryMode)
            subFragment.arguments = bundle
            return subFragment
        }
    }

    override fun onBindLayout() = R.layout.profit_record_sub_fragment

    override fun enableSimplebar() = false

    override fun initView() {
        commRecAdapter = CommissionRecordWNAdapter()
        mBinding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        commRecAdapter?.bindToRecyclerView(mBinding?.recyclerView)

        // Shown by the adapter when setNewData(null) leaves the list empty after a first page with
        // no records.
        val emptyView =
            context?.let { RecycleEmptyView(it) }?.apply {
                setNoDataImageResource(R.mipmap.empty)
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                    , ViewGroup.LayoutParams.MATCH_PARENT)
                showType = RecycleEmptyView.NO_DATA
            }
        commRecAdapter?.setEmptyView(emptyView)

        // Opens the detail route with the tapped record's id and the current query mode, sending 0
        // when the mode is null.
        commRecAdapter?.setOnItemClickListener { adapter, view, position ->
            val commItem = commRecAdapter!!.data[position]

            val postcard = ARouter.getInstance().build("/shop/profit_detail_WN")
                    .withString("settlement_income_id", commItem.id)
                    .withInt("settlement_queryMode", mQueryModeInt ?: 0)
            RouterUtil.navigateTo(postcard, 0)
        }

        mBinding?.tvGeneralIncome?.isSelected = true
        // Both dates start as today, so entering custom mode and confirming without changes
        // requests a single-day range, which compare_date accepts.
        mBinding?.tvStartTime?.setText(DateUtils.currentDateStr())
        mBinding?.tvEndTime?.setText(DateUtils.currentDateStr())

        // Chip order matters: positions 0 to 3 map to all, 7 days, 30 days and custom in
        // onItemClick below.
        val list = mutableListOf<DateTimeBean>()
        list.add(DateTimeBean(getString(R.string.all), false))
        list.add(DateTimeBean(getString(R.string.nearly_7_days), false))
        list.add(DateTimeBean(getString(R.string.nearly_30_days), false))
        list.add(DateTimeBean(getString(R.string.custom), false))
        dateTimeAdapter = DateTimeAdapter(R.layout.item_profit_date, object : DateTimeAdapter.OnItemListener {
            // A lastIndext of -1 is handled as a deselection: all range state is cleared, showAll
            // becomes 0 and the totals row is hidden, but both queries still run. Leaving custom
            // mode through chips 0 to 2 appends the custom chip again, because entering custom
            // mode removes it.
            override fun onItemClick(post: Int, lastIndext: Int) {
                pageNum = 1
                if (lastIndext == -1) {
                    mDateRangeStart = null
                    mDateRangeEnd = null
                    isFilterTime = false
                    mDailyInterval = null
                    showAll = 0//0表示是时间段，1表示全部
                    mBinding?.layoutTotal?.visibility = View.GONE
                } else {
                    if (post == 0) {
                        if (isFilterTime) {
                            mBinding?.layoutFilterTime?.visibility = View.GONE
                            mDateRangeStart = null
                            mDateRangeEnd = null
                            isFilterTime = false
                            dateTimeAdapter?.data?.add(DateTimeBean(getString(R.string.custom), false))
                            dateTimeAdapter?.notifyDataSetChanged()
                        }
                        mDailyInterval = null
                        showAll = 1
                    } else if (post == 1) {
                        if (isFilterTime) {
                            mBinding?.layoutFilterTime?.visibility = View.GONE
                            mDateRangeStart = null
                            mDateRangeEnd = null
                            isFilterTime = false
                            dateTimeAdapter?.data?.add(DateTimeBean(getString(R.string.custom), false))
                            dateTimeAdapter?.notifyDataSetChanged()
                        }
                        mDailyInterval = 7
                        showAll = 0
                    } else if (post == 2) {
                        if (isFilterTime) {
                            mBinding?.layoutFilterTime?.visibility = View.GONE
                            mDateRangeStart = null
                            mDateRangeEnd = null
                            isFilterTime = false
                            dateTimeAdapter?.data?.add(DateTimeBean(getString(R.string.custom), false))
                            dateTimeAdapter?.notifyDataSetChanged()
                        }
                        mDailyInterval = 30
                        showAll = 0
                    } else if (post == list.size - 1) {
                        dateTimeAdapter?.data?.removeAt(post)
                        dateTimeAdapter?.notifyDataSetChanged()
                        mBinding?.layoutFilterTime?.visibility = View.VISIBLE
                        isFilterTime = true
                        mDailyInterval = null
                        showAll = 0
                        return
                    }
                    // The totals row is shown only for the all, 7-day and 30-day choices, since
                    // the custom branch returns before this line.
                    mBinding?.layoutTotal?.visibility = View.VISIBLE
                }
                // The order is required: doFilter runs setStartEndTime, which fills the range
                // fields that queryCommissionSum then reads.
                doFilter()
                queryCommissionSum()
            }

            override fun onIitemCancel(post: Int) {
                super.onIitemCancel(post)
            }
        })
        // Three columns, so the four chips wrap onto two rows.
        mBinding?.timeRecycler?.layoutManager = GridLayoutManager(mBinding?.timeRecycler?.context, 3)
        dateTimeAdapter?.bindToRecyclerView(mBinding?.timeRecycler)
        dateTimeAdapter?.setNewData(list)

        // The part-time tab is made visible only for a part-time seller type or when the
        // userdParttime flag is 1.
        if(GlobalVarUtils.sellerType == "parttime_seller"
                || GlobalVarUtils.userdParttime == 1){
            mBinding?.layoutParttimeIncome?.visibility = View.VISIBLE
        }
    }

    override fun initData() {
        showLoadingView()
        arguments?.getSerializable(ProfitRecordSubFragment.profitTypeStr)?.apply {
            // Sets the date column header from the profit type. Other types leave it unchanged.
            mProfitType = this as SellerProfitWNFragment.ProfitType?
            when (mProfitType) {
                SellerProfitWNFragment.ProfitType.settled -> {
                    mBinding?.tvDate?.text = getString(R.string.arrival_time)
                }
                SellerProfitWNFragment.ProfitType.estimatedRevenue -> {
                    mBinding?.tvDate?.text = getString(R.string.creat_time)
                }
                else -> {}
            }
        }
        // Falls back to 0 when the argument is absent.
        mQueryModeInt = arguments?.getInt(ProfitRecordSubFragment.queryModeInt, 0)

        context?.let {
            // The !! on the binding views throws if the binding is not ready when initData runs.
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

        // The first load uses the defaults: page 1, showAll 0, no interval, no range and
        // commission type 1. Totals are not queried here.
        doFilter()
    }

    override fun initViewObservable() {
        // On page 1 the data is replaced and the title row follows whether it is empty. Later
        // pages are appended one by one.
        mViewModel?.commissionsList?.observe(this, Observer {
            clearStatus()
            val list = it.data?.list
            if (pageNum == 1) {
                if (!list.isNullOrEmpty()) {
                    commRecAdapter?.setNewData(list)
                    mBinding?.layoutTitle?.visibility = View.VISIBLE
                } else {
                    mBinding?.layoutTitle?.visibility = View.GONE
                    commRecAdapter?.setNewData(null)
                }
                (parentFragment as SellerProfitWNFragment).refreshFinish(ValidateUtils.isValidate(list))
            } else {
                it.data?.list?.let { moreList ->
                    for (i in 0 until moreList.size) {
                        commRecAdapter?.addData(moreList[i])
                    }
                }
                (parentFragment as SellerProfitWNFragment).loadMorFinish(ValidateUtils.isValidate(list))
                //加载更多得到的数据为空, 多回一页
                if (!ValidateUtils.isValidate(it.data?.list)) {
                    pageNum--
                }
            }
        })
        // Fills the count and total-amount labels. Nothing else on screen changes.
        mViewModel?.orderCommissionBean?.observe(this, Observer {
            it.data?.let { data ->
                //总笔数
                mBinding?.tvTotalNum?.text = getString(R.string.total_pofit_num, data.total.toString())
                //总收益
                mBinding?.tvTotalProfit?.text = getString(R.string.total_pofit, data.totalMoney.formatPrice().toString())
            }
        })
        // Clears loading and shows the error text in a dialog. pageNum is not rolled back here.
        mViewModel?.errorInfo?.observe(this, Observer {
            clearStatus()
            getCommonConfirmDialog(mActivity, "", it, "", getString(R.string.ok), {}, {}, true)
                    .show()
        })
    }

    /**
     * Wires the RxBinding click streams. Each one triggers a dialog, a tab switch, the expand
     * toggle or a date picker.
     */
    override fun initListener() {
        super.initListener()
        mBinding?.ivGeneralExplain?.clicks()?.subscribe {
            val title: String = getString(R.string.general_income)
            val content: String = getString(R.string.generated_ordinary_seller_identity)
            showExplainPopView(title, content)
        }
        mBinding?.ivParttimeExplain?.clicks()?.subscribe {
            val title: String = getString(R.string.parttime_income)
            val content: String = getString(R.string.parttime_ordinary_seller_identity)
            showExplainPopView(title, content)
        }
        mBinding?.layoutGeneralIncome?.clicks()?.subscribe {
            generalIncomeClick()
        }
        mBinding?.layoutParttimeIncome?.clicks()?.subscribe {
            parttimeIncomeClick()
        }
        mBinding?.layoutExpend?.clicks()?.subscribe {
            if (isExpanded) {
                mBinding?.tvExpend?.text = getString(R.string.expend)
                mBinding?.layoutAllExpend?.visibility = View.GONE
                mBinding?.ivArrow?.setImageDrawable(context?.resources?.getDrawable(R.mipmap.icon_put_away))
                isExpanded = false
            } else {
                mBinding?.layoutAllExpend?.visibility = View.VISIBLE
                mBinding?.tvExpend?.text = getString(R.string.put_away)
                mBinding?.ivArrow?.setImageDrawable(context?.resources?.getDrawable(R.mipmap.icon_expend))
                isExpanded = true
            }
        }
        mBinding?.tvStartTime?.clicks()?.subscribe {
            pStart?.showDatePicker()
        }
        mBinding?.tvEndTime?.clicks()?.subscribe {
            pEnd?.showDatePicker()
        }
    }

    /**
     * Switches to commission type 2 and reloads page 1 of the list and the totals. The date filter
     * state is kept.
     */
    private fun parttimeIncomeClick() {
        tabSelected(false)
        tabSelectedAdsorbent(false)
        mCommissionType = 2
        pageNum = 1
        doFilter()
        queryCommissionSum()
    }

    /**
     * Switches back to commission type 1 and reloads page 1 of the list and the totals. The date
     * filter state is kept.
     */
    private fun generalIncomeClick() {
        tabSelected(true)
        tabSelectedAdsorbent(true)
        mCommissionType = 1
        pageNum = 1
        doFilter()
        queryCommissionSum()
    }

    /**
     * Gives the chosen tab the selected state, bold text and its underline view, and clears all
     * three on the other tab.
     */
    private fun tabSelected(generalSelect: Boolean) {
        //普通收益
        if (generalSelect) {
            mBinding?.tvParttimeIncome?.isSelected = false
            mBinding?.tvParttimeIncome?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            mBinding?.viewParttimeIncome?.visibility = View.GONE
            mBinding?.tvGeneralIncome?.isSelected = true
            mBinding?.tvGeneralIncome?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            mBinding?.viewGeneralIncome?.visibility = View.VISIBLE
        } else {
            //兼职收益
            mBinding?.tvParttimeIncome?.isSelected = true
            mBinding?.tvParttimeIncome?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            mBinding?.viewParttimeIncome?.visibility = View.VISIBLE
            mBinding?.tvGeneralIncome?.isSelected = false
            mBinding?.tvGeneralIncome?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            mBinding?.viewGeneralIncome?.visibility = View.GONE
        }
    }

    private fun tabSelectedAdsorbent(generalSelect: Boolean) {
    }

    //加载收益记录列表
    fun doFilter() {
        setStartEndTime()

        if (mDateRangeStart == null && mDateRangeEnd == null) {
            mViewModel?.settlementQuery(pageNum, pageSize, showAll, mDailyInterval, null, null, mQueryModeInt, mCommissionType)
        } else {
            if (!compare_date(mDateRangeStart, mDateRangeEnd)) {
                ToastUtils.showLong(getString(R.string.end_bigger_start))
                return
            } else {
                mViewModel?.settlementQuery(pageNum, pageSize, showAll, mDailyInterval, mDateRangeStart, mDateRangeEnd, mQueryModeInt, mCommissionType)
            }
        }
        // Shown after the request is issued. The list and error observers clear it.
        showLoadingView()
    }

    /**
     * Runs only in custom mode. It appends day-start and day-end times, parses them with
     * yyyy-MM-dd HH:mm:ss into a timestamp, then formats them as dd/MM/yyyy in the US locale. The
     * text views must therefore hold yyyy-MM-dd, and the time parts do not survive into the sent
     * strings.
     */
    private fun setStartEndTime() {
        if (isFilterTime) {//自定义时间，需要传递参数
            mDateRangeStart = mBinding?.tvStartTime?.text.toString() + " 00:00:00"
            mDateRangeEnd = mBinding?.tvEndTime?.text.toString() + " 23:59:59"
            //经时间戳转换成 dd/MM/yyyy 格式传递
            mDateRangeStart = DateUtils.getSdfTime(DateFormatUtils.getTimeStamp(mDateRangeStart, "yyyy-MM-dd HH:mm:ss").toString(), SimpleDateFormat("dd/MM/yyyy", Locale.US))
            mDateRangeEnd = DateUtils.getSdfTime(DateFormatUtils.getTimeStamp(mDateRangeEnd, "yyyy-MM-dd HH:mm:ss").toString(), SimpleDateFormat("dd/MM/yyyy", Locale.US))
        }
    }

    //查询收益总额
    fun queryCommissionSum() {
        if (mDateRangeStart == null && mDateRangeEnd == null) {
            mViewModel?.settlementSum(showAll, mDailyInterval, null, null, mQueryModeInt, mCommissionType)
        } else {
            if (!compare_date(mDateRangeStart, mDateRangeEnd)) {
                ToastUtils.showLong(getString(R.string.end_bigger_start))
            } else {
                mViewModel?.settlementSum(showAll, mDailyInterval, mDateRangeStart, mDateRangeEnd, mQueryModeInt, mCommissionType)
            }
        }
    }

    /**
     * Shows a one-button dialog with the given title and text, using the i_know label.
     */
    fun showExplainPopView(title: String, content: String) {
        getCommonConfirmDialog(mActivity, title, content, "", getString(R.string.i_know), {}, {}, true)
                .show()
    }

    /**
     * A cash-out event shows loading and asks the view model for withdrawal income.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(cashOutApplyEvent: CashOutApplyEvent) {
        showLoadingView()
        mViewModel?.getWithdrawalIncome()
    }


    /**
     * Returns true when the first date is the same day as the second or earlier. It returns false
     * when the first is later, or when either string is null or fails dd/MM/yyyy parsing, since
     * that exception is caught. For example, equal start and end dates return true.
     */
    fun compare_date(DATE1: String?, DATE2: String?): Boolean {
        val df = SimpleDateFormat("dd/MM/yyyy")
        try {
            val dt1 = df.parse(DATE1)
            val dt2 = df.parse(DATE2)
            if (dt1!!.time <= dt2!!.time) {
                println("dt1 在dt2前")
                return true
            } else if (dt1.time > dt2.time) {
                println("dt1在dt2后")
                return false
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        return false
    }

    /**
     * Ignores events for other profit types, so sibling instances with a different type do not
     * react. A refresh resets to page 1, and otherwise the page advances. Only the list is
     * reloaded, not the totals.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(commissionEvent: CommissionEvent) {
        if (mProfitType == commissionEvent.profitType) {
            if (commissionEvent.isRefresh) {
                pageNum = 1
                doFilter()
            } else {
                pageNum++
                doFilter()
            }
        }
    }

}
