package com.chaos.superapp.home.fragment.merchant.detail

import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.collection.ArrayMap
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import chaos.glidehelper.GlideAdvancedHelper
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.bean.CartBean
import com.chaos.lib_common.bean.CartProductBean
import com.chaos.lib_common.mvvm.view.BaseRefreshMvvmFragment
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.GsonUtils
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.module_common_business.model.AdsBean
import com.chaos.module_common_business.model.AdsContentBean
import com.chaos.module_common_business.model.CouponBeanV2
import com.chaos.module_common_business.model.Menu
import com.chaos.module_common_business.model.ProductBean
import com.chaos.module_common_business.model.ProductBeanGropById
import com.chaos.module_common_business.model.ProductWithMenuMultiBean
import com.chaos.module_common_business.model.ShopInfoBean
import com.chaos.module_common_business.model.WMStoreCouponCustomerBean
import com.chaos.module_common_business.model.obj2Double
import com.chaos.module_common_business.model.workHour
import com.chaos.module_common_business.view.OrderBusyStatusView
import com.chaos.module_common_business.view.WMCouponPopupView
import com.chaos.rpc.LoginLoader
import com.chaos.superapp.R
import com.chaos.superapp.databinding.MerchantDetailFragmentFBinding
import com.chaos.superapp.home.adapter.ShopItemAdapter
import com.chaos.superapp.home.dialog.SharePicToPopView
import com.chaos.superapp.home.events.ProductAfterCouponRefreshEvent
import com.chaos.superapp.home.fragment.merchant.adapter.MerchantDetailBannerAdapter
import com.chaos.superapp.home.model.StoreCouponMultiBean
import com.chaos.superapp.home.view.SimiliarStorePopView
import com.chaos.superapp.home.view.StoreCouponPopupView
import com.chaos.superapp.home.view.TempSellPopView
import com.chaos.superapp.home.viewmodel.MerchantDetailViewModel
import com.chaos.superapp.zcommon.util.FuncUtils
import com.chaos.superapp.zcommon.util.getWeekday
import com.chaos.superapp.zcommon.util.obj2Int
import com.chaos.superapp.zcommon.util.extension.dp
import com.chaos.superapp.zcommon.util.extension.getWMCommonConfirmDialog
import com.chaos.superapp.zcommon.util.extension.showOrHideCartTopDiscountMsg
import com.chaos.superapp.zcommon.util.extension.storeCartMarketDiscountsBackend
import com.jakewharton.rxbinding3.view.clicks
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.youth.banner.Banner
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import me.jessyan.autosize.utils.LogUtils
import org.greenrobot.eventbus.EventBus

@NBSInstrumented
class MerchantDetailFragment : BaseRefreshMvvmFragment<MerchantDetailFragmentFBinding?, MerchantDetailViewModel?, Any?>() {
    var mAdapter: ShopItemAdapter? = ShopItemAdapter()
        private set
    private var addFlag = false
    private var countNm = 0
    private var amountNum = 0.0
    private var mapCountOfSKU = ArrayMap<String, String>()
    private var mapBaseSaleCountOfSKU = ArrayMap<String, String>()
    var showCartPop = false
    private var seletPositon = 0
    private var storeItems = CartBean()
    private var products = arrayListOf<ProductBeanGropById>()
    var menus = arrayListOf<Menu>()
        private set
    var mShopInfo: ShopInfoBean? = null
        private set
    private var mStoreCouponPopGetBean: WMStoreCouponCustomerBean? = null
    private var couponPopupReVisible = false
    var deliveryFee = 0.0
        private set
    var mBannerAdapter: MerchantDetailBannerAdapter? = null
    private var packFee = 0.0
    private var popView: BasePopupView? = null
    private var sharePicToPopView: BasePopupView? = null
    private var similarStorePopView: SimiliarStorePopView? = null
    private var storeCouponPopView: StoreCouponPopupView? = null
    lateinit var vHeader: View
    private var wmStoreCouponPopupView: WMCouponPopupView? = null
    private var cartProducts: Map<String, String> = ArrayMap<String, String>()
    private var cartPrice: Map<String, String> = ArrayMap<String, String>()
    @JvmField
    var statisticsActionid: String = ""
    @JvmField
    var productId: String? = ""
    @JvmField
    var mStoreNo: String = ""
    @JvmField
    var mEventName: String = ""
    @JvmField
    var mEventLabel: String = ""
    @JvmField
    var mEventParams: String? = ""
    @JvmField
    var mOrderAgainOrderNo: String? = ""
    var storeStatus = ""
        private set
    private var deliverAmount = "0"
    private var currentDeliverAmount = "0"
    private var storeNmae = ""
    private val loadSize: Int

