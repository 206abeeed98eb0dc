/*
 * Bottom popup listing one PayPromotionBean's rules so the user can pick one. A blank
 * PayPromotionRuleBean is inserted among them. Picking an entry calls `listener.onSelect` and
 * dismisses the popup. The current selection reaches the adapter as its trialId string. If that
 * selection has no activityNo, the adapter's `mNotUse` flag is set.
 */
package com.chaos.module_common_business.view

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chaos.glidehelper.DensityUtil
import com.chaos.module_common_business.R
import com.chaos.module_common_business.adapter.PayPromotionSelectAdapter
import com.chaos.module_common_business.model.PayPromotionBean
import com.chaos.module_common_business.model.PayPromotionRuleBean
import com.lxj.xpopup.core.BottomPopupView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class SelectPayPromotionPopView(
    var mContext: Context,
    var title: String?,
    var payPromotionBean: PayPromotionBean,
    var payPromotionRuleBeanSelect: PayPromotionRuleBean?,
    var listener: ISelectListener
) : BottomPopupView(mContext) {

    override fun getImplLayoutId(): Int {
        return R.layout.select_pay_promotion_layout
    }

    /**
     * Pads the view's top by the system status bar height, looked up by name in the android
     * package's dimen resources. A lookup id of 0 means the resource was not found, so 25dp is
     * used instead.
     */
    fun adapterTopView(topView: View) {
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        val height = when (resourceId > 0) {
            true -> resources.getDimensionPixelSize(resourceId)
            false -> DensityUtil.dip2px(context, 25f)
        }
        topView.setPadding(0, height, 0, 0)
    }

    override fun onCreate() {
        super.onCreate()
        val allCy = findViewById<ConstraintLayout>(R.id.all_cy)
        val titleSubTv = findViewById<TextView>(R.id.txt_title_sub)
        val closeIv = findViewById<ImageView>(R.id.close_iv)
        val rvList = findViewById<RecyclerView>(R.id.rv_list)
        // Throws if the layout has no `all_cy` view.
        adapterTopView(allCy!!)
        titleSubTv.text = title
        closeIv.setOnClickListener {
            dismiss()
        }
        rvList.run {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(ItemDecorationOrderSubmitPayPromotion())
        }
        val adapter = PayPromotionSelectAdapter(object :
            PayPromotionSelectAdapter.SelectCallback {
            // Choosing an entry with an empty activityNo, such as the blank entry, records this
            // promotion's vipayCode in `notSelectVipayCode` before the listener is called. A null
            // bean goes straight to the listener.
            override fun select(bean: PayPromotionRuleBean?) {
                bean?.apply {
                    if (activityNo.isNullOrEmpty()) {
                        notSelectVipayCode = payPromotionBean.vipayCode
                    }
                }
                listener.onSelect(bean)
                dismiss()
            }
        }, payPromotionRuleBeanSelect?.trialId.toString())
        adapter.bindToRecyclerView(rvList)
        payPromotionRuleBeanSelect?.apply {
            if (activityNo.isNullOrEmpty()) {
                adapter.mNotUse = true
            }
        }
        val size = payPromotionBean.rule?.size ?: 0

        // Count of fulfilled rules before the last unfulfilled one, plus one; -1 if all are fulfilled
        var hasDisable = -1
        payPromotionBean.rule?.let { rule ->
            var index = 0
            for (bean in rule) {
                // Unfulfilled rules skip the increment, so `index` counts only fulfilled rules
                // seen so far.
                if (bean.fulfill == PayPromotionRuleBean.FULFILL_NOT) {
                    hasDisable = index + 1
                    continue
                }
                index++
            }
        }

        // Rules are copied into a new list so that inserting the blank entry leaves
        // `payPromotionBean.rule` untouched.
        val toMutableList = mutableListOf<PayPromotionRuleBean>()
        payPromotionBean.rule?.forEach { toMutableList.add(it) }
        // Example with rules [F, F, N]: `hasDisable` is 3, so the blank goes at index 2, giving
        // [F, F, blank, N]. Example with [N, F]: `hasDisable` is 1 and `index` is 0, so the
        // fallback gives [N, blank, F]. If every rule is fulfilled, or the list is empty, the
        // blank is appended last.
        if (hasDisable == -1) {
            toMutableList.add(PayPromotionRuleBean())
        } else {
            val index = hasDisable.dec()
            toMutableList.add(if (index > 0) index else hasDisable, PayPromotionRuleBean())
        }


        adapter.setNewData(toMutableList)
    }

    /**
     * Receives the chosen rule, which may be the inserted blank entry.
     */
    interface ISelectListener {
        fun onSelect(bean: PayPromotionRuleBean?)
    }


}
