/*
 * Shows a bottom sheet for wholesale (batch) buying: spec chips on top, one product row per SKU
 * below, and a running count, subtotal and submit button. It builds an add-to-cart or buy-now
 * request from the quantities typed in. initData must run first. It copies the SKUs into mSkus and
 * builds every list through initSkuView. After that, chip taps go through onItemChange to
 * filterSpecSku, which narrows the product rows with a regex key. Quantity edits go through
 * onProductSum to updateProductInfo and updateBuyQuantity, which recompute totals, tier prices and
 * the red counts on the first spec. The submit tap gathers the rows with a nonzero quantity and
 * passes them to addCart. addCart checks the login first and then calls the listener in the way
 * the mode needs.
 */
package com.chaos.module_shop.cart.ui

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import chaos.glidehelper.DensityUtil
import com.chaos.lib_common.utils.ValidateUtils

import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.bean.Property
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.NumCalculateUtils
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.module_common_business.model.CartAddTinhParmsBean
import com.chaos.module_common_business.model.Price
import com.chaos.module_common_business.model.SkuList
import com.chaos.module_common_business.model.formatPrice
import com.chaos.module_common_business.util.extension.getConstraintLayout
import com.chaos.module_common_business.util.extension.getRecycleView
import com.chaos.module_common_business.util.extension.getTextView
import com.chaos.module_shop.R
import com.chaos.module_shop.common.model.GoodsSkuBean
import com.chaos.module_shop.common.model.Sku
import com.chaos.module_shop.common.model.Spec
import com.chaos.module_shop.main.adapter.BatchSkuAdapter
import com.chaos.module_shop.main.adapter.SkuPiecesAdapter
import com.chaos.module_shop.main.adapter.SkuProductAdapter
import com.chaos.module_shop.main.adapter.SkuSpecAdapter
import com.chaos.module_shop.main.model.GoodsDetailBean.BatchPriceInfo
import com.chaos.module_shop.main.model.GoodsDetailBean.PriceRanges
import com.chaos.module_shop.main.model.GoodsDetailBean.SpecValue
import com.chaos.rpc.LoginLoader
import com.lxj.xpopup.util.KeyboardUtils
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

import java.util.Locale
import java.util.regex.Pattern

/**
 * The view is also its own touch listener, and it overrides dispatchTouchEvent so that it sees
 * every touch before its children do.
 */
@NBSInstrumented
class SkuBatchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), View.OnTouchListener {
    /**
     * Filled by init, which the constructor calls. Every view lookup in this class goes through
     * it.
     */
    private lateinit var mView: View
    var mContext: Context? = null
    /**
     * A unit-price string used as the fallback Price when a SKU has no salePrice at submit time.
     * In mixed-wholesale mode, updateProductInfo overwrites it with the matched tier price.
     */
    var salePrice: String = "0.00"
    var storeNo: String? = ""
    var productId: String? = ""
    var role: String? = null
    var mode: Int = 0// sku mode, 0 addCart mode 1 buy now mode
    var purchaseTips: String? = null
    /**
     * The lot size. It stays 0 unless batchInfo has a nonzero batchNumber. While it is 0,
     * calculateStartQuantity skips every multiple-of check.
     */
    var mBatchNumber = 0
    var goodsLimitBuy = false
    var maxLimit: Int? = null
    var specs: List<Spec>? = null
    var skus: List<Sku>? = null
    var goodsSkuBean: GoodsSkuBean? = null
    var currentSelectSpec: MutableList<String> = mutableListOf() // 当前选中规格 id集合
    /**
     * A regex made of the selected value ids joined by commas, plus ",.*". It must match the whole
     * specValueKey of a SKU. For example, "r1,s2,.*" matches "r1,s2,p9" but not "r1,s3,p9".
     */
    var currentSpecValueKey: String = ""// 当前选中的规格信息
    var iSkuClickListener: ISkuClickListener? = null
    var mStartQuantity: Int = 0// 批量价起购数量
    var orderToastTips: String? = null
    var rvProduct: RecyclerView? = null
    var skuProductAdapter: SkuProductAdapter? = null
    var mFirstSpecAdapter: SkuSpecAdapter? = null
    /**
     * The sum of the positive inputNum values across mSkus. updateProductInfo recomputes it, and
     * it drives the labels, submitEnable and calculateStartQuantity.
     */
    var totalNum: Int = 0
    var batchInfo: BatchPriceInfo? = null
    /**
     * The rows whose prices are rewritten when a mixed-wholesale tier changes.
     */
    var filterSpecSkuList: MutableList<Sku>? = null
    var matchedList: MutableList<Sku>? = mutableListOf()
    /**
     * The product list height captured by setRecylerViewHeight. updateRecyclerHeight(true)
     * restores it.
     */
    var mRecyclerHight: Int = 0
    /**
     * The adapter position of the row edited last. updateProductInfo uses it to split its refresh
     * calls.
     */
    var mSkuPosition: Int = 0
    /**
     * Working copies of the SKUs, made with the data-class copy(). Quantity and price edits land
     * on these, not on skus, and every later calculation and the submit request read from here.
     */
    var mSkus: MutableList<Sku>? = mutableListOf()
    var skuPiecesAdapter: SkuPiecesAdapter? = null

