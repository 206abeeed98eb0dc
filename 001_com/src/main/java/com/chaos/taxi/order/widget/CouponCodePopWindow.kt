/*
 * A centred dialog that shows an optional list of coupons in a CouponCodeAdapter. The close button
 * only dismisses it, and the confirm button calls the listener's onClick and then dismisses. A
 * private helper turns a coupon invalid-type code into a toast message.
 */
package com.chaos.taxi.order.widget

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chaos.lib_common.utils.ToastUtil
import com.chaos.taxi.R
import com.chaos.taxi.order.adapter.CouponCodeAdapter
import com.chaos.taxi.order.model.TaxiCouponInfoBean
import com.lxj.xpopup.core.CenterPopupView

class CouponCodePopWindow(
    private val mContext: Context,
    // 初始化显示的优惠券，可不传
    private val couponList: MutableList<TaxiCouponInfoBean>? = null,
    private val listener: OnClickListener
) : CenterPopupView(mContext) {

    override fun getImplLayoutId(): Int = R.layout.coupon_code_pop_window

    private var couponAdapter: CouponCodeAdapter? = null

    override fun onCreate() {
        super.onCreate()
        couponAdapter = CouponCodeAdapter()

        val recyclerView = findViewById<RecyclerView>(R.id.rvCoupon)
        if (recyclerView != null) {
            recyclerView.layoutManager = LinearLayoutManager(mContext)

            couponAdapter?.bindToRecyclerView(recyclerView)
            // couponList may be null, and it is passed to setNewData unchanged. The data is only
            // set when the RecyclerView is found.
            couponAdapter?.setNewData(couponList)
        }

        val btnClose = findViewById<ImageView>(R.id.btnClose)
        btnClose?.setOnClickListener {
            dismiss()
        }

        val btnConfirm = findViewById<TextView>(R.id.btnConfirm)
        btnConfirm?.setOnClickListener {
            // The listener runs before dismiss, so the host reacts while the dialog is still
            // attached.
            listener.onClick()
            dismiss()
        }
    }

    /**
     * Codes 30, 20 and 10 map to the amount, model and time messages respectively. Any other code
     * leaves msg unchanged, and the toast is still shown.
     */
    private fun showCusToast(couponInvalidType: Int) {
        var msg = ""
        when (couponInvalidType) {
            30 -> msg = context.getString(R.string.taxi_coupons_not_amount)
            20 -> msg = context.getString(R.string.taxi_coupons_not_model)
            10 -> msg = context.getString(R.string.taxi_coupons_not_time)
        }
        ToastUtil.showToast(msg)
    }

    /**
     * onClick takes no arguments, so the host gets no coupon data from the confirm button.
     */
    interface OnClickListener {
        fun onClick()
    }
}
