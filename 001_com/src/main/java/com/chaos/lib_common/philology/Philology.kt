package com.chaos.lib_common.philology

import android.view.View
import java.util.Locale

/**
 * Server-driven strings: resources wrapped by PhilologyContextWrapper take their texts from the
 * repository the factory gives for the current locale; inflated views are reworded by the view
 * transformers.
 */
object Philology {
    private val repositoryMap = mutableMapOf<Locale, PhilologyRepository>()
    private var repositoryFactory: PhilologyRepositoryFactory = object : PhilologyRepositoryFactory {
        override fun getPhilologyRepository(locale: Locale): PhilologyRepository = object : PhilologyRepository {}
    }
    private var viewTransformerFactory: ViewTransformerFactory? = null

    fun init(factory: PhilologyRepositoryFactory, viewTransformerFactory: ViewTransformerFactory) {
        repositoryFactory = factory
        this.viewTransformerFactory = viewTransformerFactory
        repositoryMap.clear()
    }

    internal fun getPhilologyRepository(locale: Locale): PhilologyRepository =
        repositoryMap.getOrPut(locale) { repositoryFactory.getPhilologyRepository(locale) }

    internal fun getViewTransformer(view: View): ViewTransformer =
        viewTransformerFactory?.getViewTransformer(view) ?: object : ViewTransformer {
            override fun reword(view: View, attrs: android.util.AttributeSet): View = view
        }
}
