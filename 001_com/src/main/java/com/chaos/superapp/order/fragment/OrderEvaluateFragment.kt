/*
 * Rating screen for a finished order. It collects star ratings for delivery and store, rider
 * labels, rider and store comments, per-item feedback held by the goods adapter, an anonymity
 * toggle and attached pictures. initData asks the view model for the goods and the order detail,
 * whose LiveData fill the goods list and the rider time. Pictures come from the camera through
 * PictureSelector, or from the gallery and then UCrop, and onActivityResult inserts each one
 * before the trailing empty entry of pictureAdapter. Submitting uploads the local files through
 * LoginLoader, then hands their URLs and every form value to evaluateOrder; success locks the form
 * and pops, and any error resets canClickSubmit.
 */
package com.chaos.superapp.order.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import chaos.glidehelper.DensityUtil
import chaos.glidehelper.GlideAdvancedHelper

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.DateFormatUtils
import com.chaos.lib_common.utils.crop
import com.chaos.lib_common.utils.fixPictureSelectorActivityNotClose
import com.chaos.lib_common.utils.requestPermissionPhotoSelect
import com.chaos.lib_common.utils.keyboard.AndroidBug5497Workaround
import com.chaos.lib_common.utils.keyboard.SoftKeyBoardListener
import com.chaos.lib_common.utils.topsnackbar.TopSnackUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.lib_common.widget.showBottomChoiceDialog
import com.chaos.lib_common.widget.DividerGridItemSpaceDecoration
import com.chaos.lib_common.widget.LablesView
import com.chaos.module_common_business.event.RefreshDataEvent
import com.chaos.module_common_business.event.RefreshOrderListEvent
import com.chaos.module_common_business.model.getName
import com.chaos.module_common_business.model.OrderListBean
import com.chaos.module_common_business.util.LogUtils
import com.chaos.module_common_business.util.TopBarUtil
import com.chaos.module_common_business.util.extension.getConstraintLayout
import com.chaos.module_common_business.util.extension.getEditText
import com.chaos.module_common_business.util.extension.getRecycleView
import com.chaos.module_common_business.util.extension.getTextView
import com.chaos.rpc.LoginLoader
import com.chaos.superapp.R
import com.chaos.superapp.databinding.OrderEvaluateFragment2Binding
import com.chaos.superapp.order.adapter.EvaluateGoodAdapter
import com.chaos.superapp.order.adapter.PictureListAdapter
import com.chaos.superapp.order.model.EvaluateUploadGoodsBean
import com.chaos.superapp.order.model.GoodsListBean
import com.chaos.superapp.order.viewmodel.OrderDetailViewModel
import com.chaos.superapp.order.viewmodel.OrderEvaluateViewModel
import com.chaos.superapp.order.viewmodel.SubOrderViewModel
import com.chaos.superapp.zcommon.ViewModelFactory
import com.chaos.superapp.zcommon.util.extension.dp
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.SelectMimeType
import com.yalantis.ucrop.UCrop

import java.io.File

import org.greenrobot.eventbus.EventBus

