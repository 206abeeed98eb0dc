/*
 * Binds the item_skeleton_function layout, whose ConstraintLayout root holds two
 * LightningNomalView children, to typed fields. inflate builds the tree and passes its root to
 * bind. bind finds both children by ID and throws, naming the ID, if either is absent. The root is
 * exposed twice: through getRoot and as rootLayout.
 */
package com.chaos.module_supper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.lib_common.widget.LightningNomalView;
import com.chaos.module_supper.R;

public final class ItemSkeletonFunctionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both child fields use the custom LightningNomalView type. bind casts lookups to it, so the
   * layout must declare that class under these IDs.
   */
  @NonNull
  public final LightningNomalView iconIv;

  @NonNull
  public final LightningNomalView nameTv;

  @NonNull
  public final ConstraintLayout rootLayout;

  private ItemSkeletonFunctionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LightningNomalView iconIv, @NonNull LightningNomalView nameTv,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.iconIv = iconIv;
    this.nameTv = nameTv;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkeletonFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkeletonFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root. Attaching is manual and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_skeleton_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkeletonFunctionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up ID, reported if that view is missing.
    int id;
    // id tracks the current lookup. If icon_iv is missing, name_tv is not searched and id still
    // equals R.id.icon_iv for the message.
    missingId: {
      id = R.id.icon_iv;
      LightningNomalView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      LightningNomalView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // The root itself, not a child, so it needs no ID lookup and cannot trigger the missing-view
      // error.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new ItemSkeletonFunctionBinding((ConstraintLayout) rootView, iconIv, nameTv,
          rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
