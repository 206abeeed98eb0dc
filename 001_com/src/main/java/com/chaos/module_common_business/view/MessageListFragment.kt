/*
 * Shows one of three message lists, chosen by `type`. "2" lists IM conversations from ChatManager,
 * with swipe-to-delete; "0" and "1" share one paged system-message list loaded from MessageLoader.
 * initView builds the adapter and RecyclerView for that type. initData then attaches item clicks
 * to that adapter, installs the SmartRefresh refresh and load-more listener, and starts the first
 * refresh, so it expects initView to have created the adapter already. Becoming visible, the
 * toolbar "all read" action and incoming MessageEvent or MessagePushEvent events all restart a
 * refresh. Item clicks mark messages read and open chats, detail screens, popups or links.
 */
package com.chaos.module_common_business.view

import com.chaos.module_common_business.util.resIconUri
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.chaos.lib_common.utils.ValidateUtils

import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.Constans
import com.chaos.lib_common.mvvm.view.BaseFragment
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.StatisticsUtils
import com.chaos.module_common_business.R
import com.chaos.module_common_business.adapter.MessageIMAdapter
import com.chaos.module_common_business.adapter.MessageSystemNewAdapter
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.databinding.MessageListFragmentBinding
import com.chaos.module_common_business.event.CommonMessageEvent
import com.chaos.module_common_business.event.MessageEvent
import com.chaos.module_common_business.event.MessagePushEvent
import com.chaos.module_common_business.model.language
import com.chaos.module_common_business.util.BusinessGlobal
import com.chaos.module_common_business.util.CommonTraceUtils
import com.chaos.module_common_business.util.IMUtil
import com.chaos.module_common_business.util.LKDataManager
import com.chaos.module_common_business.util.MessageDetailBottomPopView
import com.chaos.module_common_business.util.RouteUtil
import com.chaos.rpc.LoginLoader
import com.chaos.rpc.MessageLoader
import com.chaos.rpc.bean.MessageBean
import com.chaos.rpc.utils.GlobalVarUtils
import com.fenmemex.im.callback.IMCallback
import com.fenmemex.im.manager.ChatManagerIF
import com.fenmemex.im.model.ConversationInfo
import com.fenmemex.im.model.IMMessage
import com.fenmemex.im.model.ResponseBean
import com.fenmemex.im.model.ResponseList
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.yanzhenjie.recyclerview.SwipeMenuItem
import com.yanzhenjie.recyclerview.SwipeRecyclerView

