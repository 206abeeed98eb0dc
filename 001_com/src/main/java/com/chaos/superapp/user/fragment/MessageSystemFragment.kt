/*
 * Shows a paged list of messages for one business line and routes each tapped message to a link, a
 * message detail page or an order detail page. initView sets the title and builds the adapter and
 * click handling. The refresh and load-more callbacks fetch pages through MessageLoader, then post
 * each page's list, or null on failure, to the view model's finish events. The `list` field is
 * what item clicks index into, so each load has to update it. The visibility callbacks post a tab
 * event for logged-out users and start a refresh when the adapter holds no rows.
 */
package com.chaos.superapp.user.fragment

import android.view.View
import android.widget.ImageView
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.chaos.lib_common.utils.ValidateUtils
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.mvvm.view.BaseFragment
import com.chaos.lib_common.mvvm.view.BaseRefreshMvvmFragment
import com.chaos.lib_common.utils.PermissionUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.StatisticsUtils
import com.chaos.module_common_business.event.CommonMessageEvent
import com.chaos.module_common_business.event.GroupHomeTabEvent
import com.chaos.module_common_business.event.HomeTabEvent
import com.chaos.module_common_business.model.getLanguage
import com.chaos.module_common_business.util.RouteUtil
import com.chaos.rpc.LoginLoader
import com.chaos.rpc.MessageLoader
import com.chaos.rpc.bean.MessageBean
import me.yokeyword.fragmentation.SupportHelper
import com.chaos.superapp.R
import com.chaos.superapp.databinding.MessageFragmentBinding
import com.chaos.superapp.user.adapter.MessageSystemAdapter
import com.chaos.superapp.user.viewmodel.MessageSystemViewModel
import com.chaos.superapp.zcommon.ViewModelFactory
import com.chaos.superapp.zcommon.util.showError
import com.chaos.superapp.zcommon.view.CustomEmptyStatus
import com.jakewharton.rxbinding3.view.clicks
import com.kingja.loadsir.callback.Callback
import com.scwang.smartrefresh.layout.api.RefreshLayout
import org.greenrobot.eventbus.EventBus

