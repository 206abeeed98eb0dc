package com.chaos.module_shop.main.ui

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.StatisticsUtils
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_common_business.model.CartAddTinhParmsBean
import com.chaos.module_common_business.util.LKDataManager
import com.chaos.module_shop.R
import com.chaos.module_shop.common.model.GoodsSkuBean
import com.chaos.module_shop.common.view.CustomErrorStatusViewA
import com.chaos.module_shop.common.view.MixSkuView
import com.chaos.module_shop.common.view.SkuView
import com.chaos.module_shop.databinding.ShopGoodsDetailFragmentBinding
import com.chaos.module_shop.main.adapter.GoodsDetailAdapter
import com.chaos.module_shop.main.model.BuyType
import com.chaos.module_shop.main.model.GoodsDetailBean
import com.chaos.module_shop.main.viewmodel.GoodsDetailViewModel
import com.chaos.module_shop.store.model.BatchCartProductBean
import com.chaos.module_shop.store.model.CartBean
import com.chaos.module_shop.store.model.CartProductBean
import com.chaos.module_shop.store.model.Price
import com.chaos.module_shop.store.model.Property
import com.kingja.loadsir.callback.Callback
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.shuyu.gsyvideoplayer.GSYVideoManager

/**
 * 商品详情
 */
@Route(path = "/shop/goods_detail", name = "商品详情")
class GoodsDetailFragment :
    BaseMvvmFragment<ShopGoodsDetailFragmentBinding, GoodsDetailViewModel>() {

    var businessString:String? = null

    /**
     * 商品id
     */
    @JvmField
    var productId = ""
    @JvmField
    var role =""
    @JvmField
    var supplierId: String = ""

    @JvmField
    var mStandardcollectionSource = "other"
    @JvmField
    var mStandardcollectionAssociatedid = ""


    @JvmField
    var actionTag = ""

    /**
     * 详情数据
     */
    lateinit var detailBean: GoodsDetailBean
    var buyType: BuyType? = null
    var mGoodsSkuBean: GoodsSkuBean? = null
    private var skuView: SkuView? = null

    //单规格弹窗
    private var singleSkuPopupView: BasePopupView? = null


    private var mMode: Int? = null


    private var isSmall: Boolean = true
    var mixSkuView: BasePopupView? = null

    fun showSKuView(mode: Int? = 0) {

        context?.let {
            // Captured so the order callback builds its cart from the detail that was loaded when
            // this popup was created.
            val detailTempBean=detailBean

            // The popup is cached per mode: reopening with the same mode re-shows the existing
            // SkuView and keeps its selections, while a different mode builds a new view.
            if (singleSkuPopupView != null && mode == mMode) {
                singleSkuPopupView?.show()
                return
            }
            // specs is force-unwrapped, so calling this before a detail with specs is loaded
            // throws; detailBean itself must already be initialised.
            skuView = SkuView(
                it,
                mActivity,
                detailBean.skus,
                detailBean.specs!!,
                detailBean.storeNo,
                detailBean.productId,
                detailBean.purchaseTips,
                detailBean.goodsLimitBuy,
                detailBean.maxLimit,
                mode ?: 0,
                role = role
            )

            skuView?.setISkuClickListener(
                object : SkuView.ISkuClickListener {

                    // Resets every sku of the shared detailBean to no property selected and a
                    // quantity of 1, so the next popup starts clean.
                    override fun destroy() {
                        detailBean.skus.forEach { bean ->
                            bean.goodsSkuProperty?.forEach { specValue ->
                                specValue.select = false
                            }
                            bean.buyCnt = 1
                        }
                    }

                    override fun submit(flag: Int, isZero: Boolean?) {
                        // Checked before the flag is read, so an item that cannot be bought also
                        // blocks the contact-seller and add-to-cart actions.
                        if (!detailBean.canBuy) {
                            ToastUtils.showShort(R.string.out_of_stock)
                            return
                        }
                        when (flag) {
                            0//联系卖家,弹出电话
                            -> {
                                StatisticsUtils.onClickAction(
                                    it,
                                    "${businessString}商品详情页_弹窗联系电话"
                                )

                                phonePopup =
                                    XPopup.Builder(context)
                                        .popupAnimation(PopupAnimation.TranslateFromBottom)
                                        .dismissOnTouchOutside(true).enableDrag(false)
                                        .moveUpToKeyboard(false)
                                        .asCustom(CallDialog(detailBean) {
                                            hideSoftInput()
                                        })
                                        .show()
                            }
                            1//加入购物车
                            -> {
                                StatisticsUtils.onClickAction(
                                    it,
                                    "${businessString}商品详情页_加入购物车"
                                )
                                if(detailBean.canAddToCart){
                                    // isZero true means the stock shown is zero; the action stops
                                    // here and nothing is recorded or added.
                                    if (isZero == true) {
                                        ToastUtils.showShort("请等待商品库存更新")
                                        return
                                    }
                                    // Tracking uses the first sku's id, not the selected one; skus
                                    // must be non-empty or this throws.
                                    LKDataManager.addShop("14",mStandardcollectionSource,mStandardcollectionAssociatedid,detailBean.skus[0].id,detailBean.storeNo,this@GoodsDetailFragment)
                                    addCart()
                                }else{
                                    ToastUtils.showShort("商品不可加入购物车")
                                }

                            }

                            2//下单
                            -> {
                                StatisticsUtils.onClickAction(
                                    it,
                                    "${businessString}商品详情页_立即购买"
                                )
                                if(detailBean.canBuy){
                                    if (isZero == true) {
                                        ToastUtils.showShort("请等待商品库存更新")
                                        return
                                    }

                                    // The selected sku is turned into a cart object and passed
                                    // through a JSON round trip to get a CartBean; if no sku is
                                    // returned, bean is null and the order page receives whatever
                                    // Gson makes of that.
                                    val skuBean = skuView?.getGoodsSku()
                                    val bean = skuBean?.singleSkuToCart(buyType, detailTempBean)
                                    val json = GsonUtils.toJson(bean)
                                    val cartBean = GsonUtils.fromJson(json, CartBean::class.java)
                                    // Inside this branch canBuy is already known to be true, so
                                    // the limit-buy tips dialog in the else part is not reached
                                    // from here.
                                    if (detailBean.goodsLimitBuy) {
                                        if (detailBean.canBuy)
                                            ARouter.getInstance().build("/shop/order_submit")
                                                .withSerializable("cart_bean", cartBean)
                                                .withString("action_tag", actionTag)
                                                .withString(
                                                    "standardcollection_source",
                                                    mStandardcollectionSource
                                                )
                                                .withString(
                                                    "standardcollection_associatedid",
                                                    mStandardcollectionAssociatedid
                                                )
                                                .navigation()
                                        else{
                                            context?.getString(R.string.limit_buy_tips)?.let { it-> getCommonConfirmDialog(
                                                this@GoodsDetailFragment,
                                                mActivity,
                                                content = it,
                                                confirmStr = getString(R.string.ok)
                                            ).show() }
                                        }
                                    } else {
                                        ARouter.getInstance().build(
                                            "/shop/order_submit")
                                            .withSerializable("cart_bean", cartBean)
                                            .withString("action_tag", actionTag)
                                            .withString(
                                                "standardcollection_source",
                                                mStandardcollectionSource
                                            )
                                            .withString(
                                                "standardcollection_associatedid",
                                                mStandardcollectionAssociatedid
                                            )
                                            .navigation()
                                    }
                                }else{

                                    ToastUtils.showShort("商品不可购买")
                                }

                            }

                        }
                    }


                }

            )
            // The popup is rebuilt and shown every time the mode changes; mMode is stored
            // afterwards so the cache check above matches the next call.
            singleSkuPopupView = XPopup.Builder(it)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .dismissOnTouchOutside(true).enableDrag(false).moveUpToKeyboard(false)
                .asCustom(skuView)
                .show()


            mMode = mode

            //埋点
            StatisticsUtils.onClickAction(
                it,
                "${businessString}商品详情页_点击选择SKU"
            )
        }

    }

    /**
     * Assigned only when the contact-seller action runs; back handling checks isInitialized before
     * touching it.
     */
    lateinit var phonePopup: BasePopupView


    /**
     * Unlike showSKuView, a new MixSkuView and popup are built on every call, so selections do not
     * survive between openings except through mGoodsSkuBean.
     */
    fun showBatchSkuView(mode: Int? = 0) {
        val context = context
        context?.apply {
            val detailTempBean=detailBean

            var view = MixSkuView(
                this@apply,
                mode ?: 0,
                mGoodsSkuBean,
                object : MixSkuView.OnMixSkuViewListener {
                    // Clears the state stored on the shared mGoodsSkuBean: selected spec values
                    // and their red counts, selected price ranges, and each sku's typed quantity
                    // and sale price, so a fresh popup shows no leftovers.
                    override fun onDestroy() {
                        mGoodsSkuBean?.specs?.forEach { spec ->
                            spec?.specValues?.forEach { specValue ->
                                specValue.select = false
                                specValue.redNum = 0
                            }
                        }
                        mGoodsSkuBean?.batchPriceInfo?.priceRanges?.forEach {
                            it.select = false
                        }
                        mGoodsSkuBean?.skus?.forEach {
                            // Quantities are kept as text, so the reset value is the string "0"
                            // rather than a number.
                            it.inputNum = "0"
                            it.salePrice = null
                        }

                    }

                    override fun hideSofekey() {
                        hideSoftInput()
                    }

                    override fun submit(cartBean: CartAddTinhParmsBean) {
                        StatisticsUtils.onClickAction(
                            this@apply,
                            "${businessString}商品详情页_加入购物车"
                        )
                        LKDataManager.addShop("14",mStandardcollectionSource,mStandardcollectionAssociatedid,cartBean.goodsId,detailBean.storeNo,this@GoodsDetailFragment)

                        // The loading view is shown before the request; the view model's addCart
                        // result is expected to clear it.
                        showLoadingView()
                        mViewModel?.addCart(cartBean)
                    }

                    override fun submitOrder(cartBeanList: MutableList<CartAddTinhParmsBean>) {
                        StatisticsUtils.onClickAction(
                            this@apply,
                            "${businessString}商品详情页_立即购买"
                        )
                        //创建一个cart对象 用来跳转
                        val cartBean = CartBean()
                        mixSkuView?.dismiss()
                        //店铺名称
                        cartBean.storeName = detailTempBean.storeName
                        cartBean.storeNo = detailTempBean.storeNo ?: ""
                        // The currency is always set to USD, whatever the currency of the
                        // individual prices.
                        cartBean.currency = "USD"
                        //商品列表
                        val shopCartGoodsItemRspDtos = ArrayList<CartProductBean>()
                        val cartGoodsItemRspDto = CartProductBean()
                        cartGoodsItemRspDto.freightSetting =  this@GoodsDetailFragment.detailBean.freightSetting

                        cartGoodsItemRspDto.goodsName = this@GoodsDetailFragment.detailBean.name ?:""
                        cartGoodsItemRspDto.goodsId = this@GoodsDetailFragment.detailBean?.productId ?:""


                        val shopCartItemDtos = ArrayList<BatchCartProductBean>()
                        val goodSkuIdsHead = ArrayList<String>()

                        cartBeanList.forEachIndexed  { index, cartAddTinhParmsBean ->
                            //sku列表
                            if (index==0){
                                // Picture and weight of the goods entry are taken from the first
                                // chosen sku only.
                                cartGoodsItemRspDto.picture = cartAddTinhParmsBean.skuPic
                                cartGoodsItemRspDto.weight = cartAddTinhParmsBean.weight
                            }
                            val shopCartItemBean = BatchCartProductBean()
                            shopCartItemBean.picture = cartAddTinhParmsBean.skuPic
                            // Force-unwrapped: a detail with no name throws here.
                            shopCartItemBean.goodsName = detailBean.name!!

                            //属性
                            val properties = ArrayList<Property>()
                            cartAddTinhParmsBean.skuProperty.forEach { property ->
                                    //属性
                                    val p1 = property.additionalPrice?.let {
                                        // The add-on price of each property is copied field by
                                        // field; a property with no additional price gets null.
                                        Price(
                                            amount = it.amount,
                                            cent = it.cent,
                                            centFactor = it.centFactor,
                                            currency = it.currency
                                        )
                                    }

                                    properties.add(
                                        Property(
                                            p1, property.id,
                                            property.name,
                                            property.nameKm,
                                            property.nameZh,
                                            property.productPropertyId,
                                            property.propertyId
                                        )
                                    )

                            }
                            shopCartItemBean.properties = properties
                            shopCartItemBean.goodsId = cartAddTinhParmsBean.goodsId
                            shopCartItemBean.goodsSkuId = cartAddTinhParmsBean.goodsSkuId
                            // Sku ids are collected in the order of cartBeanList for the analytics
                            // event below.
                            goodSkuIdsHead.add(cartAddTinhParmsBean.goodsSkuId)
                            shopCartItemBean.goodsSkuName = cartAddTinhParmsBean.goodsSkuName


                            //售价
                            cartAddTinhParmsBean.price?.let {
                                // Only the amount is copied into the sale price; cent, factor and
                                // currency keep their defaults.
                                shopCartItemBean.salePrice =
                                    Price(
                                        amount = it.amount,
                                    )

                            }
                            //购买数量
                            shopCartItemBean.purchaseQuantity = cartAddTinhParmsBean.quantity



                            shopCartItemBean.shareCode = shareCode

                            shopCartItemBean.type = detailBean.type
                            shopCartItemBean.freightSetting = detailBean.freightSetting
                            shopCartItemBean.weight = cartAddTinhParmsBean.weight

                            // A supplier id is attached to each line unless the role is exactly
                            // "seller".
                            if(role!="seller"){
                                shopCartItemBean.sp=supplierId
                            }
                            shopCartItemDtos.add(shopCartItemBean)
                        }
                        cartGoodsItemRspDto.shopCartItemDTOS = shopCartItemDtos

                               // The goods entry and the cart both take the store type, while
                               // goodsType takes the product type.
                               cartGoodsItemRspDto.type = detailBean.storeType

                        shopCartGoodsItemRspDtos.add(cartGoodsItemRspDto)
                        cartBean.shopCartGoodsItemRspDTOS = shopCartGoodsItemRspDtos
                        cartBean.goodsType = detailTempBean.type
                        //buyType
                        cartBean.buyType = buyType?.name
                        cartBean.type = detailBean.storeType


                        val mixpanelMap = HashMap<String, Any?>()
                        mixpanelMap["productId"]=detailBean.productId ?:""
                        mixpanelMap["skuId"]=goodSkuIdsHead

                        // For supplier-owned goods the event also carries the current supplier id
                        // as the buyer.
                        if(detailBean?.isSupplier==true){
                            //若为供应商主体
                            mixpanelMap["buyerId"]=GlobalVarUtils.supplierId

                        }
                        // Sent as an add_cart event even though this path goes straight to order
                        // submission.
                        mixpanel(pageId.toString(),"add_cart",mixpanelMap)

                        // When goods are purchase-limited, navigation only happens if canBuy is
                        // true; otherwise a limit tips dialog is shown and the user stays here.
                        if (detailBean.goodsLimitBuy) {
                            if (detailBean.canBuy) RouterUtil.navigateTo(
                                ARouter.getInstance()
                                    .build("/shop/order_submit")
                                    .withSerializable("cart_bean", cartBean)
                                    .withString("action_tag", actionTag)
                                    .withString(
                                        "standardcollection_source",
                                        mStandardcollectionSource
                                    )
                                    .withString(
                                        "standardcollection_associatedid",
                                        mStandardcollectionAssociatedid
                                    ),
                                1
                            )
                            else
                                context?.getString(R.string.limit_buy_tips)
                                    ?.let {
                                        getCommonConfirmDialog(
                                            this@GoodsDetailFragment,
                                            mActivity,
                                            content = it,
                                            confirmStr = getString(R.string.ok)
                                        ).show()
                                    }
                        } else {
                            RouterUtil.navigateTo(
                                ARouter.getInstance()
                                    .build("/shop/order_submit")
                                    .withSerializable("cart_bean", cartBean)
                                    .withString("action_tag", actionTag)
                                    .withString(
                                        "standardcollection_source",
                                        mStandardcollectionSource
                                    )
                                    .withString(
                                        "standardcollection_associatedid",
                                        mStandardcollectionAssociatedid
                                    ),
                                1
                            )
                        }
                    }

                },
                false,
                true,
                detailBean.productId
                )
            // Stored in a field so submitOrder can dismiss it; the popup is built first and shown
            // separately.
            mixSkuView = XPopup.Builder(this@apply)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .dismissOnTouchOutside(true).enableDrag(false)
                .moveUpToKeyboard(false)
                .asCustom(view)

            mixSkuView?.show()


            //埋点
            StatisticsUtils.onClickAction(
                this,
                "${businessString}商品详情页_点击选择SKU"
            )
        }
    }

    /**
     * 错误弹窗
     */
    private var errorPopup: BasePopupView? = null
    override fun getErrorStatus(): Callback {
        return CustomErrorStatusViewA()
    }



    /**
     * 详情适配器
     */
    private var goodsDetailAdapter: GoodsDetailAdapter? = null

    /**
     * Leaving the page returns the small floating video to normal and releases the current player
     * so playback does not continue in the background.
     */
    override fun onSupportInvisible() {
        super.onSupportInvisible()

        if (isSmall) {

            smallVideoToNormal()
        }
        goodsDetailAdapter?.run {
            player?.currentPlayer?.release()
        }
    }

    private fun smallVideoToNormal() {
        // Cleared first so the floating video is converted only once across back presses and
        // visibility changes.
        isSmall = false
        goodsDetailAdapter?.hideSmallVideo()
    }

    /**
     * Back closes the topmost open overlay first, in this order: error popup, sku popup, phone
     * popup, then a full-screen video; each of them consumes the press.
     */
    override fun onBackPressedSupport(): Boolean {
        //关闭错误弹窗
        if (errorPopup != null && errorPopup?.isShow == true) {
            errorPopup?.dismiss()
            return true
        }

        //关闭sku弹窗
        if (skuView != null && skuView?.isShow == true) {
            skuView?.dismiss()
            return true
        }

        //关闭电话弹窗
        if (::phonePopup.isInitialized && phonePopup.isShow) {
            phonePopup.dismiss()
            return true
        }


        // Leaves full-screen playback if it was active and consumes the press.
        if (GSYVideoManager.backFromWindowFull(context)) {
            return true
        }
        if (isSmall) {
            smallVideoToNormal()
        }
        return super.onBackPressedSupport()

    }

    /**
     * Restores the floating video before popping so it does not outlive this page.
     */
    private fun goBack() {
        if (isSmall) {
            smallVideoToNormal()
        }

        pop()
    }
}
