/*
 * Shows the detail of one international transfer record. The record is looked up by the order
 * number in mOrderNo, which the ARouter injector fills from the fragment arguments. The first
 * record returned is turned into three label/value lists: sender info, amounts, and receiver info.
 * Each list is shown in its own RecyclerView through a new InternationalTransferInfoAdapter. The
 * container layoutView is made visible once a result list arrives. Errors clear loading and show a
 * confirm dialog.
 */
package com.chaos.module_coolcash.international.ui

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.DateFormatUtils
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_common_business.model.formatPrice
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.databinding.FragmentInternationalTransferRecordDetailBinding
import com.chaos.module_coolcash.international.adapter.InternationalTransferInfoAdapter
import com.chaos.module_coolcash.international.model.InternationalTransferInfoBean
import com.chaos.module_coolcash.international.model.RecordBean
import com.chaos.module_coolcash.international.model.RecordListBean
import com.chaos.module_coolcash.international.viewmodel.InternationalTransferModel

class InternationalTransferDetailFragment :
    BaseMvvmFragment<FragmentInternationalTransferRecordDetailBinding,
            InternationalTransferModel>() {
    @JvmField
    var mOrderNo: String? = ""
    override fun initViewObservable() {
        mViewModel.recordListLiveData?.observe(this@InternationalTransferDetailFragment,
            Observer {
                clearStatus()
                (it.data as RecordListBean?)?.also { list ->
                    list.list?.also { result ->
                        if (result.size > 0) {
                            updateInfo(result[0])
                        }
                        mBinding?.layoutView?.visibility = View.VISIBLE
                    }

                }
            })
        mViewModel.errorLiveData?.observe(this@InternationalTransferDetailFragment, Observer {
            clearStatus()
            this@InternationalTransferDetailFragment.getCommonConfirmDialog(
                mActivity,
                "",
                it,
                "",
                getString(R.string.ok),
                {},
                {},
                true
            ).show()
        })
    }

    override fun onBindLayout(): Int {
        return R.layout.fragment_international_transfer_record_detail
    }

    override fun initView() {
        setTitle(R.string.transaction_detail)

    }

    override fun initData() {
        // With a null or empty order number there is no loading view and no request, so the screen
        // stays blank.
        if (!mOrderNo.isNullOrEmpty()) {
            showLoadingView()
            // The two nulls leave the other filters unset, so the order number alone selects the
            // record.
            mViewModel.getRecordList(null, null, mOrderNo)
        }
    }

    /**
     * Builds the rows in a fixed display order, and which rows appear depends on channel and
     * status. Each call creates fresh adapters and binds them, which replaces whatever was shown
     * before.
     */
    fun updateInfo(data: RecordBean) {
        //mine info
        val myInfo = mutableListOf<InternationalTransferInfoBean>()
        myInfo.add(InternationalTransferInfoBean(getString(R.string.my_account), data.senderId))
        // The invitation code row appears only when the code is non-empty.
        if (!data.inviteCode.isNullOrEmpty()) {
            myInfo.add(
                InternationalTransferInfoBean(
                    getString(R.string.invitation_code),
                    data.inviteCode
                )
            )
        }
        myInfo.add(
            InternationalTransferInfoBean(
                getString(R.string.my_country_of_birth),
                data.senderPayoutCountryOfBirth
            )
        )
        myInfo.add(
            InternationalTransferInfoBean(
                getString(R.string.transfer_reason),
                data.purposeRemittanceType
            )
        )
        // The source of fund row is shown only for channel "10".
        if (data.channel.equals("10")) {
            myInfo.add(
                InternationalTransferInfoBean(
                    getString(R.string.source_of_fund),
                    data.sourceFundType
                )
            )
        }
        // createTime is formatted as day/month/four-digit year.
        val date = DateFormatUtils.getDateToString(data.createTime, "dd/MM/yyyy")
        myInfo.add(InternationalTransferInfoBean(getString(R.string.transation_date), date))
        myInfo.add(InternationalTransferInfoBean(getString(R.string.transation_no), data.tradeNo))
        // The status row is added only while the fragment has a context. A null status is passed
        // on as "".
        context?.also { mContext ->
            myInfo.add(
                InternationalTransferInfoBean(
                    getString(R.string.transation_status),
                    InternationTransferRecordFragment.getDesByStatus(data.status ?: "", context = mContext)
                )
            )
        }
        myInfo.add(
            InternationalTransferInfoBean(
                getString(R.string.transfer_channel),
                data.receiveChannel
            )
        )
        // Any status other than "20" adds an error message row, and that includes a null status.
        if (data.status != "20") {
            myInfo.add(
                InternationalTransferInfoBean(
                    getString(R.string.error_msg),
                    data.reason
                )
            )
        }

        // The layout manager is set before the adapter is bound, and bindToRecyclerView then
        // attaches the adapter to this view.
        mBinding
            ?.rvPayerInfo
            ?.apply {
                layoutManager = LinearLayoutManager(context)
            }
        InternationalTransferInfoAdapter()
            .apply {
                bindToRecyclerView(mBinding?.rvPayerInfo)
                setNewData(myInfo)
            }

        //transation detail info
        val transferInfo = mutableListOf<InternationalTransferInfoBean>()
        transferInfo.add(
            InternationalTransferInfoBean(
                getString(R.string.payout_amount),
                if (data.payoutAmount == null) "$0.00" else formatPrice(data.payoutAmount) ?: "$0.00"
            )
        )
        transferInfo.add(
            InternationalTransferInfoBean(
                getString(R.string.service_charge_internation),
                if (data.serviceCharge == null) null else formatPrice(data.serviceCharge)
            )
        )
        transferInfo.add(
            InternationalTransferInfoBean(
                getString(R.string.promotion),
                formatPrice(data.promotion)
            )
        )
        transferInfo.add(
            InternationalTransferInfoBean(
                getString(R.string.total_payout_amount),
                if (data.totalPayoutAmount == null) null else formatPrice(data.totalPayoutAmount)
            )
        )
        transferInfo.add(
            InternationalTransferInfoBean(
                getString(R.string.internation_transfer_exchange_rate),
                data.fxRate
            )
        )
        transferInfo.add(
            InternationalTransferInfoBean(
                getString(R.string.amount_to_be_received),
                formatPrice(data.receiverAmount)
            )
        )

        mBinding
            ?.rvTransferDetail
            ?.apply {
                layoutManager = LinearLayoutManager(context)
            }
        InternationalTransferInfoAdapter()
            .apply {
                bindToRecyclerView(mBinding?.rvTransferDetail)
                setNewData(transferInfo)
            }


        //receiver detail info
        val receiverInfo = mutableListOf<InternationalTransferInfoBean>()
        // Channel "10" adds six name and address rows, channel "11" adds only the full name, and
        // any other channel adds no name rows.
        if (data.channel.equals("10")) {
            receiverInfo.add(
                InternationalTransferInfoBean(
                    getString(R.string.last_name_internation),
                    data.lastName
                )
            )
            receiverInfo.add(
                InternationalTransferInfoBean(
                    getString(R.string.first_name_internation),
                    data.firstName
                )
            )
            receiverInfo.add(
                InternationalTransferInfoBean(
                    getString(R.string.nationality),
                    data.nationality
                )
            )
            receiverInfo.add(
                InternationalTransferInfoBean(
                    getString(R.string.province),
                    data.province
                )
            )
            receiverInfo.add(
                InternationalTransferInfoBean(
                    getString(R.string.city),
                    data.city
                )
            )
            receiverInfo.add(
                InternationalTransferInfoBean(
                    getString(R.string.address),
                    data.address
                )
            )
        } else if (data.channel.equals("11")) {
            receiverInfo.add(
                InternationalTransferInfoBean(
                    getString(R.string.full_name),
                    data.fullName
                )
            )
        }
        // The mobile row is added for every channel.
        receiverInfo.add(InternationalTransferInfoBean(getString(R.string.moblie), data.msisdn))
        // The relation row is shown only for channel "10".
        if (data.channel.equals("10")) {
            receiverInfo.add(
                InternationalTransferInfoBean(
                    getString(R.string.relation),
                    data.relationType
                )
            )
        }
        // An idType of "12" shows the ID card label. Any other value, null included, shows
        // passport.
        val idType = getString(
            if (data.idType == "12") R.string.id_card else
                R.string.passport
        )
        receiverInfo.add(InternationalTransferInfoBean(getString(R.string.id_type), idType))
        receiverInfo.add(InternationalTransferInfoBean(getString(R.string.id_code), data.idCode))


        mBinding
            ?.rvReceiverDetail
            ?.apply {
                layoutManager = LinearLayoutManager(context)
            }
        InternationalTransferInfoAdapter()
            .apply {
                bindToRecyclerView(mBinding?.rvReceiverDetail)
                setNewData(receiverInfo)
            }


    }
}
