/*
 * Shows and edits the signed-in user's profile page: avatar, nickname, email, mobile, contact
 * number, gender, birthday, education, profession, and linked Facebook, WeChat, Google and
 * Telegram accounts. initData paints the cached user info, then fetches it again, and both copies
 * go through initUserInfo. initUserInfo resets every row to its unset look and rewires its click
 * handlers, so it can run any number of times. Edits change the same UserInfoBean held in
 * mUserInfoBean and in MineInfoViewModel.mViewModelUserInfoBean, and each edit sends the whole
 * bean with LoginLoader.updateUserInfo. The avatar and Google binding leave through activity
 * results that come back together in onActivityResult, while the EventBus handlers patch single
 * fields after edits made on other screens.
 */
package com.chaos.module_supper.mine.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.util.ArrayMap
import android.util.Log
import android.view.View
import android.widget.TextView

import chaos.glidehelper.GlideAdvancedHelper

import com.chaos.lib_common.event.NetErrorEvent
import com.chaos.lib_common.mvvm.view.BaseFragment
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.GsonUtils
import com.chaos.lib_common.utils.PackageAvailableUtil
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.lib_common.utils.topsnackbar.TopSnackUtil
import com.chaos.lib_common.utils.crop
import com.chaos.lib_common.utils.fixPictureSelectorActivityNotClose
import com.chaos.lib_common.utils.requestPermissionPhotoSelect
import com.chaos.lib_common.widget.showBottomChoiceDialog
import com.chaos.lib_common.widget.EducationSelectBottomPopView
import com.chaos.lib_common.widget.OnProfessionSelectListener
import com.chaos.lib_common.widget.ProfessionSelectBottomPopView
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.event.ActivityResultEvent
import com.chaos.module_common_business.event.TgBindEvent
import com.chaos.module_common_business.event.UserInfoUpdateEvent
import com.chaos.module_common_business.util.LKDataManager
import com.chaos.module_common_business.util.LogUtils
import com.chaos.module_supper.R
import com.chaos.module_supper.databinding.SpMineInfoFragmentVTwoBinding
import com.chaos.module_supper.mine.viewmodel.MineInfoViewModel
import com.chaos.module_supper.utils.obj2Long
import com.chaos.module_supper.utils.showError
import com.chaos.module_supper.view.BirthdaySelectBottomPopView
import com.chaos.net_utils.net.BaseResponse
import com.chaos.rpc.LoginLoader
import com.chaos.rpc.bean.MultipleFileResultBean
import com.chaos.rpc.bean.UserInfoBean
import com.chaos.rpc.utils.GlobalVarUtils
import com.fenmemex.share.LoginHelper
import com.google.android.gms.auth.api.identity.BeginSignInRequest
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.auth.api.identity.SignInClient
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.ApiException
import com.google.gson.reflect.TypeToken
import com.jakewharton.rxbinding3.view.clicks
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.SelectMimeType
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.interfaces.OnSelectListener
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.yalantis.ucrop.UCrop

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 个人信息
 */
@SuppressLint("CheckResult")
@NBSInstrumented
class MineInfoFragmentSV2 : BaseMvvmFragment<SpMineInfoFragmentVTwoBinding, MineInfoViewModel>() {
    /**
     * Latest non-null bean passed to initUserInfo. uploadPhoto and the UserInfoUpdateEvent handler
     * edit it in place. Until the first bean arrives it is null, so those paths do nothing.
     */
    private var mUserInfoBean: UserInfoBean? = null;
    /**
     * Set only on the request code CHOOSE_REQUEST path in onActivityResult; reading it before a camera result
     * would throw, because it is lateinit.
     */
    private lateinit var compressPath: String
    /**
     * Set to true when thirdBinds lists APP_WECHAT or a WeChat bind request succeeds; nothing in
     * this class sets it back to false.
     */
    internal var isBindWx = false
    /**
     * Set to true when thirdBinds lists FACEBOOK or the Facebook bind call succeeds; nothing in
     * this class sets it back to false.
     */
    internal var isBindFb = false
    /**
     * Becomes true from thirdBinds or a successful Google bind, and false again when the bind
     * request fails.
     */
    private var isBindGoogle = false
    /**
     * Re-entry guard for the Facebook success callback while a bind request is running. The
     * request result, a cancel, an error, or a NetErrorEvent for the bind URL clears it.
     */
    internal var isLoadingFb = false
    /**
     * Created lazily by bindWx or bindFb and then shared by both. Activity results reach it from
     * the last branch of onActivityResult and from ActivityResultEvent.
     */
    private var mLoginHelper: LoginHelper? = null;

    override fun onBindLayout(): Int {
        return R.layout.sp_mine_info_fragment_v_two;
    }

    /**
     * Both are set only in initData, and only when Play services report as available. bindGoogle
     * and the REQ_ONE_TAP branch read them, and reading a lateinit before it is set throws.
     */
    private lateinit var oneTapClient: SignInClient
    private lateinit var signInRequest: BeginSignInRequest

    /**
     * 判断google服务是否可用
     */
    fun hasService(mContext: Context?): Boolean {
        // The availability code is compared with 0. A null context makes the let yield null, which
        // never equals 0, so the method then returns false.
        val result = 0
        return (mContext?.let {
            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(it)
        } == result)
    }

    /**
     * Request code for the One Tap sign-in intent. onActivityResult sends this code to the branch
     * that reads the credential.
     */
    private val REQ_ONE_TAP = 2

