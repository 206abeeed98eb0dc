/*
 * Binds the single-label item layout, whose root also appears as itemLayout, to typed fields.
 * inflate builds the view tree and bind resolves the label by ID, throwing with the ID's resource
 * name if it is absent.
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

public final class ItemGoodActivityPopZhBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, exposed publicly under a second name.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final TextView listName;

  private ItemGoodActivityPopZhBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemLayout, @NonNull TextView listName) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.listName = listName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodActivityPopZhBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodActivityPopZhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is manual, and a true flag with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.item_good_activity_pop_zh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodActivityPopZhBinding bind(@NonNull View rootView) {
    int id;
    // id is set before the lookup so that, on the break, the catch-all message can report which
    // view was missing.
    missingId: {
      // findChildViewById never matches the root itself, so the alias comes from a cast, which
      // throws ClassCastException for any other root type.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = R.id.list_name;
      TextView listName = ViewBindings.findChildViewById(rootView, id);
      if (listName == null) {
        break missingId;
      }

      return new ItemGoodActivityPopZhBinding((ConstraintLayout) rootView, itemLayout, listName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
