/*
 * Pages a fixed list of fragments in a ViewPager and resumes only the current one. It remembers
 * each instantiated fragment by position through weak references, so getPage can return it later.
 */
package com.chaos.module_shop.main.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.collection.SparseArrayCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import java.lang.ref.WeakReference

@Suppress("DEPRECATION")
class SFragmentPagerAdapter constructor(
    fm: FragmentManager, private val pages: List<Fragment>,
    val onPageListener: OnPageListener?=null
) : FragmentStatePagerAdapter(
    fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
){
    /**
     * Filled in instantiateItem. The weak references do not keep fragments alive on their own, so
     * getPage may return null.
     */
    private val holder: SparseArrayCompat<WeakReference<Fragment>> = SparseArrayCompat(pages.size)

    override fun getItem(position: Int): Fragment {
        return pages[position]
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position)
        if (fragment is Fragment) {
            holder.put(position, WeakReference(fragment))
        }
        return fragment
    }

    fun getPage(position: Int): Fragment? {
        val mf = holder.get(position)
        return mf?.get()
    }
    @SuppressLint("MissingSuperCall")
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // Pages are kept; nothing is destroyed here.
    }

    override fun getCount() = pages.size

    override fun getItemPosition(`object`: Any): Int {
        // POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged.
        return POSITION_NONE
    }

    interface OnPageListener {
        fun remove()
    }
}
