/*
 * Runs a feedback screen where the user types a message and attaches up to five images, then
 * submits both. Each picked image is uploaded at once, and the URL the server returns is appended
 * to photoRemoteList. That list sets the five-image limit, fills the thumbnail slots in showPhoto,
 * and decides in checkSumbit whether submitting is allowed. A photo pick runs in this order:
 * showBottomChoiceDialog, then requestPermissionPhotoSelect, then goNext, then either the camera
 * or the system picker. The result comes back through onActivityResult, which turns it into Files
 * and passes them to uploadPhotos, and that ends in showPhoto.
 */
package com.chaos.superapp.user.fragment

import android.app.Activity
import android.content.ContentResolver
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.ImageView
import chaos.glidehelper.GlideAdvancedHelper
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.lib_common.utils.fixPictureSelectorActivityNotClose
import com.chaos.lib_common.utils.requestPermissionPhotoSelect
import com.chaos.lib_common.utils.topsnackbar.TopSnackUtil
import com.chaos.lib_common.widget.showBottomChoiceDialog
import com.chaos.rpc.LoginLoader
import com.chaos.superapp.R
import com.chaos.superapp.databinding.AppsuggestionFragmentBinding
import com.chaos.superapp.home.dialog.ShopInfoBottomPopView
import com.chaos.superapp.zcommon.net.DataLoader
import com.chaos.superapp.zcommon.util.showError
import com.jakewharton.rxbinding3.view.clicks
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.lxj.xpopup.XPopup
import java.io.File
import java.io.FileOutputStream

class AppSuggestionFragment : com.chaos.lib_common.mvvm.view.BaseFragment<AppsuggestionFragmentBinding>() {

    /**
     * Request code for the system picker. onActivityResult tells it apart from
     * PictureConfig.CHOOSE_REQUEST, which the camera flow uses.
     */
    private var REQUESTCODE_SELECT_SYSTEM_PHOTO = 1001
    private var compressPath: String? = null
    /**
     * List order maps to the thumbnail slots: index 0 is igvOne, index 4 is igvFive. The close
     * buttons remove entries by that index.
     */
    var photoRemoteList = mutableListOf<String>() //上传到后台后返回的url图片列表


    override fun onBindLayout(): Int {
        return R.layout.appsuggestion_fragment
    }

    /**
     * Calling checkSumbit here gives the submit button its dimmed color at start, because both the
     * text and the photo list are empty.
     */
    override fun initView() {
        setTitle(R.string.app_suggestion)
        clearStatus()
        checkSumbit()
    }

