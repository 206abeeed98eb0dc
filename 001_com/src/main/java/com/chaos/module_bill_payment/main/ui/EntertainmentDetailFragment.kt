/*
 * Shows the items of one entertainment category as a two-column price grid, looks up the bill for
 * the selected item and runs the payment flow. initData loads the items. The first item is
 * selected, and updateInfo sends a balance inquiry for it. The balance response fills mInfoList
 * and asks for the fee and promotion rows. The submit click checks for a currency exchange, then
 * takes one of two paths. One path creates an aggregate order and opens the pay screen. The other
 * creates a wallet order and goes through the tools, confirm, accept and password steps to the
 * result screen. The submit button is disabled while a request runs and enabled again by the
 * responses.
 */
package com.chaos.module_bill_payment.main.ui

import com.jakewharton.rxbinding3.widget.afterTextChangeEvents
import android.graphics.drawable.Drawable
import android.text.method.KeyListener
import android.text.method.NumberKeyListener
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import chaos.glidehelper.DensityUtil
import chaos.glidehelper.GlideAdvancedHelper
import com.chaos.lib_common.utils.ValidateUtils

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.chaos.lib_common.bean.OrderPaymentBean
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.lib_common.widget.InputPasswordPopView
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_bill_payment.R
import com.chaos.module_bill_payment.common.utils.MoneyUtils
import com.chaos.module_bill_payment.common.view.ChangeCurencyPopView
import com.chaos.module_bill_payment.common.view.ExchangeConfirmPopView
import com.chaos.module_bill_payment.databinding.FragmentEntertainmentDetailBinding
import com.chaos.module_bill_payment.main.adapter.GamePriceAdapter
import com.chaos.module_bill_payment.main.adapter.GamePriceDetailAdapter
import com.chaos.module_bill_payment.main.model.Balance
import com.chaos.module_bill_payment.main.model.Category
import com.chaos.module_bill_payment.main.model.EntertainmentCreateOrderBean
import com.chaos.module_bill_payment.main.model.GameDetailBean
import com.chaos.module_bill_payment.main.model.Item
import com.chaos.module_bill_payment.main.model.PaymentBean
import com.chaos.module_bill_payment.main.model.QueryBalanceAndExchangeBean
import com.chaos.module_bill_payment.main.viewmodel.EntertainmentViewModel
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.model.CashBusinessBean
import com.chaos.module_common_business.model.Price
import com.chaos.module_common_business.model.formatPrice
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.noober.background.drawable.DrawableCreator

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import com.alibaba.android.arouter.launcher.ARouter

class EntertainmentDetailFragment : BaseMvvmFragment<FragmentEntertainmentDetailBinding, EntertainmentViewModel>() {
    /**
     * Filled from the "entertainment_category_info" argument by the injector's inject method.
     * initData reads its id, image, name and description.
     */
    @JvmField
    @Autowired(name = "entertainment_category_info")
    var mCategory: Category? = null
    /**
     * Rows of the detail list. The balance observer builds them in this order: an optional
     * customer name at index 0, then bill amount, total amount and payer account. Fee rows (tag 1)
     * and promotion rows (tag 2) are later inserted before the last two rows.
     */
    val mInfoList: MutableList<GameDetailBean> = mutableListOf()
    /**
     * The first balance of the latest inquiry. It is reset to null on every balance response, so
     * the order calls send empty strings when no balance came back.
     */
    var mBillData: Balance? = null
    var mGameId: String = ""
    var mZoneId: String = ""
    /**
     * The total amount of mBillData. Its amount is what the submit click passes to
     * queryBalanceAndExchange, or "" when it is null.
     */
    var mTotalAmount: Price? = null
    var mGamePriceDetailAdapter: GamePriceDetailAdapter? = null
    var mGamePriceAdapter: GamePriceAdapter? = null
    var changeCurencyPopView: BasePopupView? = null
    var mEntertainmentCreateOrderBean: EntertainmentCreateOrderBean? = null
    var paymentBean: PaymentBean? = null
    var confirmPopView: BasePopupView? = null
    var pwdInputPopView: BasePopupView? = null
    /**
     * updateInfo sets mItem and mGameInfoBean to the same item. mItem decides the "direct" input
     * checks. mGameInfoBean supplies the code and group sent with orders and is inquired again
     * after debounced input.
     */
    var mItem: Item? = null
    var mGameInfoBean: Item? = null
    /**
     * Only voucher.ordinal is used: its value 1, as the string "1", is compared with a payment
     * method's biz.
     */
    enum class PaymentType {
        direct,
        voucher
    }