    /**
     * Order matters here: the Google probe runs first, then the cached and fresh user info, page
     * tracing, and finally the login channels from remote config that drive the Telegram row.
     */
    override fun initData() {
        // This sign-in is only a probe whose pending intent is never launched. The Google row
        // appears only if One Tap can start and the googleLogin remote flag is "on"; a failure
        // just clears the loading state.
        if (hasService(context)) {
            oneTapClient = Identity.getSignInClient(mActivity)
            signInRequest = BeginSignInRequest.builder()
                .setGoogleIdTokenRequestOptions(
                    BeginSignInRequest.GoogleIdTokenRequestOptions.builder()
                        .setSupported(true)
                        .setServerClientId(getString(R.string.your_web_client_id))
                        // Show all accounts on the device.
                        .setFilterByAuthorizedAccounts(false)
                        .build()
                )
                .setAutoSelectEnabled(true)
                .build()

            oneTapClient.beginSignIn(signInRequest)
                .addOnSuccessListener(mActivity) { result ->
                    if (FirebaseHelper.getInstance()
                                       .getValue("googleLogin").asString == "on") {
                        mBinding?.clGoogle?.visibility = View.VISIBLE;
                    }
                }
                .addOnFailureListener(mActivity) { e ->
                    clearStatus()
                }
        }

        Log.d("MineInfoFragmentSV2", "initData---读取缓存")
        // The cached info is painted first so the page fills at once. The network result then
        // repaints through the same initUserInfo, and fetch errors are ignored, so the cached view
        // stays.
        initUserInfo(GlobalVarUtils.getUserInfo());
        Log.d("MineInfoFragmentSV2", "initData---拉取最新数据")
        LoginLoader.getInstance()
                   .userInfo
                   .subscribe({ info: BaseResponse<UserInfoBean> ->
                                  initUserInfo(info.data)
                              }, { }).accept()

        Log.d("MineInfoFragmentSV2", "initData---页面埋点")
        // Tracing failures are swallowed so they cannot stop the page setup.
        try {
            val map = ArrayMap<String, Any>().apply {
                put("time", System.currentTimeMillis())
            }
            LKDataManager.traceEvent("other", "MyInformationPageView", "MyInformationPageView", map, this@MineInfoFragmentSV2)
        }catch (e: Exception) {
        }
        initMockLocation()

        val supportedLoginList =
            FirebaseHelper.getInstance()
                          .getValue("supported_login_channels").asString
        // Remote config holds a JSON array of channel names. For example, ["Telegram","Google"]
        // gives a two-item list, and a null parse falls back to an empty list.
        val loginBtnList: ArrayList<String> = GsonUtils.fromJson<ArrayList<String>>(supportedLoginList, object : TypeToken<ArrayList<String>>() {}.type) ?: arrayListOf()
        // The list is appended to and never cleared. A rerun of initData adds the same names
        // again, and that does not change the contains check below.
        mLoginBtnList.addAll(loginBtnList)

        if (mLoginBtnList.contains("Telegram")) {
            mBinding?.clTelegram?.visibility = View.VISIBLE;
            // Only the Telegram channel triggers this status query. It stores the bot link for
            // gotoTg and sets the bind label; query errors are ignored and leave the label as it
            // was.
            CommonApiLoader.queryUserTgStatus()
                           .subscribe({
                                          botLinkUrl = it.data.botLink ?: ""
                                          val hasBind = it.data.hasBind
                                          refreshBingTg(hasBind);
                                      }, { }).accept()
        }
    }

    /**
     * Empty until queryUserTgStatus answers; a null bot link is stored as empty.
     */
    internal var botLinkUrl: String = ""

    private val mLoginBtnList = mutableListOf<String>()

    /**
     * When bound, tapping the label opens a bottom unbind popup, and its callback redraws the row
     * as unbound. When unbound, tapping opens the bot link through gotoTg.
     */
    private fun refreshBingTg(hasBind: Boolean) {
        // 已绑定、未绑定 暂时都是可点击的
        setBindTextView(mBinding?.tvTelegramAccountBind, hasBind)
        if (hasBind) {
            mBinding?.tvTelegramAccountBind?.let {
                it.clicks().subscribe {
                    context?.let { context ->
                        XPopup.Builder(context)
                              .popupAnimation(PopupAnimation.TranslateFromBottom)
                              .enableDrag(false)
                              .asCustom(UnBindTgPopupView(context) { refreshBingTg(false) })
                              .show()
                    }
                }
            }
        } else {
            mBinding?.tvTelegramAccountBind?.let {
                it.clicks().subscribe {
                    gotoTg(botLinkUrl)
                }
            }
        }
    }

    /**
     * Opens the link with ACTION_VIEW only when either Telegram package is installed. Otherwise a
     * warning snack shows, anchored on the Telegram row.
     */
    internal fun gotoTg(url: String) {
        if (PackageAvailableUtil.checkApkExist(context, "org.telegram.messenger") || PackageAvailableUtil.checkApkExist(context, "org.telegram.messenger.web")) {
            val intent = Intent("android.intent.action.VIEW");
            intent.data = Uri.parse(url);
            startActivity(intent);
        } else {
            TopSnackUtil.showWarningTopSnack(mBinding?.clTelegram, getString(com.chaos.module_common_business.R.string.login_tg_not_install_toast), 33);
        }
    }

    fun isBindWx(): Boolean {
        return isBindWx
    }

    fun setBindWx(isBindWx: Boolean) {
        this.isBindWx = isBindWx
    }

    fun isBindGoogle(): Boolean {
        return isBindGoogle
    }

    fun setBindGoogle(isBindGoogle: Boolean) {
        this.isBindGoogle = isBindGoogle
    }

    /**
     * A null or empty nickname keeps the layout's text. The click always routes to the nickname
     * editor.
     */
    private fun initUserInfoNickName(u: UserInfoBean) {
        val nickName = u.nickName
        if ((nickName?.length?:0) > 0) {
            mBinding?.tvNickname?.text = nickName
        }
        mBinding?.tvNickname?.setOnClickListener {
            RouterUtil.navigateTo("/sp/nickname")
        }
    }

