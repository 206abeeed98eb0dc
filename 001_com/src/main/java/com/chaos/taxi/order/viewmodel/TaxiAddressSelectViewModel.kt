/*
 * Holds the state for picking taxi addresses and sends its requests through TaxiDataLoader. Home
 * and business addresses are created, updated and deleted remotely, and each outcome is reported
 * through homeBusinessEvent as 1 or 2. POI, special-area and ride-change lookups hand their
 * results to callbacks, and the last POI and special-area results are also kept in fields. The
 * collected-address and home/business lists are read from SharedDataRepository StateFlows. Edits
 * to the collected list are written to DataStore under the collect_address key, and deletions of
 * home or business entries go through SharedDataRepository.updateHbAddress.
 */
package com.chaos.taxi.order.viewmodel

import android.app.Application
import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.chaos.lib_common.event.SingleLiveEvent
import com.chaos.lib_common.mvvm.viewmodel.BaseViewModel
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.module_common_business.model.PointInfoBean
import com.chaos.rpc.utils.GlobalVarUtils
import com.chaos.taxi.R
import com.chaos.taxi.common.api.TaxiDataLoader
import com.chaos.taxi.common.model.SharedDataRepository
import com.chaos.taxi.common.utils.DataStoreUtils
import com.chaos.taxi.common.utils.TaxiUtils
import com.chaos.taxi.order.model.PoiResponseBean
import com.chaos.taxi.order.model.SpecialPoiResponse
import com.chaos.taxi.ride.model.RideChangeBean

import io.reactivex.disposables.Disposable

import kotlinx.coroutines.flow.StateFlow

class TaxiAddressSelectViewModel(application: Application) : BaseViewModel(application) {
    private val context: Context
        get() = getApplication()

    /** 当前地址  */
    val currentAddress = MutableLiveData<PointInfoBean>()


    /** poi message  */
    var poiBean: PoiResponseBean? = null

    /** 清除点击事件  */
    val clearStatusEvent = SingleLiveEvent<Boolean>()

    /** 添加家园公司事件  */
    val homeBusinessEvent = SingleLiveEvent<Int>()

    /** 特殊区域列表  */
    var specialAoiList: MutableList<SpecialPoiResponse> = mutableListOf()

    val polygonMap: MutableMap<String, List<Any>> = mutableMapOf()

    var hideMarkerIndex = -1

    /** 常用地址  */
    val collectAddressFlow: StateFlow<List<PointInfoBean>?> =
        SharedDataRepository.collectAddress

    /** 家园公司  */
    val homeBusinessAddressFlow: StateFlow<List<PointInfoBean>?> =
        SharedDataRepository.homeBusinessAddress


    /** 添加 */
    fun createHomeBusinessAddress(address: PointInfoBean?, type: Int) {
        // A type of 0 becomes TYPE_HOME, and any other value, such as 1 or 7, becomes
        // TYPE_BUSINESS.
        val type0 =
            if (type == 0) PointInfoBean.TYPE_HOME else PointInfoBean.TYPE_BUSINESS
        // The create and update subscriptions are passed to addToClear. The delete subscription is
        // not, so it can still update the shared address cache after the ViewModel is cleared.
        val disposable = TaxiDataLoader.getInstance().createTaxiHomeWorkAddress(
            GlobalVarUtils.getLoginName(),
            type0,
            address
        )
            .subscribe(
                { t -> homeBusinessEvent.postValue(1) }
            ) { t ->
                ToastUtil.showToast(t.message ?: "")
                // Success posts 1 and failure posts 2. A failure also shows the error message as a
                // toast, or an empty string when the message is null.
                homeBusinessEvent.postValue(2)
            }
        addToClear(disposable)
    }

    /** 更新 */
    fun updateTaxiHomeWorkAddress(address: PointInfoBean?, type: Int) {
        // This uses the same 0-to-TYPE_HOME mapping as createHomeBusinessAddress.
        val type0 = if (type == 0) PointInfoBean.TYPE_HOME else PointInfoBean.TYPE_BUSINESS
        val disposable = TaxiDataLoader.getInstance().updateTaxiHomeWorkAddress(
            GlobalVarUtils.getLoginName(),
            type0,
            address
        )
            .subscribe(
                { t -> homeBusinessEvent.postValue(1) }
            ) { t ->
                ToastUtil.showToast(t.message ?: "")
                homeBusinessEvent.postValue(2)
            }
        addToClear(disposable)
    }

    /** 删除 */
    fun deleteTaxiHomeWorkAddress(id: String, type: Int) {
        // Here the type is compared with it.type as given, with no 0/1 mapping, so callers pass
        // the PointInfoBean type constant. The success branch posts 2, the same value as its error
        // branch.
        TaxiDataLoader.getInstance().deleteTaxiHomeWorkAddress(id)
            .subscribe({ t ->
                homeBusinessEvent.postValue(2)
                // The cached list is copied before filtering. When it is null or empty, nothing is
                // written back.
                val pointInfoBeans: MutableList<PointInfoBean>? =
                    homeBusinessAddressFlow.value?.toMutableList()
                if (null == pointInfoBeans || pointInfoBeans.isEmpty()) {
                } else {
                    // Every entry of the type is removed, not just the first. For example, [home,
                    // business] with TYPE_HOME becomes [business].
                    pointInfoBeans.removeAll { it.type == type }
                    SharedDataRepository.updateHbAddress(pointInfoBeans)
                }
            }) { t ->
                ToastUtil.showToast(t.message ?: "")
                homeBusinessEvent.postValue(2)
            }
    }

