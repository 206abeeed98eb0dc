/*
 * Handles actions from the SKU picker on the store page: submitting adds the chosen SKU to the
 * cart after a login check, and count input hides the keyboard. A submit in mode 0 fills the cart
 * request, shows loading, calls the fragment's view model, and reports the event to three tracking
 * channels.
 */
package com.chaos.module_shop.search

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.StatisticsUtils
import com.chaos.module_common_business.model.CartAddTinhParmsBean
import com.chaos.module_common_business.model.SkuList
import com.chaos.module_common_business.util.LKDataManager
import com.chaos.module_shop.common.view.SkuView
import com.chaos.rpc.LoginLoader

class SkuClickListener(
    private val view: SkuView,
    private val fragment: StoreDeatilFragment,
    private val context: Context
) : SkuView.ISkuClickListener {
    override fun sizeChoose(msg: String) {
        super.sizeChoose(msg)
    }

    override fun submit(cartBean: CartAddTinhParmsBean) {
        // Without a login, opens the login screen tagged with the TinhNow business line and adds
        // nothing.
        if (!LoginLoader.getInstance().isLogin) {
            ARouter.getInstance().build("/home/login_activity")
                .withString("businessLine", "TinhNow")
                .navigation()
            return
        }
        // Only mode 0 adds to the cart; any other mode does nothing here.
        if (view.mode == 0) {
            cartBean.shareCode = ""
            cartBean.buyType = "single"
            // The seller role attaches the supplier ID from global state; every other role sends
            // it empty.
            if (view.role == "seller") {
                cartBean.sp = GlobalVarUtils.getSupplierId()
            } else {
                cartBean.sp = ""
            }
            // The request carries a single-item SKU list built from the chosen SKU and its
            // quantity.
            val listOf = mutableListOf<SkuList>()
            listOf.add(SkuList(cartBean.goodsSkuId, cartBean.quantity))
            cartBean.skuList = listOf
            fragment.showLoadingView("")
            fragment.mViewModel.addCart(cartBean)
            // The tracking payload is keyed by store number and product ID.
            val map = HashMap<String, Any?>()
            map["storeId"] = fragment.mStoreNo
            map["productId"] = cartBean.goodsId
            fragment.mixpanel("store_home", "store_add_cart", map)
            val params = StatisticsUtils.getStaticParams("商品ID", cartBean.goodsId)
            StatisticsUtils.onClickAction(
                context, "[电商]店铺主页_加入购物车", "", params
            )
            LKDataManager.addShop(
                "14",
                fragment.mStandardcollectionSource,
                fragment.mStandardcollectionAssociatedid,
                cartBean.goodsId,
                fragment.mStoreNo,
                fragment
            )
        }
    }

    override fun inputCount() {
        fragment.hideSoftInput()
    }
}
