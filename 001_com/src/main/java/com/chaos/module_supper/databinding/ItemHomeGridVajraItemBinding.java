/*
 * Holds the views of one item_home_grid_vajra_item row: an image and two text views under a
 * ConstraintLayout root. Callers either inflate a fresh tree or bind an existing one. Both paths
 * end in bind, which checks the three ids in a fixed order and throws on the first one that is
 * absent.
 */
package com.chaos.module_supper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_supper.R;

public final class ItemHomeGridVajraItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView igvCover;

  @NonNull
  public final TextView num;

  @NonNull
  public final TextView title;

  private ItemHomeGridVajraItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView igvCover, @NonNull TextView num, @NonNull TextView title) {
    this.rootView = rootView;
    this.igvCover = igvCover;
    this.num = num;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeGridVajraItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeGridVajraItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_grid_vajra_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeGridVajraItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.igv_cover;
      // findChildViewById is generic, so its result is cast to the declared type here. A view with
      // this id but of another class throws a ClassCastException rather than reaching the null
      // check.
      ImageView igvCover = ViewBindings.findChildViewById(rootView, id);
      if (igvCover == null) {
        break missingId;
      }

      id = R.id.num;
      TextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a missing child is reported
      // before a wrong root type would be.
      return new ItemHomeGridVajraItemBinding((ConstraintLayout) rootView, igvCover, num, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
