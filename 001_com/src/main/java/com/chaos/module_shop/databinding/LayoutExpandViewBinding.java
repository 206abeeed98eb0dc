/*
 * Gives typed access to the views of layout_expand_view: an ExpandTextView and a TextView inside a
 * LinearLayout root. The inflate methods create the layout and hand its root to bind. Callers can
 * also pass an already inflated root to bind directly. Either way, bind looks up each required
 * child and throws if one is absent, so any binding it returns has every field set, and the fields
 * never change afterwards.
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
import com.chaos.module_shop.common.view.expandabletextview.ExpandTextView;

public final class LayoutExpandViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandTextView etvContent;

  /**
   * This is the same object as rootView, because the root LinearLayout itself carries this id; it
   * needs no separate lookup.
   */
  @NonNull
  public final LinearLayout llExpandView;

  @NonNull
  public final TextView tvTip;

  private LayoutExpandViewBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandTextView etvContent, @NonNull LinearLayout llExpandView,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.etvContent = etvContent;
    this.llExpandView = llExpandView;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExpandViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExpandViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though nothing is attached here, so the inflater can build layout
    // params suited to the parent's type. When attachToParent is true the parent must be non-null,
    // or addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_expand_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExpandViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id most recently looked up, so when a lookup returns null and the block
    // is left, the exception names that view. For example, with etv_content present but tv_tip
    // absent, the message ends in id/tv_tip.
    missingId: {
      id = R.id.etv_content;
      ExpandTextView etvContent = ViewBindings.findChildViewById(rootView, id);
      if (etvContent == null) {
        break missingId;
      }

      // This step cannot fail a lookup, but a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout llExpandView = (LinearLayout) rootView;

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new LayoutExpandViewBinding((LinearLayout) rootView, etvContent, llExpandView, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
