/*
 * Shows a single store product with its price, image, reviews and a bottom cart bar, and keeps
 * that bar in step with the server cart. Loading runs as a chain: the product request fills
 * mProductInfo, which triggers the store request; the store result sets the minimum order amount
 * and the rest/busy layout, then queries the cart. Each cart result resets and recounts the shared
 * totals (countNm, amountNum, cartMap, storeItems) and starts a trial-pricing request. That
 * request's totals and thresholds decide whether the order button is enabled. Add, update and
 * delete results feed back into the same cart query. Ordering first checks product status, then
 * calls the order-check endpoint and navigates to the submit page, or to login with the cart
 * bundled.
 */
package com.chaos.superapp.home.fragment.merchant.detail

import android.content.Context
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.collection.ArrayMap
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import chaos.glidehelper.GlideAdvancedHelper

import com.chaos.lib_common.Constans
import com.chaos.lib_common.bean.CartBean
import com.chaos.lib_common.bean.CartProductBean
import com.chaos.lib_common.bean.CartResponse
import com.chaos.lib_common.bean.Price
import com.chaos.lib_common.bean.Property
import com.chaos.lib_common.mvvm.view.BaseRefreshMvvmFragment
import com.chaos.lib_common.utils.AnimationUtils
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.NumCalculateUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_common_business.model.ProductBean
import com.chaos.module_common_business.model.ShopInfoBean
import com.chaos.module_common_business.model.obj2Double
import com.chaos.module_common_business.tracker.PageTrackNode
import com.chaos.module_common_business.tracker.SkipWithTrack
import com.chaos.module_common_business.tracker.TrackNode
import com.chaos.module_common_business.tracker.Tracker
import com.chaos.module_common_business.tracker.setTrackNode
import com.chaos.module_common_business.util.BusinessGlobal
import com.chaos.module_common_business.util.LKDataManager
import com.chaos.module_common_business.util.StoreCommonConvert
import com.chaos.module_common_business.util.getNextServiceTime
import com.chaos.module_common_business.util.getSubmitRouter
import com.chaos.module_common_business.view.OrderBusyStatusView
import com.chaos.net_utils.net.BaseListData
import com.chaos.net_utils.scheduler.CustException
import com.chaos.rpc.LoginLoader
import com.chaos.superapp.R
import com.chaos.superapp.databinding.ProductDetailFragmentBinding
import com.chaos.superapp.home.adapter.CartAdapter2
import com.chaos.superapp.home.adapter.ProductDetailAdapter
import com.chaos.superapp.home.adapter.ShopItemAdapter
import com.chaos.superapp.home.dialog.CustomPropSelectPopView
import com.chaos.superapp.home.dialog.ShopCartPopView
import com.chaos.superapp.home.events.PackDetailCloseEvent
import com.chaos.superapp.home.events.ProductCountChangeEvent
import com.chaos.superapp.home.events.SubmitSuccessEvent
import com.chaos.superapp.home.model.CartAddParmsBean
import com.chaos.superapp.home.model.OrderCheckParam
import com.chaos.superapp.home.model.PackDetailList
import com.chaos.superapp.home.model.ProductReviewBean
import com.chaos.superapp.home.model.TrialParamsBean
import com.chaos.superapp.home.view.SimiliarStorePopView
import com.chaos.superapp.home.view.TempSellPopView
import com.chaos.superapp.home.viewmodel.MerchantDetailViewModel
import com.chaos.superapp.order.model.PackFee
import com.chaos.superapp.zcommon.net.DataLoader
import com.chaos.superapp.zcommon.util.FuncUtils
import com.chaos.superapp.zcommon.util.exchangeRate
import com.chaos.superapp.zcommon.util.formatPrice
import com.chaos.superapp.zcommon.util.getWeekday
import com.chaos.superapp.zcommon.util.hasStock
import com.chaos.superapp.zcommon.util.obj2Int
import com.chaos.superapp.zcommon.util.toCartProductBean
import com.chaos.superapp.zcommon.util.extension.discountLimitToast
import com.chaos.superapp.zcommon.util.extension.dp
import com.chaos.superapp.zcommon.util.extension.getWMCommonConfirmDialog
import com.chaos.superapp.zcommon.util.extension.initPromotionLayout
import com.chaos.superapp.zcommon.util.extension.setProductLimitNum
import com.chaos.superapp.zcommon.util.extension.setupBestCouponParams
import com.chaos.superapp.zcommon.util.extension.showOrHideCartTopDiscountMsg
import com.chaos.superapp.zcommon.util.extension.storeCartMarketDiscounts
import com.chaos.superapp.zcommon.util.extension.storeCartMarketDiscountsBackend
import com.chaos.superapp.zcommon.view.CustomEmptyStatus
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.view.scrollChangeEvents
import com.kingja.loadsir.callback.Callback
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.interfaces.SimpleCallback
import com.scwang.smartrefresh.layout.api.RefreshFooter
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener

import commons.android.app.fenmemex.uinorm_library.widget.util.UIUtil

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The fragment is bound to MerchantDetailViewModel, and almost all network results arrive through
 * that view model's LiveData observers registered in initViewObservable.
 */
