package com.chaos.superapp

import android.os.Looper
import android.view.View
import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.bean.AdverBean
import com.chaos.lib_common.utils.GlobalVarUtils
import com.google.gson.Gson
import com.chaos.module_supper.main.ui.AdvertisementFragment
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import javax.imageio.ImageIO
import androidx.recyclerview.widget.RecyclerView
import com.chaos.lib_common.bean.MultiLanguage
import com.chaos.module_common_business.event.CommonTabChangeEvent
import com.chaos.module_supper.main.ui.DiscoverFragment
import com.chaos.module_supper.main.ui.LauncherLanguageFragment
import com.chaos.module_supper.main.ui.SpMainFragment
import com.chaos.module_supper.utils.BusinessGlobal
import com.chaos.rpc.RpcService
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.greenrobot.eventbus.EventBus
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.api.ApiStandIn
import standin.api.LanguageEndpoints
import standin.api.LauncherConfigEndpoints

/**
 * The app starts as Android starts it (MyApplication, then the launcher MainActivity) against the
 * backend stand-in: the first launch asks for the language, listing the languages the server
 * answers in; the pick sets the app's language and opens the tab host.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    companion object {
        private val api = ApiStandIn()

        @BeforeClass
        @JvmStatic
        fun up() {
            LanguageEndpoints.register(api)
            LauncherConfigEndpoints.register(api).start()
            // a fourth language that only the server knows
            api.table("languages")["th-TH"] = mapOf("langCode" to "th-TH", "langName" to "ไทย", "icon" to null)
        }

        @AfterClass
        @JvmStatic
        fun down() = api.stop()
    }

    @get:Rule
    val app = AppRun(api)

    @Test
    fun firstLaunchPicksTheLanguageThenShowsTheTabs() {
        val pick = app.start(firstLaunch = true).supportFragmentManager.fragments.filterIsInstance<LauncherLanguageFragment>().single()
        val list = pick.requireView().findViewById<RecyclerView>(R.id.language_rv)
        // the server's four languages, sorted by code, between the two spacer rows; the pick rests on the second
        app.idleUntil("the server's languages") { list.adapter?.itemCount == 6 }
        val picked = (list.adapter as LauncherLanguageFragment.LanguageAdapter).let { it.getItem(it.checkedPos) as MultiLanguage }
        assertEquals("km-KH", picked.langCode)

        pick.requireView().findViewById<View>(R.id.tv_confirm).performClick()
        app.idleUntil("the tab host") { app.shown<SpMainFragment>() != null }
        assertEquals(picked.langCode, RpcService.getInstance().getCurrentLang())
        assertFalse(BusinessGlobal.firstLauncher)
    }

    @Test
    fun firstLaunchWithNoLanguageFromTheServerPicksFromTheAppsOwn() {
        val languages = api.table("languages")
        val kept = LinkedHashMap(languages)
        languages.clear()
        try {
            val pick = app.start(firstLaunch = true).supportFragmentManager.fragments.filterIsInstance<LauncherLanguageFragment>().single()
            app.idleUntil("the languages asked") { api.calls.any { it.contains("sysLang/get.do") } }
            app.idleUntilQuiet()
            // the app's own three languages stay between the two spacer rows; the pick rests on the second
            val list = pick.requireView().findViewById<RecyclerView>(R.id.language_rv)
            assertEquals(5, list.adapter?.itemCount)
            val picked = (list.adapter as LauncherLanguageFragment.LanguageAdapter).let { it.getItem(it.checkedPos) as MultiLanguage }
            assertEquals("en-US", picked.langCode)

            pick.requireView().findViewById<View>(R.id.tv_confirm).performClick()
            app.idleUntil("the tab host") { app.shown<SpMainFragment>() != null }
            assertEquals("en-US", RpcService.getInstance().getCurrentLang())
        } finally {
            languages.putAll(kept)
        }
    }

    @Test
    fun theSuperAppsTabChangeSwitchesTheTab() {
        app.start()
        val host = { app.shown<SpMainFragment>() }
        assertEquals(0, host()!!.getCurrent())

        EventBus.getDefault().post(CommonTabChangeEvent(210, 1))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, host()!!.getCurrent())
        val pager = host()!!.requireView().findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPager)
        assertTrue((pager.adapter as androidx.fragment.app.FragmentPagerAdapter).getItem(1) is DiscoverFragment)

        // another business's tab change is not the super-app's
        EventBus.getDefault().post(CommonTabChangeEvent(100, 0))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, host()!!.getCurrent())
    }

    @Test
    fun aSplashAdFromTheServerShowsAtTheNextStartUntilSkipped() {
        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", it) }
        api.files["ads/a1.png"] = png.toByteArray()
        api.table("launcherAds")["A1"] = mapOf("adNo" to "A1", "sort" to "1", "imageUrl" to api.url("ads/a1.png"),
            "timeType" to "10", "adPlayTime" to "5", "adEffectiveTime" to "0", "adExpirationTime" to "${Long.MAX_VALUE}")
        // no ad is kept yet: the tabs come at once, and the app fetches the launcher config and keeps the ad's picture
        app.start()
        var kept: AdverBean? = null
        app.idleUntil("the ad's picture kept") {
            kept = Gson().fromJson(GlobalVarUtils.luacherAdver.ifEmpty { "[]" }, Array<AdverBean>::class.java).firstOrNull { File(it.picPath).isFile }
            kept != null
        }

        // the next start (a new process) shows the kept ad before the tabs, until the user skips it
        BaseApplication.mBshowAd = true
        app.launch()
        app.idleUntil("the ad") { app.shown<AdvertisementFragment>()?.view != null }
        assertEquals(null, app.shown<SpMainFragment>())
        assertEquals(kept!!.picPath, (app.shown<AdvertisementFragment>()!!.requireArguments().getSerializable("ad") as AdverBean).picPath)
        app.shown<AdvertisementFragment>()!!.requireView().findViewById<View>(R.id.tv_skip).performClick()
        app.idleUntil("the tab host") { app.shown<SpMainFragment>() != null }
    }
}
