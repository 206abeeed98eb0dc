/*
 * Lets a user request a refund for one order by picking a reason, adding a description and
 * attaching photos. Photos from the camera or from a cropped gallery pick are inserted at the
 * front of pictureAdapter. The last entry of pictureAdapter stays the empty add slot that initData
 * puts there. On submit, the local photos are uploaded first, and their returned URLs go to
 * RefundViewModel.refundOrder together with the order number, the description and the reason.
 * Observers set up in initViewObservable respond to the reason list, to success and to errors with
 * a popup or a dialog.
 */
package com.chaos.superapp.order.fragment

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import chaos.glidehelper.DensityUtil
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.crop
import com.chaos.lib_common.utils.fixPictureSelectorActivityNotClose
import com.chaos.lib_common.utils.requestPermissionPhotoSelect
import com.chaos.lib_common.widget.DividerGridItemSpaceDecoration
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.lib_common.widget.showBottomChoiceDialog
import com.chaos.module_common_business.event.RefreshDataEvent
import com.chaos.module_common_business.model.CancelReason
import com.chaos.module_common_business.model.OrderListBean
import com.chaos.module_common_business.model.formatPrice
import com.chaos.module_common_business.util.LogUtils
import com.chaos.rpc.LoginLoader
import com.chaos.superapp.R
import com.chaos.superapp.databinding.RefundFragmentBinding
import com.chaos.superapp.home.dialog.CancelReasonSelectPopView
import com.chaos.superapp.home.dialog.ShopInfoBottomPopView
import com.chaos.superapp.order.adapter.PictureListAdapter
import com.chaos.superapp.order.viewmodel.OrderDetailViewModel
import com.chaos.superapp.order.viewmodel.RefundViewModel
import com.chaos.superapp.order.viewmodel.SubOrderViewModel
import com.jakewharton.rxbinding3.view.clicks
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.SelectMimeType
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.yalantis.ucrop.UCrop
import java.io.File
import java.util.concurrent.TimeUnit