    override fun initViewObservable() {
        Log.d("initViewObservable", "mEventName=$mEventName---mEventLabel=$mEventLabel----mEventParams=$mEventParams")
        Log.d("initViewObservable", "statisticsActionid:$statisticsActionid")
        // Every product in the adapter is repriced after a coupon change, but only the rows
        // currently on screen are rebound. Off-screen rows pick up the new values when they are
        // next bound. Any exception here is swallowed so the page stays usable.
        mViewModel!!.productAfterCouponRefreshEvent!!.observe(this, Observer {
            try {
                val isLogin = LoginLoader.getInstance().isLogin
                val productList: MutableList<ProductWithMenuMultiBean>? = mAdapter?.data
                    productList?.forEach {
                        mViewModel!!.refreshProductAfterCoupon(isLogin, it.mProduct)
                    }
                val layoutManager = mBinding?.recyclerView?.layoutManager
                if (layoutManager is LinearLayoutManager) {
                    val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                    val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                    // findFirst/LastVisibleItemPosition can return -1 when nothing is laid out.
                    // The range check and the index check keep notifyItemChanged inside 0 until
                    // itemCount.
                    if (firstVisibleItemPosition<=lastVisibleItemPosition){
                        for (i in firstVisibleItemPosition ..lastVisibleItemPosition){
                            if (i>=0 && i<(mAdapter?.itemCount ?:0)){
                                mAdapter?.notifyItemChanged(i)
                            }
                        }
                    }
                }
            }catch (e:Exception){
                e.printStackTrace()
            }
        })
        mViewModel!!.storeBestMarketEvent!!.observe(this, Observer {
            mBinding?.apply {
               context?.storeCartMarketDiscountsBackend(it,discountInfo, tvActivityDisAmount, shopCartLayout,popView)
            }
        })
        mViewModel!!.storeThresholdBestCouponEvent!!.observe(this, Observer {
            initLabelView(it)
        })
        mViewModel!!.loadingEvent!!.observe(this, Observer {
            showLoadingView(it)
        })
        mViewModel!!.cartTemSellProductEvent!!.observe(this,{
            if(it.isNotEmpty()){
                context?.apply {
                    TempSellPopView(this,tempSellListener(this@MerchantDetailFragment,it)).showFromBottom(it)
                }
            }else{
                submit(false)
            }
        })
        mViewModel!!.clearMerchantProductStatus.observe(this, {
            showRecyclerEmptyView(getString(R.string.net_exception))
        })
        mViewModel!!.storeShareImg.observe(this, {
            mShopInfo?.storeShareImg = it
        })
        mViewModel!!.getUpdateWithCode?.observe(this){
            clearStatus()
            // A full cart shows its own dialog and returns early, so the generic message dialog is
            // skipped.
            if (it.code == MerchantDetailViewModel.cartFullErrorCode){
                showCartFullDialog()
                return@observe
            }
            // Confirming reloads the cart so the list matches the server.
            context!!.getWMCommonConfirmDialog("", it.msg, "", getString(com.chaos.lib_common.R.string.confirm), {
                mViewModel!!.queryCartList()
            },
                    {

            }, true).show()
        }

        mViewModel!!.getRpcErrorWithCode?.observe(this,{
            clearStatus()
            // For these two codes the store content is hidden and only the empty view with the
            // message remains.
            if (it.code == "T0501" || it.code == "T_M111"){
                showRecyclerEmptyView(it.msg)
                vHeader.findViewById<ConstraintLayout>(R.id.shop_info_layout).visibility = View.INVISIBLE
                mBinding?.shopCartLayout?.visibility=View.GONE
                mBinding?.tabLayoutReal?.visibility=View.GONE
                mBinding?.igvFav?.visibility=View.GONE
                mBinding?.igvFavGray?.visibility=View.GONE
                mBinding?.shareIv?.visibility=View.GONE
                mBinding?.shareIv2?.visibility=View.GONE
                mBinding?.igvSearch?.visibility=View.GONE
                mBinding?.igvSearchUp?.visibility=View.GONE
            }
        })
        mViewModel?.getLiveDataShopInfo?.observe(this) {
            mBinding?.apply {
                clearStatus()
                deliverAmount = it.data.minOrderAmount.amount
                mShopInfo = it.data
                // This throws if the shop info has no storeNo. Every later request here uses
                // mStoreNo.
                mStoreNo = mShopInfo?.storeNo!!
                val list = mShopInfo?.videoUrls
                if (list.isNullOrEmpty()){
                    img.visibility = View.VISIBLE
                    vHeader.findViewById<Banner>(R.id.store_adv).visibility = View.GONE
                    if (it.data.photo.isNullOrEmpty()) {
                        img.setImageResource(R.mipmap.default_home)
                    } else {
                        GlideAdvancedHelper.getInstance(context, img).apply {
                            setUrl(it.data.photo)
                            setPlaceholder(R.mipmap.default_home)
                            setError(R.mipmap.default_home)
                        }.loadImage()
                    }
                }else{
                    img.visibility = View.GONE
                    vHeader.findViewById<Banner>(R.id.store_adv).visibility = View.VISIBLE

                    activity?.apply {
                        val constraintSet = ConstraintSet()
                        constraintSet.clone(contentLayout)
                        // The refresh layout is pinned to the parent's top and bottom so the video
                        // banner can start at the very top of the content.
                        constraintSet.connect(
                            refreshLayout.id,
                            ConstraintSet.TOP,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.TOP
                        )
                        constraintSet.connect(
                            refreshLayout.id,
                            ConstraintSet.BOTTOM,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.BOTTOM
                        )
                        constraintSet.applyTo(contentLayout)
                        mBannerAdapter = MerchantDetailBannerAdapter(this,this@MerchantDetailFragment,mStoreNo,mShopInfo?.videoUrls ?: emptyList())
                        mBannerAdapter?.bindBanner(vHeader.findViewById<Banner>(R.id.store_adv))
                        // This is delayed so it runs after the banner has been bound and laid out.
                        // The info card then overlaps the video by 14dp: its top margin is the
                        // video height minus dp(14).
                        window.decorView.postDelayed({
                            // Push the shop info card below the video banner
                            val infoLayout = vHeader.findViewById<ConstraintLayout>(R.id.shop_info_layout)
                            val layoutParams = infoLayout.layoutParams as ConstraintLayout.LayoutParams
                            layoutParams.topMargin = (MerchantDetailBannerAdapter.getVideoHeight(this) - dp(14)).toInt()
                            infoLayout.layoutParams = layoutParams
                        },100)
                    }
                }
                sharePicToPopView = XPopup.Builder(activity)
                    .popupAnimation(PopupAnimation.TranslateFromBottom)
                    .dismissOnBackPressed(true)
                    .dismissOnTouchOutside(true)
                    .enableDrag(false)
                    .asCustom(SharePicToPopView(
                        activity!!,
                        mShopInfo!!
                    ) { _, _ -> })

                val logo = vHeader.findViewById<ImageView>(R.id.logo)
                val merchantName = vHeader.findViewById<TextView>(R.id.merchant_name)
                val ratingTv = vHeader?.findViewById<TextView>(R.id.rate)
                val ratingTv2 = vHeader.findViewById<TextView>(R.id.rate_count)
                //公告
                val announcement = vHeader.findViewById<TextView>(R.id.alert)
                val workHourTv = vHeader.findViewById<TextView>(R.id.work_hour)
                val shopInfoLayout = vHeader.findViewById<ConstraintLayout>(R.id.shop_info_layout)
                val layoutBookInfo = vHeader.findViewById<ConstraintLayout>(R.id.cl_book_now)
                val grouponStoreNo = it.data.grouponStoreNo
                if(grouponStoreNo != null){
                    layoutBookInfo.visibility = View.VISIBLE
                    layoutBookInfo.clicks().subscribe {
                        val url = "https://"+AppNetConfig.host+"/h5/groupon/detail.html?_platform=${AppNetConfig.platform}"+
                                "&_appType=${AppNetConfig.appType}"+"&appVersion=${AppNetConfig.appVersion}"+
                                "&_source=${AppNetConfig.source}"+"&_lang=${CustLanguageUtil.getSelectLanguageTag()}"+
                                "&token=${LoginLoader.getInstance().authToken}"+"&grouponActivityNo=$grouponStoreNo"
                        ARouter.getInstance().build(RouterPathUtil.WebView)
                            .withString("url",url).navigation(context)
                    }
                }
                GlideAdvancedHelper.getInstance(context, logo).apply {
                    setUrl(it.data.logo)
                    setPlaceholder(R.mipmap.store_defalut)
                    setError(R.mipmap.store_defalut)
                    setCorner(5)
                }.loadImage()
                merchantName.text = it.data.storeNameI18n
                title2.text = it.data.storeNameI18n

                if (mShopInfo?.favourite == true) {
                    val drawable = ContextCompat.getDrawable(
                        context!!,
                        R.drawable.ic_delivery_red_fav_store
                    )
                    mBinding?.igvFavGray?.setImageDrawable(drawable)
                    mBinding?.igvFav?.setImageDrawable(drawable)
                } else {
                    mBinding?.igvFavGray?.setImageDrawable(
                        ContextCompat.getDrawable(
                            context!!,
                            R.drawable.ic_delivery_fav_store
                        )
                    )
                    mBinding?.igvFav?.setImageDrawable(
                        ContextCompat.getDrawable(
                            context!!,
                            R.drawable.ic_delivery_grey_fav_store
                        )
                    )
                }
                igvFav.clicks().subscribe {
                    // The current favourite flag is inverted. This throws if favourite is null.
                    mStoreNo?.apply {
                        mViewModel?.updateFavorite(this, !(mShopInfo?.favourite!!))
                    }
                }
                igvFavGray.clicks().subscribe {
                    mStoreNo?.apply {
                        mViewModel?.updateFavorite(this, !(mShopInfo?.favourite!!))
                    }
                }
                storeNmae = it.data.storeNameI18n
                // A score of zero or below shows the empty-score text and hides the review count.
                if (it.data.reviewScore.obj2Double() <= 0) {
                    ratingTv?.text = "${getString(R.string.group_on_score_empty)}"
                    ratingTv2.visibility = View.GONE
                } else {
                    ratingTv?.text = it.data.reviewScore.obj2Double().toString()
                    ratingTv2.visibility = View.VISIBLE
                    ratingTv2.text = "${
                        String.format(
                            getString(R.string.reviews),
                            FuncUtils.getReviewsStr(it.data.reviewCount.toString())
                        )
                    }"
                }
                workHourTv.text =
                    FuncUtils.getDistance(it.data.distance) + " " + it.data.workHour + "mins"
                val currentAnnounce = FuncUtils.getAnnoucement(context!!, it.data.announcement)
                if (currentAnnounce.isNullOrEmpty()) {
                    announcement.visibility = View.GONE
                } else {
                    announcement.text = currentAnnounce
                    announcement.isSelected = true
                }
                announcement.clicks().subscribe {
                    showAnnouncementDialog(storeNmae,currentAnnounce)
                }

                GlobalVarUtils.setStoreNo(it.data.storeNo)

                storeStatus = it.data.storeStatus.code

               var nextServiceTime = it.data.nextServiceTime?.run {
                    "${getWeekday(requireActivity(),weekday?.code)} $time"
                }
                val nextBusinessTime = it.data.nextBusinessTime
                // If the next service time is missing, the next business time is used instead.
                if (nextServiceTime.isNullOrEmpty()){
                    nextServiceTime = nextBusinessTime
                }
                // The open-store branches run only when the status code is not "M002" and there is
                // no next time to show. Otherwise the rest layout replaces the cart bar.
                if (it.data.storeStatus.code != "M002" && nextServiceTime.isNullOrEmpty()) {
                    when {
                        !it.data.effectTime.isNullOrEmpty() -> {
                            //暂停送餐期间
                            shopCartLayout.visibility = View.GONE
                            restLayout.visibility = View.VISIBLE
                            storeBusyLayout.visibility = View.GONE
                            rest.visibility = View.VISIBLE
                            deliverIcon2.visibility = View.GONE
                            deliverIcon3.visibility = View.GONE
                            rest.text =
                                String.format(getString(R.string.suspended_delviery_time), it.data.effectTime)
                            //展示阶梯起送
                            showMinOrderAamountReminder(it.data.oldMinOrderAmount, it.data.priceRemark)
                        }
                        // When orders are unavailable, both the cart bar and the rest layout are
                        // hidden and the busy layout is shown.
                        OrderBusyStatusView.isOrderUnavailable(it.data.fullOrderState) ->{
                            restLayout.visibility = View.GONE
                            shopCartLayout.visibility = View.GONE
                            storeBusyLayout.visibility = View.VISIBLE
                        }
                        else -> {
                            shopCartLayout.visibility = View.VISIBLE
                            restLayout.visibility = View.GONE
                            storeBusyLayout.visibility = View.GONE
                            rest.visibility = View.GONE
                            //展示阶梯起送
                            showMinOrderAamountReminder(it.data.oldMinOrderAmount, it.data.priceRemark)
                            //可以去查门店优惠券
                            mViewModel!!.getStoreCoupon(mStoreNo)
                        }
                    }
                }else{
                    mBinding?.run {
                        restLayout.visibility = View.VISIBLE
                        rest.visibility = View.VISIBLE
                        deliverIcon2.visibility = View.VISIBLE
                        deliverIcon3.visibility = View.INVISIBLE
                        if (!nextServiceTime.isNullOrEmpty()){
                            // If no next time is known, the text falls back to the next business
                            // hour derived from businessHours.
                            rest.text = String.format(getString(R.string.store_rest), nextServiceTime)
                        }else{
                            rest.text = String.format(
                                getString(R.string.store_rest),
                                FuncUtils.getNextBusinessHour(it.data.businessHours)
                            )
                        }

                        shopCartLayout.visibility = View.GONE
                        storeBusyLayout.visibility = View.GONE
                    }
                }

                // When merchantCouponBlacked is true or null, an empty CouponBeanV2 is posted
                // instead of querying. This lets the label view still run and reset.
                if (mShopInfo?.merchantCouponBlacked == false) {
                    mViewModel!!.queryThresholdCoupon(mStoreNo)
                } else {
                    mViewModel!!.storeThresholdBestCouponEvent.postValue(CouponBeanV2())
                }
                mViewModel!!.queryCityExchangeRate(mShopInfo?.cityCode)
                mViewModel!!.getMenuList(mStoreNo)
                mViewModel!!.getDeliveryFee(mStoreNo)
                mViewModel!!.getStoreShareImageBg()
                initPromotionLayout()
                // A 300 ms throttle ignores repeated taps so only one search screen or share popup
                // opens.
                igvSearch.clicks().throttleFirst(300,TimeUnit.MILLISECONDS).subscribe {
                    GlobalVarUtils.setStoreInfo(mShopInfo)
                    ARouter.getInstance()
                        .build(RouterPathUtil.Home.PAGE_SEARCHSTOREACTIVITY)
                        .navigation()
                }
                shareIv.clicks().throttleFirst(300,TimeUnit.MILLISECONDS).subscribe {
                    sharePicToPopView?.show()
                }
                // Reordering runs only when an order number was passed in and is non-empty.
                mOrderAgainOrderNo?.let { orderNo ->
                    if (orderNo.isNotEmpty()) {
                        orderAgain(orderNo, true)
                    }
                }

                // This is the analytics event for a finished store load. If JSON params were
                // passed in, they replace the defaults, but storeNo is always set to this store.
                // Failures are ignored so they never affect the page.
                try {
                    val timeStamp = System.currentTimeMillis().toString()
                    val businessLine_tn = AdsBean.businessLine_tn
                    var mEventParamsBean = AdsBean("",timeStamp,"","","","","","",null,null,null,null,businessLine_tn,null,mStoreNo)
                    if(!mEventParams.isNullOrEmpty()){
                        mEventParamsBean = GsonUtils.fromJson(mEventParams,AdsBean::class.java)
                        mEventParamsBean.storeNo = mStoreNo
                    }
                    AdsContentBean.submit(AdsContentBean.eventName_merchantLoaded,"",mEventParamsBean)
                } catch (e: Exception) {

                }
            }
        }
        mViewModel?.getLiveDataStoreMenuNew?.observe(this) {
            if (it?.data?.menus != null && !it?.data?.menus.isNullOrEmpty()) {
                menus.clear()
                it?.data?.menus!!.forEach { menu ->
                    if (menu.bestSale == true){
                        // availableBestSaleCount comes from the last menu flagged bestSale.
                        // availableSopSaleCount keeps the largest value seen. Both live in the
                        // companion object, so they are shared across instances and are not reset
                        // here.
                        availableBestSaleCount = menu.availableBestSaleCount.obj2Int().toString()
                    }
                    if (menu.availableSopSaleCount.obj2Int() > availableSopSaleCount) {
                        availableSopSaleCount = menu.availableSopSaleCount.obj2Int()
                    }
                    menus.add(menu)
                }
                if (productId.isNullOrEmpty()) {//没有productId,从menuId获取第一页商品
                    var total = 0
                    val initMenuIds = arrayListOf<Menu>()
                    for (menu in menus) {
                        initMenuIds.add(menu)
                        total += menu.count.toInt()
                        // Menus are taken in order until their summed counts first go past
                        // loadSize. The menu that crosses the limit is still included, so at least
                        // one menu is always requested. Example: counts 10, 15, 8 with loadSize 20
                        // take the first two menus (total 25) and skip the third.
                        if (total > loadSize) {
                            break
                        }
                    }
                    showLoadingView()
                    mViewModel!!.getProductListByMenuIds(initMenuIds)
                } else { //有productId,根据productId获取所属的menuId，再根据menuId获取当前menu下所有商品
                    mViewModel?.getMenuIdByProductId(productId)
                }
            } else {
                clearStatus()
                showRecyclerEmptyView(R.string.empty_view_no_data)
            }
        }
        mViewModel?.getLiveDataDelieryFee?.observe(this) {
            deliveryFee = it.data.deliverFee.amount.obj2Double()
            mShopInfo?.deliveryFee?.amount = deliveryFee.toString()
            // The delivery fee and pack fee responses both reset currentDeliverAmount to the
            // shop's minimum before the bar is redrawn.
            currentDeliverAmount = deliverAmount

            showOrderOrToSend()
        }
        mViewModel?.getLiveDataPackFee?.observe(this) {
            packFee = it.data.packingChargesTotalPrice.amount.obj2Double()
            currentDeliverAmount = deliverAmount
            showOrderOrToSend()
        }
        mViewModel?.getLiveDataQueryCart?.observe(this) {
            // All cart totals and per-SKU maps are cleared before the response is replayed, so the
            // counts are rebuilt rather than added to.
            countNm = 0
            amountNum = 0.0
            storeItems = CartBean()
            cartItems.clear()
            mapCountOfSKU.clear()
            mapBaseSaleCountOfSKU.clear()
            if (it.data?.merchantCartDTOS == null || it.data?.merchantCartDTOS?.isEmpty() == true) {
                cartProducts = ArrayMap<String, String>()
                mAdapter?.setCartProduts(cartProducts, cartPrice)
                clearStatus()
            } else {
                val hashMap = ArrayMap<String, String>()
                it.data?.merchantCartDTOS?.forEach { shopCartDTO ->
                    if (mStoreNo == shopCartDTO.storeNo) {
                        updateAdapterAndTrial(shopCartDTO, hashMap)
                    }
                }
                // The adapter's cart map is replaced here only when no item matched this store.
                // Otherwise updateAdapterAndTrial has already filled it.
                if (hashMap.isEmpty()) {
                    cartProducts = hashMap
                    mAdapter?.setCartProduts(cartProducts, cartPrice)
                }
            }
            // The view may already be gone when the response arrives. State is updated above, but
            // view work stops here.
            if (null == mBinding) return@observe
            clearStatus()
            showOrderOrToSend()
            // For status "M002" the cart bar is not refreshed.
            if(storeStatus == "M002"){
                return@observe
            }
            mBinding?.run {
                // Only items with stock of at least one and a goodsState other than "11" count. If
                // none remain, the cart bar is reset to the empty prompt.
                val list: List<CartProductBean>? = storeItems?.shopCartItemDTOS?.filter { it1 -> it1.availableStock.obj2Int() >= 1 && it1.goodsState != "11" }
                if (list.isNullOrEmpty()) {
                    deliverIcon.setImageResource(R.mipmap.deliver_gray)
                    subTv.text = ""
                    context?.let {
                        showOrHideCartTopDiscountMsg(it,"","",discountInfo,tvActivityDisAmount,shopCartLayout)
                    }
                    totalDisAmount.setText(R.string.no_product_added)
                    totalDisAmount.setTextSize(TypedValue.COMPLEX_UNIT_SP,12f)
                    tvRateTotalDisAmount.text = ""
                }
            }
            // The cart popup reopens only when it was requested and the coupon popup exists and is
            // not showing, so the two never stack.
            if (showCartPop
                    && wmStoreCouponPopupView != null && wmStoreCouponPopupView?.isShow == false) {
                showPopCartView()
            }
        }
        mViewModel?.getLiveDataMenuIdResp?.observe(this) {
            mViewModel!!.fetchProductListFromProduct(menus, it)
        }
        mViewModel?.getLiveDataProductListResp?.observe(this) {
            if (it?.data?.products == null || it.data?.products.isNullOrEmpty()) {
                clearStatus()
                showRecyclerEmptyView(R.string.no_products)
            } else {
                // The cart is not queried when the store status is "M002".
                if (storeStatus != "M002"){
                    mViewModel!!.queryCartList()
                }
                initMenuViews()


                LogUtils.d("门店页调试 创建数据")
                val start = System.currentTimeMillis()
                val menuList = arrayListOf<ProductWithMenuMultiBean>()
                // This builds placeholder rows before any real product data is bound: one header
                // row per menu, then one empty ProductBean row for each unit of menu.count.
                // Example: two menus with counts 3 and 2 give 2 + 3 + 2 = 7 rows. convertData then
                // fills these rows in place.
                menus!!.forEach { menu ->
                    menuList.add(ProductWithMenuMultiBean().menuBean(menu))
                    val count = menu.count.toInt()
                    for (i in 0 until count) {
                        menuList.add(ProductWithMenuMultiBean().productBean(ProductBean(),menu))
                    }
                }
                LogUtils.d("门店页调试 创建耗时 ${System.currentTimeMillis()-start}ms 创建数量：${menuList.size}")

                // The placeholder list must be set before convertData runs, so that the incoming
                // products have rows to land in.
                mAdapter?.setNewData(menuList)
                //更新商品数据
                convertData(it)
            }
        }
        mViewModel?.getLiveDataMoreProductListResp?.observe(this) {
            mBinding?.refreshLayout?.finishLoadMore(true)
            //更新商品数据
            convertData(it)
        }
        mViewModel?.getLiveDataClickTabProductListResp?.observe(this) {
            //更新商品数据
            convertData(it)
            mBinding?.titleLayout2?.postDelayed({
                mAdapter?.data?.forEachIndexed { index, bean ->
                    if (bean.itemType == 1 && bean.mMenu.id == menus[seletPositon].id) {
                        smoothScrollToPosition(index)
                    }
                }
            }, 100)
        }
        mViewModel?.getLiveDataUpdateCart?.observe(this) {
            // If no cart items are held locally, the full cart is reloaded. Otherwise the returned
            // merchant cart is merged directly.
            addFlag = true
            if (storeItems?.shopCartItemDTOS.isNullOrEmpty()) {
                mViewModel!!.queryCartList()
            } else {
                updateAdapterAndTrial(it.data.merchantCart)
            }
        }
        mViewModel?.getLiveDataAddCart?.observe(this) {
            addFlag = true
            mViewModel!!.queryCartList()
        }
        mViewModel?.getLiveDataDeleteCart?.observe(this) {
            mViewModel!!.queryCartList()
        }

