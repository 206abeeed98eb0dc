/*
 * Shows a friend's bargain-help page. initData requests the help detail for helpId, the guide
 * images and a recommended product list through HelpDetailViewModel, and initViewObservable routes
 * each LiveData result into the views. The first detail response, while helpSuccess is false, goes
 * through initGoodsInfo, which picks the layout by taskStatus and may start a countdown and a
 * pulsing help button. Tapping that button posts saveBargainDetails once the user is logged in and
 * mHelpDetail is set. A successful save sets helpSuccess and refetches the detail, so the next
 * detail response only refreshes the copy text and avatars. Any save result sets isBargain, which
 * turns the same button into navigation to the user's own help list.
 */
package com.chaos.module_shop.help.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.CharacterStyle
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import chaos.glidehelper.GlideAdvancedHelper
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.Constans
import com.chaos.lib_common.mvvm.view.BaseActivity
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.AppUtils
import com.chaos.lib_common.utils.GlideListener
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.GsonUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.lib_common.widget.LablesView
import com.chaos.module_common_business.model.Price
import com.chaos.module_common_business.model.formatPrice
import com.chaos.module_shop.R
import com.chaos.module_shop.common.utils.ImageUtils
import com.chaos.module_shop.common.view.IContributeClickListener
import com.chaos.module_shop.common.view.ShopContributeToSuccessPopView
import com.chaos.module_shop.common.view.htmlTag.HtmlTagHandler
import com.chaos.module_shop.common.view.htmlTag.SpanTag
import com.chaos.module_shop.databinding.HelpFriendFragmentNewBinding
import com.chaos.module_shop.help.model.BargainDetail
import com.chaos.module_shop.help.model.CouponListBean
import com.chaos.module_shop.help.model.HelpIngResponse
import com.chaos.module_shop.help.model.HelpRuleResponse
import com.chaos.module_shop.help.viewmodel.HelpDetailViewModel
import com.chaos.module_shop.home.adapter.ShopHomeListAdapter
import com.chaos.module_shop.home.model.HomeListBean
import com.chaos.module_shop.home.model.ShopProductBean
import com.chaos.lib_common.utils.ScreenUtils
import com.chaos.rpc.LoginLoader
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

// 好友助力页：展示商品信息以及砍价金额
@Route(path = "/shop/help/help_friend")
@NBSInstrumented
class HelpFriendFragment : BaseMvvmFragment<HelpFriendFragmentNewBinding, HelpDetailViewModel>() {

    @JvmField var helpId: String? = ""

    /**
     * Created in initGoodsInfo when the detail has a remaining time; cancelled when a save result
     * arrives and in onDestroy.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Set to true after a successful save. It switches the detail observer from the full
     * initGoodsInfo build to a refresh of only the invite text, the description and the avatars.
     */
    var helpSuccess = false

    /**
     * Assigned only when the first detail response arrives. Clicking the help button earlier
     * does nothing.
     */
    lateinit var mHelpDetail: HelpIngResponse

    var headListAdapter = HeadListAdapter()

    /**
     * Placeholder entry whose portrait is the "default_img" marker, which HeadListAdapter draws as
     * the local add icon instead of loading a URL.
     */
    private val bargainDetailDefault = BargainDetail("", "", "", "", "default_img", 0, Price())

    var ruleAdapter = RuleAdapter()

    /**
     * Page number and page size sent with the recommended products request in initData.
     */
    var pageNum = 1

    var pageSize = 10

    /**
     * Becomes true once a save result arrives, when showHelpedTxt runs, or when taskStatus is "2"
     * or "3". While it is true, the help button pops this page and opens the help list instead of
     * posting a save.
     */
    var isBargain = false

    /**
     * A single set shared by every setAnimationForView call, so the pulse can be checked for
     * running and cancelled from the save observer and from onDestroy.
     */
    private val mAnimatorSet = AnimatorSet()