class ProductDetailFragment :
    BaseRefreshMvvmFragment<ProductDetailFragmentBinding, MerchantDetailViewModel, Any>() {

    /**
     * Sum of salePrice × purchaseQuantity over this store's cart lines that have stock above zero
     * and goodsState other than "11". It is recomputed from 0.0 on every cart result. For example,
     * 2 × 3.50 plus 1 × 1.00 gives 8.00.
     */
    var amountNum: Double = 0.0
    /**
     * Quantity of the shown product summed over all of its cart lines, so two SKUs with 1 and 2
     * units give 3. It is reset to 0 before each recount.
     */
    var itemCountNm = 0
    /**
     * Tracking source forwarded on the submit and login routes and to the page-view report.
     * initBuryingPoint replaces an empty value with a global one, or appends a suffix to a
     * non-empty value.
     */
    @JvmField
    var mStandardcollectionSource = "other"
    /**
     * Tracking id forwarded with the source on the same routes. It is filled from BusinessGlobal
     * when empty.
     */
    @JvmField
    var mStandardcollectionAssociatedid = ""
    /**
     * Copied onto the CartBean that submit builds, so the share code reaches the order flow.
     */
    @JvmField
    var mShareCode: String = ""
    /**
     * Sent as "content" on the submit and login routes and passed to the page-view report.
     */
    @JvmField
    var mTraceEventData: String = ""


    /**
     * VAT from the last trial response. submit places it on the outgoing CartBean and uses a new
     * Price() when it is null.
     */
    private var vat: Price? = Price()
    /**
     * VAT rate from the last trial response, copied into the submitted CartBean.
     */
    private var vatRate = ""
    /**
     * Threshold the order button compares the shown total against. Each recount resets it to the
     * store minimum (deliverAmount), and a trial result may raise it to the highest promotion
     * requiredPrice.
     */
    var currentDeliverAmount = "0"
    /**
     * String form of itemCountNm. It is cleared before each recount and set only when the shown
     * product is found in the cart, and initCartInfo reads it as the starting counter value.
     */
    var cartMap: String = ""
    /**
     * activityNo values of trial promotions whose marketingType is not "-1", with a null
     * activityNo stored as "". The list is cleared on each trial result and sent with the order
     * check in submit.
     */
    var activityList: ArrayList<String> = ArrayList()
    /**
     * Maps a goodsId of the shown product to its summed cart quantity as a string. The same map
     * instance is added to MerchantDetailFragment.cartItems and handed to CustomPropSelectPopView.
     */
    var mapCountOfSKU: ArrayMap<String, String> =
        ArrayMap()
    /**
     * Maps each goodsId of a bestSale cart line to its summed quantity as a string. The add button
     * sums these values to check the best-sale limit.
     */
    var mapBestSaleCountOfSKU: ArrayMap<String, String> =
        ArrayMap()
    /**
     * This store's cart taken from the latest cart result. It is replaced by an empty CartBean
     * before each recount, so it stays empty when the response holds no cart for this store.
     * submit, the cart popup and the update observer all read it.
     */
    private var storeItems: CartBean =
        CartBean()

    /**
     * Store info from the shop-info request. Its storeStatus.code drives the rest/busy layout and
     * whether the counter and cart popup respond.
     */
    var mShopInfo: ShopInfoBean = ShopInfoBean()

    /**
     * Passed with each trial result to packFeeListCon in the view model.
     */
    var packProducts: PackDetailList = PackDetailList()


    /**
     * Total quantity of valid cart lines in this store. While it is 0, showOrderOrToSend keeps the
     * order button disabled whatever the amount.
     */
    var countNm: Int = 0
    var infactAmountNum: Double = 0.0
    var discountLimitNum: Int = 0
    var totalProductNum: Int = 0

    /**
     * Packing fee set from the PackFee response or the trial packageFee. showOrderOrToSend falls
     * back to amountNum + packFee when the shown total can't be parsed.
     */
    var packFee: Double = 0.0

    var deliveryFeeString = ""
    var deliveryFee: Double = 0.0
    /**
     * Review list header view, inflated only when refreshDatas receives at least one review.
     */
    private lateinit var vHeader: View

    /**
     * "See all reviews" footer, inflated alongside vHeader but attached only when the review total
     * exceeds 2.
     */
    private lateinit var vFooter: View
    /**
     * Store minimum order amount from the shop result. It is copied into currentDeliverAmount
     * before each recount so that a threshold raised by an earlier trial starts over.
     */
    var deliverAmount = "0"

    /**
     * Product from the product request. Its storeNo selects the store cart and its id selects this
     * product's lines, so the cart counts are only meaningful after it has loaded.
     */
    var mProductInfo = ProductBean()
    /**
     * Adapter for the review list, which is bound to the RecyclerView in initRecycle.
     */
    private var mAdapter = ProductDetailAdapter()
    /**
     * Id of the shown product, set by the caller or by onNewBundle. The product and review
     * requests use it.
     */
    @JvmField
    var mProductId = ""

    /**
     * Set to true when a trial reports a positive freeDeliveryAmount, and passed as
     * "delivery_promo" to the submit and login routes.
     */
    var deliverPro: Boolean = false

    /**
     * Cart popup, null until the cart bar is first tapped. updateAndTrial refreshes it while it is
     * showing, the PackDetailCloseEvent handler reopens it, and the discount helpers draw into it.
     */
    var popView: BasePopupView? = null
    /**
     * Similar-store popup, created on the first result and reused so that later pages append into
     * it.
     */
    private var similarStorePopView: SimiliarStorePopView? = null





    /**
     * Inflates the page layout that ProductDetailFragmentBinding wraps.
     */
    override fun onBindLayout() = R.layout.product_detail_fragment

    /**
     * Clears any loading state, then wires the cart-bar tap and prepares the review list. No data
     * is needed yet, because the product is loaded later in initData.
     */
    override fun initView() {

        clearStatus()

        initProductCart()

        initRecycle()
    }

    /**
     * Adds the scroll/refresh coupling and the order, back and similar-store click handlers on top
     * of the base listeners.
     */
    override fun initListener() {
        super.initListener()
        initScrollEvent()

        initClick()
    }


    /**
     * Starts the product and review loads. The rest of the page fills in through the observers.
     */
    override fun initData() {
        refreshProductDetailData()
    }

    /**
     * Starts the product request, whose result flows through the LiveData chain, and separately
     * loads the first page of reviews, then reports the page view. onNewBundle reuses it when the
     * fragment is reopened with another product.
     */
    private fun refreshProductDetailData(){
        getMViewModel().getProductById(mProductId)

        val odProductReview =
            DataLoader.getInstance().getProductReview(
                "",
                mProductId,
                true,
                "2",
                "1"
            );
        // Review results go straight to refreshDatas. They don't wait for the product or store
        // requests.
        odProductReview.subscribe(
            { t -> refreshDatas(t.data) },
            { t ->
                t.printStackTrace()
                // On failure an empty list is passed, so refreshDatas shows the empty-review
                // header instead of leaving the section blank.
                refreshDatas(BaseListData<ProductReviewBean>(1, 10, 0,0,1,false, listOf()))
            }
        )
        // The page view is reported right away. It reads mProductInfo as it is at this moment,
        // before the product request has answered.
        initBuryingPoint()
    }


    /**
     * Attaches the page track node once the view exists, so the click tracking and SkipWithTrack
     * calls below have a page node to refer to.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTrackNode(PageTrackNode())
    }

    /**
     * Registers every view-model observer with this fragment as lifecycle owner, so results that
     * arrive while it is stopped are delivered when it starts again.
     */
    override fun initViewObservable() {
        val vo = getMViewModel()

        // Result of queryStoreBestMarket, which is requested at the end of each trial. It draws
        // the backend best-discount text into the cart bar and the popup, and is skipped once the
        // context is gone.
        vo.storeBestMarketEvent.observe(this, Observer {
            mBinding?.let { b ->
                (context ?: return@Observer).storeCartMarketDiscountsBackend(
                    it,
                    b.discountInfo,
                    b.tvActivityDisAmount,
                    b.shopCartLayout,
                    popView
                )
            }
        })
        // Answer to checkProductStatus from submit(true). A non-empty list opens TempSellPopView
        // with a delete listener for those items. An empty list goes straight to submit(false),
        // the actual order check.
        vo.cartTemSellProductEvent.observe(this, Observer {
            val b = it.isNotEmpty()

            if (b) {
                context?.let { it2 ->
                    TempSellPopView(
                        it2, TempSellDeleteListener(this@ProductDetailFragment, it))
                        .showFromBottom(it)
                }
            } else {
                submit(false)
            }
        })

        //异常错误弹窗
        vo.getUpdateWithCode?.observe(this, androidx.lifecycle.Observer {
          clearStatus()

            if (it.code == MerchantDetailViewModel.cartFullErrorCode){

                showCartFullDialog()

            }else{

                getWMCommonConfirmDialog(context!!, "", it.msg, "",
                    getString(com.chaos.lib_common.R.string.confirm),
                    {
                        getMViewModel().queryCartList()
                    }, {

                    }, true).show()

            }

        })

        //获取商品详情
        vo.getLiveDataProduct()?.observe(this,

            Observer {
                mProductInfo = it.data

                getMViewModel().getShopInfo(mProductInfo.storeNo)


            })

        //获取店铺详情
        vo.getLiveDataShopInfo()?.observe(this,

            Observer {
                mShopInfo = it.data

                deliverAmount = it.data.minOrderAmount.amount
                if (mShopInfo.merchantCouponBlacked == false) {
                    getMViewModel().queryThresholdCoupon(mProductInfo.storeNo)
                }
                initProduInfo()
                updateRestStatus()
                // the cart, asked once the store's least order is in: its order button reads it
                getMViewModel().queryCartList()

            })

        //更新购物车回调
        vo.getLiveDataUpdateCart()?.observe(this,

            Observer {

                EventBus.getDefault().post(ProductCountChangeEvent(""))

                addFlag = true

                if ((storeItems.shopCartItemDTOS?.isNotEmpty() ?: false)) {

                    updateAndTrial(it.data.merchantCart)

                } else {
                    getMViewModel().queryCartList()
                }
            })

        //添加到购物车回调
        vo.getLiveDataAddCart()?.observe(this,

            Observer {
                EventBus.getDefault().post(ProductCountChangeEvent(""))

                addFlag = true
                getMViewModel().queryCartList()
            })

        //从购物车删除成功
        vo.getLiveDataDeleteCart()?.observe(this,

            Observer {
                EventBus.getDefault().post(ProductCountChangeEvent(""))
                getMViewModel().queryCartList()
            })

        //购物车查询
        vo.getLiveDataQueryCart()?.observe(this,

            Observer {
                updateCart(it.data)
            })


        // The packing-fee result updates packFee and re-evaluates the order button against the
        // store minimum.
        vo.getLiveDataPackFee()?.observe(this,

            Observer {
                updatePackDeliverFee(it.data)
            })

        // The first page opens the popup, and while it is showing, later pages are appended
        // through loadMore. clearStatus ends the loading shown by the similar-store click.
        vo.similiarStoreList.observe(this, Observer { response ->
            clearStatus()

            context?.let {
                if (similarStorePopView == null) {
                    similarStorePopView = SimiliarStorePopView(it, SimilarStoreLoadMoreListener(this@ProductDetailFragment))
                }
                similarStorePopView?.let{
                    if (it.isShow) {
                        it.loadMore(response.data)
                    } else {
                        it.showFromBottom(response.data)
                    }

                }

            }
        })
    }

    /**
     * With checkProductStatus true, only the status check is sent and the flow continues in the
     * cartTemSellProductEvent observer, which calls back with false. With false it builds the
     * order and either checks it online or routes to login.
     */
    private fun submit(checkProductStatus: Boolean = true) {
        if (checkProductStatus) {
            this.popView?.dismiss()
            // The cart popup is closed first so that the temp-sell popup or the next page isn't
            // drawn beneath it.
            getMViewModel().checkProductStatus(
                mProductInfo.storeNo,
                storeItems.shopCartItemDTOS
            )
            return
        }
        // The order click is tracked only on the second pass, after the status check has cleared.
        mBinding?.order?.let {
            it.setTrackNode(TrackNode(Pair("type", "settleOrderPage")))
            Tracker.postTrack(
                it,
                this, "takeawayStoreClick@门店页-点击结算"
            )
        }
        // Only lines with stock of at least 1 and goodsState other than "11" are ordered. For a
        // cart of three lines where one has zero stock, two check params and two cart lines
        // remain.
        var list: ArrayList<CartProductBean> = ArrayList()
        val orderCheckParms: ArrayList<OrderCheckParam> = ArrayList()
        storeItems.shopCartItemDTOS?.forEach {
            if (it.availableStock.obj2Int() >= 1 && it.goodsState != "11") {
                val parmsBean = OrderCheckParam()
                parmsBean.count = it.purchaseQuantity
                parmsBean.productId = it.goodsId
                parmsBean.specId = it.goodsSkuId
                orderCheckParms.add(parmsBean)

                list.add(it)
            }
        }


        // A copy of storeItems holding just the filtered lines, plus the VAT fields from the last
        // trial. merchantDisplayNo is blank and requiredPrice is a fresh Price.
        val cartBean = CartBean(
            merchantDisplayNo = "",
            merchantNo = storeItems.merchantNo,
            createTime = storeItems.createTime,
            currency = storeItems.currency,
            delState = storeItems.delState,
            id = storeItems.id,
            merchantStoreStatus = storeItems.merchantStoreStatus,
            packingFee = storeItems.packingFee,
            shopCartItemDTOS = list,
            storeId = storeItems.storeId,
            storeNameI18n = storeItems.storeNameI18n,
            totalProductMoney = storeItems.totalProductMoney,
            updateTime = storeItems.updateTime,
            valueAddedTax = vat ?: Price(),
            version = storeItems.version,
            checked = storeItems.checked,
            checkable = storeItems.checkable,
            total = storeItems.total,
            vatRate = vatRate,
            storeNo = storeItems.storeNo,
            requiredPrice = Price()


        )

        cartBean.let {
            cartBean.shareCode = mShareCode
        }

        // Logged-in users get a server order check that includes the trial activity numbers, and
        // only a successful check navigates to the submit page with the cart.
        if (LoginLoader.getInstance().isLogin) {

            var submitOb = DataLoader.getInstance()
                .odrerCheck(
                    mProductInfo.storeNo,
                    orderCheckParms,
                    activityList
                )
            submitOb
                .subscribe({
                           RouterUtil.navigateTo(
                            SkipWithTrack.withReferrerTrackNode(
                                getMRouter().build(getSubmitRouter())
                                    .withSerializable(
                                        "cart_bean",
                                        cartBean
                                    ).withBoolean("delivery_promo", deliverPro)
                                    .withString("standardcollection_source", mStandardcollectionSource)
                                    .withString("standardcollection_associatedid", mStandardcollectionAssociatedid)
                                    .withString("content", mTraceEventData),
                                mBinding?.order
                            )
                        )

                }, {
                    // Failures close loading and show a dialog. For T0406 and MK4026 the confirm
                    // requeries the cart, and MK4026 also reloads the product. For T0501 and any
                    // other code the confirm leaves the page.
                    clearStatus()
                    it.printStackTrace()
                    if (it is CustException) {
                        try {
                            when (it.code) {

                                "T0406" -> {
                                    getCommonConfirmDialog(context!!, "", it.msg, "",
                                        getString(R.string.confirm),
                                        {
                                            getMViewModel().queryCartList()
                                        }, {

                                        }, true).show()

                                }
                                "T0501" -> {

                                    getCommonConfirmDialog(context!!, "", it.msg, "",
                                        getString(R.string.confirm),
                                        {
                                           pop()
                                        }, {

                                        }, true).show()
                                }
                                "MK4026" -> {
                                    getCommonConfirmDialog(context!!, "", it.msg, "",
                                        getString(R.string.confirm),
                                        {
                                            getMViewModel().queryCartList()
                                            getMViewModel().getProductById(mProductId)
                                        }, {

                                        }, true).show()
                                }
                                else -> {
                                    getCommonConfirmDialog(context!!, "", it.msg, "",
                                        getString(R.string.confirm),
                                        {
                                           pop()
                                        }, {

                                        }, true).show()
                                }
                            }
                        } catch (e: Exception) {
                            getCommonConfirmDialog(context!!, "", it.msg, "",
                                getString(R.string.confirm),
                                {
                                    pop()
                                }, {

                                }, true).show()
                        }
                    } else if (it.message != null) {
                        getCommonConfirmDialog(
                            context!!, "", it.message!!, "",
                            getString(R.string.confirm),
                            {
                                pop()
                            }, {

                            }, true).show()
                    }
                })

        } else {

            // Without login, the cart and promo flag travel in login_bundle, and login_skip_path
            // tells the login page to open the submit route afterwards.
            val bundle = Bundle()
            bundle.putSerializable("cart_bean", cartBean)
            bundle.putBoolean("delivery_promo", deliverPro)
            RouterUtil.navigateTo(
                getMRouter().build(Constans.Router.Home.F_LOGIN)
                    .withString(
                        "login_skip_path",
                        getSubmitRouter()
                    )
                    .withBundle("login_bundle", bundle)
                    .withString("standardcollection_source", mStandardcollectionSource)
                    .withString("standardcollection_associatedid", mStandardcollectionAssociatedid)
                    .withString("content", mTraceEventData)
            )
        }
    }

    /**
     * Picks which bottom layout shows: the rest text, the suspended-delivery text, the busy layout
     * or the cart bar. For storeStatus.code M002 the check at the second branch fails, so the
     * final block also runs and its rest text is the one left on screen.
     */
    private fun updateRestStatus() {//休息模式

        if (mShopInfo.storeStatus.code == "M002") {
            mBinding?.apply {
                restLayout.visibility = View.VISIBLE
                rest.visibility = View.VISIBLE
                rest.text =
                    String.format(
                        getString(R.string.store_rest), getNextServiceTime(
                            mActivity as Context,
                            mShopInfo.nextServiceTime
                        )
                    )
                shopCartLayout.visibility = View.GONE
            }
        }

        //忙碌模式

        val nextTimeSlot =
            mShopInfo.nextServiceTime?.let {
                getWeekday(
                    requireActivity(),
                    it.weekday?.code
                ) + " " + it.time
            }
        var nextTime = mShopInfo.nextBusinessTime
        if (nextTimeSlot?.isNotEmpty() == true) {
            nextTime = nextTimeSlot
        }

        // Reached only for a code other than M002 with no next time. effectTime shows the
        // suspended text, an unavailable full-order state shows the busy layout, and otherwise the
        // cart bar is shown.
        if (mShopInfo.storeStatus.code != "M002" &&
            (nextTime?.isEmpty() ?: true)
        ) {
            if (!TextUtils.isEmpty(mShopInfo.effectTime)) {
                mBinding?.apply {
                    shopCartLayout.visibility = View.GONE
                    restLayout.visibility = View.VISIBLE
                    rest.visibility = View.VISIBLE
                    deliverIcon2.visibility = View.GONE
                    deliverIcon3.visibility = View.GONE
                    rest.text =
                        String.format(getString(R.string.suspended_delviery_time), mShopInfo.effectTime)
                }
            } else if (OrderBusyStatusView.isOrderUnavailable(mShopInfo.fullOrderState)) {
                mBinding?.apply {
                    restLayout.visibility = View.GONE
                    shopCartLayout.visibility = View.GONE
                    storeBusyLayout.visibility = View.VISIBLE
                }

            } else {
                mBinding?.apply {
                    shopCartLayout.visibility = View.VISIBLE
                    restLayout.visibility = View.GONE
                    rest.visibility = View.GONE
                }
            }
            return
        }

        // Reached for M002, or for any store with a next time. The cart bar is hidden and the rest
        // text is shown.
        mBinding?.apply {
            restLayout.visibility = View.VISIBLE
            rest.visibility = View.VISIBLE
            deliverIcon2.visibility = View.VISIBLE
            deliverIcon3.visibility = View.INVISIBLE

            // A null or empty next time falls back to the next business hour computed from
            // businessHours.
            rest.text = if (nextTime?.isEmpty() != false) {
                String.format(
                    getString(R.string.store_rest), FuncUtils.getNextBusinessHour(
                        mShopInfo.businessHours
                    )
                )
            } else {
                String.format(getString(R.string.store_rest), nextTime)
            }

            shopCartLayout.visibility = View.GONE
        }
    }


    /**
     * Opens the cart popup from the cart bar, throttled to one tap per 300 ms. It opens only when
     * no popup is showing, the store code is M001 and this store's cart has lines.
     */
    private fun initProductCart() {
        mBinding?.apply {
            subCartLayout.clicks().throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe {

                    if (popView != null && popView?.isShow == true) return@subscribe
                    if (mShopInfo.storeStatus.code != "M001") return@subscribe
                    if (!(storeItems.shopCartItemDTOS?.isNotEmpty() ?: false)) return@subscribe

                    popView = XPopup.Builder(context).atView(shopCartLayout)
                        .setPopupCallback(object : SimpleCallback() {
                            override fun onDismiss(popupView: BasePopupView?) {
                                // The dismiss callback can fire after the view is gone, so the
                                // background animation runs only while the lifecycle is at least
                                // CREATED.
                                if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                                    AnimationUtils.alphaAnimat(
                                        backg,
                                        0f,
                                        1f,
                                        0
                                    )
                                }
                            }
                        })
                        .asCustom(
                            ShopCartPopView(context!!, storeItems,
                                CartAddCallback(this@ProductDetailFragment),
                                CartDeleteCallback(this@ProductDetailFragment, this),
                                OutOfStockCallback(this@ProductDetailFragment),
                                PackDetailCallback(this@ProductDetailFragment),
                                CartFullCallback(this@ProductDetailFragment),
                                object : ShopItemAdapter.UICallback() {
                                },

                                getMViewModel()
                            )
                        ).show()

                    AnimationUtils.alphaAnimat(backg, 0f, 1f, 0)
                }
        }
    }


    /**
     * Offline cart change for a guest user. count may be negative when minus taps are sent.
     * Loading starts before the 150-item check, so the full-cart path clears it itself.
     */
    fun addCountOffLine(cartBean: CartBean, count: Int) {
        showLoadingView("", false)
        if (GlobalVarUtils.getCartNum()
                .obj2Int() >= 150
        ) {
            clearStatus()
            showCartFullDialog()
            return
        }

        // Stamps the store fields onto the bean so the local cart files the line under this store.
        cartBean.apply {
            storeNo = mProductInfo.storeNo
            merchantStoreStatus = mShopInfo.storeStatus.code
            storeNameI18n = mShopInfo.storeNameI18n
        }

        getMViewModel().addCart(cartBean, count)

    }


    /**
     * Online add. purchaseQuantity is replaced by addDelta before sending, so the request carries
     * the amount to add. A concurrent add reported by LKDataManager drops this request after
     * clearing loading.
     */
    fun addCountOnLine(addParmsBean: CartAddParmsBean) {
        if (GlobalVarUtils.getCartNum()
                .obj2Int() >= 150
        ) {

            showCartFullDialog()
            clearStatus()
            return
        }
        showLoadingView("", false)
        addParmsBean.purchaseQuantity = addParmsBean.addDelta

        if (LKDataManager.checkAddCartConcurrency("ProductDetailFragment")) {
            clearStatus()
            return
        }
        getMViewModel().addCartStorePage(addParmsBean)

    }

    /**
     * Online quantity update, with the result arriving through getLiveDataUpdateCart. The minus
     * burst passes the remaining count as addDelta, so a count of 5 with two quick minus taps
     * sends 3.
     */
    fun updateCountOnLine(addParmsBean: CartAddParmsBean) {
        showLoadingView("", false)
        if (GlobalVarUtils.getCartNum()
                .obj2Int() >= 150
        ) {
            showCartFullDialog()
            clearStatus()
            return
        }
        addParmsBean.purchaseQuantity = addParmsBean.addDelta
        getMViewModel().updateCart(addParmsBean, null, true)

    }

    /**
     * Fills the product card with promotion labels, prices, exchange-rate line, image, name,
     * description and sold count. Prices are set only when the product has specs.
     */
    private fun initProduInfo() {
        var item = mProductInfo

        item.initPromotionLayout(mBinding?.labelsPromotion, mActivity as Context)
        if (mProductInfo.productPromotion != null && mProductInfo.productPromotion.limitType != "10" && mProductInfo.productPromotion.limitType != "13") {
            discountLimitNum = mProductInfo.productPromotion.stock.obj2Int()
        }

        if (mProductInfo.specs?.isNotEmpty() == true) {
            mBinding?.let {
                mProductInfo.specs[0].salePrice.amount.obj2Double()

                // A promotion with stock shows the sale price struck through and the discount
                // price as the main price. Otherwise the sale price is the main price and the
                // struck price is hidden but keeps its space.
                if (mProductInfo.productPromotion != null && mProductInfo.productPromotion.hasStock()) {
                    it.saleAmount.visibility = View.VISIBLE
                    it.saleAmount.text = mProductInfo.salePrice.formatPrice()
                    it.saleAmount.paintFlags = it.saleAmount.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    it.disAmount.text = mProductInfo.discountPrice.formatPrice()
                    it.tvRateDisAmount.visibility = if (mProductInfo.discountPrice.exchangeRate()
                            .isEmpty()
                    ) View.GONE else View.VISIBLE
                    it.tvRateDisAmount.text = mProductInfo.discountPrice.exchangeRate()

                } else {
                    it.saleAmount.visibility = View.INVISIBLE
                    it.disAmount.text = mProductInfo.salePrice.formatPrice()
                    it.tvRateDisAmount.visibility = if (mProductInfo.salePrice.exchangeRate()
                            .isEmpty()
                    ) View.GONE else View.VISIBLE
                    it.tvRateDisAmount.text = mProductInfo.salePrice.exchangeRate()
                }
                // The rate line appears only when the converted amount is non-empty. It prefers
                // the city's custom exchange rate and falls back to the main rate.
                it.tvExchangeRate.visibility = if (it.tvRateDisAmount.text.isEmpty()) View.GONE else View.VISIBLE
                val li = MerchantDetailViewModel.coCityExchangeRate
                val exchangeRateBean =
                    if (li?.customExchangeRate != null) li?.customExchangeRate else if (li != null) li!!.mainExchangeRate else null
                it.tvExchangeRate.text = "1USD=${exchangeRateBean?.exchangeRate}${exchangeRateBean?.exchangeCurrency}"

            }
        }

        val img =
            if (mProductInfo.imagePaths?.isNotEmpty() == true) mProductInfo.imagePaths[0] else ""



        // For example, a 2000 px window gives an 800 px image height.
        var layoutParams = mBinding?.img?.getLayoutParams()
        // image takes 40% of the window height
        val imgHeight = UIUtil.getWindowHeight(context).times(0.4).toInt()
        layoutParams?.height = imgHeight
        mBinding?.img?.setLayoutParams(layoutParams)
        GlideAdvancedHelper.getInstance(context, mBinding?.img)
            .setUrl(img)
            .setPlaceholder(R.mipmap.default_home)
            .setError(R.mipmap.default_home)
            .loadImage()


        (mBinding?.refreshLayout?.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
            0,
            imgHeight.minus(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 20.0)),
            0,
            0
        )
        mBinding?.refreshLayout?.requestLayout()

        val desc = mProductInfo.desc
        val name = mProductInfo.name

        mBinding?.apply {

            this.name.text = name
            title2.text = name

            // An empty or null description hides the whole tips row rather than showing an empty
            // box.
            if (desc.isNullOrEmpty()) {
                this.tips.visibility = View.GONE
                this.icon.visibility = View.GONE
                tipsLayout.visibility = View.GONE
            } else {

                tipsLayout.visibility = View.VISIBLE
                this.tips.visibility = View.VISIBLE
                this.icon.visibility = View.VISIBLE
            }
            sold.text =
                String.format(getString(R.string.sold_count), StoreCommonConvert.getSale(mProductInfo.sold.obj2Int().toString()))
            this.tips.text = desc ?: ""
        }
    }

    /**
     * Wires the order button to submit with the status check, both back icons to pop, and the
     * similar-store link to a throttled request whose loading the similarStoreList observer
     * clears.
     */
    private fun initClick() {
        mBinding?.apply {

            order.clicks().throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(Consumer {
                    submit()
                })

            backIcon.clicks().subscribe {
                pop()
            }

            backIcon2.clicks().subscribe {
                pop()
            }

             tvSimiliarStore.clicks().throttleFirst(500, TimeUnit.MILLISECONDS)
                 .subscribe {
                     showLoadingView()
                     getMViewModel().getSimiliarStore(mProductInfo.storeNo)
                 }
        }

    }

    /**
     * With reviews, hides the empty header and adds a titled header. A footer linking to the full
     * review list is added only when the total exceeds 2; for example, a total of 7 labels it with
     * "(7)". Without reviews, only the empty header is shown.
     */
    private fun refreshDatas(datas: BaseListData<ProductReviewBean>) {

        if (datas.list?.isNotEmpty() == true) {

            mBinding?.headerReview?.visibility = View.GONE

            vHeader = LayoutInflater.from(mActivity as Context).inflate(R.layout.item_nearby, null)
            vHeader.findViewById<TextView>(R.id.tv).text = getString(R.string.item_reviews)

            vFooter = LayoutInflater.from(mActivity as Context).inflate(R.layout.item_more, null)
            mAdapter.setHeaderView(vHeader)
            if (datas.total > 2) {

                vFooter.findViewById<TextView>(R.id.more).text =
                    getString(R.string.see_all_reviews) + "(" + datas.total + ")"
                vFooter.findViewById<TextView>(R.id.more)
                    .setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

                mAdapter.setFooterView(vFooter)

                // The footer opens the review list for mProductId, not for the id held in
                // mProductInfo.
                vFooter.clicks()
                    .subscribe {

                        RouterUtil.navigateTo(
                            getMRouter()
                                .build("/home/item_review")
                                .withSerializable(
                                    "product_id",
                                    mProductId
                                )
                        )
                    }
            }

            mAdapter.setNewData(datas.list)
        } else {

            mBinding?.headerReview?.visibility = View.VISIBLE
        }
    }

    /**
     * Sets up the review list. setHeaderAndEmpty(true) keeps the header visible alongside the
     * no-evaluation empty view.
     */
    private fun initRecycle() {
        val recyclerView = mBinding?.recyclerView ?: return

        var layoutManager = LinearLayoutManager(recyclerView.context)

        recyclerView.layoutManager = layoutManager
        mAdapter.bindToRecyclerView(recyclerView)

        mAdapter.setHeaderAndEmpty(true)
        val emptyView = layoutInflater.inflate(R.layout.layout_empty_del, null)
        emptyView.layoutParams =
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        emptyView.findViewById<TextView>(R.id.textView4).setText(R.string.no_evaluation)

        mAdapter.emptyView = emptyView

    }


    /**
     * Takes the packing total and re-checks the order button against the store minimum.
     */
    private fun updatePackDeliverFee(data: PackFee) {
        packFee = data.packingChargesTotalPrice.amount.obj2Double()

        currentDeliverAmount = deliverAmount
        showOrderOrToSend()

    }

    /**
     * Rebuilds all cart state from a full cart response. Counters and maps are reset and
     * storeItems is emptied, and only the cart whose storeNo matches the product is counted. The
     * threshold is then reset and the counter UI redrawn.
     */
    private fun updateCart(data: CartResponse?) {
        cartMap = ""
        countNm = 0
        amountNum = 0.0
        itemCountNm = 0
        infactAmountNum = 0.0

        storeItems = CartBean()
        mapCountOfSKU.clear()
        mapBestSaleCountOfSKU.clear()
        MerchantDetailFragment.cartItems.clear()

        if (data?.merchantCartDTOS?.isNotEmpty() == true) {
            data.merchantCartDTOS.forEach {

                if (mProductInfo.storeNo == it.storeNo) {

                    storeItems = it
                    // Trial pricing starts from the matching cart. Its result uses amountNum and
                    // the threshold, and it redraws the totals.
                    traild(storeItems.shopCartItemDTOS!!)

                    storeItems.shopCartItemDTOS?.forEach {

                        // Example: a line with salePrice 2.50, quantity 3 and stock 5 adds 3 to
                        // countNm and 7.50 to amountNum. Lines with zero stock or state "11" add
                        // nothing.
                        if (it.availableStock.obj2Int() > 0 && it.goodsState != "11") {
                            countNm += it.purchaseQuantity.obj2Int()

                            val mulAmount = NumCalculateUtils.mul(
                                it.salePrice.amount,
                                it.purchaseQuantity
                            )
                            amountNum = NumCalculateUtils.add(amountNum, mulAmount)
                        }


                        // Quantities add up per goodsId, so two bestSale lines of the same goods
                        // with 1 and 2 units store "3".
                        if (it.bestSale) {
                            mapBestSaleCountOfSKU.put(
                                it.goodsId,
                                it.goodsId.let { it2 ->
                                    mapBestSaleCountOfSKU.get(
                                        it2
                                    ).obj2Int() + it.purchaseQuantity.obj2Int()
                                }.toString()
                            )
                        }

                        // Every cart line of the shown product, whatever its SKU or properties,
                        // adds to the counter shown on this page.
                        if (it.goodsId == mProductInfo.id) {
                            itemCountNm += it.purchaseQuantity.obj2Int()
                            cartMap = itemCountNm.toString()
                            mapCountOfSKU.put(
                                it.goodsId,
                                it.goodsId.let { it2 -> mapCountOfSKU.get(it2).obj2Int() + it.purchaseQuantity.obj2Int() }.toString()
                            )
                            MerchantDetailFragment.cartItems.add(mapCountOfSKU)
                        }
                    }
                }
            }
        }
        // The button is re-evaluated against the plain store minimum here. A later trial may raise
        // the threshold and evaluate it again.
        currentDeliverAmount = deliverAmount
        showOrderOrToSend()

        initCartInfo()


        // A result that arrives after the view is gone stops here, before any view is touched.
        if (null == mBinding)    return
        clearStatus()
        //休息
        if (mShopInfo.storeStatus.code == "M002") {
            return
        }

        mBinding?.apply {
            // No orderable lines means a gray icon, an empty subtotal label, no discount message
            // and the "no product added" text at 12 sp in place of an amount.
            if (storeItems.shopCartItemDTOS?.filter { (it.availableStock.obj2Int() >= 1) && (it.goodsState != "11") }
                    .isNullOrEmpty()) {
                deliverIcon.setImageResource(R.mipmap.deliver_gray)
                subTv.text = ""
                context?.let {
                    it.showOrHideCartTopDiscountMsg("","",discountInfo,tvActivityDisAmount,shopCartLayout)
                }
                totalDisAmount.setText(R.string.no_product_added)
                totalDisAmount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                tvRateTotalDisAmount.text = ""
                return
            }
        }
    }

    /**
     * Recount from the single store cart in an update response. An empty or null cart resets the
     * bar to the empty state. A cart for another store leaves storeItems empty. A match is counted
     * like updateCart, and the open popup is refreshed.
     */
    private fun updateAndTrial(cart: CartBean?) {

        cartMap = ""
        countNm = 0
        amountNum = 0.0
        itemCountNm = 0
        infactAmountNum = 0.0

        storeItems = CartBean()
        mapCountOfSKU.clear()
        mapBestSaleCountOfSKU.clear()
        MerchantDetailFragment.cartItems.clear()

        // Here the button is evaluated with countNm still 0, so it ends disabled.
        if (cart == null || (cart.shopCartItemDTOS?.isNullOrEmpty() ?: true)) {

            clearStatus()

            currentDeliverAmount = deliverAmount
            mBinding?.apply {
                subTv.text = ""
                context?.let {
                    it.showOrHideCartTopDiscountMsg("","",discountInfo,tvActivityDisAmount,shopCartLayout)
                }
                totalDisAmount.setText(R.string.no_product_added)
                totalDisAmount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                tvRateTotalDisAmount.text = ""
                showOrderOrToSend()
            }

        } else {

            if (mProductInfo.storeNo == cart.storeNo) {
                storeItems = cart

                traild(storeItems.shopCartItemDTOS!!)

                storeItems.shopCartItemDTOS?.forEach {

                    if (it.availableStock.obj2Int() > 0 && it.goodsState != "11") {
                        countNm += it.purchaseQuantity.obj2Int()

                        val mulAmount = NumCalculateUtils.mul(
                            it.salePrice.amount,
                            it.purchaseQuantity
                        )
                        amountNum = NumCalculateUtils.add(amountNum, mulAmount)
                    }


                    if (it.bestSale) {
                        mapBestSaleCountOfSKU.put(
                            it.goodsId,
                            it.goodsId.let { it2 ->
                                mapBestSaleCountOfSKU.get(
                                    it2
                                ).obj2Int() + it.purchaseQuantity.obj2Int()
                            }.toString()
                        )
                    }

                    if (it.goodsId == mProductInfo.id) {
                        itemCountNm += it.purchaseQuantity.obj2Int()
                        cartMap = itemCountNm.toString()
                        mapCountOfSKU.put(
                            it.goodsId,
                            it.goodsId.let { it2 -> mapCountOfSKU.get(it2).obj2Int() + it.purchaseQuantity.obj2Int() }.toString()
                        )
                        MerchantDetailFragment.cartItems.add(mapCountOfSKU)
                    }
                }

                // An open cart popup is redrawn with the new cart so its quantities match the bar.
                if (popView != null && popView?.isShow == true) {
                    (popView as ShopCartPopView).updateUI(cart)
                }

            }
        }

        initCartInfo()
    }

    /**
     * Sends the trial-pricing request for lines with goodsState "10" and stock of at least 1, each
     * with its property ids. The result sets packing fee, VAT, activity list, displayed total,
     * threshold and discount text, then asks for the best market offer.
     */
    private fun traild(datas: ArrayList<CartProductBean>) {

        val list: ArrayList<TrialParamsBean> =
            ArrayList()
        datas.forEach {
            if (it.goodsState == "10" && (it.availableStock.obj2Int() >= 1)) {
                val propertyId = ArrayList<String>()

                it.properties?.forEach {
                    propertyId.add(it.id)
                }
                val parmsBean = TrialParamsBean(
                    it.purchaseQuantity, it.goodsId, propertyId, it.goodsSkuId
                )

                list.add(parmsBean)
            }
        }

        // With nothing orderable the request is skipped and the previous total text stays.
        // updateCart's empty-state branch redraws it.
        if (list.isNullOrEmpty()) {
            clearStatus()
            return
        }

        var trialOb = DataLoader.getInstance().trial(list)
        trialOb
            .subscribe({ bean ->
                clearStatus()
                // The activity list is refreshed even when the fragment is in the background. Only
                // the UI work below waits for the STARTED state.
                MerchantDetailFragment.marketTypes.clear()

                if (null == bean.data) return@subscribe
                   activityList.clear()
                 val tmp = bean.data.promotions.filter {
                     it.marketingType != "-1"
                 }

                tmp.forEach {
                    activityList.add(it.activityNo ?: "")
                }

                if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return@subscribe

                packFee = bean.data.packageFee.amount.obj2Double()

                vat = bean.data.vat
                vatRate = bean.data.vatRate

                mBinding?.apply {

                    getMViewModel().packFeeListCon(packProducts, bean.data, getString(R.string.packing_fee))

                    deliverIcon.setImageResource(R.mipmap.deliver)

                    subTv.text =
                        getString(R.string.sub_total)


                    // Example: amountNum 20.00, package fee 1.00 and discounts 3.00 + 0 + 0 + 2.00
                    // give a shown total of 21.00 − 5.00 = 16.00.
                    val cartShowMarketing =
                        NumCalculateUtils.add(
                            bean.data.freeDiscountAmount.amount.obj2Double(),
                            bean.data.freeProductDiscountAmount?.amount.obj2Double(),
                            bean.data.freeBestSaleDiscountAmount?.amount.obj2Double(),
                            bean.data.freeFullReductionAmount.amount.obj2Double()
                        )

                    NumCalculateUtils.sub(
                        NumCalculateUtils.add(amountNum, bean.data.packageFee.amount.obj2Double()),
                        cartShowMarketing
                    )
                        .also {

                            totalDisAmount.text =
                                FuncUtils.formatDollarAmount(
                                    it.toString()
                                )
                            totalDisAmount.setTextSize(
                                TypedValue.COMPLEX_UNIT_SP,
                                16f
                            )

                            tvRateTotalDisAmount.text =
                                it.exchangeRate()


                            // Takes the highest requiredPrice among all promotions. If it exceeds
                            // the threshold, it becomes the new threshold. With a store minimum of
                            // 10 and a promotion needing 15, the button then needs 15.
                            var tmp = 0.0
                            bean.data?.promotions?.forEach {
                                if (it.requiredPrice.amount.obj2Double() > tmp) {
                                    tmp = it.requiredPrice.amount.obj2Double()
                                }

                            }

                            if (tmp > currentDeliverAmount.obj2Double()) {
                                currentDeliverAmount = tmp.toString()

                                // The toast appears only after an add or update result in this
                                // fragment, so the first page load raises the threshold silently.
                                if (
                                    addFlag
                                ) {
                                    ToastUtil.showToast(
                                        String.format(
                                            getString(
                                                R.string.required_amount_tips
                                            ),
                                            FuncUtils.formatDollarAmount(
                                                currentDeliverAmount
                                            )
                                        )
                                    )
                                }
                            }
                        }


                    // Runs after the total text and threshold are both set, because the button
                    // check parses that text.
                    showOrderOrToSend()


                    if (bean.data.freeDeliveryAmount.amount.obj2Double() > 0) {
                        deliverPro = true
                    }

                    // Draws the local discount summary into the bar and popup from the trial data
                    // and the store's best threshold coupon.
                    context?.let { ctx ->
                        ctx.storeCartMarketDiscounts(
                            amountNum,
                            bean.data,
                            getMViewModel().storeThresholdBestCoupon,
                            discountInfo,
                            tvActivityDisAmount,
                            shopCartLayout,
                            totalDisAmount,
                            tvRateTotalDisAmount,
                            popView
                        )
                    }

                    //满减券接口请求入参
                    bean.data.setupBestCouponParams(amountNum)
                    // Its result comes back through the storeBestMarketEvent observer.
                    getMViewModel().queryStoreBestMarket(mShopInfo.merchantCouponBlacked)
                }
            },
                {
                    // A failed trial leaves the previous totals in place and shows the error
                    // message when there is one.
                    it.printStackTrace()
                    clearStatus()
                    if (it.message != null) {
                        ToastUtil.showToast(it.message!!)
                    }
                })
    }

    /**
     * Enables the order button when the cart has items and the shown total is at least the
     * threshold. Otherwise it disables the button and shows the amount still required. The total
     * is parsed from totalDisAmount with any leading or trailing '$' trimmed, and amountNum +
     * packFee is used if parsing throws.
     */
    private fun showOrderOrToSend() {
        var tmpAmount = try {
            val str = mBinding?.totalDisAmount?.text.toString()
            str.trim('$').obj2Double()
        } catch (e: Exception) {
            NumCalculateUtils.add(amountNum, packFee)
        }

        // Example: "$16.00" parses to 16.0, and with a threshold of 15 and countNm 3 the button is
        // enabled. With a threshold of 20 it shows the 20 requirement.
        if (countNm != 0 && !(tmpAmount < currentDeliverAmount.obj2Double())) {
            mBinding?.apply {
                deliverIcon.setImageResource(R.mipmap.deliver)

                order?.apply {
                    isEnabled = true
                    gravity = Gravity.CENTER
                    setPadding(
                        dp(12),
                        0,
                        dp(12),
                        0
                    )
                    setTextColor(
                        resources.getColor(R.color.white)
                    )
                    text = getString(R.string.shop_order)
                }
            }
        } else {
            mBinding?.apply {
                deliverIcon.setImageResource(R.mipmap.deliver_gray)

                order?.let {
                    it.isEnabled = false
                    it.setTextColor(
                        it.resources.getColor(R.color.color_cccccc)
                    )
                    // For a Chinese locale the requirement stays on one line. Otherwise the amount
                    // and the rest are split across two lines.
                    if (GlobalVarUtils.getLang().contains("zh")) {
                        it.text = String.format(
                            getString(R.string.limit_send),
                            FuncUtils.formatDollarAmount(currentDeliverAmount)
                        )
                    } else {
                        it.gravity = Gravity.END
                        it.setPadding(
                            it.dp(12),
                            it.dp(5),
                            it.dp(12),
                            0
                        )
                        // The comma appended to the amount becomes a newline after formatting.
                        // Because each comma becomes exactly one newline, the string length is
                        // unchanged. The first amountString.length characters are set at 16 dp and
                        // the rest at 11 dp.
                        val amountString = FuncUtils.formatDollarAmount(currentDeliverAmount) + ","
                        var limitString = ""
                        limitString = String.format(
                            getString(R.string.limit_send),amountString)
                        limitString = limitString.replace(",","\n")
                        val spanString = SpannableStringBuilder(limitString)
                        spanString.setSpan(
                            AbsoluteSizeSpan(it.dp(16)),
                            0,
                            amountString.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        spanString.setSpan(
                            AbsoluteSizeSpan(it.dp(11)),
                            amountString.length,
                            limitString.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        it.text = spanString
                    }

                }
            }
        }
    }

    /**
     * Stays false until the first add or update result in this fragment. Trial results read it to
     * decide whether a raised threshold is toasted.
     */
    private var addFlag = false
    /**
     * Redraws the counter for the shown product from cartMap and stock, and wires its buttons.
     * Sold out shows a disabled label. A multi-SKU product shows the customize button with a
     * red-dot count. A single SKU shows the stepper when in the cart and the add button when not.
     * M002 disables all three controls.
     */
    private fun initCartInfo() {

        if (totalProductNum == 0)
            totalProductNum = GlobalVarUtils.getCartNum().obj2Int()

        var refAdd = mBinding?.addImg!!
        var refSub = mBinding?.subImg!!
        var refAddTv = mBinding?.add!!
        var refCount = mBinding?.count!!
        var redPoint = mBinding?.redPoint!!

        // Starting value for the local counter, which the taps below change before the server
        // confirms.
        var countNum = cartMap.obj2Int()
        var stockNum = mProductInfo.availableStock.obj2Int()

        if (stockNum <= 0) {
            refAdd.visibility = View.GONE
            refSub.visibility = View.GONE
            refCount.visibility = View.GONE
            refAddTv.visibility = View.VISIBLE
            refAddTv.setText(R.string.sold_out)
            refAddTv.isEnabled = false
        } else if (bMultiSkuItem(mProductInfo)) {
            refAdd.visibility = View.GONE
            refSub.visibility = View.GONE
            refCount.visibility = View.GONE
            refAddTv.visibility = View.VISIBLE
            refAddTv.isEnabled = true

            refAddTv.setText(R.string.customize)

            if (countNum > 0) {
                redPoint.visibility = View.VISIBLE
                redPoint.text = countNum.toString()
            } else {
                redPoint.visibility = View.GONE

            }

        } else {

            if (countNum > 0) {

                refAdd.visibility = View.VISIBLE
                refSub.visibility = View.VISIBLE
                refCount.visibility = View.VISIBLE
                refCount.text = countNum.toString()
                refAddTv.visibility = View.GONE

            } else {

                refAdd.visibility = View.GONE
                refSub.visibility = View.GONE
                refCount.visibility = View.GONE
                refAddTv.setText(R.string.add)
                refAddTv.visibility = View.VISIBLE

                refAddTv.isEnabled = true
            }

            refAdd.isEnabled = true
            refSub.isEnabled = true
        }

        if (mShopInfo.storeStatus.code == "M002") {
            refAddTv.isEnabled = false
            refAdd.isEnabled = false
            refSub.isEnabled = false
        }

        // taps are counted immediately and sent as one request after 300ms without a tap
        var subClickNum = 0
        // share lets the buffer boundary and the counted stream use one click listener on the
        // view. Two direct clicks() subscriptions would replace each other's listener.
        val subClicks = refSub.clicks().share()
        subClicks.subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // The count never drops below zero, and only taps that lowered it are counted. At
                // zero the stepper is swapped for the add button.
                if (countNum > 0) {
                    countNum--
                    subClickNum++
                }
                if (countNum > 0) {
                    refCount.text = countNum.toString()
                } else {
                    refAdd.visibility = View.GONE
                    refSub.visibility = View.GONE
                    refCount.visibility = View.GONE
                    refAddTv.visibility = View.VISIBLE
                }
            }.buffer(subClicks.debounce(300, TimeUnit.MILLISECONDS))
            .switchMap { Observable.just(it.size) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // The burst is read and reset before sending. Example: with a count of 4 and three
                // quick taps, the display shows 1. Online sends an update with 1, and offline
                // sends a delta of −3.
                val clicks = subClickNum
                subClickNum = 0
                if (clicks <= 0) return@subscribe
                if (LoginLoader.getInstance().isLogin) {
                    updateCountOnLine(
                        CartAddParmsBean(
                            countNum.toString(),
                            mProductInfo.effectVersion,
                            mProductInfo.itemDisplayNo,
                            countNum.toString(),
                            mProductInfo.storeNo,
                            "",
                            mProductInfo.id,
                            mProductInfo.specs[0].id,
                            ArrayList(),
                            com.chaos.rpc.utils.GlobalVarUtils.getLoginName(),
                            "10",
                            countNum.toString()
                        )
                    )
                } else {
                    val bean = CartBean()
                    val list: ArrayList<CartProductBean> = ArrayList()
                    list.add(mProductInfo.toCartProductBean(mProductInfo.specs[0], ArrayList()))
                    bean.shopCartItemDTOS = list
                    addCountOffLine(bean, -clicks)
                }
            }

        var addClickNum = 0
        // Shared for the same reason as the minus stream.
        val addClicks = refAdd.clicks().share()
        addClicks.subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // Taps stop counting at the product's available stock. With stock 3 and count 2,
                // three quick taps raise the count to 3 and addClickNum to 1.
                if (countNum < stockNum) {
                    countNum++
                    addClickNum++
                    refCount.text = countNum.toString()
                }
            }.buffer(addClicks.debounce(300, TimeUnit.MILLISECONDS))
            .switchMap { Observable.just(it.size) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // The online add sends the burst size as addDelta, which addCountOnLine
                // copies into purchaseQuantity. Offline, the same burst size goes to
                // addCountOffLine as a positive delta.
                val clicks = addClickNum
                // Reset before sending, so taps made during the request start the next burst.
                addClickNum = 0
                if (clicks <= 0) return@subscribe
                if (LoginLoader.getInstance().isLogin) {
                    addCountOnLine(
                        CartAddParmsBean(
                            clicks.toString(),
                            mProductInfo.effectVersion,
                            mProductInfo.itemDisplayNo,
                            countNum.toString(),
                            mProductInfo.storeNo,
                            "",
                            mProductInfo.id,
                            mProductInfo.specs[0].id,
                            ArrayList(),
                            com.chaos.rpc.utils.GlobalVarUtils.getLoginName(),
                            "10",
                            clicks.toString()
                        )
                    )
                } else {
                    val bean = CartBean()
                    val list: ArrayList<CartProductBean> = ArrayList()
                    list.add(mProductInfo.toCartProductBean(mProductInfo.specs[0], ArrayList()))
                    bean.shopCartItemDTOS = list
                    addCountOffLine(bean, clicks)
                }
            }

        // The add/customize button. A multi-SKU product opens the property popup. Otherwise the
        // tap adds one unit online or offline, after the best-sale checks.
        refAddTv.clicks().subscribe(Consumer {

            if (bMultiSkuItem(mProductInfo)) {

                XPopup.Builder(context)
                    .popupAnimation(PopupAnimation.TranslateFromBottom)
                    .dismissOnTouchOutside(true)
                    .enableDrag(false)
                    .asCustom(
                        CustomPropSelectPopView(
                            mActivity as Context,
                            mProductInfo.storeNo,
                            mProductInfo, mapCountOfSKU, mapBestSaleCountOfSKU, mProductInfo.productPromotion, object : CustomPropSelectPopView.IAdd() {
                                override fun addOnLine(addParmsBean: CartAddParmsBean) = onAdd(addParmsBean, null, 0)
                                override fun add(cartBean: CartBean, count: Int) = onAdd(null, cartBean, count)
                                // the popup built the request (its SKU, properties and count) or the local cart line
                                fun onAdd(addParams: CartAddParmsBean?, bean: CartBean?, count: Int) {

                                    // The popup's add raises the count shown here.
                                    countNum++
                                    refCount.text = countNum.toString()

                                    // Records the promotion limit for this product id, or "0"
                                    // without a promotion.
                                    mProductInfo.id.setProductLimitNum(mProductInfo.productPromotion?.limitValue ?: "0")

                                    if (addParams != null) {
                                        addCountOnLine(addParams)
                                    } else {
                                        addCountOffLine(bean!!, count)
                                    }
                                }
                            }
                        )
                    )
                    .show()
            } else {


                // Best-sale products show the offer tip when an available best-sale count is set
                // and MerchantDetailFragment.offerd() is true.
                if (mProductInfo.bestSale && MerchantDetailFragment.availableBestSaleCount.obj2Int() != 0 && MerchantDetailFragment.offerd()) {
                    ToastUtil.showToast(context?.getString(R.string.offer_tips)!!)
                }

                var tmp = 0

                // Total units of bestSale goods already in the cart. Example: with an available
                // count of 2, one unit of this product plus one other best-sale unit reaches it,
                // and the limit toast appears.
                mapBestSaleCountOfSKU.keys.forEach {
                    tmp += mapBestSaleCountOfSKU.get(it).obj2Int()
                }

                if (mProductInfo.bestSale && MerchantDetailFragment.availableBestSaleCount.obj2Int() != 0 && countNum+tmp == MerchantDetailFragment.availableBestSaleCount.obj2Int()) {
                    context?.let { it1 ->
                        it1.discountLimitToast(mProductInfo.productPromotion?.limitType, MerchantDetailFragment.availableBestSaleCount)
                    }
                }

                // The counter moves only while the global cart holds fewer than 150 items. The
                // request below is still sent, and addCountOnLine or addCountOffLine then shows
                // the cart-full dialog.
                if (GlobalVarUtils.getCartNum().obj2Int() < 150) {
                    countNum++
                    refCount.text = countNum.toString()

                    mProductInfo.id.setProductLimitNum(mProductInfo.productPromotion?.limitValue ?: "0")
                }


                // Nothing is sent for a product without specs. The first spec is always the one
                // added.
                var st = mProductInfo?.specs
                if (st?.isNotEmpty() == true) {

                    //属性验证
                    if (mProductInfo.props.isNotEmpty()) {

                        // Online requests carry every selection id of every property. The offline
                        // branch below adds only the first selection of the first property.
                        val propertyId = ArrayList<String>()
                        mProductInfo.props?.forEach {
                            it.selections?.forEach {
                                propertyId.add(it.id)
                            }
                        }
                        if (LoginLoader.getInstance().isLogin) {

                            // The counter after this tap fills both the count and addDelta fields,
                            // so the first add sends 1.
                            val shoppingCartReq = CartAddParmsBean(
                                countNum.toString(),
                                mProductInfo.effectVersion,
                                mProductInfo.itemDisplayNo,
                                countNum.toString(),
                                mProductInfo.storeNo,
                                "",
                                mProductInfo.id,
                                mProductInfo.specs[0].id,
                                propertyId,
                                com.chaos.rpc.utils.GlobalVarUtils.getLoginName(),
                                "10",
                                countNum.toString()
                            )

                            addCountOnLine(shoppingCartReq)
                        } else {
                            val propertyId = ArrayList<Property>()

                            if(mProductInfo.props[0].selections!=null) {
                                propertyId.add(
                                    mProductInfo.props[0].selections[0]
                                )
                            }

                            val bean =
                                CartBean()
                            val list: ArrayList<CartProductBean> =
                                ArrayList()

                            val product = mProductInfo.toCartProductBean(
                                mProductInfo.specs[0], propertyId
                            )
                            list.add(product)
                            bean.shopCartItemDTOS = list
                            // A guest add always sends one unit for the first spec and the chosen
                            // property.
                            addCountOffLine(bean, 1)

                        }
                    } else {
                        if (LoginLoader.getInstance().isLogin) {

                            val shoppingCartReq = CartAddParmsBean(
                                countNum.toString(),
                                mProductInfo.effectVersion,
                                mProductInfo.itemDisplayNo,
                                countNum.toString(),
                                mProductInfo.storeNo,
                                "",
                                mProductInfo.id,
                                mProductInfo.specs[0].id,
                                ArrayList(),
                                com.chaos.rpc.utils.GlobalVarUtils.getLoginName(),
                                "10",
                                countNum.toString()
                            )

                            addCountOnLine(shoppingCartReq)
                        } else {
                            val bean =
                                CartBean()
                            val list: ArrayList<CartProductBean> =
                                ArrayList()

                            val product = mProductInfo.toCartProductBean(
                                mProductInfo.specs[0], ArrayList()
                            )
                            list.add(product)
                            bean.shopCartItemDTOS = list
                            addCountOffLine(bean, 1)

                        }
                    }
                }

            }
        })
    }


    /**
     * After an order is placed, the cart is requeried so the counter and bar drop the submitted
     * items.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(
        event: SubmitSuccessEvent
    ) {
            getMViewModel().queryCartList()
    }


    override fun getEmptyStatus(): Callback {
        return CustomEmptyStatus()
    }

    /**
     * Reopens the cart popup when the pack-detail view closes, if the popup exists but is hidden,
     * and dims the background again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PackDetailCloseEvent) {

        if (this.popView != null && this.popView?.isShow == false) {
            mBinding?.let {
                AnimationUtils.alphaAnimat(it.backg, 0f, 1f, 0)
            }

            this.popView?.show()
        }
    }

    override fun onReload(v: View) {
    }

    override fun enableSimplebar() = false

    private fun fillRecycle(datas: List<ProductReviewBean>?) {

        clearStatus()
        if (datas?.isNotEmpty() ?: false) {

            mAdapter.setHeaderView(vHeader)
            mAdapter.setFooterView(vFooter)

            mAdapter.setNewData(datas)
        } else {

            showEmptyView()

        }
    }

    /**
     * Back closes the similar-store popup first and consumes the press. Otherwise the base
     * handling applies.
     */
    override fun onBackPressedSupport(): Boolean {
        if (similarStorePopView?.isShow == true) {
            similarStorePopView?.dismiss()
            return true
        }
        return super.onBackPressedSupport()
    }

    /**
     * Both popups are dismissed so they don't outlive the fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        popView?.dismiss()
        similarStorePopView?.dismiss()
    }


    /**
     * Reports the product detail page view.
     */
    private fun initBuryingPoint() {
        // An empty source is replaced by the global source, or "other" if that is empty. A
        // non-empty source gets the page suffix appended on each call.
        if (mStandardcollectionSource.isNullOrEmpty()) {
            mStandardcollectionSource = BusinessGlobal.getStandardcollectionSource().let {
                if (it.isEmpty()) "other" else it
            }
        } else {
            mStandardcollectionSource += "|外卖商品详情页"
        }
        if (mStandardcollectionAssociatedid.isNullOrEmpty()) {
            mStandardcollectionAssociatedid =
                BusinessGlobal.getStandardcollectionAssociatedid().let {
                    if (it.isEmpty()) "" else it
                }
        }
        LKDataManager.pv("product_detail_pv",
                "外卖商品PV",//功能名称
                mStandardcollectionSource,
                mStandardcollectionAssociatedid,
                mProductInfo.storeNo,//shopId
                mProductInfo.id,//productId
            mTraceEventData,
            this
        )
    }

    /**
     * Couples the scroll view to the refresh layout: any scroll ends a refresh at once, and
     * dragging the header keeps the content scrolled to the top. The scroll-change stream needs
     * API 23, hence the version check.
     */
    private fun initScrollEvent() {
        mBinding?.apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                nestScroll.scrollChangeEvents()
                    .subscribe {
                        refreshLayout?.finishRefresh(0, false, false)
                    }
            }
            refreshLayout.setOnMultiPurposeListener(object : OnMultiPurposeListener {
                override fun onHeaderMoving(
                    header: RefreshHeader?,
                    isDragging: Boolean,
                    percent: Float,
                    offset: Int,
                    headerHeight: Int,
                    maxDragHeight: Int
                ) {
                    // Pins the content to the top while the header moves, so the pull doesn't also
                    // scroll the page.
                    nestScroll.scrollY = 0
                }

                override fun onHeaderReleased(
                    header: RefreshHeader,
                    headerHeight: Int,
                    maxDragHeight: Int
                ) {
                }

                override fun onHeaderStartAnimator(
                    header: RefreshHeader,
                    headerHeight: Int,
                    maxDragHeight: Int
                ) {
                }

                override fun onHeaderFinish(header: RefreshHeader, success: Boolean) {
                }

                override fun onFooterMoving(
                    footer: RefreshFooter,
                    isDragging: Boolean,
                    percent: Float,
                    offset: Int,
                    footerHeight: Int,
                    maxDragHeight: Int
                ) {
                }

                override fun onFooterReleased(
                    footer: RefreshFooter,
                    footerHeight: Int,
                    maxDragHeight: Int
                ) {
                }

                override fun onFooterStartAnimator(
                    footer: RefreshFooter,
                    footerHeight: Int,
                    maxDragHeight: Int
                ) {
                }

                override fun onFooterFinish(footer: RefreshFooter, success: Boolean) {
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                }

                override fun onStateChanged(
                    refreshLayout: RefreshLayout,
                    oldState: RefreshState,
                    newState: RefreshState
                ) {
                }
            })
        }
    }

    /**
     * Pull-to-refresh doesn't reload anything. It ends immediately without marking success.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {

        mBinding?.refreshLayout?.finishRefresh(0, false, false)

    }

    /**
     * Hands the page's refresh layout to the base class. There is no wrapped content view.
     */
    override fun onBindWrapRefresh(): WrapRefresh {
        return WrapRefresh(mBinding?.refreshLayout!!, null)
    }

    /**
     * True when the product has more than one spec or FuncUtils.bMultiPropeties reports its
     * properties. Example: two specs give true, so the customize popup is used.
     */
    fun bMultiSkuItem(item: ProductBean): Boolean {
        return item?.let { it.specs.size > 1 || FuncUtils.bMultiPropeties(it.props) }
            ?: false
    }

    /**
     * The cart-full dialog. Its cancel button does nothing, and its confirm closes the cart popup
     * and opens the cart page in edit mode for this store.
     */
    fun showCartFullDialog() {
        getWMCommonConfirmDialog(
            mActivity as Context,
            "",
            getString(R.string.cart_full),
            getString(R.string.delivery_cancel),
            getString(R.string.delivery_clean_up),
            {

                if (this.popView?.isShown == true) {
                    this.popView?.dismiss()
                }


                RouterUtil.navigateTo(
                    getMRouter()
                        .build("/home/cart")
                        .withString("store_no", this.mProductInfo.storeNo)
                        .withString("type", CartFragment.CART_EDIT_MODE)
                )
            },
            {
            },
            false).show()
    }


    /**
     * Reuses this instance for a new product. The id and tracking fields are read from the bundle
     * and the product, reviews and page view are loaded again.
     */
    override fun onNewBundle(args: Bundle) {
        super.onNewBundle(args)
        mProductId = args.getString("product_id").toString()
        mStandardcollectionSource = args.getString("standardcollection_source").toString()
        mStandardcollectionAssociatedid = args.getString("standardcollection_associatedid").toString()
        refreshProductDetailData()


    }
}
