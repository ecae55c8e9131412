/*
 * Declares the typed view fields of the toolbar_onboarding data-binding layout, plus static
 * factories that inflate or bind it through the androidx data-binding runtime. The class is
 * abstract: the factories get the instance from ViewDataBinding, and a subclass such as
 * ToolbarOnboardingBindingImpl supplies the constructor arguments and the rebind logic. Overloads
 * without a component argument pass DataBindingUtil's default component on to the deprecated
 * overloads that take one.
 */
package com.pelnodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnodex.R;

public abstract class ToolbarOnboardingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout toolbarBackButtonHolder;

  @NonNull
  public final AppCompatImageView toolbarBackButtonImageView;

  @NonNull
  public final ConstraintLayout toolbarConstraintLayout;

  @NonNull
  public final TextView toolbarTitleTextView;

  @NonNull
  public final View viewToolbar;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The views arrive
   * already looked up and are only stored here.
   */
  protected ToolbarOnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout toolbarBackButtonHolder, AppCompatImageView toolbarBackButtonImageView,
      ConstraintLayout toolbarConstraintLayout, TextView toolbarTitleTextView, View viewToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarBackButtonHolder = toolbarBackButtonHolder;
    this.toolbarBackButtonImageView = toolbarBackButtonImageView;
    this.toolbarConstraintLayout = toolbarConstraintLayout;
    this.toolbarTitleTextView = toolbarTitleTextView;
    this.viewToolbar = viewToolbar;
  }

  @NonNull
  public static ToolbarOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root. The layout id decides which
    // binding class the runtime creates, and that class must be a ToolbarOnboardingBinding.
    return ViewDataBinding.<ToolbarOnboardingBinding>inflateInternal(inflater, R.layout.toolbar_onboarding, root, attachToRoot, component);
  }

  @NonNull
  public static ToolbarOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ToolbarOnboardingBinding>inflateInternal(inflater, R.layout.toolbar_onboarding, null, false, component);
  }

  public static ToolbarOnboardingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarOnboardingBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view inflated from toolbar_onboarding. The result is cast, so the view
    // must come from that layout.
    return (ToolbarOnboardingBinding)bind(component, view, R.layout.toolbar_onboarding);
  }
}
