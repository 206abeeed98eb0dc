package com.chaos.lib_common.utils

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.io.RandomAccessFile
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class LibCommonUtilsTest {

    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun screenUnits() {
        val density = context.resources.displayMetrics.density
        assertEquals((10 * density + 0.5f).toInt(), ScreenUtils.dip2px(context, 10f))
        assertEquals(ScreenUtils.dip2px(context, 10f), ScreenUtils.dp2px(context, 10f))
        assertEquals(10, ScreenUtils.px2dip(context, 10 * density))
        assertEquals(0, ScreenUtils.dip2px(null, 10f))
        assertEquals(context.resources.displayMetrics.widthPixels, ScreenUtils.getScreenWidth(context))
        assertTrue(ScreenUtils.getSWidth(context) > 0)
        assertTrue(ScreenUtils.getWidthForTextView(context, "12345", 14) > 0f)
    }

    @Test
    fun voiceCallStatisticsReachTheCallback() {
        val seen = ArrayList<Map<String, String>>()
        VoiceCallStatistics.statisticsCallback = VoiceCallStatistics.StatisticsCallback { seen.add(it) }
        try {
            VoiceCallStatistics.statistics("A", "B", "c1", "call", VoiceCallStatistics.CallStatus.ANSWER, "ui")
            VoiceCallStatistics.statistics(null, "B", "c1", "", VoiceCallStatistics.CallStatus.BUSY)
        } finally {
            VoiceCallStatistics.statisticsCallback = null
        }
        assertEquals(2, seen.size)
        assertEquals(VoiceCallStatistics.EVENT_NAME, seen[0]["channelName"])
        assertEquals("ANSWER", seen[0]["status"])
        assertEquals("ui", seen[0]["desc"])
        assertEquals("", seen[1]["fromOperatorNo"])
        assertFalse(seen[1].containsKey("desc"))
    }

    @Test
    fun deviceIdIsKeptAndReplacedWhenShared() {
        com.chaos.rpc.utils.Preference.init(context)
        Preference.init(context)
        val first = RpcDeviceUtils.getDeviceId(context)
        assertTrue(first.isNotEmpty())
        assertEquals(first, RpcDeviceUtils.checkDeviceId(context))
        assertEquals(first, DeviceUtils.getDeviceId(context))
        GlobalVarUtils.setUpdateDeviceId(true)
        val second = RpcDeviceUtils.checkDeviceId(context)
        assertNotEquals(first, second)
        assertEquals(32, second.length)
        assertFalse(GlobalVarUtils.getUpdateDeviceId())
        assertEquals(second, com.chaos.rpc.utils.GlobalVarUtils.deviceId)
        assertFalse(DeviceUtils.isMiui14())
    }

    @Test
    fun viewUtilClearsFocusAndStylesLines() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The root can take the focus back, so clearing the input's focus does not return it there.
        val root = LinearLayout(activity).apply {
            isFocusable = true
            isFocusableInTouchMode = true
            descendantFocusability = ViewGroup.FOCUS_BEFORE_DESCENDANTS
        }
        val edit = EditText(activity)
        val line = View(activity)
        root.addView(edit)
        root.addView(line, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1))
        activity.setContentView(root)
        edit.requestFocus()
        assertTrue(edit.hasFocus())
        ViewUtil.clearAllEdit(activity)
        assertFalse(edit.hasFocus())
        ViewUtil.bottomLineEnable(true, line)
        assertTrue(line.layoutParams.height >= 1)
        assertEquals(Color.parseColor(ViewUtil.LINE_COLOR_FOCUSED), (line.background as android.graphics.drawable.ColorDrawable).color)
    }

    @Test
    fun permissionBannerOnTopActivity() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val decor = activity.window.decorView as ViewGroup
        PermissionUtils.showPermissionLayout(activity, true, "Camera", "To scan codes")
        assertNotNull(decor.findViewWithTag<View>(PermissionUtils.PERMISSION_LAYOUT_TAG))
        PermissionUtils.showPermissionLayout(activity, true, "Camera", "again")
        var count = 0
        for (i in 0 until decor.childCount) if (decor.getChildAt(i).tag == PermissionUtils.PERMISSION_LAYOUT_TAG) count++
        assertEquals(1, count)
        PermissionUtils.showPermissionLayout(activity, false, null, null)
        assertNull(decor.findViewWithTag<View>(PermissionUtils.PERMISSION_LAYOUT_TAG))
        assertTrue(PermissionUtils.checkNotifySetting(context))
    }

    @Test
    fun imagesAreSavedAsFiles() {
        val bmp = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
        val path = ImageUtil.saveBitmapToGallery(context, bmp)
        assertNotNull(path)
        assertTrue(File(path!!).length() > 0)

        val latch = CountDownLatch(1)
        var asyncPath: String? = null
        ImageUtil.saveBitmapToGalleryWithPermission(context, bmp, object : ImageUtil.ISaveFileResult {
            override fun onSuccess(strFilePath: String) {
                asyncPath = strFilePath
                latch.countDown()
            }
        })
        assertTrue(latch.await(10, TimeUnit.SECONDS))
        assertTrue(File(asyncPath!!).exists())

        var failed = false
        ImageUtil.saveBitmapToGalleryWithPermission(context, null, object : ImageUtil.ISaveFileResult {
            override fun failCallBack() {
                failed = true
            }
        })
        assertTrue(failed)

        val view = View(context).apply { setBackgroundColor(Color.GREEN); minimumWidth = 8; minimumHeight = 6 }
        val shot = ImageUtil.getViewBitmap(view)!!
        assertEquals(8, shot.width)
        assertEquals(6, shot.height)
    }

    @Test
    fun cameraFilesAreNew() {
        val a = PictureFileUtils.createCameraFile(context, 0, "", ".JPEG")
        val b = PictureFileUtils.createCameraFile(context, 0, "", ".JPEG")
        assertNotEquals(a, b)
        assertTrue(a.name.endsWith(".JPEG"))
        assertEquals("x.JPEG", PictureFileUtils.createCameraFile(context, 0, "x", ".JPEG").name)
    }

    @Test
    fun pcmBecomesWav() {
        val dir = context.cacheDir
        val pcm = File(dir, "v.pcm").apply { writeBytes(ByteArray(3200) { (it % 7).toByte() }) }
        val wav = File(dir, "v.wav")
        assertTrue(WNVoiceRecordHelper.pcmToWav(pcm, wav))
        assertEquals(44L + 3200L, wav.length())
        RandomAccessFile(wav, "r").use { f ->
            val head = ByteArray(12)
            f.readFully(head)
            assertEquals("RIFF", String(head, 0, 4, Charsets.US_ASCII))
            assertEquals("WAVE", String(head, 8, 4, Charsets.US_ASCII))
            f.seek(24)
            val rate = Integer.reverseBytes(f.readInt())
            assertEquals(WNVoiceRecordHelper.SAMPLE_RATE, rate)
        }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val helper = WNVoiceRecordHelper(activity)
        helper.stopVoiceRecord(true, pcm.path)
        assertFalse(pcm.exists())
    }

    @Test
    fun preferences() {
        PreferencesManager.setStringValue(context, "login_type", "sms")
        assertEquals("sms", PreferencesManager.getStringValue(context, "login_type"))
        assertEquals(0, SPHelper.getInt("bind_phone_first"))
        SPHelper.putInt("bind_phone_first", 2)
        assertEquals(2, SPHelper.getInt("bind_phone_first"))
        assertNull(PreferencesManager.getStringValue(null, "login_type"))
    }

    @Test
    fun brightnessOfAWindow() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        BrightnessUtil.toMaxBrightness(activity)
        assertEquals(1f, BrightnessUtil.getBrightness(activity), 0f)
        BrightnessUtil.setSystemLight(-1f, activity)
        assertEquals(-1f, BrightnessUtil.getBrightness(activity), 0f)
    }

    @Test
    fun crashHandlerRunsBeforeThePreviousOne() {
        val order = ArrayList<String>()
        val before = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, _ -> order.add("previous") }
        try {
            BuglyUtil.mCrashHandler = object : BuglyUtil.CrashHandler {
                override fun onCrashHandleStart2GetExtraDatas() {
                    order.add("app")
                }
            }
            BuglyUtil.init(context, "u1")
            Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), RuntimeException("x"))
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before)
            BuglyUtil.mCrashHandler = null
        }
        assertEquals(listOf("app", "previous"), order)
        assertEquals("u1", BuglyUtil.userId)
    }
}
