/*
 * Renders a shopping cart as one row per store (CartBean), and each row hosts a nested
 * CartProductAdapter2 list of that store's product lines (CartProductBean). Selection state lives
 * in companion maps shared by all instances. checkStatusArray holds store ticks by row position,
 * itemMap holds product ticks by row position and product index, and purcasedMap totals quantities
 * per goodsId so the plus button can be capped against stock. When ticks or quantities change, the
 * product adapter either sums prices locally (cart type "11") or calls DataLoader.trial. The
 * result flows back through ISelectAmountChanged into updateTrailRresult, which sets the total,
 * the minimum-order text, the package fee and the promotion rows. Quantity edits and deletions go
 * out through ICartDelete, and store or product navigation through ISkipToStoreDetail.
 */
package com.chaos.superapp.home.adapter

import android.content.Context
import android.graphics.Paint
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.collection.ArrayMap
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chaos.glidehelper.GlideAdvancedHelper
import com.chaos.lib_common.bean.CartBean
import com.chaos.lib_common.bean.CartProductBean
import com.chaos.lib_common.bean.CountUpdateBean
import com.chaos.lib_common.bean.Price
import com.chaos.lib_common.utils.AppUtils
import com.chaos.lib_common.utils.DrawableUtils
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.NumCalculateUtils
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.module_common_business.model.storeCoupons
import com.chaos.module_common_business.model.obj2Double
import com.chaos.module_common_business.model.toStoreCouponStr
import com.chaos.module_common_business.util.extension.getDiscount
import com.chaos.module_common_business.util.extension.getMoneyOff
import com.chaos.module_common_business.view.BusyStatusEnum
import com.chaos.superapp.R
import com.chaos.superapp.databinding.ItemCartBinding
import com.chaos.superapp.databinding.ItemCartProductBinding
import com.chaos.superapp.home.fragment.merchant.detail.CartFragment
import com.chaos.superapp.home.model.TrialBean
import com.chaos.superapp.home.model.TrialParamsBean
import com.chaos.superapp.home.viewmodel.CartViewModel
import com.chaos.superapp.zcommon.net.DataLoader
import com.chaos.superapp.zcommon.util.FuncUtils
import com.chaos.superapp.zcommon.util.extension.setGoodName
import com.chaos.superapp.zcommon.util.formatPrice
import com.chaos.superapp.zcommon.util.obj2Int
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.checkedChanges
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import net.lucode.hackware.magicindicator.buildins.UIUtil


/**
 * 购物车adapter
 */
