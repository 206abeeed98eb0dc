/*
 * Gives typed access to the nine id-carrying views of the advertisement_fragment layout: image
 * views, a VideoView, a GSYCommonVideoPlayer and text views. The static inflate and bind overloads
 * all end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.advertisement_fragment. The library returns the concrete subclass, which supplies these
 * fields through the protected constructor. Overloads without a component use the default one.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_common_business.view.GSYCommonVideoPlayer;
import com.chaos.module_supper.R;

public abstract class AdvertisementFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView adClick;

  @NonNull
  public final ImageView adImg;

  @NonNull
  public final VideoView adVideo;

  @NonNull
  public final TextView countDownTv;

  @NonNull
  public final ImageView firstFrame;

  @NonNull
  public final ImageView logoImg;

  /**
   * Declared with the custom player type, so the view at this id must be that class or the
   * subclass's cast fails with a ClassCastException.
   */
  @NonNull
  public final GSYCommonVideoPlayer logoVideoGsy;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView txtGuide;

  /**
   * Stores each view unchanged. The subclass passes them in this parameter order, which differs
   * from the order of its slot table.
   */
  protected AdvertisementFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView adClick, ImageView adImg, VideoView adVideo, TextView countDownTv,
      ImageView firstFrame, ImageView logoImg, GSYCommonVideoPlayer logoVideoGsy, TextView tvSkip,
      TextView txtGuide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adClick = adClick;
    this.adImg = adImg;
    this.adVideo = adVideo;
    this.countDownTv = countDownTv;
    this.firstFrame = firstFrame;
    this.logoImg = logoImg;
    this.logoVideoGsy = logoVideoGsy;
    this.tvSkip = tvSkip;
    this.txtGuide = txtGuide;
  }

  /**
   * Uses the default component; with attachToRoot false, root only provides layout parameters.
   */
  @NonNull
  public static AdvertisementFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdvertisementFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdvertisementFragmentBinding>inflateInternal(inflater, R.layout.advertisement_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AdvertisementFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdvertisementFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller attaches the returned root view itself.
    return ViewDataBinding.<AdvertisementFragmentBinding>inflateInternal(inflater, R.layout.advertisement_fragment, null, false, component);
  }

  public static AdvertisementFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdvertisementFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base-typed result; the layout id tells the library which binding class to create.
    return (AdvertisementFragmentBinding)bind(component, view, R.layout.advertisement_fragment);
  }
}
