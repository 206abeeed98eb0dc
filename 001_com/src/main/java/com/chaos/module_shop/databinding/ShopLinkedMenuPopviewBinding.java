/*
 * Binds the shop_linked_menu_popview layout, which holds two RecyclerViews and a title TextView
 * inside a ConstraintLayout root. inflate inflates without attaching, attaches by hand if asked
 * and calls bind. bind checks the three ids in order and throws with the name of the first one not
 * found.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_shop.R;

/**
 * A view binding class for the layout file R.layout.shop_linked_menu_popview.
 * This class provides a type-safe way to access the views defined in the layout file.
 */
@SuppressWarnings("unused")
public final class ShopLinkedMenuPopviewBinding implements ViewBinding {
  /**
   * The root handed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * recyclerView1 and recyclerView2 are both required; bind searches for them before the title.
   */
  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, after all three views were found to be non-null.
   */
  private ShopLinkedMenuPopviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView1, @NonNull RecyclerView recyclerView2,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.recyclerView1 = recyclerView1;
    this.recyclerView2 = recyclerView2;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopLinkedMenuPopviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopLinkedMenuPopviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater; the parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.shop_linked_menu_popview, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopLinkedMenuPopviewBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block lands on the throw below, with id naming the lookup that failed.
    missingId: {
      id = R.id.recyclerView1;
      RecyclerView recyclerView1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView1 == null) {
        break missingId;
      }

      id = R.id.recyclerView2;
      RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      // Reached only when both lists were found, so a missing title is reported only after they
      // pass.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout.
      return new ShopLinkedMenuPopviewBinding((ConstraintLayout) rootView, recyclerView1,
          recyclerView2, title);
    }
    // Turns the failed id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
