/*
 * Supplies text by resource entry name from BaseApplication.singleLanguageMap. It falls back to
 * the packaged string when the map is null, lacks the key, or any lookup throws.
 */
package com.chaos.lib_common.philology.transformer

import android.content.res.Resources

import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.philology.PhilologyRepository

import kotlin.text.contains
import kotlin.text.replace

class WmMultiPhilologyRepository : PhilologyRepository {
    override fun getText(resources: Resources, id: Int): CharSequence {
        try {
            val rName = resources.getResourceEntryName(id)
            val map = BaseApplication.singleLanguageMap ?: return resources.getText(id).toString()
            var string = map[rName]
            // Every {%s} becomes %s; for example, "Hi {%s}, {%s}" turns into "Hi %s, %s".
            if (string?.contains("{%s}") == true) {
                string = string.replace("{%s}", "%s")
            }
            return string ?: resources.getText(id).toString()
        } catch (e: Exception) {
            return resources.getText(id).toString()
        }
    }
}
