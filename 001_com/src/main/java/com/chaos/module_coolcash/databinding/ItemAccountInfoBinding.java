/*
 * View-binding holder for the item_account_info row: a ConstraintLayout root with an arrow-style
 * image, a divider, and title and value texts. inflate inflates detached, optionally adds the root
 * to the parent, and always returns through bind. bind resolves the four children by id in order,
 * and the first one not found aborts with a NullPointerException naming its resource.
 */
package com.chaos.module_coolcash.databinding;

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

import com.chaos.module_coolcash.R;

public final class ItemAccountInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView goIv;

  @NonNull
  public final View lineDivider;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  /**
   * Private: only bind creates instances, after every child lookup has succeeded.
   */
  private ItemAccountInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView goIv,
      @NonNull View lineDivider, @NonNull TextView tvTitle, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.goIv = goIv;
    this.lineDivider = lineDivider;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the row root, which is what bind must receive.
    View root = inflater.inflate(R.layout.item_account_info, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountInfoBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this labelled block, skipping the return so control reaches
    // the throw below with id unchanged.
    missingId: {
      // go_iv is looked up first, so if it and tv_value are both missing only go_iv is reported.
      id = R.id.go_iv;
      ImageView goIv = ViewBindings.findChildViewById(rootView, id);
      if (goIv == null) {
        break missingId;
      }

      id = R.id.line_divider;
      View lineDivider = ViewBindings.findChildViewById(rootView, id);
      if (lineDivider == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout; any other root type throws ClassCastException
      // instead of the missing-view error.
      return new ItemAccountInfoBinding((ConstraintLayout) rootView, goIv, lineDivider, tvTitle,
          tvValue);
    }
    // For example, a row without tv_title leaves id at R.id.tv_title, and the exception message
    // ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
