/*
 * Gives typed access to the thirteen id-carrying views of the advertisement_new_fragment layout.
 * These are the same nine image, video, player and text fields as the advertisement_fragment
 * binding, plus a ConstraintLayout, two image views and a text view named for shaking. The static
 * inflate and bind overloads end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.advertisement_new_fragment. The library returns the concrete subclass, which fills the
 * final fields through the protected constructor. Overloads without a component argument forward
 * DataBindingUtil.getDefaultComponent().
 */
package com.chaos.module_supper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_common_business.view.GSYCommonVideoPlayer;
import com.chaos.module_supper.R;

public abstract class AdvertisementNewFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView adClick;

  @NonNull
  public final ImageView adImg;

  @NonNull
  public final VideoView adVideo;

  @NonNull
  public final ConstraintLayout clShake;

  @NonNull
  public final TextView countDownTv;

  @NonNull
  public final ImageView firstFrame;

  @NonNull
  public final ImageView igvShake;

  @NonNull
  public final ImageView igvShakeIcon;

  @NonNull
  public final ImageView logoImg;

  /**
   * Declared with the custom player type, so the view at this id has to be that class for the
   * subclass's cast to succeed.
   */
  @NonNull
  public final GSYCommonVideoPlayer logoVideoGsy;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView txtGuide;

  @NonNull
  public final TextView txtShakeTitle;

  /**
   * Parameters are ordered by field name, so the subclass reads them from non-sequential slots.
   * Each one is stored unchanged.
   */
  protected AdvertisementNewFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView adClick, ImageView adImg, VideoView adVideo,
      ConstraintLayout clShake, TextView countDownTv, ImageView firstFrame, ImageView igvShake,
      ImageView igvShakeIcon, ImageView logoImg, GSYCommonVideoPlayer logoVideoGsy, TextView tvSkip,
      TextView txtGuide, TextView txtShakeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adClick = adClick;
    this.adImg = adImg;
    this.adVideo = adVideo;
    this.clShake = clShake;
    this.countDownTv = countDownTv;
    this.firstFrame = firstFrame;
    this.igvShake = igvShake;
    this.igvShakeIcon = igvShakeIcon;
    this.logoImg = logoImg;
    this.logoVideoGsy = logoVideoGsy;
    this.tvSkip = tvSkip;
    this.txtGuide = txtGuide;
    this.txtShakeTitle = txtShakeTitle;
  }

  /**
   * With attachToRoot true, the inflated layout is added to root; with false, root is used only
   * for layout parameters.
   */
  @NonNull
  public static AdvertisementNewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdvertisementNewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdvertisementNewFragmentBinding>inflateInternal(inflater, R.layout.advertisement_new_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is detached until the caller adds it.
   */
  @NonNull
  public static AdvertisementNewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdvertisementNewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdvertisementNewFragmentBinding>inflateInternal(inflater, R.layout.advertisement_new_fragment, null, false, component);
  }

  public static AdvertisementNewFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdvertisementNewFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the base-typed result; the layout id decides which binding class the library builds.
    return (AdvertisementNewFragmentBinding)bind(component, view, R.layout.advertisement_new_fragment);
  }
}
