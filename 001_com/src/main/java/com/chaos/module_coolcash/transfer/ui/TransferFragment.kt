/*
 * Drives the transfer home screen. It shows an optional notice, a list of transfer functions and a
 * list of recent transfers, all loaded through TransferViewModel in initData. Taps on items either
 * navigate straight to a transfer route or start a view-model lookup. The LiveData observer for
 * that lookup then clears the loading state and opens the money-input route. For recent-item
 * lookups, the phone number (and bank details for bank transfers) is stashed in fields before the
 * request so the observer can read it afterwards.
 */
package com.chaos.module_coolcash.transfer.ui

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.GsonUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.common.model.UserDetailInfoResponse
import com.chaos.module_coolcash.common.model.UserInfoResponse
import com.chaos.module_coolcash.databinding.FragmentTransferBinding
import com.chaos.module_coolcash.international.ui.dialog.UpgradeTipsPopView
import com.chaos.module_coolcash.main.model.BankBean
import com.chaos.module_coolcash.transfer.adapter.TransferAdapter
import com.chaos.module_coolcash.transfer.adapter.TransferFuncAdapter
import com.chaos.module_coolcash.transfer.model.BakongAccount
import com.chaos.module_coolcash.transfer.model.BankAccount
import com.chaos.module_coolcash.transfer.model.RecentlyTransferResponse
import com.chaos.module_coolcash.transfer.model.TransferFuncBean
import com.chaos.module_coolcash.transfer.viewmodel.TransferViewModel
import com.lxj.xpopup.XPopup

class TransferFragment : BaseMvvmFragment<FragmentTransferBinding, TransferViewModel>() {

    /**
     * Set by the ARouter injector from the "notice_txt" argument. initView reads it, so it has to
     * be set before initView runs for the notice to appear.
     */
    @JvmField
    var noticeTxt: String? = null

    /**
     * Both adapters are created in initView. initListener attaches click handlers through ?., so
     * if it ran before initView no handler would be attached.
     */
    var transferFuncAdapter: TransferFuncAdapter? = null
    var mAdapter: TransferAdapter? = null

    /**
     * Bank fields are stashed when a recent bank transfer is tapped and consumed by the
     * bankAccountLiveData observer, which copies them into a BankBean and then resets them to "".
     */
    var bankCode: String? = ""
    var bankName: String? = ""
    var bankLogo: String? = ""
    /**
     * Stored on a recent-item tap and passed as "account" by the user-info, Bakong and bank
     * observers when they open the money-input route.
     */
    var mobilePhone: String? = null

    override fun onBindLayout() = R.layout.fragment_transfer

    override fun initView() {
        clearStatus()
        setTitle(R.string.transfer)
        // Both a null and an empty notice hide the notice layout.
        if (noticeTxt.isNullOrEmpty()) {
            mBinding?.noticeLayout?.visibility = View.GONE
        } else {
            mBinding?.apply {
                noticeLayout.visibility = View.VISIBLE
                noticeTv.text = noticeTxt
            }
        }

        transferFuncAdapter = TransferFuncAdapter()
        mBinding?.rvTransferFunc?.apply {
            adapter = transferFuncAdapter
            layoutManager = LinearLayoutManager(context)
        }
        // isFavorites picks between the collect and cancel-collect requests. Each result arrives
        // on collectLiveData or cancelCollectLiveData, whose observer clears the loading view and
        // shows a toast.
        mAdapter = TransferAdapter(onClickListener = object : TransferAdapter.OnClickListener {
            override fun onClickFavorites(rivalNo: String, bizType: String, isFavorites: Boolean) {
                showLoadingView("", false)
                if (isFavorites) {  //收藏操作
                    mViewModel.requestCollect(rivalNo,bizType)
                }else{    //取消收藏
                    mViewModel.requestCancelCollect(rivalNo,bizType)
                }
            }
        })
        mBinding?.recyclerView?.apply {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(context)
        }
    }

    /**
     * Both lists load under one loading view. Only the recent-transfer observer calls clearStatus;
     * the function-list observer does not.
     */
    override fun initData() {
        showLoadingView("")
        mViewModel.getTransferList()
        mViewModel.getRecentlyTransfer()
    }

