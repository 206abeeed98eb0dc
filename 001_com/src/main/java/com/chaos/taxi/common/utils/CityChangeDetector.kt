/*
 * Turns map positions into a city name with the platform Geocoder and reports a name only when it
 * differs from the last one reported. Each call cancels the pending lookup and waits
 * debounceMillis first, so a burst of positions leads to one lookup for the last position. The
 * lookup runs on an IO scope.
 */
package com.chaos.taxi.common.utils

import android.content.Context
import android.location.Geocoder
import com.google.android.gms.maps.model.LatLng
import java.io.IOException
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CityChangeDetector(
    private val context: Context,
    private val debounceMillis: Long = 1000L
) {
    private var lastCityName: String? = null
    private val geocoder: Geocoder by lazy { Geocoder(context, Locale.getDefault()) }
    private val coroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private var debounceJob: Job? = null

    fun checkIfCityChanged(latLng: LatLng, onCityChanged: (String) -> Unit) {
        // Cancelling the previous job is what makes the debounce: with the default 1000 ms, calls
        // at 0 and 600 ms give one lookup at 1600 ms.
        debounceJob?.cancel()
        debounceJob = coroutineScope.launch {
            delay(debounceMillis)
            try {
                val results = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1)
                if (!results.isNullOrEmpty()) {
                    val address = results[0]
                    // Falls back to wider areas so that a point outside any town still gets a
                    // name; if all four are null, nothing is reported.
                    val currentCity = address.locality
                        ?: address.subAdminArea
                        ?: address.adminArea
                        ?: address.countryName

                    if (currentCity != null && currentCity != lastCityName) {
                        // The callback runs on the main thread, so it may touch views. The city is
                        // kept only once the callback runs, so a job cancelled first reports it later.
                        withContext(Dispatchers.Main) {
                            lastCityName = currentCity
                            TaxiLog.e("LoggingInterceptor", "city Geocoder succeed: $lastCityName")
                            onCityChanged(currentCity)
                        }
                    }
                }
            } catch (e: IOException) {
                // The failure is only logged, and lastCityName stays as it was.
                TaxiLog.e("LoggingInterceptor", "city Geocoder error: ${e.message}")
            }
        }
    }
}