class CartAdapter2(
        var context: Context,       //上下文对象
        var totalProductNum: Int,   //总商品数量
        var list: ArrayList<CartBean>,  //购物车数据源
        var ichange: IViewChange,   //购物车数量更新回调
        var ideletCart: ICartDelete,    //购物车删除和修改商品数量
        var iSkipToStoreDetail: ISkipToStoreDetail, //跳转到门店和商品详情回调
        var iSubmit: ISubmit,   //提交订单之前的接口
        var viewModel: CartViewModel? = null, var uiCallback: ShopItemAdapter.UICallback? = null
) :
        RecyclerView.Adapter<CartAdapter2.ViewHolder>() {


    private var mToSend = false
    /**
     * Amount shown in the toast when a row's VAT view is tapped; every store row shows this same
     * adapter-wide value.
     */
    internal var vatAmount = Price()
    var activityList = ArrayList<String>()

    /**
     * 门店是否参与了折扣或满减活动
     */
    fun offerd(cart: CartBean): Boolean {
        // Both conditions are needed. availableBestSaleCount must be above zero, and the store's
        // entry in marketTypeMap, which updateTrailRresult fills from trial promotions, must hold
        // type "11", "18" or "21". Example: a count of 2 with types ["23","18"] gives true, while
        // a count of 0 gives false whatever the types.
        if (cart.availableBestSaleCount.obj2Int() > 0 && !cart.marketTypeMap[cart.storeNo].isNullOrEmpty()) {
            val marketTypes = cart.marketTypeMap[cart.storeNo]!!
            return marketTypes.contains("11") || marketTypes.contains("18") || marketTypes.contains("21")
        }
        return false
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Each store row is inflated through data binding; its nested product list is attached
        // later, in ViewHolder.bind.
        val binding: ItemCartBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_cart, parent, false)
        return ViewHolder(binding)
    }

    fun busyUnAvailable(fullOrderStatus: Int): Boolean {
        // True only when fullOrderState equals the BUSY_WILL_BE_AVAILABLE type; for an open store,
        // bind then replaces the order button text with the delivery-busy message.
        return BusyStatusEnum.BUSY_WILL_BE_AVAILABLE.type == fullOrderStatus
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        // The view tag carries the bound CartBean, so it can be reached from the item view alone.
        holder.itemView.tag = item
        // The whole list is passed so that the clear callback can look up this store's entry by
        // storeNo.
        holder.bind(item, list)
    }

    /**
     * Inner class, so bind can read the adapter's callbacks, context and list as well as the
     * companion selection maps directly.
     */
    inner class ViewHolder(var binding: ItemCartBinding) : RecyclerView.ViewHolder(binding.root) {


        /**
         * Rebuilds the row from scratch on every bind. It tallies purcasedMap, creates a fresh
         * product adapter, restores store and product ticks from checkStatusArray and itemMap,
         * styles the order button by merchantStoreStatus and, if anything is ticked, recomputes
         * the total. The order matters: the status block sets operateable and store checkable
         * flags that the uncheckable-store test and the total calculation below rely on.
         */
        fun bind(item: CartBean, datas: List<CartBean>) {
            // Each line's quantity is added under its goodsId without clearing the map first, so
            // lines of the same goods add up, including across stores bound one after another.
            // Example: two lines of one goodsId with quantities 2 and 3 leave 5.
            // updateTrailRresult and updateAmount clear the map and rebuild it for a single store.
            item.shopCartItemDTOS?.let {
                it.forEach { item ->
                    //购物车商品数据
                    if (purcasedMap.keys.contains(item.goodsId)) {
                        purcasedMap[item.goodsId] =
                                purcasedMap[item.goodsId].obj2Int() + item.purchaseQuantity.obj2Int()
                    } else {
                        purcasedMap[item.goodsId] = item.purchaseQuantity.obj2Int()
                    }
                }
            }
            if (CartFragment.mCartType == "11") {
                binding.orderNow.setBackgroundResource(R.drawable.cart_submit_btn_shop)
            }

            // setCheckBg changes the checkbox drawable only for cart type "11".
            setCheckBg(binding.checkStore)
            // A new product adapter is built on every bind. It holds this CartBean itself, so its
            // ticks, deletions and quantity edits write straight into the adapter's data, and the
            // callbacks below link it back to this row. layoutPosition is captured once as its
            // parentPosition, which is the key it uses in itemMap.
            var mCartProductAdapter = CartProductAdapter2(
                    context, layoutPosition, item, item.fullOrderState, object : ISelectAmountChanged {
                // Every product-side total change, whether a local sum or a trial result, lands
                // here. updateTrailRresult renders it with the default checkByHande = true, so a
                // raised minimum order shows a toast.
                override fun changed(trialBean: TrialBean?, amount: String) {
                    updateTrailRresult(binding, item, trialBean, amount)
                }


                // Disables ordering without recomputing the total; for carts other than "11", the
                // button shows the store's requiredPrice as the minimum.
                override fun orderDisable() {
                    //1，单独设置按钮不可用
                    binding.orderNow.isEnabled = false

                    //2.更新订单提示
                    val merchantMoney = item.requiredPrice?.amount.obj2Double()
                    if (CartFragment.mCartType == "11") {
                        binding.orderNow.text = context.getString(R.string.order_now)
                    } else {
                        binding.orderNow.text =
                                String.format(context.getString(R.string.limit_send), merchantMoney)
                    }
                }
            }, object : IClearStoreItem {
                // Empties the product list of the entry in datas whose storeNo matches this row;
                // the store entry itself stays in the list.
                override fun clear() {
                    //处理顶部
                    var shopItem: CartBean? = CartBean()
                    datas.forEach shopCartItem@{
                        if (it.storeNo == item.storeNo) {
                            shopItem = it
                            return@shopCartItem
                        }
                    }
                    if (shopItem != null) shopItem!!.shopCartItemDTOS?.clear()
                }
            }, object : ICheckStatusChanged {
                // Called by the product adapter after a product tick. It puts onto the store
                // checkbox whether every checkable product is ticked, and records that under this
                // row's current adapterPosition.
                override fun checked(b: Boolean) {
                    binding.checkStore.isChecked = b
                    checkStatusArray.put(adapterPosition, b)
                }
            }, viewModel, object : ShopItemAdapter.UICallback() {
                override fun showLoad() {
                    uiCallback?.showLoad()
                }

                override fun closeLoad() {
                    uiCallback?.closeLoad()
                }
            }
            )



            binding.productRecyclerView.apply {
                // A new LinearLayoutManager and the fresh adapter are set on each bind, replacing
                // whatever a recycled row view held before.
                layoutManager = LinearLayoutManager(binding.productRecyclerView.context)
                this.adapter = mCartProductAdapter
                setItemViewCacheSize(10)
            }

            binding.store.text = item.storeNameI18n

            val list = ArrayList<String>()
            item.storeCoupons?.let {
                list.add(it.toStoreCouponStr(context))
            }
            if (list.size > 0) {
                binding.labelsPromotion.setLabels(list)
                binding.labelsPromotion.visibility = View.VISIBLE
            } else {
                binding.labelsPromotion.visibility = View.GONE
            }


            // Each tap shows vatAmount, formatted as dollars, in a toast.
            binding.vat.clicks().subscribe {
                ToastUtil.showToast(FuncUtils.formatDollarAmount(vatAmount.amount))
            }
            // Restores the store tick saved under this position, defaulting to false. With the
            // tick on, only lines whose quantity does not exceed stock are ticked; for example,
            // quantity 3 with stock 2 is left untouched. With the tick off, all lines are
            // unticked.
            item.checked = checkStatusArray.get(adapterPosition, false)
            if (item.checked) {
                binding.checkStore.isChecked = true
                // 更改数据源数据
                item.shopCartItemDTOS?.let {
                    it.forEach {
                        val purNum = it.purchaseQuantity.obj2Int()  //购买数量
                        val availableNum = it.availableStock.obj2Int()
                        if (purNum <= availableNum) {
                            it.checked = true
                        }
                    }
                }
            } else {
                binding.checkStore.isChecked = false
                // 更改数据源数据
                item.shopCartItemDTOS?.let {
                    it.forEach {
                        it.checked = false
                    }
                }

            }

            //根据itemMap恢复商品选中状态
            item.shopCartItemDTOS?.forEachIndexed { index, it ->
                if (itemMap[adapterPosition] == null) {
                    // This pass runs after the store pass and overrides it. With no itemMap entry
                    // for the row, every line ends unticked, even when the store tick is on. With
                    // an entry, in-stock lines take their saved flag by index, and lines over
                    // stock keep the value they had.
                    it.checked = false
                } else {
                    val purNum = it.purchaseQuantity.obj2Int()  //购买数量
                    val availableNum = it.availableStock.obj2Int()
                    if (purNum <= availableNum)
                        it.checked = itemMap[adapterPosition]?.get(index, false)!!
                }

            }


            if (mToSend) {
                binding.orderNow.isEnabled = true
                binding.orderNow.setText(R.string.order_now)
                binding.totalAmountLayout.visibility = View.VISIBLE
                binding.totalAmount.text = FuncUtils.formatDollarAmount(item.total?.amount)
            } else {
                // The button starts disabled. Carts other than "11" show the store's requiredPrice
                // as the minimum-order text and hide the total until one is computed.
                if (CartFragment.mCartType != "11") {
                    binding.orderNow.isEnabled = false
                    binding.orderNow.text =
                            String.format(
                                    context.getString(R.string.limit_send),
                                    FuncUtils.formatDollarAmount(item.requiredPrice?.amount)
                            )
                    binding.totalAmountLayout.visibility = View.GONE
                } else {
                    binding.orderNow.isEnabled = false
                    binding.orderNow.text = context.getString(R.string.order_now)
                }
            }


            // Collects the same product objects after their operateable flag is set, so that the
            // store's list can be refilled in place below.
            val productList = ArrayList<CartProductBean>()

            // merchantStoreStatus picks one of three stylings. For "CLOSED", the store can't be
            // ticked, products become non-operable, and the order button turns into an outlined,
            // enabled delete button with the merchant tip shown; the order click below handles
            // this case.
            if (item.merchantStoreStatus == "CLOSED") {
                item.checkable = false


                item.shopCartItemDTOS?.let {
                    productList.addAll(it.map { pro ->
                        pro.operateable = false
                        pro
                    })
                }

                // The list is cleared and refilled with the same objects, so the list instance,
                // which the product adapter also holds, does not change.
                item.shopCartItemDTOS?.clear()
                item.shopCartItemDTOS?.addAll(productList)

                binding.checkStore.isEnabled = false
                binding.orderNow.isEnabled = true
                val orderNow = DrawableUtils.shape().color(0)
                        .radius(UIUtil.dip2px(context, 20.0))
                        .stroke(2, "#E4E5EA")
                        .create()
                binding.orderNow.background = orderNow
                binding.orderNow.setTextColor(AppUtils.parseColor("#343B4D"))

                binding.orderNow.setText(R.string.delete)
                binding.totalAmountLayout.visibility = View.GONE
                binding.merchantTips.visibility = View.VISIBLE

            } else if (item.merchantStoreStatus == "REST") {
                // For "REST", the button gets a state selector built from three rounded shapes.
                // The store checkbox is disabled, products stay operable, and the button is
                // disabled, showing the resting text and no total.
                val orderNow = DrawableUtils.shape().color("#E4E5EA")
                        .radius(UIUtil.dip2px(context, 20.0))
                        .create()

                val normalOrderNow = DrawableUtils.shape().color("#FEBF01")
                        .radius(UIUtil.dip2px(context, 20.0))
                        .create()

                val enableOrderNow = DrawableUtils.shape().color("#D6D6D6")
                        .radius(UIUtil.dip2px(context, 20.0))
                        .create()
                binding.orderNow.background = DrawableUtils.selector().pressed(orderNow, true)
                        .normal(normalOrderNow)
                        .enabled(enableOrderNow, false)
                        .create()
                binding.orderNow.setTextColor(context.resources.getColor(R.color.white))
                item.checkable = false

                item.shopCartItemDTOS?.let {
                    productList.addAll(it.map { pro ->
                        pro.operateable = true
                        pro
                    })
                }

                item.shopCartItemDTOS?.clear()
                item.shopCartItemDTOS?.addAll(productList)

                binding.checkStore.isEnabled = false


                binding.orderNow.isEnabled = false
                binding.orderNow.setText(R.string.resting)
                binding.totalAmountLayout.visibility = View.GONE

                binding.merchantTips.visibility = View.GONE
            } else {
                // Any other status is treated as open. The store can be ticked, products are
                // operable, and the button gets the red state selector; a store whose
                // fullOrderState matches BUSY_WILL_BE_AVAILABLE shows the delivery-busy text
                // instead of the price text set above.
                val orderNow = DrawableUtils.shape().color("#E4E5EA")
                        .radius(UIUtil.dip2px(context, 20.0))
                        .create()

                val normalOrderNow = DrawableUtils.shape().color("#FC2040")
                        .radius(UIUtil.dip2px(context, 20.0))
                        .create()

                val enableOrderNow = DrawableUtils.shape().color("#30FC2040")
                        .radius(UIUtil.dip2px(context, 20.0))
                        .create()
                binding.orderNow.background = DrawableUtils.selector().pressed(orderNow, true)
                        .normal(normalOrderNow)
                        .enabled(enableOrderNow, false)
                        .create()
                binding.orderNow.setTextColor(context.resources.getColor(R.color.white))


                //开启状态
                if (busyUnAvailable(item.fullOrderState)) {
                    binding.orderNow.text =
                            context.getString(R.string.delivery_busy_available)
                }

                item.checkable = true

                item.shopCartItemDTOS?.let {
                    productList.addAll(it.map { pro ->
                        pro.operateable = true
                        pro
                    })
                }
                item.shopCartItemDTOS?.clear()
                item.shopCartItemDTOS?.addAll(productList)

                binding.merchantTips.visibility = View.GONE

                binding.checkStore.isEnabled = true

                // The total row is shown for a ticked store but is not hidden here for an unticked
                // one; earlier steps or the total calculation below decide that.
                if (item.checked) {
                    binding.totalAmountLayout.visibility = View.VISIBLE
                }
            }

            //把无法下单的商品做统计

            item.shopCartItemDTOS?.filter {
                // Counts lines that can't be ordered: those with stock below quantity, or with
                // goodsState "11". When that count equals the list size, the store tick is
                // disabled, e.g. 3 of 3 lines short of stock. An empty list gives 0 == 0 and a
                // null list gives null == null, so both also disable the store.
                it.availableStock.obj2Int() < it.purchaseQuantity.obj2Int() || it.goodsState == "11"
            }?.size.let {
                if (it == item.shopCartItemDTOS?.size) {
                    item.checkable = false
                    binding.checkStore.isEnabled = false
                }
            }


            // throttleFirst drops repeat taps within 300 ms. For a store that is not CLOSED and
            // has no line both ticked and checkable, the tap only refreshes the product list and
            // goes no further.
            binding.orderNow.clicks().throttleFirst(300L, TimeUnit.MILLISECONDS)
                    .subscribe {
                        if (item.merchantStoreStatus != "CLOSED" && item.shopCartItemDTOS.orEmpty().none { it.checked && it.checkable }) {
                            mCartProductAdapter.notifyDataSetChanged()
                            return@subscribe
                        }
                        // A closed store is deleted once confirmed; otherwise the checkout gets a copy of the store
                        // holding its ticked lines, after checkProductStatus and the order check.
                        CartItemClickHandler(item, this@CartAdapter2, binding, Ref.ObjectRef<String>().apply { element = item.vatRate },
                                Ref.ObjectRef<SwipeRecyclerView>().apply { element = binding.productRecyclerView }, this@CartAdapter2.list).invoke(Unit)
                    }

            //结算的合集（门店是否选中 或者商品选中）
            if (binding.checkStore.isChecked || checkItemSelected(
                            item,
                            adapterPosition
                    )
            ) {
                // The total is recomputed only when the store is ticked or checkItemSelected finds
                // a ticked line saved for this row. Cart type "11" sums locally: each ticked,
                // checkable line with goodsState "10" and stock other than "0" adds salePrice ×
                // quantity. For example, 2.50 × 2 plus 1.00 × 3 gives 8.0. The button is enabled
                // only when the sum is above zero.
                if (CartFragment.mCartType == "11") {

                    var sum = 0.0   //商品总计
                    mCartProductAdapter.data.shopCartItemDTOS?.forEach {
                        if (it.checked && it.checkable && it.goodsState == "10" && it.availableStock != "0") {
                            sum = NumCalculateUtils.add(sum, NumCalculateUtils.mul(it.salePrice.amount, it.purchaseQuantity))
                        }
                    }


                    binding.totalAmount.text = FuncUtils.formatDollarAmount(sum.toString())
                    binding.orderNow.text = context.getString(R.string.order_now)


                    binding.orderNow.isEnabled = sum > 0

                    binding.totalAmountLayout.visibility =
                            if (sum > 0) View.VISIBLE else View.GONE
                } else {
                    //点击trail获取最新价格
                    val trialParamsList = ArrayList<TrialParamsBean>()

                    // Other cart types send the same filtered lines to DataLoader.trial, each with
                    // its quantity, goodsId, property ids and SKU id, and let the server price
                    // them.
                    mCartProductAdapter.data.shopCartItemDTOS?.forEach {
                        if (it.checked && it.checkable && it.goodsState == "10" && it.availableStock != "0") {
                            trialParamsList.add(
                                    TrialParamsBean(
                                            it.purchaseQuantity,
                                            it.goodsId,
                                            ArrayList<String>().apply {
                                                it.properties?.forEach {
                                                    add(it.id)
                                                }
                                            },
                                            it.goodsSkuId
                                    )
                            )
                        }
                    }

                    // return@bind ends the whole bind, not only this block. So the store checkbox
                    // and store-name listeners further down are set up only when at least one line
                    // qualifies for the trial.
                    if (trialParamsList.isEmpty()) return@bind
                    if (uiCallback != null) {
                        uiCallback?.showLoad()
                    }
                    DataLoader.getInstance().trial(trialParamsList)
                            .subscribe({
                                uiCallback?.closeLoad()
                                // checkByHande = false keeps the raised-minimum toast from showing
                                // for a total computed during binding. Afterwards, the cart title
                                // with totalProductNum is sent through ichange.
                                updateTrailRresult(binding, item, it.data, checkByHande = false)
                                //发送bus 更新下单信息
                                ichange.totalChanged(context.getString(R.string.cart_title) + "(" + totalProductNum + ")")
                            }, {
                                // On failure only the loading indicator is closed; the row keeps
                                // the button text and total it already had.
                                uiCallback?.closeLoad()
                            })
                }
            }

            //选中某一个门店
            binding.checkStore.clicks().subscribe { _ ->
                val checked = binding.checkStore.isChecked
                // The store tick is saved under the row's current position. Every product then
                // takes the tick only where it is checkable, so unavailable lines stay unticked.
                // For example, ticking a store with lines [checkable, not checkable] saves {0:
                // true, 1: false} in itemMap.
                checkStatusArray.put(adapterPosition, checked)
                item.checked = checked

                //根据数据源进行更改,进行全部选中或者全部取消
                val productArray = SparseBooleanArray()
                mCartProductAdapter.data.shopCartItemDTOS?.forEachIndexed { index, product ->
                    product.checked = checked && product.checkable
                    productArray.put(index, product.checked)
                }
                itemMap[adapterPosition] = productArray

                if (binding.checkStore.isChecked) {
                    binding.totalAmountLayout.visibility = View.VISIBLE
                } else if (mToSend) {
                    binding.totalAmountLayout.visibility = View.VISIBLE
                } else {
                    binding.totalAmountLayout.visibility = View.GONE
                }

                // The nested list is redrawn so the new ticks appear. updateAmount then recomputes
                // the total, which comes back through ISelectAmountChanged.changed.
                mCartProductAdapter.notifyDataSetChanged()
                mCartProductAdapter.updateAmount()
            }

            // Taps on the store name, throttled to one per 300 ms, open the store details by
            // storeNo, or by an empty string when storeNo is null.
            binding.store.clicks().throttleFirst(300L, TimeUnit.MILLISECONDS)
                    .subscribe {
                        iSkipToStoreDetail.skip(item.storeNo.orEmpty())
                    }
        }

        /**
         * Renders a row's total, order button, package fee and promotion rows, from either a trial
         * result or a locally summed amount. It first rebuilds purcasedMap from this store's lines
         * only, dropping counts from any other store. It is called from the product adapter
         * through ISelectAmountChanged.changed, and from bind after a trial.
         */
        fun updateTrailRresult(
                binding: ItemCartBinding,
                item: CartBean,
                trialBean: TrialBean?,
                amount: String = "",
                checkByHande: Boolean = true
        ) {
            val promotionList = ArrayList<String>()
            //购物车商品数据
            purcasedMap.clear()
            item.shopCartItemDTOS?.let {
                it.forEach { item ->
                    if (purcasedMap.keys.contains(item.goodsId)) {
                        purcasedMap[item.goodsId] =
                                purcasedMap[item.goodsId].obj2Int() + item.purchaseQuantity.obj2Int()
                    } else {
                        purcasedMap[item.goodsId] = item.purchaseQuantity.obj2Int()
                    }
                }
            }

            // The row counts as empty when amount is blank or not positive and the trial total is
            // not positive. The product adapter's trial path passes "0.0", so there only the trial
            // total decides. An empty row hides the total and, unless the store is CLOSED,
            // disables ordering; carts other than "11" also reset currentRequiredAmount to the
            // store's requiredPrice.
            if ((amount.isEmpty() || amount.obj2Double() <= 0.toDouble())
                    && !(trialBean?.totalAmount?.amount.obj2Double() > 0.toDouble())) {
                binding.totalAmountLayout.visibility = View.GONE

                if (item.merchantStoreStatus != "CLOSED") {
                    //更新按钮样式
                    binding.orderNow.isEnabled = false

                    if (CartFragment.mCartType == "11") {
                        binding.orderNow.text = context.getString(R.string.order_now)
                    } else {
                        binding.orderNow.text =
                                String.format(
                                        context.getString(R.string.limit_send),
                                        FuncUtils.formatDollarAmount(item.requiredPrice?.amount)
                                )
                        item.currentRequiredAmount = item.requiredPrice?.amount
                    }
                }
            } else {
                binding.totalAmountLayout.visibility = View.VISIBLE

                // With a trial result, the payable total is totalAmount plus packageFee minus the
                // four discount amounts, e.g. 20 + 1 − (3 + 0 + 2 + 0) = 16. Without a trial
                // result, the passed amount is used as it is.
                val temp = when {
                    trialBean != null -> {
                        //更新总价
                        val discount = NumCalculateUtils.add(
                                trialBean.freeDiscountAmount.amount.obj2Double(),
                                trialBean.freeBestSaleDiscountAmount?.amount.obj2Double(),
                                trialBean.freeFullReductionAmount.amount.obj2Double(),
                                trialBean.freeProductDiscountAmount?.amount.obj2Double()
                        )
                        NumCalculateUtils.sub(
                                NumCalculateUtils.add(trialBean.totalAmount.amount.obj2Double(), trialBean.packageFee.amount.obj2Double()),
                                discount
                        )
                    }
                    else -> {
                        amount.obj2Double()
                    }
                }

                binding.totalAmount.text = FuncUtils.formatDollarAmount(temp.toString())

                //计算当前的满减跟踪状态
                if (FirebaseHelper.getInstance()
                                .getValue("fix_cart_required_amount").asString() == "on"
                ) {
                    // When the FirebaseHelper flag "fix_cart_required_amount" is "on", an unset
                    // currentRequiredAmount is first seeded from requiredPrice.
                    if (item.currentRequiredAmount.isNullOrEmpty()) {
                        item.currentRequiredAmount = item.requiredPrice?.amount
                    }
                }
                //获取当前的配置的起送价
                var configRequireAmount = item.currentRequiredAmount.obj2Double()

                // maxRequireAmount is the highest requiredPrice among the trial promotions, or 0.0
                // when there are none. currentRequiredAmount then follows it: a higher value
                // raises it, with a toast only when checkByHande is true, and a lower value brings
                // it down, but never below the store's requiredPrice.
                var maxRequireAmount = 0.0
                trialBean?.promotions?.forEach {
                    if (it.requiredPrice.amount.obj2Double() > maxRequireAmount) {
                        maxRequireAmount = it.requiredPrice.amount.obj2Double()
                    }
                }
                // Example: with requiredPrice 10 and current 10, a promotion requiring 15 raises
                // both current and the threshold to 15. When that promotion later drops out, max 0
                // is below 15 and not above 10, so both return to 10.
                if (maxRequireAmount > item.currentRequiredAmount.obj2Double()) {
                    item.currentRequiredAmount = "$maxRequireAmount"
                    if (checkByHande) {
                        ToastUtil.showToast(String.format(context.getString(R.string.required_amount_tips), FuncUtils.formatDollarAmount(maxRequireAmount.toString())))
                    }
                    configRequireAmount = maxRequireAmount
                }
                if (maxRequireAmount < item.currentRequiredAmount.obj2Double()) {
                    // The !! here needs requiredPrice to be set whenever the promotion maximum is
                    // below the current minimum.
                    if (maxRequireAmount > item.requiredPrice?.amount?.obj2Double()!!) {
                        //满减跟踪需要修改最小的起送价
                        item.currentRequiredAmount = maxRequireAmount.toString()
                        configRequireAmount = maxRequireAmount
                    } else {
                        configRequireAmount = item.requiredPrice?.amount?.obj2Double()!!
                        item.currentRequiredAmount = item.requiredPrice?.amount
                    }
                }


                // The threshold is at least maxRequireAmount. When the two were equal, neither
                // branch above ran, and the value read from currentRequiredAmount is used.
                configRequireAmount = Math.max(maxRequireAmount, configRequireAmount)

                // Reaching the threshold enables ordering only for stores that are neither CLOSED
                // nor REST. Below it the button is disabled and, outside cart type "11", shows the
                // threshold as the minimum.
                if (temp >= configRequireAmount) {
                    if (item.merchantStoreStatus != "CLOSED" && item.merchantStoreStatus != "REST") {
                        binding.orderNow.isEnabled = true
                        binding.orderNow.text = context.getString(R.string.order_now)
                        binding.totalAmountLayout.visibility = View.VISIBLE
                    } else {
                        binding.orderNow.isEnabled = false
                        binding.totalAmountLayout.visibility = View.GONE
                    }

                } else {
                    binding.orderNow.isEnabled = false
                    if (CartFragment.mCartType == "11") {
                        binding.orderNow.text = context.getString(R.string.order_now)
                    } else {
                        binding.orderNow.text = String.format(
                                context.getString(R.string.limit_send),
                                FuncUtils.formatDollarAmount(configRequireAmount.toString())
                        )
                    }


                }
            }

            //更新打包费
            val packageFee = trialBean?.packageFee?.amount.obj2Double()
            // The package fee row needs a positive trial packageFee and an open store; a local
            // sum, which has no trialBean, always hides it.
            if (packageFee > 0.toDouble() && item.merchantStoreStatus != "CLOSED" && item.merchantStoreStatus != "REST") {
                binding.packFeeLayout.visibility = View.VISIBLE
                binding.packfeeValue.text = FuncUtils.formatDollarAmount(trialBean?.packageFee?.amount)
            } else {
                binding.packFeeLayout.visibility = View.GONE
            }

            // Promotion rows are hidden when the trial has no promotions, or when the
            // full-reduction, best-sale and discount amounts are all zero or less; && binds
            // tighter than ||, so all three must be non-positive. A single promotion of type "23"
            // also hides them, and so does a CLOSED or REST store.
            if (trialBean?.promotions.isNullOrEmpty() || (trialBean?.freeFullReductionAmount?.amount.obj2Double() <= 0.toDouble() && trialBean?.freeBestSaleDiscountAmount?.amount.obj2Double() <= 0) && trialBean?.freeDiscountAmount?.amount.obj2Double() <= 0) {
                binding.promotionLayout.visibility = View.GONE
            } else if (trialBean?.promotions?.size == 1 && trialBean.promotions!![0].marketingType == "23") {
                binding.promotionLayout.visibility = View.GONE
            } else if (item.merchantStoreStatus != "CLOSED" && item.merchantStoreStatus != "REST") {//判断商家状态不能为“休息”或“关闭”
                //更新优惠
                val promotionTypeList = ArrayList<String>()
                if (trialBean != null) {
                    // Every marketing type goes into promotionList for marketTypeMap, which offerd
                    // reads. "23" and "-1" are left out of promotionTypeList, which drives the
                    // visible rows. Type "11" fills the discount row via getDiscount; types "18"
                    // and "21" fill the money-off row from the first ladder rule, which must
                    // exist.
                    trialBean.promotions?.forEach {
                        promotionList.add(it.marketingType)
                        if (it.marketingType != "23"
                                && it.marketingType != "-1"
                        ) {
                            promotionTypeList.add(it.marketingType)
                        }
                        when (it.marketingType) {
                            "11" -> {
                                //更新折扣
                                binding.promotion.text =
                                        context.getDiscount(it.discountRatio.obj2Double())
                                binding.promotionValue.text =
                                        "-" + trialBean.freeDiscountAmount.formatPrice()
                            }
                            "18", "21" -> {
                                binding.promotionLessProd.text = context.getMoneyOff(
                                        it.ladderRules[0].discountAmt.amount,
                                        it.ladderRules[0].thresholdAmt.amount
                                )
                                binding.promotionValueLessProd.text =
                                        "-" + trialBean.freeFullReductionAmount.formatPrice()
                            }
                        }
                    }
                }

                if (promotionList.isNotEmpty()) {
                    // storeNo!! relies on trialBean, which is non-null whenever promotionList has
                    // entries.
                    item.marketTypeMap[trialBean?.storeNo!!] = promotionList
                }

                // The discount row (for "11") and the money-off row (for "18" or "21") are shown
                // or hidden independently of each other.
                if (promotionTypeList.isNullOrEmpty()) {
                    binding.promotionLayout.visibility = View.GONE
                } else {
                    if (promotionTypeList.contains("11")) {
                        binding.promotionLayout.visibility = View.VISIBLE
                        //更新折扣
                        binding.promotionFlagTv.visibility = View.VISIBLE
                        binding.promotion.visibility = View.VISIBLE
                        binding.promotionValue.visibility = View.VISIBLE
                    } else {
                        binding.promotionFlagTv.visibility = View.GONE
                        binding.promotion.visibility = View.GONE
                        binding.promotionValue.visibility = View.GONE
                    }

                    if (promotionTypeList.contains("18") || promotionTypeList.contains("21")) {
                        binding.promotionLayout.visibility = View.VISIBLE
                        //显示满减
                        binding.promotionFlagLessTv.visibility = View.VISIBLE
                        binding.promotionLessProd.visibility = View.VISIBLE
                        binding.promotionValueLessProd.visibility = View.VISIBLE
                    } else {
                        binding.promotionFlagLessTv.visibility = View.GONE
                        binding.promotionLessProd.visibility = View.GONE
                        binding.promotionValueLessProd.visibility = View.GONE
                    }

                    //隐藏首单活动
                    binding.promotionFlagFirstTv.visibility = View.GONE
                    binding.promotionFirst.visibility = View.GONE
                    binding.promotionValueFirst.visibility = View.GONE
                }
            } else {
                binding.promotionLayout.visibility = View.GONE
            }

        }
    }


    /**
     * list 当前页面选中的索引
     */
    private fun checkItemSelected(item: CartBean, position: Int): Boolean {
        // Returns true as soon as one index among the store's current lines is ticked in itemMap
        // for this position. It returns false when there is no saved entry or no lines. Saved
        // flags at indices past the current list size are not examined.
        item.shopCartItemDTOS?.forEachIndexed { index, _ ->
            //当前item的商品索引,是否选中
            if (itemMap[position] == null) return false
            val productCkecked = itemMap[position]?.get(index, false)
            if (productCkecked == true) return true
        }
        return false
    }

    fun setCheckBg(checkM: CheckBox) {
        // Only cart type "11" gets the alternate checkbox drawable; for other types the box is
        // left as it is.
        if (CartFragment.mCartType == "11") {
            checkM.setButtonDrawable(R.drawable.check_textview_shop_bg)
        }
    }


    fun setNewData(pos: Int) {
        // Rebinds one store row, which also builds a new product adapter for it.
        notifyItemChanged(pos)
    }

    /**
     * 数据回调处理
     */
    interface IViewChange {
        /**
         * 数量修改即删除
         */
        fun doDelete(del: IDele)

        /**
         * 数量改变
         */
        fun totalChanged(num: String)
    }

    /**
     * 提交订单
     */
    interface ISubmit {
        /**
         * Takes the store to order, a marketing type string and a delivery-promotion flag.
         */
        fun submit(
                cart: CartBean,
                marketType: String,
                bDeliveryProm: Boolean
        )

        /**
         * Gets the store number, the lines to check and a submit callback for the step that
         * follows.
         */
        fun checkProductStatus(
                storeNo: String,
                storeItems: ArrayList<CartProductBean>,
                submit: () -> Unit
        )
    }

    /**
     * 商品数量修改
     */
    interface ICartDelete {
        /**
         * 商品编号:itemDisplayNo
         * 增量:deleteDelta
         * 商品sku:goodsSkuId
         */
        fun deleteCount(
                itemDisplayNo: String,
                deleteDelta: Int,
                goodsSkuId: String,
                list: ArrayList<String>,
                storeNo: String,
                businessType: String = ""
        )

        /**
         * Called from a product row's delete button with the store's merchantDisplayNo, the line's
         * SKU id, its property ids, the storeNo, and CartFragment.mCartType as businessType.
         */
        fun deleteItem(merchantDisplayNo: String, goodsSkuId: String, list: ArrayList<String>,storeNo: String, businessType: String = "")

        /**
         * Called from deleteStore after the store has already been removed locally.
         */
        fun deleteStore(merchantDisplayNo: String, storeNo: String,businessType: String = "")
    }

    interface ISkipToStoreDetail {
        /**
         * 跳转到门店详情
         */
        fun skip(storeNo: String)

        /**
         * Overload used for product taps: the store number plus the product's goodsId.
         */
        fun skip(storeNo: String, productId: String)
    }

    interface IDele {
        fun delete()
    }

    /**
     * 处理结果返回
     */
    interface ISelectAmountChanged {
        /**
         * amount defaults to an empty string. The product adapter passes a sum string for cart
         * type "11", and "0.0" with a trial result otherwise.
         */
        fun changed(trialBean: TrialBean?, amount: String = "")
        /**
         * 禁用下单
         */
        fun orderDisable()
    }

    interface IClearStoreItem {
        fun clear()
    }

    /**
     * 商品选中切换
     */
    interface ICheckStatusChanged {
        /**
         * b is true when no checkable product in the store is left unticked.
         */
        fun checked(b: Boolean)
    }

    interface ICountChangeUpdate{
        fun update(bean: CountUpdateBean?)
    }

    interface OnItemClick {
        /**
         * Receives the product row position captured at binding time.
         */
        fun click(position: Int)
    }

    /**
     * Lists one store's product lines. As an inner class, it calls the outer adapter's ideletCart,
     * iSkipToStoreDetail and setCheckBg directly, and reads and writes the companion maps. data is
     * the store's CartBean reference from the outer list, so ticks, removals and checkable changes
     * reach the outer adapter too.
     */
    inner class CartProductAdapter2(
            var context: Context,       //上下文对象
            var parentPosition: Int,
            var data: CartBean,         //此时data为原始数据
            var fullOrderStatus: Int,
            var seleAmountChanged: ISelectAmountChanged,
            var clearStoreItem: IClearStoreItem,
            var checkStatusChanged: ICheckStatusChanged,
            var viewModel: CartViewModel? = null, var uiCallback: ShopItemAdapter.UICallback? = null
    ) :
            RecyclerView.Adapter<CartAdapter2.CartProductAdapter2.ViewHolderProduct>() {


        /**
         * Ticks by product position, written on check changes and cleared on delete.
         */
        var itemCheckStatusArray = SparseBooleanArray()

        /**
         * Optional listener for a plain tap on a product row; it is set through setItemClick.
         */
        var mClick: OnItemClick? = null


        inner class ViewHolderProduct(var binding: ItemCartProductBinding) :
                RecyclerView.ViewHolder(binding.root) {
        }

        /**
         * Reset to 0.0 at the start of every updateAmount call and passed as the amount with a
         * trial result, so that path's amount is always "0.0".
         */
        var totalAmount = 0.0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderProduct {
            return ViewHolderProduct(
                    DataBindingUtil.inflate(
                            LayoutInflater.from(parent.context),
                            R.layout.item_cart_product,
                            parent,
                            false
                    )
            )
        }

        fun setItemClick(click: OnItemClick) {
            mClick = click
        }

        override fun getItemCount(): Int {
            // Zero when the store's list is null or empty.
            return if (data?.shopCartItemDTOS?.isNotEmpty() == true) data.shopCartItemDTOS?.size
                    ?: 0 else 0
        }

        override fun onBindViewHolder(holder: ViewHolderProduct, position: Int) {
            // Lines with a missing, zero or negative quantity are not bound.
            if (data?.shopCartItemDTOS?.isNotEmpty() != true) return
            val item = data.shopCartItemDTOS?.get(position)
            if (item?.purchaseQuantity == null || item.purchaseQuantity.obj2Int() <= 0) return
            //条目点击回调
            holder.itemView.setOnClickListener {
                // position is the position at binding time; it is not read again when the row is
                // tapped.
                mClick?.click(position)
            }

            holder.itemView.tag = item

            val binding = holder.binding
            binding.apply {
                // checkable is reset to true on every bind, then narrowed by the status method
                // below according to stock and goodsState.
                item.checkable = true
                if (CartFragment.mCartType == "11") {
                    this.addImg.setBackgroundResource(R.drawable.cart_add_shop_bg)
                    this.subImg.setImageResource(R.drawable.shop_cart_minus_on)
                }
                setCheckBg(checkProduct)
                // count is the quantity TextView from the binding. num is the working quantity
                // that the plus and minus handlers change, and productNumInNotice is the line's
                // stock limit.
                var count = count
                var num = item.purchaseQuantity.obj2Int()
                var productNumInNotice = item.availableStock.obj2Int()


                // num1 is how many units of the same goodsId sit in the other lines: purcasedMap's
                // total minus this line. Example: with stock 5, this line at 2 and another line of
                // the same goods at 2, num1 is 2. Plus stays enabled at 2 + 2 < 5 and turns off
                // once num reaches 3.
                var num1 = 0
                //购物车商品数据
                purcasedMap.forEach {
                    if (item.goodsId == it.key) {
                        num1 = it.value.obj2Int() - num
                    }
                }
                // The previous listener is removed before isChecked is set, so a recycled view's
                // earlier subscription does not write this tick into the item it was bound to
                // before.
                checkProduct.setOnCheckedChangeListener(null)
                checkProduct.isChecked = item.checked
                GlideAdvancedHelper.getInstance(context, ivGoodBg)
                        .setContext(context)
                        .setError(R.mipmap.store_defalut)
                        .setUrl(item.picture)
                        .setCircle(false)
                        .setImageView(ivGoodBg)
                        .setCorner(5)
                        .loadImage()
                //点击跳转到商品详情
                holder.itemView.clicks().throttleFirst(300L, TimeUnit.MILLISECONDS)
                        .subscribe {
                            // Product taps, throttled to one per 300 ms, open the product within
                            // its store.
                            iSkipToStoreDetail.skip(this@CartProductAdapter2.data.storeNo.orEmpty(), item.goodsId.orEmpty())
                        }

                val goodName = item.setGoodName(context, name)
                // Property names are joined with commas, and substringBeforeLast drops the
                // trailing one. For example, properties Large and Hot give "Large,Hot", which is
                // shown after the name that setGoodName returns.
                var props = ""
                item.properties?.forEach {
                    props += "${it.nameI18n},"
                }
                props = props.substringBeforeLast(",")
                if (props.isNullOrEmpty()) {
                    this.prop.text = goodName
                } else {
                    this.prop.text = "$goodName,$props"
                }


                // preAmount is salePrice × quantity, and displayAmount subtracts the line's
                // totalDiscountAmount. For example, 3.00 × 2 = 6.00 less 1.50 shows 4.50 with 6.00
                // struck through, while a zero discount shows 6.00 alone.
                val preAmount = NumCalculateUtils.mul(
                        item.salePrice.amount.obj2Double(),
                        item.purchaseQuantity.obj2Double()
                )




                val displayAmount = NumCalculateUtils.sub(
                        preAmount, item.totalDiscountAmount?.amount.obj2Double()
                )

                if (item.totalDiscountAmount?.amount.obj2Double() == 0.toDouble() || displayAmount == preAmount) {
                    this.amount.visibility = View.GONE
                    //当前打折价格就是原价 或者没有活动
                    this.infactAmount.text = FuncUtils.formatDollarAmount(preAmount.toString())

                } else {
                    //当前存在优惠商品
                    this.amount.visibility = View.VISIBLE
                    this.infactAmount.text = FuncUtils.formatDollarAmount(displayAmount.toString())
                    this.amount.text = FuncUtils.formatDollarAmount(preAmount.toString())
                }
                // The strike-through flag is set on every bind, whether or not the original price
                // is visible.
                this.amount.paintFlags = this.amount.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG


                //真实数据展示
                this.count.text = item.purchaseQuantity


                // The FirebaseHelper flag "fix_cart_updateProductStatus" picks the status method.
                // Both set the same stepper, delete and invalid-label visibility. The newer one
                // hides the struck price unless the line has a discount, while the older one shows
                // it for every orderable line, overriding the visibility set just above.
                if (FirebaseHelper.getInstance()
                                .getValue("fix_cart_updateProductStatus").asString() == "on"
                ) {
                    updateProductStatusNew(holder.binding, item)
                } else {
                    updateProductStatus(holder.binding, item)
                }

                // Lines that are not checkable or not operable, and all lines of a REST store, get
                // a disabled checkbox. This only disables; the status method already set the
                // enabled state before it.
                if (!item.checkable || !item.operateable || this@CartProductAdapter2.data.merchantStoreStatus == "REST") {
                    this.checkProduct.isEnabled = false
                }
                if (this@CartProductAdapter2.data.merchantStoreStatus == "REST") {
                    this.name.setTextColor(context.resources.getColor(R.color.color_ADB6C8))
                    this.infactAmount.setTextColor(context.resources.getColor(R.color.color_ADB6C8))
                } else {
                    this.name.setTextColor(context.resources.getColor(R.color.color_333333))
                    this.infactAmount.setTextColor(context.resources.getColor(R.color.color_FC2040))
                }


                // A CLOSED store greys the name, price and quantity and disables the stepper.
                // Other statuses restore the normal colours and enable it, before enableOperatable
                // and the stock check below adjust the buttons again.
                if (this@CartProductAdapter2.data.merchantStoreStatus == "CLOSED") {
                    this.name.setTextColor(context.resources.getColor(R.color.color_ADB6C8))
                    this.infactAmount.setTextColor(context.resources.getColor(R.color.color_ADB6C8))
                    this.addImg.isEnabled = false
                    this.subImg.isEnabled = false
                    count.setTextColor(context.resources.getColor(R.color.color_ADB6C8))
                } else {
                    this.name.setTextColor(context.resources.getColor(R.color.color_333333))
                    this.infactAmount.setTextColor(context.resources.getColor(R.color.color_FC2040))
                    this.addImg.isEnabled = true
                    this.subImg.isEnabled = true
                    count.setTextColor(context.resources.getColor(R.color.color_5D667F))
                }

                setCheckBg(checkProduct)
                // Runs after the status method and the block above, so its operateable flag
                // overrides their enabled settings for delete, plus and minus. The plus button's
                // stock limit is applied again further down.
                enableOperatable(this, item.operateable)
                //配置减按钮点击事件
                var subCount = 0
                var subChanged = false
                // share() lets one click stream feed both the per-tap handler and the debounce
                // that closes each buffer. Each tap lowers num only while it is above 1, so the
                // quantity never drops below 1 here. After 300 ms without taps, the buffered burst
                // is released and a single deleteCount sends the final quantity; taps from 4 show
                // 3, 2, 1 and send 1 once.
                subImg.clicks().share().let {
                    it.subscribeOn(Schedulers.single())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnNext {
                                if (num > 1) {
                                    count.text = "${--num}"
                                    subCount++
                                    subChanged = true
                                }
                                this.addImg.isEnabled = item.operateable
                                // Cart type "11" updates the local total on every tap; other cart
                                // types do not recompute here.
                                if (CartFragment.mCartType == "11") {
                                    updateAmount()
                                }
                            }.buffer(it.debounce(300L, TimeUnit.MILLISECONDS))
                            .switchMap { clicks -> Observable.just(clicks) }
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe {
                                //按钮点击结束后提交数量
                                if (subChanged) {
                                    subChanged = false
                                    subCount = 0
                                    // deleteCount receives num, the line's new total quantity, in
                                    // its deleteDelta parameter, and goodsId as itemDisplayNo,
                                    // along with the SKU id, property ids, storeNo and cart type.
                                    ideletCart.deleteCount(
                                            item.goodsId.orEmpty(),
                                            num,
                                            item.goodsSkuId.orEmpty(),
                                            ArrayList<String>().apply {
                                                item.properties?.forEach { property ->
                                                    add(property.id)
                                                }
                                            },
                                            this@CartProductAdapter2.data.storeNo.orEmpty(),
                                            CartFragment.mCartType
                                    )
                                }
                                this.subImg.isEnabled = item.operateable
                                // After the burst, plus is re-enabled only while this line plus
                                // the other lines of the same goods stay under the stock.
                                this.addImg.isEnabled = num + num1 < productNumInNotice && item.operateable
                            }
                }

                // The initial plus state uses the same stock rule that is applied after a minus
                // burst.
                addImg.isEnabled = num + num1 < productNumInNotice && item.operateable
                var addCount = 0
                // The plus pipeline mirrors the minus one, with two differences. Every tap raises
                // num, and plus is disabled once num + num1 reaches stock, which stops further
                // taps. addCount alone marks that a call is due.
                addImg.clicks().share().let {
                    it.subscribeOn(Schedulers.single())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnNext {
                                count.text = "${++num}"
                                addCount++
                                this.subImg.isEnabled = true
                                if (num + num1 >= productNumInNotice || !item.operateable) {
                                    this.addImg.isEnabled = false
                                }

                                if (CartFragment.mCartType == "11") {
                                    updateAmount()
                                }
                            }
                            .buffer(it.debounce(300L, TimeUnit.MILLISECONDS))
                            .switchMap { clicks -> Observable.just(clicks) }
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe {
                                //按钮点击结束后提交数量
                                if (addCount > 0) {
                                    addCount = 0
                                    ideletCart.deleteCount(
                                            item.goodsId.orEmpty(),
                                            num,
                                            item.goodsSkuId.orEmpty(),
                                            ArrayList<String>().apply {
                                                item.properties?.forEach { property ->
                                                    add(property.id)
                                                }
                                            },
                                            this@CartProductAdapter2.data.storeNo.orEmpty(),
                                            CartFragment.mCartType
                                    )
                                }
                            }
                }

                //删除商品
                this.delete.clicks().subscribe {
                    // The saved ticks at this position are dropped from both maps and the total is
                    // recomputed. The line is then removed from the shared store list, the whole
                    // nested list is redrawn, and the server is told through deleteItem.
                    itemCheckStatusArray.delete(position)
                    itemMap[parentPosition]?.delete(position)

                    updateAmount()
                    //更新门店状态,数据源移除记录
                    this@CartProductAdapter2.data.shopCartItemDTOS?.remove(item)
                    notifyDataSetChanged()
                    ideletCart.deleteItem(
                            this@CartProductAdapter2.data.merchantDisplayNo.orEmpty(),
                            item.goodsSkuId.orEmpty(),
                            ArrayList<String>().apply {
                                item.properties?.forEach { property ->
                                    add(property.id)
                                }
                            },
                            this@CartProductAdapter2.data.storeNo.orEmpty(),
                            CartFragment.mCartType
                    )
                }
                /**
                 * 选中某一个商品
                 */
                this.checkProduct.checkedChanges().subscribe {
                    //更新item状态
                    item.checked = it
                    // checkedChanges also emits the current state as soon as it subscribes, so
                    // binding writes the box's state back into item.checked once.
                    // holder.adapterPosition is read when the change happens.
                    itemCheckStatusArray.put(holder.adapterPosition, it)
                }
                // A CompoundButton toggles before its click listener runs, so item.checked already
                // holds the new tick here. The handler saves every line's tick into itemMap under
                // the store's position, ticks the store only when no checkable line is left
                // unticked, and recomputes the total.
                this.checkProduct.clicks().subscribe {
                    val productCheckedSelected = SparseBooleanArray() //选中的商品集合
                    this@CartProductAdapter2.data.shopCartItemDTOS?.forEachIndexed { index, product ->
                        productCheckedSelected.put(index, product.checked)
                    }
                    itemMap[parentPosition] = productCheckedSelected

                    //根据商品全选状态，改变门店的选中状态
                    checkStatusChanged.checked(
                            this@CartProductAdapter2.data.shopCartItemDTOS?.none { product ->
                                product.checkable && !product.checked
                            } == true
                    )

                    updateAmount()
                }
            }

        }

        /**
         * A line is available when stock covers the quantity and goodsState is not "11"; it is
         * invalid when goodsState is "11" or stock is below 1. The checkbox is enabled only for an
         * available line that was checkable, and item.checkable is written back so that sums and
         * trials skip other lines. Example: stock 2 with quantity 3 is neither, so the line keeps
         * its stepper with plus disabled but can't be ticked.
         */
        private fun updateProductStatus(
                binding: ItemCartProductBinding,
                item: CartProductBean
        ) {
            val available = item?.availableStock.obj2Int() >= item?.purchaseQuantity.obj2Int()
                    && item?.goodsState != "11"
            val invalid =
                    item?.goodsState == "11" || item?.availableStock.obj2Int() < 1
            binding.checkProduct.isEnabled = item.checkable && available
            item.checkable = binding.checkProduct.isEnabled
            if (available) {
                //可用的商品显示步进器
                binding.addImg.visibility = View.VISIBLE
                binding.subImg.visibility = View.VISIBLE
                binding.count.visibility = View.VISIBLE
                binding.delete.visibility = View.GONE
                binding.tvInvalidLabel.visibility = View.GONE
                binding.infactAmount.visibility = View.VISIBLE
                binding.amount.visibility = View.VISIBLE
                binding.ivGoodBg.alpha = 1f

            } else if (invalid) {//失效商品不选中，并进行说明提示
                binding.addImg.visibility = View.GONE
                binding.subImg.visibility = View.GONE
                binding.count.visibility = View.GONE
                binding.delete.visibility = View.VISIBLE
                binding.tvInvalidLabel.visibility = View.VISIBLE
                binding.infactAmount.visibility = View.GONE
                binding.amount.visibility = View.GONE
                binding.ivGoodBg.alpha = 0.5f

            } else {
                binding.addImg.visibility = View.VISIBLE
                binding.subImg.visibility = View.VISIBLE
                binding.addImg.isEnabled = false
                binding.count.visibility = View.VISIBLE
                binding.delete.visibility = View.GONE
                binding.tvInvalidLabel.visibility = View.GONE
                binding.infactAmount.visibility = View.VISIBLE
                binding.amount.visibility = View.VISIBLE
                binding.ivGoodBg.alpha = 1f

            }
        }

        /**
         * Same availability rules as updateProductStatus. Here the struck original price starts
         * hidden and is shown for stepper rows only when the line has a discount that changes its
         * price.
         */
        private fun updateProductStatusNew(binding: ItemCartProductBinding, item: CartProductBean) {
            val available = item?.availableStock.obj2Int() >= item?.purchaseQuantity.obj2Int()
                    && item?.goodsState != "11"
            val invalid =
                    item?.goodsState == "11" || item?.availableStock.obj2Int() < 1


            //判断当前商品是否存在活动，如果存在，需要显示原始价格
            val temp = NumCalculateUtils.mul(
                    item.salePrice.amount.obj2Double(),
                    item.purchaseQuantity.obj2Double()
            )


            val displayAmount = NumCalculateUtils.sub(
                    temp, item.totalDiscountAmount?.amount.obj2Double()
            )

            var hasPromotion = true
            if (item.totalDiscountAmount?.amount.obj2Double() == 0.toDouble() || displayAmount == temp) {
                //当前打折价格就是原价 或者没有活动
                hasPromotion = false
            }

            binding.amount.visibility = View.GONE
            binding.checkProduct.isEnabled = item.checkable && available
            item.checkable = binding.checkProduct.isEnabled
            if (available) {
                //可用的商品显示步进器
                binding.addImg.visibility = View.VISIBLE
                binding.subImg.visibility = View.VISIBLE
                binding.count.visibility = View.VISIBLE
                binding.delete.visibility = View.GONE
                binding.tvInvalidLabel.visibility = View.GONE
                binding.infactAmount.visibility = View.VISIBLE
                if (hasPromotion) {//存在优惠或打折，需要显示原始价格
                    binding.amount.visibility = View.VISIBLE
                }
                binding.ivGoodBg.alpha = 1f

            } else if (invalid) {//失效商品不选中，并进行说明提示
                binding.addImg.visibility = View.GONE
                binding.subImg.visibility = View.GONE
                binding.count.visibility = View.GONE
                binding.delete.visibility = View.VISIBLE
                binding.tvInvalidLabel.visibility = View.VISIBLE
                binding.infactAmount.visibility = View.GONE
                binding.ivGoodBg.alpha = 0.5f

            } else {
                binding.addImg.visibility = View.VISIBLE
                binding.subImg.visibility = View.VISIBLE
                binding.addImg.isEnabled = false
                binding.count.visibility = View.VISIBLE
                binding.delete.visibility = View.GONE
                binding.tvInvalidLabel.visibility = View.GONE
                binding.infactAmount.visibility = View.VISIBLE
                if (hasPromotion) {//存在优惠或打折，需要显示原始价格
                    binding.amount.visibility = View.VISIBLE
                }
                binding.ivGoodBg.alpha = 1f
            }
        }

        /**
         * Rebinds every line of the given data whose goodsId equals id, so several SKUs of one
         * goods all refresh.
         */
        fun updateItems(id: String, data: CartBean) {
            data.shopCartItemDTOS?.forEachIndexed { index, _ ->
                if (id == data.shopCartItemDTOS?.get(index)?.goodsId) {
                    notifyItemChanged(index)
                }
            }
        }

        /**
         * 更新选中商品的金额，非商超购物车通过trial计算
         */
        fun updateAmount() {
            // For cart type "11", it sums ticked, checkable lines with goodsState "10" and stock
            // other than "0", then passes the sum string without a trial. Otherwise it rebuilds
            // purcasedMap from this store only and sends ticked, checkable lines to
            // DataLoader.trial. When no line qualifies, it only closes the loader, and nothing
            // reaches changed.
            var sum = 0.0
            totalAmount = 0.0
            if (CartFragment.mCartType == "11") {
                uiCallback?.closeLoad()
                data.shopCartItemDTOS?.forEach {
                    if (it.checked && it.checkable && it.goodsState == "10" && it.availableStock != "0") {
                        sum = NumCalculateUtils.add(sum, NumCalculateUtils.mul(it.salePrice.amount, it.purchaseQuantity))
                    }
                }
                seleAmountChanged.changed(null, sum.toString())

                return
            }

            val trialParamsList = ArrayList<TrialParamsBean>()
            //购物车商品数据
            purcasedMap.clear()
            data?.shopCartItemDTOS?.forEach { item ->
                if (purcasedMap.keys.contains(item.goodsId)) {
                    purcasedMap[item.goodsId] =
                            purcasedMap[item.goodsId].obj2Int() + item.purchaseQuantity.obj2Int()
                } else {
                    purcasedMap[item.goodsId] = item.purchaseQuantity.obj2Int()
                }
                if (item.checked && item.checkable) {
                    val list = ArrayList<String>()
                    item.properties?.forEach {
                        list.add(it.id)
                    }
                    trialParamsList.add(
                            TrialParamsBean(
                                    item.purchaseQuantity,
                                    item.goodsId,
                                    list,
                                    item.goodsSkuId
                            )
                    )
                }
            }
            if (trialParamsList.isEmpty()) {
                uiCallback?.closeLoad()
                return
            }

            uiCallback?.showLoad()
            DataLoader.getInstance().trial(trialParamsList)
                    .subscribe({
                        uiCallback?.closeLoad()
                        // totalAmount is always 0.0 here, so updateTrailRresult relies on the
                        // trial's own total.
                        seleAmountChanged.changed(it.data, totalAmount.toString())
                    }, {
                        uiCallback?.closeLoad()
                    })
        }

        /**
         * Sets delete, plus and minus to the same enabled flag; the caller applies the stock limit
         * to plus afterwards.
         */
        private fun enableOperatable(binding: ItemCartProductBinding, operatable: Boolean) {
            binding.apply {
                delete.isEnabled = operatable
                addImg.isEnabled = operatable
                subImg.isEnabled = operatable
            }
        }
    }

    /**
     * Finds the store by storeNo, taking the last match if several share it; with no match, bean
     * stays the new CartBean, and the method returns if its storeNo is null or empty. Otherwise
     * the store is removed, its quantities come off totalProductNum (lines of 2 and 3 lower 12 to
     * 7), the list is redrawn, and deleteStore is sent. merchantDisplayNo must be non-null at that
     * point.
     */
    fun deleteStore(storeNo: String) {
        var bean = CartBean()
        list.forEach {
            if (it.storeNo == storeNo) {
                bean = it
            }
        }
        if (bean.storeNo.isNullOrEmpty()) {
            return
        }
        list.remove(bean)
        bean.shopCartItemDTOS?.forEach { totalProductNum -= it.purchaseQuantity.obj2Int() }
        notifyDataSetChanged()
        ideletCart.deleteStore(bean.merchantDisplayNo!!, bean.storeNo, CartFragment.mCartType)
    }
    /**
     * These maps live in the companion object, so every CartAdapter2 and every product adapter
     * share them, and they outlive any one adapter. The first two are keyed by row position and
     * product index, not by store or goods numbers.
     */
    companion object {
        //门店的选中状态
        var checkStatusArray = SparseBooleanArray()

        /**
         * 记录item的选中的状态
         * itemMap[position] = productCheckedSelected ....
         * position=每个group特定的index  productCheckedSelected=商品选中SparseBooleanArray
         */
        var itemMap = ArrayMap<Int, SparseBooleanArray>()

        /**
         * 已加购商品数量，按goodsId统计
         */
        var purcasedMap = ArrayMap<String, Int>()
    }
}
