/*
 * Shows a back-camera preview and turns either a captured frame or a picked gallery image into a
 * file path, which it hands to the "/shop/search_simple_product" route as "search_picture_url".
 * initView sizes the preview and the focus view from display metrics, opens the camera and records
 * the preview's laid-out size. onSupportVisible reopens the camera once initCamera is set, and
 * onSupportInvisible pauses and stops it. A capture goes through cropScreen and cropBitmap, which
 * map the preview rectangle into bitmap pixels, and is then saved by BitmapUtils before
 * navigation. Gallery results arrive either under PictureConfig.CHOOSE_REQUEST or under the
 * fragment's own request code, where the content Uri is re-encoded into a cache JPEG.
 */
package com.chaos.module_shop.search

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.hardware.Camera
import android.net.Uri
import android.provider.MediaStore
import android.util.DisplayMetrics
import android.util.Log
import android.view.WindowManager

import chaos.glidehelper.DensityUtil

import com.blankj.utilcode.util.LogUtils
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.module_shop.R
import com.chaos.module_shop.databinding.SearchInCameraFragmentBinding
import com.chaos.module_shop.home.viewmodel.StoreListViewModel
import com.chaos.module_shop.util.BitmapUtils
import com.fenmemex.app.android.camera.CameraEngine
import com.jakewharton.rxbinding3.view.clicks
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

/**
 * mBinding, mActivity and mRouter are not declared here, so they come from BaseMvvmFragment.
 */
class SearchCameraFragement : BaseMvvmFragment<SearchInCameraFragmentBinding, StoreListViewModel>() {
    /**
     * Filled by initScreenData; only the width is read, through getScreenWidth in cropScreen.
     */
    private var mScreenWidth = 0
    private var mScreenHeight = 0
    public var mDisplayMetrics: DisplayMetrics? = null

    public var compressPath: String? = null

    /**
     * Landscape camera size: it is passed as (720, 1280) to the surface holder and aspect ratio
     * for a portrait view, and as (1280, 720) to getPreviewSize.
     */
    val PREVIEW_WIDTH: Int = 1280
    val PREVIEW_HEIGHT: Int = 720

    /**
     * Stays 0 until the posted runnable in initPreView runs after layout; cropScreen compares the
     * screen width against mPreviewWidth.
     */
    public var mPreviewWidth = 0
    public var mPreviewHeight = 0

    /**
     * Used for the ACTION_PICK intent and matched in onActivityResult; it must differ from
     * PictureConfig.CHOOSE_REQUEST, since both are branches of one when.
     */
    private val REQUESTCODE_SELECT_SYSTEM_PHOTO: Int = 1001

    /**
     * Only ever set to true, inside onCameraOpened; it gates takePhoto and the reopen in
     * onSupportVisible.
     */
    public var initCamera = false

    public var mPath: String? = null

    public var currentPictureUrl: String? = null

    /**
     * Returns the cached value, which is 0 if initScreenData has not run.
     */
    fun getScreenWidth(): Int {
        return mScreenWidth
    }


    override fun onBindLayout(): Int {
        return R.layout.search_in_camera_fragment
    }

    /**
     * Metrics must be assigned before initPreView, which reads mDisplayMetrics; initScreenData
     * runs first so the screen width is ready by the time a capture is cropped.
     */
    override fun initView() {
        clearStatus()
        mDisplayMetrics = resources.displayMetrics
        initScreenData()
        initPreView()
    }

