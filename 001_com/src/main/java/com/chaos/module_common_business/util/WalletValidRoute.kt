/*
 * Decides where a user goes after a wallet-opened check. Without a wallet or an account level it
 * shows the open-wallet tips. Otherwise it fetches the user's store details, stores them in
 * GlobalVarUtils and opens the micro-store page, falling back by account level when no details
 * exist.
 */
package com.chaos.module_common_business.util

import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.mvvm.view.BaseActivity
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.model.CheckUserOpendBean
import com.chaos.net_utils.net.BaseResponse
import kotlin.jvm.internal.Ref

class WalletValidRoute(private val source: Ref.ObjectRef<String>) :
    (BaseResponse<CheckUserOpendBean?>) -> Unit {
    override fun invoke(tCheckUserOpend: BaseResponse<CheckUserOpendBean?>) {
        // A null data also lands here: walletCreated == false is false, but accountLevel == null
        // is true.
        if (tCheckUserOpend.data?.walletCreated == false || tCheckUserOpend.data?.accountLevel == null) {
            RouteUtil.showOpenWalletTips()
            return
        }

        CommonApiLoader.detailsByUserName().subscribe({
            if (it?.data != null) {
                it?.data?.let { itData ->
                    GlobalVarUtils.setSupplierId(itData.id)
                    GlobalVarUtils.setUserId(itData.userId.toString())
                    // A null everParttime is stored as 0.
                    GlobalVarUtils.setUserdParttime(itData.everParttime?.toInt() ?: 0)

                    // Types other than 1 or 2 leave the stored seller type unchanged.
                    if (itData.type == 1) GlobalVarUtils.setSellerType("normal_seller")
                    if (itData.type == 2) GlobalVarUtils.setSellerType("parttime_seller")
                    // source.element is read at navigation time, not at construction.
                    RouterUtil.navigateTo(
                        ARouter.getInstance().build("/shop/store_detail")
                            .withString("store_type", "Micro_Store_Seller")
                            .withString("goods_source", source.element)
                            .withString("supplier_id", itData.id),
                        1
                    )
                }
            } else {
                // With no store details, a PRIMARY account gets the wallet tips again, and any
                // other level opens the distribution application page.
                if (tCheckUserOpend.data?.accountLevel
                        ?: "" == "PRIMARY"
                ) {
                    RouteUtil.showOpenWalletTips()
                } else {
                    RouterUtil.navigateTo(ARouter.getInstance().build("/shop/appley_distribution"), 1)
                }

            }
        }, {
            // Request failures show the message, or an empty string, in an error dialog on the
            // current BaseActivity, if there is one.
            BaseActivity.mInstance?.let { it1 ->
                BaseActivity.showErrorDialog(
                    it1, it.message ?: ""
                )
            }
        })
    }
}
