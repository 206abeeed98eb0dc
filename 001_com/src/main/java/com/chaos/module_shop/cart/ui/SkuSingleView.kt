/*
 * Shows a product's spec options, lets the user pick one SKU and a quantity, and hands a finished
 * cart request to a listener. initData copies a GoodsSkuBean into the fields and builds the view
 * once through initSkuView, which fills the adapter, preselects the default SKU and runs the first
 * filterSku. Each selection in the adapter runs filterSku, which turns the chosen value ids into a
 * regex key with ".*" for empty rows. filterSpecSku then matches SKUs, getDisableList2 grays out
 * values with no in-stock match, and updateCurrentSku refreshes image, price, stock, weight and
 * buttons. currentSku, currentSpc and currentSum carry the state between these calls and the
 * quantity and submit handlers.
 */
package com.chaos.module_shop.cart.ui

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import chaos.glidehelper.DensityUtil
import chaos.glidehelper.GlideAdvancedHelper
import com.chaos.lib_common.utils.ValidateUtils
import com.chaos.lib_common.bean.Property
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.NumCalculateUtils
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.module_common_business.model.CartAddTinhParmsBean
import com.chaos.module_common_business.model.Price
import com.chaos.module_common_business.model.SkuList
import com.chaos.module_common_business.model.formatPrice
import com.chaos.module_common_business.model.obj2Float
import com.chaos.module_common_business.model.obj2Int
import com.chaos.module_common_business.util.extension.getConstraintLayout
import com.chaos.module_common_business.util.extension.getEditText
import com.chaos.module_common_business.util.extension.getImageView
import com.chaos.module_common_business.util.extension.getLinearLayout
import com.chaos.module_common_business.util.extension.getRecycleView
import com.chaos.module_common_business.util.extension.getTextView
import com.chaos.module_shop.R
import com.chaos.module_shop.common.model.GoodsSkuBean
import com.chaos.module_shop.common.model.Sku
import com.chaos.module_shop.common.model.Spec
import com.chaos.module_shop.main.adapter.SkuAdapter
import com.chaos.module_shop.main.ui.GoodsDetailFragment
import com.chaos.module_shop.store.model.RoleType
import java.util.regex.Pattern

/**
 * 商品详情底部Sku选择布局
 */
class SkuSingleView : FrameLayout {
    private lateinit var mView: View
    var skus: List<Sku>? = null
    var specs: List<Spec>? = null
    /**
     * Set only when exactly one SKU matches the selection; with several matches it keeps its
     * earlier value.
     */
    var currentSku: Sku? = null//当前选中的
    var iSkuClickListener: ISkuClickListener? = null
    /**
     * Reset to 1 on every spec change; changed by the +/- buttons and by a confirmed typed value.
     */
    var currentSum: Int = 1//初始购买数量
    var storeNo: String? = ""
    var productId: String? = ""
    lateinit var skuAdapter: SkuAdapter
    var purchaseTips: String? = null//限购文案
    var role: String? = null
    /**
     * skuListHeight and submitHeight are measured when the quantity field first gains focus, and
     * are added back when edit mode is closed.
     */
    var skuListHeight: Int = 0
    var submitHeight: Int = 0
    /**
     * When goodsLimitBuy is true, addEnable uses maxLimit instead of the SKU stock as the quantity
     * cap.
     */
    var goodsLimitBuy = false
    var maxLimit: Int? = null
    /**
     * Last confirmed typed quantity; cancel writes it back into the field.
     */
    var lastCurrentSum = 1
    /**
     * Comma-prefixed selected value names, e.g. ",Red,XL". Commas inside a value become dots, so
     * splitting on commas gives one entry per selected spec.
     */
    var currentSpc = ""
    /**
     * Read only in initSkuView, so it must be set before initData to preselect anything.
     */
    var mSpecValueKey: String? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    constructor(context: Context, attributeSet: AttributeSet?, defAttr: Int) : super(
        context,
        attributeSet,
        defAttr
    ) {
        init(context)
    }

    fun init(mContext: Context) {
        mView = LayoutInflater.from(mContext).inflate(R.layout.layout_sku_single, this)
        initView(mView)
    }

    private fun initView(view: View) {

    }

    fun setSkuViewListener(listener: ISkuClickListener) {
        iSkuClickListener = listener
    }

