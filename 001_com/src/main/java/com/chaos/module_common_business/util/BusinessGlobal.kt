package com.chaos.module_common_business.util

import com.chaos.lib_common.utils.Preference

/**
 * Values the business lines share, stored in preferences under the keys of Constans.SP where it
 * names them (the strings are repeated here), so renaming a key drops the value already saved on
 * devices.
 *
 * Callers read and write most values as properties, some through get/set functions of the same
 * name: both reach the same stored value.
 */
object BusinessGlobal {

    /** Where the user came from (tracking source) and its id, for the next order or page report. */
    var standardcollectionSource: String = ""
    var standardcollectionAssociatedid: String = ""

    @JvmName("standardcollectionSourceValue")
    fun getStandardcollectionSource(): String = standardcollectionSource

    @JvmName("standardcollectionSourceUpdate")
    fun setStandardcollectionSource(value: String) {
        standardcollectionSource = value
    }

    @JvmName("standardcollectionAssociatedidValue")
    fun getStandardcollectionAssociatedid(): String = standardcollectionAssociatedid

    // webview / interface white lists (JSON of WhiteListBean)
    var jssdkWhiteListCommon: String by Preference("JSSDK_WHITE_LIST_COMMON", "")
    var jssdkWhiteListSp: String by Preference("JSSDK_WHITE_LIST", "")

    @JvmName("jssdkWhiteListCommonValue")
    fun getJssdkWhiteListCommon(): String = jssdkWhiteListCommon

    @JvmName("jssdkWhiteListCommonUpdate")
    fun setJssdkWhiteListCommon(value: String) {
        jssdkWhiteListCommon = value
    }

    @JvmName("jssdkWhiteListSpUpdate")
    fun setJssdkWhiteListSp(value: String) {
        jssdkWhiteListSp = value
    }

    // last chosen pay way
    var selectedPayWay: Int by Preference("LastedPayway", -1)
    var selectedPayWayResId: Int by Preference("LastedPaywayResId", -1)
    var selectedPayWayName: String by Preference("LastedPaywayName", "")

    @JvmName("selectedPayWayUpdate")
    fun setSelectedPayWay(value: Int) {
        selectedPayWay = value
    }

    @JvmName("selectedPayWayNameUpdate")
    fun setSelectedPayWayName(value: String) {
        selectedPayWayName = value
    }

    // CMS page data cached per language (JSON of the last response); the Default ones are the
    // pages to show while nothing is cached.
    var cmsDataCashHomePageCN: String by Preference("cmsDataCashHomePageCN", "")
    var cmsDataCashHomePageKH: String by Preference("cmsDataCashHomePageKH", "")
    var cmsDataCashHomePageUS: String by Preference("cmsDataCashHomePageUS", "")
    var cmsDataCashMinePageCN: String by Preference("cmsDataCashMinePageCN", "")
    var cmsDataCashMinePageKH: String by Preference("cmsDataCashMinePageKH", "")
    var cmsDataCashMinePageUS: String by Preference("cmsDataCashMinePageUS", "")
    var cmsDataCashHomeNewPageCN: String by Preference("cmsDataCashHomeNewPageCN", "")
    var cmsDataCashHomeNewPageKH: String by Preference("cmsDataCashHomeNewPageKH", "")
    var cmsDataCashHomeNewPageUS: String by Preference("cmsDataCashHomeNewPageUS", "")

    val cmsDataCashHomePageCNDefault: String by Preference("cmsDataCashHomePageCNDefault", "")
    val cmsDataCashHomePageKHDefault: String by Preference("cmsDataCashHomePageKHDefault", "")
    val cmsDataCashHomePageUSDefault: String by Preference("cmsDataCashHomePageUSDefault", "")
    val cmsDataCashMinePageCNDefault: String by Preference("cmsDataCashMinePageCNDefault", "")
    val cmsDataCashMinePageKHDefault: String by Preference("cmsDataCashMinePageKHDefault", "")
    val cmsDataCashMinePageUSDefault: String by Preference("cmsDataCashMinePageUSDefault", "")
    val cmsDataCashHomeNewPageCNDefault: String by Preference("cmsDataCashHomeNewPageCNDefault", "")
    val cmsDataCashHomeNewPageKHDefault: String by Preference("cmsDataCashHomeNewPageKHDefault", "")
    val cmsDataCashHomeNewPageUSDefault: String by Preference("cmsDataCashHomeNewPageUSDefault", "")

