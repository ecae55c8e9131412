/*
 * Gives typed access to the six views of the no-users trips layout (a search field, a button, two
 * images and two text views) and provides static inflate and bind factories. Every factory ends in
 * a ViewDataBinding helper called with R.layout.fragment_no_users_trips. The overloads without a
 * component argument first supply DataBindingUtil.getDefaultComponent().
 */
package com.pelnodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnodex.R;

public abstract class FragmentNoUsersTripsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView addNewTripImageView;

  @NonNull
  public final AppCompatButton changeCountryBtn;

  @NonNull
  public final AppCompatImageView imageView4;

  @NonNull
  public final AppCompatEditText searchEditText;

  @NonNull
  public final AppCompatTextView textView7;

  @NonNull
  public final AppCompatTextView textView8;

  /**
   * The subclass supplies the six views in this parameter order. They are stored in final fields
   * after the base constructor has taken the component, root and field count.
   */
  protected FragmentNoUsersTripsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView addNewTripImageView, AppCompatButton changeCountryBtn,
      AppCompatImageView imageView4, AppCompatEditText searchEditText,
      AppCompatTextView textView7, AppCompatTextView textView8) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addNewTripImageView = addNewTripImageView;
    this.changeCountryBtn = changeCountryBtn;
    this.imageView4 = imageView4;
    this.searchEditText = searchEditText;
    this.textView7 = textView7;
    this.textView8 = textView8;
  }

  @NonNull
  public static FragmentNoUsersTripsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNoUsersTripsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; with false, root only lends its layout
    // parameters.
    return ViewDataBinding.<FragmentNoUsersTripsBinding>inflateInternal(inflater, R.layout.fragment_no_users_trips, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNoUsersTripsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNoUsersTripsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach mean the returned root is not yet inside any container.
    return ViewDataBinding.<FragmentNoUsersTripsBinding>inflateInternal(inflater, R.layout.fragment_no_users_trips, null, false, component);
  }

  public static FragmentNoUsersTripsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNoUsersTripsBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view tree from this layout. The cast assumes the base resolved the layout
    // id to this binding type.
    return (FragmentNoUsersTripsBinding)bind(component, view, R.layout.fragment_no_users_trips);
  }
}