    override fun onBindLayout(): Int {
        return R.layout.fragment_entertainment_detail
    }

    override fun initViewObservable() {
        // Marks only index 0 as selected and paints the button, then passes the whole list to the
        // grid. With an empty list firstItem stays null and no balance inquiry starts.
        mViewModel?.entertainmentDetailLiveData?.observe(this) { it ->
            val data = it.data
            if (data != null && data.item != null) {
                //默认选中第一个item
                var firstItem: Item? = null
                data.item?.forEachIndexed { index, item ->
                    if (index == 0) {
                        firstItem = item
                        item.isSelect = true
                        // This only repaints the button background. updateInfo right after it sets
                        // isEnabled to false until the balance answer arrives.
                        updateCurrentGameInfo(true,item)
                    }
                }
                mGamePriceAdapter?.setNewData(data.item)
                firstItem?.let { updateInfo(it) }
            }
        }

        mViewModel?.balanceInquiryLiveData?.observe(this) {
            clearStatus()
            val data = it.data
            // Clearing these first means an empty or failed response leaves no stale amount from
            // an earlier item.
            mBillData = null
            mTotalAmount = null
            if (data != null && ValidateUtils.isValidate( data.balances)) {
                mBillData = data.balances?.get(0)
                mTotalAmount = mBillData?.totalAmount // 交易总金额
                mInfoList.clear()

                // The customer row is added only for a non-empty name, and always at the head of
                // the list.
                data.customer?.name?.let {
                    if (it.isNotEmpty()) {
                        mInfoList.add(
                            0,
                            GameDetailBean(
                                getString(R.string.customer_n),
                                data.customer?.name
                            )
                        )
                    }
                }
                mInfoList.add(
                    GameDetailBean(
                        getString(R.string.bill_amount),
                        mBillData?.billAmount?.formatPrice()
                    )
                )
                mInfoList.add(
                    GameDetailBean(
                        getString(R.string.bill_payment_total_amount),
                        mBillData?.totalAmount?.formatPrice()
                    )
                )
                val accountNo = GlobalVarUtils.getAccountNo()
                mInfoList.add(GameDetailBean(getString(R.string.payer_account), accountNo))
                // Passes the bill amount, currency, charge type, supplier code and customer code
                // to the fee query. Any missing value is sent as "".
                mGamePriceDetailAdapter?.setNewData(mInfoList)
                //手续费金额查询
                mViewModel?.queryFeeAndPromotion(
                    mBillData?.billAmount?.amount ?: "",
                    mBillData?.billAmount?.currency ?: "",
                    mBillData?.chargeType ?: "",
                    data.supplier?.code ?: "",
                    data.customer?.code ?: ""
                )
            }
            // The button is enabled again even when no balance came back. The submit click then
            // sends an empty amount.
            changeSubmitStatus(true)
        }
        mViewModel?.queryFeeAndPromotionLiveData?.observe(this) {
            val data = it.data
            if (data != null) {
                // Removes fee and promotion rows from an earlier answer, so that repeated fee
                // responses don't stack duplicates.
                mInfoList.removeIf { it.tag == 1 || it.tag == 2 }
                data.fee?.let {
                    // Inserts the row before the total and payer rows. For example, [customer,
                    // bill, total, payer] has size 4, so the fee goes to index 2. The promotion
                    // then goes to index 3, giving [customer, bill, fee, promo, total, payer].
                    mInfoList.add(
                        mInfoList.size - 2,
                        GameDetailBean(
                            getString(R.string.fee),
                            data.fee?.formatPrice(),
                            1
                        )
                    )
                }
                data.promotion?.let {
                    mInfoList.add(
                        mInfoList.size - 2,
                        GameDetailBean(
                            getString(R.string.promotion_amount),
                            data.promotion?.formatPrice(),
                            2
                        )
                    )
                }
                mGamePriceDetailAdapter?.notifyDataSetChanged()
            }
        }
        mViewModel?.queryBalanceAndExchangeLiveData
            ?.observe(this) {
                val data = it.data
                if (data != null) {
                    // If canExchange is true, the currency pop lets the user pick the wallet or
                    // the aggregate path. If it is false or null, the aggregate order is created
                    // at once. With null data nothing happens and the button stays disabled from
                    // the click.
                    if (data.canExchange == true) {
                            showChangeCurrency(data)
                    } else {
                        createOrderForEntertainment()
                    }
                }
            }
        mViewModel?.createAggregateOrderForEntertainmentLiveData
            ?.observe(this) {
                changeSubmitStatus(true)
                it.data?.let {
                    val bean = OrderPaymentBean()
                    it.totalPayableAmount?.amount?.let { amount ->
                        val multiply100Amount = MoneyUtils.multiply100(amount)
                        bean.amount = amount
                        // The price is always tagged "USD" whatever the bill currency. The !!
                        // throws if multiply100 returns null.
                        val price = Price(amount, multiply100Amount!!, "100", "USD")
                        it.aggregateOrderNo?.let { orderNo ->
                            val cashBusinessBean = CashBusinessBean(
                                "",
                                price,
                                "BillPayment",
                                0, orderNo
                            )

                            // The order number is passed for both arguments. Only a response
                            // carrying merchantNo leads on to the pay screen; an error is shown
                            // as a toast.
                            val observable = CommonApiLoader.sdkOrderStatusSuper(orderNo,orderNo)
                            observable.subscribe({ baseResponse ->
                                clearStatus()
                                baseResponse?.data?.let {
                                    val merchantNo = it.merchantNo
                                    if (merchantNo != null) {
                                        cashBusinessBean.merchantNo = merchantNo
                                        ARouter.getInstance()
                                            .build("/lin/payActivity")
                                            .withObject("CashBusiness", cashBusinessBean)
                                            .navigation()
                                    }
                                }
                            }, { error ->
                                clearStatus()
                                error.message?.let { msg -> ToastUtil.showToast(msg) }
                            })
                        }
                    }
                }
            }

        // Stores the order so that showPaymentConfirmPop can pass it to ExchangeConfirmPopView. It
        // then fetches the payment tools for its trade number.
        mViewModel?.createWalletOrderForEntertainmentLiveData?.observe(this){
            changeSubmitStatus(true)
            clearStatus()
            it.data?.let {
                mEntertainmentCreateOrderBean = it
                it.tradeNo?.let { tradeNo ->
                    showLoadingView()
                    mViewModel?.getToolsForSendPacket(tradeNo)
                }
            }
        }

        // The first payment method is kept for onConfirmClick. The confirm pop opens only when the
        // response carries a trade number.
        mViewModel.getToolsForSendPacketLiveData?.observe(this@EntertainmentDetailFragment) { it ->
            clearStatus()
            val toolsResponse = it.data
            if (toolsResponse != null) {
                val paymentList = toolsResponse.methodPayment
                if (paymentList != null && paymentList.size > 0) {
                    paymentBean = paymentList[0]
                }
                toolsResponse.tradeNo?.let { tradeNo ->
                    showPaymentConfirmPop(tradeNo, toolsResponse.methodPayment)
                }
            }
        }

        // The accept response is a map. Only a String value under "voucherNo" closes the confirm
        // pop and opens the password entry.
        mViewModel.getAcceptForSendPacketLiveData?.observe(this) {
            clearStatus()
            it.data?.let {
                (it["voucherNo"] as? String)?.let { voucherNo ->
                    confirmPopView?.dismiss()
                    showPasswordInputPop(voucherNo)
                }
            }
        }

        // The keyboard is closed and the password pop dismissed on every response. Only a response
        // with a trade number pops this fragment and opens the result screen with that number.
        mViewModel.submitPaymentLiveData?.observe(this) { it ->
            clearStatus()
            closeKeyBoard()
            pwdInputPopView?.dismiss()
            val paySubmitResponse = it.data
            if (paySubmitResponse != null) {
                paySubmitResponse.tradeNo?.let { tradeNo ->
                    pop()
                    RouterUtil.navigateTo(
                        mRouter.build("/bill_payment/payment_result").withString("tradeNo", tradeNo)
                    )
                }
            }
        }
        mViewModel?.errorLiveData?.observe(this,{
            clearStatus()
            getCommonConfirmDialog(mActivity, "", it, "",
                getString(R.string.ok), {}, {}, true
            ).show()
        })
        // In XPopup's asConfirm, the confirm button (input_respeat) runs the first callback, which
        // clears the entered password for another try. The cancel button (forget_psw_cc) runs the
        // second callback, which closes the pop and routes to the reset-password screen.
        mViewModel?.errorPassword?.observe(this) {
            clearStatus()
            XPopup.Builder(activity)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asConfirm(
                    "",
                    it,
                    getString(R.string.forget_psw_cc),
                    getString(R.string.input_respeat),
                    {
                        ((pwdInputPopView as InputPasswordPopView?))?.clearPassword()
                    },
                    {
                        pwdInputPopView?.dismiss()
                        val postcard = mRouter.build("/sp/psw_remember")
                            .withString("fragment_param", "payPswType")
                            .withBoolean("forget_password", true)
                            .withString("skip_path", "/cc/transfer_money_input")
                        RouterUtil.navigateTo(postcard)
                    }, false
                )
                .bindLayout(R.layout.pop_incorrect_password)
                .show()
        }
    }

