/*
 * Gives typed access to the four views of the no-users layout (an image, a button and two text
 * views) and offers static inflate and bind factories for it. The overloads lacking a component
 * fill in DataBindingUtil.getDefaultComponent() and forward to the ones that take it. Those pass
 * R.layout.fragment_no_users to the ViewDataBinding helpers.
 */
package com.pelnodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnodex.R;

public abstract class FragmentNoUsersBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageView4;

  @NonNull
  public final AppCompatButton membersBtn;

  @NonNull
  public final AppCompatTextView textView7;

  @NonNull
  public final AppCompatTextView textView8;

  /**
   * Called by the concrete subclass with views it found in the layout. The base receives the
   * component, root and observed-field count before the fields are set.
   */
  protected FragmentNoUsersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageView4, AppCompatButton membersBtn, AppCompatTextView textView7,
      AppCompatTextView textView8) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView4 = imageView4;
    this.membersBtn = membersBtn;
    this.textView7 = textView7;
    this.textView8 = textView8;
  }

  @NonNull
  public static FragmentNoUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNoUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNoUsersBinding>inflateInternal(inflater, R.layout.fragment_no_users, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNoUsersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNoUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<FragmentNoUsersBinding>inflateInternal(inflater, R.layout.fragment_no_users, null, false, component);
  }

  public static FragmentNoUsersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNoUsersBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree already inflated from fragment_no_users. The cast assumes the base
    // returned the binding registered for that layout id.
    return (FragmentNoUsersBinding)bind(component, view, R.layout.fragment_no_users);
  }
}
