/*
 * Shows a centered popup explaining delivery coverage and sends the user to the delivery area or a
 * store through BtnOnClickListener. onCreate first sets up the layout section matching
 * tipsBean.tipsCode, then configures the bottom button; scene "1" turns that button into a plain
 * dismiss. Every action that calls the listener dismisses the popup first.
 */
package com.chaos.module_shop.order.ui

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.chaos.module_shop.R
import com.chaos.module_shop.order.model.TipsInfoBean
import com.lxj.xpopup.core.CenterPopupView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class DeliveryTipsPopView constructor(
    context: Context,
    var tipsBean: TipsInfoBean,
    var btnOnClickListener: BtnOnClickListener,
    var scene: String = "" //"1"：隐藏关闭按钮，按钮显示为完成
) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.delivery_tips_popview
    }

    override fun onCreate() {
        super.onCreate()
        val ivClose: ImageView = findViewById(R.id.iv_close)
        val tvTitle: TextView = findViewById(R.id.tv_title)
        val layoutStoreLocation: LinearLayout = findViewById(R.id.layout_storeLocation)
        val layoutStore: ConstraintLayout = findViewById(R.id.layout_store)
        tvTitle.text = tipsBean.tipsInfo
        // NOT_STORE_AREA shows the delivery area and store address with a close icon;
        // HAS_STORE_AREA hides both and shows a tappable store card. Any other code leaves every
        // section as the layout defines it.
        when (tipsBean.tipsCode) {
            "NOT_STORE_AREA" -> {
                ivClose.visibility = View.VISIBLE
                layoutStoreLocation.visibility = View.VISIBLE
                layoutStore.visibility = View.GONE
                findViewById<TextView>(R.id.tv_deliveryArea).text =
                    context.getString(R.string.delivery_area) + ":" + tipsBean.deliveryArea
                findViewById<TextView>(R.id.tv_storeAddressF).text =
                    context.getString(R.string.store_address) + ":" + tipsBean.storeAddress
                ivClose.setOnClickListener {
                    dismiss()
                }
            }
            "HAS_STORE_AREA" -> {
                ivClose.visibility = View.GONE
                layoutStoreLocation.visibility = View.GONE
                layoutStore.visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_storeName).text = tipsBean.storeName
                findViewById<TextView>(R.id.tv_storeAddress).text = tipsBean.storeAddress
                layoutStore.setOnClickListener {
                    if (null != btnOnClickListener) {
                        dismiss()
                        btnOnClickListener?.gotoStore(tipsBean.storeNo)
                    }
                }
                // Title margins are cleared here, as they are whenever the close icon is hidden in
                // the scene "1" path.
                val params = tvTitle.layoutParams as ConstraintLayout.LayoutParams
                params.leftMargin = 0
                params.rightMargin = 0
                tvTitle.layoutParams = params
            }
        }
        // Looked up as nullable, so every use of the button below is null-safe.
        val tvGoto: TextView? = findViewById(R.id.tv_goto)
        if (scene == "1") {
            tvGoto?.text = tvGoto?.context?.getString(R.string.complete)
        }
        // This runs after the tipsCode branch, so in scene "1" the close icon is hidden even for
        // NOT_STORE_AREA, and the button only dismisses without calling the listener.
        if (scene == "1") {
            ivClose.visibility = View.GONE
            val params = tvTitle.layoutParams as ConstraintLayout.LayoutParams
            params.leftMargin = 0
            params.rightMargin = 0
            tvTitle.layoutParams = params
            tvGoto?.setOnClickListener {
                if (null != btnOnClickListener) {
                    dismiss()
                }
            }
        } else {
            // For a tipsCode matching neither case, the button keeps its layout text and gets no
            // click listener.
            when (tipsBean.tipsCode) {
                "NOT_STORE_AREA" -> {
                    tvGoto?.text = tvGoto?.context?.getString(R.string.distribution_scope)
                    tvGoto?.setOnClickListener {
                        if (null != btnOnClickListener) {
                            dismiss()
                            btnOnClickListener?.gotoArea()
                        }
                    }
                }
                "HAS_STORE_AREA" -> {
                    tvGoto?.text = tvGoto?.context?.getString(R.string.to_buy)
                    tvGoto?.setOnClickListener {
                        if (null != btnOnClickListener) {
                            dismiss()
                            btnOnClickListener?.gotoStore(tipsBean.storeNo)
                        }
                    }
                }
            }
        }
    }



    /**
     * gotoArea is reached from the NOT_STORE_AREA button. gotoStore is reached from the
     * HAS_STORE_AREA button or store card and receives tipsBean.storeNo.
     */
    interface BtnOnClickListener {
        fun gotoArea()
        fun gotoStore(storeNo:String)
        fun addressSelect()
    }
}
