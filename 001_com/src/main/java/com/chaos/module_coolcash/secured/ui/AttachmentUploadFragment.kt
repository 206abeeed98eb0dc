/*
 * Lets the user build a list of at most five uploaded image URLs for a secured transaction and
 * hands that list back over EventBus. Starting URLs come from attachmentBean, which the route
 * injector assigns and initData copies into photoRemoteList. showPhoto mirrors photoRemoteList
 * into the grid adapter, with a trailing "default" add tile while fewer than five exist. Images
 * arrive either from the system gallery, cropped by UCrop, or from PictureSelector's camera with
 * its own crop. Both paths end in onActivityResult calling uploadPhoto, whose success callback
 * appends the returned URL and redraws the grid; tapping done posts the list and pops the
 * fragment.
 */
package com.chaos.module_coolcash.secured.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target.SIZE_ORIGINAL
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.GlideListener
import com.chaos.lib_common.utils.crop
import com.chaos.lib_common.utils.fixPictureSelectorActivityNotClose
import com.chaos.lib_common.utils.requestPermissionPhotoSelect
import com.chaos.lib_common.utils.ViewUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.lib_common.widget.DividerGridItemSpaceDecoration
import com.chaos.module_common_business.util.LogUtils
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.common.net.CoolCashDataLoader
import com.chaos.module_coolcash.common.view.OptionListPopView
import com.chaos.module_coolcash.databinding.FragmentAttachmentUploadBinding
import com.chaos.module_coolcash.merchant.store.adapter.StorePictureAdapter
import com.chaos.module_coolcash.secured.model.AttachmentBean
import com.chaos.module_coolcash.secured.viewmodel.SecuredTransactionViewModel
import com.elrania.keyboard.library.DensityUtil
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.SelectMimeType
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.interfaces.XPopupImageLoader
import com.yalantis.ucrop.UCrop
import org.greenrobot.eventbus.EventBus
import java.io.File

/**
 * 担保交易 - 上传附件
 */
class AttachmentUploadFragment : BaseMvvmFragment<FragmentAttachmentUploadBinding, SecuredTransactionViewModel>() {

    /**
     * Created in initView; the other methods reach it only through safe calls, so before that they
     * do nothing.
     */
    private var pictureAdapter: StorePictureAdapter? = null

    @JvmField
    var attachmentBean: AttachmentBean? = null

    /**
     * Uploaded URLs in display order; this list, not the adapter data, is what gets posted on done
     * and what the five-item limit is checked against.
     */
    var photoRemoteList: MutableList<String> = mutableListOf()

    /**
     * Gallery and UCrop results are told apart by these codes in onActivityResult; camera results
     * come back under PictureConfig.CHOOSE_REQUEST instead.
     */
    private val REQUESTCODE_SELECT_SYSTEM_PHOTO = 1001
    private val REQUESTCODE_SELECT_CROP_PHOTO = 1002  // ✅ uCrop 请求码

    override fun onBindLayout(): Int {
        return R.layout.fragment_attachment_upload
    }

