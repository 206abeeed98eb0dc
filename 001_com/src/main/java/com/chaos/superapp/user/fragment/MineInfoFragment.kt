/*
 * Shows and edits the signed-in user's profile. initData reads the global user bean into a
 * MineInfoBean, update turns it into eight adapter rows, and onItemClick acts on a row by its
 * position. Edits to gender, birthday and avatar are sent through LoginLoader.updateUserInfo. On
 * success the changed MineInfoBean is posted to the view model's mineInfo, whose observer calls
 * update to redraw the list. Avatar images come either from the camera with PictureSelector
 * cropping or from the system gallery followed by UCrop, and both paths end in uploadPhoto.
 */
package com.chaos.superapp.user.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.crop
import com.chaos.lib_common.utils.fixPictureSelectorActivityNotClose
import com.chaos.lib_common.utils.requestPermissionPhotoSelect
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.widget.showBottomChoiceDialog
import com.chaos.module_common_business.event.ActivityResultEvent
import com.chaos.module_common_business.event.AgeChangeEvent
import com.chaos.module_common_business.util.LogUtils
import com.chaos.rpc.LoginLoader
import com.chaos.rpc.LoginLoader.SocialMedia
import com.chaos.rpc.bean.MultipleFileResultBean
import com.chaos.rpc.utils.GlobalVarUtils
import com.chaos.superapp.R
import com.chaos.superapp.databinding.MineInfoFragmentBinding
import com.chaos.superapp.user.adapter.MineInfoAdapter
import com.chaos.superapp.user.dialog.BirthdaySelectBottomPopView
import com.chaos.superapp.user.model.MineInfoBean
import com.chaos.superapp.user.model.MinePageBean
import com.chaos.superapp.user.viewmodel.MineInfoViewModel
import com.chaos.superapp.zcommon.ViewModelFactory
import com.chaos.superapp.zcommon.util.obj2Long
import com.chaos.superapp.zcommon.util.showError
import com.fenmemex.share.LoginHelper
import com.google.gson.Gson
import com.chaos.lib_common.utils.topsnackbar.TopSnackUtil
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.SelectMimeType
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.interfaces.OnSelectListener
import com.yalantis.ucrop.UCrop
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the adapter's item click listener, so the row order built in update decides which action
 * onItemClick takes.
 */
