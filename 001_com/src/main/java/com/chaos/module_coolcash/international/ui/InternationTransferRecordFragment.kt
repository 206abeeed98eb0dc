/*
 * Shows the user's international transfer records as a paged list with pull-to-refresh and
 * load-more. The refresh and load-more callbacks set `pageNum` and ask the view model for that
 * page. The record observer then replaces the list on page 1 or appends to it on later pages, ends
 * the refresh state and attaches or removes the sticky header decoration. The error observer steps
 * `pageNum` back and shows a dialog. `initData` starts with an automatic refresh, so the first
 * load goes through the same path as a pull. The companion object turns record status codes into
 * display text.
 */
package com.chaos.module_coolcash.international.ui

import android.content.Context
import android.graphics.Typeface
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.chaos.lib_common.utils.ValidateUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.widget.RecycleEmptyView
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.databinding.FragmentInternationTransferRecordBinding
import com.chaos.module_coolcash.international.adapter.InternationTransferRecordAdapter
import com.chaos.module_coolcash.international.model.RecordBean
import com.chaos.module_coolcash.international.model.RecordListBean
import com.chaos.module_coolcash.international.viewmodel.InternationalTransferModel
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration

class InternationTransferRecordFragment :
    BaseMvvmFragment<FragmentInternationTransferRecordBinding, InternationalTransferModel>() {

    override fun onBindLayout(): Int = R.layout.fragment_internation_transfer_record
    /**
     * Created in `initView` around the adapter, then added to or removed from the RecyclerView
     * only by `noDataRemove`.
     */
    var headersDecor: StickyRecyclerHeadersDecoration? = null
    var recordAdapter: InternationTransferRecordAdapter? = null


    override fun initViewObservable() {
        // Only a non-null `RecordListBean` in `data` changes the list or the refresh state.
        mViewModel?.recordListLiveData?.observe(this, Observer { it ->
            val recordListBean = it.data as RecordListBean?
            if (recordListBean != null) {
                clearStatus()
                val records = recordListBean.list

                // `pageNum` equal to 1 means the response answers a refresh, so it replaces the
                // data instead of appending to it.
                if (pageNum == 1) {
                    if (records != null && records.isNotEmpty()) {
                        val noMore = !ValidateUtils.isValidate(records)
                        mBinding?.smartRefresh?.finishRefresh(0, true, noMore)
                        recordAdapter?.setNewData(records)
                    } else {
                        // A null or empty first page clears the adapter, which lets its empty view
                        // show. Finishing with noMore set to true stops further load-more.
                        recordAdapter?.setNewData(records)
                        mBinding?.smartRefresh?.finishRefresh(0, true, true)
                    }

                } else {
                    // Later pages are appended one item at a time to the data that is already
                    // shown.
                    val records = recordListBean.list
                    if (records != null) {
                        mBinding?.smartRefresh?.finishLoadMore()
                        for (i in records.indices) {
                            recordAdapter?.addData(records[i])
                        }
                    }
                    mBinding?.smartRefresh?.finishLoadMore(0, true, !ValidateUtils.isValidate(records))
                    // When a page brings no valid records, `pageNum` is stepped back to the last
                    // page that had data. For example, with 3 pages loaded, load-more asks for
                    // page 4; if that comes back empty, `pageNum` returns to 3.
                    if (!ValidateUtils.isValidate(records)) {
                        pageNum--
                    }
                }
                // Runs after both branches, so the headers always match whether the adapter now
                // holds data.
                noDataRemove()
            }
        })
        mViewModel?.errorLiveData?.observe(this, Observer {
            clearStatus()
            // A failed load-more leaves the page unloaded, so the next load-more asks for it again.
            if (pageNum > 1) {
                pageNum--
                mBinding?.smartRefresh?.finishLoadMore(false)
            }
            getCommonConfirmDialog(
                mActivity,
                "",
                it,
                "",
                getString(R.string.ok),
                {},
                {},
                true
            ).show()
        })
    }

    private var dinMediumTypeface: Typeface? = null
    override fun initView() {
        clearStatus()
        setTitle(getString(R.string.transfer_recodes))
        // All setup depends on a context. Without one, `recordAdapter` stays null and every later
        // `?.` call on it does nothing.
        context?.let {
            recordAdapter = InternationTransferRecordAdapter(context = it)
            dinMediumTypeface?.let {
                recordAdapter?.setTypeFaceToAmount(it)
            }
            mBinding?.rvRecord?.let {
                it.layoutManager = LinearLayoutManager(it.context)
                it.isNestedScrollingEnabled = false
            }

            recordAdapter?.bindToRecyclerView(mBinding?.rvRecord)
            // The decoration is only built here. It is attached later, once `noDataRemove` finds
            // data.
            headersDecor = StickyRecyclerHeadersDecoration(recordAdapter)
            recordAdapter?.emptyView = RecycleEmptyView(it).apply {
                setNoDataImageResource(R.mipmap.empty)
                // -1 is MATCH_PARENT, so the empty view fills the list area.
                layoutParams = ViewGroup.LayoutParams(-1, -1)
                setImageViewWH(190F, 130F)
                setShowType(RecycleEmptyView.NO_DATA)
            }
            // The record's orderNo is passed to the detail screen as transfer_id.
            recordAdapter?.setOnItemClickListener { adapter, view, position ->
                val recordItem = adapter.getItem(position) as RecordBean
                RouterUtil.navigateTo(
                    ARouter.getInstance().build("/cc/coolcash_open_international_transfer_record_detail")
                        .withString("transfer_id", recordItem.orderNo)
                )
            }
        }
    }

    /**
     * `pageNum` is shared state: the refresh and load-more callbacks, the record observer and the
     * error observer all read or change it. `pageSize` is sent to the view model as the string
     * "10".
     */
    var pageNum = 1
    var pageSize = "10"

    override fun initData() {
        // `autoRefresh` fires `onRefresh`, so the first page is loaded through the listener set in
        // `initListener`.
        mBinding?.smartRefresh?.autoRefresh()
    }


    override fun initListener() {
        mBinding?.smartRefresh?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Resetting to 1 before the request makes the observer treat the response as a
                // replacement.
                pageNum = 1
                mViewModel?.getRecordList(pageNum.toString(), pageSize, null)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page number goes up before the request. The observers step it back if that
                // page is empty or the request fails.
                pageNum++
                mViewModel?.getRecordList(pageNum.toString(), pageSize, null)
            }

        })
    }

    // Sticky headers are attached only while the list has data
    private fun noDataRemove() {
        // The local copy is non-null, so it can be passed to add and remove. Without a decoration
        // there is nothing to sync.
        val headersDecor = headersDecor ?: return
        if (ValidateUtils.isValidate(recordAdapter?.data)) {
            // This returns early if the RecyclerView already has any decoration, which stops the
            // same header decoration being added twice. It also returns if the RecyclerView is
            // null.
            if ((mBinding?.rvRecord?.itemDecorationCount ?: return) > 0) return
            mBinding?.rvRecord?.addItemDecoration(headersDecor)
            headersDecor?.invalidateHeaders()
        } else {
            // Removing the decoration when the list has no data keeps old headers from drawing
            // over the empty view.
            mBinding?.rvRecord?.removeItemDecoration(headersDecor)
        }
    }

    companion object {
        /**
         * Maps a record status code to localized text. Codes 21 and 22 share the same text, and
         * any code not listed falls back to the being_confirmed string.
         */
        fun getDesByStatus(stauts: String, context: Context): String = run {
            when (stauts) {
                "10" -> context.getString(R.string.init)
                "11" -> context.getString(R.string.payment_done)
                "12" -> context.getString(R.string.pending_confirmation)
                "13" -> context.getString(R.string.being_confirmed)
                "14" -> context.getString(R.string.transfer_in_progress)
                "15" -> context.getString(R.string.to_be_received)
                "20" -> context.getString(R.string.succeeds_received)
                "21" -> context.getString(R.string.transfer_fail)
                "22" -> context.getString(R.string.transfer_fail)
                "23" -> context.getString(R.string.receive_failed)
                "24" -> context.getString(R.string.transfer_reversed)
                "25" -> context.getString(R.string.abnormal)
                else -> context.getString(R.string.being_confirmed) //Being Confirmed
            }
        }


    }

}