    @JvmName("cmsDataCashHomePageCNValue")
    fun getCmsDataCashHomePageCN(): String = cmsDataCashHomePageCN

    @JvmName("cmsDataCashHomePageKHValue")
    fun getCmsDataCashHomePageKH(): String = cmsDataCashHomePageKH

    @JvmName("cmsDataCashHomePageUSValue")
    fun getCmsDataCashHomePageUS(): String = cmsDataCashHomePageUS

    @JvmName("cmsDataCashMinePageCNValue")
    fun getCmsDataCashMinePageCN(): String = cmsDataCashMinePageCN

    @JvmName("cmsDataCashMinePageKHValue")
    fun getCmsDataCashMinePageKH(): String = cmsDataCashMinePageKH

    @JvmName("cmsDataCashMinePageUSValue")
    fun getCmsDataCashMinePageUS(): String = cmsDataCashMinePageUS

    @JvmName("cmsDataCashHomeNewPageCNValue")
    fun getCmsDataCashHomeNewPageCN(): String = cmsDataCashHomeNewPageCN

    @JvmName("cmsDataCashHomeNewPageKHValue")
    fun getCmsDataCashHomeNewPageKH(): String = cmsDataCashHomeNewPageKH

    @JvmName("cmsDataCashHomeNewPageUSValue")
    fun getCmsDataCashHomeNewPageUS(): String = cmsDataCashHomeNewPageUS

    @JvmName("cmsDataCashHomePageCNDefaultValue")
    fun getCmsDataCashHomePageCNDefault(): String = cmsDataCashHomePageCNDefault

    @JvmName("cmsDataCashHomePageKHDefaultValue")
    fun getCmsDataCashHomePageKHDefault(): String = cmsDataCashHomePageKHDefault

    @JvmName("cmsDataCashHomePageUSDefaultValue")
    fun getCmsDataCashHomePageUSDefault(): String = cmsDataCashHomePageUSDefault

    @JvmName("cmsDataCashMinePageCNDefaultValue")
    fun getCmsDataCashMinePageCNDefault(): String = cmsDataCashMinePageCNDefault

    @JvmName("cmsDataCashMinePageKHDefaultValue")
    fun getCmsDataCashMinePageKHDefault(): String = cmsDataCashMinePageKHDefault

    @JvmName("cmsDataCashMinePageUSDefaultValue")
    fun getCmsDataCashMinePageUSDefault(): String = cmsDataCashMinePageUSDefault

    @JvmName("cmsDataCashHomeNewPageCNDefaultValue")
    fun getCmsDataCashHomeNewPageCNDefault(): String = cmsDataCashHomeNewPageCNDefault

    @JvmName("cmsDataCashHomeNewPageKHDefaultValue")
    fun getCmsDataCashHomeNewPageKHDefault(): String = cmsDataCashHomeNewPageKHDefault

    @JvmName("cmsDataCashHomeNewPageUSDefaultValue")
    fun getCmsDataCashHomeNewPageUSDefault(): String = cmsDataCashHomeNewPageUSDefault

    @JvmName("cmsDataCashHomePageCNUpdate")
    fun setCmsDataCashHomePageCN(value: String) {
        cmsDataCashHomePageCN = value
    }

    @JvmName("cmsDataCashHomePageKHUpdate")
    fun setCmsDataCashHomePageKH(value: String) {
        cmsDataCashHomePageKH = value
    }

    @JvmName("cmsDataCashHomePageUSUpdate")
    fun setCmsDataCashHomePageUS(value: String) {
        cmsDataCashHomePageUS = value
    }

    @JvmName("cmsDataCashMinePageCNUpdate")
    fun setCmsDataCashMinePageCN(value: String) {
        cmsDataCashMinePageCN = value
    }

    @JvmName("cmsDataCashMinePageKHUpdate")
    fun setCmsDataCashMinePageKH(value: String) {
        cmsDataCashMinePageKH = value
    }

    @JvmName("cmsDataCashMinePageUSUpdate")
    fun setCmsDataCashMinePageUS(value: String) {
        cmsDataCashMinePageUS = value
    }

    /** Drops every cached CMS page, so the next open loads them again. */
    fun clearCmsCash() {
        cmsDataCashHomePageCN = ""
        cmsDataCashHomePageKH = ""
        cmsDataCashHomePageUS = ""
        cmsDataCashMinePageCN = ""
        cmsDataCashMinePageKH = ""
        cmsDataCashMinePageUS = ""
        cmsDataCashHomeNewPageCN = ""
        cmsDataCashHomeNewPageKH = ""
        cmsDataCashHomeNewPageUS = ""
    }

