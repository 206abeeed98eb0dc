/*
 * Shows one store's page: it loads the store profile, then its menus, products, fees and coupons,
 * and keeps a local copy of this store's cart that drives the product list, the cart bar and the
 * cart popup. Each shop-info response starts the menu, delivery-fee, share-image and exchange-rate
 * requests, and can also finish a pending order-again. Each cart query or update rebuilds
 * storeItems and the per-goods count maps, pushes them to the menu fragment's adapter, and starts
 * a trial price request whose result updates the cart bar and the VAT and activity numbers used at
 * checkout. Checkout has two phases: a product status check through the view model, then, when
 * submit(false) runs, an order check before going to the submit route or to login. The view model
 * is scoped to the host activity, and several counters and maps live as static members of
 * MerchantDetailFragment, so they are shared beyond this instance.
 */
package com.chaos.superapp.home.fragment.merchant.detail

import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

import androidx.activity.ComponentActivity
import androidx.collection.ArrayMap
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider

import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.Constans
import com.chaos.lib_common.bean.CartBean
import com.chaos.lib_common.bean.CartProductBean
import com.chaos.lib_common.bean.Price
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.AnimationUtils
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.GsonUtils
import com.chaos.lib_common.utils.NumCalculateUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.StatisticsUtils
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.lib_common.utils.topsnackbar.TopSnackUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_common_business.event.OrderAgainEvent
import com.chaos.module_common_business.event.ReloginEvent
import com.chaos.module_common_business.model.AdsBean
import com.chaos.module_common_business.model.AdsContentBean
import com.chaos.module_common_business.model.CouponBeanV2
import com.chaos.module_common_business.model.Menu
import com.chaos.module_common_business.model.obj2Double
import com.chaos.module_common_business.model.ProductBean
import com.chaos.module_common_business.model.ProductBeanGropById
import com.chaos.module_common_business.model.ShopInfoBean
import com.chaos.module_common_business.model.WMStoreCouponCustomerBean
import com.chaos.module_common_business.tracker.SkipWithTrack
import com.chaos.module_common_business.tracker.PageTrackNode
import com.chaos.module_common_business.tracker.TrackNode
import com.chaos.module_common_business.tracker.setTrackNode
import com.chaos.module_common_business.tracker.Tracker
import com.chaos.module_common_business.util.BusinessGlobal
import com.chaos.module_common_business.util.LKDataManager
import com.chaos.module_common_business.util.LogUtils
import com.chaos.module_common_business.util.submitRouter
import com.chaos.module_common_business.view.WMCouponPopupView
import com.chaos.net_utils.scheduler.CustException
import com.chaos.rpc.LoginLoader
import com.chaos.rpc.MessageLoader
import com.chaos.superapp.R
import com.chaos.superapp.databinding.MerchantDetailFragmentZhBinding
import com.chaos.superapp.home.adapter.CartAdapter2
import com.chaos.superapp.home.adapter.ShopItemAdapter
import com.chaos.superapp.home.dialog.CustomPropSelectPopView
import com.chaos.superapp.home.dialog.ShopCartPopView
import com.chaos.superapp.home.events.MessageEvent
import com.chaos.superapp.home.events.PackDetailCloseEvent
import com.chaos.superapp.home.events.ProductAfterCouponRefreshEvent
import com.chaos.superapp.home.events.ProductCountChangeEvent
import com.chaos.superapp.home.events.SubmitFailedEvent
import com.chaos.superapp.home.events.SubmitFailedWithEndEvent
import com.chaos.superapp.home.events.SubmitSuccessEvent
import com.chaos.superapp.home.model.BestCouponBody
import com.chaos.superapp.home.model.CartAddParmsBean
import com.chaos.superapp.home.model.OrderCheckParam
import com.chaos.superapp.home.model.PackDetailList
import com.chaos.superapp.home.model.StoreCouponMultiBean
import com.chaos.superapp.home.model.TrialParamsBean
import com.chaos.superapp.home.view.SimiliarStorePopView
import com.chaos.superapp.home.view.StoreCouponPopupView
import com.chaos.superapp.home.view.TempSellPopView
import com.chaos.superapp.home.viewmodel.MerchantDetailViewModel
import com.chaos.superapp.zcommon.ViewModelFactory
import com.chaos.superapp.zcommon.net.DataLoader
import com.chaos.superapp.zcommon.util.obj2Int
import com.chaos.superapp.zcommon.util.TraceUtils
import com.chaos.superapp.zcommon.util.extension.setupBestCouponParams
import com.chaos.superapp.zcommon.util.extension.getWMCommonConfirmDialog
import com.chaos.superapp.zcommon.util.extension.calcuteLimit
import com.chaos.superapp.zcommon.util.extension.getShopCartLayoutBackground
import com.chaos.superapp.zcommon.view.CustomEmptyStatus
import com.chaos.superapp.zcommon.view.StoreDetailSkeleton
import com.kingja.loadsir.callback.Callback
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.PartShadowPopupView
import com.lxj.xpopup.util.XPopupUtils

import io.reactivex.functions.Consumer

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Gets its view model from the host activity rather than from itself, so menus, storeStatus and
 * the cart LiveData outlive this view and are shared with any other fragment of that activity that
 * asks for the same class.
 */
class MerchantDetailFragmentZh : BaseMvvmFragment<MerchantDetailFragmentZhBinding, MerchantDetailViewModel>() {

    /**
     * The cart list popup. It is null until showPopCartView first builds one. Its isShow flag
     * blocks a second popup and tells cart updates whether to refresh the open list, and
     * pack-detail and delete flows dismiss it.
     */
    private var popView: BasePopupView? = null
    /**
     * Created on the first similar-store response and reused after that. A later response is
     * appended through loadMore while the popup is showing, or shown fresh from the bottom when it
     * is not.
     */
    private var similarStorePopView: SimiliarStorePopView? = null

    /**
     * Replaced on every store coupon list emission after the previous one is dismissed. The cart
     * query observer reads its isShow flag before reopening the cart popup for an order-again.
     */
    var wmStoreCouponPopupView: WMCouponPopupView? = null
    /**
     * Taken from the latest trial response and copied into the CartBean built by submit. It stays
     * at its previous value when a trial is skipped or fails.
     */
    private var vat: Price = Price()
    /**
     * Also copied from the trial response. submit turns null into an empty string before putting
     * it into the CartBean.
     */
    private var vatRate: String? = ""

    override fun onBindViewModel(): Class<MerchantDetailViewModel> {
        return MerchantDetailViewModel::class.java
    }

    override fun onBindLayout(): Int {
        return R.layout.merchant_detail_fragment_zh
    }

    /**
     * When non-empty, menu loading resolves the menu that holds this product instead of loading
     * the first menus. It is also handed to the product adapter and the view model in initView.
     */
    @JvmField var productId: String = ""

    @JvmField var productCode: String = ""
    /**
     * 店铺编号
     */
    @JvmField var mStoreNo: String = ""

    /**
     * Sent to product detail and stored as the CartBean shareCode at checkout. onNewBundle
     * overwrites it on every new bundle, even when the store number is unchanged.
     */
    @JvmField var mShareCode: String = ""

    @JvmField var mEventName: String = ""

    @JvmField var mEventLabel: String = ""

    /**
     * A JSON text. When it is non-empty it replaces the default AdsBean for the merchant-loaded
     * report, and it is forwarded unchanged to the submit route.
     */
    @JvmField var mEventParams: String = ""

    /**
     * Raw trace data. It is split with TraceUtils for cart and visit events and passed as
     * "content" to product detail, submit and login.
     */
    @JvmField var mTraceEventData: String = ""

    override fun enableLazy(): Boolean {
        return true
    }

    override fun enableSimplebar(): Boolean {
        return false
    }

    /**
     * The !! makes a null factory fail here, at view model creation, instead of later.
     */
    override fun onBindViewModelFactory(): ViewModelProvider.Factory {
        return ViewModelFactory.getInstance(BaseApplication.getApplication())!!
    }

    var mShopInfo: ShopInfoBean? = null

    /**
     * Uses the activity as the ViewModelStoreOwner, so this needs the fragment attached to a
     * ComponentActivity. The shared instance is why onNewBundle must clear it when the store
     * changes.
     */
    override fun createViewModel(): MerchantDetailViewModel {
        return ViewModelProvider(activity as ComponentActivity, onBindViewModelFactory()).get(getVmClazz(this))
    }

