/*
 * Relays host lifecycle events to a map view. Once this observer is added to a lifecycle, onAny is
 * called for every event and maps resume, start and stop onto the view's activity status.
 */
package com.chaos.module_shop.main.model

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.fenmemex.map.BaseMapView
import com.fenmemex.map.MapInterface

class MapLifeCycle(var mapView: BaseMapView) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    fun onAny(source: LifecycleOwner?, event: Lifecycle.Event) {
        // Create, pause and destroy fall to the empty else branch and are not forwarded to the
        // view.
        when(event){
            Lifecycle.Event.ON_RESUME -> {
                mapView.activityStatus(MapInterface.ActivityStatus.ONRESUME)
            }
            Lifecycle.Event.ON_STOP -> {
                mapView.activityStatus(MapInterface.ActivityStatus.ONSTOP)
            }
            Lifecycle.Event.ON_START -> {
                mapView.activityStatus(MapInterface.ActivityStatus.ONSTART)
            }
            else -> {
            }
        }
    }
}
