/*
 * Holds typed references to the views of fragment_sign_in and provides static inflate and bind
 * entry points for that layout. Each overload passes R.layout.fragment_sign_in on to
 * ViewDataBinding, and those without a component supply DataBindingUtil.getDefaultComponent(). The
 * constructor only stores the views it receives, so a subclass decides which inflated view lands
 * in which field.
 */
package com.pelnodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.pelnodex.R;

/**
 * Binding for fragment_sign_in: the e-mail and password fields, the forgot and sign-up links, the
 * sign-in button and the progress bar.
 */
public abstract class FragmentSignInBinding extends ViewDataBinding {
  /**
   * This is a TextInputLayout wrapper, not an EditText. Typed text is reached through
   * getEditText(), which can return null.
   */
  @NonNull
  public final TextInputLayout emailEditText;

  @NonNull
  public final AppCompatTextView forgotTextView;

  @NonNull
  public final AppCompatButton loginSignInBtn;

  /**
   * Also a TextInputLayout wrapper, so the same getEditText() route applies.
   */
  @NonNull
  public final TextInputLayout passwordEditText;

  @NonNull
  public final ProgressBar signInProgressBar;

  @NonNull
  public final AppCompatTextView signUpTextView;

  /**
   * After the base arguments, the six views come in alphabetical field order. The two
   * TextInputLayout parameters share a type, so passing them swapped would compile and mix up
   * e-mail and password.
   */
  protected FragmentSignInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputLayout emailEditText, AppCompatTextView forgotTextView,
      AppCompatButton loginSignInBtn, TextInputLayout passwordEditText,
      ProgressBar signInProgressBar, AppCompatTextView signUpTextView) {
    // The local field count tells the base class how many observed fields to track; the sign-in
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.emailEditText = emailEditText;
    this.forgotTextView = forgotTextView;
    this.loginSignInBtn = loginSignInBtn;
    this.passwordEditText = passwordEditText;
    this.signInProgressBar = signInProgressBar;
    this.signUpTextView = signUpTextView;
  }

  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, then inflates under root, adding the view to root only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_sign_in and returns the binding for its root view.
    return ViewDataBinding.<FragmentSignInBinding>inflateInternal(inflater, R.layout.fragment_sign_in, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate, suited to content that is set later, such as a fragment's returned view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the result is not attached anywhere.
    return ViewDataBinding.<FragmentSignInBinding>inflateInternal(inflater, R.layout.fragment_sign_in, null, false, component);
  }

  @NonNull
  public static FragmentSignInBinding bind(@NonNull View view) {
    // Attaches to views that already exist instead of inflating new ones.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSignInBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_sign_in, the layout id passed
    // along here.
    return (FragmentSignInBinding)bind(component, view, R.layout.fragment_sign_in);
  }
}
