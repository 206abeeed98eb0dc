/*
 * Shows the merchant-side detail of one bill. initView loads the two fonts and wires the list.
 * initData asks RecordViewModel for the bill by tradeNo and tradeType. The observer on
 * merchantBillDetailLiveData then turns the returned BillsDetailBean into a status line, a type
 * icon and title, a colored header amount, and label/value rows for RecordDetailAdapter. tradeNo
 * and tradeType must be set from the arguments before initData runs, because a null tradeNo skips
 * the request. Rows depend on tradeType: 12 builds receive rows, 15 refund rows and 14 withdraw
 * rows; any other type leaves the list empty while the status and header amount are still set.
 */
package com.chaos.module_coolcash.merchant.record.ui

import android.graphics.Typeface
import android.text.Html
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.DateFormatUtils
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.common.utils.MoneyUtils
import com.chaos.module_coolcash.common.utils.NumberUtils
import com.chaos.lib_common.utils.ValidateUtils
import com.chaos.module_coolcash.databinding.FragmentRecordDetailBinding
import com.chaos.module_coolcash.merchant.record.adapter.RecordDetailAdapter
import com.chaos.module_coolcash.merchant.record.viewmodel.RecordViewModel
import com.chaos.module_coolcash.transfer.model.BillsDetailBean
import com.chaos.module_coolcash.transfer.model.ResultInfoBean

/**
 * 账单详情  商家端
 */
class RecordDetailFragment :BaseMvvmFragment<FragmentRecordDetailBinding,RecordViewModel>() {

    /**
     * Both faces are loaded from assets in initView: the medium face goes to the adapter for row
     * amounts, and the black face to the large header amount in amountTv.
     */
    private var dinMediumTypeface: Typeface?=null
    private var dinBlackTypeface: Typeface?=null
    //流水单号
    @JvmField
    var tradeNo: String?=""
    //交易类型  12:收款  14:提现 15:退款
    @JvmField
    var tradeType:String?=""

    /**
     * Created once in initView; each detail response replaces its whole row list through
     * setNewData.
     */
    var mAdapter: RecordDetailAdapter?=null

    override fun onBindLayout(): Int {
        return R.layout.fragment_record_detail
    }

    /**
     * clearStatus runs first so no earlier loading or error view stays over the page; mActivity
     * must be attached here because its assets supply both fonts.
     */
    override fun initView() {
        clearStatus()
        setTitle(R.string.transaction_detail)
        dinBlackTypeface = Typeface.createFromAsset(mActivity?.assets, "fonts/DIN-Black.otf")
        dinMediumTypeface = Typeface.createFromAsset(mActivity?.assets, "fonts/DIN-Medium.otf")
        // The let only unwraps the nullable field; the adapter is given the medium face before it
        // is attached to the list.
        mAdapter= RecordDetailAdapter().apply {
            this@RecordDetailFragment.dinMediumTypeface?.let { setTypeFaceToAmount(it) }
        }
        // The binding is nullable, so every step goes through this?; with no binding, neither the
        // adapter nor the layout manager is set.
        mBinding?.detailInfoRecycle.apply {
            this?.adapter=mAdapter
            this?.layoutManager=LinearLayoutManager(this?.context)
        }
    }

    /**
     * A request is sent only for a non-null tradeNo, and an empty string still sends one. A null
     * tradeType is sent as an empty string. The loading view stays until one of the two observers
     * calls clearStatus.
     */
    override fun initData() {
        tradeNo?.let {
            showLoadingView("")
            mViewModel.getMerchantBillDetail(it,this.tradeType ?: "")
        }
    }

