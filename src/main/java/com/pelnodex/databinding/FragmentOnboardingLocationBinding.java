/*
 * Typed handle for the fragment_onboarding_location layout, exposing the search field, the list,
 * the progress bar and the nested binding of the included toolbar as final fields. The constructor
 * only stores what the generated subclass hands it. The static inflate and bind overloads route
 * through ViewDataBinding with this layout id, and the short forms first fill in DataBindingUtil's
 * default component.
 */
package com.pelnodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnodex.R;

/**
 * Binding for fragment_onboarding_location: the search field, the list, the progress bar and the
 * included toolbar.
 */
public abstract class FragmentOnboardingLocationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText locationSearchEditText;

  @NonNull
  public final RecyclerView locationsRecyclerView;

  @NonNull
  public final ProgressBar onboardingLocationProgressBar;

  /**
   * This is the included layout's own binding object, not a view, and its views and getRoot() are
   * reached through it.
   */
  @NonNull
  public final ToolbarOnboardingBinding toolbar;

  /**
   * Stores the references once, and they stay fixed for the binding's life because the fields are
   * final.
   */
  protected FragmentOnboardingLocationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatEditText locationSearchEditText,
      RecyclerView locationsRecyclerView, ProgressBar onboardingLocationProgressBar,
      ToolbarOnboardingBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.locationSearchEditText = locationSearchEditText;
    this.locationsRecyclerView = locationsRecyclerView;
    this.onboardingLocationProgressBar = onboardingLocationProgressBar;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentOnboardingLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnboardingLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaching depends on attachToRoot, and the parent also gives the inflated root its layout
    // parameters.
    return ViewDataBinding.<FragmentOnboardingLocationBinding>inflateInternal(inflater, R.layout.fragment_onboarding_location, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOnboardingLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnboardingLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root stays detached until the caller adds it.
    return ViewDataBinding.<FragmentOnboardingLocationBinding>inflateInternal(inflater, R.layout.fragment_onboarding_location, null, false, component);
  }

  @NonNull
  public static FragmentOnboardingLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOnboardingLocationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout for the cast to hold.
    return (FragmentOnboardingLocationBinding)bind(component, view, R.layout.fragment_onboarding_location);
  }
}
