/*
 * Collects analytics events in memory and uploads them in batches. The public trace methods build
 * each event through CommonApiLoader and add it to one of two buffers: the standard one and the
 * "other" one, which takes cart, order, debug and custom events. Each buffer is a current list
 * plus a queue of full lists, and the queue is sent once it reaches a size limit; a main-thread
 * timer also flushes both buffers at intervals. init must run first: it reads the limits from
 * Firebase remote config, starts the timer and a session, and registers activity and fragment
 * lifecycle callbacks. Those callbacks time pages, open and end sessions, save the buffers to
 * storage when the app goes to the background and load them back when it returns. Every event is
 * dropped unless the remote switch reads "on".
 */
package com.chaos.module_common_business.util;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.TimeUtils;
import com.chaos.lib_common.BaseApplication;
import com.chaos.lib_common.utils.FirebaseHelper;
import com.chaos.lib_common.utils.GlobalVarUtils;
import com.chaos.lib_common.utils.GsonUtils;
import com.chaos.module_common_business.apis.CommonApiLoader;
import com.chaos.module_common_business.model.StandardCollectionData;
import com.chaos.module_common_business.model.StatisticsList;
import com.chaos.net_utils.net.BaseResponse;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;

public class LKDataManager
{
    /**
     * Event types for cart, order and page-view events; addBuy and addShop send EVENT_ORDERSUBMIT
     * and EVENT_ADDSHOPCART to the other buffer.
     */
    public static final String EVENT_ORDERSUBMIT = "order_submitV2";
    public static final String EVENT_ORDERSUBMIT_PV = "order_submit_pv";
    public static final String EVENT_ADDSHOPCART = "add_shopcartV2";
    public static final String EVENT_PRODUCT_DETAIL_PV = "product_detail_pv";
    public static final String EVENT_STORE_DETAIL_PV = "store_detail_pv";
    /**
     * Event group names. traceEventReal and the traceData overload of traceEvent send
     * EVENTGROUP_OTHER to the other buffer and any other group, including null, to the standard
     * buffer.
     */
    public static final String EVENTGROUP_VP = "viewPage";
    public static final String EVENTGROUP_CLICK = "click";
    public static final String EVENTGROUP_LOGIN = "login";
    public static final String EVENTGROUP_SESSION = "session";
    public static final String EVENTGROUP_OTHER = "other";

    //下单表示常量
    public static final String ORDERSUBMIT_TYPE_THINNOW = "16";
    /**
     * addBuy switches on these codes, and an unmatched code leaves both title and alias empty.
     */
    public static final String ORDERSUBMIT_TYPE_YUMNOW = "17";

    //添加购物车
    public static final String ADDSHOPCART_TYPE_THINNOW = "14";
    /**
     * addShop switches on these codes and posts an empty title for an unmatched one. The values
     * repeat in the login set, but each switch compares only against its own set.
     */
    public static final String ADDSHOPCART_TYPE_YUMNOW = "15";

    //登录类型标识
    public static final String LOGIN_TYPE_PSW = "10";
    public static final String LOGIN_TYPE_SMS = "11";
    public static final String LOGIN_TYPE_WC = "12";
    public static final String LOGIN_TYPE_FB = "13";
    public static final String LOGIN_TYPE_GOOGLE = "14";
    public static final String LOGIN_TYPE_TG = "15";

    //页面进入，转换为 "标题_Page_PV" 上报
    public static final String TRACE_TYPE_PV = "PV";
    //页面离开，不上报
    public static final String TRACE_TYPE_DV = "DV";
    //登录
    public static final String TRACE_TYPE_LOGIN = "@login";
    //点击
    public static final String TRACE_TYPE_CLICK = "@click";
    /**
     * Event type for the diagnostic events from checkAddCartConcurrency and postDebugLog, both
     * sent to the other buffer with no fragment.
     */
    public static final String TRACE_TYPE_DEBUG = "@DEBUG";

    private static final String TAG = "LKDataManager";
    /**
     * Single listener for foreground and background switches; setCallBack replaces it.
     */
    private static OnAppStatusListener mOnAppStatusListener;
    private static Context mContext;

    //sessionID,app启动到退出的唯一标记
    public static String mSessionId = "";
    /**
     * Number of started activities; its moves from 0 to 1 and from 1 to 0 mark the app switching
     * to the foreground and to the background.
     */
    private static int activityStartCount = 0;
    //SimpleDateFormat函数语句格式化时间
    private static final SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
    /**
     * Page name mapped to its start time in ms, filled by putTiming and read by
     * getBetweenOnlyTiming; it is created lazily on the first putTiming.
     */
    private static ArrayMap<String, Long> mTimingList;
    private static final int TIMINGLIST_BASE_SIZE = 20;

    public static Boolean mIsAppForeground = true;
    /**
     * Default batching limits: QUEUE_MAX_SIZE is how many full lists trigger an upload and
     * LIST_MAX_SIZE is how many events make a list full. With 2 and 3 the standard buffer uploads
     * on the 7th event call and sends 6 events: calls 1 to 3 fill the list, call 4 queues it, and
     * call 7 queues the second full list and sends both before adding its own event.
     */
    private static int QUEUE_MAX_SIZE = 2;
    private static int LIST_MAX_SIZE = 3;
    /**
     * The other buffer defaults to one event per list and two lists per upload, so the 3rd call
     * sends the first 2 events.
     */
    private static int QUEUE_MAX_SIZE_OTHER = 2;
    private static int LIST_MAX_SIZE_OTHER = 1;
    /**
     * Current standard list. It is replaced, not cleared, when it is queued or saved, so new
     * events never go into a list that is already queued.
     */
    private static StatisticsList mStatisticsListPost = new StatisticsList(new ArrayList<>());
    private static final boolean DEBUG_LOG = false;
    /**
     * Last remote filter JSON that was parsed, compared on each call so unchanged JSON is not
     * parsed again.
     */
    private static String mFilterPageFromFireBaseJson = "";
    private static Map<String, String> mFilterPageMap = null;
    /**
     * Flush interval in ms. The remote LKDataPushInterval is read in seconds and multiplied by
     * 1000.
     */
    private static long mCheckPostWaitingTime = 60 * 1000;
    /**
     * When true, pages are timed through tracePageStart and tracePageEnd plus the activity
     * callbacks, and the fragment callbacks do nothing. When false, those public methods return at
     * once and the fragment callbacks trace pages instead.
     */
    public static boolean mTracePageNewWay = true;
    /**
     * Keeps the activity callbacks from being registered twice when init runs again.
     */
    private static boolean mActivityCallbacksRegistered = false;


    /**
     * Public entry for manual page tracking that does nothing unless mTracePageNewWay is set. Pair
     * each call with tracePageEnd using the same pageName, because the timing entry is keyed by
     * that name.
     */
    public static void tracePageStart(String parentPageName, String pageName)
    {
        if (!mTracePageNewWay)
        {
            return;
        }
        tracePageStartInSide(parentPageName, pageName);
    }

    /**
     * Skips pages listed in the remote filter, restarts the page's timer, then posts a viewPage
     * event with duration 0. parentPageName goes in the extAction slot of postData and pageName in
     * the className slot. Any exception drops the event without a trace.
     */
    private static void tracePageStartInSide(String parentPageName, String pageName)
    {
        if (filterPageFromFireBase(pageName))
        {
            return;
        }
        try
        {
            putTiming(pageName);

            // Only the home page event carries device and app details, placed in the toWhere slot.
            // If building them throws, for example because the package lookup fails, the event is
            // posted without them.
            if ("HomeNewFragment".equals(pageName))
            {
                try
                {
                    StringBuilder softMsg = getPhoneAndApkMsg();
                    postData(EVENTGROUP_VP, "@viewPage", "", parentPageName, pageName, "",
                            softMsg.toString(), 0, null);
                }
                catch (Exception e)
                {
                    postData(EVENTGROUP_VP, "@viewPage", "", parentPageName, pageName, "", "", 0, null);
                }
            }
            else
            {
                postData(EVENTGROUP_VP, "@viewPage", "", parentPageName, pageName, "", "", 0, null);
            }
        }
        catch (Exception e)
        {
        }
    }