    /**
     * Paints the submit background red or faint red with 4 dp corners. It does not change
     * isEnabled, and it does not use bean.
     */
    fun updateCurrentGameInfo(isEnable: Boolean,bean: Item ){
        val drawable: Drawable
        val sdp = DensityUtil.dip2px(context,4f)
        if (isEnable) {
            val background: Int =
                resources.getColor(R.color.color_FC2040)
            drawable = DrawableCreator.Builder()
                .setSolidColor(background)
                .setCornersRadius(sdp.toFloat())
                .build()
            mBinding?.tvSubmit?.background = drawable
        }else{
            val background: Int =
                resources.getColor(R.color.color_0FFC2040)
            drawable = DrawableCreator.Builder()
                .setSolidColor(background)
                .setCornersRadius(sdp.toFloat())
                .build()
            mBinding?.tvSubmit?.background = drawable
        }
    }

    /**
     * Disables submit until a balance answer arrives. A "direct" item with both fields filled is
     * inquired as code:id:zone, for example "G1", "123 " and "5" give "G1:123:5". Other items use
     * the bare code. If that code is null, no inquiry runs and the button stays disabled.
     */
    private fun updateInfo(bean: Item) {
        changeSubmitStatus(false)
        mItem = bean
        if(bean.group == "direct" && mBinding?.etGameId?.text?.isNotEmpty() == true && mBinding?.etGameZone?.text?.isNotEmpty() == true){
            bean.temporaryCode = bean.code + ":" + mBinding?.etGameId?.text?.toString()?.trim() + ":" + mBinding?.etGameZone?.text?.trim()
            mViewModel?.balanceInquiry(bean.temporaryCode ?: "",bean.currency ?: "")
        }else{
            bean.code?.let {
                mViewModel?.balanceInquiry(it,bean.currency ?: "")
            }
        }
        // The id and zone inputs appear only for "direct" items.
        mBinding?.layoutInputInfo?.visibility =
            if (bean.group == "direct") View.VISIBLE else View.GONE
        mGameInfoBean = bean
    }

