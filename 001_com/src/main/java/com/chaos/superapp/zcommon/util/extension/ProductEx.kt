/*
 * Extension functions that show a product's promotion labels, convert ProductBeanV2 into
 * ProductBean, and decide when to show purchase-limit toasts after a cart trial. The limit flow
 * depends on call order. setProductLimitNum first writes the product id, limit number and add flag
 * into top-level variables. calcuteLimit later reads them against a TrialBean. Before that check,
 * calcuteLimitV2 syncs per-product-and-spec counts into MerchantDetailFragment.sopCountMap and
 * posts AddProductRestrictEvent on increases. productRestrictTip separately checks the menus'
 * availableSopSaleCount for a product shown in a ShopItemAdapter.
 */
package com.chaos.superapp.zcommon.util.extension

import android.content.Context
import android.view.View
import android.widget.TextView

import com.blankj.utilcode.util.LogUtils
import com.chaos.lib_common.bean.Price
import com.chaos.lib_common.bean.Property
import com.chaos.lib_common.utils.NumCalculateUtils
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.lib_common.widget.LablesView
import com.chaos.module_common_business.model.LimitTypeEnum
import com.chaos.module_common_business.model.Menu
import com.chaos.module_common_business.model.ProductBean
import com.chaos.module_common_business.model.ProductBeanV2
import com.chaos.module_common_business.model.ProductProDetailRespDTO
import com.chaos.module_common_business.model.ProductPromotion
import com.chaos.module_common_business.model.ProductSpecRespDTO
import com.chaos.module_common_business.model.ProductWithMenuMultiBean
import com.chaos.module_common_business.model.obj2Double
import com.chaos.module_common_business.util.extension.formatNumWithoutDot
import com.chaos.module_common_business.util.extension.getDiscount
import com.chaos.superapp.R
import com.chaos.superapp.home.adapter.ShopItemAdapter
import com.chaos.superapp.home.events.AddProductRestrictEvent
import com.chaos.superapp.home.fragment.merchant.detail.MerchantDetailFragment
import com.chaos.superapp.home.model.ProductT
import com.chaos.superapp.home.model.TrialBean
import com.chaos.superapp.zcommon.util.hasStock
import com.chaos.superapp.zcommon.util.obj2Int

import org.greenrobot.eventbus.EventBus

/**
 * 商品促销 组件展示
 * */
fun ProductBean.initPromotionLayout(lablesView: LablesView?, context: Context) {
    // Labels are added in a fixed order: the discount-mode label, then the limit label, then the
    // service labels.
    val promLabNums: MutableList<String> = ArrayList()

    // A product the server sends with a null promotion shows as one without a promotion.
    val promotion = productPromotion ?: ProductPromotion()
    // Any discountMode other than "10", "20" or "30" adds no label. "20" puts the value into
    // product_off with formatNumWithoutDot, and "10" passes the value as a double to getDiscount.
    when (promotion.discountMode) {
        "10" -> promLabNums.add(context.getDiscount(promotion.value.obj2Double()))
        "20" -> promLabNums.add(
            String.format(
                context.getString(R.string.product_off),
                promotion.value.formatNumWithoutDot()
            )
        )
        "30" -> promLabNums.add(context.getString(R.string.best_sale_flag))
    }

    // An empty limitType adds no limit label. DAY_15 uses the per-day text. "10", "13" and
    // ACTIVITY_16 add nothing, and every other type uses the generic limit text; both texts are
    // filled with promotion.stock.
    if (promotion.limitType.isNotEmpty()) {
        if (promotion.limitType == LimitTypeEnum.DAY_15.type) {
            promLabNums.add(
                String.format(
                    context.getString(R.string.delivery_product_limit_by_day),
                    promotion.stock
                )
            )
        } else if (promotion.limitType != "10" &&
            promotion.limitType != "13" &&
            promotion.limitType != LimitTypeEnum.ACTIVITY_16.type
        ) {
            promLabNums.add(
                String.format(context.getString(R.string.product_discount_limit), promotion.stock)
            )
        }
    }

    // The view is hidden and the method returns only when hasStock is false and serviceLabel is
    // null or empty. Otherwise the view is shown, even if the label list is empty.
    if (!hasStock(promotion)) {
        if (serviceLabel.isNullOrEmpty()) {
            if (lablesView != null) {
                lablesView.visibility = View.GONE
            }
            return
        }
    }
    if (lablesView != null) {
        lablesView.visibility = View.VISIBLE
        // Service labels follow the promotion labels, so a product with no promotion still shows
        // its service labels.
        serviceLabel?.let { promLabNums.addAll(it) }
        // Every label, service labels included, gets the same color_FC2040 text and
        // prom_label_item_bg background. The callback returns data as it was given.
        lablesView.setLabels(promLabNums) { label, position, data ->
            label?.setTextColor(
                lablesView.resources.getColor(R.color.color_FC2040)
            )
            label?.setBackgroundResource(R.drawable.prom_label_item_bg)
            data
        }
    }
}


