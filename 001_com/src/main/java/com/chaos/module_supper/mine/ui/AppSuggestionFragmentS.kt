/*
 * Runs the feedback screen, where the user may pick a suggestion card, writes text, attaches up to
 * five photos from the camera or the system picker, and submits. querySuggestionCard fills the
 * card list; tapping a card stores its id in mCardId and swaps the list for the input panel.
 * Picked photos become local paths in mPhotoPathList, and showPhoto maps them by index onto five
 * fixed image slots. On submit with photos, uploadPhotos sends the files, fills mPhotoRemoteList
 * with the returned URLs and then calls postFeedbackMsg; without photos postFeedbackMsg runs
 * directly. A non-empty orderNo changes both the card query tag and the type value sent with the
 * feedback.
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
import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import chaos.glidehelper.GlideAdvancedHelper

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.chaos.lib_common.mvvm.view.BaseFragment
import com.chaos.lib_common.utils.GlideListener
import com.chaos.lib_common.utils.fixPictureSelectorActivityNotClose
import com.chaos.lib_common.utils.requestPermissionPhotoSelect
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.lib_common.utils.topsnackbar.TopSnackUtil
import com.chaos.lib_common.widget.showBottomChoiceDialog
import com.chaos.module_common_business.util.extension.dp
import com.chaos.module_supper.R
import com.chaos.module_supper.databinding.AppsuggestionFragmentSBinding
import com.chaos.module_supper.mine.adapter.AppSuggestionCardAdapter
import com.chaos.module_supper.net.SpApiLoader
import com.chaos.module_supper.utils.showError
import com.chaos.rpc.LoginLoader
import com.jakewharton.rxbinding3.view.clicks
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.SelectMimeType
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.XPopupImageLoader
import com.noober.background.drawable.DrawableCreator

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.util.ArrayList
import java.util.concurrent.TimeUnit

// app意见反馈
class AppSuggestionFragmentS : BaseFragment<AppsuggestionFragmentSBinding>() {
    private var compressPath: String? = null
    /**
     * Request code for the system picker, kept apart from PictureConfig.CHOOSE_REQUEST so
     * onActivityResult can tell gallery results from camera results.
     */
    private var REQUESTCODE_SELECT_SYSTEM_PHOTO = 1001
    /**
     * Exposed as a plain field so the ARouter injector can assign it; null or empty means no order
     * is attached.
     */
    @JvmField
    var orderNo: String? = ""

    /**
     * Id of the tapped suggestion card, sent with the feedback; it stays empty when no card was
     * chosen or the list came back empty.
     */
    private var mCardId = ""
    private val suggestionCardAdapter: AppSuggestionCardAdapter = AppSuggestionCardAdapter()

    override fun onBindLayout(): Int {
        return R.layout.appsuggestion_fragment_s
    }

    override fun initView() {
        setTitle(R.string.app_suggestion)
        clearStatus()
        // Runs once here so the submit button starts disabled, since the text box is empty at
        // first.
        checkSumbit()
        setupRecyclerView()
    }

    override fun initData() {
        querySuggestionCard()
    }

    override fun initListener() {
        super.initListener()
        mBinding?.apply {
            // 跳转到图库或相机
            addPhotoLayout.clicks().subscribe {
                hideSoftInput()
                // Five is the photo cap, matching the five image slots that showPhoto fills.
                if (mPhotoPathList.isNotEmpty() && mPhotoPathList.size >= 5) {
                    val string = getString(R.string.upload_tips)
                    ToastUtil.showToast(string)
                    return@subscribe
                }
                val takePhoto = context?.getString(R.string.camera)
                val localPhoto = context?.getString(R.string.photo)
                // The chosen label is handed to goNext, which compares it against the same two
                // strings to pick camera or gallery.
                showBottomChoiceDialog(
                    takePhoto!!, localPhoto!!, onSelectListener = { _, it ->
                        requestPermissionPhotoSelect({
                            goNext(it!!)
                        }, desc = context?.getString(R.string.app_suggestion))

                    })
            }.accept()

            // throttleFirst drops any further taps within 3 seconds of the first, so a quick
            // double tap does not send the feedback twice.
            submitTxt.clicks().throttleFirst(3, TimeUnit.SECONDS)
                .subscribe {
                    showLoadingView()
                    // Photos must be uploaded first because the feedback request carries their
                    // remote URLs, not local paths.
                    if (mPhotoPathList.isNotEmpty()) {
                        uploadPhotos()
                    } else {
                        postFeedbackMsg()
                    }
                }.accept()

            contentEd.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun afterTextChanged(p0: Editable?) {
                    // Shows the current length over 500, e.g. 12 typed characters give "12/500";
                    // this listener only counts and does not cut the text.
                    txtSize.text = "${p0?.length.toString()}/500"
                    checkSumbit()
                }

            })
            // Returning false leaves the touch unconsumed, so child views still get it after the
            // keyboard is hidden.
            container.setOnTouchListener { p0, p1 ->
                hideSoftInput()
                return@setOnTouchListener false
            }
        }
    }

    private fun setupRecyclerView() {
        mBinding?.rvSuggestion?.adapter = suggestionCardAdapter
        mBinding?.rvSuggestion?.layoutManager = LinearLayoutManager(mActivity)
        // getItem may give null, in which case mCardId becomes empty but the panel is still
        // switched.
        suggestionCardAdapter.setOnItemClickListener { adapter, view, position ->
            val item = suggestionCardAdapter.getItem(position)
            mCardId = item?.id ?: ""
            mBinding?.clSuggestion?.visibility = View.VISIBLE
            mBinding?.clSuggestionCard?.visibility = View.GONE
        }
    }

    /**
     * Enables submit only when the text is non-empty and picks one of two colour resources to
     * match; the returned flag is ignored by every caller here.
     */
    private fun checkSumbit(): Boolean {
        val editable = mBinding?.contentEd?.text
        val drawableColor = if (editable.isNullOrEmpty()) {
            ContextCompat.getColor(mActivity, R.color.color_30FC2040)
        } else {
            ContextCompat.getColor(mActivity, R.color.color_FC2040)
        }
        val creator = DrawableCreator.Builder()
            .setSolidColor(drawableColor)
            .setCornersRadius(dp(22))
            .build()
        val isEnable = !editable.isNullOrEmpty()
        mBinding?.submitTxt?.background = creator
        mBinding?.submitTxt?.isEnabled = isEnable

        return isEnable
    }

    private fun goNext(content: String) {
        val tip1 = context?.getString(R.string.camera)
        val tip2 = context?.getString(R.string.photo)

        // Matches on the localized labels; a value equal to neither label does nothing.
        when (content) {
            tip1 -> handlerCamare()
            tip2 -> handlerPhoto()
        }
    }


    /**
     * The camera result comes back to onActivityResult under PictureConfig.CHOOSE_REQUEST.
     */
    private fun handlerCamare() {
        PictureSelector.create(this@AppSuggestionFragmentS)
            .openCamera(SelectMimeType.ofImage())
            .forResultActivity(PictureConfig.CHOOSE_REQUEST)

        fixPictureSelectorActivityNotClose(mBinding?.root)
    }

    private fun handlerPhoto() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "image/*"
        // With multiple selection, several picks arrive in clipData and a single pick may arrive
        // only in data.data, so onActivityResult handles both shapes.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        startActivityForResult(
            Intent.createChooser(intent, "Select Pictures"),
            REQUESTCODE_SELECT_SYSTEM_PHOTO
        )
    }

    /**
     * Index order here is the slot order in showPhoto, and closing a slot removes by that index.
     */
    var mPhotoPathList: MutableList<String> = ArrayList() //照片图片的本地地址
    var mPhotoRemoteList: MutableList<String> = ArrayList()

    /**
     * Decodes the picked image and re-encodes it as JPEG at quality 100 into the cache dir under a
     * timestamped name, giving uploadPhotos a plain file path; it returns null when there is no
     * context or any step throws.
     */
    private fun getFileFromUri(uri: Uri): File? {
        var file: File? = null
        try {
            val contentResolver = context?.contentResolver ?: return null
            val inputStream: InputStream? = contentResolver.openInputStream(uri)
            // If the stream does not decode to an image, the null bitmap fails the non-null type
            // and ends in the catch, so the method returns null.
            val bitmap: Bitmap = inputStream.use { BitmapFactory.decodeStream(it) }
            val outputFile = File(
                context?.cacheDir,
                "image_${System.currentTimeMillis()}.jpg"
            )
            val outputStream: OutputStream = FileOutputStream(outputFile)
            outputStream.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
            file = outputFile
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return file
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                //相机回调
                val result = PictureSelector.obtainSelectorList(data)
                for (media in result) {
                    var path: String = ""
                    // Prefers the compressed file, then the cropped file, then the original path.
                    path = if (media.isCompressed) {
                        media.compressPath!!
                    } else {
                        if (media.cutPath != null) {
                            media.cutPath!!
                        } else {
                            media.realPath!!
                        }
                    }
                    mPhotoPathList.add(path)
                }
                showPhoto()
            } else if (requestCode == REQUESTCODE_SELECT_SYSTEM_PHOTO) {
                //本地相册回调
                data?.apply {
                    // Room left under the cap, e.g. 3 photos already held gives 2; if 4 are
                    // picked, only the first 2 are kept, and with 5 held nothing is added.
                    val maxSelectable = 5 - mPhotoPathList.size
                    if (clipData != null) {
                        val loopTime = Math.min(clipData!!.itemCount, maxSelectable)
                        for (i in 0 until loopTime) {
                            // Stops early if an item cannot be read.
                            val item = clipData?.getItemAt(i) ?: break
                            val file = getFileFromUri(item.uri)
                            // URIs that fail to convert are skipped silently.
                            file?.let {
                                mPhotoPathList.add(it.path)
                            }
                        }
                    } else if (data != null) {
                        data?.let {
                            val file = it.data?.let { uri -> getFileFromUri(uri) }
                            file?.let {
                                mPhotoPathList.add(it.path)
                            }
                        }
                    }
                }
                showPhoto()
            }
        }
    }

    private fun querySuggestionCard() {
        // Only the presence of an order changes the tag; its value is not sent here.
        val orderTag = if (orderNo.isNullOrEmpty().not()) {
            "YumNow"
        } else {
            ""
        }
        SpApiLoader.querySuggestionCard(orderTag).subscribe(
            {
                // With no cards to choose from, the screen goes straight to the input panel.
                if (it.data.isNullOrEmpty().not()) {
                    suggestionCardAdapter.setNewData(it.data)
                } else {
                    mBinding?.clSuggestion?.visibility = View.VISIBLE
                    mBinding?.clSuggestionCard?.visibility = View.GONE
                }
            }, {
                showError(it, mBinding!!.root)
            }
        ).accept()
    }

    fun postFeedbackMsg() {
        val suggestionContent = mBinding?.contentEd?.text?.toString() ?: ""
        // "20" is sent when an order is attached and "10" otherwise.
        val candidate = if (orderNo.isNullOrEmpty().not()) {
            "20"
        } else {
            "10"
        }
        // mPhotoRemoteList is empty when no photos were attached, since only uploadPhotos fills
        // it.
        SpApiLoader.appSuggestion(suggestionContent, mPhotoRemoteList, mCardId, candidate, orderNo)
            .subscribe({
                TopSnackUtil.showWarningTopSnack(
                    mBinding?.igvOne,
                    getString(R.string.appsuggestion_onfirm_succ),
                    36
                )
                // The fragment closes only on success; on error it stays open with the text and
                // photos kept, so the user can resend.
                clearStatus()
                pop()
            }, {
                clearStatus()
                showError(it, mBinding!!.root)
            }).accept()
    }

    fun uploadPhotos() {
        showLoadingView()
        val files: MutableList<File> = ArrayList()
        mPhotoPathList.forEach {
            files.add(File(it))
        }
        LoginLoader.getInstance().uploadPhotos(files).subscribe(
            {
                clearStatus()
                Log.d("uploadPhotos", "it:" + it.data)
                // Cleared before refilling so a resend after a failed post does not repeat URLs;
                // the order follows uploadResultDTOList.
                mPhotoRemoteList.clear()
                it.data.uploadResultDTOList.forEach { bean ->
                    val url = bean.url
                    mPhotoRemoteList.add(url)
                }
                // 提交反馈信息
                postFeedbackMsg()
            },
            {
                showError(it, mBinding!!.root)
                clearStatus()
            }
        ).accept()
    }

    /**
     * Hides all five slots, then shows the first N for N photos and attaches click handlers again
     * on each call. A close button removes its index and redraws, so later photos shift left: with
     * 3 photos, closing slot two removes index 1 and slots one and two then show the old first and
     * third.
     */
    fun showPhoto() {
        checkSumbit()
        mBinding?.igvOne?.visibility = View.GONE
        mBinding?.igvOneClose?.visibility = View.GONE
        mBinding?.igvOne?.clicks()
            ?.subscribe {
                showImage(mBinding?.igvOne!!, mPhotoPathList[0])
            }
        mBinding?.igvOneClose?.clicks()
            ?.subscribe {
                mPhotoPathList.removeAt(0)
                showPhoto()
            }

        mBinding?.igvTwo?.visibility = View.GONE
        mBinding?.igvTwoClose?.visibility = View.GONE
        mBinding?.igvTwo?.clicks()
            ?.subscribe {
                showImage(mBinding?.igvTwo!!, mPhotoPathList[1])
            }
        mBinding?.igvTwoClose?.clicks()
            ?.subscribe {
                mPhotoPathList.removeAt(1)
                showPhoto()
            }
        mBinding?.igvThree?.visibility = View.GONE
        mBinding?.igvThreeClose?.visibility = View.GONE
        mBinding?.igvThree?.clicks()
            ?.subscribe {
                showImage(mBinding?.igvThree!!, mPhotoPathList[2])
            }
        mBinding?.igvThreeClose?.clicks()
            ?.subscribe {
                mPhotoPathList.removeAt(2)
                showPhoto()
            }
        mBinding?.igvFour?.visibility = View.GONE
        mBinding?.igvFourClose?.visibility = View.GONE
        mBinding?.igvFour?.clicks()
            ?.subscribe {
                showImage(mBinding?.igvFour!!, mPhotoPathList[3])
            }
        mBinding?.igvFourClose?.clicks()
            ?.subscribe {
                mPhotoPathList.removeAt(3)
                showPhoto()
            }

        mBinding?.igvFive?.visibility = View.GONE
        mBinding?.igvFiveClose?.visibility = View.GONE
        mBinding?.igvFive?.clicks()
            ?.subscribe {
                showImage(mBinding?.igvFive!!, mPhotoPathList[4])
            }
        mBinding?.igvFiveClose?.clicks()
            ?.subscribe {
                mPhotoPathList.removeAt(4)
                showPhoto()
            }

        // Each check is cumulative, so 3 photos light slots one to three and leave four and five
        // hidden.
        if (mPhotoPathList.isNotEmpty()) {
            if (mPhotoPathList.size >= 1) {
                mBinding?.igvOne?.visibility = View.VISIBLE
                mBinding?.igvOneClose?.visibility = View.VISIBLE

                GlideAdvancedHelper.getInstance(context, mBinding?.igvOne)
                    .setUrl(mPhotoPathList[0])
                    .setImageView(mBinding?.igvOne)
                    .loadImage()
            }
            if (mPhotoPathList.size >= 2) {
                mBinding?.igvTwo?.visibility = View.VISIBLE
                mBinding?.igvTwoClose?.visibility = View.VISIBLE
                GlideAdvancedHelper.getInstance(context, mBinding?.igvTwo)
                    .setUrl(mPhotoPathList[1])
                    .loadImage()
            }
            if (mPhotoPathList.size >= 3) {
                mBinding?.igvThree?.visibility = View.VISIBLE
                mBinding?.igvThreeClose?.visibility = View.VISIBLE
                GlideAdvancedHelper.getInstance(context, mBinding?.igvThree)
                    .setUrl(mPhotoPathList[2])
                    .loadImage()
            }
            if (mPhotoPathList.size >= 4) {
                mBinding?.igvFour?.visibility = View.VISIBLE
                mBinding?.igvFourClose?.visibility = View.VISIBLE
                GlideAdvancedHelper.getInstance(context, mBinding?.igvFour)
                    .setUrl(mPhotoPathList[3])
                    .loadImage()
            }
            if (mPhotoPathList.size >= 5) {
                mBinding?.igvFive?.visibility = View.VISIBLE
                mBinding?.igvFiveClose?.visibility = View.VISIBLE
                GlideAdvancedHelper.getInstance(context, mBinding?.igvFive)
                    .setUrl(mPhotoPathList[4])
                    .loadImage()
            }
        }
    }

    /**
     * Opens a full-screen viewer anchored on the tapped slot, with default_avatar as the fallback
     * image and the loader below doing the fetching.
     */
    private fun showImage(imageView: ImageView, url: String) {
        XPopup.Builder(context)
            .asImageViewer(
                imageView,
                url,
                false,
                R.mipmap.default_avatar,
                -1,
                10,
                false,
                ImageLoader()
            )
            .show()
    }

    /**
     * Glide-backed loader for the viewer: loadImage draws at original size with a placeholder, and
     * getImageFile downloads the source to a file.
     */
    class ImageLoader : XPopupImageLoader {

        override fun loadImage(position: Int, url: Any, imageView: ImageView) {
            Glide.with(imageView)
                .load(url)
                .listener(GlideListener.requestListener(if (url is String) url else ""))
                .apply(
                    RequestOptions()
                        .placeholder(R.mipmap.ic_launcher_round)
                        .override(Target.SIZE_ORIGINAL)
                )
                .into(imageView)
        }

        /**
         * submit().get() blocks the calling thread until Glide finishes the download; any failure
         * is printed and gives null.
         */
        override fun getImageFile(context: Context, uri: Any): File? {
            try {
                return Glide.with(context)
                    .downloadOnly()
                    .load(uri)
                    .listener(GlideListener.requestListener(if (uri is String) uri else ""))
                    .submit()
                    .get()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }
    }
}
