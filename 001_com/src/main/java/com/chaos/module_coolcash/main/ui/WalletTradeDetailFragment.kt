/*
 * Shows one wallet transaction: initData asks SettingViewModel for the detail of accountSerialNo,
 * and the walletTradeDetailLiveData observer fills the header with the type and a signed, colored
 * amount, then builds label/value rows for ResultInfoAdapter. initView has to run first because
 * the observer uses the adapter and the DIN typefaces it creates. Amounts arrive in cents and are
 * divided by 100 before formatting. Errors from errorLiveData clear the loading state and show a
 * confirm dialog with the message.
 */
package com.chaos.module_coolcash.main.ui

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
import com.chaos.module_coolcash.common.utils.Utils
import com.chaos.module_coolcash.databinding.FragmentWalletTradeDetailBinding
import com.chaos.module_coolcash.main.model.WalletTradeDetailResponse
import com.chaos.module_coolcash.main.viewmodel.SettingViewModel
import com.chaos.module_coolcash.transfer.adapter.ResultInfoAdapter
import com.chaos.module_coolcash.transfer.model.ResultInfoBean

class WalletTradeDetailFragment : BaseMvvmFragment<FragmentWalletTradeDetailBinding, SettingViewModel>() {

    override fun onBindLayout(): Int {
        return R.layout.fragment_wallet_trade_detail
    }

    @JvmField
    var accountSerialNo: String? = null

    private var dinMediumTypeface: Typeface? = null
    private var dinBlackTypeface: Typeface? = null
    var mAdapter : ResultInfoAdapter? = null


    override fun initView() {
        setTitle(R.string.transaction_detail)
        dinBlackTypeface = Typeface.createFromAsset(mActivity?.assets, "fonts/DIN-Black.otf")
        dinMediumTypeface = Typeface.createFromAsset(mActivity?.assets, "fonts/DIN-Medium.otf")
        mAdapter = ResultInfoAdapter()
        // The medium face goes to the adapter for its amount rows, the black face to the header
        // amount.
        dinMediumTypeface?.let { mAdapter?.setTypeFaceToAmount(it) }
        mBinding?.detailInfoRecycle?.apply {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(context)
        }
    }

    override fun initData() {
        accountSerialNo?.let{
            mViewModel.getWalletTradeDetail(it)
        }

    }

    override fun initViewObservable() {
        mViewModel.walletTradeDetailLiveData?.observe(this, Observer {
            clearStatus()
            // The cast is to a nullable type, so an empty payload skips all rendering while the
            // loading state is still cleared.
            val responseBean = it?.data as WalletTradeDetailResponse?
            responseBean?.let {
                mBinding?.typeNameTv?.text = it.orderType
                mBinding?.amountTv?.apply {
                    typeface = dinBlackTypeface
                    // Only "+" and "-" change the color; any other flag keeps the layout's color.
                    if (it.debitCreditFlag == "+") {
                        setTextColor(ContextCompat.getColor(context, R.color.color_FD7127))
                    } else if (it.debitCreditFlag == "-") {
                        setTextColor(ContextCompat.getColor(context, R.color.color_343B4D))
                    }

                    // Amount text is built only for USD and KHR, e.g. flag "+" and 1250 cents in
                    // USD give "+" followed by dollerShow of 1250 / 100; any other currency leaves
                    // the amount text as it was.
                    if (it.currency == "USD") {
                        text = Html.fromHtml("${it.debitCreditFlag}${MoneyUtils.dollerShow("${NumberUtils.divide100(it.orderAmt?.cent)}", MoneyUtils.SYMBOL)}")
                    } else if (it.currency == "KHR") {
                        text = Html.fromHtml("${it.debitCreditFlag}${MoneyUtils.khrShow("${NumberUtils.divide100(it.orderAmt?.cent)}", MoneyUtils.SYMBOL)}")
                    }
                }
                // The order rows are added here is the order they are listed on screen.
                var mData = mutableListOf<ResultInfoBean>()
                mData.add(ResultInfoBean(context?.getString(R.string.transation_status), it.tradeStatus))
                mData.add(ResultInfoBean(context?.getString(R.string.wallet_business_type), it.orderType))
                mData.add(ResultInfoBean(context?.getString(R.string.accounting_serial_num), it.orderSerialNo))
                mData.add(ResultInfoBean(context?.getString(R.string.order_serial_num), it.tradeNo))
                // The creation time row appears only when createTime is present, formatted as
                // day/month/year hours:minutes.
                it.createTime?.let{
                    mData.add(ResultInfoBean(getString(R.string.tag_payment_create_time), DateFormatUtils.getSdfTime(it, DateFormatUtils.getSimpleFormat("dd/MM/yyyy HH:mm"))))
                }
                // Adds two rows: the exchanged amount, labeled in or out by the sign, and then the
                // rate.
                if(!it.rate.isNullOrEmpty()){//有汇率的就是汇兑
                    var amountStr:String = ""
                    // Every currency other than USD takes the "៛" prefix and getIntergeDecimal,
                    // while USD keeps two decimals through getTwoDecimal.
                    if( it.currency == "USD"){
                        amountStr = "$"+ Utils.getTwoDecimal(NumberUtils.divide100(it.exchangeAmount?.cent)!!)
                    }else{
                        amountStr = "៛"+ Utils.getIntergeDecimal(NumberUtils.divide100(it.exchangeAmount?.cent)!!)
                    }
                    val labStr = if(it.debitCreditFlag == "+"){
                        context?.getString(R.string.exchange_in_amount)
                    }else{
                        context?.getString(R.string.exchange_out_amount)
                    }
                    mData.add(ResultInfoBean(labStr, amountStr, type = "Html"))
                    mData.add(ResultInfoBean(context?.getString(R.string.apartment_payment_rate), it.rate))
                }

                var balanceStr:String = ""
                // The symbol follows balance.currency, matching the label below.
                if( it.balance?.currency != "KHR"){
                    balanceStr = "$"+ Utils.getTwoDecimal(NumberUtils.divide100(it.balance?.cent)!!)
                }else{
                    balanceStr = "៛"+ Utils.getIntergeDecimal(NumberUtils.divide100(it.balance?.cent)!!)
                }
                var balanceLab:String?
                if(it.balance?.currency == "KHR"){
                    balanceLab = context?.getString(R.string.account_balance)+"(KHR)"
                }else{
                    balanceLab = context?.getString(R.string.account_balance)+"(USD)"
                }

                mData.add(ResultInfoBean(balanceLab, balanceStr, type = "Html"))


                // The remarks row is always last and is added even when remark is null.
                mData.add(ResultInfoBean(getString(R.string.remarks), it.remark))
                // setNewData replaces the list, so a repeated response does not duplicate rows.
                mAdapter?.setNewData(mData)
            }


        })

        mViewModel.errorLiveData?.observe(this, Observer {
            clearStatus()
            // The dialog has an empty title, the error text as message and an OK button whose
            // handlers do nothing.
            getCommonConfirmDialog(mActivity,"",it,"",getString(R.string.ok),{},{},true).show()
        })
    }
}
