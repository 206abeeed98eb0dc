/*
 * Holds the mask-camera layout: capture, flash and switch buttons, a CameraPreview, focus and
 * cover views, three demo images, four corner images, text labels and nested ConstraintLayouts.
 * Both inflate overloads end in bind, which finds every required child by id under the root and
 * returns a binding only if all of them are present. If one is missing, it throws with that view's
 * resource name.
 */
package com.chaos.module_coolcash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_coolcash.R;
import com.fenmemex.app.android.camera.CameraPreview;

public final class ActivityMaskCameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This and the left, right and top cover fields are bound as plain View, so callers get only
   * View methods on them.
   */
  @NonNull
  public final View bottomCover;

  @NonNull
  public final ImageButton btnCapture;

  /**
   * Bound as ImageView, unlike the capture and switch controls, which are ImageButtons; code that
   * casts it must use ImageView.
   */
  @NonNull
  public final ImageView btnFlashCamera;

  @NonNull
  public final ImageButton btnSwitch;

  @NonNull
  public final View cameraFocus;

  /**
   * A custom view type from the camera package; bind fails with ClassCastException if the layout
   * declares a different class under this id.
   */
  @NonNull
  public final CameraPreview cameraPreview;

  @NonNull
  public final ConstraintLayout demoCl;

  @NonNull
  public final TextView hintTagTv;

  @NonNull
  public final ImageView igvDemoOne;

  @NonNull
  public final ImageView igvDemoThree;

  @NonNull
  public final ImageView igvDemoTwo;

  @NonNull
  public final ConstraintLayout layoutBottomBtns;

  @NonNull
  public final View leftCover;

  @NonNull
  public final View lineV;

  @NonNull
  public final View rightCover;

  /**
   * The same object as rootView; it is taken from the root itself, not found by id.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View topCover;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtDemo;

  @NonNull
  public final View vBottomLine;

  @NonNull
  public final ImageView vLeftBottom;

  @NonNull
  public final ImageView vLeftTop;

  @NonNull
  public final ImageView vRightBottom;

  @NonNull
  public final ImageView vRightTop;

  /**
   * Takes every child in the same order bind passes them, so adding a view means changing the
   * field list, this signature and the call in bind together.
   */
  private ActivityMaskCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomCover, @NonNull ImageButton btnCapture,
      @NonNull ImageView btnFlashCamera, @NonNull ImageButton btnSwitch,
      @NonNull View cameraFocus, @NonNull CameraPreview cameraPreview,
      @NonNull ConstraintLayout demoCl, @NonNull TextView hintTagTv,
      @NonNull ImageView igvDemoOne, @NonNull ImageView igvDemoThree,
      @NonNull ImageView igvDemoTwo, @NonNull ConstraintLayout layoutBottomBtns,
      @NonNull View leftCover, @NonNull View lineV, @NonNull View rightCover,
      @NonNull ConstraintLayout rootLayout, @NonNull View topCover, @NonNull TextView txtCancel,
      @NonNull TextView txtDemo, @NonNull View vBottomLine, @NonNull ImageView vLeftBottom,
      @NonNull ImageView vLeftTop, @NonNull ImageView vRightBottom, @NonNull ImageView vRightTop) {
    this.rootView = rootView;
    this.bottomCover = bottomCover;
    this.btnCapture = btnCapture;
    this.btnFlashCamera = btnFlashCamera;
    this.btnSwitch = btnSwitch;
    this.cameraFocus = cameraFocus;
    this.cameraPreview = cameraPreview;
    this.demoCl = demoCl;
    this.hintTagTv = hintTagTv;
    this.igvDemoOne = igvDemoOne;
    this.igvDemoThree = igvDemoThree;
    this.igvDemoTwo = igvDemoTwo;
    this.layoutBottomBtns = layoutBottomBtns;
    this.leftCover = leftCover;
    this.lineV = lineV;
    this.rightCover = rightCover;
    this.rootLayout = rootLayout;
    this.topCover = topCover;
    this.txtCancel = txtCancel;
    this.txtDemo = txtDemo;
    this.vBottomLine = vBottomLine;
    this.vLeftBottom = vLeftBottom;
    this.vLeftTop = vLeftTop;
    this.vRightBottom = vRightBottom;
    this.vRightTop = vRightTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaskCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaskCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_mask_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaskCameraBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in alphabetical order of id name, and the first missing one ends the block, so
    // only one absent view is reported even when several are absent.
    missingId: {
      id = R.id.bottom_cover;
      // Searches below rootView for a view with this id and returns null if none matches, which
      // triggers the break.
      View bottomCover = ViewBindings.findChildViewById(rootView, id);
      if (bottomCover == null) {
        break missingId;
      }

      id = R.id.btn_capture;
      ImageButton btnCapture = ViewBindings.findChildViewById(rootView, id);
      if (btnCapture == null) {
        break missingId;
      }

      id = R.id.btn_flash_camera;
      ImageView btnFlashCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnFlashCamera == null) {
        break missingId;
      }

      id = R.id.btn_switch;
      ImageButton btnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitch == null) {
        break missingId;
      }

      id = R.id.camera_focus;
      View cameraFocus = ViewBindings.findChildViewById(rootView, id);
      if (cameraFocus == null) {
        break missingId;
      }

      id = R.id.camera_preview;
      CameraPreview cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.demo_cl;
      ConstraintLayout demoCl = ViewBindings.findChildViewById(rootView, id);
      if (demoCl == null) {
        break missingId;
      }

      id = R.id.hint_tag_tv;
      TextView hintTagTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTagTv == null) {
        break missingId;
      }

      id = R.id.igv_demo_one;
      ImageView igvDemoOne = ViewBindings.findChildViewById(rootView, id);
      if (igvDemoOne == null) {
        break missingId;
      }

      id = R.id.igv_demo_three;
      ImageView igvDemoThree = ViewBindings.findChildViewById(rootView, id);
      if (igvDemoThree == null) {
        break missingId;
      }

      id = R.id.igv_demo_two;
      ImageView igvDemoTwo = ViewBindings.findChildViewById(rootView, id);
      if (igvDemoTwo == null) {
        break missingId;
      }

      id = R.id.layout_bottom_btns;
      ConstraintLayout layoutBottomBtns = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomBtns == null) {
        break missingId;
      }

      id = R.id.left_cover;
      View leftCover = ViewBindings.findChildViewById(rootView, id);
      if (leftCover == null) {
        break missingId;
      }

      id = R.id.line_v;
      View lineV = ViewBindings.findChildViewById(rootView, id);
      if (lineV == null) {
        break missingId;
      }

      id = R.id.right_cover;
      View rightCover = ViewBindings.findChildViewById(rootView, id);
      if (rightCover == null) {
        break missingId;
      }

      // Cast straight from the root and not searched for, so it cannot be missing, and id keeps
      // the previous lookup's value; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.top_cover;
      View topCover = ViewBindings.findChildViewById(rootView, id);
      if (topCover == null) {
        break missingId;
      }

      id = R.id.txt_cancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txt_demo;
      TextView txtDemo = ViewBindings.findChildViewById(rootView, id);
      if (txtDemo == null) {
        break missingId;
      }

      id = R.id.v_bottom_line;
      View vBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLine == null) {
        break missingId;
      }

      id = R.id.v_left_bottom;
      ImageView vLeftBottom = ViewBindings.findChildViewById(rootView, id);
      if (vLeftBottom == null) {
        break missingId;
      }

      id = R.id.v_left_top;
      ImageView vLeftTop = ViewBindings.findChildViewById(rootView, id);
      if (vLeftTop == null) {
        break missingId;
      }

      id = R.id.v_right_bottom;
      ImageView vRightBottom = ViewBindings.findChildViewById(rootView, id);
      if (vRightBottom == null) {
        break missingId;
      }

      id = R.id.v_right_top;
      ImageView vRightTop = ViewBindings.findChildViewById(rootView, id);
      if (vRightTop == null) {
        break missingId;
      }

      // rootView and rootLayout are passed as the same instance, so getRoot() and rootLayout
      // return one view.
      return new ActivityMaskCameraBinding((ConstraintLayout) rootView, bottomCover, btnCapture,
          btnFlashCamera, btnSwitch, cameraFocus, cameraPreview, demoCl, hintTagTv, igvDemoOne,
          igvDemoThree, igvDemoTwo, layoutBottomBtns, leftCover, lineV, rightCover, rootLayout,
          topCover, txtCancel, txtDemo, vBottomLine, vLeftBottom, vLeftTop, vRightBottom, vRightTop);
    }
    // Reached only through a break, when id still holds the id whose lookup returned null;
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
