package com.chaos.superapp

import android.os.Binder
import android.widget.FrameLayout
import android.view.LayoutInflater
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.internal.IMapFragmentDelegate
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.lang.reflect.Proxy

/**
 * Stand-in for the Google Maps renderer, which Play services load into the app on a phone and which this machine
 * lacks. It is put where the Maps SDK keeps the renderer it loaded, so SupportMapFragment, GoogleMap and
 * CameraUpdateFactory run over it: the map draws nothing, keeps its camera (moves and animations end at once,
 * followed by the camera-idle event as after a user's pan) and gives back the markers put on it.
 * [pan] moves the camera as the user's finger does; [tapMarker] taps a marker.
 */
object GoogleMapStandIn {
    var camera = CameraPosition(LatLng(0.0, 0.0), 2f, 0f, 0f)
        private set
    private val listeners = HashMap<String, Any>()
    private val tags = java.util.WeakHashMap<Any, Any?>()
    /** The markers put on the map (their delegates), each with its options. */
    private val markers = mutableListOf<Pair<Any, MarkerOptions>>()

    fun install() {
        val holder = Class.forName("com.google.android.gms.maps.internal.zzcc")
        val field = holder.declaredFields.single { Modifier.isStatic(it.modifiers) && it.type.isInterface &&
            it.type.methods.any { m -> m.returnType == IMapFragmentDelegate::class.java } }
        field.isAccessible = true
        field.set(null, proxy(field.type))
        camera = CameraPosition(LatLng(0.0, 0.0), 2f, 0f, 0f)
        listeners.clear()
        markers.clear()
    }

    /** Whether a marker is put at [at]. */
    fun marked(at: LatLng) = markers.any { it.second.position == at }

    /** The user taps the marker put at [at]. */
    fun tapMarker(at: LatLng) = fire("setOnMarkerClickListener", markers.last { it.second.position == at }.first)

    /**
     * Makes the phone one with Play services (as most phones are): their package and the Play Store's, the services
     * at the version the app's Play services library asks for, both signed with the certificate that library knows
     * as Google's, so its availability check answers SUCCESS. Robolectric resets the phone's packages after each test.
     */
    fun playServices(app: android.app.Application) {
        val known = Class.forName("com.google.android.gms.common.zzm").getDeclaredField("zza").apply { isAccessible = true }.get(null) as Array<*>
        val cert = Class.forName("com.google.android.gms.common.zzj").getDeclaredMethod("zzf").apply { isAccessible = true }.invoke(known[0]) as ByteArray
        for (name in listOf(com.google.android.gms.common.GoogleApiAvailability.GOOGLE_PLAY_SERVICES_PACKAGE, "com.android.vending")) {
            @Suppress("DEPRECATION")
            org.robolectric.Shadows.shadowOf(app.packageManager).installPackage(android.content.pm.PackageInfo().apply {
                packageName = name
                versionCode = com.google.android.gms.common.GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE
                signatures = arrayOf(android.content.pm.Signature(cert))
                applicationInfo = android.content.pm.ApplicationInfo().apply { packageName = name; enabled = true }
            })
        }
    }

    /** The user drags the map to [to]: the camera moves by gesture, then rests. */
    fun pan(to: LatLng) {
        fire("setOnCameraMoveStartedListener", 1)
        camera = CameraPosition(to, camera.zoom, 0f, 0f)
        fire("setOnCameraMoveListener")
        fire("setOnCameraIdleListener")
    }

    private fun fire(setter: String, vararg args: Any) {
        val listener = listeners[setter] ?: return
        callback(listener).invoke(listener, *args)
    }

    /** The one method of a Maps SDK callback interface. */
    private fun callback(listener: Any): Method = generateSequence<Class<*>>(listener.javaClass) { it.superclass }
        .flatMap { it.interfaces.asSequence() }.flatMap { it.methods.asSequence() }
        .first { it.name != "asBinder" && it.declaringClass.name.startsWith("com.google.android.gms.maps") }

    private fun proxy(type: Class<*>, state: Any? = null): Any =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { self, method, args -> answer(self, method, args ?: emptyArray(), state) }

