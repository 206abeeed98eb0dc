package com.chaos.module_shop.order.ui

import android.os.Bundle
import com.blankj.utilcode.util.LogUtils
import com.chaos.lib_common.bean.AddressShopBean
import com.chaos.lib_common.bean.MineAddressBean
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.GeneralUtil
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.cash.CashViewModel
import com.chaos.module_common_business.event.CheckWalletEvent
import com.chaos.module_common_business.model.BalanceBean
import com.chaos.module_common_business.model.PayPromotionRuleBean
import com.chaos.module_common_business.model.PayWayOrderBean
import com.chaos.module_common_business.view.CommonPayMethodSelectPopView
import com.chaos.module_common_business.view.PayWaySelectFragment
import com.chaos.module_shop.R
import com.chaos.module_shop.common.view.LoadingPopView
import com.chaos.module_shop.common.view.OrderVerifyPopView
import com.chaos.module_shop.databinding.ShopOrderFragmentSubmitBinding
import com.chaos.module_shop.home.model.SubmitOrderShopBean
import com.chaos.module_shop.main.ui.ShopOrderDetailFragment
import com.chaos.module_shop.order.viewmodel.OrderFragmentViewModel
import com.chaos.module_shop.store.model.CartBean
import com.chaos.module_shop.store.model.Price
import com.chaos.net_utils.net.BaseResponse
import com.chaos.net_utils.scheduler.CustException
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import io.reactivex.functions.Consumer
import java.util.Random
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@NBSInstrumented
class OrderSubmitFragment : BaseMvvmFragment<ShopOrderFragmentSubmitBinding, OrderFragmentViewModel>() {
    var listPayWayOrder: List<PayWayOrderBean>? = null
    private var payMethods: List<CommonPayMethodSelectPopView.PayMethodLocalBean>? = null
    var loadingPopView : BasePopupView? = null

    var mReadyShowPop = false
    var mBalanceBean: BaseResponse<BalanceBean>? = null
    var mBalanceNotAvailable: Boolean = false
    var mWalletNotActivate: Boolean = false
    var mPayPromotionRuleSelect: PayPromotionRuleBean? = null
    @JvmField
    var cartBean: CartBean = CartBean()
    private var submitOrderShopBean: SubmitOrderShopBean? = SubmitOrderShopBean()
    private var addressBean: AddressShopBean? = AddressShopBean()
    private var mPayThod: String = ""

    private var latitude: String? = null
    private var longitude: String? = null
    private var address: String? = null
    private var mAddressNo: String? = null
    private var mMobile: String? = null
    private var mConsigneeName: String? = null

    lateinit var mTotalTrial : Price
    lateinit var mMethods : List<String>

    companion object {
        fun newInstance(data: Bundle): OrderSubmitFragment {
            val fragment = OrderSubmitFragment()
            fragment.arguments = data
            return fragment
        }
    }

    enum class OrderConfirmType(val value: Int) {
        orderVerrify(1),
        orderRepeat(2)
    }

    private fun updateAddress(mineAddressBean: MineAddressBean?) {
        if (null != mineAddressBean){
            // The consignee name and mobile line is repeated as the highlight span, so it is drawn
            // in the grey color at size 15 under the address.
            val mAddress = mineAddressBean.address + "," + mineAddressBean.consigneeAddress + "\n\n" + mineAddressBean.consigneeName + "," + mineAddressBean.mobile
            mBinding?.choose?.text = GeneralUtil.getSpannableString(mAddress,mineAddressBean.consigneeName + "," + mineAddressBean.mobile,false, 15, R.color.color_ADB6C8)

            checkAddressInfo(mineAddressBean)

            // Codes are only overwritten when present, so an address without a province or
            // district keeps the previously stored code.
            if (!mineAddressBean.provinceCode.isNullOrEmpty()) {
                addressBean?.provinceCode =  mineAddressBean.provinceCode
            }

            if (!mineAddressBean.districtCode.isNullOrEmpty()) {
                addressBean?.districtCode =  mineAddressBean.districtCode?:""
            }

            submitOrderShopBean?.addressNo = mineAddressBean.addressNo
            addressBean?.addressNo = mineAddressBean.addressNo
            // calculate() runs after the address numbers are set, so the trial price uses the new
            // address.
            calculate()

            latitude = mineAddressBean.latitude
            longitude = mineAddressBean.longitude
            address = mineAddressBean.address
            mAddressNo = mineAddressBean.addressNo
            mConsigneeName = mineAddressBean.consigneeName
            mMobile = mineAddressBean.mobile

            // Payment methods are requested with the new coordinates, so the available methods can
            // change with the delivery location.
            mViewModel.getPayments(cartBean.storeNo,latitude,longitude)
        }
    }

    fun showVerrifyPopView(content : String, confirmText : String?, orderNo : String?, orderConfirmType: OrderConfirmType){
        XPopup.Builder(context)
            .popupAnimation(PopupAnimation.TranslateFromBottom)
            .dismissOnTouchOutside(false)
            .enableDrag(false)
            .asCustom(
                OrderVerifyPopView(
                    getContext()!!,
                    content,
                    confirmText,
                    VerrifyPopListener(orderConfirmType,orderNo,this)
                )
            )
            .show()
    }

    /**
     * 打开订单详情并关闭当前页
     * @param orderNo 订单号
     * @param isGoOrderList 作为 GO_SHOP_HOME 参数传给详情页
     */
    internal fun startPopOrderDetail(orderNo: String?, isGoOrderList: Boolean) {
        val shopOrderDetailFragment = ShopOrderDetailFragment()
        val bundle = Bundle()
        bundle.putString("orderNo", orderNo)
        bundle.putBoolean("GO_SHOP_HOME", isGoOrderList)
        shopOrderDetailFragment.arguments = bundle
        startWithPop(shopOrderDetailFragment)
    }

