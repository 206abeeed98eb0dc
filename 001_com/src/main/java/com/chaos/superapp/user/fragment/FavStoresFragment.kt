/*
 * Shows a paged list of favourite stores with pull-to-refresh and load-more, plus an edit mode for
 * deleting several at once. Page requests go through FavListViewModel with pageNum and pageSize,
 * and the observer in initViewObservable hands each result to fillDdata, which fills editAdapter
 * and posts the list to the view model's finish events. Two adapters share one RecyclerView:
 * mMerchantAdapter for browsing and editAdapter for selecting, and the bar's edit button swaps
 * between them. Selection lives on each StoreListBean.checked; item taps post
 * CheckStatusChangeEvent so onEvent recomputes select-all and the delete button, and batchDelete
 * removes the checked stores and refreshes.
 */
package com.chaos.superapp.user.fragment

import com.jakewharton.rxbinding3.view.clicks

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.mvvm.view.BaseFragment
import com.chaos.lib_common.mvvm.view.BaseRefreshMvvmFragment
import com.chaos.lib_common.utils.AppUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.WMConvert
import com.chaos.lib_common.utils.topsnackbar.TopSnackUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_common_business.model.StoreListBean
import com.chaos.module_common_business.tracker.SkipWithTrack
import com.chaos.module_common_business.tracker.PageTrackNode
import com.chaos.module_common_business.tracker.setTrackNode
import com.chaos.module_common_business.tracker.Tracker
import com.chaos.module_common_business.tracker.track.IWMBusinessListener
import com.chaos.module_common_business.util.extension.getStoreName
import com.chaos.net_utils.net.BaseListData
import com.chaos.rpc.LoginLoader
import com.chaos.superapp.R
import com.chaos.superapp.databinding.LayoutFavStoresBinding
import com.chaos.superapp.home.adapter.StoreListAdapter
import com.chaos.superapp.home.adapter.StoreListEditAdapter
import com.chaos.superapp.home.events.CheckStatusChangeEvent
import com.chaos.superapp.home.viewmodel.FavListViewModel
import com.chaos.superapp.zcommon.ViewModelFactory
import com.chaos.superapp.zcommon.net.DataLoader
import com.chaos.superapp.zcommon.util.TraceUtils
import com.chaos.superapp.zcommon.view.CustomEmptyStatus2
import com.chaos.superapp.zcommon.view.StoreListSkeleton
import com.kingja.loadsir.callback.Callback
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.scwang.smartrefresh.layout.api.RefreshLayout

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@NBSInstrumented
class FavStoresFragment : BaseRefreshMvvmFragment<LayoutFavStoresBinding, FavListViewModel, StoreListBean>() {
    private var mMerchantAdapter: StoreListAdapter? = null
    lateinit var editAdapter: StoreListEditAdapter
    /**
     * One-based page index; onRefresh resets it to 1, onLoadMore advances it, and fillDdata steps
     * it back when a later page comes back empty.
     */
    private var pageNum = 1
    private var pageSize = 20
    /**
     * True while editAdapter is attached to the list; the bar button and batchDelete both toggle
     * it.
     */
    var isEdit = false
    /**
     * Select-all state; fillDdata copies it onto every newly loaded item so a later page matches
     * the check-all box.
     */
    var selelctedAll = false
    /**
     * Assigned only when the bar view is inflated in onBindBarRightCustome, so code that runs
     * earlier must check isInitialized first.
     */
    lateinit var tvEdit: TextView

    override fun onBindViewModel(): Class<FavListViewModel> = FavListViewModel::class.java

    override fun getInitStatus(): Callback {
        return StoreListSkeleton()
    }


    override fun getEmptyStatus(): Callback {
        return CustomEmptyStatus2()
    }

    override fun onBindViewModelFactory(): ViewModelProvider.Factory {
        return ViewModelFactory.getInstance(BaseApplication.application)!!
    }

    override fun enableLazy(): Boolean {
        return false
    }

