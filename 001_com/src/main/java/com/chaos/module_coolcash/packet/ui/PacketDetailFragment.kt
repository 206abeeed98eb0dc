/*
 * Shows one packet's details and a paged list of its receivers. initData sends the first request
 * through PacketViewModel, and the packetDetailLiveData observer then fills the header, the
 * amounts and the list. currentTab set to "send" switches the header to the sender's view, with
 * the packet password. Any other value shows the amount received. The load-more listener raises
 * pageNum before each request, and both observers lower it again when a later page is empty or the
 * request fails, so pageNum stays on the last page that loaded.
 */
package com.chaos.module_coolcash.packet.ui

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import chaos.glidehelper.GlideAdvancedHelper
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.common.utils.MoneyUtils
import com.chaos.module_coolcash.common.utils.NumberUtils
import com.chaos.module_coolcash.common.utils.Utils
import com.chaos.lib_common.utils.ValidateUtils
import com.chaos.module_coolcash.databinding.FragmentPacketDetailBinding
import com.chaos.module_coolcash.packet.adapter.PacketReceivedAdapter
import com.chaos.module_coolcash.packet.model.PacketDetailResponse
import com.chaos.module_coolcash.packet.viewmodel.PacketViewModel
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import java.math.BigDecimal

class PacketDetailFragment : BaseMvvmFragment<FragmentPacketDetailBinding, PacketViewModel>() {
    @JvmField
    var packetId: String? = null

    @JvmField
    var currentTab: String? = null
    /**
     * 1-based page number of the latest request; the observers roll it back on empty or failed
     * later pages.
     */
    var pageNum = 1
    /**
     * Kept as a string because it is passed straight to getPacketDetail along with pageNum
     * converted to a string.
     */
    var pageSize = "10"
    var mAdapter: PacketReceivedAdapter? = null

    override fun onBindLayout(): Int {
        return R.layout.fragment_packet_detail
    }

    override fun initView() {
        mAdapter = PacketReceivedAdapter()
        mBinding?.rvReceived?.apply {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(context)
        }
    }

    override fun initData() {
        getListData()
        // Pull-to-refresh is turned off after the first request, so load-more is the only gesture
        // left for fetching further pages.
        mBinding?.receivedRefresh?.setEnableRefresh(false)
    }

