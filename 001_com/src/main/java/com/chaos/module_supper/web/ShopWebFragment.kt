/*
 * A fragment that inflates shop_web_fragment through its data binding; its view and data setup
 * hooks are empty, so it shows only that layout.
 */
package com.chaos.module_supper.web

import com.chaos.lib_common.mvvm.view.BaseFragment
import com.chaos.module_supper.R
import com.chaos.module_supper.databinding.ShopWebFragmentBinding

class ShopWebFragment: BaseFragment<ShopWebFragmentBinding>() {
    override fun onBindLayout(): Int {
        return R.layout.shop_web_fragment
    }

    override fun initView() {

    }

    override fun initData() {
    }

}
