/*
 * Lets the user attach up to five payment voucher pictures plus a note and submit them against the
 * paymentId taken from the fragment arguments. A picture comes from the camera through
 * PictureSelector or from the system picker. onActivityResult turns the result into a local file
 * path, and uploadPhoto sends that file to the server at once. The returned string is appended to
 * photoRemoteList, and showPhoto then rebuilds the grid. photoRemoteList is the single source for
 * the grid cells, the five-picture cap and the submit button state. Submitting passes the id, the
 * list and the note to the view model, whose LiveData observers either open the result page or
 * show the error text in a dialog.
 */
package com.chaos.module_coolcash.apartment.ui

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.MotionEvent
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.GlideListener
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.ViewUtil
import com.chaos.lib_common.utils.crop
import com.chaos.lib_common.utils.fixPictureSelectorActivityNotClose
import com.chaos.lib_common.utils.requestPermissionPhotoSelect
import com.chaos.lib_common.widget.DividerGridItemSpaceDecoration
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.apartment.viewmodel.ApartmentPayViewModel
import com.chaos.module_coolcash.common.net.CoolCashDataLoader
import com.chaos.module_coolcash.common.view.OptionListPopView
import com.chaos.module_coolcash.databinding.FragmentVoucherUploadBinding
import com.chaos.module_coolcash.merchant.store.adapter.StorePictureAdapter
import com.elrania.keyboard.library.DensityUtil
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.interfaces.XPopupImageLoader
import java.io.File
import java.io.FileOutputStream
import androidx.recyclerview.widget.GridLayoutManager

