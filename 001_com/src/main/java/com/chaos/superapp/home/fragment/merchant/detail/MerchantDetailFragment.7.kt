package com.chaos.superapp.home.fragment.merchant.detail

import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import androidx.collection.ArrayMap
import androidx.core.view.isVisible
import com.chaos.lib_common.bean.CartBean
import com.chaos.lib_common.bean.Price
import com.chaos.lib_common.mvvm.view.BaseRefreshMvvmFragment
import com.chaos.lib_common.utils.AnimationUtils
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.topsnackbar.TopSnackUtil
import com.chaos.module_common_business.model.LanguageBean
import com.chaos.superapp.R
import com.chaos.superapp.databinding.MerchantDetailFragmentFBinding
import com.chaos.superapp.home.adapter.CartAdapter2
import com.chaos.superapp.home.adapter.ShopItemAdapter
import com.chaos.superapp.home.dialog.CustomPropSelectPopView
import com.chaos.superapp.home.dialog.ShopCartPopView
import com.chaos.superapp.home.model.CartAddParmsBean
import com.chaos.superapp.home.viewmodel.MerchantDetailViewModel
import com.chaos.superapp.zcommon.util.FuncUtils
import com.chaos.superapp.zcommon.util.extension.showOrHideCartTopDiscountMsg
import com.chaos.superapp.zcommon.util.obj2Int
import com.jakewharton.rxbinding3.view.RxView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.PartShadowPopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.lxj.xpopup.util.XPopupUtils
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import java.util.concurrent.TimeUnit

