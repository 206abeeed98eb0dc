/*
 * Shows a screen of contact options. initView builds three lists, then initData asks
 * TransferPayViewModel for contacts, and initViewObservable fills the phone, Telegram and other
 * lists from the returned TransferPayContractBean, making each section visible when it has
 * entries. Phone entries go through takeCall, which asks for confirmation and the CALL_PHONE
 * permission before dialing. Telegram and other entries share TransferContractAdapter, whose
 * callbacks either open the entry's value as an intent URI or copy its key to the clipboard.
 */
package com.chaos.module_shop.order.ui

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chaos.lib_common.utils.ValidateUtils
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.PhoneUtils
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_shop.R
import com.chaos.module_shop.databinding.TransferContractFragmentBinding
import com.chaos.module_shop.order.adapter.PhoneContractAdapter
import com.chaos.module_shop.order.adapter.TransferContractAdapter
import com.chaos.module_shop.order.model.ContractBean
import com.chaos.module_shop.order.model.TransferPayContractBean
import com.chaos.module_shop.order.viewmodel.TransferPayViewModel
import com.tbruyelle.rxpermissions2.RxPermissions

class TransferPayContractFragment : BaseMvvmFragment<TransferContractFragmentBinding, TransferPayViewModel>() {

    override fun initViewObservable() {
        // The adapters are assigned in initView, so data arriving before then is dropped by the
        // safe calls. A section is only ever made visible here, and nothing hides it again if a
        // later result is empty.
        mViewModel?.contractData?.observe(this, Observer {
            val data = it.data as TransferPayContractBean?
            data?.run {
                if (ValidateUtils.isValidate(PhoneCall)) {
                    mBinding?.layoutCall?.visibility = View.VISIBLE
                    phoneContractAdapter?.setNewData(data.PhoneCall)
                }
                if (ValidateUtils.isValidate(Telegram)) {
                    mBinding?.layoutTelegram?.visibility = View.VISIBLE
                    telegramAdapter?.setNewData(data.Telegram)
                }
                if (ValidateUtils.isValidate(Other)) {
                    mBinding?.layoutOther?.visibility = View.VISIBLE
                    otherContractAdapterAdapter?.setNewData(data.Other)
                }
            }
        })

    }

    override fun onBindLayout(): Int {
        return R.layout.transfer_contract_fragment
    }

    override fun initView() {
        clearStatus()
        setTitle(getString(R.string.chat))
        // The !! calls throw if the binding is not inflated yet. The Telegram and other lists
        // share one setup method, which tells them apart by comparing the passed view with the
        // binding's views.
        initPhoneListView(mBinding?.rvPhone!!)
        initListView(mBinding?.rvTelegram!!)
        initListView(mBinding?.rvOtherContract!!)
    }

    var phoneContractAdapter: PhoneContractAdapter? = null
    private fun initPhoneListView(recyclerView: RecyclerView?) {
        recyclerView?.run {
            layoutManager = LinearLayoutManager(context).apply {
                orientation = RecyclerView.HORIZONTAL
            }

        }
        // An entry with a null value is ignored rather than dialed.
        phoneContractAdapter = PhoneContractAdapter(onContractListener = object : PhoneContractAdapter.OnContractListener {
            override fun onPhoneClick(item: ContractBean?) {
                takeCall(item?.value ?: return)
            }
        })
        phoneContractAdapter?.bindToRecyclerView(recyclerView)
    }

    var telegramAdapter: TransferContractAdapter? = null
    var otherContractAdapterAdapter: TransferContractAdapter? = null
    private fun initListView(recyclerView: RecyclerView?) {
        recyclerView?.run {
            layoutManager = LinearLayoutManager(context)
        }
        val transferContractAdapter = TransferContractAdapter(onContractListener = object : TransferContractAdapter.OnContractListener {

            override fun onEnterClick(item: ContractBean) {
                // Parses the value with the intent URI scheme so that it can describe a full
                // intent. It then forces the browsable category and clears component and selector,
                // so the system resolves the target from the remaining data instead of an explicit
                // class.
                val uri = Intent.URI_INTENT_SCHEME
                val parseUri = Intent.parseUri(item.value, uri)
                parseUri.addCategory(Intent.CATEGORY_BROWSABLE)
                parseUri.component = null
                parseUri.selector = null
                // Masks out the four URI grant flags, so the parsed string cannot hand read,
                // write, persistable or prefix URI grants to the opened activity.
                parseUri.flags = parseUri.flags and (Intent.FLAG_GRANT_READ_URI_PERMISSION or
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                        Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or
                        Intent.FLAG_GRANT_PREFIX_URI_PERMISSION).inv()
                try {
                    activity?.startActivity(parseUri)
                } catch (exception: ActivityNotFoundException) {
                    ToastUtil.showToast(context?.getString(R.string.tips_install_tele)?:"")
                }
            }

            override fun onCopyClick(item: ContractBean) {
                // The clipboard write and the toast run on the main looper. The copied text is the
                // item's key, used as both the clip label and the content.
                Handler(Looper.getMainLooper()).post {
                    val cm = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    cm.setPrimaryClip(ClipData.newPlainText(item.key, item.key))
                    ToastUtil.showToast(ToastUtil.LEVEL_S, com.chaos.module_common_business.R.string.share_copy_success)
                }
            }
        })
        transferContractAdapter.bindToRecyclerView(recyclerView)
        // Stores the adapter in the matching field by view identity. A view that is neither list
        // still gets a bound adapter, but the observer never fills it.
        if (recyclerView == mBinding?.rvTelegram) {
            telegramAdapter = transferContractAdapter
        }
        if (recyclerView == mBinding?.rvOtherContract) {
            otherContractAdapterAdapter = transferContractAdapter
        }
    }

    override fun initData() {
        mViewModel?.getContractList()
    }


    private fun takeCall(phone:String) {
        run {
            val callNum = PhoneUtils.callNumFilter(phone)
            // Shows the filtered number in a confirmation dialog. Only Confirm requests
            // CALL_PHONE, and ACTION_CALL starts only when that permission is granted; Cancel does
            // nothing.
            getCommonConfirmDialog(this, mActivity!!, "", getString(R.string.call) + ":" + callNum,
                    getString(R.string.Cancel), getString(R.string.Confirm), {
                        RxPermissions(this).requestEach(android.Manifest.permission.CALL_PHONE).subscribe { permission ->
                            if (permission.granted) {
                                val intent = Intent(Intent.ACTION_CALL, Uri.parse("tel:$callNum"))
                                startActivity(intent)
                            }
                        }
                        }, {

                }).show()
        }
    }
}
