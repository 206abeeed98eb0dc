package com.chaos.superapp

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The merged resource table that aapt builds reaches the app through Robolectric, under every R package. */
@RunWith(RobolectricTestRunner::class)
class ResourcesTest {
    @Test
    fun appAndLibraryResourcesResolve() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals("SuperApp", context.getString(R.string.app_name))
        assertEquals(R.string.app_name, com.chaos.module_shop.R.string.app_name)
        assertNotEquals(0, context.resources.getIdentifier("Theme.AppCompat", "style", context.packageName))
    }
}
