/*
 * Timer callback that hides the home notice once the delay ends; the delay is only logged. If a
 * notice id is held, it is saved as read through GlobalVarUtils and the unread timestamp is reset
 * to zero.
 */
package com.chaos.superapp.home.viewmodel

import android.util.Log
import com.chaos.lib_common.utils.GlobalVarUtils
import kotlin.jvm.internal.Ref

/** ----- homeNoticeViewDismissTimer 回调处理器 ----- */

class NoticeDismissTimerHandler(
    private val delay: Ref.LongRef,
    private val viewModel: HomeViewModel
) : (Long) -> Unit {
    override fun invoke(t: Long) {
        Log.d("HomeViewM", "${delay.element}毫秒结束自动隐藏")
        viewModel._showHomeNotice.postValue(false)
        viewModel._wmHomeNoticeId?.let {
            Log.d("HomeViewM", "保存已读消息")
            GlobalVarUtils.setWmHomeNoticeIds(it)
            viewModel._wmHomeUnReadNoticeTimeStamp = 0
        }
    }
}