    /**
     * Set when a coupon list arrives while the fragment is not visible, so the popup is not shown
     * on a hidden page. onRevisible then requests the coupons again and resets the flag.
     */
    var couponPopupReVisible = false

    /**
     * Registers every LiveData observer with this fragment as the lifecycle owner. The usual chain
     * is: shop info, then menus, then products, while cart add, update and delete responses lead
     * to a cart query, then updateAdapterAndTrial, then the trial request.
     */
    override fun initViewObservable() {
        Log.d("initViewObservable", "mEventName=" + mEventName + "---mEventLabel=" + mEventLabel + "----mEventParams=" + mEventParams)
        Log.d("initViewObservable", "statisticsActionid:$statisticsActionid")

        // The cart bar receives the best-market result together with the current popView, which is
        // null until the cart popup has been opened once.
        mViewModel.storeBestMarketEvent.observe(this, {
            mBinding?.layoutCar?.setStoreViewWithMarket(it, popView)
        })

        // Also receives the empty CouponBeanV2 posted for coupon-blacklisted stores, so the label
        // view is initialised either way.
        mViewModel.storeThresholdBestCouponEvent.observe(this, {
            mBinding?.layoutDiscount?.initLabelView(it, mShopInfo)
        })

        // Checkout resumes here. A non-empty list of temporary-sale products asks the user through
        // TempSellPopView, and an empty list goes straight to submit(false), which skips the
        // status check.
        mViewModel.cartTemSellProductEvent.observe(this, {

            val hasUseTemSell = it.isNotEmpty()

            if (hasUseTemSell) {

                context?.let { it1 ->
                    TempSellPopView(it1, MerchantDetailFragmentZhTempSellPopListener(this, it)).showFromBottom(it)
                }

            } else if (!hasUseTemSell) {
                submit(false)
            }

        })

        mViewModel.storeShareImg.observe(this, {
            mShopInfo?.storeShareImg = it
        })


        mViewModel.clearMerchantDetailStatus.observe(this, {
            clearStatus()
        })

        // The view model's cart-full code opens the cart-full dialog and stops. Any other coded
        // error shows its message, and confirming it queries the cart again so the local copy
        // matches the server. The context!! call fails if the fragment is detached.
        mViewModel.getUpdateWithCode?.observe(this, {
            clearStatus()
            if (it.code == MerchantDetailViewModel.cartFullErrorCode) {
                showCartFullDialog()
                return@observe
            }

            getWMCommonConfirmDialog(context!!, "", it.msg,
                    "", getString(com.chaos.lib_common.R.string.confirm), confirmListen = {
                mViewModel.queryCartList()
            }, cancelListener = {

            }, true).show()
        })

        mViewModel.getRpcErrorWithCode?.observe(this, {

            clearStatus()

            // Both codes show the message in the product list area. Only these two codes also
            // switch the title and the cart bar to their closed-store views.
            if (it.code == "T0501" || it.code == "T_M111") {
                showRecyclerEmptyView(it.msg)
                mBinding?.layoutCar?.setStoreCloseView()
                mBinding?.layoutTitle?.setStoreCloseView()

            } else {
                showRecyclerEmptyView(it.msg)
            }
        })

        // The central step after getShopinfo. It sets the minimum order amount and the store
        // identity, draws every header section, and then starts the dependent requests, so menus,
        // fees and coupons always use the store number from this response.
        mViewModel.getLiveDataShopInfo()?.observe(this, {
            mBinding?.run {

                clearStatus()
                // deliverAmount becomes the store's minimum order amount as a string. The cart
                // bar, the empty-cart view and currentDeliverAmount all read it.
                deliverAmount = it.data!!.minOrderAmount.amount

                mShopInfo = it.data
                // Replaces the requested store number with the server's. This matters when
                // getShopinfo was called with an empty string. The !! fails if the response has no
                // storeNo.
                mStoreNo = mShopInfo?.storeNo!!

                mBinding?.run {
                    layoutDiscount.setStorePic(this@MerchantDetailFragmentZh, mShopInfo!!)
                }
                layoutMain.setStoreViewWithDetail(mShopInfo!!)
                layoutDiscount.setStoreViewWithDetail(mShopInfo!!)
                layoutTitle.setStoreViewWithDetail(mShopInfo!!, MerchantDetailFragmentZhTitleFavClick(this@MerchantDetailFragmentZh, this), MerchantDetailFragmentZhTitleSearchTrackClick(this@MerchantDetailFragmentZh, this))

                // Stored so cart additions can set storeNameI18n on the CartBean they send.
                storeNmae = it.data!!.storeNameI18n
                GlobalVarUtils.storeNo = it.data!!.storeNo

                // Gates showPopCartView (only "M001" opens it) and is passed to the cart bar, the
                // trial-free cart views and new cart entries.
                mViewModel.storeStatus = it.data!!.storeStatus.code
                layoutCar.setStoreViewWithDetail(mShopInfo!!, mViewModel, MerchantDetailFragmentZhMinOrderReminder(this, this@MerchantDetailFragmentZh))

                // Only a store whose merchantCouponBlacked is exactly false queries threshold
                // coupons. A true or null value posts an empty CouponBeanV2 instead, so the
                // discount labels are still set up.
                if (mShopInfo?.merchantCouponBlacked == false) {
                    mViewModel.queryThresholdCoupon(mStoreNo)
                } else {
                    mViewModel.storeThresholdBestCouponEvent.postValue(CouponBeanV2())
                }

                mViewModel.getMenuList(mStoreNo)
                mViewModel.getDeliveryFee(mStoreNo)
                mViewModel.getStoreShareImageBg()

                mViewModel.queryCityExchangeRate(mShopInfo?.cityCode)

                layoutDiscount.initPromotionLayout(mShopInfo)

                // A non-empty pending order number means orderAgain already deleted this store's
                // cart and reloaded the shop. Calling it with shopFinish true now adds the old
                // order's goods.
                if (mOrderAgainOrderNo.isNotEmpty()) {
                    orderAgain(mOrderAgainOrderNo, true)
                }

                //上报页面加载成功埋点
                try {
                    // Default report bean stamped with the current time in milliseconds. It is
                    // replaced by the parsed mEventParams when that is present, and storeNo is set
                    // again after parsing.
                    var bean = AdsBean("", System.currentTimeMillis().toString(), "", "", "", "", "", "", null, null, null, null, AdsBean.businessLine_tn, null, mStoreNo)
                    if (mEventParams.isNotEmpty()) {
                        bean = GsonUtils.fromJson(mEventParams, AdsBean::class.java)
                        bean.storeNo = mStoreNo
                    }

                    // The empty catch means a malformed mEventParams or a failing report never
                    // stops the page from loading.
                    AdsContentBean.submit(AdsContentBean.eventName_merchantLoaded, "", bean)

                } catch (e: Exception) {
                }
            }
        })

        // Menus are handled only when the list is non-empty. Otherwise loading is cleared and the
        // no-data text is shown in the product area. The !! on data fails if the response has no
        // data.
        mViewModel.getLiveDataStoreMenuNew()?.observe(this, {

            if (!it.data!!.menus.isNullOrEmpty()) {
                mViewModel.menus.clear()
                // Clears the static per-menu map that MerchantDetailFragment shares, so counts
                // from a previously shown store do not remain.
                MerchantDetailFragment.sopCountMap.clear()

                for (menu in it.data!!.menus) {
                    if (menu.bestSale == true) {
                        // With several best-sale menus, the last one in the list sets the static
                        // count.
                        MerchantDetailFragment.availableBestSaleCount = menu.availableBestSaleCount.obj2Int().toString()
                    }

                    // Keeps the largest value across these menus and also any larger value the
                    // static field already held, because that field is not reset here.
                    if (menu.availableSopSaleCount.obj2Int() > MerchantDetailFragment.availableSopSaleCount) {
                        MerchantDetailFragment.availableSopSaleCount = menu.availableSopSaleCount.obj2Int()
                    }

                    mViewModel.menus.add(menu)
                }

                if (productId.isNullOrEmpty()) {
                    val list: MutableList<Menu> = ArrayList()
                    var preALLCount: Int = 0

                    // Takes menus in order until the running product count first exceeds loadSize,
                    // and the menu that crosses the limit is included. Example: loadSize 20 and
                    // counts 8, 10, 5 give totals 8, 18, 23, so all three menus are requested and
                    // the loop stops.
                    for (item in mViewModel.menus) {
                        list.add(item)

                        preALLCount += item.count.toInt()
                        if (preALLCount > mViewModel.loadSize) {
                            break
                        }
                    }
                    mViewModel.getProductListByMenuIds(list)
                } else {
                    // A deep link to one product asks first for the menu that contains it. The
                    // menu-id observer then loads products for that menu.
                    mViewModel.getMenuIdByProductId(productId)
                }

            } else {
                clearStatus()
                val emptyShowStr = getString(R.string.empty_view_no_data)
                showRecyclerEmptyView(emptyShowStr)
            }
        })

        mViewModel.getLiveDataDelieryFee()?.observe(this, {
            // obj2Double turns a missing amount into a number. The shop info then holds the fee as
            // the Double's text, for example "3.0".
            deliveryFee = it.data?.deliverFee?.amount.obj2Double()
            mShopInfo?.deliveryFee?.amount = deliveryFee.toString()


            mBinding?.run {
                // The cart bar recomputes its state from the current count, total, pack fee and
                // minimum amount. The setter lets it hand a new minimum amount back to this
                // fragment.
                layoutCar.setStoreViewWithDeliveryFee(countNm, amountNum, packFee, deliverAmount, MerchantDetailFragmentZhDeliveryFeeMinAmountSetter(this@MerchantDetailFragmentZh))
            }
        })


        mViewModel.getLiveDataPackFee()?.observe(this, {
            // Pack fee from this response. A later trial response overwrites it with its own
            // packageFee when the fragment is at least started.
            packFee = it.data?.packingChargesTotalPrice?.amount.obj2Double()

            mBinding?.run {
                layoutCar.setStoreViewWithPackageFee(countNm, amountNum, packFee, deliverAmount, MerchantDetailFragmentZhPackageFeeMinAmountSetter(this@MerchantDetailFragmentZh))
            }
        })


        mViewModel.getLiveDataQueryCart()?.observe(this, {

            // Resets the totals and every per-goods map before rebuilding. A response that no
            // longer contains this store therefore leaves an empty local cart rather than stale
            // counts.
            countNm = 0
            amountNum = 0.0
            storeItems = CartBean()
            MerchantDetailFragment.cartItems.clear()
            mapCountOfSKU.clear()
            mapBaseSaleCountOfSKU.clear()

            if (it.data != null && it.data.merchantCartDTOS != null && !it.data.merchantCartDTOS.isNullOrEmpty()) {
                val reslutSKUCount = ArrayMap<String, String>()

                // Only carts whose storeNo equals this store are applied. They all share
                // reslutSKUCount, which updateAdapterAndTrial fills with summed counts per goods
                // id.
                for (bean in it.data.merchantCartDTOS) {
                    if (mStoreNo == bean.storeNo) {
                        updateAdapterAndTrial(bean, reslutSKUCount)
                    }
                }

                // An empty result means no cart of this store had items, so the adapter is given
                // an empty count map. A non-empty result was already pushed by
                // updateAdapterAndTrial.
                if (reslutSKUCount.isEmpty()) {
                    cartProducts = reslutSKUCount
                    menuFragment()?.setCarProdutsToAdapter(cartProducts, cartPrice)
                }

            } else {
                cartProducts = ArrayMap<String, String>()
                menuFragment()?.setCarProdutsToAdapter(cartProducts, cartPrice)
                clearStatus()
            }

            clearStatus()

            mBinding?.run {
                layoutCar.setStoreViewWithQueryCart(countNm, deliverAmount, mViewModel.storeStatus, storeItems, MerchantDetailFragmentZhQueryCartMinAmountSetter(this@MerchantDetailFragmentZh))
            }

            // showCartPop is set by addCartAgain. The popup reopens only if a coupon popup object
            // exists and is hidden, and showPopCartView resets the flag once its checks pass, so
            // it opens at most once per order-again.
            if (showCartPop) {

                if (wmStoreCouponPopupView != null) {

                    if (wmStoreCouponPopupView?.isShow == false) {
                        showPopCartView()
                    }
                }
            }

        })


        mViewModel.getLiveDataMenuIdResp()?.observe(this, {
            // Loads products for the menus, using the menu id resolved for productId.
            mViewModel.fetchProductListFromProduct(mViewModel.menus, it)
        })


        mViewModel.getLiveDataUpdateCart()?.observe(this, {
            // Marks that a change came from the user. setStoreViewWithTrial receives this flag,
            // and nothing in this class sets it back to false.
            addFlag = true

            // With no local items there is nothing to patch, so a full cart query runs. Otherwise
            // the returned merchantCart rebuilds the local copy without another request.
            if (storeItems.shopCartItemDTOS.isNullOrEmpty()) {
                mViewModel.queryCartList()
            } else {
                updateAdapterAndTrial(it.data?.merchantCart)
            }
        })

        mViewModel.getLiveDataAddCart()?.observe(this, {
            addFlag = true
            // An add always triggers a full cart query, because the response is not used to patch
            // the local copy.
            mViewModel.queryCartList()
        })

        mViewModel.getLiveDataDeleteCart()?.observe(this, {
            mViewModel.queryCartList()
        })


        mViewModel.similiarStoreList.observe(this, { response ->
            clearStatus()

            context?.let { context ->

                if (similarStorePopView == null) {
                    similarStorePopView = SimiliarStorePopView(context, MerchantDetailFragmentZhSimilarStoreLoadMore(this))
                }

                similarStorePopView?.let { it ->
                    if (it.isShow) {
                        it.loadMore(response.data)
                    } else {
                        it.showFromBottom(response.data)
                    }
                }
            }
        })


        // The emitted value is a string resource id. A failing lookup only skips the toast, and
        // the id comparison below still runs.
        mViewModel.receiveCouponError.observe(this, {
            val strId = it.toInt()
            try {
                val str = getString(strId)
                ToastUtil.showToast(str)
            } catch (ee: Exception) {

            }

            // On a successful coupon receive, the open store coupon popup refreshes the entry kept
            // in mStoreCouponPopGetBean. The posted event also reaches this fragment's own
            // handler, which queries threshold coupons again.
            if (strId == R.string.delivery_store_coupon_success) {
                if (storeCouponPopView != null) {
                    if (mStoreCouponPopGetBean != null && storeCouponPopView != null) {
                        storeCouponPopView!!.updateCoupon(mStoreCouponPopGetBean!!)
                    }
                }
                //通知商品列表优惠券刷新
                EventBus.getDefault().post(ProductAfterCouponRefreshEvent())
            }

        })

        mViewModel.storeCouponPopupList.observe(this, {

            // A hidden fragment only records that a list arrived. onRevisible asks for it again
            // instead of showing a popup over another page.
            if (!isVisible) {
                couponPopupReVisible = true
                return@observe
            }

            context?.let { context ->

                wmStoreCouponPopupView?.dismiss()

                // A new popup is built for every emission, and the field keeps the latest one for
                // the cart query observer and onDestroyView.
                val wmStoreCouponPopupView1 = WMCouponPopupView(context, MerchantDetailFragmentZhCouponListener(this))
                wmStoreCouponPopupView = wmStoreCouponPopupView1

                wmStoreCouponPopupView1.showOrCreate(it.data)
            }
        })

        mViewModel.storeAllCoupon.observe(this, {
            context?.let { context ->

                storeCouponPopView?.dismiss()
                // The previous store coupon popup is dismissed and a new one is built even if the
                // response has no data, in which case nothing is shown.
                storeCouponPopView = StoreCouponPopupView(context, MerchantDetailFragmentZhStoreCouponListener(this))

                it.data?.let { data ->
                    val list = arrayListOf<StoreCouponMultiBean>()
                    // Flattens the activities into a title row followed by its coupon rows. Each
                    // coupon gets list.size before it is added, which equals its own index: with
                    // activity A holding two coupons and B holding one, the indexes are title 0,
                    // coupons 1 and 2, title 3, coupon 4.
                    data.activityContents.forEach {
                        list.add(StoreCouponMultiBean().storeCouponTitle(it.title.orEmpty()))
                        it.coupons.forEach { coupon ->
                            list.add(StoreCouponMultiBean().storeCouponsItem(WMStoreCouponCustomerBean(list.size, coupon, it.storeJoinNo, it.activityNo)))
                        }
                    }
                    storeCouponPopView?.showFromBottom(list)
                }
            }
        })

    }

