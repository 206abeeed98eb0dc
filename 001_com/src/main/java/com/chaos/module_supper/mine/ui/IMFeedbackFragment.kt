/*
 * A feedback screen, opened through an ARouter route, where the user picks a feedback type, writes
 * a description and attaches up to five images from the camera or the system picker. The type list
 * is read as JSON from a Firebase remote value. Picked images collect as local paths in
 * mPhotoPathList, which showPhoto redraws into five fixed thumbnail slots, with the add button
 * moved onto the first empty slot. On submit, checkSubmitAndToast must pass first. Local images,
 * if any, are then uploaded, their returned URLs fill mPhotoRemoteList, and postFeedbackMsg sends
 * the type, operator values, text and those URLs.
 */
package com.chaos.module_supper.mine.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import chaos.glidehelper.GlideAdvancedHelper
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.chaos.lib_common.mvvm.view.BaseFragment
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.GlideListener
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.lib_common.utils.requestPermissionPhotoSelect
import com.chaos.lib_common.utils.fixPictureSelectorActivityNotClose
import com.chaos.lib_common.utils.topsnackbar.TopSnackUtil
import com.chaos.lib_common.widget.showBottomChoiceDialog
import com.chaos.module_common_business.model.FeedbackBeanOptionBean
import com.chaos.module_supper.R
import com.chaos.module_supper.databinding.ImFeedbackFragmentBinding
import com.chaos.module_supper.mine.adapter.IMTypeAdapter
import com.chaos.module_supper.net.SpApiLoader
import com.chaos.module_supper.utils.showError
import com.chaos.rpc.LoginLoader
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jakewharton.rxbinding3.view.clicks
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.SelectMimeType
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.XPopupImageLoader
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit

@Route(path = "/sp/imFeedback")
class IMFeedbackFragment : BaseFragment<ImFeedbackFragmentBinding>() {

    /**
     * 类型选择
     */
    private var mIMTypeAdapter: IMTypeAdapter? = null

    /**
     * 反馈类型列表
     */
    private var mFeedbackFilterBean: List<FeedbackBeanOptionBean>? = null

    /**
     * 运营商号码
     */
    @Autowired(name = "operatorNo")
    @JvmField
    var mOperatorNo: String = ""

    /**
     * 运营商类型
     */
    @Autowired(name = "operatorType")
    @JvmField
    var mOperatorType: String = ""

    /**
     * Local file paths of the picked images, in slot order. Index i is drawn into the i-th
     * thumbnail and is removed by that slot's close button. The add button refuses new picks once
     * five are held.
     */
    private val mPhotoPathList = mutableListOf<String>()

    /**
     * URLs returned by the upload that are sent with the feedback. The list is cleared before each
     * fill, so a second submit does not send earlier URLs twice.
     */
    private val mPhotoRemoteList = mutableListOf<String>()

    /**
     * Lets onActivityResult tell system picker results apart from PictureSelector camera results,
     * which arrive with PictureConfig.CHOOSE_REQUEST.
     */
    private var REQUESTCODE_SELECT_SYSTEM_PHOTO = 1001

    companion object {
        fun route(operatorNo: String, operatorType: String): Postcard =
            ARouter.getInstance().build("/sp/imFeedback")
                .withString("operatorNo", operatorNo)
                .withString("operatorType", operatorType)
    }

    /**
     * Holds the feedbackType of the tapped list row. It stays empty until a row is tapped, and
     * while it is empty checkSubmitAndToast blocks submit.
     */
    private var mCurrentType = ""

    override fun onBindLayout() = R.layout.im_feedback_fragment

    override fun initView() {
        setTitle(R.string.im_feedback_title)
        setBarBackIconRes(R.drawable.icon_nav_back_hei)
        clearStatus()

        initTypeList()
    }

    class ImageLoader : XPopupImageLoader {
        override fun loadImage(position: Int, url: Any, imageView: ImageView) {
            // The request listener gets the model as a String, or an empty string when it is not
            // one. SIZE_ORIGINAL loads the image at full size rather than at the view's size.
            Glide.with(imageView).load(url).listener(GlideListener.requestListener((url as? String) ?: ""))
                .apply(RequestOptions().placeholder(R.mipmap.ic_launcher_round).override(Target.SIZE_ORIGINAL))
                .into(imageView)
        }

