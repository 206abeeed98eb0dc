/*
 * Shows a payment-method picker with four groups: offline cash, online channels, company accounts
 * and a swipeable list of linked bank-auth accounts. initData reads the caller's current choice
 * and merchant from the arguments, loads the stored default from GlobalVarUtils, prefetches pay
 * channels and then requests the pay tool list, whose callback rebuilds every group and its check
 * marks. Picking an entry posts a TaxiBaseEvent carrying the chosen bean on the default EventBus
 * and usually pops the fragment. Adding an account opens a URI from the server in another app, and
 * the hasClickAddAba flag makes the next onSupportVisible reload the data. The swipe menu on each
 * account row either marks it as the default, stored as JSON in
 * GlobalVarUtils.taxiSelectPaymentMethod, or deletes it after a confirmation popup.
 */
package com.chaos.taxi.order.ui

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.chaos.lib_common.mvvm.view.BaseFragment
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.GsonUtils
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.taxi.R
import com.chaos.taxi.common.model.TaxiBaseEvent
import com.chaos.taxi.common.model.TaxiPayWay
import com.chaos.taxi.common.utils.TaxiUtils
import com.chaos.taxi.common.utils.visibilitySet
import com.chaos.taxi.databinding.TaxiOrderPayWayFragmentBinding
import com.chaos.taxi.order.adapter.PaymentAbaAdapter
import com.chaos.taxi.order.model.AccountAuthInfoBean
import com.chaos.taxi.order.model.CashPaymentBean
import com.chaos.taxi.order.model.CompanyPaymentBean
import com.chaos.taxi.order.model.OnlinePaymentBean
import com.chaos.taxi.order.model.PayChannelInfoBean
import com.chaos.taxi.order.model.PaymentMethodBean
import com.chaos.taxi.order.viewmodel.TaxiOrderViewModel
import com.chaos.taxi.order.widget.ConfirmPopupView
import com.chaos.taxi.order.widget.PayWayOnlinePopupView
import com.google.gson.JsonParser
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.yanzhenjie.recyclerview.OnItemMenuClickListener
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem
import com.yanzhenjie.recyclerview.SwipeRecyclerView

import org.greenrobot.eventbus.EventBus

/**
 * 支付方式
 */
