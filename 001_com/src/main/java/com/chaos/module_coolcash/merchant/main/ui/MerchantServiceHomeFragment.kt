/*
 * Shows the merchant service home screen, with a notice banner, a horizontal row of balance cards
 * and a three-column grid of function tiles. Each time the fragment becomes visible it asks the
 * view model for binding info. The observer stores operator, merchant and store details in fields
 * and in GlobalVarUtils, fetches balances when menu 10 is present, and rebuilds the tiles from
 * merchantMenus. A first merchant entry without a trade password is instead routed to home and
 * then to password setup. Tile clicks and the settings icon build postcards from the stored
 * fields, so they depend on binding info having arrived first.
 */
package com.chaos.module_coolcash.merchant.main.ui

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.mvvm.view.BaseFragment
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.GsonUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.common.model.UserDetailInfoResponse
import com.chaos.module_coolcash.common.utils.DialogUtils
import com.chaos.module_coolcash.databinding.FragmentMerchantServiceHomeBinding
import com.chaos.module_coolcash.home.model.FuncBean
import com.chaos.module_coolcash.home.model.MerBalanceBean
import com.chaos.module_coolcash.home.model.MerchantBindingInfoRes
import com.chaos.module_coolcash.merchant.main.adapter.AccountCardAdapter
import com.chaos.module_coolcash.merchant.main.adapter.FuncAdapter
import com.chaos.module_coolcash.merchant.main.viewmodel.MerchantServiceHomeViewModel
import com.chaos.module_coolcash.merchant.open.ui.PwdSetFirstStepFragment
import com.chaos.module_coolcash.merchant.store.model.SalesclerkBean
import com.chaos.module_coolcash.merchant.store.model.StoreBean

/**
 * desc: 商家服务首页
 */
