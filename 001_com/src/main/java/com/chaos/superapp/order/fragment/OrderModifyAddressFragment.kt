/*
 * Lets the user choose a new delivery address for an order, or, when modify is false, lists the
 * order's past address-change records. refreshThisPage loads the rows, and fetches the order
 * detail when orderDetailRsp is null. Selecting a row asks the view model for the cost and time,
 * and the confirm button opens a bottom sheet. The option chosen there is stored in confirmType
 * and the order detail is fetched again. That second reply either shows the delivered dialog or
 * creates the change, whose result then toasts and closes the page or opens online payment.
 * confirmType is the shared switch that tells an initial detail reply from a pre-submit check.
 */
package com.chaos.superapp.order.fragment

import com.jakewharton.rxbinding3.view.clicks

import android.app.Application
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_common_business.model.CashBusinessBean
import com.chaos.module_common_business.model.Price
import com.chaos.superapp.R
import com.chaos.superapp.databinding.OrderModifyAddressFragmentBinding
import com.chaos.superapp.home.dialog.ModifyAddressBottomPopView
import com.chaos.superapp.home.dialog.ModifyAddressBottomPopView.ConfirmTypeEnum
import com.chaos.superapp.home.events.DeleteAddressEvent
import com.chaos.superapp.home.events.UpdateAddressEvent
import com.chaos.superapp.home.model.AddressBean
import com.chaos.superapp.order.adapter.OrderModifyAddressAdapter
import com.chaos.superapp.order.model.AddressTypeEnum
import com.chaos.superapp.order.model.ModifyAddressAdapterBean
import com.chaos.superapp.order.model.ModifyAddressPopViewBean
import com.chaos.superapp.order.model.ModifyAddressRecordBean
import com.chaos.superapp.order.model.ModifyOrderDetailBean
import com.chaos.superapp.order.viewmodel.OrderDetailViewModel
import com.chaos.superapp.zcommon.ViewModelFactory
import com.chaos.superapp.zcommon.util.extension.getWMCommonConfirmDialog
import com.chaos.superapp.zcommon.util.getStatusBarHeight
import com.lxj.xpopup.impl.ConfirmPopupView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.concurrent.TimeUnit

