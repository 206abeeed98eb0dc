/*
 * Binds one row per SKU of a single product in the batch cart, nested inside a parent product
 * adapter at firstPosition/secondPosition. The constructor reads the product's batch size and
 * first-tier start quantity once. convert then draws each row's quantity tips, tier price, stock
 * state and stepper, and wires minus/add click streams. Those streams update the row's quantity at
 * once and report the net change to mListener only after clicks pause. updateSkuInfo recomputes
 * selection, checkability and tier prices, and rebuilds mData from copies of the rows. For mixed
 * wholesale products it also tells mProductListener whether the selected SKUs together reach the
 * start quantity.
 */
package com.chaos.module_shop.cart.adapter

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import chaos.glidehelper.GlideAdvancedHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.utils.NumCalculateUtils
import com.chaos.module_shop.R
import com.chaos.module_shop.common.utils.formatPrice
import com.chaos.module_shop.store.model.BatchCartProductBean
import com.chaos.module_shop.store.model.PriceRanges
import com.chaos.module_shop.store.model.ProductCatDTO
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.ceil

class ShopProductSkuAdapter(
    layoutResId: Int = R.layout.item_shop_cart_batch_sku,
    val firstPosition: Int,
    val secondPosition: Int,
    val productCatDTO:ProductCatDTO? = null,
    val parentAdapter:ShopProductAdapter? = null,
    val mListener:ShopCartBatchAdapter.OnBatchProductListener?,
    val mProductListener:ShopProductAdapter.OnShopProductListener,
    val mParentListern:ShopCartBatchAdapter.OnBatchListener? = null
) :
    BaseQuickAdapter<BatchCartProductBean, BaseViewHolder>(layoutResId) {
    /**
     * 单位
     */
    var mUnit:String = mContext?.getString(R.string.picece).toString()

    /**
     * 批量数
     */
    var mBatchNumber = 0

    /**
     * 起购数量
     */
    var mStartQuantity = 0

    /**
     * Caches the product-wide rules so every row checks against the same batch size and start
     * quantity; a missing batchNumber leaves 0, which the rest of the class treats as "no batch
     * rule".
     */
    init {
        productCatDTO?.batchNumber?.let {
            mBatchNumber = it
        }
        var list:List<PriceRanges>? = null
        // With quoteType "1" the tiers come from the first SKU's own ranges, otherwise from the
        // product's ranges; updateSkuInfo picks its list the same way.
        list = if (productCatDTO?.quoteType == "1"){
            productCatDTO?.skuCatDTOList?.get(0)?.skuPriceRanges
        }else{
            productCatDTO?.priceRanges
        }
        // Only the first tier's startQuantity counts as the minimum order; a null list or value
        // gives 0, which turns the minimum-order checks off.
        var startQuantity = list?.get(0)?.startQuantity?.toInt() ?: 0
        mStartQuantity = startQuantity
    }

    override fun convert(helper: BaseViewHolder, item: BatchCartProductBean) {
        val iv_goods = helper.getView<ImageView>(R.id.iv_goods)
        val tv_name = helper.getView<TextView>(R.id.tv_name)
        val check = helper.getView<CheckBox>(R.id.check)
        val tv_num_tips = helper.getView<TextView>(R.id.tv_num_tips)
        val tv_price = helper.getView<TextView>(R.id.tv_price)
        val tv_delete = helper.getView<TextView>(R.id.tv_delete)
        val delete = helper.getView<TextView>(R.id.delete)
        val needSumTv = helper.getView<TextView>(R.id.need_sum_tv)
        val skuMinusIv = helper.getView<ImageView>(R.id.sku_minus_iv)
        val skuAddIv = helper.getView<ImageView>(R.id.sku_add_iv)
        val number_cl = helper.getView<View>(R.id.number_cl)
        val tv_out_stock = helper.getView<TextView>(R.id.tv_out_stock)
        // Captured at bind time and reused by the delayed click handlers and the delete listeners
        // to name this row to the listener.
        val absoluteAdapterPosition = helper.absoluteAdapterPosition
        mUnit = mContext?.getString(R.string.picece).toString()
        GlideAdvancedHelper.getInstance(mContext, iv_goods)
            .setError(com.chaos.module_common_business.R.drawable.shadow_holder_place_45_45)
            .setPlaceholder(com.chaos.module_common_business.R.drawable.shadow_holder_place_45_45)
            .setUrl(item.picture)
            .setCircle(false)
            .setCorner(5)
            .loadImage()
        // Shared by the minus and add handlers below; each click re-reads it from item, so it
        // holds the quantity from just before that click.
        var purchaseQuantity_num = item.purchaseQuantity?.toInt() ?: 0
        // 减、加按钮共用的当前数量
        var currentSum = purchaseQuantity_num
        // Only an empty name falls back to the default text; a null name is shown as null.
        tv_name.text = if (item.goodsSkuName?.length == 0) mContext.getString(R.string.default_txt) else item.goodsSkuName
        // Rows already flagged as selected-but-invalid keep their tip and stay uncheckable; the
        // flags set here persist on the bean across rebinds.
        if (item.mixSkuSelect && item.isShowBatchNum){//不足批量数量
            tv_num_tips.setVisibility(View.VISIBLE)
            tv_num_tips.text = mContext?.getString(R.string.batch_number, mBatchNumber.toString())
            item.isShowBatchNum = true
            item.checkable = false
        }else if (item.mixSkuSelect && item.isShowStartQuantity){//不足起购量
            // In mixed wholesale the shortfall is judged on the combined selection, so a single
            // row's shortfall only locks the row when mixing is off.
            if(productCatDTO?.mixWholeSale == false){
                tv_num_tips.setVisibility(View.VISIBLE)
                item.checkable = false
            }
            tv_num_tips.text = mContext?.getString(R.string.minimum_amount, "$mStartQuantity$mUnit")
            item.isShowStartQuantity = true
        }else{
            if (item.goodsState == "10"){
                if (!item.purchaseQuantity.isNullOrEmpty()){
                    var purchaseQuantity = if (item.purchaseQuantity != null) item.purchaseQuantity!!.toInt() else 0
                    // The start-quantity rule applies only when there is no batch size; with a
                    // batch size the multiple rule below is checked instead.
                    if (mStartQuantity > purchaseQuantity && mBatchNumber == 0){
                        // A zero quantity is restored from subQuantity, which the minus handler
                        // and the quantity tap save before changing the count.
                        if (purchaseQuantity == 0){
                            item.purchaseQuantity = item.subQuantity
                        }
                        if(productCatDTO?.mixWholeSale == false){
                            tv_num_tips.setVisibility(View.VISIBLE)
                            item.checkable = false
                        }
                        tv_num_tips.text = mContext?.getString(R.string.minimum_amount, "$mStartQuantity$mUnit")
                        item.isShowStartQuantity = true
                    }else if (mBatchNumber != 0){
                        if (purchaseQuantity == 0){
                            item.purchaseQuantity = item.subQuantity
                        }else if (purchaseQuantity % mBatchNumber == 0 && purchaseQuantity != 0){
                            tv_num_tips.setVisibility(View.GONE)
                            item.checkable = true
                            item.isShowBatchNum = false
                        }else{
                            tv_num_tips.setVisibility(View.VISIBLE)
                            tv_num_tips.text = mContext?.getString(R.string.batch_number, mBatchNumber.toString())
                            item.checkable = false
                            item.isShowBatchNum = true
                        }
                    }
                }else{
                    tv_num_tips.setVisibility(View.GONE)
                    item.checkable = true
                    item.isShowStartQuantity = false
                    item.isShowBatchNum = false
                }
            }else{
                tv_num_tips.setVisibility(View.GONE)
            }
        }
        // In mixed wholesale the tier price of a selected row comes from the summed quantity of
        // all selected rows. An unselected row is priced by its own quantity.
        if (productCatDTO?.mixWholeSale == true){
            var totalMixQuantity = 0
            // NumCalculateUtils.add works on strings here, so each selected quantity is added as
            // text and converted back to Int.
            mData?.filter { elem -> elem.mixSkuSelect }?.forEach {selectItem ->
                totalMixQuantity = NumCalculateUtils.add(selectItem.purchaseQuantity,totalMixQuantity.toString()).toInt()
            }
            if (productCatDTO?.quoteType == "1"){
                tv_price.setText(item.salePrice?.let { formatPrice(it) })
            }else{
                var priceRanges:PriceRanges? = null
                if (item.mixSkuSelect){
                    priceRanges = getMatchPrice(productCatDTO?.priceRanges,totalMixQuantity)
                    tv_price.setText(priceRanges?.rolePrice?.let { formatPrice(it) })
                }else{
                    priceRanges = getMatchPrice(productCatDTO?.priceRanges,if (item.purchaseQuantity != null) item.purchaseQuantity!!.toInt() else 0)
                    tv_price.setText(priceRanges?.rolePrice?.let { formatPrice(it) })
                }
            }
        }else{
            tv_price.setText(item.salePrice?.let { formatPrice(it) })
        }
        // Goods state "11" or a stock of "0" hide the stepper; the out-of-stock label and the
        // second delete button appear only for zero stock.
        if (item.goodsState == "11" || item.availableStock == "0"){
            number_cl.setVisibility(View.GONE)
            if (item.availableStock == "0"){
                tv_out_stock.setVisibility(View.VISIBLE)
                delete.setVisibility(View.VISIBLE)
            }
        }else{
            number_cl.setVisibility(View.VISIBLE)
            tv_out_stock.setVisibility(View.GONE)
            delete.setVisibility(View.GONE)
        }
        if (needSumTv != null){
            if (skuMinusIv != null){
                var minusNum = 0
                // share() lets the same click stream drive both the per-click work and the
                // debounce that closes each buffer.
                val minusClicks = skuMinusIv.clicks().share()
                minusClicks
                    .subscribeOn(Schedulers.single())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext{
                        // Each click starts from the quantity stored on item, not from currentSum,
                        // so changes made elsewhere (e.g. by updateSkuInfo) are picked up.
                        purchaseQuantity_num = item.purchaseQuantity?.toInt() ?: 0
                        currentSum = purchaseQuantity_num
                        if (currentSum !=0){
                            // Saves the pre-click quantity so convert can restore it if the count
                            // reaches 0.
                            item.subQuantity = currentSum.toString()
                        }
                        if (mBatchNumber != 0){
                            currentSum = getBatchNum(currentSum,mBatchNumber) - mBatchNumber
                            needSumTv.text = currentSum.toString()
                        }else{
                            // Without a batch size each click is one unit, and minusNum counts the
                            // clicks of the current burst for the delayed report.
                            minusNum ++
                            currentSum --
                            needSumTv.setText(currentSum.toString())
                        }
                        if (currentSum < 0){
                            currentSum = 0
                            needSumTv.setText("0")
                        }
                        item.purchaseQuantity =currentSum.toString()
                        // Passing true marks this as a stepper change, so updateSkuInfo only
                        // notifies mProductListener for selected rows when the start quantity is
                        // not reached.
                        updateSkuInfo(item,tv_price,tv_num_tips,check,true)
                        val stockNum = item.availableStock?.toInt() ?: 0
                        addEnable(currentSum,skuMinusIv,skuAddIv,stockNum)
                    }
                    .buffer(minusClicks.debounce(300,TimeUnit.MILLISECONDS))
                    .switchMap {
                        Observable.just(it)
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        if (mBatchNumber != 0){
                            // In batch mode the reported decrease is the gap between
                            // purchaseQuantity_num and currentSum as they stand after the burst's
                            // last click.
                            item.subNum = (purchaseQuantity_num - currentSum).toString()
                        }else{
                            item.subNum = (minusNum).toString()
                        }
                        // The bean is passed twice: the captured item and the row now at the bound
                        // position in mData, which updateSkuInfo may have replaced with a copy.
                        mListener?.deletctSkuCount(firstPosition,secondPosition,absoluteAdapterPosition,this,parentAdapter,item,mData[absoluteAdapterPosition],mBatchNumber)
                        // Reset so the next burst counts its clicks from zero.
                        minusNum = 0
                        mParentListern?.updateTotalInfo(null,false,null)
                    }
            }
            if (skuAddIv != null){
                var addNum = 0
                val addClicks = skuAddIv.clicks().share()
                addClicks
                    .subscribeOn(Schedulers.single())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext {
                        purchaseQuantity_num = item.purchaseQuantity?.toInt() ?: 0
                        currentSum = purchaseQuantity_num
                        if (mBatchNumber != 0){
                            // Example with batch 6, quantity 14 and stock 20: getBatchNum gives
                            // 12, plus 6 is 18. With stock 15 the step would overshoot, so the
                            // value falls back to 12 and no full batch is added.
                            currentSum = getBatchNum(currentSum,mBatchNumber) + mBatchNumber
                            if (currentSum > (item.availableStock?.toInt() ?: 0)){
                                currentSum = getBatchNum(purchaseQuantity_num,mBatchNumber)
                            }
                            needSumTv.text = currentSum.toString()
                            // An add in batch mode always leaves a whole multiple, so the batch
                            // tip flag is cleared.
                            item.isShowBatchNum = false
                        }else{
                            addNum ++
                            currentSum ++
                            needSumTv.setText(currentSum.toString())
                        }
                        item.purchaseQuantity =currentSum.toString()
                        updateSkuInfo(item,tv_price,tv_num_tips,check,true)
                        val stockNum = item.availableStock?.toInt() ?: 0
                        addEnable(currentSum,skuMinusIv, skuAddIv, stockNum)
                    }
                    .buffer(addClicks.debounce(300,TimeUnit.MILLISECONDS))
                    .switchMap {
                        Observable.just(it)
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        if (mBatchNumber != 0){
                            // abs keeps the count positive; in the stock fallback it can be a
                            // rounding-down gap instead of an added amount.
                            item.addNum = abs (purchaseQuantity_num - currentSum).toString()
                        }else{
                            item.addNum = addNum.toString()
                        }
                        // A burst that left the quantity unchanged sends no add request.
                        if (item.addNum != "0"){
                            mListener?.addCard(firstPosition, item)
                        }
                        addNum = 0
                        mParentListern?.updateTotalInfo(null,false,null)
                    }
            }
            needSumTv.setOnClickListener {
                // Saves the quantity before the edit is opened, matching what the minus handler
                // saves before each click.
                item.subQuantity = item.purchaseQuantity
                mListener?.countClick(firstPosition,secondPosition,absoluteAdapterPosition,this,parentAdapter,item,productCatDTO)
            }
        }
        tv_delete?.setOnClickListener {
            mListener?.deletctSku(firstPosition,secondPosition,absoluteAdapterPosition,this,parentAdapter,item)
        }
        delete?.setOnClickListener {
            mListener?.deletctSku(firstPosition,secondPosition,absoluteAdapterPosition,this,parentAdapter,item)
        }
        // Sets the stepper's starting state from the bound quantity; the click handlers call
        // addEnable again after each change.
        addEnable(currentSum,skuMinusIv!!, skuAddIv!!,item.availableStock?.toInt() ?: 0)
        if (check != null){
            check?.setChecked(item.checked)
        }
        if (check != null){
            check?.setEnabled(item.checkable)
        }
        if (check != null){
            // 选中状态改由点击事件处理
            check?.setOnCheckedChangeListener { buttonView, isChecked ->

            }
        }
        if (check != null){
            check?.setOnClickListener {
                // Passing false tells updateSkuInfo this is a selection change, so in the
                // under-minimum case it always notifies mProductListener.
                item.checked = check.isChecked
                updateSkuInfo(item,tv_price,tv_num_tips,check,false)
                mParentListern?.updateTotalInfo(null,false,null)
            }
        }
        // Set last so the quantity text reflects any change the tip logic above made to
        // purchaseQuantity, such as restoring subQuantity.
        needSumTv.setText(item?.purchaseQuantity.toString())
    }

    /**
     * 更新sku信息
     */
    fun updateSkuInfo(item: BatchCartProductBean,tvPrice:TextView,tvStartQuantity:TextView,checkBox:CheckBox, isOperation:Boolean){
        // Uses the same tier-source rule as init. Unlike init, it guards an empty list, so no
        // tiers mean a start quantity of 0.
        var priceList:List<PriceRanges>? = null
        var startQuantity = 0
        priceList = if (productCatDTO?.quoteType == "1") {
            productCatDTO?.skuCatDTOList?.get(0)?.skuPriceRanges
        } else {
            productCatDTO?.priceRanges
        }
        startQuantity = (if ((priceList?.size ?: 0) > 0) priceList?.get(0) else null)?.startQuantity?.toInt() ?: 0
        val purchaseQuantity_num = if (item.purchaseQuantity.isNullOrEmpty()) 0 else item.purchaseQuantity!!.toInt()
        // The checkbox state decides whether a row counts toward the combined mixed quantity.
        item.mixSkuSelect = item.checked
        var totalMixQuantity = 0
        // Empty or null quantities are skipped. Example: selected rows with 4, 6 and null give
        // totalMixQuantity 10.
        mData?.filter { elem -> elem.mixSkuSelect }?.forEach {selectItem ->
            if (!selectItem.purchaseQuantity.isNullOrEmpty()){
                totalMixQuantity += selectItem.purchaseQuantity!!.toInt()
            }
        }
        val priceRanges = priceList
        if(productCatDTO?.quoteType == "2" || productCatDTO?.quoteType == "0"){
            val selectPriceRanges = priceRanges?.let {
                getMatchPrice(
                    it,
                    totalMixQuantity
                )
            }
            val itemPriceRanges = priceRanges?.let {
                getMatchPrice(
                    it,
                    purchaseQuantity_num
                )
            }
        }
        // 逐项复制data
        var dataList = arrayListOf<BatchCartProductBean>()
        mData?.forEach {
            dataList.add(it.copy())
        }
        if (productCatDTO?.mixWholeSale == true){
            // The combined selection is below the minimum, so each copy is priced by its own
            // quantity. Only copies whose own quantity is above the minimum, or that are
            // unselected, stay checkable.
            if(startQuantity > totalMixQuantity){
                var price_num:PriceRanges? = null
                dataList.forEach {
                    it.checked = it.mixSkuSelect
                    // compareTo is strict: a quantity equal to startQuantity does not count as
                    // above it here.
                    if (compareTo(it.purchaseQuantity!!,startQuantity)){
                        it.checkable = true
                    }else{
                        it.checkable = !it.mixSkuSelect
                    }
                    price_num = priceRanges?.let { it1 ->
                        getMatchPrice(
                            it1,
                            (if (it.purchaseQuantity != null) it.purchaseQuantity!!.toInt() else 0)
                        )
                    }
                    it.salePrice = price_num?.rolePrice
                }
                price_num = priceRanges?.let { getMatchPrice(it,purchaseQuantity_num) }
                item.salePrice = price_num?.rolePrice
                mData?.clear()
                mData?.addAll(dataList)
                notifyDataSetChanged()
                // From the stepper only a selected row reports the shortfall; a checkbox click
                // always reports it. The flag true means the minimum is not met.
                if (isOperation){
                    if (item.mixSkuSelect){
                        if (mProductListener != null) {
                            mProductListener.onMixProduct(true,startQuantity.toString(),false, mData)
                        }
                    }
                }else{
                    if (mProductListener != null) {
                        mProductListener.onMixProduct(true,startQuantity.toString(),false, mData)
                    }
                }
            }else{
                //不需要重新计算价格，根据正常阶梯价
                val selectPriceRanges = priceRanges?.let { getMatchPrice(it,totalMixQuantity) }
                val selectPrice = selectPriceRanges?.rolePrice
                var selectSize = 0
                dataList.filter { elem -> elem.mixSkuSelect}.forEach {
                    it.checked = it.mixSkuSelect
                    it.checkable = true
                    it.salePrice = selectPrice
                    selectSize += 1
                }
                // True only when every row in the list is selected; it is sent to mProductListener
                // with the rebuilt copies.
                val isAllmix = selectSize == dataList.size //全选
                if (mProductListener != null) {
                    mProductListener.onMixProduct(false,startQuantity.toString(),isAllmix, dataList)
                }
                mData?.clear()
                mData?.addAll(dataList)
                notifyDataSetChanged()
            }
            // After pricing, the batch rule still applies to the changed row: a quantity that is
            // not a multiple of mBatchNumber locks its checkbox.
            if (mBatchNumber != 0 && purchaseQuantity_num % mBatchNumber != 0){
                tvStartQuantity.setVisibility(View.VISIBLE)
                tvStartQuantity.text = mContext?.getString(R.string.batch_number, mBatchNumber.toString())
                checkBox.setEnabled(false)
                item.checkable = false
            }else{
                tvStartQuantity.setVisibility(View.GONE)
                checkBox.setEnabled(true)
                item.checkable = true
            }
        }else{
            // Without mixing, a zero quantity skips the minimum tip; the batch rule is checked
            // only when the minimum is met.
            if(startQuantity > purchaseQuantity_num && purchaseQuantity_num != 0){
                tvStartQuantity.setVisibility(View.VISIBLE)
                tvStartQuantity.text = mContext?.getString(R.string.minimum_amount, "$startQuantity$mUnit")
                // Only a checkbox change sets the minimum flag, so convert keeps the tip shown on
                // rebind.
                if (!isOperation){
                    item.isShowStartQuantity = true
                }
                item.checkable = false
                checkBox.setEnabled(false)
            }else if (mBatchNumber != 0 && purchaseQuantity_num % mBatchNumber != 0){
                tvStartQuantity.setVisibility(View.VISIBLE)
                tvStartQuantity.text = mContext?.getString(R.string.batch_number, mBatchNumber.toString())
                checkBox.setEnabled(false)
                item.checkable = false
                item.isShowStartQuantity = true
            }else{
                item.isShowStartQuantity = false
                tvStartQuantity.setVisibility(View.GONE)
                item.checkable = true
                checkBox.setEnabled(true)
            }
            // Without mixing the row is priced by its own quantity and its bean is updated
            // directly; there is no list rebuild.
            val itemPriceRangers = priceRanges?.let {
                getMatchPrice(
                    it,
                    purchaseQuantity_num
                )
            }
            tvPrice.setText(itemPriceRangers?.rolePrice?.let { formatPrice(it) })
            item.salePrice = itemPriceRangers?.rolePrice
        }
    }


    /**
     * Returns true only when firstNum is non-empty and its integer value is greater than start. An
     * empty string returns false, and a non-numeric one makes toInt throw.
     */
    fun compareTo(firstNum:String,start:Int):Boolean{
        if (firstNum.isNotEmpty()){
            return firstNum.toInt().compareTo(start) > 0
        }else{
            return false
        }

    }

    /**
     * 获取当前购买总数匹配的价格阶梯
     */
    private fun getMatchPrice(priceRanges:List<PriceRanges>?,totalNum:Int):PriceRanges?{
        // Defaults to the first tier, so a total below every startQuantity, e.g. 0, still gets a
        // price. A null list gives null.
        var matchPrices: PriceRanges? = priceRanges?.get(0)
        // The last tier in list order whose startQuantity is at most totalNum wins. Example:
        // starts 1/10/50 with total 12 pick the tier starting at 10.
        priceRanges?.forEach {
            val startQuantity = it?.startQuantity?.toInt() ?: 0
            if (totalNum >= startQuantity){
                matchPrices = it
            }
        }
        return matchPrices
    }


    /**
     * Branches run in order. Example with stock 5: sum 3 enables both, sum 0 disables minus, and
     * sum 5 disables add. With stock 0 and sum 0 the second branch wins, so add stays enabled.
     */
    fun addEnable(currentSum: Int, minusView: ImageView, addView: ImageView, stock: Int) {
        if (currentSum < stock && currentSum > 0) { // 减按钮恢复点击事件，
            minusView.setImageResource(R.mipmap.sku_minu_on)
            addView.setImageResource(R.mipmap.sku_add_on)
            addView.setEnabled(true)
            minusView.setEnabled(true)
        } else if (currentSum <= 0) {
            minusView.setImageResource(R.mipmap.sku_minu_off)
            addView.setImageResource(R.mipmap.sku_add_on)
            minusView.setEnabled(false)
            addView.setEnabled(true)
        } else if (currentSum >= stock) {
            minusView.setImageResource(R.mipmap.sku_minu_on)
            addView.setImageResource(R.mipmap.sku_add_off)
            addView.setEnabled(false)
            minusView.setEnabled(true)
        }
    }
    /**
     * The division is integer division before ceil, so the result rounds down to a multiple.
     * Example: 14 with batch 6 gives 2 × 6 = 12, and 18 gives 18. A batchNum of 0 would throw, so
     * callers only pass a non-zero mBatchNumber.
     */
    fun getBatchNum(originVal:Int,batchNum:Int):Int{
        var batchNumCount = originVal / batchNum
        return (ceil(batchNumCount.toDouble()) * batchNum).toInt()
    }
}
