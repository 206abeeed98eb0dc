/*
 * Shows a draggable overlay window during a voice call, with one text view that shows either a
 * call-state prompt or the call duration. showFloatingWindow checks the global enable flag and the
 * overlay permission, inflates the layout, attaches a touch listener that drags the window or
 * reports a tap, and adds the view through WindowManager. After that, updateCallState and
 * updateDuration rewrite the text, and removeFloatingWindow detaches the view. Every instance
 * method returns at once while the companion's enableFloatingWindowVoiceCall flag is false. The
 * companion also has a permission check that can send the user to the system overlay settings
 * through a dialog.
 */
package com.quanera.voidecall

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.quanera.voicecall.R
import kotlin.math.abs

class FloatingWindowVoiceCall {

    /**
     * Both fields stay null until showFloatingWindow passes its checks, and the other methods use
     * safe calls, so before that they quietly do nothing.
     */
    private var windowManager: WindowManager? = null
    private var floatingView: View? = null

    fun updateDuration(duration: String) {
        if (!enableFloatingWindowVoiceCall) {
            return
        }
        // Writes the duration over whatever state prompt is showing; nothing happens if the window
        // was never shown or has been removed.
        floatingView?.findViewById<TextView>(R.id.tv_floating_text)?.text = duration
    }

    fun updateCallState(newCallState: CallState) {
        if (!enableFloatingWindowVoiceCall) {
            return
        }
        updateButtonVisibility(newCallState)
    }

    /**
     * 在showFloatingWindow中使用拖动处理
     */
    fun showFloatingWindow(context: Context, callState: CallState, listener: OnCallActionListener) {
        if (!enableFloatingWindowVoiceCall) {
            return
        }
        // Without overlay permission the window is not shown and the caller is not told;
        // checkOverlay is the companion path that asks the user.
        if (!canDrawOverlays(context)) {
            return
        }

        windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        floatingView = LayoutInflater.from(context).inflate(R.layout.layout_floating_window, null)

        // TYPE_APPLICATION_OVERLAY needs the permission checked above, and FLAG_NOT_FOCUSABLE lets
        // key input keep going to the app underneath; with TOP or START gravity, x and y are
        // offsets from the top-left corner.
        val params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, // 添加不获取焦点标志
            PixelFormat.TRANSLUCENT
        ).apply {
            gravity = Gravity.TOP or Gravity.START
            x = 0
            y = 100 // 初始位置
        }

        // 添加触摸监听
        floatingView?.setOnTouchListener(object : View.OnTouchListener {
            // Drag state recorded on ACTION_DOWN: the window position and raw screen touch point
            // at press time, plus whether the gesture still counts as a tap.
            private var initialX = 0
            private var initialY = 0
            private var touchStartX = 0f
            private var touchStartY = 0f
            private var isClick = false

            override fun onTouch(v: View, event: MotionEvent): Boolean {
                val screenWidth = v.context.resources.displayMetrics.widthPixels
                val screenHeight = v.context.resources.displayMetrics.heightPixels
                // The clamp assumes a 64dp square view. For example, density 3.0 gives 192 px, so
                // on a 1080 px wide screen x is limited to 0..888.
                val viewWidth = (64 * v.context.resources.displayMetrics.density).toInt()
                val viewHeight = (64 * v.context.resources.displayMetrics.density).toInt()

                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        initialX = params.x
                        initialY = params.y
                        touchStartX = event.rawX
                        touchStartY = event.rawY
                        isClick = true
                    }

                    MotionEvent.ACTION_UP -> {
                        if (isClick) {
                            listener.onBgClick()
                        }
                    }

                    MotionEvent.ACTION_MOVE -> {
                        // Deltas are measured from the press point, not from the previous move
                        // event, so each move sets the absolute position to initialX plus deltaX.
                        val deltaX = (event.rawX - touchStartX).toInt()
                        val deltaY = (event.rawY - touchStartY).toInt()

                        // Movement over 10 px on either axis turns the gesture into a drag, so
                        // ACTION_UP will not fire onBgClick; smaller movements still move the
                        // window.
                        if (abs(deltaX) > 10 || abs(deltaY) > 10) {
                            isClick = false
                        }

                        // 计算新坐标并限制边界
                        params.x = (initialX + deltaX).coerceIn(0, screenWidth - viewWidth)
                        params.y = (initialY + deltaY).coerceIn(0, screenHeight - viewHeight)

                        // 实时更新位置
                        if (floatingView != null && windowManager != null) {
                            windowManager?.updateViewLayout(floatingView, params)
                        }
                    }
                }
                // Returning true for ACTION_DOWN is what keeps later move and up events coming to
                // this listener; other actions, such as ACTION_CANCEL, pass through with no
                // effect.
                return true
            }
        })

        // The text is set before addView so the window first appears with the right prompt.
        updateButtonVisibility(callState)
        windowManager?.addView(floatingView, params)
    }

    /**
     * Maps the call state to the floating text: the waiting and calling prompts come from string
     * resources, and IN_CALL clears the text so updateDuration can fill it.
     */
    private fun updateButtonVisibility(callState: CallState) {
        if (!enableFloatingWindowVoiceCall) {
            return
        }
        val tvFloatingText = floatingView?.findViewById<TextView>(R.id.tv_floating_text) ?: return
        when (callState) {
            CallState.CALLING_YOU -> tvFloatingText.text =
                tvFloatingText.context.getString(R.string.voice_call_floating_wait_call)

            CallState.CALLING -> tvFloatingText.text =
                tvFloatingText.context.getString(R.string.voice_call_floating_calling)

            CallState.IN_CALL -> tvFloatingText.text = ""
        }
    }

    fun removeFloatingWindow() {
        if (!enableFloatingWindowVoiceCall) {
            return
        }
        // floatingView is cleared only when a WindowManager exists; once it is null, later
        // updateDuration or updateCallState calls find no view and return.
        floatingView?.let { view ->
            windowManager?.let {
                it.removeView(view)
                floatingView = null
            }
        }
    }

    enum class CallState {
        CALLING_YOU,
        CALLING,
        IN_CALL,
    }

    interface OnCallActionListener {
        fun onAccept()
        fun onReject()
        fun onHangUp()
        fun onBgClick()
    }

    companion object {
        /**
         * Global switch read by every instance method; while it is false the window can't be
         * shown, updated or removed.
         */
        var enableFloatingWindowVoiceCall = false

        /**
         * Shows the permission dialog when overlay drawing isn't granted, then returns the current
         * state, which is still false right after the dialog because the user has not acted yet.
         */
        fun checkOverlay(context: Context): Boolean {
            if (!canDrawOverlays(context)) {
                showOverlayPermissionDialog(context)
            }
            return canDrawOverlays(context)
        }

        fun canDrawOverlays(context: Context): Boolean {
            return Settings.canDrawOverlays(context)
        }

        /**
         * The positive button opens the system overlay-permission settings screen; the result is
         * not observed here, so canDrawOverlays has to be checked again later.
         */
        fun showOverlayPermissionDialog(context: Context) {
            AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.voice_call_open_overlays))
                .setMessage(context.getString(R.string.voice_call_open_overlays))
                .setPositiveButton(context.getString(R.string.voice_call_open_overlays_agree)) { _, _ ->
                    context.startActivity(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION))
                }
                .setNegativeButton(context.getString(R.string.voice_call_open_overlays_cancel)) { dialog, _ ->
                    dialog.dismiss()
                }
                .show()
        }
    }

}