    /**
     * Page 1 replaces editAdapter's data and posts to finishRefreshEvent; later pages append and
     * post to finishLoadmoreEvent. Null entries are dropped before anything else sees the list.
     */
    private fun fillDdata(datas: BaseListData<StoreListBean>) {
        clearStatus()
        val content = datas.list.filterNotNull()
        content.forEach { it.checked = selelctedAll }
        if (pageNum == 1) {
            content.let {
                if (it.isNotEmpty()) {
                    checkShowEditBtn(it.size)
                } else {
                    val string = getString(R.string.fav_empty)
                    showEmptyView(string)
                    checkShowEditBtn(0)
                }
            }
            editAdapter.setNewData(content)
            // The first page is posted to the view model's refresh event, while mMerchantAdapter
            // is the adapter handed to WrapRefresh.
            mViewModel.finishRefreshEvent?.postValue(content)
        } else {
            mViewModel.finishLoadmoreEvent?.postValue(content)
            editAdapter.addData(content)
            // Example: onLoadMore moves pageNum from 1 to 2, and an empty page 2 drops it back to
            // 1, so the next load-more asks for page 2 again.
            if (content.isEmpty()) pageNum-- // 恢复页面
        }
    }

    override fun initViewObservable() {
        mViewModel.getLiveDataFavStores()?.observe(this) { fillDdata(it.data) }
    }

