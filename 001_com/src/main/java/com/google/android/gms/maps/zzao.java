/*
 * Adapts a Street View panorama fragment's lifecycle to an IStreetViewPanoramaFragmentDelegate.
 * Each call forwards to the delegate, and any checked RemoteException is rethrown as the unchecked
 * RuntimeRemoteException. Bundle-carrying calls hand the delegate a fresh bundle: they fill it
 * through zzcb.zzb from the caller's bundle, then call zzcb.zzb again with the two swapped after
 * the delegate returns. onCreate also reads the fragment's arguments for panorama options, and
 * onCreateView, onResume and onStart are bracketed by NBSFragmentSession begin and end calls.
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
import com.google.android.gms.maps.internal.IStreetViewPanoramaFragmentDelegate;
import com.google.android.gms.maps.internal.StreetViewLifecycleDelegate;
import com.google.android.gms.maps.internal.zzcb;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
final class zzao implements
        StreetViewLifecycleDelegate {

    /**
     * Remote side of every forwarded call; never null, because the constructor rejects null.
     */
    private final IStreetViewPanoramaFragmentDelegate zzb;
    /**
     * Host fragment, read only in onCreate to get its arguments.
     */
    private final Fragment zza;

    public zzao(Fragment fragment,
            IStreetViewPanoramaFragmentDelegate delegate) {

        // checkNotNull throws NullPointerException on null; the delegate is checked before the
        // fragment.
        this.zzb = Preconditions.checkNotNull(delegate);
        this.zza = Preconditions.checkNotNull(fragment);
    }

    @Override
    public final void onInflate(Activity activity,
            Bundle savedInstanceState, Bundle savedInstanceState2) {
        try {
            Bundle temp = new Bundle();
            zzcb.zzb(savedInstanceState2, temp);
            // Unlike the map variant, no options are read from the first bundle here: null is
            // always passed in their place, so savedInstanceState is ignored.
            zzb.onInflate(ObjectWrapper.wrap(activity), null,
                    temp);
            // Reached only if the delegate returned normally; a RemoteException skips the swapped
            // call.
            zzcb.zzb(temp, savedInstanceState2);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            Bundle temp = new Bundle();
            zzcb.zzb(savedInstanceState, temp);
            Bundle arguments = zza.getArguments();
            // Runs only when the arguments exist and hold the StreetViewPanoramaOptions key;
            // otherwise the delegate's onCreate gets temp without this step.
            if (arguments != null && arguments.containsKey("StreetViewPanoramaOptions")) {
                zzcb.zzc(temp, "StreetViewPanoramaOptions", arguments
                        .getParcelable("StreetViewPanoramaOptions"));
            }
            zzb.onCreate(temp);
            // The swapped call runs after the delegate's onCreate, so it sees temp as the delegate
            // left it.
            zzcb.zzb(temp, savedInstanceState);
        } catch (RemoteException e) {
            // The overrides cannot declare the checked RemoteException, so it is rethrown
            // unchecked; every method below follows this pattern.
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater,
            ViewGroup viewGroup, Bundle savedInstanceState) {
        // Each exit path calls fragmentOnCreateViewEnd exactly once, before the return or before
        // the rethrow, so begin and end stay paired.
        NBSFragmentSession.fragmentOnCreateViewBegin(this, viewGroup);
        try {
            Bundle temp = new Bundle();
            zzcb.zzb(savedInstanceState, temp);

            IObjectWrapper wrapper = zzb
                    .onCreateView(ObjectWrapper.wrap(layoutInflater),
                            ObjectWrapper.wrap(viewGroup), temp);
            zzcb.zzb(temp, savedInstanceState);
            // The view arrives wrapped in an IObjectWrapper; the cast throws ClassCastException if
            // the unwrapped object is not a View.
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
            // The caller's outState is never given to the delegate; only temp crosses, and the
            // swapped call afterwards runs only on success.
            zzcb.zzb(outState, temp);
            zzb.onSaveInstanceState(temp);
            zzcb.zzb(temp, outState);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public void onResume() {
        // Paired with fragmentResumeEnd on both the success path and the failure path.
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
    public void onStart() {
        // Paired with fragmentStartEnd on both paths, so a failing remote onStart still ends the
        // session before the rethrow.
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
    public final void getStreetViewPanoramaAsync(final OnStreetViewPanoramaReadyCallback callback) {
        try {
            // The caller's callback is wrapped in a zzan built from this object and that callback,
            // rather than being handed to the delegate directly.
            zzb.getStreetViewPanoramaAsync(new zzan(this, callback));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
