/*
 * Wraps the inflated item_category_list_header_kk layout, whose root must be a ConstraintLayout,
 * and holds its one required child, a TabLayout. Both inflate methods first inflate the layout
 * detached, optionally add it to the parent, and then pass it to bind. bind can also be called on
 * a view that already exists; it looks up the tab layout by ID and throws if it is absent.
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
import com.google.android.material.tabs.TabLayout;

public final class ItemCategoryListHeaderKkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabLayoutWithLogo;

  private ItemCategoryListHeaderKkBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tabLayoutWithLogo) {
    this.rootView = rootView;
    this.tabLayoutWithLogo = tabLayoutWithLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryListHeaderKkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryListHeaderKkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params; attachToRoot is always false here,
    // and any attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.item_category_list_header_kk, parent, false);
    if (attachToParent) {
      // parent is @Nullable, so calling with a null parent and attachToParent true fails here with
      // a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryListHeaderKkBinding bind(@NonNull View rootView) {
    int id;
    // A successful lookup returns from inside this labeled block; a failed lookup breaks out of it
    // to the error path below.
    missingId: {
      id = R.id.tab_layout_with_logo;
      TabLayout tabLayoutWithLogo = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutWithLogo == null) {
        break missingId;
      }

      return new ItemCategoryListHeaderKkBinding((ConstraintLayout) rootView, tabLayoutWithLogo);
    }
    // This is reached only after a break, so id still holds the ID whose lookup returned null, and
    // the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
