/*
 * Holds typed references to the views of fragment_support (a back arrow, e-mail, subject and
 * message fields, a send button and a progress bar) and the static ways to obtain them. Inflate
 * overloads pass R.layout.fragment_support to ViewDataBinding.inflateInternal, and bind overloads
 * attach to an existing tree with the same layout id. Where a caller gives no component,
 * DataBindingUtil.getDefaultComponent() is used. Unlike the sign-in and sign-up bindings, the text
 * inputs here are plain AppCompatEditText fields, so their text is read with getText() directly.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnodex.R;

/**
 * Binding for fragment_support: the back button, the e-mail, subject and message fields, the send
 * button and the progress bar.
 */
public abstract class FragmentSupportBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backImageView;

  @NonNull
  public final AppCompatButton sendSupportBtn;

  /**
   * An AppCompatEditText, not a wrapper layout, so getText() reads it directly.
   */
  @NonNull
  public final AppCompatEditText supportEmailEditText;

  /**
   * Message body field; any length or emptiness check belongs to the caller.
   */
  @NonNull
  public final AppCompatEditText supportMessageEditText;

  @NonNull
  public final ProgressBar supportProgressBar;

  @NonNull
  public final AppCompatEditText supportSubjectEditText;

  /**
   * The parameters follow alphabetical field order. The three AppCompatEditText fields share a
   * type, so swapping e-mail, message or subject compiles but wires the wrong field.
   */
  protected FragmentSupportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backImageView, AppCompatButton sendSupportBtn,
      AppCompatEditText supportEmailEditText, AppCompatEditText supportMessageEditText,
      ProgressBar supportProgressBar, AppCompatEditText supportSubjectEditText) {
    // The observed-field count is forwarded to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.backImageView = backImageView;
    this.sendSupportBtn = sendSupportBtn;
    this.supportEmailEditText = supportEmailEditText;
    this.supportMessageEditText = supportMessageEditText;
    this.supportProgressBar = supportProgressBar;
    this.supportSubjectEditText = supportSubjectEditText;
  }

  @NonNull
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component. attachToRoot true adds the tree to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_support and returns the binding for its root.
    return ViewDataBinding.<FragmentSupportBinding>inflateInternal(inflater, R.layout.fragment_support, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the result unattached.
    return ViewDataBinding.<FragmentSupportBinding>inflateInternal(inflater, R.layout.fragment_support, null, false, component);
  }

  @NonNull
  public static FragmentSupportBinding bind(@NonNull View view) {
    // Wraps already inflated views instead of inflating new ones.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSupportBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_support.
    return (FragmentSupportBinding)bind(component, view, R.layout.fragment_support);
  }
}
