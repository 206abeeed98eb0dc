/*
 * Wraps a wallet balance layout whose root view is itself the wallet container, so two of the
 * exposed references point to the same LinearLayoutCompat. bind takes the root as llAwlWallet
 * without any lookup, then finds only the balance text by id.
 */
package com.chaos.module_supper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_supper.R;

public final class ItemAwlHomeTopRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * This is the same object that getRoot returns, not a separate child.
   */
  @NonNull
  public final LinearLayoutCompat llAwlWallet;

  @NonNull
  public final AppCompatTextView tvBalance;

  private ItemAwlHomeTopRightBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llAwlWallet, @NonNull AppCompatTextView tvBalance) {
    this.rootView = rootView;
    this.llAwlWallet = llAwlWallet;
    this.tvBalance = tvBalance;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAwlHomeTopRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAwlHomeTopRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout params.
    // Attaching is done by addView, so that branch needs a non-null parent.
    View root = inflater.inflate(R.layout.item_awl_home_top_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAwlHomeTopRightBinding bind(@NonNull View rootView) {
    // The root view itself is the wallet layout.
    LinearLayoutCompat llAwlWallet = (LinearLayoutCompat) rootView;

    int id;
    // Only tv_balance is looked up, so it is the only id a break can report.
    missingId: {
      id = R.id.tv_balance;
      AppCompatTextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      // The root is passed twice: once as the root and once as llAwlWallet.
      return new ItemAwlHomeTopRightBinding((LinearLayoutCompat) rootView, llAwlWallet, tvBalance);
    }
    // The missing id's resource name becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
