package com.chaos.module_common_business.cms.view

import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.GsonUtils
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.cms.model.CMSBean
import com.chaos.module_common_business.cms.model.CMSCarBean
import com.chaos.module_common_business.cms.model.CMSCardBean
import com.chaos.module_common_business.cms.model.CMSNodeBean
import com.chaos.module_common_business.cms.model.DiscoverBean
import com.chaos.module_common_business.model.obj2Double
import com.chaos.net_utils.net.BaseResponse
import com.chaos.rpc.LoginLoader
import com.chaos.rpc.RpcService
import com.chaos.rpc.utils.GlobalVarUtils
import com.google.gson.reflect.TypeToken
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import org.json.JSONObject

class CMSViewNew : CMSViewBase() {

    private var mCardID: String? = null

    var mPageNum = 0

    var mResponse: BaseResponse<CMSBean>? = null

    private val mDisposables = CompositeDisposable()

    private var mWaterFallCategoryUrl: String = ""

    private var mWaterFallCategoryType: String = ""

    private var mPageSize = 0

    private var mLoadMoreUrl: String = ""

    /**
     * 更新指定 cardID 下内容
     */
    private fun updateDataSource(
        url: String,
        posCard: Int,
        posNodes: Int,
        lat: String?,
        lon: String?,
        mapMore: Map<String, Any>?,
        queryParam: String?,
        cardLabel: String?,
        onComplete: (() -> Unit)? = null
    ) {
        //根据指定ID 请求对应数据更新到指定的 card/nodes 位置
        val map = HashMap<String, Any>()
        val cmsCard = CMSCardBean("", "", cardLabel, "", null, null, "")
        // A missing coordinate is sent as 0.0 rather than left out.
        val geo = CommonApiLoader.Companion.Location(lat?.obj2Double() ?: 0.0, lon?.obj2Double() ?: 0.0)
        // The switch reads the itemType of a card built only from cardLabel. Each type picks its
        // own key names ("space"/"geo" or "type"/"geoPointDTO"). Types 32 and 33 send raw lat/lon
        // strings instead of the parsed location.
        when (cmsCard.itemType) {
            26 -> {
                map["space"] = "ADS001"
                map["geo"] = geo
                map["operatorNo"] = GlobalVarUtils.getOperatorNo()
            }
            27 -> {
                map["type"] = "TT001"
                map["geoPointDTO"] = geo
            }
            28 -> {
                map["space"] = "ADS002"
                map["geo"] = geo
                map["operatorNo"] = GlobalVarUtils.getOperatorNo()
            }
            29 -> {
                map["type"] = "TT003"
                map["geoPointDTO"] = geo
            }
            30 -> {
                map["type"] = "TT002"
                map["geoPointDTO"] = geo
                map["newPromotionTag"] = true
            }
            31 -> {
                map["space"] = "ADS005"
                map["geo"] = geo
                map["operatorNo"] = GlobalVarUtils.getOperatorNo()
            }
            32, 33 -> {
                if (lat != null) {
                    map["lat"] = lat
                }
                if (lon != null) {
                    map["lon"] = lon
                }
            }
        }

        val location: MutableMap<String, String?> = HashMap<String, String?>()
        val channel = mChannel
        if (!channel.isNullOrEmpty()) {
            map.put("channel", channel)
        }
        if (!queryParam.isNullOrEmpty()) {
            map.put("queryParam", queryParam)
        }
        val cardId = mCardID
        if (!cardId.isNullOrEmpty()) {
            map.put("cardId", cardId)
        }

        mapMore?.let {
            // Entries from mapMore are merged after channel, queryParam and cardId, so they
            // replace those keys. Location, operatorNo and areaCode are written later and replace
            // any value mapMore gave them.
            map.putAll(mapMore)
        }


        if (lat != null) {
            location["lat"] = lat
        }
        if (lon != null) {
            location["lon"] = lon
        }
        map["location"] = location
        // When logged in, this replaces any operatorNo set by the switch or by mapMore.
        if (LoginLoader.getInstance().isLogin()) {
            map["operatorNo"] = GlobalVarUtils.getOperatorNo()
        }
        val cityCode = mCityCode
        if (cityCode != null) {
            map["areaCode"] = cityCode
        }
        // Paging fields are added only when the url contains the load-more url. The success branch
        // at 143 needs an exact match before it routes to the waterfall list.
        if (mLoadMoreUrl.isNotEmpty() && url.contains(mLoadMoreUrl)) {
            // Pre-increment, so a fresh counter of 0 sends pageNum 1 on the first load-more
            // request. Each failure path below decrements it again, so a failed page is asked for
            // once more on the next call.
            map["pageNum"] = ++mPageNum
            map["pageSize"] = mPageSize
            map["contentCategory"] = mWaterFallCategoryType
        }
        CommonApiLoader.getInstance()
            .getObservableRequest(RpcService.getInstance().getmBaseServerUrl() + url.removePrefix("/"), map)
            .doOnSubscribe {
                // Collected so every pending request can be disposed together.
                mDisposables.add(it)
            }.subscribe(Consumer { response: BaseResponse<Any>? ->
                if (response == null || response.data.toString().isEmpty()){
                    mOnLoadMoreCallBack?.onLoadMoreResult(isSuccess = false)
                }else if (response?.rspCd == "00000") {
                    val dataStr = response.data.toString()
                    // Waterfall list and category responses return early. They skip the card
                    // update, the empty-view check and the trailing onComplete, so each calls
                    // onComplete itself.
                    if (mLoadMoreUrl.isNotEmpty() && url == mLoadMoreUrl) {
                        updateWaterFallListUI(dataStr, map["contentCategory"].toString())
                        if (onComplete != null) {
                            onComplete()
                        }
                        return@Consumer
                    }

                    if (mWaterFallCategoryUrl.isNotEmpty() && url == mWaterFallCategoryUrl) {
                        updateWaterFallCategoryUI(dataStr)
                        if (onComplete != null) {
                            onComplete()
                        }
                        return@Consumer
                    }
                    // While only the driver status is being refreshed, the home info response
                    // changes no cards.
                    if (url == "go-now/app/user/getPageHomeInfoV3" && isUpdateDriverStatus) {
                        if (onComplete != null) {
                            onComplete()
                        }
                        return@Consumer
                    }

                    // Returning from run on any parse error skips updateData. The empty-view check
                    // and onComplete after the block still run.
                    if (mResponse?.data?.cards?.isNotEmpty() == true) run {
                        try {
                            // 更新指定位置
                            if (posNodes != -1) {
                                // With a node position set, only the "count" field of the payload
                                // is stored. It falls back to "0" when absent.
                                var nodeData = JSONObject(dataStr).getJSONObject("data").optString("count", "0")
                                //更新Node 数据
                                mResponse?.data?.cards?.takeIf { it.size >= posCard + 1 }
                                    ?.get(posCard)?.nodes?.takeIf { it.size >= posNodes + 1 }?.get(posNodes)?.apply {
                                        this.nodeData = nodeData
                                    }
                            } else if (posCard != -1 && posNodes == -1) {
                                //更新 Card 数据
                                var cardData = JSONObject(dataStr).optString("data", "")
                                //有新数据就使用新的数据刷新
                                if (cardData.isNotEmpty()) {
                                    val cmsCardBean = mResponse?.data?.cards?.takeIf { it.size >= posCard + 1 }?.get(posCard)
                                    // For home info, an existing driverStatusBean in the current
                                    // card data is carried over into the newly parsed car data, so
                                    // a card refresh does not drop the driver status.
                                    if (url == "go-now/app/user/getPageHomeInfoV3"){
                                        if (cmsCardBean?.cardData.isNullOrEmpty()){
                                            cmsCardBean?.cardData = cardData
                                        }else{
                                            val carBean: CMSCarBean = com.blankj.utilcode.util.GsonUtils.fromJson<CMSCarBean>(
                                                cmsCardBean?.cardData,
                                                object : TypeToken<CMSCarBean>() {}.type
                                            )
                                            if (carBean.driverStatusBean != null){
                                                val newCarBean: CMSCarBean = com.blankj.utilcode.util.GsonUtils.fromJson<CMSCarBean>(
                                                    cardData,
                                                    object : TypeToken<CMSCarBean>() {}.type
                                                )
                                                newCarBean.driverStatusBean = carBean.driverStatusBean
                                                cmsCardBean?.cardData = GsonUtils.toJson(newCarBean)
                                            }else{
                                                cmsCardBean?.cardData = cardData
                                            }
                                        }
                                    }else{
                                        cmsCardBean?.cardData = cardData
                                    }

                                    //更新 nodes 数据
                                    // 获取 nodes 节点，判断 nodes 节点是否有数据;
                                    // 如果有，就把 nodes 数据字符串转换为 List<CMSNodeBean> 再赋值给 cmsCardBean.nodes
                                    try {
                                        // A parse failure here is swallowed. The cardData already
                                        // assigned above is kept, and the nodes stay unchanged.
                                        val dataJsonObj = JSONObject(cardData)
                                        val nodesArray = dataJsonObj.optJSONArray("nodes")
                                        if (nodesArray == null || nodesArray.length() == 0) {
                                            // 如果 nodes 节点为空，什么都不做，保持原有的 cardBean 即可
                                        } else {
                                            // 如果 nodes 节点不为空，把 nodes 节点中的每一个 node 赋值给 CMSNodeBean
                                            // 然后，把 node list 赋给 cmsCardBean nodes
                                            val nodesList = ArrayList<CMSNodeBean>()
                                            val nodesArrayto = dataJsonObj.optJSONArray("nodes")
                                            nodesArrayto?.let {
                                                for (i in 0 until it.length()) {
                                                    // Each raw node JSON is kept as a string in
                                                    // nodeData, and the other fields are left empty.
                                                    val node = CMSNodeBean(
                                                        nodeData = it[i].toString(),
                                                        itemNo = "", nodeStyle = "", nodeType = ""
                                                    )
                                                    nodesList.add(node)
                                                }
                                                if (nodesList.isNotEmpty()) {
                                                    //说明需要更新 cmsCardBean 的 nodes
                                                    cmsCardBean?.nodes = nodesList
                                                }

                                            }
                                        }
                                    } catch (e: Exception) {
                                    }
                                    // A remote config value of "off" writes the card object back
                                    // into the list at posCard.
                                    if (FirebaseHelper.getInstance().getValue("fix_dateSource_update").asString() == "off"){
                                        mResponse?.data?.cards?.takeIf { it.size >= posCard + 1 && cmsCardBean != null }?.set(posCard,cmsCardBean as CMSCardBean)
                                    }
                                } else {
                                    // 没有新数据，移除这个 card
                                    mResponse?.data?.cards?.removeAt(posCard)
                                }
                            }
                        } catch (e: Exception) {
                            return@run
                        }
                        updateData(mResponse)
                    }
                } else if (url.contains(mLoadMoreUrl)) {
                    //加载数据请求失败
                    mPageNum--
                    mOnLoadMoreCallBack?.onLoadMoreResult(false)
                }
                //检测数据是否为空或者全是空数据
                if (checkCMSCardISEmptyOrAllDate(mResponse)) {
                    //CMS 数据全为空
                    showEmptySelectAddressView()
                } else {
                    showEmptySelectAddressView(false)
                }
                if (onComplete != null) {
                    onComplete()
                }
            }, Consumer { throwable: Throwable? ->
                showEmptySelectAddressView(false)
                // Uses contains as in the request setup. A network error on a load-more url rolls
                // the page counter back.
                if (url.contains(mLoadMoreUrl)) {
                    //加载数据请求失败
                    mPageNum--
                    mOnLoadMoreCallBack?.onLoadMoreResult(false)
                }
                if (onComplete != null) {
                    onComplete()
                }
            })
    }

