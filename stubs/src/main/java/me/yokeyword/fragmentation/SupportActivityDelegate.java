// Stand-in for Fragmentation (fragmentationx), not served here: does the stack work for an activity that forwards to it.
package me.yokeyword.fragmentation;

import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * Runs stack operations on the activity's support FragmentManager through Transactions. A back
 * press goes to the deepest visible ISupportFragment, then up through its parents; if none handles
 * it, the activity's onBackPressedSupport runs, which by default pops when there is more than one
 * back-stack entry and otherwise finishes the activity. startForResult with no top fragment starts
 * the page without a result target.
 */
public class SupportActivityDelegate {
    private final ISupportActivity mSupport;
    private final FragmentActivity mActivity;
    private FragmentAnimator mAnimator;

    public SupportActivityDelegate(ISupportActivity support) {
        if (!(support instanceof FragmentActivity)) {
            throw new IllegalArgumentException("ISupportActivity must be a FragmentActivity");
        }
        mSupport = support;
        mActivity = (FragmentActivity) support;
    }

    public void onCreate(Bundle savedInstanceState) {
        mAnimator = mSupport.onCreateFragmentAnimator();
    }

    /**
     * Returns a plain FragmentAnimator, where Fragmentation returns a DefaultVerticalAnimator.
     */
    public FragmentAnimator onCreateFragmentAnimator() {
        return new FragmentAnimator();
    }

    public FragmentAnimator getFragmentAnimator() {
        if (mAnimator == null) mAnimator = mSupport.onCreateFragmentAnimator();
        return mAnimator;
    }

    public void setFragmentAnimator(FragmentAnimator animator) {
        mAnimator = animator;
    }

    private FragmentManager fm() {
        return mActivity.getSupportFragmentManager();
    }

    public void onBackPressed() {
        ISupportFragment f = SupportHelper.getActiveFragment(fm());
        while (f != null) {
            if (f.onBackPressedSupport()) return;
            Fragment parent = ((Fragment) f).getParentFragment();
            f = parent instanceof ISupportFragment ? (ISupportFragment) parent : null;
        }
        mSupport.onBackPressedSupport();
    }

    public void onBackPressedSupport() {
        if (fm().getBackStackEntryCount() > 1) {
            pop();
        } else {
            ActivityCompat.finishAfterTransition(mActivity);
        }
    }

    public ISupportFragment getTopFragment() {
        return SupportHelper.getTopFragment(fm());
    }

    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return SupportHelper.findFragment(fm(), fragmentClass);
    }

    private int topContainer() {
        ISupportFragment top = getTopFragment();
        return top != null ? ((Fragment) top).getId() : 0;
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        Transactions.loadRoot(fm(), containerId, toFragment);
    }

    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        Transactions.loadMultipleRoot(fm(), containerId, showPosition, toFragments);
    }

    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        Transactions.showHide(fm(), showFragment, hideFragment);
    }

    public void start(ISupportFragment toFragment) {
        start(toFragment, ISupportFragment.STANDARD);
    }

    public void start(ISupportFragment toFragment, int launchMode) {
        Transactions.start(fm(), getTopFragment(), toFragment, launchMode, topContainer(), getFragmentAnimator());
    }

    public void startForResult(ISupportFragment toFragment, int requestCode) {
        ISupportFragment top = getTopFragment();
        if (top != null) {
            top.getSupportDelegate().startForResult(toFragment, requestCode);
        } else {
            start(toFragment);
        }
    }

    public void startWithPop(ISupportFragment toFragment) {
        Transactions.startWithPop(fm(), toFragment, topContainer(), getFragmentAnimator());
    }

    public void startWithPopTo(ISupportFragment toFragment, Class<?> targetFragmentClass, boolean includeTargetFragment) {
        Transactions.startWithPopTo(fm(), toFragment, targetFragmentClass, includeTargetFragment, topContainer(),
                getFragmentAnimator());
    }

    public void pop() {
        Transactions.pop(fm());
    }

    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        Transactions.popTo(fm(), targetFragmentClass, includeTargetFragment);
    }
}
