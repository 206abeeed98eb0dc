/*
 * Toggles the bl2 tag on click. Checking it unchecks bl1, bl3 and bl4, and unchecking it can leave
 * all four tags unchecked.
 */
package com.chaos.superapp.home.fragment.address

import com.chaos.superapp.databinding.AddNewAddressFragmentBinding

class AddNewAddressOfficeTagToggle(private val binding: AddNewAddressFragmentBinding) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        binding.bl2.isChecked = !binding.bl2.isChecked
        if(binding.bl2.isChecked) {
            binding.bl1.isChecked = false
            binding.bl3.isChecked = false
            binding.bl4.isChecked = false
        }
    }
}
