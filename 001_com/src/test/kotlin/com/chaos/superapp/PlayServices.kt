package com.chaos.superapp

/**
 * Makes the phone one with Play services (as most phones are): their package and the Play Store's, the services
 * at the version the app's Play services library asks for, both signed with the certificate that library knows
 * as Google's, so its availability check answers SUCCESS. Robolectric resets the phone's packages after each test.
 */
fun playServices(app: android.app.Application) {
    val known = Class.forName("com.google.android.gms.common.zzm").getDeclaredField("zza").apply { isAccessible = true }.get(null) as Array<*>
    val cert = Class.forName("com.google.android.gms.common.zzj").getDeclaredMethod("zzf").apply { isAccessible = true }.invoke(known[0]) as ByteArray
    for (name in listOf(com.google.android.gms.common.GoogleApiAvailability.GOOGLE_PLAY_SERVICES_PACKAGE, "com.android.vending")) {
        @Suppress("DEPRECATION")
        org.robolectric.Shadows.shadowOf(app.packageManager).installPackage(android.content.pm.PackageInfo().apply {
            packageName = name
            versionCode = com.google.android.gms.common.GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE
            signatures = arrayOf(android.content.pm.Signature(cert))
            applicationInfo = android.content.pm.ApplicationInfo().apply { packageName = name; enabled = true }
        })
    }
}
