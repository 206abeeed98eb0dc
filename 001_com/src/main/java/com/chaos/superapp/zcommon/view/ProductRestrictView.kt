/*
 * Shows one text view that is visible only when at least one of five boolean flags on a product is
 * set. When shown, it holds a base string followed by one string per set flag, separated by
 * commas. Both public setData overloads read the same five flags from ProductBean or
 * CartProductBean and pass them, with padding and style options, to the private setData, which
 * does all the work. The binding is inflated and attached once in init, so setData can be called
 * again to refresh the view. The result tells callers whether any text is showing.
 */
package com.chaos.superapp.zcommon.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.chaos.lib_common.bean.CartProductBean
import com.chaos.module_common_business.model.ProductBean
import com.chaos.superapp.databinding.ProductRestrictViewBinding
import com.elrania.keyboard.library.DensityUtil
import com.noober.background.drawable.DrawableCreator

/**
 * 商品限制视图类
 * 该类继承自FrameLayout，用于显示商品的使用限制信息
 */
class ProductRestrictView(context: Context, attributeSet: AttributeSet) :
    FrameLayout(context, attributeSet) {
    lateinit var binding: ProductRestrictViewBinding
    init {
        // Inflating with a null parent means the root's layout attributes from XML are ignored,
        // and addView gives the root FrameLayout's default layout params.
        binding = ProductRestrictViewBinding.inflate(LayoutInflater.from(context), null, false)
        addView(binding.root)
    }

    /**
     * 设置商品数据
     * @param bean 商品对象
     * @param topBottomPadding 顶部和底部的内边距，默认为8dp
     * @param startEndPadding 左右的内边距，默认为12dp
     * @param isZh 是否使用中文样式背景，默认为false
     * @return 限制文案是否非空
     */
    fun setData(bean: ProductBean, topBottomPadding: Int = DensityUtil.dip2px(context, 8F), startEndPadding: Int = DensityUtil.dip2px(context, 12F), isZh: Boolean = false): Boolean {
        return setData(
            bean.usePromoCode, bean.useShippingCoupon, bean.useDeliveryFeeReduce,
            bean.useStoreVoucherCoupon, bean.usePlatformVoucherCoupon, topBottomPadding,
            startEndPadding, isZh
        )
    }

    /**
     * 设置购物车商品数据
     * @param bean 购物车商品对象
     * @param topBottomPadding 顶部和底部的内边距，默认为8dp
     * @param startEndPadding 左右的内边距，默认为12dp
     * @param isZh 是否使用中文样式背景，默认为false
     * @return 限制文案是否非空
     */
    fun setData(bean: CartProductBean, topBottomPadding: Int = DensityUtil.dip2px(context, 8F), startEndPadding: Int = DensityUtil.dip2px(context, 12F), isZh: Boolean = false): Boolean {
        return setData(
            bean.usePromoCode, bean.useShippingCoupon, bean.useDeliveryFeeReduce,
            bean.useStoreVoucherCoupon, bean.usePlatformVoucherCoupon, topBottomPadding,
            startEndPadding, isZh
        )
    }

    /**
     * 设置商品数据
     * @param usePromoCode 是否使用促销码
     * @param useShippingCoupon 是否使用运费券
     * @param useDeliveryFeeReduce 是否使用运费减免
     * @param useStoreVoucherCoupon 是否使用商店券
     * @param usePlatformVoucherCoupon 是否使用平台券
     * @param topBottomPadding 顶部和底部的内边距
     * @param startEndPadding 左右的内边距
     * @param isZh 是否使用中文样式背景
     * @return 限制文案是否非空
     */
    private fun setData(
        usePromoCode: Boolean,
        useShippingCoupon: Boolean,
        useDeliveryFeeReduce: Boolean,
        useStoreVoucherCoupon: Boolean,
        usePlatformVoucherCoupon: Boolean,
        topBottomPadding: Int, startEndPadding: Int, isZh: Boolean
    ): Boolean {
        binding.tvRestrict.let { tv ->
            if (usePromoCode || useShippingCoupon || useDeliveryFeeReduce || useStoreVoucherCoupon || usePlatformVoucherCoupon) {
                tv.setPadding(
                    startEndPadding,
                    topBottomPadding,
                    startEndPadding,
                    topBottomPadding
                )
                tv.visibility = View.VISIBLE
                // The base string always comes first. Entries follow in a fixed order: platform
                // voucher, store voucher, shipping coupon, promo code, delivery fee reduction.
                var text = tv.context.getString(com.chaos.superapp.R.string.delivery_prodcut_cannot_use_coupon)
                // isAdd records whether an entry has already been appended, so a comma goes before
                // every entry except the first. Example: with the store and promo flags set, the
                // text is base + store + "," + promo.
                var isAdd = false
                if (usePlatformVoucherCoupon) {
                    isAdd = true

                    text += tv.context.getString(com.chaos.superapp.R.string.delivery_platform_voucher)
                }
                if (useStoreVoucherCoupon) {
                    if (isAdd)
                        text += ","
                    isAdd = true
                    text += tv.context.getString(com.chaos.superapp.R.string.delivery_store_voucher)
                }
                if (useShippingCoupon) {
                    if (isAdd)
                        text += ","
                    isAdd = true
                    text += tv.context.getString(com.chaos.superapp.R.string.coupon_delivery)
                }
                if (usePromoCode) {
                    if (isAdd)
                        text += ","
                    isAdd = true
                    text += tv.context.getString(com.chaos.superapp.R.string.flag_promotion_code)
                }
                if (useDeliveryFeeReduce) {
                    if (isAdd)
                        text += ","
                    // This is the last entry, so isAdd does not need updating.
                    text += tv.context.getString(com.chaos.superapp.R.string.delivery_shipping_fee_reduce)
                }
                tv.text = text
            } else {
                // With no flag set the view is hidden and its text is cleared.
                tv.visibility = View.GONE
                tv.text = ""
            }
        }

        // isZh sets a square-cornered solid-color background. When isZh is false the background is
        // left untouched, so one set by an earlier call stays.
        if (isZh) {
            binding.tvRestrict.background = DrawableCreator.Builder()
                .setCornersRadius(0F, 0F, 0F, 0F)
                .setSolidColor(
                    Color.parseColor(
                        "#0c666666"
                    )
                )
                .build()
        }
        // The result depends on the current text, which is cleared when no flag is set.
        if (binding.tvRestrict.text.isEmpty()) {
            return false
        } else {
            return true
        }
    }
}
