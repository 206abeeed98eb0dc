package com.chaos.lib_common.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View

/**
 * Small property animations used by the login pages (moving the form up while the soft keyboard
 * is open), the cart popups (fading the backdrop) and the floating buttons that slide half out of
 * the screen while a list scrolls.
 *
 * Every animation starts from the view's current value, so calling one again while another runs
 * continues from where the view is.
 */
object AnimationUtils {

    /** Moves [view] vertically to [translationY] (px, relative to its layout position). */
    @JvmStatic
    @JvmOverloads
    fun translatey(view: View, translationY: Float, duration: Long = 200L) {
        ObjectAnimator.ofFloat(view, "translationY", view.translationY, translationY).apply {
            this.duration = duration
            start()
        }
    }

    /** Moves [view] horizontally to [translationX] (px, relative to its layout position). */
    @JvmStatic
    @JvmOverloads
    fun translatex(view: View, translationX: Float, duration: Long = 200L) {
        ObjectAnimator.ofFloat(view, "translationX", view.translationX, translationX).apply {
            this.duration = duration
            start()
        }
    }

    /**
     * Fades [view] from [from] to [to]. Only the alpha changes: the view keeps its visibility and
     * its place in the layout, so a backdrop faded to 0 still takes its space.
     */
    @JvmStatic
    @JvmOverloads
    fun alphaAnimat(view: View, from: Float, to: Float, duration: Long = 200L) {
        ObjectAnimator.ofFloat(view, "alpha", from, to).apply {
            this.duration = duration
            start()
        }
    }

    /**
     * The keyboard opened: the logo ([icon]) shrinks away and fades out, and the tips below it
     * move up by the logo's height and fade out, leaving room for the input fields.
     */
    @JvmStatic
    @JvmOverloads
    fun softKeyBoardEnter(icon: View, tips: View, duration: Long = 200L) {
        val lift = -icon.height.toFloat()
        AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(icon, "scaleX", icon.scaleX, 0f),
                ObjectAnimator.ofFloat(icon, "scaleY", icon.scaleY, 0f),
                ObjectAnimator.ofFloat(icon, "alpha", icon.alpha, 0f),
                ObjectAnimator.ofFloat(tips, "translationY", tips.translationY, lift),
                ObjectAnimator.ofFloat(tips, "alpha", tips.alpha, 0f)
            )
            this.duration = duration
            start()
        }
    }

    /** The keyboard closed: undoes [softKeyBoardEnter]. */
    @JvmStatic
    @JvmOverloads
    fun softKeyBoardExit(icon: View, tips: View, duration: Long = 200L) {
        AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(icon, "scaleX", icon.scaleX, 1f),
                ObjectAnimator.ofFloat(icon, "scaleY", icon.scaleY, 1f),
                ObjectAnimator.ofFloat(icon, "alpha", icon.alpha, 1f),
                ObjectAnimator.ofFloat(tips, "translationY", tips.translationY, 0f),
                ObjectAnimator.ofFloat(tips, "alpha", tips.alpha, 1f)
            )
            this.duration = duration
            start()
        }
    }

    /**
     * Grows [view] from its current height to [height] px ([show] true, the view becomes visible)
     * or shrinks it to 0 and hides it ([show] false).
     */
    @JvmStatic
    @JvmOverloads
    fun viewShowHideAnimal(view: View, height: Int, show: Boolean, duration: Long = 300L) {
        val start = if (view.visibility == View.VISIBLE) view.height else 0
        val end = if (show) height else 0
        if (show) {
            view.visibility = View.VISIBLE
        }
        ValueAnimator.ofInt(start, end).apply {
            this.duration = duration
            addUpdateListener {
                val lp = view.layoutParams ?: return@addUpdateListener
                lp.height = it.animatedValue as Int
                view.layoutParams = lp
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    if (!show) {
                        view.visibility = View.GONE
                    }
                }
            })
            start()
        }
    }
}
