/*
 * Toggles the bl1 tag on click. Checking it unchecks bl2 to bl4, and unchecking it can leave all
 * four tags unchecked.
 */
package com.chaos.superapp.home.fragment.address

import com.chaos.superapp.databinding.AddNewAddressFragmentBinding

class AddNewAddressHomeTagToggle(private val binding: AddNewAddressFragmentBinding) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        binding.bl1.isChecked = !binding.bl1.isChecked
        if(binding.bl1.isChecked) {
            binding.bl2.isChecked = false
            binding.bl3.isChecked = false
            binding.bl4.isChecked = false
        }
    }
}
