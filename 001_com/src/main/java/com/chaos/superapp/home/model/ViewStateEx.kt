package com.chaos.superapp.home.model

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View

/**
 * A saved look of a view (alpha, translation, scale, visibility) that scroll- or animation-driven
 * code blends between: the store page keeps a start and an end state on each animated view (in
 * its tags, under ids such as R.id.viewStateStart / R.id.viewStateEnd) and moves it from one to
 * the other as the page folds. Unset values (null) are left alone by the blend.
 */
class ViewState {
    var alpha: Float? = null
    var translationX: Float? = null
    var translationY: Float? = null
    var scaleX: Float? = null
    var scaleY: Float? = null
    var visibility: Int? = null

    fun alpha(value: Float): ViewState = apply { alpha = value }
    fun translationX(value: Float): ViewState = apply { translationX = value }
    fun translationY(value: Float): ViewState = apply { translationY = value }
    fun scaleX(value: Float): ViewState = apply { scaleX = value }
    fun scaleY(value: Float): ViewState = apply { scaleY = value }
    fun visibility(value: Int): ViewState = apply { visibility = value }
}

/** The state saved on this view under [stateId], made (empty) on first use. */
fun View.stateSave(stateId: Int): ViewState {
    val saved = getTag(stateId)
    if (saved is ViewState) return saved
    return ViewState().also { setTag(stateId, it) }
}

@JvmName("stateSaveOf")
fun stateSave(view: View, stateId: Int): ViewState = view.stateSave(stateId)

/** The state saved on this view under [stateId], or null when none was saved. */
fun View.stateRead(stateId: Int): ViewState? = getTag(stateId) as? ViewState

private fun blend(from: Float?, to: Float?, fraction: Float): Float? =
    if (from == null || to == null) to ?: from else from + (to - from) * fraction

/**
 * Puts the view between its states [startId] (fraction 0) and [endId] (fraction 1): numbers are
 * interpolated, visibility takes the start state's below one half and the end state's from it on.
 */
fun View.stateRefresh(startId: Int, endId: Int, fraction: Float) {
    val start = stateRead(startId) ?: return
    val end = stateRead(endId) ?: start
    val f = fraction.coerceIn(0f, 1f)
    blend(start.alpha, end.alpha, f)?.let { alpha = it }
    blend(start.translationX, end.translationX, f)?.let { translationX = it }
    blend(start.translationY, end.translationY, f)?.let { translationY = it }
    blend(start.scaleX, end.scaleX, f)?.let { scaleX = it }
    blend(start.scaleY, end.scaleY, f)?.let { scaleY = it }
    (if (f < 0.5f) start.visibility ?: end.visibility else end.visibility ?: start.visibility)?.let { visibility = it }
}

@JvmName("stateRefreshOf")
fun stateRefresh(view: View, startId: Int, endId: Int, fraction: Float) = view.stateRefresh(startId, endId, fraction)

/**
 * Animates [views] from fraction [from] to [to] between their states [startId] and [endId] over
 * [duration] ms; [updateListener] and [listener] (both optional) follow the animator.
 */
fun statesChangeByAnimation(
    views: Array<out View>,
    startId: Int,
    endId: Int,
    from: Float,
    to: Float,
    updateListener: ValueAnimator.AnimatorUpdateListener? = null,
    listener: Animator.AnimatorListener? = null,
    duration: Long = 300
): ValueAnimator {
    val animator = ValueAnimator.ofFloat(from, to)
    animator.duration = duration
    animator.addUpdateListener { anim ->
        val fraction = anim.animatedValue as Float
        views.forEach { it.stateRefresh(startId, endId, fraction) }
    }
    updateListener?.let { animator.addUpdateListener(it) }
    listener?.let { animator.addListener(it) }
    animator.start()
    return animator
}
