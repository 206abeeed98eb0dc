/*
 * After a photo upload succeeds, copies the user's head URL into the fragment's info as its avatar
 * and republishes that info through the view model's mine-info holder.
 */
package com.chaos.module_supper.mine.ui

import com.chaos.module_supper.mine.model.MineInfoBean
import com.chaos.module_supper.mine.viewmodel.MineInfoViewModel
import com.chaos.net_utils.net.BaseResponse
import com.chaos.rpc.bean.UserInfoBean
import kotlin.jvm.internal.Ref

internal class UploadPhotosSuccessAction(private val userInfo: Ref.ObjectRef<UserInfoBean>,
                                         private val fragment: MineInfoFragmentS) : (BaseResponse<String>) -> Unit {
    override fun invoke(it: BaseResponse<String>) {
        // The Ref's element is read only at call time. A null headURL keeps the old avatar, but
        // the info is still posted.
        userInfo.element.headURL?.let { fragment.mInfo.avatar = it }
        (fragment.mViewModel as MineInfoViewModel).getMineInfo()?.postValue(fragment.mInfo)
    }
}
