/*
 * Bottom sheet that lists car types in a RecyclerView through CarTypeAdapter. It hands the adapter
 * the current selection and the drop-off flag. Info taps and choices of a different type go to the
 * given listener. Choosing any item closes the sheet, and so does the cancel text.
 */
package com.chaos.taxi.order.widget

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chaos.taxi.R
import com.chaos.taxi.order.adapter.CarTypeAdapter
import com.chaos.taxi.order.model.TaxiBizPriceInfoBean
import com.lxj.xpopup.core.BottomPopupView

@SuppressLint("ViewConstructor")
class CarTypeListPopWindow(
    context: Context,
    val listener: OnClickListener,
    val selectedBizInfo : TaxiBizPriceInfoBean?,
    val bizInfoList : List<TaxiBizPriceInfoBean>?,
    val hasDropOffPoint: Boolean
) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.car_type_list_pop_window
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tvCancel)?.setOnClickListener {
            dismiss()
        }
        // The adapter is built here, and its callbacks are mapped onto the two methods of this
        // class's own listener.
        context?.run {
            val adapter = CarTypeAdapter(
                this,
                object : CarTypeAdapter.OnClickListener {
                    override fun onItemInfoClicked(priceInfo: TaxiBizPriceInfoBean) {
                        listener.onCarTypeInfoClicked(priceInfo)
                    }

                    override fun onItemClicked(priceInfo: TaxiBizPriceInfoBean, position: Int) {
                        // Choosing the type whose bizId matches the current one only dismisses the
                        // sheet. With no current selection, the comparison is against null, so any
                        // item with a non-null bizId is reported.
                        if (priceInfo.bizId != selectedBizInfo?.bizId) {
                            listener.onCarTypeSelected(priceInfo)
                        }
                        dismiss()
                    }

                    override fun onItemPriceInfoClicked() {}

                    override fun onUpgradeSwitch(priceInfo: TaxiBizPriceInfoBean) {

                    }

                    override fun onUpgradeQuestion(priceInfo: TaxiBizPriceInfoBean) {

                    }

                },
                selectedBizInfo, hasDropOffPoint
            )
            // The lookup is null-safe: without the RecyclerView in the layout, the adapter is
            // still built and filled but never shown.
            val rv = findViewById<RecyclerView>(R.id.rvCarType)
            rv?.layoutManager = LinearLayoutManager(context)
            rv?.adapter = adapter
            adapter.setNewData(bizInfoList)
        }
    }

    /**
     * Callbacks to the caller: an info request for any item, and a selection only when the chosen
     * bizId differs from the current one.
     */
    interface OnClickListener {
        fun onCarTypeInfoClicked(priceInfo: TaxiBizPriceInfoBean)
        fun onCarTypeSelected(priceInfo: TaxiBizPriceInfoBean)
    }
}
