/*
 * Empties the search box whenever it is invoked; the Unit argument is unused, so any Unit signal
 * can trigger it.
 */
package com.chaos.module_supper.order.ui

import com.chaos.module_supper.databinding.SpOrderSearchFragmentBinding

/**
 * 清除搜索框函数类
 */
internal class ClearSearchText(
    private val binding: SpOrderSearchFragmentBinding
) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        binding.searchEdt.setText("")
    }
}