    var goodsSkuBean: GoodsSkuBean? = null
    /**
     * 0 labels the submit button as add-to-cart; any other value labels it as buy-now.
     */
    var mode = 0

    /**
     * Must run before any method that reads skuAdapter, since that lateinit field is assigned
     * inside initSkuView.
     */
    fun initData(mData: GoodsSkuBean) {
        skus = mData.skus
        specs = mData.specs
        storeNo = mData.storeNo
        productId = mData.productId
        purchaseTips = mData.purchaseTips
        goodsLimitBuy = mData.goodsLimitBuy
        maxLimit = mData.maxLimit
        // A null buyMode falls back to 0, the add-to-cart mode.
        mode = mData.buyMode?.toInt() ?: 0

        initSkuView()
    }

    /**
     * The key is used as a regular expression, and Pattern.matches needs the whole specValueKey to
     * match. For example, "12,.*" matches "12,34" but not "5,12". If nothing matches, the
     * displayed SKU stays as it was.
     */
    fun filterSpecSku(specValueKey: String) {
        val matchedSkus = this.skus?.filter { Pattern.matches(specValueKey, it.specValueKey) }
        // Enabled states are recomputed from the same key before the header is refreshed.
        getDisableList2(specValueKey)
        if (ValidateUtils.isValidate(matchedSkus)) {
            matchedSkus?.let {
                updateCurrentSku(it)
            }
        }
    }

    /**
     * Builds one segment per adapter row. With row 0 set to id "12" and row 1 empty, this gives
     * ",12,.*", which is trimmed to "12,.*".
     */
    fun filterSku(sourceSkus: MutableList<Spec>) {
        var specValueKey = ""
        // Rebuilt from scratch on each call, so values from earlier selections do not pile up.
        currentSpc = ""
        for (i in 0 until sourceSkus.size) {
            if (sourceSkus[i].localSelectedId.isNullOrEmpty()) {
                specValueKey += ",.*"
            } else {
                specValueKey += "," + sourceSkus[i]?.localSelectedId
                currentSpc += "," + sourceSkus[i]?.localSelectedValue?.replace(",", ".")
            }
        }
        filterSpecSku(specValueKey.trim(','))
    }

    /**
     * For each spec row i, each candidate value id in turn replaces segment i of the key. The
     * value is enabled only if some SKU with stock above 0 matches the result. For example, key
     * ".*,.*" with row 0 value "7" tests "7,.*". The key needs as many segments as the adapter has
     * rows.
     */
    fun getDisableList2(specValueKey: String) {
        val sourceSkus = skuAdapter.data
        var targetSpc: String
        for (i in 0 until sourceSkus.size) {
            // A fresh copy for each row, so a substitution tried in row i does not carry into row
            // i+1.
            var initSpcList = specValueKey.split(",").toMutableList()
            sourceSkus[i]?.specValues?.let { specValues ->
                for (j in 0 until specValues.size) {//遍历规格属性值
                    val specValue = specValues[j]
                    initSpcList.removeAt(i)
                    initSpcList.add(i, specValue.id)
                    targetSpc = ""
                    for (k in 0 until initSpcList.size) {
                        targetSpc += "," + initSpcList[k]
                    }
                    val skus = this.skus?.filter { Pattern.matches(targetSpc.trim(','), it.specValueKey) }?.filter { it.stock > 0 }?.toMutableList()
                    specValue.localEnable = ValidateUtils.isValidate(skus)
                }
            }
        }
    }

    /**
     * 更新当前Sku图片、价格、库存、商品重量
     */
    fun updateCurrentSku(matchedSkus: List<Sku>) {
        val avatarIv = this.getImageView(R.id.avatar_iv)
        val priceTv = this.getTextView(R.id.price_tv)
        val invTv = this.getTextView(R.id.inventory_tv)
        // With several matches, the image, price range and stock line come from the whole list or
        // its first entry, while currentSku is left unchanged.
        if (matchedSkus.size == 1) {
            currentSku = matchedSkus[0]
        }

        context?.let {
            val glideAdvancedHelper = GlideAdvancedHelper.getInstance(it, avatarIv)
                    .setError(R.color.color_E4E5EA)
            val portraitUrl = matchedSkus[0]?.thumbnail
            // The large image is kept for the avatar and expand taps.
            currentUrl = matchedSkus[0].skuLargeImg
            glideAdvancedHelper.setUrl(portraitUrl).setCorner(8).loadImage()
        }
        priceTv.text = getPriceRange(matchedSkus)

        // The total stock of all matches decides the text. Matches with stock 4 and 8 sum to 12
        // and show "> 10"; a single SKU with stock 7 shows 7. The line is hidden unless exactly
        // one SKU matched.
        if (getTotalStorage(matchedSkus) > 10) invTv.text = " ${context.getString(R.string.sku_storage)} :  > 10" else invTv.text =
                " ${context.getString(R.string.sku_storage)} :  ${matchedSkus[0].stock}"
        invTv.visibility = if (matchedSkus.size == 1) View.VISIBLE else View.GONE
        addEnable()
        showSelectedWeight()
    }

