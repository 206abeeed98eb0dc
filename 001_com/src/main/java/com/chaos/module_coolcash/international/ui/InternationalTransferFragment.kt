/*
 * Shows the international transfer home screen, made of an optional notice banner, a three-column
 * grid of shortcuts, a list of recent transfers and a help-center list. initView builds the
 * adapters and their fixed rows, and initData asks the view model for recent records with the
 * arguments "1" and "5". initViewObservable connects the view model's LiveData to the screen.
 * Tapping a usable recent record shows the loading view and requests that receiver by id; the
 * receiverIdData observer then clears the status and routes to the amount-entry screen with that
 * receiver and its channel. Errors clear the loading state and show a confirm dialog with the
 * message.
 */
package com.chaos.module_coolcash.international.ui

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.databinding.FragmentInternationalTransferBinding
import com.chaos.module_coolcash.home.adapter.FuncAdapter
import com.chaos.module_coolcash.home.model.FuncBean
import com.chaos.module_coolcash.international.adapter.HelpCenterAdapter
import com.chaos.module_coolcash.international.adapter.RecentTransferAdapter
import com.chaos.module_coolcash.international.model.ReceiverBean
import com.chaos.module_coolcash.international.model.RecordBean
import com.chaos.module_coolcash.international.ui.dialog.ReminderPopView
import com.chaos.module_coolcash.international.viewmodel.InternationalTransferModel
import com.lxj.xpopup.XPopup

