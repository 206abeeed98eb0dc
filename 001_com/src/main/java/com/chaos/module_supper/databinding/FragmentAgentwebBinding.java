/*
 * Binds fragment_agentweb, a LinearLayout root that contains an included toolbar layout. bind
 * aliases the root as linearLayout, finds the toolbar by id and wraps it in its own
 * ToorbarMainBinding. The toolbar's children are therefore reached through that nested binding.
 */
package com.chaos.module_supper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_supper.R;

public final class FragmentAgentwebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind fills both from the root cast.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ToorbarMainBinding toolbar;

  private FragmentAgentwebBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull ToorbarMainBinding toolbar) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAgentwebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAgentwebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; the addView below requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_agentweb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAgentwebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.toolbar;
      // Found as a plain View because its type comes from the included layout; the nested bind
      // below gives typed access to its children.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToorbarMainBinding binding_toolbar = ToorbarMainBinding.bind(toolbar);

      return new FragmentAgentwebBinding((LinearLayout) rootView, linearLayout, binding_toolbar);
    }
    // Reachable only when the toolbar id is absent, since that is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
