/*
 * Runs an after-sales feedback form for one order. It keeps the user's choices in private fields:
 * the feedback type, refundable products and amount, the reason, the description and the uploaded
 * photo URLs. After most changes, mockData rebuilds every form section, posts the list, and then
 * calls checkEnable to publish whether submit is allowed. Network results from DataLoader and
 * LoginLoader are stored first and then trigger mockData, while failures post the error's message
 * to errorInfo. Set feedbackType before calling mockData or calRefundableProductAmount, because
 * both branch on it.
 */
package com.chaos.superapp.report.viewmodel

import android.app.Application
import com.blankj.utilcode.util.LogUtils
import com.chaos.lib_common.event.SingleLiveEvent
import com.chaos.lib_common.mvvm.viewmodel.BaseViewModel
import com.chaos.lib_common.utils.LiveDataUtil
import com.chaos.rpc.LoginLoader
import com.chaos.superapp.report.model.FeedbackAdapterBean
import com.chaos.superapp.report.model.FeedbackAdapterEnum
import com.chaos.superapp.report.model.FeedbackModel
import com.chaos.superapp.report.model.FeedbackPicEnum
import com.chaos.superapp.report.model.FeedbackPicItem
import com.chaos.superapp.report.model.FeedbackSelectReasonBean
import com.chaos.superapp.report.model.FeedbackTypeEnum
import com.chaos.superapp.report.model.RefundableAmountBean
import com.chaos.superapp.report.model.RefundableCommodityInfoModel
import com.chaos.superapp.report.model.RefundableProductBean
import com.chaos.superapp.zcommon.net.DataLoader
import java.io.File

class FeedbackViewModel(application: Application) : BaseViewModel(application) {
    var mainLoader: DataLoader = DataLoader.getInstance()
    var loginLoader: LoginLoader = LoginLoader.getInstance()

    //net error
    var errorInfo: SingleLiveEvent<String>? = LiveDataUtil.getLiveData("net error")

    //result
    val feedbackResult = SingleLiveEvent<Boolean>()

    /**
     * Each post replaces the whole list, in this order: current method, goods list (exchange or
     * refund only), reason, photos.
     */
    val feedbackAdapterList = LiveDataUtil.getLiveData(arrayListOf<FeedbackAdapterBean>())

    //reason list
    val feedbackReasonList = LiveDataUtil.getLiveData(arrayListOf<FeedbackSelectReasonBean>())

    /**
     * Set by checkEnable; true only when the commodity, reason, description and photo checks all
     * pass.
     */
    val enableSubmit = SingleLiveEvent<Boolean>()

    /**
     * Limit on uploaded photos; when the count reaches it, the add-photo slot is dropped, which
     * changes the index mapping in removePhoto.
     */
    val MAX_PHOTOS = 6

    var feedbackType = FeedbackTypeEnum.EXCHANGED.type

    /**
     * Stays null until getRefundableProduct succeeds; while it is null, the goods section is built
     * with no products.
     */
    private var _refundableProList: ArrayList<RefundableProductBean>? = null
    private var _refundableProAmount: RefundableAmountBean? = null
    private var _isSelectAllRefundablePro = false
    private var _feedbackSelectReasonBean: FeedbackSelectReasonBean? = null
    /**
     * Remote URLs in upload order, sent as they are in createFeedbackRecord.
     */
    var photoRemoteList = arrayListOf<String>()
    private var _description = ""
    /**
     * Last selection passed to calRefundableProductAmount; for exchange and refund, checkEnable
     * needs it to be non-empty.
     */
    private var _commodityInfo: ArrayList<RefundableCommodityInfoModel>? = null

    override fun onCleared() {
        super.onCleared()
        _refundableProList?.clear()
        _refundableProAmount = null
    }