fun ProductBeanV2.toProductBean(): ProductBean {
    return ProductBean().also { productBean ->
        productBean.discountPrice = Price(discountPrice ?: "", "", "", "USD")
        productBean.salePrice = Price(salePrice ?: "", "", "", "USD")
        productBean.code = code
        productBean.itemDisplayNo = itemDisplayNo
        productBean.effectVersion = effectVersion
        productBean.desc = desc
        productBean.id = id
        productBean.imagePaths = imagePaths
        productBean.menuIds = menuIds
        productBean.name = name
        productBean.productPromotion = productPromotion
        // In each selection, the Khmer, Chinese and i18n names are all filled from propertyV2.name.
        productBean.props = props.map { productProps ->
            ProductProDetailRespDTO(
                required = productProps.required,
                maxSelection = productProps.maxSelection,
                requiredSelection = productProps.requiredSelection,
                name = productProps.name,
                selections = productProps.selections.map { propertyV2 ->
                    Property(
                        additionalPrice = Price(propertyV2.additionalPrice ?: "", "", "", "USD"),
                        id = propertyV2.id,
                        name = propertyV2.name,
                        nameKm = propertyV2.name,
                        nameZh = propertyV2.name,
                        nameI18n = propertyV2.name,
                        productPropertyId = propertyV2.productPropertyId,
                        propertyId = propertyV2.propertyId
                    )
                }
            )
        }
        // Only the prices, id, name and productId are copied into each spec. All other
        // ProductSpecRespDTO parameters keep their constructor defaults.
        productBean.specs = specs.map { productSpecRespDTOV2 ->
            ProductSpecRespDTO(
                discountPrice = Price(productSpecRespDTOV2.discountPrice ?: "", "", "", "USD"),
                salePrice = Price(productSpecRespDTOV2.salePrice ?: "", "", "", "USD"),
                id = productSpecRespDTOV2.id,
                name = productSpecRespDTOV2.name,
                productId = productSpecRespDTOV2.productId,
            )
        }
        productBean.shelfStatus = shelfStatus
        productBean.storeNo = storeNo
        productBean.availableStock = availableStock
        productBean.statusEnums = statusEnums
        productBean.sold = sold
        productBean.bestSale = bestSale
        productBean.usePromoCode = usePromoCode
        productBean.useShippingCoupon = useShippingCoupon
        productBean.useVoucherCoupon = useVoucherCoupon
        productBean.useDeliveryFeeReduce = useDeliveryFeeReduce
        productBean.useStoreVoucherCoupon = useStoreVoucherCoupon
        productBean.usePlatformVoucherCoupon = usePlatformVoucherCoupon
        productBean.lastOne = lastOne
        productBean.serviceLabel = serviceLabel
        productBean.isSpeedService = isSpeedService

    }
}

/**
 * No toast when limitNum converts to 0. Otherwise the toast shows for every type except DAY_15 and
 * ACTIVITY_16, a null limitType included.
 */
fun Context.discountLimitToast(limitType: String?, limitNum: String) {
    if (limitNum.obj2Int() == 0) {
        return
    }
    if (limitType != LimitTypeEnum.DAY_15.type && limitType != LimitTypeEnum.ACTIVITY_16.type) {
        ToastUtil.showToast(String.format(getString(R.string.product_discount_limit_tips), limitNum))
    }
}

/**
 * Only DAY_15 and ACTIVITY_16 produce a toast here, and only while
 * MerchantDetailFragment.availableSopSaleCount is not 0.
 */
