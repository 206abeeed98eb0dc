/*
 * Binds a list row layout: a ConstraintLayout root with a divider view, a name TextView and a
 * RadioButton. The inflate overloads build the view tree and pass it to bind. bind looks up the
 * three children in a fixed order and stops at the first one missing. itemLayout is the root view
 * itself, so it and getRoot return the same object.
 */
package com.chaos.module_groupon.databinding;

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

import com.chaos.module_groupon.R;

/**
 * 带单选按钮的列表项
 */
public final class ItemGroupListTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView listName;

  @NonNull
  public final RadioButton radio;

  private ItemGroupListTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemLayout, @NonNull View lineView, @NonNull TextView listName,
      @NonNull RadioButton radio) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.lineView = lineView;
    this.listName = listName;
    this.radio = radio;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupListTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupListTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created detached and added only when attachToParent is true. That case needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_group_list_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupListTopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run line_view, list_name, radio. If both list_name and radio are absent, only
    // list_name is reported, because id still holds it when the block breaks.
    missingId: {
      // The root is cast, not looked up, so this step cannot break out. A root that is not a
      // ConstraintLayout throws ClassCastException.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = R.id.line_view;
      // lineView is typed as a plain View, so any view class with this id is accepted.
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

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

      // The root appears twice: once as the private root and once as the public itemLayout.
      return new ItemGroupListTopBinding((ConstraintLayout) rootView, itemLayout, lineView,
          listName, radio);
    }
    // Reached only through a break, with id naming the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
