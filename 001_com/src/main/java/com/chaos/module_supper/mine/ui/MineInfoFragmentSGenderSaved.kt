/*
 * On a successful gender save, ignores the response and reposts the fragment's mInfo through the
 * view model's getMineInfo() so observers refresh.
 */
package com.chaos.module_supper.mine.ui

import com.chaos.net_utils.net.BaseResponse
import com.chaos.module_supper.mine.viewmodel.MineInfoViewModel

class MineInfoFragmentSGenderSaved(
    private val fragment: MineInfoFragmentS,
) : Function1<BaseResponse<String?>?, Unit> {
    override operator fun invoke(it: BaseResponse<String?>?) {
        (fragment.mViewModel as MineInfoViewModel).getMineInfo()?.postValue(fragment.mInfo)
    }
}
