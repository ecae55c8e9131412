/*
 * Gives typed access to four views of fragment_forgot_password (a progress bar, a Material
 * TextInputLayout, a button and an image view) and to static factories that inflate or bind that
 * layout. Inflate overloads route to ViewDataBinding.inflateInternal and bind overloads to
 * ViewDataBinding.bind, both with R.layout.fragment_forgot_password. The other overloads only
 * change which parent and component are used. The protected constructor stores each view once.
 */
package com.pelnodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.pelnodex.R;

/**
 * Data-binding base for fragment_forgot_password. Instances come from the static inflate and bind
 * methods.
 */
public abstract class FragmentForgotPasswordBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar forgotProgressBar;

  /**
   * Typed as TextInputLayout, the container, so the entered text is reached through its
   * getEditText().
   */
  @NonNull
  public final TextInputLayout resetEmailEditText;

  @NonNull
  public final AppCompatButton resetPasswordBtn;

  @NonNull
  public final AppCompatImageView toolbarBackButtonImageView;

  /**
   * Views arrive in field-name order: progress bar, input layout, button, then image view.
   */
  protected FragmentForgotPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar forgotProgressBar, TextInputLayout resetEmailEditText,
      AppCompatButton resetPasswordBtn, AppCompatImageView toolbarBackButtonImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.forgotProgressBar = forgotProgressBar;
    this.resetEmailEditText = resetEmailEditText;
    this.resetPasswordBtn = resetPasswordBtn;
    this.toolbarBackButtonImageView = toolbarBackButtonImageView;
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The component defaults to DataBindingUtil's default, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout params.
    return ViewDataBinding.<FragmentForgotPasswordBinding>inflateInternal(inflater, R.layout.fragment_forgot_password, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, and nothing is attached.
    return ViewDataBinding.<FragmentForgotPasswordBinding>inflateInternal(inflater, R.layout.fragment_forgot_password, null, false, component);
  }

  public static FragmentForgotPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentForgotPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be a fragment_forgot_password root, because the layout id chooses the class that
    // the cast assumes.
    return (FragmentForgotPasswordBinding)bind(component, view, R.layout.fragment_forgot_password);
  }
}
