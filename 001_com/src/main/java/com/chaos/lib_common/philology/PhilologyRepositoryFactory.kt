/*
 * Supplies the text repository Philology should use for a given locale.
 */
package com.chaos.lib_common.philology

import java.util.Locale

interface PhilologyRepositoryFactory {
    fun getPhilologyRepository(locale: Locale): PhilologyRepository
}