    /**
     * Builds a comma-separated description: the model, "Android-" plus the release, each supported
     * ABI followed by a space, then the versionName and the last update time of the looked-up
     * package. With two ABIs the middle part reads like "arm64-v8a armeabi-v7a ". It throws
     * NameNotFoundException when no package with that fixed name is installed.
     */
    private static StringBuilder getPhoneAndApkMsg() throws PackageManager.NameNotFoundException
    {
        StringBuilder softMsg = new StringBuilder();
        softMsg.append(Build.MODEL);
        softMsg.append(",");
        softMsg.append("Android-");
        softMsg.append(Build.VERSION.RELEASE);
        softMsg.append(",");
        String[] supportAbis = Build.SUPPORTED_ABIS;
        for (String abi : supportAbis)
        {
            softMsg.append(abi).append(" ");
        }
        // Flag 0 requests basic package info, which is enough for versionName and lastUpdateTime.
        PackageInfo info = BaseApplication.mInstance.getPackageManager().getPackageInfo("com.chaos.superapp",
                0);
        softMsg.append(",");
        softMsg.append("version:");
        softMsg.append(info.versionName);
        softMsg.append(",");
        softMsg.append("lastUpdateTime:");
        // The pattern "HH" gives a 24-hour clock.
        softMsg.append(TimeUtils.millis2String(info.lastUpdateTime, "yyyy-MM-dd HH:mm:ss"));
        LogUtils.INSTANCE.d("ssss:" + softMsg);
        return softMsg;
    }

    /**
     * Counterpart of tracePageStart, gated by the same mTracePageNewWay flag.
     */
    public static void tracePageEnd(String parentPageName, String pageName)
    {
        if (!mTracePageNewWay)
        {
            return;
        }
        tracePageEndInSide(parentPageName, pageName);
    }

    /**
     * Posts the same viewPage event shape as the start, except that the duration is the ms since
     * the matching start; the start and end events differ only in that value. A page that was
     * never started reports 0.
     */
    private static void tracePageEndInSide(String parentPageName, String pageName)
    {
        if (filterPageFromFireBase(pageName))
        {
            return;
        }
        try
        {
            // Read before removeTiming, because in the other order the elapsed time would always
            // be 0. Example: a start at 10,000 ms and an end at 12,500 ms give 2500.
            long between = getBetweenOnlyTiming(pageName);
            removeTiming(pageName);

            postData(EVENTGROUP_VP, "@viewPage", "", parentPageName, pageName, "", "",
                    (int) between,
                    null);
        }
        catch (Exception e)
        {
        }

    }

    /**
     * Records the current time as the start of pageName, overwriting any earlier start so that
     * re-entering a page restarts its clock. The durations of addShop, addBuy and pv also come
     * from these entries, keyed by the fragment's simple class name.
     */
    public static void putTiming(String pageName)
    {
        try
        {
            if (mTimingList == null)
            {
                mTimingList = new ArrayMap<>(TIMINGLIST_BASE_SIZE);
            }
            if (mTimingList.containsKey(pageName))
            {
                mTimingList.remove(pageName);
            }
            mTimingList.put(pageName, System.currentTimeMillis());
        }
        catch (Exception e)
        {
        }
    }

    /**
     * Drops the page's start, so a later end with no new start reports 0 and the map does not keep
     * every visited page.
     */
    private static void removeTiming(String pageName)
    {
        try
        {
            if (mTimingList == null)
            {
                return;
            }
            if (mTimingList.containsKey(pageName))
            {
                mTimingList.remove(pageName);
            }
        }
        catch (Exception e)
        {
        }
    }

    /**
     * Returns a new mutable map with one entry; callers add more entries before posting it.
     */
    public static ArrayMap<String, Object> getStaticParams(String key, String value)
    {
        ArrayMap<String, Object> staticParams = new ArrayMap<>();
        staticParams.put(key, value);
        return staticParams;
    }

    public static void sessionStart()
    {
        try
        {
            if (mCheckExtCallBack != null)
            {
                mCheckExtCallBack.check(new GetExtCallBack()
                {
                    @Override
                    public void getExt(Map<String, Object> doInCallBackExt)
                    {
                        String shortID = RouteUtil.Companion.getShortID();
                        if (shortID != null && !shortID.isEmpty())
                        {
                            // The callback may pass null. A map is created only when there is a
                            // shortID to store; otherwise null is posted as it is.
                            if (doInCallBackExt == null)
                            {
                                doInCallBackExt = new HashMap<>();
                            }
                            doInCallBackExt.put("shortID", shortID);
                        }
                        postData(EVENTGROUP_SESSION, "@sessionStart", "", "", "", "", "", 0,
                                doInCallBackExt);
                    }
                });
            }
            else
            {
                Map<String, Object> exts = null;
                String shortID = RouteUtil.Companion.getShortID();
                if (shortID != null && !shortID.isEmpty())
                {
                    exts = new HashMap<>();
                    exts.put("shortID", shortID);
                }
                postData(EVENTGROUP_SESSION, "@sessionStart", "", "", "", "", "", 0,
                        exts);
            }
        }
        catch (Exception e)
        {
        }
    }

    public static void sessionEnd()
    {
        try
        {
            postData(EVENTGROUP_SESSION, "@sessionEnd", "", "", "", "", "", 0, null);
        }
        catch (Exception e)
        {
        }
    }

    /**
     * Posts a login event to the standard buffer with a readable title and the raw code under
     * "type". A code with no matching case keeps the initial title. A null loginType or fragment
     * throws inside the try, so the event is dropped.
     */
    public static void login(String loginType, Fragment fragment)
    {
        try
        {
            String title = "密码登录";
            switch (loginType)
            {
                case LOGIN_TYPE_PSW:
                    title = "密码登录";
                    break;
                case LOGIN_TYPE_SMS:
                    title = "短信登录";
                    break;
                case LOGIN_TYPE_WC:
                    title = "微信登录";
                    break;
                case LOGIN_TYPE_FB:
                    title = "FaceBook登录";
                    break;
            }
            postData(EVENTGROUP_LOGIN, TRACE_TYPE_LOGIN, title, "", fragment.getClass()
                    .getSimpleName(), "", "", 0, getStaticParams("type", loginType));
        }
        catch (Exception e)
        {
        }
    }

    /**
     * Same as the full overload, with no store number.
     */
    public static void addShop(String addShopType, String source, String associatedId, String goodsId, Fragment fragment)
    {
        addShop(addShopType, source, associatedId, goodsId, "", fragment);
    }

    /**
     * Posts an add-to-cart event to the other buffer. The fragment's simple class name is the
     * page, and the duration is the ms since that name was last passed to putTiming, or 0 if it
     * never was. "storeNo" is added only when it is non-empty.
     */
    public static void addShop(String addShopType, String source, String associatedId, String goodsId, String storeNo
            , Fragment fragment)
    {
        try
        {
            String title = "";
            switch (addShopType)
            {
                case ADDSHOPCART_TYPE_THINNOW:
                    // The e-commerce title ends with the source, so source "banner" appends
                    // "_banner".
                    title = "电商_购物车_加购" + "_" + source;
                    break;
                case ADDSHOPCART_TYPE_YUMNOW:
                    title = "外卖_购物车_加购";
                    break;
            }

            ArrayMap<String, Object> staticParams = getStaticParams("associatedId", associatedId);
            staticParams.put("goodsId", goodsId);
            staticParams.put("source", source);
            staticParams.put("associatedId", associatedId);
            if (!TextUtils.isEmpty(storeNo))
            {
                staticParams.put("storeNo", storeNo);
            }
            String className = fragment.getClass().getSimpleName();
            postTraceData(EVENTGROUP_OTHER, EVENT_ADDSHOPCART, title, className, "", (int) getBetweenOnlyTiming
                            (className),
                    staticParams);
        }
        catch (Exception e)
        {
        }
    }

