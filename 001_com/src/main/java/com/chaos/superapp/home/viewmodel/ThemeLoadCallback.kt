/*
 * Turns each home-page response into a section of the home list, keyed by position. The branch
 * taken depends on the type of the response data. Each branch stores a HomeTopicMultiBean in the
 * map held by themesMap, which keeps entries across calls, and may log a browse trace event. After
 * any branch, the map is sorted by key and the result is handed to the view model. It is passed on
 * right away when the number of sections equals requestCount, and otherwise after a timer of
 * delayTime milliseconds.
 */
package com.chaos.superapp.home.viewmodel

import android.util.Log
import androidx.collection.ArrayMap
import androidx.fragment.app.Fragment
import com.chaos.lib_common.utils.ValidateUtils
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.module_common_business.model.EatOnTimeResponse
import com.chaos.module_common_business.model.HomeBannerBean
import com.chaos.module_common_business.model.HomeCaruoselBannerBean
import com.chaos.module_common_business.model.HomeShortcutOptionBean
import com.chaos.module_common_business.model.HomeTopicMultiBean
import com.chaos.module_common_business.model.KingKongBean
import com.chaos.module_common_business.model.ThemeItem
import com.chaos.module_common_business.util.LKDataManager
import com.chaos.net_utils.net.BaseResponse
import com.chaos.superapp.zcommon.util.obj2Int
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.internal.Ref
import java.util.concurrent.TimeUnit

/**
 * The constructor takes Ref holders rather than plain values, so the map and the delay are read at
 * call time, and whatever they hold when the callback runs is what gets used.
 */