    /**
     * initBuryingPoint rewrites this source before it is used. A non-empty value gets a page
     * suffix, and an empty one takes the global source or "other".
     */
    @JvmField var mStandardcollectionSource = "other"
    @JvmField var mStandardcollectionAssociatedid = ""
    @JvmField var statisticsActionid: String = ""
    /**
     * Sum of salePrice times quantity for items with stock above zero and goodsState other than
     * "11". NumCalculateUtils does the decimal arithmetic.
     */
    var amountNum = 0.0
    /**
     * Total purchase quantity of the same items counted in amountNum.
     */
    var countNm = 0
    /**
     * Maps goods id to the quantity summed over all its SKUs. It is cleared in place and never
     * reassigned, so the object given to ShopItemAdapter in initTabRecycle stays the same one.
     */
    var mapCountOfSKU: ArrayMap<String, String> = ArrayMap()
    /**
     * Same sum as mapCountOfSKU, but only for items flagged bestSale. It is also cleared in place,
     * never replaced.
     */
    var mapBaseSaleCountOfSKU: ArrayMap<String, String> = ArrayMap()
    var deliveryFee = 0.0
    var packFee = 0.0
    var products: ArrayList<ProductBeanGropById> = arrayListOf()
    /**
     * Goods id to summed count, as last pushed to the adapter. It is reassigned, not mutated, so
     * each change is passed on again through setCarProdutsToAdapter.
     */
    var cartProducts: Map<String, String> = ArrayMap()
    /**
     * Goods id to the salePrice of the last cart item with that id. It is replaced only when the
     * store's cart has items, so an emptied cart keeps the previous prices.
     */
    var cartPrice: Map<String, String> = ArrayMap()


