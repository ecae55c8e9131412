/*
 * Typed entry point for the fragment_onboarding_email layout, whose binding holds nothing but the
 * root view. Every inflate overload ends in ViewDataBinding.inflateInternal with that layout id,
 * and every bind overload ends in ViewDataBinding.bind. The overloads without a component argument
 * supply DataBindingUtil's default component first, and callers receive the generated subclass.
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
 * Binding for the onboarding e-mail step: the root only, no views with ids.
 */
public abstract class FragmentOnboardingEmailBinding extends ViewDataBinding {
  /**
   * Only subclasses build instances, and the count of observed local fields is passed through
   * unchanged to ViewDataBinding.
   */
  protected FragmentOnboardingEmailBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentOnboardingEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnboardingEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent, if given, supplies layout parameters, and attachToRoot decides whether the new
    // view is also added to it.
    return ViewDataBinding.<FragmentOnboardingEmailBinding>inflateInternal(inflater, R.layout.fragment_onboarding_email, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOnboardingEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnboardingEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is left detached and the caller must add getRoot() to a
    // container.
    return ViewDataBinding.<FragmentOnboardingEmailBinding>inflateInternal(inflater, R.layout.fragment_onboarding_email, null, false, component);
  }

  @NonNull
  public static FragmentOnboardingEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOnboardingEmailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only succeeds when view is the root of this same layout.
    return (FragmentOnboardingEmailBinding)bind(component, view, R.layout.fragment_onboarding_email);
  }
}