class MerchantServiceHomeFragment :
    BaseMvvmFragment<FragmentMerchantServiceHomeBinding, MerchantServiceHomeViewModel>() {
    /**
     * Filled from the "notice_txt" route argument; null or empty hides the notice banner in
     * initView.
     */
    @Autowired(name = "notice_txt")
    @JvmField
    var noticeTxt: String? = null

    /**
     * Filled from the "merchant_no" argument, then overwritten by the main merchant number of each
     * successful binding-info response.
     */
    @Autowired(name = "merchant_no")
    @JvmField
    var merchantNo: String? = ""

    /**
     * Operator number of the first merchant entry, passed to the withdraw and settings routes;
     * stays empty until binding info succeeds.
     */
    var operatorNo = ""
    /**
     * Store number and name are sent to the receive-code page inside a StoreBean.
     */
    var mStoreNo = ""
    var mStoreName = ""

    override fun onBindLayout(): Int = R.layout.fragment_merchant_service_home

    override fun initData() {

    }

    override fun initView() {
        setTitle(R.string.merchant_service)
        // Banner visibility is decided once here, from the argument value present when the view is
        // set up.
        if (!noticeTxt.isNullOrEmpty()) {
            mBinding?.noticeTv?.text = noticeTxt
            mBinding?.noticeLayout?.visibility = View.VISIBLE
        } else {
            mBinding?.noticeLayout?.visibility = View.GONE
        }

        accountAdapter = AccountCardAdapter(
            onClickListener = object : AccountCardAdapter.OnClickListener {
                override fun showTips() {

                }
            })
        // Setting a fixed size lets the RecyclerView skip re-measuring itself when the card data
        // changes.
        mBinding?.accountRv?.apply {
            val layoutManager = LinearLayoutManager(context)
            layoutManager.orientation = LinearLayoutManager.HORIZONTAL
            setLayoutManager(layoutManager)
            setHasFixedSize(true)
            adapter = accountAdapter
        }
        funcAdapter = FuncAdapter()
        mBinding?.rvFunc?.apply {
            adapter = funcAdapter
            layoutManager = GridLayoutManager(context, 3)
        }
    }

    override fun initViewObservable() {
        mViewModel.merchantBalanceLiveData?.observe(this, Observer{
            // clearStatus runs even when data is null; a null list leaves the previous cards on
            // screen.
            clearStatus()
            val data = it.data as List<MerBalanceBean>?
            if (data != null) {
                // Cards are sorted by currency, so their order does not depend on the order the
                // server returns them in.
                val list = data.sortedBy { balance -> balance.currency }
                accountAdapter?.setNewData(list)
            }
        })
        mViewModel.merchantBindingInfoLiveData?.observe(this, Observer {
            val data = it.data as MerchantBindingInfoRes?
            if (data!=null) {
                if (data.status == "10") {
                    val merchantList = data.merchantList
                    if (!merchantList.isNullOrEmpty()) {
                        // The check `!= true` sends both false and null down the password-setup
                        // path.
                        if (merchantList[0].hasTradePwd != true) {
                            val fstStepFragment = PwdSetFirstStepFragment()
                            // Routes to home first and then to password setup, carrying the first
                            // entry's operator number.
                            RouterUtil.navigateTo("/cc/home")

                            val postcard = mRouter.build("/cc/mer/password_set_first")
                                .withString(
                                    "operator_no",
                                    merchantList[0].operatorNo
                                )
                            RouterUtil.navigateTo(postcard)
                        } else {
                            // These fields are set before the balance fetch and initFunc, so tile
                            // clicks read the latest values.
                            operatorNo = "${merchantList[0].operatorNo}"
                            merchantNo = data.mainMerchantNo ?: ""
                            merchantName = merchantList[0].merchantName ?: ""
                            mStoreNo = data.storeNo ?: ""
                            mStoreName = data.storeName ?: ""

                            // merchantRole is read again by the receive-code tile below;
                            // merchantInfo holds the whole response as JSON.
                            GlobalVarUtils.merchantNo = data.mainMerchantNo ?: ""
                            GlobalVarUtils.merchantRole = data.role ?: ""
                            GlobalVarUtils.merchantInfo = GsonUtils.toJson(data)
                            merchantMenus = data.merchantMenus
                            // Menu id 10 triggers the balance fetch. Otherwise clearStatus is
                            // called here, because no balance response will arrive to call it.
                            if (merchantMenus?.contains(10) == true) {
                                mViewModel.getMerchantBalance()
                            } else {
                                clearStatus()
                            }
                            initFunc()
                        }

                    }
                }
            }
        })

        // Each error clears status and shows a dialog with the error as its content, a single OK
        // button and empty callbacks.
        mViewModel.errorLiveData?.observe(this, Observer {
            clearStatus()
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

    override fun onSupportVisible() {
        super.onSupportVisible()
        // Binding info is reloaded every time the fragment becomes visible, for example when
        // returning from another page, so balances and tiles are refreshed.
        mViewModel.getMerchantBindingInfo()
    }


    private var accountAdapter: AccountCardAdapter? = null
    private var funcAdapter: FuncAdapter? = null
    var merchantMenus: List<Int>? = null

    /**
     * merchantName lives in the companion, so every instance shares it and any code can read it
     * without a fragment reference; each successful binding response overwrites it.
     */
    companion object {
        var merchantName: String = ""
    }

    /**
     * Tiles appear in the order of these checks, not the order of the ids: 11, 12, 13, 15, 14, 16,
     * 17. For example, menus [14, 15] show the KHQR tile before store manage. A null merchantMenus
     * yields an empty grid.
     */
    private fun initFunc() {
        val mData = ArrayList<FuncBean>()
        if (merchantMenus?.contains(11) == true) {
            mData.add(
                FuncBean(
                    getString(R.string.today_receiving),
                    "MerchantReceiving",
                    R.drawable.ic_merchant_receiving_func
                )
            )
        }
        if (merchantMenus?.contains(12) == true) {

            mData.add(
                FuncBean(
                    getString(R.string.withdraw),
                    "MerchantCashIn",
                    R.drawable.ic_merchant_transfer_func
                )
            )
        }
        if (merchantMenus?.contains(13) == true) {
            mData.add(
                FuncBean(
                    getString(R.string.transactions_record),
                    "MerchantBusinessRecord",
                    R.drawable.ic_merchant_record_func
                )

            )
        }
        if (merchantMenus?.contains(15) == true) {
            mData.add(
                FuncBean(
                    getString(R.string.merchant_khqr),
                    "ReceiveCode",
                    R.drawable.ic_merchant_receive_code_func
                )

            )
        }
        if (merchantMenus?.contains(14) == true) {
            mData.add(
                FuncBean(
                    getString(R.string.store_manage),
                    "MerchantStoreManage",
                    R.drawable.ic_store_manage_fun
                )

            )
        }
        if (merchantMenus?.contains(16) == true) {
            mData.add(
                FuncBean(
                    getString(R.string.operator_manage),
                    "MerchantOperatorManage",
                    R.drawable.ic_operator_manage_fun
                )

            )
        }
        if (merchantMenus?.contains(17) == true) {
            mData.add(
                FuncBean(
                    getString(R.string.upload_voucher),
                    "MerchantUploadVoucher",
                    R.drawable.ic_merchant_voucher_func
                )

            )
        }
        funcAdapter?.setNewData(mData)
        // initFunc runs on every binding success and replaces this listener each time. Dispatch
        // uses the type strings set above, so they must stay identical.
        funcAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as FuncBean
            when (item.type) {
                "MerchantCashIn" -> {
                    val postcard = ARouter.getInstance().build("/cc/mer/withdraw_main")
                        .withString("operator_no", operatorNo)
                    RouterUtil.navigateTo(postcard)
                }

                "MerchantStoreManage" -> {
                    val postcard = ARouter.getInstance().build("/cc/mer/store_manage")
                    RouterUtil.navigateTo(postcard)

                }

                "MerchantUploadVoucher" -> {
                    val postcard = ARouter.getInstance().build("/cc/mer/voucher_record")
                    RouterUtil.navigateTo(postcard)
                }

                "MerchantReceiving" -> {
                    val postcard = ARouter.getInstance().build("/cc/mer/receive")
                    RouterUtil.navigateTo(postcard)
                }

                "ReceiveCode" -> {
                    // The user info is parsed from the global JSON string on each click.
                    val info = GsonUtils.fromJson(GlobalVarUtils.ccUserInfo,
                        UserDetailInfoResponse::class.java)
                    // salesclerk on a trial-level account must upgrade before using the receive code
                    if (GlobalVarUtils.merchantRole == "13" && info.accountLevel == "100"){
                        DialogUtils.getCommonConfirmDialog(
                            mActivity,
                            getString(R.string.note_title),
                            getString(R.string.wallet_popup_kyc_content),
                            getString(R.string.payment_code_cancel),
                            getString(R.string.go_to_update_account),
                            {
                                val postcard = ARouter.getInstance().build("/cc/account_upgrade")
                                RouterUtil.navigateTo(postcard)
                            },
                            {},
                            false
                        ).show()
                    }else{
                        // Role "12" sends type STORE with a null salesclerk. Role "13" sends
                        // SALESCLERK with a bean. Any other role sends an empty type and a null
                        // bean.
                        var storeType=""
                        var salesclerkBean: SalesclerkBean? = null
                        when (GlobalVarUtils.merchantRole) {
                            "12" -> {
                                storeType = "STORE"
                            }
                            "13" -> {
                                val lastName =
                                    info.lastName
                                val firstName =
                                    info.firstName
                                // The name is last name first: lastName "L" and firstName "F" give
                                // "L F".
                                salesclerkBean = SalesclerkBean(
                                    userName = "$lastName $firstName",
                                    operatorMobile = info.loginName
                                )
                                storeType = "SALESCLERK"
                            }
                        }

                        // The StoreBean is always sent; its fields are empty strings if binding
                        // info has not loaded yet.
                        val postcard = ARouter.getInstance().build("/cc/mer/receiver_code")
                            .withSerializable("store_bean", StoreBean(storeNo = mStoreNo, storeName = mStoreName))
                            .withSerializable("salesclerk_bean", salesclerkBean)
                            .withString("receiver_code_type", storeType)
                        RouterUtil.navigateTo(postcard)
                    }

                }

                "MerchantBusinessRecord" -> {
                    val postcard = ARouter.getInstance().build("/cc/mer/record")
                    RouterUtil.navigateTo(postcard)
                }

                "MerchantOperatorManage" -> {
                    val postcard = ARouter.getInstance().build("/cc/mer/operator_manage")
                    RouterUtil.navigateTo(postcard)
                }
            }

        }
    }

    override fun onBindBarRightStyle(): BaseFragment.SimpleBarStyle? =
        BaseFragment.SimpleBarStyle.RIGHT_ICON

    override fun onBindBarRightIcon(): Array<Int?> {
        // The right icon view's tint mode is cleared before the settings drawable is supplied.
        mSimpleTitleBar.rightCustomView.findViewById<ImageView>(com.chaos.lib_common.R.id.iv1_right)
            .imageTintMode = null
        return arrayOf(R.drawable.ic_setting_merchant)
    }

    override fun onRight1Click(v: View) {
        super.onRight1Click(v)
        // The settings page receives the operator number and whether menu 12, the withdraw tile's
        // id, is present.
        val hasFunction= merchantMenus?.contains(12) == true
        val postcard = mRouter.build("/cc/mer/setting")
            .withString("operator_no", operatorNo)
            .withBoolean("withdrawal",hasFunction)
        RouterUtil.navigateTo(postcard)
    }

}
