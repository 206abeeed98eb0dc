/*
 * Shows a review form for one order. After the view model loads the order detail, each ordered
 * product becomes a type-0 row, and a copy of the first product is added as one type-1 row for the
 * shop, all in one adapter. The adapter's callbacks write scores, anonymity, text and image
 * deletions straight into the ShopItem objects the adapter holds, while the service and logistics
 * scores live in fields. Tapping a row's add-photo button stores that row in selectedIndex and
 * offers camera or gallery; the activity result uploads the chosen files and appends the returned
 * URLs to that row. Submitting serializes the type-0 rows with both scores and the order number to
 * JSON, URL-encodes it and passes it to the view model.
 */
package com.chaos.module_shop.comment.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.GlideListener
import com.chaos.lib_common.utils.GsonUtils
import com.chaos.lib_common.utils.fixPictureSelectorActivityNotClose
import com.chaos.lib_common.utils.requestPermissionPhotoSelect
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.lib_common.widget.showBottomChoiceDialog
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.util.TopBarUtil
import com.chaos.module_shop.R
import com.chaos.module_shop.comment.adapter.CommentSubmitAdapter
import com.chaos.module_shop.comment.viewmodel.CommentViewModel
import com.chaos.module_shop.databinding.CommentSubmitFragmentBinding
import com.chaos.module_shop.main.model.ShopItem
import com.chaos.rpc.LoginLoader
import com.jakewharton.rxbinding3.view.clicks
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.SelectMimeType
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.XPopupImageLoader
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import java.io.File
import java.io.FileOutputStream
import java.net.URLEncoder
import java.util.concurrent.TimeUnit
import kotlin.math.min

/**
 *
 * description：评价-提交评价
 */

@NBSInstrumented
class CommentSubmitFragment : BaseMvvmFragment<CommentSubmitFragmentBinding, CommentViewModel>() {

    /**
     * Set from the "orderNo" route argument before initData reads it to load the order detail.
     */
    @JvmField var orderNo = ""
    /**
     * Adapter position of the row that last opened the photo dialog. uploadPhotos attaches every
     * returned URL to this row, so it must be set before an upload result arrives; it is -1 until
     * a row is tapped.
     */
    var selectedIndex = -1
    /**
     * Service and logistics ratings default to 5 and change only through the adapter callbacks;
     * they are sent once per order, not per item.
     */
    var serviceScore = 5
    var logisticsScore = 5
    /**
     * Marks gallery chooser results so onActivityResult can tell them apart from
     * PictureConfig.CHOOSE_REQUEST camera results.
     */
    private var REQUESTCODE_SELECT_SYSTEM_PHOTO = 1001
    /**
     * Cap on images per row; gallery results are cut to maxNum minus the images the row already
     * has.
     */
    private val maxNum = 9
    /**
     * Image count of the row that opened the gallery, stored by handlerPhoto and read in
     * onActivityResult; for example, with 4 images already present, at most 9 - 4 = 5 new ones are
     * taken.
     */
    private var mPhotoRemoteListSize = 0
    lateinit var commentAdapter: CommentSubmitAdapter

    override fun initViewObservable() {
        // Each product row gets its productId as itemId, a score of 5, anonymous set to 10 and
        // type 0 before the list replaces the adapter data.
        mViewModel.orderDetailResponse?.observe(this, Observer {
            it.data?.let { shopOrderDetailBean ->
                clearStatus()
                val list = arrayListOf<ShopItem>()
                shopOrderDetailBean.orderDetail?.items?.forEach {
                    it.itemId = "${it.productId}"
                    it.score = 5
                    it.anonymous = 10
                    it.mItemType = 0
                    list.add(it)
                }
                //店铺一次性评价
                val shopItem = shopOrderDetailBean.orderDetail?.items?.get(0)?.copy()
                // copy() gives the shop row its own object, so setting mItemType to 1 leaves the
                // first product row as type 0; type-1 rows are dropped again at submit.
                shopItem?.apply {
                    mItemType = 1
                    list.add(this)
                }
                commentAdapter.setNewData(list)
                // The submit button is made visible only here, after the rows have been built.
                mBinding?.tvSubmit?.visibility = View.VISIBLE
            }
        })
        // A successful submission closes the fragment with pop().
        mViewModel.addCommentResponse?.observe(this, Observer {
            clearStatus()
            ToastUtil.showToast(ToastUtil.LEVEL_S, getString(R.string.review_success))
            pop()
        })
        // Any view model error clears the loading state and shows the message in a confirm dialog.
        mViewModel.errorInfo?.observe(this, Observer {
            clearStatus()
            getCommonConfirmDialog(
                mActivity,
                "",
                it,
                "",
                getString(R.string.ok),
                {},
                {},
                true,
            ).show()
        })
    }

