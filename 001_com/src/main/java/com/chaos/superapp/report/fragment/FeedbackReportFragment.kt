/*
 * Shows an order feedback form as a list of sections driven by FeedbackViewModel. initData passes
 * the feedback type and order number to the view model, which publishes the sections, reason
 * options, submit state and result as LiveData that initViewObservable observes. Row events go
 * back to the view model through the listener that initListener sets on the adapter. initListener
 * reads the lateinit adapter built in initView, so initView must run first. Photos come from the
 * PictureSelector camera or a system multi-select chooser, and both paths end in onActivityResult
 * handing files to uploadPhotos.
 */
package com.chaos.superapp.report.fragment

import android.app.Activity.RESULT_OK
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.fixPictureSelectorActivityNotClose
import com.chaos.lib_common.utils.requestPermissionPhotoSelect
import com.chaos.lib_common.widget.showBottomChoiceDialog
import com.chaos.superapp.R
import com.chaos.superapp.databinding.FeedbackReportFragmentBinding
import com.chaos.superapp.report.adapter.FeedbackAdapter
import com.chaos.superapp.report.dialog.ReasonListBottomPopView
import com.chaos.superapp.report.model.FeedbackAdapterBean
import com.chaos.superapp.report.model.FeedbackSelectReasonBean
import com.chaos.superapp.report.model.FeedbackTypeEnum
import com.chaos.superapp.report.model.RefundableCommodityInfoModel
import com.chaos.superapp.report.viewmodel.FeedbackViewModel
import com.chaos.superapp.zcommon.ViewModelFactory
import com.chaos.superapp.zcommon.util.getStatusBarHeight
import com.chaos.superapp.zcommon.view.KeyboardOnGlobalChangeListener
import com.chaos.lib_common.widget.SpacesItemDecoration
import com.jakewharton.rxbinding3.view.clicks
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import commons.android.app.fenmemex.uinorm_library.widget.util.UIUtil
import java.io.File
import java.io.FileOutputStream
import java.util.ArrayList
import java.util.concurrent.TimeUnit

/**
 * 订单反馈页
 *
 * 传递参数
 * {@see FeedbackTypeEnum}
 *
 * @property orderNo 订单号
 * @property feedbackType 反馈类型
 * @property hasPost 是否显示右上角历史反馈选项
 */
@NBSInstrumented
class FeedbackReportFragment:BaseMvvmFragment<FeedbackReportFragmentBinding,FeedbackViewModel>() {

    /**
     * Filled from the "orderNo" argument. It is sent with the refundable-product lookup, the
     * amount calculation and submission, and with both route navigations.
     */
    @JvmField
    var orderNo = ""

    /**
     * Filled from the "type" argument and defaults to EXCHANGED. Any value other than OTHER makes
     * initData fetch refundable products.
     */
    @JvmField
    var feedbackType: String = FeedbackTypeEnum.EXCHANGED.type

    /**
     * Filled from "hasPost", which is false when absent. It decides whether the right title that
     * opens the feedback history route is shown.
     */
    @JvmField
    var hasPost = false

    private lateinit var feedbackAdapter: FeedbackAdapter

    /**
     * Indexes that differ between the adapter's current list and the latest emission. Each isEqual
     * call rebuilds this list, and the list observer reads it right after that call.
     */
    private var mUpdateIndexs = arrayListOf<Int>()

    /**
     * Kept as a field so that onDestroy can remove it from the root view's tree observer.
     */
    private var keyBoardListener: KeyboardOnGlobalChangeListener? = null
    override fun enableSwipeBack(): Boolean = false

    override fun enableSimplebar(): Boolean = false

    /**
     * Request code for the system chooser started in handlerPhoto and matched in onActivityResult.
     * It must differ from PictureConfig.CHOOSE_REQUEST so the camera and chooser results take
     * separate branches.
     */
    private var REQUESTCODE_SELECT_SYSTEM_PHOTO = 1001

