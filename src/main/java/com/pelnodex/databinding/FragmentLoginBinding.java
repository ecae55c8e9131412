/*
 * Holds six views of fragment_login — a loading holder, three buttons, a logo holder and the
 * privacy text — and offers static ways to create a binding for that layout. Overloads without a
 * component pass DataBindingUtil's default one to their deprecated counterparts. Those
 * counterparts call inflateInternal or bind with R.layout.fragment_login. A subclass finds the
 * views and passes them to the protected constructor, which stores each one in a final field.
 */
package com.pelnodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnodex.R;

/**
 * Data-binding base for fragment_login. Instances come from the static inflate and bind
 * methods.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout loadingHolder;

  @NonNull
  public final AppCompatButton loginBtn;

  @NonNull
  public final AppCompatButton loginFbBtn;

  @NonNull
  public final ConstraintLayout logoHolder;

  @NonNull
  public final AppCompatTextView privacyTextView;

  @NonNull
  public final AppCompatButton signUpBtn;

  /**
   * Parameters follow alphabetical field order, loadingHolder first and signUpBtn last; three
   * share the AppCompatButton type, so swapping two of them still compiles but puts the wrong
   * button in a field.
   */
  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout loadingHolder, AppCompatButton loginBtn, AppCompatButton loginFbBtn,
      ConstraintLayout logoHolder, AppCompatTextView privacyTextView, AppCompatButton signUpBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingHolder = loadingHolder;
    this.loginBtn = loginBtn;
    this.loginFbBtn = loginFbBtn;
    this.logoHolder = logoHolder;
    this.privacyTextView = privacyTextView;
    this.signUpBtn = signUpBtn;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root is used only for layout parameters and the inflated view
    // stays detached.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving the caller to add the root view to a
    // container.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  /**
   * Attaches a binding to an already inflated view instead of inflating a new one.
   */
  public static FragmentLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_login, the layout id given here.
    return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }
}
