/*
 * Lists the coupons that can apply to an order and hands the user's choice back through the shared
 * OrderFragmentViewModel. Route arguments are copied into the @JvmField fields before initData
 * runs, and initData asks the view model for coupons only when couponParamList is set. The
 * couponResponse observer filters, sorts and shows the result. Tapping a coupon or the right bar
 * text posts to getSelectedCoupon() and pops back, while errorInfo opens a confirm dialog.
 */
package com.chaos.module_shop.order.ui

import android.view.View

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.chaos.lib_common.mvvm.view.BaseFragment
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_common_business.adapter.CouponSelectAdapter
import com.chaos.module_common_business.model.CouponBean
import com.chaos.module_shop.R
import com.chaos.module_shop.common.view.CustomEmptyStatus
import com.chaos.module_shop.databinding.CouponChooseFragmentBinding
import com.chaos.module_shop.order.model.InitCouponParam
import com.chaos.module_shop.order.viewmodel.OrderFragmentViewModel
import com.kingja.loadsir.callback.Callback

class CouponChooseFragment :
    BaseMvvmFragment<CouponChooseFragmentBinding, OrderFragmentViewModel>() {
    var mAdapter: CouponSelectAdapter? = null
    @JvmField
    var selectedCoupon: CouponBean? = null
    @JvmField
    var merchantNo: String? = ""
    @JvmField
    var storeNo: String? = ""
    @JvmField
    var amount: String? = ""
    /**
     * Captured once when the fragment is created, as epoch milliseconds in text, and sent as the
     * order time of the coupon query.
     */
    var orderTime: String = System.currentTimeMillis().toString()
    @JvmField
    var couponParamList: ArrayList<InitCouponParam>? = null
    /**
     * Only the first page of up to pageSize (200) coupons is requested; nothing in this class
     * moves to later pages.
     */
    var pageNum = 1
    val pageSize = 200
    val currencyType = "USD"

    override fun onBindLayout(): Int = R.layout.coupon_choose_fragment

    override fun initView() {
        setTitle(R.string.coupon_title)
        mBinding?.recyclerView?.run {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
        }
        mAdapter = CouponSelectAdapter(null, "TinhNow")
        mAdapter?.bindToRecyclerView(mBinding?.recyclerView)
        mAdapter?.setSelectCallBack(object : CouponSelectAdapter.SelectCallBack {
            override fun onSelect(bean: CouponBean) {
                mViewModel.getSelectedCoupon()?.postValue(bean)
                pop()
            }
        })
    }

    override fun initListener() {
        super.initListener()
    }

    override fun initData() {
        // With a null couponParamList no request is made, so neither the list nor the empty view
        // is shown.
        couponParamList?.let {
            mViewModel.getAvaliableCoupon(
                merchantNo ?: "",
                storeNo ?: "",
                currencyType,
                amount ?: "",
                orderTime,
                pageNum,
                pageSize,
                it
            )
        }
    }

    override fun getEmptyStatus(): Callback? {
        return CustomEmptyStatus()
    }

    override fun onBindBarRightText(): Array<String?> {
        return arrayOf(getString(R.string.order_coupon_not_used))
    }

    override fun onBindBarRightStyle(): BaseFragment.SimpleBarStyle {
        return BaseFragment.SimpleBarStyle.RIGHT_TEXT
    }

    override fun onRight1Click(v: View) {
        super.onRight1Click(v)
        // Choosing no coupon posts a blank CouponBean rather than null before leaving.
        mViewModel.getSelectedCoupon()?.postValue(CouponBean())
        pop()
    }

    override fun initViewObservable() {
        mViewModel.couponResponse?.observe(this, Observer {
            clearStatus()
            // Example: coupons with businessType "14", "7" and "14" and use 5, 3 and 2 show as the
            // two "14" ones, with use 2 first. If none match, the adapter gets an empty list and
            // the empty view is not shown.
            if (!it.data?.list.isNullOrEmpty()) {
                val dataList = it.data?.list
                mAdapter?.setNewData(dataList?.filter { it.businessType == "14" }
                    ?.sortedBy { it.use.toInt() })
                // Re-marks the coupon passed in by the router, so the earlier pick stays selected
                // after the data is replaced.
                selectedCoupon?.let { mAdapter?.selectCoupon(it) }
            } else {
                showEmptyView(
                    getString(R.string.no_coupon)
                )
            }
        })

        mViewModel.errorInfo?.observe(this, {
            clearStatus()
            getCommonConfirmDialog(
                mActivity, "",
                it, "", getString(R.string.ok), {}, {}, true
            ).show()
        })
    }
}
