/*
 * Exposes the two id'd views of help_rule_fragment, a RecyclerView and a TextView, as non-null
 * fields, and supplies factories that inflate or attach the layout. The inflate and bind overloads
 * either use DataBindingUtil's default component or take one explicitly. All of them end in
 * ViewDataBinding.inflateInternal or bind with this layout id, which constructs the concrete
 * subclass.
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

public abstract class HelpRuleFragmentBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerViewHelpRule;

    @NonNull
    public final TextView tvRuleContent;

    /**
     * Stores the views in parameter order; the subclass passes slot 1 for the list and slot 2 for
     * the text.
     */
    protected HelpRuleFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerViewHelpRule, TextView tvRuleContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerViewHelpRule = recyclerViewHelpRule;
        this.tvRuleContent = tvRuleContent;
    }

    @NonNull
    public static HelpRuleFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component that DataBindingUtil currently holds.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HelpRuleFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Attaches to root only when attachToRoot is true; with a null root, nothing is attached.
        return ViewDataBinding.<HelpRuleFragmentBinding>inflateInternal(inflater, R.layout.help_rule_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static HelpRuleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HelpRuleFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and no attach, so the caller must add the returned root itself.
        return ViewDataBinding.<HelpRuleFragmentBinding>inflateInternal(inflater, R.layout.help_rule_fragment, null, false, component);
    }

    public static HelpRuleFragmentBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HelpRuleFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on view having been inflated from help_rule_fragment.
        return (HelpRuleFragmentBinding)bind(component, view, R.layout.help_rule_fragment);
    }
}
