/*
 * Binds an order-detail screen made of three row types: the status header (type 0), the goods,
 * fees and after-sale entries (type 1), and the delivery address and order information (type 2).
 * Binding row 0 stores its views in lateinit fields and calls setStatusStr. That method branches
 * on the order's bizState to choose titles, option buttons, map visibility and a Lottie line
 * style, then passes them to updateInfoContainer, updateLine and updateTraceIv. Three timers can
 * run off this state: a CountDownTimer for the unpaid countdown, another that asks the listener to
 * reload the detail, and an Rx interval that rewrites the detail text every minute; release
 * cancels all three. User actions and layout measurements leave the adapter only through the
 * IBusinessListener held in iListener.
 */
package com.chaos.superapp.order.adapter

import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_common_business.model.OrderDetailBean
import com.chaos.superapp.R
import com.chaos.superapp.home.dialog.CustomOrderOptionPopView
import com.chaos.superapp.zcommon.view.CustomGridView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import io.reactivex.disposables.Disposable
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ImageSpan
import android.view.ViewGroup
import android.view.ViewStub
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import chaos.glidehelper.DensityUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.Constans
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.WMConvert
import com.chaos.module_common_business.model.formatPrice
import com.chaos.module_common_business.model.storename
import com.chaos.module_common_business.util.RouteUtil
import com.chaos.module_common_business.util.extension.getConstraintLayout
import com.chaos.module_common_business.util.extension.getImageView
import com.chaos.module_common_business.util.extension.getTextView
import com.chaos.module_common_business.view.OrderPhoneBean
import com.chaos.superapp.home.fragment.merchant.detail.StoreInfoFragment
import com.chaos.superapp.zcommon.util.BusinessGlobal
import com.chaos.superapp.zcommon.util.FuncUtils
import com.chaos.superapp.zcommon.util.TraceUtils
import com.chaos.superapp.zcommon.util.showNavigation
import com.chaos.superapp.zcommon.view.DinTextView
import com.jakewharton.rxbinding3.view.clicks
import com.lxj.xpopup.XPopup
import com.tbruyelle.rxpermissions2.RxPermissions
import com.tencent.mm.opensdk.utils.Log
import com.chaos.lib_common.utils.ValidateUtils
import com.chaos.lib_common.utils.DateFormatUtils
import com.blankj.utilcode.util.GsonUtils
import com.chaos.module_common_business.event.RefreshDataEvent
import com.chaos.module_common_business.util.BusinessGlobal as CommonBusinessGlobal
import com.chaos.superapp.order.viewmodel.OrderDetailViewModel
import com.google.gson.reflect.TypeToken
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import com.airbnb.lottie.LottieDrawable
import com.chaos.lib_common.utils.GeneralUtil
import com.chaos.module_common_business.model.PartialRefundBean
import com.chaos.superapp.zcommon.util.obj2Long
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import android.animation.ValueAnimator
import com.chaos.lib_common.utils.NumCalculateUtils
import com.chaos.module_common_business.model.Price
import com.chaos.module_common_business.model.add
import com.chaos.module_common_business.model.minus
import com.chaos.module_common_business.model.obj2Double
import com.chaos.module_common_business.model.obj2Int
import com.chaos.module_common_business.util.LogUtils
import com.chaos.superapp.order.model.OrderDetailFeeInfoBean
import com.chaos.module_common_business.model.ActivityDiscountInfo
import com.chaos.module_common_business.util.extension.getDiscount
import com.chaos.module_common_business.util.extension.getMoneyOff
import com.chaos.superapp.order.model.GeneralInfoBean


/**
 * The header's views live in fields rather than in the holder. Every method that touches them
 * (updateInfoContainer, updateLine, updateTraceIv, showOrHideDetail and the row 1 post) therefore
 * needs row 0 to have been bound first. Before that, reading any of those lateinit fields throws.
 */
