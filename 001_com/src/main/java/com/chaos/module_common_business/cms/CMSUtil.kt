/*
 * Removes blacklisted entries from CMS page data and binds two CMS plugin views: a login banner
 * and a draggable floating image. Blacklists come from remote-config JSON objects keyed by the
 * app's TD_CHANNEL_ID manifest meta-data, so only channel builds with that value set are filtered.
 * Each parsed list is kept in companion fields and rebuilt only when the raw config string
 * changes. filterData fills the template list that checkIsExitTemplate reads, so templates can
 * only be matched after filterData has run. The two init methods parse a plugin's JSON content and
 * wire clicks to tracing and routing.
 */
package com.chaos.module_common_business.cms

import android.content.pm.PackageManager
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import chaos.glidehelper.GlideAdvancedHelper
import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.utils.AppUtils
import com.chaos.lib_common.utils.DrawableUtils
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.GsonUtils
import com.chaos.lib_common.widget.DragFrameLayout
import com.chaos.module_common_business.R
import com.chaos.module_common_business.cms.model.CMSBean
import com.chaos.module_common_business.cms.model.DiscoverBean
import com.chaos.module_common_business.cms.view.CMSViewBase
import com.chaos.module_common_business.util.LKDataManager
import com.chaos.module_common_business.util.RouteUtil
import com.chaos.net_utils.net.BaseResponse
import com.chaos.rpc.LoginLoader
import com.google.gson.reflect.TypeToken
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import org.json.JSONObject
import top.maxim.im.common.utils.ScreenUtils

