package com.chaos.superapp.home.view.store

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener

/**
 * The store page's tab bar (menu / reviews): a [CommonTabLayout] tied to a ViewPager. A tab tap
 * turns the pager to that page, a swipe moves the selected tab, and the listener given to
 * [setOnTabSelectListener] is told of every tap as well.
 */
class StoreCommonTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CommonTabLayout(context, attrs, defStyleAttr) {

    private var viewPager: ViewPager? = null
    private var outerListener: OnTabSelectListener? = null

    private val pageListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            if (position < tabCount) currentTab = position
        }
    }

    init {
        super.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                viewPager?.currentItem = position
                outerListener?.onTabSelect(position)
            }

            override fun onTabReselect(position: Int) {
                outerListener?.onTabReselect(position)
            }
        })
    }

    /** Shows [tabs] and binds them to [pager]; called again with new tabs it keeps the selection. */
    fun setViewPager(pager: ViewPager, tabs: ArrayList<CustomTabEntity>) {
        viewPager?.removeOnPageChangeListener(pageListener)
        viewPager = pager
        setTabData(tabs)
        pager.addOnPageChangeListener(pageListener)
        if (pager.currentItem < tabs.size) currentTab = pager.currentItem
    }

    override fun setOnTabSelectListener(listener: OnTabSelectListener?) {
        outerListener = listener
    }
}
