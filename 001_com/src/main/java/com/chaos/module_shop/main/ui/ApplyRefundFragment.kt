/*
 * Runs the refund request screen for one order. It loads dictionary entries for refund type,
 * refund reason and apply reason, then the order's refund info, and submits the form through
 * ShopOrderViewModel. The view-model responses run in a fixed order: initData requests the
 * dictionary, and that observer sets default types and then requests order info, which fills the
 * amount and phones. Photos come from the camera picker or the system gallery and are uploaded.
 * The returned URLs collect in photoRemoteList, which showPhoto copies into the grid with a
 * trailing "default" add tile while fewer than five are held.
 */
package com.chaos.module_shop.main.ui

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.text.Editable
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import chaos.glidehelper.DensityUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.GlideListener
import com.chaos.lib_common.utils.AppUtils
import com.chaos.lib_common.utils.fixPictureSelectorActivityNotClose
import com.chaos.lib_common.utils.requestPermissionPhotoSelect
import com.chaos.lib_common.utils.ViewUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.lib_common.widget.showBottomChoiceDialog
import com.chaos.lib_common.widget.DividerGridItemSpaceDecoration
import com.chaos.module_common_business.util.IMUtil
import com.chaos.module_common_business.util.RouteUtil
import com.chaos.module_shop.R
import com.chaos.module_shop.common.view.BottomCustomerServicePopView
import com.chaos.module_shop.common.view.RefundApplyReasonView
import com.chaos.module_shop.databinding.ApplyRefundFragmentBinding
import com.chaos.module_shop.main.event.RefundApplySubmitSuccessEvent
import com.chaos.module_shop.main.model.DictBean
import com.chaos.module_shop.main.model.PictureRefundAdapter
import com.chaos.module_shop.main.viewmodel.ShopOrderViewModel
import com.chaos.rpc.LoginLoader
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.interfaces.XPopupImageLoader
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import java.io.File
import java.io.FileOutputStream
import java.util.Locale
import org.greenrobot.eventbus.EventBus

@NBSInstrumented
class ApplyRefundFragment : BaseMvvmFragment<ApplyRefundFragmentBinding, ShopOrderViewModel>() {
    /**
     * Request code for the system gallery chooser started in handlerPhoto and matched in
     * onActivityResult, kept apart from the picker's PictureConfig.CHOOSE_REQUEST.
     */
    private var REQUESTCODE_SELECT_SYSTEM_PHOTO = 1001
    lateinit var pictureAdapter: PictureRefundAdapter
    lateinit var refundType: DictBean
    lateinit var applyType: DictBean
    /**
     * URLs returned by uploads, in upload order; its size limits picking to five, and the grid
     * shows these plus an add tile.
     */
    var photoRemoteList: MutableList<String> = ArrayList()
    /**
     * Price from the order info, formatted to two decimals in US locale both for display and for
     * the submitted amount, e.g. 12.5 becomes 12.50.
     */
    var refundAmount = 0.0
    /**
     * REFUND_REASON entries; while empty, tapping the reason row requests the dictionary again
     * instead of opening the picker.
     */
    var reasonList = ArrayList<DictBean>()
    /**
     * Set only from the reason picker, so until a reason is chosen submit does nothing.
     */
    lateinit var applyReason: DictBean

    /**
     * Filled from navigation arguments by the autowired injector; used for the order-info request,
     * the submit call and the chat route.
     */
    @JvmField
    var orderNo: String = ""

    /**
     * Also injected from arguments; it is put into the store chat route.
     */
    @JvmField
    var operatorNo: String = ""
    /**
     * Dictionary types requested in one call; the response exposes them as REFUND_TYPE,
     * REFUND_REASON and APPLY_REASON lists.
     */
    private val typeList = mutableListOf(
        "REFUND_TYPE",
        "REFUND_REASON",
        "APPLY_REASON"
    )


    /**
     * Built in initView only when a context is present, and shown by the platform-service button.
     */
    lateinit var phonePopup: BasePopupView

