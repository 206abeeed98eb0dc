/*
 * Wraps the item_product_list_back_sp layout so callers can reach its root ConstraintLayout and
 * four child views as typed fields. Both inflate overloads build the view tree and pass it to
 * bind. bind finds every child by ID and builds the instance, so a binding exists only when all
 * four views were found. The fields are final and set once in the private constructor, so a
 * binding keeps the same views for its whole life.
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

public final class ItemProductListBackSpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final ImageView prodImg;

  @NonNull
  public final TextView productNewFlag;

  private ItemProductListBackSpBinding(@NonNull ConstraintLayout rootView, @NonNull TextView name,
      @NonNull TextView priceTv, @NonNull ImageView prodImg, @NonNull TextView productNewFlag) {
    this.rootView = rootView;
    this.name = name;
    this.priceTv = priceTv;
    this.prodImg = prodImg;
    this.productNewFlag = productNewFlag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout parameters are not resolved against any
   * container.
   */
  @NonNull
  public static ItemProductListBackSpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductListBackSpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is always false lets the inflater read layout params from
    // the parent without adding the view. Adding is done below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_product_list_back_sp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductListBackSpBinding bind(@NonNull View rootView) {
    // id holds the last looked-up ID, reported if that view is missing.
    int id;
    // Each step sets id before searching, so a break leaves id at the first missing view, and
    // later views are not searched.
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.price_tv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.prod_img;
      ImageView prodImg = ViewBindings.findChildViewById(rootView, id);
      if (prodImg == null) {
        break missingId;
      }

      id = R.id.product_new_flag;
      TextView productNewFlag = ViewBindings.findChildViewById(rootView, id);
      if (productNewFlag == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemProductListBackSpBinding((ConstraintLayout) rootView, name, priceTv, prodImg,
          productNewFlag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