import im.manager.ChatManager
import im.manager.UserManager

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class MessageListFragment : BaseFragment<MessageListFragmentBinding>() {
    /**
     * Business line taken from the route arguments. initData copies it into businessLine, turning
     * null or "" into "".
     */
    @JvmField
    var bL: String? = ""

    /**
     * Only the adapter matching `type` is ever created; the other stays null for the fragment's
     * lifetime.
     */
    var messageAdapter: MessageIMAdapter? = null
    var messageSystemAdapter: MessageSystemNewAdapter? = null

    /**
     * "YumNow" lasts only while the user is logged out. Once logged in, initData overwrites it
     * with bL, so a missing bL gives "" rather than "YumNow".
     */
    var businessLine: String = "YumNow"

    /**
     * List selector: "2" is IM, "0" and "1" are system lists. Any other value leaves both adapters
     * null.
     */
    @JvmField
    var type: String? = ""

    override fun onBindLayout(): Int {
        return R.layout.message_list_fragment
    }

    /**
     * One-based page of the system list. A refresh resets it to 1; load-more raises it before the
     * request and lowers it again on an empty page or an error.
     */
    var pageNumList = 1

    //PCO020：建议反馈消息，点击跳转建议反馈详情
    val messagenoSuggestiondetail = "PCO020"
    override fun initView() {
        when (type) {
            "2" -> {
                setTitle(R.string.message_list_title_im)
                messageAdapter = MessageIMAdapter()
                mBinding?.run {
                    // IM conversations arrive in a single request sized by remote config, so
                    // automatic load-more is switched off for this list.
                    smartRefresh?.setEnableAutoLoadMore(false)
                }
                mBinding?.recyclerView?.run {
                    layoutManager = LinearLayoutManager(context)
                    // Detaches any earlier adapter so that the swipe menu creator and menu click
                    // listener below are set before the adapter is attached again at the end of
                    // this block.
                    if (originAdapter != null) {
                        adapter = null
                    }
                    val ctx = context
                    setSwipeMenuCreator { leftMenus, rightMenus, position ->
                        val width = ctx?.resources?.getDimensionPixelSize(R.dimen.dp_67) ?: 0
                        rightMenus.addMenuItem(
                            SwipeMenuItem(ctx)
                                .setBackground(R.color.color_F83E00)
                                .setText(R.string.delete)
                                .setTextColor(
                                    Color.WHITE
                                ).setTextSize(15).setWidth(width)
                                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                        )
                    }
                    setOnItemMenuClickListener { menuBridge, adapterPosition ->
                        menuBridge?.closeMenu()
                        val direction = menuBridge?.direction // 左侧还是右侧菜单
                        val position = menuBridge?.position // 菜单在RecyclerView的Item中的position。
                        // Deletes only from the right-hand menu and only when the position lies
                        // inside the data. For example, with 3 rows, adapterPosition 3 fails
                        // because 3 + 1 > 3.
                        if (direction == SwipeRecyclerView.RIGHT_DIRECTION && !(messageAdapter?.data.isNullOrEmpty() || adapterPosition + 1 > messageAdapter!!.data.size)) {
                            messageAdapter?.data?.get(adapterPosition)?.let {
                                ChatManager.getInstance()
                                    .conversationDel(it, object : IMCallback<ResponseBean<ConversationInfo>> {
                                        override fun onSucc(p0: ResponseBean<ConversationInfo>?) {
                                            // Looks the conversation up again by identity because
                                            // the list may have changed while the delete was in
                                            // flight. -1 means it is already gone, so nothing is
                                            // removed; the refresh then reloads from the server.
                                            val index = messageAdapter?.data?.indexOf(it) ?: -1
                                            if (index >= 0) messageAdapter?.remove(index)
                                            mBinding?.smartRefresh?.autoRefresh()
                                        }

                                        // A failed or erroring delete leaves the row in place
                                        // without any message.
                                        override fun onFail(p0: String?) {
                                        }

                                        override fun onError(p0: String?) {
                                        }

                                    })
                            }
                        }
                    }

                    adapter = messageAdapter
                }
            }

            "0", "1" -> {
                //营销和个人使用同一个列表
                setTitle(if (type == "0") R.string.message_list_title_act else R.string.message_list_title_userinfo)
                messageSystemAdapter = MessageSystemNewAdapter()
                mBinding?.run {
                    smartRefresh?.setEnableAutoLoadMore(true)
                }
                mBinding?.recyclerView?.run {
                    layoutManager = LinearLayoutManager(context)
                    adapter = messageSystemAdapter
                }
            }
        }
        // Sets the empty-state text. The retry button starts a refresh and hides the error layout
        // until the refresh result shows it again.
        mView.findViewById<TextView>(R.id.error_tv).text = getText(R.string.empty_view_no_data)
        val refreshTv = mView.findViewById<TextView>(R.id.refresh_tv)
        refreshTv?.setOnClickListener {
            mBinding?.smartRefresh?.autoRefresh()
            mBinding?.errorView?.layoutShopHomeError?.visibility = View.GONE
        }
    }

    override fun initData() {

        // Logged out: no click handlers, no refresh listener and no initial load are installed, so
        // the list stays empty.
        if (!LoginLoader.instance.isLogin()) return
        if (bL.isNullOrEmpty()) {
            bL = ""
        }
        bL?.let { businessLine = it }
        val context = context
        when (type) {
            "2" -> {
                // IM item click: records a trace event, then opens the chat for the tapped
                // conversation.
                messageAdapter?.setOnItemClickListener { adapter, view, position ->
                    try {
                        LKDataManager.traceEvent(
                            "other",
                            "click_message_list",
                            "聊天",
                            null,
                            this as? Fragment,
                            "node@${position}"
                        )
                    } catch (e: Exception) {
                    }
                    // A position outside the data or an item that is not a ConversationInfo throws
                    // here; nothing in this listener catches it.
                    val data = adapter.data[position] as ConversationInfo

                    // Picks the sender logo by user type. Unknown types give 0, which is still
                    // passed to resIconUri.
                    val logoRes = when (data.imMessage.userInfoFrom.type) {
                        UserManager.USER_TYPE_SHOP -> R.drawable.message_shop_store_icon
                        UserManager.USER_TYPE_RIDER -> R.drawable.message_rider_icon
                        UserManager.USER_TYPE_TAKEOUT -> R.drawable.message_takeout_store_icon
                        UserManager.USER_TYPE_PLATFORM -> R.drawable.message_platform_icon
                        UserManager.USER_TYPE_PLATFORM -> R.drawable.message_platform_icon
                        UserManager.USER_TYPE_GAME -> R.drawable.game_store_icon
                        else -> 0
                    }

                    // Adds the report title only when remote config IMFeedbackSwitch is "on" and
                    // the conversation is SINGLE; otherwise an empty title is passed.
                    val feedBackTitle =
                        if ("on" == FirebaseHelper.getInstance().getValue("IMFeedbackSwitch").asString
                            && data.type == ConversationInfo.Type.SINGLE
                        ) context?.resources?.getString(R.string.report_im_title).toString()
                        else ""
                    if ("on" == FirebaseHelper.getInstance().getValue("im_voice_switch").asString) {
                        IMUtil.touchVoice(GlobalVarUtils.operatorNo)
                    }
                    // Opens the chat with the user's own avatar URL, a default avatar and the
                    // sender logo. Every result of the callback is ignored.
                    ChatManager.openMessageNormal(context,
                        data,
                        GlobalVarUtils.userInfo.headURL,
                        R.mipmap.default_avatar,
                        resIconUri(context, logoRes),
                        feedBackTitle,
                        null,
                        null,
                        object : IMCallback<ResponseBean<IMMessage>> {
                            override fun onSucc(data: ResponseBean<IMMessage>?) {
                            }

                            override fun onFail(p0: String?) {
                            }

                            override fun onError(p0: String?) {
                            }
                        })
                }
            }

            "0", "1" -> {
                // System item click. The whole body runs inside try, so any failure (bad index,
                // cast, routing) ends the click silently.
                messageSystemAdapter?.setOnItemClickListener { _, _, position ->
                    BusinessGlobal.standardcollectionSource =
                        BusinessGlobal.standardcollectionSource + "|消息列表"
                    try {

                        val messageBean = messageSystemAdapter?.data?.get(position) as MessageBean
                        // Fetching the detail is what marks the message read. On success the row
                        // is shown as read and MessageEvent(0, 0) is posted; errors are ignored.
                        // This request is not passed to accept.
                        MessageLoader.getInstance().messageDetail(messageBean.sendSerialNumber, businessLine)
                            .subscribe({
                                messageSystemAdapter?.readed(messageBean.sendSerialNumber)
                                EventBus.getDefault().post(MessageEvent(0, 0))
                            }) {}
                        // The label is "营销" unless type is "1", in which case it becomes "个人". A
                        // failure in the statistics block is swallowed and navigation continues.
                        var actName = "营销"
                        try {
                            StatisticsUtils.getStaticParams("messageNo", messageBean.bizNo).let {
                                it.put("link", messageBean.linkAddress)
                                if (type == "0") {
                                    StatisticsUtils.onClickAction(context, "新版_营销消息列表_点击", null, it)
                                } else if (type == "1") {
                                    StatisticsUtils.onClickAction(context, "新版_个人消息列表_点击", null, it)
                                    actName = "个人"
                                }
                            }
                            LKDataManager.traceEvent(
                                "other",
                                "click_message_list",
                                actName,
                                LKDataManager.getStaticParams("messageNo", messageBean.messageNo),
                                this as? Fragment,
                                "node@${position}"
                            )
                        } catch (e: Exception) {
                        }
                        // Rich-content messages open in a bottom popup. All other messages are
                        // routed by bizNo, linkAddress, business line and message number.
                        when (messageBean.messageContentType) {
                            MessageBean.MESSAGECONTENTTYPE_RICH -> XPopup.Builder(context)
                                .popupAnimation(PopupAnimation.TranslateFromBottom)
                                .dismissOnTouchOutside(true)
                                .enableDrag(false)
                                .asCustom(context?.run {
                                    MessageDetailBottomPopView(this, messageBean)
                                })
                                .show()

                            else -> {
                                when {
                                    // System messages with a valid link follow it. Otherwise they
                                    // open the in-app detail page with the localized title, send
                                    // time and content.
                                    messageBean.bizNo != null && messageBean.bizNo == "System Message" ->
                                        if (ValidateUtils.isValidate(messageBean.linkAddress)) RouteUtil.getValidRoute(
                                            messageBean.linkAddress!!
                                        ) else {
                                            RouterUtil.navigateTo(
                                                ARouter.getInstance()
                                                    .build("/user/messageDetail")
                                                    .withString("title", messageBean.messageName.language)
                                                    .withString("time", messageBean.sendTime)
                                                    .withString("content", messageBean.messageContent.language)
                                            )
                                        }

                                    else -> {
                                        // With no link, the first matching branch wins. The first
                                        // branch tests this fragment's businessLine, while the
                                        // later ones test the message's own businessLine. So when
                                        // the fragment's line is "GroupBuy", a YumNow MCO025
                                        // message still opens the group order detail.
                                        if (messageBean.linkAddress.isNullOrEmpty()) {
                                            when {
                                                businessLine == "GroupBuy" || messageBean.messageType == "40" -> {
                                                    RouterUtil.navigateTo(
                                                        ARouter.getInstance()
                                                            .build("/group/order_detail")
                                                            .withString("orderNo", messageBean.bizNo ?: "")
                                                    )
                                                }
                                                MessageBean.BUSINESSLINE_YUMNOW == messageBean.businessLine
                                                        && (messageBean.messageNo == "MCO025" || messageBean.messageNo == "MCO024") -> {
                                                    RouterUtil.navigateTo(
                                                        ARouter.getInstance()
                                                            .build("/discover/order_modify_address")
                                                            .withBoolean(
                                                                "type",
                                                                false
                                                            )
                                                            .withString("orderNo", messageBean.bizNo ?: "")
                                                    )
                                                }
                                                // YumNow messages MCO017, MCO018 and MCO019 all open
                                                // the feedback detail for the order in bizNo, or ""
                                                // when bizNo is null.
                                                MessageBean.BUSINESSLINE_YUMNOW == messageBean.businessLine
                                                        && (messageBean.messageNo == "MCO017" || messageBean.messageNo == "MCO018" || messageBean.messageNo == "MCO019") -> {
                                                    RouterUtil.navigateTo(
                                                        ARouter.getInstance()
                                                            .build("/discover/order_feedback/detail")
                                                            .withString("orderNo", messageBean.bizNo ?: "")
                                                    )
                                                }
                                                MessageBean.BUSINESSLINE_YUMNOW == messageBean.businessLine && messageBean.messageNo == "MCO027" -> {
                                                    RouteUtil.getValidRoute(Constans.h5BaseUrl() + "marketing/slow-pay")
                                                }


                                                else -> {
                                                    // Fallback: opens the order detail and attaches the
                                                    // collection source and trace data built from the
                                                    // message number and localized name.
                                                    RouterUtil.navigateTo(
                                                        ARouter.getInstance().build("/discover/order_detail")
                                                            .withString("orderNo", messageBean.bizNo)
                                                            .withString(
                                                                "standardcollection_source",
                                                                BusinessGlobal.standardcollectionSource
                                                            )
                                                            .withString(
                                                                "content", CommonTraceUtils.setTraceData(
                                                                    plateId = messageBean.messageNo,
                                                                    from = "message_center",
                                                                    name = messageBean.messageName.language
                                                                )
                                                            )
                                                    )
                                                }
                                            }

                                        } else {
                                            val messageNo = messageBean.messageNo
                                            // Feedback messages read suggestionInfoId from the
                                            // `expand` JSON and open the suggestion detail
                                            // directly. Invalid JSON or an empty id falls through
                                            // to the normal link below.
                                            if (messageNo == messagenoSuggestiondetail) {
                                                try {
                                                    // 极端情况下，返回的不是json，直接在之前页面
                                                    val detailid = JSONObject(messageBean.expand).optString("suggestionInfoId", "")
                                                    if (detailid.isNotEmpty()) {
                                                        RouteUtil.getValidRoute("SuperApp://SuperApp/suggestionDetail?suggestionInfoId=$detailid")
                                                        return@setOnItemClickListener
                                                    }
                                                } catch (e: Exception) {
                                                }
                                            }

                                            // Opens the link with message-centre trace data
                                            // attached.
                                            messageBean.linkAddress?.let {
                                                RouteUtil.getValidRoute(
                                                    CommonTraceUtils.browserTraceDataToLink(
                                                        it,
                                                        messageBean.messageNo,
                                                        from = "message_center",
                                                        name = messageBean.messageName.language
                                                    )
                                                )
                                            }
                                        }
                                    }

                                }


                            }
                        }
                    } catch (e: Exception) {
                    }

                }
            }
        }
        // One listener serves both list kinds. Refresh branches on type, while load-more always
        // pages the system-message API with page size 20 and category "10" for type "0", otherwise
        // "11".
        mBinding?.smartRefresh?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page rises before the request and falls back on an empty page or an error.
                // For example, if page 3 comes back empty the counter returns to 2, so the next
                // load-more asks for page 3 again.
                pageNumList++
                accept(
                    MessageLoader.getInstance().messgeList(
                        20,
                        pageNumList,
                        businessLine,
                        if (type == "0") "10" else "11"
                    )
                        .subscribe({
                            // A null binding means the view is gone, so the result is dropped
                            // without touching the UI or the page counter.
                            mBinding ?: return@subscribe
                            mBinding?.smartRefresh?.finishLoadMore()
                            if (it.data.list.isNullOrEmpty()) {
                                pageNumList--
                            } else {
                                if (it.data?.list.isNullOrEmpty()) pageNumList--
                                else messageSystemAdapter?.addData(it.data.list)

                            }
                        }) {
                            mBinding ?: return@subscribe
                            mBinding?.smartRefresh?.finishLoadMore()
                            pageNumList--
                        })
            }

            //开启一个定时器，发现执行了onRefresh方法，过了一段时间移除这个标志位
            private var isRefreshingIMList = false
            override fun onRefresh(refreshLayout: RefreshLayout) {
                val millisecond = FirebaseHelper.getInstance().getValue("IMConcurrencyTime").asLong
                if (millisecond > 0) {
                    if (isRefreshingIMList) {
                        refreshLayout.finishRefresh()
                        return
                    }
                    isRefreshingIMList = true
                    // Clears the flag after the configured delay on the main looper; it does not
                    // wait for the request to finish.
                    Handler(Looper.getMainLooper()).postDelayed({
                        isRefreshingIMList = false
                    }, millisecond)
                }
                EventBus.getDefault().post(CommonMessageEvent(0))
                EventBus.getDefault().post(MessageEvent(0))

                // The IM refresh always asks for page 1, sized by remote config IMListMaxSize, and
                // replaces the whole list.
                when (type) {
                    "2" -> {
                        //IM刷新
                        ChatManager.getInstance()
                            .conversationList(
                                FirebaseHelper.getInstance().getValue("IMListMaxSize").asLong.toInt(),
                                1,
                                object : IMCallback<ResponseList<ConversationInfo>> {
                                    override fun onSucc(data: ResponseList<ConversationInfo>?) {
                                        mBinding ?: return
                                        mBinding?.smartRefresh?.finishRefresh()
                                        // An empty result shows the error layout but leaves the
                                        // rows already in the adapter.
                                        if (data?.data.isNullOrEmpty()) {
                                            mBinding?.errorView?.layoutShopHomeError?.visibility =
                                                View.VISIBLE
                                        } else {
                                            mBinding?.errorView?.layoutShopHomeError?.visibility =
                                                View.GONE
                                            data?.data?.let { messageAdapter?.setNewData(it) }
                                        }
                                    }

                                    override fun onFail(p0: String?) {
                                        mBinding ?: return
                                        // On failure the error layout appears only if nothing is
                                        // shown; rows already loaded stay visible.
                                        if (messageAdapter?.data?.isEmpty() == true) {
                                            mBinding?.errorView?.layoutShopHomeError?.visibility =
                                                View.VISIBLE
                                            messageAdapter?.setNewData(ArrayList<ConversationInfo>())
                                        }
                                        mBinding?.smartRefresh?.finishRefresh()
                                    }

                                    override fun onError(p0: String?) {
                                        mBinding ?: return
                                        if (messageAdapter?.data?.isEmpty() == true) {
                                            mBinding?.errorView?.layoutShopHomeError?.visibility =
                                                View.VISIBLE
                                            messageAdapter?.setNewData(ArrayList<ConversationInfo>())
                                        }
                                        mBinding?.smartRefresh?.finishRefresh()
                                    }
                                })
                    }

                    else -> {
                        // A system refresh restarts from page 1 and, when it succeeds, replaces
                        // the adapter data.
                        pageNumList = 1
                        accept(
                            MessageLoader.getInstance().messgeList(
                                20,
                                pageNumList,
                                businessLine,
                                if (type == "0") "10" else "11"
                            )
                                .subscribe({
                                    mBinding ?: return@subscribe
                                    mBinding?.smartRefresh?.finishRefresh()
                                    // An empty first page shows the error layout without clearing
                                    // the previous rows.
                                    if (it.data.list.isNullOrEmpty()) {
                                        mBinding?.errorView?.layoutShopHomeError?.visibility =
                                            View.VISIBLE
                                    } else {
                                        messageSystemAdapter?.setNewData(it.data.list)
                                        mBinding?.errorView?.layoutShopHomeError?.visibility = View.GONE
                                    }
                                }) {
                                    mBinding ?: return@subscribe
                                    // On error, rows already shown are kept, and the error layout
                                    // appears only when the list is empty.
                                    if (messageSystemAdapter?.data?.isEmpty() == true) {
                                        mBinding?.errorView?.layoutShopHomeError?.visibility =
                                            View.VISIBLE
                                    }
                                    mBinding?.smartRefresh?.finishRefresh()
                                })
                    }
                }
            }
        })

        // Starts the first load; it goes through onRefresh, including the throttle.
        mBinding?.smartRefresh?.autoRefresh()
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        hideSoftInput()
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // Reloads every time the fragment becomes visible again.
        mBinding?.smartRefresh?.autoRefresh()
    }

    override fun getEmptyStatus(): com.kingja.loadsir.callback.Callback {
        return CustomEmptyStatus()
    }

    /**
     * One right-hand bar text: the "all read" action handled in onRight1Click.
     */
    override fun onBindBarRightText(): Array<String> {
        return arrayOf(getString(R.string.message_type_list_all_read))
    }

    override fun onBindBarRightStyle(): SimpleBarStyle {
        return SimpleBarStyle.RIGHT_TEXT
    }

    /**
     * Marks every message of the current type as read, showing a loading view meanwhile. On
     * success it refreshes, posts MessageEvent(0, n) with n being 0, 1 or 2 to match the type, and
     * clears the loading view. For IM only onComplete clears it. For a type other than "0", "1" or
     * "2", no request starts after the loading view is shown.
     */
    override fun onRight1Click(v: View) {
        super.onRight1Click(v)
        showLoadingView()
        when (type) {
            "0" -> CommonApiLoader.updateReadStatus(
                businessLine = businessLine,
                businessMessageType = CommonApiLoader.BUSINESSMESSAGETYPE_PEOMOTION
            ).subscribe({
                mBinding ?: return@subscribe
                mBinding!!.smartRefresh?.autoRefresh()
                EventBus.getDefault().post(MessageEvent(0, 0))
                clearStatus()
            }) {
                // A failure just clears the loading view; the list is not reloaded.
                if (mBinding != null) {
                    clearStatus()
                }
            }.let {
                accept(it)
            }

            "1" -> CommonApiLoader.updateReadStatus(
                businessLine = businessLine,
                businessMessageType = CommonApiLoader.BUSINESSMESSAGETYPE_PERSONAL
            ).subscribe({
                mBinding ?: return@subscribe
                mBinding!!.smartRefresh?.autoRefresh()
                EventBus.getDefault().post(MessageEvent(0, 1))
                clearStatus()
            }) {
                if (mBinding != null) {
                    clearStatus()
                }
            }.let {
                accept(it)
            }

            "2" -> ChatManager.getInstance().hasReadAll(object : ChatManagerIF.HasReadAllCallBack {
                override fun onComplete() {
                    mBinding ?: return
                    mBinding!!.smartRefresh?.autoRefresh()
                    EventBus.getDefault().post(MessageEvent(0, 2))
                    clearStatus()
                }

                override fun onSuccess(p0: String?) {
                }

                override fun onError(p0: Int, p1: String?) {
                }
            })
        }
    }

    /**
     * Any MessageEvent, including those this fragment posts itself, triggers a refresh on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: MessageEvent) {
        mBinding?.smartRefresh?.autoRefresh()
    }

    /**
     * Push notifications for messages also reload the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: MessagePushEvent) {
        mBinding?.smartRefresh?.autoRefresh()
    }
}
