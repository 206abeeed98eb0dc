/*
 * Shows one help task: it requests the task detail, a rule's guide images and a paged list of
 * helper records, then fills the goods card, a countdown, a button and progress bar that depend on
 * status, helper avatars, and two tabs (records and guide) that share one pull-to-refresh layout.
 * initData and onRefresh fire the three requests, and the observers in initViewObservable store
 * mHelpDetail and feed guideAdapter and recordAdapter as each response arrives. Sharing takes two
 * steps: getShareShortUrl asks the view model for a short link, and either the short-link observer
 * or its error observer then calls share, which builds the ShareBean and opens the share panel.
 * pageNum is shared by the load-more listener, which raises it, and the rank-list observer, which
 * lowers it again when a page comes back empty.
 */
package com.chaos.module_shop.help.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.CountDownTimer
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import chaos.glidehelper.GlideAdvancedHelper
import com.chaos.lib_common.utils.ValidateUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.WebApis
import com.chaos.lib_common.mvvm.view.BaseActivity
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.AppUtils
import com.chaos.lib_common.utils.GlideListener
import com.chaos.lib_common.utils.GsonUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.lib_common.widget.LablesView
import com.chaos.lib_common.widget.RecycleEmptyView
import com.chaos.module_common_business.model.formatPrice
import com.chaos.module_common_business.view.SharePopView
import com.chaos.module_shop.R
import com.chaos.module_shop.common.utils.formatPrice
import com.chaos.module_shop.common.view.AssistGuideEmptyView
import com.chaos.module_shop.common.view.AssistRecordingEmptyView
import com.chaos.module_shop.common.view.htmlTag.HtmlTagHandler
import com.chaos.module_shop.common.view.htmlTag.SpanTag
import com.chaos.module_shop.databinding.HelpDetailFragmentBinding
import com.chaos.module_shop.help.model.BargainRankLBean
import com.chaos.module_shop.help.model.BargainRankListResponse
import com.chaos.module_shop.help.model.HelpIngResponse
import com.chaos.module_shop.help.model.HelpRuleResponse
import com.chaos.module_shop.help.viewmodel.HelpDetailViewModel
import com.chaos.module_shop.home.model.ShareShortUrlBean
import com.chaos.rpc.utils.GlobalVarUtils
import com.fenmemex.share.ShareBean
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

/**
 * The view model's LiveData drives all screen state; the listeners only start requests or
 * navigate, except the tab clicks, which switch the lists directly.
 */
class HelpDetailFragment : BaseMvvmFragment<HelpDetailFragmentBinding, HelpDetailViewModel>(){

    @JvmField
    var helpId: String = ""

    /**
     * Set only by the detail observer when the response carries data; the click listeners check
     * isInitialized, and getShareShortUrl and share read it without a check because they are only
     * reached after that guard.
     */
    lateinit var mHelpDetail: HelpIngResponse
    var shareBean:ShareBean = ShareBean()
    /**
     * Filled from the short-link response; share falls back to the long help-detail URL when
     * either is empty.
     */
    var shortUrl:String? = ""
    var spareUrl:String? = ""

    /**
     * Also filled from the short-link response and kept across calls; share falls back to the
     * goods name, the default logo or the default share text when a value is empty.
     */
    var shareTitle:String? = ""
    var shareContent:String? = ""
    var shareImage:String? = ""

    private var sharePopView: BasePopupView? = null


    /**
     * Replaced each time initGoodsInfo runs, and the old timer is cancelled first, so a refresh
     * never leaves two timers writing to the same countdown views.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Read once when the fragment is created; its nickname and head URL go URI-encoded into the
     * long share URL.
     */
    private val userInfo = GlobalVarUtils.getUserInfo()
    /**
     * Cleared and refilled for each detail response with at most 10 entries; an empty string
     * stands in for a missing portrait so each record keeps its own avatar slot.
     */
    private val mPortraitDatas = ArrayList<String>()
    /**
     * One set reused for the invite button pulse; setAnimationForView returns early while it runs,
     * and the countdown's onFinish and onDestroyView cancel it.
     */
    private val mAnimatorSet = AnimatorSet()

    /**
     * Nothing in this class reassigns it, so the progress bar condition comes down to bargainType
     * being non-zero.
     */
    private var isRankingList = 0

