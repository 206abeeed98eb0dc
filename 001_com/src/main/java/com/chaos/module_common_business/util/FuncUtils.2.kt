package com.chaos.module_common_business.util

import android.content.Context
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.chaos.lib_common.Constans
import com.chaos.lib_common.bean.AddressBean
import com.chaos.lib_common.bean.AddressShopBean
import com.chaos.lib_common.bean.MineAddressBean
import com.chaos.lib_common.mvvm.view.BaseActivity
import com.chaos.lib_common.mvvm.view.BaseFragment
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.module_common_business.R
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.model.AmountBean
import com.chaos.module_common_business.model.CashBusinessBean
import com.chaos.module_common_business.model.WorkTime
import com.chaos.module_common_business.model.obj2Double
import com.chaos.module_common_business.view.PopupPayBulletin
import com.chaos.rpc.utils.GlobalVarUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.XPopup
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Null, empty or non-numeric input gives 0 instead of throwing, so callers cannot tell 0 apart
 * from a failure.
 */
fun Any?.obj2Long(): Long {
    var r: Long = 0
    if (this != null && this.toString().isNotEmpty()) {
        try {
            r = this.toString().toLong()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    return r
}

fun getAge(): Int {
    val userInfo = GlobalVarUtils.userInfo
    val b = userInfo.birthday.isNullOrEmpty()
    if (!b) {
        val minuteTime = userInfo.birthday.obj2Long() //获得毫秒值
        // The millisecond value is formatted and parsed again so that scrDate becomes a Date at
        // whole-second precision for the comparison and Calendar fields below.
        val scrDt = SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(minuteTime)
        // A birthday that is blank or fails to parse as a number becomes 0 here, and age 0 is
        // returned for it.
        if (minuteTime == 0L) return 0;
        val scrDate = SimpleDateFormat("dd/MM/yyyy HH:mm:ss").parse(scrDt)
        val now = Calendar.getInstance() //获取当前时间

        if (now.before(scrDate)) {
            return 0 //当前时间在出生日期前，年龄返回0
        }

        val nowYear = now[Calendar.YEAR]
        val nowMonth = now[Calendar.MONTH]
        val nowDay = now[Calendar.DAY_OF_MONTH]

        //重新赋值该日期为出生日期
        now.time = scrDate
        val year = now[Calendar.YEAR]
        val month = now[Calendar.MONTH]
        val day = now[Calendar.DAY_OF_MONTH]

        //计算年份
        var age = nowYear - year

        //计算月份，当前月份小于出生月份，或者月份相等，当前天数小于出生天数，年份减一
        if (nowMonth <= month) {
            if (nowMonth == month) {
                if (nowDay < day) age--
            } else age--
        }
        return age;
    }
    return 0
}
/**
 * Coupon selected by default if the switch is on
 */
fun checkCouponSelectDefault(): Boolean {
    // The white-list JSON is parsed again on every call. Missing config or any value other than
    // "on" (case-insensitive) means false.
    GsonUtils.fromJson<WhiteListBean>(
        BusinessGlobal.getJssdkWhiteListCommon(),
        object : TypeToken<WhiteListBean>() {}.type
    )?.apollo?.couponSelectedSwitch?.lowercase()?.let {
        if (it == "on") {
            return true
        }
    }
    return false
}

/**
 * DeliveryCoupon select default of true
 */
fun checkDeliveryCouponSelectDefault(): Boolean {
    // This follows the same rule as checkCouponSelectDefault, but reads freightSelectSwitch.
    GsonUtils.fromJson<WhiteListBean>(
        BusinessGlobal.getJssdkWhiteListCommon(),
        object : TypeToken<WhiteListBean>() {}.type
    )?.apollo?.freightSelectSwitch?.lowercase()?.let {
        if (it == "on") {
            return true
        }
    }
    return false
}

/**
 * 检查通用地址是否完善
 */
fun checkCommonAddressInfoComplete(addressBean: AddressBean): Boolean {
    val orderSubmitNeedCheckAddress =
        GsonUtils.fromJson<WhiteListBean>(
            BusinessGlobal.getJssdkWhiteListCommon(),
            object : TypeToken<WhiteListBean>() {}.type
        )?.apollo?.orderSubmitNeedCheckAddress
    val orderSubmitNeedCheckAddressYumNow = orderSubmitNeedCheckAddress?.yumNow ?: false
    // Missing config defaults differ per business: TinhNow checks the address unless told
    // otherwise, while YumNow skips the check.
    val orderSubmitNeedCheckAddressTinhNow = orderSubmitNeedCheckAddress?.tinhNow ?: true

    // Incomplete only when both provinceCode and districtCode are empty and either business
    // requires the check; if one code is set the address passes whatever the flags say.
    return !(addressBean.provinceCode.isNullOrEmpty() && addressBean.districtCode.isNullOrEmpty() && (orderSubmitNeedCheckAddressTinhNow || orderSubmitNeedCheckAddressYumNow))
}

/**
 * 检查TinhNow地址是否完善
 * @param addressBean 地址
 * @param businessType tinhnow/yumnow
 */
fun checkTinhnowAddressInfoComplete(addressBean: MineAddressBean, businessType: String): Boolean {
    val orderSubmitNeedCheckAddress =
        GsonUtils.fromJson<WhiteListBean>(
            BusinessGlobal.getJssdkWhiteListCommon(),
            object : TypeToken<WhiteListBean>() {}.type
        )?.apollo?.orderSubmitNeedCheckAddress
    val orderSubmitNeedCheckAddressYumNow = orderSubmitNeedCheckAddress?.yumNow ?: false
    val orderSubmitNeedCheckAddressTinhNow = orderSubmitNeedCheckAddress?.tinhNow ?: true

    // Complete means at least one of provinceCode or districtCode is non-empty.
    val complete = !(addressBean.provinceCode.isNullOrEmpty() && addressBean.districtCode.isNullOrEmpty())
    return if (businessType == "yumnow") {
        !(!complete && orderSubmitNeedCheckAddressYumNow)
    } else if (businessType == "tinhnow") {
        !(!complete && orderSubmitNeedCheckAddressTinhNow)
    } else {
        // Any businessType other than "tinhnow" or "yumnow" follows the YumNow flag, so by default
        // such addresses are never blocked.
        !(!complete && orderSubmitNeedCheckAddressYumNow)
    }
}

/**
 * 检查门店自提地址是否完善
 */
fun checkShopAddressInfoComplete(addressBean: AddressShopBean, businessType: String): Boolean {
    val orderSubmitNeedCheckAddress =
        GsonUtils.fromJson<WhiteListBean>(
            BusinessGlobal.getJssdkWhiteListCommon(),
            object : TypeToken<WhiteListBean>() {}.type
        )?.apollo?.orderSubmitNeedCheckAddress
    val orderSubmitNeedCheckAddressYumNow = orderSubmitNeedCheckAddress?.yumNow ?: false
    val orderSubmitNeedCheckAddressTinhNow = orderSubmitNeedCheckAddress?.tinhNow ?: true

    val complete = !(addressBean.provinceCode.isNullOrEmpty() && addressBean.districtCode.isNullOrEmpty())
    return if (businessType == "yumnow") {
        !(!complete && orderSubmitNeedCheckAddressYumNow)
    } else if (businessType == "tinhnow") {
        !(!complete && orderSubmitNeedCheckAddressTinhNow)
    } else {
        !(!complete && orderSubmitNeedCheckAddressYumNow)
    }
}

/**
 * 价格格式转化成美元
 */
fun AmountBean?.formatPrice(): String {
    if (this == null) {
        return ""
    }
    // An explicit amount takes priority over cent. Otherwise USD cent is divided by 100, so cent
    // 1999 prints "$19.99".
    if (this.amount != null) {
        // Locale.US keeps a dot as the decimal separator whatever the device locale is.
        return "$" + String.format(Locale.US, "%.2f", obj2Double(this.amount))
    } else if (this.currency == "USD") {
        return "$" + String.format(
            Locale.US,
            "%.2f",
            obj2Double(this.cent!!.toDouble() / 100)
        )
    }
    // For other currencies cent is divided by centFactor. Both must be non-null here or this
    // throws, and a zero centFactor gives Infinity or NaN.
    return "$" + String.format(
        Locale.US,
        "%.2f",
        obj2Double(this.cent!!.toDouble() / this.centFactor!!.toDouble())
    )
}

/**
 * Uses the same amount, then cent/100, then cent/centFactor order as formatPrice, but returns the
 * raw number and 0.0 for null.
 */
fun AmountBean?.getPriceDouble(): Double {
    if (this == null) {
        return 0.0
    }
    if (this.amount != null) {
        return obj2Double(this.amount)
    } else if (this.currency == "USD") {
        return obj2Double(this.cent!!.toDouble() / 100)
    }
    return obj2Double(this.cent!!.toDouble() / this.centFactor!!.toDouble())
}

/**
 * 姓名脱敏
 */
fun String?.getNameWithPrivacy(): String {
    if (this.isNullOrEmpty()) {
        return ""
    }
    // A single character is returned unchanged, because there is nothing left to mask.
    if (this.length == 1) {
        return this
    }

    // Two-character names hide the first character, e.g. "AB" becomes "*B". Longer names keep the
    // first and last, e.g. "Alice" becomes "A***e".
    if(this.length == 2){
        return "*" + this.substring(1)
    }
    return "" + this.take(1) + "*".repeat(this.length - 2) + this.takeLast(1)
}

/**
 * 线上支付校验
 */
fun Any?.onLinePaymentCheck(
    fragment: BaseFragment<*>,
    orderNo: String,
    cashBusinessBean: CashBusinessBean,
    click: PopupPayBulletin.OnClickCallBack?,
    refresh: IRefreshPage<Any>
) {
    fragment.showLoadingView()
    // The order is fetched again so the pay state is current before deciding whether to warn about
    // a payment already in progress.
    CommonApiLoader.getGroupOrderDetail(orderNo)
        .subscribe({
            fragment.clearStatus()
            val code = it?.data?.payState?.code
            // Pay state "10" shows a blocking popup, and the page is not refreshed. Any other
            // state hands the order data to refresh.
            if (code == "10"/*支付中*/) {
                // The popup can only be closed through its buttons, so the user has to choose
                // between paying again, reporting it already paid, or contacting support.
                XPopup.Builder(ActivityUtils.getTopActivity())
                    .dismissOnTouchOutside(false)
                    .enableDrag(false)
                    .asCustom(
                        PopupPayBulletin(
                            ActivityUtils.getTopActivity(),
                            object : PopupPayBulletin.OnClickCallBack() {
                                override fun onConfirmPay() {
                                    super.onConfirmPay()
                                    ARouter.getInstance().build("/lin/payActivity")
                                        .withObject("CashBusiness", cashBusinessBean)
                                        .navigation()
                                    click?.onConfirmPay()
                                }

                                override fun onAlreadyPay() {
                                    super.onAlreadyPay()
                                    click?.onAlreadyPay()
                                }

                                override fun onContact() {
                                    super.onContact()

                                    // The caller's onContact runs before the help-center page
                                    // opens. In onConfirmPay the order is reversed and navigation
                                    // runs first.
                                    click?.onContact()
                                    ARouter.getInstance().build("/sp/web_container")
                                        .withString(
                                            "webUrl",
                                            Constans.h5BaseUrl() + "super/app/user/v1/help-center"
                                        )
                                        .navigation()
                                }
                            })
                    )
                    .show()
            } else {
                it.data?.let { it1 -> refresh.refresh(it1) }
            }
        }, {
            fragment.clearStatus()
            it.printStackTrace()
            it.message?.let { it1 ->
                ToastUtil.showToast(it1)
            }
        })

}

/**
 * This is the same flow as the fragment overload, using the activity's loading view.
 */
fun Any?.onLinePaymentCheck(
    fragment: BaseActivity,
    orderNo: String,
    cashBusinessBean: CashBusinessBean,
    click: PopupPayBulletin.OnClickCallBack?,
    refresh: IRefreshPage<Any>
) {
    fragment.showLoadingView("")
    CommonApiLoader.getGroupOrderDetail(orderNo)
        .subscribe({
            fragment.clearStatus()
            val code = it?.data?.payState?.code
            if (code == "10"/*支付中*/) {
                XPopup.Builder(ActivityUtils.getTopActivity())
                    .dismissOnTouchOutside(false)
                    .enableDrag(false)
                    .asCustom(
                        PopupPayBulletin(
                            ActivityUtils.getTopActivity(),
                            object : PopupPayBulletin.OnClickCallBack() {
                                override fun onConfirmPay() {
                                    super.onConfirmPay()
                                    ARouter.getInstance().build("/lin/payActivity")
                                        .withObject("CashBusiness", cashBusinessBean)
                                        .navigation()
                                    click?.onConfirmPay()
                                }

                                override fun onAlreadyPay() {
                                    super.onAlreadyPay()
                                    click?.onAlreadyPay()
                                }

                                override fun onContact() {
                                    super.onContact()

                                    click?.onContact()
                                    ARouter.getInstance().build("/sp/web_container")
                                        .withString(
                                            "webUrl",
                                            Constans.h5BaseUrl() + "super/app/user/v1/help-center"
                                        )
                                        .navigation()
                                }
                            })
                    )
                    .show()
            } else {
                it.data?.let { it1 -> refresh.refresh(it1) }
            }
        }, {
            fragment.clearStatus()
            it.printStackTrace()
            it.message?.let { it1 ->
                ToastUtil.showToast(it1)
            }
        })

}
/**
 * Home ConfirmOrd类型 controller
 */
fun checkOrderSubmitType(): Boolean {
    // Always true, so getSubmitRouter always returns the apollo route.
    return true
}
private fun getWeek(mContext: Context, weekCode: String?): String {
    return if (!weekCode.isNullOrEmpty()) {
        // Codes must match the full upper-case English day names exactly. Anything else gives an
        // empty label.
        when (weekCode) {
            "MONDAY" -> mContext.getString(R.string.week1)
            "TUESDAY" -> mContext.getString(R.string.week2)
            "WEDNESDAY" -> mContext.getString(R.string.week3)
            "THURSDAY" -> mContext.getString(R.string.week4)
            "FRIDAY" -> mContext.getString(R.string.week5)
            "SATURDAY" -> mContext.getString(R.string.week6)
            "SUNDAY" -> mContext.getString(R.string.week7)
            else -> ""
        }
    } else {
        ""
    }
}
/**
 * 获取下次服务时间（eg: 星期天  10:00）
 */
fun getNextServiceTime(context: Context, time: WorkTime?): String {
    // Empty unless both the time text and the weekday are present. An unknown weekday code still
    // yields the time with an empty day label.
    return if (time?.time.isNullOrEmpty() || time?.weekday == null) "" else "${
        getWeek(
            context,
            time?.weekday?.code
        )
    }  ${time?.time}"
}
fun getSubmitRouter(): String {
    return if (checkOrderSubmitType()) "/home/cart_submit_apollo" else "/home/cart_submit"
}
