/*
 * Shows a seller's profit detail. initData shows a loading view and asks the view model for the
 * commission detail by objId and commissionLogType. initViewObservable turns the result into rows
 * for CashOutDetailAdapter, or on error shows a confirm dialog and an empty view. Both ids come
 * from the fragment arguments and must be set before initData runs. The call button leads from a
 * phone-number picker to a confirm dialog, then a runtime CALL_PHONE request, and only then to
 * dialing.
 */
package com.chaos.module_shop.store.ui

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_common_business.model.formatPrice
import com.chaos.module_shop.R
import com.chaos.module_shop.common.view.CallCustomerPopView
import com.chaos.module_shop.databinding.ShopFragmentProfitDetailBinding
import com.chaos.module_shop.store.adapter.CashOutDetailAdapter
import com.chaos.module_shop.store.model.CashOutDetailBean
import com.chaos.module_shop.store.viewmodel.SellerProfitDetailViewModel
import com.jakewharton.rxbinding3.view.clicks
import com.lxj.xpopup.XPopup
import com.tbruyelle.rxpermissions2.RxPermissions

class SellerProfitDetailFragment : BaseMvvmFragment<ShopFragmentProfitDetailBinding, SellerProfitDetailViewModel>() {

    @JvmField
    var objId: String? = ""  //提现详情id 或 收益详情 id

    // 3 hides the revenue status row
    @JvmField
    var commissionLogType: Int? = null

    /**
     * Bound to the recycler view in initView and null before then, so rows built earlier reach no
     * view.
     */
    var profitDetailAdapter: CashOutDetailAdapter? = null
    /**
     * The rows shown on screen; updatList appends to this same list and hands it to the adapter.
     */
    var list: MutableList<CashOutDetailBean>? = ArrayList()


    override fun initViewObservable() {
        mViewModel?.apply {
            // Each emission clears the loading state and casts data to CashOutDetailBean. A null
            // bean leaves the screen as it is; otherwise it fills the header amount and remark and
            // appends the detail rows.
            commissionDetail?.observe(this@SellerProfitDetailFragment, Observer {
                clearStatus()
                val let = it.data as CashOutDetailBean?
                let?.let {
                    // A null actualIncomeMoney leaves the header amount as it was instead of
                    // formatting it.
                    if (it.actualIncomeMoney != null)
                        mBinding?.tvCashOutAmout?.text = formatPrice(it.actualIncomeMoney!!)
                    // The remark view is only made visible when there is text; otherwise it keeps
                    // its layout visibility.
                    if (!it.remark.isNullOrEmpty()) {
                        mBinding?.tvParttimeRemark?.text = it.remark
                        mBinding?.tvParttimeRemark?.visibility = View.VISIBLE
                    }
                    updatList(it)
                }

            })

            // An error shows a one-button dialog with the message, then swaps the content for the
            // no-data empty view.
            errorInfo?.observe(this@SellerProfitDetailFragment, Observer {
                clearStatus()
                getCommonConfirmDialog(
                    this@SellerProfitDetailFragment, mActivity, "",
                    it,
                    "",
                    getString(R.string.ok),
                    {},
                    {}
                ).show()
                showEmptyView(getString(R.string.empty_view_no_data))
            })
        }

    }

    override fun onBindLayout(): Int {
        return R.layout.shop_fragment_profit_detail
    }


    override fun initView() {
        clearStatus()
        setTitle(getString(R.string.profit_detail))
        mBinding?.recyclerview?.apply {
            layoutManager = LinearLayoutManager(context)
        }
        profitDetailAdapter = CashOutDetailAdapter()
        profitDetailAdapter?.bindToRecyclerView(mBinding?.recyclerview)

    }

    override fun initData() {
        showLoadingView()
        // A null objId is sent as an empty string, and commissionLogType is passed as is, null
        // included.
        mViewModel?.getCommissionDetail(objId ?: "", commissionLogType)
    }

    override fun initListener() {
        super.initListener()
        // Each click of tvCall opens the customer-call picker.
        mBinding?.tvCall?.clicks()?.subscribe {
            showCallPhonePopView()
        }
    }

    fun showCallPhonePopView() {
        XPopup.Builder(context)
            .dismissOnTouchOutside(true)
            .dismissOnBackPressed(true)
            .enableDrag(false)
            .asCustom(CallCustomerPopView(context!!, object : CallCustomerPopView.OnClickListener {
                override fun onSelect(position: Int, text: String) {
                    // The picked entry's text is used as the phone number to dial.
                    takeCall(text)
                }
            }))
            .show()
    }

    //拨打电话dialog
    private fun takeCall(phone: String) {
        getCommonConfirmDialog(
            this@SellerProfitDetailFragment, mActivity,
            "",
            getString(R.string.call) + ":" + phone,
            getString(R.string.Cancel),
            getString(R.string.Confirm),
            {
                // This runs only on Confirm. The call starts only when CALL_PHONE is granted, and
                // a denial does nothing.
                RxPermissions(this)
                    .requestEach(Manifest.permission.CALL_PHONE)
                    .subscribe { permission ->
                        if (permission.granted) {
                            val intent =
                                Intent(Intent.ACTION_CALL, Uri.parse("tel:$phone"))
                            startActivity(intent)
                        }
                    }
            },
            {

            }
        ).show()
    }


    /**
     * Builds rows in a fixed order. Completion time comes first, added only if present, then
     * nickname, store name, order shops (itemtype 4) and a data-less itemtype 3 row. Total amount,
     * seller revenue, service fee and actual income follow, then status unless commissionLogType
     * is 3. For example, an empty completeTime with type 3 adds eight rows.
     */
    private fun updatList(bean: CashOutDetailBean) {
        val links = ArrayList<String>()
        bean.voucher?.let { links.add(it) }
        list?.run {
            if (!bean.completeTime.isNullOrEmpty()) this.add(
                CashOutDetailBean(
                    name = getString(R.string.completion_time),
                    dec = bean.completeTime,
                    itemtype = 1
                )
            )
            this.add(
                CashOutDetailBean(
                    name = getString(R.string.user_nickname),
                    dec = bean.nickname,
                    itemtype = 1
                )
            )
            this.add(
                CashOutDetailBean(
                    name = getString(R.string.store_name),
                    dec = bean.shopName,
                    itemtype = 1
                )
            )
            this.add(
                CashOutDetailBean(
                    itemtype = 4,
                    orderShops = bean.orderShops
                )
            )
            this.add(
                CashOutDetailBean(
                    itemtype = 3
                )
            )
            this.add(
                CashOutDetailBean(
                    name = getString(R.string.total_commodity_amount),
                    dec = bean.totalAmount,
                    itemtype = 1
                )
            )
            this.add(
                CashOutDetailBean(
                    name = getString(R.string.seller_revenue),
                    dec = bean.commissionAmount,
                    itemtype = 1
                )
            )
            this.add(
                CashOutDetailBean(
                    name = getString(R.string.platform_service_fee),
                    dec = bean.platformServiceFee,
                    itemtype = 1
                )
            )
            this.add(
                CashOutDetailBean(
                    name = getString(R.string.actual_income),
                    dec = bean.actualIncome,
                    itemtype = 1
                )
            )
            // A null type counts as not 3, so the status row is added, and it carries bean.status
            // with an empty dec.
            if (commissionLogType == null || commissionLogType!!.toInt() != 3)
                this.add(
                    CashOutDetailBean(
                        name = getString(R.string.revenue_status),
                        dec = "",
                        itemtype = 1,
                        status = bean.status
                    )
                )
            profitDetailAdapter?.setNewData(list)
        }
    }

}
