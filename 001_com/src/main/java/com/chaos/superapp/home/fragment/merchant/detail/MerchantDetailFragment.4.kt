package com.chaos.superapp.home.fragment.merchant.detail

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.lifecycle.Lifecycle
import com.chaos.lib_common.bean.CartProductBean
import com.chaos.lib_common.bean.Price
import com.chaos.lib_common.mvvm.view.BaseRefreshMvvmFragment
import com.chaos.lib_common.utils.NumCalculateUtils
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.module_common_business.model.Menu
import com.chaos.module_common_business.model.ProductBeanGropById
import com.chaos.module_common_business.model.ShopInfoBean
import com.chaos.module_common_business.model.obj2Double
import com.chaos.module_common_business.tracker.PageTrackNode
import com.chaos.module_common_business.tracker.setTrackNode
import com.chaos.superapp.R
import com.chaos.superapp.databinding.MerchantDetailFragmentFBinding
import com.chaos.superapp.home.adapter.ShopItemAdapter
import com.chaos.superapp.home.events.SubmitFailedEvent
import com.chaos.superapp.home.events.SubmitSuccessEvent
import com.chaos.superapp.home.model.PackDetailList
import com.chaos.superapp.home.model.TrialParamsBean
import com.chaos.superapp.home.viewmodel.MerchantDetailViewModel
import com.chaos.superapp.zcommon.net.DataLoader
import com.chaos.superapp.zcommon.util.FuncUtils
import com.chaos.superapp.zcommon.util.TraceUtils
import com.chaos.superapp.zcommon.util.exchangeRate
import com.chaos.superapp.zcommon.util.extension.calcuteLimit
import com.chaos.superapp.zcommon.util.extension.dp
import com.chaos.superapp.zcommon.util.extension.setupBestCouponParams
import com.chaos.superapp.zcommon.util.extension.storeCartMarketDiscounts
import com.chaos.superapp.zcommon.util.obj2Int
import com.lxj.xpopup.core.BasePopupView
import me.jessyan.autosize.utils.LogUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MerchantDetailFragment : BaseRefreshMvvmFragment<MerchantDetailFragmentFBinding, MerchantDetailViewModel, Any>() {

    private var popView: BasePopupView? = null
    private var seletPositon: Int = 0
    private var mStartViewTime: Long = 0
    private var addFlag = false
    var amountNum = 0.0
    var packFee = 0.0
    private var mAdapter: ShopItemAdapter? = ShopItemAdapter()
    private var countNm: Int = 0
    private var vat: Price = Price()
    private var vatRate = ""
    var packProducts: PackDetailList = PackDetailList()

    @JvmField
    var productId: String? = ""

    @JvmField
    var productCode: String? = ""
    private var menus = arrayListOf<Menu>()
    var mShopInfo: ShopInfoBean? = null

    @JvmField
    var mStandardcollectionSource = "other"

    @JvmField
    var mStoreNo = ""

    @JvmField
    var mTraceEventData = ""

    var deliverAmount: String? = "0"
    var currentDeliverAmount: String? = "0"

    private fun go2SelectedPosition(
        list: ArrayList<ProductBeanGropById>,
        startIndex: Int,
    ) {
        // A menuIdx of -1 means the jump to the requested product has already been handled, or
        // none is pending.
        if (mViewModel.menuIdx == -1) {
            return
        }
        if (!productId.isNullOrEmpty() || !productCode.isNullOrEmpty()) {
            for ((index, item) in list.withIndex()) {
                for (bean in item.productList) {
                    // A product matches by id, or by code when productCode is set.
                    if (bean.id == productId || (productCode != null && bean.code == productCode)) {
                        // Tab positions are offset by startIndex, so the group index maps onto the
                        // tab strip.
                        seletPositon = index + startIndex
                        // The scroll is delayed 100 ms, presumably so the tabs and list are laid
                        // out before scrolling; position 0 needs no tab change.
                        tabLayout.postDelayed({
                            if (seletPositon != 0) {
                                this.tabLayout.setScrollPosition(seletPositon, 0f, true)
                                mBinding?.tabLayoutReal?.setScrollPosition(seletPositon, 0f, true)
                                changeTabTxt(seletPositon)
                            }
                            mAdapter?.data?.forEachIndexed { index, productBeanGropById ->
                                if (productBeanGropById.itemType == 0 && (productBeanGropById.mProduct.id == productId || productBeanGropById.mProduct.code == productCode)) {
                                    smoothScrollToPosition(index)
                                }
                            }
                        }, 100)

                        // The pending jump is cleared so later list loads do not scroll again;
                        // break leaves only the inner product loop.
                        mViewModel.menuIdx = -1
                        break
                    }
                }
            }

            // The menus are fetched whenever a product id or code is set, whether or not a match
            // was found.
            mViewModel.fetchProductListToSkipProduct(menus)
        }
    }


    /**
     * 试算
     */
    private fun traild(
        datas: ArrayList<CartProductBean>
    ) {
        val tempList = ArrayList<TrialParamsBean>()
        for (data in datas) {
            // Only items with goodsState "10" and at least one unit in stock are sent for the
            // trial calculation.
            if (data.goodsState == "10" && obj2Int(data.availableStock) >= 1) {
                val propertyIds = ArrayList<String>()
                for (item in data.properties ?: arrayListOf()) {
                    propertyIds.add(item.id)
                }
                tempList.add(
                    TrialParamsBean(
                        data.purchaseQuantity,
                        data.goodsId,
                        propertyIds,
                        data.goodsSkuId
                    )
                )
            }
        }
        // With nothing valid to price, the status is cleared and no request is made.
        if (tempList.isEmpty()) {
            clearStatus()
            return
        }
        DataLoader.instance.trial(tempList).subscribe({ data ->
            clearStatus()
            // marketTypes is cleared even when data is null, but activityNolist is cleared only
            // once data is present.
            marketTypes.clear()
            if (data.data == null) {
                return@subscribe
            }
            activityNolist.clear()
            for (item in data.data.promotions.filter {
                it.marketingType != "-1"
            }) {
                this.activityNolist.add(item.activityNo)
            }
            // The activity list is refreshed even when the page is not started, but UI work and
            // fee state are skipped below STARTED so a late response cannot touch views that are
            // no longer visible.
            if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                return@subscribe
            }
            packFee = obj2Double(data.data.packageFee.amount)
            mViewModel.packFeeListCon(
                packProducts,
                data.data,
                getString(R.string.packing_fee)
            )
            vat = data.data.vat
            vatRate = data.data.vatRate
            context?.calcuteLimit(data.data)
            mBinding?.apply {

                // All four discount kinds are summed; the nullable ones go through obj2Double, so
                // a missing amount is passed as null rather than failing here.
                val totalDiscount = NumCalculateUtils.add(
                    obj2Double(data.data.freeDiscountAmount.amount),
                    obj2Double(data.data.freeFullReductionAmount.amount),
                    obj2Double(data.data.freeProductDiscountAmount?.amount),
                    obj2Double(data.data.freeBestSaleDiscountAmount?.amount)
                )
                // Payable amount is item total plus packing fee minus all discounts, e.g. 10.00 +
                // 0.50 - 2.00 = 8.50.
                val amountAfterDiscount = NumCalculateUtils.sub(
                    NumCalculateUtils.add(
                        amountNum,
                        obj2Double(data.data.packageFee.amount)
                    ), totalDiscount
                )
                deliverIcon.setImageResource(R.mipmap.deliver)
                //配送费标题：---》小计
                subTv.text = getString(R.string.sub_total)
                totalDisAmount.text = FuncUtils.formatDollarAmount("$amountAfterDiscount")
                totalDisAmount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                tvRateTotalDisAmount.text = exchangeRate(amountAfterDiscount)

                //计算最低起送金额提醒
                var maxMiniTekePrice = 0.0
                data.data.promotions.forEach {
                    if (obj2Double(it.requiredPrice.amount) > maxMiniTekePrice) {
                        maxMiniTekePrice = obj2Double(it.requiredPrice.amount)
                    }
                }
                // The minimum order amount only rises to the largest promotion threshold here; the
                // toast is shown only when addFlag is set, so passive recalculations stay silent.
                if (maxMiniTekePrice > obj2Double(currentDeliverAmount)) {
                    currentDeliverAmount = maxMiniTekePrice.toString()
                    if (addFlag) {
                        ToastUtil.showToast(
                            String.format(
                                getString(R.string.required_amount_tips),
                                FuncUtils.formatDollarAmount(currentDeliverAmount)
                            )
                        )
                    }
                }
                // When the largest promotion threshold drops below the current minimum, the
                // minimum falls back to the larger of that threshold and deliverAmount; the !!
                // throws if deliverAmount is null.
                if (maxMiniTekePrice < obj2Double(currentDeliverAmount)) {
                    currentDeliverAmount =
                        if (maxMiniTekePrice > deliverAmount?.let { obj2Double(it) }!!) {
                            maxMiniTekePrice.toString()
                        } else {
                            deliverAmount
                        }
                }
                showOrderOrToSend()
                if (obj2Double(data.data.freeDeliveryAmount.amount) > 0.0) {
                    setDeliverPro(true)
                }
                //还可领券
                context?.apply {
                    storeCartMarketDiscounts(
                        amountNum,
                        data.data,
                        mViewModel.storeThresholdBestCoupon,
                        discountInfo,
                        tvActivityDisAmount,
                        shopCartLayout,
                        totalDisAmount,
                        tvRateTotalDisAmount,
                        popView
                    )
                }

                data.data.setupBestCouponParams(amountNum)

                //查询工厅券信息
                mViewModel.queryStoreBestMarket(mShopInfo?.merchantCouponBlacked)

            }


        }, { e ->
            clearStatus()
            e.printStackTrace()
            e.message?.let {
                ToastUtil.showToast(it)
            }
        })
    }


    private fun showOrderOrToSend() {
        // The shown total is parsed back from the label with the '$' stripped; if that parse
        // throws, it falls back to item total plus packing fee.
        val totalDisAmount = try {
            obj2Double(mBinding?.totalDisAmount?.text.toString().trim('$'))
        } catch (e: Exception) {
            NumCalculateUtils.add(amountNum, packFee)
        }

        // Ordering is disabled when the cart is empty or the payable amount is under the minimum
        // order amount; the button then shows the minimum instead of the order label.
        if (countNm == 0 || totalDisAmount < obj2Double(currentDeliverAmount)) {
            mBinding?.deliverIcon?.setImageResource(R.mipmap.deliver_gray)
            mBinding?.order?.let {
                it.isEnabled = false
                it.gravity = Gravity.END
                it.setPadding(
                    it.dp(12),
                    it.dp(5),
                    it.dp(12),
                    0
                )
                it.setTextColor(it.resources.getColor(R.color.color_cccccc))

                // The trailing comma marks where the amount ends; after formatting, every comma
                // becomes a line break, so the amount sits on its own line.
                val txt1 = FuncUtils.formatDollarAmount(currentDeliverAmount) + ","
                var txt = String.format(
                    getString(R.string.limit_send),
                    txt1
                )
                txt = txt.replace(",", "\n")

                val builder = SpannableStringBuilder(txt)

                // The first txt1.length characters get 16dp text and the rest 11dp. This relies on
                // the formatted amount being at the start of R.string.limit_send, and on the
                // comma-to-newline swap keeping the length the same.
                builder.setSpan(
                    AbsoluteSizeSpan(
                        it.dp(16)
                    ),
                    0,
                    txt1.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                builder.setSpan(
                    AbsoluteSizeSpan(
                        it.dp(11)
                    ),
                    txt1.length,
                    txt.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                it.text = builder
            }

        } else {
            mBinding?.deliverIcon?.setImageResource(R.mipmap.deliver)
            mBinding?.order?.let {
                it.isEnabled = true
                it.gravity = Gravity.CENTER
                it.setPadding(
                    it.dp(12),
                    0,
                    it.dp(12),
                    0
                )
                it.setTextColor(it.resources.getColor(R.color.white))
                it.text = getString(R.string.shop_order)
            }
        }
    }

    override fun initView() {
        //初始化tracker
        initBuryingPoint()

        //添加下单并支付
        TraceUtils.postToPayTraceDataClick(this, mStoreNo)

        initTabRecycle()
        initScrollViews()
        LogUtils.d("CommonTraceUtils $mStandardcollectionSource \n $mTraceEventData")
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view start time is kept for measuring how long the page was shown.
        mStartViewTime = System.currentTimeMillis()

        setTrackNode(
            PageTrackNode(
                this,
                "pageSource_Store_Detail" to "Store_Detail"
            )
        )
    }

    /**
     * 提交成功后重新查询购物车
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SubmitSuccessEvent) {
        // After a successful submit the cart is reloaded so the bar reflects the emptied cart.
        mViewModel.queryCartList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SubmitFailedEvent) {
        // After a failed submit the shop info is reloaded.
        getShopinfo()
    }

}