    init {
        mContext = context
        init(context)
    }

    fun init(mContext: Context) {
        // Inflating with this as the root attaches the layout as a child of this FrameLayout.
        mView = LayoutInflater.from(mContext).inflate(R.layout.fragment_batch_sku, this)
        setOnTouchListener(this)
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Hands the event to FrameLayout's own onTouchEvent, so whether it is consumed follows the
        // default handling.
        return super.onTouchEvent(event)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        //点击其他地方隐藏软件盘
        KeyboardUtils.hideSoftInput(this)
        // This runs on every touch, before the children get the event, so the quantity field loses
        // focus whenever the user touches anywhere in the sheet.
        skuProductAdapter?.mEditText?.clearFocus()
        return super.dispatchTouchEvent(ev)
    }

    fun setSkuViewListener(listener: ISkuClickListener) {
        iSkuClickListener = listener
    }

    /**
     * Copies the bean into fields and builds all lists. mBatchNumber and mStartQuantity are set
     * only after initSkuView, and they are first read on later user actions.
     */
    fun initData(mData: GoodsSkuBean) {
        batchInfo = mData.batchPriceInfo
        // 初始化采购详情
        skus = mData.skus
        specs = mData.specs
        storeNo = mData.storeNo
        productId = mData.productId
        purchaseTips = mData.purchaseTips
        goodsLimitBuy = mData.goodsLimitBuy
        maxLimit = mData.maxLimit
        mode = mData.buyMode ?: 0
        // Each SKU is copied, so the quantities typed into the rows never reach mData.skus.
        mData.skus?.forEach {
            mSkus?.add(it.copy())
        }
        initSkuView()
        if (mode == 0) {
            mView.getTextView(R.id.submit_tv).setText(R.string.detail_bottom_add_cart)
        } else {
            mView.getTextView(R.id.submit_tv).setText(R.string.detail_bottom_buy_now)
        }
        // mBatchNumber is assigned only when the value is present and nonzero, so it keeps 0
        // otherwise.
        if (batchInfo?.batchNumber != null && batchInfo?.batchNumber != 0) {
            mBatchNumber = batchInfo?.batchNumber!!
        }
        batchInfo?.priceRanges?.let {
            // getMatchPrice with 0 returns the last range whose startQuantity is 0 or less, or
            // else the first range. With tiers starting at 10, 50 and 100, the start quantity
            // becomes 10.
            mStartQuantity = getMatchPrice(it, 0)?.startQuantity?.toInt() ?: 0
        }
    }

