/*
 * Animates a ProgressBar from its current value to each value passed to onProgressChange. Each
 * call cancels the previous animation. A value of 100 or more makes the last run short and then
 * hides the bar and resets it to 0.
 */
package com.chaos.lib_common.widget;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.ProgressBar;

/**
 * Drives a web page's ProgressBar: the bar moves smoothly towards each reported progress and
 * hides once the page reached 100.
 */
public class SlowlyProgressBar {
    private final ProgressBar progressBar;
    private ValueAnimator animator;

    public SlowlyProgressBar(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    public void onProgressChange(int newProgress) {
        if (progressBar == null) return;
        // Cancelling also fires onAnimationEnd, so an unfinished run to 100 hides the bar and sets
        // it to 0 before current is read below.
        if (animator != null) animator.cancel();
        int current = progressBar.getProgress();
        // A lower value means a new load, so the bar restarts from 0: at 80, a report of 10
        // animates 0 to 10.
        if (newProgress < current) current = 0;
        progressBar.setVisibility(View.VISIBLE);
        animator = ValueAnimator.ofInt(current, newProgress);
        // The run to 100 takes 200 ms so the bar hides soon; other runs take 500 ms.
        animator.setDuration(newProgress >= 100 ? 200 : 500);
        animator.addUpdateListener(a -> progressBar.setProgress((Integer) a.getAnimatedValue()));
        if (newProgress >= 100) {
            animator.addListener(new android.animation.AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(android.animation.Animator animation) {
                    progressBar.setVisibility(View.GONE);
                    progressBar.setProgress(0);
                }
            });
        }
        animator.start();
    }
}
