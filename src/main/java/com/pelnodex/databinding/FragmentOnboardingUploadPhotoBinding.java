/*
 * Typed handle for the fragment_onboarding_upload_photo layout, exposing the continue button, the
 * photo image view and the nested binding of the included toolbar. Fields are set once by the
 * generated subclass through the protected constructor. Inflate overloads reach
 * ViewDataBinding.inflateInternal and bind overloads ViewDataBinding.bind with this layout id, and
 * the short forms add DataBindingUtil's default component.
 */
package com.pelnodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnodex.R;

/**
 * Binding for fragment_onboarding_upload_photo: the photo, the continue button and the included
 * toolbar.
 */
public abstract class FragmentOnboardingUploadPhotoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton onboardingContinueBtn;

  /**
   * This is a binding rather than a view, and the toolbar's views and root are reached through
   * this object.
   */
  @NonNull
  public final ToolbarOnboardingBinding toolbar;

  @NonNull
  public final AppCompatImageView uploadPhotoImageView;

  /**
   * Stores the references handed over by the subclass, and the fields are final so they never
   * change afterwards.
   */
  protected FragmentOnboardingUploadPhotoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton onboardingContinueBtn, ToolbarOnboardingBinding toolbar,
      AppCompatImageView uploadPhotoImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.onboardingContinueBtn = onboardingContinueBtn;
    this.toolbar = toolbar;
    this.uploadPhotoImageView = uploadPhotoImageView;
  }

  @NonNull
  public static FragmentOnboardingUploadPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnboardingUploadPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root joins the given parent, which also supplies
    // its layout parameters.
    return ViewDataBinding.<FragmentOnboardingUploadPhotoBinding>inflateInternal(inflater, R.layout.fragment_onboarding_upload_photo, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOnboardingUploadPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnboardingUploadPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the returned root must be placed by the caller.
    return ViewDataBinding.<FragmentOnboardingUploadPhotoBinding>inflateInternal(inflater, R.layout.fragment_onboarding_upload_photo, null, false, component);
  }

  @NonNull
  public static FragmentOnboardingUploadPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOnboardingUploadPhotoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Only valid when view is this layout's root.
    return (FragmentOnboardingUploadPhotoBinding)bind(component, view, R.layout.fragment_onboarding_upload_photo);
  }
}
