// Stand-in for Fragmentation (fragmentationx), not served here: what a stack-managed fragment offers its delegate.
package me.yokeyword.fragmentation;

import android.os.Bundle;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * Fewer methods than Fragmentation's ISupportFragment, which also has extraTransaction and
 * onLazyInitView; constants match.
 */
public interface ISupportFragment {
    int STANDARD = 0;
    int SINGLETOP = 1;
    int SINGLETASK = 2;

    int RESULT_CANCELED = 0;
    int RESULT_OK = -1;

    @IntDef({STANDARD, SINGLETOP, SINGLETASK})
    @Retention(RetentionPolicy.SOURCE)
    @interface LaunchMode {
    }

    SupportFragmentDelegate getSupportDelegate();

    void onSupportVisible();

    void onSupportInvisible();

    boolean isSupportVisible();

    FragmentAnimator onCreateFragmentAnimator();

    void onFragmentResult(int requestCode, int resultCode, Bundle data);

    void onNewBundle(Bundle args);

    boolean onBackPressedSupport();
}