    /**
     * All three views are hidden first, so a rerun from UserInfoUpdateEvent starts clean. A status
     * of null, empty or "10" shows the set prompt and arrow and routes to the email screen. Any
     * other status shows the address and replaces the click with a no-op.
     */
    private fun initUserInfoEmail(u: UserInfoBean) {
        mBinding?.tvEmailSet?.visibility = View.GONE
        mBinding?.tvEmail?.visibility = View.GONE
        mBinding?.igvEmailGo?.visibility = View.GONE

        val emailStatus = u.emailStatus
        if (emailStatus == null || emailStatus.isEmpty() || emailStatus == "10") {
            mBinding?.tvEmailSet?.visibility = View.VISIBLE
            mBinding?.igvEmailGo?.visibility = View.VISIBLE
            mBinding?.clEmail?.setOnClickListener {
                RouterUtil.navigateTo("/sp/email_v2")
            }
        } else {
            mBinding?.tvEmail?.visibility = View.VISIBLE
            mBinding?.tvEmail?.text = u.email
            mBinding?.clEmail?.setOnClickListener {
                // 不接受操作
            }
        }
    }

    /**
     * The row starts with the set prompt, and a non-empty number takes its place. The click
     * captures tempNumber, so the contact screen gets the current number, or an empty string when
     * there is none.
     */
    private fun initUserContact(userInfoBean: UserInfoBean) {
        mBinding?.tvContactSet?.visibility = View.VISIBLE
        mBinding?.tvContact?.visibility = View.GONE

        var tempNumber = ""
        val contactNumber = userInfoBean.contactNumber
        if (contactNumber?.isNotEmpty() == true) {
            mBinding?.tvContact?.visibility = View.VISIBLE
            mBinding?.tvContactSet?.visibility = View.GONE
            mBinding?.tvContact?.text = contactNumber
            tempNumber = contactNumber
        }
        mBinding?.clContact?.setOnClickListener {
            val postCard = mRouter.build("/home/phone_contact")
                .withString("phone_param", tempNumber)
            RouterUtil.navigateTo(postCard)
        }
    }

    /**
     * With no mobile, the row routes to phone setup with biz UPDATE_USER_MOBILE. phone_param
     * receives u.mobile, which on this path is null or empty. A stored mobile is shown read-only
     * with a no-op click.
     */
    private fun initUserInfoMobile(u: UserInfoBean) {
        mBinding?.tvPhoneSet?.visibility = View.GONE
        mBinding?.tvPhoneGo?.visibility = View.GONE
        mBinding?.tvPhone?.visibility = View.GONE

        val mobile = u.mobile
        if (mobile == null || mobile.isEmpty()) {
            mBinding?.tvPhoneSet?.visibility = View.VISIBLE
            mBinding?.tvPhoneGo?.visibility = View.VISIBLE
            mBinding?.clPhone?.setOnClickListener {
                val postCard = mRouter.build("/home/phone_set")
                    .withString("phone_param", u.mobile)
                    .withString("biz","UPDATE_USER_MOBILE")
                RouterUtil.navigateTo(postCard)
            }
        } else {
            mBinding?.tvPhone?.visibility = View.VISIBLE
            mBinding?.tvPhone?.text = u.mobile
            mBinding?.clPhone?.setOnClickListener {
                // 不接受操作
            }
        }
    }

