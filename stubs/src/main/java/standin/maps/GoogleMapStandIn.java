/*
 * Stand-in for the Google Maps renderer, which Play services load into the app on a phone and which this machine
 * lacks. install() puts it where the Maps SDK (com.google.android.gms:play-services-maps) keeps the renderer it
 * loaded, so SupportMapFragment, MapView, GoogleMap and CameraUpdateFactory run over it: the map draws nothing, keeps
 * its camera (moves and animations end at once, followed by the camera-idle event as after a user's pan), keeps the
 * listeners the app sets, the markers put on it (and where the app moves them) and the lines drawn. pan moves the
 * camera as the user's finger does; tapMarker taps a marker.
 */
package standin.maps;

import android.content.Context;
import android.graphics.Point;
import android.os.Binder;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IMapFragmentDelegate;
import com.google.android.gms.maps.internal.IMapViewDelegate;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.WeakHashMap;

public final class GoogleMapStandIn {
    private static CameraPosition camera = at(new LatLng(0.0, 0.0), 2f);
    private static final Map<String, Object> listeners = new HashMap<>();
    private static final Map<Object, Object> tags = new WeakHashMap<>();
    private static final Map<Object, LatLng> positions = new WeakHashMap<>();
    /** The markers put on the map (their delegates), each with its options. */
    private static final List<Map.Entry<Object, MarkerOptions>> markers = new ArrayList<>();
    private static IGoogleMapDelegate map;

    private GoogleMapStandIn() {}

    public static void install() throws ReflectiveOperationException {
        Class<?> holder = Class.forName("com.google.android.gms.maps.internal.zzcc");
        Field field = Arrays.stream(holder.getDeclaredFields()).filter(f -> Modifier.isStatic(f.getModifiers()) && f.getType().isInterface()
            && Arrays.stream(f.getType().getMethods()).anyMatch(m -> m.getReturnType() == IMapFragmentDelegate.class)).findFirst().orElseThrow();
        field.setAccessible(true);
        field.set(null, proxy(field.getType(), null));
        camera = at(new LatLng(0.0, 0.0), 2f);
        listeners.clear();
        markers.clear();
    }

    public static CameraPosition getCamera() { return camera; }

    /** Whether a marker is put at {@code at}. */
    public static boolean marked(LatLng at) { return markers.stream().anyMatch(m -> Objects.equals(position(m.getKey(), m.getValue()), at)); }

    /** Where a marker is: where the app moved it last, else where it was put. */
    private static LatLng position(Object marker, MarkerOptions options) { return positions.getOrDefault(marker, options.getPosition()); }

    /** The user taps the marker put at {@code at}. */
    public static void tapMarker(LatLng at) throws ReflectiveOperationException {
        for (int i = markers.size() - 1; i >= 0; i--) {
            if (Objects.equals(position(markers.get(i).getKey(), markers.get(i).getValue()), at)) { fire("setOnMarkerClickListener", markers.get(i).getKey()); return; }
        }
        throw new NoSuchElementException("no marker at " + at);
    }

    /** The user drags the map to {@code to}: the camera moves by gesture, then rests. */
    public static void pan(LatLng to) throws ReflectiveOperationException {
        fire("setOnCameraMoveStartedListener", 1);
        camera = at(to, camera.zoom);
        fire("setOnCameraMoveListener");
        fire("setOnCameraIdleListener");
    }

    private static void fire(String setter, Object... args) throws ReflectiveOperationException {
        Object listener = listeners.get(setter);
        if (listener != null) callback(listener).invoke(listener, args);
    }

    /** The one method of a Maps SDK callback interface. */
    private static Method callback(Object listener) {
        for (Class<?> c = listener.getClass(); c != null; c = c.getSuperclass())
            for (Class<?> i : c.getInterfaces())
                for (Method m : i.getMethods())
                    if (!m.getName().equals("asBinder") && m.getDeclaringClass().getName().startsWith("com.google.android.gms.maps")) return m;
        throw new NoSuchElementException("no Maps callback in " + listener.getClass());
    }

