// Stand-in for Fragmentation (fragmentationx), not served here: what a fragment-stack activity offers its delegate.
package me.yokeyword.fragmentation;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public interface ISupportActivity {
    SupportActivityDelegate getSupportDelegate();

    FragmentAnimator onCreateFragmentAnimator();

    void onBackPressedSupport();
}
