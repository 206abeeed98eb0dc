/*
 * Turns a product status check response into the cart products whose status is not "1" and passes
 * them to submit, exactly once per response.
 */
package com.chaos.superapp.home.viewmodel

import com.chaos.lib_common.bean.CartProductBean
import com.chaos.net_utils.net.BaseResponse
import com.chaos.superapp.home.model.ProductStatusResult

/**
 * 商品状态检查成功结果处理器
 */
internal class CheckProductStatusResultHandler(
    private val submit: (List<CartProductBean>) -> Unit,
    private val products: ArrayList<CartProductBean>
) : Function1<BaseResponse<ProductStatusResult>, Unit> {
    override fun invoke(data: BaseResponse<ProductStatusResult>) {
        val list = data.getData().resultList?.filter {
            it.productStatusResult != "1"
        }
        // A null resultList, or results that are all "1", submits an empty list and leaves
        // products untouched. A product matches when productId, specId and selections equal
        // goodsId, goodsSkuId and its property ids (an empty list if properties is null). Example:
        // results A "1" and B "2" leave [B] in list, so A and B get their statuses and [B] is
        // submitted.
        if (data.getData().resultList == null || list != null && list.isEmpty()) {
            // 没有不可售的商品
            submit(emptyList<CartProductBean>())
        } else {
            // 将状态写回购物车商品
            data.getData().resultList?.forEach { item ->
                products.forEach { cartProduct ->
                    if (item.productId == cartProduct.goodsId
                        && item.specId == cartProduct.goodsSkuId
                        && item.selections == (cartProduct.properties?.map { it.id } ?: emptyList<String>())
                    ) {
                        // 对应的商品
                        cartProduct.productStatusResult = item.productStatusResult
                    }
                }
            }
            // 筛选出不可售的商品
            val resultList = products.filter {
                // This filters every product, not only the matched ones: a product that no result
                // matched keeps its earlier status and is submitted unless that status is "1".
                it.productStatusResult != "1"
            }
            submit(resultList)
        }
    }
}