@NBSInstrumented
class OrderDetailAdapter constructor(data: List<OrderDetailBean> = emptyList()) :
    BaseMultiItemQuickAdapter<OrderDetailBean, BaseViewHolder>(data) {

    /**
     * Subscription of the per-minute refresh started by updateOneMinutesInLocal. It is disposed at
     * the start of every setStatusStr, again before each new interval and in release, so at most
     * one interval runs at a time.
     */
    private var _intervalDisposable: Disposable? = null
    private val TAG: String = "OrderDetailAdapter"
    /**
     * Overwritten at the start of every convert call, whatever the row type. setStatusStr,
     * getNewEventDes, getEventDes, the startUpdateTime timer callbacks and updateInfoContainer
     * read order data from here rather than from a parameter, so they see the bean of the most
     * recently bound row.
     */
    lateinit var item: OrderDetailBean
    /**
     * Popup holding the folded options. It is created on a tap of the More button and dismissed by
     * the next tap while it is showing; hideMoreOptionView dismisses it from outside.
     */
    private var moreOptionView: CustomOrderOptionPopView? = null
    /**
     * All of the following header views are assigned only in the type 0 branch of convert, and
     * each rebind of row 0 points them at the views of that holder.
     */
    lateinit var statusContentTv: TextView
    lateinit var statusSignTv: TextView
    lateinit var statusNameTv: TextView
    lateinit var statusCancelCl: LinearLayout
    lateinit var statusDetailTv: TextView
    lateinit var deliveryRefundStatusDesTv: TextView
    lateinit var deliverRefundStatusCl: ConstraintLayout
    /**
     * Receives the same text as statusDetailTv. Its laid-out height is read after a post in
     * updateInfoContainer and kept in statusDetailHeight, the target height used when the detail
     * text is expanded.
     */
    lateinit var statusDetailTvForHeight: TextView
    lateinit var statusSignRightView: View
    lateinit var pickupCodeTv: TextView
    lateinit var pickupCodeTitleTv: TextView
    lateinit var trackIv: ImageView
    lateinit var refundStatusCl: ConstraintLayout
    lateinit var refundStatusDesTv: TextView
    lateinit var refundAmountCl: ConstraintLayout
    lateinit var refundOutOfStock: ConstraintLayout
    lateinit var refundOutStockAmount: TextView
    lateinit var optionRecycle: CustomGridView
    lateinit var topLayout: ConstraintLayout
    lateinit var lottieOrderStatus: LottieAnimationView
    lateinit var speedFlag: TextView
    lateinit var statusNameBigTv: TextView
    lateinit var statusNameBigIv: ImageView
    /**
     * Set the first time the pay-promotion ViewStub is inflated. A ViewStub replaces itself on
     * inflate, so the null check in the type 1 branch keeps later binds from inflating it again.
     */
    private var inflatePayPromotionLayout: View? = null
    /**
     * Shared by the option grid of row 0 and passed to CustomOrderOptionPopView.showView for the
     * More popup. updateInfoContainer replaces its data on every status change.
     */
    var optionAdapter: DetailOptionAdapter = DetailOptionAdapter()
    /**
     * Reset to false by every setStatusStr. It is set to true only in the bizState "11" branch,
     * when the order is of the booster type and preparation is late, and is exposed read-only
     * through isShowReminderToast.
     */
    private var showReminderToast: Boolean = false
    /**
     * Records whether the speed flag was shown when row 0 bound. showOrHideDetail hides the flag
     * while the detail is expanded and brings it back only when this is true.
     */
    private var speedShowTag = false
    /**
     * True only when bizState "15" is not delayed and the event list holds an event of type "59".
     * showOrHideDetail uses it to decide whether the status sign and its right view return when
     * the detail collapses.
     */
    private var transitShowTag: Boolean = false
    /**刷新订单详情倒计时*/
    private var orderDetailTimer: CountDownTimer?= null
    /**
     * Unpaid-order countdown from startUpdateTime. It is cancelled before a new one is made, when
     * its own tick finds bizState no longer "99", and in release.
     */
    private var countDownTimer: CountDownTimer? = null
    // written while row 0 binds: no notify from here, which would come in the middle of a layout
    var isPickUp:Boolean = false
    /**
     * Last value passed to updateMap. updateInfoContainer expands the detail text only while this
     * is false, and the row 1 post passes it to changePeekHeight.
     */
    private var mapIsShow = false


    /**
     * Passed to onContact and onContactCustomerService. setStatusStr sets it to 1 for bizState
     * "15", "16" and "19" and to 2 for "20" and "13". Other states leave it unchanged, so it keeps
     * the value of the last state that set it, starting at 0.
     */
    private var contactType = 0
    /**
     * Set when row 0 binds while the option adapter is still empty, which gives the grid zero
     * columns. This happens, for example, for bizState "99" whose options arrive on the first
     * countdown tick. The next updateInfoContainer then reattaches the adapter, sets the real
     * column count and clears the flag.
     */
    private var needRefreshGridColumn: Boolean = false
    private fun getStringRes(id: Int) = mContext.resources.getString(id)
    /**
     * Tracking source sent with goods and store navigation. The goods tap appends a fixed suffix
     * to it, while the store tap passes it unchanged.
     */
    var mStandardcollectionSource: String? = "other"
    var mStandardcollectionAssociatedid: String? = null
    /**
     * Sent as "content" in navigation. On a goods tap an empty value is replaced with freshly
     * built trace data; a null value stays null because ifEmpty is reached through a safe call.
     */
    var mTraceEventData: String? = null
    /**
     * 发生改变地图数据
     */
    var iListener: IBusinessListener? = null
    /**
     * Target height for the expanded detail text. It starts at 1, the same height showOrHideDetail
     * uses when collapsing, until the post in updateInfoContainer measures the mirror view.
     */
    private var statusDetailHeight: Int = 1
    /**
     * Saved visibility of the notice bar. showOrHideDetail hides the bar while the detail is
     * expanded and restores this value when it collapses. The value is updated only when bizState
     * is neither "13" nor "20".
     */
    private var topLayoutVisibility: Int = View.GONE
    /**
     * Set when any row detaches and cleared on the next attach of any row, because neither
     * override checks the holder's type. That attach then replays the current line animation if it
     * has stopped.
     */
    private var firstItemDetachedFromWindow = false
    /**
     * Last style applied by updateLine. Starting at FIRST means a first call with FIRST counts as
     * a repeat, but the freshly bound Lottie view is not animating, so the animation still loads.
     */
    private var mLineStatusStyle = OrderLineStatusStyle.FIRST.type
    /**
     * updateInfoContainer, updateLine and updateTraceIv take the numeric type. FIRST to THIRD loop
     * a Lottie file forever, CONFIRM and FOURTH hold the third file at 0.85 progress, and FIFTH
     * sets the first file to 0 while updateTraceIv swaps the animation for the cancel layout.
     */
    enum class OrderLineStatusStyle(val type: Int) {
        FIRST(0),    //第一种样式
        SECOND(1),  //第二种样式
        THIRD(2),  //第三种样式
        FOURTH(3),  //第四种样式，
        FIFTH(4),  //第五种样式，
        CONFIRM(5),  //第六种样式，
    }
    /**
     * Maps item type to layout: 0 is the status header, 1 the goods and fees, 2 the address and
     * order info. The item type reported by each OrderDetailBean picks which branch of convert
     * binds it.
     */
    init {
        addItemType(0, R.layout.item_order_detail_status)
        addItemType(1, R.layout.item_order_detail_goods)
        addItemType(2, R.layout.item_order_detail_address)
    }
    /**
     * Binds one row. Each call stores the bean in item first, then the view type picks a branch. A
     * bind of row 0 also recomputes the whole header state through setStatusStr, so every rebind
     * of row 0 can start new timers and replaces all of the header's listeners.
     */
    override fun convert(holder: BaseViewHolder, item: OrderDetailBean) {
        this.item = item
        when (holder.itemViewType) {
            //订单状态
            0 -> {
                // Every header view is looked up again on each bind of row 0 and kept in a field.
                // Later calls from timers and listeners therefore act on the views of the latest
                // bound header holder.
                statusNameTv = holder.getView(R.id.status_name_tv)
                statusNameBigTv = holder.getView(R.id.status_name_big_tv)
                statusNameBigIv = holder.getView(R.id.status_name_big_iv)
                statusContentTv = holder.getView(R.id.status_content_tv)
                statusDetailTv = holder.getView(R.id.status_detail_tv)
                pickupCodeTv = holder.getView(R.id.tv_pick_up_code)
                pickupCodeTitleTv = holder.getView(R.id.tv_pick_up_code_title)
                statusDetailTvForHeight = holder.getView(R.id.status_detail_tv_for_height)
                refundStatusCl = holder.getView(R.id.refund_status_cl)
                refundAmountCl = holder.getView(R.id.refund_amount_cl)
                deliverRefundStatusCl = holder.getView(R.id.refund_address_amount_cl)
                refundOutOfStock = holder.getView(R.id.refund_out_of_stock)
                refundOutStockAmount = holder.getView(R.id.tv_refund_out_stock_amount)
                refundStatusDesTv = holder.getView(R.id.refund_status_tv)
                deliveryRefundStatusDesTv = holder.getView(R.id.delivery_refund_status_tv)
                trackIv = holder.getView(R.id.track_iv)
                lottieOrderStatus = holder.getView(R.id.lottie_order_status)
                statusCancelCl = holder.getView(R.id.cl_order_cancel_status)
                topLayout = holder.getView(R.id.cl_order_notice)
                speedFlag = holder.getView(R.id.speedFlag)
                optionRecycle = holder.getView(R.id.option_recycle)
                statusSignTv = holder.getView(R.id.status_sign)
                statusSignRightView = holder.getView(R.id.status_sign_right_view)

                optionAdapter.setView(optionRecycle)
                // serviceType "20" marks a pick-up order here. The flag is also read by rows 1 and
                // 2, by generateFeeInfo and by generateAddressInfo, so those show the pick-up
                // layout only if row 0 bound before them.
                isPickUp = item.orderDetailForUser.serviceType == "20"
                // The speed flag appears only for speed-delivery orders that are not pick-up. The
                // result is saved so showOrHideDetail knows whether to restore it after hiding it.
                speedFlag.isVisible = item.orderDetailForUser.speedDelivery == true && !isPickUp
                speedShowTag = speedFlag.isVisible
                // The big status title and the top area both report a track request with the order
                // number of the bean bound here.
                statusNameBigTv.setOnClickListener {
                    val orderNo = item.orderInfo.orderNo
                    iListener?.onTrack(orderNo)
                }
                holder.getView<ConstraintLayout>(R.id.status_cl_top).setOnClickListener {
                    val orderNo = item.orderInfo.orderNo
                    iListener?.onTrack(orderNo)
                }
                // The full-refund amount row opens the refund detail with the extra-delivery-fee
                // flag off, an empty aggregate number and no partial-refund data.
                holder.getView<ConstraintLayout>(R.id.refund_amount_cl).setOnClickListener {
                    iListener?.refundDetail(false, "", null)
                }
                // Read once here; the values "13" and "20" suppress both the address-modification
                // entry and the notice-bar update below.
                val bizState = item.orderDetailForUser.bizState
                //配送信息
                if (item.orderDetailForUser.isUpdateAddressHistory) {
                    (if (item.orderDetailForUser.isUpdateAddress == "11") {
                        // isUpdateAddress "11" shows the modifying text with its icon; any other
                        // value shows the modification-record text with its icon.
                        holder.setText(
                            R.id.tv_modify_status,
                            mContext.getString(R.string.delivery_modifying_shiping_address)
                        )
                        holder.getView<TextView>(R.id.tv_modify_status)
                            .setCompoundDrawablesWithIntrinsicBounds(
                                R.mipmap.ic_modifing_address,
                                0,
                                0,
                                0
                            )
                    } else {
                        holder.setText(
                            R.id.tv_modify_status,
                            mContext.getString(R.string.delivery_address_modification_record)
                        )
                        holder.getView<TextView>(R.id.tv_modify_status)
                            .setCompoundDrawablesWithIntrinsicBounds(
                                R.mipmap.ic_modify_address_record, 0, 0, 0
                            )
                    }).also {
                        // The also block runs after either text is set, so visibility is decided
                        // in one place. With this holder, setGone with true makes the view visible
                        // and false makes it gone; here the entry shows unless bizState is "13" or
                        // "20".
                        holder.setGone(
                            R.id.cl_modify_address_record,
                            bizState != "13" && bizState != "20"
                        )

                    }
                } else {
                    // Without an address-change history the entry is hidden.
                    holder.setGone(R.id.cl_modify_address_record, false)
                }
                // The listener is attached whatever the entry's visibility. false marks a tap on
                // the record entry, while the Modify Address option passes true.
                holder.getView<ConstraintLayout>(R.id.cl_modify_address_record).setOnClickListener {
                    iListener?.onModifyAddress(item, false)
                }
                // 绑定tg
                val clBindTg = holder.getView<ConstraintLayout>(R.id.clBindTg)
                // The tg binding entry shows only when binding has not happened and a URL is
                // configured. The URL is captured at bind time for the click.
                val tgUrl = BusinessGlobal.tgUrl
                if (!BusinessGlobal.isBindTg && tgUrl.isNotEmpty()) {
                    clBindTg.isVisible = true
                    clBindTg.setOnClickListener {
                        iListener?.onBindTg(tgUrl)
                    }
                } else {
                    clBindTg.isVisible = false
                }

                //订单打烊 售后状态 不展示
                if (bizState != "13" && bizState != "20") {
                    val timeRemark = FuncUtils.getLanguageName(mContext, item.orderDetailForUser.timeRemark)
                    // The notice bar shows only when increaseTimeFlag is set and the localized
                    // timeRemark is not empty. Its visibility is copied into topLayoutVisibility
                    // so showOrHideDetail can restore it after hiding.
                    if (item.orderDetailForUser.increaseTimeFlag) {
                        if (!TextUtils.isEmpty(timeRemark)) {
                            topLayout.visibility = View.VISIBLE
                            topLayoutVisibility = View.VISIBLE
                            topLayout.findViewById<TextView>(R.id.tv_order_notice).text = timeRemark
                        } else {
                            topLayout.visibility = View.GONE
                            topLayoutVisibility = View.GONE
                        }
                    } else {
                        topLayout.visibility = View.GONE
                        topLayoutVisibility = View.GONE
                    }
                }

                // When bizState is null, setStatusStr is skipped, which leaves the header texts,
                // options and timers of the previous bind in place.
                if (item.orderDetailForUser.bizState != null) {
                    setStatusStr(item)
                }

                // The grid gets one column per visible option, counted after setStatusStr above
                // has filled the adapter. Example: customer service, rider contact and More give
                // three columns. A count of zero defers the column count through
                // needRefreshGridColumn.
                optionRecycle.adapter = optionAdapter
                optionRecycle.numColumns = optionAdapter.count
                if (optionAdapter.count == 0) {
                    needRefreshGridColumn = true
                }
                //操作按钮的选项
                optionAdapter.setOnItemClickListener(object : DetailOptionAdapter.IBusinessListener {
                    override fun onClick(view: View, type: Int) {
                        // contactType here is whatever the last setStatusStr left in the field.
                        if (type == DetailOptionAdapter.type_Contact) {
                            iListener?.onContact(contactType)
                        } else if (type == DetailOptionAdapter.type_Cancel) {
                            iListener?.onCancel(item.orderInfo.orderNo)
                        } else if (type == DetailOptionAdapter.type_Pay) {
                            // actualPayAmount is asserted non-null, so the pay option throws when
                            // that amount is missing.
                            iListener?.run {
                                onPayOrder(
                                    item.orderInfo.outPayOrderNo,
                                    item.orderInfo.orderNo,
                                    item.orderInfo.actualPayAmount!!,
                                    item.orderInfo?.merchantNo,
                                    item.orderDetailForUser.paymentMethod,
                                    item.orderDetailForUser.storeNo
                                )
                            }
                        } else if (type == DetailOptionAdapter.type_Evaluate) {
                            iListener?.onEvaluate()
                        } else if (type == DetailOptionAdapter.type_Confirm) {
                            iListener?.onConfirm(item.orderInfo.orderNo)
                        } else if (type == DetailOptionAdapter.type_Refund) {
                            iListener?.onRefund(item.orderInfo.orderNo)
                        } else if (type == DetailOptionAdapter.type_Reminder) {
                            iListener?.onReminder(item.orderInfo.orderNo)
                        } else if (type == DetailOptionAdapter.type_Order_Again) {
                            iListener?.run {
                                onOrderAgain(item.orderInfo.orderNo, item.orderDetailForUser.storeNo, item.merchantStoreDetail?.storename)
                            }
                        } else if (type == DetailOptionAdapter.type_Contact_Rider) {
                            // The phone bean carries the merchant-contact label, and a missing
                            // rider phone, rider number or order number becomes an empty string.
                            val bean = OrderPhoneBean(
                                mContext.getString(R.string.commone_contact_merchant),
                                item.orderDetailForUser.deliveryInfo?.rider?.riderPhone ?: "",
                                item.orderDetailForUser.deliveryInfo?.rider?.riderNo ?: "",
                                item.orderDetailForUser.orderNo ?: ""
                            )
                            iListener?.onContactRider(bean)
                        } else if (type == DetailOptionAdapter.type_Modify_Address) {
                            iListener?.onModifyAddress(item, true)
                        } else if (type == DetailOptionAdapter.type_PickUp) {
                            iListener?.confirmPickup(item.orderInfo.orderNo)
                        } else if (type == DetailOptionAdapter.type_More) {
                            // The More button toggles the popup. A tap while it is showing
                            // dismisses it and returns. Otherwise a new popup is anchored to the
                            // tapped view, told whether the big title is hidden, and given the
                            // shared option adapter. The folded list was set on
                            // CustomOrderOptionPopView by updateInfoContainer.
                            if (null != moreOptionView&&moreOptionView!!.isShow){
                                moreOptionView!!.dismiss()
                                return
                            }else{
                                moreOptionView= CustomOrderOptionPopView.showView(
                                        mContext,
                                        view,
                                        statusNameBigTv.visibility==View.GONE,
                                        optionAdapter)
                                }

                        }
                        else if (type==DetailOptionAdapter.type_Contact_Customer_Service){
                            // Customer service and the generic contact both pass contactType, so
                            // they reach the listener with the same code.
                            iListener?.onContactCustomerService(contactType)
                        }
                        else if (type==DetailOptionAdapter.type_Contact_Merchant){
                            iListener?.onContactMerchant()
                        }else if (type==DetailOptionAdapter.type_Suggestion){
                            iListener?.onGoToSuggestion()
                        }
                    }

                })

            }
            // The goods row rebuilds all of its views from the bean on each bind. It covers the
            // after-sale entries, slow-pay marks, store navigation, gifts, the folding goods list,
            // the fee breakdown, exchange-rate totals and the pay promotion.
            1 -> {
                /**
                 * 显示 出售后相关内容
                 */
                showFeedbackView(holder, item)
                // The slow-pay text and icon show only for non-pick-up orders with slowPayMark
                // set; isPickUp comes from the last row 0 bind.
                holder.setGone(
                    R.id.tvLateToPay,
                    item.orderDetailForUser.slowPayMark == true && isPickUp.not()
                )
                holder.setGone(
                    R.id.ivLateToPay,
                    item.orderDetailForUser.slowPayMark == true && isPickUp.not()
                )


                // Both slow-pay entries route to the same page built on the H5 base URL.
                holder.getView<TextView>(R.id.tvLateToPay).setOnClickListener {
                    RouteUtil.getValidRoute(Constans.h5BaseUrl() + "marketing/slow-pay")
                }

                holder.getView<ImageView>(R.id.ivLateToPay).setOnClickListener {
                    RouteUtil.getValidRoute(Constans.h5BaseUrl() + "marketing/slow-pay")
                }
                // The navigate-to-store button shows only for serviceType "20". Missing store
                // coordinates or name become empty strings for showNavigation.
                holder.setGone(R.id.tvNavStore, item.orderDetailForUser.serviceType == "20")
                holder.getView<TextView>(R.id.tvNavStore).setOnClickListener {
                    (mContext as Activity).showNavigation(
                        item.merchantStoreDetail?.latitude?.toString() ?: "",
                        item.merchantStoreDetail?.longitude?.toString() ?: "",
                        item.merchantStoreDetail?.storename ?: ""
                    )
                }


                //礼品列表
                val giftList = item.orderDetailForUser.commodity?.giftList
                // Each bind sets a new layout manager and gift adapter, so nothing from an earlier
                // bind's gifts carries over. An empty or null gift list hides the whole block.
                if (giftList?.isNotEmpty() == true) {
                    holder.getView<ConstraintLayout>(R.id.gift_layout).visibility = View.VISIBLE
                    val giftRecycle = holder.getView<RecyclerView>(R.id.gift_recycler)
                    giftRecycle.layoutManager = LinearLayoutManager(mContext)
                    val giftsAdapter = OrderGiftsAdapter()
                    giftsAdapter.setNewData(giftList)
                    giftRecycle.adapter = giftsAdapter
                } else {
                    holder.getView<ConstraintLayout>(R.id.gift_layout).visibility = View.GONE
                }

                //商品列表 & 费用
                val goodsRecycle = holder.getView<RecyclerView>(R.id.goods_recycle)
                // The goods and fee lists get fresh adapters on each bind; the goods adapter is
                // given the store number.
                val goodsAdapter = OrderDetailGoodsAdapter(item.orderDetailForUser.storeNo)
                goodsRecycle.layoutManager = LinearLayoutManager(mContext)
                goodsRecycle.adapter = goodsAdapter
                //解决滑动列表的时候条目闪动的问题
                (goodsRecycle.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

                val feeRecycle = holder.getView<RecyclerView>(R.id.goods_fee_recycle)
                val feeAdapter = OrderDetailFeeAdapter()
                feeRecycle.layoutManager = LinearLayoutManager(mContext)
                feeRecycle.adapter = feeAdapter
                // The footer is inflated on each bind with a fixed 32dp height. It is attached
                // only when more than three goods remain after filtering.
                val footView = View.inflate(mContext, R.layout.goods_list_footer, null)
                footView.layoutParams =
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(mContext, 32F))
                // A footer tap hands the commodity list to changeState, then reads expandMode to
                // pick the arrow and label. The label therefore shows the adapter's state after
                // the toggle: hide when expanded, expand when collapsed.
                footView.getConstraintLayout(R.id.container)?.setOnClickListener {
                    item.orderDetailForUser.commodity?.commodityList?.let { list ->
                        goodsAdapter.changeState(list)
                    }

                    val arrow_iv = footView.getImageView(R.id.arrow_iv)
                    val text_tv = footView.getTextView(R.id.text_tv)
                    if (goodsAdapter.expandMode) {
                        arrow_iv.setImageResource(R.mipmap.ic_home_up)
                        text_tv.text = mContext.getString(R.string.hide)
                    } else {
                        arrow_iv.setImageResource(R.mipmap.ic_home_down)
                        text_tv.text = mContext.getString(R.string.expand)
                    }
                }
                // Commodities of type "10" are left out of the list. Example: five goods with one
                // of type "10" leave four, so three are shown and the footer is added; three or
                // fewer show in full with no footer.
                item.orderDetailForUser.commodity?.commodityList?.let { all ->
                    val commodityList = all.filter { x -> x.commodityType != "10" }
                    if (commodityList.size > 3) {
                        goodsAdapter.addFooterView(footView)
                        goodsAdapter.setNewData(commodityList.subList(0, 3))
                    } else {
                        goodsAdapter.setNewData(commodityList)
                    }
                    // The tapped position is looked up in the filtered list captured by this
                    // closure. The product page gets the product id, the store number and the
                    // tracking extras.
                    goodsAdapter.setOnItemClickListener { adapter, view, position ->
                        val postcard = WMConvert.merchantBuild().withString("product_id", commodityList[position].commodityId)
                            .withString("store_no", item.orderDetailForUser.storeNo)
                        val traceEventData = mTraceEventData?.ifEmpty {
                            TraceUtils.setTraceData(item.orderDetailForUser.storeNo, pagePath = "order_detail", storeName = item.merchantStoreDetail?.storename)
                        }
                        // The source sent with a goods tap is the stored source plus a fixed
                        // suffix for this entry; the associated id goes through unchanged.
                        RouterUtil.navigateTo(
                            postcard
                                .withString(
                                    "standardcollection_source",
                                    mStandardcollectionSource + "|订单详情.商品图片"
                                )
                                .withString("standardcollection_associatedid", mStandardcollectionAssociatedid)
                                .withString("content", traceEventData)
                        )
                    }

                    // The store name opens the store page with its tracking extras. When
                    // navigation() returns null, the current activity is finished after the
                    // request.
                    holder.getView<View>(R.id.goods_store_name_tv).clicks()
                        .subscribe {
                            val isLauncher = ARouter.getInstance().build(Constans.Router.Home.F_MERCHANT_DETAIL_ACTIVITY)
                                .withBoolean("isLauncher", false)
                                .withString("store_no", item.orderDetailForUser.storeNo)
                                .withString("standardcollection_source", mStandardcollectionSource)
                                .withString("standardcollection_associatedid", mStandardcollectionAssociatedid)
                                .withString("content", mTraceEventData)
                                .navigation()
                            if (isLauncher == null) {
                                val activity = (mContext as AppCompatActivity)
                                activity.finish()
                            }
                        }
                }
                // The fee rows come from generateFeeInfo. The bold total shows actualAmount, and
                // the store name is set here for the title that the tap above reacts to.
                val feeList = generateFeeInfo(item)
                feeAdapter.setNewData(feeList)
                holder.getView<DinTextView>(R.id.goods_total_price_tv).setTextStr(item.orderDetailForUser.actualAmount.formatPrice())
                holder.setText(R.id.goods_store_name_tv, item.merchantStoreDetail?.storename)

                // Exchange totals show only when the list is non-empty and the global exchange
                // currency is not USD. Entries whose unit is "$" are dropped, and only the first
                // two remaining entries fill the two slots. Example: a "$" entry and one other
                // entry leave one entry, which fills slot 0.
                val item1 = item.orderDetailForUser.exchangeAmountList
                val exchangePrice = item.orderDetailForUser.exchangeAmountList?.isNotEmpty() == true

                if (exchangePrice && GlobalVarUtils.exchangeCurrency != "USD") {
                    item1?.filter { filtered ->
                        filtered.exchangeUnit != "\$"
                    }?.forEachIndexed { index, it ->
                        when (index) {
                            0 -> {
                                holder.setVisible(R.id.exchange_rate_tv_0, true)
                                holder.setVisible(R.id.exchange_total_price_tv_0, true)
                                holder.setText(
                                    R.id.exchange_rate_tv_0,
                                    "1USD=" + it.exchangeRate + it.exchangeCurrency
                                )
                                holder.setText(
                                    R.id.exchange_total_price_tv_0,
                                    it.exchangeUnit + it.exchangeAmount
                                )
                            }
                            1 -> {
                                holder.setVisible(R.id.exchange_rate_tv_1, true)
                                holder.setVisible(R.id.exchange_total_price_tv_1, true)
                                holder.setText(
                                    R.id.exchange_rate_tv_1,
                                    "1USD=" + it.exchangeRate + it.exchangeCurrency
                                )
                                holder.setText(
                                    R.id.exchange_total_price_tv_1,
                                    it.exchangeUnit + it.exchangeAmount
                                )
                            }
                        }
                    }
                } else {
                    // Otherwise all four exchange views are removed from the layout.
                    holder.setGone(R.id.exchange_rate_tv_0, false)
                    holder.setGone(R.id.exchange_rate_tv_1, false)
                    holder.setGone(R.id.exchange_total_price_tv_0, false)
                    holder.setGone(R.id.exchange_total_price_tv_1, false)
                }
                // The promotion block appears only when both pay amounts exist and the discount is
                // above zero. The stub is inflated the first time, and its two texts are set on
                // every such bind: the discount with a leading minus and the amount actually paid.
                val payActualPayAmount = item.orderInfo.payActualPayAmount
                val payDiscountAmount = item.orderInfo.payDiscountAmount
                if (payActualPayAmount != null && payDiscountAmount != null) {
                    if (payDiscountAmount.amount.toDouble() > 0) {
                        if (inflatePayPromotionLayout == null) {
                            inflatePayPromotionLayout = holder.getView<ViewStub>(R.id.vs_pay_promotion_layout).inflate()
                        }
                        holder.getView<TextView>(R.id.txt_promotion_amt_cut).text =
                            "-${payDiscountAmount.formatPrice()}"
                        holder.getView<TextView>(R.id.txt_promotion_amt_aut).text = payActualPayAmount.formatPrice()
                    }
                }

                // Posted to the decor view so it runs after the current binding pass. It measures
                // the vertical gap from the notice bar to the gap view, minus the detail text's
                // height, and sends it to changePeekHeight with mapIsShow. Example: bar at y=200,
                // gap view at y=900 and a 100px detail give 600. It reads topLayout and
                // statusDetailTv, so row 0 must have bound.
                val topGapV = holder.getView<View>(R.id.top_gap_v)
                (mContext as Activity).window.decorView.post {
                    val local = IntArray(2)
                    topLayout.getLocationInWindow(local)
                    val x1 = local[0]
                    val y1 = local[1]
                    Log.d(TAG, "1x:$x1---1y:$y1")
                    val location = IntArray(2)
                    topGapV.getLocationInWindow(location)
                    val x = location[0]
                    val y = location[1]
                    Log.d(TAG, "x:$x---y:$y")
                    val margin = y - y1 - statusDetailTv.height
                    iListener?.changePeekHeight(mapIsShow,margin)
                }

            }
            //地址信息 & 配送服务
            2 -> {
                // Address row: a fresh info list from generateAddressInfo, plus the
                // delivery-service block when there is a transfer station whose latitude is not
                // 0.0.
                val addressRecycle = holder.getView<RecyclerView>(R.id.address_recycle)
                addressRecycle.layoutManager = LinearLayoutManager(mContext)
                val addressAdapter = OrderDetailGeneralInfoAdapter(R.layout.item_order_detail_info)
                addressRecycle.adapter = addressAdapter
                addressAdapter.setNewData(generateAddressInfo(item))
                val clDeliveryService = holder.getView<ConstraintLayout>(R.id.cl_delivery_service)
                val transferStationInfo = item.orderDetailForUser.transferStationInfo
                if (transferStationInfo != null && transferStationInfo.transferLat != 0.0) {
                    // The station title needs a non-empty station name in addition to the non-zero
                    // latitude already checked above.
                    val showStationTitle =
                        transferStationInfo.transferName?.isNotEmpty() == true && transferStationInfo.transferLat != 0.0
                    clDeliveryService.visibility = View.VISIBLE
                    // deliveryServiceType "10" and "20" set the service and title texts. When
                    // there is a station name, they also show the divider, the title and the
                    // station-photo link. "30" sets only the service text, and other values leave
                    // the holder's previous texts.
                    if (item.orderDetailForUser.deliveryServiceType == "10") {
                        holder.setText(R.id.tv_delivery_service, mContext.getString(R.string.home_delivery))
                        holder.setText(R.id.tv_station_title, mContext.getString(R.string.home_delivery_as_soon_as))
                        if (showStationTitle) {
                            holder.setVisible(R.id.view1, true)
                            holder.setVisible(R.id.tv_station_title, true)
                            holder.setGone(R.id.tv_station, true)
                        }
                    }
                    if (item.orderDetailForUser.deliveryServiceType == "20") {
                        holder.setText(R.id.tv_delivery_service, mContext.getString(R.string.pick_up_at_the_station))
                        holder.setText(R.id.tv_station_title, mContext.getString(R.string.pickup_at_site_as_soon_as))
                        if (showStationTitle) {
                            holder.setVisible(R.id.view1, true)
                            holder.setVisible(R.id.tv_station_title, true)
                            holder.setGone(R.id.tv_station, true)
                        }
                    }
                    if (item.orderDetailForUser.deliveryServiceType == "30") {
                        holder.setText(R.id.tv_delivery_service, mContext.getString(R.string.pick_up_rider_contact))
                    }
                    // Inside apply, the bare names refer to the transfer station's fields.
                    transferStationInfo.apply {
                        val tvAddress = holder.getView<AppCompatTextView>(R.id.tv_address)
                        tvAddress.text = transferName
                        tvAddress.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_station_navi, 0)
                        // Tapping the address starts navigation to the station's coordinates and
                        // name.
                        tvAddress.setOnClickListener {
                            (mContext as Activity).showNavigation(
                                transferLat.toString(),
                                transferLon.toString(),
                                transferName ?: ""
                            )
                        }
                        val tvPhone = holder.getView<AppCompatTextView>(R.id.tv_phone)
                        tvPhone.text = transferTelephone
                        tvPhone.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_station_phone, 0)
                        // Tapping the phone requests CALL_PHONE through RxPermissions and dials
                        // directly only when it is granted; a denial does nothing.
                        tvPhone.setOnClickListener {
                            RxPermissions(mContext as FragmentActivity)
                                .requestEach("android.permission.CALL_PHONE")
                                .subscribe { permission ->
                                    if (permission.granted) {
                                        mContext.startActivity(Intent(Intent.ACTION_CALL, Uri.parse("tel:$transferTelephone")))
                                    }
                                }
                        }
                        //营业时间，最后一段不加分号
                        var businessTimeText = ""
                        // Time slots are joined with ';' except after the last one. A slot with
                        // timeSlot "20" gets the next-day label before its end time. Example:
                        // 10:00-14:00 and a "20" slot 17:00-02:00 give "10:00-14:00;17:00-<next
                        // day>02:00".
                        businessTime?.forEachIndexed { index, timeBean ->
                            val nextDay = if (timeBean.timeSlot == "20") mContext.getString(R.string.next_day) else ""
                            businessTimeText += if (index != businessTime!!.size - 1) {
                                "${timeBean.startTime}-$nextDay${timeBean.endTime};"
                            } else {
                                "${timeBean.startTime}-$nextDay${timeBean.endTime}"
                            }
                        }
                        holder.setText(R.id.tv_business, businessTimeText)
                        // The food photos are copied into a new list for the viewer. The food link
                        // shows only when that list has at least one photo.
                        val foodPhotos = ArrayList<String>()
                        provideHomePhotos?.let { foodPhotos.addAll(it) }
                        val tvStation = holder.getView<AppCompatTextView>(R.id.tv_station)
                        // The leading space is covered by an ImageSpan, so the picture icon takes
                        // character 0 in front of the label.
                        val stationText = SpannableString(" " + mContext.getString(R.string.delivery_view_station_photo))
                        stationText.setSpan(ImageSpan(mContext, R.mipmap.ic_view_picture), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        tvStation.text = stationText
                        tvStation.setOnClickListener {
                            // The viewer opens at position 0 over the station images, with an
                            // empty source-update callback and the store-info image loader.
                            XPopup.Builder(mContext)
                                .asImageViewer(null, 0, transferImage, { _, _ -> }, StoreInfoFragment.ImageLoader())
                                .show()
                        }
                        val tvFoodPhotos = holder.getView<AppCompatTextView>(R.id.tv_food_photos)
                        if (foodPhotos.isNotEmpty()) {
                            tvFoodPhotos.visibility = View.VISIBLE
                            val foodText = SpannableString(" " + mContext.getString(R.string.delivery_view_food_photo))
                            foodText.setSpan(ImageSpan(mContext, R.mipmap.ic_view_picture), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            tvFoodPhotos.text = foodText
                            tvFoodPhotos.setOnClickListener {
                                XPopup.Builder(mContext)
                                    .asImageViewer(null, 0, foodPhotos, { _, _ -> }, StoreInfoFragment.ImageLoader())
                                    .show()
                            }
                        }
                    }
                } else {
                    // Without a usable station, the service block and the view with id view are
                    // hidden.
                    clDeliveryService.visibility = View.GONE
                    holder.setGone(R.id.view, false)
                }
            }
        }
    }
    /**
     * Called when a view created by this adapter has been attached to a window.
     *
     * @param holder
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Runs only after some row has detached. It replays the stored line style when the
        // animation is not running, and updateLine returns early for FOURTH and later styles
        // because the style is unchanged. It reads lottieOrderStatus, which only a row 0 bind
        // sets.
        if (firstItemDetachedFromWindow) {
            firstItemDetachedFromWindow = false
            if (lottieOrderStatus.isAnimating.not()) updateLine(mLineStatusStyle)
        }
    }
    /**
     * Called when a view created by this adapter has been detached from its window.
     * Becoming detached from the window is not necessarily a permanent condition;
     * the consumer of an Adapter's views may choose to cache views
     * offscreen while they are not visible, attaching and detaching them as appropriate.
     *
     * @param holder
     */
    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        firstItemDetachedFromWindow = true
    }
    /**
     * Derives the header state from bizState and the time stamps in the bean, then pushes it out
     * through updateMap and updateInfoContainer. Only the states that need a timer start one: "10"
     * and "11" can schedule a reload, "15" can start the per-minute refresh, and "99" starts the
     * unpaid countdown.
     */
    private fun setStatusStr(item: OrderDetailBean) {

        // Only indexes 3, 5, 6, 7 and 12 of this list are read below, each by one state branch.
        val statusStrs = arrayListOf(
            mContext.getString(R.string.common_order_detail_waiting_accept),
            mContext.getString(R.string.order_status_accept),
            mContext.getString(R.string.order_status_delivery),
            mContext.getString(R.string.common_order_detail_delivered),
            mContext.getString(R.string.common_order_detail_completed),
            mContext.getString(R.string.common_order_detail_canceling),
            mContext.getString(R.string.common_order_detail_canceled),
            mContext.getString(R.string.common_order_detail_refunded),
            mContext.getString(R.string.order_status_refunded),
            mContext.getString(R.string.common_order_detail_waiting_pay),
            mContext.getString(R.string.order_track_rider_received),
            mContext.getString(R.string.order_track_rider_arrived),
            mContext.getString(R.string.delivered_station),
        )


        // Flags and the per-minute interval are reset first, so a state that does not set them
        // again drops the previous bind's values. The reload timer and the countdown are cancelled
        // only when their own method runs again, by their own checks, or in release.
        showReminderToast = false
        transitShowTag = false
        _intervalDisposable?.dispose()
        // serviceTime is treated as the current moment in every comparison below, and the device
        // clock is used only when it is null. It must parse as a Long, or toLong throws.
        val orderTime = item.orderDetailForUser.serviceTime ?: System.currentTimeMillis().toString()
        val orderEventList = item.orderDetailForUser.orderEventList
        // An event of type "59" changes only the title chosen for state "15".
        val isReAssign = orderEventList.filter { it.eventType == "59" }.isNotEmpty()
        when (item.orderDetailForUser.bizState) {
            "10" -> {
                // For bizState "10" the map shows for delivery orders only, with the accept-soon
                // text.
                updateMap(!isPickUp, mContext.getString(R.string.accept_soon))
                var str = ""

                // The wait is 15 minutes from orderTime, minus the time already passed by
                // serviceTime. Example: 4 minutes passed leaves 11, giving the 5-15 text; 13
                // passed leaves 2, giving the under-5 text; 14.5 passed leaves 0.5, giving the
                // under-1 text. Without orderTime the content stays empty and no reload is
                // scheduled.
                item.orderDetailForUser.orderTime?.let {
                    val milliUntilFinished = 15 * 60 * 1000L - (orderTime.toLong() - it.toLong())
                    val min = milliUntilFinished * 1f / (60 * 1000L)
                    str = when {
                        min >= 5f -> {
                            String.format(
                                mContext.getString(R.string.delivery_expected_content),
                                "5-15"
                            )
                        }
                        min >= 1f -> {
                            String.format(
                                mContext.getString(R.string.delivery_expected_less_content),
                                "5"
                            )
                        }
                        else -> {
                            String.format(
                                mContext.getString(R.string.delivery_expected_less_content),
                                "1"
                            )
                        }
                    }

                    // Schedules a detail reload relative to the time left. When no time is left,
                    // nothing is scheduled.
                    prepareUpdateOrderDetail(milliUntilFinished)
                }
                // Customer service is the only visible button here. Merchant contact (only with a
                // phone number), suggestion and cancel are folded behind More.
                val optionTypes = mutableListOf<Int>().apply {
                    add(DetailOptionAdapter.type_Contact_Customer_Service)
                }

                val optionFoldTypes = mutableListOf<Int>().apply {
                    if (showMerchantContact(item)) {
                        add(DetailOptionAdapter.type_Contact_Merchant)
                    }
                    add(DetailOptionAdapter.type_Suggestion)
                    add(DetailOptionAdapter.type_Cancel)

                }
                // No line style is passed, so FIRST applies, and no pick-up code is shown.
                updateInfoContainer(
                    mContext.getString(R.string.common_order_detail_waiting_accept),
                    str,
                    mContext.getString(R.string.delivery_waiting_accept_detail),
                    optionTypes,
                    optionFoldTypes
                )
            }
            "11" -> {
                // Missing time stamps default to "0". Expected arrival prefers
                // riderEstimateArriveTime, then the delivery eta. riderStatus defaults to 10 when
                // there is no delivery info.
                val actualPrepareTime =
                    item.orderDetailForUser.actualPrepareTime ?: "0" //实际出餐时间戳, 返回0时则无实际出餐数据
                val canCancel = item.orderDetailForUser.canCancel

                // deliveryTimelinessType "10" selects the booster texts while the food is not yet
                // out.
                val boosterType =
                    item.orderDetailForUser.deliveryTimelinessType == "10"
                val expectPrepareTime =
                    item.orderDetailForUser.estimatePrepareTime ?: "0"
                val expectArriveTime = item.orderDetailForUser.riderEstimateArriveTime
                    ?: item.orderDetailForUser.deliveryInfo?.eta ?: "0"
                val riderStatus =
                    item.orderDetailForUser.deliveryInfo?.deliveryStatus ?: 10               //骑手状态
                val riderAcceptTime = item.orderDetailForUser.deliveryInfo?.riderAcceptTime
                    ?: "0"            //骑手接单时间戳
                val riderArrivedTime = item.orderDetailForUser.deliveryInfo?.riderArrivedStoreTime
                    ?: "0"        //骑手到店时间戳
                // Only isUpdateAddress "13" allows the modify-address option, and it is folded.
                val canUpdate = item.orderDetailForUser.isUpdateAddress == "13"              //是否允许修改地址

                // The default statusName shows the expected arrival as HH:mm; the branches below
                // may replace it.
                val expectTimeStr = DateFormatUtils.getSdfTime(
                    expectArriveTime.toString(),
                    DateFormatUtils.getSimpleFormat("HH:mm")
                )
                val pickUpCode = item.orderDetailForUser.pickUpCode ?: ""
                var statusName = String.format(
                    mContext.getString(R.string.delivery_time_about),
                    expectTimeStr
                )



                // SECOND is the default line style; rider statuses 30 and 40 switch it to THIRD.
                var orderLineStatusStyleType = OrderLineStatusStyle.SECOND.type
                var delayStatus = false
                var storeOverTime = false
                var pickUpOverTime = false

                var mapInfoStr = ""
                var statusNameStr = ""
                var detailStr = ""
                // when(true) takes the first branch whose condition holds. Food not yet out
                // (actualPrepareTime "0") is judged against the preparation estimate; otherwise
                // the rider's status decides.
                when (true) {
                    (actualPrepareTime == "0") -> {
                        mapInfoStr = mContext.getString(R.string.preparing)
                        // The order counts as late when serviceTime has passed the estimated
                        // preparation time.
                        delayStatus = (orderTime.toLong() > expectPrepareTime.toLong())
                        // Booster and late: time-out texts and the reminder toast flag, and for
                        // pick-up the expected meal time replaces statusName and the detail is
                        // cleared. Booster on time: reserve texts, or the self-pickup title and
                        // meal time for pick-up. Not booster: dine-out title with the arrival date
                        // and time.
                        when {
                            boosterType && delayStatus -> {
                                statusNameStr =
                                    mContext.getString(R.string.delivery_dine_out_time_out_title)
                                detailStr =
                                    mContext.getString(R.string.delivery_accepted_time_out_detail)
                                showReminderToast = true
                                if (isPickUp) {
                                    val endTime = DateFormatUtils.getSdfTime(
                                        expectPrepareTime.toString(),
                                        DateFormatUtils.getSimpleFormat("HH:mm")
                                    )

                                    statusName = String.format(
                                        mContext.getString(R.string.delivery_expected_availability_of_meals),
                                        endTime
                                    )
                                    detailStr = ""

                                }
                            }
                            boosterType -> {
                                statusNameStr =
                                    mContext.getString(R.string.delivery_accepted_reserve_content)
                                detailStr = mContext.getString(R.string.delivery_accepted_detail)
                                if (isPickUp) {
                                    statusNameStr =
                                        mContext.getString(R.string.wm_wait_for_self_pickup)
                                    val endTime = DateFormatUtils.getSdfTime(
                                        expectPrepareTime.toString(),
                                        DateFormatUtils.getSimpleFormat("HH:mm")
                                    )

                                    statusName = String.format(
                                        mContext.getString(R.string.delivery_expected_availability_of_meals),
                                        endTime
                                    )

                                }

                            }
                            else -> {
                                statusNameStr =
                                    mContext.getString(R.string.delivery_waiting_dining_out_title)
                                // Non-booster orders show the arrival as day/month plus time
                                // instead of HH:mm only.
                                statusName = String.format(
                                    mContext.getString(R.string.delivery_time_about),
                                    DateFormatUtils.getSdfTime(
                                        expectArriveTime.toString(),
                                        DateFormatUtils.getSimpleFormat("dd/MM HH:mm")
                                    )
                                )
                                detailStr = mContext.getString(R.string.delivery_accepted_detail)
                            }
                        }

                    }
                    else -> {
                        // Rider statuses 10 and 20 measure time since the food was out, 30 since
                        // the rider accepted, and 40 since the rider reached the store. Ten whole
                        // minutes or more selects the overtime texts; less selects the normal
                        // texts and schedules a reload for the moment ten minutes will have
                        // passed.
                        when (riderStatus) {
                            10, 20 -> {
                                // For statuses 10 and 20, delayStatus compares against expected
                                // arrival. It later decides whether the reminder is a visible
                                // button or folded.
                                delayStatus = orderTime.toLong() > expectArriveTime.toLong()
                                val delayContent =
                                    mContext.getString(R.string.delivery_waiting_delivery_accept_title)
                                val delayTitle =
                                    mContext.getString(R.string.delivery_waiting_delivery_accept_title)
                                mapInfoStr = delayContent
                                statusNameStr = delayTitle
                                val diff = orderTime.toLong() - actualPrepareTime.toLong()

                                // Integer division: 9 minutes 59 seconds counts as 9, so it is not
                                // yet overtime. Example: 7 minutes passed schedules a reload with
                                // 3 minutes left.
                                if (diff / (60 * 1000) >= 10) {
                                    detailStr =
                                        mContext.getString(R.string.delivery_waiting_delivery1_accept_detail)
                                } else {
                                    detailStr =
                                        mContext.getString(R.string.delivery_waiting_delivery_accept_detail)

                                    prepareUpdateOrderDetail(10 * 60 * 1000L - diff)
                                }
                            }
                            30 -> {
                                orderLineStatusStyleType = OrderLineStatusStyle.THIRD.type
                                val diff = orderTime.toLong() - riderAcceptTime.toLong()
                                // storeOverTime makes the reminder a visible button further down.
                                val isOverTime = diff / (60 * 1000) >= 10
                                if (isOverTime) {
                                    storeOverTime = true
                                    statusNameStr =
                                        mContext.getString(R.string.delivery_delivery_store_time_out_title)
                                    detailStr =
                                        mContext.getString(R.string.delivery_delivery_store_time_out_detail)
                                } else {
                                    statusNameStr =
                                        mContext.getString(R.string.delivery_waiting_delivery_store_title)
                                    detailStr =
                                        mContext.getString(R.string.delivery_waiting_delivery_store_detail)
                                    prepareUpdateOrderDetail(10 * 60 * 1000L - diff)
                                }


                            }
                            40 -> {
                                orderLineStatusStyleType = OrderLineStatusStyle.THIRD.type

                                val diff = orderTime.toLong() - riderArrivedTime.toLong()
                                // pickUpOverTime does the same for rider status 40.
                                val isOverTime = diff / (60 * 1000) >= 10
                                if (isOverTime) {
                                    pickUpOverTime = true
                                    statusNameStr =
                                        mContext.getString(R.string.delivery_delivery_pick_up_time_out_title)
                                    detailStr =
                                        mContext.getString(R.string.delivery_delivery_store_picking_time_out_detail)
                                } else {
                                    statusNameStr =
                                        mContext.getString(R.string.delivery_waiting_delivery_pick_up_title)
                                    detailStr =
                                        mContext.getString(R.string.delivery_delivery_store_picking_detail)
                                    prepareUpdateOrderDetail(10 * 60 * 1000L - diff)

                                }
                            }
                            else -> {
                                // Any other rider status clears all three texts, and with them the
                                // map text.
                                statusNameStr = ""
                                detailStr = ""
                                mapInfoStr = ""
                            }
                        }
                        // For pick-up orders the food-out texts are replaced with the self-pickup
                        // title and the already-served line, whatever the rider status.
                        if (isPickUp) {
                            statusNameStr = mContext.getString(R.string.wm_wait_for_self_pickup)
                            statusName =
                                mContext.getString(R.string.delivery_store_alread_served_pls_pick_up)

                            detailStr = ""
                        }
                    }
                }

                // The map shows only for delivery orders, with the text chosen above.
                updateMap(!isPickUp, mapInfoStr)

                // The titles are name, content and detail. When canCancel is not true, the content
                // is prefixed with a line from the "15" event, which is an empty string when there
                // is no such event.
                val titles = mutableListOf<String>()
                titles.add(statusNameStr)
                if (canCancel == true) {
                    titles.add(statusName)
                } else {
                    titles.add("${getNewEventDes("15")}\n${statusName}")
                }
                titles.add(detailStr)

                // Visible buttons: customer service always, rider contact when showRiderContact
                // allows it, the reminder by the rules below, and pick-up confirmation for pick-up
                // orders. Folded: modify address, merchant contact, suggestion, and cancel when
                // allowed.
                val optionTypes = mutableListOf<Int>()
                val optionFoldTypes = mutableListOf<Int>()
                optionTypes.apply {
                    add(DetailOptionAdapter.type_Contact_Customer_Service)

                }
                if (canUpdate && !isPickUp) {
                    optionFoldTypes.add(DetailOptionAdapter.type_Modify_Address)
                }
                val isShowContactRider = showRiderContact(item)
                if (isShowContactRider) {
                    optionTypes.add(DetailOptionAdapter.type_Contact_Rider)
                }
                // Overtime at the store or at pick-up makes the reminder a visible button.
                // Otherwise, with a contactable rider and no delay it is folded once the rider
                // status passes 20; without a contactable rider, or with a delay, it is visible
                // when delayed or past status 20. Pick-up orders never get it.
                if (storeOverTime) {
                    if(!isPickUp){
                        optionTypes.add(DetailOptionAdapter.type_Reminder)
                    }

                } else if(pickUpOverTime){
                    if(!isPickUp){
                        optionTypes.add(DetailOptionAdapter.type_Reminder)
                    }
                } else {
                    if (isShowContactRider && !delayStatus) {
                        if (riderStatus > 20 && !isPickUp) {
                            optionFoldTypes.add(DetailOptionAdapter.type_Reminder)
                        }
                    } else if ((delayStatus || riderStatus > 20) && !isPickUp) {
                        optionTypes.add(DetailOptionAdapter.type_Reminder)
                    }
                }
                if (isPickUp) {
                    optionTypes.add(DetailOptionAdapter.type_PickUp)
                }
                if (showMerchantContact(item)) {
                    optionFoldTypes.add(DetailOptionAdapter.type_Contact_Merchant)
                }

                optionFoldTypes.add(DetailOptionAdapter.type_Suggestion)
                if (canCancel == true) {
                    optionFoldTypes.add(DetailOptionAdapter.type_Cancel)
                }

                // Only this state passes the pick-up code, so every other state hides it.
                updateInfoContainer(
                    titles[0],
                    titles[1],
                    titles[2],
                    optionTypes,
                    optionFoldTypes,
                    orderLineStatusStyleType,
                    pickUpCode
                )
            }

            "15" -> {
                // Contact code 1 for this state.
                contactType = 1
                // Both times stay strings and default to empty. The delay check below needs eta to
                // parse as a number.
                val eta = item.orderDetailForUser.deliveryInfo?.eta ?: ""
                val riderEstimateArriveTime = item.orderDetailForUser.riderEstimateArriveTime ?: ""
                // A missing or non-numeric eta counts as not overdue, so the delay branch only
                // runs when eta parses as a number.
                val delayNumber = eta.toLongOrNull()?.let { orderTime.toLong() > it } ?: false
                var statusNameStr: String
                val contentStr: String
                val detailStr: String
                val statusName: String
                val canCancel = item.orderDetailForUser.canCancel
                val canUpdate = item.orderDetailForUser.isUpdateAddress == "13"
                if (delayNumber) {
                    statusNameStr =
                        mContext.getString(R.string.delivery_deliverying_time_out_title)
                    val endTime = DateFormatUtils.getSdfTime(
                        eta.toString(),
                        DateFormatUtils.getSimpleFormat("HH:mm")
                    )

                    // The delay is counted in whole minutes and raised to at least 1; above 60 it
                    // is split into hours and minutes. Example: 135 minutes late gives 2 hours 15
                    // minutes, and 30 seconds late shows 1 minute.
                    var delayTime = (orderTime.toLong() - eta.toLong()) / (60 * 1000)
                    if (delayTime.toInt() == 0) {
                        delayTime = 1
                    }
                    contentStr = if (delayTime > 60) {
                        String.format(
                            mContext.getString(R.string.delivery_deliverying_time_out1_content),
                            delayTime / 60,
                            delayTime - ((delayTime / 60) * 60),
                            endTime
                        )
                    } else {
                        String.format(
                            mContext.getString(R.string.delivery_deliverying_time_out_content),
                            delayTime,
                            endTime
                        )
                    }
                    detailStr =
                        mContext.getString(R.string.delivery_deliverying_time_out_detail)
                    // Starts the per-minute local refresh. Each tick writes getTimeRemaining for
                    // state "15" into statusDetailTv, replacing the detail text set here.
                    updateOneMinutesInLocal("15", orderTime.toLong(), eta.toLong(), endTime)
                } else {
                    statusNameStr =
                        mContext.getString(R.string.order_status_delivery)
                    // A reassigned order swaps the title for index 12 of the status list and sets
                    // transitShowTag.
                    if (isReAssign) {
                        statusNameStr = statusStrs[12]
                        transitShowTag = true
                    }
                    detailStr = mContext.getString(R.string.delivery_deliverying_detail)
                    // When eta sorts after riderEstimateArriveTime as text, a start-end range is
                    // shown; otherwise only eta is shown. Example: estimate 12:10 and eta 12:25
                    // give "12:10-12:25" inside the about text.
                    statusName = if (eta.compareTo(riderEstimateArriveTime) > 0) {
                        val startTime = DateFormatUtils.getSdfTime(
                            riderEstimateArriveTime,
                            DateFormatUtils.getSimpleFormat("HH:mm")
                        )
                        val endTime = DateFormatUtils.getSdfTime(
                            eta.toString(),
                            DateFormatUtils.getSimpleFormat("HH:mm")
                        )
                        String.format(
                            mContext.getString(R.string.delivery_time_about),
                            "$startTime-$endTime"
                        )
                    } else {
                        val endTime = DateFormatUtils.getSdfTime(
                            eta.toString(),
                            DateFormatUtils.getSimpleFormat("HH:mm")
                        )
                        String.format(mContext.getString(R.string.delivery_time_about), endTime)
                    }
                    // When not delayed, the content line is the same as statusName.
                    contentStr = statusName
                }
                val titles = mutableListOf<String>()
                titles.add(statusNameStr)
                if (canCancel == true) {
                    titles.add(contentStr)
                } else {
                    titles.add("${getNewEventDes("15")}\n${contentStr}")
                }
                titles.add(detailStr)

                // The reminder is folded while on time and becomes a visible button once late.
                // Cancel is folded only when allowed, and customer service is always visible,
                // followed by rider contact when allowed.
                val optionTypes = mutableListOf<Int>()
                val optionFoldTypes = mutableListOf<Int>()
                if (!delayNumber) {
                    optionFoldTypes.add(DetailOptionAdapter.type_Reminder)
                }
                if (canUpdate) {
                    optionFoldTypes.add(DetailOptionAdapter.type_Modify_Address)
                }
                if (showMerchantContact(item)) {
                    optionFoldTypes.add(DetailOptionAdapter.type_Contact_Merchant)
                }
                optionFoldTypes.add(DetailOptionAdapter.type_Suggestion)
                optionTypes.add(DetailOptionAdapter.type_Contact_Customer_Service)
                if (showRiderContact(item)) {
                    optionTypes.add(DetailOptionAdapter.type_Contact_Rider)
                }
                if (delayNumber) {
                    optionTypes.add(DetailOptionAdapter.type_Reminder)
                }
                if (canCancel == true) {
                    optionFoldTypes.add(DetailOptionAdapter.type_Cancel)
                }
                // The map shows for delivery orders, and the line style is THIRD with no pick-up
                // code.
                updateMap(!isPickUp)
                updateInfoContainer(
                    titles[0],
                    titles[1],
                    titles[2],
                    optionTypes,
                    optionFoldTypes,
                    OrderLineStatusStyle.THIRD.type
                )
            }
            "16" -> {
                // The map is hidden. Refund, customer service and confirm are visible buttons,
                // while merchant contact and suggestion are always folded here, with no
                // phone-number check.
                contactType = 1
                updateMap()
                val optionTypes = mutableListOf<Int>()
                val optionFoldTypes = mutableListOf<Int>()
                optionTypes.add(DetailOptionAdapter.type_Refund)
                optionTypes.add(DetailOptionAdapter.type_Contact_Customer_Service)
                val deliveryInfo = item.orderDetailForUser.deliveryInfo
                if (deliveryInfo?.ata != null) {
                    // A non-numeric ata counts as 0 and never qualifies. Rider contact is folded
                    // in only when ata is positive, less than 7,200,000 ms before the device
                    // clock, and showRiderContactWithOrderDone allows it.
                    val ata = deliveryInfo.ata!!.toLongOrNull() ?: 0L
                    if (ata > 0L && (System.currentTimeMillis() - ata) < 7200_000L && showRiderContactWithOrderDone(item)) {
                        optionFoldTypes.add(DetailOptionAdapter.type_Contact_Rider)
                    }
                }
                optionTypes.add(DetailOptionAdapter.type_Confirm)
                var deliveryDes = mContext.getString(R.string.common_order_detail_delivered_des)
                if (isPickUp) {
                    deliveryDes = mContext.getString(R.string.common_order_detail_pickup_des)
                }
                optionFoldTypes.add(DetailOptionAdapter.type_Contact_Merchant)
                optionFoldTypes.add(DetailOptionAdapter.type_Suggestion)
                // CONFIRM holds the third animation at 0.85, as FOURTH does.
                updateInfoContainer(
                    statusStrs[3],
                    deliveryDes,
                    "",
                    optionTypes,
                    optionFoldTypes,
                    OrderLineStatusStyle.CONFIRM.type
                )
            }
            "20" -> {
                updateMap()
                contactType = 2
                // Whenever the refund info validates, the refund-failed text replaces the
                // delivered or picked-up description.
                val refundFailed = if (ValidateUtils.isValidate(item.orderDetailForUser.refundInfo)) {
                    mContext.getString(R.string.common_order_detail_refund_failed)
                } else null
                var deliveryDes = mContext.getString(R.string.common_order_detail_delivered_des)
                if (isPickUp) {
                    deliveryDes = mContext.getString(R.string.common_order_detail_pickup_des)
                }

                var orderReview = false
                // orderReview is set when any operation is ADD_COMMENT; it decides whether
                // Evaluate appears.
                item.orderInfo.operationList?.let {
                    for (i in it.indices) {
                        if (it[i].orderOperation == "ADD_COMMENT") {
                            orderReview = true
                        }
                    }
                }
                // isOrderCancel is null when optionConfig is missing, which hides every option
                // gated on it below.
                val isOrderCancel = item.orderDetailForUser.optionConfig?.isShowContactOrderFinished(item)

                val optionTypes = mutableListOf<Int>()

                // With a review allowed: order again and evaluate, plus customer service and rider
                // contact when permitted, with merchant contact and suggestion folded. Without
                // one: order again and suggestion as visible buttons, customer service when
                // permitted, and rider contact within 7,200,000 ms of ata, with only merchant
                // contact folded.
                if (orderReview) {
                    optionTypes.apply {
                        add(DetailOptionAdapter.type_Order_Again)
                        add(DetailOptionAdapter.type_Evaluate)
                        if (isOrderCancel == true) {
                            add(DetailOptionAdapter.type_Contact_Customer_Service)
                        }
                        if (isOrderCancel == true && showRiderContactWithOrderDone(item)) {
                            add(DetailOptionAdapter.type_Contact_Rider)
                        }
                    }
                    val optionFoldTypes = mutableListOf<Int>().apply {
                        if (showMerchantContact(item) && isOrderCancel == true) {
                            add(DetailOptionAdapter.type_Contact_Merchant)
                        }
                        add(DetailOptionAdapter.type_Suggestion)

                    }
                    updateInfoContainer(
                        mContext.getString(R.string.common_order_detail_completed),
                        refundFailed ?: deliveryDes,
                        "",
                        optionTypes,
                        optionFoldTypes,
                        OrderLineStatusStyle.FOURTH.type
                    )
                } else {
                    optionTypes.apply {
                        add(DetailOptionAdapter.type_Order_Again)
                        add(DetailOptionAdapter.type_Suggestion)
                        if (isOrderCancel == true) {
                            add(DetailOptionAdapter.type_Contact_Customer_Service)
                        }
                        val deliveryInfo = item.orderDetailForUser.deliveryInfo
                        if (deliveryInfo?.ata != null) {
                            val ata = deliveryInfo.ata!!.toLongOrNull() ?: 0L
                            if (ata > 0L && (System.currentTimeMillis() - ata) < 7200_000L && showRiderContactWithOrderDone(item)) {
                                add(DetailOptionAdapter.type_Contact_Rider)
                            }
                        }
                    }
                    updateInfoContainer(
                        mContext.getString(R.string.common_order_detail_completed),
                        refundFailed ?: deliveryDes,
                        "",
                        optionTypes,
                        mutableListOf<Int>().apply {
                            if (showMerchantContact(item) && isOrderCancel == true) {
                                add(DetailOptionAdapter.type_Contact_Merchant)
                            }
                        },
                        OrderLineStatusStyle.FOURTH.type
                    )
                }
            }
            "19" -> {
                // Customer service always; rider contact for delivery statuses 30 to 60 with a
                // rider number. Merchant contact and suggestion are folded without a phone check.
                contactType = 1
                updateMap()
                val optionTypes = mutableListOf<Int>().apply {
                    add(DetailOptionAdapter.type_Contact_Customer_Service)
                    if (showRiderContactWithOrderDone(item)) {
                        add(DetailOptionAdapter.type_Contact_Rider)
                    }
                }
                val optionFoldTypes = mutableListOf<Int>().apply {
                    add(DetailOptionAdapter.type_Contact_Merchant)
                    add(DetailOptionAdapter.type_Suggestion)
                }
                updateInfoContainer(
                    statusStrs[7],
                    mContext.getString(R.string.common_order_detail_refunding_des),
                    "",
                    optionTypes,
                    optionFoldTypes,
                    OrderLineStatusStyle.FOURTH.type
                )
            }
            "12" -> {
                // Cancelling: customer service is visible, and merchant contact and suggestion are
                // folded.
                val optionTypes = mutableListOf<Int>().apply {
                    add(DetailOptionAdapter.type_Contact_Customer_Service)
                }
                val optionFoldTypes = mutableListOf<Int>().apply {
                    add(DetailOptionAdapter.type_Contact_Merchant)
                    add(DetailOptionAdapter.type_Suggestion)
                }
                updateInfoContainer(
                    statusStrs[5],
                    mContext.getString(R.string.order_detail_cancelling_desc),
                    "",
                    optionTypes,
                    optionFoldTypes,
                    OrderLineStatusStyle.FOURTH.type
                )
                // updateMap runs after updateInfoContainer in this state, so the showOrHideDetail
                // call inside updateInfoContainer still sees the map flag of the previous state.
                updateMap()

            }
            "13" -> {
                // The cancel title prefers the "16" event text, then the "12" event text, then the
                // canceled description when both are empty. The map is updated after
                // updateInfoContainer here as well.
                contactType = 2
                var reasonDetail: String? = getNewEventDes("12")
                var reasonTitle: String? = getNewEventDes("16")
                if (!ValidateUtils.isValidate(reasonDetail)) {
                    reasonDetail = null
                }
                if (!ValidateUtils.isValidate(reasonTitle)) {
                    reasonTitle = reasonDetail
                }
                // Order again is always visible; customer service only when optionConfig permits.
                val isOrderCancel = item.orderDetailForUser.optionConfig?.isShowContactOrderCancel(item)
                val optionTypes = mutableListOf<Int>().apply {
                    add(DetailOptionAdapter.type_Order_Again)
                    if (isOrderCancel == true) {
                        add(DetailOptionAdapter.type_Contact_Customer_Service)
                    }
                }
                val optionFoldTypes = mutableListOf<Int>().apply {
                    add(DetailOptionAdapter.type_Contact_Merchant)
                    add(DetailOptionAdapter.type_Suggestion)
                }
                updateInfoContainer(
                    statusStrs[6],
                    reasonTitle ?: mContext.getString(R.string.common_order_detail_canceled_des),
                    "",
                    optionTypes,
                    optionFoldTypes,
                    OrderLineStatusStyle.FIFTH.type
                )
                updateMap()
            }
            "99" -> {
                // Unpaid: expireTime is taken as minutes, defaulting to 15, and feeds the
                // countdown. When startUpdateTime throws, the countdown is tried again with 10.
                updateMap()
                val expectTime = item.orderInfo.expireTime ?: "15"
                try {
                    startUpdateTime(expectTime)
                } catch (e: Exception) {
                    startUpdateTime("10")
                }
            }
            else -> {
                // Any other state only hides the map; the header texts and options keep their
                // previous values.
                updateMap()
            }
        }
    }
	/**
	 * 配送中状态且有骑手编号时显示骑手联系方式
	 */
	private fun showRiderContact(orderDetailBean: OrderDetailBean): Boolean {
		// True only for delivery statuses 30, 40 and 50 with a non-empty rider number; null
		// delivery info gives false.
		val deliveryInfo = orderDetailBean.orderDetailForUser.deliveryInfo
		if (deliveryInfo != null) {
			val deliveryStatus = deliveryInfo.deliveryStatus
			if (deliveryStatus == 30 || deliveryStatus == 40 || deliveryStatus == 50) {
				if (!TextUtils.isEmpty(deliveryInfo.rider?.riderNo)) {
					return true
				}
			}
		}
		return false
	}
	/**
	 * 同上，另包含状态 60
	 */
	private fun showRiderContactWithOrderDone(orderDetailBean: OrderDetailBean): Boolean {
		// Used by the delivered, finished and refunding states, where status 60 also allows rider
		// contact.
		val deliveryInfo = orderDetailBean.orderDetailForUser.deliveryInfo
		if (deliveryInfo != null) {
			val deliveryStatus = deliveryInfo.deliveryStatus
			if (deliveryStatus == 30 || deliveryStatus == 40 || deliveryStatus == 50 || deliveryStatus == 60) {
				if (!TextUtils.isEmpty(deliveryInfo.rider?.riderNo)) {
					return true
				}
			}
		}
		return false
	}
	/**
	 * 判断商家信息是否有电话
	 */
	private fun showMerchantContact(orderDetailBean: OrderDetailBean): Boolean {
		// A null store detail or an empty number gives false.
		val merchantInfo = orderDetailBean.merchantStoreDetail
		val contactNumber = merchantInfo?.contactNumber
		return contactNumber.isNullOrEmpty().not()
	}
	/**
	 * Reads only the first event of the given type; later events of that type are never reached.
	 * "16" gives fixed texts for the Unpaid and wait_store_accept codes, otherwise the reason in
	 * the cancel-reason format. "15" names who refused, from operatePlatform. "12" formats the
	 * reason by platform. Any other type, or a matching event that fits no case, gives an empty
	 * string.
	 */
	private fun getNewEventDes(eventType: String): String {
		item.orderDetailForUser.orderEventList.forEach {
			if (it.eventType == eventType) {
				when (eventType) {
					"16" -> {
						if (it.orderCancelReason?.operationCode == "Unpaid") {
							return mContext.getString(R.string.common_order_detail_unpay_service)
						} else if (it.orderCancelReason?.operationCode == "wait_store_accept") {
							return mContext.getString(R.string.common_order_detail_unaccepted_store)
						} else if (it.orderCancelReason != null || it.eventDesc.isNullOrEmpty().not()) {

							// The reason name follows the app language and falls back to English
							// for any other language. When the chosen name is empty but eventDesc
							// is not, eventDesc is used.
							val reason = when (GlobalVarUtils.getLang()) {
								mContext.getString(R.string.language_en) -> {
									it.orderCancelReason?.nameEn ?: ""
								}

								mContext.getString(R.string.language_khmer) -> {
									it.orderCancelReason?.nameKm ?: ""
								}

								mContext.getString(R.string.language_zh) -> {
									it.orderCancelReason?.nameZh ?: ""
								}

								else -> {
									it.orderCancelReason?.nameEn ?: ""
								}
							}
							val cancelReason = if (reason.isEmpty() && it.eventDesc.isNullOrEmpty().not()) {
								it.eventDesc
							} else {
								reason
							}
							return String.format(mContext.getString(R.string.order_cancel_reason), cancelReason)
						}
					}

					"15" -> {
						// operatePlatform "20" selects the store text and "30" the service text;
						// anything else selects the system text. Each is filled with eventDesc.
						if (it.operatePlatform == "20") {
							return mContext.getString(R.string.common_order_detail_store_refuse_cancel, it.eventDesc)
						} else if (it.operatePlatform == "30") {
							return mContext.getString(R.string.common_order_detail_service_refuse_cancel, it.eventDesc)
						} else {
							return mContext.getString(R.string.common_order_detail_system_refuse_cancel, it.eventDesc)
						}
					}

					"12" -> {
						if (it.orderCancelReason != null || it.eventDesc.isNullOrEmpty().not()) {
							val reason = when (GlobalVarUtils.getLang()) {
								mContext.getString(R.string.language_en) -> {
									it.orderCancelReason?.nameEn ?: ""
								}

								mContext.getString(R.string.language_khmer) -> {
									it.orderCancelReason?.nameKm ?: ""
								}

								mContext.getString(R.string.language_zh) -> {
									it.orderCancelReason?.nameZh ?: ""
								}

								else -> {
									it.orderCancelReason?.nameEn ?: ""
								}
							}
							val cancelReason = if (reason.isEmpty() && it.eventDesc.isNullOrEmpty().not()) {
								it.eventDesc
							} else {
								reason
							}
							// Platform "20" uses the store text; every other platform uses the
							// service text.
							if (it.operatePlatform == "20") {
								return String.format(mContext.getString(R.string.common_order_detail_store_refuse), cancelReason)
							} else {
								return String.format(mContext.getString(R.string.common_order_detail_service_refuse), cancelReason)
							}
						}
					}
				}
				return ""
			}
		}
		return ""
	}
	/**
	 * Callable from outside. "16" and "12" share the cancel-reason format, and "15" has only store
	 * and service texts. It returns at the first matching event of those types, and gives an empty
	 * string when there is none or the matching event has neither reason nor description.
	 */
	fun getEventDes(eventType: String): String {
		item.orderDetailForUser.orderEventList.forEachIndexed { index, _ ->
			if (item.orderDetailForUser.orderEventList[index].eventType == eventType) {
				when (eventType) {
					"16", "12" -> {
						if (item.orderDetailForUser.orderEventList[index].orderCancelReason != null || item.orderDetailForUser.orderEventList[index].eventDesc.isNullOrEmpty().not()) {
							val reason = when (GlobalVarUtils.getLang()) {
								mContext.getString(R.string.language_en) -> {
									item.orderDetailForUser.orderEventList[index].orderCancelReason?.nameEn ?: ""
								}

								mContext.getString(R.string.language_khmer) -> {
									item.orderDetailForUser.orderEventList[index].orderCancelReason?.nameKm ?: ""
								}

								mContext.getString(R.string.language_zh) -> {
									item.orderDetailForUser.orderEventList[index].orderCancelReason?.nameZh ?: ""
								}

								else -> {
									item.orderDetailForUser.orderEventList[index].orderCancelReason?.nameEn ?: ""
								}
							}
							val cancelReason = if (reason.isEmpty() && item.orderDetailForUser.orderEventList[index].eventDesc.isNullOrEmpty().not()) {
								item.orderDetailForUser.orderEventList[index].eventDesc
							} else {
								reason
							}
							return String.format(mContext.getString(R.string.order_cancel_reason), cancelReason)
						}
						return ""
					}

					"15" -> {
						if (item.orderDetailForUser.orderEventList[index].operatePlatform == "20") {
							return mContext.getString(R.string.common_order_detail_store_refuse_cancel, item.orderDetailForUser.orderEventList[index].eventDesc)
						} else {
							return mContext.getString(R.string.common_order_detail_service_refuse_cancel, item.orderDetailForUser.orderEventList[index].eventDesc)
						}
					}
				}
			}
		}
		return ""
	}
	/**
	 * The order counts as paying when its number is in the stored success-pay list. Seconds left =
	 * createTime/1000 + creatTime*60 - now. Example: created at second 1,000,000 with 15 minutes,
	 * and now at 1,000,300, gives 600. Zero or less shows the timeout texts with cancel and pay,
	 * plus customer service folded. createTime must parse as a Long.
	 */
	private fun startUpdateTime(creatTime: String) {
		val originSuccessList = GsonUtils.fromJson<List<String>>(CommonBusinessGlobal.getSuccessPayList(), object : TypeToken<List<String>>() {}.type)
		val isPaying = if (ValidateUtils.isValidate(originSuccessList)) {
			originSuccessList!!.contains(item.orderInfo.orderNo)
		} else {
			false
		}
		// 剩余支付时间（秒）
		val leftTime = (item.orderInfo.createTime.toLong() / 1000) + (creatTime.toLong() * 60) - (System.currentTimeMillis() / 1000)
		if ((leftTime <= 0)) {
			val mutableList = ArrayList<Int>()
			val contactList = ArrayList<Int>()
			mutableList.add(DetailOptionAdapter.type_Cancel)
			mutableList.add(DetailOptionAdapter.type_Pay)
			contactList.add(DetailOptionAdapter.type_Contact_Customer_Service)
			updateInfoContainer(
				mContext.getString(R.string.common_order_detail_waiting_pay),
				mContext.getString(R.string.wn_bills_pay_timeout),
				mContext.getString(R.string.common_order_detail_unpay_service),
				mutableList,
				contactList
			)
		} else {
			countDownTimer?.cancel()
			// The timer re-renders the header every second with the time left as mm:ss. Example:
			// 125,000 ms left shows 02:05. It stops itself once bizState is no longer "99".
			countDownTimer = object : CountDownTimer(1000 * leftTime, 1000) {
				override fun onTick(restMis: Long) {
					if (mContext == null || item.orderDetailForUser.bizState != "99") {
						this.cancel()
						return
					}
					val mutableList = ArrayList<Int>()
					// A paying order shows the paying texts with only customer service, then
					// cancels the timer on that first tick, so onFinish and its refresh never run.
					if (isPaying) {
						mutableList.add(DetailOptionAdapter.type_Contact_Customer_Service)
						updateInfoContainer(
							mContext.getString(R.string.order_detail_paying),
							mContext.getString(R.string.delivery_waiting_pay_content, String.format("%02d:%02d", restMis / 1000 / 60 % 60, restMis / 1000 % 60)),
							mContext.getString(R.string.delivery_waiting_pay_detail),
							mutableList
						)
						this.cancel()
					} else {
						val contactList = ArrayList<Int>()
						mutableList.add(DetailOptionAdapter.type_Cancel)
						mutableList.add(DetailOptionAdapter.type_Pay)
						contactList.add(DetailOptionAdapter.type_Contact_Customer_Service)
						updateInfoContainer(
							mContext.getString(R.string.common_order_detail_waiting_pay),
							mContext.getString(R.string.delivery_waiting_pay_content, String.format("%02d:%02d", restMis / 1000 / 60 % 60, restMis / 1000 % 60)),
							mContext.getString(R.string.delivery_waiting_pay_detail),
							mutableList,
							contactList
						)
					}
				}

				override fun onFinish() {
					if (mContext == null) {
						this.cancel()
						return
					}
					// When time runs out, a RefreshDataEvent is posted to the view model's refresh
					// channel if one exists.
					OrderDetailViewModel.refreshDetailEvent?.postValue(RefreshDataEvent())
				}
			}
			countDownTimer?.start()
		}
	}
    companion object {
        const val ITEM_TYPE_INFO_CONTAINER = 0x1
        const val ITEM_TYPE_REASON = 0x2
    }
    /**
     * Every method has an empty default body, so a listener overrides only what it needs. All
     * calls go through iListener?., so taps do nothing while no listener is set.
     */
    interface IBusinessListener {
        fun onTrack(orderNO: String) {}
        fun onReminder(orderNO: String) {}
        fun onModifyAddress(orderDetailBean: OrderDetailBean, modify: Boolean) {}
        fun onConfirm(orderNO: String) {}
        fun onAutoCancel(orderNO: String) {}
        fun onRefund(orderNO: String) {}
        fun onOrderAgain(orderNO: String, storeNo: String, storeName: String?) {}
        fun autoRefreshDetail() {}
        fun onCancel(orderNO: String) {}
        fun onContactCustomerService(contactType: Int) {}
        fun onEvaluate() {}
        fun onContactMerchant() {}
        fun onGoToSuggestion() {}
        /**
         * payType and storeNo default to null; the adapter passes the order's paymentMethod and
         * storeNo.
         */
        fun onPayOrder(outPayOrderNo: String?, aggregateOrderNo:String, price: Price, merchantNo: String?, payType: String? = null, storeNo: String? = null) {}
        /**
         * Called by updateMap with height 0 and by the row 1 post with the measured margin.
         */
        fun changePeekHeight(change: Boolean, height: Int) {}
        fun showMap(show: Boolean) {}
        fun confirmPickup(orderNO: String) {}
        fun merchantInfo(statusDes: String){}
        fun refundDetail(extraDeliveryFee: Boolean, deliveryAggregateNo: String, partialRefundBean: PartialRefundBean?) {}
        fun onContact(contactType: Int) {}
        fun onContactRider(phoneBean: OrderPhoneBean) {}
        fun onBindTg(tgUrl:String){}
        /** The order detail is due for a reload (a status deadline has come). */
        fun updateOrderDetail() {}
        /** Opens the feedback (complaint / refund request) page of the order. */
        fun feedback(item: OrderDetailBean) {}
        fun showCouponDetailDialog() {}
        /** Opens the progress of a filed feedback record. */
        fun deliveryFeedbackEnter(serviceId: String, handleStatus: String) {}
    }
    /**
     * Schedules one reload through updateOrderDetail. With more than five minutes left it waits
     * the remainder modulo five minutes; otherwise it waits one minute less than the time left, or
     * all of it when under a minute. Examples: 11 min waits 1 min, 3 min waits 2 min, 40 s waits
     * 40 s. Less than one second schedules nothing.
     */
    private fun prepareUpdateOrderDetail(milliRestTime:Long){
        val restTime =milliRestTime/1000
        Log.d("OrderDetailAdapter","prepareUpdateOrderDetail:${restTime}")
        if(milliRestTime>0&&restTime>0){
            var actualTime = milliRestTime
            actualTime = if(milliRestTime>5*60*1000) {
            //当剩余时间超过5分钟，获取5分钟的余数，这个是剩余倒计时多久，这个时候才想着刷新信息
                milliRestTime%(1000*60*5)
            }else{
                val reduce1Minute = milliRestTime-1000*60
                if(reduce1Minute>0)reduce1Minute else milliRestTime
            }

            Log.d("OrderDetailAdapter","prepareUpdateOrderDetail actualTime:${actualTime/1000}")

            // Only one reload timer exists; a new schedule cancels the previous one.
            orderDetailTimer?.cancel()
            orderDetailTimer = object : CountDownTimer(actualTime, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                }

                override fun onFinish() {
                    iListener?.updateOrderDetail()
                }
            }
            orderDetailTimer?.start()
        }
    }
    /**
     * Updates the displayed time locally between server refreshes, in one-minute steps.
     */
    private fun updateOneMinutesInLocal(
        state: String,
        currentTime: Long,
        estimatePrepareTime: Long,
        estimateTime: String
    ) {
        // passedMinutes counts ticks since subscribing, and each tick renders as if currentTime
        // had moved on by that many minutes. Example: serviceTime 3 minutes after eta passes 5
        // minutes to getTimeRemaining after 2 ticks. Ticks start one minute after subscribing,
        // arrive on the main thread, and never end on their own.
        var passedMinutes = 0
        _intervalDisposable?.dispose()
        _intervalDisposable = Observable.interval(1, TimeUnit.MINUTES)
                //无限轮询
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    passedMinutes++
                    statusDetailTv.text = getTimeRemaining(currentTime + passedMinutes * 60 * 1000L - estimatePrepareTime, state, estimatePrepareTime, estimateTime)
                }
    }
    /**
     * Runs after the declarations above it and the first init block, assigning a new
     * DetailOptionAdapter in place of the one created at declaration.
     */
    init {
        // the info-container and reason rows (types 1 and 2) were another version's rows: here types 1 and 2 are the
        // goods and address rows the first init maps, which these would overwrite
        optionAdapter = DetailOptionAdapter()
    }
    /**
     * Two after-sale entries. The complaint entry shows only for bizState "20" with both times
     * non-zero, no existing post-sale record, and serviceTime minus finishTime below a fixed
     * millisecond limit. The progress entry shows when a post-sale record exists or the show type
     * is ST002, with a label for HS001 to HS004.
     */
    private fun showFeedbackView(holder: BaseViewHolder, item: OrderDetailBean) {
        val serviceTime = obj2Long(item.orderDetailForUser.serviceTime)
        val finishTime = obj2Long(item.orderDetailForUser.finishTime)
        val hasPostSale = item.orderDetailForUser.hasPostSale ?: false
        val postSaleShowType = item.orderDetailForUser.postSaleShowType ?: "ST001"

        // 消费者投诉入口，完成后限定时长（毫秒）内可投诉
        holder.getView<ConstraintLayout>(R.id.order_feedback_enter).apply {
            val showView =
                    item.orderDetailForUser.bizState == "20" && 889032704 - (serviceTime - finishTime) > 0 && serviceTime != 0L && finishTime != 0L&& !hasPostSale
            visibility = if (showView) View.VISIBLE else View.GONE
            // Each bind subscribes again; the click reports the item bound here.
            clicks().subscribe {
                iListener?.feedback(item)
            }
        }

        // 消费者投诉进度入口
        holder.getView<ConstraintLayout>(R.id.order_feedback_status).apply {
            val showView =
                    hasPostSale || postSaleShowType == "ST002"
            visibility = if (showView) View.VISIBLE else View.GONE
            holder.setText(
                R.id.tv_feedback_title,
                mContext.getString(R.string.delivery_feedback_progress)
            )
            holder.setVisible(R.id.tv_feedback_status, true)
            // A handleStatus other than HS001 to HS004 sets no label, so the text keeps what the
            // holder last showed.
            when(item.orderDetailForUser.handleStatus){
                "HS001" -> holder.setText(
                    R.id.tv_feedback_status,
                    mContext.getString(R.string.delivery_to_be_processed)
                )
                "HS002" -> holder.setText(
                    R.id.tv_feedback_status,
                    mContext.getString(R.string.delivery_processing)
                )
                "HS003" ->  holder.setText(
                    R.id.tv_feedback_status,
                    mContext.getString(R.string.delivery_processed)
                )
                "HS004" ->  holder.setText(
                    R.id.tv_feedback_status,
                    mContext.getString(R.string.delivery_reject)
                )
            }
            clicks().subscribe {
                //跳转投诉进度
                iListener?.deliveryFeedbackEnter(item.orderDetailForUser.serviceId ?: "", item.orderDetailForUser.handleStatus ?: "")
            }
        }
    }
    /**
     * None of the three timers stops when views detach, so they run until their own conditions, a
     * later setStatusStr or this method stops them. Errors while cancelling are printed and
     * swallowed.
     */
    fun release() {
        try {
            countDownTimer?.cancel()
            orderDetailTimer?.cancel()
            _intervalDisposable ?.let { disposables->disposables.dispose() }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Writes one header state: titles, detail text and its mirror, line style, pick-up code,
     * option buttons, folded options and refund rows. It needs row 0 to have bound, since every
     * header field is lateinit. The content colour depends on whether bizState is "99".
     */
    fun updateInfoContainer(
        statusNameStr: String = "",
        contentStr: String = "",
        detailStr: CharSequence = "",
        optionType: List<Int>,
        optionTypeFold: List<Int>? = null,
        lineStatusStyle: Int = OrderLineStatusStyle.FIRST.type,
        pickUpCode: String = ""
    ) {
        statusNameTv.text = statusNameStr
        statusNameBigTv.text = statusNameStr
        if(item.orderDetailForUser.bizState=="99"){
            statusContentTv.text = GeneralUtil.getSpannableString(contentStr,R.color.color_FC2040)
        }else{
            statusContentTv.text = GeneralUtil.getSpannableString(contentStr,R.color.color_333333)

        }
        statusDetailTv.text = detailStr
        statusDetailTvForHeight.text = detailStr

        (mContext as Activity).window?.decorView?.post {
            statusDetailHeight = statusDetailTvForHeight.height
        }
        // The detail expands only while the map is hidden, using the 50 ms animation.
        showOrHideDetail(!mapIsShow, true)
        updateLine(lineStatusStyle)
        pickupCodeTv.text = pickUpCode

        if (pickUpCode.isNotEmpty()) {
            pickupCodeTv.visibility = View.VISIBLE
            pickupCodeTitleTv.visibility = View.VISIBLE
        } else {
            pickupCodeTv.visibility = View.GONE
            pickupCodeTitleTv.visibility = View.GONE
        }

        // Visible options keep the order they were added in; More is appended last when there are
        // folded options.
        val list = ArrayList<OptionBean>()
        for (i in 0 until optionType.size) {
            val optionBean = OptionBean(optionType[i])
            list.add(optionBean)
        }

        //订单全额退款时不显示退款操作
        if (ValidateUtils.isValidate(item.orderDetailForUser.refundInfo)) {
            if ( "10" == item.orderInfo.paymentMethod ) {
                refundStatusCl.visibility = View.GONE
            } else {
                refundStatusCl.visibility = View.VISIBLE
            }
            list.remove(OptionBean(DetailOptionAdapter.type_Refund))
        } else {
            //订单部分退款详情
            if (ValidateUtils.isValidate(item.orderDetailForUser.partialRefundInfo)) {
                // With only partial-refund info, the row shows but its full-refund amount part is
                // hidden; with neither kind of info, the row is hidden.
                refundStatusCl.visibility = View.VISIBLE
                refundAmountCl.visibility = View.GONE
            } else {
                refundStatusCl.visibility = View.GONE
            }
        }

        val optionTypeFoldList = optionTypeFold
        // A null or empty folded list sets only the visible options. Otherwise More is added and
        // the folded list is set on CustomOrderOptionPopView itself rather than on a popup
        // instance.
        if (optionTypeFold == null || optionTypeFoldList!!.isEmpty()) {
            //没有折叠数据
            optionAdapter.setNewData(list)
        } else {
            //有折叠数据
            list.add(OptionBean(DetailOptionAdapter.type_More))
            optionAdapter.setNewData(list)
            CustomOrderOptionPopView.moreOptionList = optionTypeFoldList!!.map { OptionBean(it) }.toMutableList()
        }
        if (needRefreshGridColumn) {
            needRefreshGridColumn = false
            optionRecycle.adapter = optionAdapter
            optionRecycle.numColumns = optionAdapter.count
        }

        //全单退款状态
        when (item.orderDetailForUser.refundInfo?.refundState) {
            10 -> {
                refundStatusDesTv.text =
                        mContext.getString(com.chaos.module_common_business.R.string.wn_bills_refunding)
            }
            11 -> {
                refundStatusDesTv.text =
                        mContext.getString(com.chaos.module_common_business.R.string.order_status_refunded)
            }
            else -> {
                refundStatusDesTv.text = ""
            }
        }

        val updateAddress = item.orderDetailForUser.updateAddressRefundInfo
        //订单异常退款
        if (item.orderDetailForUser.updateAddressRefundInfo == null || updateAddress?.aggregateNo?.isEmpty() != false) {
            deliverRefundStatusCl.visibility = View.GONE
        } else {
            deliverRefundStatusCl.visibility = View.VISIBLE
        }

        deliverRefundStatusCl.setOnClickListener {
            iListener?.refundDetail(true, item.orderDetailForUser.updateAddressRefundInfo?.aggregateNo ?: "", null)
        }

        //订单部分退款详情
        item.orderDetailForUser.partialRefundInfo?.let { partialRefundInfo ->
            if (partialRefundInfo.totalRefundAmount?.amount != null) {
                refundOutOfStock.visibility = View.VISIBLE
                refundOutStockAmount.text = String.format(mContext.getString(R.string.some_items_refund_amount), partialRefundInfo.totalRefundAmount!!.amount)
            } else {
                refundOutOfStock.visibility = View.GONE
            }
        } ?: let {
            refundOutOfStock.visibility = View.GONE
        }

        refundOutOfStock.setOnClickListener {
            //要把订单的支付方式传递给部分退款的支付方式属性，然后传递到详情页面
            item.orderDetailForUser.partialRefundInfo?.paymentMethod = item.orderInfo.paymentMethod
            // Opens the refund detail with the partial-refund bean, whose payment method was just
            // overwritten with the order's.
            iListener?.refundDetail(false, "", item.orderDetailForUser.partialRefundInfo)
        }

        // 配送异常退款状态
        when (item.orderDetailForUser.updateAddressRefundInfo?.refundState) {
            11 -> {
                deliveryRefundStatusDesTv.text =
                        mContext.getString(com.chaos.module_common_business.R.string.order_status_refunded)
            }
            else -> {
                deliveryRefundStatusDesTv.text =
                        mContext.getString(com.chaos.module_common_business.R.string.wn_bills_refunding)
            }
        }
    }
    /**
     * Pick-up hides both the animation and the cancel layout and stops. A repeated style is
     * ignored when it is FOURTH or above, or when it is lower and still animating; a stopped
     * looping style is replayed. Otherwise the style is stored, the animation loaded, and
     * updateTraceIv adjusts the views around it.
     */
    private fun updateLine(lineStatusStyle: Int) {
        if (isPickUp) {
            lottieOrderStatus.visibility = View.GONE
            statusCancelCl.visibility = View.GONE
            return
        }
        if (mLineStatusStyle == lineStatusStyle) {
            if (lineStatusStyle < OrderLineStatusStyle.FOURTH.type) {
                //播放中再次进入无效
                if (lottieOrderStatus.isAnimating) {
                    return
                }
            } else {
                //送达状态  再次进入无效
                return
            }
        }

        mLineStatusStyle = lineStatusStyle
        if (lineStatusStyle == OrderLineStatusStyle.FIRST.type) {
            lottieOrderStatus.setAnimation("wm_order_status_first.json")
            lottieOrderStatus.repeatCount = LottieDrawable.INFINITE
            lottieOrderStatus.playAnimation()
        } else if (lineStatusStyle == OrderLineStatusStyle.SECOND.type) {
            lottieOrderStatus.setAnimation("wm_order_status_second.json")
            lottieOrderStatus.repeatCount = LottieDrawable.INFINITE
            lottieOrderStatus.playAnimation()
        } else if (lineStatusStyle == OrderLineStatusStyle.THIRD.type) {
            lottieOrderStatus.setAnimation("wm_order_status_third.json")
            lottieOrderStatus.repeatCount = LottieDrawable.INFINITE
            lottieOrderStatus.playAnimation()
        } else if (lineStatusStyle == OrderLineStatusStyle.CONFIRM.type||lineStatusStyle==OrderLineStatusStyle.FOURTH.type) {
            lottieOrderStatus.setAnimation("wm_order_status_third.json")
            lottieOrderStatus.progress = 0.85f
        } else if (lineStatusStyle == OrderLineStatusStyle.FIFTH.type) {
            lottieOrderStatus.setAnimation("wm_order_status_first.json")
            lottieOrderStatus.progress = 0f
        }
        updateTraceIv(lineStatusStyle)
    }
    /**
     * Turns milliseconds into a coloured number with a prefix chosen by state. Over an hour it
     * gives whole hours, otherwise the minute part within the hour. Example: 5,400,000 ms is 5,400
     * s, so 1 hour; 1,500,000 ms gives 25 minutes. Any other state returns the estimatePrepareTime
     * digits alone, still coloured.
     */
    private fun getTimeRemaining(currentTimer: Long, state: String,estimatePrepareTime: Long,estimateTime: String): SpannableStringBuilder {
        val second = currentTimer/1000
        //取整
        val minutes = second % 3600 / 60

        when (state) {
            "10" -> {
                //系统派送取预计送达时间
                return if (second > 3600) {
                    val hour = (second/3600).toInt()
                    getRemainTimeSpannableString(
                        mContext.getString(R.string.line_status_fourth),
                        "$hour", mContext.getString(R.string.hours)
                    )
                } else {
                    getRemainTimeSpannableString(
                        mContext.getString(R.string.line_status_fourth),
                        "$minutes", mContext.getString(R.string.minute)
                    )
                }
            }
            "05", "07",  "08" -> {
                //待接单取预计制作完成时间 已接单取预计制作完成
                return if (second > 3600) {
                    val hour = (second/3600).toInt()
                    getRemainTimeSpannableString(
                        mContext.getString(R.string.line_status_second),
                        "$hour", mContext.getString(R.string.hours)
                    )
                } else {
                    getRemainTimeSpannableString(
                        mContext.getString(R.string.line_status_second),
                        "$minutes", mContext.getString(R.string.minute)
                    )
                }
            }
            "15" -> {
                //已出餐取预计送达时间
                return if (second > 3600) {
                    val hour = (second/3600).toInt()
                    getRemainTimeSpannableString(
                        mContext.getString(R.string.line_status_third),
                        "$hour", mContext.getString(R.string.hours)
                    )
                } else {
                    getRemainTimeSpannableString(
                        mContext.getString(R.string.line_status_third),
                        "$minutes", mContext.getString(R.string.minute)
                    )
                }
            }
        }
        return getRemainTimeSpannableString(
            "",
            estimatePrepareTime.toString(),
            ""
        )
    }
    private fun getRemainTimeSpannableString(
        prefix: String,
        content: CharSequence,
        postfix: String
    ): SpannableStringBuilder {
        val contentSpannable = SpannableStringBuilder()
        contentSpannable.append(prefix).append(content)
            .append(
                postfix
            )
        // Only the content part is coloured, from the prefix length to the prefix plus content
        // length. Example: a 6-character prefix and "25" colour characters 6 to 8.
        // INCLUSIVE_EXCLUSIVE lets text inserted at the start of the span take the colour.
        contentSpannable.setSpan(
            ForegroundColorSpan(mContext.resources.getColor(R.color.color_FF8900)),
            prefix.length,
            prefix.length + content.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return contentSpannable
    }
    /**
     * FOURTH hides the track icon and shows the animation. FIFTH hides both and shows the cancel
     * layout. Every other style, CONFIRM included, shows the track icon and the animation. The big
     * icon is changed only while the big title is visible.
     */
    private fun updateTraceIv(lineStatusStyle: Int) {
        if (OrderLineStatusStyle.FOURTH.type == lineStatusStyle) {
            trackIv.visibility = View.GONE
            if (statusNameBigTv.visibility == View.VISIBLE)
                statusNameBigIv.visibility = View.VISIBLE
            lottieOrderStatus.visibility = View.VISIBLE
            statusCancelCl.visibility = View.GONE
        } else if (OrderLineStatusStyle.FIFTH.type == lineStatusStyle) {
            trackIv.visibility = View.GONE
            if (statusNameBigTv.visibility == View.VISIBLE)
                statusNameBigIv.visibility = View.GONE
            lottieOrderStatus.visibility = View.GONE
            statusCancelCl.visibility = View.VISIBLE
        } else {
            trackIv.visibility = View.VISIBLE
            if (statusNameBigTv.visibility == View.VISIBLE)
                statusNameBigIv.visibility = View.VISIBLE
            lottieOrderStatus.visibility = View.VISIBLE
            statusCancelCl.visibility = View.GONE
        }
    }
    /**
     * Animates the detail text to its measured height, or to 1 when empty or hiding, and switches
     * between the big title and the compact header. Showing hides the small title, sign, speed
     * flag, track icon and notice bar; hiding restores them from transitShowTag, speedShowTag and
     * topLayoutVisibility. In updateInfoContainer this runs before updateLine, so updateTraceIv
     * can then change the track icon again.
     */
    fun showOrHideDetail(
        show: Boolean,
        fast: Boolean = false
    ) {
        LogUtils.d(TAG, "showOrHideDetail:$show $statusDetailHeight")
        // fast shortens the animation from 250 ms to 50 ms.
        val time = if (fast) 50L else 250L
        if (show) {
            if (statusDetailTv.text.isNotEmpty()) showOrHideView(
                statusDetailTv,
                statusDetailHeight,
                time
            ) else showOrHideView(statusDetailTv, 1, time)
        } else showOrHideView(statusDetailTv, 1, time)

        if (show) {
            statusNameBigTv.visibility = View.VISIBLE
            statusSignTv.visibility = View.GONE
            statusSignRightView.visibility = View.GONE
            statusNameTv.visibility = View.GONE
            speedFlag.visibility = View.GONE
            trackIv.visibility = View.GONE
            topLayout.visibility = View.GONE
        } else {
            statusNameBigTv.visibility = View.GONE
            statusNameTv.visibility = View.VISIBLE
            if (transitShowTag) {
                statusSignTv.visibility = View.VISIBLE
                statusSignRightView.visibility = View.VISIBLE
            }
            if (speedShowTag) speedFlag.visibility = View.VISIBLE
            trackIv.visibility = View.VISIBLE
            topLayout.visibility = topLayoutVisibility
        }
    }
    /**
     * Animates layoutParams.height from the current measured height to the target, writing the
     * params back on each frame. Callers use 1 rather than 0 as the collapsed height. Each call
     * starts its own animator.
     */
    private fun showOrHideView(view: View, height: Int, time: Long) {
        val animator = ValueAnimator.ofInt(view.measuredHeight, height)
        animator.duration = time
        animator.addUpdateListener {
            val h = animator.animatedValue as Int
            val params = view.layoutParams
            params.height = h
            view.layoutParams = params
        }
        animator.start()
    }
    /**
     * 隐藏订单更多选项
     */
    fun hideMoreOptionView() {
        moreOptionView?.dismiss()
    }
    /**
     * Stores the map flag and tells the listener. The merchant text and a peek-height change with
     * height 0 are sent only when the map is shown, and the default call hides the map.
     */
    fun updateMap(
        showMap: Boolean = false,
        mapStatusDes: String = "",
        changePeekHeight: Boolean = false
    ) {
        mapIsShow = showMap
        iListener?.showMap(showMap)
        if (showMap) {
            iListener?.merchantInfo(mapStatusDes)
            iListener?.changePeekHeight(changePeekHeight, 0)
        }
    }
    val isShowReminderToast: Boolean
        get() = showReminderToast
    /**
     * 组装费用信息列表
     */
    private fun generateFeeInfo(
        bean: OrderDetailBean
    ): MutableList<OrderDetailFeeInfoBean> {

        // Rows in order: package fee, delivery fee (not for pick-up), VAT, the discounts, and a
        // Total Discount row when any discount row was added. item and bean are the same object
        // here, because convert stores item before this is called.
        val list = mutableListOf<OrderDetailFeeInfoBean>()

        // The three package prices go into infoList for the row; the row is added only when the
        // total package fee is above zero.
        val priceList = mutableListOf<Price?>()
        priceList.add(item.orderDetailForUser.commodity?.packingFee)
        priceList.add(item.orderDetailForUser.commodity?.boxFee)
        priceList.add(item.orderDetailForUser.commodity?.totalPackageFee)
        val packingFeeBean = OrderDetailFeeInfoBean(
            feeName = mContext.getString(R.string.pack_fee),
            feeValue = FuncUtils.formatDollarAmount(item.orderDetailForUser.commodity?.totalPackageFee?.amount),
            isHigh = false,
            infoList = priceList
        )

        if (item.orderDetailForUser.commodity?.totalPackageFee?.amount.obj2Double() > 0) {
            list.add(packingFeeBean)
        }



        //计算配送费
        var deliveryDiscount: Price? = null
        // The delivery discount is the discountAmt of the last activity whose marketingType is
        // "19".
        if (bean.discountInfo.activityDiscountInfo != null) {
            for (i in 0 until bean.discountInfo.activityDiscountInfo!!.size) {
                when {
                    bean.discountInfo.activityDiscountInfo!![i].marketingType == "19" -> {
                        deliveryDiscount =
                            bean.discountInfo.activityDiscountInfo!![i].discountAmt
                    }
                    else -> {
                    }

                }
            }
        }

        // With a non-zero delivery discount, the row shows the fee minus the discount, floored at
        // 0, and keeps the original fee as the before value. Example: a 2.00 fee and a 2.50
        // discount give -0.50, shown as 0.
        val deliveryFeeBean =
            if (ValidateUtils.isValidate(deliveryDiscount) && deliveryDiscount?.amount?.toFloat() != 0f
            ) {
                val prePrice = bean.orderDetailForUser.commodity?.deliverFee.formatPrice()
                val price = (bean.orderDetailForUser.commodity?.deliverFee?.minus(
                    deliveryDiscount!!
                ))

                if ((price?.amount?.toFloat() ?: 0f) < 0f) price?.amount = "0"
                OrderDetailFeeInfoBean(
                    feeName = mContext.getString(R.string.hint_delivery_fee),
                    feeValue = price.formatPrice(),
                    feeValueBefore = prePrice
                )
            } else {
                OrderDetailFeeInfoBean(
                    feeName = mContext.getString(R.string.hint_delivery_fee),
                    feeValue = bean.orderDetailForUser.commodity?.deliverFee.formatPrice()
                )
            }

        // Pick-up orders get no delivery row at all.
        if (!isPickUp) list.add(deliveryFeeBean)

        // VAT shows only when both the amount and the rate exist, the rate is not zero and the
        // amount is positive; the rate fills the label.
        bean.orderDetailForUser.commodity?.vat?.let { price ->
            bean.orderDetailForUser.vatRate?.let { vatRate ->
                val vatBean = OrderDetailFeeInfoBean(
                    feeName = mContext.getString(R.string.hint_VAT, vatRate),
                    feeValue = bean.orderDetailForUser.commodity?.vat.formatPrice()
                )
                if (vatRate.toFloat() != 0f && price.amount.obj2Double() > 0) list.add(vatBean)
            }

        }


        // beforeSize marks where the discount rows start; the total row is added only if at least
        // one discount row follows.
        val beforeSize = list.size

        // The total discount is accumulated as a decimal string through NumCalculateUtils.add.
        var discount = "0"

        if (bean.discountInfo.activityDiscountInfo != null) {
            for (i in 0 until bean.discountInfo.activityDiscountInfo!!.size) {
                when {
                    // Every activity discount except type "19" gets a row when its amount is
                    // non-zero. Types "23" and "35" are neither shown nor counted in the total.
                    bean.discountInfo.activityDiscountInfo!![i].marketingType != "19" -> {
                        val feeBean = OrderDetailFeeInfoBean(
                            feeName = getActivityLabel(
                                bean.discountInfo.activityDiscountInfo!![i]
                            ),//活动名称
                            feeValue = "-" + bean.discountInfo.activityDiscountInfo!![i].discountAmt.formatPrice(),//优惠金额
                            marketingType = bean.discountInfo.activityDiscountInfo!![i].marketingType.obj2Int(),//活动类型
                            feeNameColor = R.color.color_FA3C3F,
                        )

                        if (bean.discountInfo.activityDiscountInfo!![i].discountAmt?.amount?.toFloat() != 0f && bean.discountInfo.activityDiscountInfo!![i].marketingType != "23" && bean.discountInfo.activityDiscountInfo!![i].marketingType != "35") {
                            discount = NumCalculateUtils.add(
                                discount,
                                bean.discountInfo.activityDiscountInfo!![i].discountAmt?.amount ?: "0"
                            ).toString()
                            list.add(feeBean)
                        }
                    }
                    else -> {
                    }

                }
            }
        }

        // Only coupons of couponType "15" are summed into one coupon row, which is shown and
        // counted when the sum is not zero.
        val couponDiscountInfo = bean.discountInfo.couponDiscountInfo

        if (couponDiscountInfo != null) {
            var couponPrice = Price(amount = "0")

            val couponList = couponDiscountInfo.filter {
                it.couponType == "15"
            }
            couponList.forEach { coupon ->
                coupon.discountAmt?.let {
                    couponPrice = couponPrice.add(it)
                }
            }
            val couponBean = OrderDetailFeeInfoBean(
                feeName = mContext.getString(R.string.coupon),
                feeValue = "-" + couponPrice.formatPrice(),//优惠金额
                feeNameColor = R.color.color_FA3C3F,
            )
            if (couponPrice.amount!!.toFloat() != 0f) {
                discount = NumCalculateUtils.add(discount, couponPrice.amount).toString()
                list.add(couponBean)
            }
        }

        // The delivery coupon row is shown and counted only when its amount is positive.
        val freightCouponAmount =
            bean.orderDetailForUser.commodity?.freightCouponAmount
        freightCouponAmount?.let { price ->
            val couponBean = OrderDetailFeeInfoBean(
                feeName = mContext.getString(R.string.coupon_delivery),//配送券
                feeValue = "-" + price.formatPrice(),//优惠金额
                feeNameColor = R.color.color_FA3C3F,
            )
            if (price.amount.obj2Double() > 0) {
                discount = NumCalculateUtils.add(discount, price.amount).toString()
                list.add(couponBean)
            }
        }

        // All promotion-code discounts are summed into one row, shown and counted when the sum is
        // not zero.
        val promotionCodeDiscountInfo = bean.discountInfo.promotionCodeDiscountInfo

        //promotion折扣
        if (promotionCodeDiscountInfo != null) {
            var couponPrice = Price(amount = "0")
            promotionCodeDiscountInfo.forEach { promotion ->
                promotion.discountAmt?.let {
                    couponPrice = couponPrice.add(it)
                }

            }
            val couponBean = OrderDetailFeeInfoBean(
                feeName = mContext.getString(R.string.promotion_code),
                feeValue = "-" + couponPrice.formatPrice(),//优惠金额
                feeNameColor = R.color.color_FA3C3F,
            )
            if (couponPrice.amount!!.toFloat() != 0f) {
                discount = NumCalculateUtils.add(discount, couponPrice.amount).toString()
                list.add(couponBean)
            }
        }


        // Example: a 1.00 activity discount and a 0.50 coupon add two rows, so a bold "-1.50"
        // total is appended after them.
        if (list.size != beforeSize) {
            val discountTotalBean = OrderDetailFeeInfoBean(
                feeName = mContext.getString(R.string.delivery_total_discount),//Total Discount
                feeValue = "-" + FuncUtils.formatDollarAmount(discount),//优惠金额
                feeValueColor = R.color.color_333333,
                feeNameColor = R.color.color_FA3C3F,
                isDisplay = false,
                textSize = 16,
                isBold = true,
                isHigh = true,
            )
            list.add(discountTotalBean)
        }
        return list

    }
    /**
     * Label by marketingType: "20" fills the first-order text with the formatted amount; "18" and
     * "21" build a money-off text from the trigger rule's discount and threshold; "11" builds a
     * discount text from proportion; "19" gives the shipping-fee text. Any other type, and a null
     * type, give an empty string.
     */
    fun getActivityLabel(prom: ActivityDiscountInfo): String {
        val marketingType = prom.marketingType ?: return ""
        when (marketingType) {
            "20" -> return mContext.getString(R.string.first_order_discount).format(prom.discountAmt?.amount?.let { FuncUtils.formatWithDot(it) })
            "18" -> return if (prom.triggerRule == null) "" else mContext?.getMoneyOff(prom.triggerRule?.discountAmt?.amount!!, prom.triggerRule?.thresholdAmt?.amount!!)!!
            "21" -> return if (prom.triggerRule == null) "" else mContext?.getMoneyOff(prom.triggerRule?.discountAmt?.amount!!, prom.triggerRule?.thresholdAmt?.amount!!)!!
            "11" -> return mContext.getDiscount(prom.proportion.obj2Double())
            "19" -> return mContext.getString(R.string.delivery_shipping_fee_reduce)
            else -> {
                return ""
            }
        }
    }
    /**
     * For delivery orders the rows are the out-of-stock choice (if any), address, delivery time,
     * note and rider; then come order number, payment method and order time. Pick-up orders skip
     * the whole delivery block and put the note at the very end.
     */
    private fun generateAddressInfo(bean: OrderDetailBean): MutableList<GeneralInfoBean> {
        val addressInfos = mutableListOf<GeneralInfoBean>()
        val receiver = bean.orderDetailForUser.receiver
        // The address value is the address, a newline, then name and phone joined by a comma; a
        // null receiver gives an empty value.
        val receiverInfo = receiver?.let {
            "${it.receiverAddress}\n${it.receiverName},${it.receiverPhone}"
        } ?: ""
        var isRefundAll = true
        val refundInfo = GeneralInfoBean(mContext.getString(R.string.in_case_of_out_of_stock))
        // An out-of-stock option takes over the section title from the address row. "10" selects
        // the refund-others text, and any other value the cancel-whole-order text.
        bean.orderInfo.outOfStockOption?.let {
            isRefundAll = false
            refundInfo.value = if(it == "10") mContext.getString(R.string.refund_out_of_stock_other_delivered)
            else mContext.getString(R.string.entire_order_cancellation)
            refundInfo.showTitle = true
            refundInfo.titleIcon = R.mipmap.ic_delivery_information
            refundInfo.titleContent = R.string.delivery_delivery_information
        }
        // The section title goes on the address row only when the out-of-stock row is not shown
        val address = GeneralInfoBean(mContext.getString(R.string.delivery_address), receiverInfo,
                        showTitle = isRefundAll, titleIcon = R.mipmap.ic_delivery_information, titleContent = R.string.delivery_delivery_information)
        val delivery = bean.orderDetailForUser.deliveryInfo?.ata
        // The delivery time uses the actual arrival stamp when present and non-empty, otherwise
        // eta, otherwise there is no row.
        val deliveryTime = if(delivery != null && delivery != "") GeneralInfoBean(mContext.getString(R.string.delivery_time), DateFormatUtils.getSdfTime(delivery, DateFormatUtils.getSimpleFormat("dd/MM/yyyy HH:mm")))
        else {
            val eta = bean.orderDetailForUser.deliveryInfo?.eta
             eta?.let { GeneralInfoBean(mContext.getString(R.string.delivery_time), DateFormatUtils.getSdfTime(it, DateFormatUtils.getSimpleFormat("dd/MM/yyyy HH:mm")))}
        }
        val note = GeneralInfoBean(mContext.getString(R.string.note), bean.orderDetailForUser.remark)
        val delivery1 = GeneralInfoBean(mContext.getString(R.string.hint_delivey_man), bean.orderDetailForUser.deliveryInfo?.rider?.riderName)
        // The order number row opens the order section; for pick-up it has no bottom line and gets
        // bottom padding instead.
        val orderInfo = GeneralInfoBean(mContext.getString(R.string.hint_order_no), FuncUtils.orderNoFormat(bean.orderInfo.orderNo), showTitle = true, titleIcon = R.mipmap.ic_order_information,
                titleContent = R.string.delivery_order_information, showBottomLine = !isPickUp, showBottomPadding = isPickUp)
        val pay = GeneralInfoBean(mContext.getString(R.string.pay_method), if ("10" == bean.orderInfo.paymentMethod) mContext.getString(R.string.cash_on_delivery) else mContext.getString(R.string.pay_online))

        if (!isPickUp) {
            if (!isRefundAll) {
                addressInfos.add(refundInfo)
            }
            addressInfos.add(address)
            if(deliveryTime != null) {
                addressInfos.add(deliveryTime)
            }

            if (!TextUtils.isEmpty(bean.orderDetailForUser.remark)) {
                addressInfos.add(note)
            }
            // The rider row is left out while the delivery status is 20 or when there is no rider
            // name.
            if (!TextUtils.isEmpty(bean.orderDetailForUser.deliveryInfo?.rider?.riderName) && bean.orderDetailForUser.deliveryInfo?.deliveryStatus?.toString() != "20") {
                addressInfos.add(delivery1)
            }
            // The last delivery row gets the bottom line. The address row is always added just
            // before, so the list is not empty at this point.
            addressInfos[addressInfos.size - 1].showBottomLine = true
        }
        addressInfos.add(orderInfo)
        if(!TextUtils.isEmpty(bean.orderInfo.paymentMethod)) {
            addressInfos.add(pay)
        }
        bean.orderDetailForUser.orderTime?.let {
            // Order time is the last row for delivery orders and is marked with showTime.
            addressInfos.add(GeneralInfoBean(mContext.getString(R.string.order_time), DateFormatUtils.getSdfTime(it, DateFormatUtils.getSimpleFormat("dd/MM/yyyy HH:mm")), showTime = true))
        }

        if(isPickUp && !TextUtils.isEmpty(bean.orderDetailForUser.remark)) {
            addressInfos.add(note)
        }

        return addressInfos
    }
}