    /**
     * Sent with both detail requests: the one in initData and the refetch after a successful save.
     */
    val pageType = "2"

    /**
     * Copied from the save response, or set by showHelpedTxt when the detail shows that this user
     * already helped.
     */
    var isBargainSuccess = false

    /**
     * One handler shared by every Html.fromHtml call on this page; registerTag("span", ...) is
     * called on it before messages that may carry span tags are parsed.
     */
    val htmlTagHandler = HtmlTagHandler()

    /**
     * Built in initView, and initListener sets its click listener, so initView has to run before
     * initListener.
     */
    private lateinit var listAdapter: ShopHomeListAdapter

    /**
     * Holds the portrait URLs passed to avatarView, at most ten taken from one detail list; the
     * success refresh clears it before refilling it.
     */
    var avatarList = arrayListOf<String>()

    /**
     * Compared with bargainType in updateHelpTips. A bargainType equal to this value shows the
     * bargained-count text; any other value shows the helped-goods amount.
     */
    private var isRankingList: Int = 0

    /**
     * Binds each BargainDetail row to a head image. The "default_img" portrait marker shows the
     * local add icon; any other value is loaded as a URL, with the default avatar as both
     * placeholder and error image.
     */
    inner class HeadListAdapter(layoutId: Int = R.layout.item_help_head_list) :
        BaseQuickAdapter<BargainDetail, BaseViewHolder>(layoutId) {
        override fun convert(helper: BaseViewHolder, item: BargainDetail?) {
            val userImg = item?.userPortrait
            if (userImg == "default_img") {
                helper.getView<ImageView>(R.id.iv_head).setImageResource(R.mipmap.help_add)
            } else {
                GlideAdvancedHelper.getInstance(mContext, helper.getView<ImageView>(R.id.iv_head))
                    .setPlaceholder(R.mipmap.default_avatar)
                    .setError(R.mipmap.default_avatar).setUrl(userImg).loadImage()
            }
        }

    }

