package com.chaos.taxi.map.ui

import android.graphics.Bitmap
import android.graphics.Point
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import chaos.glidehelper.DensityUtil
import com.chaos.taxi.map.model.RouteMarkerStyle
import com.chaos.taxi.order.widget.RippleView
import com.fenmemex.map.PointInfoBean
import com.google.android.gms.maps.model.LatLng
import com.networkbench.agent.impl.fragmentadapt.FragmentTrackHelper
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Base for map fragments; every map operation is an open no-op or returns null, so a subclass must
 * override what it uses, and callers must handle a null result.
 */
abstract class BaseMapInterfaceFragment : Fragment() {
    // 监听器
    var listener: MapListener? = null
        @JvmName("setMapListener") set

    fun setListener(listener: MapListener?) {
        this.listener = listener
    }

    //坐标转换
    var mapIsMapBox: Boolean = false

    //目标缩放比率
    var currentZoom = DEFAULT_ZOOM

    //震动对象
    var rippleView: RippleView? = null

    /**
     * Flag subclasses set around zoom gestures; the base class never reads it.
     */
    var scaleListener = false

    /**
     * Flag subclasses can use to mark a gesture-driven camera move, matching isGestureMove in
     * onCameraIdled.
     */
    var gestureMoveTag = false

    /**
     * 获取地图坐标
     */
    open fun fromScreenLocation(point: Point): LatLng? = null

    /**
     * 设置中心标记点文字
     */
    open fun setCenterMarkerText(
        title: String,
        address: String,
        subTitle: String? = null,
        locationStyle: Int = 0,
    ) {
    }
    /**
     * 点击打车 - 地图缩放 - 传过来地址
     * ORDER_SINGLE_START_SWITCH,[ORDER_SINGLE_END]
     *
     * ORDER_SINGLE_START,[ORDER_SINGLE_END] 创建订单（多站点）
     *
     * ORDER_MULTI_START,[ORDER_MULTI_END] 创建订单（多站点）
     *
     * ORDER_SINGLE_END,[ORDER_SINGLE_END]
     *
     * ORDER_MULTI_MIDDLE_END,[ORDER_SINGLE_END]
     */
    open fun setCenterMarkerStyle(style: Int = 0) {}

    /**
     * 点击打车 - 地图缩放 - 传过来地址
     * 获取当前样式
     */
    open fun getCenterMarkerStyle(): Int = 0

    /**
     *
     * ORDER_SINGLE_START,[ORDER_SINGLE_END] 创建订单（多站点）
     *
     * ORDER_MULTI_START,[ORDER_MULTI_END] 创建订单（多站点）
     *
     * ORDER_SINGLE_END,[ORDER_SINGLE_END]
     *
     * ORDER_MULTI_MIDDLE_END,[ORDER_SINGLE_END]
     */
    open fun setCenterMarkerGone() {}

    /**
     * 创建ICON
     */
    open fun createRouteAddressMarker(
        address: String,
        style: RouteMarkerStyle,
        resId: Int? = null
    ): View? = null

    /**
     * 地址标记
     * @param target 位置
     * @param address 地址
     * @param style 样式
     */
    open fun addRouteAddressMarker(
        target: LatLng,
        address: String,
        style: RouteMarkerStyle,
        tag: String = "",
        u: Float = 0.5f,
        v: Float = 1.0f,
        resId: Int? = null
    ): Any? = null

    /**
     * 普通Icon标记
     * @param target 位置
     * @param resId 图片id
     */
    open fun addRouteMarker(
        target: LatLng,
        resId: Int,
        u: Float = 0.5f,
        v: Float = 1.0f,
        rotation: Float = 0.0f
    ): Any? = null

    /**
     * 替换Marker
     * @param any 替换Marker
     * @param target 位置
     * @param rotation 旋转
     * @param icon 图片
     */
    open fun replaceMarker(
        any: Any?,
        target: LatLng,
        rotation: Float?,
        icon: Bitmap?,
        onResult: ((Any) -> Unit)? = null
    ) {
    }

    /**
     * 移除marker
     * @param any 对象
     */
    open fun reMoveMarker(any: Any?) {}

    /**
     * 设置最小/最大缩放级别
     */
    open fun setMinMaxZoomPreference(min: Double = 0.0, max: Double = 0.0) {}

    /**
     * 获取当前位置
     */
    open fun getLastLocation(showDialog: Boolean = true, setDefault: Boolean = true, onResult: ((LatLng) -> Unit)) {}

    //改为suspend
    suspend fun getLastLocationSuspend(
        showDialog: Boolean,
        setDefault: Boolean,
    ): LatLng = suspendCoroutine { cont ->
        getLastLocation(showDialog, setDefault) { latLng ->
            cont.resume(latLng)
        }
    }

    /**
     * 获取当前位置(连续定位)
     */
    open fun getMyLocation(onResult: ((LatLng) -> Unit)) {}

    /**
     * 获取当前位置
     */
    open fun getFastLocation(onResult: ((LatLng) -> Unit)) {}

    /**
     * 获取更新位置（不断更新定位，传入方向值）
     */
    open fun updatesMyLocation(onResult: ((LatLng, Float) -> Unit)) {}

    /**
     * Counterpart of updatesMyLocation; no-op here.
     */
    open fun removeUpdatesMyLocation() {}

    /**
     * 显示我的位置
     */
    open fun enableMyLocation(enable: Boolean) {}

    /**
     *滚动 拖拽到指定坐标
     * @param latLng 位置
     */
    open fun scrollMapToLocation(latLng: LatLng) {}