    /**
     * Must run before initData, because the view model needs the store and product identifiers,
     * and the adapter built in initTabRecycle is given productId and the count maps.
     */
    override fun initView() {

        mViewModel.mStoreNo = mStoreNo
        if (productId != null) {
            mViewModel.productId = productId
        }
        if (productCode != null) {
            mViewModel.productCode = productCode
        }

        //进入门店埋点
        dealWithTraceData()

        initTabRecycle()

    }

    /**
     * Runs again from onNewBundle and after the "MK4026" checkout error. The replace has no effect
     * once "_入口" is gone, so repeat calls leave the id unchanged.
     */
    override fun initData() {

        if (statisticsActionid.isNotEmpty()) {
            statisticsActionid = statisticsActionid.replace("_入口", "_下单")
        }

        mBinding?.layoutTitle?.refreshMsgViewCount(GlobalVarUtils.messageCount)

        // Loading starts here. Everything else on the page follows from the shop-info observer.
        getShopinfo()

        LogUtils.d("CommonTraceUtils", "traveEventData:$mTraceEventData")
    }

    override fun initListener() {
        super.initListener()

        mBinding?.run {

            // Tapping the discount section loads every store coupon, and the storeAllCoupon
            // observer turns them into the grouped popup.
            layoutDiscount.initListener {
                mViewModel.getStoreAllCoupon(mStoreNo)
            }

            layoutTitle.initListener(this@MerchantDetailFragmentZh,
                    MerchantDetailFragmentZhTitleSearchClick(this, this@MerchantDetailFragmentZh))

            // Cart-bar actions, in order: open the cart list, start checkout with the status
            // check, and show loading while requesting similar stores.
            layoutCar.initListener(
                    { showPopCartView() },
                    { submit() },
                    {
                        showLoadingView()
                        mViewModel.getSimiliarStore(mStoreNo)
                    })
        }

    }

    /**
     * This store's cart as last applied. It is the source for the cart popup, the status check and
     * the CartBean built in submit, and it stays an empty CartBean when the server cart has no
     * matching store.
     */
    private var storeItems = CartBean()
    var showCartPop = false
    private var addFlag = false

    /**
     * Holds an order-again number between the deletion of the store cart and the next shop-info
     * response. addCartAgain clears it whether the add succeeds or fails.
     */
    @JvmField
    var mOrderAgainOrderNo: String = ""

    /**
     * True once this store's cart has been deleted for an order-again. addCartAgain sets it back
     * to false, so the next order-again deletes again.
     */
    internal var mOrderAgainDeleteDone = false

    private fun menuFragment(): MenuFragment? = mBinding?.layoutMain?.getMenuFragment()

    /**
     * Builds the product adapter that the menu fragment shows. Titles and menus are cleared first
     * so the menu observer fills them from scratch.
     */
    private fun initTabRecycle() {

        mBinding?.let { binding ->

            val storeTabMenuRecyle = menuFragment()

            // Clearing here also empties the activity-scoped view model lists left by an earlier
            // view.
            mViewModel.titles.clear()
            mViewModel.menus.clear()

            //初始化分类列表
            val productAdapter = ShopItemAdapter(mStoreNo, productId, mViewModel.storeStatus, cartProducts, mapCountOfSKU, mapBaseSaleCountOfSKU,
                    object : CustomPropSelectPopView.IAdd() {
                        override fun add(cartBean: CartBean, count: Int) {
                            // GlobalVarUtils.cartNum, read as an integer, of 150 or more refuses
                            // the add and opens the cart-full dialog before any request. The
                            // update path below and the popup's callbacks use the same limit.
                            if (GlobalVarUtils.cartNum.obj2Int() >= 150) {
                                clearStatus()
                                showCartFullDialog()
                                return
                            }

                            cartBean.storeNo = mStoreNo
                            cartBean.merchantStoreStatus = mViewModel.storeStatus
                            cartBean.storeNameI18n = storeNmae
                            mViewModel.addCart(cartBean, count)

                            binding.layoutCar.dismissMinOrderAmountReminder()
                        }

                        override fun addOnLine(addParmsBean: CartAddParmsBean) {

                            // Tracking is sent before the cart-full check, so an attempt refused
                            // for a full cart is still recorded.
                            LKDataManager.addShop("15", mStandardcollectionSource, mStandardcollectionAssociatedid, addParmsBean.goodsId, mStoreNo, this@MerchantDetailFragmentZh)

                            if (GlobalVarUtils.cartNum.obj2Int() >= 150) {
                                clearStatus()
                                showCartFullDialog()
                                return
                            }

                            // The request sends addDelta as purchaseQuantity, overwriting whatever
                            // value the bean held.
                            addParmsBean.purchaseQuantity = addParmsBean.addDelta
                            // While another add is in flight according to LKDataManager, this add
                            // is dropped and only the loading view is cleared.
                            if (LKDataManager.checkAddCartConcurrency("MerchantDetailFragmentZh")) {
                                clearStatus()
                                return
                            }
                            mViewModel.addCartStorePage(addParmsBean)
                            LKDataManager.traceEvent("other", "addShopCart", "加入购物车", TraceUtils.traceDataToArray(mTraceEventData), this@MerchantDetailFragmentZh)
                            binding.layoutCar.dismissMinOrderAmountReminder()
                        }

                        override fun update(addParmsBean: CartAddParmsBean) {

                            LKDataManager.addShop("15", mStandardcollectionSource, mStandardcollectionAssociatedid, addParmsBean.goodsId, mStoreNo, this@MerchantDetailFragmentZh)

                            if (GlobalVarUtils.cartNum.obj2Int() >= 150) {
                                clearStatus()
                                showCartFullDialog()
                                return
                            }

                            addParmsBean.purchaseQuantity = addParmsBean.addDelta
                            mViewModel.updateCart(addParmsBean, null, true)
                        }

                    },

                    object : CartAdapter2.ICartDelete {
                        // Only decreases by a count are handled from the product list. The item
                        // and store delete callbacks do nothing here.
                        override fun deleteCount(itemDisplayNo: String, deleteDelta: Int, goodsSkuId: String, list: ArrayList<String>, storeNo: String, businessType: String) {
                            mViewModel.deleteCart(deleteDelta, goodsSkuId, list, storeNo)
                        }

                        override fun deleteItem(no: String, goodsSkuId: String, list: ArrayList<String>, storeNo: String, businessType: String) {
                        }

                        override fun deleteStore(merchantDisplayNo: String, storeNo: String, businessType: String) {
                            //无实现
                        }

                    }, object : ShopItemAdapter.IOutStock {
                override fun outStock() {
                    TopSnackUtil.showTopSnack(mBinding?.layoutTitle?.getTitleView(R.id.title), getString(R.string.out_of_stock))
                }

            }, object : ShopItemAdapter.IItemClick {
                // The parameter named productId holds a whole ProductBean. Its id and storeNo go
                // to product detail together with the tracking sources.
                override fun onItemClick(view: View?, productId: ProductBean?) {

                    RouterUtil.navigateTo(
                            SkipWithTrack.withReferrerTrackNode(mRouter.build("/home/product_detail")
                                    .withString("product_id", productId?.id)
                                    .withString("store_no", productId?.storeNo)
                                    .withString("standardcollection_source", mStandardcollectionSource)
                                    .withString("standardcollection_associatedid", mStandardcollectionAssociatedid)
                                    .withString("store_share_code", mShareCode)
                                    .withString("content", mTraceEventData),
                                    view)
                    )

                    Tracker.postTrack(view, this@MerchantDetailFragmentZh, "takeawayProductClick@门店页-门店页商品点击")
                }
            }, object : ShopCartPopView.ICartFull {
                override fun cartFull() {
                    showCartFullDialog()
                }
            }, emptyMap(),
                    object : ShopItemAdapter.UICallback() {
                        override fun showLoad() {
                            showLoadingView("", false)
                        }

                    }, null, true)

            // Exposure tracking is attached after the adapter exists, because the tracker needs
            // the adapter itself.
            productAdapter.setIWmListener(MerchantDetailFragmentZhProductExposureTracker(productAdapter, this@MerchantDetailFragmentZh))

            storeTabMenuRecyle?.initRightAdapter(productAdapter)

        }
    }

