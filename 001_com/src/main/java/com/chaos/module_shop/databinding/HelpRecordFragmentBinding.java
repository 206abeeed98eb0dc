/*
 * Exposes the four id'd views of help_record_fragment as non-null fields: a plain View, a
 * RecyclerView, a SmartRefreshLayout and a TextView. It also provides static factories that create
 * or attach the binding. Every factory ends in ViewDataBinding's inflateInternal or bind with this
 * layout id. The overloads differ only in whether the parent, the attach flag and the binding
 * component are given or defaulted.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_shop.R;

public abstract class HelpRecordFragmentBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View lineTop;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerViewRecord;

    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefresh;

    @NonNull
    public final TextView tvNoneTips;

    /**
     * Parameters are positional, so the subclass must pass each view in this order whatever its
     * slot number. It passes slot 1, then 3, then 2, then 4.
     */
    protected HelpRecordFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View lineTop, androidx.recyclerview.widget.RecyclerView recyclerViewRecord
        , com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefresh
        , TextView tvNoneTips) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lineTop = lineTop;
        this.recyclerViewRecord = recyclerViewRecord;
        this.smartRefresh = smartRefresh;
        this.tvNoneTips = tvNoneTips;
    }

    @NonNull
    public static HelpRecordFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component that DataBindingUtil currently holds.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HelpRecordFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates help_record_fragment into root, attaching only when attachToRoot is true.
        return ViewDataBinding.<HelpRecordFragmentBinding>inflateInternal(inflater, R.layout.help_record_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static HelpRecordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HelpRecordFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and no attach, so parent layout params are not applied and the caller adds the
        // root itself.
        return ViewDataBinding.<HelpRecordFragmentBinding>inflateInternal(inflater, R.layout.help_record_fragment, null, false, component);
    }

    public static HelpRecordFragmentBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HelpRecordFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on view having been inflated from help_record_fragment.
        return (HelpRecordFragmentBinding)bind(component, view, R.layout.help_record_fragment);
    }
}
