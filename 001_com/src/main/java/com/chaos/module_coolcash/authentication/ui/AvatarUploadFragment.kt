/*
 * Lets the user pick a square avatar from the gallery or the camera, preview it, and upload it,
 * then posts the returned URL on EventBus and closes the page. A gallery pick comes back in
 * onActivityResult, goes to startUCrop, and the cropped file returns under the crop request code.
 * A camera shot is cropped by PictureSelector and returns under code 1000. Both paths store a file
 * path in avatarPath, which the click listeners read: an empty path opens the picker, and a set
 * path allows upload. isWithToken picks the upload call, and each call reports through its own
 * LiveData observer.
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
import androidx.lifecycle.Observer
import chaos.glidehelper.GlideAdvancedHelper
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.crop
import com.chaos.lib_common.utils.fixPictureSelectorActivityNotClose
import com.chaos.lib_common.utils.requestPermissionPhotoSelect
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_common_business.util.LogUtils
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.authentication.model.AvatarSelectEvent
import com.chaos.module_coolcash.authentication.model.UploadPhotoResponse
import com.chaos.module_coolcash.authentication.viewmodel.AccountUpgradeViewModel
import com.chaos.lib_common.utils.ScreenUtils
import com.chaos.module_coolcash.common.view.OptionListPopView
import com.chaos.module_coolcash.databinding.FragmentAvatarUploadBinding
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.yalantis.ucrop.UCrop
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import org.greenrobot.eventbus.EventBus

class AvatarUploadFragment : BaseMvvmFragment<FragmentAvatarUploadBinding, AccountUpgradeViewModel>() {
    /**
     * Chooses which upload call submit makes, and so which observer gets the result. It is filled
     * from the route arguments.
     */
    @JvmField
    var isWithToken: Boolean = true

    /**
     * An already uploaded photo. When it is set, initData shows it and takes it as the current
     * avatar, so tapping the image will not open the picker until the user deletes it.
     */
    @JvmField
    var photoUrl: String? = null

    /**
     * Holds the chosen avatar. Empty or null means nothing is chosen, which is what the image and
     * submit listeners check.
     */
    private var avatarPath: String? = ""
    /**
     * Request codes that tell the gallery result apart from the crop result. The camera flow uses
     * the literal 1000 instead.
     */
    private val REQUESTCODE_SELECT_SYSTEM_PHOTO = 1001
    private val REQUESTCODE_SELECT_CROP_PHOTO = 1002


    override fun onBindLayout(): Int {
        return R.layout.fragment_avatar_upload
    }

    override fun initView() {
        clearStatus()
        setTitle(getString(R.string.upload_photo_title))
        context?.let {
            // Two tiles sit side by side and share the screen width minus 45dp. For example, a
            // 1080px screen at density 3 gives (1080 - 135) / 2 = 472px for each tile's height.
            val w = (ScreenUtils.getSWidth(it)-ScreenUtils.dp2px(it,45f))/2
            mBinding?.layoutAvatar?.layoutParams?.height = w
            mBinding?.layoutAvatarExamples?.layoutParams?.height = w
        }

    }

    override fun initData() {
        // A preloaded URL counts as the chosen avatar, and the delete button is shown so the user
        // can clear it.
        if (!photoUrl.isNullOrEmpty()){
            avatarPath = photoUrl
            mBinding?.delImg?.visibility = View.VISIBLE
            GlideAdvancedHelper.getInstance(context, mBinding?.avatarImg).setUrl(photoUrl).loadImage()
        }
    }

    override fun initViewObservable() {
        // Only a non-null URL string is sent as an AvatarSelectEvent before the page pops. With a
        // null URL the page stays open and only the loading state is cleared.
        mViewModel.uploadImageLiveData?.observe(this, Observer {
            clearStatus()
            val urlPhoto = it.data as String?
            if (urlPhoto!=null){
                EventBus.getDefault().post(AvatarSelectEvent(urlPhoto))
                pop()
            }
        })

        // The tokenless upload wraps the URL in UploadPhotoResponse. A missing response or URL
        // leaves the page open.
        mViewModel.uploadImageWithoutTokenLiveData?.observe(this, Observer {
            clearStatus()
            val uploadPhotoResponse = it.data as UploadPhotoResponse?
            uploadPhotoResponse?.url?.let {urlString->
                EventBus.getDefault().post(AvatarSelectEvent(urlString))
                pop()
            }
        })

        // Any upload error clears loading and shows its message in a dialog whose buttons do
        // nothing else.
        mViewModel.errorLiveData?.observe(this, Observer {
            clearStatus()
            getCommonConfirmDialog(
                mActivity as Context, "", it, "",getString(R.string.ok), { }, { },true).show()
        })
    }

    override fun initListener() {
        super.initListener()
        mBinding?.apply {
            avatarImg.setOnClickListener {
                // The picker opens only when no avatar is chosen. With an avatar in place, the
                // user has to delete it first.
                if (avatarPath.isNullOrEmpty()){
                    showPhotoSelectPop()
                }
            }

            // Puts the placeholder image back, disables submit and clears the path, so the next
            // tap on the image reopens the picker.
            delImg.setOnClickListener {
                delImg.visibility = View.GONE
                submitTv.isEnabled = false
                avatarPath = ""
                context?.let {
                    avatarImg.setImageBitmap(BitmapFactory.decodeResource(it.resources,R.mipmap.add_photo))
                }
            }

            submitTv.setOnClickListener {
                // Does nothing without a path. The loading view is cleared by whichever observer
                // fires next.
                if (!avatarPath.isNullOrEmpty()){
                    showLoadingView("")
                    if (isWithToken){
                        mViewModel.uploadSinglePhoto(File(avatarPath))
                    }else{
                        mViewModel.uploadSinglePhotoWithoutToken(File(avatarPath))
                    }

                }

            }
        }

    }

    private fun showPhotoSelectPop() {
        // The order of the labels matches positions 0 and 1 in the selected callback.
        val nameEntityList = mutableListOf(getString(R.string.select_on_photo), getString(R.string.select_on_camera))

        context?.let { c ->
            XPopup.Builder(context).popupAnimation(PopupAnimation.TranslateFromBottom)
                .dismissOnTouchOutside(false)
                .enableDrag(false)
                .asCustom(OptionListPopView(c,
                    nameEntityList,
                    object : OptionListPopView.OnClickListener {
                        override fun selected(position: Int?) {
                            when (position) {
                                // Passes the label text rather than the position. goNext compares
                                // it with the same resource strings to choose camera or gallery.
                                0 -> getPhoto(getString(R.string.select_on_photo))
                                1 -> getPhoto(getString(R.string.select_on_camera))
                            }
                        }
                    })).show()
        }


    }

    private fun getPhoto(txt: String) {
        // goNext runs only from the permission callback.
        requestPermissionPhotoSelect({ goNext(txt) })
    }

    private fun goNext(text: String) {
        val TEXT_GALLERY = getContext()?.getString(R.string.select_on_photo)

        val TEXT_CAMARA = getContext()?.getString(R.string.select_on_camera)

        // Text that matches neither label does nothing.
        if (text == TEXT_CAMARA ){
            handlerCamare()
        }else if (text == TEXT_GALLERY ){
            handlerPhoto()
        }
    }

    private fun handlerCamare() {

        // Opens the camera with a 1:1 crop. The result comes back under code 1000 and is handled
        // at the end of onActivityResult.
        crop(PictureSelector.create(this)
            .openCamera(SelectMimeType.ofImage()),1f,1f)
            .forResultActivity(1000)
        fixPictureSelectorActivityNotClose(mBinding?.root)
    }

    private fun handlerPhoto() {
        // The system picker returns a content URI, which onActivityResult sends on to be cropped.
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI )
        startActivityForResult(intent, REQUESTCODE_SELECT_SYSTEM_PHOTO)
    }

    private fun startUCrop(sourceUri: Uri) {
        // Uses a fixed file name in the cache directory, so each crop overwrites the previous one.
        // If the activity is gone, the function returns without cropping.
        val destinationUri = Uri.fromFile(File(activity?.cacheDir,"cropped.jpg"))
        UCrop.of(sourceUri, destinationUri)
            .withAspectRatio(1f,1f)
            .withMaxResultSize(800,800)
            .withOptions(getUCropOptions())
            ?.start(activity?:return,REQUESTCODE_SELECT_CROP_PHOTO)
    }

    /**
     * Sets compression quality 90, keeps the bottom controls visible, enables the free-style crop
     * frame, and uses black bars with white widgets.
     */
    private fun getUCropOptions(): UCrop.Options {
        val options = UCrop.Options()
        options.setCompressionQuality(90)
        options.setHideBottomControls(false)
        options.setFreeStyleCropEnabled(true)
        options.setToolbarTitle("裁剪图片")
        options.setStatusBarColor(Color.BLACK)
        options.setToolbarColor(Color.BLACK)
        options.setToolbarWidgetColor(Color.WHITE)
        return options
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The crop result is handled first and returns, so it never reaches the gallery or camera
        // branches.
        if (requestCode == REQUESTCODE_SELECT_CROP_PHOTO){
            when(resultCode){
                Activity.RESULT_OK -> {
                    if (data == null) return
                    val resultUri = UCrop.getOutput(data)
                    LogUtils.d("UCrop", "裁剪后的图片路径: $resultUri")
                    // path turns the file URI written by startUCrop into the local path that
                    // submit later wraps in a File.
                    avatarPath = resultUri?.path
                    mBinding?.delImg?.visibility = View.VISIBLE
                    try {
                        // Decodes the preview from the file, and use closes the stream. Submit is
                        // enabled only after the file opens. If opening fails, the stack trace is
                        // printed and submit keeps its previous state.
                        FileInputStream(avatarPath).use { inputStream ->
                            mBinding?.let {
                                it.avatarImg.setImageBitmap(BitmapFactory.decodeStream(inputStream))
                                it.submitTv.isEnabled = true
                            }
                        }

                    } catch (e: FileNotFoundException) {
                        e.printStackTrace()
                    }
                }
                // Crop errors are only logged, and the current avatar stays unchanged.
                UCrop.RESULT_ERROR -> {
                    if (data == null) return
                    val cropError = UCrop.getError(data)
                    LogUtils.e("UCrop", "裁剪失败: ${cropError?.message}")
                }
            }
            return
        }

        if (requestCode == REQUESTCODE_SELECT_SYSTEM_PHOTO){
            // A cancelled pick or a missing URI ends the flow with no change.
            if (resultCode == Activity.RESULT_OK){
                val uri = data?.data
                if (uri != null){
                    startUCrop(uri)
                }
            }

            return
        }

        if (resultCode == Activity.RESULT_OK) {
            // The camera flow started by handlerCamare uses request code 1000.
            if (requestCode == 1000) {
                val ps = PictureSelector.obtainSelectorList(data)//媒体结果回调
                // Prefers the compressed path, then the cropped path, then the real path. For
                // example, an image that was cropped but not compressed yields cutPath.
                avatarPath = if(ps[0].isCompressed){
                    ps[0].compressPath
                }else{
                    if(ps[0].cutPath==null){
                        ps[0].realPath
                    }else{
                        ps[0].cutPath
                    }
                }

                mBinding?.delImg?.visibility = View.VISIBLE
                try {
                    FileInputStream(avatarPath).use { inputStream ->
                        mBinding?.let {
                            it.avatarImg.setImageBitmap(BitmapFactory.decodeStream(inputStream))
                            it.submitTv.isEnabled = true
                        }
                    }

                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                }

            }
        }
    }
}
