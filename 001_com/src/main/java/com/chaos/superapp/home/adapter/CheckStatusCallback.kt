/*
 * Runs the order check when the product status check calls back, sending the store number, the
 * collected OrderCheckParam list and the adapter's activityList; success goes to
 * SubmitSuccessHandler and any error to SubmitErrorHandler.
 */
package com.chaos.superapp.home.adapter

import com.chaos.lib_common.bean.CartBean
import com.chaos.superapp.home.model.OrderCheckParam
import com.chaos.superapp.zcommon.net.DataLoader
import kotlin.jvm.internal.Ref

class CheckStatusCallback(
    private val item: CartBean,
    private val checkList:Ref.ObjectRef<ArrayList<OrderCheckParam>>,
    private val adapter: CartAdapter2,
    private val cartBean: CartBean
) : Function0<Unit> {
    override fun invoke() {
        DataLoader.getInstance()
            .odrerCheck(item.storeNo,checkList.element,adapter.activityList)
            .subscribe(
                SubmitSuccessHandler(adapter,cartBean),
                SubmitErrorHandler(adapter)
            )
    }
}
