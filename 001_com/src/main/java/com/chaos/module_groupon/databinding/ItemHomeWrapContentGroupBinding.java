/*
 * Binds the item_home_wrap_content_group layout: a ConstraintLayout root, held both as rootView
 * and as contentWrap, with one child view looked up under the id content. inflate builds the
 * layout and passes it to bind. bind throws NullPointerException naming the id if that child is
 * missing.
 */
package com.chaos.module_groupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_groupon.R;

public final class ItemHomeWrapContentGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View content;

  @NonNull
  public final ConstraintLayout contentWrap;

  private ItemHomeWrapContentGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull View content, @NonNull ConstraintLayout contentWrap) {
    this.rootView = rootView;
    this.content = content;
    this.contentWrap = contentWrap;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeWrapContentGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeWrapContentGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout parameters, then adds the
    // view itself when attachToParent is true. That case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_wrap_content_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeWrapContentGroupBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // contentWrap and rootView are the same object. A root of another type throws
      // ClassCastException here, but only after content was found.
      ConstraintLayout contentWrap = (ConstraintLayout) rootView;

      return new ItemHomeWrapContentGroupBinding((ConstraintLayout) rootView, content, contentWrap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
