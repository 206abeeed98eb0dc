package com.chaos.module_shop.main.ui

import android.view.MotionEvent
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.StringUtils
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.StatisticsUtils
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.lib_common.widget.getCommonHtmlConfirmDialog
import com.chaos.module_common_business.util.RouteUtil
import com.chaos.module_common_business.util.extension.getConstraintLayout
import com.chaos.module_common_business.util.extension.getImageView
import com.chaos.module_common_business.util.extension.getTextView
import com.chaos.module_shop.R
import com.chaos.module_shop.common.view.DeliveryView
import com.chaos.module_shop.common.view.GoodsDetailPopView
import com.chaos.module_shop.common.view.GoodsServicePopView
import com.chaos.module_shop.common.view.GoodsServiceView
import com.chaos.module_shop.databinding.ShopGoodsDetailFragmentBinding
import com.chaos.module_shop.home.model.ShopProductBean
import com.chaos.module_shop.main.adapter.GoodsDetailAdapter
import com.chaos.module_shop.main.adapter.GoodsDetailBannerAdapter
import com.chaos.module_shop.main.model.BuyType
import com.chaos.module_shop.main.model.GoodsDetailBean
import com.chaos.module_shop.main.model.GoodsPurchaseBean
import com.chaos.module_shop.main.viewmodel.GoodsDetailViewModel
import com.chaos.module_shop.store.model.MakingBatchBean
import com.chaos.rpc.LoginLoader
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import java.util.HashMap

