/*
 * Exposes typed, final references to each view with an id in the
 * fragment_onboarding_complete_profile layout, plus the binding of its included onboarding
 * toolbar, so a screen can reach those views without id lookups. Instances are created through the
 * static inflate and bind methods. Each of them fills in the default binding component when none
 * is given and hands the layout resource to ViewDataBinding. ViewDataBinding builds the concrete
 * subclass, which passes the views it found up to the protected constructor. The fields are
 * assigned once there and never change afterwards.
 */
package com.pelnodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnodex.R;

/**
 * Subclasses supply the ViewDataBinding rebinding hooks; this level only holds view references and
 * the factory methods.
 */
public abstract class FragmentOnboardingCompleteProfileBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout aboutMeConstraintLayout;

  @NonNull
  public final AppCompatEditText aboutMeEditText;

  @NonNull
  public final AppCompatTextView aboutMeTitleTextView;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final AppCompatTextView appCompatTextView2;

  @NonNull
  public final AppCompatImageView arrowToBodyTypeImageView;

  @NonNull
  public final AppCompatImageView arrowToEyesImageView;

  @NonNull
  public final AppCompatImageView arrowToHairImageView;

  @NonNull
  public final AppCompatImageView arrowToHeightImageView;

  @NonNull
  public final AppCompatImageView arrowToNationalityImageView;

  @NonNull
  public final AppCompatImageView arrowToSpokenLanguagesImageView;

  @NonNull
  public final ConstraintLayout bodyTypeConstraintLayout;

  @NonNull
  public final AppCompatTextView bodyTypeTextView;

  @NonNull
  public final AppCompatTextView bodyTypeTitleTextView;

  @NonNull
  public final ProgressBar completeProgressBar;

  @NonNull
  public final ConstraintLayout eyesConstraintLayout;

  @NonNull
  public final AppCompatTextView eyesTextView;

  @NonNull
  public final AppCompatTextView eyesTitleTextView;

  @NonNull
  public final ConstraintLayout hairConstraintLayout;

  @NonNull
  public final AppCompatTextView hairTextView;

  @NonNull
  public final AppCompatTextView hairTitleTextView;

  @NonNull
  public final ConstraintLayout heightConstraintLayout;

  @NonNull
  public final AppCompatTextView heightTextView;

  @NonNull
  public final AppCompatTextView heightTitleTextView;

  @NonNull
  public final ConstraintLayout nationalityConstraintLayout;

  @NonNull
  public final AppCompatTextView nationalityTextView;

  @NonNull
  public final AppCompatTextView nationalityTitleTextView;

  @NonNull
  public final AppCompatButton onboardingCompleteProfileContinueBtn;

  @NonNull
  public final ConstraintLayout spokenLanguagesConstraintLayout;

  @NonNull
  public final AppCompatTextView spokenLanguagesTextView;

  @NonNull
  public final AppCompatTextView spokenLanguagesTitleTextView;

  /**
   * This is a nested binding object for an included layout, not a View; its own views are reached
   * through its fields.
   */
  @NonNull
  public final ToolbarOnboardingBinding toolbar;

  /**
   * view331 through view359 are typed only as View, so any widget-specific call on them needs a
   * cast.
   */
  @NonNull
  public final View view331;

  @NonNull
  public final View view342;

  @NonNull
  public final View view344;

  @NonNull
  public final View view346;

  @NonNull
  public final View view348;

  @NonNull
  public final View view349;

  @NonNull
  public final View view359;

  /**
   * Arguments must arrive in exactly this parameter order, because many parameters share a type:
   * swapping two AppCompatTextView or AppCompatImageView arguments still compiles but points a
   * field at the wrong view.
   */
  protected FragmentOnboardingCompleteProfileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout aboutMeConstraintLayout,
      AppCompatEditText aboutMeEditText, AppCompatTextView aboutMeTitleTextView,
      AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView2,
      AppCompatImageView arrowToBodyTypeImageView, AppCompatImageView arrowToEyesImageView,
      AppCompatImageView arrowToHairImageView, AppCompatImageView arrowToHeightImageView,
      AppCompatImageView arrowToNationalityImageView,
      AppCompatImageView arrowToSpokenLanguagesImageView,
      ConstraintLayout bodyTypeConstraintLayout, AppCompatTextView bodyTypeTextView,
      AppCompatTextView bodyTypeTitleTextView, ProgressBar completeProgressBar,
      ConstraintLayout eyesConstraintLayout, AppCompatTextView eyesTextView,
      AppCompatTextView eyesTitleTextView, ConstraintLayout hairConstraintLayout,
      AppCompatTextView hairTextView, AppCompatTextView hairTitleTextView,
      ConstraintLayout heightConstraintLayout, AppCompatTextView heightTextView,
      AppCompatTextView heightTitleTextView, ConstraintLayout nationalityConstraintLayout,
      AppCompatTextView nationalityTextView, AppCompatTextView nationalityTitleTextView,
      AppCompatButton onboardingCompleteProfileContinueBtn,
      ConstraintLayout spokenLanguagesConstraintLayout,
      AppCompatTextView spokenLanguagesTextView,
      AppCompatTextView spokenLanguagesTitleTextView, ToolbarOnboardingBinding toolbar, View view331,
      View view342, View view344, View view346, View view348, View view349, View view359) {
    // _localFieldCount, passed in by the subclass, sets how many observed fields ViewDataBinding
    // tracks for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutMeConstraintLayout = aboutMeConstraintLayout;
    this.aboutMeEditText = aboutMeEditText;
    this.aboutMeTitleTextView = aboutMeTitleTextView;
    this.appCompatImageView = appCompatImageView;
    this.appCompatTextView2 = appCompatTextView2;
    this.arrowToBodyTypeImageView = arrowToBodyTypeImageView;
    this.arrowToEyesImageView = arrowToEyesImageView;
    this.arrowToHairImageView = arrowToHairImageView;
    this.arrowToHeightImageView = arrowToHeightImageView;
    this.arrowToNationalityImageView = arrowToNationalityImageView;
    this.arrowToSpokenLanguagesImageView = arrowToSpokenLanguagesImageView;
    this.bodyTypeConstraintLayout = bodyTypeConstraintLayout;
    this.bodyTypeTextView = bodyTypeTextView;
    this.bodyTypeTitleTextView = bodyTypeTitleTextView;
    this.completeProgressBar = completeProgressBar;
    this.eyesConstraintLayout = eyesConstraintLayout;
    this.eyesTextView = eyesTextView;
    this.eyesTitleTextView = eyesTitleTextView;
    this.hairConstraintLayout = hairConstraintLayout;
    this.hairTextView = hairTextView;
    this.hairTitleTextView = hairTitleTextView;
    this.heightConstraintLayout = heightConstraintLayout;
    this.heightTextView = heightTextView;
    this.heightTitleTextView = heightTitleTextView;
    this.nationalityConstraintLayout = nationalityConstraintLayout;
    this.nationalityTextView = nationalityTextView;
    this.nationalityTitleTextView = nationalityTitleTextView;
    this.onboardingCompleteProfileContinueBtn = onboardingCompleteProfileContinueBtn;
    this.spokenLanguagesConstraintLayout = spokenLanguagesConstraintLayout;
    this.spokenLanguagesTextView = spokenLanguagesTextView;
    this.spokenLanguagesTitleTextView = spokenLanguagesTitleTextView;
    this.toolbar = toolbar;
    this.view331 = view331;
    this.view342 = view342;
    this.view344 = view344;
    this.view346 = view346;
    this.view348 = view348;
    this.view349 = view349;
    this.view359 = view359;
  }

  @NonNull
  public static FragmentOnboardingCompleteProfileBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Supplies DataBindingUtil's default component and delegates, so the returned root has no
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as an Object.
   */
  @Deprecated
  @NonNull
  public static FragmentOnboardingCompleteProfileBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so no container layout parameters are
    // applied and the caller must add the returned root view itself.
    return ViewDataBinding.<FragmentOnboardingCompleteProfileBinding>inflateInternal(inflater, R.layout.fragment_onboarding_complete_profile, null, false, component);
  }

  @NonNull
  public static FragmentOnboardingCompleteProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same default-component delegation as the one-argument form, keeping the caller's parent and
    // attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as an Object.
   */
  @Deprecated
  @NonNull
  public static FragmentOnboardingCompleteProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated view is added to root; with
    // attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<FragmentOnboardingCompleteProfileBinding>inflateInternal(inflater, R.layout.fragment_onboarding_complete_profile, root, attachToRoot, component);
  }

  public static FragmentOnboardingCompleteProfileBinding bind(@NonNull View view) {
    // Binds to a view that is already inflated instead of inflating a new one, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as an Object.
   */
  @Deprecated
  public static FragmentOnboardingCompleteProfileBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup is keyed on the fragment_onboarding_complete_profile layout, so view must be the
    // root of that layout for the cast to this type to hold.
    return (FragmentOnboardingCompleteProfileBinding)bind(component, view, R.layout.fragment_onboarding_complete_profile);
  }
}
