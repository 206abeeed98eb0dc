package com.chaos.superapp.home.fragment.merchant.detail

import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.collection.ArrayMap
import androidx.core.content.ContextCompat
import com.chaos.lib_common.Constans
import com.chaos.lib_common.bean.CartBean
import com.chaos.lib_common.mvvm.view.BaseActivity
import com.chaos.lib_common.mvvm.view.BaseRefreshMvvmFragment
import com.chaos.lib_common.utils.NumCalculateUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.topsnackbar.TopSnackUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_common_business.model.ShopInfoBean
import com.chaos.net_utils.scheduler.CustException
import com.chaos.rpc.LoginLoader
import com.chaos.superapp.R
import com.chaos.superapp.databinding.MerchantDetailFragmentFBinding
import com.chaos.superapp.home.adapter.ShopItemAdapter
import com.chaos.superapp.home.dialog.ShopCartPopView
import com.chaos.superapp.home.viewmodel.MerchantDetailViewModel
import com.chaos.superapp.zcommon.net.DataLoader
import com.chaos.superapp.zcommon.util.TraceUtils
import com.chaos.superapp.zcommon.util.extension.showOrHideCartTopDiscountMsg
import com.chaos.superapp.zcommon.util.obj2Int
import com.lxj.xpopup.core.BasePopupView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class MerchantDetailFragment : BaseRefreshMvvmFragment<MerchantDetailFragmentFBinding, MerchantDetailViewModel, Any>() {
    companion object {
        /**
         * This lives in the companion object, so every instance of this fragment shares one list.
         */
        private var cartItems = ArrayList<ArrayMap<String, String>>()
    }

    private var amountNum = 0.0
    private var countNm = 0
    private var mShopInfo: ShopInfoBean? = null
    private var popView: BasePopupView? = null
    private var mAdapter: ShopItemAdapter? = ShopItemAdapter()
    private var mapCountOfSKU = ArrayMap<String, String>()
    private var mapBaseSaleCountOfSKU = ArrayMap<String, String>()
    private var storeItems: CartBean = CartBean()
    private var cartProducts: Map<String, String> = ArrayMap()
    private var cartPrice: Map<String, String> = ArrayMap()
    @JvmField
    var mStoreNo: String = ""
    private var deliverAmount = "0"
    private var currentDeliverAmount = "0"

    fun handlerFavClick() {
        // 事件统计
        TraceUtils.postStoreClickTraceData(this, mStoreNo, "collectIcon")
        // Users who are not logged in are sent to login with this store number, so the flow can
        // return to the merchant detail page.
        if (!LoginLoader.getInstance().isLogin) {
            val bundle = Bundle()
            bundle.putString("store_no", mStoreNo)
            RouterUtil.navigateTo(getMRouter().build(Constans.Router.Home.F_LOGIN)
                    .withString("login_skip_path", "/home/merchant_detail")
                    .withBundle("login_bundle", bundle))
            return
        }
        if (mShopInfo?.favourite == true) {
            DataLoader.getInstance().removeFavoriteStores(arrayListOf(mShopInfo?.storeNo!!))
                    .subscribe({ response ->
                        mShopInfo?.favourite = false
                        context?.let {
                            mBinding?.igvFavGray?.setImageDrawable(ContextCompat.getDrawable(it,
                                    R.drawable.ic_delivery_fav_store))
                            mBinding?.igvFav?.setImageDrawable(ContextCompat.getDrawable(it,
                                    R.drawable.ic_delivery_grey_fav_store))
                        }
                    }) { throwable -> TopSnackUtil.showTopSnack(mView, throwable.message) }
        } else {
            DataLoader.getInstance().addFavoriteStores(mShopInfo?.storeNo!!)
                    .subscribe({ response ->
                        mShopInfo?.favourite = true
                        context?.let {
                            val drawable: Drawable? = ContextCompat.getDrawable(it,
                                    R.drawable.ic_delivery_red_fav_store)
                            mBinding?.igvFavGray?.setImageDrawable(drawable)
                            mBinding?.igvFav?.setImageDrawable(drawable)
                        }
                    }) { throwable ->
                        if (throwable is CustException && "ME008" == throwable.code) {
                            getCommonConfirmDialog(this@MerchantDetailFragment, context as BaseActivity, "",
                                    getString(R.string.fav_fail), getString(R.string.fav_check),
                                    getString(R.string.confirm), {}, {
                                RouterUtil.navigateTo("/home/fav_stores")
                            }, false).show()
                        } else {
                            TopSnackUtil.showTopSnack(mView, throwable.message)
                        }
                    }
        }
    }

    /**
     * reslut defaults to a fresh map on each call. A map passed in by the caller is filled in
     * place and becomes cartProducts.
     */
    private fun updateAdapterAndTrial(cart: CartBean?, reslut: ArrayMap<String, String> = ArrayMap()) {
        // Every running total and map is reset first, so each call rebuilds state from the given
        // cart alone instead of adding to the previous one.
        countNm = 0
        amountNum = 0.0
        storeItems = CartBean()
        cartItems.clear()
        mapCountOfSKU.clear()
        mapBaseSaleCountOfSKU.clear()
        if (cart != null
                && !cart.shopCartItemDTOS.isNullOrEmpty()) {
            var reslutPrice = ArrayMap<String, String>()
            if (mStoreNo == cart.storeNo) {
                storeItems = cart
                cartItems.clear()
                var reslutSum = ArrayMap<String, Any?>()
                var reslutProductName = ArrayMap<String, String>()
                traild(cart.shopCartItemDTOS!!)
                cart.shopCartItemDTOS?.run {
                    for (item in this) {
                        // Quantities add up per goodsId, so two cart lines for the same goods with
                        // 2 and 3 units give "5". A missing entry reads as 0 through obj2Int.
                        mapCountOfSKU[item.goodsId] = (mapCountOfSKU[item.goodsId].obj2Int() +
                                item.purchaseQuantity.obj2Int()).toString()
                        if (item.bestSale) {
                            mapBaseSaleCountOfSKU[item.goodsId] = (mapBaseSaleCountOfSKU[item.goodsId].obj2Int() +
                                    item.purchaseQuantity.obj2Int()).toString()
                        }
                        // The same mapCountOfSKU instance is added once per cart item, so
                        // cartItems holds repeated references to one map, and the map is cleared
                        // at the start of every call.
                        cartItems.add(mapCountOfSKU)
                        reslutSum[item.goodsId] = item.purchaseQuantity
                        reslutProductName[item.goodsId] = item.salePrice.amount
                        // Only items with stock above zero and a goodsState other than "11" count
                        // toward countNm and amountNum. Quantities in mapCountOfSKU and reslut
                        // still include those other items.
                        if (item.availableStock.obj2Int() > 0 && "11" != item.goodsState) {
                            countNm += item.purchaseQuantity.obj2Int()
                            // The line total is salePrice times quantity, added through
                            // NumCalculateUtils rather than plain Double arithmetic. For example,
                            // 2.5 × 2 adds 5.0 to amountNum.
                            amountNum = NumCalculateUtils.add(amountNum,
                                    NumCalculateUtils.mul(item.salePrice.amount, item.purchaseQuantity))
                        }
                    }
                }
                var key = reslutSum.keys
                // reslutSum keeps only the last line's quantity per goodsId, so the totals are
                // summed again over the whole cart for each key.
                key.forEach { goodsId ->
                    reslut[goodsId] = (cart.shopCartItemDTOS?.sumOf {
                        if (it.goodsId == goodsId) {
                            it.purchaseQuantity.obj2Int()
                        } else 0
                    } ?: 0).toString()
                }
                key = reslutProductName.keys
                // If several lines share a goodsId, the price taken is the one from the last such
                // line in cart order.
                key.forEach { other ->
                    var price = ""
                    cart.shopCartItemDTOS?.forEach {
                        if (it.goodsId == other) {
                            price = it.salePrice.amount
                        }
                    }
                    reslutPrice[other] = price
                }
                if (reslutSum.isNotEmpty()) {
                    cartProducts = reslut
                    cartPrice = reslutPrice
                    mAdapter?.setCartProduts(reslut, reslutPrice)
                }
                popView?.run {
                    // The popup is refreshed only while it is showing, and the cast assumes
                    // popView is a ShopCartPopView.
                    if (isShow) (this as ShopCartPopView).updateUI(cart)
                }
            }
            // When this cart belongs to a different store, reslut is still empty here, so the
            // adapter gets an empty product map while keeping the last cartPrice. When the store
            // matches, the adapter was already updated above and the method returns at this point.
            if (reslut.isNotEmpty()) return
            cartProducts = reslut
            mAdapter?.setCartProduts(reslut, cartPrice)
            return
        }
        // When there is no cart or the cart is empty, the fragment falls back to the empty state:
        // no products, delivery amount reset, and the "no product added" text shown.
        clearStatus()
        cartProducts = ArrayMap<String, String>()
        mAdapter?.setCartProduts(cartProducts, cartPrice)
        currentDeliverAmount = deliverAmount
        mBinding?.run {
            subTv.text = ""
            context?.let {
                it.showOrHideCartTopDiscountMsg("", "", discountInfo,
                        tvActivityDisAmount, shopCartLayout)
            }
            totalDisAmount.setText(R.string.no_product_added)
            totalDisAmount.setTextSize(2,12f)
            tvRateTotalDisAmount.setText("")
            showOrderOrToSend()
        }
    }
}
