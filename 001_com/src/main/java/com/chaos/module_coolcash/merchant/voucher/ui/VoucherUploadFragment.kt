/*
 * Lets the user attach up to five payment-voucher images and submit them with a note. A cell tap
 * opens an album or camera choice, then the system picker or PictureSelector. onActivityResult
 * resolves a local file, uploads it at once through CoolCashDataLoader, and appends the returned
 * URL to photoRemoteList. showPhoto then rebuilds the grid from that list. The submit button hands
 * the URL list and note to VoucherViewModel, whose success and error LiveData close the screen or
 * show a dialog.
 */
package com.chaos.module_coolcash.merchant.voucher.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import android.view.MotionEvent
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.GlideListener
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.lib_common.utils.ViewUtil
import com.chaos.lib_common.utils.crop
import com.chaos.lib_common.utils.fixPictureSelectorActivityNotClose
import com.chaos.lib_common.utils.requestPermissionPhotoSelect
import com.chaos.lib_common.widget.DividerGridItemSpaceDecoration
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.common.net.CoolCashDataLoader
import com.chaos.module_coolcash.common.view.OptionListPopView
import com.chaos.module_coolcash.databinding.FragmentVoucherUploadBinding
import com.chaos.module_coolcash.merchant.store.adapter.StorePictureAdapter
import com.chaos.module_coolcash.merchant.voucher.viewmodel.VoucherViewModel
import com.elrania.keyboard.library.DensityUtil
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.SelectMimeType
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.interfaces.XPopupImageLoader
import java.io.File
import java.io.FileOutputStream

class VoucherUploadFragment: BaseMvvmFragment<FragmentVoucherUploadBinding,VoucherViewModel>() {

    /**
     * Created in initView; listeners in initListener attach only if initView has already run,
     * otherwise the safe calls do nothing.
     */
    private var pictureAdapter: StorePictureAdapter? = null

    /**
     * Remote URLs in upload order; grid positions match list indexes because the "default"
     * placeholder is always the last cell.
     */
    var photoRemoteList = mutableListOf<String>()

    /**
     * Tells a system-gallery result apart from a PictureConfig.CHOOSE_REQUEST camera result in
     * onActivityResult.
     */
    private val REQUESTCODE_SELECT_SYSTEM_PHOTO = 1001

    override fun onBindLayout() = R.layout.fragment_voucher_upload

    override fun initView() {
        clearStatus()
        setTitle(R.string.upload_pay_voucher)

        pictureAdapter = StorePictureAdapter().apply { setType(StorePictureAdapter.Type.ADD) }

        mBinding?.rvPicture?.apply {
            // Three columns, so the maximum of five cells fills two rows.
            layoutManager = GridLayoutManager(context, 3)
            adapter = pictureAdapter
            addItemDecoration(DividerGridItemSpaceDecoration(
                3,
                DensityUtil.dip2px(context, 5F),
                false)
            )
            // On ACTION_DOWN while a view holds focus, clears the edit fields and hides the
            // keyboard. The event is forwarded to the activity, and false is returned so the
            // RecyclerView still scrolls and delivers item clicks.
            setOnTouchListener { _, p1 ->
                if (p1?.action == MotionEvent.ACTION_DOWN && mActivity.currentFocus != null) {
                    if (mActivity.currentFocus?.windowToken != null) {
                        ViewUtil.clearAllEdit(context)
                        hideSoftInput()
                    }
                }
                activity?.onTouchEvent(p1)
                false
            }
        }
    }

    override fun initData() {
        // With an empty list this shows only the "default" add cell.
        showPhoto()
    }

    override fun initViewObservable() {
        // Success clears the loading view started in doUpload, toasts and pops this fragment.
        mViewModel.uploadVoucherLiveData?.observe(this){
            clearStatus()
            ToastUtil.showToast(ToastUtil.LEVEL_S,getString(R.string.save_success))
            pop()
        }

        // The error text from the view model becomes the dialog message.
        mViewModel.errorLiveData?.observe(this) {
            clearStatus()
            getCommonConfirmDialog(mActivity, "", it, "", getString(R.string.ok), {}, {}, true).show()
        }
    }