    override fun initView() {
        setTitle(getString(R.string.get_items))
        mBinding?.rvGameProduct?.layoutManager = GridLayoutManager(mBinding?.rvGameProduct?.context, 2)
        mGamePriceAdapter = GamePriceAdapter()
        mGamePriceAdapter?.bindToRecyclerView(mBinding?.rvGameProduct)
        // Clears every selection, marks the clicked item and redraws the grid before the new
        // inquiry, so only one cell shows as selected.
        mGamePriceAdapter?.setOnItemClickListener { adapter, view, position ->
            showLoadingView()
            for (item in mGamePriceAdapter!!.getData()) {
                item.isSelect = false
            }
            val info: Item = mGamePriceAdapter?.getData()?.get(position)!!
            info.isSelect = true
            mGamePriceAdapter?.notifyDataSetChanged()
            updateInfo(info)
        }

        mBinding?.rvGameInfo?.layoutManager = LinearLayoutManager(mBinding?.rvGameInfo?.context)
        mGamePriceDetailAdapter = GamePriceDetailAdapter()
        mGamePriceDetailAdapter?.bindToRecyclerView(mBinding?.rvGameInfo)

        //输入限制
        val listener: KeyListener = object : NumberKeyListener() {
            override fun getInputType(): Int {
                return android.text.InputType.TYPE_CLASS_TEXT
            }
            override fun getAcceptedChars(): CharArray {
                val data = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ ".toCharArray()
                return data
            }
        }
        mBinding?.etGameId?.keyListener = listener
        mBinding?.etGameZone?.keyListener = listener
        // Submit stays disabled until the first balance response enables it.
        changeSubmitStatus(false)
    }

