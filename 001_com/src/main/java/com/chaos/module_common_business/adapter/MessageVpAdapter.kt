/*
 * Binds each page of a pager, one MessageTitleBean per page, to a pull-to-refresh list. Types 1
 * and 2 show paged server messages in a MessageSystemNewAdapter loaded through MessageLoader, and
 * any other type shows IM conversations from ChatManager in a swipe-to-delete list. Each bind
 * builds fresh inner adapters and wires click routing, the swipe menu, the retry button and the
 * SmartRefreshLayout listener; those callbacks close over the holder and that bind's adapters, so
 * later results land in the adapter set up by that bind. The per-page counters in pageNumList live
 * on the outer adapter and outlast any single bind. An inner adapter that holds no rows calls
 * autoRefresh, which runs onRefresh and loads the first page.
 */
package com.chaos.module_common_business.adapter

import com.chaos.module_common_business.util.resIconUri
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chaos.lib_common.utils.ValidateUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.Constans
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.StatisticsUtils
import com.chaos.module_common_business.R
import com.chaos.module_common_business.event.CommonMessageEvent
import com.chaos.module_common_business.event.MessageEvent
import com.chaos.module_common_business.model.MessageTitleBean
import com.chaos.module_common_business.model.getLanguage
import com.chaos.module_common_business.util.BusinessGlobal
import com.chaos.module_common_business.util.IMUtil
import com.chaos.module_common_business.util.LKDataManager
import com.chaos.module_common_business.util.MessageDetailBottomPopView
import com.chaos.module_common_business.util.RouteUtil
import com.chaos.rpc.MessageLoader
import com.chaos.rpc.bean.MessageBean
import com.chaos.rpc.utils.GlobalVarUtils
import com.fenmemex.im.callback.IMCallback
import com.fenmemex.im.model.ConversationInfo
import com.fenmemex.im.model.IMMessage
import com.fenmemex.im.model.ResponseBean
import com.fenmemex.im.model.ResponseList
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.yanzhenjie.recyclerview.SwipeMenu
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import im.manager.ChatManager
import im.manager.UserManager
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * Outer adapter whose rows are whole pages; each row's layout holds a SmartRefreshLayout wrapping
 * a recycler view, an error view with its text and a retry view.
 */
class MessageVpAdapter : BaseQuickAdapter<MessageTitleBean, BaseViewHolder>(R.layout.message_viewpaper_item) {

    /**
     * messageNo whose taps read a suggestionInfoId from the message's expand JSON before falling
     * back to its link address.
     */
    val messagenoSuggestiondetail = "PCO020"

