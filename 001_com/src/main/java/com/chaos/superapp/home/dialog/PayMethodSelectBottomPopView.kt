/*
 * Shows a bottom sheet for choosing between online payment and cash on delivery, together with a
 * row of payment-channel icons. onCreate wires the click handlers, marks the previously saved
 * choice from GlobalVarUtils and loads an optional bulletin text asynchronously. It fills the icon
 * adapter from the BusinessGlobal pay-ways JSON or, when that string is empty, from a Firebase
 * remote-config string list. onClick reports the choice to the listener with a PayType ordinal and
 * a localized label, saves "0" or "1" so the next opening shows the same tick, and dismisses. Both
 * icon sources use getDrawableId to drop names that have no resource in the package.
 */
package com.chaos.superapp.home.dialog

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.GsonUtils
import com.chaos.module_common_business.adapter.PayMethodIconAdapter
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.model.PayWaysBean
import com.chaos.module_common_business.util.BusinessGlobal
import com.chaos.module_common_business.util.extension.getConstraintLayout
import com.chaos.module_common_business.util.extension.getImageView
import com.chaos.module_common_business.util.extension.getRecycleView
import com.chaos.module_common_business.util.extension.getTextView
import com.chaos.module_common_business.view.ItemDecorationHorListNormal
import com.chaos.superapp.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.interfaces.OnSelectListener
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class PayMethodSelectBottomPopView
(
    var mContext: Context,
    var methods: List<String>,
    var listener: OnSelectListener,
    var merchantNo: String
): BottomPopupView(mContext), View.OnClickListener {
    // Only ordinal values leave this class: onClick passes ONLINE_PAYMENT as 0 and
    // CASH_ON_DELIVERY as 1 to the listener.
    enum class PayType {
        ONLINE_PAYMENT,
        CASH_ON_DELIVERY,
        CASH_ON_SCAN
    }
    override fun getImplLayoutId(): Int {
        return R.layout.pay_method_select
    }


    override fun onCreate() {
        super.onCreate()
        val notification_txt = getTextView(R.id.notification_txt)
        val tagSelectTv = getTextView(R.id.tag_select_tv)
        val payOnlineTips = getTextView(R.id.pay_online_tips)
        val cashOn = getTextView(R.id.cash_on)
        val close = getImageView(R.id.close)
        val payOnlineCl = getConstraintLayout(R.id.pay_online_cl)!!
        val pic_recycle = getRecycleView(R.id.pic_recycle)

        // The bulletin view is made visible only when the response has non-empty content;
        // otherwise it keeps its layout visibility, and exceptions raised while reading the
        // response are swallowed.
        CommonApiLoader.payBulletin().subscribe({
            try {
                val res=it.data
                res?.content?.let { content ->
                    if (content.isNotEmpty()) {
                        notification_txt.visibility = View.VISIBLE
                        notification_txt.text = content
                    }
                }
            } catch (e: Exception) {
            }
        }) {

        }

        tagSelectTv.setOnClickListener(this)
        close.setOnClickListener(this)
        payOnlineTips.setOnClickListener(this)
        payOnlineCl!!.setOnClickListener(this)
        cashOn.setOnClickListener(this)

        // The saved value is the one onClick writes: "0" puts the tick on the online row, "1" on
        // the cash row, and anything else clears both; null or empty leaves the layout's default
        // drawables.
        val pay = GlobalVarUtils.getPayMethod()
        if(!pay.isNullOrEmpty()) {
            if (pay == "0") {
                payOnlineTips.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.selectted,0)
                cashOn.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)

            } else if (pay == "1") {
                payOnlineTips.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
                cashOn.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.selectted,0)
            } else {
                payOnlineTips.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
                cashOn.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
            }
        }

        val mLayoutManager = LinearLayoutManager(context)
        mLayoutManager.orientation = RecyclerView.HORIZONTAL
        pic_recycle.layoutManager = mLayoutManager
        // The adapter is created here and stored in the field before either icon source calls
        // setNewData on it.
        mIconAdapter = PayMethodIconAdapter()
        pic_recycle.adapter = mIconAdapter
        pic_recycle.addItemDecoration(ItemDecorationHorListNormal(context, 5))
        // The server pay-ways JSON takes priority; the Firebase config is read only when this
        // string is empty.
        val payWaysYumNowlist = BusinessGlobal.payWayYumNowlist
        if (payWaysYumNowlist.isNotEmpty()) {
            try {
                val payWaysBean = GsonUtils.fromJson(
                    payWaysYumNowlist,
                    PayWaysBean::class.java
                )
                if (payWaysBean?.payWays?.isNotEmpty() == true) {
                    val iconConfigList: MutableList<String> = arrayListOf()
                    // Each way code maps to one or more icon names, e.g. "14" adds three card
                    // icons, and unknown codes add nothing; duplicates are kept, so a list holding
                    // codes "15" and "38" yields ic_channel_aba twice.
                    payWaysBean?.payWays?.forEach { way ->
                        when (way?.code) {
                            "10" -> iconConfigList.add("ic_channel_wallet")

                            "15" -> {
                                iconConfigList.add("ic_channel_aba")
                            }

                            "14" -> {
                                iconConfigList.add("ic_channel_visa")
                                iconConfigList.add("ic_channel_master")
                                iconConfigList.add("ic_channel_union")
                            }

                            "37" -> {
                                iconConfigList.add("ic_channel_prince_sub")
                            }

                            "38" -> {
                                iconConfigList.add("ic_channel_aba")
                            }
                            "12"->iconConfigList.add("ic_channel_wechat")
                            "17"->iconConfigList.add("ic_channel_wing")
                            else -> {
                            }
                        }
                    }
                    // 只保留apk包中存在的图标
                    val existsIcons = iconConfigList.filter { it ->
                        val icon = getDrawableId(context, it)
                        icon != 0
                    }
                    // If no name resolves to a resource, setNewData is skipped and the adapter
                    // stays empty.
                    if (existsIcons.isNotEmpty()) {
                        mIconAdapter?.setNewData(existsIcons)
                    }
                }
            }catch (e:Exception){

            }
        }else{
            val payMethodKey = "pay_method_list"
            // The remote value is parsed as a JSON array of icon resource names, such as
            // ["ic_channel_aba"].
            val firebaseConfig = FirebaseHelper.getInstance().getValue(payMethodKey);
            if (null != firebaseConfig) {
                val configStr = firebaseConfig.asString()
                val iconConfigList: List<String>? = try {
                    Gson().fromJson(configStr, object : TypeToken<List<String>>(){}.type)
                } catch (e: Exception) {
                    // A malformed config string returns from onCreate; listeners and the tick
                    // state are already set up by this point, so only the icon row is left empty.
                    return
                }
                val existsIcons = mutableListOf<String>()
                iconConfigList?.map { it ->
                    val icon = getDrawableId(context, it)
                    if (icon != 0) {
                        existsIcons.add(it)
                    }
                }
                if (existsIcons.isNotEmpty()) {//firebase配置了支付图标，但是在apk包中找不到相关图标
                    mIconAdapter?.setNewData(existsIcons)
                }
            }
        }
    }

    var mIconAdapter: PayMethodIconAdapter? = null

    // getIdentifier yields 0 for a missing name, so takeIf turns a 0 from the drawable lookup into
    // null and the elvis falls back to the mipmap folder; a name found in neither returns 0, which
    // both callers treat as absent.
    fun getDrawableId(context: Context, name: String): Int {
        return try {
            context.resources.getIdentifier(name, "drawable", context.packageName)
        } catch (e: Exception) {
            0
        }.takeIf {
            it != 0
        } ?: try {
            context.resources.getIdentifier(name, "mipmap", context.packageName)
        } catch (e: Exception) {
            0
        }
    }

    override fun onClick(v: View?) {
        NBSActionInstrumentation.onClickEventEnter(v)
        val id: Int? = v?.id
        // The tag text and the close icon both just dismiss, without calling the listener or
        // changing the saved method.
        if (id == R.id.tag_select_tv || id == R.id.close) {
            dismiss()
        } else if (id == R.id.pay_online_tips || id == R.id.pay_online_cl) {
            // The listener is notified first, then the choice is saved as "0" for the next
            // opening, and only then is the popup dismissed.
            listener.onSelect(PayType.ONLINE_PAYMENT.ordinal, mContext.getString(R.string.pay_online))
            GlobalVarUtils.setPayMethod("0")
            dismiss()
        } else if (id == R.id.cash_on) {
            // Same order as the online branch, with ordinal 1 and the saved value "1" that
            // onCreate maps to the tick on the cash row.
            listener.onSelect(PayType.CASH_ON_DELIVERY.ordinal, mContext.getString(R.string.cash_on_delivery))
            GlobalVarUtils.setPayMethod("1")
            dismiss()
        }
        NBSActionInstrumentation.onClickEventExit()
    }


}
