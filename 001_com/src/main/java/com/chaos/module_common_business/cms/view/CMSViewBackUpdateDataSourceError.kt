/*
 * Failure handler for a request made through CMSViewBack: if the request URL contains
 * mLoadMoreUrl, it steps mPageNum back by one and reports false to the load-more callback. It does
 * nothing for other failures.
 */
package com.chaos.module_common_business.cms.view

internal class  CMSViewBackUpdateDataSourceError(private val url: String,private val back: CMSViewBack) :
    (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        if (url.contains(back.mLoadMoreUrl)) {
            back.mPageNum--
            back.mOnLoadMoreCallBack?.onLoadMoreResult(false)
        }
    }
}