    private fun initSkuView() {
        val recyclerPieces = mView.getRecycleView(R.id.rv_pieces)
        val skuView = mView.getRecycleView(R.id.sku_view)
        rvProduct = mView.getRecycleView(R.id.product_recycle)
        if (mode == 0) {
            mView.getTextView(R.id.submit_tv).setText(R.string.detail_bottom_add_cart)
        } else {
            mView.getTextView(R.id.submit_tv).setText(R.string.detail_bottom_buy_now)
        }
        skuPiecesAdapter = SkuPiecesAdapter()
        if (recyclerPieces != null) {
            recyclerPieces!!.layoutManager = LinearLayoutManager(recyclerPieces!!.context,
                    LinearLayoutManager.HORIZONTAL, false)
        }
        skuPiecesAdapter?.bindToRecyclerView(recyclerPieces)
        // Holds the chip rows for every spec except the last. A chip toggle rebuilds the filter
        // key from the isSelect flags, which the adapter is expected to have updated.
        val skuSpecAdapter = BatchSkuAdapter(skuListener = object : BatchSkuAdapter.OnItemStatusListener {
            override fun onItemChange(parentPosition: Int, position: Int, iSelect: Boolean, specValue: SpecValue?) {
                currentSpecValueKey = ""
                currentSelectSpec.clear()
                // Walks every spec, the last one included, and collects the selected ids in spec
                // order.
                specs?.subList(0, specs?.size ?: 0)?.forEach { spec ->
                    spec?.specValues?.forEach {
                        if (it != null && it.isSelect) {
                            currentSelectSpec.add(it.id)
                        }
                    }
                }
                for ((i, selectSpec) in currentSelectSpec.withIndex()) {
                    if (i == 0) {
                        currentSpecValueKey = selectSpec
                    } else {
                        currentSpecValueKey += "," + selectSpec
                    }
                }
                // With nothing selected the key stays "", and that matches only SKUs whose
                // specValueKey is empty.
                if (currentSelectSpec.size > 0) {
                    currentSpecValueKey += ",.*"
                }
                filterSpecSku(currentSpecValueKey)
            }

            // Kept for updateBuyQuantity, which does nothing until this callback has run.
            override fun getFirstSpecAdpater(skuSpecAdapter: SkuSpecAdapter) {
                mFirstSpecAdapter = skuSpecAdapter
            }

        })
        if (skuView != null) {
            skuView!!.layoutManager = LinearLayoutManager(skuView!!.context)
        }
        skuSpecAdapter.bindToRecyclerView(skuView)

        // True when specs is null or empty. The product adapter then treats the rows as default,
        // spec-less items.
        var isSingleSpec = specs?.size == 0 || specs == null
        //入参 规格singleSpec, batchInfo, mode
        skuProductAdapter = SkuProductAdapter(mListener = object : SkuProductAdapter.OnSkuProductListener {
            // Called after a row quantity changes. It refreshes the totals and prices, then the
            // red count on the first spec, but only when the row passes a key.
            override fun onProductSum(position: Int, specValueKey: String?, inputNum: String?) {
                mSkuPosition = position
                val boolean = batchInfo?.mixWholeSale ?: false

                updateProductInfo(boolean)
                specValueKey?.let { updateBuyQuantity(it) }
            }

            // A true argument restores the captured height. A false one pins the list to a fixed
            // 300 pixels.
            override fun updateRecyclerHeight(isNormal: Boolean) {
                var layoutParams: ViewGroup.LayoutParams? = null
                if (isNormal) {
                    layoutParams = rvProduct?.layoutParams
                    layoutParams?.height = mRecyclerHight
                    rvProduct?.layoutParams = layoutParams
                } else {
                    layoutParams = rvProduct?.layoutParams
                    layoutParams?.height = 300
                    rvProduct?.layoutParams = layoutParams
                }
            }
        }, isDefault = isSingleSpec, batchInfo = batchInfo, mode = mode)
        if (rvProduct != null) {
            rvProduct!!.layoutManager = object : LinearLayoutManager(rvProduct!!.context) {
                // Forces the height spec to AT_MOST 350dp. The list shrinks to fit its rows but
                // never grows taller, and scrolls past that.
                override fun setMeasuredDimension(childrenBounds: Rect?, wSpec: Int, hSpec: Int) {
                    super.setMeasuredDimension(childrenBounds, wSpec, View.MeasureSpec.makeMeasureSpec(DensityUtil.dip2px(rvProduct!!.context, 350f),
                            View.MeasureSpec.AT_MOST))
                }
            }
        }
        skuProductAdapter?.bindToRecyclerView(rvProduct)
        // For quoteType "1", a header shows the lowest and highest SKU price and the first tier's
        // start quantity. Any other value lists the price tiers in the horizontal pieces list
        // instead.
        if (batchInfo?.quoteType == "1") {//报价
            mView.getConstraintLayout(R.id.layout_price_ranges).setVisibility(View.VISIBLE)
            skus?.let {
                var priceRange = getPriceRange(it)
                val tv = mView.getTextView(R.id.tv_price_ranges)
                if (tv != null) {
                    tv.setText(priceRange)
                }
                if (batchInfo?.priceRanges != null && batchInfo?.priceRanges!!.size > 0) {
                    var text = context.getString(R.string.pieces_from_batch, batchInfo?.priceRanges?.get(0)?.startQuantity.toString())
                    val tv = mView.getTextView(R.id.tv_pieces)
                    if (tv != null) {
                        tv.setText(text)
                    }
                }
            }
        } else {
            skuPiecesAdapter?.setNewData(batchInfo?.priceRanges)
        }

        // There are three cases. With two or more specs, every spec but the last becomes a chip
        // row, and the last one varies across the product rows. With exactly one spec, or none,
        // all of mSkus is listed directly.
        if (specs?.size != 0 && specs != null) {// 有规格
            if (specs!!.size - 1 >= 1 && specs != null) {// 多规格
                skuSpecAdapter.setNewData(specs!!.subList(0, specs!!.size - 1))
                var specValueKey = ""// 默认规格
                if (specs != null && specs!!.size != 1) {
                    val size = specs!!.size
                    // Builds the default key from value 0 of each spec except the last, and marks
                    // that value selected. For example, Color{red,blue}, Size{S,M}, Pack{…} gives
                    // "redId,SId,.*", and two specs give "redId,.*".
                    specs!!.forEachIndexed { index: Int, spec: Spec? ->
                        if (index == size - 1) {
                            specValueKey += ",.*" // 最后一条为单规格
                        } else if (spec != null) {// 动态 n个规格
                            spec.specValues?.forEachIndexed { i, specValue ->
                                if (i != 1) {
                                    if (index == 0 && i == 0) {
                                        specValueKey = specValue.id
                                    } else if (i == 0) {
                                        // 动态拼接规格
                                        specValueKey += "," + specValue?.id
                                    }
                                    if (i == 0) {
                                        specValue.isSelect = true
                                    }
                                }
                            }
                        }
                    }
                }
                currentSpecValueKey = specValueKey// 默认选中规格
                // Shows the product rows for the default selection and records the list height.
                filterSpecSku(specValueKey)
            } else {// 单规格
                skuProductAdapter?.setNewData(mSkus)// 设置默认规格产品
                setRecylerViewHeight()
            }
        } else {// 无规格
            skuProductAdapter?.setNewData(mSkus)
            setRecylerViewHeight()
        }
        mView.getTextView(R.id.submit_tv)?.let {
            // Builds one request bean for each SKU whose inputNum is not "0". A null inputNum
            // passes the filter and is sent as "".
            it.setOnClickListener {
                var list: MutableList<CartAddTinhParmsBean> = mutableListOf()
                mSkus?.filter { it.inputNum != "0" }?.forEach {
                    var cartBean: CartAddTinhParmsBean? = null
                    // No bean is built when storeNo or productId is null, so those SKUs are left
                    // out of the list.
                    if (storeNo != null && productId != null) {
                        val price = if (it.salePrice == null) {// 单规格商品,设置默认价格
                            Price(salePrice)
                        } else it.salePrice
                        var enName = ""
                        var propertyList: ArrayList<Property> = ArrayList()
                        // The specification at position i is paired with specs[i] for its id, so
                        // specs needs at least as many entries as specifications. The names are
                        // joined into the SKU name, as in "Red,XL".
                        it.specifications?.forEachIndexed { index, specification ->
                            val property = Property()
                            property.name = specification
                            property.nameKm = specification
                            property.nameZh = specification
                            property.id = specs!![index].id
                            propertyList.add(property)
                            if (index == 0) {
                                enName = specification
                            } else {
                                enName += ",$specification"
                            }
                        }

                        var weigth: Double? = null
                        if (!it.weight.isNullOrEmpty()) {
                            // A non-empty weight is divided by 1000 through NumCalculateUtils.div.
                            // A null or empty weight stays null.
                            weigth = NumCalculateUtils.div(it.weight, "1000")
                        }
                        if (role == "seller") {
                            // assembly origin parameter
                            cartBean = CartAddTinhParmsBean(storeNo!!, it.inputNum
                                    ?: "", productId!!, goodsSkuId = it.id
                                    ?: "", goodsSkuName = enName,
                                    skuProperty = propertyList, skuPic = it.thumbnail ?: "",
                                    price = price, weight = weigth?.toString(), freightSetting = it.freightSetting)
                        } else {
                            cartBean = CartAddTinhParmsBean(storeNo!!, it.inputNum
                                    ?: "", productId!!, goodsSkuId = it.id
                                    ?: "", goodsSkuName = enName,
                                    skuProperty = propertyList, skuPic = it.thumbnail
                                    ?: "", price = price, weight = weigth?.toString(), freightSetting = it.freightSetting)
                        }
                    }
                    cartBean?.let {
                        list.add(it)
                    }
                }
                addCart(list)
            }
        }
        mView.getTextView(R.id.tv_select_goods_num)?.let {
            it.setText(context.getString(R.string.selected_goods, totalNum.toString() + mContext?.getString(R.string.picece)))
        }
        mView.getTextView(R.id.tv_subtotal)?.let {
            it.setText(context.getString(R.string.subtotal) + "0")
        }
    }

