/*
 * Lets the user pick or shoot a photo of themselves holding an identity document, crop it and
 * upload it for an account upgrade. Tapping the empty image opens a two-option sheet. After the
 * photo permission, the gallery path goes through a system pick and a crop screen, while the
 * camera path returns a file path directly. onActivityResult stores whichever path arrives in
 * handCardPath and previews it. Submitting uploads that file through AccountUpgradeViewModel, and
 * the upload observer either hands the result back through EventBus and closes, or sends it on for
 * hand-card authentication, whose success navigates onward.
 */
package com.chaos.module_coolcash.authentication.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import androidx.core.content.ContextCompat
import chaos.glidehelper.GlideAdvancedHelper
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.requestPermissionPhotoSelect
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_common_business.util.LogUtils
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.authentication.model.HandCardUploadEvent
import com.chaos.module_coolcash.authentication.viewmodel.AccountUpgradeViewModel
import com.chaos.module_coolcash.common.utils.PhotoTakeUtils
import com.chaos.lib_common.utils.ScreenUtils
import com.chaos.module_coolcash.common.view.OptionListPopView
import com.chaos.module_coolcash.databinding.FragmentHandCardUploadBinding
import com.luck.picture.lib.basic.PictureSelector
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.yalantis.ucrop.UCrop
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import org.greenrobot.eventbus.EventBus

/**
 * Desc:手持人证拍照
 */