class TaxiPayWayFragment :
    BaseMvvmFragment<TaxiOrderPayWayFragmentBinding, TaxiOrderViewModel>() {

    override fun onBindLayout() = R.layout.taxi_order_pay_way_fragment

    override fun onBindBarLeftStyle() = BaseFragment.SimpleBarStyle.LEFT_BACK_TEXT

    /**
     * Returns null when the fragment has no context.
     */
    override fun onBindBarLeftBackText(): String? = context?.getString(R.string.taxi_pay_way_06)

    override fun onBindBarLeftBackTextSize(): Float = 18F

    /**
     * The method the caller had selected, read from the "order_pay_way" argument. It decides which
     * check marks are drawn, and setDefaultPayment may replace it with the first account.
     */
    private var selectedPayment: PaymentMethodBean? = null
    /**
     * Passed to payToolList. initData overwrites the initial "" with the argument, which is null
     * when the key is absent.
     */
    private var merchantNo: String? = ""

    private var ivOnLineCheck: ImageView? = null
    internal var ivOffLineCheck: ImageView? = null
    private var ivOnLineTextView: TextView? = null
    /**
     * Created in initAbaPay; every other use goes through a null-safe call.
     */
    internal var abaAdapter: PaymentAbaAdapter? = null

    /**
     * 支付方式列表
     */
    private var mChannelList: List<PayChannelInfoBean>? = null

    override fun initView() {
        initOffLinePay()
        initOnLinePay()
        initAbaPay()
    }

    private fun initAbaPay() {
        abaAdapter = PaymentAbaAdapter().apply {
            // Tapping an account row selects that account and pops the fragment.
            setOnItemClickListener { adapter, view, position ->
                val item = abaAdapter?.getItem(position)
                if (item != null) {
                    setSelectedPay(item)
                }
            }
        }
        mBinding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            setSwipeMenuCreator(swipeMenuCreator)
            setOnItemMenuClickListener(mMenuItemClickListener)
            adapter = abaAdapter
        }
    }

    /**
     * 线上支付
     */
    private fun initOnLinePay() {
        // The online and offline rows reuse the same row layout, so views are looked up by the
        // shared ids ivDefault, ivPayment, tvPayment and btnDetail.
        ivOnLineCheck = mBinding?.lyOnline?.findViewById(R.id.ivDefault)
        mBinding?.lyOnline?.findViewById<ImageView>(R.id.ivPayment)?.setImageResource(R.mipmap.ic_taxi_pay_way_online)
        mBinding?.lyOnline?.findViewById<TextView>(R.id.btnDetail)?.apply {
            visibilitySet(View.VISIBLE)
            // The popup receives the resultOnline list itself, so it shows whatever the latest
            // getPayToolList call put there.
            setOnClickListener {
                XPopup.Builder(context).popupAnimation(PopupAnimation.TranslateFromBottom)
                    .enableDrag(false)
                    .asCustom(PayWayOnlinePopupView(context, resultOnline)).show()
            }
        }
        mBinding?.lyOnline?.setOnClickListener {
            setSelectedPay(OnlinePaymentBean())
        }
        // Its text is filled in getPayToolList with the names of the first two online channels.
        ivOnLineTextView = mBinding?.lyOnline?.findViewById(R.id.tvPayment)
    }

    /**
     * 线下支付
     */
    private fun initOffLinePay() {
        ivOffLineCheck = mBinding?.lyOffline?.findViewById(R.id.ivDefault)
        mBinding?.lyOffline?.findViewById<ImageView>(R.id.ivPayment)?.setImageResource(R.mipmap.ic_taxi_pay_way_offline)
        mBinding?.lyOffline?.findViewById<TextView>(R.id.tvPayment)?.text = context?.getString(R.string.taxi_pay_way_07)
        mBinding?.lyOffline?.setOnClickListener {
            setSelectedPay(CashPaymentBean())
        }
    }

    /**
     * Every selection goes through here. pop = false keeps the picker open, which is used for
     * automatic choices (the first account in setDefaultPayment, a replacement after a delete).
     */
    internal fun setSelectedPay(bean: PaymentMethodBean, pop: Boolean = true) {
        EventBus.getDefault().post(TaxiBaseEvent(3, bean))
        if (pop) {
            pop()
        }
    }

    /**
     * Both buttons start the same flow. setAbaEmpty shows btnAddAba only when the list is empty
     * and btnAddAba2 only when it is not.
     */
    override fun initListener() {
        mBinding?.apply {
            btnAddAba.setOnClickListener {
                addAdaAccount()
            }
            btnAddAba2.setOnClickListener {
                addAdaAccount()
            }
        }
    }

    /**
     * Set only when postAccountAuth gets a non-empty URI to open. onSupportVisible consumes it.
     */
    private var hasClickAddAba: Boolean = false

    override fun onSupportVisible() {
        super.onSupportVisible()
        // The flag is cleared before reloading, so later visibility changes do not fetch again.
        if (hasClickAddAba) {
            hasClickAddAba = false
            getDefaultPay()
            getPayToolList()
        }
    }

    override fun initData() {
        arguments?.apply {
            selectedPayment = getSerializable("order_pay_way") as PaymentMethodBean?
            merchantNo = getString("order_pay_way_merchantno")
        }
        // getDefaultPay runs synchronously before the list request, so defaultPayment is already
        // set when the list callback compares auth numbers. getPayChannel {} only fills
        // mChannelList, so that addAdaAccount can skip the fetch.
        getDefaultPay()
        getPayChannel {}
        getPayToolList()
    }

    /**
     * Parsed from the stored JSON. When it is null, setDefaultPayment promotes the first account
     * to default.
     */
    internal var defaultPayment: AccountAuthInfoBean? = null

    private val resultOnline = mutableListOf<OnlinePaymentBean>()

    private fun getPayToolList() {
        // clearStatus runs on every response. A null list returns early and leaves the previous
        // rows, visibility and check marks unchanged.
        mViewModel.payToolList(merchantNo) {
            clearStatus()
            if (it == null) return@payToolList
            // All three groups are cleared before being refilled, so reloading after
            // onSupportVisible does not duplicate rows.
            abaAdapter?.setNewData(null)
            resultOnline.clear()
            mBinding?.lyCompany?.removeAllViews()
            abaAdapter?.setSelect(selectedPayment)
            var index = 0
            it.forEach { item ->
                if ("106" == item.vipayCode && !item.userBankAuthNo.isNullOrEmpty()) {
                    // True only when the stored default has the same auth number. With no stored
                    // default, a non-empty auth number never matches.
                    item.isDefault = defaultPayment?.userBankAuthNo == item.userBankAuthNo
                    abaAdapter?.addData(item)
                } else if ("110" == item.vipayCode) {
                    //企业支付
                    addCompany(CompanyPaymentBean(item.enterpriseName, item.enterpriseNo), index)
                    index++
                } else {
                    //线上支付
                    resultOnline.add(
                        OnlinePaymentBean(
                            item.payChannelName,
                            item.subName,
                            item.iconUrl
                        )
                    )
                }
            }

            // These lines only set check marks. They never reset them to unchecked.
            if (selectedPayment is CashPaymentBean) {
                ivOffLineCheck?.setImageResource(R.mipmap.ic_taxi_pay_way_checked)
            }
            if (selectedPayment is OnlinePaymentBean) {
                ivOnLineCheck?.setImageResource(R.mipmap.ic_taxi_pay_way_checked)
            }

            //设置支持支付方式
            val payWay1 = resultOnline.getOrNull(0)?.payChannelName
            // Only the first two channel names are used: "Card" and "Wallet" give "Card、Wallet",
            // while "Card" alone gives "Card".
            val payWay2 = resultOnline.getOrNull(1)?.payChannelName
            ivOnLineTextView?.text =
                context?.getString(
                    R.string.taxi_pay_way_11,
                    payWay1 + if (payWay2.isNullOrEmpty()) "" else "\u3001$payWay2"
                )
            // setDefaultPayment runs last because it reads the freshly filled adapter data.
            setAbaEmpty()
            setOnlineEmpty()
            setCompanyEmpty()
            setDefaultPayment()
        }
    }

    /**
     * Does nothing once a default exists. Otherwise the first account is stored as JSON, becomes
     * both the default and the selection, and is announced without popping. Every company, offline
     * and online check mark is then cleared.
     */
    private fun setDefaultPayment() {
        val data = abaAdapter?.data
        if (defaultPayment == null) {
            //没有选择过支付方式
            if (!data.isNullOrEmpty()) {
                //获取第一个aba支付
                val first =
                    data.firstOrNull()
                if (first != null) {
                    GlobalVarUtils.taxiSelectPaymentMethod =
                        GsonUtils.toJson(first)
                    defaultPayment = first

                    selectedPayment = first

                    first.isDefault = true
                    abaAdapter?.setSelect(first, 0)

                    setSelectedPay(first, false)

                    // -1 matches no child index, so every company row is unchecked.
                    updateCompanySelection(-1)
                    ivOffLineCheck?.setImageResource(R.mipmap.ic_taxi_checkbox_pay_unchecked)
                    ivOnLineCheck?.setImageResource(R.mipmap.ic_taxi_checkbox_pay_unchecked)
                }
            }
        }
    }

    private fun setOnlineEmpty() {
        if (resultOnline.isEmpty()) {
            mBinding?.tvOnlineTitle?.visibilitySet(View.GONE)
            mBinding?.lyOnline?.visibilitySet(View.GONE)
        } else {
            mBinding?.tvOnlineTitle?.visibilitySet(View.VISIBLE)
            mBinding?.lyOnline?.visibilitySet(View.VISIBLE)
        }
    }

    private fun setCompanyEmpty() {
        // When mBinding is null the comparison is false, but every call in the else branch is then
        // a null-safe no-op.
        if (mBinding?.lyCompany?.childCount == 0) {
            mBinding?.tvCompanyTitle?.visibilitySet(View.GONE)
            mBinding?.tvCompanyTitle2?.visibilitySet(View.GONE)
            mBinding?.lyCompany?.visibilitySet(View.GONE)
        } else {
            mBinding?.tvCompanyTitle?.visibilitySet(View.VISIBLE)
            mBinding?.tvCompanyTitle2?.visibilitySet(View.VISIBLE)
            mBinding?.lyCompany?.visibilitySet(View.VISIBLE)
        }
    }

    internal fun setAbaEmpty() {
        // A null adapter counts as not empty.
        val empty = abaAdapter?.data?.isEmpty() == true
        if (empty) {
            mBinding?.tvAba2?.visibilitySet(View.GONE)
            mBinding?.btnAddAba2?.visibilitySet(View.GONE)
            mBinding?.line?.visibilitySet(View.GONE)
            mBinding?.btnAddAba?.visibilitySet(View.VISIBLE)
        } else {
            mBinding?.tvAba2?.visibilitySet(View.VISIBLE)
            mBinding?.btnAddAba2?.visibilitySet(View.VISIBLE)
            mBinding?.line?.visibilitySet(View.VISIBLE)
            mBinding?.btnAddAba?.visibilitySet(View.GONE)
        }
    }

    /**
     * The view is inflated with attachToRoot false so that the layout params of lyCompany apply,
     * then added at the end.
     */
    private fun addCompany(company: CompanyPaymentBean, index: Int) {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_pay_way_other, mBinding?.lyCompany, false)
        view.findViewById<ImageView>(R.id.ivPayment).setImageResource(R.mipmap.ic_taxi_pay_way_company)
        view.findViewById<TextView>(R.id.tvPayment).text = company.companyName
        val checkView = view.findViewById<ImageView>(R.id.ivDefault)
        // A row is checked only when the current selection is a company bean with the same
        // companyCode.
        if (selectedPayment is CompanyPaymentBean) {
            if ((selectedPayment as CompanyPaymentBean).companyCode == company.companyCode) {
                checkView.setImageResource(R.mipmap.ic_taxi_pay_way_checked)
            } else {
                checkView.setImageResource(R.mipmap.ic_taxi_checkbox_pay_unchecked)
            }
        } else {
            checkView.setImageResource(R.mipmap.ic_taxi_checkbox_pay_unchecked)
        }
        view.setOnClickListener {
            setSelectedPay(company)
        }
        mBinding?.lyCompany?.addView(view)
    }

    /**
     * selectedIndex is a child position in lyCompany. Any index outside 0 until childCount
     * unchecks every row.
     */
    private fun updateCompanySelection(selectedIndex: Int) {
        mBinding?.lyCompany?.apply {
            for (i in 0 until childCount) {
                val imageView = getChildAt(i).findViewById<ImageView>(R.id.ivDefault)
                if (i == selectedIndex) {
                    imageView.setImageResource(R.mipmap.ic_taxi_pay_way_checked)
                } else {
                    imageView.setImageResource(R.mipmap.ic_taxi_checkbox_pay_unchecked)
                }
            }
        }
    }

    /**
     * The loading view is dismissed by postAccountAuth. If the channel fetch returns null or an
     * empty list it is dismissed here.
     */
    private fun addAdaAccount() {
        showLoadingView()
        // A cached channel list is used directly. Otherwise it is fetched first, and only its
        // first channel is used.
        mChannelList?.firstOrNull()?.let {
            postAccountAuth(it)
        } ?: run {
            getPayChannel {
                if (it.isNullOrEmpty()) {
                    dismissLoadingDialog()
                }
                it?.firstOrNull()?.apply {
                    postAccountAuth(this)
                }
            }
        }
    }

    private fun postAccountAuth(bean: PayChannelInfoBean) {
        mViewModel.postAccountAuth(bean.payChannelNo) {
            dismissLoadingDialog()
            // A null or empty result only dismisses the loading view. The flag is set before
            // leaving, so returning to this fragment triggers the reload.
            if (!it.isNullOrEmpty()) {
                hasClickAddAba = true
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(it))
                    activity?.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                    ToastUtil.showToast("Please install the ABA Bank App")
                }
            }
        }
    }

    private fun getPayChannel(onResult: (List<PayChannelInfoBean>?) -> Unit) {
        mViewModel.postAccountList {
            // A null result is cached too, so the next addAdaAccount call fetches again.
            mChannelList = it
            onResult.invoke(it)
        }
    }

    override fun initViewObservable() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun getDefaultPay() {
        //获取最新默认支付方式
        val taxiSelectPaymentMethod = GlobalVarUtils.taxiSelectPaymentMethod
        // An empty stored string skips parsing and leaves defaultPayment as it was.
        if (taxiSelectPaymentMethod.length > 0) {
            try {
                val jsonObject = JsonParser.parseString(taxiSelectPaymentMethod).asJsonObject
                val payWay = jsonObject["payWay"].asString
                // Only a payWay of ONLINE yields an AccountAuthInfoBean, and any other enum value
                // gives null. Invalid JSON, a missing "payWay" field or an unknown enum name
                // throws, and the catch below turns that into null.
                defaultPayment = when (TaxiPayWay.valueOf(payWay)) {
                    TaxiPayWay.ONLINE -> {
                        //线上支付
                        GsonUtils.fromJson(taxiSelectPaymentMethod, AccountAuthInfoBean::class.java)
                    }

                    else -> null
                }
            } catch (e: Exception) {
                defaultPayment = null
            }
        }
    }

    /**
     * Builds two right-side items for each row. Position 0 toggles the default label and position
     * 1 deletes, and mMenuItemClickListener depends on that order. Without a context no items are
     * added.
     */
    private val swipeMenuCreator = SwipeMenuCreator { leftMenu, rightMenu, position ->
        val context = context ?: return@SwipeMenuCreator

        // True when the row exists and is not yet the default. A missing row gives false, so the
        // taxi_pay_way_12 label is shown.
        val markDefaultPay =
            abaAdapter?.getItem(position)?.run { return@run !isDefault } == true

        // The widths are converted from dp to whole pixels: 100 dp for the label item and 48 dp
        // for the delete icon.
        val setDefaultWidth = TaxiUtils.dpToPx(context, 100F).toInt()
        val deleteWidth = TaxiUtils.dpToPx(context, 48F).toInt()

        val setDefaultItem = SwipeMenuItem(context)
            .setBackground(R.color.color_F2F2F2)
            .setText(
                if (markDefaultPay)
                    context.getString(R.string.taxi_pay_way_10)
                else
                    context.getString(R.string.taxi_pay_way_12)
            )
            .setTextColorResource(R.color.color_666666)
            .setTextSize(12)
            .setWidth(setDefaultWidth)
            .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
        rightMenu.addMenuItem(setDefaultItem)

        val deleteItem = SwipeMenuItem(context)
            .setBackgroundColor(Color.parseColor("#FFBC3E50"))
            .setImage(R.mipmap.ic_taxi_pay_way_delete)
            .setWidth(deleteWidth)
            .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
        rightMenu.addMenuItem(deleteItem)
    }

    private val mMenuItemClickListener = OnItemMenuClickListener { menuBridge, adapterPosition ->
        menuBridge.closeMenu()

        val direction = menuBridge.direction
        val menuPosition = menuBridge.position

        val itemData = abaAdapter?.getItem(adapterPosition)

        // Only right-side menus are handled, matching the creator above.
        if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {
            // Tapping the label on the current default does nothing. Otherwise every flag is
            // cleared before one is set, so at most one row is marked, and the choice is stored as
            // JSON.
            if (menuPosition == 0 && itemData != null && !itemData.isDefault) {
                abaAdapter?.data?.forEach {
                    it.isDefault = false
                }
                itemData.isDefault = true
                GlobalVarUtils.taxiSelectPaymentMethod = GsonUtils.toJson(itemData)
                abaAdapter?.notifyDataSetChanged()
            }
            if (menuPosition == 1) {
                context?.let { context ->
                    XPopup.Builder(context)
                        .popupAnimation(PopupAnimation.TranslateFromBottom)
                        .dismissOnTouchOutside(true)
                        .enableDrag(false)
                        .asCustom(ConfirmPopupView(context,
                            object : ConfirmPopupView.OnClickListener {
                                override fun onConfirm() {
                                    showLoadingView()
                                    // The adapter position captured when the menu was tapped is
                                    // reused after the asynchronous delete. itemData is only null
                                    // when no row existed at that position.
                                    mViewModel.abaDelete(itemData!!.userBankAuthNo) {
                                        dismissLoadingDialog()
                                        if (it) {
                                            // Removing before setAbaEmpty lets the empty-state
                                            // buttons reflect the new count.
                                            abaAdapter?.remove(adapterPosition)

                                            setAbaEmpty()

                                            val selectUserBankAuthNo =
                                                abaAdapter?.getSelect()?.userBankAuthNo

                                            //如果选中aba账号就是当前删除的aba账号，则换一个账号选中
                                            if (selectUserBankAuthNo == itemData?.userBankAuthNo) {
                                                // 默认选中第一个账号
                                                val first = abaAdapter?.data?.getOrNull(0)
                                                // With no accounts left, the selection falls back to
                                                // cash, shown with the offline check mark and
                                                // announced without popping.
                                                if (first == null) {
                                                    ivOffLineCheck?.setImageResource(R.mipmap.ic_taxi_pay_way_checked)
                                                    setSelectedPay(CashPaymentBean(), false)
                                                } else {
                                                    setSelectedPay(first, false)
                                                    abaAdapter?.setSelect(first, 0)
                                                }
                                            }

                                            //如果删除的是默认支付，则将其余账号第一个设置为默认
                                            if (itemData?.isDefault == true) {
                                                val nextNewDefaultItem =
                                                    abaAdapter?.data?.getOrNull(0)
                                                if (nextNewDefaultItem != null) {
                                                    nextNewDefaultItem.isDefault = true
                                                    GlobalVarUtils.taxiSelectPaymentMethod =
                                                        GsonUtils.toJson(
                                                            nextNewDefaultItem
                                                        )
                                                    abaAdapter?.notifyDataSetChanged()
                                                } else {
                                                    // Clearing both the field and the stored JSON lets
                                                    // the next loaded list promote its first account
                                                    // through setDefaultPayment.
                                                    defaultPayment = null
                                                    GlobalVarUtils.taxiSelectPaymentMethod = ""
                                                }
                                            }
                                        }
                                    }
                                }
                            })).show()
                }
            }
        }
    }
}
