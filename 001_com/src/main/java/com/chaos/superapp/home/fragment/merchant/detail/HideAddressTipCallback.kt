/*
 * Hides the address tip and its triangle marker, and sets the global addressNotRemindNoPicture
 * flag to true. The Unit argument is ignored.
 */
package com.chaos.superapp.home.fragment.merchant.detail

import android.view.View
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.superapp.databinding.FragmentCartSubmitBinding

class HideAddressTipCallback(private val binding: FragmentCartSubmitBinding) : (Unit) ->Unit{
    override fun invoke(unit: Unit) {
        binding.ivAddressTipTriangle.visibility = View.GONE
        binding.clAddressTip.visibility = View.GONE
        GlobalVarUtils.addressNotRemindNoPicture = true
    }
}
