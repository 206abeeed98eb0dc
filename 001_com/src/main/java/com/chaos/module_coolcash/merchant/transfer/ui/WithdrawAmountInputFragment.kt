/*
 * Lets a merchant enter a withdrawal amount in USD or KHR, shows the balance for the chosen
 * currency and checks the amount before moving on to bank selection. The currency field is the
 * shared state: it picks which balance entry is displayed, which input filters apply, whether the
 * KHR leading-zero rule runs, and what is sent onward. Control runs from initData through
 * getMerchantBalance and merchantBalanceLiveData into updateBalance; the next button calls
 * checkWalletWithdraw, whose LiveData result routes to the bank list. Picking another currency
 * clears the input and fetches the balance again, and each observer clears the loading state
 * first.
 */
package com.chaos.module_coolcash.merchant.transfer.ui

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.Html
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import chaos.glidehelper.DensityUtil

import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.MoneyValueFilter
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_common_business.model.obj2Double
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.common.utils.MoneyUtils
import com.chaos.module_coolcash.common.utils.NumberUtils
import com.chaos.module_coolcash.common.utils.Utils
import com.chaos.module_coolcash.databinding.FragmentWithdrawAmountInputBinding
import com.chaos.module_coolcash.home.model.MerBalanceBean
import com.chaos.module_coolcash.merchant.transfer.viewmodel.WithdrawViewModel
import com.chaos.module_coolcash.transfer.model.AccountBean
import com.chaos.module_coolcash.transfer.ui.AccountListPopView
import com.elrania.keyboard.library.keyboard.KeyboardType
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation

class WithdrawAmountInputFragment :
    BaseMvvmFragment<FragmentWithdrawAmountInputBinding, WithdrawViewModel>() {

    /**
     * Only "USD" and "KHR" are ever assigned, and every currency-specific branch compares against
     * exactly these strings.
     */
    var currency = "USD" //当前选择的币种

    override fun onBindLayout(): Int {
        return R.layout.fragment_withdraw_amount_input
    }

    override fun initView() {
        clearStatus()

        setTitle(R.string.withdraw)
        //切换币种
        var drawableAgent: Drawable? =
            if (context != null) {
                ContextCompat.getDrawable(
                    context!!,
                    R.drawable.ic_arrow_right_withdraw_menu
                )
            } else null
        if (drawableAgent != null)
            // setCompoundDrawables draws with the drawable's existing bounds, so the arrow is
            // sized to a 24dp square first or it would not appear.
            drawableAgent.setBounds(0,0,DensityUtil.dip2px(context, 24f), DensityUtil.dip2px(context, 24f))

        if (context != null)
            mBinding?.currencyValue?.setCompoundDrawables(null, null, drawableAgent, null)
        mBinding?.amountEt?.run {
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            // Initial filter without a length cap; updateBalance replaces it with per-currency
            // filters once the balance arrives.
            filters= arrayOf<InputFilter>(MoneyValueFilter())
            val sb = StringBuilder()
            sb.append("<font  size=\"1\" color=\"#cbccd1\">")
            sb.append("<small>")
            sb.append(getString(R.string.transfer_money_hint))
            sb.append("</small>")
            sb.append("</font>")
            // The hint is built as HTML so it renders smaller and in light grey instead of the
            // EditText's normal hint style.
            hint = Html.fromHtml(sb.toString())
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

                }

                override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

                override fun afterTextChanged(editable: Editable) {
                    // The next button is enabled only while the field holds text.
                    mBinding?.nextTv?.isEnabled = editable.toString().isNotEmpty()

                    if (editable.isNotEmpty()) {
                        // For KHR a lone "0" as the first character is cleared, so typing "0"
                        // gives an empty field; clearing re-enters this watcher, which disables
                        // the next button again.
                        if (currency == "KHR" && editable.toString().length == 1) {
                            val str_end = editable.toString()
                            if ("0" == str_end) {
                                editable.clear()
                            }
                        }
                        mBinding?.amountEt?.setTypeface(Typeface.DEFAULT_BOLD)
                    } else {
                        mBinding?.amountEt?.setTypeface(Typeface.DEFAULT)
                    }
                }
            })
        }
        // The custom keyboard is bound to the amount field and focused before it is initialised
        // and shown.
        secureKeyBoardEdt = mBinding?.amountEt
        secureKeyBoardEdt?.requestFocus()
        initKeyBoard(KeyboardType.DECIMAL)
        showKeyBoard()
    }

    override fun initData() {
        mViewModel.getMerchantBalance()
    }

    override fun initViewObservable() {
        mViewModel.checkWalletWithdrawLiveData?.observe(this, Observer {
            clearStatus()
            val text: Editable? = mBinding?.amountEt?.text
            val amount: String = text.toString()
            // The route gets the amount exactly as typed, e.g. "12.5", not the scaled value sent
            // to checkWalletWithdraw.
            val card = ARouter.getInstance().build("/cc/mer/withdraw_bank_list")
                .withString("currency", currency)
                .withString("Order_Amount", amount)
            RouterUtil.navigateTo(card)
        })

        // Runs both on first load and after each currency switch, which is what hides the loading
        // view shown in showAccountListPop.
        mViewModel.merchantBalanceLiveData?.observe(this, Observer {
            clearStatus()
            val balanceList = it.data
            balanceList?.let { list ->
                updateBalance(list)
            }

        })

        mViewModel.errorLiveData?.observe(this, Observer {
            clearStatus()
            getCommonConfirmDialog(mActivity, "", it!!, "", getString(R.string.ok), {}, {}, true).show()
        })

    }

    /**
     * Only the entry whose currency equals the current one is applied; if the list has none, the
     * previous balance texts and filters stay.
     */
    private fun updateBalance(balanceList: List<MerBalanceBean>) {
        balanceList.forEach {
            if(it.currency == currency){
                if (currency == "USD") {
                    val usdCsb = Utils.getMoneyFormat(
                        context,
                        NumberUtils.divide100(it.balance).obj2Double(),
                        currency
                    )
                    mBinding?.currencyValue?.setText("USD")
                    mBinding?.balanceTv?.text = getString(R.string.balance) + usdCsb
                    mBinding?.amountEt?.run {
                        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                        // USD allows decimals through MoneyValueFilter and caps the text at 10
                        // characters.
                        filters = arrayOf(MoneyValueFilter(), InputFilter.LengthFilter(10))
                    }
                    context?.let { ctx ->
                        val img_left_fee_USD: Drawable? =
                            ContextCompat.getDrawable(ctx, R.mipmap.usd_on)
                        img_left_fee_USD?.setBounds(
                            0,
                            0,
                            img_left_fee_USD.minimumWidth,
                            img_left_fee_USD.minimumHeight
                        )
                        mBinding?.amountEt?.setCompoundDrawables(
                            img_left_fee_USD,
                            null,
                            null,
                            null
                        )
                    }

                    val feeShow = MoneyUtils.dollerShow(NumberUtils.divide100(it.usableBalance), MoneyUtils.SYMBOL)
                    // fromHtml(...).toString() drops any markup from the string resource and keeps
                    // plain text.
                    mBinding?.tvWithdrawBalance?.text = Html.fromHtml(getString(R.string.withdraw_balance_amount, feeShow)).toString()
                } else if (currency == "KHR") {
                    val usdCsb = Utils.getMoneyFormat(
                        context,
                        NumberUtils.divide100(it.balance).obj2Double(),
                        currency
                    )
                    mBinding?.currencyValue?.setText("KHR")
                    mBinding?.balanceTv?.text = getString(R.string.balance) + usdCsb
                    mBinding?.amountEt?.run {
                        // KHR is integer-only with a 12-character cap and no MoneyValueFilter.
                        inputType = InputType.TYPE_CLASS_NUMBER
                        filters = arrayOf<InputFilter>(InputFilter.LengthFilter(12))
                    }
                    context?.let { ctx ->
                        val img_left_fee_KHR: Drawable? =
                            ContextCompat.getDrawable(ctx, R.mipmap.khr_on)
                        img_left_fee_KHR?.setBounds(
                            0,
                            0,
                            img_left_fee_KHR.minimumWidth,
                            img_left_fee_KHR.minimumHeight
                        )
                        mBinding?.amountEt?.setCompoundDrawables(
                            img_left_fee_KHR,
                            null,
                            null,
                            null
                        )
                    }

                    val feeShow = MoneyUtils.khrShow(NumberUtils.divide100(it.usableBalance), MoneyUtils.SYMBOL)
                    mBinding?.tvWithdrawBalance?.text = Html.fromHtml(getString(R.string.withdraw_balance_amount, feeShow)).toString()
                }
            }
        }
        
    }

    private fun showAccountListPop(){
        closeKeyBoard()
        context?.let {
            val popView = AccountListPopView(it, currency,object : AccountListPopView.OnClickListener{
                override fun selected(account: AccountBean?) {
                    // Picking the currency already in use does nothing, so no reload happens.
                    if(currency == account?.type) return
                    // Any type other than "USD", including a null account, selects KHR.
                    currency = if(account?.type =="USD") "USD" else "KHR"
                    // Clearing the field fires the watcher, which disables the next button until a
                    // new amount is typed.
                    mBinding?.amountEt?.setText("")
                    showLoadingView()
                    mViewModel.getMerchantBalance()
                }
            })
            XPopup.Builder(context).popupAnimation(PopupAnimation.TranslateFromBottom).dismissOnTouchOutside(true).enableDrag(false).asCustom(popView).show()

        }
    }

    override fun initListener() {
        super.initListener()
        mBinding?.run {
            //切换币种按钮
            currencyValue.setOnClickListener {
                showAccountListPop()
            }

            //预览按钮
            nextTv.setOnClickListener() {
                var text = amountEt.text
                val order_amount = text.toString()
                // An empty field does nothing, so no loading view is shown and no request is sent.
                if (order_amount.isNotEmpty()) {
                    showLoadingView("",false)
                    // The amount is scaled by NumberUtils.multiply100 before sending, the reverse
                    // of the divide100 applied to balances in updateBalance.
                    mViewModel.checkWalletWithdraw(currency, NumberUtils.multiply100(order_amount))
                }
            }
        }


    }

}
