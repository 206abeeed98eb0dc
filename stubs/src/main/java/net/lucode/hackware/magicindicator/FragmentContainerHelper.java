// Stand-in for MagicIndicator (not served here).
package net.lucode.hackware.magicindicator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;
import java.util.ArrayList;
import java.util.List;

public class FragmentContainerHelper {
    private static final int STATE_IDLE = 0;
    private static final int STATE_SETTLING = 2;

    private final List<MagicIndicator> mIndicators = new ArrayList<>();
    private int mLastIndex;
    private ValueAnimator mAnimator;

    public void attachMagicIndicator(MagicIndicator indicator) {
        mIndicators.add(indicator);
    }

    public void handlePageSelected(final int index) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        for (MagicIndicator indicator : mIndicators) {
            indicator.onPageScrollStateChanged(STATE_SETTLING);
            indicator.onPageSelected(index);
        }
        // The library returns when the index is unchanged and resumes a cut-short animation from
        // its current value; this stub always animates from the last selected index.
        ValueAnimator animator = ValueAnimator.ofFloat(mLastIndex, index);
        mLastIndex = index;
        animator.setDuration(150);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(a -> {
            float value = (Float) a.getAnimatedValue();
            int position = (int) Math.floor(value);
            for (MagicIndicator indicator : mIndicators) {
                indicator.onPageScrolled(position, value - position, 0);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                for (MagicIndicator indicator : mIndicators) {
                    indicator.onPageScrolled(index, 0, 0);
                    indicator.onPageScrollStateChanged(STATE_IDLE);
                }
            }
        });
        mAnimator = animator;
        animator.start();
    }
}
