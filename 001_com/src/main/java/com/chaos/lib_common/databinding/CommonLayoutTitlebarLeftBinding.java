/*
 * Binds the common_layout_titlebar_left layout, a LinearLayout root holding two ImageViews and one
 * TextView. The inflate overloads build the tree and hand its root to bind. bind looks up iv_back,
 * iv_left and tv_back in that order and returns a binding only when all three are present;
 * otherwise it throws with the first missing id.
 */
package com.chaos.lib_common.databinding;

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

import com.chaos.lib_common.R;

/**
 * 左侧返回按钮：图标按钮，单独照片，文本按钮
 */
public final class CommonLayoutTitlebarLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * 图标按钮
   */
  @NonNull
  public final ImageView ivBack;

  /**
   * 单独照片
   */
  @NonNull
  public final ImageView ivLeft;

  /**
   * 文本按钮
   */
  @NonNull
  public final TextView tvBack;

  private CommonLayoutTitlebarLeftBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivLeft, @NonNull TextView tvBack) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivLeft = ivLeft;
    this.tvBack = tvBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLayoutTitlebarLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from XML are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLayoutTitlebarLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_layout_titlebar_left, parent, false);
    // Attaching happens before bind, so the view stays in parent even if bind then throws; parent
    // must be non-null here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLayoutTitlebarLeftBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if only tv_back is absent, id holds R.id.tv_back when the third lookup fails, and
    // that name appears in the exception message.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      // The LinearLayout cast is checked only after all three children are found.
      return new CommonLayoutTitlebarLeftBinding((LinearLayout) rootView, ivBack, ivLeft, tvBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
