/*
 * Passes an owner's lifecycle events on to a map view, so the map learns when its screen starts,
 * resumes or stops.
 */
package com.chaos.superapp.order.model

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.fenmemex.map.BaseMapView
import com.fenmemex.map.MapInterface

class MapLifeCycle(var mapView:BaseMapView):LifecycleObserver {

    /**
     * ON_ANY routes every event through this one method, so the when below decides which ones
     * reach the map.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    fun onAny(owner: LifecycleOwner?, event: Lifecycle.Event) {
        // Only resume, stop and start are forwarded; pause, create and destroy fall to the empty
        // branch.
        when(event){
            Lifecycle.Event.ON_RESUME->{
                mapView.activityStatus(MapInterface.ActivityStatus.ONRESUME)
            }
            Lifecycle.Event.ON_STOP->{
                mapView.activityStatus(MapInterface.ActivityStatus.ONSTOP)
            }
            Lifecycle.Event.ON_START->{
                mapView.activityStatus(MapInterface.ActivityStatus.ONSTART)
            }
            else -> {}
        }
    }
}
