/*
 * Shows a shopping cart as a list of store rows, each holding a nested list of product rows.
 * ShopCartAdapter binds one CartBean per store, sets the store-level controls from
 * merchantStoreStatus and builds a CartProductAdapter2 over that store's rows that have stock.
 * Product rows send absolute item counts to DataLoader.updateCart once taps pause, then report
 * back to the host through iAdd, ideletCart and a wrapper around uiCallback. Totals flow upward
 * through ISelectAmountChanged, which writes total, packing fee and VAT into the store's CartBean
 * and shows or hides its total area. purcasedMap is shared by both adapters: each store bind
 * refills it with per-goods quantity sums, and product rows read it to limit additions across rows
 * of the same goods.
 */
package com.chaos.superapp.home.adapter

import com.jakewharton.rxbinding3.view.clicks

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chaos.glidehelper.GlideAdvancedHelper
import com.chaos.lib_common.bean.CartBean
import com.chaos.lib_common.bean.CartProductBean
import com.chaos.lib_common.bean.Price
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.NumCalculateUtils
import com.chaos.module_common_business.util.obj2Double
import com.chaos.superapp.R
import com.chaos.superapp.databinding.ItemCartProductShopBinding
import com.chaos.superapp.databinding.ItemCartShopBinding
import com.chaos.superapp.home.dialog.CustomPropSelectPopView
import com.chaos.superapp.home.dialog.ShopCartPopView
import com.chaos.superapp.home.model.CartAddParmsBean
import com.chaos.superapp.home.model.TrialParamsBean
import com.chaos.superapp.home.viewmodel.MerchantDetailViewModel
import com.chaos.superapp.zcommon.net.DataLoader
import com.chaos.superapp.zcommon.util.FuncUtils
import com.chaos.superapp.zcommon.util.exchangeRate
import com.chaos.superapp.zcommon.util.obj2Int
import com.chaos.superapp.zcommon.util.extension.setGoodName
import com.jakewharton.rxbinding3.widget.checkedChanges
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Adapter over list, one CartBean per store. The IClearStoreItem callback removes entries from
 * list, and each bind writes back into the bound CartBean (checked flags, checkable, operateable,
 * totals), so callers see those changes in the objects they passed in.
 */
