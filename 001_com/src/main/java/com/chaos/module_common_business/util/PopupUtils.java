/*
 * Chooses which advertisement popups to show on a page and records each display, so that a popup
 * already shown is held back later. showPopUp filters the incoming beans by login state, platform,
 * app version, position, expiry and daily time window. It then either shows the first match at
 * once or queues it with PopupQueueManager. With the popup_show_v2 value on, showPopUpCheck
 * instead collects every match and showPopupList shows them together in one view. Before display,
 * showPopUpIdsAdd writes each show into several GlobalVarUtils strings, which the filters read
 * back on the next call; images are preloaded with Glide and a popup appears only after they load.
 */
package com.chaos.module_common_business.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chaos.lib_common.popupqueue.PopupQueueBean;
import com.chaos.lib_common.popupqueue.PopupQueueManager;
import com.chaos.lib_common.utils.AppUtils;
import com.chaos.lib_common.utils.DateFormatUtils;
import com.chaos.lib_common.utils.FirebaseHelper;
import com.chaos.lib_common.utils.GlideListener;
import com.chaos.lib_common.utils.GlobalVarUtils;
import com.chaos.lib_common.utils.GsonUtils;
import com.chaos.module_common_business.R;
import com.chaos.module_common_business.model.ImageAndLinkInfoBean;
import com.chaos.module_common_business.model.PopAdvertisementBean;
import com.chaos.module_common_business.view.PopupCommonCenterView;
import com.chaos.module_common_business.view.PopupCommonCenterViewV2;
import com.chaos.rpc.LoginLoader;
import com.google.gson.internal.LinkedTreeMap;
import com.lxj.xpopup.XPopup;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.random.Random;

/**
 * Holds only static state, so every page shares the current bean list, the cached app version and
 * the mPopShow flag.
 */
public class PopupUtils {
    private static final boolean LOG = false;
    private static final String LOG_TAG = "PopupUtils";

    /**
     * When the check_popup_show value from FirebaseHelper is "on" and this flag is true, showPopUp
     * returns at once and showPopUpCheck returns null, so no popup is chosen.
     */
    public static boolean mPopShow = false;

    /**
     * Version name of the app, fetched from AppUtils on the first filtering call and reused
     * afterwards; popups whose appVersion text does not contain it are skipped.
     */
    private static String mAppVersion = "";

    /**
     * The list last passed to the single-popup path of showPopUp, held by reference rather than
     * copied. showForPopupQueueManager removes each bean it displays, so showPopUpDismiss can
     * rerun selection over the beans still left, and those removals also reach the caller's list.
     */
    private static List<PopAdvertisementBean> mCurrPopupBeans;

    /**
     * Called when a popup closes: it tells the queue manager that the popup on pagerName has
     * closed, then runs showPopUp again on the remaining beans so the next eligible one appears.
     * The bean argument is not read.
     */
    public static void showPopUpDismiss(Context context, PopAdvertisementBean bean, String pagerName) {
        PopupQueueManager.Companion.getInstance().onPopupClose(pagerName);
        showPopUp(context, mCurrPopupBeans, pagerName);
    }