    /**
     * Null input returns at once, so a failed or empty fetch keeps the previous state. Each setter
     * below changes this same bean before updateUserInfo sends it whole. Each row is reset before
     * it is filled, so repeated calls give the same screen.
     */
    internal fun initUserInfo(userInfoBean: UserInfoBean?) {
        if (userInfoBean == null) return;
        mUserInfoBean = userInfoBean
        MineInfoViewModel.mViewModelUserInfoBean = userInfoBean

        // When testSetPhoneGuide is true, tapping the avatar runs the phone-setup check instead of
        // the photo choice.
        mBinding?.igvHead?.setOnClickListener {
            if (testSetPhoneGuide) {
                if (checkIsNeedSetPhone()) {
                    checkAndStartSetPhone(
                        "测试绑定手机流程",
                        null, null, "/sp/mine_info_v2", biz = null,
                        BaseFragment.SetPhoneDoneListener { }
                    )
                }
            } else {
                // The labels come from the context. When the fragment is detached the click
                // returns without showing the dialog.
                val camera = context?.getString(R.string.camera) ?: return@setOnClickListener
                val photo = context?.getString(R.string.photo) ?: return@setOnClickListener
                // After the photo permission is granted, the chosen label goes to goNext, which
                // compares it with the same localized strings.
                showBottomChoiceDialog(camera, photo, { _, text ->
                    requestPermissionPhotoSelect({
                        goNext(text!!)
                    })
                })
            }
        }

        // A null or empty headURL becomes an empty URL, so the placeholder or error drawable is
        // shown.
        mBinding?.igvHead?.let {
            GlideAdvancedHelper.getInstance(context, it)
                               .setCircle(true)
                               .setError(R.drawable.ic_avatar_placeholder_im)
                               .setPlaceholder(R.drawable.ic_avatar_placeholder_im)
                               .setUrl(userInfoBean.headURL?.takeIf { url -> url.isNotEmpty() } ?: "")
                               .loadImage()
        }
        initUserInfoNickName(userInfoBean)

        // The copy action is wired only for a non-empty operatorNo. Otherwise tvAccount keeps its
        // layout text and this code adds no copy listener.
        userInfoBean.operatorNo?.let { operatorNo ->
            val isOperatorEmpty = operatorNo.isEmpty();
            if (!isOperatorEmpty) {
                mBinding?.tvAccount?.text = operatorNo
                mBinding?.igvCopyAccount?.setOnClickListener { _ ->
                    // 复制操作用户号
                    val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText("account", operatorNo)
                    clipboard.setPrimaryClip(clip)
                    ToastUtil.showToast(ToastUtil.LEVEL_S, R.string.login_v_two_tip_copy_success);

                    try {
                        LKDataManager.traceEvent("click", "@click", "MyInformationPageCopyQuaneraIdClick", ArrayMap<String, Any>(), this)
                    } catch (e: Exception) {
                    }
                }
            }
        }

        initUserInfoEmail(userInfoBean)
        initUserInfoMobile(userInfoBean)

        // The WeChat row follows the wechat_login flag: "on" shows it, any other value hides it,
        // and a null config leaves it unchanged.
        val wechatConfig = FirebaseHelper.getInstance().getValue("wechat_login")
        if (wechatConfig != null) {
            val wechatLogin = wechatConfig.asString
            if (wechatLogin == "on") {
                mBinding?.clWechat?.visibility = View.VISIBLE
            } else {
                mBinding?.clWechat?.visibility = View.GONE
            }
        }

        // All three providers start as unbound with a bind click, and thirdBinds then flips the
        // ones the server lists. Facebook is handled differently: when bound, its button is hidden
        // instead of relabeled.
        mBinding?.tvFbAccountBind?.visibility = View.VISIBLE
        mBinding?.tvFbAccountBind?.setOnClickListener { bindFb() }
        mBinding?.tvFbAccount?.visibility = View.GONE

        setBindTextView(mBinding?.tvWechatAccountBind, false)
        mBinding?.tvWechatAccountBind?.setOnClickListener { bindWx() }
        mBinding?.tvWechatAccount?.visibility = View.GONE

        setBindTextView(mBinding?.tvGoogleAccountBind, false)
        mBinding?.tvGoogleAccountBind?.setOnClickListener { bindGoogle() }
        mBinding?.tvGoogleAccount?.visibility = View.GONE

        // Keys other than FACEBOOK, APP_WECHAT and GOOGLE are ignored. An empty account name still
        // marks the bind, but keeps the name view hidden.
        userInfoBean.thirdBinds?.forEach { (t, u1) ->
            when (t) {
                "FACEBOOK" -> {
                    isBindFb = true
                    mBinding?.tvFbAccountBind?.visibility = View.GONE
                    if (u1?.isNotEmpty() == true) {
                        mBinding?.tvFbAccount?.visibility = View.VISIBLE
                        mBinding?.tvFbAccount?.text = u1
                    }
                }

                "APP_WECHAT" -> {
                    isBindWx = true
                    setBindTextView(mBinding?.tvWechatAccountBind, true)
                    if (u1?.isNotEmpty() == true) {
                        mBinding?.tvWechatAccount?.visibility = View.VISIBLE
                        mBinding?.tvWechatAccount?.text = u1
                    }
                }

                "GOOGLE" -> {
                    isBindGoogle = true
                    setBindTextView(mBinding?.tvGoogleAccountBind, true)
                    if (u1?.isNotEmpty() == true) {
                        mBinding?.tvGoogleAccount?.visibility = View.VISIBLE
                        mBinding?.tvGoogleAccount?.text = u1
                    }
                }
            }
        }

        // 设置性别
        mBinding?.clGender?.setOnClickListener {
            // The chosen label decides the stored code: the female label gives "F" and anything
            // else gives "M". The view changes before the request, and a failed update shows an
            // error without rolling back the text or the bean.
            val femaleStr = context?.getString(R.string.female) ?: return@setOnClickListener
            val maleStr = context?.getString(R.string.male) ?: return@setOnClickListener
            showBottomChoiceDialog(femaleStr, maleStr, { _, text ->
                mBinding?.tvGender?.text = text
                mBinding?.tvGender?.visibility = View.VISIBLE
                mBinding?.tvGenderSet?.visibility = View.GONE
                if (text == femaleStr) {
                    userInfoBean.gender = "F"
                } else {
                    userInfoBean.gender = "M"
                }
                LoginLoader.getInstance()
                           .updateUserInfo(userInfoBean)
                           .subscribe({ }, { e ->
                               mBinding?.tvJob?.let { view -> showError(e, view) }
                           }).accept()
            })
        }
        // On display, "M" shows the male label and any other non-empty code shows the female
        // label; null or empty keeps the set prompt.
        mBinding?.tvGenderSet?.visibility = View.VISIBLE
        mBinding?.tvGender?.visibility = View.GONE
        val gender = userInfoBean.gender
        if (gender != null && gender.isNotEmpty()) {
            val genderStr = if ("M" == gender) {
                context?.getString(R.string.male).toString()
            } else {
                context?.getString(R.string.female).toString()
            }
            mBinding?.tvGender?.visibility = View.VISIBLE
            mBinding?.tvGenderSet?.visibility = View.GONE
            mBinding?.tvGender?.text = genderStr
        }

        // 设置生日
        mBinding?.clBrithday?.setOnClickListener {
            // The popup starts from the stored birthday string, or from an empty string when none
            // is stored.
            val birthday = userInfoBean.birthday ?: ""
            context?.let {
                XPopup.Builder(it)
                      .popupAnimation(PopupAnimation.TranslateFromBottom)
                      .dismissOnTouchOutside(true)
                      .enableDrag(false)
                      .asCustom(BirthdaySelectBottomPopView(it, birthday, OnSelectListener { _, text ->
                          mBinding?.tvBrithday?.visibility = View.VISIBLE
                          mBinding?.tvBrithday?.text = text
                          mBinding?.tvBrithdaySet?.visibility = View.GONE
                          // The selected text is parsed as dd/MM/yyyy. Appending 00:00:00 pins it
                          // to local midnight, and the result is stored as epoch milliseconds in
                          // string form, the same form the display code below reads back.
                          val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy HH:mm:ss")
                          val date = simpleDateFormat.parse("$text 00:00:00")
                          userInfoBean.birthday = date?.time.toString()
                          LoginLoader.getInstance()
                                     .updateUserInfo(userInfoBean)
                                     .subscribe({
                                         // Only the birthday path reassigns the view model's bean
                                         // after success, and it is the same object this method
                                         // already shared.
                                         MineInfoViewModel.mViewModelUserInfoBean = userInfoBean
                                     }, { e ->
                                         mBinding?.tvJob?.let { view -> showError(e, view) }
                                     }).accept()
                      }))
                      .show()
            }
        }
        // The stored millis pass through obj2Long and are formatted as dd/MM/yyyy in the device
        // time zone.
        mBinding?.tvBrithdaySet?.visibility = View.VISIBLE
        mBinding?.tvBrithday?.visibility = View.GONE
        val birthday = userInfoBean.birthday
        if (birthday != null && birthday.isNotEmpty()) {
            mBinding?.tvBrithday?.visibility = View.VISIBLE
            mBinding?.tvBrithdaySet?.visibility = View.GONE
            val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy")
            val format = simpleDateFormat.format(Date(birthday.obj2Long()))
            mBinding?.tvBrithday?.text = format
        }

        // 设置学历
        mBinding?.clStudy?.setOnClickListener {
            context?.let { context ->
                XPopup.Builder(context)
                      .popupAnimation(PopupAnimation.TranslateFromBottom)
                      .dismissOnTouchOutside(true)
                      .enableDrag(false)
                      .asCustom(EducationSelectBottomPopView(context, object : OnProfessionSelectListener {
                          override fun onSelect(code: String) {
                              // An unknown code falls back to the raw code. The text is set before
                              // the request and stays if the request fails.
                              val name = educationToString(code) ?: code
                              mBinding?.tvStudy?.visibility = View.VISIBLE
                              mBinding?.tvStudySet?.visibility = View.GONE
                              mBinding?.tvStudy?.text = name
                              userInfoBean.education = code
                              LoginLoader.getInstance()
                                         .updateUserInfo(userInfoBean)
                                         .subscribe({ }, { e ->
                                             mBinding?.tvJob?.let { view -> showError(e, view) }
                                         }).accept()
                          }
                      }))
                      .show()
            }
        }
        mBinding?.tvStudySet?.visibility = View.VISIBLE
        mBinding?.tvStudy?.visibility = View.GONE
        val education = userInfoBean.education
        if (education != null && education.isNotEmpty()) {
            val edu = educationToString(education)
            // educationToString returns null only for a known code while the context is gone, so
            // an unknown code still shows as raw text.
            if (edu != null) {
                mBinding?.tvStudy?.visibility = View.VISIBLE
                mBinding?.tvStudySet?.visibility = View.GONE
                mBinding?.tvStudy?.text = edu
            }
        }

        // 设置职务
        mBinding?.clJob?.setOnClickListener {
            context?.let { context ->
                XPopup.Builder(context)
                      .popupAnimation(PopupAnimation.TranslateFromBottom)
                      .dismissOnTouchOutside(true)
                      .enableDrag(false)
                      .asCustom(ProfessionSelectBottomPopView(context, object : OnProfessionSelectListener {
                          override fun onSelect(code: String) {
                              // Same flow as education: the label or raw code is shown at once,
                              // then the whole bean is sent with the new profession code.
                              val name = jobToString(code) ?: code
                              mBinding?.tvJob?.visibility = View.VISIBLE
                              mBinding?.tvJob?.text = name
                              mBinding?.tvJobSet?.visibility = View.GONE
                              userInfoBean.profession = code
                              LoginLoader.getInstance()
                                         .updateUserInfo(userInfoBean)
                                         .subscribe({ }, { e ->
                                             mBinding?.tvJob?.let { view -> showError(e, view) }
                                         }).accept()
                          }
                      }))
                      .show()
            }
        }
        mBinding?.tvJobSet?.visibility = View.VISIBLE
        mBinding?.tvJob?.visibility = View.GONE
        // A stored profession shows its label, or the raw code when it is unknown. A null or empty
        // value keeps the set prompt.
        val profession = userInfoBean.profession
        if (profession != null && profession.isNotEmpty()) {
            val prof = jobToString(profession)
            if (prof != null) {
                mBinding?.tvJob?.visibility = View.VISIBLE
                mBinding?.tvJob?.text = prof
                mBinding?.tvJobSet?.visibility = View.GONE
            }
        }

        // The contact row is filled last and does not depend on the rows above.
        initUserContact(userInfoBean)
    }

