/*
 * Holds the app's shared constants. These are text keys for values passed between screens and kept
 * in local preferences, page route paths, result codes compared against responses, service roots
 * for each environment, and a few numeric settings. Nearly every member is a const val inside a
 * nested object, so the compiler copies its literal into each caller, and a changed value reaches
 * a caller only when that caller is rebuilt. The companion functions are the only code that runs:
 * each call reads the current environment name from GlobalVarUtils and returns the matching root.
 * Router.Home.F_LOGIN is the only var; every other member is a val or a const val.
 */
package com.chaos.lib_common

import com.chaos.lib_common.utils.GlobalVarUtils

/**
 * The constructor is private and the class has no instance members, so it is never instantiated;
 * every value is reached through the class name, its companion or one of the nested objects.
 */
class Constans private constructor() {
    companion object {
        /** Whether a tap outside a popup closes it (the tip popups of the mall pages). */
        const val POPUP_DISMISS_ON_OUTSIDE = true

        /**
         * Returns the web root for whatever environment GlobalVarUtils.getEnviroment() reports at
         * the moment of the call, so a runtime environment switch affects the very next call.
         * Every branch ends in a slash, so a relative path such as H5_URL.POLICIES_URL can be
         * concatenated directly without doubling or dropping the separator.
         */
        fun h5BaseUrl(): String {
            // A when over a String tests each branch with equals, so matching is exact and
            // case-sensitive. "UAT" gives the UAT host, while "uat", "Uat" or an unlisted name
            // such as "PROD" falls through to else and yields the production root.
            return when (GlobalVarUtils.getEnviroment()) {
                "PRE" -> "https://h5-pre.alpha.example/mobile-h5/"
                "UAT" -> "https://h5-uat.alpha.example/mobile-h5/"
                "FAT" -> "https://h5-fat.alpha.example/mobile-h5/"
                "SIT" -> "https://h5-sit.alpha.example/mobile-h5/"
                else -> "https://h5.alpha.example/mobile-h5/"
            }
        }

        //打车base地址
        fun h5BaseUrlTaxi(): String {
            // Only "UAT" gets its own taxi host; "PRE", "FAT" and "SIT", which h5BaseUrl tells
            // apart, all get the production taxi root here. Example: with the environment set to
            // "SIT", h5BaseUrl returns the SIT web root while this returns the production taxi
            // root, so pages built from the two point at different environments.
            return if (GlobalVarUtils.getEnviroment() == "UAT") "https://taxi-h5-uat.alpha.example/" else "https://taxi-h5.alpha.example/"
        }

        //话费充值(第三方)
        val phoneChargeWebApis: String
            get() = h5BaseUrl() + "phone-recharge/index"

        /**
         * Uses the same exact, case-sensitive selection as h5BaseUrl, over the OCR hosts: "FAT"
         * returns the FAT root, and an unlisted name such as "PROD" returns the production one.
         * Each branch ends in a slash, ready for a relative endpoint to be appended.
         */
        fun ocrBaseUrl(): String {//护照ocr识别接口
            return when (GlobalVarUtils.getEnviroment()) {
                "PRE" -> "https://ocr-pre.alpha.example/"
                "UAT" -> "https://ocr-uat.alpha.example/"
                "FAT" -> "https://ocr-fat.alpha.example/"
                "SIT" -> "https://ocr-sit.alpha.example/"
                else -> "https://ocr.alpha.example/"
            }
        }
    }

    /**
     * Text names under which values are handed between parts of the app. A sender and a receiver
     * meet only when both use the same text; the constant's name does not have to match that text.
     * Because Kotlin's == compares String contents, a key rebuilt at runtime still matches the
     * constant, whereas === may not.
     */
    object ConstantResource {
        const val POSITION = "positoin"

        //WEBVIEW
        const val WEBVIEW_ARG = "WEBVIEW_ARG"
        /**
         * WEB_URL, WEB_PARAMSTR and WEB_script are distinct texts, and WEBVIEW_ARG is a fourth.
         * Values stored side by side under these names therefore never overwrite one another.
         */
        const val WEB_URL = "webUrl"
        const val WEB_PARAMSTR = "paramStr"
        const val WEB_script = "webScript"

        //默认经纬度（柬埔寨中心点）
        const val defaultLat = 11.568231
        /**
         * Latitude comes first and longitude second. Code that builds a position from these must
         * keep that order: swapping them would ask for latitude 104.909059, which is outside the
         * valid range of -90 to 90.
         */
        const val defaultLont = 104.909059
        /**
         * Kept as a String, so it is compared and sent exactly as written and is never treated as
         * a number.
         */
        const val defaultCode = "855120000"  //经纬度对应的默认地址编码

        //***********Key
        const val LOGIN_OR_REGISTER = "LOGIN_OR_REGISTER"
        /**
         * Everything under the Key and KeyValue headings is a String const. Its text, not the
         * constant's name, is what gets stored, so two constants with the same text address the
         * same entry.
         */
        const val BEAN_PARAM = "bean_param"
        const val CART_BEAN = "cart_bean"
        const val STORE_CARTPRODUCTS = "store_cartproducts"

        const val EMAIL_PARAM = "email_param"
        const val MAP_FROM_WHERE = "map_from_where"
        const val SHOP_INFO = "detail_shop_info"

        //***********KeyValue
        const val MAP_FROM_OREDER = "map_from_order"
        /**
         * The MAP_FROM_* values are texts that a receiver compares against what it was given.
         * Compare them with == or equals, never ===, because an equal String built at runtime is
         * usually a different object.
         */
        const val MAP_FROM_GOODS_DETAIL = "map_from_goods_detail"
        const val SELE_LAT = "selectted_lati"
        const val SELE_LONT = "selectted_longt"
        const val ID = "id"
        const val STORE_NO = "store_no"
        /**
         * The stored text, "MAP_CONSIGNEEADDRESS", is not the constant's name. Anything that
         * matches this entry by literal text must use that text, not the name.
         */
        const val MAP_CONSIGNEENAME = "MAP_CONSIGNEEADDRESS"
        const val MAP_MOBILE = "map_mobile"
        const val ADDRESS = "address"
        const val TYPE = "type"
        const val TITLE = "title"
        const val CONTENT = "content"
        const val ADJ_BUY = "adjBuy"
        const val BIZ = "biz"
        const val TIME = "time"
        const val THIRD = "third"
        const val GROUP_ORDER_NO = "GROUP_ORDER_NO"
        const val GROUP_ARRREGATEORDER_NO = "GROUP_ARRREGATEORDER_NO"
        const val GROUP_CANCEL_STATUS_NO = "GROUP_CANCEL_STATUS_NO"
        const val BEFORE_LOGIN_SIGN = "beforeLoginSign"
        /**
         * ORDER_NO here is "orderNo", while TaxiConstant.ORDER_NO is "order_no". Both import under
         * the same simple name, so importing the wrong object makes a reader look up a key that
         * was never written.
         */
        const val ORDER_NO = "orderNo"


        /**
         * OPERATORNO is "operatorNo" and CoolCashConstants.OPERATOR_NO is "operator_no". Despite
         * the similar names, they are two different entries.
         */
        const val OPERATORNO = "operatorNo"
        const val OPERATORTYPE = "operatorType"
        const val BROWSETYPE = "browseType"
        const val ACTIVITY = "activity"
        const val ACTIVITY_NO = "activityNo"
        const val ADDRESSNO = "addressNo"
        const val CITYCODE = "cityCode"
        const val INVITE_CODE_PARAM = "invite_code_param"
        const val CHANGE = "change"
        const val RESET = "reset"
        const val REGIST = "regist"
        const val LOGIN = "login"
        const val SUGGESTIONINFOID = "suggestionInfoId"
        const val TASKNO = "taskNo"
        const val PHONE_PARAM = "phone_param"
        const val FRAGMENT_PARAM = "fragment_param"
        const val APITICKER_PARAM = "apiTicker_param"
        const val list_data = "list_data"
        const val COMMON_BUNDLE = "common_bundle"
        const val REDIRECTION = "redirection"
        const val GOODS_SN = "goods_sn"
        const val STOREID = "storeId"
        const val show_back_img = "showBackImg"
        const val LOGIN_BUNDLE = "login_bundle"


        const val DELIVERY_PROM = "delivery_promo"
        /**
         * PROD_ID and PRODUCT_ID further down share the text "product_id", so a value written
         * under either name can be read under either. Renaming the text of one without the other
         * splits them into two entries.
         */
        const val PROD_ID = "product_id"
        const val PRODUCT_CODE = "product_code"

        const val VOUCHER_COUPON_NO = "voucher_coupon_no"
        const val STATISTICS_ACTIONID = "statistics_actionid"
        const val OTHERREASON = "otherReason"
        const val CANCELLATIONREASON = "cancellationReason"
        const val IMG_URL_INDEX = "img_index"


        const val GO_SHOP_HOME = "GO_SHOP_HOME"
        /**
         * PRODUCT_Id differs from PRODUCT_ID only in the case of its last letter, but its text is
         * "productId", not "product_id". Kotlin names are case-sensitive, so both constants exist
         * side by side and point at different entries.
         */
        const val PRODUCT_Id = "productId"
        const val ADDRESSS_PHONE_SMS = "ADDRESSS_PHONE_SMS"


        const val ACCESSTOKEN = "accessToken"   //登录成功token
        const val ROLE_TYPE = "role_type"
        const val refundOfflineInfo = "refundOfflineInfo"
        const val TRADE_NO = "tradeNo"
        const val CASH_PAY_TOOLS_CODE = "CashPayToolsCode"      //CASH支付工具码
        const val CASH_PAY_TRANSPARENT = "CashPayTransparent"   //结果透传
        const val REMEMBER_LOGIN = "loginPswType"//记住登陆
        const val CASHIER_SET_PAY_PSW = "CASHIER_SET_PAY_PSW"//设置或找回支付密码
        const val SET_PAY_PSW = "SET_PAY_PSW"//设置支付密码
        const val REMEMBER_PAY = "payPswType"//记住支付
        const val EDIT_PSW = "editPsw"
        const val EDIT_PAY = "payPswEditType"
        /**
         * The four CASH_PAY_PRO_* names are separate entries. CASH_PAY_PRO_RULE_ID's text starts
         * with "PAY_PRO_" rather than "PRO_" like the other three, so building these texts from
         * one shared prefix would not reproduce it.
         */
        const val CASH_PAY_PRO_TOTAL_AMT = "PRO_TOTAL_AMT"//促销场景
        const val CASH_PAY_PRO_ACT_AMT = "PRO_ACT_AMT"
        const val CASH_PAY_PRO_DISCOUNT_AMT = "PRO_DISCOUNT_AMT"
        const val CASH_PAY_PRO_RULE_ID = "PAY_PRO_RULE_ID"
        const val CASH_ENABLE_OFFLINE = "CASH_ENABLE_OFFLINE"
        const val CASH_OFFLINE_MESSAGE = "CASH_OFFLINE_MESSAGE"
        const val CASH_PAY_ON_SCAN = "CASH_PAY_ON_SCAN"
        const val CASH_YUMNOW_SERVICE_TYPE = "CASH_YUMNOW_SERVICE_TYPE"




        const val businessLine = "businessLine"
        const val THIRD_USERID = "third_userid"
        const val THIRD_USERNAME = "third_userName"
        const val THIRD_TOKEN = "third_token"
        const val THIRD_TYPE = "third_type"
        const val GOODS_CHANNEL = "goods_channel"
        const val CASHBUSINESS = "CashBusiness"
        const val PAGELABLE = "pageLable"
        /**
         * PAGELABLE ("pageLable") and PAGELABEL ("pageLabel") differ in two letters and are two
         * separate entries. A writer using one and a reader using the other find nothing.
         */
        const val PAGELABEL = "pageLabel"
        /**
         * The stored text is "billPayNo", which does not follow the constant's name, so match on
         * the constant or on this exact text.
         */
        const val PAY_ORDER_NO = "billPayNo"
        const val PRODUCT_ID = "product_id"

        const val Order_Amount = "Order_Amount"
        const val GO_SELLER_ESTIMATED_EARNINGS = "go_seller_estimated_earnings"
        const val STORE_MAPCOUNTOFSKU = "store_mapcountofsku"
        const val STORE_BESTSALE_MAPCOUNTOFSKU = "store_bestsale_mapcountofsku"
        const val PACK_DETAIL_DATAS = "pack_detail_datas"
        const val COUPON_BEAN = "coupon_bean"
        const val COUPON_SKULIST = "coupon_sku_list"

        const val routeurl = "routeurl"
        const val IMG_URL = "imgUrl"
        const val RED_SECTOR = "red_sector"
        const val EVENT_NAME = "event_name"
        const val EVENT_LABEL = "event_label"
        const val EVENT_PARAMS = "event_params"
        const val PAY_PRICE = "pay_price"
        const val PAY_TYPE = "pay_type"


        const val BALANCEBEAN = "balance_bean"

        const val MERCHANT_ID = "merchant_id"
        const val EXT_INFO = "extInfo"
        const val STORE_STATUS = "store_status"

        const val DISTRIBUTOR_CODE = "distributorCode"
        const val TIPS = "tips"
        const val TIPS_V2 = "tips_v2"
        const val NEEDCHOOSECITY = "needChooseCity"
        const val STORE_TYPE = "store_type"
        const val STORE_NAME = "store_name"

