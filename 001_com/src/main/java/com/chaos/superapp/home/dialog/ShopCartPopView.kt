/*
 * Shows one store's cart in a partial-shadow popup: the item list, the count of purchasable items,
 * a packing fee fetched from the server, and a breakdown of the discounts. The list adapter's
 * callbacks are forwarded to the host through the nullable constructor listeners. Changes to the
 * cart itself are left to those listeners. The host pushes new cart data in through updateUI,
 * which recounts items, fetches the packing fee again, redraws the reductions and rebuilds the
 * list. The reduction figures come from the companion-object fields, which every instance shares,
 * so the caller must set them before onCreate or updateUI runs: a non-null co_marketBody selects
 * the BestMarketBody overload of updateTotalReduces, otherwise the trial/coupon overload is used.
 */
package com.chaos.superapp.home.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager

import com.chaos.lib_common.bean.CartBean
import com.chaos.lib_common.utils.NumCalculateUtils
import com.chaos.module_common_business.model.CouponBeanV2
import com.chaos.module_common_business.model.obj2Double
import com.chaos.module_common_business.util.extension.getConstraintLayout
import com.chaos.module_common_business.util.extension.getImageView
import com.chaos.module_common_business.util.extension.getLinearLayout
import com.chaos.module_common_business.util.extension.getRecycleView
import com.chaos.module_common_business.util.extension.getTextView
import com.chaos.superapp.R
import com.chaos.superapp.home.adapter.CartAdapter2
import com.chaos.superapp.home.adapter.ShopCartAdapter
import com.chaos.superapp.home.adapter.ShopItemAdapter
import com.chaos.superapp.home.model.BestMarketBody
import com.chaos.superapp.home.model.CartAddParmsBean
import com.chaos.superapp.home.model.TrialBean
import com.chaos.superapp.home.viewmodel.MerchantDetailViewModel
import com.chaos.superapp.zcommon.net.DataLoader
import com.chaos.superapp.zcommon.net.DataLoader.Prod
import com.chaos.superapp.zcommon.util.FuncUtils
import com.chaos.superapp.zcommon.util.formatPrice
import com.chaos.superapp.zcommon.util.obj2Int
import com.jakewharton.rxbinding3.view.clicks
import com.lxj.xpopup.impl.PartShadowPopupView
import io.reactivex.disposables.Disposable

import java.util.ArrayList
import java.util.concurrent.TimeUnit

/**
 * The listeners are mutable vars that are read when each callback fires, so assigning a new
 * listener later takes effect without rebuilding the adapter.
 */
