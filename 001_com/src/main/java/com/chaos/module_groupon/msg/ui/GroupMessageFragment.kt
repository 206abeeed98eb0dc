/*
 * Shows a one-row message list whose single row, systemRow, carries the unread count of the
 * GroupBuy business line. loadUnreadCount runs in initData, whenever the page becomes visible, and
 * on pull-to-refresh. It writes the count into systemRow, redraws the adapter, and ends the
 * refresh on every path. A tap on the row opens the system message list for the line when the user
 * is signed in, and otherwise the login page with a return path.
 */
package com.chaos.module_groupon.msg.ui

import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.chaos.lib_common.Constans
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_groupon.R
import com.chaos.module_groupon.databinding.GroupMessageFragmentBinding
import com.chaos.module_groupon.msg.adapter.GroupMessageAdapter
import com.chaos.module_groupon.msg.viewmodel.MessageViewModel
import com.chaos.rpc.LoginLoader
import com.chaos.rpc.MessageLoader
import com.fenmemex.im.model.ConversationInfo
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

/**
 * Group-buy messages: the system-message row (a ConversationInfo with no id) with the unread count
 * of the GroupBuy business line. Tapping it opens the system message list of that line.
 */
@Route(path = "/group/message")
class GroupMessageFragment : BaseMvvmFragment<GroupMessageFragmentBinding, MessageViewModel>() {

    private val messageAdapter = GroupMessageAdapter(R.layout.item_message_group)
    /**
     * The same object stays in the adapter's list, so changing its unreadNumber and calling
     * notifyDataSetChanged is enough to update the row.
     */
    private val systemRow = ConversationInfo()

    override fun onBindLayout(): Int = R.layout.group_message_fragment

    override fun onBindViewModel(): Class<MessageViewModel> = MessageViewModel::class.java

    override fun enableSimplebar(): Boolean = false

    override fun enableSwipeBack(): Boolean = false

    override fun initView() {
        clearStatus()
        mBinding?.titleTv?.setText(R.string.group_msg)
        mBinding?.recyclerView?.run {
            layoutManager = LinearLayoutManager(context)
            adapter = messageAdapter
        }
        messageAdapter.mTimeToday = messageAdapter.getNow()
        messageAdapter.setNewData(arrayListOf(systemRow))
        messageAdapter.setOnItemClickListener { _, _, _ ->
            if (LoginLoader.getInstance().isLogin()) {
                // The businessLine extra makes the system message list show only GroupBuy
                // messages.
                RouterUtil.navigateTo(
                    mRouter.build("/home/messageSystem").withString("businessLine", BUSINESS_LINE)
                )
            } else {
                RouterUtil.navigateTo(
                    mRouter.build(Constans.Router.Home.F_LOGIN)
                        .withString("login_skip_path", "/group/mainafragment")
                )
            }
        }
        mBinding?.refreshLayout?.run {
            // Load more is disabled; onLoadMore below only closes the footer if it ever fires.
            setEnableLoadMore(false)
            setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    loadUnreadCount()
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    refreshLayout.finishLoadMore()
                }
            })
        }
    }

    override fun initData() {
        loadUnreadCount()
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // The count is fetched again whenever the page comes back into view, for example after
        // returning from the message list.
        loadUnreadCount()
    }

    /** Unread system messages of the GroupBuy line; signed out, the badge is cleared. */
    private fun loadUnreadCount() {
        if (!LoginLoader.getInstance().isLogin()) {
            systemRow.unreadNumber = null
            messageAdapter.notifyDataSetChanged()
            mBinding?.refreshLayout?.finishRefresh()
            return
        }
        MessageLoader.getInstance().messageCount(BUSINESS_LINE).subscribe({ response ->
            systemRow.unreadNumber = response.data?.unRendNumber
            messageAdapter.notifyDataSetChanged()
            mBinding?.refreshLayout?.finishRefresh()
        }, {
            // On a failed request the previous count stays and only the refresh indicator stops.
            mBinding?.refreshLayout?.finishRefresh()
        })
    }

    override fun initViewObservable() {
    }

    companion object {
        private const val BUSINESS_LINE = "GroupBuy"
    }
}
