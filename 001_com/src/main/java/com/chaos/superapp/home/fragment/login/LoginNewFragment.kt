/*
 * Shows the login and register entry screen. It picks a launch image for the current language,
 * sets up throttled skip, login and register buttons that route on with mSkipPath, loginBundle and
 * businessLine, and may show a policy popup. initData then parses BusinessGlobal.loginPageConfig
 * into a LoginPage and shows one of these: a static logo, a single picture, a looping banner, or a
 * muted looping video of a local file. The login_launch_video_gsy flag chooses between two video
 * players, and pause, resume and release read that flag again to pick which player to act on. A
 * switcher, hidden in initView, rewrites the global environment and the WNHelloClient base.
 */
package com.chaos.superapp.home.fragment.login

import com.jakewharton.rxbinding3.view.clicks

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.os.Bundle
import android.util.ArrayMap
import android.view.View
import android.widget.ImageView
import android.widget.MediaController
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.bumptech.glide.Glide
import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.mvvm.view.BaseActivity
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.AppUtils
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.GlideListener
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.SdkUtil
import com.chaos.lib_common.utils.StatisticsUtils
import com.chaos.module_common_business.cash.ThreePartyActivity
import com.chaos.module_common_business.event.ActivityResultEvent
import com.chaos.module_common_business.model.LoginPage
import com.chaos.module_common_business.util.BusinessGlobal
import com.chaos.module_common_business.util.LKDataManager
import com.chaos.module_common_business.view.PopupUserPolicyNewView
import com.chaos.superapp.R
import com.chaos.superapp.databinding.LoginLaunchFragmentBinding
import com.chaos.superapp.home.adapter.LoginLogoBannerAdapter
import com.chaos.superapp.home.dialog.ListBottomPopView
import com.chaos.superapp.home.model.EnvBean
import com.chaos.superapp.home.model.LoginBean
import com.chaos.superapp.home.viewmodel.LoginViewModel
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.login.LoginManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lk.push.WNHelloClient
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.interfaces.OnSelectListener
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.util.BannerUtils
import java.io.File
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus

/**
 * Binds LoginLaunchFragmentBinding and uses LoginViewModel. initViewObservable is empty, so
 * nothing from the view model is observed here.
 */
class LoginNewFragment : BaseMvvmFragment<LoginLaunchFragmentBinding, LoginViewModel>() {
    /**
     * Holds the policy popup that showConfirmPop creates. It stays null until showConfirmPop runs
     * with popUpSwitch set to true.
     */
    var confirmPop: BasePopupView? = null


    /**
     * Set only by initVideoSystem. pauseVideo, resumeVideo and releaseVideo use it as the sign
     * that the system VideoView path ran, and leave logoVideo alone while it is null.
     */
    var mMediaController: MediaController? = null

    /**
     * Re-posts every activity result as an ActivityResultEvent on the default EventBus, so
     * subscribers elsewhere receive results delivered to this fragment.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        EventBus.getDefault().post(
            ActivityResultEvent(
                requestCode,
                resultCode,
                data
            )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears POPUP_USER, so the next instance of this screen sees it empty and checks again
        // whether the policy popup should show.
        GlobalVarUtils.POPUP_USER = ""
        if (BaseActivity.mInstance != null) {
            BaseActivity.mInstance?.setFragmentAnimator(true)
        }
    }

    override fun onBindLayout(): Int {
        return R.layout.login_launch_fragment
    }

    /**
     * Created in initVideoGsy. releaseVideo releases its listener when the GSY flag is on.
     */
    var orientationUtils: OrientationUtils? = null

    /**
     * The ARouter syringe fills this from the arguments, and initView and onNewBundle set it
     * again. Those two turn a missing value into an empty string.
     */
    @Autowired(name = "login_skip_path")
    @JvmField
    var mSkipPath: String? = ""
    /**
     * Only the syringe sets this; initView and onNewBundle do not read it again. It is passed to
     * both login routes and compared with TinhNow.
     */
    @Autowired(name = "businessLine")
    @JvmField
    var businessLine: String? = ""

    /**
     * Passed on to the password and SMS pages. initView and onNewBundle replace it with the
     * argument cast to Bundle?, so it becomes null when the key is absent.
     */
    @Autowired(name = "login_bundle")
    @JvmField
    var loginBundle: Bundle? = Bundle()

