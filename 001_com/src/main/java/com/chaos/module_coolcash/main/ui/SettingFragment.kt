/*
 * Shows a settings list passed in through the route argument setting_list and turns each tapped
 * item's bizType into a navigation. initView sets up the adapter and click handler, initData loads
 * settingList into the adapter, and navTo maps each known code to a route. Code 92009 is the one
 * branch that goes through the view model: it shows a loading view and calls checkPromoter. The
 * observer registered in initViewObservable then clears that loading state and opens the
 * achievement page, opens the binding page, or shows a dialog naming the bound promoter.
 * View-model errors are shown in a confirm dialog.
 */
package com.chaos.module_coolcash.main.ui

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.databinding.FragmentSettingBinding
import com.chaos.module_coolcash.home.model.ChildrenFuncBean
import com.chaos.module_coolcash.main.adapter.SettingNewAdapter
import com.chaos.module_coolcash.main.viewmodel.SettingViewModel

import java.util.ArrayList

/**
 * 我的-设置界面
 */
class SettingFragment : BaseMvvmFragment<FragmentSettingBinding, SettingViewModel>() {

    /**
     * Set from the fragment arguments under the same key by the matching injector class; while it
     * is null, initData leaves the adapter empty.
     */
    @Autowired(name = "setting_list")
    @JvmField
    var settingList: ArrayList<ChildrenFuncBean>? = null

    private var mAdapter: SettingNewAdapter? = null

    override fun onBindLayout(): Int {
        return R.layout.fragment_setting
    }

    override fun initView() {
        clearStatus()
        setTitle(getString(R.string.cc_setting))
        mAdapter = SettingNewAdapter()
        mBinding?.recyclerView?.run {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(context)
        }
        // Items whose bizType is null are ignored. The cast expects every adapter item to be a
        // ChildrenFuncBean, and in this class only settingList is ever loaded into the adapter.
        mAdapter?.setOnItemClickListener { adapter, _, position ->
            (adapter.getItem(position) as ChildrenFuncBean).bizType?.let { navTo(it) }
        }
    }

    override fun initData() {
        // Nothing is loaded if either settingList or mAdapter is null.
        settingList?.apply {
            mAdapter?.setNewData(this)
        }

    }

    /**
     * 页面跳转
     */
    private fun navTo(type: String) {
        // Codes not listed fall into the empty else branch and do nothing. The password route
        // carries forget_password=true and skip_path="/cc/setting", which are the keys
        // SmsCodeInputFragment reads.
        when (type) {
            //修改账户信息
            "92001" ->
                RouterUtil.navigateTo(ARouter.getInstance().build("/cc/account_info_modify"))
            //修改密码
            "92002" ->
                RouterUtil.navigateTo(
                    mRouter.build("/sp/psw_remember")
                        .withString("fragment_param","payPswType")
                        .withBoolean("forget_password", true)
                        .withString("skip_path", "/cc/setting"))
            //账单
            "92003" -> RouterUtil.navigateTo(mRouter.build("/cc/bills"))
            //国际转账
            "92004" -> RouterUtil.navigateTo(mRouter.build("/cc/coolcash_open_international_transfer_record"))
            //Coolcash 账户权限
            "92005" -> RouterUtil.navigateTo(mRouter.build("/cc/limit_money"))
            //Coolcash 使用协议
            "92006" -> RouterUtil.navigateTo(mRouter.build("/cc/terms"))
            //联系我们
            "92007" -> RouterUtil.navigateTo(mRouter.build("/cc/contact_us"))
            //钱包明细
            "92008" -> RouterUtil.navigateTo(mRouter.build("/cc/wallet_detail_list"))
            //国际推广业绩
            "92009" ->{
                // The loading view stays up until an observer in initViewObservable calls
                // clearStatus, on success or on error.
                showLoadingView("")
                mViewModel.checkPromoter()
            }
            else -> {
            }
        }
    }

    override fun initViewObservable() {
        mViewModel.checkPromoterLiveData?.observe(this) {
            clearStatus()
            // A response with null data only clears the loading view. isPromoter is checked before
            // isBinded, and both are compared with true, so null counts as false. For example,
            // isPromoter=null with isBinded=true shows the bound-promoter dialog.
            it.data?.let { resp ->
                if (resp.isPromoter == true) {
                    RouterUtil.navigateTo(mRouter.build("/cc/coolcash_international_promoter_achievement"))
                } else {
                    if (resp.isBinded == true) {
                        val promoterLoginName = resp.promoterLoginName
                        val promoterSurName = resp.promoterSurName
                        val promoterName = resp.promoterName
                        // The hint resource gets two format arguments: the login name, and the
                        // surname and name joined by a space.
                        val promoterString  = getString(R.string.bound_promoter_hint,
                            promoterLoginName, "$promoterSurName $promoterName")
                        // The dialog only informs the user: its title and the other button text
                        // are empty, and both callbacks do nothing.
                        getCommonConfirmDialog(mActivity,
                            "",
                            promoterString,
                            "",
                            getString(R.string.ok),
                            {},
                            {},
                            true
                        ).show()
                    } else {
                        RouterUtil.navigateTo(mRouter.build("/cc/coolcash_international_promoter_binding"))
                    }
                }
            }
        }

        //请求失败异常监听
        mViewModel.errorLiveData?.observe(this) {
            // This clears the loading view started by navTo before the error text is shown in a
            // dialog.
            clearStatus()
            getCommonConfirmDialog(mActivity,
                "",
                it,
                "",
                getString(R.string.ok),
                {},
                {},
                true
            ).show()
        }
    }
}
