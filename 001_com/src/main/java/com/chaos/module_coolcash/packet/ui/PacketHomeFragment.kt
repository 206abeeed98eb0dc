/*
 * Runs the red packet home screen: an optional notice banner, two packet-type entries that open
 * the send screen, and a recent message list that reloads each time the fragment becomes visible.
 * Tapping a recent message shows a loading view and requests the pending packet detail, whose
 * LiveData opens a popup. The popup's open callback calls checkOutPacket. Success dismisses the
 * popup and opens the detail page, while an open error is passed back into the popup. Every
 * observer calls clearStatus first, so the loading view shown before each request is cleared
 * whatever the outcome.
 */
package com.chaos.module_coolcash.packet.ui

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import chaos.glidehelper.DensityUtil
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.databinding.FragmentPacketHomeBinding
import com.chaos.module_coolcash.home.model.FuncBean
import com.chaos.module_coolcash.packet.adapter.PacketTypeAdapter
import com.chaos.module_coolcash.packet.adapter.RecentPacketMsgAdapter
import com.chaos.module_coolcash.packet.model.PacketDetailResponse
import com.chaos.module_coolcash.packet.model.PacketMsgBean
import com.chaos.module_coolcash.packet.model.PacketMsgListResponse
import com.chaos.module_coolcash.packet.viewmodel.PacketViewModel
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class PacketHomeFragment :
    BaseMvvmFragment<FragmentPacketHomeBinding, PacketViewModel>() {

    /**
     * Filled from the "notice_txt" router argument by the generated injector. A null or empty
     * value hides the notice banner.
     */
    @JvmField
    @Autowired(name = "notice_txt")
    var noticeTxt: String? = null

    override fun onBindLayout(): Int = R.layout.fragment_packet_home

    /**
     * 是否启用simpleBar
     */
    override fun enableSimplebar(): Boolean = false

    /**
     * Created in initView; initData and initListener reach them through safe calls, so nothing
     * happens while they are still null.
     */
    var packetTypeAdapter: PacketTypeAdapter? = null
    var recentPacketMsgAdapter: RecentPacketMsgAdapter? = null
    /**
     * Holds the most recently built popup so that the success and error observers can dismiss or
     * update it.
     */
    private var packetPop: BasePopupView? = null

    override fun initView() {
        clearStatus()

        if (noticeTxt.isNullOrEmpty()) {
            mBinding?.apply {
                noticeLayout.visibility = View.GONE
            }
        } else {
            mBinding?.apply {
                noticeLayout.visibility = View.VISIBLE
                noticeTv.text = noticeTxt
            }
        }

        packetTypeAdapter = PacketTypeAdapter()
        mBinding?.rvPacketType?.apply {
            adapter = packetTypeAdapter
            layoutManager = LinearLayoutManager(context)
        }

        recentPacketMsgAdapter = RecentPacketMsgAdapter()
        mBinding?.rvRecentMsg?.apply {
            adapter = recentPacketMsgAdapter
            layoutManager = LinearLayoutManager(context)
        }

        context?.run {
            // setCompoundDrawables draws with the drawable's own bounds, so they are set here to a
            // 16dp square; without bounds the arrow would have no size.
            val drawable = ContextCompat.getDrawable(this, R.drawable.ic_arrow_right_select_bank)
                ?.apply {
                    setBounds(
                        0, 0, DensityUtil.dip2px(context, 16f),
                        DensityUtil.dip2px(context, 16f)
                    )
                }
            // If the drawable could not be loaded, the text is shown with no right icon.
            mBinding?.tvMoreMsg?.setCompoundDrawables(null, null, drawable, null)
        }
    }

    override fun initData() {
        // Both entries use the same label and differ only in their type code ("10" or "11") and
        // icon; the code is forwarded as packet_type on click.
        val tempList = mutableListOf<FuncBean>()
        tempList.add(
            FuncBean(
                getString(R.string.merchant_receive),
                "10",
                R.drawable.ic_normal_packet
            )
        )
        tempList.add(
            FuncBean(
                getString(R.string.merchant_receive),
                "11",
                R.drawable.ic_password_packet
            )
        )
        packetTypeAdapter?.setNewData(tempList)
    }

    /**
     * Fetching here rather than once in initData refreshes the recent list after returning from
     * the send, record or message screens.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        //获取最近消息列表
        mViewModel.getPacketMsgList("6", "1", "1", "")
    }

    override fun initViewObservable() {
        // If data is null, no popup opens, but the loading view is still cleared.
        mViewModel.pendingPacketDetailLiveData?.observe(this, {
            clearStatus()
            val packetDetail = it.data as PacketDetailResponse?
            packetDetail?.let {
                showPacketPop(it)
            }
        })
        // The emitted value is the packet id string, passed to the detail page as packet_id.
        mViewModel.checkOutPacketSucceedLiveData?.observe(this, {
            clearStatus()
            packetPop?.dismiss()
            RouterUtil.navigateTo(
                mRouter.build("/cc/coolcash_packet_detail").withString("packet_id", it)
            )
        })
        // The cast holds because showPacketPop is the only place packetPop is set, and it always
        // builds a PacketPopView; if no popup exists, the error is ignored.
        mViewModel.errorOpenPacketLiveData?.observe(this, {
            clearStatus()
            packetPop?.let { pop ->
                (pop as PacketPopView).updateView(it)
            }
        })
        mViewModel.packetMsgListLiveData?.observe(this, {
            clearStatus()
            val packetMsgList = it.data as PacketMsgListResponse?
            packetMsgList?.let {
                // Replaces the whole list with the response's list.
                recentPacketMsgAdapter?.setNewData(it.list)
            }
        })
        // Shows other request errors as a single-button confirm dialog with the message text.
        mViewModel.errorLiveData?.observe(this, {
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

        packetTypeAdapter?.setOnItemClickListener { adapter, _, position ->
            (adapter.getItem(position) as FuncBean).run {
                RouterUtil.navigateTo(
                    mRouter.build("/cc/coolcash_packet_send").withString("packet_type", type)
                )
            }
        }

        mBinding?.apply {
            backIv.setOnClickListener {
                pop()
            }
            tvRule.setOnClickListener {
                RouterUtil.navigateTo(
                    mRouter.build("/common/webView").withString(
                        "webUrl", "https://img.wallet-app" +
                                ".example/publishv/index.html#/red-packet/packet-rule"
                    )
                )
            }
            tvRecord.setOnClickListener {
                RouterUtil.navigateTo(mRouter.build("/cc/coolcash_packet_record"))
            }
            tvMoreMsg.setOnClickListener {
                RouterUtil.navigateTo(mRouter.build("/cc/coolcash_packet_message"))
            }
        }

        context?.run {
            // A message with a null packetId does nothing, and no loading view is shown.
            recentPacketMsgAdapter?.setOnItemClickListener { adapter, _, position ->
                val packetId = (adapter.data[position] as PacketMsgBean).packetId
                packetId?.let {
                    showLoadingView("")
                    mViewModel.getPendingPacketDetail(it)
                }
            }
        }
    }

    /**
     * 开启红包的弹窗
     */
    private fun showPacketPop(packetDetail: PacketDetailResponse) {
        // No popup is built once the fragment has no context.
        context?.let { context ->
            packetPop =
                XPopup.Builder(context)
                    .dismissOnTouchOutside(false)
                    .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                    .enableDrag(false)
                    .asCustom(
                        PacketPopView(
                            context,
                            packetDetail,
                            object : PacketPopView.OnClickListener {
                                override fun openPacket(
                                    packetDetail: PacketDetailResponse,
                                    packetPassword: String
                                ) {
                                    // The loading view shown here is cleared by the success or
                                    // open-error observer; checkOutPacket is called only when the
                                    // packet id is non-null.
                                    showLoadingView("")
                                    val packetId = packetDetail.packetId
                                    packetId?.let {
                                        mViewModel.checkOutPacket(packetId, packetPassword)
                                    }
                                }
                            })
                    )
            packetPop?.show()
        }
    }
}