    /**
     * Rebuilds the adapter data from scratch: three URLs give [u1, u2, u3, "default"], and five
     * URLs give five cells with no placeholder.
     */
    private fun showPhoto() {
        pictureAdapter?.setNewData(mutableListOf<String>().apply {
            addAll(photoRemoteList)
            if(photoRemoteList.size < 5) add("default")
        })
    }

    private fun doUpload() {
        val note = mBinding?.etNote?.text.toString()
        // Not cancelable; cleared by either view-model observer in initViewObservable.
        showLoadingView("", false)
        mViewModel.uploadVoucher(photoRemoteList, note)
    }

    override fun initListener() {
        super.initListener()
        mBinding?.tvSubmit?.setOnClickListener { doUpload() }

        // Permission is requested first, then only the last cell opens the picker. With [u1,
        // "default"], position 1 equals size-1, so the picker opens.
        pictureAdapter?.setOnItemClickListener { _, _, position ->
            hideSoftInput()
            requestPermissionPhotoSelect({
                pictureAdapter?.data?.let {
                    // Only while fewer than five photos exist; with five there is no "default"
                    // cell and the last cell is a photo.
                    if (photoRemoteList.size < 5) {
                        if (position == it.size-1) {
                            showPhotoSelectPop()
                        }
                    }
                }
            })
        }

        pictureAdapter?.apply {
            setOnUploadClick(object : StorePictureAdapter.IUpLoadClickListener{
                override fun onUploadClick() {
                    showPhotoSelectPop()
                }
            })

            setOnContentDelete(object : StorePictureAdapter.IChildDeleteListener{
                // Removes by grid position, which equals the list index. Only the drop from five
                // to four needs a new placeholder, because at five there was none. For example,
                // deleting position 2 of five leaves four URLs and appends "default" to the
                // adapter data.
                override fun onContentDelete(content: String, position: Int) {
                    photoRemoteList.removeAt(position)
                    if(photoRemoteList.size == 4){
                        addData("default")
                    }
                }
            })

            setChildClickLs(object : StorePictureAdapter.IChildClickListener{
                override fun onContentClick(view: ImageView, position: Int) {
                    hideSoftInput()
                    context?.let {
                        // Leaves the click unhandled if the adapter data or that entry is missing.
                        val obj: String = pictureAdapter?.data?.get(position) ?: return
                        // Opens the tapped image in a full-screen viewer loaded through
                        // ImageLoader.
                        XPopup.Builder(context)
                            .asImageViewer(view, obj, false,R.mipmap.default_avatar,-1,10, false, ImageLoader())
                            .show()
                    }
                }

            })
        }
    }

    private fun showPhotoSelectPop() {
        // Order matters: the popup reports index 0 for album and 1 for camera, matched in selected
        // below.
        val list: MutableList<String> = mutableListOf(getString(R.string.select_on_photo), getString(R.string.select_on_camera))
        context?.let {
            // Outside touches and dragging are disabled, so the popup closes only through its own
            // options.
            XPopup.Builder(context)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .dismissOnTouchOutside(false)
                .enableDrag(false)
                .asCustom(OptionListPopView(
                    it, list, object : OptionListPopView.OnClickListener{
                        override fun selected(position: Int?) {
                            when(position){
                                // Passes the label itself; goNext compares it against the same
                                // string resources to choose the source.
                                0 -> getPhoto(getString(R.string.select_on_photo))
                                1 -> getPhoto(getString(R.string.select_on_camera))
                            }
                        }
                    }))
                .show()
        }
    }

    private fun getPhoto(txt: String) {
        requestPermissionPhotoSelect({
            goNext(txt)
        })
    }

    /**
     * A text matching neither label does nothing.
     */
    private fun goNext(text: String) {
        val albumTxt = context?.getString(R.string.select_on_photo)
        if(text == context?.getString(R.string.select_on_camera)){
            handlerCamera()
        }else if(text == albumTxt){
            handlerPhoto()
        }
    }