    override fun initViewObservable() {
        // Each emission rebuilds the page from scratch into a new dataList, so rows from an
        // earlier response never carry over. A null data only clears the loading view. A data of
        // any other type than BillsDetailBean makes the cast throw.
        mViewModel.merchantBillDetailLiveData?.observe(this, Observer {
            clearStatus()
            val dataList=ArrayList<ResultInfoBean>()
            val result= it.data as BillsDetailBean?
            result?.let {data->
                //订单状态
                if (data.status!=null){
                    // The status text depends on the status code and sometimes on tradeType.
                    // Status 12 reads as refund success only for tradeType 15. Status 16 sets text
                    // only for tradeType 27. A status not listed keeps whatever text statusTv
                    // already had.
                    when(data.status){
                        "11"->{
                            mBinding?.statusTv?.text=getString(R.string.tag_business_continue)
                        }
                        "12"->{
                            if (data.tradeType=="15"){
                                mBinding?.statusTv?.text=getString(R.string.state_refund_success)
                            }else{
                                mBinding?.statusTv?.text=getString(R.string.tag_business_success)
                            }
                        }
                        "13"->{
                            // Wraps the closed-order text in parentheses instead of showing it
                            // bare like the other states.
                            mBinding?.statusTv?.text=java.lang.String.format("(%s)", getString(R.string.order_status_close_desc))

                        }
                        "14"->{
                            mBinding?.statusTv?.text=getString(R.string.state_refunded)

                        }
                        "16"->{
                            if (data.tradeType=="27"){
                               mBinding?.statusTv?.text=getString(R.string.deducted)
                            }
                        }
                    }
                }
                // Picks the icon, title and rows by trade type. Receive shows orderAmt plus
                // serviceAmt, while refund and withdraw show realAmt; no other type adds rows.
                when(data.tradeType){
                    "12"->{//收款
                        context?.let {
                            mBinding?.typeLogo?.setImageDrawable(ContextCompat.getDrawable(it,R.drawable.ic_record_detail_receive))
                        }
                        mBinding?.typeName?.setText(R.string.bill_receive)
                        //金额类型显示
                        var showMoney=""
                        //服务费
                        var showSever=""
                        dataList.clear()
                        // Both amounts go through NumberUtils.divide100 before formatting. A
                        // currency other than USD or KHR leaves both strings empty, yet the two
                        // amount rows are still added with blank values.
                        if (data.currency == "USD") {
                            //显示 美元 xxx.xx
                            showMoney = MoneyUtils.dollerShow(NumberUtils.divide100(data.orderAmt), MoneyUtils.SYMBOL)
                            showSever = MoneyUtils.dollerShow(
                                NumberUtils.divide100(data.serviceAmt), MoneyUtils.SYMBOL
                            )
                        } else {
                            if (data.currency == "KHR") {
                                //显示 瑞尔 xxxxxx
                                showMoney = MoneyUtils.khrShow(NumberUtils.divide100(data.orderAmt), MoneyUtils.SYMBOL)
                                showSever = MoneyUtils.khrShow(
                                    NumberUtils.divide100(data.serviceAmt), MoneyUtils.SYMBOL
                                )
                            }
                        }
                        // Only the amount rows pass the third argument "Html"; every other row
                        // uses the two-argument constructor.
                        dataList.add(ResultInfoBean(getString(R.string.tag_payment_order_amount), showMoney,"Html"))
                        dataList.add(ResultInfoBean(getString(R.string.service_charge), showSever,"Html"))
                        // The payer number is masked only if it passes ValidateUtils and has more
                        // than 4 characters. The first three characters, four asterisks and the
                        // last four are kept, so 0123456789 shows as 012****6789. A shorter or
                        // invalid number adds no row.
                        data.payerUsrMp?.let {payerUsrMp->
                            if (ValidateUtils.isValidate(payerUsrMp)&&payerUsrMp.length>4) {
                                //手机号
                                dataList.add(
                                    ResultInfoBean(
                                        getString(R.string.tag_transfer_pay_account_type),
                                        "${payerUsrMp.substring(
                                            0, 3
                                        )}****${payerUsrMp.substring(payerUsrMp.length -4)}"
                                    )
                                )
                            }
                        }

                        //付款人姓名，from
                        dataList.add(ResultInfoBean(getString(R.string.tag_money_resource), data.payerUsrName))

                        //银行卡
                        if (data.receiveBankName?.isEmpty() == false) {
                            // isEmpty() == false is false for a null name too, so the bank row
                            // appears only for a non-empty name.
                            dataList.add(ResultInfoBean(getString(R.string.pay_bank), data.receiveBankName))
                        }

                        //交易时间
                        data.createTime?.let {time->
                            dataList.add(
                                ResultInfoBean(
                                    getString(R.string.tag_payment_create_time), DateFormatUtils.getSdfTime(
                                        time, DateFormatUtils.getSimpleFormat("dd/MM/yyyy HH:mm")
                                        )
                                )
                            )
                        }
                        //订单号
                        dataList.add(ResultInfoBean(getString(R.string.tag_payment_order_no), data.tradeNo))

                        //转账页面hash值 hash length>8
                        data.transactionHash?.let {
                            // A hash longer than 8 characters is cut to its first 8, so a
                            // 64-character hash shows 8 characters. A shorter non-empty hash is
                            // shown whole. An empty or null hash adds no row.
                            if (it.isNotEmpty()){
                                if (it.length > 8) {
                                    dataList.add(
                                        ResultInfoBean(
                                            getString(R.string.tag_payment_hash_code), it.substring(
                                                0, 8
                                            )
                                        )
                                    )
                                }else{
                                    dataList.add(
                                        ResultInfoBean(
                                            getString(R.string.tag_payment_hash_code), it))
                                }
                            }
                        }
                        //商家编号
                        data.storeNo?.let { sno->
                            if (sno.isNotEmpty()) dataList.add(ResultInfoBean(getString(R.string.store_num), data.storeNo))
                        }
                        //商家名称
                        data.storeName?.let { sname->
                            if (sname.isNotEmpty()) dataList.add(ResultInfoBean(getString(R.string.merchant_store_name), data.storeName))
                        }
                        //操作员
                        data.storeOperatorName?.let {soname->
                            if (soname.isNotEmpty()) dataList.add(ResultInfoBean(getString(R.string.operator_title), soname))
                        }
                    }
                    "15"->{//退款
                        // Refund shows realAmt and the payee instead of the payer, and has no
                        // service-charge or store rows.
                        context?.let {
                            mBinding?.typeLogo?.setImageDrawable(ContextCompat.getDrawable(it,R.drawable.ic_bill_refund))
                        }
                        mBinding?.typeName?.setText(R.string.bill_refund)
                        //金额类型显示
                        var showMoney=""
                        dataList.clear()
                        if (data.currency == "USD") {
                            //显示 美元 xxx.xx
                            showMoney = MoneyUtils.dollerShow(NumberUtils.divide100(data.realAmt), MoneyUtils.SYMBOL)
                        } else {
                            if (data.currency == "KHR") {
                                //显示 瑞尔 xxxxxx
                                showMoney = MoneyUtils.khrShow(NumberUtils.divide100(data.realAmt), MoneyUtils.SYMBOL)
                            }
                        }
                        dataList.add(ResultInfoBean(getString(R.string.refund_amount), showMoney,"Html"))
                        // Same masking rule as the payer number: valid and over 4 characters, with
                        // the first 3 and last 4 characters kept around four asterisks.
                        data.payeeUsrMp?.let{payeeUsrMp->
                            if (ValidateUtils.isValidate(payeeUsrMp)&&payeeUsrMp.length>4) {
                                //手机号
                                dataList.add(
                                    ResultInfoBean(
                                        getString(R.string.receive_account),
                                        "${payeeUsrMp.substring(
                                            0, 3
                                        )}****${payeeUsrMp.substring(payeeUsrMp.length -4)}"
                                    )
                                )
                            }
                        }

                        //收款人姓名，to
                        dataList.add(ResultInfoBean(getString(R.string.tag_payment_receive), data.payeeUsrName))

                        //银行卡
                        if (data.receiveBankName?.length?:0 > 0) {
                            // The length ?: 0 > 0 test treats a null name as empty, which matches
                            // the isEmpty check in the receive branch.
                            dataList.add(ResultInfoBean(getString(R.string.bakong_bank_rece_bank), data.receiveBankName))
                        }

                        //交易时间
                        data.createTime?.let {time->
                            dataList.add(
                                ResultInfoBean(
                                    getString(R.string.tag_payment_create_time), DateFormatUtils.getSdfTime(
                                        time, DateFormatUtils.getSimpleFormat("dd/MM/yyyy HH:mm")
                                    )
                                )
                            )
                        }
                        //订单号
                        dataList.add(ResultInfoBean(getString(R.string.tag_payment_order_no), data.tradeNo))

                        //转账页面hash值 hash length>8
                        data.transactionHash?.let {
                            // Same cut as the receive branch: at most the first 8 characters, and
                            // no row for an empty or null hash.
                            if (it.isNotEmpty()){
                                if (it.length > 8) {
                                    dataList.add(
                                        ResultInfoBean(
                                            getString(R.string.tag_payment_hash_code), it.substring(
                                                0, 8
                                            )
                                        )
                                    )
                                }else{
                                    dataList.add(
                                        ResultInfoBean(
                                            getString(R.string.tag_payment_hash_code), it))
                                }
                            }
                        }
                    }
                    //提现
                    "14"->{
                        // Withdraw shows realAmt and then either bank details or wallet details.
                        // Unlike receive and refund, these rows are added even when their values
                        // are null.
                        context?.let {
                            mBinding?.typeLogo?.setImageDrawable(ContextCompat.getDrawable(it,R.drawable.ic_record_detail_cash_in))
                        }
                        mBinding?.typeName?.setText(R.string.withdraw)
                        //金额类型显示
                        var showMoney=""
                        dataList.clear()
                        if (data.currency == "USD") {
                            //显示 美元 xxx.xx
                            showMoney = MoneyUtils.dollerShow(NumberUtils.divide100(data.realAmt), MoneyUtils.SYMBOL)
                        } else {
                            if (data.currency == "KHR") {
                                //显示 瑞尔 xxxxxx
                                showMoney = MoneyUtils.khrShow(NumberUtils.divide100(data.realAmt), MoneyUtils.SYMBOL)

                            }
                        }
                        dataList.add(ResultInfoBean(getString(R.string.withdraw_amount), showMoney,"Html"))
                        //银行卡
                        if (data.subBizEntity?.code=="23"){//代表银行卡
                            // subBizEntity code 23 selects the bank-card rows: bank, holder name
                            // and account number. Any other code, or a null subBizEntity, shows
                            // payeeUsrMp and payeeUsrName instead.
                            dataList.add(ResultInfoBean(context?.getString(R.string.bakong_bank_rece_bank),data.bankName))
                            dataList.add(ResultInfoBean(context?.getString(R.string.receiver_name),data.accountName))
                            dataList.add(ResultInfoBean(context?.getString(R.string.receive_bank_account),data.accountNumber))
                        }else{
                            dataList.add(ResultInfoBean(context?.getString(R.string.withdraw_account),data.payeeUsrMp))
                            dataList.add(ResultInfoBean(context?.getString(R.string.user_name),data.payeeUsrName))
                        }
                        //时间
                        dataList.add(ResultInfoBean(getString(R.string.withdraw_time), data.createTime?.let {
                            // Formatting runs only for a non-null createTime. The time row itself
                            // is always added, with a null value when there is no time.
                            DateFormatUtils.getSdfTime(
                                it, DateFormatUtils.getSimpleFormat("dd/MM/yyyy HH:mm")
                            )
                        }))
                        //订单号
                        dataList.add(ResultInfoBean(getString(R.string.tag_payment_order_no), data.tradeNo))
                    }
                }
                // The header always uses realAmt with incomeFlag in front, whatever the trade
                // type, so it is also set when no branch matched. A "+" flag colors it
                // color_FC2040 and a "-" flag color_333333. Any other flag keeps the current
                // color.
                data.let { data->
                    mBinding?.amountTv?.apply {
                        typeface = dinBlackTypeface
                        if (data.incomeFlag=="+"){
                            setTextColor(ContextCompat.getColor(context, R.color.color_FC2040))
                        }else if (data.incomeFlag=="-"){
                            setTextColor(ContextCompat.getColor(context, R.color.color_333333))
                        }
                        // A currency other than USD or KHR leaves the header text unchanged from
                        // before; only the typeface and color are updated.
                        if (data.currency=="USD") {
                            // Html.fromHtml parses the flag plus the formatted amount, so any
                            // markup in them is rendered instead of shown as text.
                            text = Html.fromHtml(data.incomeFlag+ MoneyUtils.dollerShow("${NumberUtils.divide100(data.realAmt)}", MoneyUtils.SYMBOL))
                        }else if(data.currency=="KHR"){
                            text = Html.fromHtml(data.incomeFlag+ MoneyUtils.khrShow("${NumberUtils.divide100(data.realAmt)}", MoneyUtils.SYMBOL))
                        }
                    }

                    // Runs even when no trade-type branch matched, and then it empties the list.
                    mAdapter?.setNewData(dataList)
                }
            }


        })
        // An error clears the loading view and shows a dialog with the error's string form and an
        // OK label; both lambdas passed in do nothing.
        mViewModel.errorLiveData?.observe(this, Observer {
            clearStatus()
            getCommonConfirmDialog(mActivity,
                "","$it","",resources.getString(R.string.ok), {}, {}, true)
                .show()
        })
    }
}