    /**
     * Current page number for paged lists. convert seeds 1 under the page's type, while onRefresh
     * and onLoadMore read and write it under the holder's layout position. Values are nullable
     * because plus or minus on a missing key gives null.
     */
    private var pageNumList: MutableMap<Int, Int?> = HashMap()
    /**
     * Passed to LKDataManager.traceEvent with each tracked list click.
     */
    var fragment:Fragment? = null
    /**
     * The non-null assertion on helper means a null holder throws here, before any view is
     * touched.
     */
    override fun convert(helper: BaseViewHolder?, item: MessageTitleBean) {
        // Captured once per bind; the refresh and load-more closures below keep using this value
        // as their pageNumList key.
        val position = helper?.layoutPosition!!
        val label = item.bl
        val type = item.type
        // Seeds page 1 only the first time a type is seen, so a later bind of the same type keeps
        // whatever value is stored.
        if (!pageNumList.containsKey(type)) {
            pageNumList[type] = 1
        }
        val smartRefresh = helper.getView<SmartRefreshLayout>(R.id.smartRefresh)

        // Both inner adapters are built on every bind, but only one is attached, depending on the
        // page type. The listeners below capture them, so data loaded by refresh goes to the
        // adapter from the bind that registered the listener.
        val messageSystemAdapter = MessageSystemNewAdapter()
        val messageAdapter = MessageIMAdapter()

        // Types 1 and 2 are server message lists; the type also picks the list code sent to
        // messgeList and the tracking event name.
        if (item.type == 1 || item.type == 2) {
            if (messageSystemAdapter.data != null) {
                helper.setGone(R.id.error_view, false)
            }
            // Auto load more lets scrolling to the end call onLoadMore, which pages these lists by
            // 20.
            smartRefresh?.setEnableAutoLoadMore(true)
            val recyclerView = helper.getView<RecyclerView>(R.id.recyclerView)
            if (recyclerView != null) {
                recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
                recyclerView.adapter = messageSystemAdapter
            }
            // The whole tap handler sits in a try whose catch is empty, so any exception while
            // routing stops that tap without further effect.
            messageSystemAdapter
                .setOnItemClickListener { _, _, index ->
                    try {
                        val bean = messageSystemAdapter.data[index]

                        // Marks the message read on the server. On success the row is marked read
                        // locally and MessageEvent(0) is posted; errors are ignored. A missing
                        // serial number or label is sent as an empty string.
                        val observable = MessageLoader.getInstance().messageDetail(bean.sendSerialNumber ?: "", label ?: "")
                        observable
                            .subscribe({
                                messageSystemAdapter.readed(bean.sendSerialNumber)
                                EventBus.getDefault().post(MessageEvent(0))
                            }, {})
                        // Tracking runs in its own try, so a failure here skips only tracking and
                        // still lets the navigation below run.
                        try {
                            var source = "营销"
                            // If getStaticParams returns null, the non-null assertion throws into
                            // the inner catch, skipping both tracking calls.
                            val params = StatisticsUtils.getStaticParams("messageNo",bean.bizNo)
                            params!!["link"] = bean.linkAddress

                            // Type 1 keeps the default source label and type 2 replaces it; each
                            // also sets BusinessGlobal.standardcollectionSource and sends its own
                            // click event.
                            if (item.type == 1) {
                                BusinessGlobal.standardcollectionSource = "消息列表.优惠"
                                StatisticsUtils.onClickAction(
                                    mContext,
                                    "新版_营销消息列表_点击",
                                    null,
                                    params
                                )
                            } else if (item.type == 2) {
                                source = "个人"
                                BusinessGlobal.standardcollectionSource = "消息列表.个人"
                                StatisticsUtils.onClickAction(
                                    mContext,
                                    "新版_个人消息列表_点击",
                                    null,
                                    params
                                )
                            }

                            // The node tag carries the row index, so a tap on the third row is
                            // sent as "node@2".
                            LKDataManager.traceEvent(
                                "other",
                                "click_message_list",
                                source,
                                LKDataManager.getStaticParams("messageNo",bean.messageNo),
                                fragment,
                                "node@${index}"
                            )
                        } catch (e: Exception) {
                        }

                        // Routing is checked in order: rich content opens a bottom popup whatever
                        // its link; then a "System Message" bizNo; then messages with no link go
                        // to order pages by label, type and messageNo; anything else follows its
                        // link.
                        if (bean.messageContentType == MessageBean.MESSAGECONTENTTYPE_RICH) {
                            XPopup.Builder(mContext)
                                .popupAnimation(PopupAnimation.TranslateFromBottom)
                                .dismissOnTouchOutside(true)
                                .enableDrag(false)
                                .asCustom(MessageDetailBottomPopView(mContext, bean))
                                .show()
                        } else if (bean.bizNo != null && bean.bizNo.equals("System Message")) {//系统消息
                            // A system message follows its link when ValidateUtils accepts it;
                            // otherwise it opens the in-app detail page with the localized title
                            // and content and the send time.
                            if (ValidateUtils.isValidate(bean.linkAddress)) {
                                RouteUtil.getValidRoute(bean.linkAddress!!)
                            } else {
                                val postcard =
                                    ARouter.getInstance().build("/user/messageDetail")
                                        .withString("title", bean.messageName.getLanguage())
                                        .withString("time", bean.sendTime)
                                        .withString("content", bean.messageContent.getLanguage())
                                RouterUtil.navigateTo(postcard)
                            }
                        } else if (bean.linkAddress.isNullOrEmpty()) {
                            // Group-buy pages by label, or messageType "40", open the group order
                            // detail for bizNo, passing an empty string when bizNo is null.
                            if (label == "GroupBuy" || bean.messageType == "40") {
                                val postcard =
                                    ARouter
                                        .getInstance()
                                        .build("/group/order_detail")
                                        .withString("orderNo", bean.bizNo ?: "")
                                RouterUtil.navigateTo(postcard)
                            } else {
                                // For the YumNow business line the messageNo picks the page:
                                // MCO024 and MCO025 open address modification with type false,
                                // MCO017 to MCO019 open feedback detail, and MCO027 opens an H5
                                // page. Every other case opens the order detail.
                                if (MessageBean.BUSINESSLINE_YUMNOW == bean.businessLine &&
                                    ("MCO025" == bean.messageNo || "MCO024" == bean.messageNo)) {
                                    val postcard =
                                        ARouter.getInstance().build("/discover/order_modify_address")
                                            .withBoolean("type", false)
                                            .withString("orderNo", bean.bizNo ?: "")
                                    RouterUtil.navigateTo(postcard)
                                } else if(MessageBean.BUSINESSLINE_YUMNOW == bean.businessLine && "MCO017" == bean.messageNo) {
                                    val postcard =
                                        ARouter.getInstance().build("/discover/order_feedback/detail")
                                            .withString("orderNo", bean.bizNo ?: "")
                                    RouterUtil.navigateTo(postcard)
                                } else if(MessageBean.BUSINESSLINE_YUMNOW == bean.businessLine && "MCO018" == bean.messageNo) {
                                    val postcard =
                                        ARouter.getInstance().build("/discover/order_feedback/detail")
                                            .withString("orderNo", bean.bizNo ?: "")
                                    RouterUtil.navigateTo(postcard)
                                } else if(MessageBean.BUSINESSLINE_YUMNOW == bean.businessLine && "MCO019" == bean.messageNo) {
                                    val postcard =
                                        ARouter.getInstance().build("/discover/order_feedback/detail")
                                            .withString("orderNo", bean.bizNo ?: "")
                                    RouterUtil.navigateTo(postcard)
                                } else if (MessageBean.BUSINESSLINE_YUMNOW == bean.businessLine && "MCO027" == bean.messageNo){
                                    // Builds the H5 address by appending the path to
                                    // Constans.h5BaseUrl() and routes it through RouteUtil.
                                    RouteUtil.getValidRoute(Constans.h5BaseUrl() + "marketing/slow-pay")
                                } else {
                                    val postcard =
                                        ARouter.getInstance().build("/discover/order_detail")
                                            .withString("orderNo", bean.bizNo ?: "")
                                    RouterUtil.navigateTo(postcard)
                                }
                            }
                        } else {
                            // For suggestion messages, a non-empty suggestionInfoId from expand
                            // routes to the suggestion detail and ends the tap. An empty id, or
                            // JSON that fails to parse, falls through to the link address below.
                            if (bean.messageNo == messagenoSuggestiondetail) {
                                try {
                                    // optString returns the given empty default when the key is
                                    // absent, so a missing id takes the fallback rather than
                                    // throwing.
                                    var suggestionInfoId = JSONObject(bean.expand).optString("suggestionInfoId", "")
                                    if (suggestionInfoId.length > 0) {
                                        RouteUtil.getValidRoute("SuperApp://SuperApp/suggestionDetail?suggestionInfoId=$suggestionInfoId")
                                        return@setOnItemClickListener
                                    }
                                } catch (e: Exception) {
                                }
                            }

                            // Reached only when linkAddress is non-empty, since the empty case was
                            // handled by the previous branch.
                            bean.linkAddress?.let { RouteUtil.getValidRoute(it) }
                        }
                    } catch (e: Exception) {
                    }
                }

            // A freshly built adapter holds no rows, so a bind normally starts a refresh here,
            // which loads page 1 through onRefresh.
            if (messageSystemAdapter.data == null || messageSystemAdapter.data.isEmpty()) {
                smartRefresh?.autoRefresh()
            }
        } else {
            if (messageAdapter.data != null) {
                helper.setGone(R.id.error_view, false)
            }
            // Conversations are not paged, so load more is off and onLoadMore has no branch for
            // these types.
            smartRefresh?.setEnableAutoLoadMore(false)
            val recyclerView = helper.getView<SwipeRecyclerView>(R.id.recyclerView)
            if (recyclerView != null) {
                recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
                // SwipeRecyclerView refuses a menu creator once an adapter is attached, so a
                // rebind first clears the old adapter and sets the new one only after the creator
                // and menu listener.
                if (recyclerView.originAdapter != null) {
                    recyclerView.setAdapter(null)
                }
                recyclerView.setSwipeMenuCreator(object : SwipeMenuCreator {
                    override fun onCreateMenu(
                        swipeLeftMenu: SwipeMenu,
                        swipeRightMenu: SwipeMenu,
                        position: Int
                    ) {
                        // The menu item's width comes from the dp_67 dimension, or 0 when no
                        // context is available.
                        val dimensionPixelSize =
                            mContext?.resources?.getDimensionPixelSize(R.dimen.dp_67) ?: 0
                        // Adds one delete item on the right side; the text colour -0x1 is
                        // 0xFFFFFFFF, opaque white.
                        swipeRightMenu.addMenuItem(
                            SwipeMenuItem(mContext)
                                .setBackground(R.color.color_F83E00)
                                .setText(R.string.delete)
                                .setTextColor(-0x1)
                                .setTextSize(15)
                                .setWidth(dimensionPixelSize)
                                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                        )
                    }
                })
                // The menu is closed before acting, and only a right-side menu click deletes the
                // conversation.
                recyclerView.setOnItemMenuClickListener { menuBridge, adapterPosition ->

                    menuBridge?.closeMenu();

                    val direction = menuBridge?.direction;
                    val menuPosition = menuBridge?.position

                    if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {
                        // Guards against a stale position. With 3 conversations, position 3 gives
                        // 4 > 3 and the click is ignored.
                        if (messageAdapter.data.isNullOrEmpty() || adapterPosition + 1 > messageAdapter.data.size) {
                            return@setOnItemMenuClickListener
                        }
                        // The conversation object is captured, not its position, so the success
                        // callback can find it even if the list changed meanwhile.
                        val conversation = messageAdapter.data[adapterPosition]
                        ChatManager.getInstance().conversationDel(
                            conversation,
                            object : IMCallback<ResponseBean<ConversationInfo>> {
                                override fun onFail(reason: String?) {
                                }

                                override fun onError(error: String?) {
                                }

                                override fun onSucc(response: ResponseBean<ConversationInfo>?) {
                                    // The deleted conversation's row is removed wherever it now
                                    // stands, then the list is refreshed to resync with the
                                    // server. Failures leave the row in place.
                                    val index = messageAdapter.data.indexOf(conversation)
                                    if (index >= 0) messageAdapter.remove(index)
                                    smartRefresh?.autoRefresh()
                                }

                            })
                    }
                }
                // Attached only after the swipe creator and menu listener are set, as the library
                // requires.
                recyclerView.adapter = messageAdapter
            }
            // This tap handler tracks the click, picks the peer icon and report menu text, and
            // opens the chat screen.
            messageAdapter
                .setOnItemClickListener { adapter, _, index ->
                    try {
                        LKDataManager.traceEvent(
                            "other",
                            "click_message_list",
                            "聊天",
                            null,
                            fragment,
                            "node@${index}"
                        )
                    } catch (e: Exception) {
                    }

                    // The cast assumes every row in this adapter is a ConversationInfo; it sits
                    // outside the try, so only the tracking call above is guarded.
                    val data = adapter.data[index] as ConversationInfo

                    // The sender's user type chooses the peer avatar resource. It stays 0 when no
                    // type matches, and that 0 is still passed to resIconUri.
                    var toUserHeadIcon: Int = 0
                    if (data.imMessage.userInfoFrom.type == UserManager.USER_TYPE_SHOP) {
                        toUserHeadIcon = R.drawable.message_shop_store_icon

                    } else if (data.imMessage.userInfoFrom.type == UserManager.USER_TYPE_RIDER) {
                        toUserHeadIcon = R.drawable.message_rider_icon
                    } else if (data.imMessage.userInfoFrom.type == UserManager.USER_TYPE_TAKEOUT) {
                        toUserHeadIcon = R.drawable.message_takeout_store_icon
                    } else if (data.imMessage.userInfoFrom.type == UserManager.USER_TYPE_PLATFORM) {
                        toUserHeadIcon = R.drawable.message_platform_icon
                    }else if (data.imMessage.userInfoFrom.type == UserManager.USER_TYPE_PLATFORM) {
                        toUserHeadIcon = R.drawable.message_platform_icon
                    } else if (data.imMessage.userInfoFrom.type == UserManager.USER_TYPE_GAME) {
                        toUserHeadIcon = R.drawable.game_store_icon
                    }

                    // The report menu text is set when either feedback switch is "on" and the
                    // conversation is a single chat; otherwise an empty string is passed.
                    var moreClickMenuText: String = ""
                    if (FirebaseHelper.getInstance().getValue("IMFeedbackSwitch")
                            .asString() == "on"
                        && data.type == ConversationInfo.Type.SINGLE
                    ) {
                        moreClickMenuText =
                            mContext.resources.getString(R.string.report_im_title)
                    }


                    if (FirebaseHelper.getInstance().getValue("IMFeedbackSwitchV2")
                            .asString() == "on"
                        && data.type == ConversationInfo.Type.SINGLE
                    ) {
                        moreClickMenuText =
                            mContext.resources.getString(R.string.report_im_title)
                    }


                    // When the voice switch is on, IMUtil.touchVoice is called with the current
                    // operator number before the chat opens.
                    if (FirebaseHelper.getInstance().getValue("im_voice_switch").asString() == "on") {
                        IMUtil.touchVoice(GlobalVarUtils.operatorNo)
                    }

                    // Opens the chat with the user's own avatar URL, a default avatar, the peer
                    // icon URI and the menu text. Callback results are ignored.
                    ChatManager.openMessageNormal(
                        mContext,
                        data,
                        GlobalVarUtils.userInfo.headURL,
                        R.mipmap.default_avatar,
                        resIconUri(mContext, toUserHeadIcon),
                        moreClickMenuText,
                        null,
                        null,
                        object : IMCallback<ResponseBean<IMMessage>> {
                            override fun onError(error: String?) {

                            }

                            override fun onFail(reason: String?) {

                            }

                            override fun onSucc(response: ResponseBean<IMMessage>?) {
                            }

                        })
                }
            // As with the system list, a just-built conversation adapter has no rows, so this
            // normally starts the first load.
            if (messageAdapter.data.isNullOrEmpty() && smartRefresh != null) {
                smartRefresh.autoRefresh()
            }

        }

        helper.setText(R.id.error_tv, R.string.empty_view_no_data);
        val refreshTv = helper.getView<TextView>(R.id.refresh_tv)
        // The retry view starts a refresh and hides the error view right away; the refresh result
        // shows it again if loading fails or comes back empty.
        if (refreshTv != null) {
            refreshTv?.setOnClickListener {
                smartRefresh?.autoRefresh()
                helper.setGone(R.id.error_view, false)
            }
        }

        // One listener per bind, closing over this item, position, holder and both adapters built
        // above.
        smartRefresh?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Throttle: when IMConcurrencyTime is above 0, a refresh within that many ms of
                // the last accepted one is finished at once. With 3000, a second pull within 3 s
                // does nothing.
                var concurrencyTime: Long =
                    FirebaseHelper.getInstance().getValue("IMConcurrencyTime").asLong()

                if (concurrencyTime > 0) {
                    if (isRefreshingIMList) {
                        refreshLayout.finishRefresh()
                        return
                    } else {
                        isRefreshingIMList = true
                        Handler(Looper.getMainLooper()).postDelayed({
                            isRefreshingIMList = false
                        }, concurrencyTime)
                    }
                }
                // Both events are posted on every accepted refresh, whatever the page type.
                EventBus.getDefault().post(CommonMessageEvent(0))
                EventBus.getDefault().post(MessageEvent(0))
                if (item.type == 1 || item.type == 2) {
                    // Resets the page counter under the position key. apply passes that 1 as the
                    // page number, with 20 rows per page.
                    pageNumList[position] = 1
                    pageNumList[position]?.apply {
                        val observable = MessageLoader.getInstance().messgeList(
                            20,
                            this,
                            label ?: "",
                            if (item.type == 1) "10" else "11"
                        )
                        observable
                            .subscribe({ response ->
                                smartRefresh.finishRefresh()
                                // An empty first page shows the error view and clears the
                                // previously shown items from the adapter.
                                if (response.data.list.isNotEmpty()) {
                                    messageSystemAdapter.setNewData(response.data.list)
                                    helper.setGone(R.id.error_view, false)
                                } else {
                                    messageSystemAdapter.setNewData(ArrayList())
                                    helper.setGone(R.id.error_view, true)
                                }
                            }, {
                                // A failed request shows the error view but leaves the rows
                                // already shown in place.
                                helper.setGone(R.id.error_view, true)
                                smartRefresh.finishRefresh()
                            })
                    }
                } else {
                    // The page size comes from the remote config value IMListMaxSize and the page
                    // is 1, so one request loads the whole conversation list.
                    ChatManager.getInstance().conversationList(
                        FirebaseHelper.getInstance().getValue("IMListMaxSize").asLong()
                            .toInt(), 1, object :
                            IMCallback<ResponseList<ConversationInfo>> {
                            // Fail and error both clear the rows, show the error view and end the
                            // refresh.
                            override fun onFail(reason: String?) {
                                helper.setGone(R.id.error_view, true)
                                messageAdapter.setNewData(ArrayList())
                                smartRefresh.finishRefresh();
                            }

                            override fun onError(error: String?) {
                                helper.setGone(R.id.error_view, true)
                                messageAdapter.setNewData(ArrayList())
                                smartRefresh.finishRefresh();
                            }

                            override fun onSucc(response: ResponseList<ConversationInfo>?) {
                                smartRefresh?.finishRefresh()
                                // An empty success shows the error view but keeps the earlier
                                // rows, unlike fail and error, which clear them.
                                if (response?.data.isNullOrEmpty()) {
                                    helper.setGone(R.id.error_view, true)
                                } else {
                                    helper.setGone(R.id.error_view, false)
                                    response?.data?.apply {
                                        messageAdapter.setNewData(this)
                                    }
                                    try {
                                        // Registers the tap handler again after data loads, with
                                        // the same tracking, icon, menu text and chat-opening
                                        // steps as the handler set at bind time.
                                        messageAdapter
                                            .setOnItemClickListener { adapter, _, index ->
                                                try {
                                                    LKDataManager.traceEvent(
                                                        "other",
                                                        "click_message_list",
                                                        "聊天",
                                                        null,
                                                        fragment,
                                                        "node@${index}"
                                                    )
                                                } catch (e: Exception) {
                                                }

                                                // Reads the row from the adapter passed to the
                                                // callback, so the index matches the currently shown
                                                // list.
                                                val data = adapter.data[index] as ConversationInfo

                                                // The peer icon follows the same sender-type mapping
                                                // as the bind-time handler, with 0 when nothing
                                                // matches.
                                                var toUserHeadIcon: Int = 0
                                                if (data.imMessage.userInfoFrom.type == UserManager.USER_TYPE_SHOP) {
                                                    toUserHeadIcon = R.drawable.message_shop_store_icon

                                                } else if (data.imMessage.userInfoFrom.type == UserManager.USER_TYPE_RIDER) {
                                                    toUserHeadIcon = R.drawable.message_rider_icon
                                                } else if (data.imMessage.userInfoFrom.type == UserManager.USER_TYPE_TAKEOUT) {
                                                    toUserHeadIcon =
                                                        R.drawable.message_takeout_store_icon
                                                } else if (data.imMessage.userInfoFrom.type == UserManager.USER_TYPE_PLATFORM) {
                                                    toUserHeadIcon =
                                                        R.drawable.message_platform_icon
                                                } else if (data.imMessage.userInfoFrom.type == UserManager.USER_TYPE_PLATFORM) {
                                                    toUserHeadIcon =
                                                        R.drawable.message_platform_icon
                                                } else if (data.imMessage.userInfoFrom.type == UserManager.USER_TYPE_GAME) {
                                                    toUserHeadIcon = R.drawable.game_store_icon
                                                }


                                                // Either feedback switch enables the report menu
                                                // text for single chats, as in the bind-time
                                                // handler.
                                                var moreClickMenuText: String = ""
                                                if (FirebaseHelper.getInstance().getValue("IMFeedbackSwitch")
                                                        .asString() == "on"
                                                    && data.type == ConversationInfo.Type.SINGLE
                                                ) {
                                                    moreClickMenuText =
                                                        mContext.resources.getString(R.string.report_im_title)
                                                }

                                                if (FirebaseHelper.getInstance().getValue("IMFeedbackSwitchV2")
                                                        .asString() == "on"
                                                    && data.type == ConversationInfo.Type.SINGLE
                                                ) {
                                                    moreClickMenuText =
                                                        mContext.resources.getString(R.string.report_im_title)
                                                }

                                                if (FirebaseHelper.getInstance().getValue("im_voice_switch").asString() == "on"){
                                                    IMUtil.touchVoice(GlobalVarUtils.operatorNo)
                                                }

                                                // Opens the chat with the same arguments as the
                                                // bind-time handler, and its callbacks also ignore
                                                // the outcome.
                                                ChatManager.openMessageNormal(
                                                    mContext,
                                                    data,
                                                    GlobalVarUtils.userInfo.headURL,
                                                    R.mipmap.default_avatar,
                                                    resIconUri(mContext, toUserHeadIcon),
                                                    moreClickMenuText,
                                                    null,
                                                    null,
                                                    object :
                                                        IMCallback<ResponseBean<IMMessage>> {
                                                        override fun onError(error: String?) {
                                                        }

                                                        override fun onFail(reason: String?) {
                                                        }

                                                        override fun onSucc(response: ResponseBean<IMMessage>?) {
                                                        }

                                                    })
                                            }
                                        // Runs just after non-empty data was set, so it starts
                                        // another refresh only if the adapter still holds no rows.
                                        if (messageAdapter.data.isNullOrEmpty() && smartRefresh != null) {
                                            smartRefresh.autoRefresh()
                                        }
                                    } catch (e: Exception) {
                                    }


                                }
                            }
                        })
                }
            }

