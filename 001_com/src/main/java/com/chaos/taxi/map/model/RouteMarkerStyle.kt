package com.chaos.taxi.map.model

/**
 * 路线地图标记点显示样式
 */
enum class RouteMarkerStyle {
    /**
     * Start marker drawn as a button that lets the user swap the start and the end.
     */
    ORDER_SINGLE_START_SWITCH,//单一起点，起终点互换marker，以按钮形式展示
    ORDER_SINGLE_START,//单一起点
    ORDER_MULTI_START,//多起点
    ORDER_SINGLE_END,//单一终点
    ORDER_MULTI_MIDDLE_END,//多中间点
    ORDER_MULTI_END,//多终点
    RIDE_START, //乘车上车点
    RIDE_END, //乘车下车点
    RIDE_DRIVER_INFO, //司机信息位置标记点
    RIDE_DRIVER_ARRIVE, //司机到达时显示司机车标识在界面中央
    RIDE_ETA, //ETA倒计时
    ORDER_DETAIL_START, //历史行程详情上车点
    ORDER_DETAIL_END, //历史行程详情下车点marker
    RIDE_DRIVER_RELAY, //接力司机图标marker
    POI_RECOMMEND, //目的地搜索推荐点
    RIDE_WAYPOINT, //途经点
    POI_HOME, //地址添加到Favourites里的home
    /**
     * The next two entries are used only for the start and end when there are several
     * destinations.
     */
    ORDER_END_START,//多终点时的起点
    ORDER_END_END//多终点时的终点
}