        const val STAYTIME = "stayTime"
        const val STANDARDCOLLECTION_SOURCE = "standardcollection_source"
        const val STANDARDCOLLECTION_ASSOCIATEDID = "standardcollection_associatedid"
        const val GROUP_MENU_ID = "group_menu_id"
        const val REFUND_ORDER_NO = "refundNo"
        const val MARKET_TYPE = "market_type"
        const val COMMISSION_BALANCE = "commission_balance"
        const val COMMISSION_LOG_TYPE = "commission_log_type"

        const val LOGIN_PATH = "login_path"
        const val LOGIN_TYPE = "login_type"
        const val LOGIN_TG_UUID = "login_tg_uuid"
        /**
         * SKIP_PATH here is "login_skip_path", while CoolCashConstants.SKIP_PATH is "skip_path".
         * Sharing a simple name does not mean sharing an entry.
         */
        const val SKIP_PATH = "login_skip_path"
        const val THIRD_ACTIVE = "third_active"

        const val SMALLSHOP_LINK = "link"
        const val MENU_TYPE1 = "menu_type1"
        const val GROUP_PRODUCT_BEAN = "group_product_bean"

        const val EAT_ON_TIME_ID="eat_on_time_id"

        /**
         * A String, unlike TinhNowConstants.Page_Size, which is the Int 20. Use it where text is
         * expected. Arithmetic needs toInt() first, because "20" + 1 gives the text "201", not 21.
         */
        const val PAGE_SIZE="20"
        const val STORE_SHARE_CODE="store_share_code"
        const val SHOP_ORDER_ID="shopOrderId"

        const val SETTLEMENT_QUERYMODE="settlement_queryMode"
        const val SETTLEMENT_INCOME_ID="settlement_income_id"

        const val SHOP_FILE_SERVER_URL="shop_file_server_url"

        const val GOODS_SOURCE="goods_source"

        const val IM_CARD = "im_card"
        const val RICH_TXT_DATA = "rich_text_data"

        const val WN_BILL_IS_REFUND = "bill_is_refund"

        const val ACTION_TAG = "action_tag"
        const val ACTIVE = "active"
        //动画
        const val ANIMATION_DURATION = 200L
        /**
         * From here to the end of the object the entries run in alphabetical order and mix key
         * texts with plain values such as CART_MAX_COUNT.
         */
        const val AfterLogin = "AfterLogin"
        const val AfterSetPhone = "AfterSetPhone"
        /**
         * Has the same simple name as the Constans.BusinessType object of Int codes. Where both
         * are in scope, qualify the one you mean, for example ConstantResource.BusinessType for
         * this key.
         */
        const val BusinessType = "BusinessType"
        const val ButtonTitle = "buttonTitle"
        const val CALLBACK = "callBack"
        const val CART_MAP = "cart_map"
        /**
         * An Int bound, not a key. It is the boundary value 150 itself; whether a count of 150 is
         * accepted depends on whether the caller compares with > or >=.
         */
        const val CART_MAX_COUNT = 150
        const val Cashier_Biz = "Cashier_Biz"
        const val Cashier_Order_Info = "Cashier_Order_Info"
        const val MICRO_STORE_ORDER = "micro_store_order"
        /**
         * Shares its simple name with the Constans.MapStyle object of Int styles; write
         * ConstantResource.MapStyle where both are visible.
         */
        const val MapStyle = "mapStyle"
        const val ORDER_TRANSFER_OBJECT = "ORDER_TRANSFER_OBJECT"
        const val SEARCH_PHOTO_ID = "search_photo_id"
        const val SEARCH_PICTURE_URL = "search_picture_url"
        const val SEARCH_PICTURE_URL_ORIGIN = "search_picture_url_origin"
        const val STORE_ORDER_AGAIN_NO = "STORE_ORDER_AGAIN_NO"
    }

    // 广告类型
    object AdvertiseType {
        /**
         * Codes kept as text and compared by content, so "3" matches only the string "3"; the
         * number 3, or "03", does not match until converted. The values run from "3" to "8" with
         * no gaps.
         */
        const val TEXT = "3"             //文本
        const val BANNER = "4"           //轮播
        const val HORIZONTAL = "5"       //横向滑动,固定大小,适用于专题
        const val GRID = "6"             //九宫格
        const val MULTIPLEBANNERS = "7" //多个广告图
        const val SQUARESCORLLITEM = "8" //计单元尺寸横向滑动
    }


    //订单校验状态
    object OrderCheckStatus {
        /**
         * Codes compared by exact text against the code returned by an order check. Every
         * character, including letter case, must match one for one.
         */
        const val REST = "T0406" //门店休息中
        const val CLOSE = "T0501" //门店已关闭
        const val PROMOTION_ENDED = "MK4026" //优惠券活动已结束
        //快速配送快递点不在限定地址范围内
        const val NO_IN_SCOPE = "TO024"
        /**
         * An Array cannot be const, so this is a plain val created when OrderCheckStatus is first
         * initialised; reading the const codes above does not trigger that, because their literals
         * are copied into callers. Test membership with code in PROMOTION_CODE_ERRORS, which calls
         * equals on each of the eight entries. For example, "MK80016" is found but "MK80020" is
         * not, since it is absent.
         */
        val PROMOTION_CODE_ERRORS = arrayOf("MK80015", "MK80016", "MK80017", "MK80018", "MK80019", "MK80021", "MK80022", "MK80029") //优惠券错误
    }


    //团购订单校验状态
    object GroupOrderCheckStatus {
        /**
         * Group-purchase order check codes, matched by exact text just like those in
         * OrderCheckStatus.
         */
        const val PRODUCT_ERROR = "GPR002"  //提交订单时团购产品不合法
        const val AMOUNT_ERROR = "GO014"
    }

    object ResponseCode {
        /**
         * Each name repeats its own code text, so if a code changes, both the name and the value
         * must be edited to stay in step.
         */
        const val SERVER_CODE_M3034 = "M3034"//验证码已过期
        const val SERVER_CODE_O2050 = "O2050"//封号
    }

    /**
     * 地址
     */
    object BASEURL {
        /**
         * Gateway roots, one per environment; BASE_URL with no suffix is the SIT gateway. Each
         * ends in a slash, so relative request paths append cleanly. This object holds only the
         * texts and contains no selection logic, unlike the companion functions above.
         */
        const val BASE_URL = "https://appgateway-sit.alpha.example/gateway_web/"
        const val BASE_URL_FAT = "https://appgateway-fat.alpha.example/gateway_web/"
        const val BASE_URL_PRE = "https://appgateway-pre.alpha.example/gateway_web/"
        const val BASE_URL_UAT = "https://appgateway-uat.alpha.example/gateway_web/"
        const val BASE_URL_PROD = "https://appgateway.alpha.example/gateway_web/"
        /**
         * The UAT2 entries here and below differ from their UAT siblings only by an explicit port
         * on the host.
         */
        const val BASE_URL_UAT2 = "https://appgateway-uat.alpha.example:44300/gateway_web/"

        //#################mixpanel 日志打点
        const val MIXPANEL_BASE_URL_SIT = "https://log-sit.gamma.example"
        /**
         * Unlike the gateway roots, the logging roots end without a slash, so any path appended to
         * them must start with "/". There are only SIT, UAT and production variants.
         */
        const val MIXPANEL_BASE_URL_UAT = "https://log-uat.gamma.example"
        const val MIXPANEL_BASE_URL_PRO = "https://log.gamma.example"

        //##################原账户地址
        const val BASE_URL_Pro_CC = "https://appgateway.beta.example/gateway_web/"
        /**
         * A second family of gateway roots, one per environment. Its UAT entry carries an explicit
         * port, as UAT2 does above, and the file-server roots below use the same _CC suffix.
         */
        const val BASE_URL_FAT_CC = "https://appgateway-fat.beta.example/gateway_web/"
        const val BASE_URL_SIT_CC = "https://appgateway-sit.beta.example/gateway_web/"
        const val BASE_URL_PRE_CC = "https://appgateway-pre.beta.example/gateway_web/"
        const val BASE_URL_UAT_CC = "https://appgateway-uat.beta.example:4433/gateway_web/"

        //原账户文件上传地址
        const val BASE_FILE_URL_Pro_CC = "https://fileserver.beta.example/files/"// oss前缀

        /**
         * File-server roots for the same family; each of the four non-production entries ends in a
         * slash, so file names can be appended directly.
         */
        const val BASE_FILE_SERVER_URL_PRE_CC = "https://fileserver-pre.beta.example/" //预生产环境 CC账户oss地址

        const val BASE_FILE_SERVER_URL_FAT_CC = "https://fileserver-fat.beta.example/"//FAT环境 CC账户oss地址

        const val BASE_FILE_SERVER_URL_SIT_CC = "https://fileserver-sit.beta.example/" //SIT环境 CC账户oss地址

        const val BASE_FILE_SERVER_URL_UAT_CC = "https://fileserver-uat.beta.example/" //UAT环境 CC账户oss地址

        //原账户H5地址
        const val BASE_FILE_URL_Pro_H5  = "https://app-h5.beta.example/"

        /**
         * Web roots of that family, one per environment, each ending in a slash.
         */
        const val BASE_FILE_SERVER_URL_PRE_H5 = "https://app-h5-pre.beta.example/" //预生产环境

        const val BASE_FILE_SERVER_URL_FAT_H5 = "https://app-h5-fat.beta.example/"//FAT环境

        const val BASE_FILE_SERVER_URL_SIT_H5 = "https://app-h5-sit.beta.example/" //SIT环境

        const val BASE_FILE_SERVER_URL_UAT_H5 = "https://app-h5-uat.beta.example/" //UAT环境




        //Web H5上传文件
        const val BASE_FILESERVER_URL = "https://h5-sit.alpha.example/file_web/"
        /**
         * Upload roots. BASE_FILESERVER_URL is the SIT one, and BASE_FILE_URL below holds exactly
         * the same text, so the two names give the same address.
         */
        const val BASE_FILESERVER_URL_FAT = "https://h5-fat.alpha.example/file_web/"
        const val BASE_FILESERVER_URL_PRE = "https://fileserver-pre.alpha.example/file_web/"
        const val BASE_FILESERVER_URL_UAT = "https://h5-uat.alpha.example/file_web/"
        const val BASE_FILESERVER_URL_PROD = "https://h5.alpha.example/file_web/"
        const val BASE_FILESERVER_URL_UAT2 = "https://h5-uat.alpha.example:44300/file_web/"

        //Web H5
        const val BASE_FILE_URL = "https://h5-sit.alpha.example/file_web/"

        //help
        const val HELLO_URL_PRO = "https://hello.alpha.example/"
        /**
         * Help-site roots, one per environment plus a UAT2 variant with an explicit port; every
         * one ends in a slash.
         */
        const val HELLO_URL_FAT = "https://hello-fat.alpha.example/"
        const val HELLO_URL_SIT = "https://hello-sit.alpha.example/"
        const val HELLO_URL_PRE = "https://hello-pre.alpha.example/"
        const val HELLO_URL_UAT = "https://hello-uat.alpha.example/"
        const val HELLO_URL_UAT2 = "https://hello-uat.alpha.example:44300/"

        //openAPi
        const val BASE_OPENWEB_URL = "https://openapi-sit.alpha.example/"
        /**
         * Open-API roots with six entries: SIT (no suffix), PRE, UAT, production, UAT2 with an
         * explicit port, and FAT.
         */
        const val BASE_OPENWEB_URL_PRE = "https://openapi-pre.alpha.example/"
        const val BASE_OPENWEB_URL_UAT = "https://openapi-uat.alpha.example/"
        const val BASE_OPENWEB_URL_PROD = "https://openapi.alpha.example/"
        const val BASE_OPENWEB_URL_UAT2 = "https://openapi-uat.alpha.example:44300/"
        const val BASE_OPENWEB_URL_FAT = "https://openapi-fat.alpha.example/"

        //#################bill payment module api
        const val BASE_URL_SIT_BILL_PAYMENT = "https://appgw-sit.beta.example/"
        /**
         * Bill-payment roots for five environments, with no UAT2 variant; like the others, each
         * ends in a slash.
         */
        const val BASE_URL_PRE_BILL_PAYMENT = "https://appgw-pre.beta.example/"
        const val BASE_URL_UAT_BILL_PAYMENT = "https://appgw-uat.beta.example/"
        const val BASE_URL_PRO_BILL_PAYMENT = "https://appgw.beta.example/"
        const val BASE_URL_FAT_BILL_PAYMENT = "https://appgw-fat.beta.example/"
    }

    /**
     * SharedPreferences 键
     */
    object SP {
        /**
         * Keys for values kept in SharedPreferences. The text is what is stored on the device, so
         * changing a value orphans data saved under the old text. For example, after renaming
         * "current_address" to "address_now", the saved address stays under the old key, and a
         * read of the new key returns the caller's default.
         */
        const val CURRENT_ADDRESS = "current_address"
        const val CURRENT_ADDRESS_SHORT = "current_address_short"
        const val CURRENT_lat = "current_address_latitude"
        const val CURRENT_lont = "current_address_lotitude"

