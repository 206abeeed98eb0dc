/*
 * Toggles the bl3 tag on click. Checking it unchecks bl1, bl2 and bl4, and unchecking it can leave
 * all four tags unchecked.
 */
package com.chaos.superapp.home.fragment.address

import com.chaos.superapp.databinding.AddNewAddressFragmentBinding

class AddNewAddressSchoolTagToggle(private val binding: AddNewAddressFragmentBinding) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        binding.bl3.isChecked = !binding.bl3.isChecked
        if(binding.bl3.isChecked) {
            binding.bl1.isChecked = false
            binding.bl2.isChecked = false
            binding.bl4.isChecked = false
        }
    }
}
