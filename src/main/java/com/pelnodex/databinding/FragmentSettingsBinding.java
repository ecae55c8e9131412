/*
 * Holds typed references to the views of fragment_settings and offers static ways to get them,
 * either by inflating the layout or by attaching to a tree already inflated from it. Every inflate
 * and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_settings, and that layout id selects the concrete subclass. The overloads
 * without a component fill in DataBindingUtil.getDefaultComponent(). Callers read the public final
 * fields directly, so the set of views is fixed once the constructor returns.
 */
package com.pelnodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnodex.R;

/**
 * Binding for fragment_settings: the back button, the five setting rows, the version label and the
 * progress bar.
 */
public abstract class FragmentSettingsBinding extends ViewDataBinding {
  /**
   * Shows the version label. No expression sets it, so its text comes from the layout or from code
   * holding this binding.
   */
  @NonNull
  public final AppCompatTextView appVersionTextView;

  @NonNull
  public final AppCompatImageView backImageView;

  @NonNull
  public final ConstraintLayout contactSupportConstraintLayout;

  @NonNull
  public final ConstraintLayout deleteAccountConstraintLayout;

  @NonNull
  public final ConstraintLayout logoutConstraintLayout;

  @NonNull
  public final ConstraintLayout privacyPolicyConstraintLayout;

  /**
   * A plain ProgressBar field. The binding never changes its visibility; only outside code does.
   */
  @NonNull
  public final ProgressBar settingsProgressBar;

  @NonNull
  public final ConstraintLayout termsOfServiceConstraintLayout;

  /**
   * After the three base arguments, the parameters come in alphabetical field order. A subclass
   * must pass its slots in exactly this order: the five ConstraintLayout rows share one type, so
   * swapping two of them would still compile but wire the wrong row.
   */
  protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView appVersionTextView, AppCompatImageView backImageView,
      ConstraintLayout contactSupportConstraintLayout,
      ConstraintLayout deleteAccountConstraintLayout, ConstraintLayout logoutConstraintLayout,
      ConstraintLayout privacyPolicyConstraintLayout, ProgressBar settingsProgressBar,
      ConstraintLayout termsOfServiceConstraintLayout) {
    // _localFieldCount sizes the base class's table of observed fields; the settings subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.appVersionTextView = appVersionTextView;
    this.backImageView = backImageView;
    this.contactSupportConstraintLayout = contactSupportConstraintLayout;
    this.deleteAccountConstraintLayout = deleteAccountConstraintLayout;
    this.logoutConstraintLayout = logoutConstraintLayout;
    this.privacyPolicyConstraintLayout = privacyPolicyConstraintLayout;
    this.settingsProgressBar = settingsProgressBar;
    this.termsOfServiceConstraintLayout = termsOfServiceConstraintLayout;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout params. With true, the inflated
    // tree is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Kept for callers that pass their own component object. The component may be null.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root element's layout_ attributes have no container to apply
    // to until the view is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, matching the one-argument overload.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, null, false, component);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View view) {
    // Wraps an existing tree without inflating anything. The view must be the root of a
    // fragment_settings layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells bind which subclass to build, and the cast relies on the view having
    // come from that layout.
    return (FragmentSettingsBinding)bind(component, view, R.layout.fragment_settings);
  }
}