@SuppressLint("ViewConstructor")
class ShopCartPopView(
    context: Context,
    var cartBean: CartBean,

    var iAdd: CustomPropSelectPopView.IAdd? = null,
    var iDeleteCart: CartAdapter2.ICartDelete? = null,
    var iOutStock: ShopItemAdapter.IOutStock? = null,
    var iPackDetail: IPackDetail? = null,
    var iCartFull: ICartFull? = null,
    var uiCallback: ShopItemAdapter.UICallback? = null,
    var viewModel: MerchantDetailViewModel? = null
) : PartShadowPopupView(context) {
    /**
     * Invoked when the user taps the packing-fee row, which is only clickable after a fee response
     * that does not parse to 0.0.
     */
    interface IPackDetail {
        fun packDetail()
    }

    /**
     * Raised by the list adapter and relayed unchanged to the host's iCartFull.
     */
    interface ICartFull {
        fun cartFull()
    }
    override fun getImplLayoutId() = R.layout.layout_shop_cart

    /**
     * Static state shared by every popup instance and kept until reassigned; updateUI reads it to
     * decide which reduction breakdown to draw and with which amounts.
     */
    companion object {
        var co_totalReduces : Double = 0.0
        var co_activityConflictAmount : Double = 0.0
        var co_usedCouponDiscountAmount : Double = 0.0
        var co_useCoupon : CouponBeanV2? = null
        var co_trial : TrialBean? = null
        var co_marketBody : BestMarketBody? = null
    }

    /**
     * Holds the in-flight packing-fee request so the next updateUI can cancel it before starting a
     * new one; otherwise an older response could overwrite the newer fee.
     */
    private var packFeeDisposable: Disposable? = null

    /**
     * updateList runs before updateUI, and updateUI rebuilds the list again at its end, so the
     * adapter is created twice on first show.
     */
    @SuppressLint("CheckResult")
    override fun onCreate() {
        super.onCreate()
        val clear = getTextView(this, R.id.clear)

        updateList()

        // throttleFirst passes only the first tap in any 300 ms window. storeNo is read from
        // cartBean at tap time, so after updateUI swaps the cart it clears the new store. An empty
        // string fills the listener's first parameter.
        clear.clicks().throttleFirst(300, TimeUnit.MILLISECONDS).subscribe {
            if (iDeleteCart != null) {
                iDeleteCart?.deleteStore("", cartBean.storeNo)
            }
        }
        updateUI(cartBean)
    }

    /**
     * Creates a new ShopCartAdapter on every call with a one-element list holding the current
     * cartBean, so callers must assign cartBean first, as updateUI does.
     */
    fun updateList() {
        val recyclerView = getRecycleView(this, R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter =
            ShopCartAdapter(
                recyclerView.context,
                0,
                arrayListOf(cartBean),
                object : ShopCartAdapter.IViewChange {
                    override fun totalChanged(num: String) {
                    }

                    override fun doDelete(del: ShopCartAdapter.IDele) {

                    }
                },
                object : CustomPropSelectPopView.IAdd() {
                    override fun add(cartBean: CartBean, count: Int) {
                        if (iAdd != null) {
                            iAdd?.add(cartBean, count)
                        }
                    }

                    override fun update(addParmsBean: CartAddParmsBean) {
                        if (iAdd != null) {
                            iAdd?.update(addParmsBean)
                        }
                    }
                },

                object : ShopCartAdapter.ICartDelete {
                    // Adapts the adapter's four-argument callback to CartAdapter2.ICartDelete by
                    // prepending an empty string; deleteItem and deleteStore below follow the same
                    // pattern.
                    override fun deleteCount(
                        deleteDelta: Int,
                        goodsSkuId: String,
                        list: ArrayList<String>,
                        storeNo: String
                    ) {
                        if (iDeleteCart != null) {
                            iDeleteCart?.deleteCount(
                                "",
                                deleteDelta,
                                goodsSkuId,
                                list,
                                storeNo
                            )
                        }
                    }

                    override fun deleteItem(
                        goodsSkuId: String,
                        list: ArrayList<String>,
                        storeNo: String
                    ) {
                        if (iDeleteCart != null) {
                            iDeleteCart?.deleteItem("", goodsSkuId, list, storeNo)
                        }
                    }

                    override fun deleteStore(storeNo: String) {
                        if (iDeleteCart != null) {
                            iDeleteCart?.deleteStore("", storeNo)
                        }
                    }
                },
                object : ShopCartAdapter.ISkipToStoreDetail {
                    override fun skip(storeNo: String, productId: String) {

                    }
                },
                object : ShopItemAdapter.IOutStock {
                    override fun outStock() {
                        if(iOutStock != null ){
                            iOutStock?.outStock()
                        }
                    }

                },
                    object :ICartFull{
                        override fun cartFull() {
                            if(iCartFull != null){
                                iCartFull?.cartFull()
                            }
                        }

                    },
                    object :ShopCartAdapter.ISubmit{
                        override fun submit(cart: CartBean) {

                        }
                    },
                    object : ShopItemAdapter.UICallback() {
                        override fun showLoad() {
                            if(uiCallback != null){
                                uiCallback?.showLoad()
                            }
                        }

                    },
                    viewModel,


                )
    }

    /**
     * cartBean is replaced first because everything below reads it, including the totals in
     * updateTotalReduces and the list built by updateList.
     */
    fun updateUI(cart: CartBean) {
        this.cartBean = cart

        // Sums purchase quantities for the items that pass the filter below.
        var amount = 0
        val prods = ArrayList<Prod>()
        cartBean.shopCartItemDTOS?.let {
            for (item in it) {
                // Only items whose goodsState is "10" and whose availableStock is not "0" are
                // counted and sent for the packing fee. For example, with items (state "10", stock
                // "5", quantity "2") and (state "10", stock "0", quantity "3"), amount is 2 and
                // prods holds one entry.
                if (item.goodsState == "10" && item.availableStock != "0") {
                    amount += item.purchaseQuantity.obj2Int()

                    prods.add(
                        Prod(
                            item.goodsId,
                            item.goodsSkuId,
                            item.purchaseQuantity
                        )
                    )
                }
            }
        }
        // Shown in parentheses, e.g. "(2)".
        getTextView(this, R.id.items).text = "(${amount})"

        getTextView(this, R.id.pack_tips).text = context.getString(R.string.pack_fee) + ":"

        val packLayout = getLinearLayout(this, R.id.pack_layout)
        val packfee = getTextView(this, R.id.pack_fee)



        // Cancels any earlier request so only the latest cart's fee can update the row.
        packFeeDisposable?.dispose()
        packFeeDisposable = DataLoader.getInstance().getPackFee(prods).subscribe({ it ->

                var isOk = it?.data?.packingChargesTotalPrice?.amount?.obj2Double() != 0.0
            // The row is hidden when the returned amount parses to 0.0; otherwise it is shown with
            // the formatted price.
            if (isOk) {
                packLayout.visibility = View.VISIBLE
                packfee.text = it?.data?.packingChargesTotalPrice.formatPrice()
                // A tap on the packing row forwards to iPackDetail so the host can show the fee
                // details.
                packLayout.clicks().subscribe {
                    if(iPackDetail != null){
                        iPackDetail?.packDetail()
                    }
                }
            } else {
                packLayout.visibility = View.GONE
            }
        },{
            // On failure the stack trace is printed and the row keeps whatever visibility it had
            // before.
            it.printStackTrace()
        })
       // A stored BestMarketBody takes precedence; without one, the separate trial and coupon
       // amounts from the companion fields are used.
       if(co_marketBody == null){
           updateTotalReduces(
               co_totalReduces,
               co_usedCouponDiscountAmount,
               co_activityConflictAmount,
               co_trial,
               co_useCoupon
           )
       } else {
           updateTotalReduces(co_marketBody, co_totalReduces)
       }

        // The list is rebuilt last so the new adapter is built from the cart assigned above.
        updateList()//刷新列表
    }

    /**
     * A totalReduces of 0.0 hides the summary row. Any other value shows it, and tapping it swaps
     * the main cart panel for the detail panel. Each detail row (coupon, product, first order,
     * full reduction) is hidden when its amount is zero or when the coupon's limitMarketTypes
     * holds a listed value.
     */
    fun updateTotalReduces(
        totalReduces: Double = 0.0,
        couponAdaptedAmount: Double = 0.0,
        activityConflictAmount: Double = 0.0,
        trial: TrialBean? = null,
        coupon: CouponBeanV2? = null
    ) {
        if(totalReduces == 0.0){
            getLinearLayout(this,R.id.total_reduce_layout).visibility = View.GONE
        }else {
            val clMain : ConstraintLayout = getConstraintLayout(this,R.id.cl_store_cart)
            val clDetail : ConstraintLayout = getConstraintLayout(this,R.id.cl_coupon_detail)
            val normalTotalReduce :LinearLayout = getLinearLayout(this,R.id.total_reduce_layout)
            normalTotalReduce.visibility = View.VISIBLE//显示详情文本
            normalTotalReduce.setOnClickListener {
                clMain.visibility = View.GONE
                clDetail.visibility = View.VISIBLE
            }
            val totalReduceText : TextView = getTextView(this,R.id.tv_total_reduce)
            // The Double is concatenated directly and not passed through formatDollarAmount, so
            // 1.5 renders as "-$1.5".
            totalReduceText.text = "-$" + totalReduces

            // The close icon dismisses the whole popup instead of switching back to the main
            // panel.
            getImageView(this,R.id.close).setOnClickListener { dismiss() }

            var totalProductValueText :TextView = getTextView(this,R.id.tv_total_produce_value)
            totalProductValueText.text = FuncUtils.formatDollarAmount(cartBean.totalProductMoney?.amount)
            var totalPackValueText :TextView = getTextView(this,R.id.tv_total_packing_value)
            totalPackValueText.text = FuncUtils.formatDollarAmount(cartBean.packingFee?.amount)
            var totalReducesValueText :TextView = getTextView(this,R.id.tv_total_reduces_value)
            totalReducesValueText.text = "-$" + totalReduces

            var couponReduceText :TextView = getTextView(this,R.id.tv_coupon_reduce)
            var couponReduceValueText :TextView = getTextView(this,R.id.tv_coupon_reduce_value)
            // couponAdaptedAmount comes from co_usedCouponDiscountAmount when called from
            // updateUI.
            if(couponAdaptedAmount == 0.0){
                couponReduceText.visibility = View.GONE
                couponReduceValueText.visibility = View.GONE
            }else{
                couponReduceText.visibility = View.VISIBLE
                couponReduceValueText.visibility = View.VISIBLE
                couponReduceValueText.text = "-" + FuncUtils.formatDollarAmount(couponAdaptedAmount.toString())
            }
            var productReduceText :TextView = getTextView(this,R.id.tv_product_reduce)
            var productReduceValueText :TextView = getTextView(this,R.id.tv_product_reduce_value)
            // Product reduction is the sum of the three trial discount amounts, e.g. 1.0 + 0.5 +
            // 0.0 = 1.5.
            val productTotalReduces = NumCalculateUtils.add(trial?.freeDiscountAmount?.amount.obj2Double(),trial?.freeProductDiscountAmount?.amount.obj2Double(),trial?.freeBestSaleDiscountAmount?.amount.obj2Double())
            //商品减免
            //最佳优惠与活动冲突,有其他活动金额产生则隐藏
            val isConflict = coupon?.limitMarketTypes?.contains(23) == true || coupon?.limitMarketTypes?.contains(40) == true
            // Hidden when the sum is zero, or when the coupon lists 23 or 40 and
            // activityConflictAmount is non-zero. A negative sum matches neither branch, so the
            // row keeps its previous visibility.
            if(productTotalReduces == 0.0 || (isConflict  && activityConflictAmount != 0.0)){
                productReduceText.visibility = View.GONE
                productReduceValueText.visibility = View.GONE
            }else if(productTotalReduces > 0.0){
                productReduceText.visibility = View.VISIBLE
                productReduceValueText.visibility = View.VISIBLE
                productReduceValueText.text = "-" + FuncUtils.formatDollarAmount(productTotalReduces.toString())
            }

            //首单减免
            var firstOrderText :TextView = getTextView(this,R.id.tv_first_order_reduce)
            var firstOrderValueText :TextView = getTextView(this,R.id.tv_first_order_reduce_value)
            // The first-order row is hidden if its trial amount is zero or the coupon's
            // limitMarketTypes contains 20.
            val conflictFirstOrder = coupon?.limitMarketTypes?.contains(20) == true
            if(trial?.freeFirstOrderAmount?.amount.obj2Double() == 0.0 || conflictFirstOrder){
                firstOrderValueText.visibility = View.GONE
                firstOrderText.visibility = View.GONE
            }else{
                firstOrderValueText.visibility = View.VISIBLE
                firstOrderText.visibility = View.VISIBLE
                firstOrderValueText.text = "-" + FuncUtils.formatDollarAmount(trial?.freeFirstOrderAmount?.amount)
            }
            //满减
            var fullReduceText :TextView = getTextView(this,R.id.tv_full_reduce)
            var fullReduceValueText :TextView = getTextView(this,R.id.tv_full_reduce_value)
            // The full-reduction row is hidden if its trial amount is zero or limitMarketTypes
            // contains 21.
            val conflictFullReduce = coupon?.limitMarketTypes?.contains(21) == true
            if(trial?.freeFullReductionAmount?.amount.obj2Double() == 0.0  || conflictFullReduce ){
                fullReduceValueText.visibility = View.GONE
                fullReduceText.visibility = View.GONE
            }else{
                fullReduceValueText.visibility = View.VISIBLE
                fullReduceText.visibility = View.VISIBLE
                fullReduceValueText.text = "-" + FuncUtils.formatDollarAmount(trial?.freeFullReductionAmount?.amount)
            }
            // This overrides the hide above. When the coupon lists 23 or 40, 21 is not listed, the
            // current full reduction is zero and originFreeFullReductionAmount is positive, the
            // row is shown with the origin amount instead.
            if (coupon?.limitMarketTypes?.contains(23) == true || coupon?.limitMarketTypes?.contains(40) == true){
                if(!conflictFullReduce && trial?.freeFullReductionAmount?.amount.obj2Double() == 0.0 && trial?.originFreeFullReductionAmount?.amount.obj2Double() > 0.0){
                    fullReduceValueText.visibility = View.VISIBLE
                    fullReduceText.visibility = View.VISIBLE
                    fullReduceValueText.text = "-" + FuncUtils.formatDollarAmount(trial?.originFreeFullReductionAmount?.amount)
                }
            }
            var totalValueText :TextView = getTextView(this,R.id.tv_total_value)
            // Final total is product money plus packing fee minus totalReduces, e.g. 10.0 + 1.0 -
            // 2.5 = 8.5.
            val totalValue = NumCalculateUtils.add(cartBean.totalProductMoney?.amount.obj2Double(),cartBean.packingFee?.amount.obj2Double())
            var totalValueLast = NumCalculateUtils.sub(totalValue,totalReduces)
            totalValueText.text = FuncUtils.formatDollarAmount(totalValueLast.toString())
        }
    }

    /**
     * The summary is hidden when marketBody is null or totalReduces is not greater than zero,
     * which also covers negative values. The rows are read straight from marketBody fields, with
     * no coupon conflict checks.
     */
    fun updateTotalReduces(marketBody: BestMarketBody?, totalReduces: Double = 0.0) {
        if(marketBody  == null || !(totalReduces > 0.0)){
            getLinearLayout(this,R.id.total_reduce_layout).visibility = View.GONE
        } else{
            val clMain : ConstraintLayout = getConstraintLayout(this,R.id.cl_store_cart)
            val clDetail : ConstraintLayout = getConstraintLayout(this,R.id.cl_coupon_detail)
            val normalTotalReduce :LinearLayout = getLinearLayout(this,R.id.total_reduce_layout)
            normalTotalReduce.visibility = View.VISIBLE//显示详情文本
            normalTotalReduce.setOnClickListener {
                clMain.visibility = View.GONE
                clDetail.visibility = View.VISIBLE
            }
            val totalReduceText : TextView = getTextView(this,R.id.tv_total_reduce)
            totalReduceText.text = "-$" + totalReduces

            getImageView(this,R.id.close).setOnClickListener { dismiss() }

            var totalProductValueText :TextView = getTextView(this,R.id.tv_total_produce_value)
            totalProductValueText.text = FuncUtils.formatDollarAmount(cartBean.totalProductMoney?.amount)
            var totalPackValueText :TextView = getTextView(this,R.id.tv_total_packing_value)
            totalPackValueText.text = FuncUtils.formatDollarAmount(cartBean.packingFee?.amount)
            var totalReducesValueText :TextView = getTextView(this,R.id.tv_total_reduces_value)
            totalReducesValueText.text = "-$" + totalReduces

            var couponReduceText :TextView = getTextView(this,R.id.tv_coupon_reduce)
            var couponReduceValueText :TextView = getTextView(this,R.id.tv_coupon_reduce_value)
            // The coupon row appears only when couponAmount parses to a non-zero value.
            if(marketBody.couponAmount.obj2Double() == 0.0){
                couponReduceText.visibility = View.GONE
                couponReduceValueText.visibility = View.GONE
            }else{
                couponReduceText.visibility = View.VISIBLE
                couponReduceValueText.visibility = View.VISIBLE
                couponReduceValueText.text = "-" + FuncUtils.formatDollarAmount(marketBody.couponAmount.toString())
            }
            var productReduceText :TextView = getTextView(this,R.id.tv_product_reduce)
            var productReduceValueText :TextView = getTextView(this,R.id.tv_product_reduce_value)
            // Product reduction here is sop plus storeProduct, e.g. 0.8 + 0.2 = 1.0.
            val productTotalReduces = NumCalculateUtils.add(marketBody.sop.obj2Double(),marketBody.storeProduct.obj2Double())
            //商品减免
            if(productTotalReduces == 0.0 ){
                productReduceText.visibility = View.GONE
                productReduceValueText.visibility = View.GONE
            }else if(productTotalReduces > 0.0){
                productReduceText.visibility = View.VISIBLE
                productReduceValueText.visibility = View.VISIBLE
                productReduceValueText.text = "-" + FuncUtils.formatDollarAmount(productTotalReduces.toString())
            }

            //首单减免
            var firstOrderText :TextView = getTextView(this,R.id.tv_first_order_reduce)
            var firstOrderValueText :TextView = getTextView(this,R.id.tv_first_order_reduce_value)
            // The first-order row follows storeFirstOrder alone.
            if(marketBody.storeFirstOrder.obj2Double() == 0.0 ){
                firstOrderValueText.visibility = View.GONE
                firstOrderText.visibility = View.GONE
            }else{
                firstOrderValueText.visibility = View.VISIBLE
                firstOrderText.visibility = View.VISIBLE
                firstOrderValueText.text = "-" + FuncUtils.formatDollarAmount(marketBody.storeFirstOrder.toString())
            }
            //满减
            var fullReduceText :TextView = getTextView(this,R.id.tv_full_reduce)
            var fullReduceValueText :TextView = getTextView(this,R.id.tv_full_reduce_value)
            // The full-reduction row follows storeFullReduction alone.
            if(marketBody.storeFullReduction.obj2Double() == 0.0  ){
                fullReduceValueText.visibility = View.GONE
                fullReduceText.visibility = View.GONE
            }else{
                fullReduceValueText.visibility = View.VISIBLE
                fullReduceText.visibility = View.VISIBLE
                fullReduceValueText.text = "-" + FuncUtils.formatDollarAmount(marketBody.storeFullReduction.toString())
            }

            var totalValueText :TextView = getTextView(this,R.id.tv_total_value)
            // Same total formula as the other overload, with the same product money and packing
            // fee from cartBean.
            val totalValue = NumCalculateUtils.add(cartBean.totalProductMoney?.amount.obj2Double(),cartBean.packingFee?.amount.obj2Double())
            var totalValueLast = NumCalculateUtils.sub(totalValue,totalReduces)
            // A negative result is shown as zero, e.g. 3.0 + 0.5 - 5.0 = -1.5 is displayed as 0.0.
            if(totalValueLast < 0){
                totalValueLast = 0.0
            }
            totalValueText.text = FuncUtils.formatDollarAmount(totalValueLast.toString())
        }
    }
}
