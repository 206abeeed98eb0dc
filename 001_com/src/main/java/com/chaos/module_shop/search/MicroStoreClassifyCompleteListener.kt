/*
 * Reacts to a choice in the store classification popup and closes the popup first if it is
 * showing. complete only records the position and restyles the classification list.
 * completeByCategoryId changes category_id and reruns the search.
 */
package com.chaos.module_shop.search

import com.chaos.module_shop.common.view.ISearchComplete

class MicroStoreClassifyCompleteListener(val fragment: MicroStoreSearchFragment) : ISearchComplete {

    override fun complete(position: Int) {
        if (fragment.showStoreClassificationView?.isShow() == true)
            fragment.showStoreClassificationView?.dismiss()
        // No search is started here; only the stored position and the list styling change.
        fragment.selectedPosition = position
        fragment.updateClassificationStyle(position, fragment.cfAdapter)
    }

    override fun completeByCategoryId(mCategoryId: String) {
        //记得先将弹窗关闭。
        if (fragment.showStoreClassificationView?.isShow() == true)
            fragment.showStoreClassificationView?.dismiss()
        // Changing the category keeps the current orderType and restarts from page 1 before the
        // search runs.
        fragment.category_id = mCategoryId
        fragment.pageNum = 1
        fragment.doSearch(fragment.mKey)
    }

}
