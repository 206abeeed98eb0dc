package com.chaos.superapp.home.fragment.merchant.detail

import android.os.Bundle
import android.view.View
import com.chaos.lib_common.Constans
import com.chaos.lib_common.bean.CartBean
import com.chaos.lib_common.bean.CartProductBean
import com.chaos.lib_common.bean.Price
import com.chaos.lib_common.mvvm.view.BaseRefreshMvvmFragment
import com.chaos.lib_common.utils.AnimationUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.StatisticsUtils
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_common_business.model.ShopInfoBean
import com.chaos.module_common_business.tracker.SkipWithTrack
import com.chaos.module_common_business.tracker.TrackNode
import com.chaos.module_common_business.tracker.Tracker
import com.chaos.module_common_business.tracker.setTrackNode
import com.chaos.module_common_business.util.submitRouter
import com.chaos.net_utils.net.BaseResponse
import com.chaos.net_utils.scheduler.CustException
import com.chaos.rpc.LoginLoader
import com.chaos.superapp.R
import com.chaos.superapp.databinding.MerchantDetailFragmentFBinding
import com.chaos.superapp.home.events.PackDetailCloseEvent
import com.chaos.superapp.home.events.ProductCountChangeEvent
import com.chaos.superapp.home.events.SuperCouponRefreshEvent
import com.chaos.superapp.home.fragment.merchant.adapter.MerchantDetailBannerAdapter
import com.chaos.superapp.home.model.OrderCheckParam
import com.chaos.superapp.home.view.StoreSuperCouponBuyView
import com.chaos.superapp.home.viewmodel.MerchantDetailViewModel
import com.chaos.superapp.zcommon.net.DataLoader
import com.chaos.superapp.zcommon.util.obj2Int
import com.lxj.xpopup.core.BasePopupView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList

@NBSInstrumented
class MerchantDetailFragment : BaseRefreshMvvmFragment<MerchantDetailFragmentFBinding, MerchantDetailViewModel, Any>() {

    var mBannerAdapter: MerchantDetailBannerAdapter? = null
    var mOrderAgainDeleteDone: Boolean = false
    var showCartPop: Boolean = false
    lateinit var vHeader: View
    @JvmField
    var statisticsActionid = ""

    private var vat = Price()
    private var vatRate = ""
    private var storeItems = CartBean()
    @JvmField
    var mStandardcollectionSource = "other"
    @JvmField
    var mStandardcollectionAssociatedid = ""
    @JvmField
    var mStoreNo: String = ""
    private var mShopInfo: ShopInfoBean? = null
    @JvmField
    var mShareCode = ""

    @JvmField
    var mEventName = ""
    @JvmField
    var mEventLabel = ""
    @JvmField
    var mEventParams = ""
    @JvmField
    var mOrderAgainOrderNo: String = ""
    @JvmField
    var mTraceEventData = ""//埋点统计数据
    private var storeStatus = ""
    private var activityNolist: ArrayList<String>? = null

    private var deliverPro = false

