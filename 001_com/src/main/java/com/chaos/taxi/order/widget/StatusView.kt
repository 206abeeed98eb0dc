/*
 * Shows a ride status panel that switches between a not-activated state and a non-business-hours
 * state depending on the CodeType it is given. Taps on its change and reset buttons go to a
 * host-supplied listener. Hosts should set onClickListener and then call setView whenever the
 * status changes.
 */
package com.chaos.taxi.order.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.chaos.lib_common.utils.ScreenUtils
import com.chaos.taxi.R
import com.chaos.taxi.common.model.CodeType
import com.chaos.taxi.databinding.RideStatuesViewBinding
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class StatusView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var binding: RideStatuesViewBinding? = null

    /**
     * Assigned by the host after construction. Button taps that happen while it is null are
     * ignored.
     */
    var onClickListener: OnClickListener? = null

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.ride_statues_view, this, true
        )
        binding?.apply {
            btnChange.setOnClickListener {
                // Uses the default code 0, which marks the change button.
                onClickListener?.btnOnClick()
            }
            ivReset.setOnClickListener {
                // Code 2 marks the reset button.
                onClickListener?.btnOnClick(2)
            }
        }
        // An empty listener still makes the panel clickable, so taps on the panel itself are
        // handled here and trigger nothing.
        setOnClickListener {
        }
    }

    /**
     * PRICE0003 and PRICE0009 show the not-activated state with a 200dp icon, and the button text
     * is order_btn_change_start for 0003 and order_btn_change_end for 0009. PRICE0008 shows the
     * non-business text and time with a 134dp icon. Any other style changes nothing visible.
     */
    fun setView(style: CodeType, time: String? = "") {
        binding?.apply {
            val lp = ivStatus.layoutParams
            if (style == CodeType.PRICE0003 || style == CodeType.PRICE0009) {
                tvNotActivate.visibility = View.VISIBLE;
                tvNonBusiness.visibility = View.GONE;
                tvNonBusinessTime.visibility = View.GONE;
                btnChange.text = if (style == CodeType.PRICE0003) context.getString(R.string.order_btn_change_start) else context.getString(R.string.order_btn_change_end)
                ivStatus.setBackgroundResource(R.mipmap.ic_taxi_not_activated);
                lp.height = ScreenUtils.dip2px(context, 200f);
                lp.width = ScreenUtils.dip2px(context, 200f);
            }
            if (style == CodeType.PRICE0008) {
                // A null time is shown as an empty string.
                tvNonBusinessTime.text = time ?: ""
                tvNonBusiness.visibility = View.VISIBLE;
                tvNonBusinessTime.visibility = View.VISIBLE;
                tvNotActivate.visibility = View.GONE;
                ivStatus.setBackgroundResource(R.mipmap.ic_taxi_non_business);
                lp.height = ScreenUtils.dip2px(context, 134f);
                lp.width = ScreenUtils.dip2px(context, 134f);
            }
            // Reassigning the layout params makes the new icon size take effect.
            ivStatus.layoutParams = lp
        }
    }

    interface OnClickListener {
        /**
         * 0=点击切换按钮 2=点击重置按钮
         */
        fun btnOnClick(code: Int = 0)
    }
}