class OrderEvaluateFragment :
    BaseMvvmFragment<OrderEvaluateFragment2Binding, OrderEvaluateViewModel>() {
    /**
     * Filled by the ARouter injector from the "ORDER_TRANSFER_OBJECT" argument; until then it is
     * an empty bean, so orderNo, storeNo and serviceType are read only after injection.
     */
    @JvmField
    @Autowired(name = "ORDER_TRANSFER_OBJECT")
    var orderBean: OrderListBean = OrderListBean()
    /**
     * True while a picture upload or submit is in progress, which makes uploadAndSubmit return
     * early; it goes back to false on upload failure, on any errorInfo, or when a comment exceeds
     * 250 characters.
     */
    var canClickSubmit = false
    /**
     * Set by editDisable() after a successful evaluation; takePhotoOrCamera returns at once while
     * it is true.
     */
    var editDisable = false
    private var mCurrentSize = 0 //当前选择的图片张数

    override fun onBindViewModel(): Class<OrderEvaluateViewModel> =
        OrderEvaluateViewModel::class.java

    override fun onBindViewModelFactory(): ViewModelProvider.Factory {
        return ViewModelFactory.getInstance(BaseApplication.getApplication())!!
    }

    /**
     * Registers the four observers with this fragment as lifecycle owner; the requests they answer
     * are started in initData and uploadAndSubmit.
     */
    override fun initViewObservable() {
        mViewModel.orderDetailBean?.observe(this) { detailBeanXBaseResponse ->
            if (detailBeanXBaseResponse.data == null) return@observe
            var deliverTimeText = ""
            // Actual arrival time wins; only when ata is null or empty does eta get shown, both
            // formatted as dd/MM/yyyy HH:mm, and with neither the label is set to "".
            if (detailBeanXBaseResponse.data?.orderDetailForUser?.deliveryInfo?.ata == null ||
                detailBeanXBaseResponse.data?.orderDetailForUser?.deliveryInfo?.ata == ""
            ) {
                // 当餐未送出的情况
                deliverTimeText = detailBeanXBaseResponse.data?.orderDetailForUser?.deliveryInfo?.eta?.let {
                    DateFormatUtils.getSdfTime(it, DateFormatUtils.getSimpleFormat("dd/MM/yyyy HH:mm"))
                } ?: ""
            } else {
                deliverTimeText =
                    detailBeanXBaseResponse.data?.orderDetailForUser?.deliveryInfo?.ata?.let {
                        DateFormatUtils.getSdfTime(it, DateFormatUtils.getSimpleFormat("dd/MM/yyyy HH:mm"))
                    }?: ""
            }
            mBinding?.tvRiderTime?.text = deliverTimeText
        }
        // On success the form becomes read-only: ratings switch to indicator mode, the adapters
        // and inputs are disabled, and then the fragment pops itself.
        mViewModel.evaluateSuc?.observe(this) {
            clearStatus()
            mBinding?.submitTv?.isEnabled = false
            mBinding?.submitTv?.visibility = View.INVISIBLE
            //提交评价后评分不可修改
            mBinding?.deliveryStarRb?.setIsIndicator(true)
            mBinding?.dinnerStarRb?.setIsIndicator(true)
            // Other screens are told to reload through the detail view models' shared LiveData and
            // an EventBus order-list event, so they reflect the new evaluation.
            OrderDetailViewModel.refreshDetailEvent?.postValue(RefreshDataEvent())
            SubOrderViewModel.refreshDetailEvent?.postValue(RefreshDataEvent())
            EventBus.getDefault()
                .post(RefreshOrderListEvent("12"))
            TopSnackUtil.showWarningTopSnack(mBinding?.submitTv, getString(R.string.hint_for_rating),36)
            editDisable()
            pop()
        }
        // Replaces the goods rows; each row's dislike value is read back in submitEvaluate.
        mViewModel.goodsList?.observe(this) { listBaseResponse ->
            goodsAdapter.setNewData(listBaseResponse.data)
        }
        // Also receives the upload failure posted by uploadAndSubmit, so every failed path hides
        // loading, clears the submit guard and shows one confirm dialog.
        mViewModel.errorInfo?.observe(this) {
            clearStatus()
            canClickSubmit = false
            getCommonConfirmDialog(
                mActivity,
                "",
                it,
                "",
                getString(R.string.confirm),
                {},
                {},
                true
            ).show()
        }
    }

    /**
     * Passes true to both adapters' disable switches and redraws all rows so existing items pick
     * it up; the comment fields and the anonymity toggle are switched off as well.
     */
    private fun editDisable() {
        editDisable = true
        pictureAdapter.clearDisAble(true)
        pictureAdapter.notifyDataSetChanged()
        mBinding?.contentRiderEdt?.isEnabled = false
        mBinding?.root?.getEditText(R.id.content_edt)?.isEnabled = false
        goodsAdapter.disableRb(true)
        goodsAdapter.notifyDataSetChanged()
        mBinding?.tvAno?.isEnabled = false
    }

    /**
     * Gallery picks and UCrop results come back through onActivityResult under these codes; camera
     * shots use PictureConfig.CHOOSE_REQUEST instead.
     */
    private var REQUESTCODE_SELECT_SYSTEM_PHOTO = 1001
    private val REQUESTCODE_SELECT_CROP_PHOTO = 1002   //请求码

    override fun onBindLayout(): Int {
        return R.layout.order_evaluate_fragment2
    }
    var pictureAdapter = PictureListAdapter()
    var goodsAdapter = EvaluateGoodAdapter()

    /**
     * Builds the static parts: title bar, store header, the two lists and the pickup-only layout.
     */
    override fun initView() {
        clearStatus()
        setTitle(getString(R.string.Evaluate))
        context?.let { TopBarUtil.initRightEvaluateView(TopBarUtil.RIGHTEVALUATEYUMNOW, it, mSimpleTitleBar.rightCustomView.findViewById(com.chaos.lib_common.R.id.tv1_right)) }
        //店铺名称 store name
        mBinding?.storeNameTv?.text = orderBean.storeName?.getName()
        GlideAdvancedHelper.getInstance(
            context,
            mBinding?.storeLogoIv
        ).setPlaceholder(R.mipmap.store_default_round)
            .setError(R.mipmap.store_default_round)
            .setUrl(orderBean.storeLogo)
            .setCircle(false)
            .setCorner(dp(2))
            .loadImage()
        val goodsRecyclerView = mBinding?.root?.getRecycleView(R.id.goods_recyclerView)
        val imageRecyclerView = mBinding?.root?.getRecycleView(R.id.pic_recycle)
        goodsRecyclerView?.layoutManager = LinearLayoutManager(context)
        goodsRecyclerView?.adapter = goodsAdapter
        // Four-column picture grid with 3dp gaps between cells.
        val layoutManager = GridLayoutManager(context, 4)
        imageRecyclerView?.layoutManager = layoutManager
        imageRecyclerView?.adapter = pictureAdapter
        imageRecyclerView?.addItemDecoration(
            DividerGridItemSpaceDecoration(
                4,
                DensityUtil.dip2px(context, 3f),
                false
            )
        )
        // This empty entry is the add-picture slot and stays last: new pictures are inserted at
        // size - 1, uploadAndSubmit skips empty paths, and size > 1 means at least one real
        // picture.
        pictureAdapter.addData("")

        // Returning false lets the ScrollView still scroll; the listener only hides the keyboard
        // on touch-down and on drag.
        mBinding?.scrollView?.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> hideSoftInput()
                MotionEvent.ACTION_MOVE -> hideSoftInput()
            }
            false
        }

        // With serviceType "20", submitEnable later demands only the store rating, because the
        // delivery rating bar is hidden here.
        if (orderBean.serviceType == "20") {
            //自提订单，无配送界面
            mBinding?.deliveryCl?.visibility = View.GONE
            mBinding?.notice?.text = getString(R.string.delivery_evaluate_top_notice_pick_up)
        }
    }

    /**
     * Both requests are keyed by the injected order number.
     */
    override fun initData() {
        mViewModel.getGoodsList(orderBean.orderNo)
        mViewModel.getOrderDetail(orderBean.orderNo)
    }

    override fun initListener() {
        super.initListener()
        // Assumes the layout contains content_edt; the same view is reused by the listeners below.
        val editText = mBinding?.root?.getEditText(R.id.content_edt)!!
        mBinding?.dinnerCl?.setOnClickListener {
            hideSoftInput()
            editText.clearFocus()
        }
        mBinding?.deliveryCl?.setOnClickListener {
            hideSoftInput()
            editText.clearFocus()
        }
        mBinding?.rootLayout?.setOnClickListener {
            hideSoftInput()
            editText.clearFocus()
            mBinding?.contentRiderEdt?.clearFocus()
        }
        // The tag works as a two-state toggle, "1" for checked and "0" for unchecked, and
        // submitEvaluate reads it; any tag other than "0", null included, falls into the else
        // branch and becomes "0".
        mBinding?.tvAno?.setOnClickListener {
            if (mBinding?.tvAno?.tag.toString() == "0") {
                mBinding?.tvAno?.tag = "1"
                mBinding?.tvAno?.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.checked_selectted, 0, 0, 0)
            } else {
                mBinding?.tvAno?.tag = "0"
                mBinding?.tvAno?.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.checked_unselectted, 0, 0, 0)
            }
        }
        // The add slot opens the picker; tapping a picture previews the path at that adapter
        // position.
        pictureAdapter.setChildClickLs(object : PictureListAdapter.IChildClickListener {
            override fun onTakePicClick() {
                takePhotoOrCamera()
            }

            override fun onContentClick(v: ImageView, position: Int) {
                hideSoftInput()
                context?.let { RefundFragment.showImage(it, v, pictureAdapter.data[position]) }
            }
        })

        // Indexed by the whole-star rating, so 0 through 5 map onto these six texts.
        val rateLevels = intArrayOf(
            R.string.comment_rate_level_0,
            R.string.comment_rate_level_1,
            R.string.comment_rate_level_2,
            R.string.comment_rate_level_3,
            R.string.comment_rate_level_4,
            R.string.comment_rate_level_5
        )
        // The first non-zero change reveals the rider labels, comment box and counter; ratings
        // above 3 load the positive label set, so 4 shows six positive labels and 3 shows seven
        // negative ones, then the submit button is re-evaluated.
        mBinding?.deliveryStarRb?.onRatingBarChangeListener =
            RatingBar.OnRatingBarChangeListener { ratingBar: RatingBar, v: Float, b: Boolean ->
                var v = v.toInt()
                mBinding?.deliveryRateIv?.setText(rateLevels[v.coerceAtMost(rateLevels.size)])
                mBinding?.deliveryRateIv?.visibility = if (v == 0) View.GONE else View.VISIBLE
                if (mBinding?.contentRiderEdt?.visibility == View.GONE) {
                    mBinding?.deliveryLabels?.visibility = View.VISIBLE
                    mBinding?.contentRiderEdt?.visibility = View.VISIBLE
                    mBinding?.countsRiderTv?.visibility = View.VISIBLE
                }
                riderEvaluateLabel(v > 3)
                submitEnable()
            }
        // The goods feedback block is shown only while the store rating is non-zero.
        mBinding?.dinnerStarRb?.onRatingBarChangeListener =
            RatingBar.OnRatingBarChangeListener { ratingBar: RatingBar, v: Float, b: Boolean ->
                var v = v.toInt()
                mBinding?.diningnerRateIv?.setText(rateLevels[v.coerceAtMost(rateLevels.size)])
                mBinding?.diningnerRateIv?.visibility = if (v == 0) View.GONE else View.VISIBLE
                mBinding?.root?.getConstraintLayout(R.id.layout_evaluate_goods)?.visibility =
                    if (v == 0) View.GONE else View.VISIBLE
                submitEnable()
            }

        mBinding?.submitTv?.setOnClickListener {
            uploadAndSubmit()
        }
        // Shows the running length against 250, e.g. typing "hello" shows "5/250"; the limit is
        // enforced only in submitEvaluate.
        mBinding?.contentRiderEdt?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                val sb = StringBuilder()
                sb.append(editable.toString().length)
                sb.append("/250")
                mBinding?.countsRiderTv?.text = sb.toString()
            }
        })
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                val sb = StringBuilder()
                sb.append(editable.toString().length)
                sb.append("/250")
                mBinding?.root?.getTextView(R.id.counts_tv)?.text = sb.toString()
            }
        })

        // Called last, after every bound view exists, because it dereferences them with !!.
        getKeybordHight()
    }

    /**
     * Clears focus and the keyboard first, then asks for photo permissions before offering camera
     * or gallery.
     */
    @SuppressLint("CheckResult")
    private fun takePhotoOrCamera() {
        if (editDisable) {
            return
        }
        hideSoftInput()
        mBinding?.root?.getEditText(R.id.content_edt)?.clearFocus()
        mBinding?.contentRiderEdt?.clearFocus()
        requestPermissionPhotoSelect({
            val currentCount = pictureAdapter.data.size
            // Eleven entries means ten pictures plus the add slot; at that count the chooser is
            // not shown.
            if (currentCount == 11) return@requestPermissionPhotoSelect
            showBottomChoiceDialog(
                context?.getString(R.string.camera)!!,
                context?.getString(R.string.photo)!!,
                { which, _ ->
                    when (which) {
                        // Index 0 is the camera: PictureSelector takes a square-cropped shot whose
                        // result comes back as CHOOSE_REQUEST. Index 1 is the system gallery,
                        // whose pick is cropped by startUCrop.
                        0 -> {
                            val model = PictureSelector.create(this)
                                .openCamera(SelectMimeType.ofImage())
                            crop(model, 1f, 1f).forResultActivity(PictureConfig.CHOOSE_REQUEST)
                            fixPictureSelectorActivityNotClose(mBinding?.root)
                        }
                        1 -> {
                            // 记录调用相册时的当前数量
                            mCurrentSize = currentCount
                            // 调用相册
                            startActivityForResult(
                                Intent(
                                    Intent.ACTION_PICK,
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                                ),
                                REQUESTCODE_SELECT_SYSTEM_PHOTO
                            )
                        }
                    }
                }
            )
        })
    }

    /**
     * Rebuilds the rider label chips for the rating's mood: six positive texts or seven negative
     * ones, with selection shown by text colour and isSelected.
     */
    private fun riderEvaluateLabel(goodEva: Boolean) {
        val rateLevels = if (goodEva) intArrayOf(
            R.string.delivery_rider_evaluate_1_0, R.string.delivery_rider_evaluate_1_1,
            R.string.delivery_rider_evaluate_1_2, R.string.delivery_rider_evaluate_1_3,
            R.string.delivery_rider_evaluate_1_4, R.string.delivery_rider_evaluate_1_5) else
            intArrayOf(
            R.string.delivery_rider_evaluate_0, R.string.delivery_rider_evaluate_1,
            R.string.delivery_rider_evaluate_2, R.string.delivery_rider_evaluate_3,
            R.string.delivery_rider_evaluate_4, R.string.delivery_rider_evaluate_5,
            R.string.delivery_rider_evaluate_6)
        val labels = ArrayList<String>()
        for (i in rateLevels.indices) {
            labels.add(getString(rateLevels[i]))
        }
        mBinding?.deliveryLabels?.setLabels(labels)
        mBinding?.deliveryLabels?.setOnLabelSelectChangeListener(object :
            LablesView.OnLabelSelectChangeListener {
            override fun onLabelSelectChange(
                label: TextView?,
                data: Any?,
                isSelect: Boolean,
                position: Int
            ) {
                if (isSelect) {
                    // Selected labels use color_FC2040 and unselected ones color_999999.
                    label?.setTextColor(resources.getColor(R.color.color_FC2040))
                } else {
                    label?.setTextColor(resources.getColor(R.color.color_999999))
                }
                label?.isSelected = isSelect;
            }
        })
    }

    /**
     * Focus is cleared on both comment fields and the keyboard hidden, so no input keeps focus
     * while the view is torn down.
     */
    override fun onDestroyView() {
        mBinding?.contentRiderEdt?.clearFocus()
        super.onDestroyView()
        mBinding?.root?.getEditText(R.id.content_edt)?.clearFocus()
        hideSoftInput()
    }

    /**
     * Installs the resize workaround and a keyboard listener that pads and scrolls the ScrollView
     * so the store comment box stays visible while typing.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun getKeybordHight() {
        val dinnerCl = mBinding?.dinnerCl!!
        val layoutEvaluateGoods =
            mBinding?.root?.getConstraintLayout(R.id.layout_evaluate_goods)!!
        val contentCll = mBinding?.root?.getConstraintLayout(R.id.content_cll)!!
        val scrollView = mBinding?.scrollView!!
        AndroidBug5497Workaround.assistActivity(context as Activity?)
        SoftKeyBoardListener.setListener(context as Activity?,
            object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
                override fun keyBoardShow(height: Int) {
                    if (context == null) return
                    if (mBinding?.contentRiderEdt?.isFocused == true) {
                        return
                    }
                    // The sum of the nested tops gives the comment box's offset inside the scroll
                    // content, minus 20dp; e.g. tops 400 + 300 + 100 with 20dp = 60px gives 740px
                    // of padding and a scroll to 740.
                    var padding =
                        dinnerCl.top + layoutEvaluateGoods.top + contentCll.top - DensityUtil.dip2px(
                            context,
                            20f
                        )
                    scrollView.setPadding(0, 0, 0, padding);
                    scrollView.smoothScrollTo(0, padding);
                }

                override fun keyBoardHide(height: Int) {
                    if (context == null) return
                    if (scrollView == null) return
                    // The rider field is skipped on show and hide, because the padding logic only
                    // targets the store comment box.
                    if (mBinding?.contentRiderEdt?.isFocused == true) {
                        return
                    }
                    // On hide the bottom padding goes back to 80dp.
                    scrollView.setPadding(0, 0, 0, DensityUtil.dip2px(context, 80f));
                    scrollView.smoothScrollTo(0, scrollView.top);
                }
            })
    }

    /**
     * Collects all form values and calls evaluateOrder; images is null when no picture was
     * attached, otherwise the uploaded URLs.
     */
    fun submitEvaluate(images: List<String>?) {
        val orderNo = orderBean.orderNo

        val storeNo = orderBean.storeNo

        // 配送评分
        var deliverys = mBinding?.deliveryStarRb?.rating?.toInt().toString()
        // 商家评分
        var stores = mBinding?.dinnerStarRb?.rating?.toInt().toString()

        //商品评分
        val commodityReviewDTOS = goodsAdapter.data.mapIndexed { index: Int, model: GoodsListBean ->
            EvaluateUploadGoodsBean(
                model.commodityId,
                orderNo,
                model.dislike.toString(),
                "YumNow",
            )
        }

        //是否匿名
        val isAnonymous = if (mBinding?.tvAno?.tag == "1") "10" else "11";

        // 配送评价
        var deliveryReviews = mBinding?.contentRiderEdt?.text?.toString()?.trim() ?: "";
        // The 250 limit is checked before the labels are appended, so it applies only to the typed
        // text.
        if (deliveryReviews.length > 250) {
            getCommonConfirmDialog(
                mActivity,
                "",
                getString(R.string.comments_limit_words),
                "",
                getString(R.string.confirm),
                {},
                {},
                true
            ).show()
            canClickSubmit = false
            return
        }
        // 添加评论字段
        mBinding?.deliveryLabels?.getSelectLabelDatas()?.forEach {
            // Selected labels are joined with commas, e.g. "fast" plus labels A and B gives
            // "fast,A,B", and an empty text gives ",A,B".
            deliveryReviews += "," + it
        }

        // 门店评价
        var storeReviews =
            mBinding?.root?.getEditText(R.id.content_edt)?.text.toString().trim();
        if (storeReviews.length > 250) {
            getCommonConfirmDialog(
                mActivity,
                "",
                getString(R.string.comments_limit_words),
                "",
                getString(R.string.confirm),
                {},
                {},
                true
            ).show()
            canClickSubmit = false
            return
        }
        // Success or failure returns through evaluateSuc or errorInfo, both observed in
        // initViewObservable.
        mViewModel.evaluateOrder(
            orderNo,
            storeNo,
            deliverys,
            stores,
            commodityReviewDTOS,
            images,
            isAnonymous,
            deliveryReviews,
            storeReviews
        )


    }

    /**
     * With real pictures present it uploads them first and submits inside the success callback;
     * otherwise it submits at once, without setting the guard.
     */
    @SuppressLint("CheckResult")
    fun uploadAndSubmit() {
        if (pictureAdapter.data.size > 1) {
            if (canClickSubmit) {
                return
            }
            canClickSubmit = true
            var fileList = ArrayList<File>()
            // Skips the empty add-slot entry and any path whose file no longer exists.
            pictureAdapter.data.forEach {
                if (!it.isNullOrEmpty() && File(it).exists()) fileList.add(File(it))
            }
            showLoadingView(null)
            LoginLoader.getInstance().uploadPhotos(fileList)
                .subscribe({
                    var imageUrls =
                        it.data.uploadResultDTOList.map { it.url }.toList()
                    submitEvaluate(imageUrls)
                }, {
                    clearStatus()
                    canClickSubmit = false
                    mViewModel.errorInfo?.postValue(getString(R.string.hint_uploadPicError))
                })
        } else {
            submitEvaluate(null)
        }
    }

    /**
     * Pickup orders need only a store rating; all other orders need both ratings above zero.
     */
    private fun submitEnable() {
        mBinding?.run {
            submitTv.isEnabled =
                if (orderBean.serviceType == "20") {
                    dinnerStarRb.rating > 0
                } else {
                    deliveryStarRb.rating > 0 && dinnerStarRb.rating > 0
                }
        }
    }

    /**
     * Crops the gallery image into a cache file named after the current millisecond time, at a 1:1
     * ratio and no larger than 800 by 800; the result comes back as REQUESTCODE_SELECT_CROP_PHOTO.
     */
    private fun startUCrop(sourceUri: Uri) {
        val fileName = System.currentTimeMillis().toString() + "_cropped.jpg"
        val destinationUri = Uri.fromFile(
            File(
                activity?.cacheDir,
                fileName
            )
        )
        val options = getUCropOptions()
        UCrop.of(sourceUri, destinationUri)
            .withAspectRatio(1F, 1F)
            .withMaxResultSize(800, 800)
            .withOptions(options)
            ?.start(requireContext(), this, REQUESTCODE_SELECT_CROP_PHOTO)
    }

    /**
     * JPEG quality 90, bottom controls visible, free-style cropping, black bars with white toolbar
     * widgets.
     */
    private fun getUCropOptions(): UCrop.Options {
        val options = UCrop.Options().apply {
            setCompressionQuality(90)
            setHideBottomControls(false)
            setFreeStyleCropEnabled(true)
            setToolbarTitle("裁剪图片")
            setStatusBarColor(Color.BLACK)
            setToolbarColor(Color.BLACK)
            setToolbarWidgetColor(Color.WHITE)
        }
        return options
    }



    /**
     * Routes three flows: UCrop results, gallery picks that still need cropping, and
     * PictureSelector camera results; the first two return early whatever their result code.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        
        when {
            requestCode == REQUESTCODE_SELECT_CROP_PHOTO -> {
                // 处理裁剪结果
                when (resultCode) {
                    RESULT_OK -> {
                        data?.let { intent ->
                            val resultUri = UCrop.getOutput(intent)
                            LogUtils.d("UCrop", "裁剪后的图片路径: $resultUri")
                            // Inserting at the last index keeps the empty add slot at the end.
                            val position = pictureAdapter.data.size - 1 // 插入到"添加"按钮前面
                            resultUri?.path?.let { pictureAdapter.addData(position, it) }
                            submitEnable()
                        }
                    }
                    UCrop.RESULT_ERROR -> {
                        if (data == null) return
                        val cropError = UCrop.getError(data)
                        LogUtils.e("UCrop", "裁剪失败: ${cropError?.message}")
                    }
                }
                return
            }
            
            // A gallery pick is not added directly; it is handed to UCrop, and only the cropped
            // file reaches the adapter.
            requestCode == REQUESTCODE_SELECT_SYSTEM_PHOTO -> {
                // 处理系统相册返回的图片 - 启动裁剪功能
                if (resultCode == RESULT_OK) {
                    val uri = data?.data
                    if (uri == null) {
                        return
                    }
                    // 启动裁剪功能
                    startUCrop(uri)
                }
                return
            }
            
            // The compressed path is preferred, then the cut path, then the real path.
            resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST -> {
                // 处理 PictureSelector 返回的图片
                val selects: ArrayList<String?> = ArrayList<String?>()
                var i = 0
                while (i < PictureSelector.obtainSelectorList(data).size) {
                    val result = PictureSelector.obtainSelectorList(data).get(i)
                    val temp = result.getCompressPath()
                        ?: result.getCutPath() ?: result.getRealPath()
                    selects.add(temp)
                    i++
                }
                var size = pictureAdapter.data.size
                // The whole selection is inserted before the add slot, and the submit state is
                // recomputed.
                pictureAdapter.addData(size - 1, selects)
                submitEnable()
            }
        }
    }

}
