package com.chaos.lib_common.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.app.NotificationManagerCompat
import com.blankj.utilcode.util.ActivityUtils
import com.chaos.lib_common.event.PermissionLayoutEvent
import org.greenrobot.eventbus.EventBus

/**
 * The app's permission helpers: the settings pages a user is sent to after refusing a permission,
 * the notification switch, and the explanation banner shown at the top of the screen while the
 * system asks for a permission (app stores require saying why a permission is wanted at the moment
 * it is asked for).
 *
 * [showPermissionLayout] posts a [PermissionLayoutEvent]: a screen with a permission layout of its
 * own subscribes to it and shows its layout. While nothing subscribes, a banner is added to the
 * decor view of the activity on top instead, and removed by calling the same function with
 * `false`; there is at most one banner at a time.
 */
object PermissionUtils {

    /** Tag of the banner view in the decor view. */
    const val PERMISSION_LAYOUT_TAG = "lib_common_permission_layout"

    private const val STORAGE_TITLE = "Storage permission"
    private const val STORAGE_CONTENT =
        "Used to save pictures to your album and to choose pictures or files to upload."
    private const val LOCATION_TITLE = "Location permission"
    private const val LOCATION_CONTENT =
        "Used to find stores and services near you and to fill in your delivery address."

    /** Opens this app's page in the system settings, where permissions can be switched on. */
    @JvmStatic
    fun goToSet(context: Context?) {
        context ?: return
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            .setData(Uri.fromParts("package", context.packageName, null))
        start(context, intent)
    }

    /**
     * Opens this app's notification settings (its settings page on systems without a separate
     * notification page).
     */
    @JvmStatic
    fun goToAppDetailSettingPage(context: Context?) {
        context ?: return
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        } else {
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .setData(Uri.fromParts("package", context.packageName, null))
        }
        start(context, intent)
    }

    /** Whether the user lets this app post notifications. */
    @JvmStatic
    fun checkNotifySetting(context: Context?): Boolean {
        context ?: return false
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }

    /**
     * Shows ([show] true) or hides the explanation of a permission: [title] and, below it,
     * [content], or [replaceContent] when [content] is null.
     */
    @JvmStatic
    @JvmOverloads
    fun showPermissionLayout(
        show: Boolean,
        title: String? = null,
        content: String? = null,
        replaceContent: String? = null
    ) {
        val text = content ?: replaceContent
        val bus = EventBus.getDefault()
        if (bus.hasSubscriberForEvent(PermissionLayoutEvent::class.java)) {
            bus.post(PermissionLayoutEvent(show, title, text))
            return
        }
        val activity = ActivityUtils.getTopActivity() ?: return
        showPermissionLayout(activity, show, title, text)
    }

    /** The banner explaining the storage permission. */
    @JvmStatic
    @JvmOverloads
    fun storagePermissionLayout(show: Boolean = true) {
        showPermissionLayout(show, STORAGE_TITLE, STORAGE_CONTENT)
    }

    /** The banner explaining the location permission. */
    @JvmStatic
    @JvmOverloads
    fun locationPermissionLayout(show: Boolean = true) {
        showPermissionLayout(show, LOCATION_TITLE, LOCATION_CONTENT)
    }

    /** The banner on [activity]; see [showPermissionLayout]. */
    @JvmStatic
    fun showPermissionLayout(activity: Activity, show: Boolean, title: String?, content: String?) {
        val decor = activity.window?.decorView as? ViewGroup ?: return
        decor.findViewWithTag<View>(PERMISSION_LAYOUT_TAG)?.let { decor.removeView(it) }
        if (!show) return
        if (title.isNullOrEmpty() && content.isNullOrEmpty()) return
        decor.addView(buildBanner(activity, title, content))
    }

    private fun buildBanner(context: Context, title: String?, content: String?): View {
        val dm = context.resources.displayMetrics
        fun dp(v: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, dm).toInt()
        val statusBar = statusBarHeight(context)
        val card = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(dp(16f), dp(12f), dp(16f), dp(12f))
            background = GradientDrawable().apply {
                setColor(Color.WHITE)
                cornerRadius = dp(8f).toFloat()
            }
            elevation = dp(4f).toFloat()
        }
        if (!title.isNullOrEmpty()) {
            card.addView(TextView(context).apply {
                text = title
                setTextColor(Color.parseColor("#343B4D"))
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                paint.isFakeBoldText = true
            })
        }
        if (!content.isNullOrEmpty()) {
            card.addView(TextView(context).apply {
                text = content
                setTextColor(Color.parseColor("#5D667F"))
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                setPadding(0, dp(4f), 0, 0)
            })
        }
        return FrameLayout(context).apply {
            tag = PERMISSION_LAYOUT_TAG
            // The banner does not take touches: the system dialog below it must stay usable.
            isClickable = false
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP
            )
            setPadding(dp(12f), statusBar + dp(8f), dp(12f), 0)
            addView(card, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ))
        }
    }

    private fun statusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    private fun start(context: Context, intent: Intent) {
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            // No settings screen for this intent on this system: fall back to the app list.
            try {
                context.startActivity(Intent(Settings.ACTION_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            } catch (ignored: Exception) {
            }
        }
    }
}
