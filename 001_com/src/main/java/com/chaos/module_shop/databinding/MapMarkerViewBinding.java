/*
 * View binding for the map marker layout. inflate loads map_marker_view and optionally adds it to
 * a parent. bind finds the store name text under the root and throws a NullPointerException with
 * the view's resource name when it is absent.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_shop.R;

public final class MapMarkerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvStoreName;

  private MapMarkerViewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvStoreName) {
    this.rootView = rootView;
    this.tvStoreName = tvStoreName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapMarkerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapMarkerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the root afterwards keeps a single path into
    // bind. With attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.map_marker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapMarkerViewBinding bind(@NonNull View rootView) {
    int id = R.id.tv_storeName;
    TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
    if (tvStoreName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a LinearLayout for this cast to succeed.
    return new MapMarkerViewBinding((LinearLayout) rootView, tvStoreName);
  }
}
