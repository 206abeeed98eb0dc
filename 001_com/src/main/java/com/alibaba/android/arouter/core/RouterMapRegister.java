package com.alibaba.android.arouter.core;

import android.util.Log;

import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

/**
 * Registers the route indexes as the arouter-register build plugin does in
 * LogisticsCenter.loadRouterMap(): each index class named below is created and loaded into the
 * Warehouse, so ARouter has its tables also where its own scan of the APK's dex files finds none
 * (as under Robolectric). An index class that is not in the build is skipped. Call before
 * ARouter.init (its afterInit navigates to the library's own interceptor service).
 */
public final class RouterMapRegister {
    private static final String ROUTES = "com.alibaba.android.arouter.routes.ARouter$$";

    /** The library's own indexes (its interceptor and autowired services), then the app's root and provider indexes. */
    private static final String[] INDEXES = {
            ROUTES + "Root$$arouterapi", ROUTES + "Providers$$arouterapi", ROUTES + "Root$$app", ROUTES + "Providers$$app",
    };

    private RouterMapRegister() {
    }

    public static synchronized void register() {
        for (String className : INDEXES) {
            try {
                Object index = Class.forName(className).getConstructor().newInstance();
                if (index instanceof IRouteRoot) {
                    ((IRouteRoot) index).loadInto(Warehouse.groupsIndex);
                } else if (index instanceof IProviderGroup) {
                    ((IProviderGroup) index).loadInto(Warehouse.providersIndex);
                } else if (index instanceof IInterceptorGroup) {
                    ((IInterceptorGroup) index).loadInto(Warehouse.interceptorsIndex);
                }
            } catch (Exception e) {
                Log.w("ARouter", "route index not registered: " + className + " (" + e + ")");
            }
        }
    }
}