    fun initPreView() {


        // Example: widthPixels 1080 gives height 1080 and width 1080 * 1280 / 720 = 1920.
        var height: Int? = mDisplayMetrics?.widthPixels
        // Multiplying before dividing keeps the ratio, so width is widthPixels * 16 / 9.
        var width: Int? = mDisplayMetrics?.widthPixels?.times(PREVIEW_WIDTH)?.div(PREVIEW_HEIGHT)


        // Height and width are passed swapped, so the surface buffer is 720 by 1280, portrait.
        mBinding?.let { binding ->
            binding.cameraPreview?.holder?.setFixedSize(
                PREVIEW_HEIGHT,
                PREVIEW_WIDTH
            )
        }
        mBinding?.let { binding ->
            binding.cameraPreview?.setAspectRatio(PREVIEW_HEIGHT, PREVIEW_WIDTH)
        }
        mBinding?.run {
            // Tapping the focus view requests autofocus; the callback is empty, so success is
            // ignored.
            cameraFocus?.setOnClickListener { v ->
                CameraEngine.autoFocus(Camera.AutoFocusCallback { success, camera ->
                })
            }
        }

        val layoutParams = mBinding?.run {
            this.cameraFocus?.layoutParams
        }
        // The names are crossed: the focus view gets width = screen width and height = screen
        // width * 16 / 9.
        layoutParams?.run {
            // For a 1080-pixel-wide screen the focus view becomes 1080 wide and 1920 tall.
            this.width = height ?: 0
            this.height = width ?: 0
        }

        mBinding?.run {
            this.cameraFocus?.layoutParams = layoutParams
        }


        // Opens the back camera. All preview setup happens in onCameraOpened, not here.
        mBinding?.let {
            it.cameraPreview?.startPreview(

                it.cameraPreview.getCameraId(Camera.CameraInfo.CAMERA_FACING_BACK),
                object : CameraEngine.Callback {
                    override fun onCameraOpened(
                        camera: Camera,
                        cameraId: Int,
                        front: Boolean
                    ) {
                        // Set before configuration so that takePhoto and onSupportVisible are
                        // enabled from the first successful open.
                        initCamera = true
                        CameraEngine.setDisplayOrientation(context)
                        CameraEngine.setPreviewFPS(24)
                        CameraEngine.setPreviewSize(
                            CameraEngine.getPreviewSize(
                                PREVIEW_WIDTH,
                                PREVIEW_HEIGHT
                            )
                        )
                        CameraEngine.setFocusMode("off")
                        mBinding?.cameraPreview?.setPreviewTexture()
                        CameraEngine.startPreview()
                    }

                    override fun onCameraOpenFailed(e: Exception) {
                        ToastUtil.showToast("onCameraOpenFailed")
                    }

                    override fun onCameraReleased() {
                        ToastUtil.showToast("onCameraReleased")
                    }
                },
                null
            )
        }
        // Runs straight after the open request, whether or not onCameraOpened has fired yet.
        onFocus()
        // These values are read once the preview has been laid out, so cropScreen compares
        // against the measured size.
        mBinding?.cameraPreview?.post {
            mPreviewWidth = mBinding?.cameraPreview?.width ?: 0
            mPreviewHeight = mBinding?.cameraPreview?.height ?: 0
        }
    }


    /**
     * Does nothing until the camera has opened. A capture is cropped, converted to bytes and
     * saved, and the success callback navigates with the saved path.
     */
    private fun takePhoto() {
        if (initCamera) {
            mBinding?.cameraPreview?.capture({ bitmap: Bitmap? ->
                bitmap?.let { it ->
                    val bitmaps = (this.cropScreen(it))
                    // A null crop or a null byte array ends the capture silently, with no save and
                    // no navigation.
                    bitmaps?.let { pic ->
                        BitmapUtils.toByteArray(pic)?.let {
                            BitmapUtils?.savePic(
                                (it),
                                "camera2",
                                false,
                                { path, time ->
                                    mActivity.runOnUiThread {

                                        RouterUtil.navigateTo(
                                            mRouter.build("/shop/search_simple_product")
                                                .withString("search_picture_url", path),
                                            0
                                        )
                                        LogUtils.e("cameratag 图片保存成功！ 保存路径：${path} 耗时：$time")
                                    }


                                },
                                {
                                    mActivity.runOnUiThread {
                                        LogUtils.e("cameratag 图片保存失败！ $it")
                                    }
                                }
                            )
                        }
                    }

                }
            }, true)
        }
    }


    override fun enableSimplebar(): Boolean {
        return false
    }

    override fun initData() {
    }

    override fun initViewObservable() {
    }

    /**
     * Clicks from rxbinding go to pop, takePhoto and handlerPhoto in turn.
     */
    override fun initListener() {
        super.initListener()
        mBinding?.run {
            helpBack?.let {
                it.clicks()?.subscribe {
                    pop()
                }
            }
            ivTakePhoto?.let {
                it.clicks()?.subscribe {
                    takePhoto()
                }
            }

            ivSelectPictrue?.let {
                it.clicks()?.subscribe {
                    handlerPhoto()
                }
            }

        }
    }

