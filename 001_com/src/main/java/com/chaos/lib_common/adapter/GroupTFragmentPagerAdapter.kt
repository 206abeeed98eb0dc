/*
 * Feeds a ViewPager a fixed list of fragments through FragmentStatePagerAdapter, resuming only the
 * current one. Each fragment the base class hands back from instantiateItem is recorded in holder
 * under its position as a weak reference, so getPage can return it later. destroyItem does
 * nothing, so the base class's own removal and state saving for that position never runs.
 */
package com.chaos.lib_common.adapter

import android.view.ViewGroup
import androidx.collection.SparseArrayCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import java.lang.ref.WeakReference

class GroupTFragmentPagerAdapter(fm: FragmentManager, private val pages: List<Fragment>) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {


    // instantiated fragments by position
    private val holder = SparseArrayCompat<WeakReference<Fragment>>(pages.size)

    override fun getCount(): Int {
        return pages.size
    }

    override fun getItem(position: Int): Fragment {
        // The base class calls this to get a position's fragment; a position outside pages throws
        // IndexOutOfBoundsException.
        return pages[position]
    }


    /**
     * Only Fragment results are recorded, and a repeat call for the same position overwrites the
     * earlier entry.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page = super.instantiateItem(container, position)
        if (page is Fragment) {
            holder.put(position, WeakReference(page))
        }
        return page
    }

    // pages are kept alive, nothing is destroyed
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {

    }

    // returns the instantiated fragment at the position, if it is still alive
    fun getPage(position: Int): Fragment? {
        // Null both for a position never instantiated and for one whose fragment was collected.
        val weakReference = holder.get(position)
        return weakReference?.get()
    }

    override fun getItemPosition(`object`: Any): Int {
        // POSITION_NONE makes ViewPager treat every item as changed on notifyDataSetChanged.
        return PagerAdapter.POSITION_NONE
    }
}
