/*
 * Binds a province list row from item_province: one required TextView plus the root
 * ConstraintLayout, which is exposed twice, as getRoot and as itemCl. inflate builds the layout
 * and passes the root to bind. bind casts the root for itemCl and then looks up the single text
 * view.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.superapp.R;

public final class ItemProvinceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Always the same object as rootView, because bind takes it from the root by casting and does no
   * child lookup. Changing it on one reference changes the other.
   */
  @NonNull
  public final ConstraintLayout itemCl;

  @NonNull
  public final TextView provinceTv;

  private ItemProvinceBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout itemCl,
      @NonNull TextView provinceTv) {
    this.rootView = rootView;
    this.itemCl = itemCl;
    this.provinceTv = provinceTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProvinceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProvinceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind sees the row's own root; attachToParent then adds it to
    // parent, which must be non-null in that case.
    View root = inflater.inflate(R.layout.item_province, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProvinceBinding bind(@NonNull View rootView) {
    // The root layout itself is the item container.
    ConstraintLayout itemCl = (ConstraintLayout) rootView;

    // Only the text view is searched for; itemCl comes from the cast above, so it can never be
    // reported missing.
    int id;
    missingId: {
      id = R.id.province_tv;
      TextView provinceTv = ViewBindings.findChildViewById(rootView, id);
      if (provinceTv == null) {
        break missingId;
      }

      // rootView is cast twice, once for itemCl and once here, and both casts need a
      // ConstraintLayout root.
      return new ItemProvinceBinding((ConstraintLayout) rootView, itemCl, provinceTv);
    }
    // The only id that can reach this line is province_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