    /**
     * Opens the system image picker; the chosen Uri comes back in onActivityResult under
     * REQUESTCODE_SELECT_SYSTEM_PHOTO.
     */
    private fun handlerPhoto() {
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        startActivityForResult(intent, REQUESTCODE_SELECT_SYSTEM_PHOTO)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Canceled or failed results are ignored entirely.
        if (resultCode == RESULT_OK) {
            when (requestCode) {

                // Only the first selected item is used.
                PictureConfig.CHOOSE_REQUEST -> {
                    // 图片选择结果回调
                    val selectList: ArrayList<LocalMedia>? =
                        PictureSelector.obtainSelectorList(data)

                    // 这里获取 优先级为  压缩 -> 裁剪 -> 原图
                    if (selectList!![0].isCompressed) {
                        compressPath = selectList[0].compressPath
                    } else if (selectList[0].cutPath != null) {
                        compressPath = selectList[0].cutPath
                    } else {
                        compressPath = selectList[0].realPath
                    }
                    compressPath?.apply {
                        Log.e("jordan compressPath", this)
                    }

                    val uploadImage: List<File> = listOf(File(compressPath))

                    RouterUtil.navigateTo(
                        mRouter.build("/shop/search_simple_product")
                            .withString("search_picture_url", this.compressPath),
                        0
                    )
                }

                // A null data intent is ignored.
                REQUESTCODE_SELECT_SYSTEM_PHOTO -> if (data != null) {
                    val uri = data.data
                    val file = getFileFromUri(uri as Uri)

                    // When the Uri could not be copied to a file, no navigation happens.
                    file?.apply {
                        compressPath = this.path
                        RouterUtil.navigateTo(
                            mRouter.build("/shop/search_simple_product")
                                .withString("search_picture_url", this@SearchCameraFragement.compressPath),
                            0
                        )
                    }
                }
            }
        }
    }

    //在Kotlin中将Uri转换为File
    private fun getFileFromUri(uri: Uri): File? {
        // Decodes the whole image and writes it back out as a quality-100 JPEG named
        // image_<currentTimeMillis>.jpg in the cache directory. Any exception is printed and null
        // is returned.
        var file: File? = null

        try {
            // A detached fragment has no context, so this returns null.
            val contentResolver = context?.contentResolver ?: return null
            val inputStream: InputStream? = contentResolver.openInputStream(uri)

            // 解码并获取Bitmap
            val bitmap = inputStream.use { BitmapFactory.decodeStream(it) }

            // 创建一个新的文件来存储图片
            val newFile = File(context?.cacheDir, "image_${System.currentTimeMillis()}.jpg")
            val outputStream = FileOutputStream(newFile)
            // If decodeStream returned null, this call throws, and the catch turns that into a
            // null result.
            outputStream.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) } // 将Bitmap保存到文件

