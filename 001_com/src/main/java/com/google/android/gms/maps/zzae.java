/*
 * Adapts a map fragment's lifecycle to an IMapFragmentDelegate. Every lifecycle call is forwarded
 * to the delegate, and any RemoteException it raises is rethrown as the unchecked
 * RuntimeRemoteException, so the overrides keep the interface's signatures. Calls that carry a
 * Bundle never pass the caller's bundle itself: they fill a fresh one through zzcb.zzb, hand that
 * to the delegate, then call zzcb.zzb again with the two bundles swapped. onCreate also reads the
 * fragment's arguments, and onCreateView, onStart and onResume bracket the remote call with
 * NBSFragmentSession begin and end calls.
 */
package com.google.android.gms.maps;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.internal.IMapFragmentDelegate;
import com.google.android.gms.maps.internal.MapLifecycleDelegate;
import com.google.android.gms.maps.internal.zzcb;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
final class zzae implements MapLifecycleDelegate {

    /**
     * Remote side of every forwarded call; set once in the constructor and never null, since the
     * constructor rejects null.
     */
    private final IMapFragmentDelegate zzb;
    /**
     * Host fragment, read only in onCreate to get its arguments bundle.
     */
    private final Fragment zza;

    public zzae(Fragment fragment,
            IMapFragmentDelegate delegate) {

        // Preconditions.checkNotNull throws NullPointerException on null and otherwise returns its
        // argument; the delegate is checked first, so when both are null the failure concerns the
        // delegate.
        this.zzb = Preconditions.checkNotNull(delegate);
        this.zza = Preconditions.checkNotNull(fragment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            Bundle temp = new Bundle();
            // The caller's bundle goes to zzcb.zzb with the fresh temp as second argument; the
            // delegate only ever receives temp.
            zzcb.zzb(savedInstanceState, temp);
            Bundle arguments = zza.getArguments();
            // Null arguments or a missing MapOptions key skip this step entirely, and the
            // delegate's onCreate still runs.
            if (arguments != null && arguments.containsKey("MapOptions")) {
                zzcb.zzc(temp, "MapOptions", arguments
                        .getParcelable("MapOptions"));
            }
            zzb.onCreate(temp);
            // The same helper with the bundles swapped runs only after the delegate returns
            // normally; if the delegate throws, this line is never reached.
            zzcb.zzb(temp, savedInstanceState);
        } catch (RemoteException e) {
            // RemoteException is checked and the overridden lifecycle methods declare none, so it
            // is wrapped in the unchecked RuntimeRemoteException; every method below does the
            // same.
            throw new RuntimeRemoteException(e);
        }
    }

    // Forwards entering ambient mode to the remote delegate.
    public final void zza(Bundle ambientDetails) {
        try {
            Bundle temp = new Bundle();
            zzcb.zzb(ambientDetails, temp);
            zzb.onEnterAmbient(temp);
            // As in onCreate, the swapped call runs only once onEnterAmbient has returned.
            zzcb.zzb(temp, ambientDetails);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    // Forwards leaving ambient mode to the remote delegate.
    public final void zzb() {
        try {
            zzb.onExitAmbient();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater,
            ViewGroup viewGroup, Bundle savedInstanceState) {
        // This begin is matched by exactly one fragmentOnCreateViewEnd on each exit path: before
        // the return on success and before the rethrow on failure.
        NBSFragmentSession.fragmentOnCreateViewBegin(this, viewGroup);
        try {
            Bundle temp = new Bundle();
            zzcb.zzb(savedInstanceState, temp);
            IObjectWrapper wrapper = zzb
                    .onCreateView(ObjectWrapper.wrap(layoutInflater),
                            ObjectWrapper.wrap(viewGroup), temp);
            zzcb.zzb(temp, savedInstanceState);
            // The delegate returns the view inside an IObjectWrapper; the cast fails with
            // ClassCastException if the unwrapped object is not a View.
            View view = (View) ObjectWrapper.unwrap(wrapper);
            NBSFragmentSession.fragmentOnCreateViewEnd(this);
            return view;
        } catch (RemoteException e) {
            RuntimeRemoteException exception = new RuntimeRemoteException(e);
            NBSFragmentSession.fragmentOnCreateViewEnd(this);
            throw exception;
        }
    }

    @Override
    public final void onInflate(Activity activity,
            Bundle savedInstanceState, Bundle savedInstanceState2) {
        // Options come from the first bundle, while the second is the one routed through temp. The
        // first must not be null, since getParcelable is called on it directly; a missing key
        // yields null options, which are passed on as they are.
        GoogleMapOptions options = savedInstanceState
                .getParcelable("MapOptions");

        try {
            Bundle temp = new Bundle();
            zzcb.zzb(savedInstanceState2, temp);
            zzb.onInflate(ObjectWrapper.wrap(activity),
                    options, temp);
            zzcb.zzb(temp, savedInstanceState2);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onLowMemory() {
        try {
            zzb.onLowMemory();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onPause() {
        try {
            zzb.onPause();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onDestroy() {
        try {
            zzb.onDestroy();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onDestroyView() {
        try {
            zzb.onDestroyView();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        try {
            Bundle temp = new Bundle();
            zzcb.zzb(outState, temp);
            zzb.onSaveInstanceState(temp);
            zzcb.zzb(temp, outState);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public void onStart() {
        // Paired with fragmentStartEnd on both the success path and the failure path, as in
        // onCreateView.
        NBSFragmentSession.fragmentStartBegin(this);
        try {
            zzb.onStart();
            NBSFragmentSession.fragmentStartEnd(this);
        } catch (RemoteException e) {
            RuntimeRemoteException exception = new RuntimeRemoteException(e);
            NBSFragmentSession.fragmentStartEnd(this);
            throw exception;
        }
    }

    @Override
    public void onStop() {
        try {
            zzb.onStop();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public void onResume() {
        // Paired with fragmentResumeEnd on both paths, so a failed remote onResume still closes
        // the session.
        NBSFragmentSession.fragmentResumeBegin(this);
        try {
            zzb.onResume();
            NBSFragmentSession.fragmentResumeEnd(this);
        } catch (RemoteException e) {
            RuntimeRemoteException exception = new RuntimeRemoteException(e);
            NBSFragmentSession.fragmentResumeEnd(this);
            throw exception;
        }
    }

    @Override
    public final void getMapAsync(OnMapReadyCallback callback) {
        try {
            // The caller's callback is not passed across directly: it is wrapped in a zzad built
            // from this object and that callback.
            zzb.getMapAsync(new zzad(this, callback));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
