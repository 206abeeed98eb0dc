package com.chaos.superapp.zcommon.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.TypedValue
import android.view.View
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import chaos.glidehelper.GlideAdvancedHelper

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.TimeUtils
import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.Constans
import com.chaos.lib_common.bean.CartBean
import com.chaos.lib_common.bean.CartBeanString
import com.chaos.lib_common.bean.CartProductBean
import com.chaos.lib_common.bean.CartProductBeanString
import com.chaos.lib_common.bean.CartResponse
import com.chaos.lib_common.bean.Price
import com.chaos.lib_common.bean.Property
import com.chaos.lib_common.mvvm.view.BaseActivity
import com.chaos.lib_common.mvvm.view.BaseFragment
import com.chaos.lib_common.utils.DateFormatUtils
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.NumCalculateUtils
import com.chaos.lib_common.utils.PermissionUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.SdkUtil
import com.chaos.lib_common.utils.StatisticsUtils
import com.chaos.lib_common.utils.topsnackbar.TopSnackUtil
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_common_business.model.CityExchangeRate
import com.chaos.module_common_business.model.ExchangeRateBean
import com.chaos.module_common_business.model.ProductBean
import com.chaos.module_common_business.model.ProductProDetailRespDTO
import com.chaos.module_common_business.model.ProductPromotion
import com.chaos.module_common_business.model.ProductSpecRespDTO
import com.chaos.module_common_business.util.BusinessGlobal
import com.chaos.module_common_business.util.LocationUtils
import com.chaos.module_common_business.util.obj2Double
import com.chaos.module_common_business.util.WhiteListBean
import com.chaos.module_common_business.util.extension.formatNumWithoutDot
import com.chaos.net_utils.net.BaseResponse
import com.chaos.net_utils.scheduler.CustException
import com.chaos.rpc.LoginLoader
import com.chaos.rpc.RpcService
import com.chaos.superapp.R
import com.chaos.superapp.home.fragment.login.LoginActivity
import com.chaos.superapp.home.model.AddressBean
import com.chaos.superapp.home.model.CartAddParmsBean
import com.chaos.superapp.home.viewmodel.MerchantDetailViewModel
import com.chaos.superapp.zcommon.net.DataLoader
import com.fenmemex.map.MapConfig
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hd.location.LocationInterface
import com.hd.location.LocationResolver
import com.hd.location.entity.LocationBean
import com.lxj.xpopup.impl.ConfirmPopupView
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import com.wuhenzhizao.titlebar.statusbar.StatusBarUtils
import com.youth.banner.util.LogUtils

import io.reactivex.Observable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.ParseException
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

private const val EARTH_RADIUS = 6378.137

/**
 * describe: 购物车处理业务
 */
internal fun handerCartBusiness(bOnListen: Boolean, storeNo: String, listen: IListen?) {
    val cartStr = GlobalVarUtils.getCartLocal()
    if (!LoginLoader.getInstance().isLogin()) {
        // 非登录情况
    } else {
        if (cartStr == null || cartStr.isEmpty()) {
            return
        }
        // 本地购物车数据 转成 CartAddParmsBean
        val type = object : TypeToken<BaseResponse<CartResponse?>?>() {}.type
        val base: BaseResponse<CartResponse?>? = Gson().fromJson(cartStr, type)
        val addCartList = ArrayList<CartAddParmsBean>()
        // The non-null assertions mean a cart string that parses to null, or that has no data,
        // throws here rather than being skipped.
        val merchantCartDTOS = base!!.getData()!!.getMerchantCartDTOS()
        if (merchantCartDTOS != null && merchantCartDTOS!!.isNotEmpty()) {
            for (cartBean in merchantCartDTOS!!) {
                if (cartBean!!.getShopCartItemDTOS() != null) {
                    for (item in cartBean!!.getShopCartItemDTOS()!!) {
                        // Each cart line becomes one add request. addDelta and purchaseQuantity
                        // both take the stored quantity, so the whole local amount is added in one
                        // step.
                        val left = CartAddParmsBean().apply {
                            addDelta = item!!.getPurchaseQuantity()
                            purchaseQuantity = item!!.getPurchaseQuantity()
                            this.storeNo = cartBean!!.getStoreNo()
                            storeId = cartBean!!.getStoreId()
                            itemDisplayNo = item!!.getItemDisplayNo()
                            inEffectVersionId = item!!.getInEffectVersionId()
                            goodsId = item!!.getGoodsId()
                            goodsSkuId = item!!.getGoodsSkuId()
                            val propos = ArrayList<String?>()
                            if (item!!.getProperties() != null) {
                                for (pro in item!!.getProperties()!!) {
                                    propos.add(pro!!.getId())
                                }
                            }
                            propertyIds = propos
                        }
                        addCartList.add(left)
                    }
                }
            }
        }
        val iterator = addCartList.iterator()
        val apis: MutableList<Observable<BaseResponse<*>?>> = ArrayList()
        while (iterator.hasNext()) {
            val bean = iterator.next()
            val tempCart = DataLoader.getInstance().addCartStorePage(bean)
            apis.add(tempCart as Observable<BaseResponse<*>?>)
        }

        // The local cart is cleared before the merged requests are subscribed, so a second call
        // made while these requests run finds an empty cart and returns early instead of
        // submitting the same items again.
        GlobalVarUtils.setCartLocal("")
        // merge runs every add-to-cart request at once. The completion action fires only after all
        // of them succeed. If any one fails, the error consumer runs instead and the cart is never
        // re-queried.
        val ob = Observable.merge(apis)
        ob.subscribe(
            Consumer { body -> },
            Consumer { throwable ->
                throwable.printStackTrace()
                GlobalVarUtils.setCartLocal("")
            },
            Action { queryCartAfterSubmit(bOnListen, listen, storeNo) })
    }
}

