/*
 * Shows and hides one XPopup loading popup for an Activity, tied to a lifecycle owner. The popup
 * is held only through a weak reference. showLoadingView reuses a popup that is still showing by
 * changing its tip, and otherwise builds a new one. dismissLoading closes the popup and forgets
 * it. onDestroy calls dismissLoading and stops observing, so the popup does not outlive the owner.
 */
package com.chaos.taxi.common.utils

import android.app.Activity
import android.view.View
import android.widget.TextView

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.chaos.taxi.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView

import java.lang.ref.WeakReference

class TaxiLoading(
    private val activity: Activity,
    private val lifecycleOwner: LifecycleOwner,
) : DefaultLifecycleObserver {
    /**
     * Weak, so this class does not keep the popup alive; get() can return null once the popup is
     * collected.
     */
    private var loadingView: WeakReference<LoadingPopupView>? = null
    private var lastShowTime: Long = 0

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    fun showLoadingView(
        tip: String? = null, hasShadowBg: Boolean = true, dismissOnTouchOutside: Boolean = true,
        dismissOnBackPressed: Boolean = true,
    ) {
        if (activity.isFinishing) {
            return
        }
        val currentTimeMillis = System.currentTimeMillis()
        // Calls within 100 ms of the last accepted call are dropped entirely, even with a new tip:
        // shows at t=0 and t=50 keep the first tip, while a show at t=150 is handled.
        if (currentTimeMillis - lastShowTime < 100) {
            return
        }
        lastShowTime = currentTimeMillis
        // 如果当前已有缓存且正在显示，则更新文案
        val currentView = loadingView?.get()
        // A reused popup keeps its original shadow and dismiss options; only the tip changes.
        if (currentView != null && currentView.isShow) {
            updateTip(currentView, tip)
            return
        }
        // 异常兜底：如果已有残留对象，先清理掉
        currentView?.dismiss()

        // 创建并展示新的 Loading
        val newView = XPopup.Builder(activity)
            .dismissOnTouchOutside(dismissOnTouchOutside)
            .dismissOnBackPressed(dismissOnBackPressed)
            .hasShadowBg(hasShadowBg)
            .asLoading(tip)
            .bindLayout(R.layout.common_layout_loading_with_title)
            .show() as LoadingPopupView

        loadingView = WeakReference(newView)
    }

    // 关闭宿主页面的loading
    fun dismissLoading() {
        loadingView?.get()?.let {
            if (it.isShow) {
                try {
                    it.dismiss()
                } catch (_: Exception) {
                }
            }
        }
        // Cleared even when the popup was already hidden, so the next show builds a new popup.
        loadingView = null
    }


    override fun onDestroy(owner: LifecycleOwner) {
        dismissLoading()
        lifecycleOwner.lifecycle.removeObserver(this)
    }


    private fun updateTip(popup: LoadingPopupView, tip: String?) {
        val txtTitle = popup.popupContentView?.findViewById<TextView>(R.id.tv_title)
        // A null or empty tip hides the title view instead of showing blank text.
        if (tip.isNullOrEmpty()) {
            txtTitle?.visibility = View.GONE
        } else {
            txtTitle?.visibility = View.VISIBLE
            txtTitle?.text = tip
        }
    }
}