    //显示加入购物车购物车列表弹窗
    internal fun showPopCartView() {

        if (context == null) {
            return
        }

        mBinding?.let {
            if (popView?.isShow == true) {
                return
            }

            if (mViewModel.storeStatus != "M001") {
                return
            }

            if (storeItems.shopCartItemDTOS.isNullOrEmpty()) {
                return
            }

            // Items must not only exist; at least one must have goodsState "10", otherwise the
            // popup stays closed.
            if (storeItems.shopCartItemDTOS?.filter { product ->
                        product.goodsState == "10"
                    }.isNullOrEmpty()) {
                return
            }

            //未打开弹窗，显示在购物车图标上方
            showCartPop = false

            val shopCartLayout = it.layoutCar.getCarView(R.id.shop_cart_layout)
            val zhiKouText = it.layoutCar.getCarView(R.id.discount_info) as TextView
            val viewBackg = it.layoutCar.getCarView(R.id.backg)

            popView = XPopup.Builder(context)
                    .atView(shopCartLayout)
                    .dismissOnBackPressed(true)
                    .setPopupCallback(PopCartViewCallback(viewBackg, zhiKouText, shopCartLayout, this))
                    .asCustom(
                            ShopCartPopView(context!!, storeItems,
                                    object : CustomPropSelectPopView.IAdd() {
                                        override fun add(cartBean: CartBean, count: Int) {

                                            if (GlobalVarUtils.cartNum.obj2Int() >= 150) {
                                                clearStatus()
                                                showCartFullDialog()
                                                return
                                            }

                                            cartBean.storeNo = mStoreNo
                                            cartBean.merchantStoreStatus = mViewModel.storeStatus
                                            cartBean.storeNameI18n = storeNmae
                                            mViewModel.addCart(cartBean, count)
                                        }

                                        override fun update(addParmsBean: CartAddParmsBean) {

                                            if (GlobalVarUtils.cartNum.obj2Int() >= 150) {
                                                clearStatus()
                                                showCartFullDialog()
                                                return
                                            }

                                            addParmsBean.purchaseQuantity = addParmsBean.addDelta
                                            mViewModel.updateCart(addParmsBean, null, true)
                                        }

                                    }, object : CartAdapter2.ICartDelete {
                                override fun deleteCount(itemDisplayNo: String, deleteDelta: Int, goodsSkuId: String, list: ArrayList<String>, storeNo: String, businessType: String) {
                                    mViewModel.deleteCart(deleteDelta, goodsSkuId, list, storeNo)
                                }

                                override fun deleteItem(itemDisplayNo: String, goodsSkuId: String, list: ArrayList<String>, storeNo: String, businessType: String) {
                                    mViewModel.deleteCartItem(goodsSkuId, list, storeNo)
                                }

                                // Runs only while the fragment is added. It deletes the store's
                                // cart on the server, resets the cart bar to the minimum amount,
                                // and closes the popup.
                                override fun deleteStore(merchantDisplayNo: String, storeNo: String, businessType: String) {

                                    if (isAdded) {
                                        mViewModel.deleteCartStore(storeNo)

                                        it.layoutCar.deleteCarStore(deliverAmount)

                                        if (popView?.isShow == true) {
                                            popView?.dismiss()
                                        }
                                    }

                                }
                            }, object : ShopItemAdapter.IOutStock {
                                override fun outStock() {
                                    TopSnackUtil.showTopSnack(mBinding?.layoutTitle?.getTitleView(R.id.title), getString(R.string.out_of_stock))
                                }
                            }, object : ShopCartPopView.IPackDetail {
                                // The popup is closed before opening the pack-fee page. The
                                // PackDetailCloseEvent handler reopens it on return.
                                override fun packDetail() {

                                    if (popView?.isShow == true) {
                                        popView?.dismiss()
                                    }

                                    RouterUtil.navigateTo(mRouter.build("/home/packfee_detail")
                                            .withSerializable("pack_detail_datas", packProducts))
                                }

                            }, object : ShopCartPopView.ICartFull {
                                override fun cartFull() {
                                    showCartFullDialog()
                                }

                            }, object : ShopItemAdapter.UICallback() {
                                override fun showLoad() {
                                    showLoadingView("", false)
                                }

                            },
                                    mViewModel)
                    ).show()

            // Fades the background view in from transparent as the popup opens.
            AnimationUtils.alphaAnimat(viewBackg, 0f, 1f, 0)

            val orderView = it.layoutCar.getCarView(R.id.order)
            val outRect = IntArray(2)
            orderView.getLocationInWindow(outRect)
            // The order button's rectangle is measured once, when the popup opens. Touches are
            // tested against this stored rectangle, so later layout changes are not reflected.
            val rect = Rect(outRect[0], outRect[1],
                    outRect[0] + orderView.measuredWidth, outRect[1] + orderView.measuredHeight)

            (popView as PartShadowPopupView).setOnTouchListener(View.OnTouchListener { v: View?, event: MotionEvent ->
                if (event.action == MotionEvent.ACTION_DOWN
                        && XPopupUtils.isInRect(event.rawX, event.rawY, rect)) {

                    // A press on the order button area closes the popup. If the rest layout is
                    // visible it only hides the minimum-order reminder, otherwise it starts
                    // checkout with the status check. Returning false lets the popup handle the
                    // touch as well.
                    popView?.dismiss()
                    if (it.layoutCar.getCarView(R.id.rest_layout).visibility == View.VISIBLE) {
                        it.layoutCar.dismissMinOrderAmountReminder()
                        return@OnTouchListener false
                    }

                    submit()
                }
                false
            })
        }
    }

    /**
     * Set to true by a trial response with a free-delivery amount above zero, and passed to the
     * submit and login routes. Nothing in this class sets it back to false.
     */
    var deliverPro = false

    /**
     * The minimum amount recorded when the cart was last found empty. It is passed to the trial
     * cart-bar update next to deliverAmount.
     */
    var currentDeliverAmount = "0"

