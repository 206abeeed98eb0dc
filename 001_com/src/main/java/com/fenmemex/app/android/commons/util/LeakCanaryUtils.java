/*
 * Installs LeakCanary at application start and passes destroyed fragments to the stored
 * RefWatcher. onFragmentDestroy does nothing until onApplicationCreate has set that watcher.
 */
package com.fenmemex.app.android.commons.util;

import android.app.Application;

import androidx.fragment.app.Fragment;

import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;

public class LeakCanaryUtils {
  private static RefWatcher sRefWatcher;

  public static void onApplicationCreate(Application context) {
    // LeakCanary runs its heap analysis in its own process, so installing is skipped there and
    // sRefWatcher stays null in that process.
    if (LeakCanary.isInAnalyzerProcess(context)) {
      return;
    }
    sRefWatcher = LeakCanary.install(context);
  }

  public static void onFragmentDestroy(Fragment fragment) {
    if (sRefWatcher != null && fragment != null) {
      sRefWatcher.watch(fragment);
    }
  }
}
