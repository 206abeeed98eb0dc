/*
 * Shows one shipment's details from an ExpressOrder: carrier, tracking number, website, contact
 * phone numbers and messaging handles, tracking events and freight price lines. getInstance stores
 * the order in the fragment arguments, and initData reads it back under the same key. initView
 * must run before initData, because initData fills the lateinit events adapter that initView
 * creates. Tapping a phone number opens a confirm dialog and then the dialer. Tapping a messaging
 * handle copies it and tries to open the messaging app, and the two copy buttons put text on the
 * clipboard.
 */
package com.chaos.module_shop.main.ui

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.chaos.lib_common.utils.ValidateUtils

import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.PhoneUtils
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_common_business.util.extension.getTextView
import com.chaos.module_shop.R
import com.chaos.module_shop.databinding.LogisticsInfoFragmentBinding
import com.chaos.module_shop.main.adapter.FreightDetailAdapter
import com.chaos.module_shop.main.adapter.LogisticsContractAdapter
import com.chaos.module_shop.main.adapter.LogisticsInfoAdapter
import com.chaos.module_shop.main.model.ExpressOrder
import com.chaos.module_shop.main.viewmodel.ShopExpressDetailsModel
import com.library.flowlayout.FlowLayoutManager
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.tbruyelle.rxpermissions2.RxPermissions

@NBSInstrumented
class LogisticsInfoFragment : BaseMvvmFragment<LogisticsInfoFragmentBinding, ShopExpressDetailsModel>() {

    /**
     * Assigned only in initView. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var logisticsInfoAdapter: LogisticsInfoAdapter


    /**
     * Stays empty unless the order carries pricing items.
     */
    var freightDetailAdapter: FreightDetailAdapter? = null
    override fun onBindLayout(): Int = R.layout.logistics_info_fragment

    override fun initView() {
        clearStatus()
        mBinding?.run {
            recyclerViewLogisticsInfo.layoutManager = LinearLayoutManager(context)
            // bindToRecyclerView attaches the adapter to the list itself, so no separate adapter
            // assignment is needed here, unlike the freight list below.
            logisticsInfoAdapter = LogisticsInfoAdapter().apply {
                bindToRecyclerView(recyclerViewLogisticsInfo)
            }

            freightDetailAdapter = FreightDetailAdapter()
            recyclerViewFreightDetail.run {
                layoutManager = LinearLayoutManager(context)
                adapter = freightDetailAdapter
            }
        }

    }

    override fun enableSimplebar(): Boolean = false

    override fun initViewObservable() {

    }

    override fun initData() {
        // The non-null cast throws if the arguments are missing or hold no order under this key,
        // so the fragment has to come from getInstance.
        val order = arguments?.getSerializable("expressOrder") as ExpressOrder
        mBinding?.root?.run {
            getTextView(R.id.tv_content)?.text = order.status
        }
        // The carrier block is set only when deliveryCorp has text. Otherwise layoutInfo keeps
        // whatever visibility the layout gives it.
        if (order.deliveryCorp.isNullOrEmpty().not()) {
            mBinding?.layoutInfo?.visibility = View.VISIBLE
            mBinding?.tvName?.text = order.deliveryCorp
            mBinding?.tvOrderNum?.text = order.trackingNo
            mBinding?.tvWebsite?.text = order.deliveryCorpUrl
            // Tracking number row is hidden when there is no tracking number or it is empty
            mBinding?.layoutTrackingNum?.visibility =
                if (order.trackingNo != null && order.trackingNo?.isEmpty() != true) View.VISIBLE else View.GONE
        }
        // The outer contact section appears when either list passes ValidateUtils.isValidate. The
        // phone and messaging subsections are then toggled separately.
        mBinding?.layoutContactDetail?.visibility = if (ValidateUtils.isValidate(order.telephone) || ValidateUtils.isValidate(order.telegrams)) View.VISIBLE else View.GONE

        mBinding?.layoutContact?.visibility = if (ValidateUtils.isValidate(order.telephone)) View.VISIBLE else View.GONE

        mBinding?.recyclerNumber?.apply {
            layoutManager = FlowLayoutManager()
            setHasFixedSize(true)
        }
        // The same adapter class serves both contact lists, each with its own item layout.
        val phoneNumberAdapter = LogisticsContractAdapter(R.layout.item_logistics_phone_number)

        phoneNumberAdapter.bindToRecyclerView(mBinding?.recyclerNumber)
        phoneNumberAdapter.setNewData(order.telephone)

        // The tapped entry is cast to String and goes through takeCall's confirm dialog rather
        // than dialing directly.
        phoneNumberAdapter.setOnItemClickListener { adapter, _, position ->
            adapter.data[position]?.run { takeCall(this as String) }
        }

        mBinding?.layoutTelegram?.visibility = if (ValidateUtils.isValidate(order.telegrams)) View.VISIBLE else View.GONE

        mBinding?.recyclerTelegram?.apply {
            layoutManager = FlowLayoutManager()
            setHasFixedSize(true)
        }
        val telegramAdapter = LogisticsContractAdapter(R.layout.item_logistics_telegram)

        // Unlike the phone list, this uses `!!`, so a null binding throws here.
        telegramAdapter.bindToRecyclerView(mBinding?.recyclerTelegram!!)
        telegramAdapter.setNewData(order.telegrams)

        telegramAdapter.setOnItemClickListener { adapter, _, position ->
            adapter.data[position]?.run {
                // Copying before launching means the handle can still be pasted even when the app
                // launch fails.
                copyString(this as String)
                startTelegramApp()
            }
        }


        // With no events, the list is hidden and the empty-state text is shown instead.
        if (order.events.isNullOrEmpty().not()) {
            logisticsInfoAdapter.setNewData(order.events)
        } else {
            mBinding?.recyclerViewLogisticsInfo?.visibility = View.GONE
            mBinding?.tvEmpty?.visibility = View.VISIBLE
        }

        // With no pricing items, setNewData is never called, so the freight list stays empty.
        if (order.pricingItems.isNullOrEmpty().not()) {
            freightDetailAdapter?.setNewData(order.pricingItems)
        }

    }

