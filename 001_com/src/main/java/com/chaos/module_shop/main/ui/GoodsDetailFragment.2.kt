package com.chaos.module_shop.main.ui

import android.util.Log
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import chaos.glidehelper.GlideAdvancedHelper
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.StringUtils
import com.chaos.lib_common.bean.MineAddressBean
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.StatisticsUtils
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_common_business.util.extension.getConstraintLayout
import com.chaos.module_common_business.util.extension.getTextView
import com.chaos.module_shop.R
import com.chaos.module_shop.common.model.GoodsSkuBean
import com.chaos.module_shop.common.utils.UrlUtils
import com.chaos.module_shop.common.view.CustomErrorStatusViewA
import com.chaos.module_shop.common.view.SkuView
import com.chaos.module_shop.databinding.GoodsDetailErrorViewBinding
import com.chaos.module_shop.databinding.ShopGoodsDetailFragmentBinding
import com.chaos.module_shop.main.adapter.GoodsDetailAdapter
import com.chaos.module_shop.main.event.GoBackEvent
import com.chaos.module_shop.main.model.BuyType
import com.chaos.module_shop.main.model.FreightDesResponse
import com.chaos.module_shop.main.model.GoodsDetailBean
import com.chaos.module_shop.main.model.GoodsPurchaseBean
import com.chaos.module_shop.main.model.GoodsStyleType
import com.chaos.module_shop.main.viewmodel.GoodsDetailViewModel
import com.chaos.module_shop.store.model.GoodsSaleStatus
import com.chaos.module_shop.store.model.MakingBatchBean
import com.chaos.module_shop.store.model.SalesStaus
import com.chaos.module_shop.widget.AddCartAnimation
import com.chaos.rpc.LoginLoader
import com.lxj.xpopup.core.BasePopupView
import org.greenrobot.eventbus.EventBus

class GoodsDetailFragment : BaseMvvmFragment<ShopGoodsDetailFragmentBinding,GoodsDetailViewModel>() {
    private var goodsDetailAdapter: GoodsDetailAdapter? = null
    private var skuView: SkuView? = null
    private var makeUpPopView: BasePopupView? = null
    private var mixSkuView: BasePopupView? = null
    private var errorPopup: BasePopupView? = null
    private var mGoodsSkuBean: GoodsSkuBean? = null
    @JvmField
    var productId = ""
    lateinit var detailBean: GoodsDetailBean
    @JvmField
    var adjBuy = ""
    @JvmField
    var role = ""
    @JvmField
    var categoryId = ""
    @JvmField
    var supplierId: String? = ""
    @JvmField
    var goods_source = ""
    private var buyType: BuyType? = null
    private var goodsPurchaseBean: GoodsPurchaseBean? = null
    private var businessString: String? = null
    private var isOnClickSmallVideo = false
    var shortUrl: String? = ""
    var spareUrl: String? = ""
    var address: String = ""
    var latitude: String = ""
    var longitude: String = ""
    var mAddressNo = ""
    var mMobile: String = ""
    var mConsigneeName: String = ""
    private var isOpenMySeller: Boolean? = false
    var pageId: String = ""
    private val freightDesList = mutableListOf<FreightDesResponse>()

