package com.chaos.lib_common.widget;

import com.chaos.lib_common.R;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * Page transition of the sign-in pages: the new page slides up from the bottom and, on back,
 * slides down again; the page below does not move.
 */
public class VerticalAnimator extends FragmentAnimator {

    public VerticalAnimator() {
        super(R.anim.v_fragment_enter, R.anim.v_fragment_exit,
                R.anim.v_fragment_pop_enter, R.anim.v_fragment_pop_exit);
    }
}
