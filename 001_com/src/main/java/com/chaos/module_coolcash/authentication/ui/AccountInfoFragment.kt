/*
 * Shows the signed-in user's account details as a list of label and value rows and, depending on
 * the upgrade status, a bottom bar whose button leads to the next upgrade step. initData asks the
 * view model to load the user info. The observer on userDetailInfoLiveData turns the response into
 * AccountInfoBean rows, masks sensitive fields, sets up the bottom bar and hands the rows to the
 * adapter. The response is also kept in mUserInfo, so the button's click listener picks its route
 * from the same upgrade status. Load failures show the error text in a confirm dialog.
 */
package com.chaos.module_coolcash.authentication.ui

import android.view.View

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.AppUtils
import com.chaos.lib_common.utils.DateFormatUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.authentication.adapter.AccountInfoAdapter
import com.chaos.module_coolcash.authentication.model.AccountInfoBean
import com.chaos.module_coolcash.authentication.viewmodel.AccountInfoViewModel
import com.chaos.module_coolcash.common.model.UserDetailInfoResponse
import com.chaos.module_coolcash.common.utils.NationCodeBeanUtil
import com.chaos.module_coolcash.databinding.FragmentAccountInfoBinding

/**
 * des:查看账户信息
 */
class AccountInfoFragment : BaseMvvmFragment<FragmentAccountInfoBinding, AccountInfoViewModel>() {

    /**
     * Set on each successful load and read by the tvBtnGo click listener; while it is null, that
     * listener's when matches no branch and a tap does nothing.
     */
    var mUserInfo: UserDetailInfoResponse? = null
    override fun onBindLayout(): Int = R.layout.fragment_account_info

    /**
     * Created in initView and attached to accountInfoRv; the observer only refills it, so it shows
     * the rows from the last successful load.
     */
    var mAdapter: AccountInfoAdapter? = null
    override fun initView() {
        setTitle(getString(R.string.account_info_title))
        mAdapter = AccountInfoAdapter()
        mBinding?.accountInfoRv?.apply {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(this.context)
        }
    }

    override fun initData() {
        // Starts the load; the result arrives only through userDetailInfoLiveData or
        // errorLiveData, both observed in initViewObservable.
        mViewModel.getUserInfo()
    }