    /**
     * Without the WeChat app, a warning shows and nothing else happens. With it, the helper's
     * WeChat callback turns the returned auth code into a bind request.
     */
    private fun bindWx() {
        if (!PackageAvailableUtil.checkApkExist(context, "com.tencent.mm")) {
            TopSnackUtil.showWarningTopSnack(mBinding?.tvJob, getString(com.chaos.module_common_business.R.string.hint_no_wechat_client), 33)
            return
        }
        if (mLoginHelper == null) {
            mLoginHelper = LoginHelper(activity)
        }
        mLoginHelper?.setLoginCallBack(LoginHelper.Platform.WEIXIN, object : LoginHelper.CallBack {
            override fun onSuc(userInfo: LoginHelper.UserInfo?) {
                if (userInfo != null && userInfo.code != null) {
                    val code = userInfo.code
                    // The same code twice in a row is dropped, so a repeated success callback does
                    // not send a second bind request for it.
                    if (wechatCode == code) return
                    wechatCode = code
                    LoginLoader.getInstance()
                               .queryUserInfo(code, LoginLoader.SocialMedia.WECHAT)
                               .subscribe({
                                              setBindWx(true)
                                              setBindTextView(mBinding?.tvWechatAccountBind, true)
                                          }, { e ->
                                              mBinding?.tvJob?.let { view -> showError(e, view) }
                                          }).accept()
                }
            }

            override fun onCancel() {
            }

            override fun onError(message: String?) {
            }
        })
        // The callback is registered before login starts, so an immediate result still reaches it.
        mLoginHelper?.logInWithReadPermissions(activity, LoginHelper.Platform.WEIXIN)
    }

    /**
     * Last WeChat auth code sent to queryUserInfo. It starts empty, so the first real code always
     * passes the duplicate check.
     */
    private var wechatCode = ""

    fun getWechatCode(): String {
        return wechatCode
    }

    fun setWechatCode(wechatCode: String) {
        this.wechatCode = wechatCode
    }

