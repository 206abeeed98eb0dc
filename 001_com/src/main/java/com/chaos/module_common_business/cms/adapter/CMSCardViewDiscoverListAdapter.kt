/*
 * Binds the discover waterfall feed, drawing each DiscoverBean row in one of several card types.
 * Type 1 is a content card and type 2 a priced promotional card. When the good_pic_fit_xy_v2 flag
 * is on, types 3 and 4 are store cards parsed from the bean's dataJson. convert branches on the
 * item view type; content and promotional cards share image sizing from a WxH cover parameter, a
 * long-press feedback panel, click tracing through statistics and statisticsLink, and routing of
 * the content link. The open feedback panel is tracked in mCurrentShowDelLayoutPost and
 * mCurrentShowDelLayoutID, which all rows share, so a new long press closes the panel of the
 * previously pressed row. mCurrentPage, mWaterFallCategory and mActivityNo are set by the owner
 * and flow into trace sources, the taskId route parameter and like requests.
 */
package com.chaos.module_common_business.cms.adapter

import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.ArrayMap
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import chaos.glidehelper.GlideAdvancedHelper

import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.utils.AppUtils
import com.chaos.lib_common.utils.DateFormatUtils
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.GlideListener
import com.chaos.lib_common.utils.GsonUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.WMConvert
import com.chaos.lib_common.widget.LablesView
import com.chaos.module_common_business.R
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.cms.model.CMSNodeBean
import com.chaos.module_common_business.cms.model.DiscoverBean
import com.chaos.module_common_business.cms.model.Statistics
import com.chaos.module_common_business.model.HomeBean
import com.chaos.module_common_business.model.StoreCommonModel
import com.chaos.module_common_business.util.BusinessGlobal
import com.chaos.module_common_business.util.CommonTraceUtils
import com.chaos.module_common_business.util.LKDataManager
import com.chaos.module_common_business.util.RouteUtil
import com.chaos.module_common_business.util.StoreCommonConvert
import com.chaos.module_common_business.view.HotTextSpan
import com.chaos.module_common_business.view.InterestingTextSpan
import com.chaos.module_common_business.view.RoundFrameLayout
import com.chaos.rpc.LoginLoader
import com.chaos.rpc.utils.GlobalVarUtils
import com.jakewharton.rxbinding3.view.clicks
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

/**
 * Multi-type list adapter: the item type of each DiscoverBean selects one of the layouts
 * registered in init, and convert fills that layout. The constructor's activityNo and params are
 * kept in mActivityNo and mParams.
 */