    /**
     * Builds every section again from the current fields rather than patching the list, so each
     * state change only has to call this method.
     */
    fun mockData() {
        val list = arrayListOf<FeedbackAdapterBean>()
        list.add(
            FeedbackAdapterBean(
                feedbackType, FeedbackAdapterEnum.CURRENT_METHOD
            )
        )
        if (feedbackType == FeedbackTypeEnum.EXCHANGED.type || feedbackType == FeedbackTypeEnum.REFUND.type) {
            if (_refundableProList == null) {
                list.add(
                    FeedbackAdapterBean(
                        feedbackType, FeedbackAdapterEnum.GOODS_LIST
                    )
                )
            } else {
                list.add(
                    FeedbackAdapterBean(
                        feedbackType, FeedbackAdapterEnum.GOODS_LIST, _refundableProList!!,
                        _refundableProAmount, _isSelectAllRefundablePro
                    )
                )
            }
        }
        // For OTHER, any chosen reason is replaced by a fixed OTHER reason on every rebuild.
        if (feedbackType == FeedbackTypeEnum.OTHER.type) {
            _feedbackSelectReasonBean =
                FeedbackSelectReasonBean("OTHER", null, true, true)
        }
        list.add(
            FeedbackAdapterBean(
                feedbackType, FeedbackAdapterEnum.AFTER_SALES_REASON,
                selectReasonBean = _feedbackSelectReasonBean, description = _description
            )
        )
        // Example: with 2 photos the list is [add, p1, p2]; with 6 photos the add item is cleared,
        // giving [p1..p6].
        val picList = arrayListOf(
            FeedbackPicItem(
                FeedbackPicEnum.PHOTO_ADD.type,
                ""
            )
        )
        if (photoRemoteList.size == MAX_PHOTOS) {
            picList.clear()
        }
        for (it in photoRemoteList) {
            picList.add(FeedbackPicItem(FeedbackPicEnum.PHOTO_SHOW.type, it))
        }
        list.add(
            FeedbackAdapterBean(
                feedbackType, FeedbackAdapterEnum.PHOTO_LIST,
                selectReasonBean = _feedbackSelectReasonBean, picItems = picList
            )
        )

        feedbackAdapterList?.postValue(list)
        checkEnable()
    }

    fun getRefundableProduct(orderNo: String) {
        accept(mainLoader.getRefundableProduct(orderNo)
            .doOnSubscribe { showLoadingEvent?.call() }
            .doOnComplete { clearStatusViewEvent?.call() }
            .doOnError { clearStatusViewEvent?.call() }
            .subscribe({
                // Storing the products before rebuilding makes the goods section carry them.
                _refundableProList = it.data
                mockData()
            }, {
                errorInfo?.postValue(it?.message)
            })
        )
    }


    /**
     * The selection is always stored. For non-refund types the method only re-checks submit, with
     * no amount request and no rebuild. For refund, an empty selection clears the amount and
     * rebuilds without a request.
     */
    fun calRefundableProductAmount(
        orderNo: String,
        infos: ArrayList<RefundableCommodityInfoModel>,
        selectAll: Boolean
    ) {
        _commodityInfo = infos
        if (feedbackType != FeedbackTypeEnum.REFUND.type) {
            checkEnable()
            return
        }
        _isSelectAllRefundablePro = selectAll
        if (infos.size == 0) {
            _refundableProAmount = null
            mockData()
            return
        }
        accept(mainLoader.getRefundableProductAmount(orderNo, infos)
            .doOnSubscribe { showLoadingEvent?.call() }
            .doOnComplete { clearStatusViewEvent?.call() }
            .doOnError { clearStatusViewEvent?.call() }
            .subscribe({
                _refundableProAmount = it.data
                mockData()
            }, {
                errorInfo?.postValue(it?.message)
            })
        )
    }