    /**
     * Without the Facebook app, a warning shows and nothing else happens. Otherwise the helper's
     * Facebook login runs, and its callback replaces any earlier one on each tap.
     */
    private fun bindFb() {
        if (!PackageAvailableUtil.checkApkExist(context, "com.facebook.katana")) {
            TopSnackUtil.showWarningTopSnack(mBinding?.tvJob, getString(com.chaos.module_common_business.R.string.hint_no_fb_client), 33)
            return
        }
        if (mLoginHelper == null) {
            mLoginHelper = LoginHelper(activity)
        }
        mLoginHelper?.logInWithReadPermissions(activity, LoginHelper.Platform.FACEBOOK)
        mLoginHelper?.setLoginCallBack(LoginHelper.Platform.FACEBOOK, object : LoginHelper.CallBack {
            override fun onSuc(userInfo: LoginHelper.UserInfo?) {
                // The flag drops repeat successes while a bind is running. A missing user id or
                // token clears the flag and stops there.
                if (isLoadingFb) return
                isLoadingFb = true
                if (userInfo == null || userInfo.userId == null || userInfo.token == null) {
                    isLoadingFb = false
                    return
                }
                // Sends the token and profile name to the bind endpoint. Success marks the account
                // as bound and hides the button, and failure shows an error; both clear the flag.
                CommonApiLoader.bindV2(CommonApiLoader.FACEBOOKAUTHBIND_FB, userInfo.token, userInfo.facebookInfoBean.name)
                               .subscribe({
                                              isLoadingFb = false
                                              setBindFb(true)
                                              mBinding?.tvFbAccountBind?.visibility = View.GONE
                                          }, { e ->
                                              isLoadingFb = false
                                              mBinding?.tvJob?.let { view -> showError(e, view) }
                                          })
                               .accept()
            }

            override fun onCancel() {
                isLoadingFb = false
            }

            override fun onError(message: String?) {
                isLoadingFb = false
            }
        })
    }

    fun isBindFb(): Boolean {
        return isBindFb
    }

    fun setBindFb(isBindFb: Boolean) {
        this.isBindFb = isBindFb
    }

    private fun bindGoogle() {
        // The loading view is cleared by the failure listener, by a failed launch, by a cancelled
        // result, or when the bind finishes.
        showLoadingView("")
        // Needs oneTapClient and signInRequest from initData. Unlike the probe there, this
        // launches the returned pending intent under REQ_ONE_TAP, so the result comes back to
        // onActivityResult.
        oneTapClient.beginSignIn(signInRequest).addOnSuccessListener(mActivity) { result ->
            try {
                startIntentSenderForResult(result.pendingIntent.intentSender, REQ_ONE_TAP, null, 0, 0, 0, null)
            } catch (e: IntentSender.SendIntentException) {
                clearStatus()
                mBinding?.tvJob?.let { view -> showError(e, view) }
            }
        }.addOnFailureListener(mActivity) { _ ->
            clearStatus()
        }
    }

    /**
     * clearStatus is the same call that ends showLoadingView elsewhere, so the page starts without
     * a loading view.
     */
    override fun initView() {
        clearStatus()
        setTitle(R.string.my_infor);
    }

    /**
     * Matches the dialog label against the localized camera and photo strings. A label matching
     * neither, or a detached context, does nothing.
     */
    private fun goNext(text: String) {
        val camera = context?.getString(R.string.camera)
        val photo = context?.getString(R.string.photo)

        if (text == camera) { //启动相机程序
            handlerCamera()
        } else if (text == photo) { //启动相册程序
            handlerPhoto()
        }
    }

    private fun handlerCamera() {
        // Request code CHOOSE_REQUEST is handled in the final else branch of onActivityResult.
        PictureSelector.create(this)
                       .openCamera(SelectMimeType.ofImage())
                       .crop(1.0f, 1.0f)   //裁剪
                       .forResultActivity(PictureConfig.CHOOSE_REQUEST)
        fixPictureSelectorActivityNotClose(mBinding?.root)
    }

    /**
     * The system picker returns a content URI under request 1001, and onActivityResult passes it
     * to startUCrop.
     */
    private fun handlerPhoto() {
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        startActivityForResult(intent, REQUESTCODE_SELECT_SYSTEM_PHOTO)
    }

    /**
     * Request code for the system gallery picker result.
     */
    private val REQUESTCODE_SELECT_SYSTEM_PHOTO = 1001

    /**
     * Request code for the UCrop result, which leads to uploadPhoto.
     */
    private val REQUESTCODE_SELECT_CROP_PHOTO = 1002

    private fun startUCrop(sourceUri: Uri) {
        // The output is cropped.jpg in the activity cache directory, overwritten by each crop. The
        // preset ratio is square and the result is capped at 800 by 800 pixels.
        val uCrop = UCrop.of(sourceUri, Uri.fromFile(File(activity?.cacheDir, "cropped.jpg"))
        )
            .withAspectRatio(1f, 1f) // 设置宽高比例
            .withMaxResultSize(800, 800) // 设置输出图片的最大尺寸
            .withOptions(getUCropOptions())

        // Started through the fragment, so the result returns to this onActivityResult with
        // request code 1002.
        uCrop?.start(requireContext(), this, REQUESTCODE_SELECT_CROP_PHOTO)
    }
    // UCrop 的选项配置
    private fun getUCropOptions(): UCrop.Options {
        // Compression quality is 90 on a 0 to 100 scale. Free-style crop lets the user resize the
        // frame away from the square preset.
        val options = UCrop.Options()
        options.setCompressionQuality(90)  // 设置压缩质量
        options.setHideBottomControls(false)  // 是否隐藏底部控制按钮
        options.setFreeStyleCropEnabled(true)  // 是否允许自由裁剪
        options.setToolbarTitle("裁剪图片")  // 设置工具栏标题
        options.setStatusBarColor(Color.BLACK)  // 设置状态栏颜色
        options.setToolbarColor(Color.BLACK)  // 设置工具栏颜色
        options.setToolbarWidgetColor(Color.WHITE)  // 设置工具栏文字颜色
        return options
    }