    override fun initView() {
        // When the fb_loginOut_switch flag reads on, any Facebook login session is logged out
        // before the screen is built.
        if (FirebaseHelper.getInstance().getValue("fb_loginOut_switch").asString() == "on") {
            LoginManager.getInstance().logOut()
        }

        // Compares the current language with the localized language_en, language_khmer and
        // language_zh strings. The first match wins, and any other value gets the English launch
        // image.
        when (GlobalVarUtils.lang) {
            context?.getString(R.string.language_en) -> {//en
                mBinding?.igvDefault?.setImageResource(R.drawable.login_new_launch_pic_en)
            }
            context?.getString(R.string.language_khmer) -> {//km
                mBinding?.igvDefault?.setImageResource(R.drawable.login_new_launch_pic_km)
            }
            context?.getString(R.string.language_zh) -> {//zh
                mBinding?.igvDefault?.setImageResource(R.drawable.login_new_launch_pic_zh)
            }
            else -> {
                mBinding?.igvDefault?.setImageResource(R.drawable.login_new_launch_pic_en)
            }
        }
        (activity as BaseActivity).changeStatusColor()
        // mBinding!! requires the binding to exist by the time initView runs.
        adapterTopView(mBinding!!.topContainer)
        // Example: arguments holding login_skip_path "abc" give "abc"; a missing key or no
        // arguments give "".
        mSkipPath = arguments?.get("login_skip_path")?.toString() ?: ""
        loginBundle = arguments?.get("login_bundle") as Bundle?
        clearStatus()


        // Hides the environment switcher, so its click handler from initListener can fire only if
        // the view is shown again.
        mBinding?.switchEnv?.visibility = View.GONE
        
        mBinding?.skip?.let {
            // throttleFirst(300 ms) passes the first click and drops clicks in the following 300
            // ms, so a double tap acts once. Skip stores a visitor LoginBean as JSON through the
            // rpc GlobalVarUtils before it leaves the screen.
            it.clicks()
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe {
                    var lkUserBean = LoginBean("visitor")
                    com.chaos.rpc.utils.GlobalVarUtils.setUserBean(Gson().toJson(lkUserBean))
                    // With a skip path, a LoginActivity host is finished and this fragment is also
                    // popped. Without one, a LoginActivity host is only finished and any other
                    // host only pops this fragment.
                    if (!mSkipPath.isNullOrEmpty()) {
                        if (mActivity is LoginActivity) {
                            mActivity.finish()
                        }
                        pop()
                    } else {
                        if (mActivity is LoginActivity) {
                            mActivity.finish()
                        } else {
                            pop()
                        }
                    }
                    // When a ThreePartyActivity instance exists, a LoginActivity host is finished
                    // and that activity's onCloseClick is called.
                    ThreePartyActivity.mInstance?.let {
                        if (mActivity is LoginActivity) {
                            mActivity.finish()
                        }
                        ThreePartyActivity.mInstance!!.onCloseClick()
                    }
                }
        }
        mBinding?.txtLogin?.let {
            it.clicks()
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe {
                    // Opens the password login page with an empty phone_param, and forwards the
                    // skip path, login bundle and business line.
                    RouterUtil.navigateTo(
                        mRouter.build("/home/login_with_psw_new")
                            .withString("phone_param", "").withString("login_skip_path", mSkipPath)
                            .withBundle("login_bundle", loginBundle)
                            .withString("businessLine", businessLine)
                    )

                    // Records an extra statistics click only for the TinhNow business line.
                    if(businessLine == "TinhNow"){
                        StatisticsUtils.onClickAction(context,"[电商]点击密码登录")
                    }
                    // Any exception from tracing is caught and ignored; navigation has already
                    // been started above.
                    try {
                        LKDataManager.traceEvent("click", "@click", "Login/Register_Page_Login_click", ArrayMap(),this )

                    }catch (e:Exception){}
                }
        }
        mBinding?.txtRegister?.let {
            it.clicks()
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe {
                    // Opens the SMS page in register mode, carrying the same skip path, bundle and
                    // business line as the login button.
                    RouterUtil.navigateTo(
                        mRouter.build("/home/login_with_sms_new")
                            .withString("login_type", "register")
                            .withString("login_skip_path", mSkipPath)
                            .withBundle("login_bundle", loginBundle)
                            .withString("businessLine", businessLine)
                    )
                    try {
                        LKDataManager.traceEvent("click", "@click", "Login/Register_Page_Register_click", ArrayMap(),this )
                    } catch (e: Exception) {}
                }
        }


        // popUpSwitch is set to true only here and is never reset in this class. It must be set
        // before the check below, because showConfirmPop returns at once while it is false.
        if (FirebaseHelper.getInstance().getValue("popup_policy_switch").asString() == "on") {
            popUpSwitch = true
        }
        // The popup is considered only while POPUP_USER is empty and SdkUtil says it should show.
        if (GlobalVarUtils.POPUP_USER.isEmpty()) {
            if (SdkUtil.shouldShowPolicyPopUp(BaseApplication.mInstance))
                showConfirmPop()
        }

    }

