/*
 * Typed handle for the fragment_pay_to_chat layout, exposing three image views, a price label, a
 * progress bar and a nested ConstraintLayout as final fields. The generated subclass fills them
 * through the protected constructor. Inflate overloads go through ViewDataBinding.inflateInternal
 * and bind overloads through ViewDataBinding.bind with this layout id, and the forms without a
 * component argument supply DataBindingUtil's default one.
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
 * Binding for fragment_pay_to_chat: the close button, both avatars, the price label inside the pay
 * button and the progress bar.
 */
public abstract class FragmentPayToChatBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView closeImageView;

  @NonNull
  public final AppCompatImageView meImageView;

  @NonNull
  public final ProgressBar payToChatProgressBar;

  @NonNull
  public final AppCompatTextView subscriptionPriceTextView;

  @NonNull
  public final AppCompatImageView userImageView;

  /**
   * This is a container inside the root, not the root itself, so it is a separate view from
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout wantToPayConstraintLayout;

  /**
   * Parameters arrive in the order set by this signature, not by the views' positions in the
   * layout, and the subclass casts its array slots to match.
   */
  protected FragmentPayToChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView closeImageView, AppCompatImageView meImageView,
      ProgressBar payToChatProgressBar, AppCompatTextView subscriptionPriceTextView,
      AppCompatImageView userImageView, ConstraintLayout wantToPayConstraintLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImageView = closeImageView;
    this.meImageView = meImageView;
    this.payToChatProgressBar = payToChatProgressBar;
    this.subscriptionPriceTextView = subscriptionPriceTextView;
    this.userImageView = userImageView;
    this.wantToPayConstraintLayout = wantToPayConstraintLayout;
  }

  @NonNull
  public static FragmentPayToChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPayToChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A given parent supplies layout parameters, and attachToRoot decides whether the view is
    // added to it.
    return ViewDataBinding.<FragmentPayToChatBinding>inflateInternal(inflater, R.layout.fragment_pay_to_chat, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPayToChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPayToChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the caller must attach the returned root.
    return ViewDataBinding.<FragmentPayToChatBinding>inflateInternal(inflater, R.layout.fragment_pay_to_chat, null, false, component);
  }

  @NonNull
  public static FragmentPayToChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPayToChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of fragment_pay_to_chat.
    return (FragmentPayToChatBinding)bind(component, view, R.layout.fragment_pay_to_chat);
  }
}