    /**
     * The default call only closes the popup and hands the product status check to the view model.
     * Checkout continues through the temporary-sale observer with needCheck false, which builds
     * the order and runs the order check.
     */
    private fun submit(needCheck: Boolean = true) {

        if (needCheck) {
            popView?.dismiss()
            mViewModel.checkProductStatus(mStoreNo, storeItems.shopCartItemDTOS)
            return
        }

        mBinding?.layoutCar?.run {
            this.setTrackNode(
                    TrackNode(
                            Pair("type", "settleOrderPage")
                    )
            )
            Tracker.postTrack(
                    this,
                    this@MerchantDetailFragmentZh,
                    "takeawayStoreClick@门店页-点击结算"
            )
        }

        mBinding?.layoutDiscount?.haveOrderIntention()

        val products: ArrayList<CartProductBean> = arrayListOf()
        val orderProducts: ArrayList<OrderCheckParam> = arrayListOf()

        // Only items with at least one in stock and a goodsState other than "11" go into the
        // order. For example, a cart of three items where one has stock 0 submits two products and
        // two check entries.
        storeItems.shopCartItemDTOS?.forEach { product ->
            if (product.availableStock.obj2Int() >= 1 && product.goodsState != "11") {
                val check = OrderCheckParam()
                check.productId = product.goodsId
                check.count = product.purchaseQuantity
                check.specId = product.goodsSkuId
                orderProducts.add(check)
                products.add(product)
            }
        }

        // Copies storeItems field by field but substitutes the filtered products, this fragment's
        // VAT values, the share code and the shop's pickUpStatus. The pickUpStatus is false when
        // no shop info is loaded.
        val cartBean = storeItems.run {
            CartBean("",
                    merchantNo,
                    createTime,
                    currency,
                    delState,
                    id,
                    merchantStoreStatus,
                    packingFee,
                    products,
                    storeId,
                    storeNameI18n,
                    totalProductMoney,
                    updateTime,
                    this@MerchantDetailFragmentZh.vat,
                    version,
                    checked,
                    checkable,
                    total,
                    this@MerchantDetailFragmentZh.vatRate ?: "",
                    storeNo,
                    Price(),
                    shareCode = mShareCode,
                    pickUpStatus = mShopInfo?.pickUpStatus ?: false)

        }

        // A logged-out user goes to login with the same CartBean in a bundle and submitRouter as
        // the destination, so checkout can continue after login.
        if (LoginLoader.getInstance().isLogin) {
            showLoadingView(null)

            try {
                StatisticsUtils.onClickAction(context, statisticsActionid)
            } catch (e: Exception) {
            }

            // The activity numbers from the last trial go with the order check. A stale list is
            // sent if the last trial was skipped because no item qualified.
            DataLoader.getInstance().odrerCheck(mStoreNo, orderProducts, activityNolist)
                    .subscribe(Consumer {
                        clearStatus()
                        RouterUtil.navigateTo(SkipWithTrack.withReferrerTrackNode(mRouter.build(submitRouter)
                                .withSerializable("cart_bean", cartBean)
                                .withBoolean("delivery_promo", deliverPro)
                                .withString("statistics_actionid", statisticsActionid)
                                .withString("event_name", if (mEventName.isNullOrEmpty()) "" else mEventName)
                                .withString("event_label", if (mEventLabel.isNullOrEmpty()) "" else mEventLabel)
                                .withString("event_params", if (mEventParams.isNullOrEmpty()) "" else mEventParams)
                                .withString("content", mTraceEventData)
                                .withString("standardcollection_source", mStandardcollectionSource)
                                .withString("standardcollection_associatedid", mStandardcollectionAssociatedid),
                                mBinding?.layoutCar)
                        )

                    }, Consumer<Throwable> {
                        clearStatus()
                        it.printStackTrace()
                        // Coded errors show their message. Confirming "MK4026" queries the cart
                        // and runs initData again, while "T0406", "T0501" and any other code
                        // reload the shop info.
                        if (it is CustException) {
                            //提交异常
                            try {
                                if (it.code == "T0406") {
                                    getCommonConfirmDialog(this, context!!, "", it.msg,
                                            "", getString(R.string.confirm), confirmListen = {
                                        getShopinfo()
                                    }, cancelListener = {

                                    }, true).show()
                                } else if (it.code == "T0501") {
                                    getCommonConfirmDialog(this, context!!, "", it.msg,
                                            "", getString(R.string.confirm), confirmListen = {
                                        getShopinfo()
                                    }, cancelListener = {

                                    }, true).show()
                                } else if (it.code == "MK4026") {
                                    getCommonConfirmDialog(this, context!!, "", it.msg,
                                            "", getString(R.string.confirm), confirmListen = {
                                        mViewModel.queryCartList()
                                        initData()
                                    }, cancelListener = {

                                    }, true).show()
                                } else {
                                    getCommonConfirmDialog(this, context!!, "", it.msg,
                                            "", getString(R.string.confirm), confirmListen = {
                                        getShopinfo()
                                    }, cancelListener = {

                                    }, true).show()
                                }

                            } catch (e: Exception) {
                                // If building the coded dialog throws, a plain message dialog is
                                // tried, and only when a context still exists.
                                if (context != null) {
                                    getCommonConfirmDialog(this, context!!, "", it.msg,
                                            "", getString(R.string.confirm), confirmListen = {

                                    }, cancelListener = {

                                    }, true).show()

                                }
                            }

                        } else {
                            //其他异常
                            it.message?.let {
                                getCommonConfirmDialog(this, context!!, "", it,
                                        "", getString(R.string.confirm), confirmListen = {

                                }, cancelListener = {

                                }, true).show()

                            }
                        }

                    })

        } else {
            val bundle = Bundle()
            bundle.putSerializable("cart_bean", cartBean)
            bundle.putString("statistics_actionid", statisticsActionid)
            bundle.putBoolean("delivery_promo", deliverPro)

            RouterUtil.navigateTo(mRouter.build(Constans.Router.Home.F_LOGIN)
                    .withString("login_skip_path", submitRouter)
                    .withBundle("login_bundle", bundle)
                    .withString("content", mTraceEventData)
                    )
        }


    }

    /**
     * Adds a past order's goods to the cart. This only happens when shop info is loaded and
     * storeStatus is "M001". A "M002" status only shows a toast, and "M003" shows a toast and
     * closes the page.
     */
    internal fun addCartAgain(orderNo: String) {

        // Reset first so that any later order-again deletes the store cart again before adding.
        mOrderAgainDeleteDone = false

        if (mShopInfo != null && mShopInfo?.storeStatus?.code == "M001") {
            showLoadingView()
            mViewModel.accept(DataLoader.getInstance().addCartOrderAgain(orderNo)
                    .subscribe({
                        mOrderAgainOrderNo = ""
                        // The flag makes the next cart query observer open the cart popup over the
                        // restored items.
                        showCartPop = true
                        mViewModel.queryCartList()
                    }, {
                        clearStatus()
                        mOrderAgainOrderNo = ""
                        // These two codes re-query and reopen the cart like a success. Every
                        // error's message is shown as a toast either way.
                        if (it is CustException && (it.code == "ME1049" || it.code == "ME1003")) {
                            showCartPop = true
                            mViewModel.queryCartList()
                        }
                        it.message?.let { it ->
                            ToastUtil.showToast(it)
                        }
                    }))

            return
        }

        if (mShopInfo?.storeStatus?.code == "M002") {
            ToastUtil.showToast(R.string.shop_resting)
        } else if (mShopInfo?.storeStatus?.code == "M003") {
            ToastUtil.showToast(R.string.shop_stopped)
            pop()
        }

    }

    /**
     * 试算返回的活动编号，下单校验时提交
     */
    var activityNolist = arrayListOf<String>()

    /**
     * The confirm button closes an open cart popup and goes to the cart page in edit mode for this
     * store. The cancel button does nothing.
     */
    private fun showCartFullDialog() {
        getWMCommonConfirmDialog(mActivity, "",
                getString(R.string.cart_full),
                getString(R.string.delivery_cancel), getString(R.string.delivery_clean_up),
                confirmListen = {
                    if (popView?.isShown == true) {
                        popView?.dismiss()
                    }

                    RouterUtil.navigateTo(mRouter.build("/home/cart")
                            .withString("store_no", mStoreNo)
                            .withString("type", CartFragment.CART_EDIT_MODE))
                },
                cancelListener = {

                }, false, 1).show()
    }

    override fun getInitStatus(): Callback? {
        return StoreDetailSkeleton()
    }

    override fun getEmptyStatus(): Callback? {
        return CustomEmptyStatus()
    }


    /**
     * An empty store number is still sent, and the response then provides the real storeNo.
     */
    private fun getShopinfo() {
        if (mStoreNo.isNullOrEmpty()) {
            mViewModel.getShopInfo("")
        } else {
            mViewModel.getShopInfo(mStoreNo)
        }
    }

    private fun showRecyclerEmptyView(res: String) {
        menuFragment()?.showRecyclerEmptyView(res)
    }

