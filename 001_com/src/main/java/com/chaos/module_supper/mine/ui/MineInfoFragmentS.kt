/*
 * Shows the signed-in user's profile as a list of rows and lets the user edit it. initData builds
 * a MineInfoBean from the cached user in GlobalVarUtils and posts it to the view model's LiveData;
 * the observer in initViewObservable stores it in mInfo and calls update, which rebuilds the rows.
 * onItemClick picks an action by row position: navigation, a picker popup, avatar capture, or
 * Facebook/WeChat binding. Each edit changes the cached user, sends it with
 * LoginLoader.updateUserInfo, and on success reposts mInfo to redraw the list. The avatar path
 * runs through camera or gallery, then UCrop, then onActivityResult, then uploadPhotos, and the
 * login helper's results arrive through onActivityResult or onReLogin.
 */
package com.chaos.module_supper.mine.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.View

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.PackageAvailableUtil
import com.chaos.lib_common.utils.PermissionUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.crop
import com.chaos.lib_common.utils.fixPictureSelectorActivityNotClose
import com.chaos.lib_common.utils.requestPermissionPhotoSelect
import com.chaos.lib_common.utils.topsnackbar.TopSnackUtil
import com.chaos.lib_common.widget.EducationSelectBottomPopView
import com.chaos.lib_common.widget.OnProfessionSelectListener
import com.chaos.lib_common.widget.ProfessionSelectBottomPopView
import com.chaos.lib_common.widget.showBottomChoiceDialog
import com.chaos.module_common_business.event.ActivityResultEvent
import com.chaos.module_common_business.util.LogUtils
import com.chaos.module_supper.R
import com.chaos.module_supper.databinding.SpMineInfoFragmentBinding
import com.chaos.module_supper.mine.adapter.MineInfoAdapter
import com.chaos.module_supper.mine.model.MineInfoBean
import com.chaos.module_supper.mine.model.MinePageBean
import com.chaos.module_supper.mine.viewmodel.MineInfoViewModel
import com.chaos.module_supper.utils.obj2Long
import com.chaos.module_supper.utils.showError
import com.chaos.module_supper.view.BirthdaySelectBottomPopView
import com.chaos.rpc.LoginLoader
import com.chaos.rpc.bean.ThirdBinds
import com.chaos.rpc.utils.GlobalVarUtils
import com.fenmemex.share.LoginHelper
import com.google.gson.Gson
import com.luck.picture.lib.basic.PictureSelectionCameraModel
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.permissions.PermissionChecker
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.interfaces.OnSelectListener
import com.yalantis.ucrop.UCrop

import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the adapter's item click listener, so the row order built in update is the contract that
 * onItemClick's position switch depends on.
 */
