/*
 * Base DialogFragment that resizes its window in onStart and forwards lifecycle events to
 * FragmentTrackHelper. onStart caches the dialog window, makes its background transparent and
 * makes the dialog cancelable by back press or an outside touch. It then applies gravity and width
 * from setGravity and setWindowWidth, with a wrap-content height. show adds the fragment with a
 * state-loss-tolerant commit, and dismissDialog closes the dialog only when one exists.
 */
package com.chaos.superapp.zcommon.view

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.chaos.superapp.R
import com.networkbench.agent.impl.fragmentadapt.FragmentTrackHelper

abstract class BaseDialogFragment : DialogFragment() {
    /**
     * Stays null until onStart runs with a dialog that has a window, so getWindow returns null
     * before that.
     */
    private var window: Window? = null

    override fun onStart() {
        super.onStart()
        if (dialog == null) return
        window = dialog!!.window
        if (window == null) return
        window!!.setBackgroundDrawableResource(R.color.transparent)
        dialog!!.setCanceledOnTouchOutside(true)
        dialog!!.setCancelable(true)
        //重新布局
        val params = window!!.attributes
        params.gravity = setGravity()
        // Width is screen width times setWindowWidth(). With the 1.0 returned here, a 1080px-wide
        // screen gives 1080px.
        params.width = (resources.displayMetrics.widthPixels * setWindowWidth()).toInt()
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window!!.attributes = params
    }

    fun setWindowWidth(): Double {
        return 1.0
    }

    fun setGravity(): Int {
        return Gravity.CENTER
    }

    fun getWindow(): Window? {
        return window
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            // commitAllowingStateLoss avoids throwing after onSaveInstanceState, but the
            // transaction may be lost on state restore. Any IllegalStateException is printed and
            // the dialog is simply not shown.
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    fun dismissDialog() {
        if (dialog != null) {
            dialog!!.dismiss()
        }
    }
    /**
     * InstrumentInject
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Each lifecycle override calls super first and then reports the same event to
        // FragmentTrackHelper.
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    /**
     * InstrumentInject
     */
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this);
    }

    /**
     * InstrumentInject
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }
    /**
     * InstrumentInject
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
