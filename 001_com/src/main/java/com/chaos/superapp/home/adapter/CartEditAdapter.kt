/*
 * Shows a shopping cart as one row per store, each row holding a nested list of that store's
 * products with checkboxes and delete buttons. The outer ViewHolder builds a CartProductAdapter2
 * for its store and passes it callbacks. Through these, a product can set the store checkbox, or
 * remove the whole store once its last product is deleted. Checking the store copies its state
 * onto every product and refreshes the nested list. Deletions go through IViewChange, which is
 * handed an IDele to run, and are then reported to ICartDelete. Checkbox changes and deletions are
 * posted on EventBus, and the static CartFragment.mCartType changes styling and labels.
 */
package com.chaos.superapp.home.adapter

import com.jakewharton.rxbinding3.view.clicks

import android.content.Context
import android.graphics.Paint
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chaos.glidehelper.GlideAdvancedHelper
import com.chaos.lib_common.bean.CartBean
import com.chaos.lib_common.bean.CartProductBean
import com.chaos.lib_common.bean.CountUpdateBean
import com.chaos.lib_common.bean.Price
import com.chaos.lib_common.utils.DrawableUtils
import com.chaos.lib_common.utils.NumCalculateUtils
import com.chaos.module_common_business.model.storeCoupons
import com.chaos.module_common_business.model.toStoreCouponStr
import com.chaos.module_common_business.util.obj2Double
import com.chaos.superapp.R
import com.chaos.superapp.databinding.ItemCartBinding
import com.chaos.superapp.databinding.ItemCartProductBinding
import com.chaos.superapp.home.events.CartDeleteSelectedEvent
import com.chaos.superapp.home.events.ProductCountChangeEvent
import com.chaos.superapp.home.fragment.merchant.detail.CartFragment
import com.chaos.superapp.home.model.TrialBean
import com.chaos.superapp.home.viewmodel.CartViewModel
import com.chaos.superapp.zcommon.util.FuncUtils
import com.chaos.superapp.zcommon.util.extension.setGoodName
import com.chaos.superapp.zcommon.util.obj2Int
import com.jakewharton.rxbinding3.widget.checkedChanges
import net.lucode.hackware.magicindicator.buildins.UIUtil
import org.greenrobot.eventbus.EventBus

