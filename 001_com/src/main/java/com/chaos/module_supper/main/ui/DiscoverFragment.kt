/*
 * Hosts a CMS-driven page whose page label, task number and tracking values arrive as injected
 * string fields, showing a skeleton until the content loads. After each refresh the callback sets
 * the title and shows a retry layout only for an empty failed load; on success it may start a
 * single browse-task countdown. Card and node clicks pick a link from their JSON content, log an
 * ad click event and route to whatever that returns. updateUrlParams rebuilds the request
 * parameters from the same injected fields and the running countdown.
 */
package com.chaos.module_supper.main.ui

import android.view.View
import android.widget.ImageView

import com.chaos.lib_common.mvvm.view.BaseActivity
import com.chaos.module_common_business.cms.adapter.CMSCardViewAdapter
import com.chaos.module_common_business.cms.model.CMSCardBean
import com.chaos.module_common_business.cms.model.CMSNodeBean
import com.chaos.module_common_business.cms.view.CMSViewBase
import com.chaos.module_common_business.model.AdsBean
import com.chaos.module_common_business.model.AdsContentBean
import com.chaos.module_common_business.util.CountViewUtil
import com.chaos.module_common_business.util.RouteUtil
import com.chaos.module_common_business.view.BaseCMSFragment
import com.chaos.module_supper.R
import com.chaos.module_supper.databinding.SpDiscoverFragmentBinding
import com.chaos.module_supper.main.viewmodel.HomeViewModel
import com.chaos.module_supper.skeleton.HomeSkeleton
import com.jakewharton.rxbinding3.view.clicks
import com.kingja.loadsir.callback.Callback

import org.json.JSONObject

class DiscoverFragment : BaseCMSFragment<SpDiscoverFragmentBinding, HomeViewModel>() {

    private var mCountViewUtil: CountViewUtil? = null

    /**
     * Set from the pageLabel argument; when non-empty it replaces the default DISCOVERY_PAGE label
     * in initView.
     */
    @JvmField
    var pagelableRoute: String? = ""

    override fun onBindLayout(): Int {
        return R.layout.sp_discover_fragment
    }

    override fun initData() {
    }

    override fun initView() {
        // Retry hides the failure layout before reloading, so the refresh callback decides again
        // whether it reappears.
        mBinding?.refreshBtn?.clicks()?.subscribe {
            mBinding?.loadFailLayout?.visibility = View.GONE
            refreshCMSViewData()
        }
        //初始化mPageLabel
        mPagelabel = "DISCOVERY_PAGE"
        if (!pagelableRoute.isNullOrEmpty()) {
            mPagelabel = pagelableRoute!!
        }
        //补充参数
        mBinding?.cmsPluginV?.getCMSView()?.setUrlParams(params)


        setCMSView(mBinding?.cmsPluginV?.getCMSView(),
            mPagelabel,
            mBinding?.cmsPluginV, mTaskNo)
        val pName = parentFragment?.javaClass?.simpleName
        // Compared by simple class name, so renaming that parent class would stop the back arrow
        // from being hidden when the page is embedded in it.
        if (pName == "SpMainFragment") {
            mSimpleTitleBar.leftCustomView.findViewById<ImageView>(com.chaos.lib_common.R.id.iv_back)
                .visibility = View.INVISIBLE
        }
        showInitView()
        mBinding?.cmsPluginV?.setRefreshCallBack(object : CMSViewBase.OnRefreshCallBack {
            override fun onResult(success: Boolean) {
                clearStatus()
                setTitle(mBinding?.cmsPluginV?.getCMSView()?.mPageName)
                // Shown only when the load failed and no data is present; for example, a failed
                // refresh over cards that already loaded keeps the layout hidden.
                mBinding?.loadFailLayout?.visibility =
                    if (mBinding?.cmsPluginV?.getCMSView()?.dataIsEmpty() == true && !success) View.VISIBLE else View.GONE
                // checkCountDownData guards itself, so repeated successful refreshes start at most
                // one countdown.
                if (success) {
                    checkCountDownData()
                }
            }
        })
    }

    override fun initViewObservable() {
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        (activity as BaseActivity).changeStatusColor()
    }

    override fun getInitStatus(): Callback {
        return HomeSkeleton()
    }

