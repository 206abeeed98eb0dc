/*
 * Holds the app's shared state as properties of one object, almost all delegated to Preference
 * with their key and a default. Each property's declared type (String, Boolean, Int or Long)
 * matches its default, and many counts and switches are strings rather than numbers or Booleans.
 * Kotlin callers use the properties directly, and Java callers use either the hand-written
 * getX/setX functions or the renamed accessors, all reaching the same entry. onRefresh starts as a
 * no-op, so invoking it before anything is assigned does nothing, and assigning it replaces the
 * previous callback.
 */
package com.chaos.lib_common.utils

/**
 * The app's session and settings values: language, environment, user, location, cart counts,
 * histories and remote switches. Each value is kept in the app's SharedPreferences through
 * [Preference] (so [Preference.init] must have run first), under its own name as the key, and
 * survives a restart. [storeInfo] and [onRefresh] only live in memory.
 *
 * Callers read many values both as a property and through a getX()/setX() call; the property
 * accessors carry a JVM name of their own so both forms can stand side by side.
 */
object GlobalVarUtils {

    /**
     * Flag values kept as the strings "1" and "0"; showSpecialTips starts at NO, and isShowLottery
     * starts at the same "0" written out.
     */
    const val YES = "1"
    const val NO = "0"

    /** The store shown last; only held in memory. */
    @set:JvmName("storeInfo")
    var storeInfo: Any? = null
    fun setStoreInfo(value: Any?) {
        storeInfo = value
    }

    /** Run after an order was paid from the web container; nothing is registered by default. */
    var onRefresh: () -> Unit = {}

