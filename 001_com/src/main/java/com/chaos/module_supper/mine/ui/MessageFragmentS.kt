/*
 * Shows the user's messages as a paged list inside a pull-to-refresh layout, fetching pages of
 * pageSize items through MessageLoader. initData starts an automatic refresh to load the first
 * page. A refresh resets pageNum to 1, while a load-more moves to the next page and steps back
 * again when that page is empty or the request fails. Both hand their results, or null on error,
 * to the view model's finish events. Tapping a message asks for its detail, marks it read on
 * success, and then opens either an order detail page or the message itself.
 */
package com.chaos.module_supper.mine.ui

import android.view.View

import androidx.core.app.NotificationManagerCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chaos.lib_common.mvvm.view.BaseRefreshMvvmFragment
import com.chaos.lib_common.utils.PermissionUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_common_business.model.getLanguage
import com.chaos.module_common_business.util.RouteUtil
import com.chaos.module_supper.R
import com.chaos.module_supper.databinding.SpMessageFragmentBinding
import com.chaos.module_supper.mine.adapter.MessageAdapter
import com.chaos.module_supper.mine.viewmodel.MineInfoViewModel
import com.chaos.module_supper.utils.showError
import com.chaos.module_common_business.view.CustomEmptyStatus
import com.chaos.rpc.MessageLoader
import com.chaos.rpc.bean.MessageBean
import com.jakewharton.rxbinding3.view.clicks
import com.kingja.loadsir.callback.Callback
import com.scwang.smartrefresh.layout.api.RefreshLayout

import java.util.ArrayList

class MessageFragmentS : BaseRefreshMvvmFragment<SpMessageFragmentBinding, MineInfoViewModel, MessageBean>(), BaseQuickAdapter.OnItemClickListener {

    var mMessageAdapter: MessageAdapter? = null
    var pageSize = 20
    var pageNum = 1
    /**
     * The click handler looks up messages here by adapter position. onRefresh stores the fetched
     * page, and a non-empty load-more copies the adapter's data.
     */
    var list: List<MessageBean> = ArrayList()
    override fun onBindLayout(): Int =  R.layout.sp_message_fragment

    override fun initView() {
        setTitle(R.string.message_title)
        // This is kept as fragment because, inside the apply and run blocks below, this means the
        // adapter and the MessageBean.
        val fragment = this
        mBinding?.let { binding ->
            binding.recyclerView.layoutManager = LinearLayoutManager(context)
            mMessageAdapter = MessageAdapter(R.layout.item_message_new).apply {
                bindToRecyclerView(binding.recyclerView)
                setOnItemClickListener { adapter, view, position ->
                    list[position].run {
                        MessageLoader.getInstance().messageDetail(sendSerialNumber)
                            .subscribe({
                                // The item is marked read only when the detail call succeeds, and
                                // errors are ignored.
                                mMessageAdapter?.readed(sendSerialNumber)
                            }, {

                            })
                        // For message types other than "10", "20" and "30", a bizNo that is set
                        // and is not "System Message" counts as an order number. For example, type
                        // "40" with bizNo "A1" opens order detail, while type "10" always goes to
                        // defaultAction.
                        if(messageType !="10"&& messageType!="20"&&messageType!="30") {
                            if (bizNo.isNullOrEmpty() ||bizNo == "System Message"){
                                fragment.defaultAction(this)
                                return@setOnItemClickListener
                            }
                            mRouter.build("/discover/order_detail")
                                .withString("orderNo", bizNo)
                                .run { RouterUtil.navigateTo(this) }
                        }else {
                            fragment.defaultAction(this)
                        }
                    }
                }
            }
        }

        // When notifications are disabled, descTxt is shown, and tapping it opens the settings
        // screen.
        val notificationOpened = NotificationManagerCompat.from(mActivity!!).areNotificationsEnabled()
        if (!notificationOpened){
            mBinding?.descTxt?.isVisible = true
            mBinding?.descTxt?.clicks()?.subscribe {
                PermissionUtils.goToSet(mActivity!!)
            }
        }
        reBindStatusView(mBinding?.refreshLayout!!)
    }


    /**
     * With no linkAddress, this opens the built-in detail page with the localized title and
     * content. Otherwise it hands linkAddress to RouteUtil.getValidRoute.
     */
    fun defaultAction(data:MessageBean){
        if (data.linkAddress.isNullOrEmpty()){
            mRouter.build("/sp/messageDetail")
                .withString("title", data.messageName.getLanguage())
                .withString("time", data.sendTime)
                .withString("content", data.messageContent.getLanguage())
                .run { RouterUtil.navigateTo(this) }
            return
        }
        data.linkAddress?.let { RouteUtil.getValidRoute(it) }
    }

    override fun onBindWrapRefresh(): WrapRefresh = WrapRefresh(mBinding!!.refreshLayout, mMessageAdapter)


    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // pageNum is incremented before the request, so the call asks for the next page. The
        // rollbacks below mean that after an empty page or a failure, the next load-more asks for
        // the same page again. For example, from pageNum 3 it requests 4, and an empty result sets
        // it back to 3.
        pageNum++
        MessageLoader.getInstance().messgeList(pageSize, pageNum)
            .subscribe({
                if (it.data.list.isEmpty()) {
                    pageNum--
                }else if (it.data?.list ==null){
                    pageNum--
                } else{
                    if (it.data?.list != null && it.data!!.list.size ==0){
                        pageNum--
                    }else {
                        list = mMessageAdapter?.data as List<MessageBean>
                    }
                }
                // The page is posted even when it is empty, so the load-more indicator can finish
                // either way.
                mViewModel.finishLoadmoreEvent?.postValue(it?.data?.list)
            }, {
                pageNum--
                mViewModel.finishLoadmoreEvent?.postValue(null)
                showError(it,mBinding?.refreshLayout!!)
            })
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Refreshing always starts over from the first page.
        pageNum = 1
        MessageLoader.getInstance().messgeList(pageSize, pageNum)
            .subscribe({
                if (it.data.list.isEmpty()) {
                    // An empty first page shows the empty view and leaves list unchanged.
                    showEmptyView(getString(R.string.empty_msg))
                } else {
                    list = it.data.list
                }
                mViewModel.finishRefreshEvent?.postValue(it?.data?.list)
            }, {
                // Posting null ends the refresh animation before the error is shown.
                mViewModel.finishRefreshEvent?.postValue(null)
                showError(it,mBinding?.refreshLayout!!)
            })
    }

    override fun initData() {
        // This starts the first refresh without the user pulling.
        mBinding!!.refreshLayout.autoRefresh()
    }

    override fun initListener() {
        super.initListener()
        mBinding?.run {

        }
    }

    override fun initViewObservable() {}

    override fun onBindViewModel(): Class<MineInfoViewModel> = MineInfoViewModel::class.java

    override fun getEmptyStatus(): Callback {
        return CustomEmptyStatus()
    }

    /**
     * 页面不可见时收起软键盘
     */
    override fun onSupportInvisible() {
        super.onSupportInvisible()
        // The soft keyboard is hidden after the base class has handled the fragment becoming
        // invisible.
        hideSoftInput()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
    }

}