    override fun onBindLayout(): Int {
        return R.layout.comment_submit_fragment
    }


    override fun initView() {
        clearStatus()
        setTitle(getString(R.string.add_review))
        getContext()?.apply {
            TopBarUtil.initRightEvaluateView(
                TopBarUtil.RIGHTEVALUATETINHNOW,
                this,
                mSimpleTitleBar.rightCustomView.findViewById<TextView>(com.chaos.lib_common.R.id.tv1_right)
            )
        }
        //解决软键盘压缩Fragment
        mActivity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // The adapter starts empty and is filled by the order detail observer; the callbacks below
        // change rows by adapter position, casting each entry to ShopItem.
        commentAdapter = CommentSubmitAdapter(ArrayList(), object : CommentSubmitAdapter.MyOnClickListener {
            /**
             * 评论中图片正文点击
             */
            override fun onPicItemClick(
                adapterPosition: Int,
                currentSize: Int,
                photoRemoteListSize: Int
            ) {
            }

            /**
             * 评论中添加评论图片点击
             */
            override fun onUploadClick(adapterPosition: Int, photoRemoteListSize: Int) {
                // Stored before the dialog opens, because the upload result arrives much later and
                // is matched to the row only through selectedIndex.
                selectedIndex = adapterPosition
                val camera = context?.getString(R.string.camera)
                val photo = context?.getString(R.string.photo)
                // The tapped label is passed to goNext, which compares it with the same localized
                // strings; this runs only after photo permission is granted.
                this@CommentSubmitFragment.showBottomChoiceDialog(
                    camera!!,
                    photo!!,
                    { _, textAt ->
                        this@CommentSubmitFragment.requestPermissionPhotoSelect({
                            goNext(textAt!!, photoRemoteListSize)
                        })
                    }
                )
            }

            /**
             * 评论中显示图片正文点击
             */
            override fun onContentClick(view: ImageView, imgUrl: String) {
                hideSoftInput()
                getContext()?.let {
                    XPopup.Builder(it)
                        .asImageViewer(
                            view,
                            imgUrl,
                            false,
                            R.mipmap.shop_defualt,
                            -1,
                            10,
                            false,
                            ImageLoader()
                        )
                        .show()
                }
            }

            /**
             * 评论中显示图片正文删除图标点击
             */
            override fun onContentDelete(adapterPosition: Int, picPosition: Int) {
                // Only the row's local URL list is changed, and only that row is redrawn.
                val imageUrls = (commentAdapter.data[adapterPosition] as ShopItem).imageUrls
                imageUrls?.removeAt(picPosition)
                commentAdapter.notifyItemChanged(adapterPosition)
            }

            /**
             * 服务星级
             */
            override fun setServiceScore(score: Int) {
                serviceScore = score
            }

            /**
             * 物流星级
             */
            override fun setLogisticsScore(score: Int) {
                logisticsScore = score
            }

            /**
             * 商品评分
             */
            override fun setGoodsScore(adapterPosition: Int, score: Int) {
                (commentAdapter.data[adapterPosition] as ShopItem).score = score
            }

            /**
             * 是否匿名评价 true-10 false 11
             */
            override fun setAnonymous(adapterPosition: Int, isAnonymous: Boolean) {
                if (isAnonymous) {
                    (commentAdapter.data[adapterPosition] as ShopItem).anonymous = 10
                } else {
                    (commentAdapter.data[adapterPosition] as ShopItem).anonymous = 11
                }
            }

            /**
             * 评论正文
             */
            override fun setCommentContent(adapterPosition: Int, content: String) {
                (commentAdapter.data[adapterPosition] as ShopItem).content = content
            }
        })
        mBinding?.recyclerViewGoods?.layoutManager = LinearLayoutManager(context)
        mBinding?.recyclerViewGoods?.adapter = commentAdapter
    }

