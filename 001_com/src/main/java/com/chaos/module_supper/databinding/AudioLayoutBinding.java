/*
 * Holds typed references to the views of audio_layout and checks that each one exists when the
 * binding is built. Both inflate overloads inflate without attaching, add the root to the parent
 * only when asked, and pass the root to bind. bind looks up each child id in turn and creates the
 * instance only when all thirteen are present. A missing child ends the lookup early and is
 * reported by its resource name, while the root itself is cast to ConstraintLayout, so any other
 * root type fails with ClassCastException.
 */
package com.chaos.module_supper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.chaos.module_supper.R;
import com.chaos.module_supper.view.LineView;

/**
 * Every field is final and is set once by the private constructor, which is called only from bind.
 */
public final class AudioLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView audioHint;

  @NonNull
  public final ImageView audioIcon;

  @NonNull
  public final ImageView igvClose;

  /**
   * igvDecibel, igvDel and igvRecording are Lottie animation views, while igvDecibelNormal is the
   * module's LineView; code using these fields gets exactly these types.
   */
  @NonNull
  public final LottieAnimationView igvDecibel;

  @NonNull
  public final LineView igvDecibelNormal;

  @NonNull
  public final LottieAnimationView igvDel;

  @NonNull
  public final ImageView igvRecord;

  @NonNull
  public final LottieAnimationView igvRecording;

  @NonNull
  public final LinearLayout llDecibel;

  @NonNull
  public final TextView txtDes;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTitleSmall;

  private AudioLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView audioHint,
      @NonNull ImageView audioIcon, @NonNull ImageView igvClose,
      @NonNull LottieAnimationView igvDecibel, @NonNull LineView igvDecibelNormal,
      @NonNull LottieAnimationView igvDel, @NonNull ImageView igvRecord,
      @NonNull LottieAnimationView igvRecording, @NonNull LinearLayout llDecibel,
      @NonNull TextView txtDes, @NonNull TextView txtTime, @NonNull TextView txtTitle,
      @NonNull TextView txtTitleSmall) {
    this.rootView = rootView;
    this.audioHint = audioHint;
    this.audioIcon = audioIcon;
    this.igvClose = igvClose;
    this.igvDecibel = igvDecibel;
    this.igvDecibelNormal = igvDecibelNormal;
    this.igvDel = igvDel;
    this.igvRecord = igvRecord;
    this.igvRecording = igvRecording;
    this.llDecibel = llDecibel;
    this.txtDes = txtDes;
    this.txtTime = txtTime;
    this.txtTitle = txtTitle;
    this.txtTitleSmall = txtTitleSmall;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached binding: with no parent, layout parameters that need one are not generated
    // for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned root is the layout's
    // own ConstraintLayout rather than the parent; attachToParent true needs a non-null parent, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.audio_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first view that is not found.
    int id;
    missingId: {
      // Lookups run in field order. For example, if igv_del is absent, the five earlier views are
      // found, id stays R.id.igv_del, and the seven later ones are never searched.
      id = R.id.audio_hint;
      TextView audioHint = ViewBindings.findChildViewById(rootView, id);
      if (audioHint == null) {
        break missingId;
      }

      id = R.id.audio_icon;
      ImageView audioIcon = ViewBindings.findChildViewById(rootView, id);
      if (audioIcon == null) {
        break missingId;
      }

      id = R.id.igv_close;
      ImageView igvClose = ViewBindings.findChildViewById(rootView, id);
      if (igvClose == null) {
        break missingId;
      }

      id = R.id.igv_decibel;
      LottieAnimationView igvDecibel = ViewBindings.findChildViewById(rootView, id);
      if (igvDecibel == null) {
        break missingId;
      }

      id = R.id.igv_decibel_normal;
      LineView igvDecibelNormal = ViewBindings.findChildViewById(rootView, id);
      if (igvDecibelNormal == null) {
        break missingId;
      }

      id = R.id.igv_del;
      LottieAnimationView igvDel = ViewBindings.findChildViewById(rootView, id);
      if (igvDel == null) {
        break missingId;
      }

      id = R.id.igv_record;
      ImageView igvRecord = ViewBindings.findChildViewById(rootView, id);
      if (igvRecord == null) {
        break missingId;
      }

      id = R.id.igv_recording;
      LottieAnimationView igvRecording = ViewBindings.findChildViewById(rootView, id);
      if (igvRecording == null) {
        break missingId;
      }

      id = R.id.ll_decibel;
      LinearLayout llDecibel = ViewBindings.findChildViewById(rootView, id);
      if (llDecibel == null) {
        break missingId;
      }

      id = R.id.txt_des;
      TextView txtDes = ViewBindings.findChildViewById(rootView, id);
      if (txtDes == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_title_small;
      TextView txtTitleSmall = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleSmall == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the cast requires the root to be a
      // ConstraintLayout.
      return new AudioLayoutBinding((ConstraintLayout) rootView, audioHint, audioIcon, igvClose,
          igvDecibel, igvDecibelNormal, igvDel, igvRecord, igvRecording, llDecibel, txtDes, txtTime,
          txtTitle, txtTitleSmall);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the error names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
