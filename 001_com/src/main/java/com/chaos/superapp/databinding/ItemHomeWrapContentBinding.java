/*
 * Inflates item_home_wrap_content and binds its ConstraintLayout root plus one child, content.
 * inflate delegates to bind, which looks content up by id and otherwise reuses the root as
 * contentWrap. content is the only lookup, so it is the only view whose absence can raise the
 * missing-view exception.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.superapp.R;

public final class ItemHomeWrapContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View content;

  /**
   * The same object as rootView; bind fills both from the one root view.
   */
  @NonNull
  public final ConstraintLayout contentWrap;

  private ItemHomeWrapContentBinding(@NonNull ConstraintLayout rootView, @NonNull View content,
      @NonNull ConstraintLayout contentWrap) {
    this.rootView = rootView;
    this.content = content;
    this.contentWrap = contentWrap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeWrapContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeWrapContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params here; when attachToParent is true, the addView below
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_home_wrap_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeWrapContentBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The only search in bind: if no descendant has the content id, control breaks out with id
      // equal to R.id.content.
      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // A cast, not a lookup, so contentWrap cannot be missing. A root that is not a
      // ConstraintLayout throws a ClassCastException here instead.
      ConstraintLayout contentWrap = (ConstraintLayout) rootView;

      return new ItemHomeWrapContentBinding((ConstraintLayout) rootView, content, contentWrap);
    }
    // Reached only when content is absent, so the message always names the content id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