    override fun initData() {
        // Without a category nothing loads. Without an id the image and texts are still set, but
        // no items are requested.
        mCategory?.let { category ->
            category.id?.let { categoryId ->
                showLoadingView()
                mViewModel?.itemInquiry(categoryId)
            }
            GlideAdvancedHelper.getInstance(context,mBinding?.ivImage)
                .setUrl(category.image)
                .setPlaceholder(R.mipmap.default_icon)
                .setError(R.mipmap.default_icon)
                .setCorner(4)
                .loadImage()

            GlideAdvancedHelper.getInstance(context,mBinding?.ivBackground)
                .setUrl(category.image)
                .setCorner(4)
                .loadImage()

            mBinding?.tvName?.text = (category.name)
            mBinding?.tvDescription?.text = (category.description)
        }
    }
    override fun initListener() {
        // For "direct" items, an empty id or zone shows a toast and returns before the button is
        // disabled. Otherwise the button is disabled and the exchange check is sent with the total
        // amount.
        mBinding?.tvSubmit?.setOnClickListener { v ->
            //判断输入信息是否为空
            mItem?.let { item ->
                if(item.group == "direct"){
                    if(mBinding?.etGameId?.text.isNullOrEmpty()){
                        ToastUtil.showToast(getString(R.string.please_input_user_id))
                        return@setOnClickListener
                    }
                    if(mBinding?.etGameZone?.text.isNullOrEmpty()){
                        ToastUtil.showToast(getString(R.string.please_input_zone_id))
                        return@setOnClickListener
                    }
                }
            }
            showLoadingView()
            changeSubmitStatus(false)
            mViewModel?.queryBalanceAndExchange(mTotalAmount?.amount ?: "")
        }
        // Every text change goes into a buffer. The buffer is flushed once 1000 ms pass with no
        // new change. For example, typing "12" quickly and pausing 1 s gives one flush. Each flush
        // re-runs updateInfo for the current item, but only when both fields are filled.
        mBinding?.etGameId?.let { etGameId ->
            val inputGameIdEditUint = etGameId.afterTextChangeEvents().share()
            //输入事件的buffer
            inputGameIdEditUint
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { _ ->
                }
                //输入停止1000ms后发射缓冲的事件
                .buffer(inputGameIdEditUint.debounce(1000,TimeUnit.MILLISECONDS))
                //让输入事件observable的buffer变换为串行onNext
                .switchMap {
                        t ->
                    Observable.just(t)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {

                    mBinding?.let {
                        if (!it.etGameId.text.isNullOrEmpty() && !it.etGameZone.text.isNullOrEmpty()){
                            mGameInfoBean?.let { it1 -> updateInfo(it1) }
                        }
                    }

                }
        }


        // The same debounced re-inquiry as the id field, so that a change in either field
        // refreshes the composed code's balance.
        mBinding?.etGameZone?.let { etGameZone ->
            val inputZoneIdIsEditUint = etGameZone.afterTextChangeEvents().share()
            //输入事件的buffer
            inputZoneIdIsEditUint
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { _ ->
                }
                //输入停止1000ms后发射缓冲的事件
                .buffer(inputZoneIdIsEditUint.debounce(1000,TimeUnit.MILLISECONDS))
                //让输入事件observable的buffer变换为串行onNext
                .switchMap {
                    t ->
                    Observable.just(t)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    mBinding?.let {
                        if (!it.etGameId.text.isNullOrEmpty() && !it.etGameZone.text.isNullOrEmpty()){
                            mGameInfoBean?.let { it1 -> updateInfo(it1) }
                        }
                    }
                }
        }
    }

    /**
     * Closes the currency pop when the fragment goes out of view.
     */
    override fun onSupportInvisible() {
        changeCurencyPopView?.dismiss()
    }

    /**
     * Confirm creates a wallet order. Cancel falls back to the aggregate order, as when no
     * exchange is offered.
     */
    fun showChangeCurrency(data: QueryBalanceAndExchangeBean) {
        clearStatus()
        context?.let {
            changeCurencyPopView = XPopup.Builder(context)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .dismissOnTouchOutside(true)
                .enableDrag(false)
                .asCustom(ChangeCurencyPopView(it, data, object : ChangeCurencyPopView.OnClickListener {
                    override fun onConfirm() {
                        //创建预下单钱包
                        showLoadingView()
                        changeSubmitStatus(false)
                        mItem?.let { item ->
                            if(item.group == "direct"){
                                if( mBinding?.etGameId?.text?.isNotEmpty() == true && mBinding?.etGameZone?.text?.isNotEmpty() == true){
                                    // Builds the same code:id:zone string as updateInfo, so the
                                    // order names the item the balance was inquired for.
                                    item.temporaryCode = item.code + ":" + mBinding?.etGameId?.text?.toString()?.trim() + ":" + mBinding?.etGameZone?.text?.trim()
                                    mViewModel?.createWalletOrderForEntertainment(
                                        mCategory?.id ?: "",
                                        item.temporaryCode ?: "",
                                        mGameInfoBean?.group ?: "",
                                        mBillData?.currency ?: "",
                                        mBillData?.totalAmount?.amount ?: ""
                                    )
                                    // Returns from onConfirm, so the bare-code order below is not
                                    // also sent.
                                    return
                                }
                            }
                            // The bare code of mGameInfoBean is used when the item is not "direct"
                            // or a field is empty. If mItem is null, no order is sent and the
                            // button stays disabled.
                            mViewModel?.createWalletOrderForEntertainment(
                                mCategory?.id ?: "",
                                mGameInfoBean?.code ?: "",
                                mGameInfoBean?.group ?: "",
                                mBillData?.currency ?: "",
                                mBillData?.totalAmount?.amount ?: ""
                            )
                        }
                    }
                    override fun onCancle() {
                        createOrderForEntertainment()
                    }

                }))
                .show()
        }
    }

    /**
     * Creates the aggregate order with the same code choice as the wallet path in
     * showChangeCurrency. Its response leads to the pay screen.
     */
    private fun createOrderForEntertainment(){
        //创建聚合预下单
        showLoadingView()
        changeSubmitStatus(false)
        mItem?.let { item ->
            if(item.group == "direct"){
                if( mBinding?.etGameId?.text?.isNotEmpty() == true && mBinding?.etGameZone?.text?.isNotEmpty() == true){
                    item.temporaryCode = item.code + ":" + mBinding?.etGameId?.text?.toString()?.trim() + ":" + mBinding?.etGameZone?.text?.trim()
                    mViewModel?.createAggregateOrderForEntertainment(
                        mCategory?.id ?: "",
                        item.temporaryCode ?: "",
                        mGameInfoBean?.group ?: "",
                        mBillData?.currency ?: "",
                        mBillData?.totalAmount?.amount ?: ""
                    )
                    return
                }
            }
            mViewModel?.createAggregateOrderForEntertainment(
                mCategory?.id ?: "",
                mGameInfoBean?.code ?: "",
                mGameInfoBean?.group ?: "",
                mBillData?.currency ?: "",
                mBillData?.totalAmount?.amount ?: ""
            )
        }
    }

    /**
     * Cannot be closed by an outside touch. When all digits are entered, the voucher number and
     * the password are sent by submitPaymentForCoolCash.
     */
    fun showPasswordInputPop(voucherNo: String){
        //支付密码
        hideSoftInput()
        context?.let { itt ->
            pwdInputPopView = XPopup.Builder(context)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .dismissOnTouchOutside(false)
                .enableDrag(false)
                .asCustom(InputPasswordPopView(itt,object :
                    InputPasswordPopView.OnClickListener {
                    //输入密码完成
                    override fun onKeyFull(pwd: String) {
                        pwd?.let {

                            showLoadingView("", false)
                            mViewModel.submitPaymentForCoolCash(voucherNo,it)
                        }
                    }
                    override fun closePayOrder() {

                    }
                }))
            pwdInputPopView?.show()
        }
    }

    /**
     * Shows the wallet order with its payment methods. Confirming sends the accept request for
     * this trade number.
     */
    fun showPaymentConfirmPop(tradeNo: String, methodPayments:List<PaymentBean>?){
        hideSoftInput()
        context?.let { itt ->
            confirmPopView = XPopup.Builder(context)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .dismissOnTouchOutside(true)
                .enableDrag(false)
                .asCustom(ExchangeConfirmPopView(
                    itt,mEntertainmentCreateOrderBean, methodPayments,
                    object : ExchangeConfirmPopView.OnConfirmListener {
                        override fun onConfirmClick() {
                            val paymentBeans: MutableList<PaymentBean> =
                                ArrayList()
                            paymentBean?.let { paymentItem->
                                if (paymentItem.biz == PaymentType.voucher.ordinal.toString()) {
                                    paymentBeans.add(paymentItem)
                                }
                            }
                            mViewModel.getAcceptForSendPacket(tradeNo, paymentBeans)
                        }
                    }))
                .show()
        }
    }

    /**
     * Sets both the colour and isEnabled, unlike updateCurrentGameInfo, so this is the call that
     * actually blocks or allows submit.
     */
    fun changeSubmitStatus(enable: Boolean) {
        val drawable: Drawable
        drawable = if (enable) {
            val background: Int =
                resources.getColor(R.color.color_FC2040)
            DrawableCreator.Builder()
                .setCornersRadius(DensityUtil.dip2px(context,4f).toFloat())
                .setSolidColor(background)
                .build()
        } else {
            val background: Int =
                resources.getColor(R.color.color_0FFC2040)
            DrawableCreator.Builder()
                .setCornersRadius(DensityUtil.dip2px(context,4f).toFloat())
                .setSolidColor(background)
                .build()
        }
        mBinding?.tvSubmit?.background = drawable
        mBinding?.tvSubmit?.isEnabled = enable
    }
}
