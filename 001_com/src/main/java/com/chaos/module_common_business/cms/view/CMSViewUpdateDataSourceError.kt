/*
 * Failure handler for a request made through CMSView: if the request URL contains mLoadMoreUrl, it
 * steps mPageNum back by one and reports false to the load-more callback. It does nothing for
 * other failures.
 */
package com.chaos.module_common_business.cms.view

internal class  CMSViewUpdateDataSourceError(private val url: String,private val view: CMSView) :
    (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        if (url.contains(view.mLoadMoreUrl)) {
            view.mPageNum--
            view.mOnLoadMoreCallBack?.onLoadMoreResult(false)
        }
    }
}
