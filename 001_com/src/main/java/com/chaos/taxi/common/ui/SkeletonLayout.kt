/*
 * Turns the leaf views inside this layout into pulsing placeholders until stopSkeleton is called.
 * After inflation, a posted pass walks the view tree, gives untagged leaves a shared background
 * drawable when they have none, and starts an endless alpha animation on each, recording it in
 * animatorMap. Attach and detach restart and cancel the recorded animators; stopSkeleton cancels
 * them, restores full opacity and removes only the drawable it added.
 */
package com.chaos.taxi.common.ui

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.chaos.taxi.R

class SkeletonLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val skeletonDrawable = ContextCompat.getDrawable(context, R.drawable.skeleton_bg)

    // 记录正在运行的动画，用于停止时终止
    private val animatorMap = mutableMapOf<View, ObjectAnimator>()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        animatorMap.values.forEach { it.start() }
    }

    override fun onDetachedFromWindow() {
        animatorMap.values.forEach { it.cancel() }
        super.onDetachedFromWindow()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Posting defers the pass to the message queue, so it runs after the current inflation
        // call has finished.
        post {
            applySkeleton(this)
        }
    }

    private fun applySkeleton(view: View) {
        // Groups are only recursed into and never animated themselves, so leaves in nested layouts
        // are reached at any depth.
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                applySkeleton(view.getChildAt(i))
            }
        } else {
            // 只对 Tag 为 null 的 View 应用骨架效果
            if (view.tag == null) {

                if (view.background == null) {
                    view.background = skeletonDrawable
                }

                // 使用 Alpha 动画，不改变 View 的实际大小
                val animator = ObjectAnimator.ofFloat(
                    view,
                    "alpha",
                    1.0f,
                    0.5f, // 变透明
                    1.0f  // 变实
                ).apply {
                    duration = 1000L // 动画时长1秒
                    repeatCount = ValueAnimator.INFINITE // 无限循环
                    repeatMode = ValueAnimator.REVERSE  // 反向循环
                }
                animator.start()
                animatorMap[view] = animator
            }
        }
    }

    fun stopSkeleton() {
        if (animatorMap.isNotEmpty()) {
            animatorMap.forEach { (view, animator) ->
                animator.cancel()
                view.alpha = 1.0f
                // This clears the background only of views that were given the skeleton drawable.
                if (view.background === skeletonDrawable) view.setBackgroundResource(0)
            }
            animatorMap.clear()
        }
    }
}
