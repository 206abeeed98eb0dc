/*
 * Shows a bottom popup that lets the user pick SKUs of one product either singly or in bulk, and
 * passes the choice to a caller-supplied listener. onCreate first prepares the SKU data: input
 * counts set to "0", spec match keys and price-range labels. initView then wires two tabs that
 * both go through tabClick, which swaps a SkuSingleView or SkuBatchView into the frag_mix_sku
 * container. The child views report back through their own listeners, which this class relays to
 * OnMixSkuViewListener; bulk add-to-cart in mode 0 is also logged to Mixpanel. Dismissing empties
 * the container and calls the listener's onDestroy before the popup closes.
 */
package com.chaos.module_shop.common.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.chaos.lib_common.utils.AppUtils
import com.chaos.module_common_business.model.CartAddTinhParmsBean
import com.chaos.module_common_business.util.extension.getConstraintLayout
import com.chaos.module_common_business.util.extension.getLinearLayout
import com.chaos.module_common_business.util.extension.getTextView
import com.chaos.module_common_business.util.extension.getView
import com.chaos.module_shop.R
import com.chaos.module_shop.cart.ui.SkuBatchView
import com.chaos.module_shop.cart.ui.SkuSingleView
import com.chaos.module_shop.common.model.GoodsSkuBean
import com.chaos.lib_common.utils.ScreenUtils
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.KeyboardUtils
import com.mixpanel.android.mpmetrics.MixpanelAPI

