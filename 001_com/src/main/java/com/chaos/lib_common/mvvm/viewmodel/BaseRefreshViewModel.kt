package com.chaos.lib_common.mvvm.viewmodel

import android.app.Application
import com.chaos.lib_common.event.SingleLiveEvent

/**
 * View model of a list page with pull-to-refresh and load-more (see
 * [com.chaos.lib_common.mvvm.view.BaseRefreshMvvmFragment]).
 *
 * The page calls [onViewRefresh] and [onViewLoadmore] when the user pulls; a model that pages
 * overrides them to load a page, and hands the loaded items back with [postRefresh] (first page)
 * or [postLoadMore] (next page). An empty list ends the list: the page shows "no more data".
 * Page numbers are the model's own business (the models name theirs pageNum and pageSize).
 */
open class BaseRefreshViewModel<T>(application: Application) : BaseViewModel(application) {

    private var finishRefresh: SingleLiveEvent<List<T>>? = null

    /** The items of a finished refresh (the first page). */
    var finishRefreshEvent: SingleLiveEvent<List<T>>? = null
        get() = createLiveData(finishRefresh).also { finishRefresh = it }

    private var finishLoadmore: SingleLiveEvent<List<T>>? = null

    /** The items of a finished load-more (a further page). */
    var finishLoadmoreEvent: SingleLiveEvent<List<T>>? = null
        get() = createLiveData(finishLoadmore).also { finishLoadmore = it }

    /** The user pulled to refresh. */
    open fun onViewRefresh() {
    }

    /** The user scrolled to the end of the list. */
    open fun onViewLoadmore() {
    }

    /** Hands the first page to the page (null counts as empty). */
    fun postRefresh(items: List<T>?) {
        finishRefreshEvent?.postValue(items ?: emptyList())
    }

    /** Hands a further page to the page (null counts as empty). */
    fun postLoadMore(items: List<T>?) {
        finishLoadmoreEvent?.postValue(items ?: emptyList())
    }
}
