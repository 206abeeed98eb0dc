/*
 * Wraps the item_list_contact_pop layout, keeping one reference per required view so callers reach
 * them without repeated id searches. Both inflate overloads inflate the layout and pass the result
 * to bind, which can also be called directly on a view tree that is already inflated. bind either
 * returns a binding whose fields are all non-null or throws, so a caller never gets a half-filled
 * object.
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

public final class ItemListContactPopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contactName;

  @NonNull
  public final TextView contactNumber;

  /**
   * Holds the same object as rootView, because bind takes it by casting the root rather than by a
   * child lookup.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final RadioButton radio;

  private ItemListContactPopBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contactName, @NonNull TextView contactNumber,
      @NonNull ConstraintLayout itemLayout, @NonNull RadioButton radio) {
    this.rootView = rootView;
    this.contactName = contactName;
    this.contactNumber = contactNumber;
    this.itemLayout = itemLayout;
    this.radio = radio;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListContactPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListContactPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params. Attaching happens below,
    // and attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_list_contact_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListContactPopBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.contactName;
      TextView contactName = ViewBindings.findChildViewById(rootView, id);
      if (contactName == null) {
        break missingId;
      }

      id = R.id.contactNumber;
      TextView contactNumber = ViewBindings.findChildViewById(rootView, id);
      if (contactNumber == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches below the root, not the root itself, so the root
      // is cast instead. A root of another type throws ClassCastException here, but only after
      // both text views were found.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = R.id.radio;
      RadioButton radio = ViewBindings.findChildViewById(rootView, id);
      if (radio == null) {
        break missingId;
      }

      return new ItemListContactPopBinding((ConstraintLayout) rootView, contactName, contactNumber,
          itemLayout, radio);
    }
    // Reached only through a break. If contactNumber and radio are both absent, id still holds
    // contactNumber, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
