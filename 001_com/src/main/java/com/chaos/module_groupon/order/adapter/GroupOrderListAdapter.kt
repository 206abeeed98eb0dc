/*
 * Binds one group-buy order row per GroupOrderListBean: store and product info, refund and order
 * status, pay method, amount and count, plus a state-specific action button that routes to order
 * detail, product detail, merchant detail or online payment. Rows awaiting payment run a
 * CountDownTimer kept in countDownMap under the hash code of the row's countdown layout, so
 * rebinding the same holder cancels its old timer first, and cancelAllTimer can stop them all. The
 * remaining pay time is measured against timeStamp, which setGetDateTimeStamp has to supply before
 * such rows bind. Navigation goes through ARouter paths handed to RouterUtil, and list reloads are
 * requested by posting RefreshOrderListEvent on EventBus.
 */
package com.chaos.module_groupon.order.adapter

import android.os.CountDownTimer
import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import chaos.glidehelper.GlideAdvancedHelper
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.mvvm.view.BaseFragment
import com.chaos.lib_common.utils.DateFormatUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.event.CloseWebEvent
import com.chaos.module_common_business.event.RefreshOrderListEvent
import com.chaos.module_common_business.model.CashBusinessBean
import com.chaos.module_common_business.model.obj2Double
import com.chaos.module_common_business.model.Price
import com.chaos.module_common_business.util.IRefreshPage
import com.chaos.module_common_business.util.onLinePaymentCheck
import com.chaos.lib_common.bean.OrderPaymentBean
import com.chaos.module_groupon.R
import com.chaos.module_groupon.common.net.GroupDataLoader
import com.chaos.module_groupon.common.utils.FuncUtils
import com.chaos.module_groupon.common.utils.dinMediumFont
import com.chaos.module_groupon.common.utils.getName
import com.chaos.module_groupon.common.utils.obj2Long
import com.chaos.module_groupon.merchant.model.GroupMerchantDetail
import com.chaos.module_groupon.merchant.model.GroupProductBean
import com.chaos.module_groupon.merchant.model.RecommendDataBean
import com.chaos.module_groupon.merchant.model.StoreName
import com.chaos.module_groupon.merchant.widget.CustomFlagView
import com.chaos.module_groupon.order.model.GroupOrderListBean
import com.jakewharton.rxbinding3.view.clicks
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus

/**
 * mFragment is handed to onLinePaymentCheck when the pay button is tapped; layoutID defaults to
 * the order list item layout.
 */
