/*
 * Abstract data-binding class for the search_in_camera_fragment layout. It exposes the camera
 * preview, a focus view, a back image, take-photo and select-picture images and their container
 * layouts as public final fields. The static inflate and bind methods are its only entry points.
 * The non-deprecated overloads fill in DataBindingUtil's default component and forward to the
 * deprecated ones, which hand the layout id to ViewDataBinding. The protected constructor only
 * stores the views passed in, so a concrete subclass must locate them first.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_shop.R;
import com.fenmemex.app.android.camera.CameraPreview;

public abstract class SearchInCameraFragmentBinding extends ViewDataBinding {
  @NonNull
  public final View cameraFocus;

  @NonNull
  public final CameraPreview cameraPreview;

  @NonNull
  public final ImageView helpBack;

  @NonNull
  public final ImageView ivSelectPictrue;

  @NonNull
  public final ImageView ivTakePhoto;

  @NonNull
  public final ConstraintLayout layoutTakePic;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * Arguments are stored as given with no null check, so the subclass must supply views of exactly
   * these types.
   */
  protected SearchInCameraFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View cameraFocus, CameraPreview cameraPreview, ImageView helpBack, ImageView ivSelectPictrue,
      ImageView ivTakePhoto, ConstraintLayout layoutTakePic, ConstraintLayout rootLayout,
      ConstraintLayout topLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraFocus = cameraFocus;
    this.cameraPreview = cameraPreview;
    this.helpBack = helpBack;
    this.ivSelectPictrue = ivSelectPictrue;
    this.ivTakePhoto = ivTakePhoto;
    this.layoutTakePic = layoutTakePic;
    this.rootLayout = rootLayout;
    this.topLayout = topLayout;
  }

  @NonNull
  public static SearchInCameraFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so a component set globally through DataBindingUtil applies
    // without the caller passing one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchInCameraFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaches it to root when attachToRoot is true, and
    // returns the binding; the explicit type argument gives the typed result without a cast.
    return ViewDataBinding.<SearchInCameraFragmentBinding>inflateInternal(inflater, R.layout.search_in_camera_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SearchInCameraFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchInCameraFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attachment, so no parent layout params
    // are applied to the root.
    return ViewDataBinding.<SearchInCameraFragmentBinding>inflateInternal(inflater, R.layout.search_in_camera_fragment, null, false, component);
  }

  public static SearchInCameraFragmentBinding bind(@NonNull View view) {
    // Binds an already inflated view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchInCameraFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns a general binding chosen by the given layout id; the cast
    // assumes the view was inflated from search_in_camera_fragment.
    return (SearchInCameraFragmentBinding)bind(component, view, R.layout.search_in_camera_fragment);
  }
}
