package com.chaos.superapp.home.fragment.merchant.detail

import android.graphics.Color
import android.os.Build
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.chaos.lib_common.mvvm.view.BaseRefreshMvvmFragment
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_common_business.event.ReloginEvent
import com.chaos.module_common_business.model.Menu
import com.chaos.module_common_business.model.ShopInfoBean
import com.chaos.superapp.R
import com.chaos.superapp.databinding.MerchantDetailFragmentFBinding
import com.chaos.superapp.home.adapter.ShopItemAdapter
import com.chaos.superapp.home.events.AddProductRestrictEvent
import com.chaos.superapp.home.events.SubmitFailedWithEndEvent
import com.chaos.superapp.home.fragment.activity.MerchantDetailActivity
import com.chaos.superapp.home.view.StoreCouponGetView
import com.chaos.superapp.home.viewmodel.MerchantDetailViewModel
import com.chaos.superapp.zcommon.util.skipToMessage
import com.chaos.superapp.zcommon.util.TraceUtils
import com.chaos.superapp.zcommon.util.extension.productRestrictTip
import com.jakewharton.rxbinding3.view.clicks
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.scwang.smartrefresh.layout.api.RefreshFooter
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@NBSInstrumented
class MerchantDetailFragment : BaseRefreshMvvmFragment<MerchantDetailFragmentFBinding, MerchantDetailViewModel,Any>(){

    /**
     * Must be assigned before initListener runs, since that method looks up header views through
     * it.
     */
    lateinit var vHeader:View

    private var mShopInfo: ShopInfoBean ?= null

    private var mAdapter: ShopItemAdapter ?= ShopItemAdapter()
    private var menus: ArrayList<Menu> = ArrayList()
    @JvmField
    var mStoreNo: String = ""

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SubmitFailedWithEndEvent) {
        // Shop info is reloaded after a failed submit and after re-login, so the page reflects the
        // current state.
        getShopinfo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReLogin(event: ReloginEvent) {
        getShopinfo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: AddProductRestrictEvent) {
        // Passes the current menus with the restricted product id so the adapter can show its tip.
        mAdapter?.apply {
            productRestrictTip(menus, event.productId, this@MerchantDetailFragment.context)
        }
    }

    override fun initListener() {
        super.initListener()

        mBinding?.run {

            val shopInfo = vHeader.findViewById<ConstraintLayout>(R.id.shop_info_layout)
            val rateCount: TextView ?= vHeader.findViewById<TextView>(R.id.rate_count)
            // Clicks are throttled so a quick double tap opens only one review page.
            shopInfo!!.clicks().throttleFirst(300,TimeUnit.MILLISECONDS).subscribe {
                // Ignore taps until shop info has loaded, so the review page never receives a null
                // shop.
                mShopInfo ?:return@subscribe
                RouterUtil.navigateTo(mRouter.build("/home/review")
                    .withInt("page",1)
                    .withSerializable("detail_shop_info",mShopInfo)
                    .withString("store_no", mShopInfo?.storeNo))
            }
            //优惠券图标
            val clStoreCouponGet = vHeader.findViewById<StoreCouponGetView>(R.id.cl_store_coupon_get)

            clStoreCouponGet!!.clicks().throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
                // Uses mStoreNo, not mShopInfo, so coupons can be requested before shop info
                // arrives; an empty store number is passed through unchanged.
                mViewModel.getStoreAllCoupon(mStoreNo!!)
            }

            rateCount!!.clicks().throttleFirst(300,TimeUnit.MILLISECONDS).subscribe {
                RouterUtil.navigateTo(mRouter.build("/home/review").withString("store_no", mShopInfo?.storeNo))
            }

            initCartLayout()

            msg.clicks().throttleFirst(300,TimeUnit.MILLISECONDS).subscribe {
                TraceUtils.postStoreClickTraceData(this@MerchantDetailFragment, mStoreNo!!, "messageIcon")
                skipToMessage()
            }

            backIcon.clicks().throttleFirst(300,TimeUnit.MILLISECONDS).subscribe {
                // Inside MerchantDetailActivity, back goes through the activity's own back
                // handling; otherwise this fragment is popped.
                if(mActivity is MerchantDetailActivity){
                    mActivity.onBackPressed()
                    return@subscribe
                }
                pop()
            }

            order.clicks().throttleFirst(300,TimeUnit.MILLISECONDS).subscribe {
                submit()
            }

            tvSimiliarStore.clicks().throttleFirst(500,TimeUnit.MILLISECONDS).subscribe {
                // The loading view is shown before the request, so the similar-store result is
                // expected to hide it.
                showLoadingView()
                mViewModel.getSimiliarStore(mStoreNo)
            }

        }
    }

    private fun initScrollViews() {
        // Running sum of vertical scroll deltas, shared by both listeners below; it is never
        // reset, so it tracks offset only while scrolls arrive through this listener.
        var totalDy = 0
        mBinding?.run {
            // The scroll listener is only attached on API 23 and above; older devices keep
            // whatever bar background the layout sets.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            // On settle, the bar snaps to transparent or to the primary colour,
                            // replacing the drawable whose alpha onScrolled adjusts.
                            if(totalDy < clTopBar.height/3)
                                clTopBar.setBackgroundColor(Color.TRANSPARENT)
                            else
                                clTopBar.setBackgroundColor(getColor(R.color.colorPrimary))
                        }
                    }

                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        totalDy += dy

                        if(totalDy > clTopBar.height/3)
                            clTopBar.background.alpha = 255
                        else if (totalDy < 20)
                            clTopBar.background.alpha = 0
                        else
                            clTopBar.background.alpha = totalDy * 255 / (clTopBar.height/3)
                    }

                })

            }

            refreshLayout.setOnMultiPurposeListener(object : OnMultiPurposeListener {
                override fun onHeaderPulling(header: RefreshHeader?, percent: Float, offset: Int, headerHeight: Int, extendHeight: Int) {
                    // While the refresh header is pulled, the bar's opacity follows the pull
                    // fraction, e.g. percent 0.5 gives alpha 127.
                    clTopBar.background.alpha = ( 255 * percent).toInt()
                }

                override fun onHeaderReleased(header: RefreshHeader?, headerHeight: Int, extendHeight: Int) {
                }

                override fun onHeaderReleasing(header: RefreshHeader?, percent: Float, offset: Int, headerHeight: Int, extendHeight: Int) {
                }

                override fun onHeaderStartAnimator(header: RefreshHeader?, headerHeight: Int, extendHeight: Int) {
                }

                override fun onHeaderFinish(header: RefreshHeader?, success: Boolean) {
                }

                override fun onFooterPulling(footer: RefreshFooter?, percent: Float, offset: Int, footerHeight: Int, extendHeight: Int) {
                }

                override fun onFooterReleased(footer: RefreshFooter?, footerHeight: Int, extendHeight: Int) {
                }

                override fun onFooterReleasing(footer: RefreshFooter?, percent: Float, offset: Int, footerHeight: Int, extendHeight: Int) {
                }

                override fun onFooterStartAnimator(footer: RefreshFooter?, footerHeight: Int, extendHeight: Int) {
                }

                override fun onFooterFinish(footer: RefreshFooter?, success: Boolean) {
                }
            })
        }
    }
}