class CMSUtil {
    @NBSInstrumented
    companion object {
        /**
         * Raw config strings seen on the last parse, one per blacklist. A new parse happens only
         * when the remote value differs from the value kept here.
         */
        private var mLastFilterTemplateJson: String = ""
        private var mLastFilterListJson: String = ""
        private var mLastFilterDisListJson: String = ""
        private var mLastFilterPlugsJson: String = ""

        /**
         * Parsed blacklists for the current channel. They are null until the first successful
         * parse, and they keep their old value when the channel has no entry in a newer config.
         */
        private var mTemplateUrlList: List<String>? = null
        private var mRouteUrlList: List<String>? = null
        private var mPlugsUrlList: List<String>? = null
        private var mDisStrList: List<String>? = null

        /**
         * Removes, in place, every discover item whose title contains any blacklisted substring,
         * and returns the same list. For example, with the list ["promo"], a title "Big promo
         * today" is dropped.
         */
        fun filterDiscoverData(data: MutableList<DiscoverBean>): MutableList<DiscoverBean> {
            // This lookup has no try around it. Only the filtering below is guarded.
            val applicationInfo = BaseApplication.mInstance.packageManager.getApplicationInfo(
                BaseApplication.mInstance.packageName, PackageManager.GET_META_DATA
            )
            val value: String = applicationInfo.metaData.getString("TD_CHANNEL_ID", "")
            // Without a channel id there is no key to look up in the config JSON, so nothing is
            // filtered.
            if (value.length == 0) {
                return data
            }

            //发现页标题过滤
            try {
                // The config value is expected to be a JSON object that maps channel ids to JSON
                // array strings, for example {"<channel>":"[\"promo\"]"}.
                val json = if (FirebaseHelper.getInstance().getValue("cms_black_discover_android_china")
                        .asString() != ""
                ) {
                    FirebaseHelper.getInstance().getValue("cms_black_discover_android_china").asString()
                } else {
                    ""
                }
                // Skipping the parse when the string is unchanged avoids repeated JSON and Gson
                // work on every call.
                if (json.length > 0 && mLastFilterDisListJson != json) {
                    mLastFilterDisListJson = json
                    val okJson = JSONObject(mLastFilterDisListJson).optString(value, "")
                    if (!okJson.isNullOrEmpty()) {
                        // If the channel entry is missing or empty, this assignment is skipped and
                        // the previously parsed list stays in use.
                        mDisStrList = GsonUtils.fromJson(okJson, object : TypeToken<List<String>>() {}.type)
                    }
                }

                // Removal goes through the iterator so the list can shrink while it is being
                // walked. A null title never matches.
                if (!mDisStrList.isNullOrEmpty()) {
                    val iterable = data.iterator()
                    while (iterable.hasNext()) {
                        val discoverBean = iterable.next()
                        val contentTitle = discoverBean.contentTitle
                        if (mDisStrList?.any { key -> contentTitle?.contains(key) == true } == true) {
                            iterable.remove()
                        }
                    }
                }
            } catch (_: Exception) {
            }
            // Any parse or removal exception is swallowed, so the list may come back unfiltered or
            // only partly filtered.
            return data
        }

        /**
         * Filters the response in place in three independent guarded stages: plugins by content
         * substring, the template blacklist (stored only), then cards and their nodes by route
         * patterns and discover-title substrings. A failure in one stage does not stop the others.
         */
        fun filterData(baseResponse: BaseResponse<CMSBean>) {
            val applicationInfo = BaseApplication.mInstance.packageManager.getApplicationInfo(
                BaseApplication.mInstance.packageName, PackageManager.GET_META_DATA
            )
            val value: String = applicationInfo.metaData.getString("TD_CHANNEL_ID", "")
            if (value.length == 0) {
                return
            }

            //插件过滤
            try {
                val json = if (FirebaseHelper.getInstance().getValue("cms_black_plugs_android_china")
                        .asString() != ""
                ) {
                    FirebaseHelper.getInstance().getValue("cms_black_plugs_android_china").asString()
                } else {
                    ""
                }
                // This stage has the same cache-by-raw-string rule as the discover filter, but for
                // plugin content.
                if (json.length > 0 && mLastFilterPlugsJson != json) {
                    mLastFilterPlugsJson = json
                    val okJson = JSONObject(mLastFilterPlugsJson).optString(value, "")
                    if (!okJson.isNullOrEmpty()) {
                        mPlugsUrlList = GsonUtils.fromJson(okJson, object : TypeToken<List<String>>() {}.type)
                    }
                }

                if (!mPlugsUrlList.isNullOrEmpty()) {
                    // The plugin list may be null, which ends the loop at once. Null entries are
                    // skipped rather than removed.
                    val iterable = baseResponse.data?.plugins?.iterator()
                    while (iterable?.hasNext() == true) {
                        val typedCardNode = iterable.next()
                        if (typedCardNode == null) {
                            continue
                        }

                        val pluginContent = typedCardNode.pluginContent
                        // A plugin is dropped when its raw pluginContent string contains any
                        // blacklisted fragment.
                        if (mPlugsUrlList?.any { key -> pluginContent?.contains(key) == true } == true) {
                            iterable.remove()
                        }
                    }
                }
            } catch (_: Exception) {
            }

            //模板过滤
            try {
                // The template list is only loaded here. It is applied later by
                // checkIsExitTemplate.
                val json = FirebaseHelper.getInstance().getValue("cms_black_pageTemplate_android").asString()
                if (json.length > 0 && mLastFilterTemplateJson != json) {
                    mLastFilterTemplateJson = json
                    val okData = JSONObject(mLastFilterTemplateJson).optString(
                        value,
                        ""
                    )
                    if (!okData.isNullOrEmpty()) {
                        mTemplateUrlList = GsonUtils.fromJson(okData, object : TypeToken<List<String>>() {}.type)
                    }
                }
            } catch (_: Exception) {
            }

            //跳转路由过滤
            try {
                // The global route blacklist is read first and replaced by the China-specific key
                // whenever that key is non-empty.
                var json = FirebaseHelper.getInstance().getValue("cms_black_list_android")
                    .asString()
                if (FirebaseHelper.getInstance().getValue("cms_black_list_android_china").asString() != "") {
                    json = FirebaseHelper.getInstance().getValue("cms_black_list_android_china").asString()
                }

                if (json.length > 0 && mLastFilterListJson != json) {
                    mLastFilterListJson = json
                    val okJson = JSONObject(mLastFilterListJson).optString(value, "")
                    // This return leaves the whole method, not just this stage, so no card or node
                    // filtering happens on this call.
                    if (okJson.isNullOrEmpty()) {
                        return
                    }
                    mRouteUrlList = GsonUtils.fromJson(
                        okJson,
                        object : TypeToken<List<String>>() {}.type)

                }

                // Card and node filtering, including the title check, runs only when a route
                // blacklist exists.
                if (mRouteUrlList.isNullOrEmpty()) {
                    return
                }

                // Unlike the discover filter, this stage re-reads and re-parses the discover title
                // list on every call, without the cache check.
                val jsonDis = if (FirebaseHelper.getInstance().getValue("cms_black_discover_android_china")
                        .asString() != ""
                ) {
                    FirebaseHelper.getInstance().getValue("cms_black_discover_android_china").asString()
                } else {
                    ""
                }
                val disJson = if (jsonDis.isEmpty()) "" else JSONObject(jsonDis).optString(value, "")
                if (!disJson.isNullOrEmpty()) {
                    mDisStrList = GsonUtils.fromJson(
                        disJson,
                        object : TypeToken<List<String>>() {}.type)

                }

                // The card list may be null, in which case nothing is filtered.
                val iterable = baseResponse.data?.cards?.iterator()
                while (iterable?.hasNext() == true) {
                    val typedCardNode = iterable.next()

                    // 模块

                    if (typedCardNode.cardContent?.isNotEmpty() == true) {
                        // The cheap substring test runs first, so the card content is parsed as
                        // JSON only when the key name appears somewhere in it.
                        val subTitleLink = "subTitleLink"
                        if (typedCardNode.cardContent?.isNotEmpty() == true) {
                            if (typedCardNode.cardContent?.contains(subTitleLink) == true) {
                                val subTitleLink =
                                    JSONObject(typedCardNode.cardContent!!).optString(
                                        subTitleLink,
                                        ""
                                    )
                                // A matching subtitle link removes the whole card, and continue
                                // skips its nodes.
                                val isExit = checkIsExitList(subTitleLink)
                                if (isExit) {
                                    iterable.remove()
                                    continue
                                }
                            }
                        }

                        // The title link is checked only when the subtitle link did not match.
                        val titleLink = "titleLink"
                        if (typedCardNode.cardContent?.isNotEmpty() == true) {
                            if (typedCardNode.cardContent?.contains(titleLink) == true) {
                                val titleLink =
                                    JSONObject(typedCardNode.cardContent!!).optString(titleLink, "")
                                // A match here also removes the whole card.
                                val isExit = checkIsExitList(titleLink)
                                if (isExit) {
                                    iterable.remove()
                                    continue
                                }
                            }
                        }
                    }

                    // item
                    val nodeIterator = (typedCardNode.nodes as? MutableList)?.iterator()
                    // Nodes are filtered with their own iterator, which allows removal from the
                    // card's node list during the loop.
                    while (nodeIterator?.hasNext() == true) {
                        // This name shadows the outer card variable inside the loop only.
                        val typedCardNode = nodeIterator.next()

                        if (typedCardNode.nodeContent?.isNotEmpty() == true) {
                            // Nodes whose content never mentions "link" are kept without being
                            // parsed.
                            if (typedCardNode.nodeContent?.contains("link") == true) {
                                val nodeContent = JSONObject(typedCardNode.nodeContent!!)
                                val link = nodeContent.optString("link", "")
                                val title = nodeContent.optString("title", "")

                                // The count of blacklisted substrings found in the title. It is 0
                                // when there is no discover list.
                                val disCount = mDisStrList?.count {
                                    title.contains(it)
                                } ?: 0

                                // 判断链接和标题
                                val ret = checkIsExitList(link) || disCount > 0
                                // A node is removed when its link matches a route pattern or its
                                // title contains any blacklisted text.
                                if (ret) {
                                    nodeIterator.remove()
                                }
                            }
                        }
                    }
                    // The card is removed when its node list exists but is empty, including when
                    // filtering just emptied it. A card with null nodes gives null here and is
                    // kept.
                    if (typedCardNode.nodes?.isNullOrEmpty() == true) {
                        iterable.remove()
                    }
                }
            } catch (_: Exception) {
            }
        }

        fun checkIsExitTemplate(link: String): Boolean {
            try {
                // Links shorter than 2 characters never match.
                if (link.isEmpty() || link.length < 2) {
                    return false
                }

                if (mTemplateUrlList.isNullOrEmpty()) {
                    return false
                }
                mTemplateUrlList?.forEach {
                    if (it.isNotEmpty() && link.contains(it)) {
                        return true
                    }
                }
            } catch (_: Exception) {
            }
            return false
        }

        /**
         * Matches a link against the route blacklist. An entry matches exactly, or with wildcards:
         * "*x*" means contains, "*x" means ends with, and "x*" means starts with. The first hit
         * returns true.
         */
        private fun checkIsExitList(link: String): Boolean {
            try {
                if (link.isEmpty() || link.length < 2) {
                    return false
                }

                if (mRouteUrlList.isNullOrEmpty()) {
                    return false
                }


                mRouteUrlList?.forEach {
                    if (it.isNotEmpty()) {
                        // An exact match wins first, so an entry with literal asterisks can still
                        // match a link that contains them.
                        if (it == link) {
                            return true
                        }

                        if (it.startsWith("*") && it.endsWith("*")) {
                            if (link.contains(it.subSequence(1, it.length - 1))) {
                                return true
                            }
                        } else if (it.startsWith("*")) {
                            val str = it.substring(1)
                            if (link.endsWith(str)) {
                                return true
                            }
                        } else if (it.endsWith("*")) {
                            if (link.startsWith(it.subSequence(0, it.length - 1))) {
                                return true
                            }
                        }
                    }
                }
            } catch (_: Exception) {
            }
            return false
        }


        /**
         * Shows the login banner only for logged-out users with non-empty content. It then fills
         * the icon, title and button from the content JSON and wires icon and button clicks to
         * trace and navigate.
         */
        fun initPluginLoginBanner(
            viewLayout: View,
            content: String?,
            pluginName: String?,
            cmsViewBase: CMSViewBase
        ) {

            // Layouts without the banner container are left untouched.
            val clLoginBanner = viewLayout.findViewById<ConstraintLayout>(R.id.cl_all_login_banner)
            if (clLoginBanner == null) {
                return
            }
            // Empty content or a logged-in user hides the banner, and nothing else is bound.
            if (content.isNullOrEmpty()) {
                clLoginBanner.visibility = View.GONE
                return
            } else if (LoginLoader.getInstance().isLogin) {
                clLoginBanner.visibility = View.GONE
                return
            } else {
                clLoginBanner.visibility = View.VISIBLE
            }
            val igvLeftIcon =
                viewLayout.findViewById<ImageView>(R.id.igv_left_icon)
            val txtContent =
                viewLayout.findViewById<TextView>(R.id.txt_content)
            val txtBtn =
                viewLayout.findViewById<TextView>(R.id.txt_btn)

            // The JSON parse is not guarded, so malformed content throws to the caller.
            val json = JSONObject(content!!)

            val context = viewLayout.context

            // Without an "icon" key, the image view keeps whatever it already shows.
            if (json.has("icon")) {
                GlideAdvancedHelper.getInstance(context, igvLeftIcon).setUrl(
                    json.optString(
                        "icon",
                        ""
                    )
                ).loadImage()
            }
            if (json.has("iconJumpLink")) {
                val route = json.optString("iconJumpLink", "")
                if (!route.isNullOrEmpty()) {
                    // Tracing sits in its own try, so a tracing failure still lets navigation run.
                    igvLeftIcon.setOnClickListener { v ->
                        try {
                            val iconJumpLink = LKDataManager.getStaticParams("route", route)
                            LKDataManager.traceEvent(
                                "click", "@click", "click_newUserMarketingPlugin_icon",
                                cmsViewBase.mPageName,
                                pluginName,
                                "icon",
                                iconJumpLink
                            )
                        } catch (e: Exception) {
                        }
                        RouteUtil.getValidRoute(route)
                    }
                }
            }

            // optInt returns 0 for a missing font size, and 0 means the layout's size is kept.
            val title = json.optString("title", "")
            val titleColor = json.optString("titleColor", "")
            val titleFont = json.optInt("titleFont", 0)
            if (title.isNullOrEmpty()) {
                txtContent?.visibility = View.GONE
            } else {
                txtContent?.visibility = View.VISIBLE
                txtContent?.text = title
                // A color is applied only when the string contains "#". Other values leave the
                // current text color.
                if (!titleColor.isNullOrEmpty()) {
                    if (titleColor.contains("#")) {
                        txtContent?.setTextColor(AppUtils.parseColor(titleColor))
                    }
                }
                // Font values are taken as sp.
                if (titleFont != 0) {
                    txtContent?.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleFont.toFloat())
                }
            }

            // The button follows the same rules as the title: hidden when empty, colored only with
            // "#", and sized in sp when non-zero.
            val text = json.optString("buttonTitle", "")
            val buttonTitleColor = json.optString("buttonTitleColor", "")
            val buttonTitleFont = json.optInt("buttonTitleFont", 0)
            if (text.isNullOrEmpty()) {
                txtBtn?.visibility = View.GONE
            } else {
                txtBtn?.visibility = View.VISIBLE
                txtBtn?.text = text
                if (!buttonTitleColor.isNullOrEmpty()) {
                    if (buttonTitleColor.contains("#")) {
                        txtBtn?.setTextColor(AppUtils.parseColor(buttonTitleColor))
                    }
                }
                if (buttonTitleFont != 0) {
                    txtBtn?.setTextSize(TypedValue.COMPLEX_UNIT_SP, buttonTitleFont.toFloat())
                }
            }
            // The click handler reads the route it captured when the banner was bound.
            if (json.has("buttonJumpLink")) {
                val route = json.optString("buttonJumpLink", "")
                if (!route.isNullOrEmpty()) {
                    txtBtn.setOnClickListener { v ->
                        try {
                            val buttonJumpLink =
                                LKDataManager.getStaticParams("route", route)
                            LKDataManager.traceEvent(
                                "click", "@click", "click_newUserMarketingPlugin_button",
                                cmsViewBase.mPageName,
                                pluginName,
                                "button",
                                buttonJumpLink
                            )
                        } catch (e: Exception) {
                        }
                        RouteUtil.getValidRoute(route)
                    }
                }
            }
            // The background is always replaced by a shape with 4 radius. The color defaults to
            // "#FC2040" when "buttonColor" is missing.
            val buttonColor = json.optString("buttonColor", "#FC2040")
            DrawableUtils.shape().color(
                AppUtils.parseColor(
                    buttonColor
                )
            ).radius(context, 4f).createAsBackground(txtBtn)
        }

