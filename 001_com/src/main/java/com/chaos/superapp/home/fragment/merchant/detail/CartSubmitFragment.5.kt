package com.chaos.superapp.home.fragment.merchant.detail

import android.Manifest
import android.annotation.SuppressLint
import android.graphics.Rect
import android.util.Log
import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.chaos.lib_common.bean.CartBean
import com.chaos.lib_common.bean.CartBeanString
import com.chaos.lib_common.bean.Price
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.AnimationUtils
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.GsonUtils
import com.chaos.module_common_business.event.LoginEvent
import com.chaos.module_common_business.model.obj2Double
import com.chaos.module_common_business.util.LocationUtils
import com.chaos.superapp.R
import com.chaos.superapp.databinding.FragmentCartSubmitBinding
import com.chaos.superapp.home.dialog.PrepareTimeBottomPopView
import com.chaos.superapp.home.events.SelectAddressOrderEvent
import com.chaos.superapp.home.model.AddressBean
import com.chaos.superapp.home.model.AvailableTime
import com.chaos.superapp.home.model.CalculateBean
import com.chaos.superapp.home.model.FullGiftForSubmitBean
import com.chaos.superapp.home.model.GiftResps
import com.chaos.superapp.home.viewmodel.CartViewModel
import com.chaos.superapp.order.model.DeliveryBean
import com.chaos.superapp.zcommon.net.DataLoader
import com.chaos.superapp.zcommon.util.checkAddressInfoComplete
import com.chaos.superapp.zcommon.util.obj2Float
import com.chaos.superapp.zcommon.util.obj2Int
import com.chaos.superapp.zcommon.util.toCartString
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import net.lucode.hackware.magicindicator.buildins.UIUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CartSubmitFragment : BaseMvvmFragment<FragmentCartSubmitBinding, CartViewModel>() {

    var addressInconsisPopView: BasePopupView? = null

    private var dateDefault = 0

    internal var mSpeedDelivery: Boolean = false

    private var mASAPTime = ""

    private var timeDefault = 0
    internal var deliveryTimeInMills: String = ""

    internal var deliveryTimelinessType: String = "10"

    internal var mAddessSelctted: AddressBean = AddressBean()


    internal var promotionCodeDiscountAmount: Double = 0.0
    internal var deliveryBean: DeliveryBean = DeliveryBean()

    private var vatBean: Price = Price()
    internal var packFeestr: String = ""
    internal var couponAount: String = ""
    internal var deliveryDiscountAmt: String = ""
    internal var promotionAmount: String = ""
    internal var mPayThod: String? = ""

    @JvmField
    var statisticsActionid: String = ""

    @JvmField
    var cartBean: CartBean = CartBean()

    private var mGifts: List<GiftResps?>? = ArrayList()
    private var selectTime = ""

    private fun startCalculate() {
        val orderList = arrayListOf<CartBeanString>()
        orderList.add(cartBean.toCartString())
        // Totals are always sent in USD, with the promotion code discount passed as its Double
        // string form.
        val calculateBean = CalculateBean(
            vatBean.amount,
            couponAount,
            deliveryBean.deliverFee.amount,
            packFeestr,
            orderList,
            "USD",
            promotionAmount,
            deliveryDiscountAmt,
            promotionCodeDiscountAmount.toString()
        )
        mViewModel.calculateAmount(calculateBean)
    }

    private fun initPrepareTimeView(storeBusiHours: List<AvailableTime>) {
        XPopup.Builder(context)
            .popupAnimation(PopupAnimation.TranslateFromBottom)
            .dismissOnTouchOutside(true)
            .enableDrag(false)
            .asCustom(
                PrepareTimeBottomPopView(
                    context!!, dateDefault, timeDefault, mASAPTime,
                    storeBusiHours,
                    object : PrepareTimeBottomPopView.ISelect {
                        override fun OnSelect(
                            item: AvailableTime,
                            name: String,
                            selecteddateDefault: Int,
                            selectedtimeDefault: Int
                        ) {
                            // The chosen slot replaces the delivery time and timeliness type, and
                            // the fee is fetched again because it depends on both.
                            deliveryTimeInMills = item.date
                            deliveryTimelinessType = item.type
                            mBinding?.deliveryTime?.text = name
                            selectTime = name.toString()
                            // The picked indices are stored so the popup opens on the same date
                            // and time next time.
                            dateDefault = selecteddateDefault
                            timeDefault = selectedtimeDefault
                            showLoadingView("", false)
                            mViewModel.getDeliveryFee(
                                cartBean.storeNo,
                                deliveryTimelinessType,
                                deliveryTimeInMills
                            )
                        }
                    })
            )
            .show()
    }

    internal fun convertGifts(): List<FullGiftForSubmitBean> {
        var list = arrayListOf<FullGiftForSubmitBean>()
        if (mGifts != null) {
            // A null gift entry still adds a bean, with every field null.
            for (giftResp in mGifts!!) {
                var bean: FullGiftForSubmitBean = FullGiftForSubmitBean()
                bean.activityNo = giftResp?.activityId
                bean.commodityId = giftResp?.giftId
                bean.commodityName = giftResp?.giftName
                bean.quantity = giftResp?.quantity
                list.add(bean)
            }
        }
        return list
    }

    private fun getSpannableAddressText(): CharSequence {
        val mDetailAddress: String = if (mAddessSelctted.consigneeAddress.isNullOrEmpty()) {
            ""
        } else {
            ",${mAddessSelctted.consigneeAddress}"
        }
        return "${mAddessSelctted.address}$mDetailAddress\n\n${mAddessSelctted.consigneeName},  ${mAddessSelctted.mobile}"
    }


    /**
     * 选择地址成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SelectAddressOrderEvent) {
        mAddessSelctted = event.addressBean
        checkAddressInfo(mAddessSelctted)
        // The address from the event is checked for completeness before this null test, so the
        // completeness hint is updated even when the method stops here.
        if (mAddessSelctted == null) {
            return
        }
        showLoadingView("", false)
        // The chosen address is kept as JSON in global state, so it outlives this fragment.
        GlobalVarUtils.selecttedAddressBeanOrder = GsonUtils.toJson(mAddessSelctted)
        mBinding?.addressSelect?.paint?.let {
            it.isFakeBoldText = false
        }
        mBinding?.addressSelect?.text = getSpannableAddressText()
        // Choosing an address is what enables submitting the order.
        mBinding?.tvSubmitOrder?.isEnabled = true
        // A null speedDelivery is treated the same as false, hiding the flag.
        if (mAddessSelctted.speedDelivery == null || mAddessSelctted.speedDelivery == false) {
            mBinding?.speedFlag?.visibility = View.GONE
            mSpeedDelivery = false
        } else {
            mBinding?.speedFlag?.visibility = View.VISIBLE
            mSpeedDelivery = true
        }
        // Only items with a positive purchase quantity are sent; zero or unparsable quantities are
        // dropped. A null item list gives an empty list rather than null.
        val prodList =
            cartBean.shopCartItemDTOS?.filter { it.purchaseQuantity.obj2Int() > 0 }?.map {
                val skuIds = ArrayList<String>()
                it.properties?.forEach { item ->
                    skuIds.add(item.id)
                }
                DataLoader.Prod(it.goodsId, it.goodsSkuId, it.purchaseQuantity, skuIds)
            } ?: arrayListOf()

        val orderList = arrayListOf<CartBeanString>()
        orderList.add(cartBean.toCartString())
        // Delivery and packing fees are left empty here because they depend on the new address;
        // the view model call below takes the coordinates so they can be worked out again.
        val cal = CalculateBean(
            vatBean.amount,
            couponAount,
            "",
            "",
            orderList,
            "USD",
            promotionAmount,
            deliveryDiscountAmt,
            promotionCodeDiscountAmount.toString()
        )
        mViewModel.calculateAmount(
            mAddessSelctted.latitude.obj2Double(),
            mAddessSelctted.longitude.obj2Double(),
            cartBean.storeNo,
            prodList,
            cal
        )
    }

    override fun onBindViewModel(): Class<CartViewModel?> {
        return CartViewModel::class.java
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: LoginEvent) {
        // Status is cleared half a second after login, posted through the speed flag view; if the
        // binding is gone nothing is scheduled.
        mBinding?.speedFlag?.postDelayed(Runnable { clearStatus() }, 500)
    }

    override fun initData() {
        if (!statisticsActionid.isNullOrEmpty()) {
            // The statistics id swaps its order suffix for a submit suffix, so events from this
            // screen are told apart from the ordering screen.
            statisticsActionid = statisticsActionid.replace("_下单", "_提交")
        }
        Log.d("initViewObservable", "statisticsActionid:$statisticsActionid")

        showLoadingView("", false)
        mViewModel.getStoreOrderInfo(cartBean.storeNo)
    }

    /**
     * 初始化支付方式
     */
    private fun initPayMethod() {
        // An empty or missing pay method leaves the label as it was; only "0" and "1" map to named
        // methods, any other value shows the choose prompt.
        mPayThod = GlobalVarUtils.payMethod
        if (mPayThod.isNullOrEmpty()) {
            return
        }

        mBinding?.apply {
            if (mPayThod == "0") {
                methodValue.text = getString(R.string.pay_online)
            } else if (mPayThod == "1") {
                methodValue.text = getString(R.string.cash_on_delivery)
            } else {
                methodValue.text = getString(R.string.choose)
            }
        }
    }

    private fun checkAddressInfo(addressBean: AddressBean) {
        // A failed completeness check shows the hint but does not block the flow.
        val result = checkAddressInfoComplete(addressBean, "yumnow")
        if (!result) {
            mBinding?.checkAddressTv?.visibility = View.VISIBLE
        } else {
            mBinding?.checkAddressTv?.visibility = View.GONE
        }
    }

    override fun initListener() {
        super.initListener()
        mBinding?.apply {
            // 键盘遮挡提交按钮时上移滚动区域
            root.viewTreeObserver.addOnGlobalLayoutListener {
                // 获取父布局可用最大区域
                val rect = Rect()
                // 键盘弹起前，获取输入框底部坐标底部
                val location = IntArray(2)
                tvSubmitOrder.getLocationInWindow(location)
                mActivity.getWindow().getDecorView()
                    .getWindowVisibleDisplayFrame(rect)
                val screenHeight: Int = mActivity.getWindow().getDecorView().getHeight()
                val difference = screenHeight - rect.bottom
                // The keyboard counts as shown only when the hidden strip below the visible frame
                // is more than a third of the window height; smaller gaps such as a navigation bar
                // leave the scroll area in place.
                if (difference > screenHeight / 3) {
                    if (rect.bottom < location[1]) {
                        // Moves the scroll view up so the submit button clears the keyboard with a
                        // 15dp margin. For example, with the visible bottom at 1200, the button
                        // top at 1500 and the button 120 high, the offset is 1200 - 1500 - 120 -
                        // 15dp, about -465 plus the margin in pixels.
                        AnimationUtils.translatey(
                            scrollView,
                            (rect.bottom - location[1] - tvSubmitOrder.height - UIUtil.dip2px(
                                context,
                                15.0
                            )).obj2Float(),
                            150
                        )
                    }
                } else {
                    // Any layout pass with the keyboard hidden resets the offset, so a translation
                    // never outlives the keyboard.
                    AnimationUtils.translatey(scrollView, 0f, 150)
                }
            }
        }
    }

    interface ICheckAddress {
        fun check(isSuccess: Boolean)
    }

    private fun checkAddress(callback: ICheckAddress) {
        var checkCount = 0
        // With location services off the check passes at once, so the order flow is never blocked
        // on location.
        if (!LocationUtils.isLocServiceEnable(mActivity)) {
            callback.check(true)
            LogUtils.e("checkAddress:!LocationUtils.isLocServiceEnable")
            return
        }
        // 判断权限
        if (!isAdded) {
            callback.check(true)
            LogUtils.e("checkAddress:!isAdded")
            return
        }
        val rxPermissionsProxy = RxPermissions(this)
        // A combined request emits a single result for both location permissions, so a denial or a
        // missing subscriber result leaves the callback pending until the count reaches two.
        rxPermissionsProxy.requestEachCombined(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ).subscribe { permission: Permission? ->
            if (permission != null && permission.granted) {
                LogUtils.e("checkAddress:isSuccess")
                return@subscribe
            }
            // The callback fires only after the second denied result; a granted result returns
            // without calling it at all.
            checkCount++
            if (checkCount >= 2) {
                callback.check(true)
            }
            LogUtils.e("checkAddress:checkCount.get()：" + checkCount)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onSupportVisible() {
        super.onSupportVisible()
        mBinding?.apply {
            // Only a non-empty note replaces the placeholder; an empty one keeps the default text
            // and color.
            if (!GlobalVarUtils.note.isNullOrEmpty()) {
                noteContent.text = GlobalVarUtils.note
                context?.resources?.getColor(R.color.color_5D667F)?.let {
                    noteContent.setTextColor(
                        it
                    )
                }
            }
        }
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        hideSoftInput()
    }

    override fun onBackPressedSupport(): Boolean {
        // The address mismatch popup is closed first, and the back press still goes on to the base
        // handling.
        if (addressInconsisPopView != null && addressInconsisPopView?.isShow == true) {
            addressInconsisPopView?.dismiss()
        }

        return super.onBackPressedSupport()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The note is global, so it is cleared when this screen is destroyed to keep it out of the
        // next order.
        GlobalVarUtils.note = ""
    }

    private fun needQueryDeliveryCoupon(): Boolean {
        return false
    }
}
