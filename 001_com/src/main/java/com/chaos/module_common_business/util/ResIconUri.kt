package com.chaos.module_common_business.util

import android.content.Context

/**
 * The android.resource:// address of a drawable, for the chat screen that takes its partner icon as
 * an address; 0 (no icon) gives null.
 */
fun resIconUri(context: Context?, resId: Int): String? =
    if (resId == 0 || context == null) null else "android.resource://${context.packageName}/$resId"
