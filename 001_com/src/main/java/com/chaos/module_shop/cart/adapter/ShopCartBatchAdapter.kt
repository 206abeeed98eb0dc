/*
 * Binds each store in a shopping cart to a row with a store checkbox, a nested list of goods shown
 * by ShopProductAdapter, a total amount and an order button. convert first runs initOrderEnable,
 * which disables SKUs that have no stock or are not in state "10". It then builds a child adapter
 * whose callback recomputes the store checkbox and the total whenever a child selection changes.
 * The store status decides whether goods can be operated and what the button says. Checking the
 * store box goes through updateUIInfo, which then calls updateTotalInfo; that method rebuilds the
 * shared skuBeanList and the total, so it must run after any change to checked flags.
 */
package com.chaos.module_shop.cart.adapter

import android.view.View
import android.widget.CheckBox
import android.widget.CheckedTextView
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.chaos.lib_common.utils.ValidateUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.utils.NumCalculateUtils
import com.chaos.module_shop.R
import com.chaos.module_shop.common.utils.FuncUtils
import com.chaos.module_shop.main.model.StoreType
import com.chaos.module_shop.store.model.BatchCartProductBean
import com.chaos.module_shop.store.model.CartBean
import com.chaos.module_shop.store.model.CartProductBean
import com.chaos.module_shop.store.model.ProductCatDTO
import com.yanzhenjie.recyclerview.SwipeRecyclerView

import java.util.Locale

/**
 * Each row is one CartBean; mListener receives navigation, submit and child-item events, and it is
 * also handed to every ShopProductAdapter this class creates.
 */
