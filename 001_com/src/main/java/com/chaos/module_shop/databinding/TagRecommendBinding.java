/*
 * Typed holder for the tag_recommend layout, whose root is a LinearLayoutCompat holding one
 * required TextView found by tv_recommend. inflate creates and optionally attaches the tree, then
 * bind checks for that child and throws a NullPointerException with its resource name if it is
 * absent.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_shop.R;

public final class TagRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvRecommend;

  private TagRecommendBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView tvRecommend) {
    this.rootView = rootView;
    this.tvRecommend = tvRecommend;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the root typed as LinearLayoutCompat, not as a plain LinearLayout as in the other
    // holders.
    return rootView;
  }

  @NonNull
  public static TagRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching is done below so that bind always receives this layout's own
    // root.
    View root = inflater.inflate(R.layout.tag_recommend, parent, false);
    // With attachToParent true, parent must not be null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagRecommendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_recommend;
      TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      // With only one required view, a failure here always reports tv_recommend.
      if (tvRecommend == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayoutCompat.
      return new TagRecommendBinding((LinearLayoutCompat) rootView, tvRecommend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
