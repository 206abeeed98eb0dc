/*
 * Shows the details of one secured transaction, identified by orderNo, which the ARouter injector
 * sets from the fragment's arguments. initData asks the view model to load that order only when
 * orderNo is non-null, so with no order number nothing is requested. The observers in
 * initViewObservable take the results: a successful response fills the bound text views, and an
 * error opens a confirm dialog. Both paths call clearStatus first.
 */
package com.chaos.module_coolcash.secured.ui

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.DateFormatUtils
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.databinding.FragmentTransactionDetailBinding
import com.chaos.module_coolcash.secured.model.TransactionOrderDetailResponse
import com.chaos.module_coolcash.secured.viewmodel.SecuredTransactionViewModel
import com.chaos.net_utils.net.BaseResponse

class TransactionDetailFragment : BaseMvvmFragment<FragmentTransactionDetailBinding,SecuredTransactionViewModel>(){


    override fun onBindLayout(): Int {
        return R.layout.fragment_transaction_detail
    }

    /**
     * Filled from the "orderNo" argument by the generated injector; read once in initData.
     */
    @Autowired(name = "orderNo")
    @JvmField
    var orderNo: String? = null

    override fun initView() {
        setTitle(R.string.transaction_detail)
    }

    override fun initData() {
        orderNo?.let { mViewModel.getSecuredTransactionDetail(it) }
    }

    override fun initViewObservable() {
        mViewModel.orderDetailLiveData?.observe(this, Observer<BaseResponse<*>> { response ->
            clearStatus()
            // A null payload leaves every field unchanged, while a payload of any other type makes
            // this cast throw ClassCastException.
            val detailData = response.data as TransactionOrderDetailResponse?
            detailData?.let { data ->
                mBinding?.let { binding ->
                    if(data.status?.code == "14") {
                        binding.statusTxt.text = "已取消"
                        // Loading a drawable needs a Context, so the logo is skipped while the
                        // fragment is detached.
                        context?.let {
                            binding.statusLogo?.setImageDrawable(ContextCompat.getDrawable(it,R.drawable.ic_cancel_logo))
                        }
                    }
                    binding.accountValue.text = data.userMobile
                    binding.nameValue.text = data.userName
                    binding.moneyValue.text = data.amt
                    binding.feeValue.text = data.feeAmt
                    binding.desValue.text = data.body
                    binding.orderNumValue.text = data.orderNo
                    // A null createTime leaves the time field at its layout value; otherwise it is
                    // formatted as day/month/year with a 24-hour clock.
                    data.createTime?.let {
                        binding.createTimeValue.text = DateFormatUtils.getSdfTime(it,DateFormatUtils.getSimpleFormat("dd/MM/yyyy HH:mm"))
                    }
                }
            }
        })
        mViewModel.errorLiveData?.observe(this, Observer<String?> { errorInfo ->
            clearStatus()
            // The dialog has an empty title, only an OK button and no-op callbacks, so it just
            // reports the message.
            getCommonConfirmDialog(mActivity, "", errorInfo, "", getString(
                    R.string.ok), {}, {}, true).show()
        })

    }



}