        /**
         * The selected address is spread over separate keys: text, number, short text, latitude
         * and longitude. Nothing here ties them together, so each is read and written on its own,
         * and they disagree if only some are updated.
         */
        const val SELECTTED_ADDRESS = "selectted_address"
        const val SELECTTED_ADDRESS_NO = "selectted_address_no"
        const val SELECTTED_ADDRESS_SHORT = "selectted_address_short"
        const val SELECTTED_ADDRESS_lat = "selectted_address_latitude"
        const val SELECTTED_ADDRESS_lot = "selectted_address_lotitude"
        const val DEFAULT_ADDRESS = "default_address"
        const val DEFAULT_ADDRESS_TINH = "default_address_tihn"
        const val CART_NUM_TINH = "cart_num_tinh"
        const val AddAddressLat = "addAddressLat"
        const val AddAddressLnt = "addAddressLnt"
        const val SHOP_SELECTTED_ADDRESS_lat = "shop_selectted_address_latitude"
        const val SHOP_SELECTTED_ADDRESS_lot = "shop_selectted_address_lotitude"
        const val FromWhere = "from_where"

        //首页弹窗
        const val PopWindowList = "popWindowList"

        const val KeyWords = "keywords"

        /**
         * SELECTTED_ADDRESS_BEAN and SELECTTED_ADDRESS_BEAN_Order are separate entries; saving one
         * leaves the other unchanged.
         */
        const val SELECTTED_ADDRESS_BEAN = "selectted_address_bean"
        const val SELECTTED_ADDRESS_BEAN_Order = "selectted_address_bean_order"
        /**
         * NEARBY_CACHE and NEARBY_CACHE_NEW are two keys; data under the older one stays stored
         * until something removes it.
         */
        const val NEARBY_CACHE = "nearby_cache"
        const val NEARBY_CACHE_NEW = "nearby_cache_new"
        const val USER_SPECIAL_STYLE = "user_special_style"
        const val CategoryId = "category_id"
        const val BrandId = "brand_id"
        const val SortType = "sort_type"
        const val SPECIAL_ID = "special_id"
        const val ClassifyItem = "classify_item"
        const val ClassifyItem_Bean = "classify_item_bean"
        const val CenterClassifyItem = "center_classify_item"
        const val SELLER_TYPE = "seller_type"
        const val BuyType = "buy_type"

        const val QUANERA_lat = "quanera_latitude"
        const val QUANERA_lot = "quanera_lotitude"


        const val QUANERA_CITYCODE = "quanera_citycode"
        const val QUANERA_district = "quanera_district"
        const val QUANERA_province = "quanera_province"


        /**
         * Constantlist and ConstantlistSave are distinct keys whose texts differ by a "_save"
         * suffix.
         */
        const val Constantlist = "constantlist"
        const val ConstantlistSave = "constantlist_save"
        const val HOME_ONE_LINE_FUNCTION = "HOME_ONE_LINE_FUNCTION"

        //激光推送ID
        const val JPUSH_ID = "jpush_id"
        //谷歌推送ID
        const val FIREBASE_ID = "firebase_id"

        //华为推送ID
        const val HMS_ID = "hms_id"

        const val WM_TG_URL = "WM_TG_URL"
        const val WM_IS_BIND_TG = "WM_IS_BIND_TG"

        const val WM_MODIFY_ADDRESS_FIRST_NOTICE = "wm_modify_address_first_notice"

        const val WM_CHANGE_REMINDER_DONT_SHOW = "wm_change_reminder_dont_show"

        //首页推送
        const val WM_HOME_NOTICES = "wm_home_notices"

        const val WM_HOME_NOTICE_IDS = "wm_home_notice_ids"

        const val WM_HOME_UNREAD_NOTICE = "wm_home_unread_notice"

        const val WM_OUT_OF_STOCK_SERVICE = "wm_out_of_stock_service"

        const val POPUP_USER = "popup_user_newversion"

        /**
         * POPUP_IDS and its three suffixed variants are four distinct keys, so each list is stored
         * apart, and clearing one leaves the others untouched.
         */
        const val POPUP_IDS = "popup_ids_api"
        const val POPUP_IDS_TINHNOW = "popup_ids_api_tinhnow"
        const val POPUP_IDS_YUMNOW = "popup_ids_api_yumnow"
        const val POPUP_IDS_SHOW = "popup_ids_api_show"

        //开关IsOpenHomeFragmentDev
        const val IsOpenHomeFragmentDev = "IsOpenHomeFragmentDev"
        //开关是否开启新首页ShopHome
        const val IsOpenHomeFragmentShop = "IsOpenHomeFragmentShop"

        //展示结果页
        const val SuccessPayList = "SuccessPayList"

        //IM ID
        const val IM_APPID = "im_appid"

        const val IM_NAME = "im_name"

        const val ACCOUNT_NO = "account_no"

        const val ReBuyResponse = "re_buy_response"

        //首页运营位
        const val SupperFunctions = "SupperFunctions"
        /**
         * The Supper and Shop keys here, and in the Banners and Navigators pairs below, have
         * different texts, so an entry for one never overwrites the other.
         */
        const val ShopFunctions = "ShopFunctions"

        //首页banner
        const val SupperBanners = "SupperBanners"
        const val ShopTopBanners = "ShopTopBanners"

        //首页二级页面
        const val SupperNavigators = "SupperNavigators"

        const val ShopNavigators = "ShopNavigators"

        //首页推荐Banner
        const val ShopRecBanners = "ShopRecBanners"

        //首页列表
        const val SupperHomeList = "SupperHomeList"
        /**
         * HOME_FUNCTION and HOME_ONE_LINE_FUNCTION above are separate keys.
         */
        const val HOME_FUNCTION = "HOME_FUNCTION"

        const val SupperLauncherTag = "SupperLauncherTag"

        const val SupperShowLauncherTag = "SupperShowLauncherTag"

        /**
         * The stored text is "HINT_RECORD_SP". HINT_RECORD further down is "HINT_RECORD", so the
         * two names address separate entries.
         */
        const val SupperHintRecord = "HINT_RECORD_SP"

        const val PayWayTinhNowlist = "payWayTinhNowlist"

        const val PayWayYumNowlist = "payWayYumNowlist"

        //语言
        const val LANGUAGE = "language"

        //语言图标
        const val LANGUAGE_ICON = "language_icon"

        /**
         * UPDATE_VERSION_LANGUAGE and UPDATE_TIME_LANGUAGE are separate keys, so the stored
         * version and the stored time can be read independently.
         */
        const val UPDATE_VERSION_LANGUAGE = "update_version_language"
        //语言更新时间
        const val UPDATE_TIME_LANGUAGE = "update_time_language"
        /**
         * PAYMENT_METHOD and PAYMENT_METHOD_ONLINE are two entries; writing one does not touch the
         * other.
         */
        const val PAYMENT_METHOD = "payment_method"
        const val PAYMENT_METHOD_ONLINE = "payment_method_online"

        /**
         * GROUP_ORDER_COUPON_DONT_SHOW_NOS and WM_STORE_COUPON_DONT_SHOW_NOS are separate keys, so
         * each area keeps its own record.
         */
        const val GROUP_ORDER_COUPON_DONT_SHOW_NOS = "group_order_coupon_dont_show_nos"

        const val WM_STORE_COUPON_DONT_SHOW_NOS = "wm_store_coupon_dont_show_nos"

        //是否已经绑定员工身份
        const val IS_SUPPLIER = "is_supplier"

        const val LAUCHER_ADVER = "laucher_adver"

        const val LAUCHER_ADVER_CURRENT_ID = "laucher_adver_current_it"

        //SupplierId
        const val SUPPLIER_ID = "supplier_id"

        const val USED_TO_BE_PARTTIME = "used_to_be_parttime"

        //今日优惠券提示框对应的记录id
        const val HINT_RECORD = "HINT_RECORD"

        /**
         * BANNER_CACHE and BANNER_CACHE_V2 are separate keys; writing the V2 entry does not
         * replace the older one.
         */
        const val BANNER_CACHE = "BANNER_CACHE"
        const val BANNER_CACHE_V2 = "BANNER_CACHE_V2"

        const val NAVIGATOR_BEAN = "NAVIGATOR_BEAN"

        const val BILL_TIP_CONTENT = "tipContent"
        const val BILL_TIP_KNOW_IT = "tipKnowIt"

        const val MapImplH5 = "MapImplH5"

        const val AutoUpdateApp = "AutoUpdateApp"

        //推送消息跳转H5
        const val UNHANDLE_NOTIFICATION = "unhandle_notification"

        const val UNHANDLE_APP_LINK = "UNHANDLE_APP_LINK"

        const val BATCH_SHOP_CART_NUM = "batch_shop_cart_num"

        const val WM_APP_VERSION_NOTICE_SHOW = "wm_app_version_notice_show"

        const val SERVER_BEAN = "SERVER_BEAN"

        const val Supper_Location = "supper_location"

        const val User_Location = "User_Location"

        const val ENVIROMENT = "enviroment"

        const val LOGIN_BEAN = "loginBean"

        /**
         * The BL_* members hold business-line names rather than preference keys, even though they
         * sit in this object. They are compared as text, so "TinhNow" does not match "tinhnow".
         */
        const val BL_TinhNow = "TinhNow"

        const val BL_YumNow = "YumNow"

        const val BL_GroupOn = "GroupBuy"

        const val BL_BillPayment = "BillPayment"

        const val BL_SUPERAPP = "SuperApp"

        const val BL_H5 = "H5"

        const val BL_PAY_SDK = "paySdk"

        const val BL_WalletCharge = "WalletCharge"
        /**
         * BL_GO_NOW here and BL_WowCar further down both hold "GoNow", so comparing a line against
         * either gives the same result.
         */
        const val BL_GO_NOW = "GoNow"
        const val BL_PhoneTopUp = "PhoneTopUp"
        const val BL_MEMBERCENTRE = "MemberCentre"

        const val BL_All = ""

        const val CART_LOCAL = "cart_local"
        const val PHONECALL_CLOSECHANNEL = "phoneCallCloseChannel"

        const val SHOP_PAY_ONLINE_WAY = "shop_pay_online_way"
        const val LastedPayway = "LastedPayway"
        const val LastedPaywayResId = "LastedPaywayResId"
        const val LastedPaywayName = "LastedPaywayName"


        //搜索历史
        const val SEARCH_HISTORY = "search_history"
        // 团购搜索历史
        const val SEARCH_HISTORY_GROUPON = "search_history_group_on"
        const val SORT_CONDITION = "sort_condition"

        //接口签名白名单
        const val JssdkWhiteList = "JSSDK_WHITE_LIST"


        const val Parent_SC = "parent_sc"

        const val userCMS = "userCMS"

        const val SHOP_SEARCH_HISTORY = "shop_search_history"

        const val SEARCH_TYPE = "SEARCH_TYPE"

        const val RED_AREA_LON = "red_area_lon"
        const val RED_AREA_LAT = "red_area_lat"

        const val RED_AREA_ADDRESSNO = "red_area_addressno"

        const val RED_AREA_ADDRESS = "red_area_address"

        //联系人名字
        const val RED_AREA_CONSIGNEENAME = "red_area_consigneename"

        //联系人电话
        const val RED_AREA_MOBILE = "red_area_mobile"

        //是否展示今日特价
        const val FIRST_IN_GOODS_SPECIAL = "first_in_goods_special"

        /**
         * BL_BUS holds "COACH", a text that does not follow its name; comparisons must use the
         * constant.
         */
        const val BL_BUS = "COACH"

        const val BL_GAME = "GameChannel"

        const val BL_LOTTO = "Lotto"
        const val BL_OTA = "OTA"
        const val BL_TRAVEL = "Travel"

        const val BL_HOTEL = "HotelChannel"

        /**
         * From here to the end of the object the keys are listed alphabetically.
         */
        const val AWL_SET_PSW = "awl_set_psw"
        const val BATCH_SHOP_CART_NUM_NEW = "batch_shop_cart_num_new"
        const val BL_WowCar = "GoNow"
        const val CART_NUM = "cart_num"
        const val CURRENT_USER_TOKEN = "current_user_token_merchant"
        const val CartType = "cart_type"
        const val LOCATION_HISTORY = "location_history"
        const val LOGINNAME = "loginName"
        const val MESSAGE_COUNT = "messageCount"
        const val MESSAGE_COUNT_Supper = "messageCountSupper"
        const val NOTE = "note"
        const val NOTIFICATION = "notification"
        const val SESSIONKEY = "sessionKey"
        const val SESSION_TOKEN = "google_session_token"
        const val SINGLE_SHOP_CART_NUM = "single_shop_cart_num"
        /**
         * Like the others, this is just a text here. If it is used as the preferences file name,
         * changing it opens a new, empty file and leaves every value in the old file unread.
         */
        const val SP_FILE_NAME = "vipay_merchant_andorid_kotlin"
        const val ZONE = "zone"
        const val ZONE_ICON = "zone_icon"
        const val otherData_cash = "otherData_cash"
        const val otherData_cash_queue = "otherData_cash_queue"
        const val standData_cash = "standData_cash"
        const val standData_cash_queue = "standData_cash_queue"
        const val user_id = "user_id"
    }

    // H5 页面路径
    object H5_URL {
        /** 更多政策信息页  */
        const val POLICIES_URL = "super/app/user/v1/legal-policies"

