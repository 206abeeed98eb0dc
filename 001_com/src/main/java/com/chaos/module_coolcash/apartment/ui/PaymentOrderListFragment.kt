/*
 * Lists the payment slips for one fees number. initData requests the orders by feesNo. If exactly
 * one slip comes back, the observer goes straight to the detail screen; otherwise it fills the
 * adapter. Tapping a row opens the detail screen for that slip, with the same feesNo.
 */
package com.chaos.module_coolcash.apartment.ui

import androidx.recyclerview.widget.LinearLayoutManager
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.apartment.adapter.PaymentOrderAdapter
import com.chaos.module_coolcash.apartment.model.ApartmentBillBean
import com.chaos.module_coolcash.apartment.viewmodel.ApartmentPayViewModel
import com.chaos.module_coolcash.databinding.FragmentApartmentPayOrderListBinding

class PaymentOrderListFragment :BaseMvvmFragment<FragmentApartmentPayOrderListBinding,ApartmentPayViewModel>(){

    override fun onBindLayout(): Int {
        return R.layout.fragment_apartment_pay_order_list
    }

    @JvmField var feesNo:String? = null

    var paymentOrderAdapter:PaymentOrderAdapter?=null

    override fun initView() {
        setTitle(R.string.payment_order)
        paymentOrderAdapter = PaymentOrderAdapter()
        mBinding?.payOrderRv?.apply {
            adapter = paymentOrderAdapter
            layoutManager = LinearLayoutManager(context)
        }
    }

    override fun initData() {
        // A null or empty feesNo sends no request, so neither a list nor an error arrives.
        if(feesNo.isNullOrEmpty().not()){
            feesNo?.also { mViewModel.getOrderListByOrderNo(it) }
        }
    }

    override fun initViewObservable() {
        mViewModel.payOrderListLiveData?.observe(this, {
            clearStatus()
            val data = it.data
            if(data!=null){
                // For a single slip, this passes the class of the fragment at index 1 in the
                // fragment manager's list. That needs at least two fragments, or get(1) throws.
                if(data.size==1){
                    RouterUtil.navigateStartPopTo(mRouter.build("/cc/apartment_pay_detail").withString("id",data[0].paymentSlipNo).withString("apartment_fees_no",feesNo),
                        fragmentManager?.fragments?.get(1)!!::class.java
                    )
                }else{
                    // An empty list or several slips are shown in the list; an empty list clears
                    // it.
                    paymentOrderAdapter?.setNewData(data)
                }
            }
        })
        mViewModel.errorLiveData?.observe(this, {
            clearStatus()
            getCommonConfirmDialog(mActivity,"",it,"",getString(R.string.ok),{},{},true).show()
        })
    }


    override fun initListener() {
        super.initListener()
        paymentOrderAdapter?.setOnItemClickListener { adapter, _, position ->
            val bean =adapter.getItem(position) as ApartmentBillBean
            RouterUtil.navigateTo(
                mRouter.build("/cc/apartment_pay_detail").withString("id",bean.paymentSlipNo).withString("apartment_fees_no",feesNo)
            )
        }
    }
}
