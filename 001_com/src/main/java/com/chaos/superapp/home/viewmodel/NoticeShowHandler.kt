/*
 * Timer callback that shows the home notice only when the constructor string is non-empty, and
 * otherwise hides it.
 */
package com.chaos.superapp.home.viewmodel

/** ----- homeNoticeViewShow 回调处理器 ----- */

class NoticeShowHandler(
    private val em: String,
    private val viewModel: HomeViewModel
) : (Long) -> Unit {
    override fun invoke(t: Long) {
        if (em.isNotEmpty())
            viewModel._showHomeNotice.postValue(true)
        else viewModel._showHomeNotice.postValue(false)
    }
}