@NBSInstrumented
class CMSCardViewDiscoverListAdapter(activityNo: String? = null, params: Map<String, String>? = null) :
    BaseMultiItemQuickAdapterWN<DiscoverBean, BaseViewHolder>(ArrayList<DiscoverBean>()) {

    /**
     * The layout set is picked once per adapter from the good_pic_fit_xy_v2 flag. When it reads
     * "on", the newer card layouts and the two store layouts are registered; otherwise only types
     * 1 and 2 exist, with the older layouts. convert reads the same flag again to choose the ratio
     * target and image loader that match these layouts.
     */
    init {
        if ("on" == FirebaseHelper.getInstance().getValue("good_pic_fit_xy_v2").asString()) {
            addItemType(1, R.layout.cms_cardview_discover_new_item)
            addItemType(2, R.layout.cms_cardview_interesting_new_item)
            addItemType(3, R.layout.item_store_common_v1)
            addItemType(4, R.layout.item_home)
        } else {
            addItemType(1, R.layout.cms_cardview_discover_item)
            addItemType(2, R.layout.cms_cardview_interesting_item)
        }
    }

    /**
     * Binds one row. Store rows (types 3 and 4) use only dataJson. Content and promotional rows
     * first set up the feedback panel, then fill their views inside a try block; a failure there
     * calls BusinessGlobal.clearCmsCash() and leaves the rest of the row unbound. item may be
     * null, and most reads go through safe calls, so a null item leaves fields empty rather than
     * throwing.
     */
    override fun convert(helper: BaseViewHolder, item: DiscoverBean?) {
        if (helper.itemViewType == 3 || helper.itemViewType == 4) {
            // Rows without dataJson are left unbound. The JSON is read as HomeBean and handed to
            // the converter as StoreCommonModel; homeBean!! throws if parsing yields null.
            item?.dataJson?.let { dataJson ->
                val homeBean = GsonUtils.fromJson(dataJson, HomeBean::class.java)
                if (helper.itemViewType == 3) {
                    // Type 3 uses the convertZh binding, which receives labelMultiMap shared
                    // across every store row of this adapter.
                    StoreCommonConvert.convertZh(
                        helper,
                        homeBean!! as StoreCommonModel,
                        mContext,
                        labelMultiMap
                    )
                } else {
                    // Type 4 uses convertEnKm, which takes no label map.
                    StoreCommonConvert.convertEnKm(helper, homeBean!! as StoreCommonModel, mContext)
                }
                // Tapping a store card navigates to the merchant route built by WMConvert. The
                // route carries the store number, a fixed collection-source string and trace data
                // marking a waterfall click with the localized store name.
                helper.itemView.setOnClickListener {
                    RouterUtil.navigateTo(
                        WMConvert.merchantBuild(ARouter.getInstance())
                            .withString("store_no", homeBean.storeNo)
                            .withString("standardcollection_source", "外卖CMS_门店")
                            .withString(
                                "content",
                                CommonTraceUtils.setTraceData(
                                    homeBean.storeNo,
                                    null,
                                    null,
                                    null,
                                    null,
                                    "waterfall",
                                    homeBean.storeNameI18n
                                )
                            )
                    )
                }
            }
        } else {
            // When filter_cms_video_switch is anything but "on", the feedback panel stays hidden
            // and this bind attaches no long-press or feedback listeners.
            if (FirebaseHelper.getInstance().getValue("filter_cms_video_switch").asString() != "on") {
                helper.getView<ConstraintLayout>(R.id.del_cl).visibility = View.GONE
            } else {
                // A recycled holder shows the panel only when both the position and the content
                // number match the open panel. An item that moved into that position after a data
                // change therefore does not inherit it.
                if (mCurrentShowDelLayoutPost == helper.absoluteAdapterPosition && mCurrentShowDelLayoutID == item?.contentNo) {
                    helper.getView<ConstraintLayout>(R.id.del_cl).visibility = View.VISIBLE
                } else {
                    helper.getView<ConstraintLayout>(R.id.del_cl).visibility = View.GONE
                }
                // Feedback is filed under the discovery biz type for content cards and under the
                // ads type for every other type that reaches here.
                val bizType =
                    if (helper.itemViewType == 1) CommonApiLoader.bizType_discovery else CommonApiLoader.bizType_ads
                // A long press opens this row's panel. If another row had it open, that row's
                // position is cleared before notifyItemChanged, so its rebind check above finds no
                // match and hides the panel. Returning true consumes the long press so no click
                // follows it.
                helper.getView<ImageView>(R.id.igv_pic).setOnLongClickListener {
                    if (mCurrentShowDelLayoutPost != -1 && mCurrentShowDelLayoutPost != helper.absoluteAdapterPosition) {
                        val tempPre = mCurrentShowDelLayoutPost
                        mCurrentShowDelLayoutPost = -1
                        notifyItemChanged(tempPre)
                    }
                    helper.getView<ConstraintLayout>(R.id.del_cl).visibility = View.VISIBLE
                    // Position and content number are recorded together. A null contentNo keeps
                    // the previous id, and that id must still match for a rebind to show the
                    // panel.
                    mCurrentShowDelLayoutPost = helper.absoluteAdapterPosition
                    item?.contentNo?.let {
                        mCurrentShowDelLayoutID = it
                    }
                    true
                }
                // The four feedback listeners are attached on every bind, so they always capture
                // the row and item currently bound.
                    helper.getView<ImageView>(R.id.igv_del).setOnClickListener {
                        helper.getView<ConstraintLayout>(R.id.del_cl).visibility = View.GONE
                        mCurrentShowDelLayoutPost = -1
                        mCurrentShowDelLayoutID = ""
                    }
                    // swallow clicks so they don't reach the card underneath
                    helper.getView<ConstraintLayout>(R.id.del_cl).setOnClickListener {

                    }
                    // Each reason button follows the same path. A guest is sent to the login
                    // route. A signed-in user sends discoveryUninterested with the operator
                    // number, this reason, bizType and contentNo. The panel is hidden and tracking
                    // reset only on success; errors are dropped and the panel stays open, and a
                    // null contentNo sends nothing.
                    helper.getView<TextView>(R.id.txt_discomfort).setOnClickListener {
                        if (!LoginLoader.getInstance().isLogin) {
                            ARouter.getInstance().build("/home/login_activity")
                                .navigation()
                        } else {
                            item?.contentNo?.let {
                                CommonApiLoader.discoveryUninterested(
                                    GlobalVarUtils.getOperatorNo(),
                                    CommonApiLoader.unInterestType_causing_discomfort,
                                    bizType,
                                    it
                                ).subscribe({
                                    helper.getView<ConstraintLayout>(R.id.del_cl).visibility = View.GONE
                                    mCurrentShowDelLayoutPost = -1
                                    mCurrentShowDelLayoutID = ""
                                }) { }
                            }
                        }
                    }
                    // Same flow as the reason above, reporting unInterestType_false_information.
                    helper.getView<TextView>(R.id.txt_information).setOnClickListener {
                        if (!LoginLoader.getInstance().isLogin) {
                            ARouter.getInstance().build("/home/login_activity")
                                .navigation()
                        } else {
                            item?.contentNo?.let {
                                CommonApiLoader.discoveryUninterested(
                                    GlobalVarUtils.getOperatorNo(),
                                    CommonApiLoader.unInterestType_false_information,
                                    bizType,
                                    it
                                ).subscribe({
                                    helper.getView<ConstraintLayout>(R.id.del_cl).visibility = View.GONE
                                    mCurrentShowDelLayoutPost = -1
                                    mCurrentShowDelLayoutID = ""
                                }) { }
                            }
                        }
                    }
                    // Same flow, reporting unInterestType_un_interested.
                    helper.getView<TextView>(R.id.txt_uninsterested).setOnClickListener {
                        if (!LoginLoader.getInstance().isLogin) {
                            ARouter.getInstance().build("/home/login_activity")
                                .navigation()
                        } else {
                            item?.contentNo?.let {
                                CommonApiLoader.discoveryUninterested(
                                    GlobalVarUtils.getOperatorNo(),
                                    CommonApiLoader.unInterestType_un_interested,
                                    bizType,
                                    it
                                ).subscribe({
                                    helper.getView<ConstraintLayout>(R.id.del_cl).visibility = View.GONE
                                    mCurrentShowDelLayoutPost = -1
                                    mCurrentShowDelLayoutID = ""
                                }) { }
                            }
                        }
                    }
                    // Same flow, reporting unInterestType_unrecommend_user.
                    helper.getView<TextView>(R.id.txt_unrecomend).setOnClickListener {
                        if (!LoginLoader.getInstance().isLogin) {
                            ARouter.getInstance().build("/home/login_activity")
                                .navigation()
                        } else {
                            item?.contentNo?.let {
                                CommonApiLoader.discoveryUninterested(
                                    GlobalVarUtils.getOperatorNo(),
                                    CommonApiLoader.unInterestType_unrecommend_user,
                                    bizType,
                                    it
                                ).subscribe({
                                    helper.getView<ConstraintLayout>(R.id.del_cl).visibility = View.GONE
                                    mCurrentShowDelLayoutPost = -1
                                    mCurrentShowDelLayoutID = ""
                                }) { }
                            }
                        }
                    }
            }
            // Types 1 and 2 share click handling, image sizing and image loading but build their
            // titles differently; other types get only the panel setup above.
            when (helper.itemViewType) {
                1 -> {
                    try {
                        // Tapping the picture always records a click trace first; routing happens
                        // only when contentLink is non-empty.
                        helper.getView<ImageView>(R.id.igv_pic)?.setOnClickListener {
                            item?.let {
                                statistics(
                                    helper.absoluteAdapterPosition,
                                    helper.itemViewType,
                                    it
                                )
                            }
                            item?.let { bean ->
                                val contentLink = bean.contentLink
                                if (contentLink != null && contentLink.isNotEmpty()) {
                                    // A missing bizType is written onto the bean itself, so later
                                    // taps and logSave calls see "discovery".
                                    if (bean.bizType.isNullOrEmpty()) {
                                        bean.bizType = "discovery"
                                    }
                                    // The logSave result and any error are both ignored; the call
                                    // does not hold up routing.
                                    bean.bizType?.let { bizType ->
                                        bean.contentNo?.let { contentNo ->
                                            CommonApiLoader.logSave(bizType, contentNo).subscribe({ }, { })
                                        }
                                    }
                                    // When statisticsLink returns null, the raw contentLink is
                                    // routed instead. mActivityNo is passed as the value of the
                                    // taskId parameter.
                                    val link = statisticsLink(
                                        helper.absoluteAdapterPosition,
                                        helper.itemViewType,
                                        bean
                                    )
                                    RouteUtil.getValidRoute(
                                        if (link != null) link else contentLink,
                                        paramsKey = "taskId",
                                        paramsValue = mActivityNo
                                    )
                                }
                            }
                        }
                        // Clicks on the card body are observed through RxBinding and only record
                        // the click trace; they do not route.
                        helper.getView<View>(R.id.item_cl)?.let {
                            it.clicks()?.subscribe {
                                if (item != null) {
                                    statistics(
                                        helper.absoluteAdapterPosition,
                                        helper.itemViewType,
                                        item
                                    )
                                }
                            }
                        }

                        // The cover URL may carry a WxH query parameter giving the image's width
                        // and height. Example: a cover whose query holds WxH=750x1000 yields WxH
                        // "750x1000", the text "WxH=750x1000" is cut from imgLink before loading,
                        // and the target view gets dimensionRatio "750:1000".
                        var imgLink = item?.cover
                        var WxH = "1x1"
                        try {
                            // Any failure here is swallowed and leaves the ratio the view already
                            // had. Such failures include a null cover making Uri.parse throw, an
                            // opaque URI rejecting queryParameterNames, and layout params that are
                            // not ConstraintLayout params.
                            val uri = Uri.parse(imgLink)
                            val queryParamKeys: Set<String> = uri.queryParameterNames
                            val queryParamsBundle = Bundle()
                            for (qKey in queryParamKeys) {
                                val value = uri.getQueryParameter(qKey)
                                queryParamsBundle.putString(qKey, value)
                            }
                            // The default "1x1" is used when the parameter is missing, which still
                            // sets a square ratio. An empty value leaves WxH empty, so no ratio is
                            // set.
                            WxH = queryParamsBundle.getString("WxH", "1x1")
                            imgLink = imgLink?.replace("WxH=$WxH", "")
                            // Under the v2 layouts the ratio goes on the rounded top_layout frame;
                            // under the older layouts it goes on igv_pic itself.
                            if (WxH.contains("x")) {
                                if ("on" == FirebaseHelper.getInstance()
                                        .getValue("good_pic_fit_xy_v2").asString()
                                ) {
                                    val igvGroundIcon =
                                        helper.getView<RoundFrameLayout>(R.id.top_layout)
                                    igvGroundIcon?.let {
                                        val linearParams =
                                            it.layoutParams as ConstraintLayout.LayoutParams
                                        linearParams.dimensionRatio = WxH.replace("x", ":")
                                    }
                                } else {
                                    val igvGroundIcon = helper.getView<ImageView>(R.id.igv_pic)
                                    igvGroundIcon?.let {
                                        val linearParams =
                                            it.layoutParams as ConstraintLayout.LayoutParams
                                        linearParams.dimensionRatio = WxH.replace("x", ":")
                                    }
                                }
                            }
                        } catch (e: Exception) {
                        }

                        // The image loader is chosen by flag. With v2 it loads plainly through
                        // Glide with the shared request listener. With good_pic_fit_xy it forces
                        // FIT_XY, then loads with 8-radius top corners, a placeholder and an error
                        // image. Otherwise it does the same rounded load and keeps the view's own
                        // scale type.
                        val igvGround = helper.getView<ImageView>(R.id.igv_pic)
                        igvGround?.let {
                            if ("on" == FirebaseHelper.getInstance()
                                    .getValue("good_pic_fit_xy_v2").asString()
                            ) {
                                Glide.with(mContext).load(imgLink)
                                    .listener(GlideListener.requestListener(imgLink)).into(it)
                            } else if ("on" == FirebaseHelper.getInstance()
                                    .getValue("good_pic_fit_xy").asString()
                            ) {
                                it.scaleType = ImageView.ScaleType.FIT_XY
                                GlideAdvancedHelper.getInstance(mContext, it)
                                    .setError(R.drawable.shadow_holder_place_300_300_noround_bottom)
                                    .setPlaceholder(R.drawable.shadow_holder_place_300_300_noround_bottom)
                                    .setUrl(imgLink)
                                    .setLeftTop(true)
                                    .setRightTop(true)
                                    .setCorner(8)
                                    .loadImage()
                            } else {
                                GlideAdvancedHelper.getInstance(mContext, it)
                                    .setError(R.drawable.shadow_holder_place_300_300_noround_bottom)
                                    .setPlaceholder(R.drawable.shadow_holder_place_300_300_noround_bottom)
                                    .setUrl(imgLink)
                                    .setLeftTop(true)
                                    .setRightTop(true)
                                    .setCorner(8)
                                    .loadImage()
                            }
                        }

                        val tvTitle = helper.getView<TextView>(R.id.txt_title)
                        tvTitle?.let { title ->
                            // the first content tag is shown as a hot label before the title
                            val hotTag = item?.contentTags?.let { tags ->
                                if (tags.isNotEmpty()) tags[0] else ""
                            } ?: ""
                            // The title is cleared first so a recycled view does not show the
                            // previous row's text. Example: tag "HOT" and title "Noodles" give the
                            // text "HOTNoodles", with the HotTextSpan covering indexes 0 to 3 so
                            // the tag is drawn as a label in color_FC2040 and white ahead of the
                            // title.
                            title.text = ""
                            if (hotTag.isNotEmpty()) {
                                val contentTitle = item?.contentTitle
                                val hotSpan = HotTextSpan(
                                    mContext,
                                    R.color.color_FC2040,
                                    hotTag,
                                    R.color.white
                                )
                                val spanString = SpannableString(hotTag + (contentTitle ?: ""))
                                spanString.setSpan(
                                    hotSpan,
                                    0,
                                    hotTag.length,
                                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                                title.text = spanString
                            } else {
                                title.text = item?.contentTitle
                            }
                        }

                        // A null publishTime sets the text to null, which leaves the field empty.
                        helper.getView<TextView>(R.id.txt_time)?.let {
                            it.text = item?.publishTime?.let { publishTime ->
                                DateFormatUtils.getSdfTime(
                                    publishTime,
                                    DateFormatUtils.getSimpleFormat("dd/MM/yyyy HH:mm")
                                )
                            }
                        }

                        // The video badge is shown only when the item has a non-empty video link.
                        helper.setGone(R.id.igv_video, !item?.videoLink.isNullOrEmpty())

                        // The counter is hidden when there are no statistics or the like count is
                        // null or zero. A likeCount that is not a number makes toInt throw into
                        // the surrounding catch.
                        val tvZan = helper.getView<TextView>(R.id.txt_zan)
                        tvZan?.visibility = View.VISIBLE
                        if (item?.statistics == null || item.statistics?.likeCount == null
                            || item.statistics?.likeCount?.toInt() == 0
                        ) {
                            tvZan?.visibility = View.GONE
                        }
                        // Counts are shortened by integer division: 999 shows as "999", 1500 as
                        // "1k" and 2,500,000 as "2m".
                        tvZan?.text = (item?.statistics?.likeCount?.toInt() ?: 0).let { count ->
                            if (count < 1000) count.toString()
                            else if (count < 1000000) "${count / 1000}k"
                            else "${count / 1000000}m"
                        }

                        // hasLike starts from the bean. When the bean's hasLike is null, hasLike
                        // stays false and the icon background is not touched.
                        val igvZan = helper.getView<ImageView>(R.id.igv_zan)
                        helper.getView<View>(R.id.v_zan_click)?.let { zanClick ->
                            var hasLike = false
                            item?.hasLike?.let {
                                hasLike = it
                                igvZan?.setBackgroundResource(
                                    if (it) R.drawable.icon_discover_selected else R.drawable.icon_discover_select
                                )
                            }
                            // A like tap updates the UI optimistically. doLike is sent as unlike
                            // when currently liked and as like otherwise, and its outcome is
                            // ignored. The bean's hasLike and the icon flip at once.
                            zanClick.setOnClickListener {
                                if (!LoginLoader.getInstance().isLogin) {
                                    ARouter.getInstance().build("/home/login_activity")
                                        .navigation()
                                    return@setOnClickListener
                                }
                                CommonApiLoader.doLike(
                                    "content",
                                    item?.contentNo ?: "",
                                    if (hasLike) CommonApiLoader.DOLIKE_UNLIKE else CommonApiLoader.DOLIKE_LIKE,
                                    mActivityNo
                                ).subscribe({ }, { })
                                item?.hasLike = !hasLike
                                item?.hasLike?.let {
                                    hasLike = it
                                    igvZan?.setBackgroundResource(
                                        if (it) R.drawable.icon_discover_selected else R.drawable.icon_discover_select
                                    )
                                }
                                // A bean without statistics gets one built from "0" so the new
                                // count can be written back to it.
                                if (item?.statistics == null || item.statistics?.likeCount == null) {
                                    item?.statistics = Statistics("0")
                                }
                                // The count moves by one toward the new state and never goes below
                                // zero. Example: unliking at 1 gives 0 and hides the counter.
                                // Unliking at 0 computes -1, newCount stays 0 and the counter is
                                // hidden. Liking at 999 gives 1000, shown as "1k".
                                var likeCount = item?.statistics?.likeCount?.toInt() ?: 0
                                var newCount = 0
                                if (!hasLike) {
                                    likeCount--
                                    if (likeCount >= 0) {
                                        newCount = likeCount
                                    }
                                    if (newCount == 0) {
                                        tvZan?.visibility = View.GONE
                                    }
                                } else {
                                    newCount = likeCount + 1
                                    tvZan?.visibility = View.VISIBLE
                                }
                                // The new count is stored on the bean so a later rebind shows the
                                // same number.
                                item?.statistics?.likeCount = newCount.toString()
                                tvZan?.text = if (newCount < 1000) newCount.toString()
                                else if (newCount < 1000000) "${newCount / 1000}k"
                                else "${newCount / 1000000}m"
                            }
                        }
                    } catch (e: Exception) {
                        // Any exception while binding this card calls
                        // BusinessGlobal.clearCmsCash(); views set before the failure keep their
                        // values.
                        BusinessGlobal.clearCmsCash()
                    }
                }
                // Promotional card: same tap, ratio and image handling as type 1, but the title
                // combines a biz-line label, a price and the content title, and tags are shown as
                // labels.
                2 -> {
                    try {
                        // Same tap flow as type 1; statisticsLink builds the page-based source for
                        // this type.
                        helper.getView<ImageView>(R.id.igv_pic)?.setOnClickListener {
                            item?.let {
                                statistics(
                                    helper.absoluteAdapterPosition,
                                    helper.itemViewType,
                                    it
                                )
                            }
                            item?.let { bean ->
                                val contentLink = bean.contentLink
                                if (contentLink != null && contentLink.isNotEmpty()) {
                                    if (bean.bizType.isNullOrEmpty()) {
                                        bean.bizType = "discovery"
                                    }
                                    bean.bizType?.let { bizType ->
                                        bean.contentNo?.let { contentNo ->
                                            CommonApiLoader.logSave(bizType, contentNo).subscribe({ }, { })
                                        }
                                    }
                                    val link = statisticsLink(
                                        helper.absoluteAdapterPosition,
                                        helper.itemViewType,
                                        bean
                                    )
                                    RouteUtil.getValidRoute(
                                        if (link != null) link else contentLink,
                                        paramsKey = "taskId",
                                        paramsValue = mActivityNo
                                    )
                                }
                            }
                        }
                        // Same body-click tracing as type 1.
                        helper.getView<View>(R.id.item_cl)?.let {
                            it.clicks()?.subscribe {
                                if (item != null) {
                                    statistics(
                                        helper.absoluteAdapterPosition,
                                        helper.itemViewType,
                                        item
                                    )
                                }
                            }
                        }

                        helper.setGone(R.id.igv_video, !item?.videoLink.isNullOrEmpty())


                        // Same WxH sizing and cover cleanup as type 1.
                        var imgLink = item?.cover

                        var WxH = "1x1"
                        try {
                            val uri = Uri.parse(imgLink)
                            val queryParamKeys: Set<String> = uri.queryParameterNames
                            val queryParamsBundle = Bundle()
                            for (qKey in queryParamKeys) {
                                val value = uri.getQueryParameter(qKey)
                                queryParamsBundle.putString(qKey, value)
                            }
                            WxH = queryParamsBundle.getString("WxH", "1x1")
                            imgLink = imgLink?.replace("WxH=$WxH", "")
                            if (WxH.contains("x")) {
                                if ("on" == FirebaseHelper.getInstance()
                                        .getValue("good_pic_fit_xy_v2").asString()
                                ) {
                                    val igvGroundIcon =
                                        helper.getView<RoundFrameLayout>(R.id.top_layout)
                                    igvGroundIcon?.let {
                                        val linearParams =
                                            it.layoutParams as ConstraintLayout.LayoutParams
                                        linearParams.dimensionRatio = WxH.replace("x", ":")
                                    }
                                } else {
                                    val igvGroundIcon = helper.getView<ImageView>(R.id.igv_pic)
                                    igvGroundIcon?.let {
                                        val linearParams =
                                            it.layoutParams as ConstraintLayout.LayoutParams
                                        linearParams.dimensionRatio = WxH.replace("x", ":")
                                    }
                                }
                            }
                        } catch (e: Exception) {
                        }
                        val igvGround = helper.getView<ImageView>(R.id.igv_pic)
                        igvGround?.let {
                            if ("on" == FirebaseHelper.getInstance()
                                    .getValue("good_pic_fit_xy_v2").asString()
                            ) {
                                Glide.with(mContext).load(imgLink)
                                    .listener(GlideListener.requestListener(imgLink)).into(it)
                            } else if ("on" == FirebaseHelper.getInstance()
                                    .getValue("good_pic_fit_xy").asString()
                            ) {
                                it.scaleType = ImageView.ScaleType.FIT_XY
                                GlideAdvancedHelper.getInstance(mContext, it)
                                    .setError(R.drawable.shadow_holder_place_300_300_noround_bottom)
                                    .setPlaceholder(R.drawable.shadow_holder_place_300_300_noround_bottom)
                                    .setUrl(imgLink)
                                    .setLeftTop(true)
                                    .setRightTop(true)
                                    .setCorner(8)
                                    .loadImage()
                            } else {
                                GlideAdvancedHelper.getInstance(mContext, it)
                                    .setError(R.drawable.shadow_holder_place_300_300_noround_bottom)
                                    .setPlaceholder(R.drawable.shadow_holder_place_300_300_noround_bottom)
                                    .setUrl(imgLink)
                                    .setLeftTop(true)
                                    .setRightTop(true)
                                    .setCorner(8)
                                    .loadImage()
                            }
                        }



                        val tvTitle = helper.getView<TextView>(R.id.txt_title)
                        tvTitle?.let { title ->
                            val toptop = item?.bizLine ?: ""
                            val price = item?.price
                            // priceString gets a trailing space only when price is non-empty,
                            // separating it from the title.
                            var priceString = ""
                            item?.let {
                                if (price != null && price.isNotEmpty()) {
                                    priceString = "$price "
                                }
                            }
                            // Cleared first so a recycled view does not keep the previous row's
                            // title.
                            title.text = ""
                            //折扣标签
                            if (item?.showBizLine.isNullOrEmpty()) {
                                // The label is shown when showBizLine is null or empty. Example:
                                // bizLine "Deal", price "$5" and title "Pizza" give "Deal $5
                                // Pizza". The label span covers 0 to 4, and because a label is
                                // present the price becomes " $5 " and spans 4 to 8.
                                if (toptop != null) {
                                    val bgSpan: InterestingTextSpan =
                                        InterestingTextSpan(
                                            mContext,
                                            R.color.color_FC2040,
                                            toptop,
                                            R.color.white
                                        )
                                    if (toptop.isNotEmpty()
                                        && priceString != null && priceString.isNotEmpty()
                                    ) {
                                        priceString = " $price "
                                    }
                                    val spanString = SpannableString(toptop + priceString + (item?.contentTitle ?: ""))
                                    spanString.setSpan(
                                        bgSpan,
                                        0,
                                        toptop.length,
                                        SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                    // startIndex equals toptop.length in both cases, since an
                                    // empty toptop has length 0. The price span covers priceString
                                    // including its spaces and is drawn at 16dp, bold, in #FC2040;
                                    // with an empty bizLine, "$5 " spans 0 to 3.
                                    if (priceString.isNotEmpty()) {
                                        val startIndex =
                                            if (toptop.isNotEmpty()) toptop.length else 0
                                        val endIndex = startIndex + priceString.length
                                        spanString.setSpan(
                                            AbsoluteSizeSpan(16, true),
                                            startIndex,
                                            endIndex,
                                            SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
                                        )

                                        spanString.setSpan(
                                            StyleSpan(Typeface.BOLD),
                                            startIndex,
                                            endIndex,
                                            SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
                                        )
                                        spanString.setSpan(
                                            ForegroundColorSpan(
                                                AppUtils.parseColor("#FC2040")
                                            ),
                                            startIndex,
                                            endIndex,
                                            SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
                                        )
                                    }
                                    title.text = spanString
                                }
                            } else {
                                //标签为N则不显示标签和标题颜色
                                val discountTip = item?.showBizLine
                                // showBizLine "N" drops the label, so the text is the price
                                // followed by the title, with the price styled from index 0.
                                // Example: price "$5" and title "Pizza" give "$5 Pizza" with the
                                // price spans covering 0 to 3. With no price, all three spans are
                                // empty.
                                if (discountTip != null && discountTip == "N") {
                                    val spanString = SpannableString(priceString + (item?.contentTitle ?: ""))
                                    val boldSpan = StyleSpan(Typeface.BOLD)
                                    val colorSpan =
                                        ForegroundColorSpan(AppUtils.parseColor("#FC2040"))
                                    val priceSpanStart = 0
                                    val priceSpanEnd = priceString.length
                                    spanString.setSpan(
                                        AbsoluteSizeSpan(16, true),
                                        priceSpanStart,
                                        priceSpanEnd,
                                        SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                    spanString.setSpan(
                                        boldSpan,
                                        priceSpanStart,
                                        priceSpanEnd,
                                        SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                    spanString.setSpan(
                                        colorSpan,
                                        priceSpanStart,
                                        priceSpanEnd,
                                        SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                    title.text = spanString
                                } else {
                                    // Any other showBizLine value is handled exactly like an empty
                                    // one and shows the label.
                                    if (toptop != null) {
                                        val bgSpan: InterestingTextSpan =
                                            InterestingTextSpan(
                                                mContext,
                                                R.color.color_FC2040,
                                                toptop,
                                                R.color.white
                                            )
                                        if (toptop.isNotEmpty()
                                            && priceString != null && priceString.isNotEmpty()
                                        ) {
                                            priceString = " $price "
                                        }
                                        val spanString = SpannableString(toptop + priceString + (item?.contentTitle ?: ""))
                                        spanString.setSpan(
                                            bgSpan,
                                            0,
                                            toptop.length,
                                            SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
                                        )
                                        if (priceString.isNotEmpty()) {
                                            val startIndex =
                                                if (toptop.isNotEmpty()) toptop.length else 0
                                            val endIndex = startIndex + priceString.length
                                            spanString.setSpan(
                                                AbsoluteSizeSpan(16, true),
                                                startIndex,
                                                endIndex,
                                                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
                                            )

                                            spanString.setSpan(
                                                StyleSpan(Typeface.BOLD),
                                                startIndex,
                                                endIndex,
                                                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
                                            )
                                            spanString.setSpan(
                                                ForegroundColorSpan(
                                                    AppUtils.parseColor("#FC2040")
                                                ),
                                                startIndex,
                                                endIndex,
                                                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
                                            )
                                        }
                                        title.text = spanString
                                    }
                                }
                            }
                        }

                        // Tag labels are shown only when the list is non-empty and its first entry
                        // is not an empty string.
                        val tags = item?.tags
                        val labelsIgv = helper.getView<LablesView>(R.id.labels_tab_list)
                        helper.setGone(R.id.labels_tab_list, !tags.isNullOrEmpty())
                        if (tags != null && !tags.isEmpty()) {
                            helper.setGone(
                                R.id.labels_tab_list,
                                !tags.isEmpty() && tags[0] != ""
                            )
                            // setMaxLines(100) lets the label view wrap across many lines.
                            labelsIgv?.setMaxLines(100)
                            item?.let {
                                labelsIgv?.setLabels(
                                    it.tags,
                                    object : LablesView.LabelTextProvider<String> {
                                        // Each space becomes a line break so multiword tags stack,
                                        // and the first tag is also uppercased. Example: "free
                                        // delivery" shows as "FREE\nDELIVERY" in the first
                                        // position and as "free\ndelivery" elsewhere.
                                        override fun getLabelText(label: TextView?, position: Int, labelText: String): CharSequence? {
                                            return if (position == 0) {
                                                    labelText.uppercase()
                                                        .replace(" ", "\n")
                                                } else labelText.replace(" ", "\n")
                                        }
                                    }
                                )
                            }
                        }
                    } catch (e: Exception) {
                        // Same recovery as the content card when binding throws.
                        BusinessGlobal.clearCmsCash()
                    }
                }
            }
        }
    }

    /**
     * Shared by every type-3 row through StoreCommonConvert.convertZh and kept for the adapter's
     * lifetime.
     */
    private var labelMultiMap = ArrayMap<String, Int>()

    var mOnClickCallBack: OnClickCallBack? = null

    /**
     * Replaces any callback set earlier.
     */
    fun setOnClick(callback: OnClickCallBack) {
        mOnClickCallBack = callback
    }

    /**
     * Passed as the taskId route parameter and to doLike; null when the adapter was built without
     * one.
     */
    var mActivityNo = activityNo
    var mParams = params
    /**
     * Adapter position of the row whose feedback panel is open, or -1 when none is open.
     */
    var mCurrentShowDelLayoutPost = -1
    /**
     * Content number of that row, or an empty string when none; it is checked together with the
     * position when binding.
     */
    var mCurrentShowDelLayoutID = ""

    /**
     * Builds the link routed on a picture tap. When statisticsLinkSwitch reads "off", it returns
     * contentLink untouched. Otherwise LKDataManager adds a source and associated id, and
     * CommonTraceUtils then adds waterfall trace data with mCurrentPage. Example: type 2 at
     * position 3 with mCurrentPage "home" gets the source "home.waterfall.node@3". Type 1 builds
     * its source from mWaterFallCategory and the position. Other types get no source but still get
     * trace data, and a null link returns null.
     */
    internal fun statisticsLink(position: Int, itemViewType: Int, item: DiscoverBean): String? {
        var link = item.contentLink
        if ("off" == FirebaseHelper.getInstance().getValue("statisticsLinkSwitch").asString())
            return link
        when (itemViewType) {
            1 -> {
                link = LKDataManager.addSourceAndAssociatedId(
                    item.contentLink,
                    "发现.waterfall.$mWaterFallCategory@node@$position",
                    item.contentNo
                )
            }
            2 -> {
                link = LKDataManager.addSourceAndAssociatedId(
                    item.contentLink,
                    "$mCurrentPage.waterfall.node@$position",
                    item.contentNo
                )
            }
        }
        return link?.let {
            CommonTraceUtils.browserTraceDataToLink(
                it,
                item.contentNo,
                null,
                "waterfall",
                mCurrentPage
            )
        }
    }

    /**
     * Records a click_pv_waterfall_cell trace for types 1 and 2 with identical parameters: the
     * content number, the contentLink, mCurrentPage and the location waterfall@position. Other
     * types record nothing, and a null result from getStaticParams throws.
     */
    internal fun statistics(
        position: Int,
        itemViewType: Int,
        item: DiscoverBean
    ) {
        when (itemViewType) {
            1 -> {
                val map = LKDataManager.getStaticParams("contentNo", item.contentNo)!!.apply {
                    put("link", item.contentLink)
                }
                LKDataManager.traceEvent(
                    "other", "click_pv_waterfall_cell",
                    "", mCurrentPage, "",
                    "waterfall@$position", map
                )
            }
            2 -> {
                val map = LKDataManager.getStaticParams("contentNo", item.contentNo)!!.apply {
                    put("link", item.contentLink)
                }
                LKDataManager.traceEvent(
                    "other", "click_pv_waterfall_cell",
                    "", mCurrentPage, "",
                    "waterfall@$position", map
                )
            }
        }
    }

    /**
     * Page name used as the trace page and in the type-2 source. It is empty until the owner sets
     * it, which gives sources such as ".waterfall.node@3".
     */
    var mCurrentPage = ""
    /**
     * Category placed in the type-1 source; empty until the owner sets it.
     */
    var mWaterFallCategory = ""

    /**
     * Callback receiving a position and a CMSNodeBean, registered through setOnClick.
     */
    interface OnClickCallBack {
        fun onclick(position: Int, nodeBean: CMSNodeBean)
    }
}
