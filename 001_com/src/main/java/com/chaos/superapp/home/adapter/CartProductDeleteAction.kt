/*
 * Handles removal of one cart row. It hands ichange.doDelete a callback, and nothing changes until
 * that callback's delete() runs. delete() then updates the local list, the cart total and the
 * title first, and only afterwards asks ideletCart to delete the item remotely.
 */
package com.chaos.superapp.home.adapter

import com.chaos.lib_common.bean.CartProductBean
import com.chaos.superapp.R
import com.chaos.superapp.home.events.ProductCountChangeEvent
import com.chaos.superapp.home.fragment.merchant.detail.CartFragment
import com.chaos.superapp.zcommon.util.obj2Int
import org.greenrobot.eventbus.EventBus

class CartProductDeleteAction (
    private val adapter: CartAdapter2,
    private val productAdapter: CartAdapter2.CartProductAdapter2,
        private val position: Int,
    private val item: CartProductBean

        ) : Function1<Unit, Unit> {
    override fun invoke(p1: Unit) {
        adapter.ichange.doDelete(object : CartAdapter2.IDele {
            override fun delete() {
                // Other listeners hear of the count change before the local list is touched.
                EventBus.getDefault().post(ProductCountChangeEvent(""))
                // Only an index inside the list is removed, and that row's quantity leaves the
                // cart total; a total of 7 with a row quantity of 2 gives 5. An out-of-range
                // position skips this block but still reaches deleteItem below.
                if (!productAdapter.data.shopCartItemDTOS.isNullOrEmpty() && productAdapter.data.shopCartItemDTOS?.size!! > position) {
                    adapter.totalProductNum =
                        adapter.totalProductNum - productAdapter.data.shopCartItemDTOS?.get(
                            position
                        )?.purchaseQuantity.obj2Int()
                    productAdapter.data.shopCartItemDTOS?.removeAt(position)

                }
                // When the store's last row is gone, its clearStoreItem list is emptied too.
                if (productAdapter.data.shopCartItemDTOS?.size == 0) {
                    productAdapter.clearStoreItem.clear()
                }
                productAdapter.notifyDataSetChanged()
                adapter.ichange.totalChanged(
                    productAdapter.context.getString(R.string.cart_title) + "(" +
                            adapter.totalProductNum + ")"
                )
                val properties = ArrayList<String>()
                if (item?.properties != null) {
                    for (propertie in item?.properties!!) {
                        properties.add(propertie.id)
                    }
                }
                // The remote delete is built from the captured item, not from the list entry
                // removed above.
                adapter.ideletCart.deleteItem(
                    item?.itemDisplayNo ?: "",
                    item?.goodsSkuId.toString(),
                    properties,
                    productAdapter.data.storeNo,
                    CartFragment.mCartType
                )
            }
        })
    }
}
