package com.chaos.superapp.home.fragment.merchant.detail

import android.Manifest
import android.util.Log
import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.chaos.lib_common.bean.CartBean
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.GsonUtils
import com.chaos.module_common_business.model.PayWayOrderBean
import com.chaos.module_common_business.util.LocationUtils
import com.chaos.module_common_business.util.checkCouponSelectDefault
import com.chaos.module_common_business.util.checkDeliveryCouponSelectDefault
import com.chaos.superapp.R
import com.chaos.superapp.databinding.FragmentCartSubmitBinding
import com.chaos.superapp.home.dialog.PrepareTimeBottomPopView
import com.chaos.superapp.home.events.SelectAddressOrderEvent
import com.chaos.superapp.home.model.AddressBean
import com.chaos.superapp.home.model.AvailableTime
import com.chaos.superapp.home.model.FullGiftForSubmitBean
import com.chaos.superapp.home.model.GiftResps
import com.chaos.superapp.home.viewmodel.CartViewModel
import com.chaos.superapp.zcommon.net.DataLoader.GoodsDTO
import com.chaos.superapp.zcommon.util.obj2Int
import com.chaos.superapp.zcommon.util.obj2Long
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.tbruyelle.rxpermissions2.RxPermissions
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

// Cart submission screen: delivery and pickup time selection, address handling,
// gifts and the goods list.
@NBSInstrumented
class CartSubmitFragmentApollo: BaseMvvmFragment<FragmentCartSubmitBinding, CartViewModel>() {

    private var mPromoCode: String = ""
    var mAddessSelctted: AddressBean = AddressBean()
    private var mSelectCouponNo: String? = null
    private var mSelectDeliveryCouponNo = ""
    private var mUseCoupon = false
    private var mUseDeliveryCoupon = false
    @JvmField
    var statisticsActionid: String? = null
    private var mGifts:List<GiftResps>?=null
    private var dateDefault = 0
    private var timeDefault = 0
    private var isGetBestCoupon = false
    private var mSpeedDelivery = false
    private var mASAPTime: String? = null
    private var deliveryTimeInMills: String? = ""
    private var pickUpTimeInMills: String? = ""
    private var deliveryTimelinessType: String? = "10"
    private var pickUpTimelinessType: String? = "10"
    private val mContactList: MutableList<AddressBean> = ArrayList()

    interface ICheckAddress {
        fun check(isValid: Boolean)
    }

