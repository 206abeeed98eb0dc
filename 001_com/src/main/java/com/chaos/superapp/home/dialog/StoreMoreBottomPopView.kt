/*
 * Shows a bottom sheet that reuses the two rows of the home menu layout as share and message
 * actions. Each row closes the sheet before it runs the callback it was given.
 */
package com.chaos.superapp.home.dialog

import android.annotation.SuppressLint
import android.content.Context
import com.chaos.module_common_business.util.extension.getTextView
import com.chaos.superapp.R
import com.jakewharton.rxbinding3.view.clicks
import com.lxj.xpopup.core.BottomPopupView

@SuppressLint("ViewConstructor")
class StoreMoreBottomPopView(
    mContext: Context,
    val shareClick: () -> Unit,
    val msgClick: () -> Unit
) :
    BottomPopupView(mContext) {
    override fun getImplLayoutId(): Int {
        return R.layout.home_menu
    }

    override fun onCreate() {
        super.onCreate()
        // The rows keep their layout ids fav and order, but their text and left icon are replaced
        // here, so the ids do not describe what the rows now show.
        val favTextView = getTextView(R.id.fav)
        val orderTextView = getTextView(R.id.order)

        favTextView.text = context.getString(R.string.delivery_store_share)
        favTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_delivery_share, 0, 0, 0)
        favTextView
            .clicks()
            .subscribe {
                dismiss()
                shareClick()
            }

        orderTextView.text = context.getString(R.string.message_title)
        orderTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_delivery_msg, 0, 0, 0)
        orderTextView
            .clicks()
            .subscribe {
                dismiss()
                msgClick()
            }
    }
}
