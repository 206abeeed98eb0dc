/*
 * Switches the store page between two content modes by tab position: position 1 shows only the
 * store refresh layout, and any other position shows the category list, filter bar and product
 * refresh layout.
 */
package com.chaos.module_shop.search

import android.view.View
import com.chaos.module_shop.databinding.ShopFragmentStoreDetailBinding
import com.google.android.material.tabs.TabLayout

class TabVisibilityListener(private val binding: ShopFragmentStoreDetailBinding) : TabLayout.OnTabSelectedListener {
    /**
     * Reselecting changes nothing, since visibility already matches the tab.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    /**
     * TabLayout reports the unselect before the select, so the newly selected tab's call decides
     * the final state; leaving tab 1 for tab 0 shows the product views in both calls.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {
        if (tab != null && tab.position == 1) {
            binding.recyclerViewClassification.visibility = View.GONE
            binding.filterLayout.visibility = View.GONE
            binding.refreshLayout.visibility = View.GONE
            binding.refreshLayoutStore.visibility = View.VISIBLE
        } else {
            binding.recyclerViewClassification.visibility = View.VISIBLE
            binding.filterLayout.visibility = View.VISIBLE
            binding.refreshLayout.visibility = View.VISIBLE
            binding.refreshLayoutStore.visibility = View.GONE
        }
    }

    /**
     * A null tab falls into the else branch and shows the product views.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        if (tab != null && tab.position == 1) {
            binding.recyclerViewClassification.visibility = View.GONE
            binding.filterLayout.visibility = View.GONE
            binding.refreshLayout.visibility = View.GONE
            binding.refreshLayoutStore.visibility = View.VISIBLE
        } else {
            binding.recyclerViewClassification.visibility = View.VISIBLE
            binding.filterLayout.visibility = View.VISIBLE
            binding.refreshLayout.visibility = View.VISIBLE
            binding.refreshLayoutStore.visibility = View.GONE
        }
    }
}
