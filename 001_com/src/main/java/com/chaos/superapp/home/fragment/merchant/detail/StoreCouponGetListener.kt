/*
 * Handles the "get" button in the store coupon popup.
 */
package com.chaos.superapp.home.fragment.merchant.detail

import com.alibaba.android.arouter.launcher.ARouter

import android.os.Bundle
import com.chaos.lib_common.Constans
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_common_business.model.WMStoreCouponCustomerBean
import com.chaos.rpc.LoginLoader
import com.chaos.superapp.home.adapter.StoreCouponAdapter

class StoreCouponGetListener(
    private val fragment: MerchantDetailFragment
) : StoreCouponAdapter.IStoreCouponListener {

    /**
     * Claims a single coupon for the current store.
     */
    override fun get(bean: WMStoreCouponCustomerBean?) {
        // A null bean is ignored.
        bean ?: return
        // A signed-out user is sent to the login route with a return path to the merchant detail
        // screen and the store number in a bundle. The coupon popup is then closed and no request
        // is made.
        if (!LoginLoader.instance.isLogin()) {
            val bundle = Bundle()
            bundle.putString("store_no", fragment.mStoreNo)
            RouterUtil.navigateTo(
                ARouter.getInstance().build(Constans.Router.Home.F_LOGIN)
                    .withString("login_skip_path", "/home/merchant_detail")
                    .withBundle("login_bundle", bundle)
            )
            fragment.storeCouponPopView?.dismiss()
            return
        }
        // The bean is kept on the fragment before the request is sent. Null activity and join
        // numbers are sent as "".
        fragment.mStoreCouponPopGetBean = bean
        fragment.mViewModel.receiceOnceCoupon(
            fragment.mStoreNo ?: "",
            bean.activityNo ?: "",
            bean.coupon.couponNo,
            bean.storeJoinNo ?: ""
        )
    }

    // 店铺优惠券弹窗，去使用按钮
    override fun use() {

    }
}
