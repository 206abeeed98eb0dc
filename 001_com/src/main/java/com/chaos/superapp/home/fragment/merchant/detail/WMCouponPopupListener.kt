/*
 * Listener for the store coupon popup that claims all coupons of an activity and reopens the cart
 * popup when it closes.
 */
package com.chaos.superapp.home.fragment.merchant.detail

import com.alibaba.android.arouter.launcher.ARouter

import android.os.Bundle
import com.chaos.lib_common.Constans
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_common_business.model.WMCouponsBean
import com.chaos.module_common_business.view.WMCouponPopupView
import com.chaos.rpc.LoginLoader

class WMCouponPopupListener(
    private val fragment: MerchantDetailFragment
) : WMCouponPopupView.IStoreCouponListener {
    override fun get(bean: WMCouponsBean) {
        // A signed-out user is routed to login with a return path to the merchant detail screen.
        // Unlike StoreCouponGetListener, this listener does not dismiss the popup.
        if (!LoginLoader.instance.isLogin()) {
            val bundle = Bundle()
            bundle.putString("store_no", fragment.mStoreNo)
            RouterUtil.navigateTo(
                ARouter.getInstance().build(Constans.Router.Home.F_LOGIN)
                    .withString("login_skip_path", "/home/merchant_detail")
                    .withBundle("login_bundle", bundle)
            )
            return
        }
        // Every coupon number in the bean is sent in a single request.
        fragment.mViewModel.receiveAllCoupon(
            fragment.mStoreNo ?: "",
            bean.activityNo,
            bean.coupons.map { it.couponNo },
            bean.storeJoinNo
        )
    }

    override fun onDismiss() {
        // The cart popup is reopened only while the fragment is visible and showCartPop is set.
        if (fragment.isVisible && fragment.showCartPop) {
            fragment.showPopCartView()
        }
    }
}