fun Context.discountLimitToastAfterTrial(limitType: String?, limitNum: String) {
    // 限购数量为0不弹toast
    if (limitNum.obj2Int() == 0) {
        return
    }

    if (MerchantDetailFragment.availableSopSaleCount != 0) {
        if (limitType == LimitTypeEnum.DAY_15.type) {
            ToastUtil.showToast(String.format(getString(R.string.delivery_product_limit_by_day_tips), limitNum))
        } else if (limitType == LimitTypeEnum.ACTIVITY_16.type) {
            ToastUtil.showToast(String.format(getString(R.string.delivery_product_limit_by_activity_tips), limitNum))
        }
    }
}

/**
 * Shared state across all contexts: setProductLimitNum writes these values and calcuteLimit reads
 * them. They keep their last values until the next call to setProductLimitNum.
 */
var currentCartProductId: String = ""
var currentCartProductLimitNum: String = ""
var isAddProduct: Boolean = false

/**
 * The receiver is the product id. Passing add = false makes the next calcuteLimit run only the SOP
 * sync and show no limit toast.
 */
fun String.setProductLimitNum(num: String, add: Boolean = true) {
    currentCartProductId = this
    currentCartProductLimitNum = num
    isAddProduct = add
}

/*
加购后根据试算结果判断是否触发限购，触发时弹出提示
15（限时价）  16 (直降)
 */
fun Context.calcuteLimit(trialBean: TrialBean) {
    // The SOP count sync runs on every trial, before the isAddProduct check.
    calcuteLimitV2(trialBean)
    if (!isAddProduct) {
        return
    }
    var limitType = ""
    // The loop does not stop at the first match, so if the id appears more than once, the last
    // entry's limitType wins.
    for (product in trialBean.products) {
        if (product.productId == currentCartProductId) {
            limitType = product.productPromotion?.limitType ?: ""
        }
    }
    // Any limitType other than DAY_15 or ACTIVITY_16 shows no toast.
    when (limitType) {
        LimitTypeEnum.DAY_15.type -> {
            // 限时
            val products = trialBean.products.filter { it.productPromotion?.limitType == limitType && it.productId == currentCartProductId }

            if (products.isEmpty()) {
                return
            }

            val product = products[0]
            // productMoney is (sale − discount) × count. For example, sale 5, discount 3 and count
            // 2 give 4.
            val productMoney = NumCalculateUtils.mul(
                NumCalculateUtils.sub(product.salePrice.amount, product.discountPrice.amount),
                product.count.obj2Double()
            )
            // This is the first unit at the promotion price: a positive price difference, no free
            // promotion amount and a count of 1.
            if (productMoney.obj2Double() > 0 && product.freeProductPromotionAmount?.amount.obj2Double() == 0.0 && product.count.obj2Int() == 1) {
                discountLimitToastAfterTrial(limitType, currentCartProductLimitNum)
                return
            }

            // The toast fires when the count passes limitValue by exactly one. For example,
            // limitValue 2 and count 3 give 3 − 2 = 1. The check also needs productMoney to differ
            // from the free amount.
            if (productMoney.obj2Double() != product.freeProductPromotionAmount?.amount.obj2Double() &&
                product.count.obj2Int() - product.productPromotion?.limitValue.obj2Int() == 1
            ) {
                discountLimitToastAfterTrial(limitType, currentCartProductLimitNum)
            }
            return
        }
        LimitTypeEnum.ACTIVITY_16.type -> {
            // 直降活动
            var productActivity = ""
            val activityCount: HashMap<String, Int> = hashMapOf()

            // The filter keeps every ACTIVITY_16 product in the trial, not just the current one,
            // so the totals cover the whole cart.
            val products = trialBean.products.filter { it.productPromotion?.limitType == limitType }

            if (products.isEmpty()) {
                return
            }

            // moneyTotal sums (sale − discount) × count over those products, and moneyFreeTotal
            // sums their freeProductPromotionAmount.
            var moneyTotal = 0.0
            var moneyFreeTotal = 0.0
            products.forEach { product ->
                moneyTotal = NumCalculateUtils.add(
                    moneyTotal,
                    NumCalculateUtils.mul(
                        NumCalculateUtils.sub(product.salePrice.amount, product.discountPrice.amount),
                        product.count.obj2Double()
                    )
                )
                moneyFreeTotal = NumCalculateUtils.add(moneyFreeTotal, product.freeProductPromotionAmount?.amount.obj2Double())

                product.count.obj2Int()
                product.productPromotion?.let { promotion ->
                    if (promotion.activityNo != null) {
                        // Counts are summed per activityNo. For example, two products in one
                        // activity with counts 1 and 2 give 3 for that activity.
                        activityCount[promotion.activityNo!!] = activityCount[promotion.activityNo]
                            .obj2Int()
                            .plus(product.count.obj2Int())

                        // productActivity is set to the activity of the product that was just
                        // added. Its total is compared in the checks below.
                        if (product.productId == currentCartProductId) {
                            productActivity = promotion.activityNo!!
                        }
                    }
                }
            }

            // This is the first unit in the activity: a positive difference, no free amount and an
            // activity total of 1.
            if (moneyTotal > 0 &&
                moneyFreeTotal.obj2Double() == 0.0 &&
                activityCount[productActivity].obj2Int() == 1
            ) {
                discountLimitToastAfterTrial(limitType, currentCartProductLimitNum)
                return
            }

            // Unlike the DAY_15 branch, the activity total is compared with
            // currentCartProductLimitNum. For example, a limit of 3 and a total of 4 trigger the
            // toast.
            if (moneyTotal != moneyFreeTotal && activityCount[productActivity].obj2Int() - currentCartProductLimitNum.obj2Int() == 1
            ) {
                discountLimitToastAfterTrial(limitType, currentCartProductLimitNum)
            }
            return
        }
    }
}