internal class ThemeLoadCallback(
    private val themeItems: ArrayList<HomeViewModel.ThemeItme>,
    private val fragment: Fragment,
    private val themesMap: Ref.ObjectRef<HashMap<Int, HomeTopicMultiBean>>,
    private val viewModel: HomeViewModel,
    private val delayTime: Ref.LongRef,
    private val requestCount: Int
) : (BaseResponse<*>) -> Unit {
    /**
     * Runs once per response and merges that response into the shared section map before it
     * schedules or posts the list.
     */
    override fun invoke(response: BaseResponse<*>) {
        if (response.data is ThemeItem) {
            // Gathers the brand names, store numbers or product ids of the theme so they can be
            // sent as the content of the browseTheme trace event.
            val remoteParsedArgs = ArrayList<String>()
            // Theme type codes pick the section kind: TT001 brands, TT002 stores, TT003 products.
            // Each is stored only for theme items whose identity matches, ignoring case.
            if ((response.data as ThemeItem).type?.code == "TT001") {
                if (!(response.data as ThemeItem).brand.isNullOrEmpty()) {
                    for (itme in themeItems) {
                        if (itme.identity.lowercase() == "wmmerchanttheme") {
                            // The key is the theme item's sort value turned into an Int, so theme
                            // sections land at positions set by their configuration.
                            themesMap.element[obj2Int(itme.sort)] = HomeTopicMultiBean().HomeThemeBrandBean(
                                themeNo = (response.data as ThemeItem).themeNo ?: "",
                                link = (response.data as ThemeItem?)?.link ?: "",
                                title = ((response.data as ThemeItem?)?.title ?: ""),
                                functionBeans = (response.data as ThemeItem?)?.brand
                            )
                            ((response.data as ThemeItem?)?.brand)?.let { itme -> itme.forEach { itme2 -> itme2?.name?.let { remoteParsedArgs.add(it) } } }
                        }
                    }
                }
            }
            if ((response.data as ThemeItem).type?.code == "TT002") {
                if (!(response.data as ThemeItem).store.isNullOrEmpty()) {
                    for (itme in themeItems) {
                        if (itme.identity.lowercase() == "wmstoretheme") {
                            themesMap.element[obj2Int(itme.sort)] = HomeTopicMultiBean().HomeThemeStorerBean(
                                themeNo = (response.data as ThemeItem).themeNo ?: "",
                                link = (response.data as ThemeItem?)?.link ?: "",
                                title = ((response.data as ThemeItem?)?.title ?: ""),
                                functionBeans = (response.data as ThemeItem?)?.store
                            )
                            ((response.data as ThemeItem?)?.store)?.let { itme -> itme.forEach { itme2 -> itme2?.storeNo?.let { name -> remoteParsedArgs.add(name) } } }
                        }
                    }
                }
            }
            if ((response.data as ThemeItem).type?.code == "TT003") {
                if (!(response.data as ThemeItem).product.isNullOrEmpty()) {
                    for (itme in themeItems) {
                        if (itme.identity.lowercase() == "wmproducttheme") {
                            themesMap.element[obj2Int(itme.sort)] = HomeTopicMultiBean().HomeThemeProductrBean(
                                themeNo = (response.data as ThemeItem).themeNo ?: "",
                                link = (response.data as ThemeItem?)?.link ?: "",
                                title = ((response.data as ThemeItem?)?.title ?: ""),
                                functionBeans = (response.data as ThemeItem?)?.product
                            )
                            ((response.data as ThemeItem?)?.product)?.let { itme -> itme.forEach { itme2 -> itme2?.productId?.let { name -> remoteParsedArgs.add(name) } } }
                        }
                    }
                }
            }
            // The browseTheme event is logged for every ThemeItem response, even when no type code
            // matched, and then its content list is empty.
            val map = ArrayMap<String, Any>()
            map["plateId"] = (response.data as ThemeItem).themeNo
            map["type"] = "THEME"
            map["content"] = remoteParsedArgs
            LKDataManager.traceEvent("other", "browseTheme", "浏览活动主题", map, fragment)
        } else if (response.data is EatOnTimeResponse) {
            // The eat-on-time section is stored only when rel has entries, and the event is logged
            // only in that case.
            if (!(response.data as EatOnTimeResponse).rel.isNullOrEmpty()) {
                for (itme in themeItems) {
                    // Every pass writes the same fixed key 4, so the loop has effect only through
                    // whether themeItems has any items.
                    themesMap.element[4] = HomeTopicMultiBean().HomeEatOnTimeBean(
                        id = (response.data as EatOnTimeResponse?)?.id ?: "",
                        title = (response.data as EatOnTimeResponse?)?.title ?: "",
                        functionBeans = (response.data as EatOnTimeResponse?)?.rel?.filterNotNull()
                    )
                }
                // Names are taken from the unfiltered rel, so a null entry gives a null name in
                // the trace content, while the section itself uses filterNotNull.
                val content = (response.data as EatOnTimeResponse).rel?.map {
                    it?.name
                }
                val map = ArrayMap<String, Any>()
                map["plateId"] = (response.data as EatOnTimeResponse).id
                map["type"] = "EOT"
                map["content"] = content
                LKDataManager.traceEvent("other", "browseEOT", "浏览按时吃饭", map, fragment)
            }
        } else if (response.data is ArrayList<*>) {
            // A list's kind is judged only by its first element, and an empty list adds nothing.
            if ((response.data as ArrayList<*>).isNotEmpty()) {
                // Shortcuts take key 0, the carousel key 1, the KingKong grid key 2 and activity
                // banners key 3.
                if ((response.data as ArrayList<*>)[0] is HomeShortcutOptionBean) {
                    themesMap.element.put(
                        0,
                        HomeTopicMultiBean().HomeShortcutBean(response.data as ArrayList<HomeShortcutOptionBean>)
                    )
                    Log.d("WHTOPIC", "shortcutSize:" + (response.data as ArrayList<*>).size)
                }
                if ((response.data as ArrayList<*>)[0] is HomeBannerBean) {
                    val activityList =
                        ArrayList((response.data as ArrayList<HomeBannerBean>).filter { !it.newImages.isNullOrEmpty() })
                    if (activityList.isNotEmpty()) {
                        // Pad an odd list of five or more with a blank entry
                        if (activityList.size >= 5) {
                            // For example, 5 banners become 6 and 7 become 8, while 3 and 4 stay
                            // as they are.
                            if (activityList.size % 2 != 0) {
                                activityList.add(HomeBannerBean("", "", "", null, "", true))
                            }
                        }
                        themesMap.element.put(
                            3,
                            HomeTopicMultiBean().HomeActivityLightBean(
                                activityList,
                                viewModel.activityLightTitle
                            )
                        )
                        Log.d("WHTOPIC", "activitySize:" + activityList.size)
                    }
                }
                if ((response.data as ArrayList<*>)[0] is HomeCaruoselBannerBean) {
                    val caruoselList =
                        ArrayList((response.data as ArrayList<HomeCaruoselBannerBean>).filter {
                            !it.newImages.isNullOrEmpty()
                        })
                    // With no usable carousel images the method returns here, so this response
                    // neither schedules nor posts the list.
                    if (caruoselList.isEmpty()) return
                    // Logs one browseADS event per carousel entry, with its link wrapped in a
                    // one-element array.
                    caruoselList.forEach {
                        val map = ArrayMap<String, Any>()
                        map["plateId"] = it.id
                        map["type"] = "CALOUSEL"
                        map["content"] = arrayOf(it.link)
                        LKDataManager.traceEvent("other", "browseADS", "浏览广告", map, fragment)
                    }
                    themesMap.element.put(
                        1,
                        HomeTopicMultiBean().HomeCarouselBannerBean(caruoselList)
                    )
                    Log.d("WHTOPIC", "carouselSize:" + caruoselList.size)
                }
            }
        } else if (response.data is KingKongBean) {
            // The details are saved as JSON in GlobalVarUtils before the emptiness check, so that
            // save happens even when the section is not added.
            if (ValidateUtils.isValidate((response.data as KingKongBean).details)) {
                val kingkong_top = (response.data as KingKongBean).details
                val function = Gson().toJson(kingkong_top)
                GlobalVarUtils.setHomeFunction(function)
                if (!kingkong_top.isNullOrEmpty()) {
                    // As in the eat-on-time branch, key 2 is written again on each pass, and
                    // nothing is stored when themeItems is empty.
                    for (itme in themeItems) {
                        themesMap.element.put(
                            2,
                            HomeTopicMultiBean().HomeKingKongBean(functionBeans = kingkong_top)
                        )
                    }
                }
            }
        }
        // toSortedMap orders the sections by ascending key, so fixed sections 0 to 4 and theme
        // sort positions interleave by number.
        val disposes2SortdMutableList = ArrayList<HomeTopicMultiBean>()
        disposes2SortdMutableList.addAll(themesMap.element.toSortedMap().values)
        Log.d(
            "WHTOPIC",
            "${themesMap.element.map { it.value.homeType }}"
        )
        // Clearing drops the timer set by an earlier response, so only the latest snapshot gets
        // delivered after the delay.
        viewModel.listDisposable.clear()
        val themeItemDisposable = ThemeItemDisposableHandler(viewModel, disposes2SortdMutableList)
        // After delayTime milliseconds the sorted list goes to ThemeItemDisposableHandler on the
        // main thread.
        viewModel.listDisposable.add(
            Observable.timer(
                delayTime.element,
                TimeUnit.MILLISECONDS
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe {
                    themeItemDisposable(it)
                }
        )
        // Once the section count reaches requestCount, the pending timer is cancelled and the list
        // is posted at once. For example, with requestCount 5 and sections at keys 0 to 4, it is
        // posted without waiting.
        if (disposes2SortdMutableList.size == requestCount) {
            Log.d("WHTOPIC", "already refresh")
            viewModel.listDisposable.clear()
            viewModel._multiBeans.postValue(disposes2SortdMutableList)
        }
    }

}
