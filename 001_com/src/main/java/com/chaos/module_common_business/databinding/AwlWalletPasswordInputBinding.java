/*
 * Wraps the awl_wallet_password_input layout, whose root is a BLLinearLayout holding one
 * AwlPasswordWidget. inflate always inflates without attaching and then calls bind, which looks
 * the widget up by id and throws at once if it is absent.
 */
package com.chaos.module_common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_common_business.R;
import com.chaos.module_common_business.awl.AwlPasswordWidget;
import com.noober.background.view.BLLinearLayout;

public final class AwlWalletPasswordInputBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final AwlPasswordWidget passwordWidget;

  private AwlWalletPasswordInputBinding(@NonNull BLLinearLayout rootView,
      @NonNull AwlPasswordWidget passwordWidget) {
    this.rootView = rootView;
    this.passwordWidget = passwordWidget;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AwlWalletPasswordInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AwlWalletPasswordInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps root as the new layout view rather than the parent,
    // which bind needs; parent still supplies layout params.
    View root = inflater.inflate(R.layout.awl_wallet_password_input, parent, false);
    if (attachToParent) {
      // When attachToParent is true, a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AwlWalletPasswordInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.password_widget;
      // If the widget is found, the root is cast to BLLinearLayout, which throws if the layout's
      // root is of another type.
      AwlPasswordWidget passwordWidget = ViewBindings.findChildViewById(rootView, id);
      if (passwordWidget == null) {
        break missingId;
      }

      return new AwlWalletPasswordInputBinding((BLLinearLayout) rootView, passwordWidget);
    }
    // Reached only through the break above; the message carries the full resource name of the
    // absent id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
