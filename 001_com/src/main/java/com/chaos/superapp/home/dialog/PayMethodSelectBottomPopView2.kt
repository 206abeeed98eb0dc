/*
 * A bottom popup that lets the user choose between online payment methods, listed from the order's
 * pay-way entries, and cash on delivery, then saves the choice globally and reports it to a
 * listener. onCreate finds the views and copies the order amount and balance into the adapter. It
 * then builds the list through initOnLineList, which also restores a saved online choice, restores
 * a saved cash choice, and hides sections that the allowed method names exclude. The selection
 * lives in mSelectPos, mSelectContent, mPayMethod and mPayOnlineMethod, which row clicks, the cash
 * row and both restore paths overwrite; the confirm button writes them to GlobalVarUtils and calls
 * the listener. A payment bulletin is fetched asynchronously and shown when it has text.
 */
package com.chaos.superapp.home.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import chaos.glidehelper.DensityUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.cash.CashActivity.Companion.CASHWAY_ABA
import com.chaos.module_common_business.cash.CashActivity.Companion.CASHWAY_ABA3
import com.chaos.module_common_business.cash.CashActivity.Companion.CASHWAY_AC
import com.chaos.module_common_business.cash.CashActivity.Companion.CASHWAY_CREDITCARD
import com.chaos.module_common_business.cash.CashActivity.Companion.CASHWAY_HUIONEPAY2
import com.chaos.module_common_business.cash.CashActivity.Companion.CASHWAY_LANTON
import com.chaos.module_common_business.cash.CashActivity.Companion.CASHWAY_PRINCE
import com.chaos.module_common_business.cash.CashActivity.Companion.CASHWAY_SMART
import com.chaos.module_common_business.cash.CashActivity.Companion.CASHWAY_WALLET
import com.chaos.module_common_business.cash.CashActivity.Companion.CASHWAY_WECHAT
import com.chaos.module_common_business.cash.CashActivity.Companion.CASHWAY_WING
import com.chaos.module_common_business.cash.CashActivity.Companion.CASHWAY_WING_V2
import com.chaos.module_common_business.cash.CashWayAdapter
import com.chaos.module_common_business.cash.CashWayBean
import com.chaos.module_common_business.model.BalanceBean
import com.chaos.module_common_business.model.PayWayOrderBean
import com.chaos.module_common_business.model.Price
import com.chaos.module_common_business.model.obj2Double
import com.chaos.module_common_business.util.extension.getConstraintLayout
import com.chaos.module_common_business.util.extension.getImageView
import com.chaos.module_common_business.util.extension.getRecycleView
import com.chaos.module_common_business.util.extension.getTextView
import com.chaos.module_common_business.util.extension.getView
import com.chaos.net_utils.net.BaseResponse
import com.chaos.superapp.R
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.interfaces.OnSelectListener

/**
 *@description 支付方式 改版
 */