    /**
     * With no reason chosen, an empty reason number is sent; with no selection, an empty commodity
     * list is sent.
     */
    fun createFeedbackRecord(orderNo: String) {
        accept(
            mainLoader.createFeedbackRecord(
                FeedbackModel(
                    orderNo, feedbackType, _feedbackSelectReasonBean?.no ?: "",
                    _commodityInfo ?: arrayListOf(), _description, photoRemoteList
                )
            )
                .doOnSubscribe { showLoadingEvent?.call() }
                .doOnComplete { clearStatusViewEvent?.call() }
                .doOnError { clearStatusViewEvent?.call() }
                .subscribe({
                    feedbackResult.value = true
                }, {
                    errorInfo?.postValue(it?.message)
                })
        )
    }

    /**
     * Marks as checked the server reason whose no matches selectedBean; with a null selectedBean,
     * every reason is left as returned.
     */
    fun fetchSelectedReason(selectedBean: FeedbackSelectReasonBean?) {
        accept(mainLoader.getFeedbackReason()
            .subscribe({
                selectedBean?.let { page ->
                    it.data?.forEach { item ->
                        if (page.no == item.no) {
                            item.checked = true
                        }
                    }
                }
                feedbackReasonList?.postValue(it.data)
            }, {
                errorInfo?.postValue(it?.message)
            })
        )

    }

    /**
     * Rebuilds because the reason and photo sections both carry the selected reason.
     */
    fun setSelectedReason(selectedBean: FeedbackSelectReasonBean) {
        _feedbackSelectReasonBean = selectedBean
        mockData()
    }

    /**
     * No rebuild happens here; the stored text reaches the list on the next mockData call.
     */
    fun setDescription(text: CharSequence) {
        _description = text.toString()
        checkEnable()
    }

    /**
     * Appends the returned URLs to the ones already stored; MAX_PHOTOS is not checked here.
     */
    fun uploadPhotos(photoList: List<File>) {
        accept(loginLoader.uploadPhotos(photoList)
            .doOnSubscribe { showLoadingEvent?.call() }
            .doOnComplete { clearStatusViewEvent?.call() }
            .doOnError { clearStatusViewEvent?.call() }
            .subscribe({
                LogUtils.d("uploadPhotos", "it:${it.data}")
                it.data.uploadResultDTOList.forEach { item ->
                    photoRemoteList.add(item.url)
                }
                mockData()
            }, {
                errorInfo?.postValue(it?.message)
            })
        )
    }

    fun removePhoto(index: Int) {
        // Unless the list is full, the first picture slot is the "add photo" item
        if (photoRemoteList.size == MAX_PHOTOS) {
            photoRemoteList.removeAt(index)
        } else {
            // Example: with 3 photos the list is [add, p1, p2, p3], so index 2 removes
            // photoRemoteList[1], which is p2. Index 0 is kept at 0 rather than going negative.
            photoRemoteList.removeAt(if (index - 1 < 0) 0 else index - 1)
        }
        mockData()


    }

    /**
     * Starts with every check passing except the reason, so submit stays disabled until a reason
     * is selected.
     */
    private fun checkEnable() {
        var commodityEnable = true
        var reasonEnable = false
        var desEnable = true
        var picEnable = true
        if (feedbackType == FeedbackTypeEnum.EXCHANGED.type || feedbackType == FeedbackTypeEnum.REFUND.type) {
            // Elvis binds tighter than the comparison, so a null selection counts as size 0 and
            // fails the check.
            commodityEnable = _commodityInfo?.size ?: 0 > 0
        }
        _feedbackSelectReasonBean?.run {
            reasonEnable = true
            // A reason flagged isRemark needs a non-empty description, and one flagged isPhoto
            // needs at least one uploaded photo. Any other value, null included, passes.
            if (isRemark == true) {
                desEnable = _description.isNotEmpty()
            } else {
                desEnable = true
            }
            if (isPhoto == true) {
                picEnable = photoRemoteList.size > 0
            } else {
                picEnable = true
            }
        }
        LogUtils.d("commodityEnable:$commodityEnable reasonEnable:$reasonEnable desEnable:$desEnable  picEnable:$picEnable")
        enableSubmit.value = commodityEnable && picEnable && reasonEnable && desEnable
    }
}
