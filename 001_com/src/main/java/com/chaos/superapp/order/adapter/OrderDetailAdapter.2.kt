package com.chaos.superapp.order.adapter

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ImageSpan
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import chaos.glidehelper.DensityUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.Constans
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.WMConvert
import com.chaos.module_common_business.model.OrderDetailBean
import com.chaos.module_common_business.model.formatPrice
import com.chaos.module_common_business.model.storename
import com.chaos.module_common_business.util.RouteUtil
import com.chaos.module_common_business.util.extension.getConstraintLayout
import com.chaos.module_common_business.util.extension.getImageView
import com.chaos.module_common_business.util.extension.getTextView
import com.chaos.module_common_business.view.OrderPhoneBean
import com.chaos.superapp.R
import com.chaos.superapp.home.dialog.CustomOrderOptionPopView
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

class OrderDetailAdapter(data: List<OrderDetailBean>?) :
    BaseMultiItemQuickAdapter<OrderDetailBean, BaseViewHolder>(data) {

    private var firstItemDetachedFromWindow = false
    private var iListener: IBusinessListener? = null
    private var inflatePayPromotionLayout: View? = null
    private var isPickUp = false
    private var mapIsShow = false
    private var moreOptionView: CustomOrderOptionPopView? = null
    private var needRefreshGridColumn = false
    lateinit var speedFlag: TextView
    private var speedShowTag = false
    private val TAG: String
    private var optionAdapter: DetailOptionAdapter
    private var mStandardcollectionSource: String? = null
    private var mStandardcollectionAssociatedid: String? = null
    private var mTraceEventData: String? = null
    private var topLayoutVisibility = 0
    private var mLineStatusStyle = 0

    /**
     * Binds one of three row types. Type 0 saves its views into adapter fields (topLayout,
     * statusDetailTv, lottieOrderStatus and others), and type 1 and the attach callback read them
     * later, so row 0 must be bound before those run.
     */
    override fun convert(holder: BaseViewHolder, item: OrderDetailBean) {
        setItem(item)
        when (holder.itemViewType) {
            //订单状态
            0 -> {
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
                // isPickUp is written only here but also read when row type 1 binds. Row 1
                // therefore sees the value from the most recent row 0 bind, and the default false
                // if row 0 has not been bound yet.
                isPickUp = item.orderDetailForUser.serviceType == "20"
                // The speed badge is shown only when speedDelivery is exactly true, so a null
                // value counts as false. Pick-up orders never show it.
                speedFlag.isVisible = item.orderDetailForUser.speedDelivery == true && !isPickUp
                // This keeps the computed visibility so code outside this bind can read it without
                // touching speedFlag.
                speedShowTag = speedFlag.isVisible
                statusNameBigTv.setOnClickListener {
                    val orderNo = item.orderInfo.orderNo
                    iListener?.onTrack(orderNo)
                }
                holder.getView<ConstraintLayout>(R.id.status_cl_top).setOnClickListener {
                    val orderNo = item.orderInfo.orderNo
                    iListener?.onTrack(orderNo)
                }
                holder.getView<ConstraintLayout>(R.id.refund_amount_cl).setOnClickListener {
                    iListener?.refundDetail(false, "", null)
                }
                val bizState = item.orderDetailForUser.bizState
                //配送信息
                if (item.orderDetailForUser.isUpdateAddressHistory) {
                    (if (item.orderDetailForUser.isUpdateAddress == "11") {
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
                        // The record row is shown only when bizState is neither "13" nor "20".
                        // When isUpdateAddressHistory is false, the else branch always hides it.
                        holder.setGone(
                            R.id.cl_modify_address_record,
                            bizState != "13" && bizState != "20"
                        )

                    }
                } else {
                    holder.setGone(R.id.cl_modify_address_record, false)
                }
                holder.getView<ConstraintLayout>(R.id.cl_modify_address_record).setOnClickListener {
                    iListener?.onModifyAddress(item, false)
                }
                // 绑定tg
                val clBindTg = holder.getView<ConstraintLayout>(R.id.clBindTg)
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
                    if (item.orderDetailForUser.increaseTimeFlag) {
                        if (!TextUtils.isEmpty(timeRemark)) {
                            topLayout.visibility = View.VISIBLE
                            // topLayoutVisibility mirrors the view's visibility so it can be read
                            // without the view.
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

                // setStatusStr runs only when bizState is present. If it is null, the status texts
                // keep their earlier content.
                if (item.orderDetailForUser.bizState != null) {
                    setStatusStr(item)
                }

                optionRecycle.adapter = optionAdapter
                // The grid gets one column per option, so every button sits in a single row. With
                // zero options the flag below is set so the columns can be set again once options
                // arrive.
                optionRecycle.numColumns = optionAdapter.count
                if (optionAdapter.count == 0) {
                    needRefreshGridColumn = true
                }
                //操作按钮的选项
                optionAdapter.setOnItemClickListener(object : DetailOptionAdapter.IBusinessListener {
                    override fun onClick(view: View, type: Int) {
                        if (type == DetailOptionAdapter.type_Contact) {
                            iListener?.onContact(contactType)
                        } else if (type == DetailOptionAdapter.type_Cancel) {
                            iListener?.onCancel(item.orderInfo.orderNo)
                        } else if (type == DetailOptionAdapter.type_Pay) {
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
                            // "More" works as a toggle. A second tap while the popup is showing
                            // closes it, and return ends the click without opening a new one.
                            if (null != moreOptionView&&moreOptionView!!.isShow){
                                moreOptionView!!.dismiss()
                                return
                            }else{
                                // The third argument is true when the big status title is GONE,
                                // and the popup uses it as given.
                                moreOptionView= CustomOrderOptionPopView.showView(
                                        mContext,
                                        view,
                                        statusNameBigTv.visibility==View.GONE,
                                        optionAdapter)
                                }

                        }
                        else if (type==DetailOptionAdapter.type_Contact_Customer_Service){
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
            1 -> {
                /**
                 * 显示 出售后相关内容
                 */
                showFeedbackView(holder, item)
                holder.setGone(
                    R.id.tvLateToPay,
                    item.orderDetailForUser.slowPayMark == true && isPickUp.not()
                )
                holder.setGone(
                    R.id.ivLateToPay,
                    item.orderDetailForUser.slowPayMark == true && isPickUp.not()
                )


                holder.getView<TextView>(R.id.tvLateToPay).setOnClickListener {
                    RouteUtil.getValidRoute(Constans.h5BaseUrl() + "marketing/slow-pay")
                }

                holder.getView<ImageView>(R.id.ivLateToPay).setOnClickListener {
                    RouteUtil.getValidRoute(Constans.h5BaseUrl() + "marketing/slow-pay")
                }
                // The navigate-to-store button is visible only for serviceType "20", which is
                // pick-up.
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
                // New child adapters are created on every bind, so expand state and footers never
                // carry over from an earlier bind.
                val goodsAdapter = OrderDetailGoodsAdapter(item.orderDetailForUser.storeNo)
                goodsRecycle.layoutManager = LinearLayoutManager(mContext)
                goodsRecycle.adapter = goodsAdapter
                //解决滑动列表的时候条目闪动的问题
                (goodsRecycle.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

                val feeRecycle = holder.getView<RecyclerView>(R.id.goods_fee_recycle)
                val feeAdapter = OrderDetailFeeAdapter()
                feeRecycle.layoutManager = LinearLayoutManager(mContext)
                feeRecycle.adapter = feeAdapter
                val footView = View.inflate(mContext, R.layout.goods_list_footer, null)
                footView.layoutParams =
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(mContext, 32F))
                footView.getConstraintLayout(R.id.container).setOnClickListener {
                    item.orderDetailForUser.commodity?.commodityList?.let { list ->
                        goodsAdapter.changeState(list)
                    }

                    val arrow_iv = footView.getImageView(R.id.arrow_iv)
                    val text_tv = footView.getTextView(R.id.text_tv)
                    // This reads expandMode after changeState, so the arrow and label match the
                    // new state.
                    if (goodsAdapter.expandMode) {
                        arrow_iv.setImageResource(R.mipmap.ic_home_up)
                        text_tv.text = mContext.getString(R.string.hide)
                    } else {
                        arrow_iv.setImageResource(R.mipmap.ic_home_down)
                        text_tv.text = mContext.getString(R.string.expand)
                    }
                }
                item.orderDetailForUser.commodity?.commodityList?.let { all ->
                    val commodityList = all.filter { x -> x.commodityType != "10" }
                    // Only the first three items are shown at first, and the footer lets the user
                    // expand. For example, five items show three plus the footer, while three
                    // items show all three with no footer.
                    if (commodityList.size > 3) {
                        goodsAdapter.addFooterView(footView)
                        goodsAdapter.setNewData(commodityList.subList(0, 3))
                    } else {
                        goodsAdapter.setNewData(commodityList)
                    }
                    goodsAdapter.setOnItemClickListener { adapter, view, position ->
                        val postcard = WMConvert.merchantBuild().withString("product_id", commodityList[position].commodityId)
                            .withString("store_no", item.orderDetailForUser.storeNo)
                        // ?.ifEmpty computes trace data only when the field is non-null but empty.
                        // A null field stays null.
                        val traceEventData = mTraceEventData?.ifEmpty {
                            TraceUtils.setTraceData(item.orderDetailForUser.storeNo, pagePath = "order_detail", storeName = item.merchantStoreDetail?.storename)
                        }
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

                    holder.getView<View>(R.id.goods_store_name_tv).clicks()
                        .subscribe {
                            val isLauncher = ARouter.getInstance().build(RouteUtil.A_SEARCH)
                                .withBoolean("isLauncher", false)
                                .withString("store_no", item.orderDetailForUser.storeNo)
                                .withString("standardcollection_source", mStandardcollectionSource)
                                .withString("standardcollection_associatedid", mStandardcollectionAssociatedid)
                                .withString("content", mTraceEventData)
                                .navigation()
                            // A null result from navigation() closes the current activity.
                            if (isLauncher == null) {
                                val activity = (mContext as AppCompatActivity)
                                activity.finish()
                            }
                        }
                }
                val feeList = generateFeeInfo(item)
                feeAdapter.setNewData(feeList)
                holder.getView<DinTextView>(R.id.goods_total_price_tv).setTextStr(item.orderDetailForUser.actualAmount.formatPrice())
                holder.setText(R.id.goods_store_name_tv, item.merchantStoreDetail?.storename)

                val item1 = item.orderDetailForUser.exchangeAmountList
                val exchangePrice = item.orderDetailForUser.exchangeAmountList?.isNotEmpty() == true

                // The converted totals are shown only when the list is non-empty and the global
                // currency is not USD. Entries whose unit is "$" are dropped.
                if (exchangePrice && GlobalVarUtils.exchangeCurrency != "USD") {
                    item1?.filter { filtered ->
                        filtered.exchangeUnit != "\$"
                    }?.forEachIndexed { index, it ->
                        when (index) {
                            // Only the first two remaining entries have slots. Any later entries
                            // are ignored. For example, rate R and currency C show as "1USD=RC".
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
                    // setGone(..., false) hides all four exchange views so no stale values remain.
                    holder.setGone(R.id.exchange_rate_tv_0, false)
                    holder.setGone(R.id.exchange_rate_tv_1, false)
                    holder.setGone(R.id.exchange_total_price_tv_0, false)
                    holder.setGone(R.id.exchange_total_price_tv_1, false)
                }
                val payActualPayAmount = item.orderInfo.payActualPayAmount
                val payDiscountAmount = item.orderInfo.payDiscountAmount
                if (payActualPayAmount != null && payDiscountAmount != null) {
                    // The promotion block appears only when both amounts are present and the
                    // discount is greater than 0.
                    if (payDiscountAmount.amount.toDouble() > 0) {
                        // A ViewStub can be inflated only once, because inflate() removes it from
                        // its parent. The cached result stops a later bind from inflating it
                        // again.
                        if (inflatePayPromotionLayout == null) {
                            inflatePayPromotionLayout = holder.getView<ViewStub>(R.id.vs_pay_promotion_layout).inflate()
                        }
                        holder.getView<TextView>(R.id.txt_promotion_amt_cut).text =
                            "-${payDiscountAmount.formatPrice()}"
                        holder.getView<TextView>(R.id.txt_promotion_amt_aut).text = payActualPayAmount.formatPrice()
                    }
                }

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
                    // This is the gap from the top of topLayout to topGapV, minus the status
                    // detail height. For example, y=900, y1=300 and height 120 give a margin of
                    // 480.
                    val margin = y - y1 - statusDetailTv.height
                    iListener?.changePeekHeight(mapIsShow,margin)
                }

            }
            //地址信息 & 配送服务
            2 -> {
                val addressRecycle = holder.getView<RecyclerView>(R.id.address_recycle)
                addressRecycle.layoutManager = LinearLayoutManager(mContext)
                val addressAdapter = OrderDetailGeneralInfoAdapter(R.layout.item_order_detail_info)
                addressRecycle.adapter = addressAdapter
                addressAdapter.setNewData(generateAddressInfo(item))
                val clDeliveryService = holder.getView<ConstraintLayout>(R.id.cl_delivery_service)
                val transferStationInfo = item.orderDetailForUser.transferStationInfo
                // A latitude of 0.0 counts as no station, so the delivery-service block is hidden.
                if (transferStationInfo != null && transferStationInfo.transferLat != 0.0) {
                    val showStationTitle =
                        transferStationInfo.transferName?.isNotEmpty() == true && transferStationInfo.transferLat != 0.0
                    clDeliveryService.visibility = View.VISIBLE
                    if (item.orderDetailForUser.deliveryServiceType == "10") {
                        holder.setText(R.id.tv_delivery_service, mContext.getString(R.string.home_delivery))
                        holder.setText(R.id.tv_station_title, mContext.getString(R.string.home_delivery_as_soon_as))
                        if (showStationTitle) {
                            holder.setVisible(R.id.view1, true)
                            holder.setVisible(R.id.tv_station_title, true)
                            // Here setGone(true) makes tv_station visible, together with view1 and
                            // the title.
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
                    // Type "30" sets only the service label. The station title and photo link keep
                    // their layout defaults.
                    if (item.orderDetailForUser.deliveryServiceType == "30") {
                        holder.setText(R.id.tv_delivery_service, mContext.getString(R.string.pick_up_rider_contact))
                    }
                    transferStationInfo.apply {
                        val tvAddress = holder.getView<AppCompatTextView>(R.id.tv_address)
                        tvAddress.text = transferName
                        tvAddress.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_station_navi, 0)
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
                        tvPhone.setOnClickListener {
                            // Permission is requested on every tap, and the call starts only if
                            // CALL_PHONE is granted. If it is denied, nothing happens.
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
                        // Time slots are joined with ";" and the last one gets none. A slot with
                        // timeSlot "20" ends the next day, so the next-day label goes before its
                        // end time. Example: "09:00-14:00;17:00-" + label + "02:00".
                        businessTime?.forEachIndexed { index, timeBean ->
                            val nextDay = if (timeBean.timeSlot == "20") mContext.getString(R.string.next_day) else ""
                            businessTimeText += if (index != businessTime!!.size - 1) {
                                "${timeBean.startTime}-$nextDay${timeBean.endTime};"
                            } else {
                                "${timeBean.startTime}-$nextDay${timeBean.endTime}"
                            }
                        }
                        holder.setText(R.id.tv_business, businessTimeText)
                        val foodPhotos = ArrayList<String>()
                        provideHomePhotos?.let { foodPhotos.addAll(it) }
                        val tvStation = holder.getView<AppCompatTextView>(R.id.tv_station)
                        // The leading space is a placeholder. The ImageSpan on index 0 to 1
                        // replaces it with an icon.
                        val stationText = SpannableString(" " + mContext.getString(R.string.delivery_view_station_photo))
                        stationText.setSpan(ImageSpan(mContext, R.mipmap.ic_view_picture), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        tvStation.text = stationText
                        tvStation.setOnClickListener {
                            XPopup.Builder(mContext)
                                .asImageViewer(null, 0, transferImage, { _, _ -> }, StoreInfoFragment.ImageLoader())
                                .show()
                        }
                        val tvFoodPhotos = holder.getView<AppCompatTextView>(R.id.tv_food_photos)
                        // The food-photo link is set only when photos exist. Otherwise the view
                        // keeps its layout visibility and any earlier listener.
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
                    clDeliveryService.visibility = View.GONE
                    // setGone(false) hides the separator along with the block.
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
        // This flag is shared by the whole adapter, not tracked per holder. Any detach followed by
        // any attach redraws the status line once.
        if (firstItemDetachedFromWindow) {
            firstItemDetachedFromWindow = false
            // The line is redrawn only when the status animation is not running, so a running
            // animation is not overwritten.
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
        // This marks that some item has left the window, so the next attach restores the status
        // line.
        firstItemDetachedFromWindow = true
    }

}