        /**
         * These page paths have no leading slash, so they append to a root that ends in one, such
         * as the result of h5BaseUrl(). POLICIES_URL and USERLEGAL_URL hold the same text, so they
         * name the same page.
         */
        const val POLICIES_URL_V2 = "super/app/user/v1/privacy-policy"

        /** 隐私政策和用户协议  */
        const val USERLEGAL_URL = "super/app/user/v1/legal-policies"
        const val POINTS_PARADISE_URL = "vip/points-paradise"

        //商品分享页面
        const val PRODUCT_SHARE_PAGE_LINk = "?productId=%s&lon=%s&lat=%s&lang=%s"

        //店铺分享页面
        const val SHARE_PAGE_LINk = "?storeNo=%s&lon=%s&lat=%s&language=%s"

        /**
         * The three share templates start with "?" and hold %s slots that String.format fills in
         * order. Example: format(PRODUCT_SHARE_PAGE_LINk, "P1", "104.9", "11.5", "en") gives
         * "?productId=P1&lon=104.9&lat=11.5&lang=en". This one takes two arguments, and a call
         * with fewer arguments than slots throws MissingFormatArgumentException. format does no
         * URL encoding, so values containing "&" or spaces must be encoded first. SHARE_PAGE_LINk
         * names its language parameter "language", where the other two use "lang".
         */
        const val MERCHANT_SHARE_PAGE_LINk = "?storeNo=%s&lang=%s"

        /** 地图选址界面  */
        const val MAP_URL = "super/app/user/v1/select-address"

        /** 商家入驻协议  */
        const val MERCHANT_ENTRY_URL = "marketing/merchant-settlement?settledFrom=A001"

        /** 帮助中心  */
        const val HELP_CENTER_URL = "super/app/user/v1/help-center"

        /** 用户注销说明  */
        const val CANCELLATION_URL = "super/app/user/v1/logout-notice"

        /** 打车帮助中心-取消原因*/
        const val RIDE_CANCEL_REASON = "app/cancelledSuccessPage"

        /** 打车帮助中心-取消规则*/
        const val RIDE_CANCEL_RULE = "app/cancellationPolicy"

        /** 打车帮助中心-安全中心*/
        const val RIDE_SECURITY_CENTER = "app/securityCenter"

        /** 打车帮助中心-问题反馈*/
        const val TAXI_FEEDBACK = "app/problemFeedback"

        /**
         * RIDE_CANCEL_REASON, RIDE_CANCEL_RULE, RIDE_SECURITY_CENTER, TAXI_FEEDBACK and this path
         * start with "app/" rather than "super/app/user/", so they form a separate group; like the
         * rest, they have no leading slash.
         */
        const val DRIVER_SERVICE_CENTER_URL = "app/driverServiceCenter"
    }


    /**
     * 支付方式取值
     */
    object Pay_Way_Value {
        /**
         * Payment-way codes stored as text, and several names share one code: PAY_OFFLINE_TRANSFER
         * and WECHAT_PAY are both "12", PAY_ONLINE and ALIPAY both "11", PAY_OFFLINE and
         * BALANCE_PAY both "10". A when over a received code therefore cannot tell such a pair
         * apart; the first matching branch wins. ABA_PAY and ABA_PAY2 are two codes, "15" and
         * "38", with the same note.
         */
        const val PAY_OFFLINE_TRANSFER = "12"       // 线下转账

        const val BANK_PAY = "13"                   // 银行卡
        const val PAY_ONLINE = "11"                 // 线上支付
        const val ALIPAY = "11"                     // 支付宝
        const val WECHAT_PAY = "12"                 // 微信
        const val CREDIT_PAY = "14"                 // 信用卡
        const val WING_PAY = "17"                   // wing钱包
        const val ACLEDA_PAY = "16"                 // ACLEDA钱包
        const val ABA_PAY = "15"                    // aba钱包
        const val ABA_PAY2 = "38"                   // aba钱包
        const val PAY_OFFLINE = "10"                // 货到付款
        const val BALANCE_PAY = "10"                // 余额支付
        const val CASHWAY_PRINCE = "37"                 // cash支付
        /**
         * CASHWAY_PRINCE ("37") and CASHWAY_CREDITCARD2 ("39") are further codes in the same text
         * space.
         */
        const val CASHWAY_CREDITCARD2 = "39"                 // cash支付

    }

    /**
     * 系统消息专区的类型
     */
    object Message_Type {
        //系统消息
        const val SYSTEM = "10"
        //服务通知
        const val SERVICE = "20"
        //营销活动
        const val MARKETING = "30"
        //团购活动
        const val GROUPON = "40"

    }

    /**
     * 语言
     */
    object Language {
        //中文
        const val SIMPLIFIED_CHINESE = "中文"
        //英文
        const val ENGLISH = "English"
        //高棉文
        const val KHMER = "ភាសាខ្មែរ"
    }

    /**
     * 地图主题色
     */
    object MapStyle {
        //橙色
        const val Default = 209
        //蓝色
        const val Once = 210
    }

    /**
     * 业务类型
     */
    object BusinessType {
        /**
         * Int codes numbered 209 to 213. BT_Delivery and BT_Supper equal MapStyle.Default and
         * MapStyle.Once (209 and 210), so an Int on its own does not show which set it came from.
         */
        const val BT_Delivery = 209
        const val BT_Supper = 210
        const val BT_Shop = 211
        const val BT_QUANERA = 212
        const val BT_GROUPON = 213
    }

    /**
     * 优惠类型标记
     */
    object DiscountType {
        /**
         * Text markers that begin with "-". They are compared by content, and the two values are
         * distinct from each other.
         */
        const val FAST_DELIVERY = "-111"
        const val SLOW_PAY_MARK = "-222"
    }

    object CommonRouteUrl {
        const val SCAN_QUANERA = "SuperApp://SuperApp/scanQRCode"
    }


    object ShareParameter {
        /**
         * STORENO's text, "storeNo", is the same as the query parameter in H5_URL.SHARE_PAGE_LINk
         * and MERCHANT_SHARE_PAGE_LINk.
         */
        const val STORENO = "storeNo"
        const val USERID = "userId"
    }


    /**
     * 商城路由
     */
    object Shop_Router {
        //购物车
        const val SHOP_CART = "/shop/cart"
        /**
         * Shop route paths. Every entry starts with "/shop/" except MALL_WEBVIEW, which starts
         * with "/mall/", and JOIN_TELEGRAM_GROUP_ADDRESS, which is a scheme URI.
         */
        const val SHOP_CART_BATCH = "/shop/cart_batch"

        //联系我们
        const val JOIN_TELEGRAM_GROUP = "/shop/join_telegram_group"
        const val JOIN_TELEGRAM_GROUP_ADDRESS = "SuperApp://TinhNow/contactCustomerService"

        //服务条款
        const val HELP_CENTER = "/shop/help_center"
        const val MALL_WEBVIEW = "/mall/webview_container"

        //订单详情
        const val SHOP_ORDER_DETAIL = "/shop/order_detail"

        //订单支付页面
        const val Shop_Order_Submit = "/shop/order_submit"

        //订单支付页面弹出框
        const val Shop_Order_Submit_ACTIVITY = "/shop/order_submit_activity"

        //商品碎片更多页面
        const val Shop_More = "/shop/more"

        //商品碎片首页
        const val Shop_HOME = "/shop/homeFrgmnt"

        //商品碎片分类页面(以前用的)
        const val Shop_Store_Classification = "/shop/store/classification"

        //商品碎片分类页面(现在用的)
        const val Shop_Classification = "/shop/classification"

        //搜索首页
        const val Shop_SEARCH = "/shop/search"

        //今日特价
        const val SHOP_GOODS_SPECIAL_TOPIC = "/shop/goods_special_topic"

        //我的评价
        const val SHOP_MORE_MY_COMMENT = "/shop/more/my_comment"

        //我的收藏-----收藏夹管理
        const val SHOP_MY_COLLECTION = "/shop/more/my_collection"

        //搜索首页历史
        const val SHOP_SEARCH_HISTORY = "/shop/search_history"

        const val SHOP_HOME_CART = "/shop/home_cart"

        //首页tab标签的切换
        const val Shop_MAIN_Fragment = "/shop/mainFragment"

        //更多商品列表展示
        const val Shop_PRODUCTS = "/shop/products"

        /**
         * Shop_MAIN ("/shop/main") is a text prefix of Shop_MAIN_Fragment ("/shop/mainFragment"),
         * so a startsWith(Shop_MAIN) check also accepts the fragment path; compare whole paths
         * with equals.
         */
        const val Shop_MAIN = "/shop/main"

        const val SHOP_MICRO_ORDER = "/shop/micro_order"

        //订单备注
        const val SHop_Order_Notes = "/shop/order_notes"

        //注释标签
        const val SHOP_EXPLAIN = "/shop/explain"

        //选品中心
        const val SHOP_SELECTION_CENTER = "/shop/selection_center"

        //优惠券
        const val SHOP_COUPON = "/shop/coupon"
        /**
         * SHOP_COUPON is a text prefix of SHOP_COUPON_PAST and SHOP_COUPON_CHOOSE, so compare full
         * paths.
         */
        const val SHOP_COUPON_PAST = "/shop/coupon_past"
        const val SHOP_COUPON_CHOOSE = "/shop/coupon_choose"

        //商品评价
        const val SHOP_IMG_WATCHER = "/shop/imageview_watcher"
        const val SHOP_COMMENT_SUBMIT = "/shop/comment_submit"
        const val SHOP_VIDEO = "/shop/video"
        const val SEARCH_IN_CAMERA = "/shop/search_in_camera"
        const val SEARCH_SIMPLE_PRODUCT = "/shop/search_simple_product"
        const val SHOP_ORDER_SUBMIT_SUCCESS = "/shop/order_submit_success"

        //商品详情
        const val SHOP_GOODS_DETAIL = "/shop/goods_detail"
        /**
         * SHOP_GOODS_DETAIL_COMMENT likewise starts with the full text of SHOP_GOODS_DETAIL.
         */
        const val SHOP_GOODS_DETAIL_COMMENT = "/shop/goods_detail_comment"

        //送货地址
        const val SHOP_DELIVERY_MAP = "/shop/delivery_map"

        //门店详情
        const val SHOP_STORE_DETAIL = "/shop/store_detail"
        const val SHOP_STORE_INFO = "/shop/store_info"

        //我的订单
        const val Shop_Order = "/shop/order"

        //助力
        const val SHOP_HELP_DETAIL = "/shop/help/detail"
        /**
         * The help paths are nested under "/shop/help": SHOP_HELP_HOME is that path itself, and
         * the others add a further segment.
         */
        const val SHOP_HELP_HOME = "/shop/help"
        const val SHOP_HELP_FRIEND = "/shop/help/help_friend"
        const val SHOP_HELP_RULE = "/shop/help/rule"
        const val SHOP_HELP_GOODS_DETAIL = "/shop/help/goods_detail"
        const val SHOP_HELP_RECORD = "/shop/help/record"

        //---------------------退款
        //申请退款
        const val SHOP_APPLY_REFUND = "/shop/apply_refund"
        const val SHOP_REFUND_DETAIL = "/shop/refund_detail"

        //---------------------分销申请
        const val SHOP_APPLY_DISTRIBUTION = "/shop/appley_distribution"


        //自提点
        const val SMALl_SHOP_STORE_DETAIL = "/shop/samll_store_detail"

        const val SHOP_SMALL_SHOP = "/shop/small_shop"


        //店铺社交分享
        const val SHOP_PROFIT_DETAIL = "/shop/profit_detail"
        /**
         * SHOP_PROFIT_DETAIL and its _WN variant are separate paths.
         */
        const val SHOP_PROFIT_DETAIL_WN = "/shop/profit_detail_WN"
        //店铺社交分享
        const val SHOP_SELLER_PROFIT = "/shop/my_commission"
        /**
         * SHOP_SELLER_PROFIT is "/shop/my_commission" while SHOP_SELLER_PROFIT_WN is
         * "/shop/seller_profit", so here the _WN suffix does not mean a shared path stem.
         */
        const val SHOP_SELLER_PROFIT_WN = "/shop/seller_profit"
        const val SHOP_ESTIMATE_INCOME = "/shop/estimate_income"
        //提现
        const val SHOP_CASH_OUT = "/shop/cash_out"
        const val SHOP_CASH_OUT_DETAIL = "/shop/out_detail"

        const val SHOP_LOGISTICS_TRACKING = "/shop/logistics_tracking"
        const val SHOP_EXPRESS_DETAILS = "/shop/express_details"
        const val SHOP_SHIP_INFO = "/shop/ship_info"


        /**
         * The three transfer paths share the "/shop/transfer_" stem but are distinct.
         */
        const val SHOP_TRANSFER_PAY = "/shop/transfer_pay"
        const val SHOP_TRANSFER_TIPS = "/shop/transfer_tips"
        const val SHOP_TRANSFER_PAY_CONTRACT = "/shop/transfer_pay_contract"
    }

    object TaxiRouter {

