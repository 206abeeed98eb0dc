/*
 * Supplies a SetPhoneDoneListener for the order flow, and its done callback has an empty body.
 */
package com.chaos.taxi.order.ui

import com.chaos.lib_common.mvvm.view.BaseFragment

/**
 * 手机号验证成功后的回调，无需处理
 * */
class OrderVerificationListener : BaseFragment.SetPhoneDoneListener {
    override fun onSetPhoneDone() { }
}
