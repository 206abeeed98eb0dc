package com.chaos.module_common_business.view

import com.chaos.module_common_business.util.resIconUri
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.chaos.lib_common.utils.ValidateUtils
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.Constans
import com.chaos.lib_common.mvvm.view.BaseActivity
import com.chaos.lib_common.mvvm.view.BaseFragment
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.LanguageChangeUtil
import com.chaos.lib_common.utils.PermissionUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.SdkUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_common_business.R
import com.chaos.module_common_business.adapter.MessageTypeListAdapter
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.databinding.MessageTypeListFragmentBinding
import com.chaos.module_common_business.event.LoginEvent
import com.chaos.module_common_business.event.MessageEvent
import com.chaos.module_common_business.event.MessagePushEvent
import com.chaos.module_common_business.event.MessageReadCheckEvent
import com.chaos.module_common_business.model.getLanguage
import com.chaos.module_common_business.model.MessageTypeListBean
import com.chaos.module_common_business.util.BusinessGlobal
import com.chaos.module_common_business.util.CommonTraceUtils
import com.chaos.module_common_business.util.IMUtil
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
import com.jakewharton.rxbinding3.view.clicks
import com.kingja.loadsir.callback.Callback
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import im.manager.ChatManager
import im.manager.UserManager
import java.text.SimpleDateFormat
import java.util.Date
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

@Suppress("IMPLICIT_CAST_TO_ANY", "SENSELESS_COMPARISON")
class MessageTypeListFragment : BaseFragment<MessageTypeListFragmentBinding>() {

    var mNowYear: String = ""
    var mNowDay: String = ""

    @JvmField
    @Autowired(name = "businessLine")
    var bL: String? = ""

    private var mUserUnReadCount: Int = 0
    private var mActivityUnReadCount: Int = 0
    private var mIMUnReadCount: Int = 0

    private var mIsLoadingSystemData: Boolean = false
    private var mIsLoadingIMData: Boolean = false
    private var isRefreshingIMList: Boolean = false
    private var isRefreshingUnReadCountIM: Boolean = false

    private var mMessageTypeListAdapter: MessageTypeListAdapter? = null

    private var mBusinessLine = ""

    val messagenoSuggestiondetail = "PCO020"
    val MESSAGE_TYPE_ACTIVITY = "10"
    val MESSAGE_TYPE_USERINFO = "11"
    private var mActivityMaxSize = 3
    private var mUserInfoMaxSize = 1

    private var mRefreshingCount = 0

    private val mActivityList = arrayListOf<MessageTypeListBean>()
    private val mUserInfoList = arrayListOf<MessageTypeListBean>()

    private val mIMList = arrayListOf<MessageTypeListBean>()
    private val mAllList = arrayListOf<MessageTypeListBean>()

    private val CHANGETYPE_LIST: Int = 1
    private val CHANGETYPE_UNREAD: Int = 2
    private val CHANGETYPE_MAX_SIZE: Int = 3

    override fun onBindLayout(): Int {
        return R.layout.message_type_list_fragment
    }

    /**
     * The hint is shown only while system notifications are off, and its button opens the app's
     * settings. Each call subscribes another click listener.
     */
    private fun checkNotificationPermission() {
        mBinding?.notificationHintLayout?.let {
            if (!NotificationManagerCompat.from(mActivity)
                    .areNotificationsEnabled()) {
                mBinding?.notificationHintLayout?.visibility = View.VISIBLE
                mBinding?.notificationTurnOnTxt?.let {
                    it.clicks().subscribe {
                        PermissionUtils.goToSet(mActivity)
                    }
                }

            } else {
                mBinding?.notificationHintLayout?.visibility = View.GONE
            }
        }
    }

    /**
     * The login prompt is visible only when logged out. Each call adds another click subscription
     * that opens the login page.
     */
    private fun refreshLoginLayout() {
        if (LoginLoader.getInstance().isLogin) {
            mBinding?.clLoginOrRegister?.visibility = View.GONE
        } else {
            mBinding?.clLoginOrRegister?.visibility = View.VISIBLE
            mBinding?.clLoginOrRegister?.clicks()?.subscribe {
                RouterUtil.navigateTo(mRouter.build(Constans.Router.Home.f_LOGIN))
            }
        }
    }

    override fun initView() {

        refreshView()

        mMessageTypeListAdapter = MessageTypeListAdapter()
        mBinding?.recyclerView?.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = mMessageTypeListAdapter
            it.addItemDecoration(ItemDecorationMessageTypeList(it.context, 12))

        }


