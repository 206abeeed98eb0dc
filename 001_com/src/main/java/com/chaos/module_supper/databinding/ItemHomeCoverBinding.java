/*
 * Binds the item_home_cover layout, a ConstraintLayout holding one ImageView with id igv_cover, to
 * a small holder. inflate creates the tree and bind resolves the image view, so both paths give a
 * holder only when that id is present. Otherwise a NullPointerException names the missing id.
 */
package com.chaos.module_supper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_supper.R;

public final class ItemHomeCoverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView igvCover;

  private ItemHomeCoverBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView igvCover) {
    this.rootView = rootView;
    this.igvCover = igvCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching happens afterwards, and a null
    // parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.item_home_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeCoverBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.igv_cover;
      ImageView igvCover = ViewBindings.findChildViewById(rootView, id);
      if (igvCover == null) {
        break missingId;
      }

      // Reached only when igv_cover was found, so the holder never carries a null image view.
      return new ItemHomeCoverBinding((ConstraintLayout) rootView, igvCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
