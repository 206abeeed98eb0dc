/*
 * Forwards host lifecycle changes to a BaseMapView once this observer is added to a lifecycle.
 * Only resume, start and stop are passed on as MapInterface.ActivityStatus values; every other
 * event falls into the empty branch.
 */
package com.chaos.lib_common.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Lifecycle.Event
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.fenmemex.map.BaseMapView
import com.fenmemex.map.MapInterface

/*
* 管理地图生命周期
*
* */
class MapLifeCycle(var mapView: BaseMapView) : LifecycleObserver {

    /**
     * ON_ANY makes this one method receive every event, with the owner and event passed in.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    fun onAny(owner: LifecycleOwner?, event: Event) {
        when (event) {
            Event.ON_RESUME -> mapView.activityStatus(MapInterface.ActivityStatus.ONRESUME)
            Event.ON_STOP -> mapView.activityStatus(MapInterface.ActivityStatus.ONSTOP)
            Event.ON_START -> mapView.activityStatus(MapInterface.ActivityStatus.ONSTART)
            else -> {}
        }
    }

}
