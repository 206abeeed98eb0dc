/*
 * Gives typed access to R.layout.dialog_novice_guidance, whose root must be a ConstraintLayout
 * holding a LottieAnimationView and an inner ConstraintLayout. inflate builds the layout and calls
 * bind, which checks both children by id and throws on the first one missing. Otherwise it returns
 * an instance whose fields are set once and never change.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.chaos.module_shop.R;

public final class DialogNoviceGuidanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  /**
   * This is a child found by R.id.layout under the root; it is a different object from rootView.
   */
  @NonNull
  public final ConstraintLayout layout;

  private DialogNoviceGuidanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ConstraintLayout layout) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.layout = layout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoviceGuidanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoviceGuidanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards keeps the returned view as the layout's own
    // root instead of the parent.
    View root = inflater.inflate(R.layout.dialog_novice_guidance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoviceGuidanceBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // If animation_view is found but layout is not, id holds R.id.layout when the break reaches
    // the throw, and the message names that id.
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout; any other type fails this cast with a
      // ClassCastException even though both children were found.
      return new DialogNoviceGuidanceBinding((ConstraintLayout) rootView, animationView, layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message uses the id's resource name, so a renamed or removed id in the layout is
    // reported by name at runtime.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