class OrderModifyAddressFragment :
    BaseMvvmFragment<OrderModifyAddressFragmentBinding, OrderDetailViewModel>() {

    /**
     * Built in initView; initListener and the observers read it directly, so initView must run
     * before them.
     */
    private lateinit var modifyAddressAdapter: OrderModifyAddressAdapter

    /**
     * true shows selectable addresses with cost and a confirm bar; false hides the bulletin and
     * confirm bar and shows change records only.
     */
    @JvmField
    var modify: Boolean = true

    @JvmField
    var orderNo: String = ""

    /**
     * Holds store, current address, fee, amount, payment method and merchant for the order; while
     * it is null, refreshThisPage requests the order detail to fill it.
     */
    @JvmField
    var orderDetailRsp: ModifyOrderDetailBean? = null

    /**
     * Kept so a newer error dismisses a still-showing error dialog before replacing it.
     */
    private var dialog: ConfirmPopupView? = null
    /**
     * Null means an order-detail reply fills orderDetailRsp; once set by
     * checkOrderStatusBeforeChange, the reply is treated as a status check, and the value also
     * picks how createModifyAddress is handled.
     */
    private var confirmType: ConfirmTypeEnum? = null

    override fun onBindViewModel(): Class<OrderDetailViewModel> =
        OrderDetailViewModel::class.java

    override fun onBindLayout(): Int = R.layout.order_modify_address_fragment

    /**
     * The !! throws if the factory returns null.
     */
    override fun onBindViewModelFactory(): ViewModelProvider.Factory =
        ViewModelFactory.getInstance(BaseApplication.getApplication() as Application)!!

    override fun initView() {
        mBinding?.clStatusBar?.layoutParams?.height = getStatusBarHeight(this)
        if (modify) {
            mBinding?.tvTitle?.text =
                getString(R.string.delivery_modify_shipping_address)
            mBinding?.tvRightTitle?.text =
                getString(R.string.add_new_address)
            mBinding?.tvBulletin?.isSelected = true
        } else {
            mBinding?.tvTitle?.text =
                getString(R.string.delivery_modify_shipping_address_record)
            mBinding?.tvBulletin?.visibility = View.GONE
            mBinding?.clConfirm?.visibility = View.GONE
        }
        // The adapter receives the RecyclerView itself as well as being set as its adapter.
        modifyAddressAdapter = OrderModifyAddressAdapter(mBinding?.rvAddress)
        mBinding?.rvAddress?.adapter = modifyAddressAdapter
        mBinding?.rvAddress?.layoutManager = LinearLayoutManager(context)
    }

    override fun initData() {
        refreshThisPage()
    }

    override fun initListener() {
        mBinding?.tvBulletin?.let {
            // Passes click = true, so the bulletin shows on every tap whatever the saved flag
            // says; throttleFirst drops repeat taps within 300 ms.
            it.clicks().throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe { showFirstNotice(true) }
        }
        mBinding?.ivBack?.let {
            it.clicks().subscribe { pop() }
        }
        mBinding?.tvRightTitle?.let {
            it.clicks().throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe { onRightTitleClick() }
        }
        mBinding?.tvConfirm?.let {
            it.clicks().throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe {
                    // The latest cost reply; its addressNo picks the selected row, so confirm uses
                    // whichever address was priced last.
                    val check =
                        mViewModel.modifyAddressCostTime?.value?.data
                    // Nothing happens if no adapter row matches, e.g. when no cost reply has arrived
                    // yet; confirm stays disabled until a row is selected.
                    val addressBean = (modifyAddressAdapter.data.firstOrNull {
                        it.addressBean?.addressNo == check?.addressNo
                    } ?: return@subscribe).addressBean
                    // The first row of type CURRENT is the order's present address; the sheet gets
                    // it as the second address beside the chosen one.
                    val addressBean1 = modifyAddressAdapter.data.filter {
                        it.type == AddressTypeEnum.CURRENT.type
                    }[0].addressBean
                    val bean = ModifyAddressPopViewBean(
                        addressBean, addressBean1, check,
                        orderDetailRsp?.deliverFee,
                        orderDetailRsp?.paymentMethod,
                        orderDetailRsp?.actualAmount
                    )
                    ModifyAddressBottomPopView.show(
                        context, bean,
                        object :
                            ModifyAddressBottomPopView.IClickListener {
                            override fun onConfirm(type: ConfirmTypeEnum) {
                                checkOrderStatusBeforeChange(type)
                            }
                        })
                }
        }
        modifyAddressAdapter.mListener =
            object : OrderModifyAddressAdapter.IBusinessListener {
                override fun onSelected(check: Boolean, bean: AddressBean?) {
                    // The button follows the checkbox; only a check starts a cost request, sending
                    // an empty addressNo if the bean is null.
                    mBinding?.tvConfirm?.isEnabled = check
                    if (check) {
                        showLoadingView()
                        mViewModel.getModifyAddressCostAndTime(
                            orderNo,
                            bean?.addressNo ?: ""
                        )
                    }
                }

                override fun onEditAddress(bean: AddressBean?) {
                    RouterUtil.navigateTo(
                        mRouter.build("/home/add_new_address")
                            .withParcelable("bean_param", bean)
                            .withString("type", "edit")
                            .withString("BusinessType", "yumnow")
                    )
                }

                override fun onCancel() {
                    mViewModel.onCancelModifyAddress(orderNo)
                }

                // Pays an already created record: no outPayOrderNo is passed and the record's
                // aggregateNo is used; nothing opens when payPrice is null.
                override fun onPay(recordBean: ModifyAddressRecordBean) {
                    recordBean.payPrice?.let { p ->
                        callOnLinePay(
                            "",
                            p,
                            recordBean.aggregateNo ?: "",
                            orderDetailRsp?.merchantNo ?: ""
                        )
                    }
                }
            }
    }

    override fun initViewObservable() {
        mViewModel.modifyAddressAdapterList?.observe(this, Observer {
            clearStatus()
            modifyAddressAdapter.setNewAdapterData(it)
        })
        mViewModel.modifyAddressCostTime?.observe(this, Observer {
            clearStatus()
            // A reply with a null fee but a time other than "-1" still falls through to the update
            // loop below.
            if (it.data?.deliveryFee == null) {
                // No fee and time "-1": the selected address is unchecked and confirm disabled
                if (it.data?.time == "-1") {
                    modifyAddressAdapter.data.forEachIndexed { index, b ->
                        if (b.addressBean?.addressNo == it.data?.addressNo) {
                            modifyAddressAdapter.map[b.addressBean?.addressNo] = false
                            modifyAddressAdapter.notifyItemChanged(
                                index
                            )
                            mBinding?.tvConfirm?.isEnabled = false
                        }
                    }
                    return@Observer
                }
            }
            modifyAddressAdapter.data.forEachIndexed { index, b ->
                if (b.addressBean?.addressNo == it.data?.addressNo) {
                    // The cost is stored only if the row is still the last one checked, so a late
                    // reply for an address the user has since moved off is dropped.
                    if (modifyAddressAdapter.lastCheckIndex == index) {
                        b.costAndTime = it.data
                        modifyAddressAdapter.notifyItemChanged(
                            index
                        )
                    }
                }
            }
        })
        mViewModel.createModifyAddress?.observe(this, Observer {
            clearStatus()
            // NO_FEE and ON_CASH both toast and close the page; ON_LINE_PAY opens payment only
            // when actualPayAmount is present; a null type does nothing.
            when (confirmType) {
                ConfirmTypeEnum.NO_FEE -> {
                    context?.let { c ->
                        ToastUtil.showToast(c.getString(R.string.delivery_successfully_address))
                    }
                    pop()
                }

                ConfirmTypeEnum.ON_LINE_PAY -> {
                    it.data?.payOrderResp?.actualPayAmount?.let { price ->
                        callOnLinePay(
                            it.data?.payOrderResp?.outPayOrderNo ?: "",
                            price,
                            it.data?.payOrderResp?.orderNo ?: "",
                            it.data?.payOrderResp?.merchantNo ?: ""
                        )
                    }
                }

                ConfirmTypeEnum.ON_CASH -> {
                    context?.let { c ->
                        ToastUtil.showToast(c.getString(R.string.delivery_successfully_address))
                    }
                    pop()
                }

                else -> {}
            }
        })
        mViewModel.modifyAddressList?.observe(this, Observer {
            clearStatus()
            val list = ArrayList<ModifyAddressAdapterBean>()
            // Each record becomes a RECORD-type row; a null list leaves the adapter empty.
            it.data?.forEach { b ->
                list.add(
                    ModifyAddressAdapterBean(
                        type = AddressTypeEnum.RECORD.type, recordBean = b
                    )
                )
            }
            modifyAddressAdapter.setNewAdapterData(list)
        })
        mViewModel.orderDetailBean?.observe(this, Observer {
            if (confirmType != null) {
                // bizState "16": the order has already been delivered
                if ("16" == it.data?.orderDetailForUser?.bizState) {
                    clearStatus()
                    showArrivedDialog()
                } else {
                    // The loading view shown in checkOrderStatusBeforeChange stays up until
                    // createModifyAddress or an error observer clears it.
                    mViewModel.createModifyAddressOrder(orderNo)
                }
            } else {
                // Initial load: keeps only the fields the confirm sheet, payments and the address
                // query need.
                orderDetailRsp = ModifyOrderDetailBean(
                    it.data?.orderDetailForUser?.storeNo,
                    it.data?.orderDetailForUser?.receiver?.addressNo,
                    it.data?.orderDetailForUser?.commodity?.deliverFee,
                    it.data?.orderDetailForUser?.actualAmount,
                    it.data?.orderInfo?.paymentMethod,
                    it.data?.orderInfo?.merchantNo
                )
            }
        })
        // After a cancel the record list is reloaded, whatever the reported value.
        mViewModel.isCancelModify.observe(this, Observer {
            showLoadingView()
            mViewModel.getModifyAddressList(orderNo)
        })
        mViewModel.getRpcErrorWithCode?.observe(this, Observer {
            clearStatus()
            // The dialog's confirm closes the page; a missing message shows an empty text.
            showHavePayingDialog(it?.msg ?: "")
        })
        mViewModel.errorInfo?.observe(this, Observer {
            clearStatus()
            dialog?.let {
                if (it.isShow) {
                    it.dismiss()
                }
            }
            // Confirming the error dialog reloads the page from scratch.
            dialog = getCommonConfirmDialog(
                mActivity,
                "",
                it,
                "",
                getString(R.string.confirm),
                { refreshThisPage() },
                { },
                true
            )
            dialog?.show()
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UpdateAddressEvent) {
        refreshThisPage()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: DeleteAddressEvent) {
        refreshThisPage()
    }

    /**
     * In modify mode an absent orderDetailRsp sends empty store and address numbers. confirmType
     * is cleared before the detail fetch so that its reply is stored rather than treated as a
     * status check.
     */
    private fun refreshThisPage() {
        if (modify) {
            mViewModel.getCartAddressList(
                orderDetailRsp?.storeNo ?: "",
                orderDetailRsp?.addressNo ?: ""
            )
            showFirstNotice()
        } else {
            mViewModel.getModifyAddressList(orderNo)
        }
        if (orderDetailRsp == null) {
            confirmType = null
            mViewModel.getOrderDetail(orderNo)
        }
    }

    /**
     * Re-reads the order before submitting, so a change is never created for an order the server
     * already reports as delivered.
     */
    private fun checkOrderStatusBeforeChange(type: ConfirmTypeEnum) {
        confirmType = type
        showLoadingView()
        mViewModel.getOrderDetail(orderNo)
    }

    private fun showArrivedDialog() {
        context?.run {
            getWMCommonConfirmDialog(
                this,
                "",
                getString(R.string.delivery_order_has_delivered_please_contact_customer),
                "",
                getString(R.string.confirm),
                {},
                {},
                true
            ).show()
        }
    }


    private fun showHavePayingDialog(msg: String) {
        context?.run {
            getWMCommonConfirmDialog(
                this,
                "",
                msg,
                getString(R.string.Cancel),
                getString(R.string.confirm),
                {
                    pop()
                },
                {},
                false
            ).show()
        }
    }

    private fun showFirstNotice(click: Boolean = false) {
        // Shows when called from the bulletin tap, or automatically only until the flag is set.
        if (click || !GlobalVarUtils.wmModifyAddressFirstNotice) {
            context?.apply {
                getWMCommonConfirmDialog(
                    this,
                    "",
                    getString(R.string.delivery_modify_shipping_address_bulletin),
                    "",
                    getString(R.string.confirm),
                    // The flag is set when the notice is closed with its buttons, so leaving while
                    // it is still showing makes it reappear next time.
                    { GlobalVarUtils.wmModifyAddressFirstNotice = true },
                    { GlobalVarUtils.wmModifyAddressFirstNotice = true },
                    true
                ).show()
            }
        }
    }

    private fun callOnLinePay(
        outPayOrderNo: String,
        price: Price,
        aggregateNo: String,
        merchantNo: String
    ) {
        // orderNo is passed as both payOrderOn and wmDeliveryFeeOrderNo; outPayOrderNo is empty
        // for record payments and comes from the server reply for new changes.
        ARouter.getInstance().build("/lin/payActivity").withObject(
            "CashBusiness",
            CashBusinessBean(
                outPayOrderNo,
                price,
                "YumNow",
                aggregateOrderNo = aggregateNo,
                payOrderOn = orderNo,
                merchantNo = merchantNo,
                wmDeliveryFeeOrderNo = orderNo
            )
        ).navigation()
    }

    override fun enableSwipeBack(): Boolean = false

    override fun enableSimplebar(): Boolean = false

    private fun onRightTitleClick() {
        RouterUtil.navigateTo(
            mRouter.build("/home/add_new_address")
                .withString("type", "add")
                .withString("BusinessType", "yumnow")
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Called after super.onDestroy; initView must have run, or the lateinit adapter throws
        // here.
        modifyAddressAdapter.release()
    }
}
