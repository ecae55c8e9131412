/*
 * Gives typed, final references to the seven views of the fragment_verify layout under the data
 * binding library. The static inflate and bind methods pass R.layout.fragment_verify to
 * ViewDataBinding, which builds the concrete binding and hands the views to the protected
 * constructor. Each overload without a component uses DataBindingUtil.getDefaultComponent() and
 * then calls the overload that takes a component.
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

public abstract class FragmentVerifyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeVerifyImageView;

  @NonNull
  public final AppCompatImageView userImageView;

  @NonNull
  public final ProgressBar verifyProgressBar;

  @NonNull
  public final AppCompatTextView verifySubtitleNoteText;

  @NonNull
  public final AppCompatTextView verifySubtitleText;

  @NonNull
  public final AppCompatButton verifyTakePhoto;

  @NonNull
  public final AppCompatTextView verifyTitle;

  /**
   * The views are assigned in parameter order. verifySubtitleNoteText, verifySubtitleText and
   * verifyTitle share a type, so swapping them in a subclass still compiles but wires the wrong
   * view into each field.
   */
  protected FragmentVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeVerifyImageView, AppCompatImageView userImageView,
      ProgressBar verifyProgressBar, AppCompatTextView verifySubtitleNoteText,
      AppCompatTextView verifySubtitleText, AppCompatButton verifyTakePhoto,
      AppCompatTextView verifyTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeVerifyImageView = closeVerifyImageView;
    this.userImageView = userImageView;
    this.verifyProgressBar = verifyProgressBar;
    this.verifySubtitleNoteText = verifySubtitleNoteText;
    this.verifySubtitleText = verifySubtitleText;
    this.verifyTakePhoto = verifyTakePhoto;
    this.verifyTitle = verifyTitle;
  }

  /**
   * With a non-null parent the root gets layout params from it, and it is added to parent only
   * when attachToParent is true.
   */
  @NonNull
  public static FragmentVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The type argument only fixes the return type; the concrete class comes from the library's
    // mapping for fragment_verify.
    return ViewDataBinding.<FragmentVerifyBinding>inflateInternal(inflater, R.layout.fragment_verify, parent, attachToParent, component);
  }

  /**
   * No parent, so the root takes no layout params from a container and stays detached.
   */
  @NonNull
  public static FragmentVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give the detached variant of the four-argument overload.
    return ViewDataBinding.<FragmentVerifyBinding>inflateInternal(inflater, R.layout.fragment_verify, null, false, component);
  }

  /**
   * Binds a view tree that already exists, which must be rooted at an inflated fragment_verify; no
   * new views are created.
   */
  @NonNull
  public static FragmentVerifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVerifyBinding bind(@NonNull View view, @Nullable Object component) {
    // The general binding returned for this layout ID is cast to this type.
    return (FragmentVerifyBinding)bind(component, view, R.layout.fragment_verify);
  }
}
