/*
 * Exposes the location search field and locations RecyclerView of fragment_location and provides
 * the static factories that create or attach a binding for that layout. Each non-deprecated
 * inflate or bind overload supplies DataBindingUtil's default component and delegates to its
 * deprecated twin. That twin passes R.layout.fragment_location to the base class. A concrete
 * subclass finds the two views and hands them to the protected constructor, which stores them in
 * final fields.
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

/**
 * Data-binding base for fragment_location. Instances come from the static inflate and bind
 * methods.
 */
public abstract class FragmentLocationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText locationSearchEditText;

  @NonNull
  public final RecyclerView locationsRecyclerView;

  protected FragmentLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText locationSearchEditText, RecyclerView locationsRecyclerView) {
    // The base class is set up with the component, root and local field count before the two views
    // are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.locationSearchEditText = locationSearchEditText;
    this.locationsRecyclerView = locationsRecyclerView;
  }

  @NonNull
  public static FragmentLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the returned view is left
    // unattached.
    return ViewDataBinding.<FragmentLocationBinding>inflateInternal(inflater, R.layout.fragment_location, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root that the caller must place in
    // a container.
    return ViewDataBinding.<FragmentLocationBinding>inflateInternal(inflater, R.layout.fragment_location, null, false, component);
  }

  public static FragmentLocationBinding bind(@NonNull View view) {
    // Use this on a view that was already inflated, such as a fragment's existing view, rather
    // than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base which layout the view must come from, and the cast to this type
    // relies on that.
    return (FragmentLocationBinding)bind(component, view, R.layout.fragment_location);
  }
}
