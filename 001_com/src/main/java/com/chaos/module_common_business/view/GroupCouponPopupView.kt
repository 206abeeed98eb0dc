/*
 * Shows a centered coupon popup for group-buy pages. showOrCreate stores a WMCouponsBean and shows
 * this view through XPopup, and onCreate then reads that stored bean to fill the title and tip and
 * to add one coupon row per coupon. The writeOfff flag picks the texts, the gap under the tip,
 * whether the use button shows and whether sold-out rows are dimmed. The use button hands the bean
 * back through IStoreCouponListener and then closes the popup.
 */
package com.chaos.module_common_business.view

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.chaos.module_common_business.R
import com.chaos.module_common_business.databinding.ItemWmCouponBinding
import com.chaos.module_common_business.model.EffectiveTypeEnum
import com.chaos.module_common_business.model.WMCouponsBean
import com.chaos.module_common_business.model.formatDollarAmount
import com.jakewharton.rxbinding3.view.clicks
import com.elrania.keyboard.library.DensityUtil
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils

/**
 * 团购页面优惠券弹窗
 */
class GroupCouponPopupView(var mContext: Context, var listener: IStoreCouponListener?) :
    CenterPopupView(mContext) {

    /**
     * Only showOrCreate sets this. If it is still null when onCreate runs, the whole fill-in block
     * is skipped and only the two click handlers are wired.
     */
    private var data: WMCouponsBean? = null

    override fun getImplLayoutId(): Int {
        return R.layout.layout_group_coupon_popup
    }

    /**
     * Lets the popup be as wide as the whole window.
     */
    override fun getMaxWidth(): Int {
        return XPopupUtils.getWindowWidth(mContext)
    }

    override fun onCreate() {
        super.onCreate()
        //步骤1：
        //绑定view
        val tvCouponTitle: TextView = findViewById(R.id.tv_coupon_title)
        val tvCouponTip: TextView = findViewById(R.id.tv_coupon_tip)
        val tvUse: TextView = findViewById(R.id.tv_use)
        val clContent: ConstraintLayout = findViewById(R.id.cl_content)
        val llCouponList: LinearLayout = findViewById(R.id.ll_coupon_list)
        val ivClose: ImageView = findViewById(R.id.iv_close)

        // Both fonts are loaded from the app assets through a cast to Activity, so mContext must
        // be an Activity here or the cast throws.
        data?.let {

            //优惠券面额字体
            val couponFont: Typeface = Typeface.createFromAsset(
                (mContext as Activity).assets,
                "fonts/DIN-Medium.otf"
            )
            //提示语字体
            val tipFont: Typeface = Typeface.createFromAsset(
                (mContext as Activity).assets,
                "fonts/NunitoSans-Regular.ttf"
            )
            // After write-off the popup says the coupons are stored, keeps a 4dp gap under the tip
            // and shows the use button. Otherwise it shows the reminder text, uses a 40dp gap and
            // hides the button.
            if (data?.writeOfff == true) {
                tvCouponTitle.text = context
                    .getString(R.string.group_order_coupon_got)
                tvCouponTip.text = context
                    .getString(R.string.group_order_coupons_have_bean_stored)
                //提示语间距
                var params = tvCouponTip.getLayoutParams() as ConstraintLayout.LayoutParams
                params.bottomMargin = DensityUtil.dip2px(context, 4f)
                tvCouponTip.setLayoutParams(params)
                tvUse.visibility = View.VISIBLE
            } else {
                tvCouponTitle.text = context
                    .getString(R.string.group_order_coupon_after_verification)
                tvCouponTip.text = context
                    .getString(R.string.group_order_coupons_reminder)
                //提示语间距
                var params = tvCouponTip.getLayoutParams() as ConstraintLayout.LayoutParams
                params.bottomMargin = DensityUtil.dip2px(context, 40f)
                tvCouponTip.setLayoutParams(params)
                tvUse.visibility = View.GONE
            }
            tvCouponTip.typeface = tipFont
            //步骤2：
            //根据优惠券数量设置父布局的高度
            when (data!!.coupons.size) {
                // One coupon gives 270dp and two give 360dp. Any other count, zero included, falls
                // through to 440dp.
                1 -> {
                    clContent.layoutParams.height = DensityUtil.dip2px(mContext, 270F)
                }
                2 -> {
                    clContent.layoutParams.height = (DensityUtil.dip2px(mContext, 360F))
                }
                else -> {
                    clContent.layoutParams.height = (DensityUtil.dip2px(mContext, 440F))
                }
            }
            //步骤3：
            //动态创建子布局
            data?.coupons?.forEach { item ->
                val binding: ItemWmCouponBinding =
                    ItemWmCouponBinding.inflate(
                        LayoutInflater.from(mContext),
                        null,
                        false
                    )
                //设置优惠券标题
                binding.tvItemCouponTitle.text = item.couponName
                //设置优惠券面额
                binding.tvItemCouponFaceValue.text = item.faceValue.toString()
                binding.tvItemCouponFaceValue.typeface = couponFont
                // The guideline depends on how many characters follow the dot in the face value
                // string. For "5.25" the result is 4 - (1 + 1) = 2, which gives 0.33, and for
                // "5.0" it is 3 - 2 = 1, which gives 0.26. With no dot, indexOf returns -1, so the
                // whole length counts: "10" gives 2 and therefore 0.33.
                val priceDescend = item.faceValue.toString()
                //根据面额占位
                val temp = priceDescend.length - (priceDescend.indexOf(".") + 1)
                if (temp > 1) {
                    binding.couponLine.setGuidelinePercent(0.33F)
                } else {
                    binding.couponLine.setGuidelinePercent(0.26F)
                }

                //设置优惠券使用门槛
                if (item.threshold == 0.0) {
                    // Only a threshold of exactly 0.0 reads as no threshold. Any other value is
                    // formatted as a dollar amount into the threshold text.
                    binding.tvItemCouponAvailable.text =
                        mContext.getString(R.string.coupon_no_threshold)
                } else {
                    binding.tvItemCouponAvailable.text =
                        String.format(
                            mContext.getString(R.string.coupon_threshold_amount),
                            formatDollarAmount(item.threshold.toString())
                        )
                }
                //设置优惠券有效期
                if (item.effectiveType.code == EffectiveTypeEnum.FIXED_DATE.code) {
                    //固定日期
                    binding.tvItemCouponPeriod.text =
                        mContext.getString(R.string.counpon_item_date) + ":" + item.effectDate + "-" + item.expireDate
                } else if (item.effectiveType.code == EffectiveTypeEnum.FIXED_DURATION.code) {
                    //固定时长
                    binding.tvItemCouponPeriod.text =
                        mContext.getString(R.string.counpon_item_date) + ":" + String.format(
                            mContext.getString(R.string.valid_for_day_after_get_coupon_wm),
                            item.afterExpire
                        )
                }

                /**
                 * 根据优惠券库存设置优惠券的样式
                 * item.remainNum 优惠券剩余数
                 * data.writeOfff 是否核销
                 */
                if (item.remainNum <= 0 && data?.writeOfff == false) {
                    // The stock-empty label and dimming overlay appear only when remainNum is zero
                    // or less and writeOfff is false. When writeOfff is true or null, every row
                    // shows normally.
                    binding.tvGroupStockEmpty.visibility = View.VISIBLE
                    binding.viewAlpha.visibility = View.VISIBLE
                } else {
                    binding.tvGroupStockEmpty.visibility = View.GONE
                    binding.viewAlpha.visibility = View.GONE
                }

                //动态添加子View
                llCouponList.addView(binding.root)
            }
        }
        //关闭按钮
        ivClose.clicks().subscribe() {
            // Tapping the close icon is one of only two ways to close the popup, because
            // showOrCreate turns off back-press, outside-touch and drag dismissal.
            dismiss()
        }
        //use 按钮
        tvUse.clicks().subscribe() {
            data?.let {
                // The bean goes to the listener before the popup is dismissed. With no listener
                // set, the button only closes the popup.
                listener?.get(it)
            }
            dismiss()
        }
    }

    /**
     * The use button calls this with the bean that the popup is showing.
     */
    interface IStoreCouponListener {
        fun get(wmCouponsBean: WMCouponsBean)
    }

    fun showOrCreate(wmCouponsBean: WMCouponsBean?) {
        // A null bean shows nothing and keeps any earlier data.
        if (wmCouponsBean == null) {
            return
        }
        // This must be set before show(), because onCreate reads it when the popup is built.
        data = wmCouponsBean
        val popView = XPopup.Builder(mContext)
            //点击外面，阻止xPopup关闭
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            //拖拽模式
            .enableDrag(false)
            .asCustom(this)
        popView.show()
    }
}