    override fun initViewObservable() {
        // Error codes FX7001 and FX7002 each open an UpgradeTipsPopView carrying the server
        // message but with different button text and targets. Any other code only clears status
        // here.
        mViewModel.errorInternationTransferLiveData?.observe(this, {
            clearStatus()
            if (it.code == "FX7001") {
                context?.let { context ->
                    val upgradeTipsPopView = UpgradeTipsPopView(
                        context = context,
                        title = getString(R.string.cannot_transfer),
                        content = it.msg,
                        btnTxt = getString(R.string.modify_now),
                        mListener = object : UpgradeTipsPopView.IUpgradeListener {
                            override fun upgrade() {
                                // Sends the user to account-info editing.
                                RouterUtil.navigateTo(ARouter.getInstance().build("/cc/account_info_modify"))
                            }
                        }
                    )
                    XPopup.Builder(context).dismissOnTouchOutside(true).enableDrag(false)
                        .asCustom(upgradeTipsPopView).show()
                }
            } else if (it.code == "FX7002") {
                context?.let { context ->
                    val upgradeTipsPopView = UpgradeTipsPopView(
                        context = context,
                        title = getString(R.string.cannot_transfer),
                        content = it.msg,
                        btnTxt = getString(R.string.upgrade_now),
                        mListener = object : UpgradeTipsPopView.IUpgradeListener {
                            override fun upgrade() {
                                // Parses the cached user-info JSON. When upgradeStatus equals "10"
                                // it opens account upgrade. Any other value, or a null parse
                                // result (the ?. then yields null), opens the authentication
                                // result page with is_from_home set to true.
                                val cachedUserInfo = GsonUtils.fromJson(
                                    GlobalVarUtils.ccUserInfo,
                                    UserDetailInfoResponse::class.java
                                )
                                if (cachedUserInfo?.upgradeStatus == "10") {
                                    RouterUtil.navigateTo(ARouter.getInstance().build("/cc/account_upgrade"))
                                } else {
                                    RouterUtil.navigateTo(
                                        ARouter.getInstance()
                                            .build("/cc/authentication_apply_result")
                                            .withBoolean("is_from_home", true)
                                    )
                                }
                            }
                        }
                    )
                    XPopup.Builder(context).dismissOnTouchOutside(true).enableDrag(false)
                        .asCustom(upgradeTipsPopView).show()
                }
            }
        })

        // The payload is cast to Boolean?. A null payload does nothing beyond clearing status,
        // true opens international transfer and false shows a toast.
        mViewModel.checkInternationTransferLiveData?.observe(this, {
            clearStatus()
            // 返回值是true，检测通过
            val passed = it.data as Boolean?
            if (passed != null) {
                if (passed) {
                    RouterUtil.navigateTo(mRouter.build("/cc/international_transfer"))
                } else {
                    ToastUtil.showToast("error")
                }
            }
        })

        mViewModel.transferFuncLiveData?.observe(this, {
            // The cast is unchecked. A null or empty list leaves the adapter's previous data in
            // place.
            val list = (it.data as List<TransferFuncBean>?)
            if (!list.isNullOrEmpty()) {
                transferFuncAdapter?.setNewData(list)
            }
        })

        // Answers getUserInfoByMobile from a recent CoolCash tap. The route carries the stashed
        // mobilePhone as "account" and the looked-up nickname. clearStatus sits inside let, so it
        // runs only when the payload is non-null.
        mViewModel.userInfoLiveData?.observe(this, {
            (it.data as UserInfoResponse?)?.let { userInfo ->
                clearStatus()
                RouterUtil.navigateTo(
                    ARouter.getInstance()
                        .build("/cc/transfer_money_input")
                        .withString("transfer_type", "CoolCash")
                        .withString("account", mobilePhone)
                        .withString("cc_user_name", userInfo.nickName)
                )
            }
        })

        // Answers getBakongAccountInfo and passes the Bakong account object as a serializable
        // extra together with the stashed phone number.
        mViewModel.bakongAccountLiveData?.observe(this, {
            (it.data as BakongAccount?)?.let { bakongAccount ->
                clearStatus()
                RouterUtil.navigateTo(
                    ARouter.getInstance()
                        .build("/cc/transfer_money_input")
                        .withString("transfer_type", "Bakong")
                        .withString("account", mobilePhone)
                        .withSerializable("bakong_account_info", bakongAccount)
                )
            }
        })

        mViewModel.bankAccountLiveData?.observe(this, {
            (it.data as BankAccount?)?.let { bankAccount ->
                clearStatus()
                // The BankBean is built from the stashed fields before they are reset, so the
                // reset below does not affect this navigation.
                val bankBean = BankBean().apply {
                    this.participantCode = this@TransferFragment.bankCode
                    this.bin = this@TransferFragment.bankName
                    this.headUrl = this@TransferFragment.bankLogo
                }
                bankCode = ""
                bankName = ""
                bankLogo = ""
                // Account number and name are copied only when the returned accountName is
                // non-empty; otherwise the bean carries just the stashed bank fields.
                if (bankAccount.accountName?.isNotEmpty() == true) {
                    bankBean.account = bankAccount.account
                    bankBean.accountName = bankAccount.accountName
                }
                RouterUtil.navigateTo(
                    ARouter.getInstance()
                        .build("/cc/transfer_money_input")
                        .withString("transfer_type", "Bank")
                        .withString("account", mobilePhone)
                        .withSerializable("bank_account_info", bankBean)
                )
            }
        })

        // A null list leaves the adapter unchanged, while an empty list replaces it with no rows.
        mViewModel.recentlyTransferLiveDate?.observe(this, {
            clearStatus()
            val list = (it.data as List<RecentlyTransferResponse>?)
            list?.let { list ->
                mAdapter?.setNewData(list)
            }
        })

        mViewModel.collectLiveData?.observe(this, {
            clearStatus()
            ToastUtil.showToast(ToastUtil.LEVEL_S, getString(R.string.collect_success))
        })

        mViewModel.cancelCollectLiveData?.observe(this, {
            clearStatus()
            ToastUtil.showToast(ToastUtil.LEVEL_S, getString(R.string.cancel_collect_success))
        })

        // Any other error string is shown in a confirm dialog with an OK button; both callbacks
        // are empty, so dismissing it just closes it.
        mViewModel.errorLiveData?.observe(this, {
            clearStatus()
            this@TransferFragment.getCommonConfirmDialog(
                    mActivity as Context,
                    "",
                    it,
                    "",
                    getString(R.string.ok),
                    {}, {}, true).show()
        })
    }


