/*
 * Handles the coupon popup's callbacks for the merchant detail fragment. On dismiss it reopens the
 * cart popup, but only when the fragment is visible and its showCartPop flag is set. On claim it
 * either routes a logged-out user to login, or asks the view model to receive every coupon number
 * in the bean's activity.
 */
package com.chaos.superapp.home.fragment.merchant.detail

import com.alibaba.android.arouter.launcher.ARouter

import android.os.Bundle
import com.chaos.lib_common.Constans
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_common_business.model.WMCouponsBean
import com.chaos.module_common_business.view.WMCouponPopupView
import com.chaos.rpc.LoginLoader

class MerchantDetailFragmentZhCouponListener(private val fragment: MerchantDetailFragmentZh) :
    WMCouponPopupView.IStoreCouponListener {
    override fun onDismiss() {
        if (fragment.isVisible && fragment.showCartPop) {
            fragment.showPopCartView()
        }
    }

    override fun get(bean: WMCouponsBean) {
        // Login gets this page's path and the store number in a bundle so it can come back here;
        // nothing is claimed on this path.
        if(!LoginLoader.getInstance().isLogin){
            var bundle=Bundle()
            bundle.putString("store_no",fragment.mStoreNo)
            RouterUtil.navigateTo(
                ARouter.getInstance().build(Constans.Router.Home.F_LOGIN).withString(
                    "login_skip_path","/home/merchant_detail"
                ).withBundle("login_bundle",bundle)
            )
            return
        }
        // 领券
        fragment.mViewModel.receiveAllCoupon(
            fragment.mStoreNo, bean.activityNo, bean.coupons.map { it.couponNo },
            bean.storeJoinNo
        )
    }
}