class ShopCartBatchAdapter(
    layoutResId: Int = R.layout.item_shop_batch_cart,
    val mListener: OnBatchProductListener
) :
    BaseQuickAdapter<CartBean, BaseViewHolder>(layoutResId) {
    /**
     * Shared scratch list that both initOrderEnable and updateTotalInfo clear and refill for
     * whichever store row last ran them, so at any moment it holds only that row's SKUs.
     */
    var skuBeanList: MutableList<BatchCartProductBean>? = mutableListOf()
    /**
     * Chooses the starting state of the order button in convert; while false, the button starts
     * disabled until updateTotalInfo enables it.
     */
    private var mToSend = false
    /**
     * Holds the most recent child adapter that reported a change; a null report leaves the
     * previous value in place.
     */
    var mShopProductAdapter: ShopProductAdapter? = null

    /**
     * item的ui更新
     * @param helper BaseViewHolder
     * @param item CartBean
     */
    override fun convert(helper: BaseViewHolder, item: CartBean) {
        val checkBox = helper.getView<CheckBox>(R.id.check)
        val tv_tag_oversea = helper.getView<ImageView>(R.id.tv_tag_oversea)
        val orderNow = helper.getView<TextView>(R.id.order_now)
        val store = helper.getView<CheckedTextView>(R.id.store)
        val total_amount_layout = helper.getView<View>(R.id.total_amount_layout)
        val totalAmount = helper.getView<TextView>(R.id.total_amount)
        val merchant_tips = helper.getView<TextView>(R.id.merchant_tips)
        val product_recyclerView = helper.getView<SwipeRecyclerView>(R.id.product_recyclerView)

        // Runs before the child adapter gets its data, so SKUs without stock are already unchecked
        // and unselectable when the goods rows are drawn.
        initOrderEnable(item, checkBox)

        //子item的ui显示，包括是否可被点击
        val adapter: ShopProductAdapter =

            ShopProductAdapter(
                firstPosition = helper.absoluteAdapterPosition,
                mListener = mListener,
                mParentListern = object : OnBatchListener {
                    // The child adapter calls this after a selection change; the store box counts
                    // as checked only when every selectable goods item is checked.
                    override fun updateTotalInfo(secondCheckBox: CheckBox?, dealTemporary: Boolean, shopProductAdapter: ShopProductAdapter?) {
                        if (shopProductAdapter != null) {
                            mShopProductAdapter = shopProductAdapter
                        }
                        // Goods whose checkable is false are subtracted from the number that must
                        // be checked.
                        val count = item.shopCartGoodsItemRspDTOS?.filter {
                            it.checkable == false
                        }?.count() ?: 0
                        // Counts the checked goods items in the store.
                        val checkCount = item.shopCartGoodsItemRspDTOS?.filter {
                            it.checked == true
                        }?.count() ?: 0
                        // Example: with 5 goods, 1 not checkable and 4 checked, 4 == 5 - 1, so the
                        // store box is ticked; with only 3 checked it is cleared.
                        val isCheck = checkCount ==
                                (item.shopCartGoodsItemRspDTOS?.size.toString()
                                    .toBigDecimal().subtract((count.toString().toBigDecimal())).toInt())
                        checkBox.isChecked = isCheck
                        item.checked = isCheck
                        // Qualified with this@ShopCartBatchAdapter so that it calls the adapter's
                        // totals method and not the listener's own updateTotalInfo.
                        this@ShopCartBatchAdapter.updateTotalInfo(item, total_amount_layout, totalAmount, orderNow, checkBox)
                    }
                })
        // A new layout manager and child adapter are made on every bind, so a recycled row never
        // keeps the previous store's goods.
        product_recyclerView?.layoutManager = LinearLayoutManager(product_recyclerView.context)
        adapter.bindToRecyclerView(product_recyclerView)
        adapter.setNewData(item.shopCartGoodsItemRspDTOS)

        store.text = item.storeName
        store?.setOnClickListener {
            mListener.goStore(item)
        }

        // Overseas stores and "SELF" stores show different tag images; any other type hides the
        // tag.
        if (item.type == StoreType.OVERSEAS_SHOPPING.toString()) {
            tv_tag_oversea.visibility = View.VISIBLE
            tv_tag_oversea.setImageResource(R.mipmap.product_global_tag)
        } else if (item.type == "SELF") {
            tv_tag_oversea.visibility = View.VISIBLE
            tv_tag_oversea.setImageResource(R.mipmap.official_tag)
        } else {
            tv_tag_oversea.visibility = View.GONE
        }

        if (mToSend) {
            orderNow.isEnabled = true
            orderNow.setText(R.string.shop_order_now)
            total_amount_layout.visibility = View.VISIBLE
            totalAmount.text = FuncUtils.formatDollarAmount(item?.total?.amount)
        } else {
            orderNow.isEnabled = false
            orderNow.text = mContext.getString(R.string.shop_order_now)
        }
        // The total text is set whatever mToSend is; updateTotalInfo at the end of convert
        // replaces it with the recomputed sum.
        totalAmount.text = FuncUtils.formatDollarAmount(item?.total?.amount)

        // checkSkus gathers the same goods objects after their operateable flag is set; the list
        // is then cleared and refilled with them, so order is kept and every item carries the
        // flag.
        val checkSkus: MutableList<CartProductBean> = mutableListOf()
        // Store status overrides the earlier button state: closed stores turn the button into a
        // delete action and show the merchant tip, resting stores disable it, and any other status
        // keeps goods operable.
        when (item.merchantStoreStatus) {
            "CLOSED" -> {
                //商家已关闭
                item?.checkable = false
                item.shopCartGoodsItemRspDTOS?.map {
                    it.operateable = false
                    it
                }?.let { checkSkus.addAll(it) }
                item.shopCartGoodsItemRspDTOS?.clear()
                item.shopCartGoodsItemRspDTOS?.addAll(checkSkus)
                checkBox.isEnabled = false
                // The button stays enabled here, and its click still goes to mListener.submit with
                // this store.
                orderNow.isEnabled = true
                orderNow.setText(R.string.delete)
                total_amount_layout.visibility = View.GONE
                merchant_tips.visibility = View.VISIBLE
            }
            "REST" -> {
                //商家休息中
                item?.checkable = false
                item.shopCartGoodsItemRspDTOS?.map {
                    it.operateable = false
                    it
                }?.let { checkSkus.addAll(it) }
                item.shopCartGoodsItemRspDTOS?.clear()
                item.shopCartGoodsItemRspDTOS?.addAll(checkSkus)
                checkBox.isEnabled = false
                orderNow.isEnabled = false
                orderNow.setText(R.string.resting)
                total_amount_layout.visibility = View.GONE
                merchant_tips.visibility = View.GONE
            }
            else -> {
                item?.checkable = true
                item.shopCartGoodsItemRspDTOS?.map {
                    it.operateable = true
                    it
                }?.let { checkSkus.addAll(it) }
                item.shopCartGoodsItemRspDTOS?.clear()
                item.shopCartGoodsItemRspDTOS?.addAll(checkSkus)
                merchant_tips.visibility = View.GONE
                checkBox.isEnabled = true
                // Only shows the total layout; when the store is unchecked, updateTotalInfo
                // decides the visibility at the end of convert.
                if (item.checked) {
                    total_amount_layout.visibility = View.VISIBLE
                }
            }
        }
        // isChecked is read after the click has toggled it, so updateUIInfo receives the new
        // state.
        checkBox.setOnClickListener {
            updateUIInfo(
                item,
                checkBox,
                checkBox.isChecked,
                total_amount_layout,
                adapter,
                totalAmount,
                orderNow
            )
        }

        orderNow?.setOnClickListener {
            mListener.submit(item)
        }

        // Runs last, so button state and total follow the recomputed selection; for example, a
        // "CLOSED" store with no checked SKUs ends with the button disabled.
        updateTotalInfo(
            item,
            total_amount_layout,
            totalAmount,
            orderNow,
            checkBox
        )

    }

    /**
     * Decides whether the store checkbox can be used at all and resets flags on unavailable SKUs.
     * A SKU counts as available when its stock string is non-null and not "0" and its goodsState
     * is "10".
     */
    fun initOrderEnable(item: CartBean, checkBox: CheckBox) {
        skuBeanList?.clear()
        item.shopCartGoodsItemRspDTOS?.forEach {
            it.shopCartItemDTOS?.filter { filter ->
                filter.availableStock != null && filter.availableStock != "0" &&
                    filter.goodsState == "10"
            }?.let { valid -> skuBeanList?.addAll(valid) }
        }

        // The checkbox is enabled only when ValidateUtils.isValidate accepts the list of available
        // SKUs gathered above.
        if (ValidateUtils.isValidate(skuBeanList)) {
            checkBox.isEnabled = true
        } else {
            checkBox.isEnabled = false
        }

        item.shopCartGoodsItemRspDTOS?.forEach {
            // Stock values are summed; a non-numeric string counts as 0.
            // A goods item whose total stock is 0 or less is made unselectable.
            var availableStock = 0
            // Example: stocks "3", "abc" and null sum to 3, so the goods item stays selectable
            // even though two of its SKUs were disabled.
            it.shopCartItemDTOS?.forEach { batchproduct ->
                if (batchproduct.availableStock == null || batchproduct.availableStock == "0" || batchproduct.goodsState != "10") {
                    batchproduct.checked = false
                    batchproduct.checkable = false
                }
                batchproduct.availableStock?.let { stock ->
                    availableStock += stock.toIntOrNull() ?: 0
                }
            }
            if (availableStock <= 0) {
                it.checkable = false
                it.checked = false
            }
        }
    }

    /**
     * Applies a store-level check or uncheck to its goods and SKUs, then refreshes the child list
     * and the totals.
     */
    fun updateUIInfo(
        cartBean: CartBean,
        checkBox: CheckBox,
        isChecked: Boolean,
        totalAmountLayout: View,
        productAdapter: ShopProductAdapter,
        totalAmount: TextView,
        orderNow: TextView
    ) {
        if (isChecked) {
            cartBean.shopCartGoodsItemRspDTOS?.let { goodsList ->
                goodsList.filter { goods ->
                    goods.goodsState != "11" && goods.checkable
                }.forEach { goods ->
                    val priceRange =
                        if (goods.productCatDTO?.quoteType == "1") {
                            Integer.parseInt(
                                (goods?.productCatDTO?.skuCatDTOList?.get(0)?.skuPriceRanges?.get(
                                    0
                                )
                                    ?.startQuantity) ?: "0"
                            )
                        } else {
                            Integer.parseInt((goods?.productCatDTO?.priceRanges?.get(0)?.startQuantity)
                                ?: "0")

                        }
                    // This sums purchaseQuantity, the amount chosen to buy, over SKUs that are not
                    // in state "11" and whose stock is not "null" or "0".
                    var availableStock = 0
                    goods.shopCartItemDTOS?.filter { skuDTO ->
                        skuDTO.goodsState != "11" && skuDTO.availableStock != "null" &&
                                skuDTO.availableStock != "0"
                    }?.forEach { batchproduct ->
                        availableStock +=
                            Integer.parseInt(batchproduct.purchaseQuantity ?: "0")
                    }
                    // Example: with a start quantity of 10 and quantities 4 and 3, 7 < 10, so the
                    // tip is shown.
                    goods.isShowStartTips = priceRange > availableStock
                    goods.shopCartItemDTOS?.filter { skuDTO ->
                        skuDTO.goodsState == "10" && skuDTO.availableStock != null && skuDTO.availableStock != "null" &&
                                skuDTO.availableStock != "0"
                    }?.forEach { skuDTO ->
                        skuDTO?.checked = true
                        // SKUs under the minimum are still marked checked, but with checkable
                        // false updateTotalInfo leaves them out of the total.
                        skuDTO?.checkable = priceRange <= availableStock
                        skuDTO.mixSkuSelect = true
                    }
                }
                totalAmountLayout.visibility = View.VISIBLE
            }
        } else {
            // Unchecking skips goods in state "11", with stock "0" or "null", or not checkable;
            // the SKUs of those goods keep their flags.
            cartBean.shopCartGoodsItemRspDTOS?.filter { goods ->
                goods.goodsState != "11" && goods.availableStock != "0" && goods.availableStock != "null" && goods.checkable
            }?.forEach { goods ->
                goods.isShowStartTips = false
                goods.shopCartItemDTOS?.forEach { skuDTO ->
                    skuDTO?.checked = false
                    skuDTO.mixSkuSelect = false
                }
            }
            totalAmountLayout.visibility = View.GONE
        }
        // A full refresh is used because flags on many child rows may have changed.
        productAdapter.notifyDataSetChanged()
        updateTotalInfo(
            cartBean,
            totalAmountLayout,
            totalAmount,
            orderNow,
            checkBox
        )
    }

    /**
     * Rebuilds skuBeanList from checked and checkable SKUs with goodsState "10" and stock other
     * than "0", then sums quantity × salePrice. A missing quantity or price counts as 0.
     */
    fun updateTotalInfo(
        cartBean: CartBean,
        totalAmountLayout: View,
        totalAmount: TextView,
        orderNow: TextView,
        checkBox: CheckBox
    ) {
        // The running sum is a Double, built with NumCalculateUtils, which takes its arguments as
        // strings.
        var totalPrice = 0.0

        skuBeanList?.clear()

        cartBean.shopCartGoodsItemRspDTOS?.forEach {
            val productCatDTO = it.productCatDTO

            // Only SKUs that pass both the stock/state filter and the checkable-and-checked filter
            // count toward the total and skuBeanList.
            val newSkuBeanList: MutableList<BatchCartProductBean>? = it.shopCartItemDTOS?.filter { product ->
                product.availableStock != "0" &&
                    product.goodsState == "10"
            }?.filter { product ->
                product.checkable && product.checked
            }?.toMutableList()
            if (ValidateUtils.isValidate(newSkuBeanList)) {
                skuBeanList?.addAll(newSkuBeanList!!)
                newSkuBeanList?.forEach { skuDTO ->
                    totalPrice = NumCalculateUtils.add(totalPrice,
                    NumCalculateUtils.mul(
                        Integer.parseInt(skuDTO.purchaseQuantity ?: "0").toString(),
                        (skuDTO?.salePrice?.amount?.toDouble() ?: 0.0).toString()
                    )
                )
                }
            }
            // Each pass overwrites the goods flag, so the last SKU decides it: if the SKUs are
            // checked, checked and then unchecked, the goods item ends unchecked.
            it.shopCartItemDTOS?.forEach { skuDTO ->
                it.checked = skuDTO.checkable && skuDTO.checked
            }
        }
        // formateString rounds to two decimals with Locale.US, so the decimal separator is a dot
        // before formatDollarAmount receives the text.
        totalAmount.text = FuncUtils.formatDollarAmount(formateString(totalPrice))
        if (ValidateUtils.isValidate(skuBeanList)) {
            // A resting store keeps the button disabled even when SKUs are selected.
            orderNow.isEnabled = cartBean.merchantStoreStatus != "REST"
            totalAmountLayout.visibility = View.VISIBLE
        } else {
            orderNow.isEnabled = false
            totalAmountLayout.visibility = View.GONE
            // With nothing selected the store box is cleared, but the CartBean's checked field is
            // not changed here.
            checkBox.isChecked = false
        }
    }

    /**
     * 订单总金额四舍五入
     * @param price Double
     * @return String
     */
    private fun formateString(price: Double): String {
        // Example: 3.456 becomes "3.46", and 0.0 becomes "0.00".
        return String.format(Locale.US, "%.2f", price)
    }

    /**
     * Every callback except goDetail has an empty default body, so implementers override only what
     * they need; goDetail must be implemented.
     */
    interface OnBatchProductListener {

        /**
         * 适用于普通型的产品的点击增加
         * @param firstPosition Int
         * @param item BatchCartProductBean
         */
        fun addCard(firstPosition: Int, item: BatchCartProductBean) {

        }

        /**
         * 商品数量被点击修改
         * @param firstPosition Int
         * @param secondPos Int
         * @param childPos Int
         * @param shopProductSkuAdapter ShopProductSkuAdapter
         * @param shopProductAdapter ShopProductAdapter?
         * @param item BatchCartProductBean
         * @param productCatDTO ProductCatDTO?
         */
        fun countClick(
            firstPosition: Int,
            secondPos: Int,
            childPos: Int,
            shopProductSkuAdapter: ShopProductSkuAdapter,
            shopProductAdapter: ShopProductAdapter?,
            item: BatchCartProductBean,
            productCatDTO: ProductCatDTO?
        ) {

        }

        /**
         * 所有item商品被删除
         * @param position Int
         * @param childPos Int
         * @param productAdapter ShopProductAdapter
         * @param item CartProductBean
         */
        fun deletctAllSku(
            position: Int,
            childPos: Int,
            productAdapter: ShopProductAdapter,
            item: CartProductBean
        ) {

        }

        /**
         * 单个商品item被删除
         * @param firstPosition Int
         * @param secondPos Int
         * @param childPos Int
         * @param shopProductSkuAdapter ShopProductSkuAdapter
         * @param shopProductAdapter ShopProductAdapter?
         * @param item BatchCartProductBean
         */
        fun deletctSku(
            firstPosition: Int,
            secondPos: Int,
            childPos: Int,
            shopProductSkuAdapter: ShopProductSkuAdapter,
            shopProductAdapter: ShopProductAdapter?,
            item: BatchCartProductBean
        ) {

        }

        /**
         * 多个商品item被删除或不选中
         * @param firstPosition Int
         * @param secondPos Int
         * @param childPos Int
         * @param shopProductSkuAdapter ShopProductSkuAdapter
         * @param shopProductAdapter ShopProductAdapter?
         * @param item BatchCartProductBean
         * @param newItem BatchCartProductBean
         * @param batchNum Int
         */
        fun deletctSkuCount(
            firstPosition: Int,
            secondPos: Int,
            childPos: Int,
            shopProductSkuAdapter: ShopProductSkuAdapter,
            shopProductAdapter: ShopProductAdapter?,
            item: BatchCartProductBean,
            newItem: BatchCartProductBean,
            batchNum: Int,
        ) {

        }

        fun goDetail(productId: String)
        fun goStore(cartBean: CartBean) {

        }

        /**
         * The order button calls this for both the order and the delete label, so the implementer
         * must read the store status to tell them apart.
         */
        fun submit(cartBean: CartBean) {

        }
    }

    /**
     * Child adapters report selection changes through this; the default does nothing, and convert
     * supplies the working implementation.
     */
    interface OnBatchListener {
        fun updateTotalInfo(secondCheckBox: CheckBox?, dealTemporary: Boolean, shopProductAdapter: ShopProductAdapter?) {}
    }


}