private fun queryCartAfterSubmit(bOnListen: Boolean, listen: IListen?, storeNo: String) {
    if (!bOnListen || listen == null) {
        return
    }

    val observable = DataLoader.getInstance().queryCartList("10")
    observable.subscribe(Consumer { response: BaseResponse<CartResponse>? ->
        if (response?.getData() != null) {
            val merchantCartDTOS = response.data.merchantCartDTOS
            if (merchantCartDTOS != null && merchantCartDTOS.isNotEmpty()) {
                for (cartBean in merchantCartDTOS) {
                    // onSuc may be called more than once if several merchant entries share the
                    // requested storeNo.
                    if (cartBean.storeNo.equals(storeNo)) {
                        listen.onSuc(cartBean)
                    }
                }
            }
        }
    }, Consumer { throwable ->
        throwable.printStackTrace()
        val msg = throwable.message
        if (msg != null)
            ToastUtil.showToast(msg)
    })
}

/**
 * Any parse failure, null, or empty text gives 0, so callers cannot tell a missing value from a
 * real zero.
 */
fun Any?.obj2Long(): Long {
    var result: Long = 0
    if (this != null && !this.toString().isNullOrEmpty()) {
        try {
            result = this.toString().toLong()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    return result
}

/** The same as [obj2Long] on the argument, for callers that pass the value in. */
@JvmName("obj2LongOf")
fun obj2Long(obj: Any?): Long = obj.obj2Long()

fun Any?.obj2Int(): Int {
    var result = 0
    if (this != null && !this.toString().isNullOrEmpty()) {
        try {
            // The value goes through Double first, so "2.9" truncates to 2 instead of failing as
            // an Int parse would.
            result = this.toString().obj2Double().toInt()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    return result
}

/** The same as [obj2Int] on the argument, for callers that pass the value in. */
@JvmName("obj2IntOf")
fun obj2Int(obj: Any?): Int = obj.obj2Int()

fun Any?.obj2Float(): Float {
    var result = 0f
    if (this != null && !this.toString().isNullOrEmpty()) {
        try {
            result = this.toString().toFloat()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    return result
}

/** The same as [obj2Float] on the argument, for callers that pass the value in. */
@JvmName("obj2FloatOf")
fun obj2Float(obj: Any?): Float = obj.obj2Float()

/**
 * 格式化 1.0
 */

fun String?.formatPercent(): String {
    return if (this.isNullOrEmpty()) {
        ""
    } else {
        "(" + this.obj2Double() * 1 + "%)"
    }
}

fun Price?.formatPrice(): String {
    return if (this == null) {
        ""
    } else if (this.amount != null) {
        // If amount is set, it always wins over cent and centFactor. Example: amount "3.5" gives
        // "$3.50".
        var amount = String.format(Locale.US, "%.2f", this.amount.obj2Double())
        "$$amount"
    } else if (this.currency == "USD") {
        // For USD, cent is taken as hundredths, so cent 250.0 gives "$2.50". The casts throw if
        // cent is not a Double.
        var amount = String.format(Locale.US, "%.2f", ((this.cent as Double) / 100).obj2Double())
        "$$amount"
    } else {
        // For other currencies, centFactor is the divisor. Example: cent 5000.0 with centFactor
        // 100.0 gives "$50.00". The result always carries a "$" prefix, whatever the currency.
        var amount = String.format(
            Locale.US,
            "%.2f",
            ((this.cent as Double) / (this.centFactor as Double)).obj2Double()
        )
        "$$amount"
    }
}

/** The same as [formatPrice] on the argument, for callers that pass the price in. */
@JvmName("formatPriceOf")
fun formatPrice(price: Price?): String = price.formatPrice()

fun Price?.exchangeRate(): String {
    var cityExchangeRate: CityExchangeRate? = MerchantDetailViewModel.coCityExchangeRate
    return if (this == null || cityExchangeRate == null || cityExchangeRate.mainExchangeRate == null
        || GlobalVarUtils.getExchangeCurrency().equals("USD") == true
    ) {
        // 未配置汇率或者当前货币单位是USD则不展示汇率
        ""
    } else {
        // A custom exchange rate, when present, overrides the main one.
        var exchangeRateBean = if (cityExchangeRate.customExchangeRate != null) {
            cityExchangeRate.customExchangeRate
        } else {
            cityExchangeRate.mainExchangeRate
        }
        if (exchangeRateBean?.exchangeRate != null && exchangeRateBean?.exchangeUnit != null) {
            var orderPrice = NumCalculateUtils.mul(
                this.amount.obj2Double(),
                exchangeRateBean.exchangeRate.obj2Double()
            )
            // NumberFormat.getInstance() follows the device locale, so the decimal separator may
            // be a comma. The comma is swapped for a dot before parsing. Example: 12,5 becomes
            // 12.5, which is shown as 12.50.
            var format: NumberFormat = NumberFormat.getInstance()
            //去掉千分位
            format.setGroupingUsed(false)
            //保留小数点后2位
            format.setMaximumFractionDigits(2)
            var r = format.format(orderPrice)
            //format返回的是字符串
            val exchangeUnit = String.format(Locale.ENGLISH, "%.2f", r.replace(",", ".").obj2Double())
            "${exchangeRateBean.exchangeUnit}$exchangeUnit"
        } else {
            ""
        }
    }
}

fun Double?.exchangeRate(): String {
    var cityExchangeRate: CityExchangeRate? = MerchantDetailViewModel.coCityExchangeRate
    return if (this == null || cityExchangeRate == null || cityExchangeRate.mainExchangeRate == null
        || GlobalVarUtils.getExchangeCurrency().equals("USD") == true
    ) {
        // 未配置汇率或者当前货币单位是USD则不展示汇率
        ""
    } else {
        var exchangeRateBean = if (cityExchangeRate.customExchangeRate != null) {
            cityExchangeRate.customExchangeRate
        } else {
            cityExchangeRate.mainExchangeRate
        }
        if (exchangeRateBean?.exchangeRate != null && exchangeRateBean?.exchangeUnit != null) {
            var orderPrice = NumCalculateUtils.mul(
                this.obj2Double(),
                exchangeRateBean.exchangeRate.obj2Double()
            )
            var format: NumberFormat = NumberFormat.getInstance()
            //去掉千分位
            format.setGroupingUsed(false)
            //保留小数点后2位
            format.setMaximumFractionDigits(2)

            //format返回的是字符串
            var r = format.format(orderPrice)
            val exchangeUnit = String.format(Locale.ENGLISH, "%.2f", r.replace(",", ".").obj2Double())
            "${exchangeRateBean.exchangeUnit}$exchangeUnit"
        } else {
            ""
        }
    }
}

fun Double?.orderExchangeRate(callback0: (rate: String, usdToKhrExchangePrice:String) -> Unit, callback1: (rate: String, priceKHR:String) -> Unit) {
    var cityExchangeRate: CityExchangeRate? = MerchantDetailViewModel.coCityExchangeRate
    // && binds tighter than ||. The rate is missing only when there is no order-page list AND no
    // custom rate. Either one alone is enough to go on.
    if (this == null || cityExchangeRate == null || cityExchangeRate.orderPageExchangeRate.isNullOrEmpty() && cityExchangeRate.customExchangeRate == null
        || GlobalVarUtils.getExchangeCurrency().equals("USD") == true
    ) {
        // 未配置汇率或者当前货币单位是USD则不展示汇率
        callback0.invoke("","")
        callback1.invoke("","")
    } else {
        // The custom rate takes precedence over the order-page list when both are set.
        var exchangeRateBean = if (cityExchangeRate.customExchangeRate == null) {
            cityExchangeRate.orderPageExchangeRate
        } else {
            arrayListOf<ExchangeRateBean>().apply {
                cityExchangeRate.customExchangeRate?.let {
                    this.add(it)
                }
            }
        }
        // Only the first two entries are used. Index 0 feeds callback0 and index 1 feeds
        // callback1, and any later entries are ignored. With customExchangeRate set, the list
        // holds just that one rate, so callback1 is never invoked on that path.
        exchangeRateBean?.forEachIndexed() { index, item ->
            if (index == 0) {
                if (item?.exchangeRate == null || item?.exchangeUnit == null) {
                    callback0.invoke("","")
                    // This returns from orderExchangeRate itself, not just from the lambda, so a
                    // missing rate at index 0 also means callback1 is never called.
                    return
                } else {
                    var orderPrice = NumCalculateUtils.mul(
                        this.obj2Double(),
                        item.exchangeRate.obj2Double()
                    )
                    var format: NumberFormat = NumberFormat.getInstance()
                    //去掉千分位
                    format.setGroupingUsed(false)
                    //保留小数点后2位
                    format.setMaximumFractionDigits(2)

                    //format返回的是字符串
                    var r = format.format(orderPrice)
                    val exchangeUnit = String.format(Locale.ENGLISH, "%.2f", r.replace(",", ".").obj2Double())
                    var price = "${item.exchangeUnit}$exchangeUnit"
                    var exchangeRate = "1USD=${item.exchangeRate}${item.exchangeCurrency}"
                    callback0.invoke(exchangeRate,price)
                }
            }
            if (index == 1) {
                if (item?.exchangeRate == null || item?.exchangeUnit == null) {
                    callback1.invoke("","")
                    return
                } else {
                    var orderPrice = NumCalculateUtils.mul(
                        this.obj2Double(),
                        item.exchangeRate.obj2Double()
                    )
                    var format: NumberFormat = NumberFormat.getInstance()
                    //去掉千分位
                    format.setGroupingUsed(false)
                    //保留小数点后2位
                    format.setMaximumFractionDigits(2)

                    //format返回的是字符串
                    var r = format.format(orderPrice)
                    val exchangeUnit = String.format(Locale.ENGLISH, "%.2f", r.replace(",", ".").obj2Double())
                    var price = "${item.exchangeUnit}$exchangeUnit"
                    var exchangeRate = "1USD=${item.exchangeRate}${item.exchangeCurrency}"
                    callback1.invoke(exchangeRate,price)
                }
            }
        }

    }
}

/**
 * 网络异常统一处理
 */

fun Throwable?.showError(view: View) {
    if (this is CustException) {
        TopSnackUtil.showTopSnack(view, this.msg)
    } else {
        TopSnackUtil.showTopSnack(view, this?.message)
    }
}

/**
 * The same as [showError] on the receiver, for callers that pass the throwable as the first
 * argument.
 */
@JvmName("showErrorOf")
fun showError(throwable: Throwable?, view: View) = throwable.showError(view)

/**
 * ProductBean & ProductSpecRespDTO 转CartProductBean
 */
fun ProductBean?.toCartProductBean(
    pro: ProductSpecRespDTO,
    propes: java.util.ArrayList<Property>
): CartProductBean {
    if (this == null) {
        return CartProductBean()
    } else {
        val productBean: ProductBean = this
        return CartProductBean().apply {
            if (productBean.effectVersion != null) {
                inEffectVersionId = productBean.effectVersion
            } else {
                inEffectVersionId = ""
            }
            availableStock = productBean.availableStock
            salePrice = salePrice
            salePrice = pro.salePrice
            if (pro.discountPrice != null) {
                discountPrice = pro.discountPrice
            } else {
                discountPrice = Price()
            }

            goodsState = productBean.shelfStatus
            picture = productBean.imagePaths[0]
            id = productBean.id
            goodsId = productBean.id
            goodsSkuId = pro.id
            goodsNameI18n = productBean.name
            goodsSkuNameI18n = pro.name
            purchaseQuantity = "1"
            properties = propes
        }
    }
}

fun CartProductBean?.toCartProductBeanString(): CartProductBeanString {
    if (this == null) {
        return CartProductBeanString()
    }
    val cartProduct: CartProductBean = this
    var cartProductBeanString = CartProductBeanString()
    cartProductBeanString.availableStock = cartProduct.availableStock
    cartProductBeanString.inEffectVersionId = cartProduct.inEffectVersionId
    cartProductBeanString.createTime = cartProduct.createTime
    cartProductBeanString.currency = cartProduct.currency
    cartProductBeanString.delState = cartProduct.delState
    cartProductBeanString.discountPrice = cartProduct.discountPrice.amount
    cartProductBeanString.goodsId = cartProduct.goodsId
    cartProductBeanString.goodsNameI18n = cartProduct.goodsNameI18n
    cartProductBeanString.goodsSkuId = cartProduct.goodsSkuId
    cartProductBeanString.goodsSkuNameI18n = cartProduct.goodsSkuNameI18n
    cartProductBeanString.goodsSkuPrice = cartProduct.goodsSkuPrice.amount
    cartProductBeanString.goodsState = cartProduct.goodsState
    cartProductBeanString.id = cartProduct.id
    cartProductBeanString.picture = cartProduct.picture
    cartProductBeanString.properties = cartProduct.properties ?: ArrayList()
    cartProductBeanString.purchaseQuantity = cartProduct.purchaseQuantity
    cartProductBeanString.salePrice = cartProduct.salePrice.amount
    cartProductBeanString.totalAmount = if (cartProduct.totalDiscountAmount?.amount.isNullOrEmpty())
        "" else cartProduct.totalDiscountAmount?.amount!!
    cartProductBeanString.itemDisplayNo = cartProduct.itemDisplayNo ?: ""
    cartProductBeanString.status = cartProduct.status
    cartProductBeanString.updateTime = cartProduct.updateTime
    cartProductBeanString.version = cartProduct.version
    cartProductBeanString.checked = cartProduct.checked
    cartProductBeanString.checkable = cartProduct.checkable
    cartProductBeanString.operateable = cartProduct.operateable
    cartProductBeanString.merchantId = cartProduct.merchantId
    cartProductBeanString.shareCode = cartProduct.shareCode
    return cartProductBeanString
}

fun CartBean?.toCartString(): CartBeanString {
    if (this == null) {
        return CartBeanString()
    }
    val cartBean: CartBean = this
    var cart = CartBeanString()

    cart.merchantDisplayNo = cartBean.merchantDisplayNo
    cart.merchantNo = cartBean.merchantNo
    cart.createTime = cartBean.createTime
    cart.currency = cartBean.currency
    cart.delState = cartBean.delState
    cart.id = cartBean.id
    cart.merchantStoreStatus = cartBean.merchantStoreStatus
    cart.packingFee = cartBean.packingFee?.amount
    var shopItems = ArrayList<CartProductBeanString>()
    cartBean.shopCartItemDTOS?.forEach {
        shopItems.add(it.toCartProductBeanString())
    }
    cart.shopCartItemDTOS = shopItems
    cart.storeId = cartBean.storeId
    cart.storeNameI18n = cartBean.storeNameI18n
    cart.totalProductMoney = cartBean.totalProductMoney?.amount
    cart.updateTime = cartBean.updateTime
    cart.valueAddedTax = cartBean.valueAddedTax.amount
    cart.version = cartBean.version
    cart.checked = cartBean.checked
    cart.checkable = cartBean.checkable
    cart.total = cartBean.total?.amount
    cart.vatRate = cartBean.vatRate
    cart.storeNo = cartBean.storeNo
    cart.requiredPrice = cartBean.requiredPrice?.amount
    return cart
}

fun BaseFragment<*>.updateLocale(activity: Activity) {
    if (activity.isFinishing) return
    // The login screen is replaced by the main activity instead of being recreated. Transitions
    // are set to zero around each change so the switch shows no animation.
    if (activity is LoginActivity) {
        activity.finish()
        activity.overridePendingTransition(0,0)
        ARouter.getInstance().build("/home/main_activity").navigation()
        activity.overridePendingTransition(0,0)
    } else {
        activity.overridePendingTransition(0,0)
        activity.recreate()
        activity.overridePendingTransition(0,0)
    }
}

fun BaseFragment<*>.getLocation(
    needPermission: Boolean,
    singleUpdate: Boolean,
    callback: LocationInterface.ILocationResult,
    successClearStatus: Boolean = true
) {
    val baseFragment = this
    // When no permission is needed, success is reported with a null location.
    if (!needPermission) {
        baseFragment.clearStatus()
        callback.onSuccess(null)
        return
    }
    val locationInit: LocationInterface.ILocationResult = callback

    val locationDisablePopView: ConfirmPopupView = getCommonConfirmDialog(
        baseFragment as Fragment,
        baseFragment.mActivity,
        baseFragment.getString(R.string.locataion_disable),
        baseFragment.getString(R.string.locataion_tips),
        baseFragment.getString(R.string.Cancel),
        baseFragment.getString(R.string.settings),
        {
            baseFragment.clearStatus()
            if (!LocationUtils.isLocServiceEnable(baseFragment.mActivity)) {
                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                baseFragment.startActivity(intent)
            }
        },
        {
            baseFragment.clearStatus()
        },
        false,
        0
    )
    val permissionTipsPopView: ConfirmPopupView = getCommonConfirmDialog(
        baseFragment as Fragment,
        baseFragment.mActivity,
        baseFragment.getString(R.string.locataion_disable),
        baseFragment.getString(R.string.locataion_tips),
        baseFragment.getString(R.string.Cancel),
        baseFragment.getString(R.string.settings),
        {
            if (baseFragment.context != null) {
                PermissionUtils.goToSet(baseFragment.context!!)
            }
        },
        {

        },
        false,
        0
    )
    if (!LocationUtils.isLocServiceEnable(baseFragment.mActivity)) {
        baseFragment.clearStatus()
        // The dialog is shown only if it is not already on screen, so it is not shown twice.
        if (locationDisablePopView.isDismiss) {
            locationDisablePopView.show()
        }
    } else {
        PermissionUtils.showPermissionLayout(
            true,
            baseFragment.context?.getString(com.chaos.lib_common.R.string.permissions_title_location),
            baseFragment.getContext()?.getString(com.chaos.lib_common.R.string.permissions_content_location),
            null
        )
        //获取定位权限
        RxPermissions(baseFragment as Fragment)
            .requestEachCombined(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
            .subscribe(object : Consumer<Permission> {
                override fun accept(permission: Permission?) {
                    PermissionUtils.showPermissionLayout(false)
                    // requestEachCombined emits one combined result, so granted means both
                    // location permissions were granted.
                    if (permission!!.granted) {
                        //正常定位
                        LocationResolver().getLocation(
                            baseFragment, singleUpdate,
                            object : LocationResolver.LocationResult() {
                                override fun gotLocation(location: LocationBean?) {
                                    if (location == null) {
                                        baseFragment.clearStatus()
                                        locationInit.onFail(0, "")
                                        return
                                    } else if (location.latitude == 0.0 || location.longitude == 0.0) {
                                        //错误上报
                                        StatisticsUtils.onClickAction(
                                            baseFragment.activity,
                                            "errorlatlng",
                                            "location",
                                            StatisticsUtils.getStaticParams(
                                                "msg",
                                                location.latitude.toString() + "," + location.longitude.toString()
                                            )
                                        )
                                        baseFragment.clearStatus()
                                        locationInit.onFail(0, "")
                                    } else {
                                        // successClearStatus lets the caller keep its loading
                                        // state after success.
                                        if (successClearStatus)
                                            baseFragment.clearStatus()

                                        // Failing to update the device info must not stop the
                                        // location being delivered.
                                        try {
                                            RpcService.mDeviceInfo.latitude =
                                                location.latitude.toString()
                                            RpcService.mDeviceInfo.longitude =
                                                location.longitude.toString()
                                            RpcService.getInstance().refreshDeviceInfo()
                                        } catch (e: Exception) {

                                        }
                                        locationInit.onSuccess(location)
                                    }
                                }
                            },
                            4000
                        )
                    } else {
                        // At least one permission is denied
                        if (permission!!.shouldShowRequestPermissionRationale) {
                            baseFragment.clearStatus()
                            locationInit.onFail(0, "shouldShowRequestPermissionRationale")
                            LogUtils.e("alex permission error")

                        } else {
                            //用户禁止了权限的申请
                            baseFragment.clearStatus()
                            locationInit.onFail(1, "reject")
                            permissionTipsPopView.show()
                        }
                    }
                }
            }, object : Consumer<Throwable> {
                override fun accept(t: Throwable) {
                    //申请权限失败
                    locationInit.onFail(1, "reject")
                }
            })
    }
}

//地图计算工具
fun rad(d: Double): Double {
    return d * Math.PI / 180.0
}

/**
 * 根据两点间的经纬度计算距离
 *
 * @return 格式化后的距离文本
 */
fun getDistance(lat1: Double, lng1: Double, lat2: Double, lng2: Double): String {
    var radLat1 = rad(lat1)
    var radLat2 = rad(lat2)
    var a = radLat1 - radLat2
    var b = rad(lng1) - rad(lng2)
    // Haversine great-circle distance in radians, scaled by EARTH_RADIUS in km.
    var s =
        2 * asin(
            sqrt(
                sin(a / 2).pow(2.0) + cos(radLat1) * cos(radLat2) * sin(b / 2).pow(2.0)
            )
        )
    s *= EARTH_RADIUS
    // Rounding to four decimal places in km keeps the distance to a tenth of a metre.
    s = Math.round(s * 10000.0) / 10000.0
    //单位转化
    return formatDistance((s * 1000).toString())
}

fun formatDistance(originDistance: String): String {
    var distance = originDistance.toFloat()
    val result = if (distance < 1000) {
        getIntergeDecimal("$distance") + "m"
    } else {
        ""
    }
    val result2 = if (distance >= 1000) {
        getOneDecimal((distance / 1000).toString()) + "km"
    } else {
        result
    }
    // Float.MAX_VALUE is treated as an unknown distance and gives an empty string.
    return if (distance == Float.MAX_VALUE) {
        ""
    } else {
        result2
    }
}

fun String?.getAnonymousName(): String {
    // One character becomes "x***". Longer names keep their first and last character, so "Alice"
    // becomes "A***e".
    return if (this.isNullOrEmpty()) {
        ""
    } else if (this.length < 2) {
        val stringBuilder = StringBuilder()
        stringBuilder.append(this).append("***")
        stringBuilder.toString()
    } else {
        val resultStr = StringBuilder()
        resultStr.append(this.take(1))
            .append("***")
            .append(this.takeLast(1))
        resultStr.toString()
    }
}

fun String?.formatPhone(): String {
    if (this.isNullOrEmpty()) {
        return ""
    }
    val value = FirebaseHelper.getInstance().getValue("fixFormatPhone").asString().equals("on")
    if (value) {
        // When the remote flag is on, numbers that already start with "8550" are left alone. When
        // it is off, every "855" prefix gets the 0 inserted, so "8550…" becomes "85500…".
        if (this.startsWith("855") && !this.startsWith("8550")) {
            val index = this.indexOf("855")
            if (index == 0) {
                return "8550" + this.substring(3)
            }
        }
    } else {
        if (this.startsWith("855")) {
            val index = this.indexOf("855")
            if (index == 0) {
                return "8550" + this.substring(3)
            }
        }
    }

    return this
}

/** The same as [formatPhone] on the argument, for callers that pass the number in. */
@JvmName("formatPhoneOf")
fun formatPhone(phone: String?): String = phone.formatPhone()

fun getOneDecimal(num: String): String {
    var b = num.toDouble()
    return DecimalFormat("###,##0.0").format(b)
}

//取整, 带,
fun getIntergeDecimal(num: String): String {
    var b = num.toDouble()
    return DecimalFormat("###,###").format(b)
}

fun hasService(mContext: Context?): Boolean {
    var currentApiVersion: Int? = null
    if (mContext != null)
        currentApiVersion =
            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(mContext)
    return (currentApiVersion != null && currentApiVersion == ConnectionResult.SUCCESS)
}

/**
 * 是否支持原生地图
 */
fun hasNativeMap(context: Context?): Boolean {
    val mapImpH5 = BusinessGlobal.getMapImpH5()
    // The "1" setting forces the H5 map, so native maps are not used.
    if (mapImpH5 == "1") {
        return false
    }
    // Without Play services on the Google flavour, the map is re-initialised with another flavour.
    // Native map is still reported as available.
    if (MapConfig.getInstance().getFlavor() == MapConfig.Flavor.GOOGLE && !hasService(context)) {
        val huawei_privacy_switch =
            FirebaseHelper.getInstance().getValue("huawei_privacy_switch").asString() == "on"
        if (huawei_privacy_switch && SdkUtil.isHuaweiChannel()) {
            MapConfig.getInstance().initApplication(
                context?.applicationContext,
                MapConfig.Flavor.GOOGLE
            )
        } else {
            MapConfig.getInstance().initApplication(
                context?.applicationContext,
                MapConfig.Flavor.MAPBOX
            )
        }
    }
    return true
}

fun skipToMessage() {
    if (LoginLoader.getInstance().isLogin()) {
        val postcard: Postcard =
            ARouter.getInstance().build("/supper/message_new")
                .withString("businessLine", "YumNow")
        RouterUtil.navigateTo(postcard)
    } else {
        val postcard: Postcard = ARouter.getInstance().build(Constans.Router.Home.F_LOGIN)
            .withString("login_skip_path", "/supper/message_new")
        RouterUtil.navigateTo(postcard)
    }
}

fun main(args: Array<String>) {
    print(FuncUtils.getReviewsStr("10000"))
}

fun preLoadImage(urlList: MutableList<String>) {
    val application = BaseApplication.getApplication()
    // A throwaway ImageView is made for each URL just to drive the Glide load.
    for (i in 0..urlList.size - 1) {
        GlideAdvancedHelper.getInstance(
            application,
            ImageView(application)
        ).setUrl(urlList.get(i)).loadImage()
    }
}

fun go2H5Map() {
    ARouter.getInstance().build("/sp/web_container")
        .withString("webUrl", Constans.h5BaseUrl() + "super/app/user/v1/select-address")
        .navigation()
}

fun getUnionMap(map1: HashMap<String, Int>, map2: Map<String, Int>): HashMap<String, Int> {
    val set1 = map1.keys
    val set2 = map2.keys
    val unionSet = set1.union(set2)
    var unionMap = HashMap<String, Int>()
    unionSet.forEach { key ->
        if (map1.containsKey(key)) {
            map1[key]?.let {
                unionMap.put(key, it)
            }
        } else {
            map2[key]?.let {
                unionMap.put(key, it)
            }
        }
    }
    return unionMap
}



fun Boolean.toInt() = if (this) 1 else 0


/**
 * 商品spu可以选必选规格，所以能计算最低加价
 */
fun getTotalPrice(
    salePrice: Double,
    productProDetailRespDTOList: List<ProductProDetailRespDTO>
): String {
    var totalPrice = 0.0
    productProDetailRespDTOList.forEach {
        if (it.required) {
            // Selections are ordered from cheapest to dearest by their integer add-on price. The
            // cheapest maxSelection required options are summed to give the lowest possible price.
            val list: List<Property> = it.selections.sortedBy { it.additionalPrice.amount.obj2Int() }
            list.forEachIndexed { index, property ->
                if (index < it.maxSelection.obj2Int()) {
                    totalPrice = NumCalculateUtils.add(totalPrice, property.additionalPrice.amount.obj2Double())
                }
            }
        }
    }
    totalPrice = NumCalculateUtils.add(salePrice, totalPrice)
    // Example: salePrice 5.0 with one required group whose two cheapest options cost 0.5 and 1.0,
    // with maxSelection 2, gives a total of 6.5 before formatting.
    return FuncUtils.formatDollarAmount(totalPrice.toString())
}

// 判断商品是否相同用来合并
fun checkTheSameGoodsItem(item1: CartProductBean, item2: CartProductBean): Boolean {
    val item1Properties = item1.properties?.map { it.id } ?: listOf()
    val item2Properties = item2.properties?.map { it.id } ?: listOf()
    // Property ids are compared as sets of equal size, so their order does not matter.
    return item1.goodsSkuId == item2.goodsSkuId && item1Properties.size == item2Properties.size && item1Properties.containsAll(item2Properties)

}

// 获取折扣价格
fun getDisCountPrice(salePrice: Double, discountPrice: Double, promotion: ProductPromotion): String {
    var price = when (promotion.discountMode) {
        // 百分比打折，折扣率=100-value
        "10" -> {
            val mul = NumCalculateUtils.div(
                NumCalculateUtils.sub(100.0, promotion.value.obj2Double()),
                100.0
            )
            NumCalculateUtils.mul(salePrice, mul)
        }
        // 直接打折 直减列表价value
        "20" -> {
            val sub = NumCalculateUtils.sub(salePrice, promotion.value.obj2Double())
            if (sub < 0) 0.0 else sub
        }
        // 优先折扣价，
        "30" -> discountPrice
        else -> 0.0
    }
    return FuncUtils.formatDollarAmount(price.toString())
}

// 根据地址字段判断是否可以提交
fun checkAddressInfoComplete(addressBean: AddressBean, businessType: String): Boolean {
    var jssdkWhiteListCommon = GsonUtils.fromJson<WhiteListBean?>(
        BusinessGlobal.getJssdkWhiteListCommon(),
        object : TypeToken<WhiteListBean?>() {}.type
    )
    var yumNow = jssdkWhiteListCommon?.apollo?.orderSubmitNeedCheckAddress?.yumNow ?: false
    var tinhNow = jssdkWhiteListCommon?.apollo?.orderSubmitNeedCheckAddress?.tinhNow ?: true
    var provinceCode = !addressBean.provinceCode.isNullOrEmpty()
    var districtCode = !addressBean.districtCode.isNullOrEmpty()
    var communeCode = !addressBean.communeCode.isNullOrEmpty()
    return when (businessType) {
        "yumnow" -> {
            // Submission is blocked only when all three address codes are empty and the check is
            // switched on for that business. For yumnow the switch defaults to off and for tinhnow
            // it defaults to on when the config is missing.
            !(!(provinceCode || districtCode || communeCode) && yumNow)
        }
        "tinhnow" -> {
            !(!(provinceCode || districtCode || communeCode) && tinhNow)
        }
        else -> {
            !(!(provinceCode || districtCode || communeCode) && yumNow)
        }
    }
}

/** The same check on the receiver, for callers that call it on the address. */
@JvmName("checkAddressInfoCompleteOf")
fun AddressBean.checkAddressInfoComplete(businessType: String): Boolean =
    checkAddressInfoComplete(this, businessType)

fun hasStock(promotion: ProductPromotion): Boolean {
    // Limit type "10" always reports stock, whatever the stock value. All other types need a stock
    // count above 0.
    val stock = promotion.stock.obj2Int()
    return when (promotion.limitType) {
        "10" -> {
            true
        }
        else -> {
            stock > 0
        }
    }
}

/** The same check on the receiver; no promotion has no stock. */
@JvmName("hasStockOf")
fun ProductPromotion?.hasStock(): Boolean = this != null && hasStock(this)

//日期名称 + 时间
fun getWholeName(mContext: Context, time: String): String {
    var simpleFormat = DateFormatUtils.getSimpleFormat("dd/MM/yyyy")
    var date = DateFormatUtils.getSdfTime(time, simpleFormat)

    var day = getDateName(mContext, date);

    // 14:23
    var simpleFormat2 = DateFormatUtils.getSimpleFormat("HH:mm")
    var date2 = DateFormatUtils.getSdfTime(time, simpleFormat2)
    val string2 = mContext.getString(R.string.delivery_time_about)
    val aboutTime = String.format(string2, date2)
    return day + aboutTime
}

//${date} 周一 主要逻辑
private fun getDateName(context: Context, date:String): String {

    //start 时间转成format
    val sdf = SimpleDateFormat("dd/MM/yyyy")
    //pos 为指针开始解析的位置
    val pos = ParsePosition(0)
    // The day name is resolved from the dd/MM/yyyy string, and the "dd MMM" label from its epoch
    // time.
    val date2 = sdf.parse(date, pos)
    val time = date2.getTime().toString()
    //解析成 dd MMM 格式
    val loaction = DateFormatUtils.getSdfTime(time, DateFormatUtils.getSimpleFormat("dd MMM", Locale.US))

    // Today is detected by comparing dd/MM/yyyy strings against the current date.
    if (date ==  TimeUtils.getNowString(SimpleDateFormat("dd/MM/yyyy"))) {
        val string = context.getString(R.string.message_time_today)
        return "$string ($loaction)"

    } else {
        //周二 (17 Feb)
        val lang = GlobalVarUtils.getLang()
        val string = context.getString(R.string.language_en)
        if (lang == string) {
            var dateName = TimeUtils.getUSWeek(date, SimpleDateFormat("dd/MM/yyyy"))
            val substring1 = dateName.take(3)
            return "$substring1. ($loaction)"
        } else if (lang == context.getString(R.string.language_khmer)) {
            var dateName = TimeUtils.getUSWeek(date, SimpleDateFormat("dd/MM/yyyy"))
            val substring1 = dateName.take(3)
            return "$substring1($loaction)"
        } else if (lang == context.getString(R.string.language_zh)) {
            var dateName = TimeUtils.getChineseWeek(date, SimpleDateFormat("dd/MM/yyyy"))
            return "$dateName($loaction)"
        } else {
            var dateName = TimeUtils.getUSWeek(date, SimpleDateFormat("dd/MM/yyyy"))
            val substring1 = dateName.take(3)
            return "$substring1. ($loaction)"
        }

    }
}

//价格格式化,去掉最后一个0
fun com.chaos.module_common_business.model.Price?.formatPriceDropLastZero(): String {
    return if (this == null) {
        ""
    } else if (this.amount != null) {
        var amount = String.format(Locale.US, "%.2f", this.amount.obj2Double())
        ("$" + amount).formatNumWithoutDot()
    } else if (this.currency == "USD") {
        var amount = String.format(Locale.US, "%.2f", ((this.cent as Double) / 100).obj2Double())
        ("$" + amount).formatNumWithoutDot()
    } else {
        var amount = String.format(
            Locale.US,
            "%.2f",
            ((this.cent as Double) / (this.centFactor as Double)).obj2Double()
        )
        ("$" + amount).formatNumWithoutDot()
    }
}

//判断时间戳是否为今日
fun isToday(time: String, pattern: String = "yyyy-MM-dd"): Boolean {
    try {
        // time is epoch milliseconds. Both dates are compared as formatted by pattern, so the
        // default pattern compares calendar days.
        val pre = Date(time.toLong())
        val df = SimpleDateFormat(pattern)
        val today = Date()
        if (df.format(pre) == df.format(today)) {
            return true
        }
    } catch (e: ParseException) {
        e.printStackTrace()
    }
    return false
}

//周一到周日
fun getWeekday(mContext: Activity, weekdayCode: String?): String {
    if (weekdayCode != null) {
        when (weekdayCode) {
            "SUNDAY" -> return mContext.getString(R.string.week7)
            "MONDAY" -> return mContext.getString(R.string.week1)
            "TUESDAY" -> return mContext.getString(R.string.week2)
            "WEDNESDAY" -> return mContext.getString(R.string.week3)
            "THURSDAY" -> return mContext.getString(R.string.week4)
            "FRIDAY" -> return mContext.getString(R.string.week5)
            "SATURDAY" -> return mContext.getString(R.string.week6)
        }
    }
    return ""
}

/**
 * 适配全面屏获取状态栏高度
 */
fun getStatusBarHeight(context: Fragment): Int {
    val statusBarHeight = if (StatusBarUtils.supportTransparentStatusBar()) BarUtils.getStatusBarHeight() else 0
    val activity = context.activity

    var actionBarHeight = if (activity != null) {
        getActionBarHeight(activity)
    } else {
        0
    }
    // The action bar height falls back to the simpleBarHeight dimension when the theme does not
    // resolve it.
    if (actionBarHeight <= 0) {
        actionBarHeight = context.resources.getDimensionPixelOffset(com.chaos.lib_common.R.dimen.simpleBarHeight)
    }
    // From API 35 on, the system bar height from BaseActivity replaces the status bar height.
    return if (Build.VERSION.SDK_INT >= 35) {
        actionBarHeight + BaseActivity.getSystemBarTopHeight()
    } else {
        actionBarHeight + statusBarHeight
    }
}

fun getActionBarHeight(context: FragmentActivity): Int {
    val tv = TypedValue()
    return if (context.theme.resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
        TypedValue.complexToDimensionPixelSize(tv.data, context.resources.displayMetrics)
    } else {
        0
    }
}

fun applyActionBar(view: View, context: Fragment) {
    val statusBarHeight =
        if (StatusBarUtils.supportTransparentStatusBar()) BarUtils.getStatusBarHeight() else 0
    var paddingTop = statusBarHeight
    if (android.os.Build.VERSION.SDK_INT >= 35) {
        paddingTop = BaseActivity.getSystemBarTopHeight()
    }
    val toolBarHeight = getStatusBarHeight(context)
    // The view's height covers the status bar plus the toolbar, and top padding keeps its content
    // below the status bar.
    view.layoutParams.height = toolBarHeight
    view.setPadding(0, paddingTop, 0, 0)
}

/** The same on the receiver view, for callers that call it on the bar. */
@JvmName("applyActionBarOn")
fun View.applyActionBar(context: Fragment) = applyActionBar(this, context)

fun getActivityLightTitleKey(context: Context): String {
    val lang = GlobalVarUtils.getLang()
    return if (lang == context.getString(R.string.language_en)) {
        "open.page.theme.area.name.en"
    } else if (lang == context.getString(R.string.language_khmer)) {
        "open.page.theme.area.name.km"
    } else if (lang == context.getString(R.string.language_zh)) {
        "open.page.theme.area.name.zh"
    } else {
        "open.page.theme.area.name.en"
    }
}

fun showNavigation(activity: Activity, mLat: String, mLnt: String, mAdsTitle: String) {
    val uri = Uri.parse("geo:$mLat,$mLnt?q=$mLat,$mLnt($mAdsTitle)")
    val mapIntent = Intent(Intent.ACTION_VIEW, uri)

    // With no app to handle the geo URI, the web map URL is opened instead.
    if (mapIntent.resolveActivity(activity.packageManager) == null) {
        val webIntent = Intent(Intent.ACTION_VIEW, uri)
        webIntent.action = Intent.ACTION_VIEW
        webIntent.data = Uri.parse(
            "http://maps.google.com/maps?mrt=loc&q=$mLat,$mLnt"
        )
        activity.startActivity(webIntent)
    } else {
        activity.startActivity(mapIntent)
    }
}