@SuppressLint("ViewConstructor")
class MixSkuView(
    val mContext: Context,
    val mode: Int = 0,
    val goodsSkuBean: GoodsSkuBean?,
    val mListener: OnMixSkuViewListener,
    val isShowBatchTab: Boolean = false,
    val isWholeSale: Boolean = false,
    val productId: String?
) :
    BottomPopupView(mContext) {
    var skuFragment: FrameLayout? = null // 切换fragment替换节点
    var ivClose: ImageView? = null // 关闭按钮
    var isBatch = false

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_mix_goods
    }

    override fun onCreate() {
        skuFragment = findViewById(R.id.frag_mix_sku)
        ivClose = findViewById(R.id.close_iv)
        goodsSkuBean?.skus?.forEachIndexed { index, sku ->
            sku.inputNum = "0"
            // key: id of the first spec value, then a wildcard for each further spec
            sku.specificationValues?.forEachIndexed { index2, specV ->

                if (index2 != 0) {
                    // Index 0 assigns rather than appends, so the key is rebuilt on every
                    // onCreate; spec ids 12, 34, 56 yield "12,.*,.*".
                    sku.currentSpecValueKey += ",.*"

                } else {
                    if (index2 == sku.specificationValues?.size)
                        sku.currentSpecValueKey = specV.id.toString()
                    else
                        sku.currentSpecValueKey = specV.id.toString()
                }
            }

        }
        // Each range ends one below the next range's start, so starts 1, 10, 50 with unit "pcs"
        // give "1-9pcs", "10-49pcs" and "≥50pcs"; a single range gets only the "≥" form.
        goodsSkuBean?.batchPriceInfo?.priceRanges?.let { list ->
            for (index in 0 until list.size) {
                val item = list[index]
                if (index == list.size - 1) {
                    item.startSell =
                        "≥${item?.startQuantity}${goodsSkuBean?.batchPriceInfo?.unit}"
                    // The last range has no successor, so the loop stops here before list[index +
                    // 1] could be read past the end.
                    break
                }
                if (list.size > 1) {
                    val nextItem = list[index + 1]
                    // A missing next start quantity counts as 0, which gives an upper bound of -1.
                    val startNum =
                        (nextItem.startQuantity?.toInt() ?: 0) - 1
                    item.startSell =
                        "${item?.startQuantity}-${startNum}${goodsSkuBean?.batchPriceInfo?.unit}"
                }
            }
        }
        initView()
        // Logs a "spec" view event; a null productId is sent as the text "null" because it goes
        // through a string template.
        var event = HashMap<String, Any>()
        event.put("productId", "${productId}")
        event.put("pageId", "spec")
        MixpanelAPI.getInstance(context, "", true).trackMap("spec", event)
    }


    private fun initView() {
        val lytWholeTab = getConstraintLayout(R.id.whole_tab_layout)
        val tvWholeTab = getTextView(R.id.tv_whole_tab)
        val singleTabText = getTextView(R.id.tv_single_tab)
        var singleImage = getView(R.id.tab_line_single)
        var wholesImage = getView(R.id.tab_line_batch)
        val layoutTips = getLinearLayout(R.id.layout_purchase_tips)
        val textTips = findViewById<ScrollTextView>(R.id.tv_purchase_tips)
        // Picks the starting tab from isWholeSale; the two click listeners below rebuild the
        // content through the same tabClick call with a fixed flag.
        tabClick(isWholeSale, lytWholeTab!!, tvWholeTab!!, singleTabText!!, singleImage!!, wholesImage!!)
        singleTabText.setOnClickListener {
            tabClick(false, lytWholeTab!!, tvWholeTab!!, singleTabText!!, singleImage!!, wholesImage!!)
        }
        tvWholeTab.setOnClickListener {
            tabClick(true, lytWholeTab!!, tvWholeTab!!, singleTabText!!, singleImage!!, wholesImage!!)
        }
        ivClose?.setOnClickListener {
            // dismiss hides an open keyboard itself, so it is called once here
            dismiss()
        }

        // Without isShowBatchTab the tab bar is gone, so only the tab chosen above by isWholeSale
        // can be shown.
        if (isShowBatchTab)
            lytWholeTab.visibility = View.VISIBLE
        else
            lytWholeTab.visibility = View.GONE

        if (goodsSkuBean?.purchaseTips != null && goodsSkuBean.purchaseTips?.isNotEmpty() == true) {
            layoutTips.visibility = View.VISIBLE
            // The tip is measured at size 12 and compared with the screen width less 60 dp; only
            // wider text gets a second startScroll with speed -1 after 2000 ms, while shorter text
            // keeps the first start at speed 0.
            val width = ScreenUtils.getWidthForTextView(mContext, goodsSkuBean?.purchaseTips ?: "", 12)
            var widthTextView =
                AppUtils.getScreenWidth(mContext) - ScreenUtils.dp2px(mContext, 60f)
            textTips?.setText(goodsSkuBean?.purchaseTips)
            textTips?.setSpeed(0)
            textTips?.setFPS(100)
            textTips?.startScroll()
            if (width > widthTextView) {
                Handler().postDelayed({
                    textTips?.setSpeed(-1)
                    textTips?.startScroll()
                }, 2000)
            }
        }
        else
            layoutTips.visibility = View.GONE
    }

    /**
     * Clears the child SKU view and notifies the listener before the base class closes the popup.
     */
    override fun dismiss() {
        skuFragment?.removeAllViews()
        mListener?.apply {
            onDestroy()
        }
        super.dismiss()
    }

    interface OnMixSkuViewListener {
        fun onDestroy()
        fun submit(cartBean: CartAddTinhParmsBean)
        fun hideSofekey()
        /**
         * Has an empty default body, so listeners that never take bulk orders need not override
         * it.
         */
        fun submitOrder(cartBean: MutableList<CartAddTinhParmsBean>) {}
    }

    /**
     * Rebuilds the popup body for one tab: the flag picks the background, text colours and
     * underline, then a new SkuSingleView or SkuBatchView replaces whatever the container held.
     * Before that, every spec value is deselected, the first spec group gets isShowRedNum and
     * buyMode is set from mode, so each tab switch starts from a cleared selection.
     */
    private fun tabClick(
        isWholeSale: Boolean,
        tabView: View,
        wholeTab: TextView,
        singleTab: TextView,
        singleImag: View,
        wholesImag: View
    ) {
        mContext?.let {

            goodsSkuBean?.specs?.forEachIndexed { index, specValuesBean ->
                specValuesBean.specValues?.forEach {
                    it.isSelect = false
                }
                if (index == 0) {
                    specValuesBean.isShowRedNum = true
                }
            }
            goodsSkuBean?.buyMode = mode
            kotlin.run {
                if (isWholeSale) {
                    tabView.background =
                        mContext?.resources?.getDrawable(R.mipmap.goods_detail_whole_selected)
                    wholeTab.setTextColor(mContext?.resources?.getColor(R.color.color_FF8F1A)!!)
                    singleTab.setTextColor(mContext?.resources?.getColor(R.color.color_343B4D)!!)
                    wholesImag.visibility = View.VISIBLE;
                    singleImag.visibility = View.GONE;
                    skuFragment?.removeAllViews()
                    val skuFragment = SkuBatchView(it).apply {
                        this@MixSkuView.goodsSkuBean?.let {
                            // Red-number counts are zeroed only for the bulk view, before initData
                            // reads the specs.
                            it.specs?.forEach {
                                it.specValues?.forEach {
                                    it.redNum = 0
                                }
                            }
                            initData(it)


                        }
                        setSkuViewListener(object : SkuBatchView.ISkuClickListener {
                            override fun submit(cartBean: CartAddTinhParmsBean) {
                                mListener?.submit(cartBean)
                                var list = mutableListOf<Any?>()
                                cartBean.skuList?.forEach {
                                    list.add(it.goodsSkuId)
                                }
                                // Only mode 0 logs add_cart; skuId is the list's toString, such as
                                // "[101, 102]" for two SKUs.
                                if(mode == 0){
                                    var event = HashMap<String, Any>()
                                    event.put("productId", "${productId}")
                                    event.put("skuId", list.toString())
                                    event.put("pageId", "spec")
                                    MixpanelAPI.getInstance(this@MixSkuView.context, "", true)
                                        .trackMap("add_cart", event)
                                }
                            }

                            // Bulk checkout hands over several items at once, which are forwarded
                            // to submitOrder as a mutable copy.
                            override fun submit(cartBean: List<CartAddTinhParmsBean>) {
                                mListener?.submitOrder(cartBean.toMutableList())
                            }

                            // The child's down callback asks the listener to hide the soft
                            // keyboard.
                            override fun down() {
                                mListener?.hideSofekey()
                            }
                        })
                    }
                    skuFragment.let { this@MixSkuView.skuFragment?.addView(it) }
                } else {
                    tabView.background =
                        mContext?.resources?.getDrawable(R.mipmap.goods_detail_singlesale_selected)
                    singleTab.setTextColor(mContext?.resources?.getColor(R.color.color_FF8F1A)!!)
                    wholeTab.setTextColor(mContext?.resources?.getColor(R.color.color_343B4D)!!)
                    wholesImag.visibility = View.GONE;
                    singleImag.visibility = View.VISIBLE;
                    skuFragment?.removeAllViews()
                    val skuFragment = SkuSingleView(it).apply {
                        // The single view receives the specs as left by the reset above, without
                        // zeroing redNum.
                        this@MixSkuView.goodsSkuBean?.let { this.initData(it) }
                        setSkuViewListener(object : SkuSingleView.ISkuClickListener {
                            override fun submit(cartBean: CartAddTinhParmsBean) {
                                mListener?.submit(cartBean)
                            }

                            override fun down() {
                                mListener?.hideSofekey()
                            }

                        })
                    }
                    skuFragment.let { this@MixSkuView.skuFragment?.addView(it) }
                }
            }
        }
    }

    /**
     * Hides the soft keyboard on any touch inside the popup, then dispatches the event as usual.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        KeyboardUtils.hideSoftInput(this)
        return super.dispatchTouchEvent(ev)
    }
}
