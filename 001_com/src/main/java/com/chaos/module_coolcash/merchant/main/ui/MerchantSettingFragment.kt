/*
 * Builds the merchant settings screen as a list of typed entries and routes each tap by the
 * entry's type code. Entries arrive at three points: initView adds merchant info and, depending on
 * the withdrawal flag or the merchant role, the trade password entry. initData, for role "10",
 * requests service agreements and appends the unbind entry, and the agreement observer adds the
 * agreement entry once data arrives. Unbinding chains a confirm dialog, a password popup and a
 * view-model call, and its success result sends the user to the home route.
 */
package com.chaos.module_coolcash.merchant.main.ui

import android.content.Intent
import android.net.Uri
import android.provider.Browser
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.common.utils.DialogUtils
import com.chaos.module_coolcash.databinding.FragmentMerchantSettingBinding
import com.chaos.module_coolcash.main.adapter.SettingAdapter
import com.chaos.module_coolcash.main.model.SettingItemBean
import com.chaos.module_coolcash.merchant.main.model.ServiceAgreementBean
import com.chaos.module_coolcash.merchant.main.model.ServiceAgreementListBean
import com.chaos.module_coolcash.merchant.main.viewmodel.MerchantServiceHomeViewModel
import com.chaos.module_coolcash.transfer.ui.PasswordInputPopView
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation

/**
 * 设置
 */
class MerchantSettingFragment : BaseMvvmFragment<FragmentMerchantSettingBinding, MerchantServiceHomeViewModel>() {


    /**
     * The four codes are the type values stored in each SettingItemBean and matched in the click
     * handler, so they must stay distinct from one another.
     */
    companion object {
        var typeUpdatePwd = 241
        var typeServiceAgreement = 242
        var merchantInfo = 243
        var unbindMerchant = 244
    }

    private var mAdapter: SettingAdapter? = null

    /**
     * Kept in a field so the unbind observer can dismiss the popup once the request succeeds.
     */
    var pwdInputPopView: BasePopupView? = null


    /**
     * Filled from the "operator_no" route argument and passed to the password change route and to
     * unbindMerchant, where null becomes an empty string.
     */
    @JvmField
    var operatorNo: String? = ""

    /**
     * Filled from the "withdrawal" route argument; when true, the trade password entry is shown
     * whatever the merchant role is.
     */
    @JvmField
    var withdrawal: Boolean? = false

    override fun onBindLayout(): Int {
        return R.layout.fragment_merchant_setting
    }

    /**
     * Shared by initView and the agreement observer; the adapter is re-seeded from it with
     * setNewData.
     */
    private val settingList = arrayListOf<SettingItemBean>()
    override fun initView() {
        clearStatus()
        setTitle(getString(R.string.cc_setting))
        mAdapter = SettingAdapter()
        mBinding?.recyclerView?.apply {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(context)
        }
        //商户信息
        settingList.add(SettingItemBean(getString(R.string.merchant_info), merchantInfo))
        // Either branch adds the same entry, so a true flag together with role "10" still adds it
        // only once.
        if (withdrawal == true) {
            settingList.add(SettingItemBean(getString(R.string.update_trade_password), typeUpdatePwd))
        } else if (GlobalVarUtils.merchantRole == "10") {
            settingList.add(SettingItemBean(getString(R.string.update_trade_password), typeUpdatePwd))
        }
        mAdapter?.setNewData(settingList)
    }

    override fun initData() {
        // Only role "10" requests agreements and gets the unbind entry, which addData appends
        // after the items set in initView.
        if (GlobalVarUtils.merchantRole == "10") {
            mViewModel.getMerchantServiceAgreement()
            mAdapter?.addData(SettingItemBean(getString(R.string.unbind_merchant), unbindMerchant))
        }
    }

