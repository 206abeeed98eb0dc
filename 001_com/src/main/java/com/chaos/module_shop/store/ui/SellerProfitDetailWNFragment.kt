/*
 * Shows one settlement income record and lets the seller phone customer service. initData asks the
 * view model for the record with objId. initViewObservable's observer writes the amount and remark
 * into the header and passes the bean to updatList, which turns its fields into rows in list and
 * hands them to the adapter bound in initView. The call button opens a number picker, then asks
 * for confirmation, then for CALL_PHONE permission, and only then dials. A view-model error shows
 * a dialog and the empty view.
 */
package com.chaos.module_shop.store.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_common_business.model.formatPrice
import com.chaos.module_shop.R
import com.chaos.module_shop.common.view.CallCustomerPopView
import com.chaos.module_shop.databinding.ShopFragmentProfitDetailBinding
import com.chaos.module_shop.store.adapter.SellerProfitDetailAdapter
import com.chaos.module_shop.store.model.ProfitDetailBean
import com.chaos.module_shop.store.viewmodel.SellerProfitDetailViewModel
import com.jakewharton.rxbinding3.view.clicks
import com.lxj.xpopup.XPopup
import com.tbruyelle.rxpermissions2.RxPermissions

class SellerProfitDetailWNFragment :
    BaseMvvmFragment<ShopFragmentProfitDetailBinding, SellerProfitDetailViewModel>() {

    /**
     * Passed to profitDetail in initData to pick the record to load.
     */
    @JvmField
    @Autowired(name = "settlement_income_id")
    var objId = ""

    /**
     * Only the value 2 adds the order creation time row in updatList; null or any other value
     * leaves that row out.
     */
    @JvmField
    @Autowired(name = "settlement_queryMode")
    var mQuerymode: Int? = null

    /**
     * Backing list for the adapter: updatList appends rows to this same instance and then hands it
     * to setNewData.
     */
    var list: MutableList<ProfitDetailBean>? = arrayListOf()
    var profitDetailAdapter: SellerProfitDetailAdapter? = null

    override fun onBindLayout(): Int = R.layout.shop_fragment_profit_detail

    override fun initView() {
        clearStatus()
        setTitle(getString(R.string.profit_detail))

        // The layout manager is set before the adapter is bound, so rows lay out as a vertical
        // list.
        mBinding?.recyclerview?.layoutManager = LinearLayoutManager(mBinding?.recyclerview?.context)

        profitDetailAdapter = SellerProfitDetailAdapter()
        profitDetailAdapter?.bindToRecyclerView(mBinding?.recyclerview)
    }

    override fun initListener() {
        super.initListener()
        // Each emitted click on tvCall opens the number picker.
        mBinding?.tvCall?.clicks()?.subscribe {
            showCallPhonePopView()
        }
    }

    /**
     * The popup closes on an outside touch or back press and cannot be dragged. The text of the
     * chosen entry is used as the phone number.
     */
    fun showCallPhonePopView() {
        XPopup.Builder(context)
            .dismissOnTouchOutside(true)
            .dismissOnBackPressed(true)
            .enableDrag(false)
            .asCustom(CallCustomerPopView(context = context!!, onClickListener = object : CallCustomerPopView.OnClickListener {
                override fun onSelect(position: Int, text: String) {
                    takeCall(text)
                }
            }))
            .show()
    }

    private fun takeCall(phone: String) {
        // Confirmation dialog with an empty title and the message "call:number". Only the confirm
        // action requests permission; cancel does nothing.
        getCommonConfirmDialog(mActivity,
            "",
            getString(R.string.call) + ":" + phone,
            getString(R.string.Cancel),
            getString(R.string.Confirm),
            {
                val rxPermissions = RxPermissions(this) // where this is an Activity or Fragment instance
                // requestEach emits one result for the permission. Only a granted CALL_PHONE
                // starts ACTION_CALL, which places the call directly instead of opening the
                // dialer; a denial does nothing.
                rxPermissions.requestEach(Manifest.permission.CALL_PHONE)
                    .subscribe { permission ->
                        if (permission.granted) {
                            // The chosen text becomes a tel URI, for example 012345 becomes
                            // tel:012345.
                            val intent = Intent(Intent.ACTION_CALL, Uri.parse("tel:$phone"))
                            startActivity(intent)
                        }
                    }
            },
            {},
            false).show()
    }

    override fun initData() {
        // The loading state shown here is cleared by clearStatus in either observer.
        showLoadingView()
        mViewModel?.profitDetail(objId)
    }

    @SuppressLint("SetTextI18n")
    override fun initViewObservable() {
        mViewModel?.profitDetailBean?.observe(this, Observer {
            clearStatus()
            // The payload is cast to a nullable ProfitDetailBean. A null bean leaves the header
            // empty and the list unchanged.
            val bean = it.data as ProfitDetailBean?
            bean?.let { detailBean ->
                detailBean.actualIncome?.let { income ->
                    if (detailBean.settleStatus == 1) {
                        mBinding?.tvCashOutAmout?.text = "+ " + formatPrice(income)
                    } else {
                        mBinding?.tvCashOutAmout?.text = formatPrice(income)
                    }
                }

                // The remark view is shown only for a non-empty remark. A null or empty remark
                // keeps the layout's default visibility.
                detailBean.remark?.let {
                    if (it.isNotEmpty()) {
                        mBinding?.tvParttimeRemark?.text = detailBean.remark
                        mBinding?.tvParttimeRemark?.visibility =
                            View.VISIBLE
                    }
                }

                updatList(detailBean)
            }
        })

        mViewModel?.errorInfo?.observe(this, Observer {
            clearStatus()
            // The error text is the dialog message. Then the empty view replaces the content.
            getCommonConfirmDialog(mActivity, "", it, "", getString(R.string.ok), {}, {}, true).show()
            showEmptyView(getString(R.string.empty_view_no_data))
        })
    }

    /**
     * Builds the rows in a fixed order. Rows with itemtype 1 carry a name and value pair, itemtype
     * 4 carries orderShops, and itemtype 3 carries no data. The adapter decides how each type is
     * drawn.
     */
    private fun updatList(bean: ProfitDetailBean) {
        bean.let { result ->
            //流水号
            val voucherList = arrayListOf<String>()
            val voucherStr = result.voucher
            if (voucherStr != null) {
                voucherList.add(voucherStr)
            }

            list?.let { detailList ->
                //收益类型
                var incomeTypeStr = if (result.type == 1) {
                    getString(R.string.general_income)
                } else {
                    getString(R.string.parttime_income)
                }

                // The order status row is always added, even when orderStatusStr is null.
                detailList.add(
                    ProfitDetailBean(
                        name = getString(R.string.order_status),
                        dec = result.orderStatusStr,
                        itemtype = 1
                    )
                )

                // Each time row is added only when its string is non-null and non-empty.
                result.completeTime?.let {
                    if (it.isNotEmpty()) {
                        detailList.add(
                            ProfitDetailBean(
                                name = getString(R.string.completion_time),
                                dec = result.completeTime,
                                itemtype = 1
                            )
                        )
                    }
                }

                result.orderCreateTime?.let {
                    if (it.isNotEmpty()) {
                        // The creation time row also needs mQuerymode to be exactly 2.
                        mQuerymode?.let {
                            if (it == 2) {
                                detailList.add(
                                    ProfitDetailBean(
                                        name = getString(R.string.create_order),
                                        dec = result.orderCreateTime,
                                        itemtype = 1
                                    )
                                )
                            }
                        }
                    }
                }

                result.cashInTime?.let {
                    if (it.isNotEmpty()) {
                        detailList.add(
                            ProfitDetailBean(
                                name = getString(R.string.settlement_time),
                                dec = result.cashInTime,
                                itemtype = 1
                            )
                        )
                    }
                }

                //用户昵称
                detailList.add(
                    ProfitDetailBean(
                        name = getString(R.string.user_nickname),
                        dec = result.nickname,
                        itemtype = 1
                    )
                )

                detailList.add(
                    ProfitDetailBean(
                        name = getString(R.string.store_name),
                        dec = result.shopName,
                        itemtype = 1
                    )
                )

                // The shops row is added even when orderShops is null.
                var orderShopsList = (result.orderShops)
                detailList.add(
                    ProfitDetailBean(
                        itemtype = 4,
                        orderShops = orderShopsList
                    )
                )

                detailList.add(
                    ProfitDetailBean(
                        itemtype = 3
                    )
                )

                // Money rows show the amount field of each money object. A null money object gives
                // a row with a null value.
                val totalAmountBean = ProfitDetailBean(
                    name = getString(R.string.total_commodity_amount),
                    dec = result.totalAmount?.amount, itemtype = 1
                )
                detailList.add(totalAmountBean)

                detailList.add(
                    ProfitDetailBean(
                        name = getString(R.string.income_type),
                        dec = incomeTypeStr, itemtype = 1
                    )
                )

                val commissionAmountBean = ProfitDetailBean(
                    name = getString(R.string.seller_revenue),
                    dec = result.commissionAmount?.amount,
                    itemtype = 1
                )
                detailList.add(commissionAmountBean)

                val platformServiceFeeBean = ProfitDetailBean(
                    name = getString(R.string.platform_service_fee),
                    dec = result.platformServiceFee?.amount,
                    itemtype = 1
                )
                detailList.add(platformServiceFeeBean)

                val actualIncomeBean = ProfitDetailBean(
                    name = getString(R.string.actual_income),
                    dec = result.actualIncome?.amount,
                    itemtype = 1
                )
                detailList.add(actualIncomeBean)

                // Only the status row passes a text color resource for the adapter to apply.
                detailList.add(
                    ProfitDetailBean(
                        name = getString(R.string.revenue_status),
                        dec = result.settleStatusStr,
                        itemtype = 1,
                        textColor = R.color.color_FF2323
                    )
                )

                // The cast only changes the element type to the nullable form the adapter takes.
                // The same list instance is passed on.
                profitDetailAdapter?.setNewData(list as MutableList<ProfitDetailBean?>?)
            }
        }

    }
}
