/*
 * Click handler for the mr option. It checks mr and clears ms only if mr was unchecked, then
 * always calls the fragment's mrCheckedView.
 */
package com.chaos.superapp.home.fragment.address

import com.chaos.superapp.databinding.AddNewAddressFragmentBinding

class AddNewAddressMrCheckHandler(
    private val binding: AddNewAddressFragmentBinding,
    private val fragment: AddNewAddressFragment
) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        if (!binding.mr.isChecked) {
            binding.mr.isChecked = true
            binding.ms.isChecked = false
        }
        // Runs even when mr was already checked.
        fragment.mrCheckedView()

    }
}