    /** 获取点 */
    fun getPoiPoint(
        pointType: Int,
        latitude: Double?,
        longitude: Double?,
        onResult: (PoiResponseBean?) -> Unit
    ): Disposable {
        return TaxiDataLoader.getInstance().getPoiPoint(pointType, latitude, longitude)
            .subscribe({ rsp ->
                poiBean = rsp.data
                onResult(rsp.data)
            }) {
                onResult(null)
                ToastUtil.showToast("poi error")
            }
    }

    /** 获取特殊区域 */
    fun getSpecialAoi(
        latitude: Double,
        longitude: Double,
        onResult: (MutableList<SpecialPoiResponse>) -> Unit
    ) {
        val disposable = TaxiDataLoader.getInstance().searchSpecialAoi(latitude, longitude)
            .subscribe({ rsp ->
                specialAoiList.clear()
                // The list is cleared first, so it holds only the latest response. An entry is
                // kept only when it is non-null and has a non-empty specialArea, and its decoded
                // areas are stored on it.
                rsp?.data?.forEach {
                    it?.forEach {
                        if (it != null && !it.specialArea.isNullOrEmpty()) {
                            it.decodeAreasList = TaxiUtils.decode(it.specialArea)
                            specialAoiList.add(it)
                        }
                    }
                }
                onResult(specialAoiList)
            }) {
                // On error the list is not cleared, and whatever it held is passed on. Both
                // branches hand over the same list instance the field holds.
                onResult(specialAoiList)
            }
        addToClear(disposable)
    }

    fun rideChangeInfo(
        orderNo: String,
        endPoint: PointInfoBean?,
        onResult: (RideChangeBean?) -> Unit
    ) {
        // When the response data is null, the success branch never calls onResult. Only the error
        // branch reports null.
        val disposable = TaxiDataLoader.getInstance().rideChangeInfo(orderNo, endPoint)
            .subscribe({ ride ->
                ride.data?.let { onResult(it) }
            }) { tr ->
                ToastUtil.showToast(tr.message ?: "change error")
                onResult(null)
            }
        addToClear(disposable)
    }

    /** 添加常用地址  */
    fun collectAddress(point: PointInfoBean?, onResult: (Boolean) -> Unit) {
        // A null flow value or a null point returns without calling onResult.
        collectAddressFlow.value?.let { collectPoint ->
            if (point == null) return
            // When the list holds exactly 20 entries, a message is shown and the point is not
            // added, yet onResult still receives true.
            if (collectPoint.size == 20) {
                ToastUtil.showToast(context.getString(R.string.taxi_text_common_26))
                onResult(true)
                return
            }
            // The point is appended to a copy of the list without checking whether it is already
            // present.
            val pointInfoBeans = ArrayList<PointInfoBean>()
            pointInfoBeans.addAll(collectPoint)
            pointInfoBeans.add(point)
            // The new list goes to DataStoreUtils asynchronously, and this method does not assign
            // collectAddressFlow itself.
            DataStoreUtils.putDataJsonAsync(
                context,
                "collect_address",
                pointInfoBeans
            )
            ToastUtil.showToast(context.getString(R.string.taxi_text_common_27))
            onResult(true)
        }
    }

    /** 取消常用地址  */
    fun unCollectAddress(point: PointInfoBean?, onResult: (Boolean) -> Unit) {

        collectAddressFlow.value?.let { collectPoint ->
            val pointInfoBeans = ArrayList<PointInfoBean>()
            pointInfoBeans.addAll(collectPoint)
            // Points are matched by their "latitude,longitude" text. For example, 11.5 and 104.9
            // give "11.5,104.9", and a null point gives "null,null".
            val pointStr = point?.latitude.toString() + "," + point?.longitude.toString()
            // first entry whose coordinates match the given point
            val index = pointInfoBeans.indexOfFirst { pointInfoBean ->
                val cpointStr =
                    pointInfoBean.latitude.toString() + "," + pointInfoBean.longitude.toString()
                pointStr == cpointStr
            }

            if (index == -1) {
            } else {
                // Only the first matching entry is removed, so duplicates remain.
                pointInfoBeans.removeAt(index)
                DataStoreUtils.putDataJsonAsync(
                    context,
                    "collect_address",
                    pointInfoBeans
                )
                ToastUtil.showToast(context.getString(R.string.taxi_text_common_28))
            }
            // This runs whether or not a match was found, so callers always receive true once the
            // flow value is non-null.
            onResult(true)
        }

    }

    /** 获取home  */
    // The first home entry. It is null when the flow value is null or has no such entry.
    val home: PointInfoBean?
        get() = homeBusinessAddressFlow.value?.find { it.type == PointInfoBean.TYPE_HOME }

    /** 获取business  */
    val business: PointInfoBean?
        get() = homeBusinessAddressFlow.value?.find { it.type == PointInfoBean.TYPE_BUSINESS }
}
