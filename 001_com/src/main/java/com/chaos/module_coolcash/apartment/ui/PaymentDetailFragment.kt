/*
 * Shows the detail of one apartment payment slip. Before this screen runs, paymentSlipNo and
 * feesNo are filled in from the route arguments. initData then asks the view model for the bill
 * using both values. The paymentDetailLiveData observer fills the header with the amount, a status
 * icon and the status text, and builds an ordered list of label/value rows for the adapter. Errors
 * arriving on errorLiveData are shown in a confirm dialog that has only an OK button.
 */
package com.chaos.module_coolcash.apartment.ui

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.DateFormatUtils
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.apartment.adapter.DetailInfoAdapter
import com.chaos.module_coolcash.apartment.model.DetailInfoBean
import com.chaos.module_coolcash.apartment.viewmodel.ApartmentPayViewModel
import com.chaos.module_coolcash.common.utils.MoneyUtils
import com.chaos.module_coolcash.databinding.FragmentApartmentPayDetailBinding

class PaymentDetailFragment :
    BaseMvvmFragment<FragmentApartmentPayDetailBinding, ApartmentPayViewModel>() {
    /**
     * Filled from the "id" route argument and sent as the slip number in getApartmentBillDetail.
     */
    @JvmField var paymentSlipNo:String = ""
    /**
     * Stays null when the route carries no "apartment_fees_no".
     */
    @JvmField var feesNo:String? = null
    override fun onBindLayout(): Int {
        return R.layout.fragment_apartment_pay_detail
    }

    /**
     * Created in initView; while it is null, the ?. calls skip updating the list.
     */
    var detailInfoAdapter:DetailInfoAdapter?=null

    override fun initView() {
        setTitle(R.string.apartment_pay_detail)
        detailInfoAdapter = DetailInfoAdapter()
        mBinding?.rvDetailInfo?.apply {
            adapter = detailInfoAdapter
            layoutManager = LinearLayoutManager(context)
        }
    }

    override fun initData() {
        // Sends both identifiers to the view model; feesNo may be null here.
        mViewModel.getApartmentBillDetail(paymentSlipNo,feesNo)
    }

    override fun initViewObservable() {
        mViewModel.paymentDetailLiveData?.observe(this, {
            // Runs on every emission, including ones with null data, which change nothing else.
            clearStatus()
            val data = it.data
            if(data!=null){
                mBinding?.run {
                    MoneyUtils.setText(false,tvMoney,data.paymentAmount?.currency,data.paymentAmount?.cent)
                    // Maps status codes to the header. "10" sets only the text and keeps the
                    // layout's icon. Any code other than the five listed clears the text and
                    // leaves the icon as it was.
                    when (data.paymentStatus) {
                        "10" -> {
                            tvStatus.text = getString(R.string.waiting_pay)
                        }
                        "11" -> {
                            // The icon is swapped only while the fragment has a context.
                            context?.let {
                                ivLogo.setImageDrawable(
                                    ContextCompat.getDrawable(
                                        it,
                                        R.mipmap.mer_cash_in_success
                                    )
                                )
                            }
                            tvStatus.text = getString(R.string.apartment_paid)
                        }
                        "12" -> {
                            context?.let {
                                ivLogo.setImageDrawable(
                                    ContextCompat.getDrawable(
                                        it,
                                        R.mipmap.voucher_uploaded_logo
                                    )
                                )
                            }
                            tvStatus.text = getString(R.string.voucher_uploaded)
                        }
                        "15" -> {
                            context?.let {
                                ivLogo.setImageDrawable(
                                    ContextCompat.getDrawable(
                                        it,
                                        R.mipmap.mer_cash_in_fail
                                    )
                                )
                            }
                            tvStatus.text = getString(R.string.refuse_pay)
                        }
                        "16" -> {
                            context?.let {
                                ivLogo.setImageDrawable(
                                    ContextCompat.getDrawable(
                                        it,
                                        R.mipmap.closed_logo
                                    )
                                )
                            }
                            tvStatus.setText(R.string.status_closed)
                        }
                        else -> {
                            tvStatus.text = ""
                        }
                    }
                }
                val list = mutableListOf<DetailInfoBean>()

                // The create-time row is added only when present and is formatted with the pattern
                // dd/MM/yyyy HH:mm. The rows that follow always appear in this fixed order: slip
                // number, merchant, items, room, amount and remark.
                data.createTime?.let { list.add(DetailInfoBean(getString(R.string.tag_payment_create_time),DateFormatUtils.getSdfTime(it,DateFormatUtils.getSimpleFormat("dd/MM/yyyy HH:mm")))) }
                list.add(DetailInfoBean(getString(R.string.apartment_payment_num),data.paymentSlipNo))
                list.add(DetailInfoBean(getString(R.string.merchant_name),data.merchantName))
                list.add(DetailInfoBean(getString(R.string.payment_item),data.paymentItems))
                list.add(DetailInfoBean(getString(R.string.room_num),data.roomNo))

                // The amount text depends on the currency: "USD" goes through dollerShow and "KHR"
                // through khrShow. A null or any other currency gives an empty string. The !!
                // relies on paymentAmount being non-null once its currency has matched.
                val money = when(data.paymentAmount?.currency){
                    "USD" -> {
                        MoneyUtils.dollerShow(data.paymentAmount!!.amount,MoneyUtils.SYMBOL)
                    }
                    "KHR" -> {
                        MoneyUtils.khrShow(data.paymentAmount!!.amount,MoneyUtils.SYMBOL)
                    }
                    else -> ""
                }
                list.add(DetailInfoBean(getString(R.string.apartment_payment_amount),money,"Html"))

                list.add(DetailInfoBean(getString(R.string.bill_remark),data.remark))
                // Adds rows that depend on the status after the common rows. "10" adds nothing.
                // "12" adds the voucher and its remark. "15" and "16" show voucherRemark under a
                // refuse or closed label.
                when(data.paymentStatus){
                    "10"->{

                    }
                    "11"->{
                        // For "11", the voucher and voucher-remark rows are added only when a
                        // finish time exists.
                        if(data.paymentFinishTime!=null){
                            list.add(DetailInfoBean(getString(R.string.payment_finish_time),DateFormatUtils.getSdfTime(data.paymentFinishTime!!,DateFormatUtils.getSimpleFormat("dd/MM/yyyy HH:mm"))))
                            // The voucher row shows the first URL as its value and also passes the
                            // whole URL list.
                            if((data.voucherImgUrl?.size ?:0)>0)
                                list.add(DetailInfoBean(
                                    getString(R.string.apartment_payment_voucher),
                                    data.voucherImgUrl?.get(0) ?:"",
                                    null,
                                    1,
                                    data.voucherImgUrl
                                ))
                            if(data.voucherRemark!=null){
                                list.add(DetailInfoBean(getString(R.string.voucher_remark),data.voucherRemark))
                            }
                        }
                    }
                    "12"->{
                        if((data.voucherImgUrl?.size ?:0)>0)
                            list.add(
                                DetailInfoBean(
                                    getString(R.string.apartment_payment_voucher),
                                    data.voucherImgUrl?.get(0) ?:"",
                                    null,
                                    1,
                                    data.voucherImgUrl
                                )
                            )
                        // Unlike in "11", the remark row is added here even when voucherRemark is
                        // null.
                        list.add(DetailInfoBean(getString(R.string.voucher_remark),data.voucherRemark))
                    }
                    "15"->{
                        list.add(DetailInfoBean(getString(R.string.refuse_remark),data.voucherRemark))
                    }
                    "16"->{
                        list.add(DetailInfoBean(getString(R.string.closed_remark),data.voucherRemark))
                    }
                }
                // Replaces the adapter's contents with the rows just built.
                detailInfoAdapter?.setNewData(list)
            }
        })
        mViewModel.errorLiveData?.observe(this, {
            clearStatus()
            getCommonConfirmDialog(mActivity,"",it,"",getString(R.string.ok),{},{},true).show()
        })
    }

}