    /**
     * Delegates with an empty storeNo and fromDes.
     */
    public static void addBuy(String addBuyType, String source, String associatedId, String orderNo, Fragment fragment)
    {
        addBuy(addBuyType, source, associatedId, orderNo, "", "", fragment);
    }

    /**
     * Posts an order-submit event to the other buffer. Besides the params map it passes the
     * per-type alias as traceData and an outParams map that the private getStaticParams(String)
     * builds from fromDes. "storeNo" and "shortID" are added only when they are non-empty.
     */
    public static void addBuy(String addBuyType, String source, String associatedId, String orderNo, String storeNo,
                              String fromDes, Fragment fragment)
    {
        try
        {
            String title = "";
            String alias = "";
            switch (addBuyType)
            {
                case ORDERSUBMIT_TYPE_THINNOW:
                    title = "电商_下单_" + source;
                    alias = "TinhNow";
                    break;
                case ORDERSUBMIT_TYPE_YUMNOW:
                    title = "外卖_下单";
                    alias = "YumNow";
                    break;
            }

            ArrayMap<String, Object> staticParams = getStaticParams("associatedId", associatedId);
            staticParams.put("source", source);
            staticParams.put("associatedId", associatedId);
            staticParams.put("orderNo", orderNo);
            if (!TextUtils.isEmpty(storeNo))
            {
                staticParams.put("storeNo", storeNo);
            }
            String className = fragment.getClass().getSimpleName();
            String shortID = RouteUtil.Companion.getShortID();
            if (!TextUtils.isEmpty(shortID))
            {
                staticParams.put("shortID", shortID);
            }

            postTraceData(EVENTGROUP_OTHER, EVENT_ORDERSUBMIT, title, className, "", (int) getBetweenOnlyTiming
                            (className),
                    staticParams, alias, getStaticParams(fromDes));
        }
        catch (Exception e)
        {
        }
    }

    /**
     * Posts a custom event of type pvType to the other buffer under the given title. traceData is
     * parsed into the entrance fields of outParams rather than passed as raw traceData, which is
     * null here.
     */
    public static void pv(String pvType, String title, String source, String associatedId, String storeNo, String goodsId,
                          String traceData, Fragment fragment)
    {
        try
        {
            ArrayMap<String, Object> staticParams = getStaticParams("associatedId", associatedId);
            staticParams.put("source", source);
            staticParams.put("associatedId", associatedId);
            if (!TextUtils.isEmpty(storeNo))
                staticParams.put("storeNo", storeNo);
            if (!TextUtils.isEmpty(goodsId))
                staticParams.put("goodsId", goodsId);
            String shortID = RouteUtil.Companion.getShortID();
            if (!TextUtils.isEmpty(shortID))
                staticParams.put("shortID", shortID);
            String className = fragment.getClass().getSimpleName();
            postTraceData(EVENTGROUP_OTHER, pvType, title, className, "", (int) getBetweenOnlyTiming
                            (className),
                    staticParams, null, getStaticParams(traceData));
        }
        catch (Exception e)
        {
        }
    }

    /**
     * Parses a trace string with CommonTraceUtils and copies three of its fields under new names:
     * "from" becomes entranceType, "name" becomes entranceName and "plateId" becomes entranceId. A
     * missing or empty plateId becomes "", while a missing from or name stays null. A plateId that
     * is not a String makes the cast throw, and the caller's catch then drops the event.
     */
    private static ArrayMap<String, Object> getStaticParams(String staticParams)
    {
        ArrayMap<String, Object> params = new ArrayMap<>();
        ArrayMap<String, Object> paramsMap = CommonTraceUtils.INSTANCE.traceDataToArray(staticParams);
        Log.d(TAG, "pv------" + paramsMap);
        String id = (String) paramsMap.get("plateId");
        id = (id == null || id.length() <= 0) ? "" : id;
        params.put("entranceType", paramsMap.get("from"));
        params.put("entranceName", paramsMap.get("name"));
        params.put("entranceId", id);
        return params;
    }

    /**
     * Posts to the standard buffer whatever eventGroup is, with the route string as the only
     * param.
     */
    public static void traceEvent(String eventGroup/*事件类型*/, String eventType,
                                  String title/*标题*/,
                                  String className/*触发元素所在界面*/, String where/*泛指触发去向或者页面或者功能*/,
                                  String toWhere/*泛指触发去向或者页面或者功能*/, String routeString)
    {
        try
        {
            postData(eventGroup, eventType, title, "", className, where, toWhere, 0, getStaticParams
                    ("route", routeString));
        }
        catch (Exception e)
        {
        }
    }

    /**
     * Same, with a caller-supplied params map; it also always uses the standard buffer.
     */
    public static void traceEvent(String eventGroup, String eventType,
                                  String title, String className,
                                  String where, String toWhere, Map<String, Object> params)
    {
        try
        {
            postData(eventGroup, eventType, title, "", className, where, toWhere, 0, params);
        }
        catch (Exception e)
        {
        }
    }

    /**
     * Shortcut with a null event type and no params. It goes through the Fragment overload, so the
     * "other" group still reaches the other buffer.
     */
    public static void traceEvent(String eventGroup/*事件类型*/, String title/*标题*/, Fragment fragment)
    {
        try
        {
            traceEvent(eventGroup, null, title, fragment);
        }
        catch (Exception e)
        {
        }
    }

    /**
     * Like the params overload, but it also forwards traceData to the event builder; it uses the
     * standard buffer.
     */
    public static void traceEvent(String eventGroup, String eventType,
                                  String title, String className,
                                  String where, String toWhere, Map<String, Object> params, String traceData)
    {
        try
        {
            postData(eventGroup, eventType, title, "", className, where, toWhere, 0, params, traceData);
        }
        catch (Exception e)
        {
        }
    }

    /**
     * Thin forward to the synchronized enterPostData; the 9-argument form below passes null
     * traceData.
     */
    private static void postData(String eventGroup, String eventType, String title/*标题*/, String extAction,
                                 String className/*触发元素所在界面*/, String where/*泛指触发去向或者页面或者功能*/,
                                 String toWhere/*泛指触发去向或者页面或者功能*/, int duration, Map<String, Object> params, String traceData)
    {
        enterPostData(eventGroup, eventType, title, extAction, className, where, toWhere, duration, params, traceData);
    }

    /**
     * Delegates with null params.
     */
    public static void traceEvent(String eventGroup, String eventType, String title/*标题*/, Fragment fragment)
    {
        try
        {
            traceEvent(eventGroup, eventType, title, null, fragment);
        }
        catch (Exception e)
        {
        }
    }

    /**
     * Master switch read from remote config for every event. Only the exact string "on" enables
     * collection. Any other value, or any exception from the lookup, disables it, and the event is
     * discarded before it reaches a buffer.
     */
    private static Boolean fireBaseOpen()
    {
        Boolean aBoolean = false;
        try
        {
            String firUrl = FirebaseHelper.getInstance().getValue("LKDataSwitch").asString();
            Log.d("fireBaseOpen", "--------fireBaseOpen:" + firUrl);
            aBoolean = firUrl.equals("on");
            return aBoolean;
        }
        catch (Exception e)
        {
            return aBoolean;
        }
    }

