/*
 * Toggles the bl4 tag on click. Checking it unchecks bl1 to bl3, and unchecking it can leave all
 * four tags unchecked.
 */
package com.chaos.superapp.home.fragment.address

import com.chaos.superapp.databinding.AddNewAddressFragmentBinding

class AddNewAddressOtherTagToggle(private val binding: AddNewAddressFragmentBinding) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        binding.bl4.isChecked = !binding.bl4.isChecked
        if(binding.bl4.isChecked) {
            binding.bl1.isChecked = false
            binding.bl2.isChecked = false
            binding.bl3.isChecked = false
        }
    }
}
