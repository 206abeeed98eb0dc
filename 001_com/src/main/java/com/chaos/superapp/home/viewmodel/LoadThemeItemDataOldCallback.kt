/*
 * Turns one home-page module response into a display bean and republishes the full ordered module
 * list. The class is itself a function over BaseResponse, so it can be passed straight in as a
 * response handler. Each call checks the runtime type of the response data, finds the theme config
 * entries whose identity matches that type, and stores a HomeTopicMultiBean under each entry's
 * sort value in the shared themesMap. It also sends browse-tracking events for theme, eat-on-time
 * and banner data. Because themesMap sits in a Ref.ObjectRef shared across calls, results from
 * earlier responses stay in place, and every call posts the whole map again in sort order.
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
import com.chaos.module_common_business.model.HomeTopicMultiBean
import com.chaos.module_common_business.model.KingKongBean
import com.chaos.module_common_business.model.KingKongOneLineBean
import com.chaos.module_common_business.model.ThemeItem
import com.chaos.module_common_business.util.LKDataManager
import com.chaos.module_common_business.util.LogUtils
import com.chaos.net_utils.net.BaseResponse
import com.chaos.superapp.zcommon.util.obj2Int
import com.google.gson.Gson
import kotlin.jvm.internal.Ref

/**
 * 加载主题配置数据
 * @param themeItems 首页配置列表
 * @param themesMap 参与排序的数据
 *
 */