    /**
     * Rewrites PV events so that both the event type and the title become title + "_Page_PV";
     * title "Cart" gives "Cart_Page_PV". DV events are dropped, and all others pass through to
     * traceEventReal.
     */
    public static void traceEvent(String eventGroup, String eventType,
                                  String title, Map<String, Object> params, Fragment fragment)
    {
        try
        {
            if (TRACE_TYPE_PV.equals(eventType))
            {
                eventType = title + "_Page_PV";
                title = eventType;
            }
            if (TRACE_TYPE_DV.equals(eventType))
            {
                return;
            }
            traceEventReal(eventGroup, eventType, title, params, fragment);
        }
        catch (Exception e)
        {
        }
    }

    /**
     * Goes straight to the other buffer whatever eventGroup is, with no PV or DV handling and no
     * try block. A null fragment gives an empty class name.
     */
    public static void traceEvent(String eventGroup, String eventType,
                                  String title, Map<String, Object> params, Map<String, Object> outParams,
                                  Fragment fragment)
    {
        enterPostTraceData(eventGroup, eventType, title, fragment != null ? fragment.getClass().getSimpleName() : "",
                "", 0, params, null, outParams);
    }

    /**
     * Routes by group: EVENTGROUP_OTHER goes to the other buffer with params, and anything else
     * goes to the standard buffer with empty extAction, where and toWhere.
     */
    public static void traceEventReal(String eventGroup, String eventType,
                                  String title, Map<String, Object> params, Fragment fragment)
    {
        try
        {
            String className = fragment != null ? fragment.getClass().getSimpleName() : "";
            if (eventGroup != null && eventGroup.equals(EVENTGROUP_OTHER))
            {
                postTraceData(eventGroup, eventType, title, className, "",
                        0, params);
            }
            else
            {
                postData(eventGroup, eventType, title, "", className, "",
                        "", 0, params);
            }

        }
        catch (Exception e)
        {
        }
    }

    /**
     * For the other group, traceData is passed as where, which enterPostTraceData places in the
     * builder's toWhere slot; for any other group it is passed directly as toWhere. Both buffers
     * therefore receive it in the same slot. The fragment must be non-null, or the catch drops the
     * event.
     */
    public static void traceEvent(String eventGroup, String eventType,
                                  String title, Map<String, Object> params, Fragment fragment, String traceData)
    {
        try
        {
            if (eventGroup != null && eventGroup.equals(EVENTGROUP_OTHER))
            {
                postTraceData(eventGroup, eventType, title, fragment.getClass().getSimpleName(), traceData,
                        0, params);
            }
            else
            {
                postData(eventGroup, eventType, title, "", fragment.getClass().getSimpleName(), "",
                        traceData, 0, params);
            }
        }
        catch (Exception e)
        {
        }
    }

    /****
     * 会话ID为空时生成新会话并触发会话开始
     */
    public static void refreshSessionAndStart()
    {
        try
        {
            // A session is created only when none exists, so a return to the foreground while an
            // id is still set does not start a new one.
            if (mSessionId.isEmpty())
            {
                // Id format: "v1_", then 14 digits of local time from mSimpleDateFormat, then a
                // random int from 0 to 999999 with no zero padding, so the length varies.
                mSessionId = "v1_" + mSimpleDateFormat.format(new Date(System.currentTimeMillis())) + (int)
                        (Math.random() * (1000000));
                sessionStart();
            }
        }
        catch (Exception e)
        {
        }
    }

    /**
     * Fills an empty id before each event is built, like refreshSessionAndStart but without
     * posting a session start event.
     */
    private static void checkSessionIdIsEmpty()
    {
        try
        {
            if (mSessionId.isEmpty())
            {
                mSessionId = "v1_" + mSimpleDateFormat.format(new Date(System.currentTimeMillis())) + (int)
                        (Math.random() * (1000000));
            }
        }
        catch (Exception e)
        {
        }
    }

