/*
 * Wraps the pop_credentials_list layout, whose only bound child is a list under a LinearLayout
 * root. inflate builds the tree and passes it to bind, which checks that rv_credentials exists and
 * throws naming it when it does not.
 */
package com.chaos.module_coolcash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_coolcash.R;
import com.lxj.xpopup.widget.VerticalRecyclerView;

public final class PopCredentialsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VerticalRecyclerView rvCredentials;

  private PopCredentialsListBinding(@NonNull LinearLayout rootView,
      @NonNull VerticalRecyclerView rvCredentials) {
    this.rootView = rootView;
    this.rvCredentials = rvCredentials;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCredentialsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent layout params; the caller adds getRoot() where
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCredentialsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_credentials_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCredentialsListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // With a single lookup, the only id that can appear in the exception is rv_credentials.
      id = R.id.rv_credentials;
      VerticalRecyclerView rvCredentials = ViewBindings.findChildViewById(rootView, id);
      if (rvCredentials == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root element is not a LinearLayout.
      return new PopCredentialsListBinding((LinearLayout) rootView, rvCredentials);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
