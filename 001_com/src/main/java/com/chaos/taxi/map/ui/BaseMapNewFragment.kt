package com.chaos.taxi.map.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * The Mapbox map page. Map rendering is left to the map host: this page shows an empty map area,
 * reports itself ready to its listener once its view exists, and keeps the base class's no-op map
 * operations.
 */
class BaseMapNewFragment : BaseMapInterfaceFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return FrameLayout(inflater.context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mapIsMapBox = true
        listener?.onMapReady()
        listener?.mapReady(this, true)
    }
}