    override fun onBindViewModel(): Class<FeedbackViewModel> = FeedbackViewModel::class.java
    override fun onBindViewModelFactory(): ViewModelProvider.Factory =
        ViewModelFactory.getInstance(BaseApplication.application as Application)!!
    override fun onBindLayout(): Int {
    // Pan mode shifts the window instead of resizing it when the keyboard opens. The delayed
    // scroll in initListener then nudges the inputs into view.
    activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        return R.layout.feedback_report_fragment
    }

    override fun initView() {
        mBinding?.layoutTitleBar?.root?.apply {
            layoutParams?.height = getStatusBarHeight(this@FeedbackReportFragment)
        }
        mBinding?.layoutTitleBar?.apply {
            tvTitle.text = getString(R.string.delivery_order_feedback)
            tvRightTitle.apply {
                text = getString(R.string.delivery_history_feedback)
                visibility = if (hasPost) View.VISIBLE else View.GONE
            }
        }
        initRecycleView()
    }

    override fun initData() {
        // 设置反馈类型
        mViewModel.feedbackType = feedbackType
        mViewModel.mockData()
        // 反馈类型非其他时获取订单可退商品数据
        if (feedbackType != FeedbackTypeEnum.OTHER.type) {
            mViewModel.getRefundableProduct(orderNo)
        }
    }

    override fun initViewObservable() {
        mViewModel?.errorInfo?.observe(this) {
            ToastUtil.showToast(it)
        }
        mViewModel.feedbackAdapterList?.observe(this) {

            clearStatus()
            val oldData = feedbackAdapter.getData()
            // isEqual also fills mUpdateIndexs. If old and new both hold 5 items and differ only
            // at index 2, only row 2 is replaced through setData. If the sizes differ, the index
            // list is empty and the whole list is replaced.
            if(!isEqual(oldData, it)){
                if(mUpdateIndexs.size > 0){
                    for(number in mUpdateIndexs){
                        val newBean = it.get(number)
                        feedbackAdapter.setData(number, newBean)
                    }
                }else{
                    feedbackAdapter.setNewData(it)
                }

            }

        }

        mViewModel?.feedbackReasonList?.observe(this) {
            // Each emission of reason options opens a bottom popup. The reason the user picks goes
            // back to the view model.
            ReasonListBottomPopView.show(context, it) { selectedBean ->
                mViewModel.setSelectedReason(selectedBean)
            }
        }

        mViewModel.enableSubmit.observe(this) {
            mBinding?.tvSubmit?.isEnabled = it
        }

        // 订单反馈提交结果返回后跳转订单详情
        mViewModel.feedbackResult.observe(this) {
            // Any emitted result, whatever its value, navigates to the order detail route for the
            // same order.
            RouterUtil.navigateTo(
                ARouter.getInstance()
                    .build("/discover/order_detail")
                    .withString("orderNo", orderNo)
            )
        }
    }

