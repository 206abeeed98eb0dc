/*
 * Gives typed access to the views of one inflated item layout: a label and a radio button under a
 * ConstraintLayout root. Both inflate overloads build the tree and pass its root to bind. bind
 * looks up each required child by ID and wraps them in a new instance, or throws with the resource
 * name of the first missing ID.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.superapp.R;

public final class ItemGoodActivityPopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final TextView listName;

  @NonNull
  public final RadioButton radio;

  /**
   * Private, so instances come only from bind, which checks every view before calling this.
   */
  private ItemGoodActivityPopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemLayout, @NonNull TextView listName,
      @NonNull RadioButton radio) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.listName = listName;
    this.radio = radio;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodActivityPopBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no layout params from a container and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodActivityPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater builds layout params for it, while attaching is
    // done by hand below. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_good_activity_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodActivityPopBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before searching, so a break leaves id on the first
    // missing view. If list_name is absent, the message names list_name even when radio is missing
    // too.
    missingId: {
      // The root is cast, not looked up, because findChildViewById searches only the root's
      // descendants and never the root itself. itemLayout therefore is the root, and a
      // non-ConstraintLayout root throws ClassCastException.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = R.id.list_name;
      TextView listName = ViewBindings.findChildViewById(rootView, id);
      if (listName == null) {
        break missingId;
      }

      id = R.id.radio;
      RadioButton radio = ViewBindings.findChildViewById(rootView, id);
      if (radio == null) {
        break missingId;
      }

      return new ItemGoodActivityPopBinding((ConstraintLayout) rootView, itemLayout, listName,
          radio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