    fun addCart(cartBeanList: MutableList<CartAddTinhParmsBean>) {
        // When the user is not logged in, this opens the login route and drops the request.
        if (!LoginLoader.getInstance().isLogin) {
            ARouter.getInstance().build("/home/login_activity")
                    .withString("businessLine", "TinhNow")
                    .navigation()
            return
        }
        // Buy now: the whole list goes to submit(List) only after calculateStartQuantity passes.
        // Otherwise its last failure message is shown.
        if (mode == 1) {// 立即购买
            if (calculateStartQuantity()) {
                iSkuClickListener?.submit(cartBeanList)
            } else {
                ToastUtil.showToast(orderToastTips ?: "")
            }
        } else {// 加入购物车
            // Add to cart: the method returns silently when ValidateUtils rejects the list.
            if (!ValidateUtils.isValidate(cartBeanList)) {
                return
            }
            //卖家身份下单时传入供应商id
            val sellerId = if (role == "seller") {
                GlobalVarUtils.supplierId
            } else {
                ""
            }
            // The first bean carries the whole request. The other beans reach the listener only as
            // (goodsSkuId, quantity) pairs in skuList.
            val cartBean = cartBeanList[0]
            cartBean.shareCode = ""
            cartBean.sp = sellerId
            cartBean.buyType = "batch"
            /**重组Sku数据**/
            val skuList = ArrayList<SkuList>()
            cartBeanList.forEach {
                val skuListItem = SkuList(it.goodsSkuId, it.quantity)
                skuList.add(skuListItem)
            }
            cartBean.skuList = skuList
            iSkuClickListener?.submit(cartBean)
        }
    }

