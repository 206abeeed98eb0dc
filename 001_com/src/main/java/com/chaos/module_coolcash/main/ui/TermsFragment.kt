/*
 * Lists three terms documents and opens the chosen one in the common web view route. initData
 * builds one item for each companion type code. The click handler in initView matches the tapped
 * item's type against the same codes, picks a page by the current language, and passes that page
 * and its title to /common/webView.
 */
package com.chaos.module_coolcash.main.ui

import androidx.recyclerview.widget.LinearLayoutManager

import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.databinding.FragmentTermsBinding
import com.chaos.module_coolcash.main.adapter.SettingAdapter
import com.chaos.module_coolcash.main.model.SettingItemBean
import com.chaos.module_coolcash.main.viewmodel.SettingViewModel

import java.util.ArrayList

/**
 * 条款界面
 */
class TermsFragment :
    BaseMvvmFragment<FragmentTermsBinding, SettingViewModel>() {

    /**
     * These values only need to differ from each other. Each one is stored in an item by initData
     * and compared again on click, so a change here affects both sides together.
     */
    companion object {
        //Conditions of Coolcash payment wallet
        var typeConditions = 0xf1
        //Conditions of OTC
        var typeConditionsOTC = 0xf2
        //Conditions of KHQR
        var typeKHQR = 0xf3
    }

    private var mAdapter: SettingAdapter? = null

    override fun onBindLayout(): Int {
        return R.layout.fragment_terms
    }

    override fun initView() {
        clearStatus()
        setTitle(getString(R.string.terms_title))
        mAdapter = SettingAdapter()
        mBinding?.recyclerView?.run {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(context)
        }
        mAdapter?.setOnItemClickListener { adapter, _, position ->
            (adapter.getItem(position) as SettingItemBean).type?.run {
                // Declared without a value. Each branch assigns it before building its route.
                var webViewUrl: String
                if (this == typeConditions) {
                    // Khmer gets its own page; every other language, Chinese included, gets the
                    // English one.
                    webViewUrl = if (GlobalVarUtils.lang == getString(com.chaos.lib_common.R.string.language_khmer)) {
                        "https://img.wallet-host.example/CT%26C4WalletCPSKH.html"
                    }else{
                        "https://img.wallet-host.example/CT%26C4WalletCPSEN.html"
                    }
                    RouterUtil.navigateTo(
                        mRouter.build("/common/webView")
                            .withString("webUrl", webViewUrl)
                            .withString("title", getString(R.string.conditions_title))
                    )
                } else if (this == typeConditionsOTC) {
                    webViewUrl = if (GlobalVarUtils.lang == getString(com.chaos.lib_common.R.string.language_khmer)) {
                        "https://img.wallet-host.example/T%26C4OTCTransactionsKH.html"
                    }else{
                        "https://img.wallet-host.example/T%26C4OTCTransactionsEN.html"
                    }
                    RouterUtil.navigateTo(
                        mRouter.build("/common/webView")
                            .withString("webUrl", webViewUrl)
                            .withString("title", getString(R.string.conditions_otc_title))
                    )
                } else if (this == typeKHQR) {
                    // This item alone has three language cases: Khmer, Chinese, and English for
                    // every other language.
                    webViewUrl = if (GlobalVarUtils.lang ==
                        getString(com.chaos.lib_common.R.string.language_khmer)) {
                        "https://img.wallet-host.example/statement_kh.html"
                    } else if (GlobalVarUtils.lang == getString(com.chaos.lib_common.R.string.language_zh)){
                        "https://img.wallet-host.example/statement_cn.html"
                    } else {
                        "https://img.wallet-host.example/statement_en.html"
                    }
                    RouterUtil.navigateTo(
                        mRouter.build("/common/webView")
                            .withString("webUrl", webViewUrl)
                            .withString("title", getString(R.string.terms_khqr))
                    )
                }
            }
        }
    }

    override fun initData() {
        // The order of adds sets the row order. Each row's label is the same string the click
        // handler passes as the web view title.
        val data: ArrayList<SettingItemBean> = arrayListOf()
        data.add(SettingItemBean(getString(R.string.conditions_title), typeConditions))
        data.add(SettingItemBean(getString(R.string.conditions_otc_title), typeConditionsOTC))
        data.add(SettingItemBean(getString(R.string.terms_khqr), typeKHQR))
        mAdapter?.run {
            setNewData(data)
        }
    }

    override fun initViewObservable() {

    }
}
