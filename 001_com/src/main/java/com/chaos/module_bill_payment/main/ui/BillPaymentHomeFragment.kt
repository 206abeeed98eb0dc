/*
 * Shows the bill payment home screen: an optional notice, a four-column grid of bill categories
 * and a list of recent payments. Categories load once in initData, while recent payments reload
 * each time the fragment becomes visible through onSupportVisible. Item clicks on either adapter
 * build an ARouter route carrying the tapped item's data, and the title bar's right icon opens the
 * payment record page. LiveData observers fill the adapters and clear the loading state, and
 * errors show a confirm dialog.
 */
package com.chaos.module_bill_payment.main.ui

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_bill_payment.R
import com.chaos.module_bill_payment.databinding.FragmentBillPaymentHomeBinding
import com.chaos.module_bill_payment.main.adapter.BillCategoryAdapter
import com.chaos.module_bill_payment.main.adapter.RecentPaymentAdapter
import com.chaos.module_bill_payment.main.model.BillCategoryBean
import com.chaos.module_bill_payment.main.model.RecentPaymentBean
import com.chaos.module_bill_payment.main.viewmodel.BillPaymentViewModel
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import java.io.Serializable

/**
 * 主页面
 */
@NBSInstrumented
class BillPaymentHomeFragment :
    BaseMvvmFragment<FragmentBillPaymentHomeBinding, BillPaymentViewModel>() {

    /**
     * Set from the "notice_txt" route argument; null or empty hides the notice bar.
     */
    @JvmField
    var noticeTxt: String? = null
    private var billCategoryAdapter: BillCategoryAdapter? = null
    private var recentPaymentAdapter: RecentPaymentAdapter? = null

    override fun onBindLayout() = R.layout.fragment_bill_payment_home

    override fun initView() {
        clearStatus()
        setTitle(R.string.bill_payment_title)

        if (noticeTxt.isNullOrEmpty()) {
            mBinding?.noticeLayout?.visibility = View.GONE
        } else {
            mBinding?.let {
                it.noticeLayout.visibility = View.VISIBLE
                it.noticeTv.text = noticeTxt
            }
        }

        /**
         * 右上角缴费记录
         */
        val iconRight = ImageView(context)
        iconRight.setImageResource(R.mipmap.icon_entertainment_record)
        iconRight.setOnClickListener {
            RouterUtil.navigateTo(ARouter.getInstance().build("/bill_payment/payment_recode"))
        }

        mSimpleTitleBar.setPadding(15, 0, 25, 0)
        mSimpleTitleBar.setRightView(iconRight)

        // Adapters are created only when the fragment has a context; without one both stay null
        // and the click-listener calls below do nothing.
        context?.let {
            billCategoryAdapter = BillCategoryAdapter(it)
            mBinding?.run {
                rvCategory.adapter = billCategoryAdapter
                rvCategory.layoutManager = GridLayoutManager(rvCategory.context, 4)
            }

            recentPaymentAdapter = RecentPaymentAdapter(it)
            mBinding?.run {
                rvRecentPayment.adapter = recentPaymentAdapter
                rvRecentPayment.layoutManager = LinearLayoutManager(rvRecentPayment.context)
            }
        }

        // Passes the tapped RecentPaymentBean under "recent_payment" to the customer code input
        // page; the cast requires the bean to be Serializable.
        recentPaymentAdapter?.setOnItemClickListener { adapter, viewHolder, position ->
            val recentPaymentBean: RecentPaymentBean =
                adapter.getItem(position) as RecentPaymentBean
            RouterUtil.navigateTo(
                ARouter.getInstance().build("/bill_payment/customer_code_input")
                    .withSerializable("recent_payment", recentPaymentBean as Serializable)
            )
        }

        billCategoryAdapter?.setOnItemClickListener { adapter, view, position ->
            val paymentCategoryCode = (adapter.getItem(position) as BillCategoryBean)
                .paymentCategoryCode
            // Category code "19" opens the entertainment page directly; every other code opens the
            // biller list with the code under "payment_category".
            if (paymentCategoryCode == "19") {
                RouterUtil.navigateTo(ARouter.getInstance().build("/bill_payment/entertainment"))
            } else {
                RouterUtil.navigateTo(
                    ARouter.getInstance().build("/bill_payment/biller_list")
                        .withString("payment_category", paymentCategoryCode)
                )
            }
        }
    }

    override fun initData() {
        // The loading view is cleared by whichever observer fires first, since each one calls
        // clearStatus.
        showLoadingView(getString(R.string.entertainment))
        mViewModel.getBillCategories()
    }

    override fun initViewObservable() {
        /**
         * 账单分类列表
         */
        mViewModel.billCategoriesLiveData?.observe(this, Observer {
            clearStatus()
            // A null list leaves the grid unchanged.
            val mDatas = it.data as MutableList<BillCategoryBean>?
            mDatas?.let { datas ->
                billCategoryAdapter?.setNewData(datas)
            }
        })

        /**
         * 最近缴费
         */
        mViewModel.recentPaymentListLiveData?.observe(this, Observer {
            clearStatus()
            val mDatas = it.data as MutableList<RecentPaymentBean>?
            mDatas?.let { datas ->
                if (datas.isNotEmpty()) {
                    mBinding?.rvRecentPayment?.visibility = View.VISIBLE
                    recentPaymentAdapter?.setNewData(datas)
                } else {
                    mBinding?.rvRecentPayment?.visibility = View.GONE
                }
            }
        })

        // Here the error value itself is the dialog message, and confirming does nothing.
        mViewModel.errorLiveData?.observe(this, Observer {
            clearStatus()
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
     * Runs each time the fragment becomes visible again, so the recent list is requested anew
     * rather than once.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        // 刷新最近缴费
        mViewModel.getRecentPaymentList()
    }
}
