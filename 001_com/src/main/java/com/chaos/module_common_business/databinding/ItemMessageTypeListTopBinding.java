/*
 * Binds the item_message_type_list_top layout to four child views: two images and two text views.
 * inflate builds the tree and passes its root to bind, which checks igv_go, igv_icon, txt_title
 * and txt_unread in that order before constructing the binding. It throws naming the first absent
 * id, and the root must be a ConstraintLayout.
 */
package com.chaos.module_common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_common_business.R;

public final class ItemMessageTypeListTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView igvGo;

  @NonNull
  public final ImageView igvIcon;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtUnread;

  private ItemMessageTypeListTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView igvGo, @NonNull ImageView igvIcon, @NonNull TextView txtTitle,
      @NonNull TextView txtUnread) {
    this.rootView = rootView;
    this.igvGo = igvGo;
    this.igvIcon = igvIcon;
    this.txtTitle = txtTitle;
    this.txtUnread = txtUnread;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageTypeListTopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageTypeListTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, then adds below if asked, so bind receives the inflated root
    // rather than the parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_message_type_list_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageTypeListTopBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before each search, a break leaves id on the first missing view; for
    // example, if txt_title and txt_unread are both missing, txt_title is reported.
    missingId: {
      id = R.id.igv_go;
      ImageView igvGo = ViewBindings.findChildViewById(rootView, id);
      if (igvGo == null) {
        break missingId;
      }

      id = R.id.igv_icon;
      ImageView igvIcon = ViewBindings.findChildViewById(rootView, id);
      if (igvIcon == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_unread;
      TextView txtUnread = ViewBindings.findChildViewById(rootView, id);
      if (txtUnread == null) {
        break missingId;
      }

      // Runs only after all four views were found; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ItemMessageTypeListTopBinding((ConstraintLayout) rootView, igvGo, igvIcon,
          txtTitle, txtUnread);
    }
    // getResourceName gives the id's full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