/**
 * sop限购商品数量同步
 */
fun Context.calcuteLimitV2(trialBean: TrialBean) {
    // Only products whose promotion has stock "0" and activityType "8" are synced.
    val sopProductList = trialBean.products.filter {
        it.productPromotion?.stock == "0" && it.productPromotion?.activityType == "8"
    }
    if (sopProductList.isNotEmpty()) {
        val sopProductKeys = arrayListOf<String>()
        sopProductList.forEach {
            // The key is productId followed directly by specId, with no separator.
            val key = "${it.productId}${it.specId}"
            sopProductKeys.add(key)
            LogUtils.d("key", MerchantDetailFragment.sopCountMap.values + " -----" + it.count)
            val value = MerchantDetailFragment.sopCountMap[key] ?: 0
            // The stored count is updated whenever the trial count differs from it, but the event
            // is posted only on an increase. A stored 1 and a count of 2 post the event and store
            // 2; a stored 2 and a count of 1 just store 1.
            if (value != it.count.obj2Int()) {
                if (it.count.obj2Int() > value) {
                    EventBus.getDefault().post(AddProductRestrictEvent(it.productId, it.specId))
                }
                MerchantDetailFragment.sopCountMap[key] = it.count.obj2Int()
            }
        }
        // Only entries holding 1 that are missing from this trial are reset to 0. Missing entries
        // with any other value keep their count.
        val sopKeys = MerchantDetailFragment.sopCountMap.filter { it.value == 1 }.keys
        sopKeys.forEach {
            if (!sopProductKeys.contains(it)) {
                MerchantDetailFragment.sopCountMap[it] = 0
            }
        }
    } else {
        // A trial with no matching product clears every stored count.
        MerchantDetailFragment.sopCountMap.clear() // 移除全部
    }
}

fun com.chaos.superapp.home.adapter.ShopItemAdapter.productRestrictTip(
    menus: ArrayList<Menu>,
    productId: String,
    context: Context?
) {
    // Only the first adapter item whose product id matches is used.
    val list = this.data.filter { it.mProduct.id == productId }
    if (list.isNullOrEmpty()) {
        return
    }
    val product = list[0]
    val menuIds = product.mProduct.menuIds
    // The starting value of −1 means that if no menu lists this product with a non-null count, the
    // max stays −1 and no toast shows.
    var maxSopSaleCount = -1
    menus.forEach {
        if (menuIds.contains(it.id) && it.availableSopSaleCount != null && it.availableSopSaleCount.obj2Int() > maxSopSaleCount) {
            maxSopSaleCount = it.availableSopSaleCount.obj2Int()
        }
    }

    // The toast shows only when the highest availableSopSaleCount among the product's menus is
    // exactly 0 and a context is present.
    if (maxSopSaleCount == 0 && context != null) {
        context.getString(R.string.delivery_product_restored_tip)?.also {
            ToastUtil.showToast(ToastUtil.LEVEL_I, it)
        }
    }
}
