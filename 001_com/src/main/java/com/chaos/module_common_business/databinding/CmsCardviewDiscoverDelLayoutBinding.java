/*
 * Binds the discover delete layout, whose root ConstraintLayout also serves as `delCl` and which
 * holds one ImageView and four TextViews. `inflate` creates
 * R.layout.cms_cardview_discover_del_layout and forwards the root to `bind`. `bind` looks each
 * child up in turn and stops at the first one that is absent. Otherwise it returns a holder whose
 * public fields give callers direct access without further findViewById calls.
 */
package com.chaos.module_common_business.databinding;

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

import com.chaos.module_common_business.R;

public final class CmsCardviewDiscoverDelLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout delCl;

  @NonNull
  public final ImageView igvDel;

  @NonNull
  public final TextView txtDiscomfort;

  @NonNull
  public final TextView txtInformation;

  @NonNull
  public final TextView txtUninsterested;

  @NonNull
  public final TextView txtUnrecomend;

  /**
   * The constructor is private, so instances come only from `bind`, which passes a found view for
   * every field.
   */
  private CmsCardviewDiscoverDelLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout delCl, @NonNull ImageView igvDel,
      @NonNull TextView txtDiscomfort, @NonNull TextView txtInformation,
      @NonNull TextView txtUninsterested, @NonNull TextView txtUnrecomend) {
    this.rootView = rootView;
    this.delCl = delCl;
    this.igvDel = igvDel;
    this.txtDiscomfort = txtDiscomfort;
    this.txtInformation = txtInformation;
    this.txtUninsterested = txtUninsterested;
    this.txtUnrecomend = txtUnrecomend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmsCardviewDiscoverDelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmsCardviewDiscoverDelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so `parent` only supplies layout params. The `addView` below attaches
    // on request and needs a non-null `parent` when `attachToParent` is true.
    View root = inflater.inflate(R.layout.cms_cardview_discover_del_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmsCardviewDiscoverDelLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // `delCl` is the root itself, cast before any `id` is set. A root that is not a
      // ConstraintLayout therefore throws ClassCastException here, not the missing-view exception.
      ConstraintLayout delCl = (ConstraintLayout) rootView;

      // Lookups run in this order: igv_del, txt_discomfort, txt_information, txt_uninsterested,
      // txt_unrecomend. If both igv_del and txt_information are absent, only igv_del is reported,
      // because the block breaks on the first miss.
      id = R.id.igv_del;
      ImageView igvDel = ViewBindings.findChildViewById(rootView, id);
      if (igvDel == null) {
        break missingId;
      }

      id = R.id.txt_discomfort;
      TextView txtDiscomfort = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscomfort == null) {
        break missingId;
      }

      id = R.id.txt_information;
      TextView txtInformation = ViewBindings.findChildViewById(rootView, id);
      if (txtInformation == null) {
        break missingId;
      }

      id = R.id.txt_uninsterested;
      TextView txtUninsterested = ViewBindings.findChildViewById(rootView, id);
      if (txtUninsterested == null) {
        break missingId;
      }

      id = R.id.txt_unrecomend;
      TextView txtUnrecomend = ViewBindings.findChildViewById(rootView, id);
      if (txtUnrecomend == null) {
        break missingId;
      }

      return new CmsCardviewDiscoverDelLayoutBinding((ConstraintLayout) rootView, delCl, igvDel,
          txtDiscomfort, txtInformation, txtUninsterested, txtUnrecomend);
    }
    // `id` holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
