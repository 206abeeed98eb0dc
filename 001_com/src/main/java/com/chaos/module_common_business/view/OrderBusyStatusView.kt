/*
 * Shows at most one of four banner containers describing a store's busy state, in the layout
 * chosen by a style code. `setData` ranks the states. When both states are normal or the store is
 * resting, every container is hidden and it returns false. Otherwise a too-many-orders, busy or
 * busy-will-be-available branch picks the container, icon and text for the style. The `show*`
 * helpers each make exactly one container visible, so only one banner shows at a time. The return
 * value tells the caller whether `setData` took a showing path.
 */
package com.chaos.module_common_business.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import chaos.glidehelper.DensityUtil

import com.chaos.module_common_business.R
import com.chaos.module_common_business.databinding.OrderBusyStatusViewBinding
import com.chaos.module_common_business.model.StoreStatus
import com.chaos.module_common_business.model.StoreStatusEnum
import com.noober.background.drawable.DrawableCreator

/**
 * `attributeSet` is non-null, so creating this view from code requires passing one.
 */
class OrderBusyStatusView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet
) : FrameLayout(context, attributeSet) {
    /**
     * The layout is inflated with no parent, so its root's layout params are dropped, and
     * `addView` in `init` gives it the `FrameLayout` defaults.
     */
    var binding: OrderBusyStatusViewBinding = OrderBusyStatusViewBinding.inflate(LayoutInflater.from(context), null, false)

    init {
        addView(binding.root)
    }

    companion object {
        /**
         * This returns true only for `BUSY_WILL_BE_AVAILABLE`; `BUSY` and `NORMAL` return false.
         */
        fun isOrderUnavailable(fullOrderState: Int) =
            BusyStatusEnum.BUSY_WILL_BE_AVAILABLE.type == fullOrderState

    }

    fun setData(
        style: Int,
        fullOrderState: Int,
        slowMealState: Int,
        storeStatus: StoreStatus?,
        deliveryTime: String = "30"
    ): Boolean {
        if ((BusyStatusEnum.NORMAL.type == fullOrderState) && BusyStatusEnum.NORMAL.type == slowMealState) {
            goneAllStyleView()
            return false
        }

        // This check runs after the both-normal test, so a resting store hides the banner whatever
        // its busy states are.
        if (StoreStatusEnum.RESTINT.code == storeStatus?.code) {
            // 歇业优先级最高
            goneAllStyleView()
            return false
        }

        if (fullOrderState == BusyStatusEnum.NORMAL.type) {
            // 如果都是繁忙状态，优先级是 繁忙》出餐慢 如果不是繁忙
            // 那判断是否为出餐慢
            if (BusyStatusEnum.TOO_MANY_ORDER.type == slowMealState) {
                tooManyOrder(style)
            } else {
                goneAllStyleView()
                return false
            }
        } else if (fullOrderState == BusyStatusEnum.BUSY.type) {
            busy(style)
        } else if (fullOrderState == BusyStatusEnum.BUSY_WILL_BE_AVAILABLE.type) {
            busyUnAvailable(style)
        }
        // This is reached even when no branch matched the state or style, and in that case the
        // containers keep their previous visibility.
        return true
    }

    private fun goneAllStyleView() {
        binding.clStartBusy.visibility = View.GONE
        binding.clStartBusyRed.visibility = View.GONE
        binding.clCenterBusy.visibility = View.GONE
        binding.clCenterBusyMatch.visibility = View.GONE
    }

    private fun tooManyOrder(style: Int) {
        // `START_STYLE` and `START_NEARY_STYLE` share the start container. Match styles fall
        // through every branch here and leave the views unchanged.
        if (style == BusyStyleEnum.START_STYLE.type || style == BusyStyleEnum.START_NEARY_STYLE.type) {
            showStartStyle()
            binding.ivBusyStart.setImageResource(R.mipmap.ic_order_many)
            binding.tvBusyStart.text = context.getString(R.string.delivery_too_many_orders)
        } else if (style == BusyStyleEnum.CENTER_STYLE.type) {
            showCenterStyle()
            binding.ivBusyCenter.setImageResource(R.mipmap.ic_order_many)
            binding.tvBusyCenter.text = context.getString(R.string.delivery_too_many_orders)
        }else if (style == BusyStyleEnum.START_RED_STYLE.type) {
            showStartRedStyle()
            binding.ivBusyStartRed.setImageResource(R.mipmap.ic_order_many)
            binding.tvBusyStartRed.text = context.getString(R.string.delivery_too_many_orders)
        }
    }

    private fun busy(style: Int) {
        if (style == BusyStyleEnum.START_STYLE.type || style == BusyStyleEnum.START_NEARY_STYLE.type) {
            showStartStyle()
            binding.ivBusyStart.setImageResource(R.mipmap.ic_order_waiting)
            binding.tvBusyStart.text = context.getString(R.string.delivery_busy)
        } else if (style == BusyStyleEnum.CENTER_STYLE.type) {
            showCenterStyle()
            binding.ivBusyCenter.setImageResource(R.mipmap.ic_order_waiting)
            binding.tvBusyCenter.text = context.getString(R.string.delivery_busy)
        }else if (style == BusyStyleEnum.START_RED_STYLE.type) {
            showStartRedStyle()
            binding.ivBusyStartRed.setImageResource(R.mipmap.ic_order_waiting)
            binding.tvBusyStartRed.text = context.getString(R.string.delivery_busy)
        }
    }

    private fun busyUnAvailable(style: Int) {
        // Only start and match styles are handled here; center and red styles leave the views
        // unchanged.
        if (style == BusyStyleEnum.START_STYLE.type) {
            showStartStyle()
            binding.ivBusyStart.setImageResource(R.mipmap.ic_order_waiting)
            binding.tvBusyStart.text = context.getString(R.string.delivery_busy_available)
        } else if (style == BusyStyleEnum.START_NEARY_STYLE.type) {
            showStartStyle()
            // Resource 0 clears the icon, so the near style shows text only.
            binding.ivBusyStart.setImageResource(0)
            binding.tvBusyStart.text = context.getString(R.string.delivery_will_available)
        }else if (style == BusyStyleEnum.MATCH_STYLE.type) {
            // Only the lower text is set; the icon and the main match text keep their layout
            // values.
            showMatchStyle()
            binding.tvBusyCenterMatchLow.text = context.getString(R.string.delivery_will_available)
        }else if (style == BusyStyleEnum.MATCH_NEARY_STYLE.type) {
            showMatchNearyStyle()
            binding.tvBusyCenterMatchLow.text = context.getString(R.string.delivery_will_available)
        }
    }

    /**
     * Each `show*` helper sets all four containers, so whatever was visible before is replaced.
     */
    private fun showStartStyle() {
        binding.clStartBusy.visibility = View.VISIBLE
        binding.clStartBusyRed.visibility = View.GONE
        binding.clCenterBusy.visibility = View.GONE
        binding.clCenterBusyMatch.visibility = View.GONE
    }

    private fun showStartRedStyle() {
        binding.clStartBusy.visibility = View.GONE
        binding.clStartBusyRed.visibility = View.VISIBLE
        binding.clCenterBusy.visibility = View.GONE
        binding.clCenterBusyMatch.visibility = View.GONE
    }

    private fun showCenterStyle() {
        binding.clStartBusy.visibility = View.GONE
        binding.clStartBusyRed.visibility = View.GONE
        binding.clCenterBusy.visibility = View.VISIBLE
        binding.clCenterBusyMatch.visibility = View.GONE
    }

    private fun showMatchStyle() {
        binding.clStartBusy.visibility = View.GONE
        binding.clStartBusyRed.visibility = View.GONE
        binding.clCenterBusy.visibility = View.GONE
        binding.clCenterBusyMatch.visibility = View.VISIBLE
    }

    /**
     * This has the same visibility as `showMatchStyle`, plus a restyle that stays on the view. Its
     * 4dp rounded translucent background, 24dp icon and text sizes remain in place even if
     * `showMatchStyle` is called later.
     */
    private fun showMatchNearyStyle() {
        binding.clStartBusy.visibility = View.GONE
        binding.clStartBusyRed.visibility = View.GONE
        binding.clCenterBusy.visibility = View.GONE
        binding.clCenterBusyMatch.visibility = View.VISIBLE

        val drawable = DrawableCreator.Builder()
            .setCornersRadius(DensityUtil.dip2px(context,4f)) // 圆角
            .setSolidColor(Color.parseColor("#66000000")).build()// 背景色
         binding.clCenterBusyMatch.background = drawable

        val layoutParams = binding.ivBusyCenterMatch.layoutParams
        layoutParams.height = DensityUtil.dip2px(context,24f)
        layoutParams.width = DensityUtil.dip2px(context,24f)
        // The params are assigned back to the view because editing the object alone does not
        // request a new layout.
        binding.ivBusyCenterMatch.layoutParams = layoutParams

        // These sizes are in sp, because `textSize` uses the scaled-pixel unit.
        binding.tvBusyCenterMatch.textSize = 22f
        binding.tvBusyCenterMatchLow.textSize = 14f
    }
}