    /**
     * 地图滑动
     */
    open fun scrollBy(x: Float, y: Float) {}

    /**
     * 展示位置
     * @param target 位置
     * @param zoom 缩放值
     */
    open fun moveToPosition(target: LatLng?, zoom: Float = this.currentZoom) {}

    /**
     * 移动到指定位置旋转角度
     * @param bearing 角度
     */
    open fun setBearing(bearing: Float = 0.0f) {}

    /**
     * 可以监听地图加载完成
     * @param target 位置
     */
    open fun moveToPosition2(target: LatLng, zoom: Float = this.currentZoom, finish: () -> Unit) {}

    /**
     * 设置是否允许地图拖动
     * @param enable 允许拖动
     */
    open fun setScrollGesturesEnable(enable: Boolean) {}

    /**
     * 地图间距
     */
    open fun setMapPadding(left: Int, top: Int, right: Int, bottom: Int) {}

    /**
     * 设置路线
     * @param points 经纬度集合
     * @param padding 底部按钮高度
     */
    open fun moveToRoute(points: Set<LatLng>, padding: Int) {}

    /**
     * 显示多边形
     * @param route 经纬度集合
     * @param strokeColor 边框
     * @param fillColor 多边形
     * @param fillColorG 渐变颜色
     * @param polygonId fillID
     * @param fillOpacity 透明度
     * @param dashed 是否邮边框
     */
    open fun addPolygon(
        route: List<LatLng>,
        strokeColor: String,
        fillColor: String,
        fillColorG: String,
        polygonId: String,
        fillOpacity: Float = 0.15f,
        dashed: Boolean = false
    ) {
    }

    /**
     * 移除
     * @param id 多边形
     */
    open fun removePolygon(id: String) {}

    /**
     * 显示点路线
     * @param dashedLineId 唯一ID
     * @param route 经纬度集合
     * @param color 线颜色
     */
    open fun addDashedPolyline(
        dashedLineId: String,
        route: List<LatLng>,
        color: Int = 0xFF00B95E.toInt(),
    ) {
    }

    /**
     * 清除路线
     * @param dashedLineId 唯一ID
     */
    open fun clearDashedLine(dashedLineId: String = "") {}

    /**
     * 震动
     * @param latLng 位置
     */
    open fun addRippleAnimation(latLng: LatLng) {}

    /**
     *  移动曲线
     */
    open fun reLine(any: Any?) {}

    /**
     * Default reference point is x = 0 and 220 dp down, converted to pixels for the current
     * density, e.g. 660 px at density 3.0.
     */
    open fun getPoint(): Point {
        // Needs an attached context for the density lookup.
        return Point(0, DensityUtil.dip2px(context, 220f))
    }

    /**
     * Timer result is delivered as a String through onResult; the base class never calls it.
     */
    open fun startTimer(s: Long, timerMarek: Any?, onResult: ((String) -> Unit)) {}
    open fun stopTimer() {}
    open fun stopAnimation() {}
    open fun stopCountdown() {}
    /**
     * Returns a blank ARGB_8888 bitmap the size of the view without drawing it, and fails if the
     * view has not been laid out and has zero width or height.
     */
    open fun createBitmapFromView(view: View): Bitmap {
        return Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
    }

    /**
     * The callback receives an untyped handle, either a map line or a Mapbox geometry, depending
     * on the subclass.
     */
    open fun addPolyline(
        route: List<LatLng>,
        color: Int = 0xFF40BD20.toInt(),
        callback: ((Any) -> Unit) //map线  or mapbox Geometry
    ) {
    }

    /**
     * 显示行驶点
     * @param point 点信息Bean
     */
    open fun addNewPoint(point: PointInfoBean): Any? = null

    /**
     * Returns null here, so callers must not assume a PointInfoBean exists.
     */
    open fun getMapBoxPointInfoBean(any: Any): PointInfoBean? = null

    /**
     * Callback receives the centre as two Doubles, not a LatLng; never invoked in the base class.
     */
    open fun getCenterLatLng(callback: (Double, Double) -> Unit) {}

    /**
     * Marker and polyline handles are typed Any because the underlying map SDK varies by subclass.
     */
    interface MapListener {
        //相机移动开始
        fun onCameraMoveStarted() {}

        //map加载完成
        fun onMapReady() {}

        //是否拖动地图标记
        fun onCameraIdled(target: LatLng, isGestureMove: Boolean) {}

        //地图标记点击事件（marker原始类型）
        fun onMarkerClicked(marker: Any) {}

        // map ready, with the map fragment and whether it was ready at once
        fun mapReady(mapView: BaseMapInterfaceFragment, tag: Boolean) {}

        // device location update (position, speed in m/s)
        fun onMyLocationChange(latLng: LatLng, speed: Float) {}

        // finger down (true) / up (false) on the map
        fun onMapTouchChangeListener(touch: Boolean) {}
    }

    /**
     * Each lifecycle override calls super first and then reports the same event to
     * FragmentTrackHelper; keep that order when changing these.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    /**
     * setUserVisibleHint is deprecated in AndroidX but still forwarded so tracking sees visibility
     * changes.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    /**
     * Tracking is notified only after the view exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    //防抖
    open fun LifecycleCoroutineScope.debounce(
        delayMillis: Long,
        action: suspend () -> Unit
    ) {
    }

    /**
     * DEFAULT_ZOOM is the starting value of currentZoom and the default zoom for moveToPosition.
     */
    companion object {
        /**
         * Padding value in the same units as DensityUtil dip input; not read in this class.
         */
        const val DEFAULT_PADDING = 90f
        const val DEFAULT_ZOOM = 16f
    }
}
