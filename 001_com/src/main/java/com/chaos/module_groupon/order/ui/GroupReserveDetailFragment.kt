/*
 * Shows one order's reservation details (arrival time, party size, booker name and phone) for the
 * order number injected into orderNo. initData asks OrderViewModel for the detail, and
 * initViewObservable fills the text views when its LiveData emits. The back icon, the system back
 * press and the simple bar's back all call back(), which routes to /group/order_detail with the
 * same order number.
 */
package com.chaos.module_groupon.order.ui

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.utils.DateFormatUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.module_groupon.R
import com.chaos.module_groupon.databinding.FragmentReserveDetailBinding
import com.chaos.module_groupon.order.viewmodel.OrderViewModel
import com.jakewharton.rxbinding3.view.clicks

class GroupReserveDetailFragment : BaseMvvmFragment<FragmentReserveDetailBinding, OrderViewModel>() {

    /**
     * Set by ARouter injection from the "orderNo" argument; it stays empty until injection runs.
     */
    @JvmField
    @Autowired
    var orderNo: String = ""

    override fun onBindLayout(): Int = R.layout.fragment_reserve_detail

    override fun initListener() {
        mBinding?.backIv?.let {
            it.clicks().subscribe {
                back()
            }
        }
    }

    override fun onBackPressedSupport(): Boolean {
        back()
        // Returning true consumes the back press, so only back()'s navigation runs.
        return true
    }

    private fun back() {
        val postcard = ARouter.getInstance().build("/group/order_detail")
        postcard.withString("orderNo", orderNo)
        RouterUtil.navigateTo(postcard)
    }

    override fun initData() {
        mViewModel.getOrderReserveDetail(orderNo)
    }

    override fun initViewObservable() {
        mViewModel.orderReserveDetail?.observe(this) {
            clearStatus()
            mBinding?.apply {
                // reservationTime is turned into a string first, so a null time is passed on as
                // the text "null".
                tvArrivalTimeValue.text = DateFormatUtils.getDateToString(
                    "${it.data?.reservationTime.toString()}",
                    "dd/MM/yyyy HH:mm"
                )
                // A null count or phone is shown as the text "null", but a null booker name leaves
                // that view empty.
                tvReserveNumberValue.text = "${it.data?.reservationNum.toString()}"
                tvBookerNameValue.text = it.data?.reservationUser
                tvMobilePhoneValue.text = "${it.data?.reservationPhone.toString()}"
            }
        }
    }

    override fun enableLazy(): Boolean = false

    override fun enableSimplebar(): Boolean = false

    override fun onBindViewModel(): Class<OrderViewModel> = OrderViewModel::class.java

    override fun initView() {

    }

    override fun onSimpleBackClick() {
        back()
    }
}
