// Stand-in for Fragmentation (fragmentationx), not served here: does the stack work for a fragment that forwards its lifecycle here.
package me.yokeyword.fragmentation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * Tracks whether the fragment is visible and calls onSupportVisible or onSupportInvisible on each
 * change, then passes the change down to child ISupportFragments. Visible means resumed, not
 * hidden, user-visible hint set and parent visible. Starts go through the parent FragmentManager
 * into mContainerId, which is the fragment's own id unless a transaction bound it earlier.
 * startForResult gives the started page the request code and this delegate. When that page is
 * destroyed while being removed, its onDestroy calls this fragment's onFragmentResult with the
 * code and data from setFragmentResult, or with RESULT_CANCELED and null data.
 */
public class SupportFragmentDelegate {
    private final ISupportFragment mSupportF;
    private final Fragment mFragment;
    private ISupportActivity mSupportActivity;
    private int mContainerId;
    private boolean mVisible;
    private FragmentAnimator mAnimator;
    private int mRequestCode = -1;
    private SupportFragmentDelegate mResultTarget;
    private int mResultCode = ISupportFragment.RESULT_CANCELED;
    private Bundle mResultData;

    public SupportFragmentDelegate(ISupportFragment support) {
        if (!(support instanceof Fragment)) {
            throw new IllegalArgumentException("ISupportFragment must be an androidx Fragment");
        }
        mSupportF = support;
        mFragment = (Fragment) support;
    }

    void setContainerId(int containerId) {
        mContainerId = containerId;
    }

    public void onAttach(Context context) {
        if (context instanceof ISupportActivity) mSupportActivity = (ISupportActivity) context;
    }

    public void onCreate(Bundle savedInstanceState) {
        if (mContainerId == 0) mContainerId = mFragment.getId();
    }

    public void onResume() {
        refreshVisible();
    }

    public void onPause() {
        setVisible(false);
    }

    public void onHiddenChanged(boolean hidden) {
        refreshVisible();
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        refreshVisible();
    }

    public void onDestroyView() {
        setVisible(false);
    }

    public void onDestroy() {
        if (mResultTarget != null && mFragment.isRemoving()) {
            SupportFragmentDelegate target = mResultTarget;
            mResultTarget = null;
            target.mSupportF.onFragmentResult(mRequestCode, mResultCode, mResultData);
        }
    }

    public boolean isSupportVisible() {
        return mVisible;
    }

    private void refreshVisible() {
        setVisible(mFragment.isResumed() && !mFragment.isHidden() && mFragment.getUserVisibleHint() && parentVisible());
    }

    private boolean parentVisible() {
        Fragment parent = mFragment.getParentFragment();
        if (parent == null) return true;
        if (parent instanceof ISupportFragment) {
            return ((ISupportFragment) parent).getSupportDelegate().isSupportVisible();
        }
        return parent.isResumed() && !parent.isHidden() && parent.getUserVisibleHint();
    }

    private void setVisible(boolean visible) {
        if (visible == mVisible) return;
        mVisible = visible;
        if (visible) {
            mSupportF.onSupportVisible();
        } else {
            mSupportF.onSupportInvisible();
        }
        if (mFragment.getHost() == null) return;
        for (Fragment child : mFragment.getChildFragmentManager().getFragments()) {
            if (child instanceof ISupportFragment) {
                SupportFragmentDelegate d = ((ISupportFragment) child).getSupportDelegate();
                if (visible) d.refreshVisible(); else d.setVisible(false);
            }
        }
    }

    public FragmentAnimator onCreateFragmentAnimator() {
        return mSupportActivity != null ? mSupportActivity.getSupportDelegate().getFragmentAnimator() : null;
    }

    public FragmentAnimator getFragmentAnimator() {
        if (mAnimator == null) mAnimator = mSupportF.onCreateFragmentAnimator();
        return mAnimator;
    }

    public void setFragmentAnimator(FragmentAnimator animator) {
        mAnimator = animator;
    }

    public void setFragmentResult(int resultCode, Bundle bundle) {
        mResultCode = resultCode;
        mResultData = bundle;
    }

    public boolean onBackPressedSupport() {
        return false;
    }

    public void hideSoftInput() {
        Activity activity = mFragment.getActivity();
        if (activity == null) return;
        View focus = activity.getCurrentFocus();
        View view = focus != null ? focus : mFragment.getView();
        if (view == null) view = activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void showSoftInput(final View view) {
        if (view == null) return;
        view.requestFocus();
        view.post(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }

    private FragmentManager stackManager() {
        return mFragment.getParentFragmentManager();
    }

    private FragmentAnimator fallbackAnimator() {
        FragmentAnimator a = getFragmentAnimator();
        return a != null ? a : onCreateFragmentAnimator();
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        Transactions.loadRoot(mFragment.getChildFragmentManager(), containerId, toFragment);
    }

    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        Transactions.loadMultipleRoot(mFragment.getChildFragmentManager(), containerId, showPosition, toFragments);
    }

    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        Transactions.showHide(mFragment.getChildFragmentManager(), showFragment, hideFragment);
    }

    public void start(ISupportFragment toFragment) {
        start(toFragment, ISupportFragment.STANDARD);
    }

    public void start(ISupportFragment toFragment, int launchMode) {
        Transactions.start(stackManager(), mSupportF, toFragment, launchMode, mContainerId, fallbackAnimator());
    }

    public void startForResult(ISupportFragment toFragment, int requestCode) {
        SupportFragmentDelegate d = toFragment.getSupportDelegate();
        d.mRequestCode = requestCode;
        d.mResultTarget = this;
        start(toFragment, ISupportFragment.STANDARD);
    }

    public void startWithPop(ISupportFragment toFragment) {
        Transactions.startWithPop(stackManager(), toFragment, mContainerId, fallbackAnimator());
    }

    public void startWithPopTo(ISupportFragment toFragment, Class<?> targetFragmentClass, boolean includeTargetFragment) {
        Transactions.startWithPopTo(stackManager(), toFragment, targetFragmentClass, includeTargetFragment,
                mContainerId, fallbackAnimator());
    }

    public void pop() {
        Transactions.pop(stackManager());
    }

    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        Transactions.popTo(stackManager(), targetFragmentClass, includeTargetFragment);
    }
}
