/*
 * Base type for fragment_trip, exposing the add-trip image, the search field, the progress bar and
 * the RecyclerView as final fields set once. Every inflate and bind overload ends in
 * ViewDataBinding with R.layout.fragment_trip, and the overloads without a component use
 * DataBindingUtil's default. The concrete subclass supplies the views, cast from the array
 * mapBindings builds.
 */
package com.pelnodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnodex.R;

/**
 * Binding for fragment_trip: the country search field, the add-trip button, the trips list and its
 * progress bar.
 */
public abstract class FragmentTripBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView addNewTripImageView;

  @NonNull
  public final AppCompatEditText searchEditText;

  @NonNull
  public final ProgressBar tripMainProgressBar;

  @NonNull
  public final RecyclerView tripsRecyclerView;

  /**
   * Parameters run alphabetically by field name, so the subclass passes slot 2, the add-trip
   * image, first and the search field from slot 1 second.
   */
  protected FragmentTripBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView addNewTripImageView, AppCompatEditText searchEditText,
      ProgressBar tripMainProgressBar, RecyclerView tripsRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addNewTripImageView = addNewTripImageView;
    this.searchEditText = searchEditText;
    this.tripMainProgressBar = tripMainProgressBar;
    this.tripsRecyclerView = tripsRecyclerView;
  }

  @NonNull
  public static FragmentTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so both inflate paths share one implementation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTripBinding>inflateInternal(inflater, R.layout.fragment_trip, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the returned root is unattached.
    return ViewDataBinding.<FragmentTripBinding>inflateInternal(inflater, R.layout.fragment_trip, null, false, component);
  }

  @NonNull
  public static FragmentTripBinding bind(@NonNull View view) {
    // Uses the default component, and the deprecated overload below does the work.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTripBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding of an existing view by layout id and casts it.
    return (FragmentTripBinding)bind(component, view, R.layout.fragment_trip);
  }
}