    /**
     * A successful submit elsewhere re-queries the cart so this page drops the ordered items.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SubmitSuccessEvent) {
        mViewModel.queryCartList()
    }

    /**
     * Both submit-failure events reload the shop info, which also reloads menus and fees.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SubmitFailedEvent) {
        getShopinfo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SubmitFailedWithEndEvent) {
        getShopinfo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReLogin(event: ReloginEvent) {
        getShopinfo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ProductCountChangeEvent) {
        mViewModel.queryCartList()
    }

    /**
     * Reopens the cart popup closed by the pack-detail button. It does nothing if no popup was
     * ever built or if it is already showing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PackDetailCloseEvent) {
        if (popView?.isShow == false) {
            mBinding?.let {
                AnimationUtils.alphaAnimat(it.layoutCar.getCarView(R.id.backg), 0f, 1f, 0)
            }
            popView?.show()
        }
    }

    /**
     * Pack-fee rows rebuilt by the view model from each trial response. They are passed to the
     * pack-fee page from the popup.
     */
    var packProducts: PackDetailList = PackDetailList()

    var storeNmae = ""

    /**
     * A different store number resets the activity-scoped view model before loading, so the new
     * store does not mix with the old one's menus or cart. The same number changes only
     * mShareCode.
     */
    override fun onNewBundle(args: Bundle) {
        super.onNewBundle(args)

        val str = args["store_no"].toString()
        mShareCode = args["store_share_code"].toString()
        if (str != mStoreNo) {
            mViewModel.clearWithReStartMerchantDetail()
            mViewModel.mStoreNo = str
            mStoreNo = str
            initData()
            mBinding?.layoutMain?.onNewBundle(mStoreNo)
        }
    }

    /**
     * Set in onViewCreated. onDestroyView reports the difference as the time spent on the page, in
     * milliseconds.
     */
    private var mStartViewTime = 0L

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mStartViewTime = System.currentTimeMillis()

