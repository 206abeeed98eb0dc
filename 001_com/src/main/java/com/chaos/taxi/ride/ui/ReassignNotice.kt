/*
 * Shows a five-second cancel notice over the ride fragment's activity, gated by a boolean stored
 * under the key.
 */
package com.chaos.taxi.ride.ui

import android.content.Context
import com.chaos.lib_common.mvvm.view.BaseActivity
import com.chaos.taxi.R
import com.chaos.taxi.common.utils.AppNotification
import com.chaos.taxi.common.utils.DataStoreUtils
import kotlinx.coroutines.flow.first

// Shows the notice only once per key; the stored flag marks it as already shown.
internal suspend fun showReassignNotice(context: Context, key: String, fragment: TaxiRideFragment) {
    // first() suspends until the store emits once, and a null or false value lets the notice show.
    val value = DataStoreUtils.getData(context, key, Boolean::class.java).first()
    if (value == true) return
    // The flag is saved before the notice is shown, so a repeat call returns early.
    DataStoreUtils.putData(context, key, true)
    val notification = AppNotification(fragment.mActivity, BaseActivity.getSystemBarTopHeight())
    notification.setContentView(R.layout.custom_notification_cancel)
    notification.duration = 5000L
    notification.show()
}
