package com.chaos.lib_common.mvvm.viewmodel

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BaseRefreshViewModelTest {

    private class Owner : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override fun getLifecycle(): Lifecycle = registry
    }

    @Test
    fun pagesReachTheObservers() {
        // BaseViewModel takes the router on creation; the route tables are not needed here.
        ARouter::class.java.getDeclaredField("hasInit").apply { isAccessible = true }.setBoolean(null, true)
        val vm = object : BaseRefreshViewModel<String>(RuntimeEnvironment.getApplication()) {
            var refreshed = 0
            override fun onViewRefresh() {
                refreshed++
                postRefresh(listOf("a", "b"))
            }

            override fun onViewLoadmore() {
                postLoadMore(null)
            }
        }
        assertSame(vm.finishRefreshEvent, vm.finishRefreshEvent)
        val owner = Owner()
        owner.registry.currentState = Lifecycle.State.RESUMED
        val refreshes = ArrayList<List<String>>()
        val more = ArrayList<List<String>>()
        vm.finishRefreshEvent!!.observe(owner) { refreshes.add(it) }
        vm.finishLoadmoreEvent!!.observe(owner) { more.add(it) }
        vm.onViewRefresh()
        vm.onViewLoadmore()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, vm.refreshed)
        assertEquals(listOf(listOf("a", "b")), refreshes)
        assertEquals(listOf(emptyList<String>()), more)
    }
}
