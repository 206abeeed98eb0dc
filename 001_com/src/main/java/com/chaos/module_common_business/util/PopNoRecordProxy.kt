/*
 * Swaps the popup's private window manager field for a dynamic proxy that uses this object as its
 * handler. invoke forwards each call to the saved real manager and marks the layout params first.
 * Calling noScreenRecord before the popup is shown routes its first addView through the proxy, and
 * later updateViewLayout calls are marked as well.
 */
package com.chaos.module_common_business.util

import android.view.WindowManager
import android.widget.PopupWindow
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Proxy

/**
 * Keeps a popup (the secure keyboard) out of screenshots and screen recordings: the popup's
 * window manager is wrapped so that every window it adds or updates carries FLAG_SECURE.
 */
class PopNoRecordProxy private constructor() : InvocationHandler {

    private var mWindowManager: WindowManager? = null

    companion object {
        /**
         * A new handler is made on each call because each one holds the window manager of a single
         * popup.
         */
        @JvmStatic
        fun instance(): PopNoRecordProxy = PopNoRecordProxy()
    }

    fun noScreenRecord(popupWindow: PopupWindow?) {
        if (popupWindow == null) {
            return
        }
        try {
            val field = PopupWindow::class.java.getDeclaredField("mWindowManager")
            field.isAccessible = true
            // If the field holds no WindowManager, the popup is left unchanged.
            mWindowManager = field.get(popupWindow) as? WindowManager ?: return
            val proxy = Proxy.newProxyInstance(
                javaClass.classLoader,
                arrayOf<Class<*>>(WindowManager::class.java),
                this
            )
            field.set(popupWindow, proxy)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun invoke(proxy: Any?, method: Method, args: Array<out Any?>?): Any? {
        try {
            // For both addView and updateViewLayout, args[1] is the layout params. Other calls,
            // such as removeView, pass through unchanged.
            if (("addView" == method.name || "updateViewLayout" == method.name) && args != null && args.size > 1) {
                (args[1] as? WindowManager.LayoutParams)?.let {
                    it.flags = it.flags or WindowManager.LayoutParams.FLAG_SECURE
                }
            }
            return if (args == null) method.invoke(mWindowManager) else method.invoke(mWindowManager, *args)
        } catch (e: InvocationTargetException) {
            // Rethrows the window manager's own exception instead of the reflection wrapper, so
            // callers see what an unwrapped manager would throw.
            throw e.targetException
        }
    }
}