    /**
     * Divides the SKU weight string by 1000 and appends "kg", so a stored 1500 is shown as
     * 1500/1000 kg. An empty or null weight clears the text.
     */
    private fun setWeight() {
        val weight = currentSku?.weight
        val tvWeight = getTextView(R.id.tv_weight)
        if (!weight.isNullOrEmpty()) {
            val weightStr = NumCalculateUtils.div(weight, "1000")
            tvWeight?.text = context.getString(R.string.goods_sku_weight_title) + weightStr + "kg"
        } else {
            tvWeight?.text = ""
        }
    }

    /**
     * Weight is shown only when every spec has a selection. For example, currentSpc ",Red" with
     * two specs gives 1 entry against 2, so the text is cleared. Products without specs always
     * show weight.
     */
    private fun showSelectedWeight() {
        val tvWeight = getTextView(R.id.tv_weight)
        if (ValidateUtils.isValidate(specs)) {
            val currentSpecs = currentSpc.replace(".*", "").trim(',').split(',')
            if (currentSpecs?.size == specs?.size) {
                setWeight()
            } else {
                tvWeight?.text = ""
            }
        } else {
            setWeight()
        }
    }

    /**
     * Takes the first SKU flagged isDefault and writes the i-th id of its key into adapter row i,
     * together with the matching value name.
     */
    private fun setDefaultSelected() {
        var targetKeys = ""
        skus?.let {
            for (i in it.indices) {
                if (it[i].isDefault!!) {
                    targetKeys = it[i].specValueKey.toString()
                    break
                }
            }
        }
        if (targetKeys.length > 0) {
            var keyList = targetKeys.split(",")
            val sources = skuAdapter.data
            for (i in sources.indices) {
                // If the key has fewer segments than there are rows, the index error is swallowed
                // and the remaining rows stay unselected.
                try {
                    sources[i].localSelectedId = keyList[i]
                    val spec = sources[i].specValues.find { it.id == keyList[i] }
                    val selectedValue = spec?.value
                    if (selectedValue != null) {
                        sources[i].localSelectedValue = selectedValue
                        // Appends to currentSpc without clearing it; initSkuView calls filterSku
                        // right after, which rebuilds it from the rows.
                        currentSpc += "," + selectedValue?.replace(",", ".")
                    }
                } catch (e: Exception) {
                }
            }
            showSelectedSpecs()
        }
    }

    /**
     * 计算多个库存总和
     */
    fun getTotalStorage(matchedSkus: List<Sku>): Int {
        var total = 0
        for (i in 0 until matchedSkus.size) {
            total += matchedSkus[i].stock
        }

        return total
    }