    override fun initData() {
        // This loading view is cleared by clearStatus in the order detail observer or the error
        // observer.
        showLoadingView("")
        mViewModel.getShopOrderDetail(orderNo)
        // The review notice is fetched separately from the order; it is shown only when its
        // content is non-empty, and failures are ignored.
        CommonApiLoader.getReviewNotice(
            ruleBusinessLine = "TinhNow"
        )
            .subscribe({
                if(it.data.content?.isNotEmpty() == true){
                    mBinding?.notificationTxt?.visibility = View.VISIBLE
                    mBinding?.notificationTxt?.text = it.data.content
                }
            }, {
            })
            .accept()
    }

    private fun goNext(textAt: String,photoRemoteListSize: Int) {
        val camera = context?.getString(R.string.camera)
        val photo = context?.getString(R.string.photo)
        // The choice is made by comparing display text; if neither label matches, nothing opens.
        if (camera == textAt) {//拍照
            handlerCamare()
        } else if (photo == textAt) {//相册
            handlerPhoto(photoRemoteListSize)
        }
    }

    // 处理拍照
    private fun handlerCamare() {
        // The photo comes back through onActivityResult under PictureConfig.CHOOSE_REQUEST.
        PictureSelector.create(this)
            .openCamera(SelectMimeType.ofImage())
            .forResultActivity(PictureConfig.CHOOSE_REQUEST)
        fixPictureSelectorActivityNotClose(mBinding?.root)
    }