    private fun answer(self: Any, method: Method, args: Array<Any?>, state: Any?): Any? {
        when (method.name) {
            "asBinder" -> return Binder()
            "hashCode" -> return System.identityHashCode(self)
            "equals" -> return self === args[0]
            "toString" -> return "GoogleMapStandIn.${method.declaringClass.simpleName}"
        }
        if (method.declaringClass == IMapFragmentDelegate::class.java) when (method.name) {
            "onCreateView" -> return ObjectWrapper.wrap(FrameLayout((ObjectWrapper.unwrap(args[0] as IObjectWrapper) as LayoutInflater).context))
            "getMapAsync" -> return callback(args[0]!!).invoke(args[0], map)
            "getMap" -> return map
            "isReady" -> return true
        }
        // a MapView's delegate: made with the view's context (its [state]), an empty view of that context
        if (method.declaringClass == com.google.android.gms.maps.internal.IMapViewDelegate::class.java) when (method.name) {
            "getView" -> return ObjectWrapper.wrap(FrameLayout(ObjectWrapper.unwrap(state as IObjectWrapper) as android.content.Context))
            "getMapAsync" -> return callback(args[0]!!).invoke(args[0], map)
            "getMap" -> return map
        }
        if (method.declaringClass == IGoogleMapDelegate::class.java) {
            when {
                method.name == "getCameraPosition" -> return camera
                method.name == "moveCamera" || method.name.startsWith("animateCamera") -> {
                    camera = ObjectWrapper.unwrap(args[0] as IObjectWrapper) as CameraPosition
                    fire("setOnCameraMoveStartedListener", 3)
                    fire("setOnCameraIdleListener")
                    args.lastOrNull()?.takeIf { method.name.endsWith("Callback") }?.let { callback(it).invoke(it) }
                    return null
                }
                method.name.startsWith("setOn") -> { args[0]?.let { listeners[method.name] = it } ?: listeners.remove(method.name); return null }
                method.name == "getMaxZoomLevel" -> return 21f
                method.name == "getMinZoomLevel" -> return 2f
            }
        }
        if (method.name == "getPosition" && state is MarkerOptions) return state.position
        // two Marker objects are equal when they hold the same marker (its delegate)
        if (state is MarkerOptions && method.returnType == java.lang.Boolean.TYPE && args.size == 1 && args[0] != null && Proxy.isProxyClass(args[0]!!.javaClass)) return self === args[0]
        // a marker keeps the tag the app gives it (Marker.setTag and getTag call these two methods of its delegate)
        if (state is MarkerOptions && method.declaringClass.simpleName == "zzah") when (method.name) {
            "zzz" -> { tags[self] = args[0]; return null }
            "zzi" -> return tags[self] ?: ObjectWrapper::class.java.getMethod("wrap", Any::class.java).invoke(null, null)
        }
        // the camera updates: each is the camera it leads to
        if (method.returnType == IObjectWrapper::class.java && method.declaringClass.simpleName == "ICameraUpdateFactoryDelegate") {
            return ObjectWrapper.wrap(cameraFor(method.name, args))
        }
        // the projection: the screen point of a place (nothing is drawn, so every place is at the map's corner)
        if (method.name == "toScreenLocation") return ObjectWrapper.wrap(android.graphics.Point(0, 0))
        if (method.returnType == IObjectWrapper::class.java) return ObjectWrapper.wrap(Any())
        val type = method.returnType
        return when {
            type == Void.TYPE -> null
            type == java.lang.Boolean.TYPE -> false
            type == Integer.TYPE -> 0
            type == java.lang.Float.TYPE -> 0f
            type == java.lang.Double.TYPE -> 0.0
            type == java.lang.Long.TYPE -> 0L
            type == String::class.java -> ""
            type.isInterface && type.name.startsWith("com.google.android.gms") -> proxy(type, args.firstOrNull()).also {
                if (method.name == "addMarker") markers += it to args[0] as MarkerOptions
            }
            else -> null
        }
    }

    private fun cameraFor(name: String, args: Array<Any?>): CameraPosition {
        val zoom = args.filterIsInstance<Float>().firstOrNull()
        args.filterIsInstance<CameraPosition>().firstOrNull()?.let { return it }
        args.filterIsInstance<LatLng>().firstOrNull()?.let { return CameraPosition(it, if (name.contains("Zoom")) zoom ?: camera.zoom else camera.zoom, 0f, 0f) }
        args.filterIsInstance<LatLngBounds>().firstOrNull()?.let { return CameraPosition(it.center, camera.zoom, 0f, 0f) }
        return when (name) {
            "zoomIn" -> CameraPosition(camera.target, camera.zoom + 1, 0f, 0f)
            "zoomOut" -> CameraPosition(camera.target, camera.zoom - 1, 0f, 0f)
            "zoomTo" -> CameraPosition(camera.target, zoom ?: camera.zoom, 0f, 0f)
            else -> camera
        }
    }

    private val map: IGoogleMapDelegate by lazy { proxy(IGoogleMapDelegate::class.java) as IGoogleMapDelegate }
}