    var guideAdapter: GuideAdapter = GuideAdapter()
    var recordAdapter: RecordAdapter = RecordAdapter()

    /**
     * Page 1 means the rank-list observer replaces the rows; any higher page appends them.
     */
    var pageNum = 1
    var pageSize = 10

    /**
     * 0 selects the record list with load-more on, 1 the guide images with load-more off; the
     * detail observer sets it from bargainType and the tab clicks overwrite it.
     */
    var tabSelectedIdx = 1

    val mFragmentContainerHelper = FragmentContainerHelper()

    /**
     * Sent with every detail request, both from initData and from onRefresh.
     */
    val pageType = "1"

    /**
     * Registers every observer once; the detail, short-link and error observers call clearStatus
     * to end the loading view that initData or getShareShortUrl showed.
     */
    override fun initViewObservable() {
        mViewModel.helpDetailResponse?.observe(this, {

            clearStatus()

            // A null payload skips the whole block, so the screen keeps whatever the previous
            // detail put there.
            val data = it.data as HelpIngResponse?
            if (data != null) {
                mHelpDetail = data.copy()

                // bargainType 2 opens the record tab, and any other value opens the guide tab; for
                // example 2 gives index 0, which enables load-more and shows
                // recyclerViewHelpRecord.
                tabSelectedIdx = if (mHelpDetail.bargainType == 2) 0 else 1

                if (tabSelectedIdx == 0) {
                    mBinding?.smartRefresh?.setEnableLoadMore(true)
                    mBinding?.recyclerViewHelpGuide?.visibility = View.GONE
                    mBinding?.recyclerViewHelpRecord?.visibility = View.VISIBLE
                } else {
                    mBinding?.smartRefresh?.setEnableLoadMore(false)
                    mBinding?.recyclerViewHelpGuide?.visibility = View.VISIBLE
                    mBinding?.recyclerViewHelpRecord?.visibility = View.GONE
                }

                // Must be set before rows bind, because convert picks between the success text and
                // the money amount from it.
                recordAdapter.setBargainType1(mHelpDetail.bargainType)

                // initGoodsInfo runs first, then initHelpRecord rebuilds the tab bar and applies
                // tabSelectedIdx again through mFragmentContainerHelper.
                initGoodsInfo()
                initHelpRecord()
            }
        })
        //分享短链
        mViewModel.shareShortUrl?.observe(this, {
            clearStatus()
            // Only a non-null payload overwrites the share fields; share is called either way, so
            // the panel still opens with fallback values.
            if(it.data!=null){
                val shortParam = (it.data as ShareShortUrlBean?)
                shortUrl = shortParam!!.shortUrl
                spareUrl = shortParam.spareUrl
                shareTitle = shortParam.shareTitle
                shareContent = shortParam.shareContent
                shareImage = shortParam.shareImage
            }
            share()
        })

        mViewModel.helpRuleResponse?.observe(this, {

            val data = it.data as HelpRuleResponse?

            val guidePic = data?.guidePics

            // guidePics holds a JSON array string, for example ["a.png","b.png"], which becomes
            // two guide rows; a null or empty value leaves the adapter's current rows unchanged.
            if(guidePic!= null && guidePic.isNotEmpty()){
                val rankingPicst = GsonUtils.fromJson(guidePic, List::class.java) as List<String>
                guideAdapter.setNewData(rankingPicst)
            }
        })

        mViewModel.bargainRankLisBeans?.observe(this, {
            // On page 1 the rows are replaced and the refresh ends; the last argument marks no
            // more data when ValidateUtils rejects the item list, which stops further load-more.
            if (pageNum == 1) {
                recordAdapter.setNewData((it.data as BargainRankListResponse?)?.items)
                mBinding?.smartRefresh?.finishRefresh(0, true, !ValidateUtils.isValidate((it.data as BargainRankListResponse?)?.items))
            } else {

                // Later pages append each returned item to the end of the existing rows.
                val data = it.data as BargainRankListResponse?

                val items = data?.items

                if(items!=null){
                    for (item in items) {
                        recordAdapter.addData(item)
                    }
                }

                // Ends the load-more with the same no-more-data rule as the first page.
                mBinding?.smartRefresh?.finishLoadMore(0, true, !ValidateUtils.isValidate((it.data as BargainRankListResponse?)?.items))
                // Rolls the page back after an empty page, so the next load-more asks for the same
                // page number again; for example an empty page 3 sets pageNum to 2 and the next
                // swipe requests 3 again.
                if(!ValidateUtils.isValidate((it.data as BargainRankListResponse?)?.items)){
                    pageNum--
                }
            }
        })
        // When the short link fails, share still runs and uses the long URL and the default
        // values.
        mViewModel.shareShortUrlErrorInfo?.observe(this, {
            share()
        })
        // Any request error ends the loading view and shows the message in a one-button confirm
        // dialog.
        mViewModel.errorInfo?.observe(this, {
            clearStatus()
            getCommonConfirmDialog(mActivity, "", it, "",getString(R.string.ok), {}, {}, true).show()
        })
    }

