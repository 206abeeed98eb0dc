/*
 * Binds the item_prepare_time layout, whose root itself serves as the itemLayout field alongside
 * two looked-up text children. Either inflate overload inflates the layout and passes the root to
 * bind. bind casts the root, then finds list_name and tv_selected by id, and throws with the
 * resource name of whichever is missing first. All fields are final and fixed at construction.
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
import com.noober.background.view.BLTextView;

public final class ItemPrepareTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind fills both from the one root view.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final TextView listName;

  @NonNull
  public final BLTextView tvSelected;

  private ItemPrepareTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemLayout, @NonNull TextView listName,
      @NonNull BLTextView tvSelected) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.listName = listName;
    this.tvSelected = tvSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrepareTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrepareTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the return value as the row root; it is added to
    // parent afterwards, which must then be non-null.
    View root = inflater.inflate(R.layout.item_prepare_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrepareTimeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Taken from the root itself rather than looked up, so it needs no null check and no id. The
      // cast raises ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      // id is set before each lookup so that, on a null result, the error path names this child;
      // the search covers descendants, not the root.
      id = R.id.list_name;
      TextView listName = ViewBindings.findChildViewById(rootView, id);
      if (listName == null) {
        break missingId;
      }

      id = R.id.tv_selected;
      BLTextView tvSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvSelected == null) {
        break missingId;
      }

      return new ItemPrepareTimeBinding((ConstraintLayout) rootView, itemLayout, listName,
          tvSelected);
    }
    // Only reached through a break; id holds the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