    /**
     * Recomputes the rows in scope, totalNum and the subtotal, then updates the labels and the
     * submit button. In mixed wholesale, one tier price is picked from the total count across all
     * SKUs and applied to every row.
     */
    private fun updateProductInfo(mixWholeSale: Boolean) {
        filterSpecSkuList?.clear()
        totalNum = 0
        specs?.let {//存在规格
            // n个规格商品
            var sepcsSize = it.size
            if (mixWholeSale) {// 多规格混批
                filterSpecSkuList = mSkus?.toMutableList()// 获取所有规格
            } else if (sepcsSize - 1 >= 1) {
                filterSpecSkuList = filterSpec(currentSpecValueKey)
            } else {// 单规格商品
                filterSpecSkuList = mSkus?.toMutableList()// 获取所有规格
            }
        }
        // inputNum must be a decimal integer string, or toInt throws. Zero and negative values add
        // nothing.
        mSkus?.forEach {
            it.inputNum?.toInt()?.let { num ->
                if (num > 0) {
                    totalNum += num
                }
            }
        }
        var subTotal = "0"
        if (mixWholeSale) {
            //该商品动态支持混批的价格配置（每个规格数量累加后都按总数量进行价格区间匹配）
            var selectIndex = -1
            var itemPrice = "0.00"
            batchInfo?.priceRanges?.let {
                // Scans from the last tier down to index 0 and stops at the first one whose
                // startQuantity is at most totalNum. With starts of 10, 50 and 100 and a total of
                // 60, it picks index 1.
                for (i in it.size - 1 downTo -1 + 1) {
                    if (totalNum >= (batchInfo?.priceRanges?.get(i)?.startQuantity?.toInt() ?: 0))
                        selectIndex = i
                    if (selectIndex != -1)//找到符合的选择规格就退出循环
                        break
                }
                if (selectIndex != -1) {
                    itemPrice = batchInfo?.priceRanges?.get(selectIndex)?.rolePrice?.amount ?: "0.00"
                    // The subtotal is totalNum times the tier amount, formatted to two decimals.
                    // For example, 60 × 1.50 gives "90.00". An empty amount gives "0".
                    subTotal = if (itemPrice.isEmpty()) {
                        "0"
                    } else
                        formateString(totalNum * itemPrice.toDouble())
                    // Only the matched tier is flagged isSelect. submitEnable reads these flags in
                    // buy-now mode.
                    batchInfo?.priceRanges?.forEachIndexed { index, priceRanges ->
                        if (index == selectIndex){
                            priceRanges?.isSelect = true
                        }else {
                            priceRanges?.isSelect = false
                        }
                    }
                    //非报价方式
                    if (batchInfo?.quoteType != "1"){
                        skuPiecesAdapter?.setNewData(batchInfo?.priceRanges)
                    }
                } else {
                    // Below the first tier, the first tier's price is still used for the subtotal,
                    // but no tier is flagged, so buy-now stays disabled.
                    itemPrice = batchInfo?.priceRanges?.firstOrNull()?.rolePrice?.amount ?: "0.00"
                    subTotal = if (itemPrice.isEmpty()) {
                        "0"
                    } else
                        formateString(totalNum * itemPrice.toDouble())
                    batchInfo?.priceRanges?.forEach {
                        it?.isSelect = false
                    }
                    //非报价方式
                    if (batchInfo?.quoteType != "1"){
                        skuPiecesAdapter?.setNewData(batchInfo?.priceRanges)
                    }
                }
                //根据匹配的priceRanges的startQuantity修改所有规格的价格
                val prams = getMatchPrice(batchInfo?.priceRanges, totalNum)
                filterSpecSkuList?.forEach {
                    it.salePrice = Price(prams?.rolePrice?.amount ?: "")
                }
                val count: Int = Math.subtractExact(filterSpecSkuList?.size ?: 0, 1)
                skuProductAdapter?.notifyItemRangeChanged(0, mSkuPosition)
                skuProductAdapter?.notifyItemRangeChanged(mSkuPosition, count)
                mSkus?.forEach {
                    it.salePrice = Price(prams?.rolePrice?.amount ?: "")
                }
            }
            // Afterwards, the rows in scope get itemPrice as their amount. Rows with no price
            // first receive an empty Price.
            salePrice = itemPrice
            filterSpecSkuList?.forEach {
                if (it.salePrice == null) {// 单规格商品,设置默认价格
                    it.salePrice = Price()
                }
                it.salePrice?.amount = itemPrice
            }
        } else {
            // Without mixed wholesale, each SKU is priced on its own. For example, 3 × 2.50 + 4 ×
            // 1.00 gives "11.50". Rows with no amount add nothing.
            var finalPrice: Double = 0.00
            mSkus?.forEach { productSum ->
                // 跳过数量为0的sku
                if (productSum?.inputNum != "0") {
                    productSum.salePrice?.amount?.let {
                        finalPrice += (productSum.inputNum?.toInt() ?: 0) * it.toDouble()
                    }
                }
            }
            subTotal = formateString(finalPrice)
        }
        mView.getTextView(R.id.tv_select_goods_num)?.let {
            it.setText(context.getString(R.string.selected_goods, totalNum.toString() + mContext?.getString(R.string.picece)))
        }

        mView.getTextView(R.id.tv_subtotal)?.let {
            it.setText(context.getString(R.string.subtotal) + subTotal)
        }
        submitEnable()
    }