    /**
     * Renders the detail into the goods card, the status area, the avatar strip and the tips; it
     * runs again on every detail response, so each branch sets visibility explicitly.
     */
    private fun initGoodsInfo() {

        mBinding?.tvLowestPrice?.text = formatPrice(mHelpDetail.bargainDetailsCount.lowestMoney)
        mBinding?.tvPrice?.apply {
            text = formatPrice(mHelpDetail.goodsPriceMoney)
            // Strikes through the original price so it reads as the price before help, next to the
            // lowest price above it.
            paint.isStrikeThruText = true
        }
        mBinding?.tvGoodsName?.text = mHelpDetail.goodsName

        // The spec is only shown as labels when its string form starts with "[" and so parses as a
        // JSON list, for example ["Red","XL"] gives two labels; any other value leaves the labels
        // unchanged.
        if (mHelpDetail.goodsSpec!= null && mHelpDetail.goodsSpec.toString().startsWith("[")){

            val itemType = object : TypeToken<List<String?>?>() {}.type
            val mList = GsonUtils.fromJson<Any>(mHelpDetail.goodsSpec.toString(), itemType) as List<String>
            mBinding?.lablesSku?.setLabels(mList,
                object : LablesView.LabelTextProvider<String> {
                    override fun getLabelText(label: TextView?, position: Int, data: String): CharSequence {
                        label?.background = resources.getDrawable(R.drawable.shape_help_detail_sku)
                        return data
                    }
                })
        }
        GlideAdvancedHelper.getInstance(context, mBinding?.ivGoodsImg)
            .setCorner(4)
            .setError(R.mipmap.shop_defualt)
            .setUrl(mHelpDetail.images).loadImage()

        // The detail link, the goods card and the SKU row all open the same goods-detail route
        // with the same extras, marked as an invite.
        val activityId = mHelpDetail.activityId
        mBinding?.tvDetail?.setOnClickListener {

            val postcard = mRouter.build("/shop/help/goods_detail")
                .withString("id", activityId)
                .withString("help_id", mHelpDetail.id)
                .withString("market_price", formatPrice(mHelpDetail.goodsPriceMoney))
                .withBoolean("is_invite", true)
            RouterUtil.navigateTo(postcard)
        }
        mBinding?.layGoodsInfo?.setOnClickListener {
            val postcard = mRouter.build("/shop/help/goods_detail")
                .withString("id", activityId)
                .withString("help_id", mHelpDetail.id)
                .withString("market_price", formatPrice(mHelpDetail.goodsPriceMoney))
                .withBoolean("is_invite", true)
            RouterUtil.navigateTo(postcard)
        }
        mBinding?.layLablesSku?.setOnClickListener {
            val postcard = mRouter.build("/shop/help/goods_detail")
                .withString("id", activityId)
                .withString("help_id", mHelpDetail.id)
                .withString("market_price", formatPrice(mHelpDetail.goodsPriceMoney))
                .withBoolean("is_invite", true)
            RouterUtil.navigateTo(postcard)
        }

        val taskStatus = mHelpDetail.taskStatus
        // Stops any earlier countdown before the status branch decides whether to start a new one.
        countDownTimer?.cancel()

        // "1" means the task is running, "2" means it succeeded and "3" means it has ended; any
        // other status leaves these views as they were.
        when (taskStatus) {
            "1" -> {
                //倒计时
                val time = mHelpDetail.expiredTimeMillis
                var expiredTimeMillis:Long = 0
                // The value is used directly as the remaining duration in milliseconds; when it is
                // null or empty no timer starts and the countdown views keep their old text.
                if (!time.isNullOrEmpty()) {
                    expiredTimeMillis = time.toLong()

                   countDownTimer =  object : CountDownTimer(expiredTimeMillis, 1000) {

                       override fun onTick(restMis: Long) {

                           // For example restMis 3,725,000 gives 3,725 seconds, shown as 01, 02
                           // and 05; hours do not wrap at 24, so 90,000,000 ms shows 25.
                           mBinding?.tvHours?.text = String.format("%02d", restMis / 1000 / 60 / 60)
                           mBinding?.tvMinute?.text = String.format("%02d", restMis / 1000 / 60 % 60)
                           mBinding?.tvSeconds?.text = String.format("%02d", restMis / 1000 % 60)

                           // The language is checked on every tick, and it picks which of the two
                           // end-after views is visible.
                           val currentLanguage = com.chaos.lib_common.utils.GlobalVarUtils.getLang()

                           if (currentLanguage == mActivity.resources.getString(com.chaos.lib_common.R.string.language_en)) {
                               mBinding?.tvEndAfterFotEn?.visibility = View.VISIBLE
                               mBinding?.tvEndAfter?.visibility = View.GONE
                               mBinding?.tvEndAfterFotEn?.text =
                                   context?.resources?.getString(R.string.end_after, "")
                           } else {
                               mBinding?.tvEndAfterFotEn?.visibility = View.GONE
                               mBinding?.tvEndAfter?.visibility = View.VISIBLE
                               mBinding?.tvEndAfter?.text =
                                   context?.resources?.getString(R.string.end_after, "")
                           }
                       }

                       // When time runs out the countdown hides, the fail tips show and the invite
                       // pulse stops.
                       override fun onFinish() {
                           mBinding?.layCountdown?.visibility = View.GONE
                           mBinding?.tvHelpState?.text =
                               context?.resources?.getString(R.string.help_fail_tips)
                           mBinding?.tvHelpState?.visibility = View.VISIBLE
                           mBinding?.tvDes?.visibility = View.GONE
                           if (mAnimatorSet.isRunning) {
                               mAnimatorSet.cancel()
                           }
                       }
                   }.start()
                }

                mBinding?.tvDes?.visibility = View.VISIBLE

                // The message is wrapped in an html element and parsed with a tag handler that
                // renders span tags through SpanTag; API 24 and above need the overload that takes
                // a mode flag.
                val msg = mHelpDetail.userMsg
                if (msg != null) {
                    val handler = HtmlTagHandler()
                    handler.registerTag("span", SpanTag(context));
                    val content = "<html>$msg</html>"
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        mBinding?.tvDes?.setText(Html.fromHtml(content, Html.FROM_HTML_MODE_COMPACT, null, handler))
                    } else {
                        mBinding?.tvDes?.setText(Html.fromHtml(content,  null, handler))
                    }
                }



                mBinding?.tvInvite?.isEnabled = true
                mHelpDetail.buttonMsg?.let {
                    mBinding?.tvInvite?.text = it
                }
                // Starts the button pulse; this does nothing if the pulse is already running from
                // an earlier response.
                setAnimationForView(mBinding!!.tvInvite)

                // The bar shows only when someone has already helped; taskPrecent is a fraction,
                // so "0.35" sets the progress to 35.
                if (isRankingList != mHelpDetail.bargainType && mHelpDetail.bargainDetailsCount?.isBargainedCount?.toInt()?:0 > 0) {
                    mBinding?.progressbar?.visibility = View.VISIBLE
                    if (mHelpDetail.taskPrecent != null) {
                        mBinding?.progressbar?.progress = (mHelpDetail.taskPrecent!!.toFloat() * 100).toInt()
                    }
                } else {
                    mBinding?.progressbar?.visibility = View.GONE
                }
            }
            "2" -> {
                //助力成功
                mBinding?.progressbar?.visibility = View.GONE
                mBinding?.tvDes?.visibility = View.GONE
                mBinding?.tvHelpState?.text = context?.resources?.getString(R.string.help_successfully)
                mBinding?.tvHelpState?.visibility = View.VISIBLE
                mBinding?.layCountdown?.visibility = View.GONE
                mBinding?.tvInvite?.isEnabled = true
                mBinding?.tvInvite?.text = context?.getString(R.string.check_order)
            }
            "3" -> {
                //已结束
                mBinding?.progressbar?.visibility = View.GONE
                // On end the avatar strip also hides and the button is disabled, so its click
                // handler never sees status "3".
                mBinding?.daview?.visibility = View.GONE
                mBinding?.tvDes?.visibility = View.GONE
                mBinding?.tvHelpState?.text =
                    context?.resources?.getString(R.string.help_fail_tips)
                mBinding?.tvHelpState?.setTextColor(AppUtils.parseColor("#ADB6C8"))
                mBinding?.tvHelpState?.visibility = View.VISIBLE
                mBinding?.layCountdown?.visibility = View.GONE
                mBinding?.tvInvite?.isEnabled = false
                mBinding?.tvInvite?.text = context?.getString(R.string.end_help)
            }
        }