    var popUpSwitch = false
    /**
     * Shows the policy popup over the current top activity. It cannot be dismissed by touching
     * outside or by dragging, and context!! throws if the fragment is detached.
     */
    fun showConfirmPop() {
        if(!popUpSwitch) return
        confirmPop = XPopup.Builder(ActivityUtils.getTopActivity())
            .dismissOnTouchOutside(false)
            .enableDrag(false)
            .asCustom(PopupUserPolicyNewView(context!!))
            .show()
    }

    /**
     * Swipe-back here and the simple bar below are both turned off for this screen.
     */
    override fun enableSwipeBack(): Boolean {
        return false
    }

    override fun enableSimplebar(): Boolean {
        return false
    }

    override fun initViewObservable() {}

    /**
     * Builds the environment picker, a bottom list of six EnvBean rows. In onSelect, each row
     * index maps to an environment name.
     */
    override fun initListener() {
        super.initListener()
        mBinding?.switchEnv?.let { switchEnv ->
            val mStringList = mutableListOf<EnvBean>().apply {
                // The order of this list matters: onSelect maps positions 0 to 5 to SIT, UAT,
                // UAT2, FAT, PRE and PROD, and the selected mark checks indices 0, 1 and 4.
                add(EnvBean("Sit", "https://appgateway-sit.company.example/gateway_web/"))
                add(EnvBean("Uat", "https://appgateway-uat.company.example/gateway_web/"))
                add(EnvBean("Uat2", "https://appgateway-uat.company.example:44300/gateway_web/"))
                add(EnvBean("Fat", "https://appgateway-fat.company.example/gateway_web/"))
                add(EnvBean("Pre", "https://appgateway-pre.company.example/gateway_web/"))
                add(EnvBean("PROD", "https://appgateway.company.example/gateway_web/"))
            }
            // This click is not throttled, unlike the buttons set up in initView.
            switchEnv.clicks()
                .subscribe {
                    XPopup.Builder(switchEnv.context).popupAnimation(PopupAnimation.TranslateFromBottom)
                        .dismissOnTouchOutside(true)
                        .enableDrag(false)
                        .asCustom(ListBottomPopView<EnvBean>(mContext = switchEnv.context, list = mStringList,
                            mConvert = object : ListBottomPopView.Converter<EnvBean> {
                                // Binds the row name. The selected mark is set only for row 0 with
                                // SIT, row 1 with UAT or row 4 with PRE. Every other row, UAT2,
                                // FAT and PROD included, has its drawables cleared, which also
                                // resets reused holders.
                                override fun adapterConvert(helper: BaseViewHolder, item: Any?) {
                                    helper.setText(R.id.list_name, (item as EnvBean).name)
                                    // Example: with enviroment set to "PRE", row 4 (Pre) gets the
                                    // mark and rows 0 and 1 do not.
                                    if (helper.absoluteAdapterPosition == 0 && GlobalVarUtils.enviroment == "SIT"
                                        || helper.absoluteAdapterPosition == 1 && GlobalVarUtils.enviroment == "UAT"
                                        || helper.absoluteAdapterPosition == 4 && GlobalVarUtils.enviroment == "PRE"
                                    ) {
                                        helper.getView<TextView>(R.id.list_name).setCompoundDrawablesWithIntrinsicBounds(
                                            0,
                                            0,
                                            R.mipmap.selectted,
                                            0
                                        )
                                    } else {
                                        helper.getView<TextView>(R.id.list_name).setCompoundDrawablesWithIntrinsicBounds(
                                            0,
                                            0,
                                            0,
                                            0
                                        )

                                    }
                                }
                            },
                            onSelectListener = object : OnSelectListener {
                                @SuppressLint("SetTextI18n")
                                override fun onSelect(position: Int, text: String?) {
                                    // A position outside 0 to 5 leaves the environment unchanged,
                                    // but the label, changeBase and base selection below still run
                                    // with the current value.
                                    when (position) {
                                        0 -> {
                                            GlobalVarUtils.setEnviroment("SIT")
                                        }
                                        1 -> {
                                            GlobalVarUtils.setEnviroment("UAT")
                                        }
                                        2 -> {
                                            GlobalVarUtils.setEnviroment("UAT2")
                                        }
                                        3 -> {
                                            GlobalVarUtils.setEnviroment("FAT")
                                        }
                                        4 -> {
                                            GlobalVarUtils.setEnviroment("PRE")
                                        }
                                        5 -> {
                                            GlobalVarUtils.setEnviroment("PROD")
                                        }
                                    }
                                    mBinding?.switchEnv?.setText(GlobalVarUtils.enviroment)
                                    // changeBase receives the environment name that was just
                                    // stored.
                                    BaseApplication.changeBase(GlobalVarUtils.enviroment)
                                    // SIT gets its own WNHelloClient base and UAT and UAT2 share
                                    // one. FAT, PRE, PROD and any other value fall through to the
                                    // last branch.
                                    val baseUrl = when (GlobalVarUtils.enviroment) {
                                        "SIT" -> {
                                            "https://hello-sit.company.example/hello-worker/?"
                                        }
                                        "UAT", "UAT2" -> {
                                            "https://hello-uat.company.example/hello-worker/?"
                                        }
                                        else -> {
                                            "https://hello.company.example/hello-worker/?"
                                        }
                                    }
                                    // The WNHelloClient base changes only when the hello_switch
                                    // flag reads on; otherwise it keeps its previous value.
                                    if (FirebaseHelper.getInstance()
                                            .getValue("hello_switch").asString() == "on") {
                                        WNHelloClient.setBaseUrl(baseUrl)
                                    }
                                }
                            },
                            title = "请选择环境"
                        ))
                        .show()
                }
        }
    }

