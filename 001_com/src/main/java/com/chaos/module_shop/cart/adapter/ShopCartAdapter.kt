/*
 * Renders the shopping cart as a list of store cards, each holding its own nested, swipeable
 * product list driven by the inner CartProductAdapter2. Data flows from `list` into
 * ViewHolder.bind, which builds a fresh child adapter for each store on every bind. Product-level
 * events (quantity taps, checks, deletes) go up to the store card through the
 * ISelectAmountChanged, IClearStoreItem and ICheckStatusChanged callbacks, and out to the host
 * through the other listener interfaces. Selection survives rebinds only through the companion
 * maps checkStatusArray and itemMap, which bind reads back each time. totalProductNum and
 * purcasedMap are running tallies that the adapter changes locally as the user adds, subtracts or
 * deletes.
 */
package com.chaos.module_shop.cart.adapter

import android.content.Context
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chaos.glidehelper.GlideAdvancedHelper
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.NumCalculateUtils
import com.chaos.lib_common.utils.StatisticsUtils
import com.chaos.module_shop.R
import com.chaos.module_shop.cart.model.CartAddParmsBean
import com.chaos.module_shop.cart.model.TrialBean
import com.chaos.module_shop.cart.ui.ShopCartFragment
import com.chaos.module_shop.common.utils.FuncUtils
import com.chaos.module_shop.common.utils.obj2Int
import com.chaos.module_shop.databinding.ItemShopCartBinding
import com.chaos.module_shop.databinding.ItemShopCartProductBinding
import com.chaos.module_shop.main.model.StoreType
import com.chaos.module_shop.store.model.CartBean
import com.chaos.module_shop.store.model.CartProductBean
import com.chaos.module_shop.store.model.CountUpdateBean
import com.chaos.module_shop.store.model.Price
import com.chaos.rpc.LoginLoader
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.checkedChanges
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.yanzhenjie.recyclerview.OnItemMenuClickListener
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.TimeUnit

/**
 * Store-level adapter. The host supplies every side effect (confirm dialogs, add and delete
 * requests, navigation, the count editor) through the listener parameters, and this adapter only
 * mutates its in-memory CartBean objects and refreshes views.
 */
