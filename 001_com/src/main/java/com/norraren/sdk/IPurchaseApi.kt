/*
 * Contract for starting a payment from an order number and scheme.
 */
package com.norraren.sdk

interface IPurchaseApi {
    /**
     * @param callback 出现错误将在改回调添加错误原因
     */
    fun pay(
        orderNo: String, schema: String, callback: (errorResult: ErrorResult?) -> Unit
    )
}
