/*
 * Turns a click on a store's cart row into either removing the store or starting checkout. For an
 * open store, the checked items are gathered twice: as CartProductBean entries for a new CartBean
 * and as OrderCheckParam entries for the order check. The row's displayed totals go into that
 * CartBean. It is then routed straight to the order submit page, or handed with the check list to
 * iSubmit's status check, which continues in CheckStatusCallback.
 */
package com.chaos.superapp.home.adapter

import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.bean.CartBean
import com.chaos.lib_common.bean.CartProductBean
import com.chaos.lib_common.bean.Price
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.superapp.databinding.ItemCartBinding
import com.chaos.superapp.home.fragment.merchant.detail.CartFragment
import com.chaos.superapp.home.model.OrderCheckParam
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import kotlin.jvm.internal.Ref

class CartItemClickHandler(
    private val item: CartBean,
    private val adapter: CartAdapter2,
    private val binding: ItemCartBinding,
    private val vatRateR: Ref.ObjectRef<String>,
    private val mRecycleView: Ref.ObjectRef<SwipeRecyclerView>,
    private val datas: MutableList<CartBean>
) : Function1<Unit, Unit> {
    override fun invoke(p1: Unit) {
        // A closed store can only be removed from the cart
        if (item.merchantStoreStatus == "CLOSED") {
            // Deletion goes through adapter.ichange; ItemDeleteCallback carries the item, view and
            // list so that its delete() can later drop this row from datas.
            adapter.ichange.doDelete(ItemDeleteCallback(item, adapter,mRecycleView, datas))
        }else{
        val list = ArrayList<CartProductBean>()
        val checkList = Ref.ObjectRef<ArrayList<OrderCheckParam>>()
        checkList.element = arrayListOf<OrderCheckParam>()
        // Only items that are checkable, operateable and checked go forward; with none selected
        // both lists stay empty and checkout still proceeds.
        item.shopCartItemDTOS?.filter {
            it.checkable && it.operateable && it.checked
        }?.forEach {
            var b = OrderCheckParam()
            b.count = it.purchaseQuantity
            b.productId = it.goodsId
            b.specId = it.goodsSkuId
            checkList.element.add(b)
            list.add(it)
        }

        // Totals come from the row's displayed text, so " 12.50 " becomes "12.50"; apply writes
        // them into item's own packingFee and totalProductMoney objects, and a null one stays
        // null.
        val mPrice = binding.totalAmount.text.trim()
        val packFee = binding.packfeeValue.text.trim()

        val cartBean = CartBean(
            item.merchantDisplayNo,
            item.merchantNo,
            item.createTime,
            item.currency,
            item.delState,
            item.id,
            item.merchantStoreStatus,
            item.packingFee?.apply {
                amount = packFee.toString()
            },
            list,
            item.storeId,
            item.storeNameI18n,
            item.totalProductMoney?.apply {
                amount = mPrice.toString()
            },
            item.updateTime,
            adapter.vatAmount,
            item.version,
            item.checked,
            item.checkable,
            item.total,
            vatRateR.element,
            item.storeNo,
            Price(),
            item.deliverPro,
            item.marketType

        )



        // With iSubmit null, nothing happens after cartBean is built.
        if (adapter.iSubmit != null) {
            if (CartFragment.mCartType == "11") {
                RouterUtil.navigateTo(
                    ARouter.getInstance().build("/shop/order_submit")
                        .withSerializable("cart_bean", cartBean)
                )
            } else {
                adapter.iSubmit.apply {
                    checkProductStatus(item.storeNo, cartBean.shopCartItemDTOS ?: arrayListOf(),
                        CheckStatusCallback(item,checkList,adapter,cartBean)
                            )
                }
            }
        }
    }
    }
}