class GroupOrderListAdapter(
    val mFragment: BaseFragment<*>,
    layoutID: Int = R.layout.item_group_order_list
) : BaseQuickAdapter<GroupOrderListBean, BaseViewHolder>(layoutID) {

    /**
     * Reference time in milliseconds from setGetDateTimeStamp; convert subtracts it from the
     * device clock to get the time passed since then, and it stays 0 until set.
     */
    private var timeStamp = 0L
    /**
     * Running pay countdowns keyed by the hash code of a row's pay_time_left_layout view, so there
     * is one entry per layout view and a later put for the same view replaces it.
     */
    var countDownMap: SparseArray<CountDownTimer> = SparseArray<CountDownTimer>()

    /**
     * Fills the row in a fixed order: stop the old timer, header and image, click routes, refund
     * label and button, then the bizState branch that sets the status icon, text and button, and
     * last pay method, amount and count.
     */
    override fun convert(helper: BaseViewHolder?, item: GroupOrderListBean?) {
        try {
            // Holders are recycled, so the timer started for this same layout view by an earlier
            // item is stopped before this item binds; otherwise it would keep writing the old
            // countdown into the reused row. A null helper looks up key 0.
            countDownMap[helper?.getView<ConstraintLayout>(R.id.pay_time_left_layout)?.hashCode() ?: 0]?.cancel()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Hidden on every bind and shown again only for bizState 30 with cancelState 20, so a
        // recycled row never carries the flag over.
        helper?.getView<CustomFlagView>(R.id.flag)?.visibility = View.GONE
        helper?.setText(R.id.store_name_tv, getName(mContext, item?.merchantInfo?.name))
        // Only product type GP001 loads the image from imagePath; every other type shows the local
        // coupon placeholder, both with corner 6 and the same error and placeholder drawables.
        if (item?.productInfo?.type?.code == "GP001") {
            GlideAdvancedHelper.getInstance(mContext, helper?.getView(R.id.logo_iv))
                    .setUrl(item?.productInfo?.imagePath)
                    .setError(R.drawable.shadow_holder_place_355_150)
                    .setPlaceholder(R.drawable.shadow_holder_place_355_150)
                    .setCircle(false)
                    .setCorner(6).loadImage()
        } else {
            GlideAdvancedHelper.getInstance(mContext, helper?.getView(R.id.logo_iv))
                    .setLocalResId(R.mipmap.ic_group_coupon_holder)
                    .setError(R.drawable.shadow_holder_place_355_150)
                    .setPlaceholder(R.drawable.shadow_holder_place_355_150)
                    .setCircle(false)
                    .setCorner(6).loadImage()
        }

        helper?.setText(R.id.name_tv, getName(mContext, item?.productInfo?.name))
        // A missing createTime becomes an empty string before it is formatted as dd/MM/yyyy
        // HH:mm:ss.
        val originalTime = item?.createTime ?: ""
        val toTime = DateFormatUtils.getSdfTimeKm(originalTime, DateFormatUtils.getSimpleFormat("dd/MM/yyyy HH:mm:ss"))
        helper?.setText(R.id.time_tv, toTime)
        helper?.getView<LinearLayout>(R.id.layout_store_name)?.run {
            // Tapping the store header opens merchant detail with store number, store name and
            // product code; the product name is three empty strings and price is null.
            this.clicks().subscribe {
                val bean = RecommendDataBean(
                        storeNo = item?.merchantInfo?.storeNo, storeName = item?.merchantInfo?.name,
                        product = RecommendDataBean.Product(code = item?.productInfo?.productCode, name = StoreName("", "", ""), price = null))


                ARouter.getInstance().build("/group/merchant_detail")
                        .withSerializable("data", bean)
                        .run {
                            RouterUtil.navigateTo(this)
                        }
            }
        }
        helper?.getView<ImageView>(R.id.logo_iv)?.run {
            this.clicks().subscribe {
                // Tapping the image goes straight to product detail without the merchant status
                // check.
                skipToProductDetail(item)
            }
        }
        helper?.getView<TextView>(R.id.refundDetailbtn)?.run {
            this.clicks().subscribe {
                // Refund detail gets the order number, aggregate order number and cancel state
                // code as string extras; null values are passed as they are.
                ARouter.getInstance().build("/group/order_refund_detail")
                        .withString("GROUP_ORDER_NO", item?.orderNo)
                        .withString("GROUP_ARRREGATEORDER_NO", item?.aggregateOrderNo)
                        .withString("GROUP_CANCEL_STATUS_NO", item?.run {
                            cancelState?.code
                        }).run {
                            RouterUtil.navigateTo(this)
                        }
            }
        }

        //refundStateEnum 支付失效倒計時
        helper?.setGone(R.id.pay_time_left_layout, item?.refundStateEnum?.code == "40" && item?.bizState?.code == "40")

        //refundStateEnum 是否退款 退款状态 10-未退款, 20-退款中, 30-已退款 40-其他
        val text = helper?.getView<TextView>(R.id.refund_status_tv)
        // A null refund state hides the label. Any other state shows it except code 40, and only
        // codes 10, 20 and 30 set its text, so another code leaves the text as it was.
        if (item?.refundStateEnum == null) {
            text?.visibility = View.GONE
        } else {
            if (item.refundStateEnum?.code != "40") {
                text?.visibility = View.VISIBLE
                when (item.refundStateEnum?.code) {
                    "10" -> {
                        text?.text = mContext.getString(R.string.group_order_unrefunded)
                    }
                    "20" -> {
                        text?.text = mContext.getString(R.string.group_order_refunding)
                    }
                    "30" -> {
                        text?.text = mContext.getString(R.string.group_order_refunded)
                    }
                }
            } else {
                text?.visibility = View.GONE
            }
        }

        //bizState 订单状态：10-待消费；20-已完成；30-失败订单；40-待支付
        //退款状态才会显示查看详情按钮
        val refundDetailView = helper?.getView<TextView>(R.id.refundDetailbtn)
        // Uses the same null test as the label, so the button also shows for refund code 40 while
        // the label is hidden.
        refundDetailView?.run {
            visibility = if (item?.refundStateEnum == null) View.GONE else View.VISIBLE
        }

        // Each branch sets error text visibility, the status icon through setMainStatusTv, the
        // status text and the button text and action; a code outside these four leaves all of them
        // unchanged.
        when (item?.bizState?.code) {
            "10" -> {
                helper?.getView<TextView>(R.id.error_tv)?.run {
                    visibility = View.GONE
                }
                setMainStatusTv("10", helper)
                helper?.getView<TextView>(R.id.main_status_tv)?.text = mContext.getString(R.string.group_order_unused)
                helper?.getView<TextView>(R.id.btn)?.run {
                    this.text = mContext.getString(R.string.group_order_to_use)
                    this.clicks().subscribe {
                        ARouter.getInstance().build("/group/order_detail")
                            .withString("orderNo", item?.orderNo)
                            .run {
                                RouterUtil.navigateTo(this)
                            }
                    }
                }
            }
            "30" -> {
                helper?.getView<TextView>(R.id.error_tv)?.run {
                    visibility = View.VISIBLE
                    // Failed orders show a reason chosen by cancelState; code 20 also reveals the
                    // flag hidden at the start of convert.
                    when (item?.cancelState?.code) {
                        "10" -> {
                            this.text = mContext.getString(R.string.group_order_end_tips)
                        }
                        "20" -> {
                            helper?.getView<CustomFlagView>(R.id.flag)?.visibility = View.VISIBLE
                            this.text = mContext.getString(R.string.group_order_deadline_tips)
                        }
                        "30" -> {
                            this.text = mContext.getString(R.string.group_order_timeout)
                        }
                    }
                }
                setMainStatusTv("30", helper)
                helper?.getView<TextView>(R.id.main_status_tv)?.text = mContext.getString(R.string.group_order_canceled)
                helper?.getView<TextView>(R.id.btn)?.run {
                    this.text = mContext.getString(R.string.group_order_again)

                    this.clicks().subscribe {
                        // Ordering again checks the merchant status first, then routes to product
                        // or merchant detail.
                        skipToProductDetail(item, true)
                    }
                }
            }
            "40" -> {
                helper?.getView<TextView>(R.id.error_tv)?.run {
                    visibility = View.GONE
                }
                helper?.getView<ConstraintLayout>(R.id.pay_time_left_layout)?.run {
                    // 获取手机端当前时间与服务器时间的时间差
                    val interval = System.currentTimeMillis() - timeStamp
                    // Example: payFailureTime 900000 with timeStamp set 60000 ms ago gives
                    // interval 60000 and timeLeft 840000, a 14-minute countdown. At 1000 ms or
                    // less no timer starts and the layout keeps the visibility set above.
                    val timeLeft = obj2Long(item?.payFailureTime) - interval
                    if (timeLeft > 1000) {
                        visibility = View.VISIBLE
                        // Counts down from timeLeft, ticking every 1000 ms.
                        val timer = object : CountDownTimer(timeLeft, 1000L) {
                            override fun onTick(restMis: Long) {
                                // With no context left the timer stops itself instead of updating
                                // the row.
                                if (mContext == null)
                                    this.cancel()
                                else {
                                    // Minutes are restMis / 1000 / 60 modulo 60 and seconds
                                    // restMis / 1000 modulo 60, each padded to two digits: 125000
                                    // ms shows 02 and 05.
                                    helper?.setText(R.id.pay_time_left_minute_tv, String.format("%02d", restMis / 1000 / 60 % 60))
                                    helper?.setText(R.id.pay_time_left_second_tv, String.format("%02d", restMis / 1000 % 60))
                                }

                            }

                            override fun onFinish() {
                                this.cancel()
                                // When the pay window runs out, CloseWebEvent is posted at once
                                // and RefreshOrderListEvent two seconds later through this
                                // layout's postDelayed, so subscribers reload the list.
                                EventBus.getDefault().post(CloseWebEvent(""))
                                postDelayed({
                                    EventBus.getDefault().post(RefreshOrderListEvent(""))
                                }, 2000)
                            }
                        }.start()
                        // Stored under this layout's hash code, the same key that convert cancels
                        // at its start when the view binds again.
                        countDownMap.put(hashCode(), timer)
                    }
                }
                setMainStatusTv("40", helper)
                helper?.getView<TextView>(R.id.main_status_tv)?.run {
                    setText(R.string.group_order_to_be_paied)
                }
                helper?.getView<TextView>(R.id.btn)?.run btn@{
                    setText(R.string.group_order_to_be_paied)
                    // throttleFirst lets one tap through per second, so quick repeated taps do not
                    // start several status requests.
                    this.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
                        val orderPaymentBean = OrderPaymentBean()
                        orderPaymentBean.amount = item?.actualAmount ?: ""
                        orderPaymentBean.storeName = getName(this@GroupOrderListAdapter.mContext, item?.merchantInfo?.name)
                        // The cent amount is the dollar value times 100 rounded to a whole number,
                        // e.g. "12.5" gives "1250"; "100" and "USD" go into the Price alongside it.
                        val price = Price(item?.actualAmount ?: "", Math.round(item?.actualAmount.obj2Double() * 100).toString(), "100", "USD")
                        val orderNo = item?.orderNo ?: ""
                        val aggregateOrderNo = item?.aggregateOrderNo ?: ""
                        val cashBusinessBean = CashBusinessBean(storeNo = "", payAmount = price, businessLine = "GroupBuy", aggregateOrderNo = aggregateOrderNo, groupBuyOrderNo = orderNo)
                        // The aggregate order's status is fetched first. Payment starts only when
                        // the response has data with a merchantNo, which is copied into
                        // cashBusinessBean before onLinePaymentCheck runs with this button and
                        // mFragment. A request error shows its message as a toast.
                        CommonApiLoader.sdkOrderStatusV2(item?.aggregateOrderNo).subscribe({
                            it.data?.run {
                                this.merchantNo?.let { merchantNo ->
                                    try {
                                        cashBusinessBean.merchantNo = merchantNo
                                        // When the payment check calls refresh, the list is asked
                                        // to reload through RefreshOrderListEvent.
                                        this@btn.onLinePaymentCheck(mFragment, item?.orderNo ?: "", cashBusinessBean, null, object : IRefreshPage<Any> {
                                            override fun refresh(datas: Any) {
                                                EventBus.getDefault().post(RefreshOrderListEvent(""))
                                            }
                                        })
                                    } catch (e: Exception) {
                                        // An exception thrown while starting the check is printed
                                        // and otherwise dropped, leaving the row as it was.
                                        e.printStackTrace()
                                    }
                                }
                            }
                        }, {
                            ToastUtil.showToast("${it.message}")
                        })
                    }
                }
            }
            "20" -> {
                helper?.getView<TextView>(R.id.error_tv)?.run {
                    visibility = View.GONE
                }
                setMainStatusTv("20", helper)
                helper?.getView<TextView>(R.id.main_status_tv)?.text = mContext.getString(R.string.group_order_complete)
                helper?.getView<TextView>(R.id.btn)?.run {
                    this.text = mContext.getString(R.string.group_order_again)
                    this.clicks().subscribe {
                        skipToProductDetail(item, true)
                    }
                }
            }
        }
        // Only GP002 and GP003 set the pay method text.
        when (item?.paymentMethod?.code) {
            "GP002" -> {
                helper?.getView<TextView>(R.id.paytype_tv)?.text = mContext.getString(R.string.group_pay_online)
            }
            "GP003" -> {
                helper?.getView<TextView>(R.id.paytype_tv)?.text = mContext.getString(R.string.group_pay_offline)
            }
        }
        helper?.setText(R.id.pay_amount_value, FuncUtils.formatDollarAmount(item?.actualAmount))
        helper?.getView<TextView>(R.id.pay_amount_value)?.run {
            setText(FuncUtils.formatDollarAmount(item?.actualAmount))
            typeface = dinMediumFont
        }
        helper?.getView<TextView>(R.id.count_tv)?.run {
            // Puts productCount into the localized count pattern.
            this.text = String.format(mContext.getString(R.string.group_order_count_with_symbol), item?.productCount)
        }
    }

    /**
     * Picks the status icon for a bizState code and puts it on the left of main_status_tv; an
     * unknown code clears the icon.
     */
    private fun setMainStatusTv(state: String, holder: BaseViewHolder?) {
        val drawable = when (state) {
            "10" -> {
                mContext.resources.getDrawable(R.mipmap.group_order_unused)
            }
            "20" -> {
                mContext.resources.getDrawable(R.mipmap.group_order_completed)
            }
            "30" -> {
                mContext.resources.getDrawable(R.mipmap.group_order_canceled)
            }
            "40" -> {
                mContext.resources.getDrawable(R.mipmap.group_order_to_pay)
            }
            else -> {
                null
            }
        }
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // natural size first; without bounds the icon would not show.
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight);
        holder?.getView<TextView>(R.id.main_status_tv)?.setCompoundDrawables(drawable, null,
                null, null);
    }

    // 重新下单
    private fun skipToProductDetail(item: GroupOrderListBean?, isNeedCheck: Boolean = false) {
        // With the check, a null store number does nothing. Otherwise the merchant status is
        // requested: GUM001 opens product detail, any other code opens merchant detail with just
        // the store number, and an error prints and toasts its message when it has one.
        if (isNeedCheck) {
            item?.merchantInfo?.storeNo?.run {
                GroupDataLoader.getInstance().checkMerchantStatus(this).subscribe({
                    if (it.data?.code == "GUM001") {
                        val bean = GroupProductBean(storeNo = item.merchantInfo?.storeNo,
                                storeName = item.merchantInfo?.name,
                                code = item.productInfo?.productCode,
                                name = item.productInfo?.name)

                        val detail = GroupMerchantDetail(
                                storeName = item.merchantInfo?.name,
                                productList = arrayListOf(bean)
                        )

                        ARouter.getInstance().build("/group/product_detail")
                                .withSerializable("productInfo", bean)
                                .withSerializable("merchantInfo", detail)
                                .run {
                                    RouterUtil.navigateTo(this)
                                }
                    } else {
                    var bean = RecommendDataBean(storeNo = item.merchantInfo?.storeNo)
                    ARouter.getInstance().build("/group/merchant_detail")
                        .withSerializable("data", bean)
                        .run {
                            RouterUtil.navigateTo(this)
                        }
                    }
                }, {
                    it.message?.run {
                        ToastUtil.showToast(this)
                    }
                    it.printStackTrace()
                })
            }

        } else {
            // Without the check, product detail opens with a GroupProductBean and a
            // GroupMerchantDetail whose product list holds only that bean.
            val bean = GroupProductBean(
                storeNo = item?.merchantInfo?.storeNo,
                storeName = item?.merchantInfo?.name,
                code = item?.productInfo?.productCode,
                name = item?.productInfo?.name)

            val detail = GroupMerchantDetail(
                storeName = item?.merchantInfo?.name,
                productList = arrayListOf(bean)
            )

            ARouter.getInstance().build("/group/product_detail")
                .withSerializable("productInfo", bean)
                .withSerializable("merchantInfo", detail)
                .run {
                    RouterUtil.navigateTo(this)
                }
        }
    }

    /**
     * Cancels every stored timer but leaves the entries in countDownMap.
     */
    fun cancelAllTimer() {
        if (countDownMap.size() == 0) {
            return
        }
        for (i in 0 until countDownMap.size()) {
            countDownMap[countDownMap.keyAt(i)]?.cancel()
        }
    }

    /**
     * Has to be called before rows awaiting payment bind, since convert measures the remaining pay
     * time against this value.
     */
    fun setGetDateTimeStamp(time: Long) {
        timeStamp = time
    }
}