    /**
     * Routes results by request code: the crop goes to upload, the gallery pick goes to crop, One
     * Tap goes to Google bind, and every other code goes to the social login helper and the
     * PictureSelector camera flow.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUESTCODE_SELECT_CROP_PHOTO) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    // Only RESULT_OK and UCrop.RESULT_ERROR are handled, so a cancelled crop does
                    // nothing. The output is a file URI, so its path can be uploaded directly.
                    val resultUri = UCrop.getOutput(data!!)
                    // 裁剪成功，处理裁剪后的图片
                    LogUtils.d("UCrop", "裁剪后的图片路径: $resultUri")
                    resultUri?.path?.let {
                        uploadPhoto(it)
                    }
                }
                UCrop.RESULT_ERROR -> {
                    // 裁剪失败
                    val cropError = UCrop.getError(data!!)
                    LogUtils.e("UCrop", "裁剪失败: ${cropError?.message}")
                }
            }
        } else
            if (requestCode == REQUESTCODE_SELECT_SYSTEM_PHOTO) {
                // Only RESULT_OK with a non-null URI goes on to cropping.
                if (resultCode == Activity.RESULT_OK) {
                    // 获取选择的图片 URI
                    val imageUri = data?.data
                    imageUri?.let {
                        // 启动 UCrop，传递选择的图片 URI 进行裁剪

                        startUCrop(it)
                    }
                }
            } else if (requestCode == REQ_ONE_TAP) {
                when (resultCode) {
                    // A cancel clears the loading state, but the code goes on to read the
                    // credential; the ApiException that follows clears it too, and its error is
                    // shown unless the user cancelled.
                    Activity.RESULT_CANCELED ->
                        clearStatus()
                }
                // An empty token clears the loading state, but only a non-null token is sent, so
                // an empty string still reaches bindV2.
                try {
                    val credential = oneTapClient.getSignInCredentialFromIntent(data)
                    val idToken = credential.getGoogleIdToken()
                    if (idToken.isNullOrEmpty()) {
                        clearStatus()
                    }
                    credential.password
                    // A null or empty display name becomes an empty nickname for the bind call.
                    val nickName = credential.displayName?.let {
                        if (it.isNotEmpty()) {
                            return@let it
                        }
                        return@let ""
                    } ?: ""

                    // On success the whole user info is fetched again and repainted, so thirdBinds
                    // can fill in the account name. On failure the flag and label go back to
                    // unbound.
                    if (idToken != null) {
                        CommonApiLoader.bindV2(CommonApiLoader.FACEBOOKAUTHBIND_GOOGLE, idToken, nickName)
                                       .subscribe({
                                                      clearStatus()
                                                      setBindGoogle(true)
                                                      setBindTextView(mBinding?.tvGoogleAccountBind, true)

                                                      // 更新
                                                      LoginLoader.getInstance()
                                                                 .userInfo
                                                                 .subscribe({
                                                                                initUserInfo(it.data)
                                                                            }, { }).accept()
                                                  }, { it ->
                                                      clearStatus()
                                                      setBindGoogle(false)
                                                      setBindTextView(mBinding?.tvGoogleAccountBind, false)
                                                      mBinding?.tvJob?.let { view -> showError(it, view) }
                                                  }).accept()
                    }
                } catch (e: ApiException) {
                    clearStatus()
                    if (resultCode != Activity.RESULT_CANCELED) {
                        mBinding?.tvJob?.let { view -> showError(e, view) }
                    }
                }
            } else {
                // The helper receives every remaining result, whatever its code. Then, only for
                // CHOOSE_REQUEST with RESULT_OK, the camera photo is uploaded.
                mLoginHelper?.onActivityResult(requestCode, resultCode, data)
                if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
                    val selectList = PictureSelector.obtainSelectorList(data)
                    // Only the first item is read, since the camera returns one shot. The
                    // compressed file wins, then the cropped file, then the original path.
                    val compressPath = if (selectList[0].isCompressed) {
                        selectList[0].compressPath!!
                    } else if (selectList[0].cutPath != null) {
                        selectList[0].cutPath!!
                    } else {
                        selectList[0].realPath!!
                    }
                    this.compressPath = compressPath;
                    Log.e("mason compressPath", this.compressPath)
                    uploadPhoto(this.compressPath)
                }
            }
        }

    /**
     * 图片上传
     */
    private fun uploadPhoto(photoPath: String) {
        // Uploads one file, writes the returned URL into mUserInfoBean, redraws the avatar, then
        // sends the whole bean with updateUserInfo.
        showLoadingView()
        val list = listOf<File>(File(photoPath))
        LoginLoader.getInstance()
                   .uploadPhotos(list)
                   .subscribe({ data: BaseResponse<MultipleFileResultBean> ->
                                  clearStatus()
                                  // Only one file is sent, so the first result entry carries its
                                  // URL. The loading view clears before the profile update, and a
                                  // failure of that update only shows an error.
                                  mUserInfoBean?.headURL = data.data.uploadResultDTOList[0].url
                                  if (!mUserInfoBean?.headURL.isNullOrEmpty()) {
                                      mBinding?.igvHead?.let {
                                          GlideAdvancedHelper.getInstance(context, it)
                                                             .setCircle(true)
                                                             .setError(R.mipmap.default_avatar)
                                                             .setPlaceholder(R.mipmap.default_avatar)
                                                             .setUrl(mUserInfoBean?.headURL)
                                                             .loadImage()
                                      }
                                  }
                                  mUserInfoBean?.let {
                                      LoginLoader.getInstance()
                                                 .updateUserInfo(it)
                                                 .subscribe({ }, { e ->
                                                     mBinding?.igvHead?.let { view -> showError(e, view) }
                                                 }).accept()
                                  }
                              }, { e ->
                                  clearStatus()
                                  mBinding?.igvHead?.let { view -> showError(e, view) }
                              }).accept()
    }

