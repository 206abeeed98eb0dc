/*
 * Binds a mixed list of store products, menu titles and skeleton placeholders to a RecyclerView,
 * and turns each product row into a cart stepper. For a product row, convert seeds the shown
 * quantity from cartMap, shows prices from the product's sale, discount and coupon fields, and
 * then wires the plus, minus and customize controls. Plus and minus taps change the on-screen
 * count at once and are grouped by a 300 ms debounce into one cart call, sent through iAdd or
 * iDeleteCart depending on whether the user is logged in. The rows share totalProductNum, a
 * running cart total that is capped at 150. Hosts call setCartProduts, setKey and
 * setMenuProductCount before or between binds; only setCartProduts refreshes the list itself.
 */
package com.chaos.superapp.home.adapter

import android.content.Context
import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.collection.ArrayMap
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import chaos.glidehelper.GlideAdvancedHelper
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.bean.CartBean
import com.chaos.lib_common.bean.CartProductBean
import com.chaos.lib_common.bean.Property
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.lib_common.widget.LablesView
import com.chaos.module_common_business.model.Menu
import com.chaos.module_common_business.model.ProductBean
import com.chaos.module_common_business.model.ProductProDetailRespDTO
import com.chaos.module_common_business.model.ProductWithMenuMultiBean
import com.chaos.module_common_business.tracker.TrackNode
import com.chaos.module_common_business.tracker.setTrackNode
import com.chaos.module_common_business.tracker.track.BaseMultiItemQuickTrackAdapter
import com.chaos.module_common_business.util.StoreCommonConvert
import com.chaos.module_common_business.util.obj2Double
import com.chaos.rpc.LoginLoader
import com.chaos.rpc.utils.GlobalVarUtils as RpcGlobalVarUtils
import com.chaos.superapp.R
import com.chaos.superapp.home.dialog.CustomPropSelectPopView
import com.chaos.superapp.home.dialog.ShopCartPopView
import com.chaos.superapp.home.fragment.merchant.detail.MerchantDetailFragment
import com.chaos.superapp.home.model.CartAddParmsBean
import com.chaos.superapp.zcommon.util.FuncUtils
import com.chaos.superapp.zcommon.util.exchangeRate
import com.chaos.superapp.zcommon.util.formatPrice
import com.chaos.superapp.zcommon.util.hasStock
import com.chaos.superapp.zcommon.util.obj2Int
import com.chaos.superapp.zcommon.util.toCartProductBean
import com.chaos.superapp.zcommon.util.extension.discountLimitToast
import com.chaos.superapp.zcommon.util.extension.dp
import com.chaos.superapp.zcommon.util.extension.initPromotionLayout
import com.chaos.superapp.zcommon.util.extension.setProductLimitNum
import com.jakewharton.rxbinding3.view.clicks
import com.elrania.keyboard.library.DensityUtil
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import net.lucode.hackware.magicindicator.buildins.UIUtil
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

/**
 * The constructor arguments are copied into mutable properties in init, so a host can swap
 * callbacks or maps after construction. A null data list reaches the base adapter as null, and an
 * empty one as an empty mutable list.
 */
