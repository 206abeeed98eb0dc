/*
 * Binds the login-or-register layout: a root ConstraintLayout and one TextView. inflate inflates
 * R.layout.login_or_register_layout, optionally adds it to a parent and passes the root to bind.
 * bind reads the text view by ID or throws a NullPointerException naming its ID.
 */
package com.chaos.module_common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_common_business.R;

public final class LoginOrRegisterLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the private root; getRoot() returns it too.
   */
  @NonNull
  public final ConstraintLayout clLoginLayout;

  @NonNull
  public final TextView txtTitleNotlogin;

  private LoginOrRegisterLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLoginLayout, @NonNull TextView txtTitleNotlogin) {
    this.rootView = rootView;
    this.clLoginLayout = clLoginLayout;
    this.txtTitleNotlogin = txtTitleNotlogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginOrRegisterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginOrRegisterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root; when attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.login_or_register_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginOrRegisterLayoutBinding bind(@NonNull View rootView) {
    // Cast before the labeled block, so a root of another type fails with ClassCastException
    // before any lookup is tried.
    ConstraintLayout clLoginLayout = (ConstraintLayout) rootView;

    int id;
    // There is only one lookup, so if the block breaks, id can only be txt_title_notlogin's ID.
    missingId: {
      id = R.id.txt_title_notlogin;
      TextView txtTitleNotlogin = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleNotlogin == null) {
        break missingId;
      }

      return new LoginOrRegisterLayoutBinding((ConstraintLayout) rootView, clLoginLayout,
          txtTitleNotlogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