    /**
     * Runs when the fragment gets new arguments. It reads the skip path and login bundle the same
     * way initView does, so a missing skip path becomes "" and a missing bundle becomes null,
     * while businessLine keeps its old value.
     */
    override fun onNewBundle(args: Bundle) {
        super.onNewBundle(args)
        mSkipPath = args.get("login_skip_path")?.toString() ?: ""
        loginBundle = args.get("login_bundle") as Bundle?
    }

    override fun initData() {

        // Shows the current environment name on the switcher, which initView hid.
        mBinding?.switchEnv?.setText(GlobalVarUtils.enviroment)
        initLoginPageLogo()
        //页面流量
        try {
            // Sends a PV trace event and then a DV trace event for this page, each carrying the
            // current time in milliseconds. Each call sits in its own try, so a failure in the
            // first does not block the second.
            val data = ArrayMap<String, Any?>().apply {
                put("time", System.currentTimeMillis())
            }
            LKDataManager.traceEvent("other", "PV", "Login/Register",
                data,this)
        } catch (e: Exception) {}
        //动态访客
        try {
            val data = ArrayMap<String, Any?>().apply {
                put("time", System.currentTimeMillis())
            }
            LKDataManager.traceEvent("other", "DV", "Login/Register",
                data,this)
        } catch (e: Exception) {}
    }

