/*
 * Each subclass is one page on a Fragmentation stack. Every lifecycle override and navigation
 * method here passes its call to one lazily built SupportFragmentDelegate, which is the only state
 * kept besides the attached activity. Setup callbacks call super before the delegate, and teardown
 * callbacks call the delegate before super, so the delegate always works on a fragment that is
 * still set up. Subclasses react through the empty hooks for visibility, results and new bundles,
 * not by overriding the lifecycle methods. Lookups go through SupportHelper on either the parent
 * or the child FragmentManager.
 */
package com.chaos.lib_common.mvvm.view

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.IntDef
import androidx.fragment.app.Fragment
import me.yokeyword.fragmentation.ISupportFragment
import me.yokeyword.fragmentation.SupportFragmentDelegate
import me.yokeyword.fragmentation.SupportHelper
import me.yokeyword.fragmentation.anim.FragmentAnimator

/**
 * Fragment on a Fragmentation stack: lifecycle calls are forwarded to the delegate, which tracks
 * visibility (onSupportVisible/onSupportInvisible) and runs start/pop on the parent manager.
 */
open class SupportFragment : Fragment(), ISupportFragment {

    /** Launch modes of start(fragment, mode), the values of ISupportFragment. */
    @IntDef(ISupportFragment.STANDARD, ISupportFragment.SINGLETOP, ISupportFragment.SINGLETASK)
    @Retention(AnnotationRetention.SOURCE)
    annotation class LaunchMode

    /**
     * The delegate is built on first use, normally in onAttach, and every later call reaches that
     * same instance; it holds the visibility and animator state read back by isSupportVisible and
     * getFragmentAnimator.
     */
    private val mDelegate by lazy { SupportFragmentDelegate(this) }

    /** The activity this fragment is attached to, kept from onAttach. */
    @JvmField
    protected var _mActivity: Activity? = null

    override fun getSupportDelegate(): SupportFragmentDelegate = mDelegate

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mDelegate.onAttach(context)
        // This is read after both super.onAttach and the delegate, once activity is set; nothing
        // in this class sets it back to null.
        _mActivity = activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDelegate.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        mDelegate.onResume()
    }

    override fun onPause() {
        super.onPause()
        mDelegate.onPause()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        mDelegate.onHiddenChanged(hidden)
    }

    @Suppress("DEPRECATION")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The delegate receives this hint as it receives hidden, resume and pause changes, so all
        // the visibility inputs reach it.
        mDelegate.setUserVisibleHint(isVisibleToUser)
    }

    override fun onDestroyView() {
        // The delegate runs before super so it still sees the fragment's view.
        mDelegate.onDestroyView()
        super.onDestroyView()
    }

    override fun onDestroy() {
        mDelegate.onDestroy()
        super.onDestroy()
    }

    /**
     * This empty hook is for subclasses and runs when the delegate reports the page visible;
     * onSupportInvisible is its counterpart.
     */
    override fun onSupportVisible() {
    }

    override fun onSupportInvisible() {
    }

    override fun isSupportVisible(): Boolean = mDelegate.isSupportVisible

    override fun onCreateFragmentAnimator(): FragmentAnimator? = mDelegate.onCreateFragmentAnimator()

    open fun getFragmentAnimator(): FragmentAnimator? = mDelegate.fragmentAnimator

    open fun setFragmentAnimator(fragmentAnimator: FragmentAnimator) {
        mDelegate.fragmentAnimator = fragmentAnimator
    }

    /**
     * This empty hook receives what a fragment opened with startForResult passes back through
     * setFragmentResult; requestCode is the one given to startForResult.
     */
    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
    }

    override fun onNewBundle(args: Bundle) {
    }

    /** True consumes the back press; false lets it go to the parent fragment or the activity. */
    override fun onBackPressedSupport(): Boolean = mDelegate.onBackPressedSupport()

    fun setFragmentResult(resultCode: Int, bundle: Bundle?) {
        mDelegate.setFragmentResult(resultCode, bundle)
    }

    fun hideSoftInput() {
        mDelegate.hideSoftInput()
    }

    fun showSoftInput(view: View?) {
        mDelegate.showSoftInput(view)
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

    /**
     * Lint checks launchMode against the three LaunchMode values only; because the annotation has
     * SOURCE retention, any Int still passes at runtime.
     */
    fun start(toFragment: ISupportFragment, @LaunchMode launchMode: Int) {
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

    /**
     * It is open so a subclass can run its own steps around the pop.
     */
    open fun pop() {
        mDelegate.pop()
    }

    fun popTo(targetFragmentClass: Class<*>, includeTargetFragment: Boolean) {
        mDelegate.popTo(targetFragmentClass, includeTargetFragment)
    }

    /** The topmost ISupportFragment of the stack this fragment is on. */
    fun getTopFragment(): ISupportFragment? = SupportHelper.getTopFragment(parentFragmentManager)

    /** The fragment below this one on its stack. */
    fun getPreFragment(): ISupportFragment? = SupportHelper.getPreFragment(this)

    /**
     * This searches parentFragmentManager, the stack this fragment sits on; parentFragmentManager
     * throws IllegalStateException when the fragment is not attached, and getTopFragment shares
     * that rule.
     */
    fun <T : ISupportFragment> findFragment(fragmentClass: Class<T>): T? =
        SupportHelper.findFragment(parentFragmentManager, fragmentClass)

    /**
     * This searches only the fragments held by this fragment's own child manager.
     */
    fun <T : ISupportFragment> findChildFragment(fragmentClass: Class<T>): T? =
        SupportHelper.findFragment(childFragmentManager, fragmentClass)
}
