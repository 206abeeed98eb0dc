/*
 * Bottom popup in which the user picks one spec, the property options and a quantity for a
 * product, sees the computed price, and then adds the choice to the cart. onCreate finds the views
 * and builds SpecAdapter and PropAdapter, and each PropAdapter row builds its own PropListAdapter.
 * Click handlers write the choice into selecttedSpec and the shared selecttedProdMap, which is
 * keyed by propertyId and holds the chosen option ids. Each change calls countTotalAmount. It sums
 * the prices, applies promotion rules in showAmount, and uses checkSelection to enable or disable
 * the add button. On the add click, stock, promotion and cart-size checks run before add() hands
 * the result to iAdd, as a CartAddParmsBean for logged-in users or as a CartBean otherwise.
 */
package com.chaos.superapp.home.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.CheckedTextView
import android.widget.ImageView
import android.widget.TextView
import androidx.collection.ArrayMap
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.bean.CartBean
import com.chaos.lib_common.bean.CartProductBean
import com.chaos.lib_common.bean.Property
import com.chaos.lib_common.mvvm.view.BaseActivity
import com.chaos.lib_common.utils.NumCalculateUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.lib_common.utils.topsnackbar.TopSnackUtil
import com.chaos.lib_common.widget.LablesView
import com.chaos.module_common_business.model.LimitTypeEnum
import com.chaos.module_common_business.model.ProductBean
import com.chaos.module_common_business.model.ProductProDetailRespDTO
import com.chaos.module_common_business.model.ProductPromotion
import com.chaos.module_common_business.model.ProductSpecRespDTO
import com.chaos.module_common_business.util.obj2Double
import com.chaos.rpc.LoginLoader
import com.chaos.rpc.utils.GlobalVarUtils
import com.chaos.superapp.R
import com.chaos.superapp.home.fragment.merchant.detail.CartFragment
import com.chaos.superapp.home.fragment.merchant.detail.MerchantDetailFragment
import com.chaos.superapp.home.model.CartAddParmsBean
import com.chaos.superapp.zcommon.util.FuncUtils
import com.chaos.superapp.zcommon.util.extension.discountLimitToast
import com.chaos.superapp.zcommon.util.extension.getWMCommonConfirmDialog
import com.chaos.superapp.zcommon.util.extension.initPromotionLayout
import com.chaos.superapp.zcommon.util.extension.setProductLimitNum
import com.chaos.superapp.zcommon.util.exchangeRate
import com.chaos.superapp.zcommon.util.formatPrice
import com.chaos.superapp.zcommon.util.obj2Int
import com.chaos.superapp.zcommon.util.toCartProductBean
import com.chaos.superapp.zcommon.view.ItemDecorationListNormal
import com.jakewharton.rxbinding3.view.clicks
import com.lxj.xpopup.core.BottomPopupView
import java.util.concurrent.TimeUnit

/**
 * 属性选择弹窗
 */
