/*
 * Carries out cart adapter delete requests through the fragment's view model, by quantity, by
 * single item or by whole store. Store deletion also shows loading, closes the cart popup and
 * resets the top discount views.
 */
package com.chaos.superapp.home.fragment.merchant.detail

import com.chaos.superapp.databinding.ProductDetailFragmentBinding
import com.chaos.superapp.home.adapter.CartAdapter2
import com.chaos.superapp.zcommon.util.extension.showOrHideCartTopDiscountMsg

import java.util.ArrayList

class CartDeleteCallback(
    private val fragment: ProductDetailFragment,
    private val binding: ProductDetailFragmentBinding,
) : CartAdapter2.ICartDelete {

    /**
     * itemDisplayNo and businessType are accepted but not passed on to the view model.
     */
    override fun deleteCount(
        itemDisplayNo: String,
        deleteDelta: Int,
        goodsSkuId: String,
        list: ArrayList<String>,
        storeNo: String,
        businessType: String
    ) {
        // 按数量删除
        fragment.mViewModel.deleteCart(
            deleteDelta,
            goodsSkuId,
            list,
            storeNo
        )
    }

    override fun deleteItem(
        itemDisplayNo: String,
        goodsSkuId: String,
        list: ArrayList<String>,
        storeNo: String,
        businessType: String
    ) {
        // 删除某一个商品
        fragment.mViewModel.deleteCartItem(
            goodsSkuId,
            list,
            storeNo
        )

    }

    override fun deleteStore(itemDisplayNo: String, storeNo: String, businessType: String) {
        // The loading view is shown before the store-wide delete request is sent.
        fragment.showLoadingView()
        // 清空该门店购物车
        fragment.mViewModel.deleteCartStore(storeNo)
        // 隐藏购物车弹窗
        fragment.run {
            // The null check short-circuits before isShow is read, so the popup is dismissed only
            // when it exists and is showing.
            if (popView != null && popView?.isShow!!) {
                popView?.dismiss()
            }
        }
        //重置购物车顶部优惠信息
        fragment.context?.showOrHideCartTopDiscountMsg(
            "",
            "",
            binding.discountInfo,
            binding.tvActivityDisAmount,
            binding.shopCartLayout
        )

    }
}
