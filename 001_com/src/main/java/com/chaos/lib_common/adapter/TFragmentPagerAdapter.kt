/*
 * Feeds a ViewPager a fixed list of fragments through FragmentStatePagerAdapter, resuming only the
 * current one, and records each instantiated fragment in holder as a weak reference by position
 * for getPage. destroyItem clears that entry and then delegates, so the base class removes and
 * saves pages as usual and getPage returns null for them until they are instantiated again.
 */
package com.chaos.lib_common.adapter

import android.view.ViewGroup
import androidx.collection.SparseArrayCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import java.lang.ref.WeakReference

class TFragmentPagerAdapter(fm: FragmentManager, private val pages: List<Fragment>) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {


    // instantiated fragments by position
    private val holder = SparseArrayCompat<WeakReference<Fragment>>(pages.size)

    override fun getCount(): Int {
        return pages.size
    }

    override fun getItem(position: Int): Fragment {
        return pages[position]
    }


    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val any = super.instantiateItem(container, position)
        if (any is Fragment) {
            // Overwrites any earlier entry, so getPage sees the latest instance for the position.
            holder.put(position, WeakReference(any))
        }
        return any
    }
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // Clearing the entry makes getPage return null for this position until instantiateItem
        // runs for it again.
        holder.remove(position)
        super.destroyItem(container, position, `object`)
    }

    fun getPage(position: Int): Fragment? {
        val weakReference = holder.get(position)
        // Null when nothing is recorded for the position or the fragment has been collected.
        return weakReference?.get()
    }

    override fun getItemPosition(`object`: Any): Int {
        // POSITION_NONE makes ViewPager treat every item as changed on notifyDataSetChanged.
        return PagerAdapter.POSITION_NONE
    }
}