        mBinding?.smartRefresh?.setEnableLoadMore(false)
    }

    private fun refreshView() {

//        修改状态栏颜色
        (this.activity as BaseActivity).changeStatusColor()

//        headLayout 适配沉浸式状态栏
        mBinding?.headLayout?.let {
            adapterTopView(it)
        }

        refreshLoginLayout()

        checkNotificationPermission()

    }

    override fun initData() {
        // Logged-out users get no listeners and no loading. A LoginEvent calls this again, so
        // listeners are set again after login.
        if (!LoginLoader.getInstance().isLogin) {
            return
        }

        // A null or empty route argument becomes an empty business line string.
        if (bL.isNullOrEmpty()) {
            bL = ""
        }
        bL?.let {
            mBusinessLine = it
        }

        // Marks everything read on the server first, then in the IM layer. The list is only
        // refreshed from onComplete of the IM call; the IM error and success callbacks do nothing.
        mBinding?.txtAllRead?.setOnClickListener {
            showLoadingView()
            val disposable = CommonApiLoader.updateReadStatus(
                businessLine = mBusinessLine
            )
                .subscribe({
                               ChatManager.getInstance().hasReadAll(object : ChatManagerIF.HasReadAllCallBack {
                                   override fun onComplete() {
                                       // The view may already be destroyed when the IM callback
                                       // arrives, so binding access stops here.
                                       if (mBinding == null) {
                                           return
                                       }
                                       clearStatus()
                                       EventBus.getDefault().post(MessageReadCheckEvent())
                                       mBinding?.run {
                                           smartRefresh?.autoRefresh()
                                       }
                                   }

                                   override fun onError(p0: Int, p1: String?) {
                                   }

                                   override fun onSuccess(p0: String?) {
                                   }
                               })
                }, {
                    if (mBinding != null) {
                        clearStatus()
                    }
                })
            accept(disposable)
        }

        // A pull reloads both lists and the IM unread count. mIsLoadingIMData is cleared first so
        // that the IM fetch is not blocked by an earlier request.
        mBinding?.smartRefresh?.setOnRefreshListener {
            mRefreshingCount = 1
            mIsLoadingIMData = false
            refreshAllList()
            refreshUnReadCountIM()
        }
        mBinding?.smartRefresh?.autoRefresh()


        mMessageTypeListAdapter?.setOnItemLongClickListener { adapter, view, position ->

            if (mAllList.isEmpty()) {
                return@setOnItemLongClickListener false
            }

            // position indexes mAllList directly, which must stay in step with the adapter data
            // set in mergeData.
            val messageTypeListBean = mAllList[position]

            // Only IM conversation rows can be deleted by long press. Header rows (viewType 1)
            // also hold a ConversationInfo, so they are excluded by viewType.
            if (messageTypeListBean.viewType != 1 && messageTypeListBean.bean is ConversationInfo) {

                getCommonConfirmDialog(
                    mActivity,
                    "",
                    "是否删除该会话",
                    getString(R.string.Cancel),
                    getString(R.string.confirm),
                    {
                        // 确定 点击 事件
                        val bean = messageTypeListBean.bean as ConversationInfo
                        showLoadingView()
                        ChatManager.getInstance().conversationDel(
                            bean,
                            object : IMCallback<ResponseBean<ConversationInfo>> {
                                override fun onError(p0: String?) {
                                    clearStatus()
                                }

                                override fun onFail(p0: String?) {
                                    clearStatus()
                                }

                                override fun onSucc(p0: ResponseBean<ConversationInfo>?) {
                                    // The pressed row is removed locally, wherever it now sits,
                                    // rather than by reloading the list.
                                    val index = mAllList.indexOf(messageTypeListBean)
                                    if (index >= 0) mAllList.removeAt(index)
                                    mMessageTypeListAdapter?.notifyDataSetChanged()
                                    clearStatus()
                                }

                            })
                    },
                    {
                        // 取消 点击 事件
                    }, false).show()
            }
            return@setOnItemLongClickListener     true
        }

        mMessageTypeListAdapter?.setOnItemClickListener { _, _, position ->

            // 判断数据有效性
            if (mAllList.isEmpty()) {
                return@setOnItemClickListener
            }

            val messageTypeListBean = mAllList[position]
            // A tap on a header opens the full message list. The type is "2" for the IM header,
            // "0" for the activity header, and "1" otherwise, which covers the account header.
            if (messageTypeListBean.viewType == 1) {

                var imType = "1"
                if (messageTypeListBean.bean is ConversationInfo) {
                    imType = "2"
                } else {
                    if (messageTypeListBean.bean is String && messageTypeListBean.bean == MESSAGE_TYPE_ACTIVITY) {
                        imType = "0"
                    }
                }

                BusinessGlobal.standardcollectionSource = "消息中心"
                RouterUtil.navigateTo(
                    ARouter.getInstance().build("/supper/message_list").withString(
                        "businessLine",
                        mBusinessLine
                    ).withString("type", imType)
                )

                return@setOnItemClickListener
            }

            if (messageTypeListBean.bean is MessageBean) { // 系统消息
                BusinessGlobal.standardcollectionSource = "消息中心"

                try {
                    val messageBean = messageTypeListBean.bean as MessageBean
                    val subscribe = MessageLoader.getInstance().messageDetail(
                        messageBean.sendSerialNumber,
                        mBusinessLine
                    )
                        .subscribe({
                                       // The row is shown as read only after the detail request
                                       // succeeds. A failure leaves it unchanged and posts no
                                       // event.
                                       messageTypeListBean.unReadCount = 0
                                       mMessageTypeListAdapter?.notifyDataSetChanged()
                                       EventBus.getDefault()
                                           .post(MessageEvent(0, 0))
                                   }, {
                        })

                    if (messageBean.messageContentType == MessageBean.MESSAGECONTENTTYPE_RICH) {

                        // 弹窗富文本消息
                        XPopup.Builder(activity)
                            .popupAnimation(PopupAnimation.TranslateFromBottom)
                            .dismissOnTouchOutside(true)
                            .enableDrag(false)
                            .asCustom(activity?.let { MessageDetailBottomPopView(it, messageBean) })
                            .show()

                    } else {
                        // Only bizNo "System Message" routes to the link or to the built-in detail
                        // page. All other messages route by business line and message number
                        // below.
                        if (messageBean.bizNo != null && messageBean.bizNo == "System Message") {
                            if (ValidateUtils.isValidate(messageBean.linkAddress)) {
                                RouteUtil.getValidRoute(messageBean.linkAddress!!)
                            } else {
                                RouterUtil.navigateTo(
                                    ARouter.getInstance().build("/user/messageDetail")
                                        .withString("title", getLanguage(messageBean.messageName))
                                        .withString("time", messageBean.sendTime)
                                        .withString("content", getLanguage(messageBean.messageContent))
                                )
                            }

                        } else {
                            if (messageBean.linkAddress.isNullOrEmpty()) {
                                // Without a link, group-buy messages and message type "40" open
                                // the group order. Some YumNow message numbers get dedicated
                                // pages, and everything else opens the generic order detail.
                                if (mBusinessLine == "GroupBuy" || messageBean.messageType == "40") {
                                    RouterUtil.navigateTo(
                                        ARouter.getInstance().build("/group/order_detail").withString(
                                            "orderNo",
                                            messageBean.bizNo ?: ""
                                        )
                                    )
                                } else {

                                    if (MessageBean.BUSINESSLINE_YUMNOW == messageBean.businessLine && (messageBean.messageNo == "MCO025" || messageBean.messageNo == "MCO024")) {
                                        RouterUtil.navigateTo(
                                            ARouter.getInstance().build("/discover/order_modify_address")
                                                .withBoolean("type", false)
                                                .withString("orderNo", messageBean.bizNo ?: "")
                                        )
                                    } else if (MessageBean.BUSINESSLINE_YUMNOW == messageBean.businessLine && (messageBean.messageNo == "MCO017" || messageBean.messageNo == "MCO018" || messageBean.messageNo == "MCO019")) {
                                        RouterUtil.navigateTo(
                                            ARouter.getInstance().build("/discover/order_feedback/detail")
                                                .withString("orderNo", messageBean.bizNo ?: "")
                                        )
                                    } else if (MessageBean.BUSINESSLINE_YUMNOW == messageBean.businessLine && (messageBean.messageNo == "MCO027")) {
                                        RouteUtil.getValidRoute("${Constans.h5BaseUrl()}marketing/slow-pay")
                                    } else {
                                        RouterUtil.navigateTo(
                                            ARouter.getInstance().build("/discover/order_detail")
                                                .withString("orderNo", messageBean.bizNo)
                                                .withString(
                                                    "standardcollection_source",
                                                    BusinessGlobal.standardcollectionSource
                                                ).withString(
                                                    "content", CommonTraceUtils.setTraceData(
                                                        plateId = messageBean.messageNo,
                                                        from = "message_center",
                                                        name = getLanguage(messageBean.messageName)
                                                    )
                                                )
                                        )
                                    }

                                }
                            } else {
                                // For the suggestion message, the suggestionInfoId from the expand
                                // JSON takes priority over linkAddress. When the id is missing or
                                // the JSON is invalid, the normal link route is used instead.
                                if (messageBean.messageNo == messagenoSuggestiondetail) {
                                    // suggestionInfoId
                                    try {
                                        val jsObject = JSONObject(messageBean.expand)
                                        val suggestionInfoId = jsObject.optString(
                                            "suggestionInfoId", ""
                                        )
                                        if (suggestionInfoId.isNotEmpty()) {

                                            RouteUtil.getValidRoute(
                                                "SuperApp://SuperApp/suggestionDetail?suggestionInfoId=" + suggestionInfoId
                                            )
                                            return@setOnItemClickListener
                                        }
                                    } catch (e: Exception) {

                                    }
                                }
                                messageBean.linkAddress?.let { linkAddress ->
                                    val dataTraceBean = CommonTraceUtils.browserTraceDataToLink(
                                        linkAddress,
                                        plateId = messageBean.messageNo,
                                        from = "message_center",
                                        name = getLanguage(messageBean.messageName)
                                    )
                                    RouteUtil.getValidRoute(dataTraceBean)
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                }
            } else if (messageTypeListBean.bean is ConversationInfo) { // IM 会话

                val conversationInfo = messageTypeListBean.bean as ConversationInfo

                // The sender type picks the shop-style icon passed to the chat screen. Unknown
                // types pass 0.
                val imMessageType = conversationInfo.imMessage.userInfoFrom.type
                var messageStoreIcon = 0
                if (imMessageType == UserManager.USER_TYPE_SHOP) {
                    messageStoreIcon =
                        R.drawable.message_shop_store_icon

                } else if (imMessageType == UserManager.USER_TYPE_RIDER) {
                    messageStoreIcon =
                        R.drawable.message_rider_icon
                } else if (imMessageType == UserManager.USER_TYPE_TAKEOUT) {
                    messageStoreIcon =
                        R.drawable.message_takeout_store_icon
                } else if (imMessageType == UserManager.USER_TYPE_PLATFORM) {
                    messageStoreIcon =
                        R.drawable.message_platform_icon
                } else if (imMessageType == UserManager.USER_TYPE_PLATFORM) {
                    messageStoreIcon =
                        R.drawable.message_platform_icon
                } else if (imMessageType == UserManager.USER_TYPE_GAME) {
                    messageStoreIcon = R.drawable.game_store_icon
                }


                var messageTitle = ""
                // The report title is added only for single chats, and only when the remote switch
                // is "on".
                if (FirebaseHelper.getInstance().getValue("IMFeedbackSwitch").asString() == "on") {
                    if (conversationInfo.type == ConversationInfo.Type.SINGLE) {
                        activity?.resources?.let { resource ->
                            messageTitle = resource.getString(R.string.report_im_title)
                        }
                    }
                }


                if (FirebaseHelper.getInstance().getValue("im_voice_switch").asString() == "on") {
                    IMUtil.touchVoice(GlobalVarUtils.operatorNo)
                }


                var messagePhone: String? = null
                try {
                    // A phone number is passed only when it is longer than 10 characters. A null
                    // phone throws here and leaves the number unset.
                    if (conversationInfo.imMessage.userInfoFrom.phone.length > 10) {
                        messagePhone = conversationInfo.imMessage.userInfoFrom.phone
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }


                ChatManager.openMessageCustomize(
                    this.activity,
                    conversationInfo,
                    GlobalVarUtils.userInfo.headURL,
                    R.mipmap.default_avatar,
                    resIconUri(context, messageStoreIcon),
                    null,
                    null,
                    messagePhone,
                    messageTitle,
                    null, null,
                    null,
                    null,
                    object : IMCallback<ResponseBean<IMMessage>> {
                        override fun onError(msg: String?) {
                        }

                        override fun onFail(msg: String?) {
                        }

                        override fun onSucc(data: ResponseBean<IMMessage>?) {
                        }
                    })
            }

        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: MessageEvent) {
        // A type of 0 or 1 reloads the system groups, 2 reloads the IM count, and any other value
        // reloads both. Every read event also triggers a read check.
        event.type?.let {
            refreshUnReadCount(it)
        }
        EventBus.getDefault().post(MessageReadCheckEvent())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: MessagePushEvent) {
        event.type?.let {
            refreshUnReadCount(it)
        }
    }

    private fun refreshAllList() {

        refreshActivityAndUserInfoList()

        refreshIMList()

    }

    private fun refreshActivityAndUserInfoList() {
        // Flag guard: while one request is in flight, further calls are dropped instead of queued.
        // Both the success path and the error path reset the flag.
        if (mIsLoadingSystemData) {
            return
        }
        mIsLoadingSystemData = true
        val subscribe =
            CommonApiLoader.listGroupByBusinessMessageType(mBusinessLine)
                .subscribe({ response ->
                               mIsLoadingSystemData = false
                               finishRefresh()
                               response.data.forEach {
                                   if (it.businessMessageType == "10") {
                                       // Integer.parseInt throws on a non-numeric unReadNumber.
                                       // Such an error is thrown inside the subscribe callback and
                                       // is not handled here.
                                       it.unReadNumber?.let { unReadNumber ->
                                           mActivityUnReadCount = Integer.parseInt(unReadNumber)
                                       }
                                       // 活动消息 处理逻辑
                                       mActivityList.clear()
                                       // Both source lists are cleared before being refilled. A
                                       // group whose type is missing from the response therefore
                                       // keeps its previous contents.
                                       it.messageRespList?.forEachIndexed { index, messageBean ->
                                           var imIcon = R.drawable.message_system_normal
                                           when (messageBean.businessLine) {
                                               MessageBean.BUSINESSLINE_YUMNOW -> {
                                                   imIcon =
                                                       R.drawable.message_system_yunnow
                                                   if ("MCO025" == messageBean.messageNo || "MCO024" == messageBean.messageNo) {
                                                       imIcon =
                                                           R.drawable.message_system_address_yunnow
                                                   }
                                               }
                                               MessageBean.BUSINESSLINE_TINHNOW -> {
                                                   imIcon =
                                                       R.drawable.message_system_tinhnow
                                               }
                                               MessageBean.BUSINESSLINE_PHONETOPUP -> {
                                                   imIcon =
                                                       R.drawable.message_system_phonetopup
                                               }
                                               MessageBean.BUSINESSLINE_OTA -> {
                                                   imIcon =
                                                       R.drawable.message_system_normal
                                               }
                                               MessageBean.BUSINESSLINE_GROUPBUY -> {
                                                   imIcon =
                                                       R.drawable.message_system_groupbug
                                               }
                                               MessageBean.BUSINESSLINE_GAMECHANNEL -> {
                                                   imIcon =
                                                       R.drawable.message_system_gamechannel
                                               }
                                               MessageBean.BUSINESSLINE_HOTELCHANNEL -> {
                                                   imIcon =
                                                       R.drawable.message_system_hotalchannel
                                               }
                                           }

                                           var mTitle = ""
                                           var mContent = ""
                                           activity?.let { activity ->
                                               mTitle = if (messageBean.messageName.isEmpty()) {
                                                   LanguageChangeUtil.changeString(
                                                       activity,
                                                       "server error"
                                                   )
                                               } else {
                                                   getLanguage(messageBean.messageName)
                                               }

                                               var contentOrigin = messageBean.messageContent
                                               try {
                                                   // Replaces the first "${millis}" placeholder in the
                                                   // content with an HH:mm time. For example, "Arrives
                                                   // ${1700000000000}" becomes "Arrives " followed by
                                                   // that instant's local hour and minute. A missing
                                                   // "}" or a non-numeric value throws, and the catch
                                                   // then keeps the raw content.
                                                   if (contentOrigin.contains("\${")) {
                                                       val start =
                                                           contentOrigin.indexOf("\${")
                                                       val end =
                                                           contentOrigin.indexOf("}", start)
                                                       val time =
                                                           contentOrigin.substring(
                                                               start + 2,
                                                               end
                                                           )
                                                       // The placeholder is rebuilt from the parsed digits,
                                                       // so replace() removes every occurrence of that
                                                       // exact placeholder. Placeholders holding other
                                                       // values are left as they are.
                                                       val mSource = "\${" + time + "}"
                                                       val mTarget =
                                                           SimpleDateFormat("HH:mm").format(
                                                               Date(java.lang.Long.parseLong(time))
                                                           )
                                                       contentOrigin =
                                                           contentOrigin.replace(mSource, mTarget)
                                                   }
                                               } catch (e: Exception) {
                                                   e.printStackTrace()
                                                   contentOrigin = messageBean.messageContent
                                               }

                                               mContent = getLanguage(contentOrigin)
                                           }
                                           // Row type 2 marks an ordinary item and 3 marks the
                                           // last item of its group. This lets the adapter draw
                                           // the group's bottom edge differently.
                                           var messageBeanType = 2
                                           if (index + 1 == it.messageRespList.size) {
                                               messageBeanType = 3
                                           }
                                           // readStatus "11" means read. Read rows store 0 in the
                                           // unread field and unread rows store 1, rather than a
                                           // real count.
                                           val isReadFlag = ("11" == messageBean.readStatus)
                                           mActivityList.add(
                                               MessageTypeListBean(
                                                   messageBeanType,
                                                   2,
                                                   messageBean,
                                                   imIcon,
                                                   null,
                                                   false,
                                                   mTitle,
                                                   mContent,
                                                   formatTime(java.lang.Long.parseLong(messageBean.sendTime)),
                                                   if (isReadFlag) 0 else 1
                                               )
                                           )
                                       }
                                   } else {
                                       if (it.businessMessageType == "11") {
                                           it.unReadNumber?.let { unReadNumber ->
                                               mUserUnReadCount = Integer.parseInt(unReadNumber)
                                           }
                                           // 账号状态
                                           mUserInfoList.clear()
                                           it.messageRespList?.forEachIndexed { index, messageBean ->
                                               var imIcon = R.drawable.message_system_normal
                                               when (messageBean.businessLine) {
                                                   MessageBean.BUSINESSLINE_YUMNOW -> {
                                                       imIcon =
                                                           R.drawable.message_system_yunnow
                                                       if ("MCO025" == messageBean.messageNo || "MCO024" == messageBean.messageNo) {
                                                           imIcon =
                                                               R.drawable.message_system_address_yunnow
                                                       }
                                                   }
                                                   MessageBean.BUSINESSLINE_TINHNOW -> {
                                                       imIcon =
                                                           R.drawable.message_system_tinhnow
                                                   }
                                                   MessageBean.BUSINESSLINE_PHONETOPUP -> {
                                                       imIcon =
                                                           R.drawable.message_system_phonetopup
                                                   }
                                                   MessageBean.BUSINESSLINE_OTA -> {
                                                       imIcon =
                                                           R.drawable.message_system_normal
                                                   }
                                                   MessageBean.BUSINESSLINE_GROUPBUY -> {
                                                       imIcon =
                                                           R.drawable.message_system_groupbug
                                                   }
                                                   MessageBean.BUSINESSLINE_GAMECHANNEL -> {
                                                       imIcon =
                                                           R.drawable.message_system_gamechannel
                                                   }
                                                   MessageBean.BUSINESSLINE_HOTELCHANNEL -> {
                                                       imIcon =
                                                           R.drawable.message_system_hotalchannel
                                                   }
                                               }
                                               var mTitle = ""
                                               var mContent = ""
                                               activity?.let { activity ->
                                                   mTitle = if (messageBean.messageName.isEmpty()) {
                                                       LanguageChangeUtil.changeString(
                                                           activity,
                                                           "server error"
                                                       )
                                                   } else {
                                                       getLanguage(messageBean.messageName)
                                                   }

                                                   var contentOrigin = messageBean.messageContent
                                                   try {
                                                       if (contentOrigin.contains("\${")) {
                                                           val start =
                                                               contentOrigin.indexOf("\${")
                                                           val end =
                                                               contentOrigin.indexOf("}", start)
                                                           val time =
                                                               contentOrigin.substring(
                                                                   start + 2,
                                                                   end
                                                               )
                                                           val mSource = "\${" + time + "}"
                                                           val mTarget =
                                                               SimpleDateFormat("HH:mm").format(
                                                                   Date(java.lang.Long.parseLong(time))
                                                               )
                                                           contentOrigin =
                                                               contentOrigin.replace(mSource, mTarget)
                                                       }
                                                   } catch (e: Exception) {
                                                       e.printStackTrace()
                                                       contentOrigin = messageBean.messageContent
                                                   }

                                                   mContent = getLanguage(contentOrigin)
                                               }
                                               val isReadFlag = ("11" == messageBean.readStatus)
                                               mUserInfoList.add(
                                                   MessageTypeListBean(
                                                       if (index + 1 == it.messageRespList.size) 3 else 2,
                                                       2,
                                                       messageBean,
                                                       imIcon,
                                                       null,
                                                       false,
                                                       mTitle,
                                                       mContent,
                                                       formatTime(java.lang.Long.parseLong(messageBean.sendTime)),
                                                       if (isReadFlag) 0 else 1
                                                   )
                                               )
                                           }
                                       }
                                   }
                               }
                               // The merge runs once per response, after both groups are rebuilt.
                               // This means the adapter never sees a half-filled list.
                               mergeData()
                           }, {
                               mIsLoadingSystemData = false
                               finishRefresh()
                           })
        accept(subscribe)


    }

    /**
     * Resets mRefreshingCount after ending the refresh animation. The system and IM loads both
     * call this, so whichever finishes first ends the animation.
     */
    private fun finishRefresh() {
        if (mBinding == null && mRefreshingCount == 0) {
            return
        }
        mBinding?.smartRefresh?.finishRefresh()
        mRefreshingCount = 0
    }

    private fun refreshIMList() {

        // When the remote config value "IMConcurrencyTime" is positive, the IM list is fetched at
        // most once per that many milliseconds. The flag is reset by a delayed main-thread post,
        // not when the request finishes. A value of zero or below turns this throttle off.
        val IMConcurrencyTime = FirebaseHelper.getInstance().getValue("IMConcurrencyTime").asLong()
        if (IMConcurrencyTime > 0) {
            if (isRefreshingIMList) {
                return
            }

            isRefreshingIMList = true

            Handler(Looper.getMainLooper()).postDelayed(
                {
                    isRefreshingIMList = false
                }, IMConcurrencyTime
            )
        }

        // 华为渠道 隐私开关打开时 不加载 IM 数据
        if (FirebaseHelper.getInstance()
                .getValue("huawei_privacy_switch").asString() == "on"
        ) {
            if (SdkUtil.isHuaweiChannel()) {
                return
            }
        }

        // mIsLoadingIMData blocks overlapping requests. The pull-to-refresh listener resets it to
        // false before calling here, so a manual refresh always gets through this check.
        if (mIsLoadingIMData) {
            return
        }
        mIsLoadingIMData = true
        ChatManager.getInstance()
            .conversationList(FirebaseHelper.getInstance().getValue("IMListMaxSize").asLong().toInt(), 1, object : IMCallback<ResponseList<ConversationInfo>> {
                override fun onError(msg: String?) {
                    if (mBinding == null) {
                        return
                    }
                    mIsLoadingIMData = false
                    finishRefresh()
                }

                override fun onFail(msg: String?) {
                    if (mBinding == null) {
                        return
                    }
                    mIsLoadingIMData = false
                    finishRefresh()
                }

                override fun onSucc(data: ResponseList<ConversationInfo>?) {
                    if (mBinding == null) {
                        return
                    }
                    mIsLoadingIMData = false
                    finishRefresh()
                    // An empty or null result clears the shown IM rows, but only when there were
                    // some. The merge is skipped when nothing would change.
                    if (data?.data == null || data.data.isEmpty()) {
                        if (mIMList.isNotEmpty()) {
                            mIMList.clear()
                            mergeData()
                        }
                        return
                    }
                    mIMList.clear()
                    data.data?.forEachIndexed { index, conversationInfo ->

                        var imIconId = 0

                        var imIconUrl = ""

                        try {

                            // A conversation with a null id is the system entry and always gets
                            // the system icon and title. Group conversations use the group icon.
                            // Single chats fall back to a type-based drawable when the avatar is
                            // empty or the literal text "null" or "undefined". A non-empty URL
                            // sets the drawable id to 0 so that only one of the two icons is set.
                            if (conversationInfo.id != null) {
                                if (conversationInfo.type == ConversationInfo.Type.GROUP) {
                                    imIconUrl = conversationInfo.icon
                                } else {
                                    if (conversationInfo.imMessage.userInfoFrom.avatarUrl.isNullOrEmpty() || "null" == conversationInfo.imMessage.userInfoFrom.avatarUrl || "undefined" == conversationInfo.imMessage.userInfoFrom.avatarUrl) {
                                        val imMessageType = conversationInfo.imMessage.userInfoFrom.type
                                        imIconId = R.mipmap.default_avatar
                                        if (imMessageType != null) {
                                            when (imMessageType) {
                                                "8" -> {
                                                    imIconId = R.drawable.message_shop_store_icon
                                                }
                                                "9" -> {
                                                    imIconId = R.drawable.message_rider_icon
                                                }
                                                "10" -> {
                                                    imIconId = R.drawable.message_takeout_store_icon
                                                }

                                                "11" -> {
                                                    imIconId = R.drawable.message_platform_icon

                                                }
                                            }

                                        }
                                        imIconUrl = ""
                                    } else {
                                        imIconUrl = conversationInfo.imMessage.userInfoFrom.avatarUrl
                                        imIconId = 0
                                    }

                                }
                            } else {
                                imIconId = R.drawable.message_system_icon
                                imIconUrl = ""
                            }
                        } catch (e: Exception) {
                            imIconUrl = ""
                            imIconId = 0
                        }


                        // 名称
                        var mTitle = ""
                        try {
                            if (conversationInfo.id == null) {
                                activity?.resources?.let {
                                    mTitle = it.getString(R.string.message_system_title)
                                }
                            } else {
                                if (conversationInfo.type == ConversationInfo.Type.GROUP) {
                                    mTitle = conversationInfo.name
                                } else {
                                    mTitle = conversationInfo.imMessage.userInfoFrom.name
                                }
                            }
                        } catch (e: Exception) {
                            mTitle = ""
                        }

                        // 内容 摘要
                        var mContent = ""
                        try {
                            if (conversationInfo.imMessage?.content?.text.isNullOrEmpty()) {
                                activity?.resources?.let {
                                    mContent = it.getString(R.string.im_nomessage_hint)
                                }
                            } else {
                                mContent = conversationInfo.imMessage.content.text
                            }
                        } catch (e: Exception) {
                            mContent = ""
                        }


                        // 时间
                        var mTime = ""
                        try {
                            if (conversationInfo.imMessage != null && conversationInfo.imMessage.content != null) {
                                // A missing, empty or "0" time shows a blank time. Any other value
                                // must parse as epoch milliseconds.
                                if (conversationInfo.imMessage.content.time == null || conversationInfo.imMessage.content.time.isEmpty() || conversationInfo.imMessage.content.time == "0") {
                                    mTime = ""
                                } else {
                                    mTime = formatTime(java.lang.Long.parseLong(conversationInfo.imMessage.content.time))
                                }
                            }
                        } catch (e: Exception) {

                        }


                        // 未读
                        var noRead = true
                        try {
                            // noRead is true when the unread number is null, empty or "0". It maps
                            // to 0 in the unread field and otherwise to 1, matching the system
                            // rows.
                            if (conversationInfo.unreadNumber == null || conversationInfo.unreadNumber.isEmpty() || conversationInfo.unreadNumber == "0") {
                                noRead = true
                            } else {
                                noRead = false
                            }
                        } catch (e: Exception) {
                            noRead = true
                        }

                        // ex
                        var mEx = ""
                        try {
                            mEx = if (conversationInfo.ex == null || conversationInfo.ex.isEmpty()) {
                                ""
                            } else {
                                conversationInfo.ex
                            }
                        } catch (e: Exception) {
                            mEx = ""
                        }

                        mIMList.add(
                            MessageTypeListBean(
                                if (index + 1 == data.data.size) 3 else 2,
                                2,
                                conversationInfo,
                                imIconId,
                                imIconUrl,
                                true,
                                mTitle,
                                mContent,
                                mTime,
                                if (noRead) 0 else 1,
                                mEx,
                                conversationInfo.imMessage
                            )
                        )

                    }
                    mergeData()
                }

            })
    }

    /**
     * Chooses a short form by distance from now. A time from today shows as "HH:mm". A time from
     * another day of this year shows as "dd/MM HH:mm". A time from another year shows as
     * "dd/MM/yyyy HH:mm". The year check is a substring test of the "yyyy" text against the
     * formatted date.
     */
    private fun formatTime(time: Long): String {
        var mTime = ""

        // The current day and year are cached on first use and never recomputed. A fragment kept
        // alive past midnight keeps comparing against the old day.
        if (mNowYear.isEmpty()) {
            mNowYear = getNowYear()
        }
        if (mNowDay.isEmpty()) {
            mNowDay = getNowDay()
        }
        val mTimeDistance = SimpleDateFormat("dd/MM/yyyy").format(Date(time))
        mTime = if (mTimeDistance == mNowDay) {
            SimpleDateFormat("HH:mm").format(Date(time))
        } else {
            if (!mTimeDistance.contains(mNowYear)) {
                SimpleDateFormat("dd/MM/yyyy HH:mm").format(Date(time))
            } else {
                SimpleDateFormat("dd/MM HH:mm").format(Date(time))
            }
        }

        return mTime
    }

    /**
     * 获取当前年份
     */
    fun getNowYear(): String {
        return SimpleDateFormat("yyyy").format(Date())
    }

    fun getNowDay(): String {
        return SimpleDateFormat("dd/MM/yyyy").format(Date())
    }


    private fun refreshUnReadCount(type: Int) {
        when (type) {
            0, 1 -> {
                refreshUnReadCountActivityAndUserInfo()
            }
            2 -> {
                refreshUnReadCountIM()
            }
            else -> {
                refreshAllUnReadCount()
            }
        }
    }


    private fun refreshAllUnReadCount() {

        refreshUnReadCountActivityAndUserInfo()

        refreshUnReadCountIM()
    }

    private fun refreshUnReadCountActivityAndUserInfo() {
        refreshActivityAndUserInfoList()
    }


    /**
     * Logged-out users, either in the app or in the IM layer, get an IM unread count of 0 and only
     * patch existing headers.
     */
    private fun refreshUnReadCountIM() {
        if (!LoginLoader.getInstance().isLogin || UserManager.mIsLogin.not()) {
            mIMUnReadCount = 0
            mergeData(CHANGETYPE_UNREAD)
            return
        }
        val IMConcurrencyTime = FirebaseHelper.getInstance().getValue("IMConcurrencyTime").asLong()
        if (IMConcurrencyTime > 0) {
            if (isRefreshingUnReadCountIM) {
                return
            }

            isRefreshingUnReadCountIM = true

            Handler(Looper.getMainLooper()).postDelayed(
                {
                    isRefreshingUnReadCountIM = false
                }, IMConcurrencyTime
            )
        }

        ChatManager.getInstance()
            .conversationUnReadCount(object : IMCallback<ResponseBean<ConversationInfo>> {
                override fun onError(msg: String?) {
                }

                override fun onFail(msg: String?) {

                }

                override fun onSucc(data: ResponseBean<ConversationInfo>?) {
                    if (mBinding == null) {
                        return
                    }
                    // MessageReadCheckEvent is posted only when the count actually changes, so
                    // repeated identical results cause no event. A non-numeric unreadNumber makes
                    // parseInt throw here.
                    if (data?.data != null && Integer.parseInt(data.data.unreadNumber) != mIMUnReadCount) {
                        mIMUnReadCount = Integer.parseInt(data.data.unreadNumber)
                        EventBus.getDefault().post(MessageReadCheckEvent())
                    }

                }

            })

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: LoginEvent) {
        //登录事件
        refreshLoginLayout()
        // initData runs again after a login event. It reattaches the listeners and starts a
        // refresh.
        initData()
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        hideSoftInput()
    }

    override fun getEmptyStatus(): Callback {
        return CustomEmptyStatus()
    }

    override fun enableSwipeBack(): Boolean {
        return false
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        refreshView()

        // The lists reload every time the fragment becomes visible, but only for logged-in users.
        if (LoginLoader.getInstance().isLogin && mBinding != null) {
            mBinding?.smartRefresh?.autoRefresh()
        }
    }

    override fun enableSimplebar(): Boolean {
        return false
    }

    /**
     * Rebuilds or patches the flat list the adapter shows. CHANGETYPE_LIST rebuilds mAllList from
     * the three source lists, each under its own header row. CHANGETYPE_MAX_SIZE does the same but
     * trims the activity and account lists to mActivityMaxSize and mUserInfoMaxSize.
     * CHANGETYPE_UNREAD only rewrites the unread counts on header rows. The default is
     * CHANGETYPE_LIST, so a call with no argument is a full rebuild.
     */
    private fun mergeData(changeType: Int? = CHANGETYPE_LIST) {
        // Trimming or patching counts needs rows that already exist. With an empty mAllList both
        // modes return early, so they can never create the first rows; only CHANGETYPE_LIST can.
        if (changeType != null && changeType == CHANGETYPE_MAX_SIZE && mAllList.isEmpty()) {
            return
        }
        if (changeType != null && changeType == CHANGETYPE_UNREAD && mAllList.isEmpty()) {
            return
        }
        synchronized(this) {
            // Only header rows (viewType 1) are touched here. The activity header, marked by the
            // String "10", takes mActivityUnReadCount. The account header, marked by "11", takes
            // mUserUnReadCount. The header whose bean is a ConversationInfo takes mIMUnReadCount.
            // The adapter is notified only if at least one count actually changed.
            if (changeType != null && changeType == CHANGETYPE_UNREAD) {
                var needRefresh = false
                mAllList.forEach {
                    if (it.viewType == 1) {
                        if (it.bean != null) {
                            var refreshFlag = false
                            if (it.bean is String) {
                                if (it.bean == MESSAGE_TYPE_ACTIVITY) {
                                    if (it.unReadCount != mActivityUnReadCount) {
                                        it.unReadCount = mActivityUnReadCount
                                        refreshFlag = true
                                    }
                                }
                            }
                            if (!refreshFlag) {
                                if (it.bean is String) {
                                    if (it.bean == MESSAGE_TYPE_USERINFO) {
                                        if (it.unReadCount != mUserUnReadCount) {
                                            it.unReadCount = mUserUnReadCount
                                            refreshFlag = true
                                        }
                                    }
                                }
                            }
                            if (!refreshFlag) {
                                if (it.bean is ConversationInfo) {
                                    if (it.unReadCount != mIMUnReadCount) {
                                        it.unReadCount = mIMUnReadCount
                                        refreshFlag = true
                                    }
                                }
                            }
                            if (refreshFlag) {
                                needRefresh = true
                            }
                        }
                    }
                }
                if (needRefresh) {
                    mMessageTypeListAdapter?.notifyDataSetChanged()
                }
                return
            }
            if (changeType != null && changeType == CHANGETYPE_MAX_SIZE) {
                // Rows are appended in a fixed order: activity, account, then IM. Each group is
                // preceded by its header row, and the click handlers index mAllList by adapter
                // position, so the header must be added before its items. With the defaults of 3
                // and 1, five activity messages and two account messages become header + 3 and
                // header + 1. A max size of 0 hides that group and its header entirely.
                mAllList.clear()
                if (mActivityList.isNotEmpty() && mActivityMaxSize != 0) {
                    initDataTopView(MESSAGE_TYPE_ACTIVITY)
                    if (mActivityList.size > mActivityMaxSize) {
                        mAllList.addAll(mActivityList.subList(0, mActivityMaxSize))
                    } else {
                        mAllList.addAll(mActivityList)
                    }
                }

                if (mUserInfoList.isNotEmpty() && mUserInfoMaxSize != 0) {
                    initDataTopView(MESSAGE_TYPE_USERINFO)
                    if (mUserInfoList.size > mUserInfoMaxSize) {
                        mAllList.addAll(mUserInfoList.subList(0, mUserInfoMaxSize))
                    } else {
                        mAllList.addAll(mUserInfoList)
                    }
                }
                if (mIMList.isNotEmpty()) {
                    // This ConversationInfo() argument only selects the IM header branch in
                    // initDataTopView. The header row then gets its own fresh ConversationInfo as
                    // its bean.
                    initDataTopView(ConversationInfo())
                    mAllList.addAll(mIMList)
                }
                mMessageTypeListAdapter?.setNewData(mAllList)
                return
            }

            if (changeType != null && changeType == CHANGETYPE_LIST) {
                mAllList.clear()
                if (mActivityList.isNotEmpty()) {
                    initDataTopView(MESSAGE_TYPE_ACTIVITY)
                    mAllList.addAll(mActivityList)
                }
                if (mUserInfoList.isNotEmpty()) {
                    initDataTopView(MESSAGE_TYPE_USERINFO)
                    mAllList.addAll(mUserInfoList)
                }
                if (mIMList.isNotEmpty()) {
                    initDataTopView(ConversationInfo())
                    mAllList.addAll(mIMList)
                }
                mMessageTypeListAdapter?.setNewData(mAllList)
                return
            }
        }
    }

    /**
     * Appends one header row (viewType 1) to mAllList, carrying the group title, icon and the
     * current unread count. The String bean "10" or "11", or an empty ConversationInfo, is what
     * the click and unread-count logic use to tell the headers apart. Any other argument adds
     * nothing.
     */
    private fun initDataTopView(type: Any) {
        if (type is String && type == MESSAGE_TYPE_ACTIVITY) {
            mAllList.add(
                MessageTypeListBean(
                    1,
                    1,
                    MESSAGE_TYPE_ACTIVITY,
                    R.drawable.message_type_list_activity_icon,
                    null,
                    false,
                    resources.getString(R.string.message_list_title_act),
                    "",
                    "",
                    mActivityUnReadCount
                )
            )
        } else if (type is String && type == MESSAGE_TYPE_USERINFO) {
            mAllList.add(
                MessageTypeListBean(
                    1,
                    1,
                    MESSAGE_TYPE_USERINFO,
                    R.drawable.message_type_list_userinfo,
                    null,
                    false,
                    resources.getString(R.string.message_list_title_userinfo),
                    "",
                    "",
                    mUserUnReadCount
                )
            )
        } else if (type is ConversationInfo) {
            mAllList.add(
                MessageTypeListBean(
                    1,
                    1,
                    ConversationInfo(),
                    R.drawable.message_type_list_im_icon,
                    null,
                    false,
                    resources.getString(R.string.message_list_title_im),
                    "",
                    "",
                    mIMUnReadCount
                )

            )
        }
    }

    private fun addMessageBean(type: String, messageBean: MessageBean) {
    }

}
