/*
 * Mirrors the mr handler: clicking ms checks it and clears mr, and a click on an already checked
 * ms changes neither.
 */
package com.chaos.superapp.home.fragment.address

import com.chaos.superapp.databinding.AddNewAddressFragmentBinding

class AddNewAddressMsCheckHandler(
    private val binding: AddNewAddressFragmentBinding,
    private val fragment: AddNewAddressFragment
) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        if (!binding.ms.isChecked) {
            binding.ms.isChecked = true
            binding.mr.isChecked = false
        }
        // This is the same fragment hook the mr handler calls.
        fragment.mrCheckedView()
    }
}
