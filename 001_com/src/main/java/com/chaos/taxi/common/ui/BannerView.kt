/*
 * Plays a looping banner inside a ViewPager2. refreshData pushes items into the adapter given to
 * setAdapter, parks the pager near the middle of the virtual range and starts a main-thread
 * Handler that moves one page forward per interval. Dragging cancels the timer and returning to
 * idle restarts it. Attaching to and detaching from the window do the same. Page changes go to the
 * listener as real item indices, not virtual positions.
 */
package com.chaos.taxi.common.ui

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.viewpager2.widget.ViewPager2

import com.chaos.taxi.common.model.IBannerItem
import com.chaos.taxi.common.utils.visibilitySet

class BannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null): FrameLayout(context, attrs) {
    private var bannerAdapter: BannerMultipleAdapter? = null
    var onPageSelectedListener: ((Int)->Unit)? = null

    /**
     * Renamed on the JVM because the property's own generated setter already uses the name
     * setOnPageSelectedListener with the same signature.
     */
    @JvmName("onPageSelected")
    fun setOnPageSelectedListener(listener: (Int) -> Unit) {
        onPageSelectedListener = listener
    }

    private val viewPager2: ViewPager2 = ViewPager2(context)
    private var autoPlay = true
    private var interval = 3000L
    private val autoPlayHandler = Handler(Looper.getMainLooper())
    /**
     * Reposts itself after each step. The loop runs until its callbacks are removed or until fewer
     * than two items remain.
     */
    private val autoPlayRunnable = object: Runnable {
        override fun run() {
            val adapter = bannerAdapter ?: return
            if (autoPlay && adapter.realCount > 1) {
                viewPager2.setCurrentItem(viewPager2.currentItem + 1, true)
                autoPlayHandler.postDelayed(this, interval)
            }
        }
    }

    init {
        addView(viewPager2, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        viewPager2.offscreenPageLimit = 1
        viewPager2.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                val adapter = bannerAdapter ?: return
                val realCount = adapter.realCount
                // An empty list would make the modulo below divide by zero.
                if (realCount == 0) return
                val index = position % realCount
                onPageSelectedListener?.invoke(index)
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                when (state) {
                    ViewPager2.SCROLL_STATE_IDLE -> startAutoPlay()
                    ViewPager2.SCROLL_STATE_DRAGGING -> stopAutoPlay()
                }
            }
        })
    }

    /**
     * Only later posts use the new value; a step already pending keeps the old delay.
     */
    fun setIntervalMilli(interval: Long) {
        this.interval = interval
    }

    fun setAdapter(adapter: BannerMultipleAdapter) {
        bannerAdapter = adapter
        viewPager2.adapter = adapter
    }

    fun refreshData(newList: List<IBannerItem>) {
        val adapter = bannerAdapter ?: return
        adapter.updateData(newList)

        if (adapter.realCount > 1) {
            viewPager2.isUserInputEnabled = true
            // Starting mid-range leaves room to swipe both ways. Subtracting the remainder makes
            // the first page item 0: with 4 items, 1073741823 % 4 = 3, so the pager starts at
            // 1073741820.
            val startIndex = Int.MAX_VALUE / 2
            val alignIndex = startIndex - (startIndex % adapter.realCount)
            viewPager2.setCurrentItem(alignIndex, false)
            startAutoPlay()
        } else {
            // With one item or none, swiping and the timer are both switched off.
            viewPager2.isUserInputEnabled = false
            stopAutoPlay()
        }
    }

    fun clear() {
        stopAutoPlay()
        // Hides the view but leaves the adapter's data in place.
        visibilitySet(this, GONE)
    }

    fun startAutoPlay() {
        val adapter = bannerAdapter ?: return
        if (autoPlay && adapter.realCount > 1) {
            // Removing first keeps only one step pending, so repeated calls never stack up and
            // speed the rotation.
            autoPlayHandler.removeCallbacks(autoPlayRunnable)
            autoPlayHandler.postDelayed(autoPlayRunnable, interval)
        }
    }

    fun stopAutoPlay() {
        autoPlayHandler.removeCallbacks(autoPlayRunnable)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAutoPlay()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAutoPlay()
    }
}
