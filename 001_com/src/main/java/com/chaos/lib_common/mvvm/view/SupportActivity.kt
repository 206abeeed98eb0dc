package com.chaos.lib_common.mvvm.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import me.yokeyword.fragmentation.ISupportActivity
import me.yokeyword.fragmentation.ISupportFragment
import me.yokeyword.fragmentation.SupportActivityDelegate
import me.yokeyword.fragmentation.anim.FragmentAnimator

/**
 * Activity that hosts a Fragmentation stack: lifecycle calls and back presses are handed to the
 * delegate, which runs the stack on the support FragmentManager.
 */
open class SupportActivity : AppCompatActivity(), ISupportActivity {

    private val mDelegate by lazy { SupportActivityDelegate(this) }

    override fun getSupportDelegate(): SupportActivityDelegate = mDelegate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDelegate.onCreate(savedInstanceState)
    }

    /**
     * Back press goes to the active fragments first; only when none consumes it does the
     * activity handle it in onBackPressedSupport.
     */
    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        mDelegate.onBackPressed()
    }

    /**
     * Pops the stack while more than one fragment is on it, otherwise finishes the activity.
     */
    override fun onBackPressedSupport() {
        mDelegate.onBackPressedSupport()
    }

    override fun onCreateFragmentAnimator(): FragmentAnimator = mDelegate.onCreateFragmentAnimator()

    open fun getFragmentAnimator(): FragmentAnimator = mDelegate.fragmentAnimator

    open fun setFragmentAnimator(fragmentAnimator: FragmentAnimator) {
        mDelegate.fragmentAnimator = fragmentAnimator
    }

    fun loadRootFragment(containerId: Int, toFragment: ISupportFragment) {
        mDelegate.loadRootFragment(containerId, toFragment)
    }

    fun loadMultipleRootFragment(containerId: Int, showPosition: Int, vararg toFragments: ISupportFragment) {
        mDelegate.loadMultipleRootFragment(containerId, showPosition, *toFragments)
    }

    fun showHideFragment(showFragment: ISupportFragment, hideFragment: ISupportFragment? = null) {
        mDelegate.showHideFragment(showFragment, hideFragment)
    }

    fun start(toFragment: ISupportFragment) {
        mDelegate.start(toFragment)
    }

    fun start(toFragment: ISupportFragment, @ISupportFragment.LaunchMode launchMode: Int) {
        mDelegate.start(toFragment, launchMode)
    }

    fun startForResult(toFragment: ISupportFragment, requestCode: Int) {
        mDelegate.startForResult(toFragment, requestCode)
    }

    fun startWithPop(toFragment: ISupportFragment) {
        mDelegate.startWithPop(toFragment)
    }

    fun startWithPopTo(toFragment: ISupportFragment, targetFragmentClass: Class<*>, includeTargetFragment: Boolean) {
        mDelegate.startWithPopTo(toFragment, targetFragmentClass, includeTargetFragment)
    }

    open fun pop() {
        mDelegate.pop()
    }

    fun popTo(targetFragmentClass: Class<*>, includeTargetFragment: Boolean) {
        mDelegate.popTo(targetFragmentClass, includeTargetFragment)
    }

    /** The topmost ISupportFragment of the activity's stack, or null when the stack is empty. */
    fun getTopFragment(): ISupportFragment? = mDelegate.topFragment

    fun <T : ISupportFragment> findFragment(fragmentClass: Class<T>): T? = mDelegate.findFragment(fragmentClass)
}
