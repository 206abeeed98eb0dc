/*
 * Binds each cart product row: image, name, start-quantity tip, mixed-batch badge, delete
 * controls, and a check box, with the product's SKUs listed in a nested RecyclerView driven by
 * ShopProductSkuAdapter. Each row's CartProductBean is the shared state: the nested adapter's
 * callback and this row's check-box handler both write its checked, isShowStartTips, startBuyTips
 * and shopCartItemDTOS fields. Later binds read those fields back, so values set in one bind carry
 * into the next. Check changes are pushed down to the SKU beans, handed back to the nested
 * adapter, and reported upward through the optional parent listener so totals can be refreshed.
 */
package com.chaos.module_shop.cart.adapter

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chaos.glidehelper.GlideAdvancedHelper
import com.chaos.lib_common.utils.ValidateUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_shop.R
import com.chaos.module_shop.common.view.SliderLayout
import com.chaos.module_shop.store.model.BatchCartProductBean
import com.chaos.module_shop.store.model.CartProductBean
import com.chaos.module_shop.store.model.PriceRanges
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

/**
 * firstPosition is never used here except to be passed to the nested adapter and to deletctAllSku,
 * alongside this row's own absolute adapter position; mListener receives deletes and detail
 * clicks, and mParentListern, when set, receives total-refresh calls.
 */