            // Belongs to this listener object, so each bind has its own throttle flag, and a new
            // bind starts unthrottled.
            private var isRefreshingIMList = false
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                if (item.type == 1 || item.type == 2) {
                    // Advances to the next page. If no value is stored under this position, plus
                    // gives null, null is stored, and apply skips the request.
                    pageNumList[position] = pageNumList[position]?.plus(1)
                    pageNumList[position]?.apply {
                        val observable =
                            MessageLoader.getInstance().messgeList(20, this, label ?: "", if (item.type == 1) "10" else "11")
                        observable
                            .subscribe({ response ->
                                smartRefresh.finishLoadMore()
                                // An empty page rolls the counter back, so the next load asks for
                                // the same page again. At page 3 an empty reply sets it to 2, and
                                // the next scroll requests 3 once more.
                                if (response.data.list.isNullOrEmpty() || response?.data?.list == null || response?.data?.list?.size == 0) {
                                    pageNumList[position] = pageNumList[position]?.minus(1)
                                } else {
                                    // A non-empty page is appended after the rows already shown.
                                    messageSystemAdapter.addData(response.data.list)
                                }

                            }, {
                                smartRefresh.finishLoadMore()
                                // A failed load also rolls the counter back, so that page is
                                // requested again on the next scroll.
                                pageNumList[position] = pageNumList[position]?.minus(1)
                            })
                    }
                }
            }
        })

    }

}