    override fun initListener() {
        super.initListener()
        mBinding?.cmsPluginV?.getCMSView()?.setClickCallback(object : CMSCardViewAdapter.OnClickCallBack {
            override fun onclick(
                positionCard: Int,
                cardBean: CMSCardBean,
                positionNode: Int,
                nodeBean: CMSNodeBean?,
                isSubTitle: Boolean?
            ) {
                // Link priority is the node's link, then the card's subTitleLink for a subtitle
                // click, then the card's titleLink; for example, an empty node link, isSubTitle
                // true, an empty subTitleLink and titleLink x yield x.
                var link = ""
                if (nodeBean != null) {
                    val noteData: JSONObject? = if (nodeBean.nodeContent.isNullOrEmpty()) {
                        null
                    } else {
                        JSONObject(nodeBean.nodeContent!!)
                    }
                    link = noteData?.optString("link", "") ?: ""
                }
                if (isSubTitle != null && isSubTitle && link.isEmpty()) {
                    val cardData: JSONObject? = if (cardBean.cardContent.isNullOrEmpty()) {
                        null
                    } else {
                        JSONObject(cardBean.cardContent!!)
                    }
                    val subTitleLink = cardData?.optString("subTitleLink", "") ?: ""
                    if (subTitleLink.isNotEmpty()) {
                        link = subTitleLink
                    }
                }
                //卡片 ----跳转连接
                if (!cardBean.cardContent.isNullOrEmpty() && link.isEmpty()) {
                    val cardData: JSONObject? = if (cardBean.cardContent.isNullOrEmpty()) {
                        null
                    } else {
                        JSONObject(cardBean.cardContent!!)
                    }
                    val mLink = cardData?.optString("titleLink", "") ?: ""

                    if (mLink.isNotEmpty()) {
                        link = mLink
                    }
                }

                // The same link fills two slots of the ad record and is also passed as url; the
                // string submit returns is the route used below.
                val content = AdsContentBean.submit(AdsContentBean.eventName_ad_click, "", AdsBean(
                    nodeBean?.nodeNo,
                    System.currentTimeMillis().toString(),
                    link,
                    "",
                    link,
                    AdsBean.action_enter,
                    AdsBean.bannerlocation_wn_tool,
                    "",
                    businessLine = AdsBean.businessLine_sa
                ), url = link)
                // An empty result means no navigation, and routing exceptions are printed and
                // swallowed so a bad link does not crash the click.
                if (content.isNotEmpty()) {
                    try {
                        RouteUtil.getValidRoute(content, activity)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }

    override fun enableSwipeBack(): Boolean {
        return false
    }

    /**
     * These four fields are set from navigation arguments of the same names, with taskNo filling
     * mTaskNo, and they feed both the countdown and the request parameters.
     */
    @JvmField
    var stayTime: String? = ""

    @JvmField
    var redirection: String? = ""

    @JvmField
    var browseType: String? = ""

    @JvmField
    var mTaskNo: String? = ""

    private fun checkCountDownData() {
        // Returns when redirection is 1, when a countdown already exists, or when the browse type
        // or task number is missing.
        if (!redirection.isNullOrEmpty() && redirection == "1") return
        if (mCountViewUtil != null) return
        if (browseType.isNullOrEmpty() || mTaskNo.isNullOrEmpty()) return
        mCountViewUtil = CountViewUtil(mBinding?.layoutFloatingLayout?.layoutFloatingCountDown,
            mBinding?.layoutFloatingLayout?.txtFloatingCountDown,
            mBinding?.layoutFloatingLayout?.clTipsBottomCountDown,
            if (browseType.isNullOrEmpty()) "" else browseType!!, stayTime, mTaskNo)
        lifecycle.addObserver(mCountViewUtil!!)
        mCountViewUtil?.checkTask()

    }
    //更新请求参数
    override fun updateUrlParams() {
        // Leaves params untouched unless redirection is null, empty or 1; for example, redirection
        // 2 keeps the previous map, while 1 rebuilds it and includes redirection=1.
        if (!redirection.isNullOrEmpty() && redirection != "1") return
        // A fresh insertion-ordered map replaces the old one, so keys absent from this call do not
        // carry over.
        params = LinkedHashMap<String, String>()
        // The countdown's current time is passed while it exists; the stayTime argument is used
        // only without a countdown.
        mCountViewUtil?.let { params?.put("stayTime", it.currentTime.toString()) }
        if (!stayTime.isNullOrEmpty() && stayTime!!.isNotEmpty() && mCountViewUtil == null) {
            params?.put("stayTime", stayTime!!)
        }
        if (!redirection.isNullOrEmpty() && redirection!!.isNotEmpty()) {
            params?.put("redirection", redirection!!)
        }
        if (!browseType.isNullOrEmpty() && browseType!!.isNotEmpty()) {
            params?.put("browseType", browseType!!)
        }
        if (!mTaskNo.isNullOrEmpty() && mTaskNo!!.isNotEmpty()) {
            params?.put("taskNo", mTaskNo!!)
        }
    }
}