        /**
         * Ride routes, all under "/taxi/". TAXI_RIDE ("/taxi/ride") is a text prefix of most
         * entries here, such as "/taxi/ride/detail", so a startsWith(TAXI_RIDE) test would also
         * accept those; match with equals.
         */
        const val TAXI_RIDE_PAY_WAY = "/taxi/order/pay/way"
        const val TAXI_RIDE_DETAIL = "/taxi/ride/detail"
        const val TAXI_RIDE_DETAIL_CANCEL = "/taxi/ride/detail/cancel"
        const val TAXI_RIDE_DETAIL_PAY = "/taxi/ride/detail/pay"
        const val TAXI_RIDE_PAY = "/taxi/ride/pay"
        const val TAXI_RIDE_END_PAY = "/taxi/ride/end/pay"
        const val TAXI_RIDE_CHANGE = "/taxi/ride/change"
        const val TAXI_RIDE_PAY_SELECT = "/taxi/ride/pay/select"
        const val TAXI_RIDE = "/taxi/ride"
        const val TAXI_ADDRESS_SET = "/taxi/addressSet"
        const val TAXI_ADDRESS_SEARCH = "/taxi/addressSearch"
        const val TAXI_ADDRESS_SELECT = "/taxi/addressSelect"
        const val TAXI_ORDER = "/taxi/order"

    }

    /**
     * 打车传参
     */
    object TaxiConstant {
        /**
         * Keys for the ride screens. ORDER_NO here is "order_no", not the "orderNo" of
         * ConstantResource.ORDER_NO.
         */
        const val ADDRESS_DISTANCE = "address_distance"
        const val ADDRESS_INDEX = "address_index"
        const val AUTO_RATE = "add_rate"
        const val AUTO_REPAY = "add_repay"
        const val CANCEL_REASON = "cancel_reason"
        const val CAR_TYPE = "car_type"
        const val CHANGE_ADDRESS_INFO = "change_address_info"
        // 起点经纬度
        const val CURRENT_LATLNG = "current_latlng"
        // 终点地址
        const val END_ADDRESS_1 = "end_address_1"
        const val END_ADDRESS_2 = "end_address_2"
        const val END_POINT_SIZE = "end_point_size"
        const val HB_ADDRESS_INFO = "hb_address_info"
        const val ORDER_NO = "order_no"
        const val ORDER_PAY_WAY = "order_pay_way"
        const val ORDER_PAY_WAY_MERCHANTNO = "order_pay_way_merchantno"
        const val POI_DISTANCE = "poi_distance"
        const val RIDE_INFO = "ride_info"
        const val SELECTED_ADDRESS_INFO = "selected_address_info"
        const val START_ADDRESS = "start_address"
        const val START_ADDRESS_INFO = "start_address_info"
        const val TAXI_PLACE = "taxi_place"
        /**
         * The four WAYPOINT_* keys are distinct texts, so values under all four can be passed
         * together.
         */
        const val WAYPOINT_ADD = "waypoint_add"
        const val WAYPOINT_INDEX = "waypoint_index"
        const val WAYPOINT_LIST = "waypoint_list"
        const val WAYPOINT_SET = "waypoint_set"
    }

    /**
     * 打车本地存储键
     */
    object TaxiSpConstant {
        /**
         * Keys for ride data kept in local storage; renaming a text leaves previously saved data
         * under the old text.
         */
        const val ADDRESS_HIS = "address_his"
        const val END_ADDRESS_HIS = "start_address_his"
        const val FREE_UPGRADE_HINT = "free_upgrade_hint"
        const val FREE_UPGRADE_RECORD = "free_upgrade_record"
        const val FREE_UPGRADE_TAG = "free_upgrade_tag"
        const val START_ADDRESS_HIS = "start_address_his"
        const val TAXI_AD = "taxi_ad"
        const val TaxiSelectPaymentMethod = "taxiSelectPaymentMethod"
        const val USUAL_ADDRESS_HIS = "usual_address_his"
    }

    /**
     * 团购路由
     */
    object group_router {
        //团购首页
        const val Group_HOME = "/group/home"

        //团购主activity
        const val Group_MAINActivity = "/group/mainactivity"

        //团购主Fragment
        const val Group_MAINFragment = "/group/mainafragment"

        // 门店分类列表
        const val Group_MERCHANT_LIST_WITH_CATEGRY = "/group/categry"

        // 搜索页面
        const val Group_SEARCH = "/group/search"

        //商家详情
        const val Group_MERCHANT_DETAIL = "/group/merchant_detail"

        // 更多商家
        const val Group_MORE_RECOMMENT = "/group/recommend"

        //二次推荐
        const val Group_SECONDARY_RECOMMENT = "/group/secondary_recommend"

        //商品详情页
        const val Group_PRODUCT_DETAIL = "/group/product_detail"

        //商家简介
        const val Group_MERCHANT_INFO = "/group/merchant_info"

        // 专题页
        const val Group_TOPIC_PAGE = "/group/topic_page"

        //点评详情页
        const val Group_REVIEW_LIST = "/group/review_list"

        // 门店地图
        const val Group_STORE_MAP = "/group/store_map"

        //商家相册页
        const val Group_MERCHANT_ALBUM = "/group/merchant_album"

        // 文章地址
        const val Group_ARTICLE_DETAIL = "/group/article_detail"

        /********************订单*************************/
        //我的订单页
        const val Group_ORDER = "/group/order"

        /**
         * Group_ORDER ("/group/order") is a text prefix of every order path in this block, such as
         * "/group/order_cancel", so compare whole paths.
         */
        const val Group_ORDER_CANCEL = "/group/order_cancel"

        //订单详情页
        const val Group_ORDER_DETAIL = "/group/order_detail"

        const val Group_ORDER_REFUND_DETAIL = "/group/order_refund_detail"

        //提交预约
        const val Group_ORDER_RESERVE = "/group/order_reserve"

        //预约结果页
        const val Group_ORDER_RESERVE_DETAIL = "/group/order_reserve_detail"

        //提交订单
        const val Group_ORDER_SUBMIT = "/group/order_submit"

        //支付结果页
        const val Group_ORDER_RESULT = "/group/order_result"

        // 消息列表
        const val Group_MESSAGE = "/group/message"
    }

    /**
     * 通用路由
     */
    object Router {

        /**
         * Awl and AWL below are different objects whose names differ only in case. Kotlin keeps
         * them apart, so Router.Awl.F_AWL_WALLET and Router.AWL.F_SET_WALLET_PSW come from
         * different objects.
         */
        object Awl {
            const val F_AWL_BILL = "/awl/bill"
            const val F_AWL_BILL_DETAIL = "/awl/bill_detail"
            const val F_AWL_SET_WALLET_PSW = "/awl/awl_set_wallet_psw"
            const val F_AWL_WALLET = "/awl/awl_wallet"
            const val F_AWL_WALLET_TOP_UP = "/awl/awl_wallet_top_up"
            const val F_AWL_WALLET_WITHDRAWAL = "/awl/awl_wallet_withdrawal"
        }

        /**
         * Routes the wallet (AWL), CoolCash, pay and supplier entries of RouteUtil open. F_GESTURE,
         * F_LOGIN, F_SELECT_REGISTER, F_PAY and F_SUPPLIER_INCOME have no page in this program (no
         * entry in the route tables): navigating to them finds no route. F_APPLY_SUPPLIER is the
         * application to sell (Shop_Router.SHOP_APPLY_DISTRIBUTION), where SupplierValidRoute also
         * sends a user who is no supplier.
         */
        object AWL {
            /**
             * An alias whose value is copied at compile time from Awl.F_AWL_SET_WALLET_PSW. Both
             * names give "/awl/awl_set_wallet_psw", and editing that one const changes both.
             */
            const val F_SET_WALLET_PSW = Awl.F_AWL_SET_WALLET_PSW
            const val F_GESTURE = "/awl/awl_gesture"
            const val F_LOGIN = "/awl/awl_login"
        }

        /**
         * F_PAY_CONFIRM holds the same text as CoolCashRouter.CoolCash_Wallet_Pay_Confirm, so
         * either name gives the same path. They are separate consts, however, so editing one does
         * not update the other.
         */
        object CC {
            const val F_PAY_CONFIRM = "/cc/wallet_pay_confirm"
            const val F_SELECT_REGISTER = "/cc/select_register"
        }

        object SuperApp {
            const val F_PAY = "/sp/pay"
        }

        object Shop {
            const val F_SUPPLIER_INCOME = "/shop/supplier_income"
            const val F_APPLY_SUPPLIER = "/shop/appley_distribution"
        }

        /**
         * A const may refer only to another const. This works because Home.F_PACKFEE_DETAIL is
         * const, and it would stop compiling if that member were turned into a var like
         * Home.F_LOGIN.
         */
        object Approute {
            const val ACTIVITY_PACK_DETAIL = Home.F_PACKFEE_DETAIL
        }

        object Common {
            const val COMMON_REFUND_COMMON_DETAIL = "/common/refund_common_detail"
            const val COMMON_REFUND_OFFLINEDETAIL = "/common/refund_offline_detail"
        }

        /**
         * F_ORDER_FEEDBACK_DETAIL and F_ORDER_FEEDBACK_REPORT add a third segment under
         * "/discover/order_feedback", which is F_ORDER_FEEDBACK itself.
         */
        object Discover {
            const val F_MAIN = "/discover/main"
            const val F_ORDER_COUPON = "/discover/order_coupon"
            const val F_ORDER_DELIVERY_COUPON = "/discover/order_delivery_coupon"
            const val F_ORDER_DETAIL = "/discover/order_detail"
            const val F_ORDER_EVALUATE = "/discover/order_evaluate"
            const val F_ORDER_FEEDBACK = "/discover/order_feedback"
            const val F_ORDER_FEEDBACK_DETAIL = "/discover/order_feedback/detail"
            const val F_ORDER_FEEDBACK_REPORT = "/discover/order_feedback/report"
            const val F_ORDER_MODIFY_ADDRESS = "/discover/order_modify_address"
            const val F_ORDER_REFUND = "/discover/order_refund"
            const val F_REFUND_DETAIL = "/discover/refund_detail"
            const val F_Test = "/discover/TestOrder"
        }

        /**
         * Holds consts plus the var F_LOGIN. The consts are copied into callers, so reading them
         * does not initialise Home, whereas reading F_LOGIN or f_LOGIN does, and that assigns its
         * start value, "/home/login". As a var, F_LOGIN cannot be an annotation argument, where
         * only compile-time constants are allowed, and the path it returns depends on what was
         * last assigned.
         */
        object Home {
            const val F_ACTIVITY = "/home/activity"
            const val F_ADDRESS = "/home/address"
            const val F_ADDRESS_BOOK = "/home/addressBook"
            const val F_ADDRESS_CART = "/home/addressCart"
            const val F_ADD_ADDRESS = "/home/add_new_address"
            const val F_AGREEMENT = "/home/agreement"
            const val F_APP_GUIDE = "/home/app_guide"
            const val F_CART = "/home/cart"
            const val F_CART_ACTIVITY = "/home/cart_activity"
            const val F_CART_SUBMIT = "/home/cart_submit"
            const val F_CART_SUBMIT_APOLLO = "/home/cart_submit_apollo"
            const val F_CATEGORY = "/home/category"
            const val F_CONTACT_PHONE_SET = "/home/phone_contact"
            const val F_FAV_STORES = "/home/fav_stores"
            const val F_FORGET_PHONE_SET = "/home/phone_set"
            const val F_FORGET_PHONE_SET_GUIDE = "/home/phone_set_guide"
            const val F_FORGET_PSW = "/home/forget_psw"
            const val F_FORGET_PSW_NEW = "/home/forget_psw_new"
            const val F_HOME = "/home/home"
            const val F_ITEM_REVIEW = "/home/item_review"
            const val F_LOGIN_ACTIVITY = "/home/login_activity"
            /**
             * F_LOGIN_BACK holds "/home/login", the same text F_LOGIN starts with. It stays fixed
             * if F_LOGIN is reassigned, so the two can differ at runtime.
             */
            const val F_LOGIN_BACK = "/home/login"
            /** The login route (F_LOGIN below) under the spelling some callers use. */
            val f_LOGIN: String
                @JvmName("getLoginRoute") get() = F_LOGIN
            const val F_LOGIN_TG_BIND = "/home/login_tg_bing"
            /**
             * F_LOGIN_V1 to F_LOGIN_V4 are four distinct paths, and none of them equals F_LOGIN's
             * start value.
             */
            const val F_LOGIN_V1 = "/home/login_v1"
            const val F_LOGIN_V2 = "/home/login_v2"
            const val F_LOGIN_V3 = "/home/login_v3"
            const val F_LOGIN_V4 = "/home/login_v4"
            const val F_LOGIN_WITH_LAST_TIME = "/home/login_with_last_time"
            const val F_LOGIN_WITH_PSW = "/home/login_with_Psw"
            const val F_LOGIN_WITH_PSW_NEW = "/home/login_with_psw_new"
            const val F_LOGIN_WITH_PSW_V2 = "/home/login_with_psw_v2"
            const val F_LOGIN_WITH_SMS_NEW = "/home/login_with_sms_new"
            const val F_LOGIN_WITH_SMS_V2 = "/home/login_with_sms_v2"
            const val F_MAIN = "/home/main"
            const val F_MAIN_ACTIVITY = "/home/main_activity"
            const val F_MERCHANT_DETAIL = "/home/merchant_detail"
            const val F_MERCHANT_DETAIL_ACTIVITY = "/home/merchant_detail_activity"
            const val F_MERCHANT_DETAIL_ZH = "/home/merchant_detail_zh"
            const val F_MERCHANT_LIST = "/home/merchant_list"
            const val F_MERCHANT_LIST_KK = "/home/merchant_list_kk"
            const val F_NOTE = "/home/note"
            const val F_ORDERDETAIL_ACTIVITY = "/home/order_detail_activity"
            const val F_PACKFEE_DETAIL = "/home/packfee_detail"
            const val F_PHONECALL = "/home/phonecall"
            const val F_PRODUCT_DETAIL = "/home/product_detail"
            const val F_PSW_LOGIN = "/home/psw_login"
            const val F_REGISTER = "/home/register"
            const val F_REGISTER_NEW = "/home/register_new"
            const val F_REVIEW = "/home/review"
            const val F_SEARCH = "/home/search"
            /**
             * F_SEARCH ("/home/search") is a text prefix of F_SEARCH_CITY, F_SEARCH_HOT_CITY,
             * F_SEARCH_HISTORY and F_SEARCH_RESULT, so compare whole paths.
             */
            const val F_SEARCH_CITY = "/home/search/city"
            const val F_SEARCH_HISTORY = "/home/search_history"
            const val F_SEARCH_HOT_CITY = "/home/search/hot_city"
            /**
             * F_SEARCH_PRODUCT starts with "/product", not "/home" like its neighbours in this
             * object.
             */
            const val F_SEARCH_PRODUCT = "/product/search"
            const val F_SEARCH_RESULT = "/home/search_result"
            const val F_SELECT_INMAP = "/home/select_inmmap"
            const val F_SETPSW = "/home/set_psw"
            const val F_SETPSW_NEW = "/home/set_psw_new"
            const val F_STORE_INFO = "/home/store_info"
            const val F_STORE_REVIEW = "/home/store_review"
            const val F_TOPIC_BRAND = "/home/topic_brand"
            const val F_TOPIC_PRODUCT = "/home/topic_product"
            const val F_TOPIC_STORE = "/home/topic_store"
            const val F_URL_ACTIVITY = "/home/url_activity"
            //验证码
            const val F_VALIDATE_EMAIL = "/home/vlidate_email"
            const val F_VALIDATE_PHONE = "/home/vlidate_phone"
            const val F_YUM_ON_TIME = "/home/yum_on_time"
            const val MESSAGE_SYSTEM = "/home/messageSystem"
            /**
             * ROUTE_ACTIVITY and the SP_CANCELLATION_* paths start with "/sp" even though they sit
             * in Home; the object a path is declared in does not fix its first segment.
             */
            const val ROUTE_ACTIVITY = "/sp/route_activity"
            const val SP_CANCELLATION_APPLY = "/sp/cancellation_apply"
            const val SP_CANCELLATION_HANDLE = "/sp/cancellation_handle"
            const val SP_CANCELLATION_MSMCODE = "/sp/cancellation_msmcode"
            const val SP_CANCELLATION_SUCCESS = "/sp/cancellation_success"
            const val SP_CANCELLATION_WARNING = "/sp/cancellation_warning"