    /**
     * With checkProductStatus true, nothing is submitted here: the cart pop is dismissed and the
     * view model re-checks product status. Only the false branch builds the cart and navigates.
     */
    private fun submit(checkProductStatus: Boolean) {
        if (checkProductStatus) {
            popView?.dismiss()
            mViewModel.checkProductStatus(mStoreNo, storeItems.shopCartItemDTOS)
        } else {
            mBinding?.order?.let {
                it.setTrackNode(TrackNode("type" to "settleOrderPage"))
                Tracker.postTrack(it, this, "takeawayStoreClick@\u95e8\u5e97\u9875-\u70b9\u51fb\u7ed3\u7b97")
            }
            mBannerAdapter?.haveOrderIntention()

            val goodsList = ArrayList<CartProductBean>()
            val pubGoodlist = ArrayList<OrderCheckParam>()
            storeItems.shopCartItemDTOS?.let {
                for (item in it) {
                    // Only items with at least one unit in stock and a goods state other than "11"
                    // go to the order check and the settlement cart; everything else is dropped
                    // silently.
                    if (obj2Int(item.availableStock) >= 1 && item.goodsState != "11") {
                        val checkParam = OrderCheckParam()
                        checkParam.productId = item.goodsId
                        checkParam.count = item.purchaseQuantity
                        checkParam.specId = item.goodsSkuId
                        pubGoodlist.add(checkParam)
                        goodsList.add(item)
                    }
                }

            }
            // The settlement cart copies the store cart but swaps in the filtered goods, this
            // fragment's vat and vatRate, an empty product type and a fresh delivery fee, so the
            // filtered list is what reaches the submit page.
            val cartBean = CartBean(
                /* productType = */ "",
                /* merchantNo = */ storeItems.merchantNo,
                /* createTime = */ storeItems.createTime,
                /* currency = */ storeItems.currency,
                /* delState = */ storeItems.delState,
                /* id = */ storeItems.id,
                /* merchantStoreStatus = */ storeItems.merchantStoreStatus,
                /* packingFee = */ storeItems.packingFee,
                /* shopCartItemDTOS = */ goodsList,
                /* storeId = */ storeItems.storeId,
                /* storeNameI18n = */ storeItems.storeNameI18n,
                /* totalProductMoney = */ storeItems.totalProductMoney,
                /* updateTime = */ storeItems.updateTime,
                /* vat = */ vat,
                /* version = */ storeItems.version,
                /* checked = */ storeItems.checked,
                /* checkable = */ storeItems.checkable,
                /* total = */ storeItems.total,
                /* vatRate = */ vatRate,
                /* storeNo = */ storeItems.storeNo,
                /* deliveryFee = */ Price(),
                shareCode = mShareCode,
            )
            if (LoginLoader.instance.isLogin()) {
                showLoadingView(null)
                // 点击统计
                try {
                    // Failures in click statistics are swallowed so they cannot block the order
                    // check.
                    StatisticsUtils.onClickAction(context, statisticsActionid)
                } catch (e: Exception) {

                }
                // The order check uses the same filtered list plus activityNolist, which may be
                // null. Navigation to the submit page happens only after this check succeeds.
                DataLoader.instance.odrerCheck(mStoreNo, pubGoodlist, activityNolist)
                    .subscribe({ baseResponse: BaseResponse<Any?> ->
                        clearStatus()
                        // The referrer track node is attached from the order button, so the submit
                        // page can attribute its visit to this click.
                        val next = SkipWithTrack.withReferrerTrackNode(
                            mRouter
                                .build(submitRouter)
                                .withSerializable("cart_bean", cartBean)
                                .withBoolean("delivery_promo", getDeliverPro())
                                .withString("statistics_actionid", statisticsActionid)
                                .withString("event_name",if(mEventName.isNotEmpty()){mEventName}else{""})
                                .withString("event_label",if(mEventLabel.isNotEmpty()){mEventLabel}else{""})
                                .withString("event_params",if(mEventParams.isNotEmpty()){mEventParams}else{""})
                                .withString("content",mTraceEventData)
                                .withString("standardcollection_source",mStandardcollectionSource)
                                .withString("standardcollection_associatedid",mStandardcollectionAssociatedid),
                            mBinding?.order
                        )
                        RouterUtil.navigateTo(next)

                    }) { throwable: Throwable ->
                        clearStatus()
                        throwable.printStackTrace()
                        // Known error codes pick the follow-up after the dialog: "MK4026" reloads
                        // the cart list and the page data, while every other code reloads the shop
                        // info.
                        if (throwable is CustException) {
                            try {
                                when (throwable.code) {
                                    "MK4026" -> {
                                        getCommonConfirmDialog(context!!,
                                                "",
                                                throwable.msg,
                                                "",
                                                getString(R.string.confirm),
                                                {
                                                    mViewModel.queryCartList()
                                                    initData()
                                                },
                                                {},
                                                true).show()
                                    }

                                    "T0406", "T0501" -> {
                                        getCommonConfirmDialog(context!!,
                                                "",
                                                throwable.msg,
                                                "",
                                                getString(R.string.confirm),
                                                {
                                                    getShopinfo()
                                                },
                                                {},
                                                true).show()
                                    }
                                    else -> {
                                        getCommonConfirmDialog(context!!,
                                                "",
                                                throwable.msg,
                                                "",
                                                getString(R.string.confirm),
                                                {
                                                    getShopinfo()
                                                },
                                                {},
                                                true).show()
                                    }
                                }
                            } catch (e: Exception) {
                                // If building a dialog throws and the fragment has already lost
                                // its context, the error is dropped with no dialog. Otherwise a
                                // plain dialog with no confirm action is shown.
                                if (context == null) {
                                    return@subscribe
                                } else {
                                    getCommonConfirmDialog(
                                            context!!,
                                            "",
                                            throwable.msg,
                                            "",
                                            getString(R.string.confirm),
                                            {},
                                            {},
                                            true
                                    ).show()
                                }
                            }
                        } else {
                            // Errors that are not CustException show a dialog only when they carry
                            // a message.
                            throwable.message?.let {
                                getCommonConfirmDialog(
                                        context!!,
                                        "",
                                        it,
                                        "",
                                        getString(R.string.confirm),
                                        {},
                                        {},
                                        true
                                ).show()
                            }
                        }
                    }
            } else {
                // Without login, the cart and extras are packed into a bundle, and the login page
                // is told to continue to submitRouter with it afterwards.
                val bundle = Bundle()
                bundle.putSerializable("cart_bean", cartBean)
                bundle.putString("statistics_actionid", statisticsActionid)
                bundle.putBoolean("delivery_promo", deliverPro)
                RouterUtil.navigateTo(
                        mRouter.build(Constans.Router.Home.F_LOGIN)
                                .withString("login_skip_path", submitRouter)
                                .withBundle("login_bundle", bundle)
                                .withString("content",mTraceEventData)
                )
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ProductCountChangeEvent) {
        // Any change in product count re-queries the whole cart instead of patching it locally.
        mViewModel.queryCartList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SuperCouponRefreshEvent) {
        // The coupon view is looked up in the header, so vHeader must already be initialised
        // before this event arrives.
        vHeader.findViewById<StoreSuperCouponBuyView>(R.id.cl_super_coupon_get)?.refreshView(mStoreNo, event.swell)
    }

    private var popView: BasePopupView? = null

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PackDetailCloseEvent) {
        // The pop is re-shown only if it exists and is currently hidden, and the backdrop is faded
        // from 0 to 1 alpha first.
        if (popView != null && !popView?.isShow!!) {
            mBinding?.let {
                AnimationUtils.alphaAnimat(it.backg, 0f, 1f, 0)
            }
            popView?.show()
        }
    }

    /**
     * Re-adding a past order is allowed only when the store status code is "M001". "M002" only
     * shows a toast. "M003" shows a toast and pops this page. Any other code, or missing shop
     * info, does nothing.
     */
    internal fun addCartAgain(orderNo: String) {
        // The delete-done flag is reset before every attempt.
        mOrderAgainDeleteDone = false
        if (mShopInfo != null && mShopInfo?.storeStatus?.code == "M001") {
            showLoadingView()
            mViewModel.accept(
                    DataLoader.instance.addCartOrderAgain(orderNo)
                            .subscribe({
                                // On success the pending re-order number is cleared and
                                // showCartPop is set, so the cart query that follows can open the
                                // cart pop.
                                mOrderAgainOrderNo = ""
                                showCartPop = true
                                mViewModel.queryCartList()
                            }, {
                                clearStatus()
                                mOrderAgainOrderNo = ""
                                // "ME1049" and "ME1003" still refresh the cart and request the
                                // pop, treating the cart as changed despite the error. The message
                                // toast below is shown for every error that has one.
                                if (it is CustException) {
                                    when (it.code) {
                                        "ME1049",
                                        "ME1003"
                                        -> {
                                            showCartPop = true
                                            mViewModel.queryCartList()
                                        }
                                    }
                                }
                                it.message?.let { msg ->
                                    ToastUtil.showToast(msg)
                                }
                            })
            )
        } else {
            when (mShopInfo?.storeStatus?.code) {
                "M002" -> {
                    ToastUtil.showToast(R.string.shop_resting)
                }

                "M003" -> {
                    ToastUtil.showToast(R.string.shop_stopped)
                    pop()
                }
            }
        }
    }
}
