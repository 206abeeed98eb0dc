/*
 * Holds a request code, a result code and a nullable Intent, all mutable.
 */
package com.chaos.module_common_business.event

import android.content.Intent

data class ActivityResultEvent(
    var requestCode: Int,
    var resultCode: Int,
    var data: Intent?
)