            file = newFile
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return file
    }

    /**
     * Reopens the preview only after a first successful open in initPreView, using the same open
     * callback as initPreView.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        if (initCamera) {
            mBinding?.cameraPreview?.onResume()
            mBinding?.let {
                it.cameraPreview?.startPreview(
                    it.cameraPreview.getCameraId(Camera.CameraInfo.CAMERA_FACING_BACK),
                    object : CameraEngine.Callback {
                        override fun onCameraOpened(
                            camera: Camera,
                            cameraId: Int,
                            front: Boolean
                        ) {
                            initCamera = true
                            CameraEngine.setDisplayOrientation(context)
                            CameraEngine.setPreviewFPS(24)
                            CameraEngine.setPreviewSize(
                                CameraEngine.getPreviewSize(
                                    PREVIEW_WIDTH,
                                    PREVIEW_HEIGHT
                                )
                            )
                            CameraEngine.setFocusMode("off")
                            mBinding?.cameraPreview?.setPreviewTexture()
                            CameraEngine.startPreview()
                        }

                        override fun onCameraOpenFailed(e: Exception) {
                            ToastUtil.showToast("onCameraOpenFailed")
                        }

                        override fun onCameraReleased() {
                            ToastUtil.showToast("onCameraReleased")
                        }
                    },
                    null
                )
            }
            onFocus()
        }
    }

    /**
     * Pauses the preview view, then stops the camera preview with true.
     */
    override fun onSupportInvisible() {
        super.onSupportInvisible()
        mBinding?.cameraPreview?.onPause()
        mBinding?.cameraPreview?.stopPreview(true)

    }

    /**
     * Reads the default display size; if that throws, it falls back to the resources' display
     * metrics.
     */
    private fun initScreenData() {
        val vm =
            context?.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        try {
            mScreenWidth = vm.defaultDisplay.width
            mScreenHeight = vm.defaultDisplay.height
        } catch (e: Exception) {
            val dm = resources.displayMetrics
            mScreenWidth = dm.widthPixels
            mScreenHeight = dm.heightPixels
        }
    }

    /**
     * Queries the display on every call and also refreshes the cached mScreenHeight.
     */
    fun getScreenHeight(): Int {
        val vm =
            context?.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        var height = 0
        try {
            height = vm.defaultDisplay.height
        } catch (e: Exception) {
            val dm = resources.displayMetrics
            height = dm.heightPixels
        }
        mScreenHeight = height
        return height
    }


    override fun onStop() {
        super.onStop()
    }

    /**
     * Requests one autofocus pass and ignores its result.
     */
    private fun onFocus() {
        CameraEngine.autoFocus(Camera.AutoFocusCallback { success: Boolean, camera: Camera? -> })
    }

    /**
     * The crop window's top comes from the root view's top, and its size from the
     * preview's current size. Zero is used for each when the view or binding is absent.
     */
    private fun cropScreen(bitmap: Bitmap): Bitmap? {
        val left = view?.left ?: 0
        val top = view?.top ?: 0
        val width = mBinding?.cameraPreview?.width ?: 0
        val height = mBinding?.cameraPreview?.height ?: 0
        // Example: with a screen width of 1080, an offset of 30 and mPreviewWidth 1080, 1080 - 60
        // = 1020 is not greater than 1080, so 30 is trimmed from each side. With mPreviewWidth
        // 1000, no trim is applied.
        val offset = DensityUtil.dip2px(context, 10f)
        return cropBitmap(
            bitmap,
            left,
            top,
            width,
            height,
            true,
            if (this.getScreenWidth() - offset * 2 > mPreviewWidth) 0 else offset
        )
    }


    /**
     * Scales the view-space rectangle into bitmap pixels by bitmap.width / w, clamps it inside the
     * bitmap, then cuts leftRightWidth from both sides. Example: a bitmap 720 wide with w 1080
     * gives a scale of 0.667, h 1920 becomes 1280 and a trim of 30 becomes 20, so the result is
     * 680 wide.
     */
    private fun cropBitmap(
        b: Bitmap?,
        x: Int,
        y: Int,
        w: Int,
        h: Int,
        recycle: Boolean,
        leftRightWidth: Int
    ): Bitmap? {
        var x = x
        var y = y
        var w = w
        var h = h
        var leftRightWidth = leftRightWidth
        if (b == null) {
            return null
        }
        // When the widths already match, no scaling happens and the values are used as given.
        if (b.width != w) {
            val initialScale =
                b.width.toFloat() / w
            x = (x * initialScale).toInt()
            y = (y * initialScale).toInt()
            w = (w * initialScale).toInt()
            h = (h * initialScale).toInt()
            leftRightWidth = (leftRightWidth * initialScale).toInt()
        }

        // 防止 + w 后，比 宽度还宽，避免崩溃
        if (x + w > b.width) {
            // An overhanging rectangle is shifted left to keep its width, or shrunk to the bitmap
            // width when it is wider than the bitmap.
            if (b.width > w) {
                x = b.width - w
            } else {
                x = 0
                w = b.width
            }
        }

        // 防止 + h 后，比 高度还高，避免崩溃
        if (y + h > b.height) {
            // The same clamp applies vertically: keep the height and move up, or shrink to the
            // bitmap height.
            if (b.height > h) {
                y = b.height - h
            } else {
                y = 0
                h = b.height
            }
        }
        // The trim is applied here only, after clamping: x moves right by leftRightWidth and the
        // width loses twice that amount. The null matrix and false filter copy the pixels
        // unscaled.
        val modifiedBitmap = Bitmap.createBitmap(
            b, x + leftRightWidth, y, w - leftRightWidth * 2, h,
            null, false
        )
        // cropScreen passes true, so the captured bitmap is recycled and must not be used after
        // this call.
        if (recycle) b.recycle()
        return modifiedBitmap
    }



}