   /**
    * Holds the agreements received from the view model; its size decides between opening one
    * document directly and opening the list screen.
    */
   private var saList: MutableList<ServiceAgreementBean> = arrayListOf()
    override fun initViewObservable() {
        mViewModel.unbindMerchantLiveData?.observe(this, {
            clearStatus()
            pwdInputPopView?.dismiss()
            RouterUtil.navigateTo(mRouter.build("/cc/home"))
        })
        mViewModel.merchantServiceAgreementData?.observe(this, {
            clearStatus()
            (it.data as MutableList<ServiceAgreementBean>?)?.let { saData ->
                if (saData.isNotEmpty()) {
                    // The agreement entry is only added when at least one agreement arrived, so
                    // saList holds at least one item whenever that entry can be tapped.
                    saList.addAll(saData)
                    settingList.add(SettingItemBean(getString(R.string.merchant_service_agreement), typeServiceAgreement))
                    mAdapter?.setNewData(settingList)
                }
            }
        })
        // Any view-model error clears the loading state and is shown in a confirm dialog with only
        // an OK action.
        mViewModel.errorLiveData?.observe(this, {
            clearStatus()
            getCommonConfirmDialog(mActivity, "", it, "", getString(R.string.ok), {}, {}, true).show()
        })
    }

    override fun initListener() {
        super.initListener()
        // The item's type field picks the action, and a type that matches no branch does nothing.
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            val data = adapter.getItem(position) as SettingItemBean
            when (data.type) {
                merchantInfo -> {
                    RouterUtil.navigateTo(ARouter.getInstance().build("/cc/mer/info"))
                }

                typeUpdatePwd -> { //交易密码变更
                    RouterUtil.navigateTo(ARouter.getInstance().build("/cc/mer/password_change").withString("operator_no", operatorNo))
                }
                unbindMerchant -> { //解绑商户
                    val merchantNo = GlobalVarUtils.merchantNo
                    val shopName = MerchantServiceHomeFragment.merchantName
                    val content = getString(R.string.unbind_merchant_confirm_txt, merchantNo, shopName)
                    // Confirming opens the password popup, while cancelling does nothing.
                    val dialog = DialogUtils.getConfirmCancelDialog(mActivity, "Tips", content, getString(R.string.payment_code_cancel), getString(R.string.confirm_cc),
                        {
                            showPasswordInputPop()
                        },
                        {

                        }, true)
                    dialog.show()
                }

                typeServiceAgreement -> {
                    // With exactly one agreement, its URL is opened directly; with two or more,
                    // the whole list is passed serialized to the list screen.
                    if (saList.size < 2) {
                        val sa = saList[0]
                        val url = sa.resUrl
                        // When Google Play services report SUCCESS, the URL is wrapped in the
                        // Google Docs viewer and shown in the in-app web container; otherwise it
                        // goes to an external ACTION_VIEW activity.
                        if (context?.let { GoogleApiAvailability.getInstance()
                                .isGooglePlayServicesAvailable(it) } == ConnectionResult.SUCCESS
                        ) {
                            //在google play上面
                            ARouter.getInstance().build("/sp/web_container")
                                .withString(
                                    "webUrl", "http://docs.google.com/gview?embedded=true&url=$url")
                                .navigation()
                        } else {
                            val uri = Uri.parse(url)
                            val intent = Intent(Intent.ACTION_VIEW, uri)
                            // EXTRA_APPLICATION_ID tags the intent with this package, so a browser
                            // can reuse one tab for links from this app.
                            intent.putExtra(Browser.EXTRA_APPLICATION_ID, context!!.packageName)
                            context!!.startActivity(intent)
                        }
                    } else {
                        RouterUtil.navigateTo(ARouter.getInstance().build("/cc/mer/service_agreement_list")
                            .withSerializable("service_agreement_list_bean", ServiceAgreementListBean(saList)))
                    }
                }
            }
        }
    }

    /**
     * 解绑 验证密码view
     */
    private fun showPasswordInputPop() {
        // Hides the keyboard before the bottom popup appears.
        hideSoftInput()
        // With touch-outside dismissal and dragging off, the popup stays until code dismisses it,
        // which the unbind success observer does.
        context?.let {
            //验证密码
            pwdInputPopView = XPopup.Builder(it)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .dismissOnTouchOutside(false)
                .enableDrag(false)
                .asCustom(PasswordInputPopView(it, object : PasswordInputPopView.OnClickListener {
                    // Runs when the password boxes are full. A null password is ignored; otherwise
                    // a non-cancelable loading view is shown and the unbind request is sent, with
                    // the result coming back through unbindMerchantLiveData or errorLiveData.
                    override fun onKeyFull(password: String?) {
                        password?.run {
                            showLoadingView("", false)
                            mViewModel.unbindMerchant(operatorNo ?: "", password)
                        }
                    }

                    override fun closePayOrder() {

                    }
                }))
            pwdInputPopView?.show()
        }
    }
}