@SuppressLint("CheckResult")
class CustomPropSelectPopView(
        mContext: Context,
        var mStroeNo: String,
        var bean: ProductBean,
        var countMap: ArrayMap<String, String>,
        var bestSaleCountMap: ArrayMap<String, String>,
        var productPromotion: ProductPromotion?,
        var iAdd: IAdd
) : BottomPopupView(mContext) {

    /**
     * Quantity of this product already counted in countMap, from the entry whose key equals
     * bean.id. It is added to countNum in every stock and promotion-stock comparison.
     */
    private var selecttedCount: Int = 0
    private var specRecyclerView: RecyclerView? = null
    private var propRecyclerView: RecyclerView? = null
    private var subImg: ImageView? = null
    private var addImg: ImageView? = null
    private var addToCart: TextView? = null
    private var count: TextView? = null
    private var amountTotal: TextView? = null
    private var labelsPromotion: LablesView? = null//标签promotion
    private var amountDiscount: TextView? = null//活动价格金额
    private var tvRateAmountDiscount: TextView? = null//外币

    //选择规格
    var selecttedSpec: ProductSpecRespDTO? = null

    //同一规格多选
    lateinit var selecttedProd: ArrayList<String>
    /**
     * Rebuilt from scratch in add() with the Property objects whose ids appear in
     * selecttedProdMap.
     */
    lateinit var selecttedProdBeans: ArrayList<Property>

    //不同规格多选
    lateinit var selecttedProdMap: MutableMap<String, ArrayList<String>>
    //添加购物车
    lateinit var addParmsBean: CartAddParmsBean
    /**
     * Quantity chosen in this popup. It starts at 1, and the minus button dismisses the popup
     * instead of going below 1.
     */
    var countNum = 1

    override fun getImplLayoutId(): Int {
        return R.layout.custom_prop_select_popview
    }

    override fun onCreate() {
        super.onCreate()
        labelsPromotion=findViewById<LablesView>(R.id.labels_promotion)
        specRecyclerView = findViewById(R.id.specRecyclerView)
        propRecyclerView = findViewById(R.id.propRecyclerView)
        amountDiscount = findViewById(R.id.amount_discount)
        amountTotal = findViewById(R.id.amount_total)
        tvRateAmountDiscount=findViewById<TextView>(R.id.tv_rate_amount_discount)
        addImg = findViewById(R.id.add_img)
        subImg = findViewById(R.id.sub_img)
        count = findViewById(R.id.count)
        addToCart = findViewById(R.id.add_to_cart)
        val name = findViewById<TextView>(R.id.name)
        val specRequired = findViewById<TextView>(R.id.spec_required)
        specRequired.text = String.format(context.getString(R.string.prop_required), "1")
        bean.initPromotionLayout(labelsPromotion,context)
        name.text = bean.name
        // Only bean.id and the login name are known here; the sku, quantities, version, store and
        // property ids are filled in add() just before the logged-in call.
        addParmsBean = CartAddParmsBean("0", "", "", "0", "", "", bean.id, "", ArrayList(), GlobalVarUtils.loginName)
        selecttedProd = arrayListOf()
        selecttedProdBeans = arrayListOf()
        selecttedProdMap = mutableMapOf()
        // Map keys are unique, so at most one entry matches bean.id. When there is none,
        // selecttedCount stays 0.
        for (key in countMap.keys) {
            if (key == bean.id) {
                selecttedCount += obj2Int(countMap[key])
            }
        }
        //选择规格
        specRecyclerView?.layoutManager = LinearLayoutManager(context)
        var specAdapter = SpecAdapter(R.layout.item_spec, object : ISpecSelect {
            override fun selectSpec(specRespDTO: ProductSpecRespDTO) {
                selecttedSpec = specRespDTO
                countTotalAmount()
            }
        })
        specAdapter.bindToRecyclerView(specRecyclerView)
        specRecyclerView?.addItemDecoration(ItemDecorationListNormal(context, 16))
        specAdapter.setNewData(bean.specs)
        // Row views may not be bound yet, so the check mark on the first spec is set after 200 ms,
        // and only if that view exists. selecttedSpec is set directly below and does not depend on
        // this delay.
        postDelayed({
            val checkedView = specAdapter.getViewByPosition(0, R.id.checkedView)
            if (checkedView is CheckedTextView) {
                checkedView.isChecked =true
            }
        }, 200)
        if (bean.specs != null && bean.specs.isNotEmpty()) {
            selecttedSpec = bean.specs[0]
        }
        // Makes the spec list single-choice: the tapped row is checked and becomes selecttedSpec,
        // and every other row that has a bound view is unchecked.
        specAdapter.setOnItemClickListener { adapter, view, position ->
            for (index in adapter.data.indices) {
                val checkedView = adapter.getViewByPosition(index, R.id.checkedView) as? CheckedTextView
                if (index == position) {
                    checkedView?.isChecked = true
                    selecttedSpec = specAdapter.data[position]
                    countTotalAmount()
                } else {
                    checkedView?.isChecked = false
                }
            }
            // Re-enables plus only when the already counted quantity is below availableStock;
            // countNum is not part of this test.
            if (selecttedCount < obj2Int(bean.availableStock)) {
                addImg?.isEnabled = true
            }
        }
        //选择属性
        propRecyclerView?.layoutManager = LinearLayoutManager(context)
        // Replaces the whole option list of the property's group with just this one id.
        var propAdapter = PropAdapter(R.layout.item_prop, object : IPropSelect {
            override fun selectProp(proRespDto: Property) {
                selecttedProdMap.put(proRespDto.propertyId, arrayListOf(proRespDto.id))
            }
        })
        propAdapter.bindToRecyclerView(propRecyclerView)
        propRecyclerView?.addItemDecoration(ItemDecorationListNormal(context, 16))
        propAdapter.setNewData(bean.props)
        // With no property groups, PropAdapter.convert never runs and never calls
        // countTotalAmount, so the first price has to be computed here.
        if (bean.props == null || bean.props.isEmpty()) {
            countTotalAmount()
        }
        countNum = 1
        subImg?.let {
            it.clicks().subscribe {
                // At quantity 1 the minus button closes the popup instead of decrementing.
                if (countNum <= 1) {
                    dismiss()
                    return@subscribe
                } else {
                    bean.id.setProductLimitNum(bean.productPromotion.limitValue, false)
                }
                countNum--
                count?.text = countNum.toString()
                // Example: availableStock 5, selecttedCount 2 and countNum lowered from 3 to 2
                // give 4 < 5, so plus is enabled again.
                if (countNum + selecttedCount < obj2Int(bean.availableStock)) {
                    addImg?.isEnabled = true
                }
                countTotalAmount()
            }
        }
        addImg?.let {
            it.clicks().subscribe {
                // When the global cart count plus countNum reaches 150, a confirm dialog appears
                // and nothing is added. Confirming closes the popup and routes to /home/cart in
                // edit mode for this store.
                if (obj2Int(com.chaos.lib_common.utils.GlobalVarUtils.cartNum) + countNum >= 150) {
                    getWMCommonConfirmDialog(context as BaseActivity, "", context.getString(R.string.cart_full), context.getString(R.string.delivery_cancel), context.getString(R.string.delivery_clean_up), confirmListen = {
                        dismiss()
                        val requester =ARouter.getInstance().build("/home/cart")
                                        .withString("store_no",mStroeNo)
                                        .withString("type",CartFragment.CART_EDIT_MODE)
                        RouterUtil.navigateTo(requester)
                    }, {}, false).show()
                    return@subscribe
                }
                // Example: stock 5 and selecttedCount 2. At countNum 2, 4 < 5, so it rises to 3.
                // On the next click 5 < 5 fails, and plus is disabled instead.
                if (countNum + selecttedCount < obj2Int(bean.availableStock)) {
                    bean.id.setProductLimitNum(bean.productPromotion.limitValue)

                    countNum++
                    count?.text = countNum.toString()
                    if (countNum > 1) subImg?.isEnabled = true
                    countTotalAmount()
                } else {
                    addImg?.isEnabled = false
                }
            }
        }
        // Tapping the product name closes the popup.
        name?.let {
            it.clicks().subscribe {
                dismiss()
            }
        }
        addToCart?.let {
            // throttleFirst lets only the first tap within each 300 ms window through, so rapid
            // taps do not submit twice.
            it.clicks().throttleFirst(300, TimeUnit.MILLISECONDS).subscribe {
                //必选属性未选择完，不能提交
                if (!checkSelection()) {
                    return@subscribe
                }
                bean.id.setProductLimitNum(bean.productPromotion.limitValue)
                // Uses >, so a total exactly equal to availableStock is allowed, matching the
                // plus-button limit.
                if (countNum + selecttedCount > obj2Int(bean.availableStock)) {
                    TopSnackUtil.showTopSnack(addToCart, addToCart?.context?.getString(R.string.out_of_stock))
                    return@subscribe
                }
                if (bean.bestSale && obj2Int( MerchantDetailFragment.availableBestSaleCount) != 0 && MerchantDetailFragment.offerd()) {
                    ToastUtil.showToast(context.getString(R.string.offer_tips))
                }
                // For a promotion with a discountMode whose limitType is neither "10" nor "13", a
                // toast warns when this add crosses the promotion stock. Example: stock 3,
                // selecttedCount 2, countNum 2 gives 4 >= 4 and 2 <= 3, so the toast shows, and
                // the add still goes ahead.
                if (bean.productPromotion!=null&&!bean.productPromotion.discountMode.isNullOrEmpty()) {
                    if(productPromotion?.limitType != "10" && productPromotion?.limitType != "13"){
                        if (selecttedCount + countNum >= obj2Int(bean.productPromotion.stock) + 1 && selecttedCount <= obj2Int(bean.productPromotion.stock)) {
                            context?.discountLimitToast(if(productPromotion!=null) productPromotion?.limitType else null, bean.productPromotion.stock.toString())
                        }
                    }
                }
                // Totals the best-sale counts of all products. When the total equals
                // availableBestSaleCount, a limit toast shows, and the add still continues.
                var sum = 0
                for (key in bestSaleCountMap.keys) {
                    sum += obj2Int(bestSaleCountMap[key])
                }
                if (bean.bestSale && obj2Int(MerchantDetailFragment.availableBestSaleCount) != 0 && sum == obj2Int(MerchantDetailFragment.availableBestSaleCount)) {
                    context?.discountLimitToast(if(productPromotion!=null) productPromotion?.limitType else null, MerchantDetailFragment.availableBestSaleCount)
                }

                // Same cart-size threshold as the plus button, checked again because countNum may
                // have changed since then.
                if (obj2Int(com.chaos.lib_common.utils.GlobalVarUtils.cartNum) + countNum >= 150) {
                    getWMCommonConfirmDialog(context as BaseActivity, "", context.getString(R.string.cart_full), context.getString(R.string.delivery_cancel), context.getString(R.string.delivery_clean_up), confirmListen = {
                        dismiss()
                        val requester =ARouter.getInstance().build("/home/cart")
                                .withString("store_no",mStroeNo)
                                .withString("type",CartFragment.CART_EDIT_MODE)
                        RouterUtil.navigateTo(requester)
                    }, {}, false).show()
                    return@subscribe
                }
                // add() runs before dismiss, so iAdd gets the final countNum and selection.
                add(countNum)
                dismiss()
            }
        }


    }

    /**
     * 必选校验
     */
    fun checkSelection(): Boolean {
        // Only ever disables the add button. It is enabled again only from countTotalAmount, which
        // assigns this result.
        if (selecttedSpec == null) {
            addToCart?.isEnabled = false
            return false
        }
        // Only required groups that have options are checked. Optional groups and groups with
        // requiredSelection 0 never block.
        for (proDetailDTO in bean.props) {
            if (proDetailDTO.required && proDetailDTO?.selections != null && proDetailDTO?.selections!!.isNotEmpty()) {
                for (item in proDetailDTO.selections) {
                    // For each option of the group, the id list under that option's propertyId
                    // must hold exactly requiredSelection ids, and an empty map fails. Example:
                    // requiredSelection 2 with one chosen id returns false.
                    if (obj2Int(proDetailDTO.requiredSelection) != 0 && (!selecttedProdMap.isNotEmpty() || (selecttedProdMap[item.propertyId] == null || selecttedProdMap[item.propertyId]!!.size != obj2Int(proDetailDTO.requiredSelection)))) {
                        addToCart?.isEnabled = false
                        return false
                    }
                }
            }
        }
        return true
    }

    fun countTotalAmount() {
        // Unit price is the spec's sale price plus the additionalPrice of each chosen option.
        // Example: spec 5.00 with options +0.50 and +1.00 gives 6.50, before quantity and
        // promotion.
        var sumPrice: Double = 0.0
        if (selecttedSpec != null) {
            sumPrice = NumCalculateUtils.add(0.0, obj2Double(selecttedSpec?.salePrice?.amount))
        }
        for (proDetailDTO in bean.props) {
            if (proDetailDTO.selections != null && proDetailDTO?.selections!!.isNotEmpty()) {
                for (property in proDetailDTO?.selections!!) {
                    // Each chosen id is matched against every group's list, so a price is added
                    // once for each list that contains the option id.
                    for (ids in selecttedProdMap.values) {
                        if (ids.contains(property.id)) {
                            if (!property.additionalPrice.amount.isNullOrEmpty()) {
                                sumPrice = NumCalculateUtils.add(sumPrice, obj2Double(property.additionalPrice.amount))
                            }
                        }
                    }
                }
            }
        }
        showAmount(sumPrice)
        // Recomputed on every price change, so the button follows both the selection and the spec.
        addToCart?.isEnabled = checkSelection()
    }

    private fun showAmount(sumPrice: Double) {
        // total is the undiscounted amount, unit price times countNum. Its formatted text goes to
        // amountTotal and is shown only when it is higher than the discounted result.
        val total = NumCalculateUtils.mul(sumPrice, countNum.toDouble())
        val discountTotal = FuncUtils.formatDollarAmount(total.toString())
        if (bean.productPromotion != null && !bean.productPromotion.discountMode.isNullOrEmpty()) {
            when (bean.productPromotion.discountMode) {
                "10" -> {
                    //打折
                    var sum = 0.0
                    // Percentage branch: only the promotion stock not already used by
                    // selecttedCount is discounted. Example: unit 10, value 20, stock 3,
                    // selecttedCount 1, countNum 4 give productStock 2, so 2×8 + 2×10 = 36.
                    val productStock = obj2Int(bean.productPromotion.stock) - selecttedCount
                    if (countNum > productStock) {
                        // A negative remaining stock is treated as 0, so every unit is charged at
                        // full price.
                        var product = if (productStock < 0) 0 else productStock
                        sum = NumCalculateUtils.add(NumCalculateUtils.mul(NumCalculateUtils.div(sumPrice * (100 - obj2Double(bean.productPromotion.value)) , 100.0), product.toDouble()), NumCalculateUtils.mul(sumPrice, (countNum - product).toDouble()))
                    } else {
                        //折扣
                        sum = NumCalculateUtils.mul(countNum.toDouble(), NumCalculateUtils.div(sumPrice * (100 - obj2Double(bean.productPromotion.value)) , 100.0))
                    }
                    // When earlier quantities have used up the whole promotion stock, the full
                    // price replaces the discounted sum and the original-price view is hidden.
                    if (selecttedCount >= obj2Int(bean.productPromotion.stock)) {
                        //折扣前
                        sum = NumCalculateUtils.mul(sumPrice, countNum.toDouble())
                        amountTotal?.visibility = View.GONE
                        setupRealAmount(sum)
                    } else {
                        if (total > sum) {
                            amountTotal?.visibility = View.VISIBLE
                        }
                        setupRealAmount(sum)
                        amountTotal?.text = discountTotal
                    }
                }
                "20" -> {
                    //满减
                    var sum = 0.0
                    // Fixed-reduction branch: value is subtracted from each unit within the
                    // remaining promotion stock. Example: unit 10, value 3, stock 2,
                    // selecttedCount 0, countNum 3 give 2×7 + 1×10 = 24.
                    val productStock = obj2Int(bean.productPromotion.stock) - selecttedCount
                    if (countNum > productStock) {
                        var product = if (productStock < 0) 0 else productStock
                        sum = NumCalculateUtils.add(NumCalculateUtils.mul(NumCalculateUtils.sub(sumPrice, obj2Double(bean.productPromotion.value)), product.toDouble()), NumCalculateUtils.mul(sumPrice, (countNum - product).toDouble()))
                    } else {
                        sum = NumCalculateUtils.mul(countNum.toDouble(), NumCalculateUtils.sub(sumPrice, obj2Double(bean.productPromotion.value)))
                    }
                    // Keeps the displayed amount from going negative when value exceeds the unit
                    // price.
                    sum = if (sum < 0) 0.0 else sum
                    if (total > sum) {
                        amountTotal?.visibility = View.VISIBLE
                    }
                    setupRealAmount(sum)
                    amountTotal?.text = discountTotal
                }
                "30" -> {
                    // Units up to the offer count cost bean.discountPrice and the rest cost the
                    // normal unit price. The offer count comes from availableSopSaleCount for
                    // limitType ORDER_17 and from availableBestSaleCount otherwise, each minus
                    // selecttedCount. Example: discountPrice 4, unit 10, offer 1, countNum 3 give
                    // 4 + 20 = 24.
                    val offer = if (bean.productPromotion.limitType == LimitTypeEnum.ORDER_17.type) MerchantDetailFragment.availableSopSaleCount - selecttedCount else obj2Int(MerchantDetailFragment.availableBestSaleCount) - selecttedCount
                    var sum = 0.0
                    if (countNum > offer) {
                        var product = if (offer < 0) 0 else offer
                        sum = NumCalculateUtils.add(NumCalculateUtils.mul(product.toDouble(), obj2Double(bean.discountPrice.amount)), NumCalculateUtils.mul(sumPrice, (countNum - product).toDouble()))
                    } else {
                        sum = NumCalculateUtils.mul(countNum.toDouble(), obj2Double(bean.discountPrice.amount))
                    }
                    sum = if (sum < 0) 0.0 else sum
                    if (total > sum) {
                        amountTotal?.visibility = View.VISIBLE
                    }
                    setupRealAmount(sum)
                    amountTotal?.text = discountTotal
                }
                else ->
                    if(bean.productPromotion.limitType == LimitTypeEnum.ORDER_14.type||bean.productPromotion.limitType == LimitTypeEnum.ORDER_17.type) {
                        var sum = 0.0
                        val offer = MerchantDetailFragment.availableSopSaleCount - selecttedCount
                        if (countNum > offer) {
                            var product = if (offer < 0) 0 else offer
                            sum = NumCalculateUtils.add(NumCalculateUtils.mul(product.toDouble(), obj2Double(bean.discountPrice.amount)), NumCalculateUtils.mul(sumPrice, (countNum - product).toDouble()))
                        } else {
                            sum = NumCalculateUtils.mul(countNum.toDouble(), obj2Double(bean.discountPrice.amount))
                        }
                        sum = if (sum < 0) 0.0 else sum
                        if (total > sum) {
                            amountTotal?.visibility = View.VISIBLE
                        }
                        setupRealAmount(sum)
                        amountTotal?.text = discountTotal
                    }else {
                        amountTotal?.visibility = View.GONE
                        setupRealAmount(total)
                    }
            }
        } else {
            amountTotal?.visibility = View.GONE
            amountDiscount?.text = discountTotal
            setupRealAmount(total)
        }
    }

    /**
     * Writes both the formatted amount and its exchangeRate text, so the main and converted
     * figures show the same value.
     */
    private fun setupRealAmount(sumPrice : Double){
        amountDiscount?.text = FuncUtils.formatDollarAmount(sumPrice.toString())
        tvRateAmountDiscount?.text = sumPrice.exchangeRate()
    }
    /**
     * Flattens selecttedProdMap into option ids and their Property objects, in map-iteration
     * order. Both lists are cleared first, so repeated calls do not pile up entries.
     */
    fun add(countNum: Int) {

        selecttedProd.clear()
        selecttedProdBeans.clear()
        for (ids in selecttedProdMap.values) {
            for (id in ids) {
                selecttedProd.add(id)
                //属性
                for (proDTO in bean.props) {
                    for (property in proDTO.selections) {
                        if (property.id == id) {
                            selecttedProdBeans.add(property)
                        }
                    }
                }
            }
        }
        // Logged-in users get a CartAddParmsBean through addOnLine; guests get a local CartBean
        // through add. selecttedSpec is non-null here because the add click only reaches this
        // point after checkSelection passes.
        if (LoginLoader.getInstance().isLogin) {
            // A null effectVersion is sent as an empty string.
            if (bean.effectVersion == null) addParmsBean.inEffectVersionId = ""
            else addParmsBean.inEffectVersionId = bean.effectVersion
            addParmsBean.addDelta = countNum.toString()
            addParmsBean.purchaseQuantity = countNum.toString()
            addParmsBean.goodsSkuId = selecttedSpec?.id!!
            // Cleared before addAll so that ids from an earlier call are not sent again.
            addParmsBean.propertyIds.clear()
            addParmsBean.itemDisplayNo=bean.itemDisplayNo
            addParmsBean.storeNo=mStroeNo
            addParmsBean.propertyIds.addAll(selecttedProd)
            iAdd.addOnLine(addParmsBean)
        } else {
            // The guest cart holds a single item built from the spec and the chosen Property
            // objects; the quantity is passed separately to iAdd.
            var cartBean = CartBean()
            val shopCartItemDTOS = arrayListOf<CartProductBean>()
            shopCartItemDTOS.add(bean.toCartProductBean(selecttedSpec!!, selecttedProdBeans))
            cartBean.shopCartItemDTOS = shopCartItemDTOS
            iAdd.add(cartBean, countNum)
        }
    }

    /**
     * One row per property group. Each bind creates a new PropListAdapter for the nested option
     * list and recomputes the price.
     */
    inner class PropAdapter(layoutResId: Int, var selectProp: IPropSelect) : BaseQuickAdapter<ProductProDetailRespDTO, BaseViewHolder>(layoutResId) {
        override fun convert(helper: BaseViewHolder, item: ProductProDetailRespDTO) {
            // The limit defaults to 100 and is then overwritten. An optional group with
            // maxSelection uses that value and shows the hint; any other group uses
            // requiredSelection. Example: a required group with requiredSelection 1 gets
            // single-choice behaviour.
            var maxSelection = 100
            var maxSelectionTypeVersion1 = item.maxSelection
            if (!maxSelectionTypeVersion1.isNullOrEmpty()&& !item.required) {
                maxSelection = obj2Int(item.maxSelection)
                helper.setText(R.id.prop_select_up, String.format(context.getString(R.string.prop_select_up), maxSelection.toString()))
                helper.setGone(R.id.prop_select_up, true)
            } else {
                maxSelection = obj2Int(item.requiredSelection)
                helper.setGone(R.id.prop_select_up, false)
            }
            var name = item.name
            helper.setText(R.id.prop_name, name)
            val optional = helper.getView<TextView>(R.id.prop_optional)
            if (item.required) {
                optional!!.text = String.format(mContext.getString(R.string.prop_required), obj2Int(item.requiredSelection).toString())
            } else {
                optional!!.setText(R.string.prop_optional)
            }

            val propRecyclerView = helper.getView<RecyclerView>(R.id.propListRecyclerView)
            propRecyclerView.layoutManager = LinearLayoutManager(propRecyclerView.context)
            // A required group pre-selects requiredSelection options, and an optional group
            // pre-selects none.
            var propListAdapter = PropListAdapter(R.layout.item_prop_list, if (item.required) obj2Int(item.requiredSelection) else 0)
            propListAdapter.bindToRecyclerView(propRecyclerView)
            propRecyclerView.addItemDecoration(ItemDecorationListNormal(propRecyclerView.context, 15))
            propListAdapter.setNewData(item.selections)
            // After 300 ms, the first mRequiredCount options are checked and recorded in both
            // selecttedProdMap and the adapter's mSelectProp, and the price is recomputed. The
            // size guard skips positions past the end of the options list.
            if(propListAdapter.mRequiredCount > 0) {
                propRecyclerView.postDelayed({
                    for (position in 0 until propListAdapter.mRequiredCount) {
                        val checkedView = propListAdapter.getViewByPosition(position, R.id.checkedView)
                        if (checkedView is CheckedTextView) {
                            checkedView.isChecked = true
                        }
                        if (position < item.selections.size) {
                            val property = item.selections[position]
                            val id = property.id
                            val propertyId = property.propertyId
                            if (selecttedProdMap[propertyId] == null || selecttedProdMap[propertyId]!!.isEmpty()) {
                                selecttedProdMap.put(propertyId, arrayListOf())
                            }
                            // Keeps the shared list free of a duplicate id for this option.
                            if (selecttedProdMap[propertyId]?.contains(id) != true) selecttedProdMap[propertyId]?.add(id)
                            propListAdapter.mSelectProp.add(id)
                        }
                        countTotalAmount()
                    }
                }, 300)
            }
            propListAdapter.setOnItemClickListener { adapter, view, position ->
                val property = item.selections[position]
                val id = property.id
                val propertyId = property.propertyId
                // Single-choice groups: tapping the current option deselects it only in optional
                // groups, and tapping another option replaces the selection in both stores.
                if (maxSelection == 1) {
                    if (propListAdapter.mSelectProp.isNotEmpty() && id ==propListAdapter.mSelectProp[0]) {
                       if (!item.required) propListAdapter.setSelectRemove(id,propertyId)
                    } else {
                        propListAdapter.mSelectProp.clear()
                        propListAdapter.mSelectProp.add(id)
                        selecttedProdMap.put(propertyId, arrayListOf(id))
                        propListAdapter.notifyDataSetChanged()
                    }
                } else {
                    // At the limit, tapping an unselected option shows the limit toast and changes
                    // nothing, while tapping a selected one removes it. Below the limit,
                    // setSelectAdd toggles the option.
                    if (propListAdapter.selectSize() >= maxSelection) {
                        if (!propListAdapter.mSelectProp.contains(id)) {
                            ToastUtil.showToast(String.format(propRecyclerView.context.getString(R.string.prop_select_up), obj2Int(item.maxSelection)))
                        }
                        propListAdapter.setSelectRemove(id,propertyId)
                    } else {
                        propListAdapter.setSelectAdd(id,propertyId)
                    }
                }
                countTotalAmount()
            }

            countTotalAmount()
        }

    }

    /**
     * mSelectProp mirrors this group's chosen ids for drawing check marks, and
     * selecttedProdMap[key] is the shared copy read by the popup. The set and remove methods
     * update both together.
     */
    inner class PropListAdapter(layoutResId: Int,var mRequiredCount:Int = 0) : BaseQuickAdapter<Property, BaseViewHolder>(layoutResId) {
        var mSelectProp = ArrayList<String>()

        fun selectSize(): Int {
            return mSelectProp.size
        }

        /**
         * Does nothing when the id is not selected.
         */
        fun setSelectRemove(id: String,key:String) {
            if(mSelectProp.contains(id)) {
                mSelectProp.remove(id)
                selecttedProdMap[key]?.remove(id)
                notifyDataSetChanged()
            }
        }
        /**
         * Toggles the option: it adds the id when absent and removes it from both stores when
         * present.
         */
        fun setSelectAdd(id: String,key:String) {
            if(!mSelectProp.contains(id)) {
                if(selecttedProdMap[key]==null||selecttedProdMap[key]!!.isEmpty()){
                    selecttedProdMap.put(key, arrayListOf())
                }
                selecttedProdMap[key]?.add(id)
                mSelectProp.add(id)
                notifyDataSetChanged()
            }else{
                mSelectProp.remove(id)
                selecttedProdMap[key]?.remove(id)
                notifyDataSetChanged()
            }

        }


        /**
         * Check state is drawn from mSelectProp, so notifyDataSetChanged after each change redraws
         * the marks.
         */
        override fun convert(helper: BaseViewHolder, item: Property) {
            helper.getView<CheckedTextView>(R.id.checkedView).isChecked = mSelectProp.contains(item.id)
            helper.setText(R.id.name, item.name)
            helper.getView<TextView>(R.id.amount).text = "+" + formatPrice(item.additionalPrice)
        }
    }

    /**
     * The sale price is written to both amount views, but only infact_amount stays visible. The
     * check state is set by the popup's click handler and its delayed first-row check, not here.
     */
    inner class SpecAdapter(layoutResId: Int, var selectSpec: ISpecSelect) : BaseQuickAdapter<ProductSpecRespDTO, BaseViewHolder>(layoutResId) {
        override fun convert(helper: BaseViewHolder, item: ProductSpecRespDTO) {
            helper.setText(R.id.amount, formatPrice(item.salePrice))
            helper.getView<TextView>(R.id.amount).visibility = View.GONE
            helper.setText(R.id.infact_amount, formatPrice(item.salePrice))
            var name = item.name
            helper.setText(R.id.checkedView, name)
            val itemView = helper.getView<CheckedTextView>(R.id.checkedView)
        }
    }

    interface IPropSelect {
        fun selectProp(proRespDto: Property)
    }

    interface ISpecSelect {
        fun selectSpec(specRespDTO: ProductSpecRespDTO)
    }

    /**
     * Every callback has an empty default body, so a caller overrides only the ones it needs. In
     * this class, add() calls addOnLine for logged-in users and add(cartBean, count) for guests.
     */
    abstract class IAdd {
        open fun update(addParmsBean: CartAddParmsBean) {

        }

        open fun addOnLine(addParmsBean: CartAddParmsBean) {

        }

        open fun add(cartBean: CartBean, count: Int) {

        }

        // A cart list tells when a count change starts (done = false) and when the server took it.
        open fun add(done: Boolean, from: String) {

        }
    }
}
