/*
 * Wraps the item_promotion layout, which has a single ImageView child, prod_img. Each inflate
 * overload inflates the layout and passes the root to bind, which looks up that image and fails if
 * it is absent.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.superapp.R;

public final class ItemPromotionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView prodImg;

  private ItemPromotionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView prodImg) {
    this.rootView = rootView;
    this.prodImg = prodImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches to the parent here, so bind always receives the layout's root;
    // attaching, when requested, follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromotionBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // The only required child, so a miss here always reports prod_img.
      id = R.id.prod_img;
      ImageView prodImg = ViewBindings.findChildViewById(rootView, id);
      if (prodImg == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; any other root throws
      // ClassCastException.
      return new ItemPromotionBinding((ConstraintLayout) rootView, prodImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
