/*
 * Handles claiming a single coupon from the store coupon list. A null bean is ignored. A
 * logged-out user is routed to login with the store number, and the coupon popup is dismissed.
 * Otherwise the bean is stored on the fragment before the view model is asked to receive that one
 * coupon.
 */
package com.chaos.superapp.home.fragment.merchant.detail

import com.alibaba.android.arouter.launcher.ARouter

import android.os.Bundle
import com.chaos.lib_common.Constans
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_common_business.model.WMStoreCouponCustomerBean
import com.chaos.rpc.LoginLoader
import com.chaos.superapp.home.adapter.StoreCouponAdapter

class MerchantDetailFragmentZhStoreCouponListener(
    private val fragment: MerchantDetailFragmentZh,
) : StoreCouponAdapter.IStoreCouponListener {
    override fun get(bean: WMStoreCouponCustomerBean?): Unit {
        bean ?: return
        if(!LoginLoader.getInstance().isLogin){
            var bundle=Bundle()
            bundle.putString("store_no",fragment.mStoreNo)
            RouterUtil.navigateTo(
                ARouter.getInstance().build(Constans.Router.Home.F_LOGIN).withString(
                    "login_skip_path","/home/merchant_detail"
                ).withBundle("login_bundle",bundle)
            )
            // The popup is closed only on the login path; a successful claim request leaves it
            // open.
            fragment.storeCouponPopView?.dismiss()
            return
        }
        fragment.mStoreCouponPopGetBean = bean
        // 领券
        fragment.mViewModel.receiceOnceCoupon(
            fragment.mStoreNo, bean.activityNo ?: "", bean.coupon.couponNo,
            bean.storeJoinNo ?: ""
        )
    }

    override fun use(): Unit {
    }
}
