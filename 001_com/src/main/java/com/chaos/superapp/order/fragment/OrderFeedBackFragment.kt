/*
 * Runs the order feedback screen, where the user picks a feedback type, writes a description and
 * attaches up to five photos. Photos from the camera or the system gallery are turned into local
 * files and uploaded right away. Their returned URLs collect in photoRemoteList, which rebuilds
 * the photo grid. checkSumbit enables the submit button only when a type and non-empty text are
 * present. Submitting sends orderNo, the type id, the text and the URL list, then posts a refresh
 * event and leaves the screen.
 */
package com.chaos.superapp.order.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import chaos.glidehelper.GlideAdvancedHelper
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chaos.lib_common.mvvm.view.BaseFragment
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.lib_common.utils.fixPictureSelectorActivityNotClose
import com.chaos.lib_common.utils.requestPermissionPhotoSelect
import com.chaos.lib_common.widget.showBottomChoiceDialog
import com.chaos.rpc.LoginLoader
import com.chaos.superapp.R
import com.chaos.superapp.databinding.OrderFeedbackFragmentBinding
import com.chaos.superapp.home.dialog.OrderFeedbackTypeSelectPopView
import com.chaos.superapp.home.dialog.ShopInfoBottomPopView
import com.chaos.superapp.home.model.OrderFeedbackTypeBean
import com.chaos.superapp.order.viewmodel.OrderDetailViewModel
import com.chaos.superapp.zcommon.net.DataLoader
import com.chaos.superapp.zcommon.util.showError
import com.chaos.module_common_business.event.RefreshDataEvent
import com.jakewharton.rxbinding3.view.clicks
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.SelectMimeType
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.util.ArrayList
import kotlin.math.min

@NBSInstrumented
class OrderFeedBackFragment : BaseFragment<OrderFeedbackFragmentBinding>() {
    /**
     * Order number for the feedback request, filled by router injection; it is sent exactly as
     * held when the user submits.
     */
    @JvmField
    @Autowired
    var orderNo = ""

    /**
     * Selected feedback type; it stays null until the type popup returns a choice, and while null
     * the submit button stays disabled.
     */
    var mType: OrderFeedbackTypeBean? = null
    override fun onBindLayout(): Int {
        return R.layout.order_feedback_fragment
    }

    /**
     * clearStatus runs first, then checkSumbit disables the submit button because no type has been
     * chosen yet, then the photo grid is set up.
     */
    override fun initView() {
        setTitle(R.string.app_suggestion)
        clearStatus()
        checkSumbit()
        initRecycler()
    }

    /**
     * Request code for the system gallery chooser; it must differ from
     * PictureConfig.CHOOSE_REQUEST so onActivityResult can tell the two photo sources apart.
     */
    private var REQUESTCODE_SELECT_SYSTEM_PHOTO = 1001
    /**
     * The three-column grid starts with a single add tile (type 2) and no photos.
     */
    private fun initRecycler() {
        mBinding?.photoRecycle?.run {
            layoutManager = GridLayoutManager(context, 3)
            adapter = mPhotoAdapter
            mPhotoAdapter.setNewData(arrayListOf(PhotoItem(2, "")))
        }
    }

    override fun initData() {

    }

