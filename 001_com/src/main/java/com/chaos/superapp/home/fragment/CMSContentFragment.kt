/*
 * Hosts a CMS-driven page under a simple title bar, and initView sets up the CMS plugin view with
 * a page label before adding callbacks for refresh, card clicks, app-bar offset and page template.
 * A click opens the route in a "link", "subTitleLink" or "titleLink" field of the node or card
 * JSON. The share button and the offset listener share mAppBarOffset and mClickForShare, so a
 * share tapped while the bar is collapsed waits until the bar is fully expanded. After a
 * successful refresh a browse-task countdown may start, and updateUrlParams passes the task fields
 * and the seconds left on as URL parameters.
 */
package com.chaos.superapp.home.fragment

import android.util.Log
import android.view.View
import android.widget.ImageView
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_common_business.cms.adapter.CMSCardViewAdapter
import com.chaos.module_common_business.cms.model.CMSCardBean
import com.chaos.module_common_business.cms.model.CMSNodeBean
import com.chaos.module_common_business.cms.view.CMSViewBase
import com.chaos.module_common_business.event.CommonSelectAddressEvent
import com.chaos.module_common_business.tracker.SkipWithTrack
import com.chaos.module_common_business.util.CountViewUtil
import com.chaos.module_common_business.util.RouteUtil
import com.chaos.module_common_business.view.BaseCMSFragment
import com.chaos.superapp.R
import com.chaos.superapp.databinding.CmsFragmentBinding
import com.chaos.superapp.home.viewmodel.CMSViewModel
import com.chaos.superapp.zcommon.util.extension.clickShare
import com.google.android.material.appbar.AppBarLayout
import org.json.JSONObject

/**
 * CMS容器Fragment
 */