    /**
     * Records that bean was shown, in whichever store showPopUp's filters consult for that kind of
     * popup; a null bean records nothing.
     */
    public static void showPopUpIdsAdd(PopAdvertisementBean bean) {
        if (bean == null)
            return;
        // Only YumNow and TinhNow popups shown once per day keep their own daily maps, as
        // showPopUp checks them; every other popup takes the last branch and is recorded in the
        // day-and-count lists.
        boolean onceADay = PopAdvertisementBean.Companion.getSHOWTYPE_EVERYDAY_ONETIME().equals(bean.getShowType());
        if (bean.getClientType().equals("YumNow") && onceADay) {
            // shown once per day
            if (PopAdvertisementBean.Companion.getSHOWTYPE_EVERYDAY_ONETIME().equals(
                    bean.getShowType())) {
                // today
                String today = DateFormatUtils.INSTANCE.getSdfTime(
                        String.valueOf(System.currentTimeMillis()),
                        new SimpleDateFormat("yyyy/MM/dd")
                );
                // The YumNow store is JSON of a map from one yyyy/MM/dd date to a comma-joined
                // list of popNo values. An empty string means nothing has been recorded yet, so a
                // new map holding only today's entry is written.
                String showedListYumNowStr = GlobalVarUtils.INSTANCE.getPopupShowedListIdsYumnow();
                Map<String, String> showedListYumNow = new LinkedTreeMap<>();
                if (showedListYumNowStr.isEmpty()) {
                    showedListYumNow.put(today, bean.getPopNo());
                    GlobalVarUtils.INSTANCE.setPopupShowedListIdsYumnow(GsonUtils.toJson(showedListYumNow));
                    return;
                }
                try {
                    // The cast assumes the parsed map is a LinkedTreeMap; any failure here,
                    // including a failed cast, falls to the catch below.
                    showedListYumNow = (LinkedTreeMap<String, String>) GsonUtils.fromJson(showedListYumNowStr, Map.class);
                    if (showedListYumNow.containsKey(today)) {
                        // Same day: popNo is appended unless the joined text already contains it.
                        // For example "A" becomes "A,B" when B is shown, and showing A again
                        // leaves it unchanged.
                        if (!showedListYumNow.get(today).contains(bean.getPopNo())) {
                            showedListYumNow.put(today, showedListYumNow.get(today) + "," + bean.getPopNo());
                        }
                    } else {
                        // A different date means the stored day is over; clearing keeps the map at
                        // a single key, so the once-a-day check starts fresh each day.
                        showedListYumNow.clear();
                        showedListYumNow.put(today, bean.getPopNo());
                    }
                } catch (Exception e) {
                    // If the parse or the cast throws, showedListYumNow is still the empty map
                    // made above, so the old record is replaced by today's entry alone.
                    showedListYumNow.put(today, bean.getPopNo());
                    e.printStackTrace();
                }
                GlobalVarUtils.INSTANCE.setPopupShowedListIdsYumnow(GsonUtils.toJson(showedListYumNow));
            } else {
                // Not reached: popups not shown once per day take the last branch.
                String showedListYumNowStr = GlobalVarUtils.INSTANCE.getPopupShowedListIds();
                if (showedListYumNowStr.contains(bean.getPopNo()))
                    return;
                GlobalVarUtils.INSTANCE.setPopupShowedListIds(showedListYumNowStr + "," + bean.getPopNo());
            }
        } else if (bean.getClientType().equals("TinhNow") && onceADay) {
            if (PopAdvertisementBean.Companion.getSHOWTYPE_EVERYDAY_ONETIME().equals(
                    bean.getShowType())) {
                // today
                String today = DateFormatUtils.INSTANCE.getSdfTime(
                        String.valueOf(System.currentTimeMillis()),
                        new SimpleDateFormat("yyyy/MM/dd")
                );
                // Keeps the same daily record as the YumNow branch above, but in a separate
                // TinhNow store that checkTinhNowPopShow reads.
                String showedListTNStr = GlobalVarUtils.INSTANCE.getPopupShowedListIdsTinhNow();
                Map<String, String> showedListTN = new LinkedTreeMap<>();
                if (showedListTNStr.isEmpty()) {
                    showedListTN.put(today, bean.getPopNo());
                    GlobalVarUtils.INSTANCE.setPopupShowedListIdsTinhNow(GsonUtils.toJson(showedListTN));
                    return;
                }
                try {
                    showedListTN = (LinkedTreeMap<String, String>) GsonUtils.fromJson(showedListTNStr, Map.class);
                    if (showedListTN.containsKey(today)) {
                        if (!showedListTN.get(today).contains(bean.getPopNo())) {
                            showedListTN.put(today, showedListTN.get(today) + "," + bean.getPopNo());
                        }
                    } else {
                        showedListTN.clear();
                        showedListTN.put(today, bean.getPopNo());
                    }
                } catch (Exception e) {
                    showedListTN.put(today, bean.getPopNo());
                    e.printStackTrace();
                }
                GlobalVarUtils.INSTANCE.setPopupShowedListIdsTinhNow(GsonUtils.toJson(showedListTN));
            } else {
                String showedListTNStr = GlobalVarUtils.INSTANCE.getPopupShowedListIds();
                if (showedListTNStr.contains(bean.getPopNo()))
                    return;
                GlobalVarUtils.INSTANCE.setPopupShowedListIds(showedListTNStr + "," + bean.getPopNo());
            }
        } else {
            // Every other popup is recorded three ways: popNo-dd/MM/yyyy entries for the day
            // check, popNo-count-dd/MM/yyyy entries for the daily count limit, and a plain
            // comma-joined list of popNo values.
            String popNo = bean.getPopNo();
            String today = DateFormatUtils.INSTANCE.getSdfTime(
                    String.valueOf(System.currentTimeMillis()),
                    new SimpleDateFormat("dd/MM/yyyy")
            );
            String showedListBoth = GlobalVarUtils.INSTANCE.getPopupShowedListIdsAndDayMonth();
            // Drops the earlier dated entry for this popup before today's is appended, so each
            // popNo keeps one dated entry. The first comma-separated piece containing popNo is
            // blanked, which leaves an empty slot: ",P1-<earlier day>" becomes ",,P1-<today>".
            if (showedListBoth.contains(popNo)) {
                for (String s : showedListBoth.split(",")) {
                    if (s.contains(popNo)) {
                        showedListBoth = showedListBoth.replace(s, "");
                        break;
                    }
                }
            }
            GlobalVarUtils.INSTANCE.setPopupShowedListIdsAndDayMonth(showedListBoth + "," + popNo + "-" + today);
            // The per-day count is kept only while the popupShowCount value is "on", and only for
            // beans whose showCount parses to a non-zero number. A parse failure is swallowed and
            // the count is left as it was.
            if (FirebaseHelper.getInstance().getValue("popupShowCount").asString().equals("on")) {
                try {
                    if (bean.getShowCount() != null && !bean.getShowCount().isEmpty() && Integer.parseInt(bean.getShowCount()) != 0) {
                        String showCount = GlobalVarUtils.INSTANCE.getPopupShowedListShowCount();
                        if (showCount.contains(bean.getPopNo() + "-")) {
                            // Takes the text after "popNo-" up to the next comma and splits it on
                            // "-", giving the count and the day; the day uses "/" so it survives
                            // the split. Example: a stored "P1-2-<today>," becomes
                            // "P1-3-<today>,", while an older day restarts the count at 1.
                            String[] split = showCount.split(bean.getPopNo() + "-")[1].split(",")[0].split("-");
                            String count = split[0];
                            String lastDay = split[1];
                            if (lastDay.equals(today)) {
                                count = "" + (Integer.parseInt(count) + 1);
                            } else {
                                count = "1";
                            }
                            GlobalVarUtils.INSTANCE.setPopupShowedListShowCount(showCount.replace(bean.getPopNo() + "-" + split[0] + "-" + split[1], bean.getPopNo() + "-" + count + "-" + today));
                        } else {
                            // First count for this popup; the trailing comma ends the entry so the
                            // next appended one starts cleanly.
                            GlobalVarUtils.INSTANCE.setPopupShowedListShowCount(showCount + popNo + "-" + "1" + "-" + today + ",");
                        }
                    }
                } catch (Exception e) {

                }
            }
            // The plain list only grows: popNo is appended once and nothing here removes it, so
            // showPopUp's "shown before" test stays true for it from then on.
            String showedListBothStr = GlobalVarUtils.INSTANCE.getPopupShowedListIds();
            if (showedListBothStr.contains(popNo))
                return;
            GlobalVarUtils.INSTANCE.setPopupShowedListIds(showedListBothStr + "," + popNo);
        }
    }

