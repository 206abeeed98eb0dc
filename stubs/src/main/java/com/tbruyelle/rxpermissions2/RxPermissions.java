// Stand-in for RxPermissions (rxjava2), not served here: checks and requests runtime permissions, results as Observables.
package com.tbruyelle.rxpermissions2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * Only requestEach and requestEachCombined are offered; the library's RxPermissions also has
 * request, ensure, ensureEach, isGranted and isRevoked.
 */
public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final FragmentActivity activity;
    private final Fragment fragment;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public RxPermissions(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    private FragmentManager manager() {
        return activity != null ? activity.getSupportFragmentManager() : fragment.getChildFragmentManager();
    }

    private Context context() {
        return activity != null ? activity : fragment.requireContext();
    }

    private RxPermissionsFragment holder() {
        FragmentManager fm = manager();
        Fragment existing = fm.findFragmentByTag(TAG);
        if (existing instanceof RxPermissionsFragment) return (RxPermissionsFragment) existing;
        RxPermissionsFragment created = new RxPermissionsFragment();
        fm.beginTransaction().add(created, TAG).commitNow();
        return created;
    }

    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.defer(new Callable<ObservableSource<Permission>>() {
            @Override
            public ObservableSource<Permission> call() {
                return ask(permissions);
            }
        });
    }

    public Observable<Permission> requestEachCombined(final String... permissions) {
        return requestEach(permissions).buffer(Math.max(1, permissions.length))
                .flatMap(new Function<List<Permission>, ObservableSource<Permission>>() {
                    @Override
                    public ObservableSource<Permission> apply(List<Permission> list) {
                        if (list.isEmpty()) return Observable.empty();
                        StringBuilder names = new StringBuilder();
                        boolean granted = true;
                        boolean rationale = false;
                        for (Permission p : list) {
                            if (names.length() > 0) names.append(", ");
                            names.append(p.name);
                            granted &= p.granted;
                            rationale |= p.shouldShowRequestPermissionRationale;
                        }
                        return Observable.just(new Permission(names.toString(), granted, rationale));
                    }
                });
    }

    private Observable<Permission> ask(String[] permissions) {
        // Here an empty permission list surfaces as an error on subscribe; the library throws
        // IllegalArgumentException as soon as the request is built.
        if (permissions == null || permissions.length == 0) {
            return Observable.error(new IllegalArgumentException("requestEach needs at least one permission"));
        }
        Context context = context();
        List<Observable<Permission>> results = new ArrayList<>();
        List<String> toAsk = new ArrayList<>();
        RxPermissionsFragment holder = null;
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) == PackageManager.PERMISSION_GRANTED) {
                results.add(Observable.just(new Permission(p, true, false)));
            } else if (Build.VERSION.SDK_INT >= 23
                    && context.getPackageManager().isPermissionRevokedByPolicy(p, context.getPackageName())) {
                results.add(Observable.just(new Permission(p, false, false)));
            } else {
                if (holder == null) holder = holder();
                if (!holder.isPending(p)) toAsk.add(p);
                results.add(holder.subjectFor(p));
            }
        }
        if (!toAsk.isEmpty()) holder.request(toAsk.toArray(new String[0]));
        return Observable.concat(results);
    }
}
