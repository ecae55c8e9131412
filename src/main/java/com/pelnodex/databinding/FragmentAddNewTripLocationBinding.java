/*
 * Declares the typed views of fragment_add_new_trip_location, an AppCompatEditText and a
 * RecyclerView, for use with the data binding library. Inflate and bind forward
 * R.layout.fragment_add_new_trip_location to ViewDataBinding, which creates the concrete instance
 * and supplies both views to the protected constructor. The overloads without a component insert
 * DataBindingUtil's default component and forward to the deprecated overloads.
 */
package com.pelnodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnodex.R;

public abstract class FragmentAddNewTripLocationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText locationSearchEditText;

  /**
   * Nothing in this class sets an adapter or layout manager. The caller must set both on the
   * RecyclerView before any items appear.
   */
  @NonNull
  public final RecyclerView locationsRecyclerView;

  /**
   * Called by the concrete subclass with both views already located. _localFieldCount goes
   * unchanged to ViewDataBinding.
   */
  protected FragmentAddNewTripLocationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatEditText locationSearchEditText,
      RecyclerView locationsRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.locationSearchEditText = locationSearchEditText;
    this.locationsRecyclerView = locationsRecyclerView;
  }

  @NonNull
  public static FragmentAddNewTripLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddNewTripLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, root receives the inflated tree. Either way the binding wraps the
    // inflated layout, not root.
    return ViewDataBinding.<FragmentAddNewTripLocationBinding>inflateInternal(inflater, R.layout.fragment_add_new_trip_location, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddNewTripLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddNewTripLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attach false, so the layout comes back detached.
    return ViewDataBinding.<FragmentAddNewTripLocationBinding>inflateInternal(inflater, R.layout.fragment_add_new_trip_location, null, false, component);
  }

  public static FragmentAddNewTripLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddNewTripLocationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view inflated from this layout and casts the library's result to this abstract
    // type.
    return (FragmentAddNewTripLocationBinding)bind(component, view, R.layout.fragment_add_new_trip_location);
  }
}
