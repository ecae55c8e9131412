/*
 * Base type for the fragment_tab layout, which exposes only the root and no child views. Every
 * inflate and bind overload ends in ViewDataBinding with R.layout.fragment_tab. The overloads
 * without a component pass DataBindingUtil's default component.
 */
package com.pelnodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnodex.R;

/**
 * Binding for the fragment_tab layout: the root only, no views with ids.
 */
public abstract class FragmentTabBinding extends ViewDataBinding {
  protected FragmentTabBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated four-argument form with the default component, so both entry
    // points inflate the same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTabBinding>inflateInternal(inflater, R.layout.fragment_tab, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so attachToRoot is forced to false and the returned root is unattached.
    return ViewDataBinding.<FragmentTabBinding>inflateInternal(inflater, R.layout.fragment_tab, null, false, component);
  }

  @NonNull
  public static FragmentTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The library looks up the binding for an existing view by layout id, and the result is cast
    // to this type.
    return (FragmentTabBinding)bind(component, view, R.layout.fragment_tab);
  }
}