@SuppressLint("ViewConstructor")
class PayMethodSelectBottomPopView2(
    var mContext: Context,
    var mMethods: MutableList<String>,
    var amoutOrder: Price?,//订单金额
    var listPayWayOrder: MutableList<PayWayOrderBean?>?,//支付列表
    var listener: OnSelectListener,
    var merchantNo: String,
    var mBalanceBean: BaseResponse<BalanceBean>? = null,
    var mBalanceNotAvailable: Boolean = false
) :
    BottomPopupView(mContext), View.OnClickListener {

    /**
     * The names are compared through toString with the entries of mMethods, so callers must pass
     * exactly "ONLINE_PAYMENT" or "CASH_ON_DELIVERY" for these checks to match.
     */
    enum class PayType {
        ONLINE_PAYMENT, CASH_ON_DELIVERY
    }

    /**
     * Holds the online method rows and their checked state; setChecked(-1) clears that state when
     * cash on delivery is picked, so only one kind of choice appears selected.
     */
    var wayAdapter: CashWayAdapter = CashWayAdapter()

    /**
     * 0 means an online method is chosen and 1 means cash on delivery; it is passed as the first
     * argument to the listener on confirm.
     */
    var mSelectPos: Int = 0
    /**
     * Label handed to the listener: the chosen row's name, or the cash-on-delivery string; it
     * stays empty until something is selected.
     */
    var mSelectContent = ""

    /**
     * "0" for online and "1" for cash on delivery; this string is what confirm stores through
     * GlobalVarUtils.setPayMethod.
     */
    var mPayMethod: String = "0" //网上支付
    /**
     * Key of the chosen online row, with 0 meaning none; it is stored only when mPayMethod is "0".
     */
    var mPayOnlineMethod: Int = 0


    override fun getImplLayoutId(): Int {
        return R.layout.pay_method_select_new
    }

    /**
     * 刷新余额不可用状态
     */
    fun refreshBalanceNotAvailable(balanceNotAvailable: Boolean) {
        // The field is also read by the row click handler, so updating it changes whether a wallet
        // tap redirects instead of selecting.
        mBalanceNotAvailable = balanceNotAvailable
        if (wayAdapter == null) return
        wayAdapter.mBalanceNotAvailable = balanceNotAvailable
        wayAdapter.notifyDataSetChanged()
    }

    /**
     * 顶部视图
     */
    fun adapterTopView(topView: View) {
        // Pads the root by the system status bar height; when the platform dimension is not found
        // the identifier is 0 and 25dp is used instead.
        val identifier = resources.getIdentifier("status_bar_height", "dimen", "android")
        val value = if (identifier > 0) {
            resources.getDimensionPixelSize(identifier)
        } else {
            DensityUtil.dip2px(context, 25f)
        }
        topView.setPadding(0, value, 0, 0);
    }

    @SuppressLint("CheckResult")
    override fun onCreate() {
        // The adapter's amount, balance and availability are set before initOnLineList, so rows
        // added there see these values when they are bound.
        super.onCreate()

        // 控件初始化
        val rootview = getConstraintLayout(R.id.all_cy)!!
        val txtTip = getTextView(R.id.notification_txt)
        val payClTv = getTextView(R.id.tag_select_tv)
        val payOnlineCl = getConstraintLayout(R.id.pay_online_cl)
        val txtConfirm = getTextView(R.id.txt_confirm)
        val cashNew = getTextView(R.id.cash_on)
        val closeIv = getImageView(R.id.close)
        val cashIcon = getTextView(R.id.cash_on_delivery)
        val is_check = getImageView(R.id.checked_iv)
        val mClickIv = getView(R.id.v_click)
        val mRecyclerViewPayMethod = getRecycleView(R.id.pic_recycle)

        adapterTopView(rootview!!)
        wayAdapter.mAmountOrder = amoutOrder
        wayAdapter.mBalanceBean = mBalanceBean
        wayAdapter.mBalanceNotAvailable = mBalanceNotAvailable

        // This runs before the saved cash choice is restored below; it skips its own restore when
        // the saved method is "1", so the two restores never both select.
        initOnLineList()
        // The bulletin arrives asynchronously; the tip is shown only for non-empty content, and
        // any error leaves it in its layout state.
        CommonApiLoader.payBulletin().subscribe({
            try {
                it.data?.let { data ->
                    if (data.content != null) {
                        val con = data.content
                        if (!con.isNullOrEmpty()) {
                            txtTip.visibility = View.VISIBLE
                            txtTip.text = con
                        }
                    }
                }
            } catch (e: Exception) {
            }
        }, {
        })
        payClTv.setOnClickListener(this)
        closeIv.setOnClickListener(this)
        payOnlineCl.setOnClickListener(this)
        mClickIv?.setOnClickListener(this)

        // A saved "1" re-selects cash on delivery and shows confirm; any other value only hides
        // the cash check mark, leaving whatever initOnLineList restored.
        val method = GlobalVarUtils.getPayMethod()
        if (!method.isNullOrEmpty()) {
            if (method == "1") {
                mSelectPos = 1
                mSelectContent = mContext.getString(R.string.cash_on_delivery)
                mPayMethod = "1"
                is_check.visibility = View.VISIBLE
                txtConfirm.visibility = View.VISIBLE
            } else {
                is_check.visibility = View.GONE
            }
        } else {
            is_check.visibility = View.GONE
        }

        // An empty mMethods skips this block, so all sections stay visible; only a non-empty list
        // without cash on delivery hides the cash views.
        if (mMethods?.isNotEmpty() == true) {
            if (!mMethods?.contains(PayType.CASH_ON_DELIVERY.toString())!!) {
                cashNew.visibility = View.GONE
                cashIcon.visibility = View.GONE
                // Also drops a saved cash choice restored above, so it cannot be confirmed.
                is_check.visibility = View.GONE
                if (mPayMethod == "1") {
                    mSelectPos = 0
                    mSelectContent = ""
                    mPayMethod = "0"
                    txtConfirm.visibility = View.GONE
                }
            }

        }

        // The online section is hidden when online payment is not allowed, or when it is allowed
        // but there are no pay-way entries; an empty mMethods leaves it visible.
        if (mMethods?.isNotEmpty() == true) {
            if (mMethods?.contains(PayType.ONLINE_PAYMENT.toString())!!) {
                if (listPayWayOrder == null || listPayWayOrder?.isEmpty()!!) {
                    payOnlineCl.visibility = View.GONE
                }
            } else {
                payOnlineCl.visibility = View.GONE
            }
        }

        mRecyclerViewPayMethod.layoutManager = LinearLayoutManager(context).apply {
            this.orientation = LinearLayoutManager.VERTICAL
        }
        mRecyclerViewPayMethod.adapter = wayAdapter
        // Row taps do nothing while listPayWayOrder is null. A wallet tap with the balance marked
        // unavailable opens the cashier password screen and closes the popup. Otherwise the tap is
        // refused when the order exceeds the balance: order 12.5 against balance 10 returns before
        // anything is checked. With no balance amount, the wallet can be selected.
        wayAdapter.setOnItemClickListener { adapter, view, position ->
            listPayWayOrder?.let {
                val bean = adapter.data[position] as CashWayBean
                val key = bean.key
                key?.let {
                    if (key == CASHWAY_WALLET) {
                        if (mBalanceNotAvailable) {
                            RouterUtil.navigateTo(
                                ARouter.getInstance().build("/cc/home")
                                    .withString(
                                        "fragment_param",
                                        "CASHIER_SET_PAY_PSW"
                                    ).withString("callBack", "PayMethodSelectBottomPopView2"))
                            dismiss()
                            return@setOnItemClickListener
                        } else {
                            val dataBeanResponse = mBalanceBean
                            val dataBean = dataBeanResponse?.data

                            // 余额不足时不可选中钱包
                            dataBean?.amountBalance?.amount?.let {
                                if (obj2Double(amoutOrder?.amount) > obj2Double(it)) {
                                    return@setOnItemClickListener
                                }
                            }
                        }
                    }

                    // Picking an online row replaces any cash choice: the position goes back to 0,
                    // the method to "0" and the cash check mark is hidden.
                    wayAdapter.setChecked(position)
                    txtConfirm.visibility = View.VISIBLE
                    mSelectPos = 0
                    mSelectContent = bean.name
                    mPayMethod = "0" //网上支付
                    mPayOnlineMethod = key
                    is_check.visibility = View.GONE
                }
            }
        }
        // Saves the method and, for online payment only, the row key, so a later popup can restore
        // them through GlobalVarUtils.
        txtConfirm.setOnClickListener {
            GlobalVarUtils.setPayMethod(mPayMethod)
            if (mPayMethod == "0") {
                GlobalVarUtils.setPayOnlineMethod(mPayOnlineMethod)
            }
            // mSelectPos is 0 for online and 1 for cash on delivery; the listener receives the
            // chosen method name, not a row index, and reads the method saved above.
            listener.onSelect(mSelectPos, mSelectContent)
            dismiss()
        }
    }

    /**
     * Looks the name up first as a drawable and then as a mipmap in the app package; it returns 0
     * when neither exists or a lookup throws.
     */
    fun getDrawableId(context: Context, resName: String): Int {
        var id = 0
        try {
            id = context.resources.getIdentifier(
                resName,
                "drawable",
                context.packageName
            )
        } catch (e: Exception) {
        }

        if (id != 0) {
            return id
        }

        try {
            id = context.resources.getIdentifier(
                resName,
                "mipmap",
                context.packageName
            )
        } catch (e: Exception) {
        }

        return id
    }

    /**
     * Close and the tag text both dismiss without saving or notifying the listener; only the
     * confirm button reports a choice.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.close, R.id.tag_select_tv -> {
                dismiss()
            }
            R.id.v_click -> { // cash_on_delivery
                // Unchecks every online row, so the cash choice is the only selection shown; the
                // confirm button is revealed because a choice now exists.
                wayAdapter.setChecked(-1)
                mSelectPos = 1
                mSelectContent = mContext.getString(R.string.cash_on_delivery)
                mPayMethod = "1"
                getImageView(R.id.checked_iv).visibility = View.VISIBLE
                getTextView(R.id.txt_confirm).visibility = View.VISIBLE
            }
        }

    }

    /**
     * Returns early when mMethods is non-empty and lacks online payment; an empty list counts as
     * allowing it. Each entry whose vipayCode equals a CASHWAY constant's string form becomes a
     * row with a fixed label, a fallback icon and the entry's own icon, marketing and subtitle
     * fields. Null entries and unmatched codes are skipped, and rows keep the order of
     * listPayWayOrder.
     */
    fun initOnLineList() {
        if (mMethods?.isNotEmpty() == true) {
            if (!mMethods?.contains(PayType.ONLINE_PAYMENT.toString())!!) {
                return
            }
        }
        val payWayList = listPayWayOrder ?: return
        payWayList.forEach {
            // The constant is compared as a string because vipayCode is text while the row key is
            // the number itself.
            if (it?.vipayCode == CASHWAY_WALLET.toString()) {
                wayAdapter.addData(
                    CashWayBean(
                        mContext.getString(com.chaos.module_common_business.R.string.cash_hint_wallet),
                        com.chaos.module_common_business.R.mipmap.cash_wallet,
                        false,
                        CASHWAY_WALLET,
                        it.marketing,
                        null,
                        it.icon,
                        it.subTitleDTO,
                        it.subIcon,
                        it.payToolNameDTO,null,null,"",null
                    )
                )
            } else if (it?.vipayCode == CASHWAY_WECHAT.toString()) {
                wayAdapter.addData(
                    CashWayBean(
                        mContext.getString(com.chaos.module_common_business.R.string.cash_wechat_pay),
                        com.chaos.module_common_business.R.mipmap.cash_wechat,
                        false,
                        CASHWAY_WECHAT,
                        it.marketing,
                        null,
                        it.icon,
                        it.subTitleDTO,
                        it.subIcon,
                        it.payToolNameDTO,null,null,"",null
                    )
                )
            } else if (it?.vipayCode == CASHWAY_CREDITCARD.toString()) {
                wayAdapter.addData(
                    CashWayBean(
                        "Credit/Debit Card",
                        com.chaos.module_common_business.R.mipmap.cash_credit,
                        false,
                        CASHWAY_CREDITCARD,
                        it.marketing,
                        null,
                        it.icon,
                        it.subTitleDTO,
                        it.subIcon,
                        it.payToolNameDTO,null,null,"",null
                    )
                )
            } else if (it?.vipayCode == CASHWAY_ABA.toString()) {
                wayAdapter.addData(
                    CashWayBean(
                        "ABA PAY",
                        com.chaos.module_common_business.R.mipmap.cash_aba,
                        false,
                        CASHWAY_ABA,
                        it.marketing,
                        null,
                        it.icon,
                        it.subTitleDTO,
                        it.subIcon,
                        it.payToolNameDTO,null,null,"",null
                    )
                )
            } else if (it?.vipayCode == CASHWAY_ABA3.toString()) {
                // Shares the ABA label and icon but keeps its own key, so both codes can appear as
                // separate rows that report different keys.
                wayAdapter.addData(
                    CashWayBean(
                        "ABA PAY",
                        com.chaos.module_common_business.R.mipmap.cash_aba,
                        false,
                        CASHWAY_ABA3,
                        it.marketing,
                        null,
                        it.icon,
                        it.subTitleDTO,
                        it.subIcon,
                        it.payToolNameDTO,null,null,"",null
                    )
                )
            } else if (it?.vipayCode == CASHWAY_LANTON.toString()) {
                wayAdapter.addData(
                    CashWayBean(
                        "Lanton Pay",
                        com.chaos.module_common_business.R.drawable.lanton_logo,
                        false,
                        CASHWAY_LANTON,
                        it.marketing,
                        null,
                        it.icon,
                        it.subTitleDTO,
                        it.subIcon,
                        it.payToolNameDTO,null,null,"",null
                    )
                )
            } else if (it?.vipayCode == CASHWAY_WING.toString()) {
                wayAdapter.addData(
                    CashWayBean(
                        "Wing Bank",
                        com.chaos.module_common_business.R.mipmap.cash_wing,
                        false,
                        CASHWAY_WING,
                        it.marketing,
                        null,
                        it.icon,
                        it.subTitleDTO,
                        it.subIcon,
                        it.payToolNameDTO,null,null,"",null
                    )
                )
            } else if (it?.vipayCode == CASHWAY_WING_V2.toString()) {
                // Like the ABA pair, both Wing codes show the same label and icon but are told
                // apart by key.
                wayAdapter.addData(
                    CashWayBean(
                        "Wing Bank",
                        com.chaos.module_common_business.R.mipmap.cash_wing,
                        false,
                        CASHWAY_WING_V2,
                        it.marketing,
                        null,
                        it.icon,
                        it.subTitleDTO,
                        it.subIcon,
                        it.payToolNameDTO,null,null,"",null
                    )
                )
            } else if (it?.vipayCode == CASHWAY_PRINCE.toString()) {
                wayAdapter.addData(
                    CashWayBean(
                        "PRINCE PAY",
                        com.chaos.module_common_business.R.mipmap.cash_prince,
                        false,
                        CASHWAY_PRINCE,
                        it.marketing,
                        null,
                        it.icon,
                        it.subTitleDTO,
                        it.subIcon,
                        it.payToolNameDTO,null,null,"",null
                    )
                )
            } else if (it?.vipayCode == CASHWAY_AC.toString()) {
                wayAdapter.addData(
                    CashWayBean(
                        mContext.getString(com.chaos.module_common_business.R.string.pay_way_common_ac_pay_name),
                        com.chaos.module_common_business.R.mipmap.cash_acpay,
                        false,
                        CASHWAY_AC,
                        it.marketing,
                        null,
                        it.icon,
                        it.subTitleDTO,
                        it.subIcon,
                        it.payToolNameDTO,null,null,"",null
                    )
                )
            } else if (it?.vipayCode == CASHWAY_HUIONEPAY2.toString()) {
                wayAdapter.addData(
                    CashWayBean(
                        mContext.getString(com.chaos.module_common_business.R.string.pay_way_common_hui_one_pay_name),
                        com.chaos.module_common_business.R.mipmap.cash_huionepay,
                        false,
                        CASHWAY_HUIONEPAY2,
                        it.marketing,
                        null,
                        it.icon,
                        it.subTitleDTO,
                        it.subIcon,
                        it.payToolNameDTO,null,null,"",null
                    )
                )
            } else if (it?.vipayCode == CASHWAY_SMART.toString()) {
                wayAdapter.addData(
                    CashWayBean(
                        mContext.getString(com.chaos.module_common_business.R.string.pay_way_common_smart_pay_name),
                        com.chaos.module_common_business.R.mipmap.cash_huionepay,
                        false,
                        CASHWAY_SMART,
                        it.marketing,
                        null,
                        it.icon,
                        it.subTitleDTO,
                        it.subIcon,
                        it.payToolNameDTO,null,null,"",null
                    )
                )
            }
        }

        // 回显
        val method = GlobalVarUtils.getPayMethod()
        // A saved cash choice takes precedence, so no online row is restored; onCreate then
        // re-selects cash.
        if (!method.isNullOrEmpty() && method == "1") {
            return
        }

        // 0 means no online method was saved, so the list is left unchecked and confirm stays
        // hidden until a tap.
        if (GlobalVarUtils.getPayOnlineMethod() == 0) {
            return
        }
        // Re-selects the row whose key matches the saved one. When the remote config value
        // "checkWalletSelect" is "on" and the row is the wallet, it is skipped if the balance is
        // unavailable or smaller than the order. With the flag off, a saved wallet is restored
        // even when its balance is 5 against an order of 20.
        wayAdapter.data.forEachIndexed { index, cashWayBean ->
            cashWayBean?.let {
                if (it?.key == GlobalVarUtils.getPayOnlineMethod()) {
                    if (FirebaseHelper.getInstance()
                            .getValue("checkWalletSelect")
                            .asString() == "on" && it?.key == CASHWAY_WALLET
                    ) {
                        if (mBalanceNotAvailable) {
                            return@forEachIndexed
                        } else {
                            val dataBeanResponse = mBalanceBean
                            val dataBean = dataBeanResponse?.data

                            dataBean?.amountBalance?.amount?.let {
                                if (obj2Double(amoutOrder?.amount) > obj2Double(it)) {
                                    return@forEachIndexed
                                }
                            }
                        }
                    }
                    // Restoring mirrors a manual tap: same state values and a visible confirm
                    // button, but the cash check mark is not touched here.
                    wayAdapter.setChecked(index)
                    mSelectPos = 0
                    mSelectContent = cashWayBean.name
                    mPayMethod = "0" //网上支付
                    mPayOnlineMethod = GlobalVarUtils.getPayOnlineMethod()
                    getTextView(R.id.txt_confirm).visibility = View.VISIBLE
                }
            }
        }
    }
}