class ShopItemAdapter(
    storeNo: String = "", productId: String? = "",
    storeStatus: String = "", cartMap: Map<String, String> = ArrayMap<String, String>(),
    mapCountOfSKU: ArrayMap<String, String> = ArrayMap<String, String>(),
    mapBestSaleCountOfSKU: ArrayMap<String, String> = ArrayMap<String, String>(),
    iAdd: CustomPropSelectPopView.IAdd? = null,
    iDeleteCart: CartAdapter2.ICartDelete? = null,
    iOutStock: IOutStock? = null, itemClick: IItemClick? = null,
    iCartFull: ShopCartPopView.ICartFull? = null,
    priceMap: Map<String, String> = ArrayMap<String, String>(),
    uiCallback: UICallback? = null,
    data: List<ProductWithMenuMultiBean>? = emptyList(), isZh: Boolean = false
) : BaseMultiItemQuickTrackAdapter<ProductWithMenuMultiBean, BaseViewHolder>(data?.toMutableList()) {
    /**
     * Read into a local at each product bind and sent as the store number in every cart request
     * and popup built for that row.
     */
    var storeNo: String
    var productId: String?
    var storeStatus: String
    /**
     * Maps product id to a quantity string. convert reads it only to seed a row's starting count,
     * and setCartProduts replaces it.
     */
    var cartMap: Map<String, String>
    /**
     * Not read here; it is only handed to CustomPropSelectPopView.
     */
    var mapCountOfSKU: ArrayMap<String, String>
    /**
     * Its values are summed on each plus or customize tap and compared with
     * MerchantDetailFragment.availableBestSaleCount to decide when to show the limit toast.
     */
    var mapBestSaleCountOfSKU: ArrayMap<String, String>
    /**
     * Receives every cart write that a product row produces, either directly or relayed from the
     * property popup.
     */
    var iAdd: CustomPropSelectPopView.IAdd?
    var iDeleteCart: CartAdapter2.ICartDelete?
    var iOutStock: IOutStock?
    var itemClick: IItemClick?
    var iCartFull: ShopCartPopView.ICartFull?
    var priceMap: Map<String, String>
    /**
     * Optional host hooks; rows call showLoad before a cart request and hidesoftKeyboard before
     * opening the property popup.
     */
    var uiCallback: UICallback?

    internal var totalProductNum = 0
    /**
     * Set through setMenuProductCount; in isZh layout it decides which row counts as the last one
     * for the bottom spacer.
     */
    private var totalProductCount = 0
    var isZh: Boolean = false

    /**
     * View type 0 is a product row, 1 is a menu title and 2 is a skeleton. convert has no branch
     * for type 2, so skeleton rows show their layout as inflated.
     */
    init {
        addItemType(0, R.layout.item_shop_product)
        addItemType(1, R.layout.layout_product_with_title)
        addItemType(2, R.layout.layout_skeleton_store_product)

        this.storeNo = storeNo
        this.productId = productId
        this.storeStatus = storeStatus
        this.cartMap = cartMap
        this.mapCountOfSKU = mapCountOfSKU
        this.mapBestSaleCountOfSKU = mapBestSaleCountOfSKU
        this.iAdd = iAdd
        this.iDeleteCart = iDeleteCart
        this.iOutStock = iOutStock
        this.itemClick = itemClick
        this.iCartFull = iCartFull
        this.priceMap = priceMap
        this.uiCallback = uiCallback
        this.isZh = isZh
    }

    /**
     * Branches on the item's view type; type 0 does all the product binding and click wiring, and
     * type 1 only formats the menu header.
     */
    override fun convert(helper: BaseViewHolder, itemMulty: ProductWithMenuMultiBean) {
        when (helper.getItemViewType()) {
            0 -> {
                val product: ProductBean = itemMulty.mProduct
                //标签
                val promotionLayout: LablesView = helper.getView<LablesView>(R.id.labels_promotion)
                product.initPromotionLayout(promotionLayout, mContext)

                // Seeds the shared total from the global cart count. Because it is only 0 before
                // the first product bind, later binds keep the adapter's own running value.
                if (totalProductNum == 0) totalProductNum = obj2Int(GlobalVarUtils.getCartNum())
                val discountLimitType = "10"
                // Uses the promotion stock as a per-item limit only when a promotion exists and
                // its limitType is neither "10" nor "13". Otherwise the limit is 0, which turns
                // off the limit toast on plus taps. Example: limitType "11" with stock "3" gives
                // 3, so the third plus tap on this row shows the toast.
                val discountLimitNum = if ((((product.productPromotion != null) && (product.productPromotion.limitType != discountLimitType)) && (product.productPromotion.limitType != "13"))) obj2Int(product.productPromotion.stock) else 0
                // subNum counts minus taps not yet synced and is cleared after a sync. addNum only
                // supplies the starting value of finalAddNum.
                var subNum = 0
                var addNum = 0
                val iv_plus: ImageView = helper.getView<ImageView>(R.id.add_img)
                val iv_minus: ImageView = helper.getView<ImageView>(R.id.sub_img)
                var iv_mustChoose: TextView = helper.getView<TextView>(R.id.sold_out)
                var iv_plus_count: TextView = helper.getView<TextView>(R.id.count)
                val tv_cartTotalProductCount: TextView = helper.getView<TextView>(R.id.red_point)
                // The sold count is first normalised to an Int, formatted by
                // StoreCommonConvert.getSale, and then inserted into the sold_count template.
                val sold: String? = mContext?.getString(R.string.sold_count)?.format(StoreCommonConvert.getSale(obj2Int(product.sold).toString()))
                helper.setText(R.id.sold, sold)
                val mStoreNo = this.storeNo
                var countNum = 0
                // Finds this product's quantity in cartMap by comparing keys with product.id. An
                // id that is not in the map leaves the count at 0.
                for (s: String? in cartMap.keys) {
                    if (s == product.id) countNum = obj2Int(cartMap.get(s))
                }
                var price: Double? = 0.00
                for (s: String? in priceMap.keys) {
                    if (s == product.id) {
                        priceMap.get(s)!!.toString()
                        price = (priceMap.get(s)).obj2Double()
                    }
                }

                val desc: String? = product.desc

                val prod_new_icon: TextView = helper.getView<TextView>(R.id.prod_new_flag)
                // The new flag is shown only when statusEnums contains "12" and the product is not
                // speed service, so the speed logo and this flag never appear together.
                if (product.statusEnums.contains("12") && !product.isSpeedService) {
                    prod_new_icon.setVisibility(View.VISIBLE)
                } else {
                    prod_new_icon.setVisibility(View.GONE)
                }
                val sc = helper.getView<ImageView>(R.id.speedLogo)
                // Picks the speed logo by comparing the current language with the app's own zh and
                // Khmer language strings. Any other language, including an unset one, gets the
                // English image.
                if (product.isSpeedService) {
                    sc.setVisibility(View.VISIBLE)
                    val currentLang = GlobalVarUtils.getLang()
                    if (currentLang == mContext!!.getString(R.string.language_zh)) {
                        sc.setImageResource(R.mipmap.ic_store_speed_zh)
                    } else if (currentLang == mContext!!.getString(R.string.language_khmer)) {
                        sc.setImageResource(R.mipmap.ic_store_speed_km)
                    } else {
                        sc.setImageResource(R.mipmap.ic_store_speed_en)
                    }
                } else {
                    sc.setVisibility(View.GONE)
                }


                val imagePaths = product.imagePaths
                // Only the first image path is loaded; a null or empty list gives an empty URL, so
                // the error placeholder is shown.
                val imageUrl: String = if (!imagePaths.isNullOrEmpty()) imagePaths[0] else ""
                val imgView = helper.getView<ImageView>(R.id.img)
                // The view tag holds the URL last requested for this recycled ImageView. When the
                // new row's URL differs, the pending Glide request is cleared first so an older
                // image cannot finish loading into the reused view.
                val wrapUrl: Any? = imgView.getTag(R.id.view_tag)
                if ((wrapUrl != null) && (wrapUrl != imageUrl)) Glide.with(mContext!!).clear(imgView)
                GlideAdvancedHelper.getInstance(mContext, imgView)
                    .setError(R.mipmap.store_defalut)
                    .setUrl(imageUrl)
                    .setCorner(5)
                    .loadImage()
                // Stored after the load is started, so the next bind of this view can compare
                // against it.
                imgView.setTag(R.id.view_tag, imageUrl)

                val imgClickView = helper.getView<ImageView>(R.id.img)
                // Image, name and description clicks all call itemClick with the clicked view,
                // which lets the host tell the three apart. Each bind adds a new subscription to
                // the same views.
                imgClickView.clicks()
                    .subscribe {
                        if (itemClick != null) itemClick!!.onItemClick(imgClickView, product)
                    }
                val nameClickView = helper.getView<TextView>(R.id.name)
                nameClickView.clicks()
                    .subscribe {
                        if (itemClick != null) itemClick!!.onItemClick(nameClickView, product)
                    }
                val propClickView = helper.getView<TextView>(R.id.prop)
                propClickView.clicks()
                    .subscribe {
                        if (itemClick != null) itemClick!!.onItemClick(propClickView, product)
                    }
                // With a search key set, the name is passed through highLight; otherwise the plain
                // name is used.
                helper.setText(R.id.name, if (mKey.length != 0) highLight(product.name) else product.name)
                helper.setText(R.id.prop, if (desc == null) "" else desc)

                // The white background is only ever set, never reset, on the recycled row.
                if (mKey.length > 0 || isZh) {
                    helper.setBackgroundColor(R.id.cl_item_shop, mContext!!.getResources().getColor(R.color.white))
                }
                // A null, empty or whitespace-only description hides the prop view; setGone with
                // false sets it to GONE.
                if ((desc == null) || desc.isEmpty() || (desc.trim().isEmpty())) {
                    helper.setGone(R.id.prop, false)
                } else {
                    helper.setVisible(R.id.prop, true)
                }

                val amount: TextView = helper.getView<TextView>(R.id.amount)
                val tvRateAmountTv: TextView = helper.getView<TextView>(R.id.tv_rate_amount)
                val discountPriceTv: TextView = helper.getView<TextView>(R.id.tv_price_after_discount)
                val promotionLayoutBig: LablesView = helper.getView<LablesView>(R.id.labels_promotion)

                val productSpec = product.specs
                // Prices are bound only for products with at least one spec; with no spec, the
                // price views keep whatever an earlier bind left in them.
                if (!productSpec.isNullOrEmpty()) {
                    // The struck-through original price appears when the promotion still has
                    // stock, or when coupon pricing applies both to the product and to the
                    // adapter. mShowCouponDiscountPrice is true only while the last setCartProduts
                    // call passed an empty cart.
                    if ((((product.productPromotion != null) && product.productPromotion.hasStock() == true) || (product.showCouponDiscountPrice && mShowCouponDiscountPrice))) {
                        amount.setVisibility(View.VISIBLE)
                        tvRateAmountTv.setVisibility(View.VISIBLE)
                        amount.setText(formatPrice(product.salePrice))
                        tvRateAmountTv.setText(product.salePrice.exchangeRate())

                        // Coupon pricing takes precedence: it shows the coupon price and its
                        // exchange-rate conversion, and hides the promotion labels.
                        if ((product.showCouponDiscountPrice && mShowCouponDiscountPrice)) {
                            discountPriceTv.setVisibility(View.VISIBLE)
                            promotionLayoutBig.setVisibility(View.GONE)
                            helper.setText(R.id.infact_amount, formatPrice(product.discountPriceCoupon))
                            helper.setText(
                                R.id.tv_rate_infact_amount,
                                product.discountPriceCoupon.exchangeRate()
                            )
                        } else {
                            discountPriceTv.setVisibility(View.GONE)
                            helper.setText(R.id.infact_amount, formatPrice(product.discountPrice))
                            helper.setText(
                                R.id.tv_rate_infact_amount,
                                product.discountPrice.exchangeRate()
                            )
                        }
                    } else {
                        // Without a discount, the sale price moves into the main price slot. The
                        // strike-through views are made INVISIBLE rather than GONE, so they keep
                        // their space in the layout.
                        amount.setVisibility(View.INVISIBLE)
                        tvRateAmountTv.setVisibility(View.INVISIBLE)
                        discountPriceTv.setVisibility(View.GONE)
                        helper.setText(R.id.infact_amount, formatPrice(product.salePrice))
                        helper.setText(
                            R.id.tv_rate_infact_amount,
                            product.salePrice.exchangeRate()
                        )
                    }
                }
                // setFlags replaces the paint's whole flag set with strike-through, and it runs on
                // every bind even when the views are hidden.
                amount.getPaint()
                    .setFlags(Paint.STRIKE_THRU_TEXT_FLAG)
                tvRateAmountTv.getPaint()
                    .setFlags(Paint.STRIKE_THRU_TEXT_FLAG)
                DensityUtil.dip2px(mContext, 4f)
                DensityUtil.dip2px(mContext, 8f)


                // A missing or non-numeric availableStock is treated as 0 by obj2Int, so the row
                // shows the disabled sold-out label and no stepper.
                val stock = obj2Int(product.availableStock)
                if (stock <= 0) {
                    iv_plus.setVisibility(View.GONE)
                    iv_minus.setVisibility(View.GONE)
                    iv_plus_count.setVisibility(View.GONE)
                    iv_mustChoose.setVisibility(View.VISIBLE)
                    iv_mustChoose.setText(R.string.sold_out)
                    iv_mustChoose.setEnabled(false)
                    tv_cartTotalProductCount.setVisibility(View.GONE)
                } else {
                    // Multi-SKU products have no inline stepper. The label reads customize and
                    // opens the property popup, and the red badge shows the cart quantity when it
                    // is above 0.
                    if (bMultiSkuItem(product)) {
                        iv_plus.setVisibility(View.GONE)
                        iv_minus.setVisibility(View.GONE)
                        iv_plus_count.setVisibility(View.GONE)
                        iv_mustChoose.setVisibility(View.VISIBLE)
                        iv_mustChoose.setEnabled(true)
                        iv_mustChoose.setText(R.string.customize)
                        if (countNum > 0) {
                            tv_cartTotalProductCount.setVisibility(View.VISIBLE)
                            tv_cartTotalProductCount.setText(countNum.toString())
                        } else {
                            tv_cartTotalProductCount.setVisibility(View.GONE)
                        }
                    } else {
                        tv_cartTotalProductCount.setVisibility(View.GONE)

                        // For a single SKU, a zero count shows only the plus button; a positive
                        // count shows minus, the count and plus.
                        if (countNum <= 0) {
                            iv_plus.setVisibility(View.VISIBLE)
                            iv_minus.setVisibility(View.GONE)
                            iv_plus_count.setVisibility(View.GONE)
                            iv_mustChoose.setVisibility(View.GONE)
                        } else {
                            iv_plus.setVisibility(View.VISIBLE)
                            iv_minus.setVisibility(View.VISIBLE)
                            iv_plus_count.setVisibility(View.VISIBLE)
                            iv_plus_count.setText(countNum.toString())

                            iv_mustChoose.setVisibility(View.GONE)
                        }


                        iv_plus.setEnabled(true)
                        iv_minus.setEnabled(true)
                    }
                }
                // A store status of "M002" disables every cart control on the row, whatever the
                // stock or SKU branch above chose.
                if (this.storeStatus == "M002") {
                    iv_mustChoose.setEnabled(false)
                    iv_plus.setEnabled(false)
                    iv_minus.setEnabled(false)
                }

                // Single-element arrays that the minus, plus and customize handlers of this bind
                // all read and write. A count that one handler changes is therefore what the
                // others see.
                val finalCountNum = arrayOf<Int>(countNum)
                val finalAddNum = arrayOf<Int>(addNum)
                val isCartFull = booleanArrayOf(false)
                // Each click updates the count at once; the clicks are then batched until 300 ms of quiet and synced in one request
                val minusClicks = iv_minus.clicks().share()
                // share lets the doOnNext chain and the debounce that closes each buffer watch one
                // click stream. buffer emits the collected taps 300 ms after the last one, so
                // three fast taps arrive as one list of three.
                minusClicks
                    .subscribeOn(Schedulers.single())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext { v: Unit? ->
                        if (finalCountNum[0] > 0) {
                            // Each minus tap lowers the local count and the shared total and adds
                            // 1 to the pending decrement. A tap at 0 changes nothing but is still
                            // buffered.
                            finalCountNum[0] = finalCountNum[0] - 1
                            totalProductNum -= 1
                            subNum += 1
                            // The false argument makes setProductLimitNum record a decrement for
                            // this product against the promotion's limitValue, or "0" when there
                            // is no promotion.
                            product.id.setProductLimitNum(
                                product.productPromotion?.limitValue ?: "0",
                                false
                            )
                            // When the count reaches 0, the row switches back to showing only the
                            // plus button.
                            if (finalCountNum[0] == 0) {
                                iv_plus.setVisibility(View.VISIBLE)
                                iv_minus.setVisibility(View.GONE)
                                iv_plus_count.setVisibility(View.GONE)

                                iv_mustChoose.setVisibility(View.GONE)
                            }
                            iv_plus_count.setText(finalCountNum[0].toString())
                            // Plus stays disabled while a minus batch is pending; it is turned
                            // back on once the batch settles.
                            iv_plus.setEnabled(false)
                        }
                    }
                    .buffer(minusClicks.debounce(300, TimeUnit.MILLISECONDS))
                    .switchMap { list: MutableList<Unit>? -> Observable.just(list) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { v: MutableList<Unit>? ->

                        iv_minus.setEnabled(false)
                        // A batch made only of taps at count 0 syncs nothing and just re-enables
                        // plus.
                        if (subNum <= 0) {
                            iv_plus.setEnabled(true)
                        } else {
                            if (uiCallback != null) {
                                uiCallback!!.showLoad()
                            }
                            // The sync happens only for a single spec without multiple properties
                            // and with iAdd set. Controls are re-enabled 200 ms after the sync
                            // starts.
                            if ((iAdd != null) && (product.specs.size == 1) && !FuncUtils.bMultiPropeties(product.props)) {
                                iv_minus.postDelayed(
                                    Runnable {
                                        iv_plus.setEnabled(true)
                                        iv_minus.setEnabled(true)
                                    }, 200
                                )


                                // Collects the id of every selection in every property group.
                                // Groups whose selections are null add nothing.
                                val properyIdList = ArrayList<String>()


                                if (product.props.isNotEmpty()) {
                                    for (propertyGroupList: ProductProDetailRespDTO? in product.props) {
                                        if (propertyGroupList!!.selections != null) {
                                            for (property: Property? in propertyGroupList.selections!!) {
                                                properyIdList.add(property!!.id)
                                            }
                                        }
                                    }
                                }

                                val tempSelections = java.util.ArrayList<Property?>()
                                if (!product.props.isNullOrEmpty()) {
                                    if (product.props[0].selections != null) {
                                        tempSelections.add(product.props[0].selections!!.get(0))
                                    }
                                }

                                val speId =
                                    if (!product.specs.isNullOrEmpty()) (product.specs[0].id) else ""
                                // A logged-in user gets an update carrying the new absolute count,
                                // while a guest gets deleteCount with the number removed. Example:
                                // from 3, two taps send "1" to update, or 2 to deleteCount.
                                if (LoginLoader.Companion.getInstance().isLogin) {
                                    iAdd?.update(
                                        CartAddParmsBean(
                                            "", product.effectVersion,
                                            product.itemDisplayNo, finalCountNum[0].toString(), mStoreNo, "",
                                            product.id, speId, properyIdList, RpcGlobalVarUtils.getLoginName(),
                                            "10", finalCountNum[0].toString()
                                        )
                                    )
                                } else {
                                    iDeleteCart?.deleteCount("", subNum, speId, properyIdList, mStoreNo)
                                }

                                // Clears the pending decrement so the next batch counts from zero.
                                subNum = 0
                            }
                        }
                    }
                val plusClicks = iv_plus.clicks().share()
                plusClicks
                    .subscribeOn(Schedulers.single())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext { v: Unit? ->

                        if (finalCountNum[0] >= stock) {
                            // At or above stock, the tap does not increment and only signals the
                            // host. Example: with stock 5 and count 5, a sixth tap calls outStock.
                            if (iOutStock != null) iOutStock!!.outStock()
                        } else {
                            // The limit toast fires when the count already equals the promotion
                            // limit, but the increment below still happens.
                            if ((discountLimitNum != 0) && (finalCountNum[0] == discountLimitNum)) {
                                mContext.discountLimitToast(
                                    product.productPromotion.limitType,
                                    discountLimitNum.toString()
                                )
                            }
                            // Sums every SKU's best-sale quantity so the check below can compare
                            // the store-wide total with the allowance.
                            var bestSaleTotalCount = 0
                            for (s: String? in mapBestSaleCountOfSKU.values) {
                                bestSaleTotalCount += obj2Int(s)
                            }

                            // Toasts when the best-sale total plus this row's count is one more
                            // than the allowance. Example: with an allowance of 2, a map sum of 1
                            // and a row count of 2, the sum is 3, which equals 2 + 1, so the toast
                            // shows.
                            if ((product.bestSale == true) && (obj2Int(MerchantDetailFragment.availableBestSaleCount) != 0) && (bestSaleTotalCount + finalCountNum[0]) == (obj2Int(
                                    MerchantDetailFragment.availableBestSaleCount
                                ) + 1)
                            ) {
                                mContext.discountLimitToast(
                                    product.productPromotion?.limitType,
                                    MerchantDetailFragment.availableBestSaleCount
                                )
                            }

                            // The shared total is capped at 150. Below the cap the tap is counted
                            // and the limit is recorded; at the cap, isCartFull is set and
                            // iCartFull is told.
                            if (totalProductNum < 150) {
                                totalProductNum += 1
                                finalCountNum[0] = finalCountNum[0] + 1
                                iv_plus_count.setText(finalCountNum[0].toString())
                                finalAddNum[0] = finalAddNum[0] + 1
                                iv_minus.setEnabled(false)
                                isCartFull[0] = false
                                product.id.setProductLimitNum(
                                    product.productPromotion?.limitValue ?: "0"
                                )
                            } else {
                                isCartFull[0] = true
                                if (iCartFull != null) iCartFull!!.cartFull()
                            }
                        }
                    }

                    .buffer(plusClicks.debounce(300, TimeUnit.MILLISECONDS))
                    .switchMap { list: MutableList<Unit>? -> Observable.just(list) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ v: MutableList<Unit>? ->

                        iv_plus.setEnabled(false)

                        // After each settled plus batch, best-sale rows show the offer tip when
                        // MerchantDetailFragment.offerd() returns true.
                        if ((product.bestSale == true) && MerchantDetailFragment.offerd()) {
                            ToastUtil.showToast(mContext!!.getString(R.string.offer_tips))
                        }

                        // No accepted taps means either stock was exhausted or the cart was full.
                        // Minus comes back on, but plus is re-enabled only for the full-cart case.
                        if (finalAddNum[0] <= 0) {
                            iv_minus.setEnabled(true)

                            if (isCartFull[0]) {
                                iv_plus.setEnabled(true)
                            }
                        } else {
                            // Both buttons come back 200 ms after a batch that added items, which
                            // keeps taps from starting a new batch while the request is sent.
                            iv_plus.postDelayed(
                                Runnable {
                                    iv_minus.setEnabled(true)
                                    iv_plus.setEnabled(true)
                                }, 200
                            )
                            if (uiCallback != null) {
                                uiCallback!!.showLoad()
                            }

                            // A multi-SKU product opens the property popup here instead of adding
                            // directly. The popup's callbacks relay to iAdd, and addOnLine also
                            // shows the loader.
                            if (bMultiSkuItem(product)) {
                                val builder = XPopup.Builder(
                                    mContext
                                ).popupAnimation(PopupAnimation.TranslateFromBottom)
                                    .dismissOnTouchOutside(true).enableDrag(false)
                                val basePopupView: BasePopupView =
                                    builder.asCustom(
                                        CustomPropSelectPopView(
                                            mContext,
                                            mStoreNo,
                                            product,
                                            mapCountOfSKU,
                                            mapBestSaleCountOfSKU,
                                            product.productPromotion,
                                            object : CustomPropSelectPopView.IAdd() {
                                                override fun update(addParmsBean: CartAddParmsBean) {
                                                    if (iAdd != null) {
                                                        iAdd!!.update(addParmsBean)
                                                    }
                                                }

                                                override fun add(cartBean: CartBean, productNum: Int) {
                                                    if (iAdd != null) {
                                                        iAdd!!.add(cartBean, productNum)
                                                    }
                                                }

                                                override fun addOnLine(addParmsBean: CartAddParmsBean) {
                                                    if (uiCallback != null) {
                                                        uiCallback!!.showLoad()
                                                    }
                                                    if (iAdd != null) {
                                                        iAdd!!.addOnLine(addParmsBean)
                                                    }
                                                }
                                            })
                                    )
                                basePopupView.show()
                            } else {
                                // The first spec's id is used, or "" when there are no specs.
                                val specId: String? =
                                    if (!product.specs.isNullOrEmpty()) product.specs.get(
                                        0
                                    ).id else ""
                                // With properties present, every selection id is sent and the
                                // guest cart item takes the first selection of the first group;
                                // without properties, the id list is empty.
                                if (product.props.isNotEmpty()) {
                                    val properyIdList = ArrayList<String>()
                                    for (propertyGroupList: ProductProDetailRespDTO? in product.props) {
                                        if (propertyGroupList!!.selections != null) {
                                            for (property: Property? in propertyGroupList.selections!!) {
                                                properyIdList.add(property!!.id)
                                            }
                                        }
                                    }
                                    // Logged-in users send the number added in this batch together
                                    // with the new total. finalAddNum is then cleared so the next
                                    // batch counts only its own taps.
                                    if (LoginLoader.Companion.getInstance().isLogin) {
                                        iAdd?.update(
                                            CartAddParmsBean(
                                                finalAddNum[0].toString(), product.effectVersion,
                                                product.itemDisplayNo, finalCountNum[0].toString(), mStoreNo, "", product.id, specId ?: "", properyIdList,
                                                RpcGlobalVarUtils.getLoginName(), "10", finalCountNum[0].toString()
                                            )
                                        )
                                        finalAddNum[0] = 0
                                    } else {
                                        // Guests get a local CartBean holding one item built from
                                        // the first spec and at most one selection, added with the
                                        // batch's tap count.
                                        val selections = ArrayList<Property>()
                                        if (product.props[0].selections != null) {
                                            selections.add(product.props[0].selections!!.get(0))
                                        }
                                        val cartBean = CartBean()
                                        val arrayList = ArrayList<CartProductBean>()
                                        arrayList.add(product.toCartProductBean(product.specs[0], selections))
                                        cartBean.shopCartItemDTOS = arrayList
                                        iAdd?.add(cartBean, finalAddNum[0])
                                        finalAddNum[0] = 0
                                    }
                                } else {
                                    if (LoginLoader.Companion.getInstance().isLogin) {
                                        iAdd?.update(
                                            CartAddParmsBean(
                                                finalAddNum[0].toString(), product.effectVersion,
                                                product.itemDisplayNo, finalCountNum[0].toString(), mStoreNo, "", product.id, specId ?: "",
                                                ArrayList<String>(), RpcGlobalVarUtils.getLoginName(), "10",
                                                finalCountNum[0].toString()
                                            )
                                        )
                                        finalAddNum[0] = 0
                                    } else {
                                        val cartBean = CartBean()
                                        val arrayList = ArrayList<CartProductBean>()
                                        arrayList.add(product.toCartProductBean(product.specs[0], ArrayList()))
                                        cartBean.shopCartItemDTOS = arrayList
                                        iAdd?.add(cartBean, finalAddNum[0])
                                        finalAddNum[0] = 0
                                    }
                                }
                            }
                        }
                    }, { e: Throwable ->
                        e.printStackTrace()
                    })

                // The customize or sold-out label opens the property popup for multi-SKU products.
                // In that popup, each update also raises this row's shown count by 1.
                iv_mustChoose.clicks()
                    .subscribe { v: Unit? ->
                        if (bMultiSkuItem(product)) {
                            // The keyboard is hidden and moveUpToKeyboard is off, so the popup
                            // stays anchored at the bottom while the search field has focus.
                            if (uiCallback != null) uiCallback!!.hidesoftKeyboard()
                            val builder = XPopup.Builder(mContext)
                                .moveUpToKeyboard(false).popupAnimation(PopupAnimation.TranslateFromBottom)
                                .dismissOnTouchOutside(true).enableDrag(false)
                            val basePopupView: BasePopupView = builder.asCustom(
                                CustomPropSelectPopView(
                                    mContext, mStoreNo, product, mapCountOfSKU,
                                    mapBestSaleCountOfSKU, product.productPromotion,
                                    object : CustomPropSelectPopView.IAdd() {
                                        override fun update(addParmsBean: CartAddParmsBean) {
                                            if (iAdd != null) {
                                                iAdd!!.update(addParmsBean)
                                            }
                                            finalCountNum[0] = finalCountNum[0] + 1
                                            iv_plus_count.setText(finalCountNum[0].toString())
                                        }

                                        override fun add(cartBean: CartBean, productNum: Int) {
                                            if (iAdd != null) {
                                                iAdd!!.add(cartBean, productNum)
                                            }
                                        }

                                        override fun addOnLine(addParmsBean: CartAddParmsBean) {
                                            if (uiCallback != null) {
                                                uiCallback!!.showLoad()
                                            }
                                            if (iAdd != null) {
                                                iAdd!!.addOnLine(addParmsBean)
                                            }
                                        }
                                    })
                            )
                            basePopupView.show()
                        } else {
                            // This branch handles a single-SKU product and adds one item per tap.
                            // It also shows the offer tip for best-sale rows when the allowance is
                            // non-zero.
                            if ((product.bestSale == true) && (obj2Int(MerchantDetailFragment.availableBestSaleCount) != 0) && MerchantDetailFragment.offerd()) {
                                ToastUtil.showToast(mContext!!.getString(R.string.offer_tips))
                            }

                            var bestSaleTotalCount = 0
                            for (s: String? in mapBestSaleCountOfSKU.values) {
                                bestSaleTotalCount += obj2Int(s)
                            }

                            // This check runs before the increment and compares against the
                            // allowance itself, not the allowance plus 1 used on plus taps.
                            // Example: with an allowance of 2, a map sum of 1 and a count of 1,
                            // the toast shows.
                            if ((product.bestSale == true) && (obj2Int(MerchantDetailFragment.availableBestSaleCount) != 0) && (bestSaleTotalCount + finalCountNum[0]) == obj2Int(
                                    MerchantDetailFragment.availableBestSaleCount
                                )
                            ) {
                                mContext.discountLimitToast(
                                    product.productPromotion?.limitType,
                                    MerchantDetailFragment.availableBestSaleCount
                                )
                            }

                            // This cap reads the global cart count, not totalProductNum, and
                            // leaves totalProductNum unchanged. The request below runs whether or
                            // not this branch incremented.
                            if (obj2Int(GlobalVarUtils.getCartNum()) < 150) {
                                finalCountNum[0] = finalCountNum[0] + 1
                                iv_plus_count.setText(finalCountNum[0].toString())

                                iv_plus.setVisibility(View.VISIBLE)
                                iv_minus.setVisibility(View.VISIBLE)
                                iv_plus_count.setVisibility(View.VISIBLE)

                                iv_mustChoose.setVisibility(View.GONE)
                                product.id.setProductLimitNum(
                                    product.productPromotion?.limitValue ?: "0"
                                )
                            }


                            // Logged-in users call addOnLine with the new count in both quantity
                            // fields, and guests add exactly 1. Properties are handled the same
                            // way as on plus taps.
                            if (!product.specs.isNullOrEmpty()) {
                                val specId: String? =
                                    if (!product.specs.isNullOrEmpty()) product.specs.get(
                                        0
                                    ).id else ""
                                if (product.props.isNotEmpty()) {
                                    val properyIdList = ArrayList<String>()
                                    for (propertyGroupList: ProductProDetailRespDTO? in product.props) {
                                        if (propertyGroupList!!.selections != null) {
                                            for (property: Property? in propertyGroupList.selections!!) {
                                                properyIdList.add(property!!.id)
                                            }
                                        }
                                    }
                                    if (LoginLoader.Companion.getInstance().isLogin) {
                                        if (uiCallback != null) uiCallback!!.showLoad()
                                        iAdd?.addOnLine(
                                            CartAddParmsBean(
                                                finalCountNum[0].toString(), product.effectVersion ?: "", product.itemDisplayNo, finalCountNum[0].toString(), mStoreNo, "",
                                                product.id, specId ?: "", properyIdList, RpcGlobalVarUtils.getLoginName(), "10",
                                                finalCountNum[0].toString()
                                            )
                                        )
                                    } else {
                                        val selections = ArrayList<Property>()
                                        if (product.props[0].selections != null) {
                                            selections.add(product.props[0].selections!!.get(0))
                                        }
                                        val cartBean = CartBean()
                                        val arrayList = ArrayList<CartProductBean>()
                                        arrayList.add(product.toCartProductBean(product.specs[0], selections))
                                        cartBean.shopCartItemDTOS = arrayList
                                        iAdd?.add(cartBean, 1)
                                    }
                                } else {
                                    if (LoginLoader.Companion.getInstance().isLogin) {
                                        if (uiCallback != null) uiCallback!!.showLoad()
                                        iAdd?.addOnLine(
                                            CartAddParmsBean(
                                                finalCountNum[0].toString(), product.effectVersion,
                                                product.itemDisplayNo, finalCountNum[0].toString(), mStoreNo, "", product.id, specId ?: "",
                                                ArrayList<String>(), RpcGlobalVarUtils.getLoginName(), "10", finalCountNum[0].toString()
                                            )
                                        )
                                    } else {
                                        val cartBean = CartBean()
                                        val arrayList = ArrayList<CartProductBean>()
                                        arrayList.add(product.toCartProductBean(product.specs[0], ArrayList()))
                                        cartBean.shopCartItemDTOS = arrayList
                                        iAdd?.add(cartBean, 1)
                                    }
                                }
                            }
                        }
                    }

                // The isZh layout shows the bottom spacer only on the last position when the
                // product is flagged lastOne. It also tightens padding to 12/8/12/0 dp, hides the
                // divider and caps the description at two lines.
                if (isZh) {
                    val viewBottom: View = helper.getView<View>(R.id.view_bottom)
                    if (((helper.getLayoutPosition() >= totalProductCount - 1) && product.lastOne)) {
                        viewBottom.setVisibility(View.VISIBLE)
                    } else {
                        viewBottom.setVisibility(View.GONE)
                    }
                    helper.getView<ConstraintLayout>(R.id.cl_item_shop)
                        .setPadding(dp(12), dp(8), dp(12), 0)
                    helper.getView<View>(R.id.bottom_line).setVisibility(View.GONE)
                    // Re-points the barrier at the zh spacer and the name block, so views
                    // constrained to it follow those two views.
                    val a = intArrayOf(R.id.view_for_zh, R.id.name_layout)
                    helper.getView<Barrier>(R.id.barrier_restrict).setReferencedIds(a)
                    helper.getView<TextView>(R.id.prop).setMaxLines(2)
                }

                // Attaches exposure tracking last, using the row's current layout position.
                setUpTracker(helper, product)
            }

            // The menu title row shows the best-sale tip, and only layout position 1 gets a 14 dp
            // top margin; every other title gets 0.
            1 -> {
                val tipsTv: TextView? = helper.getView<TextView>(R.id.bestSaleTips)
                this.bestSaleTip(tipsTv, mContext!!, itemMulty.mMenu)
                helper.setText(R.id.title, itemMulty.mMenu!!.name)
                val title: TextView = helper.getView<TextView>(R.id.title)
                val layoutParams = title.getLayoutParams() as ConstraintLayout.LayoutParams
                if (helper.getLayoutPosition() != 1) {
                    layoutParams.topMargin = 0
                } else {
                    layoutParams.topMargin = UIUtil.dip2px(mContext, 14.0)
                }
                title.setLayoutParams(layoutParams)
            }
        }
    }

    /**
     * A product counts as multi-SKU when it has more than one spec or when
     * FuncUtils.bMultiPropeties reports multiple properties. This decides between the popup and
     * the inline stepper.
     */
    fun bMultiSkuItem(item: ProductBean): Boolean {
        return ((item.specs.size > 1) || (FuncUtils.bMultiPropeties(item.props)))
    }

    /**
     * Replaces both maps and rebinds every row, so quantities and prices are read again. Coupon
     * prices become eligible only when the new cart is empty.
     */
    fun setCartProduts(carts: Map<String, String>, price: Map<String, String>) {
        cartMap = carts
        priceMap = price
        mShowCouponDiscountPrice = carts.isEmpty()
        notifyDataSetChanged()
    }

    /**
     * Used as a regex by highLight. A non-empty value also switches rows to highlighted names and
     * a white background. setKey does not refresh the list, so the host must notify after calling
     * it.
     */
    private var mKey = ""
    fun setKey(key: String) {
        mKey = key
    }

    /**
     * Stays true until the first setCartProduts call, so coupon prices can show before any cart
     * data arrives.
     */
    private var mShowCouponDiscountPrice = true

    /**
     * Stored only; it is read on the next bind of product rows in isZh layout.
     */
    fun setMenuProductCount(count: Int) {
        totalProductCount = count
    }

    /**
     * Hidden unless the menu is flagged best-sale. A positive availableBestSaleCount is inserted
     * into best_sale_tips; zero, or a value that is not a number, shows the empty tip. A null view
     * returns at once.
     */
    fun bestSaleTip(view: TextView?, context: Context, menu: Menu?) {
        if (view == null) return
        if ((menu != null) && (menu.bestSale == true)) {
            view.setVisibility(View.VISIBLE)
            if (obj2Int(menu.availableBestSaleCount) > 0) {
                view.setText(String.format(context.getString(R.string.best_sale_tips), menu.availableBestSaleCount))
            } else {
                view.setText(context.getString(R.string.best_sale_empty_tips))
            }
        } else {
            view.setVisibility(View.GONE)
        }
    }


    /**
     * Compiles the key as a case-insensitive regex and colors every match. Example: key "ch" on
     * "Chicken" colors 0..2. Because the key is a regex, "a.c" also colors "abc".
     */
    private fun highLight(sourceStr: String?): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder(sourceStr)
        try {
            // A key that is not a valid regex, such as "(", throws here and falls through to the
            // catch branch, which colors each occurrence of any of the key's characters.
            val p = Pattern.compile(mKey, Pattern.CASE_INSENSITIVE)
            val m = p.matcher(sourceStr)
            while (m.find()) {
                val start = m.start()
                val end = m.end()
                spannableStringBuilder.setSpan(
                    ForegroundColorSpan(mContext!!.getResources().getColor(R.color.color_FC2040)), start,
                    end, Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            // The key is not a valid regex; match any of its characters instead
            val p = Pattern.compile("[" + Pattern.quote(mKey) + "]", Pattern.CASE_INSENSITIVE)
            val m = p.matcher(sourceStr)
            while (m.find()) {
                val start = m.start()
                val end = m.end()
                spannableStringBuilder.setSpan(
                    ForegroundColorSpan(mContext!!.getResources().getColor(R.color.color_FC2040)), start,
                    end, Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
        }
        return spannableStringBuilder
    }

    /**
     * Tags the row with the product id, its position as the exposure order and a fixed type. The
     * view and position are then passed to the base adapter's listener when one is set.
     */
    private fun setUpTracker(helper: BaseViewHolder, item: ProductBean) {
        val view = helper.itemView
        view.setTrackNode(
            TrackNode(
                "productId" to item.id,
                "exposureSort" to helper.getLayoutPosition().toString(), "type" to "storePageProduct"
            )
        )
        val iWmListener = getIWmListener()
        if (iWmListener != null) {
            iWmListener.forTrack(view, helper.getLayoutPosition())
        }
    }

    /**
     * Called from plus taps once the row's count has reached availableStock.
     */
    interface IOutStock {
        fun outStock()
    }

    /**
     * Receives the clicked view and the product from the image, name and description clicks.
     */
    interface IItemClick {
        fun onItemClick(view: View?, product: ProductBean?)
    }

    /**
     * Every hook has an empty default, so hosts override only what they need. Within this adapter
     * only showLoad and hidesoftKeyboard are called.
     */
    abstract class UICallback {
        open fun showLoad() {
        }

        open fun closeLoad() {
        }

        open fun hidesoftKeyboard() {
        }

        open fun delete(dataToSend: CartBean) {
        }

        open fun resume() {
        }
    }
}
