/*
 * Binds the tree from R.layout.item_wm_home_kong_end. It exposes the ll_kong_big child and the
 * root twice, as rootView and as rootLayout. inflate builds the tree and hands its root to bind.
 * bind finds ll_kong_big by id, casts the root, and throws a NullPointerException naming
 * ll_kong_big's id if that child is absent.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.superapp.R;

public final class ItemWmHomeKongEndBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat llKongBig;

  @NonNull
  public final ConstraintLayout rootLayout;

  private ItemWmHomeKongEndBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat llKongBig, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.llKongBig = llKongBig;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWmHomeKongEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWmHomeKongEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attach is false. Adding it to parent afterwards
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_wm_home_kong_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWmHomeKongEndBinding bind(@NonNull View rootView) {
    // `id` is set before each lookup so that breaking out of the labelled block leaves the failing
    // id for the error message below.
    int id;
    missingId: {
      id = R.id.ll_kong_big;
      LinearLayoutCompat llKongBig = ViewBindings.findChildViewById(rootView, id);
      if (llKongBig == null) {
        break missingId;
      }

      // rootLayout is the root itself, since findChildViewById only searches below the root. A
      // root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new ItemWmHomeKongEndBinding((ConstraintLayout) rootView, llKongBig, rootLayout);
    }
    // getResourceName gives the full name, such as <package>:id/ll_kong_big, for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
