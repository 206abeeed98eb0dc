/*
 * Gives typed access to the three views with ids in fragment_topic_group (an ImageView, a
 * RecyclerView and a SmartRefreshLayout) and the static entry points that produce a binding. A
 * binding comes either from inflating the layout or from wrapping an existing root view. Overloads
 * without a component substitute DataBindingUtil's default component and delegate, so all
 * inflation goes through inflateInternal and all wrapping through ViewDataBinding.bind with this
 * layout's id.
 */
package com.chaos.module_groupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_groupon.R;

/**
 * Data-binding base for fragment_topic_group.xml: one final field per view with an id, no variables.
 */
public abstract class FragmentTopicGroupBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView igvPhoto;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefresh;

  /**
   * Subclasses supply views already located in the inflated tree; the fields are final, so they
   * stay fixed for the binding's lifetime.
   */
  protected FragmentTopicGroupBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView igvPhoto, androidx.recyclerview.widget.RecyclerView recyclerView, com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.igvPhoto = igvPhoto;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
  }

  /**
   * attachToRoot decides whether the inflated root is added to root; when it is false, root only
   * supplies layout parameters.
   */
  @NonNull
  public static FragmentTopicGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTopicGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTopicGroupBinding>inflateInternal(inflater, R.layout.fragment_topic_group, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTopicGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTopicGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must attach the returned root.
    return ViewDataBinding.<FragmentTopicGroupBinding>inflateInternal(inflater, R.layout.fragment_topic_group, null, false, component);
  }

  public static FragmentTopicGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTopicGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing this layout's id makes the runtime pick the binding for fragment_topic_group, and
    // the cast assumes the view was inflated from that layout.
    return (FragmentTopicGroupBinding)bind(component, view, R.layout.fragment_topic_group);
  }
}