    /**
     * Binds each guide image URL. Glide decodes it as a bitmap, centre-crops it and rounds the
     * corners by 10dp converted to pixels, then a CustomTarget puts the bitmap on the row's
     * ImageView.
     */
    inner class RuleAdapter(layoutId: Int = R.layout.item_help_detail_guide_list) :
        BaseQuickAdapter<String, BaseViewHolder>(layoutId) {
        override fun convert(helper: BaseViewHolder, url: String?) {
            val imageView = helper.getView<ImageView>(R.id.iv_guide)
            val requestBuilder = Glide.with(mContext).asBitmap().load(url)
            val radius = ScreenUtils.dp2px(mContext, 10f)
            requestBuilder.transform(CenterCrop(), RoundedCorners(radius))
                .listener(GlideListener.requestListener(url)).into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        imageView.setImageBitmap(resource)
                    }

                    // Nothing is held by this target, so there is nothing to release; the
                    // ImageView keeps the last bitmap it was given.
                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
        }

    }

    /**
     * Each time the fragment becomes visible, the host activity's status bar colour is reset; the
     * cast requires the host to be a BaseActivity.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        (activity as BaseActivity).changeStatusColor()
    }

    override fun enableSimplebar(): Boolean {
        return false
    }

    override fun onBindLayout(): Int {
        return R.layout.help_friend_fragment_new
    }

    /**
     * Creates the recommended products adapter with a takeAway callback that does nothing, and
     * lays the products out in a two-column vertical staggered grid.
     */
    override fun initView() {
        listAdapter =
            ShopHomeListAdapter(R.layout.item_shop_home_list, object : ShopHomeListAdapter.BtnOnClickListener {
                override fun takeAway(
                    item: HomeListBean?
                ) {
                }
            }, ImageUtils.getGlobalTag(context, 12f))
        mBinding?.recyclerViewProducts?.adapter = listAdapter
        mBinding?.recyclerViewProducts?.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
    }

    /**
     * Shows the loading view, then fires up to three requests whose results arrive through the
     * observers in initViewObservable. Only the detail, save and error observers call clearStatus.
     */
    override fun initData() {
        showLoadingView("")
        mBinding?.recyclerViewHelpRule?.adapter = ruleAdapter
        mBinding?.recyclerViewHelpRule?.layoutManager = LinearLayoutManager(context)
        // Without a help id no detail is requested, but the guide images and the recommended
        // products are still requested.
        if (!helpId.isNullOrEmpty()) {
            mViewModel.getHelpDetail(
                helpId!!,
                pageType
            )
        }
        // Guide images come from this rule request; the helpRuleResponse observer parses their
        // guidePics.
        mViewModel.getRuleByLocale("1000000000000001")
        mViewModel.getProductList(pageNum,pageSize)
    }

    override fun initListener() {
        mBinding?.apply {
            ivBack.setOnClickListener {
                pop()
            }
            // The same button has two roles. Once isBargain is set, it pops this page and opens
            // the help list. Before that, it needs a logged-in user and a loaded detail, and then
            // posts saveBargainDetails.
            tvHelpFriend.setOnClickListener {
                if (isBargain) {
                    pop()
                    val postcardMyHelp = ARouter.getInstance().build("/shop/help")
                    RouterUtil.navigateTo(postcardMyHelp)
                } else {
                    if (!LoginLoader.getInstance().isLogin()) {
                        // The login route gets this page's route path and a bundle holding the
                        // help id under "id", the same key the generated injector reads.
                        val bundle = Bundle()
                        bundle.putString("id", helpId)
                        val postcardLogin = mRouter.build(Constans.Router.Home.F_LOGIN)
                            .withString("login_skip_path", "/shop/help/help_friend")
                            .withBundle("login_bundle", bundle).withString("businessLine", "TinhNow")
                        RouterUtil.navigateTo(postcardLogin)
                        return@setOnClickListener
                    }
                    if (!::mHelpDetail.isInitialized) {
                        return@setOnClickListener
                    }
                    // The loading view stays up until the save observer or the error observer
                    // calls clearStatus.
                    showLoadingView("")
                    mViewModel.saveBargainDetails(mHelpDetail.id, mHelpDetail.activityId)
                }
            }
            tvMyHelp.setOnClickListener {
                val postcardMyHelp = ARouter.getInstance().build("/shop/help")
                RouterUtil.navigateTo(postcardMyHelp)
            }
            tvMore.setOnClickListener {
                pop()
            }
        }
        // Products with productType "2" open the help goods detail by activityId; every other type
        // opens the regular goods detail by productId.
        listAdapter.setOnItemClickListener { _, _, position ->
            val shopProductBean: ShopProductBean? = listAdapter.data[position] as ShopProductBean
            if (shopProductBean!!.productType == "2") {
                val postCard: Postcard = ARouter.getInstance().build("/shop/help/goods_detail").withString("id", shopProductBean!!.activityId)
                RouterUtil.navigateTo(postCard)
            } else {
                mRouter.build("/shop/goods_detail").withString("productId", shopProductBean.productId).run {
                    RouterUtil.navigateTo(this)
                }
            }
        }
    }

    override fun initViewObservable() {
        // Stores a copy of each detail response. While helpSuccess is false, it builds the whole
        // page through initGoodsInfo. After a successful save, it only rewrites the invite text,
        // the description and the avatars, and shows the recommendations.
        mViewModel.helpDetailResponse?.observe(this, Observer {
            clearStatus()
            it.data?.apply {
                mHelpDetail = this.copy()
                if (helpSuccess) {
                    mHelpDetail.helpCopywritingV2?.let {
                        // With a price, the invite text is the copy, a dash, then the formatted
                        // price; for example, copy "You helped" with a formatted price P gives
                        // "You helped-P". Without a price, only the copy is shown.
                        if (mHelpDetail.userMsgPrice != null) {
                            mBinding?.tvInviteDes?.text =
                                it + "-" + formatPrice(
                                    mHelpDetail.userMsgPrice
                                )
                        } else {
                            mBinding?.tvInviteDes?.text = it
                        }
                    }
                    mHelpDetail.userMsg?.let {
                        htmlTagHandler.registerTag("span", SpanTag(context))
                        // The message is wrapped in an html element before parsing. API 24 and
                        // later use the compact mode flag; older versions use the three-argument
                        // overload.
                        val html = "<html>$it</html>"
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            mBinding?.tvDes?.text = Html.fromHtml(
                                html,
                                Html.FROM_HTML_MODE_COMPACT,
                                null,
                                htmlTagHandler
                            )
                        } else {
                            mBinding?.tvDes?.text = Html.fromHtml(html, null, htmlTagHandler)
                        }
                    }
                    // Cleared first, so the refetched list replaces the avatars that initGoodsInfo
                    // added instead of extending them.
                    avatarList.clear()
                    mHelpDetail.bargainDetailList?.let {
                        val size = it.size
                        // A size below 11 means ten or fewer entries, and all of them are used.
                        // From 11 on, only the last ten are used; for example, 14 entries gives
                        // subList(4, 14), which covers indices 4 to 13.
                        if (size < 11) {
                            it.forEach {
                                avatarList.add(it.userPortrait)
                            }
                        } else {
                            it.subList(size - 10, size).forEach {
                                avatarList.add(it.userPortrait)
                            }
                        }
                        if (avatarList.isNotEmpty()) {
                            mBinding?.avatarView?.initDatas(avatarList)
                        }
                    }
                    mBinding?.layoutRecommend?.visibility = View.VISIBLE
                } else {
                    initGoodsInfo()
                }
            }
        })
        // Any save result sets isBargain, so the main button then navigates to the help list. The
        // response's isBargainSuccess chooses between the success path, with its refetch and
        // popup, and the failure path, which shows the response's text.
        mViewModel.saveBargainDetailsResponse?.observe(this, Observer {
            clearStatus()
            it.data?.apply {
                this@HelpFriendFragment.isBargain = true
                // The qualifier is needed because inside apply the bare name resolves to the
                // response's own isBargainSuccess, and that is also what the check below reads.
                this@HelpFriendFragment.isBargainSuccess = this.isBargainSuccess
                if (isBargainSuccess) {
                    mBinding?.apply {
                        // helpSuccess is set before the refetch so that the next detail response
                        // takes the light refresh path instead of initGoodsInfo.
                        helpSuccess = true
                        countDownTimer?.cancel()
                        layoutCountdown.visibility = View.GONE
                        mAnimatorSet.cancel()
                        tvHelpedTips?.visibility = View.VISIBLE
                        tvHelpedTips?.text = getString(R.string.help_friend_success_tips)
                        tvHelpFriend?.text = getString(R.string.initiate_my_help)
                        tvMyHelp?.visibility = View.GONE
                        mViewModel.getHelpDetail(
                            helpId ?: "", pageType
                        )
                        // The popup gets the price, copy and coupons from the save response, but
                        // the bargainType from the earlier loaded mHelpDetail.
                        showHelpSuccessPopup(userMsgPrice, helpCopywritingV2, mHelpDetail.bargainType, couponList)
                    }
                } else {
                    mBinding?.apply {
                        countDownTimer?.cancel()
                        mAnimatorSet.cancel()
                        layoutCountdown.visibility = View.GONE
                        tvHelpFriend?.text = getString(R.string.initiate_my_help)
                        tvMyHelp?.visibility = View.GONE
                        tvHelpedTips?.visibility = View.VISIBLE
                        tvHelpedTips?.text = info

                        helpCopywritingV2?.let {
                            // Copy that contains the text "span" is parsed as HTML so its tags
                            // style the text; any other copy is shown as plain text.
                            if (it.contains("span")) {
                                val html = "<html>$it</html>"
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    mBinding?.tvInviteDes?.text = Html.fromHtml(
                                        html,
                                        Html.FROM_HTML_MODE_COMPACT,
                                        null,
                                        htmlTagHandler
                                    )
                                } else {
                                    mBinding?.tvInviteDes?.text = Html.fromHtml(html, null, htmlTagHandler)
                                }
                            } else {
                                mBinding?.tvInviteDes?.text = it
                            }
                        }
                        userMsg?.let {
                            htmlTagHandler.registerTag("span", SpanTag(context))
                            val html = "<html>$it</html>"
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                mBinding?.tvDes?.text = Html.fromHtml(
                                    html,
                                    Html.FROM_HTML_MODE_COMPACT,
                                    null,
                                    htmlTagHandler
                                )
                            } else {
                                mBinding?.tvDes?.text = Html.fromHtml(html, null, htmlTagHandler)
                            }
                        }
                        layoutRecommend?.visibility = View.VISIBLE
                    }
                }

            }
        })

        // guidePics holds a JSON array string of image URLs. An empty or null value leaves the
        // guide list as it was.
        mViewModel.helpRuleResponse?.observe(this, Observer {
            val pics = (it.data as HelpRuleResponse?)?.guidePics
            val rule = (it.data as HelpRuleResponse?)?.ruleContent
            if (!pics.isNullOrEmpty()) {
                val list = GsonUtils.fromJson<List<String>>(pics, List::class.java)
                ruleAdapter.setNewData(list)
            }
        })

        // Each result replaces the grid's contents with its list.
        mViewModel.productListBeans?.observe(this, Observer {
            it.data?.apply {
                listAdapter.setNewData(this.list)
            }
        })



        // Any error clears the loading state and shows a confirm dialog with the message and an OK
        // button whose callbacks do nothing.
        mViewModel.errorInfo?.observe(this, Observer {
            clearStatus()
            getCommonConfirmDialog(
                mActivity,
                "",
                it,
                "",
                getString(R.string.ok),
                {},
                {},
                true).show()
        })

    }

    /**
     * Fills the goods info from mHelpDetail, so it can only run after the detail observer has
     * assigned that field; bargainDetailsCount must be non-null for the lowest price. It then
     * branches on taskStatus. "1" either shows the already-helped state or starts the countdown
     * and the help button. "2" and "3" both show the over text and the helped amount, and "2" also
     * hides the countdown.
     */
    private fun initGoodsInfo() {
        mBinding?.tvLowestPrice?.text = formatPrice(mHelpDetail.bargainDetailsCount!!.lowestMoney)
        mBinding?.tvPrice?.apply {
            text = formatPrice(mHelpDetail.goodsPriceMoney)
            // Strikes through the original goods price, shown next to the lowest price.
            paint.setStrikeThruText(true)
        }
        mBinding?.tvGoodsName?.text = mHelpDetail.goodsName
        mHelpDetail.goodsSpec?.let {
            // goodsSpec is parsed as a JSON string list only when it starts with "["; for example,
            // ["Red","XL"] gives two labels. Any other value shows no SKU labels.
            if (it.startsWith("[")) {
                val skuList = GsonUtils.fromJson<List<String>>(it, object : TypeToken<List<String>>() {}.type)
                mBinding?.lablesSku?.setLabels(skuList, object : LablesView.LabelTextProvider<String> {
                    override fun getLabelText(label: TextView?, position: Int, data: String): CharSequence {
                        label?.background = resources.getDrawable(R.drawable.shape_help_detail_sku)
                        return data
                    }
                })
            }
        }
        GlideAdvancedHelper.getInstance(context, mBinding?.ivGoodsImg)
            .setUrl(mHelpDetail.images)
            .loadImage()
        mHelpDetail.userTaskInfoVO?.let {
            GlideAdvancedHelper.getInstance(context, mBinding?.ivUserImg)
                .setPlaceholder(R.mipmap.default_avatar)
                .setError(R.mipmap.default_avatar).setUrl(it.userImage).loadImage()
        }
        mHelpDetail.taskStatus?.let {
            when (it) {
                "1" -> {
                    // When isHelpedBargain is 1, showHelpedTxt sets the done state and no
                    // countdown is started.
                    if (mHelpDetail.isHelpedBargain == 1) {
                        showHelpedTxt()
                    } else {
                        // The string is read as the remaining milliseconds, and the timer ticks
                        // every second. For example, 3725000 gives 3725 seconds: hours 3725/60/60
                        // = 1, minutes 62 % 60 = 2 and seconds 3725 % 60 = 5, shown as 01, 02 and
                        // 05. Hours are not wrapped at 24.
                        mHelpDetail.expiredTimeMillis?.let { times ->
                            if (times.isNotEmpty()) {
                                val long = times.toLong()
                                countDownTimer = object : CountDownTimer(long, 1000) {
                                    override fun onTick(p0: Long) {
                                        mBinding?.apply {
                                            layoutCountdown.visibility = View.VISIBLE
                                            tvHours?.text = String.format("%02d", p0 / 1000 / 60 / 60)
                                            tvMinute?.text = String.format("%02d", p0 / 1000 / 60 % 60)
                                            tvSeconds?.text = String.format("%02d", p0 / 1000 % 60)
                                            // Compares the global language with the English
                                            // language string to choose one of two end-after
                                            // views; both views get the end_after text with an
                                            // empty argument.
                                            if (GlobalVarUtils.lang == mActivity.resources.getString(com.chaos.lib_common.R.string.language_en)) {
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
                                    }

                                    // When the time runs out, the description and the help button
                                    // are hidden, and the tips and invite text switch to the over
                                    // messages.
                                    override fun onFinish() {
                                        mBinding?.apply {
                                            tvDes.visibility = View.GONE
                                            tvHelpedTips?.visibility = View.VISIBLE
                                            tvHelpedTips?.text = getString(R.string.help_is_over)
                                            tvInviteDes.text = getString(R.string.activity_over_early_next)
                                            tvHelpFriend.visibility = View.GONE
                                        }
                                    }
                                }.start()
                            }
                        }
                        mBinding?.tvDes?.visibility = View.VISIBLE
                        mHelpDetail.userMsg?.let {
                            htmlTagHandler.registerTag("span", SpanTag(context))
                            val html = "<html>$it</html>"
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                mBinding?.tvDes?.text = Html.fromHtml(
                                    html,
                                    Html.FROM_HTML_MODE_COMPACT,
                                    null,
                                    htmlTagHandler
                                )
                            } else {
                                mBinding?.tvDes?.text = Html.fromHtml(html, null, htmlTagHandler)
                            }
                        }

                        mHelpDetail.helpCopywritingV2?.let {
                            htmlTagHandler.registerTag("span", SpanTag(context))
                            val html = "<html>$it</html>"
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                mBinding?.tvInviteDes?.text = Html.fromHtml(
                                    html,
                                    Html.FROM_HTML_MODE_COMPACT,
                                    null,
                                    htmlTagHandler
                                )
                            } else {
                                mBinding?.tvInviteDes?.text = Html.fromHtml(html, null, htmlTagHandler)
                            }
                        }
                        mBinding?.tvHelpFriend?.isEnabled = true
                        mBinding?.tvHelpFriend?.text = getString(R.string.help_friend_now)
                        // Starts the shared pulse animation on the help button.
                        mBinding?.tvHelpFriend!!.setAnimationForView()
                    }

                }
                "2" -> {
                    // Sets isBargain so the button leads to the help list, then shows the over
                    // text and the helped amount.
                    isBargain = true
                    mBinding?.layoutCountdown?.visibility = View.GONE
                    mBinding?.tvHelpedTips?.visibility = View.VISIBLE
                    mBinding?.tvHelpedTips?.text = getString(R.string.help_is_over)
                    mHelpDetail.helpCopywritingV2?.let {
                        mBinding?.tvInviteDes?.text = it
                    }
                    mBinding?.tvHelpFriend?.text = getString(R.string.initiate_my_help)
                    mBinding?.tvMyHelp?.visibility = View.GONE
                    mBinding?.layoutRecommend?.visibility = View.VISIBLE
                    updateHelpTips(formatPrice(mHelpDetail.helpedPriceMoney))
                }
                "3" -> {
                    isBargain = true
                    mBinding?.tvHelpedTips?.visibility = View.VISIBLE
                    mBinding?.tvHelpedTips?.text = getString(R.string.help_is_over)
                    mHelpDetail.helpCopywritingV2?.let {
                        mBinding?.tvInviteDes?.text = it
                    }
                    mBinding?.tvHelpFriend?.text = getString(R.string.initiate_my_help)
                    mBinding?.tvMyHelp?.visibility = View.GONE
                    mBinding?.layoutRecommend?.visibility = View.VISIBLE
                    updateHelpTips(formatPrice(mHelpDetail.helpedPriceMoney))
                }
            }
        }

        mHelpDetail.bargainDetailsCount?.allBargainedCount?.toInt()
        mHelpDetail.bargainDetailsCount?.notBargainedCount?.toInt()

        // Appends the portraits of at most the last ten entries, with the same size rule as the
        // detail observer's refresh.
        mHelpDetail.bargainDetailList?.let {
            val size = it.size
            if (size < 11) {
                it.forEach {
                    avatarList.add(it.userPortrait)
                }
            } else {
                it.subList(size - 10, size).forEach {
                    avatarList.add(it.userPortrait)
                }
            }
            if (avatarList.isNotEmpty()) {
                mBinding?.avatarView?.initDatas(avatarList)
            }
        }

    }

    /**
     * Puts the page into the done state when the detail shows that this user already helped. It
     * sets both flags, so the button opens the help list, then shows the success tips, the copy
     * with an optional price, and the helped amount.
     */
    private fun showHelpedTxt() {
        isBargain = true
        isBargainSuccess = true
        mBinding?.apply {
            layoutCountdown?.visibility = View.GONE
            tvHelpedTips?.visibility = View.VISIBLE
            tvHelpedTips?.text = getString(R.string.help_friend_success_tips)
            mHelpDetail.helpCopywritingV2?.let {
                if (mHelpDetail.userMsgPrice != null) {
                    mBinding?.tvInviteDes?.text = it + "-" + formatPrice(mHelpDetail.userMsgPrice)
                } else {
                    mBinding?.tvInviteDes?.text = it
                }
            }
            // 自己也帮忙砍过价格，显示成已砍
            mBinding?.tvHelpFriend?.text = getString(R.string.initiate_my_help)
            mBinding?.tvMyHelp?.visibility = View.GONE
        }
        mBinding?.layoutRecommend?.visibility = View.VISIBLE
        updateHelpTips(formatPrice(mHelpDetail.helpedPriceMoney))
    }

    /**
     * Writes the tip line into tvDes. When bargainType differs from isRankingList, the
     * helped_goods text is coloured dark and followed by "-" and the amount, so an amount A gives
     * "<helped_goods>-A" with only the first part coloured. Otherwise the helped_bargain text,
     * formatted with isBargainedCount, is coloured dark, with the count coloured red.
     */
    private fun updateHelpTips(
        helpedMoney: String
    ) {
        if (mHelpDetail.bargainType != isRankingList) {
            val helpGoods = getString(R.string.helped_goods)
            val firstLowerSpan = ForegroundColorSpan(AppUtils.parseColor("#343B4D"))
            val builder = SpannableStringBuilder(helpGoods)
            builder.append("-$helpedMoney")
            builder.setSpan(
                firstLowerSpan, 0, helpGoods.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            mBinding?.tvDes?.text = builder
        } else {
            val helpBargain = getString(R.string.helped_bargain, mHelpDetail.bargainDetailsCount?.isBargainedCount)
            val builder = SpannableStringBuilder(helpBargain)
            val firstLowerSpan = ForegroundColorSpan(AppUtils.parseColor("#343B4D"))
            val twoLowerSpan = ForegroundColorSpan(AppUtils.parseColor("#FE2337"))
            val bargainedCount = mHelpDetail.bargainDetailsCount?.isBargainedCount
            // indexOf finds where the count text sits in the formatted string; for example, count
            // "3" in "3 friends helped" gives start 0 and end 1. If the count is missing or not
            // found, the text is shown without colour spans.
            val helpedDesStartIndex = if (bargainedCount != null) {
                helpBargain.indexOf(bargainedCount)
            } else {
                -1
            }
            if (helpedDesStartIndex != -1 && bargainedCount != null) {
                // The red span over the count is added after the dark span that covers the full
                // range.
                builder.setSpan(
                    CharacterStyle.wrap(firstLowerSpan),
                    0,
                    helpBargain.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                builder.setSpan(
                    CharacterStyle.wrap(twoLowerSpan),
                    helpedDesStartIndex, helpedDesStartIndex + bargainedCount.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                mBinding?.tvDes?.text = builder
            } else {
                mBinding?.tvDes?.text = builder
            }
        }
    }

    /**
     * Shows a popup that slides in from the bottom, closes on an outside touch and cannot be
     * dragged. Its two actions pop this page and open either the help list or the coupon page.
     * Nothing is shown if the fragment has no context.
     */
    private fun showHelpSuccessPopup(
        bargainMoney: Price?,
        helpCopywritingV2: String?,
        bargainType: Int,
        couponList: List<CouponListBean>?
    ) {
        context?.let {
            XPopup.Builder(context).popupAnimation(PopupAnimation.TranslateFromBottom).dismissOnTouchOutside(true)
                .enableDrag(false)
                .asCustom(
                    ShopContributeToSuccessPopView(
                        it, helpCopywritingV2, bargainMoney, bargainType, couponList,
                        object : IContributeClickListener {
                            override fun onClick() {
                                pop()
                                val postcardMyHelp = ARouter.getInstance().build("/shop/help")
                                RouterUtil.navigateTo(postcardMyHelp)
                            }

                            override fun viewNowCoupon() {
                                pop()
                                val postcardHelpMy = ARouter.getInstance().build("/shop/coupon")
                                RouterUtil.navigateTo(postcardHelpMy)
                            }
                        })
                ).show()
        }
    }

    /**
     * Pulses the view to 1.06 times its size and back on both axes, 500 ms per cycle, repeating
     * without end. It returns early while the shared set is running, so repeated calls do not
     * restart it.
     */
    private fun View.setAnimationForView() {
        if (mAnimatorSet.isRunning()) {
            return
        }
        val scaleX = ObjectAnimator.ofFloat(this, "scaleX", 1f, 1.06f, 1f)
        val scaleY = ObjectAnimator.ofFloat(this, "scaleY", 1f, 1.06f, 1f)
        scaleX.repeatCount = ValueAnimator.INFINITE
        scaleY.repeatCount = ValueAnimator.INFINITE
        mAnimatorSet.setDuration(500)
        mAnimatorSet.play(scaleX).with(scaleY)
        mAnimatorSet.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the ticker so onTick does not touch the binding after destroy, and stops the
        // button animation.
        countDownTimer?.cancel()
        mAnimatorSet.cancel()
    }
}
