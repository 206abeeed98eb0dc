/*
 * Shows one wallet's bill records for a chosen month as a paged list that can be filtered by type.
 * The wallet number comes in as a route argument. The type labels change mQueryType and the month
 * popup changes mYear and mMonth. Each change calls loadData, which sends the current filter, page
 * and month to the view model. Results come back through walletBillListEvent, and mPageNum decides
 * whether they replace the list or are appended.
 */
package com.chaos.module_common_business.awl.fragments

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.widget.LablesView
import com.chaos.module_common_business.R
import com.chaos.module_common_business.awl.AwlBillListAdapter
import com.chaos.module_common_business.awl.AwlBillQueryType
import com.chaos.module_common_business.awl.AwlTimeSelectPopView
import com.chaos.module_common_business.databinding.AwlBillFragmentBinding
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import java.util.Calendar

class AwlBillFragment : BaseMvvmFragment<AwlBillFragmentBinding, AwlViewModel>() {

    /**
     * Set by the ARouter injector from the "tradeNo" argument and sent as the first argument of
     * every queryBillList call.
     */
    @JvmField
    @Autowired(name = "tradeNo")
    var mWalletNo = ""

    private val mAdapter = AwlBillListAdapter()

    /**
     * Entries are in label order, so a label's position indexes its query type here.
     */
    private val mBillQueryList = ArrayList<AwlBillQueryType>()

    /**
     * Starts equal to the first entry's type, so that label is the one highlighted at setup.
     */
    private var mQueryType = ""

    /**
     * One-based page number: load-more increments it and every other load resets it to 1.
     */
    private var mPageNum = 1

    private var mYear = Calendar.getInstance().get(Calendar.YEAR).toString()
    /**
     * Calendar.MONTH counts from zero, so March gives 2 + 1 = "3", which initView pads.
     */
    private var mMonth = (Calendar.getInstance().get(Calendar.MONTH) + 1).toString()

    override fun onBindLayout() = R.layout.awl_bill_fragment

    override fun initView() {
        clearStatus()
        setTitle(getString(R.string.wn_bills_title))
        mBinding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        mBinding?.recyclerView?.adapter = mAdapter

        initLabels()

        // Pads single-digit months, so "7" becomes "07" in both the header text and the query.
        if (mMonth.toInt() < 10) {
            mMonth = "0${mMonth}"
        }
        mBinding?.tvMonth?.text = "$mYear-$mMonth"
    }

    override fun initData() {
        loadData()
    }

    override fun initListener() {
        super.initListener()
        mBinding?.smartRefresh?.setEnableRefresh(true)
        mBinding?.smartRefresh?.setEnableLoadMore(true)

        mBinding?.smartRefresh?.setOnRefreshListener {
            loadData()
        }

        mBinding?.smartRefresh?.setOnLoadMoreListener {
            // Incremented before the request so it asks for the next page, and the observer then
            // appends because the page is no longer 1.
            mPageNum++
            loadData(true)
        }

        mAdapter.setOnItemClickListener { _, _, position ->
            RouterUtil.navigateTo(
                mRouter.build("/awl/bill_detail")
                    .withString("tradeNo", mAdapter.data[position].userWalletTrxNo)
            )
        }

        mBinding?.tvMonth?.setOnClickListener {
            showTimeSelect()
        }
    }

    override fun initViewObservable() {
        mViewModel.walletBillListEvent.observe(this) {
            clearInStatus()
            // Only an empty first page shows the empty view; an empty later page keeps the rows
            // already in the list.
            showOrHideEmpty(it.list.isEmpty() && mPageNum == 1)

            // Page one replaces the adapter contents; later pages are added after the existing
            // rows.
            if (mPageNum == 1) {
                mAdapter.setNewData(it.list)
            } else {
                mAdapter.notifyItemChanged(mAdapter.data.size - 1)
                mAdapter.addData(it.list)
            }
            // Load-more stays enabled only while the response reports another page.
            mBinding?.smartRefresh?.setEnableLoadMore(it.hasNextPage)
        }
    }

    private fun initLabels() {
        mBillQueryList.add(AwlBillQueryType(getString(R.string.review_all), ""))
        mBillQueryList.add(
            AwlBillQueryType(
                getString(R.string.wn_bills_expenditure),
                "11"
            )
        )
        mBillQueryList.add(AwlBillQueryType(getString(R.string.wn_bills_income), "12"))
        mBillQueryList.add(AwlBillQueryType(getString(R.string.top_up), "10"))
        mBillQueryList.add(AwlBillQueryType(getString(R.string.cash_out), "13"))
        mBillQueryList.add(AwlBillQueryType(getString(R.string.refund), "19"))

        val labels = mBillQueryList.map { it.title }

        mBinding?.labelsType?.setLabels(labels, object : LablesView.LabelTextProvider<String> {
            override fun getLabelText(label: TextView?, position: Int, data: String): CharSequence {
                // Only the label whose type matches the current filter gets the highlight colour.
                if (mBillQueryList[position].type == mQueryType) {
                    label?.setTextColor(ContextCompat.getColor(context!!, R.color.color_FC2040))
                }
                return data
            }
        })
        mBinding?.labelsType?.setOnLabelClickListener(object : LablesView.OnLabelClickListener {
            override fun onLabelClick(label: TextView?, data: Any?, position: Int) {
                // Clears the highlight from every label, marks the clicked one, then reloads from
                // page one with the new type.
                mQueryType = mBillQueryList[position].type
                mBinding?.labelsType?.setLabelTextColor(ContextCompat.getColor(context!!, R.color.color_666666))
                label?.setTextColor(ContextCompat.getColor(context!!, R.color.color_FC2040))
                loadData()
            }
        })
    }

    private fun loadData(more: Boolean = false) {
        showLoadingView()
        // Refresh, filter and month changes all restart at page 1, so their results replace the
        // list.
        if (!more) {
            mPageNum = 1
        }
        mViewModel.queryBillList(
            mWalletNo,
            mQueryType,
            mPageNum,
            mYear,
            mMonth
        )
    }

    private fun showTimeSelect() {
        XPopup.Builder(context)
            .popupAnimation(PopupAnimation.TranslateFromBottom)
            .dismissOnTouchOutside(true)
            .enableDrag(false)
            .asCustom(AwlTimeSelectPopView(context!!, mYear, mMonth, object : AwlTimeSelectPopView.OnConfirmListener {
                override fun onConfirm(year: String, month: String) {
                    // Qualified to reach the fragment's fields from inside the listener; the
                    // popup's month string is used as given, without padding.
                    this@AwlBillFragment.mYear = year
                    this@AwlBillFragment.mMonth = month
                    mBinding?.tvMonth?.text = "$year-$month"
                    loadData()
                }

            }))
            .show()
    }

    private fun clearInStatus() {
        // Stops both the refresh and the load-more indicator, because a result can answer either
        // kind of request.
        super.clearStatus()
        mBinding?.smartRefresh?.finishRefresh()
        mBinding?.smartRefresh?.finishLoadMore()
    }

    private fun showOrHideEmpty(show: Boolean) {
        if (show) {
            mBinding?.layoutEmpty?.root?.visibility = View.VISIBLE
        } else {
            mBinding?.layoutEmpty?.root?.visibility = View.GONE
        }
    }
}
