/*
 * Handles the answer to whether the Facebook account is already bound, so both the response and
 * its data must be non-null. If bound, it shows a top snackbar with the isbinded string on the
 * given view. Otherwise it asks LoginLoader to bind with the login token and Facebook name,
 * passing success to MineInfoFragmentSFbBound and failure to MineInfoFragmentSFbBindError.
 */
package com.chaos.module_supper.mine.ui

import android.view.View
import com.chaos.lib_common.utils.topsnackbar.TopSnackUtil
import com.chaos.module_supper.R
import com.chaos.net_utils.net.BaseResponse
import com.chaos.rpc.LoginLoader
import com.chaos.rpc.bean.BindingBean
import com.fenmemex.share.LoginHelper

class MineInfoFragmentSFbBindingChecked(
    private val view: View,
    private val fragment: MineInfoFragmentS,
    private val info: LoginHelper.UserInfo
) : Function1<BaseResponse<BindingBean?>?, Unit> {
    override operator fun invoke(it: BaseResponse<BindingBean?>?) {
        if (it!!.data!!.bind) {
            TopSnackUtil.showTopSnack(view, fragment.context?.resources?.getString(R.string.isbinded))
        } else {
            LoginLoader.getInstance().binding(LoginLoader.SocialMedia.FB, info.token, info.facebookInfoBean.name)
                .subscribe({ MineInfoFragmentSFbBound(fragment).invoke((it as com.chaos.net_utils.net.BaseResponse<String?>)) },
                    { MineInfoFragmentSFbBindError(fragment).invoke(it) })
        }
    }
}