    override fun initListener() {
        super.initListener()
        mBinding.apply {
            // Function taps are routed by the item's bizType, and codes not listed here do
            // nothing. Code 1005 does not navigate directly: it starts a check whose result
            // arrives on checkInternationTransferLiveData or errorInternationTransferLiveData.
            transferFuncAdapter?.setOnItemClickListener { adapter, view, position ->
                (adapter.getItem(position) as TransferFuncBean).apply {
                    when (bizType) {
                        "1001" -> {  //transfer to coolcash account
                            RouterUtil.navigateTo(ARouter.getInstance().build("/cc/transfer_account_input").withString("transfer_type","CoolCash"))
                        }
                        "1002" -> {  //transfer to bakong account
                            RouterUtil.navigateTo(ARouter.getInstance().build("/cc/transfer_account_input").withString("transfer_type","Bakong"))
                        }
                        "1003" -> {  //transfer to bank account
                            RouterUtil.navigateTo(ARouter.getInstance().build("/cc/bank_support"))
                        }
                        "1005" -> {  //Transfer Abroad
                            showLoadingView("")
                            mViewModel.checkInternationTransfer()
                        }
                        "1010" -> {  //Transfer to phone number
                            RouterUtil.navigateTo(ARouter.getInstance().build("/cc/transfer_money_input").withString("transfer_type","Phone"))
                        }
                    }
                }
            }

            // Recent-transfer taps are routed by bizEntity rather than bizType. Items without
            // mobilePhone are ignored in every branch.
            mAdapter?.setOnItemClickListener { adapter, view, position ->
                val item = adapter.getItem(position) as RecentlyTransferResponse
                when (item.bizEntity) {
                    "1001" -> {  //transfer to coolcash account
                        // The phone number must be stored before the request because the
                        // userInfoLiveData observer reads it to build the route.
                        item.mobilePhone?.let {
                            mobilePhone = it
                            showLoadingView("")
                            mViewModel.getUserInfoByMobile(it)
                        }
                    }
                    "1002" -> {  //transfer to bakong account
                        item.mobilePhone?.let {
                            mobilePhone = it
                            showLoadingView("")
                            mViewModel.getBakongAccountInfo(it)
                        }
                    }
                    "1003" -> {  //transfer to bank account
                        // A bank lookup needs both a non-empty phone and a non-empty bankCode. The
                        // bank fields are stashed before the request so the bankAccountLiveData
                        // observer can assemble the BankBean.
                        if (item.mobilePhone?.isNotEmpty() == true && item.bankCode?.isNotEmpty() == true) {
                            item.mobilePhone?.let {
                                bankCode = item.bankCode
                                bankName = item.bankName
                                bankLogo = item.headUrl
                                mobilePhone = it
                                showLoadingView("")
                                mViewModel.getBankAccountInfo(it, item.bankCode)
                            }
                        }
                    }
                    "1010" ->{  //transfer to phone
                        // Phone transfers skip any lookup and do not touch the stored mobilePhone.
                        // The number goes to the money-input route as "phone_number" instead of
                        // "account".
                        item.mobilePhone?.let {
                            RouterUtil.navigateTo(
                                ARouter.getInstance().build("/cc/transfer_money_input")
                                    .withString("transfer_type","Phone")
                                    .withString("phone_number",it)
                            )
                        }
                    }
                }
            }
        }
    }
}