    /**
     * Both accessors are renamed because the hand-written getAccountNo and setAccountNo below take
     * their default JVM names; Java thus has accountNo(), accountNo(value), getAccountNo() and
     * setAccountNo(value), all on the same stored entry.
     */
    @get:JvmName("accountNo") @set:JvmName("accountNo")
    var accountNo: String by Preference("accountNo", "")
    fun getAccountNo(): String = accountNo
    fun setAccountNo(value: String) {
        accountNo = value
    }
    @get:JvmName("actionPush") @set:JvmName("actionPush")
    var actionPush: String by Preference("actionPush", "")
    fun getActionPush(): String = actionPush
    fun setActionPush(value: String) {
        actionPush = value
    }
    /**
     * Only the getter is renamed because only getAddressNotRemindNoPicture is written out; the
     * setter keeps its generated name setAddressNotRemindNoPicture, so Java can still write the
     * flag.
     */
    @get:JvmName("addressNotRemindNoPicture")
    var addressNotRemindNoPicture: Boolean by Preference("addressNotRemindNoPicture", false)
    fun getAddressNotRemindNoPicture(): Boolean = addressNotRemindNoPicture
    /**
     * Starts false on a fresh install and stays false until something stores true.
     */
    @get:JvmName("agreePrivacy") @set:JvmName("agreePrivacy")
    var agreePrivacy: Boolean by Preference("agreePrivacy", false)
    fun getAgreePrivacy(): Boolean = agreePrivacy
    fun setAgreePrivacy(value: Boolean) {
        agreePrivacy = value
    }
    @get:JvmName("autoUpdateApp") @set:JvmName("autoUpdateApp")
    var autoUpdateApp: String by Preference("autoUpdateApp", "")
    fun getAutoUpdateApp(): String = autoUpdateApp
    fun setAutoUpdateApp(value: String) {
        autoUpdateApp = value
    }
    /**
     * Only the setter is renamed, since only setAwlSetPsw is written out; Java reads the flag
     * through the generated getAwlSetPsw().
     */
    @set:JvmName("awlSetPsw")
    var awlSetPsw: Boolean by Preference("awlSetPsw", false)
    fun setAwlSetPsw(value: Boolean) {
        awlSetPsw = value
    }
    /**
     * Properties with no JvmName and no hand-written pair, like these two, give Java just the
     * generated accessors such as getBannerCacheGroup and setBannerCacheGroup.
     */
    var bannerCacheGroup: String by Preference("bannerCacheGroup", "")
    var billPaymentBaseUrl: String by Preference("billPaymentBaseUrl", "")
    @get:JvmName("cartLocal") @set:JvmName("cartLocal")
    var cartLocal: String by Preference("cartLocal", "")
    fun getCartLocal(): String = cartLocal
    fun setCartLocal(value: String) {
        cartLocal = value
    }
    /**
     * Counts such as this one are strings with default "0" rather than "", so a count that was
     * never written still reads as "0"; cartNumTinh, shopCartBatchNumNew and shopCartSingleNum
     * follow the same form.
     */
    @get:JvmName("cartNum") @set:JvmName("cartNum")
    var cartNum: String by Preference("cartNum", "0")
    fun getCartNum(): String = cartNum
    fun setCartNum(value: String) {
        cartNum = value
    }
    @set:JvmName("cartNumTinh")
    var cartNumTinh: String by Preference("cartNumTinh", "0")
    fun setCartNumTinh(value: String) {
        cartNumTinh = value
    }
    @get:JvmName("cashNextCityCode") @set:JvmName("cashNextCityCode")
    var cashNextCityCode: String by Preference("cashNextCityCode", "")
    fun getCashNextCityCode(): String = cashNextCityCode
    fun setCashNextCityCode(value: String) {
        cashNextCityCode = value
    }
    @get:JvmName("cashNextLocationLat") @set:JvmName("cashNextLocationLat")
    var cashNextLocationLat: String by Preference("cashNextLocationLat", "")
    fun getCashNextLocationLat(): String = cashNextLocationLat
    fun setCashNextLocationLat(value: String) {
        cashNextLocationLat = value
    }
    @get:JvmName("cashNextLocationLng") @set:JvmName("cashNextLocationLng")
    var cashNextLocationLng: String by Preference("cashNextLocationLng", "")
    fun getCashNextLocationLng(): String = cashNextLocationLng
    fun setCashNextLocationLng(value: String) {
        cashNextLocationLng = value
    }
    /**
     * These base addresses start empty; only their getters are renamed, so the generated setters
     * such as setCcBaseUrl still write them.
     */
    @get:JvmName("ccBaseFileServerUrl")
    var ccBaseFileServerUrl: String by Preference("ccBaseFileServerUrl", "")
    fun getCcBaseFileServerUrl(): String = ccBaseFileServerUrl
    @get:JvmName("ccBaseH5Url")
    var ccBaseH5Url: String by Preference("ccBaseH5Url", "")
    fun getCcBaseH5Url(): String = ccBaseH5Url
    @get:JvmName("ccBaseUrl")
    var ccBaseUrl: String by Preference("ccBaseUrl", "")
    fun getCcBaseUrl(): String = ccBaseUrl
    @get:JvmName("ccUserInfo")
    var ccUserInfo: String by Preference("ccUserInfo", "")
    fun getCcUserInfo(): String = ccUserInfo
    @set:JvmName("ccUserNo")
    var ccUserNo: String by Preference("ccUserNo", "")
    fun setCcUserNo(value: String) {
        ccUserNo = value
    }
    @set:JvmName("coolcashTelegram")
    var coolcashTelegram: String by Preference("coolcashTelegram", "")
    fun setCoolcashTelegram(value: String) {
        coolcashTelegram = value
    }
    @set:JvmName("currentAddress")
    var currentAddress: String by Preference("currentAddress", "")
    fun setCurrentAddress(value: String) {
        currentAddress = value
    }
    @set:JvmName("currentAddressShort")
    var currentAddressShort: String by Preference("currentAddressShort", "")
    fun setCurrentAddressShort(value: String) {
        currentAddressShort = value
    }
    @get:JvmName("currentLat") @set:JvmName("currentLat")
    var currentLat: String by Preference("currentLat", "")
    fun getCurrentLat(): String = currentLat
    fun setCurrentLat(value: String) {
        currentLat = value
    }
    @get:JvmName("currentLont") @set:JvmName("currentLont")
    var currentLont: String by Preference("currentLont", "")
    fun getCurrentLont(): String = currentLont
    fun setCurrentLont(value: String) {
        currentLont = value
    }
    @get:JvmName("defaultAddress") @set:JvmName("defaultAddress")
    var defaultAddress: String by Preference("defaultAddress", "")
    fun getDefaultAddress(): String = defaultAddress
    fun setDefaultAddress(value: String) {
        defaultAddress = value
    }
    /**
     * A Long starting at 0L; like routeTime, shortIDSaveTime and updateDNSCashTime, it reads 0
     * until first written.
     */
    @set:JvmName("enablePasswordlessTime")
    var enablePasswordlessTime: Long by Preference("enablePasswordlessTime", 0L)
    fun setEnablePasswordlessTime(value: Long) {
        enablePasswordlessTime = value
    }
    /**
     * Starts as "PROD" on a fresh install. The property name is also its stored key, so renaming
     * it or correcting its spelling would point it at a new, unset entry and lose the saved value;
     * the same holds for every key here.
     */
    @get:JvmName("enviroment") @set:JvmName("enviroment")
    var enviroment: String by Preference("enviroment", "PROD")
    fun getEnviroment(): String = enviroment
    fun setEnviroment(value: String) {
        enviroment = value
    }
    @get:JvmName("exchangeCurrency") @set:JvmName("exchangeCurrency")
    var exchangeCurrency: String by Preference("exchangeCurrency", "")
    fun getExchangeCurrency(): String = exchangeCurrency
    fun setExchangeCurrency(value: String) {
        exchangeCurrency = value
    }
    @set:JvmName("firebaseId")
    var firebaseId: String by Preference("firebaseId", "")
    fun setFirebaseId(value: String) {
        firebaseId = value
    }
    var firstInSpcial: Boolean by Preference("firstInSpcial", false)
    /**
     * The property name itself begins with get, so its generated getter is getGetFaqContent();
     * only the setter is renamed, to getFaqContent(value), because setGetFaqContent below takes
     * the generated setter's name.
     */
    @set:JvmName("getFaqContent")
    var getFaqContent: String by Preference("getFaqContent", "")
    fun setGetFaqContent(value: String) {
        getFaqContent = value
    }
    /**
     * glideSwitchUrl is a Boolean while the three after it are strings; each is its own stored
     * entry, read and written independently.
     */
    var glideSwitchUrl: Boolean by Preference("glideSwitchUrl", false)
    var glideSwitchUrls: String by Preference("glideSwitchUrls", "")
    var glideSwitchUrlsCurrent: String by Preference("glideSwitchUrlsCurrent", "")
    var glideSwitchUrlsUsed: String by Preference("glideSwitchUrlsUsed", "")
    var groupOnLocation: String by Preference("groupOnLocation", "")
    @get:JvmName("groupOnPlatformContacts")
    var groupOnPlatformContacts: String by Preference("groupOnPlatformContacts", "")
    fun getGroupOnPlatformContacts(): String = groupOnPlatformContacts
    var groupOrderCouponDontShowNos: String by Preference("groupOrderCouponDontShowNos", "")
    @get:JvmName("hmsId") @set:JvmName("hmsId")
    var hmsId: String by Preference("hmsId", "")
    fun getHmsId(): String = hmsId
    fun setHmsId(value: String) {
        hmsId = value
    }
    @set:JvmName("homeFunction")
    var homeFunction: String by Preference("homeFunction", "")
    fun setHomeFunction(value: String) {
        homeFunction = value
    }
    var homeFunctionGroup: String by Preference("homeFunctionGroup", "")
    @set:JvmName("homeOneLineFunction")
    var homeOneLineFunction: String by Preference("homeOneLineFunction", "")
    fun setHomeOneLineFunction(value: String) {
        homeOneLineFunction = value
    }
    var huaweiRecommend: String by Preference("huaweiRecommend", "")
    /**
     * Java reaches this through getIM_NAME() and setIM_NAME(value), generated from the property
     * name unchanged.
     */
    var IM_NAME: String by Preference("IM_NAME", "")
    /**
     * For a property named with an is prefix, Kotlin would name the getter isShowLottery(),
     * clashing with the function below, so the getter becomes showLotteryValue() and the setter
     * gets the same JVM name with a parameter.
     */
    @get:JvmName("showLotteryValue") @set:JvmName("showLotteryValue")
    var isShowLottery: String by Preference("isShowLottery", "0")
    // setShowLottery is the setter name this property has by Kotlin's naming of "is" properties.
    fun isShowLottery(): String = isShowLottery
    fun setShowLottery(value: String) {
        isShowLottery = value
    }
    var jPushId: String by Preference("jPushId", "")
    /**
     * Written by AppUtils.changeAppLanguage even when it has no context, though a null lang stores
     * nothing. AppUtils.compatibleLang rewrites it: "en_US" splits to "en" and becomes "en-US",
     * "fr" stays as is, and "" stays "". Only the getter is renamed, so it is set through the
     * generated setLang.
     */
    @get:JvmName("lang")
    var lang: String by Preference("lang", "")
    fun getLang(): String = lang
    var langIcon: String by Preference("langIcon", "")
    @get:JvmName("lastLoginHeadUrl")
    var lastLoginHeadUrl: String by Preference("lastLoginHeadUrl", "")
    fun getLastLoginHeadUrl(): String = lastLoginHeadUrl
    /**
     * lastLoginName and lastLoginType have hand-written pairs for both reading and writing, while
     * lastLoginHeadUrl above has only a getter pair, its setter staying the generated
     * setLastLoginHeadUrl.
     */
    @get:JvmName("lastLoginName") @set:JvmName("lastLoginName")
    var lastLoginName: String by Preference("lastLoginName", "")
    fun getLastLoginName(): String = lastLoginName
    fun setLastLoginName(value: String) {
        lastLoginName = value
    }
    @get:JvmName("lastLoginType") @set:JvmName("lastLoginType")
    var lastLoginType: String by Preference("lastLoginType", "")
    fun getLastLoginType(): String = lastLoginType
    fun setLastLoginType(value: String) {
        lastLoginType = value
    }
    @set:JvmName("locationHistory")
    var locationHistory: String by Preference("locationHistory", "")
    fun setLocationHistory(value: String) {
        locationHistory = value
    }
    @set:JvmName("luacherAdver")
    var luacherAdver: String by Preference("luacherAdver", "")
    fun setLuacherAdver(value: String) {
        luacherAdver = value
    }
    @set:JvmName("luacherAdverCurrentId")
    var luacherAdverCurrentId: String by Preference("luacherAdverCurrentId", "")
    fun setLuacherAdverCurrentId(value: String) {
        luacherAdverCurrentId = value
    }
    var merchantInfo: String by Preference("merchantInfo", "")
    /**
     * Only the getters of merchantNo and merchantRole are renamed, so writes go through the
     * generated setMerchantNo and setMerchantRole; merchantInfo above has only generated
     * accessors.
     */
    @get:JvmName("merchantNo")
    var merchantNo: String by Preference("merchantNo", "")
    fun getMerchantNo(): String = merchantNo
    @get:JvmName("merchantRole")
    var merchantRole: String by Preference("merchantRole", "")
    fun getMerchantRole(): String = merchantRole
    /**
     * Message counts are Ints starting at 0, unlike the cart counts, which are strings.
     */
    @get:JvmName("messageCount") @set:JvmName("messageCount")
    var messageCount: Int by Preference("messageCount", 0)
    fun getMessageCount(): Int = messageCount
    fun setMessageCount(value: Int) {
        messageCount = value
    }
    @get:JvmName("messageSupperCount") @set:JvmName("messageSupperCount")
    var messageSupperCount: Int by Preference("messageSupperCount", 0)
    fun getMessageSupperCount(): Int = messageSupperCount
    fun setMessageSupperCount(value: Int) {
        messageSupperCount = value
    }
    var nearbyCache: String by Preference("nearbyCache", "")
    @set:JvmName("note")
    var note: String by Preference("note", "")
    fun setNote(value: String) {
        note = value
    }
    var notShowStatement: Boolean by Preference("notShowStatement", false)
    var onRevisibleLat: String by Preference("onRevisibleLat", "")
    var onRevisibleLon: String by Preference("onRevisibleLon", "")
    /**
     * These switches are strings, not Booleans; an unset one reads as "" and so matches neither
     * YES nor NO.
     */
    var openIMHostReplaceSwitch: String by Preference("openIMHostReplaceSwitch", "")
    var openIMSwitch: String by Preference("openIMSwitch", "")
    var openTingYun: String by Preference("openTingYun", "")
    /**
     * openVoice and openVoiceMer start true, unlike every other Boolean flag here, so they read as
     * on until something stores false.
     */
    var openVoice: Boolean by Preference("openVoice", true)
    var openVoiceMer: Boolean by Preference("openVoiceMer", true)
    @get:JvmName("orderDelList")
    var orderDelList: String by Preference("orderDelList", "")
    fun getOrderDelList(): String = orderDelList
    var otherDataCash: String by Preference("otherDataCash", "")
    var otherDataCashQueue: String by Preference("otherDataCashQueue", "")
    /**
     * payMethod is a string, while payOnlineMethod and shopPayOnLineWay are Ints starting at 0, so
     * the two kinds of value cannot be stored in each other's entry.
     */
    @get:JvmName("payMethod") @set:JvmName("payMethod")
    var payMethod: String by Preference("payMethod", "")
    fun getPayMethod(): String = payMethod
    fun setPayMethod(value: String) {
        payMethod = value
    }
    @get:JvmName("payOnlineMethod") @set:JvmName("payOnlineMethod")
    var payOnlineMethod: Int by Preference("payOnlineMethod", 0)
    fun getPayOnlineMethod(): Int = payOnlineMethod
    fun setPayOnlineMethod(value: Int) {
        payOnlineMethod = value
    }
    @set:JvmName("payWayNearly")
    var payWayNearly: String by Preference("payWayNearly", "")
    fun setPayWayNearly(value: String) {
        payWayNearly = value
    }
    /**
     * The renamed accessors keep the upper-case name, so Java has POPUP_USER() and
     * POPUP_USER(value) alongside getPOPUP_USER and setPOPUP_USER.
     */
    @get:JvmName("POPUP_USER") @set:JvmName("POPUP_USER")
    var POPUP_USER: String by Preference("POPUP_USER", "")
    fun getPOPUP_USER(): String = POPUP_USER
    fun setPOPUP_USER(value: String) {
        POPUP_USER = value
    }
    @get:JvmName("POPUP_USER_OPPO")
    var POPUP_USER_OPPO: String by Preference("POPUP_USER_OPPO", "")
    fun getPOPUP_USER_OPPO(): String = POPUP_USER_OPPO
    /**
     * Six separate string entries, each starting empty; each has its own key, so changing one
     * leaves the rest as they were.
     */
    var popupShowedListIds: String by Preference("popupShowedListIds", "")
    var popupShowedListIdsAndDayMonth: String by Preference("popupShowedListIdsAndDayMonth", "")
    var popupShowedListIdsShow: String by Preference("popupShowedListIdsShow", "")
    var popupShowedListIdsTinhNow: String by Preference("popupShowedListIdsTinhNow", "")
    var popupShowedListIdsYumnow: String by Preference("popupShowedListIdsYumnow", "")
    var popupShowedListShowCount: String by Preference("popupShowedListShowCount", "")
    @get:JvmName("pushDtCheckUpload") @set:JvmName("pushDtCheckUpload")
    var pushDtCheckUpload: String by Preference("pushDtCheckUpload", "")
    fun getPushDtCheckUpload(): String = pushDtCheckUpload
    fun setPushDtCheckUpload(value: String) {
        pushDtCheckUpload = value
    }
    @get:JvmName("qrData")
    var qrData: String by Preference("qrData", "")
    fun getQrData(): String = qrData
    var quaneraCityCode: String by Preference("quaneraCityCode", "")
    /**
     * The six redArea values are separate entries; writing one leaves the others untouched, so the
     * set only matches once all six have been written.
     */
    @get:JvmName("redAreaAddress") @set:JvmName("redAreaAddress")
    var redAreaAddress: String by Preference("redAreaAddress", "")
    fun getRedAreaAddress(): String = redAreaAddress
    fun setRedAreaAddress(value: String) {
        redAreaAddress = value
    }
    @get:JvmName("redAreaAddressno") @set:JvmName("redAreaAddressno")
    var redAreaAddressno: String by Preference("redAreaAddressno", "")
    fun getRedAreaAddressno(): String = redAreaAddressno
    fun setRedAreaAddressno(value: String) {
        redAreaAddressno = value
    }
    @get:JvmName("redAreaConsigneeName") @set:JvmName("redAreaConsigneeName")
    var redAreaConsigneeName: String by Preference("redAreaConsigneeName", "")
    fun getRedAreaConsigneeName(): String = redAreaConsigneeName
    fun setRedAreaConsigneeName(value: String) {
        redAreaConsigneeName = value
    }
    @get:JvmName("redAreaLat") @set:JvmName("redAreaLat")
    var redAreaLat: String by Preference("redAreaLat", "")
    fun getRedAreaLat(): String = redAreaLat
    fun setRedAreaLat(value: String) {
        redAreaLat = value
    }
    @get:JvmName("redAreaLon") @set:JvmName("redAreaLon")
    var redAreaLon: String by Preference("redAreaLon", "")
    fun getRedAreaLon(): String = redAreaLon
    fun setRedAreaLon(value: String) {
        redAreaLon = value
    }
    @get:JvmName("redAreaMobile") @set:JvmName("redAreaMobile")
    var redAreaMobile: String by Preference("redAreaMobile", "")
    fun getRedAreaMobile(): String = redAreaMobile
    fun setRedAreaMobile(value: String) {
        redAreaMobile = value
    }
    var rememberNotSetPswNum: String by Preference("rememberNotSetPswNum", "")
    /**
     * The retry settings start off: false, counts of 0, and empty backup URL and config strings.
     * Only their getters are renamed, so they are written through generated setters such as
     * setRetryAndSwitchUrlMaxCount.
     */
    @get:JvmName("retryAndSwitchUrl")
    var retryAndSwitchUrl: Boolean by Preference("retryAndSwitchUrl", false)
    fun getRetryAndSwitchUrl(): Boolean = retryAndSwitchUrl
    @get:JvmName("retryAndSwitchUrlMaxCount")
    var retryAndSwitchUrlMaxCount: Int by Preference("retryAndSwitchUrlMaxCount", 0)
    fun getRetryAndSwitchUrlMaxCount(): Int = retryAndSwitchUrlMaxCount
    @get:JvmName("retryAndSwitchUrlMaxMin")
    var retryAndSwitchUrlMaxMin: Int by Preference("retryAndSwitchUrlMaxMin", 0)
    fun getRetryAndSwitchUrlMaxMin(): Int = retryAndSwitchUrlMaxMin
    @get:JvmName("retryAndSwitchUrlRetryBackupUrls")
    var retryAndSwitchUrlRetryBackupUrls: String by Preference("retryAndSwitchUrlRetryBackupUrls", "")
    fun getRetryAndSwitchUrlRetryBackupUrls(): String = retryAndSwitchUrlRetryBackupUrls
    @get:JvmName("retryAndSwitchUrlRetryConfig")
    var retryAndSwitchUrlRetryConfig: String by Preference("retryAndSwitchUrlRetryConfig", "")
    fun getRetryAndSwitchUrlRetryConfig(): String = retryAndSwitchUrlRetryConfig
    /**
     * Kept as a string, not a Boolean, so an unset value is "" and its meaning is left to whoever
     * reads it.
     */
    @get:JvmName("retryOnConnectionFailure") @set:JvmName("retryOnConnectionFailure")
    var retryOnConnectionFailure: String by Preference("retryOnConnectionFailure", "")
    fun getRetryOnConnectionFailure(): String = retryOnConnectionFailure
    fun setRetryOnConnectionFailure(value: String) {
        retryOnConnectionFailure = value
    }
    var routeTime: Long by Preference("routeTime", 0L)
    /**
     * Each history (searchHistory, searchHistoryCommon, searchHistoryGroupOn, shop_searchHistory
     * and the order and taxi ones) is a single string entry of its own; this object keeps whatever
     * string it is given, with no limit or de-duplication.
     */
    @get:JvmName("searchHistory") @set:JvmName("searchHistory")
    var searchHistory: String by Preference("searchHistory", "")
    fun getSearchHistory(): String = searchHistory
    fun setSearchHistory(value: String) {
        searchHistory = value
    }
    var searchHistoryCommon: String by Preference("searchHistoryCommon", "")
    var searchHistoryGroupOn: String by Preference("searchHistoryGroupOn", "")
    @get:JvmName("searchOrderHistoryCommon") @set:JvmName("searchOrderHistoryCommon")
    var searchOrderHistoryCommon: String by Preference("searchOrderHistoryCommon", "")
    fun getSearchOrderHistoryCommon(): String = searchOrderHistoryCommon
    fun setSearchOrderHistoryCommon(value: String) {
        searchOrderHistoryCommon = value
    }
    var selectedCityCode: String by Preference("selectedCityCode", "")
    var selectedCityName: String by Preference("selectedCityName", "")
    @set:JvmName("selectedHotCityNo")
    var selectedHotCityNo: String by Preference("selectedHotCityNo", "")
    fun setSelectedHotCityNo(value: String) {
        selectedHotCityNo = value
    }
    /**
     * The selecttedAddress values (plain, Bean, BeanOrder, Lat, Lont, No, Short) are seven
     * independent entries; setting one changes nothing else in the group.
     */
    @get:JvmName("selecttedAddress") @set:JvmName("selecttedAddress")
    var selecttedAddress: String by Preference("selecttedAddress", "")
    fun getSelecttedAddress(): String = selecttedAddress
    fun setSelecttedAddress(value: String) {
        selecttedAddress = value
    }
    @get:JvmName("selecttedAddressBean") @set:JvmName("selecttedAddressBean")
    var selecttedAddressBean: String by Preference("selecttedAddressBean", "")
    fun getSelecttedAddressBean(): String = selecttedAddressBean
    fun setSelecttedAddressBean(value: String) {
        selecttedAddressBean = value
    }
    @get:JvmName("selecttedAddressBeanOrder") @set:JvmName("selecttedAddressBeanOrder")
    var selecttedAddressBeanOrder: String by Preference("selecttedAddressBeanOrder", "")
    fun getSelecttedAddressBeanOrder(): String = selecttedAddressBeanOrder
    fun setSelecttedAddressBeanOrder(value: String) {
        selecttedAddressBeanOrder = value
    }
    @get:JvmName("selecttedAddressLat") @set:JvmName("selecttedAddressLat")
    var selecttedAddressLat: String by Preference("selecttedAddressLat", "")
    fun getSelecttedAddressLat(): String = selecttedAddressLat
    fun setSelecttedAddressLat(value: String) {
        selecttedAddressLat = value
    }
    @get:JvmName("selecttedAddressLont") @set:JvmName("selecttedAddressLont")
    var selecttedAddressLont: String by Preference("selecttedAddressLont", "")
    fun getSelecttedAddressLont(): String = selecttedAddressLont
    fun setSelecttedAddressLont(value: String) {
        selecttedAddressLont = value
    }
    @get:JvmName("selecttedAddressNo") @set:JvmName("selecttedAddressNo")
    var selecttedAddressNo: String by Preference("selecttedAddressNo", "")
    fun getSelecttedAddressNo(): String = selecttedAddressNo
    fun setSelecttedAddressNo(value: String) {
        selecttedAddressNo = value
    }
    /**
     * Only the setter is renamed, so Java reads this value with the generated
     * getSelecttedAddressShort().
     */
    @set:JvmName("selecttedAddressShort")
    var selecttedAddressShort: String by Preference("selecttedAddressShort", "")
    fun setSelecttedAddressShort(value: String) {
        selecttedAddressShort = value
    }
    @get:JvmName("sellerType") @set:JvmName("sellerType")
    var sellerType: String by Preference("sellerType", "")
    fun getSellerType(): String = sellerType
    fun setSellerType(value: String) {
        sellerType = value
    }
    /**
     * Only the setter is renamed; the token is read through the generated getSessionToken() and is
     * "" until stored.
     */
    @set:JvmName("sessionToken")
    var sessionToken: String by Preference("sessionToken", "")
    fun setSessionToken(value: String) {
        sessionToken = value
    }
    @get:JvmName("shareExtJson")
    var shareExtJson: String by Preference("shareExtJson", "")
    fun getShareExtJson(): String = shareExtJson
    @get:JvmName("shop_searchHistory") @set:JvmName("shop_searchHistory")
    var shop_searchHistory: String by Preference("shop_searchHistory", "")
    fun getShop_searchHistory(): String = shop_searchHistory
    fun setShop_searchHistory(value: String) {
        shop_searchHistory = value
    }
    var shopBaseFileServerUrl: String by Preference("shopBaseFileServerUrl", "")
    @get:JvmName("shopCartBatchNumNew") @set:JvmName("shopCartBatchNumNew")
    var shopCartBatchNumNew: String by Preference("shopCartBatchNumNew", "0")
    fun getShopCartBatchNumNew(): String = shopCartBatchNumNew
    fun setShopCartBatchNumNew(value: String) {
        shopCartBatchNumNew = value
    }
    @get:JvmName("shopCartSingleNum") @set:JvmName("shopCartSingleNum")
    var shopCartSingleNum: String by Preference("shopCartSingleNum", "0")
    fun getShopCartSingleNum(): String = shopCartSingleNum
    fun setShopCartSingleNum(value: String) {
        shopCartSingleNum = value
    }
    @get:JvmName("shopPayOnLineWay") @set:JvmName("shopPayOnLineWay")
    var shopPayOnLineWay: Int by Preference("shopPayOnLineWay", 0)
    fun getShopPayOnLineWay(): Int = shopPayOnLineWay
    fun setShopPayOnLineWay(value: Int) {
        shopPayOnLineWay = value
    }
    /**
     * shortID and shortIDSaveTime are stored apart, so writing one leaves the other as it was; the
     * Long starts at 0L.
     */
    var shortID: String by Preference("shortID", "")
    var shortIDSaveTime: Long by Preference("shortIDSaveTime", 0L)
    /**
     * Starts at NO; compare against YES and NO rather than true and false, since the value is a
     * string.
     */
    @get:JvmName("showSpecialTips") @set:JvmName("showSpecialTips")
    var showSpecialTips: String by Preference("showSpecialTips", NO)
    fun getShowSpecialTips(): String = showSpecialTips
    fun setShowSpecialTips(value: String) {
        showSpecialTips = value
    }
    /**
     * An Int starting at 0 with only a getter pair; firstInSpcial above is a separate Boolean
     * entry.
     */
    @get:JvmName("spcialStyleType")
    var spcialStyleType: Int by Preference("spcialStyleType", 0)
    fun getSpcialStyleType(): Int = spcialStyleType
    var standDataCash: String by Preference("standDataCash", "")
    var standDataCashQueue: String by Preference("standDataCashQueue", "")
    @set:JvmName("storeNo")
    var storeNo: String by Preference("storeNo", "")
    fun setStoreNo(value: String) {
        storeNo = value
    }
    /**
     * The getter is renamed to supplier() even though the hand-written reader is isSupplier(), so
     * Java has supplier(), isSupplier(), supplier(value) and setSupplier(value) for this one flag.
     */
    @get:JvmName("supplier") @set:JvmName("supplier")
    var supplier: Boolean by Preference("supplier", false)
    fun isSupplier(): Boolean = supplier
    fun setSupplier(value: Boolean) {
        supplier = value
    }
    @get:JvmName("supplierId") @set:JvmName("supplierId")
    var supplierId: String by Preference("supplierId", "")
    fun getSupplierId(): String = supplierId
    fun setSupplierId(value: String) {
        supplierId = value
    }
    @get:JvmName("switchHostAndResponse")
    var switchHostAndResponse: Boolean by Preference("switchHostAndResponse", false)
    fun getSwitchHostAndResponse(): Boolean = switchHostAndResponse
    /**
     * The image retry limits start at 0 and have only generated accessors.
     */
    var switchUrlMaxCountImage: Int by Preference("switchUrlMaxCountImage", 0)
    var switchUrlMaxMinImage: Int by Preference("switchUrlMaxMinImage", 0)
    @get:JvmName("taxiAddressHis")
    var taxiAddressHis: String by Preference("taxiAddressHis", "")
    fun getTaxiAddressHis(): String = taxiAddressHis
    @set:JvmName("taxiSelectPaymentMethod")
    var taxiSelectPaymentMethod: String by Preference("taxiSelectPaymentMethod", "")
    fun setTaxiSelectPaymentMethod(value: String) {
        taxiSelectPaymentMethod = value
    }
    var taxiUsualAddressHis: String by Preference("taxiUsualAddressHis", "")
    var tingYunHost: String by Preference("tingYunHost", "")
    var tingYunKey: String by Preference("tingYunKey", "")
    @get:JvmName("transferRemind") @set:JvmName("transferRemind")
    var transferRemind: String by Preference("transferRemind", "")
    fun getTransferRemind(): String = transferRemind
    fun setTransferRemind(value: String) {
        transferRemind = value
    }
    var unHandleLinkRoute: String by Preference("unHandleLinkRoute", "")
    var unHandleNotification: String by Preference("unHandleNotification", "")
    var unHandleNotificationV2: String by Preference("unHandleNotificationV2", "")
    /**
     * Starts false; setUpdateDeviceId and the updateDeviceId(value) accessor write the same entry.
     */
    @get:JvmName("updateDeviceId") @set:JvmName("updateDeviceId")
    var updateDeviceId: Boolean by Preference("updateDeviceId", false)
    fun getUpdateDeviceId(): Boolean = updateDeviceId
    fun setUpdateDeviceId(value: Boolean) {
        updateDeviceId = value
    }
    @get:JvmName("updateDNSCashTime") @set:JvmName("updateDNSCashTime")
    var updateDNSCashTime: Long by Preference("updateDNSCashTime", 0L)
    fun getUpdateDNSCashTime(): Long = updateDNSCashTime
    fun setUpdateDNSCashTime(value: Long) {
        updateDNSCashTime = value
    }
    @get:JvmName("updateTimeLanguage")
    var updateTimeLanguage: String by Preference("updateTimeLanguage", "")
    fun getUpdateTimeLanguage(): String = updateTimeLanguage
    @get:JvmName("updateVersionLanguage") @set:JvmName("updateVersionLanguage")
    var updateVersionLanguage: String by Preference("updateVersionLanguage", "")
    fun getUpdateVersionLanguage(): String = updateVersionLanguage
    fun setUpdateVersionLanguage(value: String) {
        updateVersionLanguage = value
    }
    var userCancelPermissions: Boolean by Preference("userCancelPermissions", false)
    @get:JvmName("userdParttime") @set:JvmName("userdParttime")
    var userdParttime: Int by Preference("userdParttime", 0)
    fun getUserdParttime(): Int = userdParttime
    fun setUserdParttime(value: Int) {
        userdParttime = value
    }
    /**
     * This stored id is separate from BuglyUtil.userId, which lives only in memory; setting one
     * leaves the other as it was.
     */
    @set:JvmName("userId")
    var userId: String by Preference("userId", "")
    fun setUserId(value: String) {
        userId = value
    }
    @get:JvmName("userInfo")
    var userInfo: String by Preference("userInfo", "")
    fun getUserInfo(): String = userInfo
    @set:JvmName("wmChangeReminderDontShow")
    var wmChangeReminderDontShow: Boolean by Preference("wmChangeReminderDontShow", false)
    fun setWmChangeReminderDontShow(value: Boolean) {
        wmChangeReminderDontShow = value
    }
    /**
     * The three home notice values are separate string entries; writing wmHomeNotices leaves
     * wmHomeNoticeIds and wmHomeUnReadNotice unchanged.
     */
    @get:JvmName("wmHomeNoticeIds") @set:JvmName("wmHomeNoticeIds")
    var wmHomeNoticeIds: String by Preference("wmHomeNoticeIds", "")
    fun getWmHomeNoticeIds(): String = wmHomeNoticeIds
    fun setWmHomeNoticeIds(value: String) {
        wmHomeNoticeIds = value
    }
    @get:JvmName("wmHomeNotices") @set:JvmName("wmHomeNotices")
    var wmHomeNotices: String by Preference("wmHomeNotices", "")
    fun getWmHomeNotices(): String = wmHomeNotices
    fun setWmHomeNotices(value: String) {
        wmHomeNotices = value
    }
    @get:JvmName("wmHomeUnReadNotice") @set:JvmName("wmHomeUnReadNotice")
    var wmHomeUnReadNotice: String by Preference("wmHomeUnReadNotice", "")
    fun getWmHomeUnReadNotice(): String = wmHomeUnReadNotice
    fun setWmHomeUnReadNotice(value: String) {
        wmHomeUnReadNotice = value
    }
    var wmModifyAddressFirstNotice: Boolean by Preference("wmModifyAddressFirstNotice", false)
    @get:JvmName("wmOutOfStockService") @set:JvmName("wmOutOfStockService")
    var wmOutOfStockService: Int by Preference("wmOutOfStockService", 0)
    fun getWmOutOfStockService(): Int = wmOutOfStockService
    fun setWmOutOfStockService(value: Int) {
        wmOutOfStockService = value
    }
    @get:JvmName("wmStoreCouponDontShowNos") @set:JvmName("wmStoreCouponDontShowNos")
    var wmStoreCouponDontShowNos: String by Preference("wmStoreCouponDontShowNos", "")
    fun getWmStoreCouponDontShowNos(): String = wmStoreCouponDontShowNos
    fun setWmStoreCouponDontShowNos(value: String) {
        wmStoreCouponDontShowNos = value
    }
    var wownowdistrict: String by Preference("wownowdistrict", "")
    var wownowprovince: String by Preference("wownowprovince", "")
    /**
     * zone and zoneIcon are separate entries; setZone leaves zoneIcon as it was.
     */
    @get:JvmName("zone") @set:JvmName("zone")
    var zone: String by Preference("zone", "")
    fun getZone(): String = zone
    fun setZone(value: String) {
        zone = value
    }
    /**
     * Only the setter is renamed, so Java reads the icon with the generated getZoneIcon().
     */
    @set:JvmName("zoneIcon")
    var zoneIcon: String by Preference("zoneIcon", "")
    fun setZoneIcon(value: String) {
        zoneIcon = value
    }
}
