/*
 * Holds one snapshot of remote configuration values as an immutable data class: allowed H5
 * container URLs, call-center phone numbers, popups, map and city data, menu entries, phone format
 * rules, and many string switches and links. Every constructor property is nullable, so a key
 * missing from the source stays null unless a default covers it. The class body adds read-only
 * aliases that return capitalized constructor properties under lower-camel names; they store
 * nothing themselves.
 */
package com.chaos.module_common_business.util

import com.chaos.rpc.bean.PhoneBean
import com.chaos.lib_common.bean.PopupBean
import com.chaos.module_common_business.model.PhoneValidateListBean
import com.chaos.module_common_business.model.SAMineMenusBean
import com.chaos.module_common_business.model.SearchCityBean

/**
 * SettingShowCallTest is the only property with a default, true, which applies when a Kotlin
 * caller leaves it out; the generated equals, hashCode, copy and toString use only these
 * constructor properties, not the aliases below.
 */
data class ApolloBean(
    val h5ContainerWhiteList: ArrayList<String>?,
    val h5ContainerSpecialList: ArrayList<String>?,
    val callCenter: ArrayList<PhoneBean>?,
    val activityAlerts: ArrayList<PopupBean>?,
    val mapList: ArrayList<MapBean>?,
    val map: HashMap<String,ArrayList<SearchCityBean>>?,
    val hotCitys:ArrayList<SearchCityBean>?,
    val h5MapSwitch: String?,
    val SettingShowCallTest:Boolean? = true,
    val orderSubmitNeedCheckAddress:OrderSubmitNeedCheckAddress?,
    val YumNowOrderSubmitV2: String?,
    val YumNowOrderSubmitV3: String?,
    val YumNowOrderSubmitV4: String?,
    val CouponSelectedSwitch: String?,
    val FreightSelectSwitch: String?,
    val YumNowSelectAddressInMapForSearchStoreSwitch: String?,
    val AppSelectAddressInMapForAddOrModifySwitch: String?,
    val SAMineUseCMSSwitch: String?,
    val WNHomeSwitch: String?,
    val SAMineMenus: ArrayList<SAMineMenusBean>?,
    val historyBillAlert: HistoryBillAlert?,
    val LKDataSwitch: String?,
    val CambodiaPhoneFormatArray: ArrayList<PhoneValidateListBean>?,
    val SASigninEntrance: String?,
    val SAMoreCoupons: String?,
    val SAMorePayCoupons: String?,
    val PayNowH5ContainerWhiteList: ArrayList<String>?,
    val SAPaymentResultWPointLink: String?,
    val coolcashTelegram: String?,
    val TNSupplierIncomePageGoBack: String?,
    val YumNowEvaluateUrl: String?,
    val TinhNowEvaluateUrl: String?,
    val SAMissionCompleteLink: String?,
    val YumNowExchangeRate: String?,
) {

    // The JSON keys start with a capital; the code reads them by their lower-case property names.
    @get:JvmName("settingShowCallTestValue")
    val settingShowCallTest: Boolean?
        get() = SettingShowCallTest

    // Each alias needs its own JvmName: without it, couponSelectedSwitch and CouponSelectedSwitch
    // would both compile to a getter named getCouponSelectedSwitch, and the two JVM signatures
    // would clash.
    @get:JvmName("couponSelectedSwitchValue")
    val couponSelectedSwitch: String?
        get() = CouponSelectedSwitch

    @get:JvmName("saMoreCouponsValue")
    val saMoreCoupons: String?
        get() = SAMoreCoupons

    @get:JvmName("saMorePayCouponsValue")
    val saMorePayCoupons: String?
        get() = SAMorePayCoupons

    @get:JvmName("freightSelectSwitchValue")
    val freightSelectSwitch: String?
        get() = FreightSelectSwitch

    @get:JvmName("yumNowSelectAddressInMapForSearchStoreSwitchValue")
    val yumNowSelectAddressInMapForSearchStoreSwitch: String?
        get() = YumNowSelectAddressInMapForSearchStoreSwitch

    @get:JvmName("appSelectAddressInMapForAddOrModifySwitchValue")
    val appSelectAddressInMapForAddOrModifySwitch: String?
        get() = AppSelectAddressInMapForAddOrModifySwitch

    @get:JvmName("wNHomeSwitchValue")
    val wNHomeSwitch: String?
        get() = WNHomeSwitch

    // Kotlin code reads the alias as sAMineMenus, while Java code calls the renamed getter
    // sAMineMenusValue().
    @get:JvmName("sAMineMenusValue")
    val sAMineMenus: ArrayList<SAMineMenusBean>?
        get() = SAMineMenus

    @get:JvmName("cambodiaPhoneFormatArrayValue")
    val cambodiaPhoneFormatArray: ArrayList<PhoneValidateListBean>?
        get() = CambodiaPhoneFormatArray

    @get:JvmName("sASigninEntranceValue")
    val sASigninEntrance: String?
        get() = SASigninEntrance

    @get:JvmName("payNowH5ContainerWhiteListValue")
    val payNowH5ContainerWhiteList: ArrayList<String>?
        get() = PayNowH5ContainerWhiteList

    @get:JvmName("sAPaymentResultWPointLinkValue")
    val sAPaymentResultWPointLink: String?
        get() = SAPaymentResultWPointLink

    @get:JvmName("tNSupplierIncomePageGoBackValue")
    val tNSupplierIncomePageGoBack: String?
        get() = TNSupplierIncomePageGoBack

    @get:JvmName("yumNowEvaluateUrlValue")
    val yumNowEvaluateUrl: String?
        get() = YumNowEvaluateUrl

    @get:JvmName("tinhNowEvaluateUrlValue")
    val tinhNowEvaluateUrl: String?
        get() = TinhNowEvaluateUrl

    @get:JvmName("sAMissionCompleteLinkValue")
    val sAMissionCompleteLink: String?
        get() = SAMissionCompleteLink

    // The exchange rate arrives as a String, so a caller has to parse it and handle null or text
    // that is not a number.
    @get:JvmName("yumNowExchangeRateValue")
    val yumNowExchangeRate: String?
        get() = YumNowExchangeRate

    // Not every capitalized property has an alias: YumNowOrderSubmitV2 to V4 and LKDataSwitch are
    // read only under their constructor names.
    @get:JvmName("sAMineUseCMSSwitchValue")
    val sAMineUseCMSSwitch: String?
        get() = SAMineUseCMSSwitch
}