class RefundFragment :
    BaseMvvmFragment<RefundFragmentBinding, RefundViewModel>() {

    companion object {
        /**
         * Opens a full-screen viewer for one image, anchored on the tapped ImageView, with
         * default_avatar as the placeholder and loading done by ShopInfoBottomPopView.ImageLoader.
         */
        fun showImage(mContext: Context, view: ImageView, url: String) {
            XPopup.Builder(mContext)
                .asImageViewer(
                    view,
                    url,
                    false,
                    R.mipmap.default_avatar,
                    -1,
                    10,
                    false,
                    ShopInfoBottomPopView.ImageLoader()
                )
                .show()
        }
    }


    //region 退款资料

    @JvmField
    var orderTransferBean: OrderListBean = OrderListBean()
    //endregion

    //region 变量
    var canClickSubmit: Boolean = false

    /**
     * The reason picked in the popup, sent with the refund and used to pre-check the matching id
     * the next time the list is shown. It stays null until a pick is made.
     */
    var mSlecttedReason: CancelReason? = null

    /**
     * Holds photo paths as Strings followed by one empty add slot, so data.size - 1 is the photo
     * count. It is replaced by a fresh adapter in initView.
     */
    var pictureAdapter: PictureListAdapter = PictureListAdapter()
    //endregion


    //region 生命周期


    override fun initViewObservable() {

        //获取售后原因列表
        mViewModel.cancelReasonList?.observe(this) { data ->
            clearStatus()
            // An empty reason list offers nothing to pick: the loading view is cleared above and
            // the screen stays as it is.
            if (!data?.data.isNullOrEmpty()) {
                // Marks the earlier choice by matching id, so the reopened list shows it as
                // checked.
                if (mSlecttedReason != null) {
                    data?.data?.forEach {
                        if (it?.id == mSlecttedReason?.id)
                            it?.checked = true
                    }
                }
                // Shows the reasons in a bottom sheet that closes on an outside tap and cannot be
                // dragged.
                XPopup.Builder(mActivity)
                    .popupAnimation(
                        PopupAnimation.TranslateFromBottom
                    )
                    .dismissOnTouchOutside(true)
                    .enableDrag(false)
                    .asCustom(
                        CancelReasonSelectPopView(
                            mActivity,
                            data.data,
                            object : CancelReasonSelectPopView.IReasonSelect {
                                // A null reason clears mSlecttedReason but leaves the label and
                                // the submit button as they were.
                                override fun reason(reason: CancelReason?, check: Boolean) {
                                    mSlecttedReason = reason
                                    reason?.let {
                                        // The label follows the app language and falls back to the
                                        // English name when the language matches none of the three
                                        // strings. A missing name shows as empty text, which keeps
                                        // submit disabled.
                                        when (GlobalVarUtils.getLang()) {
                                            getString(R.string.language_en) -> mBinding!!.reasonTv.text =
                                                reason.nameEn ?: ""

                                            getString(R.string.language_khmer) -> mBinding!!.reasonTv.text =
                                                reason.nameKm ?: ""

                                            getString(R.string.language_zh) -> mBinding!!.reasonTv.text =
                                                reason.nameZh ?: ""

                                            else -> {
                                                //如果无匹配则显示英文
                                                mBinding!!.reasonTv.text = reason.nameEn ?: ""
                                            }
                                        }
                                        // Recomputes the button now that the label may have text.
                                        submitEnable()
                                    }
                                }
                            })
                    )
                    .show()
            }

        }

        //退款成功
        mViewModel.refundSuc?.observe(this) {
            // Hides the loading view and posts a RefreshDataEvent to the shared refreshDetailEvent
            // of both OrderDetailViewModel and SubOrderViewModel.
            clearStatus()
            //退款提交成功
            OrderDetailViewModel.refreshDetailEvent?.postValue(RefreshDataEvent())
            SubOrderViewModel.refreshDetailEvent?.postValue(RefreshDataEvent())
            // Confirming posts the order-detail event once more and pops this fragment.
            // canClickSubmit stays true, so further submit clicks are dropped until then.
            getCommonConfirmDialog(
                mActivity,
                getString(R.string.hint_refund_submit_suc),
                getString(R.string.hint_refund_submit_suc_result),
                "",
                getString(R.string.confirm),
                {
                    OrderDetailViewModel.refreshDetailEvent?.postValue(RefreshDataEvent())
                    pop()
                },
                {},
                true
            ).show()
        }


        // This is the shared error path for a failed refund call and for a failed photo upload,
        // which posts its message here. Resetting canClickSubmit lets the user submit again after
        // closing the dialog.
        mViewModel.errorInfo?.observe(this) {
            clearStatus()
            canClickSubmit = false
            getCommonConfirmDialog(
                mActivity,
                "",
                it,
                "",
                getString(R.string.confirm),
                {

                },
                {},
                true
            ).show()
        }
    }

    //endregion

    //region 设置布局文件

    override fun onBindLayout(): Int {
        return R.layout.refund_fragment
    }

    //endregion

    //region 初始化UI

    override fun initView() {
        setTitle(getString(R.string.hint_order_refund))
        clearStatus()
        // Three photos per row, with the decoration below adding 5dp, converted to pixels, between
        // the cells.
        var gridLayoutManager = GridLayoutManager(context, 3)
        // The paid amount is read only here, so a later change to orderTransferBean does not
        // update the label.
        mBinding?.priceTv?.text = orderTransferBean.actualPayAmount.formatPrice()
        mBinding?.picRecycle?.layoutManager = gridLayoutManager
        pictureAdapter = PictureListAdapter()
        mBinding?.picRecycle?.adapter = pictureAdapter
        //添加间距
        mBinding?.picRecycle?.addItemDecoration(
            DividerGridItemSpaceDecoration(
                3, DensityUtil.dip2px(
                    context,
                    5f
                ), false
            )
        )
    }

    //endregion

    //region 初始化数据

    override fun initData() {
        // Adds the empty add slot. Every later photo is inserted at index 0, so this entry stays
        // last and is never uploaded.
        pictureAdapter.addData("")
    }

    //endregion

    //region 初始化监听

    override fun initListener() {
        pictureAdapter.setChildClickLs(object : PictureListAdapter.IChildClickListener {
            override fun onTakePicClick() {
                takePhotoOrCamera()
            }

            // Hides the keyboard, then previews the path stored at the tapped position.
            override fun onContentClick(view: ImageView, position: Int) {
                hideSoftInput()
                context?.let {
                    showImage(
                        it, view,
                        pictureAdapter.data[position] as String
                    )
                }
            }

            // A removal can drop the photo count to zero, so the button state is recomputed.
            override fun onRemove() {
                submitEnable()
            }

        })

        //选择退款原因
        mBinding?.reasonTv?.setOnClickListener {
            // Each tap fetches the list again for this order number. The reason observer clears
            // the loading view and shows the popup.
            hideSoftInput()
            showLoadingView()
            mViewModel.getOrderCancelReasonList(orderTransferBean.orderNo)
        }


        //点击提交
        mBinding?.submitTv?.clicks()
            ?.throttleFirst(1000, TimeUnit.MILLISECONDS)
            ?.subscribe {
                // canClickSubmit works as an in-flight flag: when it is true, a submission is
                // already running and the click is dropped. It is reset on an upload error or on
                // any errorInfo post and stays set after success. throttleFirst also drops further
                // clicks within one second of one that passed.
                if (canClickSubmit)
                    return@subscribe
                else
                    canClickSubmit = true
                // Skips the trailing add slot: with data [a, b, ""], fileCount is 2 and the files
                // are a and b. With no photo the list is empty, but submitEnable keeps the button
                // off in that case.
                val fileCount = pictureAdapter.data.size - 1
                val files = ArrayList<File>(fileCount)
                for (i in 0 until fileCount) {
                    files.add(File(pictureAdapter.data[i] as String))
                }
                // The loading view stays up through both the upload and refundOrder, and the
                // observers clear it.
                showLoadingView(null)
                // The upload runs before the refund so that the request carries the URLs from the
                // upload response rather than local paths.
                LoginLoader.getInstance().uploadPhotos(files)
                    .subscribe({ response ->
                        val photos: List<String> = response.data.uploadResultDTOList.map {
                            it.url
                        }
                        mViewModel.refundOrder(
                            orderTransferBean.orderNo,
                            mBinding?.desEdt?.text.toString().trim(),
                            photos,
                            mSlecttedReason
                        )
                    }, { error ->
                        clearStatus()
                        // An upload failure unblocks submit and routes its message through
                        // errorInfo, so the same error dialog appears.
                        canClickSubmit = false

                        mViewModel.errorInfo?.postValue(getString(R.string.hint_uploadPicError))
                    })
            }

        //材料和图片监听
        mBinding?.desEdt?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                // Description edits recompute the button, though only the reason label and the
                // photo count decide it.
                submitEnable()
            }

        })
        mBinding?.picRecycle?.setOnClickListener {
            hideSoftInput()
        }
        // Returning false leaves the touch unconsumed, so scrolling and item clicks still work
        // after the keyboard is hidden.
        mBinding?.picRecycle?.setOnTouchListener { _, motionEvent ->
            hideSoftInput()
            false
        }
        mBinding?.rootLayout?.setOnClickListener {
            hideSoftInput()
        }
        // As with the list, the keyboard is hidden without consuming the touch.
        mBinding?.rootLayout?.setOnTouchListener { _, motionEvent ->
            hideSoftInput()
            false
        }
    }

    //endregion

    //region 自定义方法

    //拍照或者选照片
    private fun takePhotoOrCamera() {
        hideSoftInput()
        requestPermissionPhotoSelect({
            // Six entries means five photos plus the add slot, so at that count no picker opens.
            if (pictureAdapter.data.size == 6) {
                return@requestPermissionPhotoSelect
            } else {
                // Choice 0 opens the camera and choice 1 opens the gallery. Each returns through
                // onActivityResult under its own request code.
                showBottomChoiceDialog(
                    context?.getString(R.string.camera)!!,
                    context?.getString(R.string.photo)!!,
                    { which, _ ->
                        when (which) {
                            0 -> {
                                //打开系统相机
                                PictureSelector.create(this@RefundFragment)
                                    .openCamera(SelectMimeType.ofImage())
                                    .crop(1f, 1f)
                                    .forResultActivity(PictureConfig.CHOOSE_REQUEST)
                                mBinding?.root.fixPictureSelectorActivityNotClose()

                            }

                            // Gallery picks are not cropped here; their URI goes to UCrop once
                            // onActivityResult receives it.
                            1 -> {
                                //打开系统相册
                                startActivityForResult(
                                    Intent(
                                        Intent.ACTION_PICK,
                                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                                    ),
                                    REQUESTCODE_SELECT_SYSTEM_PHOTO
                                )
                            }
                        }
                    })
            }

        })
    }


    //判断是不是可以提交
    internal fun submitEnable() {
        // Enabled only with a non-blank reason label and at least one photo. A data.size of 1 is
        // just the add slot, and 2 means one photo.
        mBinding?.submitTv?.isEnabled =
            !TextUtils.isEmpty(mBinding?.reasonTv?.text.toString().trim()) && pictureAdapter.data.size > 1
    }


    //region 裁剪相关

    /**
     * 系统相册选择
     */
    private var REQUESTCODE_SELECT_SYSTEM_PHOTO = 1001

    /**
     * UCrop 剪裁请求
     */
    private val REQUESTCODE_SELECT_CROP_PHOTO = 1002

    //裁剪相册选中的图片
    private fun startUCrop(sourceUri: Uri) {
        // Each crop writes a new cache file named by the current time, so earlier crops still in
        // the list are not overwritten.
        val destinationUri =
            Uri.fromFile(File(activity?.cacheDir, "${System.currentTimeMillis()}_cropped.jpg"))

        // Square aspect, with the result scaled down to at most 800 by 800 pixels.
        val uCrop =
            UCrop.of(sourceUri, destinationUri)
                .withAspectRatio(1f, 1f)
                .withMaxResultSize(800, 800)
                .withOptions(getUCropOptions())

        // Start through this fragment, so the crop result comes back to its onActivityResult under
        // REQUESTCODE_SELECT_CROP_PHOTO whichever activity hosts it.
        uCrop?.start(requireContext(), this, REQUESTCODE_SELECT_CROP_PHOTO)
    }


    /**
     * Quality 90 applies to the saved crop, and free-style cropping lets the user resize the crop
     * frame.
     */
    private fun getUCropOptions(): UCrop.Options {
        val options = UCrop.Options()
        // 设置压缩参数
        options.setCompressionQuality(90)
        options.setHideBottomControls(false)
        options.setFreeStyleCropEnabled(true)
        options.setToolbarTitle("裁剪图片")
        options.setStatusBarColor(Color.BLACK)
        options.setToolbarColor(Color.BLACK)
        options.setToolbarWidgetColor(Color.WHITE)
        return options
    }


    /**
     * Three paths share this callback: a gallery pick leads to UCrop, UCrop returns the cropped
     * file, and the camera returns under PictureConfig.CHOOSE_REQUEST.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUESTCODE_SELECT_CROP_PHOTO) {
            if (resultCode == RESULT_OK) {
                // A null intent returns early and skips submitEnable, and a URI without a path
                // adds nothing.
                val resultUri = UCrop.getOutput(data ?: return)
                LogUtils.d("UCrop", "裁剪后的图片路径: $resultUri")
                resultUri?.path?.let {
                    // Inserting at 0 keeps the add slot last.
                    pictureAdapter.addData(0, it)
                }
                submitEnable()
            } else if (resultCode == UCrop.RESULT_ERROR) {
                // Crop errors are only logged, and the list stays unchanged.
                val error = UCrop.getError(data ?: return)
                var message = error?.message
                LogUtils.e("UCrop", "裁剪失败: $message")
            }

        } else if (requestCode == REQUESTCODE_SELECT_SYSTEM_PHOTO) {
            if (resultCode == RESULT_OK) {
                // A cancelled pick or one without a URI does nothing.
                val selectedImageUri = data?.data
                if (selectedImageUri != null) {
                    startUCrop(selectedImageUri)
                }
            }
        } else {
            if (resultCode == RESULT_OK) {
                // CHOOSE_REQUEST is the request code passed to forResultActivity for the camera path.
                if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                    // Each picked item uses its compressed path first, then its cropped path, then
                    // its real path.
                    val selectList = PictureSelector.obtainSelectorList(data)
                    val compressListStr =
                        selectList.map { localMedia ->
                            localMedia.compressPath ?: localMedia.cutPath
                            ?: localMedia.realPath
                        }
                    // Inserts the whole list at index 0, ahead of the existing photos and the add
                    // slot.
                    pictureAdapter.addData(0, compressListStr)
                    submitEnable()

                }
            }
        }
    }
    //endregion

    //endregion


}