class ShopCartAdapter(
    var context: Context,
    var totalProductNum: Int,
    var list: ArrayList<CartBean>,
    var ichange: IViewChange,
    var iAdd: CustomPropSelectPopView.IAdd,
    var ideletCart: ICartDelete,
    var iSkipToStoreDetail: ISkipToStoreDetail,
    var iOutStock: ShopItemAdapter.IOutStock? = null,
    var iCartFull: ShopCartPopView.ICartFull? = null,
    var iSubmit: ISubmit, var uiCallback: ShopItemAdapter.UICallback? = null,
    var viewModel: MerchantDetailViewModel? = null

) : RecyclerView.Adapter<ShopCartAdapter.ViewHolder>() {
    /**
     * Only ever written, to false, by the resume wrapper built in bind.
     */
    private var mToSend: Boolean = false
    @JvmField
    var vatAmount: Price = Price()
    /**
     * Maps goodsId to the summed purchaseQuantity of all rows with that goodsId. bind and
     * updateAmount each clear and refill it, so it holds one store's sums at a time: the store
     * that was counted most recently.
     */
    @JvmField
    var purcasedMap: HashMap<String, Int> = hashMapOf()
    var activityList: ArrayList<String> = arrayListOf()


    /**
     * Receives the whole store CartBean when its order button is pressed while the store is
     * checked and its total is not negative.
     */
    interface ISubmit {
        fun submit(cart: CartBean)
    }

    /**
     * Cart removal callbacks. Product rows call these only after the server update has succeeded.
     */
    interface ICartDelete {
        fun deleteStore(storeNo: String)
        /**
         * Called when a row's new count is zero, from either the minus button or the delete
         * button.
         */
        fun deleteItem(goodsSkuId: String, list: ArrayList<String>, storeNo: String)

        /**
         * Called when minus taps lower a row without emptying it; deleteDelta is the number of
         * units removed, not the new count.
         */
        fun deleteCount(
            deleteDelta: Int,
            goodsSkuId: String,
            list: ArrayList<String>,
            storeNo: String
        )
    }

    /**
     * Called from a product image tap with the store's storeNo and the row's goodsId.
     */
    interface ISkipToStoreDetail {
        fun skip(storeNo: String, productId: String)
    }

    interface IViewChange {
        fun totalChanged(num: String)
        fun doDelete(del: IDele)
    }

    interface IDele {
        fun delete()
    }

    /**
     * amount is numeric, but packfee, vat and vatRate arrive as strings and default to "0" when
     * the trial result lacks them.
     */
    interface ISelectAmountChanged {
        fun changed(amount: Double, packfee: String, vat: String, vatRate: String)
    }

    /**
     * The store row handles this by removing its CartBean from list and redrawing every row.
     */
    interface IClearStoreItem {
        fun clear()
    }

    /**
     * Receives the row's checked flag after a tap on a product checkbox; the store row uses it
     * only to show or hide its total area.
     */
    interface ICheckStatusChanged {
        fun checked(checked: Boolean)
    }

    /**
     * Gets the adapter position of the tapped product row; it is set through setItemClick and is
     * null until then.
     */
    interface OnItemClick {
        fun click(position: Int)
    }

    /**
     * Holder for one store row; its inner product list gets a new adapter on every bind.
     */
    inner class ViewHolder(var binding: ItemCartShopBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * datas is not read; all data comes from item and the outer fields.
         */
        fun bind(item: CartBean, datas: List<CartBean>) {
            // Example: rows A (goodsId g1, qty 2), B (g1, qty 3) and C (g2, qty 1) give {g1=5,
            // g2=1}.
            purcasedMap.clear()
            item.shopCartItemDTOS?.forEach {
                if (purcasedMap.keys.contains(it.goodsId)) {
                    purcasedMap[it.goodsId] =
                        obj2Int(purcasedMap[it.goodsId]) + obj2Int(it.purchaseQuantity)
                } else {
                    purcasedMap.put(it.goodsId, obj2Int(it.purchaseQuantity))
                }
            }

            binding.apply {
                // A zero count is taken to mean "not given", and is replaced by the global cart
                // number.
                if (totalProductNum == 0) {
                    totalProductNum = obj2Int(GlobalVarUtils.cartNum)
                }

                // Replaced on every bind, so a recycled holder does not keep the previous store's
                // layout manager.
                productRecyclerView.layoutManager =
                    LinearLayoutManager(productRecyclerView.context)

                // A copy of the store's header fields with an empty item list; only rows that pass
                // the filter below are added, so the product list never shows rows without stock
                // or in state "11".
                val cartBen = CartBean(
                    "",
                    item.merchantNo,
                    item.createTime,
                    item.currency,
                    item.delState,
                    item.id,
                    item.merchantStoreStatus,
                    item.packingFee,
                    arrayListOf(),
                    item.storeId,
                    item.storeNameI18n,
                    item.totalProductMoney,
                    item.updateTime,
                    item.valueAddedTax,
                    item.version,
                    item.checked,
                    item.checkable,
                    item.total,
                    item.vatRate,
                    item.storeNo,
                    item.requiredPrice,
                    availableBestSaleCount = item.availableBestSaleCount
                )
                // Rows with availableStock below 1 or goodsState "11" are left out here, though
                // they stay in item's own list.
                val couldAddList = item.shopCartItemDTOS?.filter {
                    obj2Int(it.availableStock) >= 1 && it.goodsState != "11"
                }
                if (couldAddList != null) {
                    cartBen.shopCartItemDTOS?.addAll(couldAddList)
                }
                // The product adapter reports back through four callbacks: totals, store removal,
                // checkbox changes, and the delete/resume pair.
                val productAdapter =
                    CartProductAdapter2(
                        context,
                        cartBen,
                        object : ISelectAmountChanged {
                            override fun changed(
                                amount: Double,
                                packfee: String,
                                vat: String,
                                vatRate: String
                            ) {
                                // Totals from the trial result are written into the store's
                                // CartBean, so the order button's check of item.total uses these
                                // values.
                                item.total = Price(amount.toString())
                                item.packingFee = Price(obj2Double(packfee).toString())
                                item.valueAddedTax = Price(obj2Double(vat).toString())
                                item.vatRate = vatRate
                                binding.apply {
                                    if (check.isChecked) {
                                        // The order button is enabled only when the store checkbox
                                        // is checked and the amount is zero or more; when
                                        // unchecked the button state is left as it was.
                                        orderNow.isEnabled = amount >= 0
                                        totalAmountLayout.visibility = View.VISIBLE
                                    } else {
                                        totalAmountLayout.visibility = View.GONE
                                    }
                                }

                            }

                        },
                        object : IClearStoreItem {
                            // Removes the whole store row, for example once its last product has
                            // been cleared.
                            override fun clear() {
                                list.remove(item)
                                notifyDataSetChanged()
                            }
                        },
                        object : ICheckStatusChanged {
                            override fun checked(checked: Boolean) {
                                binding.totalAmountLayout.visibility =
                                    if (checked) View.VISIBLE else View.GONE
                            }
                        }
                        ,object : ShopItemAdapter.UICallback() {
                            // Forwarded as-is to the host's uiCallback, which may be null.
                            override fun delete(dataToSend: CartBean) {
                                uiCallback?.delete(dataToSend)
                            }

                            // Clears mToSend before forwarding, so any resume from a product row
                            // resets that flag first.
                            override fun resume() {
                                mToSend = false
                                uiCallback?.resume()
                            }

                        }
                    )
                productRecyclerView.adapter = productAdapter


                val decoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
                decoration.setDrawable(context.resources.getDrawable(R.drawable.list_divider))
                // 复用时不重复添加分割线
                if (productRecyclerView.itemDecorationCount == 0) {
                    productRecyclerView.addItemDecoration(decoration)
                }

                store.text = item.storeNameI18n
                // The store header layout is always hidden in this list; only the name text is
                // set.
                binding.storeLayout.setVisibility(View.GONE)

                // A tap only flips the selected state of the VAT view; no totals are recomputed.
                vat.clicks()
                    .subscribe {
                        binding.apply {
                            vat.isSelected = !vat.isSelected
                        }

                    }


                //商品列表checkbox变化
                check.apply {
                    // The store's checked flag is pushed down to every product row, so rows always
                    // start a bind matching the store checkbox.
                    if (item.checked) {
                        this.setChecked(true)
                        item.shopCartItemDTOS?.forEach {
                            it.checked = true
                        }
                    } else {
                        this.setChecked(false)
                        item.shopCartItemDTOS?.forEach {
                            it.checked = false
                        }
                    }
                }
                //商家休息、store closed
                val newList = arrayListOf<CartProductBean>()
                // A closed store cannot be checked or changed, and its order button turns into a
                // delete button; the click handler below then removes the store.
                if (item.merchantStoreStatus == "CLOSED") {
                    item.checkable = false
                    item.shopCartItemDTOS?.forEach {
                        it.operateable = false
                        newList.add(it)
                    }
                    item.shopCartItemDTOS?.clear()
                    item.shopCartItemDTOS?.addAll(newList)

                    check.apply {
                        setButtonDrawable(R.drawable.uncheckable)
                        isEnabled = false
                    }
                    orderNow.apply {
                        isEnabled = true
                        setText(R.string.delete)
                    }
                    totalAmountLayout.visibility = View.GONE
                    merchantTips.visibility = View.VISIBLE
                } else if (item.merchantStoreStatus == "REST") {
                    // A resting store is shown like a closed one, but its order button is disabled
                    // and labelled as resting, and no tip is shown.
                    item.checkable = false
                    item.shopCartItemDTOS?.forEach {
                        it.operateable = false
                        newList.add(it)
                    }
                    item.shopCartItemDTOS?.clear()
                    item.shopCartItemDTOS?.addAll(newList)

                    check.apply {
                        isEnabled = false
                        setButtonDrawable(R.drawable.uncheckable)
                    }
                    orderNow.apply {
                        isEnabled = false
                        setText(R.string.resting)
                    }
                    totalAmountLayout.visibility = View.GONE
                    merchantTips.visibility = View.GONE
                } else {
                    // Any other status counts as open: the store and all of its rows become
                    // checkable and operable.
                    item.checkable = true
                    item.shopCartItemDTOS?.forEach {
                        it.operateable = true
                        newList.add(it)
                    }
                    item.shopCartItemDTOS?.clear()
                    item.shopCartItemDTOS?.addAll(newList)
                    check.setButtonDrawable(R.drawable.check_textview_bg_delivery)
                    merchantTips.visibility = View.GONE
                    check.isEnabled = true
                    // The total area is only made visible here; when the store is unchecked it
                    // keeps whatever visibility it had before.
                    if (item.checked) {
                        totalAmountLayout.visibility = View.VISIBLE
                    }

                }

                //下单
                orderNow.apply {
                    // Taps within 300 ms of a handled tap are dropped, so a double tap places one
                    // order.
                    this.clicks()
                        .throttleFirst(300, TimeUnit.MILLISECONDS)
                        .subscribe {
                            //商家已关闭时删除该店铺
                            if (item.merchantStoreStatus == "CLOSED") {
                                ideletCart.deleteStore(item.storeNo)
                                return@subscribe
                            }
                            // obj2Double(item.total) reads the total written back by the
                            // ISelectAmountChanged callback.
                            if (item.checked && obj2Double(item.total) >= 0) {
                                iSubmit.submit(item)
                            }
                        }
                }

                // Redraws the checkbox from the checkable flag set by the status branch above.
                if (item.checkable) {
                    check.setButtonDrawable(R.drawable.check_textview_bg_delivery)
                } else {
                    check.setButtonDrawable(R.drawable.uncheckable)
                }

                if (check.isChecked) {
                    val shopCartCheckedList = arrayListOf<TrialParamsBean>()
                    productAdapter.data.shopCartItemDTOS?.forEach {
                        if (it.checked && it.checkable && it.goodsState == "10"
                            && it.availableStock != "0"
                        ) {
                            val commodityIds = mutableListOf<String>()
                            it.properties?.forEach {
                                commodityIds.add(it.id)
                            }
                            shopCartCheckedList.add(
                                TrialParamsBean(
                                    it.purchaseQuantity,
                                    it.goodsId,
                                    commodityIds,
                                    it.goodsSkuId
                                )
                            )
                        }
                    }
                }

            }

        }

    }

    /**
     * The store CartBean is stored as the view tag so other code can get it back from the view.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        holder.itemView.setTag(item)
        holder.bind(item, list)
    }

    /**
     * The binding is inflated unattached; ViewHolder needs it non-null.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var binding: ItemCartShopBinding? = null
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_cart_shop,
            parent,
            false
        )
        return ViewHolder((binding)!!)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Inner class, so it uses the outer adapter's purcasedMap, iAdd, ideletCart and
     * iSkipToStoreDetail. Its own uiCallback parameter shadows the outer one, so calls here go to
     * the wrapper made in bind.
     */
    @SuppressLint("CheckResult")
    inner class CartProductAdapter2(
        var context: Context,
        var data: CartBean,
        var seleAmountChanged: ISelectAmountChanged,
        var clearStoreItem: IClearStoreItem,
        var checkStatusChanged: ICheckStatusChanged,
        var uiCallback: ShopItemAdapter.UICallback? = null

    ) : RecyclerView.Adapter<CartProductAdapter2.ViewHolderProduct>() {

        /**
         * Null until setItemClick is called; row taps do nothing before that.
         */
        var mClick: OnItemClick? = null
        /**
         * Reset to 0.0 by updateAmount.
         */
        var totalAmount = 0.0

        fun setItemClick(click: OnItemClick) {
            this.mClick = click
        }

        inner class ViewHolderProduct(var binding: ItemCartProductShopBinding) :
            RecyclerView.ViewHolder(binding.root)


        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ViewHolderProduct {
            var binding: ItemCartProductShopBinding? = null
            binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.item_cart_product_shop,
                parent, false
            )
            return ViewHolderProduct((binding)!!)

        }


        override fun getItemCount(): Int {
            // Zero when the store's item list is null.
            return data?.shopCartItemDTOS?.size ?: 0
        }

        override fun onBindViewHolder(
            holder: ViewHolderProduct,
            position: Int
        ) {
            // No rows means nothing to bind.
            if (data.shopCartItemDTOS.isNullOrEmpty()) {
                return
            }

            val item =
                data.shopCartItemDTOS?.get(position)


            // A row with a null, zero or negative quantity gets no binding at all, so no listeners
            // or text are set for it.
            if (item == null || item.purchaseQuantity == null || obj2Int(item.purchaseQuantity) <= 0) {
                return
            }


            // The position is captured at bind time and passed to mClick as it was then.
            holder.itemView.setOnClickListener {
                if (mClick != null) {
                    if (mClick != null)
                        mClick?.click(position)
                }
            }
            holder.itemView.setTag(item)

            holder.binding.apply {
                var countText: TextView = count
                // The row checkbox and image are hidden, yet their listeners below are still set
                // up.
                check.setVisibility(View.GONE)
                img.setVisibility(View.GONE)

                // otherCartPurcasedNum is this goods' quantity in the store's other rows. Example:
                // purcasedMap holds g1=5 and this row has 2, so otherCartPurcasedNum is 3.
                var purcasedNum = obj2Int(item.purchaseQuantity)
                var availableNum = obj2Int(item.availableStock)
                var otherCartPurcasedNum = 0
                purcasedMap.keys.forEach {

                    if (item.goodsId.equals(it)) {
                        otherCartPurcasedNum =
                            obj2Int(purcasedMap.get(it)) - purcasedNum
                    }
                }


                // The old listener is removed first so that setting isChecked does not fire a
                // subscription from an earlier bind.
                check.setOnCheckedChangeListener(null)
                check.isChecked = item.checked


                val pictures: String? = item.picture
                // Only the first comma-separated entry of picture is loaded; a null picture gives
                // an empty URL, so the error image is shown.
                val firstPicture: String? = pictures?.split(",")?.run {
                    this[0]
                }
                GlideAdvancedHelper.getInstance(context, img)
                    .setContext(context)
                    .setError(R.mipmap.store_defalut)
                    .setUrl(firstPicture ?: "")
                    .setCircle(false)
                    .setImageView(img)
                    .setCorner(5)
                    .loadImage()

                // Taps on the image within 300 ms of a handled tap are dropped.
                img.clicks()
                    .throttleFirst(300, TimeUnit.MILLISECONDS)
                    .subscribe {
                        iSkipToStoreDetail.skip(data.storeNo, item.goodsId)
                    }


                // Property names are joined with commas, and substringBeforeLast drops the
                // trailing one. Example: "Large" and "Hot" give "Large,Hot", shown as
                // "<name>,Large,Hot"; with no properties only the name is shown.
                var prop = ""
                val goodName = item.setGoodName(context, name)
                item.properties?.forEach {
                    prop += "${it.nameI18n},"
                }
                prop = prop.substringBeforeLast(",")
                if (prop.isNullOrEmpty()) {
                    this.prop.text = "$goodName"
                }else{
                    this.prop.text = "$goodName" + "," + "$prop"
                }

                // Line total before discount, salePrice times quantity. Example: 2.50 × 3 = 7.50.
                var currentProductTotalAmount =
                    NumCalculateUtils.mul(
                        obj2Double(item.salePrice.amount),
                        obj2Double(item.purchaseQuantity))


                val infactPrice = NumCalculateUtils.sub(
                    currentProductTotalAmount,
                    obj2Double(item.totalDiscountAmount?.amount)
                )
                // With no discount the struck-through original is hidden. Example: 7.50 with 1.00
                // off shows 6.50 and a struck 7.50.
                if (obj2Double(item.totalDiscountAmount?.amount) == 0.00
                    || infactPrice == currentProductTotalAmount
                ) {
                    amount.visibility = View.GONE
                    infactAmount.text = FuncUtils.formatDollarAmount(currentProductTotalAmount.toString())
                    tvRateInfactAmount.text = currentProductTotalAmount.exchangeRate()
                } else {
                    amount.visibility = View.VISIBLE
                    infactAmount.text = FuncUtils.formatDollarAmount(infactPrice.toString())
                    amount.text = FuncUtils.formatDollarAmount(currentProductTotalAmount.toString())
                    tvRateInfactAmount.text = infactPrice.exchangeRate()
                }


                // The strike flag is added to the paint flags that were there before.
                amount.paintFlags = amount.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                this.count.text = item.purchaseQuantity.toString()


                //存货
                if (availableNum >= (obj2Int(item.purchaseQuantity) + otherCartPurcasedNum) && item.goodsState != "11") {
                    // Stock covers this row plus the same goods' other rows. Example: stock 10,
                    // this row 3, others 2 means 10 ≥ 5, so the row is normal.
                    productTips.setVisibility(View.GONE)
                    updateProductStatus(this, item, true)

                } else {
                    productTips.setVisibility(View.VISIBLE)

                    //如果是下架商品
                    if (item.goodsState == "11") {
                        productTips.setText(R.string.product_unavaliable)
                        updateProductStatus(this, item, false)
                    } else {
                        // Under 1 in stock means out of stock: the row is disabled and only the
                        // delete button stays visible.
                        if (availableNum < 1) {
                            productTips.setText(R.string.out_of_stock)
                            updateProductStatus(this, item, false)
                        } else {
                            // Some stock but not enough, for example stock 4 against 3 + 2: the
                            // tip shows the stock count, and the row stays operable so the user
                            // can lower it.
                            val noun: String =
                                context.getString(R.string.only_10_left)
                            productTips.text = String.format(noun, availableNum.toString())
                            updateProductStatus(this, item, true)
                        }

                    }

                }

                // This runs after updateProductStatus, which may have just cleared item.checkable,
                // so the drawable matches the final state.
                if (item.checkable && item.operateable) {
                    check.setButtonDrawable(R.drawable.check_textview_bg_delivery)
                } else {
                    check.isEnabled = false
                    check.setButtonDrawable(R.drawable.uncheckable)
                }
                // The quantity and delete buttons follow operateable, which the store row sets
                // from merchantStoreStatus.
                enableOperatable(this, item.operateable)


                // Number of minus taps not yet sent; it is reset to 0 after each server reply.
                var count = 0
                //减
                val subClicks = subImg.clicks().share()
                subClicks
                    .subscribeOn(Schedulers.single())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext {
                        subImg.isEnabled = true
                        // count is capped at purcasedNum, so the shown number never goes below
                        // zero. Example: qty 3 and five taps show 2, 1, 0, 0, 0.
                        if (count < purcasedNum) {
                            count++
                            countText.text = (purcasedNum - count).toString()
                        }
                        // Tells the host on every tap that a change is pending (false); true is
                        // sent after the server accepts the change.
                        iAdd?.add(false,"shopRecyclerView")

                    }
                    .buffer(
                        subClicks.debounce(300, TimeUnit.MILLISECONDS)
                    )
                    .switchMap {
                        Observable.create<Pair<Int, String>> { emitter ->
                            emitter.onNext(Pair(1, "success"))
                        }
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        if (it.first == 1) {
                            // A burst that changed nothing (count 0) sends no request.
                            if (count == 0) {
                                return@subscribe
                            }

                            //恢复购物车颜色按钮
                            uiCallback?.resume()

                            subImg.isEnabled = false
                            // The new absolute count, floored at 0. Example: purcasedNum 3 and
                            // count 1 gives 2, which leads to deleteCount(1, ...).
                            val quantity = if (purcasedNum > count) purcasedNum - count else 0

                            // The button stays disabled until the server replies, so no second
                            // request starts for this row meanwhile.
                            DataLoader.getInstance()
                                .updateCart(cartParams(item, quantity))
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe({
                                    subImg.isEnabled = true
                                    notifyDataSetChanged()
                                    iAdd?.add(true,"shopRecyclerView")
                                    // When the count reaches zero the line is reported as removed;
                                    // otherwise only the removed amount is reported.
                                    if (quantity <= 0) {
                                        ideletCart.deleteItem(
                                            item.goodsSkuId,
                                            propertyIds(item),
                                            data.storeNo
                                        )
                                    } else {
                                        ideletCart.deleteCount(
                                            count,
                                            item.goodsSkuId,
                                            propertyIds(item),
                                            data.storeNo
                                        )
                                    }
                                    count = 0
                                }, {
                                    // On failure the shown number goes back to the bound quantity,
                                    // and the host is told through delete(data).
                                    subImg.isEnabled = true
                                    countText.text = purcasedNum.toString()
                                    count = 0
                                    notifyItemChanged(position)
                                    uiCallback?.delete(data)
                                })
                        }
                    }

                //跟减一样
                var count2 = 0
                val addClicks = addImg.clicks().share()
                // -10 marks "not yet computed". It is computed on the first plus tap and then kept
                // for later taps on this bound row.
                var remainNum = -10
                addClicks
                    .subscribeOn(Schedulers.single())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext {
                        addImg.isEnabled = true
                        // The remaining room is stock minus this row minus the same goods' other
                        // rows. Example: stock 10, row 3, others 2 gives 5, so taps stop raising
                        // the count at 8.
                        if (remainNum == -10) {
                            remainNum = availableNum - purcasedNum - otherCartPurcasedNum
                        }
                        // When the room is zero or negative, count2 stays 0 and the burst sends no
                        // request.
                        if (count2 < remainNum) {
                            count2++
                            countText.text = (purcasedNum + count2).toString()
                        }
                        iAdd?.add(false,"shopRecyclerView")
                    }

                    .buffer(
                        addClicks.debounce(300, TimeUnit.MILLISECONDS)
                    )
                    .switchMap {
                        Observable.create<Pair<Int, String>> { emitter ->
                            emitter.onNext(Pair(1, "success"))
                        }
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        if (it.first == 1) {
                            if (count2 == 0) {
                                return@subscribe
                            }

                            //恢复购物车颜色按钮
                            uiCallback?.resume()

                            addImg.isEnabled = false

                            // Sends the absolute target, bound quantity plus the taps counted.
                            DataLoader.getInstance()
                                .updateCart(cartParams(item, (purcasedNum + count2)))
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                    {
                                        // On success the list is not redrawn, so the shown count
                                        // stays at the tapped value.
                                        addImg.isEnabled = true
                                        iAdd?.add(true,"shopRecyclerView")
                                        count2 = 0
                                    },
                                    {
                                        // On failure only this row is redrawn, from the unchanged
                                        // quantity, and the host is told through delete(data).
                                        addImg.isEnabled = true
                                        count2 = 0
                                        notifyItemChanged(position)
                                        uiCallback?.delete(data)
                                    }
                                )
                        }
                    }


                delete.run {

                    // The delete button sets the row's count to 0 right away, without debounce or
                    // throttle.
                    this.clicks()
                        .subscribe {
                            //恢复购物车颜色按钮
                            uiCallback?.resume()
                            // The minus button is disabled while the request runs and re-enabled
                            // on either outcome.
                            subImg.isEnabled = false
                            DataLoader.getInstance()
                                .updateCart(cartParams(item, 0))
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                    {
                                        subImg.isEnabled = true

                                        notifyDataSetChanged()
                                        iAdd?.add(true,"shopRecyclerView")
                                        ideletCart.deleteItem(
                                            item.goodsSkuId,
                                            propertyIds(item),
                                            data.storeNo
                                        )
                                    },
                                    {

                                        notifyDataSetChanged()
                                        subImg.isEnabled = true
                                        uiCallback?.delete(data)
                                    })
                        }
                }


                check.apply {
                    // checkedChanges emits the current state on subscribe and then every change,
                    // keeping item.checked equal to the checkbox.
                    this.checkedChanges()
                        .subscribe {
                            item.checked = it
                        }
                }
                // On a tap, the checked flag already set by checkedChanges is passed up to the
                // store row.
                check.clicks().subscribe {
                    uiCallback?.resume()
                    checkStatusChanged.checked(item.checked)
                }

            }


        }

        /**
         * Enables or disables delete, plus and minus together.
         */
        private fun enableOperatable(
            binding: ItemCartProductShopBinding,
            enalbed: Boolean
        ) {
            binding.run {
                delete.isEnabled = enalbed
                addImg.isEnabled = enalbed
                subImg.isEnabled = enalbed
            }
        }

        /**
         * In the normal state plus, minus and count are shown and delete is hidden; otherwise the
         * reverse.
         */
        private fun updateProductStatus(
            binding: ItemCartProductShopBinding,
            item: CartProductBean,
            bNormal: Boolean
        ) {
            binding.run {
                var mAdd = addImg
                var mSub = subImg
                var mCount = count
                var mDelete = delete
                var mCheckBox = check
                // The result is written back to item.checkable, so once a row is disabled here it
                // stays uncheckable on later binds of the same object.
                mCheckBox.setEnabled(item.checkable && bNormal)
                item.checkable = mCheckBox.isEnabled
                bNormal.apply {
                    if (this) {
                        mAdd.setVisibility(View.VISIBLE)
                        mSub.setVisibility(View.VISIBLE)
                        mCount.setVisibility(View.VISIBLE)
                        mDelete.setVisibility(View.GONE)
                    } else {
                        mAdd.setVisibility(View.GONE)
                        mSub.setVisibility(View.GONE)
                        mCount.setVisibility(View.GONE)
                        mDelete.setVisibility(View.VISIBLE)
                    }
                }
            }
        }

        /**
         * This rebuilds the shared purcasedMap from this store's rows, then asks the server for
         * totals of the checked rows. If no row is checked, it reports zeros without a network
         * call.
         */
        // The line's new absolute count, in the form DataLoader.updateCart takes.
        private fun cartParams(item: CartProductBean, quantity: Int) = CartAddParmsBean(
            inEffectVersionId = item.inEffectVersionId, itemDisplayNo = item.itemDisplayNo ?: "",
            purchaseQuantity = "1", storeNo = data.storeNo, goodsId = item.goodsId,
            goodsSkuId = item.goodsSkuId, propertyIds = propertyIds(item),
            userAccountId = com.chaos.rpc.utils.GlobalVarUtils.getLoginName(), itemCount = quantity.toString()
        )

        /**
         * Property ids keep their list order; null properties give an empty list.
         */
        private fun propertyIds(item: CartProductBean) =
            ArrayList(item.properties?.map { it.id } ?: listOf())

        /**
         * Trial results reach the store row through seleAmountChanged, which writes them into that
         * store's CartBean.
         */
        fun updateAmount() {
            totalAmount = 0.0
            var mCarts = arrayListOf<TrialParamsBean>()

            this.let {
                purcasedMap.clear()
                // Refills the shared purcasedMap with this store's sums, the same way bind does.
                data.shopCartItemDTOS?.forEach {
                    if (purcasedMap.keys.contains(it.goodsId)) {
                        purcasedMap.put(
                            it.goodsId,
                            obj2Int(purcasedMap.get(it.goodsId)) + obj2Int(it.purchaseQuantity)
                        )

                    } else {
                        purcasedMap.put(it.goodsId, obj2Int(it.purchaseQuantity))
                    }
                    // Only rows that are both checked and checkable are sent to the trial call.
                    if (it.checked == true && it.checkable) {
                        val propertyIds = mutableListOf<String>()

                        it.properties?.forEach {
                            propertyIds.add(it.id)
                        }
                        mCarts.add(
                            TrialParamsBean(
                                it.purchaseQuantity,
                                it.goodsId,
                                propertyIds,
                                it.goodsSkuId
                            )
                        )

                    }
                }

            }


            // With nothing checked, seleAmountChanged gets 0.0 and "0" strings.
            if (mCarts.isEmpty()) {
                seleAmountChanged.changed(
                    0.0,
                    "0",
                    "0",
                    "0"
                )
            } else {
                // Missing parts of the reply become "0"; on error seleAmountChanged is not called,
                // so the previous totals stay.
                DataLoader.getInstance().trial(mCarts)
                    .subscribe({
                        seleAmountChanged.changed(
                            obj2Double(it.data?.totalAmount?.amount),
                            it.data?.packingFee?.amount ?: "0",
                            it.data?.vat?.amount ?: "0",
                            it.data?.vatRate ?: "0"
                        )
                    }, {

                    })
            }


        }

    }
}
