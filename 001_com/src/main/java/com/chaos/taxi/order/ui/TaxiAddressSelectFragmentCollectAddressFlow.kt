package com.chaos.taxi.order.ui

import android.annotation.SuppressLint
import com.chaos.taxi.order.viewmodel.TaxiAddressSelectViewModel

/**
 * 我的收藏收藏地址
 */
@SuppressLint("NotifyDataSetChanged")
internal suspend fun TaxiAddressSelectFragment.collectAddresses() {
    (mViewModel as TaxiAddressSelectViewModel).collectAddressFlow.collect(TaxiAddressSelectFragmentCollectAddressCollector(this))
}
