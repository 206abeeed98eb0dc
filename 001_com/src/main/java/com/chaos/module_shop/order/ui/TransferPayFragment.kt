/*
 * Shows the bank-transfer payment details for one order and collects proof of payment: a contact
 * phone number and up to five uploaded voucher images. initData requests the payment info for
 * orderNo. The observer in initViewObservable then fills in the amount, up to five payment-method
 * radio buttons and the bank, payee and account rows, and switches the screen according to the
 * credential's audit status. Images come either from the PictureSelector camera or from the system
 * picker, and are uploaded through LoginLoader. Their returned URLs are collected in
 * photoRemoteList, which decides both the adapter contents and when the submit button is enabled.
 * Submitting sends orderNo, the phone number and those URLs to the view model, and a successful
 * submit pops the fragment.
 */
package com.chaos.module_shop.order.ui

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.WindowManager
import android.widget.ImageView
import androidx.annotation.NonNull
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import chaos.glidehelper.DensityUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.AppUtils
import com.chaos.lib_common.utils.GlideListener
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.lib_common.utils.ValidateUtils
import com.chaos.lib_common.utils.fixPictureSelectorActivityNotClose
import com.chaos.lib_common.utils.requestPermissionPhotoSelect
import com.chaos.lib_common.widget.DividerGridItemSpaceDecoration
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.lib_common.widget.showBottomChoiceDialog
import com.chaos.module_common_business.model.formatPrice
import com.chaos.module_shop.R
import com.chaos.module_shop.common.view.BottomCustomerServicePopView
import com.chaos.module_shop.databinding.TransferPayFragmentBinding
import com.chaos.module_shop.main.model.DictBean
import com.chaos.module_shop.order.adapter.PictureTransferPayAdapter
import com.chaos.module_shop.order.model.PaymentBean
import com.chaos.module_shop.order.model.TransferPaymentResponse
import com.chaos.module_shop.order.viewmodel.TransferPayViewModel
import com.chaos.rpc.LoginLoader
import com.chaos.rpc.utils.GlobalVarUtils
import com.jakewharton.rxbinding3.view.clicks
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.SelectMimeType
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.interfaces.XPopupImageLoader
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.util.concurrent.TimeUnit

