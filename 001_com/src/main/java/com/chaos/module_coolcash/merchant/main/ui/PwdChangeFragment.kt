/*
 * This is the entry page for changing the merchant trade password, and it offers two routes. One
 * is a forget-password flow opened with is_merchant and forget_password both true. The other is
 * the password-check page, which carries operatorNo forward. The page loads no data and observes
 * nothing; after setting the title, its only work is wiring the two click listeners.
 */
package com.chaos.module_coolcash.merchant.main.ui

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.databinding.FragmentPwdChangeMerBinding
import com.chaos.module_coolcash.merchant.main.viewmodel.PwdChangeViewModel
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

/**
 * Description: 修改商户交易码页面
 */
@NBSInstrumented
class PwdChangeFragment : BaseMvvmFragment<FragmentPwdChangeMerBinding, PwdChangeViewModel>()  {

    /**
     * Forwarded unchanged to the password-check page; empty when the route supplied none.
     */
    @JvmField
    @Autowired(name = "operator_no")
    var operatorNo: String = ""

    override fun onBindLayout(): Int {
        return R.layout.fragment_pwd_change_mer
    }

    override fun initData() {
    }

    override fun initView() {
        clearStatus()
        setTitle(getString(R.string.update_trade_password))
    }

    override fun initViewObservable() {
    }

    override fun initListener() {
        super.initListener()
        mBinding?.let {
            it.forgetTv.setOnClickListener { view ->
                NBSActionInstrumentation.onClickEventEnter(view)
                RouterUtil.navigateTo(
                    mRouter.build("/cc/forget_password")
                        .withBoolean("is_merchant", true)
                        .withBoolean("forget_password", true)
                )
                NBSActionInstrumentation.onClickEventExit()
            }
            it.rememberTv.setOnClickListener { view ->
                NBSActionInstrumentation.onClickEventEnter(view)
                // Passes operatorNo on under the same operator_no key it was read from, so
                // PwdCheckFragment's injection picks it up.
                RouterUtil.navigateTo(mRouter.build("/cc/mer/password_check")
                    .withString("operator_no", operatorNo)
                )
                NBSActionInstrumentation.onClickEventExit()
            }
        }
    }
}
