package com.chaos.superapp.home.fragment.merchant.detail

import android.content.Context
import android.graphics.Paint
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chaos.lib_common.bean.CartBean
import com.chaos.lib_common.bean.Price
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.GsonUtils
import com.chaos.lib_common.utils.NumCalculateUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.StatisticsUtils
import com.chaos.lib_common.widget.EditPopView
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_common_business.model.obj2Double
import com.chaos.module_common_business.util.extension.getCheckBox
import com.chaos.module_common_business.util.extension.getLinearLayout
import com.chaos.module_common_business.util.extension.getRecycleView
import com.chaos.module_common_business.util.extension.getTextView
import com.chaos.superapp.R
import com.chaos.superapp.databinding.FragmentCartSubmitBinding
import com.chaos.superapp.home.adapter.CartSubmitAdapter
import com.chaos.superapp.home.dialog.ListBottomPopView
import com.chaos.superapp.home.dialog.PayMethodSelectBottomPopView
import com.chaos.superapp.home.model.AddressBean
import com.chaos.superapp.home.model.AvailableTime
import com.chaos.superapp.home.model.PropertyInfo
import com.chaos.superapp.home.model.SaveOrderBean
import com.chaos.superapp.home.model.SaveOrderItemBean
import com.chaos.superapp.home.viewmodel.CartViewModel
import com.chaos.superapp.order.model.DeliveryBean
import com.chaos.superapp.zcommon.net.DataLoader
import com.chaos.superapp.zcommon.util.formatPrice
import com.chaos.superapp.zcommon.util.obj2Int
import com.chaos.superapp.zcommon.util.toCartString
import com.google.gson.Gson
import com.jakewharton.rxbinding3.view.clicks
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnInputConfirmListener
import com.lxj.xpopup.interfaces.OnSelectListener
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.ArrayList
import java.util.HashSet
import java.util.concurrent.TimeUnit

class CartSubmitFragment : BaseMvvmFragment<FragmentCartSubmitBinding, CartViewModel>() {
    @JvmField
    var deliveryProm = false
    private lateinit var productAdapter: CartSubmitAdapter
    private var tatalSaleAmount = 0.0
    var totalSalePriceAmount = 0.0

    var mAddessSelctted: AddressBean= AddressBean()
    var deliveryBean: DeliveryBean = DeliveryBean()
    private var vatBean = Price()
    var mPayThod: String = ""
    private var mPrepareTimes: List<AvailableTime> = ArrayList()
    private var mMethods: List<String> = ArrayList()
    @JvmField
    var statisticsActionid = ""
    @JvmField
    var cartBean = CartBean()

    interface ICheckAddress {
        fun check(isOk: Boolean)
    }