    // 处理相册
    private fun handlerPhoto(photoRemoteListSize: Int) {
        mPhotoRemoteListSize = photoRemoteListSize
        // With EXTRA_ALLOW_MULTIPLE, several picks come back in clipData and a single pick in
        // data, which is why onActivityResult checks both.
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            type = "image/*"
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        }
        startActivityForResult(
            Intent.createChooser(intent, "Select Pictures"),
            REQUESTCODE_SELECT_SYSTEM_PHOTO
        )
    }

    override fun initListener() {
        super.initListener()
        // throttleFirst ignores taps within 300 ms of the last accepted one, which limits
        // duplicate submissions.
        mBinding?.tvSubmit?.clicks()?.throttleFirst(300L, TimeUnit.MILLISECONDS)
            ?.subscribe {
                showLoadingView("")
                val map: HashMap<String?, Any?> = HashMap()
                map["logisticsScore"] = logisticsScore
                map["serviceScore"] = serviceScore
                map["orderNo"] = orderNo
                // Only product rows (type 0) go into itemList; the type-1 shop row is left out.
                val list = commentAdapter.data.filter { it.mItemType == 0 }
                map["itemList"] = list
                val json = GsonUtils.toJson(map)
                // The whole JSON string is URL-encoded as UTF-8 before it reaches addComment.
                mViewModel.addComment(URLEncoder.encode(json,"utf-8"))
            }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks return a result other than RESULT_OK and are ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                val selectList = PictureSelector.obtainSelectorList(data)
                val photoList = mutableListOf<File>()
                selectList.forEach {
                    // The compressed path is used first, then the cropped path, then the real
                    // path.
                    val path = if (it.isCompressed) {
                        it.compressPath!!
                    } else if (it.cutPath != null) {
                        it.cutPath!!
                    } else {
                        it.realPath!!
                    }
                    val file = File(path)
                    // A file of 100 bytes or less falls back to realPath; a missing file has
                    // length 0, so it takes this branch too.
                    if (file.length() > 100L) {
                        photoList.add(File(path))
                    } else {
                        photoList.add(File(it.realPath))
                    }
                }
                uploadPhotos(photoList)

            } else if (requestCode == REQUESTCODE_SELECT_SYSTEM_PHOTO && data != null) {
                //获取可选择的图片最大数量
                val maxSelectCount: Int = maxNum - mPhotoRemoteListSize
                val photoList = mutableListOf<File>()
                if (data.clipData != null) {
                    // For example, 12 picked images with 4 already on the row give min(12, 5) = 5.
                    // If the row is already full, the loop does not run and an empty list is
                    // uploaded.
                    val count = min(data.clipData!!.itemCount, maxSelectCount)
                    for (i in 0 until count) {
                        // Uris that cannot be turned into a file are skipped.
                        data.clipData?.getItemAt(i)?.uri?.let { uri ->
                            val file = getFileFromUri(uri)
                            if (file != null) {
                                photoList.add(file)
                            }
                        }
                    }
                } else if (data.data != null) {
                    val file = data.data?.let { uri -> getFileFromUri(uri) }
                    if (file != null) {
                        photoList.add(file)
                    }
                }
                //图片上传
                uploadPhotos(photoList)
            }
        }
    }

    /**
     * Decodes the image and re-encodes it as JPEG at quality 100 into a timestamp-named file in
     * cacheDir. A stream that fails to open returns null. A stream that fails to decode fails on
     * compress, lands in the catch and also yields null.
     */
    private fun getFileFromUri(uri: Uri): File? {
        try {
            val inputStream = context?.contentResolver?.openInputStream(uri) ?: return null
            val bitmap = inputStream.use { NBSBitmapFactoryInstrumentation.decodeStream(it) }
            val file = File(context?.cacheDir, "image_${System.currentTimeMillis()}.jpg")
            FileOutputStream(file).use { outputStream ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
            }
            return file
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    private fun uploadPhotos(photoList: List<File>?) {
        // The upload runs even for an empty list; the loading view is cleared on both success and
        // failure.
        showLoadingView(null)
        LoginLoader.getInstance().uploadPhotos(photoList.orEmpty()).subscribe({
            clearStatus()
            Log.d("uploadPhotos", "it:${it.data}")
            // Each returned URL is appended to the selectedIndex row, and the list is created when
            // the row has none.
            it.data.uploadResultDTOList.forEach { item ->
                if ((commentAdapter.data[selectedIndex] as ShopItem).imageUrls != null) {
                    (commentAdapter.data[selectedIndex] as ShopItem).imageUrls?.add(item.url)
                } else {
                    val urlList = arrayListOf<String>()
                    urlList.add(item.url)
                    (commentAdapter.data[selectedIndex] as ShopItem).imageUrls = urlList
                }
            }
            commentAdapter.notifyItemChanged(selectedIndex)
        }, {
            // Upload failures show the throwable's message, or an empty string, in a dialog and
            // leave the row unchanged.
            clearStatus()
            it.printStackTrace()
            getCommonConfirmDialog(
                mActivity,
                "",
                it.message ?: "",
                "",
                getString(R.string.ok),
                {},
                {},
                true,
            ).show()
        })
            .accept()
    }

    /**
     * Loads images for the XPopup viewer opened in onContentClick.
     */
    class ImageLoader : XPopupImageLoader {
        override fun loadImage(position: Int, url: Any, imageView: ImageView) {
            // Loads at original size, with the shop placeholder shown while loading.
            Glide.with(imageView).load(url)
                .apply(
                    RequestOptions().placeholder(R.mipmap.shop_defualt)
                        .override(Target.SIZE_ORIGINAL)
                )
                .into(imageView)
        }

        /**
         * submit().get() blocks the calling thread until the download finishes; any failure
         * returns null.
         */
        override fun getImageFile(context: Context, uri: Any): File? {
            try {
                return Glide.with(context)
                    .downloadOnly()
                    .load(uri)
                    .listener(
                        GlideListener.requestListener(
                            (uri as? String) ?: ""
                        )
                    )
                    .submit()
                    .get()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }
    }
}