internal class LoadThemeItemDataOldCallback(
    private val themeItems: ArrayList<HomeViewModel.ThemeItme>,
    private val fragment: Fragment,
    private val themesMap: Ref.ObjectRef<HashMap<Int, HomeTopicMultiBean>>,
    private val viewModel: HomeViewModel
) :
    (BaseResponse<*>) -> Unit {
    /**
     * Only one branch runs per call, picked by the type of bsResponse.data. Any other data type
     * skips straight to the republish at the end.
     */
    override fun invoke(bsResponse: BaseResponse<*>) {
        if (bsResponse.data is ThemeItem) {
            val contList = mutableListOf<String>()
            val themeItem = bsResponse.data as ThemeItem
            // A theme bean is built only when the type code and its matching non-empty list agree.
            // A ThemeItem that fails all three checks still reaches the tracking event below, with
            // empty content.
            if (themeItem.type?.code == "TT001" && !themeItem.brand.isNullOrEmpty()) {
                LogUtils.d("wmHome", "TT001返回")
                themeItems.forEach {
                    // Identity is lowercased, so the match ignores case. Every config entry with
                    // this identity gets its own copy of the bean at its own sort slot.
                    val key = it.identity.lowercase()
                    if (key == "wmmerchanttheme") {
                        // The slot key is the entry's sort converted by obj2Int. Two entries with
                        // the same sort share one slot, and the later write replaces the earlier
                        // bean.
                        themesMap.element[it.sort.obj2Int()] = HomeTopicMultiBean().HomeThemeBrandBean(
                            themeItem.themeNo ?: "",
                            themeItem.link ?: "",
                            themeItem.title ?: "",
                            themeItem.brand
                        )
                        // Brand names are added once per matching config entry. With two matching
                        // entries, each name appears twice in the tracking content.
                        themeItem.brand?.forEach { it?.name?.let { name -> contList.add(name) } }
                    }
                }
            }
            if (themeItem.type?.code == "TT002" && !themeItem.store.isNullOrEmpty()) {
                LogUtils.d("wmHome", "TT002返回")
                themeItems.forEach {
                    val key = it.identity.lowercase()
                    if (key == "wmstoretheme") {
                        themesMap.element[it.sort.obj2Int()] = HomeTopicMultiBean().HomeThemeStorerBean(
                            themeItem.themeNo ?: "",
                            themeItem.link ?: "",
                            themeItem.title ?: "",
                            themeItem.store
                        )
                        // Tracking content for the store theme is the store numbers, not the
                        // names.
                        themeItem.store?.forEach { it?.storeNo?.let { storeNo -> contList.add(storeNo) } }
                    }
                }
            }

            if (themeItem.type?.code == "TT003" && !themeItem.product.isNullOrEmpty()) {
                LogUtils.d("wmHome", "TT003返回")
                themeItems.forEach {
                    val key = it.identity.lowercase()
                    if (key == "wmproducttheme") {
                        themesMap.element[it.sort.obj2Int()] =
                            HomeTopicMultiBean().HomeThemeProductrBean(
                                themeItem.themeNo ?: "",
                                themeItem.link ?: "",
                                themeItem.title ?: "",
                                themeItem.product
                            )
                        // Tracking content for the product theme is the product ids.
                        themeItem.product?.forEach { it?.productId?.let { productId -> contList.add(productId) } }
                    }
                }
            }
            // Sent for every ThemeItem response, whatever its type code. plateId is
            // themeItem.themeNo, which may be null here because no default is applied.
            val map = ArrayMap<String, Any?>()
            map["plateId"] = themeItem.themeNo
            map["type"] = "THEME"
            map["content"] = contList
            LKDataManager.traceEvent(
                "other", "browseTheme", "浏览活动主题", map, fragment
            )

        } else if (bsResponse.data is EatOnTimeResponse) {
            // 按时吃饭
            val eatOnTimeResponse = bsResponse.data as EatOnTimeResponse
            // If rel is null or empty, nothing is stored and no tracking event is sent. The list
            // is still republished below.
            eatOnTimeResponse.rel?.let {
                if (it.isNotEmpty()) {
                    LogUtils.d("wmHome", "按时吃饭返回")
                    themeItems.forEach {
                        val key = it.identity.lowercase()
                        if (key == "wmeatontime") {
                            // Null entries in rel are dropped before they reach the bean. Inside
                            // this loop `it` is the config entry, not rel.
                            themesMap.element[it.sort.obj2Int()] =
                                HomeTopicMultiBean().HomeEatOnTimeBeanOld(
                                    eatOnTimeResponse.id ?: "",
                                    eatOnTimeResponse.title ?: "",
                                    eatOnTimeResponse.rel?.filterNotNull()
                                )
                        }
                    }
                    // 埋点
                    val data = it.map { it?.name }
                    // The tracking content comes from the unfiltered rel, so a null element shows
                    // up as a null name.
                    val map = ArrayMap<String, Any?>()
                    map["plateId"] = eatOnTimeResponse.id
                    map["type"] = "EOT"
                    map["content"] = data
                    LKDataManager.traceEvent(
                        "other", "browseEOT", "浏览按时吃饭", map, fragment
                    )
                }
            }

        } else if (bsResponse.data is ArrayList<*>) {
            val listResp = bsResponse.data as ArrayList<*>
            // An empty list stores nothing. The existing map is still republished.
            if (listResp.isNotEmpty()) {
                LogUtils.d("wmHome", "焦点广告返回")
                // The banner kind is decided from the first element only. The cast to
                // List<HomeBannerBean> is unchecked, so the whole list is assumed to be of that
                // type.
                if (listResp[0] is HomeBannerBean) {
                    themeItems.forEach {
                        val key = it.identity.lowercase()
                        if (key == "wmfoucsadvertise") {
                            themesMap.element[it.sort.obj2Int()] = HomeTopicMultiBean().HomeBannerBean(
                                functionBeans = listResp as List<HomeBannerBean>
                            )

                            Log.d("WHTOPIC", "foucsSize:" + listResp.size)
                        }
                    }
                    // One tracking event is sent per banner. Content is a one-element array
                    // holding that banner's link.
                    listResp.forEach { banner ->
                        banner as HomeBannerBean
                        val map = ArrayMap<String, Any?>()
                        map["plateId"] = banner.id
                        map["type"] = "ADS"
                        map["content"] = arrayOf(banner.link)
                        LKDataManager.traceEvent(
                            "other", "browseADS", "浏览广告", map, fragment
                        )
                    }
                }

                // This is a separate check, not an else. The first element can match only one of
                // the two bean types, so at most one block runs.
                if (listResp[0] is HomeCaruoselBannerBean) {
                    LogUtils.d("wmHome", "轮播广告返回")
                    themeItems.forEach {
                        val key = it.identity.lowercase()
                        if (key == "wmcarouseladvertise") {
                            themesMap.element[it.sort.obj2Int()] = HomeTopicMultiBean().HomeCarouselBannerBeanOld(
                                functionBeans = listResp as List<HomeCaruoselBannerBean>
                            )

                            Log.d("WHTOPIC", "carouselSize:" + listResp.size)
                        }
                    }
                    listResp.forEach { banner ->
                        banner as HomeCaruoselBannerBean
                        val map = ArrayMap<String, Any?>()
                        map["plateId"] = banner.id
                        // This type value is sent exactly as written.
                        map["type"] = "CALOUSEL"
                        map["content"] = arrayOf(banner.link)
                        LKDataManager.traceEvent(
                            "other", "browseADS", "浏览广告", map, fragment
                        )
                    }
                }

            }
        } else if (bsResponse.data is KingKongBean) {
            //金刚位
            val jinGangBean = bsResponse.data as KingKongBean
            if (ValidateUtils.isValidate(jinGangBean.details)) {
                val title = jinGangBean.title ?: ""
                val list = jinGangBean.details
                // A null numberLines defaults to "20", and only "10" means two lines. Examples:
                // null gives "20", so show2Line is false and singleLines is true. "10" gives
                // singleLines false.
                val show2Line = (jinGangBean.numberLines ?: "20") == "10"
                // The details list is serialized and stored globally before the identity loop.
                // This happens even when no config entry is "wmkingkong".
                GlobalVarUtils.setHomeFunction(Gson().toJson(list))
                if (!list.isNullOrEmpty()) {
                    themeItems.forEach {
                        val key = it.identity.lowercase()
                        if (key == "wmkingkong") {
                            themesMap.element.put(
                                it.sort.obj2Int(), HomeTopicMultiBean().HomeKingKongBeanOld(
                                    functionBeans = list,
                                    title = title,
                                    singleLines = !show2Line
                                )
                            )
                        }
                    }
                }

            }

        } else if (bsResponse.data is KingKongOneLineBean) {
            val kingKongOneLineBean = bsResponse.data as KingKongOneLineBean
            if (ValidateUtils.isValidate(kingKongOneLineBean.details)) {
                val title = kingKongOneLineBean.title ?: ""
                // A missing number becomes "" in the bean.
                val no = kingKongOneLineBean.no ?: ""
                val list = kingKongOneLineBean.details

                // Stored globally the same way as the two-line grid, under a separate setter.
                GlobalVarUtils.setHomeOneLineFunction(Gson().toJson(list))
                if (!list.isNullOrEmpty()) {
                    themeItems.forEach {
                        val key = it.identity.lowercase()
                        if (key == "wmkingkongaline") {
                            themesMap.element.put(
                                it.sort.obj2Int(), HomeTopicMultiBean().HomeKingKongOneLineBean(
                                    functionBeans = list,
                                    title = title,
                                    kingKongNo = no
                                )
                            )
                        }
                    }
                }
            }
        }

        // Reached after every branch, including unrecognised data. The posted list therefore
        // always reflects everything accumulated so far.
        val list = ArrayList<HomeTopicMultiBean>()
        // toSortedMap orders values by ascending sort key. Example: slots 3, 1 and 2 are emitted
        // as the beans for 1, 2, then 3, whichever response arrived first.
        list.addAll(themesMap.element.toSortedMap().values)
        LogUtils.d("wmHome", themesMap.element.entries.map { it.value.homeType }.toString())
        // viewModel.listDisposable is cleared on every call, right before the rebuilt list is
        // posted to _multiBeans.
        viewModel.listDisposable.clear()
        viewModel._multiBeans.postValue(list)
    }

}
