/*
 * Shows a paged list of micro-store orders for one status, with pull-to-refresh and load-more. The
 * refresh layout's listeners set pageNum and ask the view model for a page. The view model's
 * orderList LiveData then delivers the result to the observer, which replaces the adapter data for
 * page 1, appends it for later pages and closes the refresh or load-more. Each order row can copy
 * its order number to the clipboard or place a call. For a call, the number is first rewritten to
 * local dialing form and confirmed in a dialog before the dialer opens.
 */
package com.chaos.module_shop.store.ui

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.chaos.lib_common.utils.ValidateUtils
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.lib_common.widget.RecycleEmptyView
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_shop.R
import com.chaos.module_shop.databinding.FragmentMicroOrderSubBinding
import com.chaos.module_shop.store.adapter.MicroStoreOrderSubAdapter
import com.chaos.module_shop.store.model.OrderListBean
import com.chaos.module_shop.store.viewmodel.MicroStoreOrderViewModel
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions

class MicroStoreOrderSubFragment :
    BaseMvvmFragment<FragmentMicroOrderSubBinding, MicroStoreOrderViewModel>() {

    /**
     * Page index starting at 1, shared by the refresh listeners and the list observer. The
     * listeners set it before each request, and the observer reads it to choose between replacing
     * and appending. It is stepped back when a later page comes back without usable content.
     */
    var pageNum = 1
    /**
     * Rows requested per page, sent unchanged with every request.
     */
    var pageSize = 20
    var microStoreOrderSubAdapter: MicroStoreOrderSubAdapter? = null
    /**
     * Status filter sent with every list request; it stays empty when no argument was given.
     */
    var status: String = ""

    companion object {
        fun newInstance(status: String) =
            MicroStoreOrderSubFragment().apply {
                arguments = Bundle().apply {
                    // This key must match the one initView reads back into status.
                    putString("micro_store_order", status)
                }
            }
    }

    override fun initViewObservable() {
        mViewModel?.orderList?.observe(this, Observer {
            clearStatus()
            val content = (it.data as OrderListBean?)?.content
            // Page 1 comes from a refresh, so it replaces the list. An empty or missing page
            // clears the list so the empty view set in initView can show.
            if (pageNum == 1) {
                if (content != null && content.isNotEmpty()) {
                    microStoreOrderSubAdapter?.setNewData(content)
                } else {
                    microStoreOrderSubAdapter?.setNewData(null)
                }
                // The third argument marks that there is no more data, so an invalid first page
                // also stops further load-more.
                mBinding?.smartRefresh?.finishRefresh(0, true, !ValidateUtils.isValidate(content))
            } else {
                content?.forEachIndexed { index, orderListContentBean ->
                    microStoreOrderSubAdapter?.addData(orderListContentBean)
                }
                mBinding?.smartRefresh?.finishLoadMore(
                    0,
                    true,
                    !ValidateUtils.isValidate((it.data as OrderListBean?)?.content)
                )
                // Undoes the increment from onLoadMore so the next load-more asks for the same
                // page again. For example, if page 3 comes back empty, pageNum returns to 2 and
                // the next swipe requests page 3 again.
                if (!ValidateUtils.isValidate((it.data as OrderListBean?)?.content)) {
                    pageNum--
                }
            }
        })

    }

    override fun onBindLayout() = R.layout.fragment_micro_order_sub

    override fun initView() {
        clearStatus()
        mBinding?.recyclerView?.run { layoutManager = LinearLayoutManager(this.context) }

        microStoreOrderSubAdapter = MicroStoreOrderSubAdapter(R.layout.item_micro_order,
            object : MicroStoreOrderSubAdapter.OnItemClickListener {
                override fun copy(unifiedOrderNo: String) {
                    // Posting to the main looper keeps the clipboard write and the toast on the UI
                    // thread, whichever thread the adapter calls from.
                    val handle = Handler(Looper.getMainLooper())
                    handle.post {

                        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

                        // Creates a new text clip to put on the clipboard
                        val clip: ClipData = ClipData.newPlainText("bank",unifiedOrderNo?.trim())

                        // Set the clipboard's primary clip.
                        clipboard.setPrimaryClip(clip)
                        ToastUtil.showToast(ToastUtil.LEVEL_S, com.chaos.module_common_business.R.string.share_copy_success)
                    }

                }
                override fun callPhone(phone: String) {
                    // Convert 855 / 86 prefixed numbers to their local dialing form
                    var mPhoneNumber = phone
                    // For numbers starting with 855, only the character at index 3 matters. For
                    // example, 8550123 becomes 0123 because its own 0 is kept, and 855123 becomes
                    // 0123 because a 0 is added. A bare 855 has no index 3 and stays as it is.
                    if (phone.startsWith("855")) {
                        var num = 0
                        for (c in phone.toCharArray()) {
                            if (num == 3 && c == '0') {
                                mPhoneNumber = phone.substring(3);
                            }
                            if (num == 3 && c != '0') {
                                mPhoneNumber = "0" + phone.substring(3);
                            }
                            num++
                        }
                    }
                    // This is checked against the original phone, so it never affects a number
                    // already rewritten by the 855 branch. For example, 86138 becomes 138, with no
                    // leading 0 added.
                    if (phone.startsWith("86")) {
                        mPhoneNumber = phone.substring(2);
                    }
                    takeCall(mPhoneNumber)
                }
            })
        microStoreOrderSubAdapter?.bindToRecyclerView(mBinding!!.recyclerView)
        microStoreOrderSubAdapter?.emptyView = context?.run {
            RecycleEmptyView(this).apply {
                this.setNoDataImageResource(R.mipmap.empty)
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

                showType = RecycleEmptyView.NO_DATA
            }
        }
        // onRefresh sends this value, so it must be assigned before the first refresh started from
        // initData. A missing argument gives an empty filter.
        status =
            if (arguments?.get("micro_store_order") == null) "" else arguments?.get("micro_store_order") as String

    }

    override fun initData() {
        // autoRefresh runs the onRefresh listener registered in initListener, which loads page 1.
        mBinding?.smartRefresh?.autoRefresh()
    }

    override fun enableSimplebar() = false

    override fun initListener() {
        super.initListener()
        mBinding?.smartRefresh?.run {
            setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // The page number is incremented before the request; the observer decrements
                    // it again if the page comes back without content.
                    pageNum += 1
                    mViewModel.microOrderList(status, pageNum, pageSize)
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    pageNum = 1
                    mViewModel.microOrderList(status, pageNum, pageSize)
                }

            })
        }
    }

    /**
     * Asks the user to confirm the number in a dialog; the cancel action does nothing.
     */
    private fun takeCall(phone: String) {
        getCommonConfirmDialog(
            this,
            mActivity,
            "",
            getString(R.string.call) + ":" + phone,
            getString(R.string.Cancel),
            getString(R.string.Confirm), {

                // The dial screen opens whatever the CALL_PHONE answer, since ACTION_DIAL needs no
                // grant.
                val rxPermissions = RxPermissions(this)
                // requestEach emits one Permission per requested permission, so each confirm leads
                // to a single dialer launch.
                rxPermissions
                    .requestEach(Manifest.permission.CALL_PHONE)
                    .subscribe { permission: Permission ->
                        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(intent)
                    }

            }, {}

        )
            .show()
    }
}