    /**
     * Reads the login page config JSON. An empty string, a parse exception or a null result
     * returns early and leaves the layout's default views as they are.
     */
    private fun initLoginPageLogo() {
        if (BusinessGlobal.loginPageConfig.isEmpty()) {
            return
        }

        val loginPage: LoginPage?
        try {
            loginPage = GsonUtils.fromJson<LoginPage>(BusinessGlobal.loginPageConfig, object : TypeToken<LoginPage>() {}.type)
        } catch (e: Exception) {
            return
        }

        if (loginPage == null) {
            return
        }

        // When adsDefault is set, it is loaded into logoIgv first. A picture config with one link
        // then loads that link into the same view and makes it visible.
        val adsDefault = loginPage.adsDefault
        if (!adsDefault.isNullOrEmpty() && context != null && mBinding?.logoIgv != null) {
            Glide.with(context!!)
                .load(adsDefault)
                .listener(GlideListener.requestListener(adsDefault))
                .into(mBinding?.logoIgv!!)
        }

        // A fileType other than picture or video is ignored, and the logo and banner set-up is
        // skipped.
        when (loginPage.fileType) {
            LoginPage.FILETYPE_PICTURE -> { //图片
                // Stops both when the link list is null or empty and when its first entry is null
                // or empty.
                if (loginPage.links.isNullOrEmpty() || loginPage.links?.get(0).isNullOrEmpty()) {
                    return
                }

                // Exactly one link is shown as a static image. Two or more, which is the only
                // remaining case, go to the banner.
                if (loginPage.links?.size == 1) {//单图
                    mBinding?.logoIgv?.visibility = View.VISIBLE
                    mBinding?.logoIgv?.let {
                        val link = loginPage.links?.get(0)
                        Glide.with(it.context).load(link).listener(GlideListener.requestListener(link)).into(it)
                    }
                } else { //轮播图
                    mBinding?.logoBanner?.visibility = View.VISIBLE
                    // The adapter is built only when a context exists; otherwise it stays null.
                    val logoBannerAdapter = context?.let { LoginLogoBannerAdapter(it) }
                    logoBannerAdapter?.setDatas(loginPage.links)
                    mBinding?.logoBanner?.apply {
                        // Each slide shows for 5000 ms. The indicator circles are spaced and inset
                        // by 10 dp converted to pixels, with their widths set to 20 and 20.
                        setLoopTime(5000)
                        setAdapter(logoBannerAdapter)
                        setIndicator(CircleIndicator(this.context))
                        setIndicatorNormalColor(AppUtils.parseColor("#FFFFFF"))
                        setIndicatorSelectedColor(AppUtils.parseColor("#FC2040"))
                        setIndicatorSpace(BannerUtils.dp2px(10f).toInt())
                        setIndicatorMargins(IndicatorConfig.Margins(BannerUtils.dp2px(10f).toInt()))
                        setIndicatorWidth(20, 20)
                        start()
                    }
                }
            }
            LoginPage.FILETYPE_VIDEO -> { //视频

                if (loginPage.links.isNullOrEmpty() || loginPage.links?.get(0).isNullOrEmpty()) {
                    return
                }

                // Only the first link is used, and it must name a file that exists on the device.
                // A remote address fails this File.exists check, so no video is shown.
                val videoPath = loginPage.links?.get(0).toString()
                if (!File(videoPath).exists()) {
                    return
                }

                initVideo(videoPath)

            }
            else -> {//其他类型视为无效

            }
        }
    }

    /**
     * Uses the GSY player when login_launch_video_gsy reads on, and the system VideoView
     * otherwise. pauseVideo, resumeVideo and releaseVideo read the same flag, so they match this
     * choice only while the flag keeps its value.
     */
    private fun initVideo(videoPath: String) {
        if (FirebaseHelper.getInstance().getValue("login_launch_video_gsy").asString() == "on") {
            initVideoGsy(videoPath)
        } else {
            initVideoSystem(videoPath)
        }
    }