        override fun getImageFile(context: Context, uri: Any): File? {
            return try {
                // submit().get() blocks until the download finishes. Any exception is printed and
                // turned into a null result.
                Glide.with(context).downloadOnly().load(uri).listener(GlideListener.requestListener((uri as? String) ?: ""))
                    .submit().get()
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    override fun initListener() {
        super.initListener()
        mBinding?.apply {
            // A tap hides the keyboard, stops at five images, then offers camera or gallery in a
            // bottom dialog. The chosen label passes through the photo permission request before
            // goNext is called.
            addPhotoLayout.clicks().subscribe {
                hideSoftInput()

                // Five matches the number of thumbnail slots that showPhoto can draw.
                if (mPhotoPathList.isNotEmpty() && mPhotoPathList.size >= 5) {
                    ToastUtil.showToast(getString(R.string.upload_tips))
                    return@subscribe
                }
                // Both labels come from the context. When the fragment is detached they are null
                // and no dialog is shown.
                val item1 = context?.getString(R.string.camera)
                val item2 = context?.getString(R.string.photo)

                // 弹窗
                if (item1 != null && item2 != null) {
                    this@IMFeedbackFragment.showBottomChoiceDialog(item1, item2, { _, s ->
                        this@IMFeedbackFragment.requestPermissionPhotoSelect {
                            goNext(s!!)
                        }
                    })
                }

            }
            // throttleFirst drops repeat taps within three seconds, so a quick double tap does not
            // send twice. With no images, the remote list is cleared so stale URLs are not sent.
            // Otherwise the upload runs first and posts the feedback when it finishes.
            mBinding?.submitTxt?.clicks()?.throttleFirst(3, TimeUnit.SECONDS)?.subscribe {
                if (!checkSubmitAndToast()) return@subscribe
                showLoadingView()
                if (mPhotoPathList.isEmpty()) {
                    mPhotoRemoteList.clear()
                    postFeedbackMsg()
                } else {
                    uploadPhotos()
                }
            }

            // Clears the current state and leaves the screen, throttled the same way as submit.
            mBinding?.cancelTxt?.clicks()?.throttleFirst(3, TimeUnit.SECONDS)?.subscribe {
                clearStatus()
                pop()
            }

            mBinding?.contentEd?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(editable: Editable?) {
                    // Shows the current length against 300; for example, 42 typed characters
                    // display as 42/300.
                    val text = editable?.length.toString() + "/300"
                    mBinding?.txtSize?.text = text
                }
            })


            // Hides the keyboard on any touch of the container. Returning false lets the event
            // still reach the children.
            container.setOnTouchListener { v, event ->
                hideSoftInput()
                return@setOnTouchListener false
            }

            // During a gesture on the text field, the parent is told not to intercept touches, so
            // drags scroll the field instead of the outer layout. The flag is released on UP.
            // Returning false keeps the field's normal touch handling.
            contentEd.setOnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_DOWN)
                    v.parent.requestDisallowInterceptTouchEvent(true)
                if (event.action == MotionEvent.ACTION_MOVE)
                    v.parent.requestDisallowInterceptTouchEvent(true)
                if (event.action == MotionEvent.ACTION_UP)
                    v.parent.requestDisallowInterceptTouchEvent(false)
                false
            }

        }

    }

    override fun initData() = Unit
    /**
     * Checks the type first and then the text, showing a top warning anchored at igvOne for the
     * first missing one. Returns true only when both are set.
     */
    private fun checkSubmitAndToast(): Boolean {
        return when {
            mCurrentType.isEmpty() -> {
                TopSnackUtil.showWarningTopSnack(
                    mBinding?.igvOne,
                    getString(R.string.im_feedback_type_empty),
                    33
                )
                false
            }
            mBinding?.contentEd?.text.isNullOrEmpty() -> {
                TopSnackUtil.showWarningTopSnack(
                    mBinding?.igvOne,
                    getString(R.string.im_feedback_desc_empty),
                    33
                )
                false
            }
            else -> {
                true
            }
        }
    }

    /**
     * Matches the dialog's chosen label against the same two resource strings. Any other text does
     * nothing.
     */
    private fun goNext(text: String) {
        val item1 = context?.getString(R.string.camera)
        val item2 = context?.getString(R.string.photo)

        when (text) {
            item1 -> {
                // 拍照
                handlerCamera()
            }

            item2 -> {
                // 从相册中选取
                handlerPhoto()
            }
        }
    }

    /**
     * The picked photo comes back in onActivityResult with PictureConfig.CHOOSE_REQUEST.
     */
    private fun handlerCamera() {
        PictureSelector.create(this)
            .openCamera(SelectMimeType.ofImage())
            .forResultActivity(PictureConfig.CHOOSE_REQUEST)
        mBinding?.root.fixPictureSelectorActivityNotClose()
    }

    private fun handlerPhoto() {
        // 使用系统图片选择
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        // Allows picking several images at once. The result comes back with
        // REQUESTCODE_SELECT_SYSTEM_PHOTO.
        intent.type = "image/*"
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        startActivityForResult(Intent.createChooser(intent, "Select Pictures"), REQUESTCODE_SELECT_SYSTEM_PHOTO)
    }

    /**
     * Decodes the content URI into a bitmap and re-encodes it as a JPEG in the cache directory,
     * named with the current time in milliseconds. This gives the later File-based upload a real
     * path. Any exception returns null, and that picture is skipped.
     */
    private fun getFileFromUri(uri: Uri): File? {
        try {
            val contentResolver = context?.contentResolver ?: return null
            val inputStream = contentResolver.openInputStream(uri)

            // Convert input stream to bitmap
            val originalBitmap = inputStream.use { BitmapFactory.decodeStream(it) }
            // Write the bitmap into a cache file
            val newFile = File(context?.cacheDir, "image_" + System.currentTimeMillis() + ".jpg")
            FileOutputStream(newFile).use { outputStream ->
                originalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream) // 100 = highest quality
            }

            return newFile
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results leave the list and the slots unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                val selectList = PictureSelector.obtainSelectorList(data)
                for (media in selectList) {
                    // Takes the compressed path first, then the cropped path, then the real path.
                    val path = if (media.isCompressed) {
                        // If compressed, use the compressed path
                        media.compressPath!!
                    } else if (media.cutPath != null) {
                        // If cropped, use the crop path
                        media.cutPath!!
                    } else {
                        // Otherwise use original path
                        media.realPath!!
                    }
                    mPhotoPathList.add(path)
                }

                showPhoto()
            } else if (requestCode == REQUESTCODE_SELECT_SYSTEM_PHOTO) {
                if (data != null) {
                    // Counts the free slots. For example, with two images held this is 3, so if
                    // seven are picked only the first three are copied.
                    val picPageNum = 5 - mPhotoPathList.size
                    // 检查是否选择了多张图片
                    if (data.clipData != null) {
                        val clipData = data.clipData
                        clipData?.let {
                            val count = it.itemCount // 获取选择的图片数量
                            // 计算要处理的图片数量，最多处理剩余可用空间的图片
                            val itemsToProcess = minOf(count, picPageNum)
                            // 循环遍历选择的图片
                            for (i in 0 until itemsToProcess) {
                                // Each chosen URI is copied to a cache file, and only copies that
                                // succeed are added.
                                val uri = (data.clipData ?: break).getItemAt(i).uri
                                val selectedFile = getFileFromUri(uri)
                                selectedFile?.let {
                                    mPhotoPathList.add(it.path)
                                }
                            }
                        }
                    }
                    // 如果只选择了一张图片
                    else if (data.data != null) {
                        // When the picker returns a single image, it arrives in data rather than
                        // in clipData.
                        val uri = data.data ?: return

                        val selectedFile = getFileFromUri(uri)
                        selectedFile?.let {
                            mPhotoPathList.add(it.path)
                        }
                    }
                }
                // Redraws the slots even when no data came back.
                showPhoto()
            }
        }
    }

    /**
     * 提交反馈信息
     */
    private fun postFeedbackMsg() {
        // The text is read at send time, so edits made during the upload are included.
        val content = mBinding?.contentEd?.text

        // On success the screen shows a toast, disables submit so it cannot resend, and leaves
        // after 2000 ms. On failure the error is shown on the root view, and the form keeps its
        // content for a retry.
        SpApiLoader.imFeedback(
            mCurrentType,
            mOperatorNo,
            mOperatorType,
            content.toString(),
            mPhotoRemoteList
        ).subscribe({
            ToastUtil.showToast(
                ToastUtil.LEVEL_I, getString(R.string.im_feedback_upload_succ)
            )

            clearStatus()
            mBinding?.submitTxt?.isEnabled = false
            mBinding?.root?.postDelayed({
                // If the view has been destroyed within those two seconds, the binding root is
                // null and pop is skipped.
                if (mBinding?.root == null) {
                    return@postDelayed
                }
                pop()
            }, 2000)
        }, {
            clearStatus()
            mBinding?.root?.let { rootView ->
                it.showError(rootView)
            }
        })
    }

    /**
     * 上传图片
     */
    private fun uploadPhotos() {
        showLoadingView()
        // Uploads every local path as a File. On success the remote list is replaced with the
        // returned URLs in response order, and then the feedback is posted. On error nothing is
        // posted.
        LoginLoader.getInstance().uploadPhotos(mPhotoPathList.map { File(it) }.toMutableList()).subscribe({
            clearStatus()
            Log.d("uploadPhotos", "it:${it.data}")
            mPhotoRemoteList.clear()
            it.data.uploadResultDTOList.forEach {
                mPhotoRemoteList.add(it.url)
            }
            postFeedbackMsg()

        }, {
            mBinding?.root?.let { rootView ->
                it.showError(rootView)
            }
            clearStatus()
        })
    }

    /**
     * First resets all five slots to hidden and binds their clicks, then reveals slots 0 to size-1
     * and anchors the add button to the slot at index size. For example, with two paths, slots one
     * and two show and the add button sits on igv_three. With five paths, the add button is
     * hidden.
     */
    fun showPhoto(){
        mBinding?.igvOne?.visibility = View.INVISIBLE
        mBinding?.igvOneClose?.visibility = View.GONE
        // Tapping a thumbnail opens the viewer on the path at that index. Its close button removes
        // that index and redraws, so later images shift down one slot.
        mBinding?.igvOne?.clicks()?.subscribe {
            mBinding?.igvOne?.let { it1 -> showImage(it1,mPhotoPathList[0]) }
        }
        mBinding?.igvOneClose?.clicks()?.subscribe {
            mPhotoPathList.removeAt(0)
            showPhoto()
        }
        mBinding?.igvTwo?.visibility = View.INVISIBLE
        mBinding?.igvTwoClose?.visibility = View.GONE
        mBinding?.igvTwo?.clicks()?.subscribe {
            mBinding?.igvTwo?.let { it1 -> showImage(it1,mPhotoPathList[1]) }
        }
        mBinding?.igvTwoClose?.clicks()?.subscribe {
            mPhotoPathList.removeAt(1)
            showPhoto()
        }
        mBinding?.igvThree?.visibility = View.INVISIBLE
        mBinding?.igvThreeClose?.visibility = View.GONE
        mBinding?.igvThree?.clicks()?.subscribe {
            mBinding?.igvThree?.let { it1 -> showImage(it1,mPhotoPathList[2]) }
        }
        mBinding?.igvThreeClose?.clicks()?.subscribe {
            mPhotoPathList.removeAt(2)
            showPhoto()
        }
        // Slots four and five start GONE. They are set to INVISIBLE only when the add button is
        // about to be anchored on them.
        mBinding?.igvFour?.visibility = View.GONE
        mBinding?.igvFourClose?.visibility = View.GONE
        mBinding?.igvFour?.clicks()?.subscribe {
            mBinding?.igvFour?.let { it1 -> showImage(it1,mPhotoPathList[3]) }
        }
        mBinding?.igvFourClose?.clicks()?.subscribe {
            mPhotoPathList.removeAt(3)
            showPhoto()
        }
        mBinding?.igvFive?.visibility = View.GONE
        mBinding?.igvFiveClose?.visibility = View.GONE
        mBinding?.igvFive?.clicks()?.subscribe {
            mBinding?.igvFive?.let { it1 -> showImage(it1,mPhotoPathList[4]) }
        }
        mBinding?.igvFiveClose?.clicks()?.subscribe {
            mPhotoPathList.removeAt(4)
            showPhoto()
        }

        mBinding?.addPhotoLayout?.visibility = View.VISIBLE
        // These are the add button's constraint params. Each size step below overwrites them, and
        // they are applied once at the end.
        val lp = mBinding?.addPhotoLayout?.layoutParams as ConstraintLayout.LayoutParams

        // With no images, the add button sits on slot one and the method returns early.
        if (mPhotoPathList.isEmpty()) {
            lp.topToTop  = R.id.igv_one
            lp.leftToLeft = R.id.igv_one
            lp.rightToRight = R.id.igv_one
            mBinding?.addPhotoLayout?.layoutParams = lp
            return
        }

        if (mPhotoPathList.size >= 1) {
            mBinding?.igvOne?.visibility = View.VISIBLE
            mBinding?.igvOneClose?.visibility = View.VISIBLE
            GlideAdvancedHelper.getInstance(context, mBinding?.igvOne).setUrl(mPhotoPathList[0])
                .setImageView(mBinding?.igvOne).loadImage()
            lp.topToTop = R.id.igv_two
            lp.leftToLeft  = R.id.igv_two
            lp.rightToRight = R.id.igv_two
        }

        if (mPhotoPathList.size >= 2) {
            mBinding?.igvTwo?.visibility = View.VISIBLE
            mBinding?.igvTwoClose?.visibility = View.VISIBLE
            GlideAdvancedHelper.getInstance(context, mBinding?.igvTwo).setUrl(mPhotoPathList[1]).loadImage()
            lp.topToTop = R.id.igv_three
            lp.leftToLeft  = R.id.igv_three
            lp.rightToRight = R.id.igv_three
        }

        if (mPhotoPathList.size >= 3) {
            mBinding?.igvThree?.visibility = View.VISIBLE
            mBinding?.igvThreeClose?.visibility = View.VISIBLE
            GlideAdvancedHelper.getInstance(context, mBinding?.igvThree).setUrl(mPhotoPathList[2])
                .loadImage()
            mBinding?.igvFour?.visibility = View.INVISIBLE
            lp.topToTop = R.id.igv_four
            lp.leftToLeft = R.id.igv_four
            lp.rightToRight = R.id.igv_four
        }

        if (mPhotoPathList.size >= 4) {
            mBinding?.igvFour?.visibility = View.VISIBLE
            mBinding?.igvFourClose?.visibility = View.VISIBLE
            GlideAdvancedHelper.getInstance(context, mBinding?.igvFour).setUrl(mPhotoPathList[3])
                .loadImage()
            mBinding?.igvFive?.visibility = View.INVISIBLE
            lp.topToTop = R.id.igv_five
            lp.leftToLeft = R.id.igv_five
            lp.rightToRight = R.id.igv_five
        }

        if (mPhotoPathList.size >= 5) {
            mBinding?.igvFive?.visibility = View.VISIBLE
            mBinding?.igvFiveClose?.visibility = View.VISIBLE
            GlideAdvancedHelper.getInstance(context, mBinding?.igvFive).setUrl(mPhotoPathList[4])
                .loadImage()
            mBinding?.addPhotoLayout?.visibility = View.INVISIBLE
        }
        mBinding?.addPhotoLayout?.layoutParams = lp

    }

    private fun showImage(view: ImageView, url: String) {
        // Opens the XPopup full-screen viewer from the tapped thumbnail view, with ImageLoader
        // loading the image.
        val xPopup = XPopup.Builder(context)
            .asImageViewer(
                view,
                url,
                false,
                R.mipmap.default_avatar,
                -1, 10, false,
                ImageLoader()
            )
        xPopup.show()
    }


    /**
     * 事件类型
     */
    private fun initTypeList() {
        // The remote value is a JSON array of options. An empty value means no list is shown and
        // no type can be chosen, so submit stays blocked.
        val bean = FirebaseHelper.getInstance().getValue("im_feedBack_options").asString()
        FirebaseHelper.getInstance().getValue("im_feedBack_options").asString()
        if (bean.isEmpty()) return
        mFeedbackFilterBean = Gson().fromJson(
            bean, object : TypeToken<List<FeedbackBeanOptionBean>>() {}.type
        )
        // The adapter is created once and reused. Tapping a row stores its feedbackType in
        // mCurrentType and passes it to setType. Rows with a null feedbackType are ignored.
        mFeedbackFilterBean?.let { filterList ->
            if (mIMTypeAdapter == null) {
                mIMTypeAdapter = IMTypeAdapter()
            }
            mBinding?.cgList?.layoutManager = LinearLayoutManager(context)
            mBinding?.cgList?.adapter = mIMTypeAdapter
            mIMTypeAdapter?.setNewData(filterList)
            mIMTypeAdapter?.setOnItemClickListener { _, _, position: Int ->
                filterList[position].feedbackType?.let {
                    mCurrentType = it
                    mIMTypeAdapter?.setType(it)
                }
            }

        }
    }
}
