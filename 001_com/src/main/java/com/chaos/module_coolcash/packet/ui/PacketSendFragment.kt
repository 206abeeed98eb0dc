/*
 * Lets the user build and pay for a red packet: they set a count, a whole-KHR amount with a live
 * USD estimate, a split mode, the normal or password type, and a destination, which is either
 * chosen friends or Telegram. Submitting starts a chain of view-model calls. sendPacketBuild
 * returns a trade number that feeds getToolsForSendPacket, that result feeds
 * getAcceptForSendPacket, and its voucherNo opens the payment-password pop, whose full entry calls
 * submitPaymentForCoolCash. The observers in initViewObservable each trigger the next step.
 * Selection state is shared between the checkboxes, the friend pop and the EventBus handlers, and
 * the submit button reads it: sendToSelected, receiverList, selectedFriendList and packetNum.
 */
package com.chaos.module_coolcash.packet.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.PopupWindow

import androidx.core.content.ContextCompat

import chaos.glidehelper.GlideAdvancedHelper

import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.AppUtils
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_common_business.util.PopNoRecordProxy
import com.chaos.module_common_business.view.WNPasswordInput
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.common.model.ListItemBean
import com.chaos.module_coolcash.common.utils.NumberUtils
import com.chaos.module_coolcash.common.utils.RandomUtil
import com.chaos.module_coolcash.common.view.CommonListSelectPopView
import com.chaos.module_coolcash.databinding.FragmentPacketSendBinding
import com.chaos.module_coolcash.packet.adapter.PacketPwdAdapter
import com.chaos.module_coolcash.packet.model.FriendBean
import com.chaos.module_coolcash.packet.model.FriendSearchBean
import com.chaos.module_coolcash.packet.model.FriendSearchCloseEvent
import com.chaos.module_coolcash.packet.model.OtherFriendBean
import com.chaos.module_coolcash.packet.model.PacketBuildResponse
import com.chaos.module_coolcash.packet.model.PaymentBean
import com.chaos.module_coolcash.packet.model.RateResponse
import com.chaos.module_coolcash.packet.model.ToolsResponse
import com.chaos.module_coolcash.packet.viewmodel.PacketViewModel
import com.chaos.module_coolcash.transfer.model.PaySubmitResponse
import com.google.android.flexbox.FlexboxLayoutManager
import com.elrania.keyboard.library.keyboard.KeyboardType
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

import java.math.BigDecimal
import java.util.Date
import java.util.HashMap
import java.util.HashSet

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 发红包
 */
@NBSInstrumented
class PacketSendFragment: BaseMvvmFragment<FragmentPacketSendBinding, PacketViewModel>() {

    //红包类型（普通红包、密码红包）
    @JvmField
    var packetType: String? = null

    /**
     * sendToSelected holds one of these two codes. In this class it starts empty and is only ever
     * set to one of them, and an empty value keeps tvSubmit disabled.
     */
    val sendToQuanera = "10"
    val sendToTelegram = "11"
    /**
     * Becomes sendToQuanera only after friends are chosen (onSelectedFriends or a search result)
     * and sendToTelegram on a cbTg click; it is sent as tHmac to sendPacketBuild.
     */
    var sendToSelected = ""
    /**
     * Captured from etPacketNum on a cbQuanera click, which refuses an empty count, so
     * Integer.parseInt on it in the friend pop and the search handler gets a non-empty string.
     */
    var packetNum: String = ""
    /**
     * Toggled by tvChangeAmount between luckType and averageType and passed first to
     * sendPacketBuild; the labels call the amount a total under luckType and a per-packet amount
     * under averageType.
     */
    var splitType = "10" //10-拼手气 11-普通
    val luckType = "10" //拼手气
    val averageType = "11" //普通
    /**
     * Receivers sent with the build request: userPhone values from the friend pop, or the
     * loginName from a search result; cleared when Telegram is chosen.
     */
    val receiverList = mutableListOf<String>()
    var packetCover = ""
    /**
     * Starts as a random 8-character string from initView and is replaced by the user's own code
     * from PacketPwdInputPopView; it is sent with every build whatever packetType is.
     */
    var packetPwd = "" //密码红包的密码
    /**
     * "10" while the generated password is in use, switched to "11" once the user confirms a
     * non-empty password of their own.
     */
    var keyType = "10"
    var packetPwdAdapter: PacketPwdAdapter? = null
    private var packetTypeSelectPop: BasePopupView? = null
    override fun onBindLayout(): Int {
        return R.layout.fragment_packet_send
    }

