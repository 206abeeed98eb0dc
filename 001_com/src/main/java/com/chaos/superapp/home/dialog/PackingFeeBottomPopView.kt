/*
 * Shows a bottom popup breaking down the packing fee: a label built as total = first part + second
 * part, followed by three formatted prices from list. The close icon dismisses the popup through
 * an RxBinding click stream.
 */
package com.chaos.superapp.home.dialog

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import com.chaos.lib_common.bean.Price
import com.chaos.superapp.R
import com.chaos.superapp.zcommon.util.formatPrice
import com.chaos.superapp.zcommon.view.DinTextView
import com.jakewharton.rxbinding3.view.clicks
import com.lxj.xpopup.core.BottomPopupView

class PackingFeeBottomPopView(
    var mContext: Context,
    var list: List<Price>,
) : BottomPopupView(mContext) {

    override fun getImplLayoutId(): Int {
        return R.layout.packing_fee_by_popview
    }

    override fun onCreate() {
        super.onCreate()
        val iv_close: ImageView? = findViewById(R.id.iv_close)
        val tv_total_packaing_fee: TextView = findViewById(R.id.tv_total_packaing_fee)
        val tv_packing_fee: TextView = findViewById(R.id.tv_packing_fee)
        val tv_packaging_fee: TextView = findViewById(R.id.tv_packaging_fee)
        val tv_total_packing_fee: DinTextView = findViewById(R.id.tv_total_packing_fee)
        iv_close!!.clicks().subscribe { dismiss() }

        // list 依次为 包装费、材料费、打包费合计
        tv_total_packaing_fee.text = mContext.getString(R.string.pack_fee) + "=" + mContext.getString(R.string.packing_fee) + "+" + mContext.getString(R.string.packagin_fee)
        // list must hold at least three prices, read by position 0, 1 and 2; a shorter list throws
        // IndexOutOfBoundsException in onCreate.
        tv_packing_fee.text = list[0]?.formatPrice()
        tv_packaging_fee.text = list[1]?.formatPrice()
        // The third price is shown as given for the total; it is not computed here from the first
        // two.
        tv_total_packing_fee.setTextStr(list[2]?.formatPrice())
    }
}