@NBSInstrumented
class GoodsDetailFragment :
    BaseMvvmFragment<ShopGoodsDetailFragmentBinding, GoodsDetailViewModel>() {

    var businessString: String? = null

    lateinit var detailBean: GoodsDetailBean

    var goodsDetailAdapter: GoodsDetailAdapter? = null

    var mServicePop: GoodsServicePopView? = null
    private var mServiceNavPop: GoodsServicePopView? = null

    @JvmField
    var productId: String? = ""
    @JvmField
    var link: String? = ""
    @JvmField
    var role: String? = ""
    @JvmField
    var supplierId: String? = ""

    var goodsPurchaseBean: GoodsPurchaseBean? = null

    var isSmall = true

    override fun initListener() {
        goodsDetailAdapter?.setVideoCallBack(object : GoodsDetailBannerAdapter.IVideoCallBack {
            override fun onAutoComplete() {
                // When playback ends while the small floating player is showing, the video returns
                // to the normal player.
                if (isSmall) {
                    smallVideoToNormal()
                }
            }

            override fun onQuitFullscreen(isFromSmallVideo: Boolean) {
                // Leaving fullscreen that was entered from the small player clears both
                // small-player flags, so a later auto-complete does not switch back to the normal
                // player again.
                if (isFromSmallVideo) {
                    isSmall = false
                    onClickSmallVideo = false
                }
            }

        })
        goodsDetailAdapter?.setIClickListener(object : GoodsDetailAdapter.IClickListener {
            override fun allService() {
                context?.let {
                    val guaranteePop =
                        detailBean.servicesGuaranteeList?.let { guaranteeList ->
                            GoodsServiceView(
                                it,
                                guaranteeList
                            )
                        }
                    XPopup.Builder(context).popupAnimation(
                        PopupAnimation.TranslateFromBottom
                    ).dismissOnTouchOutside(true).enableDrag(false).asCustom(guaranteePop).show()
                }
            }

            override fun chooseSize() {
                // Choosing a size needs a signed-in user. Otherwise the login screen opens with
                // the business line set and nothing else happens.
                if (!LoginLoader.instance.isLogin()) {
                    ARouter.getInstance().build("/home/login_activity")
                        .withString("businessLine", "TinhNow").navigation()
                    return
                }
                // When showStoreTips is "1" the store notice is shown in place of the SKU picker.
                // Either way, 1 is passed when purchase is limited and 0 or the default otherwise.
                if (detailBean.showStoreTips == "1") {
                    if (detailBean.goodsLimitBuy) {
                        showStoreNotice(1)
                    } else {
                        showStoreNotice(0)
                    }
                } else {
                    if (detailBean.goodsLimitBuy) {
                        showSkuSelectView(1)
                    } else {
                        showSkuSelectView()
                    }
                }
            }

            override fun viewAllComments() {
                //查看全部评价
                StatisticsUtils.onClickAction(context, "${businessString}商品详情页_点击商品评价")
                RouterUtil.navigateTo(
                    ARouter.getInstance().build("/shop/goods_detail_comment").withString(
                        "productId",
                        detailBean.productId
                    ), 0
                )
            }

            override fun collectGoods(collect: Boolean) {
                // A seller stores or cancels the goods without a supplier id, while every other
                // role passes supplierId. A missing productId skips the request but the favor
                // event is still sent with an empty productId.
                if (role == "seller") {
                    if (collect) {
                        detailBean.productId?.let { mViewModel.storeGoods(it, null) }
                        StatisticsUtils.onClickAction(context, businessString + "商品详情页_点击收藏")
                    } else {
                        detailBean.productId?.let { mViewModel.cancelStore(it, null) }
                    }
                } else {
                    if (collect) {
                        detailBean.productId?.let { mViewModel.storeGoods(it, supplierId) }
                        StatisticsUtils.onClickAction(context, businessString + "商品详情页_点击收藏")
                    } else {
                        detailBean.productId?.let { mViewModel.cancelStore(it, supplierId) }
                    }
                }
                var map = HashMap<String, Any>()
                map["productId"] = detailBean.productId ?: ""
                map["type"] = "1"
                // buyerId is added to the event only when the product is a supplier product.
                if (detailBean?.isSupplier == true) {
                    map["buyerId"] = GlobalVarUtils.supplierId
                }
                mixpanel(pageId.toString(), "favor", map)
            }

            override fun gotoStore() {
                //商品详情页_点击进店逛逛
                StatisticsUtils.onClickAction(context, businessString + "商品详情页_点击进店逛逛")
                // When walkLink is "1", an empty walkLinkApp makes the tap do nothing. Any other
                // walkLink value opens the store page.
                if (detailBean.storeProductInfo?.walkLink == "1") {
                    detailBean.storeProductInfo?.walkLinkApp?.let {
                        if (it.isNotEmpty()) {
                            RouteUtil.getValidRoute(it)
                        }
                    }
                } else {
                    toStore()
                }

            }

            override fun aboutDelivery(valueName: String) {
                StatisticsUtils.onClickAction(context, businessString + "商品详情页_点击配送信息")
                context?.let {
                    // Overseas goods open the shipping info page. Other goods open a delivery
                    // popup only when regionType is set and is neither 0 nor 2.
                    if (detailBean.type == GoodsDetailBean.GoodsType.OVERSEAS.toString()) {
                        RouterUtil.navigateTo(
                            mRouter.build("/shop/ship_info").withString(
                                "store_no",
                                detailBean.storeNo
                            ).withString("content", valueName)
                        )
                    } else {
                        if (detailBean?.storeRegion?.regionType != null) {
                            if (detailBean?.storeRegion?.regionType == 0) {
                                return
                            }
                            if (detailBean?.storeRegion?.regionType == 2) {
                                return
                            }
                            XPopup.Builder(context).popupAnimation(
                                PopupAnimation.TranslateFromBottom
                            ).dismissOnTouchOutside(true).enableDrag(false).asCustom(detailBean?.storeRegion?.let { it1 ->
                                DeliveryView(
                                    it,
                                    it1
                                )
                            }).show()
                        }
                    }
                }
            }

            override fun showFreightDes() {
                // Freight details apply only to overseas goods whose freightSetting is not "1".
                // The list is cached, so the request runs only while it is empty and shows a
                // loader until it returns.
                if (detailBean.type == "OVERSEAS" && detailBean.freightSetting != "1") {
                    if (freightDesList.isNotEmpty()) {
                        showFreightCalculate()
                    } else {
                        showLoadingView("")
                        detailBean.storeNo.let { it?.let { it1 -> mViewModel.getFreightDes(it1) } }
                    }
                }
            }

            override fun gotoDeliveryMap() {
                RouterUtil.navigateTo(
                    mRouter.build("/shop/delivery_map")
                        .withString("map_from_where", "map_from_goods_detail")
                        .withString("address", address)
                        .withString("addressNo", mAddressNo)
                        .withString("map_mobile", mMobile)
                        .withString("MAP_CONSIGNEEADDRESS", mConsigneeName)
                        .withString("store_no", detailBean.storeNo)
                        .withString("selectted_lati", latitude)
                        .withString("selectted_longt", longitude), 0
                )
            }

            override fun onSingleSalesClick() {
                // The selected mode is written both to the fragment and to every adapter item,
                // then the whole list is redrawn so each row shows the same mode.
                buyType = BuyType.single
                goodsDetailAdapter?.getData()?.forEach {
                    it.buyType = BuyType.single
                }
                this@GoodsDetailFragment.goodsDetailAdapter?.notifyDataSetChanged()
            }

            override fun onWholeSalesClick() {
                buyType = BuyType.batch
                goodsDetailAdapter?.getData()?.forEach {
                    it.buyType = BuyType.batch
                }
                this@GoodsDetailFragment.goodsDetailAdapter?.notifyDataSetChanged()
            }

            override fun onSinglePurchase() {
                // No dialog appears until purchase data with a single price has arrived.
                goodsPurchaseBean?.singlePrice?.let {
                    this@GoodsDetailFragment.getCommonHtmlConfirmDialog(
                        mActivity,
                        "",
                        it,
                        "",
                        getString(R.string.i_know),
                        {}, {},
                        true
                    ).show()
                }
            }

            override fun onShowDetail(introduction: String, firstPhoto: String) {
                context?.let {
                    XPopup.Builder(context).popupAnimation(
                        PopupAnimation.TranslateFromBottom
                    ).dismissOnTouchOutside(true).enableDrag(false)
                        .moveUpToKeyboard(false)
                        .asCustom(GoodsDetailPopView(it, introduction, firstPhoto)).show()
                }
            }

            override fun addSale(isAddSale: Boolean) {
                if (isAddSale) {
                    // Adding to sale first requests the making-up status for this supplier and
                    // also records a buyer_add_product event.
                    showLoadingView()
                    mViewModel.getMakeingUpStatus(supplierId)
                    val param = HashMap<String, Any>()
                    param["buyerId"] = GlobalVarUtils.supplierId
                    param["productId"] = productId ?: ""
                    mixpanel("buyer", "buyer_add_product", param)
                } else {
                    this@GoodsDetailFragment.getCommonConfirmDialog(
                        mActivity,
                        "",
                        getString(R.string.confirm_to_remove),
                        getString(R.string.Cancel),
                        getString(R.string.Confirm),
                        {
                            // Removal happens only after the user confirms the dialog. Cancelling
                            // does nothing.
                            mViewModel.removeSale(MakingBatchBean(supplierId, productId))
                        }, {},
                        false
                    ).show()
                }
            }

            override fun onShare() {
                getShareShortUrl()
            }

            override fun onInitServicePop(view: View) {
                initServicerPop(view)
            }

            override fun onServiceDown(view: View, rawX: Float, rawY: Float) {
                initServicerPop(view)
                mServicePop?.setRawXY(rawX, rawY)
                mServicePop?.show()
            }

            override fun gotoGoodsDetail(item: ShopProductBean?) {
                item?.let { goDetail(it.productId) }
            }

            override fun onWholePurchase() {
                goodsPurchaseBean?.batchPrice?.let {
                    this@GoodsDetailFragment.getCommonHtmlConfirmDialog(
                        mActivity,
                        "",
                        it,
                        "",
                        getString(R.string.i_know),
                        {}, {},
                        true
                    ).show()
                }

            }

            override fun goRecommend() {
                // This only runs when recommended products exist. It scrolls to firstHeight, shows
                // the tab layout and selects tab index 2.
                detailBean?.recommendProducts?.let { productList ->
                    this@GoodsDetailFragment.setTotalScrollY(firstHeight)
                    tabLayoutVisible(0)
                    mBinding?.shopGoodsDetailFragmentTitlebarTab?.getTabAt(2)?.select()
                }

            }

            override fun findTheSame(pictureUrl: String) {
                RouterUtil.navigateTo(
                    mRouter.build("/shop/search_simple_product")
                        .withString(
                            "search_picture_url_origin",
                            pictureUrl
                        ), 0
                )
                //產品詳情頁 ： 點擊相似商品
                var map = HashMap<String, Any>()
                // Unlike the favor event, a null productId is sent here as the text "null" because
                // toString is used.
                map["productId"] = detailBean.productId.toString()
                map["type"] = "1"
                if (detailBean?.isSupplier == true) {
                    map["buyerId"] = GlobalVarUtils.supplierId
                }
                mixpanel(pageId.toString(), "search_same", map)
            }

            override fun joinTelegrameGroup() {
                RouteUtil.getValidRoute("SuperApp://TinhNow/contactCustomerService")
            }
        })
        mBinding?.backIv?.setOnClickListener {
            // The page is closed first; when a link was passed in, the web container is then
            // opened on that link, so backing out leads to the link rather than to the previous
            // screen.
            goBack()
            if (link != null && !StringUtils.isEmpty(link)) {
                ARouter.getInstance().build("/mall/webview_container").withString("webUrl", link)
                    .navigation()
            }
        }
        mBinding?.shopGoodsDetailFragmentTitlebarBack?.setOnClickListener {
            goBack()
            if (link != null && !StringUtils.isEmpty(link)) {
                ARouter.getInstance().build("/mall/webview_container").withString("webUrl", link)
                    .navigation()
            }
        }
        mBinding?.root?.getTextView(R.id.home_tv)?.setOnClickListener {
            StatisticsUtils.onClickAction(context, "${businessString}商品详情页_点击底部店铺")
            // The bottom store buttons can be tapped before the detail has loaded. Reading an
            // uninitialized lateinit property throws, so the tap is ignored until detailBean is
            // set.
            if (!::detailBean.isInitialized) return@setOnClickListener
            RouterUtil.navigateTo(
                mRouter.build("/shop/store_detail").withString(
                    "store_no",
                    detailBean.storeNo
                )
            )
        }
        mBinding?.root?.getImageView(R.id.home_icon_iv)?.setOnClickListener {
            StatisticsUtils.onClickAction(context, "${businessString}商品详情页_点击底部店铺")
            if (!::detailBean.isInitialized) return@setOnClickListener
            toStore()
        }
        mBinding?.shopGoodsDetailFragmentTitlebarShare?.setOnClickListener {
            // Sharing needs the loaded detail, so taps made before loading finishes do nothing.
            if (!::detailBean.isInitialized) return@setOnClickListener
            getShareShortUrl()
        }
        mBinding?.goodsSearchIv?.setOnClickListener {
            RouterUtil.navigateTo("/shop/search", 0)
        }
        mBinding?.root?.getConstraintLayout(R.id.layout_service)?.setOnTouchListener(object :
            View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                // Only ACTION_DOWN opens the popup. Returning false leaves the touch unconsumed,
                // so the layout's own click and press handling still receive the gesture.
                if (event.action == MotionEvent.ACTION_DOWN){
                    mServiceNavPop?.setRawXY(event.rawX,event.rawY)
                    mServiceNavPop?.show()
                }
                return false
            }

        })
    }

}