@NBSInstrumented
class MerchantDetailFragment :
    BaseRefreshMvvmFragment<MerchantDetailFragmentFBinding, MerchantDetailViewModel, Any>() {
    private var popView: BasePopupView? = null

    private var showCartPop = false
    @JvmField
    var mStoreNo: String? = ""
    var storeStatus: String? = ""
    /**
     * Starts at "0" and is compared as a string against the price amount in
     * showMinOrderAamountReminder.
     */
    private var deliverAmount: String? = "0"
    private var storeItems: CartBean = CartBean()
    var activityNolist: ArrayList<String> = ArrayList()

    @SuppressLint("CheckResult")
    private fun initCartLayout() {
        mBinding?.run {
            // throttleFirst keeps only the first tap in each 300 ms window, so quick double taps
            // cannot start two popup builds.
            RxView.clicks(subCartLayout)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                ?.subscribe(
                    {
                        showPopCartView()
                    },
                    {
                        it.printStackTrace()
                    }
                )
        }
    }

    fun showPopCartView() {
        if (context == null) {
            return
        }
        mBinding?.run {
            // An open popup is never stacked on. A second tap while it shows does nothing.
            popView?.let {
                if (it.isShow) return@run
            }

            // The cart popup opens only for a store whose status is exactly "M001".
            if (storeStatus != "M001") return@run
            if (storeItems.shopCartItemDTOS.isNullOrEmpty()) return@run
            val goods = storeItems.shopCartItemDTOS?.filter {
                //过滤下架的商品
                it.goodsState == "10"
            }
            // If every cart item is filtered out, no popup is shown, even though the cart is not
            // empty.
            if (goods.isNullOrEmpty()) return@run
            showCartPop = false
            popView = XPopup.Builder(context)
                .atView(shopCartLayout)
                .dismissOnBackPressed(true)
                .setPopupCallback(object : SimpleCallback() {
                    // fade the backdrop out when the cart popup closes
                    override fun onDismiss(popupView: BasePopupView) {
                        AnimationUtils.alphaAnimat(backg, 1.0f, 0.0f, 0)
                    }
                })
                .asCustom(
                    ShopCartPopView(context!!,
                        storeItems,
                        object : CustomPropSelectPopView.IAdd {
                            override fun add(cartBean: CartBean, count: Int) {
                                // Adding is refused once the global cart count reaches 150.
                                // clearStatus runs before the full-cart dialog so the popup's
                                // pending add state is reset.
                                if (obj2Int(GlobalVarUtils.cartNum) >= 150) {
                                    clearStatus()
                                    showCartFullDialog()
                                    return
                                }
                                cartBean.storeNo = mStoreNo
                                cartBean.merchantStoreStatus = storeStatus
                                cartBean.storeNameI18n = storeNmae
                                mViewModel.addCart(cartBean, count)
                            }

                            override fun update(addParmsBean: CartAddParmsBean) {
                                // This applies the same 150-item cap as add, checked before any
                                // update request is sent.
                                if (obj2Int(GlobalVarUtils.cartNum) >= 150) {
                                    clearStatus()
                                    showCartFullDialog()
                                    return
                                }
                                // The update request carries only the change. For example, an
                                // addDelta of 2 sends purchaseQuantity 2, not the new total.
                                addParmsBean.purchaseQuantity = addParmsBean.addDelta
                                mViewModel.updateCart(addParmsBean, null, true)
                            }
                        },
                        object : CartAdapter2.ICartDelete {
                            override fun deleteCount(
                                itemDisplayNo: String,
                                deleteDelta: Int,
                                goodsSkuId: String,
                                list: ArrayList<String>, storeNo: String, businessType: String
                            ) {
                                mViewModel.deleteCart(deleteDelta, goodsSkuId, list, storeNo)
                            }

                            override fun deleteItem(
                                itemDisplayNo: String,
                                goodsSkuId: String, list: ArrayList<String>,
                                storeNo: String,
                                businessType: String
                            ) {
                                mViewModel.deleteCartItem(goodsSkuId, list, storeNo)
                            }

                            override fun deleteStore(
                                merchantDisplayNo: String,
                                storeNo: String,
                                businessType: String
                            ) {
                                // This runs only while the fragment is attached, because
                                // showLoadingView and the view-model call need a live host.
                                if (isAdded) {
                                    showLoadingView()
                                    //清除该商户下的所有商品
                                    mViewModel.deleteCartStore(storeNo)
                                    //关闭购物车弹框
                                    if (popView != null && popView!!.isShow) {
                                        popView!!.dismiss()
                                    }
                                    //清除购物车底部折扣
                                    if (context != null) {
                                        showOrHideCartTopDiscountMsg(
                                            context!!,
                                            "",
                                            "",
                                            discountInfo,
                                            tvActivityDisAmount,
                                            shopCartLayout
                                        )
                                    }
                                }
                            }
                        },
                        object : ShopItemAdapter.IOutStock {
                            override fun outStock() {
                                TopSnackUtil.showTopSnack(
                                    mBinding?.totalLayout,
                                    getString(R.string.out_of_stock)
                                )
                            }
                        },
                        object : ShopCartPopView.IPackDetail {
                            override fun packDetail() {
                                // The popup is closed before navigating so it does not stay over
                                // the packing-fee page.
                                if (popView != null && popView!!.isShow) {
                                    popView!!.dismiss()
                                }
                                //跳转复重装费用页面
                                RouterUtil.navigateTo(
                                    mRouter.build("/home/packfee_detail")
                                        .withSerializable("pack_detail_datas", packProducts)
                                )
                            }
                        }, object : ShopCartPopView.ICartFull {
                            override fun cartFull() {
                                //超过购物车限制
                                showCartFullDialog()
                            }
                        }, object : ShopItemAdapter.UICallback {
                            override fun showLoad() {
                                // An empty message is passed, and the second argument is false.
                                showLoadingView("", false)
                            }
                        },
                        mViewModel
                    )
                )
                .show()

            // This fades the backdrop in. The onDismiss callback fades it back out, so each
            // opening is paired with a closing.
            AnimationUtils.alphaAnimat(backg, 0.0f, 1.0f, 0)

            val location = IntArray(2)
            order.getLocationInWindow(location)
            val x = location[0]
            val y = location[1]
            val endX = x + order.measuredWidth
            val endY = y + order.measuredHeight
            // The checkout button's bounds are captured once, right after the popup shows. If the
            // button moves or resizes while the popup is open, this rectangle no longer matches
            // it.
            val rect = Rect(x, y, endX, endY)

            (popView as PartShadowPopupView).setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    // A press inside the checkout button closes the cart popup and then acts as a
                    // button tap. While restLayout is visible the tap only hides the
                    // minimum-amount reminder; otherwise it submits.
                    if (XPopupUtils.isInRect(event.rawX, event.rawY, rect)) {
                        //判断是否在Attach的组件内
                        popView?.dismiss()
                        //去结算
                        if (restLayout.isVisible) {
                            //去起送提示
                            dismissMinOrderAmountReminder()
                        } else {
                            //结算
                            submit()
                        }
                    }
                }
                false
            }
        }
    }

    /**
     * Shows the changed-amount banner only when the cart list is empty, a price is given, its
     * amount differs from deliverAmount, and both the amount and the localized name are non-empty.
     */
    private fun showMinOrderAamountReminder(price: Price?, languageBean: LanguageBean?) {
        // cartItems lives in the companion object, so it is shared by every instance of this
        // fragment, not tied to this one.
        if (cartItems.size > 0) {
            return
        }
        mBinding?.run {
            if (context != null && price != null) {
                val languageName = FuncUtils.getLanguageName(requireContext(), languageBean)
                // This compares the amounts as strings. "5" and "5.00" count as different amounts.
                if (price.amount != deliverAmount) {
                    if (!price.amount.isNullOrEmpty() && !languageName.isNullOrEmpty()) {
                        clAmountChangeLayout.visibility = View.VISIBLE
                        tvOrderAmountChange.text = languageName
                    }
                }
            }
        }
    }

    private fun dismissMinOrderAmountReminder() {
        mBinding?.run {
            // Hiding is skipped when the banner is already gone, so calling this repeatedly is
            // harmless.
            if (clAmountChangeLayout.isVisible) {
                clAmountChangeLayout.visibility = View.GONE
            }
        }
    }

    companion object {
        /**
         * This list is shared across all instances and outlives any single fragment.
         */
        private var cartItems = arrayListOf<ArrayMap<String, String>>()
    }
}