    private fun handlerCamera() {
        // The camera image is cropped and returned to onActivityResult under
        // PictureConfig.CHOOSE_REQUEST.
        PictureSelector.create(this@VoucherUploadFragment)
            .openCamera(SelectMimeType.ofImage())
            .crop()
            .forResultActivity(PictureConfig.CHOOSE_REQUEST)
        fixPictureSelectorActivityNotClose(mBinding?.root)
    }

    private fun handlerPhoto() {
        // The system picker returns a content Uri in the result Intent's data.
        startActivityForResult(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUESTCODE_SELECT_SYSTEM_PHOTO)
    }

    @Suppress("DEPRECATION")
    private fun getFileFromUri(uri: Uri): File? {
        return try {
            val contentResolver = context?.contentResolver ?: return null

            // 读取内容流
            val inputStream = contentResolver.openInputStream(uri)
            val bitmap: Bitmap = inputStream.use { BitmapFactory.decodeStream(it) }

            // 创建临时文件
            val file = File(context?.cacheDir, "image_${System.currentTimeMillis()}.jpg")

            // 写入文件
            // Quality 100 keeps re-encoding loss low at the cost of a larger upload.
            FileOutputStream(file).use { outputStream ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
            }

            file
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUESTCODE_SELECT_SYSTEM_PHOTO) {
                data?.let {
                    val uri = it.data!!
                    getFileFromUri(uri)?.let {
                        // Here it is the cached File; in the callback, it is the returned URL.
                        uploadPhoto(it.path) {
                            photoRemoteList.add(it)
                            showPhoto()
                        }
                    }
                }
            }else if(requestCode == PictureConfig.CHOOSE_REQUEST){
                // Uses a plain "path" extra if present. Otherwise it takes the first selected
                // item, preferring the compressed path, then the cropped path, then the real path.
                var path = data?.getStringExtra("path")
                if (path.isNullOrEmpty()) {
                    val selectList = PictureSelector.obtainSelectorList(data)
                    path = when {
                        selectList[0].isCompressed ->
                            selectList[0].compressPath

                        selectList[0].cutPath != null ->
                            selectList[0].cutPath

                        else -> selectList[0].realPath
                    }
                }
                // With no resolvable path, nothing is uploaded.
                if(path != null) {
                    uploadPhoto(path) {
                        photoRemoteList.add(it)
                        showPhoto()
                    }
                }
            }
        }
    }

    /**
     * upload photo
     */
    private fun uploadPhoto(path: String, success: (url: String) -> Unit) {
        // Each photo is uploaded on its own as soon as it is picked, and the URL is appended only
        // when upload succeeds. A response with null data just clears the loading view. A failure
        // shows its message, or an empty one, in a dialog.
        showLoadingView("")
        accept(
            CoolCashDataLoader.getInstance().uploadSinglePhoto(File(path))
                .subscribe({
                    clearStatus()
                    it.data?.let { url -> success(url) }
                }, {
                    clearStatus()
                    getCommonConfirmDialog(mActivity, "", it.message ?: "", "", getString(R.string.ok), {}, {}, true).show()
                })
        )
    }

    /**
     * Supplies images to the XPopup viewer through Glide.
     */
    class ImageLoader : XPopupImageLoader {

        override fun loadImage(position: Int, url: Any, imageView: ImageView) {

            // SIZE_ORIGINAL loads the full-resolution image rather than one scaled to the view.
            Glide.with(imageView)
                .load(url)
                .apply(RequestOptions().override(Target.SIZE_ORIGINAL))
                .listener(GlideListener.requestListener(url as? String))
                .into(imageView)
        }

        /**
         * submit().get() blocks until the download finishes; any failure is printed and null is
         * returned.
         */
        override fun getImageFile(context: Context, uri: Any): File? {
            try {
                return Glide.with(context)
                    .downloadOnly().load(uri)
                    .listener(GlideListener.requestListener(uri as? String))
                    .submit().get()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }
    }
}