    /**
     * Locale.US keeps the dot as the decimal separator whatever the device locale.
     */
    private fun formateString(price: Double): String {
        return String.format(Locale.US, "%.2f", price)

    }

    /**
     * Empties the adapter first, then shows the SKUs whose specValueKey matches the regex in full,
     * or no rows at all. It then schedules a height capture.
     */
    fun filterSpecSku(specValueKey: String) {
        skuProductAdapter?.setNewData(null)
        matchedList?.clear()
        matchedList = mSkus?.filter {// 过滤规格
            Pattern.matches(specValueKey, it.specValueKey)
        }?.toMutableList()
        if (ValidateUtils.isValidate(matchedList)) {
            skuProductAdapter?.setNewData(matchedList)
        } else {
            skuProductAdapter?.setNewData(null)
        }
        setRecylerViewHeight()
    }

    /**
     * Sets the red count on the selected value of the first spec to the total quantity of the SKUs
     * matching the key. For example, with Red selected and matching rows holding 2 and 3, the
     * count is 5.
     */
    fun updateBuyQuantity(specValueKey: String) {
        mFirstSpecAdapter?.let {
            var selectIndex = 0;
            // Only spec 0 is scanned. If several of its values are selected, the last one wins,
            // and the default is index 0.
            specs?.forEachIndexed { index, spec ->
                if (index == 0) {
                    spec.specValues?.forEachIndexed { idx, specVal ->
                        if (specVal.isSelect) {
                            selectIndex = idx;
                        }
                    }
                }
            }
            var totalCount: Int = 0
            mSkus?.filter {
                Pattern.matches(specValueKey, it.specValueKey)
            }?.forEach {
                totalCount += it.inputNum?.toInt() ?: 0
            }
            specs?.get(0)?.specValues?.get(selectIndex)?.redNum = totalCount
            it?.notifyDataSetChanged()
        }
    }

