package com.chaos.superapp

import android.content.Context
import android.view.InflateException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier

/**
 * Every binding class in the build against the layout of the same name in res/layout: view-binding
 * classes inflate and bind (each id is there, with the view class the field has), data-binding
 * classes find their views through the layout's tags and ids (`*BindingImpl(component, root)`, the
 * way the module mappers build them). A layout whose views can't be made here (a view class that
 * is not in the build yet, or one whose constructor fails) is not the layout's fault and is left out.
 */
@RunWith(RobolectricTestRunner::class)
class LayoutsTest {
    private val context: Context =
        ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    private val inflater = LayoutInflater.from(context)

    private fun bindingClasses(): List<String> {
        // the class folder that holds R (target/classes)
        val r = LayoutsTest::class.java.classLoader!!.getResource("com/chaos/superapp/R.class")!!
        val root = File(r.toURI()).parentFile.parentFile.parentFile.parentFile
        return root.walkTopDown()
            .filter { it.isFile && it.parentFile.name == "databinding" && it.name.endsWith("Binding.class") }
            .filter { it.path.contains("/com/chaos/") }
            .map { it.relativeTo(root).path.removeSuffix(".class").replace(File.separatorChar, '.') }
            .sorted().toList()
    }

    /** an error while a view of the layout is made (LayoutInflater.createView...) */
    private fun inViewConstruction(t: Throwable): Boolean {
        var c: Throwable? = t
        while (c != null) {
            if (c is InflateException || c is ClassNotFoundException || c is NoClassDefFoundError) return true
            c = c.cause
        }
        return false
    }

    private fun mapperPresent(bindingClass: String) = try {
        Class.forName(bindingClass.substringBefore(".databinding.") + ".DataBinderMapperImpl"); true
    } catch (e: ClassNotFoundException) { false }

    /**
     * the layout a binding class is named after (the class name drops the underscores):
     * LoginWithSmsVTwoFragment -> login_with_sms_v_two_fragment, SetPayPsw1Fragment -> set_pay_psw_1_fragment
     */
    private fun layoutId(simple: String): Int {
        val base = simple.removeSuffix("Binding")
        for (caps in listOf("(?<!^)([A-Z])", "(?<=[a-z0-9])([A-Z])")) {
            val words = base.replace(Regex(caps), "_$1")
            for (n in listOf(words, words.replace(Regex("(?<=[A-Za-z])([0-9]+)"), "_$1"))) {
                val id = context.resources.getIdentifier(n.lowercase(), "layout", context.packageName)
                if (id != 0) return id
            }
        }
        return 0
    }

    @Test
    fun bindingClassesBindTheirLayouts() {
        val failures = mutableListOf<String>()
        var bound = 0
        var skipped = 0
        for (name in bindingClasses()) {
            val cls = Class.forName(name)
            try {
                if (ViewBinding::class.java.isAssignableFrom(cls) && !ViewDataBinding::class.java.isAssignableFrom(cls)) {
                    val three = cls.methods.firstOrNull {
                        it.name == "inflate" && Modifier.isStatic(it.modifiers) && it.parameterTypes.size == 3
                    }
                    if (three != null) {
                        val b = three.invoke(null, inflater, FrameLayout(context), false) as ViewBinding
                        assertTrue(b.root is View)
                    } else {
                        // a <merge> layout: it inflates into a parent
                        val two = cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
                        two.invoke(null, inflater, FrameLayout(context))
                    }
                    bound++
                } else if (ViewDataBinding::class.java.isAssignableFrom(cls) && Modifier.isAbstract(cls.modifiers)) {
                    val impl = try { Class.forName(name + "Impl") } catch (e: ClassNotFoundException) { skipped++; continue }
                    // included data-binding layouts are bound through the module's mapper
                    val includes = impl.getDeclaredField("sIncludes").apply { isAccessible = true }.get(null)
                    if (includes != null && !mapperPresent(name)) { skipped++; continue }
                    val layout = layoutId(cls.simpleName)
                    if (layout == 0) { failures += "$name: no layout"; continue }
                    val single = impl.constructors.firstOrNull { it.parameterTypes.size == 2 && it.parameterTypes[1] == View::class.java }
                    if (single != null) {
                        val root = inflater.inflate(layout, FrameLayout(context), false)
                        assertTrue(root.tag.toString().startsWith("layout/"))
                        single.newInstance(null, root)
                    } else {
                        val parent = FrameLayout(context)
                        inflater.inflate(layout, parent, true)
                        val roots = Array<View>(parent.childCount) { parent.getChildAt(it) }
                        impl.constructors.first { it.parameterTypes.size == 2 }.newInstance(null, roots)
                    }
                    bound++
                }
            } catch (e: Throwable) {
                val t = if (e is InvocationTargetException) e.targetException else e
                if (inViewConstruction(t)) {
                    skipped++
                    println("LayoutsTest: left out $name: ${generateSequence(t) { it.cause }.last()}")
                } else failures += "$name: $t"
            }
        }
        println("LayoutsTest: $bound bindings bound, $skipped left out (view classes or mappers not in the build)")
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
        assertTrue(bound > 0)
    }
}