    override fun initViewObservable() {
        // The address fields are filled only when both coordinates are present. Otherwise the
        // earlier values stay.
        mViewModel.defaultAddress?.observe(this, Observer { reponse ->
            reponse.data?.also {
                if (reponse.data is MineAddressBean) {
                    it.let {
                        if(!it.longitude.isNullOrEmpty()&&!it.latitude.isNullOrEmpty()){
                            address = it.address
                            latitude = it.latitude
                            longitude = it.longitude
                            mMobile = it.mobile
                            mConsigneeName = it.consigneeName
                            mAddressNo = it.addressNo
                        }
                    }
                }
            }
        })
        mViewModel.goodsDetailBean?.observe(this, Observer { response ->
            clearStatus()
            response.data?.also { detail->

                businessString = if(detail.type == "OVERSEAS"){
                    "【电商-海外购】"
                }else{
                    "【电商-快消品】"
                }
                StatisticsUtils.onClickAction(context,businessString+"进入商品详情")

                // Build a display label per price tier. Each tier runs from its own start quantity
                // to one below the next tier's start. For example, starts 1, 10 and 50 with unit
                // "pcs" give "1-9pcs", "10-49pcs" and "≥50pcs". A single tier gets only the "≥"
                // form.
                detail.batchPriceInfo?.priceRanges?.also {
                    for (i in it.indices) {
                        val priceRangeListBean = it[i]
                        // The last tier has no next start, so it is open-ended. The break also
                        // stops it[i + 1] being read past the end.
                        if (i == it.size - 1) {
                            priceRangeListBean?.startSell = "≥" + priceRangeListBean?.startQuantity + detail.batchPriceInfo?.unit
                            break
                        }
                        if (it.size > 1) {
                            priceRangeListBean?.startSell =
                                priceRangeListBean?.startQuantity + "-" + ((it[i + 1].startQuantity?.toInt() ?: 0) - 1) + detail.batchPriceInfo?.unit
                        }
                    }
                }

                // With no buy type chosen yet, the detail opens in single-purchase mode.
                if (buyType == null) {
                    detail.buyType = BuyType.single
                } else {
                    detail.buyType = buyType
                }

                detail.skus?.forEach {
                    // Every SKU starts with a quantity of zero each time the detail reloads.
                    it.inputNum = "0"
                    // The spec key is the first spec value's id, followed by ",.*" for each
                    // further spec. For example, ids 12, 30 and 41 give "12,.*,.*".
                    it.specificationValues?.forEachIndexed { index, specificationValues ->
                        if (index == 0 && index == it.specificationValues?.size ?: -1) {
                            it.currentSpecValueKey = specificationValues.id.toString()
                        } else if (index == 0) {
                            it.currentSpecValueKey = specificationValues.id.toString()
                        } else {
                            it.currentSpecValueKey = it.currentSpecValueKey + ",.*"
                        }
                    }
                }
                //每种样式一份商品数据
                val mDataList = mutableListOf<GoodsDetailBean>()
                // Each GoodsStyleType gets its own copy of the detail, and itemtype set to the
                // index picks the row style in the adapter. The rows are separate copies, so any
                // later change must reach every row.
                for (index in 0 until GoodsStyleType.values().size) {
                    // detailBean is replaced by a fresh copy on each pass and ends up as the last
                    // one. It is not the same object as any adapter row.
                    detailBean = detail.copy()
                    val bean = detail.copy()
                    bean.itemtype = index
                    // The supplier flag sets the global supplier state and forces the "seller"
                    // role. Otherwise the role set by supplierInfo is used.
                    if (detail?.isSupplier == true) {
                        GlobalVarUtils.setSupplier(true)
                        bean.role = "seller"
                        goodsDetailAdapter?.roleType = "seller"
                    } else {
                        bean.role = role
                        GlobalVarUtils.setSupplier(false)
                    }
                    mDataList.add(bean)
                }
                categoryId = detail.productCategoryId ?: ""
                goodsDetailAdapter?.setNewData(mDataList)
                updateTitleView(detailBean)
                // A non-empty adjBuy is used as the share code. Otherwise the code is taken from
                // the "sc" query parameter of the share URL.
                shareCode =
                    if (adjBuy == null || StringUtils.isEmpty(adjBuy)) UrlUtils.URLRequest(
                        detailBean.shareUrl
                    )["sc"].toString() else adjBuy
                Log.d("scheme", shareCode)
                // Limited-purchase goods hide add-to-cart and restyle buy-now as the only action.
                if (detailBean.goodsLimitBuy) {
                    val addCartBtn = mBinding?.root?.let {
                        getTextView(
                            it,
                            R.id.add_cart_tv
                        )
                    }
                    addCartBtn?.visibility = View.GONE
                    mBinding?.root?.let {
                        getTextView(
                            it,
                            R.id.buy_now_tv
                        )
                    }?.setBackgroundResource(R.drawable.shape_btn_buy)
                }
                getLocation()
                detailBean.apply {
                    StatisticsUtils.onViewItem(productId,"",this.name,this.price?.cent?.toInt() ?: 0 )
                }
                // The 500 ms delay lets the list bind the banner first. The banner callback is
                // skipped if its adapter is still uninitialised at that point.
                mBinding?.detailRecycle?.postDelayed(Runnable {
                    goodsDetailAdapter?.let {
                        it.setVideoAutoPlayOnWifi()
                        if (!it.isInitializedBannerAdapter) return@Runnable
                        it.bannerAdapter.setSmallVideoCallBack {
                            isOnClickSmallVideo = true
                            smallVideoToNormal()
                            // Full-screen playback starts 300 ms after the small video has
                            // switched back to normal.
                            mBinding?.detailRecycle?.postDelayed(Runnable {
                                it.bannerAdapter.setFullVideo(true)
                            }, 300)
                        }
                    }
                }, 500)
                updateSaleStatus(detail)
                // productId is taken from the response before the follow-up requests that use it.
                productId = detail.productId ?: ""
                mViewModel?.getGoodsComments(productId, "1", "2")
                // Purchase details are only requested for a logged-in user.
                if(LoginLoader.getInstance().isLogin()) {
                    mViewModel?.getAddPurchaseDetail(productId)
                }
                initRecommendData()
                initServicerNavPop(mBinding?.root?.let{ getConstraintLayout(it,R.id.layout_service)} as View)
                // The cart icon shows the first product image, with a default drawable when
                // loading fails.
                GlideAdvancedHelper.getInstance(
                    context,
                    mBinding?.ivCartAdd
                ).setUrl(detail?.productImages?.get(0)?.source)
                    .setCorner(25).setError(R.mipmap.store_defalut).setCircle(false).loadImage()
                var maps = HashMap<String,Any>()
                maps["productId"] = productId
                maps["sn"] = detail.sn ?: ""
                maps["source"] = goods_source ?: ""

                // Supplier goods are tracked as "buyer_detail" with the global supplier id
                // attached. All other goods are tracked as "detail".
                if(detailBean!=null && detailBean!!.isSupplier == true ){
                    pageId = "buyer_detail"
                    maps["buyerId"] = GlobalVarUtils.getSupplierId()
                }else{
                    pageId = "detail"
                }
                mixpanel(pageId.toString(),pageId,maps)
            }
        })

        //全部评论
        mViewModel.goodsCommentBean?.observe(this, Observer { response ->
            if (mBinding != null && lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                goodsDetailAdapter?.update(
                    response.data?.list?.toMutableList(),
                    response.data?.total ?: ""
                )
            }
        })
        mViewModel.addCartSuc?.observe(this, Observer {
            // Both SKU popups are closed before the success toast and the fly-to-cart animation.
            mixSkuView?.dismiss()
            skuView?.dismiss()
            clearStatus()
            ToastUtil.showToast(
                ToastUtil.LEVEL_I,
                getString(R.string.add_cart_successful)
            )
            updateCartNum()
            mBinding?.ivCartAdd?.let { addCart ->
                val lottieAnimationView =
                    mBinding?.root?.findViewById<LottieAnimationView>(R.id.iv_shop_cart)
                this@GoodsDetailFragment.context?.apply {
                    val animation =
                        AddCartAnimation(this, object : AddCartAnimation.OnAnimatorListener {
                            // The cart Lottie icon plays only after the flying image has landed.
                            override fun onAnimationEnd() {
                                lottieAnimationView?.playAnimation()
                            }
                        })
                    // The first product image is animated from the add button into the cart icon.
                    animation.addCart(
                        addCart,
                        lottieAnimationView!!,
                        mBinding?.layoutView!!,
                        detailBean?.productImages?.get(0)?.source,
                        previous = true
                    )
                }
            }
        })

        // Any error closes the SKU popups and the loading state, then shows a single-button
        // notice.
        mViewModel.errorInfo?.observe(this, Observer {
            mixSkuView?.dismiss()
            skuView?.dismiss()
            clearStatus()
            errorPopup = getCommonConfirmDialog(
                mActivity!!,
                "",
                it,
                "",
                getString(R.string.ok),
                { },
                { }, checkUnDismis = true
            ).show()

        })

        mViewModel.goodsDetailError?.observe(this, Observer {
            // The error view's text comes from this payload, so the callback is set before the
            // error view is shown.
            mBaseLoadService?.setCallBack(CustomErrorStatusViewA::class.java){context, payload ->
                val binding = DataBindingUtil.bind<GoodsDetailErrorViewBinding>(payload)
                binding?.errorTips = it
            }

            showErrorView()
        })

        mViewModel.storeGoodsSuc?.observe(this, Observer {
            ToastUtil.showToast(
                ToastUtil.LEVEL_S,
                getString(R.string.shop_collect_suc)
            )
        })

        mViewModel.cancelStoreSuc?.observe(this, Observer {
            ToastUtil.showToast(
                ToastUtil.LEVEL_S,
                getString(R.string.shop_dis_collect_suc)
            )
        })

        mViewModel.shareShortUrl?.observe(this, Observer {
            clearStatus()
            spareUrl = it.data?.spareUrl
            // Only single-purchase mode shares the short URL. Other modes share the full share
            // URL, and the short URL is kept for the picture popup.
            if (null != it.data && buyType == BuyType.single) {
                val url = it.data?.shortUrl
                shortUrl = url
                if (url != null) {
                    takeShare(url)
                }
            } else {
                shortUrl = it.data?.shortUrl
                takeShare(detailBean.shareUrl)
            }
            generatePicShowPop(detailBean)
        })

        // If the short URL cannot be created, the full share URL is shared instead.
        mViewModel.shareShortUrlErrorInfo?.observe(this, Observer {
            takeShare(detailBean.shareUrl)
        })

        mViewModel.checkMakeingUp?.observe(this, Observer {
            clearStatus()
            // When no markup price is set, confirming opens the markup popup with no preset value.
            // Otherwise the goods are added to sale using that price id.
            if (it.data == null) {
                getCommonConfirmDialog(mActivity!!,
                    "",
                    getString(R.string.not_set_making_up),
                    getString(R.string.Cancel), getString(R.string.Confirm), {
                        showMakeUpPricePopView(null)
                    }, { }, checkUnDismis = false).show()
            } else {
                val bean = it.data
                if (bean != null) {
                    val arrayOf: Array<MakingBatchBean?> =
                        arrayOf(MakingBatchBean(supplierId, productId, bean.id, categoryId))
                    showLoadingView()
                    mViewModel.addSale(arrayOf)
                }

            }
        })

        mViewModel.goodsSkuBean?.observe(this, Observer {
            clearStatus()
            mGoodsSkuBean = it.data
        })
        mViewModel.updateMakeingUp?.observe(this, Observer {
            clearStatus()
            if (it.data == true) {
                makeUpPopView?.dismiss()
            }
        })

        // After goods join the sale list, the detail reloads and a JOIN status event goes out so
        // other screens can update.
        mViewModel?.addSaleObservale?.observe(this, Observer {
            it.data?.also {
                clearStatus()
                toast(getString(R.string.add_sale_success))
                changeSaleStatus(true)
                showLoadingView()
                loadData()
                EventBus.getDefault().post(GoodsSaleStatus(SalesStaus.JOIN))
            }
        })

        // This is the mirror of adding to sale, posting UNJOIN.
        mViewModel?.removeSaleObservale?.observe(this, Observer {
            toast(getString(R.string.remove_sale_success))
            changeSaleStatus(false)
            showLoadingView()
            loadData()
            EventBus.getDefault().post(GoodsSaleStatus(SalesStaus.UNJOIN))
        })

        // Confirming on an unavailable product posts GoBackEvent to return to the mall.
        mViewModel?.sellGoodsDetailError?.observe(this, Observer {
            clearStatus()
            getCommonConfirmDialog(mActivity!!,
                "",
                getString(R.string.product_unavaliable),
                getString(R.string.Cancel), getString(R.string.go_back_mall), {
                    EventBus.getDefault().post(GoBackEvent())
                }, { }, checkUnDismis = true).show()
        })
        // The supplier id is kept both globally and on this fragment for the role check in
        // supplierInfo.
        mViewModel?.supplierDetail?.observe(this, Observer {
            it?.data?.run {
                GlobalVarUtils.setSupplierId(id)
                supplierId = id
            }
        })
        mViewModel?.supplierInfo?.observe(this, Observer {
            // A supplier viewing with no supplierId takes the seller role. A supplier viewing
            // goods whose supplierId matches the global id is opening their own store. A
            // non-supplier clears the global supplier id.
            if (it.data?.supplierFlag == true) {
                if (supplierId == null) {
                    role = "seller"
                } else if (supplierId == GlobalVarUtils.getSupplierId()) {
                    isOpenMySeller = true
                    role = "seller"
                }
            } else {
                GlobalVarUtils.setSupplierId("")
            }
            // The detail loads only after the role is decided, whatever the supplier flag.
            loadData()
        })
        mViewModel.purchaseTypeData?.observe(this,Observer{
            goodsPurchaseBean = it.data
        })

        // Recommendations go on detailBean and on every row copy, because each row is its own copy
        // of the detail.
        mViewModel?.recommedProduct?.observe(this, Observer {
            it.data?.also { data ->
                detailBean.recommendProducts = data.list
                goodsDetailAdapter?.data?.forEach { bean ->
                    bean.recommendProducts = data.list
                }
                goodsDetailAdapter?.notifyDataSetChanged()
            }
            // The tab layout is built even when there is no data, and the error path passes null.
            initTabLayout(it.data?.list)
        })

        mViewModel?.recommedProductError?.observe(this, Observer {
            initTabLayout(null)
        })

        mViewModel?.storeRecommedProduct?.observe(this, Observer {
            it.data?.also { data ->
                detailBean.storeRecommendProducts = data.list
                goodsDetailAdapter?.data?.forEach { bean ->
                    bean.storeRecommendProducts = data.list
                }
                goodsDetailAdapter?.notifyDataSetChanged()
            }
        })

        // Freight descriptions are added to the list without clearing it first, so repeated
        // responses build up.
        mViewModel.freightDes?.observe(this, Observer {
            it?.data?.also {
                clearStatus()
                freightDesList.addAll(it)
                showFreightCalculate()
            }
        })
    }


}
