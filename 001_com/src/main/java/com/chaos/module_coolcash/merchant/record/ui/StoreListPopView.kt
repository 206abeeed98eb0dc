/*
 * Bottom popup that shows a wheel of store names headed by an "all stores" entry and reports the
 * chosen store to the listener when confirm is tapped. onCreate fills the wheel from storeList.
 * The wheel's selection callback records the index in storeSelectedPosition, and the confirm
 * handler maps that index back to a store.
 */
package com.chaos.module_coolcash.merchant.record.ui

import android.content.Context
import android.widget.TextView

import com.aigestudio.wheelpicker.WheelPicker
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.merchant.record.model.StoreItemBean
import com.lxj.xpopup.core.BottomPopupView

/**
 * desc   : 此项目中对选择商家门店的弹框封装成view
 */
class StoreListPopView(
    val mContext: Context, var dismissForConfirm: Boolean,
    var storeList: List<StoreItemBean>? = null, var listener: OnConfirmListener

) : BottomPopupView(mContext) {

    interface OnConfirmListener {
        fun onConfirm(storeNo: String, storeName: String)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_store_list
    }

    /**
     * Starts at 0, so confirming without scrolling the wheel reports the all-stores choice.
     */
    var storeSelectedPosition: Int = 0

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.cancel_tv).setOnClickListener {
            dismiss()
        }

        val storeWheel = findViewById<WheelPicker>(R.id.store_wheel)
        val data = mutableListOf<String>()
        data.add(mContext.getString(R.string.all_store))
        // A null storeList leaves only the all-stores entry. Null names become empty strings so
        // wheel indexes stay aligned with storeList.
        storeList?.forEach { storeItem ->
            data.add(storeItem.storeName ?: "")
        }
        storeWheel.setData(data)
        storeWheel.setOnItemSelectedListener { picker, item, position ->
            storeSelectedPosition = position
        }
        findViewById<TextView>(R.id.confirm_tv).setOnClickListener {
            // When dismissForConfirm is false the popup stays open after confirm. The listener is
            // called either way.
            if (dismissForConfirm) {
                dismiss()
            }
            // Position 0 is the "all stores" entry, so store entries are shifted by one
            if (storeSelectedPosition > 0) {
                // Example: wheel index 3 maps to storeList[2]. If storeList is null, no callback
                // fires.
                storeList?.get(storeSelectedPosition - 1)?.let { storeBean ->
                    listener.onConfirm(storeBean.storeNo ?: "", storeBean.storeName ?: "")
                }
            } else {
                // The all-stores choice is reported with storeNo "-1" and the localized all-stores
                // label as its name.
                listener.onConfirm("-1", mContext.getString(R.string.all_store))
            }
        }
    }
}