@NBSInstrumented
class HandCardUploadFragment :
    BaseMvvmFragment<FragmentHandCardUploadBinding, AccountUpgradeViewModel>() {
    /**
     * Kept distinct from the companion's 100 and 200 so that onActivityResult can route each
     * result by its request code.
     */
    private val REQUESTCODE_SELECT_SYSTEM_PHOTO = 1001 // 相册选择的请求码
    private val REQUESTCODE_SELECT_CROP_PHOTO = 1002 // 裁剪完成的请求码

    /**
     * Set from the is_only_upload argument; when true, a successful upload is posted as an event
     * and the page closes instead of submitting authentication.
     */
    @JvmField
    @Autowired(name = "is_only_upload")
    var isOnlyUpload: Boolean = false

    /**
     * Existing photo URL passed in; initData previews it and adopts it as handCardPath.
     */
    @JvmField
    @Autowired(name = "url_photo")
    var photoUrl: String? = null
    /**
     * Path of the chosen photo, or the passed URL; null or empty means nothing is selected, which
     * is the only state in which tapping the image opens the picker.
     */
    private var handCardPath: String? = ""

    /**
     * Request codes for the mask camera and PictureSelector branches of onActivityResult.
     */
    companion object {
        const val handlerCameraRequestCode = 100
        const val handlerPhotoRequestCode = 200
    }

    /**
     * Chooses the sample shown in initView; values other than 12, 13, 22 and 23 leave the layout
     * as inflated.
     */
    @JvmField
    @Autowired(name = "card_type")
    var cardType: String? = null

    override fun onBindLayout(): Int {
        return R.layout.fragment_hand_card_upload
    }

    override fun initView() {
        clearStatus()
        setTitle(getString(R.string.upgrade_account_title))
        // Both square panels take half the screen width minus a 45dp margin: on a 1080-px screen
        // where 45dp converts to 135 px, each height is (1080 - 135) / 2, about 472 px.
        context?.also { ctx ->
            val avatarWidth = (ScreenUtils.getSWidth(ctx) - ScreenUtils.dp2px(ctx, 45f)) / 2

            mBinding?.layoutAvatar?.apply { layoutParams.height = avatarWidth }
            mBinding?.layoutExamples?.apply { layoutParams.height = avatarWidth }
            // 12, 13 and 22 swap in the id_card, passport and drive_license samples; 23 instead
            // shows layoutSample and hides the example title and panel as INVISIBLE, so they keep
            // their space.
            cardType?.let {
                when (it) {
                    "12" -> mBinding?.examplesImg?.setImageDrawable(
                        ContextCompat.getDrawable(
                            ctx,
                            R.mipmap.id_card
                        )
                    )
                    "13" -> mBinding?.examplesImg?.setImageDrawable(
                        ContextCompat.getDrawable(
                            ctx,
                            R.mipmap.passport
                        )
                    )
                    "22" -> mBinding?.examplesImg?.setImageDrawable(
                        ContextCompat.getDrawable(
                            ctx,
                            R.mipmap.drive_license
                        )
                    )
                    "23" -> {
                        mBinding?.layoutSample?.visibility = View.VISIBLE
                        mBinding?.examplesTitle?.visibility = View.INVISIBLE
                        mBinding?.layoutExamples?.visibility = View.INVISIBLE
                    }
                }
            }
        }
    }

    override fun initData() {
        // Only a non-empty URL pre-fills; the delete icon is shown because the image tap will not
        // reopen the picker until this photo is removed.
        if (!photoUrl.isNullOrEmpty()) {
            handCardPath = photoUrl
            mBinding?.delImg?.visibility = View.VISIBLE
            GlideAdvancedHelper.getInstance(context, mBinding?.handCardImg)
                .setUrl(photoUrl)
                .loadImage()
        }
    }

    override fun initViewObservable() {
        // Last step of the submit chain: once authentication succeeds, the loading view is cleared
        // and navigation goes to home and then to the apply-result page.
        mViewModel.cardHandAuthLiveData?.observe(this) {
            clearStatus()
            val bizNo = it.data
            RouterUtil.navigateTo("/cc/home")
            RouterUtil.navigateTo(
                ARouter.getInstance()
                    .build("/cc/authentication_apply_result")
            )
        }

        mViewModel.uploadImageLiveData?.observe(this) { baseResponse ->
            val file = baseResponse.data
            // A response without a file name dismisses the loading view and stops here.
            if (file == null) {
                clearStatus()
                return@observe
            }

            // In upload-only mode the caller receives the result as a HandCardUploadEvent and this
            // page pops; otherwise the result is submitted and the loading view stays until
            // cardHandAuthLiveData or errorLiveData clears it.
            if (isOnlyUpload) {
                clearStatus()
                EventBus.getDefault().post(HandCardUploadEvent(file))
                pop()
                return@observe
            }

            mViewModel.submitCardHandAuth(file)
        }

        // Any error from the view model hides the loading view and shows a one-button confirm
        // dialog with the message.
        mViewModel.errorLiveData?.observe(this) { message ->
            clearStatus()
            // 异常
            getCommonConfirmDialog(
                mActivity,
                "",
                message,
                "",
                getString(R.string.ok),
                {},
                {},
                true
            ).show()
        }
    }

    override fun initListener() {
        super.initListener()
        // With a photo already set, the tap is ignored, so the delete icon must be used first.
        mBinding?.handCardImg?.setOnClickListener {
            if (handCardPath.isNullOrEmpty()) {
                showPhotoSelectPop()
            }
        }
        // Returns to the empty state: clears the path, hides delete, disables submit and restores
        // the add_photo placeholder.
        mBinding?.delImg?.setOnClickListener {
            mBinding?.delImg?.visibility = View.GONE
            mBinding?.submitTv?.isEnabled = false
            handCardPath = ""
            context?.apply {
                mBinding?.handCardImg?.setImageBitmap(
                    BitmapFactory.decodeResource(
                        resources,
                        R.mipmap.add_photo
                    )
                )
            }
        }
        mBinding?.submitTv?.setOnClickListener {
            // The loading view stays up until one of the observers calls clearStatus.
            showLoadingView("")
            mViewModel.uploadSinglePhoto(File(handCardPath))
        }
    }

    private fun showPhotoSelectPop() {
        var list = mutableListOf(getString(R.string.select_on_photo), getString(R.string.select_on_camera))
        // Outside touches and dragging do not dismiss the sheet.
        context?.also { ctx ->
            XPopup.Builder(ctx)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .dismissOnTouchOutside(false)
                .enableDrag(false)
                .asCustom(OptionListPopView(ctx, list, object : OptionListPopView.OnClickListener {
                    override fun selected(position: Int?) {
                        // Position order follows the list: 0 is the gallery and 1 is the camera.
                        when (position) {
                            0 -> getPhoto(getString(R.string.select_on_photo))
                            1 -> getPhoto(getString(R.string.select_on_camera))
                        }
                    }
                })).show()
        }
    }

    private fun getPhoto(txt: String) {
        // goNext runs only from the callback of requestPermissionPhotoSelect.
        requestPermissionPhotoSelect() {
            goNext(txt)
        }
    }

    /**
     * Maps the option label back to an action by comparing it with the same localized strings the
     * sheet displayed; a label matching neither does nothing.
     */
    private fun goNext(text: String) {
        val photoStr = context?.getString(R.string.select_on_photo)
        if (text == context?.getString(R.string.select_on_camera)) {
            handlerCamera()
        } else if (text == photoStr) {
            handlerPhoto()
        }
    }

    private fun handlerCamera() {
        // The result comes back under request code 100 with the file path in the "path" extra.
        PhotoTakeUtils.startMaskCameraActivity(
            mActivity,
            6,
            handlerCameraRequestCode
        )
    }

    private fun handlerPhoto() {
        // The picked image URI is handed to startUCrop in onActivityResult.
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        startActivityForResult(intent, REQUESTCODE_SELECT_SYSTEM_PHOTO)
    }

    private fun startUCrop(sourceUri: Uri) {
        // Output always goes to cropped.jpg in the activity cache directory, so each crop
        // overwrites the previous one; the crop starts at 1:1, is limited to 800 by 800 pixels,
        // and returns under request code 1002.
        val destinationUri = Uri.fromFile(
            File(activity?.cacheDir, "cropped.jpg")
        )
        val options = getUCropOptions()
        UCrop.of(sourceUri, destinationUri)
            .withAspectRatio(1f, 1f) // 设置宽高比
            .withMaxResultSize(800, 800) // 设置最大结果尺寸
            .withOptions(options) // 应用UI选项
            ?.start(activity!!, REQUESTCODE_SELECT_CROP_PHOTO)
    }

    private fun getUCropOptions(): UCrop.Options {
        // Compression quality 90 out of 100, bottom controls shown, free-style cropping allowed so
        // the 1:1 start can be changed, and a black toolbar and status bar with white widgets.
        return UCrop.Options().apply {
            // 图片质量 (0-100)
            setCompressionQuality(90)
            // 是否隐藏底部控制栏
            setHideBottomControls(false)
            // 是否可以自由裁剪 (true: 可以自由调整比例, false: 必须1:1）
            setFreeStyleCropEnabled(true)
            // 裁剪框标题
            setToolbarTitle("裁剪图片")
            // 状态栏颜色
            setStatusBarColor(Color.BLACK)
            // 顶部栏背景色
            setToolbarColor(Color.BLACK)
            // 顶部栏前景色
            setToolbarWidgetColor(Color.WHITE)
        }
    }

    /**
     * Routes by request code: crop results first, then gallery picks, then the camera and
     * PictureSelector codes only on RESULT_OK; any other combination, such as a cancelled crop or
     * pick, is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUESTCODE_SELECT_CROP_PHOTO) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    // 成功裁剪
                    if (data == null) return
                    val resultUri = UCrop.getOutput(data)
                    LogUtils.d("UCrop", "裁剪后的图片路径: $resultUri")

                    // handCardPath is set before the file is opened, so if the file is missing the
                    // new path stays while the preview, delete icon and submit button keep their
                    // previous state.
                    handCardPath = resultUri?.path
                    try {
                        val uri = FileInputStream(handCardPath)
                        // use closes the stream after decoding, even when mBinding is null.
                        uri.use { mBinding?.apply {
                            handCardImg.setImageBitmap(BitmapFactory.decodeStream(uri))
                            delImg.visibility = View.VISIBLE
                            submitTv.isEnabled = true
                        } }
                    } catch (e: FileNotFoundException) {
                        e.printStackTrace()
                    }
                }
                UCrop.RESULT_ERROR -> {
                    // 裁剪出错
                    if (data == null) return
                    // A crop error is only logged; the previous photo and button state stay as
                    // they were.
                    val error = UCrop.getError(data)
                    LogUtils.e("UCrop", "裁剪失败: ${error?.message}")
                }
            }
        } else if (requestCode == REQUESTCODE_SELECT_SYSTEM_PHOTO) {
            if (resultCode == Activity.RESULT_OK) {
                val uri = data?.data
                // A picked image goes straight to cropping; a missing URI does nothing.
                uri?.let {
                    startUCrop(it) // 启动裁剪
                }
            }
        } else if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                handlerCameraRequestCode -> {
                    // The camera's file path is previewed the same way as a crop result.
                    handCardPath = data?.getStringExtra("path")
                    try {
                        // 获取的图片路径：path
                        val uri = FileInputStream(handCardPath)
                        uri.use { mBinding?.apply {
                            handCardImg.setImageBitmap(BitmapFactory.decodeStream(uri))
                            delImg.visibility = View.VISIBLE
                            submitTv.isEnabled = true
                        } }
                    } catch (e: FileNotFoundException) {
                        e.printStackTrace()
                    }
                }

                handlerPhotoRequestCode -> {
                    val selectList = PictureSelector.obtainSelectorList(data)
                    // Uses the first selected item, preferring its compressed path, then its crop
                    // path, then its real path; for example, an uncompressed item with a cutPath
                    // yields cutPath.
                    handCardPath = if (selectList[0].isCompressed) {
                        selectList[0].compressPath
                    } else if (selectList[0].cutPath != null) {
                        selectList[0].cutPath
                    } else {
                        selectList[0].realPath
                    }
                    try {
                        val uri = FileInputStream(handCardPath)
                        uri.use { mBinding?.apply {
                            handCardImg.setImageBitmap(BitmapFactory.decodeStream(uri))
                            delImg.visibility = View.VISIBLE
                            submitTv.isEnabled = true
                        } }
                    } catch (e: FileNotFoundException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