    override fun onBindLayout(): Int  = R.layout.layout_fav_stores
    override fun initView() {
        val binding = mBinding ?: return
        showInitView()
        setTitle(R.string.fav_stores)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        val fragment = this
        mMerchantAdapter = StoreListAdapter().apply {
            this.bindToRecyclerView(binding.recyclerView)

            this.setIWmListener(object : IWMBusinessListener {
                override fun forTrack(view: View, position: Int) {
                    onTrack(view, position, fragment, "takeawayStoreExposure@门店收藏-收藏门店曝光")
                }
            })

            this.setOnItemClickListener { adapter, view, position ->
                val data = adapter.getItem(position) as StoreListBean
                // Opens the store page with its store number, a source label and trace data built
                // from the store number and display name, tagged with the tapped view as referrer.
                RouterUtil.navigateTo(SkipWithTrack.withReferrerTrackNode(WMConvert.merchantBuild(mRouter)
                        .withString("store_no", data.storeNo)
                        .withString("standardcollection_source", "外卖门店收藏页")
                        .withString("content", TraceUtils.setTraceData(data.storeNo, action = "fav_store", storeName = context?.getStoreName(data.storeName)) ), view))

                Tracker.postTrack(view!!,fragment,"takeawayStoreClick@门店收藏-收藏门店点击")
            }
        }

        this.editAdapter = StoreListEditAdapter().apply {
            this.setOnItemClickListener { adapter, view, position ->
                val bean = adapter.getItem(position) as StoreListBean
                // Flips only this item's flag; the event posted below lets onEvent rebuild the
                // select-all and delete-button state from every item.
                bean.checked = !bean.checked
                this.notifyItemChanged(position)
                EventBus.getDefault().post(CheckStatusChangeEvent())
            }
        }

        binding.tvDelete.setOnClickListener {
            getCommonConfirmDialog(
                    fragment, mActivity as Context, "",
                    getString(R.string.delete_fav_store_tips),
                    getString(R.string.delete),
                    getString(R.string.not_now),
                    {},
                    {
                        // Deletion runs only from the dialog's confirm action; the cancel action
                        // is empty.
                        batchDelete()
                    },
                    false, 1).show()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding?.also {
            val pageTrackNode = PageTrackNode(this,
                    Pair("pageSource_Other", "Other"))

            setTrackNode(it, pageTrackNode)
        }
    }

    /**
     * Sends the store numbers of every checked item in editAdapter. On success it refreshes from
     * page 1 and leaves edit mode by restoring the bar text, hiding the delete bar and reattaching
     * mMerchantAdapter. On failure it only clears the loading state and shows the error message.
     */
    fun batchDelete() {
        showLoadingView("")
        DataLoader
                .getInstance()
                .removeFavoriteStores(editAdapter.data.filter { it.checked }
                        .map { it.storeNo })
                .subscribe({
                    mBinding?.refreshLayout?.autoRefresh()
                    tvEdit.text = context?.resources?.getString(R.string.edit)
                    mBinding?.layoutDel?.visibility = View.GONE
                    isEdit = false
                    mBinding?.recyclerView?.adapter = mMerchantAdapter
                    clearStatus()

                }, {
                    clearStatus()
                    TopSnackUtil.showTopSnack(mView, it.message)
                })

    }

    /**
     * Scans all items: a single unchecked item clears selelctedAll, and a single checked item sets
     * hasSelected. Example: with three items and two checked, check-all stays unchecked while
     * delete is enabled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CheckStatusChangeEvent) {
        selelctedAll = true
        var hasSelected = false
        editAdapter.data.forEach {
            if (it.checked) {
                hasSelected = true
            } else {
                selelctedAll = false
            }
        }

        mBinding?.checkAll?.setChecked(selelctedAll)

        changeDeleteBtn(hasSelected)
    }

    /**
     * Enables or disables the delete button and sets its text colour to match.
     */
    fun changeDeleteBtn(isEnabled: Boolean) {
        mBinding?.apply {
            if (isEnabled) {
                tvDelete.isEnabled = true
                tvDelete.setTextColor(AppUtils.parseColor("#F83E00"))
            } else {
                tvDelete.isEnabled = false
                tvDelete.setTextColor(AppUtils.parseColor("#E4E5EA"))
            }
        }
    }

    fun checkShowEditBtn(productCount: Int) {
        // Data can arrive before the bar view is inflated; the button's visibility is then left as
        // it was inflated.
        if (!this::tvEdit.isInitialized) {
            return
        }

        // Logged-out users never see the edit button, whatever the item count.
        if (!LoginLoader.getInstance().isLogin) {
            tvEdit.visibility = View.GONE
            return
        }
        if (productCount > 0) {
            tvEdit.visibility = View.VISIBLE
        } else {  //隐藏右侧按钮
            tvEdit.visibility = View.GONE
        }
    }

    override fun onBindBarRightCustome(): View {
        // Builds the custom right-hand bar view; its tv_edit button switches between browse and
        // edit mode.
        val view = layoutInflater.inflate(R.layout.cart_bar_right, null)
        tvEdit = view.findViewById(R.id.tv_edit)
        tvEdit.setOnClickListener {
            // Entering edit mode attaches editAdapter, then clears every item's checked flag, the
            // check-all box and the delete button, so no earlier selection carries over.
            if (!isEdit) {
                tvEdit.text = context?.resources?.getString(R.string.Cancel)
                mBinding?.layoutDel?.visibility = View.VISIBLE
                isEdit = true
                mBinding?.recyclerView?.adapter = editAdapter

                mBinding?.apply {
                    checkAll.isChecked = false
                    selelctedAll = false
                    changeDeleteBtn(false)

                    editAdapter.data.forEach {
                        it.checked = false
                    }
                    editAdapter.notifyDataSetChanged()


                    // Each check-all tap inverts selelctedAll and copies it onto every item,
                    // enabling delete only when everything is selected.
                    checkAll.clicks()
                            .subscribe {
                                selelctedAll = !selelctedAll
                                checkAll.isChecked = selelctedAll
                                changeDeleteBtn(selelctedAll)

                                editAdapter.data.forEach {
                                    it.checked = selelctedAll
                                }

                                editAdapter.notifyDataSetChanged()
                            }

                }
            } else {
                // Leaving edit mode without deleting reattaches mMerchantAdapter and redraws it;
                // the items' checked flags stay as they were.
                tvEdit.text = context?.resources?.getString(R.string.edit)
                mBinding?.layoutDel?.visibility = View.GONE
                isEdit = false
                mBinding?.recyclerView?.adapter = mMerchantAdapter
                mMerchantAdapter?.notifyDataSetChanged()
            }
        }
        return view
    }

    override fun onBindBarRightStyle(): BaseFragment.SimpleBarStyle {
        return BaseFragment.SimpleBarStyle.RIGHT_CUSTOME
    }

    /**
     * Requests the page held in pageNum, which is 1 unless something has already moved it.
     */
    override fun initData() {
        mViewModel.getFavStores(pageNum.toString(), pageSize.toString())
    }

    /**
     * Non-null assertion: the binding must exist whenever the base class asks for this wrapper.
     */
    override fun onBindWrapRefresh() = WrapRefresh(mBinding!!.refreshLayout, mMerchantAdapter as BaseQuickAdapter<StoreListBean, BaseViewHolder>?)

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resets paging so fillDdata takes its page-1 branch and replaces the data.
        pageNum = 1
        mViewModel.getFavStores(pageNum.toString(), pageSize.toString())
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        pageNum++
        mViewModel.getFavStores(pageNum.toString(), pageSize.toString())
    }
}