    private fun getListData() {
        packetId?.let {
            mViewModel.getPacketDetail(pageSize, pageNum.toString(), it)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initViewObservable() {
        mViewModel.packetDetailLiveData?.observe(this) {
            // clearStatus runs on every response, including ones whose data is null.
            clearStatus()
            // A null payload leaves every view unchanged.
            val data = it.data as PacketDetailResponse?
            data?.let { res ->
                mBinding?.apply {
                    GlideAdvancedHelper.getInstance(context, ivAvatar)
                        .setError(R.drawable.ic_avatar_default)
                        .setPlaceholder(R.drawable.ic_avatar_default)
                        .setCorner(4)
                        .setUrl(res.hearUrl)
                        .loadImage()

                    var des = ""
                    val sendName = res.sendName
                    // Type "10" and type "11" each pick their own description string; any other
                    // type leaves the description empty.
                    when (res.packetType) {
                        "10" -> {
                            des = getString(R.string.whose_normal_packet, sendName)
                        }
                        "11" -> {
                            des = getString(R.string.whose_password_packet, sendName)
                        }
                    }
                    tvDes.text = des
                    tvWish.text = res.remarks

                    // The sender view hides the amount and success tip; only packet type "11" then
                    // shows the key and a copy button.
                    if (currentTab == "send") {
                        tvMoney.visibility = View.GONE
                        val packetKey = res.packetKey
                        tvSuccessTips.visibility = View.GONE

                        when (res.packetType) {
                            "11" -> {
                                //密码
                                layoutPacketPwd.visibility = View.VISIBLE
                                tvPacketPwd.text = getString(R.string.packet_pwd, packetKey)
                                tvCopyPwd.setOnClickListener {
                                    // Posting to the main looper runs the clipboard write on the
                                    // main thread after the current click handling finishes.
                                    Handler(Looper.getMainLooper()).post {
                                        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                                        val clip: ClipData = ClipData.newPlainText("packetKey", packetKey)
                                        clipboard.setPrimaryClip(clip)
                                        ToastUtil.showToast(
                                            ToastUtil.LEVEL_S,
                                            R.string.copy_successfully
                                        )
                                    }
                                }
                            }

                        }
                    }else{
                        // Status "13" hides both the amount and the success tip whatever
                        // currentAmt holds.
                        if (res.currentStatus == "13") {
                            tvMoney.visibility = View.GONE
                            tvSuccessTips.visibility = View.GONE
                        } else {
                            // A null currentAmt counts as "0". An amount of zero or less never
                            // sets the views visible, so they keep whatever visibility they
                            // already had.
                            if(BigDecimal((res.currentAmt ?: "0")).compareTo(BigDecimal("0"))>0){
                                // The riel sign is enlarged with a big tag, and the number after
                                // it comes from Utils.getIntergeDecimal.
                                tvMoney.text = Html.fromHtml("<big>៛</big>" + Utils.getIntergeDecimal(res.currentAmt ?: "0"))
                                tvSuccessTips.text = getString(R.string.get_packet_success_tips)
                                tvSuccessTips.setOnClickListener {
                                    val postcard = mRouter.build("/cc/bills")
                                    RouterUtil.navigateTo(postcard)
                                }
                                tvMoney.visibility = View.VISIBLE
                                tvSuccessTips.visibility = View.VISIBLE
                            }

                        }
                    }

                    // Fills the received-count hint, for example 3 of 10 received. Null amounts
                    // are formatted as "0".
                    tvCount.text = getString(
                        R.string.packet_detail_received_hint,
                        res.receivedQty, res.qty,
                        Utils.getIntergeDecimal(res.receivedAmt ?: "0"),
                        Utils.getIntergeDecimal(res.amt ?: "0")
                    )
                    tvPacketId.text = getString(R.string.packet_id, res.packetId)

                    res.listRespDTOPageRespDTO?.let { page ->
                        val list = page.records
                        // Page 1 replaces the adapter contents; any later page appends to them.
                        when (pageNum) {
                            1 -> {
                                // A null or empty first page still replaces the list, and
                                // finishRefresh marks that there is no more data.
                                if (list.isNullOrEmpty()) {
                                    mAdapter?.setNewData(list)
                                    mBinding?.receivedRefresh?.finishRefresh(0, true, true)
                                } else {
                                    // For a non-empty first page, the no-more-data flag is the
                                    // negation of ValidateUtils.isValidate on the records.
                                    val noMoreData = !ValidateUtils.isValidate(list)
                                    mBinding?.receivedRefresh?.finishRefresh(0, true, noMoreData)
                                    mAdapter?.setNewData(list)
                                }
                            }
                            else -> {
                                // On a later page, non-null records are appended before the
                                // load-more state is finished with its no-more-data flag.
                                list?.let { it1 ->
                                    mBinding?.receivedRefresh?.finishLoadMore()
                                    mAdapter?.addData(it1)
                                }
                                mBinding?.receivedRefresh?.finishLoadMore(
                                    0,
                                    true,
                                    !ValidateUtils.isValidate(page.records)
                                )

                                // Steps back when the page has no valid records. For example, an
                                // empty page 3 leaves pageNum at 2, so the next load-more asks for
                                // page 3 again.
                                if (!ValidateUtils.isValidate(page.records)) {
                                    pageNum--
                                }

                            }
                        }
                    }

                }
            }
        }

        mViewModel.errorLiveData?.observe(this) {
            clearStatus()
            // A failed load-more rolls pageNum back so a retry asks for the same page; a failure
            // on page 1 leaves it at 1.
            if (pageNum > 1) {
                pageNum--
                mBinding?.receivedRefresh?.finishLoadMore(false)
            }
            // Shows the error text in a confirm dialog with a single OK button.
            getCommonConfirmDialog(
                mActivity, "", it, "", getString(R.string.ok),
                {}, {}, true
            ).show()
        }
    }

    override fun initListener() {
        super.initListener()
        mBinding?.apply {
            backIv.setOnClickListener {
                pop()
            }

            tvPacketRecord.setOnClickListener {
                val postcard = mRouter.build("/cc/coolcash_packet_record")
                RouterUtil.navigateTo(postcard)
            }

            receivedRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // pageNum rises before the request, and the observers undo this on an empty or
                    // failed page.
                    pageNum++
                    getListData()
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    // Resetting to 1 makes the observer replace the list instead of appending to
                    // it.
                    pageNum = 1
                    getListData()
                }

            })
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setText(tv: TextView, currency: String, amtObj: Any) {
        val amt = amtObj.toString()
        when (currency) {
            "USD" -> {
                val hint = MoneyUtils.dollerShow(
                    NumberUtils.divide100(amt),
                    MoneyUtils.SYMBOL
                )
                tv.text = Html.fromHtml(hint)

            }
            "KHR" -> {
                val hint = MoneyUtils.khrShow(
                    NumberUtils.divide100(amt),
                    MoneyUtils.SYMBOL
                )
                tv.text = Html.fromHtml(hint)
            }
        }
    }

    override fun enableSimplebar() = false


}