    /**
     * Same full-match regex filter as filterSpecSku, but it returns the matches without touching
     * the adapter.
     */
    fun filterSpec(specValueKey: String): MutableList<Sku>? {
        // 过滤规格
        return mSkus?.filter { Pattern.matches(specValueKey, it.specValueKey) }?.toMutableList()
    }

    /**
     * The list must not be empty, or prices[0] throws. Null amounts sort first. The result is
     * "min~max", or a single price when both format the same.
     */
    fun getPriceRange(matchedSkus: List<Sku>): String {
        // 按价格升序排列, 取最低价与最高价
        val prices = matchedSkus.map { it.priceRange?.rolePrice }.sortedBy { it?.amount?.toFloat() }
        val minPrice = formatPrice(prices[0])
        val maxPrice = formatPrice(prices[prices.size - 1])
        return if (minPrice != maxPrice) "$minPrice~$maxPrice" else minPrice
    }

    /**
     * Returns the last range, in list order, whose startQuantity is at most buyCount, and falls
     * back to the first range. With starts of 10, 50 and 100: 60 gives 50, 5 gives 10, and an
     * empty or null list gives null.
     */
    private fun getMatchPrice(skuPriceRanges: List<PriceRanges?>?, buyCount: Int): PriceRanges? {
        var priceRanges = skuPriceRanges?.firstOrNull()
        skuPriceRanges?.forEachIndexed { index, skuPriceRange ->
            if (buyCount >= (skuPriceRange?.startQuantity?.toInt() ?: 0)) {
                priceRanges = skuPriceRange
            }
        }
        return priceRanges
    }

