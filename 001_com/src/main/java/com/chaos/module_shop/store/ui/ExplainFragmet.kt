/*
 * Shows a static explanation page for estimated income that only clears the status view and sets
 * its title.
 */
package com.chaos.module_shop.store.ui

import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.module_shop.R
import com.chaos.module_shop.databinding.ShopProfitExplainBinding
import com.chaos.module_shop.store.model.ProfitBean
import com.chaos.module_shop.store.viewmodel.SellerProfitDetailViewModel

class ExplainFragmet : BaseMvvmFragment<ShopProfitExplainBinding, SellerProfitDetailViewModel>() {

    override fun onBindLayout(): Int {
        return R.layout.shop_profit_explain
    }

    override fun initView() {
        this.clearStatus()
        setTitle(getString(R.string.estimate_income_record_explain))
    }

    /**
     * Neither method requests or observes anything, so the screen shows only its layout.
     */
    override fun initData() {}
    override fun initViewObservable() {}

    var dataList: List<ProfitBean>? = null
}