class MineInfoFragment : BaseMvvmFragment<MineInfoFragmentBinding, MineInfoViewModel>(),
    BaseQuickAdapter.OnItemClickListener {
    /**
     * Set true once a FACEBOOK third-party bind is found or a new bind succeeds. Nothing here sets
     * it back to false, and while it is true the Facebook row ignores clicks.
     */
    var isBindFb: Boolean = false;


    override fun onBindLayout(): Int = R.layout.mine_info_fragment

    /**
     * Set in initView. update writes into it, so initData and the mineInfo observer must not run
     * before initView.
     */
    private lateinit var mAdapter: MineInfoAdapter
    /**
     * Display copy of the profile. initData builds it, and the gender, birthday and avatar flows
     * change it in place before posting it to the view model.
     */
    private lateinit var mInfo: MineInfoBean
    /**
     * Holds the local path of the last PictureSelector result, which is then uploaded.
     */
    private lateinit var compressPath: String
    /**
     * Made on the first Facebook row click and reused after that. Until then it is null, so
     * activity results forwarded to it before that point are dropped.
     */
    private var mLoginHelper: LoginHelper? = null

    /**
     * Request codes for the gallery pick and the UCrop step. onActivityResult checks these before
     * it hands a result to anything else.
     */
    private val REQUESTCODE_SELECT_SYSTEM_PHOTO = 1001
    private val REQUESTCODE_SELECT_CROP_PHOTO = 1002
    override fun initData() {
        val female = this.context?.getString(R.string.female)!!
        val male = this.context?.getString(R.string.male)!!

        val userBean = GlobalVarUtils.getUserInfo()
        // The birthday is held as epoch milliseconds in a string and is shown in the device time
        // zone as dd/MM/yyyy.
        val birthday = if (!TextUtils.isEmpty(userBean.birthday)) {
            val sdf = SimpleDateFormat("dd/MM/yyyy")
            sdf.format(Date(obj2Long(userBean.birthday)))
        } else {
            ""
        }
        // Only the exact code "M" shows as male. A null, empty or any other code shows as female.
        val gender =
            if (userBean.gender != null && "" != userBean.gender && userBean.gender.equals("M")) {
                male
            } else {
                female
            }
        // Takes the third-party name of the first FACEBOOK bind. When there is none, first stays
        // null and the Facebook row gets an empty value.
        val first = userBean.thirdBinds?.let { thirdBinds ->
            thirdBinds.find {
                it.channel == "FACEBOOK"
            }?.let {
                isBindFb = true
                it.thirdUserName
            }
        }
        // The last three fields are always empty in this call.
        mInfo = MineInfoBean(
            userBean.headURL ?: "",
            "" + userBean.nickName,
            "" + userBean.email,
            gender,
            "" + birthday, first ?: "", "", "", ""
        )
        update(mInfo)
    }


    /**
     * Builds the rows in a fixed order that onItemClick relies on: 0 avatar, 1 nickname, 2 phone,
     * 3 email, 4 gender, 5 birthday, 6 social account heading, 7 Facebook. Adding or moving a row
     * shifts those positions.
     */
    private fun update(it: MineInfoBean) {
        val list = arrayListOf<MinePageBean>()
        list.add(
            MinePageBean(
                getString(R.string.avatar),
                it.avatar,
                getString(R.string.not_set),
                MinePageBean.TYPE.HEAD,
                false,
                true
            )
        )
        list.add(
            MinePageBean(
                getString(R.string.nick_name),
                it.nickname,
                getString(R.string.not_set),
                MinePageBean.TYPE.DATA,
                false,
                true
            )
        )
        // The phone row takes the login name from GlobalVarUtils instead of the passed bean, so it
        // changes only when that stored name does.
        list.add(
            MinePageBean(
                getString(R.string.phone),
                GlobalVarUtils.getLoginName(),
                getString(R.string.not_set),
                MinePageBean.TYPE.DATA,
                false,
                false
            )
        )

        list.add(
            MinePageBean(
                getString(R.string.email),
                it.email,
                getString(R.string.not_set),
                MinePageBean.TYPE.DATA,
                false,
                true
            )
        )
        list.add(
            MinePageBean(
                getString(R.string.gender),
                it.gender,
                getString(R.string.not_set),
                MinePageBean.TYPE.DATA,
                false,
                true
            )
        )
        list.add(
            MinePageBean(
                getString(R.string.birthday),
                it.birthday,
                getString(R.string.not_set),
                MinePageBean.TYPE.DATA,
                true,
                true
            )
        )
        // A TAG-type heading row with an empty value. No click action is mapped to its position.
        list.add(
            MinePageBean(
                getString(R.string.social_account),
                "",
                getString(R.string.not_set),
                MinePageBean.TYPE.TAG,
                true,
                false
            )
        )

        // The Facebook row uses the unbind string where the other rows use not_set.
        list.add(
            MinePageBean(
                getString(R.string.facebook),
                it.facebook,
                getString(R.string.unbind),
                MinePageBean.TYPE.DATA,
                false,
                true
            )
        )
        // Replaces the adapter's whole list on every call.
        mAdapter.setNewData(list)
    }

    override fun initView() {
        clearStatus()
        setTitle(R.string.my_infor)
        mBinding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
        }
        // The adapter starts empty, and its rows arrive when initData calls update.
        mAdapter = MineInfoAdapter(mutableListOf()).apply {
            bindToRecyclerView(mBinding?.recyclerView)
            setOnItemClickListener(this@MineInfoFragment)
        }
    }


    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        val female = this.context?.getString(R.string.female)
        val male = this.context?.getString(R.string.male)
        val camera = this.context?.getString(R.string.camera)
        val photo = this.context?.getString(R.string.photo)
        // Positions 2 (phone) and 6 (heading) have no branch, so clicking them does nothing.
        when (position) {
            0 -> { //camera or photo
                // The chosen label is passed on after the photo permission callback runs. goNext
                // then matches it against the same localized strings.
                this.showBottomChoiceDialog(camera!!, photo!!, { _, text ->
                    (this as BaseMvvmFragment<*, *>).requestPermissionPhotoSelect {
                        goNext(text!!)
                    }
                })
            }
            1 -> { //update nickname
                RouterUtil.navigateTo("/user/nickname")
            }

            3 -> { //email
                RouterUtil.navigateTo("/user/email")
            }
            4 -> { //gender
                // mInfo.gender keeps the localized label for display. The server gets "F" for the
                // female label and "M" for any other pick.
                this.showBottomChoiceDialog(female!!, male!!, { _, text ->
                    mInfo.gender = text!!
                    //update gender to server
                    val userInfo = GlobalVarUtils.getUserInfo()
                    if (text == female) {
                        userInfo.gender = "F"
                    } else {
                        userInfo.gender = "M"
                    }
                    // The row redraws only after this call succeeds, through the mineInfo
                    // observer. A failure shows an error on the shadow view.
                    LoginLoader.getInstance().updateUserInfo(userInfo)
                        .subscribe({

                            mViewModel.mineInfo?.apply {
                                postValue(mInfo)
                            }
                        }) {
                            showError(it, mBinding?.shadow!!)
                        }
                })
            }
            5 -> { //birthday
                // Opens a bottom popup preset with the shown birthday. The popup returns its text
                // as dd/MM/yyyy.
                XPopup.Builder(context)
                    .popupAnimation(PopupAnimation.TranslateFromBottom)
                    .dismissOnTouchOutside(true)
                    .enableDrag(false)
                    .asCustom(BirthdaySelectBottomPopView(this.context!!, mInfo.birthday, OnSelectListener { position, text ->
                        mInfo.birthday = text!!
                        Log.d("birthday", "birthday:" + text)
                        //update birthday to server
                        val userInfo = GlobalVarUtils.getUserInfo()
                        // Appends midnight so the text fits the pattern with time, then stores
                        // epoch milliseconds as a string. For example, 05/03/1990 becomes local
                        // midnight of that day, which initData formats back to 05/03/1990.
                        userInfo.birthday =
                            SimpleDateFormat("dd/MM/yyyy HH:mm:ss").parse("$text 00:00:00").time.toString()

                        LoginLoader.getInstance().updateUserInfo(userInfo)
                            .subscribe({
                                mViewModel.mineInfo?.apply {
                                    postValue(mInfo)
                                }
                                // AgeChangeEvent carries the same millisecond string, so EventBus
                                // subscribers elsewhere can react to the new birthday.
                                EventBus.getDefault()
                                    .post(AgeChangeEvent(userInfo.birthday))
                            }) {
                                showError(it, mBinding?.shadow!!)
                            }

                    })).show()
            }

            // Facebook binding runs only while no bind is known. Login is started first and the
            // result callback is registered after it.
            7 -> {
                if (isBindFb)
                    return
                mLoginHelper ?: run {
                    mLoginHelper = LoginHelper(activity)
                }
                //登录
                mLoginHelper!!.logInWithReadPermissions(
                    activity,
                    LoginHelper.Platform.FACEBOOK
                )
                //回调
                mLoginHelper!!.setLoginCallBack(
                    LoginHelper.Platform.FACEBOOK,
                    object : LoginHelper.CallBack {
                        // Inside this callback, mInfo is the helper's login result, not the
                        // fragment field of the same name.
                        override fun onSuc(mInfo: LoginHelper.UserInfo?) {
                            mInfo?.apply {
                                if (userId != null && token != null) {
                                    // First asks whether this Facebook user id is already bound.
                                    // Only if it is not does the code bind with the access token
                                    // and the Facebook name.
                                    LoginLoader.getInstance()
                                        .isBindingWithSocialMedia(
                                            SocialMedia.FB,
                                            userId!!
                                        )
                                        .subscribe({
                                            if (it.data.bind) {
                                                val error = context?.resources?.getString(R.string.isbinded)
                                                // Here view is the clicked row passed to
                                                // onItemClick.
                                                TopSnackUtil.showTopSnack(view,error)
                                            } else {
                                                LoginLoader.getInstance()
                                                    .binding(
                                                        SocialMedia.FB, token!!,
                                                        facebookInfoBean!!.name
                                                    )
                                                    .subscribe({

                                                        // Marks the row bound at once, then reloads user
                                                        // info and reruns initData so the row can show the
                                                        // Facebook name from the global user bean.
                                                        isBindFb=true;
                                                        LoginLoader.getInstance()
                                                            .userInfo.subscribe({
                                                                initData()
                                                            }){
                                                                showError(it,mBinding?.shadow!!)
                                                            }
                                                    }){
                                                        showError(it,mBinding?.shadow!!)
                                                    }

                                            }
                                        }) {
                                            showError(it,mBinding?.shadow!!)
                                        }
                                }
                            }
                        }

                        // Cancel and error results from the login helper leave the screen
                        // unchanged.
                        override fun onCancel() {
                        }

                        override fun onError(error: String?) {
                        }
                    })
            }
        }
    }


    /**
     * Any text other than the two localized labels does nothing.
     */
    private fun goNext(text: String) {
        val camera = this.context?.getString(R.string.camera)
        val photo = this.context?.getString(R.string.photo)
        when (text) {
            camera -> {
                handlerCamare()
            }
            photo -> {
                handlerPhoto()
            }
        }

    }

    /**
     * Camera capture with a square crop. Its result returns under PictureConfig.CHOOSE_REQUEST and
     * is handled at the end of onActivityResult.
     */
    private fun handlerCamare() {
        PictureSelector.create(this)
            .openCamera(SelectMimeType.ofImage())
            .crop(1f,1f)
            .forResultActivity(PictureConfig.CHOOSE_REQUEST)
        mBinding?.root.fixPictureSelectorActivityNotClose()
    }

    /**
     * Gallery pick. The returned URI goes to startUCrop, and from there to upload.
     */
    private fun handlerPhoto() {
        startActivityForResult(Intent(Intent.ACTION_PICK,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
            REQUESTCODE_SELECT_SYSTEM_PHOTO)
    }

    /**
     * Writes to the same cropped.jpg in the cache directory each time, replacing the last crop.
     * The crop starts square and the output is at most 800 by 800 pixels.
     */
    private fun startUCrop(sourceUri: Uri) {
        // 创建目标Uri，用于保存裁剪后的图片
        val destinationUri = Uri.fromFile(File(activity?.cacheDir, "cropped.jpg"))

        // 配置裁剪选项 (可以添加更多配置)
        val uCrop = UCrop.of(sourceUri, destinationUri)
            .withAspectRatio(1f, 1f) // 设置长宽比 (例如 1:1)
            .withMaxResultSize(800, 800) // 设置最大输出尺寸
            .withOptions(getUCropOptions()) // 应用自定义选项
        uCrop.start(requireContext(), this, REQUESTCODE_SELECT_CROP_PHOTO)
    }

    /**
     * These options apply on top of the ratio and size set in startUCrop. The value 90 is the
     * compression quality of the saved crop.
     */
    private fun getUCropOptions(): UCrop.Options {
        val options = UCrop.Options()
        options.setCompressionQuality(90) // 设置压缩质量
        options.setHideBottomControls(false) // 是否隐藏底部工具栏
        options.setFreeStyleCropEnabled(true) // 是否允许自由裁剪
        options.setToolbarTitle("裁剪图片") // 设置标题栏文字
        options.setStatusBarColor(Color.BLACK) // 设置状态栏颜色
        options.setToolbarColor(Color.BLACK) // 设置工具栏颜色
        options.setToolbarWidgetColor(Color.WHITE) // 设置工具栏小部件颜色
        return options
    }
    /**
     * Results are matched in order: crop first, then gallery pick, and each of these returns
     * early. Any other result goes to the login helper first and may then be the PictureSelector
     * camera result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // UCrop is started from this fragment, so its result comes back here whichever activity
        // hosts it; any other result code than OK or RESULT_ERROR, such as a cancel, is ignored.
        if(requestCode == REQUESTCODE_SELECT_CROP_PHOTO){
            when (resultCode) {
                Activity.RESULT_OK -> {
                    // A missing intent skips the upload, and so does a null output URI or path.
                    data ?: return
                    val resultUri = UCrop.getOutput(data)
                    LogUtils.d("UCrop", "裁剪后的图片路径: $resultUri")
                    // 裁剪成功，处理裁剪后的图片
                    resultUri?.apply {
                        path?.let {
                            uploadPhoto(listOf(File(it)))
                        }

                    }

                }
                UCrop.RESULT_ERROR -> {
                    data ?: return
                    val cropError = UCrop.getError(data)
                    LogUtils.e("UCrop", "裁剪失败: ${cropError?.message}")
                    // 裁剪失败，处理错误信息
                }
            }
            return
        }

        if (requestCode == REQUESTCODE_SELECT_SYSTEM_PHOTO) {
            if (resultCode == Activity.RESULT_OK) {
                data?.data?.let { selectedImageUri ->

                    startUCrop(selectedImageUri)
                }
            }
            return
        }

        // Facebook login results reach the helper here when they are delivered to this fragment.
        // onReLogin covers the ones that arrive over EventBus.
        mLoginHelper?.apply {
            this.onActivityResult(requestCode, resultCode, data)

        }
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // Uses only the first selected item, preferring the compressed file, then the cropped
            // file, then the original path.
            val localMedia = PictureSelector.obtainSelectorList(data)
            compressPath = when {
                localMedia[0].isCompressed -> {
                    localMedia[0].compressPath

                }
                localMedia[0].cutPath != null -> localMedia[0].cutPath
                else -> {
                    localMedia[0].realPath

                }
            }
            Log.e("wilson compressPath", compressPath)
            uploadPhoto(listOf(File(compressPath)))
        }

    }

    /**
     * Shows loading, uploads the files and takes the first returned URL as headURL. It then saves
     * the bean to GlobalVarUtils as JSON, reads it back and sends it with updateUserInfo.
     * mInfo.avatar is changed and posted for redraw only after that second call succeeds.
     */
    private fun uploadPhoto(photoList: List<File>) {
        showLoadingView()
        val observable = LoginLoader.getInstance().uploadPhotos(photoList)

        accept(observable.subscribe({
            clearStatus()
            Log.d("uploadPhotos", "it:" + it.data)
            var userBean = GlobalVarUtils.getUserInfo()
            userBean.headURL =
                (it.data.uploadResultDTOList[0] as MultipleFileResultBean.UploadResultDTOListBean).url
            val gson: String = Gson().toJson(userBean)
            GlobalVarUtils.setUserBean(gson)
            // Rereads the stored bean so the update sends what was just saved.
            userBean = GlobalVarUtils.getUserInfo()

            //update avatar
            val observable = LoginLoader.getInstance().updateUserInfo(userBean)
            accept(observable.subscribe({
                val headerUrl = userBean.headURL;
                headerUrl?.let {
                    mInfo.avatar = headerUrl
                }
                mViewModel.mineInfo?.apply {
                    postValue(mInfo)
                }
            }) { e ->
                mBinding?.recyclerView?.let { showError(e, it) }
            })

        }) { e ->
            clearStatus()
            // Upload and update errors are shown against the recycler view, while the gender,
            // birthday and bind errors use the shadow view.
            mBinding?.recyclerView?.let { showError(e, it) }
        })
    }

    override fun onBindViewModelFactory(): ViewModelProvider.Factory {
        return ViewModelFactory.getInstance(BaseApplication.getApplication())!!
    }

    override fun onBindViewModel(): Class<MineInfoViewModel> =
        MineInfoViewModel::class.java

    /**
     * Every post to mineInfo, from the gender, birthday or avatar flows, rebuilds the rows through
     * update.
     */
    override fun initViewObservable() {
        mViewModel.mineInfo?.observe(this, Observer {
            update(it)
        })

    }

    /**
     * Runs on the main thread. It passes the event's request code, result code and intent to the
     * login helper, if one exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReLogin(event: ActivityResultEvent) {
        mLoginHelper?.onActivityResult(event.requestCode, event.resultCode, event.data)

    }

    override fun isSupportVisible(): Boolean {
        return super.isSupportVisible()
    }

}