class MineInfoFragmentS : BaseMvvmFragment<SpMineInfoFragmentBinding, MineInfoViewModel>(),
    BaseQuickAdapter.OnItemClickListener {

    /**
     * Set in initData and replaced on every LiveData delivery; click handlers change it in place
     * before reposting it, so reading it before initData runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mInfo: MineInfoBean
    /**
     * Assigned only in the CHOOSE_REQUEST branch of onActivityResult, just before it is used
     * there.
     */
    private lateinit var compressPath: String

    /**
     * Created and bound in initView; update only makes a new one if this is still null.
     */
    private var mAdapter: MineInfoAdapter? = null
    override fun onBindLayout(): Int = R.layout.sp_mine_info_fragment
    /**
     * Created on the first Facebook or WeChat bind click and reused afterwards; onActivityResult
     * and onReLogin forward results to it only once it exists.
     */
    private var mLoginHelper: LoginHelper? = null
    var userInfo: Void? = null

    /**
     * Reads the cached user once and converts the raw server values into display text, so the row
     * builder receives ready-made strings.
     */
    override fun initData() {
        //初始化数据
        val female = context?.getString(com.chaos.module_supper.R.string.female)!!
        val male = context?.getString(com.chaos.module_supper.R.string.male)!!
        val userInfo = GlobalVarUtils.getUserInfo()
        // The stored birthday is turned into a Long with obj2Long and formatted as dd/MM/yyyy in
        // the device time zone; the birthday editor stores local midnight, so the same date comes
        // back in the same zone.
        val birthdayStr = if (!TextUtils.isEmpty(userInfo.birthday)) {
            SimpleDateFormat("dd/MM/yyyy").format(
                Date(
                    userInfo.birthday.obj2Long()
                )
            )
        } else {
            ""
        }

        // Only "M" maps to the male label; any other non-empty value apart from the text "null"
        // maps to female, so "F" and "X" both show female, and null, empty or "null" gives an
        // empty string.
        val gender = if (!userInfo.gender.isNullOrEmpty() && userInfo.gender != "null") {
            if ("" != userInfo.gender && userInfo.gender == "M") male else female
        } else {
            ""
        }

        // Both stay empty when no bind of that channel exists, which update then shows with the
        // unbind label.
        var boundFace = ""
        var boundWx = ""

        // Sets the bound flags that stop repeat binding at positions 9 and 10; a later entry of
        // the same channel overwrites the earlier name, and the flags are never set back to false
        // here.
        if (!userInfo.thirdBinds.isNullOrEmpty()) {
            userInfo.thirdBinds!!.forEach {
                if (it.channel == "FACEBOOK") {
                    isBindFb = true
                    it.thirdUserName?.let { name -> boundFace = name }
                } else if (it.channel == "APP_WECHAT") {
                    isBindWx = true
                    it.thirdUserName?.let { name -> boundWx = name }
                }
            }
        }

        // Concatenating with "" turns a null nickname or email into the text "null", which is why
        // update treats "null" like an empty value when choosing the highlight colour.
        mInfo = MineInfoBean(
            if (!userInfo.headURL.isNullOrEmpty()) userInfo.headURL!! else "",
            "" + userInfo.nickName,
            "" + userInfo.email, gender, "" + birthdayStr, boundFace, "",
            "", boundWx,
            if (userInfo.profession != null) jobToString(userInfo.profession
                ?: "") ?: "" else "",
            if (userInfo.education != null) educationToString(userInfo.education
                ?: "") ?: "" else ""
        )
        // postValue delivers on the main thread later, through the observer in initViewObservable,
        // which stores the bean and calls update.
        mViewModel.getMineInfo()?.postValue(mInfo)
    }

    /**
     * Rows are added in a fixed order that onItemClick relies on: 0 avatar, 1 nickname, 2 phone, 3
     * email, 4 gender, 5 birthday, 6 job, 7 education, 8 social header, 9 Facebook, 10 WeChat.
     */
    private fun update(info: MineInfoBean) {
        val dataList = arrayListOf<MinePageBean>()
        dataList.add(
            MinePageBean(
                getString(R.string.avatar),
                info.avatar,
                getString(R.string.not_set),
                MinePageBean.TYPE.HEAD,
                false,
                true
            )
        )
        dataList.add(
            MinePageBean(
                getString(R.string.nick_name),
                info.nickname,
                getString(R.string.not_set),
                MinePageBean.TYPE.DATA,
                false,
                true
            )
        )
        // The phone row takes the login name straight from GlobalVarUtils, not from info, so
        // editing mInfo never changes it.
        dataList.add(
            MinePageBean(
                getString(R.string.phone),
                GlobalVarUtils.getLoginName(),
                getString(R.string.not_set),
                MinePageBean.TYPE.DATA,
                false,
                false
            )
        )
        // The "#FA2740" colour argument is set only when the value is empty or reads "null";
        // otherwise an empty string is passed.
        dataList.add(
            MinePageBean(
                getString(R.string.email),
                info.email,
                getString(R.string.mineinfo_not_set),
                MinePageBean.TYPE.DATA,
                false,
                true,
                if (info.email.isNullOrEmpty() || info.email.equals("null", false)) "#FA2740" else ""
            )
        )
        dataList.add(
            MinePageBean(
                getString(R.string.gender),
                info.gender,
                getString(R.string.mineinfo_not_set),
                MinePageBean.TYPE.DATA,
                false,
                true,
                if (info.gender.isNullOrEmpty() || info.gender.equals("null", false)) "#FA2740" else ""
            )
        )
        dataList.add(
            MinePageBean(
                getString(R.string.birthday),
                info.birthday,
                getString(R.string.mineinfo_not_set),
                MinePageBean.TYPE.DATA,
                false,
                true,
                if (info.birthday.isNullOrEmpty() || info.birthday.equals(
                        "null",
                        false
                    )
                ) "#FA2740" else ""
            )
        )
        // The job is passed through jobToString again: a server code becomes its label, and text
        // that is already a label falls through the else branch unchanged.
        val nowJob = info.job?.let { jobToString(it) } ?: ""
        dataList.add(
            MinePageBean(
                getString(R.string.user_info_job),
                nowJob,
                getString(R.string.mineinfo_not_set),
                MinePageBean.TYPE.DATA,
                true,
                true,
                if (nowJob.isEmpty()) "#FA2740" else ""
            )
        )
        val nowEducation = info.education?.let { educationToString(it) } ?: ""
        dataList.add(
            MinePageBean(
                getString(R.string.user_info_education),
                nowEducation,
                getString(R.string.mineinfo_not_set),
                MinePageBean.TYPE.DATA,
                true,
                true,
                if (nowEducation.isEmpty()) "#FA2740" else ""
            )
        )
        // The social-account header row at position 8 has no branch in onItemClick, so tapping it
        // does nothing.
        dataList.add(
            MinePageBean(
                getString(R.string.social_account),
                "",
                getString(R.string.not_set),
                MinePageBean.TYPE.TAG,
                true,
                false
            )
        )
        dataList.add(
            MinePageBean(
                getString(R.string.facebook),
                info.facebook,
                getString(R.string.unbind),
                MinePageBean.TYPE.DATA,
                false,
                true
            )
        )
        // The WeChat row is added only when the remote value wechat_login reads "on"; otherwise
        // the list ends at position 9 and branch 10 is unreachable.
        if (FirebaseHelper.getInstance().getValue("wechat_login")?.asString() == "on") {
            dataList.add(
                MinePageBean(
                    getString(R.string.wechat),
                    info.wechat,
                    getString(R.string.unbind),
                    MinePageBean.TYPE.DATA,
                    false,
                    true
                )
            )
        }
        // This fallback covers update running before initView created the adapter; it binds only
        // when the RecyclerView already exists.
        if (mAdapter == null) {
            mAdapter = MineInfoAdapter(emptyList())
            if (mBinding?.recyclerView != null) {
                mAdapter?.bindToRecyclerView(mBinding?.recyclerView)
                mAdapter?.onItemClickListener = this
            }
        }
        // setNewData replaces the whole list, so each call rebuilds all rows from info.
        mAdapter?.setNewData(dataList)
    }

    /**
     * Sets a vertical LinearLayoutManager with a fixed size, then creates and binds the adapter
     * that update fills.
     */
    override fun initView() {
        clearStatus()
        setTitle(R.string.my_infor)

        mBinding?.recyclerView?.let { rv ->
            rv.layoutManager = LinearLayoutManager(rv.context)
            rv.setHasFixedSize(true)
        }
        mAdapter = MineInfoAdapter(emptyList())
        mAdapter?.bindToRecyclerView(mBinding?.recyclerView)
        mAdapter?.onItemClickListener = this
    }

    /**
     * Before the position switch runs, a row whose name equals the literal "模拟定位" opens
     * /user/location. A failing cast, for example null data, is swallowed so dispatch by position
     * continues.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        try { // 模拟定位 直接跳转页面
            val pageBean = adapter?.data?.get(position) as MinePageBean
            if (pageBean.name == "模拟定位") {
                RouterUtil.navigateTo("/user/location")
                return
            }
        } catch (e: Exception) {

        }

        // Positions 2 (phone) and 8 (header) fall to the empty else branch, as does any position
        // not listed.
        when (position) {
            0 -> { // 修改头像
                val takePhoto = context?.getString(R.string.camera)
                val localPhoto = context?.getString(R.string.photo)

                // After the user picks camera or photo, the permission request runs; only once it
                // is granted does goNext match the chosen label and start capture. The !! calls
                // throw if the fragment is detached.
                showBottomChoiceDialog(
                    takePhoto!!,
                    localPhoto!!,
                    { position, text ->
                    requestPermissionPhotoSelect(
                        this,
                        {
                            goNext(text!!)
                        }
                    )
                })
            }
            1 -> { //更换昵称
                RouterUtil.navigateTo("/sp/nickname")
            }
            3 -> { //更换邮箱
                RouterUtil.navigateTo("/sp/email")
            }
            4 -> { // 修改性别

                val femaleStr = context?.getString(R.string.female)!!
                val maleStr = context?.getString(R.string.male)!!
                // mInfo gets the display label, but the server gets "F" or "M". The local bean is
                // changed before the request, and the list is reposted only on success; errors are
                // ignored.
                showBottomChoiceDialog(
                    femaleStr, maleStr,
                    { position, selectedText ->
                    mInfo.gender = selectedText
                    val userInfo = GlobalVarUtils.getUserInfo()
                    if (selectedText == femaleStr) {
                        userInfo.gender = "F"
                    } else {
                        userInfo.gender = "M"
                    }
                    LoginLoader.getInstance().updateUserInfo(userInfo).subscribe({
                        mViewModel.getMineInfo()?.postValue(mInfo)
                    }) {
                    }
                })
            }
            5 -> { // 修改生日
                // The popup opens with the current display birthday as its starting value.
                val xPopup = XPopup.Builder(context)
                    .popupAnimation(PopupAnimation.TranslateFromBottom)
                    .dismissOnTouchOutside(true)
                    .enableDrag(false)
                val birthday = mInfo.birthday ?: ""
                val listener =
                    OnSelectListener { position, selectedText ->
                        mInfo.birthday = selectedText
                        val userInfo = GlobalVarUtils.getUserInfo()
                        Log.d("birthday", "birthday:${selectedText}")
                        // Expects the picker text as dd/MM/yyyy and stores local midnight as epoch
                        // milliseconds, e.g. "05/03/1990" is parsed as "05/03/1990 00:00:00".
                        // SimpleDateFormat.parse throws ParseException for text in another format.
                        userInfo.birthday = (SimpleDateFormat("dd/MM/yyyy HH:mm:ss").parse(
                            "${selectedText} 00:00:00"
                        ).time).toString()
                        LoginLoader.getInstance().updateUserInfo(userInfo).subscribe({
                            mViewModel.getMineInfo()?.postValue(mInfo)
                        }) {
                        }
                    }
                xPopup.asCustom(
                    BirthdaySelectBottomPopView(
                        context!!,
                        birthday, listener
                    )
                ).show()
            }
            //职业选择弹窗
            6 -> {
                val xPopup = XPopup.Builder(context)
                    .popupAnimation(PopupAnimation.TranslateFromBottom)
                    .dismissOnTouchOutside(true)
                    .enableDrag(false)
                // The builder above is created first, but the popup is shown only when a context
                // is still attached; otherwise the click returns.
                val ctx = context ?: return
                val listener =
                    object : OnProfessionSelectListener {
                        override fun onSelect(text: String) {
                            val userInfo = GlobalVarUtils.getUserInfo()
                            // The same trimmed text goes to the server user and to mInfo.job;
                            // update then maps it for display through jobToString.
                            userInfo.profession = text.trim()
                            mInfo.job = text.trim()
                            LoginLoader.getInstance().updateUserInfo(userInfo)
                                .subscribe({ mViewModel.getMineInfo()?.postValue(mInfo) }) { }
                        }
                    }
                xPopup.asCustom(
                    ProfessionSelectBottomPopView(
                        ctx, listener
                    )
                ).show()
            }
            //学历选择弹窗
            7 -> {
                val xPopup = XPopup.Builder(context)
                    .popupAnimation(PopupAnimation.TranslateFromBottom)
                    .dismissOnTouchOutside(true)
                    .enableDrag(false)
                // As with the job picker, nothing is shown once the fragment has lost its context.
                val ctx = context ?: return
                val listener =
                    object : OnProfessionSelectListener {
                        override fun onSelect(text: String) {
                            val userInfo = GlobalVarUtils.getUserInfo()
                            // The trimmed education text is stored unmapped; educationToString
                            // turns known codes into labels when the row is rebuilt.
                            userInfo.education = text.trim()
                            mInfo.education = text.trim()
                            LoginLoader.getInstance().updateUserInfo(userInfo)
                                .subscribe({ mViewModel.getMineInfo()?.postValue(mInfo) }) { }
                        }
                    }
                xPopup.asCustom(
                    EducationSelectBottomPopView(
                        ctx, listener
                    )
                ).show()
            }
            // Binding runs only while not yet bound; tapping an already bound Facebook row does
            // nothing.
            9 -> {
                if (!isBindFb) {
                    // Checks whether the app with this package name is installed before starting
                    // login, and otherwise shows a warning snack and stops.
                    if (PackageAvailableUtil.checkApkExist(context, "com.facebook.katana")) {
                        //绑定
                        if (mLoginHelper == null) mLoginHelper = LoginHelper(activity)
                        mLoginHelper!!.logInWithReadPermissions(
                            activity,
                            LoginHelper.Platform.FACEBOOK
                        )
                        // The callback is registered right after login starts; the result arrives
                        // later through onActivityResult or onReLogin, which both forward to
                        // mLoginHelper.
                        mLoginHelper!!.setLoginCallBack(
                            LoginHelper.Platform.FACEBOOK,
                            object : LoginHelper.CallBack {
                                override fun onSuc(p0: LoginHelper.UserInfo?) {

                                    val userInfo = GlobalVarUtils.getUserInfo()
                                    // The new Facebook binding is added to the cached user's
                                    // thirdBinds, and kept once the server has bound it. If
                                    // thirdBinds is null, nothing is added.
                                    userInfo.thirdBinds?.add(ThirdBinds("FACEBOOK", p0?.facebookInfoBean?.name))
                                    // Binds with the Facebook token and name, and the subscription
                                    // is passed to accept. On success the flag, the bean and the
                                    // stored user JSON are updated, and the list is redrawn
                                    // directly with update rather than through LiveData.
                                    accept(LoginLoader.getInstance().binding(LoginLoader.SocialMedia.FB, p0?.token ?: "", p0?.facebookInfoBean?.name).subscribe({
                                        isBindFb = true
                                        mInfo.facebook = p0?.facebookInfoBean?.name ?: ""
                                        GlobalVarUtils.setUserBean(Gson().toJson(userInfo))
                                        update(mInfo)
                                    }) {
                                    })
                                }

                                override fun onError(p0: String?) {

                                }

                                override fun onCancel() {

                                }

                            }
                        )
                    } else {
                        TopSnackUtil.showWarningTopSnack(
                            mBinding?.shadow,
                            getString(com.chaos.module_common_business.R.string.hint_no_fb_client),
                            33
                        )
                        return
                    }
                }
            }
            // Mirrors the Facebook branch, but the callback is registered before login starts, and
            // the auth code is exchanged for the WeChat user before binding.
            10 -> {
                if (!isBindWx) {
                    if (PackageAvailableUtil.checkApkExist(context, "com.tencent.mm")) {
                        //绑定
                        if (mLoginHelper == null) mLoginHelper = LoginHelper(activity)
                        mLoginHelper?.setLoginCallBack(
                            LoginHelper.Platform.WEIXIN,
                            object : LoginHelper.CallBack {
                                override fun onSuc(p0: LoginHelper.UserInfo?) {

                                    // The same auth code is ignored if it is delivered again, for
                                    // example through both onActivityResult and onReLogin, so one
                                    // login starts one query and one bind.
                                    val code = p0?.code ?: return
                                    if (code == wechatCode) return
                                    wechatCode = code
                                    LoginLoader.getInstance()
                                        .queryUserInfo(code, LoginLoader.SocialMedia.WECHAT)
                                        .subscribe({
                                            // The WeChat user returned by the query is bound on the
                                            // server and appended to the cached user. Only on
                                            // success is the list redrawn from mInfo.
                                            val userInfo = GlobalVarUtils.getUserInfo()
                                            val nickName = it.data?.nickName
                                            userInfo.thirdBinds?.add(ThirdBinds("APP_WECHAT", nickName))
                                            accept(
                                                LoginLoader.getInstance().binding(LoginLoader.SocialMedia.WECHAT, it.data?.accessToken ?: "", nickName)
                                                    .subscribe({
                                                        isBindWx = true
                                                        mInfo.wechat = nickName ?: ""
                                                        GlobalVarUtils.setUserBean(Gson().toJson(userInfo))
                                                        update(mInfo)
                                                    }) {
                                                    }
                                            )

                                        }) {
                                        }
                                }

                                override fun onError(p0: String?) {
                                }

                                override fun onCancel() {
                                }

                            })
                        mLoginHelper?.logInWithReadPermissions(
                            activity,
                            LoginHelper.Platform.WEIXIN
                        )
                    } else {
                        TopSnackUtil.showWarningTopSnack(
                            mBinding?.shadow,
                            getString(com.chaos.module_common_business.R.string.hint_no_wechat_client),
                            33
                        )
                        return
                    }
                }
            }
            else -> {
            }
        }
    }


    /**
     * Result codes for the gallery pick and the UCrop crop; onActivityResult sends every other
     * code to the login helper and camera handling.
     */
    private val REQUESTCODE_SELECT_SYSTEM_PHOTO = 1001 // 调用系统相册
    private val REQUESTCODE_SELECT_CROP_PHOTO = 1002 // 裁剪图片

    /**
     * Compares the chosen text with the same two labels the choice dialog showed; text that
     * matches neither does nothing.
     */
    private fun goNext(text: String) {
        val takePhoto = context?.getString(R.string.camera)
        val localPhoto = context?.getString(R.string.photo)
        when (text) {
            takePhoto -> {
                handlerCamera()
            }
            localPhoto -> {
                handlerPhoto()
            }
            else -> {
            }
        }
    }


    /**
     * 拍照
     */
    private fun handlerCamera() {
        if (!PermissionChecker.isCheckCamera(context)) {
            PermissionUtils.storagePermissionLayout()
        }
        val model: PictureSelectionCameraModel =
            PictureSelector.create(this).openCamera(SelectMimeType.ofImage())
        // CHOOSE_REQUEST is the request code that onActivityResult matches for the camera result. The crop is
        // square.
        model.crop(1f, 1f).forResultActivity(PictureConfig.CHOOSE_REQUEST)
        mBinding?.root?.fixPictureSelectorActivityNotClose()
    }

    /**
     * 本地相册（系统相册）
     */
    private fun handlerPhoto() {
        val intent: Intent = Intent(
            Intent.ACTION_PICK,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        )
        startActivityForResult(intent, REQUESTCODE_SELECT_SYSTEM_PHOTO)
    }


    /**
     * 裁剪配置
     */
    private fun getUCropOptions(): UCrop.Options {
        // Quality 90 applies to the saved crop; the options also set the colours and title of the
        // crop screen.
        val options = UCrop.Options()
        // 设置压缩质量
        options.setCompressionQuality(90)
        // 不隐藏底部控件
        options.setHideBottomControls(false)
        // 允许自由宽高比
        options.setFreeStyleCropEnabled(true)
        // 设置标题
        options.setToolbarTitle("裁剪图片")
        // 状态栏颜色
        options.setStatusBarColor(Color.BLACK)
        // 工具栏颜色
        options.setToolbarColor(Color.BLACK)
        // 工具栏文字颜色
        options.setToolbarWidgetColor(Color.WHITE)
        return options

    }

    /**
     * Always writes to cropped.jpg in the activity cache dir, replacing the previous crop, with a
     * 1:1 ratio and at most 800 by 800 pixels; the result returns under
     * REQUESTCODE_SELECT_CROP_PHOTO.
     */
    private fun startUCrop(sourceUri: Uri) {
        val ucrop = UCrop.of(
            sourceUri,
            Uri.fromFile(File(activity?.cacheDir, "cropped.jpg"))
        )
            .withAspectRatio(1f, 1f)
            .withMaxResultSize(800, 800)
            .withOptions(getUCropOptions())
        ucrop?.start(requireContext(), this, REQUESTCODE_SELECT_CROP_PHOTO)
    }

    /**
     * Splits by request code: crop results upload the file, gallery picks start a crop, and
     * everything else goes to the login helper and the camera picker.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUESTCODE_SELECT_CROP_PHOTO) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    if (data == null) return
                    // UCrop.getOutput gives the file Uri passed to UCrop.of, so its path points to
                    // cropped.jpg in the cache.
                    val resultUri = UCrop.getOutput(data)
                    LogUtils.d("UCrop", "裁剪后的图片路径: $resultUri")

                    resultUri?.path?.let {
                        uploadPhotos(listOf(File(it)))
                    }
                }
                // A failed crop is only logged; the avatar stays as it was.
                UCrop.RESULT_ERROR -> {
                    if (data == null) return
                    val cropError = UCrop.getError(data)
                    LogUtils.e("UCrop", "裁剪失败: ${cropError?.message}")
                }
            }
        } else if (requestCode == REQUESTCODE_SELECT_SYSTEM_PHOTO) {
            if (resultCode == Activity.RESULT_OK) {
                data?.data?.let {
                    startUCrop(it)
                }
            }
        } else {
            // Request codes other than the two crop-flow codes are first passed to LoginHelper, so
            // the Facebook and WeChat login results reach it. Result CHOOSE_REQUEST is handled below.
            mLoginHelper?.onActivityResult(requestCode, resultCode, data)

            // Runs for every result in this branch, including login results, hiding the layout
            // that handlerCamera may have shown.
            PermissionUtils.storagePermissionLayout(false)
            when (resultCode) {
                Activity.RESULT_OK ->
                    when (requestCode) {
                        PictureConfig.CHOOSE_REQUEST -> { // 拍照裁剪结果
                            //图片选择结果回调
                            val selectList: ArrayList<LocalMedia> =
                                PictureSelector.obtainSelectorList(data)

                            // Picks the file to upload in order: the compressed path if the item
                            // was compressed, else the cut path if present, else the real path. An
                            // uncompressed cropped item uploads its cut file, and an empty list
                            // throws on index 0.
                            if (selectList[0].isCompressed) {
                                compressPath = selectList[0].compressPath
                            } else {
                                if (selectList[0].cutPath != null) {
                                    compressPath = selectList[0].cutPath
                                } else {
                                    compressPath = selectList[0].realPath
                                }
                            }
                            Log.e("jordan compressPath", compressPath)
                            uploadPhotos(listOf(File(compressPath))) // 上传图片服务器
                        }
                    }
            }
        }
    }

    /**
     * Shows loading, uploads the files, and takes the URL of the first upload result as the new
     * avatar. It saves that URL into the cached user JSON, then sends the saved user to
     * updateUserInfo and reposts mInfo only when that call succeeds.
     */
    private fun uploadPhotos(list: List<File>) {
        showLoadingView()
        accept(LoginLoader.getInstance().uploadPhotos(list)
            .subscribe({ it ->
                clearStatus()
                Log.d("uploadPhotos", "it:${it.data.toString()}")
                val userInfo = GlobalVarUtils.getUserInfo()
                userInfo.headURL = (it.data.uploadResultDTOList[0]).url
                val json = Gson().toJson(userInfo)
                GlobalVarUtils.setUserBean(json)
                // The user is read back after setUserBean, so the object sent to the server is the
                // one just stored with the new headURL.
                val savedUserInfo = GlobalVarUtils.getUserInfo()
                accept(LoginLoader.getInstance().updateUserInfo(savedUserInfo)
                    .subscribe({
                        savedUserInfo.headURL?.let { url -> mInfo.avatar = url }
                        mViewModel.getMineInfo()?.postValue(mInfo)
                    }) {
                    })
            }) { error ->
                clearStatus()
                // Only upload errors are shown; errors from the follow-up updateUserInfo call are
                // ignored, leaving the cached headURL changed while the row keeps the old avatar.
                mBinding?.recyclerView?.let { showError(error, it) }

            })
    }


    /**
     * Set from existing binds in initData and after a successful bind; while true, the matching
     * row's click does nothing.
     */
    var isBindFb = false
    var isBindWx = false
    /**
     * Holds the last WeChat auth code that was handled, used to skip repeated deliveries of the
     * same code.
     */
    var wechatCode = ""

    /**
     * Observes with the fragment as owner; every posted bean replaces mInfo and rebuilds all rows,
     * which is how edits made elsewhere reach the list.
     */
    override fun initViewObservable() { // 刷新逻辑
        mViewModel.getMineInfo()?.observe(
            this,
            Observer {
                run {
                    mInfo = it
                    update(it)
                }
            })
    }

    /**
     * Receives activity results sent over EventBus on the main thread and forwards them to the
     * login helper, if one was created, in the same way as onActivityResult.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReLogin(event: ActivityResultEvent) {
        mLoginHelper?.onActivityResult(event.requestCode, event.resultCode, event.data)
    }

    /**
     * Maps a server job code to its localized label, e.g. "NGO_JOB" gives the NGO string. Any
     * other text is returned unchanged, and a known code gives null when the fragment has no
     * context.
     */
    fun jobToString(num: String): String? {
        val resources = context?.resources
        return when (num) {
            "EMPLOYEE_JOB" -> resources?.getString(R.string.user_info_job_employee_job)
            "CHARITY_JOB" -> resources?.getString(R.string.user_info_job_charity_job)
            "STUDENT_JOB" -> resources?.getString(R.string.user_info_job_student_job)
            "ENTREPRENEURSHIP_JOB" -> resources?.getString(R.string.user_info_job_entrepreneurship_job)
            "EMBASSY_JOB" -> resources?.getString(R.string.user_info_job_embassy_job)
            "ASSOCIATION_JOB" -> resources?.getString(R.string.user_info_job_association_job)
            "NGO_JOB" -> resources?.getString(R.string.user_info_job_ngo_job)
            "EXPATRIATE_JOB" -> resources?.getString(R.string.user_info_job_expatriate_job)
            "GOVERNMENT_INSTITUTION" -> resources?.getString(R.string.user_info_job_government_institution)
            "PRIVATE_COMPANY_JOB" -> resources?.getString(R.string.user_info_job_private_company_job)
            else -> num
        }
    }

    /**
     * Same mapping as jobToString for education codes, e.g. "PHD" gives the mine_edu_PHD string;
     * unknown text comes back as given.
     */
    fun educationToString(num: String): String? {
        val resources = context?.resources
        return when (num) {
            "HIGH_SCHOOL" -> resources?.getString(R.string.mine_edu_high_school)
            "PRIMARY_SCHOOL" -> resources?.getString(R.string.mine_edu_primary_school)
            "BACHELOR_DEGREE" -> resources?.getString(R.string.mine_edu_bachelor_degree)
            "PHD" -> resources?.getString(R.string.mine_edu_PHD)
            "MASTER_DEGREE" -> resources?.getString(R.string.mine_edu_master_degree)
            "SECONDARY_SCHOOL" -> resources?.getString(R.string.mine_edu_secondary_school)
            else -> num
        }
    }

    override fun isSupportVisible(): Boolean {
        return super.isSupportVisible()
    }

    /**
     * Tells the base fragment which ViewModel class backs mViewModel.
     */
    override fun onBindViewModel(): Class<MineInfoViewModel> = MineInfoViewModel::class.java

}