    override fun initListener() {
        super.initListener()
        mBinding?.also {
            it.questionTypeContent?.run {
                // Each tap builds a new bottom popup and passes the current mType to it; the
                // callback ignores a null reason, and a non-null one updates the label and
                // re-evaluates the submit button.
                clicks().subscribe {
                    XPopup.Builder(mActivity)
                        .popupAnimation(PopupAnimation.TranslateFromBottom)
                        .dismissOnTouchOutside(true)
                        .enableDrag(false)
                        .asCustom(OrderFeedbackTypeSelectPopView(mActivity,mType,object :OrderFeedbackTypeSelectPopView.ITypeSelect{
                            override fun reason(reason: OrderFeedbackTypeBean?) {
                                reason?.also {r->
                                    mType = r
                                    checkSumbit()
                                    mBinding?.questionTypeContent?.text = r.typeDes
                                }
                            }

                        }))
                        .show()
                }
            }
            it.submitTxt.run {
                clicks().subscribe {
                    // The check is repeated at tap time, so mType is non-null here and the
                    // empty-string fallback for typeId is not reached.
                    if (checkSumbit()) {
                        val content: String = mBinding?.contentEd?.text.toString()
                        showLoadingView()
                        DataLoader.getInstance().orderFeedback(orderNo, mType?.typeId ?: "", content, photoRemoteList)
                            .subscribe({
                            ToastUtil.showToast(R.string.hint_refund_submit_suc)
                            // Posting to OrderDetailViewModel.refreshDetailEvent lets the order
                            // detail screen reload once this screen is popped.
                            OrderDetailViewModel.refreshDetailEvent?.postValue(RefreshDataEvent())
                            pop()
                            clearStatus()
                        }, { e ->
                            clearStatus()
                            mBinding?.root?.let{
                                e.showError(it)
                            }
                        })
                    }

                }
            }
            it.contentEd?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun afterTextChanged(p0: Editable?) {

                    checkSumbit()
                    // Shows the current length against 500; for example, 42 characters display
                    // "(42/500)". Nothing here stops input past that count.
                    mBinding?.txtSize?.text = String.format("(%s/500)", p0?.length)
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

            })
        }
    }

    /**
     * Returns true only when a type is selected and the text is non-empty, and sets the button's
     * enabled state to match; photos are optional.
     */
    fun checkSumbit(): Boolean {
        val b = mType != null && mBinding?.contentEd?.text.isNullOrEmpty().not()
        mBinding?.submitTxt?.isEnabled = b
        return b
    }


    private val mPhotoAdapter = PhotoGridAdapter()

    /**
     * Matches the chosen label against the localized camera and photo strings; any other value
     * does nothing.
     */
    private fun goNext(model: String) {
        val CAMERA = getContext()?.getString(R.string.camera)
        val PHOTO = getContext()?.getString(R.string.photo)
        when (model) {
            CAMERA -> {
                handlerCamare()
            }
            PHOTO -> {
                handlerPhoto()
            }
        }
    }
    /**
     * The captured image comes back through onActivityResult under PictureConfig.CHOOSE_REQUEST.
     */
    private fun handlerCamare() {
        PictureSelector
            .create(this)
            .openCamera(SelectMimeType.ofImage()) // 只加载图片
            .forResultActivity(PictureConfig.CHOOSE_REQUEST)
        fixPictureSelectorActivityNotClose(mBinding?.root)
    }
    /**
     * Multiple selection is allowed, so the result arrives either as clipData for several images
     * or as data for a single one.
     */
    private fun handlerPhoto() {
        val galleryIntent = Intent(Intent.ACTION_GET_CONTENT).apply {
            type = "image/*"
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true) // 允许多选
        }
        startActivityForResult(
            Intent.createChooser(galleryIntent, "Select Pictures"),
            REQUESTCODE_SELECT_SYSTEM_PHOTO
        )
    }
    /**
     * Decodes the content URI into a bitmap and re-encodes it as a JPEG at quality 100 in the
     * cache directory, named with the current time. It returns null if the stream cannot be
     * opened, decoding fails or an exception is thrown.
     */
    private fun getFileFromUri(uri: Uri): File? {
        try {
            val inputStream = context?.contentResolver?.openInputStream(uri) ?: return null
            val bitmap = inputStream.use { NBSBitmapFactoryInstrumentation.decodeStream(it) } ?: return null
            val file = File(context?.cacheDir, "image_${System.currentTimeMillis()}.jpg")

            val out: OutputStream = FileOutputStream(file)
            out.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
            return file
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed picks are ignored for both request codes.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                val obtainMultipleResult = PictureSelector.obtainSelectorList(data)
                val localPhotos = mutableListOf<File>()
                obtainMultipleResult.forEach {
                    // The file path is chosen in order of preference: compressed output first,
                    // then the cropped path, then the real path.
                    val path = if (it.isCompressed)
                        it.compressPath
                    else if (it.cutPath != null)
                        it.cutPath
                    else
                        it.realPath
                    localPhotos.add(File(path))
                }
                uploadPhotos(localPhotos)
            }
            if (requestCode == REQUESTCODE_SELECT_SYSTEM_PHOTO) {
                if (data != null) {
                    // Remaining slots out of five; for example, with 3 photos already uploaded
                    // maxImages is 2, so picking 4 gallery images keeps only the first 2.
                    val maxImages = 5 - photoRemoteList.size
                    val localPhotos = mutableListOf<File>()
                    if (data.clipData != null) {
                        val count = min(data.clipData?.itemCount ?: return, maxImages)
                        for (i in 0 until count) {
                            val imageUri = data.clipData?.getItemAt(i)?.uri ?: return
                            // 复制图片到APP内部存储（以便稍后上传）
                            getFileFromUri(imageUri)?.let { localPhotos.add(it) }
                        }
                    } else if (data.data != null) {
                        // 单张图片
                        val imageUri = data.data ?: return
                        getFileFromUri(imageUri)?.let { localPhotos.add(it) }
                    }
                    uploadPhotos(localPhotos)
                }
            }
        }
    }

    /**
     * Uploaded photo URLs in display order; the grid puts photos first, so a photo's adapter
     * position equals its index here. The list is submitted as it is.
     */
    var photoRemoteList = mutableListOf<String>()
    /**
     * Shows the loading view, appends each URL the server returns to photoRemoteList, then
     * rebuilds the grid through showPhoto.
     */
    private fun uploadPhotos(photoList: MutableList<File>) {
        showLoadingView()
        LoginLoader.getInstance().uploadPhotos(photoList).subscribe({
            clearStatus()
            Log.d("uploadPhotos", "it:" + it.data)
            it.data.uploadResultDTOList.forEach { c ->
                photoRemoteList.add(c.url)
            }
            showPhoto()
        }, { e ->
            clearStatus()
            e.showError(mBinding!!.getRoot())
        })
    }

    /**
     * Rebuilds the grid from photoRemoteList with the add tile last. With 4 URLs the grid shows
     * four photos plus the add tile; with 5 URLs the add tile is left out.
     */
    fun showPhoto() {
        mPhotoAdapter.setNewData(photoRemoteList.map { PhotoItem(1, it) }.toMutableList())
        if (photoRemoteList.size < 5) {
            mPhotoAdapter.addData(PhotoItem(2, ""))
        }
        checkSumbit()
    }

    //属性动画展示图片
    fun showImage(view: ImageView, url: String?) {
        // Opens a full-screen viewer that animates from the tapped view; images load through
        // ShopInfoBottomPopView.ImageLoader with default_avatar as the placeholder.
        XPopup.Builder(context)
            .asImageViewer(view, url, false, R.mipmap.default_avatar, -1, 10, false, ShopInfoBottomPopView.ImageLoader())
            .show()
    }

    /**
     * Inner class, so its click handlers can reach photoRemoteList, showPhoto and addPhoto on the
     * fragment. Item type 1 maps to the photo layout and item type 2 to the add tile.
     */
    inner class PhotoGridAdapter(datas: ArrayList<PhotoItem> = arrayListOf()) : BaseMultiItemQuickAdapter<PhotoItem, BaseViewHolder>(datas) {
        init {
            // 1: 图片, 2: 添加按钮
            addItemType(1, R.layout.layout_item_feedback_photo)
            addItemType(2, R.layout.layout_item_feedback_photo_add)
        }

        override fun convert(helper: BaseViewHolder?, item: PhotoItem?) {
            when (item?.itemType) {
                1 -> {
                    val iv_show = helper?.getView<ImageView>(R.id.photo_iv)
                    GlideAdvancedHelper.getInstance(mContext, iv_show).setUrl(item?.url)
                        .setError(R.drawable.shadow_holder_place120_120)
                        .setPlaceholder(R.drawable.shadow_holder_place120_120)
                        .setCorner(6)
                        .loadImage()
                    iv_show?.run {
                        clicks().subscribe {
                            showImage(this, item?.url)
                        }
                    }

                    helper?.getView<View>(R.id.close_v)?.run {
                        clicks().subscribe {
                            try {
                                // The adapter position is used as an index into photoRemoteList,
                                // which holds because photos come before the add tile; any
                                // exception is caught and logged.
                                val pos = helper.getAdapterPosition()
                                photoRemoteList.removeAt(pos)
                                // Rebuilding the grid after the removal brings the add tile back
                                // once fewer than five photos remain.
                                showPhoto()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
                2 -> {
                    helper?.itemView?.run {
                        clicks().subscribe {
                            addPhoto()
                        }
                    }
                }
            }
        }

    }

    /**
     * Hides the keyboard and refuses with a toast when five photos are already uploaded. Otherwise
     * it offers camera or photo and, once permission is granted, sends the chosen label to goNext.
     */
    fun addPhoto() {
        hideSoftInput()
        if (photoRemoteList != null && photoRemoteList.isNotEmpty() && photoRemoteList.size >= 5) {
            ToastUtil.showToast(getString(R.string.upload_tips))
            return
        }
        val CAMERA = getContext()!!.getString(R.string.camera)
        val PHOTO = getContext()!!.getString(R.string.photo)
        showBottomChoiceDialog(CAMERA, PHOTO, { p, i ->
            this@OrderFeedBackFragment.requestPermissionPhotoSelect({
                goNext(i!!)
            })
        })
    }

    /**
     * itemtype 1 is an uploaded photo with its URL, and itemtype 2 is the add tile with an empty
     * URL; getItemType returns this value so the adapter can pick the layout.
     */
    data class PhotoItem(var itemtype: Int = 0, var url: String) : MultiItemEntity {
        override fun getItemType(): Int {
            return itemtype
        }
    }
}