class MessageSystemFragment : BaseRefreshMvvmFragment<MessageFragmentBinding, MessageSystemViewModel, MessageBean>(),
    BaseQuickAdapter.OnItemClickListener {

    /**
     * Assigned at the end of initView and null before that, which is why the other methods reach
     * it through ?. or !!.
     */
    var mMessageSystemAdapter: MessageSystemAdapter? = null

    /**
     * Injected by ARouter from the "businessLine" extra. Null falls back to "YumNow" in initView,
     * and the back and visibility checks read this raw value.
     */
    @JvmField
    @Autowired(name = "businessLine")
    var bL: String? = ""

    /**
     * Sent with the list and detail requests. "GroupBuy" changes the title and the order route.
     */
    var businessLine: String = "YumNow"

    var pageSize: Int = 20
    /**
     * One-based page counter. Load-more increments it before the request and decrements it on an
     * empty page or an error, so it stays on the last page that returned rows.
     */
    var pageNum: Int = 1
    /**
     * Item clicks look up their message here by adapter position. A refresh replaces it with the
     * first page.
     */
    var list: List<MessageBean> = ArrayList()
    override fun onBindLayout(): Int {
        return R.layout.message_fragment
    }

    override fun initView() {
        setTitle(R.string.message_system_title)
        // With no previous fragment in the stack, nothing sits behind this page, so the back arrow
        // is hidden.
        if (isTopActivity()) {
            mSimpleTitleBar.leftCustomView.findViewById<ImageView>(com.chaos.lib_common.R.id.iv_back)
                .visibility = View.INVISIBLE
        }
        // A null extra becomes "YumNow". An empty string stays empty and reaches the requests
        // as-is.
        businessLine = if (bL != null) bL!! else "YumNow"

        if (businessLine == "GroupBuy") {
            setTitle(R.string.group_msg)
        }

        // The statistics source is the business line, or "SuperApp" only when that line is empty.
        // Any exception from logging is swallowed so view setup continues.
        var appName = "SuperApp"
        try {
            if (businessLine != null && businessLine.isNotEmpty()) {
                appName = businessLine
            }
            StatisticsUtils.onClickAction(context, "消息列表_进入", null, StatisticsUtils.getStaticParams("来源", appName))
        } catch (e: Exception) {

        }
        mBinding?.apply {

            recyclerView.layoutManager = LinearLayoutManager(context)
            val adapter = MessageSystemAdapter(R.layout.item_message_system)
            adapter.bindToRecyclerView(recyclerView)

            adapter.onItemClickListener =
                BaseQuickAdapter.OnItemClickListener { adapter1, view, position ->
                    var messageBean = list[position]
                    // On a successful detail request the row is marked read. Request errors are
                    // ignored.
                    MessageLoader.getInstance().messageDetail(messageBean.sendSerialNumber, businessLine).subscribe({
                        mMessageSystemAdapter?.readed(messageBean.sendSerialNumber)
                    }, {})

                    try {
                        var params = StatisticsUtils.getStaticParams("messageNo", messageBean.bizNo)
                        params!!["link"] = messageBean.linkAddress
                        StatisticsUtils.onClickAction(context, "系统消息列表_点击", null, params)
                    } catch (e: Exception) {

                    }
                    // A "System Message" with a valid link routes to the link. Without a valid
                    // link it opens the detail page with the localized name and content. Any other
                    // message with no link opens an order detail page using bizNo, or "" if bizNo
                    // is null.
                    if (messageBean.bizNo != null && messageBean.bizNo.equals("System Message")) {
                        if (ValidateUtils.isValidate(messageBean.linkAddress)) {
                            RouteUtil.getValidRoute(messageBean.linkAddress!!)
                        } else {
                            RouterUtil.navigateTo(getMRouter().build("/user/messageDetail").withString("title", messageBean.messageName.getLanguage())
                                .withString("time", messageBean.sendTime)
                                .withString("content", messageBean.messageContent.getLanguage()))
                        }
                    } else {
                        if (messageBean?.linkAddress.isNullOrEmpty()) {
                            // The group order route is used on the GroupBuy line or for
                            // messageType "40". All other cases use the discover order route.
                            if (businessLine == "GroupBuy" || messageBean.messageType == "40") {
                                RouterUtil.navigateTo(ARouter.getInstance().build("/group/order_detail").withString("orderNo", messageBean.bizNo ?: ""))
                            } else {
                                RouterUtil.navigateTo(getMRouter().build("/discover/order_detail").withString("orderNo", messageBean.bizNo ?: ""))
                            }
                        } else {
                            messageBean.linkAddress?.let { RouteUtil.getValidRoute(it) }
                        }
                    }
                }
            mMessageSystemAdapter = adapter
        }

        // When notifications are off, a hint is shown, and tapping it opens the settings page
        // through PermissionUtils.
        if (!NotificationManagerCompat.from(mActivity).areNotificationsEnabled()) {

            mBinding?.descTxt?.setVisibility(View.VISIBLE)
            mBinding?.descTxt?.let { it.clicks().subscribe { PermissionUtils.goToSet(mActivity) } }
        }
        // Lets the empty and error status views display over the refresh layout.
        reBindStatusView(mBinding?.refreshLayout!!)
    }

    override fun onBindWrapRefresh(): WrapRefresh {
        // Needs initView to have run, because mBinding is force-unwrapped and the adapter must
        // already exist.
        return WrapRefresh(mBinding!!.refreshLayout, mMessageSystemAdapter)
    }

    override fun onSimpleBackClick() {
        super.onSimpleBackClick()
        // On the GroupBuy line, the parent fragment is popped as well.
        if (bL == "GroupBuy") {
            (parentFragment as BaseFragment<*>).pop()
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Example: after page 3 loaded, page 4 is requested. If it comes back empty, pageNum
        // returns to 3, so the next load-more asks for page 4 again.
        pageNum++
        MessageLoader.getInstance().messgeList(pageSize, pageNum, businessLine).subscribe({
            if (it.data.list.isEmpty()) {
                pageNum--
            } else {
                if (it?.data?.list != null) {
                    if (it?.data?.list?.size == 0) {
                        pageNum--
                    } else {
                        list = mMessageSystemAdapter?.data!!
                    }
                } else {
                    pageNum--
                }
            }
            // Posted on every success, including empty pages.
            mViewModel.finishLoadmoreEvent?.postValue(it?.data?.list)

        }, {
            // A failure rolls back the page, posts null and shows the error on the refresh layout.
            pageNum--
            mViewModel.finishLoadmoreEvent?.postValue(null)
            showError(it, mBinding?.refreshLayout!!)
        })
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Every refresh restarts from page 1. An empty first page shows the empty-message view,
        // and `list` keeps its old contents.
        pageNum = 1
        MessageLoader.getInstance().messgeList(pageSize, pageNum, businessLine).subscribe({
            if (it.data.list.isEmpty()) {
                mBinding?.apply {
                    showEmptyView(R.mipmap.empty_msg, getString(R.string.empty_msg))

                }

            } else {
                list = it.data.list
            }

            mViewModel.finishRefreshEvent?.postValue(it?.data?.list)

        }, {
            mViewModel.finishRefreshEvent?.postValue(null)
            mBinding?.refreshLayout?.let { layout -> showError(it, layout) }
        })
    }

    /** No page before this one in its stack (the list is the first page shown): no back arrow then. */
    private fun isTopActivity(): Boolean = SupportHelper.getPreFragment(this) == null

    override fun initData() {

        // Logged-out users get no automatic first load.
        if (!LoginLoader.getInstance().isLogin()) {
            return;
        }
        mBinding!!.refreshLayout.autoRefresh()

    }

    override fun getEmptyStatus(): Callback {
        return CustomEmptyStatus();
    }

    override fun initListener() {
        super.initListener()
        mBinding?.apply {

        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

    }
    override fun onBindBarRightText(): Array<String?> {
        return arrayOfNulls<String>(1).apply {
            // The single right-bar item is the "all read" text handled by onRight1Click.
            this[0] = getString(R.string.all_read)
        }
    }

    override fun onBindBarRightStyle(): SimpleBarStyle {
        return SimpleBarStyle.RIGHT_TEXT
    }

    override fun onRight1Click(v: View) {
        super.onRight1Click(v)
        StatisticsUtils.onClickAction(context, "全部已读_点击")
        // Sends empty strings for both arguments. On success the list is refreshed and a
        // CommonMessageEvent(0) is posted, and errors are only printed.
        MessageLoader.getInstance().messageRead("", "").subscribe({
            mBinding?.refreshLayout!!.autoRefresh()
            EventBus.getDefault().post(CommonMessageEvent(0))
        }, {
            it.printStackTrace()
        })
    }

    override fun onBindViewModelFactory(): ViewModelProvider.Factory {
        return ViewModelFactory.getInstance(BaseApplication.getApplication())!!
    }

    override fun initViewObservable() {

    }

    override fun onSupportVisible() {
        super.onSupportVisible()

        // Logged out: post a tab event carrying "message" (the group variant on the GroupBuy line)
        // and skip loading.
        if (!LoginLoader.getInstance().isLogin()) {
            if (bL == "GroupBuy") {
                EventBus.getDefault().post(GroupHomeTabEvent("message"))
            } else {
                EventBus.getDefault().post(HomeTabEvent("message"))
            }
            return
        }

        if (mMessageSystemAdapter != null) {
            // Refreshes only when the adapter exists and holds no rows, so rows already loaded
            // survive a return to this page.
            if (mMessageSystemAdapter!!.getData() != null && mMessageSystemAdapter!!.data.size == 0) {
                mBinding!!.refreshLayout.autoRefresh()
            }
        }

    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        // Hides any open keyboard when the page stops being visible.
        hideSoftInput();
    }

    override fun onBindViewModel(): Class<MessageSystemViewModel> {
        return MessageSystemViewModel::class.java;
    }
}
