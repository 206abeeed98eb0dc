/*
 * Relays ViewPager scroll, selection and scroll-state events to a MagicIndicator so that the
 * indicator follows paging. Because the indicator is held in a Ref.ObjectRef, it can be set or
 * replaced after the listener is attached, and any event that arrives while the element is null is
 * dropped.
 */
package com.chaos.module_common_business.cms.adapter

import androidx.viewpager.widget.ViewPager

import kotlin.jvm.internal.Ref

import net.lucode.hackware.magicindicator.MagicIndicator

internal class MagicIndicatorPageChangeListener(private val magicIndicatorFunction: Ref.ObjectRef<MagicIndicator>) : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        magicIndicatorFunction.element?.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        magicIndicatorFunction.element?.onPageSelected(position)
    }

    override fun onPageScrollStateChanged(state: Int) {
        magicIndicatorFunction.element?.onPageScrollStateChanged(state)
    }
}
