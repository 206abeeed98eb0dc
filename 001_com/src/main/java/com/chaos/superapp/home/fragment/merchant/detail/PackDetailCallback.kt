/*
 * Handles the cart popup's pack-fee detail request by closing the popup and opening the pack-fee
 * detail screen through ARouter.
 */
package com.chaos.superapp.home.fragment.merchant.detail

import com.alibaba.android.arouter.launcher.ARouter

import com.chaos.lib_common.utils.RouterUtil
import com.chaos.superapp.home.dialog.ShopCartPopView

import java.io.Serializable

//打包费详情
class PackDetailCallback(private val fragment: ProductDetailFragment) : ShopCartPopView.IPackDetail {
    /**
     * Closes the popup only while it is showing, then routes with packProducts under the key
     * pack_detail_datas; the cast throws if packProducts is not Serializable.
     */
    override fun packDetail() {
        //隐藏购物车
        if (fragment.popView != null && fragment.popView?.isShow!!) {
            fragment.popView?.dismiss()
        }
        // 跳转打包费详情
        RouterUtil.navigateTo(
            ARouter.getInstance().build("/home/packfee_detail")
                .withSerializable("pack_detail_datas", fragment.packProducts as Serializable)
        )
    }
}