    private static Object proxy(Class<?> type, Object state) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
            (self, method, args) -> answer(self, method, args == null ? new Object[0] : args, state));
    }

    private static IGoogleMapDelegate map() {
        if (map == null) map = (IGoogleMapDelegate) proxy(IGoogleMapDelegate.class, null);
        return map;
    }

    private static Object answer(Object self, Method method, Object[] args, Object state) throws Throwable {
        String name = method.getName();
        Class<?> in = method.getDeclaringClass();
        switch (name) {
            case "asBinder": return new Binder();
            case "hashCode": return System.identityHashCode(self);
            case "equals": return self == args[0];
            case "toString": return "GoogleMapStandIn." + in.getSimpleName();
        }
        if (in == IMapFragmentDelegate.class) switch (name) {
            case "onCreateView": return ObjectWrapper.wrap(new FrameLayout(((LayoutInflater) ObjectWrapper.unwrap((IObjectWrapper) args[0])).getContext()));
            case "getMapAsync": return callback(args[0]).invoke(args[0], map());
            case "getMap": return map();
            case "isReady": return true;
        }
        // a MapView's delegate: made with the view's context (its state), an empty view of that context; the map is
        // handed to the app's callback as the renderer does, on the main thread once the view's current work is done
        if (in == IMapViewDelegate.class) switch (name) {
            case "getView": return ObjectWrapper.wrap(new FrameLayout((Context) ObjectWrapper.unwrap((IObjectWrapper) state)));
            case "getMapAsync":
                new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
                    try {
                        callback(args[0]).invoke(args[0], map());
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                });
                return null;
            case "getMap": return map();
        }
        if (in == IGoogleMapDelegate.class) {
            if (name.equals("getCameraPosition")) return camera;
            if (name.equals("moveCamera") || name.startsWith("animateCamera")) {
                camera = ObjectWrapper.unwrap((IObjectWrapper) args[0]);
                fire("setOnCameraMoveStartedListener", 3);
                fire("setOnCameraIdleListener");
                Object last = args.length > 0 ? args[args.length - 1] : null;
                if (last != null && name.endsWith("Callback")) callback(last).invoke(last);
                return null;
            }
            if (name.startsWith("setOn")) {
                if (args[0] != null) listeners.put(name, args[0]); else listeners.remove(name);
                return null;
            }
            if (name.equals("getMaxZoomLevel")) return 21f;
            if (name.equals("getMinZoomLevel")) return 2f;
        }
        // a line keeps the points it was drawn through (Polyline.getPoints calls this method of its delegate)
        if (state instanceof PolylineOptions && in.getSimpleName().equals("zzap") && name.equals("zzn")) return ((PolylineOptions) state).getPoints();
        // two Marker objects are equal when they hold the same marker (its delegate)
        if (state instanceof MarkerOptions && method.getReturnType() == boolean.class && args.length == 1 && args[0] != null && Proxy.isProxyClass(args[0].getClass())) return self == args[0];
        // a marker keeps the place the app moves it to and the tag it gives it (Marker.setPosition, getPosition, setTag and
        // getTag call these methods of its delegate)
        if (state instanceof MarkerOptions && in.getSimpleName().equals("zzah")) switch (name) {
            case "zzw": positions.put(self, (LatLng) args[0]); return null;
            case "zzj": return position(self, (MarkerOptions) state);
            case "zzz": tags.put(self, args[0]); return null;
            case "zzi": return tags.get(self) != null ? tags.get(self) : ObjectWrapper.wrap(null);
        }
        // the camera updates: each is the camera it leads to
        if (method.getReturnType() == IObjectWrapper.class && in.getSimpleName().equals("ICameraUpdateFactoryDelegate")) return ObjectWrapper.wrap(cameraFor(name, args));
        // the projection: the screen point of a place (nothing is drawn, so every place is at the map's corner)
        if (name.equals("toScreenLocation")) return ObjectWrapper.wrap(new Point(0, 0));
        if (method.getReturnType() == IObjectWrapper.class) return ObjectWrapper.wrap(new Object());
        Class<?> type = method.getReturnType();
        if (type == void.class) return null;
        if (type == boolean.class) return false;
        if (type == int.class) return 0;
        if (type == float.class) return 0f;
        if (type == double.class) return 0.0;
        if (type == long.class) return 0L;
        if (type == String.class) return "";
        if (type.isInterface() && type.getName().startsWith("com.google.android.gms")) {
            Object made = proxy(type, args.length > 0 ? args[0] : null);
            if (name.equals("addMarker")) markers.add(new SimpleEntry<>(made, (MarkerOptions) args[0]));
            return made;
        }
        return null;
    }

    private static CameraPosition cameraFor(String name, Object[] args) {
        Float zoom = (Float) Arrays.stream(args).filter(a -> a instanceof Float).findFirst().orElse(null);
        for (Object a : args) if (a instanceof CameraPosition) return (CameraPosition) a;
        for (Object a : args) if (a instanceof LatLng) return at((LatLng) a, name.contains("Zoom") && zoom != null ? zoom : camera.zoom);
        for (Object a : args) if (a instanceof LatLngBounds) return at(((LatLngBounds) a).getCenter(), camera.zoom);
        switch (name) {
            case "zoomIn": return at(camera.target, camera.zoom + 1);
            case "zoomOut": return at(camera.target, camera.zoom - 1);
            case "zoomTo": return at(camera.target, zoom != null ? zoom : camera.zoom);
            default: return camera;
        }
    }

    private static CameraPosition at(LatLng target, float zoom) { return new CameraPosition(target, zoom, 0f, 0f); }
}