    override fun initViewObservable() {
        // Order info is requested only after the dictionary response, so clearing status here ends
        // the loading view started in initData.
        mViewModel.orderInfoForRefundResponse?.observe(this, {
            clearStatus()
            it.data?.let {
                refundAmount = it.price.toDouble()
                mBinding?.tvRefundAmount?.text = String.format(Locale.US, "%.2f", refundAmount)
                val phone = it.phone
                if (phone != null) {
                    mBinding?.tvStorePhone?.visibility = View.VISIBLE
                    // The store phone row stays hidden unless the response carries a phone.
                    mBinding?.tvStorePhone?.text = getString(R.string.business_phone) + phone
                }
                val userPhone = it.userPhone
                if (userPhone.isNullOrEmpty().not()) {
                    // Pre-fills the contact field, which is read again on submit.
                    mBinding?.etPhone?.text = Editable.Factory.getInstance().newEditable(userPhone)
                }
            }

        })
        mViewModel.dictByTypesResponse?.observe(this, {
            it.data?.let {
                // Each list may be empty; the first entry is the default, and with none the
                // lateinit stays unset and submit does nothing.
                if (it.APPLY_REASON.size > 0) {
                    applyType = it.APPLY_REASON[0]
                    mBinding?.tvApplyType?.text = applyType.name
                }
                if (it.REFUND_TYPE.size > 0) {
                    refundType = it.REFUND_TYPE[0]
                    mBinding?.tvRefundType?.text = refundType.name
                }
                // Appends to the existing list rather than replacing it.
                reasonList.addAll(it.REFUND_REASON)
            }
            //获取信息
            mViewModel.getOrderInfoForRefund(orderNo)


        })
        // On a successful submit: end loading, leave this page, then post the success event with
        // code "0000" for listeners elsewhere.
        mViewModel.submitApplyResponse?.observe(this, {
            clearStatus()
            pop()
            EventBus.getDefault()
                .post(RefundApplySubmitSuccessEvent("0000"))
        })
        // Any view-model error ends loading and shows a dialog with the message; both button
        // actions are empty.
        mViewModel.errorInfo?.observe(this, {
            clearStatus()
            getCommonConfirmDialog(
                mActivity, "", it,
                "", getString(R.string.ok),
                {

                }, {
                }, true
            ).show()

        })


    }

    override fun onBindLayout(): Int {
        return R.layout.apply_refund_fragment
    }

