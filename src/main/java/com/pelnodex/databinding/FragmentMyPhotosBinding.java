/*
 * Gives typed access to the progress bar and recycler view of the fragment_my_photos layout
 * through a data binding object. An instance comes either from an inflate overload, which inflates
 * that layout, or from bind, which wraps a view that is already inflated. Every path passes
 * R.layout.fragment_my_photos to a ViewDataBinding helper. The overloads without a component
 * argument supply DataBindingUtil.getDefaultComponent().
 */
package com.pelnodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnodex.R;

public abstract class FragmentMyPhotosBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar myPhotosProgressBar;

  @NonNull
  public final RecyclerView myPhotosRecyclerView;

  /**
   * Protected because the class is abstract: a subclass passes in the views found in the layout,
   * and each one is stored once in a final field.
   */
  protected FragmentMyPhotosBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar myPhotosProgressBar, RecyclerView myPhotosRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myPhotosProgressBar = myPhotosProgressBar;
    this.myPhotosRecyclerView = myPhotosRecyclerView;
  }

  @NonNull
  public static FragmentMyPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyPhotosBinding>inflateInternal(inflater, R.layout.fragment_my_photos, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed and attachToRoot is false, so the returned root view is detached and the
    // caller must add it to a hierarchy.
    return ViewDataBinding.<FragmentMyPhotosBinding>inflateInternal(inflater, R.layout.fragment_my_photos, null, false, component);
  }

  public static FragmentMyPhotosBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyPhotosBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMyPhotosBinding)bind(component, view, R.layout.fragment_my_photos);
  }
}
