/*
 * Binds the common_layout_titlebar_right layout, whose ConstraintLayout root holds a FrameLayout,
 * three ImageViews and two TextViews. inflate builds the tree and hands it to bind, which looks up
 * fl_custome, igv_red, iv1_right, iv2_right, tv1_right and tv2_right in that order. A binding is
 * built only when all six are found. The first absent id ends the lookups and is reported by name
 * in a NullPointerException.
 */
package com.chaos.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.lib_common.R;

/**
 * 包括红点，右侧按钮、自定义布局
 */
public final class CommonLayoutTitlebarRightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * 右侧自定义布局
   */
  @NonNull
  public final FrameLayout flCustome;

  /**
   * 红点
   */
  @NonNull
  public final ImageView igvRed;

  /**
   * 图标按钮1
   */
  @NonNull
  public final ImageView iv1Right;

  /**
   * 图标按钮2
   */
  @NonNull
  public final ImageView iv2Right;

  /**
   * 文本按钮1
   */
  @NonNull
  public final TextView tv1Right;

  /**
   * 文本按钮2
   */
  @NonNull
  public final TextView tv2Right;

  /**
   * Private; every argument is already non-null, because bind calls this only after six successful
   * lookups.
   */
  private CommonLayoutTitlebarRightBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flCustome, @NonNull ImageView igvRed, @NonNull ImageView iv1Right,
      @NonNull ImageView iv2Right, @NonNull TextView tv1Right, @NonNull TextView tv2Right) {
    this.rootView = rootView;
    this.flCustome = flCustome;
    this.igvRed = igvRed;
    this.iv1Right = iv1Right;
    this.iv2Right = iv2Right;
    this.tv1Right = tv1Right;
    this.tv2Right = tv2Right;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLayoutTitlebarRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLayoutTitlebarRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for its layout params but leaves attaching to the addView call
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.common_layout_titlebar_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLayoutTitlebarRightBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // R.id.fl_custome is the same id constant the centre title bar binding uses; each binding
      // searches only below its own root, so the two do not clash.
      id = R.id.fl_custome;
      FrameLayout flCustome = ViewBindings.findChildViewById(rootView, id);
      if (flCustome == null) {
        break missingId;
      }

      id = R.id.igv_red;
      ImageView igvRed = ViewBindings.findChildViewById(rootView, id);
      if (igvRed == null) {
        break missingId;
      }

      id = R.id.iv1_right;
      ImageView iv1Right = ViewBindings.findChildViewById(rootView, id);
      if (iv1Right == null) {
        break missingId;
      }

      id = R.id.iv2_right;
      ImageView iv2Right = ViewBindings.findChildViewById(rootView, id);
      if (iv2Right == null) {
        break missingId;
      }

      id = R.id.tv1_right;
      TextView tv1Right = ViewBindings.findChildViewById(rootView, id);
      if (tv1Right == null) {
        break missingId;
      }

      id = R.id.tv2_right;
      TextView tv2Right = ViewBindings.findChildViewById(rootView, id);
      if (tv2Right == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout last, so a wrong root type is reported only for
      // layouts that contain all six ids.
      return new CommonLayoutTitlebarRightBinding((ConstraintLayout) rootView, flCustome, igvRed,
          iv1Right, iv2Right, tv1Right, tv2Right);
    }
    // Turns the failing int id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