    override fun initListener() {
        super.initListener()
        mBinding?.layoutTitleBar?.ivBack?.setOnClickListener {
            pop()
        }

        mBinding?.layoutTitleBar?.tvRightTitle?.setOnClickListener {
            onRightTitleClick()
        }

        // Bridges row events from the adapter to the view model. reBack is left empty, so that
        // event has no effect here.
        feedbackAdapter.mListener = (object: FeedbackAdapter.IBusinessListener {
            override fun calRefundAmount(
                selectAll: Boolean,
                selectedComs: ArrayList<RefundableCommodityInfoModel>
            ) {
                // 计算
                mViewModel.calRefundableProductAmount(orderNo, selectedComs, selectAll)
            }

            override fun setDescription(text: CharSequence) {
                mViewModel.setDescription(text)
            }

            override fun showSelectedReason(it: FeedbackSelectReasonBean?) {
                // 收起键盘
                hideSoftInput()
                mViewModel.fetchSelectedReason(it)
            }

            override fun addPhoto() {
                hideSoftInput()
                takePictureOrGallery()
            }

            override fun removePhoto(picIndex: Int) {
                mViewModel.removePhoto(picIndex)
            }

            override fun reBack() {
            }
        })
        // 提交按钮，500ms内只响应首次点击
        mBinding?.tvSubmit?.apply {
            // doOnSubscribe hands the disposable to this fragment's accept. throttleFirst passes
            // the first tap and drops further taps for 500 ms, so a quick burst of taps creates
            // one record.
            this.clicks()
                .doOnSubscribe {
                    this@FeedbackReportFragment.accept(it)
                }
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe {
                mViewModel.createFeedbackRecord(orderNo)
            }
        }

        // 键盘监听-上滑
        context?.let {
            keyBoardListener = KeyboardOnGlobalChangeListener(it) { isActive, _ ->
                LogUtils.d("isActive:$isActive")
                // When the keyboard opens, the scroll view waits 200 ms and then scrolls down 200
                // px so that lower fields stay visible.
                if(isActive){
                    mBinding?.scrollView?.postDelayed({
                        mBinding?.scrollView?.smoothScrollBy(0, 200)
                    }, 200)
                }
            }
        }
    }

