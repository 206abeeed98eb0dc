/*
 * A fragment bound to the consume-pay layout and a CoolScanViewModel that receives three string
 * arguments through ARouter injection. Each field defaults to an empty string and is overwritten
 * from the fragment arguments when injection runs. The lifecycle hooks below do nothing with these
 * values.
 */
package com.chaos.module_coolcash.home.ui

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.databinding.FragmentConsumePayBinding
import com.chaos.module_coolcash.home.viewmodel.CoolScanViewModel

class CashPayFragment : BaseMvvmFragment<FragmentConsumePayBinding, CoolScanViewModel>() {

    @Autowired(name = "scan_cent")
    @JvmField
    var scan_cent: String? = ""

    @Autowired(name = "scan_cy")
    @JvmField
    var scan_cy: String? = ""

    @Autowired(name = "transfer_id")
    @JvmField
    var transfer_id: String? = ""

    override fun onBindLayout(): Int {
        return R.layout.fragment_consume_pay
    }

    override fun initView() {
    }

    override fun initViewObservable() {
    }

    override fun initData() {

    }
}
