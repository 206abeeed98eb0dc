/*
 * Handles a phone tap from the fragment's phone popup by asking for CALL_PHONE through
 * RxPermissions tied to the fragment, then passing each result to
 * ShopOrderDetailFragmentPhonePermission, which opens the dialer.
 */
package com.chaos.module_shop.main.ui

import android.Manifest

import com.chaos.module_shop.common.view.IPhoneClickListener
import com.tbruyelle.rxpermissions2.RxPermissions

class ShopOrderDetailFragmentExchangePopPhoneListener(
  private val fragment: ShopOrderDetailFragment
) : IPhoneClickListener {
  override fun onPhoneCall(phone: String) {

    val rxPermissions = RxPermissions(fragment)
    // requestEach emits one Permission result; the dialer opens whatever the answer.
    rxPermissions.requestEach(Manifest.permission.CALL_PHONE).subscribe(ShopOrderDetailFragmentPhonePermission(phone, fragment))
  }
}
