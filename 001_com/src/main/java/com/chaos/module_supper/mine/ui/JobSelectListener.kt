/*
 * Handles a profession pick. It stores the trimmed text in the shared UserInfoBean, shows the text
 * from jobToString in tvJob while hiding tvJobSet, and then sends the whole bean through
 * updateUserInfo.
 */
package com.chaos.module_supper.mine.ui

import android.view.View
import com.chaos.lib_common.widget.OnProfessionSelectListener
import com.chaos.rpc.LoginLoader
import com.chaos.rpc.bean.UserInfoBean

/**
 * 选择职业后刷新显示并提交用户资料。
 */
class JobSelectListener(
    private val userInfoBean: UserInfoBean,
    private val fragment: MineInfoFragmentSV2,
) : OnProfessionSelectListener {
    override fun onSelect(text: String) {

        userInfoBean.profession = text.trim()

        // The labels change only when jobToString returns non-null text, but the update is sent
        // either way.
        userInfoBean.profession?.let { profession ->
            fragment.jobToString(profession)?.let { jobText ->
                fragment.mBinding?.tvJob?.visibility = View.VISIBLE
                fragment.mBinding?.tvJob?.text = jobText
                fragment.mBinding?.tvJobSet?.visibility = View.GONE
            }
        }

        // The subscription is handed to fragment.accept, and a failure goes to JobErrorHandler,
        // which reports on tvJob.
        fragment.accept(
            LoginLoader.getInstance().updateUserInfo(userInfoBean)
                .subscribe(
                    JobResponseHandler,
                    JobErrorHandler(fragment),
                )
        )
    }
}
