package com.chaos.lib_common.philology

import android.content.res.Resources
import androidx.core.os.ConfigurationCompat

/** Resources whose texts come from Philology's repository, falling back to the base resources. */
@Suppress("DEPRECATION")
internal class PhilologyResources(private val baseResources: Resources) :
    Resources(baseResources.assets, baseResources.displayMetrics, baseResources.configuration) {

    override fun getText(id: Int): CharSequence = philologyText(baseResources, id)

    override fun getString(id: Int): String = getText(id).toString()
}

/** The text of [id] from the repository of the resources' locale, else the resource's own. */
internal fun philologyText(baseResources: Resources, id: Int): CharSequence {
    val locale = ConfigurationCompat.getLocales(baseResources.configuration)[0] ?: java.util.Locale.getDefault()
    return Philology.getPhilologyRepository(locale).getText(baseResources, id) ?: baseResources.getText(id)
}
