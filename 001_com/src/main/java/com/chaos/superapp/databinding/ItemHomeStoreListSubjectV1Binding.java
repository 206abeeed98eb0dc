/*
 * Inflates item_home_store_list_subject_v1 and binds its ConstraintLayout root together with five
 * child views. inflate always finishes in bind, which casts the root and then resolves line,
 * transformersLayout, tvMore, tvSubTitle and tvTitle in that order. The first lookup that comes
 * back null aborts binding with an exception naming that id. A holder can only come from bind, so
 * every public field refers to a real view once one exists.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.superapp.R;
import com.noober.background.view.BLTextView;
import com.zaaach.transformerslayout.TransformersLayout;

public final class ItemHomeStoreListSubjectV1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView and the value of getRoot(), because bind assigns both from the one
   * root view.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final View line;

  @NonNull
  public final TransformersLayout transformersLayout;

  @NonNull
  public final BLTextView tvMore;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemHomeStoreListSubjectV1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull View line,
      @NonNull TransformersLayout transformersLayout, @NonNull BLTextView tvMore,
      @NonNull AppCompatTextView tvSubTitle, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.line = line;
    this.transformersLayout = transformersLayout;
    this.tvMore = tvMore;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeStoreListSubjectV1Binding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent layout params; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeStoreListSubjectV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params. Attaching happens through addView afterwards, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_store_list_subject_v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeStoreListSubjectV1Binding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Taken by casting the root rather than by lookup, so this field can never cause the
      // missing-view exception. A root that is not a ConstraintLayout fails here with a
      // ClassCastException before any child is searched.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.transformersLayout;
      TransformersLayout transformersLayout = ViewBindings.findChildViewById(rootView, id);
      if (transformersLayout == null) {
        break missingId;
      }

      id = R.id.tv_more;
      BLTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      AppCompatTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The first and second arguments are the same view, cast twice.
      return new ItemHomeStoreListSubjectV1Binding((ConstraintLayout) rootView, clRoot, line,
          transformersLayout, tvMore, tvSubTitle, tvTitle);
    }
    // id still holds the failing lookup. For example, if line and transformersLayout resolve but
    // tv_more does not, the message carries the resource name of tv_more, and tv_sub_title and
    // tv_title are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