        //页面曝光
        setTrackNode(PageTrackNode(this, Pair("pageSource_Store_Detail", "Store_Detail")))
    }

    @Subscribe(threadMode = ThreadMode.MAIN) //在ui线程执行
    fun onEvent(event: OrderAgainEvent) {
        // Starts an order-again from the deletion step, because shopFinish is false.
        orderAgain(event.orderNo)
    }

    @Subscribe(threadMode = ThreadMode.MAIN) //在ui线程执行
    fun onMessage(event: MessageEvent) {
        mBinding?.layoutTitle?.refreshMsgViewCount(event.count)
    }

    @Subscribe(threadMode = ThreadMode.MAIN) //在ui线程执行
    fun onEvent(event: ProductAfterCouponRefreshEvent) {

        // Re-queries threshold coupons only for stores not blacklisted for merchant coupons. The
        // second argument is true on this path.
        if (mShopInfo?.merchantCouponBlacked == false) {
            mViewModel.queryThresholdCoupon(mStoreNo, true)
        }

    }

    /**
     * Two steps: delete this store's cart, then add the order's goods. Example: an event for "A1"
     * deletes, stores "A1" and reloads the shop. The shop-info observer calls back with shopFinish
     * true, and since the delete is done, addCartAgain runs.
     */
    private fun orderAgain(orderNo: String, shopFinish: Boolean = false) {

        if (mStoreNo.isNullOrEmpty()) {
            return
        }

        // The deletion already finished earlier, so the add can run at once.
        if (shopFinish && mOrderAgainDeleteDone) {
            addCartAgain(orderNo)
            return
        }

        mViewModel.accept(DataLoader.getInstance().deleteCartStoreInStorePage(mStoreNo).subscribe({
            mOrderAgainDeleteDone = true
            if (shopFinish) {
                addCartAgain(orderNo)
            } else {
                mOrderAgainOrderNo = orderNo
                getShopinfo()
            }
        }, {
            // A failed delete is only printed. The pending order number is left unchanged and no
            // add is attempted.
            it.printStackTrace()
        }))
    }

    /**
     * Rebuilds every piece of local cart state from one merchant cart and starts a trial. reslut
     * collects summed counts per goods id; the query observer passes a shared map, and other
     * callers use a fresh one.
     */
    private fun updateAdapterAndTrial(cart: CartBean?, reslut: ArrayMap<String, String> = ArrayMap()) {

        countNm = 0
        amountNum = 0.0

        storeItems = CartBean()
        MerchantDetailFragment.cartItems.clear()
        mapCountOfSKU.clear()
        mapBaseSaleCountOfSKU.clear()

        // A missing or empty cart empties the adapter's counts, records the minimum amount as
        // currentDeliverAmount, and shows the empty cart bar. No trial is requested in this case.
        if (cart == null || cart.shopCartItemDTOS.isNullOrEmpty()) {
            clearStatus()

            val reslutSKUCount = ArrayMap<String, String>()
            cartProducts = reslutSKUCount
            menuFragment()?.setCarProdutsToAdapter(cartProducts, cartPrice)

            currentDeliverAmount = deliverAmount

            mBinding?.run {
                layoutCar.setStoreViewWithEmptyCart(deliverAmount)
            }

            return
        }

        // A cart for another store leaves storeItems as the empty bean set above and falls through
        // to the final empty push.
        if (mStoreNo == cart.storeNo) {
            storeItems = cart
            MerchantDetailFragment.cartItems.clear()
            val reslutSKUCount = ArrayMap<String, String>()
            val reslutSKUPrice = ArrayMap<String, String>()
            val reslutSKUPriceTemp = ArrayMap<String, String>()

            // The trial request starts before the totals below are computed. countNm and amountNum
            // are read later, when its response arrives.
            trial(cart.shopCartItemDTOS!!)

            cart.shopCartItemDTOS?.forEach {
                // Sums quantities per goods id across SKUs. For example, items (g1, 2), (g1, 3)
                // and (g2, 1) give g1 = "5" and g2 = "1".
                mapCountOfSKU.put(it.goodsId, (mapCountOfSKU.get(it.goodsId).obj2Int() + it.purchaseQuantity.obj2Int()).toString())
                if (it.bestSale) {
                    mapBaseSaleCountOfSKU.put(it.goodsId, (mapBaseSaleCountOfSKU.get(it.goodsId).obj2Int() + it.purchaseQuantity.obj2Int()).toString())
                }
                // Adds the same map object once per item, so the static list holds repeated
                // references to one map rather than snapshots.
                MerchantDetailFragment.cartItems.add(mapCountOfSKU)
                // A later SKU of the same goods overwrites this entry, so only the keys are used.
                // The fold below recomputes the summed counts.
                reslutSKUCount.put(it.goodsId, it.purchaseQuantity)
                reslutSKUPrice.put(it.goodsId, it.salePrice.amount)
                if (it.availableStock.obj2Int() > 0 && it.goodsState != "11") {
                    countNm += it.purchaseQuantity.obj2Int()
                    amountNum = NumCalculateUtils.add(amountNum, NumCalculateUtils.mul(it.salePrice.amount, it.purchaseQuantity))
                }

            }

            for (i in reslutSKUCount.keys) {
                // Recomputes each goods id's total over all items. For the example above it writes
                // g1 = "5" into reslut, not the last SKU's "3".
                val count = cart.shopCartItemDTOS?.fold(0) { count, product ->
                    if (product.goodsId == i) {
                        return@fold count + product.purchaseQuantity.obj2Int()
                    }
                    count
                } ?: 0
                reslut.put(i, count.toString())

            }

            for (i in reslutSKUPrice.keys) {
                // Keeps the salePrice of the last item with the goods id, because every match
                // replaces the accumulated value.
                val priceStr = cart.shopCartItemDTOS?.fold("") { amount, product ->
                    if (product.goodsId == i) {
                        return@fold product.salePrice.amount
                    }

                    amount
                } ?: ""
                reslutSKUPriceTemp.put(i, priceStr)
            }

            if (reslutSKUCount.isNotEmpty()) {
                cartProducts = reslut
                cartPrice = reslutSKUPriceTemp
                menuFragment()?.setCarProdutsToAdapter(cartProducts, cartPrice)
            }

            // A popup that is open is refreshed with the new cart, so quantity edits inside it
            // show at once.
            if (popView?.isShow == true) {
                (popView as ShopCartPopView).updateUI(cart)
            }

        }

        // Returns when counts were written. Otherwise the adapter gets the empty map, which covers
        // a cart belonging to another store.
        if (reslut.isNotEmpty()) {
            return
        }

        cartProducts = reslut
        menuFragment()?.setCarProdutsToAdapter(cartProducts, cartPrice)
    }

    var deliveryFeeString = ""
    /**
     * Minimum order amount text from shop info, "0" until it loads. The cart-bar views and the
     * empty-cart path read it.
     */
    var deliverAmount = "0"
    /**
     * Sends the items with goodsState "10" and at least one in stock, with their property ids, for
     * server price calculation. With none, it only clears loading, and the VAT, pack fee and
     * activity numbers keep their old values.
     */
    private fun trial(datas: ArrayList<CartProductBean>) {
        val shopCartItemDTOS = datas
        val params = arrayListOf<TrialParamsBean>()

        shopCartItemDTOS.forEach {
            if (it.goodsState == "10" && it.availableStock.obj2Int() >= 1) {
                val properties = arrayListOf<String>()
                it.properties?.let { it1 ->
                    it1.forEach { property ->
                        properties.add(property.id)
                    }
                }

                val trialBean = TrialParamsBean(it.purchaseQuantity, it.goodsId, properties, it.goodsSkuId)
                params.add(trialBean)
            }
        }

        if (params.isEmpty()) {
            clearStatus()
            return
        }

        DataLoader.getInstance().trial(params)
                .subscribe({ response ->
                    clearStatus()
                    // The static marketing types are cleared on every successful response, before
                    // checking whether data is present.
                    MerchantDetailFragment.marketTypes.clear()
                    response.data?.let {
                        // Activity numbers are rebuilt even when the fragment is stopped, so
                        // checkout always sends the latest promotions.
                        activityNolist.clear()
                        it.promotions.filter {
                            it?.marketingType != "-1"
                        }?.forEach {
                            activityNolist.add(it.activityNo ?: "")
                        }
                        // View and fee updates wait until the fragment is at least STARTED. A
                        // response that arrives while the page is in the background does not touch
                        // the cart bar.
                        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {

                            packFee = it.packageFee.amount.obj2Double()

                            mViewModel.packFeeListCon(packProducts, response.data, getString(R.string.packing_fee))

                            // The !! calls rely on data being non-null, which the enclosing let
                            // already ensures.
                            vat = response.data!!.vat
                            vatRate = response.data!!.vatRate

                            context?.let { it1 ->
                                it1.calcuteLimit(response.data!!)
                            }

                            mBinding?.layoutCar?.setStoreViewWithTrial(
                                    response.data!!,
                                    countNm,
                                    amountNum,
                                    deliverAmount,
                                    currentDeliverAmount,
                                    addFlag,
                                    mViewModel.storeThresholdBestCoupon,
                                    DeliverAmountSetter(this),
                                    popView
                            )

                            if (response.data!!.freeDeliveryAmount.amount.obj2Double() > 0) {
                                deliverPro = true
                            }

                            // The best-coupon parameters are prepared with the current item total
                            // before the view model queries the best market, whose result reaches
                            // the storeBestMarketEvent observer.
                            response.data!!.setupBestCouponParams(amountNum)
                            mViewModel.queryStoreBestMarket(mShopInfo?.merchantCouponBlacked)

                        }
                    }
                }, {
                    clearStatus()
                    it.printStackTrace()
                    it.message?.let {
                        ToastUtil.showToast(it)
                    }
                })

    }

    /**
     * The coupon entry whose receive is in progress. The success branch of the receiveCouponError
     * observer uses it to refresh that row in the store coupon popup.
     */
    var mStoreCouponPopGetBean: WMStoreCouponCustomerBean? = null

    var storeCouponPopView: StoreCouponPopupView? = null

    /**
     * Sends the store-entry event on every visible transition. Logged-out users re-query the cart
     * only when the view model's reloadShopCart is true, and logged-in users refresh the unread
     * message count.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()

        LKDataManager.traceEvent("other", "intoStore", "进店", TraceUtils.traceDataToArray(mTraceEventData), this)

        if (!LoginLoader.getInstance().isLogin) {
            if (mViewModel.reloadShopCart.value == true) {
                mViewModel.queryCartListWithLogout()
            }
            return
        }

        MessageLoader.getInstance().messageCount()
                .subscribe(MerchantDetailFragmentZhUnreadMessageCount, MerchantDetailFragmentZhUnreadMessageError)
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()

        // Pauses the header video while the page is hidden.
        mBinding?.layoutDiscount?.onPauseVideoInvisible()
    }

    /**
     * Handles a coupon list deferred while hidden. It also shows the discount text again, with the
     * matching cart background, whenever that text is non-empty.
     */
    override fun onRevisible() {
        super.onRevisible()

        if (couponPopupReVisible) {
            mViewModel.getStoreCoupon(mStoreNo)
            couponPopupReVisible = false
        }

        mBinding?.run{

            val shopCartLayout = layoutCar.getCarView(R.id.shop_cart_layout)
            val zhiKouText = layoutCar.getCarView(R.id.discount_info) as TextView

            if (zhiKouText.text.isNotEmpty()) {
                zhiKouText.visibility = View.VISIBLE
                shopCartLayout.background = context?.getShopCartLayoutBackground(false)
            }
        }
    }

    /**
     * initBuryingPoint runs first, so the PV report already uses the rewritten collection source.
     */
    private fun dealWithTraceData() {

        initBuryingPoint()

        TraceUtils.postToPayTraceDataClick(this, mStoreNo)

        me.jessyan.autosize.utils.LogUtils.d("CommonTraceUtils " + mStandardcollectionSource)
    }

    /**
     * Back is consumed, in order, by the title layout, then by closing the header video, then by
     * closing the similar-store popup. Only when none of them handles it does the default back
     * run.
     */
    override fun onBackPressedSupport(): Boolean {
        if (mBinding?.layoutTitle?.onBackPressedSupport() == true) {
            return true
        }

        if (mBinding?.layoutDiscount?.onBackCloseVideo() == true) {
            return true
        }

        if (similarStorePopView?.isShow == true) {
            similarStorePopView?.dismiss()
            return true
        }

        return super.onBackPressedSupport()
    }

    /**
     * Dwell time is reported before the view goes away. Popups are dismissed and the view model
     * and static best-coupon body are reset, so a new view starts clean.
     */
    override fun onDestroyView() {

        mBinding?.clMain?.run {
            this.setTrackNode(
                    TrackNode(
                            Pair("time", (System.currentTimeMillis() - mStartViewTime).toString()),
                            Pair("type", "storePagePlaceOrder")
                    )
            )
            Tracker.postTrack(
                    this,
                    this@MerchantDetailFragmentZh,
                    "takeawayPageResidenceTime@门店页-停留下单页的时长"
            )
        }

        popView?.dismiss()

        mViewModel.onDestoryCleared()

        wmStoreCouponPopupView?.dismiss()

        mBinding?.layoutDiscount?.onDestory()

        mBinding?.layoutTitle?.onDestory()

        similarStorePopView?.dismiss()

        MerchantDetailFragment.bestCouponBody = BestCouponBody()

        me.jessyan.autosize.utils.LogUtils.d("clear data onDestroyView")
        super.onDestroyView()
    }

    private fun initBuryingPoint() {
        // A non-empty source gets the page suffix appended, for example "home" becomes
        // "home|外卖门店详情页". An empty one falls back to the global source, or to "other" when that is
        // also empty.
        mStandardcollectionSource = if (!mStandardcollectionSource.isNullOrEmpty()) {
            "$mStandardcollectionSource|外卖门店详情页"
        } else {
            BusinessGlobal.standardcollectionSource.ifEmpty { "other" }.toString()
        }

        // Only an empty associated id is filled from the global value. A value passed in by the
        // caller is kept.
        if (mStandardcollectionAssociatedid.isNullOrEmpty()) {
            mStandardcollectionAssociatedid = BusinessGlobal.standardcollectionAssociatedid.ifEmpty { "" }.toString()
        }

        /**
         *  埋点统计：门店PV
         * */
        LKDataManager.pv("store_detail_pv", "外卖门店PV", mStandardcollectionSource, mStandardcollectionAssociatedid, mStoreNo, null, mTraceEventData, this)

    }


}