    /**
     * Marks the Telegram row as bound when another screen reports a bind success; a failure event
     * is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReLogin(event: TgBindEvent) {
        if (event.success) {
            refreshBingTg(true);
        }
    }

    /**
     * Always makes the view visible, then sets its label and color from bind. A detached context
     * sets null text.
     */
    internal fun setBindTextView(t: TextView?, bind: Boolean) {
        t?.visibility = View.VISIBLE;
        t?.text = if (bind) {
            context?.getString(R.string.login_v_two_userinfo_binded_title)
        } else {
            context?.getString(R.string.login_v_two_userinfo_bind_title)
        }

        if (bind) {
            t?.setTextColor(Color.parseColor("#333333"))
        } else {
            t?.setTextColor(Color.parseColor("#FC2040"))
        }
    }

    /**
     * Forwards results delivered by this event to the login helper, and does nothing until bindWx
     * or bindFb has created it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReLogin(event: ActivityResultEvent) {
        mLoginHelper?.onActivityResult(event.requestCode, event.resultCode, event.data)
    }

    /**
     * Applies only the first non-empty field in the order nickname, email, mobile, contact, then
     * repaints that one row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReLogin(event: UserInfoUpdateEvent) {
        var nickName = event.nickName
        if (nickName != null && nickName.isNotEmpty()) {
            mUserInfoBean?.nickName = nickName
            mUserInfoBean?.let { initUserInfoNickName(it) }
            return
        }
        var email = event.email
        if (email != null && email.isNotEmpty()) {
            mUserInfoBean?.email = email
            // Setting status "11" moves initUserInfoEmail off the set-prompt branch, so the new
            // address shows read-only.
            mUserInfoBean?.emailStatus = "11"
            mUserInfoBean?.let { initUserInfoEmail(it) }
            return
        }
        var mobile = event.mobile
        if (mobile != null && mobile.isNotEmpty()) {
            mUserInfoBean?.mobile = mobile
            mUserInfoBean?.let { initUserInfoMobile(it) }
            return
        }
        var contact = event.contact
        if (contact != null && contact.isNotEmpty()) {
            mUserInfoBean?.contactNumber = contact
            mUserInfoBean?.let { initUserContact(it) }
            return
        }
        // With no field set, the whole initData runs again, including the Google probe, both user
        // info loads and the channel setup.
        initData()
    }

    /**
     * Maps profession codes to localized labels. Unknown codes come back unchanged, and a known
     * code gives null only when the context is null.
     */
    fun jobToString(num: String): String? {
        var aim: String? = num;
        when (num) {
            "EMPLOYEE_JOB" -> {
                // 员工 雇员
                aim = context?.resources?.getString(R.string.user_info_job_employee_job)
            }

            "ENTREPRENEURSHIP_JOB" -> {
                // 创业
                aim = context?.resources?.getString(R.string.user_info_job_entrepreneurship_job)
            }

            "NGO_JOB" -> {
                // 非营利组织
                aim = context?.resources?.getString(R.string.user_info_job_ngo_job)
            }

            "GOVERNMENT_INSTITUTION" -> {
                // 政府
                aim = context?.resources?.getString(R.string.user_info_job_government_institution)
            }

            "ASSOCIATION_JOB" -> {
                // 协会
                aim = context?.resources?.getString(R.string.user_info_job_association_job)
            }

            "CHARITY_JOB" -> {
                // 慈善
                aim = context?.resources?.getString(R.string.user_info_job_charity_job)
            }

            "EXPATRIATE_JOB" -> {
                // 出国
                aim = context?.resources?.getString(R.string.user_info_job_expatriate_job)
            }

            "PRIVATE_COMPANY_JOB" -> {
                // 私人公司
                aim = context?.resources?.getString(R.string.user_info_job_private_company_job)
            }

            "EMBASSY_JOB" -> {
                // 大使馆
                aim = context?.resources?.getString(R.string.user_info_job_embassy_job)
            }

            "STUDENT_JOB" -> {
                // 学生
                aim = context?.resources?.getString(R.string.user_info_job_student_job)
            }
        }
        return aim
    }

    /**
     * Maps education codes to localized labels the same way: an unknown code comes back as is, and
     * a known code gives null only without a context.
     */
    fun educationToString(num: String): String? {
        var aim: String? = num;
        when (num) {
            "PRIMARY_SCHOOL" -> {
                // 小学
                aim = context?.resources?.getString(R.string.mine_edu_primary_school)
            }

            "SECONDARY_SCHOOL" -> {
                // 中学
                aim = context?.resources?.getString(R.string.mine_edu_secondary_school)
            }

            "HIGH_SCHOOL" -> {
                // 高中
                aim = context?.resources?.getString(R.string.mine_edu_high_school)
            }

            "BACHELOR_DEGREE" -> {
                // 本科
                aim = context?.resources?.getString(R.string.mine_edu_bachelor_degree)
            }

            "MASTER_DEGREE" -> {
                // 硕士
                aim = context?.resources?.getString(R.string.mine_edu_master_degree)
            }

            "PHD" -> {
                // 博士
                aim = context?.resources?.getString(R.string.mine_edu_PHD)
            }
        }
        return aim
    }

    /**
     * A network error on the bind URL clears isLoadingFb, so the Facebook success callback is not
     * blocked afterwards.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: NetErrorEvent?) {
        if (event == null) {
            return
        }
        val url = event.url
        if (url != null && url.isNotEmpty() && url.contains("operator/register/V2/auth/bind.do")) {
            isLoadingFb = false
        }
    }

    /**
     * No view model observers are registered here; each request handles its own result in its
     * subscribe callbacks.
     */
    override fun initViewObservable() {
    }

    override fun onBindViewModel(): Class<MineInfoViewModel> {
        return MineInfoViewModel::class.java;
    }

    fun isLoadingFb(): Boolean {
        return isLoadingFb
    }

    fun setLoadingFb(isLoadingFb: Boolean) {
        this.isLoadingFb = isLoadingFb
    }

    // region 位置测试
    private fun initMockLocation() {
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        initMockLocation()
    }
    // endregion

}
