/*
 * A centered popup lists a store's coupons and lets the user either claim them all or close it,
 * optionally remembering not to show that activity again for the current login. showOrCreate first
 * checks a persisted JSON "don't show" list, stores the bean in data and shows the popup through
 * XPopup. onCreate then builds one row per coupon from that bean and wires the clicks. The close
 * handler and showOrCreate share that list in GlobalVarUtils, whose entries take the form
 * "activityNo@loginName". The listener gets the bean when the user taps claim-all, and onDismiss
 * whenever the popup is dismissed.
 */
package com.chaos.module_common_business.view

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.GsonUtils
import com.chaos.module_common_business.R
import com.chaos.module_common_business.databinding.ItemWmCouponBinding
import com.chaos.module_common_business.model.EffectiveTypeEnum
import com.chaos.module_common_business.model.WMCouponsBean
import com.chaos.module_common_business.model.WMStoreCouponActivityNos
import com.chaos.module_common_business.model.formatDollarAmount
import com.chaos.rpc.utils.GlobalVarUtils.loginName
import com.jakewharton.rxbinding3.view.clicks
import com.elrania.keyboard.library.DensityUtil
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils

class WMCouponPopupView(
    var mContext: Context,
    var listener : IStoreCouponListener?
) : CenterPopupView(mContext) {

    /**
     * Set only by showOrCreate before show(), so onCreate can read it; if it is null, no title or
     * rows are filled in.
     */
    private var data : WMCouponsBean? = null
    interface IStoreCouponListener{
        fun get(bean : WMCouponsBean)
        fun onDismiss()
    }


    override fun getImplLayoutId() = R.layout.layout_wm_coupon_popup

    /**
     * Lets the popup span the full window width.
     */
    override fun getMaxWidth(): Int {
        return XPopupUtils.getWindowWidth(mContext)
    }

    override fun onCreate() {
        super.onCreate()
        val tvCouponTitle : TextView = findViewById(R.id.tv_coupon_title)
        val btnCloseRemember : Button = findViewById(R.id.btn_close_remember)
        val clContent : ConstraintLayout = findViewById(R.id.cl_content)
        val llCouponList : LinearLayout = findViewById(R.id.ll_coupon_list)
        val ivGetAll : ImageView = findViewById(R.id.iv_get_all)
        val ivClose : ImageView = findViewById(R.id.iv_close)
        data?.let {
            // mContext must be an Activity here, because the cast throws for any other Context.
            val dinBold = Typeface.createFromAsset(
                (mContext as Activity).assets,
                "fonts/DIN-Medium.otf"
            )
            val Nunito = Typeface.createFromAsset(
                (mContext as Activity).assets,
                "fonts/NunitoSans-Regular.ttf"
            )

            tvCouponTitle.text = it.title
            btnCloseRemember.typeface = Nunito
            // Card height follows the coupon count: one gives 270dp, two give 360dp, and zero or
            // three or more give 430dp.
            when(it.coupons.size){
                2 -> {
                    clContent.layoutParams.height = DensityUtil.dip2px(mContext, 360f)
                }
                1 -> {
                    clContent.layoutParams.height = DensityUtil.dip2px(mContext, 270f)
                }
                else -> {
                    clContent.layoutParams.height = DensityUtil.dip2px(mContext, 430f)
                }
            }

            it.coupons.forEach { item->
                val layoutWmCouponItemBinding: ItemWmCouponBinding = ItemWmCouponBinding.inflate(
                    LayoutInflater.from(mContext), null, false
                )
                layoutWmCouponItemBinding.apply {
                    tvItemCouponTitle.text = item.title
                    tvItemCouponFaceValue.text = item.faceValue.toString()
                    tvItemCouponFaceValue.typeface = dinBold
                    // Counts the characters after the decimal point to place the guideline. "12.5"
                    // gives 4-(2+1)=1, so 0.26; "10.25" gives 2, so 0.33. A string with no dot
                    // gives indexOf -1, so length becomes the whole string length.
                    val faceValue = item.faceValue.toString()
                    val indexOf = faceValue.indexOf(".")
                    val length = faceValue.length- (indexOf +1)
                    if (length> "1".toInt())layoutWmCouponItemBinding.couponLine.setGuidelinePercent(0.33f)
                    else layoutWmCouponItemBinding.couponLine.setGuidelinePercent(0.26f)

                    // A threshold of exactly 0.0 shows the no-threshold text; any other value is
                    // formatted into the minimum-amount string.
                    if (item.threshold == 0.0){//不限制
                        tvItemCouponAvailable.text = mContext.getString(R.string.coupon_no_threshold)
                    }else{
                        tvItemCouponAvailable.text = String.format( mContext.getString(R.string.coupon_threshold_amount),formatDollarAmount(item.threshold.toString()))
                    }

                    // A fixed date shows effectDate-expireDate, and a fixed duration shows the
                    // days valid after claiming; any other code leaves the period text as
                    // inflated.
                    when(item.effectiveType.code){
                        EffectiveTypeEnum.FIXED_DATE.code ->{
                            tvItemCouponPeriod.text =mContext.getString(R.string.coupon_item_date)+":"+item.effectDate+"-"+item.expireDate
                        }
                        EffectiveTypeEnum.FIXED_DURATION.code ->{
                            tvItemCouponPeriod.text =mContext.getString(R.string.coupon_item_date)+":"+
                                    String.format(mContext.getString(R.string.valid_for_day_after_get_coupon_wm),item.afterExpire)
                        }
                    }
                }
                llCouponList.addView(layoutWmCouponItemBinding.root)
            }
        }
        // The language string is compared with localized resource strings, so anything other than
        // Chinese or Khmer falls back to the English image.
        when(GlobalVarUtils.getLang()){
            mContext.getString(R.string.language_zh) -> {
                ivGetAll.setImageResource(R.mipmap.ic_wm_coupon_get_zh)
            }
            mContext.getString(R.string.language_khmer) ->{
                ivGetAll.setImageResource(R.mipmap.ic_wm_coupon_get_km)
            }
            else -> {
                ivGetAll.setImageResource(R.mipmap.ic_wm_coupon_get_en)
            }
        }
        
        // The popup is dismissed in every case; only when the remember toggle is selected and
        // activityNo is non-null is an entry written.
        ivClose.clicks().subscribe {
            if (btnCloseRemember.isSelected) {
                data?.activityNo?.let {
                    var wmStoreCouponActivityNos: WMStoreCouponActivityNos? =
                        GsonUtils.fromJson<WMStoreCouponActivityNos>(
                            GlobalVarUtils.getWmStoreCouponDontShowNos(),
                            WMStoreCouponActivityNos::class.java
                        )
                    // With no saved list, a new one is created holding just this entry; otherwise
                    // the entry is appended and the whole object is written back as JSON.
                    if (wmStoreCouponActivityNos == null) {
                        val list = arrayListOf<String>()
                        list.add("$it@${loginName}")
                        wmStoreCouponActivityNos = WMStoreCouponActivityNos(list)
                    }else{
                        wmStoreCouponActivityNos.activityNos?.add("$it@${loginName}")
                    }
                    GlobalVarUtils.setWmStoreCouponDontShowNos(GsonUtils.toJson(wmStoreCouponActivityNos))
                }
            }
            dismiss()
        }

        btnCloseRemember.clicks().subscribe {
            // The selected state stands in for a checkbox that the close handler reads.
            btnCloseRemember.isSelected = !btnCloseRemember.isSelected
        }

        // Claim-all hands the entire bean, every coupon included, to the listener and then closes.
        ivGetAll.clicks().subscribe {
            data?.let {
                listener?.get(it)
            }
            dismiss()
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        listener?.onDismiss()
    }
    /**
     * Returns without showing when data is null or when this activity is already recorded in the
     * don't-show list.
     */
    fun showOrCreate(data : WMCouponsBean?){
        if (data==null)return
        val wmStoreCouponActivityNos: WMStoreCouponActivityNos? =
            GsonUtils.fromJson<WMStoreCouponActivityNos>(
                GlobalVarUtils.getWmStoreCouponDontShowNos(),
                WMStoreCouponActivityNos::class.java
            )
        if (wmStoreCouponActivityNos?.activityNos != null){
            var flag = false
            try {
                wmStoreCouponActivityNos?.activityNos?.let {
                    for (item in it){
                        val split = item.split("@")
                        // An entry without "@" hides the activity for every login, while
                        // "A1@alice" hides A1 only while loginName is alice.
                        if (split[0] == data.activityNo && split.size == 1){
                            flag = true
                        }else if (split[0] == data.activityNo && split.size > 1 && split[1] == loginName){
                            flag = true
                        }
                    }
                }
            }catch (e : Exception){
                e.printStackTrace()
            }
            if (flag)return
        }

        this.data = data
        // Back press, outside touch and drag are all disabled, so only the close or claim-all
        // buttons dismiss it.
        XPopup.Builder(mContext)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .enableDrag(false)
            .asCustom(this)
            .show()
    }
}