    override fun initView() {
        clearStatus()
        setTitle(R.string.attachment_upload_title)
        pictureAdapter = StorePictureAdapter()
        pictureAdapter!!.setType(StorePictureAdapter.Type.ADD)
        mBinding?.rvPicture?.let { rvPicture ->
            rvPicture.layoutManager = GridLayoutManager(rvPicture.context, 4)
            rvPicture.adapter = pictureAdapter
            rvPicture.addItemDecoration(
                DividerGridItemSpaceDecoration(3, DensityUtil.dip2px(rvPicture.context, 5f), false)
            )

            // On a touch down, if a focused view is attached to a window, edit focus is cleared
            // and the keyboard hidden before the event reaches the activity.
            rvPicture.setOnTouchListener  { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    if (mActivity.currentFocus != null) {
                        if (mActivity.currentFocus.windowToken != null) {
                            ViewUtil.clearAllEdit(rvPicture.context)
                            hideSoftInput()
                        }
                    }
                }
                this@AttachmentUploadFragment.activity?.onTouchEvent(event)
                // Returning false leaves the event unconsumed, so the RecyclerView still scrolls
                // and delivers item clicks.
                return@setOnTouchListener  false
            }
        }
    }

    override fun initData() {
        if (null != attachmentBean) {
            // Example: a bean with two images gives a list of two, and the grid then shows two
            // photos plus the add tile.
            attachmentBean?.images?.let { photoRemoteList.addAll(it) }
        }
        showPhoto()
    }

    override fun initViewObservable() {
        // Clears any loading state, then shows the view model's error text in a dialog with only
        // an OK button.
        mViewModel.errorLiveData?.observe(this) { text: String ->
            clearStatus()

            val btnOK = getString(R.string.ok)
            getCommonConfirmDialog(mActivity,
                "", text, "", btnOK, { }, { },
                true)
                .show()
        }
    }

    /**
     * Builds a fresh list on each call, so the adapter never holds photoRemoteList itself.
     * Example: three URLs give [u1, u2, u3, "default"]; five URLs give just the five, with no add
     * tile.
     */
    private fun showPhoto() {
        val objectList: MutableList<String?> = ArrayList<String?>()
        objectList.addAll(photoRemoteList)
        if (photoRemoteList.size < 5) {
            objectList.add("default")
        }
        pictureAdapter?.setNewData(objectList)
    }

    override fun initListener() {
        super.initListener()

        // 选好了
        mBinding?.tvDone?.setOnClickListener {
            // Posts the current URLs wrapped in a new AttachmentBean, then leaves the screen.
            EventBus.getDefault().post(AttachmentBean(photoRemoteList))
            pop()
        }

        // 添加照片
        pictureAdapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                hideSoftInput()
                // The permission check runs first; the chooser opens only from its callback.
                this@AttachmentUploadFragment.requestPermissionPhotoSelect({
                    pictureAdapter?.let {
                        // Only the last row opens the picker, and that row is the add tile only
                        // while it is present; with 5 photos the tap is ignored.
                        if (it.data != null && photoRemoteList.size < 5
                            && position == it.data.size - 1
                        ) {
                            //添加照片 弹窗
                            showPhotoSelectPop()
                        }
                    }
                })
            }
        })

        // 上传照片的监听
        pictureAdapter?.let {
            it.setOnUploadClick(object : StorePictureAdapter.IUpLoadClickListener {
                // The upload tile opens the chooser directly; permission is requested later, in
                // getPhoto, before either source opens.
                override fun onUploadClick() {
                    /*选择照片*/
                    showPhotoSelectPop()
                }
            })

            it.setOnContentDelete(object : StorePictureAdapter.IChildDeleteListener {
                override fun onContentDelete(content: String, position: Int) {
                    //删除
                    photoRemoteList.removeAt(position)
                    // Going from five photos to four brings back the add tile, since showPhoto
                    // leaves it out at five.
                    if (photoRemoteList.size == 4) {
                        //添加默认项
                        pictureAdapter?.addData("default")
                    }
                }
            })

            it.setChildClickLs(object : StorePictureAdapter.IChildClickListener {
                override fun onContentClick(view: ImageView, position: Int) {
                    //查看大图预览
                    hideSoftInput()
                    context?.let { context ->
                        val image = pictureAdapter?.data?.get(position) ?: return
                        val builder = XPopup.Builder(context)
                        // Opens a single-image viewer anchored on the tapped view, loading through
                        // ImageLoader below.
                        builder
                            .asImageViewer(view, image, false,
                                R.mipmap.default_avatar, -1, 10, false, ImageLoader())
                            .show()
                    }
                }
            })
        }
    }

    /**
     * Offers gallery at index 0 and camera at index 1; tapping outside or dragging does not
     * dismiss the sheet.
     */
    private fun showPhotoSelectPop() {
        val dataSource = mutableListOf<String>()
        dataSource.apply {
            add(getString(R.string.select_on_photo))
            add(getString(R.string.select_on_camera))
        }

        context?.let { context ->
            XPopup.Builder(context)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .dismissOnTouchOutside(false)
                .enableDrag(false)
                .asCustom(
                    OptionListPopView(context, dataSource,
                        object : OptionListPopView.OnClickListener {
                            override fun selected(position: Int?) {
                                when (position) {
                                    0 -> {
                                        //从相册获取
                                        val txt = getString(R.string.select_on_photo)
                                        // The option's label text, not its index, is passed on and
                                        // matched again in goNext.
                                        getPhoto(txt)
                                    }
                                    1 -> {
                                        //从相机获取
                                        val txt = getString(R.string.select_on_camera)
                                        getPhoto(txt)
                                    }
                                }
                            }
                        })
                ).show()
        }
    }

    private fun getPhoto(txt: String) {
        requestPermissionPhotoSelect({
            goNext(txt)
        })
    }

    /**
     * Picks the source by comparing the text with the same two string resources; any other text
     * does nothing.
     */
    private fun goNext(text: String) {
        val photo = context?.getString(R.string.select_on_photo)

        if (text == context?.getString(R.string.select_on_camera)) {
            handlerCamera()
        } else if (text == photo) {
            handlerPhoto()
        }
    }

    private fun handlerCamera() {
        // The camera result comes back with PictureConfig.CHOOSE_REQUEST and is handled in the
        // third branch of onActivityResult.
        val pictureSelectionModel = PictureSelector.create(this).openCamera(SelectMimeType.ofImage())
        pictureSelectionModel.crop().forResultActivity(PictureConfig.CHOOSE_REQUEST)
        fixPictureSelectorActivityNotClose(mBinding?.root)
    }

    private fun handlerPhoto() {
        // 从系统相册选图，返回后交给 UCrop 裁切
        val i = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        // The picked image comes back with REQUESTCODE_SELECT_SYSTEM_PHOTO and is sent on to
        // startUCrop.
        startActivityForResult(i, REQUESTCODE_SELECT_SYSTEM_PHOTO)
    }


    // ========== 以下是裁切相关方法 ==========

    // 配置 UCrop 参数，设置标题与状态栏等
    private fun getUCropOptions(): UCrop.Options {
        val options = UCrop.Options()
        // JPEG quality 90; free-style crop lets the user pick any aspect ratio.
        options.setCompressionQuality(90)
        options.setHideBottomControls(false)  // 显示底部控制按钮栏
        options.setFreeStyleCropEnabled(true)  // 允许自由裁切
        options.setToolbarTitle("裁剪图片")  // ✅ 在这里设置你想要的标题
        options.setStatusBarColor(Color.BLACK)
        options.setToolbarColor(Color.BLACK)
        options.setToolbarWidgetColor(Color.WHITE)
        return options
    }

    // 当用户从相册选择图片后，用 UCrop 开始裁切
    private fun startUCrop(sourceUri: Uri) {
        // 输出文件存放在缓存目录
        val destUri = Uri.fromFile(File(activity?.cacheDir, "cropped.jpg"))

        // Each crop writes the same cropped.jpg in the cache directory, replacing the previous
        // one. The crop starts only while a context is available, and its result returns under
        // REQUESTCODE_SELECT_CROP_PHOTO.
        UCrop.of(sourceUri, destUri)
            .withOptions(getUCropOptions())
            .let { ucrop ->
                context?.let { ucrop.start(it, this@AttachmentUploadFragment, REQUESTCODE_SELECT_CROP_PHOTO) }
            }
    }

    /**
     * Checks the crop code first, then the gallery code, then the camera code. The first two
     * return early, so their results never reach the camera branch.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // ✅ 1. 监听 UCrop 裁切完成回调
        if (requestCode == REQUESTCODE_SELECT_CROP_PHOTO) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    // 裁切成功，取出裁切后的图片路径
                    val resultUri = UCrop.getOutput(data ?: return)
                    LogUtils.d("UCrop", "裁剪后的图片路径: $resultUri")
                    // uploadPhoto takes a file path, so only the Uri's path is used.
                    resultUri?.path?.let { path ->
                        // 上传到接口
                        uploadPhoto(path) { photoUrl -> photoRemoteList.add(photoUrl); showPhoto() }
                    }
                }

                // A crop error is only logged. Any other result code, such as a cancel, is
                // ignored.
                UCrop.RESULT_ERROR -> {
                    val cropError = UCrop.getError(data ?: return)
                    LogUtils.e("UCrop", "裁剪失败: ${cropError?.message}")
                }
            }
            return
        }

        // ✅ 2. 处理系统相册返回
        if (requestCode == REQUESTCODE_SELECT_SYSTEM_PHOTO) {
            // A cancelled gallery pick is ignored.
            if (resultCode == Activity.RESULT_OK) {
                val uri: Uri? = data?.data
                if (uri != null) {
                    startUCrop(uri) // 启动裁切
                }
            }
            return
        }

        // ✅ 3. PictureSelector 拍照返回
        if (resultCode ==-1  && requestCode == PictureConfig.CHOOSE_REQUEST) {
            //加载对应的资源路径
            var img = data?.getStringExtra("path")
            // -1 above is Activity.RESULT_OK. A non-empty "path" extra wins; otherwise the first
            // selected item supplies its compressed path if it was compressed, else its crop path
            // if set, else its real path.
            if (img.isNullOrEmpty()) {
                val selectList = PictureSelector.obtainSelectorList(data)
                img = when {
                    selectList[0].isCompressed -> selectList[0].compressPath
                    selectList[0].cutPath != null -> selectList[0].cutPath
                    else -> selectList[0].realPath
                }
            }
            img?.let {
                // Appends the returned URL and redraws the grid, as the crop branch does.
                uploadPhoto(it) { photoUrl ->
                    photoRemoteList.add(photoUrl)
                    showPhoto()
                }
            }
        }
    }
    /**
     * Shows a loader and uploads one file. On success the loader is cleared and the callback runs
     * only if the response data is non-null. On failure the error message, or an empty string, is
     * shown in an OK dialog.
     */
    private fun uploadPhoto(path: String, success: (String) -> Unit) {
        showLoadingView("")
        accept(CoolCashDataLoader.getInstance().uploadSinglePhoto(File(path)).subscribe({ resultEntity ->
            clearStatus()
            resultEntity.getData()?.let { success(it) }
        }, { e ->
            clearStatus()
            val errorMessage: String = e.message ?: ""

            val btnOK = getString(R.string.ok)
            getCommonConfirmDialog(
                mActivity,
                "", errorMessage, "", btnOK, { }, { },
                true
            ).show()
        })
        )
    }

    /**
     * Image loader for the XPopup viewer, backed by Glide.
     */
    class ImageLoader : XPopupImageLoader {
        override fun loadImage(position: Int, url: Any, imageView: ImageView) {
            // 使用原图尺寸加载
            Glide.with(imageView).load(url).apply(RequestOptions().override(SIZE_ORIGINAL))
                .listener(GlideListener.requestListener(url as? String)).into(imageView)
        }

        override fun getImageFile(context: Context, uri: Any): File? {
            try {
                // Blocks on Glide's download future; any exception is printed and null is
                // returned.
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
