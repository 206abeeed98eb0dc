/*
 * Shows a store's super coupon entry. Its title icon, button label and click behaviour depend on
 * the coupon package tag type. setData fills the view and sets up a throttled click that opens
 * StoreSuperCouponPopupView. When the popup closes, the store's coupons are queried again,
 * refreshView redraws the label, and EventBus events are posted. refreshView reports query-driven
 * refreshes to an optional listener.
 */
package com.chaos.superapp.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.chaos.module_common_business.model.StoreSuperCouponBean
import com.chaos.superapp.R
import com.chaos.superapp.databinding.ItemSuperCouponBuyBinding
import com.chaos.superapp.home.events.ProductAfterCouponRefreshEvent
import com.chaos.superapp.home.events.SuperCouponRefreshEvent
import com.chaos.superapp.zcommon.net.DataLoader
import com.jakewharton.rxbinding3.view.clicks
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.TimeUnit

class StoreSuperCouponBuyView : ConstraintLayout {
    private val binding = ItemSuperCouponBuyBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Stays null until setListener is called; until then refreshView notifies nobody.
     */
    private var listener: IStoreSuperCouponBuyListener? = null

    interface IStoreSuperCouponBuyListener {
        /**
         * swell is true when the store's coupon query returned at least one item.
         */
        fun refreshOther(storeNo: String, swell: Boolean)
    }

    /**
     * With a null bean the title text is null, no icon is added and the buy label shows, because
     * every tag comparison is false.
     */
    fun setData(superCoupons: StoreSuperCouponBean?, storeNo: String) {
        binding.tvDeliveryCouponTitle.text = superCoupons?.maxReductionAmountTag
        if (superCoupons?.couponPackageTagType == "30"
            || superCoupons?.couponPackageTagType == "20"
        ) {
            // The icon is only ever added here, never cleared.
            binding.tvDeliveryCouponTitle.setCompoundDrawablesWithIntrinsicBounds(
                R.mipmap.ic_wow_super_store_up,
                0,
                0,
                0
            );
        }
        // Only tag type 30 shows the swell label. Type 20 gets the buy label but still gets the
        // icon and the re-query after dismissal.
        binding.tvDeliveryCouponName.text = if (superCoupons?.couponPackageTagType == "30")
            context.getString(R.string.delivery_coupon_swell)
        else
            context.getString(R.string.delivery_coupon_buy)
        // The popup's third argument is true only for tag type 30.
        binding.root.clicks().throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
                var storeCouponPopView =
                    StoreSuperCouponPopupView(
                        context,
                        storeNo,
                        superCoupons?.couponPackageTagType == "30"
                    );
                storeCouponPopView.showFromBottom();

                // Runs when the popup closes. Query errors go to an empty handler and leave the
                // view as it was.
                storeCouponPopView?.dismissWith {
                    if (superCoupons?.couponPackageTagType == "30"
                        || superCoupons?.couponPackageTagType == "20"
                    ) {
                        // Example: a reply with two items calls refreshView(storeNo, true, true),
                        // which shows the swell label, notifies the listener and posts
                        // SuperCouponRefreshEvent(true).
                        DataLoader.getInstance().queryStoreMegaSuperCoupon(storeNo).subscribe({
                            refreshView(
                                storeNo,
                                it.data?.itemList.isNullOrEmpty().not(),
                                true
                            )
                            EventBus.getDefault()
                                .post(
                                    SuperCouponRefreshEvent(
                                        it.data?.itemList.isNullOrEmpty().not()
                                    )
                                )
                        }, {

                        })
                    }
                    // Posted on every dismissal, whatever the tag type or the query result.
                    EventBus.getDefault().post(ProductAfterCouponRefreshEvent(storeNo))
                }
            }
    }

    fun setListener(listener: IStoreSuperCouponBuyListener) {
        this.listener = listener
    }

    /**
     * The popup is built with the same swell flag as the label. refreshOther defaults to false, so
     * only calls that pass true reach the listener.
     */
    fun refreshView(storeNo: String, swell: Boolean, refreshOther: Boolean = false) {
        binding.tvDeliveryCouponName.text = if (swell)
            context.getString(R.string.delivery_coupon_swell)
        else
            context.getString(R.string.delivery_coupon_buy)
        binding.root.clicks().throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
                var storeCouponPopView =
                    StoreSuperCouponPopupView(context, storeNo, swell);
                storeCouponPopView.showFromBottom();

                // Unlike setData, this handler re-queries without checking a tag type.
                storeCouponPopView?.dismissWith {
                    DataLoader.getInstance().queryStoreMegaSuperCoupon(storeNo).subscribe({
                        refreshView(
                            storeNo,
                            it.data?.itemList.isNullOrEmpty().not(),
                            true
                        )
                        EventBus.getDefault()
                            .post(
                                SuperCouponRefreshEvent(
                                    it.data?.itemList.isNullOrEmpty().not()
                                )
                            )
                    }, {

                    })
                    EventBus.getDefault().post(ProductAfterCouponRefreshEvent(storeNo))

                }
            }
        if (refreshOther) {
            listener?.refreshOther(storeNo, swell)
        }
    }

}