    override fun initListener() {
        super.initListener()

        mBinding?.run {
            addPhotoLayout.clicks().subscribe {
                hideSoftInput()
                // Only uploaded URLs are counted, so the toast blocks the dialog once five images
                // are on the server.
                if (photoRemoteList.isNotEmpty()) {
                    if (photoRemoteList.size >= 5) {
                        var tip = getString(R.string.upload_tips)
                        ToastUtil.showToast(tip)
                        return@subscribe
                    }
                }
                // The callback gets back the chosen label. goNext matches it against the same two
                // localized strings, so the labels here and there must stay the same.
                showBottomChoiceDialog(
                    context?.getString(R.string.camera)!!,
                    context?.getString(R.string.photo)!!,
                    { _, s ->
                        requestPermissionPhotoSelect({
                            goNext(s!!)
                        })
                    }
                )
            }
            // The button is only recolored and never disabled, so each click checks the state
            // again and does nothing when it is not ready.
            submitTxt.clicks().subscribe {
                if (checkSumbit()) {
                    var content = contentEd.text.toString()
                    DataLoader.getInstance().appSuggestion(content, photoRemoteList)
                        .subscribe({
                            // On success a snack bar is shown, anchored at the first thumbnail,
                            // and pop() then closes this screen.
                            TopSnackUtil.showWarningTopSnack(
                                mBinding?.igvOne,
                                getString(R.string.appsuggestion_onfirm_succ),
                                36
                            )
                            pop()
                        }, {
                            mBinding?.root?.let { root -> showError(it, root) }
                        }).accept()
                }
            }
            // Only afterTextChanged acts. It recolors the submit button after each edit.
            contentEd.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    checkSumbit()
                }
            })
            // Returning false leaves the touch unconsumed, so hiding the keyboard does not stop
            // other touch handling.
            container.setOnTouchListener { v, event ->
                hideSoftInput()
                false
            }
        }

    }

    // 需要填写内容并至少上传一张图片才可提交
    private fun checkSumbit(): Boolean {
        // isNullOrEmpty treats whitespace as content, so text made only of spaces still passes.
        var ret = !mBinding?.contentEd?.text.isNullOrEmpty()
        if (photoRemoteList.size == 0) {
            ret = false
        }
        if (ret) {
            // The same result both picks the color (full or translucent orange) and is returned to
            // the submit click.
            mBinding?.submitTxt?.setBackgroundColor(mActivity.resources.getColor(R.color.color_FC821A))
        } else {
            mBinding?.submitTxt?.setBackgroundColor(mActivity.resources.getColor(R.color.color_4DFC821A))
        }
        return ret
    }

    private fun goNext(s: String) {
        val camera = context?.getString(R.string.camera)//拍照
        val photo = context?.getString(R.string.photo)//从相册获取
        // If context is null, both labels are null and nothing matches. A label that matches
        // neither does nothing.
        when (s) {
            camera -> {
                handlerCamare()
            }
            photo -> {
                handlerPhoto()
            }
        }
    }

    private fun handlerCamare() {
        //单独拍照
        PictureSelector.create(this)
            .openCamera(SelectMimeType.ofImage())
            .forResultActivity(PictureConfig.CHOOSE_REQUEST)
        mBinding?.root.fixPictureSelectorActivityNotClose()
    }


    /**
     * With EXTRA_ALLOW_MULTIPLE, the result comes back in clipData when several images are picked,
     * or in data when one is picked. onActivityResult handles both.
     */
    private fun handlerPhoto() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "image/*"
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        startActivityForResult(
            Intent.createChooser(intent, "Select Pictures"),
            REQUESTCODE_SELECT_SYSTEM_PHOTO
        )
    }


    // 将Uri转换为文件路径
    private fun getFileFromUri(uri: Uri): File? {
        // Decodes the image into a Bitmap and writes it again as a quality-100 JPEG in the cache
        // directory, so later code works with a real File. Any exception, including an image that
        // cannot be decoded being assigned to the non-null Bitmap, is caught and gives null.
        var file: File? = null
        try {
            val contentResolver: ContentResolver = context?.contentResolver ?: return null
            val inputStream = contentResolver.openInputStream(uri)
            val bitmap: Bitmap = inputStream.use { BitmapFactory.decodeStream(it) }
            val imageFile = File(context?.cacheDir, "image_${System.currentTimeMillis()}.jpg")
            val outputStream = FileOutputStream(imageFile)
            outputStream.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
            file = imageFile
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return file
    }


    override fun initData() {


    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored.
        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // CHOOSE_REQUEST must match the one passed to forResultActivity in
                // handlerCamare.
                val selectList = PictureSelector.obtainSelectorList(data) as ArrayList<LocalMedia>
                var photosFileList: MutableList<File> = mutableListOf()
                selectList.forEach {
                    // Path priority is the compressed file first, then the cropped file, then the
                    // real path.
                    val path = if (it.isCompressed) {
                        it.compressPath!!
                    } else if (it.cutPath != null) {
                        it.cutPath!!
                    } else {
                        it.realPath!!
                    }
                    val file = File(path)
                    photosFileList.add(file)
                }
                uploadPhotos(photosFileList)
            } else if (requestCode == REQUESTCODE_SELECT_SYSTEM_PHOTO && data != null) {
                // Limits the gallery pick to the free slots. For example, with 3 URLs held,
                // remainingSlots is 2, so picking 4 images converts only the first 2.
                val remainingSlots = 5 - photoRemoteList.size

                var selectedPhotoList = mutableListOf<File>()

                // clipData holds a multiple selection, and data.data holds a single one.
                if (data.clipData != null) {
                    val clipData = data.clipData ?: return
                    val count = minOf(clipData.itemCount, remainingSlots)
                    for (i in 0 until count) {
                        val itemClipData = data.clipData ?: return
                        val uri = itemClipData.getItemAt(i).uri
                        // Images that fail to convert are skipped, so the uploaded list can be
                        // shorter than the selection.
                        val photoFile = getFileFromUri(uri)
                        photoFile?.let { selectedPhotoList.add(it) }
                    }
                } else if (data.data != null) {
                    val photoFile = getFileFromUri(data.data ?: return)
                    photoFile?.let { selectedPhotoList.add(it) }
                }

                uploadPhotos(selectedPhotoList)
            }
        }
    }

    private fun uploadPhotos(photoList: MutableList<File>) {
        // clearStatus in both branches removes the loading view whether the upload succeeds or
        // fails.
        showLoadingView(null)
        val disposable = LoginLoader.getInstance().uploadPhotos(photoList)
            .subscribe({
                clearStatus()
                Log.d("uploadPhotos", "it:${it.data}")
                // Returned URLs are appended after the ones already held, in the server's order.
                // showPhoto then redraws the slots from the updated list.
                it.data.uploadResultDTOList.forEach {
                    val path = it.url
                    photoRemoteList.add(path)
                }
                showPhoto()
            }, {
                clearStatus()
                mBinding?.root?.let { root -> showError(it, root) }
            })
        accept(disposable)
    }

    /**
     * Hides all five slots and sets up their click handlers again, then shows the first N slots
     * for a list of size N. Closing slot k removes index k-1 and redraws, so later images move
     * left. For example, closing slot 2 of [a,b,c] gives [a,c]: slot 1 shows a, slot 2 shows c,
     * and slot 3 is hidden.
     */
    fun showPhoto() {
        mBinding?.igvOne?.visibility = View.GONE
        mBinding?.igvOneClose?.visibility = View.GONE
        mBinding?.igvOne?.clicks()?.subscribe {
            // The URL is read from the list at click time, so the viewer shows whatever the slot
            // holds at that moment.
            showImage(mBinding!!.igvOne, photoRemoteList[0])
        }
        mBinding?.igvOneClose?.clicks()?.subscribe {
            photoRemoteList.removeAt(0)
            showPhoto()
        }

        mBinding?.igvTwo?.visibility = View.GONE
        mBinding?.igvTwoClose?.visibility = View.GONE
        mBinding?.igvTwo?.clicks()?.subscribe {
            showImage(mBinding!!.igvTwo, photoRemoteList[1])
        }
        mBinding?.igvTwoClose?.clicks()?.subscribe {
            photoRemoteList.removeAt(1)
            showPhoto()
        }

        mBinding?.igvThree?.visibility = View.GONE
        mBinding?.igvThreeClose?.visibility = View.GONE
        mBinding?.igvThree?.clicks()?.subscribe {
            showImage(mBinding!!.igvThree, photoRemoteList[2])
        }
        mBinding?.igvThreeClose?.clicks()?.subscribe {
            photoRemoteList.removeAt(2)
            showPhoto()
        }

        mBinding?.igvFour?.visibility = View.GONE
        mBinding?.igvFourClose?.visibility = View.GONE
        mBinding?.igvFour?.clicks()?.subscribe {
            showImage(mBinding!!.igvFour, photoRemoteList[3])
        }
        mBinding?.igvFourClose?.clicks()?.subscribe {
            photoRemoteList.removeAt(3)
            showPhoto()
        }

        mBinding?.igvFive?.visibility = View.GONE
        mBinding?.igvFiveClose?.visibility = View.GONE
        mBinding?.igvFive?.clicks()?.subscribe {
            showImage(mBinding!!.igvFive, photoRemoteList[4])
        }
        mBinding?.igvFiveClose?.clicks()?.subscribe {
            photoRemoteList.removeAt(4)
            showPhoto()
        }

        // The checks stack up: a list of size 3 passes the first three blocks and skips the last
        // two.
        if (photoRemoteList.isNotEmpty()) {
            if (photoRemoteList.size >= 1) {
                mBinding?.igvOne?.visibility = View.VISIBLE
                mBinding?.igvOneClose?.visibility = View.VISIBLE
                GlideAdvancedHelper.getInstance(context, mBinding?.igvOne)
                    .setUrl(photoRemoteList[0])
                    .setImageView(mBinding?.igvOne)
                    .loadImage()
            }

            if (photoRemoteList.size >= 2) {
                mBinding?.igvTwo?.visibility = View.VISIBLE
                mBinding?.igvTwoClose?.visibility = View.VISIBLE
                GlideAdvancedHelper.getInstance(context, mBinding?.igvTwo)
                    .setUrl(photoRemoteList[1])
                    .loadImage()
            }

            if (photoRemoteList.size >= 3) {
                mBinding?.igvThree?.visibility = View.VISIBLE
                mBinding?.igvThreeClose?.visibility = View.VISIBLE
                GlideAdvancedHelper.getInstance(context, mBinding?.igvThree)
                    .setUrl(photoRemoteList[2])
                    .loadImage()
            }

            if (photoRemoteList.size >= 4) {
                mBinding?.igvFour?.visibility = View.VISIBLE
                mBinding?.igvFourClose?.visibility = View.VISIBLE
                GlideAdvancedHelper.getInstance(context, mBinding?.igvFour)
                    .setUrl(photoRemoteList[3])
                    .loadImage()
            }

            if (photoRemoteList.size >= 5) {
                mBinding?.igvFive?.visibility = View.VISIBLE
                mBinding?.igvFiveClose?.visibility = View.VISIBLE
                GlideAdvancedHelper.getInstance(context, mBinding?.igvFive)
                    .setUrl(photoRemoteList[4])
                    .loadImage()
            }
        }

        // Runs again because the list changed; for example, removing the only photo dims the
        // submit button.
        checkSumbit()
    }

    /**
     * Opens an XPopup viewer for one image, starting from the tapped thumbnail, with
     * default_avatar as placeholder. Loading is done by ShopInfoBottomPopView.ImageLoader.
     */
    private fun showImage(view: ImageView, url: String) {
        XPopup.Builder(context)
            .asImageViewer(
                view,
                url,
                false,
                R.mipmap.default_avatar,
                -1,
                10,
                false,
                ShopInfoBottomPopView.ImageLoader()
            ).show()
    }

}
