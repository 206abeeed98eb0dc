/*
 * Shows a bottom sheet explaining a price difference on an order. It shows a title chosen by the
 * sign of the difference, the formatted amount, when the amount was last changed and the remark
 * given for it. The close icon and the cancel text both only dismiss the sheet.
 */
package com.chaos.module_shop.common.view

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.chaos.lib_common.utils.DateFormatUtils
import com.chaos.module_common_business.model.formatPrice
import com.chaos.module_common_business.model.getPrice
import com.chaos.module_common_business.util.extension.getImageView
import com.chaos.module_common_business.util.extension.getTextView
import com.chaos.module_shop.R
import com.chaos.module_shop.main.model.ShopOrderDetailBean
import com.lxj.xpopup.core.BottomPopupView

/*
 *差价提示view
* */
class PriceDifferentView(context: Context, var detailBean: ShopOrderDetailBean) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.layout_price_different
    }

    override fun onCreate() {
        super.onCreate()
        val closeIv: ImageView = getImageView(R.id.close_iv)
        val cancelTv: TextView = getTextView(R.id.cancel_tv)
        val tvTitle: TextView = getTextView(R.id.tv_title_diffPrice)
        val tvPrice: TextView = getTextView(R.id.tv_price)
        val tvDate: TextView = getTextView(R.id.tv_date)
        val tvReason: TextView = getTextView(R.id.tv_reason)

        closeIv.setOnClickListener {
            dismiss()
        }
        cancelTv.setOnClickListener {
            dismiss()
        }

        // A negative difference such as -5 gets the refund title, while zero or a positive
        // difference such as 5 gets the make-up title.
        if(getPrice(detailBean.differencePrice)<0){
            tvTitle.setText(context.resources.getString(R.string.refund_difference))
        }
        else{
            tvTitle.setText(context.resources.getString(R.string.make_up_difference))
        }
        tvPrice.setText(formatPrice(detailBean.differencePrice))
        // With no modify time the date text is set to null, which leaves the field empty;
        // otherwise the time is formatted as day/month/year hours:minutes.
        tvDate.setText(if(detailBean.differencePriceModifyTime!=null) DateFormatUtils.getSdfTime(detailBean.differencePriceModifyTime,DateFormatUtils.getSimpleFormat("dd/MM/yyyy HH:mm")) else null)
        tvReason.setText(detailBean.differencePriceRemark)
    }


}
