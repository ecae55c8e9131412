/*
 * Holds typed, final references to the views of the fragment_onboarding_destination layout, among
 * them a RecyclerView, an edit text, a continue button and the binding of the included onboarding
 * toolbar. The static inflate and bind methods supply the default binding component when none is
 * passed. They then hand the layout resource to ViewDataBinding, which creates the concrete
 * subclass and calls the protected constructor with the views it found.
 */
package com.pelnodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnodex.R;

public abstract class FragmentOnboardingDestinationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final AppCompatTextView appCompatTextView;

  @NonNull
  public final AppCompatTextView appCompatTextView2;

  @NonNull
  public final RecyclerView destinationCountriesRecyclerView;

  @NonNull
  public final AppCompatButton onboardingDestinationContinueBtn;

  @NonNull
  public final AppCompatEditText onboardingDestinationEditText;

  /**
   * This is a nested binding for an included layout, not a View; its views are reached through its
   * own fields.
   */
  @NonNull
  public final ToolbarOnboardingBinding toolbar;

  /**
   * Parameter order must match the subclass's call; the two AppCompatTextView parameters share a
   * type, so swapping them compiles but swaps the fields.
   */
  protected FragmentOnboardingDestinationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView appCompatImageView,
      AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2,
      RecyclerView destinationCountriesRecyclerView, AppCompatButton onboardingDestinationContinueBtn,
      AppCompatEditText onboardingDestinationEditText, ToolbarOnboardingBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatImageView = appCompatImageView;
    this.appCompatTextView = appCompatTextView;
    this.appCompatTextView2 = appCompatTextView2;
    this.destinationCountriesRecyclerView = destinationCountriesRecyclerView;
    this.onboardingDestinationContinueBtn = onboardingDestinationContinueBtn;
    this.onboardingDestinationEditText = onboardingDestinationEditText;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentOnboardingDestinationBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies DataBindingUtil's default component and delegates, so the returned root has no
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as an Object.
   */
  @Deprecated
  @NonNull
  public static FragmentOnboardingDestinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the caller must add the returned root
    // to a container itself.
    return ViewDataBinding.<FragmentOnboardingDestinationBinding>inflateInternal(inflater, R.layout.fragment_onboarding_destination, null, false, component);
  }

  @NonNull
  public static FragmentOnboardingDestinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same default-component delegation, keeping the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as an Object.
   */
  @Deprecated
  @NonNull
  public static FragmentOnboardingDestinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the view is added to root; with false, root only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentOnboardingDestinationBinding>inflateInternal(inflater, R.layout.fragment_onboarding_destination, root, attachToRoot, component);
  }

  public static FragmentOnboardingDestinationBinding bind(@NonNull View view) {
    // Binds an already inflated view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as an Object.
   */
  @Deprecated
  public static FragmentOnboardingDestinationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup is keyed on fragment_onboarding_destination, so view must be the root of that
    // layout for the cast to hold.
    return (FragmentOnboardingDestinationBinding)bind(component, view, R.layout.fragment_onboarding_destination);
  }
}
