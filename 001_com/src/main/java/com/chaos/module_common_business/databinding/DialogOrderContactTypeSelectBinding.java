/*
 * Binds the dialog_order_contact_type_select layout and holds typed references to its ten child
 * views. inflate inflates the layout, optionally adds it to a parent, and passes the root to bind.
 * bind resolves each child id in turn and fails fast with the name of the first missing id. The
 * result is a read-only holder whose getRoot returns the layout's ConstraintLayout root.
 */
package com.chaos.module_common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_common_business.R;

public final class DialogOrderContactTypeSelectBinding implements ViewBinding {
  /**
   * Private root, exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public view fields are final and non-null once bind succeeds; bind throws rather than leave
   * one empty.
   */
  @NonNull
  public final ConstraintLayout clCustomer;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final AppCompatImageView customIv;

  @NonNull
  public final AppCompatTextView customTv;

  @NonNull
  public final AppCompatImageView merchantIv;

  @NonNull
  public final AppCompatTextView merchantTv;

  @NonNull
  public final AppCompatImageView riderIv;

  @NonNull
  public final AppCompatTextView riderTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final View topLine;

  /**
   * Reached only from bind after every lookup has succeeded; it stores the references and nothing
   * else.
   */
  private DialogOrderContactTypeSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCustomer, @NonNull ImageView closeIv,
      @NonNull AppCompatImageView customIv, @NonNull AppCompatTextView customTv,
      @NonNull AppCompatImageView merchantIv, @NonNull AppCompatTextView merchantTv,
      @NonNull AppCompatImageView riderIv, @NonNull AppCompatTextView riderTv,
      @NonNull TextView titleTv, @NonNull View topLine) {
    this.rootView = rootView;
    this.clCustomer = clCustomer;
    this.closeIv = closeIv;
    this.customIv = customIv;
    this.customTv = customTv;
    this.merchantIv = merchantIv;
    this.merchantTv = merchantTv;
    this.riderIv = riderIv;
    this.riderTv = riderTv;
    this.titleTv = titleTv;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, leaving placement to the caller.
   */
  @NonNull
  public static DialogOrderContactTypeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is nullable, but passing true for attachToParent with a null parent fails at addView.
   */
  @NonNull
  public static DialogOrderContactTypeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_order_contact_type_select, parent, false);
    // Attaching manually after an inflate call made with false keeps root pointing at the inflated
    // view, so bind gets this layout's root and not the parent's.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with ClassCastException if rootView is not a ConstraintLayout or a child's type does not
   * match its field, and with NullPointerException if a child id is missing.
   */
  @NonNull
  public static DialogOrderContactTypeSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Any break lands after this block with id set to the lookup that failed.
    missingId: {
      // Checked first, so when several ids are missing the message names the earliest one in this
      // sequence.
      id = R.id.cl_customer;
      ConstraintLayout clCustomer = ViewBindings.findChildViewById(rootView, id);
      if (clCustomer == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.custom_iv;
      AppCompatImageView customIv = ViewBindings.findChildViewById(rootView, id);
      if (customIv == null) {
        break missingId;
      }

      id = R.id.custom_tv;
      AppCompatTextView customTv = ViewBindings.findChildViewById(rootView, id);
      if (customTv == null) {
        break missingId;
      }

      id = R.id.merchant_iv;
      AppCompatImageView merchantIv = ViewBindings.findChildViewById(rootView, id);
      if (merchantIv == null) {
        break missingId;
      }

      id = R.id.merchant_tv;
      AppCompatTextView merchantTv = ViewBindings.findChildViewById(rootView, id);
      if (merchantTv == null) {
        break missingId;
      }

      id = R.id.rider_iv;
      AppCompatImageView riderIv = ViewBindings.findChildViewById(rootView, id);
      if (riderIv == null) {
        break missingId;
      }

      id = R.id.rider_tv;
      AppCompatTextView riderTv = ViewBindings.findChildViewById(rootView, id);
      if (riderTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // Built only after all ten lookups returned views.
      return new DialogOrderContactTypeSelectBinding((ConstraintLayout) rootView, clCustomer,
          closeIv, customIv, customTv, merchantIv, merchantTv, riderIv, riderTv, titleTv, topLine);
    }
    // Converts the failing numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