            // 可在运行时替换的登录页路由
            var F_LOGIN = "/home/login"
        }

        /**
         * User paths mostly start with "/user", but F_MY_REVIEWS starts with "/home", and F_PDF
         * and F_WEBVIEW with "/common". F_WEBVIEW here ("/common/webView") is a different path
         * from Supper_Router.F_WEBVIEW ("/sp/webView").
         */
        object User {
            const val F_ADDRESS = "/user/address"
            const val F_APPSUGGESTION = "/user/appSuggestion"
            const val F_CHANGE_PSW = "/user/change_psw"
            const val F_CHANGE_PSW_NEW = "/user/change_psw_new"
            const val F_COUPON = "/user/coupon"
            const val F_COUPON_PAST = "/user/coupon_past"
            const val F_LEGAL_POLICIES = "/user/legal_polices"
            const val F_MAIN = "/user/main"
            const val F_MESSAGE = "/user/message"
            const val F_MESSAGE_DETAIL = "/user/messageDetail"
            const val F_MINE_EMAIL = "/user/email"
            const val F_MINE_INFO = "/user/mine_info"
            const val F_MINE_LOCATION = "/user/location"
            const val F_MINE_NICKNAME = "/user/nickname"
            const val F_MY_REVIEWS = "/home/my_reviews"
            const val F_PDF = "/common/pdf"
            const val F_SETTING = "/user/setting"
            const val F_WEBVIEW = "/common/webView"
        }
    }

    /**
     * SP  一些常量
     */
    object Supper_Router {
        /**
         * Every path in this object starts with "/sp" except F_APPSUGGESTION_DETAIL ("/common"),
         * SP_CMSCONTENTPAGE ("/home") and the three F_MESSAGE_LIST, F_MESSAGE_NEW and
         * F_MESSAGE_TYPE_LIST paths ("/supper").
         */
        const val Shop_web = "/sp/web_container"

        /**
         * SP_HOME and SP_HOME_NEW are distinct paths even though they carry the same note, and
         * "/sp/home" is a text prefix of "/sp/home_new".
         */
        const val SP_HOME = "/sp/home"       //首页
        const val SP_HOME_NEW = "/sp/home_new"       //首页
        const val SP_Phone_detail = "/sp/Phone_detail"
        const val SP_MAIN = "/sp/main"
        const val SP_MAIN_FRAGMENT = "/sp/mainfragment"
        const val SP_DISCOVER = "/sp/discover"
        const val SP_ORDER = "/sp/order_common"
        const val SP_ORDER_COMMON = "/sp/order"
        const val SP_SEARCH = "/sp/search"
        const val SP_SEARCH_ORDER = "/sp/search_order"
        const val SP_MINE = "/sp/mine"

        /**
         * F_APPSUGGESTION here ("/sp/appSuggestion") and Router.User.F_APPSUGGESTION
         * ("/user/appSuggestion") are separate paths.
         */
        const val F_APPSUGGESTION = "/sp/appSuggestion"

        const val F_APPSUGGESTION_DETAIL = "/common/appSuggestionDetail"

        //优惠券
        const val F_COUPON = "/sp/coupon"
        const val F_COUPON_PAST = "/sp/coupon_past"

        const val F_IM_FEEDBACK = "/sp/imFeedback"

        //消息中心
        const val F_MESSAGE = "/sp/message"

        //消息中心 新版
        const val F_MESSAGE_LIST = "/supper/message_list"
        const val F_MESSAGE_NEW = "/supper/message_new"
        const val F_MESSAGE_TYPE_LIST = "/supper/message_type_list"
        const val F_MINE_EMAIL_v2 = "/sp/email_v2"
        const val F_MINE_INFO_BACK = "/sp/mine_info_back"


        //修改密码
        const val F_CHANGE_PSW = "/sp/change_psw"

        //app协议
        const val F_LEGAL_POLICIES = "/sp/legal_polices"

        // 个人信息
        const val F_MINE_INFO = "/sp/mine_info"
        /**
         * F_MINE_INFO_V2 is a separate path from F_MINE_INFO, so callers choose one of them
         * explicitly; neither redirects to the other here.
         */
        const val F_MINE_INFO_V2 = "/sp/mine_info_v2"   //新版兼容老版本
        const val F_MINE_NICKNAME = "/sp/nickname"      //用户名编辑
        const val F_MINE_EMAIL = "/sp/email"      //邮箱
        const val F_MINE_MOBLE_v2 = "/sp/moble_v2"      //手机
        const val F_MINE_JOB = "/sp/job"      //工作类型


        //设置
        const val F_SETTING = "/sp/setting"

        const val SP_PSW_MANAGER = "/sp/psw_manager"
        /**
         * "/sp/wallet_list" is a text prefix of the history and detail paths, and SP_Wallet's
         * "/sp/wallet" is a prefix of all of them and of SP_Wallet_Charge, so match these with
         * equals.
         */
        const val SP_Bill_List = "/sp/wallet_list"
        const val SP_Bill_List_history = "/sp/wallet_list_history"
        const val SP_Bill_List_Detail = "/sp/wallet_list_detail"

        const val SP_WN_Bill_List = "/sp/wn_bill_list"                      //vip订单列表
        const val SP_WN_Bill_List_Detail = "/sp/wn_list_detail"             //vip订单详情
        const val SP_WN_Bill_Common_detail = "/sp/wn_bill_common_detail"    //VIP 其他通用订单详情页面

        //网页
        const val F_WEBVIEW = "/sp/webView"


        //设置记住密码
        const val SP_PSW_REMEMNBER = "/sp/psw_remember"

        //设置支付密码01
        const val SP_SET_PAY_PSW_1 = "/sp/pay_psw_set1"

        //设置支付密码02
        const val SP_SET_PAY_PSW_2 = "/sp/pay_psw_set2"

        //检查是否设置支付设置
        const val SP_CHECK_PSW = "/sp/psw_check"

        //我的消息
        const val F_MESSAGE_DETAIL = "/sp/messageDetail"

        //收货地址
        const val F_ADDRESS = "/sp/address"

        const val SP_MINE_BACK = "/sp/mine_back"

        //---------------------cms
        const val SP_ADVERTISEMENT = "/sp/advertisement"
        const val SP_CMSCONTENTPAGE = "/home/cmsContentPage"

        //---------------------二级界面
        const val SP_ORDER_LIST = "/sp/order_list"
        const val SP_Wallet = "/sp/wallet"
        const val SP_Wallet_Charge = "/sp/wallet_charge"

        const val SP_LAUNCHER_LANGUAGE = "/sp/launcher_language"
    }

    /**
     * coolcash相关H5-url
     */
    object CoolCashConstants {
        // CoolCash service agreement

        const val CoolCashMerchantServiceAgreement: String = "https://img.beta.example/T%26C4MerchantPaymentServiceAgreementKH.html"

        // 商户一般服务
        const val MerchantServiceIntroEN: String = "https://support.beta.example/img/wn_cc_banner_en.jpg"
        /**
         * The three intro images differ only in their language suffix; this object holds no logic
         * for choosing among them.
         */
        const val MerchantServiceIntroKH: String = "https://support.beta.example/img/wn_cc_banner_kh.jpg"
        const val MerchantServiceIntroCN: String = "https://support.beta.example/img/wn_cc_banner_cn.jpg"

        // CoolCash Statement
        const val CoolCashStatementKH: String = "https://img.beta.example/statement_kh.html"
        /**
         * The statement pages come in the same three languages, while the Payment Agreement pair
         * below has only KH and EN.
         */
        const val CoolCashStatementEN: String = "https://img.beta.example/statement_en.html"
        const val CoolCashStatementCN: String = "https://img.beta.example/statement_cn.html"

        // Payment Agreement
        const val CoolCashCPSKH: String = "https://img.beta.example/CT%26C4CPSKH.html"
        const val CoolCashCPSEN: String = "https://img.beta.example/CT%26C4CPSEN.html"

        /**
         * Despite its suffix, LOAN_SYS_URL holds a key name, "loan_sys_url", not an address.
         */
        const val LOAN_SYS_URL: String = "loan_sys_url"

        // OTC Transactions
        const val OTCTransactionsKH: String = "https://img.beta.example/T%26C4OTCTransactionsKH.html"
        /**
         * The "%26" in these addresses is the percent-encoded "&". The strings are already
         * encoded, so encoding them again would turn "%26" into "%2526" and point at a different
         * file name.
         */
        const val OTCTransactionsEN: String = "https://img.beta.example/T%26C4OTCTransactionsEN.html"
        /**
         * The part after "#" is a fragment that the page reads itself; it is not sent to the
         * server.
         */
        const val SECURED_TRANSACTION_AGREEMENT: String = "https://img.beta.example/publishv/index.html#/secured-txn/protocol"
        /**
         * ISO 4217 currency codes, compared as text.
         */
        const val usCurrency: String = "USD"
        const val khrCurrency: String = "KHR"
        const val AVATAR_PATH: String = "avatar"

        //公共常量
        const val CURRENT_TAB: String = "current_tab"
        const val SKIP_PATH: String = "skip_path"
        const val QR_DATA: String = "qr_code"
        const val TRADE_NO: String = "trade_no"
        const val TRADE_TYPE: String = "trade_type"
        const val SERVICE_AGREEMENT_URL: String = "service_agreement_url"
        /**
         * CC_USER_INFO holds "user_info", while USER_INFO further down holds "coolcash_user_info",
         * so they are two distinct entries.
         */
        const val CC_USER_INFO: String = "user_info"
        const val CC_USER_NAME: String = "cc_user_name" //用户名

        const val USER_NO: String = "coolcash_user_no" //coolcash用户标识
        const val Account_Level: String = "account_level" //账户等级

        /**
         * An address rather than a key, unlike most of its neighbours.
         */
        const val defaultImg: String = "https://img.beta.example/kyc/id_tpl.jpg"

        //账户
        const val ACCOUNT: String = "account" //账户
        const val BAKONG_ACCOUNT_INFO: String = "bakong_account_info" //bakong账户
        /**
         * PHONE_NUMBER ("phone_number") has the same text as BillPaymentConstants.PHONE_NUMBER, so
         * both names address one entry wherever they meet.
         */
        const val PHONE_NUMBER: String = "phone_number"
        const val NOTICE_TXT: String = "notice_txt"
        const val Nation_Code: String = "nation_code"