    private fun initVideoGsy(videoPath: String) {
        mBinding?.logoVideoGsy?.visibility = View.VISIBLE
        mBinding?.logoVideoGsy?.setUp(videoPath, true, "")

        //增加封面
        val imageView = ImageView(context)
        // Shows the first video frame as the GSY cover image. If no frame can be read, the cover
        // is an empty ImageView.
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        val bitmap = getVideoFirstFrame(videoPath)
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap)
        }

        // setShowType is a static GSYVideoType setting, so full-screen scaling applies to every
        // GSY player in the process, not only this one.
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_FULL)
        mBinding?.logoVideoGsy?.setThumbImageView(imageView)
        mBinding?.logoVideoGsy?.titleTextView?.visibility = View.GONE
        mBinding?.logoVideoGsy?.backButton?.visibility = View.GONE
        mBinding?.logoVideoGsy?.let {
            // Kept in orientationUtils so that releaseVideo can release its listener.
            orientationUtils = OrientationUtils(mActivity, it)
        }
        // Touch gestures and the progress dialog colours are turned off here, and the title, back
        // and start buttons are hidden, so the clip plays as a looping background with no
        // controls.
        mBinding?.logoVideoGsy?.setIsTouchWiget(false)
        mBinding?.logoVideoGsy?.setDialogProgressColor(Color.TRANSPARENT, Color.TRANSPARENT)

        mBinding?.logoVideoGsy?.setNeedOrientationUtils(false)
        mBinding?.logoVideoGsy?.setLooping(true)
        mBinding?.logoVideoGsy?.startButton?.visibility = View.GONE
        mBinding?.logoVideoGsy?.setIsTouchWigetFull(false)
        //开始播放
        mBinding?.logoVideoGsy?.startPlayLogic()
    }

    /**
     * Reads the sync frame closest to 1 microsecond, which is the opening frame, then releases the
     * retriever through also. The result is null when no frame can be decoded.
     */
    private fun getVideoFirstFrame(videoPath: String): Bitmap? {
        val mediaMetadataRetriever = MediaMetadataRetriever()
        mediaMetadataRetriever.setDataSource(videoPath)
        return mediaMetadataRetriever.getFrameAtTime(1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC).also { mediaMetadataRetriever.release() }
    }

    /**
     * Shows the first frame over the VideoView as a placeholder, then starts muted, cropped,
     * looping playback. The placeholder is hidden once the player reports that rendering has
     * started.
     */
    private fun initVideoSystem(videoPath: String) {
        val bitmap = getVideoFirstFrame(videoPath)
        if (bitmap != null) {
            mBinding?.firstFrame?.visibility = View.VISIBLE
            mBinding?.firstFrame?.setImageBitmap(bitmap)
        }
        mBinding?.logoVideo?.visibility = View.VISIBLE
        mMediaController = MediaController(context)
        // The controller is attached but hidden, so no playback controls appear. Being non-null,
        // it also tells the pause, resume and release steps that this path ran.
        mMediaController!!.visibility = View.GONE
        mBinding?.logoVideo?.setVideoPath(videoPath)
        mBinding?.logoVideo?.setMediaController(mMediaController)
        mBinding?.logoVideo?.seekTo(0)  //显示视频第一帧
        mBinding?.logoVideo?.requestFocus()
        mBinding?.logoVideo?.start()
        mBinding?.logoVideo?.visibility = View.VISIBLE
        // Volume, scaling and looping are set on the MediaPlayer, which becomes available only
        // when the VideoView is prepared.
        mBinding?.logoVideo?.setOnPreparedListener {
            it.setVolume(0f, 0f) //静音
            it.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING)
            it.isLooping = true
            it.setOnInfoListener { p0, p1, p2 ->
                if (mBinding?.logoVideo == null) {
                    return@setOnInfoListener true
                }

                // Hides the first-frame placeholder and clears the background only when real
                // rendering starts, so no blank frame shows in between.
                if (p1 == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) { //真正开始播放时隐藏蒙层
                    mBinding?.logoVideo?.setBackgroundColor(Color.TRANSPARENT)
                    mBinding?.firstFrame?.visibility = View.GONE
                }

                return@setOnInfoListener true
            }
        }
    }


    /**
     * Video is released in onDestroy rather than onDestroyView, which is where the view-related
     * state in this class is otherwise reset.
     */
    override fun onDestroy() {
        super.onDestroy()
        releaseVideo()
    }

    private fun releaseVideo() {
        if (FirebaseHelper.getInstance().getValue("login_launch_video_gsy").asString() == "on") {
            GSYVideoManager.releaseAllVideos();
            orientationUtils?.releaseListener()
        } else {
            // Stops playback and clears the controller's views only when initVideoSystem ran and
            // the VideoView is still bound.
            if (mMediaController != null) {
                if (mBinding?.logoVideo != null) {
                    mBinding?.logoVideo?.stopPlayback()
                    mMediaController!!.removeAllViews()
                }
            }
        }
    }


    /**
     * Pauses the video when this fragment becomes invisible, and onSupportVisible resumes it when
     * the fragment shows again.
     */
    override fun onSupportInvisible() {
        super.onSupportInvisible()
        pauseVideo()
    }


    override fun onSupportVisible() {
        super.onSupportVisible()
        resumeVideo()
    }

    private fun pauseVideo() {
        if (FirebaseHelper.getInstance().getValue("login_launch_video_gsy").asString() == "on") {
            mBinding?.logoVideoGsy?.onVideoPause()
        } else {
            if (mMediaController != null) {
                // The isPlaying checks mean pause is called only while playing, and start below
                // only while stopped.
                if (mBinding?.logoVideo != null && mBinding?.logoVideo?.isPlaying == true) {
                    mBinding?.logoVideo?.pause()
                }
            }
        }
    }

    private fun resumeVideo() {
        if (FirebaseHelper.getInstance().getValue("login_launch_video_gsy").asString() == "on") {
            mBinding?.logoVideoGsy?.onVideoResume()
        } else {
            if (mMediaController != null) {
                if (mBinding?.logoVideo != null && mBinding?.logoVideo?.isPlaying == false) {
                    mBinding?.logoVideo?.start()
                }
            }
        }
    }

    companion object {
        const val fbDebug = false
    }
}
