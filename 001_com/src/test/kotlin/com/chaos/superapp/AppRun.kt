package com.chaos.superapp

import android.app.Activity
import android.os.Looper
import androidx.fragment.app.Fragment
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_supper.main.ui.MainActivity
import com.chaos.module_supper.main.ui.SpMainFragment
import com.chaos.module_supper.utils.BusinessGlobal
import org.junit.Assert.fail
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standin.api.ApiStandIn
import java.time.Duration

/**
 * The app as a user runs it, for the job tests: started from its launcher against the backend stand-in [api].
 * After each test its activity goes, as when the user leaves the app (the app's EventBus outlives a test).
 */
class AppRun(private val api: ApiStandIn) : ExternalResource() {
    lateinit var controller: ActivityController<MainActivity>
    val activity: MainActivity get() = controller.get()

    /** Starts the launcher after the language pick of a first launch; returns once the tab host shows. */
    fun start(firstLaunch: Boolean = false): MainActivity {
        BusinessGlobal.firstLauncher = firstLaunch
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        if (!firstLaunch) idleUntil("the tab host") { shown<SpMainFragment>() != null }
        return activity
    }

    /** Starts the app, then opens [path] through the app's own router, as a button or deep link does. */
    fun open(path: String): MainActivity = start().also { RouterUtil.navigateTo(path) }

    private val started = mutableListOf<ActivityController<*>>()

    /** Builds and shows the activity the app started last (a route to an activity page), as Android does. */
    fun <A : Activity> startedActivity(type: Class<A>): A {
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: throw AssertionError("no activity started; calls: ${api.calls}")
        return Robolectric.buildActivity(type, intent).setup().also { started += it }.get()
    }

    inline fun <reified T : Fragment> shown(): T? = activity.supportFragmentManager.fragments.filterIsInstance<T>().lastOrNull()

    /** Lets the main looper run (animations and posted work included) until [done], or fails naming [what]. */
    fun idleUntil(what: String, done: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(25)
        }
        fail("timed out waiting for $what; calls: ${api.calls}")
    }

    override fun after() {
        started.reversed().forEach { it.pause().stop().destroy() }
        if (::controller.isInitialized) controller.pause().stop().destroy()
    }
}