        //绑定银行卡
        const val BANK_INFO: String = "bank_info"
        const val SELECT_BANK: String = "select_bank"
        const val BANK_ACCOUNT_INFO: String = "bank_account_info"
        const val BANK_ADD_PARAMS: String = "bank_add_params"
        const val LOOK_OVER_BANK: String = "look_over_bank"

        //身份证
        const val Card_Type: String = "card_type"
        const val CURRENCY: String = "currency"
        const val Authentication_User_Info: String = "authentication_user_info"
        const val Authentication_User_Info_Old: String = "authentication_user_info_old"
        /**
         * CARD_TYPE and Card_Type above both hold "card_type"; they are two names for one entry.
         */
        const val CARD_TYPE: String = "card_type"
        const val Card_NUM: String = "card_num"
        const val Url_Photo: String = "url_photo"
        const val NAME: String = "name"
        const val GENDER: String = "gender"
        const val BIRTHDAY: String = "birthday"

        //coolcash
        const val CHAO_HOME: String = "chao_home"
        const val COOLCASH_ACCOUNT: String = "coolcash_account"
        const val PAY_PASSWORD: String = "pay_password"
        const val FORGET_PASSWORD: String = "forget_password"
        const val OLD_TRADE_PWD: String = "old_trade_pwd"


        const val IS_MERCHANT: String = "is_merchant"
        const val IS_ACTIVATION: String = "is_activation"

        //coolcash registry info
        const val Invite_Code: String = "invite_code"
        const val Is_Select: String = "is_select"
        const val SERIAL_NUMBER: String = "serial_number"
        const val TRANSFER_TYPE: String = "transfer_type"
        const val TRANSFER_TRADE_TYPE: String = "transfer_trade_type"
        const val PAY_RES_INFO: String = "pay_res_info"

        //Apartment Pay
        const val TRANSFER_ID: String = "transfer_id"
        const val APARTMENT_FEES_NO: String = "apartment_fees_no"
        const val Is_From_Home: String = "is_from_home"
        const val APARTMENT_BILL_LIST: String = "apartment_bill_list"

        /**
         * These three hold key names such as "base_url", not addresses, unlike the members of
         * BASEURL.
         */
        const val BASE_URL: String = "base_url"
        const val BASE_FILE_SERVER_URL: String = "base_file_server_url"
        const val BASE_FILE_SERVER_H5_URL: String = "base_file_server_h5_url"
        const val CoolCash_International_Channel_Type: String = "coolcash_international_channel_type"
        const val Coolcash_International_Order_Info: String = "coolcash_international_order_info"
        const val Coolcash_International_Payer_Info: String = "coolcash_international_payer_info"
        const val Coolcash_International_Receiver_Info: String = "coolcash_international_receiver_info"
        const val VOUCHER_BEAN: String = "voucher_bean"

        //CoolCash国际汇兑参数
        const val CoolCash_Open_International_Receiver: String = "/cc/open_international_receiver"

        //本地保存汇兑开通信息
        const val COOLCASH_MERCHANT_INFO: String = "coolcash_merchant_info"

        //商户
        const val OPEN_VOICE: String = "open_voice"
        const val OPEN_VOICE_MER: String = "open_voice_mer"
        const val Is_Only_Upload: String = "is_only_upload"
        const val MERCHANT_INFO: String = "merchant_info" //修改商户信息
        /**
         * MERCHANT_INFO and MERCHANT_INFO_JSON are separate keys, so an object and its JSON text
         * can be passed side by side.
         */
        const val MERCHANT_INFO_JSON: String = "merchant_info_json" //修改商户信息*json
        const val Is_With_Token: String = "is_with_token"

        const val OPERATOR_BEAN: String = "operator_bean"
        const val OPERATOR_NO: String = "operator_no"
        const val STORE_BEAN: String = "store_bean"
        const val SALESCLERK_BEAN: String = "salesclerk_bean"
        const val MERCHANT_ROLE: String = "merchant_role"
        const val OPEN_RES_BEAN: String = "open_res_bean"
        const val STORE_DETAIL_BEAN: String = "store_detail_bean"

        //红包
        const val USER_INFO: String = "coolcash_user_info"
        /**
         * PACKET_RULE_URL is an address with a "#" fragment, like SECURED_TRANSACTION_AGREEMENT,
         * whereas PACKET_ID, PACKET_TYPE and PACKET_NUM are key names.
         */
        const val PACKET_RULE_URL: String = "https://img.beta.example/publishv/index.html#/red-packet/packet-rule"
        const val PACKET_ID: String = "packet_id"
        const val PACKET_TYPE: String = "packet_type"
        const val PACKET_NUM: String = "packet_num"

        const val NOT_SHOW_STATEMENT = "not_show_statement"

        const val ORDER_NUM = "order_num"
        const val TELEGRAM = "coolcash_telegram"

        //国际汇兑相关页面
        const val Coolcash_International_Qualifications = "https://img.beta.example/ir/index.html#/materialsPDF"
        const val Wei_Remit = "https://img.beta.example/ir/index.html#/WeChat"
        const val Alipay_Receive_Home = "https://ur.alipay.com/2OT42AwAcGIn4vDUAROG6x"
        const val Alipay_Bank_Card = "https://ur.alipay.com/5yWGJh3ilttn2R4EIqEQnc"

        const val PAY_INFO = "pay_info"

        // 账户升级
        const val ACCOUNT_UPGRADE_STATUS = "account_upgrade_status"              // 帐户升级状态

        /**
         * FIRST_NAME and LAST_NAME hold "first_info" and "last_info"; the stored text does not
         * contain "name".
         */
        const val FIRST_NAME: String = "first_info"
        const val LAST_NAME: String = "last_info"

        const val MERCHANT_NO: String = "merchant_no"
        const val MERCHANT_APPLY_DETAIL_BEAN: String = "merchant_apply_detail_bean"


        // 输入字符集
        const val englishCharter: String = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"
        /**
         * Allowed-character sets, tested with c in englishCharter, which searches the string
         * linearly. englishCharter has the 52 Latin letters, englishCharter_2 adds a space (53
         * characters), and englishNumberCharter adds the ten digits and a space (63). Example: ' '
         * passes the last two and fails the first, '7' passes only englishNumberCharter, and 'é'
         * fails all three.
         */
        const val englishCharter_2: String = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ "
        const val englishNumberCharter: String = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ "

        // 扫码
        const val SCAN_BEAN: String = "scan_bean"
        const val SCAN_CENT: String = "scan_cent"
        const val SCAN_CY: String = "scan_cy"
        const val SCAN_INFO: String = "scan_info"

        const val PARAM_OBJECT: String = "param_object"
        const val RECEIVER_CODE_TYPE: String = "receiver_code_type"
        const val SERVICE_AGREEMENT_LIST_BEAN: String = "service_agreement_list_bean"
    }

    /**
     * SP  cool cash Router
     */
    object CoolCashRouter {

        // 首页相关
        const val CoolCash_Avatar_Upload: String = "/cc/avatar_upload"
        /**
         * Every CoolCash route starts with "/cc/", and most merchant pages add a "mer/" segment
         * after it.
         */
        const val CoolCash_Home: String = "/cc/home"
        const val CoolCash_Pay: String = "/cc/pay"
        const val CoolCash_Scan: String = "/cc/scan"
        const val CoolCash_Payment_Code_Open: String = "/cc/payment_code_open"
        const val CoolCash_Payment_Code: String = "/cc/payment_code"
        const val CoolCash_Cash_In: String = "/cc/cash_in"
        const val CoolCash_Transfer: String = "/cc/transfer"
        const val CoolCash_Transfer_Account_Input: String = "/cc/transfer_account_input"
        const val CoolCash_Transfer_Money_Input: String = "/cc/transfer_money_input"
        const val CoolCash_Transfer_Result: String = "/cc/transfer_result"
        const val CoolCash_Transfer_Detail: String = "/cc/transfer_detail"
        const val CoolCash_More_Bills: String = "/cc/more_bills"
        const val CoolCash_Bills: String = "/cc/bills"
        const val CoolCash_Pay_Order: String = "/cc/pay_order"
        const val CoolCash_Receive_Code: String = "/cc/receive_code"
        const val CoolCash_Amount_Setting: String = "/cc/amount_setting"


        // 商户
        const val CoolCash_Merchant_Home: String = "/cc/mer/home"       //商户首页
        const val CoolCash_Merchant_Introduction: String = "/cc/mer/introduction"
        const val CoolCash_Merchant_Service_Open: String = "/cc/mer/service_open"
        const val CoolCash_Merchant_Binding_Result: String = "/cc/mer/binding_result"
        /**
         * CoolCash_Merchant_Receive has no written type; it is inferred as String like its typed
         * neighbours and remains a const.
         */
        const val CoolCash_Merchant_Receive = "/cc/mer/receive"
        const val CoolCash_Merchant_Receiver_Code: String = "/cc/mer/receiver_code"
        const val CoolCash_Merchant_Info: String = "/cc/mer/info"
        const val CoolCash_Merchant_Open_Result: String = "/cc/mer/open_result"
        const val CoolCash_Merchant_Password_Change: String = "/cc/mer/password_change"
        const val CoolCash_Merchant_Password_Check: String = "/cc/mer/password_check"
        /**
         * The password pages come in _First and _Last pairs, and each member of a pair is a
         * separate path.
         */
        const val CoolCash_Merchant_Password_Set_First: String = "/cc/mer/password_set_first"
        const val CoolCash_Merchant_Password_Set_Last: String = "/cc/mer/password_set_last"
        const val CoolCash_Merchant_New_Password_Set_First: String = "/cc/mer/new_password_set_first"
        const val CoolCash_Merchant_New_Password_Set_Last: String = "/cc/mer/new_password_set_last"
        const val CoolCash_Merchant_Update_Pwd_Sms_Code_Check: String = "/cc/mer/update_pwd_sms_code_check"
        const val CoolCash_Merchant_Binding_Step_1: String = "/cc/mer/binding_step_1"
        const val CoolCash_Merchant_Binding_Step_2: String = "/cc/mer/binding_step_2"
        const val CoolCash_Merchant_Store: String = "/cc/mer/store"
        const val CoolCash_Merchant_Store_Manage: String = "/cc/mer/store_manage"
        const val CoolCash_Merchant_Operator_Manage: String = "/cc/mer/operator_manage"
        const val CoolCash_Merchant_Salesclerk_Manage: String = "/cc/mer/salesclerk_manage"
        const val CoolCash_Merchant_Store_Add: String = "/cc/mer/store_add"
        const val CoolCash_Merchant_Store_Detail: String = "/cc/mer/store_detail"
        const val CoolCash_Merchant_Operator_Add: String = "/cc/mer/operator_add"
        const val CoolCash_Merchant_Salesclerk_Add: String = "/cc/mer/salesclerk_add"
        const val CoolCash_Merchant_Voucher_Detail: String = "/cc/mer/voucher_detail"
        const val CoolCash_Merchant_Voucher_Record: String = "/cc/mer/voucher_record"
        const val CoolCash_Merchant_Record: String = "/cc/mer/record"
        const val CoolCash_Merchant_Record_Detail: String = "/cc/mer/record_detail"
        const val CoolCash_Merchant_Setting: String = "/cc/mer/setting"
        const val CoolCash_Merchant_Voucher_Upload: String = "/cc/mer/voucher_upload"
        const val CoolCash_Merchant_Service_Agreement: String = "/cc/mer/service_agreement"
        const val CoolCash_Merchant_Service_Agreement_List: String = "/cc/mer/service_agreement_list"


        const val CoolCash_Account_Upgrade: String = "/cc/account_upgrade"
        const val CoolCash_Account_Upgrade_Step_2: String = "/cc/account_upgrade_step_2"
        const val CoolCash_Mack_Camera: String = "/cc/authentication_mack_camera"
        const val CoolCash_Nation_Select: String = "/cc/account_nation_select"


        // ****************************************** 账户升级 *********************************
        const val CoolCash_Apply_Result: String = "/cc/authentication_apply_result"


        // ****************************************** 收款 *********************************
        const val CoolCash_Merchant_Cash_In: String = "/cc/mer/cash_in"         //商户入账
        const val CoolCash_Merchant_Address_Select: String = "/cc/mer/address_select"

        // ****************************************** 提现 *********************************
        const val CoolCash_Merchant_Withdraw_Main: String = "/cc/mer/withdraw_main" //提现
        const val CoolCash_Merchant_Withdraw_Amount_Input: String = "/cc/mer/withdraw_amount_input" //输入提现金额
        const val CoolCash_Merchant_Withdraw_Bank_List: String = "/cc/mer/withdraw_bank_list"
        const val CoolCash_Merchant_Withdraw_Bank_Add: String = "/cc/mer/withdraw_bank_add"
        const val CoolCash_Merchant_Withdraw_Bank_Add_Check: String = "/cc/mer/withdraw_bank_add_check"

        // ****************************************** 入账 *********************************
        //入账结果
        const val CoolCash_Merchant_Cash_In_Res: String = "/cc/mer/cash_in_res"

        // ****************************************** 金额设置 *********************************
        const val CoolCash_Merchant_Amount_Setting: String = "/cc/merchant_amount_setting"

