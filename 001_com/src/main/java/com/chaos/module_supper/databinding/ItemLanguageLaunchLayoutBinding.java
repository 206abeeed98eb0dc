/*
 * Binds the item_language_launch_layout item, a ConstraintLayout root carrying an
 * AppCompatImageView and an AppCompatTextView. bind casts the root first, then looks up
 * language_iv and language_tv. It builds the binding only when both exist; otherwise it throws a
 * NullPointerException naming the absent id.
 */
package com.chaos.module_supper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_supper.R;

public final class ItemLanguageLaunchLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a child: holds the same ConstraintLayout as rootView.
   */
  @NonNull
  public final ConstraintLayout clLanguageRoot;

  @NonNull
  public final AppCompatImageView languageIv;

  @NonNull
  public final AppCompatTextView languageTv;

  private ItemLanguageLaunchLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLanguageRoot, @NonNull AppCompatImageView languageIv,
      @NonNull AppCompatTextView languageTv) {
    this.rootView = rootView;
    this.clLanguageRoot = clLanguageRoot;
    this.languageIv = languageIv;
    this.languageTv = languageTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageLaunchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageLaunchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_language_launch_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageLaunchLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its id.
    int id;
    missingId: {
      // This cast comes before any lookup, so a root of another type fails with ClassCastException
      // even when the children are also missing.
      ConstraintLayout clLanguageRoot = (ConstraintLayout) rootView;

      id = R.id.language_iv;
      // The found view is assigned to AppCompatImageView, so if the layout declares language_iv
      // with an incompatible class, this assignment throws ClassCastException.
      AppCompatImageView languageIv = ViewBindings.findChildViewById(rootView, id);
      if (languageIv == null) {
        break missingId;
      }

      id = R.id.language_tv;
      AppCompatTextView languageTv = ViewBindings.findChildViewById(rootView, id);
      if (languageTv == null) {
        break missingId;
      }

      return new ItemLanguageLaunchLayoutBinding((ConstraintLayout) rootView, clLanguageRoot,
          languageIv, languageTv);
    }
    // When language_tv is absent, id was last set to R.id.language_tv, so that name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
