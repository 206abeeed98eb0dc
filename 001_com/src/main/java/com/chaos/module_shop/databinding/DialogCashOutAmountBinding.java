/*
 * Binds the dialog_cash_out_amount layout: a ConstraintLayout root with a RecyclerView, six
 * TextViews and two plain Views. inflate creates the tree, and bind searches beneath the root for
 * each of the nine children in the listed order. The private constructor stores them in public
 * final fields, which callers read along with getRoot. If any id is absent, bind throws a
 * NullPointerException naming the first one missing, and no binding is built.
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

public final class DialogCashOutAmountBinding implements ViewBinding {
  /**
   * Private root, handed out by getRoot typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCashOutAmount;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvQusestion;

  @NonNull
  public final TextView tvTitle;

  /**
   * view1 and view2 are typed as plain View, so a view of any class under those ids is accepted.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Called only from bind after all nine lookups returned non-null, so each field holds a view
   * from the same inflated tree.
   */
  private DialogCashOutAmountBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvCall, @NonNull TextView tvCancel,
      @NonNull TextView tvCashOutAmount, @NonNull TextView tvConfirm, @NonNull TextView tvQusestion,
      @NonNull TextView tvTitle, @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvCall = tvCall;
    this.tvCancel = tvCancel;
    this.tvCashOutAmount = tvCashOutAmount;
    this.tvConfirm = tvConfirm;
    this.tvQusestion = tvQusestion;
    this.tvTitle = tvTitle;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCashOutAmountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCashOutAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach false, so the return value is the layout root; when a parent is
    // given, its layout params still apply. The addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_cash_out_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCashOutAmountBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A null result breaks out past the constructor to the throw. For example, if
    // tv_cash_out_amount is missing, the first three lookups succeed, the fourth breaks, and the
    // five later ids are never searched.
    missingId: {
      id = R.id.recycler_view;
      // Looks only among the descendants of rootView; a view of another class under recycler_view
      // throws ClassCastException at this assignment.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_call;
      TextView tvCall = ViewBindings.findChildViewById(rootView, id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_cash_out_amount;
      TextView tvCashOutAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCashOutAmount == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_qusestion;
      TextView tvQusestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQusestion == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view1;
      // A plain View lookup, so this step can fail only when the id is absent, not because of the
      // view's class.
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; another root class throws ClassCastException here
      // even when all children were found.
      return new DialogCashOutAmountBinding((ConstraintLayout) rootView, recyclerView, tvCall,
          tvCancel, tvCashOutAmount, tvConfirm, tvQusestion, tvTitle, view1, view2);
    }
    // getResourceName gives the package-qualified entry name, for example one ending in id/view2
    // when only the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