    // home pop-up windows, navigators and lists (JSON)
    var popWindowList: String by Preference("popWindowList", "")
    var supperNavigators: String by Preference("SupperNavigators", "")
    var shopNavigators: String by Preference("ShopNavigators", "")
    var navigatorSource: String by Preference("NAVIGATOR_BEAN", "")
    var supperHomeList: String by Preference("SupperHomeList", "")
    var payWayYumNowlist: String by Preference("payWayYumNowlist", "")
    var payWayTinhNowlist: String by Preference("payWayTinhNowlist", "")

    @JvmName("popWindowListUpdate")
    fun setPopWindowList(value: String) {
        popWindowList = value
    }

    @JvmName("supperNavigatorsUpdate")
    fun setSupperNavigators(value: String) {
        supperNavigators = value
    }

    @JvmName("shopNavigatorsValue")
    fun getShopNavigators(): String = shopNavigators

    @JvmName("navigatorSourceUpdate")
    fun setNavigatorSource(value: String) {
        navigatorSource = value
    }

    @JvmName("supperHomeListValue")
    fun getSupperHomeList(): String = supperHomeList

    @JvmName("supperHomeListUpdate")
    fun setSupperHomeList(value: String) {
        supperHomeList = value
    }

    @JvmName("payWayYumNowlistUpdate")
    fun setPayWayYumNowlist(value: String) {
        payWayYumNowlist = value
    }

    @JvmName("payWayTinhNowlistUpdate")
    fun setPayWayTinhNowlist(value: String) {
        payWayTinhNowlist = value
    }

    /** Order numbers (JSON list) whose payment has succeeded. */
    var successPayList: String by Preference("SuccessPayList", "")

    @JvmName("successPayListValue")
    fun getSuccessPayList(): String = successPayList

    /** "1" while the delivery / shop home page is open, "0" once it is closed. */
    var isOpenHomeFragmentDevivery: String by Preference("IsOpenHomeFragmentDev", "0")
    var isOpenHomeFragmentShop: String by Preference("IsOpenHomeFragmentShop", "0")

    @JvmName("openHomeFragmentDeviveryUpdate")
    fun setOpenHomeFragmentDevivery(value: String) {
        isOpenHomeFragmentDevivery = value
    }

    @JvmName("openHomeFragmentShopUpdate")
    fun setOpenHomeFragmentShop(value: String) {
        isOpenHomeFragmentShop = value
    }

    /** "1": maps are shown by the H5 page. */
    var mapImpH5: String by Preference("MapImplH5", "0")

    @JvmName("mapImpH5Value")
    fun getMapImpH5(): String = mapImpH5

    @JvmName("mapImpH5Update")
    fun setMapImpH5(value: String) {
        mapImpH5 = value
    }

    /** Login page configuration (JSON of LoginPage). */
    var loginPageConfig: String by Preference("loginPageConfig", "")

    @JvmName("loginPageConfigUpdate")
    fun setLoginPageConfig(value: String) {
        loginPageConfig = value
    }

    /** Bill tip shown on the wallet bills page, and whether the user has acknowledged it (1). */
    var billTipContent: String by Preference("tipContent", "")
    var billTipKnowIt: Int by Preference("tipKnowIt", 0)

    @JvmName("billTipKnowItUpdate")
    fun setBillTipKnowIt(value: Int) {
        billTipKnowIt = value
    }

    /** Hint records: identifiers and versions of function guides already shown. */
    var hintRecords: String by Preference("HINT_RECORD_SP", "")

    /** Location of the address being added (from the web page), as text. */
    var addAddressLat: String by Preference("addAddressLat", "")
    var addAddressLnt: String by Preference("addAddressLnt", "")

    /** Earn-points configuration (JSON). */
    var spPointConfig: String by Preference("spPointConfig", "")

    /** Route to open once the wallet home page shows. */
    var walletHomeNavigationRouteUrl: String by Preference("walletHomeNavigationRouteUrl", "")

    /** ","-joined contentNo of discover nodes the user removed. */
    var removedDiscoverNodes: String by Preference("removedDiscoverNodes", "")

    /** ","-joined "bizName-time" of route business names already posted. */
    var postedWithRouteBizName: String by Preference("postedWithRouteBizName", "")

    /** -1 until the app has been opened once, then 1. */
    var firstTimeInApp: Int by Preference("firstTimeInApp", -1)
}
