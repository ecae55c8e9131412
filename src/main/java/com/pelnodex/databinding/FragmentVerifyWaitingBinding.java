/*
 * Gives typed, final references to the six views of the fragment_verify_waiting layout under the
 * data binding library. The static inflate and bind methods pass R.layout.fragment_verify_waiting
 * to ViewDataBinding, which creates the concrete binding and calls the protected constructor with
 * the views. Each overload that takes no component supplies DataBindingUtil.getDefaultComponent()
 * and then defers to the overload that takes one.
 */
package com.pelnodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnodex.R;

public abstract class FragmentVerifyWaitingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final AppCompatImageView userImageView;

  @NonNull
  public final AppCompatTextView verifySubtitleText;

  @NonNull
  public final AppCompatTextView verifyTitle;

  @NonNull
  public final ProgressBar verifyUserImageProgressBar;

  @NonNull
  public final AppCompatButton waitingForApproval;

  /**
   * The views are stored in parameter order. verifySubtitleText and verifyTitle are both
   * AppCompatTextView, so swapping them in a subclass still compiles but binds each field to the
   * other view.
   */
  protected FragmentVerifyWaitingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView2, AppCompatImageView userImageView,
      AppCompatTextView verifySubtitleText, AppCompatTextView verifyTitle,
      ProgressBar verifyUserImageProgressBar, AppCompatButton waitingForApproval) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView2 = imageView2;
    this.userImageView = userImageView;
    this.verifySubtitleText = verifySubtitleText;
    this.verifyTitle = verifyTitle;
    this.verifyUserImageProgressBar = verifyUserImageProgressBar;
    this.waitingForApproval = waitingForApproval;
  }

  /**
   * A non-null parent provides layout params, and the root is added to it only when attachToParent
   * is true.
   */
  @NonNull
  public static FragmentVerifyWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVerifyWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The type argument fixes only the return type; the concrete class comes from the library's
    // mapping for fragment_verify_waiting.
    return ViewDataBinding.<FragmentVerifyWaitingBinding>inflateInternal(inflater, R.layout.fragment_verify_waiting, parent, attachToParent, component);
  }

  /**
   * The root is inflated with no parent, so it gets no container layout params and is not
   * attached.
   */
  @NonNull
  public static FragmentVerifyWaitingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVerifyWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false make this the detached form of the four-argument overload.
    return ViewDataBinding.<FragmentVerifyWaitingBinding>inflateInternal(inflater, R.layout.fragment_verify_waiting, null, false, component);
  }

  /**
   * Wraps views that were already inflated, rooted at a fragment_verify_waiting layout, instead of
   * inflating new ones.
   */
  @NonNull
  public static FragmentVerifyWaitingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVerifyWaitingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The general binding that the library returns for this layout ID is narrowed by the cast.
    return (FragmentVerifyWaitingBinding)bind(component, view, R.layout.fragment_verify_waiting);
  }
}
