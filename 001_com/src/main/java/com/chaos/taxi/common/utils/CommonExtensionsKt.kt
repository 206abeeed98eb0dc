/*
 * Holds small helpers for coroutines, views, lifecycles and lists. safeApiCall turns a suspending
 * call into a Result but lets cancellation through, and inputChanges turns EditText edits into a
 * Flow. The keyboard and delayed-post helpers each register a listener and remove it when the view
 * detaches or the lifecycle is destroyed.
 */
package com.chaos.taxi.common.utils

import android.graphics.Rect
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.maps.model.LatLng
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

suspend fun <T> CoroutineScope.safeApiCall(apiCall: suspend () -> T): Result<T> {
    return try {
        Result.success(apiCall())
    } catch (e: Exception) {
        // Rethrowing cancellation keeps structured concurrency working; wrapping it as a failure
        // would let a cancelled coroutine carry on as if the call had merely failed.
        if (e is CancellationException) throw e
        Result.failure(e)
    }
}

fun EditText.inputChanges(): Flow<CharSequence> = callbackFlow {
    val watcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {}
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // trySend never suspends, so it can be called from this UI callback; if the channel is
            // full, the text is dropped.
            trySend(s)
        }
    }
    addTextChangedListener(watcher)
    // Keeps the flow open until the collector stops, then detaches the watcher.
    awaitClose { removeTextChangedListener(watcher) }
}

fun View.visibilitySet(visibility: Int) {
    if(this.visibility != visibility) {
        this.visibility = visibility
    }
}

/**
 * Without the distinct JVM name, this would clash with the extension, which compiles to the same
 * static signature.
 */
@JvmName("visibilitySetOf")
fun visibilitySet(view: View, visibility: Int) {
    view.visibilitySet(visibility)
}

fun View.addKeyboardVisibilityListener(onKeyboardVisibilityChanged: (isResized: Boolean, keyboardHeight: Int) -> Unit) {
    val listener = object : ViewTreeObserver.OnGlobalLayoutListener {
        private val visibleFrame = Rect()
        private var previousKeyboardHeight = 0

        override fun onGlobalLayout() {
            getWindowVisibleDisplayFrame(visibleFrame)

            val screenBottom = this@addKeyboardVisibilityListener.rootView.height
            // For example, a 2000 px root with a visible bottom of 1200 px gives 800.
            val keyboardHeight = screenBottom - visibleFrame.bottom

            // A gap of up to 15% of the root height, such as 300 px on a 2000 px root, counts as
            // no keyboard. The callback fires only when the height or the state changes.
            if (keyboardHeight > screenBottom * 0.15) {
                if (keyboardHeight != previousKeyboardHeight) {
                    previousKeyboardHeight = keyboardHeight
                    onKeyboardVisibilityChanged(true, keyboardHeight)
                }
            } else {
                if (previousKeyboardHeight != 0) {
                    previousKeyboardHeight = 0
                    onKeyboardVisibilityChanged(false, 0)
                }
            }
        }
    }

    viewTreeObserver.addOnGlobalLayoutListener(listener)

    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {}

        override fun onViewDetachedFromWindow(v: View) {
            // The listener is not added again if the view is later reattached.
            viewTreeObserver.removeOnGlobalLayoutListener(listener)
        }
    })
}

fun LatLng?.isNullOrZero() =
    this == null || (this.latitude == 0.0 && this.longitude == 0.0)

fun View.postDelayedSafe(
    delayMillis: Long,
    lifecycleOwner: LifecycleOwner,
    action: (View) -> Unit
) {
    // lateinit lets the runnable refer to the observer, which is only created after the runnable.
    lateinit var observer: LifecycleEventObserver
    val runnable = Runnable {
        lifecycleOwner.lifecycle.removeObserver(observer)
        // If the view is detached or the owner is below STARTED, the action is dropped, not
        // retried.
        if (isAttachedToWindow && lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            action(this)
        }
    }

    postDelayed(runnable, delayMillis)

    observer = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) {
            removeCallbacks(runnable)
        }
    }
    lifecycleOwner.lifecycle.addObserver(observer)
}

fun <T> MutableList<T>.setSafe(index: Int, value: T) {
    // An index out of range is ignored rather than throwing.
    if (index >= 0 && index < size) this[index] = value
}

fun <T> List<T>.safeRange(index: Int): Boolean {
    return index >= 0 && index < size
}

fun Double.toCleanString(): String {
    // For example, 3.0 gives "3" while 3.5 stays "3.5".
    return if (this % 1 == 0.0) this.toInt().toString() else this.toString()
}
