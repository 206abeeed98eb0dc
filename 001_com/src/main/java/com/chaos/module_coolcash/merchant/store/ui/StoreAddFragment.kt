/*
 * Form fragment for creating or editing a store: name, digits-only phone, an address with province
 * and coordinates, business hours and a grid of photos. A storeDetailBean injected by ARouter
 * prefills the fields and photoRemoteList, and showPhoto turns that list into adapter tiles plus a
 * "default" add tile. Photos come from the camera through PictureSelector or from the gallery
 * through UCrop. Both flows end in onActivityResult, where uploadPhoto sends the file and appends
 * the returned string to photoRemoteList. Every change reruns submitEnableCheck, and doSubmit
 * sends the form to StoreManageViewModel, whose LiveData either closes the fragment or shows an
 * error dialog.
 */
package com.chaos.module_coolcash.merchant.store.ui

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chaos.lib_common.bean.AddressBean
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.GlideListener
import com.chaos.lib_common.utils.crop
import com.chaos.lib_common.utils.fixPictureSelectorActivityNotClose
import com.chaos.lib_common.utils.requestPermissionPhotoSelect
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.lib_common.utils.ViewUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.lib_common.widget.DividerGridItemSpaceDecoration
import com.chaos.module_common_business.util.LogUtils
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.common.net.CoolCashDataLoader
import com.chaos.module_coolcash.common.view.OptionListPopView
import com.chaos.module_coolcash.databinding.FragmentStoreAddBinding
import com.chaos.module_coolcash.merchant.store.adapter.StorePictureAdapter
import com.chaos.module_coolcash.merchant.store.model.StoreDetailBean
import com.chaos.module_coolcash.merchant.store.viewmodel.StoreManageViewModel
import com.elrania.keyboard.library.DensityUtil
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.SelectMimeType
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.interfaces.XPopupImageLoader
import com.yalantis.ucrop.UCrop