    /**
     * 立即购买前校验:
     * 1.混批时总数量必须达到第一个价格区间的起批数量
     * 2.每个已选sku的数量必须达到起批数量, 且为批量数的整数倍
     * 不满足时设置 orderToastTips 并返回 false
     */
    private fun calculateStartQuantity(): Boolean {
        // Both messages are built up front. A later failure overwrites an earlier one in
        // orderToastTips, so the last failing check decides the message shown.
        var str = mContext?.getString(R.string.minimum_amount, mStartQuantity.toString())
        var strBatch = mContext?.getString(R.string.batch_number, mBatchNumber.toString())
        var result = true
        batchInfo?.let {
            val priceRanges = it.priceRanges // 得到第一个起批数量
            if (ValidateUtils.isValidate(priceRanges)) {
                val ranges = priceRanges?.get(0)
            }
            // Mixed wholesale first requires the total across all SKUs to reach the first tier's
            // start quantity.
            if (it.mixWholeSale == true) {
                priceRanges?.forEachIndexed { index, t ->
                    if (index == 0 && t != null) {
                        t.startQuantity?.let { startQuantity ->
                            if (startQuantity.toInt() > totalNum) {
                                orderToastTips = str
                                result = false
                            }
                        }
                    }
                }
                if (mBatchNumber != 0) {
                    mSkus?.filter { it.inputNum != "0" }?.forEach {
                        val tempStartNum = it.inputNum?.toInt() ?: 0
                        // With mStartQuantity 10 and lot size 5, a quantity of 8 fails the minimum
                        // and 12 fails the multiple check (12 % 5 = 2). A null inputNum counts as
                        // 0.
                        if (mStartQuantity > tempStartNum) {
                            orderToastTips = str
                            result = false
                        } else if (mBatchNumber != 0 && tempStartNum % mBatchNumber != 0) {
                            orderToastTips = strBatch
                            result = false
                        }
                    }
                }
                if (totalNum != 0 && mode == 0) {// 加入购物车
                    orderToastTips = str
                    result = false
                }
            } else {
                // Without mixed wholesale, every SKU with a nonzero quantity must reach
                // mStartQuantity on its own and, when a lot size is set, be a multiple of it.
                mSkus?.filter { it.inputNum != "0" }?.forEach {
                    val tempStartNum = it.inputNum?.toInt() ?: 0
                    if (mStartQuantity > tempStartNum) {
                        orderToastTips = str
                        result = false
                    } else if (mBatchNumber != 0 && tempStartNum % mBatchNumber != 0) {
                        orderToastTips = strBatch
                        result = false
                    }
                }
            }
        }
        return result
    }

    /**
     * With no batchInfo the button always stays disabled. Add-to-cart mode enables it whenever
     * totalNum > 0. Buy-now mode with mixWholeSale true or null needs a tier flagged isSelect by
     * updateProductInfo. With mixWholeSale false, a count above 0 is enough.
     */
    fun submitEnable() {
        var enable = false
        batchInfo?.let {
            if (it.batchNumber != null && it.batchNumber != 0) {
                var temp = totalNum % it.batchNumber!!
            }
            if (mode == 0) {
                enable = true
            } else if (it.mixWholeSale != false) {
                it.priceRanges?.forEach {
                    if (it.isSelect == true) {
                        enable = true
                    }
                }
            } else {
                enable = true
            }
        }

        // A zero total disables the button, whichever branch ran above.
        if (totalNum == 0) {
            enable = false
        }
        mView.getTextView(R.id.submit_tv)?.let {
            it.isEnabled = enable
        }
    }

    /**
     * addCart calls submit(CartAddTinhParmsBean) for add-to-cart and submit(List) for buy now. The
     * other members have default bodies or are not called from this view.
     */
    interface ISkuClickListener {
        //加入购物车接口调用完成后
        fun down()

        //输入框输入数量
        fun inputCount() {}

        //选择商品分类
        fun sizeChoose(sizeName: String) {}

        //加入购物车
        fun submit(cartBean: CartAddTinhParmsBean)

        // 批量购组装参数
        fun submit(cartBean: List<CartAddTinhParmsBean>) {}

    }

    /**
     * Waits 500 ms so the list has laid out, then records its layout height. A height of 0 is
     * ignored, but missing layout params store 0.
     */
    fun setRecylerViewHeight() {
        rvProduct?.postDelayed({
            var layoutParams = rvProduct?.layoutParams
            if (layoutParams == null || layoutParams.height != 0) {
                mRecyclerHight = layoutParams?.height ?: 0
            }
        }, 500)
    }
}
