package com.chaos.superapp

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.chaos.module_supper.main.ui.MainActivity
import com.chaos.module_supper.utils.BusinessGlobal
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.api.ApiStandIn
import standin.api.LanguageEndpoints
import standin.api.LauncherConfigEndpoints
import java.io.File
import java.time.Duration

/**
 * The start command (README), not one of the tests: launches the app as Android does and prints what its screen
 * holds, with a screenshot in target/launch.png.
 *   mvn -B verify -Dtest=Launch -Dsurefire.failIfNoSpecifiedTests=false [-Dlaunch.uri=URI] [-Dlaunch.first=true]
 * launch.uri is handed to the launcher as `am start -d URI` does (the activity the manifest resolves it to, else the
 * launcher); launch.first=true starts as a first launch (the language pick). Without -Drpc.baseUrl the app talks to
 * the backend stand-in, empty but for the start's endpoints.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Launch {
    @Test
    fun launch() {
        val api = ApiStandIn()
        if (System.getProperty(ApiStandIn.BASE_URL_PROPERTY) == null) {
            LanguageEndpoints.register(api)
            LauncherConfigEndpoints.register(api).start()
        }
        BusinessGlobal.firstLauncher = System.getProperty("launch.first") == "true"
        val intent = Intent(Intent.ACTION_MAIN)
        System.getProperty("launch.uri")?.let { intent.setAction(Intent.ACTION_VIEW).setData(Uri.parse(it)) }
        val app = RuntimeEnvironment.getApplication()
        val target = intent.resolveActivity(app.packageManager)?.className ?: MainActivity::class.java.name
        @Suppress("UNCHECKED_CAST")
        val controller = Robolectric.buildActivity(Class.forName(target) as Class<Activity>, intent).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // an activity that the launched one starts comes on top
        val next: Intent? = shadowOf(app).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val top = if (next?.component == null) controller.get()
        else Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val root = top.window.decorView
        println("== ${top.javaClass.name}")
        texts(root).forEach { println(it) }
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        val shot = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(shot))
        File("target/launch.png").outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== screenshot: target/launch.png")
        api.stop()
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
