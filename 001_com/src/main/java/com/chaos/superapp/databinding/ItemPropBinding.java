/*
 * Binds an option-group row from item_prop: a name label, two further text labels and a nested
 * RecyclerView, all held as final fields. Inflation and bind follow one path. inflate builds the
 * layout and hands its root to bind, which finds the four children in declaration order and throws
 * on the first one missing. The binding only locates views; whatever fills the labels and the
 * nested list does so through the public fields.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.superapp.R;

public final class ItemPropBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found but not configured: bind sets no adapter or layout manager, so the caller must set both
   * before the nested list shows anything.
   */
  @NonNull
  public final RecyclerView propListRecyclerView;

  @NonNull
  public final TextView propName;

  @NonNull
  public final TextView propOptional;

  @NonNull
  public final TextView propSelectUp;

  private ItemPropBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView propListRecyclerView, @NonNull TextView propName,
      @NonNull TextView propOptional, @NonNull TextView propSelectUp) {
    this.rootView = rootView;
    this.propListRecyclerView = propListRecyclerView;
    this.propName = propName;
    this.propOptional = propOptional;
    this.propSelectUp = propSelectUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, so the returned root is the row
    // itself; attachToParent then adds it, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_prop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPropBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id.
    int id;
    // id is overwritten before each lookup, so a break reports the first missing view in this
    // order: list, name, optional, select-up.
    missingId: {
      id = R.id.propListRecyclerView;
      RecyclerView propListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (propListRecyclerView == null) {
        break missingId;
      }

      id = R.id.prop_name;
      TextView propName = ViewBindings.findChildViewById(rootView, id);
      if (propName == null) {
        break missingId;
      }

      id = R.id.prop_optional;
      TextView propOptional = ViewBindings.findChildViewById(rootView, id);
      if (propOptional == null) {
        break missingId;
      }

      id = R.id.prop_select_up;
      TextView propSelectUp = ViewBindings.findChildViewById(rootView, id);
      if (propSelectUp == null) {
        break missingId;
      }

      // All four children were found; the root must be a ConstraintLayout or this cast throws.
      return new ItemPropBinding((ConstraintLayout) rootView, propListRecyclerView, propName,
          propOptional, propSelectUp);
    }
    // The thrown message carries the full resource name, such as
    // "com.chaos.superapp:id/prop_name", which makes clear which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