class TransferPayFragment :
    BaseMvvmFragment<TransferPayFragmentBinding, TransferPayViewModel>() {

    /**
     * Assigned in initView. initData, initListener and the response observer all use it, so they
     * would throw if they ran before initView.
     */
    lateinit var pictureAdapter: PictureTransferPayAdapter

    //是否提交过信息
    var submitted = false

    //订单号
    @JvmField
    var orderNo = ""

    //转账支付支付方式列表
    var paymentList: ArrayList<PaymentBean> = arrayListOf()

    //已上传的凭证图片地址
    var photoRemoteList: MutableList<String> = arrayListOf()
    /**
     * Handles two result paths: the PictureSelector camera (CHOOSE_REQUEST)
     * and the system multi-picker (1001).
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only successful results are handled; a cancelled camera or picker leaves the state
        // unchanged.
        if (resultCode == AppCompatActivity.RESULT_OK) {
            when (requestCode) {
                PictureConfig.CHOOSE_REQUEST -> {
                    val localMediaList =
                        PictureSelector.obtainSelectorList(data)
                    val selectList: MutableList<File> = mutableListOf()
                    for (localMedia in localMediaList) {
                        // The path is picked in this order: the compressed file if compression
                        // ran, otherwise the cropped file, otherwise the real path.
                        val path = if (localMedia.isCompressed) {
                            localMedia.compressPath
                        } else {
                            if (localMedia.cutPath != null) {
                                localMedia.cutPath
                            } else {
                                localMedia.realPath
                            }
                        }
                        // A chosen file of 100 bytes or less, including a missing one whose
                        // length() is 0, falls back to the original realPath file.
                        if (File(path).length() > 100) {
                            selectList.add(File(path))
                        } else {
                            //直接上传原文件
                            selectList.add(File(localMedia.realPath))
                        }
                    }
                    // The camera path uploads every returned item without checking the five-image
                    // limit.
                    uploadPhotos(selectList)
                }
                REQUESTCODE_SELECT_SYSTEM_PHOTO -> {
                    if (data == null) return
                    // This is the number of free slots out of five; for example, 3 uploaded images
                    // leave 2, so at most the first 2 items of a multi-selection are used.
                    val remainingSlots = 5 - photoRemoteList.size
                    val selectedFiles = mutableListOf<File>()

                    if (data.clipData != null) {
                        // 处理多选情况
                        val count = minOf(data.clipData!!.itemCount, remainingSlots)
                        for (i in 0 until count) {
                            val uri = data.clipData!!.getItemAt(i).uri
                            // getFileFromUri returns null when the copy fails, and such items are
                            // dropped from the upload.
                            getFileFromUri(uri)?.let { selectedFiles.add(it) }
                        }
                    } else if (data.data != null) {
                        // 处理单选情况
                        val uri = data.data!!
                        getFileFromUri(uri)?.let { selectedFiles.add(it) }
                    }
                    uploadPhotos(selectedFiles)
                }

                else -> {
                }
            }
        }
    }

    override fun initViewObservable() {
        mViewModel.transferPaymentResponse?.observe(this, { it ->
            clearStatus()
            // A response without data ends here, after the loading state has already been cleared.
            val data = it.data as TransferPaymentResponse? ?: return@observe
            mBinding?.run {
                //金额
                tvAmount.text = data.money.formatPrice()
                //说明
                data.explain?.let {
                    tvIllustrate.text = it
                }

                // Payment types at indexes 0 to 4 are shown on rb1 to rb5, and any later entries
                // get no button. Only the first type is checked, and its first three dictionary
                // entries fill the bank, payee and account rows.
                data.payType.forEachIndexed { index, paymentBean ->
                    when (index) {
                        0 -> {
                            rb1.isVisible = true
                            rb1.text = paymentBean.name
                            rb1.isChecked = true
                            paymentBean.dataDictList.forEachIndexed { index, dataDict ->
                                when (index) {
                                    0 -> {
                                        tvBankTitle.text = dataDict.name
                                        tvBankName.text = dataDict.value
                                    }
                                    1 -> {
                                        tvPayeeTitle.text = dataDict.name
                                        tvPayeeName.text = dataDict.value
                                    }
                                    2 -> {
                                        tvAccountTitle.text = dataDict.name
                                        tvAccountName.text = dataDict.value
                                    }
                                }
                            }
                        }
                        1 -> {
                            rb2.isVisible = true
                            rb2.text = paymentBean.name

                        }
                        2 -> {
                            rb3.isVisible = true
                            rb3.text = paymentBean.name
                        }
                        3 -> {
                            rb4.isVisible = true
                            rb4.text = paymentBean.name
                        }
                        4 -> {
                            rb5.isVisible = true
                            rb5.text = paymentBean.name
                        }
                    }
                }
                // The list is filled only after the loop. So when rb1.isChecked triggers the radio
                // listener on the first load, the listener sees an empty list and returns, which
                // is why the rows are filled directly above. The listener later reads this list by
                // button index.
                paymentList.addAll(data.payType)

                // A credential that carries a non-empty mobile counts as already submitted.
                data.credential?.let {
                    if (!it.mobile.isNullOrEmpty())
                        submitted = true
                }

                if (!submitted) {
                    //自动填充登录账号 只有时候柬埔寨账号才能自动填充
                    val loginName = GlobalVarUtils.getLoginName()
                    // Only login names that pass the length check and start with 855 are used,
                    // with that prefix removed; for example, "85512345678" becomes "12345678".
                    if (ValidateUtils.phoneLengthValidate(loginName) && loginName.startsWith("855")) {
                        etPhone.setText(loginName.substring(3))
                    }
                    tvSubmit.isInvisible = false
                }

                // 10-未通过审核,11/13-审核中,12-已通过审核
                data.credential?.let { credential ->
                    when (credential.auditStatus) {
                        // A rejected credential (10) reopens editing only if it was submitted. Its
                        // phone and images are loaded back, the adapter goes to SUBMIT mode with
                        // an add slot, and the button turns into a resubmit button.
                        10 -> {
                            //提交过证明（且被驳回才能重新上传）
                            if (submitted) {
                                tvExamineState.text =
                                    getString(R.string.review_not_approved)
                                tvExamineState.isInvisible = false
                                //可以编辑手机
                                etPhone.setText(credential.mobile)
                                pictureAdapter.setType(PictureTransferPayAdapter.Type.SUBMIT)
                                photoRemoteList.clear()
                                photoRemoteList.addAll(credential.credentialImages)

                                showPhoto()

                                tvSubmit.setBackgroundResource(R.drawable.transfer_pay_btn_resubmit_bg)
                                tvSubmit.text = getString(R.string.resubmit)

                                tvSubmit.isInvisible = false
                                tvSubmit.isEnabled = true
                            }
                        }
                        // While the credential is under review (11 or 13), the submit button is
                        // removed and the phone field can no longer be focused by touch. Images
                        // are shown in EXAMINE mode without the add slot.
                        11, 13 -> {
                            tvSubmit.isGone = true
                            tvExamineState.text =
                                getString(R.string.reviewing)
                            tvExamineState.isInvisible = false
                            //回显数据（不可编辑）
                            etPhone.setText(credential.mobile)
                            etPhone.isFocusableInTouchMode = false

                            pictureAdapter.setType(PictureTransferPayAdapter.Type.EXAMINE)
                            photoRemoteList.clear()
                            photoRemoteList.addAll(credential.credentialImages)
                            showPhoto(false)
                        }
                        // An approved credential (12) shows the same read-only phone and images,
                        // and the status text is coloured green.
                        12 -> {
                            tvExamineState.text =
                                getString(R.string.review_approved)
                            tvExamineState.setTextColor(AppUtils.parseColor("#14B96D"))
                            tvExamineState.isInvisible = false
                            //回显数据（不可编辑）上传图片控件展示即可，不要+ 同时输入框不输入
                            etPhone.setText(credential.mobile)
                            etPhone.isFocusableInTouchMode = false

                            pictureAdapter.setType(PictureTransferPayAdapter.Type.EXAMINE)
                            photoRemoteList.clear()
                            photoRemoteList.addAll(credential.credentialImages)

                            showPhoto(false)
                        }
                    }
                }
            }
        })

        // After a successful submit, the loading state is cleared, the fragment is popped and a
        // success toast is shown.
        mViewModel.submitTransVoucherResponse?.observe(this, {
            clearStatus()
            pop()
            ToastUtil.showToast(
                ToastUtil.LEVEL_S,
                getString(R.string.submit_successfully)
            )
        })

        // Any error message from the view model clears the loading state and is shown in a
        // single-button confirm dialog.
        mViewModel.errorInfo?.observe(this, {
            clearStatus()
            getCommonConfirmDialog(
                mActivity, "", it,
                "", getString(R.string.ok),
                {},
                {},
                true
            ).show()
        })
    }

    override fun onBindLayout(): Int {
        return R.layout.transfer_pay_fragment
    }

    override fun initView() {
        clearStatus()
        setTitle(getString(R.string.transfer_payments_title))
        // With pan mode the window shifts up instead of resizing when the keyboard opens.
        mActivity.window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )
        // Touching or dragging the scroll view hides the keyboard. Returning false still lets the
        // scroll view handle the event and scroll.
        mBinding?.scrollView?.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN,
                MotionEvent.ACTION_MOVE -> {
                    hideSoftInput()
                }
                else -> {
                }
            }
            false
        }

        // Five columns, one row for the at most five images or four images plus the add slot.
        mBinding?.picRecycle?.layoutManager = GridLayoutManager(context, 5)
        pictureAdapter = PictureTransferPayAdapter().apply {
            setType(PictureTransferPayAdapter.Type.SUBMIT)
        }
        mBinding?.picRecycle?.adapter = pictureAdapter
        mBinding?.picRecycle?.addItemDecoration(
            DividerGridItemSpaceDecoration(
                5, DensityUtil.dip2px(context, 5f), false
            )
        )

        // The customer-service popup is only built when a context exists. Because phonePopup is
        // lateinit, the tvPlatformService click depends on this having run.
        context?.let { ctx ->
            phonePopup = XPopup.Builder(ctx)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .enableDrag(false)
                .asCustom(BottomCustomerServicePopView(ctx, { position, number ->
                    number?.let {
                        // A null number is ignored; otherwise the user is asked to confirm a call.
                        takeCall(it)
                    }
                }, ""))
        }
    }

    override fun initData() {
        showLoadingView("")
        mViewModel.getTransferPayment(orderNo)
        val imageList: List<String> = arrayListOf("default")
        // The adapter starts with just the "default" entry, which stands for the add-image slot.
        pictureAdapter.setNewData(imageList)
    }

    /**
     * Maps a dictionary entry's position to a row: 0 is the bank, 1 the payee and 2 the account.
     * Other positions are ignored.
     */
    fun updateBankInfo(dictBean: DictBean, position: Int) {
        when (position) {
            0 -> {
                mBinding?.tvBankTitle?.text = dictBean.name
                mBinding?.tvBankName?.text = dictBean.value
            }
            1 -> {
                mBinding?.tvPayeeTitle?.text = dictBean.name
                mBinding?.tvPayeeName?.text = dictBean.value
            }
            2 -> {
                mBinding?.tvAccountTitle?.text = dictBean.name
                mBinding?.tvAccountName?.text = dictBean.value
            }
        }
    }


    override fun initListener() {
        super.initListener()
        mBinding?.tvTransferTips?.setOnClickListener {
            RouterUtil.navigateTo(ARouter.getInstance().build("/shop/transfer_tips"))
        }

        // Each radio button id selects the payment type at the same index (rb_1 is index 0). That
        // type's dictionary entries then refill the rows through updateBankInfo.
        mBinding?.radioGroupBank?.setOnCheckedChangeListener { group, checkedId ->
            if (paymentList.isEmpty()) return@setOnCheckedChangeListener
            if (checkedId == R.id.rb_1) {
                paymentList[0].dataDictList.forEachIndexed { index, dataDict ->
                    updateBankInfo(dataDict, index)
                }
            } else if (checkedId == R.id.rb_2) {
                paymentList[1].dataDictList.forEachIndexed { index, dataDict ->
                    updateBankInfo(dataDict, index)
                }
            } else if (checkedId == R.id.rb_3) {
                paymentList[2].dataDictList.forEachIndexed { index, dataDict ->
                    updateBankInfo(dataDict, index)
                }
            } else if (checkedId == R.id.rb_4) {
                paymentList[3].dataDictList.forEachIndexed { index, dataDict ->
                    updateBankInfo(dataDict, index)
                }
            } else if (checkedId == R.id.rb_5) {
                paymentList[4].dataDictList.forEachIndexed { index, dataDict ->
                    updateBankInfo(dataDict, index)
                }
            }
        }


        mBinding?.tvBankCopy?.setOnClickListener {
            // The copy runs as a message posted to the main looper. It puts the trimmed row text
            // on the clipboard and shows a success toast.
            Handler(Looper.getMainLooper()).post {
                val copyContent = mBinding?.tvBankName?.text?.trim().toString()
                val mClipboardManager =
                    context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val mClipData = ClipData.newPlainText("bank", copyContent)
                mClipboardManager.setPrimaryClip(mClipData)
                ToastUtil.showToast(
                    ToastUtil.LEVEL_S,
                    com.chaos.module_common_business.R.string.share_copy_success
                )
            }
        }

        mBinding?.tvPayeeCopy?.setOnClickListener {
            Handler(Looper.getMainLooper()).post {
                val copyContent = mBinding?.tvPayeeName?.text?.trim().toString()
                val mClipboardManager =
                    context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val mClipData = ClipData.newPlainText("payee", copyContent)
                mClipboardManager.setPrimaryClip(mClipData)
                ToastUtil.showToast(
                    ToastUtil.LEVEL_S,
                    com.chaos.module_common_business.R.string.share_copy_success
                )
            }
        }

        mBinding?.tvAccountCopy?.setOnClickListener {
            Handler(Looper.getMainLooper()).post {
                val copyContent = mBinding?.tvAccountName?.text?.trim().toString()
                val mClipboardManager =
                    context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val mClipData = ClipData.newPlainText("account", copyContent)
                mClipboardManager.setPrimaryClip(mClipData)
                ToastUtil.showToast(
                    ToastUtil.LEVEL_S,
                    com.chaos.module_common_business.R.string.share_copy_success
                )
            }
        }

        //显示客服电话弹窗
        mBinding?.tvPlatformService?.setOnClickListener {
            // Opens the popup built in initView.
            phonePopup.show()
        }

        //跳转合同界面
        mBinding?.tvContract?.setOnClickListener {
            RouterUtil.navigateTo(ARouter.getInstance().build("/shop/transfer_pay_contract"))
        }

        //上传图片点击
        pictureAdapter.setOnUploadClick(object :
            PictureTransferPayAdapter.IUpLoadClickListener {
            override fun onUploadClick() {
                // The user picks camera or album. Once requestPermissionPhotoSelect calls back,
                // the picked label is passed to goNext, which compares it with the same string
                // resources.
                this@TransferPayFragment.showBottomChoiceDialog(
                    getContext()?.getString(R.string.camera)!!,
                    getContext()?.getString(R.string.photo)!!,
                    { position, text ->
                        this@TransferPayFragment.requestPermissionPhotoSelect(
                            {
                                goNext(text!!)
                            }
                        )
                    }
                )
            }

        })

        pictureAdapter.setChildClickLs(object :
            PictureTransferPayAdapter.IChildClickListener {
            // Opens the tapped image's URL in an XPopup image viewer anchored to the tapped view,
            // loaded through the nested ImageLoader.
            override fun onContentClick(imageView: ImageView, position: Int) {
                super.onContentClick(imageView, position)
                hideSoftInput()
                context?.let { ctx ->
                    val icon = pictureAdapter.getData()[position] as String?
                    icon?.let {
                        XPopup.Builder(ctx)
                            .asImageViewer(
                                imageView,
                                icon, //传入原图url
                                false,
                                R.drawable.shadow_holder_place120_120,
                                -1, 10, false, ImageLoader()

                            ).show()
                    }
                }
            }
        })

        pictureAdapter.setOnContentDelete(object : PictureTransferPayAdapter.IChildDeleteListener {
            override fun onContentDelete(content: String, contentPosition: Int) {
                super.onContentDelete(content, contentPosition)
                // The adapter position is used directly as the index into photoRemoteList.
                photoRemoteList.removeAt(contentPosition)
                // The add slot only exists when there are fewer than five images. Dropping from 5
                // to 4 therefore appends "default" back; below that, the slot is already there.
                if (photoRemoteList.size == 4) {
                    //当图片不足五张时，填充添加按钮
                    pictureAdapter.addData("default")
                }
                // Submit stays enabled only while there is at least one image and a non-blank
                // phone number.
                mBinding?.tvSubmit?.isEnabled =
                    (photoRemoteList.size > 0
                            && (mBinding?.etPhone?.text.toString().trim().isNotEmpty()))
            }

        })


        // throttleFirst drops repeated taps within 300 ms. The phone number is checked first, then
        // at least one image is required, before loading is shown and the voucher is submitted.
        mBinding?.tvSubmit?.clicks()
            ?.throttleFirst(300, TimeUnit.MILLISECONDS)
            ?.subscribe {
                val phone = mBinding?.etPhone?.text.toString().trim()
                if (phone.isEmpty()) {
                    ToastUtil.showToast("请输入联系电话")
                } else {
                    if (photoRemoteList.isEmpty()) {
                        ToastUtil.showToast("请上传转账凭证")
                        return@subscribe
                    }
                    showLoadingView()
                    mViewModel.submitTransferVoucher(orderNo, phone, photoRemoteList)
                }
            }

        mBinding?.etPhone?.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                // While typing, the rule is stricter than after an upload or delete: at least one
                // image and at least 8 characters. For example, a 7-digit number keeps submit
                // disabled.
                override fun afterTextChanged(mobile: Editable?) {
                    if (photoRemoteList.isEmpty()) {
                        mBinding?.tvSubmit?.isEnabled = false
                    } else {
                        val isPhoneEntered = mobile.toString().length >= 8
                        mBinding?.tvSubmit?.isEnabled = isPhoneEntered
                    }
                }

            })
    }

    /**
     * The chosen text is compared with the camera and photo labels; any other text does nothing.
     */
    private fun goNext(text: String) {
        if (text == getContext()?.getString(R.string.camera)) {
            handlerCamera()
        } else if (text == getContext()?.getString(R.string.photo)) {
            handlerPhoto()
        }
    }

    /**
     * The captured image comes back to onActivityResult under PictureConfig.CHOOSE_REQUEST.
     */
    private fun handlerCamera() {
        PictureSelector
            .create(this)
            .openCamera(SelectMimeType.ofImage())
            .forResultActivity(PictureConfig.CHOOSE_REQUEST)
        fixPictureSelectorActivityNotClose(mBinding?.root)
    }

    /**
     * This request code for the system picker is matched in onActivityResult.
     */
    private var REQUESTCODE_SELECT_SYSTEM_PHOTO = 1001
    private fun handlerPhoto() {
        // With EXTRA_ALLOW_MULTIPLE, a multi-selection arrives as clipData and a single pick as
        // data.data, and onActivityResult handles both.
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            type = "image/*"
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        }
        startActivityForResult(
            Intent.createChooser(intent, "Select Pictures"),
            REQUESTCODE_SELECT_SYSTEM_PHOTO
        )
    }

    /**
     * Decodes the image behind the URI and writes it as a quality-100 JPEG into the cache
     * directory, named with the current millisecond time. If the stream cannot be decoded, the
     * null bitmap fails the non-null Bitmap assignment. That failure, like any other exception,
     * returns null.
     */
    private fun getFileFromUri(uri: Uri): File? {
        try {
            val contentResolver = context?.contentResolver ?: return null
            val inputStream = contentResolver.openInputStream(uri)
            val bitmap: Bitmap = inputStream.use { BitmapFactory.decodeStream(it) }
            val file = File(context?.cacheDir, "image_${System.currentTimeMillis()}.jpg")
            val outputStream: OutputStream = FileOutputStream(file)
            outputStream.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
            return file
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * Rebuilds the adapter from a copy of photoRemoteList. The "default" add slot is appended only
     * when requested and fewer than five images exist; for example, 3 URLs give 4 entries.
     */
    fun showPhoto(showUpload: Boolean = true) {
        val imageList: MutableList<String> = arrayListOf()
        imageList.addAll(photoRemoteList)
        if (showUpload && photoRemoteList.size < 5) {
            imageList.add("default") // 添加图片控件
        }
        pictureAdapter.setNewData(imageList)
    }

    /**
     * Image loader for the XPopup viewer, backed by Glide.
     */
    class ImageLoader : XPopupImageLoader {

        /**
         * Blocks the calling thread until Glide finishes downloading. Any failure is printed and
         * null is returned.
         */
        override fun getImageFile(@NonNull context: Context, @NonNull uri: Any): File? {
            try {
                return Glide.with(context).downloadOnly().load(uri)
                    .listener(GlideListener.requestListener(uri as? String))
                    .submit().get()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return null
        }

        /**
         * Loads the image at its original size, with the placeholder drawable shown meanwhile.
         */
        override fun loadImage(position: Int, @NonNull url: Any, imageView: ImageView) {
            Glide.with(imageView)
                .load(url)
                .apply(
                    RequestOptions()
                        .placeholder(R.drawable.shadow_holder_place120_120)
                        .override(Target.SIZE_ORIGINAL)
                ).listener(GlideListener.requestListener(url as? String))
                .into(imageView)
        }
    }

    lateinit var phonePopup: BasePopupView

    /**
     * Asks the user to confirm the call and then requests CALL_PHONE. The ACTION_CALL intent is
     * started only if the permission is granted; a denial does nothing.
     */
    private fun takeCall(phone: String) {
        getCommonConfirmDialog(
            mActivity,
            "", getString(R.string.call) + ":" + phone,
            getString(R.string.Cancel),
            getString(R.string.Confirm),
            {

                RxPermissions(this@TransferPayFragment)
                    .requestEach(Manifest.permission.CALL_PHONE)
                    .subscribe { permission: Permission ->
                        if (permission.granted) {
                            val intent = Intent(
                                Intent.ACTION_CALL,
                                Uri.parse("tel:$phone")
                            )
                            startActivity(intent)
                        }
                    }

            },
            {},
            false
        ).show()
    }

    /**
     * Successful upload URLs are appended after the existing ones; on failure the loading state
     * is cleared and a toast is shown.
     */
    private fun uploadPhotos(selectList: MutableList<File>) {
        // Shows loading and uploads the files through LoginLoader. The subscription is handed to
        // accept.
        showLoadingView(null)
        val disposable = LoginLoader.instance
            .uploadPhotos(selectList)
            .subscribe({
                clearStatus()
                // Returned URLs are appended after the existing ones, in the order the server
                // lists them.
                for (bean in it.data.uploadResultDTOList) {
                    photoRemoteList.add(bean.url)
                }
                showPhoto()
                // The same enable rule as after a delete: at least one image and a non-blank phone
                // number.
                mBinding?.tvSubmit?.isEnabled =
                    (photoRemoteList.size > 0
                            && (mBinding?.etPhone?.text.toString().trim().isNotEmpty()))
            }, {
                // A failed upload leaves photoRemoteList unchanged and only shows an error toast.
                clearStatus()
                ToastUtil.showToast(getString(R.string.hint_uploadPicError))
            })
        accept(disposable)
    }
}
