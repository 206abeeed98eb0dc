/*
 * Replaces the button's label with an animated row of one to three dots while work runs, and
 * disables the button meanwhile; stopLoading re-enables it, cancels the loop and restores a fixed
 * label from string resources.
 */
package com.chaos.taxi.common.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import com.chaos.taxi.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * 带有点状动画的加载按钮
 */
class LoadingButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatButton(context, attrs, defStyleAttr) {

    private var loadingJob: Job? = null
    private val maxDotCount = 3
    private val dotInterval = 250L
    private var currentDotCount = 1


    /**
     * 开始加载动画
     */
    fun startLoading() {
        // A disabled button is treated as already loading, so a repeated call starts no second
        // animation loop.
        if (!isEnabled) return

        isEnabled = false
        currentDotCount = 1
        loadingJob = CoroutineScope(Dispatchers.Main).launch {
            while (isActive) {
                text = " • ".repeat(currentDotCount)
                // The count cycles 1, 2, 3, 1: after three dots are drawn it becomes 4, exceeds
                // maxDotCount and resets, so one full cycle takes 750 ms.
                currentDotCount++
                if (currentDotCount > maxDotCount) {
                    currentDotCount = 1
                }
                delay(dotInterval)
            }
        }
    }


    /**
     * 停止加载动画，恢复按钮状态
     */
    fun stopLoading() {
        isEnabled = true
        loadingJob?.cancel()
        loadingJob = null
        text = context.getString(R.string.order_btn_text)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        loadingJob?.cancel()
    }
}
