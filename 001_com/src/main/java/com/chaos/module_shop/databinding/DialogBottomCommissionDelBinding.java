/*
 * Binds the dialog_bottom_commission_del layout, whose LinearLayout root holds an ImageView and a
 * RecyclerView. inflate creates the tree and hands its root to bind. bind locates both children
 * under that root, and the private constructor stores them for callers to reach through the public
 * fields and getRoot.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_shop.R;

public final class DialogBottomCommissionDelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView optionTv;

  @NonNull
  public final RecyclerView recyclerView;

  private DialogBottomCommissionDelBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView optionTv, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.optionTv = optionTv;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomCommissionDelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomCommissionDelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the result is the layout's own root. The addView below
    // attaches it only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_bottom_commission_del, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomCommissionDelBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The view under option_tv must be an ImageView, or this assignment throws
      // ClassCastException rather than the missing-view error.
      id = R.id.option_tv;
      ImageView optionTv = ViewBindings.findChildViewById(rootView, id);
      if (optionTv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast, even after both children were found.
      return new DialogBottomCommissionDelBinding((LinearLayout) rootView, optionTv, recyclerView);
    }
    // Reached only when a lookup found nothing. id names that view, for example recyclerView if
    // only the second lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
