/*
 * Binds the common_layout_root layout to typed view references. inflate builds the view tree from
 * the layout resource and hands the root to bind. bind looks up the five required children by ID
 * and builds an immutable holder, or throws naming the first ID it could not find. The root is
 * cast to WindowInsetsFrameLayout, so bind accepts only a view of that class. Callers reach the
 * children through the public final fields and the whole tree through getRoot.
 */
package com.chaos.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.lib_common.R;
import com.chaos.lib_common.widget.WindowInsetsFrameLayout;

public final class CommonLayoutRootBinding implements ViewBinding {
  @NonNull
  private final WindowInsetsFrameLayout rootView;

  @NonNull
  public final ConstraintLayout permissionLayout;

  @NonNull
  public final TextView txtContentPermission;

  @NonNull
  public final TextView txtTitlePermission;

  @NonNull
  public final ViewStub vsBar;

  @NonNull
  public final ViewStub vsContent;

  private CommonLayoutRootBinding(@NonNull WindowInsetsFrameLayout rootView,
      @NonNull ConstraintLayout permissionLayout, @NonNull TextView txtContentPermission,
      @NonNull TextView txtTitlePermission, @NonNull ViewStub vsBar,
      @NonNull ViewStub vsContent) {
    this.rootView = rootView;
    this.permissionLayout = permissionLayout;
    this.txtContentPermission = txtContentPermission;
    this.txtTitlePermission = txtTitlePermission;
    this.vsBar = vsBar;
    this.vsContent = vsContent;
  }

  @Override
  @NonNull
  public WindowInsetsFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLayoutRootBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's
    // layout attributes apply only once it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLayoutRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching, and keeps the layout root as the return value. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.common_layout_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLayoutRootBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so a break leaves id holding the first missing
    // view's ID, in the order below.
    missingId: {
      id = R.id.permission_layout;
      ConstraintLayout permissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (permissionLayout == null) {
        break missingId;
      }

      id = R.id.txt_content_permission;
      TextView txtContentPermission = ViewBindings.findChildViewById(rootView, id);
      if (txtContentPermission == null) {
        break missingId;
      }

      id = R.id.txt_title_permission;
      TextView txtTitlePermission = ViewBindings.findChildViewById(rootView, id);
      if (txtTitlePermission == null) {
        break missingId;
      }

      id = R.id.vs_bar;
      ViewStub vsBar = ViewBindings.findChildViewById(rootView, id);
      if (vsBar == null) {
        break missingId;
      }

      id = R.id.vs_content;
      ViewStub vsContent = ViewBindings.findChildViewById(rootView, id);
      if (vsContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a WindowInsetsFrameLayout.
      return new CommonLayoutRootBinding((WindowInsetsFrameLayout) rootView, permissionLayout,
          txtContentPermission, txtTitlePermission, vsBar, vsContent);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
