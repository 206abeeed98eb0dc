package com.chaos.lib_common.utils.topsnackbar

import android.app.Activity
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

/**
 * A short message that drops in at the top of the screen the given view belongs to and goes away
 * by itself. Nothing is shown without a view or without a message.
 */
object TopSnackUtil {

    private const val SHOW_MILLIS = 2000L
    private const val ANIM_MILLIS = 250L
    private val mainHandler = Handler(Looper.getMainLooper())

    /** A plain message at the very top. */
    @JvmStatic
    fun showTopSnack(view: View?, message: String?) {
        show(view, message, 0, Color.parseColor("#E6333333"))
    }

    /** A warning message, [topOffsetDp] dp below the top (under the page's title bar). */
    @JvmStatic
    fun showWarningTopSnack(view: View?, message: String?, topOffsetDp: Int) {
        show(view, message, topOffsetDp, Color.parseColor("#F2FC821A"))
    }

    private fun show(view: View?, message: String?, topOffsetDp: Int, color: Int) {
        if (view == null || message.isNullOrEmpty()) return
        val container = findContainer(view) ?: return
        val context = container.context
        val metrics = context.resources.displayMetrics
        fun dp(v: Int) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v.toFloat(), metrics).toInt()

        val text = TextView(context).apply {
            this.text = message
            setTextColor(Color.WHITE)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            gravity = Gravity.CENTER
            setPadding(dp(16), dp(12), dp(16), dp(12))
            background = GradientDrawable().apply {
                setColor(color)
                cornerRadius = dp(8).toFloat()
            }
        }
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.TOP
        ).apply { setMargins(dp(12), dp(topOffsetDp) + dp(8), dp(12), 0) }
        container.addView(text, params)
        text.translationY = -dp(80).toFloat()
        text.animate().translationY(0f).setDuration(ANIM_MILLIS).start()
        mainHandler.postDelayed({
            text.animate().alpha(0f).setDuration(ANIM_MILLIS).withEndAction {
                container.removeView(text)
            }.start()
        }, SHOW_MILLIS)
    }

    /** The activity's content frame, or else the top-most frame above the view. */
    private fun findContainer(view: View): ViewGroup? {
        var ctx = view.context
        while (ctx is ContextWrapper && ctx !is Activity) ctx = ctx.baseContext
        (ctx as? Activity)?.findViewById<ViewGroup>(android.R.id.content)?.let { return it }
        var frame: ViewGroup? = null
        var current: View? = view
        while (current != null) {
            if (current is FrameLayout) frame = current
            current = current.parent as? View
        }
        return frame
    }
}