class CMSContentFragment :
    BaseCMSFragment<CmsFragmentBinding, CMSViewModel>() {

    /**
     * Set only when the page template callback reports type "12". onBindBarRightIcon reads it, so
     * the bar is rebuilt through initSimpleBar right after it changes.
     */
    private var mIsDeliveryPage = false

    /**
     * The argument fields are filled by the autowired injector from the fragment's arguments, and
     * each one is null when its argument is missing.
     */
    @JvmField
    var stayTime: String? = ""

    @JvmField
    var redirection: String? = ""

    @JvmField
    var browseType: String? = ""

    @JvmField
    var mTaskNo: String? = ""

    @JvmField
    var pagelable: String? = ""

    @JvmField
    var needChooseCity: String? = ""

    /**
     * Created at most once by checkCountDownData. While it exists, updateUrlParams sends its
     * remaining time instead of the stayTime argument.
     */
    var mCountViewUtil: CountViewUtil? = null

    override fun enableSwipeBack(): Boolean = false

    override fun initViewObservable() {
    }

    /**
     * 绑定布局
     */
    override fun onBindLayout(): Int {
        return R.layout.cms_fragment
    }

    override fun onBindBarRightIcon(): Array<Int>? {
        // Returning null leaves the bar without right icons on pages that are not delivery pages.
        return if (mIsDeliveryPage) {
            arrayOf(R.drawable.ic_delivery_share, R.drawable.ic_delivery_search)
        } else null
    }

    /**
     * The last vertical offset reported by the CMS view's app bar, where 0 means the bar is fully
     * expanded.
     */
    private var mAppBarOffset = 0

    /**
     * A pending share from onRight1Click, which the offset listener carries out and clears once
     * the offset comes back to 0.
     */
    private var mClickForShare = false

    override fun onRight1Click(v: View) {
        super.onRight1Click(v)
        // Sharing happens at once only when the bar is expanded. Otherwise the view scrolls to the
        // top and the offset listener finishes the share.
        if (mAppBarOffset == 0) {
            this@CMSContentFragment.mActivity.clickShare(
                "CMSContentFragment",
                pagelable ?: "QUANERA_HOME",
                mBinding?.cmsPluginV
            )
        } else {
            mClickForShare = true
            mBinding?.cmsPluginV?.getCMSView()?.scrollToTopForScreen()
        }
    }

    override fun onRight2Click(v: View) {
        super.onRight2Click(v)
        RouterUtil.navigateTo(SkipWithTrack.build("/home/search", mBinding))
    }

    override fun initView() {
        // The default label is used both to set up the CMS view and as the share label.
        if (pagelable.isNullOrEmpty()) pagelable = "QUANERA_HOME"
        pagelable?.let {
            setCMSView(mBinding?.cmsPluginV?.getCMSView(), it, mBinding?.cmsPluginV)
        }
        (parentFragment)?.apply {
            // The parent is matched by its class's simple name, and the back arrow is hidden only
            // inside that parent.
            if (this.javaClass.simpleName.equals("SpMainFragment")) {
                mSimpleTitleBar.getLeftCustomView()
                    .findViewById<ImageView>(com.chaos.lib_common.R.id.iv_back).visibility =
                    View.INVISIBLE
            }
        }
        showInitView()

        /**
         * CMS模板页面刷新回调，刷新成功后检查任务倒计时
         */
        this.mBinding?.cmsPluginV?.mOnRefreshCallBack = object : CMSViewBase.OnRefreshCallBack {
            override fun onResult(success: Boolean) {
                // Status is cleared and the title reset from the CMS view's page name after every
                // refresh, but the countdown check runs only after a successful one.
                clearStatus()
                setTitle(mBinding?.cmsPluginV?.getCMSView()?.mPageName)
                if (success) checkCountDownData()
            }
        }

        mBinding?.cmsPluginV?.getCMSView()?.setClickCallback(object :
            CMSCardViewAdapter.OnClickCallBack {
            override fun onclick(
                positionCard: Int, cardBean: CMSCardBean,
                positionNode: Int, nodeBean: CMSNodeBean?, isSubTitle: Boolean?
            ) {
                Log.d("setOnClick", "$cardBean----$nodeBean")
                // A node click uses the node's "link". Without a node, a card click uses
                // "subTitleLink" when isSubTitle is true and "titleLink" otherwise, and a null
                // isSubTitle counts as false.
                if (nodeBean != null) {
                    val content = nodeBean.nodeContent
                    var contentJson: JSONObject? = null
                    if (!content.isNullOrEmpty())
                        contentJson = JSONObject(content)

                    //如果节点内容中有link，优先使用
                    val link = contentJson?.optString("link", "")
                    if (!link.isNullOrEmpty())
                        try {
                            // A failure while routing is only printed, so a bad link does not
                            // escape the click callback.
                            RouteUtil.getValidRoute(link)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                } else {
                    if (isSubTitle != null && isSubTitle) {
                        val content = cardBean.cardContent
                        if (!content.isNullOrEmpty()) {
                            val contentJson = JSONObject(content)
                            //子标题路由
                            var link = contentJson.optString("subTitleLink", "")
                            if (!link.isNullOrEmpty())
                                try {
                                    RouteUtil.getValidRoute(link)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                        }

                    } else {
                        val content = cardBean.cardContent
                        if (!content.isNullOrEmpty()) {
                            val contentJson = JSONObject(content)
                            //标题路由
                            var link = contentJson.optString("titleLink", "")
                            if (!link.isNullOrEmpty())
                                try {
                                    RouteUtil.getValidRoute(link)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                        }
                    }
                }
            }
        })

        mBinding?.cmsPluginV?.getCMSView()?.mOnOffsetListener = object : CMSViewBase.OnOffsetListener {
            override fun offset(appBarLayout: AppBarLayout, verticalOffset: Int) {
                // Stored on every callback so that onRight1Click can decide whether to share right
                // away.
                mAppBarOffset = verticalOffset
                if (verticalOffset == 0) {
                    // The pending share runs once here and the flag is reset, so later returns to
                    // offset 0 do not share again.
                    if (mClickForShare) {
                        mClickForShare = false
                        this@CMSContentFragment.mActivity.clickShare(
                            "CMSContentFragment",
                            pagelable ?: "QUANERA_HOME",
                            mBinding?.cmsPluginV
                        )
                    }
                }
            }
        }

        //版面模板
        mBinding?.cmsPluginV?.getCMSView()?.setOnPageTemplate(object : CMSViewBase.OnPageTemplateCallBack {
            override fun onResult(type: String) {
                // Only template type "12" switches on delivery mode, and other types leave the
                // title bar as it is.
                if (type == "12") {
                    mIsDeliveryPage = true
                    initSimpleBar(mSimpleTitleBar)
                }
            }
        })

        // Any non-empty value opens the map picker in "select" mode.
        if (!needChooseCity.isNullOrEmpty()) {
            RouterUtil.navigateTo(
                mRouter.build("/home/select_inmmap")
                    .withString("type", "select")
                    .withInt("mapStyle", 209)
                    .withString("buttonTitle", "")
                    .withString("cms", "cms")
            )
        }
    }

    override fun initData() {
    }

    override fun reSelectAddressEvent(event: CommonSelectAddressEvent) {
        super.reSelectAddressEvent(event)
        // The chosen coordinates are stored before they are used to request the popup data.
        mLat = event.addressBean.latitude
        mLot = event.addressBean.longitude
        getPopDate(mLat, mLot, true)
    }

    private fun checkCountDownData() {
        // The checks run in order: redirection "1" skips the countdown, an existing countdown is
        // never replaced, and browseType and taskNo must both be present. For example, redirection
        // "0" with both set starts a countdown.
        if (!redirection.isNullOrEmpty() && redirection == "1") return
        if (mCountViewUtil != null) return
        if (!browseType.isNullOrEmpty() && !mTaskNo.isNullOrEmpty()) {
            // browseType is already known to be non-empty here, so browseTask equals it and the
            // non-null assertion holds.
            val browseTask = if ((browseType?.length ?: 0) > 0) browseType else ""
            mCountViewUtil = CountViewUtil(
                mBinding?.layoutFloatingLayout?.layoutFloatingCountDown, mBinding?.layoutFloatingLayout?.txtFloatingCountDown,
                mBinding?.layoutFloatingLayout?.clTipsBottomCountDown, browseTask!!, stayTime, mTaskNo
            )
            // The util is registered as a lifecycle observer before checkTask runs.
            lifecycle.addObserver(mCountViewUtil!!)
            mCountViewUtil?.checkTask()
        }
    }

    override fun updateUrlParams() {
        // Parameters are built only when redirection is empty, null or "1". For example, "0"
        // returns at once and leaves params untouched, while "1" replaces params with a new map.
        if (!redirection.isNullOrEmpty() && redirection != "1") return
        params = mutableMapOf()
        // The countdown's seconds left are passed while it exists; a non-empty stayTime argument
        // is used only without a countdown.
        mCountViewUtil?.currentTime?.let { stayTime ->
            params?.put("stayTime", stayTime.toString())
        }
        stayTime?.let { if (it.isNotEmpty() && mCountViewUtil == null) params?.put("stayTime", it) }
        // Empty values are left out. The task number is sent under the key "taskNo".
        redirection?.let { if (it.isNotEmpty()) params?.put("redirection", it) }
        browseType?.let { if (it.isNotEmpty()) params?.put("browseType", it) }
        mTaskNo?.let { if (it.isNotEmpty()) params?.put("taskNo", it) }
    }

    override fun enableSimplebar(): Boolean = true
}
