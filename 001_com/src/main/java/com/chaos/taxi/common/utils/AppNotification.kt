package com.chaos.taxi.common.utils

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * An in-app banner laid over the top of the activity (below the status bar, [topHeight] px) that
 * removes itself after [duration] milliseconds.
 */
class AppNotification(private val activity: Activity?, private val topHeight: Int) {
    var duration: Long = 3000L
    private var contentView: View? = null
    private val handler = Handler(Looper.getMainLooper())
    private val dismissRunnable = Runnable { dismiss() }

    fun setContentView(layoutId: Int) {
        val act = activity ?: return
        contentView = LayoutInflater.from(act).inflate(layoutId, null, false)
    }

    fun setContentView(view: View) {
        contentView = view
    }

    fun show() {
        val act = activity ?: return
        val view = contentView ?: return
        if (act.isFinishing) return
        val decor = act.window?.decorView as? ViewGroup ?: return
        (view.parent as? ViewGroup)?.removeView(view)
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.TOP
        )
        params.topMargin = topHeight
        decor.addView(view, params)
        view.setOnClickListener { dismiss() }
        handler.removeCallbacks(dismissRunnable)
        handler.postDelayed(dismissRunnable, duration)
    }

    fun dismiss() {
        handler.removeCallbacks(dismissRunnable)
        val view = contentView ?: return
        (view.parent as? ViewGroup)?.removeView(view)
    }
}