        /**
         * Binds the floating image plugin. The close button can be hidden by remote config, and
         * the view stays hidden when the content is empty or equals closePluginContent. Otherwise
         * it sizes and loads the image and routes on tap, with a tracking source attached.
         */
        fun initPluginFloatWindow(
            viewLayout: View,
            pluginContent: String?,
            pluginName: String?,
            cmsViewBase: CMSViewBase,
            closePluginContent: String?,
            runnable: Runnable
        ) {
            val flFloating = viewLayout.findViewById<DragFrameLayout>(R.id.layout_floating)
            val igvFloating = viewLayout.findViewById<ImageView>(R.id.igv_floating)
            val igvClose = viewLayout.findViewById<ImageView>(R.id.igv_close)
            // A remote value of "off" hides the close button. Any other value leaves it as laid
            // out.
            val configured = FirebaseHelper.getInstance().getValue("cms_plug_window_close").asString()
            if (configured == "off" && igvClose != null) {
                igvClose.visibility = View.GONE
            }
            // The close listener is attached before the early returns, so it is in place even when
            // the window ends up hidden.
            igvClose?.setOnClickListener { v ->
                LKDataManager.traceEvent(
                    "other", "click_floatWindowPlugin_close", null
                )
                if (flFloating != null) {
                    flFloating.visibility = View.GONE
                }
                // The runnable runs only when there was content, which includes an empty string
                // but not null.
                if (pluginContent != null) {
                    runnable.run()
                }
            }
            // Content equal to closePluginContent keeps the window hidden. For example, if both
            // are the same JSON string, nothing is shown.
            if (pluginContent.isNullOrEmpty()) {
                if (flFloating != null) {
                    flFloating.visibility = View.GONE
                }
                return
            } else if (closePluginContent == pluginContent) {
                if (flFloating != null) {
                    flFloating.visibility = View.GONE
                }
                return
            }

            val context = viewLayout.context

            // This parse is unguarded, so malformed content throws to the caller.
            val json = JSONObject(pluginContent!!)
            // The cast needs the image's parent to use LinearLayout parameters.
            val lp = igvFloating?.layoutParams as LinearLayout.LayoutParams
            // Both keys must be present. The values are taken as dp, so width 60 becomes
            // dp2px(60f) pixels.
            if (json.has("width") && json.has("height")) {
                val width = json.optInt("width", ScreenUtils.dp2px(100f))
                val height = json.optInt("height", ScreenUtils.dp2px(100f))
                lp.width = ScreenUtils.dp2px(width.toFloat())
                lp.height = ScreenUtils.dp2px(height.toFloat())
            }
            if (FirebaseHelper.getInstance().getValue("PluginFloatWindowBottomMargin").asString() == "on") {
            }
            // The params are reassigned even when unchanged, so the view picks up any new size.
            igvFloating.setLayoutParams(lp)

            // The floating window becomes visible only when an image is configured. Without an
            // "image" key, its visibility is left as it was.
            if (json.has("image")) {
                if (flFloating != null) {
                    flFloating.visibility = View.VISIBLE
                }
                GlideAdvancedHelper.getInstance(context, igvFloating).setUrl(
                    json.optString(
                        "image",
                        ""
                    )
                ).loadImage()
                if (json.has("link")) {
                    if (flFloating != null) {
                        // The drag layout's image listener is where taps navigate. The route is
                        // read from the JSON each time it fires.
                        flFloating.setDragImageListener {
                            val route = json.optString("link", "")
                            try {
                                LKDataManager.traceEvent(
                                    "click",
                                    "@click",
                                    "click_floatWindowPlugin",
                                    cmsViewBase.mPageName,
                                    pluginName,
                                    "",
                                    LKDataManager.getStaticParams("route", route)
                                )
                            } catch (e: Exception) {
                            }
                            // The source tag is page.plugin.image@0. For example, page "home" and
                            // plugin "float" give "home.float.image@0".
                            val sourceJson: String = LKDataManager.addSourceAndAssociatedId(
                                route,
                                cmsViewBase.mPageName + "." + pluginName + ".image@" + 0, ""
                            )
                            // Navigation uses the route with the source added, not the raw link.
                            RouteUtil.getValidRoute(sourceJson)
                        }
                    }
                }
            }
        }
    }
}
