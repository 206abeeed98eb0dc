/*
 * Shows a bottom sheet where the shopper picks one value per spec and a quantity, then hands a
 * cart request to a listener. Spec choices live on the adapter's Spec items as localSelectedId and
 * localSelectedValue. filterSku turns them into a regex such as "12,.*" and matches it against
 * each Sku's specValueKey. getDisableList2 then marks which values still have an in-stock match,
 * and updateCurrentSku refreshes the image, price, stock and buttons. Focusing the quantity field
 * swaps the spec list for an input panel and shrinks the sheet; cancel, confirm or hiding the
 * keyboard reverse this, and submit builds a CartAddTinhParmsBean from currentSku and currentSpc.
 */
package com.chaos.module_shop.common.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import chaos.glidehelper.DensityUtil
import chaos.glidehelper.GlideAdvancedHelper
import com.chaos.lib_common.utils.ValidateUtils
import com.chaos.lib_common.bean.Property
import com.chaos.lib_common.utils.AppUtils
import com.chaos.lib_common.utils.NumCalculateUtils
import com.chaos.module_common_business.model.CartAddTinhParmsBean
import com.chaos.module_common_business.model.formatPrice
import com.chaos.module_common_business.model.obj2Int
import com.chaos.module_common_business.util.extension.getConstraintLayout
import com.chaos.module_common_business.util.extension.getEditText
import com.chaos.module_common_business.util.extension.getFrameLayout
import com.chaos.module_common_business.util.extension.getImageView
import com.chaos.module_common_business.util.extension.getLinearLayout
import com.chaos.module_common_business.util.extension.getRecycleView
import com.chaos.module_common_business.util.extension.getTextView
import com.chaos.module_shop.R
import com.chaos.module_shop.common.model.Sku
import com.chaos.module_shop.common.model.Spec
import com.chaos.module_shop.main.adapter.SkuAdapter
import com.chaos.module_shop.main.ui.GoodsDetailFragment
import com.chaos.module_shop.store.model.RoleType
import com.chaos.lib_common.utils.ScreenUtils
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.KeyboardUtils
import com.lxj.xpopup.util.KeyboardUtils.OnSoftInputChangedListener
import com.lxj.xpopup.util.XPopupUtils
import com.mixpanel.android.mpmetrics.MixpanelAPI
import java.util.ArrayList
import java.util.HashMap
import java.util.regex.Pattern

/**
 * mode 0 labels the submit button add-to-cart and logs an add_cart event on submit; any other
 * value labels it buy-now. skus must hold at least one entry, because onCreate reads skus[0]. role
 * "seller" shows and submits tradePrice instead of price. goodsLimitBuy only caps quantity when
 * maxLimit is also non-null.
 */
