/*
 * Wraps the pop_country_select layout: a LinearLayout root holding a divider view, a list, a
 * confirm text and a title, each exposed as a final field. inflate creates the view tree and hands
 * it to bind, which resolves the four children by id in order and fails on the first one missing.
 * getRoot gives the LinearLayout that callers place on screen.
 */
package com.chaos.module_coolcash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_coolcash.R;
import com.lxj.xpopup.widget.VerticalRecyclerView;

public final class PopCountrySelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View line1;

  /**
   * The binding only holds this list; it sets no adapter or data on it.
   */
  @NonNull
  public final VerticalRecyclerView rvList;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  private PopCountrySelectBinding(@NonNull LinearLayout rootView, @NonNull View line1,
      @NonNull VerticalRecyclerView rvList, @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.line1 = line1;
    this.rvList = rvList;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCountrySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCountrySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached here even when a parent is given; only the addView below attaches
    // it, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_country_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCountrySelectBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.rv_list;
      VerticalRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All four children were found, so no field is null; the cast requires the layout's root
      // element to be a LinearLayout.
      return new PopCountrySelectBinding((LinearLayout) rootView, line1, rvList, tvConfirm,
          tvTitle);
    }
    // Turns the failed numeric id into its resource name for the message, e.g. a missing rv_list
    // stops the checks before tv_confirm and tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