    /****
     *
     * @param mainActivity
     * 初始化数据采集系统
     */
    public static void init(FragmentActivity mainActivity)
    {
        // Call init with the activity whose fragments should be tracked, before the other methods;
        // checkAddCartConcurrency returns false until the handler created here exists.
        initCheckPostHandler(mainActivity);
        try
        {
            // The remote value is a total event count, split across QUEUE_MAX_SIZE lists and
            // rounded up. Example: 7 with QUEUE_MAX_SIZE 2 gives 7 / 2 = 3 with remainder 1, so
            // LIST_MAX_SIZE is 4 and one upload carries 8 events. A failed read keeps the default.
            long firVaule = FirebaseHelper.getInstance().getValue("statistics_normal_max_size").asLong();
            LIST_MAX_SIZE = (int) (firVaule / QUEUE_MAX_SIZE);
            if (firVaule % QUEUE_MAX_SIZE > 0)
            {
                LIST_MAX_SIZE += 1;
            }
        }
        catch (Exception e)
        {
        }
        try
        {
            // Same rounding for the other buffer: 5 with QUEUE_MAX_SIZE_OTHER 2 gives 3 events per
            // list.
            long firVaule = FirebaseHelper.getInstance().getValue("statistics_other_max_size").asLong();
            LIST_MAX_SIZE_OTHER = (int) (firVaule / QUEUE_MAX_SIZE_OTHER);
            if (firVaule % QUEUE_MAX_SIZE_OTHER > 0)
            {
                LIST_MAX_SIZE_OTHER += 1;
            }
        }
        catch (Exception e)
        {
        }
        try
        {
            // init always starts a new session and replaces any id left from an earlier init.
            mSessionId = "v1_" + mSimpleDateFormat.format(new Date(System.currentTimeMillis())) + (int) (Math
                    .random() * (1000000));
            sessionStart();

            // Activity callbacks are registered only on API 29 and above and only once per
            // process. Below that level, activity page timing, foreground and background sessions,
            // and save and load do not happen through these callbacks.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !mActivityCallbacksRegistered)
            {
                mActivityCallbacksRegistered = true;
                mainActivity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks()
                {
                    @Override
                    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState)
                    {

                    }

                    @Override
                    public void onActivityStarted(@NonNull Activity activity)
                    {
                        // The count follows every started activity, so moving between activities
                        // keeps it above 0, and only a switch to or from the background crosses 1
                        // or 0.
                        activityStartCount++;
                        //数值从0变到1说明是从后台切到前台
                        if (activityStartCount == 1)
                        {
                            //从后台切到前台
                            if (mOnAppStatusListener != null)
                            {
                                mOnAppStatusListener.onBecameForeground();
                            }
                            mIsAppForeground = false;
                            // This runs before load, so any session start posted here sits in the
                            // current list, which load then places behind the restored events.
                            refreshSessionAndStart();
                            // Saved batches are read back off the main thread, holding the same
                            // lock as the code that adds events.
                            new Thread(() ->
                            {
                                load();
                            }).start();
                        }
                    }

                    @Override
                    public void onActivityResumed(@NonNull Activity activity)
                    {
                        // getParent is set only for activities embedded in another activity;
                        // otherwise the parent name is empty.
                        Activity parentActivity = activity.getParent();
                        String parentPageName = parentActivity != null ? parentActivity.getClass()
                                .getSimpleName() : "";
                        String pageName = activity.getClass().getSimpleName();
                        if (pageName != null)
                        {
                            // Activity pages are traced whatever value mTracePageNewWay has.
                            tracePageStartInSide(parentPageName, pageName);
                        }
                    }

                    @Override
                    public void onActivityPaused(@NonNull Activity activity)
                    {
                        Activity parentActivity = activity.getParent();
                        String parentPageName = parentActivity != null ? parentActivity.getClass()
                                .getSimpleName() : "";
                        String pageName = activity.getClass().getSimpleName();
                        if (pageName != null)
                        {
                            tracePageEndInSide(parentPageName, pageName);
                        }
                    }

                    @Override
                    public void onActivityStopped(@NonNull Activity activity)
                    {
                        activityStartCount--;
                        //数值从1到0说明是从前台切到后台
                        if (activityStartCount == 0)
                        {
                            //从前台切到后台
                            if (mOnAppStatusListener != null)
                            {
                                mOnAppStatusListener.onBecameBackground();
                            }
                            mIsAppForeground = true;
                            //会话结束
                            sessionEnd();
                            // The save thread starts after sessionEnd has added its event, so the
                            // session end is part of what gets written to storage.
                            new Thread(() ->
                            {
                                save();
                            }).start();
                        }
                    }

                    @Override
                    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState)
                    {

                    }

                    @Override
                    public void onActivityDestroyed(@NonNull Activity activity)
                    {

                    }
                });
            }

            // The listener is registered on this activity's FragmentManager with recursive set to
            // true, so nested child fragments are reported too.
            mainActivity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager
                    .FragmentLifecycleCallbacks()
            {

                @Override
                public void onFragmentPreAttached(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull Context context)
                {
                    super.onFragmentPreAttached(fm, f, context);
                }

                @Override
                public void onFragmentAttached(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull Context context)
                {
                    super.onFragmentAttached(fm, f, context);
                }

                @Override
                public void onFragmentPreCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @Nullable Bundle savedInstanceState)
                {
                    super.onFragmentPreCreated(fm, f, savedInstanceState);
                }

                @Override
                public void onFragmentCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @Nullable Bundle savedInstanceState)
                {
                    super.onFragmentCreated(fm, f, savedInstanceState);
                }

                @Override
                public void onFragmentActivityCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @Nullable Bundle savedInstanceState)
                {
                    super.onFragmentActivityCreated(fm, f, savedInstanceState);
                }

                @Override
                public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, @Nullable Bundle savedInstanceState)
                {
                    super.onFragmentViewCreated(fm, f, v, savedInstanceState);
                }

                @Override
                public void onFragmentStarted(@NonNull FragmentManager fm, @NonNull Fragment f)
                {
                    super.onFragmentStarted(fm, f);
                }

                @Override
                public void onFragmentResumed(@NonNull FragmentManager fm, @NonNull Fragment f)
                {
                    super.onFragmentResumed(fm, f);
                    // The parent name comes from the enclosing fragment and is empty for a
                    // top-level fragment.
                    String parentPageName = f.getParentFragment() != null ? f.getParentFragment().getClass()
                            .getSimpleName() : "";
                    String pageName = f.getClass().getSimpleName();
                    if (pageName != null)
                    {
                        // With the new way on, fragment pages are left to manual tracePageStart
                        // calls and nothing is traced here.
                        if (mTracePageNewWay)
                        {
                            return;
                        }
                        tracePageStartInSide(parentPageName, pageName);
                    }
                }

                @Override
                public void onFragmentPaused(@NonNull FragmentManager fm, @NonNull Fragment f)
                {
                    super.onFragmentPaused(fm, f);
                    String parentPageName = f.getParentFragment() != null ? f.getParentFragment().getClass()
                            .getSimpleName() : "";
                    String pageName = f.getClass().getSimpleName();
                    if (pageName != null)
                    {
                        // Mirrors the resume check, so with the new way off each pause ends the
                        // timing that the matching resume started under the same class name.
                        if (mTracePageNewWay)
                        {
                            return;
                        }
                        tracePageEndInSide(parentPageName, pageName);
                    }
                }

                @Override
                public void onFragmentStopped(@NonNull FragmentManager fm, @NonNull Fragment f)
                {
                    super.onFragmentStopped(fm, f);
                }

                @Override
                public void onFragmentSaveInstanceState(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull Bundle outState)
                {
                    super.onFragmentSaveInstanceState(fm, f, outState);
                }

                @Override
                public void onFragmentViewDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f)
                {
                    super.onFragmentViewDestroyed(fm, f);
                }

                @Override
                public void onFragmentDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f)
                {
                    super.onFragmentDestroyed(fm, f);
                }

                @Override
                public void onFragmentDetached(@NonNull FragmentManager fm, @NonNull Fragment f)
                {
                    super.onFragmentDetached(fm, f);
                }
            }, true);
        }
        catch (Exception e)
        {
        }

    }

    /**
     * Returns the ms since the page's recorded start without removing the entry, or 0 when nothing
     * is recorded or anything throws. addShop, addBuy and pv pass a fragment's class name, so
     * their durations are non-zero only when that same name went through putTiming.
     */
    private static long getBetweenOnlyTiming(String pageName)
    {
        try
        {
            if (mTimingList == null || mTimingList.isEmpty()) return 0;
            Long mLastTime = mTimingList.get(pageName);
            if (!mTimingList.containsKey(pageName) || mLastTime == null) return 0;
            final long between = System.currentTimeMillis() - mLastTime;
            return between;
        }
        catch (Exception e)
        {
            return 0;
        }
    }


    /**
     * Queue of full standard lists waiting for upload. It is replaced, not cleared, after being
     * handed to postQueue.
     */
    private static Queue<StatisticsList> mStatisticsQueue = new LinkedList<>();

    /**
     * Writes the standard and other buffers to GlobalVarUtils as JSON, each list and queue
     * separately, and empties each part it wrote. An empty part is not written, so any value
     * already stored for it stays. On any exception every stored value and every in-memory buffer
     * is cleared, so events can be lost. It shares the class lock with the code that adds events.
     */
    private static synchronized void save()
    {
        try
        {
            boolean enableNext = false;
            if (mStatisticsListPost != null)
            {
                if (mStatisticsListPost.getList() != null && !mStatisticsListPost.getList().isEmpty())
                {
                    enableNext = true;
                }
            }
            if (enableNext)
            {
                // Only the inner list is stored, not its StatisticsList wrapper; load builds a new
                // wrapper around it.
                String standDataCash = GsonUtils.toJson(mStatisticsListPost.getList());
                GlobalVarUtils.INSTANCE.setStandDataCash(standDataCash);
                mStatisticsListPost = new StatisticsList(new ArrayList<>());
            }

            if (mStatisticsQueue != null && !mStatisticsQueue.isEmpty())
            {
                // The queue is stored as a JSON array of StatisticsList objects, matching the
                // LinkedList<StatisticsList> type that load reads back.
                String StatisticsQueue = GsonUtils.toJson(mStatisticsQueue);
                GlobalVarUtils.INSTANCE.setStandDataCashQueue(StatisticsQueue);
                mStatisticsQueue = new LinkedList<>();
            }

            enableNext = false;
            if (mStatisticsOtherListPost != null)
            {
                if (mStatisticsOtherListPost.getList() != null && !mStatisticsOtherListPost.getList().isEmpty())
                {
                    enableNext = true;
                }
            }
            if (enableNext)
            {
                String standDataCash = GsonUtils.toJson(mStatisticsOtherListPost.getList());
                GlobalVarUtils.INSTANCE.setOtherDataCash(standDataCash);
                mStatisticsOtherListPost = new StatisticsList(new ArrayList<>());
            }

            if (mStatisticsOtherQueue != null && !mStatisticsOtherQueue.isEmpty())
            {
                String StatisticsQueue = GsonUtils.toJson(mStatisticsOtherQueue);
                GlobalVarUtils.INSTANCE.setOtherDataCashQueue(StatisticsQueue);
                mStatisticsOtherQueue = new LinkedList<>();
            }
        }
        catch (Exception e)
        {
            GlobalVarUtils.INSTANCE.setStandDataCash("");
            GlobalVarUtils.INSTANCE.setStandDataCashQueue("");
            GlobalVarUtils.INSTANCE.setOtherDataCash("");
            GlobalVarUtils.INSTANCE.setOtherDataCashQueue("");
            mStatisticsListPost = new StatisticsList(new ArrayList<>());
            mStatisticsQueue = new LinkedList<>();
            mStatisticsOtherListPost = new StatisticsList(new ArrayList<>());
            mStatisticsOtherQueue = new LinkedList<>();
        }
    }

    /**
     * Restores the buffers that save wrote, then clears each stored value so the same events are
     * not loaded twice. Any parse failure throws away all stored and in-memory data. Restored
     * events are placed ahead of the ones already buffered.
     */
    private static synchronized void load()
    {
        String mPostDataads = "";
        try
        {
            mPostDataads = GlobalVarUtils.INSTANCE.getStandDataCash();
            if (!mPostDataads.isEmpty())
            {
                StatisticsList restoredList = new StatisticsList(new ArrayList<>());
                restoredList.setList(com.blankj.utilcode.util.GsonUtils.fromJson(mPostDataads,
                        new TypeToken<ArrayList<StandardCollectionData>>()
                        {
                        }.getType()));
                // When the current list is null, nothing is merged and the restored list simply
                // replaces it.
                if (mStatisticsListPost.getList() != null)
                {
                    restoredList.getList().addAll(mStatisticsListPost.getList());
                }
                mStatisticsListPost = restoredList;
                GlobalVarUtils.INSTANCE.setStandDataCash("");
            }
            mPostDataads = GlobalVarUtils.INSTANCE.getStandDataCashQueue();
            if (!mPostDataads.isEmpty())
            {
                LinkedList<StatisticsList> restoredQueue = new LinkedList<>();
                restoredQueue = com.blankj.utilcode.util.GsonUtils.fromJson(mPostDataads,
                        new TypeToken<LinkedList<StatisticsList>>()
                        {
                        }.getType());
                // Batches queued since the app returned are appended after the restored ones.
                restoredQueue.addAll(mStatisticsQueue);
                mStatisticsQueue = restoredQueue;
                GlobalVarUtils.INSTANCE.setStandDataCashQueue("");
            }

            mPostDataads = GlobalVarUtils.INSTANCE.getOtherDataCash();
            if (!mPostDataads.isEmpty())
            {
                StatisticsList restoredOtherList = new StatisticsList(new ArrayList<>());
                restoredOtherList.setList(com.blankj.utilcode.util.GsonUtils.fromJson(mPostDataads,
                        new TypeToken<ArrayList<StandardCollectionData>>()
                        {
                        }.getType()));
                if (mStatisticsOtherListPost.getList() != null)
                {
                    restoredOtherList.getList().addAll(mStatisticsOtherListPost.getList());
                }
                mStatisticsOtherListPost = restoredOtherList;
                GlobalVarUtils.INSTANCE.setOtherDataCash("");
            }
            mPostDataads = GlobalVarUtils.INSTANCE.getOtherDataCashQueue();
            if (!mPostDataads.isEmpty())
            {
                LinkedList<StatisticsList> restoredOtherQueue = new LinkedList<>();
                restoredOtherQueue = com.blankj.utilcode.util.GsonUtils.fromJson(mPostDataads,
                        new TypeToken<LinkedList<StatisticsList>>()
                        {
                        }.getType());
                restoredOtherQueue.addAll(mStatisticsOtherQueue);
                mStatisticsOtherQueue = restoredOtherQueue;
                GlobalVarUtils.INSTANCE.setOtherDataCashQueue("");
            }
        }
        catch (Exception e)
        {
            GlobalVarUtils.INSTANCE.setStandDataCash("");
            GlobalVarUtils.INSTANCE.setStandDataCashQueue("");
            GlobalVarUtils.INSTANCE.setOtherDataCash("");
            GlobalVarUtils.INSTANCE.setOtherDataCashQueue("");
            mStatisticsListPost = new StatisticsList(new ArrayList<>());
            mStatisticsQueue = new LinkedList<>();
            mStatisticsOtherListPost = new StatisticsList(new ArrayList<>());
            mStatisticsOtherQueue = new LinkedList<>();
        }
    }

    /**
     * Most callers use this form, which sends null traceData.
     */
    private static void postData(String eventGroup/*事件类型*/, String eventType, String title/*标题*/, String extAction,
                                 String className/*触发元素所在界面*/, String where/*泛指触发去向或者页面或者功能*/,
                                 String toWhere/*泛指触发去向或者页面或者功能*/, int duration, Map<String, Object> params)
    {
        enterPostData(eventGroup, eventType, title, extAction, className, where, toWhere,
                duration, params, null);
    }

    /**
     * These overloads fill in null traceData and outParams before reaching the synchronized
     * enterPostTraceData.
     */
    private static void postTraceData(String eventGroup/*事件类型*/, String eventType,
                                      String title/*标题*/, String className/*触发元素所在界面*/,
                                      String where/*泛指触发去向或者页面或者功能*/, int duration, Map<String,
            Object> params)
    {
        postTraceData(eventGroup, eventType, title, className, where, duration, params, null);
    }

    private static void postTraceData(String eventGroup/*事件类型*/, String eventType,
                                      String title/*标题*/, String className/*触发元素所在界面*/,
                                      String where/*泛指触发去向或者页面或者功能*/, int duration, Map<String,
            Object> params,
                                      String traceData)
    {
        enterPostTraceData(eventGroup, eventType, title, className, where, duration, params, traceData, null);
    }

    private static void postTraceData(String eventGroup/*事件类型*/, String eventType,
                                      String title/*标题*/, String className/*触发元素所在界面*/,
                                      String where/*泛指触发去向或者页面或者功能*/, int duration, Map<String,
            Object> params,
                                      String traceData, Map<String, Object> outParams)
    {
        enterPostTraceData(eventGroup, eventType, title, className, where, duration, params, traceData, outParams);
    }

    /**
     * Adds one event to the standard buffer under the class lock it shares with save, load and the
     * size checks. The size check runs before the add, so the new event always lands in the
     * current list, and a list that has just filled is queued only when the next event arrives.
     * Nothing is built while the remote switch is off.
     */
    private static synchronized void enterPostData(String eventGroup/*事件类型*/, String eventType, String title/*标题*/, String extAction,
                                      String className/*触发元素所在界面*/, String where/*泛指触发去向或者页面或者功能*/,
                                      String toWhere/*泛指触发去向或者页面或者功能*/, int duration, Map<String, Object> params, String traceData)
    {
        if (!fireBaseOpen())
        {
            return;
        }
        checkMaxList(QUEUE_MAX_SIZE, LIST_MAX_SIZE);

        if (mStatisticsListPost.getList() == null)
        {
            mStatisticsListPost.setList(new ArrayList<>());
        }
        checkSessionIdIsEmpty();
        // The event is built by CommonApiLoader from all fields plus the current session id, with
        // null outParams for this buffer.
        final StandardCollectionData mPostDataA = CommonApiLoader.Companion.locationDataToPostData(eventGroup,
                eventType,
                title,
                extAction,
                className /*触发元素所在界面*/, where/*泛指触发去向或者页面或者功能*/,
                toWhere, duration, params, mSessionId, traceData, null);

        mStatisticsListPost.getList().add(mPostDataA);
    }

    /**
     * Uploads the lists one at a time: it polls the head, sends it, and continues with the rest
     * only after a response or an error, so batches go out in order and a failed batch is not
     * retried. A null list is skipped, while an empty list ends the pass and leaves any later
     * lists in the queue.
     */
    private static void postQueue(Queue<StatisticsList> queue)
    {
        if (queue == null || queue.isEmpty())
        {
            return;
        }
        StatisticsList statisticsList = queue.poll();
        if (statisticsList == null || statisticsList.getList() == null)
        {
            postQueue(queue);
            return;
        }
        if (statisticsList.getList() == null || statisticsList.getList().isEmpty())
        {
            return;
        }
        // postQueueOther differs only in passing true here instead of false.
        CommonApiLoader.Companion.appStatistics(statisticsList.getList(), false)
                .subscribe(new Observer<BaseResponse<String>>()
                {
                    @Override
                    public void onSubscribe(@NonNull Disposable d)
                    {

                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<String> stringBaseResponse)
                    {
                        postQueue(queue);
                    }

                    @Override
                    public void onError(@NonNull Throwable e)
                    {
                        postQueue(queue);
                    }

                    @Override
                    public void onComplete()
                    {

                    }
                });
    }

    /**
     * Same sequential drain for the other buffer's queue.
     */
    private static void postQueueOther(Queue<StatisticsList> queue)
    {
        if (queue == null || queue.isEmpty())
        {
            return;
        }
        StatisticsList statisticsList = queue.poll();
        if (statisticsList == null || statisticsList.getList() == null)
        {
            postQueueOther(queue);
            return;
        }
        if (statisticsList.getList() == null || statisticsList.getList().isEmpty())
        {
            return;
        }
        CommonApiLoader.Companion.appStatistics(statisticsList.getList(), true)
                .subscribe(new Observer<BaseResponse<String>>()
                {
                    @Override
                    public void onSubscribe(@NonNull Disposable d)
                    {

                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<String> stringBaseResponse)
                    {
                        postQueueOther(queue);
                    }

                    @Override
                    public void onError(@NonNull Throwable e)
                    {
                        postQueueOther(queue);
                    }

                    @Override
                    public void onComplete()
                    {

                    }
                });
    }

    /**
     * APP前后台状态回调
     */
    public interface OnAppStatusListener
    {
        /**
         * Called when the started-activity count goes from 0 to 1, which is reported only on API
         * 29 and above.
         */
        void onBecameForeground();

        /**
         * Called when the count drops back to 0, before sessionEnd and the save.
         */
        void onBecameBackground();
    }

    /**
     * Replaces the single listener; passing null stops the notifications.
     */
    public static void setCallBack(OnAppStatusListener mOnAppStatusListener)
    {
        LKDataManager.mOnAppStatusListener = mOnAppStatusListener;
    }

    /**
     * Public hook. When it is set, sessionStart asks it for extra fields instead of posting at
     * once.
     */
    public static CheckExtCallBack mCheckExtCallBack;

    /**
     * 会话开始时提供额外数据的回调接口
     */
    public interface CheckExtCallBack
    {
        /**
         * 数据采集业务层需要的自定义额外数据
         *
         * @param callBack 回调
         */
        public void check(GetExtCallBack callBack);

    }

    /**
     * Passed to CheckExtCallBack.check. Calling getExt posts the session start with the given map,
     * which may be null.
     */
    public interface GetExtCallBack
    {
        public void getExt(Map<String, Object> doInCallBackExt);

    }


    /**
     * Forwards with null traceData and outParams.
     */
    private static void enterPostTraceData(String eventGroup/*事件类型*/, String eventType,
                                           String title/*标题*/, String className/*触发元素所在界面*/,
                                           String where/*泛指触发去向或者页面或者功能*/, int duration, Map<String,
            Object> params)
    {
        enterPostTraceData(eventGroup, eventType, title, className, where, duration, params, null, null);
    }

    /**
     * Adds one event to the other buffer under the same class lock. The builder's extAction and
     * where are always empty, and the caller's where goes into the builder's toWhere slot. As in
     * enterPostData, the size check runs before the add.
     */
    private static synchronized void enterPostTraceData(String eventGroup/*事件类型*/, String eventType,
                                           String title/*标题*/, String className/*触发元素所在界面*/,
                                           String where/*泛指触发去向或者页面或者功能*/, int duration, Map<String,
            Object> params
            , String traceData, Map<String, Object> outParams)
    {
        if (!fireBaseOpen())
        {
            return;
        }
        checkMaxListOther(QUEUE_MAX_SIZE_OTHER, LIST_MAX_SIZE_OTHER);

        if (mStatisticsOtherListPost.getList() == null)
        {
            mStatisticsOtherListPost.setList(new ArrayList<>());
        }
        checkSessionIdIsEmpty();
        final StandardCollectionData mPostDataA = CommonApiLoader.Companion.locationDataToPostData(eventGroup,
                eventType,
                title,
                "",/*不传*/
                className /*触发元素所在界面*/, ""/*不传*/, where/*泛指触发去向或者页面或者功能*/,
                duration, params, mSessionId, traceData, outParams);

        mStatisticsOtherListPost.getList().add(mPostDataA);
    }

    /**
     * Current list and queue of the other buffer, the counterparts of mStatisticsListPost and
     * mStatisticsQueue.
     */
    private static StatisticsList mStatisticsOtherListPost = new StatisticsList(new ArrayList<>());
    private static Queue<StatisticsList> mStatisticsOtherQueue = new LinkedList<>();

    /**
     * Moves the current list into the queue once it holds listMaxSize events, then hands the whole
     * queue to postQueue once it holds queueMaxSize lists. Swapping in a new queue after the
     * hand-off lets the upload drain the old queue while new lists go into the new one.
     */
    private static synchronized void checkMaxList(int queueMaxSize, int listMaxSize)
    {
        try
        {
            if (mStatisticsListPost.getList() != null
                    && mStatisticsListPost.getList().size() >= listMaxSize)
            {
                Log.d(TAG, "标准-----"
                        + "埋点每次埋点列表最大数，加入到队列中" +
                        "---------------");
                mStatisticsQueue.add(mStatisticsListPost);
                mStatisticsListPost = new StatisticsList(new ArrayList<>());
            }
            if (mStatisticsQueue.size() >= queueMaxSize)
            {
                //队列达到上限就开始上传
                Log.d(TAG, "标准-----" + "埋点超出队列最大数，开始上送埋点" +
                        "---------------");
                postQueue(mStatisticsQueue);
                mStatisticsQueue = new LinkedList<>();
            }
        }
        catch (Exception e)
        {
        }
    }

    /**
     * Same two steps for the other buffer and its limits.
     */
    private static synchronized void checkMaxListOther(int queueMaxSize, int listMaxSize)
    {
        try
        {
            if (mStatisticsOtherListPost.getList() != null
                    && mStatisticsOtherListPost.getList().size() >= listMaxSize)
            {
                Log.d(TAG, "其他-----"
                        + "埋点每次埋点列表最大数，加入到队列中" +
                        "---------------");
                mStatisticsOtherQueue.add(mStatisticsOtherListPost);
                mStatisticsOtherListPost = new StatisticsList(new ArrayList<>());
            }
            if (mStatisticsOtherQueue.size() >= queueMaxSize)
            {
                //队列达到上限就开始上传
                Log.d(TAG, "其他-----" + "埋点超出队列最大数，开始上送埋点" +
                        "---------------");
                postQueueOther(mStatisticsOtherQueue);
                mStatisticsOtherQueue = new LinkedList<>();
            }
        }
        catch (Exception e)
        {
        }
    }

    /**
     * Forces a flush by passing zero limits. Both size checks then pass, so each current list,
     * even an empty one, is queued and each queue is handed to the sender; postQueue sends no
     * empty list. The timer calls it on every run.
     */
    public static void postWhatever()
    {
        int queueMaxSize = 0;
        int listMaxSize = 0;
        checkMaxList(queueMaxSize, listMaxSize);
        checkMaxListOther(queueMaxSize, listMaxSize);
    }

    private static String getPaste(Context context)
    {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        String pasteStr = "";
        if (clipboard != null && (clipboard.getPrimaryClip() != null) && (clipboard.getPrimaryClip().getItemCount() > 0))
        {
            pasteStr = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        }
        return pasteStr;
    }

    /**
     * Returns true for pages listed as keys in the remote "page_filter_android" JSON object. For a
     * name ending in "Fragment" the shortened name is checked first and then the full name, so
     * "CartFragment" matches a key "Cart" or "CartFragment". An empty remote value does not
     * replace a map already parsed; with no map nothing is filtered, and any error also gives
     * false.
     */
    private static boolean filterPageFromFireBase(String filterPageName)
    {
        boolean isFilter = false;
        try
        {
            String filterPage = FirebaseHelper.getInstance().getValue("page_filter_android").asString();
            // The map is parsed again only when the remote JSON changes or no map exists yet.
            if (!mFilterPageFromFireBaseJson.equals(filterPage) || (mFilterPageMap == null))
            {
                if (!filterPage.isEmpty())
                {
                    mFilterPageFromFireBaseJson = filterPage;
                    // Gson turns the JSON object into a Map, and only its keys are used.
                    mFilterPageMap = new Gson().fromJson(filterPage, Map.class);
                }
            }
            if (mFilterPageMap != null)
            {
                if (filterPageName.endsWith("Fragment"))
                {
                    isFilter = mFilterPageMap.containsKey(filterPageName.substring(0, filterPageName.length() - "Fragment".length
                            ()));
                }
                if (!isFilter)
                {
                    isFilter = mFilterPageMap.containsKey(filterPageName);
                }
            }
            Log.d("filterPage", "--------filterPage:" + filterPage + "-----filterPageName-----" + filterPageName +
                    "-------isFilter:" + isFilter);
        }
        catch (Exception e)
        {
        }
        return isFilter;
    }

    /**
     * Periodic flush on the main looper. Each run reads the interval again, so a remote change
     * takes effect from the next run. An interval of 0 stops the rescheduling, and within this
     * class only another init starts it again.
     */
    private static class CheckPostRunnable implements Runnable
    {
        @Override
        public void run()
        {
            try
            {
                // Removing pending copies first keeps at most one run queued on this handler.
                mHandler.removeCallbacks(mCheckPostRunnable);
                mCheckPostWaitingTime = FirebaseHelper.getInstance().getValue("LKDataPushInterval").asLong() *
                        1000;
                if (mCheckPostWaitingTime != 0)
                {
                    LKDataManager.postWhatever();
                    mHandler.postDelayed(mCheckPostRunnable, mCheckPostWaitingTime);
                }
            }
            catch (Exception e)
            {
            }
        }
    }

    /**
     * Created in initCheckPostHandler and also used by checkAddCartConcurrency, which returns
     * false while it is null.
     */
    private static Handler mHandler = null;
    private static CheckPostRunnable mCheckPostRunnable = null;

    /**
     * Schedules the first flush after the remote interval, and each init replaces mHandler. With
     * an interval of 0 the runnable runs at once, reads 0 again and stops without flushing.
     */
    private static void initCheckPostHandler(FragmentActivity mainActivity)
    {
        try
        {
            mCheckPostWaitingTime = FirebaseHelper.getInstance().getValue("LKDataPushInterval").asLong() *
                    1000;
            mHandler = new Handler(mainActivity.getMainLooper());
            if (mCheckPostRunnable == null)
            {
                mCheckPostRunnable = new CheckPostRunnable();
            }
            mHandler.removeCallbacks(mCheckPostRunnable);
            mHandler.postDelayed(mCheckPostRunnable, mCheckPostWaitingTime);
        }
        catch (Exception e)
        {
        }
    }

    /**
     * Appends source and associatedId as query parameters, joined with "&" when the URL already
     * has a "?". So "page?x=1" becomes "page?x=1&source=s&associatedId=7", and "page" becomes
     * "page?source=s&associatedId=7". A null or empty URL returns "", and the values are appended
     * exactly as given.
     */
    public static String addSourceAndAssociatedId(String url, String source, String associatedId)
    {
        if (url == null || url.isEmpty())
        {
            return "";
        }
        String realUrl;
        boolean hasMoreParams = url.contains("?");
        if (hasMoreParams)
        {
            realUrl = url + "&" + "source" + "=" + source + "&" + "associatedId" + "=" + associatedId;
        }
        else
        {
            realUrl = url + "?" + "source" + "=" + source + "&" + "associatedId" + "=" + associatedId;
        }
        return realUrl;
    }

    /**
     * Time of the first add-to-cart in the current window, or 0 when no window is open.
     */
    private static long checkAddCartConcurrencyPageTime = 0;

    /**
     * Detects add-to-cart calls repeated within a remote window of checkTime ms. The first call
     * opens the window, schedules its reset and returns false. A call inside the window posts a
     * debug event with the gap, then returns true only if "checkAddCartConcurrencyAndReturn" is
     * "on". Example: with checkTime 500 and calls at 0 and 200 ms, the second reports
     * concurrencyTime "200". It returns false before init or when checkTime is not positive.
     */
    public static boolean checkAddCartConcurrency(String pageName)
    {
        if (mHandler == null)
        {
            return false;
        }
        long checkTime = FirebaseHelper.getInstance().getValue("checkAddCartConcurrencyBetweenTime")
                .asLong();

        if (checkTime > 0)
        {
            if (mCheckAddCartConcurrencyRunnable == null)
            {
                mCheckAddCartConcurrencyRunnable = new CheckAddCartConcurrencyRunnable();
            }
            checkTime = FirebaseHelper.getInstance().getValue("checkAddCartConcurrencyBetweenTime").asLong();
            if (checkAddCartConcurrencyPageTime == 0)
            {
                checkAddCartConcurrencyPageTime = System.currentTimeMillis();
                mHandler.removeCallbacks(mCheckAddCartConcurrencyRunnable);
                mHandler.postDelayed(mCheckAddCartConcurrencyRunnable, checkTime);
                return false;
            }
            final long l = System.currentTimeMillis() - checkAddCartConcurrencyPageTime;
            // Used when the reset runnable has not run yet: the window closes and this call is
            // allowed.
            if (l > checkTime)
            {
                checkAddCartConcurrencyPageTime = 0;
                return false;
            }
            else
            {
                ArrayMap<String, Object> staticParams = LKDataManager.getStaticParams("concurrencyTime", l + "");
                staticParams.put("pageName", pageName);
                LKDataManager.traceEvent(LKDataManager.EVENTGROUP_OTHER, LKDataManager.TRACE_TYPE_DEBUG, "checkAddCartConcurrency", staticParams, null);
                final String checkAddCartAndReturn =
                        FirebaseHelper.getInstance().getValue("checkAddCartConcurrencyAndReturn")
                                .asString();
                return checkAddCartAndReturn.equals("on");
            }
        }
        return false;
    }

    /**
     * Closes the window checkTime ms after it opened, running on mHandler's main looper.
     */
    private static class CheckAddCartConcurrencyRunnable implements Runnable
    {
        @Override
        public void run()
        {
            try
            {
                checkAddCartConcurrencyPageTime = 0;
            }
            catch (Exception e)
            {
            }
        }
    }

    private static CheckAddCartConcurrencyRunnable mCheckAddCartConcurrencyRunnable = null;

    /**
     * Sends a debug event to the other buffer with eventType as its title and one param, key = s.
     * There is no fragment, so the page name is empty.
     */
    public static void postDebugLog(String eventType, String key, String s) {
        LKDataManager.traceEvent(LKDataManager.EVENTGROUP_OTHER, LKDataManager.TRACE_TYPE_DEBUG, eventType, getStaticParams(key, s), null);

    }
}
