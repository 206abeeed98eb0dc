/*
 * Binds a service-info panel with a LinearLayout root, a close ImageView, a title TextView and a
 * VerticalRecyclerView list. The inflate overloads create the view tree and delegate to bind. Bind
 * finds each child by id and throws if any is absent. It then hands them to the private
 * constructor, so instances always carry all three non-null views.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_shop.R;
import com.lxj.xpopup.widget.VerticalRecyclerView;

public final class LayoutGoodsServiceBinding implements ViewBinding {
  /**
   * The root is a LinearLayout here, unlike the ConstraintLayout roots in the sibling bindings,
   * and getRoot returns that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed as the xpopup library's VerticalRecyclerView, so the layout element must be of that
   * class or a subclass.
   */
  @NonNull
  public final VerticalRecyclerView serviceInfoRecycle;

  @NonNull
  public final TextView titleService;

  private LayoutGoodsServiceBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull VerticalRecyclerView serviceInfoRecycle, @NonNull TextView titleService) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.serviceInfoRecycle = serviceInfoRecycle;
    this.titleService = titleService;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGoodsServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Callers passing attachToParent true must supply a parent, since addView is called on it.
   */
  @NonNull
  public static LayoutGoodsServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_goods_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGoodsServiceBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still set to the absent view's id. For example, a missing
    // title_service means the first two lookups succeed and the error names title_service.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.service_info_recycle;
      VerticalRecyclerView serviceInfoRecycle = ViewBindings.findChildViewById(rootView, id);
      if (serviceInfoRecycle == null) {
        break missingId;
      }

      id = R.id.title_service;
      TextView titleService = ViewBindings.findChildViewById(rootView, id);
      if (titleService == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new LayoutGoodsServiceBinding((LinearLayout) rootView, ivClose, serviceInfoRecycle,
          titleService);
    }
    // The id is converted to its resource name for the message, and the failure is reported as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