import java.io.File
import java.io.FileOutputStream

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class StoreAddFragment : BaseMvvmFragment<FragmentStoreAddBinding, StoreManageViewModel>() {

    private var pictureAdapter: StorePictureAdapter? = null

    var storeAddress: AddressBean? = null
    @JvmField
    var storeDetailBean: StoreDetailBean? = null

    /**
     * Holds the strings returned by uploads, plus any storeImages from storeDetailBean, in the
     * same order as the grid tiles. The delete handler relies on that order because it uses the
     * adapter position as an index into this list.
     */
    var photoRemoteList = mutableListOf<String>()

    private val REQUESTCODE_SELECT_SYSTEM_PHOTO = 1001
    private val REQUESTCODE_SELECT_CROP_PHOTO = 1002

    /**
     * Province and coordinates are kept as strings. They come from storeDetailBean or from the
     * AddressBean event, are sent to the address picker as its current position, and are submitted
     * with the store.
     */
    var selectedProvince = ""
    var lat = ""
    var lng = ""

    override fun onBindLayout(): Int {
        return R.layout.fragment_store_add
    }

    override fun initView() {
        clearStatus()
        setTitle(getString(R.string.store_info))

        mBinding?.etStorePhone?.let {
            // Restricts input to the ten digits and shows a numeric keyboard. doSubmit still
            // strips spaces from the phone number, in case the text was set programmatically.
            it.keyListener = DigitsKeyListener.getInstance("1234567890")
            it.inputType = InputType.TYPE_CLASS_NUMBER
        }

        pictureAdapter = StorePictureAdapter().apply {
            setType(StorePictureAdapter.Type.ADD)
        }
        mBinding?.rvPicture?.let {
            it.layoutManager = GridLayoutManager(it.context, 3)
            it.adapter = pictureAdapter
            it.addItemDecoration(
                DividerGridItemSpaceDecoration(
                    3,
                    DensityUtil.dip2px(it.context, 5f),
                    false
                )
            )

            // On the first touch of the grid, this clears focus from the edit fields and hides the
            // keyboard. It then forwards the event to the activity and returns false, so the
            // RecyclerView still handles scrolling and taps.
            it.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    if (mActivity?.currentFocus != null) {
                        if (mActivity!!.currentFocus!!.windowToken != null) {
                            ViewUtil.clearAllEdit(it.context)
                            hideSoftInput()
                        }
                    }
                }
                activity?.onTouchEvent(event)
                false
            }
        }

        mBinding?.etStoreName?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                submitEnableCheck()
            }
        })

        mBinding?.etStorePhone?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                submitEnableCheck()
            }
        })

        // Prefill runs after the listeners are attached, so the setText calls also trigger
        // submitEnableCheck through the TextWatchers.
        showStoreDetail()
    }

    private fun showStoreDetail() {
        mBinding?.let {
            storeDetailBean?.let { storeDetail ->
                it.etStoreName.setText(storeDetail.storeName)
                it.storeAddressValue.setText(storeDetail.address)
                it.etStorePhone.setText(storeDetail.storePhone)
                it.startTime.setText(storeDetail.businessHoursStart)
                it.endTime.setText(storeDetail.businessHoursEnd)
                // Images are appended without clearing the list first, so calling this twice would
                // duplicate them. The grid only shows them once showPhoto rebuilds the adapter.
                storeDetail.storeImages?.let { image ->
                    photoRemoteList.addAll(image)
                }
                selectedProvince = storeDetail.province.toString()
                lng = storeDetail.longitude.toString()
                lat = storeDetail.latitude.toString()

            }
        }
    }

    override fun initData() {
        showPhoto()
    }

    override fun initViewObservable() {
        // A successful add or update clears the loading state, shows a toast and pops this
        // fragment off the stack.
        mViewModel.addAndUpdateStoreLiveData?.observe(this, Observer {
            clearStatus()
            ToastUtil.showToast(ToastUtil.LEVEL_S, getString(R.string.save_success))
            pop()
        })

        mViewModel.errorLiveData?.observe(this, Observer {
            clearStatus()
            getCommonConfirmDialog(
                mActivity,
                "",
                it!!,
                "",
                getString(R.string.ok),
                {},
                {},
                true
            ).show()
        })
    }

    override fun initListener() {
        super.initListener()

        mBinding?.let {
            // Opens the address picker at the current coordinates. The chosen address comes back
            // through onEvent, not as a return value.
            it.storeAddressValue.setOnClickListener { _ ->
                RouterUtil.navigateTo(
                    mRouter.build("/cc/mer/address_select")
                        .withString("selectted_lati", lat)
                        .withString("selectted_longt", lng)
                )
            }

            it.startTime.setOnClickListener {
                gotoSelectTime(0)
            }

            it.endTime.setOnClickListener {
                gotoSelectTime(1)
            }

            it.tvSubmit.setOnClickListener {
                doSubmit()
            }
        }

        // After the photo permission is granted, the picker opens only when the tapped tile is the
        // last one and the adapter holds a size other than 6.
        pictureAdapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                hideSoftInput()
                this@StoreAddFragment.requestPermissionPhotoSelect({
                    pictureAdapter?.data?.let {
                        if (it.size != 6) {
                            if (position == it.size - 1) {
                                showPhotoSelectPop()
                            }
                        }
                    }
                })
            }
        })

        pictureAdapter?.let {
            it.setOnUploadClick(object : StorePictureAdapter.IUpLoadClickListener {
                override fun onUploadClick() {
                    showPhotoSelectPop()
                }
            })

            //删除
            it.setOnContentDelete(object : StorePictureAdapter.IChildDeleteListener {
                // The removal uses the adapter position, which matches photoRemoteList because
                // showPhoto places photos first and the placeholder last. When the list drops to
                // 4, the placeholder is appended again, because showPhoto leaves it out at 5
                // photos. For example, deleting one of 5 photos leaves 4 photos plus the add tile.
                override fun onContentDelete(content: String, position: Int) {
                    photoRemoteList.removeAt(position)
                    if (photoRemoteList.size == 4) {
                        pictureAdapter?.addData("default")
                    }
                    submitEnableCheck()
                }
            })

            it.setChildClickLs(object : StorePictureAdapter.IChildClickListener {
                // Opens a full-screen XPopup viewer for the tapped tile's string, with the
                // ImageView as the anchor for the animation and ImageLoader fetching at original
                // size.
                override fun onContentClick(view: ImageView, position: Int) {
                    hideSoftInput()
                    context?.let { context ->
                        pictureAdapter?.let { adapter ->
                            adapter.data?.get(position)?.let { url ->
                                XPopup.Builder(context).asImageViewer(
                                    view, //传入ImageView，对于弹窗动画是必须的
                                    url,
                                    false,
                                    R.mipmap.default_avatar,
                                    -1,
                                    10,
                                    false,
                                    ImageLoader()
                                ).show()
                            }
                        }
                    }
                }
            })
        }
    }

    private fun showPhotoSelectPop() {
        var dataSource = arrayListOf<String>()
        dataSource.add(getString(R.string.select_on_photo))
        dataSource.add(getString(R.string.select_on_camera))

        // Option index 0 is the gallery and index 1 is the camera, matching the order of
        // dataSource. Any other value does nothing, and the sheet can only be closed by choosing.
        context?.let { ct ->
            XPopup.Builder(context)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .dismissOnTouchOutside(false)
                .enableDrag(false)
                .asCustom(OptionListPopView(ct, dataSource, object : OptionListPopView.OnClickListener {
                    override fun selected(position: Int?) {
                        when (position) {
                            0 -> {
                                getPhoto(getString(R.string.select_on_photo))
                            }

                            1 -> {
                                getPhoto(getString(R.string.select_on_camera))
                            }
                            else -> {
                            }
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
     * Chooses the flow by comparing the label against the two string resources, so it depends on
     * those labels being different from each other.
     */
    private fun goNext(text: String) {
        val photo = context?.getString(R.string.select_on_photo)
        if (text == context?.getString(R.string.select_on_camera)) {
            handlerCamera()
        } else if (text == photo) {
            handlerPhoto()
        }
    }

    /**
     * PictureSelector returns with PictureConfig.CHOOSE_REQUEST, which is handled by the last
     * branch of onActivityResult.
     */
    private fun handlerCamera() {
        PictureSelector.create(this)
            .openCamera(SelectMimeType.ofImage())
            .crop()
            .forResultActivity(PictureConfig.CHOOSE_REQUEST)

        mBinding?.root.fixPictureSelectorActivityNotClose()
    }

    /**
     * The gallery result returns under REQUESTCODE_SELECT_SYSTEM_PHOTO and is passed to UCrop
     * before upload.
     */
    private fun handlerPhoto() {
        //从相册中选择照片
        startActivityForResult(
            Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
            REQUESTCODE_SELECT_SYSTEM_PHOTO
        )
    }

    /**
     * Rebuilds the adapter list from photoRemoteList and appends the "default" placeholder tile
     * while fewer than 5 photos are held. For example, 2 photos give 3 tiles.
     */
    private fun showPhoto() {
        val dataSource = arrayListOf<String>()
        dataSource.addAll(photoRemoteList)
        if (photoRemoteList.size < 5) {
            dataSource.add("default")
        }
        pictureAdapter?.setNewData(dataSource)
    }

    /**
     * Decodes the image behind the URI and rewrites it as a JPEG at quality 100 under cacheDir,
     * named with the current time in milliseconds. It returns null when no stream can be opened or
     * when any step throws.
     */
    private fun getFileFromUri(uri: Uri): File? {
        try {
            // 从 URI 获取输入流
            val inputStream = context?.contentResolver?.openInputStream(uri) ?: return null
            val bitmap = inputStream.use { BitmapFactory.decodeStream(it) }

            // 生成文件名
            val fileName = "image_${System.currentTimeMillis()}.jpg"

            // 创建本地文件
            val file = File(context?.cacheDir, fileName)

            // 将图片写入文件
            val outputStream = FileOutputStream(file)
            outputStream.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
            return file
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    // 启动 UCrop 进行裁剪
    private fun startUCrop(sourceUri: Uri) {
        // The crop always writes to the same cacheDir/cropped.jpg, so each crop overwrites the
        // previous one. activity!! throws if the fragment is detached. The result returns under
        // REQUESTCODE_SELECT_CROP_PHOTO.
        val cropOptions = getUCropOptions()
        UCrop.of(
            sourceUri,
            Uri.fromFile(File(activity?.cacheDir, "cropped.jpg")) // 保存裁剪后的图片
        )
            .withOptions(cropOptions)
            ?.start(activity!!, REQUESTCODE_SELECT_CROP_PHOTO)
    }

    // 设置 UCrop 选项
    private fun getUCropOptions(): UCrop.Options {
        // Quality 90, free-form crop rectangle, bottom controls visible, and black bars with white
        // toolbar widgets.
        return UCrop.Options().apply {
            setCompressionQuality(90)
            setHideBottomControls(false)
            setFreeStyleCropEnabled(true)
            setToolbarTitle("裁剪图片")
            setStatusBarColor(Color.BLACK)
            setToolbarColor(Color.BLACK)
            setToolbarWidgetColor(Color.WHITE)
        }
    }

    // 处理裁剪、相册和拍照结果
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUESTCODE_SELECT_CROP_PHOTO) {
            when (resultCode) {
                RESULT_OK -> {
                    // 获取裁剪后的图片 URI
                    val resultUri = UCrop.getOutput(data ?: return)
                    LogUtils.d("UCrop", "裁剪后的图片路径: $resultUri")
                    resultUri?.path?.let {
                        // Inside the callback, it is the string returned by the upload, which
                        // shadows the local path. So photoRemoteList receives the server value,
                        // not the cropped file path.
                        uploadPhoto(it) {
                            photoRemoteList.add(it)
                            showPhoto()
                            submitEnableCheck()
                        }
                    }
                }

                UCrop.RESULT_ERROR -> {
                    // 处理裁剪错误
                    val cropError = UCrop.getError(data ?: return)
                    LogUtils.e("UCrop", "裁剪失败: ${cropError?.message}")
                }
            }
        } else if (requestCode == REQUESTCODE_SELECT_SYSTEM_PHOTO) {
            // A cancelled gallery pick, or one without a data URI, is ignored.
            if (resultCode == RESULT_OK) {
                // 获取选择的图片 URI
                val selectedImageUri: Uri? = data?.data

                if (selectedImageUri != null) {
                    // 启动 UCrop 进行裁剪
                    startUCrop(selectedImageUri)

                }
            }
        }else {
            // Camera flow from handlerCamera uses request code CHOOSE_REQUEST. A "path" extra takes priority.
            // Otherwise the first selector result is used, preferring compressed, then cropped,
            // then the real path.
            if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
                var cutPath = data?.getStringExtra("path")
                if (cutPath.isNullOrEmpty()) {
                    val list = PictureSelector.obtainSelectorList(data)
                    // The priority is the compressed path, then the cropped path, then the real
                    // path of the first selected item.
                    cutPath = if (list[0].isCompressed) {
                        list[0].compressPath
                    } else if (list[0].cutPath != null) {
                        list[0].cutPath
                    } else {
                        list[0].realPath
                    }
                }
                cutPath?.let {
                    uploadPhoto(it) {
                        photoRemoteList.add(it)
                        showPhoto()
                        submitEnableCheck()
                    }
                }
            }
        }
    }

    /**
     * Shows a blocking loader while the single file uploads, and clears it on both outcomes.
     * success runs only when the response and its data are non-null. An error shows a confirm
     * dialog with the exception message, or an empty string when there is none.
     */
    private fun uploadPhoto(path: String, success: (String) -> Unit) {
        showLoadingView("")
        accept(CoolCashDataLoader.getInstance().uploadSinglePhoto(File(path)).subscribe({
            clearStatus()
            it?.data?.let { reverseGeocodeResponse ->
                success(reverseGeocodeResponse)
            }
        }, { e ->
            clearStatus()
            getCommonConfirmDialog(
                mActivity,
                "",
                e.message ?: "",
                "",
                getString(R.string.ok),
                {},
                {},
                true
            ).show()
        }))
    }

    /**
     * type 0 writes the start time and type 1 writes the end time, both as "hour:min" built from
     * the popup's strings. For example, 9 and 30 give "9:30" unless the popup pads them.
     */
    private fun gotoSelectTime(type: Int) {
      hideSoftInput()
        mBinding?.run {
            XPopup.Builder(context)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .dismissOnTouchOutside(true)
                .enableDrag(false)
                .asCustom(TimeSelectPopView(context!!, true, object : TimeSelectPopView.OnConfirmListener {
                    override fun onConfirm(hour: String, min: String) {
                        if (type == 0) {
                            startTime.setText("$hour:$min")
                        }

                        if (type == 1) {
                            endTime.setText("$hour:$min")
                        }
                        submitEnableCheck()
                    }
                }))
                .show()
        }
    }

    /**
     * EventBus delivers the picked address on the main thread. The field text joins address and
     * detail with no separator. The coordinates and province are only updated while the binding
     * exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(addressBean: AddressBean) {
        this.storeAddress = addressBean
        mBinding?.let {
            it.storeAddressValue.setText("${addressBean.address}${addressBean.detail}")
            lng = addressBean.longitude
            lat = addressBean.latitude
            selectedProvince = addressBean.province
            submitEnableCheck()
        }
    }

    /**
     * An empty storeId is passed when there is no storeDetailBean. The whole photoRemoteList is
     * sent as the image list. The loader stays up until one of the view model's LiveData observers
     * clears it.
     */
    private fun doSubmit() {
        mBinding?.let {
            val storeName = it.etStoreName.text.toString()
            val storeAddress = it.storeAddressValue.text.toString()
            val storePhone = it.etStorePhone.text.toString().replace(" ", "")
            val businessStart = it.startTime.text as String
            val businessEnd = it.endTime.text as String
            showLoadingView("", false)

            val storeId = storeDetailBean?.storeId
            val applySource = storeDetailBean?.applySource ?: ""
            mViewModel.addAndUpdateStore(
                storeId ?: "",
                storeName,
                selectedProvince,
                storeAddress,
                lng,
                lat,
                storePhone,
                businessStart,
                businessEnd,
                photoRemoteList,
                applySource
            )
        }
    }

    /**
     * Enables submit only when name, address, phone with spaces removed, both times and at least
     * one photo are present. For example, a filled form with zero uploaded photos stays disabled.
     */
    internal fun submitEnableCheck() {
        mBinding?.let { layout ->
            val storeName = layout.etStoreName.text.toString()
            val storeAddress = layout.storeAddressValue.text.toString()
            val storePhone = layout.etStorePhone.text.toString().replace(" ", "")
            val businessStart = layout.startTime.text as String
            val businessEnd = layout.endTime.text as String
            layout.tvSubmit.isEnabled =
                storeName.isNotEmpty() && storeAddress.isNotEmpty() &&
                        storePhone.isNotEmpty() && businessStart.isNotEmpty() &&
                        businessEnd.isNotEmpty() && photoRemoteList.isNotEmpty()
        }
    }

    /**
     * XPopup image loader that loads at original size and logs requests through GlideListener.
     */
    class ImageLoader : XPopupImageLoader {
        override fun loadImage(position: Int, url: Any, imageView: ImageView) {
            // 按原图尺寸加载
            Glide.with(imageView).load(url).apply(RequestOptions().override(Target.SIZE_ORIGINAL))
                .listener(GlideListener.requestListener(url as? String))
                .into(imageView)
        }
        override fun getImageFile(context: Context, uri: Any): File? {
            try {
                // submit().get() blocks the calling thread until Glide downloads the file. Any
                // failure prints the stack trace and returns null.
                return Glide.with(context).downloadOnly().load(uri)
                    .listener(GlideListener.requestListener(uri as? String))
                    .submit().get()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }
    }
}
