/*
 * Typed handle for the fragment_onboarding_prefered_gender layout, exposing the range bar, two
 * text labels and a save button as final view fields. The generated subclass fills those fields
 * through the protected constructor. Static inflate overloads run through
 * ViewDataBinding.inflateInternal and bind overloads through ViewDataBinding.bind with this layout
 * id, and the shorter forms supply DataBindingUtil's default component.
 */
package com.pelnodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.pelnodex.R;

/**
 * Binding for fragment_onboarding_prefered_gender: the age range bar, its two value labels and the
 * save button.
 */
public abstract class FragmentOnboardingPreferedGenderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView maxRangeValueTextView;

  @NonNull
  public final AppCompatTextView minRangeValueTextView;

  @NonNull
  public final AppCompatButton onboardingSavePreferencesBtn;

  /**
   * Typed as the library's CrystalRangeSeekbar, so callers use its API rather than a platform
   * SeekBar's.
   */
  @NonNull
  public final CrystalRangeSeekbar rangeBar;

  /**
   * The arguments arrive already cast from the mapped view array and are stored once in final
   * fields.
   */
  protected FragmentOnboardingPreferedGenderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView maxRangeValueTextView,
      AppCompatTextView minRangeValueTextView, AppCompatButton onboardingSavePreferencesBtn,
      CrystalRangeSeekbar rangeBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.maxRangeValueTextView = maxRangeValueTextView;
    this.minRangeValueTextView = minRangeValueTextView;
    this.onboardingSavePreferencesBtn = onboardingSavePreferencesBtn;
    this.rangeBar = rangeBar;
  }

  @NonNull
  public static FragmentOnboardingPreferedGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnboardingPreferedGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A given parent supplies layout parameters, and attachToRoot controls whether the view is
    // added to it.
    return ViewDataBinding.<FragmentOnboardingPreferedGenderBinding>inflateInternal(inflater, R.layout.fragment_onboarding_prefered_gender, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOnboardingPreferedGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnboardingPreferedGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent, so the caller attaches the returned root.
    return ViewDataBinding.<FragmentOnboardingPreferedGenderBinding>inflateInternal(inflater, R.layout.fragment_onboarding_prefered_gender, null, false, component);
  }

  @NonNull
  public static FragmentOnboardingPreferedGenderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOnboardingPreferedGenderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for the root of this layout.
    return (FragmentOnboardingPreferedGenderBinding)bind(component, view, R.layout.fragment_onboarding_prefered_gender);
  }
}