@SuppressLint("SetTextI18n")
class SkuView(
    var mContext: Context,
    val mActivity: Activity,
    val skus: MutableList<Sku>,
    val specs: MutableList<Spec>,
    val storeNo: String? = "",
    val productId: String?,
    val purchaseTips: String? = null,
    val goodsLimitBuy: Boolean = false,
    val maxLimit: Int? = null,
    // 购买模式
    var mode: Int = 0,
    var mSpecValueKey: String? = null,
    val role: String? = null
) : BottomPopupView(mContext) {
    companion object {}

    lateinit var skuAdapter: SkuAdapter
    /**
     * Receives the built cart bean on submit, the chosen values on each spec change, and a
     * callback whenever quantity entry ends or is touched away from.
     */
    var iSkuClickListener: ISkuClickListener? = null

    /**
     * Both are captured the first time the quantity field gains focus: the spec list's share of
     * the scroll area and the submit button's height. Cancel, confirm and keyboard-hide add them
     * back to restore the sheet.
     */
    var skuListHeight: Int = 0
    var submitHeight: Int = 0

    /**
     * currentSum is the live quantity, never set below 1 and reset to 1 on every spec change;
     * lastCurrentSum is the last confirmed quantity that cancel writes back into the field.
     */
    var currentSum = 1
    var lastCurrentSum = 1

    /**
     * currentSpc holds the chosen values, each prefixed by a comma (for example ",Red,L"), with
     * commas inside a value replaced by "." so later splits stay aligned with specs. currentSku is
     * set only when a filter leaves exactly one sku.
     */
    var currentSpc = ""
    var currentSku: Sku? = null
    var currentUrl = ""

    override fun getImplLayoutId(): Int = R.layout.view_goods_detail_sku

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        val subTv = getTextView(R.id.submit_tv)
        val confirmTv = getTextView(R.id.tv_confirm)
        val cancelTv = getTextView(R.id.tv_cancel)
        val avatarIv = getImageView(R.id.avatar_iv)
        val skuAddIv = getImageView(R.id.sku_add_iv)
        val skuMinusIv = getImageView(R.id.sku_minus_iv)
        val closeIv = getImageView(R.id.close_iv)
        val sizeRecycler = getRecycleView(R.id.size_recycle)
        val needSumTv = getEditText(R.id.need_sum_tv)
        val countLayout = getConstraintLayout(R.id.count_layout)
        val bottomLayout = getConstraintLayout(R.id.layout_bottom)
        val skuViewLayout = getLinearLayout(R.id.sku_view_layout)
        val layoutPurchaseTips = getLinearLayout(R.id.layout_purchase_tips)
        val expandImgLayout = getFrameLayout(R.id.expand_image_layout)
        val scrollLayout: NestedScrollView = findViewById(R.id.scroll_layout)
        val tvPurchaseTips = findViewById<ScrollTextView>(R.id.tv_purchase_tips)
        if (mode == 0) {
            subTv.setText(R.string.detail_bottom_add_cart)
        } else {
            subTv.setText(R.string.detail_bottom_buy_now)
        }
        // The header first shows the first sku's thumbnail; updateCurrentSku replaces it once
        // filtering runs at the end of onCreate.
        GlideAdvancedHelper.getInstance(mContext, avatarIv).setError(R.color.color_E4E5EA)
            .setUrl(skus[0].thumbnail)
            .setCorner(8)
            .loadImage()

        sizeRecycler.layoutManager = LinearLayoutManager(mContext)
        skuAdapter = SkuAdapter().also {
            it.bindToRecyclerView(sizeRecycler)
        }
        skuAdapter.setNewData(specs)
        // A preselected key from the caller is applied to the adapter before the default-sku
        // selection below runs.
        if (mSpecValueKey != null) {
            skuAdapter.setSelectSpecValue(mSpecValueKey!!)
        }
        skuAdapter.iSkuSelectListener = object : SkuAdapter.ISkuSelectListener {
            // Any spec tap re-filters skus, drops the quantity back to 1, reports the chosen
            // values without the leading comma, and refreshes the selected-specs label.
            override fun onSelected() {
                filterSku(skuAdapter.data)
                currentSum = 1
                needSumTv.setText("$currentSum")
                iSkuClickListener?.sizeChoose(currentSpc.trim(','))
                showSelectedSpecs()
            }
        }

        skuAddIv.setOnClickListener {
            requestFocus()
            // +/- only act once a single sku is resolved; the text watcher below then clamps the
            // new value to stock and limit.
            if (ValidateUtils.isValidate(currentSku)) {
                needSumTv.setText((++currentSum).toString())
            }
        }

        skuMinusIv.setOnClickListener {
            requestFocus()
            if (ValidateUtils.isValidate(currentSku)) {
                if (currentSum == 1) return@setOnClickListener
                needSumTv.setText((--currentSum).toString())
            }
        }

        needSumTv.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                countLayout.visibility = View.VISIBLE
                subTv.visibility = View.GONE
                sizeRecycler.visibility = View.GONE
                needSumTv.setSelection(needSumTv.text.length)
                // The first time, the shrunken height is computed and cached in skuViewHeight.
                // With a 1000px layout, 120px submit button, 500px list and 45dp = 135px, the new
                // height is 1000 - 120 - 500 + 135 = 515.
                if (skuViewHeight == -1) {
                    val params: ViewGroup.LayoutParams = skuViewLayout.layoutParams
                    skuListHeight =
                        scrollLayout.height - bottomLayout.height - countLayout.height

                    submitHeight = subTv.height

                    params.height =
                        skuViewLayout.height - submitHeight - skuListHeight + DensityUtil.dip2px(
                            context,
                            45f
                        )
                    skuViewLayout.layoutParams = params
                    skuViewHeight = params.height
                } else {
                    val params: ViewGroup.LayoutParams = skuViewLayout.layoutParams
                    params.height = skuViewHeight
                    skuViewLayout.layoutParams = params
                    skuViewHeight = params.height
                }
            } else {
                // An emptied field is refilled with 1 when it loses focus, and the buttons are
                // refreshed to match.
                if (needSumTv?.text?.length == 0) {
                    currentSum = 1
                    needSumTv.setText("1")
                    addEnable()
                }
                if (v.id == R.id.sku_view_layout) {
                    countLayout.visibility = View.GONE
                    subTv.visibility = View.VISIBLE
                    sizeRecycler.visibility = View.VISIBLE
                }
            }
        }

        needSumTv.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Every edit is clamped as it is typed. The watcher removes itself before calling
            // setText and re-adds itself afterwards, so its own rewrites do not trigger it again.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isNotEmpty()) {
                    val value = s.obj2Int()
                    needSumTv.removeTextChangedListener(this)
                    if (currentSku != null) {
                        val stock = currentSku!!.stock
                        // With stock 5, typing 8 rewrites the field to 5, and typing 0 rewrites it
                        // to 1.
                        if (value > stock) {
                            currentSum = stock
                            needSumTv.setText(stock.toString())
                        } else if (value == 0) {
                            currentSum = 1
                            needSumTv.setText("1")
                        } else currentSum = value
                    }
                    // The purchase limit is checked after stock, against the typed value. With
                    // maxLimit 3, typing 8 rewrites the field to 3.
                    if (goodsLimitBuy && (maxLimit != null)) {
                        if (value > maxLimit) {
                            currentSum = maxLimit
                            needSumTv.setText(maxLimit.toString())
                        } else if (value == 0) {
                            currentSum = 1
                            needSumTv.setText("1")
                        } else currentSum = value
                    }
                    needSumTv.setSelection(needSumTv.text.toString().length)
                    needSumTv.addTextChangedListener(this)
                } else {
                    currentSum = 1
                }
                addEnable()
            }

            override fun afterTextChanged(s: Editable) {}
        })

        // Cancel restores the full sheet by reversing the shrink: 515 + 120 + 500 - 135 = 1000 in
        // the example above. It also puts back the last confirmed quantity.
        cancelTv.setOnClickListener {
            requestFocus()
            countLayout.visibility = View.GONE
            subTv.visibility = View.VISIBLE
            sizeRecycler.visibility = View.VISIBLE
            val params: ViewGroup.LayoutParams = skuViewLayout.layoutParams
            params.height =
                skuViewLayout.height + submitHeight + skuListHeight - DensityUtil.dip2px(
                    context,
                    45f
                )
            skuViewLayout.layoutParams = params
            if (lastCurrentSum != 0) {
                needSumTv.setText(lastCurrentSum.toString())
            }
            iSkuClickListener?.inputCount()
        }

        confirmTv.setOnClickListener {
            requestFocus()
            // Confirm ignores an empty or zero entry, rejects a count above the current sku's
            // stock with a toast, and otherwise restores the sheet and records the count as both
            // current and last confirmed.
            if (needSumTv?.text?.toString().isNullOrEmpty()) return@setOnClickListener
            val sum = needSumTv.text.obj2Int()
            if (sum == 0) return@setOnClickListener
            if (sum > (currentSku?.stock ?: 0)) {
                com.chaos.lib_common.utils.ToastUtil.showToast("不能大于商品库存")
                return@setOnClickListener
            }
            countLayout.visibility = View.GONE
            subTv.visibility = View.VISIBLE
            sizeRecycler.visibility = View.VISIBLE
            val params: ViewGroup.LayoutParams = skuViewLayout.layoutParams
            params.height =
                skuViewLayout.height + submitHeight + skuListHeight - DensityUtil.dip2px(
                    context,
                    45f
                )
            skuViewLayout.layoutParams = params
            currentSum = sum
            lastCurrentSum = sum
            requestFocus()
            iSkuClickListener?.inputCount()
        }
        // Consumes every touch on the sheet body. A press while the quantity field is focused
        // reports inputCount to the listener.
        skuViewLayout?.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                if (needSumTv != null && needSumTv.isFocused) {
                    iSkuClickListener?.inputCount()
                }
            }
            true
        }
        subTv.setOnClickListener {
            // The bean is built only when both storeNo and productId are non-null; otherwise
            // cartBean is null and the handler returns without calling submit.
            val cartBean: CartAddTinhParmsBean? = if (storeNo != null) {
                val skuIds = ArrayList<String>()
                if (productId != null) {
                    val skuValues = ArrayList<Property>()
                    if (ValidateUtils.isValidate(specs)) {
                        // Each spec gets a Property named after the value at the same position in
                        // currentSpc; this relies on one chosen value per spec.
                        val tmpList = currentSpc.trim(',').split(',')
                        for (i in specs.indices) {
                            skuValues.add(
                                Property().also {
                                    it.name = tmpList[i]
                                    it.nameKm = tmpList[i]
                                    it.nameZh = tmpList[i]
                                    it.id = specs[i].id
                                }
                            )
                        }
                    }
                    // Weight is taken from the current sku and divided by 1000, the same
                    // conversion setWeight uses for its kg label.
                    val weight = if (currentSku?.weight.isNullOrEmpty()) null else {
                        NumCalculateUtils.div(currentSku?.weight ?: "", "1000")
                    }
                    var valueStr = ""
                    // valueStr joins the value names with commas, and skuIds collects each spec's
                    // id for tracking.
                    skuValues.forEachIndexed { index, skuSpecBean ->
                        if (index == 0) valueStr = skuSpecBean.name ?: ""
                        else valueStr += ",${skuSpecBean.name}"
                        skuIds.add("${skuSpecBean.id}")
                    }
                    if (mode == 0) {
                        //商品详情页点击加入购物车的时候,用于记录商品被点击加车的次数
                        val map: MutableMap<String, Any> = HashMap()
                        map["productId"] = "$productId"
                        map["skuId"] = "$skuIds"
                        map["pageId"] = "spec"
                        MixpanelAPI.getInstance(context, "", true)
                            .trackMap("add_cart", map)
                    }
                    // Sellers submit tradePrice and everyone else price; the rest of the bean is
                    // identical. currentSku must be set here, since its id is force-unwrapped.
                    if (role == "seller") {
                        CartAddTinhParmsBean(
                            storeNo, currentSum.toString(),
                            productId,
                            currentSku?.id!!,
                            valueStr,
                            skuProperty = skuValues,
                            skuPic = currentSku?.thumbnail ?: "",
                            price = currentSku?.tradePrice,
                            weight = weight?.toString(),
                            freightSetting = currentSku?.freightSetting
                        )
                    } else {
                        CartAddTinhParmsBean(
                            storeNo, currentSum.toString(),
                            productId,
                            currentSku?.id!!,//正常价格
                            valueStr,
                            skuProperty = skuValues,
                            skuPic = currentSku?.thumbnail ?: "",
                            price = currentSku?.price,
                            weight = weight?.toString(),
                            freightSetting = currentSku?.freightSetting
                        )
                    }
                } else null
            } else null
            iSkuClickListener?.submit(cartBean ?: return@setOnClickListener)
        }

        closeIv.setOnClickListener { dismiss() }

        // Builds an all-wildcard key, one ".*" per spec (".*,.*,.*" for three specs). This marks
        // availability across every sku before any selection is made.
        var defKey = ""
        for (i in skuAdapter.data.indices) defKey += ",.*"
        getDisableList2(defKey.trim(','))

        //设置默认选中内容
        setDefaultSelected()
        filterSku(skuAdapter.data)

        // Both the thumbnail and the expand overlay open the current sku's large image, once one
        // is known.
        avatarIv.setOnClickListener {
            if (ValidateUtils.isValidate(currentUrl)) {
                GoodsDetailFragment.showImage(mContext, avatarIv, currentUrl)
            }
        }
        expandImgLayout.setOnClickListener {
            if (ValidateUtils.isValidate(currentUrl)) {
                GoodsDetailFragment.showImage(mContext, avatarIv, currentUrl)
            }
        }

        if (purchaseTips?.isNotEmpty() == true) {
            layoutPurchaseTips.visibility = View.VISIBLE
            // The tip scrolls with speed 0. If its measured width exceeds the screen width minus
            // 60dp, it switches to speed -1 after 2 seconds and restarts.
            val width = ScreenUtils.getWidthForTextView(mContext, purchaseTips, 12)
            val screenWidth = AppUtils.getScreenWidth(mContext)
            val maxWidth = screenWidth - ScreenUtils.dp2px(mContext, 60F)
            tvPurchaseTips.text = purchaseTips
            tvPurchaseTips.setSpeed(0)
            tvPurchaseTips.fPS = 100
            tvPurchaseTips.startScroll()
            if (width > maxWidth) {
                Handler().postDelayed({
                    tvPurchaseTips.setSpeed(-1).also { tvPurchaseTips.startScroll() }
                }, 2000)
            }
        } else {
            layoutPurchaseTips.visibility = View.GONE
        }

        // Registers the listener that treats keyboard-hide as confirm; dismiss removes it again.
        KeyboardUtils.registerSoftInputChangedListener(mActivity, this, onSoftInputChangedListener)

        // Logs a "spec" event each time the sheet is created.
        val map: MutableMap<String, Any> = HashMap()
        map["productId"] = "$productId"
        map["pageId"] = "spec"
        MixpanelAPI.getInstance(context, "", true).trackMap("spec", map)
    }

    /**
     * Drops the leading comma from currentSpc for the label; when nothing is chosen, the label
     * gets an empty string.
     */
    private fun showSelectedSpecs() {
        getTextView(R.id.tv_selected_specs).text = mContext.getString(
            R.string.selected,
            if (!currentSpc.startsWith(",")) "" else currentSpc.substring(1, currentSpc.length)
        )
    }

    private fun showSelectedWeight() {
        if (ValidateUtils.isValidate(specs)) {
            // Weight is shown only once every spec has a value, for example ",Red,L" giving 2
            // parts for 2 specs. Products without specs always show it.
            if (currentSpc.replace(".*", "").trim(',').split(',').size == specs.size) {
                setWeight()
            } else {
                getTextView(R.id.tv_weight)?.text = ""
            }
        } else {
            setWeight()
        }
    }

    /**
     * Shows currentSku's weight divided by 1000 with a kg suffix, or clears the label when there
     * is no sku weight.
     */
    private fun setWeight() {
        val weight = currentSku?.weight
        if (weight.isNullOrEmpty()) {
            getTextView(R.id.tv_weight)?.text = ""
        } else {
            val weightKg = NumCalculateUtils.div(weight, "1000")
            getTextView(R.id.tv_weight)?.text =
                mContext.getString(R.string.goods_sku_weight_title) + "${weightKg}kg"
        }
    }

    /**
     * Picks the first sku flagged default and splits its specValueKey into one id per spec
     * position. Each id is used to look up that spec's value text. A missing position throws
     * inside the try and is skipped. isDefault is force-unwrapped, so every sku needs it set.
     */
    private fun setDefaultSelected() {
        var defaultSku = ""
        for (i in skus.indices) {
            if (skus[i].isDefault!!) {
                defaultSku = skus[i].specValueKey.toString()
                break
            }
        }
        if (defaultSku.isNotEmpty()) {
            val defIds: List<String> = defaultSku.split(",").toList()
            skuAdapter.data.forEachIndexed { index, specBean ->
                try {
                    specBean.localSelectedId = defIds[index]
                    val selected = specBean.specValues.firstOrNull {
                        it.id == defIds[index]
                    }?.value
                    if (selected != null) {
                        specBean.localSelectedValue = selected
                        currentSpc += "," + selected.replace(",", ".")
                    }
                } catch (e: Exception) {
                }
            }
            showSelectedSpecs()
        }
    }

    /**
     * Pattern.matches needs the whole specValueKey to match the key. If any sku matches, the
     * display is updated; an empty match leaves the previous sku and display as they were.
     */
    fun filterSpecSku(specValueKey: String) {
        val sourceSku: MutableList<Sku> =
            skus.filter {
                Pattern.matches(specValueKey, it.specValueKey)
            }.toMutableList()

        getDisableList2(specValueKey)
        if (ValidateUtils.isValidate(sourceSku)) {
            updateCurrentSku(sourceSku)
        }
    }


    /**
     * Rebuilds the key from the adapter state: a selected id where one is chosen, otherwise ".*".
     * With ids 12 and none, the key is "12,.*". currentSpc is reset and refilled with the chosen
     * value texts in the same pass.
     */
    fun filterSku(sourceSkus: MutableList<Spec>) {
        var genetareKey = ""
        currentSpc = ""
        for (i in sourceSkus.indices) {
            if (sourceSkus[i].localSelectedId.isNullOrEmpty()) {
                genetareKey += ",.*"
            } else {
                genetareKey += ",${sourceSkus[i].localSelectedId}"
                currentSpc += ",${sourceSkus[i].localSelectedValue?.replace(",", ".")}"
            }
        }
        genetareKey = genetareKey.trim(',')
        filterSpecSku(genetareKey)
    }

    /**
     * For each spec position and each of its values, the key's part at that position is swapped
     * for the value's id. For example, ".*,.*" becomes "5,.*" for value 5 of the first spec. The
     * value stays enabled only when some sku with stock above 0 matches. This assumes the key has
     * one part per spec.
     */
    fun getDisableList2(specValueKey: String) {
        val data: MutableList<Spec> = skuAdapter.data
        for (i in data.indices) {
            val defKey = specValueKey.split(",").toMutableList()
            for (datum in data[i].specValues) {
                defKey.removeAt(i)
                defKey.add(i, datum.id.toString())
                var key = ""
                defKey.forEach {
                    key += ",${it.toString()}"
                }
                key = key.trim(',')
                // a value stays selectable only if some matching sku still has stock
                val sourceSku: MutableList<Sku> = skus.filter {
                    Pattern.matches(key, it.specValueKey)
                }.filter { it.stock > 0 }.toMutableList()
                datum.localEnable = ValidateUtils.isValidate(sourceSku)
            }
        }
    }

    fun updateCurrentSku(matchedSkus: MutableList<Sku>) {
        val avatarIv = getImageView(R.id.avatar_iv)
        val priceTv = getTextView(R.id.price_tv)
        val mInventoryTv = getTextView(R.id.inventory_tv)
        // Inventory is summed over all matches. The image, preview URL and stock text come from
        // the first match, and the price shows the range across all of them.
        val inventory = getTotalStorage(matchedSkus)
        if (matchedSkus.size == 1) {
            currentSku = matchedSkus[0]
        }
        GlideAdvancedHelper.getInstance(mContext, avatarIv).setError(R.color.color_E4E5EA)
            .setUrl(matchedSkus[0].thumbnail)
            .setCorner(8)
            .loadImage()
        currentUrl = matchedSkus[0].skuLargeImg
        priceTv.text = getPriceRange(matchedSkus)
        // Totals above 10 show "> 10"; otherwise the first match's own stock is shown. The line is
        // visible only when exactly one sku matches.
        if (inventory > 10) {
            mInventoryTv.text =
                " " + mContext.getString(R.string.sku_storage) + " :  " + "> 10"
        } else {
            mInventoryTv.text =
                " " + mContext.getString(R.string.sku_storage) + " :  " + matchedSkus[0].stock
        }
        mInventoryTv.visibility = if (matchedSkus.size == 1) View.VISIBLE else View.GONE
        addEnable()
        showSelectedWeight()
    }

    /**
     * Adds up stock over the given skus; an empty list gives 0.
     */
    fun getTotalStorage(matchedSkus: MutableList<Sku>): Int {
        var sum = 0
        for (i in matchedSkus.indices) {
            sum += matchedSkus[i].stock
        }
        return sum
    }

    /**
     * Refreshes the buttons only when currentSku is set. The cap is maxLimit when goodsLimitBuy is
     * on, otherwise stock; + is dimmed exactly at the cap, and − is off at 1 or below.
     */
    fun addEnable() {
        val skuAddIv = getImageView(R.id.sku_add_iv)
        val skuMinusIv = getImageView(R.id.sku_minus_iv)
        val submitTv = getTextView(R.id.submit_tv)
        if (ValidateUtils.isValidate(currentSku)) {
            val max = if (goodsLimitBuy) maxLimit else currentSku?.stock
            if (max == null || max != currentSum) {
                skuAddIv.alpha = 1f
                skuAddIv.isEnabled = true
            } else {
                skuAddIv.alpha = 0.5f
                skuAddIv.isEnabled = false
            }
            if (currentSum <= 1) {
                skuMinusIv.setImageResource(R.mipmap.sku_minus_off)
                skuMinusIv.isEnabled = false
            } else {
                skuMinusIv.setImageResource(R.mipmap.sku_minus_on)
                skuMinusIv.isEnabled = true
            }
            if (ValidateUtils.isValidate(specs)) {
                // An empty currentSpc splits into one empty part, which would count as one chosen
                // value. The explicit empty check keeps submit disabled in that case. Otherwise
                // submit needs stock and a value for every spec.
                val chooseSize = currentSpc.replace(".*", "").trim(',').split(',').size
                submitTv.isEnabled =
                    currentSku!!.stock > 0 && chooseSize == specs.size
                if (currentSpc.isEmpty()) {
                    submitTv.isEnabled = false
                } else {
                    submitTv.isEnabled =
                        currentSpc.replace(".*", "").trim(',').split(',').size
                        .let { it2 -> currentSku!!.stock > 0 && it2 == specs.size }
                }
            } else {
                submitTv.isEnabled = currentSku!!.stock > 0
            }
        }
    }

    /**
     * -1 means the shrunken sheet height has not been computed yet; the first focus of the
     * quantity field replaces it.
     */
    var skuViewHeight = -1


    /**
     * Caps the sheet at 85% of the window height.
     */
    override fun getMaxHeight(): Int = (0.85f * XPopupUtils.getWindowHeight(context)).toInt()

    var isSoftHide = false
    /**
     * A height of 0 means the keyboard was hidden, which runs the same validation and restore as
     * confirm. isSoftHide flips on every callback, whether the keyboard opened or closed.
     */
    var onSoftInputChangedListener: OnSoftInputChangedListener? =
        OnSoftInputChangedListener { height ->
            if (height == 0) {
                run {
                    requestFocus()
                    val needSumTv = getEditText(R.id.need_sum_tv)
                    val countLayout = getConstraintLayout(R.id.count_layout)
                    val subTv = getTextView(R.id.submit_tv)
                    val sizeRecycler = getRecycleView(R.id.size_recycle)
                    val skuViewLayout = getLinearLayout(R.id.sku_view_layout)
                    if (needSumTv?.text?.toString().isNullOrEmpty()) return@OnSoftInputChangedListener
                    val sum = needSumTv.text.obj2Int()
                    if (sum == 0) return@OnSoftInputChangedListener
                    if (sum > (currentSku?.stock ?: 0)) {
                        com.chaos.lib_common.utils.ToastUtil.showToast("不能大于商品库存")
                        return@OnSoftInputChangedListener
                    }
                    countLayout.visibility = View.GONE
                    subTv.visibility = View.VISIBLE
                    sizeRecycler.visibility = View.VISIBLE
                    val params: ViewGroup.LayoutParams = skuViewLayout.layoutParams
                    params.height =
                        skuViewLayout.height + submitHeight + skuListHeight - DensityUtil.dip2px(
                            context,
                            45f
                        )
                    skuViewLayout.layoutParams = params
                    currentSum = sum
                    lastCurrentSum = sum
                    requestFocus()
                    iSkuClickListener?.inputCount()
                }
            }
            isSoftHide = !isSoftHide
        }

    /**
     * Unhooks the keyboard layout listener and drops the callback before the popup closes.
     */
    override fun dismiss() {
        KeyboardUtils.removeLayoutChangeListener(rootView, this)
        onSoftInputChangedListener = null
        super.dismiss()
    }

    override fun onDismiss() {

    }

    /**
     * Only submit must be implemented; the other two callbacks default to doing nothing.
     */
    interface ISkuClickListener {
        fun submit(cartBean: CartAddTinhParmsBean)

        fun sizeChoose(sizeName: String) {}
        fun inputCount() {}
    }

    data class SkuSpecBean(
        var ParentKey: String = "",
        var ChildKey: String = ""
    )

    /**
     * Picks tradePrice for the seller role and price otherwise, then sorts by amount. It returns
     * "min~max" of the formatted prices, or a single price when both ends format the same.
     * matchedSkus must not be empty.
     */
    fun getPriceRange(matchedSkus: List<Sku>): String {
        val priceList = matchedSkus.map {
            if (role == RoleType.seller.name) it.tradePrice else it.price
        }.sortedBy {
            it?.amount?.toFloat()
        }
        val x = "${priceList[0].formatPrice()}"
        val y = "${priceList[priceList.size - 1].formatPrice()}"
        return if (x != y) "$x~$y" else x
    }

}