    override fun initViewObservable() {
        // Both observers use the fragment as lifecycle owner, and each calls clearStatus before it
        // handles its result.
        mViewModel.userDetailInfoLiveData?.observe(this, Observer {
            clearStatus()
            // A null payload skips the whole block, so the list, mUserInfo and the bottom bar stay
            // as they were.
            val userInfo = it.data as UserDetailInfoResponse?
            userInfo?.let {
                mUserInfo = it
                // Rows are appended in display order. Account, level, last name and first name are
                // always added; each later row appears only when its source field is non-empty or
                // the upgrade status calls for it.
                val mData = mutableListOf<AccountInfoBean>()
                mData.add(AccountInfoBean(getString(R.string.account), userInfo.loginName))
                var accountLevel = ""
                // Codes 100, 200 and 300 map to the normal, gold and platinum labels; any other
                // value, including null, still adds the level row but with an empty value.
                accountLevel = when (userInfo?.accountLevel) {
                    "100" -> getString(R.string.normal_account)
                    "200" -> getString(R.string.gold_account)
                    "300" -> getString(R.string.platinum_account)
                    else -> ""
                }
                mData.add(AccountInfoBean(getString(R.string.account_level), accountLevel))

                mData.add(AccountInfoBean(getString(R.string.last_name), userInfo.lastName))
                mData.add(AccountInfoBean(getString(R.string.first_name), userInfo.firstName))

                // Only the code 14 shows the male label; any other non-empty sex value shows
                // female.
                if (!userInfo.sex.isNullOrEmpty()) {
                    mData.add(AccountInfoBean(
                        getString(R.string.gender),
                        getString(if (userInfo.sex == "14") R.string.male else R.string.female)
                    ))
                }

                // the birth date is always shown masked
                if (!userInfo.birthday.isNullOrEmpty()) {
                    mData.add(AccountInfoBean(getString(R.string.birth_date), "********"))
                }

                if (!userInfo.headUrl.isNullOrEmpty()) {
                    mData.add(
                        AccountInfoBean(
                            getString(R.string.photo_user),
                            getString(R.string.uploaded)
                        )
                    )
                }

                // The stored country code is passed to matchCountryCode with the fragment's
                // context, and its result becomes the row value.
                if (!userInfo.country.isNullOrEmpty()) {

                    mData.add(
                        AccountInfoBean(
                            getString(R.string.nation_region),
                            NationCodeBeanUtil.matchCountryCode(
                                context,
                                userInfo.country
                            )
                        )
                    )
                }

                if (!userInfo.cardType.isNullOrEmpty()) {
                    // The document-type row is added only while the fragment has a context; an
                    // unknown type code still adds the row with an empty value.
                    context?.also { ctx ->
                        val cardType = when (userInfo?.cardType) {
                            "12" -> ctx.getString(R.string.id_card)
                            "13" -> ctx.getString(R.string.passport)
                            "22" -> ctx.getString(R.string.driving_license)
                            "23" -> ctx.getString(R.string.civil_service_card)
                            else -> ""
                        }
                        mData.add(AccountInfoBean(getString(R.string.legal_document_type), cardType))
                    }
                }

                if (!userInfo.cardNum.isNullOrEmpty()) {
                    // keep only the first and last characters of the document number visible
                    val cardNum = userInfo?.cardNum
                    val stringBuilder = StringBuilder()
                    var index = 0
                    for (a: Char in cardNum.orEmpty()) {
                        // Index 0 and the last index keep their characters and every other
                        // position becomes an asterisk, so "AB12345" becomes "A*****5"; values of
                        // one or two characters are shown unchanged.
                        if (index <= 0 || index >= (cardNum.orEmpty().length - 1)) {
                            stringBuilder.append(a)
                        } else {
                            stringBuilder.append("*")
                        }
                        index++
                    }
                    mData.add(
                        AccountInfoBean(
                            getString(R.string.legal_document_number),
                            stringBuilder.toString()
                        )
                    )
                }

                if (!userInfo.expirationTime.isNullOrEmpty()) {
                    // The expiry is reformatted as dd/MM/yyyy before display, and the check below
                    // depends on that exact pattern.
                    var expirationTime = DateFormatUtils.getSdfTime(
                        userInfo.expirationTime, DateFormatUtils.getSimpleFormat("dd/MM/yyyy")
                    )
                    // A date of 31/12/9999 is shown as the permanently-valid label instead of the
                    // date; if the format pattern above changed, this string would no longer
                    // match.
                    if (expirationTime == "31/12/9999") {
                        expirationTime = getString(R.string.permanently_valid)
                    }
                    mData.add(
                        AccountInfoBean(
                            getString(R.string.legal_document_expiration_date),
                            expirationTime
                        )
                    )
                }

                if (!userInfo.idCardFrontUrl.isNullOrEmpty()) {
                    mData.add(
                        AccountInfoBean(
                            getString(R.string.legal_document_photo),
                            getString(R.string.uploaded)
                        )
                    )
                }

                // The upgrade status sets both the bottom bar and the status rows. 10 and 12 show
                // the bar with tip text. 13 and 16 show it with hidden tips, the retry label and
                // an added failure-reason row. 11, 14 and 15 hide it. Every status except 10 adds
                // a status row, and any unlisted value leaves the bar untouched and adds nothing.
                when (userInfo.upgradeStatus) {
                    "10" ->
                        mBinding?.apply {
                            tipsTv.text = getString(R.string.authentication_tips)
                            layoutBottom.visibility = View.VISIBLE
                            tvBtnGo.text = getString(R.string.go_to_update_account)
                        }
                    "11" -> {
                        mBinding?.layoutBottom?.visibility = View.GONE
                        // Status rows pass false and a parsed color to AccountInfoBean; the
                        // failure statuses 13 and 16 use a different color from the rest.
                        mData.add(
                            AccountInfoBean(
                                getString(R.string.upgrade_state),
                                userInfo.upgradeMessage,
                                false,
                                AppUtils.parseColor("#00A9FF")
                            )
                        )
                    }
                    "13" -> {
                        mBinding?.apply {
                            layoutBottom.visibility = View.VISIBLE
                            tipsTv.visibility = View.GONE
                            tvBtnGo.text = getString(R.string.upgrade_again)
                        }

                        mData.add(
                            AccountInfoBean(
                                getString(R.string.upgrade_state),
                                userInfo.upgradeMessage,
                                false,
                                AppUtils.parseColor("#F84470")
                            )
                        )
                        // The failure reason comes from upgradeDesc, separate from the status text
                        // held in upgradeMessage.
                        mData.add(
                            AccountInfoBean(
                                getString(R.string.reason_of_failure),
                                userInfo.upgradeDesc
                            )
                        )
                    }
                    "12" -> {
                        mBinding?.apply {
                            tipsTv.text = getString(R.string.authentication_platinum_tips)
                            layoutBottom.visibility = View.VISIBLE
                            tvBtnGo.text = getString(R.string.upgrade_account_title)
                        }

                        mData.add(
                            AccountInfoBean(
                                getString(R.string.upgrade_state),
                                userInfo.upgradeMessage,
                                false, AppUtils.parseColor("#00A9FF")
                            )
                        )
                    }
                    "14" -> {
                        mBinding?.layoutBottom?.visibility = View.GONE
                        mData.add(
                            AccountInfoBean(
                                getString(R.string.upgrade_state),
                                userInfo.upgradeMessage,
                                false, AppUtils.parseColor("#00A9FF")
                            )
                        )
                    }
                    "16" -> {
                        mBinding?.apply {
                            layoutBottom.visibility = View.VISIBLE
                            tipsTv.visibility = View.GONE
                            tvBtnGo.text = getString(R.string.upgrade_again)
                        }
                        mData.add(
                            AccountInfoBean(
                                getString(R.string.upgrade_state),
                                userInfo.upgradeMessage,
                                false,
                                AppUtils.parseColor("#F84470")
                            )
                        )
                        mData.add(
                            AccountInfoBean(
                                getString(R.string.reason_of_failure),
                                userInfo.upgradeDesc
                            )
                        )
                    }
                    "15" -> {
                        mBinding?.layoutBottom?.visibility = View.GONE
                        mData.add(
                            AccountInfoBean(
                                getString(R.string.upgrade_state),
                                userInfo.upgradeMessage,
                                false,
                                AppUtils.parseColor("#00A9FF")
                            )
                        )
                    }
                }
                // A fresh list is built on every emission and passed whole to setNewData.
                mAdapter?.setNewData(mData)
            }
        })
        // The error text is passed as the dialog message with the OK label; both click callbacks
        // are empty lambdas, so tapping a button runs no extra code here.
        mViewModel.errorLiveData?.observe(this, Observer { errorText ->
            clearStatus()
            getCommonConfirmDialog(
                mActivity,
                "",
                errorText,
                "",
                getString(R.string.ok),
                {

                }, {

                }, true
            ).show()
        })
    }

    override fun initListener() {
        super.initListener()
        mBinding?.tvBtnGo?.setOnClickListener {
            // The route follows the status stored from the latest load. 10 and 13 open the account
            // upgrade route and 12 opens the hand-card upload route; any status without a branch
            // here, including 11, 14 and 15, does nothing.
            when (mUserInfo?.upgradeStatus) {
                "10" -> {
                    RouterUtil.navigateTo(ARouter.getInstance().build("/cc/account_upgrade"))
                }
                "12" -> {
                    RouterUtil.navigateTo(ARouter.getInstance().build("/cc/hand_card_upload"))
                }
                "16" -> if (mUserInfo?.accountLevel == "200") {
                    RouterUtil.navigateTo(ARouter.getInstance().build("/cc/hand_card_upload"))
                } else {
                    RouterUtil.navigateTo(ARouter.getInstance().build("/cc/account_upgrade"))
                }
                "13" -> {
                    RouterUtil.navigateTo(ARouter.getInstance().build("/cc/account_upgrade"))
                }
            }
        }

    }
}