@NBSInstrumented
class ShopProductAdapter(
    layoutResId: Int = R.layout.item_shop_cart_batch,
    val firstPosition: Int,
    val mListener: ShopCartBatchAdapter.OnBatchProductListener,
    val mParentListern: ShopCartBatchAdapter.OnBatchListener? = null,
) : BaseQuickAdapter<CartProductBean, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: CartProductBean) {
        val ivGoods = helper.getView<ImageView>(R.id.iv_goods)
        val tvName = helper.getView<TextView>(R.id.tv_name)
        val tvMixStart = helper.getView<TextView>(R.id.tv_mix_start)
        val check = helper.getView<CheckBox>(R.id.check)
        val rvProduct = helper.getView<RecyclerView>(R.id.product_recycle)
        val tvDelete = helper.getView<TextView>(R.id.tv_delete)
        val slide = helper.getView<SliderLayout>(R.id.layout_slide)
        val layoutDetail = helper.getView<View>(R.id.layout_goods_detail)
        val ivDelete = helper.getView<TextView>(R.id.delete)
        val mix = helper.getView<TextView>(R.id.mix_batch)
        // With quoteType "1" the start quantity comes from the first SKU's first price range,
        // otherwise from the product's first range; any null along the chain gives 0, so ranges
        // starting at 10 and 50 yield 10.
        val startQuantity = if (item.productCatDTO?.quoteType == "1") {
            item.productCatDTO?.skuCatDTOList?.get(0)?.skuPriceRanges?.get(0)?.startQuantity?.toInt() ?: 0
        } else {
            item.productCatDTO?.priceRanges?.get(0)?.startQuantity?.toInt() ?: 0
        }
        GlideAdvancedHelper.getInstance(mContext, ivGoods)
            .setError(com.chaos.module_common_business.R.drawable.shadow_holder_place_45_45)
            .setPlaceholder(com.chaos.module_common_business.R.drawable.shadow_holder_place_45_45)
            .setUrl(item.picture).setCircle(false)
            .setCorner(5)
            .loadImage()
        tvName?.text = item.goodsName
        rvProduct?.layoutManager = LinearLayoutManager(rvProduct?.context)
        // A new nested adapter is created on every bind; its callback closes over this row's views
        // and item, so it updates the row it was built for.
        val mProductAdapter = ShopProductSkuAdapter(
            R.layout.item_shop_cart_batch_sku,
            firstPosition,
            helper.absoluteAdapterPosition,
            item.productCatDTO,
            this,
            mListener,
            object : OnShopProductListener {
                // Replaces the item's SKU list with the reported data and syncs both the check box
                // and item.checked to checkAll, so the product reflects its SKUs.
                override fun onMixProduct(isShow: Boolean, startQuantity: String, checkAll: Boolean, data: MutableList<BatchCartProductBean>) {
                    showStartQuantityTips(isShow, tvMixStart, startQuantity, item)
                    item.shopCartItemDTOS = data
                    check?.isChecked = checkAll
                    item.checked = checkAll
                }
            },
            mParentListern
        )
        mProductAdapter.bindToRecyclerView(rvProduct)
        mProductAdapter.setNewData(item.shopCartItemDTOS)
        // State "11" is handled as unavailable: the inline delete button and the unavailable text
        // are shown, and the stored start tip is not used.
        if (item.goodsState == "11") {
            ivDelete.visibility = View.VISIBLE
            tvMixStart.visibility = View.VISIBLE
            tvMixStart.text = mContext.getString(R.string.product_unavaliable)
        } else {
            ivDelete.visibility = View.GONE
            //显示提示文字
            if (item.isShowStartTips == true) {
                tvMixStart.visibility = View.VISIBLE
                // Falls back to a tip built from startQuantity plus the piece label only when
                // showStartQuantityTips has not saved tip text into startBuyTips.
                if (item.startBuyTips.isNullOrEmpty()) {
                    tvMixStart.text = mContext?.getString(
                        R.string.batch_start_sell,
                        startQuantity.toString() + mContext?.getString(R.string.picece)
                    )
                } else {
                    tvMixStart.text = item.startBuyTips
                }
            } else {
                tvMixStart.visibility = View.GONE
            }
        }
        if (item.productCatDTO?.mixWholeSale == true) {
            mix.visibility = View.VISIBLE
        } else {
            mix.visibility = View.GONE
        }
        // Both delete controls close the slide layout first and then make the same deletctAllSku
        // call.
        tvDelete?.setOnClickListener {
            slide?.close()
            mListener.deletctAllSku(firstPosition, helper.absoluteAdapterPosition, this, item)
        }
        ivDelete?.setOnClickListener {
            slide?.close()
            mListener.deletctAllSku(firstPosition, helper.absoluteAdapterPosition, this, item)
        }
        // Detail navigation fires only for goodsState "10"; other states ignore the tap.
        layoutDetail?.setOnClickListener {
            if (item.goodsState == "10") {
                mListener.goDetail(item.goodsId)
            }
        }
        // Check state is restored from the item on every bind because row views are reused.
        check.isEnabled = item.checkable
        check?.isChecked = item.checked
        // Checking branches in order: a non-zero batchNumber, then mixWholeSale explicitly false,
        // then everything else, including mixWholeSale null; after any branch the list is re-sent
        // to the nested adapter and the parent is told to update.
        check?.setOnClickListener {
            item.checked = check.isChecked
            if (check.isChecked) {
                val batchNumber = item.productCatDTO?.batchNumber
                if (batchNumber != null && batchNumber != 0) {
                    // Only SKUs without isShowBatchNum are selected; if none qualify the product
                    // check is reverted, and the tip is hidden only when at least one does.
                    item.shopCartItemDTOS?.filter { t -> !t.isShowBatchNum }
                        ?.run {
                            // If the filtered list is empty, the product is unchecked and no SKU
                            // is marked as selected.
                            if (ValidateUtils.isValidate(this)) {
                                tvMixStart.visibility = View.GONE
                                item.isShowStartTips = false
                            } else {
                                check.isChecked = false
                                item.checked = false
                            }
                            forEach { t ->
                                t.mixSkuSelect = true
                                t.checked = true
                                t.checkable = true
                            }
                        }
                } else if (item.productCatDTO?.mixWholeSale == false) {
                    // Same pattern as the batch branch, but SKUs flagged isShowStartQuantity are
                    // the ones left out.
                    item.shopCartItemDTOS?.filter { t -> !t.isShowStartQuantity }
                        ?.run {
                            if (ValidateUtils.isValidate(this)) {
                                tvMixStart.visibility = View.GONE
                                item.isShowStartTips = false
                            } else {
                                check.isChecked = false
                                item.checked = false
                            }
                            forEach { t ->
                                t.mixSkuSelect = true
                                t.checked = true
                                t.checkable = true
                            }
                        }
                } else {
                    // With a total of 0 only ranges whose start is 0 or null match, so for starts
                    // 10 and 50 no range matches and the first one is kept, giving startNum 10.
                    val matchRange = getMatchRange(item, 0)
                    val startNum = matchRange?.startQuantity?.toInt() ?: 0
                    // SKUs whose availableStock is the string "0" are excluded from selection and
                    // from the total below.
                    item.shopCartItemDTOS?.filter { t -> t.availableStock != "0" }
                        ?.run {
                            if (ValidateUtils.isValidate(this)) {
                                tvMixStart.visibility = View.GONE
                                item.isShowStartTips = false
                            } else {
                                check.isChecked = false
                                item.checked = false
                            }
                            // Mixed-batch rule: the kept SKUs' quantities are summed against one
                            // start quantity; for purchase quantities 4 and 3 against 10 the total
                            // is 7, so the tip is shown and each SKU is checked but made not
                            // checkable.
                            val totalNum =
                                this.sumOf { batchCartProductBean ->
                                    batchCartProductBean.purchaseQuantity?.toInt() ?: 0
                                }
                            val isAllCheckable = startNum <= totalNum
                            if (isAllCheckable.not()) {
                                val startTips =
                                    mContext?.getString(
                                        R.string.batch_start_sell,
                                        startNum.toString() + item.productCatDTO?.unit
                                    )
                                tvMixStart.visibility = View.VISIBLE
                                tvMixStart.text = startTips
                                item.isShowStartTips = true
                            } else {
                                // The tip is cleared only for products not in state "11", so the
                                // unavailable text set during binding survives.
                                if (item.goodsState != "11") {
                                    tvMixStart.visibility = View.GONE
                                    item.isShowStartTips = false
                                }
                            }
                            forEach { t ->
                                t.checkable = isAllCheckable
                                t.checked = true
                                t.mixSkuSelect = true
                            }
                        }
                }

            } else {
                // Unchecking clears only SKUs that are checkable; non-checkable ones keep their
                // checked and mixSkuSelect values.
                item.shopCartItemDTOS?.filter {
                    it.checkable
                }
                    ?.run {
                        tvMixStart.visibility = View.GONE
                        forEach {
                            it.checked = false
                            it.mixSkuSelect = false
                        }
                    }
            }
            mProductAdapter.setNewData(item.shopCartItemDTOS)
            // false is passed as the second argument, together with this row's check box and the
            // adapter.
            mParentListern?.updateTotalInfo(check, false, this)
        }
    }

    /**
     *
     * @param startQuantity String
     */
    fun showStartQuantityTips(
        isShow: Boolean,
        tvMixStart: TextView,
        startQuantity: String,
        item: CartProductBean
    ) {
        // Showing a tip also stores its text in startBuyTips, which the next bind reuses instead
        // of rebuilding it; hiding leaves startBuyTips as it was.
        if (isShow) {
            tvMixStart.visibility = View.VISIBLE
            val startTips = mContext?.getString(
                R.string.batch_start_sell,
                startQuantity + mContext?.getString(R.string.picece)
            )
            tvMixStart.text = startTips
            item.isShowStartTips = true
            item.startBuyTips = startTips
        } else {
            tvMixStart.visibility = View.GONE
            item.isShowStartTips = false
        }
    }

    /**
     * 根据量获取单品价格区间
     * @param item CartProductBean
     * @param totalNum Int
     * @return PriceRanges?
     */
    private fun getMatchRange(item: CartProductBean, totalNum: Int): PriceRanges? {
        // Uses the same source as the start quantity in convert: the first SKU's ranges for
        // quoteType "1", otherwise the product's ranges.
        val skuPriceRanges =
            if (item.productCatDTO?.quoteType == "1") {
                item.productCatDTO?.skuCatDTOList?.get(0)?.skuPriceRanges
            } else {
                item.productCatDTO?.priceRanges
            }
        var targetRange = skuPriceRanges?.get(0)
        // Every range is visited in list order, and the last one whose start is at or below
        // totalNum wins; for starts 10, 50 and 100 and a total of 60 the result is the 50 range,
        // and a null start counts as 0.
        skuPriceRanges?.forEach {
            val matchRange = (totalNum >= (it?.startQuantity?.toInt() ?: 0))
            if (matchRange) {
                targetRange = it
            }
        }
        if (targetRange == null) {
            targetRange = skuPriceRanges?.get(0)
        }
        return targetRange
    }

    /**
     * Implemented inline in convert and passed to the nested SKU adapter.
     */
    interface OnShopProductListener {
        /**
         * 当前是否是混批属性、当前起批量、当前是否选中、当前的数据
         * @param isShow Boolean 当前是否是混批属性
         * @param startQuantity String 当前起批量
         * @param checkAll Boolean 当前是否选中
         * @param data List<BatchCartProductBean> 当前的数据
         */
        fun onMixProduct(
            isShow: Boolean,
            startQuantity: String,
            checkAll: Boolean,
            data: MutableList<BatchCartProductBean>
        )
    }
}
