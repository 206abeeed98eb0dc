/*
 * LoadSir loading callback that shows the common loading layout and keeps the success content
 * hidden while it is shown. Taps on it are consumed by onReloadEvent returning true, and its
 * Lottie animation is cancelled when it is detached.
 */
package com.chaos.lib_common.mvvm.view.status

import android.content.Context
import android.view.View

import com.airbnb.lottie.LottieAnimationView
import com.chaos.lib_common.R
import com.kingja.loadsir.callback.Callback

class LoadingStatus : Callback() {
    override fun onCreateView(): Int {
        return R.layout.common_layout_loading
    }

    override fun getSuccessVisible(): Boolean {
        return false
    }

    override fun onReloadEvent(context: Context, view: View): Boolean {
        return true
    }

    override fun onDetach() {
        super.onDetach()
        // The ?. skips the cancel when the layout has no animation_view.
        obtainRootView().findViewById<LottieAnimationView>(R.id.animation_view)?.cancelAnimation()
    }
}