    /**
     * -1 means the shrunken edit-mode height has not been measured yet.
     */
    var skuViewHeight = -1
    var currentUrl = ""
    /**
     * The order matters. Specs go into the adapter before getDisableList2 reads skuAdapter.data,
     * and the default is selected before filterSku so that the first match is the default SKU.
     */
    private fun initSkuView() {
        val submitTv = this.getTextView(R.id.submit_tv)
        val cancelTv = this.getTextView(R.id.tv_cancel)

        val confirmTv = this.getTextView(R.id.tv_confirm)
        val avatarIv = this.getImageView(R.id.avatar_iv)
        val addIv = this.getImageView(R.id.sku_add_iv)
        val minusIv = this.getImageView(R.id.sku_minus_iv)
        val sizeRecycle = this.getRecycleView(R.id.size_recycle)
        val needSumTv = this.getEditText(R.id.need_sum_tv)
        val sumLayout = this.getConstraintLayout(R.id.count_layout)
        val bottomLayout = this.getConstraintLayout(R.id.layout_bottom)
        val skuViewLayout = this.getLinearLayout(R.id.sku_view_layout)
        val scrollLayout = mView.findViewById<NestedScrollView>(R.id.scroll_layout)
        val expandImageLayout = mView.findViewById<FrameLayout>(R.id.expand_image_layout)

        context?.let {
            if (mode == 0) {
                submitTv.setText(R.string.detail_bottom_add_cart)
            } else {
                submitTv.setText(R.string.detail_bottom_buy_now)
            }
            //设置默认的图片和数据
            val glideAdvancedHelper = GlideAdvancedHelper.getInstance(it, avatarIv)
                    .setError(R.color.color_E4E5EA)
            // Placeholder thumbnail from the first SKU; it is replaced once filterSku produces a
            // match.
            val portraitUrl = skus?.get(0)?.thumbnail
            glideAdvancedHelper.setUrl(portraitUrl).setCorner(8).loadImage()
            //sku Adapter
            //规格列表自身不滚动
            val layoutManager = object : LinearLayoutManager(it) {
                override fun canScrollVertically(): Boolean = false
            }
            sizeRecycle.layoutManager = layoutManager
            skuAdapter = SkuAdapter()
            skuAdapter.bindToRecyclerView(sizeRecycle)
            skuAdapter.setNewData(specs)
            // Applied after setNewData so the preset has rows to act on.
            if (mSpecValueKey != null) {
                skuAdapter.setSelectSpecValue(mSpecValueKey!!)
            }
            skuAdapter.iSkuSelectListener = object : SkuAdapter.ISkuSelectListener {
                override fun onSelected() {
                    //普通商品选中
                    val sources = skuAdapter.data
                    filterSku(sources)
                    // The quantity goes back to 1 because the new SKU may have a smaller cap.
                    currentSum = 1
                    needSumTv.setText("$currentSum")
                    iSkuClickListener?.sizeChoose(currentSpc.trim(','))
                    showSelectedSpecs()
                }
            }
            // Works only once a SKU is chosen. The TextWatcher then runs addEnable, which disables
            // this button at the cap.
            addIv.setOnClickListener { addIv.requestFocus();if (ValidateUtils.isValidate(currentSku)) needSumTv.setText("${++currentSum}");}
            // Never goes below 1.
            minusIv.setOnClickListener { minusIv.requestFocus();if (ValidateUtils.isValidate(currentSku)) {if (currentSum == 1) return@setOnClickListener; needSumTv.setText("${--currentSum}") } }
            //EditText监听
            needSumTv.setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    sumLayout.visibility = View.VISIBLE//显示下确定按钮和取消按钮
                    submitTv.visibility = View.GONE//隐藏提交按钮
                    sizeRecycle.visibility = View.GONE//隐藏规格列表
                    needSumTv.setSelection(needSumTv.text.length)
                    if (skuViewHeight == -1) {
                        val params = skuViewLayout.layoutParams
                        // For example, with the sheet at 900px, submit at 120px, the list at 500px
                        // and 45dp at 135px, the new height is 415px. Cancel and confirm add 120 +
                        // 500 and subtract 135 to get back to 900.
                        skuListHeight = scrollLayout.height - bottomLayout.height - sumLayout.height//规格所占高度
                        submitHeight = submitTv.height//提交按钮高度
                        params.height = skuViewLayout.height - submitHeight - skuListHeight + DensityUtil.dip2px(context, 45f)
                        skuViewLayout.layoutParams = params
                        skuViewHeight = params.height
                    } else {
                        val params = skuViewLayout.layoutParams
                        params.height = skuViewHeight
                        skuViewLayout.layoutParams = params
                        skuViewHeight = params.height
                    }
                } else {
                    // An emptied field is put back to 1 when focus leaves.
                    if (needSumTv.text?.length == 0) {
                        currentSum = 1
                        needSumTv.setText("$currentSum")
                        addEnable()
                    }
                    if (v.id == R.id.sku_view_layout) {
                        sumLayout.visibility = View.GONE//隐藏确定取消按钮
                        submitTv.visibility = View.VISIBLE//显示提交按钮
                        sizeRecycle.visibility = View.VISIBLE//显示规格列表
                    }
                }
            }
            //EditText TextWatch
            needSumTv.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    addEnable()
                }
            })
            //取消输入键盘状态
            cancelTv.setOnClickListener {
                cancelTv.requestFocus()
                sumLayout.visibility = View.GONE//隐藏确定取消按钮
                submitTv.visibility = View.VISIBLE//显示提交按钮
                sizeRecycle.visibility = View.VISIBLE//显示规格列表
                val params = skuViewLayout.layoutParams
                params.height = skuViewLayout.height + submitHeight + skuListHeight - DensityUtil.dip2px(context, 45f)
                skuViewLayout.layoutParams = params
                if (lastCurrentSum != 0) needSumTv.setText("${lastCurrentSum}")
                iSkuClickListener?.inputCount()
            }
            //确定输入状态完成
            confirmTv.setOnClickListener {
                confirmTv.requestFocus()
                val textNum = needSumTv.text.toString()
                if (textNum.isEmpty()) return@setOnClickListener
                val num = needSumTv.text?.obj2Int()!!
                if (num == 0) return@setOnClickListener
                if (num > (currentSku?.stock ?: 0)) {
                    ToastUtil.showToast("不能大于商品库存")
                    return@setOnClickListener
                }
                sumLayout.visibility = View.GONE//隐藏确定取消按钮
                submitTv.visibility = View.VISIBLE//显示提交按钮
                sizeRecycle.visibility = View.VISIBLE//显示规格列表
                val params = skuViewLayout.layoutParams
                params.height = skuViewLayout.height + submitHeight + skuListHeight - DensityUtil.dip2px(context, 45f)
                skuViewLayout.layoutParams = params
                // The only place a typed quantity becomes currentSum and the restore value.
                currentSum = num
                lastCurrentSum = num
                //请求焦点
                it.requestFocus()
                iSkuClickListener?.inputCount()
            }
            //提交对应SKU
            submitTv.setOnClickListener {
                var goodsBean: CartAddTinhParmsBean? = null
                if (storeNo != null && productId != null) {
                    val propertiesBean = mutableListOf<Property>()
                    if (ValidateUtils.isValidate(specs)) {
                        val values = currentSpc.trim(',').split(',')
                        specs?.let {
                            for (j in it.indices) {
                                val propertyBean = Property().apply {
                                    name = values[j]
                                    nameKm = values[j]
                                    nameZh = values[j]
                                    id = specs!![j].id
                                }
                                propertiesBean.add(propertyBean)
                            }
                        }

                    }
                    val weight = currentSku?.weight
                    var weightDouble: Double? = null
                    if (!weight.isNullOrEmpty()) {
                        // Same divide-by-1000 conversion used for the displayed weight.
                        weightDouble = NumCalculateUtils.div(weight, "1000")
                    }

                    // Sellers are charged tradePrice and everyone else price, the same rule
                    // getPriceRange uses for display.
                    goodsBean = if (role == RoleType.seller.name) {
                        CartAddTinhParmsBean(
                                storeNo!!,
                                currentSum.toString(),
                                productId!!,
                                currentSku!!.id!!,
                                skuProperty = ArrayList(propertiesBean),
                                skuPic = currentSku?.thumbnail ?: "",
                                price = currentSku?.tradePrice,
                                weight = weightDouble?.toString(),
                                freightSetting = currentSku?.freightSetting)
                    } else {
                        CartAddTinhParmsBean(
                                storeNo!!,
                                currentSum.toString(),
                                productId!!,
                                currentSku!!.id!!,
                                skuProperty = ArrayList(propertiesBean),
                                skuPic = currentSku?.thumbnail ?: "",
                                price = currentSku?.price,
                                weight = weightDouble?.toString(),
                                freightSetting = currentSku?.freightSetting)
                    }
                }
                if (goodsBean != null) addCart(goodsBean)
            }
            // First pass with every segment as ".*", e.g. ".*,.*,.*" for three specs. It disables
            // values that have no in-stock SKU before any selection is made.
            val size = skuAdapter.data.size
            var keys = ""
            for (i in 0 until size) {
                keys += ",.*"
            }
            getDisableList2(keys.trim(','))
            //设置选中
            setDefaultSelected()
            val sources = skuAdapter.data
            filterSku(sources)
            // The large image opens only after a SKU match has set currentUrl; the expand layout
            // below does the same.
            avatarIv.setOnClickListener {
                if (ValidateUtils.isValidate(currentUrl)) {
                    GoodsDetailFragment.showImage(it.context, avatarIv, currentUrl)
                }
            }
            expandImageLayout.setOnClickListener {
                if (ValidateUtils.isValidate(currentUrl)) {
                    GoodsDetailFragment.showImage(it.context, avatarIv, currentUrl)
                }
            }
        }
    }

    /**
     * 上下箭头是否可点击
     */
    fun addEnable() {
        val addIv = this.getImageView(R.id.sku_add_iv)
        val minusIv = this.getImageView(R.id.sku_minus_iv)
        val submitTv = this.getTextView(R.id.submit_tv)

        if (ValidateUtils.isValidate(currentSku)) {
            val skuStock = if (goodsLimitBuy) maxLimit else currentSku?.stock
            if (skuStock != null && skuStock == currentSum) {
                addIv.alpha = 0.5f
                addIv.isEnabled = false
            } else {
                addIv.alpha = 1f
                addIv.isEnabled = true
            }
            if (currentSum <= 1) {
                minusIv.setImageResource(R.mipmap.sku_minus_off)
                minusIv.isEnabled = false
            } else {
                minusIv.setImageResource(R.mipmap.sku_minus_on)
                minusIv.isEnabled = true
            }
            // Submit needs stock above 0 and one selected value per spec. An empty currentSpc
            // always disables it.
            if(ValidateUtils.isValidate(specs)){
                val currentSpecs = currentSpc.replace(".*", "").trim(',').split(',')
                submitTv.isEnabled = (currentSku!!.stock!! > 0 && currentSpecs?.size == specs?.size)
                if(currentSpc.isEmpty()){
                    submitTv.isEnabled = false
                } else {
                    val currentSpecs = currentSpc.replace(".*", "").trim(',').split(',')
                    submitTv.isEnabled = (currentSku!!.stock!! > 0 && currentSpecs?.size == specs?.size)
                }
            } else {
                // Without specs, only stock decides whether submit is enabled.
                submitTv.isEnabled = (currentSku!!.stock!! > 0)
            }
        }

    }

    /**
     * 通过sku获取价格区间
     */
    fun getPriceRange(matchedSkus: List<Sku>): String {
        val prices = mutableListOf<Price?>()
        matchedSkus.forEach {
            prices.add(if (role == RoleType.seller.name) it.tradePrice else it.price)
        }
        val priceList = prices.sortedBy { it.obj2Float() }
        val small = priceList[0]!!.formatPrice()
        val large = priceList[priceList.size - 1]!!.formatPrice()
        return if (small != large) "$small~$large" else "$small"
    }

    /**
     * 显示选中的规格
     */
    private fun showSelectedSpecs() {
        // Drops the leading comma; a currentSpc without one, i.e. empty, shows nothing after the
        // label.
        var keys = currentSpc
        keys = if (keys.startsWith(",")) keys.substring(1, keys.length) else ""
        getTextView(R.id.tv_selected_specs)?.text = context.getString(R.string.selected, keys)
    }


    /**
     * Every touch first notifies the listener and then dispatches normally, so it consumes
     * nothing.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        iSkuClickListener?.down()
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 添加到购物车
     */
    private fun addCart(cartBean: CartAddTinhParmsBean) {
        val sp = if (role == RoleType.seller.name) GlobalVarUtils.supplierId else ""
        cartBean.apply {
            shareCode = ""
            this.sp = sp
            this.buyType = "single"
            this.skuList = mutableListOf<SkuList>().apply { this.add(SkuList(cartBean.goodsSkuId, cartBean.quantity)) }
        }
        iSkuClickListener?.submit(cartBean)
    }

    /**
     * 点击回调
     */
    interface ISkuClickListener {
        /**
         * 提交按钮 添加到购物车
         */
        fun submit(cartBean:CartAddTinhParmsBean)

        /**
         * SKUview 有触摸事件 触发关闭键盘
         */
        fun down()

        /**
         * 短暂关闭
         */
        fun close() {}

        /**
         * 尺寸选择
         */
        fun sizeChoose(sizeName: String) {}

        /**
         * 输入数量
         */
        fun inputCount() {}
    }

    data class SkuSpecBean(var ParentKey: String = "", var ChildKey: String = "")
}
