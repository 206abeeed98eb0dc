/*
 * Listener run once the phone number has been set. It re-queries the payment list through
 * queryInitOnPayList(true) only when mMethods holds at least one of the three known payment
 * methods.
 */
package com.chaos.superapp.home.fragment.merchant.detail

import com.chaos.lib_common.mvvm.view.BaseFragment

class QueryInitOnPayListAfterPhoneDone internal constructor(
    private val apollo: CartSubmitFragmentApollo,
) : BaseFragment.SetPhoneDoneListener {
    override fun onSetPhoneDone() {
        //调用支付方式
        with(apollo) {
            // A null or empty method list means there is nothing to query.
            if (mMethods == null || mMethods.isEmpty()) {
                return
            }
            if (!mMethods.contains("ONLINE_PAYMENT") &&
                !mMethods.contains("CASH_ON_DELIVERY") &&
                !mMethods.contains("CASH_ON_SCAN")) {
                return
            }
            // A single method other than ONLINE_PAYMENT stops here, for example CASH_ON_DELIVERY
            // alone. ONLINE_PAYMENT alone, or two or more methods, go on to the query.
            if (mMethods.size == 1 && !mMethods.contains("ONLINE_PAYMENT")) {
                return
            }
            queryInitOnPayList(true)
        }
    }
}
