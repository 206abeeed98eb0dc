/*
 * Adapts a Fragment's lifecycle onto a remote map fragment delegate, forwarding each lifecycle
 * call and the map request to the IMapFragmentDelegate held from construction. Every delegate call
 * that fails with the checked RemoteException is rethrown as RuntimeRemoteException, so callers of
 * MapLifecycleDelegate only ever see unchecked failures. Methods that receive a caller Bundle give
 * the delegate a fresh Bundle instead, passing it to zzcb.zzb with the caller's bundle before the
 * call and again, arguments swapped, after it. onCreate also draws "MapOptions" from the
 * fragment's arguments, and onCreateView, onResume and onStart are bracketed by NBSFragmentSession
 * timing calls.
 */
package com.google.android.gms.maps;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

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
final class zzav
  implements MapLifecycleDelegate
{
  // The fragment whose arguments may carry the map options
  private final Fragment zza;
  // The remote delegate that every lifecycle call is forwarded to
  private final IMapFragmentDelegate zzb;
  
  public zzav(Fragment paramFragment, IMapFragmentDelegate paramIMapFragmentDelegate)
  {
    // Preconditions.checkNotNull throws NullPointerException on null, and the delegate is checked
    // first, so with both arguments null it is the delegate check that fails.
    this.zzb = Preconditions.checkNotNull(paramIMapFragmentDelegate);
    this.zza = Preconditions.checkNotNull(paramFragment);
  }
  
  // Forwards entering ambient mode to the delegate
  public final void zza(Bundle paramBundle)
  {
    try
    {
      Bundle localBundle = new Bundle();
      zzcb.zzb(paramBundle, localBundle);
      this.zzb.onEnterAmbient(localBundle);
      // If the delegate call throws, this second zzcb.zzb call is skipped and paramBundle is not
      // touched again.
      zzcb.zzb(localBundle, paramBundle);
      return;
    }
    catch (RemoteException localRemoteException)
    {
      throw new RuntimeRemoteException(localRemoteException);
    }
  }
  
  // Forwards leaving ambient mode to the delegate
  public final void zzb()
  {
    try
    {
      this.zzb.onExitAmbient();
      return;
    }
    catch (RemoteException localRemoteException)
    {
      throw new RuntimeRemoteException(localRemoteException);
    }
  }
  
  @Override
  public final void getMapAsync(OnMapReadyCallback paramOnMapReadyCallback)
  {
    try
    {
      // The callback is not handed straight to the delegate; it is wrapped together with this
      // object in zzau first.
      this.zzb.getMapAsync(new zzau(this, paramOnMapReadyCallback));
      return;
    }
    catch (RemoteException localRemoteException)
    {
      throw new RuntimeRemoteException(localRemoteException);
    }
  }
  
  @Override
  public void onCreate(Bundle paramBundle)
  {
    try
    {
      Object localObject = new Bundle();
      zzcb.zzb(paramBundle, (Bundle)localObject);
      // Options reach the delegate only when the fragment has arguments and they hold the
      // "MapOptions" key; with null arguments or no such key, the delegate's bundle is left as the
      // preceding zzcb.zzb call built it.
      Bundle localBundle = this.zza.getArguments();
      if ((localBundle != null) && (localBundle.containsKey("MapOptions"))) {
        // The Parcelable is passed on without a type check here, whereas onInflate casts the same
        // key to GoogleMapOptions.
        zzcb.zzc((Bundle)localObject, "MapOptions", localBundle.getParcelable("MapOptions"));
      }
      this.zzb.onCreate((Bundle)localObject);
      zzcb.zzb((Bundle)localObject, paramBundle);
      return;
    }
    catch (RemoteException localRemoteException)
    {
      throw new RuntimeRemoteException(localRemoteException);
    }
  }
  
  @Override
  public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    // Timing starts before anything else, and each exit below (normal return, RemoteException, or
    // any other Throwable from the delegate) ends it once.
    NBSFragmentSession.fragmentOnCreateViewBegin(this, paramViewGroup);
    IObjectWrapper localObjectWrapper;
    try
    {
      Bundle localBundle = new Bundle();
      zzcb.zzb(paramBundle, localBundle);
      // Allow everything while the delegate builds its view, then restore the old policy
      StrictMode.ThreadPolicy localThreadPolicy = StrictMode.getThreadPolicy();
      StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(localThreadPolicy).permitAll().build());
      try
      {
        localObjectWrapper = this.zzb.onCreateView(ObjectWrapper.wrap(paramLayoutInflater), ObjectWrapper.wrap(paramViewGroup), localBundle);
      }
      catch (Throwable localThrowable)
      {
        StrictMode.setThreadPolicy(localThreadPolicy);
        if (!(localThrowable instanceof RemoteException)) {
          NBSFragmentSession.fragmentOnCreateViewEnd(this);
        }
        // The old thread policy is put back and the timing session closed before rethrowing (a
        // remote exception is closed by the outer catch instead), so a failure inside the delegate
        // never leaves the thread with everything permitted or a session left open.
        throw localThrowable;
      }
      // The policy is restored before the bundle goes back through zzcb.zzb, so that step runs
      // under the caller's own policy.
      StrictMode.setThreadPolicy(localThreadPolicy);
      zzcb.zzb(localBundle, paramBundle);
    }
    catch (RemoteException localRemoteException)
    {
      RuntimeRemoteException localRuntimeRemoteException = new RuntimeRemoteException(localRemoteException);
      NBSFragmentSession.fragmentOnCreateViewEnd(this);
      throw localRuntimeRemoteException;
    }
    // The delegate's result arrives as an IObjectWrapper and is unwrapped and cast to the View
    // returned to the caller; the session ends only after this unwrap.
    View view = (View)ObjectWrapper.unwrap(localObjectWrapper);
    NBSFragmentSession.fragmentOnCreateViewEnd(this);
    return view;
  }
  
  @Override
  public final void onDestroy()
  {
    try
    {
      this.zzb.onDestroy();
      return;
    }
    catch (RemoteException localRemoteException)
    {
      throw new RuntimeRemoteException(localRemoteException);
    }
  }
  
  @Override
  public final void onDestroyView()
  {
    try
    {
      this.zzb.onDestroyView();
      return;
    }
    catch (RemoteException localRemoteException)
    {
      throw new RuntimeRemoteException(localRemoteException);
    }
  }
  
  @Override
  public final void onInflate(Activity paramActivity, Bundle paramBundle1, Bundle paramBundle2)
  {
    // paramBundle1 must be non-null because it is read outside the try. A missing "MapOptions" key
    // gives null options, which are passed on as is, and a value of another type fails with
    // ClassCastException rather than RuntimeRemoteException.
    GoogleMapOptions localGoogleMapOptions = (GoogleMapOptions)paramBundle1.getParcelable("MapOptions");
    try
    {
      Bundle localBundle = new Bundle();
      zzcb.zzb(paramBundle2, localBundle);
      this.zzb.onInflate(ObjectWrapper.wrap(paramActivity), localGoogleMapOptions, localBundle);
      zzcb.zzb(localBundle, paramBundle2);
      return;
    }
    catch (RemoteException localRemoteException)
    {
      throw new RuntimeRemoteException(localRemoteException);
    }
  }
  
  @Override
  public final void onLowMemory()
  {
    try
    {
      this.zzb.onLowMemory();
      return;
    }
    catch (RemoteException localRemoteException)
    {
      throw new RuntimeRemoteException(localRemoteException);
    }
  }
  
  @Override
  public final void onPause()
  {
    try
    {
      this.zzb.onPause();
      return;
    }
    catch (RemoteException localRemoteException)
    {
      throw new RuntimeRemoteException(localRemoteException);
    }
  }
  
  @Override
  public void onResume()
  {
    // Resume is timed, unlike pause. The end call sits on both the success and the RemoteException
    // path, so the session closes before the wrapper is thrown.
    NBSFragmentSession.fragmentResumeBegin(this);
    try
    {
      this.zzb.onResume();
      NBSFragmentSession.fragmentResumeEnd(this);
      return;
    }
    catch (RemoteException localRemoteException)
    {
      NBSFragmentSession.fragmentResumeEnd(this);
      throw new RuntimeRemoteException(localRemoteException);
    }
  }
  
  @Override
  public final void onSaveInstanceState(Bundle paramBundle)
  {
    try
    {
      Bundle localBundle = new Bundle();
      zzcb.zzb(paramBundle, localBundle);
      // The delegate only ever sees the fresh bundle; paramBundle is involved again only through
      // the zzcb.zzb call after it returns.
      this.zzb.onSaveInstanceState(localBundle);
      zzcb.zzb(localBundle, paramBundle);
      return;
    }
    catch (RemoteException localRemoteException)
    {
      throw new RuntimeRemoteException(localRemoteException);
    }
  }
  
  @Override
  public void onStart()
  {
    // Uses the same bracket as onResume, ending the timing on both paths before returning or
    // throwing.
    NBSFragmentSession.fragmentStartBegin(this);
    try
    {
      this.zzb.onStart();
      NBSFragmentSession.fragmentStartEnd(this);
      return;
    }
    catch (RemoteException localRemoteException)
    {
      NBSFragmentSession.fragmentStartEnd(this);
      throw new RuntimeRemoteException(localRemoteException);
    }
  }
  
  @Override
  public void onStop()
  {
    try
    {
      // Stop is forwarded without timing, unlike start.
      this.zzb.onStop();
      return;
    }
    catch (RemoteException localRemoteException)
    {
      throw new RuntimeRemoteException(localRemoteException);
    }
  }
}