    private fun initRecycleView() {
        feedbackAdapter = FeedbackAdapter()
        mBinding?.rvFeedback?.apply {
            this.adapter = feedbackAdapter
            this.layoutManager = LinearLayoutManager(this.context)
            // a 12dp gap above every section but the first
            this.addItemDecoration(
                SpacesItemDecoration(
                    UIUtil.dp2px(this.context, 12F),
                    SpacesItemDecoration.TOP_SPACE_UNONE
                )
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Canceled picks fall through here without any upload.
        when (resultCode) {
            RESULT_OK -> {
                when (requestCode) {
                    // CHOOSE_REQUEST must match the request code passed to forResultActivity in
                    // handlerCamera.
                    PictureConfig.CHOOSE_REQUEST -> {
                        // 拍照
                        val selectList: List<LocalMedia> = PictureSelector.obtainSelectorList(data)
                        val fileList = arrayListOf<File>()
                        for (localMedia in selectList) {
                            // 开启压缩时采用压缩后的路径，开启裁剪时采用裁剪后的路径，否则采用本地真实路径
                            fileList.add(
                                File(
                                    if (localMedia.isCompressed) localMedia.compressPath else (localMedia.cutPath
                                            ?: localMedia.realPath)
                                )
                            )
                        }
                        mViewModel.uploadPhotos(fileList)
                    }
                    REQUESTCODE_SELECT_SYSTEM_PHOTO -> {
                        // 多选图片
                        if (data != null) {
                            // Counts the free photo slots. If MAX_PHOTOS were 9 with 3 already
                            // uploaded, only the first 6 clip items would be read. When no slot is
                            // free, the loop does not run and an empty list is uploaded.
                            val hasFrame =  mViewModel.MAX_PHOTOS - mViewModel.photoRemoteList.size

                            val selectList: MutableList<File> = arrayListOf()
                            val _data = data
                            // Several picks arrive in clipData and a single pick arrives in data.
                            // A URI that fails to convert is skipped, so the upload list can be
                            // shorter than the selection.
                            if (_data.clipData != null) {
                                val count = _data.clipData?.itemCount ?: return
                                for (i in 0 until Math.min(count, hasFrame)) {
                                    val uri = (_data.clipData
                                            ?: return).getItemAt(i).uri
                                    val file: File? = getFileFromUri(uri)
                                    file?.let {
                                        selectList.add(it)
                                    }
                                }
                            } else if (data.data != null) {
                                val imageUri: Uri = (_data.data ?: return)
                                val file: File? = getFileFromUri(imageUri)
                                file?.let {
                                    selectList.add(it)
                                }
                            }
                            mViewModel.uploadPhotos(selectList)
                        };
                    }
                }
            }
        }
    }

    /**
     * Decodes the URI into a bitmap and writes it back out as a JPEG at quality 100 in the cache
     * directory, named by the current time in milliseconds, so each call makes a new file. It
     * returns null when there is no context, when decoding gives no bitmap, or when any exception
     * is thrown.
     */
    private fun getFileFromUri(uri: Uri): File?{
        try{
            val contentResolver = context?.contentResolver ?: return null
            val inputStream = contentResolver.openInputStream(uri)
            val bitmap = inputStream.use { NBSBitmapFactoryInstrumentation.decodeStream(it) } ?: return null

            val cacheDir = context?.cacheDir
            val tempFile = File(cacheDir, "image_" + System.currentTimeMillis() + ".jpg");
            // 将位图写入临时文件
            val outputStream = FileOutputStream(tempFile);
            outputStream.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }

            return tempFile;
        } catch (e: Exception) {
            e.printStackTrace();
            return null;
        }
    }

    private fun takePictureOrGallery(){
        // goNext maps the tapped label back to an action by comparing strings, so these labels and
        // the ones in goNext must come from the same resources.
        val options = arrayOf(context!!.getString(R.string.camera), context!!.getString(R.string.photo))

        showBottomChoiceDialog(
            options[0], options[1],
            onSelectListener = { _, which ->
                requestPermissionPhotoSelect {
                    goNext(
                        which!!
                    )
                }
            })
    }

    private fun goNext(text:String){
        val camera = context?.getString(R.string.camera)
        val photo = context?.getString(R.string.photo)
        // A label that matches neither string does nothing.
        when(text){
            camera -> {// 拍照
                handlerCamera()
            }
            photo -> {// 选择照片
                handlerPhoto()
            }
        }
    }

    private fun handlerCamera() {
        PictureSelector.create(this)
            .openCamera(SelectMimeType.ofImage())
            .forResultActivity(PictureConfig.CHOOSE_REQUEST)

        fixPictureSelectorActivityNotClose(mBinding?.root)
    }

    private fun handlerPhoto() {

        // 原生调起
        val intent = Intent(Intent.ACTION_GET_CONTENT);
        intent.type = "image/*";
        // Allowing multiple selection lets pickers return several images in clipData, which
        // onActivityResult checks before data.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        // 启动 Activity
        startActivityForResult(
            Intent.createChooser(intent, "Select Pictures"), REQUESTCODE_SELECT_SYSTEM_PHOTO
        );
    }

    /**
     * 判断list是否有变化，有变化的索引记录在mUpdateIndexs中
     * @param old 之前列表
     * @param new 每一次更新列表
     */
    private fun isEqual(
        old: MutableList<FeedbackAdapterBean>,
        new: MutableList<FeedbackAdapterBean>
    ): Boolean {
        // Cleared first so that indexes never carry over between emissions. A size mismatch
        // returns false with the list still empty, and the observer treats that as a full replace.
        mUpdateIndexs.clear()
        if (old.size != new.size) {
            return false
        }
        for ((index, oldEle) in old.withIndex()) {
            // Uses equals, so the bean's equals decides what counts as a changed row.
            if (new[index] != oldEle) {
                mUpdateIndexs.add(index)
            }
        }
        // True only when no index was recorded. For example, 4 against 4 items differing at
        // indexes 1 and 3 records [1, 3] and returns false.
        return mUpdateIndexs.size > 0 == false
    }

    override fun onDestroy() {
        super.onDestroy()
        mBinding?.root?.viewTreeObserver?.removeOnGlobalLayoutListener(keyBoardListener)
    }

    // 跳转
    private fun onRightTitleClick() {
        // Opens the feedback history route for this order. This is reachable only when hasPost
        // made the right title visible.
        RouterUtil.navigateTo(
            ARouter.getInstance()
                .build("/discover/order_feedback/detail")
                .withString("orderNo", orderNo)
        )
    }
}