        mViewModel!!.similiarStoreList.observe(this) { response ->
            clearStatus()
            context?.let {
                // A single similar-store popup is reused. While it is showing, new pages are
                // appended instead of reopening it.
                if (similarStorePopView == null){
                    similarStorePopView = SimiliarStorePopView(it,similarStoreListener(this))
                }
                similarStorePopView?.run {
                    if (this.isShow){
                        this.loadMore(response.data)
                    }else{
                        this.showFromBottom(response.data)
                    }
                }
            }


        }
        mViewModel!!.receiveCouponError.observe(this, { err ->
            val errCode = err as Int
            try {
                ToastUtil.showToast(getString(errCode))
            } catch (ex: Exception) {

            }
            // Only the success message refreshes the claimed coupon in the open popup and
            // broadcasts the price refresh event.
            if (errCode == R.string.delivery_store_coupon_success) {
                storeCouponPopView?.apply {
                    mStoreCouponPopGetBean?.apply {
                        updateCoupon(this)
                    }
                }
                EventBus.getDefault().post(ProductAfterCouponRefreshEvent())
            }

        })
        // If the fragment is hidden, the popup is not shown and couponPopupReVisible records that
        // it is still pending.
        mViewModel!!.storeCouponPopupList.observe(this) { couponList ->
            if (!isVisible) {
                couponPopupReVisible = true
                return@observe
            }

            context?.apply {
                // Any previous popup is dismissed before a new one is created, so only one is ever
                // on screen.
                wmStoreCouponPopupView?.dismiss()
                wmStoreCouponPopupView = WMCouponPopupView(this, couponListener(this@MerchantDetailFragment))
                wmStoreCouponPopupView?.showOrCreate(couponList.data)
            }
        }
        mViewModel!!.storeAllCoupon.observe(this) {
            context?.apply {
                storeCouponPopView?.dismiss()
                storeCouponPopView = StoreCouponPopupView(this,storeCouponListener(this@MerchantDetailFragment))
                if (it.data!=null){
                    val list = arrayListOf<StoreCouponMultiBean>()
                    it.data!!.activityContents.forEach {couponType->
                        val title = StoreCouponMultiBean().storeCouponTitle(couponType.title ?: "")
                        list.add(title)
                        couponType.coupons.forEach{coupon->
                            val pos = list.size
                            val content = StoreCouponMultiBean().storeCouponsItem(WMStoreCouponCustomerBean(pos,coupon,couponType.storeJoinNo,couponType.activityNo))
                            list.add(content)
                        }
                    }
                    storeCouponPopView?.showFromBottom(list)
                }
            }
        }
    }

    companion object {
        /**
         * These are companion fields, so they are shared by every instance of this fragment and
         * outlive any single one.
         */
        private var cartItems: ArrayList<ArrayMap<String, String>> = ArrayList()
        private var availableSopSaleCount = 0
        private var availableBestSaleCount = "0"
    }

}
