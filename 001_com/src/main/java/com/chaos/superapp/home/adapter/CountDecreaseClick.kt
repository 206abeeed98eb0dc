/*
 * Handles one press of the minus button on a cart line by changing the shared refs that
 * CartCountUpdateAction later settles. Each press that is accepted while the quantity is above one
 * raises subNum, lowers the adapter's total count, and disables plus and ordering.
 */
package com.chaos.superapp.home.adapter

import android.widget.TextView
import com.chaos.lib_common.bean.CartProductBean
import com.chaos.superapp.databinding.ItemCartProductBinding
import com.chaos.superapp.zcommon.util.extension.setProductLimitNum
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

//减一
class CountDecreaseClick(
    private val countNum: Ref.IntRef,
    private val subNum: Ref.IntRef,
    private val bCount: Ref.BooleanRef,
    private val countTv: Ref.ObjectRef<TextView>,
    private val cartAdapter: CartAdapter2,
    private val item: CartProductBean,
    private val binding: ItemCartProductBinding,
    private val productAdapter: CartAdapter2.CartProductAdapter2
) : Lambda<Unit>(1), Function1<Unit, Unit> {
    override fun invoke(p1: Unit) {
        if (countNum.element > 1) {
            // Going from 2 to 1 with no step pending shows 1 but leaves countNum at 2 and sets
            // bCount, so the action applies the drop: 2 and 0 give text 1 and subNum 1.
            if (countNum.element == 2 && subNum.element == 0) {
                bCount.element = true
                countTv.element.text = "1"
            } else {
                bCount.element = false
                countTv.element.text = (--countNum.element).toString()
            }
            --cartAdapter.totalProductNum
            subNum.element++
            item.goodsId.setProductLimitNum(item.productPromotionRespDTO?.limitValue ?: "0", false)
            binding.addImg.isEnabled = false
            productAdapter.seleAmountChanged.orderDisable()
        } else if (countNum.element == 1 && subNum.element == 0) {
            subNum.element++
        }
    }

}