    // For takeaway orders, location service and permissions are checked before continuing
    private fun checkAddress(iCheckAddress: ICheckAddress) {
        // Pickup orders need no location, so the check passes right away.
        if (!isTakeaway()) {
            showLoadingView(null, false)
            iCheckAddress.check(true)
            return
        }
        var requestTimes = 0
        // With location services off, the check still passes as valid without asking for
        // permissions.
        if (!LocationUtils.isLocServiceEnable(mActivity)) {
            iCheckAddress.check(true)
            LogUtils.e("checkAddress:!LocationUtils.isLocServiceEnable")
        } else {
            // RxPermissions needs an attached fragment, so a detached fragment skips the request
            // and reports valid.
            if (!isAdded) {
                iCheckAddress.check(true)
                LogUtils.e("checkAddress:!isAdded")
                return
            }
            RxPermissions(this)
                .requestEachCombined(Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe { permission ->
                    if (requestTimes++ > 0) return@subscribe
                    if (permission.granted) {
                        showLoadingView(null, false)
                    }
                    // The callback reports valid whether or not the permission was granted; only
                    // the loading view depends on the grant.
                    iCheckAddress.check(true)
                }
        }
    }

    /**
     * Maps each gift to a submit bean; a null gift list yields an empty list, never null.
     */
    private fun convertGifts(): List<FullGiftForSubmitBean>{
        val rst = ArrayList<FullGiftForSubmitBean>()
        mGifts?.let {
            for (gift in it) {
                FullGiftForSubmitBean().apply {
                    activityNo = gift?.activityId
                    commodityId = gift?.giftId
                    commodityName = gift?.giftName
                    quantity = gift?.quantity
                }.also { deliveryGift -> rst.add(deliveryGift) }
            }
        }
        return rst
    }

    private fun initPrepareTimeView(availableTimes: List<AvailableTime>) {
        XPopup.Builder(context)
            .popupAnimation(PopupAnimation.TranslateFromBottom)
            .dismissOnTouchOutside(true)
            .enableDrag(false)
            .asCustom(context?.let {
                // The current date and time indexes are passed in so the popup reopens on the
                // previous selection.
                PrepareTimeBottomPopView(it, dateDefault, timeDefault, mASAPTime, availableTimes,
                    object : PrepareTimeBottomPopView.ISelect {
                    override fun OnSelect(availableTime: AvailableTime, timeStr: String, dateDefault:Int,timeDefault:Int) {
                        // Delivery and pickup keep separate time and timeliness type, so switching
                        // modes does not overwrite the other choice.
                        if (isTakeaway()) {
                            deliveryTimeInMills = availableTime.date
                            deliveryTimelinessType = availableTime.type
                            mBinding?.deliveryTime?.text = timeStr
                        } else {
                            pickUpTimeInMills = availableTime.date
                            pickUpTimelinessType = availableTime.type
                            mBinding?.pickUpTime?.text = timeStr
                        }
//                        初始化选择的时间
                        this@CartSubmitFragmentApollo.dateDefault = dateDefault
                        this@CartSubmitFragmentApollo.timeDefault = timeDefault
                        showLoadingView("", false)
                        // A changed time can change the price, so the order is recomposed with the
                        // current promo and coupons.
                        doComposeRequest(mPromoCode, mSelectCouponNo, mSelectDeliveryCouponNo)
                    }
                }, isTakeaway())
            }).show()
    }

    private fun getAddressText(addressBean: AddressBean): CharSequence? {
        // The detail part is appended after a comma only when present, e.g. "Main St" plus "Room
        // 2" gives "Main St,Room 2".
        val addresss = if (addressBean.consigneeAddress.isNullOrEmpty()) "" else "," + addressBean.consigneeAddress
        return addressBean.address + addresss
    }

    private fun getAddressNameText(addressBean: AddressBean): CharSequence? {
        return addressBean.consigneeName + ",  " + addressBean.mobile
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SelectAddressOrderEvent) {
        selectedAddressEvent(event.addressBean)
    }

    private fun selectedAddressEvent(addressBean: AddressBean) {
        mAddessSelctted = addressBean
        checkAddressInfo(addressBean)
        if (mAddessSelctted != null) {
            showLoadingView("", false)
            GlobalVarUtils.setSelecttedAddressBeanOrder(GsonUtils.toJson(mAddessSelctted))
            mBinding?.addressSelect?.text = getAddressText(mAddessSelctted)
            mBinding?.addressSelectName?.text = getAddressNameText(mAddessSelctted)
            mBinding?.tvSubmitOrder?.isEnabled = true
            if (mAddessSelctted.speedDelivery != null && mAddessSelctted.speedDelivery == true) {
                mBinding?.speedFlag?.visibility = View.VISIBLE
                mSpeedDelivery = true
            } else {
                mBinding?.speedFlag?.visibility = View.GONE
                mSpeedDelivery = false
            }
            // The address row is hidden in pickup mode, where the selected address supplies the
            // pickup contact.
            if (mBinding?.chooseAddress?.visibility == View.GONE) {
                setupPickupContact(mAddessSelctted.mobile, mAddessSelctted.consigneeName)
                var needChange = -1
                for ((index: Int, addr) in mContactList.withIndex()) {
                    if (addr.addressNo == mAddessSelctted.addressNo) {
                        needChange = index
                        break
                    }
                }
                // Keeps the contact list entry with the same addressNo in step with the edited
                // name and phone.
                if (needChange != -1) {
                    mContactList[needChange].mobile = mAddessSelctted.mobile
                    mContactList[needChange].consigneeName = mAddessSelctted.consigneeName
                }
            }
            // The skip icon shows only for addresses with no pictures.
            if (addressBean.imageURLs.isEmpty()) {
                mBinding?.ivSkipAddress?.visibility = View.VISIBLE
            } else {
                mBinding?.ivSkipAddress?.visibility = View.GONE
            }
            // The no-picture tip also stays hidden once the user has chosen not to be reminded.
            if (addressBean.imageURLs.isEmpty() && !GlobalVarUtils.getAddressNotRemindNoPicture()) {
                mBinding?.ivAddressTipTriangle?.visibility = View.VISIBLE
                mBinding?.clAddressTip?.visibility = View.VISIBLE
            } else {
                mBinding?.ivAddressTipTriangle?.visibility = View.GONE
                mBinding?.clAddressTip?.visibility = View.GONE
            }
            // An address with no addressNo is treated as unselected, so the placeholder texts
            // replace what was set above and all address markers are hidden.
            if (mAddessSelctted.addressNo.isNullOrEmpty()) {
                mBinding?.addressSelect?.text = getString(R.string.delivery_to)
                mBinding?.addressSelectName?.text = getString(R.string.choose_tips)

                mBinding?.speedFlag?.visibility = View.GONE
                mBinding?.ivSkipAddress?.visibility = View.GONE
                mBinding?.ivAddressTipTriangle?.visibility = View.GONE
                mBinding?.clAddressTip?.visibility = View.GONE
            }
            // 地址默认使用最优惠券
            if (!isGetBestCoupon) {
                useBestCoupon(2)
            }
            doComposeRequest(mPromoCode, mSelectCouponNo, mSelectDeliveryCouponNo)
//            根据位置查询是否在运力范围
            mViewModel.queryTransit(mAddessSelctted.latitude, mAddessSelctted.longitude)

        }
    }

    private fun getGoods():ArrayList<GoodsDTO>{
        val rst = ArrayList<GoodsDTO>()
        // Items with zero or negative quantity are left out of the goods list.
        cartBean.shopCartItemDTOS?.filter {
            obj2Int(it.purchaseQuantity)>0
        }?.forEach {
            val pTemp=ArrayList<Long>()
            it.properties?.forEach {
                pTemp.add(obj2Long(it.id))
            }
            // Property ids are sent in the same order as the item's properties.
            rst.add(GoodsDTO(obj2Long(it.goodsId),obj2Long(it.goodsSkuId),obj2Long(it.inEffectVersionId),pTemp))
        }
        return rst
    }

    private var listPayWayOrder: List<PayWayOrderBean>? = null

    @JvmField
    var mTraceEventData: String? = null

    lateinit var cartBean: CartBean

    fun getListPayWayOrder(): List<PayWayOrderBean>? {
        return listPayWayOrder
    }

    fun setListPayWayOrder(listPayWayOrder: List<PayWayOrderBean>?) {
        this.listPayWayOrder = listPayWayOrder
    }

    override fun initData() {
        mViewModel.promotionNotice()
        queryBalanceData()
        // The submit step reuses the order action id with its suffix changed from "_下单" to "_提交".
        if (!statisticsActionid.isNullOrEmpty()) {
            statisticsActionid=statisticsActionid!!.replace("_下单","_提交")
        }
        Log.d("initViewObservable", "statisticsActionid:$statisticsActionid")
        com.chaos.module_common_business.util.LogUtils.d("CommonTraceUtils", "traveEventData:$mTraceEventData")
        showLoadingView("", false)
        // Default coupon preferences must be read before useBestCoupon and the first compose
        // request use them.
        mUseCoupon = checkCouponSelectDefault()
        mUseDeliveryCoupon = checkDeliveryCouponSelectDefault()
        mViewModel.queryStoreServiceType(cartBean.pickUpStatus, cartBean.storeNo)
        useBestCoupon(1)
        // The first compose request goes out with no promo code or coupons.
        doComposeRequest("", "", "")
    }
}
