package com.chaos.module_supper.main.ui

import android.os.Bundle
import android.util.Log
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.R
import com.chaos.lib_common.bean.AdverBean
import com.chaos.lib_common.bean.MessageCardBean
import com.chaos.lib_common.mvvm.view.BaseMvvmActivity
import com.chaos.lib_common.utils.DateFormatUtils
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.GsonUtils
import com.chaos.lib_common.utils.SdkUtil
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.service.TcpService
import com.chaos.module_common_business.util.BusinessGlobal
import com.chaos.module_common_business.util.MapBean
import com.chaos.module_common_business.util.WhiteListBean
import com.chaos.module_supper.main.viewmodel.SpMainActivityViewModel
import com.chaos.module_supper.utils.RomUtil
import com.chaos.module_supper.utils.obj2Double
import com.chaos.module_supper.utils.obj2Int
import com.chaos.rpc.RpcService
import com.fenmemex.im.manager.ChatManagerIF
import com.fenmemex.map.MapConfig
import com.google.gson.Gson
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import im.manager.ChatManager
import java.util.Locale
import rx.schedulers.Schedulers

/**
 * 主页
 */
@NBSInstrumented
class MainActivity : BaseMvvmActivity<SpMainActivityViewModel>(),
    TcpService.IncomeMessageCallback,
    TcpService.ConnectionSuccessListener {
    private var DEBUG = false

    /**
     * Tries device id, model, brand, manufacturer, channel, then ROM family, in that order; the
     * first group with a matching entry wins and the rest are skipped. If mapList is null or
     * empty, the map config is left untouched.
     */
    private fun cacheApolloMap(whiteListBean: WhiteListBean) {
        //根据设备ID，型号，品牌，制造商， 渠道匹配
        //ROM检测结果 华为，oppo，vivo，小米
        val mapList = whiteListBean.apollo?.mapList
        if (mapList != null && mapList.isNotEmpty()) {
            if (changeMapConfig(
                    mapList,
                    "deviceId-",
                    RpcService.mDeviceInfo.deviceId.trim().lowercase(Locale.ROOT),
                    "设备唯一ID"
                )
            ) return
            if (changeMapConfig(
                    mapList,
                    "model-",
                    RpcService.mDeviceInfo.model.trim().lowercase(Locale.ROOT),
                    "型号"
                )
            ) return
            if (changeMapConfig(
                    mapList,
                    "brand-",
                    RpcService.mDeviceInfo.brand.trim().lowercase(Locale.ROOT),
                    "品牌"
                )
            ) return
            if (changeMapConfig(
                    mapList,
                    "manufacturer-",
                    RpcService.mDeviceInfo.manufacturer.trim().lowercase(Locale.ROOT),
                    "制造商"
                )
            ) return
            if (changeMapConfig(
                    mapList,
                    "channel-",
                    RpcService.mDeviceInfo.appChannel.trim(),
                    "包渠道"
                )
            ) return
            val rom = if (RomUtil.isHuawei()) {
                "Huawei"
            } else if (RomUtil.isVivo()) {
                "Vivo"
            } else if (RomUtil.isOppo()) {
                "Oppo"
            } else if (RomUtil.isXiaomi()) {
                "Xiaomi"
            } else ("Other")

            // Fallback: the key and the value are the same ROM name, so an entry matches only if
            // its name starts with that exact casing, e.g. "Huawei".
            changeMapConfig(mapList, rom, rom, "兜底判断品牌")

        }
    }

    /**
     * Returns true when some entry's name starts with matchKey and contains matchValue; only the
     * first such entry is used. An empty name never matches.
     */
    private fun changeMapConfig(
        mapList: ArrayList<MapBean>?,
        matchKey: String,
        matchValue: String,
        tagDesc: String
    ): Boolean {
        var change = false
        var mapImpl = MapConfig.Flavor.GOOGLE

        mapList?.let {
            for (mapBean in it) {
                // The match is a substring test, so an empty matchValue (e.g. a blank model)
                // matches any entry with the right prefix.
                if (mapBean.name.isNotEmpty() && mapBean.name.startsWith(matchKey) && mapBean.name.contains(
                        matchValue
                    )
                ) {
                    change = true
                    // An unknown impl falls back to GOOGLE but still counts as a match, so later
                    // groups are not tried.
                    mapImpl = when (mapBean.impl) {
                        "google" -> MapConfig.Flavor.GOOGLE
                        "mapbox" -> MapConfig.Flavor.MAPBOX
                        "h5" -> {
                            // "h5" is recorded through BusinessGlobal and keeps GOOGLE as the
                            // native map flavor.
                            BusinessGlobal.setMapImpH5("1")
                            MapConfig.Flavor.GOOGLE
                        }
                        else -> MapConfig.Flavor.GOOGLE
                    }
                    break
                }
            }
        }
        if (change) {
            //切换地图
            try {
                // When the remote "huawei_privacy_switch" flag is "on" on a Huawei channel build,
                // GOOGLE is forced whatever the list chose.
                if (FirebaseHelper.getInstance().getValue("huawei_privacy_switch").asString() == "on" && SdkUtil.isHuaweiChannel()) {
                    MapConfig.getInstance()
                        .initApplication(applicationContext, MapConfig.Flavor.GOOGLE)
                } else {
                    MapConfig.getInstance().initApplication(applicationContext, mapImpl)

                }
            } catch (e: Exception) {
            }
        }

        return change
    }

    companion object {
        var mAppStart = false
        var mLoginDialogShow = false
        var mUpdateBlueAndGreen = false
    }

    /**
     * Hands all image URLs to DownLoadAdCallback on a new thread. With no ads, the cached launcher
     * ad JSON is cleared so getLocalAd returns null.
     */
    private fun downLoad(advers: List<AdverBean>?) {
        if (advers != null && advers.isNotEmpty()) {
            var list = ArrayList<String?>()
            for(advers in advers ){
                list.add(advers.imageUrl)
            }

            rx.Observable.just(list)
                .observeOn(Schedulers.newThread())
                .subscribe (DownLoadAdCallback(advers,this))
        } else {
            GlobalVarUtils.luacherAdver = ""
        }
    }

    /**
     * Picks the launcher ad to show from the cached JSON. Null if the cache is empty or fails to
     * parse, or if no ad has a local picPath.
     */
    private fun getLocalAd(): AdverBean? {
        if (GlobalVarUtils.luacherAdver.isNullOrEmpty()) {
            return null
        }
        val type = LocalAdType().type
        var allAd = ArrayList<AdverBean>()
        try {
            // On a parse error allAd stays the empty list, so the method returns null below.
            allAd = GsonUtils.fromJson(GlobalVarUtils.luacherAdver, type)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (allAd.isEmpty()) {

            return null
        }
        //判断有无图片地址
        if (allAd.none {
                !it.picPath.isNullOrEmpty()

            }) {

            return null
        } else {
            var localAd = allAd
                .filter {
                    // Prefers ads whose sort is greater than the last shown id, e.g. current 2
                    // with sorts 1,2,3 leaves only 3. If none qualify, it wraps around to the full
                    // list.
                    obj2Int(it.sort) > obj2Int(GlobalVarUtils.luacherAdverCurrentId)
                }
            if (localAd.isEmpty()) {
                localAd = allAd
            }
            // The first ad in list order that has a picture, is within its effective window and
            // passes its timeType check is returned.
            localAd.forEach {
                //判断地址 取值
                if (!it.picPath.isNullOrEmpty()) {
                    if (checkTimeValidate(it.adEffectiveTime, it.adExpirationTime)) {
                        val timeType = it.timeType
                        val canPlay = when (timeType) {
                            null -> false
                            "11" -> {//粒度 日
                                var currentTime = System.currentTimeMillis()
                                val currentTimeFront = DateFormatUtils.getDateToString(currentTime.toString(),"dd/MM/yyyy")
                                if (DEBUG) {
                                    Log.d("getLocalAd","currentTimeFront："+  currentTimeFront+ "--------currentTime："+ currentTime)
                                }
                                if (it.startTimeSlot.isNullOrEmpty()) {
                                    false
                                } else {
                                    var startTime =DateFormatUtils.getTimeStamp(currentTimeFront + " " + it.startTimeSlot, "dd/MM/yyyy HH:mm")
                                    if (DEBUG) {
                                        Log.d("getLocalAd","startTime：" +startTime)
                                    }
                                    if (it.endTimeSlot == null) {
                                        false
                                    } else {
                                        var endTime =
                                            DateFormatUtils.getTimeStamp(currentTimeFront + " " + it.endTimeSlot, "dd/MM/yyyy HH:mm")
                                        if (DEBUG) {
                                            Log.d("getLocalAd","endTime：" +endTime)
                                        }

                                        // Both bounds are inclusive. A slot whose end is earlier
                                        // than its start gives an empty range, so it never plays.
                                        currentTime in startTime..endTime
                                    }

                                }
                            }
                            "10" -> {
                                true
                            }
                            else -> false
                        }
                        if (canPlay) {
                            return it
                        }

                    }
                }
            }
        }


        return null
    }

    /**
     * Effective and expiration times are compared to the current epoch millis, with both bounds
     * inclusive.
     */
    private fun checkTimeValidate(startTime: String?, endTime: String?): Boolean {
        val currentTime = System.currentTimeMillis().toDouble()
        return currentTime >= obj2Double(startTime) && currentTime <= obj2Double(endTime)
    }

    /**
     * Skipped entirely when SdkUtil disallows other SDK init at app start. Unknown languages fall
     * back to en-US.
     */
    private fun initIMConfig() {
        if (!SdkUtil.isCanInitOtherSDKWithAppStart(this)) return
        refreshIMFireConfig()
        if (GlobalVarUtils.lang == getString(R.string.language_en)) {
            ChatManager.getInstance().lang = "en-US"
        } else if (GlobalVarUtils.lang == getString(R.string.language_khmer)) {
            ChatManager.getInstance().lang = "km-KH"
        } else if (GlobalVarUtils.lang == getString(R.string.language_zh)) {
            ChatManager.getInstance().lang = "zh-CN"
        } else {
            ChatManager.getInstance().lang = "en-US"
        }

        ChatManager.getInstance().setRightTitleListener { _, orderNo, orderType ->
            if (orderNo.isNotEmpty() && orderType.isNotEmpty()) {
                val bundle = Bundle()
                bundle.putString("operatorNo", orderNo)
                bundle.putString("operatorType", orderType)
                ARouter.getInstance()
                    .build("/sp/route_activity")
                    .withString("webUrl", "/sp/imFeedback")
                    .withBundle("common_bundle", bundle)
                    .navigation()
            }
        }

        ChatManager.getInstance().setOrderCallBack(object : ChatManager.OrderCallBack {
            // Paging state lives in this callback object: refresh resets to page 1, and loadMore
            // advances before requesting.
            var pageNum: Int = 1
            var pageSize: Int = 10

            override fun onRefresh() {
                pageNum = 1
                val orders = ArrayList<OrderListBean.Order>()
                CommonApiLoader.getOrderList(
                    pageNum.toString(),
                    pageSize.toString(),
                    "10"
                ,"").subscribe(RefreshOrdersSuccess(orders,this@MainActivity),RefreshOrdersError(orders))

            }

            override fun loadMore() {
                // The page is incremented before the request is made, so a failed load still
                // leaves pageNum advanced.
                pageNum++
                val orders = ArrayList<OrderListBean.Order>()

                CommonApiLoader.getOrderList(
                    pageNum.toString(),
                    pageSize.toString(),
                    "10"
                ,""
                ).subscribe(LoadMoreOrdersSuccess(this@MainActivity,orders),LoadMoreOrdersError(orders))
            }
        })

        ChatManager.getInstance().setMessageCard { imgUrl, content ->
            Log.d("setMesageCard", "$imgUrl------$content")
            // Card content is JSON whose extensionJson is itself a JSON map. Routing uses its
            // bizLine, orderNo and businessLine keys.
            if (content.isNotEmpty()) {
                //解析数据

                GsonUtils.fromJson<MessageCardBean>(
                    content,
                    MessageCardType().type
                )?.let {
                    if (!it.extensionJson.isNullOrEmpty()) {
                        val map: Map<*, *> =
                            Gson().fromJson(it.extensionJson, Map::class.java)
                        // These casts assume string values; a non-string JSON value here would
                        // throw ClassCastException.
                        val bizLine = map["bizLine"] as String? ?: ""
                        val bizOrderNo = map["bizOrderNo"] as String? ?: ""
                        val orderNo = map["orderNo"] as String?
                        if (orderNo != null) {
                            val bundle = Bundle()
                            bundle.putString("orderNo", orderNo)
                            // Each business line maps to its own order detail page; any other
                            // line, including a missing one, uses the common bill detail page.
                            val web = when (bizLine) {
                                "YumNow" -> "/discover/order_detail"
                                "TinhNow" -> "/shop/order_detail"
                                "PhoneTopUp" -> "/sp/Phone_detail"
                                "BillPayment" -> "/bill_payment/order_detail"
                                else -> "/sp/wn_bill_common_detail"
                            }
                            if (bizLine == "GroupBuy") {
                                if (bizOrderNo.isNotEmpty()) {
                                    bundle.putString("orderNo", bizOrderNo)
                                    ARouter.getInstance()
                                        .build("/sp/route_activity")
                                        .withString(
                                            "webUrl",
                                            "/group/order_detail"
                                        )
                                        .withBundle("common_bundle", bundle)
                                        .navigation()
                                } else {
                                    ARouter.getInstance()
                                        .build("/sp/route_activity")
                                        .withString(
                                            "webUrl",
                                            "/sp/wn_bill_common_detail"
                                        )
                                        .withBundle("common_bundle", bundle)
                                        .navigation()
                                }

                            } else {
                                ARouter.getInstance()
                                    .build("/sp/route_activity")
                                    .withString("webUrl", web)
                                    .withBundle("common_bundle", bundle)
                                    .navigation()
                            }
                        }
                        // This check is independent of the order routing above, so a single card
                        // can trigger two navigations.
                        val businessLine = map["businessLine"] as String?

                        //业务线为TinhNow
                        if (businessLine != null && businessLine == "TinhNow") {
                            val type = map["type"] as String?

                            if (!type.isNullOrEmpty()) {
                                val extraParams: StringBuffer = StringBuffer("")

                                val value = map["value"] as String?
                                if (!value.isNullOrEmpty()) {
                                    val valueMap: Map<*, *> =
                                        Gson().fromJson(value, Map::class.java)
                                    valueMap.forEach {
                                        // Produces query pairs like "a=1&b=2&" with a trailing
                                        // '&'. The values are not URL-encoded, and Gson parses
                                        // JSON numbers as doubles, so 1 becomes "1.0".
                                        extraParams.append("${it.key}=${it.value}&")
                                    }
                                }
                                val webUrl =
                                    "SuperApp://TinhNow/${type}?" + extraParams
                                ARouter.getInstance()
                                    .build("/sp/route_activity")
                                    .withString("webUrl", webUrl)
                                    .navigation()
                            }

                        }
                    }
                }
            }
        }



        ChatManager.getInstance().setChatListener(ChatListenerImpl() as ChatManagerIF.ChatListener)
    }
}