class PayVoucherUploadFragment :
    BaseMvvmFragment<FragmentVoucherUploadBinding, ApartmentPayViewModel>() {
    @JvmField
    var paymentId = ""

    private var pictureAdapter: StorePictureAdapter? = null
    /**
     * Holds the server strings of the uploaded pictures in upload order. Grid cells 0..n-1 show
     * these entries, so a grid position doubles as an index into this list.
     */
    var photoRemoteList: MutableList<String> = arrayListOf()

    /**
     * Marks results from the system picker, so onActivityResult can tell them apart from camera
     * results, which arrive under PictureConfig.CHOOSE_REQUEST.
     */
    private var REQUESTCODE_SELECT_SYSTEM_PHOTO = 1001

    override fun onBindLayout() = R.layout.fragment_voucher_upload

    override fun initView() {
        clearStatus()
        setTitle(R.string.apartment_pay)
        pictureAdapter = StorePictureAdapter().apply {
            setType(StorePictureAdapter.Type.ADD)
        }

        mBinding?.let {
            it.rvPicture.let { rvPicture ->
                rvPicture.layoutManager = GridLayoutManager(it.rvPicture.context, 3)
                rvPicture.adapter = pictureAdapter
                rvPicture.addItemDecoration(
                    DividerGridItemSpaceDecoration(
                        3,
                        DensityUtil.dip2px(it.rvPicture.context, 5f),
                        false
                    )
                )
                // On a touch-down while some view holds focus, clears the inputs and hides the
                // keyboard. The listener returns false so the grid still gets the touch and its
                // item clicks keep working.
                rvPicture.setOnTouchListener { v, event ->
                    if (event.action == MotionEvent.ACTION_DOWN && this.mActivity.currentFocus != null) {
                        val focusEdittext = mActivity.currentFocus
                        if (focusEdittext.windowToken != null) {
                            ViewUtil.clearAllEdit(rvPicture.context)
                            hideSoftInput()
                        }
                    }
                    activity?.onTouchEvent(event)
                    false
                }
            }
        }
    }

    override fun initData() {
        showPhoto()
    }

    override fun initViewObservable() {
        // Fires after a successful submission. It drops the loading view started in doUpload and
        // opens the result page with type 0.
        mViewModel.submitPaymentVoucherLiveData?.observe(this, {
            clearStatus()
            RouterUtil.navigateTo(
                mRouter.build("/cc/apartment_pay_voucher_upload_result")
                    .withInt("type", 0)
            )
        })
        // Any error text from the view model is shown in a confirm dialog that has an OK button
        // only.
        mViewModel.errorLiveData?.observe(this, {
            clearStatus()
            getCommonConfirmDialog(
                mActivity,
                "",
                it,
                "",
                getString(R.string.ok),
                {},
                {},
                true
            ).show()
        })
    }

    /**
     * Builds a fresh cell list: every uploaded picture, then a "default" add cell while there are
     * fewer than five. For example, 3 uploads give 4 cells with the add cell last, while 5 uploads
     * give 5 picture cells and no add cell.
     */
    private fun showPhoto() {
        checkSubmitEnabled()
        val photos = arrayListOf<String>()
        photos.addAll(photoRemoteList)
        //少于5张图片
        if (photoRemoteList.size < 5)
            photos.add("default")

        pictureAdapter?.setNewData(photos)
    }

    private fun checkSubmitEnabled() {
        mBinding?.tvSubmit?.let {
            // Submission needs at least one uploaded picture.
            it.isEnabled = photoRemoteList.isNotEmpty()
        }
    }

    private fun doUpload() {
        val remark = mBinding?.etNote?.text.toString()
        // The loading view stays up until one of the observers in initViewObservable calls
        // clearStatus.
        showLoadingView("", false)
        mViewModel.submitPaymentVoucher(this.paymentId, photoRemoteList, remark)
    }

    override fun initListener() {
        super.initListener()
        mBinding?.apply {
            tvSubmit.setOnClickListener {
                doUpload()
            }
        }
        pictureAdapter?.apply {
            setOnItemClickListener { _, _, position ->
                hideSoftInput()
                this@PayVoucherUploadFragment.requestPermissionPhotoSelect {
                    //点击最后一项
                    pictureAdapter?.data?.let { data ->
                        val size = data.size
                        // Only the last cell opens the picker, and only while fewer than 5 photos
                        // exist; with 5 photos and no "default" cell the last cell is a photo.
                        if (photoRemoteList.size < 5 && position == size - 1) {
                            showPhotoSelectPop()
                        }
                    }
                }
            }
            setOnUploadClick(object : StorePictureAdapter.IUpLoadClickListener {
                override fun onUploadClick() {
                    showPhotoSelectPop()
                }
            })
            setOnContentDelete(object : StorePictureAdapter.IChildDeleteListener {
                override fun onContentDelete(content: String, position: Int) {
                    // Drops the picture at the same index, because picture cells come before the
                    // add cell. When the count falls from 5 to 4, the grid had no add cell, so one
                    // is appended. With fewer pictures before the delete, the add cell was already
                    // there.
                    photoRemoteList.removeAt(position)
                    if (photoRemoteList.size == 4) {
                        pictureAdapter?.addData("default")
                    }
                    checkSubmitEnabled()
                }
            })

            setChildClickLs(object : StorePictureAdapter.IChildClickListener {
                override fun onContentClick(view: ImageView, position: Int) {
                    hideSoftInput()
                    this@PayVoucherUploadFragment.context?.run {
                        // Opens the tapped cell's string in a full-screen viewer, loaded through
                        // ImageLoader with R.mipmap.default_avatar as the placeholder.
                        val list = pictureAdapter?.data
                        list?.get(position)?.let {
                            XPopup.Builder(this).asImageViewer(
                                view, it,
                                false,
                                R.mipmap.default_avatar,
                                -1,
                                10,
                                false,
                                ImageLoader()
                            )
                                .show()
                        }
                    }

                }
            })
        }
    }

    /**
     * Loads viewer images at their original size. getImageFile downloads through Glide and blocks
     * on submit().get(); it returns null if any exception is thrown.
     */
    class ImageLoader : XPopupImageLoader {
        override fun loadImage(position: Int, url: Any, imageView: ImageView) {
            //按原始尺寸加载
            Glide.with(imageView)
                .load(url)
                .apply(RequestOptions().override(Target.SIZE_ORIGINAL))
                .into(imageView)
        }

        override fun getImageFile(context: Context, uri: Any): File? {
            try {
                return Glide.with(context).downloadOnly().load(uri)
                    .listener(GlideListener.requestListener(uri as? String))
                    .submit().get()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

    }

    private fun showPhotoSelectPop() {
        val title = mutableListOf<String>()
        // The list order sets the popup indices: 0 is the album and 1 is the camera. selected()
        // below relies on this order.
        title.add(getString(R.string.select_on_photo))
        title.add(getString(R.string.select_on_camera))
        context?.let {
            XPopup.Builder(it)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .dismissOnTouchOutside(false)
                .enableDrag(false)
                .asCustom(OptionListPopView(it, title, object : OptionListPopView.OnClickListener {
                    override fun selected(position: Int?) {
                        // A null position or any other index does nothing.
                        if (position == 0) {
                            getPhoto(getString(R.string.select_on_photo))
                        } else if (position == 1) {
                            getPhoto(getString(R.string.select_on_camera))
                        }
                    }
                }))
                .show()
        }
    }

    private fun getPhoto(txt: String) {
        requestPermissionPhotoSelect {
            goNext(txt)
        }
    }

    private fun goNext(txt: String) {
        // Routes by comparing the passed text with the same string resources. If context is null,
        // both are null, nothing matches, and no picker opens.
        val fromAlbum = context?.getString(R.string.select_on_photo)
        val byCamera = context?.getString(R.string.select_on_camera)

        when (txt) {
            byCamera -> {
                handlerCamera()
            }

            fromAlbum -> {
                handlerPhoto()
            }
        }
    }

    /**
     * The camera path takes a photo with the picture selector, whose result comes back under
     * PictureConfig.CHOOSE_REQUEST; the album path opens the system image picker.
     */
    private fun handlerCamera() {
        PictureSelector.create(this)
            .openCamera(SelectMimeType.ofImage())
            .crop()
            .forResultActivity(PictureConfig.CHOOSE_REQUEST)
        fixPictureSelectorActivityNotClose(mBinding?.root)
    }

    private fun handlerPhoto() {
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            // Accepts any image MIME type; the chooser returns a single content Uri in data.data.
            type = "image/*"
        }
        startActivityForResult(
            Intent.createChooser(intent, "Select Pictures"),
            REQUESTCODE_SELECT_SYSTEM_PHOTO
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored for both request codes.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // An explicit "path" extra wins. Otherwise the first selected item is used,
                // preferring its compressed path, then its crop path, then its real path. For
                // example, an uncompressed but cropped photo uploads cutPath.
                var path = data?.getStringExtra("path")
                if (path.isNullOrEmpty()) {
                    val result: ArrayList<LocalMedia>? =
                        PictureSelector.obtainSelectorList(data)
                    path = if (result!![0].isCompressed) {
                        result[0].compressPath
                    } else {
                        if (result[0].cutPath != null) {
                            //是否开启剪切功能
                            result[0].cutPath
                        } else {
                            result[0].realPath
                        }
                    }
                }
                path?.let {
                    uploadPhoto(it)
                }
            } else if (requestCode == REQUESTCODE_SELECT_SYSTEM_PHOTO) {
                data?.let {
                    // Content Uris are not plain file paths, so the picked image is first copied
                    // into a local file before uploading.
                    val file = getFileFromUri(it.data!!)
                    file?.let {
                        uploadPhoto(file.path)
                    }
                }
            }
        }
    }

    /**
     * Decodes the Uri into a Bitmap and re-encodes it as a JPEG at quality 100, in a
     * timestamp-named file under the cache directory, so any decodable image becomes a JPEG file.
     * If the stream cannot be decoded, the null result fails the non-null Bitmap declaration; that
     * exception is caught and the method returns null, so nothing is uploaded.
     */
    private fun getFileFromUri(uri: Uri): File? {
        var file: File? = null
        try {
            val contentResolver: ContentResolver? = context?.contentResolver
            if (contentResolver == null) return null
            val inputStream = contentResolver.openInputStream(uri)
            val bitmap: Bitmap = inputStream.use { BitmapFactory.decodeStream(it) }
            val newFile = File(context?.cacheDir, "image_${System.currentTimeMillis()}.jpg") // 缓存目录下创建新文件
            val outputStream = FileOutputStream(newFile)
            outputStream.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) } // 将图片写入文件
            file = newFile
        } catch (e: Exception) {
            e.printStackTrace()// 处理异常
        }
        return file
    }

    private fun uploadPhoto(it: String) {
        showLoadingView("")
        // Uploads one file per pick. On success, a non-null returned string is appended and the
        // grid is refreshed; a null string leaves the list unchanged. On failure, the error
        // message, or an empty string, is shown in a dialog.
        val disposable = CoolCashDataLoader.getInstance().uploadSinglePhoto(File(it))
            .subscribe(
                {
                    clearStatus()
                    it.data?.let {
                        photoRemoteList.add(it)
                        showPhoto()
                    }
                },
                {
                    clearStatus()
                    getCommonConfirmDialog(
                        mActivity,
                        "",
                        it.message ?: "",
                        "",
                        getString(R.string.ok),
                        {},
                        {},
                        true
                    ).show()
                }
            )
        // Hands the subscription to the base fragment's accept.
        accept(disposable)
    }
}
