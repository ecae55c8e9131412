/*
 * Typed entry point for the fragment_onboarding_main layout, whose binding carries only its root
 * view. Inflate overloads reach ViewDataBinding.inflateInternal and bind overloads reach
 * ViewDataBinding.bind, each with this layout id. The forms lacking a component argument first
 * supply DataBindingUtil's default component.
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
 * Binding for the onboarding router screen: the root only, no views with ids.
 */
public abstract class FragmentOnboardingMainBinding extends ViewDataBinding {
  /**
   * Hands component, root and observed-field count unchanged to ViewDataBinding, and only
   * subclasses call it.
   */
  protected FragmentOnboardingMainBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentOnboardingMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnboardingMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When a parent is given it supplies layout parameters, and attachToRoot decides whether the
    // view is also added.
    return ViewDataBinding.<FragmentOnboardingMainBinding>inflateInternal(inflater, R.layout.fragment_onboarding_main, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOnboardingMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnboardingMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated without a parent and left detached for the caller to place.
    return ViewDataBinding.<FragmentOnboardingMainBinding>inflateInternal(inflater, R.layout.fragment_onboarding_main, null, false, component);
  }

  @NonNull
  public static FragmentOnboardingMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOnboardingMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Succeeds only when view is the root of fragment_onboarding_main.
    return (FragmentOnboardingMainBinding)bind(component, view, R.layout.fragment_onboarding_main);
  }
}
