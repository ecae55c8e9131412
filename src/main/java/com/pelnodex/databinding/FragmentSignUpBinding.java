/*
 * Holds typed references to the views of fragment_sign_up and static ways to obtain them, by
 * inflating the layout or by binding to a tree that already exists. All overloads route through
 * ViewDataBinding with R.layout.fragment_sign_up, defaulting the component where none is given.
 * The four text inputs are TextInputLayout wrappers, so their text is reached through
 * getEditText() rather than directly.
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

import com.google.android.material.textfield.TextInputLayout;
import com.pelnodex.R;

/**
 * Binding for fragment_sign_up: the back button, the four input layouts and the sign-up button.
 */
public abstract class FragmentSignUpBinding extends ViewDataBinding {
  /**
   * The button that starts sign-up. This binding attaches no listener.
   */
  @NonNull
  public final AppCompatButton loginSignUpBtn;

  @NonNull
  public final TextInputLayout signUpEmailEditText;

  /**
   * A TextInputLayout wrapper; read its text through getEditText(), which may be null.
   */
  @NonNull
  public final TextInputLayout signUpNameEditText;

  @NonNull
  public final TextInputLayout signUpPasswordEditText;

  /**
   * The second password wrapper. Comparing it with signUpPasswordEditText is left to calling code.
   */
  @NonNull
  public final TextInputLayout signUpRepeatPasswordEditText;

  @NonNull
  public final AppCompatImageView toolbarBackButtonImageView;

  /**
   * The parameters follow alphabetical field order. Four of them share the TextInputLayout type,
   * so any mix-up among them still compiles, and only the order guards which input is which.
   */
  protected FragmentSignUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton loginSignUpBtn, TextInputLayout signUpEmailEditText,
      TextInputLayout signUpNameEditText, TextInputLayout signUpPasswordEditText,
      TextInputLayout signUpRepeatPasswordEditText, AppCompatImageView toolbarBackButtonImageView) {
    // Passes the observed-field count, 0 from the sign-up subclass, to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.loginSignUpBtn = loginSignUpBtn;
    this.signUpEmailEditText = signUpEmailEditText;
    this.signUpNameEditText = signUpNameEditText;
    this.signUpPasswordEditText = signUpPasswordEditText;
    this.signUpRepeatPasswordEditText = signUpRepeatPasswordEditText;
    this.toolbarBackButtonImageView = toolbarBackButtonImageView;
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component. The inflated tree joins root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_sign_up and returns the matching binding.
    return ViewDataBinding.<FragmentSignUpBinding>inflateInternal(inflater, R.layout.fragment_sign_up, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to resolve against yet.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the one-argument form, with an explicit component.
    return ViewDataBinding.<FragmentSignUpBinding>inflateInternal(inflater, R.layout.fragment_sign_up, null, false, component);
  }

  @NonNull
  public static FragmentSignUpBinding bind(@NonNull View view) {
    // Binds views that are already inflated, without inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSignUpBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from fragment_sign_up.
    return (FragmentSignUpBinding)bind(component, view, R.layout.fragment_sign_up);
  }
}