class InternationalTransferFragment :
    BaseMvvmFragment<FragmentInternationalTransferBinding, InternationalTransferModel>() {
    /**
     * Shared by the item-click handler in initView and the recordListLiveData observer, which
     * fills it or sets its empty view.
     */
    var recentTransferAdapter: RecentTransferAdapter? = null
    private var helpCenterAdapter: HelpCenterAdapter? = null
    var topFuncAdapter: FuncAdapter? = null

    override fun onBindLayout(): Int {
        return R.layout.fragment_international_transfer
    }

    /**
     * The injector must set this before initView runs; if it is null or empty there, the banner
     * stays hidden.
     */
    @JvmField
    @Autowired(name = "notice_txt")
    var noticeTxt: String? = null

    override fun initView() {
        clearStatus()
        setTitle(getString(R.string.international_transfer))
        when {
            // Both null and "" hide the banner, so a route without the argument shows no notice.
            noticeTxt.isNullOrEmpty() -> mBinding?.noticeLayout?.visibility = View.GONE
            else -> mBinding?.noticeLayout?.let {
                it.visibility = View.VISIBLE
                mBinding?.noticeTv?.text = noticeTxt
            }
        }
        topFuncAdapter = FuncAdapter()
        mBinding?.rvFuncTop?.let {
            it.adapter = topFuncAdapter
            // With three columns, the three shortcuts added in initTopFunc fill exactly one row.
            it.layoutManager = GridLayoutManager(it.context, 3)
        }
        mBinding?.rvRecentTransfer?.let {
            // The layout manager is set before the adapter binds itself to this RecyclerView on
            // the next lines.
            it.layoutManager = LinearLayoutManager(it.context)
        }
        recentTransferAdapter = RecentTransferAdapter()
        recentTransferAdapter?.bindToRecyclerView(mBinding?.rvRecentTransfer)
        recentTransferAdapter?.setOnItemClickListener { adapter, _, position ->
            val recordBean = adapter.getItem(position) as RecordBean
            // Comparing with false treats a null flag as usable, so only an explicit false blocks
            // the transfer.
            if (recordBean.beneficiaryIsUsable == false) {
                context?.let {
                    // A null reason gives a popup with an empty message.
                    val popView = ReminderPopView(
                        it,
                        recordBean.beneficiaryIsUsableMsg ?: ""
                    )
                    // Outside taps and dragging are turned off, so the reminder can only be closed
                    // from inside the popup.
                    XPopup.Builder(it)
                        .dismissOnTouchOutside(false)
                        .enableDrag(false)
                        .asCustom(popView)
                        .show()
                }
            } else {
                // The loading view stays up until the receiverIdData or errorLiveData observer
                // calls clearStatus.
                showLoadingView()
                // The id is sent as a one-element array, and a null beneficiaryId becomes "".
                mViewModel?.getReceiverById(arrayOf(recordBean.beneficiaryId ?: ""))
            }
        }


        initTopFunc()
        initHelpCenter()
    }


    private fun initTopFunc() {
        val topFuncData = mutableListOf<FuncBean>()
        // Each type string must match a branch in the click handler below, or tapping that tile
        // does nothing.
        topFuncData.add(
            FuncBean(
                getString(R.string.transfer_management),
                "InternationTransferManage",
                R.drawable.ic_internation_transfer_manage
            )
        )
        topFuncData.add(
            FuncBean(
                getString(R.string.to_transfer),
                "InternationalTransfer",
                R.drawable.ic_internation_transfer_goto
            )
        )
        topFuncData.add(
            FuncBean(
                getString(R.string.transfer_recodes),
                "InternationTransferRecord",
                R.drawable.ic_internation_transfer_record
            )
        )
        topFuncAdapter?.setNewData(topFuncData)
        topFuncAdapter?.setOnItemClickListener { adapter, _, position ->
            val funcBean = adapter.getItem(position) as FuncBean
            // A type with no matching branch is ignored without any navigation.
            when (funcBean.type) {
                "InternationTransferManage" -> {
                    RouterUtil.navigateTo(mRouter.build("/cc/coolcash_open_international_management"))
                }
                "InternationalTransfer" -> {
                    RouterUtil.navigateTo(mRouter.build("/cc/international_transfer_channel"))
                }
                "InternationTransferRecord" -> {
                    //海外汇款记录
                    RouterUtil.navigateTo(mRouter.build("/cc/coolcash_open_international_transfer_record"))
                }

            }

        }
    }

    private fun initHelpCenter() {
        helpCenterAdapter = HelpCenterAdapter()
        mBinding?.rvHelpCenter?.let {
            it.adapter = helpCenterAdapter
            it.layoutManager = LinearLayoutManager(it.context)
        }
        val dataList = mutableListOf<FuncBean>()
        dataList.add(
            FuncBean(
                getString(R.string.ir_introduction),
                "InternationTransferProductIntro",
                R.drawable.ic_internation_product_intro
            )
        )
        dataList.add(
            FuncBean(
                getString(R.string.ir_question),
                "InternationTransferQuestion",
                R.drawable.ic_internation_product_question
            )
        )
        dataList.add(
            FuncBean(
                getString(R.string.internation_transfer_qualifications),
                "InternationTransferQualifications",
                R.drawable.ic_internation_product_question
            )
        )
        dataList.add(
            FuncBean(
                getString(R.string.contact_us),
                "ContactUs",
                R.drawable.ic_internation_product_question
            )
        )
        helpCenterAdapter?.setNewData(dataList)
        helpCenterAdapter?.setOnItemClickListener { adapter, view, position -> }
        // This call sets the handler the list keeps, and each help row opens either a web page or
        // the contact screen according to its type.
        helpCenterAdapter?.setOnItemClickListener { adapter, view, position ->
            val funcBean = adapter.getItem(position)
            // Items that are not FuncBean are ignored.
            when (funcBean) {
                is FuncBean -> {
                    when (funcBean.type) {
                        "InternationTransferProductIntro" -> {
                            // The web pages all share one base page and differ only in the
                            // fragment part of the webUrl.
                            RouterUtil.navigateTo(
                                mRouter.build("/common/webView")
                                    .withString("webUrl", "https://img.wallet.example/ir/index.html#/ProductIntroduction")
                            )
                        }
                        "InternationTransferQuestion" -> {
                            RouterUtil.navigateTo(
                                mRouter.build("/common/webView")
                                    .withString("webUrl", "https://img.wallet.example/ir/index.html#/ProblemSolving")
                            )
                        }
                        "ContactUs" -> {
                            RouterUtil.navigateTo(
                                mRouter.build("/cc/contact_us")
                            )
                        }
                        "InternationTransferQualifications" -> {
                            RouterUtil.navigateTo(
                                mRouter.build("/common/webView")
                                    .withString("webUrl", "https://img.wallet.example/ir/index.html#/materialsPDF")
                            )
                        }

                    }
                }
            }
        }
    }

    override fun initData() {
        mViewModel.getRecentRecord("1", "5")
    }

    override fun initViewObservable() {
        // A true result opens amount entry without receiver extras, while false or null only
        // clears the loading state.
        mViewModel.createPayer?.observe(this, Observer { resp ->
            clearStatus()
            when (resp.data) {
                true -> {
                    RouterUtil.navigateTo(
                        mRouter.build("/cc/open_international_edit_transfer_amount")
                    )
                }
                else -> {}
            }
        })

        mViewModel.recordListLiveData?.observe(this, Observer {
            val recordListBean = it.data
            recordListBean?.let { bean ->
                when {
                    // Only a non-null, empty list shows the empty layout. A null list goes to
                    // setNewData, and a list with, for example, three records replaces the rows
                    // with those three.
                    bean.list != null && bean.list?.isEmpty() == true -> {
                        // The empty layout is inflated with no parent, so the adapter hosts it as
                        // a standalone view.
                        recentTransferAdapter?.setEmptyView(
                            layoutInflater.inflate(
                                R.layout.layout_empty_record_internation, null
                            )
                        )
                    }
                    else -> recentTransferAdapter?.setNewData(bean.list)
                }
            }
        })

        // Answers the request made when a usable recent record is tapped.
        mViewModel.receiverIdData?.observe(this, Observer {
            clearStatus()
            val receiverIdBean = it.data
            receiverIdBean?.let { list ->
                if (list.size > 0) {
                    val bean = list[0]
                    bean?.let {
                        // Only id, idType, msisdn and fullName go into the ReceiverBean that is
                        // passed on; the channel travels as a separate string extra.
                        val receiverBean = ReceiverBean(
                            id = bean.id,
                            idType = bean.idType,
                            msisdn = bean.msisdn,
                            fullName = bean.fullName
                        )
                        RouterUtil.navigateTo(
                            mRouter.build("/cc/open_international_edit_transfer_amount")
                                .withSerializable("coolcash_international_receiver_info", receiverBean)
                                .withString("coolcash_international_channel_type", bean.channel)
                        )
                    }
                }
            }
        })
        // The dialog gets an empty title, the error text as its message, an OK button and no-op
        // callbacks.
        mViewModel.errorLiveData?.observe(this, Observer {
            clearStatus()
            getCommonConfirmDialog(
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

    override fun initListener() {
        super.initListener()
        mBinding?.let {
            it.layoutTop.setOnClickListener {


            }
        }
    }


}
