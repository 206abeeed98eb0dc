/*
 * Binds the item_more_city layout, a ConstraintLayout root with one required TextView exposed as
 * nameTv. The inflate overloads create the tree and hand it to bind. bind checks for that view and
 * either builds the binding or throws with the missing id's resource name.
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

public final class ItemMoreCityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView nameTv;

  private ItemMoreCityBinding(@NonNull ConstraintLayout rootView, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true, the addView below attaches the
    // root instead and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_more_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreCityBinding bind(@NonNull View rootView) {
    // The field is named nameTv, but the lookup uses the name_tv id; a null result throws at once
    // with that resource name.
    int id = R.id.name_tv;
    TextView nameTv = ViewBindings.findChildViewById(rootView, id);
    if (nameTv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a ConstraintLayout, or this cast throws ClassCastException.
    return new ItemMoreCityBinding((ConstraintLayout) rootView, nameTv);
  }
}
