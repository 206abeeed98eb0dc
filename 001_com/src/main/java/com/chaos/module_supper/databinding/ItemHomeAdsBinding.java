/*
 * Wraps the item_home_ads layout, whose root is the shared GeneralContainerShadow container and
 * whose only named child is an ImageView. inflate builds the tree and defers to bind, which finds
 * that image view and returns the holder. If cover_iv is absent, bind throws a
 * NullPointerException naming it.
 */
package com.chaos.module_supper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.lib_common.widget.GeneralContainerShadow;
import com.chaos.module_supper.R;

public final class ItemHomeAdsBinding implements ViewBinding {
  @NonNull
  private final GeneralContainerShadow rootView;

  @NonNull
  public final ImageView coverIv;

  private ItemHomeAdsBinding(@NonNull GeneralContainerShadow rootView, @NonNull ImageView coverIv) {
    this.rootView = rootView;
    this.coverIv = coverIv;
  }

  @Override
  @NonNull
  public GeneralContainerShadow getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeAdsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.cover_iv;
      ImageView coverIv = ViewBindings.findChildViewById(rootView, id);
      if (coverIv == null) {
        break missingId;
      }

      // bind accepts any View, but this cast requires a GeneralContainerShadow root; passing
      // another view type throws ClassCastException.
      return new ItemHomeAdsBinding((GeneralContainerShadow) rootView, coverIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
