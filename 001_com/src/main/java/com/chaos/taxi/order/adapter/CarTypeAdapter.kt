/*
 * Binds each row of a car-type list: icon, name, capacity, price, price prefix, coupon or platform
 * discount labels and a struck-through original price, plus the disable tip, upgrade text and
 * upgrade switch, which are shown only on the selected row. A row counts as selected when its
 * bizId equals selectType's bizId. convert stores that row's position in carAdapterPosition, and
 * setSelected and setUpgrade use it to rebind the old row. Taps are passed on to the
 * OnClickListener, and rows redraw only through setSelected, setUpgrade or a full refresh.
 */
package com.chaos.taxi.order.adapter

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import chaos.glidehelper.GlideAdvancedHelper

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.taxi.R
import com.chaos.taxi.common.utils.TaxiUtils
import com.chaos.taxi.order.model.TaxiBizPriceInfoBean

/**
 * hasDropOffPoint decides between estimated prices (no suffix) and starting prices (with a
 * trailing "+"), and it also gates supportUpType 2. Changes to it or to selectType show only on
 * rows that are bound again.
 */
class CarTypeAdapter(
    val context: Context,
    val listener: OnClickListener,
    var selectType: TaxiBizPriceInfoBean? = null,
    var hasDropOffPoint: Boolean,
    layoutResId: Int = R.layout.item_car_type2
) : BaseQuickAdapter<TaxiBizPriceInfoBean, BaseViewHolder>(layoutResId) {

    /**
     * Holds the adapter position of the last bound selected row, or NO_POSITION until one is
     * bound. When the selection moves it is not cleared, only overwritten by the next selected
     * row's bind.
     */
    var carAdapterPosition:Int = RecyclerView.NO_POSITION
    var openUpgrade = false

    /**
     * Sets selectType first, so that rebinding the old row at carAdapterPosition draws it
     * unselected. It then rebinds pos after 80 ms through the attached RecyclerView's postDelayed.
     */
    fun setSelected(pos:Int, select:TaxiBizPriceInfoBean){
        selectType = select
        if(carAdapterPosition!=RecyclerView.NO_POSITION){
            notifyItemChanged(carAdapterPosition)
        }
        recyclerView.postDelayed({
            notifyItemChanged(pos)
        }, 80)
    }

    /**
     * An upgradeFlag of 0 turns the upgrade on and any other value turns it off. Only the selected
     * row is rebound, because only that row reads openUpgrade.
     */
    fun setUpgrade(upgradeFlag:Int){
        openUpgrade = upgradeFlag==0
        if(carAdapterPosition!=RecyclerView.NO_POSITION){
            notifyItemChanged(carAdapterPosition)
        }
    }

    /**
     * Every view is set again on each call because holders are recycled. A null item leaves the
     * holder as it was.
     */
    override fun convert(holder: BaseViewHolder?, item: TaxiBizPriceInfoBean?) {
        if (item == null) return
        holder?.getView<ImageView>(R.id.ivCarType)?.let {
            GlideAdvancedHelper.getInstance(it.context, it).setUrl(item.bizIconUrl).loadImage()
        }
        holder?.getView<TextView>(R.id.tvCarType)?.apply {
            text = item.bizName ?: ""
            setTypeface(null, if (selectType?.bizId == item.bizId) Typeface.BOLD else Typeface.NORMAL)
        }
        holder?.getView<TextView>(R.id.tvCarCapacity)?.apply {
            text = item.desc ?: ""
        }

        holder?.getView<TextView>(R.id.tvPrice)?.apply {
            // Example: with no drop-off point and salePrice "9000", the text is the currency sign,
            // then formatThousands(9000f), then "+". A null or empty salePrice falls back to
            // price.
            var price = if (hasDropOffPoint) "" else "+"
            text = if(!item.salePrice.isNullOrEmpty()){
                "៛${TaxiUtils.formatThousands(item.salePrice?.toFloatOrNull())}" + price
            }else{
                "៛${TaxiUtils.formatThousands(item.price?.toFloatOrNull())}" + price
            }
            setTypeface(null, if(selectType?.bizId == item.bizId) Typeface.BOLD else Typeface.NORMAL)
        }

        holder?.getView<ImageView>(R.id.ivCarTypeInfo)?.setOnClickListener {
            listener.onItemInfoClicked(item)
        }

        holder?.getView<ImageView>(R.id.ivFreeUpgrade)?.setOnClickListener {
            listener.onUpgradeSwitch(item)
        }

        holder?.getView<TextView>(R.id.tvFreeUpgrade)?.setOnClickListener {
            listener.onUpgradeQuestion(item)
        }


        holder?.getView<TextView>(R.id.tvPricePrefix)?.apply {
            // The prefix label hides whenever a coupon or platform discount applies, and then
            // tvOriginPrice shows instead.
            isVisible = !(item.useCoupon == 1 || item.isUsePlatformDiscount)
            text = context.getString(
                if (hasDropOffPoint) {
                    R.string.order_estimated_price_text //预估价
                } else {
                    R.string.order_start_price_text//起步价
                }
            )
        }

        holder?.getView<TextView>(R.id.tvPlatformDiscount)?.apply {
            isVisible = item.isUsePlatformDiscount
            text = "${TaxiUtils.formatPoint(item.platformDiscountRate?.toDoubleOrNull())}%off"
        }
        holder?.getView<TextView>(R.id.imgDiscount)?.apply {
            isVisible = item.isUsePlatformDiscount
            text = "${TaxiUtils.formatPoint(item.platformDiscountRate?.toDoubleOrNull())}%off"
        }

        holder?.getView<TextView>(R.id.tvOriginPrice)?.apply {

            // INVISIBLE rather than GONE keeps the original price's layout space in every row.
            visibility = if (item.useCoupon == 1 || item.isUsePlatformDiscount) View.VISIBLE else View.INVISIBLE

            item.salePrice?.let {
                // Assigning flags replaces all earlier paint flags with strike-through plus
                // anti-aliasing.
                paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG

                val price = if (hasDropOffPoint) "" else "+"
                text = "៛${TaxiUtils.formatThousands(item.price?.toFloatOrNull())}$price"
            }

        }


        holder?.getView<TextView>(R.id.tvDiscount)?.apply {
            isVisible = item.useCoupon == 1
            // A discountType of 10 shows a fixed amount off and 11 shows a percentage. Any other
            // value leaves the text as it was.
            when (item.discountType) {
                10 -> text = "-៛${TaxiUtils.formatThousands(item.reduceAmount)}"
                11 -> text = "${TaxiUtils.formatPoint(item.discount)}%OFF"
            }
        }


        holder?.itemView?.apply {
            setBackgroundResource(
                if (selectType?.bizId == item.bizId) {
                    R.drawable.border_stroke_fc2040_r8
                } else {
                    0
                }
            )
            setOnClickListener {
                listener.onItemClicked(item, holder.bindingAdapterPosition)
            }
        }

        if (selectType?.bizId == item.bizId) {
            carAdapterPosition = holder?.bindingAdapterPosition ?: RecyclerView.NO_POSITION

            // A disabled selected row passes true to setGone for alpha and group and shows
            // disableBottomTip. Every other row passes false and clears the tip.
            if (item.isDisable) {
                holder?.setGone(R.id.alpha, true)
                holder?.setGone(R.id.group, true)
                holder?.setText(R.id.tvHint, item.disableBottomTip)
            } else {
                holder?.setGone(R.id.alpha, false)
                holder?.setGone(R.id.group, false)
                holder?.setText(R.id.tvHint, "")
            }
        }else{
            holder?.setGone(R.id.alpha, false)
            holder?.setGone(R.id.group, false)
            holder?.setText(R.id.tvHint, "")
        }

        if (selectType?.bizId == item.bizId) {
            val upgradeTxt = item.upgradeText
            val upgradePrice = item.upgradePrice
            // The upgrade line needs the switch on and both upgradeText and upgradePrice
            // non-empty. The text and the formatted price fill taxi_text_common_11, and the result
            // is parsed as HTML.
            if (openUpgrade && !upgradeTxt.isNullOrEmpty() && !upgradePrice.isNullOrEmpty()) {
                holder?.setGone(R.id.tvUpgradeText, true)
                var price = "៛${TaxiUtils.formatThousands(item.upgradePrice?.toFloatOrNull())}"
                val sendNotice = context.getString(R.string.taxi_text_common_11, item.upgradeText, price)
                holder?.setText(
                    R.id.tvUpgradeText, HtmlCompat.fromHtml(sendNotice, HtmlCompat.FROM_HTML_MODE_LEGACY)
                )
            } else {
                holder?.setGone(R.id.tvUpgradeText, false)
            }
        }

        if ((selectType?.bizId ?: null) == item.bizId) {
            holder?.setImageResource(
                R.id.ivFreeUpgrade,
                if (openUpgrade) {
                    R.mipmap.ic_switch_on
                } else {
                    R.mipmap.ic_switch_off
                }
            )

            // For the selected row, supportUpgrade decides the upgrade area. Unselected rows
            // always pass false.
            holder?.setGone(R.id.upgradeBg,supportUpgrade(item))

        } else {
            holder?.setGone(R.id.upgradeBg, false)
        }

        // The flag is true only when showDynamicPriceIcon equals 1.
        holder?.setGone(R.id.ivDynamicPrice, item.showDynamicPriceIcon == 1)
        holder?.getView<ImageView>(R.id.ivDynamicPrice)?.setOnClickListener {
            listener.onItemPriceInfoClicked()
        }

    }

    /**
     * Example: supportUpType 1 gives true. A value of 2 gives true only when there is a drop-off
     * point, so 2 without one gives false, as does any other value.
     */
    private fun supportUpgrade(item: TaxiBizPriceInfoBean): Boolean {
        return item.supportUpType == 1 || (item.supportUpType == 2 && hasDropOffPoint)
    }

    interface OnClickListener {
        fun onItemClicked(mType: TaxiBizPriceInfoBean, pos: Int)
        fun onItemInfoClicked(mType: TaxiBizPriceInfoBean)
        fun onUpgradeSwitch(mType: TaxiBizPriceInfoBean)
        fun onUpgradeQuestion(mType: TaxiBizPriceInfoBean)
        fun onItemPriceInfoClicked()
    }
}
