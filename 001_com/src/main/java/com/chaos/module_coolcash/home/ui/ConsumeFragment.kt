/*
 * Pays a merchant after a code scan. initView prepares the amount field, the currency tag
 * drawables and the submit button. When the injected scanBean carries an order amount, it fixes
 * the currency and amount. Text changes enable submit only for amounts of at least 1. Submit first
 * loads balances and then sends currencyType, the typed amount and scanInfo to scanOrder, which
 * opens the "/cc/pay_order" route. scanInfo and scanBean are filled by the ARouter injector, and
 * currencyType is set only by changeCurrency.
 */
package com.chaos.module_coolcash.home.ui

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.View

import chaos.glidehelper.GlideAdvancedHelper

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.MoneyValueFilter
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.lib_common.widget.ReactiveButton
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.common.model.BalanceAResponse
import com.chaos.module_coolcash.common.net.CoolCashDataLoader
import com.chaos.module_coolcash.common.utils.NumberUtils
import com.chaos.module_coolcash.common.utils.Utils
import com.chaos.module_coolcash.databinding.FragmentConsumeLayoutBinding
import com.chaos.module_coolcash.home.model.BalanceResponse
import com.chaos.module_coolcash.home.model.CodeScanBean
import com.chaos.module_coolcash.home.viewmodel.CoolScanViewModel
import com.chaos.rpc.utils.GlobalVarUtils

import java.util.HashMap

class ConsumeFragment(): BaseMvvmFragment<FragmentConsumeLayoutBinding, CoolScanViewModel>(){

    /**
     * Injected by ConsumeFragment$$ARouter$$Autowired from the "scan_info" argument and sent unchanged
     * to scanOrder as the code content.
     */
    @Autowired(name ="scan_info")
    @JvmField
    var scanInfo: String? = ""//二维码内容

    /**
     * Filled from the serializable "scan_bean" argument; when non-null, initView(bean) shows the
     * payee and may lock the amount.
     */
    @Autowired(name ="scan_bean")
    @JvmField
    var scanBean: CodeScanBean? = null
    var usTagOn: Drawable? = null//美元标识选中
    var khrTagOn: Drawable? = null//瑞尔标识选中
    /**
     * Written only by changeCurrency and passed as the type to scanOrder; submitOrder sends
     * nothing while it is null.
     */
    var currencyType: String? = ""//支付币种类型
    var cy = ""//支付币种
    var cent = ""//支付金额，单位：分
    /**
     * usBean and khrBean are filled by getBalance from the balance entry whose currency is "USD"
     * or "KHR", and they keep their last value between calls.
     */
    var khrBean: BalanceAResponse? = null
    var usBean: BalanceAResponse? = null
    var accountBeans: List<BalanceResponse>? = null

    override fun onBindLayout(): Int {
        return R.layout.fragment_consume_layout
    }