    /**
     * Tells whether bean's popNo is listed under today's yyyy/MM/dd key in the YumNow store. An
     * empty store or any parse error counts as not shown, so the popup stays eligible.
     */
    private static boolean checkYumnowPopShow(PopAdvertisementBean bean) {
        String showedListYumNowStr = GlobalVarUtils.INSTANCE.getPopupShowedListIdsYumnow();
        if (showedListYumNowStr.isEmpty()) {
            return false;
        }
        try {
            Map<String, String> showedListYumNow = (LinkedTreeMap<String, String>) GsonUtils.fromJson(GlobalVarUtils.INSTANCE.getPopupShowedListIdsYumnow(), Map.class);
            // today
            String today = DateFormatUtils.INSTANCE.getSdfTime(
                    String.valueOf(System.currentTimeMillis()),
                    new SimpleDateFormat("yyyy/MM/dd")
            );
            // Containment is tested on the joined text of today's list rather than on separate
            // ids.
            return showedListYumNow.containsKey(today) &&
                    showedListYumNow.get(today).contains(bean.getPopNo());
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * TinhNow counterpart of checkYumnowPopShow, with the same empty-store and error rules; it
     * also treats a null parse result as not shown.
     */
    private static boolean checkTinhNowPopShow(PopAdvertisementBean bean) {
        String showedListTNStr = GlobalVarUtils.INSTANCE.getPopupShowedListIdsTinhNow();
        if (showedListTNStr.isEmpty()) {
            return false;
        }
        try {
            Map<String, String> showedListTn = (LinkedTreeMap<String, String>) GsonUtils.fromJson(showedListTNStr, Map.class);
            // today
            String today = DateFormatUtils.INSTANCE.getSdfTime(
                    String.valueOf(System.currentTimeMillis()),
                    new SimpleDateFormat("yyyy/MM/dd")
            );
            return showedListTn != null &&
                    showedListTn.containsKey(today) &&
                    showedListTn.get(today).contains(bean.getPopNo());
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Registered with PopupQueueManager for each queued bean. When the queue reaches an entry
     * whose type is 1 and whose data is a PopAdvertisementBean, it displays that bean for the
     * queue manager's current page name rather than the pagerName argument it receives; closing
     * does nothing here.
     */
    private static PopupQueueManager.OnPopupCallBack mOnPopupCallBack = new PopupQueueManager.OnPopupCallBack() {
        @Override
        public void onShow(String pagerName, PopupQueueBean popupQueueBean) {
            if (popupQueueBean.getType() == 1) {
                Object datas = popupQueueBean.getDatas();
                if (datas instanceof PopAdvertisementBean) {
                    PopAdvertisementBean bean = (PopAdvertisementBean) datas;
                    showForPopupQueueManager(bean, PopupQueueManager.Companion.getInstance().getMCurrentPagerName());
                }
            }
        }

        @Override
        public void closed(String pagerName, PopupQueueBean popupQueueBean) {

        }
    };

    /**
     * Entry point for a page's popup beans. With popup_show_v2 "on" it delegates to showPopUpCheck
     * and shows every eligible bean in one view. Otherwise it walks the beans in order and handles
     * only the first one that passes all filters: it shows it directly when
     * PopupQueueManager.getMOpen() is false and queues it when that is true.
     */
    public static void showPopUp(Context context, List<PopAdvertisementBean> bannerDataBeans, String pagerName) {
        if (FirebaseHelper.getInstance().getValue("popup_show_v2").asString().equals("on")) {
            List<PopAdvertisementBean> bannerDataBeans2 = showPopUpCheck(context, bannerDataBeans, pagerName);
            // showPopUpCheck returns null when blocked by mPopShow and an empty list when nothing
            // qualifies; in either case nothing is shown.
            if (bannerDataBeans2 != null && !bannerDataBeans2.isEmpty()) {
                showPopupList(bannerDataBeans2, pagerName);
            }
            return;
        }

        if (FirebaseHelper.getInstance().getValue("check_popup_show").asString().equals("on")) {
            if (mPopShow)
                return;
        }

        mCurrPopupBeans = bannerDataBeans;
        if (mAppVersion == null || mAppVersion.isEmpty()) {
            mAppVersion = AppUtils.Companion.getVerName(context);
        }
        String popTimeType_all = PopAdvertisementBean.Companion.getPOPTIMETYPE_BETWEEN_TIME();
        long time = System.currentTimeMillis();
        // date
        String today = DateFormatUtils.INSTANCE.getSdfTime(
                String.valueOf(time),
                new SimpleDateFormat("dd/MM/yyyy")
        );
        for (PopAdvertisementBean bean : bannerDataBeans) {
            String popNo = bean.getPopNo();
            String popName = bean.getPopName();
            boolean canShow = true;
            // The first three occasions need a logged-in user and the last two need a logged-out
            // one; any other occasion value passes this step whatever the login state.
            if (PopAdvertisementBean.Companion.getOPENOCACASION_ALL_USER().equals(
                    bean.getOpenOcacasion())) {
                if (!LoginLoader.Companion.getInstance().isLogin())
                    canShow = false;
            }
            if (PopAdvertisementBean.Companion.getOPENOCACASION_FIRST_LOGIN_USER().equals(
                    bean.getOpenOcacasion())) {
                if (!LoginLoader.Companion.getInstance().isLogin())
                    canShow = false;
            }
            if (PopAdvertisementBean.Companion.getOPENOCACASION_GROUP_USER().equals(
                    bean.getOpenOcacasion())) {
                if (!LoginLoader.Companion.getInstance().isLogin())
                    canShow = false;
            }
            if (PopAdvertisementBean.Companion.getOPENOCACASION_OPEN_APP_NOT_REGISITER_LOGIN().equals(
                    bean.getOpenOcacasion())) {
                if (LoginLoader.Companion.getInstance().isLogin())
                    canShow = false;
            }
            if (PopAdvertisementBean.Companion.getOPENOCACASION_OPEN_APP_NOT_LOGIN().equals(
                    bean.getOpenOcacasion())) {
                if (LoginLoader.Companion.getInstance().isLogin())
                    canShow = false;
            }
            if(!canShow){
                continue;
            }
            String TermType = bean.getTermType();
            // TermType is lowercased and must contain the Android term constant, so a value naming
            // several terminals passes as long as Android is among them; a null TermType throws
            // here.
            if (!TermType.toLowerCase().contains(
                    PopAdvertisementBean.Companion.getTERMTYPE_ANDROID())) {
                continue;
            }
            // 应用版本号 选填
            String popupAppVersions = bean.getAppVersion();
            if (popupAppVersions != null) {
                if (!popupAppVersions.isEmpty()) {
                    // Matching is plain substring containment of the cached version name in the
                    // appVersion text; a null or empty appVersion lets every version qualify.
                    if (!popupAppVersions.contains(mAppVersion)) {
                        continue;
                    }
                }
            }
            String location = bean.getLocation();
            if (!PopAdvertisementBean.Companion.getLOCATION_CENTER().equals(location)) {
                continue;
            }
            try {
                // endTime is read as epoch milliseconds, and once the current time is past it the
                // bean is skipped. An unparsable value is ignored and the bean stays eligible.
                String timeEnd = bean.getEndTime();
                if (timeEnd != null && !timeEnd.isEmpty()) {
                    if ((time > Long.parseLong(timeEnd))) {
                        continue;
                    }

                }
            } catch (Exception e) {
            }
            // For the between-time type the bean is shown only within a daily HH:mm window built
            // on today's date; for example, 09:00 to 18:00 keeps it from 09:00 until 18:00.
            // Because both bounds use today, a window whose end is earlier than its start matches
            // at no time. If either bound is missing, the window is not applied.
            if (popTimeType_all.equals(bean.getPopTimeType())) {
                if (bean.getPopStartTime() != null && !bean.getPopStartTime().isEmpty()
                        && bean.getPopEndTime() != null && !bean.getPopEndTime().isEmpty()) {
                    long startTime = DateFormatUtils.INSTANCE.getTimeStamp(today + " " +
                            bean.getPopStartTime(), "dd/MM/yyyy HH:mm");
                    long endTime = DateFormatUtils.INSTANCE.getTimeStamp(today + " " +
                            bean.getPopEndTime(), "dd/MM/yyyy HH:mm");
                    if (endTime < time) {
                        continue;
                    }
                    if (time < startTime) {
                        continue;
                    }
                }
            }
            // 是否弹出
            String clientType = bean.getClientType();
            // Once-a-day YumNow and TinhNow popups are skipped only if their own store lists them
            // for today; every other popup goes through the combined test below.
            if (clientType.equals(PopAdvertisementBean.Companion.getCLIENTTYPE_YUMNOW()) &&
                    PopAdvertisementBean.Companion.getSHOWTYPE_EVERYDAY_ONETIME().equals(
                            bean.getShowType())) {
                if (checkYumnowPopShow(bean)) {
                    continue;
                }
            } else if (clientType.equals(PopAdvertisementBean.Companion.getCLIENTTYPE_TINHNOW()) &&
                    PopAdvertisementBean.Companion.getSHOWTYPE_EVERYDAY_ONETIME().equals(
                            bean.getShowType())) {
                if (checkTinhNowPopShow(bean)) {
                    continue;
                }
            } else {
                String showedList = GlobalVarUtils.INSTANCE.getPopupShowedListIds();
                boolean contains = showedList.contains(bean.getPopNo());
                // 弹窗 pop_a 是否显示过

                boolean canShowCount = true;
                // canShowCount turns false only when the popupShowCount value is "on", showCount
                // is a non-zero number and today's recorded count has reached it, for example
                // showCount 3 with three shows today.
                if (FirebaseHelper.getInstance().getValue("popupShowCount").asString().equals("on")) {
                    try {
                        if (bean.getShowCount() != null && !bean.getShowCount().isEmpty() ) {
                            int count = Integer.parseInt(bean.getShowCount());
                            if (count != 0) {
                                canShowCount = getPopUpShowCount(bean) < count;
                            }
                        }
                    } catch (Exception e) {

                    }
                }

                // format: popNo-dd/MM/yyyy,popNo-dd/MM/yyyy
                String showedListBoth = GlobalVarUtils.INSTANCE.getPopupShowedListIdsAndDayMonth();
                // 弹窗 pop_a 是否在当前一天显示过
                boolean shownToday = showedListBoth.contains(bean.getPopNo() + "-" + today);

                // A bean is skipped only when all three hold: shown before, shown today and at its
                // daily count. With no active count limit canShowCount stays true, so a bean
                // already shown today still passes this test.
                if (contains && shownToday && !canShowCount) {
                    continue;
                }
            }
            // When the queue is closed the bean is shown at once. Otherwise it is queued under its
            // popNo with mOnPopupCallBack, which shows it when the queue reaches it.
            if (bean != null) {
                if (!PopupQueueManager.Companion.getMOpen()) {
                    showForPopupQueueManager(bean, pagerName);
                } else {
                    PopupQueueManager.Companion.getInstance().setCallBack(bean.getPopNo(), mOnPopupCallBack);
                    PopupQueueManager.Companion.getInstance().enqueueAndShow(new PopupQueueBean(bean.getPopNo(), 2, 1, pagerName, bean));
                }
            }
            // Only the first bean that survives the filters is handled per call; the beans after
            // it wait for a later call, such as the one from showPopUpDismiss.
            break;
        }
    }

    /**
     * Returns how many times bean was recorded today in the popNo-count-dd/MM/yyyy store, or 0
     * when it has no entry or its entry is from an earlier day. A malformed entry throws; the
     * callers catch it and leave canShowCount true.
     */
    private static int getPopUpShowCount(PopAdvertisementBean bean) {
        String today = DateFormatUtils.INSTANCE.getSdfTime(
                String.valueOf(System.currentTimeMillis()),
                new SimpleDateFormat("dd/MM/yyyy")
        );
        String showCount = GlobalVarUtils.INSTANCE.getPopupShowedListShowCount();//popNo-count-dd/MM/yyyy, counted per day
        int count = 0;
        if (showCount.contains(bean.getPopNo() + "-")) {
            String[] split = showCount.split(bean.getPopNo() + "-")[1].split(",")[0]
                    .split("-"); // count-dd/MM/yyyy
            String newCount = split[0]; //count
            String lastDay = split[1];//dd/MM/yyyy
            if (lastDay.equals(today)) {
                count = Integer.parseInt(newCount);
            }
        }
        return count;
    }

    /**
     * Records the show before anything is displayed, then removes the bean from mCurrPopupBeans so
     * the next showPopUpDismiss run moves past it. With picShowRule_enable "on" the bean is
     * replaced by updatePopUpBean's result. The popup is built only after its images load, on
     * whatever activity is on top at that moment, and touching outside it or dragging does not
     * dismiss it.
     */
    private static void showForPopupQueueManager(PopAdvertisementBean bean, String pagerName) {
        showPopUpIdsAdd(bean);
        mCurrPopupBeans.remove(bean);

        if (FirebaseHelper.getInstance().getValue("picShowRule_enable").asString().equals("on")) {
            bean = updatePopUpBean(bean);
        }

        // Copied into a final local because the lambda below cannot capture bean, which is
        // reassigned above.
        PopAdvertisementBean finalBean = bean;
        checkPopupPicLoadSuccess(bean, () -> {
            new XPopup.Builder(ActivityUtils.getTopActivity())
                    .dismissOnTouchOutside(false)
                    .enableDrag(false)
                    .asCustom(new PopupCommonCenterView(ActivityUtils.getTopActivity(), finalBean, pagerName))
                    .show();
        });
    }

    /**
     * Marks every bean as shown before display and builds one PopupCommonCenterViewV2 holding the
     * whole list. It passes that view to PopupQueueManager.next once all of the beans' images have
     * loaded.
     */
    private static void showPopupList(List<PopAdvertisementBean> bannerDataBeans, String pagerName) {
        for (int i = 0; i < bannerDataBeans.size(); i++) {
            showPopUpIdsAdd(bannerDataBeans.get(i));
        }
        PopupCommonCenterViewV2 popupCommonCenterViewV2 = new PopupCommonCenterViewV2(ActivityUtils.getTopActivity(), bannerDataBeans, pagerName);
        checkPopupPicLoadSuccess(bannerDataBeans, () -> {
            PopupQueueManager.Companion.getInstance().next(popupCommonCenterViewV2, false);
        });
    }

    /**
     * Runs runnable at once when the checkPopupPicLoadSuccess value is "off". Otherwise the copied
     * list acts as a countdown: each bean's load callback removes one element, and runnable fires
     * when the last is gone, so three beans fire it after the third load. Only successful loads
     * count down, so one failed image keeps it from running, and an empty input never runs it.
     */
    private static void checkPopupPicLoadSuccess(List<PopAdvertisementBean> bannerDataBeans, Runnable runnable) {
        if (FirebaseHelper.getInstance().getValue("checkPopupPicLoadSuccess").asString().equals("off")) {
            runnable.run();
            return;
        }
        List<PopAdvertisementBean> list = new ArrayList<>();
        for (int i = 0; i < bannerDataBeans.size(); i++) {
            list.add(bannerDataBeans.get(i));
        }
        for (int i = 0; i < bannerDataBeans.size(); i++) {
            checkPopupPicLoadSuccess(bannerDataBeans.get(i), () -> {
                list.remove(0);
                if (list.isEmpty()) {
                    runnable.run();
                }
            });
        }
    }

    /**
     * Picks the image data for the current language: Chinese, Khmer, or English for anything else.
     * Several images are loaded one by one through loadPic. A single image uses its popImage in
     * place of the language's image URL, and with no images the language URL itself is loaded.
     * runnable runs when Glide delivers the image, and a null image list for the chosen language
     * makes requireNonNull throw.
     */
    private static void checkPopupPicLoadSuccess(PopAdvertisementBean bannerDataBean, Runnable runnable) {
        if (FirebaseHelper.getInstance().getValue("checkPopupPicLoadSuccess").asString().equals("off")) {
            runnable.run();
            return;
        }
        Context context = ActivityUtils.getTopActivity();
        String url = "";
        List<ImageAndLinkInfoBean> list = null;
        GlobalVarUtils globalVarUtils = GlobalVarUtils.INSTANCE;
        if (globalVarUtils.getLang().equals(
                context.getString(R.string.language_zh))) {
            // Copied so that loadPic can remove entries without changing the bean's own list.
            list = new ArrayList<>(Objects.requireNonNull(bannerDataBean.getZhImageAndLinkInfos()));
            url = bannerDataBean.getZhImgUrl();
        } else if (globalVarUtils.getLang().equals(
                context.getString(R.string.language_khmer))) {
            list = new ArrayList<>(Objects.requireNonNull(bannerDataBean.getKmImageAndLinkInfos()));
            url = bannerDataBean.getKmImgUrl();
        } else {
            list = new ArrayList<>(Objects.requireNonNull(bannerDataBean.getEnImageAndLinkInfos()));
            url = bannerDataBean.getEnImgUrl();
        }
        if (list.size() > 1) {
            loadPic(list, runnable);
            return;
        } else if (list.size() == 1) {
            url = list.get(0).getPopImage();
        }
        Glide.with(context)
                .load(url)
                .listener(GlideListener.Companion.requestListener(url, null))
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        runnable.run();
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }

    /**
     * Loads the images in order, recursing after each one, so runnable runs once the list is
     * empty. With no top activity it returns without running runnable.
     */
    private static void loadPic(List<ImageAndLinkInfoBean> imageList, Runnable runnable) {
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null) {
            return;
        }
        if (imageList == null || imageList.isEmpty()) {
            runnable.run();
            return;
        }
        String url = imageList.get(0).getPopImage();
        Glide.with((Context) activity)
                .load(url)
                .listener(GlideListener.Companion.requestListener(url, null))
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // The head is removed only on success, so a failed load stops the chain
                        // and runnable never runs.
                        imageList.remove(0);
                        loadPic(imageList, runnable);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }

    /**
     * Returns false if any language's image count differs. A null list throws inside its try, and
     * that check is then skipped. It also returns false if any old image is missing from the new
     * bean's list for that language.
     */
    private static boolean checkIsSamePopBean(PopAdvertisementBean newBean, PopAdvertisementBean oldBean) {
        // Stays true when no old image is checked, so empty image lists in every language count as
        // the same bean.
        boolean oldBeanContainsAllNewImg = true;
        try {
            // Differing image counts in any language end the comparison, so the caller keeps the
            // new bean.
            if (newBean.getEnImageAndLinkInfos().size() != oldBean.getEnImageAndLinkInfos().size()) {
                return false;//需要换
            }
        } catch (Exception e) {
        }
        try {
            if (newBean.getKmImageAndLinkInfos().size() != oldBean.getKmImageAndLinkInfos().size()) {
                return false;//需要换
            }
        } catch (Exception e) {
        }
        try {
            if (newBean.getZhImageAndLinkInfos().size() != oldBean.getZhImageAndLinkInfos().size()) {
                return false;//需要换
            }
        } catch (Exception e) {
        }
        // For each old English image, scans the new English list for an equal popImage; the first
        // old image with no match returns false. The next two loops repeat this for Khmer and
        // Chinese.
        try {
            for (int i = 0; i < oldBean.getEnImageAndLinkInfos().size(); i++) {
                String newImg = oldBean.getEnImageAndLinkInfos().get(i).getPopImage();
                oldBeanContainsAllNewImg = false;
                for (int j = 0; j < newBean.getEnImageAndLinkInfos().size(); j++) {
                    if (newBean.getEnImageAndLinkInfos().get(j).getPopImage().equals(newImg)) {
                        oldBeanContainsAllNewImg = true;
                        break;
                    }
                }
                if (!oldBeanContainsAllNewImg)
                    return false;
            }
        } catch (Exception e) {
        }
        try {
            for (int i = 0; i < oldBean.getKmImageAndLinkInfos().size(); i++) {
                String newImg = oldBean.getKmImageAndLinkInfos().get(i).getPopImage();
                oldBeanContainsAllNewImg = false;
                for (int j = 0; j < newBean.getKmImageAndLinkInfos().size(); j++) {
                    if (newBean.getKmImageAndLinkInfos().get(j).getPopImage().equals(newImg)) {
                        oldBeanContainsAllNewImg = true;
                        break;
                    }
                }
                if (!oldBeanContainsAllNewImg)
                    return false;
            }
        } catch (Exception e) {
        }
        try {
            for (int i = 0; i < oldBean.getZhImageAndLinkInfos().size(); i++) {
                String newImg = oldBean.getZhImageAndLinkInfos().get(i).getPopImage();
                oldBeanContainsAllNewImg = false;
                for (int j = 0; j < newBean.getZhImageAndLinkInfos().size(); j++) {
                    if (newBean.getZhImageAndLinkInfos().get(j).getPopImage().equals(newImg)) {
                        oldBeanContainsAllNewImg = true;
                        break;
                    }
                }
                if (!oldBeanContainsAllNewImg)
                    return false;
            }
        } catch (Exception e) {
        }
        // True when every check passed. If an exception cut a loop short right after the flag was
        // cleared and no later loop set it again, false is returned.
        return oldBeanContainsAllNewImg;
    }

    /**
     * Applies the bean's picShowRule to choose which image in the current language is marked to
     * show, and stores the result per popNo as JSON. If the stored bean for this popNo has the
     * same images, that stored bean is used instead, so the rotation continues from the previous
     * choice. Returns null for null input and the bean unchanged when the rule is empty.
     */
    private static PopAdvertisementBean updatePopUpBean(PopAdvertisementBean newBean) {
        if (newBean == null)
            return null;
        PopAdvertisementBean bean = newBean;
        String rule = bean.getPicShowRule();
        if (rule == null || rule.isEmpty()) {
            return bean;
        }
        String popNo = bean.getPopNo();
        String showedListStr = GlobalVarUtils.INSTANCE.getPopupShowedListIdsShow();
        Map<String, String> showedList = new LinkedTreeMap<>();
        if (!showedListStr.isEmpty()) {
            showedList = (LinkedTreeMap<String, String>) GsonUtils.fromJson(showedListStr, Map.class);
        }
        if (showedList.containsKey(popNo)) {
            // The stored value is the JSON of the bean last prepared for this popNo, as written at
            // the end of this method.
            PopAdvertisementBean oldBean = GsonUtils.fromJson(showedList.get(popNo), PopAdvertisementBean.class);
            if (checkIsSamePopBean(newBean, oldBean)) {
                bean = oldBean;//使用本地老规则
            }
        }
        GlobalVarUtils globalVarUtils = GlobalVarUtils.INSTANCE;
        String lang = globalVarUtils.getLang();
        Context context = ActivityUtils.getTopActivity();
        // An empty language falls back to English. A language other than English, Khmer or Chinese
        // leaves list null, so nothing is marked or saved.
        if (lang.isEmpty()) {
            lang = context.getString(R.string.language_en);
        }
        List<ImageAndLinkInfoBean> list = null;
        if (lang.equals(context.getString(R.string.language_en))) {
            list = bean.getEnImageAndLinkInfos();
        } else if (lang.equals(
                context.getString(R.string.language_khmer))) {
            list = bean.getKmImageAndLinkInfos();
        } else if (lang.equals(
                context.getString(R.string.language_zh))) {
            list = bean.getZhImageAndLinkInfos();
        }
        if (list != null && !list.isEmpty()) {
            // Random: every image is reset and one index from 0 to size minus one is marked, so
            // exactly one image shows.
            if (PopAdvertisementBean.Companion.getPICSHOWRULE_RANDOM().equals(rule)) {
                for (ImageAndLinkInfoBean item : list) {
                    item.setShowStatus(ImageAndLinkInfoBean.Companion.getSHOWSTATUS_DEFULAT());
                }
                int random = Random.Default.nextInt(list.size());
                list.get(random).setShowStatus(
                        ImageAndLinkInfoBean.Companion.getSHOWSTATUS_SHOW());
            } else if (PopAdvertisementBean.Companion.getPICSHOWRULE_POLLING().equals(rule)) {
                // Polling: the mark moves from the first marked image to the one after it,
                // wrapping to the start; with three images, a mark on index 2 moves to index 0.
                int count = list.size();
                int i = 0;
                for (; i < count; i++) {
                    ImageAndLinkInfoBean item = list.get(i);
                    if (item.getShowStatus() == ImageAndLinkInfoBean.Companion.getSHOWSTATUS_SHOW()) {
                        item.setShowStatus(ImageAndLinkInfoBean.Companion.getSHOWSTATUS_DEFULAT());
                        if (i + 1 < count) {
                            list.get(i + 1).setShowStatus(
                                    ImageAndLinkInfoBean.Companion.getSHOWSTATUS_SHOW());
                        } else {
                            list.get(0).setShowStatus(
                                    ImageAndLinkInfoBean.Companion.getSHOWSTATUS_SHOW());
                        }
                        break;
                    }
                }
                // no image shown yet: start with the first one
                if (i >= count) {
                    list.get(0).setShowStatus(
                            ImageAndLinkInfoBean.Companion.getSHOWSTATUS_SHOW());
                }
            }
            // Writes the updated list back into the bean's field for that language before the bean
            // is saved.
            if (lang.equals(context.getString(R.string.language_en))) {
                bean.setEnImageAndLinkInfos(list);
            } else if (lang.equals(
                    context.getString(R.string.language_khmer))) {
                bean.setKmImageAndLinkInfos(list);
            } else if (lang.equals(
                    context.getString(R.string.language_zh))) {
                bean.setZhImageAndLinkInfos(list);
            }

            // Both branches store the same entry. The map, keyed by popNo, is written back as JSON
            // so the next call can resume the rotation from this bean.
            if (showedListStr.isEmpty()) {
                showedList.put(popNo, GsonUtils.toJson(bean));
            } else {
                try {
                    showedList.put(popNo, GsonUtils.toJson(bean));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            showedListStr = GsonUtils.toJson(showedList);
            globalVarUtils.setPopupShowedListIdsShow(showedListStr);

        }
        return bean;
    }


    /**
     * Applies the same filters as showPopUp, but collects every eligible bean in order and returns
     * the list instead of showing the first one. It records nothing, leaves mCurrPopupBeans
     * untouched, and returns null when blocked by mPopShow.
     */
    public static List<PopAdvertisementBean> showPopUpCheck(Context context, List<PopAdvertisementBean> bannerDataBeans, String pagerName) {

        if (FirebaseHelper.getInstance().getValue("check_popup_show").asString().equals("on")) {
            if (mPopShow)
                return null;
        }

        List<PopAdvertisementBean> list = new ArrayList<>();
        if (mAppVersion == null || mAppVersion.isEmpty()) {
            mAppVersion = AppUtils.Companion.getVerName(context);
        }
        String popTimeType_all = PopAdvertisementBean.Companion.getPOPTIMETYPE_BETWEEN_TIME();
        long time = System.currentTimeMillis();
        // date
        String today = DateFormatUtils.INSTANCE.getSdfTime(
                String.valueOf(time),
                new SimpleDateFormat("dd/MM/yyyy")
        );
        for (PopAdvertisementBean bean : bannerDataBeans) {
            String popNo = bean.getPopNo();
            String popName = bean.getPopName();
            boolean canShow = true;
            if (PopAdvertisementBean.Companion.getOPENOCACASION_ALL_USER().equals(
                    bean.getOpenOcacasion())) {
                if (!LoginLoader.Companion.getInstance().isLogin())
                    canShow = false;
            }
            if (PopAdvertisementBean.Companion.getOPENOCACASION_FIRST_LOGIN_USER().equals(
                    bean.getOpenOcacasion())) {
                if (!LoginLoader.Companion.getInstance().isLogin())
                    canShow = false;
            }
            if (PopAdvertisementBean.Companion.getOPENOCACASION_GROUP_USER().equals(
                    bean.getOpenOcacasion())) {
                if (!LoginLoader.Companion.getInstance().isLogin())
                    canShow = false;
            }
            if (PopAdvertisementBean.Companion.getOPENOCACASION_OPEN_APP_NOT_REGISITER_LOGIN().equals(
                    bean.getOpenOcacasion())) {
                if (LoginLoader.Companion.getInstance().isLogin())
                    canShow = false;
            }
            if (PopAdvertisementBean.Companion.getOPENOCACASION_OPEN_APP_NOT_LOGIN().equals(
                    bean.getOpenOcacasion())) {
                if (LoginLoader.Companion.getInstance().isLogin())
                    canShow = false;
            }
            if(!canShow){
                continue;
            }
            String TermType = bean.getTermType();
            if (!TermType.toLowerCase().contains(
                    PopAdvertisementBean.Companion.getTERMTYPE_ANDROID())) {
                continue;
            }
            // 应用版本号 选填
            String popupAppVersions = bean.getAppVersion();
            if (popupAppVersions != null) {
                if (!popupAppVersions.isEmpty()) {
                    if (!popupAppVersions.contains(mAppVersion)) {
                        continue;
                    }
                }
            }
            String location = bean.getLocation();
            if (!PopAdvertisementBean.Companion.getLOCATION_CENTER().equals(location)) {
                continue;
            }
            try {
                String timeEnd = bean.getEndTime();
                if (timeEnd != null && !timeEnd.isEmpty()) {
                    if ((time > Long.parseLong(timeEnd))) {
                        continue;
                    }

                }
            } catch (Exception e) {
            }
            if (popTimeType_all.equals(bean.getPopTimeType())) {
                if (bean.getPopStartTime() != null && !bean.getPopStartTime().isEmpty()
                        && bean.getPopEndTime() != null && !bean.getPopEndTime().isEmpty()) {
                    long startTime = DateFormatUtils.INSTANCE.getTimeStamp(today + " " +
                            bean.getPopStartTime(), "dd/MM/yyyy HH:mm");
                    long endTime = DateFormatUtils.INSTANCE.getTimeStamp(today + " " +
                            bean.getPopEndTime(), "dd/MM/yyyy HH:mm");
                    if (endTime < time) {
                        continue;
                    }
                    if (time < startTime) {
                        continue;
                    }
                }
            }
            // 是否弹出
            String clientType = bean.getClientType();
            // Once-a-day YumNow and TinhNow popups are added when their store does not list them
            // for today; the continue keeps them out of the combined test below.
            if (clientType.equals(PopAdvertisementBean.Companion.getCLIENTTYPE_YUMNOW()) &&
                    PopAdvertisementBean.Companion.getSHOWTYPE_EVERYDAY_ONETIME().equals(
                            bean.getShowType())) {
                if (!checkYumnowPopShow(bean)) {
                    list.add(bean);
                }
                continue;
            } else if (clientType.equals(PopAdvertisementBean.Companion.getCLIENTTYPE_TINHNOW()) &&
                    PopAdvertisementBean.Companion.getSHOWTYPE_EVERYDAY_ONETIME().equals(
                            bean.getShowType())) {
                if (!checkTinhNowPopShow(bean)) {
                    list.add(bean);
                }
                continue;
            } else {
                String showedList = GlobalVarUtils.INSTANCE.getPopupShowedListIds();
                boolean contains = showedList.contains(bean.getPopNo());
                // 弹窗 pop_a 是否显示过

                boolean canShowCount = true;
                if (FirebaseHelper.getInstance().getValue("popupShowCount").asString().equals("on")) {
                    try {
                        if (bean.getShowCount() != null && !bean.getShowCount().isEmpty() ) {
                            int count = Integer.parseInt(bean.getShowCount());
                            if (count != 0) {
                                canShowCount = getPopUpShowCount(bean) < count;
                            }
                        }
                    } catch (Exception e) {

                    }
                }

                // format: popNo-dd/MM/yyyy,popNo-dd/MM/yyyy
                String showedListBoth = GlobalVarUtils.INSTANCE.getPopupShowedListIdsAndDayMonth();
                // 弹窗 pop_a 是否在当前一天显示过
                boolean shownToday = showedListBoth.contains(bean.getPopNo() + "-" + today);

                // Negation of showPopUp's skip test: the bean is added unless it was shown before,
                // was shown today and is at its daily count.
                if (!(contains && shownToday && !canShowCount)) {
                    list.add(bean);
                }
            }
        }
        return list;
    }
}
