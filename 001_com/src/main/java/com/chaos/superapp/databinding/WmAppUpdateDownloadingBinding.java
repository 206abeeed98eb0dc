/*
 * Gives typed access to the progress bar and the two text views of the app-update downloading
 * layout. Both inflate overloads inflate the layout and pass the root to bind. bind looks the
 * three children up by id in a fixed order and fails as soon as one is absent, naming its
 * resource.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.progressbar.BGAProgressBar;

import com.chaos.superapp.R;

public final class WmAppUpdateDownloadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BGAProgressBar bgap;

  @NonNull
  public final TextView txtInstall;

  @NonNull
  public final TextView txtPross;

  /**
   * The constructor is private, so instances come only from bind, after every child view has been
   * found.
   */
  private WmAppUpdateDownloadingBinding(@NonNull LinearLayout rootView,
      @NonNull BGAProgressBar bgap, @NonNull TextView txtInstall, @NonNull TextView txtPross) {
    this.rootView = rootView;
    this.bgap = bgap;
    this.txtInstall = txtInstall;
    this.txtPross = txtPross;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmAppUpdateDownloadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so parent supplies only layout parameters and bind sees the bare
   * root. When attachToParent is true, parent must be non-null because addView is then called on
   * it.
   */
  @NonNull
  public static WmAppUpdateDownloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wm_app_update_downloading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing id, or ClassCastException if rootView is
   * not a LinearLayout.
   */
  @NonNull
  public static WmAppUpdateDownloadingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is assigned before each lookup, so after a break it still holds the id that failed.
      id = R.id.bgap;
      BGAProgressBar bgap = ViewBindings.findChildViewById(rootView, id);
      if (bgap == null) {
        break missingId;
      }

      id = R.id.txt_install;
      TextView txtInstall = ViewBindings.findChildViewById(rootView, id);
      if (txtInstall == null) {
        break missingId;
      }

      id = R.id.txt_pross;
      TextView txtPross = ViewBindings.findChildViewById(rootView, id);
      if (txtPross == null) {
        break missingId;
      }

      return new WmAppUpdateDownloadingBinding((LinearLayout) rootView, bgap, txtInstall, txtPross);
    }
    // getResourceName turns the integer id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