    override fun initView() {
        clearStatus()
        setTitle(getString(R.string.title_pay_to_merchant))
        initReactiveButton()
        // Bounds are set here because setCompoundDrawables in changeCurrency draws each drawable
        // with the bounds it already has.
        usTagOn = resources.getDrawable(R.mipmap.tag_money_usd_on)
        if (usTagOn != null)  {
            val height: Int = usTagOn!!.minimumHeight
            if (usTagOn != null) {
                usTagOn!!.setBounds(0, 0, usTagOn!!.minimumWidth, height)
            }
        }
        khrTagOn = resources.getDrawable(R.mipmap.tag_money_khr_on)
        if (khrTagOn != null) {
            val height: Int = khrTagOn!!.minimumHeight
            if (khrTagOn != null) {
                khrTagOn!!.setBounds(0, 0, khrTagOn!!.minimumWidth, height)
            }
        }
        mBinding?.also {binding->
            binding.moneyEdt?.also { moneyEdt->
                moneyEdt.inputType = InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_CLASS_NUMBER //"数字"
                // Replaces any existing filters; changeCurrency sets the same filter again for USD
                // but leaves it in place for KHR.
                moneyEdt.filters = arrayOf<InputFilter>(MoneyValueFilter()) //"小数点限制"

                moneyEdt.addTextChangedListener(object : TextWatcher{
                    override fun beforeTextChanged(
                        charSequence: CharSequence,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {}

                    override fun onTextChanged(
                        charSequence: CharSequence,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {}

                    // Each edit re-checks the submit state and switches between bold and default
                    // type depending on whether the field is empty.
                    override fun afterTextChanged(editable: Editable) {
                        submitEnable(editable)
                        if (editable.length > 0) {
                            if (moneyEdt.typeface !== Typeface.DEFAULT_BOLD) {
                                moneyEdt.setTypeface(Typeface.DEFAULT_BOLD)
                            }
                            moneyEdt.setTypeface(Typeface.DEFAULT_BOLD)
                        } else {
                            if (moneyEdt.typeface !== Typeface.DEFAULT) {
                                moneyEdt.setTypeface(Typeface.DEFAULT)
                            }
                        }
                    }
                })
            }
        }

        // Only a scan with a decoded bean fills the payee; otherwise the page keeps its empty
        // defaults.
        scanBean?.also { bean->
            initView(bean)
        }
    }

    fun initView(codeScanBean: CodeScanBean){
        GlideAdvancedHelper.getInstance(
            context,
            mBinding?.avatarIv
        ).setContext(context)
            .setError(R.mipmap.store_defalut)
            .setUrl(codeScanBean.payeeHeadUrl)
            .setCircle(false)
            .setImageView(mBinding?.avatarIv).loadImage()
        mBinding?.nameTv?.setText(codeScanBean.payeeName)
        val orderAmt = codeScanBean.orderAmt
        //后台返回了金额时，锁定币种和金额，不再允许切换和修改
        if (!orderAmt!!.cent.isNullOrEmpty()) {
            // This must run before setText below, because changeCurrency clears the field and
            // would erase the fixed amount.
            changeCurrency(orderAmt.cy!!)
            mBinding?.tagCurrencyTv?.visibility = View.GONE
            mBinding?.currencyZoneRll?.visibility = View.GONE
            if (orderAmt.cy == "USD") {
               mBinding?.moneyEdt?.setText(
                   Utils.getTwoDecimal(NumberUtils.divide100((orderAmt.cent)))
               )
            } else if (orderAmt.cy == "KHR") {
                // KHR amounts use the integer formatter after divide100, whereas USD amounts use
                // the two-decimal one.
                mBinding?.moneyEdt?.setText(Utils.getIntergeDecimal(
                    NumberUtils.divide100(orderAmt.cent)))
            }
           mBinding?.moneyEdt?.setEnabled(false)
        }
    }

    fun initReactiveButton() {
        // The button's listener is set up before the click callback is attached to it.
        mBinding?.reactive?.initListener(context)
        mBinding?.reactive?.setOnBlockClickListener(object : ReactiveButton.OnBlockClickListener {
            override fun onSubmitClick() {
                // A submit click does not send the order directly; it reloads balances, and
                // submitOrder runs from that callback.
                getBalance(true)
            }

            override fun onBlankClick() {
               mBinding?.moneyEdt?.clearFocus()
            }
        })
    }

    /**
     * isSumbit decides whether a successful balance load goes on to submitOrder, and the login
     * name comes from GlobalVarUtils.
     */
    private fun getBalance(isSumbit: Boolean) {
        val loginName: String = GlobalVarUtils.getLoginName()
        showLoadingView("", false)
        CoolCashDataLoader.getInstance()
            .getBalanceA(loginName)
            .subscribe({ response ->
                clearStatus()
                // For a null or empty list, loading is cleared but nothing is stored or submitted
                // and no message appears.
                if (response.data != null && response.data?.isNotEmpty()!!) {
                    for (balanceAResponse in response.data!!) {
                        if ("USD" == balanceAResponse.currency) {
                            usBean = balanceAResponse
                        } else if ("KHR" == balanceAResponse.currency) {
                            khrBean = balanceAResponse
                        }
                    }
                    if (isSumbit) {
                        submitOrder()
                    }
                }
            }, { e ->
                clearStatus()
                // On failure, a confirm dialog shows the error message, or an empty text when the
                // error has none.
                getCommonConfirmDialog(mActivity as Context,"",  e.message ?: "", "", getString(R.string.ok) ,
                    {}, {},true).show()
            })
    }

    fun submitOrder() {
      // Loading is cleared only on error; on success the page navigates away without clearing it.
      showLoadingView()
        val params: MutableMap<String, Any> = HashMap()
        // If the field text or currencyType is null, no request is made and the loading view stays
        // up.
        mBinding?.moneyEdt?.text?.toString()?.trim()?.let { moneyStr ->
            currencyType?.let { type ->
                CoolCashDataLoader.getInstance()
                    .scanOrder(type, moneyStr, scanInfo)
                    .subscribe({ response ->
                        val data = response.data as CodeScanBean
                        // The payment page receives the trade number plus the cent and currency
                        // values from the response's orderAmt.
                        RouterUtil.navigateTo(
                            ARouter.getInstance()
                                .build("/cc/pay_order")
                                .withString("transfer_id", data.tradeNo).withString("scan_cent",data.orderAmt?.cent)
                                .withString("scan_cy",data.orderAmt?.cy)
                        )
                    }, { e ->
                        clearStatus()
                        ToastUtil.showToast(e.message.toString())
                    })
            }
        }
    }

    /**
     * The editable parameter is unused; the field text is read again. For example, "0.5" disables
     * submit and "1" enables it.
     */
    fun submitEnable(editable: Editable) {
        val moneyStr = mBinding?.moneyEdt?.text.toString().trim()
        if (moneyStr.isEmpty() || moneyStr.toFloat() < 1f) {
            mBinding?.reactive?.submitTv?.isEnabled = false
            return
        }
        mBinding?.reactive?.submitTv?.isEnabled = true
    }

    override fun initData() {
    }

    override fun initViewObservable() {
    }

    /**
     * Switches the field between decimal USD input and integer KHR input, and swaps the tag and
     * account icons. Clearing the text fires afterTextChanged, so submit becomes disabled.
     */
    fun changeCurrency(cy: String) {
        currencyType = cy
        if (cy == "USD") {
            mBinding?.moneyEdt?.inputType = (InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_CLASS_NUMBER) //"数字"
            mBinding?.moneyEdt?.filters = arrayOf<InputFilter>(MoneyValueFilter()) //"小数点限制"
            mBinding?.moneyEdt?.setCompoundDrawables(usTagOn, null, null, null)
            mBinding?.accountUsIv?.setImageResource(R.mipmap.exchange_us_on)
            mBinding?.accountKhrIv?.setImageResource(R.mipmap.exchange_khr_off)
            mBinding?.moneyEdt?.setText("")
        } else if (cy == "KHR") {
            // KHR accepts only whole numbers, and the earlier MoneyValueFilter stays in place.
            mBinding?.moneyEdt?.inputType = InputType.TYPE_CLASS_NUMBER //"数字"
            mBinding?.moneyEdt?.setCompoundDrawables(khrTagOn, null, null, null)
            mBinding?.accountUsIv?.setImageResource(R.mipmap.exchange_us_off)
            mBinding?.accountKhrIv?.setImageResource(R.mipmap.exchange_khr_on)
            mBinding?.moneyEdt?.setText("")
        }
    }
}
