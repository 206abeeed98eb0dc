/*
 * Runs after a birthday save succeeds: it ignores the response, reposts the fragment's mInfo
 * through the view model's getMineInfo() so observers refresh, then posts an AgeChangeEvent on the
 * default EventBus. The birthday is read from the shared ObjectRef only when this runs, so the ref
 * must hold the updated user info by then.
 */
package com.chaos.module_supper.mine.ui

import com.chaos.module_supper.mine.viewmodel.MineInfoViewModel
import com.chaos.module_common_business.event.AgeChangeEvent
import com.chaos.net_utils.net.BaseResponse
import com.chaos.rpc.bean.UserInfoBean

import kotlin.jvm.internal.Ref

import org.greenrobot.eventbus.EventBus

class MineInfoFragmentSBirthdaySaved(
    private val fragment: MineInfoFragmentS,
    private val userInfo: Ref.ObjectRef<UserInfoBean>
) : Function1<BaseResponse<String?>?, Unit> {
    override operator fun invoke(it: BaseResponse<String?>?) {
        (fragment.mViewModel as MineInfoViewModel).getMineInfo()?.postValue(fragment.mInfo)
        EventBus.getDefault().post(AgeChangeEvent(userInfo.element.birthday))
    }
}
