/*
 * Toggles the search UI on each text change: text with any non-whitespace character shows the
 * clear button and hides the container; otherwise the reverse.
 */
package com.chaos.module_supper.order.ui

import android.view.View
import com.chaos.module_supper.databinding.SpOrderSearchFragmentBinding

/**
 * 更新清除按钮和容器可见性函数类
 */
internal class UpdateClearAndContainerVisibility(
    private val binding: SpOrderSearchFragmentBinding,
    private val fragment: OrderSearchFragment
) : (CharSequence) -> Unit {
    override fun invoke(charSequence: CharSequence) {
        // Trimming makes "  " count as empty, restoring the container.
        if (charSequence.trim().isNotEmpty()) {
            binding.clearIgv.visibility = View.VISIBLE
            fragment.mBinding?.flContainer?.visibility = View.GONE
        } else {
            binding.clearIgv.visibility = View.GONE
            fragment.mBinding?.flContainer?.visibility = View.VISIBLE
        }
    }
}