    /**
     * 显示Loding 弹窗
     * @param tip 弹窗提示文本
     */
    fun showLoadingTip(tip: String) {
        // Any loading pop-up still showing is dismissed first, so only one is on screen at a time.
        loadingPopView?.dismiss()
        loadingPopView = XPopup.Builder(context)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(true)
            .enableDrag(false)
            .asCustom(LoadingPopView(getContext()!!,tip))
        loadingPopView?.show()
    }

    // 生成10位随机英文、数字字符串
    fun getRandomString(): String {
        val random = Random()
        var randomStr = ""
        for (i in 0..9) {
            // Each of the 10 positions is a coin flip between a letter and a digit, so the result
            // can have any mix of the two, including all letters or all digits.
            val charOrNum = if (random!!.nextInt(2) % 2 == 0) "char" else "num"
            if ("char".equals(charOrNum, ignoreCase = true)) { //字母
                // 65 and 97 are the ASCII codes of 'A' and 'a'; adding nextInt(26) gives 'A'..'Z'
                // or 'a'..'z', e.g. 97 + 2 gives 'c'.
                var choice = if (random!!.nextInt(2) % 2 == 0) 65 else 97 //大写或小写
                randomStr += (choice + random!!.nextInt(26)).toChar()
            } else if ("num".equals(charOrNum, ignoreCase = true)) { //数字
                // nextInt(10) gives a single digit 0..9, so each position adds exactly one
                // character and the result is always 10 characters long.
                randomStr += random!!.nextInt(10).toString() + ""
            }
        }
        LogUtils.d("randomStr = $randomStr")
        return randomStr
    }


    /**
     * 点击支付方式
     */
    fun showPayWayPop() {
        clearStatus()
        // 弹出选择支付方式弹窗
        PayWaySelectFragment.setMMethods(mMethods)
        PayWaySelectFragment.setListPayWayOrder(listPayWayOrder)
        PayWaySelectFragment.setListener(object : PayWaySelectFragment.OnSelectLis {
            override fun onSelect(proRule: PayPromotionRuleBean?, pos: Int, text: String, payCode: Int) {
                mPayPromotionRuleSelect = proRule
                setPayOnLine(true)
                // Choosing any channel in the pop-up always switches the order to online payment,
                // type "11", and the transfer and cash checkboxes are unchecked below to match.
                submitOrderShopBean?.payType = "11"
                mPayThod = payCode.toString()
                checkPayPromotionPrice()
                payMethods?.let { list ->
                    submitOrderShopBean?.apply {
                        // Throws if payMethods has no entry with valueId "11", because [0] is
                        // taken on the filtered list without a size check.
                        val payMethodBean = list.filter {
                            it.valueId == "11"
                        }[0]
                        payType = payMethodBean.valueId
                        paymentMethodId = payMethodBean.subValueId
                        payMethod = payMethodBean.payMethod
                        payChannelCode = payCode.toString()
                    }
                }
                // The channel is stored both on this page and in GlobalVarUtils, so other screens
                // that read the global value see the same choice.
                setMPayOnLineWay(payCode)
                GlobalVarUtils.setShopPayOnLineWay(payCode)
                GlobalVarUtils.setPayMethod("11")
                mBinding?.apply {
                    checkboxTransfer.isChecked = false
                    checkboxCash.isChecked = false
                }
                // Totals are recalculated after payType and payChannelCode change, so the trial
                // price reflects the newly selected channel and its promotion.
                calculate()
                setPayLineText(text, payCode.toString())

                trackPayChannel(payCode.toString())

            }
        })
        // Throws if the cart has no merchantNo; every PayWaySelectFragment setter runs before
        // navigation, because the pop-up reads these static values when it opens.
        PayWaySelectFragment.setMerchantNo(cartBean.merchantNo!!)
        PayWaySelectFragment.setMBalanceBean(mBalanceBean)
        PayWaySelectFragment.setMBalanceNotAvailable(mBalanceNotAvailable)
        PayWaySelectFragment.setMWalletNotActivate(mWalletNotActivate)
        PayWaySelectFragment.setMSelectRuleBean(mPayPromotionRuleSelect)
        PayWaySelectFragment.setMBusinessLine("TinhNow")
        // A balance that is already loaded is reused, and the pop-up opens without a new request.
        if (mBalanceBean != null && mBalanceBean?.data != null) {
            RouterUtil.navigateTo("/payWay/select")
            return
        }
        CommonApiLoader.queryBalance()
            .subscribe(Consumer { response ->
                if (mBinding == null || mBinding?.choose == null) {
                    return@Consumer
                }
                mBalanceBean = response
                mBalanceNotAvailable = false
                mWalletNotActivate = false
                PayWaySelectFragment.setMBalanceBean(mBalanceBean)
                PayWaySelectFragment.setMBalanceNotAvailable(mBalanceNotAvailable)
                RouterUtil.navigateTo("/payWay/select")
            }, Consumer { throwable ->
                if (throwable is CustException) {
                    if (throwable.code == CashViewModel.WALLET_NOT_AVAILABLE) {
                        mBalanceNotAvailable = true
                        PayWaySelectFragment.setMBalanceNotAvailable(mBalanceNotAvailable)
                    }
                }
                RouterUtil.navigateTo("/payWay/select")
            })
    }

    /**
     * Runs on the main thread because it shows a loading view before querying the balance again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CheckWalletEvent) {
        showLoadingView()
        queryBalance()
    }
}