class CartEditAdapter(
    var context: Context,
    var totalProductNum: Int,
    var list: ArrayList<CartBean>,
    var ichange: IViewChange,
    var ideletCart: ICartDelete,
    var iSubmit: ISubmit,
    var viewModel: CartViewModel? = null,
    var uiCallback: ShopItemAdapter.UICallback? = null
) :
    RecyclerView.Adapter<CartEditAdapter.ViewHolder>() {
    /**
     * When true, bind enables the order button and shows the store total; when false, the button
     * is disabled and, outside cart type "11", labelled with the store's required price.
     */
    private var mToSend = false
    private var vatAmount = Price()
    /**
     * Cleared and refilled on every store bind, so it only holds the sums for the store row bound
     * most recently.
     */
    private var purcasedMap = HashMap<String, Int>() //记录商品id及其购买数量之和

    companion object {
        // Static, so it is shared by every adapter instance; keyed by the store row's adapter
        // position and written when a product click sets the store checkbox.
        var checkStatusArray = SparseBooleanArray()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_cart, parent, false
        )
        // The cast holds because DataBinding generates ItemCartBinding for the item_cart layout.
        return ViewHolder(binding as ItemCartBinding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        holder.itemView.tag = item
        holder.bind(item, list)
    }

    /**
     * Nested adapter for one store's products, and it reads and changes data.shopCartItemDTOS in
     * place. The callbacks report to the owning store row when the store checkbox should change
     * and when the store has no products left.
     */
    inner class CartProductAdapter2(
        var context: Context,
        var parentPosition: Int,
        var data: CartBean,
        var seleAmountChanged: ISelectAmountChanged,
        var clearStoreItem: IClearStoreItem,
        var checkStatusChanged: ICheckStatusChanged,
        var viewModel: CartViewModel? = null,
        var uiCallback: ShopItemAdapter.UICallback? = null
    ) : RecyclerView.Adapter<CartEditAdapter.CartProductAdapter2.ViewHolderProduct>() {
        /**
         * Set through setItemClick and called with the bound position when the row is clicked.
         */
        var mClick: OnItemClick? = null
        //记录各商品选中状态
        internal var itemCheckStatusArray = SparseBooleanArray()
        override fun onBindViewHolder(holder: ViewHolderProduct, position: Int) {
            if (data?.shopCartItemDTOS == null || data.shopCartItemDTOS!!.isEmpty()) {
                return
            }

            // Nothing is bound for a product with a null or non-positive purchase quantity.
            data.shopCartItemDTOS!![position]?.let { item ->
                if (item.purchaseQuantity != null && obj2Int(item.purchaseQuantity) > 0) {
                    holder.itemView.setOnClickListener {
                        mClick?.let {
                            mClick?.click(position)
                        }
                    }
                    holder.itemView.tag = item
                    val mBinding: ItemCartProductBinding = holder.binding
                    // Every bound product is made checkable, so it counts in the all-checked test
                    // run on checkbox clicks.
                    item.checkable = true
                    if (CartFragment.mCartType == "11") {
                        mBinding.addImg.setBackgroundResource(R.drawable.cart_add_shop_bg)
                        mBinding.subImg.setImageResource(R.drawable.shop_cart_minus_on)
                    }

                    setCheckBg(mBinding.checkProduct)

                    // Drops the listener left by an earlier binding of this recycled view, so
                    // setting isChecked below cannot write into the previous product.
                    mBinding.checkProduct.setOnCheckedChangeListener(null)
                    mBinding.checkProduct.isChecked = item.checked

                    GlideAdvancedHelper.getInstance(context, mBinding.ivGoodBg)
                        .setContext(context)
                        .setError(R.mipmap.store_defalut)
                        .setUrl(item.picture)
                        .setCircle(false)
                        .setImageView(mBinding.ivGoodBg)
                        .setCorner(5)
                        .loadImage()

                    // The value returned by setGoodName becomes the first part of the prop line.
                    val spannablePrice =
                        item.setGoodName(context, mBinding.name)
                    val builderCount = java.lang.StringBuilder()
                    item.properties?.forEach {
                        builderCount.append(it.nameI18n).append(",")
                    }
                    // Drops the trailing comma: properties Red and Large give "Red,Large,", which
                    // becomes "Red,Large"; with no properties the string is empty and only the
                    // name part is shown.
                    var countProp = builderCount.toString().substringBeforeLast(",")
                    if (countProp.isNullOrEmpty()) {
                        mBinding.prop.setText(spannablePrice)
                    } else {
                        mBinding.prop.setText("$spannablePrice,$countProp")
                    }

                    // Line total before discount, for example sale price 2.5 times quantity 3
                    // gives 7.5.
                    var amount = NumCalculateUtils.mul(
                        obj2Double(item.salePrice.amount),
                        obj2Double(item.purchaseQuantity)
                    )
                    var infactAmount = NumCalculateUtils.sub(
                        amount,
                        obj2Double(item.totalDiscountAmount?.amount)

                    )
                    // With a discount of 1.5, infactAmount is 6.0 and is shown, and 7.5 appears
                    // struck through; with no discount only 7.5 is shown and the struck-through
                    // view is hidden.
                    if (obj2Double(item.totalDiscountAmount?.amount) == 0.0 || infactAmount == amount) {
                        mBinding.amount.visibility = View.GONE
                        mBinding.infactAmount.text = FuncUtils.formatDollarAmount(amount.toString())
                    } else {
                        mBinding.amount.visibility = View.VISIBLE
                        mBinding.infactAmount.text =
                            FuncUtils.formatDollarAmount(infactAmount.toString())
                        mBinding.amount.text = FuncUtils.formatDollarAmount(amount.toString())
                    }

                    mBinding.amount.paintFlags = mBinding.amount.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    mBinding.count.setText(item.purchaseQuantity)
                    // Runs after the price views are set, so it can hide them again for an invalid
                    // product.
                    updateProductStatus(holder.binding, item)
                    setCheckBg(mBinding.checkProduct)
                    // operateable is set true for every product by the store row's bind before
                    // this list binds.
                    enableOperatable(holder.binding, item.operateable)
                    // Quantity cannot be changed from this row: the steppers and the count are
                    // always hidden after being filled.
                    mBinding.subImg.setVisibility(View.GONE)
                    mBinding.addImg.setVisibility(View.GONE)
                    mBinding.count.setVisibility(View.GONE)

                    //RxBinding处理
                    mBinding.delete.clicks().subscribe {
                        // The deletion runs only when the IViewChange implementer calls delete()
                        // on the IDele it is given.
                        ichange.doDelete(object : IDele {
                            override fun delete() {

                                EventBus.getDefault().post(ProductCountChangeEvent(""))

                                // The quantity is read before removeAt, because removing the entry
                                // shifts the list and the index would then point at the next
                                // product.
                                totalProductNum -= obj2Int(
                                    data.shopCartItemDTOS?.let {
                                        it[position]?.purchaseQuantity
                                    }
                                )

                                data.shopCartItemDTOS?.removeAt(position)

                                // When the last product is gone, the store row itself is removed
                                // from the outer list.
                                if (data.shopCartItemDTOS?.size == 0) {
                                    clearStoreItem.clear()
                                }
                                notifyDataSetChanged()
                                // Sends the new title with the reduced count, for example the cart
                                // title followed by "(5)".
                                ichange.totalChanged(context.getString(R.string.cart_title) + "($totalProductNum)")

                                val properties = java.util.ArrayList<String?>()
                                item.properties?.forEach {
                                    properties.add(it.id)
                                }
                                // Reported after the local list is updated; the property ids
                                // identify the variant being deleted.
                                ideletCart.deleteItem(
                                    item.itemDisplayNo ?: "",
                                    item.goodsSkuId.toString(),
                                    properties,
                                    data.storeNo,
                                    CartFragment.mCartType
                                )
                            }
                        })
                    }

                    // RxBinding emits the current state on subscribe and on every change, so
                    // item.checked and itemCheckStatusArray follow the checkbox, including
                    // programmatic setChecked calls.
                    mBinding.checkProduct.checkedChanges().subscribe {
                        item.checked = it
                        itemCheckStatusArray.put(holder.adapterPosition, it)
                    }

                    // A CheckBox toggles before its click listener runs, so item.checked already
                    // holds the new state here.
                    mBinding.checkProduct.clicks().subscribe {
                        var checked = item.checked
                        var status = true
                        data.shopCartItemDTOS?.let { shopItems ->
                            //店铺商品列表中是否为全选状态
                            shopItems.filter { cartProd ->
                                cartProd.operateable && cartProd.checkable
                            }.forEach {
                                // When the product was just unchecked, status stays true and the
                                // store checkbox is cleared. When it was checked, status stays
                                // true only if every operateable, checkable product is checked.
                                // For example, with three products where two are checked, checking
                                // the third checks the store.
                                if (!checked || it.checked == checked) {
                                } else
                                    status = false
                            }
                        }

                        if (status) {
                            checkStatusChanged.checked(item.checked)
                        }

                        EventBus.getDefault().post(CartDeleteSelectedEvent(""))
                    }

                    // A row click toggles the checkbox in code; the checkedChanges subscription
                    // updates item.checked before the all-checked test below.
                    holder.itemView.clicks().subscribe {
                        mBinding.checkProduct.setChecked(!mBinding.checkProduct.isChecked)
                        var checked = mBinding.checkProduct.isChecked
                        var status = true
                        //点击任意item条目的checkbox时，判断店铺商品是否为全选或者全不选状态，动态绑定到checkstore
                        data.shopCartItemDTOS?.let { shopItems ->
                            //店铺商品列表中是否为全选状态
                            shopItems.filter { cartProd ->
                                cartProd.operateable && cartProd.checkable
                            }.forEach {
                                if (!checked || it.checked == checked) {
                                } else
                                    status = false
                            }
                        }

                        if (status) {
                            checkStatusChanged.checked(item.checked)
                        }

                        EventBus.getDefault().post(CartDeleteSelectedEvent(""))
                    }

                }
            }
        }


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderProduct {

            // 利用layoutInflater获得View
            val bindingProduct = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_cart_product, parent, false
            )
            return ViewHolderProduct(bindingProduct as ItemCartProductBinding)
        }

        override fun getItemCount(): Int {
            // A null product list counts as zero rows.
            return if (data.shopCartItemDTOS == null) {
                0
            } else
                data.shopCartItemDTOS!!.size
        }

        inner class ViewHolderProduct(var binding: ItemCartProductBinding) :
            RecyclerView.ViewHolder(binding.root)

        fun setItemClick(click: OnItemClick) {
            mClick = click
        }

        /**
         * Turns the delete and stepper buttons on or off together.
         */
        private fun enableOperatable(binding: ItemCartProductBinding, status: Boolean) {
            binding.delete.isEnabled = status
            binding.addImg.isEnabled = status
            binding.subImg.isEnabled = status
        }

        private fun updateProductStatus(binding: ItemCartProductBinding, item: CartProductBean) {

            // Quantity is valid when stock covers it, but never for goodsState "11".
            var countValid = obj2Int(item.availableStock) >= obj2Int(item.purchaseQuantity)
            if (item.goodsState == "11") {
                countValid = false
            }
            val bHidden = item.goodsState == "11"
                    || obj2Int(item.availableStock) < 1

            // The invalid label needs both an invalid count and a hidden state. Stock 0 with
            // quantity 1 is marked invalid, while stock 2 with quantity 3 still shows normally
            // because stock is at least 1.
            if (!countValid && bHidden) {
                binding.count.visibility = View.GONE
                binding.tvInvalidLabel.visibility = View.VISIBLE
                binding.infactAmount.visibility = View.GONE
                binding.amount.visibility = View.GONE
                binding.ivGoodBg.alpha = 0.5f
            } else {
                // The else branch shows only the paid amount; the struck-through amount keeps the
                // visibility set earlier in onBindViewHolder.
                binding.tvInvalidLabel.visibility = View.GONE
                binding.infactAmount.visibility = View.VISIBLE
                binding.ivGoodBg.alpha = 1f
            }
        }

    }

    /**
     * The implementer receives the deletion as an IDele and chooses when to run it; totalChanged
     * receives the new cart title text.
     */
    interface IViewChange {
        fun doDelete(del: IDele?)
        fun totalChanged(num: String)
    }

    interface IDele {
        fun delete()
    }

    /**
     * Callers in this class pass CartFragment.mCartType as businessType.
     */
    interface ICartDelete {
        fun deleteCount(
            itemDisplayNo: String?,
            deleteDelta: Int,
            goodsSkuId: String?,
            list: ArrayList<String?>?,
            storeNo: String?,
            businessType: String = ""
        )

        fun deleteItem(
            merchantDisplayNo: String?,
            goodsSkuId: String?,
            list: ArrayList<String?>?,
            storeNo: String?,
            businessType: String = ""
        )

        fun deleteStore(merchantDisplayNo: String?, storeNo: String?, businessType: String = "")
    }

    interface ISubmit {
        fun submit(cart: CartBean, marketType: String?, bDeliveryProm: Boolean)
    }

    inner class ViewHolder(var binding: ItemCartBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Each call rebuilds the nested product adapter for this store. It also resets the store's
         * product flags, button state and background, and adds fresh click subscriptions.
         */
        fun bind(item: CartBean, datas: MutableList<CartBean>) {

            purcasedMap.clear()
            //记录每个商品id的购买数量总和
            item.shopCartItemDTOS?.apply {
                // Sums quantities per goodsId: two entries of the same goods with quantities 2 and
                // 3 give 5.
                this.iterator().forEach { product ->
                    if (purcasedMap.keys.contains(product.goodsId)) {
                        purcasedMap[product.goodsId] = obj2Int(purcasedMap[product.goodsId]) + obj2Int(product.purchaseQuantity)
                    } else {
                        purcasedMap[product.goodsId] = obj2Int(product.purchaseQuantity)
                    }
                }
            }

            if (CartFragment.mCartType == "11") {
                binding.orderNow.setBackgroundResource(R.drawable.cart_submit_btn_shop)
            }

            setCheckBg(binding.checkStore)
            val binding = binding

            // layoutPosition is captured as parentPosition at bind time, and the store CartBean
            // itself becomes the nested adapter's data.
            val adapter =
                CartProductAdapter2(
                    context,
                    layoutPosition,
                    item,
                    object :
                        ISelectAmountChanged {
                        override fun changed(trialBean: TrialBean?, amount: String) {
                        }
                    },
                    object : IClearStoreItem {
                        override fun clear() {
                            // datas is the outer list passed from onBindViewHolder, so the store
                            // disappears from this adapter.
                            datas.remove(item)
                            notifyDataSetChanged()
                        }
                    },
                    object : ICheckStatusChanged {
                        override fun checked(status: Boolean) {
                            // adapterPosition belongs to this store row, so the shared array
                            // records the state per store.
                            binding.checkStore.isChecked = status
                            checkStatusArray.put(adapterPosition, status)
                        }
                    },
                    viewModel,
                    object : ShopItemAdapter.UICallback() {
                        override fun showLoad() {
                            uiCallback?.let { it.showLoad() }
                        }

                        override fun closeLoad() {
                            uiCallback?.let { it.closeLoad() }
                        }
                    }


                )
            binding.productRecyclerView.let {
                it.layoutManager = LinearLayoutManager(binding.productRecyclerView.context)
                it.adapter = adapter
            }
            binding.store.text = item.storeNameI18n
            val coupons = mutableListOf<String>()
            // A store has at most one coupon label, built from storeCoupons.
            item.storeCoupons?.let {
                coupons.add(it.toStoreCouponStr(context))
            }
            if (coupons.size > 0) {
                binding.labelsPromotion.setLabels(coupons)
                binding.labelsPromotion.visibility = View.VISIBLE
            } else {
                binding.labelsPromotion.visibility = View.GONE
            }

            binding.checkStore.isChecked = item.checked
            if (mToSend) {
                binding.orderNow.isEnabled = true
                binding.orderNow.setText(R.string.order_now)
                binding.totalAmountLayout.visibility = View.VISIBLE
                binding.totalAmount.text =
                    FuncUtils.formatDollarAmount(item.total?.amount ?: null)
            } else {
                if (CartFragment.mCartType == "11") {
                    binding.orderNow.isEnabled = false
                    binding.orderNow.text = context.getString(R.string.order_now)
                } else {
                    binding.orderNow.isEnabled = false
                    binding.orderNow.text = String.format(
                        context.getString(R.string.limit_send),
                        FuncUtils.formatDollarAmount(item.requiredPrice?.amount ?: null)
                    )
                    binding.totalAmountLayout.visibility = View.GONE
                }
            }

            var list = ArrayList<CartProductBean>()
            val drawableNotEnabled = DrawableUtils.shape()
                .color("#E4E5EA")
                .radius(UIUtil.dip2px(context, 20.0))
                .create()

            val drawableNormal = DrawableUtils.shape()
                .color("#FEBF01")
                .radius(UIUtil.dip2px(context, 20.0))
                .create()

            val drawableGrey = DrawableUtils.shape()
                .color("#F5F7FA")
                .radius(UIUtil.dip2px(context, 20.0))
                .create()

            // The pressed, normal and disabled states each get their own rounded background.
            binding.orderNow.setBackground(
                DrawableUtils.selector()
                    .pressed(drawableNotEnabled, true)
                    .normal(drawableNormal)
                    .enabled(drawableGrey, false)
                    .create()
            )

            binding.orderNow.setTextColor(context.getResources().getColor(R.color.white))

            item.checkable = true
            // The product list ends up holding the same objects, each now marked operateable.
            item.shopCartItemDTOS?.map {
                it.operateable = true
                it
            }?.let { list.addAll(it) }
            item.shopCartItemDTOS?.clear()
            item.shopCartItemDTOS?.addAll(list)

            binding.merchantTips.visibility = View.GONE
            binding.checkStore.isEnabled = true
            if (item.checked) {
                binding.totalAmountLayout.visibility = View.VISIBLE
            }

            // Runs after the CheckBox has toggled. Every product takes the store's state, and the
            // new list is set on adapter.data, which is this same CartBean.
            binding.checkStore.clicks().subscribe {
                item.checked = binding.checkStore.isChecked
                var list = ArrayList<CartProductBean>(item.shopCartItemDTOS!!.size)
                list.addAll(item.shopCartItemDTOS!!.map {
                    it.checked = binding.checkStore.isChecked
                    it
                })

                adapter.data.shopCartItemDTOS = list
                // A zero delay still defers the refresh and the event until after this click
                // handling returns on the main thread.
                binding.checkStore.postDelayed(Runnable {
                    adapter.notifyDataSetChanged()
                    EventBus.getDefault().post(CartDeleteSelectedEvent(""))
                }, 0)
            }
            itemView.clicks().subscribe {
                // A row click toggles the store checkbox in code, then applies the same
                // propagation as a direct checkbox click.
                binding.checkStore.setChecked(!binding.checkStore.isChecked)
                item.checked = binding.checkStore.isChecked
                var list = ArrayList<CartProductBean>(item.shopCartItemDTOS!!.size)
                list.addAll(item.shopCartItemDTOS!!.map {
                    it.checked = binding.checkStore.isChecked
                    it
                })

                adapter.data.shopCartItemDTOS = list
                binding.checkStore.postDelayed(Runnable {
                    adapter.notifyDataSetChanged()
                    EventBus.getDefault().post(CartDeleteSelectedEvent(""))
                }, 0)
            }


            binding.totalLayout.visibility = View.GONE

        }
    }

    interface OnItemClick {
        fun click(position: Int)
    }

    /**
     * The last store with a matching storeNo wins. If none matches, item stays a new CartBean, and
     * removal runs only when its storeNo is non-null and non-empty.
     */
    fun deleteStore(storeNo: String) {
        var item = CartBean()
        list.forEach {
            if (it.storeNo == storeNo) {
                item = it
            }
        }
        item.storeNo?.let {
            if (it.length != 0) {
                list.remove(item)
                notifyDataSetChanged()
                // Reported to ICartDelete after the row is removed locally.
                ideletCart.deleteStore(
                    item.merchantDisplayNo!!,
                    item.storeNo,
                    CartFragment.mCartType
                )
            }
        }

    }

    interface ISelectAmountChanged {
        fun changed(trialBean: TrialBean?, amount: String = "")
    }

    interface ICountChangeUpdate {
        fun update(bean: CountUpdateBean?)
    }

    interface IClearStoreItem {
        fun clear()
    }

    interface ICheckStatusChanged {
        fun checked(status: Boolean)
    }

    interface ISkipToStoreDetail {
        fun skip(storeNo: String)
        fun skip(storeNo: String?, productId: String?)
    }

    /**
     * Only cart type "11" swaps the checkbox drawable; otherwise the box keeps its layout style.
     */
    fun setCheckBg(checkM: CheckBox) {
        if (CartFragment.mCartType == "11") {
            checkM.setButtonDrawable(R.drawable.check_textview_shop_bg)
        }
    }

}
