/*
 * Handles an education pick. It stores the trimmed text in the shared UserInfoBean, shows the text
 * from educationToString in tvStudy while hiding tvStudySet, and then sends the whole bean through
 * updateUserInfo.
 */
package com.chaos.module_supper.mine.ui

import android.view.View
import com.chaos.lib_common.widget.OnProfessionSelectListener
import com.chaos.rpc.LoginLoader
import com.chaos.rpc.bean.UserInfoBean

/**
 * 选择学历后刷新显示并提交用户资料。
 */
class EducationSelectListener(
    private val userInfoBean: UserInfoBean,
    private val fragment: MineInfoFragmentSV2,
) : OnProfessionSelectListener {
    override fun onSelect(text: String) {

        userInfoBean.education = text.trim()

        // The labels change only when educationToString returns non-null text, but the update is
        // sent either way.
        userInfoBean.education?.let { education ->
            fragment.educationToString(education)?.let { educationText ->
                fragment.mBinding?.tvStudy?.visibility = View.VISIBLE
                fragment.mBinding?.tvStudy?.text = educationText
                fragment.mBinding?.tvStudySet?.visibility = View.GONE
            }
        }

        // The subscription is handed to fragment.accept, and a failure goes to
        // EducationErrorHandler.
        fragment.accept(
            LoginLoader.getInstance().updateUserInfo(userInfoBean)
                .subscribe(
                    EducationResponseHandler,
                    EducationErrorHandler(fragment),
                )
        )
    }
}
