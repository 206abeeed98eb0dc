/*
 * Wraps the inflated activity_lk_mask_camera layout in an object whose final fields hold direct
 * references to its views, so callers reach each one without repeated lookups. Both inflate
 * overloads end in bind, which is also the entry point for a root that already exists. bind
 * resolves 25 children by id in a fixed order, takes the root itself as rootLayout, and hands
 * everything to the private constructor. If any required child is absent, bind stops at the first
 * missing one and throws a NullPointerException naming that id's resource, so a layout edit that
 * drops a view fails at bind time rather than later.
 */
package com.chaos.module_common_business.databinding;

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

import com.chaos.module_common_business.R;
import com.fenmemex.app.android.camera.CameraPreview;

public final class ActivityLkMaskCameraBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind fills this and rootLayout from the same cast root view, so both
   * point at one ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomCover;

  @NonNull
  public final ImageButton btnCapture;

  @NonNull
  public final ImageView btnFlashCamera;

  @NonNull
  public final ImageButton btnSwitch;

  @NonNull
  public final View cameraFocus;

  /**
   * Camera view type from the camera package; its lookup in bind is checked like any other, so
   * this field is never null once the binding exists.
   */
  @NonNull
  public final CameraPreview cameraPreview;

  @NonNull
  public final TextView cameraTv;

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
  public final ImageView igvLine;

  @NonNull
  public final ConstraintLayout layoutBottomBtns;

  @NonNull
  public final View leftCover;

  @NonNull
  public final View lineV;

  @NonNull
  public final View rightCover;

  /**
   * Not found by id: bind assigns the root view itself here, so it is the same object getRoot
   * returns.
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
   * Private, so instances come only from bind, which passes a value for every argument only after
   * all lookups succeeded.
   */
  private ActivityLkMaskCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomCover, @NonNull ImageButton btnCapture,
      @NonNull ImageView btnFlashCamera, @NonNull ImageButton btnSwitch, @NonNull View cameraFocus,
      @NonNull CameraPreview cameraPreview, @NonNull TextView cameraTv,
      @NonNull ConstraintLayout demoCl, @NonNull TextView hintTagTv, @NonNull ImageView igvDemoOne,
      @NonNull ImageView igvDemoThree, @NonNull ImageView igvDemoTwo, @NonNull ImageView igvLine,
      @NonNull ConstraintLayout layoutBottomBtns, @NonNull View leftCover, @NonNull View lineV,
      @NonNull View rightCover, @NonNull ConstraintLayout rootLayout, @NonNull View topCover,
      @NonNull TextView txtCancel, @NonNull TextView txtDemo, @NonNull View vBottomLine,
      @NonNull ImageView vLeftBottom, @NonNull ImageView vLeftTop, @NonNull ImageView vRightBottom,
      @NonNull ImageView vRightTop) {
    this.rootView = rootView;
    this.bottomCover = bottomCover;
    this.btnCapture = btnCapture;
    this.btnFlashCamera = btnFlashCamera;
    this.btnSwitch = btnSwitch;
    this.cameraFocus = cameraFocus;
    this.cameraPreview = cameraPreview;
    this.cameraTv = cameraTv;
    this.demoCl = demoCl;
    this.hintTagTv = hintTagTv;
    this.igvDemoOne = igvDemoOne;
    this.igvDemoThree = igvDemoThree;
    this.igvDemoTwo = igvDemoTwo;
    this.igvLine = igvLine;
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
  public static ActivityLkMaskCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLkMaskCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns the layout root rather
    // than parent; passing parent still lets the root's layout params be built for that parent's
    // type.
    View root = inflater.inflate(R.layout.activity_lk_mask_camera, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must then be non-null or this call throws
      // a NullPointerException.
      parent.addView(root);
    }
    // bind runs after any attach, so the same lookups apply whether or not the root was added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityLkMaskCameraBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the code after it can still see which id was being looked
    // up when a lookup failed.
    int id;
    // Any failed lookup breaks out of this block, skipping the return inside it; only a complete
    // set of views reaches the constructor.
    missingId: {
      id = R.id.bottom_cover;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // so views nested inside containers such as layoutBottomBtns are found too.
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
      // The lookup is generic over the expected type, so a view with this id of another class
      // fails with a ClassCastException here instead of the missing-id exception.
      CameraPreview cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.camera_tv;
      TextView cameraTv = ViewBindings.findChildViewById(rootView, id);
      if (cameraTv == null) {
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

      id = R.id.igv_line;
      ImageView igvLine = ViewBindings.findChildViewById(rootView, id);
      if (igvLine == null) {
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

      // Needs no lookup; the cast assumes the layout's top element is a ConstraintLayout, and any
      // other root type throws ClassCastException.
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

      // Reached only when all 25 lookups returned non-null; the root is cast again for the private
      // rootView field.
      return new ActivityLkMaskCameraBinding((ConstraintLayout) rootView, bottomCover, btnCapture,
          btnFlashCamera, btnSwitch, cameraFocus, cameraPreview, cameraTv, demoCl, hintTagTv,
          igvDemoOne, igvDemoThree, igvDemoTwo, igvLine, layoutBottomBtns, leftCover, lineV,
          rightCover, rootLayout, topCover, txtCancel, txtDemo, vBottomLine, vLeftBottom, vLeftTop,
          vRightBottom, vRightTop);
    }
    // id still holds the value set just before the failed lookup; getResourceName turns it into a
    // full resource name, so a missing top_cover gives a message ending in id/top_cover.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
