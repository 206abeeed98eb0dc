/*
 * Shows a bottom sheet with a title and the given cart products in a list, plus close, confirm and
 * continue-order buttons. onCreate wires the views. The close icon only dismisses. Confirm and
 * continue-order first call the matching OnPopViewListener method and then dismiss. hideSubmitBtn
 * removes the continue-order button.
 */
package com.chaos.module_shop.common.view

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chaos.module_shop.R
import com.chaos.module_shop.home.adapter.CartSubmitAdapterShop
import com.chaos.module_shop.store.model.CartProductBean
import com.jakewharton.rxbinding3.view.clicks
import com.lxj.xpopup.core.BottomPopupView

import java.util.ArrayList

class GoodsErrorPopView(
        val mContext: Context,
        val mTitle: String,
        val mGoodsList: ArrayList<CartProductBean>,
        val hideSubmitBtn: Boolean = false,
        val mListener: OnPopViewListener
) : BottomPopupView(mContext) {
    /**
     * 订单适配器
     */
    var goodsAdapter: CartSubmitAdapterShop = CartSubmitAdapterShop()

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_goods_error
    }

    override fun onCreate() {
        super.onCreate()

        val ivClose = findViewById<ImageView>(R.id.iv_close)
        val tvTitle = findViewById<TextView>(R.id.tv_title)
        val tvConfirm = findViewById<TextView>(R.id.tv_confirm)
        val tvContinueOrder = findViewById<TextView>(R.id.tv_continue_order)

        hideSubmitBtn.let {
            if (it) {
                // GONE rather than INVISIBLE, so the hidden button takes up no space.
                tvContinueOrder.visibility = View.GONE
            } else {
                tvContinueOrder.visibility = View.VISIBLE
            }
        }

        tvTitle.text = mTitle
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)

        recyclerView?.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.setHasFixedSize(true)
        }

        // The adapter is bound to the RecyclerView before mGoodsList is handed to it as is.
        goodsAdapter?.let {
            it.bindToRecyclerView(recyclerView)
            it.setNewData(mGoodsList)
        }
        ivClose?.let {
            it.clicks()?.subscribe {
                dismiss()
            }
        }

        tvConfirm?.let {
            it.clicks()?.subscribe {
                // The listener runs before dismiss, so it is called while the popup is still
                // showing.
                mListener?.confirm()
                dismiss()
            }
        }
        tvContinueOrder?.let {
            it.clicks()?.subscribe {
                mListener?.continueOrder()
                dismiss()
            }
        }
    }

    interface OnPopViewListener {
        fun confirm()
        fun continueOrder()
    }
}