    /**
     * Wires the count and amount fields, the split toggle and the password display, then shows the
     * layout for the packetType injected from the arguments.
     */
    override fun initView() {
        clearStatus()
        mBinding?.apply {
            etPacketNum.run {
                addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(editable: Editable) {
                        if (editable.isNotEmpty()) {
                            val text = editable.toString()
                            // A lone leading "0" is wiped so the count cannot start with zero;
                            // typing "0" leaves the field empty, while "10" is kept because only
                            // one-character text is checked.
                            if (text.length == 1 && text.startsWith("0")) {
                                editable.clear()
                            }
                        }
                        // Runs on every edit so the submit button follows the count field.
                        submitEnableCheck()
                    }

                    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    }

                    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    }
                })
            }
            // The unit "个" appears only when the language matches the Chinese string; Khmer and
            // every other language get an empty unit.
            val unit = if (GlobalVarUtils.lang != getString(com.chaos.lib_common.R.string.language_khmer)) {
                if (GlobalVarUtils.lang == getString(com.chaos.lib_common.R.string.language_zh)) {
                    "个"
                } else ""
            } else ""
            tvNumUnit.text = unit
            etPacketTotalAmount.run {
                // Digits only and at most 9 characters, so the amount is a whole KHR value and
                // BigDecimal(khr) in exchangeToUSD always gets a plain integer string.
                inputType = InputType.TYPE_CLASS_NUMBER
                filters = arrayOf<InputFilter>(InputFilter.LengthFilter(9))
                addTextChangedListener(khrTextWatcher)
            }
            // Switching modes clears the amount because its meaning changes between total and per
            // packet; setText("") also runs khrTextWatcher, which resets the USD label and
            // disables submit.
            tvChangeAmount.setOnClickListener {
                if (splitType == luckType) {
                    splitType = averageType
                    tvChangeAmount.text = getString(R.string.random_amount)
                    tvPacketAmountTitle.text = getString(R.string.amount_per_packet)
                    etPacketTotalAmount.hint = getString(R.string.amount_per_packet_hint)
                    etPacketTotalAmount.setText("")
                } else {
                    splitType = luckType
                    tvChangeAmount.text = getString(R.string.identical_amount)
                    tvPacketAmountTitle.text = getString(R.string.packet_total_amount)
                    etPacketTotalAmount.hint =
                        getString(R.string.packet_total_amount_input_hint)
                    etPacketTotalAmount.setText("")
                }
            }
            GlideAdvancedHelper.getInstance(context, ivQuanera)
                .setLocalResId(R.mipmap.wow_icon)
                .setCircle(true)
                .loadImage()
        }
        //密码红包显示红包密码
        packetPwdAdapter = PacketPwdAdapter()
        mBinding?.rvPwd?.run {
            adapter = packetPwdAdapter
            layoutManager = FlexboxLayoutManager(context)
        }
        // The generated password is split into single chars so the adapter can show one per cell
        // in the flexbox grid.
        packetPwd = RandomUtil.genRandomStr(8)
        val pwdList = arrayListOf<Char>()
        packetPwd.toCharArray().forEach { str ->
            pwdList.add(str)
        }
        packetPwdAdapter?.setNewData(pwdList)
        updateView()
    }

    /**
     * packetType "10" means a normal packet; any other value, null included, shows the password
     * section and hides tvPayHint.
     */
    private fun updateView() = mBinding?.run {
        tvPacketTypeTitle.text =
            if (packetType == "10") getString(R.string.normal_packet) else getString(R.string.password_packet)
        if (packetType == "10") {
            layoutPwdPacket.visibility = View.GONE
            tvPayHint.visibility = View.VISIBLE
        } else {
            layoutPwdPacket.visibility = View.VISIBLE
            tvPayHint.visibility = View.GONE
        }
    }

    override fun enableSimplebar(): Boolean {
        return false
    }

    /**
     * Options for the type picker; each isCheck starts true only for the current packetType and is
     * updated by the picker's callback.
     */
    val mList = mutableListOf<ListItemBean>()

    /**
     * Both requests answer through packetCoverLiveData and rateLiveData in initViewObservable.
     */
    override fun initData() {
        mList.add(ListItemBean(getString(R.string.normal_packet), "10", packetType == "10"))
        mList.add(ListItemBean(getString(R.string.password_packet), "11", packetType == "11"))
        mViewModel.getPacketCover()
        mViewModel.getLastRate()
    }

    /**
     * Last exchange rate; until it arrives exchangeToUSD does nothing and tvUsd keeps its previous
     * text.
     */
    var rateRes: RateResponse? = null
    override fun initViewObservable() {
        mViewModel.packetCoverLiveData?.observe(this, {
            // Only the first cover URL is used and stored for the build request; a null or empty
            // list leaves packetCover as "".
            val coverList = it.data as MutableList<String>?
            if (coverList.isNullOrEmpty()) {
                return@observe
            }
            packetCover = coverList[0]
            GlideAdvancedHelper.getInstance(context, mBinding?.ivCover)
                .setPlaceholder(R.mipmap.packet_cover)
                .setError(R.mipmap.packet_cover)
                .setUrl(packetCover)
                .loadImage()

        })
        mViewModel.rateLiveData?.observe(this, {
            val rateResponse = it.data as RateResponse?
            if (rateResponse != null) {
                rateRes = rateResponse
            }
        })
        //密码输入错误
        mViewModel.errorPassword?.observe(this, { msg ->
            clearStatus()
            // Wrong payment password: "retry" clears the digits in the still-open pop, and
            // "forget" closes it and opens the reset-password page with the forget flag set.
            XPopup.Builder(activity)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asConfirm(
                    "", msg,
                    getString(R.string.forget_psw_cc), getString(R.string.input_respeat),
                    {
                        //重新输入
                        pwdInputPopView?.run {
                            // Holds because pwdInputPopView is only ever assigned a
                            // PwdInputPopView in showPasswordInputPop.
                            val p = this as PwdInputPopView
                            p.clearPassword()
                        }
                    },
                    {
                        //忘记密码。关闭输入框
                        pwdInputPopView?.dismiss()
                        //跳转到"设置/重置支付密码"页面
                        RouterUtil.navigateTo(
                            mRouter.build("/sp/psw_remember")
                                .withString("fragment_param", "payPswType")
                                .withBoolean("forget_password", true)
                                .withString("skip_path", "/cc/transfer_money_input")
                        )
                    }, false
                )
                .bindLayout(R.layout.pop_password_incorrect)
                .show()
        })
        //获取好友列表
        mViewModel.getNearTransListLiveData?.observe(this, {
            // Answer to the cbQuanera request; a null list opens nothing, but an empty list still
            // opens the pop.
            clearStatus()
            val friendList = it.data as MutableList<FriendBean>?
            friendList?.let { list ->
                showFriendPopView(list)
            }
        })
        //发红包
        mViewModel.sendPacketForBuildLiveData?.observe(this, {
            // Step 1 of sending: the build response is kept so its packetId can be shared to
            // Telegram after payment, and its tradeNo starts step 2.
            val res = it.data as PacketBuildResponse?
            if (res != null) {
                packetBuildRes = res
                val tradeNo = res.tradeNo
                if (tradeNo != null) {
                    mViewModel.getToolsForSendPacket(tradeNo)
                }
            }
        })
        mViewModel.getToolsForSendPacketLiveData?.observe(this, {
            val response = it.data as ToolsResponse?
            if (response != null) {
                // Step 2: the first payment method becomes paymentBean; if the list is empty the
                // previous paymentBean stays.
                val paymentList = response.methodPayment
                if (paymentList != null && paymentList.size > 0) {
                    paymentBean = paymentList[0]
                }
                val tradeNo = response.tradeNo
                if (tradeNo != null) {
                    val mList = mutableListOf<PaymentBean>()
                    paymentBean?.run {
                        // The method is forwarded only when biz is "1"; otherwise
                        // getAcceptForSendPacket gets an empty list.
                        if (biz == "1") {
                            mList.add(this)
                        }
                    }
                    mViewModel.getAcceptForSendPacket(tradeNo, mList)
                }
            }
        })
        // Step 3: the voucherNo read from the raw map opens the password pop; without it the flow
        // stops here.
        mViewModel.getAcceptForSendPacketLiveData?.observe(this, {
            clearStatus()
            val data = it.data as HashMap<*, *>?
            if (data != null) {
                val voucherNo = data["voucherNo"] as String?
                if (voucherNo != null) {
                    showPasswordInputPop(voucherNo)
                }
            }
        })
        // Step 4: the keyboard and password pop are closed on every result, and the next screen is
        // picked only for a non-null response.
        mViewModel.submitPaymentLiveData?.observe(this, {
            clearStatus()
            closeKeyBoard()
            pwdInputPopView?.dismiss()
            val res = it.data as PaySubmitResponse?
            if (res != null) {
                //提交支付成功
                if (sendToSelected == sendToQuanera) {
                    //返回并提示支付成功
                    pop()
                    ToastUtil.showToast(
                        ToastUtil.LEVEL_S,
                        getString(R.string.packet_send_success_tips)
                    )
                } else if (sendToSelected == sendToTelegram) {
                    //发送到Telegram
                    RouterUtil.navigateTo(
                        mRouter.build("/cc/coolcash_packet_home")
                    )
                    // packetId comes from step 1, so sharing needs the build response of this same
                    // send.
                    val packetId = packetBuildRes?.packetId
                    if (packetId != null) {
                        sendToTelegram(packetId)
                    }
                }
            }
        })
        // Any view-model error clears loading and shows a single-button dialog.
        mViewModel.errorLiveData?.observe(this, { errMsg ->
            clearStatus()
            getCommonConfirmDialog(mActivity, "", errMsg, "", getString(R.string.ok), {}, {}, true).show()
        })
    }


    override fun initListener() {
        super.initListener()
        mBinding?.run {
            backIv.setOnClickListener {
                pop()
            }
            layoutPacketTypeSwitch.setOnClickListener {
                showPacketTypeSelectPop()
            }
            // The count must be known first because the friend pop limits selection with it;
            // loading stays until getNearTransListLiveData answers.
            cbQuanera.setOnClickListener {
                packetNum = etPacketNum.text.toString().trim()
                //发给好友
                if (packetNum.isEmpty()) {
                    ToastUtil.showToast(getString(R.string.packet_num_input_hint_2))
                    return@setOnClickListener
                }
                showLoadingView("")
                mViewModel.getNearTransList()
            }
            cbTg.setOnClickListener {
                //发给Telegram
                if (sendToSelected == sendToTelegram) return@setOnClickListener
                sendToSelected = sendToTelegram
                context?.run {
                    cbTg.setImageDrawable(
                        ContextCompat.getDrawable(
                            this,
                            R.drawable.ic_role_checked_bg
                        )
                    )
                    cbQuanera.setImageDrawable(
                        ContextCompat.getDrawable(
                            this,
                            R.drawable.ic_role_uncheck_bg
                        )
                    )
                }
                //清除好友数据
                receiverList.clear()
                // Dropping chosen friends keeps receiverList empty for a Telegram packet and stops
                // the pop from preselecting them later.
                selectedFriendList.clear()
                viewFriendsAvatar.run {
                    initDatas(mutableListOf())
                    visibility = View.GONE
                }
                submitEnableCheck()
            }
            tvSetPwd.setOnClickListener {
                context?.run {
                    // A custom password replaces the generated one only when the confirmed code is
                    // non-empty.
                    packetPwdInputPopView = XPopup.Builder(context)
                        .popupAnimation(PopupAnimation.TranslateFromBottom)
                        .dismissOnTouchOutside(false)
                        .enableDrag(false)
                        .autoOpenSoftInput(true)
                        .asCustom(PacketPwdInputPopView(this,
                            object : PacketPwdInputPopView.OnClickListener {
                                override fun onConfirm(code: String) {
                                    if (code.isNotEmpty()) {
                                        keyType = "11"
                                        packetPwd = code
                                        val pwdList = arrayListOf<Char>()
                                        packetPwd.toCharArray().forEach { str ->
                                            pwdList.add(str)
                                        }
                                        packetPwdAdapter?.setNewData(pwdList)
                                    }
                                }

                                override fun onCancel() {
                                }
                            }))
                        .show()
                }
            }
            // Submit is enabled only when submitEnableCheck passed: an empty wish falls back to
            // the default text, the amount is scaled with NumberUtils.multiply100, and the
            // currency is fixed to "KHR".
            tvSubmit.setOnClickListener {
                mBinding?.apply {
                    val tHmac = sendToSelected
                    val tBatch = etPacketNum.text.toString().trim()
                    val tAmount = etPacketTotalAmount.text.toString().trim()
                    val tBless = if (etWish.text.toString().trim().isEmpty()) {
                        getString(R.string.wish_default)
                    } else {
                        etWish.text.toString().trim()
                    }

                    showLoadingView("")
                    mViewModel.sendPacketBuild(
                        splitType,
                        packetType ?: "",
                        tHmac,
                        keyType,
                        NumberUtils.multiply100(tAmount),
                        tBatch, receiverList, "KHR", tBless, packetPwd, packetCover
                    )
                }
            }
        }
    }

    /**
     * Shared watcher for the amount field: it formats and converts first, then rechecks submit.
     */
    private val khrTextWatcher = object : TextWatcher {
        override fun afterTextChanged(editable: Editable) {
            afterTextChangedAction(editable)
            submitEnableCheck()
        }

        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
        }

        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
        }
    }

    /**
     * Non-empty text gets a bold font and a USD estimate. A lone "0" is cleared, which re-enters
     * the watcher on empty text. Empty text resets the label to "0.00 USD" with the normal font.
     */
    fun afterTextChangedAction(editable: Editable) {
        if (editable.isNotEmpty()) {
            val text = editable.toString()
            if (text.length == 1 && text.startsWith("0")) {
                editable.clear()
            } else {
                exchangeToUSD(text)
            }
            mBinding?.etPacketTotalAmount?.setTypeface(Typeface.DEFAULT_BOLD)

        } else {
            mBinding?.tvUsd?.text = "0.00 USD"
            mBinding?.etPacketTotalAmount?.setTypeface(Typeface.DEFAULT)
        }

    }

    var packetPwdInputPopView: BasePopupView? = null

    /**
     * Set when the user leaves the friend pop for the record page, so onSupportVisible reopens the
     * pop on return.
     */
    var isBackForDetail = false
    private var friendSelectPop: BasePopupView? = null
    /**
     * Passed into every FriendSelectPopView so earlier choices are preselected when the pop is
     * opened again.
     */
    private val selectedFriendList = mutableListOf<FriendBean>()
    /**
     * The pop ignores outside touches and back presses and caps the selection at
     * Integer.parseInt(packetNum).
     */
    private fun showFriendPopView(friendList: MutableList<FriendBean>) = context?.run {
        friendSelectPop = XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .enableDrag(false)
            .dismissOnBackPressed(false)
            .asCustom(FriendSelectPopView(this,
                friendList,
                selectedFriendList,
                Integer.parseInt(packetNum),
                object : FriendSelectPopView.OnClickListener {
                    override fun onSearch() {
                        RouterUtil.navigateTo(
                            mRouter.build("/cc/coolcash_packet_friend_search")
                                .withInt("", Integer.parseInt(packetNum))
                        )
                    }

                    // Rebuilds receivers from tempList after removing duplicates with a HashSet,
                    // which relies on FriendBean equality and does not keep order. Only the first
                    // 6 entries add an avatar, but every entry with a userPhone becomes a
                    // receiver. For example, 8 friends with phones give 6 avatars and 8 receivers.
                    override fun onSelectedFriends(
                        tempList: List<FriendBean>,
                        selectedList: List<FriendBean>
                    ) {
                        receiverList.clear()
                        selectedFriendList.clear()
                        //先发送给一人时，要自动选择好友
                        if (selectedList.size == 1) {
                            selectedList[0].isChecked = true
                        }
                        selectedFriendList.addAll(selectedList)
                        val tempSet = HashSet<FriendBean>(tempList)
                        val sentFriendList = mutableListOf<FriendBean>()
                        sentFriendList.addAll(tempSet)
                        val avatarList = mutableListOf<String>()
                        sentFriendList.forEachIndexed { index, friendBean ->
                            if (index < 6) {
                                val avatar = friendBean.headUrl ?: ""
                                avatarList.add(avatar)
                            }
                            friendBean.userPhone?.run {
                                receiverList.add(this)
                            }
                        }
                        mBinding?.apply {
                            sendToSelected = sendToQuanera
                            context?.run {
                                cbQuanera.setImageDrawable(
                                    ContextCompat.getDrawable(
                                        this,
                                        R.drawable.ic_role_checked_bg
                                    )
                                )
                                cbTg.setImageDrawable(
                                    ContextCompat.getDrawable(
                                        this,
                                        R.drawable.ic_role_uncheck_bg
                                    )
                                )
                            }
                            submitEnableCheck()
                            viewFriendsAvatar.run {
                                initDatas(avatarList)
                                visibility = View.VISIBLE
                            }
                        }
                    }

                    // Closing only sets the friend checkbox icon from whether any receiver
                    // remains; sendToSelected is left unchanged.
                    override fun onClose() {
                        mBinding?.run {
                            context?.run {
                                if (receiverList.size > 0) {
                                    cbQuanera.setImageDrawable(
                                        ContextCompat.getDrawable(
                                            this,
                                            R.drawable.ic_role_checked_bg
                                        )
                                    )
                                } else {
                                    cbQuanera.setImageDrawable(
                                        ContextCompat.getDrawable(
                                            this,
                                            R.drawable.ic_role_uncheck_bg
                                        )
                                    )
                                }
                            }
                        }
                    }

                    override fun onClickDetail() {
                        isBackForDetail = true
                        RouterUtil.navigateTo(
                            ARouter.getInstance()
                                .build("/cc/coolcash_packet_record")
                                .withString("current_tab", "send")
                        )
                    }

                })).show()
    }

    /**
     * Reopens the friend pop once after returning from the record page, then clears the flag.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        if (isBackForDetail) {
            friendSelectPop?.show()
            isBackForDetail = false
        }
    }

    /**
     * A pick updates packetType and the layout and moves isCheck in mList to the picked type, so
     * the next opening shows it.
     */
    private fun showPacketTypeSelectPop() = context?.run {
        packetTypeSelectPop = XPopup.Builder(this)
            .dismissOnTouchOutside(true)
            .enableDrag(false)
            .asCustom(CommonListSelectPopView(this,
                getString(R.string.select_please_cc),
                mList,
                object : CommonListSelectPopView.OnClickListener {
                    override fun selected(item: ListItemBean) {
                        packetType = item.type
                        updateView()
                        mList.forEach { temp ->
                            if (temp.type != item.type) {
                                temp.isCheck = false
                            } else {
                                item.isCheck = true
                            }
                        }
                    }
                }))
        packetTypeSelectPop?.show()
    }

    /**
     * Enabled only with a count, an amount and a destination; packetType and the password are not
     * checked here.
     */
    fun submitEnableCheck() {
        mBinding?.apply {
            val num = etPacketNum.text.toString().trim()
            val amount = etPacketTotalAmount.text.toString().trim()
            tvSubmit.isEnabled = num.isNotEmpty()
                    && amount.isNotEmpty()
                    && sendToSelected.isNotEmpty()
        }
    }


    var pwdInputPopView: BasePopupView? = null
    var paymentBean: PaymentBean? = null


    /**
     * Divides KHR by usdBuyKhr to 2 places with half-up rounding. For example, 4100 at rate 4100
     * shows "1.00 USD", and 10 at rate 4100 gives 0.0024, which rounds to 0.00 and is shown as
     * "0.01 USD".
     */
    private fun exchangeToUSD(khr: String) {
        rateRes?.run {
            val rate = usdBuyKhr
            if (rate != null) {
                val bigDecimal = BigDecimal(khr).divide(BigDecimal(rate), 2, BigDecimal.ROUND_HALF_UP)
                mBinding?.tvUsd?.run {
                    text = if (bigDecimal.toString() == "0.00") "0.01 USD" else "$bigDecimal USD"
                    visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Opens the payment-password pop for paymentBean. The pop's field gets the secure integer
     * keyboard, whose popup is excluded from screen recording. When every digit is entered, the
     * voucherNo from step 3 is submitted with the password.
     */
    fun showPasswordInputPop(voucherNo: String) {
        hideSoftInput()

        context?.run {
            pwdInputPopView = XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .enableDrag(false)
                .asCustom(PwdInputPopView(this, paymentBean,
                    object : PwdInputPopView.MyListener {
                        override fun initKeyBoard(pwdInput: WNPasswordInput) {
                            secureKeyBoardEdt = pwdInput as EditText
                            secureKeyBoardEdt?.requestFocus()
                            initKeyBoard(KeyboardType.INTEGER, isPassword = true)
                            PopNoRecordProxy.instance()
                                .noScreenRecord(secureKeyBoard as PopupWindow)
                            showKeyBoard()
                        }

                        override fun onKeyFull(pwd: String) {
                            //提交支付
                            showLoadingView("", false)
                            mViewModel.submitPaymentForCoolCash(voucherNo, pwd)
                        }

                        override fun onCancel() {
                            closeKeyBoard()
                        }
                    }))
            pwdInputPopView?.show()
        }

    }

    private fun sendToTelegram(packetId: String) {
        // If the fragment is detached nothing is shared.
        val context = context ?: return
        val url = "https://img.redpacket.example/publishv/index.html#/red-packet/receive-packet?$packetId"
        // Re-read from the field because packetNum is only captured on the friend path and may be
        // empty for a Telegram packet.
        packetNum = mBinding?.etPacketNum?.text.toString().trim()
        val msg = getString(R.string.open_packet_hint, packetNum)
        //先把数据放入到粘贴板
        Handler(Looper.getMainLooper()).post {
            val manager =
                context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            //获得ClipboardManager对象，创建一个文本ClipItem对象，然后添加到ClipboardManager即可
            val clipData = ClipData.newPlainText("url", "$url \n$msg")
            manager.setPrimaryClip(clipData)
        }
        var packageName = "org.telegram.messenger"
        // Both Telegram package names are tried; if neither is installed, a web page with the
        // install tip opens instead and nothing is sent.
        if (!AppUtils.isAvilible(packageName, context)) {
            packageName = "org.telegram.messenger.web"
            if (!AppUtils.isAvilible(packageName, context)) {
                val shareContent = getString(R.string.tips_install_tele)
                val TELEGRAM_WEBPAGE = "https://telegram.me/share/url?url=" + shareContent
                ARouter.getInstance()
                    .build("/sp/web_container")
                    .withString("webUrl", TELEGRAM_WEBPAGE)
                    .navigation()
                return
            }
        }
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        // 设置包名
        intent.setPackage(packageName)
        intent.putExtra(Intent.EXTRA_TEXT, "$url \n$msg")
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.type = "image/*"
        mActivity.startActivity(Intent.createChooser(intent, ""))
    }

    var packetBuildRes: PacketBuildResponse? = null

    /**
     * Posted when the friend search page closes, so the hidden friend pop comes back.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: FriendSearchCloseEvent) {
        friendSelectPop?.show()
    }

    /**
     * Search result handler, active only after a count was captured. With a count of 1, the found
     * user at once replaces all receivers, selects the friend destination, shows a single avatar
     * and becomes the only preselected friend. With a larger count, the pop is reopened and the
     * user is only added to it for ticking.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(friendSearchBean: FriendSearchBean) {
        if (packetNum.isNotEmpty()) {
            if (Integer.parseInt(packetNum) == 1) {
                receiverList.clear()
                val avatarList = mutableListOf<String>()
                avatarList.add(friendSearchBean.headUrl ?: "")
                friendSearchBean.loginName?.run {
                    receiverList.add(this)
                }
                mBinding?.let {
                    it.apply {
                        sendToSelected = sendToQuanera
                        context?.run {
                            cbQuanera.setImageDrawable(
                                ContextCompat.getDrawable(
                                    this,
                                    R.drawable.ic_role_checked_bg
                                )
                            )
                            cbTg.setImageDrawable(
                                ContextCompat.getDrawable(
                                    this,
                                    R.drawable.ic_role_uncheck_bg
                                )
                            )
                        }
                        submitEnableCheck()
                        viewFriendsAvatar.run {
                            initDatas(avatarList)
                            visibility = View.VISIBLE
                        }
                    }
                }
                // A user without a wallet is shown with the "wallet not opened" label and two
                // extra false flags; the id is the current time in milliseconds.
                if (friendSearchBean.walletOpened == false) {
                    val wallName = getString(R.string.not_open_wallet_account)
                    val friendBean = FriendBean(
                        "${Date().time}",
                        "",
                        wallName,
                        friendSearchBean.loginName,
                        friendSearchBean.headUrl,
                        mutableListOf(
                            OtherFriendBean(
                                "",
                                wallName,
                                friendSearchBean.loginName,
                                friendSearchBean.headUrl
                            )
                        ),
                        true,
                        false,
                        false
                    )
                    (friendSelectPop as FriendSelectPopView).addFriend(
                        friendBean
                    )
                    selectedFriendList.clear()
                    selectedFriendList.add(friendBean)
                } else {
                    // Surname and name are joined by a space and trimmed, so a null surname with
                    // name "A" gives "A".
                    val wallName = "${friendSearchBean.surname ?: ""} ${friendSearchBean.name ?: ""}".trim()
                    val friendBean = FriendBean(
                        "${Date().time}",
                        "",
                        wallName,
                        friendSearchBean.loginName,
                        friendSearchBean.headUrl,
                        mutableListOf(
                            OtherFriendBean(
                                "",
                                wallName,
                                friendSearchBean.loginName,
                                friendSearchBean.headUrl
                            )
                        ),
                        true
                    )
                    (friendSelectPop as FriendSelectPopView).addFriend(
                        friendBean
                    )
                    selectedFriendList.clear()
                    selectedFriendList.add(friendBean)
                }
            } else {
                // Reshown before adding so the user can tick the new friend among the ones already
                // listed.
                friendSelectPop?.show()
                if (friendSearchBean.walletOpened == false) {
                    val wallName = getString(R.string.not_open_wallet_account)
                    (friendSelectPop as FriendSelectPopView).addFriend(
                        FriendBean(
                            "${Date().time}",
                            "",
                            wallName,
                            friendSearchBean.loginName,
                            friendSearchBean.headUrl,
                            mutableListOf(
                                OtherFriendBean(
                                    "",
                                    wallName,
                                    friendSearchBean.loginName,
                                    friendSearchBean.headUrl
                                )
                            ),
                            true,
                            false,
                            false
                        )
                    )
                } else {
                    val wallName = "${friendSearchBean.surname ?: ""} ${friendSearchBean.name ?: ""}".trim()
                    (friendSelectPop as FriendSelectPopView).addFriend(
                        FriendBean(
                            "${Date().time}",
                            "",
                            wallName,
                            friendSearchBean.loginName,
                            friendSearchBean.headUrl,
                            mutableListOf(
                                OtherFriendBean(
                                    "",
                                    wallName,
                                    friendSearchBean.loginName,
                                    friendSearchBean.headUrl
                                )
                            ),
                            true
                        )
                    )
                }
            }
        }
    }

    /**
     * Back is consumed while the friend pop is shown, matching its dismissOnBackPressed(false).
     */
    override fun onBackPressedSupport(): Boolean {
        if (friendSelectPop?.isShow == true) {
            return true
        }
        return super.onBackPressedSupport()
    }
}
