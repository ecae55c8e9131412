/*
 * Base type for fragment_travelers, exposing six views: the two top-bar holders, the search field,
 * the filter icon, the RecyclerView and its progress bar. The fields are final and assigned once
 * in the constructor, which receives views already cast by the concrete subclass. Each inflate and
 * bind overload resolves to ViewDataBinding with R.layout.fragment_travelers. The overloads
 * without a component pass DataBindingUtil's default component.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnodex.R;

/**
 * Binding for fragment_travelers: the search and filter holders of the top bar, the search field,
 * the filter icon, the gallery grid and its progress bar.
 */
public abstract class FragmentTravelersBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar galleryMainProgressBar;

  @NonNull
  public final AppCompatEditText searchEditText;

  @NonNull
  public final AppCompatImageView toolbarFilterImageView;

  @NonNull
  public final ConstraintLayout toolbarFiltersHolder;

  @NonNull
  public final ConstraintLayout toolbarSearchHolder;

  @NonNull
  public final RecyclerView travelersRecyclerView;

  /**
   * Parameters run alphabetically by field name, not by position in the layout, so the subclass
   * passes slot 6, the progress bar, first.
   */
  protected FragmentTravelersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar galleryMainProgressBar, AppCompatEditText searchEditText,
      AppCompatImageView toolbarFilterImageView, ConstraintLayout toolbarFiltersHolder,
      ConstraintLayout toolbarSearchHolder, RecyclerView travelersRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each reference is stored once, and the fields are final, so a different view tree needs a
    // new binding.
    this.galleryMainProgressBar = galleryMainProgressBar;
    this.searchEditText = searchEditText;
    this.toolbarFilterImageView = toolbarFilterImageView;
    this.toolbarFiltersHolder = toolbarFiltersHolder;
    this.toolbarSearchHolder = toolbarSearchHolder;
    this.travelersRecyclerView = travelersRecyclerView;
  }

  @NonNull
  public static FragmentTravelersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers need no binding component of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTravelersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTravelersBinding>inflateInternal(inflater, R.layout.fragment_travelers, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTravelersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTravelersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, attachToRoot is false and the returned root is not attached to anything.
    return ViewDataBinding.<FragmentTravelersBinding>inflateInternal(inflater, R.layout.fragment_travelers, null, false, component);
  }

  @NonNull
  public static FragmentTravelersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTravelersBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an already inflated view by layout id and casts the result.
    return (FragmentTravelersBinding)bind(component, view, R.layout.fragment_travelers);
  }
}
