/*
 * Binds the item_classify layout, a ConstraintLayout root with two plain Views and a TextView.
 * inflate builds the view tree and hands it to bind, which looks each child up once and stores it
 * in a final field. The holder then replaces repeated findViewById calls. itemLayout is not a
 * separate child but the root itself, so it and getRoot return the same object.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_shop.R;

public final class ItemClassifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View chooseLineV;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final View line;

  @NonNull
  public final TextView listName;

  private ItemClassifyBinding(@NonNull ConstraintLayout rootView, @NonNull View chooseLineV,
      @NonNull ConstraintLayout itemLayout, @NonNull View line, @NonNull TextView listName) {
    this.rootView = rootView;
    this.chooseLineV = chooseLineV;
    this.itemLayout = itemLayout;
    this.line = line;
    this.listName = listName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches afterwards, so parent only shapes the layout params unless
    // attachToParent is true. In that case parent must not be null.
    View root = inflater.inflate(R.layout.item_classify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassifyBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.choose_line_v;
      View chooseLineV = ViewBindings.findChildViewById(rootView, id);
      if (chooseLineV == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, because the child search only covers views
      // below the root and would not find the root's own id.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.list_name;
      TextView listName = ViewBindings.findChildViewById(rootView, id);
      if (listName == null) {
        break missingId;
      }

      return new ItemClassifyBinding((ConstraintLayout) rootView, chooseLineV, itemLayout, line,
          listName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