    override fun initView() {
        clearStatus()
        setTitle(R.string.order_submit)
        mBinding?.addressSelect?.paint?.setFakeBoldText(true)
        // Returning false lets the scroll view keep handling the touch while any open keyboard is
        // hidden on press or drag.
        mBinding?.scrollView?.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                    hideSoftInput()
                }
            }
            return@setOnTouchListener false
        }
        mBinding?.apply {
            // With a delivery promotion and a positive fee, the real fee is shown struck through
            // beside a zero price; with no fee the strike is cleared so no stale styling remains.
            if (deliveryProm) {
                if (obj2Double(deliveryBean.deliverFee?.amount) > 0.0) {
                    deliveryValueDiscount.visibility = View.VISIBLE
                    deliveryValueDiscount.text = "$0.00"
                    deliveryValue.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                    deliveryValue.text = deliveryBean.deliverFee!!.formatPrice()
                } else {
                    deliveryValueDiscount.visibility = View.GONE
                    deliveryValueDiscount.text = "$0.00"
                    deliveryValue.paint.flags = 0
                    deliveryValue.invalidate()
                }
            }
            promotionCodeTv.clicks().subscribe {
                XPopup.Builder(context).popupAnimation(PopupAnimation.TranslateFromBottom).dismissOnTouchOutside(true).enableDrag(false)
                        .asCustom(ListBottomPopView(context!!, arrayListOf(mActivity.getString(R.string.promotion_code_notice_content)),
                                ListBottomPopView.Converter { it }, OnSelectListener { position, text ->

                        }, getString(R.string.promotion_code_notice)))
                        .show()

            }
            promotionCodeEd.clicks().subscribe {
                XPopup.Builder(activity as Context?).autoOpenSoftInput(true).dismissOnTouchOutside(true).dismissOnBackPressed(true).asCustom(EditPopView(context!!, getString(R.string.promotion_code_title),
                        getString(R.string.promotion_code_subtitle),
                        getString(R.string.Cancel),
                        getString(R.string.confirm),
                        OnInputConfirmListener { text ->
                            getPromotionCodeDiscount(text!!)
                        },
                        OnCancelListener { }))
                        .show()
            }
        }
        // Address priority: the one chosen for this order, then one picked from the address list,
        // then the account default; with none of them the empty AddressBean stays.
        if (!GlobalVarUtils.selecttedAddressBeanOrder.isNullOrEmpty()) {
            mAddessSelctted = GsonUtils.fromJson(GlobalVarUtils.selecttedAddressBeanOrder, AddressBean::class.java)
        } else if (!GlobalVarUtils.selecttedAddressBean.isNullOrEmpty()) {  //如果地址列表中选择了，就用选择的，没有，就用默认的
            mAddessSelctted = GsonUtils.fromJson(GlobalVarUtils.selecttedAddressBean, AddressBean::class.java)
        } else if (GlobalVarUtils.defaultAddress != "") {
            mAddessSelctted = Gson().fromJson(GlobalVarUtils.defaultAddress, AddressBean::class.java)
        }

        mAddessSelctted?.let {
            if (!it.latitude.isNullOrEmpty()) {
                // A delivery-range check runs only when the address has a latitude; the address
                // list is reloaded only when the store reports it can deliver there.
                DataLoader.getInstance().getStoreInRange(cartBean.storeNo, obj2Double(mAddessSelctted?.latitude), obj2Double(mAddessSelctted?.longitude))
                        .subscribe({ response ->
                            val t = response.data
                            // The response is cast straight to a map with a Boolean "canDelivery";
                            // any other shape throws inside the subscriber and goes to the empty
                            // error handler.
                            val canDelivery = (t as Map<*, *>)["canDelivery"] as Boolean
                            if (canDelivery) {
                                mViewModel.getAddressList()
                            }
                        }, { })
            }
        }

        val products = arrayListOf<DataLoader.Prod>()
        // Lines with zero or negative quantity are left out here and in every later pass, so the
        // adapter, totals and order items all see the same set.
        cartBean.shopCartItemDTOS?.filter { it.purchaseQuantity.obj2Int() > 0 }?.forEach { item ->
            val pros = arrayListOf<String>()
            item.properties?.forEach {
                pros.add(it.id)
            }
            products.add(DataLoader.Prod(item.goodsId, item.goodsSkuId, item.purchaseQuantity, pros))
        }
        arrayListOf<String>().add(cartBean.toCartString())
        mViewModel.queryCartList()
        mBinding?.apply {

            chooseAddress.clicks().subscribe {
                RouterUtil.navigateTo(mRouter.build("/home/addressCart").withString("store_no", cartBean.storeNo))
            }
            if (!GlobalVarUtils.note.isNullOrEmpty()) {
                noteContent.text = GlobalVarUtils.note
            }
            // The 300 ms throttle keeps repeated taps from stacking several time pickers; nothing
            // opens until prepare times have loaded.
            deliveryTime.clicks().throttleFirst(300, TimeUnit.MILLISECONDS).subscribe {
                if (mPrepareTimes.isNotEmpty()) {
                    initPrepareTimeView(mPrepareTimes)
                }
            }
            methodLayout.clicks().subscribe {
                // With fewer than two methods there is nothing to choose, so the picker is not
                // opened.
                if(mMethods.size<2){
                    return@subscribe
                }
                XPopup.Builder(context).popupAnimation(PopupAnimation.TranslateFromBottom).dismissOnTouchOutside(true).enableDrag(false).asCustom(PayMethodSelectBottomPopView(context!!,
                        mMethods,
                        OnSelectListener { position, text ->
                            methodValue.text = text
                            // The picker's position, not its text, is what submission later checks
                            // against "0" and "1".
                            mPayThod = position.toString()
                        },
                        cartBean.merchantNo!!)).show()
            }
            noteLayout.clicks().subscribe {
            }
            vatTv.clicks().subscribe {
                XPopup.Builder(context).popupAnimation(PopupAnimation.TranslateFromBottom).dismissOnTouchOutside(true).enableDrag(false)
                        .asCustom(ListBottomPopView(context!!, arrayListOf(mActivity.getString(R.string.vat_sub_tips)),
                                ListBottomPopView.Converter { it }, OnSelectListener { position, text ->

                        }, getString(R.string.notice)))
                        .show()
            }
            val rec = root.getRecycleView(R.id.product_recyclerView)
            val store = root.getTextView(R.id.store)
            val orderNow = root.getTextView(R.id.order_now)
            val layAmout = root.getLinearLayout(R.id.total_amount_layout)
            val checkBox = root.getCheckBox(R.id.check)
            rec.layoutManager = LinearLayoutManager(rec.context)
            productAdapter = CartSubmitAdapter(R.layout.item_cart_submit)
            productAdapter.bindToRecyclerView(rec)
            // Nested scrolling is off because the list sits inside the outer scroll view and
            // should move with it.
            rec.isNestedScrollingEnabled = false
            productAdapter.setNewData(cartBean.shopCartItemDTOS?.filter { it.purchaseQuantity.obj2Int() > 0 })
            store.text = cartBean.storeNameI18n
            checkBox.visibility = View.GONE
            orderNow.visibility = View.GONE
            layAmout.visibility = View.VISIBLE
            deliveryLayout.visibility = View.VISIBLE
            store.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.store_icon, 0, 0, 0)
            cartBean.shopCartItemDTOS?.filter { it.purchaseQuantity.obj2Int() > 0 }?.forEach {
                // totalSalePriceAmount sums salePrice × purchaseQuantity for every line with no
                // discount applied, e.g. two lines of 3.00 × 2 and 1.50 × 4 give 12.00; this
                // undiscounted figure is what goes into the order's totalAmount below.
                totalSalePriceAmount = NumCalculateUtils.add(totalSalePriceAmount, NumCalculateUtils.mul(it.salePrice?.amount, it.purchaseQuantity))
                val mul = NumCalculateUtils.mul(obj2Double(it.salePrice.amount), obj2Double(it.purchaseQuantity))
                val sub = NumCalculateUtils.sub(mul, obj2Double(it.totalDiscountAmount?.amount))
                // discounted items count at their reduced subtotal
                if ((it.bestSale && cartBean.availableBestSaleCount.obj2Int() > 0) || (it.totalDiscountAmount != null && sub != mul)) {
                    tatalSaleAmount = NumCalculateUtils.add(tatalSaleAmount, sub)
                } else {
                    tatalSaleAmount = NumCalculateUtils.add(tatalSaleAmount, NumCalculateUtils.mul(it.salePrice?.amount, it.purchaseQuantity))

                }
            }
            checkFullFillAndUPdateView()
            initPayMethod()

            var saveOrderBeans = ArrayList<SaveOrderBean>()
            val saveOrderItemBeans = ArrayList<SaveOrderItemBean>()
            cartBean.shopCartItemDTOS?.filter { it.purchaseQuantity.obj2Int() > 0 }?.forEach { item ->
                saveOrderBeans.clear()
                val saveOrderItemBean: SaveOrderItemBean
                // A HashSet drops repeated property selections, so each selection is sent at most
                // once per line, as far as PropertyInfo equality allows.
                val propertyInfos = HashSet<PropertyInfo>()
                item.properties?.forEach {
                    val propertyInfo = PropertyInfo()
                    propertyInfo.propertyId = it.productPropertyId
                    propertyInfo.propertySelectionId = it.id
                    propertyInfos.add(propertyInfo)
                }
                saveOrderItemBean = SaveOrderItemBean(itemDisplayNo = item.itemDisplayNo,
                        shopPrice = item.salePrice?.amount,
                        inEffectVersionId = item.inEffectVersionId, goodsId = item.goodsId,
                        goodsCount = item.purchaseQuantity,
                        goodsFullPriceTotal = item.discountPrice.amount,
                        goodsNo = item.goodsSkuId, goodsNameI18n = item.goodsNameI18n,
                        pictureUrl = item.picture,
                        propertyInfo = propertyInfos)
                saveOrderItemBeans.add(saveOrderItemBean)
            }
            // One SaveOrderBean per submit screen: the whole cart belongs to one merchant and
            // store, and every positive-quantity line travels inside it.
            val vendorCart = SaveOrderBean(
                    merchantNo = cartBean.merchantNo,
                    storeNo = cartBean.storeNo,
                    createTime = cartBean.createTime,
                    currency = cartBean.currency,
                    delState = cartBean.delState,
                    id = cartBean.id,
                    merchantStoreStatus = cartBean.merchantStoreStatus,
                    packingFee = cartBean.packingFee?.amount,
                    shopCartItemsDTO = saveOrderItemBeans,
                    storeId = cartBean.storeId,
                    name = cartBean.storeNameI18n,
                    totalAmount = totalSalePriceAmount.toString(),
                    updateTime = cartBean.updateTime,
                    vatAmount = vatBean.amount,
                    version = cartBean.version,
                    checked = cartBean.checked,
                    isDeliveryPickup = false,
                    orderTotalAmount = cartBean.total?.amount,
                    vatRate = cartBean.vatRate,
            )
            saveOrderBeans.add(vendorCart)
            // The three-second throttle lets only the first tap in each window through, so a quick
            // double tap cannot create two orders.
            tvSubmitOrder.clicks().throttleFirst(3000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe {
                // A failure in click statistics is swallowed so that it never blocks order
                // submission.
                try {
                    StatisticsUtils.onClickAction(context, statisticsActionid)
                } catch (e: Exception) {
                }
                // Submission needs both a stored address and a label that no longer shows the
                // "choose" prompt; either one alone stops the order here.
                if (mAddessSelctted?.address.isNullOrEmpty() || mBinding?.addressSelect?.text.toString() == getString(R.string.choose_tips)) {
                    getCommonConfirmDialog(this@CartSubmitFragment, mActivity, message = getString(R.string.select_please),
                            confirm = getString(R.string.confirm)).show()
                } else if(mPayThod=="0"||mPayThod=="1"){
                    // The order is created only after the address check reports success; a failed
                    // check ends the tap silently.
                    checkAddress(object :ICheckAddress{
                        override fun check(isOk: Boolean) {
                            if(isOk)
                                mViewModel.createOrderWithTender(saveOrderBeans)
                        }
                    })
                }else{
                    getCommonConfirmDialog(this@CartSubmitFragment, mActivity, message = getString(R.string.pay_method_empty),
                        confirm = getString(R.string.confirm)).show()
                }
            }
        }
    }


}
