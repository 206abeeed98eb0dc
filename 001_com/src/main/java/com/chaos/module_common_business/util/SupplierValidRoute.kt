/*
 * Routes a user after a supplier-information response. Flagged suppliers have their details
 * fetched and open their micro-store page; everyone else goes to the distribution application
 * page.
 */
package com.chaos.module_common_business.util

import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.mvvm.view.BaseActivity
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.model.SupplierBean
import com.chaos.net_utils.net.BaseResponse
import kotlin.jvm.internal.Ref

/**
 *跳转供应商使用
 */
class SupplierValidRoute(private val source: Ref.ObjectRef<String>):  (BaseResponse<SupplierBean?>) -> Unit{
    override fun invoke(tSupplierInformation: BaseResponse<SupplierBean?>) {
        // A null data or a null supplierFlag counts as not a supplier.
        if (tSupplierInformation.data?.supplierFlag==true){
            // Details arrive asynchronously, and source.element is read only when the result
            // lands, so later writes to the shared reference are seen.
            CommonApiLoader.detailsByUserName().subscribe({
                if (it?.data!=null){
                    RouterUtil.navigateTo(
                        ARouter.getInstance().build("/shop/store_detail")
                            .withString("store_type", "Micro_Store_Seller").withString("supplier_id", it?.data?.id).withString("goods_source", source.element),
                        1
                    )
                }else{
                    RouterUtil.navigateTo(ARouter.getInstance().build("/shop/appley_distribution"), 1)
                }
            }, {
                // On failure, shows a dialog on the current BaseActivity instance, if there is
                // one.
                BaseActivity.mInstance?.let { it1 -> BaseActivity.showErrorDialog(it1, it.message ?:"") }
            })
        }else{
            RouterUtil.navigateTo(ARouter.getInstance().build("/shop/appley_distribution"), 1)
        }
    }

}
