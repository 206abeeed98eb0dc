/*
 * Holds typed references to the views of the lang_select layout: a ConstraintLayout root with
 * three check boxes, their tag text views, a cancel text, two inner ConstraintLayouts and a
 * RecyclerView. Both inflate overloads inflate the layout and pass the new view to bind. bind is
 * the only caller of the private constructor, so every instance has all eleven child views
 * resolved. bind stops with a NullPointerException naming the first missing id rather than
 * returning a partly filled binding.
 */
package com.chaos.module_common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_common_business.R;

public final class LangSelectBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final CheckBox cnCb;

  @NonNull
  public final ConstraintLayout defaultLangCl;

  @NonNull
  public final CheckBox enCb;

  @NonNull
  public final CheckBox khrCb;

  @NonNull
  public final ConstraintLayout langCl;

  @NonNull
  public final RecyclerView languageRv;

  @NonNull
  public final TextView tagCnTv;

  @NonNull
  public final TextView tagEnTv;

  @NonNull
  public final TextView tagKhrTv;

  @NonNull
  public final TextView tagSelectTv;

  /**
   * Only bind calls this, after every lookup has succeeded, so none of the arguments is null.
   */
  private LangSelectBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelTv,
      @NonNull CheckBox cnCb, @NonNull ConstraintLayout defaultLangCl, @NonNull CheckBox enCb,
      @NonNull CheckBox khrCb, @NonNull ConstraintLayout langCl, @NonNull RecyclerView languageRv,
      @NonNull TextView tagCnTv, @NonNull TextView tagEnTv, @NonNull TextView tagKhrTv,
      @NonNull TextView tagSelectTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.cnCb = cnCb;
    this.defaultLangCl = defaultLangCl;
    this.enCb = enCb;
    this.khrCb = khrCb;
    this.langCl = langCl;
    this.languageRv = languageRv;
    this.tagCnTv = tagCnTv;
    this.tagEnTv = tagEnTv;
    this.tagKhrTv = tagKhrTv;
    this.tagSelectTv = tagSelectTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LangSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LangSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // left to the explicit addView below, so the view is never added twice.
    View root = inflater.inflate(R.layout.lang_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LangSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block is the single exit for failures: each null lookup breaks out with id still
    // holding the id that failed, while success returns from inside the block. Lookups run in
    // field order, so when several views are missing only the first one checked (cancel_tv before
    // cn_cb, and so on) is reported.
    missingId: {
      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.cn_cb;
      CheckBox cnCb = ViewBindings.findChildViewById(rootView, id);
      if (cnCb == null) {
        break missingId;
      }

      id = R.id.default_lang_cl;
      ConstraintLayout defaultLangCl = ViewBindings.findChildViewById(rootView, id);
      if (defaultLangCl == null) {
        break missingId;
      }

      id = R.id.en_cb;
      CheckBox enCb = ViewBindings.findChildViewById(rootView, id);
      if (enCb == null) {
        break missingId;
      }

      id = R.id.khr_cb;
      CheckBox khrCb = ViewBindings.findChildViewById(rootView, id);
      if (khrCb == null) {
        break missingId;
      }

      id = R.id.lang_cl;
      ConstraintLayout langCl = ViewBindings.findChildViewById(rootView, id);
      if (langCl == null) {
        break missingId;
      }

      id = R.id.language_rv;
      RecyclerView languageRv = ViewBindings.findChildViewById(rootView, id);
      if (languageRv == null) {
        break missingId;
      }

      id = R.id.tag_cn_tv;
      TextView tagCnTv = ViewBindings.findChildViewById(rootView, id);
      if (tagCnTv == null) {
        break missingId;
      }

      id = R.id.tag_en_tv;
      TextView tagEnTv = ViewBindings.findChildViewById(rootView, id);
      if (tagEnTv == null) {
        break missingId;
      }

      id = R.id.tag_khr_tv;
      TextView tagKhrTv = ViewBindings.findChildViewById(rootView, id);
      if (tagKhrTv == null) {
        break missingId;
      }

      id = R.id.tag_select_tv;
      TextView tagSelectTv = ViewBindings.findChildViewById(rootView, id);
      if (tagSelectTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new LangSelectBinding((ConstraintLayout) rootView, cancelTv, cnCb, defaultLangCl,
          enCb, khrCb, langCl, languageRv, tagCnTv, tagEnTv, tagKhrTv, tagSelectTv);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
