/*
 * Bottom sheet listing store coupons in a RecyclerView through StoreCouponAdapter. The adapter is
 * built with the popup and wraps the caller's listener: get forwards only non-null beans, and use
 * forwards and then closes the sheet. showFromBottom loads the data and shows the popup through
 * XPopup. onCreate wires the close icon, the list and a refresh layout with refresh and load-more
 * turned off. updateCoupon passes one changed coupon to the adapter.
 */
package com.chaos.superapp.home.view

import android.content.Context
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chaos.module_common_business.model.WMStoreCouponCustomerBean
import com.chaos.module_common_business.util.extension.getImageView
import com.chaos.module_common_business.util.extension.getRecycleView
import com.chaos.superapp.R
import com.chaos.superapp.home.adapter.StoreCouponAdapter
import com.chaos.superapp.home.model.StoreCouponMultiBean
import com.chaos.lib_common.widget.SpacesItemDecoration
import com.jakewharton.rxbinding3.view.clicks
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import commons.android.app.fenmemex.uinorm_library.widget.util.UIUtil

class StoreCouponPopupView(
    var mContext: Context,
    var listener: StoreCouponAdapter.IStoreCouponListener

) :
    BottomPopupView(mContext) {

    /**
     * Fraction of the display height used as the popup's maximum height.
     */
    private val mMaxHeightP = 0.8f
    /**
     * 12dp converted to pixels and used as the top spacing of list items.
     */
    private val mTopSpce = UIUtil.dp2px(context, 12f)

    var adapter: StoreCouponAdapter = StoreCouponAdapter(emptyList(), object :
        StoreCouponAdapter.IStoreCouponListener {
        override fun get(bean: WMStoreCouponCustomerBean?) {
            // Null beans stop here and never reach the outer listener.
            bean ?: return
            this@StoreCouponPopupView.listener.get(bean)
        }

        override fun use() {
            this@StoreCouponPopupView.listener.use()
            dismiss()
        }

    })

    override fun getImplLayoutId(): Int {
        return R.layout.layout_store_coupon_pop_view
    }

    override fun onCreate() {
        super.onCreate()
        val imageView = getImageView(this, R.id.iv_close)
        val recyclerView = getRecycleView(this, R.id.recyclerView)
        val smartRefreshLayout = findViewById<SmartRefreshLayout>(R.id.smart_refresh)
        smartRefreshLayout.setEnableRefresh(false)
        smartRefreshLayout.setEnableLoadMore(false)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(
            SpacesItemDecoration(
                mTopSpce, SpacesItemDecoration.TOP_SPACE_UNONE
            )
        )

        imageView!!.clicks().subscribe {
            dismiss()
        }
    }

    fun showFromBottom(data: MutableList<StoreCouponMultiBean>) {
        // An empty list returns before the adapter is filled, so no popup is shown.
        if (data.size == 0) {
            return
        }

        adapter.setNewData(data)

        val resources = getContext().resources
        val windowManager = getContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        var height = 0
        // Falls back to displayMetrics.heightPixels if reading the default display throws. For
        // example, a 2000px height gives a 1600px maximum.
        try {
            height = windowManager.defaultDisplay.height
        } catch (js: java.lang.Exception) {
            height = resources.displayMetrics.heightPixels
        }
        // Tapping outside closes the sheet, and dragging it is disabled.
        XPopup.Builder(context).popupAnimation(PopupAnimation.TranslateFromBottom)
            .maxHeight((height * mMaxHeightP).toInt()).dismissOnTouchOutside(true).enableDrag(false)
            .asCustom(this).show()
    }


    //更新优惠券数据
    fun updateCoupon(bean: WMStoreCouponCustomerBean?) {
        bean?.let {
            adapter.updateStoreCoupon(bean)
        }
    }
}