    private fun startTelegramApp() {
        try {
            val intent =
                    Intent.parseUri("tg:resolve?domain=example_helpdesk", Intent.URI_INTENT_SCHEME)
            // Clearing the component means the parsed intent is resolved by its scheme and data,
            // not by any explicit component the URI might name.
            intent.component = null
            activity?.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // When no app handles the URI, a hint to install one is shown. If the fragment has no
            // context, the toast gets an empty string.
            ToastUtil.showToast(context?.getString(R.string.tips_install_tele) ?: "")
        }
    }

    override fun initListener() {
        mBinding?.tvOrderNumCopy?.setOnClickListener {
            // The copy runs as a separate main-thread task, after the current click dispatch
            // returns.
            Handler(Looper.getMainLooper()).post {
                val copyStr = mBinding?.tvOrderNum?.text?.trim().toString()
                // Needs an attached fragment: with no context, the cast to ClipboardManager
                // throws.
                val cm = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                //  创建ClipData
                val mClipData = ClipData.newPlainText("bank", copyStr)
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData)
                ToastUtil.showToast(ToastUtil.LEVEL_S, com.chaos.module_common_business.R.string.share_copy_success)
            }
        }

        // Same flow as the tracking-number copy, applied to the website text.
        mBinding?.tvWebsiteCopy?.setOnClickListener {
            Handler(Looper.getMainLooper()).post {
                val copyStr = mBinding?.tvWebsite?.text?.trim().toString()
                val cm = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                //  创建ClipData
                val mClipData = ClipData.newPlainText("bank", copyStr)
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData)
                ToastUtil.showToast(ToastUtil.LEVEL_S, com.chaos.module_common_business.R.string.share_copy_success)
            }
        }
    }

    /**
     * The copied text is also used as the clip label, unlike the fixed label used in initListener.
     * Like the copy buttons, it needs an attached context.
     */
    fun copyString(copyStr: String) {
        val cm = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        //  创建ClipData
        val mClipData = ClipData.newPlainText(copyStr, copyStr)
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData)
    }

    /**
     * The filtered number is used both in the dialog message and in the dial URI, so the user
     * confirms exactly what gets dialed.
     */
    fun takeCall(phoneNum: String) {
        val number = PhoneUtils.callNumFilter(phoneNum)
        // Arguments are an empty title, the message, the cancel and confirm labels, the confirm
        // action, and a no-op cancel action.
        getCommonConfirmDialog(this,
            mActivity,
            "",
            "${getString(R.string.call_merchant)}:$number",
            getString(R.string.Cancel),
            getString(R.string.Confirm),
            {
                //打电话权限
                val rxPermission = RxPermissions(this)
                // requestEach emits once per requested permission, so this single request runs the
                // subscriber once.
                rxPermission.requestEach(Manifest.permission.CALL_PHONE).subscribe { permission ->
                    // ACTION_DIAL only fills in the number in the dialer and needs no grant, so it
                    // opens whatever the CALL_PHONE answer; the user still places the call.
                    val intent = Intent(
                        Intent.ACTION_DIAL,
                        Uri.parse("tel:$number")
                    )
                    // 开启Activity
                    startActivity(intent)
                }
            },
            {}).show()
    }

    companion object {
        /**
         * The key used here must match the one initData reads. A differing key makes initData's
         * cast fail.
         */
        fun getInstance(expressOrder: ExpressOrder): Fragment {
            val fragment = LogisticsInfoFragment()
            val bundle = Bundle()
            bundle.putSerializable("expressOrder", expressOrder)
            fragment.arguments = bundle
            return fragment
        }

    }
}