@NBSInstrumented
class ShopCartAdapter(
    var context: Context,
    var totalProductNum: Int,
    var list: ArrayList<CartBean>,
    var ichange: ShopCartAdapter.IViewChange, var iAdd: ShopCartAdapter.ICartAdd,
    var ideletCart: ShopCartAdapter.ICartDelete, var iSkipToStoreDetail: ShopCartAdapter.ISkipToStoreDetail,
    var onItemClick: OnItemClick,
    var iSubmit: ShopCartAdapter.ISubmit
) : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {
    /**
     * Prefix for statistics event labels. bind sets it from the type of the store being bound, and
     * the "SELF" branch leaves it as it was, so it holds whatever value the last non-SELF store
     * bound wrote.
     */
    var businessString: String? = null
    /**
     * Only set to true, when a store check box is checked. Once true, every later bind enables the
     * order button and shows that store's total from item.total.
     */
    private var mToSend: Boolean = false
    var vatAmount: Price = Price()
    /**
     * Maps goodsId to the purchase quantity summed over store cards as they bind. The product
     * binding subtracts its own line from this sum to learn how many units of the same goods sit
     * in other lines, which caps add taps against stock.
     */
    var purcasedMap: HashMap<String, Int> = HashMap()
    /**
     * Numeric string that gates the VAT hint. The dialog appears only when it parses to a value
     * above 0, and a swipe delete copies the store's vatRate into it when the user is logged in.
     * It is shared by all store cards.
     */
    var vatRateR: String = "0"

    /**
     * Tags the row through the instrumentation helper and then forwards to the typed overload. The
     * cast holds because onCreateViewHolder only ever returns ViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        NBSActionInstrumentation.setRowTagForList(holder, position)
        onBindViewHolder(holder as ViewHolder, position)
    }

    /**
     * The whole list is passed along so the holder can remove its own store card from it when the
     * store empties or is deleted.
     */
    fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        holder.itemView.tag = item
        holder.bind(item, list)
    }

    /**
     * There is a single view type, so every row is a store card inflated through data binding. It
     * is not attached to the parent here because RecyclerView attaches it itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<ItemShopCartBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_shop_cart, parent, false
        )

        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * One store card. bind runs on every notifyDataSetChanged, so it rebuilds the child adapter
     * and re-subscribes every click stream each time.
     */
    inner class ViewHolder(var binding: ItemShopCartBinding) : androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root) {
        /**
         * Set by bind and read by the swipe menu listener. A menu tap before the first bind would
         * throw on the uninitialised lateinit.
         */
        lateinit var mCartBean: CartBean
        lateinit var mCartBeanList: MutableList<CartBean>
        /**
         * Gives each product row a single delete action on its right-hand side.
         */
        private val swipeMenuCreator = SwipeMenuCreator { _, rightMenu, _ ->
            val deleteItem = SwipeMenuItem(context)
                .setText(R.string.delete)
                .setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
            rightMenu.addMenuItem(deleteItem)
        }

        /**
         * Handles a tap on a product's swipe delete. It removes the product locally, fixes the
         * count and title, then reports the removal to the host.
         */
        private val mMenuItemClickListener =
            OnItemMenuClickListener { bridge, i ->
                bridge.closeMenu()

                val direction = bridge.direction
                val position = bridge.position
                // Only the right-side menu is handled. The product is looked up in this store's
                // list with the callback's index i.
                if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {
                    val obj = mCartBean.shopCartItemDTOS?.get(i)
                    obj?.let {
                        // The removed line's quantity comes off the running total first, for
                        // example 7 items with a quantity of 2 leaves 5.
                        val curAmount = obj.purchaseQuantity.obj2Int()
                        this@ShopCartAdapter.totalProductNum -= curAmount
                        // Any exception from the removal or the refresh is ignored, so the count
                        // update and host call below still run.
                        try {
                            mCartBean.shopCartItemDTOS?.removeAt(i)
                            this@ShopCartAdapter.notifyDataSetChanged()
                        } catch (e: Throwable) {
                        }

                        // Removing the store's last product also removes the store card itself
                        // from the adapter list.
                        if (mCartBean.shopCartItemDTOS?.size == 0) {
                            try {
                                mCartBeanList.remove(mCartBean)
                                this@ShopCartAdapter.notifyDataSetChanged()
                            } catch (e: Throwable) {
                            }

                        }
                        // The title is the cart title string followed by the count in parentheses,
                        // for example "(5)".
                        ichange.totalChanged(
                            this@ShopCartAdapter.totalProductNum, context.getString(
                                R.string.cart_title
                            ) + "(" + this@ShopCartAdapter.totalProductNum + ")"
                        )

                        // The removed line's property ids are collected so the host can identify
                        // which option combination to delete.
                        val propertyIds: ArrayList<String> = ArrayList()
                        obj.properties?.forEach { property ->
                            propertyIds.add(property.id)
                        }

                        // Sums salePrice × quantity over the remaining lines that are checked,
                        // checkable, have goodsState "10" and a stock other than "0", the same
                        // filter updateAmount uses. For example, lines at 2.50×2 and 1.00×3 give
                        // 8.0.
                        var deducPrice = 0.0
                        mCartBean.shopCartItemDTOS?.forEach { bean ->
                            if (
                                bean.checked && bean.checkable && bean.goodsState == "10" && bean.availableStock != "0"
                            ) deducPrice = NumCalculateUtils.add(
                                deducPrice,
                                NumCalculateUtils.mul(bean.salePrice.amount, bean.purchaseQuantity)
                            )
                        }
                        // When the user is logged in, this store's vatRate becomes the
                        // adapter-wide rate that gates the VAT hint.
                        val loginLoader = LoginLoader.getInstance()
                        if (loginLoader.isLogin()) {
                            this@ShopCartAdapter.vatRateR = mCartBean.vatRate
                        }
                        this@ShopCartAdapter.notifyDataSetChanged()

                        // The first argument receives the line's itemDisplayNo, or an empty string
                        // when it is null, and the cart type comes from
                        // ShopCartFragment.mCartType.
                        this@ShopCartAdapter.ideletCart.deleteItem(
                            obj.itemDisplayNo ?: "",
                            obj.goodsSkuId,
                            propertyIds,
                            mCartBean.storeNo,
                            ShopCartFragment.mCartType
                        )
                        // The event label is businessString followed by a fixed suffix.
                        StatisticsUtils.onClickAction(
                            this@ShopCartAdapter.context,
                            this@ShopCartAdapter.businessString + "购物车_点击删除商品"
                        )
                    }
                }
            }

        /**
         * Rebuilds the card from the CartBean. Selection is restored from the companion maps
         * before the merchant-status and stock rules run, and those rules then narrow checkable
         * and the enabled state of the controls.
         */
        fun bind(
            item: CartBean,
            datas: MutableList<CartBean>
        ) {
            mCartBean = item
            mCartBeanList = datas
            // Adds each line's quantity to purcasedMap under its goodsId. For example, goods with
            // 2 in one store and 3 in another total 5 once both cards have bound.
            item.shopCartItemDTOS?.forEach {
                if (purcasedMap.keys.contains(it.goodsId)) {
                    purcasedMap[it.goodsId] = purcasedMap[it.goodsId].obj2Int() + it.purchaseQuantity.obj2Int()
                } else {
                    purcasedMap[it.goodsId] = it.purchaseQuantity.obj2Int()
                }
            }
            binding.run {
                // Cart type "11" gets its own button drawable, and setCheckBg applies the matching
                // check box background.
                if (ShopCartFragment.mCartType == "11") {
                    orderNow.setBackgroundResource(R.drawable.cart_submit_btn_shop)
                }
                setCheckBg(check)
                var productList = productRecyclerView
                // The product list refuses vertical scrolling, so it lays out at full height
                // inside the outer list.
                productList.layoutManager = object : LinearLayoutManager(productRecyclerView.context) {
                    // the product list is laid out inside the store card and does not scroll itself
                    override fun canScrollVertically(): Boolean = false
                }
                // The child adapter keeps the store's position at construction time as
                // parentPosition, which it uses as the key into itemMap.
                val adapter2 = CartProductAdapter2(
                    this@ShopCartAdapter.context,
                    absoluteAdapterPosition, item, object : ISelectAmountChanged {
                        // Receives the store's selected total as a string, and text that does not
                        // parse counts as 0. For example, "12.5" checks the store box, shows 12.5
                        // and enables ordering, while "0.0" unchecks it, hides the total and
                        // disables the button.
                        override fun changed(trialBean: TrialBean?, amount: String) {
                            // update the total of the selected products of this store
                            val total = amount.toDoubleOrNull() ?: 0.0
                            check.isChecked = total > 0
                            // checkStatusArray is marked true only when the store is checkable and
                            // something is selected, so a positive total in an uncheckable store
                            // still stores false.
                            if (item.checkable && total > 0) {
                                checkStatusArray.put(adapterPosition, true)
                            } else {
                                checkStatusArray.put(adapterPosition, false)
                            }
                            setCheckBg(check)

                            totalAmount.text =
                                    FuncUtils.formatDollarAmount(amount)
                            orderNow.text = this@ShopCartAdapter.context.getString(
                                R.string.shop_order_now
                            )
                            orderNow.isEnabled = total > 0
                            totalAmountLayout.visibility =
                                    if (total > 0) View.VISIBLE else View.GONE
                        }
                    }, object : IClearStoreItem {
                        // Drops the store card once its product list has been emptied by a row
                        // delete.
                        override fun clear() {
                            if (item.shopCartItemDTOS?.size == 0) {
                                try {
                                    datas.remove(item)
                                    this@ShopCartAdapter.notifyDataSetChanged()
                                } catch (e: Throwable) {

                                }
                            }
                        }
                    }, object : ICheckStatusChanged {
                        // Only reacts to checking, by showing the total. Hiding on uncheck comes
                        // from updateAmount's changed callback when the total falls to 0.
                        override fun checked(b: Boolean) {
                            if (b) {
                                totalAmountLayout.visibility = View.VISIBLE
                            }
                        }
                    }
                )

                // The adapter is cleared first because SwipeRecyclerView rejects a new menu
                // creator or menu listener while an adapter is attached, and a recycled holder
                // sets them again on each bind.
                productList.adapter = null
                productList.setSwipeMenuCreator(swipeMenuCreator)
                productList.setOnItemMenuClickListener(mMenuItemClickListener)
                productList.adapter = adapter2
                // Shows the store name in the current language. Khmer and Chinese fall back to
                // storeName when their own name is null or empty, and any other language uses
                // storeName.
                store.text =
                        when (GlobalVarUtils.lang) {
                            context.getString(R.string.language_en) -> item.storeName
                            context.getString(R.string.language_khmer) -> if (item.storeNameKm.isNullOrEmpty()) item.storeName else item.storeNameKm
                            context.getString(R.string.language_zh) -> if (item.storeNameZh.isNullOrEmpty()) item.storeName else item.storeNameZh
                            else -> item.storeName
                        }

                // A VAT tap shows the hint only when vatRateR parses above 0, and an unparseable
                // rate counts as 0.
                vat.clicks().subscribe {
                    if ((vatRateR.toFloatOrNull() ?: 0f) > 0) {
                        FuncUtils.showCannotBooklAlert(
                                context, "",
                                context.getString(R.string.vat_hinttip), context.getString(R.string.ok), false,
                                null
                        )
                    }
                }

                // Restores the store's checked flag from checkStatusArray, keyed by adapter
                // position and defaulting to false, and cascades it to every product.
                item.checked = checkStatusArray.get(adapterPosition, false)
                if (item.checked) {
                    check.isChecked = true

                    item.shopCartItemDTOS?.forEach { bean ->
                        bean.checked = true
                    }
                } else {
                    check.isChecked = false

                    item.shopCartItemDTOS?.forEach { bean ->
                        bean.checked = false
                    }
                }
                // The per-product flags in itemMap then override that cascade. With no entry for
                // this position every product ends unchecked, and an index missing from the entry
                // reads as false.
                item.shopCartItemDTOS?.let { items_it ->
                    for (j: Int in 0 until items_it.size) {
                        items_it[j].checked =
                            if (itemMap[adapterPosition] == null) false else itemMap[adapterPosition]!!.get(
                                j,
                                false
                            )
                    }
                }

                // After any store box has been checked, this card's order button is enabled and
                // shows the total held on the CartBean.
                if (this@ShopCartAdapter.mToSend) {
                    orderNow.isEnabled = true
                    orderNow.setText(R.string.shop_order_now)
                    totalAmountLayout.visibility = View.VISIBLE
                    totalAmount.text = FuncUtils.formatDollarAmount(
                        item.total?.amount
                    )

                } else {
                    orderNow.isEnabled = false
                    orderNow.text =
                            this@ShopCartAdapter.context.getString(R.string.shop_order_now)

                }
                // Each branch marks every product's operateable and writes the same products back
                // into the same list object through clear and addAll, so references held by the
                // child adapter stay valid.
                var availableProductList = ArrayList<CartProductBean>()
                when (item.merchantStoreStatus) {
                    "CLOSED" -> {
                        item.checkable = false
                        item.shopCartItemDTOS?.map { product ->
                            product.operateable = false
                            product
                        }?.let { availableProductList.addAll(it) }

                        item.shopCartItemDTOS?.clear()
                        item.shopCartItemDTOS?.addAll(availableProductList)

                        check.isEnabled = false
                        orderNow.isEnabled = true
                        orderNow.setText(R.string.delete)
                        totalAmountLayout.visibility = View.GONE
                        merchantTips.visibility = View.VISIBLE
                    }
                    "REST" -> {
                        item.checkable = false
                        item.shopCartItemDTOS?.map { product ->
                            product.operateable = false
                            product
                        }?.let { availableProductList.addAll(it) }
                        item.shopCartItemDTOS?.clear()
                        item.shopCartItemDTOS?.addAll(availableProductList)
                        check.isEnabled = false
                        orderNow.isEnabled = false
                        orderNow.setText(R.string.resting)
                        totalAmountLayout.visibility = View.GONE
                        merchantTips.visibility = View.GONE
                    }
                    else -> {
                        // Any other status makes the store and its products operable. The total
                        // shows here only if the restored checked flag is set.
                        item.checkable = true
                        item.shopCartItemDTOS?.map { product ->
                            product.operateable = true
                            product
                        }?.let { availableProductList.addAll(it) }
                        item.shopCartItemDTOS?.clear()
                        item.shopCartItemDTOS?.addAll(availableProductList)

                        merchantTips.visibility = View.GONE
                        check.isEnabled = true
                        if (item.checked)
                            totalAmountLayout.visibility = View.VISIBLE
                    }
                }
                // Counts the lines whose stock is below their quantity or whose goodsState is
                // "11".
                var unavailaleProductCnt =
                    item.shopCartItemDTOS?.count {
                        (it.availableStock.obj2Int()) <
                                it.purchaseQuantity.obj2Int() || it.goodsState == "11"
                    }
                // When every line fails that test, the store cannot be checked. A null list also
                // matches, because both sides are null, and an empty list matches because 0 equals
                // 0.
                if (unavailaleProductCnt == item.shopCartItemDTOS?.size) {
                    item.checkable = false
                    check.isEnabled = false
                }
                // Throttled to the first tap in 300 ms. A closed store reports every product to
                // the host as deleted, then removes its card and stops.
                orderNow.clicks().throttleFirst(300L, TimeUnit.MILLISECONDS)
                    .subscribe {
                        if (item.merchantStoreStatus == "CLOSED") {
                            // a closed store only offers deleting its products
                            item.shopCartItemDTOS?.forEach { product ->
                                val propertyIds = ArrayList<String>()
                                product.properties?.forEach { property ->
                                    propertyIds.add(property.id)
                                }
                                ideletCart.deleteItem(
                                    product.itemDisplayNo ?: "",
                                    product.goodsSkuId,
                                    propertyIds,
                                    item.storeNo,
                                    ShopCartFragment.mCartType
                                )
                            }
                            datas.remove(item)
                            this@ShopCartAdapter.notifyDataSetChanged()
                            return@subscribe
                        }

                        // Reads the product data from the attached child adapter, falling back to
                        // the bound CartBean, and stops when no line passes the selection filter.
                        val cart = (productList.originAdapter as? CartProductAdapter2)?.data ?: item
                        val filterArr =
                            cart.shopCartItemDTOS?.filter { bean ->
                                bean.checked && bean.checkable && bean.goodsState == "10" && bean.availableStock != "0"
                            }
                                ?: ArrayList()
                        if (filterArr.isEmpty()) {
                            return@subscribe
                        }
                        StatisticsUtils.onClickAction(
                            this@ShopCartAdapter.context,
                            this@ShopCartAdapter.businessString + "购物车_进入多商品结算页面"
                        )

                        // the mall's own order page, with the cart's settlement of the lines chosen
                        ShopCartCheckoutClick(cart, this@ShopCartAdapter, kotlin.jvm.internal.Ref.ObjectRef<SwipeRecyclerView>().apply { element = productList }, datas).invoke(Unit)
                    }

                // Recomputes the total when the store box is checked or any product is flagged in
                // itemMap. Unlike updateAmount, this also drops lines whose quantity exceeds
                // stock.
                if (binding.check.isChecked || checkItemSelected(item, adapterPosition)) {
                    var totalPrice = 0.0
                    adapter2.data.shopCartItemDTOS?.forEach { bean ->
                        // a missing stock value does not exclude the product
                        val compare = bean.availableStock?.let { stock ->
                            stock.toInt().compareTo(bean.purchaseQuantity?.toInt() ?: 0)
                        } ?: 0
                        // For example, stock "3" with quantity "5" gives a negative compare, so
                        // that line adds nothing even when it is checked.
                        if (bean.checked && bean.checkable && bean.goodsState == "10" && bean.availableStock != "0" && compare >= 0) {
                            totalPrice = NumCalculateUtils.add(
                                totalPrice,
                                NumCalculateUtils.mul(bean.salePrice.amount, bean.purchaseQuantity)
                            )
                        }
                    }
                    binding.totalAmount.text =
                            FuncUtils.formatDollarAmount(totalPrice.toString())
                    orderNow.text = this@ShopCartAdapter.context.getString(
                        R.string.shop_order_now
                    )
                    binding.orderNow.isEnabled = totalPrice > 0.0
                    binding.totalAmountLayout.visibility =
                            if (totalPrice > 0.0) View.VISIBLE else View.GONE
                }
                // Checking selects only products with goodsState "10" and enough stock, yet the
                // itemMap entry marks every index true. Unchecking clears both. The refresh then
                // rebinds from these maps.
                check.clicks().subscribe {
                    val checked = check.isChecked
                    if (checked) {
                        item.shopCartItemDTOS?.forEach { bean ->
                            // only valid products are selected
                            if (bean.goodsState == "10"
                                && bean.availableStock.obj2Int() >= bean.purchaseQuantity.obj2Int()
                            ) {
                                bean.checked = true
                            }
                        }
                        checkStatusArray.put(adapterPosition, true)
                        itemMap[adapterPosition] = SparseBooleanArray().apply {
                            item.shopCartItemDTOS?.indices?.forEach {
                                append(it, true)
                            }
                        }
                        mToSend = true
                    } else {
                        item.shopCartItemDTOS?.forEach { bean ->
                            bean.checked = false
                        }
                        checkStatusArray.put(adapterPosition, false)
                        itemMap[adapterPosition] = SparseBooleanArray().apply {
                            item.shopCartItemDTOS?.indices?.forEach {
                                append(it, false)
                            }
                        }
                    }
                    adapter2.updateAmount()
                    this@ShopCartAdapter.notifyDataSetChanged()
                }

                // Opens the store detail page for a store-name tap, throttled to the first tap in
                // 300 ms.
                store.clicks().throttleFirst(300L, TimeUnit.MILLISECONDS)
                    .subscribe {
                    StatisticsUtils.onClickAction(
                        this@ShopCartAdapter.context,
                        this@ShopCartAdapter.businessString + "购物车_点击进入店铺"
                    )
                    this@ShopCartAdapter.iSkipToStoreDetail.skip(item.storeNo)
                }

                // Store type decides the tag image and the statistics prefix. The overseas branch
                // and the fallback set businessString, and "SELF" only shows its tag.
                when (item.type) {
                    StoreType.OVERSEAS_SHOPPING.toString() -> {
                        tvTagOversea.visibility = View.VISIBLE
                        tvTagOversea.setImageResource(R.mipmap.product_global_tag)
                        businessString = "【电商-海外购】"

                    }

                    "SELF" -> {
                        tvTagOversea.visibility = View.VISIBLE
                        tvTagOversea.setImageResource(R.mipmap.official_tag)
                    }
                    else -> {
                        tvTagOversea.visibility = View.GONE
                        businessString = "【电商-快消品】"

                    }
                }
            }
        }

    }

    /**
     * Returns true as soon as any index within the store's product range is true in itemMap for
     * that position. It returns false when the store has no entry or an empty or null list.
     */
    private fun checkItemSelected(item: CartBean, position: Int): Boolean {
        if (itemMap[position] != null) {
            item.shopCartItemDTOS?.forEachIndexed { index, _ ->
                if (itemMap[position]!!.get(index, false)) {
                    return true
                }
            }
        }

        return false
    }

    /**
     * Cart type "11" uses its own check box background, and every other type uses the default.
     */
    fun setCheckBg(checkM: CheckBox) {
        if (ShopCartFragment.mCartType == "11") {
            checkM.setBackgroundResource(R.drawable.cart_checkbox_bg)
        } else
            checkM.setBackgroundResource(R.drawable.check_textview_bg)
    }

    /**
     * Finds the store by storeNo, keeping the last match when there are several, and uses a blank
     * CartBean as the not-found marker. Nothing happens unless the match has a non-empty storeNo.
     */
    fun deleteStore(storeNo: String) {
        var cartBean = CartBean()
        list.forEach { bean ->
            if (bean.storeNo == storeNo)
                cartBean = bean
        }
        if ((cartBean.storeNo).isNullOrEmpty().not()) {
            try {
                this.list.remove(cartBean)
                this@ShopCartAdapter.notifyDataSetChanged()
            } catch (e: Throwable) {

            }
            // The host call needs merchantDisplayNo. The !! throws if it is null, after the card
            // has already been removed locally.
            this.ideletCart.deleteStore(cartBean.merchantDisplayNo!!, cartBean.storeNo, ShopCartFragment.mCartType)

        }
    }

    /**
     * Product list for one store. data is the same CartBean object the store card binds, so
     * quantity, checked and checkable changes made here are seen by the card and by checkout.
     */
    @NBSInstrumented
    inner class CartProductAdapter2(
        var context: Context, var parentPosition: Int,
        var data: CartBean,
        var seleAmountChanged: ISelectAmountChanged,
        var clearStoreItem: IClearStoreItem,
        var checkStatusChanged: ICheckStatusChanged
    ) : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {
        /**
         * Reset by updateAmount and never summed into. The running total travels through the
         * seleAmountChanged callback instead.
         */
        var totalAmount: Double = 0.0
        /**
         * Product index to checked, written on check clicks and removed on row delete.
         */
        var itemCheckStatusArray: SparseBooleanArray = SparseBooleanArray()

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            NBSActionInstrumentation.setRowTagForList(holder, position)
            onBindViewHolder(holder as ViewHolderProduct, position)
        }

        /**
         * Rows with no list, no item, or a quantity that is null or not positive return without
         * binding.
         */
        fun onBindViewHolder(holder: ViewHolderProduct, position: Int) {
            if (data.shopCartItemDTOS.isNullOrEmpty())
                return
            val item = data.shopCartItemDTOS?.get(position) ?: return

            if (item.purchaseQuantity == null || item.purchaseQuantity.obj2Int() <= 0
            ) {
                return
            }
            holder.itemView.tag = item
            val binding = holder.binding
            // checkable is reset to true on every bind, and updateProductStatus then narrows it to
            // what the check box allows.
            item.checkable = true
            binding.run {
                if (ShopCartFragment.mCartType == "11") {

                    addImg.setImageResource(R.drawable.cart_shop_add_bg)
                    subImg.setImageResource(R.drawable.cart_shop_minus_bg)
                }
                setCheckBg(check)
                var countView = count
                // inv_count is this row's local quantity, changed by taps before anything is
                // committed. availablePurchased is the same goods in other lines, for example a
                // map total of 5 minus this line's 2 gives 3.
                var inv_count = item.purchaseQuantity.obj2Int()
                val ava_count = item.availableStock.obj2Int()
                var availablePurchased = 0
                this@ShopCartAdapter.purcasedMap.keys.forEach {
                    if (item.goodsId == it) {
                        availablePurchased = this@ShopCartAdapter.purcasedMap[it].obj2Int() - inv_count

                    }
                }
                check.isChecked = item.checked

                // Loads the product picture with 5-pixel corners and the default store image on
                // error.
                GlideAdvancedHelper.getInstance(context, img).setContext(context)
                    .setError(R.mipmap.store_defalut)
                    .setUrl(item.picture).setCircle(false)
                    .setImageView(img).setCorner(5).loadImage()

                // A row tap opens the product page with the store number, the goodsId and an empty
                // third argument, throttled to the first tap in 300 ms.
                holder.itemView.clicks().throttleFirst(300L, TimeUnit.MILLISECONDS)
                    .subscribe {
                    this@ShopCartAdapter.iSkipToStoreDetail.skip(data.storeNo, item.goodsId, "")
                }

                item.goodsSkuName
                // Each branch sets the product name with a language fallback and yields the SKU
                // name in the same language, falling back to goodsSkuName when that is null or
                // empty.
                val skuName = when (GlobalVarUtils.lang) {
                    context.getString(R.string.language_en) -> {
                        this.name.text = item.goodsName
                        item.goodsSkuName
                    }
                    context.getString(R.string.language_khmer) -> {
                        this.name.text = if (item.nameKm.isNullOrEmpty()) item.goodsName else item.nameKm
                        if (item.goodsSkuNameKM.isNullOrEmpty()) item.goodsSkuName else item.goodsSkuNameKM
                    }
                    context.getString(R.string.language_zh) -> {
                        this.name.text = if (item.nameZh.isNullOrEmpty()) item.goodsName else item.nameZh
                        if (item.goodsSkuNameZH.isNullOrEmpty()) item.goodsSkuName else item.goodsSkuNameZH
                    }
                    else -> {
                        this.name.text = item.goodsName
                        item.goodsSkuName
                    }
                }
                // Joins the property labels with commas and cuts the trailing one, for example
                // "Red,L," becomes "Red,L". With no properties the text stays empty and only the
                // SKU name is shown.
                var propText: String = ""
                item.properties?.forEach { property ->
                    propText += FuncUtils.getPropoties(context, property) + ","
                }
                propText = propText.substringBeforeLast(",")

                if (propText.isNotEmpty()) {
                    this.prop.text = skuName + "," + propText
                }
                else{
                    this.prop.text = skuName
                }

                infactAmount.text = FuncUtils.formatDollarAmount(
                    item.discountPrice.amount
                )
                amount.text = FuncUtils.formatDollarAmount(
                    item.salePrice.amount
                )
                count.text = item.purchaseQuantity
                // With goodsState "11" or stock below 1, the row becomes delete-only. With some
                // stock short of the quantity, for example stock 3 and quantity 5, the row shows
                // the remaining-stock tip with "3" and the quantity can only go down.
                if (ava_count < item.purchaseQuantity.obj2Int() || item.goodsState == "11") {
                    productTips.visibility = View.VISIBLE
                    if (item.goodsState == "11") {

                        productTips.setText(R.string.product_unavaliable)
                        updateProductStatus(holder.binding, item, false,)

                    } else if (item.availableStock.obj2Int() < 1) {
                        productTips.setText(R.string.out_of_stock)
                        updateProductStatus(holder.binding, item, false,)
                    } else {
                        productTips.text =
                                String.format(
                                    context.getString(R.string.only_10_left),
                                    "$ava_count"
                                )
                        updateProductStatus(holder.binding, item, false, false)
                    }
                } else {

                    productTips.visibility = View.GONE
                    updateProductStatus(holder.binding, item, true,)
                }
                // Rows that are not checkable or not operable get a disabled check box. setCheckBg
                // then applies the cart-type background last.
                if (item.checkable && item.operateable) {
                    check.setBackgroundResource(R.drawable.check_textview_bg)
                } else {
                    check.isEnabled = false
                    check.setBackgroundResource(R.drawable.cart_check_uncheckable)
                }
                setCheckBg(check)
                // The add button's enabled state is recomputed just below from the count and
                // stock, after this call sets it from operateable.
                enableOperatable(holder.binding, item.operateable)

                // taps are counted locally and committed once they pause
                var subTapCount = 0
                // The shared stream is used both for immediate feedback and, through debounce, to
                // close each burst. Each tap lowers the local count but never below 1, and buffer
                // releases the batch 300 ms after the last tap.
                val subTapObservable =
                    subImg.clicks().share()
                subTapObservable
                    .subscribeOn(Schedulers.single())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext {
                        if (inv_count > 1) {
                            inv_count--
                            subTapCount++
                            this@ShopCartAdapter.totalProductNum--
                        }
                        countView.text = inv_count.toString()
                        binding.addImg.isEnabled = item.operateable
                    }
                    .buffer(subTapObservable.debounce(300L, TimeUnit.MILLISECONDS))
                    .switchMap { taps -> Observable.just(taps) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        // Commits a burst as one decrement. For example, quantity 4 and three
                        // quick taps show 1 and send a single deleteCount of 3, and a fourth tap
                        // at 1 is ignored.
                        if (subTapCount > 0) {
                            item.purchaseQuantity = inv_count.toString()
                            val propertyIds = ArrayList<String>()
                            item.properties?.forEach { property ->
                                propertyIds.add(property.id)
                            }
                            this@ShopCartAdapter.ideletCart.deleteCount(
                                item.itemDisplayNo ?: "",
                                subTapCount,
                                item.goodsSkuId,
                                propertyIds,
                                data.storeNo,
                                ShopCartFragment.mCartType
                            )
                            subTapCount = 0
                            updateAmount()
                            ichange.totalChanged(
                                this@ShopCartAdapter.totalProductNum, this@ShopCartAdapter.context.getString(
                                    R.string.cart_title
                                ) + "(" + this@ShopCartAdapter.totalProductNum + ")"
                            )
                        }
                    }

                // Add starts enabled only while the local count is below stock and the row is
                // operable.
                addImg.isEnabled = inv_count < ava_count && item.operateable
                var addTapCount = 0
                val addTapObservable =
                    addImg.clicks().share()
                // This initial value is always overwritten before the comparison. It only lets
                // each tap detect whether the count actually rose.
                var lastCount = -10
                addTapObservable
                    .subscribeOn(Schedulers.single())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext {
                        lastCount = inv_count
                        // Growth stops when this line plus the same goods in other lines reaches
                        // stock. For example, stock 5 and 3 elsewhere let the count go from 1 to
                        // 2, and then the button disables.
                        if (inv_count + availablePurchased < ava_count) {
                            inv_count++
                            addTapCount++
                        }
                        if (lastCount != inv_count) {
                            this@ShopCartAdapter.totalProductNum++
                        }
                        countView.text = inv_count.toString()
                        addImg.isEnabled = inv_count + availablePurchased < ava_count
                        binding.subImg.isEnabled = item.operateable
                    }
                    .buffer(addTapObservable.debounce(300L, TimeUnit.MILLISECONDS))
                    .switchMap { taps -> Observable.just(taps) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        // Commits a burst as one add request per tap, each with a delta of "1", so
                        // three taps make three calls.
                        if (addTapCount > 0) {
                            item.purchaseQuantity = inv_count.toString()
                            repeat(addTapCount) {
                                iAdd.add(
                                    CartAddParmsBean().apply {
                                        businessType = ShopCartFragment.mCartType
                                        goodsId = item.goodsId
                                        goodsSkuId = item.goodsSkuId
                                        storeNo = data.storeNo
                                        itemDisplayNo = item.itemDisplayNo
                                        addDelta = "1"
                                    }
                                )
                            }
                            addTapCount = 0
                            updateAmount()
                            ichange.totalChanged(
                                this@ShopCartAdapter.totalProductNum, this@ShopCartAdapter.context.getString(
                                    R.string.cart_title
                                ) + "(" + this@ShopCartAdapter.totalProductNum + ")"
                            )
                        }
                    }

                // The host shows the confirmation. The removal runs only in delete(), using the
                // position captured when the row was bound, and cancel does nothing.
                delete.clicks().subscribe {
                    this@ShopCartAdapter.ichange.doDelete(
                        object : IDelteDialog {
                            override fun delete() {
                                data.shopCartItemDTOS?.removeAt(position)
                                itemCheckStatusArray.delete(position)

                                // The last row's removal hands off to the store card to drop the
                                // whole store. Otherwise only this product list refreshes.
                                if (data.shopCartItemDTOS?.size == 0)
                                    clearStoreItem.clear()
                                else
                                    this@CartProductAdapter2.notifyDataSetChanged()
                                updateAmount()
                                this@ShopCartAdapter.totalProductNum -= item.purchaseQuantity.obj2Int()
                                ichange.totalChanged(
                                    this@ShopCartAdapter.totalProductNum, this@ShopCartAdapter.context.getString(
                                        R.string.cart_title
                                    ) + "(" + this@ShopCartAdapter.totalProductNum + ")"
                                )
                                val propertyIds = ArrayList<String>()
                                item.properties?.forEach { property ->
                                    propertyIds.add(property.id)
                                }
                                this@ShopCartAdapter.ideletCart.deleteItem(
                                    item.itemDisplayNo ?: "",
                                    item.goodsSkuId,
                                    propertyIds,
                                    data.storeNo,
                                    ShopCartFragment.mCartType
                                )
                                StatisticsUtils.onClickAction(
                                    this@ShopCartAdapter.context,
                                    this@ShopCartAdapter.businessString + "购物车_点击删除商品"
                                )
                            }

                            override fun onCanle() {

                            }
                        },
                        ShopCartFragment.mCartType
                    )
                }
                // A tap on the count opens the host's count editor with the store and row
                // positions, the local count, the stock and the property ids.
                countView.clicks()
                    .subscribe {
                    val propertyIds = ArrayList<String>()
                    item.properties?.forEach { property ->
                        propertyIds.add(property.id)
                    }
                    this@ShopCartAdapter.onItemClick.countClick(
                        parentPosition, holder.absoluteAdapterPosition, item, inv_count,
                        item.availableStock.obj2Int(), propertyIds, data.storeNo
                    )
                    this@ShopCartAdapter.notifyDataSetChanged()

                }
                // RxBinding's checkedChanges emits the current state on subscribe, so every bind
                // writes the restored flag into itemMap under parentPosition and recomputes the
                // store total.
                check.checkedChanges().subscribe { checked ->
                    if (itemMap[parentPosition] == null) {
                        itemMap[parentPosition] = SparseBooleanArray()
                    }
                    itemMap[parentPosition]?.put(holder.absoluteAdapterPosition, checked)
                    item.checked = checked
                    if (checked) {
                        checkStatusChanged.checked(true)
                    }
                    updateAmount()
                }
                check.clicks().subscribe {
                    // Records the product's flag at its index, or at -1 when the list is null.
                    itemCheckStatusArray.put(data.shopCartItemDTOS?.indexOf(item) ?: -1, item.checked)
                }

            }

        }

        /**
         * Notifies every row whose goodsId matches. It scans the data argument, which shadows the
         * adapter's own data property.
         */
        fun updateItems(id: String, data: CartBean) {
            data.shopCartItemDTOS?.forEachIndexed { index, obj ->

                if (id == obj.goodsId) {
                    notifyItemChanged(index)
                }
            }
        }

        /**
         * Sums salePrice × quantity over lines that are checked, checkable, have goodsState "10"
         * and a stock other than "0", then passes the result as a Double string. For example,
         * 1.5×2 plus 4×1 gives "7.0".
         */
        fun updateAmount() {
            var amount = 0.0
            totalAmount = 0.0
            data.shopCartItemDTOS?.forEach { bean: CartProductBean ->
                if (bean.checked && bean.checkable && bean.goodsState == "10" && bean.availableStock != "0")
                    amount = NumCalculateUtils.add(
                        amount,
                        NumCalculateUtils.mul(
                            bean.salePrice.amount,
                            bean.purchaseQuantity
                        )
                    )
            }
            seleAmountChanged.changed(null, amount.toString())
        }

        /**
         * Enables or disables delete, add and subtract together from the row's operateable flag.
         */
        private fun enableOperatable(binding: ItemShopCartProductBinding, operatable: Boolean) {
            binding.run {
                delete.isEnabled = operatable
                addImg.isEnabled = operatable
                subImg.isEnabled = operatable
            }
        }

        /**
         * The check box is enabled only for a checkable, normal product, and checkable is written
         * back from it. An abnormal row therefore stays unselectable until the next bind resets
         * checkable.
         */
        private fun updateProductStatus(
            binding: ItemShopCartProductBinding,
            item: CartProductBean,
            productNormal: Boolean,
            deletable: Boolean = true
        ) {
            val addImg = binding.addImg
            val subImg = binding.subImg
            val cnt = binding.count
            val delete = binding.delete
            val check = binding.check
            check.isEnabled = item.checkable && productNormal
            item.checkable = check.isEnabled
            if (productNormal) {
                addImg.visibility = View.VISIBLE
                subImg.visibility = View.VISIBLE
                cnt.visibility = View.VISIBLE
                delete.visibility = View.GONE
            } else {
                if (!deletable) {
                    // 只能减少数量，不能增加
                    addImg.visibility = View.VISIBLE
                    subImg.visibility = View.VISIBLE
                    addImg.isEnabled = false
                    cnt.visibility = View.VISIBLE
                    delete.visibility = View.GONE

                } else {
                    // 商品无效，不能增减数量，只能删除
                    addImg.visibility = View.GONE
                    subImg.visibility = View.GONE
                    cnt.visibility = View.GONE
                    delete.visibility = View.VISIBLE
                }
            }
        }

        /**
         * A null product list counts as zero rows. The inner return exits the function directly
         * with the size.
         */
        override fun getItemCount(): Int {
            return data.shopCartItemDTOS?.let {
                return it.size
            } ?: 0
        }

        /**
         * There is a single product view type, inflated through data binding and not attached to
         * the parent.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderProduct {
            val binding = DataBindingUtil.inflate<ItemShopCartProductBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_shop_cart_product, parent, false
            )

            return ViewHolderProduct(binding)
        }

        /**
         * Only carries the binding, and all row logic lives in the adapter's onBindViewHolder.
         */
        inner class ViewHolderProduct(var binding: ItemShopCartProductBinding) :
            androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root) {

        }

    }

    /**
     * doDelete hands the host a callback pair to run after its confirmation. totalChanged receives
     * the new item count and the ready-made title string.
     */
    interface IViewChange {
        fun doDelete(del: IDelteDialog, businessType: String?)
        fun totalChanged(totalProductNum: Int, num: String)
    }

    /**
     * delete performs the local removal and host notification, while onCanle does nothing in the
     * implementation here.
     */
    interface IDelteDialog {
        fun delete()
        fun onCanle()
    }

    /**
     * The one-argument add is called once per add tap with a delta of "1".
     */
    interface ICartAdd {
        fun add(addParmsBean: CartAddParmsBean)

        fun add(cartBean: CartBean, count: Int)
    }

    /**
     * Every call here passes ShopCartFragment.mCartType as businessType. deleteCount carries the
     * number of units removed in one burst of subtract taps.
     */
    interface ICartDelete {
        fun deleteCount(
            itemDisplayNo: String, deleteDelta: Int,
            goodsSkuId: String,
            list: ArrayList<String>,
            storeNo: String, businessType: String = ""
        )

        fun deleteItem(
            merchantDisplayNo: String, goodsSkuId: String, list: ArrayList<String>,
            storeNo: String, businessType: String = ""
        )

        fun deleteStore(
            merchantDisplayNo: String,
            storeNo: String, businessType: String = ""
        )
    }

    /**
     * amount is the Double total converted to text, and trialBean is null when the call comes from
     * updateAmount.
     */
    interface ISelectAmountChanged {
        fun changed(trialBean: TrialBean?, amount: String = "")
    }

    interface IClearStoreItem {
        fun clear()
    }

    interface ICheckStatusChanged {
        fun checked(b: Boolean)
    }

    /**
     * The one-argument skip opens a store. The three-argument skip comes from a product row tap,
     * with an empty third argument.
     */
    interface ISkipToStoreDetail {
        fun skip(storeNo: String)
        fun skip(storeNo: String, productId: String, supplierId: String)
    }

    interface ISubmit {
        fun submit(cart: CartBean, marketType: String, bDeliveryProm: Boolean)
    }

    /**
     * countClick receives the store and row positions, the row's unsaved local count, the stock
     * and the property ids.
     */
    interface OnItemClick {
        fun onSettle(cartBean: CartBean)
        fun countClick(
            parentPosition: Int,
            position: Int,
            data: CartProductBean,
            count: Int,
            availableStock: Int,
            propertyIds: ArrayList<String>,
            storeNo: String
        )
    }

    interface IDele {
        fun delete()
    }

    interface ICountChangeUpdate {
        fun update(bean: CountUpdateBean?)
    }

    /**
     * Shared by every instance of the adapter and kept across adapter recreation. The maps are
     * keyed by adapter position, not by store number.
     */
    companion object {
        /**
         * Store adapter position to whether the store card counts as checked.
         */
        var checkStatusArray: SparseBooleanArray = SparseBooleanArray()
        // checked state of each product, keyed by the store's adapter position
        var itemMap: HashMap<Int, SparseBooleanArray> = HashMap()
    }
}