        mPortraitDatas.clear()

        // The avatar strip is shown only when the total helped count is above zero; a null count
        // counts as zero.
        if ( (mHelpDetail.bargainDetailsCount?.allBargainedCount?.toInt() ?: 0) > 0 ) {

            val rankList = mHelpDetail.bargainDetailList

            if(rankList!= null) {

                val size: Int = rankList.size
                // Up to 10 avatars: a list of 10 or fewer is used whole, and a longer one is cut
                // to its last 10; for example 15 records use indices 5 through 14.
                if (size < 11) {
                    for (record in rankList) {
                        val portrait: String? = record.userPortrait
                        if (!portrait.isNullOrEmpty()) {
                            mPortraitDatas.add(portrait)
                        }else{
                            mPortraitDatas.add("")
                        }
                    }
                } else {
                    for (i in rankList.subList(size - 10, size)) {
                        val portrait: String? = i.userPortrait
                        if (!portrait.isNullOrEmpty()) {
                            mPortraitDatas.add(portrait)
                        }else{
                            mPortraitDatas.add("")
                        }
                    }
                }
            }
            mBinding?.daview?.visibility = View.VISIBLE
            mBinding?.daview?.initDatas(mPortraitDatas)

        }else{
            mBinding?.daview?.visibility = View.GONE
        }
        val downloadMsg = mHelpDetail.downloadMsg
        // The download tips show only when the exponent flag is 1 and the message is not empty.
        if (mHelpDetail.isOpenBargainExponent == 1) {
            if (!downloadMsg.isNullOrEmpty()) {
                mBinding?.tvHelpTips?.visibility = View.VISIBLE
                mBinding?.tvHelpTips?.text = mHelpDetail.downloadMsg
            } else {
                mBinding?.tvHelpTips?.visibility = View.GONE
            }
        } else {
            mBinding?.tvHelpTips?.visibility = View.GONE
        }
    }

    /**
     * Builds the two-title tab bar each time a detail arrives; the title order matches
     * tabSelectedIdx, with 0 for records and 1 for the guide.
     */
    private fun initHelpRecord(){

        val mDataList: MutableList<String?> = mutableListOf (
            resources.getString(R.string.help_record),
            resources.getString(R.string.invite_guide)
        )

        val commonNavigator = CommonNavigator(context)
        // Adjust mode spreads both titles across the full width instead of letting them scroll.
        commonNavigator.isAdjustMode = true
        commonNavigator.scrollPivotX = 0.15f
        val tabAdapter = object : CommonNavigatorAdapter() {

            override fun getCount(): Int {
                return mDataList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = MyTransitionPagerTitleView(context)
                titleView.text = mDataList[index]
                titleView.normalColor = Color.GRAY
                titleView.selectedColor = Color.BLACK
                // A click repeats the observer's switch: it stores the index, moves the helper's
                // selection, and toggles load-more and the two lists.
                titleView.setOnClickListener {
                    // index 0 shows the help record list, index 1 the invite guide
                    tabSelectedIdx = index
                    mFragmentContainerHelper.handlePageSelected(index)
                    if (index == 0) {
                        mBinding?.smartRefresh?.setEnableLoadMore(true)
                        mBinding?.recyclerViewHelpGuide?.visibility = View.GONE
                        mBinding?.recyclerViewHelpRecord?.visibility = View.VISIBLE
                    } else {
                        mBinding?.smartRefresh?.setEnableLoadMore(false)
                        mBinding?.recyclerViewHelpGuide?.visibility = View.VISIBLE
                        mBinding?.recyclerViewHelpRecord?.visibility = View.GONE
                    }
                }
                return titleView
            }

            // There is no indicator line, so the selected tab shows only through title color and
            // scale.
            override fun getIndicator(context: Context): IPagerIndicator? {
                return null
            }
        }
        commonNavigator.adapter = tabAdapter
        commonNavigator.leftPadding = 0
        commonNavigator.rightPadding = 0
        mBinding?.magicIndicator?.navigator = commonNavigator
        val titleContainer = commonNavigator.titleContainer
        // A divider drawable sits between the titles, inset by 15dp at top and bottom.
        titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        titleContainer.dividerPadding = UIUtil.dip2px(context, 15.0)
        titleContainer.dividerDrawable = resources.getDrawable(R.drawable.shape_splitter)

        // The indicator is attached before handlePageSelected so the starting tab matches
        // tabSelectedIdx.
        mFragmentContainerHelper.attachMagicIndicator(mBinding?.magicIndicator)
        mFragmentContainerHelper.handlePageSelected(tabSelectedIdx)

        mBinding?.smartRefresh?.setEnableLoadMore(false)
        if (tabSelectedIdx == 0) {
            mBinding?.smartRefresh?.setEnableLoadMore(true)
            mBinding?.recyclerViewHelpGuide?.visibility = View.GONE
            mBinding?.recyclerViewHelpRecord?.visibility = View.VISIBLE
        } else {
            mBinding?.smartRefresh?.setEnableLoadMore(false)
            mBinding?.recyclerViewHelpGuide?.visibility = View.VISIBLE
            mBinding?.recyclerViewHelpRecord?.visibility = View.GONE
        }
    }

    override fun onBindLayout(): Int {
        return R.layout.help_detail_fragment
    }

    /**
     * Sets up both lists with full-size empty views; when context is null no empty view is set.
     */
    override fun initView() {

        clearStatus()

        mBinding?.recyclerViewHelpGuide?.layoutManager = LinearLayoutManager(context)
        guideAdapter.setEmptyView(context?.let {
            AssistGuideEmptyView(it).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                showType = RecycleEmptyView.NO_DATA
            }
        })
        mBinding?.recyclerViewHelpGuide?.adapter = guideAdapter

        mBinding?.recyclerViewHelpRecord?.layoutManager = LinearLayoutManager(context)
        recordAdapter.setEmptyView(context?.let {
            AssistRecordingEmptyView(it).apply {
                noDataImageResource = R.mipmap.img_zljl
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                setImageViewWH(width = 200f, height = 150f)
                showType = RecycleEmptyView.NO_DATA
            }
        })
        mBinding?.recyclerViewHelpRecord?.adapter = recordAdapter
    }


    /**
     * Shows the loading view and fires the detail, rule and first rank-list requests together; the
     * order of their responses does not matter because each observer updates separate views.
     */
    override fun initData() {

        showLoadingView("")
        mViewModel.getHelpDetail(helpId, pageType)
        mViewModel.getRuleByLocale("1000000000000001")
        mViewModel.getBargainRankList(helpId, pageNum, pageSize)
    }

    /**
     * Wires search, share, the invite button and pull-to-refresh; share and invite do nothing
     * until the first detail has loaded.
     */
    override fun initListener() {

        mBinding?.let {
            //跳转搜索
            it.helpDetailSearch?.setOnClickListener {
                RouterUtil.navigateTo("/shop/search", 0)
            }
            //分享
            it.helpDetailShare.setOnClickListener {
                if (::mHelpDetail.isInitialized) getShareShortUrl()
            }
            it.tvInvite.setOnClickListener {

                if (!::mHelpDetail.isInitialized) return@setOnClickListener
                // Running tasks open sharing, a successful task opens its order, and the ended or
                // unknown statuses do nothing.
                when(mHelpDetail.taskStatus){
                    //进行中
                    "1" -> {
                        getShareShortUrl()
                    }
                    // 助力成功
                    "2" -> {
                        // Without an order number a toast explains that the order is not ready
                        // instead of navigating.
                        if (mHelpDetail.orderNo!=null){
                            mHelpDetail.orderNo?.also {
                                val postcard = mRouter.build("/shop/order_detail")
                                    .withString("orderNo", it)
                                RouterUtil.navigateTo(postcard)
                            }
                        }else{
                            ToastUtil.showToast(
                                ToastUtil.LEVEL_I,
                                getString(R.string.order_verify_tips)
                            )
                        }
                    }

                }
            }
            //下拉刷新
            it.smartRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // The page is raised before the request; the rank-list observer lowers it
                    // again if the page comes back empty.
                    pageNum++
                    mViewModel.getBargainRankList(helpId, pageNum, pageSize)
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    // A refresh resets to page 1 so the rank-list observer replaces the rows, then
                    // repeats all three initial requests.
                    pageNum = 1

                    mViewModel.getHelpDetail(helpId, pageType)
                    mViewModel.getRuleByLocale("1000000000000001")
                    mViewModel.getBargainRankList(helpId, pageNum, pageSize)
                }
            })
        }

    }

    /**
     * Each row loads one guide image URL as a bitmap into a custom target; a failed load leaves
     * the view as it was.
     */
    inner  class GuideAdapter(layoutId:Int = R.layout.item_help_detail_guide_list): com.chad.library.adapter.base.BaseQuickAdapter<String, com.chad.library.adapter.base.BaseViewHolder>(layoutId){

        override fun convert(helper: BaseViewHolder, url: String?) {
            val imageView: ImageView = helper.getView(R.id.iv_guide)
            Glide.with(mContext)
                .asBitmap()
                .load(url)
                .listener(GlideListener.requestListener(url))
                .into(object : CustomViewTarget<ImageView, Bitmap>(imageView) {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        imageView.setImageBitmap(resource)
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                    }

                    // Glide calls this when the request is cleared, for example when the row is
                    // recycled, so the view stops showing the old bitmap.
                    override fun onResourceCleared(placeholder: Drawable?) {
                        imageView.setImageDrawable(placeholder)
                    }
                })
        }
    }

    /**
     * Binds one helper record per row: a circular avatar, the name, and either a success text or
     * the amount taken off.
     */
    inner  class RecordAdapter(layoutId:Int = R.layout.item_help_detail_record_list):
        BaseQuickAdapter<BargainRankLBean,BaseViewHolder>(layoutId){

        var bargainType: Int = 0

        fun setBargainType1(bargainType:Int) {
            this.bargainType = bargainType
        }

        override fun convert(helper: BaseViewHolder, item: BargainRankLBean?) {
            GlideAdvancedHelper.getInstance(mContext, helper.getView(R.id.iv_avatar))
            .setCircle(true).setPlaceholder(R.mipmap.default_avatar).
                setError(R.mipmap.default_avatar).
                setUrl(item?.img).
                loadImage()
            helper.getView<TextView>(R.id.tv_name).text = item?.userName

            // Type 0 shows the success text; any other type shows the formatted amount with a
            // leading minus sign.
            if (bargainType == 0) {
                helper.getView<TextView>(R.id.tv_help_money).text = context?.getString(R.string.help_successfully)
            } else {
                helper.getView<TextView>(R.id.tv_help_money).text = "- " + item?.money?.let { formatPrice(it) }
            }
        }
    }


    /**
     * Scales each title between minScale and full size as the tab selection moves.
     */
    class MyTransitionPagerTitleView(context: Context?) : ColorTransitionPagerTitleView(context) {



        var minScale: Float = 0.75f

        override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
            super.onEnter(index, totalCount, enterPercent, leftToRight)
                // Example: with minScale 0.75 and enterPercent 0.5 the scale is 0.875; onLeave
                // runs the same line in reverse, reaching 0.75 at leavePercent 1.
                scaleX = minScale + (1.0f - minScale) * enterPercent
                scaleY = minScale + (1.0f - minScale) * enterPercent

        }

        override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
            super.onLeave(index, totalCount, leavePercent, leftToRight)

                scaleX = 1.0f + (minScale - 1.0f) * leavePercent
                scaleY = 1.0f + (minScale - 1.0f) * leavePercent


        }
    }
    /**
     * Refreshes the status bar color every time this fragment becomes visible.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        (activity as BaseActivity).changeStatusColor()

    }

    /**
     * Pulses the view from 1 to 1.06 and back every 500 ms, repeating forever; the early return
     * keeps repeated detail responses from adding more animators to the running set.
     */
    private fun setAnimationForView(view: View?) {
        if (mAnimatorSet.isRunning) {
            return
        }
        val scaleXAnimator: ObjectAnimator = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.06f, 1f)
        val scaleYAnimator: ObjectAnimator = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.06f, 1f)
        scaleXAnimator.repeatCount = ObjectAnimator.INFINITE
        scaleYAnimator.repeatCount = ObjectAnimator.INFINITE
        mAnimatorSet.duration = 500
        mAnimatorSet.play(scaleXAnimator).with(scaleYAnimator)
        mAnimatorSet.start()
    }

    /**
     * Shows the loading view and asks the view model for a short link; the short-link observer or
     * its error observer then ends the flow by calling share.
     */
    fun getShareShortUrl(){

        showLoadingView()

            val shareImage: String?

        if (mHelpDetail.images.isNullOrEmpty()){
            shareImage = "https://img.example/assets/share-logo.png"
        }else{
            shareImage = mHelpDetail.images
        }

            val shareTitle: String?

        if (mHelpDetail.goodsName.isNullOrEmpty()){

            shareTitle = ""
        }else{
            shareTitle = mHelpDetail.goodsName
        }
        // The nickname and head URL are URI-encoded so spaces or ampersands cannot break the query
        // string.
        val shareFromUrl = WebApis.webBase + WebApis.helpDetailPath +
                "id=${mHelpDetail.id}" +
                "&isWeiXin=false&name=${Uri.encode(userInfo.nickName)}&userImg=${Uri.encode(userInfo.headURL)}"

        mViewModel.getShareShortUrl(shareFromUrl,1002,mHelpDetail.activityId, shareImage, shareTitle, getString(R.string.share_help_def))

    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so it cannot tick after the fragment is destroyed.
        if(countDownTimer!=null){
            countDownTimer!!.cancel()
        }
    }

    override fun onBackPressedSupport(): Boolean {
            return super.onBackPressedSupport()

    }

    /**
     * Only runs while attached to an activity; each ShareBean field prefers the short-link value
     * and otherwise falls back to the goods name, the long URL, the default logo or the default
     * text.
     */
    fun share(){
        if (activity != null){

            shareBean.title = if(shareTitle.isNullOrEmpty())mHelpDetail.goodsName else shareTitle

            // This is the same long URL that getShareShortUrl sent, so the fallback leads to the
            // same page as the short link.
            val sharefromUrl =  WebApis.webBase + WebApis.helpDetailPath +
                    "id=${mHelpDetail.id}" +
                    "&isWeiXin=false&name=${Uri.encode(userInfo.nickName)}&userImg=${Uri.encode(userInfo.headURL)}"

            shareBean.url = if(shortUrl.isNullOrEmpty()) sharefromUrl else shortUrl
            shareBean.facebookWebpageUrl = if(spareUrl.isNullOrEmpty()) sharefromUrl else spareUrl
            shareBean.thumbUrl = if(shareImage.isNullOrEmpty()) "https://img.example/assets/share-logo.png" else shareImage
            shareBean.description = if(shareContent.isNullOrEmpty())getString(R.string.share_help_def ) else shareContent

            // A new popup is built on every call, and sharePopView always holds the latest one.
            sharePopView = XPopup.Builder(context)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .enableDrag(false)
                .asCustom(
                    SharePopView(activity!!, shareBean,
                        mHelpDetail.goodsName ?: "",
                        object : SharePopView.ShareCallBack() {}
                    )
                )
                .show()
        }
    }

    override fun onDestroyView() {
        // Cancels the pulse before the views are destroyed, so the animators stop writing to a
        // view that is gone.
        if(mAnimatorSet.isRunning){
            mAnimatorSet.cancel()
        }
        super.onDestroyView()
    }

    override fun enableSimplebar(): Boolean {
        return false
    }

}
