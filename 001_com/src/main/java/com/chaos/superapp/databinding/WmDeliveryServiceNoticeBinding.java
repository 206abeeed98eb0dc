/*
 * Gives typed access to the six views of the delivery service notice layout: a container, a
 * confirm text, three content lines and an update heading. inflate builds the layout and hands the
 * root to bind. bind resolves each child by id in declaration order and builds the binding only
 * when all six are present. Otherwise it throws with the resource name of the first child it could
 * not find.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.superapp.R;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;

public final class WmDeliveryServiceNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLConstraintLayout clNotice;

  @NonNull
  public final BLTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvContent1;

  @NonNull
  public final AppCompatTextView tvContent2;

  @NonNull
  public final AppCompatTextView tvContent3;

  @NonNull
  public final AppCompatTextView tvServiceUpdate;

  /**
   * Private, so the only way to get an instance is through bind, which guarantees every field is
   * non-null.
   */
  private WmDeliveryServiceNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLConstraintLayout clNotice, @NonNull BLTextView tvConfirm,
      @NonNull AppCompatTextView tvContent1, @NonNull AppCompatTextView tvContent2,
      @NonNull AppCompatTextView tvContent3, @NonNull AppCompatTextView tvServiceUpdate) {
    this.rootView = rootView;
    this.clNotice = clNotice;
    this.tvConfirm = tvConfirm;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvContent3 = tvContent3;
    this.tvServiceUpdate = tvServiceUpdate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmDeliveryServiceNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToRoot false and attached by hand afterwards, so bind always
   * receives the inflated root itself rather than the parent. A null parent is accepted only when
   * attachToParent is false; with true, addView would be called on null.
   */
  @NonNull
  public static WmDeliveryServiceNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wm_delivery_service_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order. If tv_content_1 and tv_content_3 are both missing, only
   * tv_content_1 is reported, because the block breaks at the first failure.
   */
  @NonNull
  public static WmDeliveryServiceNoticeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each step stores the id first, then searches for it, so a break leaves id pointing at the
      // view that failed.
      id = R.id.cl_notice;
      BLConstraintLayout clNotice = ViewBindings.findChildViewById(rootView, id);
      if (clNotice == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      BLTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content_1;
      AppCompatTextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tv_content_2;
      AppCompatTextView tvContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tv_content_3;
      AppCompatTextView tvContent3 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent3 == null) {
        break missingId;
      }

      id = R.id.tv_service_update;
      AppCompatTextView tvServiceUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceUpdate == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new WmDeliveryServiceNoticeBinding((ConstraintLayout) rootView, clNotice, tvConfirm,
          tvContent1, tvContent2, tvContent3, tvServiceUpdate);
    }
    // Converts the failed integer id into its resource name so the exception message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