        // 钱包
        const val CoolCash_Wallet_Detail_List: String = "/cc/wallet_detail_list"
        const val CoolCash_Wallet_Trade_Detail: String = "/cc/wallet_trade_detail"
        const val CoolCash_Wallet_Pay_Confirm: String = "/cc/wallet_pay_confirm"
        const val CoolCash_Wallet_Merchant_Pay_Confirm: String = "/cc/wallet_merchant_pay_confirm"
        const val CoolCash_Wallet_Pay_Result: String = "/cc/wallet_pay_result"
        const val CoolCash_Forget_Password: String = "/cc/forget_password"
        const val CoolCash_Reset_Password: String = "/cc/reset_pay_password"
        const val CoolCash_Sms_Code_Check: String = "/cc/sms_code_check"
        const val CoolCash_Pay_Pwd_Step_First: String = "/cc/pay_pwd_step_first"
        const val CoolCash_Pay_Pwd_Step_Last: String = "/cc/pay_pwd_step_last"

        const val CoolCash_Name_Setting: String = "/cc/name_setting"
        const val CoolCash_Contact_Us: String = "/cc/contact_us"
        const val CoolCash_Setting: String = "/cc/setting"
        const val CoolCash_Account_Info: String = "/cc/account_info"

        const val CoolCash_Limit_Money: String = "/cc/limit_money"

        const val CoolCash_Account_Info_Modify: String = "/cc/account_info_modify"

        const val CoolCash_Bank_Support: String = "/cc/bank_support"
        const val CoolCash_Hand_Card_Upload: String = "/cc/hand_card_upload"
        const val CoolCash_User_Info_Check: String = "/cc/user_info_check"
        const val CoolCash_Outlet: String = "/cc/outlet"


        // Router
        const val CoolCash_Open_Wallet: String = "/cc/open_wallet"
        /**
         * The text after "/cc/" does not always follow the constant name. For example,
         * CoolCash_Open_International_Transfer_Amount is
         * ".../open_international_edit_transfer_amount" and
         * CoolCash_Open_International_Transfer_Record is
         * ".../coolcash_open_international_transfer_record", so refer to these by constant, never
         * by a path rebuilt from the name.
         */
        const val CoolCash_Open_International_Add_Receiver: String = "/cc/open_international_add_receiver"
        const val CoolCash_Open_International_Edit_Receiver_info: String = "/cc/open_international_edit_receiver_info"
        const val CoolCash_Open_International_Edit_Receiver_info_Wechat: String = "/cc/open_international_edit_receiver_info_wechat"
        const val CoolCash_Open_International_Payer_Info: String = "/cc/open_international_payer_info"
        const val CoolCash_Open_International_Receiver_Info: String = "/cc/open_international_receiver_info"
        const val CoolCash_Open_International_Submit_Info: String = "/cc/open_international_submit_info"
        const val CoolCash_Open_International_Transfer_Amount: String = "/cc/open_international_edit_transfer_amount"
        const val CoolCash_International_Transfer_Limit: String = "/cc/coolcash_international_transfer_limit"
        const val CoolCash_Open_International_Submit_Results: String = "/cc/open_international_submit_results" //提交结果
        const val CoolCash_Open_International_Transfer_Record: String = "/cc/coolcash_open_international_transfer_record"  //国际汇兑转账记录
        const val CoolCash_Open_International_Receiver_List: String = "/cc/open_international_receiver_list"  //收款人列表
        const val CoolCash_Open_International_Transfer: String = "/cc/open_international_transfer"
        const val CoolCash_Open_International_Management: String = "/cc/coolcash_open_international_management"
        const val CoolCash_Open_International_Transfer_Record_Detail: String = "/cc/coolcash_open_international_transfer_record_detail"  //国际汇兑转账记录详情

        // International Promoters
        const val CoolCash_International_Promoter_Binding: String = "/cc/coolcash_international_promoter_binding"  //汇兑推广员绑定
        const val CoolCash_International_Promoter_Binding_Detail: String = "/cc/coolcash_international_promoter_binding_detail"  //汇兑推广员绑定结果
        const val CoolCash_International_Promoter_Achievement: String = "/cc/coolcash_international_promoter_achievement"


        const val CoolCash_International_Transfer_Charge: String = "/cc/coolcash_international_transfer_charge"
        const val CoolCash_International_Transfer: String = "/cc/international_transfer"
        const val CoolCash_International_Transfer_Channel: String = "/cc/international_transfer_channel"


        const val CoolCash_Loan_Service_introduction: String = "/cc/coolcash_loan_service_introduction"


        const val CoolCash_Terms: String = "/cc/terms"


        const val CoolCash_Loan_Route: String = "/cc/coolcash_loan_route"


        const val CoolCash_Webview: String = "/cc/coolcash_webview"
        // 红包相关
        const val CoolCash_Packet_Home: String = "/cc/coolcash_packet_home"
        const val CoolCash_Packet_Send: String = "/cc/coolcash_packet_send"
        const val CoolCash_Packet_Record: String = "/cc/coolcash_packet_record"
        const val CoolCash_Packet_Detail: String = "/cc/coolcash_packet_detail"
        const val CoolCash_Packet_Message: String = "/cc/coolcash_packet_message"
        const val CoolCash_Packet_Friend_Search: String = "/cc/coolcash_packet_friend_search"


        //担保交易
        const val CoolCash_Transaction_Create: String = "/cc/coolcash_transaction_create"
        /**
         * Four secured-transaction paths start with "/cc/coolcash_transaction_create", so compare
         * whole paths rather than prefixes.
         */
        const val CoolCash_Transaction_Create_Buyer: String = "/cc/coolcash_transaction_create_buyer"
        const val CoolCash_Transaction_Create_Seller: String = "/cc/coolcash_transaction_create_seller"
        const val CoolCash_Transaction_Create_Attachment_Upload: String = "/cc/coolcash_transaction_create_attachment_upload"
        const val CoolCash_Transaction_Info: String = "/cc/coolcash_transaction_info"
        const val CoolCash_Transaction_Detail: String = "/cc/coolcash_transaction_detail"
        const val CoolCash_Secured_Transaction: String = "/cc/coolcash_secured_transaction"
        /**
         * CoolCash_Apartment_Pay_Detail comes before the heading but shares the
         * "/cc/apartment_pay" stem with the entries after it; CoolCash_Apartment_Pay itself is a
         * text prefix of all of them.
         */
        const val CoolCash_Apartment_Pay_Detail: String = "/cc/apartment_pay_detail"
        // ***************************** 房租缴费  ********************************
        const val CoolCash_Apartment_Pay_Record: String = "/cc/apartment_pay_record"
        const val CoolCash_Apartment_Pay: String = "/cc/apartment_pay"
        const val CoolCash_Apartment_Pay_Refuse_Pay: String = "/cc/apartment_pay_refuse_pay"
        const val CoolCash_Apartment_Pay_Voucher_Upload_Result: String = "/cc/apartment_pay_voucher_upload_result"
        const val CoolCash_Apartment_Pay_Voucher_Upload: String = "/cc/apartment_pay_voucher_upload"
        const val CoolCash_Apartment_Pay_Submit: String = "/cc/apartment_pay_submit"
        const val CoolCash_Apartment_Pay_Order_List: String = "/cc/apartment_pay_order_list"


    }


    /**
     * TinhNow 常量
     */
    object TINHNOW {
        /**
         * Each constant's ordinal follows declaration order, from HOME_SEARCH at 0 to
         * SHOP_SPECIAL_TOPIC_TO_GOODS at 7, and name() returns the identifier text. Inserting a
         * constant in the middle shifts the later ordinals, and renaming one changes what valueOf
         * accepts, so any stored ordinal or name would stop matching.
         */
        enum class ActionTag {
            //TinHNow
            HOME_SEARCH, //搜索，某运营位
            HOME_BANNER, //banner 轮播
            HOME_KINGKONG, //功能位
            HOME_AD_GROUP, //运营位组
            HOME_CATEGORY_TAB, //综合分类,

            SHOP_CART_SETTLEMENT, //购物车结算
            SHOP_SPECIAL_TOPIC, //特色主题页
            SHOP_SPECIAL_TOPIC_TO_GOODS       //特色主题页 用
        }
    }

    /**
     * TINHNOW  带来的常量
     */
    object TinhNowConstants {
        /**
         * An Int page size of 20, unlike ConstantResource.PAGE_SIZE, which is the String "20".
         * Comparing the two with == does not compile; convert one of them first.
         */
        const val Page_Size = 20
        const val Logistics_Company_Selected = "Logistics_Company_Selected" //选中的物流公司
        const val Clause_Selected = "Clause_Selected" //选中的条款
        /**
         * Kept as a String, so all sixteen digits are compared and sent exactly as written.
         */
        const val Help_Activity_Rule_Id = "1000000000000001" //助力活动规则ID
    }

    /**
     * lib  一些常量
     */
    object lib_Router {
        /**
         * The library routes do not share a first segment: "/lin", "/lib", "/flutter", "/payWay",
         * "/payCoupon" and "/pay" all occur, and CouponUrl is a scheme URI rather than a path.
         */
        const val Lib_PayActivity = "/lin/payActivity"
        const val CouponUrl = "SuperApp://SuperApp/myCouponList"
        const val F_RICHFRAGMENT = "/lib/rich_fragment" //这是一个通用的富文本界面

        //---------------------跳转到flutter
        const val FLUTTERPAGE = "/flutter/page"

        //---------------------支付弹窗
        const val PAY_WAY_SELECT = "/payWay/select" //支付方式
        const val PayCouponList = "/payCoupon/list" //优惠券


        const val PayResult = "/lin/PayResult"
        const val PayAgainResult = "/lin/PayAgainResult"
        const val PaySuccResult = "/pay/PaySuccResult"
    }

    /**
     * TINHNOW
     * BUSINESSTYPE
     */
    object BUSI_LINE {
        /**
         * Business-type codes stored as text. "10" here is the same text as Message_Type.SYSTEM,
         * so a code has meaning only together with the field it came from.
         */
        const val BusinessType_YUM = "10"
        const val BusinessType_Tinh = "11"
    }


    /**
     * YUMNOW
     */
    object YUMNOW {
        /**
         * The address is fixed to the production web root rather than built with h5BaseUrl(), so
         * it stays the same in every environment.
         */
        const val YUMMY_DOWNLOAD_URL = "https://h5.alpha.example/mobile-h5/super/app/user/v1/download-app"
        /**
         * An Android application id; such ids are matched exactly, including letter case.
         */
        const val PACKAGE_NAME = "com.yummy.waimai"
    }

    /**
     * 账单 跳转
     */
    object BillPaymentRouter {
        // 生活缴费
        const val Bill_Payment_Home = "/bill_payment/home"
        /**
         * Bill-payment routes, all under "/bill_payment/". Bill_Payment_Entertainment is a text
         * prefix of Bill_Payment_Entertainment_Detail and Bill_Payment_Entertainment_Search, so
         * compare whole paths.
         */
        const val Bill_Payment_Biller_List = "/bill_payment/biller_list"
        // 金额修改
        const val Bill_Payment_Amount_Modified = "/bill_payment/amount_modified"
        const val Bill_Payment_Order_Detail = "/bill_payment/order_detail"  // 订单详情
        const val Bill_Payment_Order_Submit = "/bill_payment/order_submit"
        // 支付结果
        const val Bill_Payment_Payment_Result = "/bill_payment/payment_result"
        // 娱乐城
        const val Bill_Payment_Entertainment = "/bill_payment/entertainment"
        const val Bill_Payment_Recode = "/bill_payment/payment_recode"
        // 娱乐城充值
        const val Bill_Payment_Entertainment_Detail = "/bill_payment/entertainment_detail"
        // 娱乐城
        const val Bill_Payment_Entertainment_Search: String = "/bill_payment/entertainment_search"// 搜索

        // 客户信息输入
        const val Bill_Payment_Customer_Code_Input: String = "/bill_payment/customer_code_input"
    }

    /**
     * Bill Payment
     */
    object BillPaymentConstants {

        /**
         * BASE_URL here is a key name, "bill_payment_base_url", not an address. It shares only its
         * simple name with CoolCashConstants.BASE_URL, whose text is "base_url".
         */
        const val BASE_URL: String = "bill_payment_base_url"

        const val ENTERTAINMENT_CATEGORY_INFO: String = "entertainment_category_info"
        const val PAYMENT_TOKEN: String = "payment_token"
        const val BILLER_BEAN: String = "biller_bean"
        const val CUSTOMER_CODE: String = "customer_code"
        const val BILL_AMOUNT: String = "bill_amount"
        const val NOTES: String = "notes"
        const val PAYMENT_CATEGORY: String = "payment_category"
        const val BILL_NO: String = "bill_no"
        const val RECENT_PAYMENT: String = "recent_payment" // 最近一次充值对象
        const val PHONE_NUMBER: String = "phone_number"
        const val BILL_INFO: String = "bill_info"     // 账单信息
    }

    /**
     * 购物车相关 常量
     */
    object CartConstants {
        /**
         * A Long, so it can be passed to a Long parameter without conversion, whereas an Int 300
         * would need toLong().
         */
        const val OPERATION_DELAY: Long = 300L
    }
}