    private var isUpdateDriverStatus = false
    //更新代驾状态
    private fun updateDriverStatus(){
        // The uncompleted-order check is only made for a logged-in user.
        if (!LoginLoader.getInstance().isLogin()) {
            return
        }
        CommonApiLoader
            .checkUncompletedOrder()
            .doOnSubscribe {
                mDisposables.add(it)
            }.subscribe(Consumer {
            if (it?.data == null){
                return@Consumer
            }
            var cardBean:CMSCardBean? = null
            // A value of -1 means no card of type 32 or 33 was found. getOrNull(-1) then yields
            // null, and no card is written or notified.
            var i = -1
            var dataStr:String? = null
            // 取最后一个车相关的 card
            mResponse?.data?.cards?.forEachIndexed { index, card ->
                if (card.itemType == 32 || card.itemType == 33){
                    dataStr = card.cardData
                    i = index
                }
            }
            // Missing card data starts from an empty CMSCarBean, so the driver status can still be
            // attached.
            val carBean: CMSCarBean = if (!dataStr.isNullOrEmpty()){
                com.blankj.utilcode.util.GsonUtils.fromJson<CMSCarBean>(dataStr, object : TypeToken<CMSCarBean>() {}.type)!!
            }else{
                CMSCarBean()
            }
            carBean.driverStatusBean = it.data
            cardBean = mResponse?.data?.cards?.getOrNull(i)
            cardBean?.cardData = GsonUtils.toJson(carBean)
            if (i >= 0){
                if (cardBean != null) {
                    mResponse?.data?.cards?.set(i, cardBean)
                }
                // Only the changed position is redrawn. The whole response is not rebuilt.
                mCMSCardViewAdapter?.notifyItemChanged(i)
            }
        },Consumer<Throwable> {
        })
    }

    companion object{
        fun checkDiscoverListDelivery(type:String?,data: List<DiscoverBean>?){
            //类型为 "12" 时，把 pageTemplateType 赋值
            if (type == "12" && data != null){
                // Every item in the list receives the same template type "12".
                data.forEach {
                    it.pageTemplateType = type
                }
            }
        }
    }

}