    override fun initView() {
        clearStatus()
        setTitle(getString(R.string.request_refund))
        // Pan mode moves the window so the focused input stays visible when the keyboard opens,
        // without resizing the layout.
        mActivity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // Five columns, matching the five-photo limit, so a full set fits one row.
        mBinding?.picRecycle?.layoutManager = GridLayoutManager(context, 5)
        pictureAdapter =
            PictureRefundAdapter()
        pictureAdapter.setType(PictureRefundAdapter.Type.APPLY_REFUND)

        mBinding?.picRecycle?.adapter = pictureAdapter
        mBinding?.picRecycle?.addItemDecoration(
            DividerGridItemSpaceDecoration(
                5,
                DensityUtil.dip2px(context, 5f),
                false
            )
        )
        // Tapping the photo grid clears edit focus and hides the keyboard; returning false leaves
        // the touch to the grid, and the event is also passed to the activity.
        mBinding?.picRecycle?.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                // Hide keyboard when clicking outside EditText on another type of View (Or inside EditText)
                if (mActivity.currentFocus != null && mActivity.currentFocus!!
                        .windowToken != null
                ) {
                    ViewUtil.clearAllEdit(v.context)
                    hideSoftInput()
                }
            }
            activity?.onTouchEvent(event)
            false
        }

        context?.run {
            // Bottom sheet for platform service; picking an entry that carries a phone opens a
            // call confirmation.
            phonePopup = XPopup.Builder(this)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .enableDrag(false)
                .asCustom(BottomCustomerServicePopView(this, listener = { reasonID, phone ->
                    phone?.let {
                        takeCall(it)
                    }
                }, ""))
        }
    }

    override fun initData() {
        // The grid starts with only the add tile before any photo is uploaded.
        pictureAdapter.setNewData(ArrayList<String>().apply { add("default") })

        // Loading stays up across both the dictionary and order-info requests until an observer
        // clears it.
        showLoadingView("")
        //请求字典
        mViewModel.getDictByTypes(typeList)

    }


    override fun initListener() {
        super.initListener()
        mBinding?.tvSubmit?.setOnClickListener {
            // Submit does nothing until a reason is picked and both type defaults have loaded;
            // the button is enabled in the reason picker.
            if (this::applyReason.isInitialized && this::applyType.isInitialized && this::refundType.isInitialized) {
                // The amount is rebuilt from refundAmount, not read back from the text view.
                val amount = String.format(Locale.US, "%.2f", refundAmount)
                val phone = mBinding?.etPhone?.text?.trim()
                val remark = mBinding?.etSupplementContent?.text?.trim().toString()
                showLoadingView("")
                // Arguments go in this order: order, apply type, refund type, amount, reason,
                // remark, photo URLs, phone.
                mViewModel.submitApplyRefund(
                    orderNo, applyType.value, refundType.value, amount,
                    applyReason.value, remark, photoRemoteList as ArrayList<String>, phone.toString()
                )
            }
        }

        // Opens the reason picker, or re-requests the dictionary if no reasons have loaded; that
        // request also triggers a fresh order-info request through the dictionary observer.
        mBinding?.layoutApplyReason?.setOnClickListener {
            if (reasonList.isEmpty()) {
                showLoadingView("")
                //请求字典
                mViewModel.getDictByTypes(typeList)
                return@setOnClickListener
            }
            context?.let {
                val popupView = XPopup.Builder(it)
                    .popupAnimation(PopupAnimation.TranslateFromBottom)
                    .dismissOnBackPressed(true)
                    .dismissOnTouchOutside(true)
                    .enableDrag(false)
                    .asCustom(RefundApplyReasonView(it, reasonList,
                        object : RefundApplyReasonView.OnSelectListener {
                            override fun onSelect(position: Int, dictBean: DictBean) {
                                mBinding?.tvApplyReason?.text = dictBean.name
                                // Switches the reason text to a set color once a real reason
                                // replaces the placeholder.
                                mBinding?.tvApplyReason?.setTextColor(
                                    AppUtils.parseColor(
                                        "#343B4D"
                                    )
                                )
                                applyReason = dictBean
                                // Submit is enabled only after a reason is picked and the amount
                                // text is non-empty.
                                val amount = mBinding?.tvRefundAmount?.text?.trim()
                                if (!amount.isNullOrEmpty()) {
                                    if (amount.isNotEmpty()) {
                                        mBinding?.tvSubmit?.isEnabled = true
                                    }
                                }
                            }
                        }))
                popupView.show()
            }

        }

        pictureAdapter.setOnItemClickListener { adapter, view, position ->
            hideSoftInput()
            // Five photos fill the grid with no add tile, so further clicks are ignored.
            if (photoRemoteList.size >= 5) {
                return@setOnItemClickListener
            }
            // Only the last cell opens the camera or gallery choice; with fewer than five photos
            // that cell is the add tile.
            if (position == pictureAdapter.data.size - 1) {

                val camera = context?.getString(R.string.camera)
                val photo = context?.getString(R.string.photo)
                // The chosen label reaches goNext only after photo permission is granted.
                showBottomChoiceDialog(
                    camera!!, photo!!,
                    { reasonID: Int, id1: String? ->
                        requestPermissionPhotoSelect(
                            onRequestGranted = { goNext(id1!!) },
                        )
                    })
            }
        }
        // Same chooser flow as tapping the last cell, reached through the adapter's upload
        // callback.
        pictureAdapter.setOnUploadClick(object : PictureRefundAdapter.IUpLoadClickListener {
            override fun onUploadClick() {
                val camera = context?.getString(R.string.camera)
                val photo = context?.getString(R.string.photo)
                this@ApplyRefundFragment.showBottomChoiceDialog(
                    camera!!, photo!!,
                    { reasonID: Int, id1: String? ->
                        this@ApplyRefundFragment.requestPermissionPhotoSelect(
                            onRequestGranted = { goNext(id1!!) },
                        )
                    })

            }
        })
        // Opens a full-screen viewer on the tapped image, loaded through ImageLoader below, with a
        // default placeholder.
        pictureAdapter.setChildClickLs(object : PictureRefundAdapter.IChildClickListener {
            override fun onContentClick(view: ImageView, position: Int) {
                hideSoftInput()
                context
                    ?.let {
                        XPopup.Builder(it)
                            .asImageViewer(
                                view,
                                pictureAdapter.data[position],
                                false,
                                R.mipmap.shop_defualt, -1,
                                10, false,
                                ImageLoader()
                            )
                            .show()
                    }
            }
        })
        pictureAdapter.setOnContentDelete(object : PictureRefundAdapter.IChildDeleteListener {
            override fun onContentDelete(content: String, position: Int) {
                // Removes the URL at the same index as the deleted cell.
                photoRemoteList.removeAt(position)
                // Going from five to four restores the add tile that showPhoto left out at five,
                // e.g. five photos, delete one, then the tile is appended.
                if (photoRemoteList.size == 4) {
                    pictureAdapter.addData("default")
                }
            }
        })



        mBinding?.tvStoreService?.setOnClickListener {
            // 打开店家客服聊天窗口
            // 询问商品事宜窗口
            val askProductInfo = getString(R.string.ask_order_tips)
            // The chat route combines the operator, the scene parameters, a prefilled message of
            // the tip text plus the order number, and an operator type.
            val storeParam = IMUtil.routeUrlParams(
                IMUtil.SCENE_TINHNOW_CONSULT,
                "TinhNow"
            )
            val routeImAddress =
                "SuperApp://SuperApp/im?operatorNo=$operatorNo$storeParam&prepareSendTxt=" +
                        " $askProductInfo$orderNo&operatorType=8"
            RouteUtil.getValidRoute(routeImAddress)
        }
        // Opens the platform-service sheet built in initView.
        mBinding?.tvPlatformService?.setOnClickListener {
            //打开平台电话弹窗
            phonePopup.show()
        }

    }

    /**
     * Loader for the image viewer: it loads at original size with a placeholder and returns a
     * downloaded file when the viewer asks for one.
     */
    class ImageLoader : XPopupImageLoader {
        override fun loadImage(position: Int, url: Any, imageView: ImageView) {
            Glide.with(imageView as View)
                .load(url)
                .apply(RequestOptions()
                    .placeholder(R.mipmap.shop_defualt)
                    .override(Target.SIZE_ORIGINAL))
                .listener(GlideListener.requestListener(url = url as? String))
                .into(imageView)

        }

        override fun getImageFile(context: Context, uri: Any): File? {
            try {
                // submit().get() blocks until the download finishes; any failure is printed and
                // gives null.
                return Glide.with(context).downloadOnly().load(uri)
                    .listener(GlideListener.requestListener(url = uri as? String))
                    .submit().get()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }
    }

    /**
     * Compares the chosen label with the localized camera and photo strings; any other label does
     * nothing.
     */
    private fun goNext(id1: String) {
        val camera = context?.getString(R.string.camera)
        val photo = context?.getString(R.string.photo)
        when (id1) {
            camera -> {
                handlerCamare()
            }
            photo -> {
                handlerPhoto()
            }
        }
    }

    private fun handlerCamare() {
        PictureSelector.create(this)
            .openCamera(SelectMimeType.ofImage())
            .forResultActivity(PictureConfig.CHOOSE_REQUEST)
        fixPictureSelectorActivityNotClose(mBinding?.root)
    }

    /**
     * Copies a content URI into the cache dir by decoding it to a bitmap and re-encoding it as
     * JPEG at quality 100 under a timestamped name; any exception is printed and gives null.
     */
    private fun getFileFromUri(uri: Uri): File? {
        return try {
            val contentResolver = context?.contentResolver ?: return null
            val inputStream = contentResolver.openInputStream(uri)
            val bitmap = inputStream.use { NBSBitmapFactoryInstrumentation.decodeStream(it) }
            val outputFile = File(
                context?.cacheDir,
                "image_${System.currentTimeMillis()}.jpg"
            )
            FileOutputStream(outputFile).use { outputStream ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
            }
            outputFile
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * System chooser that allows several images; results return under
     * REQUESTCODE_SELECT_SYSTEM_PHOTO.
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

    /**
     * Camera picker results and system gallery picks both arrive here and both end in
     * uploadPhotos; results other than RESULT_OK are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // 图片选择结果回调
                val selectList = PictureSelector.obtainSelectorList(data)
                val photoList: MutableList<File> = mutableListOf()
                for (media: LocalMedia in selectList) {
                    // Prefers the compressed path, then the cropped path, then the real path.
                    val compressPath = when {
                        media.isCompressed -> media.compressPath!!
                        media.cutPath != null -> media.cutPath!!
                        else -> media.realPath!!
                    }
                    // A chosen file of 100 bytes or less falls back to the media's real path.
                    if (File(compressPath).length() > 100){
                        photoList.add(File(compressPath))
                    }else{
                        photoList.add(File(media.realPath))
                    }

                }
                uploadPhotos(photoList)
            } else if (requestCode == REQUESTCODE_SELECT_SYSTEM_PHOTO && data != null) {

                // Limits gallery picks to the free slots, e.g. with two uploaded, at most three
                // items are taken.
                val maxCount = 5 - photoRemoteList.size
                val photoList: MutableList<File> = mutableListOf()

                if (data.clipData != null) {
                    // 用户选择了多个图片
                    val count =
                        data.clipData?.itemCount?.coerceAtMost(maxCount) ?: return
                    for (i in 0 until count) {
                        // Read again on each pass so a null clipData ends the whole result
                        // handling.
                        val clipData = data.clipData ?: return
                        val imageUri: Uri = clipData.getItemAt(i).uri
                        val file = getFileFromUri(imageUri)
                        file?.let { photoList.add(it) }
                    }
                } else if (data.data != null) {
                    // 用户选择了一个图片
                    val imageUri = data.data ?: return
                    // A single pick arrives as data.data rather than clipData.
                    val file = getFileFromUri(imageUri)
                    file?.let { photoList.add(it) }
                }

                // Called even when every copy failed and the list is empty.
                uploadPhotos(photoList)
            }
        }
    }

    //上传图片
    private fun uploadPhotos(photoList: MutableList<File>) {
        showLoadingView(null)

        // On success each returned URL is appended in order and the grid is rebuilt; on error only
        // the loading view is cleared.
        val disposable = LoginLoader.getInstance().uploadPhotos(photoList)
            .subscribe({
                clearStatus()

                Log.d("uploadPhotos", "it:" + it.data)
                it.data.uploadResultDTOList.forEach {
                    val url = it.url
                    photoRemoteList.add(url)
                }
                showPhoto()

            }, {
                clearStatus()

            })
        accept(disposable)
    }

    private fun takeCall(phone: String) {
        getCommonConfirmDialog(
            mActivity, "", getString(R.string.call) + ":" + phone,
            getString(R.string.Cancel), getString(R.string.Confirm),
            {
                // 打电话
                RxPermissions(this).requestEach(Manifest.permission.CALL_PHONE)
                    .subscribe { permission: Permission ->
                        // ACTION_DIAL only opens the dialer with the number filled in and needs
                        // no grant, so it opens whatever the CALL_PHONE answer.
                        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))
                        startActivity(intent)
                    }
            },
            {}, false
        ).show()
    }

    /**
     * Rebuilds the adapter data from photoRemoteList, e.g. three URLs give three photos plus the
     * add tile, while five give five and no tile.
     */
    fun showPhoto() {
        val tempList = mutableListOf<String>()
        tempList.addAll(photoRemoteList)
        if (photoRemoteList.size < 5) {
            tempList.add("default")
        }
        pictureAdapter.setNewData(tempList)
    }
}
