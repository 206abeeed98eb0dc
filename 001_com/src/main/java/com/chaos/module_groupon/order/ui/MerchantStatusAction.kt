/*
 * Checks a store's status when invoked, then sends the user to one of two screens. The order's
 * store number goes to GroupDataLoader.checkMerchantStatus. Depending on the reply, either the
 * fragment opens the product detail or the merchant detail route opens. Nothing happens if the
 * order, its merchant info or its store number is null.
 */
package com.chaos.module_groupon.order.ui

import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.module_common_business.model.GroupOrderDetailBean
import com.chaos.module_groupon.common.net.GroupDataLoader
import com.chaos.module_groupon.merchant.model.RecommendDataBean

internal class MerchantStatusAction(
    private val data: GroupOrderDetailBean?,
    private val fragment: GroupOrderDetailFragment
) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        data?.let { data ->
            data.merchantInfo?.let { merchantInfo ->
                merchantInfo.storeNo?.let { storeNo ->
                    GroupDataLoader.getInstance().checkMerchantStatus(storeNo).subscribe({ response ->
                        if(response.data?.code == "GUM001"){
                            // Only the one matching response code leads here; any other code, or a
                            // reply with null data, falls through to the merchant page.
                            fragment.skipToProductDetail(data)
                        }
                        else{
                            // The merchant page gets a bean that carries only the store number,
                            // passed as a Serializable under the "data" key.
                            val recommendDataBean = RecommendDataBean()
                            recommendDataBean.storeNo = storeNo
                            RouterUtil.navigateTo(ARouter.getInstance().build("/group/merchant_detail")
                                .withSerializable("data", recommendDataBean))
                        }
                    }, { e ->
                        e.message?.let { message ->
                            ToastUtil.showToast(message)
                        }
                        // The toast appears only when the error message is non-null; the stack
                        // trace is printed either way.
                        e.printStackTrace()
                    })
                }
            }
        }
    }
}
